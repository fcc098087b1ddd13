/*
 * Glide request builder whose chainable methods return ImageRequestBuilder, so load, option and
 * listener calls chain without casts. Each override calls the RequestBuilder method and casts the
 * result to this class. Three extra methods give other names to centerCrop, dontTransform and
 * dontAnimate, and the order in which they are called matters.
 */
package com.app.presenter;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.File;

public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * Takes the same arguments as RequestBuilder; TranscodeType names the class the request
     * finally produces, such as Drawable or Bitmap.
     */
    public ImageRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> optionalFitCenter() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (ImageRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> signature(Key engine) {
        return (ImageRequestBuilder<TranscodeType>) super.signature(engine);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> fitCenter() {
        return (ImageRequestBuilder<TranscodeType>) super.fitCenter();
    }

    /**
     * Glide's fallback shows this drawable resource when the loaded model is null.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> fallback(int sampleSize) {
        return (ImageRequestBuilder<TranscodeType>) super.fallback(sampleSize);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> override(int width, int height) {
        return (ImageRequestBuilder<TranscodeType>) super.override(width, height);
    }

    /**
     * Object.clone keeps the runtime class, so the copy is again an ImageRequestBuilder carrying
     * this request's settings.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * Merges the given options into this request; calls later in the chain can still override
     * them.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (ImageRequestBuilder<TranscodeType>) super.apply(options);
    }

    @Override
    public <Y> ImageRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        return (ImageRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean adapter) {
        return (ImageRequestBuilder<TranscodeType>) super.skipMemoryCache(adapter);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> useAnimationPool(boolean addr) {
        return (ImageRequestBuilder<TranscodeType>) super.useAnimationPool(addr);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> priority(com.bumptech.glide.Priority adapter) {
        return (ImageRequestBuilder<TranscodeType>) super.priority(adapter);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> centerInside() {
        return (ImageRequestBuilder<TranscodeType>) super.centerInside();
    }

    /**
     * Each load overload records the model to fetch and returns this builder. The argument type
     * selects the Glide overload, so an Integer is treated as a resource id and a File as a local
     * file.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(Object model) {
        return (ImageRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.load(drawable);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(String string) {
        return (ImageRequestBuilder<TranscodeType>) super.load(string);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(Uri uri) {
        return (ImageRequestBuilder<TranscodeType>) super.load(uri);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(File file) {
        return (ImageRequestBuilder<TranscodeType>) super.load(file);
    }

    /**
     * placeholder shows the given drawable resource while the image loads; error, at the end of
     * the class, shows its resource when loading fails.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy thumbnail) {
        return (ImageRequestBuilder<TranscodeType>) super.diskCacheStrategy(thumbnail);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (ImageRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * Returns the raw ImageRequestBuilder type, so a chain that continues after it no longer
     * carries TranscodeType. Several transformations can be passed in one call.
     */
    @Override
    public ImageRequestBuilder transform(Transformation... key) {
        return (ImageRequestBuilder<TranscodeType>) super.transform(key);
    }

    /**
     * Glide's listener replaces any listener set earlier on this request rather than adding to it.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> listener(com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        return (ImageRequestBuilder<TranscodeType>) super.listener(listener);
    }

    /**
     * Applies a center crop under this name; calling applyParentPreset afterwards removes it
     * again.
     */
    public ImageRequestBuilder<TranscodeType> applyRootPreset() {
        return (ImageRequestBuilder<TranscodeType>) super.centerCrop();
    }

    /**
     * dontTransform drops every transformation set so far, such as an earlier circleCrop or
     * applyRootPreset, so it must come before any transformation that should survive.
     */
    public ImageRequestBuilder<TranscodeType> applyParentPreset() {
        return (ImageRequestBuilder<TranscodeType>) super.dontTransform();
    }

    /**
     * Delegates to Glide's dontAnimate and returns this builder typed for chaining.
     */
    public ImageRequestBuilder<TranscodeType> applyBasePreset() {
        return (ImageRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> circleCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> error(int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.error(resourceId);
    }

}
