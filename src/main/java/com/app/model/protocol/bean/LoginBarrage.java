/*
 * Wraps one image URL as a list item; getType always returns 0, and setUrl replaces the URL given
 * to the constructor.
 */
package com.app.model.protocol.bean;

import app.list.type.TypedItem;

/**
 新用户进场弹幕
 */
public class LoginBarrage implements TypedItem{

    private String images_url;

    public LoginBarrage(String url){
        this.images_url = url;
    }

    public String getUrl() {
        return images_url;
    }

    public void setUrl(String images_url) {
        this.images_url = images_url;
    }

    @Override
    public int getType() {
        return 0;
    }
}
