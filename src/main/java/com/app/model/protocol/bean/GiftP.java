/*
 * Describes one category of a gift list: a title, a client_url and up to three lists of Gift items
 * named gifts, props and designations. The type string picks the category, and each type check is
 * an exact, null-safe comparison with a distinct literal, so at most one is true and a null or
 * unknown type makes them all false. isSelect holds selection state that is kept out of serialized
 * output.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;

import com.app.model.protocol.BaseProtocol;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 礼物列表协议
 */
public class GiftP extends BaseProtocol {

    private String client_url;
    /**
     * Left null when never set, as are props and designations, so callers need a null check before
     * iterating.
     */
    private List<Gift> gifts;

    private String title;
    private String type;
    private List<Gift> props;
    private List<Gift> designations;
    private boolean is_remind;

    /**
     * Marked serialize=false on the field and its accessors, so it is not written when this object
     * is serialized.
     */
    @JSONField(serialize = false)
    private boolean isSelect;

    @JSONField(serialize = false)
    public boolean isSelect() {
        return isSelect;
    }

    @JSONField(serialize = false)
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getClient_url() {
        return client_url;
    }

    public void setClient_url(String client_url) {
        this.client_url = client_url;
    }

    public List<Gift> getGifts() {
        return gifts;
    }

    public void setGifts(List<Gift> gifts) {
        this.gifts = gifts;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<Gift> getProps() {
        return props;
    }

    public void setProps(List<Gift> props) {
        this.props = props;
    }

    public List<Gift> getDesignations() {
        return designations;
    }

    public void setDesignations(List<Gift> designations) {
        this.designations = designations;
    }

    /**
     * Compared with TextUtils.equals, so a null type gives false here and in the other type checks
     * below.
     */
    public boolean isNormal(){
        return TextUtils.equals(type, "normal");
    }

    public boolean isDesignation(){
        return TextUtils.equals(type, "designation");
    }

    /**
     * Category check on this list's type; separate from Gift.isBag, which reads the is_bag flag of
     * a single gift.
     */
    public boolean isBag(){
        return TextUtils.equals(type, "bag");
    }

    public boolean isVipGifts(){
        return TextUtils.equals(type, "vip_gifts");
    }

    public boolean isMore(){
        return TextUtils.equals(type, "more");
    }

    public boolean isNoble(){
        return TextUtils.equals(type, "noble");
    }

    public boolean isIs_remind() {
        return is_remind;
    }

    public void setIs_remind(boolean is_remind) {
        this.is_remind = is_remind;
    }
}
