/*
 * Base type for loaders that turn an address into a Bitmap.
 */
package bitmaploader;

import android.graphics.Bitmap;

public abstract class ImageLoaderAdapter  {
  public abstract Bitmap load(String address);

}
