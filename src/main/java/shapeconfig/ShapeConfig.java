package shapeconfig;

import android.graphics.drawable.Drawable;

/**
 * Shape settings of one Ansen* view, read from its ShapeView attributes. A colour or width of 0
 * means unset. The getters give the value for the current state: the pressed value while pressed
 * (when one is set), else the selected value while selected (when one is set), else the normal one.
 */
public class ShapeConfig {
    public int solidColor;
    public int selectSolidColor;
    public int pressedSolidColor;
    public int startColor;
    public int centerColor;
    public int endColor;
    public int selectStartColor;
    public int selectCenterColor;
    public int selectEndColor;
    public int pressedStartColor;
    public int pressedCenterColor;
    public int pressedEndColor;
    public int colorOrientation;
    public int strokeColor;
    public int selectStrokeColor;
    public float strokeWidth;
    public float selectStrokeWidth;
    public int strokeDirection;
    public float dashWidth;
    public float dashGap;
    public float cornersRadius;
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;
    public int shapeView;
    public int shapeType;
    public int scaleType;
    public float strokeSpace;
    public String text;
    public String selectText;
    public int textColor;
    public int selectTextColor;
    public Drawable unselectDrawable;
    public Drawable selectDrawable;
    public int drawableDirection;
    public boolean borderGradient;
    public boolean textGradient;
    public boolean selectedResetBackground = true;

    public boolean selected;
    public boolean pressed;

    private int pick(int normal, int select, int press) {
        if (pressed && press != 0) {
            return press;
        }
        if (selected && select != 0) {
            return select;
        }
        return normal;
    }

    /**
     * True when any pressed colour is set, so the background needs a pressed state.
     */
    public boolean hasPressState() {
        return pressedSolidColor != 0 || pressedStartColor != 0 || pressedCenterColor != 0 || pressedEndColor != 0;
    }

    public int getSolidColor() {
        return pick(solidColor, selectSolidColor, pressedSolidColor);
    }

    public int getStartColor() {
        return pick(startColor, selectStartColor, pressedStartColor);
    }

    public int getCenterColor() {
        return pick(centerColor, selectCenterColor, pressedCenterColor);
    }

    public int getEndColor() {
        return pick(endColor, selectEndColor, pressedEndColor);
    }

    public int getStrokeColor() {
        return selected && selectStrokeColor != 0 ? selectStrokeColor : strokeColor;
    }

    public float getStrokeWidth() {
        return selected && selectStrokeWidth != 0 ? selectStrokeWidth : strokeWidth;
    }

    public float getDashWidth() {
        return dashWidth;
    }

    public float getDashGap() {
        return dashGap;
    }
}
