/*
 * A wrap-sized dialog that ignores back presses and outside touches, so the user can close it only
 * with its confirm or cancel button. It shows settable text. Each button first dismisses the
 * dialog and then calls the matching FeeStayListener method when a listener is set.
 */
package com.app.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.base.R;

public class FeeStayDialog extends BaseDialog {

    public FeeStayDialog(Context context) {
        // The one-argument form uses the base_dialog style.
        this(context, R.style.base_dialog);
    }

    public FeeStayListener listener;
    public TextView contentText;

    /**
     * contentText is assigned in the constructor, so this works at any point after construction.
     */
    public void setContentText(String text) {
        contentText.setText(text);
    }

    public void setListener(FeeStayListener listener) {
        this.listener = listener;
    }

    public FeeStayDialog(Context context, int themeResId) {
        super(context, themeResId);

        setContentView(R.layout.dialog_fee_stay);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        contentText = (TextView) findViewById(R.id.tv_content);
        findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
        findViewById(R.id.tv_confirm).setOnClickListener(clickListener);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismissal is requested before the callback, for both buttons and also when no
            // listener is set.
            dismiss();
            if (v.getId() == R.id.tv_confirm) {
                if (listener != null) listener.onConfirm();
            } else if (v.getId() == R.id.tv_cancel) {
                if (listener != null) listener.onCancel();
            }
        }
    };

    public interface FeeStayListener {

        /**
         * 点击确认按钮的回调
         */
        void onConfirm();

        /**
         * 点击取消按钮的回调
         */
        void onCancel();
    }
}
