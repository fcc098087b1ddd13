/*
 * Takes the drawable built by a RoundedBackgroundListener load, with its four corner radii, and
 * sets it as the background of the listener's view.
 */
package app.ui.background;

import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.CustomTarget;

public class RoundedBackgroundTarget extends CustomTarget<Drawable> {

    public final RoundedBackgroundListener listener;

    public RoundedBackgroundTarget(RoundedBackgroundListener listener){
        this.listener =listener;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // Up to JELLY_BEAN the older setBackgroundDrawable is called, and later levels call
        // setBackground.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            listener.view.setBackgroundDrawable(resource);
        }else{
            listener.view.setBackground(resource);
        }
    }

    /**
     * The view keeps its background when the load is cleared, because nothing happens here.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
