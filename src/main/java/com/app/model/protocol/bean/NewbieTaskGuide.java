package com.app.model.protocol.bean;

public class NewbieTaskGuide {
    private String client_url;

    public String getClient_url() {
        return client_url;
    }

    public void setClient_url(String client_url) {
        this.client_url = client_url;
    }

}
