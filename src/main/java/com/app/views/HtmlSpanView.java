/*
 * Text view that replaces emoticon codes with images in each spannable the base SpanTextView
 * passes through onSpannable.
 */
package com.app.views;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import com.app.util.EmoticonUtil;
import com.dorderix.view.SpanTextView;


public class HtmlSpanView extends SpanTextView {
    public HtmlSpanView(Context context) {
        super(context);
    }

    public HtmlSpanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlSpanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Spannable onSpannable(Spannable spannable) {
        SpannableStringBuilder builder = new SpannableStringBuilder(spannable);
        return EmoticonUtil.applyEmoticons(getContext(), builder, EmoticonUtil.getEmoticonMap(getContext()), 20);
    }
}
