package capture;

import android.graphics.Bitmap;

/**
 * What the camera view reports: each analysed preview frame, a saved photo's path, or a failure.
 */
public interface CaptureCallback {

    void onBitmap(Bitmap bitmap);

    void onSaved(String path);

    void onError(Exception e);
}
