/*
 * Builds and checks the color state lists used for ripples. getColorForStates resolves a color for
 * given states and doubles its alpha when the framework ripple is in use (API 21 and up).
 * createRippleColorStateList turns a ripple color list into either a two-entry list on that path
 * or a ten-entry list without it, ordered so that selected entries match first.
 * sanitizeRippleColor turns null into a transparent list and logs a warning for transparent
 * defaults on API 22 to 27. isEnabledAndActive decides whether a state set should show the shape
 * in ShapeAppearanceDrawable.
 */
package ripple;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

public class RippleUtils
{

    /**
     * Evaluated once when the class loads.
     */
    public static final boolean USE_FRAMEWORK_RIPPLE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    /**
     * A ColorStateList entry matches when every state it lists is present, so the order inside
     * these arrays does not affect matching.
     */
    public static final int[] PRESSED_STATE_SET = new int[]{
            android.R.attr.state_pressed
    };
    public static final int[] HOVERED_FOCUSED_STATE_SET = new int[]{
            android.R.attr.state_hovered, android.R.attr.state_focused
    };
    public static final int[] FOCUSED_STATE_SET = new int[]{
            android.R.attr.state_focused
    };
    public static final int[] HOVERED_STATE_SET = new int[]{
            android.R.attr.state_hovered
    };
    public static final int[] SELECTED_PRESSED_STATE_SET = new int[]{
            android.R.attr.state_selected, android.R.attr.state_pressed
    };
    public static final int[] SELECTED_HOVERED_FOCUSED_STATE_SET = new int[]{
            android.R.attr.state_selected, android.R.attr.state_hovered,
            android.R.attr.state_focused
    };
    public static final int[] SELECTED_FOCUSED_STATE_SET = new int[]{
            android.R.attr.state_selected, android.R.attr.state_focused
    };
    public static final int[] SELECTED_HOVERED_STATE_SET = new int[]{
            android.R.attr.state_selected, android.R.attr.state_hovered
    };
    public static final int[] SELECTED_STATE_SET = new int[]{
            android.R.attr.state_selected
    };
    public static final int[] ENABLED_PRESSED_STATE_SET = new int[]{
            android.R.attr.state_enabled, android.R.attr.state_pressed
    };
    public static final String TAG = RippleUtils.class.getSimpleName();

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static int withDoubledAlpha(int color)
    {
        // An alpha of 64 becomes 128, and an alpha of 200 is capped at 255 instead of 400.
        return ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 255));
    }

    public static ColorStateList sanitizeRippleColor(ColorStateList rippleColor)
    {
        // A non-null list is returned unchanged even when the warning below is logged. Only a null
        // list is replaced.
        if (rippleColor != null)
        {
            // On API 22-27 a transparent default color is used to finish ripple animations.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                    && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                    && Color.alpha(rippleColor.getDefaultColor()) == 0
                    && Color.alpha(rippleColor.getColorForState(ENABLED_PRESSED_STATE_SET,
                    Color.TRANSPARENT)) != 0)
            {
                Log.w(
                        TAG,
                        "Use a non-transparent color for the default color as it will be used to"
                                + " finish ripple animations.");
            }
            return rippleColor;
        }

        return ColorStateList.valueOf(Color.TRANSPARENT);
    }

    /**
     * Both an enabled state and at least one of focused, pressed or hovered are required. For
     * example, {enabled, pressed} gives true, while {pressed} alone gives false.
     */
    public static boolean isEnabledAndActive(int[] stateSet)
    {
        boolean enabled = false;
        boolean active = false;
        for (int state : stateSet)
        {
            if (state == android.R.attr.state_enabled)
            {
                enabled = true;
            }
            else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered)
            {
                active = true;
            }
        }
        return enabled && active;
    }

    public static int getColorForStates(ColorStateList colorStateList, int[] stateSet)
    {
        // A null list gives transparent. States with no matching entry fall back to the list's
        // default color.
        int color = colorStateList != null ? colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor()) : Color.TRANSPARENT;
        return USE_FRAMEWORK_RIPPLE ? withDoubledAlpha(color) : color;
    }

    public static ColorStateList createRippleColorStateList(ColorStateList rippleColor)
    {
        if (USE_FRAMEWORK_RIPPLE)
        {
            // The framework path has two entries. The selected entry takes the
            // selected-and-pressed color, and the final entry takes the plain pressed color.
            int[][] stateSets = new int[2][];
            int[] colors = new int[2];
            int i = 0;
            // ColorStateList picks the first matching entry, so the selected entry must come
            // before the catch-all.
            stateSets[i] = RippleUtils.SELECTED_STATE_SET;
            colors[i] = RippleUtils.getColorForStates(rippleColor, RippleUtils.SELECTED_PRESSED_STATE_SET);
            i++;
            // StateSet.NOTHING matches any state set, so it serves as the final fallback.
            stateSets[i] = StateSet.NOTHING;
            colors[i] = RippleUtils.getColorForStates(rippleColor, RippleUtils.PRESSED_STATE_SET);
            return new ColorStateList(stateSets, colors);
        }
        else
        {
            // The list has ten entries: five selected variants first, then the same five without
            // selection. This puts the more specific combinations ahead of their subsets.
            int[][] stateSets = new int[2 * 5][];
            int[] colors = new int[2 * 5];
            int i = 0;
            // Selected and pressed goes first, so a pressed, selected view gets this entry rather
            // than plain selected or plain pressed.
            stateSets[i] = RippleUtils.SELECTED_PRESSED_STATE_SET;
            colors[i] = RippleUtils.getColorForStates(rippleColor, RippleUtils.SELECTED_PRESSED_STATE_SET);
            i++;
            stateSets[i] = RippleUtils.SELECTED_HOVERED_FOCUSED_STATE_SET;
            colors[i] = RippleUtils.getColorForStates(rippleColor, RippleUtils.SELECTED_HOVERED_FOCUSED_STATE_SET);
            i++;
            stateSets[i] = RippleUtils.SELECTED_FOCUSED_STATE_SET;
            colors[i] = RippleUtils.getColorForStates(rippleColor, RippleUtils.SELECTED_FOCUSED_STATE_SET);
            i++;
            stateSets[i] = RippleUtils.SELECTED_HOVERED_STATE_SET;
            colors[i] = RippleUtils.getColorForStates(rippleColor, RippleUtils.SELECTED_HOVERED_STATE_SET);
            i++;
            stateSets[i] = RippleUtils.SELECTED_STATE_SET;
            // Selected with no pressed, hovered or focused state is transparent, so selection
            // alone shows no ripple.
            colors[i] = Color.TRANSPARENT;
            i++;
            stateSets[i] = RippleUtils.PRESSED_STATE_SET;
            colors[i] = RippleUtils.getColorForStates(rippleColor, RippleUtils.PRESSED_STATE_SET);
            i++;
            stateSets[i] = RippleUtils.HOVERED_FOCUSED_STATE_SET;
            colors[i] = RippleUtils.getColorForStates(rippleColor, RippleUtils.HOVERED_FOCUSED_STATE_SET);
            i++;
            stateSets[i] = RippleUtils.FOCUSED_STATE_SET;
            colors[i] = RippleUtils.getColorForStates(rippleColor, RippleUtils.FOCUSED_STATE_SET);
            i++;
            stateSets[i] = RippleUtils.HOVERED_STATE_SET;
            colors[i] = RippleUtils.getColorForStates(rippleColor, RippleUtils.HOVERED_STATE_SET);
            i++;
            stateSets[i] = StateSet.NOTHING;
            // Any other state, including enabled with nothing active, is transparent.
            colors[i] = Color.TRANSPARENT;
            return new ColorStateList(stateSets, colors);
        }
    }
}
