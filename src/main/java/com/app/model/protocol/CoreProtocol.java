/*
 * Common envelope for server responses: error code with reason and URL, session id, server time,
 * theme and stable version numbers, tip text, redirect URL and expiry time. It also defines the
 * error codes the client checks for. The is… helpers compare error_code against those constants.
 * Because error_code starts at -1, an object that was never filled reads as a general error rather
 * than a success.
 */
package com.app.model.protocol;

import com.app.model.form.Form;

import com.alibaba.fastjson.annotation.JSONField;

public abstract class CoreProtocol extends Form {
	/**
	 * The codes are final instance fields, and serialize = false keeps fastjson from writing them
	 * back out as JSON properties.
	 */
	@JSONField(serialize = false)
	public final int ErrorNone = 0;

	@JSONField(serialize = false)
	public final int ErrorNeedLogin = -100;

	@JSONField(serialize = false)
	public final int  ErrorAccountLock = -101;

	@JSONField(serialize = false)
	public final int  ErrorDeviceLock = -102;

	@JSONField(serialize = false)
	public final int ERROR_RELIEVE_CANCELLATION = -104;

	@JSONField(serialize = false)
	public final int   ErrorDeviceNeedActive = -412;//需要激活

	@JSONField(serialize = false)
	public final int  ErrorGeneral = -1;

	@JSONField(serialize = false)
	public final int  ErrorActivited = 999;//已经激活

	@JSONField(serialize = false)
	public final int  ERROR_CODE_DIALOG = -1001;//错误码对话框

	@JSONField(serialize = false)
	public final int  ERROR_CODE_FOCUS_UPDATE = -4;//强制升级

	@JSONField(serialize = false)
	public final int  ERROR_CODE_LOCATION_UPDATE = -5;//位置更新

	/* 服务端返回自定义session */
	private String sid;

	public int getAndroid_stable_version() {
		return android_stable_version;
	}

	/**
	 * Default -1 equals ErrorGeneral: if the response lacks error_code, isGeneralError is true and
	 * isSuccess is false; only an explicit 0 counts as success.
	 */
	private int error_code = -1;

	/**
	 * Starts as an empty string, not null, so the reason can be shown or concatenated even when
	 * the server omits it.
	 */
	private String error_reason = "";
	private String error_url;

	/**
	 * Both version fields start at -1, so a missing value stays distinguishable from a version of
	 * 0.
	 */
	private int client_theme_version = -1;

	/** android最新稳定版本*/
	private int android_stable_version = -1;

	/** http请求的当前时间*/
	private long now_at;

	private int location_update;//位置更新

	public int getLocation_update() {
		return location_update;
	}

	public void setLocation_update(int location_update) {
		this.location_update = location_update;
	}
	public String getError_url() {
		return error_url;
	}

	public void setError_url(String error_url) {
		this.error_url = error_url;
	}

	private String tip_content;
	private String tip_url;

	private String redirect_url;//重定向url

	private long expired_at;//数据过期时间


	public String getRedirect_url() {
		return redirect_url;
	}

	public void setRedirect_url(String redirect_url) {
		this.redirect_url = redirect_url;
	}

	public String getTip_content() {
		return tip_content;
	}

	public String getTip_url() {
		return tip_url;
	}

	public void setTip_content(String tip_content) {
		this.tip_content = tip_content;
	}

	public void setTip_url(String tip_url) {
		this.tip_url = tip_url;
	}

	public String getSid() {
		return sid;
	}

	public int getClient_theme_version() {
		return client_theme_version;
	}

	public int getError_code() {
		return error_code;
	}

	public String getError_reason() {
		return error_reason;
	}

	public long getNow_at() {
		return now_at;
	}

	public void setError_code(int error_code) {
		this.error_code = error_code;
	}

	public void setError_reason(String error_reason) {
		this.error_reason = error_reason;
	}

	public void setNow_at(long now_at) {
		this.now_at = now_at;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	@JSONField(serialize = false)
	public boolean isGeneralError(){
		return ErrorGeneral == error_code ;
	}

	@JSONField(serialize = false)
	public boolean isErrorDeviceNeedActive(){
		return ErrorDeviceNeedActive == error_code ;
	}

	@JSONField(serialize = false)
	public boolean isActivited(){
		return ErrorActivited == error_code ;
	}

	@JSONField(serialize = false)
	public boolean isSuccess(){
		// isSuccess and isErrorNone run the same test, error_code == 0.
		return error_code==ErrorNone;//true表示成功
	}

	@JSONField(serialize = false)
	public boolean isErrorNone(){
		return error_code==ErrorNone;
	}

	@JSONField(serialize = false)
	public boolean isNeedLogin(){
		return error_code==ErrorNeedLogin;
	}

	/**
	 * setError and getError are aliases for setError_code and getError_code on the same field.
	 */
	public void setError(int error_code){
		this.error_code = error_code;
	}

	public int getError(){
		return error_code;
	}

	public long getExpired_at() {
		return expired_at;
	}

	public void setExpired_at(long expired_at) {
		this.expired_at = expired_at;
	}

	@Override
	public String toString() {
		// Lists most codes and fields but not ERROR_RELIEVE_CANCELLATION, ErrorDeviceNeedActive,
		// the update codes, redirect_url, expired_at or location_update.
		return "CoreProtocol{" +
				"ErrorNone=" + ErrorNone +
				", ErrorNeedLogin=" + ErrorNeedLogin +
				", ErrorAccountLock=" + ErrorAccountLock +
				", ErrorDeviceLock=" + ErrorDeviceLock +
				", ErrorGeneral=" + ErrorGeneral +
				", ErrorActivited=" + ErrorActivited +
				", ERROR_CODE_DIALOG=" + ERROR_CODE_DIALOG +
				", sid='" + sid + '\'' +
				", error_code=" + error_code +
				", error_reason='" + error_reason + '\'' +
				", error_url='" + error_url + '\'' +
				", client_theme_version=" + client_theme_version +
				", android_stable_version=" + android_stable_version +
				", now_at=" + now_at +
				", tip_content='" + tip_content + '\'' +
				", tip_url='" + tip_url + '\'' +
				'}';
	}
}
