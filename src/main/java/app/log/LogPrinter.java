/*
 * Writes log lines through Android's Log under one fixed tag, folding the caller's tag into the
 * message. isLoggable gates output by an enabled flag and a minimum level.
 */
package app.log;

import android.util.Log;

public class LogPrinter {
    /**
     * Off by default, so isLoggable returns false for every level until this is set to true.
     */
    public boolean enabled = false;
    public int minLevel = Log.INFO;

    public void print(int level, String tag, String msg) {
        switch (level) {
            case Log.DEBUG:
                Log.d(tag, msg);
                break;
            case Log.INFO:
                Log.i(tag, msg);
                break;
            case Log.WARN:
                Log.w(tag, msg);
                break;
            case Log.ERROR:
                Log.e(tag, msg);
                break;
            // VERBOSE and any other unlisted level print at info level.
            default:
                Log.i(tag, msg);
                break;
        }
    }

    public boolean isLoggable(int level) {
        return enabled && level >= minLevel;
    }

    public void log(int level, String tag, String msg) {
        print(level, "HiAnalyticsSDK", tag + "=> " + msg);
    }
}
