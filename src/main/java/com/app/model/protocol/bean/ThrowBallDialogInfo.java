package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

public class ThrowBallDialogInfo extends BaseProtocol {
    private String backend_wait_tip;
    private String describe;
    private String dialog_id;
    private String title;
    private String sub_title;
    private String content;
    private int close_time;

    public String getBackend_wait_tip() {
        return backend_wait_tip;
    }

    public void setBackend_wait_tip(String backend_wait_tip) {
        this.backend_wait_tip = backend_wait_tip;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDialog_id() {
        return dialog_id;
    }

    public void setDialog_id(String dialog_id) {
        this.dialog_id = dialog_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getClose_time() {
        return close_time;
    }

    public void setClose_time(int close_time) {
        this.close_time = close_time;
    }

}
