package com.app.model.protocol;

import com.app.model.protocol.bean.Recharge;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.User;
import java.util.List;

public class UserListP extends BaseProtocol {
    private List<User> users;
    private List<TabMenu> tabs;
    private List<User> members;
    private List<Banner> banners;
    private int selectIndex;
    private String apiUrl;
    private boolean can_click;
    private int free_chat_num;
    private Recharge recharge_dialog;

    public UserListP() {
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public List<TabMenu> getTabs() {
        return tabs;
    }

    public void setTabs(List<TabMenu> tabs) {
        this.tabs = tabs;
    }

    public List<User> getMembers() {
        return members;
    }

    public void setMembers(List<User> members) {
        this.members = members;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public boolean isCan_click() {
        return can_click;
    }

    public void setCan_click(boolean can_click) {
        this.can_click = can_click;
    }

    public int getFree_chat_num() {
        return free_chat_num;
    }

    public void setFree_chat_num(int free_chat_num) {
        this.free_chat_num = free_chat_num;
    }

    public Recharge getRecharge_dialog() {
        return recharge_dialog;
    }

    public void setRecharge_dialog(Recharge recharge_dialog) {
        this.recharge_dialog = recharge_dialog;
    }

}
