/*
 * Static wrappers over android.util.Log under one shared tag; debug and error are gated by a
 * global flag and prefix the calling file and line, while info logs the bare message whatever the
 * flag says.
 */
package app.auth;

import android.util.Log;

public class Logger {
    public static String tag = "BaiduApiAuth";
    public static boolean debugEnabled = true;

    public static void debug(String msg) {
        if(!debugEnabled){
            return;
        }
        final StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        if (ste.length == 0) {
            return;
        }
        Log.d(tag, callerLocation() + ";" + msg);
    }

    public static void error(String msg) {
        if(!debugEnabled){
            return;
        }
        final StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        if (ste.length == 0) {
            return;
        }
        Log.e(tag, callerLocation() + ";" + msg);
    }

    public static void info(String msg) {
        final StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        if (ste.length == 0) {
            return;
        }
        Log.i(tag, msg);
    }

    public static String callerLocation() {
        // Index 0 is this method and 1 is debug or error, so 2 is the code that called the logger;
        // called directly, it names the caller of this method's caller.
        StackTraceElement l = new Throwable().getStackTrace()[2];
        return l.getFileName() + "[" + l.getLineNumber() + "]";
    }

}
