package com.app.model.protocol.bean;

public class LoveTreeTag {
    private String client_url;
    private String tag_url;
    private String list_tag_url;

    public String getClient_url() {
        return client_url;
    }

    public void setClient_url(String client_url) {
        this.client_url = client_url;
    }

    public String getTag_url() {
        return tag_url;
    }

    public void setTag_url(String tag_url) {
        this.tag_url = tag_url;
    }

    public String getList_tag_url() {
        return list_tag_url;
    }

    public void setList_tag_url(String list_tag_url) {
        this.list_tag_url = list_tag_url;
    }

}
