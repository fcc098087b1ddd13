package com.app.model.protocol;

import com.app.model.protocol.bean.DialogButton;
import com.app.model.protocol.bean.GroupAbilitie;
import com.app.model.protocol.bean.LoveTree;
import com.app.model.protocol.bean.TipPopup;
import java.util.List;

public class AbilitiesP extends BaseProtocol {
    private List<DialogButton> dialog;
    private LoveTree love_tree;
    private String secretly_see;
    private TipPopup cover_video;
    private List<GroupAbilitie> family;
    private List<GroupAbilitie> groups;

    public List<DialogButton> getDialog() {
        return dialog;
    }

    public void setDialog(List<DialogButton> dialog) {
        this.dialog = dialog;
    }

    public LoveTree getLove_tree() {
        return love_tree;
    }

    public void setLove_tree(LoveTree love_tree) {
        this.love_tree = love_tree;
    }

    public String getSecretly_see() {
        return secretly_see;
    }

    public void setSecretly_see(String secretly_see) {
        this.secretly_see = secretly_see;
    }

    public TipPopup getCover_video() {
        return cover_video;
    }

    public void setCover_video(TipPopup cover_video) {
        this.cover_video = cover_video;
    }

    public List<GroupAbilitie> getFamily() {
        return family;
    }

    public void setFamily(List<GroupAbilitie> family) {
        this.family = family;
    }

    public List<GroupAbilitie> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupAbilitie> groups) {
        this.groups = groups;
    }

}
