package shadow;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A rounded card in one colour with a blurred shadow around it, inset on the shadowed sides so the
 * shadow fits inside the bounds.
 */
public class ShadowDrawable extends Drawable {
    public final ShadowConfig config;
    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF cardRect = new RectF();

    public ShadowDrawable(ShadowConfig config, int bgColor, float offsetX, float offsetY) {
        this.config = config;
        cardPaint.setColor(bgColor);
        shadowPaint.setColor(bgColor);
        shadowPaint.setShadowLayer(config.shadowRadius, offsetX, offsetY + config.offsetY, config.shadowColor);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int r = config.shadowRadius;
        int side = config.shadowSide;
        cardRect.set(bounds.left + ((side & 0x1) != 0 ? r : 0), bounds.top + ((side & 0x10) != 0 ? r : 0),
                bounds.right - ((side & 0x100) != 0 ? r : 0), bounds.bottom - ((side & 0x1000) != 0 ? r : 0));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(cardRect, config.shapeRadius, config.shapeRadius, shadowPaint);
        canvas.drawRoundRect(cardRect, config.shapeRadius, config.shapeRadius, cardPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        cardPaint.setAlpha(alpha);
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        cardPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
