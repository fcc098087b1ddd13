/*
 * Singleton facade over the ImageLoaders request builders that loads images into an ImageView from
 * files, content URIs, resources, URLs and video paths, loads bitmaps with callbacks, blurs
 * bitmaps inline or on the IO executor, and clears the disk cache on a new thread. All instances
 * share the static instance and defaultImageRes, and each instance holds appContext and
 * storagePath. init must supply a context before any load does work: until then the load methods
 * return early, and those with a callback report false or null. The placeholder set through
 * initWithPlaceholder becomes the error, placeholder and fallback image in loadImageCallback and
 * loadImageOptions.
 */
package app.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import app.image.ImageLoaders;

import com.app.model.net.RequestDataCallback;
import com.app.presenter.ImageRequestBuilder;
import com.app.ui.BlurBuilder;

import com.github.penfeizhou.animation.webp.WebPDrawable;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.github.penfeizhou.animation.loader.ResourceStreamLoader;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.SimpleTarget;
import app.threadpool.ThreadManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public class ImageLoader implements app.analytics.ImageLoader {
    /**
     * Created only by initWithPlaceholder, which getInstance also goes through.
     */
    public static ImageLoader instance;
    /**
     * -1 means no placeholder; loadImageOptions treats -1 as having no default image for an empty
     * path.
     */
    public static int defaultImageRes = -1;


    /**
     * Set only by init while still null, so the first context passed in is kept; every load checks
     * it before building a request.
     */
    public Context appContext = null;

    /**
     * Replaced on every init call; in this class it is read only by getStoragePath.
     */
    public String storagePath;

    /**
     * 初始化图片管理类。
     *
     * @param placeHolder 默认占位图资源
     */
    public synchronized static ImageLoader initWithPlaceholder(int placeHolder) {
        // Creates the singleton lazily on first call; the placeholder is overwritten on every call.
        ImageLoader wrapper = instance;
        if (wrapper == null) {
            instance = wrapper = new ImageLoader();
        }
        defaultImageRes = placeHolder;
        return wrapper;
    }

    /**
     * 获取图片管理类，会以当前占位图调用{@link ImageLoader#initWithPlaceholder}
     *
     * @return 图片管理类
     */
    public synchronized static ImageLoader getInstance() {
        // Passing the current placeholder keeps one that initWithPlaceholder(id) set for later loads.
        return initWithPlaceholder(defaultImageRes);
    }

    @Override
    public Bitmap blurBitmap(Context context, Bitmap bitmap, int radius, int sample) {
        // A sample of 0 means pick the downsampling factor from the longer side: for example
        // 800x400 gives 800/400 = 2, so size is 800 and sample is 8; 200x500 gives 0, so size is
        // 500 and sample is 4.
        if (sample == 0) {
            // The integer division is at least 1 only when width is at least height, so size is
            // always the longer side.
            int size = bitmap.getWidth() / bitmap.getHeight() >= 1 ? bitmap.getWidth() : bitmap.getHeight();

            if (size >= 600) {
                sample = 8;
            } else if (size >= 300) {
                sample = 4;
            } else if (size >= 150) {
                sample = 2;
            } else {
                sample = 1;
            }
        }

        // Any exception from BlurBuilder turns into a null result, so callers, including
        // blurBitmapAsync's callback, must handle null.
        try {
            return BlurBuilder.with(context)
                    .bitmap(bitmap)
                    .radius(radius)
                    .sampling(sample)
                    .blur();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void loadResourceImage(int resId, ImageView imageView, int placeholderStyle) {
        // Does nothing at all when there is no context or view.
        if (appContext != null && imageView != null) {
            // Style 2 loads the resource as an animated GIF, style 1 wraps it in a WebPDrawable
            // directly, any other value uses a normal load.
            if (placeholderStyle == 2) {
                ImageLoaders.with(appContext).asGif()
                        .load(resId)
                        .into(imageView);
            } else if (placeholderStyle == 1) {
                ResourceStreamLoader imageType = new ResourceStreamLoader(appContext, resId);
                WebPDrawable drawable = new WebPDrawable(imageType);
                imageView.setImageDrawable(drawable);
            } else {
                ImageLoaders.with(appContext)
                        .load(resId)
                        .into(imageView);
            }
        }
    }

    @Override
    public void loadImage(String path, ImageView imageView) {
        // No callback here, so an uninitialised loader gives no sign of failure.
        if (appContext == null) {
            return;
        }
        ImageLoaders.with(appContext)
                .load(new File(path))
                .applyBasePreset()
                .into(imageView);
    }

    @Override
    public void loadImageCallback(String path, ImageView imageView, int DefaultIcon, RequestDataCallback<Boolean> callback) {
        // Reports false at once when init has not been called.
        if (appContext == null) {
            if (callback != null)
                callback.dataCallback(false);
            return;
        }
        // The global defaultImageRes is used for error, placeholder and fallback, while the
        // DefaultIcon argument only becomes the RoundedCorners radius in pixels.
        ImageRequestBuilder<Drawable> builder = ImageLoaders.with(appContext)
                .load(path)
                .error(defaultImageRes)
                .placeholder(defaultImageRes)
                .fallback(defaultImageRes)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (callback != null)
                            callback.dataCallback(false);
                        // Returning false lets Glide go on with its normal handling, so the error
                        // image is still shown after the callback.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        if (callback != null)
                            callback.dataCallback(true);
                        return false;
                    }
                });

        builder
                .applyRootPreset()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transform(new RoundedCorners(DefaultIcon))
                .into(imageView);
    }

    @Override
    public void clearCache() {
        // Glide requires clearDiskCache to run off the main thread, hence the new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (appContext == null) {
                    return;
                }
                ImageLoaders.get(appContext).clearDiskCache();
            }
        }).start();
    }

    @Override
    public void blurBitmapAsync(final Context context, final Bitmap bitmap, final int radius, final int sample, final RequestDataCallback<Bitmap> callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The blur is computed only when someone will receive it, and the callback runs on
                // the executor thread, not the UI thread.
                if (callback != null) {
                    final Bitmap blurBitmap = blurBitmap(context, bitmap, radius, sample);
                    callback.dataCallback(blurBitmap);
                }
            }
        };

        ThreadManager.getInstance().getIoExecutor().execute(runnable);
    }

    public String getStoragePath() {
        return storagePath;
    }

    /**
     * 该路径是否是webp格式的图片
     */
    public final boolean isWebp(String path) {
        // Case-insensitive: "IMG.WEBP?x=1" matches through the ".webp" substring, "photo!webp"
        // through the suffix; empty or null gives false.
        String realPath = path;
        if (!TextUtils.isEmpty(realPath)) {
            realPath = realPath.toLowerCase();
            if (realPath.contains(".webp") || realPath.endsWith("!webp")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void loadBitmap(String path, boolean forceUpdate, final RequestDataCallback<Bitmap> callback) {
        // The callback must be non-null: it is called here and in onLoadFailed without a check.
        if (appContext == null) {
            callback.dataCallback(null);
            return;
        }
        ImageRequestBuilder<Bitmap> builder = ImageLoaders.with(appContext)
                .asBitmap()
                .load(path);
        // Without forceUpdate the request keeps the builder's defaults; with it only the base
        // preset is added.
        if (forceUpdate) {
            builder.applyBasePreset();

        }
        builder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                callback.dataCallback(null);
            }

            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                if (callback != null)
                    callback.dataCallback(bitmap);
            }
        });
    }

    @Override
    public void loadCircleImage(String path, ImageView imageView) {
        if (appContext != null && imageView != null) {
            if (path == null) {
                ImageLoaders.with(appContext)
                        .load(defaultImageRes)
                        .into(imageView);
            } else {
                if (isContentUri(path)) {
                    ImageLoaders.with(appContext)
                            .load(Uri.parse(path))
                            .into(imageView);
                } else {
                    ImageLoaders.with(appContext)
                            .load(new File(path))
                            .into(imageView);
                }
            }
        }
    }

    @Override
    public void loadPlaceholderImage(String path, ImageView imageView, int defaultIcon) {
        if (imageView == null) {
            return;
        }
        // Memory and disk caching on, no rounded corners, no callback.
        loadImageOptions(path, imageView, defaultIcon, true, true, false, null);
    }

    @Override
    public void loadImageOptions(String path, ImageView imageView, int defaultIcon, boolean cacheInMemory,
                                 boolean cacheInDisk, boolean roundCorner, final RequestDataCallback<Boolean> callback) {
        // Any defaultIcon of zero or below falls back to the global placeholder: 0 uses
        // defaultImageRes, while a positive resource id is used as is.
        int DefaultIcon2 = defaultImageRes;
        int DefaultIcon3 = (defaultIcon == -1 || defaultIcon <= 0) ? DefaultIcon2 : defaultIcon;
        // With nothing to load and no placeholder, the callback gets null rather than false.
        if (appContext == null || imageView == null || (TextUtils.isEmpty(path) && DefaultIcon3 == -1)) {
            if (callback != null)
                callback.dataCallback(null);
            return;
        }
        // An empty path with a placeholder sets the image directly, skipping any request; the
        // callback again gets null.
        if (TextUtils.isEmpty(path) && DefaultIcon3 != -1) {
            imageView.setImageResource(DefaultIcon3);
            if (callback != null)
                callback.dataCallback(null);
            return;
        }

        ImageRequestBuilder<Drawable> requestBuilder = null;
        String videoPrefix = "file://video";
        if (path.startsWith(videoPrefix)) {
            path = path.replace(videoPrefix, "");
            {
                requestBuilder = ImageLoaders.with(appContext)
                        .load(Uri.fromFile(new File(path)))
                        .error(DefaultIcon3)
                        .placeholder(DefaultIcon3)
                        .fallback(DefaultIcon3);
            }
        } else {

            // Only this branch adds the parent preset; the video branch does not.
            requestBuilder = ImageLoaders.with(appContext)
                    .load(path)
                    // 当加载失败时，显示失败的图片
                    .error(DefaultIcon3)
                    // 正在加载中时显示的图片，在失败的时候失败图片展示之前，也会先展示这个图片，建议和error占位图设置一致。
                    .placeholder(DefaultIcon3)
                    .applyParentPreset()
                    // 空uri或者传null会走这里，也可以在得到一个空的结果时设置。
                    .fallback(DefaultIcon3);

        }
        // Both listener methods return false so Glide still sets the error image or the loaded
        // image on the view.
        if (callback != null) {
            requestBuilder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    callback.dataCallback(false);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    callback.dataCallback(true);
                    return false;
                }
            });
        }
        // For paths isWebp accepts, the root preset is left out.
        if (!isWebp(path)) {
            requestBuilder.applyRootPreset();
        }
        // Disk caching follows cacheInMemory, not cacheInDisk: cacheInMemory false gives
        // skipMemoryCache(true) and DiskCacheStrategy.NONE, true gives ALL.
        requestBuilder.skipMemoryCache(!cacheInMemory);
        requestBuilder.diskCacheStrategy(cacheInMemory ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE);
        // cacheInDisk only decides whether the base preset is added, after the cache settings
        // above.
        if (cacheInDisk) {
            requestBuilder.applyBasePreset();
        }
        // Fixed corner radius of 15 pixels, independent of any argument.
        if (roundCorner) {
            requestBuilder.apply(RequestOptions
                    .bitmapTransform(new RoundedCorners(15)));
        }
        requestBuilder.into(imageView);
    }

    /**
     * Case-sensitive prefix test; null or empty input gives false.
     */
    public final boolean isContentUri(String targeturl) {
        if (!TextUtils.isEmpty(targeturl)) {
            String content = "content://";
            return targeturl.startsWith(content);
        }
        return false;
    }

    /**
     * Must be called with a context before any load does anything; later calls only update
     * storagePath.
     */
    public void init(Context mContext, String storagePath) {
        this.storagePath = storagePath;
        if (appContext == null) {
            appContext = mContext;
        }
    }

}
