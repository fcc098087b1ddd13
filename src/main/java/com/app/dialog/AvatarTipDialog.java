/*
 * A full-width bottom dialog with OK and Cancel buttons. Both buttons dismiss it, and only OK then
 * calls the optional ConfirmDialogListener with the dialog itself. The listener is read on each
 * click, so it can be set at any point before a tap.
 */
package com.app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.app.base.R;

import listener.ConfirmDialogListener;
import click.NormalClickListener;

public class AvatarTipDialog extends BaseDialog {

    public AvatarTipDialog(Context context) {
        this(context, R.style.bottom_dialog);
    }

    public ConfirmDialogListener listener;

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    public AvatarTipDialog(Context context, int themeResId) {
        super(context, themeResId);

        setContentView(R.layout.dialog_editinfo_avatartip);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // clickListener is already assigned here, because field initializers run after super()
        // returns and before the rest of this constructor body.
        findViewById(R.id.tv_ok).setOnClickListener(clickListener);
        findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.tv_ok) {
                // Dismissal comes before confirm, so the listener receives a dialog that has
                // already been dismissed.
                dismiss();
                if (listener != null) listener.confirm(AvatarTipDialog.this);
            } else if (v.getId() == R.id.tv_cancel) {
                dismiss();
            }
        }
    };
}
