/*
 * Provides a single shared DataReporter that forwards reports to a ReportService built from the
 * application context and an app key. sendReport passes the string through unchanged. report
 * converts a ReportInfo into a request with ReportConverter, sends it, and converts the response
 * back into a ReportStatus.
 */
package app.report;

import app.report.rpc.ChatView;
import app.report.rpc.ReportService;

import app.report.data.ReportConverter;
import app.report.model.ReportInfo;
import app.report.model.ReportStatus;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import org.json.JSONException;

public class DataReportClient implements DataReporter {

    public static DataReporter instance;

    public static ReportService reportService;

    /**
     * A null context returns null and creates nothing. The first call with a context builds both
     * the service and the instance, and later calls return that instance, ignoring their context
     * and appKey.
     */
    public static DataReporter getInstance(Context applicationContext, String appKey) {
        if (applicationContext == null) {
            return null;
        }
        if (instance == null) {
            reportService = ChatView.create(applicationContext, appKey);
            instance = new DataReportClient();
        }
        return instance;
    }

    @Override
    public boolean sendReport(String content) throws JSONException {
        return reportService.sendReport(content);
    }

    @Override
    public ReportStatus report(ReportInfo reportData) throws InterruptedException {
        DataReportRequest dataReportRequest = ReportConverter.toRequest(reportData);
        return ReportConverter.toResult(reportService.send(dataReportRequest));
    }


}
