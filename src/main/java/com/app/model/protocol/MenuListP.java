package com.app.model.protocol;

import com.app.model.protocol.bean.Menu;
import java.util.List;

public class MenuListP extends BaseProtocol {
    private List<Menu> list;
    private String meet_chance_status;
    private String online_pairing_status;

    public List<Menu> getList() {
        return list;
    }

    public void setList(List<Menu> list) {
        this.list = list;
    }

    public String getMeet_chance_status() {
        return meet_chance_status;
    }

    public void setMeet_chance_status(String meet_chance_status) {
        this.meet_chance_status = meet_chance_status;
    }

    public String getOnline_pairing_status() {
        return online_pairing_status;
    }

    public void setOnline_pairing_status(String online_pairing_status) {
        this.online_pairing_status = online_pairing_status;
    }

}
