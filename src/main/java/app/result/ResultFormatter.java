package app.result;

/**
 * Writes a pay result in the form ResultParser reads: resultStatus={...};memo={...};result={...}.
 */
public class ResultFormatter {
    public static String format(int status, String memo, String result) {
        return "resultStatus={" + status + "};memo={" + (memo == null ? "" : memo) + "};result={"
                + (result == null ? "" : result) + "}";
    }
}
