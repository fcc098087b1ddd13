package com.braletia.shape;

import shapeconfig.ShapeConfig;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import shapeutil.ShapeDrawableUtils;

/**
 * View whose background is a drawable built from the ShapeConfig read from XML attributes.
 */
public class AnsenView extends View {
    public ShapeConfig shape;

    public AnsenView(Context context) {
        this(context, null);
    }

    public AnsenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnsenView(Context context, AttributeSet attrs, int defStyle) {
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
    public void setStartColor(int color) {
        shape.startColor = color;
    }

    public void setEndColor(int color) {
        shape.endColor = color;
    }
}
