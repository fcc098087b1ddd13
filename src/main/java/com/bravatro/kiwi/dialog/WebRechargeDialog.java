/*
 * Shows a non-cancelable prompt built from a Recharge object: an optional icon, content text,
 * optional HTML tips, and up to two buttons. The labels and target URLs of the buttons come from
 * the first two entries of the Recharge button list. Tapping either button opens the URL stored in
 * its tag unless an optional ActionHandler claims the tap. The dialog then closes and asks
 * CallDialogManager to resume a pending dialog. Whenever a handler is set, closing reports a null
 * result to it.
 */
package com.bravatro.kiwi.dialog;

import click.NormalClickListener;

import app.image.ImagePresenter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.dialog.BaseDialog;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.Button;
import com.app.model.protocol.bean.Recharge;
import com.app.util.MLog;
import com.bravatro.kiwi.R;

import app.videocall.CallDialogManager;

public class WebRechargeDialog extends BaseDialog {

    public app.callback3.ActionHandler clickHandler;

    public AnsenTextView contentView;
    public AnsenTextView rechargeButton;
    public AnsenTextView cancelButton;
    public AnsenImageView iconView;
    public TextView tipView;
    public ImagePresenter imageLoader;

    public WebRechargeDialog(Context context) {
        super(context, R.style.base_dialog);
        initViews(R.layout.dialog_web_recharge);
    }

    public final void initViews(int id) {
        setContentView(id);
        // Loader that showRecharge uses for the icon; dismiss drops it.
        imageLoader = new ImagePresenter(-1);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        contentView = (AnsenTextView) findViewById(R.id.tv_content);
        rechargeButton = (AnsenTextView) findViewById(R.id.tv_recharge);
        cancelButton = (AnsenTextView) findViewById(R.id.tv_cancel);
        iconView = (AnsenImageView) findViewById(R.id.iv_icon);
        tipView = (TextView) findViewById(R.id.tv_tip);

        rechargeButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
    }

    /**
     * Both buttons share this listener. A button without a tag, such as one left unset because the
     * Recharge data held fewer buttons, or one with an empty URL, just closes the dialog.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            Object object = v.getTag();
            if (object != null) {
                // Tags are set only in showRecharge, from each button's client URL.
                String url = (String) object;
                if (!TextUtils.isEmpty(url)) {
                    // The handler gets the URL first. If its handle call returns true, no
                    // statistical event is recorded and no URL is opened here.
                    if (clickHandler == null || !clickHandler.handle(object)) {
                        RuntimeData.getInstance().addStatisticalEvent("recharge", "dialog_web");
                        app.analytics.ApiFacade.getAppHost().openUrl(url);
                    }
                }
            }
            // Every tap ends here, whether or not a URL was opened.
            dismiss();
            CallDialogManager.getInstance().resumePendingDialog();
        }
    };

    public void showRecharge(Recharge recharge) {
        if (recharge == null) {
            return;
        }
        if (!TextUtils.isEmpty(recharge.getIcon())) {
            imageLoader.displayImageAsync(recharge.getIcon(), iconView);
        }
        contentView.setText(recharge.getContent());
        // With a single entry in the button list, only the recharge button is set up. The cancel
        // button keeps its layout text and has no tag, so tapping it only closes the dialog.
        if (recharge.getButtons() != null && recharge.getButtons().size() > 0) {
            Button button = recharge.getButtons().get(0);
            rechargeButton.setTag(button.getClient_url());
            rechargeButton.setText(button.getContent());
        }
        if (recharge.getButtons() != null && recharge.getButtons().size() > 1) {
            Button button = recharge.getButtons().get(1);
            cancelButton.setTag(button.getClient_url());
            cancelButton.setText(button.getContent());
        }
        // Tips are hidden when empty and otherwise rendered as HTML.
        if (TextUtils.isEmpty(recharge.getTips())) {
            tipView.setVisibility(View.GONE);
        } else {
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(Html.fromHtml(recharge.getTips()));
        }
    }

    @Override
    public synchronized void dismiss() {
        imageLoader = null;
        // This also runs after every button tap, so a handler receives onResult(null) even after
        // it handled the click itself.
        if (clickHandler != null) {
            // Tells the handler the dialog closed without a result.
            clickHandler.onResult(null);
        }
        super.dismiss();
    }

    public void setClickHandler(app.callback3.ActionHandler clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public synchronized void show() {
        super.show();
        // Logs each time the dialog is shown.
        MLog.i("RechargeDialog", "WebRechargeDialog show");
    }
}
