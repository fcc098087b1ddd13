package com.app.model.protocol.bean;

public class IntimacyInfo {
    private String intimacy_text;
    private int intimacy;
    private String svga_icon_url;
    private String upper_icon_url;
    private String lower_icon_url;
    private String describe_text;
    private String intimacy_text_color;
    private boolean show_intimacy_icon;
    private String describe;
    private String click_url;

    public String getIntimacy_text() {
        return intimacy_text;
    }

    public void setIntimacy_text(String intimacy_text) {
        this.intimacy_text = intimacy_text;
    }

    public int getIntimacy() {
        return intimacy;
    }

    public void setIntimacy(int intimacy) {
        this.intimacy = intimacy;
    }

    public String getSvga_icon_url() {
        return svga_icon_url;
    }

    public void setSvga_icon_url(String svga_icon_url) {
        this.svga_icon_url = svga_icon_url;
    }

    public String getUpper_icon_url() {
        return upper_icon_url;
    }

    public void setUpper_icon_url(String upper_icon_url) {
        this.upper_icon_url = upper_icon_url;
    }

    public String getLower_icon_url() {
        return lower_icon_url;
    }

    public void setLower_icon_url(String lower_icon_url) {
        this.lower_icon_url = lower_icon_url;
    }

    public String getDescribe_text() {
        return describe_text;
    }

    public void setDescribe_text(String describe_text) {
        this.describe_text = describe_text;
    }

    public String getIntimacy_text_color() {
        return intimacy_text_color;
    }

    public void setIntimacy_text_color(String intimacy_text_color) {
        this.intimacy_text_color = intimacy_text_color;
    }

    public boolean isShow_intimacy_icon() {
        return show_intimacy_icon;
    }

    public void setShow_intimacy_icon(boolean show_intimacy_icon) {
        this.show_intimacy_icon = show_intimacy_icon;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getClick_url() {
        return click_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

}
