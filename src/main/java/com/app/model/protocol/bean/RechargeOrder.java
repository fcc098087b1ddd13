package com.app.model.protocol.bean;

public class RechargeOrder {
    private UserItem balance;
    private String status;
    private String description;

    public UserItem getBalance() {
        return balance;
    }

    public void setBalance(UserItem balance) {
        this.balance = balance;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
