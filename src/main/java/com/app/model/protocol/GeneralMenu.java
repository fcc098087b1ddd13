/*
 * Titled menu entry identified by key with an integer status. It can be built from JSON through
 * the empty constructor or directly from title, key and status.
 */
package com.app.model.protocol;

import com.alibaba.fastjson.annotation.JSONField;

public class GeneralMenu extends BaseProtocol {

	private String title;
	private String key;

	private int status;

	/** Feed 首页未读信息开关 */
	@JSONField(serialize = false)
	public boolean isFeedNoticeStatus(){
		// Key comparison is exact and null-safe; a null key gives false.
		return "feed_notice_status".equals(key);
	}

	/**
	 * Status 0 means closed and 1 means open; any other value is neither.
	 */
	private boolean isClose(){
		return 0==status;
	}

	private boolean isOpen(){
		return 1==status;
	}
	public String getKey() {
		return key;
	}

	public int getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public GeneralMenu(){}

	public GeneralMenu(String title,String key,int status) {
		this.title = title;
		this.key = key;
		this.status = status;
	}
}
