/*
 * Supplies a Drawable on demand, as held by a GestureHandler.
 */
package app.ui.drawable;

import android.graphics.drawable.Drawable;

public interface DrawableHolder {
  Drawable createDrawable();
}
