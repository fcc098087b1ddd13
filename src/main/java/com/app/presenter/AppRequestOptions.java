package com.app.presenter;

import request.GlideRequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import load.LoadParameter;
import com.bumptech.glide.load.Option;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class AppRequestOptions extends GlideRequestOptions {
    @Override
    public AppRequestOptions Ft46() {
        return (AppRequestOptions) super.Ft46();
    }

    @Override
    public AppRequestOptions Gh45() {
        return (AppRequestOptions) super.Gh45();
    }

    @Override
    public AppRequestOptions rd6(Class<?> type) {
        return (AppRequestOptions) super.rd6(type);
    }

    @Override
    public AppRequestOptions XM58(LoadParameter engine) {
        return (AppRequestOptions) super.XM58(engine);
    }

    @Override
    public AppRequestOptions jI44() {
        return (AppRequestOptions) super.jI44();
    }

    @Override
    public AppRequestOptions nW12(int sampleSize) {
        return (AppRequestOptions) super.nW12(sampleSize);
    }

    @Override
    public AppRequestOptions BA9(DownsampleStrategy strategy) {
        return (AppRequestOptions) super.BA9(strategy);
    }

    @Override
    public AppRequestOptions OL50(int width, int height) {
        return (AppRequestOptions) super.OL50(width, height);
    }

    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions tu0(request.BaseRequestOptions<?> options) {
        return (AppRequestOptions) super.tu0(options);
    }

    @Override
    public <Y> AppRequestOptions Zl57(Option<Y> option, Y value) {
        return (AppRequestOptions) super.Zl57(option, value);
    }

    @Override
    public AppRequestOptions ao11(int resourceId) {
        return (AppRequestOptions) super.ao11(resourceId);
    }

    @Override
    public AppRequestOptions Ya47() {
        return (AppRequestOptions) super.Ya47();
    }

    @Override
    public AppRequestOptions yz60(boolean adapter) {
        return (AppRequestOptions) super.yz60(adapter);
    }

    @Override
    public AppRequestOptions VW66(boolean addr) {
        return (AppRequestOptions) super.VW66(addr);
    }

    @Override
    public AppRequestOptions aF52(Priority listener) {
        return (AppRequestOptions) super.aF52(listener);
    }

    @Override
    public AppRequestOptions GL59(float sizeMultiplier) {
        return (AppRequestOptions) super.GL59(sizeMultiplier);
    }

    @Override
    public AppRequestOptions Wy61(load.Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.Wy61(transformation);
    }

    @Override
    public AppRequestOptions tT2() {
        return (AppRequestOptions) super.tT2();
    }

    @Override
    public AppRequestOptions Ul7(DiskCacheStrategy thumbnail) {
        return (AppRequestOptions) super.Ul7(thumbnail);
    }

    @Override
    public AppRequestOptions ov51(int resourceId) {
        return (AppRequestOptions) super.ov51(resourceId);
    }
}
