/*
 * Carries a GiftStreamerView and its GiftMessage through a DownloadUtil download. A non-empty
 * result URL becomes a ShowStreamerTask on the shared thread pool, which posts binding and SVGA
 * loading to the main thread; an empty URL shows nothing.
 */
package com.bravatro.giftanim;

import callback.DownloadCallback;
import com.alibaba.fastjson.JSONObject;

import android.text.TextUtils;

import app.threadpool.ThreadManager;
import app.gift2.GiftMessage;

/**
 * 弹幕资源下载回调。
 * <p>
 * 实现 {@link DownloadCallback} 接口，下载完成且地址非空时，
 * 通过线程池执行 {@link ShowStreamerTask} 绑定并显示弹幕。
 * </p>
 */
public class ImageLoadCallback implements DownloadCallback {
    public final GiftStreamerView streamerView;
    public final GiftMessage message;

    public ImageLoadCallback(GiftStreamerView streamerView, GiftMessage message) {
        this.streamerView = streamerView;
        this.message = message;
    }

    @Override
    public void onResult(String url, JSONObject imageInfo) {
        if (!TextUtils.isEmpty(url)) {
            ThreadManager.getInstance().getExecutor().execute(new ShowStreamerTask(ImageLoadCallback.this, url));
        }
    }
}
