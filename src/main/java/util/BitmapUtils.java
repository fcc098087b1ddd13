package util;

import android.graphics.Bitmap;

public final class BitmapUtils {

    /**
     * The bytes the bitmap's pixels take. A recycled bitmap can't be measured.
     */
    public static int getBitmapByteSize(Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap);
        }
        return bitmap.getAllocationByteCount();
    }
}
