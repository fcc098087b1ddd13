package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

public class SmsToken extends BaseProtocol {
    private String sms_token;

    public String getSms_token() {
        return sms_token;
    }

    public void setSms_token(String sms_token) {
        this.sms_token = sms_token;
    }

}
