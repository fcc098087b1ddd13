/*
 * Holds one live fight event: action names the event, and the fields carry both sides' data, with
 * unprefixed fields such as score, ranks, result and room_id mirrored by other_ fields. Callers
 * branch on action through the isX predicates. Each is an exact, null-safe TextUtils.equals
 * against its own literal, so at most one is true, and all are false for a null action. Each
 * predicate carries @JSONField(serialize = false), which keeps it out of fastjson output. The
 * remaining members only store and return fields; fromHttp is set only through its setter.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;

import com.app.model.protocol.BaseProtocol;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class LiveFight extends BaseProtocol {
    private int fight_id;
    private int result;
    private int other_result;
    private String action;
    private String content;
    private int status;
    private int score;
    /**
     * Null until set. getRanks and setRanks pass the same list reference through, as do the
     * other_ranks accessors.
     */
    private List<User> ranks;
    /**
     * begin_at and end_at are ints, and no method here compares them or derives a span from them.
     */
    private int begin_at;
    private int end_at;
    private String other_avatar_url;
    private String other_nickname;
    private int other_user_id;
    private int total_score;
    private int room_id;
    private int other_score;
    /**
     * seconds, total_seconds, punish_seconds and duration are each only stored and returned; no
     * method here derives one from another or counts any of them down.
     */
    private int seconds;
    /**
     * Starts at -1 rather than Java's default 0, so an instance whose data never supplied a step
     * reports -1; a check that only tests for 0 misses this case.
     */
    private int current_step = -1;
    private String tips;
    private List<User> other_ranks;
    private int total_seconds;
    private String live_describe;
    private int live_status;
    /**
     * Starts at 1, not 0, and keeps that value until setMic_status or bound data replaces it.
     */
    private int mic_status = 1;
    private int other_room_id;
    /**
     * Null until set; the object is returned as stored, without a copy.
     */
    private FightChannelInfo fight_channel_info;
    private int punish_seconds;
    private int other_noble_level;
    private int duration;

    /**
     * Named in camelCase, unlike the snake_case fields. It is false until setFromHttp(true), and
     * it is neither read by any predicate nor printed by toString.
     */
    private boolean fromHttp;


    public void setFromHttp(boolean fromHttp) {
        this.fromHttp = fromHttp;
    }

    public boolean isFromHttp() {
        return fromHttp;
    }

    public List<User> getRanks() {
        return ranks;
    }

    public void setRanks(List<User> ranks) {
        this.ranks = ranks;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getBegin_at() {
        return begin_at;
    }

    public void setBegin_at(int begin_at) {
        this.begin_at = begin_at;
    }

    public int getEnd_at() {
        return end_at;
    }

    public void setEnd_at(int end_at) {
        this.end_at = end_at;
    }

    public String getOther_avatar_url() {
        return other_avatar_url;
    }

    public void setOther_avatar_url(String other_avatar_url) {
        this.other_avatar_url = other_avatar_url;
    }

    public String getOther_nickname() {
        return other_nickname;
    }

    public void setOther_nickname(String other_nickname) {
        this.other_nickname = other_nickname;
    }

    public int getOther_user_id() {
        return other_user_id;
    }

    public void setOther_user_id(int other_user_id) {
        this.other_user_id = other_user_id;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public int getOther_score() {
        return other_score;
    }

    public void setOther_score(int other_score) {
        this.other_score = other_score;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public int getCurrent_step() {
        return current_step;
    }

    public void setCurrent_step(int current_step) {
        this.current_step = current_step;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public List<User> getOther_ranks() {
        return other_ranks;
    }

    public void setOther_ranks(List<User> other_ranks) {
        this.other_ranks = other_ranks;
    }

    public int getTotal_seconds() {
        return total_seconds;
    }

    public void setTotal_seconds(int total_seconds) {
        this.total_seconds = total_seconds;
    }

    public String getLive_describe() {
        return live_describe;
    }

    public void setLive_describe(String live_describe) {
        this.live_describe = live_describe;
    }

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public int getMic_status() {
        return mic_status;
    }

    public void setMic_status(int mic_status) {
        this.mic_status = mic_status;
    }

    public int getOther_room_id() {
        return other_room_id;
    }

    public void setOther_room_id(int other_room_id) {
        this.other_room_id = other_room_id;
    }

    public FightChannelInfo getFight_channel_info() {
        return fight_channel_info;
    }

    public void setFight_channel_info(FightChannelInfo fight_challen_info) {
        this.fight_channel_info = fight_challen_info;
    }

    public int getPunish_seconds() {
        return punish_seconds;
    }

    public void setPunish_seconds(int punish_seconds) {
        this.punish_seconds = punish_seconds;
    }

    public int getOther_noble_level() {
        return other_noble_level;
    }

    public void setOther_noble_level(int other_noble_level) {
        this.other_noble_level = other_noble_level;
    }

    @Override
    public String toString() {
        // Prints only fight_id, result, other_result and action. Scores, ranks, timing and the
        // fromHttp flag never appear, and a null action prints as null.
        return "LiveFight{" + "fight_id=" + fight_id + ", result=" + result + ", other_result=" + other_result + ", action=" + action + '}';
    }

    /**
     * 邀请主播pk
     *
     * @return invite
     */
    @JSONField(serialize = false)
    public boolean isInvite() {
        // The literal invite is matched whole, so actions such as cancel_invite, reject_invite or
        // once_more_invite leave this false; each has its own predicate.
        return TextUtils.equals("invite", action);
    }

    /**
     * 关闭pk
     */
    @JSONField(serialize = false)
    public boolean isPkClose() {
        return TextUtils.equals("pk_close", action);
    }

    /**
     * 惩罚开始
     */
    @JSONField(serialize = false)
    public boolean isPunishBegin() {
        // punish_begin and pk_begin are different literals, so a message satisfies at most one of
        // this method and isPkBegin.
        return TextUtils.equals("punish_begin", action);
    }

    /**
     * pk开始
     */
    @JSONField(serialize = false)
    public boolean isPkBegin() {
        return TextUtils.equals("pk_begin", action);
    }

    /**
     * 主播麦位状态变更
     *
     * @return update_mic_status
     */
    @JSONField(serialize = false)
    public boolean isUpdateMicStatus() {
        // Only tests action. The new value comes from getMic_status, which keeps its default of 1
        // if the data carried none.
        return TextUtils.equals("update_mic_status", action);
    }

    @JSONField(serialize = false)
    public boolean isCreate() {
        return TextUtils.equals("create", action);
    }

    @JSONField(serialize = false)
    public boolean isCancelInvite() {
        return TextUtils.equals("cancel_invite", action);
    }

    @JSONField(serialize = false)
    public boolean isRejectInvite() {
        return TextUtils.equals("reject_invite", action);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setFight_id(int fight_id) {
        this.fight_id = fight_id;
    }

    public int getFight_id() {
        return fight_id;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }

    public int getOther_result() {
        return other_result;
    }

    public void setOther_result(int other_result) {
        this.other_result = other_result;
    }

    @JSONField(serialize = false)
    public boolean isUpdateScore() {
        // Only tests action; the scores themselves come from getScore, getOther_score and
        // getTotal_score, which this method does not read.
        return TextUtils.equals("update_score", action);
    }

    @JSONField(serialize = false)
    public boolean isOnceMore() {
        // Whole-string comparison: an action of once_more_invite gives false here and true only in
        // isOnceMoreInvite.
        return TextUtils.equals("once_more", action);
    }

    @JSONField(serialize = false)
    public boolean isOnceMoreInvite() {
        return TextUtils.equals("once_more_invite", action);
    }

    @JSONField(serialize = false)
    public boolean isTips() {
        // Tests the action literal tips. The tips field holding text is separate and may be null
        // even when this returns true.
        return TextUtils.equals("tips", action);
    }

    @JSONField(serialize = false)
    public boolean isUpdateRank() {
        return TextUtils.equals("update_rank", action);
    }

    @JSONField(serialize = false)
    public boolean isUpdateOtherStatus() {
        return TextUtils.equals("update_other_status", action);
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
