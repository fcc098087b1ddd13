/*
 * An image span that draws a drawable vertically centred on the text line and paints a short white
 * bold label over it. The constructor sets up the label paint and measures the label once into
 * textBounds, which draw reuses to place the text. getSize stretches the line's font metrics so
 * the drawable fits centred on the text's middle, and returns the drawable's right edge as the
 * width. getCachedDrawable keeps the drawable behind a weak reference and fetches it again from
 * getDrawable if it has been collected.
 */
package app.text.span;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.app.util.DisplayHelper;

import java.lang.ref.WeakReference;

public class BoldTextImageSpan extends ImageSpan {
    public WeakReference<Drawable> drawableRef;
    public String text;
    public Rect textBounds;
    public Paint textPaint;

    public BoldTextImageSpan(Drawable d, String text2) {
        super(d);
        this.text = text2;
        this.textBounds = new Rect();
        Paint paint = new Paint();
        this.textPaint = paint;
        paint.setColor(Color.parseColor("#ffffff"));
        this.textPaint.setTextSize((float) DisplayHelper.sp2Px(8.0f));
        // 1 is Paint.HINTING_ON, and style 1 below is Typeface.BOLD.
        this.textPaint.setHinting(1);
        this.textPaint.setTypeface(Typeface.defaultFromStyle(1));
        Paint paint2 = this.textPaint;
        String str = this.text;
        // Bounds are measured once, so changing text later leaves them stale.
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
        // Horizontally center the label within the drawable width
        float canvas2 = (float) ((Math.abs(d.getBounds().right - d.getBounds().left) - Math.abs(this.textBounds.right - this.textBounds.left)) / 2);
        int abs = Math.abs(d.getBounds().bottom - d.getBounds().top) / 2;
        Rect rect = this.textBounds;
        // The baseline is half the drawable height plus the absolute value of bottom + top; with
        // height 20, top -8 and bottom 2 that is 10 + 6 = 16.
        canvas.drawText(str, canvas2, (float) (abs + Math.abs(rect.bottom + rect.top)), this.textPaint);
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
            // Example: ascent -28, descent 7 gives fontHeight 35 and centerY -11; a 20-high
            // drawable then sets ascent -21 and bottom -1.
            int centerY = fmPaint.ascent + (fontHeight / 2);
            fm.ascent = centerY - (drHeight / 2);
            fm.top = fm.ascent;
            fm.bottom = (drHeight / 2) + centerY;
            fm.descent = fm.bottom;
        }
        // The right edge equals the width only when the bounds start at x 0.
        return bounds.right;
    }

    public final Drawable getCachedDrawable() {
        WeakReference wr = this.drawableRef;
        Drawable d = null;
        if (wr != null) {
            d = (Drawable) wr.get();
        }
        if (d == null) {
            d = getDrawable();
            this.drawableRef = new WeakReference<>(d);
        }
        return d;
    }
}
