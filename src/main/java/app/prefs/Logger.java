/*
 * Writes Android log messages under a fixed tag, prefixing each with the calling thread and the
 * source location that callerInfo finds. level filters by Android priority, and enabled gates the
 * IfEnabled wrappers and i. Each message that is logged is followed by a call to Hz21_2.NZ5().
 */
package app.prefs;

import android.util.Log;

import com.tencent.wxop.stat.Hz21_2;

public final class Logger
{

    public String tag = "default";
    public boolean enabled = true;
    /**
     * Uses android.util.Log priority numbers, from 2 for verbose up to 6 for error. A method logs
     * only when level does not exceed its own priority, so the default of 2 lets every call
     * through.
     */
    public int level = 2;

    public Logger(String tag) {
        this.tag = tag;
    }

    public final void disable() {
        enabled = false;
    }

    /**
     * e, w and d do not check enabled themselves; the IfEnabled wrappers do.
     */
    public final void e(Object obj)
    {
        if (level > 6)
            return;
        String message = callerInfo();
        if (message == null) {
            // Without caller information the message is the object's text alone; obj must not be
            // null, since toString is called on it.
            message = obj.toString();
        } else {
            // Produces text such as "[main(1): Foo.java:42] - text".
            message = message + " - " + obj;
        }
        Log.e(tag, message);
        Hz21_2.NZ5();
    }

    public final void w(Object obj)
    {
        if (level > 5)
            return;
        String message = callerInfo();
        if (message == null) {
            message = obj.toString();
        } else {
            message = message + " - " + obj;
        }

        Log.w(tag, message);
        Hz21_2.NZ5();
    }

    public final void warnIfEnabled(Object info) {
        if (enabled) {
            w(info);
        }
    }

    public final void exception(Throwable tr)
    {
        if (level > 6)
            return;
        Log.e(tag, "", tr);
        Hz21_2.NZ5();
    }

    public final void exceptionIfEnabled(Throwable throwable) {
        if (enabled) {
            exception(throwable);
        }
    }

    public final void d(Object obj)
    {
        String message;
        if (level > 3)
            return;
        message = callerInfo();
        if (message == null) {
            message = obj.toString();
        } else {
            message = message + " - " + obj;
        }

        Log.d(tag, message);
        Hz21_2.NZ5();
    }

    public final void debugIfEnabled(Object obj) {
        if (enabled)
            d(obj);
    }

    public final void errorIfEnabled(Object obj) {
        if (enabled)
            e(obj);
    }

    public final void i(Object obj)
    {
        String message;
        // Unlike e, w and d, i checks enabled itself.
        if (!enabled)
            return;
        if (level > 4)
            return;
        message = callerInfo();
        if (message == null) {
            message = obj.toString();
        } else {
            message = message + " - " + obj;
        }
        Log.i(tag, message);

        Hz21_2.NZ5();
    }

    // Describes the first stack frame outside Thread and this logger.
    public final String callerInfo()
    {
        // The trace begins with frames from Thread and this logger, so those are skipped to reach
        // the caller; returns null if no frame remains.
        StackTraceElement traces[] = Thread.currentThread().getStackTrace();

        if (traces == null) {
            return null;
        }
        int len = traces.length;

        for (int i = 0; i < len; i++) {
            StackTraceElement ste = traces[i];
            if (ste.isNativeMethod() || ste.getClassName().equals(java.lang.Thread.class.getName()) || ste.getClassName().equals(Logger.class.getName())) {
                continue;
            }
            // Formatted as [thread name(thread id): file:line].
            return "[" + Thread.currentThread().getName() + "(" + Thread.currentThread().getId() + "): " + ste.getFileName() + ":" + ste.getLineNumber() + "]";
        }
        return null;
    }
}
