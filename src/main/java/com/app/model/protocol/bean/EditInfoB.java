package com.app.model.protocol.bean;

import java.util.List;

public class EditInfoB {
    private int type;  // FLAG cond:return null == item ? 0 : item.getType();
    private String content;
    private String key;
    private String tagData;  // FLAG use:method getList() | use:method getTag_url() | use:method setList(List<String>) | CANDS: | DEFAULT
    private boolean enableEdit; // FLAG isX derived? isEnableEdit
    private boolean tagDataEmpty; // FLAG isX derived? isTagDataEmpty
    private String title;  // FLAG DEFAULT
    private boolean bottomLine; // FLAG isX derived? isBottomLine
    private String defaultValue;
    private boolean hasValue; // FLAG isX derived? isHasValue
    private boolean topTap; // FLAG isX derived? isTopTap
    private String resId;  // FLAG DEFAULT
    private boolean nickName; // FLAG isX derived? isNickName
    private boolean monologue; // FLAG isX derived? isMonologue
    private boolean occupation; // FLAG isX derived? isOccupation
    private boolean homeTown; // FLAG isX derived? isHomeTown
    private String tag_title;

    public EditInfoB(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6) { // FLAG ctor
    }

    public EditInfoB(int a0, Object a1, Object a2, Object a3, Object a4, Object a5) { // FLAG ctor
    }

    public EditInfoB(int a0, Object a1, Object a2, Object a3, Object a4) { // FLAG ctor
    }

    public EditInfoB(int a0, Object a1, Object a2, Object a3) { // FLAG ctor
    }

    public EditInfoB(int a0, Object a1, Object a2) { // FLAG ctor
    }

    public EditInfoB(int a0, Object a1) { // FLAG ctor
    }

    public EditInfoB() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTagData() {
        return tagData;
    }

    public void setTagData(String tagData) {
        this.tagData = tagData;
    }

    public boolean isEnableEdit() {
        return enableEdit;
    }

    public boolean isTagDataEmpty() {
        return tagDataEmpty;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isBottomLine() {
        return bottomLine;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public boolean isHasValue() {
        return hasValue;
    }

    public boolean isTopTap() {
        return topTap;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public boolean isNickName() {
        return nickName;
    }

    public boolean isMonologue() {
        return monologue;
    }

    public boolean isOccupation() {
        return occupation;
    }

    public boolean isHomeTown() {
        return homeTown;
    }

    public String getTag_title() {
        return tag_title;
    }

    public void setTag_title(String tag_title) {
        this.tag_title = tag_title;
    }

    public void hasChnaged() { // FLAG method ret=None 
    }

    public boolean canSelect() { // FLAG method ret=boolean 
    }

}
