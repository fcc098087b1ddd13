package com.yhao.floatwindow;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for FloatWindow's FloatActivity (not served): answers a request for the overlay
 * permission with whether the system grants it to the app.
 */
public class FloatActivity {
    public static void request(Context context, PermissionListener listener) {
        if (listener == null) {
            return;
        }
        if (Settings.canDrawOverlays(context)) {
            listener.onSuccess();
        } else {
            listener.onFail();
        }
    }
}
