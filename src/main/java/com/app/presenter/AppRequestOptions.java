/*
 * Glide request options whose chainable setters return AppRequestOptions instead of the base type.
 * A chain such as new AppRequestOptions().circleCrop().override(100, 100) therefore keeps this
 * class without casts at the call site. Each override only calls the superclass method and casts
 * its result; no option is added or changed here.
 */
package com.app.presenter;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class AppRequestOptions extends RequestOptions {
    @Override
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public AppRequestOptions decode(Class<?> type) {
        return (AppRequestOptions) super.decode(type);
    }

    @Override
    public AppRequestOptions signature(Key engine) {
        return (AppRequestOptions) super.signature(engine);
    }

    @Override
    public AppRequestOptions fitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    @Override
    public AppRequestOptions fallback(int sampleSize) {
        return (AppRequestOptions) super.fallback(sampleSize);
    }

    @Override
    public AppRequestOptions downsample(DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    /**
     * Width and height pass unchanged to Glide's override, which sets the target size in pixels.
     */
    @Override
    public AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    /**
     * The cast holds because Object.clone keeps the runtime class, so a copy of an
     * AppRequestOptions is again one.
     */
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    /**
     * Merges the given options into this one. Any BaseRequestOptions subtype is accepted, and the
     * result is still cast to this class.
     */
    @Override
    public AppRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (AppRequestOptions) super.apply(options);
    }

    /**
     * The type parameter Y ties value to option, so a mismatched pair fails to compile.
     */
    @Override
    public <Y> AppRequestOptions set(Option<Y> option, Y value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public AppRequestOptions error(int resourceId) {
        return (AppRequestOptions) super.error(resourceId);
    }

    @Override
    public AppRequestOptions circleCrop() {
        return (AppRequestOptions) super.circleCrop();
    }

    @Override
    public AppRequestOptions skipMemoryCache(boolean adapter) {
        return (AppRequestOptions) super.skipMemoryCache(adapter);
    }

    @Override
    public AppRequestOptions useAnimationPool(boolean addr) {
        return (AppRequestOptions) super.useAnimationPool(addr);
    }

    @Override
    public AppRequestOptions priority(Priority listener) {
        return (AppRequestOptions) super.priority(listener);
    }

    @Override
    public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public AppRequestOptions transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    /**
     * Later changes to options marked this way act on a copy rather than on this object; the cast
     * keeps the chain typed.
     */
    @Override
    public AppRequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public AppRequestOptions diskCacheStrategy(DiskCacheStrategy thumbnail) {
        return (AppRequestOptions) super.diskCacheStrategy(thumbnail);
    }

    @Override
    public AppRequestOptions placeholder(int resourceId) {
        return (AppRequestOptions) super.placeholder(resourceId);
    }
}
