package app.ui.background;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Static helpers that set a view's background from a drawable, sized to the view's measured width
 * and height. If the view is unmeasured, a layout listener does the load later with the same
 * settings.
 */
public class BackgroundLoader {

    /**
     * Loads the target drawable background to the view.
     * When rounded corner radius is 0, a single transform is applied.
     * Otherwise, a rounded corner transform with the given radius is added to draw a rounded rectangle as view background.
     * If the view has not been measured yet, loading waits for its next layout.
     * @param view target view
     * @param drawable target drawable
     * @param rounded_corner_radius  0 for plain view, otherwise the corner radius
     */
    @SuppressLint("CheckResult")
    public static void loadBackground(View view,Drawable drawable,float rounded_corner_radius ) {

        // This is an exact float comparison. A radius of 0.4 takes the corner branch, and the int
        // cast below turns it into 0.
        if (rounded_corner_radius==0){
            // Loading is deferred only when both measured sides are 0. A view with just one zero
            // side loads at once with that size.
            if (view.getMeasuredWidth() == 0 && view.getMeasuredHeight() == 0){
                // Nothing loads here. The listener reads the measured size when layout happens.
                view.addOnLayoutChangeListener(new CrossFadeBackgroundListener(view,drawable));
            }else{
                // The measured size goes to override, so the result is built for the view's current
                // size.
                Glide
                        .with(view)
                        .asDrawable()
                        .load(drawable)
                        .transform(new CenterCrop())
                        .override(view.getMeasuredWidth(), view.getMeasuredHeight())
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // setBackground exists only from API 16. Up to and including API
                                // 16, the older setBackgroundDrawable is called instead.
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                                    view.setBackgroundDrawable(resource);
                                }else{
                                    view.setBackground(resource);
                                }
                            }

                            // Left empty, so clearing keeps whatever background the view already
                            // has.
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });

            }
        }
        else{
            if (view.getMeasuredWidth() == 0 && view.getMeasuredHeight() == 0){
                // The radius is stored as a float and cast to int only when the listener loads.
                view.addOnLayoutChangeListener(new CornerBackgroundListener(view,drawable, rounded_corner_radius));

            }
            else{
                // The (int) cast truncates, so a radius of 12.8 becomes 12.
                Glide
                        .with(view)
                        .load(drawable)
                        .transform(new CenterCrop(), new RoundedCorners((int) rounded_corner_radius))
                        .override(view.getMeasuredWidth(), view.getMeasuredHeight())
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                                    view.setBackgroundDrawable(resource);
                                }else{
                                    view.setBackground(resource);
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }

        }
    }

    /**
     * Loads target drawable to the view with  4 corners.
     * When all corner radii are zero,the drawable is drawn as a plain rectangle.
     * Otherwise,the drawable is cropped and clipped to match view size and corner radius
     * to draw the image as the view background.
     * If the view has not been measured yet, loading waits for its next layout.
     * @param view target view
     * @param drawable target drawable
     * @param topLeft Top-Left corner radius in pixel.
     * @param bottomLeft Bottom-Left corner radius in pixel.
     * @param topRight Top-Right corner radius in pixel.
     * @param bottomRight Bottom-Right corner radius in pixel.
     */
    @SuppressLint("CheckResult")
    public static void loadRoundedBackground(View view,Drawable drawable
            ,float topLeft,float bottomLeft,float topRight,float bottomRight){
        //A plain rectangle image
        if (topLeft==0&&bottomLeft==0&&topRight==0&&bottomRight==0){
            // Same rule as above: deferred only when width and height are both 0.
            if (view.getMeasuredWidth() == 0 && view.getMeasuredHeight() == 0){

                view.addOnLayoutChangeListener(new PlainBackgroundListener(view,drawable));
            }else{
                Glide
                        .with(view)
                        .load(drawable)
                        .override(view.getMeasuredWidth(), view.getMeasuredHeight())
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                                    view.setBackgroundDrawable(resource);
                                }else{
                                    view.setBackground(resource);
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }
        }
        //Draw background as a rounded corner rectangle
        else{
            if (view.getMeasuredWidth() == 0 && view.getMeasuredHeight() == 0){

                // The listener takes the radii in the order topLeft, bottomLeft, topRight,
                // bottomRight, with the drawable last. Swapping them would move the corners.
                view.addOnLayoutChangeListener(new RoundedBackgroundListener(view,topLeft,bottomLeft
                ,topRight,bottomRight,drawable));
            }else{

                // A new instance is built for each load because the transformation rescales its
                // radius fields in place every time it runs.
                RoundedCornersTransformation transformation = new RoundedCornersTransformation(view.getContext(), topLeft, bottomLeft
                        , topRight, bottomRight);

                Glide
                        .with(view)
                        .load(drawable)
                        .transform(transformation)
                        .override(view.getMeasuredWidth(), view.getMeasuredHeight())
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                                    view.setBackgroundDrawable(resource);
                                }else{
                                    view.setBackground(resource);
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });


            }
        }
    }

}
