/*
 * Turns a RecyclerView into a one-item-at-a-time stepper that reports which item has come to rest.
 * When scrolling goes idle, the scroll listener stores the first visible position in
 * currentPosition and passes it, and the position before it, to the callback. scrollToNext posts a
 * smooth step to currentPosition + 1 after marking the following items changed. scrollToTop jumps
 * to 0 and reports item 0 on a later handler turn. dispatchTouchEvent swallows finger drags and
 * every event while a step is settling, so the list moves only through these methods.
 */
package k.i.w.i.m.yuanfen.tvnews;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义滚动视图
 *
 */

public class TvScrollViewKiwi extends RecyclerView {

    /**
     * Index of the item treated as selected. The idle listener and scrollToTop set it, and
     * scrollToNext and notifyNextItemChanged step from it.
     */
    public int currentPosition;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the view, so posted
     * runnables run on that thread.
     */
    public Handler handler = new Handler();

    /**
     * Static, so every instance shares one value. calculateSpeedPerPixel divides it by screen
     * density to get milliseconds per pixel, so a larger value gives a slower scroll; 2f at
     * density 2 gives 1 ms per pixel.
     */
    public static float smoothScrollSpeed = 2f;

    public interface ScrollCallback {

        void onPreviousItemSelected(RecyclerView recyclerView, int position);

        void onItemSelected(RecyclerView recyclerView, int position);

    }

    public ScrollCallback callback;

    public int downX;
    public int downY;

    /**
     * Set to false just before each callback notification; otherwise it changes only through
     * setStoped.
     */
    public boolean stoped;

    public TvScrollViewKiwi(Context context) {
        this(context, null);
    }

    public TvScrollViewKiwi(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TvScrollViewKiwi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Installed in the constructor so that every instance reports idle positions without any
        // setup by the caller.
        addScrollListener();
    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Only the idle state counts, so the callback fires once per stop and not during drags
            // or settling.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The cast requires a LinearLayoutManager or a subclass such as
                // SmoothScrollLayoutManager; any other manager type throws ClassCastException
                // here.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) return;
                // On an empty list this is RecyclerView.NO_POSITION (-1), which is stored and
                // passed on as it is.
                int targetPosition = layoutManager.findFirstVisibleItemPosition();

                currentPosition = targetPosition;
                if (callback != null) {
                    stoped = false;
                    callback.onItemSelected(recyclerView, targetPosition);
                    // At position 0 this passes -1, so implementations must accept negative
                    // positions.
                    callback.onPreviousItemSelected(recyclerView, targetPosition - 1);
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    public void scrollToTop() {
        scrollToPosition(0);
        // Item 0 is reported by hand, in a runnable queued on the handler, rather than waiting for
        // an idle state change.
        handler.post(new Runnable() {
            @Override
            public void run() {
                int targetPosition = 0;
                currentPosition = targetPosition;
                // Requires a non-null adapter. With zero items, 0 >= 0 returns without notifying
                // anyone.
                if (getCurrentPosition() < 0 || getCurrentPosition() >= getAdapter().getItemCount())
                    return;
                if (callback != null) {
                    stoped = false;
                    callback.onItemSelected(TvScrollViewKiwi.this, targetPosition);
                }
            }
        });
    }

    public final void addScrollListener() {
        // setOnScrollListener holds a single listener, so another listener set the same way would
        // replace this one and stop the reports.
        setOnScrollListener(scrollListener);
    }

    private int getCurrentPosition() {
        return currentPosition;
    }

    public void notifyNextItemChanged() {
        if (getAdapter() == null) {
            return;
        }
        int targetPosition = currentPosition + 1;
        if (targetPosition < getAdapter().getItemCount()) {
            // Marks items from the position after the current one as changed, so they rebind
            // before the view scrolls to them.
            getAdapter().notifyItemRangeChanged(targetPosition, getAdapter().getItemCount());
        }
    }

    public void scrollToNext() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // currentPosition changes only when the scroll goes idle, so two calls before that
                // both aim at the same item. With 6 items, currentPosition 5 gives target 6, which
                // is >= 6, so it returns.
                int targetPosition = getCurrentPosition() + 1;
                if (targetPosition < 0 || targetPosition >= getAdapter().getItemCount())
                    return;
                notifyNextItemChanged();
                // With SmoothScrollLayoutManager installed, this step uses the smoothScrollSpeed
                // pace.
                smoothScrollToPosition(targetPosition);

            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getActionMasked already strips the pointer-index bits, so the extra mask leaves the
        // value as it is.
        int action = ev.getActionMasked() & MotionEvent.ACTION_MASK;

        // While a step is still animating, every touch is consumed, so no touch can interrupt or
        // redirect it.
        if (getScrollState() == SCROLL_STATE_SETTLING) {
            return true;
        }

        if (action == MotionEvent.ACTION_DOWN) {
            downX = (int) ev.getX();
            downY = (int) ev.getY();
            return super.dispatchTouchEvent(ev);
        } else {
            if (action == MotionEvent.ACTION_MOVE) {
                // Move events never reach RecyclerView, so the list cannot be dragged by a finger.
                return true;
            }
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Under 3 px in both axes counts as a tap: a down at (100,100) and an up at
                // (102,101) pass through. An up at (110,100) is consumed, and this view's pressed
                // state is cleared and redrawn.
                if (Math.abs(ev.getX() - downX) < 3 && Math.abs(ev.getY() - downY) < 3) {
                    return super.dispatchTouchEvent(ev);
                } else {
                    setPressed(false);
                    invalidate();
                    return true;
                }
            }
            return super.dispatchTouchEvent(ev);
        }
    }

    public boolean isStoped() {
        return stoped;
    }

    public void setCallBack(ScrollCallback callback) {
        this.callback = callback;
    }


    public void setStoped(boolean stoped) {
        this.stoped = stoped;
    }


    /**
     * Install this manager to get the static smoothScrollSpeed pace; the stock LinearLayoutManager
     * ignores it.
     */
    public static class SmoothScrollLayoutManager extends LinearLayoutManager {

        public SmoothScrollLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // The smooth scroller reads this value as milliseconds per pixel.
                    return smoothScrollSpeed / displayMetrics.density;
                }
            };
            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        }

    }

}
