/*
 * Collects device and account details into an event's JSON. The constructor first ensures the
 * process-wide DeviceInfo exists, then reads the account id and a value from XY25_2, logging and
 * swallowing any failure. tu0 then writes those values, plus the shared static "eva" object, into
 * a caller's JSON.
 */
package com.tencent.wxop.stat.b;

import android.content.Context;

import com.tencent.wxop.stat.XY25_2;

import app.prefs.DeviceInfo;
import app.prefs.DeviceUtil;
import app.prefs.Logger;
import app.prefs.JsonHelper;

import org.json.JSONObject;

public final class d {
    public static Logger TY3 = DeviceUtil.getLogger();
    /**
     * Static and shared by every instance; its content is attached to each payload when non-empty.
     */
    public static JSONObject oU4 = new JSONObject();
    public static DeviceInfo tT2 = null;
    public String AY1 = null;
    public Integer tu0 = null;

    public d(Context context) {
        try {
            AY1(context);
            tu0 = DeviceUtil.getAccountId(context.getApplicationContext());
            AY1 = XY25_2.RO13(context).LN10();
        } catch (Throwable th) {
            TY3.exceptionIfEnabled(th);
        }
    }

    /**
     * The static synchronized method and the inner block lock the same d.class monitor, so the
     * DeviceInfo is created at most once, from the application context.
     */
    public static synchronized DeviceInfo AY1(Context context) {
        DeviceInfo deviceInfo;
        synchronized (d.class) {
            if (tT2 == null) {
                tT2 = new DeviceInfo(context.getApplicationContext(), (byte) 0);
            }
            deviceInfo = tT2;
        }
        return deviceInfo;
    }

    /**
     * A non-null thread selects the "errkv" key; a null thread selects "ev".
     */
    public final void tu0(JSONObject jsonObject, Thread thread) {
        int i = 1;
        JSONObject info = new JSONObject();
        if (thread == null) {
            i = 0;
        }
        try {
            // Skipped if the DeviceInfo was never created, for example when its constructor threw.
            if (tT2 != null) {
                tT2.fillJson(info, thread);
            }
            JsonHelper.putString(info, "cn", AY1);
            if (tu0 != null) {
                info.put("tn", tu0);
            }
            // With a thread the info is sent as a string, otherwise as an object
            jsonObject.put(i != 0 ? "errkv" : "ev", i != 0 ? info.toString() : info);
            // Omitted when the shared object is null or has no keys.
            if (oU4 != null && oU4.length() > 0) {
                jsonObject.put("eva", oU4);
            }
        } catch (Throwable th) {
            TY3.exceptionIfEnabled(th);
        }
    }
}
