/*
 * Static logging front end that checks the shared LogPrinter's level and drops calls whose tag or
 * message is null before handing them on.
 */
package app.log;

import android.util.Log;

/**
 * @see LogPrinter
 */
public class Logger {
    /**
     * One printer is shared by every method; because its enabled flag starts false, each method
     * does nothing until the printer is enabled.
     */
    public static LogPrinter printer = new LogPrinter();

    /**
     * String.format runs only after the level check passes, so formatting costs nothing while info
     * logging is off.
     */
    public static void infoFormat(String tag, String format, Object... argArray) {
        if (isInfoEnabled() && tag != null && format != null) {
            printer.log(Log.INFO, tag, String.format(format, argArray));
        }
    }

    public static void warn(String tag, String str) {
        if (isWarnEnabled() && tag != null && str != null) {
            printer.log(Log.WARN, tag, str);
        }
    }

    public static void info(String tag, String str) {
        if (isInfoEnabled() && tag != null && str != null) {
            printer.log(Log.INFO, tag, str);
        }
    }

    public static void error(String tag, String str) {
        if (isErrorEnabled() && tag != null && str != null) {
            printer.log(Log.ERROR, tag, str);
        }
    }

    public static boolean isErrorEnabled() {
        return printer.isLoggable(Log.ERROR);
    }

    public static boolean isInfoEnabled() {
        return printer.isLoggable(Log.INFO);
    }

    public static boolean isWarnEnabled() {
        return printer.isLoggable(Log.WARN);
    }

    public static boolean isDebugEnabled() {
        return printer.isLoggable(Log.DEBUG);
    }

    public static void verbose(String tag, String str) {
        // Passes only when minLevel has been lowered to VERBOSE, and it then prints at info level
        // because print has no verbose case.
        if (printer.isLoggable(Log.VERBOSE) && tag != null && str != null) {
            printer.log(Log.VERBOSE, tag, str);
        }
    }

    public static void debug(String tag, String str) {
        if (isDebugEnabled() && tag != null && str != null) {
            printer.log(Log.DEBUG, tag, str);
        }
    }
}
