/*
 * A full-screen dialog for entering a nickname. The confirm button is enabled and selected only
 * while the field holds text. Confirming non-empty text sends it to NicknameCallback.onConfirm and
 * then dismisses. Any other dismissal passes non-empty leftover text to onDismissed, because both
 * cancel and outside touch end in the dismiss override. The search IME action also confirms, but
 * it leaves the text and the dialog in place.
 */
package com.app.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.braletia.shape.AnsenEditText;
import com.app.base.R;

import click.NormalClickListener;

public class EditNicknameDialog extends BaseDialog {

    public NicknameCallback callback;
    public TextView confirmButton;
    public AnsenEditText editText;

    public EditNicknameDialog(Context context, NicknameCallback callback) {
        super(context, R.style.base_dialog);
        setContentView(R.layout.dialog_edit_nickname);
        this.callback = callback;

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The window fills the screen in both dimensions, and a tap on view_bg dismisses just like
        // the cancel button does.
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        confirmButton = (TextView) findViewById(R.id.tv_confirm);
        editText = (AnsenEditText)findViewById(R.id.edit);
        editText.addTextChangedListener(textWatcher);

        findViewById(R.id.view_bg).setOnClickListener(clickListener);
        findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
        findViewById(R.id.tv_confirm).setOnClickListener(clickListener);

        editText.setOnEditorActionListener(editorActionListener);
    }

    @Override
    public synchronized void dismiss() {
        // The text is cleared after it is reported so that a later dismiss does not report it
        // again. Without a callback, the text is left unchanged.
        if (callback != null && !TextUtils.isEmpty(editText.getText())) {
            callback.onDismissed(editText.getText().toString());
            editText.setText("");
        }
        super.dismiss();
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.tv_confirm) {
                if (callback != null) {
                    if(!TextUtils.isEmpty(editText.getText())) {
                        // onConfirm runs before dismiss, and the text is cleared first so the
                        // dismiss does not also send it to onDismissed.
                        callback.onConfirm(editText.getText().toString());
                        editText.setText("");
                        dismiss();
                    }else{
                        // Empty input keeps the dialog open and shows a toast; when there is no
                        // callback, the confirm button does nothing at all.
                        showToast("请输入昵称");
                    }
                }
            } else {
                // Both view_bg and tv_cancel end up here and go through the dismiss override,
                // which may report the text to onDismissed.
                dismiss();
            }
        }
    };

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (confirmButton != null) {
                // Enabled and selected always match: typing one character sets both to true, and
                // deleting it sets both to false.
                confirmButton.setEnabled(!TextUtils.isEmpty(s));
                confirmButton.setSelected(!TextUtils.isEmpty(s));
            }
        }

        @Override
        public void afterTextChanged(Editable s) { }
    };

    public TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only IME_ACTION_SEARCH with non-empty text is consumed. This path neither clears the
            // text nor dismisses, so a later dismiss also sends the same text to onDismissed.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && callback != null && !TextUtils.isEmpty(editText.getText().toString())) {
                callback.onConfirm(editText.getText().toString());
                return true;
            }
            return false;
        }
    };

    /**
     * onConfirm receives an explicit confirmation, and onDismissed receives any non-empty text
     * still present when the dialog closes.
     */
    public interface NicknameCallback {

        void onConfirm(String nickname);

        void onDismissed(String nickname);
    }
}
