/*
 * Gives an AppCompatEditText a background built from a ShapeConfig read from its attributes. The
 * constructor builds and applies that background. The setters change fields of the shared config
 * but rebuild nothing, and this class applies the config again nowhere else.
 */
package com.braletia.shape;

import shapeconfig.ShapeConfig;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import shapeutil.ShapeDrawableUtils;

public class AnsenEditText extends AppCompatEditText {
    public ShapeConfig shape;

    public AnsenEditText(Context context) {
        this(context, null);
    }

    public AnsenEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle as the default style keeps the platform's edit-text styling when
        // the view is inflated from a layout.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public AnsenEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The config must exist before it is applied and before any setter runs.
        shape = ShapeDrawableUtils.readShapeConfig(context, attrs);
        ShapeDrawableUtils.applyBackground(this, shape);
    }


    /**
     * This and the following setters only store values; the new values reach the background only
     * through another call to ShapeDrawableUtils.applyBackground.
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
        // Stores the int index from orientationToIndex rather than the enum.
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
     * Returns the live config, so callers can change it and then pass it to applyBackground
     * themselves.
     */
    public ShapeConfig getShape() {
        return shape;
    }

}
