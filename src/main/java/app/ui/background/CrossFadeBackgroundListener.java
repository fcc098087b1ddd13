/*
 * Defers a center-crop load with no corner rounding until the view has been laid out, then passes
 * the sized result to a CrossFadeBackgroundTarget.
 */
package app.ui.background;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public final class CrossFadeBackgroundListener implements View.OnLayoutChangeListener {

    public final View view;
    public final Drawable drawable;

    public CrossFadeBackgroundListener(View view, Drawable drawable){
        this.view = view ;
        this.drawable = drawable;
    }

    // Loads the drawable once the view has been laid out and has a size.
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Detaching first makes this listener fire once, so later layout changes start no new
        // loads.
        view.removeOnLayoutChangeListener(this);
        // The measured size is read here, after layout, not when the listener was registered.
        Glide
                .with(view)
                .asDrawable()
                .load(drawable)
                .transform(new CenterCrop())
                .override(view.getMeasuredWidth(),view.getMeasuredHeight())
                .into(new CrossFadeBackgroundTarget(this)) ;
    }

}
