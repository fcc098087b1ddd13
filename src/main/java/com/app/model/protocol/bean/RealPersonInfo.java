package com.app.model.protocol.bean;

public class RealPersonInfo {
    private int real_person_status;
    private String real_person_status_text;
    private String client_url;

    public int getReal_person_status() {
        return real_person_status;
    }

    public void setReal_person_status(int real_person_status) {
        this.real_person_status = real_person_status;
    }

    public String getReal_person_status_text() {
        return real_person_status_text;
    }

    public void setReal_person_status_text(String real_person_status_text) {
        this.real_person_status_text = real_person_status_text;
    }

    public String getClient_url() {
        return client_url;
    }

    public void setClient_url(String client_url) {
        this.client_url = client_url;
    }

}
