package com.app.model.protocol.bean;

import android.text.TextUtils;
import com.app.model.protocol.BaseProtocol;
import java.util.List;

public class LantaRenBaseP extends BaseProtocol {
    private String bg_type;
    private boolean is_show_mic_emoticon;
    private SeatUser host;
    private SeatUser guest_mics;
    private List<SeatUser> mics;
    private int id;
    private String channel_no;
    private String token;
    private int voice_room_role;
    private int default_mic_status;
    private String upper_mic_pattern;
    private int visitor_pattern_status;
    private int auth_num;

    public LantaRenBaseP() {
    }

    public SeatUser getHost() {
        return host;
    }

    public void setHost(SeatUser host) {
        this.host = host;
    }

    public SeatUser getGuest_mics() {
        return guest_mics;
    }

    public void setGuest_mics(SeatUser guest_mics) {
        this.guest_mics = guest_mics;
    }

    public List<SeatUser> getMics() {
        return mics;
    }

    public void setMics(List<SeatUser> mics) {
        this.mics = mics;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getChannel_no() {
        return channel_no;
    }

    public void setChannel_no(String channel_no) {
        this.channel_no = channel_no;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getVoice_room_role() {
        return voice_room_role;
    }

    public void setVoice_room_role(int voice_room_role) {
        this.voice_room_role = voice_room_role;
    }

    public int getDefault_mic_status() {
        return default_mic_status;
    }

    public void setDefault_mic_status(int default_mic_status) {
        this.default_mic_status = default_mic_status;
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

    public boolean isBirthdayMode() {
        return TextUtils.equals(bg_type, "birthday");
    }

    public boolean isManager() {
        return voice_room_role == 1 || voice_room_role == 2;
    }

    public boolean isNotManager() {
        return !isManager();
    }

    public boolean isShowMicEmoticon() {
        return is_show_mic_emoticon;
    }

    public int getAuth_num() {
        return auth_num;
    }

    public void setAuth_num(int auth_num) {
        this.auth_num = auth_num;
    }

    public String getBg_type() {
        return bg_type;
    }

    public void setBg_type(String bg_type) {
        this.bg_type = bg_type;
    }

    public boolean isIs_show_mic_emoticon() {
        return is_show_mic_emoticon;
    }

    public void setIs_show_mic_emoticon(boolean is_show_mic_emoticon) {
        this.is_show_mic_emoticon = is_show_mic_emoticon;
    }
}
