package com.app.model.protocol.bean;

import java.util.List;

public class LevelUpgradeInfo {
    private List<String> level_color;
    private Level level_info;
    private String bg_url;
    private String fonts_color;
    private String day_rank;
    private String total_rank;
    private String avatar_url;
    private String left_color;
    private String right_color;
    private String content_url;
    private String differ_score_text;
    private String name;
    private String text_url;
    private String level_text_url;
    private String describe;
    private String client_url;
    private String room_id;

    public List<String> getLevel_color() {
        return level_color;
    }

    public void setLevel_color(List<String> level_color) {
        this.level_color = level_color;
    }

    public Level getLevel_info() {
        return level_info;
    }

    public void setLevel_info(Level level_info) {
        this.level_info = level_info;
    }

    public String getBg_url() {
        return bg_url;
    }

    public void setBg_url(String bg_url) {
        this.bg_url = bg_url;
    }

    public String getFonts_color() {
        return fonts_color;
    }

    public void setFonts_color(String fonts_color) {
        this.fonts_color = fonts_color;
    }

    public String getDay_rank() {
        return day_rank;
    }

    public void setDay_rank(String day_rank) {
        this.day_rank = day_rank;
    }

    public String getTotal_rank() {
        return total_rank;
    }

    public void setTotal_rank(String total_rank) {
        this.total_rank = total_rank;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getLeft_color() {
        return left_color;
    }

    public void setLeft_color(String left_color) {
        this.left_color = left_color;
    }

    public String getRight_color() {
        return right_color;
    }

    public void setRight_color(String right_color) {
        this.right_color = right_color;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public String getDiffer_score_text() {
        return differ_score_text;
    }

    public void setDiffer_score_text(String differ_score_text) {
        this.differ_score_text = differ_score_text;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText_url() {
        return text_url;
    }

    public void setText_url(String text_url) {
        this.text_url = text_url;
    }

    public String getLevel_text_url() {
        return level_text_url;
    }

    public void setLevel_text_url(String level_text_url) {
        this.level_text_url = level_text_url;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getClient_url() {
        return client_url;
    }

    public void setClient_url(String client_url) {
        this.client_url = client_url;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }
}
