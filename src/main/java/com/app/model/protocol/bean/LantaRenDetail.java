package com.app.model.protocol.bean;

import java.util.List;

public class LantaRenDetail {
    private int role;
    private List<ContributeRank> contribute_rank;
    private String theme;
    private String avatar_url;
    private String active_score_text;
    private String user_num;
    private String duration_text;

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public List<ContributeRank> getContribute_rank() {
        return contribute_rank;
    }

    public void setContribute_rank(List<ContributeRank> contribute_rank) {
        this.contribute_rank = contribute_rank;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getActive_score_text() {
        return active_score_text;
    }

    public void setActive_score_text(String active_score_text) {
        this.active_score_text = active_score_text;
    }

    public String getUser_num() {
        return user_num;
    }

    public void setUser_num(String user_num) {
        this.user_num = user_num;
    }

    public String getDuration_text() {
        return duration_text;
    }

    public void setDuration_text(String duration_text) {
        this.duration_text = duration_text;
    }

}
