package com.daimajia.slider.library.Indicators;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for AndroidImageSlider's PagerIndicator (not usable as served, see SliderLayout): a
 * row of dots, the current page's one dark.
 */
public class PagerIndicator extends LinearLayout {
    public enum IndicatorVisibility {
        Visible, Invisible
    }

    private IndicatorVisibility visibility = IndicatorVisibility.Visible;

    public PagerIndicator(Context context) {
        this(context, null);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setIndicatorVisibility(IndicatorVisibility visibility) {
        this.visibility = visibility;
        setVisibility(visibility == IndicatorVisibility.Visible ? VISIBLE : INVISIBLE);
    }

    public IndicatorVisibility getIndicatorVisibility() {
        return visibility;
    }

    public void showPages(int count, int current) {
        removeAllViews();
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            dot.setBackgroundColor(i == current ? Color.DKGRAY : Color.LTGRAY);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, lp);
        }
    }
}
