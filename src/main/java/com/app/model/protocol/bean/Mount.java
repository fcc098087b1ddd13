package com.app.model.protocol.bean;

public class Mount {
    private String click_url;
    private String full_svga_url;
    private String image_url;

    public String getClick_url() {
        return click_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public String getFull_svga_url() {
        return full_svga_url;
    }

    public void setFull_svga_url(String full_svga_url) {
        this.full_svga_url = full_svga_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

}
