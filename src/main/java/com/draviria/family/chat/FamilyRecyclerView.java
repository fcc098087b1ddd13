/*
 * Recycler view that tracks whether the user's finger holds the list and reports reaching the
 * bottom through ScrollBottomListener. The touch flag is set on press and cleared on release only
 * if the list is already at the bottom. onScrolled reports the bottom only while that flag is
 * clear, so scrolls that end at the bottom after release are reported. An upward drag also reports
 * directly. The bottom fading edge is turned off.
 */
package com.draviria.family.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.util.MLog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FamilyRecyclerView extends SwipeRecyclerView {
    public ScrollBottomListener eventListener;

    public boolean touch;

    public float lastTouchY = 0;

    public FamilyRecyclerView(Context context) {
        super(context);
    }

    public FamilyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public float getBottomFadingEdgeStrength() {
        return 0;
    }

    public boolean isAtBottom() {
        // Scroll direction 1 means downward, so false means no more content below.
        return !canScrollVertically(1);
    }

    public boolean isTouch() {
        return touch;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Saved only on press, so each move's dY is measured from the press point, not
                // from the previous move.
                lastTouchY = ev.getY();
                touch = true;
                MLog.d("cody", "isScrollBottom ACTION_DOWN" + touch);
                performClick();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // If released above the bottom, touch stays true and later bottom arrivals in
                // onScrolled are ignored until setTouch(false) or a release at the bottom.
                if (isAtBottom()) {
                    touch = false;
                }
                performClick();
                MLog.d("cody", "isScrollBottom ACTION_UP" + touch);

                if (isAtBottom()&&eventListener!=null) {
                    eventListener.onScrollBottom(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dY = ev.getY() - lastTouchY;
                // Finger moving up by more than 10 px reports: pressed at y 500 and moved to 485
                // gives dY -15. Every further move past the threshold reports again.
                if (dY < -10 && eventListener != null) {
                    eventListener.onScrollBottom(true);
                }
            default:
                break;
        }
        // The event is always passed on, so normal scrolling and swipe handling still happen.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);

        LinearLayoutManager layoutManager =
                (LinearLayoutManager) getLayoutManager();
        if (layoutManager != null) {
            layoutManager.findFirstVisibleItemPosition();
        }
        // Reports only when not touched, at the bottom, and a listener is set.
        if (touch || !isAtBottom() || eventListener == null) return;
        eventListener.onScrollBottom(true);
    }


    public void setIEventListener(ScrollBottomListener listener) {
        eventListener = listener;
    }

    public interface ScrollBottomListener {
        public void onScrollBottom(boolean isBottom);
    }

    public void setTouch(boolean isTouch) {
        touch = isTouch;
    }

}
