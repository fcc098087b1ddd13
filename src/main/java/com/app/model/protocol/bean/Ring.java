package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

public class Ring extends BaseProtocol {
    private String image_url;

    public Ring() {
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

}
