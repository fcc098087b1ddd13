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

    public ChatProfileMenu setKey(String key) {
        this.key = key;
        return this;
    }

    public int getItemType() {
        return itemType;
    }

    public ChatProfileMenu setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ChatProfileMenu setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public ChatProfileMenu setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getIv_avatar() {
        return iv_avatar;
    }

    public ChatProfileMenu setIv_avatar(String iv_avatar) {
        this.iv_avatar = iv_avatar;
        return this;
    }

}
