/*
 * Lists recent contacts as one tab of the share-picker screen, in single-pick or multi-select
 * mode. The constructor's TabMenu URL becomes the presenter query and its ShareParam the share
 * payload; both are applied in onCreateContent. The first page loads on the first show, on
 * pull-to-refresh, and whenever the page becomes visible with an empty list; loading more fetches
 * the next page. ShareSelectActivity's title bar calls onMultiSelectAction, cancelMultiSelect and
 * getSelectedCount, and selection changes are pushed back to it through showSelectedCount.
 */
package k.i.w.i.share.recent;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import com.app.model.protocol.bean.ShareParam;
import com.app.model.protocol.bean.TabMenu;

import k.i.w.i.share.select.R;
import k.i.w.i.share.select.ShareSelectActivity;

import app.chat.select.SelectRecentContactAdapter;
import app.chat.select.SelectRecentContactPresenter;
import app.chat.select.SelectRecentContactView;

public class RecentContactFragment extends BaseFragment implements SelectRecentContactView {

    public RecyclerView recentList;
    public SelectRecentContactAdapter adapter;
    public SelectRecentContactPresenter presenter;
    /**
     * Outside multi-select mode getSelectedCount reports -1, which the host title bar reads as
     * "not selecting".
     */
    public boolean multiSelectMode = false;
    public TabMenu tabMenu;
    public ShareParam shareParam;

    public RecentContactFragment(TabMenu tabMenu, ShareParam param) {
        this.tabMenu = tabMenu;
        this.shareParam = param;
    }

    /**
     * With this constructor tabMenu and shareParam stay null, so onCreateContent skips setting
     * both the query and the share data.
     */
    public RecentContactFragment() {
    }

    /**
     * 选择触发改变方法
     */
    @Override
    public void onSelectionChanged() {
        FragmentActivity activity = getActivity();
        // The count only reaches the title bar when the host is ShareSelectActivity; any other
        // host ignores selection changes.
        if (activity instanceof ShareSelectActivity){
            ((ShareSelectActivity) activity).showSelectedCount(presenter.getSelectedCount());
        }
    }

    public void onMultiSelectAction() {
        // The first call switches into multi-select mode. Later calls confirm the share, or show a
        // toast if nothing is selected.
        if (multiSelectMode) {
            if (presenter.getSelectedCount() == 0) {
                showToast("请选择分享用户");
            } else {
                presenter.confirmShare();
            }
        } else {
            multiSelectMode = !multiSelectMode;
            presenter.clearSelection(true);
            // The adapter's own selectMode flag has to be changed along with this fragment's flag,
            // and the redraw makes every row show or hide its selection state.
            adapter.selectMode = true;
            adapter.notifyDataSetChanged();
        }
    }

    public void cancelMultiSelect() {
        // When not in multi-select mode this call does nothing, so cancelling twice is harmless.
        if (multiSelectMode) {
            multiSelectMode = !multiSelectMode;
            presenter.clearSelection(false);
            adapter.selectMode = false;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * @return 当前选择的数量 -1 0 - n
     */
    public int getSelectedCount() {
        if (multiSelectMode) {
            return presenter.getSelectedCount();
        } else {
            return -1;
        }
    }

    @Override
    public SelectRecentContactPresenter getPresenter() {
        if (presenter == null){
            presenter = new SelectRecentContactPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.fragment_select_recent_contact);
        if (tabMenu != null) {
            // The tab's URL is used as the presenter's query before any page is loaded.
            presenter.onQueryChanged(tabMenu.getUrl());
        }
        if (shareParam != null) {
            presenter.setShareParam(shareParam);
        }
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        recentList = findViewById(R.id.recyclerview);
        recentList.setLayoutManager(new LinearLayoutManager(getContext()));
        recentList.setAdapter(adapter = new SelectRecentContactAdapter(presenter));
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        presenter.loadFirstPage();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Reloads whenever the page is shown with no contacts, for example after an earlier load
        // came back empty.
        if (presenter.getContacts() == null || presenter.getContacts().size() == 0){
            presenter.loadFirstPage();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        presenter.loadNextPage();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.loadFirstPage();
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        // Both finish calls are made so that whichever indicator, refresh or load-more, is
        // currently spinning stops.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showEmptyState(boolean isEmpty) {
        // The refresh indicators are stopped before the list is redrawn and the empty view is
        // toggled.
        requestDataFinish();
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
        setVisibility(R.id.tv_empty, isEmpty);
    }

    @Override
    public void onShareSuccess() {
        // After a successful share the whole host activity closes, 200 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getActivity().finish();
            }
        },200);
    }
}
