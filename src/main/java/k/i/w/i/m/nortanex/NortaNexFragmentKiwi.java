/*
 * Shows a paged list in a fragment and keeps it in step with a presenter. onCreateContent inflates
 * the layout, binds the RecyclerView and pull-to-refresh layout, and builds the adapter. The
 * presenter is created lazily and refreshed on first load and each time the fragment becomes
 * visible, while pull and load-more gestures go straight to it. It reports back through
 * onDataChanged, which closes the refresh state, redraws rows and toggles the empty view. Adapter
 * audio stops when the fragment is hidden or paused and is released on destroy.
 */
package k.i.w.i.m.nortanex;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.BasePresenter;
import app.nortanex.NortaNexAdapter;
import app.nortanex.NortaNexPresenter;
import app.nortanex.NortaNexView;

import com.app.activity.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import k.i.w.i.m.renlenex.R;

/**
 * Desc: 谁来看我
 */

public class NortaNexFragmentKiwi extends BaseFragment implements NortaNexView {

    public RecyclerView recyclerView;
    public NortaNexAdapter adapter;
    public NortaNexPresenter presenter;

    @Override
    public void addViewAction() {
        super.addViewAction();
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_seen_who_kiwi);
        super.onCreateContent(savedInstanceState);
        recyclerView = findViewById(R.id.recyclerview);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        initRecycler();
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new NortaNexPresenter(this);
        }
        return presenter;
    }

    /**
     * Calls getPresenter first so refresh has a presenter even if first load or a visibility
     * change comes before anything else has created it.
     */
    public final void refreshData() {

        if (presenter == null) {
            getPresenter();
        }
        presenter.refresh();
    }

    public final void initRecycler() {
        // With no item animator, a single-row notifyItemChanged redraws the row in place instead
        // of animating it.
        recyclerView.setItemAnimator(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NortaNexAdapter(presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            refreshData();
        }
        if (adapter != null) {
            // Audio is stopped only on hide and only while it plays; becoming visible never
            // touches playback.
            if (!isVisible && adapter.isPlaying()) {
                adapter.stopAudio();
            }
        }

    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        refreshData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void onDataChanged(boolean hasFail, int rowCount) {

        // Runs before the adapter check, so the refresh layout leaves its loading state even when
        // there is no adapter.
        requestDataFinish(presenter.getUserListData().isLastPaged());
        if (adapter == null) {
            return;
        }
        // A rowCount of -1 redraws every row; any other value is one row index, so 3 redraws only
        // row 3.
        if (rowCount == -1) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemChanged(rowCount);
        }
        // A failed load shows the empty view and a successful one hides it, whatever the row
        // count.
        if (hasFail) {
            setVisibility(R.id.tv_empty, View.VISIBLE);
        } else {
            setVisibility(R.id.tv_empty, View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.stopAudio();
        }
    }
}
