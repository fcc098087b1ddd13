/*
 * A swipe list that tells a BottomReachedListener when it rests at its bottom, from both touch
 * input and scrolling. dispatchTouchEvent records the down y and sets isTouching, reports during
 * an upward drag at the bottom, and reports again on release at the bottom. onScrolled reports
 * only while isTouching is false. Because a release away from the bottom leaves isTouching true,
 * scroll reports stay muted until a later release at the bottom or a setTouch(false) call.
 */
package com.draviria.groupchat.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.util.MLog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class GroupRecyclerView extends SwipeRecyclerView {

    /**
     * May be null; every report checks it first.
     */
    public BottomReachedListener scrollListener;
    public float touchDownY = 0;

    public GroupRecyclerView(Context context) {
        super(context);
    }

    public GroupRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This class passes true as isStart in every call it makes.
     */
    public interface BottomReachedListener {
        /*
        滚动到底部监听
        */
        void onBottomReached(boolean isStart);
    }

    /**
     * canScrollVertically(1) is false when nothing lies further down, so this is also true for an
     * empty list or one shorter than the view.
     */
    public boolean isAtBottom() {
        return !this.canScrollVertically(1);
    }

    // ==========================================================================================
    // =========================================触摸控制=========================================
    // ==========================================================================================

    public boolean isTouching;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down position is the reference for the move check; isTouching stays true
                // for the whole touch so onScrolled does not report during it.
                touchDownY = ev.getY();
                isTouching = true;
                MLog.d("quinn", "isScrollBottom ACTION_DOWN" + isTouching);
                performClick();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // isTouching is cleared only at the bottom, so a release mid-list keeps onScrolled
                // quiet during the fling that follows.
                if (isAtBottom()) {
                    isTouching = false;
                }
                performClick();
                MLog.d("quinn", "isScrollBottom ACTION_UP" + isTouching);
                // A release at the bottom reports once here, separately from any reports made
                // during the drag.
                if (isAtBottom()) {
                    if (scrollListener != null) {
                        scrollListener.onBottomReached(true);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                MLog.d("quinn", " move " + (ev.getY() - touchDownY));
                // A finger that has moved more than 10 pixels upward from the down point, for
                // example from y=500 to y=485, reports on every further move event while the list
                // is at the bottom.
                if (ev.getY() - touchDownY < -10 && isAtBottom()) {
                    if (scrollListener != null)
                        scrollListener.onBottomReached(true);
                }
                break;
        }

        // Every event still goes on to the superclass, so these listener calls never consume a
        // touch.
        return super.dispatchTouchEvent(ev);
    }

    // ==========================================================================================
    // =========================================滑动监听=========================================
    // ==========================================================================================

    @Override
    public float getBottomFadingEdgeStrength() {
        return 0f;
    }

    @Override
    public void onScrollStateChanged(int state) {    // 滑动状态改变
        super.onScrollStateChanged(state);
    }

    @Override
    public void onScrolled(int dx, int dy) {   // 滑动时
        super.onScrolled(dx, dy);
        // This cast throws unless the layout manager is a LinearLayoutManager or a subclass of it.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();
        int firstPos = 0;
        if (linearLayoutManager != null) {
            firstPos = linearLayoutManager.findFirstVisibleItemPosition();
        }
        // 未在触摸中且已到底部时回调
        if (!isTouching) {
            if (isAtBottom()) {
                if (scrollListener != null) {
                    scrollListener.onBottomReached(true);
                }
            }
        }
    }

    public void setIEventListener(BottomReachedListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Lets outside code set or clear isTouching, for example to turn scroll reports back on after
     * a release away from the bottom.
     */
    public void setTouch(boolean isTouching) {
        this.isTouching = isTouching;
    }
}
