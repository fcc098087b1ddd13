/*
 * Reads Android system properties by running the getprop command, and uses ro.miui.ui.version.name
 * to choose the notification-based badge path in BadgeManager.
 */
package badge;

import android.text.TextUtils;
import android.util.Log;

import com.app.util.MLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtil {

    /**
     * Holds the last value read by isMiuiSupportedBadger; each call overwrites it.
     */
    public static String miuiVersionName;

    /**
     * Drops the first character of the lower-cased property value and returns true when the rest
     * parses to an integer of at least 6. For "V12" the rest is "12", so it returns true. An empty
     * or missing value, or text that does not parse, gives false; parse errors are printed, not
     * thrown.
     */
    public static boolean isMiuiSupportedBadger() {
        miuiVersionName = getSystemProperty("ro.miui.ui.version.name");
        if (TextUtils.isEmpty(miuiVersionName)){
            return false;
        }
        String s = miuiVersionName.toLowerCase().substring(1);
        MLog.d("shizhe","isMiuiSurpportedBadger s "+s);
        try {
            if (Integer.parseInt(s) >= 6) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns the first output line of getprop for the given name. It returns null if starting the
     * process or reading fails, or if there is no output.
     */
    public static String getSystemProperty(String s) {
        BufferedReader localBufferedReader = null;
        try {
            try {
                Process p = Runtime.getRuntime().exec("getprop " + s);
                localBufferedReader = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
                return localBufferedReader.readLine();
            } catch (IOException ex) {
                Log.e("RomUtil", "Unable to read prop " + s, ex);
                return null;
            } finally {
                if (localBufferedReader != null) {
                    try {
                        localBufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } finally {
            if (localBufferedReader != null) {
                try {
                    localBufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
