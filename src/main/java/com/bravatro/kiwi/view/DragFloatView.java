/*
 * A floating container that can be dragged inside its parent and springs to a side edge when
 * released. onInterceptTouchEvent decides when a gesture becomes a drag, and records the start
 * point and the parent's size. The view's own touch listener then moves it with setX/setY, clamped
 * to the parent's bounds. On lift it animates x to the left or right edge, and y to a fixed offset
 * when the release is near the top of the screen. Only the first child is positioned, at the top
 * left.
 */
package com.bravatro.kiwi.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.RelativeLayout;

import com.app.util.DisplayHelper;
import com.app.util.MLog;

public class DragFloatView extends RelativeLayout implements View.OnTouchListener {
    public DragFloatView(Context context) {
        this(context, null);
    }

    public DragFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
    }

    /**
     * downX/downY are the touch-down point in view coordinates and feed the drag threshold.
     * lastRawX/lastRawY are the last screen coordinates and give each move step.
     */
    private int downX = 0, downY = 0, lastRawX, lastRawY;

    private boolean dragging;

    /**
     * The parent's size, captured at touch down; it bounds the drag and decides which edge to snap
     * to.
     */
    private int parentHeight, parentWidth;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean xMoveEnabled = false;
        boolean yMoveEnabled = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                lastRawX = (int) ev.getRawX();
                lastRawY = (int) ev.getRawY();
                ViewGroup parent = (ViewGroup) this.getParent();
                if (parent != null) {
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A move counts as a drag only past 5 px on both axes. For example, 20 px right
                // and 3 px down stays with the children.
                xMoveEnabled = Math.abs(ev.getX() - downX) > 5;
                yMoveEnabled = Math.abs(ev.getY() - downY) > 5;

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                xMoveEnabled = false;
                yMoveEnabled = false;
                break;
        }
        // Down, up and cancel leave both flags false, so dragging is cleared at the start and end
        // of every gesture.
        this.dragging = xMoveEnabled && yMoveEnabled;
        // Returning true takes the gesture from the children; from then on the events reach
        // onTouch.
        return xMoveEnabled && yMoveEnabled;
    }

    @Override
    public boolean onDragEvent(DragEvent event) {
        MLog.e("cody","" + event.getAction());
        return super.onDragEvent(event);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Expects at least one child. The first is placed at the top left at its measured size,
        // and other children are not positioned here.
        View childAt = getChildAt(0);
        childAt.layout(0, 0, childAt.getMeasuredWidth(), childAt.getMeasuredHeight());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with the incoming specs before this layout measures itself.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw coordinates are relative to the screen, so each step stays correct while the view
        // moves under the finger.
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        // The view is its own touch listener: it gets the gesture once onInterceptTouchEvent took it.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE:
                if (!dragging) break;
                // If the parent's size was not captured, later moves in this gesture are skipped.
                dragging = parentHeight > 0 && parentWidth > 0;
                int left = rawX - lastRawX, // 控件移动的距离
                        top = rawY - lastRawY; // 控件移动的距离
                // 根据控件左侧和顶部的坐标计算新位置
                float absX = getX() + left, // 控件最新的x坐标
                        absY = getY() + top; // 控件最新的y坐标
                // 对控件的边界进行限制
                if (absX < 0)
                    absX = 0;
                else if (absX > parentWidth - getWidth())
                    absX = parentWidth - getWidth();
                // Clamping works as for x: in a 1920 px tall parent, a 150 px tall view stays
                // between y 0 and 1770.
                if (absY < 0)
                    absY = 0;
                else if (absY > parentHeight - getHeight()) // 控件的坐标y超出底部时
                    absY = parentHeight - getHeight(); // 最大y坐标等于容器高度减去控件高度
                // 移动当前的按钮位置
                setX(absX);
                setY(absY);
                lastRawX = rawX; // 记录本次结束监听的横坐标
                lastRawY = rawY; // 记录本次结束监听的纵坐标
                break;
            case MotionEvent.ACTION_UP:
                // 当屏幕的触压解除时，需要移动气泡到布局的左右两侧
                animateToEdge(rawX, rawY); // 令气泡动画靠边

                break;
        }
        // Returning false lets the view's own onTouchEvent still receive the event.
        return false;
    }

    private void animateToEdge(int rawX, int rawY) {
        // 创建一个移动控件X坐标的属性动画
        ObjectAnimator elastics;
        // The edge is chosen by comparing the screen x of the release with half the parent width.
        // For example, releasing at x 600 in a 1080 px parent snaps a 200 px wide view right, to x
        // 880.
        if (rawX >= parentWidth / 2) {
            // 让控件靠向容器右边
            elastics =
                    ObjectAnimator.ofFloat(this, "x", this.getX(), parentWidth - getWidth());
        } else {
            // 让控件靠向容器左边
            elastics =
                    ObjectAnimator.ofFloat(this, "x", this.getX(), 0);
        }
        // 指定动画的设置器为弹性效果，指定动画的持续时间500毫秒
        elastics.setInterpolator(new BounceInterpolator());
        elastics.setDuration(500);
        elastics.start();
        // Only releases within 112 dp of the screen top also move y, to 82 dp; lower releases keep
        // their y.
        if (rawY <= DisplayHelper.dp2px(112)) {
            // 抬起位置的纵坐标靠近顶部
            ObjectAnimator topYAnim = ObjectAnimator.ofFloat(this, "y", this.getY(),
                    DisplayHelper.dp2px(82));
            topYAnim.setInterpolator(new BounceInterpolator());
            topYAnim.setDuration(500);
            topYAnim.start();
        }
    }

}
