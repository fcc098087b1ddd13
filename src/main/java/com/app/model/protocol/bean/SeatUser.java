/*
 * Carries one seat's display state (occupant, mic state, score, noble level and avatar frame) as a
 * fastjson bean. Besides the fields toSeatUser fills, it holds emoticon_url and a select flag that
 * toSeatUser never sets. isHostSeat and isGuestMics derive the seat kind from number alone, and
 * these derived flags and select are kept out of serialized JSON.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Per-seat user state for a voice room, built from the seat fields of LantaRen by
 * LantaRen.toSeatUser. The number field picks the seat: -1 is the host seat, -2 is the guest
 * mics, and other values are plain seat numbers.
 */
public class SeatUser extends BaseProtocol {

    /**
     * Named values for mic_status that follow the 1-open, 0-closed convention noted on the field;
     * setMic_status accepts any int and does not check against them.
     */
    public static final int MIC_STATUS_CLOSE = 0;
    public static final int MIC_STATUS_OPEN = 1;
    private int number;
    private int user_id;
    private int sex;
    private String nickname;
    private String avatar_url;
    private String emoticon_url;
    private int mic_status;   //1开麦  0闭麦
    private String mic_frame_url;
    private int score;
    private String score_text;
    private int noble_level;
    /**
     * Local selection flag; because its accessors are annotated serialize = false, it is left out
     * of JSON output.
     */
    private boolean select;
    private AvatarFrameInfo avatar_frame_info;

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

    public AvatarFrameInfo getAvatar_frame_info() {
        return avatar_frame_info;
    }

    public void setAvatar_frame_info(AvatarFrameInfo avatar_frame_info) {
        this.avatar_frame_info = avatar_frame_info;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Overrides the BaseProtocol accessor so the user id is read from and written to this class's
     * own user_id field.
     */
    @Override
    public int getUser_id() {
        return user_id;
    }

    @Override
    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getScore_text() {
        return score_text;
    }

    public void setScore_text(String score_text) {
        this.score_text = score_text;
    }

    @JSONField(serialize = false)
    public boolean isSelect() {
        return select;
    }

    @JSONField(serialize = false)
    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * A newly built SeatUser has number 0, so both isHostSeat and isGuestMics return false until a
     * number is set; serialize = false keeps these flags out of JSON.
     */
    @JSONField(serialize = false)
    public boolean isHostSeat() {
        return number == -1;
    }

    @JSONField(serialize = false)
    public boolean isGuestMics() {
        return number == -2;
    }

    /**
     * Omits select and emoticon_url; avatar_frame_info is printed through its own toString.
     */
    @Override
    public String toString() {
        return "SeatUser{" +
                "number=" + number +
                ", user_id=" + user_id +
                ", sex=" + sex +
                ", nickname='" + nickname + '\'' +
                ", avatar_url='" + avatar_url + '\'' +
                ", mic_status=" + mic_status +
                ", mic_frame_url='" + mic_frame_url + '\'' +
                ", score=" + score +
                ", score_text='" + score_text + '\'' +
                ", noble_level=" + noble_level +
                ", avatar_frame_info=" + avatar_frame_info +
                '}';
    }
}
