package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

public class UserItem extends BaseProtocol {
    private int account_type;
    private int amount;
    private String description;
    private String sub_title;
    private String title;
    private String recharge_url;

    public UserItem() {
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAccount_type() {
        return account_type;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public String getRecharge_url() {
        return recharge_url;
    }

    public void setRecharge_url(String recharge_url) {
        this.recharge_url = recharge_url;
    }
}
