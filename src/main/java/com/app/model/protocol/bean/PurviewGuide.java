package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

public class PurviewGuide extends BaseProtocol {
    private String[] images;

    public String[] getImages() {
        return images;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

}
