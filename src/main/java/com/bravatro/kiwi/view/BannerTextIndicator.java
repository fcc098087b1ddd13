/*
 * Draws a banner's page indicator as white centred text such as "2/5" inside a fixed 30x15 dp box.
 * The current page and the page count come from the base indicator's config. With one page or
 * fewer it draws no text and keeps whatever size the base class measured.
 */
package com.bravatro.kiwi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.app.util.DisplayHelper;
import com.youth.banner.indicator.BaseIndicator;

public final class BannerTextIndicator extends BaseIndicator {

    private final int indicatorWidth;
    private final int indicatorHeight;

    public BannerTextIndicator(
            Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(DisplayHelper.dp2px(10));
        mPaint.setTextAlign(Paint.Align.CENTER);
        indicatorWidth = DisplayHelper.dp2px(30);
        indicatorHeight = DisplayHelper.dp2px(15);
    }

    @Override public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int indicatorSize = config.getIndicatorSize();
        if (indicatorSize <= 1) {
            return;
        }
        mPaint.setColor(Color.WHITE);
        // The position is zero-based, so the third of five pages reads "3/5". An x of half the box
        // width centres the text, and a y at 70% of the box height sets its baseline.
        canvas.drawText((config.getCurrentPosition() + 1) + "/" + indicatorSize,indicatorWidth/2f,indicatorHeight*0.7f,mPaint);
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int indicatorSize = config.getIndicatorSize();
        if (indicatorSize <= 1) {
            return;
        }
        // The fixed box replaces the base size only when text is actually drawn.
        setMeasuredDimension(indicatorWidth,indicatorHeight);
    }

    public BannerTextIndicator(Context context) {
        this(context,null);
    }

    public BannerTextIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }
}
