package com.yhao.floatwindow;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for FloatWindow's PermissionUtil (not served; public here, as the app's build had it):
 * whether the system lets the app draw over other apps.
 */
public class PermissionUtil {
    public static boolean hasPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
