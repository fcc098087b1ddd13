package k.i.w.i.m.live.seelive;

import app.agora.AgoraStatusListener;
import app.agora.ChannelConfig;
import app.agora.Result;
import app.analytics.ServiceFactory;
import app.image.BasePresenter;
import app.live.room3.LiveRoomPresenter;
import app.live.room3.LiveRoomView;
import app.rtc.RtcVideoManager;
import app.ui.adapter2.WishBannerAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.activity.BaseWidget;
import com.app.dialog.GeneralDialog;
import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.protocol.BarrageMessage;
import com.app.model.protocol.LiveRoomP;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.AirDrop;
import com.app.model.protocol.bean.AirDropActivities;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.LiveFight;
import com.app.model.protocol.bean.RecommendHot;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.RoomChat;
import com.app.model.protocol.bean.RoomRank;
import com.app.model.protocol.bean.Wish;
import com.app.model.protocol.bean.WishBanner;
import com.bravatro.giftview.GiftView;
import com.torviren.livemessage.views.RoomChatView;

import java.util.List;

import k.i.w.i.m.live.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import live.wish.WishListDialog;

/**
 * The viewer's live room: the rooms the router handed over ("live_rooms") in a vertical pager,
 * the current room entered through LiveRoomPresenter, its public chat, a chat line to send, the
 * gift panel, and the host's video from the Agora engine.
 */
public class SeeLiveWidgetKiwi extends BaseWidget implements LiveRoomView, AgoraStatusListener {
    public LiveRoomPresenter presenter;
    public LiveRoomP liveRoom;
    public Room currentRoom;
    public LiveRoomAdapter adapter;
    public ViewPager2 viewPager;
    public RoomChatView roomChatView;
    public EditText contentView;
    public GiftView giftView;
    public FrameLayout videoContainer;
    public View overlayView;
    public com.youth.banner.Banner wishBanner;
    public WishBannerAdapter wishBannerAdapter;
    public WishListDialog wishDialog;
    private String enteringRoomId;

    public SeeLiveWidgetKiwi(Context context) {
        super(context);
    }

    public SeeLiveWidgetKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeeLiveWidgetKiwi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The room being watched, or null before one is entered. */
    public static Room getCurrentRoom(SeeLiveWidgetKiwi widget) {
        return widget.currentRoom;
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new LiveRoomPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_see_live_kiwi);
        viewPager = findViewById(R.id.viewpager);
        roomChatView = findViewById(R.id.room_chat_view);
        contentView = findViewById(R.id.et_content);
        giftView = findViewById(R.id.giftview);
        videoContainer = findViewById(R.id.fl_video);
        overlayView = findViewById(R.id.rl_overlay);
        wishBanner = findViewById(R.id.heart_banner);
        liveRoom = ServiceFactory.userApi().getObjectOption("live_rooms", true);
        if (liveRoom == null || liveRoom.getRooms() == null || liveRoom.getRooms().isEmpty()) {
            finish();
            return;
        }
        adapter = new LiveRoomAdapter(liveRoom, getContext(), presenter);
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager.setAdapter(adapter);
        int index = Math.max(0, Math.min(liveRoom.getSelectIndex(), liveRoom.getRooms().size() - 1));
        viewPager.setCurrentItem(index, false);
        enter(index);
        viewPager.registerOnPageChangeCallback(pageListener);
    }

    @Override
    public void onAfterCreate() {
    }

    @Override
    public void addViewAction() {
        setViewOnClick(R.id.tv_send, clickListener);
        setViewOnClick(R.id.iv_gift, clickListener);
        setViewOnClick(R.id.iv_close, clickListener);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_send) {
                String content = contentView.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    presenter.sendBarrage(true, content);
                }
            } else if (v.getId() == R.id.iv_gift) {
                if (currentRoom != null) {
                    giftView.setOptionId(currentRoom.getId());
                    giftView.show();
                }
            } else if (v.getId() == R.id.iv_close) {
                exitRoomManually();
            }
        }
    };

    public ViewPager2.OnPageChangeCallback pageListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            if (liveRoom.getRooms().get(position) != null
                    && !TextUtils.equals(enteringRoomId, liveRoom.getRooms().get(position).getId())) {
                leaveChannel();
                enter(position);
            }
        }
    };

    public final void enter(int position) {
        Room room = liveRoom.getRooms().get(position);
        if (room == null || TextUtils.isEmpty(room.getId())) {
            return;
        }
        showProgress();
        enteringRoomId = room.getId();
        presenter.setRoomId(room.getId());
        presenter.enterRoom(Integer.parseInt(room.getId()), "");
    }

    /** Leaves the room being watched and closes the screen. */
    public void exitRoomManually() {
        leaveChannel();
        finish();
    }

    public final void leaveChannel() {
        if (RtcVideoManager.getInstance().isJoined()) {
            RtcVideoManager.getInstance().leaveChannel();
        }
        if (videoContainer != null) {
            videoContainer.removeAllViews();
        }
    }

    /** The holder of the page on screen, or null while the pager has not laid it out. */
    public final LiveRoomAdapter.RoomViewHolder currentHolder() {
        View child = viewPager.getChildAt(0);
        if (!(child instanceof RecyclerView)) {
            return null;
        }
        RecyclerView.ViewHolder holder = ((RecyclerView) child).findViewHolderForAdapterPosition(viewPager.getCurrentItem());
        return holder instanceof LiveRoomAdapter.RoomViewHolder ? (LiveRoomAdapter.RoomViewHolder) holder : null;
    }

    /** Joins the room's channel as audience and shows the host's video. */
    public final void joinChannel(Room room) {
        RtcVideoManager.getInstance().startWithProfile(RuntimeData.getInstance().getAppConfig().agoraId, 1, this);
        RtcVideoManager.getInstance().changeRole(2, false);
        ChannelConfig config = new ChannelConfig();
        config.channelName = room.getChannel_no();
        config.uid = Integer.parseInt(BaseRuntimeData.getInstance().getUserId());
        config.token = room.getToken();
        RtcVideoManager.getInstance().joinChannel(config);
        SurfaceView remoteView = RtcVideoManager.getInstance().createRendererView();
        if (remoteView != null) {
            videoContainer.removeAllViews();
            videoContainer.addView(remoteView);
            RtcVideoManager.getInstance().setupRemoteView(remoteView, room.getUser_id());
        }
    }

    @Override
    public void onEnterRoomSuccess(Room room) {
        currentRoom = room;
        roomChatView.setRoom(room);
        giftView.init(getActivity(), room.getUser_id(), "live", true);
        giftView.setOptionId(room.getId());
        LiveRoomAdapter.RoomViewHolder holder = currentHolder();
        if (holder != null) {
            holder.topView.bindAnchor(room, false);
            holder.topView.bindRoom(room);
        }
        joinChannel(room);
    }

    @Override
    public void onEnterRoomDenied(int roomId, String reason) {
        currentRoom = null;
        showToast(reason);
    }

    @Override
    public void onEnterRoomFailed(Room room) {
        currentRoom = null;
        showToast(room.getError_reason());
        LiveRoomAdapter.RoomViewHolder holder = currentHolder();
        if (holder != null) {
            holder.closeView.bindRoom(room);
            holder.closeView.show();
        }
    }

    @Override
    public void appendRoomChats(final List<RoomChat> chats) {
        // The presenter flushes from its timer thread.
        post(new Runnable() {
            @Override
            public void run() {
                roomChatView.setChatList(chats);
            }
        });
    }

    @Override
    public void showFlyingChats(List<RoomChat> chats) {
        LiveRoomAdapter.RoomViewHolder holder = currentHolder();
        if (holder != null) {
            holder.barrageAdapter.addData(chats);
        }
    }

    @Override
    public void onUserEnter(RoomChat chat) {
        roomChatView.addChat(chat);
    }

    @Override
    public void onUserLeave(RoomChat chat) {
    }

    @Override
    public void onUserBack(RoomChat chat) {
        roomChatView.addChat(chat);
    }

    @Override
    public void showRectify(RoomChat chat) {
        LiveRoomAdapter.RoomViewHolder holder = currentHolder();
        if (holder != null) {
            holder.rectifyText.setText(chat.getContent());
            holder.rectifyLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onRectifyEnd(RoomChat chat) {
        LiveRoomAdapter.RoomViewHolder holder = currentHolder();
        if (holder != null) {
            holder.rectifyLayout.setVisibility(GONE);
        }
    }

    @Override
    public void onRoomClosed() {
        leaveChannel();
        if (currentRoom != null) {
            // true opens the viewer's finish page for the room
            presenter.getRouter().openLiveFinish(currentRoom.getId(), true);
        }
        finish();
    }

    @Override
    public void updateRoomRank(RoomRank rank) {
        LiveRoomAdapter.RoomViewHolder holder = currentHolder();
        if (holder != null) {
            holder.topView.bindRank(rank, false);
        }
    }

    @Override
    public void showGiftBroadcast(Gift gift) {
        showToast(gift.getContent());
    }

    @Override
    public void showOnlineNotice(Room room) {
        showToast(room.getContent());
    }

    /** The host's wishes as a banner; a tap lists them, and a wish picked is given to the host (GiftResultCallback). */
    @Override
    public void showWishList(final List<WishBanner> wishes) {
        post(new Runnable() {
            @Override
            public void run() {
                setVisibility(wishBanner, wishes != null && !wishes.isEmpty());
                if (wishes == null || wishes.isEmpty()) {
                    return;
                }
                if (wishBannerAdapter != null) {
                    wishBannerAdapter.setDatas(wishes);
                    return;
                }
                wishBannerAdapter = new WishBannerAdapter(wishes);
                wishBanner.setAdapter(wishBannerAdapter);
                wishBannerAdapter.setOnBannerListener((data, position) -> {
                    if (wishDialog == null) {
                        wishDialog = new WishListDialog(getContext(), new GiftResultCallback(SeeLiveWidgetKiwi.this));
                    }
                    if (currentRoom != null) {
                        wishDialog.requestWishDetail(String.valueOf(currentRoom.getUser_id()));
                    }
                });
            }
        });
    }

    @Override
    public void showNobleEnter(Room room) {
        showToast(room.getContent());
    }

    @Override
    public void onRoomDetailPushed(Room room) {
        showRoomDetail(room);
    }

    @Override
    public void onRoomPermissionChanged(Room room) {
        showToast(room.getContent());
    }

    @Override
    public void onKickedOut() {
        exitRoomManually();
    }

    @Override
    public void onFollowed() {
        onFollowResult(true);
    }

    @Override
    public void removeGuide() {
    }

    @Override
    public void showAirDrop(AirDropActivities activities) {
    }

    @Override
    public void showAirDropReceived(AirDrop drop) {
        showToast(drop.getError_reason());
    }

    @Override
    public void showErrorDialog(String reason, final String url, String extra) {
        new GeneralDialog(getContext(), reason, "", new GeneralDialog.ButtonListener() {
            @Override
            public void onConfirm(String title, String content) {
                if (!TextUtils.isEmpty(url)) {
                    presenter.getRouter().openUrl(url);
                }
            }

            @Override
            public void onNegative(String title) {
            }

            @Override
            public void onDismiss(String title) {
            }
        }).show();
    }

    @Override
    public void onRoomRefreshed(Room room) {
        showRoomDetail(room);
        onFollowResult(room.isFollowing());
    }

    @Override
    public void showRoomDetail(Room room) {
        LiveRoomAdapter.RoomViewHolder holder = currentHolder();
        if (holder != null) {
            holder.topView.bindRoom(room);
        }
    }

    @Override
    public void onUserFollowed(boolean isOperator) {
        presenter.refreshRoom();
    }

    @Override
    public void onUserUnfollowed() {
        presenter.refreshRoom();
    }

    @Override
    public void onFollowResult(boolean follow) {
        LiveRoomAdapter.RoomViewHolder holder = currentHolder();
        if (holder != null && follow) {
            holder.topView.hideFollow();
        }
    }

    @Override
    public void onBarrageSent(BarrageMessage message) {
        contentView.setText("");
    }

    @Override
    public void onGiftSent(Gift gift) {
        giftView.hide();
    }

    @Override
    public void onRecommendHotSuccess(RecommendHot hot) {
        showToast(hot.getError_reason());
    }

    @Override
    public void showRecommendHotDialog(RecommendHot hot) {
        showToast(hot.getError_reason());
    }

    @Override
    public void showBanners(List<Banner> banners) {
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void close() {
        exitRoomManually();
    }

    @Override
    public void hideOverlay() {
        setVisibility(overlayView, GONE);
    }

    @Override
    public void onRoomRefresh() {
        presenter.refreshRoom();
    }

    /** A tap on the room shows or hides the chat and buttons over the video. */
    @Override
    public void updateState(int state) {
        setVisibility(overlayView, overlayView.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    @Override
    public void onFightStateChanged(final int state) {
    }

    @Override
    public void showLiveFight(Room room) {
        LiveRoomAdapter.RoomViewHolder holder = currentHolder();
        if (holder != null) {
            holder.pkView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void updateFightRank(LiveFight fight) {
        LiveRoomAdapter.RoomViewHolder holder = currentHolder();
        if (holder != null) {
            holder.pkView.setRanks(fight, true);
        }
    }

    @Override
    public void onLiveFightLoaded(LiveFight fight) {
        updateFightScore(fight);
    }

    @Override
    public void updateOtherStatus(LiveFight fight) {
        LiveRoomAdapter.RoomViewHolder holder = currentHolder();
        if (holder != null) {
            holder.pkView.updateOtherLiveStatus(fight);
        }
    }

    @Override
    public void updateFightScore(LiveFight fight) {
        LiveRoomAdapter.RoomViewHolder holder = currentHolder();
        if (holder != null) {
            holder.pkView.updateScoreBar(fight);
        }
    }

    @Override
    public void updateMicStatus(LiveFight fight) {
        LiveRoomAdapter.RoomViewHolder holder = currentHolder();
        if (holder != null) {
            holder.pkView.updateMyLiveStatus(fight);
        }
    }

    @Override
    public void showAnswering() {
        showProgress();
    }

    @Override
    public void onCallAccepted(AgoraDialog dialog) {
        hideProgress();
    }

    @Override
    public void onDialogAccepted(AgoraDialog dialog) {
        hideProgress();
    }

    @Override
    public void onAcceptFailed() {
        hideProgress();
    }

    @Override
    public void agoraStatus(int what, int uid, String statusData) {
    }

    @Override
    public void agoraStatus(int what, int uid, String statusData, Result result) {
    }

    @Override
    public void onDestroy() {
        leaveChannel();
        if (giftView != null) {
            giftView.release();
        }
        super.onDestroy();
    }

    /**
     * Sends the chosen gift to the owner of the current room, in live mode.
     */
    public static class GiftResultCallback implements Function2<Integer, Wish, Unit> {
        public final SeeLiveWidgetKiwi widget;

        public GiftResultCallback(SeeLiveWidgetKiwi widget) {
            this.widget = widget;
        }

        @Override
        public Unit invoke(Integer giftNum, Wish wish) {
            // With no current room nothing is sent; the room is read three times, so a room cleared
            // between reads would throw.
            if (SeeLiveWidgetKiwi.getCurrentRoom(widget) != null) {
                widget.presenter.sendGift("live", "", String.valueOf(SeeLiveWidgetKiwi.getCurrentRoom(widget).getUser_id()), String.valueOf(wish.getGift_id()), giftNum, SeeLiveWidgetKiwi.getCurrentRoom(widget).getId());
            }
            // Always returns null.
            return null;
        }
    }
}
