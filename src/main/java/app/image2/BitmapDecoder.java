package app.image2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public abstract class BitmapDecoder<T extends java.lang.Object> {

    /**
     * Decodes at most twice: a bounds-only pass and a sampled pass. A width or height of zero or
     * less skips sampling and decodes at full size.
     */
    public final android.graphics.Bitmap decodeSampled(T data, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With a target size, the first pass only reads the bounds to pick a sample size.
        options.inJustDecodeBounds = reqWidth > 0 && reqHeight > 0;
        // RGB_565 uses two bytes per pixel and drops alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = decodeBitmap(data, options);
        if (!options.inJustDecodeBounds) {
            return bitmap;
        }
        options.inSampleSize = SampleSizeCalculator.instance.calculateSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return decodeBitmap(data, options);
    }

    /**
     * Decodes a bitmap from the given data source
     * using the given options.
     */
    public abstract android.graphics.Bitmap decodeBitmap(T partial, android.graphics.BitmapFactory.Options options);
}
