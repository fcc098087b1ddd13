/*
 * A LinearLayoutManager whose vertical scrolling can be switched off. It notifies an optional
 * listener after each finished layout pass and swallows exceptions thrown while laying out
 * children.
 */
package com.bravatro.kiwi.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollLayoutManager extends LinearLayoutManager {
    public ScrollLayoutManager(Context context) {
        super(context);
    }

    public ScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Only vertical scrolling checks this flag, and it is combined with the superclass answer;
     * horizontal scrolling ignores it.
     */
    public boolean scrollEnabled = true;

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }


    public interface OnLayoutCompletedListener {
        void onLayoutCompleted2(RecyclerView.State state);
    }


    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Runs after the superclass's own handling; when listener is null nothing is notified.
        if (listener != null) {
            listener.onLayoutCompleted2(state);
        }
    }

    public ScrollLayoutManager.OnLayoutCompletedListener listener;

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Any exception from the superclass layout is caught and dropped, leaving the children as
        // far as that pass got.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception ex) {
            // layout errors are ignored
        }
    }
}
