/*
 * Draws a solid line between RecyclerView items laid out in one direction. getItemOffsets reserves
 * a gap under each item for vertical lists or to its right for horizontal ones, and onDraw fills
 * that same gap with mPaint for every attached child. The thickness is given in dp and converted
 * to pixels once in the main constructor, which the shorter constructors chain down to with
 * defaults.
 */
package com.app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private int mOrientation = LinearLayoutManager.VERTICAL;
    private Paint mPaint;
    /**
     * Divider thickness in pixels after construction; the 1 here is replaced in the constructor.
     */
    private float mItemSize = 1;
    /**
     * Left and right inset in pixels, applied only to vertical dividers.
     */
    private int padding = 0;


    public DividerItemDecoration(Context context) {
        this(context, LinearLayoutManager.VERTICAL, R.color.colorAccent);
    }


    public DividerItemDecoration(Context context, int orientation) {
        this(context, orientation, R.color.colorAccent);
    }

    public DividerItemDecoration(Context context, int orientation, int colorId) {
        this(context, orientation, colorId, 1);
    }

    public DividerItemDecoration(Context context, int orientation, int colorId, float itemSize, int padding) {
        this(context, orientation, colorId, itemSize);
        this.padding = padding;
    }

    public DividerItemDecoration(Context context, int orientation, int colorId, float itemSize) {
        this.mOrientation = orientation;

        // Only VERTICAL and HORIZONTAL are accepted; any other value throws before the paint is
        // set up.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请传入正确的参数");
        }
        // Converts dp to pixels and truncates, so 1 dp at density 2.75 becomes 2 px, and at a
        // density below 1 a 1 dp divider becomes 0.
        this.mItemSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                itemSize, context.getResources().getDisplayMetrics());

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(context.getResources().getColor(colorId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Every item, the last included, gets the gap, so the list also ends with a divider.
            outRect.set(0, 0, 0, (int) mItemSize);
        } else {
            outRect.set(0, 0, (int) mItemSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts past the child's right margin, where getItemOffsets left its gap,
            // and spans the parent's padded height.
            final float left = child.getRight() + params.rightMargin;
            final float right = left + mItemSize;
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        // Vertical lines span the parent's padded width minus padding on each side and sit just
        // below each child's bottom margin.
        final int left = parent.getPaddingLeft() + padding;
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight() - padding;
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final float top = child.getBottom() + params.bottomMargin;
            final float bottom = top + mItemSize;
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }
}
