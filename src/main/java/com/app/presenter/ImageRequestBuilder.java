package com.app.presenter;

import load.LoadParameter;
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
    public ImageRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> Gh45() {
        return (ImageRequestBuilder<TranscodeType>) super.Gh45();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> Ft46() {
        return (ImageRequestBuilder<TranscodeType>) super.Ft46();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> rd6(Class<?> resourceClass) {
        return (ImageRequestBuilder<TranscodeType>) super.rd6(resourceClass);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> XM58(LoadParameter engine) {
        return (ImageRequestBuilder<TranscodeType>) super.XM58(engine);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> jI44() {
        return (ImageRequestBuilder<TranscodeType>) super.jI44();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> nW12(int sampleSize) {
        return (ImageRequestBuilder<TranscodeType>) super.nW12(sampleSize);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> BA9(DownsampleStrategy strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.BA9(strategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> OL50(int width, int height) {
        return (ImageRequestBuilder<TranscodeType>) super.OL50(width, height);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> tu0(request.BaseRequestOptions<?> options) {
        return (ImageRequestBuilder<TranscodeType>) super.tu0(options);
    }

    @Override
    public <Y> ImageRequestBuilder<TranscodeType> Zl57(Option<Y> option, Y value) {
        return (ImageRequestBuilder<TranscodeType>) super.Zl57(option, value);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> yz60(boolean adapter) {
        return (ImageRequestBuilder<TranscodeType>) super.yz60(adapter);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> VW66(boolean addr) {
        return (ImageRequestBuilder<TranscodeType>) super.VW66(addr);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> aF52(com.bumptech.glide.Priority adapter) {
        return (ImageRequestBuilder<TranscodeType>) super.aF52(adapter);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> Wy61(Transformation<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.Wy61(transformation);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> TY3() {
        return (ImageRequestBuilder<TranscodeType>) super.TY3();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> Pg83(Integer resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.Pg83(resourceId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> xf84(Object model) {
        return (ImageRequestBuilder<TranscodeType>) super.xf84(model);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> CX80(Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.CX80(drawable);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> kG85(String string) {
        return (ImageRequestBuilder<TranscodeType>) super.kG85(string);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> Ae81(Uri uri) {
        return (ImageRequestBuilder<TranscodeType>) super.Ae81(uri);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> gF82(File file) {
        return (ImageRequestBuilder<TranscodeType>) super.gF82(file);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> ov51(int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.ov51(resourceId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> Ul7(engine.DiskCacheStrategy thumbnail) {
        return (ImageRequestBuilder<TranscodeType>) super.Ul7(thumbnail);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> GL59(float sizeMultiplier) {
        return (ImageRequestBuilder<TranscodeType>) super.GL59(sizeMultiplier);
    }

    @Override
    public ImageRequestBuilder Yp65(Transformation... key) {
        return (ImageRequestBuilder<TranscodeType>) super.Yp65(key);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> eq67(request.RequestListener<TranscodeType> listener) {
        return (ImageRequestBuilder<TranscodeType>) super.eq67(listener);
    }

    public ImageRequestBuilder<TranscodeType> applyRootPreset() {
        return (ImageRequestBuilder<TranscodeType>) super.RO13();
    }

    public ImageRequestBuilder<TranscodeType> applyParentPreset() {
        return (ImageRequestBuilder<TranscodeType>) super.Zx8();
    }

    public ImageRequestBuilder<TranscodeType> applyBasePreset() {
        return (ImageRequestBuilder<TranscodeType>) super.oU4();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> Ya47() {
        return (ImageRequestBuilder<TranscodeType>) super.Ya47();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> ao11(int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.ao11(resourceId);
    }

}
