/*
 * Hosts a pull-to-refresh list of group chats backed by GroupChatListPresenter. onCreateContent
 * inflates the layout and sets up the refresh layout and the RecyclerView. onAfterCreate builds
 * the adapter from the presenter and starts the first refresh, and the refresh and load-more
 * gestures go straight to the presenter. setEmptyState, the view callback, ends the pending
 * request, toggles the empty text and redraws the list.
 */
package com.draviria.groupchat.list;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.image.BasePresenter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;
import com.draviria.groupchat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.groupchat.GroupChatListAdapter;
import app.groupchat.GroupChatListPresenter;
import app.groupchat.GroupChatListView;

public class GroupChatListWidget extends BaseWidget implements GroupChatListView {

    public RecyclerView recyclerView;

    public GroupChatListPresenter presenter;
    public GroupChatListAdapter adapter;
    public GroupChatListWidget(Context context) {
        super(context);
    }

    public GroupChatListWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupChatListWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public BasePresenter getPresenter() {
        // Created lazily; onAfterCreate and the refresh handlers read the presenter field
        // directly, so they rely on this method having run first.
        if (presenter == null) {
            presenter = new GroupChatListPresenter(this);
        }
        return presenter;
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // Needs recyclerView from onCreateContent, so that step must already have run; the adapter
        // takes its rows from the presenter.
        adapter = new  GroupChatListAdapter(presenter);
        recyclerView.setAdapter(adapter);
        presenter.refresh();

    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_group_chat_list);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // With no item animator, the notifyDataSetChanged calls redraw rows without change
        // animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.refresh();
    }
    @Override
    public void setEmptyState(boolean empty) {
        // Finishes the refresh or load with whether the presenter's page is the last one; adapter
        // must already exist, which holds only after onAfterCreate.
        requestDataFinish(presenter.getPage().isLastPaged());
        setVisibility(R.id.tv_empty,empty);
        adapter.notifyDataSetChanged();
    }
}
