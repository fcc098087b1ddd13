/*
 * Shows a paged, single-column list of fans driven by FansPresenter, which the adapter is built
 * from, so getPresenter must run before onCreateContent. Loads go through presenter.refresh for
 * first load, pull-to-refresh and visible-while-expired, and through loadMore for paging. Follow
 * changes redraw only the follow view of one row. The adapter owns a player that is released when
 * the fragment is hidden and again when it is destroyed.
 */
package k.i.w.i.fans;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.fans2.FansPresenter;
import app.fans2.FansView;
import app.fans2.FansAdapter;

import app.image.BasePresenter;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import com.app.util.SpaceItemDecoration;
import com.app.util.Util;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 粉丝列表
 */
public class FansFragmentKiwi extends BaseFragment implements FansView {
    public RecyclerView recyclerView;
    public FansAdapter adapter;
    public FansPresenter presenter;

    @Override
    public void onFollowChanged(int position) {
        if (adapter != null) {
            // Passing R.id.tv_follow as the payload lets an adapter that handles payloads update
            // just the follow view instead of rebinding the whole row.
            adapter.notifyItemChanged(position,R.id.tv_follow);
        }
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
    }

    @Override
    public BasePresenter getPresenter() {
        if (null == presenter) {
            presenter = new FansPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_fans_kiwi);
        super.onCreateContent(savedInstanceState);
        setShowAd(false);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setItemAnimator(null);
        // A grid with a span count of 1 lays items out as a single vertical column.
        GridLayoutManager manager=new GridLayoutManager(getActivity(),1);

        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(1), 0, 0));
        adapter = new FansAdapter(presenter);
        recyclerView.setAdapter(adapter);

        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        showProgress();
        presenter.refresh();
    }

    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Refreshes only when the fragment is shown while the presenter reports expired data. The
        // list is scrolled to the top first if it already has users.
        if (null != presenter && presenter.isExpired() && isVisible) {
            if (null != recyclerView && null != adapter && presenter.getUsers().size() > 0) {
                recyclerView.scrollToPosition(0);
            }
            presenter.refresh();
        }
        // Releases the player on every hide, whether or not a reload happened, so nothing in the
        // list keeps running off screen.
        if (!isVisible && null != adapter) {
            adapter.releasePlayer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player again here, which covers a fragment destroyed while it was still
        // visible.
        if (null != adapter) {
            adapter.releasePlayer();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        presenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.refresh();
    }

    @Override
    public void showEmptyState(boolean isEmpty) {
        // Ends the request state with the last-page flag from the user page, redraws the list,
        // then shows the empty text only when isEmpty is true.
        requestDataFinish(presenter.getUserPage().isLastPaged());
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
        setVisibility(R.id.tv_empty, isEmpty);
    }

    @Override
    public void onUserFollowed(int position) {
        if (null != adapter) {
            adapter.notifyItemChanged(position, R.id.tv_follow);
        }
    }
}
