package app.detect;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Debug;
import android.provider.Settings;

import java.io.File;

/**
 * The device checks a report carries: emulator, debuggable app, rooted system, attached debugger
 * or USB debugging, and the network the device is on. A null context reads as nothing found.
 */
public class DeviceInfoCollector {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/system/sd/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/su/bin/su"};

    /** The active network's type and name, e.g. "WIFI", or "none" without a network. */
    public String getNetworkInfo(Context context) {
        if (context == null) {
            return "none";
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "none";
            }
            String extra = info.getExtraInfo();
            return info.getTypeName() + (extra == null ? "" : "," + extra);
        } catch (Exception e) {
            return "none";
        }
    }

    /** Reports go out only while the device has a network. */
    public boolean canReport(Context context) {
        return !"none".equals(getNetworkInfo(context));
    }

    /** true on an emulator. */
    public boolean checkDevice(Context context) {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("Emulator") || model.contains("Android SDK built for")
                || String.valueOf(Build.HARDWARE).contains("goldfish")
                || String.valueOf(Build.HARDWARE).contains("ranchu");
    }

    /** true when the app is built debuggable. */
    public boolean checkApp(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** true when a su binary is present (a rooted system) or the build is signed with test keys. */
    public boolean checkSystem(Context context) {
        if (String.valueOf(Build.TAGS).contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** The OS version and device model the probe runs on. */
    public String getRuntimeInfo() {
        return Build.VERSION.SDK_INT + "," + Build.MANUFACTURER + "," + Build.MODEL;
    }

    /** true when a debugger is attached or USB debugging is on. */
    public boolean checkEnvironment(Context context) {
        if (Debug.isDebuggerConnected()) {
            return true;
        }
        if (context == null) {
            return false;
        }
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
    }
}
