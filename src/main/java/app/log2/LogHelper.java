/*
 * Each method rejects null arguments, reads LogConfig's shared switch and printer at call time,
 * and hands the message to that printer at the same level. Nothing is buffered, so a message sent
 * while logging is disabled is dropped. A printer swapped in through setPrinter takes effect on
 * the very next call.
 */
package app.log2;

import kotlin.jvm.internal.Intrinsics;

public final class LogHelper {
    public static final LogHelper instance = new LogHelper();

    public final void error(String tag, String msg) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(msg, "msg");

        LogConfig config = LogConfig.instance;
        // Returning early while disabled means the printer is never reached.
        if (!config.isEnabled()) {
            return;
        }
        LogPrinter printerIpl = config.getPrinter();
        // setPrinter refuses null, but the static printer field is public and can be assigned null
        // directly. This check then skips the message instead of throwing.
        if (printerIpl != null) {
            printerIpl.error(tag, msg);
        }
    }

    public final void info(String tag, String msg) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(msg, "msg");

        LogConfig config = LogConfig.instance;
        if (!config.isEnabled()) {
            return;
        }
        LogPrinter printerIpl = config.getPrinter();
        if (printerIpl != null) {
            printerIpl.info(tag, msg);
        }
    }

    public final void warn(String tag, String msg) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(msg, "msg");

        LogConfig config = LogConfig.instance;
        if (!config.isEnabled()) {
            return;
        }
        LogPrinter printerIpl = config.getPrinter();
        if (printerIpl != null) {
            printerIpl.warn(tag, msg);
        }
    }

    public final void errorWithThrowable(String tag, String msg, Throwable err) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        // A null throwable fails here, under the name "error", before the enabled switch is even
        // read.
        Intrinsics.checkParameterIsNotNull(err, "error");

        LogConfig config = LogConfig.instance;
        if (!config.isEnabled()) {
            return;
        }
        LogPrinter printerIpl = config.getPrinter();
        if (printerIpl != null) {
            printerIpl.errorWithThrowable(tag, msg, err);
        }
    }

    public final void debug(String tag, String msg) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(msg, "msg");

        LogConfig config = LogConfig.instance;
        if (!config.isEnabled()) {
            return;
        }
        LogPrinter printerIpl = config.getPrinter();
        if (printerIpl != null) {
            printerIpl.debug(tag, msg);
        }
    }


}
