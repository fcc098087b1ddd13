/*
 * Shows a refreshable, paged list of feed posts and auto-plays one video at a time in the row that
 * comes into view. Loads start in onFirstLoad, loadTabData, onRefresh and onLoadMore, which hand
 * apiPath to the DynamicFeedPresenter. The presenter answers through onFeedListUpdated, which ends
 * the refresh or load-more state, toggles the empty view and redraws rows. playVisibleVideo
 * chooses a video row and playVideoAt moves the single shared videoView into it; the holder and
 * currentPosition fields record which row hosts the player. EventBus registration starts in
 * onCreateContent and ends in onDestroy; like and greeting animations are played per row with
 * SVGA.
 */
package k.i.w.i.m.dynamiclist;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import cache.DataCache;
import app.dynamic.adapter.DynamicFeedPresenter;
import app.dynamic.adapter.ChatView;
import app.dynamic.adapter.DynamicListAdapter;
import app.dynamic.adapter.FeedHelper;
import app.model.Record;
import app.image.BasePresenter;
import svga.SvgaCallback;
import app.ui.adapter.BaseViewHolder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseFragment;
import com.app.activity.SimpleCoreActivity;
import com.app.dialog.CategorySelectDialog;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.TabMenu;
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
import com.bravatro.kiwi.view.RoundRectOutlineProvider2;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class KiwiDynamicFragment extends RecyclerViewVideoFragment implements ChatView, OnRefreshLoadMoreListener {

    /**
     * Looked up in onCreateContent; every use below checks it for null except addViewAction.
     */
    public SmartRefreshLayout refreshLayout;
    /**
     * Created lazily by getPresenter and handed to the adapter in initExtraViews, so both share
     * the same feed data.
     */
    public DynamicFeedPresenter presenter;
    public BaseFragment parentFragment;
    /**
     * Request path passed to every refreshFeeds and loadMore call; onCreateContent overwrites this
     * default.
     */
    public String apiPath = "/api/feeds";
    /**
     * Row that currently hosts the shared video player; replaced in playVideoAt and read by
     * onFragmentVisibleChange and the player's release callback.
     */
    public BaseViewHolder holder;
    public DynamicListAdapter adapter;
    /**
     * Read from the fragment params in onCreateContent; its url becomes the presenter keyword
     * before loads.
     */
    public TabMenu tabMenu;
    /**
     * Post whose more menu was opened last; moreMenuListener acts on it because the dialog
     * callback only receives the chosen Record.
     */
    public Dynamic dynamic;


    public static KiwiDynamicFragment newInstanceForTab(TabMenu tabMenu) {

        KiwiDynamicFragment fragment = new KiwiDynamicFragment();
        fragment.setParams(tabMenu);

        return fragment;
    }

    /**
     * The type string is stored under "dynamic_type_key", which onCreateContent copies into
     * apiPath, so it is used as the request path.
     */
    public static KiwiDynamicFragment newInstanceWithType(String type) {

        KiwiDynamicFragment fragment = new KiwiDynamicFragment();

        Bundle bundle = new Bundle();
        bundle.putString("dynamic_type_key", type);
        fragment.setArguments(bundle);

        return fragment;

    }

    @Override
    public void initExtraViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        // With no item animator, notifyItemChanged calls from like and result updates redraw the
        // row without a change animation.
        recyclerView.setItemAnimator(null);
        // One column; playVisibleVideo casts this layout manager to LinearLayoutManager.
        recyclerView.setLayoutManager(new CustomGridLayoutManager(getContext(), 1));
        adapter = new DynamicListAdapter(getContext(), presenter);
        recyclerView.setAdapter(adapter);
        // Adds a gap of one dip between rows.
        recyclerView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(1.0f), 0, 0));
    }


    /**
     * 播放视频
     */
    public final void playVideoAt(RecyclerView recyclerView, final Dynamic dynamic, final int position) {
        MLog.d("ansen", "开始播放:" + position);
        // Posts without video are ignored, so callers may pass any item.
        if (dynamic == null || !dynamic.isVideo()) {
            return;
        }
        // Only rows that are currently laid out have a view; a position scrolled off screen gives
        // null and nothing plays.
        View itemView = recyclerView.getLayoutManager().findViewByPosition(position);
        if (itemView == null) {
            return;
        }
        // The view holder is taken from the row view's tag; rows without one are skipped.
        final BaseViewHolder viewHolder = (BaseViewHolder) itemView.getTag();
        if (null == viewHolder) {
            return;
        }

        // The switch runs later on the UI thread, after the current scroll or layout callback has
        // returned.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {

                // Previous playback is released before the player is moved to the new row.
                releaseVideo();

                // The row that held the player before gets its thumbnail shown again.
                if (holder != null) {
                    PrepareView prepareView = (PrepareView) holder.findView(R.id.prepare_view);
                    if (prepareView != null) {
                        prepareView.getThumbView().setVisibility(View.VISIBLE);

                    }
                }


                // From here holder points at the new row, and the release callback below reads
                // this field.
                holder = viewHolder;
                if (holder != null) {
                    // The play icon is hidden while the player covers this row.
                    holder.setVisibility(R.id.iv_video, View.GONE);
                    PrepareView prepareView = (PrepareView) holder.findView(R.id.prepare_view);
                    prepareView.getThumbView().setVisibility(View.VISIBLE);
                }

                videoView.setUrl(dynamic.getVideoForm().url);

                PrepareView prepareView = (PrepareView) holder.findView(R.id.prepare_view);
                prepareView.setClipToOutline(true);

                videoController.addControlComponent(prepareView, true);


                // The one shared videoView must leave its previous parent first, because Android
                // throws when adding a view that already has a parent; index 0 puts it beneath the
                // preview's other children.
                removeFromParent(videoView);
                prepareView.addView(videoView, 0);


                // Registers the player with VideoViewManager under the tag "list".
                VideoViewManager.instance().add(videoView, "list");

                RelativeLayout playerContainer = (RelativeLayout) holder.findView(R.id.player_container);
                // Gives the container rounded corners with a 5 dp radius.
                playerContainer.setOutlineProvider(new RoundRectOutlineProvider2(DisplayHelper.dp2px(5)));
                videoView.attachToContainer(playerContainer, false);


                videoView.setStateChangedCallback(new IjkVideoView.StateChangedListener() {
                    @Override
                    public void onPlayerStateChanged(IjkVideoView v, int playerState) {

                    }

                    @Override
                    public void onPlayStateChanged(IjkVideoView v, int playState) {

                    }

                    // When the player is released, the play icon of the owning row is shown again; this
                    // uses the holder field, not the captured viewHolder.
                    @Override
                    public void onPlayerReleased() {

                        ((ImageView) holder.findView(R.id.iv_video)).setVisibility(View.VISIBLE);
                    }
                });


                MLog.d("ansen", "111 开始播放:" + position);
                videoView.start();
                // Recording the position after start lets playVisibleVideo skip this row on later
                // scrolls.
                currentPosition = position;

            }
        });

    }


    @Override
    public void addViewAction() {
        // This fragment handles both pull-to-refresh and load-more; the base class's
        // onScrollListener is added for scroll tracking.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.addOnScrollListener(onScrollListener);
    }

    /**
     * Same choice as onFirstLoad, but without getPresenter, so the presenter must already exist.
     */
    public void loadTabData() {
        DynamicListP data = null;
        if (tabMenu != null) {
            presenter.setKeyword(tabMenu.getUrl());
            if (tabMenu.isIs_select()) {
                // The cached first page is used only for the tab marked as selected, and is taken
                // out of the cache so that later loads go to the server.
                data = (DynamicListP) DataCache.getInstance().get("dynamictab", true);
            }
        }
        // A cached page is shown directly with no request; otherwise the first page is fetched
        // from apiPath.
        if (data != null) {
            presenter.applyFeedPage(data);
        } else {
            presenter.refreshFeeds(apiPath);
        }
    }

    @Override
    public BasePresenter getPresenter() {
        // Created once; later calls return the same instance.
        if (null == presenter) {
            presenter = new DynamicFeedPresenter(this);
        }
        return presenter;
    }


    @Override
    public void updateLikeState(final boolean b, final int position) {
        // Nothing animates unless the row at position is currently laid out.
        if (recyclerView != null) {
            View itemView = recyclerView.getLayoutManager().findViewByPosition(position);
            if (itemView != null) {
                final SVGAImageView mSvgaLike = (SVGAImageView) itemView.findViewById(R.id.svga_like);
                final AnsenImageView iv_like = (AnsenImageView) itemView.findViewById(R.id.iv_like);
                final AnsenTextView tv_like = (AnsenTextView) itemView.findViewById(R.id.tv_like);
                // presenter.getDynamic is called with the raw layout position here, as in
                // playVisibleVideo.
                tv_like.setText(presenter.getDynamic(position).getLike_num());

                // The plain like icon is hidden while the SVGA plays and comes back selected when
                // the animation repeats.
                iv_like.setSelected(false);
                iv_like.setVisibility(View.INVISIBLE);
                mSvgaLike.setCallback(new SvgaCallback() {
                    @Override
                    public void onRepeat() {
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
                    public void onFinished() {

                    }
                });
                // One loop, so onRepeat fires at the end of the single play.
                mSvgaLike.setLoops(1);
                mSvgaLike.loadSource("svag_dynamic_like.svga");
            }
        }
    }

    @Override
    public void showMoreMenu(Dynamic dynamic) {
        // Kept for moreMenuListener, which runs after the dialog returns.
        this.dynamic = dynamic;
        List<Record> moreMenu = new ArrayList<>();
        // The first and third labels are chosen from the post owner's current follow and block
        // state, so the menu offers the opposite action.
        moreMenu.add(new Record(getString(dynamic.getUser().isFollowing() ? R.string.cancel_follow : R.string.follow), "change_follow", -1));
        moreMenu.add(new Record(getString(R.string.report), "report", -1));
        moreMenu.add(new Record(getString(dynamic.getUser().isBlacking() ? R.string.remove_black_list : R.string.pull_black), "change_black", -1));
        moreMenu.add(new Record(getString(R.string.cancel), "cancle", -1));
        CategorySelectDialog dialog = new CategorySelectDialog(getActivity(), moreMenu);
        dialog.setListener(moreMenuListener);
        dialog.show();
    }


    public CategorySelectDialog.ItemClickListener moreMenuListener = new CategorySelectDialog.ItemClickListener() {

        @Override
        public void onItemClick(int position, Record item) {
            // Menu items are matched by their label keys. "cancle" matches nothing and just closes
            // the menu, and "look_person_info" is never added in showMoreMenu.
            if (TextUtils.equals(item.getLabel(), "report")) {
                // The user id is turned into a string by concatenating it with an empty string.
                presenter.reportScene(dynamic.getId(), "" + dynamic.getUser().getId());
            } else if (TextUtils.equals(item.getLabel(), "change_black")) {
                presenter.toggleBlock(dynamic.getUser());
            } else if (TextUtils.equals(item.getLabel(), "change_follow")) {
                presenter.toggleFollow(dynamic.getUser());
            } else if (TextUtils.equals(item.getLabel(), "look_person_info")) {
                presenter.getRuntimeData().openUserDetail(dynamic.getUser().getId());
            }
        }

    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MLog.d("zyc", "onActivityResult");
        // Copies the like flag and like count from the result extras into the feed item at
        // ADAPTER_POSITION and redraws only that row.
        if (25 == requestCode && resultCode == 200) {
            if (data.getExtras() != null) {
                int position = data.getExtras().getInt("ADAPTER_POSITION");
                String likeNum = data.getExtras().getString("LIKE_NUM");
                boolean isLiked = data.getExtras().getBoolean("IS_LIKE");
                // With no item at that position nothing is changed.
                if (presenter.getDynamic(position) == null) {
                    return;
                }
                presenter.getDynamic(position).setIs_like(isLiked);
                presenter.getDynamic(position).setLike_num(likeNum);
                if (adapter != null) {
                    adapter.notifyItemChanged(position);
                }
            }
        }
    }


    @Override
    public void onCreateContent(Bundle savedInstanceState) {

        // The parent is taken only once, and only when the enclosing fragment is a BaseFragment.
        if (parentFragment == null) {
            if (getParentFragment() instanceof BaseFragment) {
                parentFragment = (BaseFragment) getParentFragment();
            }
        }
        tabMenu = getParams(TabMenu.class);
        // The layout is set before super.onCreateContent, and the refresh layout is looked up from
        // rootView only after super has run.
        setContentView(R.layout.fragment_dynamic_kiwi);
        setShowAd(false);
        super.onCreateContent(savedInstanceState);
        // Without an arguments bundle the default path stays; otherwise the value under
        // "dynamic_type_key" is used.
        apiPath = getArguments() == null ? "/api/feeds" : getArguments().getString("dynamic_type_key");
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Audio and the shared video player are both released when the fragment is destroyed.
        if (adapter != null) {
            adapter.releaseAudio();
        }
        releaseVideo();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(Integer event) {
        // Only the Integer event 18 is handled: like state is resynced in the presenter and every
        // row is redrawn.
        if (event.intValue() == 18 && adapter != null) {
            presenter.syncLikeState();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFirstLoad() {
        // className is set before super.onFirstLoad runs.
        className = "DynamicFragment";
        super.onFirstLoad();
        // Makes sure the presenter exists before setKeyword is called on it.
        getPresenter();
        DynamicListP data = null;
        if (tabMenu != null) {
            presenter.setKeyword(tabMenu.getUrl());
            if (tabMenu.isIs_select()) {
                // The second argument true makes the cache read the same one used in loadTabData.
                data = (DynamicListP) DataCache.getInstance().get("dynamictab", true);
            }
        }
        if (data != null) {
            presenter.applyFeedPage(data);
        } else {
            presenter.refreshFeeds(apiPath);
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {

        super.onFragmentVisibleChange(isVisible);

        // Hiding the fragment always pauses video, whichever branch below runs.
        if (!isVisible) {
            pauseVideo();
        }

        // The branches exclude each other: when visible with an expired feed, the list jumps to
        // the top and reloads, and the icon restore and auto-play below are skipped.
        if (!(presenter==null) && presenter.isExpired() && isVisible) {//当动态过期的时候
            if (recyclerView != null && adapter != null) {
                // Scrolling to the top happens only when the list holds items.
                if (presenter.getFeedList().size() > 0)
                    recyclerView.scrollToPosition(0);
            }
            if (tabMenu != null && !TextUtils.isEmpty(tabMenu.getUrl())) {
                presenter.setKeyword(tabMenu.getUrl());
            }
            presenter.refreshFeeds(apiPath);
        } else if (adapter != null && !isVisible && adapter.isAudioPlaying()) {
            adapter.pauseAudio();
        } else if (isVisible) {
            // If a player position is recorded, the play icon stays hidden because the player
            // covers that row; otherwise the icon is shown.
            if (holder != null && currentPosition >= 0) {
                holder.setVisibility(R.id.iv_video, View.GONE);
            } else if (holder != null) {
                holder.setVisibility(R.id.iv_video, View.VISIBLE);
            }
            playVisibleVideo(recyclerView);
            if (presenter != null) {
                presenter.notifyDynamicChanged();
            }
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Requests the next page from the same path used for refreshes.
        presenter.loadMore(apiPath);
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
        presenter.refreshFeeds(apiPath);
    }

    @Override
    public void onRegisterActivityResult(SimpleCoreActivity act) {
        // Registers this fragment so the activity forwards results to onActivityResult.
        act.registerActivityResult(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes rows each time the fragment resumes.
        presenter.notifyDynamicChanged();
    }

    @Override
    public void onScrollIdle() {
        super.onScrollIdle();
        // Once scrolling stops, the first suitable video row starts playing.
        playVisibleVideo(recyclerView);

    }

    @Override
    public void requestDataFinish(boolean isLastPage) {
        super.requestDataFinish();
        if (refreshLayout != null) {
            // Ends the refresh spinner with no delay.
            refreshLayout.finishRefresh(0);
            if (isLastPage) {
                // On the last page further load-more is disabled; otherwise load-more just ends.
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onFeedListUpdated(boolean isEmpty, int what) {
        // isLastPaged is passed as the last-page flag, so it picks between the two refresh-layout
        // finish calls in requestDataFinish.
        requestDataFinish(presenter.getCurrentFeedPage().isLastPaged());
        // The empty-state view is shown only when the list is empty.
        setVisibility(R.id.rl_empty, isEmpty);
        if (adapter == null) {
            return;
        }
        // what selects the redraw: -1 and -2 redraw every row, any other value is the index of the
        // single row to redraw.
        if (what != -1 && what != -2) {
            adapter.notifyItemChanged(what);
        } else {
            adapter.notifyDataSetChanged();
        }
        if (what == -2 && recyclerView != null) {
            // For -2 the list is redrawn and auto-play is restarted 50 ms later, once the new rows
            // can be laid out.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Clearing the position lets even the row that was playing count as not
                    // playing and start again.
                    currentPosition = -1;
                    playVisibleVideo(recyclerView);
                }
            }, 50);
        }
    }

    @Override
    public void showTabs(List tabMenuList) {
        // Tab binding is handed to FeedHelper with this fragment.
        FeedHelper.bindFeedList(this, tabMenuList);
    }

    public void startRefresh() {
        if (refreshLayout != null) {
            // autoRefresh shows the spinner and calls the refresh listener, which is onRefresh
            // here.
            refreshLayout.autoRefresh();
        }
    }

    //自动播放可以播放的视频
    public final void playVisibleVideo(RecyclerView recyclerView) {
        // Example: rows 2 to 5 visible, rows 3 to 4 fully visible. At i=2, row 3 lies inside both
        // ranges, so if it is a video it plays and the loop stops; if not, row 2 plays when it is
        // a video and not already playing.
        if (recyclerView == null) return;
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (null == layoutManager) {
            return;
        }

        int startPosition = layoutManager.findFirstVisibleItemPosition();
        int endPosition = layoutManager.findLastVisibleItemPosition();
        int visibleStartPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        int visibleEndPosition = layoutManager.findLastCompletelyVisibleItemPosition();

        // Adapter position i is feed index i, e.g. adapter position 3 reads feed index 3.
        for (int i = startPosition; i <= endPosition; i++) {

            Dynamic item = presenter.getDynamic(i);
            Dynamic nextItem = null;
            // The next row counts only when it is fully visible and not past the last visible row.
            if (i + 1 >= visibleStartPosition && i + 1 <= endPosition && i + 1 <= visibleEndPosition) {
                nextItem = presenter.getDynamic(i + 1);
            }

            if (nextItem != null && nextItem.isVideo()) {  //item 播放视频
                // A loop that finds the next row already playing still stops here, so no other
                // video starts.
                if (currentPosition != i + 1) {
                    playVideoAt(recyclerView, nextItem, i + 1);
                }
                break;
            } else if (item != null && item.isVideo() && currentPosition != i) {
                playVideoAt(recyclerView, item, i);
                break;
            }
        }
    }


    @Override
    public void updateRingState(final boolean b, final int position) {
        // Runs only when the row at position is laid out, like updateLikeState.
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            View itemView = recyclerView.getLayoutManager().findViewByPosition(position);
            if (itemView != null) {
                final SVGAImageView mSvgaLike = (SVGAImageView) itemView.findViewById(R.id.svga_accost);
                final AnsenTextView svgaContainer = (AnsenTextView) itemView.findViewById(R.id.iv_svga_container);
                // Rows without this container get no animation and only a log line.
                if (svgaContainer == null) {
                    MLog.d("ansen", "svgaContainer==null");
                    return;
                }
                // The container stays unselected until the one-loop animation repeats, then
                // becomes selected.
                svgaContainer.setSelected(false);
                mSvgaLike.setCallback(new SvgaCallback() {
                    @Override
                    public void onRepeat() {
                        svgaContainer.setSelected(true);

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
                mSvgaLike.setLoops(1);
                // Plays the greeting animation once in this row's SVGA view.
                mSvgaLike.loadSource("svag_dynamic_accost.svga");
            }
        }

    }
}
