/*
 * Writes debug log lines under one fixed tag, prefixing each message with tagPrefix and
 * arrowSymbol, but only while loggingEnabled is true.
 */
package app.rom;

import android.util.Log;

public class PusherLog {
    public static String arrowSymbol = "-->";
    public static boolean loggingEnabled = true;
    public static String tagPrefix = "pusher";

    public static void log(String str) {
        if (loggingEnabled) {
            Log.d("pusher--------", tagPrefix + arrowSymbol + str);
        }
    }
}
