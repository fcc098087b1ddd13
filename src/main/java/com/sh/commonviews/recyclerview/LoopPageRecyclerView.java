/*
 * Makes a RecyclerView pager that seems to loop by wrapping a PageAdapter in LoopAdapter. For two
 * or more pages LoopAdapter reports 1000 extra positions, and getRealPosition maps each one back
 * to a page index. Scrolling starts at NSIZE, where page 0 sits. When SnapFlingListener reports a
 * snapped view, onSnapped stores the position and page index, sometimes queues a jump back to
 * NSIZE plus that index, and queues a page-selected message. autoRunHandler runs both the jump and
 * the listener callbacks. Touch and window events toggle the timed messages through setAutoRun.
 */
package com.sh.commonviews.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import snap.SnapFlingListener;

import java.util.ArrayList;
import java.util.List;

public class LoopPageRecyclerView extends RecyclerView {


    /**
     * Supplies pages in terms of real indexes; LoopAdapter forwards the RecyclerView adapter
     * callbacks to these hooks.
     */
    public static abstract class PageAdapter<VH extends PageViewHolder> {


        /**
         * 动态绑定View
         *
         * @param position   真实的position
         */
        public abstract void bindView(VH viewHolder, int position);


        /**
         * Called from LoopAdapter.getItemId with the unmapped loop position. The default -1 is
         * RecyclerView's no-id value.
         */
        public long getItemId2(int position) {
            return -1;
        }

        /**
         * 创建View
         */
        public abstract VH createView(ViewGroup parent, int viewType);


        /**
         * Receives the real page index, so equal pages share one view type across every loop copy.
         */
        public int getViewType(int position) {
            return 0;
        }

        public abstract int getCount();


        public void onViewAttached(VH viewHolder) {

        }

        public void onViewDetached(VH viewHolder) {

        }

        /**
         * @see RecyclerView.Adapter#setHasStableIds(boolean)
         */
        public void setStableIds(boolean hasStableIds) {

        }

        public void onAttachedToRecycler(RecyclerView recycle) {

        }

        public void onDetachedFromRecycler(RecyclerView recycle) {

        }


        /**
         * 回收时重置position
         */
        public void resetPosition(VH viewHolder) {
            // Called from onViewRecycled; -1 marks a holder that is bound to no page.
            viewHolder.realPosition = -1;
        }

        /**
         * 获取真实的position
         * count < 2 时直接返回position，否则以NSIZE为起点循环映射
         */
        public final int getRealPosition(int position) {
            int realCount = getCount();

            if (realCount < 2) {
                return position;
            }

            // Example with 7 pages: 300 % 7 is 6 and theCount is 1. Positions 0 to 5 map to pages
            // 1 to 6, position 6 maps to 0, and position 300 maps to (300 - 6) % 7 = 0. In every
            // case NSIZE + k maps to page k for k below the count, which the jump-back logic
            // relies on.
            int smallCount = NSIZE % realCount;

            if (smallCount == 0) {
                return position % realCount;
            }

            int theCount = realCount - smallCount;
            if (position < smallCount) {
                return theCount + position;
            }
            return (position - smallCount) % realCount;
        }

    }

    public static class PageViewHolder extends RecyclerView.ViewHolder {

        private final SparseArray viewHolderCache = new SparseArray();

        /**
         * Real page index from the last bind, or -1 after recycling.
         */
        public int realPosition;

        public PageViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Exposes the looped position range to RecyclerView and hands each position to the page
     * adapter as a real index.
     */
    public static class LoopAdapter extends RecyclerView.Adapter<PageViewHolder> {

        public final PageAdapter<PageViewHolder> pageAdapter;

        public LoopAdapter(PageAdapter<PageViewHolder> pageAdapter) {
            this.pageAdapter = pageAdapter;
        }

        @Override
        public void onBindViewHolder(PageViewHolder holder, int position) {
            // Stored on the holder before bindView, so the page adapter can read
            // holder.realPosition while binding.
            int realPosition = pageAdapter.getRealPosition(position);
            holder.realPosition = realPosition;
            pageAdapter.bindView(holder, realPosition);
        }

        @Override
        public void onViewDetachedFromWindow(PageViewHolder holder) {
            pageAdapter.onViewDetached(holder);
        }

        @Override
        public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return pageAdapter.createView(parent, viewType);
        }

        @Override
        public int getItemCount() {
            // With 7 pages this reports 1007 positions. Counts of 0 or 1 are not looped, so a
            // single page cannot be scrolled past.
            int count = pageAdapter.getCount();
            if (count >= 2) {
                return count + 1000;
            }
            return count;
        }

        @Override
        public long getItemId(int position) {
            return pageAdapter.getItemId2(position);
        }

        @Override
        public int getItemViewType(int position) {
            return pageAdapter.getViewType(pageAdapter.getRealPosition(position));
        }


        @Override
        public void onViewAttachedToWindow(PageViewHolder holder) {
            pageAdapter.onViewAttached(holder);
        }


        @Override
        public void onAttachedToRecyclerView(RecyclerView recycle) {
            pageAdapter.onAttachedToRecycler(recycle);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recycle) {
            pageAdapter.onDetachedFromRecycler(recycle);
        }

        @Override
        public void onViewRecycled(PageViewHolder holder) {
            pageAdapter.resetPosition(holder);
        }

        @Override
        public void setHasStableIds(boolean hasStableIds) {
            pageAdapter.setStableIds(hasStableIds);
        }

        @Override
        public void onBindViewHolder(PageViewHolder holder, int position, List<Object> payloads) {
            // The default implementation calls the two-argument onBindViewHolder, so payloads are
            // ignored and the full mapped bind runs.
            super.onBindViewHolder(holder, position, payloads);
        }
    }


    /**
     * Set in initFlingListener; setSpeed passes speed values to it.
     */
    public SnapFlingListener flingHelper;

    public PageAdapter pageAdapter;

    public LoopAdapter wrapperAdapter;

    /**
     * Real index of the current page, or -1 before any page is chosen.
     */
    public int currentIndex = -1;

    /**
     * Loop position of the current page, or -1 before positioning.
     */
    public int scrollPosition = -1;

    /**
     * Loop position where page 0 sits and where the pager starts, which leaves 300 positions to
     * scroll backward.
     */
    private final static int NSIZE = 300;

    @SuppressLint("HandlerLeak")
    public final Handler autoRunHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            View view = null;
            if (msg.what == 2) {
                // Jumping without animation to NSIZE plus the page index shows the same page, so
                // the user sees no change.
                int curr = currentIndex + NSIZE;
                scrollToPosition(curr);
                scrollPosition = curr;
            } else if (msg.what == 3) {
                Log.d("LoopPageRecyclerView", "currentitem " + msg.arg1);
                if (msg.obj instanceof View) {
                    view = (View) msg.obj;
                } else {
                    // setCurrentItem posts no view, so the view is looked up at scrollPosition; it
                    // stays null if that holder is not laid out yet.
                    RecyclerView.ViewHolder holder = findViewHolderForLayoutPosition(scrollPosition);
                    if (holder != null) {
                        view = holder.itemView;
                    }
                }
                if (pageListeners != null) {
                    for (OnPageSelectedListener item : pageListeners) {
                        item.onPageSelected(msg.arg1, view);
                    }
                }
            }
        }
    };

    /**
     * Created on the first add. There is no removal or duplicate check, so a listener added twice
     * is called twice.
     */
    public List<OnPageSelectedListener> pageListeners;

    public void addPageListener(OnPageSelectedListener pageListener) {
        if (pageListeners == null) {
            pageListeners = new ArrayList<>();
        }
        pageListeners.add(pageListener);
    }

    public LoopPageRecyclerView(Context context) {
        super(context);
        initFlingListener();
    }

    public LoopPageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFlingListener();
    }

    public LoopPageRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFlingListener();
    }

    public final void initFlingListener() {
        // Page size does not depend on adapter contents, which lets RecyclerView skip relayout of
        // the list when items change.
        setHasFixedSize(true);
        setOnFlingListener(flingHelper = new SnapFlingListener(this) {
            @Override
            public void onSnapped(View itemView) {
                // Drops any jump still queued from an earlier snap, so only the newest one can
                // run.
                autoRunHandler.removeMessages(2);
                Log.d("LoopPageRecyclerView", "View :" + itemView);
                if (null == pageAdapter) {
                    return;
                }
                // Both branches queue the same delayed jump. With 7 pages a jump is queued when
                // the snap is at or below 300 or at or above 707, and none is queued between 301
                // and 706.
                int count = pageAdapter.getCount();
                scrollPosition = LoopPageRecyclerView.this.getChildAdapterPosition(itemView);
                currentIndex = pageAdapter.getRealPosition(scrollPosition);
                // near either end of the loop range, jump back to the middle after a delay
                if (scrollPosition > NSIZE) {
                    if (scrollPosition >= count + 700) {
                        autoRunHandler.sendEmptyMessageDelayed(2, 1000);
                    }
                } else {
                    autoRunHandler.sendEmptyMessageDelayed(2, 1000);
                }
                // The 10 ms delay sends the page callback through the handler, after the snap
                // handling has finished.
                schedulePageChange(currentIndex, 10, itemView);
            }
        });
    }


    public void refreshPages() {
        // Does nothing until setPageAdapter has run.
        if (null == wrapperAdapter || pageAdapter == null) {
            return;
        }
        wrapperAdapter.notifyDataSetChanged();
        int count = pageAdapter.getCount();
        // A pager that already has a position keeps it; only an unpositioned pager with two or
        // more pages moves to NSIZE.
        if (scrollPosition > 0) {
            return;
        }
        if (count > 1) {
            scrollPosition = NSIZE;
            scrollToPosition(NSIZE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int action = e.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A touch pauses the timed messages and lifting or cancelling restarts them, so
                // nothing runs while the user drags.
                setAutoRun(false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setAutoRun(true);
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    public int getCurrentItem() {
        return currentIndex;
    }

    public PageAdapter getPageAdapter() {
        return pageAdapter;
    }

    public final void schedulePageChange(int index, long delay, View view) {
        // arg1 carries the real index read by the handler's message-3 branch.
        Message message = autoRunHandler.obtainMessage(3, index, 0);
        message.obj = view;
        autoRunHandler.sendMessageDelayed(message, delay);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setAutoRun(true);
    }

    @Override
    public void onDetachedFromWindow() {
        // Timers stop before detach, and the pager is put back at scrollPosition without
        // animation.
        setAutoRun(false);
        scrollToPosition(scrollPosition);
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Timed messages run only while the window is visible.
        setAutoRun(visibility == View.VISIBLE);
    }

    @Override
    @Deprecated
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Always throws, so callers must use setPageAdapter, which sets the wrapper through
        // super.setAdapter.
        throw new NullPointerException("请使用 setPageAdapter");
    }


    public void setAutoRun(boolean auto) {
        // Clears pending message 2 and message 1. A new message 1 is queued five seconds out only
        // when enabled with an adapter set.
        autoRunHandler.removeMessages(2);
        autoRunHandler.removeMessages(1);
        if (auto && pageAdapter != null) {
            autoRunHandler.sendEmptyMessageDelayed(1, 5 * 1000);
        }
    }

    public void setCurrentItem(int position) {
        // Ignored with no adapter or when the index is already current. The move has no animation,
        // and listeners hear about it 300 ms later with no view attached.
        if (pageAdapter != null && currentIndex != position
                && position <= pageAdapter.getCount()) {
            scrollToPosition(
                    scrollPosition = position + NSIZE);
            currentIndex = position;
            schedulePageChange(position, 300, null);
        }
    }


    public void setPageAdapter(PageAdapter pageAdapter) {
        if (pageAdapter != null) {
            this.pageAdapter = pageAdapter;
            this.wrapperAdapter = new LoopAdapter(pageAdapter);
            // Calls super.setAdapter because this class's own setAdapter always throws.
            super.setAdapter(wrapperAdapter);

            // Multi-page adapters start at NSIZE, where page 0 sits, so the user can scroll
            // backward right away.
            if (pageAdapter.getCount() > 1) {
                scrollPosition = NSIZE;
                scrollToPosition(scrollPosition);
            }
            setAutoRun(true);

        } else {
            // A null adapter stops the timers and clears both adapter references.
            setAutoRun(false);
            super.setAdapter(null);
            this.pageAdapter = null;
            this.wrapperAdapter = null;
        }
    }

    public void setSpeed(float speed) {
        // Zero and negative speeds are ignored.
        if (flingHelper != null && speed > 0) {
            flingHelper.setFlingSpeed(speed);
        }
    }

    public interface OnPageSelectedListener {
        /**
         * position is the real page index, not the loop position, and view may be null.
         */
        void onPageSelected(int position, View view);
    }
}
