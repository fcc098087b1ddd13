package com.app.model.protocol;

import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.TabMenu;
import java.util.List;

public class LiveRoomP extends BaseProtocol {
    private List<Room> rooms;
    private List<TabMenu> tabs;
    private List<Banner> banners;
    private int selectIndex;

    public LiveRoomP() {
    }

    public List<Room> getRooms() {
        return rooms;
    }

    public void setRooms(List<Room> rooms) {
        this.rooms = rooms;
    }

    public List<TabMenu> getTabs() {
        return tabs;
    }

    public void setTabs(List<TabMenu> tabs) {
        this.tabs = tabs;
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

}
