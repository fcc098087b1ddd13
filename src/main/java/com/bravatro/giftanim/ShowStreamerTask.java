package com.bravatro.giftanim;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.app.svga.SVGAImageView;

/**
 * 弹幕显示任务。
 * <p>
 * 资源下载完成后执行，负责绑定弹幕数据并加载 SVGA 背景动画。
 * </p>
 */
public class ShowStreamerTask implements Runnable {

    /** 下载回调，持有弹幕 View 与礼物消息 */
    public final ImageLoadCallback imageCallback;

    /** SVGA 动画 URL */
    public final String svgaUrl;

    /**
     * 构造函数。
     *
     * @param imageCallback 下载回调
     * @param svgaUrl       SVGA 动画资源 URL
     */
    public ShowStreamerTask(ImageLoadCallback imageCallback, String svgaUrl) {
        this.imageCallback = imageCallback;
        this.svgaUrl = svgaUrl;
    }

    /**
     * 执行任务：绑定弹幕数据并加载 SVGA 动画。
     * <p>
     * 执行流程：
     * <ol>
     *   <li>绑定 GiftMessage 数据到弹幕 View</li>
     *   <li>如果 svgaIv 有效，先隐藏，然后加载 SVGA</li>
     * </ol>
     * </p>
     */
    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // 绑定数据到弹幕 View
                imageCallback.streamerView.bindGift(imageCallback.message);
                // Posted to the main thread from the download callback. The svgaView read
                // here is the one bindGift just set.
                SVGAImageView svgaIv = imageCallback.streamerView.svgaView;
                if (svgaIv != null) {
                    // 先隐藏，等加载完成再显示
                    svgaIv.setVisibility(View.GONE);
                    // 加载 SVGA 背景动画
                    imageCallback.streamerView.loadSvga(imageCallback.streamerView.svgaView, svgaUrl);
                }
            }
        });
    }
}
