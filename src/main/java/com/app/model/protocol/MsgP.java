package com.app.model.protocol;

public class MsgP extends BaseProtocol {
    private String client_url;
    private String body;
    private String title;
    private String app_push_id;

    public MsgP() {
    }

    public String getClient_url() {
        return client_url;
    }

    public void setClient_url(String client_url) {
        this.client_url = client_url;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getApp_push_id() {
        return app_push_id;
    }

    public void setApp_push_id(String app_push_id) {
        this.app_push_id = app_push_id;
    }

}
