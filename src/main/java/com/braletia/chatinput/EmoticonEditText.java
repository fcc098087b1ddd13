/*
 * Chat input field that shows emoticons as inline spans. insertEmoticon builds one span, sized to
 * the current text size, and inserts it at the cursor. setText(String) converts emoticon codes
 * using emoticonMap when a map has been set. The layout listener is told after every layout pass,
 * a paste from the context menu first resets the probe's pending count, and deleteText removes
 * text before the cursor the way a key press would.
 */
package com.braletia.chatinput;

import android.content.Context;
import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import com.braletia.shape.AnsenEditText;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.Emoticon;

import java.util.ArrayList;
import java.util.Map;

import app.emoticon.EmoticonSpanHelper;
import app.detect.ServiceProbe;

/**
 * 描述:表情正文显示类
 *
 */
public class EmoticonEditText extends AnsenEditText {


    public LayoutCompleteListener layoutCompleteListener;
    public Map<String, Emoticon> emoticonMap;

    public EmoticonEditText(Context context) {
        this(context, null);
    }

    public EmoticonEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public EmoticonEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }


    public final void initView() {
    }


    /**
     * 插入表情
     */
    public void insertEmoticon(Emoticon emoticon) {
        int start = getSelectionStart();
        Editable editableText = getEditableText();
        Spannable emotionSpan = EmoticonSpanHelper.buildEmoticonSpannable(RuntimeData.getInstance().getContext(),emoticon, (int) getTextSize());
        // getSelectionStart gives -1 when the field has no cursor, and in that case nothing is
        // inserted.
        if (start >= 0) {
            editableText.insert(start, emotionSpan);
        }
    }


    @Override
    public void findViewsWithText(ArrayList<View> outViews, CharSequence searched, int flags) {
        // super is never called, so this view is never added to the results; it only takes itself
        // out if a caller had already put it in outViews.
        outViews.remove(this);
    }

    public interface LayoutCompleteListener {
        void onLayoutReady(Layout layout);
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // This runs after every layout pass, including when changed is false, so the listener can
        // be called many times for the same text.
        if (layoutCompleteListener != null) {
            layoutCompleteListener.onLayoutReady(getLayout());
        }

    }


    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            // The count is reset before super carries out the paste, so it is already cleared when
            // the pasted text arrives.
            ServiceProbe.getInstance().resetPendingCount();
        }
        return super.onTextContextMenuItem(id);
    }

    public void setEmoticonMap(Map<String, Emoticon> emoticonMap) {
        this.emoticonMap = emoticonMap;
    }

    public void setOnLayoutComplete(LayoutCompleteListener layoutCompleteListener) {
        this.layoutCompleteListener = layoutCompleteListener;
    }





    public void setText(String content) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
        // With no map set, the content is shown as plain text and no emoticon codes are replaced.
        if (emoticonMap != null) {
            Spannable result = EmoticonSpanHelper.replaceEmoticonsInBuilder(getContext(),stringBuilder, emoticonMap,
                    (int) this.getTextSize());
            setText(result);
        } else {
            setText(stringBuilder);
        }
    }

    public void deleteText() {
        // Sends a single synthetic delete key-down event, so the editor removes one character or
        // span before the cursor; no matching key-up event is sent.
        KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0
                , 0, 0, 0, 6);
        dispatchKeyEvent(event);
    }

}
