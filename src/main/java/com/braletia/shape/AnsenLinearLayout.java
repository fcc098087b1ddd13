package com.braletia.shape;

import shapeconfig.ShapeConfig;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import shapeutil.ShapeDrawableUtils;

/**
 * LinearLayout whose background is a drawable built from the ShapeConfig read from XML attributes.
 */
public class AnsenLinearLayout extends LinearLayout {
    public ShapeConfig shape;

    public AnsenLinearLayout(Context context) {
        this(context, null);
    }

    public AnsenLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnsenLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The config has to be read before the background is applied, since applyBackground builds
        // the drawable from it.
        shape = ShapeDrawableUtils.readShapeConfig(context, attrs);
        ShapeDrawableUtils.applyBackground(this, shape);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Records the selection state in the config and rebuilds the background so that the
        // selected look takes effect.
        shape.selected = selected;
        applyShape();
    }

    /**
     * Rebuilds the background from the config, after its setters have changed it.
     */
    public void applyShape() {
        ShapeDrawableUtils.applyBackground(this, shape);
    }

    /**
     * These setters only change the config; call applyShape afterwards to redraw the background.
     */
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
}
