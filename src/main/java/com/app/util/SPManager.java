package com.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取，单例；getInstance(Context) 在应用启动时调用一次后 getInstance() 可用
 */
public class SPManager {
    private static final String SP_NAME = "app_sp";

    private static SPManager instance = null;

    private SharedPreferences sp;

    private SPManager(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SPManager getInstance(Context context) {
        if (instance == null) {
            instance = new SPManager(context);
        }
        return instance;
    }

    public static SPManager getInstance() {
        return instance;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return sp.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    /**
     * 按当前登录用户区分的开关（键前加用户 id，见 SPUtilKeyManage）
     */
    public boolean getUserIdBoolean(String key, boolean defValue) {
        return getBoolean(SPUtilKeyManage.getUserKey(key), defValue);
    }

    public void putUserIdBoolean(String key, boolean value) {
        putBoolean(SPUtilKeyManage.getUserKey(key), value);
    }
}
