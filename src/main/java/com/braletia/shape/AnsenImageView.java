package com.braletia.shape;

import shapeconfig.ShapeConfig;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import shapeutil.ShapeDrawableUtils;

/**
 * ImageView with a shape background (fill and border from the ShapeConfig read from XML
 * attributes) and its image clipped to the same rounded rectangle or oval, inside the border and
 * stroke_space. The selected state switches the image between unselect_drawable and
 * select_drawable when they are set. The setters here redraw at once.
 */
public class AnsenImageView extends AppCompatImageView {
    public ShapeConfig shape;
    private final Path clipPath = new Path();
    private final RectF clipRect = new RectF();

    public AnsenImageView(Context context) {
        this(context, null);
    }

    public AnsenImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnsenImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        shape = ShapeDrawableUtils.readShapeConfig(context, attrs);
        applyStateDrawable();
        ShapeDrawableUtils.applyBackground(this, shape);
    }

    private void applyStateDrawable() {
        if (isSelected() && shape.selectDrawable != null) {
            setImageDrawable(shape.selectDrawable);
        } else if (shape.unselectDrawable != null) {
            setImageDrawable(shape.unselectDrawable);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The super constructor may call setSelected before the config is read.
        if (shape == null) {
            return;
        }
        shape.selected = selected;
        applyStateDrawable();
        applyShape();
    }

    public void applyShape() {
        ShapeDrawableUtils.applyBackground(this, shape);
        invalidate();
    }

    public void setRadius(float radius) {
        shape.cornersRadius = radius;
        applyShape();
    }

    public void setStrokeColor(int color) {
        shape.strokeColor = color;
        applyShape();
    }

    public void setStrokeWidth(float width) {
        shape.strokeWidth = width;
        applyShape();
    }

    public ShapeConfig getShape() {
        return shape;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = shape.getStrokeWidth() + shape.strokeSpace;
        float radius = shape.cornersRadius - inset;
        boolean oval = shape.shapeView == GradientDrawable.OVAL;
        if (!oval && radius <= 0 && inset <= 0) {
            super.onDraw(canvas);
            return;
        }
        clipRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        clipPath.reset();
        if (oval) {
            clipPath.addOval(clipRect, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(clipRect, Math.max(radius, 0), Math.max(radius, 0), Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
