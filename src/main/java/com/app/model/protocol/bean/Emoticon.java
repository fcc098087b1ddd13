package com.app.model.protocol.bean;

/**
 * One emoji of the built-in set: its id, the tag typed in text and its image file.
 */
public class Emoticon {
    private String id;
    private String tag;
    private String file;

    public Emoticon() {
    }

    public Emoticon(String id, String tag, String file) {
        this.id = id;
        this.tag = tag;
        this.file = file;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
