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

    /**
     * An Android ID that is missing or blank is what an emulator reports.
     */
    public static boolean isSuspicious(String androidId) {
        return androidId == null || androidId.trim().length() == 0;
    }
}
