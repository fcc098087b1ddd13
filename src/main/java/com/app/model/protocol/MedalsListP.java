package com.app.model.protocol;

import com.app.model.protocol.bean.Medals;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.User;
import java.util.List;

public class MedalsListP extends BaseProtocol {
    private User user_info;
    private List<Medals> medals;
    private List<TabMenu> tabs;

    public MedalsListP() {
    }

    public User getUser_info() {
        return user_info;
    }

    public void setUser_info(User user_info) {
        this.user_info = user_info;
    }

    public List<Medals> getMedals() {
        return medals;
    }

    public void setMedals(List<Medals> medals) {
        this.medals = medals;
    }

    public List<TabMenu> getTabs() {
        return tabs;
    }

    public void setTabs(List<TabMenu> tabs) {
        this.tabs = tabs;
    }

}
