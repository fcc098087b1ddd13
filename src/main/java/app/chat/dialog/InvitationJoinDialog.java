/*
 * Invites the user to join a family. It shows the family's avatar, name, description and an
 * optional level icon. Accepting sends a join request, and on success the dialog closes and the
 * family is opened.
 */
package app.chat.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dialog.BaseDialog;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.Family;
import com.bravatro.kiwi.R;

import app.analytics.ApiFacade;
import app.image.ImagePresenter;

/**
 * 邀请加入家族弹窗
 */
public class InvitationJoinDialog extends BaseDialog implements View.OnClickListener {
    public ImagePresenter imageLoader = new ImagePresenter(-1);
    public Family family;

    /**
     * Uses the shared base_dialog theme.
     */
    public InvitationJoinDialog(Context context, Family family) {
        this(context, R.style.base_dialog, family);
    }

    public InvitationJoinDialog(Context context, int themeResId,Family family) {
        super(context, themeResId);
        // The family is read straight away to fill the views, so it must not be null.
        setContentView(R.layout.dialog_invitation_join_family);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Wraps its content on both axes, unlike the full-width recharge dialog.
        wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.family = family;

        ImageView avatar = (ImageView) findViewById(R.id.iv_avatar);
        imageLoader.displayImageAsync(family.getAvatar_url(), avatar);
        ((TextView) findViewById(R.id.tv_name)).setText(family.getName());
        ((TextView) findViewById(R.id.tv_descriptions)).setText(family.getDescriptions());
        // The level icon is loaded and made visible only when its URL is non-empty.
        if (!TextUtils.isEmpty(family.getLevel_icon_url())) {
            ImageView imageView = (ImageView) findViewById(R.id.iv_level);
            imageLoader.displayImageAsync(family.getLevel_icon_url(), imageView);
            imageView.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_receive_invitation).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_receive_invitation) {
            receiveInvitation();
        }
    }

    // 接受邀请加入家族
    public void receiveInvitation() {
        // The family id is sent as a string along with the family's from value.
        ApiFacade.getFamilyApi().joinFamilyFrom(String.valueOf(family.getId()), family.getFrom(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol protocol) {
                // A null response is dropped silently: no toast is shown and the dialog stays
                // open.
                if (protocol == null) {
                    return;
                }
                if (protocol.isSuccess()) {
                    // The dialog is dismissed before the family is opened.
                    InvitationJoinDialog.this.dismiss();
                    ApiFacade.getAppHost().openGalnoRio(family);
                } else {
                    // On failure the dialog stays open and shows the server's error reason, so the
                    // user can retry.
                    showToast(protocol.getError_reason());
                }
            }
        });
    }
}
