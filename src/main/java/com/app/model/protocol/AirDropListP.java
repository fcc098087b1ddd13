package com.app.model.protocol;

import com.app.model.protocol.bean.AirDrop;
import com.app.model.protocol.bean.AirDropUser;
import java.util.List;

public class AirDropListP extends BaseProtocol {
    private List<AirDropUser> users;
    private int progress_bar;
    private String rule_url;
    private List<AirDrop> rewards;

    public AirDropListP() {
    }

    public List<AirDropUser> getUsers() {
        return users;
    }

    public void setUsers(List<AirDropUser> users) {
        this.users = users;
    }

    public int getProgress_bar() {
        return progress_bar;
    }

    public void setProgress_bar(int progress_bar) {
        this.progress_bar = progress_bar;
    }

    public String getRule_url() {
        return rule_url;
    }

    public void setRule_url(String rule_url) {
        this.rule_url = rule_url;
    }

    public List<AirDrop> getRewards() {
        return rewards;
    }

    public void setRewards(List<AirDrop> rewards) {
        this.rewards = rewards;
    }

}
