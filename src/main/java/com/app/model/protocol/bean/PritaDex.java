package com.app.model.protocol.bean;

import com.app.model.form.Form;
public class PritaDex extends Form {
    private boolean can_click;
    private String name;
    private int id;
    private String click_url;
    private String bg_image;
    private String start_bg_color;
    private String end_bg_color;
    private String bg_url;
    private String image;
    private String user_amount;
    private String describe;
    private String sub_title;
    private boolean is_show_join_talk;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClick_url() {
        return click_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public String getBg_image() {
        return bg_image;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public String getStart_bg_color() {
        return start_bg_color;
    }

    public void setStart_bg_color(String start_bg_color) {
        this.start_bg_color = start_bg_color;
    }

    public String getEnd_bg_color() {
        return end_bg_color;
    }

    public void setEnd_bg_color(String end_bg_color) {
        this.end_bg_color = end_bg_color;
    }

    public String getBg_url() {
        return bg_url;
    }

    public void setBg_url(String bg_url) {
        this.bg_url = bg_url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUser_amount() {
        return user_amount;
    }

    public void setUser_amount(String user_amount) {
        this.user_amount = user_amount;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public boolean isIs_show_join_talk() {
        return is_show_join_talk;
    }

    public void setIs_show_join_talk(boolean is_show_join_talk) {
        this.is_show_join_talk = is_show_join_talk;
    }

    public boolean isCan_click() {
        return can_click;
    }

    public void setCan_click(boolean can_click) {
        this.can_click = can_click;
    }
}
