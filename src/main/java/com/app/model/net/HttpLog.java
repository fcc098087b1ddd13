package com.app.model.net;

/**
 * 一次http请求的耗时记录(毫秒),由HttpEventListener填写
 */
public class HttpLog {

    public String url;
    public int callStartAt;//开始时间(秒)
    public int dnsTime;
    public int connectTime;
    public int callTime;
    public String error;

    public boolean isFail() {
        return error != null;
    }

    @Override
    public String toString() {
        return url + " dns:" + dnsTime + " connect:" + connectTime + " call:" + callTime
                + (error == null ? "" : " error:" + error);
    }
}
