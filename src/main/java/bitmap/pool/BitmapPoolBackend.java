/*
 * Contract for storing bitmaps by size and config, handing them out, and clearing or trimming the
 * store.
 */
package bitmap.pool;

import android.graphics.Bitmap;

public interface BitmapPoolBackend {
    Bitmap getDirty(int width, int height, Bitmap.Config config);

    Bitmap get(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    void clearAll();

    void trimToSize(int targetSize);
}
