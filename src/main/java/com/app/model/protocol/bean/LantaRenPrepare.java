package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

public class LantaRenPrepare extends BaseProtocol {
    private String id;
    private String tips;
    private int theme_min_length;
    private int theme_max_length;
    private int default_notice_status;
    private int default_visitor_pattern_status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getTheme_min_length() {
        return theme_min_length;
    }

    public void setTheme_min_length(int theme_min_length) {
        this.theme_min_length = theme_min_length;
    }

    public int getTheme_max_length() {
        return theme_max_length;
    }

    public void setTheme_max_length(int theme_max_length) {
        this.theme_max_length = theme_max_length;
    }

    public int getDefault_notice_status() {
        return default_notice_status;
    }

    public void setDefault_notice_status(int default_notice_status) {
        this.default_notice_status = default_notice_status;
    }

    public int getDefault_visitor_pattern_status() {
        return default_visitor_pattern_status;
    }

    public void setDefault_visitor_pattern_status(int default_visitor_pattern_status) {
        this.default_visitor_pattern_status = default_visitor_pattern_status;
    }

}
