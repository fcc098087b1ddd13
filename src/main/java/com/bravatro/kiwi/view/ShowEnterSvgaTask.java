/*
 * Runs the noble entrance for one message: it binds the sender, hides the noble icon and loads the
 * downloaded background SVGA, whose successful load then starts the slide-in animation.
 */
package com.bravatro.kiwi.view;

import android.view.View;

public class ShowEnterSvgaTask implements Runnable {

	public final EnterSvgaCallback callback;
	public final String url;

	public ShowEnterSvgaTask(EnterSvgaCallback callback, String key) {
		this.callback = callback;
		this.url = key;
	}

	@Override
	public void run() {
		callback.view.bindData(callback.user, callback.group);
		if (null != MemberComingView.getBgSvga(callback.view)) {
			MemberComingView.getNobleIcon(callback.view).setVisibility(View.GONE);
			callback.view.loadBgSvga(MemberComingView.getBgSvga(callback.view), url, callback.user, callback.group);
		}
	}
}
