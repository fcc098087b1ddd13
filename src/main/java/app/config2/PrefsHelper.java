/*
 * Static pass-throughs to app-level values held by the ConfigManager singleton. Every call fetches
 * the manager and its app-info object anew and keeps nothing in this class, so reads reflect
 * whatever that object holds at call time. Setters and getters are not paired one to one: user
 * token has both, refresh token and user id are only written here, and the rest are only read.
 */
package app.config2;

import android.content.Context;

import java.util.Set;

import appconfig.ConfigManager;

// Static delegates to the shared config manager
public abstract class PrefsHelper {
    /**
     * Writes straight to the app-info object; getUserToken reads from the same object, so a later
     * read sees this value as far as that object keeps it.
     */
    public static void setUserToken(String str) {
        ConfigManager.getInstance().getAppInfo().setUserToken(str);
    }

    public static String getUserToken() {
        return ConfigManager.getInstance().getAppInfo().getUserToken();
    }

    public static int getUserLevel() {
        return ConfigManager.getInstance().getAppInfo().getUserLevel();
    }

    /**
     * There is no matching getter here; the value is only readable through the app-info object.
     */
    public static void setRefreshToken(String str) {
        ConfigManager.getInstance().getAppInfo().setRefreshToken(str);
    }

    public static void setUserId(String str) {
        ConfigManager.getInstance().getAppInfo().setUserId(str);
    }

    public static String getDeviceId() {
        return ConfigManager.getInstance().getAppInfo().getDeviceId();
    }

    public static String getAppVersion() {
        return ConfigManager.getInstance().getAppInfo().getAppVersion();
    }

    public static int getVersionCode() {
        return ConfigManager.getInstance().getAppInfo().getVersionCode();
    }

    /**
     * The Context comes from the app-info object, not from any component; it is whatever that
     * object holds.
     */
    public static Context getContext() {
        return ConfigManager.getInstance().getAppInfo().getContext();
    }

    public static String getChannel() {
        return ConfigManager.getInstance().getAppInfo().getChannel();
    }

    public static String getPhoneModel() {
        return ConfigManager.getInstance().getAppInfo().getPhoneModel();
    }

    public static String getOsVersion() {
        return ConfigManager.getInstance().getAppInfo().getOsVersion();
    }

    /**
     * Unlike the other methods, this asks the manager itself rather than its app-info object.
     */
    public static Set<String> getSettingNames() {
        return ConfigManager.getInstance().getSettingNames();
    }
}
