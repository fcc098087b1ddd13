package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

/**
 * Stand-in for OPPO's (HeyTap) push SDK (not served): this host is no OPPO phone, so push is not
 * supported, register() stores the callback and nothing is ever registered or delivered by itself.
 */
public class HeytapPushManager {
    private static Context context;
    private static ICallBackResultService callback;
    private static String registerId = "";

    public static void init(Context appContext, boolean debug) {
        context = appContext;
    }

    public static boolean isSupportPush() {
        return false;
    }

    public static void register(Context appContext, String appKey, String appSecret, ICallBackResultService resultService) {
        callback = resultService;
    }

    public static String getRegisterID() {
        return registerId;
    }
}
