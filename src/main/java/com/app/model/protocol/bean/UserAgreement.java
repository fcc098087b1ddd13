package com.app.model.protocol.bean;

public class UserAgreement {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
