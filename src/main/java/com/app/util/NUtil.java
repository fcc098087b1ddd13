package com.app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.app.model.RuntimeData;
import com.app.model.net.NameValuePair;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * POST 表单的公共字段：dno（设备 id）、dno1（安装 id）、ckey（客户端随机键）、ts（秒）、
 * h（按名字排序的 "名=值" 串接 ts 与 ckey 后的 md5，作表单校验）
 */
public class NUtil {
    private static final String KEYS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom random = new SecureRandom();
    private static String clientKey = newKey(8);

    private static String newKey(int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append(KEYS.charAt(random.nextInt(KEYS.length())));
        }
        return builder.toString();
    }

    /**
     * 换一个 length 位的客户端随机键
     */
    public static synchronized void reset(int length) {
        clientKey = newKey(length);
    }

    @SuppressLint("HardwareIds")
    private static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    private static String getInstallId() {
        SPManager sp = SPManager.getInstance();
        String id = sp.getString("install_id");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            sp.putString("install_id", id);
        }
        return id;
    }

    public static synchronized void post(List<NameValuePair> params) {
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        List<String> fields = new ArrayList<>();
        for (NameValuePair pair : params) {
            if (pair.getValue() != null) {
                fields.add(pair.getName() + "=" + pair.getValue());
            }
        }
        params.add(new NameValuePair("dno", getDeviceId(RuntimeData.getInstance().getContext())));
        params.add(new NameValuePair("dno1", getInstallId()));
        params.add(new NameValuePair("ckey", clientKey));
        params.add(new NameValuePair("ts", ts));
        Collections.sort(fields);
        params.add(new NameValuePair("h", Util.md5(TextUtils.join("&", fields) + ts + clientKey)));
    }
}
