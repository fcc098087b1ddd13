/*
 * Contract for a log sink: one method per level, plus an error variant that carries a throwable.
 */
package app.log2;

public interface LogPrinter {

    void error(String tag, String msg);

    void errorWithThrowable(String tag, String msg, Throwable error);

    void info(String tag, String msg);

    void warn(String tag, String msg);

    void debug(String tag, String msg);
}
