package com.alibaba.sdk.android.httpdns.log;

import com.alibaba.sdk.android.httpdns.ILogger;

/** Stand-in for Aliyun HTTPDNS's HttpDnsLog (served by no public registry): hands log lines to the set logger while enabled. */
public class HttpDnsLog {
    private static ILogger logger;
    private static boolean enabled;

    public static void setLogger(ILogger l) {
        logger = l;
    }

    public static void enable(boolean on) {
        enabled = on;
    }

    public static void d(String msg) {
        if (enabled && logger != null) {
            logger.log("[D] " + msg);
        }
    }
}
