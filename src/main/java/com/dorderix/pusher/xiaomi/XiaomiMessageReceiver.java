/*
 * Receives Xiaomi push command results and forwards the registration token, prefixed with
 * "xiaomi_", to a statically set listener. Both callbacks go through getToken, which also logs the
 * reason, result code and command.
 */
package com.dorderix.pusher.xiaomi;

import push.listener.PushMessageListener;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

/**
 * 小米推送的消息接收器
 */

public class XiaomiMessageReceiver extends PushMessageReceiver {


    /**
     * Static, so one listener set from anywhere serves every instance of this receiver.
     */
    private static PushMessageListener iPusherService;

    public static void setiPusherService(PushMessageListener iPusherService) {
        XiaomiMessageReceiver.iPusherService = iPusherService;
    }

    private void getToken(MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Null when the command has no arguments, so even a successful register then forwards
        // nothing.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String token = "";
        // 只有注册成功时第一个参数才是 token
        if ("register".equals(command)
                && message.getResultCode() == 0L) {
            token = cmdArg1;
        }
        // The token stays empty for other commands or a non-zero result, and nothing is forwarded
        // until a listener is set.
        if (!TextUtils.isEmpty(token) && iPusherService != null) {
            iPusherService.onToken("xiaomi_" + token);
        }

        String result = message.getReason() + " " + message.getResultCode() + " ;" + message.getCommand() + token;
        Log.e("xiaomi", result);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
        getToken(message);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        getToken(message);
    }
}
