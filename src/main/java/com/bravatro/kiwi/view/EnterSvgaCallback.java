/*
 * Carries the view, sender and message from MemberComingView.loadEnterSvga to the download result,
 * then hands them on to a ShowEnterSvgaTask.
 */
package com.bravatro.kiwi.view;

import android.text.TextUtils;

import com.app.model.protocol.bean.MemberGroup;
import com.app.model.protocol.bean.User;

import callback.DownloadCallback;
import com.alibaba.fastjson.JSONObject;
import app.threadpool.ThreadManager;

public class EnterSvgaCallback implements DownloadCallback {

	public final MemberComingView view;
	public final User user;
	public final MemberGroup group;

	public EnterSvgaCallback(MemberComingView memberComingView, User user, MemberGroup group) {
		this.view = memberComingView;
		this.user = user;
		this.group = group;
	}

	@Override
	public void onResult(String key, JSONObject result) {
		// The key becomes the background SVGA URL in the task; on an empty key nothing further
		// runs, and result is never read.
		if (!TextUtils.isEmpty(key)) {
			ThreadManager.getInstance().getExecutor().execute(new ShowEnterSvgaTask(this, key));
		}
	}
}
