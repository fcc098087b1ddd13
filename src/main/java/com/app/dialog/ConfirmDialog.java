/*
 * A full-screen confirm dialog with an optional title, an HTML-rendered message and confirm and
 * cancel buttons. The cancel button and its divider stay hidden unless requested. Every
 * constructor leads to the five-argument one, which inflates the layout, fills in the text and
 * sends all clicks to one listener. Outside-touch dismissal is not left to the platform. The
 * window fills the screen, and each tap on the background view is checked against the
 * cancelOnTouchOutside flag.
 */
package com.app.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.core.R;

import listener.ConfirmDialogListener;

public class ConfirmDialog extends BaseDialog {
    public TextView contentView;
    public TextView cancelView;
    public TextView confirmView;
    public ConfirmDialogListener callback;
    /**
     * Set through the overridden setCanceledOnTouchOutside and read by clickListener when the
     * full-screen background is tapped.
     */
    public boolean cancelOnTouchOutside;
    public TextView titleView;

    public ConfirmDialog(Context context, String content) {
        this(context, R.style.base_dialog, content, false);
    }

    public ConfirmDialog(Context context, String title, String content) {
        this(context, R.style.base_dialog, title, content, false);
    }

    public ConfirmDialog(Context context, String content, boolean needCancel) {
        this(context, R.style.base_dialog, content, needCancel);
    }

    public ConfirmDialog(Context context, int themeResId, String content, boolean needCancel) {
        this(context, R.style.base_dialog, "", content, needCancel);
    }

    public ConfirmDialog(Context context, int themeResId, String title, String content, boolean needCancel) {
        super(context, themeResId);
        this.setContentView(R.layout.dialog_custom_confirm);
        Window window = this.getWindow();
        // Stretching the window to the whole screen lets the background view receive taps that
        // would otherwise land outside the dialog.
        ViewGroup.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes((WindowManager.LayoutParams) params);
        backgroundView = this.findViewById(R.id.dialog_view_bg);
        contentView = findViewById(R.id.tv_content);
        titleView =findViewById(R.id.tv_title);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        if (needCancel) {
            cancelView.setVisibility(View.VISIBLE);
            findViewById(R.id.view_line).setVisibility(View.VISIBLE);
        }
        setTitle(title);
        setContent(content);
        // clickListener is a field initializer, so it already holds its listener here. Java runs
        // field initializers right after super() returns, before the rest of this body.
        cancelView.setOnClickListener(clickListener);
        confirmView.setOnClickListener(clickListener);
        backgroundView.setOnClickListener(clickListener);
        setCancelable(false);
        // This call goes through the override below, so the flag starts false and the platform's
        // own outside-touch cancel stays off.
        setCanceledOnTouchOutside(false);
    }

    public View backgroundView;

    public void setContent(String content) {
        // A null or empty string leaves the view's visibility and text as the layout set them.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        contentView.setVisibility(View.VISIBLE);
        // The content is parsed as HTML, so tags such as <b> are rendered. The title below is set
        // as plain text.
        contentView.setText(Html.fromHtml(content));
    }
    public void setTitle(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(content);
    }


    public void setCallback(ConfirmDialogListener callback) {
        this.callback = callback;
    }

    public void setCancelText(int cancelText) {
        // -1 means no change. Any other value is used as a string resource id and also shows the
        // cancel button and its divider.
        if (cancelText != -1) {
            cancelView.setText(cancelText);
            cancelView.setVisibility(View.VISIBLE);
            findViewById(R.id.view_line).setVisibility(View.VISIBLE);
        }
    }

    public void setCancelText(String cancelText) {
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
            cancelView.setVisibility(View.VISIBLE);
            findViewById(R.id.view_line).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancelOnTouchOutside) {
        // Keeps the caller's choice for the background tap handler but always passes false to the
        // platform, so an outside tap is handled only through backgroundView.
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        super.setCanceledOnTouchOutside(false);
    }

    public void setConfirmText(String confirmText) {
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.dialog_view_bg) {
                if (cancelOnTouchOutside) {
                    dismiss();
                }
            } else if (v.getId() == R.id.tv_confirm) {
                // Confirm and cancel both notify the callback with this dialog first and dismiss
                // afterwards, so the callback runs while the dialog is still showing.
                if (callback != null) {
                    callback.confirm(ConfirmDialog.this);
                }
                dismiss();
            } else if (v.getId() == R.id.tv_cancel) {
                if (callback != null) {
                    callback.cancel(ConfirmDialog.this);
                }
                dismiss();
            }
        }
    };
}
