/*
 * Overlay that draws the crop frame. It darkens everything outside a box centered in the view, 50
 * pixels in from each side and (width - 100) times ratio tall, and outlines the box in white.
 * These are the measurements ClipImageView uses for its clip box, so the frame lines up when both
 * views share size and ratio.
 */
package com.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 内部裁剪类
 */
public class ClipView extends View {
    public Paint maskPaint;
    public float ratio = 1.0F;   // 裁剪宽高比

    public ClipView(Context context) {
        this(context, null);
    }

    public ClipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        maskPaint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        int cw = (w - 100);
        float ch = cw * ratio;

        // An alpha of 0xAA dims the outside to about two-thirds while leaving it visible.
        maskPaint.setColor(0xAA000000);
        canvas.drawRect(0, 0, w, (h - ch) / 2, maskPaint);
        canvas.drawRect(0, (h + ch) / 2, w, h, maskPaint);
        canvas.drawRect(0, (h - ch) / 2, 50, (h + ch) / 2, maskPaint);
        // The top and bottom bands span the full width, and the side bands fill only the box's
        // height.
        canvas.drawRect(cw + 50, (h - ch) / 2, w, (h + ch) / 2, maskPaint);

        maskPaint.setColor(0xffffffff);
        maskPaint.setStrokeWidth(2);
        canvas.drawLine(50, (h - ch) / 2, w - 50, (h - ch) / 2, maskPaint);
        canvas.drawLine(50, (h + ch) / 2, w - 50, (h + ch) / 2, maskPaint);
        canvas.drawLine(50, (h - ch) / 2, 50, (h + ch) / 2, maskPaint);
        canvas.drawLine(w - 50, (h - ch) / 2, w - 50, (h + ch) / 2, maskPaint);
    }

    public void setBili(float ratio) {
        this.ratio = ratio;
    }
}
