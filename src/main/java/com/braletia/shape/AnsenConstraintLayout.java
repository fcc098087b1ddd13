/*
 * Puts a ConstraintLayout under a background built from a ShapeConfig. The config is read from the
 * layout attributes and applied once in the constructor. The setters only change fields of that
 * shared config, so the new values appear only after applyShape or setSelected rebuilds the
 * background.
 */
package com.braletia.shape;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import shapeconfig.ShapeConfig;
import shapeutil.ShapeDrawableUtils;

public class AnsenConstraintLayout extends ConstraintLayout {

    public ShapeConfig shape;

    public AnsenConstraintLayout(Context context) {
        // The one- and two-argument constructors chain down to the three-argument one, so the
        // config is always read and applied.
        this(context, null);
    }

    public AnsenConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnsenConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The config must exist before applyBackground runs and before any setter or setSelected
        // touches it.
        shape = ShapeDrawableUtils.readShapeConfig(context, attrs);
        ShapeDrawableUtils.applyBackground(this, shape);
    }

    @Override
    public void setSelected(boolean selected) {
        // The selected flag is copied into the config and the background is rebuilt, so a selected
        // look defined in the config follows the view's state.
        super.setSelected(selected);
        shape.selected = selected;
        applyShape();
    }


    public void applyShape() {
        ShapeDrawableUtils.applyBackground(this, shape);
    }


    /**
     * This and the setters below do not redraw; call applyShape afterwards.
     */
    public void setShape(int shapeType) {
        shape.shapeType = shapeType;
    }

    public void setSolidColor(int color) {
        shape.solidColor = color;
    }

    public void setPressedSolidColor(int color) {
        shape.pressedSolidColor = color;
    }

    public void setStrokeWidth(float width) {
        shape.strokeWidth = width;
    }

    public void setStrokeColor(int color) {
        shape.strokeColor = color;
    }

    public void setStartColor(int color) {
        shape.startColor = color;
    }

    public void setEndColor(int color) {
        shape.endColor = color;
    }

    public void setCenterColor(int color) {
        shape.centerColor = color;
    }

    public void setColorOrientation(GradientDrawable.Orientation orientation) {
        // The orientation is stored as the int index that orientationToIndex returns, not as the
        // enum.
        shape.colorOrientation = ShapeDrawableUtils.orientationToIndex(orientation);
    }

    public void setCornersRadius(float radius) {
        shape.cornersRadius = radius;
    }

    public void setTopLeftRadius(float radius) {
        shape.topLeftRadius = radius;
    }

    public void setTopRightRadius(float radius) {
        shape.topRightRadius = radius;
    }

    public void setBottomLeftRadius(float radius) {
        shape.bottomLeftRadius = radius;
    }

    public void setBottomRightRadius(float radius) {
        shape.bottomRightRadius = radius;
    }

    /**
     * Returns the live config, not a copy, so changes made through it also need applyShape.
     */
    public ShapeConfig getShape() {
        return shape;
    }

}
