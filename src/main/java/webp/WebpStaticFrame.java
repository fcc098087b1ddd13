/*
 * Draws a still WebP by decoding the whole reader stream at the sample size, trying to reuse the
 * supplied bitmap, and painting the result at the canvas origin.
 */
package webp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.penfeizhou.animation.io.Reader;
import com.github.penfeizhou.animation.io.Writer;

import java.io.IOException;

import com.github.penfeizhou.animation.decode.Frame;

public class WebpStaticFrame extends Frame {


    public WebpStaticFrame(Reader reader, int width, int height) {
        super(reader);
        this.frameWidth = width;
        this.frameHeight = height;
    }

    @Override
    public Bitmap draw(Canvas canvas, Paint paint, int sample, Bitmap bitmap, Writer scratchWriter) {
        Bitmap frameBitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        options.inMutable = true;
        options.inBitmap = bitmap;
        try {
            try {
                frameBitmap = BitmapFactory.decodeStream(reader.toInputStream(), null, options);
            } catch (IllegalArgumentException illegalArgumentException) {
                illegalArgumentException.printStackTrace();
                options = new BitmapFactory.Options();
                options.inJustDecodeBounds = false;
                options.inSampleSize = sample;
                options.inMutable = true;
                frameBitmap = BitmapFactory.decodeStream(reader.toInputStream(), null, options);
            }
            // Clearing the transfer mode drops any SRC or SRC_OVER mode that a WebpFrame left on
            // the shared paint.
            paint.setXfermode(null);
            canvas.drawBitmap(
                    frameBitmap,
                    0,
                    0,
                    paint
            );
        } catch (IOException e) {
            // An I/O failure is only printed; the method then returns whatever bitmap was decoded,
            // possibly null.
            e.printStackTrace();
        }
        return frameBitmap;
    }
}
