package com.app.model.protocol;

import com.app.model.protocol.bean.TabMenu;
import java.util.List;

public class AppMenusP extends BaseProtocol {
    private List<TabMenu> app_menus;

    public List<TabMenu> getApp_menus() {
        return app_menus;
    }

    public void setApp_menus(List<TabMenu> app_menus) {
        this.app_menus = app_menus;
    }

}
