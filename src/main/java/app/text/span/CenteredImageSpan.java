/*
 * An image span that draws its drawable vertically centred on the surrounding text rather than
 * sitting on the baseline. getSize stretches the line's font metrics to make room for the drawable
 * around the text's middle, and reports the drawable's right edge as the width. draw translates
 * the canvas to that middle and paints the drawable. getCachedDrawable holds the drawable weakly
 * and fetches it again from getDrawable once it has been collected.
 */
package app.text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CenteredImageSpan extends ImageSpan {
    public WeakReference<Drawable> drawableRef;

    public CenteredImageSpan(Drawable d) {
        super(d);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getCachedDrawable();
        // Saving and restoring keeps the translation from leaking into later drawing on the same
        // canvas.
        canvas.save();

        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();

        // Center the drawable on the middle of the text line
        canvas.translate(x, (float) (((y + metrics.descent) - ((metrics.descent - metrics.ascent) / 2)) - ((drawable.getBounds().bottom - drawable.getBounds().top) / 2)));

        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect bounds = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int drHeight = bounds.bottom - bounds.top;
            int centerY = fmPaint.ascent + (fontHeight / 2);
            // Example: ascent -28, descent 7 gives centerY -11; a 30-high drawable sets ascent -26
            // and bottom 4.
            fm.ascent = centerY - (drHeight / 2);
            fm.top = fm.ascent;
            fm.bottom = (drHeight / 2) + centerY;
            fm.descent = fm.bottom;
        }
        return bounds.right;
    }

    public final Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = drawableRef;
        Drawable d = null;
        if (wr != null)
            d = wr.get();
        // This runs on the first call or after the weak reference has been cleared.
        if (d == null) {
            d = getDrawable();
            drawableRef = new WeakReference<>(d);
        }
        return d;
    }
}
