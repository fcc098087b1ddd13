/*
 * Lists the users online in a room, page by page. newInstance puts the room id into the arguments,
 * and onCreateContent hands it to OnlineRankPresenter through setPosition. The list is refreshed
 * on first load and each time the fragment becomes visible; pull-to-refresh calls refresh and
 * load-more calls loadMore. When a request ends, requestDataFinish asks the presenter's response
 * whether it was the last page to decide if more can be loaded, and a picked user is posted on
 * EventBus.
 */
package com.module.lantaren.dialog.rank.online;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import com.app.model.protocol.bean.User;
import com.module.lantaren.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.rank.OnlineRankAdapter;
import app.rank.OnlineRankPresenter;
import app.rank.OnlineRankView;

public class LantaRenOnlineFragment extends BaseFragment implements OnlineRankView {
    public OnlineRankPresenter presenter;
    public OnlineRankAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * i is the room id, stored under "room_id" for onCreateContent.
     */
    public static LantaRenOnlineFragment newInstance(int i) {
        Bundle bundle = new Bundle();
        bundle.putInt("room_id", i);
        LantaRenOnlineFragment fragment = new LantaRenOnlineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void addViewAction() {
        SmartRefreshLayout smartRefreshLayout = this.smartRefreshLayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setOnRefreshLoadMoreListener(this);
            this.smartRefreshLayout.setEnableLoadMore(true);
            this.smartRefreshLayout.setEnableRefresh(true);
        }
    }

    @Override
    public OnlineRankPresenter getPresenter() {
        if (this.presenter == null) {
            this.presenter = new OnlineRankPresenter(this);
        }
        return this.presenter;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.fragment_voice_room_ranking_online);
        EventBus.getDefault().register(this);
        int roomId = getArguments().getInt("room_id");
        this.recyclerView = findViewById(R.id.recyclerview);
        this.smartRefreshLayout = findViewById(R.id.refreshLayout);
        OnlineRankAdapter onlineUserAdapter = new OnlineRankAdapter(this.presenter);
        this.adapter = onlineUserAdapter;
        this.recyclerView.setAdapter(onlineUserAdapter);
        // No load starts here; the first request comes from onFirstLoad or a visibility change.
        this.presenter.setPosition(roomId);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        this.presenter.refresh();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Refreshes each time the page becomes visible, so going back to the online tab shows a
        // fresh list; becoming hidden does nothing.
        if (isVisible) {
            this.presenter.refresh();
        }
    }

    @Subscribe
    public void onEventMainThread(String event) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        this.presenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.presenter.refresh();
    }

    public void reload() {
    }

    @Override
    public void showEmptyState(boolean isEmpty) {
        OnlineRankAdapter onlineUserAdapter = this.adapter;
        if (onlineUserAdapter != null) {
            onlineUserAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showUserDetail(User user) {
        // Posts the picked User on EventBus for the hosting dialog, which closes on it.
        EventBus.getDefault().post(user);
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        // On the last page the layout stops offering load-more; otherwise it only ends the current
        // load-more indicator.
        if (this.presenter.getResponse().isLastPaged()) {
            this.smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            this.smartRefreshLayout.finishLoadMore();
        }
    }
}
