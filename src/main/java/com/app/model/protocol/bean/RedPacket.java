package com.app.model.protocol.bean;

import android.text.TextUtils;
import com.app.model.protocol.BaseProtocol;

public class RedPacket extends BaseProtocol {
    private String type;
    private String amount;
    private String avatar_url;
    private String bg_url;
    private String bottom_tip;
    private String button_content;
    private Level charm_level_info;
    private String client_url;
    private String default_title;
    private String description;
    private int diamond_amount;
    private int family_id;
    private Level fortune_level_info;
    private String from;
    private int group_id;
    private int id;
    private Level live_level_info;
    private int max_amount;
    private int max_number;
    private String message;
    private int min_amount;
    private int min_number;
    private String name;
    private String nickname;
    private String noble_frame_url;
    private String noble_icon_url;
    private int red_id;
    private String scene;
    private String scene_id;
    private int sender_id;
    private int show_seconds;
    private int status;
    private String status_text;
    private String title;
    private String unit_text;
    private int voice_room_id;
    private String action;
    private boolean is_visitor;
    private int real_person_status;
    private int sex;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getBg_url() {
        return bg_url;
    }

    public void setBg_url(String bg_url) {
        this.bg_url = bg_url;
    }

    public String getBottom_tip() {
        return bottom_tip;
    }

    public void setBottom_tip(String bottom_tip) {
        this.bottom_tip = bottom_tip;
    }

    public String getButton_content() {
        return button_content;
    }

    public void setButton_content(String button_content) {
        this.button_content = button_content;
    }

    public Level getCharm_level_info() {
        return charm_level_info;
    }

    public void setCharm_level_info(Level charm_level_info) {
        this.charm_level_info = charm_level_info;
    }

    public String getClient_url() {
        return client_url;
    }

    public void setClient_url(String client_url) {
        this.client_url = client_url;
    }

    public String getDefault_title() {
        return default_title;
    }

    public void setDefault_title(String default_title) {
        this.default_title = default_title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDiamond_amount() {
        return diamond_amount;
    }

    public void setDiamond_amount(int diamond_amount) {
        this.diamond_amount = diamond_amount;
    }

    public int getFamily_id() {
        return family_id;
    }

    public void setFamily_id(int family_id) {
        this.family_id = family_id;
    }

    public Level getFortune_level_info() {
        return fortune_level_info;
    }

    public void setFortune_level_info(Level fortune_level_info) {
        this.fortune_level_info = fortune_level_info;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Level getLive_level_info() {
        return live_level_info;
    }

    public void setLive_level_info(Level live_level_info) {
        this.live_level_info = live_level_info;
    }

    public int getMax_amount() {
        return max_amount;
    }

    public void setMax_amount(int max_amount) {
        this.max_amount = max_amount;
    }

    public int getMax_number() {
        return max_number;
    }

    public void setMax_number(int max_number) {
        this.max_number = max_number;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getMin_amount() {
        return min_amount;
    }

    public void setMin_amount(int min_amount) {
        this.min_amount = min_amount;
    }

    public int getMin_number() {
        return min_number;
    }

    public void setMin_number(int min_number) {
        this.min_number = min_number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNoble_frame_url() {
        return noble_frame_url;
    }

    public void setNoble_frame_url(String noble_frame_url) {
        this.noble_frame_url = noble_frame_url;
    }

    public String getNoble_icon_url() {
        return noble_icon_url;
    }

    public void setNoble_icon_url(String noble_icon_url) {
        this.noble_icon_url = noble_icon_url;
    }

    public int getRed_id() {
        return red_id;
    }

    public void setRed_id(int red_id) {
        this.red_id = red_id;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getScene_id() {
        return scene_id;
    }

    public void setScene_id(String scene_id) {
        this.scene_id = scene_id;
    }

    public int getSender_id() {
        return sender_id;
    }

    public void setSender_id(int sender_id) {
        this.sender_id = sender_id;
    }

    public int getShow_seconds() {
        return show_seconds;
    }

    public void setShow_seconds(int show_seconds) {
        this.show_seconds = show_seconds;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnit_text() {
        return unit_text;
    }

    public void setUnit_text(String unit_text) {
        this.unit_text = unit_text;
    }

    public int getVoice_room_id() {
        return voice_room_id;
    }

    public void setVoice_room_id(int voice_room_id) {
        this.voice_room_id = voice_room_id;
    }

    public boolean isAvailable() {
        return status == 0;
    }

    public boolean isFromChat() {
        return TextUtils.equals(scene, "chat");
    }

    public boolean isFromFamily() {
        return TextUtils.equals(scene, "family");
    }

    public boolean isFromGroup() {
        return TextUtils.equals(scene, "group");
    }

    public boolean isFromLantaRen() {
        return TextUtils.equals(scene, "voice_room");
    }

    public boolean isFromLive() {
        return TextUtils.equals(scene, "live");
    }

    public boolean isRealAuthPerson() {
        return real_person_status == 1;
    }

    public boolean isSendRedPacket() {
        return TextUtils.equals(action, "send_redpacket");
    }

    public boolean isSystemRedPacket() {
        return TextUtils.equals(type, "system");
    }

    public boolean isUserRedPacket() {
        return TextUtils.equals(type, "user");
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public boolean getIs_visitor() {
        return is_visitor;
    }

    public void setIs_visitor(boolean is_visitor) {
        this.is_visitor = is_visitor;
    }

    public int getReal_person_status() {
        return real_person_status;
    }

    public void setReal_person_status(int real_person_status) {
        this.real_person_status = real_person_status;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public RedPacket() {
    }

    /**
     * A packet to send, or one named by a link: the action, the scene it belongs to and that
     * scene's id.
     */
    public RedPacket(String action, String scene, String scene_id) {
        this.action = action;
        this.scene = scene;
        this.scene_id = scene_id;
    }
}
