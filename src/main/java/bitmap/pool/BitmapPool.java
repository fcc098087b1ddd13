package bitmap.pool;

import android.graphics.Bitmap;

/**
 * A strategy for storing {@link Bitmap} objects and handing them out again for reuse.
 */
public interface BitmapPool
{
    /**
     * Returns the size in bytes of the given {@link Bitmap}.
     *
     * @param bitmap The bitmap to measure.
     */
    int getBitmapSize(Bitmap bitmap);

    /**
     * Returns a pooled {@link Bitmap} of the given width, height and {@link Bitmap.Config},
     * or null if none is available.
     *
     * @param width The required width of the {@link Bitmap}.
     * @param height The required height of the {@link Bitmap}.
     * @param config The required {@link Bitmap.Config} of the {@link Bitmap}.
     */
    Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config);

    /**
     * Returns a description of the width, height and config of the given {@link Bitmap}.
     *
     * @param bitmap the Bitmap to describe.
     */
    String getBitmapKey(Bitmap bitmap);

    /**
     * Removes a {@link Bitmap} from the end of the pool and returns it, or null if there is none.
     */
    Bitmap removeLast();
    /**
     * Adds the given {@link Bitmap} to the pool for use in the future.
     *
     * @param bitmap The {@link Bitmap} to add.
     */
    void put(Bitmap bitmap);
    /**
     * Builds the same text key as getBitmapKey, from width, height and config, without needing a
     * Bitmap.
     */
    String getKey(int width, int height, Bitmap.Config config);
}
