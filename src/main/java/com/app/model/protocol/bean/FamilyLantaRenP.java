/*
 * Holds one family voice room's settings with plain getters and setters plus derived checks. Role,
 * type, visitor_pattern_status and upper_mic_pattern are compared with fixed codes and strings to
 * answer manager, layout, visitor and mic-mode questions. Those checks are marked serialize =
 * false, so fastjson writes only the stored fields. Four accessors override LantaRenBaseP, so
 * callers holding a base-typed reference read and write this class's own redirect_url and
 * voice_room_role.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class FamilyLantaRenP extends  LantaRenBaseP{
	/**
	 *
	 * "avatar_url
	 "family_id""family_name""online_user_num""report_time""status""role""description""type""bg_url"
	 "redirect_url""voice_room_role""default_normal_bg_url""default_birthday_bg_url",
	 */
	private String avatar_url;
	private int family_id;
	private String family_name;
	private int online_user_num;
	private int report_time;
	private int status;
	/**
	 * Room role code; isManager counts 1 and 2 as managers and every other value, including the
	 * unset 0, as not.
	 */
	private int role;
	private String description;
	/**
	 * Layout string matched exactly by isFullLantaRen ("full") and isInsideLantaRen ("inside");
	 * any other value, or null, makes both false.
	 */
	private String type;
	private String bg_url;
	private String redirect_url;
	/**
	 * Kept apart from role: it is served through the overridden base accessors, and isManager does
	 * not read it.
	 */
	private int voice_room_role;
	private String default_normal_bg_url;
	private String default_birthday_bg_url;
	private String bg_type;
	private int mic_report_time;
	private boolean is_show_mic_emoticon;
	private boolean is_open;
	private int visitor_pattern_status;//访客模式 0 不开启，1开启
	private int voice_room_id;
	/**
	 * 上麦模式：mic_sequence 、 mic_free
	 */
	private String upper_mic_pattern;
	private String theme;
	private RoomRank rank_info;
	public FamilyLantaRenP() {
		super();
	}

	public RoomRank getRank_info() {
		return rank_info;
	}

	public void setRank_info(RoomRank rank_info) {
		this.rank_info = rank_info;
	}

	public String getTheme() {
		return theme;
	}

	public void setTheme(String theme) {
		this.theme = theme;
	}

	public String getAvatar_url() {
		return avatar_url;
	}

	public void setAvatar_url(String avatar_url) {
		this.avatar_url = avatar_url;
	}

	public int getFamily_id() {
		return family_id;
	}

	public void setFamily_id(int family_id) {
		this.family_id = family_id;
	}

	public String getFamily_name() {
		return family_name;
	}

	public void setFamily_name(String family_name) {
		this.family_name = family_name;
	}

	public int getOnline_user_num() {
		return online_user_num;
	}

	public void setOnline_user_num(int online_user_num) {
		this.online_user_num = online_user_num;
	}

	public int getReport_time() {
		return report_time;
	}

	public void setReport_time(int report_time) {
		this.report_time = report_time;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getRole() {
		return role;
	}

	public void setRole(int role) {
		this.role = role;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getBg_url() {
		return bg_url;
	}

	public void setBg_url(String bg_url) {
		this.bg_url = bg_url;
	}

	/**
	 * Returns the redirect_url declared in this class; because it overrides the base accessor,
	 * base-typed callers get this field too.
	 */
	@Override
	public String getRedirect_url() {
		return redirect_url;
	}

	@Override
	public void setRedirect_url(String redirect_url) {
		this.redirect_url = redirect_url;
	}

	@Override
	public int getVoice_room_role() {
		return voice_room_role;
	}

	@Override
	public void setVoice_room_role(int voice_room_role) {
		this.voice_room_role = voice_room_role;
	}

	public String getDefault_normal_bg_url() {
		return default_normal_bg_url;
	}

	public void setDefault_normal_bg_url(String default_normal_bg_url) {
		this.default_normal_bg_url = default_normal_bg_url;
	}

	public String getDefault_birthday_bg_url() {
		return default_birthday_bg_url;
	}

	public void setDefault_birthday_bg_url(String default_birthday_bg_url) {
		this.default_birthday_bg_url = default_birthday_bg_url;
	}

	public String getBg_type() {
		return bg_type;
	}

	public void setBg_type(String bg_type) {
		this.bg_type = bg_type;
	}

	public int getMic_report_time() {
		return mic_report_time;
	}

	public void setMic_report_time(int mic_report_time) {
		this.mic_report_time = mic_report_time;
	}
	/**
	 * Returns the same field as isIs_show_mic_emoticon under a second name, so either name reads
	 * one value.
	 */
	public boolean isShowMicEmoticon() {
		return is_show_mic_emoticon;
	}
	public boolean isIs_show_mic_emoticon() {
		return is_show_mic_emoticon;
	}

	public void setIs_show_mic_emoticon(boolean is_show_mic_emoticon) {
		this.is_show_mic_emoticon = is_show_mic_emoticon;
	}
	public boolean isIs_open() {
		return is_open;
	}

	public void setIs_open(boolean is_open) {
		this.is_open = is_open;
	}

	public int getVisitor_pattern_status() {
		return visitor_pattern_status;
	}

	public void setVisitor_pattern_status(int visitor_pattern_status) {
		this.visitor_pattern_status = visitor_pattern_status;
	}

	public int getVoice_room_id() {
		return voice_room_id;
	}

	public void setVoice_room_id(int voice_room_id) {
		this.voice_room_id = voice_room_id;
	}

	public String getUpper_mic_pattern() {
		return upper_mic_pattern;
	}

	public void setUpper_mic_pattern(String upper_mic_pattern) {
		this.upper_mic_pattern = upper_mic_pattern;
	}

	/**
	 * Roles 1 and 2 only; isNotManager is its exact negation, so for any role exactly one of the
	 * two is true.
	 */
	@JSONField(serialize = false)
	public boolean isManager() {
		return role == 1 || role == 2;
	}

	@JSONField(serialize = false)
	public boolean isNotManager() {
		return !isManager();
	}

	/**
	 * 是否是满版语聊房
	 * @return true 满屏
	 */
	@JSONField(serialize = false)
	public  boolean isFullLantaRen(){
		// TextUtils.equals is null-safe, so an unset type returns false instead of throwing
		// NullPointerException.
		return TextUtils.equals(type,"full");
	}
	/**
	 * 是否是普通语聊房
	 * @return true 普通
	 */
	@JSONField(serialize = false)
	public  boolean isInsideLantaRen(){
		return TextUtils.equals(type,"inside");
	}

	/**
	 * 是否是允许访客
	 */
	@JSONField(serialize = false)
	public  boolean isAllowVisitorJoin(){
		// Only 1 allows visitors; the default 0 and any other code deny.
		return visitor_pattern_status==1;
	}

	@JSONField(serialize = false)
	public boolean isMicFree() {
		// Exact, case-sensitive match, so "MIC_FREE" or null give false; at most one of isMicFree
		// and isMicSequence is true, and both are false for any other pattern.
		return TextUtils.equals("mic_free", upper_mic_pattern);
	}

	@JSONField(serialize = false)
	public boolean isMicSequence() {
		return TextUtils.equals("mic_sequence", upper_mic_pattern);
	}

	/**
	 * These overloads apply the same exact-match test to a pattern the caller passes and do not
	 * read upper_mic_pattern at all.
	 */
	@JSONField(serialize = false)
	public boolean isMicFree(String pattern) {
		return TextUtils.equals("mic_free", pattern);
	}

	@JSONField(serialize = false)
	public boolean isMicSequence(String pattern) {
		return TextUtils.equals("mic_sequence", pattern);
	}
}
