/*
 * Centres the text and its left or right compound drawable together by moving the canvas before
 * the inherited AnsenTextView drawing runs.
 */
package com.bravatro.kiwi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.braletia.shape.AnsenTextView;

@Deprecated
public class DrawTextView extends AnsenTextView {
    public DrawTextView(Context context) {
        super(context);
    }

    public DrawTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = 0;
            float leftWidth = -1;
            // Only one side is used; when both drawables exist, the left one decides the shift.
            if (drawables[0] != null) {
                drawableWidth = drawables[0].getIntrinsicWidth();
                // Example: text 100, drawable 24, padding 8 give 132; a view 300 wide moves the
                // canvas right by 84.
                leftWidth = textWidth + (drawableWidth + drawablePadding);
                canvas.translate((getWidth() - leftWidth) / 2, 0);
            } else if (drawables[2] != null) {
                drawableWidth = drawables[2].getIntrinsicWidth();
                leftWidth = textWidth + (drawableWidth + drawablePadding);
                // Moves by the same amount in the opposite direction for a right-side drawable.
                canvas.translate(-(getWidth() - leftWidth) / 2, 0);
                canvas.save();
            } else {
                float bodyWidth = textWidth;
                // Without a side drawable, only the text width is centred.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }

        }
        super.onDraw(canvas);
    }

}
