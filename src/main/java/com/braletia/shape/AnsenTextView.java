package com.braletia.shape;

import shapeconfig.ShapeConfig;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import shapeutil.ShapeDrawableUtils;

/**
 * TextView whose background is built from the ShapeConfig read from XML attributes. The selected
 * state also switches the text (text/select_text), its colour (text_color/select_text_color) and
 * the compound drawable (unselect_drawable/select_drawable, placed by drawable_direction).
 */
public class AnsenTextView extends AppCompatTextView {
    public static final int DRAWABLE_LEFT = 0;
    public static final int DRAWABLE_TOP = 1;
    public static final int DRAWABLE_RIGHT = 2;
    public static final int DRAWABLE_BOTTOM = 3;

    public ShapeConfig shape;

    public AnsenTextView(Context context) {
        this(context, null);
    }

    public AnsenTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AnsenTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        shape = ShapeDrawableUtils.readShapeConfig(context, attrs);
        // Without a text attribute the text the view was given is the unselected one.
        if (shape.text == null && shape.selectText != null) {
            shape.text = getText().toString();
        }
        // Likewise the text colour the view was given is the unselected one.
        if (shape.textColor == 0 && shape.selectTextColor != 0) {
            shape.textColor = getCurrentTextColor();
        }
        applyState();
        ShapeDrawableUtils.applyBackground(this, shape);
    }

    /**
     * Shows the text, colour and drawable of the current selected state.
     */
    private void applyState() {
        boolean selected = isSelected();
        String text = selected && shape.selectText != null ? shape.selectText : shape.text;
        if (text != null) {
            setText(text);
        }
        int color = selected && shape.selectTextColor != 0 ? shape.selectTextColor : shape.textColor;
        if (color != 0) {
            setTextColor(color);
        }
        applyDrawable();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The super constructor may call setSelected before the config is read.
        if (shape == null) {
            return;
        }
        shape.selected = selected;
        applyState();
        if (shape.selectedResetBackground) {
            applyShape();
        }
    }

    /**
     * Sets the selected state; resetBackground says whether the background is rebuilt for it.
     */
    public void setSelected(boolean selected, boolean resetBackground) {
        shape.selectedResetBackground = resetBackground;
        setSelected(selected);
    }

    /**
     * Rebuilds the background from the config, after its setters have changed it.
     */
    public void applyShape() {
        ShapeDrawableUtils.applyBackground(this, shape);
    }

    /**
     * Puts the drawable of the current selected state (select or unselect drawable) on the side
     * drawable_direction names; nothing when neither is set.
     */
    public void applyDrawable() {
        Drawable drawable = isSelected() && shape.selectDrawable != null ? shape.selectDrawable : shape.unselectDrawable;
        if (drawable == null) {
            if (shape.selectDrawable != null) {
                setCompoundDrawables(null, null, null, null);
            }
            return;
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Drawable[] drawables = new Drawable[4];
        drawables[shape.drawableDirection >= DRAWABLE_LEFT && shape.drawableDirection <= DRAWABLE_BOTTOM ? shape.drawableDirection : DRAWABLE_LEFT] = drawable;
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    public void setSelectDrawable(int resId) {
        shape.selectDrawable = ContextCompat.getDrawable(getContext(), resId);
    }

    public void setUnselectDrawable(int resId) {
        shape.unselectDrawable = ContextCompat.getDrawable(getContext(), resId);
    }

    /**
     * These setters only change the config; call applyShape afterwards to redraw the background.
     */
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
        shape.colorOrientation = ShapeDrawableUtils.orientationToIndex(orientation);
    }

    public void setCornersRadius(float radius) {
        shape.cornersRadius = radius;
    }

    public ShapeConfig getShape() {
        return shape;
    }
}
