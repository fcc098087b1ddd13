/*
 * Callback for a bitmap decode, reporting the loaded bitmap and paths, or the failure.
 */
package crop.callback;

import android.graphics.Bitmap;

import crop.model.BitmapLoadInfo;

public interface BitmapLoadCallback {
    void onBitmapLoaded(Bitmap bitmap, BitmapLoadInfo loadedFrom, String inputImagePath, String outputImagePath);
    void onDecodeFailed(Exception e);
}
