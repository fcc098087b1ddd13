package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

public class Forbidden extends BaseProtocol {
    private int diamond;
    private String punish_free_num_text;

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public String getPunish_free_num_text() {
        return punish_free_num_text;
    }

    public void setPunish_free_num_text(String punish_free_num_text) {
        this.punish_free_num_text = punish_free_num_text;
    }

}
