package com.app.model.protocol;

import com.app.model.protocol.bean.CallRecord;
import java.util.List;
public class CallRecordListP extends BaseProtocol {
    private String operateType;
    private List<CallRecord> dialogs;

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public List<CallRecord> getDialogs() {
        return dialogs;
    }

    public void setDialogs(List<CallRecord> dialogs) {
        this.dialogs = dialogs;
    }

}
