package app.report;

import app.report.data.InviteLinkAdapter;
import app.report.data.ReportData;

import org.json.JSONException;

/**
 * Sends raw report content or structured report data.
 */
public interface DataReporter {
    boolean sendReport(String token) throws JSONException;
    InviteLinkAdapter report(ReportData reportData) throws InterruptedException;
}
