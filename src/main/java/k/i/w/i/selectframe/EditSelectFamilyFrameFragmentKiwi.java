/*
 * Shows frames to choose from in a three-column paged grid driven by SelectFramePresenter. The
 * frame id and type travel in the fragment arguments. onCreateContent reads them and hands them to
 * the presenter before the list is built, so later refresh and loadMore calls use them. The
 * presenter reports back through updateEmptyState, which ends the loading state, toggles the empty
 * view and rebinds rows. On becoming visible, the list reloads only if the presenter reports its
 * data as expired.
 */
package k.i.w.i.selectframe;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import com.app.util.SpaceItemDecoration;
import com.app.util.Util;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.family.frame.SelectFrameAdapter;
import app.family.frame.SelectFramePresenter;
import app.family.frame.SelectFrameView;

import k.i.w.i.editfamilyframe.R;

import app.image.BasePresenter;

public class EditSelectFamilyFrameFragmentKiwi extends BaseFragment implements SelectFrameView {

    public SelectFramePresenter presenter;
    public RecyclerView recyclerView;
    public SelectFrameAdapter adapter;
    /**
     * Read from the arguments and passed to the presenter as its category.
     */
    public String familyFrameId;
    /**
     * Read from the arguments and passed to the presenter through setPage.
     */
    public int familyFrameType;

    public EditSelectFamilyFrameFragmentKiwi() {
    }

    /**
     * The id and type go in the arguments, so a fragment the system recreates through the empty
     * constructor reads them back in onCreateContent.
     */
    public EditSelectFamilyFrameFragmentKiwi(String familyFrameId,int type) {
        Bundle bundle = new Bundle();
        // These keys must match the ones read in onCreateContent.
        bundle.putString("family_frame_id", familyFrameId);
        bundle.putInt("family_frame_type", type);
        setArguments(bundle);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
    }


    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new SelectFramePresenter(this);
        }
        return presenter;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        this.setContentView(R.layout.fragment_fans_kiwi);
        super.onCreateContent(savedInstanceState);
        setShowAd(false);
        // getArguments() returns null for a fragment made with the empty constructor and never
        // given arguments, and this line then throws.
        familyFrameId = getArguments().getString("family_frame_id");
        // getInt returns 0 when the key is missing.
        familyFrameType = getArguments().getInt("family_frame_type");

        // Set before the first refresh, so the first request already carries the id and type.
        presenter.setCategory(familyFrameId);
        presenter.setPage(familyFrameType);

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setItemAnimator(null);
        // Three frames per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(1), 0, 0));
        // The adapter shares the presenter's data, so the presenter must exist before this runs.
        recyclerView.setAdapter(adapter = new SelectFrameAdapter(presenter));
        smartRefreshLayout = findViewById(R.id.refreshLayout);
    }



    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        showProgress();
        presenter.refresh();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Reloads only when visible and expired, first jumping to the top when frames are already
        // listed.
        if (presenter != null && presenter.isExpired() && isVisible) {
            if (recyclerView != null && adapter != null && presenter.getDecorateList().size() > 0) {
                recyclerView.scrollToPosition(0);
            }
            presenter.refresh();
        }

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
    public void updateEmptyState(boolean isEmpty, int position) {
        // Tells the base fragment whether the latest response was the final page.
        requestDataFinish(presenter.getResponse().isLastPaged());
        setVisibility(R.id.tv_empty, isEmpty);
        // A position of -1 rebinds the whole grid; any other value rebinds that one cell.
        if (adapter != null) {
            // position == -1 时全部更新
            if (position == -1)
                adapter.notifyDataSetChanged();
            else
                adapter.notifyItemChanged(position);
        }
    }


}
