/*
 * Identifies the device's system build by probing a fixed sequence of system properties, then the
 * build display string, then the manufacturer name. isRom runs that probe once and caches the
 * resulting tag in cachedRomTag, and the is-helpers compare the tag with fixed names. getRomName
 * repeats the same probe order on every call without caching and maps each hit to a display name.
 * Both paths overwrite lastPropValue with each value they read, so it holds whatever was read
 * last.
 */
package app.rom;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtil {
    /**
     * This is null until the first isRom call; isRom sets it then and never resets it, so later
     * property changes go unseen.
     */
    public static String cachedRomTag = null;
    /**
     * Holds the most recently probed value, or "unknown" when every probe fell through to the
     * manufacturer.
     */
    public static String lastPropValue = null;

    public static boolean isMiui() {
        // Two names are accepted because the cached tag is either a probe tag or, on fallback, the
        // upper-cased manufacturer.
        return isRom("MIUI") || isRom("XIAOMI");
    }

    public static boolean isEmui() {
        return isRom("EMUI") || isRom("HUAWEI");
    }

    public static boolean isVivo() {
        return isRom("VIVO") || isRom("VIVO");
    }

    public static boolean isFlyme() {
        return isRom("FLYME") || isRom("MEIZU");
    }

    public static boolean isOppo() {
        return isRom("OPPO") || isRom("OPPO");
    }

    // Detects the ROM once, caches its tag and compares it with str.
    public static boolean isRom(String str) {
        // On this fast path, str must match the upper-case tag exactly, because equals is
        // case-sensitive.
        String str2 = cachedRomTag;
        if (str2 != null) {
            return str2.equals(str);
        }
        // The first non-empty probe wins, so a device that reports several of these properties
        // gets the earliest tag in this order.
        String readSystemProp = readSystemProp("ro.miui.ui.version.name");
        lastPropValue = readSystemProp;
        if (!TextUtils.isEmpty(readSystemProp)) {
            cachedRomTag = "MIUI";
        } else {
            String readSystemProp2 = readSystemProp("ro.build.version.emui");
            lastPropValue = readSystemProp2;
            if (!TextUtils.isEmpty(readSystemProp2)) {
                cachedRomTag = "EMUI";
            } else {
                String readSystemProp3 = readSystemProp("ro.build.version.opporom");
                lastPropValue = readSystemProp3;
                if (!TextUtils.isEmpty(readSystemProp3)) {
                    cachedRomTag = "OPPO";
                } else {
                    String readSystemProp4 = readSystemProp("ro.vivo.os.version");
                    lastPropValue = readSystemProp4;
                    if (!TextUtils.isEmpty(readSystemProp4)) {
                        cachedRomTag = "VIVO";
                    } else {
                        String readSystemProp5 = readSystemProp("ro.smartisan.version");
                        lastPropValue = readSystemProp5;
                        if (!TextUtils.isEmpty(readSystemProp5)) {
                            cachedRomTag = "SMARTISAN";
                        } else {
                            // No property matched, so the display string is upper-cased and
                            // searched, which makes the match case-insensitive.
                            String displayMessage = Build.DISPLAY;
                            lastPropValue = displayMessage;
                            if (displayMessage.toUpperCase().contains("FLYME")) {
                                cachedRomTag = "FLYME";
                            } else {
                                lastPropValue = "unknown";
                                // The fallback tag is the manufacturer upper-cased; for example,
                                // "Acme" becomes "ACME".
                                cachedRomTag = Build.MANUFACTURER.toUpperCase();
                            }
                        }
                    }
                }
            }
        }
        // cachedRomTag is non-null here because every branch above assigns it.
        return cachedRomTag.equals(str);
    }

    // Reads a system property through the getprop command; returns null if it cannot be read.
    public static String readSystemProp(String str) {
        BufferedReader bufferedReader = null;
        try {
            // Runs getprop as a child process and reads only the first line of its output;
            // readLine gives null if the command prints nothing.
            InputStreamReader isr = new InputStreamReader(Runtime.getRuntime().exec("getprop " + str).getInputStream());
            bufferedReader = new BufferedReader(isr, 1024);
            String line = bufferedReader.readLine();
            bufferedReader.close();
            return line;
        } catch (IOException iOException) {
            // A failure to start the process or read its output is logged and becomes null, which
            // callers test with TextUtils.isEmpty just like an empty value.
            Log.e("RomUtil", "Unable to read prop " + str, iOException);
            return null;
        } finally {
            // Closes the reader when readLine throws after the reader was created.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        }
    }

    /**
     * Nothing is cached here, so each call can start up to five getprop processes.
     */
    public static String getRomName() {
        String readSystemProp = readSystemProp("ro.miui.ui.version.name");
        lastPropValue = readSystemProp;
        if (!TextUtils.isEmpty(readSystemProp)) {
            // The probe order matches isRom, but each hit returns a localized display name instead
            // of a tag.
            return "小米";
        }
        String readSystemProp2 = readSystemProp("ro.build.version.emui");
        lastPropValue = readSystemProp2;
        if (!TextUtils.isEmpty(readSystemProp2)) {
            return "华为";
        }
        String readSystemProp3 = readSystemProp("ro.build.version.opporom");
        lastPropValue = readSystemProp3;
        if (!TextUtils.isEmpty(readSystemProp3)) {
            return "OPPO";
        }
        String readSystemProp4 = readSystemProp("ro.vivo.os.version");
        lastPropValue = readSystemProp4;
        if (!TextUtils.isEmpty(readSystemProp4)) {
            return "VIVO";
        }
        String readSystemProp5 = readSystemProp("ro.smartisan.version");
        lastPropValue = readSystemProp5;
        if (!TextUtils.isEmpty(readSystemProp5)) {
            return "锤子";
        }
        String displayMessage = Build.DISPLAY;
        lastPropValue = displayMessage;
        if (displayMessage.toUpperCase().contains("FLYME")) {
            return "魅族";
        }
        lastPropValue = "unknown";
        String upperCase = Build.MANUFACTURER.toUpperCase();
        // Only one manufacturer gets a localized name here; any other is returned upper-cased.
        return TextUtils.equals(upperCase, "SAMSUNG") ? "三星" : upperCase;
    }
}
