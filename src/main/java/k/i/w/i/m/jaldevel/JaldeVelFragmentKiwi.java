/*
 * Shows a one-column, paged list for a single tab, backed by a JaldeVelPresenter that getPresenter
 * creates once and that the BannerAdapter2 also receives. onCreateContent builds the views with
 * pull-to-refresh off and load-more on. onFirstLoad points the presenter at the tab's URL, then
 * either hands it a cached UserListP or asks it to reload. Load-more gestures call
 * presenter.loadMore, and results come back through updateEmptyState, which closes the request and
 * redraws the list. When the fragment becomes visible again with expired data, the list jumps to
 * the top and reloads.
 */
package k.i.w.i.m.jaldevel;

import app.jaldevel.BannerAdapter2;
import app.jaldevel.JaldeVelPresenter;
import app.jaldevel.JaldeVelView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.image.BasePresenter;

import app.analytics.ServiceFactory;

import com.app.activity.BaseFragment;
import com.app.activity.ScrollListenerFragment;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.TabMenu;
import com.app.util.MLog;
import com.app.util.SpaceItemDecoration;
import com.app.util.Util;
import com.app.views.WGridLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class JaldeVelFragmentKiwi extends ScrollListenerFragment implements JaldeVelView, OnRefreshLoadMoreListener {
    public JaldeVelPresenter presenter;
    public BaseFragment parentFragment;
    public BannerAdapter2 adapter;
    public RecyclerView recyclerView;
    public TabMenu tabMenu;


    /**
     * Stores the tab through setParams so onCreateContent can read it back with
     * getParams(TabMenu.class).
     */
    public static JaldeVelFragmentKiwi newInstance(TabMenu tabMenu){
        JaldeVelFragmentKiwi fragment = new JaldeVelFragmentKiwi();
        fragment.setParams(tabMenu);
        return fragment;
    }

    /**
     * Full reload through the presenter, used by onFirstLoad when no cached list is available.
     */
    public void requestData() {
        presenter.reload();
    }

    /**
     * Redraws the whole list, but only once onCreateContent has assigned both the adapter and the
     * RecyclerView.
     */
    public final void refreshAdapter() {
        if (adapter != null && recyclerView != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Registers this fragment as the load-more listener and attaches the inherited
     * onScrollListener. recyclerView is used without a null check, so onCreateContent must have
     * run first.
     */
    @Override
    public void addViewAction() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setOnLoadMoreListener(this);
        }
        recyclerView.addOnScrollListener(onScrollListener);
    }

    /**
     * Creates the presenter only on the first call and returns that same instance afterwards, so
     * the view and the adapter share one data source.
     */
    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new JaldeVelPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // Keeps the enclosing fragment only when it is a BaseFragment, so that requestDataFinish
        // can call its onFinishRefresh.
        if (parentFragment == null && getParentFragment() instanceof BaseFragment){
            parentFragment = (BaseFragment)getParentFragment();
        }
        tabMenu = getParams(TabMenu.class);
        setContentView(R.layout.fragment_positive_energy);
        super.onCreateContent(savedInstanceState);
        setShowAd(false);
        smartRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        // Pull-to-refresh is off, so new pages arrive only through load-more, and full reloads
        // come only from onFirstLoad or a visibility change.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new WGridLayoutManager(getActivity(), 1));
        recyclerView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(1.0f), 0, 0));
        adapter = new BannerAdapter2(presenter);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onFirstLoad() {
        className = "JaldeVelFragment";
        super.onFirstLoad();
        UserListP userListP = null;
        // Without a tab, no API URL is set here and the code falls through to requestData.
        if (tabMenu != null){
            presenter.setApiUrl(tabMenu.getUrl());
            // Only a selected tab tries the cached "yuanfen" object; a null result, or any
            // unselected tab, leads to requestData instead.
            if (tabMenu.isIs_select()){
                userListP = (UserListP) ServiceFactory.userApi().getObjectOption("yuanfen", true);
            }
        }
        if (userListP != null) {
            MLog.e("near", "userListP ");
            presenter.updateUserList(userListP);
        } else {
            requestData();
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean visible) {
        super.onFragmentVisibleChange(visible);
        // Reloads only when the fragment becomes visible and the presenter reports its data as
        // expired. Scrolling to the top happens first, and only when the presenter already holds
        // at least one banner.
        if (null != presenter && presenter.isExpired() && visible) {
            if (null != recyclerView
                    && adapter != null
                    && presenter.getBanners2().size() > 0) {
                recyclerView.scrollToPosition(0);
            }
            presenter.reload();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        presenter.loadMore();
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        if (parentFragment != null) {
            parentFragment.onFinishRefresh();
        }
    }

    @Override
    public void updateEmptyState(boolean empty) {
        requestDataFinish(presenter.getUserList().isLastPaged());
        setVisibility(R.id.tv_empty, empty);
        refreshAdapter();
    }
}
