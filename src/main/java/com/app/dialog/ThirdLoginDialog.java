/*
 * Wrap-content login choice dialog with a close icon and a weixin icon and label, all sharing one
 * click handler. A click dismisses first; then the close icon reports cancel and either weixin
 * view reports confirm to the ConfirmDialogListener, passing this dialog.
 */
package com.app.dialog;

import listener.ConfirmDialogListener;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.app.base.R;

public class ThirdLoginDialog extends BaseDialog {

    public ConfirmDialogListener listener;

    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Dismissal comes before the callback, so the listener sees a closed dialog; the
            // listener is used without a null check and must be supplied.
            dismiss();
            if (view.getId() == R.id.iv_close) {
                listener.cancel(ThirdLoginDialog.this);
            } else if (view.getId() == R.id.iv_weixin || view.getId() == R.id.tv_weixin) {
                listener.confirm(ThirdLoginDialog.this);
            }
        }
    };

    public ThirdLoginDialog(Context context, ConfirmDialogListener listener) {
        this(context, R.style.base_dialog, listener);
    }

    public ThirdLoginDialog(Context context, int theme, ConfirmDialogListener listener) {
        super(context, theme);
        setContentView(R.layout.dialog_third_login);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        setCancelable(true);
        // The back key cancels without calling the listener, while touches outside the dialog are
        // ignored.
        setCanceledOnTouchOutside(false);
        this.listener = listener;

        // Each findViewById result is used directly, so the layout must contain all three ids.
        findViewById(R.id.iv_close).setOnClickListener(clickListener);
        findViewById(R.id.iv_weixin).setOnClickListener(clickListener);
        findViewById(R.id.tv_weixin).setOnClickListener(clickListener);
    }
}
