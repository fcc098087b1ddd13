/*
 * Read-only text view that shows content with emoticon codes turned into images. setContent passes
 * the text and the map given to setEmoticonMap to EmoticonUtil.toEmoticonText, sizing the images
 * to the current text size. The map should be set before setContent is called.
 */
package com.braletia.chatinput;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.model.protocol.bean.Emoticon;

import java.util.Map;

import com.app.util.EmoticonUtil;

/**
 * 描述:表情正文显示类
 *
 */
public class EmoticonTextView extends AppCompatTextView {


    public Map<String, Emoticon> emoticonMap;
    public EmoticonTextView(Context context) {
        this(context, null);
    }

    public EmoticonTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmoticonTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    public final void init() {


    }


    public void setContent(String content) {
        if (emoticonMap==null){
            new RuntimeException("emoticonMap is not null");
        }

        // The text size in pixels, truncated to int, sets the size of the emoticon images.
        SpannableStringBuilder spannableStringBuilder = EmoticonUtil.toEmoticonText(getContext(), content, emoticonMap,
                (int) this.getTextSize());
        this.setText(spannableStringBuilder);
    }

    public void setEmoticonMap(Map<String, Emoticon> emoticonMap) {
        this.emoticonMap = emoticonMap;
    }
}
