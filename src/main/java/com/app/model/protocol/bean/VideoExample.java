package com.app.model.protocol.bean;

public class VideoExample {
    private String preview_image_url;
    private String title;
    private String cover_video_url;

    public String getPreview_image_url() {
        return preview_image_url;
    }

    public void setPreview_image_url(String preview_image_url) {
        this.preview_image_url = preview_image_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover_video_url() {
        return cover_video_url;
    }

    public void setCover_video_url(String cover_video_url) {
        this.cover_video_url = cover_video_url;
    }

}
