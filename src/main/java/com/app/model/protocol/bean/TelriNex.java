package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;
import java.util.List;

public class TelriNex extends BaseProtocol {
    private List<User> users;
    private int backend_wait;
    private String backend_wait_tip;
    private List<String> contents;

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public int getBackend_wait() {
        return backend_wait;
    }

    public void setBackend_wait(int backend_wait) {
        this.backend_wait = backend_wait;
    }

    public String getBackend_wait_tip() {
        return backend_wait_tip;
    }

    public void setBackend_wait_tip(String backend_wait_tip) {
        this.backend_wait_tip = backend_wait_tip;
    }

    public List<String> getContents() {
        return contents;
    }

    public void setContents(List<String> contents) {
        this.contents = contents;
    }

}
