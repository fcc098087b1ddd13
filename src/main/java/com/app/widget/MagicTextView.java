/*
 * Text view that draws its text several times per frame to stack effects: outer shadows through
 * the paint's shadow layer, a bitmap foreground clipped to the glyphs in an offscreen mask, a
 * stroked outline, and inner shadows cut out by a blurred, offset copy. Effects are set from XML
 * attributes in init or through the public setters, and onDraw reads them. While onDraw changes
 * colours, shadows and compound drawables, savePaddings sets suppressInvalidate so the invalidate
 * and requestLayout overrides swallow the calls those changes would trigger. resumeDrawing clears
 * the flag at the end of onDraw. The offscreen canvas and bitmap are shared through canvasCache,
 * keyed by view size.
 */
package com.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Pair;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.core.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class MagicTextView extends AppCompatTextView {
    public Canvas maskCanvas;
    public Bitmap maskBitmap;
    /**
     * Holds the compound paddings in the order left, right, top, bottom, which matches the indices
     * the getCompoundPadding overrides read.
     */
    public int[] savedPaddings;

    /**
     * One shadow pass: blur radius, x and y offset, and colour.
     */
    public static class ShadowSpec {
        public float radius, dx, dy;
        public int color;

        public ShadowSpec(float radius, float dx, float dy, int color) {
            this.radius = radius;
            this.dx = dx;
            this.dy = dy;
            this.color = color;
        }
    }

    /**
     * Each list is drawn in the order its shadows were added.
     */
    public ArrayList<ShadowSpec> outerShadows, innerShadows;
    public Drawable foregroundDrawable;
    public WeakHashMap<String, Pair<Canvas, Bitmap>> canvasCache;
    /**
     * True only from savePaddings until resumeDrawing, both called within onDraw.
     */
    public boolean suppressInvalidate = false;

    public float strokeWidth;
    /**
     * A null colour means onDraw skips the stroke pass.
     */
    public Integer strokeColor;
    public Paint.Join strokeJoin;
    public float strokeMiter;

    public MagicTextView(Context context) {
        super(context);
        init(null);
    }

    public MagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MagicTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * Only stores the values, so they show on the next draw.
     */
    public void setStroke(float width, int color, Paint.Join join, float miter) {
        strokeWidth = width;
        strokeColor = color;
        strokeJoin = join;
        strokeMiter = miter;
    }

    public void resumeDrawing() {
        suppressInvalidate = false;
    }

    public void addOuterShadow(float radius, float dx, float dy, int color) {
        // setShadowLayer treats a radius of 0 as removing the shadow, so 0 is raised to a tiny
        // radius to keep a hard-edged shadow.
        outerShadows.add(new ShadowSpec(radius == 0 ? 0.0001f : radius, dx, dy, color));
    }

    // Reuses one offscreen canvas per view size
    public final void ensureMaskCanvas() {
        // A 320x48 view gives the key "320x48", so views of the same size reuse one bitmap.
        // Bitmap.createBitmap rejects a zero width or height, so this needs a laid-out view.
        String key = String.format("%dx%d", getWidth(), getHeight());
        Pair<Canvas, Bitmap> pair;
        if ((pair = canvasCache.get(key)) != null) {
            maskCanvas = pair.first;
            maskBitmap = pair.second;
        } else {
            maskCanvas = new Canvas();
            maskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            maskCanvas.setBitmap(maskBitmap);
            canvasCache.put(key, new Pair<Canvas, Bitmap>(maskCanvas, maskBitmap));
        }
    }

    /**
     * Called from every constructor; with no attributes it only creates the empty shadow lists and
     * the cache.
     */
    public void init(AttributeSet attrs) {
        outerShadows = new ArrayList<ShadowSpec>();
        innerShadows = new ArrayList<ShadowSpec>();

        if (canvasCache == null)
            canvasCache = new WeakHashMap<String, Pair<Canvas, Bitmap>>();

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MagicTextView);
            String typefaceName = ta.getString(R.styleable.MagicTextView_typeface);
            // A typeface value of "Foo" loads the asset fonts/Foo.ttf.
            if (typefaceName != null)
                setTypeface(Typeface.createFromAsset(getContext().getAssets(), String.format("fonts/%s.ttf", typefaceName)));

            // When the foreground value yields no drawable, it is read as a colour and becomes the
            // text colour.
            if (ta.hasValue(R.styleable.MagicTextView_foreground)) {
                Drawable foreground = ta.getDrawable(R.styleable.MagicTextView_foreground);
                if (foreground != null)
                    setForegroundDrawable(foreground);
                else
                    setTextColor(ta.getColor(R.styleable.MagicTextView_foreground, Color.BLACK));
            }

            // The colour attribute alone switches an inner shadow on; radius and offsets default
            // to 0.
            if (ta.hasValue(R.styleable.MagicTextView_innerShadowColor)) {
                addInnerShadow(ta.getFloat(R.styleable.MagicTextView_innerShadowRadius, 0),
                        ta.getFloat(R.styleable.MagicTextView_innerShadowDx, 0),
                        ta.getFloat(R.styleable.MagicTextView_innerShadowDy, 0),
                        ta.getColor(R.styleable.MagicTextView_innerShadowColor, Color.BLACK));
            }

            if (ta.hasValue(R.styleable.MagicTextView_outerShadowColor)) {
                addOuterShadow(ta.getFloat(R.styleable.MagicTextView_outerShadowRadius, 0),
                        ta.getFloat(R.styleable.MagicTextView_outerShadowDx, 0),
                        ta.getFloat(R.styleable.MagicTextView_outerShadowDy, 0),
                        ta.getColor(R.styleable.MagicTextView_outerShadowColor, Color.BLACK));
            }

            // Stroke width defaults to 1 and miter to 10. Join style 0, 1 and 2 map to miter,
            // bevel and round; any other value keeps the current strokeJoin.
            if (ta.hasValue(R.styleable.MagicTextView_mtv_stroke_color)) {
                float strokeWidth = ta.getFloat(R.styleable.MagicTextView_mtv_stroke_width, 1);
                int strokeColor = ta.getColor(R.styleable.MagicTextView_mtv_stroke_color, Color.BLACK);
                float strokeMiter = ta.getFloat(R.styleable.MagicTextView_mtv_stroke_miter, 10);
                Paint.Join strokeJoin = this.strokeJoin;
                switch (ta.getInt(R.styleable.MagicTextView_mtv_stroke_join_style, 0)) {
                    case 0:
                        strokeJoin = Paint.Join.MITER;
                        break;
                    case 1:
                        strokeJoin = Paint.Join.BEVEL;
                        break;
                    case 2:
                        strokeJoin = Paint.Join.ROUND;
                        break;
                }

                setStroke(strokeWidth, strokeColor, strokeJoin, strokeMiter);
            }
        }
    }

    /**
     * While drawing is suppressed, the four overrides return the paddings saved before the
     * compound drawables were removed, so the later text passes stay where the first pass put the
     * text.
     */
    @Override
    public int getCompoundPaddingBottom() {
        return suppressInvalidate ? savedPaddings[3] : super.getCompoundPaddingBottom();
    }

    @Override
    public int getCompoundPaddingLeft() {
        return suppressInvalidate ? savedPaddings[0] : super.getCompoundPaddingLeft();
    }

    @Override
    public int getCompoundPaddingRight() {
        return suppressInvalidate ? savedPaddings[1] : super.getCompoundPaddingRight();
    }

    @Override
    public int getCompoundPaddingTop() {
        return suppressInvalidate ? savedPaddings[2] : super.getCompoundPaddingTop();
    }

    @Override
    public Drawable getForeground() {
        if (foregroundDrawable != null)
            return new ColorDrawable(getCurrentTextColor());

        return foregroundDrawable;
    }

    @Override
    public void invalidate() {
        if (!suppressInvalidate)
            super.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // First pass draws the view as usual, with background, compound drawables and plain text.
        super.onDraw(canvas);

        savePaddings();

        Drawable backgroundDrawable = getBackground();
        Drawable[] drawables = getCompoundDrawables();

        int restoreColor = getCurrentTextColor();
        // Drawables are removed so the extra super.onDraw passes repaint only text.
        this.setCompoundDrawables(null, null, null, null);

        // Each pass repaints the text over the earlier passes, with that shadow under it.
        for (ShadowSpec shadow : outerShadows) {
            setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
            super.onDraw(canvas);
        }

        // Clears the shadow so the foreground, stroke and inner shadow passes draw none.
        setShadowLayer(0, 0, 0, 0);
        setTextColor(restoreColor);

        // Text is drawn into the mask, then SRC_ATOP paints the foreground only over pixels the
        // glyphs already cover, and the result is composited onto the view's canvas.
        if (foregroundDrawable != null && foregroundDrawable instanceof BitmapDrawable) {
            ensureMaskCanvas();
            super.onDraw(maskCanvas);
            ((BitmapDrawable) foregroundDrawable).getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            foregroundDrawable.setBounds(canvas.getClipBounds());
            foregroundDrawable.draw(maskCanvas);
            canvas.drawBitmap(maskBitmap, 0, 0, null);
            // Clears the cached mask so the next pass or view of this size starts transparent.
            maskCanvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
        }

        // Draws the outline in strokeColor, then restores the FILL style and the text colour for
        // later passes.
        if (strokeColor != null) {
            TextPaint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(strokeJoin);
            paint.setStrokeMiter(strokeMiter);
            setTextColor(strokeColor);
            paint.setStrokeWidth(strokeWidth);

            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            setTextColor(restoreColor);
        }

        // For each shadow, the text goes onto the mask in the shadow colour. A blurred black copy
        // offset by dx and dy is then drawn with DST_OUT, erasing the colour wherever it overlaps.
        // Example: dx = dy = 2 shifts the eraser right and down, so colour survives along the
        // glyphs' top and left inner edges. Opaque black is used because DST_OUT erases by source
        // alpha alone.
        if (innerShadows.size() > 0) {
            ensureMaskCanvas();
            TextPaint paint = getPaint();
            for (ShadowSpec shadow : innerShadows) {
                setTextColor(shadow.color);
                super.onDraw(maskCanvas);

                setTextColor(0xFF000000);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                // Blur radius is never zero here, since addInnerShadow raises 0 to 0.0001f.
                paint.setMaskFilter(new BlurMaskFilter(shadow.radius, BlurMaskFilter.Blur.NORMAL));
                maskCanvas.save();
                maskCanvas.translate(shadow.dx, shadow.dy);
                super.onDraw(maskCanvas);

                maskCanvas.restore();
                canvas.drawBitmap(maskBitmap, 0, 0, null);
                maskCanvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);

                // Resets the paint so later passes and the next frame draw without erasing or
                // blur.
                paint.setXfermode(null);
                paint.setMaskFilter(null);

                setTextColor(restoreColor);
                setShadowLayer(0, 0, 0, 0);
            }
        }

        // Puts back the compound drawables and background taken off for the extra passes.
        if (drawables != null)
            this.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);

        this.setBackgroundDrawable(backgroundDrawable);
        this.setTextColor(restoreColor);

        // Must run last, or every later invalidate and layout request stays blocked.
        resumeDrawing();
    }

    @Override
    public void postInvalidate() {
        if (!suppressInvalidate)
            super.postInvalidate();
    }

    // Freezes the compound paddings and blocks invalidation and layout until resumeDrawing()
    public void savePaddings() {
        // Paddings are read before the flag is set, so the getters return live values with the
        // compound drawables still attached.
        savedPaddings = new int[] {
                getCompoundPaddingLeft(),
                getCompoundPaddingRight(),
                getCompoundPaddingTop(),
                getCompoundPaddingBottom()
        };

        suppressInvalidate = true;
    }

    @Override
    public void requestLayout() {
        if (!suppressInvalidate)
            super.requestLayout();
    }

    /**
     * onDraw applies the foreground only when it is a BitmapDrawable.
     */
    public void setForegroundDrawable(Drawable d) {
        foregroundDrawable = d;
    }

    public void addInnerShadow(float radius, float dx, float dy, int color) {
        // The radius is raised from 0 because BlurMaskFilter needs a radius above zero.
        innerShadows.add(new ShadowSpec(radius == 0 ? 0.0001f : radius, dx, dy, color));
    }

    @Override
    public void invalidate(Rect dirty) {
        if (!suppressInvalidate)
            super.invalidate(dirty);
    }

    @Override
    public void postInvalidate(int left, int top, int right, int bottom) {
        if (!suppressInvalidate)
            super.postInvalidate(left, top, right, bottom);
    }

    @Override
    public void invalidate(int l, int t, int r, int b) {
        if (!suppressInvalidate)
            super.invalidate(l, t, r, b);
    }
}
