/*
 * Lays out pages in a LinearLayoutManager where each child fills the RecyclerView and smooth
 * scrolling moves at a set number of milliseconds per inch. Every constructor turns off item
 * prefetching. The four-argument constructor accepts a custom speed only when it is above 10;
 * otherwise the default of 25 stays.
 */
package com.sh.commonviews.recyclerview;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LoopPageLayoutManager extends LinearLayoutManager {

    /**
     * Milliseconds to scroll one inch. A larger value gives a slower smooth scroll.
     */
    public float millisPerInch = 25f;

    public LoopPageLayoutManager(Context context) {
        this(context, LinearLayoutManager.HORIZONTAL, false);
        // Repeats the call made by the delegated constructor; prefetching stays off either way.
        setItemPrefetchEnabled(false);
    }

    public LoopPageLayoutManager(Context context, int orientation, float millisPerInch) {
        this(context, orientation, false, millisPerInch);
        setItemPrefetchEnabled(false);
    }


    public LoopPageLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setItemPrefetchEnabled(false);
    }

    public LoopPageLayoutManager(Context context, int orientation, boolean reverseLayout, float millisPerInch) {
        super(context, orientation, reverseLayout);
        // Values of 10 or less, including 0 and negatives, are ignored and the field stays at 25.
        if (millisPerInch > 10) {
            this.millisPerInch = millisPerInch;
        }
        setItemPrefetchEnabled(false);
    }


    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Children without their own layout params fill both directions, so each item takes up a
        // whole page.
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel equal millisPerInch divided by the screen's dots per
                // inch. At 25 and 480 dpi that is about 0.052 ms per pixel, so a 1080-pixel page
                // takes about 56 ms.
                return millisPerInch / displayMetrics.densityDpi;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
