/*
 * Holds one voice-room payload that carries both room-level state (id, family, notice, mode, mic
 * pattern, rank lists, decoration urls) and the fields of a single seat occupant (number, user_id,
 * nickname, mic state, score, noble and frame data). The action string names the event the payload
 * stands for, and most is* methods test it against one fixed literal; isMicFree tests
 * upper_mic_pattern instead, the two mode checks test mode, and isHostSeat tests number. A caller
 * checks the matching predicate and then reads the fields that fit that event. toSeatUser lifts
 * the seat fields into a separate SeatUser, and toString prints only a subset of the fields.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;

import com.app.model.protocol.BaseProtocol;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * <strong>语音房间信息</strong><br>
 * </br>
 */
public class LantaRen extends BaseProtocol {

    /**
     * Event name matched by the is* predicates; TextUtils.equals treats null as unequal to every
     * literal, so a payload without an action makes every action predicate return false.
     */
    private String action;
    private int id;
    private int family_id;
    private int num;
    private int report_time;
    private int status;
    private String type;
    private String room_notice;
    private User user;
    /**
     * Two separate rankings of the same RoomRank type; the action names tested by isRankUpdate
     * ("update_rank_info") and isOnlineUpdate ("update_online_rank_info") match these two field
     * names.
     */
    private RoomRank rank_info, online_rank_info;
    /**
     * Compared by isBirthdayMode against "birthday" and by isNormalMode against "normal"; any
     * other value, or null, makes both return false, so the two checks are not complements of each
     * other.
     */
    private String mode;
    /*排麦模式*/
    private String upper_mic_pattern;
    private int visitor_pattern_status;
    private Mount mount_info;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public RoomRank getOnline_rank_info() {
        return online_rank_info;
    }

    public void setOnline_rank_info(RoomRank online_rank_info) {
        this.online_rank_info = online_rank_info;
    }

    public RoomRank getRank_info() {
        return rank_info;
    }

    public void setRank_info(RoomRank rank_info) {
        this.rank_info = rank_info;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getReport_time() {
        return report_time;
    }

    public void setReport_time(int report_time) {
        this.report_time = report_time;
    }

    /**
     * Seat index of the occupant described by the per-seat fields below; -1 marks the host seat,
     * and the int default 0 means an unset number never reads as the host seat.
     */
    private int number;
    private String nickname;
    private int sex;


    private String avatar_url;
    private int mic_status;//1开麦  0闭麦
    private String mic_frame_url;
    private String content;
    private int inviter_id;//表示邀请人
    private String bg_url;
    private String bg_type;
    private String noble_icon_url;  //贵族等级角标
    private int noble_level;  //贵族等级
    private AvatarFrameInfo avatar_frame_info;
    private int user_id;   //房间麦上用户id
    private String nameplate_url;     //铭牌url
    private String noble_frame_url;    //贵族头像背景
    private String enter_svga_url;    //进房间特效url
    private String emoticon_url;
    private String score_text;
    private int score;
    private Level fortune_level_info; //财富等级

    public String getScore_text() {
        return score_text;
    }

    public void setScore_text(String score_text) {
        this.score_text = score_text;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getEmoticon_url() {
        return emoticon_url;
    }

    public void setEmoticon_url(String emoticon_url) {
        this.emoticon_url = emoticon_url;
    }


    public int getNoble_level() {
        return noble_level;
    }

    public void setNoble_level(int noble_level) {
        this.noble_level = noble_level;
    }

    public String getNoble_icon_url() {
        return noble_icon_url;
    }

    public void setNoble_icon_url(String noble_icon_url) {
        this.noble_icon_url = noble_icon_url;
    }

    public String getNoble_frame_url() {
        return noble_frame_url;
    }

    public void setNoble_frame_url(String noble_frame_url) {
        this.noble_frame_url = noble_frame_url;
    }

    public AvatarFrameInfo getAvatar_frame_info() {
        return avatar_frame_info;
    }

    public void setAvatar_frame_info(AvatarFrameInfo avatar_frame_info) {
        this.avatar_frame_info = avatar_frame_info;
    }

    public String getNameplate_url() {
        return nameplate_url;
    }

    public void setNameplate_url(String nameplate_url) {
        this.nameplate_url = nameplate_url;
    }

    public String getEnter_svga_url() {
        return enter_svga_url;
    }

    public void setEnter_svga_url(String enter_svga_url) {
        this.enter_svga_url = enter_svga_url;
    }

    public String getBg_type() {
        return bg_type;
    }

    public void setBg_type(String bg_type) {
        this.bg_type = bg_type;
    }

    public String getBg_url() {
        return bg_url;
    }

    public void setBg_url(String bg_url) {
        this.bg_url = bg_url;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFamily_id() {
        return family_id;
    }

    public void setFamily_id(int family_id) {
        this.family_id = family_id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Overrides the BaseProtocol accessor so the user id is read from and written to this class's
     * own user_id field, the same field toSeatUser copies.
     */
    @Override
    public int getUser_id() {
        return user_id;
    }

    @Override
    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public int getMic_status() {
        return mic_status;
    }

    public void setMic_status(int mic_status) {
        this.mic_status = mic_status;
    }

    public String getMic_frame_url() {
        return mic_frame_url;
    }

    public void setMic_frame_url(String mic_frame_url) {
        this.mic_frame_url = mic_frame_url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getInviter_id() {
        return inviter_id;
    }

    public void setInviter_id(int inviter_id) {
        this.inviter_id = inviter_id;
    }

    public String getRoom_notice() {
        return room_notice;
    }

    public void setRoom_notice(String room_notice) {
        this.room_notice = room_notice;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Level getFortune_level_info() {
        return fortune_level_info;
    }

    public void setFortune_level_info(Level fortune_level_info) {
        this.fortune_level_info = fortune_level_info;
    }

    public String getUpper_mic_pattern() {
        return upper_mic_pattern;
    }

    public void setUpper_mic_pattern(String upper_mic_pattern) {
        this.upper_mic_pattern = upper_mic_pattern;
    }

    public int getVisitor_pattern_status() {
        return visitor_pattern_status;
    }

    public void setVisitor_pattern_status(int visitor_pattern_status) {
        this.visitor_pattern_status = visitor_pattern_status;
    }

    public Mount getMount_info() {
        return mount_info;
    }

    public void setMount_info(Mount mount_info) {
        this.mount_info = mount_info;
    }

    /**
     * True only for number -1; SeatUser.isHostSeat applies the same test, so a seat keeps its host
     * status after toSeatUser copies number across.
     */
    public boolean isHostSeat(){
        return number==-1;
    }
    public boolean isEnter() {
        return TextUtils.equals("enter", action);
    }

    public boolean isKickUser() {
        return TextUtils.equals("kick_user", action);
    }

    public boolean isUpperMic() {
        return TextUtils.equals("upper_mic", action);
    }

    /**
     * Unlike its neighbours this reads upper_mic_pattern, not action, so it reports the room's
     * current mic pattern rather than the event type; for example, action "change_mic_pattern"
     * with upper_mic_pattern "mic_free" makes both isChangeMicPattern and isMicFree return true.
     */
    public boolean isMicFree() {
        return TextUtils.equals("mic_free", upper_mic_pattern);
    }

    public boolean isChangeMicPattern() {
        return TextUtils.equals("change_mic_pattern", action);
    }

    public boolean isLowerMic() {
        return TextUtils.equals("lower_mic", action);
    }

    public boolean isInvite() {
        return TextUtils.equals("invite", action);
    }

    public boolean isMicEmoticon() {
        return TextUtils.equals("mic_emoticon", action);
    }

    public boolean isTips() {
        return TextUtils.equals("tips", action);
    }

    public boolean isChangeMicStatus() {
        return TextUtils.equals("mic_status", action);
    }

    public boolean isChangeMode() {
        return TextUtils.equals("change_mode", action);
    }
    /**
     * The literal compared is "change_visit_pattern", so only that exact, case-sensitive string
     * makes this return true.
     */
    public boolean isChangeVisitorPatternStatus() {
        return TextUtils.equals("change_visit_pattern", action);
    }

    public boolean isCreate() {
        return TextUtils.equals("create", action);
    }

    public boolean isClose() {
        return TextUtils.equals("close", action);
    }

    public boolean isRoomNotice() {
        return TextUtils.equals("room_notice", action);
    }

    public boolean isRankUpdate() {
        return TextUtils.equals("update_rank_info", action);
    }

    public boolean isOnlineUpdate() {
        return TextUtils.equals("update_online_rank_info", action);
    }

    public boolean isUpdateDecorate() {
        return TextUtils.equals("update_decorate", action);
    }

    public boolean isAuthRemind() {
        return TextUtils.equals("auth_remind", action);
    }

    public boolean isAuthResult() {
        return TextUtils.equals("auth_result", action);
    }

    public boolean isMicScore() {
        return TextUtils.equals("mic_score", action);
    }

    public boolean isMicFrameUpdate() {
        return TextUtils.equals("mic_frame_update", action);
    }

    /**
     * serialize = false keeps fastjson from writing these derived mode flags into JSON output, so
     * a serialized bean carries mode itself but no separate birthday or normal property.
     */
    @JSONField(serialize = false)
    public boolean isBirthdayMode() {
        return TextUtils.equals("birthday", mode);
    }


    @JSONField(serialize = false)
    public boolean isNormalMode() {
        return TextUtils.equals("normal", mode);
    }

    /**
     * 转为麦位中的用户信息
     */
    public SeatUser toSeatUser(){
        // Copies eleven seat fields; emoticon_url, noble_icon_url, noble_frame_url, nameplate_url,
        // enter_svga_url and fortune_level_info are not carried over, so the new SeatUser's
        // emoticon_url stays null. avatar_frame_info is assigned by reference, so both objects
        // share one AvatarFrameInfo and a change made through either shows in the other.
        SeatUser seatUser = new SeatUser();
        seatUser.setAvatar_url(avatar_url);
        seatUser.setUser_id(user_id);
        seatUser.setNumber(number);
        seatUser.setNickname(nickname);
        seatUser.setSex(sex);
        seatUser.setMic_frame_url(mic_frame_url);
        seatUser.setMic_status(mic_status);
        seatUser.setScore(score);
        seatUser.setScore_text(score_text);
        seatUser.setNoble_level(noble_level);
        seatUser.setAvatar_frame_info(avatar_frame_info);
        return seatUser;
    }

    @Override
    public String toString() {
        // Lists action, the ids, the seat fields, content, status and inviter_id; room-level
        // fields such as mode, type, notice, rank info and the url fields are left out.
        return "LantaRen{" +
                "action='" + action + '\'' +
                ", id=" + id +
                ", family_id=" + family_id +
                ", num=" + num +
                ", number=" + number +
                ", user_id=" + user_id +
                ", nickname='" + nickname + '\'' +
                ", sex=" + sex +
                ", avatar_url='" + avatar_url + '\'' +
                ", mic_status=" + mic_status +
                ", mic_frame_url='" + mic_frame_url + '\'' +
                ", content='" + content + '\'' +
                ", status=" + status +
                ", inviter_id=" + inviter_id +
                '}';
    }
}
