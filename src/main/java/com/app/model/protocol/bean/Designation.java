/*
 * Holds one designation record as the server sends it: the name, a start, center and end color
 * set, an image, who sent it, the amounts and how it is shown. Most values, numeric ones such as
 * num and total_amount included, are kept as strings and passed through unchanged. The only
 * derived value is isCustom, which reads the type string and is left out of fastjson
 * serialization.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;

import com.app.model.protocol.BaseProtocol;

import com.alibaba.fastjson.annotation.JSONField;

public class Designation extends BaseProtocol {
    /**
     * amount is a typed int, while total_amount is kept as a String. Any arithmetic between the
     * two needs an explicit parse.
     */
    private int amount;
    private String name;
    private String center_color;
    /**
     * Stored and returned as received, and nothing in this class computes it from name.
     */
    private int char_length;
    private String designation_id;
    private String end_color;
    /**
     * A String here, unlike the int family_id in Chat, so comparing the two needs a conversion.
     */
    private String family_id;
    private String image;
    private boolean is_cover;
    private String num;
    private String sender_nickname;
    private String show_time;
    private String start_color;
    private String total_amount;
    private String type;

    private String description;//描述

    /**
     * userid holds one value and userids another, both raw strings. This class does not split or
     * check either of them.
     */
    private String userid;
    private String userids;

    public int getAmount() {
        return amount;
    }

    public String getCenter_color() {
        return center_color;
    }

    public int getChar_length() {
        return char_length;
    }

    public String getDescription() {
        return description;
    }

    public String getDesignation_id() {
        return designation_id;
    }

    public String getEnd_color() {
        return end_color;
    }

    public String getFamily_id() {
        return family_id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getSender_nickname() {
        return sender_nickname;
    }

    public String getShow_time() {
        return show_time;
    }

    public String getStart_color() {
        return start_color;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getType() {
        return type;
    }

    public String getUserid() {
        return userid;
    }

    public String getUserids() {
        return userids;
    }

    /**
     * True only when type is exactly "designation_custom". A null or any other type gives false.
     * serialize = false keeps this computed flag out of fastjson output, so round-tripping a
     * Designation writes only the stored type.
     */
    @JSONField(serialize = false)
    public boolean isCustom() {
        return TextUtils.equals("designation_custom", type);
    }

    /**
     * Plain getter for is_cover. The flag is never read anywhere else in this class.
     */
    public boolean isIs_cover() {
        return is_cover;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCenter_color(String center_color) {
        this.center_color = center_color;
    }

    public void setChar_length(int char_length) {
        this.char_length = char_length;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDesignation_id(String designation_id) {
        this.designation_id = designation_id;
    }

    public void setEnd_color(String end_color) {
        this.end_color = end_color;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_cover(boolean is_cover) {
        this.is_cover = is_cover;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setSender_nickname(String sender_nickname) {
        this.sender_nickname = sender_nickname;
    }

    public void setShow_time(String show_time) {
        this.show_time = show_time;
    }

    public void setStart_color(String start_color) {
        this.start_color = start_color;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUserids(String userids) {
        this.userids = userids;
    }


}
