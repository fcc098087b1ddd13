/*
 * Fades each newly bound row from startAlpha to fully opaque through the base adapter's animation
 * path; the one-argument constructor starts from 0, fully transparent.
 */
package app.animation.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FadeInAnimationAdapter extends AnimationAdapter {
    public final float startAlpha;

    public FadeInAnimationAdapter(RecyclerView.Adapter adapter) {
        this(adapter, 0.0f);
    }

    public FadeInAnimationAdapter(RecyclerView.Adapter adapter, float f) {
        super(adapter);
        this.startAlpha = f;
    }

    @Override
    public Animator[] createAnimators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", new float[]{this.startAlpha, 1.0f})};
    }
}
