package com.jyn.vcview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for jyn's VerificationCodeView (served by no registry): a row of one-digit EditTexts;
 * typing moves to the next box, every change is reported with the code so far, and a full code
 * is reported as complete. NZ5() (the name the code calls) clears all boxes.
 */
public class VerificationCodeView extends LinearLayout {
    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }

    private static final int LENGTH = 4;
    private OnCodeFinishListener listener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            final EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            final int index = i;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0 && index + 1 < getChildCount()) {
                        getChildAt(index + 1).requestFocus();
                    }
                    report();
                }
            });
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.listener = listener;
    }

    public void NZ5() {
        OnCodeFinishListener saved = listener;
        listener = null;
        for (int i = getChildCount() - 1; i >= 0; i--) {
            ((EditText) getChildAt(i)).setText("");
        }
        listener = saved;
        if (getChildCount() > 0) {
            getChildAt(0).requestFocus();
        }
    }

    private void report() {
        if (listener == null) {
            return;
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            code.append(((EditText) getChildAt(i)).getText());
        }
        listener.onTextChange(this, code.toString());
        if (code.length() == getChildCount()) {
            listener.onComplete(this, code.toString());
        }
    }
}
