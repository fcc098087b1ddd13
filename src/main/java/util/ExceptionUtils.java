package util;

public final class ExceptionUtils {

    /**
     * Records other on cause as suppressed, unless they are the same throwable.
     */
    public static void addSuppressed(Throwable cause, Throwable other) {
        if (cause != other) {
            cause.addSuppressed(other);
        }
    }
}
