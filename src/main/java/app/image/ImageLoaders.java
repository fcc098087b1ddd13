/*
 * Static entry points to Glide: a request manager for a context, cast to ImageRequestManager, and
 * the Glide singleton.
 */
package app.image;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class ImageLoaders {

    public static ImageRequestManager with(Context context) {
        return (ImageRequestManager) Glide.with(context);
    }

    public static Glide get(Context context) {
        return Glide.get(context);
    }
}
