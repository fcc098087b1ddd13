/*
 * A dialog shown after a successful sign-in. It fills its top and bottom HTML texts and loads an
 * icon from the SignIn data, and it cannot be dismissed by the back key or by touching outside.
 * The invite button dismisses an optional parent dialog, then this dialog, and then opens the
 * sign-in URL through the app host. The close and cancel buttons only dismiss the dialog. Every
 * dismiss also destroys the image presenter that was created for the icon.
 */
package app.chat.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import click.NormalClickListener;
import app.image.ImagePresenter;
import app.analytics.ApiFacade;

import com.app.dialog.BaseDialog;
import com.app.model.protocol.bean.SignIn;
import com.app.views.HtmlTextView;
import com.bravatro.kiwi.R;

public class SignInSucceedDialog extends BaseDialog {

    public HtmlTextView topTipView;

    public HtmlTextView bottomTipView;

    public ImagePresenter imageLoader;

    public TextView inviteView;

    public ImageView closeButton;

    public SignIn signIn;

    public BaseDialog parentDialog;

    /**
     * signIn must not be null, because its tip text and title are read right away. parentDialog
     * may be null.
     */
    public SignInSucceedDialog(Context context, SignIn signIn, BaseDialog parentDialog) {
        super(context, R.style.base_dialog);
        this.signIn = signIn;
        this.parentDialog = parentDialog;
        setContentView(R.layout.dialog_sign_in_succeed);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        inviteView = (TextView) findViewById(R.id.tv_invite);
        topTipView = (HtmlTextView) findViewById(R.id.tv_top_tip);
        bottomTipView = (HtmlTextView) findViewById(R.id.tv_bottom_tip);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        closeButton.setOnClickListener(clickListener);
        inviteView.setOnClickListener(clickListener);

        bottomTipView.setHtmlText(signIn.getTip_text());
        topTipView.setHtmlText(signIn.getTitle());

        // The presenter is built with a bundled icon resource and loads the active icon URL into
        // iv_img without blocking the constructor.
        imageLoader = new ImagePresenter(R.mipmap.icon_sign_succeed);
        ImageView imageView = findViewById(R.id.iv_img);
        imageLoader.displayImageAsync(this.signIn.getActive_icon(), imageView);
        findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
    }

    /**
     * This override only adds synchronization around the inherited show.
     */
    @Override
    public synchronized void show() {
        super.show();
    }

    /**
     * The image loader is destroyed after the dialog is gone, which ends the pending icon load. A
     * second dismiss calls onDestroy again, because the field is never cleared.
     */
    @Override
    public synchronized void dismiss() {
        super.dismiss();
        if (imageLoader != null)
            imageLoader.onDestroy();
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            int id = view.getId();
            if (id == R.id.tv_invite) {
                // Without a URL the tap does nothing, and both dialogs stay open.
                if (signIn == null || TextUtils.isEmpty(signIn.getUrl())) {
                    return;
                }
                // 关闭父弹框
                if (parentDialog != null && parentDialog.isShowing()) {
                    parentDialog.dismiss();
                    parentDialog = null;
                }
                // Order matters here: the parent closes first, then this dialog, and only then is
                // the URL opened, so no dialog is left over the page it leads to.
                dismiss();
                // 打开链接
                ApiFacade.getAppHost().openUrl(signIn.getUrl());
            } else if (id == R.id.iv_close || id == R.id.tv_cancel) {
                dismiss();
            }
        }
    };
}
