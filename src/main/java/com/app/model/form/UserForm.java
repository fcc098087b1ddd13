package com.app.model.form;

import java.util.HashMap;

/**
 * Hands a user (or a feed item) and its options to the screen that opens it.
 */
public class UserForm extends Form {
    public int userid;
    public String action;
    public String from;
    public String dynamicid;
    public boolean isNeedStartShowSofterInput;
    private String nickName;
    private String avatar_url;
    private HashMap<String, String> form;
    private boolean secretlySee;
    private String family_id;
    private int sex;
    private int pos;

    public UserForm() {
    }

    public UserForm(int userid, String nickName, String avatar_url) {
        this.userid = userid;
        this.nickName = nickName;
        this.avatar_url = avatar_url;
    }

    public UserForm(String dynamicid, boolean secretlySee) {
        this.dynamicid = dynamicid;
        this.secretlySee = secretlySee;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public HashMap<String, String> getForm() {
        return form;
    }

    public void setForm(HashMap<String, String> form) {
        this.form = form;
    }

    public boolean isSecretlySee() {
        return secretlySee;
    }

    public void setSecretlySee(boolean secretlySee) {
        this.secretlySee = secretlySee;
    }

    public String getFamily_id() {
        return family_id;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
