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

    /**
     * True for null, "" or only whitespace.
     */
    public static boolean isBlank(String value) {
        return value == null || value.trim().length() == 0;
    }

    /**
     * A log text as the JSON string value the log service takes.
     */
    public static String toJsonParam(String content) {
        return org.json.JSONObject.quote(content);
    }

    /**
     * What went wrong, for a report: the message, or the error's class when it has none.
     */
    public static String getErrorMessage(Throwable e) {
        if (e == null) {
            return "";
        }
        return e.getMessage() != null ? e.getMessage() : e.getClass().getName();
    }
}
