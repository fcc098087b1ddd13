package com.app.model.protocol.bean;

/**
 * An entry of the "me" page's menu grids: its title, icon, where it leads and its badge count.
 */
public class AppMenu {
    private String title;
    private String icon_url;
    private String url;
    private int tip_num;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTip_num() {
        return tip_num;
    }

    public void setTip_num(int tip_num) {
        this.tip_num = tip_num;
    }
}
