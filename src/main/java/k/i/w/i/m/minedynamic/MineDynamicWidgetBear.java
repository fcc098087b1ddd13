/*
 * Displays a paged, refreshable list of posts (Dynamic items) with a create button, animated likes
 * and inline video. The presenter owns the list data and reports back through updateList and
 * updateLikeState, and the adapter reads from that same presenter. When scrolling comes to rest,
 * the first fully visible video post is chosen and startVideoAt moves the shared video view into
 * that row, tracking it in currentHolder and currentPosition. Views, the scroll and refresh
 * listeners and the event bus are wired in onCreateContent and addViewAction, and the bus
 * registration is undone in onDestroy.
 */
package k.i.w.i.m.minedynamic;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import click.NormalClickListener;

import app.image.BasePresenter;

import app.analytics.ApiFacade;

import app.ui.adapter.BaseViewHolder;

import svga.SvgaCallback;

import dynamic.list.DynamicAdapter;
import dynamic.list.DynamicPresenter;
import dynamic.list.DynamicView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.Dynamic;
import com.app.player.PrepareView;
import com.app.player.ikj.IjkVideoView;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import xyz.doikki.videoplayer.player.VideoViewManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.bravatro.kiwi.view.RecyclerViewVideoWidgetBear;
import com.bravatro.kiwi.view.RoundRectOutlineProvider2;

import k.i.w.i.m.dynamiclist.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineDynamicWidgetBear extends RecyclerViewVideoWidgetBear implements DynamicView {


    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the list from the start; if the presenter still tracks a position
        // (anything but -1), that single entry is reloaded too.
        refreshData();
        if (presenter.currentPosition() != -1) {
            presenter.reloadDynamic();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Audio still playing in the adapter is released when the screen goes to the background.
        if (adapter != null && adapter.isAudioPlaying()) {
            adapter.releasePlayback();
        }
    }

    public MineDynamicWidgetBear(Context context) {
        super(context);
    }

    public MineDynamicWidgetBear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MineDynamicWidgetBear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DynamicAdapter adapter;
    public DynamicPresenter presenter;

    public ImageView createButton;
    public Group emptyGroup;
    /**
     * Row that currently hosts the video view; its cover image stays hidden while it plays and is
     * shown again when another row takes over.
     */
    public BaseViewHolder currentHolder;

    @Override
    public void updateLikeState(boolean like, int position) {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // Only a row that is currently laid out can animate; for a position off screen nothing
            // changes here.
            View item = recyclerView.getLayoutManager().findViewByPosition(position);
            if (item != null) {
                SVGAImageView svga_like = (SVGAImageView) item.findViewById(R.id.svga_like);
                AnsenImageView iv_like = (AnsenImageView) item.findViewById(R.id.iv_like);
                AnsenTextView tv_like = (AnsenTextView) item.findViewById(R.id.tv_like);
                Dynamic dynamic = presenter.getDynamic(position);
                tv_like.setText(dynamic.getLike_num());
                iv_like.setSelected(false);
                // The static icon stays hidden while the like animation plays once, and onFinished
                // shows it again in the selected state.
                iv_like.setVisibility(View.INVISIBLE);

                svga_like.setCallback(new SvgaCallback() {
                    @Override
                    public void onFinished() {
                        iv_like.setVisibility(View.VISIBLE);
                        iv_like.setSelected(true);
                    }

                    @Override
                    public void onStep(int i, double v) {

                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onRepeat() {

                    }
                });
                svga_like.setLoops(1);
                svga_like.loadSource("svag_dynamic_like.svga");
            }
        }
    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Picking a video waits until the list stops, so a fling across many rows does not
            // start each one.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                findAndPlayVideo(recyclerView);
            }
        }

        public final void findAndPlayVideo(RecyclerView recyclerView) {
            if (recyclerView == null) {
                return;
            }
            // 遍历所有完全可见的item，找到并播放视频
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
            int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();
            // Example: rows 2 to 4 are fully visible, row 2 is text and row 3 is a video, so row 3
            // starts and row 4 is never checked.
            for (int i = firstVisible; i <= lastVisible; i++) {
                Dynamic dynamic = presenter.getDynamic(i);
                if (dynamic != null && dynamic.isVideo()) {
                    // 找到第一个可见的视频，播放它
                    startVideoAt(recyclerView, dynamic, i);
                    break;
                }
            }
        }
    };

    @Override
    public void addViewAction() {
        super.addViewAction();
        // findViewById can return null if the layout lacks this view, hence the check.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        }
        setViewOnClick(createButton, clickListener);

        recyclerView.addOnScrollListener(scrollListener);

        setViewOnClick(R.id.top_view_left, clickListener);
        setViewOnClick(R.id.tv_create, clickListener);
    }

    @Override
    public void finish() {
        presenter.clearRequestDataCallbacks();
        super.finish();
    }

    @Override
    public BasePresenter getPresenter() {
        if (null == presenter) {
            presenter = new DynamicPresenter(this);
        }
        return presenter;
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            int id = v.getId();

            // iv_create_dynamic opens creation through the presenter's router, tv_create goes
            // through the app host, and the top-left view closes the screen.
            if (id == R.id.iv_create_dynamic) {
                presenter.getRouter().openCreateDynamic();
            } else if (id == R.id.top_view_left) {
                finish();
            } else if (id == R.id.tv_create) {
                ApiFacade.getAppHost().openCreateDynamic();
            }

        }
    };

    @Override
    public void onCreateContent() {
        // The layout must be loaded before the base onCreateContent and the lookups below.
        loadLayout(R.layout.wiget_mine_dynamic_kiwi);
        super.onCreateContent();
        createButton = (ImageView) findViewById(R.id.iv_create_dynamic);
        emptyGroup = (Group) findViewById(R.id.g_empty);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Paired with the unregister in onDestroy; onEventMainThread receives events only between
        // the two.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.pausePlayback();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(Integer value) {
        // An event value of 18 (cached like states changed) copies them into the list and redraws
        // it; any other Integer posted on the bus is ignored.
        if (value == 18 && adapter != null) {
            presenter.restoreLikeState();
            adapter.notifyDataSetChanged();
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
    public void initExtraViews() {
        recyclerView = (SwipeRecyclerView) findViewById(R.id.recyclerview);

        // With no item animator, the notifyItemChanged calls from updateList redraw a row in place
        // without the default change animation.
        recyclerView.setItemAnimator(null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is built from the presenter, so getPresenter must have run before this
        // setup.
        adapter = new DynamicAdapter(getContext(), presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void updateList(boolean empty, int position) {
        // Ends the refresh or load-more indicator and tells it whether the last page has been
        // reached.
        requestDataFinish(presenter.getListData().isLastPaged());
        setVisibility(emptyGroup, empty);
        if (adapter == null)
            return;
        // A position of -1 means the whole list changed; any other value redraws just that row.
        if (position == -1)
            adapter.notifyDataSetChanged();
        else
            adapter.notifyItemChanged(position);
    }

    public final void refreshData() {
        if (presenter == null) {
            // Creates the presenter on demand, so the refresh works whichever lifecycle call comes
            // first.
            getPresenter();
        }
        presenter.refresh();
    }

    ///////////////////////////// video play  //////////////////////////////

    /**
     * 在指定位置的列表项内播放视频
     */
    public final void startVideoAt(RecyclerView recyclerView, Dynamic dynamic, int position) {
        // currentPosition is updated only inside the posted runnable below, so this check sees the
        // row whose video has already been attached.
        if (currentPosition == position) {
            // 该位置的视频已在播放，不处理
            return;
        }

        View itemView = recyclerView.getLayoutManager().findViewByPosition(position);
        if (itemView == null) {
            return;
        }

        // The row's view tag must hold its BaseViewHolder; rows without one are skipped.
        BaseViewHolder holder = (BaseViewHolder) itemView.getTag();
        if (holder == null) {
            return;
        }

        // The swap is queued on the UI thread and runs after the current scroll callback returns.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // 恢复上一个视频项的封面
                if (currentHolder != null) {
                    // The previous row shows its cover again before the player is reset and handed
                    // to the new row.
                    currentHolder.setVisibility(R.id.iv_video, View.VISIBLE);
                }

                // 重置播放器
                releaseVideo();

                // 更新当前播放的holder
                currentHolder = holder;

                // 现在播放的不需要显示封面了
                if (currentHolder != null) {
                    currentHolder.setVisibility(R.id.iv_video, View.GONE);
                }


                videoView.setUrl(dynamic.getVideoForm().url);

                PrepareView prepareView = (PrepareView) currentHolder.findView(R.id.prepare_view);
                // The prepare view and the player container both clip to a 5 dp rounded outline,
                // so the video is drawn with rounded corners.
                prepareView.setOutlineProvider(new RoundRectOutlineProvider2(DisplayHelper.dp2px(5)));
                prepareView.setClipToOutline(true);
                videoController.addControlComponent(prepareView, true);
                // The single video view leaves whichever row held it and is inserted at index 0,
                // beneath the prepare view's other children.
                removeFromParent(videoView);
                prepareView.addView(videoView, 0);
                VideoViewManager.instance().add(videoView, "list");

                RelativeLayout videoContainer = (RelativeLayout) currentHolder.findView(R.id.player_container);
                videoContainer.setOutlineProvider(new RoundRectOutlineProvider2(DisplayHelper.dp2px(5)));
                videoContainer.setClipToOutline(true);
                videoView.attachToContainer(videoContainer, false);
                videoView.setStateChangedCallback(new IjkVideoView.StateChangedListener() {
                    @Override
                    public void onPlayerStateChanged(IjkVideoView ijkVideoView, int playerState) {

                    }

                    @Override
                    public void onPlayStateChanged(IjkVideoView ijkVideoView, int playMode) {

                    }

                    @Override
                    public void onPlayerReleased() {
                        // Reads the currentHolder field at release time, so it restores the cover
                        // of whichever row the field holds at that moment.
                        ImageView ivVideo = (ImageView) currentHolder.findView(R.id.iv_video);
                        ivVideo.setVisibility(View.VISIBLE);
                    }
                });
                videoView.start();

                // Recorded last, marking this row as playing for the check at the top of the
                // method.
                currentPosition = position;
            }
        });

    }
}
