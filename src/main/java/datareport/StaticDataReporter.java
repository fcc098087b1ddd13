/*
 * Sends logs and data reports over two RPC service proxies, both built in the constructor from one
 * condition made from the model. getInstance lazily creates a single process-wide instance.
 * reportData starts UploadTask on a new thread, which writes the outcome into the static
 * lastResult, while the caller blocks and polls that field; REPORT_LOCK lets only one caller at a
 * time wait on it.
 */
package datareport;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.aa;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.android.phone.mrpc.core.w;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import app.util.ReportValidator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * static class of Reporter <br>
 * calling both rpc service to collect log, and rpc service to upload data
 * 
 */
public class StaticDataReporter implements DataReporter {
	public w rpcFactory = null;

	public BugTrackMessageService bugTrackService = null;

	public DataReportService dataReportService = null;

	public static StaticDataReporter instance;

	/**
	 * Handoff slot between UploadTask and the polling caller; it is volatile so the caller's loop
	 * sees the worker's write.
	 */
	public static volatile DataReportResult lastResult;

	private static final Object REPORT_LOCK = new Object();

	public StaticDataReporter(Context context,String model) {
		aa condition = new aa();
		condition.a(model);

		this.rpcFactory = new h(context);
		this.bugTrackService = rpcFactory.a(
				BugTrackMessageService.class, condition);
		this.dataReportService = rpcFactory.a(
				DataReportService.class, condition);
	}

	/**
	 * Later calls return the first instance unchanged, so their context and model are ignored.
	 */
	public static synchronized StaticDataReporter getInstance(Context context,String model) {
		if (instance == null) {
			instance = new StaticDataReporter(context,model);
		}

		return instance;
	}
	
	@Override
	public boolean collectLog(String logContent) throws JSONException {
		// Returns true only when the service answers with a non-blank JSON string whose success
		// entry is true; if the call throws, returnStr stays null and the result is false.
		if (ReportValidator.isBlank(logContent)) {
			return false;
		}

		boolean result = false;
		if (this.bugTrackService != null) {
			String returnStr = null;
			try {
				returnStr = this.bugTrackService.logCollect(ReportValidator.toJsonParam(logContent));
			} catch (Throwable e) {
			}
			if (!ReportValidator.isBlank(returnStr)) {
				JSONObject returnType = new JSONObject(returnStr);
				result = (Boolean) returnType.get("success");
			}
		}
		return result;
	}

	@Override
	public DataReportResult reportData(DataReportRequest request)
			throws InterruptedException {
		if (request == null) {
			return null;
		}

		if (this.dataReportService == null) {
			return lastResult;
		}

		synchronized (REPORT_LOCK) {
		// Cleared first so a result left over from an earlier report is not mistaken for this one.
		lastResult = null;
		new Thread(new UploadTask(this,request)).start();

		// poll for the upload result for up to five minutes
		int maxWaitTime = 5 * 60 * 1000;
		int step = 50;
		// Sleeps in 50 ms steps while maxWaitTime is at or above zero: counting 300000 down to 0
		// is 6001 sleeps, about five minutes, after which null is returned if nothing arrived.
		while (lastResult == null && maxWaitTime >= 0) {
			Thread.sleep(step);
			maxWaitTime -= step;
		}

		return lastResult;
		}
	}
	
	public static DataReportResult getLastResult() {
		return lastResult;
	}

	public static DataReportResult setLastResult(DataReportResult lastResult) {
		StaticDataReporter.lastResult = lastResult;
		return lastResult;
	}

	public static DataReportService getDataReportService(StaticDataReporter reter) {
		return reter.dataReportService;
	}
}
