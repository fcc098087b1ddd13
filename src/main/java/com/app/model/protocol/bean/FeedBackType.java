package com.app.model.protocol.bean;

/**
 * A kind of feedback the user can pick: the key sent to the server and the name shown.
 */
public class FeedBackType {
    private String type;
    private String name;

    public FeedBackType() {
    }

    public FeedBackType(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
