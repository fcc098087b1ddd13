/*
 * Plain data holder for a report's type, flag, code, extra key-value pairs and display text.
 */
package app.report.model;

import java.util.Map;

public class ReportInfo {
    public String type;
    public String flag;
    public Map<String, String> extras;
    public String code;

    public String title;
    public String message;
    public String status;
}
