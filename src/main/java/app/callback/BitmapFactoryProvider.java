/*
 * Supplies a bitmap of a given width, height and pixel config on request.
 */
package app.callback;

import android.graphics.Bitmap;

public interface BitmapFactoryProvider {
    Bitmap createBitmap(int width, int height, Bitmap.Config config);
}
