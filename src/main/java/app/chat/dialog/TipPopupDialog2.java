/*
 * Shows a full-screen tip popup built from a TipPopup, with an optional HTML title and content, an
 * optional icon, an optional close icon, and buttons placed by style into left, center and right
 * slots. Each button stores its client URL as a view tag. A click first offers that URL to the
 * ActionHandler set through setListener, and opens it through the app host only when there is no
 * handler or the handler returns false. The dialog then dismisses, which clears both the image
 * loader and the handler.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback3.ActionHandler;
import app.image.ImagePresenter;
import app.analytics.ApiFacade;

import com.braletia.shape.AnsenTextView;
import com.app.base.R;
import com.app.dialog.BaseDialog;
import com.app.model.protocol.bean.Button;
import com.app.model.protocol.bean.TipPopup;
import com.app.util.DisplayHelper;

import java.util.List;

public class TipPopupDialog2 extends BaseDialog {

    public ImageView topCenterIcon;
    public TextView centerText;
    public AnsenTextView leftButton;
    public AnsenTextView centerButton;
    public AnsenTextView rightButton;
    public List<Button> buttons;
    public ActionHandler listener;
    public ImagePresenter imageLoader;
    public TextView topText;
    public ImageView closeIcon;

    public TipPopupDialog2(Context context, TipPopup tipPopup) {
        super(context, R.style.base_dialog);
        initView(context, tipPopup);
    }

    public final void initView(Context context, TipPopup tipPopup) {
        // With no buttons the method returns before setContentView, so the dialog has no layout
        // and every view field stays null.
        buttons = tipPopup.getButtons();
        if (buttons == null || buttons.isEmpty()) {
            return;
        } else {
            setContentView(R.layout.dialog_tip_popup);
        }
        imageLoader = new ImagePresenter(-1);
        leftButton = (AnsenTextView) findViewById(R.id.atv_left);
        centerButton = (AnsenTextView) findViewById(R.id.atv_center);
        rightButton = (AnsenTextView) findViewById(R.id.atv_right);
        topCenterIcon = (ImageView) findViewById(R.id.iv_top_center);
        centerText = (TextView) findViewById(R.id.tv_center);
        topText = (TextView) findViewById(R.id.tv_top);
        closeIcon = (ImageView) findViewById(R.id.iv_tippopu_close);
        Window window = getWindow();
        // The views have already been found at this point, but a missing window skips all the
        // binding below.
        if (window == null)return;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(false);
        // Buttons are matched by style. A style that matches none of the three is ignored, and a
        // later button with the same style overwrites the earlier one in that slot.
        for (Button button : buttons) {
            if (TextUtils.equals(button.getStyle(), TipPopup.BUTTON_CLOSE)) {
                //关闭类型
                bindButton(leftButton, button);
            } else if (TextUtils.equals(button.getStyle(), TipPopup.BUTTON_NO_BACKGROUND)) {
                //透明类型
                bindButton(centerButton, button);
            } else if (TextUtils.equals(button.getStyle(), TipPopup.BUTTON_BACKGROUND)) {
                bindButton(rightButton, button);
                // A lone background button gets 25 dp of horizontal and 8 dp of vertical padding,
                // applied after bindButton has made it wrap its content.
                if (buttons.size() == 1) {
                    rightButton.setPadding(DisplayHelper.dp2px(25),DisplayHelper.dp2px(8),DisplayHelper.dp2px(25),DisplayHelper.dp2px(8));
                }
            }
        }

        closeIcon.setOnClickListener(clickListener);
        // The close icon has no tag, so clicking it only dismisses the dialog.
        closeIcon.setVisibility(tipPopup.isShow_close() ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(tipPopup.getTitle_text())) {
            topText.setVisibility(View.VISIBLE);
            topText.setText(Html.fromHtml(tipPopup.getTitle_text()));
        } else {
            topText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(tipPopup.getContent())) {
            centerText.setVisibility(View.VISIBLE);
            centerText.setText(Html.fromHtml(tipPopup.getContent()));
        } else {
            centerText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(tipPopup.getIcon())) {
            topCenterIcon.setVisibility(View.VISIBLE);
            imageLoader.displayImageAsync(tipPopup.getIcon(), topCenterIcon);
        } else {
            topCenterIcon.setVisibility(View.GONE);
        }
    }


    public final void bindButton(AnsenTextView atvLeft, Button button) {
        if (atvLeft == null) return;
        // The URL is carried on the view tag for clickListener to read; a null URL leaves the tag
        // null, and the click then only dismisses.
        atvLeft.setTag(button.getClient_url());
        atvLeft.setText(button.getContent());
        atvLeft.setVisibility(View.VISIBLE);
        atvLeft.setOnClickListener(clickListener);
        // Reads buttons.size(), so buttons must be assigned before any bindButton call, as
        // initView does.
        adjustButtonSize(atvLeft);
    }

    @Override
    public synchronized void dismiss() {
        // Clearing the handler here means it is never called after the dialog has closed.
        imageLoader = null;
        if (listener != null) {
            listener = null;
        }
        super.dismiss();
    }

    public void setListener(ActionHandler listener) {
        this.listener = listener;
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Object tag = v.getTag();
            if (tag != null) {
                String url = (String) tag;
                if (!TextUtils.isEmpty(url)) {
                    // The handler is tried first. If handle returns true the URL is not opened; if
                    // it returns false, or there is no handler, the URL is opened through the app
                    // host.
                    if (listener == null || !listener.handle(tag)) {
                        ApiFacade.getAppHost().openUrl(url);
                    }
                }
            }
            // Every click on a bound view closes the dialog, whether or not a URL was handled or
            // opened.
            dismiss();
        }
    };

    public final void adjustButtonSize(AnsenTextView atvLeftt) {

        int screenWidth = DisplayHelper.getWidthPixels();
        int padding = DisplayHelper.dp2px(70);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) atvLeftt.getLayoutParams();

        // Only a single-button popup makes the button wrap its content; with two or three buttons
        // the layout's own sizing is kept.
        if (buttons.size() == 1) {
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.matchConstraintMaxWidth = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            atvLeftt.setLayoutParams(layoutParams);
        }
    }


}
