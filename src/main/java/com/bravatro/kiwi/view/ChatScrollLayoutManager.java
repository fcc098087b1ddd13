/*
 * A vertical linear layout manager for a chat list. Vertical scrolling can be switched off.
 * Exceptions thrown during layout and horizontal scrolling are swallowed. Each finished layout
 * pass is reported to an optional listener, and smooth scrolls run at a fixed, slower speed per
 * pixel.
 */
package com.bravatro.kiwi.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.app.util.MLog;

public class ChatScrollLayoutManager extends LinearLayoutManager {

    /**
     * When false, canScrollVertically reports false, so the list does not scroll vertically.
     */
    private boolean scrollEnabled = true;
    private LayoutListener layoutListener;

    /**
     * Creates a vertical ChatScrollLayoutManager
     *
     * @param context Current context, will be used to access resources.
     */
    public ChatScrollLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }


    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // 布局过程中的异常直接忽略
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // With no listener set, nothing is reported; otherwise it is called once per completed
        // layout pass.
        if (layoutListener != null) {
            layoutListener.onLayoutFinished(state);
        }
    }


    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            return super.scrollHorizontallyBy(dx, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            MLog.e("ansen", "scrollHorizontallyBy, IndexOutOfBoundsException");
            e.printStackTrace();
        }
        // When the base call throws, 0 is returned, meaning no distance was consumed.
        return 0;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {

        // Negative positions are ignored instead of starting a scroll.
        if (position < 0) {
            return;
        }
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Each pixel takes 200 / densityDpi ms; at 480 dpi that is about 0.42 ms.
                // LinearSmoothScroller's default is 25 / densityDpi, so this scroll is eight times
                // slower.
                return 200f / displayMetrics.densityDpi;//改变滑动速度
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public interface LayoutListener {
        void onLayoutFinished(RecyclerView.State state);
    }

    /**
     * Replaces any earlier listener, and null turns the callbacks off.
     */
    public void setLayoutListener(LayoutListener listener) {
        this.layoutListener = listener;
    }
}
