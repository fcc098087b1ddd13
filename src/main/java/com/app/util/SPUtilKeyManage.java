package com.app.util;

/**
 * 按用户区分的存储键：键前加当前登录用户的 id（登录时存入 "user_id"，登出时清空）
 */
public class SPUtilKeyManage {

    public static String getUserKey(String key) {
        return SPManager.getInstance().getString("user_id") + key;
    }
}
