/*
 * Shows one user's feed of posts in a refreshable list, with a like animation per row, a
 * more-menu, a gift panel and autoplay of the first fully visible video when scrolling stops.
 * getPresenter creates the DynamicFeedPresenter on first use, and that presenter loads pages and
 * reports back through the DynamicView methods such as onListChanged and setLikeState.
 * onCreateContent inflates the layout and registers on EventBus, onAfterCreate reads the
 * RingPopupForm parameter and closes the widget when no user id is given, and onDestroy stops
 * audio, releases the gift panel and unregisters. One shared video player is moved into whichever
 * row playVideo selects, and currentHolder tracks that row.
 */
package f.i.w.i.m.auth.all;

import app.ui.adapter.BaseViewHolder;
import svga.SvgaCallback;
import app.chat.view.UiThreadHelper;
import click.NormalClickListener;
import app.dynamic.DynamicAdapter;
import app.dynamic.DynamicFeedPresenter;
import app.dynamic.DynamicView;
import app.user.form.RingPopupForm;
import ui.gift.GiftViewCallbacks;
import app.model.Record;
import app.image.BasePresenter;
import app.image.ImagePresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.dialog.CategorySelectDialog;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.Gift;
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.bravatro.giftview.GiftView;
import com.bravatro.kiwi.view.RecyclerViewVideoWidgetBear;
import com.bravatro.kiwi.view.RoundRectOutlineProvider;

import f.i.w.i.m.auth.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserDynamicWidgetAuth extends RecyclerViewVideoWidgetBear implements DynamicView, GiftView.GiftViewCallback {

    /**
     * Gift panel; set to null in onDestroy, so later callbacks check it first.
     */
    public GiftView giftView;
    /**
     * Created on first call to getPresenter and reused afterwards.
     */
    public DynamicFeedPresenter presenter;
    public DynamicAdapter adapter;
    /**
     * Row that currently holds the shared video player; replaced on each playVideo run.
     */
    public BaseViewHolder currentHolder;

    public UserDynamicWidgetAuth(Context context) {
        super(context);
    }

    public UserDynamicWidgetAuth(Context context, AttributeSet set) {
        super(context, set);
    }

    public UserDynamicWidgetAuth(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

    @Override
    public void initExtraViews() {
        recyclerView = (SwipeRecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        // One-column grid, so posts appear as a single vertical list.
        recyclerView.setLayoutManager(new CustomGridLayoutManager(getContext(), 1));
        // The adapter receives the presenter field as it stands at this moment.
        adapter = new DynamicAdapter(getContext(), presenter);
        recyclerView.setAdapter(adapter);
        // A 1dp gap, converted to pixels, separates the rows.
        recyclerView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(1), 0, 0));
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        RingPopupForm ringPopupForm = (RingPopupForm) getParam();
        // A missing form or a user id of 0 closes the widget and returns before the gift panel is
        // set up.
        if (ringPopupForm != null && ringPopupForm.userid != 0) {
            presenter.setUserId(ringPopupForm.userid);
            //是否是自己 top_name 显示
            if (presenter.hasRing()) {
                setText(R.id.txt_top_center, "我的动态");
                setVisibility(R.id.tv_private_message, View.GONE);
                setVisibility(R.id.tv_create_dynamic, View.VISIBLE);
            } else {
                setVisibility(R.id.tv_private_message, View.VISIBLE);
                setVisibility(R.id.tv_create_dynamic, View.GONE);
                // The title falls back to the all-posts label when the nickname is empty.
                setText(R.id.txt_top_center, TextUtils.isEmpty(ringPopupForm.getNickName()) ? "全部动态" : ringPopupForm.getNickName());
            }
            //左 返回
            setImageResource(R.id.iv_top_left, R.mipmap.icon_back_black);
            // Loads the first page for the chosen user; results arrive through onListChanged.
            presenter.reload();
        } else {
            finish();
            return;
        }
        if (giftView != null) {
            // The gift panel targets the viewed user's id.
            giftView.init(RuntimeData.getInstance().getContext(), ringPopupForm.userid, null, false);
        }
    }

    @Override
    public void onCreateContent() {
        // The layout is loaded before the lookups below, which cast the giftview and refreshLayout
        // views directly.
        loadLayout(R.layout.widget_user_dynamic_auth);
        super.onCreateContent();
        giftView = (GiftView) findViewById(R.id.giftview);
        giftView.setCallback(this);
        SVGAImageView svAccost = (SVGAImageView) findViewById(R.id.svga_accost);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        imagePresenter = new ImagePresenter();
    }

    @Subscribe
    public void onEventMainThread(Integer eventId) {
        switch (eventId) {
            case 18:
                if (adapter != null) {
                    presenter.restoreLikeStates();
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Audio stops before the gift panel is released and the EventBus subscription is removed.
        if (adapter != null) adapter.stopAudio();
        if(giftView != null){
            giftView.release();
        }
        this.giftView = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio is stopped on pause only while it is actually playing.
        if (adapter != null && adapter.isAudioPlaying()) {
            adapter.stopAudio();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.reload();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Loading more goes through presenter.refresh, while pull-to-refresh uses reload.
        presenter.refresh();
    }

    @Override
    public void onListChanged(boolean empty, int pos) {
        // Passes whether the last page has been reached when ending the refresh or load.
        requestDataFinish(presenter.getDynamicPage().isLastPaged());
        setVisibility(R.id.rl_empty, empty);
        if (adapter == null) return;
        // A negative pos redraws every row; for example pos 3 redraws only row 3.
        if (pos < 0) { // 全局更新
            adapter.notifyDataSetChanged();
        } else { // 局部更新
            adapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void showMoreMenu(final Dynamic dynamic) {
        // Kept in a field because menuListener reads it when an item is picked.
        this.dynamic = dynamic;
        List<Record> records = new ArrayList<>();
        // The follow and blacklist labels flip with the user's current state, and both toggle
        // methods get the same user.
        records.add(new Record(getString(dynamic.getUser().isFollowing() ? R.string.cancel_follow : R.string.follow), "change_follow", -1));
        records.add(new Record(getString(R.string.report), "report", -1));
        records.add(new Record(getString(dynamic.getUser().isBlacking() ? R.string.remove_black_list : R.string.pull_black), "change_black", -1));
        // The label "cancle" matches no branch in menuListener, so picking it starts no presenter
        // call.
        records.add(new Record(getString(R.string.cancel), "cancle", -1));
        CategorySelectDialog categorySelectDialog = new CategorySelectDialog(getActivity(), records);
        categorySelectDialog.setListener(menuListener);
        categorySelectDialog.show();
    }

    public Dynamic dynamic;
    public CategorySelectDialog.ItemClickListener menuListener = new CategorySelectDialog.ItemClickListener() {
        @Override
        public void onItemClick(int position, Record record) {
            if (TextUtils.equals(record.getLabel(), "report")) {// 举报
                // The author's id is passed as a string along with the post id.
                presenter.reportFeedScene(dynamic.getId(), dynamic.getUser().getId() + "");
            } else if (TextUtils.equals(record.getLabel(), "change_black")) { // 拉黑
                presenter.toggleBlacklist(dynamic.getUser());
            } else if (TextUtils.equals(record.getLabel(), "change_follow")) {// 关注
                presenter.toggleFollow(dynamic.getUser());
            } else if (TextUtils.equals(record.getLabel(), "look_person_info")) {// 查看资料
                presenter.getRouter().openUserDetail(dynamic.getUser().getId());
            }
        }
    };


    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            // Click handling is chosen by view id; only the four ids registered in addViewAction
            // reach here.
            if (v.getId() == R.id.iv_top_left) { // 返回
                finish();
            } else if (v.getId() == R.id.rl_accost) { // 全局招呼
                presenter.sendRingRequest();
            } else if (v.getId() == R.id.tv_private_message) { // 私信
                // The chat opens with the user id the presenter got from the form.
                presenter.getRouter().openChat(presenter.getUserId());
            } else if (v.getId() == R.id.tv_create_dynamic) { // 创建动态
                presenter.getRouter().openCreateDynamic();
            }
        }
    };


    @Override
    public void addViewAction() {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // The scroll listener drives video autoplay once scrolling stops.
        recyclerView.addOnScrollListener(scrollListener);
        //顶部左
        setViewOnClick(R.id.iv_top_left, clickListener);
        setViewOnClick(R.id.tv_create_dynamic, clickListener);
        setViewOnClick(R.id.rl_accost, clickListener);
        setViewOnClick(R.id.tv_private_message, clickListener);
    }


    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new DynamicFeedPresenter(this);
        }
        return presenter;
    }

    @Override
    public void setLikeState(boolean state, int pos) {
        //局部更新
        if (recyclerView == null) return;
        // Only a row whose view is currently laid out is updated; otherwise nothing happens.
        View childView = recyclerView.getLayoutManager().findViewByPosition(pos);
        if (childView == null) {
            return;
        }
        SVGAImageView svgaLikeView = childView.findViewById(R.id.svga_like);
        AnsenImageView imageView = childView.findViewById(R.id.iv_like);
        AnsenTextView textView = childView.findViewById(R.id.tv_like);

        //最新点赞数
        textView.setText(presenter.getDynamic(pos).getLike_num());
        // The static like icon is hidden while the SVGA plays, and onFinished shows it again as
        // selected.
        imageView.setSelected(false);
        imageView.setVisibility(View.INVISIBLE);
        svgaLikeView.setCallback(new SvgaCallback() {
            @Override public void onRepeat() {
            }
            @Override public void onFinished() {
                imageView.setVisibility(View.VISIBLE);
                imageView.setSelected(true);
            }
            @Override public void onPause() {
            }
            @Override public void onStep(int i, double v) {
            }

        });
        // The like animation plays once.
        svgaLikeView.setLoops(1);
        svgaLikeView.loadSource("svag_dynamic_like.svga");
    }

    @Override
    public void onDismiss() {
        GiftViewCallbacks.onDismissed(this);
    }

    @Override
    public void onProfileRinged() {
    }

    @Override
    public void onBagGiftUpdated(Gift gift) {
        if (giftView != null) {
            // The panel is hidden before the gift is sent to the viewed user's id.
            giftView.setVisibility(GONE);
        }
        UiThreadHelper.sendGift(gift, null, null, presenter.getUserId());
    }

    @Override
    public void onGiftSent(Gift gift, String tag) {
        GiftViewCallbacks.onGiftPicked(this, gift, tag);
    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Autoplay is triggered only when scrolling comes to rest.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    playVisibleVideo(recyclerView);
                    break;
            }
        }

        public final void playVisibleVideo(RecyclerView recyclerView) {
            if (recyclerView == null) return;
            LinearLayoutManager ll = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Only completely visible rows count, and the loop plays the first video among them;
            // with rows 2 to 4 visible and videos at 3 and 4, row 3 plays.
            int visibleStartItemPosition = ll.findFirstCompletelyVisibleItemPosition();
            int visibleEndItemPosition = ll.findLastCompletelyVisibleItemPosition();
            for (int i = visibleStartItemPosition; i <= visibleEndItemPosition; i++) {
                Dynamic dynamic = presenter.getDynamic(i);
                if (dynamic != null && dynamic.isVideo()) {
                    playVideo(recyclerView, dynamic, i);
                    break;
                }
            }
        }
    };

    public final void playVideo(RecyclerView recyclerView, Dynamic dynamic, int i) {
        if (dynamic == null || !dynamic.isVideo()) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View child = layoutManager.findViewByPosition(i);
        if (child == null) {
            return;
        }
        // The row's view holder is read from the view's tag; a row without one is skipped.
        final BaseViewHolder holder = (BaseViewHolder) child.getTag();
        if (holder == null) {
            return;
        }
        // The player swap is posted to the RecyclerView's queue, so it runs later on the UI
        // thread.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                //移除控制器、列表播放器
                releaseVideo();
                // The previous row gets its thumbnail back before the player leaves it.
                if (currentHolder != null) {
                    PrepareView prepareView = currentHolder.findView(R.id.prepare_view);
                    if (prepareView != null) prepareView.getThumbView().setVisibility(View.VISIBLE);
                }
                currentHolder = holder;
                if (currentHolder != null) {
                    // Hides the new row's play icon while its thumbnail shows until playback
                    // starts.
                    currentHolder.setVisibility(R.id.iv_video, View.GONE);
                    PrepareView prepareView = currentHolder.findView(R.id.prepare_view);
                    prepareView.getThumbView().setVisibility(View.VISIBLE);
                }
                //设置视频地址
                videoView.setUrl(dynamic.getVideoForm().url);
                PrepareView prepareView = currentHolder.findView(R.id.prepare_view);
                prepareView.setClipToOutline(true);
                videoController.addControlComponent(prepareView, true);
                // An Android view can have only one parent, so the player is detached from its old
                // row before being added at index 0 of the new one.
                removeFromParent(videoView);
                prepareView.addView(videoView, 0);
                // The player is registered with the shared manager under the tag "list".
                VideoViewManager.instance().add(videoView, "list");
                //布局容器
                RelativeLayout playerContainer = currentHolder.findView(R.id.player_container);
                // The container clips to rounded corners with a 5dp radius.
                playerContainer.setOutlineProvider(new RoundRectOutlineProvider(DisplayHelper.dp2px(5)));
                videoView.attachToContainer(playerContainer, false);
                videoView.setStateChangedCallback(new IjkVideoView.StateChangedListener() {
                    @Override
                    public void onPlayStateChanged(IjkVideoView videoView, int newState) {
                    }
                    @Override
                    public void onPlayerStateChanged(IjkVideoView videoView, int newScreen) {
                    }
                    @Override
                    public void onPlayerReleased() {
                        // onPlayerReleased shows the play icon on whichever row is current at that moment,
                        // which may not be the row that started playback.
                        currentHolder.<ImageView>findView(R.id.iv_video).setVisibility(View.VISIBLE);
                    }
                });
                MLog.d("devlog", "111 开始播放:" + i);
                videoView.start();
                // currentPosition is recorded only after start() has been called.
                currentPosition = i;
            }
        });
    }
}
