/*
 * A presenter without a view whose methods forward image display, bitmap loading and blurring to
 * an ImageLoader from ServiceFactory. Convenience overloads fill in defaults such as placeholder
 * -1, caching on, or blur ratio 0. onDestroy nulls the loader, so the presenter must not be used
 * after it.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.app.model.net.RequestDataCallback;

import app.analytics.ImageLoader;
import app.analytics.ServiceFactory;
import app.view.contract.BaseView;

public class ImagePresenter extends BasePresenter {
    public ImageLoader imageLoader = null;

    /**
     * Uses displayer -1.
     */
    public ImagePresenter() {
        this(-1);
    }

    public ImagePresenter(int displayer) {
        imageLoader = ServiceFactory.imageLoader(displayer);
    }

    /**
     * With a null view, the base checkCallbackData reports nothing to a view.
     */
    @Override
    public BaseView getIView() {
        return null;
    }

    /**
     * Replaces the base behavior that resets navigation, and onCreate below is also a no-op.
     */
    @Override
    public void openNetwork() {
    }

    @Override
    public void onCreate(Context context) {
    }

    /**
     * A null imageView returns without calling the callback. Both extra loader flags are fixed to
     * false.
     */
    public final void loadImage(String url, final ImageView imageView, int defaultRes, boolean saveCache, RequestDataCallback<Boolean> callback) {
        if (imageView == null) {
            return;
        }

        imageLoader.loadImageOptions(url, imageView, defaultRes, saveCache, false, false, callback);
    }

    public void loadBitmap(String url, RequestDataCallback<Bitmap> callback) {
        // An empty url calls the callback at once with null on the caller's thread, so callback
        // must be non-null. loadBitmapNoCache below does the same but loads with caching off.
        if (TextUtils.isEmpty(url)) {
            callback.dataCallback(null);
        } else {
            imageLoader.loadBitmap(url, true, callback);
        }
    }

    public void loadBitmapNoCache(String url, RequestDataCallback<Bitmap> callback) {
        if (TextUtils.isEmpty(url)) {
            callback.dataCallback(null);
        } else {
            imageLoader.loadBitmap(url, false, callback);
        }
    }

    public void displayImage(String url, ImageView imageView) {
        displayImageWithPlaceholder(url, imageView, -1);
    }

    @Deprecated
    public Bitmap blurBitmap(Context context, Bitmap original, int radius, int ratio) {
        return imageLoader.blurBitmap(context, original, radius,ratio);
    }

    public void displayImageAsync(String imageUrl, final ImageView imageView) {
        loadImage(imageUrl, imageView, -1, true, null);
    }

    public void blurBitmapWithCallback(final Context context, final Bitmap original, final int radius, final RequestDataCallback<Bitmap> callbackAfterBlurBack) {
        blurBitmapAsync(context, original, radius, 0, callbackAfterBlurBack);
    }

    public void clearMemoryCache() {
        imageLoader.clearCache();
    }

    /**
     * Passes 1 as the last loader argument, while displayResourceOnly passes 0.
     */
    public void displayResource(int resourceId, ImageView imageView) {
        imageLoader.loadResourceImage(resourceId, imageView, 1);
    }

    public void displayImageWithPlaceholder(String imageUrl, ImageView imageView, int placeholderResourceId) {
        imageLoader.loadPlaceholderImage(imageUrl, imageView, placeholderResourceId);
    }

    public void displayImageOnly(String url, final ImageView imageView) {
        // Goes through the loader's circle-image call.
        imageLoader.loadCircleImage(url, imageView);
    }

    public void loadImageWithCallback(String imageUrl, ImageView imageView, int placeholderResourceId, RequestDataCallback<Boolean> callback) {
        // An empty url gives the callback null rather than false and skips the load.
        if (TextUtils.isEmpty(imageUrl)) {
            callback.dataCallback(null);
            return;
        }

        imageLoader.loadImageCallback(imageUrl, imageView, placeholderResourceId, callback);
    }

    @Deprecated
    public Bitmap blurBitmapDefault(Context context, Bitmap original, int radius) {
        return blurBitmap(context, original, radius, 0);
    }

    public void displayResourceOnly(int resourceId, ImageView imageView) {
        imageLoader.loadResourceImage(resourceId, imageView, 0);
    }

    @Override
    public void onDestroy() {
        imageLoader = null;
    }

    public void blurBitmapAsync(Context context, Bitmap original, int radius,
                                int ratio,
                                RequestDataCallback<Bitmap> callbackAfterBlurBack) {

        // A null callback, bitmap or context ends the call without any callback.
        if (callbackAfterBlurBack == null || original == null || context == null) {
            return;
        }

        imageLoader.blurBitmapAsync(context, original, radius, ratio, callbackAfterBlurBack);
    }

    public void preloadImage(String imageUrl, ImageView imageView) {
        imageLoader.loadImage(imageUrl, imageView);
    }

    public void displayImageWithCallback(String imageUrl, ImageView imageView, RequestDataCallback<Boolean> callback) {
        // Uses placeholder -1 and caching on, forwarding the callback.
        loadImage(imageUrl, imageView, -1, true, callback);
    }

    public void displayImageWithDefault(String imageUrl, ImageView imageView, int placeholderResourceId) {
        loadImage(imageUrl, imageView, placeholderResourceId, true, null);
    }

}
