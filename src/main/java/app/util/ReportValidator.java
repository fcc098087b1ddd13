package app.util;

/**
 * Checks on report fields.
 */
public final class ReportValidator {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
