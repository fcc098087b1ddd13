/*
 * Holds the logging switch and the active printer as static fields. The chained setters on the
 * singleton therefore change what every LogHelper call sees.
 */
package app.log2;

import kotlin.jvm.internal.Intrinsics;

public final class LogConfig {
    public static final LogConfig instance = new LogConfig();

    /**
     * Off by default, so LogHelper drops every message until setEnabled(true) is called.
     */
    public static boolean enabled = false;

    public static LogPrinter printer = new AndroidLogPrinter();

    public final LogConfig setPrinter(LogPrinter logImp) {
        Intrinsics.checkParameterIsNotNull(logImp, "logImp");
        printer = logImp;
        return this;
    }

    public final LogConfig setEnabled(boolean isEnable) {
        enabled = isEnable;
        return this;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final LogPrinter getPrinter() {
        return printer;
    }
}
