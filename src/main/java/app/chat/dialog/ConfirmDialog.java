/*
 * Shows a full-screen, centered confirmation dialog with an optional HTML title and message, and
 * either a cancel/confirm pair or a single got-it button. The constructor calls initViews, which
 * binds the views, stores the listener and extra string, sizes the window and attaches one shared
 * click listener to all three buttons. A click passes extraData to the ActionHandler, then
 * dismisses. The public setters change texts, visibility and gravity after construction.
 */
package app.chat.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.callback3.ActionHandler;

import com.braletia.shape.AnsenTextView;
import com.app.base.R;
import com.app.dialog.BaseDialog;

public class ConfirmDialog extends BaseDialog {

    public TextView titleText;
    public TextView centerText;
    public AnsenTextView confirmButton;
    public AnsenTextView cancelButton;
    public AnsenTextView gotItButton;

    public ActionHandler listener;
    /**
     * Passed unchanged to the listener on every button click; setExtraData can replace it before
     * the user taps.
     */
    public String extraData;

    public ConfirmDialog(Context context, String title, String msg, String extra, ActionHandler listener) {
        super(context, R.style.base_dialog);
        initViews(title, msg, extra, listener);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // With no listener the click returns before dismiss, so the dialog stays open.
            if (listener == null) {
                return;
            }
            // Cancel goes to onResult, while confirm and got-it both go to handle.
            if (view == cancelButton) {
                listener.onResult(extraData);
            } else if (view == confirmButton || view == gotItButton) {
                listener.handle(extraData);
            }

            dismiss();
        }
    };

    /**
     * Passing true shows the cancel and confirm pair and hides got-it; passing false shows only
     * got-it.
     */
    public void setSingleButtonMode(boolean needShow) {
        if(needShow){
            setViewVisibilityById(R.id.tv_cancel, View.VISIBLE);
            setViewVisibilityById(R.id.tv_confirm, View.VISIBLE);
            setViewVisibilityById(R.id.tv_got_it, View.GONE);
        }else{
            setViewVisibilityById(R.id.tv_cancel, View.GONE);
            setViewVisibilityById(R.id.tv_confirm, View.GONE);
            setViewVisibilityById(R.id.tv_got_it, View.VISIBLE);
        }
    }

    public void setExtraData(String extra) {
        this.extraData = extra;
    }

    public void setCenterGravity(int grravity) {
        if (centerText != null) {
            centerText.setGravity(grravity);
        }
    }

    public void setConfirmText(String text) {
        setButtonText(R.id.tv_confirm, text);
        // Confirm and got-it get the same text, so whichever button mode is active shows it.
        setButtonText(R.id.tv_got_it, text);
    }

    public void setCancelText(String text) {
        setButtonText(R.id.tv_cancel, text);
        // Null or empty text hides cancel entirely, and any other text makes it visible again. A
        // later call can therefore undo the hidden state set by setSingleButtonMode(false).
        if(TextUtils.isEmpty(text)){
            setViewVisibilityById(R.id.tv_cancel, View.GONE);
        }else{
            setViewVisibilityById(R.id.tv_cancel, View.VISIBLE);
        }
    }

    public void setCenterText(String msg) {
        // An empty message leaves the current text and visibility as they are; this never hides
        // the view.
        if (!TextUtils.isEmpty(msg)) {
            centerText.setVisibility(View.VISIBLE);
            centerText.setText(Html.fromHtml(msg));
        }
    }

    public void setButtonText(int btn, String text) {
        TextView textView = (TextView) findViewById(btn);
        // An id missing from the layout is ignored.
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * Final because the constructor calls it. Dismissal by outside taps is turned off only after
     * the window check.
     */
    public final void initViews(String title, String msg, String extra, ActionHandler listener) {
        setContentView(R.layout.dialog_voice_room_confirm);
        titleText = (TextView) findViewById(R.id.tv_title);
        cancelButton = (AnsenTextView) findViewById(R.id.tv_cancel);
        confirmButton = (AnsenTextView) findViewById(R.id.tv_confirm);
        centerText = (TextView) findViewById(R.id.tv_center);
        gotItButton = (AnsenTextView) findViewById(R.id.tv_got_it);

        this.listener = listener;
        this.extraData = extra;
        Window window = getWindow();
        // Without a window this returns before sizing, texts and click listeners are set, so the
        // buttons would have no handler.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(false);

        // Title and message are made visible only when non-empty; otherwise they keep the
        // visibility given by the layout.
        if (!TextUtils.isEmpty(msg)) {
            centerText.setVisibility(View.VISIBLE);
            centerText.setText(Html.fromHtml(msg));
        }
        if (!TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(Html.fromHtml(title));
        }

        cancelButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
        gotItButton.setOnClickListener(clickListener);
    }
}
