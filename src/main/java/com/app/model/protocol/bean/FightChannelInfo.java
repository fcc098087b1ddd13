package com.app.model.protocol.bean;

public class FightChannelInfo {
    private String src_token;
    private String other_channel_no;
    private String dest_token;

    public String getSrc_token() {
        return src_token;
    }

    public void setSrc_token(String src_token) {
        this.src_token = src_token;
    }

    public String getOther_channel_no() {
        return other_channel_no;
    }

    public void setOther_channel_no(String other_channel_no) {
        this.other_channel_no = other_channel_no;
    }

    public String getDest_token() {
        return dest_token;
    }

    public void setDest_token(String dest_token) {
        this.dest_token = dest_token;
    }

}
