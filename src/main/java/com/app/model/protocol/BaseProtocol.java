/*
 * Response base that adds a mobile number, a user id, recharge and red-packet beans and an
 * optional tip popup to the inherited list protocol. It also adds error codes for popups, ball
 * throwing and speed-test distribution.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.Recharge;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.TipPopup;

import com.alibaba.fastjson.annotation.JSONField;

public class BaseProtocol extends CoreListProtocol {
	private String					mobile;

	private TipPopup tip_popup;

	public TipPopup getTip_popup() {
		return tip_popup;
	}

	public void setTip_popup(TipPopup tip_popup) {
		this.tip_popup = tip_popup;
	}

	private int						user_id;
	private Recharge recharge;
	private RedPacket	red;

	public RedPacket getRed() {
		return red;
	}

	public void setRed(RedPacket red) {
		this.red = red;
	}

	public Recharge getRecharge() {
		return recharge;
	}

	public void setRecharge(Recharge recharge) {
		this.recharge = recharge;
	}

	/**
	 * Marked serialize = false, like the other code constants here, so fastjson leaves these fixed
	 * values out of the JSON it writes.
	 */
	@JSONField(serialize = false)
	public final int ErrorTipPopup = -2;//接口返回提示对话框

	@JSONField(serialize = false)
	public boolean isBannedTipPopupError(){
		// True only when a popup is present and its style is exactly block_login; a null style
		// gives false.
		return null!=getTip_popup()&&"block_login".equals(getTip_popup().getStyle());
	}

	public boolean isTipPopupError(){
		// Compares the inherited error code with -2; the popup object itself is not consulted.
		return ErrorTipPopup==getError_code();
	}

	/** 抛球错误码*/
	@JSONField(serialize = false)
	public final int ErrorThrowBall = -301;

	/** 视频测速分布错误码*/
	@JSONField(serialize = false)
	public final int ErrorVideoSpeed = -302;

	/** 语音测速分布错误码*/
	@JSONField(serialize = false)
	public final int ErrorVoiceSpeed = -303;


	public String getMobile() {
		return mobile;
	}

	@Deprecated
	public int getUser_id(){
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
