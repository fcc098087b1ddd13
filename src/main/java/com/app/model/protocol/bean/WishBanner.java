package com.app.model.protocol.bean;

public class WishBanner {
    private String progress_text;
    private String gift_image_url;

    public String getProgress_text() {
        return progress_text;
    }

    public void setProgress_text(String progress_text) {
        this.progress_text = progress_text;
    }

    public String getGift_image_url() {
        return gift_image_url;
    }

    public void setGift_image_url(String gift_image_url) {
        this.gift_image_url = gift_image_url;
    }

}
