/*
 * Forwards each log level to android.util.Log at the matching priority after rejecting null
 * arguments. LogConfig starts with this printer, so messages reach logcat until another LogPrinter
 * is installed.
 */
package app.log2;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

public final class AndroidLogPrinter implements LogPrinter {

    @Override public void error(String tag, String msg) {
        // Kotlin's null check throws on a null tag or message before anything reaches Log; each
        // method does the same for each of its arguments.
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        Log.e(tag, msg);
    }


    @Override public void errorWithThrowable(String tag, String msg, Throwable error) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        Intrinsics.checkParameterIsNotNull(error, "error");
        // Passing the throwable to Log.e writes its stack trace along with the message.
        Log.e(tag, msg, error);
    }

    @Override public void info(String tag, String msg) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        Log.i(tag, msg);
    }

    @Override public void warn(String tag, String msg) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        Log.w(tag, msg);
    }


    @Override public void debug(String tag, String msg) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        Log.d(tag, msg);
    }


}
