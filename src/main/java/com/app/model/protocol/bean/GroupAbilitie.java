package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

public class GroupAbilitie extends BaseProtocol {
    private boolean is_available;
    private String type;

    public boolean isIs_available() {
        return is_available;
    }

    public void setIs_available(boolean is_available) {
        this.is_available = is_available;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
