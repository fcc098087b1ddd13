/*
 * Fetches an image by opening a URL stream and decoding it with BitmapFactory. It returns null
 * when the fetch or the decode fails.
 */
package bitmaploader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class DefaultImageLoader extends ImageLoaderAdapter {

  @Override public Bitmap load(String address) {
    Bitmap bitmap = null;
    try {
      URL url = new URL(address);
      InputStream in = url.openStream();
      try {
        bitmap = BitmapFactory.decodeStream(in);
      } finally {
        // Closed in finally so that the stream is released even if decoding throws.
        in.close();
      }
    } catch (IOException e) {
      // returns null when the image cannot be fetched
    }
    return bitmap;
  }
}
