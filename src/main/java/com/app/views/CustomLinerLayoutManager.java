/*
 * Linear layout manager whose smooth scrolls bring the target item to the centre of the list
 * rather than just into view. Before each scroll the shared speed factor may be divided by ten if
 * items past position 40 are visible. A CenterSmoothScroller then reads it back as its speed, and
 * the factor is set to 0.001 again.
 */
package com.app.views;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLinerLayoutManager extends LinearLayoutManager {
    /**
     * Read by calculateSpeedPerPixel as milliseconds per pixel, so dividing it shortens the time
     * spent on each pixel.
     */
    public float scrollSpeedFactor = 0.001f;

    public CustomLinerLayoutManager(Context context) {
        super(context);
    }

    public static float getScrollSpeedFactor(CustomLinerLayoutManager manager) {
        return manager.scrollSpeedFactor;
    }

    public void slowDownForLargeList() {
        // For example, a last visible position of 41 turns 0.001 into 0.0001; 40 or fewer leaves
        // it unchanged.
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

    public CustomLinerLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                                    int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Centre alignment: a box of 0..800 and a view of 600..700 give 400 - 650 = -250.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return getScrollSpeedFactor(CustomLinerLayoutManager.this);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return CustomLinerLayoutManager.this
                    .computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }
}
