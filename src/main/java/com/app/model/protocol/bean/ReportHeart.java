package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

public class ReportHeart extends BaseProtocol {
    private int seconds;
    private String remind;

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

}
