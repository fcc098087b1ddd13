/*
 * Adds response fields to the shared finished and errorType state, and turns them into a numeric
 * state and a success check.
 */
package app.report.model;

import app.util.ReportValidator;

public class ReportStatus extends ReportBase {

    public String code;
    public String list;
    public String extra;
    public String count;

    public String result;
    public String title;
    public String flag; // "1" 表示成功
    public String message;
    public String text = "";

    public boolean isSuccess() {
        return "1".equals(flag);
    }

    public String getResult() {
        // A null result reads as "0".
        return result == null ? "0" : result;
    }

    /**
     * Returns 1 when finished with a non-empty code, and 3 when unfinished with errorType
     * "APPKEY_ERROR". Every other case gives 2; for example, finished with an empty code gives 2.
     */
    public int getState() {
        if (finished) {
            if (ReportValidator.isEmpty(code))
                return 2;
            return 1;
        }
        if ("APPKEY_ERROR".equals(errorType))
            return 3;
        return 2;
    }

}
