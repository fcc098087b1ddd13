/*
 * Full-screen confirm/cancel dialog whose constructors differ only in which title, message and
 * button texts they fill and which views they hide. Each one calls initDialog, which sets the
 * layout, makes the window match the parent, enables cancel on back and outside touch, stores a
 * caller-chosen content tag and the listener, and binds one shared click handler to the confirm
 * and cancel views. On a click the handler calls onConfirm with the tag and the trimmed tv_content
 * text, or onNegative with the tag, and then dismisses. dismiss reports onDismiss with the tag
 * before closing, so it follows every button callback.
 */
package com.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.base.R;

public class GeneralDialog extends Dialog {
    /**
     * Caller-defined tag handed back to every listener callback; it is never shown on screen.
     */
    public String content;
    public ButtonListener callback;
    /**
     * Only onConfirm must be implemented; the negative and dismiss callbacks default to no-ops.
     */
    public interface ButtonListener {
        void onConfirm(String content, String edittextValue);
        default void onNegative(String content) {
        }
        default void onDismiss(String content) {
        }
    }

    public GeneralDialog(Context context, String title, String message, String content, ButtonListener confirmCallback) {
        // Empty button texts fail the isEmpty checks below, so the layout's own button labels
        // stay.
        this(context, title, message, "", "", content, confirmCallback);

    }

    public GeneralDialog(final Context context, String title, String message, String confirmStr,
                         String cancelStr, String content, ButtonListener confirmCallback) {
        super(context,R.style.base_dialog);
        initDialog(R.layout.dialog_general, context, content, confirmCallback);
        // A null or empty title hides tv_title instead of leaving an empty line; the message is
        // handled the same way.
        if (!TextUtils.isEmpty(title)) {
            // 强制htmls
            setTextById(R.id.tv_title, title);
            setViewVisibility(R.id.tv_title, View.VISIBLE);
        } else {
            setViewVisibility(R.id.tv_title, View.GONE);
        }
        if (!TextUtils.isEmpty(message)) {
            setContentHtml(message);
            setViewVisibility(R.id.tv_content, View.VISIBLE);
        } else {
            setViewVisibility(R.id.tv_content, View.GONE);
        }
        if (!TextUtils.isEmpty(confirmStr)) {
            setTextById(R.id.tv_confirm, confirmStr);
        }
        if (!TextUtils.isEmpty(cancelStr)) {
            setTextById(R.id.tv_cancel, cancelStr);
        }
    }

    /**
     * Single-button variant: the cancel view and its split line are hidden, and the title, message
     * and confirm text are set without emptiness checks.
     */
    public GeneralDialog(Context context, String title, String message, String confirmStr, String content,
                         ButtonListener listener) {
        super(context, R.style.base_dialog);
        initDialog(R.layout.dialog_general, context, content, listener);
        setTextById(R.id.tv_title, title);
        setContentHtml(message);
        setTextById(R.id.tv_confirm, confirmStr);
        setViewVisibility(R.id.tv_cancel, View.GONE);
        setViewVisibility(R.id.view_line_split, View.GONE);
    }

    /**
     * The title is hidden and the message goes to tv_content through setTextById, so it is parsed
     * as HTML as well.
     */
    public GeneralDialog(final Context context, String message, String content,
                         ButtonListener listener) {
        super(context,R.style.base_dialog);
        initDialog(R.layout.dialog_general, context, content, listener);
        setViewVisibility(R.id.tv_title, View.GONE);
        setTextById(R.id.tv_content, message);
    }

    /**
     * Argument roles differ from the other constructors: content is the displayed message and
     * contentTxt becomes the callback tag.
     */
    public GeneralDialog(Context context, ButtonListener confirmCallback, String content, String btnTxt, String contentTxt) {
        super(context, R.style.base_dialog);
        initDialog(R.layout.dialog_general, context, contentTxt, confirmCallback);
        setViewVisibility(R.id.tv_title, View.GONE);
        setViewVisibility(R.id.tv_cancel, View.GONE);
        setViewVisibility(R.id.view_line_split, View.GONE);
        setTextById(R.id.tv_content, content);
        setTextById(R.id.tv_confirm, btnTxt);
    }

    /**
     * Custom layouts work when they reuse the tv_confirm, tv_cancel and tv_content ids; ids that
     * are missing are skipped by the null-checked helpers.
     */
    public GeneralDialog(Context context, int layout, String content, ButtonListener confirmCallback) {
        super(context,R.style.base_dialog);
        initDialog(layout, context, content, confirmCallback);
    }

    // 初始化dialog
    public final void initDialog(int layout, final Context context, String content, ButtonListener listener) {
        // 设置Content
        setContentView(layout);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Both dimensions are MATCH_PARENT, so the window covers the screen and the layout decides
        // the size of the visible box.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(lp);
        // 设置点击外部可取消
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        this.content = content;
        this.callback = listener;

        // 绑定监听事件
        setButtonClickListener(R.id.tv_confirm, buttonClickListener);
        setButtonClickListener(R.id.tv_cancel, buttonClickListener);

    }

    public void setContentHtml(String html) {
        ((TextView) findViewById(R.id.tv_content)).setText(Html.fromHtml(html));
    }

    public void setContentColor(int color) {
        setTextColorById(R.id.tv_content, color);
    }

    public void setCancelColor(int color) {
        setTextColorById(R.id.tv_cancel, color);
    }

    public void setTextColorById(int id, int color) {
        TextView textView = findViewById(id);
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    /**
     * Overloads Dialog.setTitle for String arguments and writes into tv_title through the HTML
     * path, not into the window title.
     */
    public void setTitle(String title) {
        setTextById(R.id.tv_title, title);
    }

    public void setTitleColor(int color) {
        setTextColorById(R.id.tv_title, color);
    }

    /**
     * Changes only the tag passed to callbacks, not the displayed text; setContentHtml changes
     * that.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public static String getContent(GeneralDialog generalDialog) {
        return generalDialog.content;
    }

    public static ButtonListener getCallback(GeneralDialog generalDialog) {
        return generalDialog.callback;
    }


    public void setConfirmText(String text) {
        setTextById(R.id.tv_confirm, text);
    }

    public void setConfirmColor(int color) {
        setTextColorById(R.id.tv_confirm, color);
    }

    public void setCancelText(String text) {
        setTextById(R.id.tv_cancel, text);
    }

    public void setContentGravity(int gravity) {
        TextView textView = findViewById(R.id.tv_content);
        if (textView != null) {
            textView.setGravity(gravity);
        }
    }

    /**
     * Shows or hides the cancel button together with its divider, so a single-button layout keeps
     * no stray line.
     */
    public void setCancelVisibility(int visibility) {
        setViewVisibility(R.id.tv_cancel, visibility);
        setViewVisibility(R.id.view_line_split, visibility);
    }

    /**
     * The listener hears onDismiss before the window closes, and any path that reaches dismiss
     * triggers it, including the button handler below.
     */
    public void dismiss() {
        if (callback != null) {
            callback.onDismiss(content);
        }
        super.dismiss();
    }

    public View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no listener a click still dismisses the dialog.
            if (getCallback(GeneralDialog.this) != null) {
                if (v.getId() == R.id.tv_confirm) {
                    // Stays empty when the layout has no tv_content; otherwise it takes the view's
                    // current text trimmed, e.g. "  42 " becomes "42".
                    String edittextValue = "";
                    TextView editText = findViewById(R.id.tv_content);
                    if (editText != null) {
                        edittextValue = editText.getText().toString().trim();
                    }
                    getCallback(GeneralDialog.this).onConfirm(getContent(GeneralDialog.this), edittextValue);

                } else if (v.getId() == R.id.tv_cancel){
                    getCallback(GeneralDialog.this).onNegative(getContent(GeneralDialog.this));
                }
            }
            dismiss();
        }
    };

    public void setButtonClickListener(int id, View.OnClickListener listener) {
        View button = findViewById(id);
        if (button != null) {
            button.setOnClickListener(listener);
        }
    }

    public void setViewVisibility(int id, int visibility) {
        View button = findViewById(id);
        if (button != null) {
            button.setVisibility(visibility);
        }
    }

    public void setTextById(int id, String text) {
        TextView textView = findViewById(id);
        if (textView != null) {
            // Every text set through this helper is parsed with Html.fromHtml, so markup is
            // rendered and a literal < must be escaped.
            textView.setText(Html.fromHtml(text));
        }
    }
}
