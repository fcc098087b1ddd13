package com.app.model.protocol.bean;

public class PostersShare {
    private String invite_code;
    private String invite_code_position;
    private String poster_url;
    private String qrcode_url;

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getInvite_code_position() {
        return invite_code_position;
    }

    public void setInvite_code_position(String invite_code_position) {
        this.invite_code_position = invite_code_position;
    }

    public String getPoster_url() {
        return poster_url;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }

    public String getQrcode_url() {
        return qrcode_url;
    }

    public void setQrcode_url(String qrcode_url) {
        this.qrcode_url = qrcode_url;
    }

}
