package com.app.model.protocol.bean;

import android.text.TextUtils;

/**
 * One row of the profile editor: a section title (type 1), a field with its key and value, or a
 * tag group (type 4) with its icon and tags.
 */
public class EditInfoB {
    private int type;
    private int resId;
    private String title;
    private String key;
    private String content;
    private String defaultValue;
    private String tag_title;
    private UserTag tagData;
    private boolean enableEdit = true;
    private boolean topTap;
    private boolean bottomLine = true;
    /** The value the row started with, to tell whether it was changed. */
    private String originalContent;

    public EditInfoB(int type, String title) {
        this.type = type;
        this.title = title;
        this.enableEdit = false;
    }

    public EditInfoB(int type, String title, String content) {
        this(type, title);
        setOriginal(content);
    }

    public EditInfoB(int type, String title, String key, String content) {
        this.type = type;
        this.title = title;
        this.key = key;
        setOriginal(content);
    }

    public EditInfoB(int type, String title, String key, String content, String defaultValue) {
        this(type, title, key, content);
        this.defaultValue = defaultValue;
    }

    public EditInfoB(int type, String title, String key, String content, boolean enableEdit) {
        this(type, title, key, content);
        this.enableEdit = enableEdit;
    }

    public EditInfoB(int type, String title, String content, boolean enableEdit, boolean topTap, boolean bottomLine) {
        this.type = type;
        this.title = title;
        this.enableEdit = enableEdit;
        this.topTap = topTap;
        this.bottomLine = bottomLine;
        setOriginal(content);
    }

    public EditInfoB(int type, int resId, String title, UserTag tagData, boolean enableEdit, boolean bottomLine) {
        this.type = type;
        this.resId = resId;
        this.title = title;
        this.tagData = tagData;
        this.enableEdit = enableEdit;
        this.bottomLine = bottomLine;
    }

    public EditInfoB(int type, int resId, String key, String title, String tag_title, UserTag tagData, boolean enableEdit) {
        this.type = type;
        this.resId = resId;
        this.key = key;
        this.title = title;
        this.tag_title = tag_title;
        this.tagData = tagData;
        this.enableEdit = enableEdit;
    }

    private void setOriginal(String content) {
        this.content = content;
        this.originalContent = content;
    }

    public int getType() {
        return type;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getTag_title() {
        return tag_title;
    }

    public UserTag getTagData() {
        return tagData;
    }

    public boolean isEnableEdit() {
        return enableEdit;
    }

    public boolean canSelect() {
        return enableEdit;
    }

    public boolean isTopTap() {
        return topTap;
    }

    public boolean isBottomLine() {
        return bottomLine;
    }

    public boolean isHasValue() {
        return !TextUtils.isEmpty(content);
    }

    public boolean isTagDataEmpty() {
        return tagData == null || tagData.getList() == null || tagData.getList().isEmpty();
    }

    public boolean hasChnaged() {
        return !TextUtils.equals(content, originalContent);
    }

    public boolean isNickName() {
        return TextUtils.equals(key, "nickname");
    }

    public boolean isMonologue() {
        return TextUtils.equals(key, "monologue");
    }

    public boolean isOccupation() {
        return TextUtils.equals(key, "occupation");
    }

    public boolean isHomeTown() {
        return TextUtils.equals(key, "home");
    }
}
