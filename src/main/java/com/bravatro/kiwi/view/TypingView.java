/*
 * Draws a three-dot typing indicator that animates by redrawing itself. start() sets running,
 * shows the view and asks for a draw. Each onDraw while running moves the highlight to the next
 * dot and schedules another draw after delayMillis. stop() clears running, which ends this chain
 * of draws, and hides the view. Sizes and the delay come from resources and can be changed through
 * the setters.
 */
package com.bravatro.kiwi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bravatro.kiwi.R;

public class TypingView extends View {

    public float bigRadius;
    public float smallRadius;
    public float viewWidth;
    public float viewHeight;
    public float paddingLeft;
    public long delayMillis;
    public Paint paint;
    /**
     * Index of the enlarged dot, cycling through 0, 1 and 2.
     */
    public volatile int dotIndex = 0;
    public volatile boolean running;

    public TypingView(Context context) {
        super(context);
        initDefaults();
    }

    public TypingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }

    public TypingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
    }

    /**
     * Calling start while already running does nothing, so only one redraw chain runs.
     */
    public synchronized void start() {
        if (!running) {
            running = true;
            postInvalidate();
            setVisibility(VISIBLE);
        }
    }

    public synchronized void stop() {
        if (running) {
            running = false;
            postInvalidate();
            setVisibility(GONE);
        }
    }

    // dots widths and gaps width
    // |.. .. ..|
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode()) return;
        if (running){
            // The index is advanced before drawing, so it goes 0→1→2→0; the first frame after
            // construction highlights dot 1.
            dotIndex++;
            if (dotIndex<0 || dotIndex>2) {
                dotIndex = 0;
            }
            float gap = 2 * bigRadius;
            for (int i = 0; i < 3; i++) {
                float radius = (i == dotIndex) ? bigRadius : smallRadius;
                // Example with bigRadius 4 (so gap 8), width 100 and no padding: the start is
                // (100-24-16)/2 = 30, and the step is 16, giving centres at 30, 46 and 62.
                float left = (viewWidth - 3 * gap - 2 * gap) / 2 + i * (2 * bigRadius + gap) + paddingLeft;
                canvas.drawCircle(left, viewHeight / 2, radius, paint);
            }
            postInvalidateDelayed(delayMillis);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width is taken from the spec size, not from the measured result.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
    }

    public void setBigRadius(float radius) {
        this.bigRadius = radius;
    }

    public void setSmallRadius(float radius) {
        this.smallRadius = radius;
    }

    public void setPaddingLeft(float left) {
        paddingLeft = left;
    }

    public void setPaintColor(int color) {
        if (paint != null) {
            paint.setColor(color);
        }
    }

    public void setDelayMilliseconds(long delay) {
        this.delayMillis = delay;
    }

    public final void initDefaults(){
        running = false;
        bigRadius = getResources().getDimension(R.dimen.big_radius);
        smallRadius = getResources().getDimension(R.dimen.small_radius);
        // This is 0 before the first layout pass; onMeasure replaces it.
        viewWidth = getMeasuredWidth();
        viewHeight = getResources().getDimension(R.dimen.view_height);
        paddingLeft = getResources().getDimension(R.dimen.item_padding_left);
        delayMillis = 500;

        if (paint == null) {
            paint = new Paint();
            paint.setDither(true);
            paint.setAntiAlias(true);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(Color.BLACK);
        }
    }
}
