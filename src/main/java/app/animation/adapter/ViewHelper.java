package app.animation.adapter;

import android.view.View;

/**
 * Puts a row back to its resting look: whatever an entry animator left on the view (alpha,
 * scale, translation, rotation) is undone.
 */
public final class ViewHelper {

    public static void clear(View view) {
        view.animate().cancel();
        view.setAlpha(1.0f);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        view.setRotation(0.0f);
        view.setRotationX(0.0f);
        view.setRotationY(0.0f);
    }
}
