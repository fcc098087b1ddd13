/*
 * Touch handler tied to a DrawableHolder, with reset and release for its lifecycle.
 */
package app.ui.drawable;

import android.view.MotionEvent;

public interface GestureHandler {
    boolean handleTouch(MotionEvent motionEvent);

    void setDrawable(DrawableHolder drawable);

    DrawableHolder getDrawableHolder();

    void reset();

    void release();
}
