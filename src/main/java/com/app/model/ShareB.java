package com.app.model;

import android.graphics.Bitmap;

import app.api.UploadListener;

/**
 * What to share: texts, link, icon or image, and whether it goes to the moments timeline.
 */
public class ShareB {
    public UploadListener callback;
    public String title;
    public String url;
    public String content;
    public String icon;
    private boolean shareImg;
    private boolean mements;
    private String uri;
    private Bitmap compress_bitmap;
    private Bitmap img_bitmap;

    public ShareB() {
    }

    public boolean isShareImg() {
        return shareImg;
    }

    public void setShareImg(boolean shareImg) {
        this.shareImg = shareImg;
    }

    public boolean isMements() {
        return mements;
    }

    public void setMements(boolean mements) {
        this.mements = mements;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public Bitmap getCompress_bitmap() {
        return compress_bitmap;
    }

    public void setCompress_bitmap(Bitmap compress_bitmap) {
        this.compress_bitmap = compress_bitmap;
    }

    public Bitmap getImg_bitmap() {
        return img_bitmap;
    }

    public void setImg_bitmap(Bitmap img_bitmap) {
        this.img_bitmap = img_bitmap;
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
}
