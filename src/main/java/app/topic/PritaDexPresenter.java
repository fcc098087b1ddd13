/*
 * Loads the topic list in one request and keeps the rows the adapter shows. refresh nulls the
 * talks on the current page object and requests with an empty string argument. topicCallback then
 * clears the stored rows, keeps the response as the page, appends its topics and tells the view
 * whether the list is empty. No next-page request exists here, so each refresh replaces the rows.
 */
package app.topic;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.PritaDex;
import com.app.model.protocol.bean.PritaDexP;

import java.util.ArrayList;
import java.util.List;

public class PritaDexPresenter extends AppBasePresenter {
    public PritaDexView view;
    public UserApi api;
    /**
     * Shared with the adapter and changed in place.
     */
    public List<PritaDex> topics;
    public PritaDexP topicPage;


    public PritaDexPresenter(PritaDexView view) {
        this.view = view;
        topicPage = new PritaDexP();
        this.topics = new ArrayList<>();
        api = ApiFacade.getWishApi();
    }

    public static PritaDexP setTopicPage(PritaDexPresenter presenter, PritaDexP page) {
        presenter.topicPage = page;
        return page;
    }

    public static List<PritaDex> getTopicItems(PritaDexPresenter presenter) {
        return presenter.topics;
    }

    public static PritaDexView getView(PritaDexPresenter presenter) {
        return presenter.view;
    }

    public static PritaDexP getTopicPageOf(PritaDexPresenter presenter) {
        return presenter.topicPage;
    }

    public PritaDexP getTopicPage() {
        return topicPage;
    }

    /**
     * Returns null only when the list is empty. Otherwise the index goes straight to get, so
     * callers must pass a valid position.
     */
    public PritaDex getTopic(int value) {
        if (!topics.isEmpty())
            return topics.get(value);
        return null;
    }

    public void refresh() {
        // Nulling talks is the marker topicCallback checks before clearing the old rows.
        topicPage.setTalks(null);
        api.loadPritaDex("", topicCallback);
    }

    public List<PritaDex> getTopics() {
        return topics;
    }

    @Override
    public BaseView getIView() {
        return view;
    }


    public RequestDataCallback<PritaDexP> topicCallback = new RequestDataCallback<PritaDexP>(false, false, this) {
        @Override
        public void dataCallback(PritaDexP listP) {
            // Loading ends before validation, so it also ends on error responses.
            view.requestDataFinish();
            if (PritaDexPresenter.this.checkCallbackData(listP, false)) {
                // Error 0 means success. Any other code only shows error_reason as a toast and
                // leaves the rows unchanged.
                if (listP.getError() == 0) {
                    if (null == getTopicPageOf(PritaDexPresenter.this).getTalks())
                        getTopicItems(PritaDexPresenter.this).clear();
                    setTopicPage(PritaDexPresenter.this, listP);
                    if (null != listP.getTalks())
                        getTopicItems(PritaDexPresenter.this).addAll(listP.getTalks());
                    getView(PritaDexPresenter.this).showEmpty( getTopicItems(PritaDexPresenter.this).isEmpty());
                } else {
                    getView(PritaDexPresenter.this).showToast(listP.getError_reason());
                }
            }
        }
    };
}
