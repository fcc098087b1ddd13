/*
 * Grid layout manager that wraps the child layout pass in a try block, so an exception from it is
 * printed instead of propagating. The constructors only forward to GridLayoutManager.
 */
package com.app.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 捕获onLayoutChildren中异常的GridLayoutManager
 */

public class WGridLayoutManager extends GridLayoutManager {

    public WGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public WGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public WGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // If super throws, that layout pass stops at the failing step and nothing is rethrown, so
        // children may stay partly laid out until the next pass.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
