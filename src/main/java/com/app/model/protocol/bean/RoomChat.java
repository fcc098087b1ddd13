/*
 * Models one chat entry in a room. content_type says what kind of entry it is, and style says how
 * it is shown. Predicate methods compare those strings with fixed literals. getType turns
 * content_type into a view-type number for the TypedItem interface, and isNeedClick and
 * isNotNeedClick split kinds by click handling. generateSystemMessage turns an entry into a system
 * tip in place.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import app.list.type.TypedItem;

public class RoomChat implements TypedItem {
    private String id;
    private int seq;
    private String room_id;
    private String style; //flying normal
    private String content_type;
    private boolean is_operator;
    private String content;
    private String image_url;
    private long created_at;
    private boolean anchor;
    private User sender;
    private TagInfo tag;
    private String voice_room_id;


    /**
     * Sets only style, content_type and content. id, seq, sender and the other fields keep their
     * current values, which are null or 0 on a new object. Afterwards isSystemTip is true,
     * isFlying is false, and isNeedClick is true, because system/tip is not in the no-click group.
     */
    public void generateSystemMessage(String content) {
        style = "normal";
        content_type = "system/tip";
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    /**
     * Each content check compares content_type with one literal through TextUtils.equals, so a
     * null content_type makes all of them false.
     */
    public boolean isText() {
        return TextUtils.equals(content_type, "text/normal");
    }

    public boolean isBack() {
        return TextUtils.equals(content_type, "action/back");
    }

    public boolean isRedPacket() {
        return TextUtils.equals(content_type, "red_packet/normal");
    }

    public boolean isRectify() {
        return TextUtils.equals(content_type, "action/rectify");
    }

    public boolean isGift() {
        return TextUtils.equals(content_type, "action/gift");
    }

    public boolean isEnter() {
        return TextUtils.equals(content_type, "action/enter");
    }

    public boolean isKickOut() {
        return TextUtils.equals(content_type, "action/kick_out");
    }
    public boolean isLeave() {
        return TextUtils.equals(content_type, "action/leave");
    }

    public boolean isWish() {
        return TextUtils.equals(content_type, "action/wish_gift");
    }

    public boolean isTips() {
        return TextUtils.equals(content_type, "action/tips");
    }

    public boolean isNotify() {
        return TextUtils.equals(content_type, "action/notice");
    }

    public boolean isFollow() {
        return TextUtils.equals(content_type, "action/follow");
    }

    public boolean isLike() {
        return TextUtils.equals(content_type, "action/like");
    }

    public boolean isDiamond() {
        return TextUtils.equals(content_type, "room/diamond");
    }

    public boolean isExit() {
        return TextUtils.equals(content_type, "action/exit");
    }

    /**
     * Unlike the other checks, this reads style rather than content_type, so a flying entry can
     * have any content kind.
     */
    public boolean isFlying() {
        return TextUtils.equals(style, "flying");
    }

    public boolean isSetOperator() {
        return TextUtils.equals(content_type, "action/set_operator");
    }

    public boolean isEndRectify() {
        return TextUtils.equals(content_type, "action/end_rectify");
    }

    public boolean isRecovery() {
        return TextUtils.equals(content_type, "action/recovery");
    }

    public boolean isForbidden() {
        return TextUtils.equals(content_type, "action/forbidden");
    }

    public boolean isClose() {
        return TextUtils.equals(content_type, "action/close");
    }
    public boolean isRedTip() {
        return TextUtils.equals(content_type, "action/red_tip");
    }
    public boolean isSystemTip() {
        return TextUtils.equals(content_type, "system/tip");
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public User getSender() {
        return sender;
    }

    public void setSender(User sender) {
        this.sender = sender;
    }

    /**
     * Satisfies TypedItem by returning the number computed from content_type.
     */
    @Override
    public int getType() {
        return getTypeFromContentType();
    }

    public boolean isIs_operator() {
        return is_operator;
    }

    public void setIs_operator(boolean is_operator) {
        this.is_operator = is_operator;
    }

    public TagInfo getTag() {
        return tag;
    }

    public void setTag(TagInfo tag) {
        this.tag = tag;
    }

    /**
     * Examples: content_type "action/exit" gives 1, while "action/gift" or null gives 0.
     */
    public int getTypeFromContentType() {

        // exit messages use view type 1, everything else 0
        int type = 0;
        if (isExit()) {
            type = 1;
        }

        return type;

    }

    @JSONField(serialize = false)
    public boolean isNeedClick(){
        return !isNotNeedClick();
    }

    /**
     * Groups seven kinds: tips, forbidden, recovery, back, leave, set_operator and kick_out. Any
     * other content_type, including null, yields false here, which makes isNeedClick true. Both
     * flags are kept out of serialized JSON.
     */
    @JSONField(serialize = false)
    public boolean isNotNeedClick(){
        return isTips() || isForbidden() || isRecovery()|| isBack()|| isLeave()|| isSetOperator()||isKickOut();
    }

    public String getVoice_room_id() {
        return voice_room_id;
    }

    public void setVoice_room_id(String voice_room_id) {
        this.voice_room_id = voice_room_id;
    }

    public boolean isAnchor() {
        return anchor;
    }

    public void setAnchor(boolean anchor) {
        this.anchor = anchor;
    }

    /**
     * Prints sender and tag through their own toString. voice_room_id is not included.
     */
    @Override
    public String toString() {
        return "RoomChat{" +
                "id='" + id + '\'' +
                ", seq=" + seq +
                ", room_id='" + room_id + '\'' +
                ", style='" + style + '\'' +
                ", content_type='" + content_type + '\'' +
                ", is_operator=" + is_operator +
                ", content='" + content + '\'' +
                ", image_url='" + image_url + '\'' +
                ", created_at=" + created_at +
                ", anchor=" + anchor +
                ", sender=" + sender +
                ", tag=" + tag +
                '}';
    }

}
