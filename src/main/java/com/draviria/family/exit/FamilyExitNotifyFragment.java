/*
 * Shows a pull-to-refresh list of family members for one family and type, both taken from the
 * arguments that newInstance sets. Each load first passes those two values to the presenter
 * through setQueryParams and then calls refresh. The presenter answers through showEmptyState,
 * which ends the refresh or load-more, toggles the empty view and redraws the adapter. When the
 * fragment becomes visible again and the presenter reports its data as expired, the list scrolls
 * to the top and reloads.
 */
package com.draviria.family.exit;

import family.member.FamilyMemberAdapter;
import family.member.FamilyMembersPresenter;
import family.member.FamilyMembersView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.BasePresenter;

import com.app.activity.BaseFragment;
import com.draviria.family.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FamilyExitNotifyFragment extends BaseFragment
        implements FamilyMembersView {

    public RecyclerView recyclerView;
    public String mType;
    public String familyId;
    public FamilyMembersPresenter presenter;
    public FamilyMemberAdapter adapter;

    @Override
    public BasePresenter getPresenter() {
        // Creates the presenter only once. Callers such as loadData rely on this side effect and
        // not on the returned value, which comes from the base class.
        if (presenter == null) {
            presenter = new FamilyMembersPresenter(this);
        }
        return super.getPresenter();
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.fragment_family_exitnotice);
        // These keys must match the ones written in newInstance. getArguments() is used without a
        // null check, so the fragment has to be created through newInstance.
        mType = getArguments().getString("mType");
        familyId = getArguments().getString("mFamilyId");
        recyclerView = findViewById(R.id.recyclerview);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        loadData();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Reloads only when a presenter exists, its data is expired and the fragment is now
        // visible. The scroll to the top is skipped while the list is empty or the views or
        // adapter are not set up yet.
        if (this.presenter != null && this.presenter.isExpired() && isVisible) {
            if (this.recyclerView != null && this.adapter != null
                    && this.presenter.getMembers().size() > 0) {
                this.recyclerView.scrollToPosition(0);
            }
            loadData();
        }
    }

    public final void loadData() {
        // Called only so that presenter is non-null before the next line uses it.
        getPresenter();
        this.presenter.setQueryParams(this.mType, this.familyId);
        this.presenter.refresh();
    }

    public static FamilyExitNotifyFragment newInstance(String type, String familyId) {
        Bundle args = new Bundle();
        args.putString("mType", type);
        args.putString("mFamilyId", familyId);
        FamilyExitNotifyFragment fragment = new FamilyExitNotifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        this.recyclerView.setItemAnimator(null);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter is given whichever presenter instance the field holds at this point.
        this.adapter = new FamilyMemberAdapter(this.presenter);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        this.presenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        this.presenter.refresh();
    }

    @Override
    public void showEmptyState(boolean isEmpty) {
        // Ends the refresh or load-more using the last-page flag of the presenter's family, then
        // shows the empty view only when isEmpty is true.
        requestDataFinish(this.presenter.getFamily().isLastPaged());
        setVisibility(R.id.tv_empty, isEmpty);
        notifyDataSetChanged(this.adapter);
    }
}
