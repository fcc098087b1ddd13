/*
 * Holds a small tag attached to a chat: its kind (content_type), its text content and an optional
 * image URL. isImage, isSvga and isText pick the kind by exact match. The three constructors fill
 * progressively more of the fields, and the no-argument constructor leaves everything null.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class ChatTag {
    private String content_type;
    private String content;
    private String image_url;

    public ChatTag() {

    }

    public ChatTag(String content_type, String content) {
        this.content_type = content_type;
        this.content = content;
    }

    public ChatTag(String content_type, String content, String image_url) {
        this.content_type = content_type;
        this.content = content;
        this.image_url = image_url;
    }

    public String getContent() {
        return content;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getImage_url() {
        return image_url;
    }

    /**
     * serialize = false keeps this derived flag out of fastjson output, so only the real fields
     * are written. An unrecognized or null content_type makes all three checks false.
     */
    @JSONField(serialize = false)
    public boolean isImage() {
        return TextUtils.equals("image", content_type);
    }

    @JSONField(serialize = false)
    public boolean isSvga() {
        return TextUtils.equals("svga", content_type);
    }

    @JSONField(serialize = false)
    public boolean isText() {
        return TextUtils.equals("text", content_type);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    @Override
    public String toString() {
        return "ChatTag{" +
                "content_type='" + content_type + '\'' +
                ", content='" + content + '\'' +
                ", image_url='" + image_url + '\'' +
                '}';
    }


}
