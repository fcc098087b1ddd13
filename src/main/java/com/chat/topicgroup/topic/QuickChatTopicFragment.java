/*
 * Tab page for picking a chat topic: a row of category tabs above a topic list, both fed by
 * TopicPresenter. createForUser stores the user id in the arguments, onCreateContent reads it back
 * and asks the presenter for categories, and showTopicTabs builds the tab row and sets the
 * presenter keyword to the preselected category. Switching a category or calling reloadTopics
 * loads page 1 for the current keyword, and choosing a topic posts it on the EventBus with code 2
 * and closes the host dialog.
 */
package com.chat.topicgroup.topic;

import app.presenter.TopicPresenter;
import app.presenter.view.TopicTabView;
import app.ui.adapter2.TopicAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.IntCallback;
import app.model.item.LabelItem;

import com.app.activity.BaseFragment;
import com.app.model.protocol.bean.CustomBus;
import com.app.model.protocol.bean.Topic;
import com.app.model.protocol.bean.TopicTab;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.chat.topicgroup.R;
import com.flyco.tablayout.CommonTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 弹框中精选话题tab
 */
public class QuickChatTopicFragment extends BaseFragment implements TopicTabView, View.OnClickListener {

    /**
     * Bundle key under which the user id travels from createForUser to onCreateContent.
     */
    public static String userIdKey = "userId";
    public RecyclerView recyclerView;
    public TopicAdapter topicAdapter;
    public CommonTabLayout tabLayout;
    /**
     * Optional callback that gets the chosen topic's text; showTab skips it while it is null.
     */
    public TopicSelectListener topicSelectListener;

    public TopicPresenter presenter;

    public static QuickChatTopicFragment createForUser(User currentUser) {
        Bundle bundle = new Bundle();
        // Keeping the id in the arguments bundle lets it survive the fragment being recreated by
        // the system.
        bundle.putInt(userIdKey, currentUser.getId());
        QuickChatTopicFragment chatTopicFragment = new QuickChatTopicFragment();
        chatTopicFragment.setArguments(bundle);
        return chatTopicFragment;
    }

    @Override
    public void onCreateContent(@Nullable Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.fragment_quick_chat_topic);
        Bundle arguments = getArguments();
        // getInt yields 0 when the key is absent; the id is passed to loadCategory as a decimal
        // string, e.g. 42 becomes "42".
        int userId = arguments.getInt(userIdKey);
        recyclerView = findViewById(com.bravatro.kiwi.R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        topicAdapter = new TopicAdapter(presenter);
        recyclerView.setAdapter(topicAdapter);
        tabLayout = findViewById(com.bravatro.kiwi.R.id.commonTabLayout);
        tabLayout.setOnTabSelectListener(tabSelectListener);
        // Only categories are requested here; their result arrives in showTopicTabs.
        presenter.loadCategory(String.valueOf(userId));
    }

    @Override
    public TopicPresenter getPresenter() {
        if (presenter == null) {
            presenter = new TopicPresenter(this);
        }
        return presenter;
    }

    //这里会选中切换后回调
    public IntCallback tabSelectListener = new IntCallback() {
        @Override
        public void onCountChanged(int size) {

        }

        @Override
        public void onSelected(int position) {
            //切换分类
            MLog.d("devuser", "选中的position:" + position);
            List<TopicTab> result = presenter.getTabs();
            // A position past the end of the presenter's tab list is ignored, e.g. position 3 with
            // three tabs returns early.
            if (result.size() <= position) {
                return;
            }
            TopicTab topicTab = result.get(position);
            // The category id becomes the presenter keyword, and the list restarts from page 1 for
            // that category.
            presenter.setKeyword(topicTab.getCategory_id());
            presenter.loadTopics(1);
        }
    };

    @Override
    public void showTopicTabs(@NonNull List<TopicTab> result) {
        ArrayList<LabelItem> labels = new ArrayList<>();
        // -1 means no tab came flagged as selected.
        int selectIndex = -1;
        for (int i = 0; i < result.size(); i++) {
            TopicTab tab = result.get(i);
            labels.add(new LabelItem(tab.getName(), tab.getCategory_id()));
            // If several tabs carry is_select 1 the last one wins: e.g. flags 0, 1, 1 give index 2
            // and the third tab's category id as keyword.
            if (tab.getIs_select() == 1) {
                selectIndex = i;
                presenter.setKeyword(tab.getCategory_id());
            }
        }
        tabLayout.setTabData2(labels);
        // Without a flagged tab the row keeps its default tab and the keyword is left as it was.
        if (selectIndex != -1) {
            tabLayout.setCurrentTab(selectIndex);
        }
        topicAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoading(boolean needRefresh) {
        // needRefresh is not consulted; every call just redraws the list.
        topicAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTab(int position) {
        Topic topic = presenter.getTopic(position);
        // The listener is called only when one is set and the position resolves to a topic.
        if (topicSelectListener != null && topic != null) {
            topicSelectListener.onContentSelected(topic.getContent());
        }
        // Code 2 marks a topic payload; finishing the host activity dismisses the whole dialog
        // after the pick.
        CustomBus customBus = new CustomBus(2, "", topic);
        EventBus.getDefault().post(customBus);
        getActivity().finish();
    }

    //重新加载话题
    public void reloadTopics() {
        // Uses whatever keyword the last tab switch or showTopicTabs set; the dialog's manager
        // button calls this while the topic tab is current.
        presenter.loadTopics(1);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Receives only the topic's text content, not the Topic object.
     */
    public interface TopicSelectListener {
        void onContentSelected(String topic);
    }
}
