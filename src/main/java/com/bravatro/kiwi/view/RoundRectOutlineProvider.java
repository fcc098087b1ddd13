/*
 * Supplies a rounded-rectangle outline whose size is fixed at 167 by 224 dp, converted to pixels,
 * whatever the view's real size; radius is read again each time an outline is requested.
 */
package com.bravatro.kiwi.view;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.app.util.DisplayHelper;

public class RoundRectOutlineProvider extends ViewOutlineProvider {

    public float radius;

    public RoundRectOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);

        int itemWidth = DisplayHelper.dp2px(167);
        int itemHeight = DisplayHelper.dp2px(224);

        int leftMargin = 0;
        int topMargin = 0;
        // Raising a margin shrinks the rectangle on both sides, e.g. leftMargin 10 gives left 10
        // and right itemWidth - 10; with both at zero it spans (0, 0) to (itemWidth, itemHeight).
        Rect selfRect = new Rect(leftMargin, topMargin,
                itemWidth - leftMargin, itemHeight - topMargin);//轮廓尺寸
        outline.setRoundRect(selfRect, radius);//实现圆角
    }
}
