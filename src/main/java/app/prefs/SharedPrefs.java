/*
 * Stores and reads long, int and string values in a private preferences file. Each key is first
 * prefixed with "wxop_" and then passed through DeviceUtil.buildKey. Every read and write fetches
 * the preferences again through getPrefs, which also caches the instance in a public static field.
 * Writes use commit, so each write finishes synchronously before the method returns.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class SharedPrefs {
    public static SharedPreferences prefs;

    public static synchronized SharedPreferences getPrefs(Context context) {
        // The preferences are looked up again on every call, so the cached field always holds the
        // latest instance. The default preferences are used only if this lookup returns null.
        prefs = context.getSharedPreferences(".mta-wxop", Context.MODE_PRIVATE);
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return prefs;
    }

    public static void writeLong(Context context, String key, long value) {
        key = DeviceUtil.buildKey(context, "wxop_" + key);
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static long readLong(Context context, String key) {
        key = DeviceUtil.buildKey(context, "wxop_" + key);
        // A missing key reads as 0, because this method takes no default parameter.
        return getPrefs(context).getLong(key, 0);
    }

    public static void writeInt(Context context, String key, int value) {
        key = DeviceUtil.buildKey(context, "wxop_" + key);
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int readInt(Context context, String key, int defaultValue) {
        key = DeviceUtil.buildKey(context, "wxop_" + key);
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static void writeString(Context context, String key, String value) {
        key = DeviceUtil.buildKey(context, "wxop_" + key);
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String readString(Context context, String key, String defaultValue) {
        key = DeviceUtil.buildKey(context, "wxop_" + key);
        return getPrefs(context).getString(key, defaultValue);
    }
}
