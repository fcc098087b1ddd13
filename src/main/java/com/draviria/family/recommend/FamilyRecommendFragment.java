/*
 * A fragment that shows a paged list of families from FamilyRecommendPresenter in a RecyclerView,
 * with load-more on and pull-to-refresh off. On first load it shows a cached "family_list" object
 * if the user API has one, and otherwise requests data. When the fragment becomes visible again
 * after the presenter reports its data as expired, it scrolls to the top and refreshes. The view
 * callbacks showEmptyState and requestDataFinish redraw the adapter, toggle the empty label, tell
 * an optional FamilyChangeListener and end paging.
 */
package com.draviria.family.recommend;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.family.recommend.FamilyRecommendAdapter;
import app.family.recommend.FamilyRecommendPresenter;
import app.family.recommend.FamilyRecommendView;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ServiceFactory;
import app.family2.FamilyChangeListener;
import app.image.BasePresenter;

import com.app.activity.BaseFragment;
import com.app.fragment.SimpleCoreFragment;
import com.app.model.protocol.FamilyListP;
import com.app.model.protocol.bean.TabMenu;
import com.app.util.SpaceItemDecoration;
import com.app.util.Util;
import com.app.views.WLinearLayoutManager;
import com.draviria.family.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class FamilyRecommendFragment extends BaseFragment implements FamilyRecommendView, OnLoadMoreListener {

    public RecyclerView recyclerView;
    public FamilyRecommendPresenter presenter;
    public FamilyRecommendAdapter adapter;
    public FamilyChangeListener listener;
    public TabMenu tabMenu;

    /**
     * The tab menu is stored as fragment params; onCreateContent reads it back and onFirstLoad
     * hands it to the presenter.
     */
    public static FamilyRecommendFragment newInstance(TabMenu m) {
        FamilyRecommendFragment fragment = new FamilyRecommendFragment();
        SimpleCoreFragment.setParams(fragment, m);
        return fragment;
    }

    public void refreshData() {
        presenter.refresh();
    }

    public void setListener(FamilyChangeListener listener) {
        this.listener = listener;
    }


    @Override
    public void addViewAction() {
        // smartRefreshLayout is not declared in this class. onCreateContent assigns it, so that
        // method must run before this one.
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new FamilyRecommendPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // The adapter is built on the presenter, so getPresenter must already have created it.
        // Items are separated by 1 dp.
        adapter = new FamilyRecommendAdapter(presenter);
        recyclerView.setLayoutManager(new WLinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(1), 0, 0));
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is off, so refreshes come only from refreshData: on first load without a
        // cache, or when the fragment is revisited after expiry.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        tabMenu = (TabMenu) getParams(TabMenu.class);
        setContentView(R.layout.layout_family_recommend);
        setShowAd(false);
        recyclerView = findViewById(R.id.recyclerview);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
    }

    @Override
    public void onDestroy() {
        tabMenu = null;
        super.onDestroy();
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // The tab menu is handed to the presenter before either the cached list or a fresh request
        // is used.
        presenter.setTabMenu(tabMenu);
        // 有缓存的家族列表时直接显示，否则请求数据
        FamilyListP o = (FamilyListP) ServiceFactory.userApi().getObjectOption("family_list", true);
        if (o != null) {
            presenter.updateFamilyList(o);
        } else {
            refreshData();
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // A refresh needs the fragment to be visible and the presenter to report expiry. It
        // scrolls back to the top only when the list already has entries.
        if (presenter != null && presenter.isExpired() && isVisible) {
            if (recyclerView != null && adapter != null && presenter.getFamilies().size() > 0) {
                recyclerView.scrollToPosition(0);
            }
            refreshData();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        presenter.loadMore();
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        if (presenter != null && presenter.getFamilyListData() != null) {
            // The last-page flag from the current list data tells the refresh layout whether more
            // pages exist. Without data, only the base finish runs.
            requestDataFinish(presenter.getFamilyListData().isLastPaged());
        }
    }

    @Override
    public void showEmptyState(boolean isEmpty) {
        // The listener is called on every update, whether the list is empty or not.
        if (listener != null) {
            listener.onChanged();
        }
        if (isEmpty) {
            setVisibility(R.id.tv_empty, View.VISIBLE);
        } else {
            setVisibility(R.id.tv_empty, View.GONE);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
