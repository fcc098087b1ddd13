/*
 * Holds the state of an airdrop item tied to a scene, parsed through its getters and setters. The
 * scene string drives isFamily, isLive and isLantaRen, and isNotSameId compares scene_id with an
 * id the caller passes in. shouldShowAirdrop combines the parsed is_support flag with the local
 * isWs flag that setWs toggles. Members marked serialize false stay out of fastjson output.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;

import com.app.model.protocol.BaseProtocol;

import com.alibaba.fastjson.annotation.JSONField;

public class AirDropActivities extends BaseProtocol {

    private String detonate_svga_url; // 引爆动画
    private String id;
    private boolean is_support;       // 是否支持空投   true 支持
    private int level; // 等级
    private String level_big_icon_svga_url;
    private String level_big_icon_url;
    private String level_icon_url;
    private String level_text; // 等级文字描述
    private int progress_bar;
    @JSONField(serialize = false)
    private boolean isWs; // 简单设置还是 webSocket 更新
    /**
     * Defaults to an empty string, so a fresh object matches neither "family" nor "room".
     */
    private String scene = ""; // family 派对, room 直播间
    private String scene_id = ""; //派对 Id 或者 直播间Id
    private String status_text; // 状态文字
    private int status; // 状态
    private boolean receive_status; // 领取状态
    private int timeout;
    private boolean show_big_icon; // 是否显示大图标

    public AirDropActivities() {
    }

    public String getDetonate_svga_url() {
        return detonate_svga_url;
    }

    public String getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getLevel_big_icon_svga_url() {
        return level_big_icon_svga_url;
    }

    public String getLevel_big_icon_url() {
        return level_big_icon_url;
    }

    public String getLevel_icon_url() {
        return level_icon_url;
    }

    public String getLevel_text() {
        return level_text;
    }

    public int getProgress_bar() {
        return progress_bar;
    }

    public String getScene() {
        return scene;
    }

    public String getScene_id() {
        return scene_id;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public int getTimeout() {
        return timeout;
    }

    @JSONField(serialize = false)
    public boolean isFamily() {
        // TextUtils.equals tolerates null, so a null scene yields false rather than an exception.
        return TextUtils.equals("family", scene);
    }

    public boolean isIs_support() {
        return is_support;
    }

    @JSONField(serialize = false)
    public boolean isLive() {
        return TextUtils.equals("room", scene);
    }

    @JSONField(serialize = false)
    public boolean isNotSameId(String id) {
        // Returns true when the given id differs from scene_id. With the default scene_id of "", a
        // null argument still counts as different, because TextUtils.equals treats null and "" as
        // unequal.
        return !TextUtils.equals(id, scene_id);
    }

    public boolean isReceive_status() {
        return receive_status;
    }

    public boolean isShow_big_icon() {
        return show_big_icon;
    }

    @JSONField(serialize = false)
    public boolean isLantaRen() {
        // Gives the same answer as isFamily for every scene value.
        return isFamily();
    }

    @JSONField(serialize = false)
    public boolean isWs() {
        return isWs;
    }

    public void setDetonate_svga_url(String detonate_svga_url) {
        this.detonate_svga_url = detonate_svga_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_support(boolean is_support) {
        this.is_support = is_support;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevel_big_icon_svga_url(String level_big_icon_svga_url) {
        this.level_big_icon_svga_url = level_big_icon_svga_url;
    }

    public void setLevel_big_icon_url(String level_big_icon_url) {
        this.level_big_icon_url = level_big_icon_url;
    }

    public void setLevel_icon_url(String level_icon_url) {
        this.level_icon_url = level_icon_url;
    }

    public void setLevel_text(String level_text) {
        this.level_text = level_text;
    }

    public void setProgress_bar(int progress_bar) {
        this.progress_bar = progress_bar;
    }

    public void setReceive_status(boolean receive_status) {
        this.receive_status = receive_status;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setScene_id(String scene_id) {
        this.scene_id = scene_id;
    }

    public void setShow_big_icon(boolean show_big_icon) {
        this.show_big_icon = show_big_icon;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @JSONField(serialize = false)
    public void setWs(boolean ws) {
        isWs = ws;
    }

    @JSONField(serialize = false)
    public boolean shouldShowAirdrop() {
        // Example: with is_support true and isWs false the result is true. Once setWs(true) is
        // called, the result is false whatever the support flag says.
        return isIs_support() && !isWs();
    }
}
