package com.app.model.protocol.bean;

public class PaymentChannel {
    private boolean weixin;
    private boolean alipay;
    private String give_diamond_amount;
    private String id;
    private String icon_url;
    private String name;
    private boolean is_selected;

    public boolean isWeixin() {
        return weixin;
    }

    public void setWeixin(boolean weixin) {
        this.weixin = weixin;
    }

    public boolean isAlipay() {
        return alipay;
    }

    public void setAlipay(boolean alipay) {
        this.alipay = alipay;
    }

    public String getGive_diamond_amount() {
        return give_diamond_amount;
    }

    public void setGive_diamond_amount(String give_diamond_amount) {
        this.give_diamond_amount = give_diamond_amount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

}
