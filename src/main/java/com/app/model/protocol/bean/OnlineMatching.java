package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;
import java.util.List;

public class OnlineMatching extends BaseProtocol {
    private List<User> users;
    private int min_duration;
    private String title;
    private int max_duration;

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public int getMin_duration() {
        return min_duration;
    }

    public void setMin_duration(int min_duration) {
        this.min_duration = min_duration;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMax_duration() {
        return max_duration;
    }

    public void setMax_duration(int max_duration) {
        this.max_duration = max_duration;
    }

}
