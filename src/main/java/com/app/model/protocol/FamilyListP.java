package com.app.model.protocol;

import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.TabMenu;
import java.util.List;

public class FamilyListP extends BaseProtocol {
    private List<Family> families;
    private List<TabMenu> tabs;
    private boolean is_show_rank;

    public FamilyListP() {
    }

    public List<Family> getFamilies() {
        return families;
    }

    public void setFamilies(List<Family> families) {
        this.families = families;
    }

    public List<TabMenu> getTabs() {
        return tabs;
    }

    public void setTabs(List<TabMenu> tabs) {
        this.tabs = tabs;
    }

    public boolean isIs_show_rank() {
        return is_show_rank;
    }

    public void setIs_show_rank(boolean is_show_rank) {
        this.is_show_rank = is_show_rank;
    }

}
