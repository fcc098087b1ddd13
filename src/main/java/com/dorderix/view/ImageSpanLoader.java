/*
 * Loads each ImageSpanData's image on a background thread and places it as a rounded, centered
 * image span over that span's range in the Spannable. It then posts a SpanTextSetter to the main
 * handler, which sets the text only if this is still the view's latest loader.
 */
package com.dorderix.view;

import span.ImageSpanData;

import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.Spanned;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import app.text.span.CenteredImageSpan;

import bitmaploader.DefaultImageLoader;

/**
 * 在子线程中加载图片并设置 ImageSpan
 */

public class ImageSpanLoader extends Thread {

    public final SpanTextView view;

    public final int radius;
    public final int width;
    public final int height;
    public final Spannable spannable;
    public final ImageSpanData[] spans;

    public ImageSpanLoader(SpanTextView view, ImageSpanData[] spans, int radius, int width, int height, Spannable spannable) {
        super();
        this.view = view;
        this.spans = spans;
        this.radius = radius;
        this.width = width;
        this.height = height;
        this.spannable = spannable;
    }

    @Override
    public void run() {

        // Falls back to DefaultImageLoader when no adapter was set, and stores it on the view for
        // later loads.
        if(view.adapter == null){
            view.adapter = new DefaultImageLoader();
        }

        for (ImageSpanData span :  spans) {

            // 加载图片
            Bitmap bmp = view.adapter.load(span.getUrl());
            RoundedBitmapDrawable roundBitmap = RoundedBitmapDrawableFactory.create(view.getContext().getResources(), bmp);

            // A positive constructor radius overrides each span's own radius; if neither is
            // positive, no radius is set.
            if(radius > 0){
                roundBitmap.setCornerRadius(radius);
            } else if(span.getRadius() > 0){
                roundBitmap.setCornerRadius(span.getRadius());
            }

            // Size follows the same rule. For example, width 0 with a span width of 120 gives 120,
            // while width 200 forces 200 for every span.
            int w = width;
            if(w <= 0){
                w = span.getWidth();
            }

            int h = height;
            if(height <= 0){
                h = span.getHeight();
            }

            roundBitmap.setBounds(0, 0, w, h);

            spannable.setSpan(new CenteredImageSpan(roundBitmap), span.getStart(), span.getEnd(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // 回到主线程设置 text
        SpanTextView.handler.post(new SpanTextSetter(this));
    }
}
