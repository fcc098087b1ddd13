/*
 * Replaces the app bar's inherited scroller with one it owns, so the class can stop a running
 * fling as soon as a new nested pre-scroll arrives. The context constructor builds the scroller
 * and installs it by reflection. The no-argument constructor skips that step, so scroller stays
 * null and the null check in onNestedPreScroll skips the abort.
 */
package com.sh.commonviews.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

/**
 * Class Note:回弹Behavior优化外部调用
 */
public class FlingBehavior extends AppBarLayout.Behavior {

    public OverScroller scroller;

    public FlingBehavior() {
        super();
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }

    /**
     * 通过反射绑定OverScroller到HeaderBehavior中的scroller
     */
    public final void initScroller(Context context) {
        // Repeated calls keep the first scroller.
        if (scroller != null) {
            return;
        }
        scroller = new OverScroller(context);
        try {
            // Walks three superclass levels up from the runtime class, so the field is found only
            // when this exact class is the one instantiated. Any exception is printed and
            // swallowed, and the local scroller is still kept.
            Field field = getClass().getSuperclass()
                    .getSuperclass()
                    .getSuperclass()
                    .getDeclaredField("scroller");
            field.setAccessible(true);
            field.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 停止正在进行的滚动动画；非触摸滚动且偏移为0时停止嵌套滚动
     */
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed, int type) {
        // computeScrollOffset is true while an animation is running, so only an active fling is
        // aborted before the new scroll is handled.
        if (scroller != null && scroller.computeScrollOffset()) {
            scroller.abortAnimation();
        }
        // A non-touch scroll with an offset of 0 is stopped on the target view, which ends the
        // fling that the nested child is sending.
        if (type == ViewCompat.TYPE_NON_TOUCH && getTopAndBottomOffset() == 0) {
            ViewCompat.stopNestedScroll(target, type);
        }
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
    }

}
