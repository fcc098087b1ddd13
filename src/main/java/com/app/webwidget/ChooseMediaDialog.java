/*
 * Bottom sheet that offers an image or a video and reports the pick through ChooseMediaListener.
 * Tapping the image or video row sets chosen and calls the matching callback before dismissing,
 * while the cancel row only dismisses. Every dismissal reaches the overridden dismiss, which tells
 * the listener whether a pick was made.
 */
package com.app.webwidget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.app.dialog.BaseDialog;
import com.yuanfen.widget.webwidget.R;

public class ChooseMediaDialog extends BaseDialog {
    public ChooseMediaListener listener;
    public boolean chosen = false;
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no listener a click returns early, so even the cancel row leaves the dialog
            // open.
            if (listener == null) {
                return;
            }
            if (v.getId() == R.id.tv_image) {
                chosen = true;
                listener.onImageSelected();
            } else if (v.getId() == R.id.tv_video) {
                chosen = true;
                listener.onVideoSelected();
            }
            // This runs for the cancel row too, so onDialogClosed then reports false.
            dismiss();
        }
    };


    public ChooseMediaDialog(Context context, ChooseMediaListener listener) {
        super(context, R.style.bottom_dialog);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);
        // Back presses and outside taps cancel the dialog, and cancelling also ends in dismiss, so
        // onDialogClosed fires for them.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.listener = listener;

        // The layout must be set before the lookups below, and all three ids must exist in it.
        setContentView(R.layout.dialog_option_select);
        findViewById(R.id.tv_image).setOnClickListener(clickListener);
        findViewById(R.id.tv_video).setOnClickListener(clickListener);
        findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
    }

    @Override
    public synchronized void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.onDialogClosed(chosen);
        }
    }

    public interface ChooseMediaListener {

        void onImageSelected();

        void onVideoSelected();

        void onDialogClosed(boolean chosen);
    }
}
