/*
 * Turns a Base64-encoded image string into a BitmapDrawable sized for the screen density,
 * returning null if any step throws.
 */
package app.payment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.prefs.Base64Util;

import java.io.ByteArrayInputStream;
import java.io.Closeable;

public class Base64Drawables {
    public static Drawable decodeDrawableDefault(String encodedDrawable, Context context) {
        return decodeDrawable(encodedDrawable, context, 480);
    }

    public static Drawable decodeDrawable(String encodedDrawable, Context context, int density) {
        ByteArrayInputStream inputStream = null;
        Drawable drawableFromInputStream = null;
        try {
            inputStream = new ByteArrayInputStream(Base64Util.decode(encodedDrawable.getBytes()));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The source density is 480 through decodeDrawableDefault and falls back to 240 when
            // not positive; e.g. 480 against a 240 dpi display halves the bitmap's width and
            // height.
            options.inDensity = density > 0 ? density : 240;
            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            drawableFromInputStream = new BitmapDrawable(context.getResources(), bitmap);
            closeQuietly(inputStream);
        } catch (Throwable th) {
            // A null string or any other thrown error lands here: the stream, if opened, is closed
            // and null is returned.
            closeQuietly(inputStream);
        }
        return drawableFromInputStream;
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable th) {
        }
    }
}
