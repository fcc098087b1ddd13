package app.util;

public final class ReportValidator {

    /**
     * True for null and for "", as a text with only spaces counts as content.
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
