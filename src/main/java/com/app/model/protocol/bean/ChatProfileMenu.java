package com.app.model.protocol.bean;

public class ChatProfileMenu {
    private String key;
    private int itemType;
    private String title;
    private int status;
    private String iv_avatar;

    public ChatProfileMenu() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIv_avatar() {
        return iv_avatar;
    }

    public void setIv_avatar(String iv_avatar) {
        this.iv_avatar = iv_avatar;
    }

}
