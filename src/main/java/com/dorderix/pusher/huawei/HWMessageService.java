package com.dorderix.pusher.huawei;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import push.listener.PushMessageListener;

/**
 * Huawei push's message service: HMS hands it a new token when the device's token changes; it
 * passes the token on to the listener the Huawei pusher set, as "huawei_" plus the token.
 */
public class HWMessageService extends Service {
    private static PushMessageListener pushListener;

    public static void setPushListener(PushMessageListener listener) {
        pushListener = listener;
    }

    public void onNewToken(String token) {
        if (!TextUtils.isEmpty(token) && pushListener != null) {
            pushListener.onToken("huawei_" + token);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
