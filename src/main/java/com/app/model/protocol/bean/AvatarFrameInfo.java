package com.app.model.protocol.bean;

import android.text.TextUtils;

/**
 * An avatar frame: one url for square avatars and one for round ones, either an image or an SVGA
 * animation.
 */
public class AvatarFrameInfo {
    private String round_tag_url;
    private String square_tag_url;

    public AvatarFrameInfo() {
    }

    /**
     * One frame url for both shapes.
     */
    public AvatarFrameInfo(String tag_url) {
        this.round_tag_url = tag_url;
        this.square_tag_url = tag_url;
    }

    public String getRound_tag_url() {
        return round_tag_url;
    }

    public void setRound_tag_url(String round_tag_url) {
        this.round_tag_url = round_tag_url;
    }

    public String getSquare_tag_url() {
        return square_tag_url;
    }

    public void setSquare_tag_url(String square_tag_url) {
        this.square_tag_url = square_tag_url;
    }

    public boolean isSvga() {
        return !TextUtils.isEmpty(square_tag_url) && square_tag_url.contains(".svga");
    }

    public boolean isImage() {
        return !TextUtils.isEmpty(square_tag_url) && !isSvga();
    }
}
