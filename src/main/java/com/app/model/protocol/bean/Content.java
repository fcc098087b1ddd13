package com.app.model.protocol.bean;

/**
 * The content of a plain text message.
 */
public class Content {
    private String content;

    public Content() {
    }

    public Content(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
