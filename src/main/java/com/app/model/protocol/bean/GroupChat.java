package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;
import java.util.List;

public class GroupChat extends BaseProtocol {
    private int id;
    private String icon_url;
    private List<Banner> banners;
    private boolean full;
    private String name;
    private String online_user_num_text;
    private String title;
    private String contribute_avatar_url;
    private boolean is_contribute;
    private String top_price_text;
    private String mention_color;
    private boolean manager;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public boolean isFull() {
        return full;
    }

    public void setFull(boolean full) {
        this.full = full;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOnline_user_num_text() {
        return online_user_num_text;
    }

    public void setOnline_user_num_text(String online_user_num_text) {
        this.online_user_num_text = online_user_num_text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContribute_avatar_url() {
        return contribute_avatar_url;
    }

    public void setContribute_avatar_url(String contribute_avatar_url) {
        this.contribute_avatar_url = contribute_avatar_url;
    }

    public boolean isIs_contribute() {
        return is_contribute;
    }

    public void setIs_contribute(boolean is_contribute) {
        this.is_contribute = is_contribute;
    }

    public String getTop_price_text() {
        return top_price_text;
    }

    public void setTop_price_text(String top_price_text) {
        this.top_price_text = top_price_text;
    }

    public String getMention_color() {
        return mention_color;
    }

    public void setMention_color(String mention_color) {
        this.mention_color = mention_color;
    }

    public boolean isManager() {
        return manager;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }

}
