package com.app.model.protocol.bean;

import com.app.model.protocol.FamilyDecorateP;
import com.app.model.protocol.BaseProtocol;
import java.util.List;

public class LantaRenModeP extends BaseProtocol {
    private List<FamilyDecorateP.Decorate> decorates;
    private List<RoomMode> product_list;
    private List<RoomMode> room_modes;
    private List<TabMenu> tabs;
    private String name;
    private String image_url;

    public List<FamilyDecorateP.Decorate> getDecorates() {
        return decorates;
    }

    public void setDecorates(List<FamilyDecorateP.Decorate> decorates) {
        this.decorates = decorates;
    }

    public List<RoomMode> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<RoomMode> product_list) {
        this.product_list = product_list;
    }

    public List<RoomMode> getRoom_modes() {
        return room_modes;
    }

    public void setRoom_modes(List<RoomMode> room_modes) {
        this.room_modes = room_modes;
    }

    public List<TabMenu> getTabs() {
        return tabs;
    }

    public void setTabs(List<TabMenu> tabs) {
        this.tabs = tabs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

}
