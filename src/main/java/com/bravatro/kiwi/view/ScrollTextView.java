/*
 * A text view that can scroll its single line as an endless marquee and always reports itself as
 * focused.
 */
package com.bravatro.kiwi.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.app.views.HtmlTextView;

public class ScrollTextView extends HtmlTextView {

    public ScrollTextView(Context context) {
        super(context);
    }

    public ScrollTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public ScrollTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setMarquee() {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 repeats the marquee forever.
        setMarqueeRepeatLimit(-1);
        setSingleLine(true);
    }

    @Override
    public boolean isFocused() {
        // TextView runs a marquee only for a focused or selected view, so reporting focus keeps it
        // scrolling without taking real focus.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Focusability is switched off before each touch is handled, so a tap never moves real
        // focus onto this view.
        setFocusable(false);
        setFocusableInTouchMode(false);
        return super.dispatchTouchEvent(event);
    }
}
