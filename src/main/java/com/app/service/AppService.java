/*
 * Base service that promotes itself to the foreground with a low-priority notification before
 * doing any work, unless the "service_mode" option is "back_service". It then hands its lifecycle
 * to one lazily created AppServiceMain. onCreate initialises that helper with the application
 * context, and onStartCommand forwards non-null intents to it and asks to be restarted if killed.
 * onDestroy lets the helper clean up before the service itself stops.
 */
package com.app.service;

import app.analytics.ServiceFactory;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.app.model.RuntimeData;
import com.app.util.Util;

public abstract class AppService extends Service {
	private AppServiceMain main = null;

	/**
	 * Creates the helper on first use, so callers and onCreate share a single instance.
	 */
	public AppServiceMain getServiceMain() {
		if (main == null) {
			main = new AppServiceMain();
		}
		return main;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		boolean background = TextUtils.equals((String) ServiceFactory.userApi().getObjectOption("service_mode", true), "back_service");
		if (!background) {
			// 前台运行服务,8.0以上需要通道id
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				String id = Util.getPackageName(this);
				NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				NotificationChannel notificationChannel = new NotificationChannel(
						id, Util.getAppName(this),
						NotificationManager.IMPORTANCE_LOW);
				nm.createNotificationChannel(notificationChannel);

				NotificationCompat.Builder builder = new NotificationCompat.Builder(this, id);
				// 设置通知栏标题
				builder.setContentTitle(Util.getAppName(this));
				// 设置通知栏内容
				builder.setContentText("");
				// 设置通知的优先级：低
				builder.setPriority(Notification.PRIORITY_LOW);
				builder.setAutoCancel(true);
				builder.setShowWhen(true);
				// 设置通知小ICON
				builder.setSmallIcon(RuntimeData.getInstance().getAppConfig().notificationIcon);

				NotificationManagerCompat nmc = NotificationManagerCompat.from(this);
				// The posted notification and the foreground call both use id 999, so they refer
				// to the same notification.
				nmc.notify(999, builder.build());
				startForeground(999, builder.build());

			} else {
				Notification notification = new NotificationCompat.Builder(this)
						.setContentTitle(Util.getAppName(this))
						.setSmallIcon(RuntimeData.getInstance().getAppConfig().notificationIcon)
						.build();
				startForeground(999, notification);
			}
		}

		main = getServiceMain();
		main.init(getApplicationContext());
	}

	@Override
	public void onDestroy() {
		main.onDestroy();
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			main.onStartCommand(intent);
		}
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
