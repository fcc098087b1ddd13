/*
 * Handles the app's notification broadcast: onReceive accepts only the action built from the
 * package name plus ".action.notification", dispatchNotification reads a NotificationForm from the
 * "param" extra, and openNotificationUrl, which subclasses may override, opens the form's client
 * URL when a form was found.
 */
package com.app.receiver;

import app.analytics.ServiceFactory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.app.model.form.NotificationForm;

import java.io.Serializable;

public abstract class NoticeMessageReceiver extends BroadcastReceiver {

	// 处理通知广播
	public final void dispatchNotification(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		NotificationForm form = null;
		if (extras != null) {
			Serializable obj = extras.getSerializable("param");
			if (obj != null) {
				try {
					// A "param" value of another type fails this cast and leaves form null, so
					// nothing is opened.
					form = (NotificationForm) obj;
				} catch (Exception e) {
					form = null;
				}
			}
		}
		openNotificationUrl(form);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null && context != null) {
			String action = intent.getAction();
			String act = context.getPackageName() + ".action.notification";
			if (TextUtils.equals(action, act)) {
				dispatchNotification(context, intent);
			}
		}
	}

	public void openNotificationUrl(NotificationForm form) {
		if (form != null) {
			ServiceFactory.userApi().getSettingsApi().openUrl(form.getClient_url());
		}
	}
}
