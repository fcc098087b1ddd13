package com.app.model.form;

/**
 * A video to play: its url, its cover and where it was opened from.
 */
public class VideoForm extends Form {
    public String url;
    public String thumbUrl;
    public String from;

    public VideoForm() {
    }

    public VideoForm(String url, String thumbUrl) {
        this.url = url;
        this.thumbUrl = thumbUrl;
    }
}
