/*
 * Supplies a rounded-rectangle outline of fixed size, 167 by 224 dp converted to pixels, anchored
 * at the view's top-left corner and using the radius given at construction. The view's own size
 * does not change the outline.
 */
package com.bravatro.kiwi.view;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.app.util.DisplayHelper;

/**
 * 固定 167x224dp 的圆角轮廓
 */
public class RoundRectOutlineProvider2 extends ViewOutlineProvider {
    public float radius;

    public RoundRectOutlineProvider2(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Rect rect = null;

        view.getGlobalVisibleRect(new Rect());

        int width = DisplayHelper.dp2px(167);
        int height = DisplayHelper.dp2px(224);
        int right = width - 0;
        int bottom = height - 0;
        rect = new Rect(0, 0, right, bottom);
        outline.setRoundRect(rect, radius);
    }
}
