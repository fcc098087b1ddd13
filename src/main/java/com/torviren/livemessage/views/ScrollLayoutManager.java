/*
 * A LinearLayoutManager with two changes: an IndexOutOfBoundsException thrown during layout is
 * caught and printed instead of propagating, and smooth scrolling uses a LinearSmoothScroller
 * whose speed depends on the screen's density.
 */
package com.torviren.livemessage.views;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollLayoutManager extends LinearLayoutManager {
    public ScrollLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        // A negative target never starts a scroller; the call does nothing.
        if(position <0){
            return;
        }
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                //返回滑过1px需要多少时间
                float MILLISECONDS_PER_INCH = 400f / displayMetrics.densityDpi;
                // Milliseconds per pixel is 400 / densityDpi: at 160 dpi each pixel takes 2.5 ms,
                // and at 400 dpi it takes 1 ms.
                return MILLISECONDS_PER_INCH;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
