/*
 * Bottom-anchored dialog that fills its views from a Room: avatar, display name, age, content text
 * and the button label. The constructor reads room without a null check, so callers must pass a
 * non-null Room. Tapping the button only dismisses the dialog.
 */
package app.live.dialog;

import app.image.ImagePresenter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.braletia.shape.AnsenTextView;
import com.app.dialog.BaseDialog;
import com.app.model.protocol.bean.Room;

import k.i.w.i.m.live.R;

/**
 * 开通vip通知
 */
public class OpenVipDialog extends BaseDialog {

    public ImagePresenter imageLoader;
    public ImageView avatarView;
    public TextView nickNameView;
    public AnsenTextView ageView;
    public TextView contentView;
    public TextView openVipButton;


    public OpenVipDialog(Context context, Room room) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.dialog_live_open_vip_kiwi);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width, pinned to the bottom edge, with height wrapping the content.
        params.gravity = Gravity.BOTTOM;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        imageLoader = new ImagePresenter(-1);

        this.avatarView = findViewById(R.id.iv_avatar);
        this.nickNameView = findViewById(R.id.tv_nick_name);
        AnsenTextView levelView = findViewById(R.id.tv_level);
        this.ageView = findViewById(R.id.tv_age);
        this.contentView = findViewById(R.id.tv_content);
        this.openVipButton = findViewById(R.id.tv_open_vip);
        // vipClickListener is already set here because field initializers run before the
        // constructor body.
        this.openVipButton.setOnClickListener(vipClickListener);

        imageLoader.displayImage(room.getAvatar_url(), avatarView);
        nickNameView.setText(room.getShowName());
        // The int age is turned into a String because setText with an int would be read as a
        // resource id.
        ageView.setText(String.valueOf(room.getAge()));
        // Selected state is on only when getSex() returns 1; the second argument is passed through
        // to AnsenTextView.
        ageView.setSelected(room.getSex() == 1, true);
        contentView.setText(room.getContent());
        openVipButton.setText(room.getButton_tip());

    }

    public View.OnClickListener vipClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the open-VIP button id closes the dialog; any other view using this listener is
            // ignored.
            if (v.getId() == R.id.tv_open_vip) {
                dismiss();
            }
        }
    };

}
