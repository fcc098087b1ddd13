package com.app.model;

import android.graphics.Bitmap;

import callback.DownloadCallback;

/**
 * 分享的内容: 链接(标题、描述、图标)或图片,分享到会话或朋友圈
 */
public class ShareB {

    public String title;
    public String url;
    public String content;
    public String icon;
    public DownloadCallback callback;
    private String uri;
    private boolean shareImg = false;
    private boolean mements = false;
    private Bitmap img_bitmap;
    private Bitmap compress_bitmap;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * 分享图片(否则分享链接)
     */
    public boolean isShareImg() {
        return shareImg;
    }

    public void setShareImg(boolean shareImg) {
        this.shareImg = shareImg;
    }

    /**
     * 分享到朋友圈(否则分享给好友)
     */
    public boolean isMements() {
        return mements;
    }

    public void setMements(boolean mements) {
        this.mements = mements;
    }

    public Bitmap getImg_bitmap() {
        return img_bitmap;
    }

    public void setImg_bitmap(Bitmap img_bitmap) {
        this.img_bitmap = img_bitmap;
    }

    /**
     * 压缩后的缩略图
     */
    public Bitmap getCompress_bitmap() {
        return compress_bitmap;
    }

    public void setCompress_bitmap(Bitmap compress_bitmap) {
        this.compress_bitmap = compress_bitmap;
    }
}
