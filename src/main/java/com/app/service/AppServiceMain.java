/*
 * Does the service's work. init prepares lazy runtime data once the privacy dialog has been shown,
 * then creates and registers the configured NoticeMessageReceiver for the package's notification
 * action, which onDestroy unregisters. init must run before onStartCommand, which uses the
 * navigator and context it stores. A start intent with "type" 0 shows a message built from the app
 * config.
 */
package com.app.service;

import app.analytics.AppNavigator;
import app.analytics.ServiceFactory;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.app.model.AppConfig;
import com.app.model.RuntimeData;
import com.app.receiver.NoticeMessageReceiver;
import com.app.util.MLog;

public class AppServiceMain {

	private final int HANDLER_NOTIFICATION_UPDATE = 1;
	private final int HANDLER_INSTALL_APK = 2;

	private NoticeMessageReceiver receiver = null;
	private AppNavigator appController = null;

	public Context ctx = null;

	private void messageStart(Intent intent) {
		AppConfig config = RuntimeData.getInstance().getAppConfig();
		// Nothing is shown unless the config has an icon resource id of 0 or more and a non-empty
		// shortcut class name.
		if (config.iconResourceId > -1 && !TextUtils.isEmpty(config.shortcutClassName)) {
			appController.showMessage(ctx, config.iconResourceId, config.shortcutClassName);

		}
	}

	public void init(Context ctx) {
		MLog.i("start", "Service Main init");
		if (RuntimeData.getInstance().hasShownPrivacyPolicyDialog()) {
			MLog.i("start", "Service Main init hasShownPrivacyPolicyDialog");
			RuntimeData.getInstance().initLazy();
			ServiceFactory.userApi().getSettingsApi().initialize();
		}
		this.appController = ServiceFactory.userApi();
		this.ctx = ctx;

		String noticeAction = ctx.getPackageName() + ".action.notification";
		IntentFilter filter = new IntentFilter(noticeAction);

		Class<? extends NoticeMessageReceiver> m = RuntimeData.getInstance().getAppConfig().messageReceiver;
		try {
			// The receiver class comes from the config and is built through its no-argument
			// constructor. If creation or registration throws, receiver stays null and onDestroy
			// skips unregistering.
			receiver = m.newInstance();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				ctx.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				ctx.registerReceiver(receiver, filter);
			}
		} catch (Exception e) {
			receiver = null;
			e.printStackTrace();
		}

	}

	public void onDestroy() {
		MLog.w("Service Main destroy");
		if (receiver != null) {
			ctx.unregisterReceiver(receiver);
		}
	}

	public void onStartCommand(Intent intent) {
		int type = intent.getIntExtra("type", -1);
		if (type == 0) {
			messageStart(intent);
		}
	}

}
