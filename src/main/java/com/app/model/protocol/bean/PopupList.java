package com.app.model.protocol.bean;

/**
 * One entry of a popup list.
 */
public class PopupList {
    private String text;

    public PopupList() {
    }

    public PopupList(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
