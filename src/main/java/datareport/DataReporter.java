package datareport;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

/**
 * collector interface <br>
 * collects logs and uploads data
 */
public interface DataReporter {
    /**
     * collect the log
     */
    public boolean collectLog(String logObject) throws JSONException;

    /**
     * report the data
     */
    public DataReportResult reportData(DataReportRequest dataReportRequest) throws InterruptedException;
}
