/*
 * Shows a full-screen search dialog with one text field. The search button, or the keyboard's
 * search action, passes the typed keyword to SearchListener.onSearch without closing the dialog.
 * Tapping the background, pressing back or touching outside closes it. Every dismiss first reports
 * any leftover text through onClear and empties the field. A text watcher keeps the search button
 * enabled and selected only while the field has text.
 */
package com.app.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.braletia.shape.AnsenEditText;
import com.app.base.R;
import click.NormalClickListener;

public class SearchDialog extends BaseDialog {
    public TextView searchView;
    public AnsenEditText editText;
    public SearchListener listener;

    public SearchDialog(Context context, SearchListener listener) {
        super(context, R.style.base_dialog);
        this.setContentView(R.layout.dialog_edit);
        this.listener = listener;
        Window window = this.getWindow();
        ViewGroup.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        ((WindowManager.LayoutParams) params).gravity = Gravity.CENTER;
        // Gravity was set through a cast because it is a WindowManager.LayoutParams field, and
        // this call applies the full-screen size and the centering together.
        window.setAttributes((WindowManager.LayoutParams) params);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        searchView = findViewById(R.id.tv_search);
        editText = findViewById(R.id.edit);
        editText.addTextChangedListener(textWatcher);
        searchView.setOnClickListener(searchClickListener);
        this.findViewById(R.id.view_bg).setOnClickListener(searchClickListener);
        editText.setOnEditorActionListener(editorActionListener);
        SpannableString ss = new SpannableString("按家族ID搜索");//定义hint的值
        // With dip set to true, AbsoluteSizeSpan sizes the hint at 12 dp, whatever the field's own
        // text size is.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);//设置字体大小 true表示单位是dp
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Wrapping the hint in SpannedString keeps the size span on it. setHintText repeats the
        // same steps for a caller's hint.
        editText.setHint(new SpannedString(ss));
    }

    public NormalClickListener searchClickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.tv_search) {
                // Blank input is ignored, and a search leaves the dialog open.
                if (listener != null && !TextUtils.isEmpty(editText.getText())) {
                    listener.onSearch(editText.getText().toString());
                }
            } else {
                dismiss();
            }
        }
    };

    @Override
    public synchronized void dismiss() {
        // This runs on every dismissal path, including cancel by back or outside touch, because
        // Dialog.cancel ends in dismiss. Clearing the text then fires the text watcher, which
        // disables the search button, so a reopened dialog starts empty.
        if (listener != null && !TextUtils.isEmpty(editText.getText())) {
            listener.onClear(editText.getText().toString());
            editText.setText("");
        }
        super.dismiss();
    }

    public void setHintText(String hint) {
        SpannableString spannableHint = new SpannableString(hint);//定义hint的值
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);//设置字体大小 true表示单位是dp
        spannableHint.setSpan(sizeSpan, 0, spannableHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(spannableHint));
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (searchView != null) {
                // Both states follow whether the field has text, so clearing the field disables
                // the button.
                searchView.setEnabled(!TextUtils.isEmpty(s));
                searchView.setSelected(!TextUtils.isEmpty(s));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Returns true only when a non-empty search was sent. For other actions or blank text
            // it returns false, which lets the editor's default handling run.
            if (actionId == EditorInfo.IME_ACTION_SEARCH ) {
                if (listener != null&& !TextUtils.isEmpty(editText.getText().toString())) {
                    listener.onSearch(editText.getText().toString());
                    return true;
                }
            }
            return false;
        }
    };

    public interface SearchListener {
        void onSearch(String keyword);

        void onClear(String text);
    }
}
