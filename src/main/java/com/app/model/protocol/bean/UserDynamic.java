/*
 * Holds one entry of a user's dynamic feed: content, an id, image and click urls, and
 * created_at_text. type decides how the entry is shown, and isText, isImage and isVideo each test
 * it against one literal.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * <strong>我的动态</strong><br>
 * </br>
 */
public class UserDynamic {

    private String content;
    private String type;
    /**
     * The id is a String, not an int, so comparisons need equals rather than ==.
     */
    private String id;
    private String image_url;
    private String click_url;
    private String created_at_text;

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getClick_url() {
        return click_url;
    }

    public String getCreated_at_text() {
        return created_at_text;
    }

    public void setCreated_at_text(String created_at_text) {
        this.created_at_text = created_at_text;
    }

    /**
     * Each predicate is an exact, case-sensitive, null-safe match on type; a type other than text,
     * image or video makes all three false. serialize = false keeps these flags out of JSON.
     */
    @JSONField(serialize = false)
    public boolean isText() {
        return TextUtils.equals(type, "text");
    }

    @JSONField(serialize = false)
    public boolean isImage() {
        return TextUtils.equals(type, "image");
    }

    @JSONField(serialize = false)
    public boolean isVideo() {
        return TextUtils.equals(type, "video");
    }
}
