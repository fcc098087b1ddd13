package com.app.model.protocol.bean;

/**
 * Content of a recalled message: the tip shown in its place, and the original content and type.
 */
public class Recall {
    private String content;
    private String original_content;
    private int original_type;

    public Recall() {
    }

    public Recall(String content, String original_content, int original_type) {
        this.content = content;
        this.original_content = original_content;
        this.original_type = original_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOriginal_content() {
        return original_content;
    }

    public void setOriginal_content(String original_content) {
        this.original_content = original_content;
    }

    public int getOriginal_type() {
        return original_type;
    }

    public void setOriginal_type(int original_type) {
        this.original_type = original_type;
    }
}
