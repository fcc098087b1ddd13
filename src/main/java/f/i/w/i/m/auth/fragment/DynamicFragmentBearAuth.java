/*
 * Shows a refreshable, paged feed of Dynamic items in a single-column RecyclerView and auto-plays
 * one video at a time as the list settles. DynamicFeedPresenter holds the items and calls back
 * through the DynamicFeedView methods, which the fragment turns into refresh-footer state, adapter
 * notifications and a new video check. checkVisibleItems picks a list position whose item is a
 * video, and playVideo moves the shared video view into that row; currentPosition and itemHolder
 * record which row holds it. The feed type comes from arguments set by newInstance, the presenter
 * is created lazily by getPresenter, and the EventBus registration made in onCreateContent is
 * undone in onDestroy.
 */
package f.i.w.i.m.auth.fragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.model.Record;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.BasePresenter;
import app.dynamic.list2.DynamicAdapter;
import app.dynamic.list2.DynamicFeedPresenter;
import app.dynamic.list2.DynamicFeedView;
import app.dynamic.list2.FeedUtils;
import app.ui.adapter.BaseViewHolder;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseFragment;
import com.app.activity.SimpleCoreActivity;
import com.app.dialog.CategorySelectDialog;
import com.app.model.protocol.bean.Dynamic;
import com.app.player.PrepareView;
import com.app.player.ikj.IjkVideoView;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.app.util.SpaceItemDecoration;
import com.app.util.Util;
import com.app.views.CustomGridLayoutManager;
import xyz.doikki.videoplayer.player.VideoViewManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravatro.kiwi.view.RecyclerViewVideoFragment;
import com.bravatro.kiwi.view.RoundRectOutlineProvider;

import svga.SvgaCallback;

import f.i.w.i.m.auth.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class DynamicFragmentBearAuth extends RecyclerViewVideoFragment
        implements DynamicFeedView, OnRefreshLoadMoreListener {

    /**
     * Exists only after initExtraViews runs, which is why most callbacks below check it for null
     * first.
     */
    public DynamicAdapter adapter;
    public DynamicFeedPresenter presenter;
    /**
     * Row currently hosting the video view; playVideo restores the previous row's thumbnail before
     * replacing it.
     */
    public BaseViewHolder itemHolder;
    public SmartRefreshLayout refreshLayout;
    /**
     * Item whose more-menu was opened last, written by showMoreMenu and read by actionListener.
     */
    public Dynamic dynamic;


    /**
     * 嵌套时的父Fragment
     */
    public BaseFragment parentFragment;
    /**
     * 请求动态接口的获取方式
     */
    public String dynamicType = "/api/feeds";
    /**
     * 更多操作弹窗的点击处理
     */
    public CategorySelectDialog.ItemClickListener actionListener = new CategorySelectDialog.ItemClickListener() {
        @Override
        public void onItemClick(int requestCode, Record item) {
            // Every action acts on the item stored by showMoreMenu, so the dialog must only
            // open after that field is set. The "cancle" label matches no branch here and does
            // nothing.
            if (TextUtils.equals(item.getLabel(), "report")) {
                presenter.reportDynamic(dynamic.getId(), dynamic.getUser().getId()+"");
            } else if (TextUtils.equals(item.getLabel(), "change_black")) {
                presenter.toggleBlock(dynamic.getUser());
            } else if (TextUtils.equals(item.getLabel(), "change_follow")) {
                presenter.toggleFollow(dynamic.getUser());
            } else if (TextUtils.equals(item.getLabel(), "look_person_info")) {
                presenter.getRuntimeData().openUserDetail(dynamic.getUser().getId());
            }

        }
    };

    /**
     * 动态界面 使用接口获取动态界面
     */
    public static DynamicFragmentBearAuth newInstance(String dynamicType) {
        DynamicFragmentBearAuth dynamicFragment = new DynamicFragmentBearAuth();
        Bundle args = new Bundle();
        // This key must match the one read back in onCreateContent.
        args.putString("dynamic_type_key", dynamicType);
        dynamicFragment.setArguments(args);
        return dynamicFragment;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The parent is adopted only if none was set and it is a BaseFragment; any other parent
        // leaves the field null.
        if (parentFragment == null && getParentFragment() instanceof BaseFragment) {
            parentFragment = (BaseFragment) getParentFragment();
        }
        // The layout is chosen before the superclass call, and rootView is read for the refresh
        // layout only after it.
        setContentView(R.layout.fragment_dynamic_bear_auth);
        setShowAd(false);
        super.onCreateContent(savedInstanceState);
        // The default applies only when there is no arguments bundle; a bundle without the key
        // yields null from getString.
        dynamicType = getArguments() == null ? "/api/feeds" : getArguments().getString("dynamic_type_key");
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        // Paired with the unregister in onDestroy; EventBus throws if the same object registers
        // twice, so this must run once per instance.
        EventBus.getDefault().register(this);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.stopAudio();
        }
        releaseVideo();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onEventMainThread(Integer eventType) {
        // Only event 18 is handled, re-syncing like flags in the presenter and redrawing every
        // row; other integers are ignored.
        switch (eventType) {
            case 18:
                if (adapter != null) {
                    presenter.syncLikeState();
                    adapter.notifyDataSetChanged();
                }
                break;
        }

    }

    @Override
    public void onFirstLoad() {
        className = "DynamicFragment";
        super.onFirstLoad();
        // Called for its side effect of creating the presenter, so the refresh below never sees a
        // null field.
        getPresenter();
        presenter.refresh(dynamicType);
    }


    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible == false) {
            pauseVideo();
        }
        // An expired feed on becoming visible wins over everything else: the list jumps to the top
        // if it has items, reloads, and the method returns before any video or audio handling.
        if (presenter != null && presenter.isExpired() && isVisible) {
            if (recyclerView != null && adapter != null && presenter.getDynamics().size() > 0) {
                recyclerView.scrollToPosition(0);
            }
            presenter.refresh(dynamicType);
            return;
        }
        // Hidden with audio playing pauses the audio and stops here; hidden without audio just
        // falls through past the visible-only block.
        if (adapter != null) {
            if (isVisible == false && adapter.isAudioPlaying()) {
                adapter.pauseAudio();
                return;
            }
        }
        if (isVisible) {
            // When nothing has played yet, the cover is shown. Otherwise it is hidden until the
            // video's first frame appears.
            if (itemHolder != null && currentPosition >= 0) {
                itemHolder.setVisibility(R.id.iv_video, View.GONE);
            } else if (itemHolder != null) {
                itemHolder.setVisibility(R.id.iv_video, View.VISIBLE);
            }
            checkVisibleItems(recyclerView);
            if (presenter != null) {
                presenter.notifyDynamicChanged();
            }
        }
    }

    @Override
    public void onScrollIdle() {
        super.onScrollIdle();
        checkVisibleItems(recyclerView);
    }

    /**
     * 开始播放，指定位置
     */
    public final void playVideo(final RecyclerView recyclerView, final Dynamic dynamic, final int startPlayPosition) {
        MLog.d("asmith", "开始播放:" + startPlayPosition);
        // A non-video item, a row that is not laid out, or a view without a BaseViewHolder tag
        // leaves playback unchanged.
        if (dynamic == null || !dynamic.isVideo()) {
            return;
        }
        View itemView = recyclerView.getLayoutManager().findViewByPosition(startPlayPosition);
        if (itemView == null) {
            return;
        }
        final BaseViewHolder holder = (BaseViewHolder) itemView.getTag();
        if (holder == null) {
            return;
        }
        // The switch runs on a later main-thread pass; currentPosition changes only inside it, so
        // a check made before it runs still sees the old position.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // The old player is released first so only one video plays, then the previous row
                // gets its thumbnail back.
                releaseVideo();
                if (itemHolder != null) {
                    PrepareView oldPrepareView = (PrepareView) itemHolder.findView(R.id.prepare_view);
                    if (oldPrepareView != null) {
                        oldPrepareView.getThumbView().setVisibility(View.VISIBLE);
                    }
                }
                itemHolder = holder;
                if (itemHolder != null) {
                    itemHolder.setVisibility(R.id.iv_video, View.GONE);
                    ((PrepareView) itemHolder.findView(R.id.prepare_view)).getThumbView().setVisibility(View.VISIBLE);
                }
                videoView.setUrl(dynamic.getVideoForm().url);
                PrepareView prepareView = (PrepareView) itemHolder.findView(R.id.prepare_view);
                prepareView.setClipToOutline(true); //设置圆角
                videoController.addControlComponent(prepareView, true);
                // videoView is one shared view, so it is detached from its last row before going
                // in at index 0, drawn beneath the prepare view's other children.
                removeFromParent(videoView);
                prepareView.addView(videoView, 0);
                // Registered under the "list" tag in the player library's shared manager.
                VideoViewManager.instance().add(videoView, "list");
                RelativeLayout playerContainer = (RelativeLayout) itemHolder.findView(R.id.player_container);
                // Clips the player container to corners of 5 dp.
                playerContainer.setOutlineProvider(new RoundRectOutlineProvider(DisplayHelper.dp2px(5)));
                videoView.attachToContainer(playerContainer, false);


                videoView.setStateChangedCallback(new IjkVideoView.StateChangedListener() {
                    @Override
                    public void onPlayStateChanged(IjkVideoView videoView, int status) {

                    }

                    @Override
                    public void onPlayerStateChanged(IjkVideoView videoView, int position) {

                    }

                    @Override
                    public void onPlayerReleased() {
                        // The cover is hidden while the video plays and shown again once the player
                        // is released.
                        ImageView view = (ImageView) itemHolder.findView(R.id.iv_video);
                        view.setVisibility(View.VISIBLE);
                    }
                });
                MLog.d("asmith", "111 开始播放:" + startPlayPosition);
                videoView.start();
                // This records the list position, which checkVisibleItems compares against list
                // positions.
                currentPosition = startPlayPosition;
            }
        });

    }

    /**
     * Scans the rows on screen and starts the first video it chooses that is not already playing.
     * Example: rows 3–6 visible, 4–5 fully visible. At i=3, row 4 is a candidate because it is
     * fully visible; if row 4 is a video it is chosen, otherwise row 3 if that is a video. If row
     * 3 is chosen but already plays, the scan goes on to i=4 and may pick row 5.
     */
    public final void checkVisibleItems(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int startIndex = layoutManager.findFirstVisibleItemPosition();
        int endIndex = layoutManager.findLastVisibleItemPosition();
        int firstVisibleIndex = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisibleIndex = layoutManager.findLastCompletelyVisibleItemPosition();
        //列表位置即presenter中的数据下标
        for (int i = startIndex; i <= endIndex; i++) {
            int playPosition = -1;
            Dynamic leftSide = this.presenter.getDynamic(i);
            Dynamic rightSide = null;
            // The next row counts only when it is fully visible and not past the last visible row;
            // otherwise only row i is considered.
            if ((i + 1) >= firstVisibleIndex && (i + 1) <= endIndex && (i + 1) <= lastVisibleIndex) {
                rightSide = this.presenter.getDynamic(i + 1);
            }
            if (rightSide != null && rightSide.isVideo()) {
                playPosition = i + 1;
            } else if (leftSide != null && leftSide.isVideo()) {
                playPosition = i;
            }
            // A choice equal to currentPosition on the right side ends the scan; on the left side
            // the scan continues to the next row.
            if (playPosition != -1) {
                if (currentPosition != playPosition) {
                    playVideo(recyclerView, playPosition == i ? leftSide : rightSide, playPosition);
                    break;
                } else if (playPosition == i + 1) {
                    break;
                }
            }
        }
    }


    /**
     * #################### 数据回调，以及UI操作 ############################################
     */

    @Override
    public void initExtraViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        // With no item animator, notifyItemChanged rebinds rows without a change animation.
        recyclerView.setItemAnimator(null);
        // checkVisibleItems casts this manager to LinearLayoutManager, so any replacement must
        // stay one.
        recyclerView.setLayoutManager(new CustomGridLayoutManager(getContext(), 1));
        adapter = new DynamicAdapter(getContext(), presenter);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(1.0F), 0, 0));
    }


    @Override
    public void addViewAction() {
        // The fragment handles both pull-to-refresh and load-more, each passing dynamicType to the
        // presenter.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.addOnScrollListener(onScrollListener);
    }

    @Override
    public void showTabs(List tabs) {
        FeedUtils.bind(this, tabs);
    }

    @Override
    public void showMoreMenu(Dynamic item) {
        this.dynamic = item;
        List<Record> items = new ArrayList<>();
        // The follow and block labels show the opposite of the user's current state; the second
        // field is the action label actionListener matches on.
        items.add(new Record(getString(item.getUser().isFollowing() ? R.string.cancel_follow : R.string.follow), "change_follow", -1));
        items.add(new Record(getString(R.string.report), "report", -1));
        items.add(new Record(getString(item.getUser().isBlacking() ? R.string.remove_black_list : R.string.pull_black), "change_black", -1));
        items.add(new Record(getString(R.string.cancel), "cancle", -1));

        // The dialog reports choices to actionListener, which acts on the item stored above.
        CategorySelectDialog chforceDialog = new CategorySelectDialog(getActivity(), items);
        chforceDialog.setListener(actionListener);
        chforceDialog.show();
    }


    @Override
    public void onRegisterActivityResult(SimpleCoreActivity activity) {
        activity.registerActivityResult(this);
    }

    @Override
    public BasePresenter getPresenter() {
        // Created once and reused; onFirstLoad relies on this before its first refresh.
        if (presenter == null) {
            presenter = new DynamicFeedPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.notifyDynamicChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.pauseAudio();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.refresh(dynamicType);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        presenter.loadMore(dynamicType);
    }

    @Override
    public void requestDataFinish(boolean isLastPage) {
        super.requestDataFinish();
        if (refreshLayout != null) {
            // Ends the header at once; the footer either shows no more data or just stops loading,
            // depending on isLastPage.
            refreshLayout.finishRefresh(0);
            if (isLastPage) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();

            }
        }
    }

    public void startRefresh() {
        if (refreshLayout != null) {
            // Animates the header and, through the listener set in addViewAction, leads to
            // onRefresh.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void showListState(boolean isEmpty, int position) {
        // The presenter's "last paged" flag is passed as the last-page argument.
        requestDataFinish(presenter.getFeedPage().isLastPaged());
        setVisibility(R.id.rl_empty, isEmpty);
        if (adapter == null) {
            return;
        }
        // -1 and -2 both redraw the whole list; any other value redraws one row. -2 also, after 50
        // ms, resets currentPosition to -1 so the next check restarts a video even at the same
        // position.
        if (position != -1 && position != -2) {
            adapter.notifyItemChanged(position);
        } else {
            adapter.notifyDataSetChanged();
        }
        if (position == -2 && recyclerView != null) {
            // The delay lets the refreshed rows be laid out before findViewByPosition is used in
            // playVideo.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    currentPosition = -1;
                    checkVisibleItems(recyclerView);
                }
            }, 50L);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MLog.d("jdoe", "onActivityResult");
        // Only request code 25 with result code 200 is handled; its extras carry the row position,
        // the like count as text and the like flag.
        if (25 == requestCode && resultCode == 200) {
            if (data.getExtras() != null) {
                int adapterPosition = data.getExtras().getInt("ADAPTER_POSITION");
                String likeNum = data.getExtras().getString("LIKE_NUM");
                boolean isLike = data.getExtras().getBoolean("IS_LIKE");
                // A position with no item in the presenter is ignored, so nothing is written or
                // redrawn.
                if (presenter.getDynamic(adapterPosition) == null) {
                    return;
                }
                presenter.getDynamic(adapterPosition).setIs_like(isLike);
                presenter.getDynamic(adapterPosition).setLike_num(likeNum);
                if (adapter != null) {
                    adapter.notifyItemChanged(adapterPosition);
                }
            }

        }
    }

    @Override
    public void updateLikeState(boolean isLike, final int position) {
        if (recyclerView != null) {
            View itemView = recyclerView.getLayoutManager().findViewByPosition(position);
            if (itemView != null) {
                final SVGAImageView svga = (SVGAImageView) itemView.findViewById(R.id.svga_like);
                final AnsenImageView ivLike = (AnsenImageView) itemView.findViewById(R.id.iv_like);
                final AnsenTextView tvLike = (AnsenTextView) itemView.findViewById(R.id.tv_like);
                Dynamic item = presenter.getDynamic(position);
                // The count is shown at once while the static icon is hidden until the animation
                // completes.
                tvLike.setText(item.getLike_num());
                ivLike.setSelected(false);
                ivLike.setVisibility(View.INVISIBLE);

                // onRepeat brings the icon back selected once the animation's loop ends; the other
                // callbacks do nothing.
                svga.setCallback(new SvgaCallback() {
                    @Override
                    public void onRepeat() {
                        ivLike.setVisibility(View.VISIBLE);
                        ivLike.setSelected(true);
                    }

                    @Override
                    public void onStep(int i, double v) {

                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
                // One loop, so the restore in onRepeat happens a single time per like.
                svga.setLoops(1);
                svga.loadSource("svag_dynamic_like.svga");

            }
        }
    }
}
