package app.text.span;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

/**
 * A small label inside a line of text (a chat's "场控" or role mark): its text in its own size and
 * colour on a rounded background.
 */
public class LabelSpan extends ReplacementSpan {
    public final int backgroundColor;
    public final float textSizePx;
    public final int textColor;
    public final float padding;

    public LabelSpan(int backgroundColor, float textSizeSp, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, Resources.getSystem().getDisplayMetrics());
        this.padding = textSizePx / 3;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint p = labelPaint(paint);
        return Math.round(p.measureText(text, start, end) + padding * 2);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint p = labelPaint(paint);
        float width = p.measureText(text, start, end) + padding * 2;
        Paint.FontMetrics fm = p.getFontMetrics();
        float height = fm.descent - fm.ascent;
        float centerY = y + (paint.getFontMetrics().descent + paint.getFontMetrics().ascent) / 2;
        RectF rect = new RectF(x, centerY - height / 2, x + width, centerY + height / 2);
        p.setColor(backgroundColor);
        canvas.drawRoundRect(rect, height / 2, height / 2, p);
        p.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, centerY - (fm.descent + fm.ascent) / 2, p);
    }

    private Paint labelPaint(Paint paint) {
        Paint p = new Paint(paint);
        p.setTextSize(textSizePx);
        p.setAntiAlias(true);
        return p;
    }
}
