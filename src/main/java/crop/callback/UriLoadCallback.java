/*
 * Callback for a URI load, with its size and bounds, or the failure.
 */
package crop.callback;

import android.net.Uri;

public interface UriLoadCallback {
    void onLoadSuccess(Uri uri, int width, int height, int right, int bottom);
    void onLoadFailed(Throwable e);
}
