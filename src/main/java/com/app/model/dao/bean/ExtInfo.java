/*
 * Mutable holder for extra display data attached to a chat entry: sender nickname, city, level,
 * sex, intimacy, noble icons, flags and a chat tag. A ChatTag or LoveTreeTag is not stored as an
 * object; setters flatten it into plain string fields (content, content_type, image_url,
 * loveTreeUrl), and getChatTag rebuilds a ChatTag from them. The whole object is written out as
 * JSON through JsonUtil, while toString prints only a short subset for logging.
 */
package com.app.model.dao.bean;

import json.JsonUtil;

import com.app.model.protocol.bean.ChatTag;
import com.app.model.protocol.bean.LoveTreeTag;

public class ExtInfo {

    private int atCount;
    private String sendNickname;
    private String city_name;
    private String levelUrl;
    private String remark;
    private int level;
    private String age;
    /**
     * Starts at -1, so an instance that never had setSex called reports -1 rather than 0.
     */
    private int sex = -1;
    private double intimacy; //亲密度
    private String intimacyText; //亲密度文本

    /**
     * Kept next to the separate chat and chat-list icon URLs; each of the three has its own setter
     * and getter.
     */
    @Deprecated
    private String nobleIconUrl;
    private String chatNobleIconUrl;
    private String chatListNobleIconUrl;

    private int nobleLevel; //贵族等级
    private int family_id;
    private int real_person_status;
    /**
     * Accessed as isNewUser / setNewUser, the same pattern as isNearUser.
     */
    private boolean isNewUser;
    private boolean dontDisturb = false;
    private boolean isNearUser;
    private boolean hasUnReadCupid;
    private int showRedPacket;

    /**
     * content_type, content and image_url together hold the flattened ChatTag; setChatTag
     * overwrites all three at once, while the individual setters change just one.
     */
    private String content_type;
    private String content;

    private String image_url;

    private int voice_room_status;

    private String loveTreeUrl;

    public int getShowRedPacket() {
        return showRedPacket;
    }

    /**
     * Parameter is snake case but stores into showRedPacket.
     */
    public void setShowRedPacket(int show_red_packet) {
        this.showRedPacket = show_red_packet;
    }

    public int getNobleLevel() {
        return nobleLevel;
    }

    public void setFamily_id(int family_id) {
        this.family_id = family_id;
    }

    public int getFamily_id() {
        return family_id;
    }

    public void setNobleLevel(int nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public void setAtCount(int atCount) {
        this.atCount = atCount;
    }

    public void setSendNickname(String sendNickname) {
        this.sendNickname = sendNickname;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setNearUser(boolean nearUser) {
        isNearUser = nearUser;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Deprecated
    public void setNobleIconUrl(String nobleIconUrl) {
        this.nobleIconUrl = nobleIconUrl;
    }

    public void setChatNobleIconUrl(String chatNobleIconUrl) {
        this.chatNobleIconUrl = chatNobleIconUrl;
    }

    public void setChatListNobleIconUrl(String chatListNobleIconUrl) {
        this.chatListNobleIconUrl = chatListNobleIconUrl;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setLevelUrl(String levelUrl) {
        this.levelUrl = levelUrl;
    }

    public void setDontDisturb(boolean dontDisturb) {
        this.dontDisturb = dontDisturb;
    }

    public void setHasUnReadCupid(boolean hasUnReadCupid) {
        this.hasUnReadCupid = hasUnReadCupid;
    }

    /**
     * A null tag stores "" rather than null, so getLoveTreeUrl returns "" afterwards; otherwise
     * only the tag's list URL is kept.
     */
    public void setLoveTreeTag(LoveTreeTag loveTreeTag) {
        if (loveTreeTag == null) {
            this.loveTreeUrl = "";
            return;
        }
        this.loveTreeUrl = loveTreeTag.getList_tag_url();
    }

    public void setLoveTreeUrl(String loveTreeUrl) {
        this.loveTreeUrl = loveTreeUrl;
    }

    public String getContent() {
        return content;
    }

    public boolean isDontDisturb() {
        return dontDisturb;
    }

    public boolean isHasUnReadCupid() {
        return hasUnReadCupid;
    }

    public String getImage_url() {
        return image_url;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public String getLevelUrl() {
        return levelUrl;
    }

    public int getReal_person_status() {
        return real_person_status;
    }

    /**
     * Only status 1 counts; the default 0 or any other value reads as false.
     */
    public boolean isRealPerson() {
        return real_person_status == 1;
    }

    public void setReal_person_status(int real_person_status) {
        this.real_person_status = real_person_status;
    }

    public int getSex() {
        return sex;
    }

    public int getAtCount() {
        return atCount;
    }

    public String getSendNickname() {
        return sendNickname;
    }

    public String getCity_name() {
        return city_name;
    }

    public int getLevel() {
        return level;
    }

    public boolean isNearUser() {
        return isNearUser;
    }

    public String getRemark() {
        return remark;
    }

    public String getAge() {
        return age;
    }

    @Deprecated
    public String getNobleIconUrl() {
        return nobleIconUrl;
    }

    public String getChatNobleIconUrl() {
        return chatNobleIconUrl;
    }

    public String getChatListNobleIconUrl() {
        return chatListNobleIconUrl;
    }

    /**
     * Builds a new ChatTag on each call from the three flattened fields; assigning new values on
     * the returned tag does not change this object.
     */
    public ChatTag getChatTag() {
        return new ChatTag(content_type, content, image_url);
    }

    /**
     * A null tag resets all three fields to "". A non-null tag copies all three, so it also
     * replaces any image_url set earlier through setImage_url.
     */
    public void setChatTag(ChatTag chatTag) {
        if (chatTag == null) {
            this.content = "";
            this.content_type = "";
            this.image_url = "";
            return;
        }
        this.content = chatTag.getContent();
        this.content_type = chatTag.getContent_type();
        this.image_url = chatTag.getImage_url();
    }

    public String getLoveTreeUrl() {
        return this.loveTreeUrl;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent_type() {
        return content_type;
    }

    public int getVoice_room_status() {
        return voice_room_status;
    }

    public void setVoice_room_status(int voice_room_status) {
        this.voice_room_status = voice_room_status;
    }

    public void setIntimacy(double intimacy) {
        this.intimacy = intimacy;
    }

    public double getIntimacy() {
        return intimacy;
    }

    public void setIntimacyText(String intimacyText) {
        this.intimacyText = intimacyText;
    }

    public String getIntimacyText() {
        return intimacyText;
    }

    /**
     * Prints only some fields (for example, no intimacy, remark or chat tag); use toJsonString
     * when the full contents are needed.
     */
    @Override
    public String toString() {
        return "ExtInfo{" +
                "age='" + age + '\'' +
                ", sex=" + sex +
                ", levelUrl='" + levelUrl + '\'' +
                ", level=" + level +
                ", atCount=" + atCount +
                ", sendNickname='" + sendNickname + '\'' +
                ", city_name='" + city_name + '\'' +
                ", nobleLevel=" + nobleLevel +
                ", nobleIconUrl='" + nobleIconUrl + '\'' +
                ", isNewUser=" + isNewUser +
                ", showRedPacket=" + showRedPacket +
                '}';
    }

    /**
     * Serializes through JsonUtil, so the output holds whatever properties that library picks up
     * from the getters and fields.
     */
    public String toJsonString() {
        return JsonUtil.toJSONString(this);
    }
}
