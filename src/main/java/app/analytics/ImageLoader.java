package app.analytics;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.app.model.net.RequestDataCallback;

/**
 * Image loading and Bitmap blur facade for the app.
 */
public interface ImageLoader {

    void loadImage(String url, ImageView target);

    /**
     * Fullest load form; the callback is typed RequestDataCallback<Boolean>.
     */
    void loadImageOptions(String url, ImageView target, int phoRes, boolean thumb, boolean topCrop, boolean isUseCache, RequestDataCallback<Boolean> callback);

    void loadPlaceholderImage(String url, ImageView target, int roundRadius);

    void loadImageCallback(String url, ImageView target, int phoRes, RequestDataCallback<Boolean> callback);

    void loadResourceImage(int res, ImageView target, int roundRadius);

    void clearCache();

    /**
     * Synchronous form; returns the blurred Bitmap directly to the caller.
     */
    Bitmap blurBitmap(Context context, Bitmap sentBitmap, int radius, int scale);

    /**
     * Callback form of blurBitmap; the result arrives through the RequestDataCallback<Bitmap> rather
     * than as a return value.
     */
    void blurBitmapAsync(Context context, Bitmap sentBitmap, int radius, int scale, RequestDataCallback<Bitmap> callback);

    /**
     * Delivers the Bitmap through the callback rather than as a return value.
     */
    void loadBitmap(String url, boolean asFile, RequestDataCallback<Bitmap> callback);

    void loadCircleImage(String icon, ImageView imagView);
}
