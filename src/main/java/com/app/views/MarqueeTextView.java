/*
 * TextView that reports itself focused while its flag is set (true by default), so marquee
 * scrolling keeps running without real focus.
 */
package com.app.views;

import android.content.Context;
import android.util.AttributeSet;

import com.braletia.shape.AnsenTextView;

public class MarqueeTextView extends AnsenTextView{
    public MarqueeTextView(Context context) {
        super(context);
    }
    public boolean focused = true;
    /**
     * Android runs a marquee only while the view reports focus or selection.
     */
    @Override
    public boolean isFocused() {
        return focused;
    }
    public void setFocused(Boolean focused) {
        this.focused = focused;
    }
    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
