package app.ui.background;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;

/**
 * Holds the four corner radii and the drawable until layout. The radii are in pixels of the target
 * view.
 */
public final class RoundedBackgroundListener implements View.OnLayoutChangeListener {
    public final View view;
    public final float topLeft,bottomLeft,topRight,bottomRight;
    public final Drawable drawable;

    public RoundedBackgroundListener(View view, float topLeft, float bottomLeft, float topRight, float bottomRight, Drawable drawable){
        this.view = view;
        this.topLeft = topLeft;
        this.bottomLeft = bottomLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.drawable = drawable;
    }

    // Loads the drawable once the view has been laid out and has a size.
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {


        view.removeOnLayoutChangeListener(this);

        // A fresh transformation is built for the load, because each run scales its radius fields
        // in place.
        RoundedCornersTransformation transformation =
                new RoundedCornersTransformation(view.getContext(), topLeft, bottomLeft
                        , topRight, bottomRight);

        Glide
                .with(view)
                .load(drawable)
                .transform(transformation)
                .override(view.getMeasuredWidth(),view.getMeasuredHeight())
                .into(new RoundedBackgroundTarget(this));


    }
}
