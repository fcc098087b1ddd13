/*
 * Slides each newly bound row up from one measured height below its place to its laid-out
 * position.
 */
package app.animation.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SlideInBottomAdapter extends AnimationAdapter {
    public SlideInBottomAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public Animator[] createAnimators(View view) {
        // A view not yet measured reports height 0, which gives no visible slide.
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "translationY", new float[]{view.getMeasuredHeight(), 0.0f})
        };
    }
}
