/*
 * Builds view backgrounds from a ShapeConfig. readShapeConfig reads the ShapeView layout
 * attributes into a new config. applyBackground copies the view's selected state into that config
 * and installs a StateListDrawable built from it. With a press state, two GradientDrawables are
 * made by flipping config.pressed before each call, so each one is built from the config in that
 * state. Without one, a single drawable is used, wrapped in an inset layer when strokeDirection is
 * set so the stroke shows only on the chosen edges. indexToOrientation and orientationToIndex
 * convert between the codes 1 to 8 and gradient orientations.
 */
package shapeutil;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.braletia.shape.R;

import shapeconfig.ShapeConfig;

public class ShapeDrawableUtils {

    /**
     * 根据索引index获取渐变色角度值
     */
    public static GradientDrawable.Orientation indexToOrientation(int index) {
        // Codes 1 to 8 each map to one orientation. Any other value, such as 0 or 9, falls back to
        // LEFT_RIGHT, the same as code 1 and as readShapeConfig's default.
        if (index == 1) {
            return GradientDrawable.Orientation.LEFT_RIGHT;
        } else if (index == 2) {
            return GradientDrawable.Orientation.RIGHT_LEFT;
        } else if (index == 3) {
            return GradientDrawable.Orientation.TOP_BOTTOM;
        } else if (index == 4) {
            return GradientDrawable.Orientation.BOTTOM_TOP;
        } else if (index == 5) {
            return GradientDrawable.Orientation.TR_BL;
        } else if (index == 6) {
            return GradientDrawable.Orientation.BR_TL;
        } else if (index == 7) {
            return GradientDrawable.Orientation.BL_TR;
        } else if (index == 8) {
            return GradientDrawable.Orientation.TL_BR;
        } else {
            return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    public static int orientationToIndex(GradientDrawable.Orientation orient) {
        // This covers all eight Orientation values, so a round trip through indexToOrientation
        // returns the same code for 1 to 8. Only null reaches the final return of 1.
        if (orient == GradientDrawable.Orientation.LEFT_RIGHT) {
            return 1;
        } else if (orient == GradientDrawable.Orientation.RIGHT_LEFT) {
            return 2;
        } else if (orient == GradientDrawable.Orientation.TOP_BOTTOM) {
            return 3;
        } else if (orient == GradientDrawable.Orientation.BOTTOM_TOP) {
            return 4;
        } else if (orient == GradientDrawable.Orientation.TR_BL) {
            return 5;
        } else if (orient == GradientDrawable.Orientation.BR_TL) {
            return 6;
        } else if (orient == GradientDrawable.Orientation.BL_TR) {
            return 7;
        } else if (orient == GradientDrawable.Orientation.TL_BR) {
            return 8;
        }
        return 1;
    }

    /**
     * 根据配置为View应用背景
     */
    public static void applyBackground(View view, ShapeConfig config) {
        if (view == null || config == null) {
            return;
        }

        // The selected state is copied only when this runs, so the background must be applied
        // again after the view's selection changes.
        config.selected = view.isSelected();

        if (config.hasPressState()) {
            StateListDrawable stateListDrawable = new StateListDrawable();
            // 创建默认状态和按压状态下的渐变背景
            config.pressed = false;
            GradientDrawable defaultGradientDrawable = createGradientDrawable(config);
            config.pressed = true;
            GradientDrawable pressGradientDrawable = createGradientDrawable(config);
            // StateListDrawable uses the first entry that matches. The empty state set matches
            // everything, so it must come after the pressed entry or the pressed look would never
            // show.
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressGradientDrawable);// 按压状态
            stateListDrawable.addState(new int[]{}, defaultGradientDrawable);
            view.setBackground(stateListDrawable);
        } else {
            StateListDrawable stateListDrawable = new StateListDrawable();
            // Only backgrounds without a press state get the edge-limited stroke layer.
            if (config.strokeDirection != 0) {
                Drawable drawable = createLayerDrawable(config);
                stateListDrawable.addState(new int[]{}, drawable);
            } else {
                GradientDrawable defaultGradientDrawable = createGradientDrawable(config);
                stateListDrawable.addState(new int[]{}, defaultGradientDrawable);
            }
            view.setBackground(stateListDrawable);
        }
    }

    /**
     * 从布局属性读取形状配置
     */
    public static ShapeConfig readShapeConfig(Context context, AttributeSet attrs) {
        ShapeConfig shapeConfig = new ShapeConfig();
        // The TypedArray is recycled before returning. Every value, including the drawables, is
        // copied out before that.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeView);
        shapeConfig.solidColor = a.getColor(R.styleable.ShapeView_solid_color, 0);
        shapeConfig.selectSolidColor = a.getColor(R.styleable.ShapeView_select_solid_color, 0);
        shapeConfig.pressedSolidColor = a.getColor(R.styleable.ShapeView_pressed_solid_color, 0);
        shapeConfig.startColor = a.getColor(R.styleable.ShapeView_start_color, 0);
        shapeConfig.centerColor = a.getColor(R.styleable.ShapeView_center_color, 0);
        shapeConfig.endColor = a.getColor(R.styleable.ShapeView_end_color, 0);
        shapeConfig.selectStartColor = a.getColor(R.styleable.ShapeView_select_start_color, 0);
        shapeConfig.selectCenterColor = a.getColor(R.styleable.ShapeView_select_center_color, 0);
        shapeConfig.selectEndColor = a.getColor(R.styleable.ShapeView_select_end_color, 0);
        shapeConfig.pressedStartColor = a.getColor(R.styleable.ShapeView_pressed_start_color, 0);
        shapeConfig.pressedCenterColor = a.getColor(R.styleable.ShapeView_pressed_center_color, 0);
        shapeConfig.pressedEndColor = a.getColor(R.styleable.ShapeView_pressed_end_color, 0);
        // The default of 1 gives a LEFT_RIGHT gradient.
        shapeConfig.colorOrientation = a.getInt(R.styleable.ShapeView_color_orientation, 1);
        shapeConfig.strokeColor = a.getColor(R.styleable.ShapeView_stroke_color, 0);
        shapeConfig.selectStrokeColor = a.getColor(R.styleable.ShapeView_select_stroke_color, 0);
        // getDimension returns pixels as a float. The stroke width is later cast to int, so 1.5px
        // becomes 1.
        shapeConfig.strokeWidth = a.getDimension(R.styleable.ShapeView_stroke_width, 0);
        shapeConfig.selectStrokeWidth = a.getDimension(R.styleable.ShapeView_select_stroke_width, 0);
        // Holds Gravity edge flags that applyLayerInsets tests. A value of 0 keeps the plain
        // drawable with a stroke on every side.
        shapeConfig.strokeDirection = a.getInt(R.styleable.ShapeView_stroke_direction, 0);
        //  虚线线段宽度、间距：若这两个同时不为0，此时才是虚线
        shapeConfig.dashWidth = a.getDimension(R.styleable.ShapeView_dash_width, 0f);
        shapeConfig.dashGap = a.getDimension(R.styleable.ShapeView_dash_gap, 0f);

        shapeConfig.cornersRadius = a.getDimension(R.styleable.ShapeView_corners_radius, 0);
        shapeConfig.topLeftRadius = a.getDimension(R.styleable.ShapeView_top_left_radius, 0);
        shapeConfig.topRightRadius = a.getDimension(R.styleable.ShapeView_top_right_radius, 0);
        shapeConfig.bottomLeftRadius = a.getDimension(R.styleable.ShapeView_bottom_left_radius, 0);
        shapeConfig.bottomRightRadius = a.getDimension(R.styleable.ShapeView_bottom_right_radius, 0);

        // Passed straight to GradientDrawable.setShape, so values follow its constants: 0
        // rectangle, 1 oval, 2 line, 3 ring.
        shapeConfig.shapeView = a.getInt(R.styleable.ShapeView_shape_view, 0);
        shapeConfig.scaleType = a.getInt(R.styleable.ShapeView_scale_type, 0);
        shapeConfig.strokeSpace = a.getDimension(R.styleable.ShapeView_stroke_space, 0);
        shapeConfig.text = a.getString(R.styleable.ShapeView_text);
        shapeConfig.selectText = a.getString(R.styleable.ShapeView_select_text);
        shapeConfig.textColor = a.getColor(R.styleable.ShapeView_text_color, 0);
        shapeConfig.selectTextColor = a.getColor(R.styleable.ShapeView_select_text_color, 0);
        a.getDimensionPixelSize(R.styleable.ShapeView_text_size, 0);
        a.getDimensionPixelSize(R.styleable.ShapeView_select_text_size, 0);


        shapeConfig.unselectDrawable = a.getDrawable(R.styleable.ShapeView_unselect_drawable);
        shapeConfig.selectDrawable = a.getDrawable(R.styleable.ShapeView_select_drawable);
        shapeConfig.drawableDirection = a.getInt(R.styleable.ShapeView_drawable_direction, 0);
        //  是否让边框色带有渐变效果
        shapeConfig.borderGradient = a.getBoolean(R.styleable.ShapeView_border_gradient, false);
        //  是否让文字带有渐变色效果
        shapeConfig.textGradient = a.getBoolean(R.styleable.ShapeView_text_gradient, false);
        //  选中后是否重置背景
        shapeConfig.selectedResetBackground = a.getBoolean(R.styleable.ShapeView_selected_reset_background, true);

        a.recycle();

        return shapeConfig;
    }

    /**
     * 按描边方向创建带内边距的图层背景
     */
    public static Drawable createLayerDrawable(ShapeConfig config) {
        // Builds a single-layer LayerDrawable and wraps it in a StateListDrawable with one
        // catch-all state. applyBackground then nests that inside its own StateListDrawable.
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable[] drawables = new Drawable[1];
        GradientDrawable drawable0 = createGradientDrawable(config);
        drawables[0] = drawable0;
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        applyLayerInsets(layerDrawable, config);
        stateListDrawable.addState(new int[]{}, layerDrawable);
        return stateListDrawable;
    }

    public static void applyLayerInsets(LayerDrawable drawable, ShapeConfig config) {

        // A negative inset pushes the layer past the view's edge on that side, so that side's
        // stroke is clipped off. Edges named in the direction get 0 and keep their stroke.
        // Example: width 2 with TOP and BOTTOM gives insets left -2, top 0, right -2, bottom 0, so
        // only the top and bottom lines show.
        int strokeWidth = -(int) config.getStrokeWidth();
        int direction = config.strokeDirection;
        int left = strokeWidth;
        int top = strokeWidth;
        int right = strokeWidth;
        int bottom = strokeWidth;
        if ((direction & Gravity.LEFT) == Gravity.LEFT) {
            left = 0;
        }
        if ((direction & Gravity.TOP) == Gravity.TOP) {
            top = 0;
        }
        if ((direction & Gravity.RIGHT) == Gravity.RIGHT) {
            right = 0;
        }
        if ((direction & Gravity.BOTTOM) == Gravity.BOTTOM) {
            bottom = 0;
        }
        drawable.setLayerInset(0, left, top, right, bottom);
    }

    public static GradientDrawable createGradientDrawable(ShapeConfig config) {
        GradientDrawable drawable = new GradientDrawable();

        int startColor = config.getStartColor();
        int centerColor = config.getCenterColor();
        int endColor = config.getEndColor();
        int solidColor = config.getSolidColor();

        // A gradient needs both a start and an end colour, and the centre colour is optional.
        // Otherwise a solid colour is used if one is set, and with neither the drawable has no
        // fill. A colour value of 0 is fully transparent, so it counts as unset.
        if (startColor != 0 && endColor != 0) {
            if (centerColor != 0) {
                drawable.setColors(new int[]{startColor, centerColor, endColor});
            } else {
                drawable.setColors(new int[]{startColor, endColor});
            }
            drawable.setOrientation(indexToOrientation(config.colorOrientation));
        } else if (solidColor != 0) {
            drawable.setColor(solidColor);
        }

        int strokeColor = config.getStrokeColor();
        float strokeWidth = config.getStrokeWidth();
        float dashWidth = config.getDashWidth();
        float dashGap = config.getDashGap();
        // A stroke is drawn only when both its colour and width are non-zero. It is dashed only
        // when both the dash width and the gap are non-zero.
        if (strokeColor != 0 && strokeWidth != 0) {
            if (dashWidth != 0 && dashGap != 0) {
                // 设置虚线边框
                drawable.setStroke((int) strokeWidth, strokeColor, dashWidth, dashGap);
            } else {
                drawable.setStroke((int) strokeWidth, strokeColor);
            }
        }
        drawable.setShape(config.shapeView);
        // Edge-limited strokes return here before any corner radius is applied, so their corners
        // stay square.
        if (config.strokeDirection != 0) {
            return drawable;
        }
        float topLeftRadius = config.topLeftRadius;
        float topRightRadius = config.topRightRadius;
        float bottomLeftRadius = config.bottomLeftRadius;
        float bottomRightRadius = config.bottomRightRadius;
        // Any non-zero per-corner radius overrides cornersRadius. Otherwise cornersRadius is
        // applied only when it is positive.
        if (topLeftRadius == 0 && topRightRadius == 0 && bottomLeftRadius == 0 && bottomRightRadius == 0) {
            float cornersRadius = config.cornersRadius;
            if (cornersRadius > 0) {
                drawable.setCornerRadius(cornersRadius);
            }
        } else {
            // setCornerRadii takes x and y pairs clockwise from the top-left: TL, TR, BR, BL.
            // Example: a top-left of 8 with the others 0 rounds only that corner.
            drawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        }
        return drawable;
    }


}
