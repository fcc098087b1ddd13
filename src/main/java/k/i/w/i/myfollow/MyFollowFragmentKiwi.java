/*
 * Shows a paged, single-column list of users loaded by FansListPresenter, with pull-to-refresh and
 * load-more forwarded to the presenter. The presenter reports back through notifyUsersUpdated,
 * which ends the loading state, toggles the empty view and refreshes either all rows or one row.
 * The adapter is released when the fragment is hidden or destroyed. On becoming visible, the list
 * reloads only if the presenter reports its data as expired.
 */
package k.i.w.i.myfollow;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import com.app.util.SpaceItemDecoration;
import com.app.util.Util;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import fanslist.FansListAdapter;
import fanslist.FansListPresenter;
import fanslist.FansView;

import k.i.w.i.fans.R;

import app.image.BasePresenter;

public class MyFollowFragmentKiwi extends BaseFragment implements FansView {

    public FansListPresenter presenter;
    public RecyclerView recyclerView;
    public FansListAdapter adapter;

    public MyFollowFragmentKiwi() {
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
    }


    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new FansListPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        this.setContentView(R.layout.fragment_fans_kiwi);
        super.onCreateContent(savedInstanceState);
        setShowAd(false);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setItemAnimator(null);
        // A grid with one span lays items out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        recyclerView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(1), 0, 0));
        // The adapter is built from the presenter field, so getPresenter must have created it
        // before this runs.
        recyclerView.setAdapter(adapter = new FansListAdapter(presenter));
        smartRefreshLayout = findViewById(R.id.refreshLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is only assigned in onCreateContent, so it may still be null here.
        if (adapter != null) {
            adapter.release();
        }
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        showProgress();
        // A progress indicator is shown first; the result arrives later through
        // notifyUsersUpdated.
        presenter.refresh();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Reloads only when the fragment becomes visible and the presenter reports expired data.
        // It first jumps to the top if users are already listed, so the reloaded first page is in
        // view.
        if (presenter != null && presenter.isExpired() && isVisible) {
            if (recyclerView != null && adapter != null && presenter.getUsers().size() > 0) {
                recyclerView.scrollToPosition(0);
            }
            presenter.refresh();
        }
        // Releases the adapter every time the fragment is hidden, on top of the release in
        // onDestroy.
        if (!isVisible && adapter != null) adapter.release();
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
    public void notifyUsersUpdated(boolean isEmpty, int position) {
        // Passes whether the latest response was the final page.
        requestDataFinish(presenter.getLastResponse().isLastPaged());
        setVisibility(R.id.tv_empty, isEmpty);
        requestDataFinish(presenter.getLastResponse().isLastPaged());
        // A position of -1 rebinds every row; any other value rebinds only that row.
        if (adapter != null) {
            // position == -1 时全部更新
            if (position == -1)
                adapter.notifyDataSetChanged();
            else
                adapter.notifyItemChanged(position);
        }
    }


}
