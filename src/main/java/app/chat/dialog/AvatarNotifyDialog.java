/*
 * Shows a full-screen, cancelable dialog built from an InterAction: an avatar image with title,
 * content and button text. The constructor inflates the layout, sizes the window, caches the
 * views, wires the close icon and the ok button to one shared click listener, and then calls
 * bindData to fill them. A close click only dismisses. Any other click opens the action's click
 * url through the app host and then dismisses.
 */
package app.chat.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.analytics.ApiFacade;
import app.image.ImagePresenter;

import com.braletia.shape.AnsenImageView;
import com.app.dialog.BaseDialog;
import com.app.model.protocol.bean.InterAction;
import com.bravatro.kiwi.R;

import click.NormalClickListener;

public class AvatarNotifyDialog extends BaseDialog  {

    public ImagePresenter imageLoader;
    public AnsenImageView avatarView;
    public TextView contentView;
    public TextView titleView;
    public TextView buttonView;
    public InterAction action;

    public AvatarNotifyDialog(Context context, InterAction action) {
        super(context, R.style.base_dialog);

        // With no action there is nothing to show, so the dialog dismisses and returns before
        // inflating; every view field then stays null.
        if(null == action){
            dismiss();
            return;
        }
        this.action = action;
        setContentView(R.layout.dialog_notify_upload_avatar);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The window fills the screen in both directions, and centered gravity places its content.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        imageLoader = new ImagePresenter(R.mipmap.icon_default_avatar);
        avatarView = (AnsenImageView) findViewById(R.id.iv_avatar);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        buttonView = (TextView) findViewById(R.id.tv_ok);

        findViewById(R.id.iv_close).setOnClickListener(clickListener);
        findViewById(R.id.tv_ok).setOnClickListener(clickListener);

        bindData();
    }

    /**
     * Loads the avatar with the default avatar icon as placeholder. Each text is set as parsed
     * HTML only when its source string is non-empty, so an empty title, content or button text
     * leaves the layout's own text in place.
     */
    public final void bindData() {
        if(null == action){
            dismiss();
            return;
        }
        imageLoader.displayImageAsync(action.getImage_url(), avatarView);
        if(!TextUtils.isEmpty(action.getTitle())) titleView.setText(Html.fromHtml(action.getTitle()));
        if(!TextUtils.isEmpty(action.getContent())) contentView.setText(Html.fromHtml(action.getContent()));
        if(!TextUtils.isEmpty(action.getButton_content())) buttonView.setText(Html.fromHtml(action.getButton_content()));
    }


    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            if (view.getId() == R.id.iv_close) {
                dismiss();
            } else {
                // any other click opens the action's target url
                if(null == action) return;
                ApiFacade.getAppHost().openUrl(action.getClick_url());
                dismiss();
            }
        }
    };

}
