/*
 * Lets a ViewPager2-based banner sit inside another scrolling container by deciding, for each
 * gesture, whether the pager or the outer parent gets the swipe. The touch-down position recorded
 * on ACTION_DOWN is compared on each ACTION_MOVE. Horizontal drags keep pager input on, and
 * vertical ones turn it off. The final intercept result is still left to the Banner superclass.
 */
package com.app.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

public class BannerNested<T, BA extends BannerAdapter<T, ? extends RecyclerView.ViewHolder>> extends Banner<T,BA> {

    public BannerNested(Context context) {
        super(context);
    }

    public BannerNested(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerNested(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Touch-down coordinates kept between the DOWN and MOVE events of one gesture, because each
     * MOVE offset is measured from them.
     */
    public float downX;
    public float downY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            /*当触摸事件为DOWN时，记录按下的位置*/
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                if (getViewPager2() != null) {
                    getViewPager2().setUserInputEnabled(true);
                }
                break;
            /*当触摸事件为MOVE时，判断手势的方向，决定由谁处理滑动*/
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX() - downX;
                float moveY = ev.getY() - downY;
                /*横向滑动*/
                if(Math.abs(moveX) > Math.abs(moveY)) {
                    if (getViewPager2() != null) {
                        setIntercept(false);
                        getViewPager2().setUserInputEnabled(true);
                    }
                } else {
                    /*纵向滑动*/
                    if (getViewPager2() != null) {
                        setIntercept(true);
                        getViewPager2().setUserInputEnabled(false);
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

}
