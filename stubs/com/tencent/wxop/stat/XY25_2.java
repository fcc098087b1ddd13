package com.tencent.wxop.stat;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for Tencent MTA's network-state helper that the app's build named XY25_2 (served by no
 * registry; the member names are the ones the code calls): answers from the system's active
 * network.
 */
public class XY25_2 {
    private final Context context;

    private XY25_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static XY25_2 RO13(Context context) {
        return new XY25_2(context);
    }

    private NetworkInfo active() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** Whether the active network is Wi-Fi. */
    public boolean oU4() {
        NetworkInfo info = active();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The active network's type name, null when offline. */
    public String LN10() {
        NetworkInfo info = active();
        return info == null ? null : info.getTypeName();
    }
}
