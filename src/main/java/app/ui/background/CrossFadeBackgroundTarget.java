package app.ui.background;

import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resource.encoding.AY1_2;

import uG202.tT2_2;

/**
 * Sets the loaded drawable as the background of the listener's view.
 */
public class CrossFadeBackgroundTarget extends tT2_2<Drawable> {

    public final CrossFadeBackgroundListener listener;

    public CrossFadeBackgroundTarget(CrossFadeBackgroundListener listener){
        this.listener = listener;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable AY1_2<? super Drawable> transition) {
        // Up to and including API 16, setBackgroundDrawable is used, since setBackground is
        // unavailable before 16.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            listener.view.setBackgroundDrawable(resource);
        }else{
            listener.view.setBackground(resource);
        }
    }

    /**
     * Clearing leaves the current background unchanged.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }

}
