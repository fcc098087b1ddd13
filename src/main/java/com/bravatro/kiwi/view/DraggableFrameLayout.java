/*
 * Hosts children that the user can drag freely with a ViewDragHelper and, on release, either keeps
 * the dragged child inside the layout or snaps it to the left or right screen edge with only part
 * of it showing. Touches reach the helper through onInterceptTouchEvent and onTouchEvent. The
 * release callback stores a target in posX and posY and starts a settle animation, which
 * computeScroll advances frame by frame. Once posX and posY leave their -1 start values, onLayout
 * skips the normal FrameLayout pass, so a later layout does not pull the child back to its gravity
 * position.
 */
package com.bravatro.kiwi.view;

import androidx.customview.widget.ViewDragHelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bravatro.kiwi.R;

public class DraggableFrameLayout extends FrameLayout {



    /**
     * Created in initDragHelper, which the constructor calls, so it is non-null for every touch,
     * scroll and layout callback.
     */
    public ViewDragHelper dragHelper;



    /**
     * 要展现的方向
     */
    public int direction = 0;

    /**
     * 要显示的百分比[0, 1]
     **/
    public float showPercent = 1f;

    /**
     * 记录手指松手后的坐标
     */
    public int posX = -1;
    /**
     * Together with posX, -1 means no release has happened yet; onLayout tests both for that
     * value.
     */
    public int posY = -1;
    /**
     * Full display width rather than this layout's width, so edge snapping aligns to the screen
     * edge even when the layout is narrower.
     */
    public int screenWidth;


    public DraggableFrameLayout(Context context) {
        this(context, null);
    }

    public DraggableFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // direction takes 0 to 3 as handled in onViewReleased; showPercent defaults to 1, which
        // docks the child fully visible.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DraggableFrameLayout);
        direction = typedArray.getInt(R.styleable.DraggableFrameLayout_direction, 0);
        showPercent = typedArray.getFloat(R.styleable.DraggableFrameLayout_showPercent, 1f);

        initDragHelper();
    }

    public final void initDragHelper() {

        // Read once here; the value is not refreshed later.
        screenWidth = readScreenWidth(getContext());

        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Any child may be captured, wherever it is touched.
                return true;
            }

            @Override
            public int clampViewPositionVertical(View child, int position, int delta) {
                // No clamping while dragging, so the child may move partly outside the layout;
                // bounds are applied only on release.
                return position;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int position, int delta) {
                return position;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // ViewDragHelper uses these ranges when deciding whether a move passes touch slop;
                // a child that fills the layout gets a range of 0.
                return getMeasuredWidth() - child.getMeasuredWidth();
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return getMeasuredHeight() - child.getMeasuredHeight();
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                super.onViewCaptured(capturedChild, activePointerId);

            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);


                int releasedWidth = releasedChild.getWidth();
                int releasedHeight = releasedChild.getHeight();
                final int left = releasedChild.getLeft();
                final int top = releasedChild.getTop();

                // 保证显示在屏幕之内，不会脱离屏幕
                posY = (top < 0 ? 0 : top);
                posX = (left < 0 ? 0 : left);
                // Example: layout height 1000, child height 200, released at top 900: posY starts
                // at 900, 900 + 200 exceeds 1000, so posY becomes 800.
                if (!(posY + releasedHeight <= getHeight())) {
                    posY = getHeight() - releasedHeight;
                }
                if (!(posX + releasedWidth <= getWidth())) {
                    posX = getWidth() - releasedWidth;
                }


                // 判断是不是要根据百分比显示
                switch (direction) {
                    case 0:
                        // 默认的不做处理
                        break;
                    case 1:

                        // Left edge: width 200 and showPercent 0.5 give posX -100, so half the
                        // child stays on screen.
                        posX = -(int) (releasedWidth * (1 - showPercent));

                        break;
                    case 2:
                        // Right edge: screenWidth 1080, width 200, showPercent 0.5 give 1080 - 100
                        // = 980.
                        posX = screenWidth - (int) (releasedWidth * showPercent);
                        break;
                    case 3:
                        posX = -(int) (releasedWidth * (1 - showPercent));

                        // Uses the unclamped left. Example: screenWidth 1080, width 200, left 500:
                        // centre 600 exceeds 540, so the child snaps right.
                        if (left + releasedWidth / 2 > screenWidth / 2) {
                            posX = screenWidth - (int) (releasedWidth * showPercent);
                        }

                        break;
                }

                // Starts the animation toward posX and posY; computeScroll drives it to the end.
                dragHelper.settleCapturedViewAt(posX, posY);

                invalidate();
            }
        });
    }

    public int readScreenWidth(Context context) {
        int screenWidth;
        WindowManager wm = (WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        return screenWidth;
    }


    @Override
    public void computeScroll() {
        super.computeScroll();
        // Returns true while the settle animation is still running, so each frame requests the
        // next until the child arrives.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {

        // After the first release, skipping the layout keeps children where the drag left them.
        if (posX == -1 && posY == -1) {

            super.onLayout(changed, left, top, right, bottom);

        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true only when the touch hits a child lets touches on empty areas pass to
        // views underneath.
        dragHelper.processTouchEvent(event);
        // 处理点击事件
        return isTouchOnChild(event);
    }


    /**
     * Tests children in index order using getX and getY, so translated positions count, and
     * returns true on the first hit.
     */
    public final boolean isTouchOnChild(MotionEvent event) {
        final Rect childHitRect = new Rect();

        for (int index = 0; index < getChildCount(); index++) {
            View v = getChildAt(index);

            // The rectangle is in this layout's coordinates, matching event.getX and getY.
            childHitRect.set((int) v.getX(), (int) v.getY(), ((int) v.getX()) + v.getWidth(), ((int) v.getY()) + v.getHeight());

            if (childHitRect.contains((int) event.getX(), (int) event.getY())) {
                return true;
            }
        }

        return false;
    }


}
