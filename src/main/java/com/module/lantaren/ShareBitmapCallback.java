/*
 * Receives the share bitmap from a data request and moves the rest of the work onto
 * ThreadManager's executor, where ShareBitmapRunnable stores it on shareB as the compressed image
 * and calls WeChatApi.share with flag.
 */
package com.module.lantaren;

import android.graphics.Bitmap;

import app.threadpool.ThreadManager;

import wechat.WeChatApi;

import com.app.model.ShareB;
import com.app.model.net.RequestDataCallback;
import com.module.voiceroom.LantaRenWidget;

/**
 * 拿到分享图片后，在后台线程设置压缩图并分享
 */
public class ShareBitmapCallback extends RequestDataCallback<Bitmap> {

    public final ShareB shareB;
    public final WeChatApi weChatApi;
    public final boolean flag;

    public ShareBitmapCallback(LantaRenWidget lantaRenWidget, ShareB shareB, WeChatApi weChatApi, boolean flag) {
        this.shareB = shareB;
        this.weChatApi = weChatApi;
        this.flag = flag;
    }

    @Override
    public void dataCallback(Bitmap bitmap) {
        ThreadManager.getInstance().getExecutor().execute(new ShareBitmapRunnable(this, bitmap));
    }

}
