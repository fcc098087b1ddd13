/*
 * Logging entry points whose bodies are empty, so every call to them has no effect.
 */
package app.payment;

public class Logger {
    public static void logDebug(String tag, String msg) {
    }

    public static void logInfo(String tag, String msg) {

    }

    public static void logWarn(String tag, String msg) {
    }

    public static void logError(String tag, Throwable throwable) {
    }

    public static void logException(Throwable throwable) {
    }
}
