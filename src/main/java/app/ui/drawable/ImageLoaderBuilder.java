/*
 * Fluent builder taking a URI and gesture handler, returning a GestureHandler.
 */
package app.ui.drawable;

import android.net.Uri;

public interface ImageLoaderBuilder {
  ImageLoaderBuilder setGestureHandler(GestureHandler gestureHandler);

  ImageLoaderBuilder setUri(Uri uri);

  GestureHandler build();
}
