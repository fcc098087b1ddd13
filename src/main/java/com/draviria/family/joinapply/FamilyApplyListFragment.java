/*
 * Lists applications for one family, with a select-all toggle and agree and ignore buttons that
 * call the presenter's submitAuthorization. The type and family id come from the arguments that
 * newInstance sets, and they are handed to the presenter through setRequestIds before each
 * first-page load. Pull-to-refresh calls reloadFirstPage and load-more calls loadNextPage. The
 * select-all icon follows the presenter's selection: a click flips both, and finishAuthorize
 * clears both. When the fragment becomes visible with expired data, the selection is cleared
 * before the list reloads.
 */
package com.draviria.family.joinapply;

import family.member2.FamilyMemberAdapter;
import family.member2.FamilyMemberPresenter;
import family.member2.FamilyMemberView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import click.NormalClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.BasePresenter;

import com.braletia.shape.AnsenImageView;
import com.app.activity.BaseFragment;
import com.draviria.family.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FamilyApplyListFragment extends BaseFragment
        implements FamilyMemberView {
    public RecyclerView recyclerView;
    public String mType;
    public String familyId;
    public FamilyMemberAdapter adapter;
    public FamilyMemberPresenter presenter;

    public LinearLayout selectAllLayout;

    public AnsenImageView selectAllIcon;

    public TextView ignoreButton;

    public TextView agreeButton;

    /**
     * One listener serves all three views wired in addViewAction and branches on the clicked view
     * id. Agree passes "1" to submitAuthorization and ignore passes "2".
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.tv_agree) {
                FamilyApplyListFragment.this.presenter.submitAuthorization("1");
            } else if (viewId == R.id.tv_ignore) {
                FamilyApplyListFragment.this.presenter.submitAuthorization("2");
            } else if (viewId == R.id.ll_select_all) {
                // Flips the icon, then lets the presenter toggle its select-all state, so the icon
                // and the presenter's selection change in the same click.
                if (FamilyApplyListFragment.this.selectAllIcon.isSelected()) {
                    FamilyApplyListFragment.this.selectAllIcon.setSelected(false);
                } else {
                    FamilyApplyListFragment.this.selectAllIcon.setSelected(true);
                }
                FamilyApplyListFragment.this.presenter.toggleSelectAll();
            }
        }
    };

    @Override
    public BasePresenter getPresenter() {
        // Creates the presenter only once. loadData relies on this side effect, not on the value
        // returned from the base class.
        if (presenter == null) {
            presenter = new FamilyMemberPresenter(this);
        }
        return super.getPresenter();
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.fragment_family_apply);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // These keys must match newInstance. getArguments() is read without a null check, so the
        // fragment must come from newInstance.
        this.mType = getArguments().getString("mType");
        this.familyId = getArguments().getString("mFamilyId");
        this.recyclerView = findViewById(R.id.recyclerview);
        this.selectAllLayout = findViewById(R.id.ll_select_all);
        this.selectAllIcon = findViewById(R.id.iv_select_all);
        this.ignoreButton = findViewById(R.id.tv_ignore);
        this.agreeButton = findViewById(R.id.tv_agree);
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        loadData();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // A reload needs an existing presenter, expired data and visibility. The scroll to the top
        // is skipped for an empty list or when the views or adapter are not bound yet.
        if (this.presenter != null && this.presenter.isExpired() && isVisible) {
            if (this.recyclerView != null && this.adapter != null
                    && this.presenter.getMembers().size() > 0) {
                this.recyclerView.scrollToPosition(0);
            }
            // Clears the selection before reloading, so a select-all state from the old rows does
            // not carry over to the new list.
            finishAuthorize();
            loadData();
        }
    }

    public final void loadData() {
        // Makes sure presenter is non-null before setRequestIds uses it.
        getPresenter();
        this.presenter.setRequestIds(this.mType, this.familyId);
        this.presenter.reloadFirstPage();
    }

    public static FamilyApplyListFragment newInstance(String type, String familyId) {
        Bundle args = new Bundle();
        args.putString("mType", type);
        args.putString("mFamilyId", familyId);
        FamilyApplyListFragment fragment = new FamilyApplyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        this.recyclerView.setItemAnimator(null);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter receives the presenter held in the field at this point.
        this.adapter = new FamilyMemberAdapter(this.presenter);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        // All three views are looked up in onCreateContent, which must run before this or these
        // calls hit null.
        this.agreeButton.setOnClickListener(this.clickListener);
        this.ignoreButton.setOnClickListener(this.clickListener);
        this.selectAllLayout.setOnClickListener(this.clickListener);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        this.presenter.loadNextPage();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        this.presenter.reloadFirstPage();
    }

    @Override
    public void showEmptyState(boolean isEmpty) {
        // Ends the refresh or load-more with the last-page flag of the presenter's family, then
        // shows the empty view only when isEmpty is true.
        requestDataFinish(this.presenter.getFamily().isLastPaged());
        setVisibility(R.id.tv_empty, isEmpty);
        notifyDataSetChanged(this.adapter);
    }

    @Override
    public void finishAuthorize() {
        // Only the icon is null-checked, since it may not be bound yet. The presenter is used
        // directly and must already exist.
        if (selectAllIcon != null) {
            selectAllIcon.setSelected(false);
        }
        presenter.clearSelection();
    }
}
