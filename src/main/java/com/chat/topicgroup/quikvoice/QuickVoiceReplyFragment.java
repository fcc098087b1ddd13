/*
 * Tab page listing quick voice replies, driven by QuickReplyPresenter, with pull-to-refresh only.
 * It mirrors the common words page: gestures go to the presenter, the presenter calls
 * setEmptyState to end loading and redraw the list, and choosing a reply posts it on the EventBus
 * with code 3 before closing the host dialog.
 */
package com.chat.topicgroup.quikvoice;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.activity.BaseFragment;
import com.app.model.protocol.bean.CustomBus;
import com.app.model.protocol.bean.QuickReply;
import com.chat.topicgroup.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.chat.quickreply.QuickReplyAdapter;
import app.chat.quickreply.QuickReplyPresenter;
import app.chat.quickreply.QuickReplyView;

import org.greenrobot.eventbus.EventBus;

public class QuickVoiceReplyFragment extends BaseFragment implements QuickReplyView {

    public SwipeRecyclerView recyclerView;
    public QuickReplyPresenter presenter;
    public QuickReplyAdapter adapter;

    /**
     * Takes no arguments; the replies come from the presenter rather than from the caller.
     */
    public static QuickVoiceReplyFragment newInstance() {
        return new QuickVoiceReplyFragment();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With load-more disabled in onCreateContent, the layout does not normally trigger this.
        presenter.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }


    @Override
    public void setEmptyState(boolean hasEmpty) {
        // hasEmpty is not consulted; loading ends and the list is redrawn in every case.
        requestDataFinish();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public QuickReplyPresenter getPresenter() {
        if (presenter == null) {
            presenter = new QuickReplyPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate(@Nullable Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // Loads the first page right after setup, without waiting for a pull.
        presenter.refresh();
    }

    @Override
    public void onCreateContent(@Nullable Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // Reuses the common words page layout, which provides the refreshLayout and recyclerview
        // ids looked up below.
        setContentView(R.layout.fragment_quik_common_words);
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        // Only pull-to-refresh stays active for this list.
        smartRefreshLayout.setEnableLoadMore(false);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new QuickReplyAdapter(presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void sendReplyToChat(@NonNull QuickReply reply) {
        // Code 3 marks a QuickReply payload, and finishing the host activity means one tap both
        // sends the reply and dismisses the dialog.
        CustomBus customBus = new CustomBus(3, "", reply);
        EventBus.getDefault().post(customBus);
        getActivity().finish();
    }

}
