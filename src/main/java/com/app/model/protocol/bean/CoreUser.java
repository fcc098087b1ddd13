/*
 * Holds the basic public profile of a user: id, age and its display text, avatar, nickname, sex
 * and noble badge URLs. Age is kept as a string. Sex is an int code with derived isMan and isWomen
 * flags that fastjson leaves out of serialization.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

import com.alibaba.fastjson.annotation.JSONField;

public class CoreUser extends BaseProtocol {
    private int id;
    private String age;
    private String age_text;
    private String avatar_url;
    private String nickname;
    /**
     * Starts at -1 so that a profile whose sex was never set can be told apart from an explicit
     * value.
     */
    private int sex = -1;// 1 男
    private String sex_text;

    private String noble_icon_url;
    private String sub_noble_icon_url;

    public String getAge() {
        return age;
    }

    public String getAge_text() {
        return age_text;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }


    public String getNoble_icon_url() {
        return noble_icon_url;
    }

    public int getSex() {
        return sex;
    }

    public String getSex_text() {
        return sex_text;
    }

    public String getSub_noble_icon_url() {
        return sub_noble_icon_url;
    }

    /**
     * Only the code 1 counts as male.
     */
    @JSONField(serialize = false)
    public boolean isMan() {
        return 1 == sex;
    }

    /**
     * Defined as the negation of isMan, so every value other than 1 is true here. This includes
     * the unset default -1: a fresh CoreUser gives isMan false and isWomen true.
     */
    @JSONField(serialize = false)
    public boolean isWomen() {
        return !isMan();
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAge_text(String age_text) {
        this.age_text = age_text;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }


    public void setNoble_icon_url(String noble_icon_url) {
        this.noble_icon_url = noble_icon_url;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSex_text(String sex_text) {
        this.sex_text = sex_text;
    }

    public void setSub_noble_icon_url(String sub_noble_icon_url) {
        this.sub_noble_icon_url = sub_noble_icon_url;
    }


}
