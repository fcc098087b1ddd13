/*
 * Shows one user's posts as a refreshable, pageable list and auto-plays a video post when
 * scrolling stops. FeedPresenter loads and holds the posts and reports back through the FeedView
 * callbacks, chiefly onFeedsLoaded; the adapter and the click, menu and scroll listeners all read
 * the same presenter. onCreateContent builds the gift panel and refresh layout and registers with
 * EventBus, initExtraViews builds the list, addViewAction wires the listeners, and onAfterCreate
 * reads the UserForm parameter and starts the first load. A single shared video player moves
 * between item views, and playingHolder tracks which item currently holds it.
 */
package k.i.w.i.m.userdynamic;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import click.NormalClickListener;

import app.chat.view.UiThreadHelper;
import app.dynamic.adapter2.DynamicAdapter;
import app.dynamic.adapter2.FeedPresenter;
import app.dynamic.adapter2.FeedView;
import app.image.BasePresenter;
import app.image.ImagePresenter;
import app.model.Record;
import app.ui.adapter.BaseViewHolder;
import app.user.form.RingPopupForm;

import svga.SvgaCallback;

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
import com.app.model.form.UserForm;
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
import com.bravatro.giftview.GiftView;
import com.bravatro.kiwi.view.RecyclerViewVideoWidgetBear;
import com.bravatro.kiwi.view.RoundRectOutlineProvider;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.dynamiclist.R;

import ui.gift.GiftViewCallbacks;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Receives presenter results as a FeedView and gift panel events as a GiftView.GiftViewCallback,
 * and is also the refresh and load-more listener for the list.
 */
public class UserDynamicWidget extends RecyclerViewVideoWidgetBear implements FeedView, GiftView.GiftViewCallback {

    /**
     * Created lazily by getPresenter; every other method reads this field directly and assumes it
     * has already been created.
     */
    public FeedPresenter presenter;
    public DynamicAdapter adapter;
    /**
     * The post the more menu acts on; showMoreMenu sets it, and it stays null until the first
     * call.
     */
    public Dynamic dynamic;
    public UserForm userForm;
    /**
     * Replaced on each playVideo run; the previous holder's prepare-view thumbnail is made visible
     * again before it is replaced.
     */
    public BaseViewHolder playingHolder;    //正在播放的itemView

    /**
     * Set to null in onDestroy, so every later use checks for null first.
     */
    public GiftView giftView;

    public UserDynamicWidget(Context context) {
        super(context);
    }

    public UserDynamicWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserDynamicWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Registered on the list in addViewAction.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //滑动停止时自动播放第一个完全可见的视频item
                playVisibleVideo(recyclerView);
            }
        }

        // Plays at most one video, the first video post among the fully visible items; if
        // positions 2 to 4 are fully visible and both 3 and 4 are videos, only 3 plays because of
        // the break.
        public final void playVisibleVideo(RecyclerView recyclerView) {
            if (recyclerView == null) return;
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 找到第一个完全可见的item position
            int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            // 找到最后一个完全可见的item position
            int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            // 循环遍历可见item查找视频类型的item
            for (int i = firstCompletelyVisibleItemPosition; i <= lastCompletelyVisibleItemPosition; i++) {
                // The presenter's feed index is used as the adapter position, so the two must stay
                // in the same order.
                Dynamic dynamic = presenter.getFeed(i);
                if (dynamic != null && dynamic.isVideo()) {
                    //如果是视频类型
                    playVideo(recyclerView, dynamic, i);
                    //跳出循环
                    break;
                }
            }
        }
    };


    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {

            // Only the four ids registered in addViewAction reach this listener.
            int i = v.getId();
            if (i == R.id.iv_top_left) {
                finish();

            } else if (i == R.id.rl_accost) {

                presenter.loadProfile();

            } else if (i == R.id.ll_bottom_gift) {
                if (giftView != null) {
                    // The source string is cleared and the layout refreshed on every open, before
                    // the panel is shown.
                    giftView.setFr("");
                    giftView.updateLayout();
                    giftView.show();
                }
            } else if (i == R.id.ll_private_message) {
                // userForm stays null until onAfterCreate accepts a parameter.
                if (userForm != null) {
                    presenter.getRouter().openChat(userForm);
                }
            }
        }
    };

    /**
     * Labels here must match the keys built in showMoreMenu. "cancle" has no branch, so choosing it
     * only closes the dialog.
     */
    public CategorySelectDialog.ItemClickListener menuListener = new CategorySelectDialog.ItemClickListener() {

        @Override
        public void onItemClick(int position, Record item) {
            // All branches read the field dynamic, which showMoreMenu sets before the dialog is
            // shown; it is null until then.
            if (TextUtils.equals(item.getLabel(), "report")) {
                // The user id is turned into a String by concatenation, because the report call
                // takes it as text.
                presenter.reportFeedView(dynamic.getId(), dynamic.getUser().getId()+"");
            } else if (TextUtils.equals(item.getLabel(), "change_black")) {
                presenter.toggleBlock(dynamic.getUser());
            } else if (TextUtils.equals(item.getLabel(), "change_follow")) {
                presenter.toggleFollow(dynamic.getUser());
            } else if (TextUtils.equals(item.getLabel(), "look_person_info")) {
                presenter.getRouter().openUserDetail(dynamic.getUser().getId());
            }
        }
    };

    /**
     * Returns the same instance on later calls, so the adapter and the listeners share one
     * presenter.
     */
    @Override
    public BasePresenter getPresenter() {
        if (null == presenter) {
            presenter = new FeedPresenter(this);
        }
        return presenter;
    }

    @Override
    public void addViewAction() {
        // The widget itself handles both gestures, in onRefresh and onLoadMore.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        recyclerView.addOnScrollListener(scrollListener);

        setViewOnClick(R.id.iv_top_left, clickListener);
        setViewOnClick(R.id.rl_accost, clickListener);
        setViewOnClick(R.id.ll_bottom_gift, clickListener);
        setViewOnClick(R.id.ll_private_message, clickListener);
    }

    @Override
    public void onDismiss() {
        // Both gift callbacks hand off to GiftViewCallbacks, passing this widget so the helper can
        // reach it.
        GiftViewCallbacks.onDismissed(this);
    }

    @Override
    public void onGiftSent(Gift gift, String receiveIds) {
        GiftViewCallbacks.onGiftPicked(this, gift, receiveIds);
    }

    @Override
    public void onProfileRinged() {

    }

    /**
     * 播放指定position的视频
     */
    public final void playVideo(RecyclerView recyclerView, Dynamic dynamic, int position) {
        if (dynamic == null || !dynamic.isVideo()) return;
        //根据position找到对应的itemView
        View itemView = recyclerView.getLayoutManager().findViewByPosition(position);
        if (itemView == null) return;
        //找到itemView对应的holder
        final BaseViewHolder viewHolder = (BaseViewHolder) itemView.getTag();
        if (viewHolder == null) {
            return;
        }
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                //重置之前视频的播放器，避免出现2个视频同时播放的问题
                releaseVideo();
                if (playingHolder != null) {
                    //将之前播放的item界面恢复
                    PrepareView lastPrepareView = (PrepareView) playingHolder.findView(R.id.prepare_view);
                    if (lastPrepareView != null) {
                        lastPrepareView.getThumbView().setVisibility(View.VISIBLE);
                    }
                }

                //更新当前播放的holder
                playingHolder = viewHolder;

                if (playingHolder != null) {
                    //需要隐藏视频缩略图，否则在滑动的过程中可以看到缩略图突然显示又突然消失，体验不好
                    playingHolder.setVisibility(R.id.iv_video, View.GONE);

                    PrepareView prepareView = (PrepareView) playingHolder.findView(R.id.prepare_view);
                    //播放前显示封面图
                    prepareView.getThumbView().setVisibility(View.VISIBLE);
                }

                //设置视频链接
                videoView.setUrl(dynamic.getVideoForm().url);

                //获取自定义的播放器准备播放视图并设置为圆角
                PrepareView prepareView = (PrepareView) playingHolder.findView(R.id.prepare_view);
                prepareView.setClipToOutline(true);
                //获取视频控制器并将准备播放视图传递进去
                videoController.addControlComponent(prepareView, true);
                // A View can have only one parent, and Android throws if it is added while still
                // attached elsewhere, so the player is detached from the previous item first.
                removeFromParent(videoView);
                //将播放器添加至prepareView中
                prepareView.addView(videoView, 0);
                //交给VideoViewManager统一管理
                VideoViewManager.instance().add(videoView, "list");

                //获取视频容器
                RelativeLayout videoViewContainer = (RelativeLayout) playingHolder.findView(R.id.player_container);
                //设置圆角（缩放、裁切）
                videoViewContainer.setOutlineProvider(new RoundRectOutlineProvider(DisplayHelper.dp2px(5)));
                //将视频容器重新添加至player
                videoView.attachToContainer(videoViewContainer, false);
                //给视频播放器添加播放状态监听
                videoView.setStateChangedCallback(new IjkVideoView.StateChangedListener() {


                    @Override
                    public void onPlayerStateChanged(IjkVideoView videoView, int playerState) {

                    }

                    @Override
                    public void onPlayStateChanged(IjkVideoView videoView, int playState) {

                    }

                    @Override
                    public void onPlayerReleased() {
                        //显示视频封面
                        ImageView ivVideo = (ImageView) playingHolder.findView(R.id.iv_video);
                        ivVideo.setVisibility(View.VISIBLE);
                    }
                });
                MLog.d("devtag", "111 开始播放:" + position);
                videoView.start();
                //记录当前播放的位置
                currentPosition = position;
            }
        });
    }

    @Override
    public void showMoreMenu(Dynamic dynamic) {
        this.dynamic = dynamic;
        List<Record> records = new ArrayList<>();
        records.add(new Record(getString(dynamic.getUser().isFollowing()?R.string.cancel_follow:R.string.follow), "change_follow", -1));
        records.add(new Record(getString(R.string.report), "report", -1));
        records.add(new Record(getString(dynamic.getUser().isBlacking()?R.string.remove_black_list:R.string.pull_black), "change_black", -1));
        records.add(new Record(getString(R.string.cancel), "cancle", -1));

        CategorySelectDialog categorySelectDialog = new CategorySelectDialog(getActivity(), records);
        categorySelectDialog.setListener(this.menuListener);
        categorySelectDialog.show();
    }

    @Override
    public void onFeedsLoaded(boolean empty, int position) {
        // Tells the base widget whether the presenter has reached its last page, which ends the
        // refresh or load-more gesture.
        requestDataFinish(presenter.getFeedData().isLastPaged());
        // The empty placeholder is shown only when the presenter reports no posts.
        setVisibility(R.id.rl_empty, empty);
        if (adapter == null) {
            return;
        }
        // A negative position means the whole list changed; otherwise only that row is rebound,
        // for example row 3 after a single post is updated.
        if (position < 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // Without a parameter the widget closes and returns before the presenter or gift panel are
        // touched.
        UserForm userForm = (RingPopupForm) getParam();
        if (null == userForm) {
            finish();
            return;
        }
        this.userForm = userForm;
        presenter.setUserId(userForm.userid);

        // A null or empty nickname becomes an empty title.
        String boringName = TextUtils.isEmpty(userForm.getNickName()) ? "" : userForm.getNickName();
        setText(R.id.txt_top_center, boringName);
        setImageResource(R.id.iv_top_left, R.mipmap.icon_back_black);

        // The first page arrives later through onFeedsLoaded.
        presenter.refresh();

        if (null != giftView) {
            // The gift panel is bound to this profile's user id as the recipient.
            giftView.init(RuntimeData.getInstance().getContext(), userForm.userid, null, false);
        }
    }


    @Override
    public void onBagGiftUpdated(Gift gift) {
        if (giftView != null) {
            giftView.setVisibility(View.GONE);
        }
        UiThreadHelper.sendGift(gift, null, null, userForm.userid);
    }

    @Override
    public void updateLikeState(boolean like, int position) {
        if (recyclerView != null) {
            View itemView = recyclerView.getLayoutManager().findViewByPosition(position);
            if (itemView != null) {
                SVGAImageView svgaImageView = itemView.findViewById(R.id.svga_like);
                AnsenImageView ivLike = itemView.findViewById(R.id.iv_like);
                AnsenTextView tvLike = itemView.findViewById(R.id.tv_like);

                tvLike.setText(presenter.getFeed(position).getLike_num());
                ivLike.setSelected(false);
                ivLike.setVisibility(View.INVISIBLE);
                svgaImageView.setCallback(new SvgaCallback() {
                    @Override
                    public void onFinished() {
                        ivLike.setVisibility(View.VISIBLE);
                        ivLike.setSelected(true);
                    }

                    @Override
                    public void onStep(int frame, double percentage) {

                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onRepeat() {

                    }
                });
                // A single loop lets the animation end, which fires onFinished and brings the
                // heart back.
                svgaImageView.setLoops(1);
                svgaImageView.loadSource("svag_dynamic_like.svga");
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Both gestures go straight to the presenter, which answers through onFeedsLoaded.
        presenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @Override
    public void onCreateContent() {
        // The layout is loaded before the base call and the findViewById lookups that follow.
        loadLayout(R.layout.widget_user_dynamic);
        super.onCreateContent();
        giftView = findViewById(R.id.giftview);
        giftView.setCallback(this);
        SVGAImageView mSvgaAccost = findViewById(R.id.svga_accost);
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // Registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        imagePresenter = new ImagePresenter();
    }


    @Override
    public void initExtraViews() {
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        // Without an item animator, notifyItemChanged rebinds a row in place instead of
        // cross-fading it.
        recyclerView.setItemAnimator(null);
        // A span count of 1 lays the posts out as a single column.
        recyclerView.setLayoutManager(new CustomGridLayoutManager(getContext(),
                1));
        // The adapter receives the presenter so it can read the same feed list that onFeedsLoaded
        // reports on.
        adapter = new DynamicAdapter(getContext(), presenter);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(Util.dip2px(1), 0, 0));

    }

    @Override
    public void onDestroy() {
        // Stops adapter audio and releases the gift panel, then clears giftView so late callbacks
        // skip it and drops the EventBus subscription.
        super.onDestroy();
        if (adapter != null) {
            adapter.stopAudio();
        }
        if (giftView != null) {
            giftView.release();
        }
        giftView = null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(Integer event) {
        if (event == 18 && adapter != null) {
            presenter.syncFeedStates();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio is paused only when the adapter reports it playing, so a pause with nothing
        // playing does nothing.
        if (adapter != null && adapter.isAudioPlaying()) {
            adapter.pauseAudio();
        }
    }

}
