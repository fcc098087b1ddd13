/*
 * Picks a power-of-two `inSampleSize` from the image bounds that a bounds-only decode placed in
 * `options`, using one shared instance.
 */
package app.image2;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class SampleSizeCalculator {
    public static final app.image2.SampleSizeCalculator instance;

    public final int calculateSampleSize(
    android.graphics.BitmapFactory.Options options, int reqWidth, int reqHeight) {
        Pair pair = TuplesKt.to(options.outHeight, options.outWidth);
        int height = ((Number) pair.getFirst()).intValue();
        int width = ((Number) pair.getSecond()).intValue();
        int inSampleSize = 1;
        // Returns 1 when no positive target is given or the image already fits. For example, a
        // 3000x4000 image (height x width) with a 1000x1000 target gives halves 1500 and 2000; a
        // sample size of 2 passes, 4 gives 750 < 1000, so the result is 2.
        if (reqHeight > 0 && reqWidth > 0 && (height > reqHeight || width > reqWidth)) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // Largest power of two that keeps both sides at or above the requested size.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    static {
        app.image2.SampleSizeCalculator calculator = new app.image2.SampleSizeCalculator();
        instance = calculator;
    }
}
