/*
 * Shows a full-screen, non-cancelable dialog for typing a remark linked to a chat message and a
 * quick reply, and passes the text to a listener when the user confirms. Before showing it,
 * callers set the limits with setupInput, the target with setChatMsg and setQuickReply, and
 * optionally the title and starting text. While the user types, a text watcher removes spaces and
 * cuts the input at maxLength. confirm checks the minimum length and emptiness before calling the
 * listener, and it does not close the dialog itself.
 */
package com.bravatro.kiwi.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.braletia.shape.AnsenEditText;
import com.app.dialog.BaseDialog;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.protocol.bean.QuickReply;
import com.bravatro.kiwi.R;

import click.NormalClickListener;

public class EditRemarkDialog extends BaseDialog {

    public interface OnRemarkConfirmListener {
        public void onConfirm(String remark, ChatMsgDM item, QuickReply bean);
    }

    public AnsenEditText editText;
    public TextView confirmButton;
    public ImageView dismissButton;
    public TextView titleView;
    /**
     * Both limits stay 0 until setupInput is called.
     */
    public int maxLength;
    public int minLength;
    public ChatMsgDM chatMsg;
    public OnRemarkConfirmListener remarkListener;
    public QuickReply quickReply;

    public void setQuickReply(QuickReply quickReply) {
        this.quickReply = quickReply;
    }

    public EditRemarkDialog(Context context, OnRemarkConfirmListener remarkListener) {
        super(context, R.style.base_dialog);
        setContentView(R.layout.dialog_edit_audio_remark);
        this.remarkListener = remarkListener;
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        confirmButton = (TextView) findViewById(R.id.tv_confirm);
        editText = (AnsenEditText) findViewById(R.id.edit);
        dismissButton = (ImageView) findViewById(R.id.iv_dismiss);
        titleView = (TextView) findViewById(R.id.tv_title);

        editText.addTextChangedListener(textWatcher);
        confirmButton.setOnClickListener(clickListener);
        dismissButton.setOnClickListener(clickListener);
        // The background view shares the click listener, but no branch matches its id, so tapping
        // it does nothing.
        findViewById(R.id.view_bg).setOnClickListener(clickListener);
        findViewById(R.id.iv_clear_text).setOnClickListener(clickListener);
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.iv_dismiss) {
                dismiss();
            } else if (v.getId() == R.id.iv_clear_text) {
                editText.setText("");
            } else if (v.getId() == R.id.tv_confirm) {
                confirm();
            }
        }
    };


    public void confirm() {
        // The checks use the trimmed text, but the listener receives the untrimmed text. Because
        // the watcher already strips spaces, the two can differ only by other leading or trailing
        // whitespace, such as a newline.
        String text = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            // Only non-empty text is length-checked. With minLength 3, "ab" shows the
            // minimum-length toast and returns. An empty or blank entry falls through to the
            // empty-input toast below.
            if (text.length() < minLength){
                showToast(String.format("最少输入%d个字", minLength));
                return;
            }
        }
        if (!TextUtils.isEmpty(text)) {
            remarkListener.onConfirm(editText.getText().toString(), chatMsg, quickReply);
        } else {
            showToast("请输入语音备注");
        }
    }

    @Override
    public synchronized void dismiss() {
        // Clears the typed text before closing, but only when a listener was given, so the next
        // showing starts empty.
        if (remarkListener != null && !TextUtils.isEmpty(editText.getText())) {
            editText.setText("");
        }
        super.dismiss();
    }

    public void setChatMsg(ChatMsgDM chatMsg) {
        this.chatMsg = chatMsg;
    }

    public void setTitleText(String text) {
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    public void setRemarkText(String remarkText) {
        if (editText != null) {
            editText.setText(remarkText);
        }
    }

    /**
     * The new limits apply only to later edits; text already in the field is not re-checked
     * against them.
     */
    public void setupInput(String hint, int max, int min) {
        this.maxLength = max;
        this.minLength = min;
        if (editText != null) {
            editText.setHint(hint);
        }
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // spaces are not allowed in the remark
            if (s.toString().contains(" ")) {
                // Splitting on spaces and joining the pieces removes every space: "a b c" becomes
                // "abc". setText runs this watcher again, but the new text has no spaces, so the
                // loop stops there. The caret is put back where the edit began.
                String[] str = s.toString().split(" ");
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < str.length; i++) {
                    stringBuffer.append(str[i]);
                }
                editText.setText(stringBuffer.toString());
                editText.setSelection(start);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The length is measured on the trimmed text, but the cut is applied to the raw text.
            // With maxLength 5, typing "abcdef" leaves "abcde", shows a toast and moves the caret
            // to the end. The re-entry caused by setText then finds exactly 5 characters and
            // stops.
            String stringInput = s.toString().trim();
            if (stringInput != null && stringInput.length() > maxLength) {
                editText.setText(s.subSequence(0, maxLength));
                showToast(String.format("最多输入%d个字", maxLength));
                editText.setSelection(editText.getText().length());
            }
        }
    };

}
