package com.app.model.protocol.bean;

/**
 * A message passed between screens on the event bus: what it is about, an action, and the object
 * it carries.
 */
public class CustomBus {
    public int what;
    private String action;
    private Object msg;

    public CustomBus() {
    }

    public CustomBus(int what) {
        this.what = what;
    }

    public CustomBus(int what, String action) {
        this.what = what;
        this.action = action;
    }

    public CustomBus(int what, String action, Object msg) {
        this.what = what;
        this.action = action;
        this.msg = msg;
    }

    public int getWhat() {
        return what;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }
}
