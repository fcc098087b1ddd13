/*
 * Tab page listing the user's quick common words in a swipe list with pull-to-refresh and
 * load-more, backed by QuickWordPresenter. Refresh and load-more gestures are forwarded to the
 * presenter, which reports back through showEmptyState, where the spinners are stopped and the
 * adapter is redrawn. Picking a word posts it on the EventBus and closes the host dialog.
 */
package com.chat.topicgroup.commonwords;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.quickword.QuickWordPresenter;
import app.quickword.QuickWordAdapter;
import app.quickword.QuickWordView;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.activity.BaseFragment;
import com.app.model.protocol.bean.CustomBus;
import com.app.model.protocol.bean.FastWord;
import com.chat.topicgroup.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.greenrobot.eventbus.EventBus;

public class QuickCommonWordsFragment extends BaseFragment implements QuickWordView {

    public SwipeRecyclerView recyclerView;
    public QuickWordPresenter presenter;
    public QuickWordAdapter adapter;


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        // Both spinners are finished because either gesture may have started the request; the null
        // check covers calls arriving before onCreateContent has bound the layout.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }


    @Override
    public void showEmptyState(boolean hasEmpty) {
        // hasEmpty is not consulted; the same finish-and-redraw runs whether or not the list is
        // empty.
        requestDataFinish();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public QuickWordPresenter getPresenter() {
        // Created once and then reused, so every caller works with the same presenter instance.
        if (presenter == null) {
            presenter = new QuickWordPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate(@Nullable Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // Loads the first page as soon as the fragment is set up, without waiting for a pull.
        presenter.refresh();
    }

    @Override
    public void onCreateContent(@Nullable Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.fragment_quik_common_words);
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built around the presenter held in the field at this point.
        adapter = new QuickWordAdapter(presenter);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onWordSelected(@NonNull FastWord currentWord) {
        // Code 1 marks a common word in the CustomBus event; the sibling tabs post 2 for topics
        // and 3 for voice replies with the same event type.
        CustomBus customBus = new CustomBus(1, "", currentWord);
        EventBus.getDefault().post(customBus);
        //在选中快捷消息后，退出当前弹框
        getActivity().finish();
    }
}
