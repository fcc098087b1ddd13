/*
 * Image view that can force a square size. The shape read from XML decides whether onMeasure
 * passes the width spec or the height spec for both dimensions.
 */
package com.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.app.base.R;

public class SquareImageView extends AppCompatImageView {

    public static final int SHAPE_SQUARE_WIDTH = 1;
    public static final int SHAPE_SQUARE_HEIGHT = 2;

    public int shape = 0;

    public SquareImageView(Context context) {
        this(context, null);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: with SHAPE_SQUARE_WIDTH and an exact 120px width spec, the height gets the same
        // spec, so the view measures 120 by 120.
        switch (shape) {
            case SHAPE_SQUARE_WIDTH:
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                break;
            case SHAPE_SQUARE_HEIGHT:
                super.onMeasure(heightMeasureSpec, heightMeasureSpec);
                break;
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SquareImageView);
        // When the attribute is absent, -1 falls into the default branch of onMeasure and both
        // specs pass through unchanged.
        shape = typedArray.getInt(R.styleable.SquareImageView_siv_shape, -1);

        typedArray.recycle();
    }
}
