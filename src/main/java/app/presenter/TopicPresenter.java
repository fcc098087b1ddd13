/*
 * Holds the topic list and category tabs for a tabbed topic screen and fills them from the topic
 * list API. loadCategory stores the category and fetches page 0 with an empty keyword to get the
 * tabs. loadTopics reuses the stored category and keyword for paged fetches. Both lists are
 * created once and kept for the presenter's life, so getTopics and getTabs hand out live
 * references the callbacks later mutate.
 */
package app.presenter;

import app.view.contract.BaseView;

import app.analytics.ApiFacade;
import app.analytics.ChatApi;
import app.image.AppBasePresenter;
import app.presenter.view.TopicTabView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.TopicListP;
import com.app.model.protocol.bean.Topic;
import com.app.model.protocol.bean.TopicTab;

import java.util.ArrayList;
import java.util.List;

public class TopicPresenter extends AppBasePresenter {

    public ChatApi service;
    public TopicTabView view;
    public List<Topic> topics;
    public List<TopicTab> tabs;
    public String category;
    public String keyword;

    public TopicPresenter(TopicTabView view) {
        this.view = view;
        this.service = ApiFacade.getAccountApi();
        this.topics = new ArrayList<>();
        this.tabs = new ArrayList<>();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public List<Topic> getTopics() {
        return topics;
    }

    /**
     * Returns null for positions at or past the end instead of letting List.get throw.
     */
    public Topic getTopic(int pos) {
        if (pos >= topics.size()) {
            return null;
        }
        return topics.get(pos);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * The category is stored before the request, so a later loadTopics uses it even while this
     * request is still in flight.
     */
    public void loadCategory(String category) {
        this.category = category;

        // get first topic data
        service.getTopicList(category, "", 0, new RequestDataCallback<TopicListP>() {
            @Override
            public void dataCallback(TopicListP object) {
                // Progress is hidden before validation, so it goes away on failed replies too.
                view.hideProgress();

                if (!checkCallbackData(object, false)) {
                    return;
                }

                if (object.isSuccess()) {
                    if (object.getTopics() != null) {
                        // Appends without clearing, so topics already in the list are kept ahead
                        // of the first page.
                        topics.addAll(object.getTopics());
                    }

                    // Tabs are replaced rather than appended, so repeated calls leave only the
                    // latest server tabs.
                    tabs.clear();
                    tabs.addAll(object.getTab());
                    view.showTopicTabs(tabs);

                } else {
                    view.showToast(object.getError_reason());
                }
            }
        });
    }

    public void loadTopics(final int page) {
        // Cleared before the request is sent, so getTopics returns an empty list until the reply
        // arrives, and stays empty if the reply fails validation.
        topics.clear();
        service.getTopicList(category, keyword, page, new RequestDataCallback<TopicListP>() {
            @Override
            public void dataCallback(TopicListP object) {
                if (!checkCallbackData(object, false)) {
                    return;
                }

                if (object.isSuccess()) {
                    if (object.getTopics() != null) {
                        topics.addAll(object.getTopics());
                    }

                    // Receives true when the page produced no topics, for example an empty reply
                    // list gives setLoading(true).
                    view.setLoading(topics.isEmpty());

                } else {
                    view.showToast(object.getError_reason());
                }
            }
        });
    }

    public List<TopicTab> getTabs() {
        return tabs;
    }

    public void selectTab(int index) {
        view.showTab(index);
    }
}
