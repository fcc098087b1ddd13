/*
 * Shows one pageable management list, chosen by a tag and scoped to a family id and a room id.
 * newInstance packs these three values into the fragment's arguments. onCreateContent unpacks them
 * into the presenter and attaches a ManageListAdapter built around that presenter. The first page
 * loads in onAfterCreate. Pull-to-refresh reloads the first page, and load-more fetches the next
 * one. The presenter reports back through updateEmptyView and requestDataFinish, which redraw the
 * list and stop the refresh spinners.
 */
package com.module.lantaren.dialog.manage;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.view.ChatViewUtils;

import com.app.activity.BaseFragment;
import com.module.lantaren.R;
import voiceroommanage.ManageListAdapter;
import voiceroommanage.ManagePresenter;
import voiceroommanage.ManageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LantaRenManageFragment extends BaseFragment implements ManageView {

    public RecyclerView recyclerView;
    public ManageListAdapter adapter;


    public ManagePresenter presenter;
    /**
     * Either patriarch_manage or banned_manage, as passed by the dialog; it also picks the
     * empty-state text and icon.
     */
    public String selectTag;

    /**
     * The keys written here are the ones onCreateContent reads back. Because they sit in the
     * arguments Bundle, Android restores them if the fragment is recreated.
     */
    public static LantaRenManageFragment newInstance(String selectTag,int family_id, int lantaren_id) {
        Bundle args = new Bundle();
        args.putString("SELECT_TAG",selectTag);
        args.putInt("FAMILY_ID",family_id);
        args.putInt("LANTAREN_ID",lantaren_id);
        LantaRenManageFragment fragment = new LantaRenManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void updateEmptyView(boolean isEmpty) {
        // The empty text and icon depend on the tag, and any other tag keeps the layout's
        // defaults. Visibility then follows isEmpty for every tag.
        if (TextUtils.equals(selectTag,"patriarch_manage")){
            this.setText(R.id.tv_empty,"暂无");
            ChatViewUtils.setCompoundDrawableAt((TextView) findViewById(R.id.tv_empty),R.mipmap.icon_voice_room__elder_manage_empty,0);
        }
       else if (TextUtils.equals(selectTag,"banned_manage"))
       {
           ChatViewUtils.setCompoundDrawableAt((TextView) findViewById(R.id.tv_empty),R.mipmap.icon_voice_room_manage_forbidden_empty,0);
           this.setText(R.id.tv_empty,"暂无禁言～");
       }
        setVisibility(R.id.tv_empty,isEmpty);
        // The adapter is still null if onCreateContent returned early.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public ManagePresenter getPresenter() {
        if (presenter == null) {
            presenter = new ManagePresenter(this);
        }
        return presenter;
    }
    /**
     * 刷新
     */
    public void reloadData() {
        // The tag is applied again before loading, so the presenter queries the list for this
        // page's tag, starting from the first page.
        presenter.setSelectTag(selectTag);
        presenter.loadFirstPage();
    }
    @Override
    public void addViewAction() {
        // The layout is only found in onCreateContent, and only when the arguments are valid,
        // hence the null check.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setOnRefreshLoadMoreListener(this);
            smartRefreshLayout.setEnableLoadMore(true);
            smartRefreshLayout.setEnableRefresh(true);
        }
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // Loads the first page on creation; later reloads come from the dialog's tab changes or
        // from pull-to-refresh.
        presenter.loadFirstPage();
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.fragment_voice_room_manage);
        Bundle bundle = getArguments();
        // Missing arguments or an empty tag return after the layout is set, leaving the
        // presenter's ids, the recycler view and the adapter unset.
        if (bundle == null) {
            return;
        }
        selectTag = bundle.getString("SELECT_TAG");
        if (TextUtils.isEmpty(selectTag)) {
            return;
        }
        int familyId = bundle.getInt("FAMILY_ID");
        int roomId = bundle.getInt("LANTAREN_ID");
        presenter.setIds(familyId,roomId);
        presenter.setSelectTag(selectTag);
        recyclerView = findViewById(R.id.recyclerview);
        // Assigns the inherited refresh-layout field that addViewAction and requestDataFinish
        // check.
        smartRefreshLayout = (SmartRefreshLayout)findViewById(R.id.refreshLayout);
        adapter = new ManageListAdapter(presenter);
        recyclerView.setAdapter(adapter);
    }




    @Override
    public void onFragmentVisibleChange(boolean visibility) {
        super.onFragmentVisibleChange(visibility);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts from the first page.
        presenter.loadFirstPage();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more asks the presenter for the next page after the last one loaded.
        presenter.loadNextPage();
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        // Both spinners are stopped, because this one callback ends either a refresh or a
        // load-more.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }




}
