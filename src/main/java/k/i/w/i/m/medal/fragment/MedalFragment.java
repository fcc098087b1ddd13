/*
 * Shows one medal list as a paged, refreshable three-column grid, with a detail dialog on tap.
 * newInstance stores a url and an id in the arguments. onCreateContent passes them to
 * MedalPresenter and builds the grid, whose MedalAdapter draws the pages the presenter loads.
 * Loading starts on first load, whenever the fragment becomes visible, and on refresh.
 * onMedalListLoaded redraws the grid, and requestDataFinish closes the load-more state.
 */
package k.i.w.i.m.medal.fragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.dialog.MedalDetailDialog;

import com.app.activity.BaseFragment;
import com.app.model.protocol.MedalsListP;
import com.app.model.protocol.bean.Medals;
import com.app.util.SpaceItemDecoration;
import com.app.util.Util;
import com.module.medal.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import adapter.MedalAdapter;

import app.medal.MedalPresenter;
import app.medal.MedalView;

public class MedalFragment extends BaseFragment implements MedalView {

    public RecyclerView recyclerView;

    public MedalPresenter presenter;

    public MedalDetailDialog medalDialog;

    public MedalAdapter medalAdapter;


    public static MedalFragment newInstance(String url, int id) {
        MedalFragment fragment = new MedalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url_key", url);
        // The id is stored as text, e.g. 7 becomes "7", because it is later read with getString
        // and passed to setUserId.
        bundle.putString("id_key", String.valueOf(id));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public MedalPresenter getPresenter() {
        if (presenter == null) {
            presenter = new MedalPresenter(this);
        }
        return presenter;
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        if(smartRefreshLayout!=null){
            smartRefreshLayout.setOnRefreshLoadMoreListener(this);
            smartRefreshLayout.setEnableLoadMore(true);
            smartRefreshLayout.setEnableRefresh(true);
        }
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_medal);
        // Without arguments only the layout is set: the presenter gets no url or user id, and the
        // grid and refresh views are not looked up.
        if(getArguments()==null){
            return;
        }
        presenter.setUrl(getArguments().getString("url_key"));

        presenter.setUserId(getArguments() == null ? "" : getArguments().getString("id_key"));

        recyclerView = findViewById(R.id.recyclerview);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(5f), 0, 1));
        // The adapter is kept in a field so onMedalListLoaded can redraw it.
        recyclerView.setAdapter(medalAdapter = new MedalAdapter(presenter));
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        presenter.getFirstPage();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Becoming visible again reloads the first page, so returning to this fragment shows
            // fresh data.
            presenter.getFirstPage();
        }
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        // On the last page the footer switches to its no-more-data state, which stops further
        // load-more gestures; otherwise only the current load-more animation ends.
        if (presenter.getListP().isLastPaged()) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onMedalListLoaded(MedalsListP responseP) {
        if(this.medalAdapter!=null){
            // Every cell is redrawn; the adapter was built with the presenter rather than with a
            // list of its own.
            this.medalAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMedalDialog(Medals medals) {
        // One dialog is reused: it is built once, then rebound to each tapped medal before
        // showing.
        if (medalDialog == null) {
            medalDialog = new MedalDetailDialog(getActivity(), medals, medalClickListener);
        }
        medalDialog.bindMedal(medals);
        medalDialog.show();
    }

    public MedalDetailDialog.OnDiamondExchangeListener medalClickListener = new MedalDetailDialog.OnDiamondExchangeListener() {
        @Override
        public void onSelected(int id) {
            // A selection in the dialog triggers autoRefresh, which calls onRefresh and reloads
            // the first page.
            if (smartRefreshLayout != null) {
                smartRefreshLayout.autoRefresh();
            }
        }
    };

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.getNextPage();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.getFirstPage();
    }

}
