/*
 * Configures Glide once for the app. Image URLs are fetched through an OkHttp client with
 * 15-second timeouts, redirect following, retry, an image interceptor and an event listener on a
 * flow named "img". Decoded images go into a 50 MiB memory cache, and files go into a 250 MiB disk
 * cache. registerComponents installs the network loader, and applyOptions picks the cache
 * locations.
 */
package com.app.presenter;

import okhttp3.OkHttpClient;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.app.model.net.FlowManager;
import com.app.model.net.HttpEventListener;
import com.app.model.net.Img403To302Interceptor;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.Glide;

import app.api.ImageLoader;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * Glide 框架实现AppGlideModule 全局配置
 */
public final class GlobalGlideConfig extends com.bumptech.glide.module.AppGlideModule {

    /**
     * 不启用清单文件解析
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context,glide,registry);

        //设置Glide okhttp 具体实现
        OkHttpClient client = createOkHttpClient(context);
        if (client != null) {
            // Replacing the GlideUrl-to-InputStream loader sends every URL image request through
            // this client.
            registry.replace(GlideUrl.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(client));
        } else {
            registry.replace(GlideUrl.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory());
        }
    }

    public final OkHttpClient createOkHttpClient(final Context context) {

        // cache(null) keeps OkHttp from storing responses, leaving caching to the Glide caches set
        // in applyOptions.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .followRedirects(true)
                .followSslRedirects(true)
                .retryOnConnectionFailure(true)
                .cache(null)
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15,TimeUnit.SECONDS)
                .readTimeout(15,TimeUnit.SECONDS)
                .addInterceptor(new Img403To302Interceptor ())
                .eventListenerFactory(HttpEventListener.getFactory(FlowManager.instance().newFlow("img")));

        return (builder == null ? null : builder.build());
    }


    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 50*1024*1024 is 52,428,800 bytes.
        builder.setMemoryCache(new com.bumptech.glide.load.engine.cache.LruResourceCache(50*1024*1024));
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String path = ImageLoader.getInstance().getStoragePath();
            // If storage is mounted but ImageLoader gives no path, no disk cache is set and Glide
            // keeps its default.
            if(!TextUtils.isEmpty(path)){
                builder.setDiskCache(new com.bumptech.glide.load.engine.cache.DiskLruCacheFactory(path, 250*1024*1024));
            }
        } else {
            // Without mounted external storage, the 250 MiB (262,144,000 bytes) cache lives in the
            // app's internal cache directory under GlideManagerImages.
            builder.setDiskCache(new com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory(context, "GlideManagerImages", 250*1024*1024));
        }
    }

}
