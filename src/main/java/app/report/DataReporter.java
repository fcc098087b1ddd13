/*
 * Two ways to send a report: as a plain string, or as a structured ReportInfo that returns a
 * ReportStatus.
 */
package app.report;

import app.report.model.ReportInfo;
import app.report.model.ReportStatus;

import org.json.JSONException;

public interface DataReporter {
    boolean sendReport(String token) throws JSONException;
    ReportStatus report(ReportInfo reportData) throws InterruptedException;
}
