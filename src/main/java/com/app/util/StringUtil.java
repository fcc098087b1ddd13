package com.app.util;

import android.text.TextUtils;

public class StringUtil {

    /**
     * 首字母大写，如 "nickname" 得 "Nickname"（用来拼 getter 名）
     */
    public static String capitalize(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        return Character.toUpperCase(str.charAt(0)) + str.substring(1);
    }
}
