/*
 * An image span that draws a drawable vertically centred on the text line, with a small white
 * label painted on top. The constructor sets up the label paint at regular weight and measures the
 * label once into textBounds, which every draw reuses. getSize stretches the line's font metrics
 * so the drawable fits centred on the text's middle, and returns the drawable's right edge as the
 * width. getCachedDrawable keeps the drawable behind a weak reference and fetches it again through
 * getDrawable when the reference is empty.
 */
package app.text.span;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.app.util.DisplayHelper;

import java.lang.ref.WeakReference;

public class TextImageSpan extends ImageSpan {
    public WeakReference<Drawable> drawableRef;
    public String text;
    public Rect textBounds;
    public Paint textPaint;

    public TextImageSpan(Drawable d, String text2) {
        super(d);
        this.text = text2;
        this.textBounds = new Rect();
        Paint paint = new Paint();
        this.textPaint = paint;
        paint.setColor(Color.parseColor("#ffffff"));
        this.textPaint.setTextSize((float) DisplayHelper.sp2Px(8.0f));
        Paint paint2 = this.textPaint;
        String str = this.text;
        // Measured only here, so the label's bounds do not follow later changes to text.
        paint2.getTextBounds(str, 0, str.length(), this.textBounds);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text2, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getCachedDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Center the drawable on the middle of the text line
        canvas.translate(x, (float) (((y + fm.descent) - ((fm.descent - fm.ascent) / 2)) - ((d.getBounds().bottom - d.getBounds().top) / 2)));
        d.draw(canvas);
        String str = this.text;
        // The label's x is the drawable's horizontal center, minus half the text width.
        float canvasx = (float) (d.getBounds().centerX() - ((this.textBounds.right - this.textBounds.left) / 2));
        int abs = Math.abs(d.getBounds().bottom - d.getBounds().top) / 2;
        Rect rect = this.textBounds;
        // The baseline is half the drawable height plus the label height; with height 20, top -8
        // and bottom 2 that is 10 + 10 = 20.
        canvas.drawText(str, canvasx, (float) (abs + Math.abs(rect.bottom - rect.top)), this.textPaint);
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
            // Half the drawable height is placed on each side of the text's centre, which makes
            // the line tall enough for the drawable.
            fm.ascent = centerY - (drHeight / 2);
            fm.top = fm.ascent;
            fm.bottom = (drHeight / 2) + centerY;
            fm.descent = fm.bottom;
        }
        return bounds.right;
    }

    public final Drawable getCachedDrawable() {
        WeakReference wr = this.drawableRef;
        Drawable d = null;
        if (wr != null) {
            d = (Drawable) wr.get();
        }
        // This runs on the first draw or after the drawable has been collected.
        if (d == null) {
            d = getDrawable();
            this.drawableRef = new WeakReference<>(d);
        }
        return d;
    }
}
