package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;
public class UserAgreement extends BaseProtocol {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
