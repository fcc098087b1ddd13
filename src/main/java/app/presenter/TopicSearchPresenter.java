/*
 * Runs a keyword and category topic search and keeps the latest page of results. setCategory and
 * setKeyword store the query. loadTopics sends the stored values and replaces the list with the
 * returned page. The view is told whether anything was found. Both query fields stay null until
 * their setters run and are passed on as they are.
 */
package app.presenter;

import app.view.contract.BaseView;

import app.analytics.ApiFacade;
import app.analytics.ChatApi;
import app.image.AppBasePresenter;
import app.presenter.view.LoadingView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.TopicListP;
import com.app.model.protocol.bean.Topic;

import java.util.ArrayList;
import java.util.List;

public class TopicSearchPresenter extends AppBasePresenter{
    public ChatApi service;
    public LoadingView view;
    public List<Topic> topics;
    public String category;
    public String keyword;

    public TopicSearchPresenter(LoadingView view) {
        this.view = view;
        this.topics = new ArrayList<>();
        this.service = ApiFacade.getAccountApi();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void loadTopics(final int page) {
        // Cleared before the request goes out, so each call shows only one page and the list is
        // empty while waiting.
        topics.clear();
        // Category is passed before keyword here, the same order TopicPresenter uses for
        // the same call.
        service.getTopicList(category, keyword, page, new RequestDataCallback<TopicListP>() {
            @Override
            public void dataCallback(TopicListP object) {
                // Passes true to the validation check, where TopicPresenter passes false for the
                // same kind of reply.
                if (!checkCallbackData(object, true)) {
                    return;
                }

                if (object.isSuccess()) {
                    if (object.getTopics() != null) {
                        topics.addAll(object.getTopics());
                    }

                    // An empty result gives showLoading(true); any found topic gives false.
                    view.showLoading(topics.isEmpty());

                } else {
                    view.showToast(object.getError_reason());
                }
            }
        });
    }

}
