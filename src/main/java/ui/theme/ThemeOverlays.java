/*
 * Wraps a view's context in the theme overlay named by the materialThemeOverlay attribute, read
 * from the view's attributes and default style. The context is wrapped only when an overlay is set
 * and the context is not already a wrapper for that same theme. The view's own android:theme or
 * app:theme is then applied over the overlay. Each reader fetches a TypedArray, takes one resource
 * id and recycles it.
 */
package ui.theme;

import androidx.appcompat.view.ContextThemeWrapper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;

/**
 * Helpers for wrapping a context with the theme overlay declared by the
 * {@code materialThemeOverlay} attribute.
 */
public class ThemeOverlays {

  /** XML Attributes that the content theme is defined with. */
  public static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};

  /** Overlay Theme Attribute */
  public static final int[] OVERLAY_ATTRS = {R.attr.materialThemeOverlay};

  public static int getThemeOverlayId(
          Context context, AttributeSet attrs, int defStyleAttr,
          int defStyleRes) {
      // Passing defStyleAttr and defStyleRes lets the overlay come from the default style as well
      // as the XML; 0 from getResourceId means none was set.
      TypedArray a = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
      int themeId = a.getResourceId(0, 0);
      a.recycle();
      return themeId;
  }


    public static Context wrapWithThemeOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int theme = getThemeOverlayId(context, attrs, defStyleAttr, defStyleRes);
        boolean isThemeWrapper = context instanceof ContextThemeWrapper;
        // Matching the wrapper's theme id avoids stacking the same overlay twice on an already
        // wrapped context.
        boolean alreadyWrapped = isThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == theme;
        if (theme != 0 && !alreadyWrapped) {
            Context themedContext = new ContextThemeWrapper(context, theme);
            int textAppearance = getThemeOverlayFromAttrs(context, attrs);
            // Forced so values from the view's own theme attribute override those of the overlay.
            if (textAppearance != 0) themedContext.getTheme().applyStyle(textAppearance, true);
            return themedContext;
        } else {
            return context;
        }
    }

    /**
     * Returns the theme set by android:theme, falling back to app:theme.
     */
    public static int getThemeOverlayFromAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        int theme = ta.getResourceId(0, 0);
        int style = ta.getResourceId(1, 0);
        ta.recycle();
        // android:theme wins; when it is unset, app:theme is returned, and 0 if neither is set.
        return theme == 0 ? style : theme;
    }
}
