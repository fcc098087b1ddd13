/*
 * Callback reporting crop rectangle changes and zoom changes with a centre.
 */
package crop.callback;

import android.graphics.RectF;

public interface CropRectCallback {
    void onCropRectChanged(RectF cropRect);
    void onZoomChanged(float scale, float centerX);
}
