/*
 * Runnable that makes one blocking report call on the owner's DataReportService and publishes the
 * result through StaticDataReporter.setLastResult.
 */
package datareport;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import app.util.ReportValidator;

public class UploadTask  implements Runnable {

	public final DataReportRequest request;

	public final StaticDataReporter owner;

	public UploadTask(StaticDataReporter owner, DataReportRequest request) {
		this.owner = owner;
		this.request = request;
	}

	@Override
	public void run() {
		try {
			StaticDataReporter.setLastResult(StaticDataReporter.getDataReportService(owner).reportData(request));
		} catch (Throwable e) {
			// Any failure still publishes a result, marked unsuccessful and carrying the error
			// text, so the waiting reportData loop ends at once instead of running to its timeout.
			StaticDataReporter.setLastResult(new DataReportResult());
			StaticDataReporter.getLastResult().success = false;
			StaticDataReporter.getLastResult().resultCode = "static data rpc upload error, " + ReportValidator.getErrorMessage(e);
			ReportValidator.getErrorMessage(e);
		}
	}

}
