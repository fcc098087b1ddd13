package callrecord;

import app.analytics.ApiFacade;
import app.analytics.DialogApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.CallRecordListP;
import com.app.model.protocol.bean.CallRecord;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the user's audio and video call history page by page, and calls a party back.
 */
public class CallRecordPresenter extends AppBasePresenter {
    public CallRecordView view;
    public DialogApi dialogApi;
    public List<CallRecord> records;
    public CallRecordListP listData;

    public CallRecordPresenter(CallRecordView view) {
        this.view = view;
        dialogApi = ApiFacade.getUserApi();
        records = new ArrayList<>();
        listData = new CallRecordListP();
    }

    public RequestDataCallback<CallRecordListP> listCallback = new RequestDataCallback<CallRecordListP>() {
        @Override
        public void dataCallback(CallRecordListP result) {
            if (checkCallbackData(result, true)) {
                if (result.isErrorNone()) {
                    // No stored list means a first page, which replaces the records.
                    if (listData.getDialogs() == null) {
                        records.clear();
                    }
                    listData = result;
                    if (result.getDialogs() != null) {
                        records.addAll(result.getDialogs());
                    }
                } else {
                    view.showToast(result.getError_reason());
                }
            }
            view.onDataLoaded(records.isEmpty());
        }
    };

    public void loadFirstPage() {
        listData.setDialogs(null);
        dialogApi.fetchCallRecords(listData, listCallback);
    }

    public void loadNextPage() {
        if (listData.isLastPaged()) {
            view.requestDataFinish();
        } else {
            dialogApi.fetchCallRecords(listData, listCallback);
        }
    }

    public CallRecordListP getListData() {
        return listData;
    }

    public List<CallRecord> getRecords() {
        return records;
    }

    /**
     * Null for a position outside the list.
     */
    public CallRecord getCallRecord(int position) {
        if (position < 0 || position >= records.size()) {
            return null;
        }
        return records.get(position);
    }

    public User getCurrentUser() {
        return getUser2();
    }

    /**
     * Calls the user again with the record's call type (audio or video).
     */
    public void callUser(User user, String type) {
        getRouter().startCall(user, type, "call_record");
    }

    @Override
    public BaseView getIView() {
        return view;
    }
}
