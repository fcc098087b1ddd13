package com.app.model.protocol.bean;

public class ThirdLogin {
    private String openid;
    private String appid;
    private String access_token;
    private String third_type_name;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getThird_type_name() {
        return third_type_name;
    }

    public void setThird_type_name(String third_type_name) {
        this.third_type_name = third_type_name;
    }

}
