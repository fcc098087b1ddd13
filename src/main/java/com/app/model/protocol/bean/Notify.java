/*
 * Carries one notification. `type` picks its kind, and `content`, `title`, `avatar_url`,
 * `button_content`, `click_url`, `noble_icon` and `duration` supply what goes with it, with
 * `sender_id` and `real_person_status` as plain ints. The four is-predicates compare `type` with
 * fixed literals through `TextUtils.equals`, return false for a null `type`, and are left out of
 * fastjson serialization. `chat_list_show` is an independent stored flag.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class Notify {

    private String type;
    private String content;
    private String title;
    private String avatar_url;
    /**
     * `sender_id`, `real_person_status` and `duration` are primitive ints, so an unset value reads
     * as 0 rather than null.
     */
    private int sender_id;
    private int real_person_status;
    private String click_url;
    private int duration;
    private String button_content;
    private String noble_icon;
    private boolean chat_list_show;

    /**
     * A plain getter of a stored flag, not derived from `type`, so it keeps its value whatever
     * `type` is set.
     */
    public boolean isChat_list_show() {
        return chat_list_show;
    }

    public int getReal_person_status() {
        return real_person_status;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getButton_content() {
        return button_content;
    }

    public String getClick_url() {
        return click_url;
    }

    public String getContent() {
        return content;
    }

    public int getDuration() {
        return duration;
    }

    public String getNoble_icon() {
        return noble_icon;
    }

    public int getSender_id() {
        return sender_id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    @JSONField(serialize = false)
    public boolean isThrowBall() {
        return TextUtils.equals(type, "throw_ball");
    }

    @JSONField(serialize = false)
    public boolean isRouse() {
        return TextUtils.equals(type, "rouse");
    }

    @JSONField(serialize = false)
    public boolean isNormalStyleTwo() {
        return TextUtils.equals(type, "normal_style_two");
    }

    @JSONField(serialize = false)
    public boolean isNormalStyleOne() {
        return TextUtils.equals(type, "normal_style_one");
    }

    /**setter**/
    public void setTitle(String title) {
        this.title = title;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setChat_list_show(boolean chat_list_show) {
        this.chat_list_show = chat_list_show;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setButton_content(String button_content) {
        this.button_content = button_content;
    }

    public void setNoble_icon(String noble_icon) {
        this.noble_icon = noble_icon;
    }

    public void setReal_person_status(int real_person_status) {
        this.real_person_status = real_person_status;
    }

    public void setSender_id(int sender_id) {
        this.sender_id = sender_id;
    }

    /**
     * Changing `type` changes which predicate returns true; an unrecognised value makes all four
     * false.
     */
    public void setType(String type) {
        this.type = type;
    }
}
