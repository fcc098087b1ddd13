package report;

import android.util.Log;

import com.app.util.IMLog;

/**
 * The probe's log: lines go to the logger the app sets, else to logcat while debug is on.
 */
public final class Logger {
    public static boolean debug = false;
    private static IMLog logger;

    private Logger() {
    }

    public static void setLogger(IMLog imLog) {
        logger = imLog;
    }

    public static void log(String tag, String message) {
        if (logger != null) {
            logger.log(tag, message);
        } else if (debug) {
            Log.d(tag, message);
        }
    }
}
