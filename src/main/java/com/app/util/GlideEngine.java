/*
 * Implements the picture selector's ImageEngine so that picked images are shown through Glide or
 * the app's ImagePresenter. One instance is created lazily and shared, and it owns a single
 * ImagePresenter used for GIFs and for the long-image loadImage variants, while folder, grid and
 * plain images go straight to Glide. Every load first returns when the context is an Activity that
 * Util.isActivityUseable rejects; any other context goes ahead.
 */
package com.app.util;

import app.image.ImagePresenter;

import com.bumptech.glide.request.RequestOptions;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.luck.picture.lib.listener.OnImageCompleteCallback;

import com.app.base.R;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.ImageViewTarget;

import com.luck.picture.lib.engine.ImageEngine;

public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;
    private ImagePresenter imagePresenter;

    private GlideEngine() {
        imagePresenter=new ImagePresenter(-1);
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    // The second null check inside the lock stops a thread that waited on the lock
                    // from replacing an instance another thread has just created.
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        if (context instanceof Activity && !Util.isActivityUseable((Activity) context)) {
            return;
        }
        // GIFs go through ImagePresenter rather than Glide.
        imagePresenter.displayImageAsync(url,imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        if (context instanceof Activity && !Util.isActivityUseable((Activity) context)) {
            return;
        }
        // Decodes as a bitmap at 180 by 180 pixels, center cropped, with thumbnail(0.5f) showing a
        // half-size version first and the placeholder until anything arrives.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .thumbnail(0.5f)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void setResource(Bitmap resource) {
                        // The custom target wraps the bitmap in a drawable with an 8-pixel corner
                        // radius instead of setting the bitmap directly.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (context instanceof Activity && !Util.isActivityUseable((Activity) context)) {
            return;
        }
        // 200 by 200 center crop for grid cells, with the placeholder shown until the image loads.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (context instanceof Activity && !Util.isActivityUseable((Activity) context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback selectable) {
        if (context instanceof Activity && !Util.isActivityUseable((Activity) context)) {
            return;
        }
        // Shown through ImagePresenter, the same way as the GIF path.
        imagePresenter.displayImageAsync(url,imageView);
    }

    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        if (context instanceof Activity && !Util.isActivityUseable((Activity) context)) {
            return;
        }
        // Same ImagePresenter display as the overload with the completion callback.
        imagePresenter.displayImageAsync(url,imageView);
    }

}
