/*
 * Describes one settings menu entry: a key naming the setting, an on/off status, a display title
 * and an item_type. The isXxx checks compare key with fixed names to tell which setting an entry
 * is, and fastjson leaves them out of its output.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

import com.alibaba.fastjson.annotation.JSONField;

public class GeneralMenu extends BaseProtocol {
	private int item_type;
	private String key;
	private int status;
	private String title;

	/**
	 * Status 0 reads as closed and 1 as open; any other value counts as neither.
	 */
	private boolean isClose() {
		return status == 0;
	}

	private boolean isOpen() {
		return status == 1;
	}


	@JSONField(serialize = false)
	public boolean isFeedNoticeStatus() {
		// Calling equals on the literal means a null key returns false instead of throwing.
		return "feed_notice_status".equals(key);
	}

	@JSONField(serialize = false)
	public boolean isGiftSvgaStatus() {
		return "gift_svga_status".equals(key);
	}

	@JSONField(serialize = false)
	public boolean isMountSvgaStatus() {
		return "mount_svga_status".equals(key);
	}

	@JSONField(serialize = false)
	public boolean isSpecial_effects_type() {
		return "special_effects_type".equals(key);
	}

	public int getItem_type() {
		return item_type;
	}

	public void setItem_type(int item_type) {
		this.item_type = item_type;
	}

	public GeneralMenu(){}

	public GeneralMenu(String title, String key, int status,int item_type){
		this.title = title;
		this.key = key;
		this.status = status;
		this.item_type = item_type;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * getType and setType read and write the same item_type field as getItem_type and
	 * setItem_type.
	 */
	public int getType() {
		return item_type;
	}

	public void setType(int item_type) {
		this.item_type = item_type;
	}
}
