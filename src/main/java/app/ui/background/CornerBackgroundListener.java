/*
 * Waits for the view's next layout, then loads the drawable center-cropped to the measured size
 * with one uniform corner radius, and hands the result to a CornerBackgroundTarget that sets it as
 * the view's background.
 */
package app.ui.background;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public final class CornerBackgroundListener implements View.OnLayoutChangeListener {

    public final View view;
    public final Drawable drawable;
    /**
     * This is cast to int when the transform is built, so a radius of 7.9 becomes 7 pixels.
     */
    public final float radius;

    public CornerBackgroundListener(View view, Drawable drawable,float radius){

        this.view = view;
        this.drawable = drawable;
        this.radius = radius;
    }

    // Loads the drawable once the view has been laid out and has a size.
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // The listener removes itself first so only one load starts; otherwise every later layout
        // pass would start another request.
        view.removeOnLayoutChangeListener(this);

        Glide
                .with(view)
                .load(drawable)
                .transform(new CenterCrop(), new RoundedCorners((int) radius))
                .override(view.getMeasuredWidth(),view.getMeasuredHeight())
                .into(new CornerBackgroundTarget(this));

    }
}
