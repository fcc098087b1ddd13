/*
 * Full-screen prompt that invites the user to watch a live stream. It shows the host's avatar,
 * nickname, age and a message from an InterAction. Confirm opens the action's click URL, and both
 * buttons close the dialog.
 */
package app.chat.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.dialog.BaseDialog;
import com.app.model.protocol.bean.InterAction;
import com.bravatro.kiwi.R;

import app.analytics.ServiceFactory;
import app.image.ImagePresenter;
import click.NormalClickListener;

public class InviteSeeLiveDialog extends BaseDialog {
    public AnsenTextView confirmButton;
    public ImagePresenter imageLoader;
    public final AnsenImageView avatarView;
    public AnsenTextView nickNameText;
    public AnsenTextView ageText;
    public AnsenTextView warningText;


    public InviteSeeLiveDialog(Context context, InterAction interAction) {
        super(context, R.style.base_dialog);
        setContentView(R.layout.dialog_invite_see_live);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        // Neither back nor an outside touch closes it; only the confirm and cancel buttons do.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        // The default avatar image is shown when the avatar image cannot be loaded.
        imageLoader = new ImagePresenter(R.mipmap.icon_default_avatar);
        avatarView = findViewById(R.id.iv_avatar);
        ageText = findViewById(R.id.tv_age);
        confirmButton = findViewById(R.id.tv_confirm);
        warningText = findViewById(R.id.tv_warning_tip);
        nickNameText = findViewById(R.id.tv_nick_name);
        confirmButton.setOnClickListener(clickListener);
        findViewById(R.id.tv_cancle).setOnClickListener(clickListener);
        bindAction(interAction);
    }

    /**
     * Handles both buttons. Only confirm opens a URL, and every click ends by dismissing the
     * dialog.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.tv_confirm) {
                // The URL opens only when bindAction stored a String click_url in the tag. With no
                // URL, confirm just dismisses.
                if (v.getTag() != null && v.getTag() instanceof String) {
                    ServiceFactory.userApi().getRouter().openUrl((String) v.getTag());
                }
            }
            dismiss();
        }
    };

    public void bindAction(InterAction action) {
        // With a null action the views keep their layout defaults and confirm has no tag.
        if (action == null) {
            return;
        }
        imageLoader.displayImageAsync(action.getAvatar_url(), avatarView);
        ageText.setText(action.getAnchor_age());
        // Selected state marks an anchor whose sex value is 1.
        ageText.setSelected(action.getAnchor_sex() == 1, true);
        warningText.setText(action.getContent());
        nickNameText.setText(action.getAnchor_nickname());
        // The click URL is kept in the button's tag until confirm is tapped.
        confirmButton.setTag(action.getClick_url());
    }
}
