/*
 * Plain bean for a tag with text, colours, images and a click target; it can be filled from JSON
 * through its setters or built in code by constructors that take a title and value, optionally
 * with a resource id. isSvga reports whether tag_type is exactly "svga".
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class TagInfo {

    private String bg_color;
    private String bg_url;
    private String click_url;
    private String description;
    private String icon;
    private String icon_url;
    private String image_url;
    private String name;
    /**
     * Set only by the three-argument constructor or setResId, and otherwise stays 0.
     */
    private int resId;
    private String tag_type;  //标签类型，如svga
    private String tag_url;
    private String tagtitle;
    private String tagvalue;

    /**
     * Because two other constructors are declared, Java supplies no default constructor, so this
     * keeps a no-argument constructor available, for example to fastjson.
     */
    public TagInfo() {
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public String getBg_url() {
        return bg_url;
    }

    public void setBg_url(String bg_url) {
        this.bg_url = bg_url;
    }

    public String getClick_url() {
        return click_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getTag_type() {
        return tag_type;
    }

    public void setTag_type(String tag_type) {
        this.tag_type = tag_type;
    }

    public String getTag_url() {
        return tag_url;
    }

    public void setTag_url(String tag_url) {
        this.tag_url = tag_url;
    }

    public String getTagtitle() {
        return tagtitle;
    }

    public void setTagtitle(String tagtitle) {
        this.tagtitle = tagtitle;
    }

    public String getTagvalue() {
        return tagvalue;
    }

    public void setTagvalue(String tagvalue) {
        this.tagvalue = tagvalue;
    }

    /**
     * TextUtils.equals is null-safe and case-sensitive, so a missing tag_type or "SVGA" gives
     * false; serialize = false keeps this derived flag out of JSON.
     */
    @JSONField(serialize = false)
    public boolean isSvga() {
        return TextUtils.equals(tag_type, "svga");
    }

    /**
     * Sets only the title and value; every other String field stays null and resId stays 0.
     */
    public TagInfo(String tagtitle, String tagvalue) {
        this.tagtitle = tagtitle;
        this.tagvalue = tagvalue;
    }

    public TagInfo(String tagtitle, String tagvalue, int resId) {
        this.tagtitle = tagtitle;
        this.tagvalue = tagvalue;
        this.resId = resId;
    }


}
