package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

public class Televisions extends BaseProtocol {
    private String id;
    private String noble_icon_url;
    private boolean headLines;
    private String nickname;
    private String content;
    private int seconds;
    private boolean anonymous;
    private String bg_url;
    private String avatar;
    private int sex;
    private String avatar_tag_url;
    private boolean giftStyle;
    private AvatarFrameInfo avatar_frame_info;
    private String rule_url;
    private boolean other_is_anonymous;
    private String other_user_id;
    private String avatar_frame_url;
    private String other_avatar_url;
    private int other_sex;
    private String other_avatar_frame_url;

    public String getNoble_icon_url() {
        return noble_icon_url;
    }

    public void setNoble_icon_url(String noble_icon_url) {
        this.noble_icon_url = noble_icon_url;
    }

    public boolean isHeadLines() {
        return headLines;
    }

    public void setHeadLines(boolean headLines) {
        this.headLines = headLines;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public String getBg_url() {
        return bg_url;
    }

    public void setBg_url(String bg_url) {
        this.bg_url = bg_url;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAvatar_tag_url() {
        return avatar_tag_url;
    }

    public void setAvatar_tag_url(String avatar_tag_url) {
        this.avatar_tag_url = avatar_tag_url;
    }

    public boolean isGiftStyle() {
        return giftStyle;
    }

    public void setGiftStyle(boolean giftStyle) {
        this.giftStyle = giftStyle;
    }

    public AvatarFrameInfo getAvatar_frame_info() {
        return avatar_frame_info;
    }

    public void setAvatar_frame_info(AvatarFrameInfo avatar_frame_info) {
        this.avatar_frame_info = avatar_frame_info;
    }

    public String getRule_url() {
        return rule_url;
    }

    public void setRule_url(String rule_url) {
        this.rule_url = rule_url;
    }

    public boolean isOther_is_anonymous() {
        return other_is_anonymous;
    }

    public void setOther_is_anonymous(boolean other_is_anonymous) {
        this.other_is_anonymous = other_is_anonymous;
    }

    public String getOther_user_id() {
        return other_user_id;
    }

    public void setOther_user_id(String other_user_id) {
        this.other_user_id = other_user_id;
    }

    public String getAvatar_frame_url() {
        return avatar_frame_url;
    }

    public void setAvatar_frame_url(String avatar_frame_url) {
        this.avatar_frame_url = avatar_frame_url;
    }

    public String getOther_avatar_url() {
        return other_avatar_url;
    }

    public void setOther_avatar_url(String other_avatar_url) {
        this.other_avatar_url = other_avatar_url;
    }

    public int getOther_sex() {
        return other_sex;
    }

    public void setOther_sex(int other_sex) {
        this.other_sex = other_sex;
    }

    public String getOther_avatar_frame_url() {
        return other_avatar_frame_url;
    }

    public void setOther_avatar_frame_url(String other_avatar_frame_url) {
        this.other_avatar_frame_url = other_avatar_frame_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
