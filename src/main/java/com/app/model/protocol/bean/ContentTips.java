package com.app.model.protocol.bean;

public class ContentTips {
    private String content;
    private String other_avatar_url;
    private String avatar_url;
    private String title;
    private String sub_content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOther_avatar_url() {
        return other_avatar_url;
    }

    public void setOther_avatar_url(String other_avatar_url) {
        this.other_avatar_url = other_avatar_url;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_content() {
        return sub_content;
    }

    public void setSub_content(String sub_content) {
        this.sub_content = sub_content;
    }

}
