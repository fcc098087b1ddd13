/*
 * Detects which system build the device runs and reports it as an integer code from 1 to 4 that
 * the status bar helpers switch on. getRomType checks MIUI, then Flyme, then the API level, and
 * stores the first answer in cachedRomType, so the shell and build checks run only on the first
 * call. MIUI is read from a system property through a getprop process, and Flyme from the
 * Build.DISPLAY string.
 */
package app.statusbar2;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Pattern;

/**
 * 获取手机厂商的类，返回ROM类型
 */
public class RomUtils {

    /**
     * Null until getRomType first runs; afterwards it holds 1 to 4 and is returned as is.
     */
    public static Integer cachedRomType;

    /**
     * 获取当前运行设备的ROM类型
     * 1: MIUI, 2: Flyme, 3: Android L 及以上, 4: 其他
     */
    public static int getRomType() {
        if (cachedRomType != null) {
            return cachedRomType;
        }

        if (isMiui()) {
            return cachedRomType = 1;
        }

        if (isFlyme()) {
            return cachedRomType = 2;
        }

        if (isAndroidLOrAbove()) {
            return cachedRomType = 3;
        }

        return cachedRomType = 4;
    }

    /**
     * Runs the getprop shell command and returns the first line of its output, or null on an I/O
     * error or when the process prints nothing.
     */
    public static String getSystemProperty(String key) {

        BufferedReader bufferedReader = null;
        try {
            Process process = Runtime.getRuntime().exec("getprop " + key);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            return bufferedReader.readLine();
        } catch (IOException e) {
            return null;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    return null;
                }
            }
        }

    }

    /**
     * 是否是Miui系统
     *
     * @return true or false
     */
    public static boolean isMiui() {
        String RO_MIUI_UI_VERSION_CODE = "ro.miui.ui.version.code";
        String versionCode = getSystemProperty(RO_MIUI_UI_VERSION_CODE);
        if (!TextUtils.isEmpty(versionCode)) {
            try {
                // A non-numeric value makes parseInt throw and counts as not MIUI.
                return Integer.parseInt(versionCode) >= 4;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    public static int getMiuiVersionCode() {
        String RO_MIUI_UI_VERSION_CODE = "ro.miui.ui.version.code";
        String versionCode = getSystemProperty(RO_MIUI_UI_VERSION_CODE);
        if (!TextUtils.isEmpty(versionCode)) {
            try {
                return Integer.parseInt(versionCode);
            } catch (Exception e) {
                return 0;
            }
        } else {
            return 0;
        }
    }

    public static int getFlymeVersion() {
        String displayVerion = Build.DISPLAY;

        if (!TextUtils.isEmpty(displayVerion) && displayVerion.contains("Flyme")) {
            // Removes "Flyme", "OS" and spaces and keeps only the first character, so a display
            // string like "Flyme 8.1.0" becomes "8" and yields 8.
            String versionNumber = displayVerion.replaceAll("Flyme", "").replaceAll("OS", "").replaceAll(" ", "").substring(0, 1);

            if(versionNumber != null){
                return parseIntSafe(versionNumber);
            }

        }

        return 0;
    }
    public static int parseIntSafe(String intString) {

        // Accepts an optional sign followed by digits, so "8" gives 8 and "A" gives 0.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]+$");

        if (pattern.matcher(intString).matches()) {
            return Integer.valueOf(intString);
        }

        return 0;
    }
    /**
     * 是否是Flyme系统
     *
     * @return true or false
     */

    public static boolean isFlyme() {
        return getFlymeVersion() >= 4;
    }

    /**
     * 是否大于或等于Android L版本
     *
     * @return true or false
     */
    public static boolean isAndroidLOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
