/*
 * Shows one page of a group's members filtered by a sex value, and keeps a selection of them for
 * gifting. newInstance stores the group id and sex in the argument bundle, and onAfterCreate hands
 * them to a MembersPresenter that holds the member list, the paging info and the selected ids. The
 * list adapter is built on that same presenter, so rows and selection read shared state.
 * Pull-to-refresh and load-more go to the presenter, and onDataLoaded closes the refresh and
 * redraws. Selection changes and select-all resets are forwarded to the parent set through
 * setListener.
 */
package com.draviria.groupchat.members;

import groupmembers.MembersAdapter;
import groupmembers.MembersParentView;
import groupmembers.MembersPresenter;
import groupmembers.MembersView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import app.image.BasePresenter;
import com.draviria.groupchat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 成员Fragment
 */
public class GroupMembersCategoryFragment extends BaseFragment implements MembersView {

    /**
     * Created lazily by getPresenter and shared with MembersAdapter, so list rows and the
     * selection read the same state.
     */
    public MembersPresenter presenter;
    public RecyclerView recyclerView;
    public MembersAdapter adapter;
    /**
     * Must be set through setListener before onSelectionChanged or resetSelectAll fire, or those
     * calls throw NullPointerException.
     */
    public MembersParentView listener;//事件监听


    /**
     * The keys "group_id" and "sex" must match the ones read back in onAfterCreate.
     */
    public static GroupMembersCategoryFragment newInstance(int groupId, String sex) {
        Bundle bundle = new Bundle();
        bundle.putInt("group_id", groupId);
        bundle.putString("sex", sex);
        GroupMembersCategoryFragment fragment = new GroupMembersCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onSelectionChanged() {
        listener.onSelectionChanged();
    }

    public String getSex() {
        return presenter.getSex();
    }

    /**
     * Creates the presenter through getPresenter when it is still null, so a load works before any
     * other setup has done so.
     */
    public final void loadData() {
        if (presenter == null) {
            getPresenter();
        }
        presenter.loadData();
    }

    public boolean isAllSelected() {
        return presenter.isAllSelected();
    }

    public int getSelectedCount() {
        return presenter.getSelectedCount();
    }

    /**
     * Reads the old flag to choose a branch, then flips it. When all are selected, the ids are
     * cleared and the flag becomes false. Otherwise selectAll fills them and the flag becomes
     * true.
     */
    public void toggleSelectAll() {
        if (presenter.isAllSelected()) {
            presenter.getSelectedIds().clear();
        } else {
            presenter.selectAll();
        }
        // Flipped only after the list change, because the branch above depends on the old value.
        presenter.setAllSelected(!presenter.isAllSelected());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addViewAction() {
        super.addViewAction();

    }


    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new MembersPresenter(this);
        }
        return presenter;
    }

    public List<String> getSelectedIds() {
        return presenter.getSelectedIds();
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        Bundle bundle = getArguments();
        int groupId = bundle.getInt("group_id");
        String sex = bundle.getString("sex");
        // init must come before loadData so the first request uses this page's group id and sex.
        presenter.init(groupId, sex);
        presenter.loadData();

    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_members_category);
        super.onCreateContent(savedInstanceState);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the presenter itself rather than a copy of the data, so
        // notifyDataSetChanged is enough to show presenter changes.
        recyclerView.setAdapter(adapter = new MembersAdapter(presenter));
        // Assigns a field inherited from BaseFragment, which the refresh and load-more callbacks
        // come from.
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        setShowAd(false);

    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        loadData();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        // Reloads every time the page becomes visible, not only on first load.
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            loadData();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadData();
    }

    /**
     * The flag is passed to the adapter as its edit mode, and the list is redrawn so every row
     * updates.
     */
    public void setEditable(boolean isGift) {
        adapter.setEditable(isGift);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDataLoaded(boolean empty) {
        // On the last page, requestDataFinish gets true. The empty view is shown only when the
        // presenter reports no data.
        boolean isLast = presenter.getPageInfo().isLastPaged();
        requestDataFinish(isLast);
        setVisibility(R.id.tv_empty, empty);
        adapter.notifyDataSetChanged();
    }

    public GroupMembersCategoryFragment setListener(MembersParentView listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void resetSelectAll() {
        listener.resetSelectAll();
    }
}
