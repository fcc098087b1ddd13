/*
 * Dialog for editing a notice text, with a live character counter, space stripping and a length
 * cap. Call setOriginalText before show, which loads that text into the field. Confirm passes the
 * edited text to the callback only when it differs from the original, then closes. Leaving by
 * cancel, back or an outside touch with changed, unsaved text opens a confirmation dialog instead
 * of closing, and the saved flag decides which path dismiss takes.
 */
package app.garratia;

import click.NormalClickListener;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.app.dialog.BaseDialog;
import com.app.dialog.DialogUtils;
import com.app.dialog.GeneralDialog;
import com.module.lantaren.R;

public class InputNoticeDialog extends BaseDialog {

    /**
     * Character limit, used both by the truncation in afterTextChanged and in the counter text.
     */
    public int maxLength = 500;
    public InputCallback callback;

    public interface InputCallback{
        void onConfirm(String content);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Spaces are not allowed; strip them from the input
            if (s.toString().contains(" ")) {
                // Splitting on spaces and rejoining removes every space, so "a b c" becomes "abc".
                // setText fires this watcher again, and that second pass finds no space and only
                // updates the counter.
                String[] str = s.toString().split(" ");
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < str.length; i++) {
                    sb.append(str[i]);
                }
                editText.setText(sb.toString());
                editText.setSelection(start);
            }
            // With the default limit and 12 characters entered, the counter reads (12/500).
            countView.setText(String.format("(%d/%d)", editText.getText().length(), maxLength));
        }

        @Override
        public void afterTextChanged(Editable s) {
            if(s == null){
                return;
            }
            // The check uses the trimmed length but cuts the untrimmed text to its first maxLength
            // characters, then puts the cursor at the end.
            if(s.toString().trim().length() > maxLength){
                editText.setText(s.subSequence(0, maxLength));
                showToast(String.format("最多输入%d个字", maxLength));
                editText.setSelection(editText.getText().length());
            }
        }
    };

    public TextView countView;
    public EditText editText;

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.tv_cancel) {
                dismiss();
            } else if (v.getId() == R.id.tv_confirm) {
                // Unchanged text does not invoke the callback. saved is set either way, so the
                // dismiss that follows closes without the unsaved-changes prompt.
                if (callback != null && !TextUtils.equals(editText.getText(), originalText)) {
                    callback.onConfirm(editText.getText().toString());
                }
                saved = true;
                dismiss();
            }
        }
    };

    public InputNoticeDialog(Context context, InputCallback callback) {
        super(context, R.style.base_dialog);
        this.callback = callback;
        setContentView(R.layout.dialog_voice_room_input_notice);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0f;
        window.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        countView = (TextView) findViewById(R.id.tv_num);
        editText = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
        findViewById(R.id.tv_confirm).setOnClickListener(clickListener);

        editText.addTextChangedListener(textWatcher);
    }

    public String originalText;
    public boolean saved;

    public void setOriginalText(String originalText) {
        // Null becomes empty, so the comparisons in dismiss and the click handler treat a missing
        // original like an empty one.
        this.originalText = originalText == null ? "" : originalText;
    }

    @Override
    public synchronized void dismiss() {
        // Ask for confirmation before discarding unsaved changes
        if(editText != null && !saved  && !TextUtils.equals(editText.getText(), originalText)) {
            new GeneralDialog(getContext(), "", "您还未保存，确定要退出吗？", "", new GeneralDialog.ButtonListener() {
                @Override
                public void onNegative(String content) {
                    DialogUtils.showFailure(this, content);
                }

                @Override
                public void onDismiss(String content) {
                    DialogUtils.showSuccess(this, content);
                }

                @Override
                public void onConfirm(String from, String to) {
                    saved = true;
                    dismiss();
                }
            }).show();
        }else {
            // Resetting saved means the next showing asks again before discarding changes.
            saved = false;
            super.dismiss();
        }
    }

    @Override
    public synchronized void show() {
        super.show();
        if (editText != null) {
            editText.setText(originalText);
            editText.setSelection(editText.getText().length());
        }
        if (countView != null) {
            int count = editText != null ? editText.getText().length() : 0;
            countView.setText(String.format("("+count+"/%d)", maxLength));
        }
    }
}
