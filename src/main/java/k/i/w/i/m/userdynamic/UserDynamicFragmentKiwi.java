/*
 * Lists a user's dynamics in a scrolling list backed by a DynamicListPresenter, which getPresenter
 * creates on its first call and the adapter shares. The presenter reports back through
 * onDataChanged, updateLikeState and updateRingState. Paging runs through onLoadMore, since
 * pull-to-refresh is turned off. The fragment listens on the default EventBus from onCreateContent
 * until onDestroy, and it pauses or releases the adapter's audio on pause, refresh, resume and
 * destroy.
 */
package k.i.w.i.m.userdynamic;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseFragment;
import com.app.activity.SimpleCoreActivity;
import com.app.svga.SVGAImageView;
import com.app.util.MLog;
import com.app.views.WLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.userdetail.R;

import app.dynamic.adapter2.PlayerStateListener;
import app.dynamic.adapter2.DynamicListPresenter;
import app.dynamic.adapter2.DynamicAdapter2;

import app.image.BasePresenter;

import svga.SvgaCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserDynamicFragmentKiwi extends BaseFragment implements PlayerStateListener {

    public SwipeRecyclerView recyclerView;
    public DynamicListPresenter presenter;
    public DynamicAdapter2 adapter;

    /**
     * Set from outside; when null, total counts from full reloads are not reported.
     */
    public DynamicTotalListener dynamicListener;

    /**
     * The presenter is handed to the adapter as it stands, so getPresenter must have created it
     * before this runs.
     */
    public void initRecyclerView() {
        recyclerView = (SwipeRecyclerView) findViewById(R.id.recyclerview);
        // With no item animator, notifyItemChanged redraws a row without a change animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new WLinearLayoutManager(getContext()));
        adapter = new DynamicAdapter2(getContext(), presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void updateRingState(boolean isRinged, int position) {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            final View view = layoutManager.findViewByPosition(position);
            if (view != null) {
                final SVGAImageView like = (SVGAImageView) view.findViewById(R.id.svga_accost);
                final AnsenTextView container = (AnsenTextView) view.findViewById(R.id.iv_svga_container);
                container.setSelected(false);
                like.setCallback(new SvgaCallback() {
                    @Override
                    public void onFinished() {
                        container.setSelected(true);
                    }

                    @Override
                    public void onRepeat() {

                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onStep(int i, double v) {

                    }
                });
                like.setLoops(1);
                like.loadSource("svag_dynamic_accost.svga");
            }
        }
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new DynamicListPresenter(this);
        }
        return presenter;
    }

    @Override
    public void updateLikeState(boolean isLiked, int position) {
        // Sets the count text at once from the presenter, then hides the static like icon while
        // the SVGA plays one loop, showing it again as selected when the animation finishes.
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            final View view = layoutManager.findViewByPosition(position);
            if (view != null) {
                final SVGAImageView like = (SVGAImageView) view.findViewById(R.id.svga_like);
                final AnsenImageView ivLike = (AnsenImageView) view.findViewById(R.id.iv_like);
                AnsenTextView tvLike = (AnsenTextView) view.findViewById(R.id.tv_like);
                tvLike.setText(presenter.getDynamicAt(position).getLike_num());
                ivLike.setSelected(false);
                ivLike.setVisibility(View.INVISIBLE);
                like.setCallback(new SvgaCallback() {
                    @Override
                    public void onFinished() {
                        ivLike.setVisibility(View.VISIBLE);
                        ivLike.setSelected(true);
                    }

                    @Override
                    public void onRepeat() {

                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onStep(int i, double v) {

                    }
                });
                like.setLoops(1);
                like.loadSource("svag_dynamic_like.svga");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        MLog.i("devlog", "onActivityResult");
        // Only request code 25 with result code 200 is handled; the extras carry the row position,
        // like count and like flag, which are written into the presenter's item before that one
        // row is redrawn. A missing ADAPTER_POSITION reads as 0 through Bundle.getInt.
        if (25 == requestCode && resultCode == 200) {
            if (intent.getExtras() != null) {
                int position = intent.getExtras().getInt("ADAPTER_POSITION");
                String like_num = intent.getExtras().getString("LIKE_NUM");
                boolean isLike = intent.getExtras().getBoolean("IS_LIKE");
                if (presenter.getDynamicAt(position) == null) return;
                presenter.getDynamicAt(position).setIs_like(isLike);
                presenter.getDynamicAt(position).setLike_num(like_num);
                if (adapter != null) {
                    adapter.notifyItemChanged(position);
                }
            }
        }
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_user_dynamic_kiwi);
        super.onCreateContent(savedInstanceState);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Pull-to-refresh is turned off on this layout; onLoadMore still asks the presenter for
        // the next page.
        smartRefreshLayout.setEnableRefresh(false);
        initRecyclerView();
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) adapter.releaseAudio();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(Integer event) {
        // Event 18 makes the presenter merge its local states into the list and redraws every row;
        // it is ignored before the adapter exists.
        if (event == 18) {
            if (adapter != null) {
                presenter.mergeLocalStates();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        presenter.loadMore();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio is paused, not released, when the fragment is paused.
        if (adapter != null && adapter.isAudioPlaying()) adapter.pauseAudio();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Playing audio is paused before the list is reloaded.
        if (adapter != null && adapter.isAudioPlaying()) adapter.pauseAudio();
        presenter.refresh();
    }

    @Override
    public void onRegisterActivityResult(SimpleCoreActivity context) {
        // Registers this fragment with the host activity for activity results, which
        // onActivityResult handles.
        context.registerActivityResult(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // On resume, audio still playing is released rather than paused.
            if (adapter.isAudioPlaying()) adapter.releaseAudio();
        }
    }

    @Override
    public void onDataChanged(boolean isEmpty, int position) {
        // Loading ends with the presenter's last-page flag, and the empty view is toggled before
        // the adapter check, so both happen even without an adapter.
        requestDataFinish(presenter.getDynamicList().isLastPaged());
        setVisibility(R.id.tv_empty, isEmpty);
        if (adapter == null) {
            return;
        }
        // A position of -1 means the whole list changed: every row is redrawn and the total entry
        // count is passed to dynamicListener; any other position redraws only that row.
        if (position == -1) {
            adapter.notifyDataSetChanged();
            if (dynamicListener != null) {
                dynamicListener.onTotalCountChanged(presenter.getDynamicList().getTotal_entries());
            }
        } else {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Receives the presenter's total entry count after each full reload reported through
     * onDataChanged.
     */
    public interface DynamicTotalListener {
        void onTotalCountChanged(int total);
    }


}
