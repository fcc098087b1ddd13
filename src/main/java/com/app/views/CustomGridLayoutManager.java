/*
 * Grid layout manager whose smooth scrolls bring the target item to the centre of the list rather
 * than just into view. smoothScrollToPosition may first divide the shared speed factor by ten when
 * items past position 40 are visible. It then starts a CenterSmoothScroller, which reads that
 * factor back through calculateSpeedPerPixel, and sets the factor to 0.001 again. Exceptions
 * thrown during layout are swallowed.
 */
package com.app.views;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CustomGridLayoutManager extends GridLayoutManager {
    /**
     * Returned as-is from calculateSpeedPerPixel, which LinearSmoothScroller treats as
     * milliseconds per pixel, so a smaller value means less time per pixel.
     */
    public float scrollSpeedFactor = 0.001f;

    public CustomGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                                   int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static float getScrollSpeedFactor(CustomGridLayoutManager manager) {
        return manager.scrollSpeedFactor;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            //if exception is thrown, just absorb the exception and do nothing.
        }
    }

    public void slowDownForLargeList() {
        // With item 41 or later visible, 0.001 becomes 0.0001; with no children
        // findLastVisibleItemPosition returns -1, so nothing changes.
        if (this.findLastVisibleItemPosition() > 40)
            scrollSpeedFactor /= 10;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
       slowDownForLargeList();   //modify scrollSpeedFactor
        CenterSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
        scrollSpeedFactor = 0.001f; //reset it back to default scroll speed.
    }

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Offset that moves the view's centre onto the box centre: a box of 0..1000 and a view
            // of 100..300 give 500 - 200 = 300.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return getScrollSpeedFactor(CustomGridLayoutManager.this);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegates to the enclosing manager, which derives the direction from where the
            // target sits relative to its first child.
            return CustomGridLayoutManager.this
                    .computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }
}
