/*
 * Offers static, stateless calls that each take a LogSink; nothing is kept between calls.
 */
package app.logging;

public final class LogUtils {
    public static void configure(LogSink sink) {}
    public static void applyThreshold(LogSink sink, int level, double ratio) {}

    public static void flush(LogSink sink) {

    }
}
