/*
 * Holds the push-connection endpoints returned by the server, an icomet URL and a WebSocket client
 * URL, plus a report mode string. isWsReport reads that mode, and fastjson skips it when
 * serializing.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;

import com.app.model.protocol.BaseProtocol;

import com.alibaba.fastjson.annotation.JSONField;

public class CometUrl extends BaseProtocol {
    private String icomet_url;
    private String ws_client_url;
    private String report;

    public String getIcomet_url() {
        return icomet_url;
    }

    public String getReport() {
        return report;
    }

    public String getWs_client_url() {
        return ws_client_url;
    }

    /**
     * True only when report is exactly "ws". A null or any other value, such as "WS", gives false.
     */
    @JSONField(serialize = false)
    public boolean isWsReport() {
        return TextUtils.equals(report, "ws");
    }

    public void setIcomet_url(String icomet_url) {
        this.icomet_url = icomet_url;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public void setWs_client_url(String ws_client_url) {
        this.ws_client_url = ws_client_url;
    }

    @Override
    public String toString() {
        return "CometUrl{" +
                "icomet_url='" + icomet_url + '\'' +
                ", ws_client_url='" + ws_client_url + '\'' +
                ", report='" + report + '\'' +
                '}';
    }

}
