package com.app.util;

import android.os.Build;

/**
 * 手机厂商判断
 */
public class DeviceHelper {

    private static boolean isManufacturer(String... names) {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
        for (String name : names) {
            if (manufacturer.contains(name) || brand.contains(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isHuawei() {
        return isManufacturer("huawei", "honor");
    }

    public static boolean isVivo() {
        return isManufacturer("vivo");
    }

    public static boolean isOppo() {
        return isManufacturer("oppo", "realme", "oneplus");
    }

    public static boolean isXiaomi() {
        return isManufacturer("xiaomi", "redmi");
    }

    /**
     * 这些厂商的系统权限结果不可信（授权框之外还有自己的权限管理），需要严格检查
     */
    public static boolean needStrictChecker() {
        return isXiaomi() || isOppo() || isVivo();
    }
}
