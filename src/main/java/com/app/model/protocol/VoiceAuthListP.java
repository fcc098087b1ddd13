package com.app.model.protocol;

import com.app.model.protocol.bean.User;
import java.util.List;

public class VoiceAuthListP extends BaseProtocol {
    private List<User> users;
    private String describe;

    public VoiceAuthListP() {
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

}
