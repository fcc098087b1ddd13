/*
 * Glide bitmap transformation that crops the source to a centred square and paints it as an
 * anti-aliased circle, with an optional ring drawn by borderPaint. transform passes every request
 * to cropCircle, which takes its output bitmap from the Glide pool and allocates one only when the
 * pool returns null. borderWidth and borderPaint are public fields read at transform time.
 */
package com.app.widget;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.security.MessageDigest;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class GlideCircleTransformWithBorder extends BitmapTransformation {
    public float borderWidth;
    public Paint borderPaint;

    public GlideCircleTransformWithBorder(Context context) {
    }

    /**
     * outWidth and outHeight are ignored; the output side comes from the source's shorter side
     * less half of borderWidth.
     */
    @Override public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return cropCircle(pool, toTransform);
    }

    public final Bitmap cropCircle(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Centred square, shrunk by half the border width
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - borderWidth/2);
        // Example: a 200x100 source with borderWidth 10 gives size (int)(100 - 5) = 95, x = (200 -
        // 95) / 2 = 52 and y = (100 - 95) / 2 = 2.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (borderPaint != null) {
            // With size 95 and borderWidth 10, r is 47.5 and the border radius is 42.5, so a
            // stroke 10 wide centred on it would reach the circle's edge.
            float borderRadius = r - borderWidth / 2;
            canvas.drawCircle(r, r, borderRadius, borderPaint);
        }

        return result;
    }

    @Override public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
