/*
 * Makes a RecyclerView scroll itself by two pixels on each axis about every 16 ms. It does this
 * with a runnable that posts itself again while polling is on. A finger touching down halts the
 * loop, and lifting or cancelling the touch restarts it once polling has been started at least
 * once. The runnable reaches the view only through a weak reference, so a pending post holds no
 * strong reference to the view.
 */
package com.bravatro.kiwi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set to true by startPolling and never cleared in this class, so after any start every touch
     * release restarts the scroll.
     */
    private boolean resumable;
    /**
     * True while the loop is scheduled; the runnable reads it on each tick and stops posting
     * itself once it is false.
     */
    private boolean polling;
    private PollRunnable pollRunnable = new PollRunnable(this);

    private static class PollRunnable implements Runnable {

        private final WeakReference<AutoPollRecyclerView> viewRef;

        public PollRunnable(AutoPollRecyclerView roller) {
            viewRef = new WeakReference<>(roller);
        }

        @Override
        public void run() {
            AutoPollRecyclerView view = viewRef.get();
            // Once the view is collected or either flag is off, the runnable returns without
            // reposting, which ends the loop.
            if (view == null || !view.isPolling() || !view.isResumable()) {
                return;
            }
            view.scrollBy(2, 2);//X、Y 方向同时滚动2个像素,数值越小，滚动效果越丝滑
            // Posting the same runnable again every 16 ms, roughly one frame at 60 Hz, is what
            // keeps the scroll running.
            view.postDelayed(view.pollRunnable, 16);
        }
    }

    /**
     * 是否已启动过自动滚动，手指离开屏幕后据此恢复滚动
     */
    private boolean isResumable() {
        return resumable;
    }

    private boolean isPolling() {
        return polling;
    }

    public void startPolling() {
        if (this.polling) {
            stopPolling();//启动自动滚动前先停掉之前的滚动
        }
        resumable = true;
        polling = true;
        // The first step runs after a 16 ms delay. A second call does not double the loop, because
        // stopPolling first removes the pending post.
        postDelayed(pollRunnable, 16);
    }

    public void stopPolling() {
        if (polling) {
            this.polling = false;
            removeCallbacks(pollRunnable);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //当手指触摸滚动列表时，停止自动滚动
                if (isPolling()) {
                    stopPolling();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                //手指离开屏幕时就让列表继续滚动
                if (isResumable()) {
                    startPolling();
                }
                break;
            default:
                break;
        }
        // The event is always passed on, so the list still handles manual drags while auto-scroll
        // is paused.
        return super.onTouchEvent(event);
    }
}
