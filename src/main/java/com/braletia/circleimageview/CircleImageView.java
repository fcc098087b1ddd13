/*
 * Draws the image view's drawable, plus an optional scrolling wave bitmap and a percentage label,
 * into an offscreen layer. It then cuts that layer to a rounded rectangle or ellipse with a cached
 * alpha mask and strokes an optional border on top. onDraw drives each frame: it prepares the
 * shared mask paint, scales the drawable, calls drawPercent, builds the mask once from radiusX and
 * radiusY, and draws the border last so the mask leaves it whole. setPercent starts the wave, and
 * drawPercent keeps it moving by posting a redraw every 30 ms while percentValue is at most 100.
 */
package com.braletia.circleimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {

    public CircleImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);

    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setScaleType(ScaleType.CENTER_CROP);


    }


    public int borderColor = 0xFFFFFFFF;
    public int borderWidth = 0;

    /**
     * Built on the first draw at the view's size at that moment, then reused until it is recycled
     * or set to null, so later size or radius changes do not reach it.
     */
    public Bitmap maskBitmap;

    public Paint filterPaint;

    public static final Xfermode MASK_XFERMODE;

    /**
     * Corner radii shared by the mask and the border; if both are still zero at the first draw,
     * onDraw replaces them with the full width and height.
     */
    public int radiusX = 0;
    public int radiusY = 0;

    static {
        // DST_IN keeps the layer's pixels only where the mask is opaque, scaled by the mask's
        // alpha, so everything outside the white shape turns transparent.
        MASK_XFERMODE = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置边框颜色和宽度
     *
     * @param width
     */
    public void setBorder(int width) {
        // Every call sets this fixed light grey; only the width comes from the caller.
        this.borderColor = 0xFFECECEC;
        this.borderWidth = width;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();

        if (drawable != null) {
            try {
                initPaint();
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                // The larger ratio makes the drawable cover both sides, anchored at the top-left
                // corner: a 100x50 drawable in a 200x200 view gets scale max(2, 4) = 4 and bounds
                // 400x200.
                float scale = Math.max(getWidth() * 1.0f / intrinsicWidth, getHeight() * 1.0f / intrinsicHeight);
                drawable.setBounds(0, 0, (int) (scale * intrinsicWidth), (int) (scale * intrinsicHeight));
                // Drawing into this layer lets the DST_IN mask clear only the view's own pixels,
                // not what the parent drew beneath it.
                int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
                int width = getWidth();
                int height = getHeight();
                drawable.draw(canvas);
                drawPercent(canvas, new Paint(Paint.ANTI_ALIAS_FLAG));
                if (maskBitmap == null || maskBitmap.isRecycled()) {
                    // Full width and height as radii are limited by drawRoundRect to half the
                    // rect, which gives an ellipse, or a circle in a square view.
                    if (radiusY == 0 && radiusX == 0) {
                        radiusY = getHeight();
                        radiusX = getWidth();
                    }
                    maskBitmap = createMaskBitmap(radiusX, radiusY);

                }
                // This must come after the drawable and the wave so they are masked, and before
                // drawBorder so the border stays whole.
                canvas.drawBitmap(maskBitmap, 0f, 0f, filterPaint);
                // Passes the mask radii as the corner radii of the border.
                drawBorder(canvas, radiusX, radiusY);
                canvas.restoreToCount(saveCount);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    public void drawPercent(Canvas canvas,Paint paint){
        if (status == PercentStatus.RUNNING){
            if(waveBitmap == null){
                Bitmap tmpBitmap = BitmapFactory.decodeResource(getContext().getResources(),R.mipmap.percent_wave);
                // createScaledBitmap at the same size can return its input, so the temporary
                // bitmap is recycled only when it is a separate copy.
                waveBitmap = Bitmap.createScaledBitmap(tmpBitmap, tmpBitmap.getWidth(), tmpBitmap.getHeight(), false);
                if (tmpBitmap != waveBitmap) {
                    tmpBitmap.recycle();
                }
                // Integer division comes first: width 300 and tile 120 give 300/120 = 2, ceil(2.5)
                // = 3, plus 1 = 4 tiles. Tile 0 starts one tile left of zero to cover the gap that
                // waveOffset opens.
                waveCount = (int)Math.ceil(getWidth()/waveBitmap.getWidth() + 0.5) + 1;
            }
            for (int i=0; i<waveCount; i++){
                // A negative y raises the bitmap: percent 0.4 in a 200-pixel view draws it from y
                // = -80.
                canvas.drawBitmap(waveBitmap,(i-1)*waveBitmap.getWidth()+waveOffset,-getHeight()*percent,null);
            }
            if (percentValue <= 100){
                String showStr = percentValue+"%";
                paint.setColor(textColor);
                paint.setTextSize(textSize);
                canvas.drawText(showStr,(getWidth()-paint.measureText(showStr))/2,getHeight()/2+textSize/2,paint);
                waveOffset += waveSpeed;
                // Wrapping keeps waveOffset in [0, tile width); a shift of one full tile looks the
                // same, so the loop appears seamless.
                if (waveOffset >= waveBitmap.getWidth()){
                    waveOffset = 0;
                }
                // Once percentValue is over 100, no frame is posted and the wave stops.
                postInvalidateDelayed(30);
            }
        }
    }


    public enum PercentStatus {
        RUNNING,
        NONE
    }


    public void setStatus(PercentStatus status) {
        this.status = status;
    }

    /**
     * Takes a fraction: 0.37 truncates to 37, while 1.5 gives 150, which hides the label and stops
     * the animation.
     */
    public void setPercent(float percent) {
        this.status = PercentStatus.RUNNING;
        this.percent = percent;
        this.percentValue = (int)(percent * 100);
        postInvalidate();
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * 蒙版Paint初始化
     */
    public final void initPaint() {
        // Created lazily because both onDraw and setColorFilter need it, and either may run first.
        if (filterPaint == null) {
            filterPaint = new Paint();
            filterPaint.setFilterBitmap(Boolean.FALSE);
            filterPaint.setXfermode(MASK_XFERMODE);
        }
    }


    /**
     * 画边框
     *
     * @param canvas
     * @param radiusX 圆角的x轴半径
     * @param radiusY 圆角的y轴半径
     */
    public final void drawBorder(Canvas canvas, int radiusX, int radiusY) {
        if (borderWidth == 0) {
            return;
        }
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderWidth);
        // A stroke is centred on its path, so insetting by half the width keeps it inside the
        // view: width 4 insets the rect by 2 and paints from 0 to 4.
        int halfBorderWidth = borderWidth / 2;
        RectF rectF = new RectF(halfBorderWidth + 0, halfBorderWidth,
                getWidth() - halfBorderWidth, getHeight() - halfBorderWidth);
        canvas.drawRoundRect(rectF, radiusX - borderWidth, radiusY - borderWidth, paint);

    }


    /**
     * Returns a new black shape at the view's current size: a circle for a square view, otherwise
     * a rounded rectangle using radiusX and radiusY. Bitmap.createBitmap throws if the view has no
     * size yet.
     */
    public Bitmap getBitmap() {
        Bitmap sorceBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

        Canvas sourceCanvas = new Canvas(sorceBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        if (getWidth() != getHeight()) {
            sourceCanvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), radiusX, radiusY, paint);
        } else {
            sourceCanvas.drawCircle((getWidth() / 2), (getWidth() / 2), getWidth() / 2, paint);
        }
        return sorceBitmap;
    }

    public float waveOffset;
    public float percent;
    public int percentValue;
    public int waveCount;
    public int waveSpeed = 10;

    public int textColor = 0xFF0074A2;
    public int textSize = 32;

    public Bitmap waveBitmap;

    public PercentStatus status = PercentStatus.NONE;

    @Override
    public void setColorFilter(ColorFilter cf) {
        super.setColorFilter(cf);
        initPaint();
        // The filter is also applied to the mask paint, which is drawn with DST_IN.
        filterPaint.setColorFilter(cf);
    }

    public final Bitmap createMaskBitmap(int radiusX, int radiusY){
        // ARGB_4444 is enough because DST_IN reads only the mask's alpha.
        Bitmap maskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
        Canvas maskCanvas = new Canvas(maskBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#ffffffff"));
        maskCanvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), radiusX,
                radiusY, paint);
        return maskBitmap;

    }

}
