package com.app.model.protocol.bean;

import java.io.Serializable;
public class Fish implements Serializable {
    private String action;
    private String content;
    private String id;
    private String type;
    private boolean video;
    private boolean image;
    private String click_from;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public boolean isImage() {
        return image;
    }

    public void setImage(boolean image) {
        this.image = image;
    }

    public String getClick_from() {
        return click_from;
    }

    public void setClick_from(String click_from) {
        this.click_from = click_from;
    }

}
