/*
 * Holds child views laid out at absolute rectangles given in this layout's coordinates.
 */
package com.app.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

@Deprecated
public class GuideView extends RelativeLayout {
    public GuideView(Context context) {
        super(context);
    }

    public GuideView(Context context, AttributeSet attrs){
            super(context, attrs);
    }

    /**
     * Only this constructor calls init, whose body is empty.
     */
    public GuideView(Context context, AttributeSet attrs, final int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {

    }

    /**
     * Size comes from the rect, and position comes from the top and left margins. Rect(10, 20,
     * 110, 70) gives a 100 by 50 view, 10 from the left and 20 from the top.
     */
    public void addViewAtRect(final Rect rect, final View view) {
        LayoutParams layoutParams = new LayoutParams(rect.right - rect.left, rect.bottom - rect.top);
        layoutParams.topMargin = rect.top;
        layoutParams.leftMargin = rect.left;
        addView(view, layoutParams);
    }
}
