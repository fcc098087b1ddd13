/*
 * Describes one menu entry. `type` selects its kind, `title` and `sub_title` label it, `res_id`
 * and `icon` identify its image, and `tip_num`, `sub_tip_num` and `warning_status` carry counters
 * and a flag. The four is-predicates compare `type` with fixed literals through `TextUtils.equals`
 * and are excluded from fastjson serialization, so only stored fields are written. Entries are
 * built empty or with the three-argument constructor, then adjusted through setters.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class Menu{

    private String type;
    private String click_url;
    private String title;
    private String sub_title;
    private int res_id;
    private int tip_num;
    private String icon;
    private boolean warning_status;
    private List<Banner> banner;
    private int sub_tip_num;
    private String sub_head;
    private String url;

    public Menu() {
    }

    /**
     * Sets only `type`, `title` and `res_id`; the other strings and `banner` stay null, the counts
     * stay 0 and `warning_status` stays false.
     */
    public Menu(String type, String title, int res_id) {
        this.type = type;
        this.title = title;
        this.res_id = res_id;
    }

    public List<Banner> getBanner() {
        return banner;
    }

    public String getClick_url() {
        return click_url;
    }

    public String getIcon() {
        return icon;
    }

    public int getRes_id() {
        return res_id;
    }

    public String getSub_head() {
        return sub_head;
    }

    public int getSub_tip_num() {
        return sub_tip_num;
    }

    public String getSub_title() {
        return sub_title;
    }

    public int getTip_num() {
        return tip_num;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isWarning_status() {
        return warning_status;
    }

    /**
     * A null `type` makes all four type predicates false, and since `type` holds one value, at
     * most one of them is true.
     */
    @JSONField(serialize = false)
    public boolean isGroup() {
        return TextUtils.equals(type, "group");
    }

    @JSONField(serialize = false)
    public boolean isFamily() {
        return TextUtils.equals(type, "family");
    }

    @JSONField(serialize = false)
    public boolean isVisitor() {
        return TextUtils.equals(type, "visitor");
    }

    @JSONField(serialize = false)
    public boolean isSystem() {
        return TextUtils.equals(type, "system");
    }

    /**setter**/
    public void setTip_num(int tip_num) {
        this.tip_num = tip_num;
    }

    public void setWarning_status(boolean warning_status) {
        this.warning_status = warning_status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    /**
     * Stores the list reference itself, so later changes to the caller's list show through
     * `getBanner`.
     */
    public void setBanner(List<Banner> banner) {
        this.banner = banner;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public void setRes_id(int res_id) {
        this.res_id = res_id;
    }

    public void setSub_head(String sub_head) {
        this.sub_head = sub_head;
    }

    public void setSub_tip_num(int sub_tip_num) {
        this.sub_tip_num = sub_tip_num;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Leaves out `res_id`, `sub_tip_num`, `sub_head` and `url`, so those values cannot be read
        // from this string.
        return "Menu{" +
                "type='" + type + '\'' +
                ", click_url='" + click_url + '\'' +
                ", title='" + title + '\'' +
                ", sub_title='" + sub_title + '\'' +
                ", tip_num=" + tip_num +
                ", icon='" + icon + '\'' +
                ", warning_status=" + warning_status +
                ", banner=" + banner +
                '}';
    }
}
