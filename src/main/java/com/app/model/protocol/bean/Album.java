/*
 * Describes one album entry, image or video, with its URLs, like data, a placeholder resource and
 * a selection flag. It is Serializable, so whole objects can travel through Java serialization.
 * Three constructors give a bare object, one seeded with an image URL, and one seeded with only a
 * placeholder resource. The type checks compare fixed strings against type and imageType.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Album implements Serializable {


    private String id;
    private String image_url;
    private String small_url;
    private String type;
    /**
     * file_auth, placeholderRes and status start at -1 rather than 0, so an untouched object reads
     * -1 until a setter or the parser supplies a value.
     */
    private int file_auth = -1;
    private String file_url;
    private String preview_url;// 预览图片地址
    private String dynamic_image_url;

    // 是否喜欢
    private String like_num;
    private boolean is_like;
    /**
     * isVideo reads this field, while isAvatar reads type; the two are separate and set
     * independently.
     */
    private String imageType;

    /**
     * Sets only image_url; every other field keeps its default, so small_url and preview_url stay
     * null.
     */
    public Album(String url) {
        this.image_url = url;
    }

    // 占位图资源
    private int placeholderRes = -1;
    // 选中状态
    private boolean selected;
    private int status = -1;
    private String prpreview_url;

    public String getDynamic_image_url() {
        return dynamic_image_url;
    }

    public int getFile_auth() {
        return file_auth;
    }

    public String getFile_url() {
        return file_url;
    }

    public String getId() {
        return id;
    }

    public String getImageType() {
        return imageType;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getLike_num() {
        return like_num;
    }

    public int getPlaceholderRes() {
        return placeholderRes;
    }

    public String getPreview_url() {
        return preview_url;
    }

    public String getSmall_url() {
        return small_url;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    /**
     * Compares type, not imageType, against "avatar"; TextUtils.equals makes a null type give
     * false.
     */
    public boolean isAvatar() {
        return TextUtils.equals("avatar", type);
    }

    public boolean isIs_like() {
        return is_like;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Kept out of fastjson output. A null imageType, or any value other than exactly "video",
     * returns false.
     */
    @JSONField(serialize = false)
    public boolean isVideo() {
        if ("video".equals(imageType)) {
            return true;
        }
        return false;
    }

    public void setDynamic_image_url(String dynamic_image_url) {
        this.dynamic_image_url = dynamic_image_url;
    }

    public void setFile_auth(int file_auth) {
        this.file_auth = file_auth;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageType(String image_type) {
        this.imageType = image_type;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public void setPlaceholderRes(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    public void setPreview_url(String preview_url) {
        this.preview_url = preview_url;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSmall_url(String small_url) {
        this.small_url = small_url;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Album() {
    }

    /**
     * Leaves image_url null; only placeholderRes is set.
     */
    public Album(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }
}
