/*
 * Shows a centered, cancelable popup built from a TipPopup: two avatar images, an HTML-rendered
 * title, plain content text and up to two action buttons taken from the popup's button list. The
 * constructor fills every view once. bindButton stores each button's client URL in the view tag
 * and attaches the shared click listener. Tapping an action button closes the dialog and passes
 * that stored URL to the app host to open, while the close icon only closes the dialog.
 */
package app.chat.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dialog.BaseDialog;
import com.app.model.protocol.bean.Button;
import com.app.model.protocol.bean.TipPopup;
import com.bravatro.kiwi.R;

import java.util.List;

import app.image.ImagePresenter;
import app.analytics.ApiFacade;

public class TipPopupDialog extends BaseDialog {

    private TextView titleView;
    private TextView contentView;
    private TextView cancelButton;
    private TextView confirmButton;
    private TextView centerButton;

    private ImagePresenter imageLoader = null;

    /**
     * Shared by the close icon and every action button. Action buttons depend on bindButton having
     * put a String URL in their tag, because the tag is cast and passed on without a check.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.iv_close) {
                dismiss();
            } else if (view.getId() == R.id.tv_confirm || view.getId() == R.id.tv_cancel
                    || view.getId() == R.id.tv_center) {
                // The dialog is dismissed before the URL is opened, so it is gone whatever screen
                // the URL leads to.
                dismiss();
                String url = (String) view.getTag();
                ApiFacade.getAppHost().openUrl(url);
            }
        }
    };

    public TipPopupDialog(Context context, TipPopup popup) {
        this(context, R.style.base_dialog, popup);
    }

    public TipPopupDialog(Context context, int theme, TipPopup popup) {
        super(context, theme);
        setContentView(R.layout.dialog_love_flower);
        Window win = this.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        win.setAttributes(params);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        imageLoader = new ImagePresenter(-1);
        ImageView avatarOneView = (ImageView) findViewById(R.id.iv_avatar_one);
        ImageView avatarTwoView = (ImageView) findViewById(R.id.iv_avatar_two);
        // The first avatar view shows getIcon1 and the second shows getIcon, and each falls back
        // to the default avatar image.
        imageLoader.displayImageWithDefault(popup.getIcon1(), avatarOneView, R.mipmap.icon_default_avatar);
        imageLoader.displayImageWithDefault(popup.getIcon(), avatarTwoView, R.mipmap.icon_default_avatar);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(Html.fromHtml(popup.getTitle()));
        contentView = (TextView) findViewById(R.id.tv_content);
        contentView.setText(popup.getContent());
        findViewById(R.id.iv_close).setOnClickListener(clickListener);
        List<Button> buttons = popup.getButtons();
        // With a null or empty button list nothing is bound, so only the close icon, the back key
        // or an outside tap can close the dialog.
        if (buttons != null && buttons.size() > 0) {
            cancelButton = (TextView) findViewById(R.id.tv_cancel);
            confirmButton = (TextView) findViewById(R.id.tv_confirm);
            centerButton = (TextView) findViewById(R.id.tv_center);
            // One button goes to the center slot. Two or more buttons fill cancel (index 0) and
            // confirm (index 1) and hide the center slot, so any entries past index 1 are ignored.
            // INVISIBLE rather than GONE keeps the center slot's space in the layout.
            if (buttons.size() == 1) {
                bindButton(centerButton, buttons.get(0));
            } else {
                centerButton.setVisibility(View.INVISIBLE);
                bindButton(cancelButton, buttons.get(0));
                bindButton(confirmButton, buttons.get(1));
            }
        }
    }

    /**
     * Returns early when the layout has no view for this slot. The selected state encodes the
     * button style: the no-background style selects the view, the background style deselects it,
     * and any other style leaves the state the layout gave it. The view is then made visible and
     * wired to the shared listener.
     */
    private void bindButton(TextView button, Button content) {
        if (button == null) {
            return;
        }
        button.setTag(content.getClient_url());
        button.setText(content.getContent());
        if (TextUtils.equals(content.getStyle(), TipPopup.BUTTON_NO_BACKGROUND)) {
            button.setSelected(true);
        } else if (TextUtils.equals(content.getStyle(), TipPopup.BUTTON_BACKGROUND)) {
            button.setSelected(false);
        }
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(clickListener);
    }

}
