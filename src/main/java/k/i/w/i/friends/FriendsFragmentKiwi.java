/*
 * Shows a user list in a single-column RecyclerView fed by UserListPresenter, which getPresenter
 * creates lazily and which is shared with FansAdapter. Pull-to-refresh and load-more callbacks
 * from the refresh layout forward to the presenter's refresh and loadMore. The presenter reports
 * back through the UserListView methods such as showEmptyState, which ends the pending refresh or
 * load-more, redraws the list and toggles the empty label. Visibility changes reload stale data
 * when shown and release the adapter's image loader when hidden.
 */
package k.i.w.i.friends;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.AppBasePresenter;
import app.image.BasePresenter;

import com.app.activity.BaseFragment;
import com.app.util.SpaceItemDecoration;
import com.app.util.Util;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import fans.FansAdapter;
import fans.UserListPresenter;
import fans.UserListView;

import k.i.w.i.fans.R;

public class FriendsFragmentKiwi extends BaseFragment implements UserListView {
    public RecyclerView recyclerView;
    public FansAdapter adapter;
    public UserListPresenter presenter;

    @Override
    public void addViewAction() {
        super.addViewAction();
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new UserListPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_fans_kiwi);
        super.onCreateContent(savedInstanceState);
        setShowAd(false);
        // Fills the inherited smartRefreshLayout field rather than a field of this class.
        this.smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        this.recyclerView = findViewById(R.id.recyclerview);
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        this.recyclerView.setItemAnimator(null);
        // A span count of 1 makes the grid behave as a plain vertical list.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        // A 1dp gap, converted to pixels for the current screen density.
        this.recyclerView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(1.0F), 0, 0));
        this.adapter = new FansAdapter(this.presenter);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FansAdapter fansAdapter = this.adapter;
        if (fansAdapter != null) {
            fansAdapter.releaseImageLoader();
        }
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // The progress indicator goes up before the first request; the presenter's reply arrives
        // later through the view callbacks.
        showProgress();
        this.presenter.refresh();
    }

    @Override
    public void onFragmentVisibleChange(boolean z) {
        super.onFragmentVisibleChange(z);
        AppBasePresenter userListPresenter = this.presenter;
        // Reloads only when the fragment becomes visible and the presenter reports its data as
        // expired; the scroll back to the top is skipped when no users are loaded yet.
        if (userListPresenter != null && userListPresenter.isExpired() && z) {
            if (this.recyclerView != null && this.adapter != null && this.presenter.getUsers().size() > 0) {
                this.recyclerView.scrollToPosition(0);
            }
            this.presenter.refresh();
        }
        // The image loader is released whenever the fragment is hidden, and again in onDestroy.
        if (!z && this.adapter != null) {
            this.adapter.releaseImageLoader();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        this.presenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.presenter.refresh();
    }

    @Override
    public void showEmptyState(boolean isLastEmpty) {
        // Ends the pending refresh or load-more, passing the response's last-page flag.
        requestDataFinish(this.presenter.getUserListResponse().isLastPaged());
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        setVisibility(R.id.tv_empty, isLastEmpty);
    }
}
