/*
 * Loads pages of notices from the API and accumulates them in one list that the adapter reads.
 * reload clears the request model's notices so the callback treats the reply as a fresh first
 * page. loadMore reuses the current model unless it reports the last page. Each successful reply
 * replaces listData, appends its notices and tells the view whether the list is empty; an error
 * reply shows its reason as a toast.
 */
package app.notice.auth;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.bean.DynamicComment;

import java.util.ArrayList;
import java.util.List;

public class DynamicNoticePresenter extends AppBasePresenter {
    public DynamicNoticeView view;
    public UserApi dynamicApi;
    public DynamicListP listData;
    public List<DynamicComment> notices;

    public RequestDataCallback<DynamicListP> requestCallback = new RequestDataCallback<DynamicListP>(false, true, this) {
        @Override
        public void dataCallback(DynamicListP dynamicListP) {
            if (DynamicNoticePresenter.this.checkCallbackData(dynamicListP, true)) {
                if (dynamicListP.getError() == 0) {
                    // A reset page (no notices yet) starts a fresh list
                    if (!(getListData().getNotices() != null)) {
                        getNotices().clear();
                    }
                    // The reply becomes the model for the next loadMore, carrying its paging
                    // state.
                    listData = dynamicListP;
                    if (dynamicListP.getNotices() != null) getNotices().addAll(dynamicListP.getNotices());

                    List data = getNotices();
                    view.showEmptyState(data.isEmpty());

                } else {
                    getIView().showToast(dynamicListP.getError_reason());
                }
            }
            // Runs on every callback, including rejected data and error replies, so the view's
            // loading state always ends.
            getIView().requestDataFinish();

        }
    };

    public DynamicNoticePresenter(DynamicNoticeView view) {
        this.view = view;
        this.dynamicApi = ApiFacade.getWishApi();
        this.listData = new DynamicListP();
        this.notices = new ArrayList<>();
    }

    public void reload() {
        // A null notice list is the marker the callback uses to clear the accumulated list.
        listData.setNotices(null);
        dynamicApi.fetchDynamicNotices(listData, requestCallback);
    }

    public DynamicListP getListData() {
        return listData;
    }

    public void loadMore() {
        DynamicListP model = this.listData;
        // On the last page no request is sent, but the view is still told the request finished so
        // its load-more state ends.
        if (model.isLastPaged()) {
            BaseView iView = getIView();
            iView.requestDataFinish();
            return;
        }
        dynamicApi.fetchDynamicNotices(model, requestCallback);
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public List<DynamicComment> getNotices() {
        return notices;
    }
}
