/*
 * Sorts the device ROM into one of four codes and caches the answer in a static field, so
 * detection runs only until a value is stored. MIUI is detected by reading a system property
 * through a getprop shell command, Flyme by parsing the first digit left in Build.DISPLAY, and the
 * rest are split by SDK level. The checks run in that order, so a MIUI device on Android 5.0 or
 * later still gets 1.
 */
package app.statusbar;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import util.NumberUtil;

/**
 * describe：判断手机是那种类型
 */
public class RomUtils {
    /**
     * Null until the first getRomType call; afterwards holds 1 for MIUI 4+, 2 for Flyme 4+, 3 for
     * other Android 5.0+ and 4 otherwise.
     */
    public static Integer romType;

    public static int getRomType() {
        if (romType != null) {
            return romType;
        }
        // 设计小米类型ROM
        if (isMiuiAtLeast4()) {
            return romType = 1;
        }

        // 设计魅族类型ROM
        if (isFlymeAtLeast4()) {
            return romType = 2;
        }

        // 设计Android5.0以上类型ROM
        if (isAndroid5Plus()) {
            return romType = 3;
        }

        // 以上都不是
        return romType = 4;
    }

    public static boolean isFlymeAtLeast4() {
        return getFlymeVersion() >= 4;
    }

    /**
     * 内部调用shell获取版本号
     *
     * @param propName
     * @return
     */
    public static String getProp(String propName) {
        String line;
        BufferedReader input = null;
        try {
            // Only the first line of the command's output is read; an IOException from starting
            // the command or reading it yields null.
            Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
        }
        return line;
    }

    public static boolean isAndroid5Plus() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isMiuiAtLeast4() {
        //版本号大于等于4的就是MIUI ROM
        String version = getProp("ro.miui.ui.version.code");
        if (!TextUtils.isEmpty(version)) {
            try {
                // A non-numeric value makes parseInt throw, and the catch treats the device as not
                // MIUI.
                if (Integer.parseInt(version) >= 4) {
                    return true;
                }
            } catch (Exception e) {
                //ignore
            }
        }
        return false;
    }

    public static int getMiuiVersion() {
        String version = getProp("ro.miui.ui.version.code");
        if (!TextUtils.isEmpty(version)) {
            try {
                return Integer.parseInt(version);
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    public static int getFlymeVersion() {
        String display = Build.DISPLAY;
        if (!TextUtils.isEmpty(display)) {
            if (display.contains("Flyme")) {
                // Strips "Flyme", "OS" and spaces, then keeps one character: a display of "Flyme
                // OS 8.0.1" becomes "8.0.1", and its first character gives 8.
                String mInterestedAtvVer = display.replaceAll("Flyme", "");
                mInterestedAtvVer = mInterestedAtvVer.replaceAll("OS", "");
                mInterestedAtvVer = mInterestedAtvVer.replaceAll(" ", "");
                String substring = mInterestedAtvVer.substring(0, 1);
                if (substring == null) {
                    return 0;
                }
                return NumberUtil.toInt(substring);
            }
        }
        return 0;
    }
}
