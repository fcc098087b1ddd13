/*
 * Presenter that loads a dynamics feed and a list of topic tabs and pushes both to a
 * DynamicTabView. requestDynamicList shows a progress indicator and passes any non-null response
 * to the view. requestTabs replaces the cached topics when the response has entries, then tells
 * the view whether the list is empty. The cached topics list is shared with callers through
 * getTopicSquares and getPritaDex.
 */
package app.topic.list;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.bean.PritaDex;
import com.app.model.protocol.bean.PritaDexP;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.dynamiclist.R;

public class DynamicTabPresenter extends AppBasePresenter {

    public DynamicTabView view;
    public List<PritaDex> topics;
    public UserApi repository;

    public DynamicTabPresenter(DynamicTabView view) {
        this.view = view;
        topics = new ArrayList<>();
        repository = ApiFacade.getWishApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    /**
     * Indexes into the cached topics. An empty list yields null, but an out-of-range index on a
     * non-empty list throws.
     */
    public PritaDex getPritaDex(int talkId) {
        if (!topics.isEmpty()) {
            return topics.get(talkId);
        }
        return null;
    }

    public List<PritaDex> getTopicSquares() {
        return topics;
    }

    public void requestDynamicList() {
        view.showProgress(R.string.loading, true, false);
        ApiFacade.getLiveFightApi().getDynamics(
                new RequestDataCallback<DynamicListP>(false, true, this) {
                    @Override
                    public void dataCallback(DynamicListP p) {
                        super.dataCallback(p);
                        if (p != null) {
                            view.requestDataFinish();

                            view.showList(p);
                        }
                    }
                });
    }


    public void requestTabs() {
        repository.loadPritaDex("dynamic_top", new RequestDataCallback<PritaDexP>(this) {
            @Override
            public void dataCallback(PritaDexP p) {
                // Ends the loading state before checkCallbackData runs, so it happens whatever
                // that check decides.
                view.requestDataFinish();
                if (DynamicTabPresenter.this.checkCallbackData(p, false)) {
                    if (p.isSuccess()) {
                        // A null or empty talks list keeps the previous topics, so in that case
                        // the empty-state flag reflects the old data.
                        if (p.getTalks() != null && p.getTalks().size() > 0) {
                            topics.clear();
                            topics.addAll(p.getTalks());
                        }
                        view.showEmptyState(topics.isEmpty());
                    } else {

                        view.showToast(p.getError_reason());
                    }
                }
            }
        });
    }
}
