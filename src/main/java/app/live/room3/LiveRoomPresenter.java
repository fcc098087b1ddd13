/*
 * Runs a live-streaming room screen. It subscribes to eight push modules, sends room, user, gift
 * and call requests through ApiFacade's API objects, and passes every result to the LiveRoomView.
 * A successful enterRoom stores the room id, report interval and Room object; these then switch on
 * polling and like reporting and filter pushed messages by room. A 100 ms Timer task shares the
 * roomChats buffer with the push and history callbacks, so chat lines reach the view in batches.
 * Fight pushes and fetches both update currentFight and the fightState holder, and onDestroy
 * unsubscribes and stops the timer.
 */
package app.live.room3;

import app.view.contract.BaseView;

import app.chat.push.MessageListener;
import app.chat.push.WsMessageHandler;

import app.analytics.UserApi;
import app.analytics.ApiFacade;
import app.analytics.LiveRoomApi;

import app.image.AppBasePresenter;
import app.presenter.PkEventType;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BannerListP;
import com.app.model.protocol.BarrageMessage;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.CoreProtocol;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.RoomChatListP;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.AirDrop;
import com.app.model.protocol.bean.AirDropActivities;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.LiveFight;
import com.app.model.protocol.bean.RecommendHot;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.RoomChat;
import com.app.model.protocol.bean.RoomRank;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;
import com.app.util.SPManager;

import app.videocall2.VideoChatDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import k.i.w.i.m.live.R;

/**
 * Implements MessageListener so that the pushes subscribed in the constructor arrive in onMessage.
 */
public class LiveRoomPresenter extends AppBasePresenter implements MessageListener {
    public LiveRoomView view;
    public LiveRoomApi roomApi;
    public UserApi liveApi;

    /**
     * Null until enterRoom succeeds or setRoomId is called. It keys every room request and is the
     * filter that pushed messages must match.
     */
    public String roomId;
    /**
     * Set first by loadLiveFight or by the first live_fight push. Later pushes with the same fight
     * id merge their fields into this object instead of replacing it.
     */
    public LiveFight currentFight;
    public PkEventType fightState;
    /**
     * Reused by every onMessage call and cleared at the start of each one, so the view only ever
     * receives the current batch's flying chats.
     */
    public List<RoomChat> flyingChats = new ArrayList<>();
    /**
     * Pending chat lines that the view has not received yet. onMessage and loadRoomChatList append
     * to it and flushRoomChats drains it, all while holding the presenter's lock.
     */
    public List<RoomChat> roomChats = new ArrayList<>();
    public List<Banner> banners;
    public Room room;

    //上一次轮询时间，reportTime为轮询间隔（秒）
    public double lastRequestTime = 0;
    /**
     * Stays 0 until enterRoom copies the room's report time, and 0 keeps tickTask from polling.
     * lastRequestTime is compared against currentTimeMillis, so it holds milliseconds even though
     * reportTime is in seconds.
     */
    public int reportTime = 0;

    //房间消息上一次刷新时间
    public long lastFlushTime = 0;

    //当前房间积累的赞
    public int likeCount = 0;

    //赞的轮询时间
    public long lastLikeReportTime = System.currentTimeMillis();

    public Timer timer;
    /**
     * Runs on the Timer's own thread and makes three independent checks on each tick: polling,
     * chat flushing and like reporting.
     */
    public TimerTask tickTask = new TimerTask() {
        @Override
        public void run() {
            double c = System.currentTimeMillis();
            // lastRequestTime starts at 0, so the first tick after enterRoom sets a positive
            // reportTime polls at once. With reportTime 30, each later poll waits until 30000 ms
            // have passed since pollRoomChats last stamped the time.
            if (reportTime > 0 && c - lastRequestTime >= reportTime * 1000) {
                pollRoomChats();
            }

            // The gap must be strictly over 200 ms. With ticks exactly 100 ms apart, a flush at
            // t=0 skips t=100 and t=200 (gap 200 is not over 200) and flushes again at t=300.
            if (c - lastFlushTime > 200) {
                lastFlushTime = System.currentTimeMillis();
                flushRoomChats();
            }
            // Active only once a room is known and likes are pending. praise_interval_time is in
            // seconds and is multiplied as a long: an interval of 5 sends once 5000 ms have passed
            // since lastLikeReportTime, which starts counting at construction.
            if (room != null && likeCount > 0 && c - lastLikeReportTime > room.getPraise_interval_time() * 1000L) {
                sendLikes();
            }
        }
    };

    /**
     * On success the poll result only passes through checkCallbackData, so a -401 reply still
     * opens the error dialog; nothing else reaches the view.
     */
    public RequestDataCallback<GeneralResultP> pollCallback = new RequestDataCallback<GeneralResultP>() {
        @Override
        public void dataCallback(GeneralResultP p) {
            super.dataCallback(p);
            checkCallbackData(p, false);
        }
    };

    /**
     * Shows error_reason as a toast whenever checkCallbackData accepts the result, whether it
     * reports success or failure.
     */
    private RequestDataCallback<GeneralResultP> closeCallback = new RequestDataCallback<GeneralResultP>(false, true, this) {
        @Override
        public void dataCallback(GeneralResultP result) {
            if (checkCallbackData(result, false)) {
                view.showToast(result.getError_reason());
            }
        }
    };

    /**
     * Ends the view's loading state before checking, so it ends even when the check fails. It then
     * chooses one of three outcomes: success data, a dialog when the server asks for one, or a
     * toast. The check is called with showdialog true.
     */
    public RequestDataCallback<RecommendHot> hotCallback = new RequestDataCallback<RecommendHot>(this) {
        @Override
        public void dataCallback(RecommendHot p) {
            super.dataCallback(p);
            view.requestDataFinish();
            if (checkCallbackData(p, true)) {
                if (p.isSuccess()) {//获取数据成功
                    view.onRecommendHotSuccess(p);
                } else if (p.isShowDialog()) {
                    view.showRecommendHotDialog(p);
                } else {//获取数据失败通用
                    view.showToast(p.getError_reason());
                }
            }
        }
    };

    /**
     * Calls the superclass check directly, so the -401 interception in this class's override does
     * not apply to gift results. On success it stamps the room's receiver id onto the Gift and
     * stores the returned diamond amount in the current user's diamond info before notifying the
     * view.
     */
    public RequestDataCallback<Gift> giftCallback = new RequestDataCallback<Gift>(this) {
        @Override
        public void dataCallback(Gift p) {
            if (LiveRoomPresenter.super.checkCallbackData(p, false)) {
                if (p.isSuccess()) {
                    if (room != null) {
                        p.setReceiver_id(room.getReceiver_id());
                    }
                    User user = getUser2();
                    if (user != null) {
                        user.getDiamond_info().setAmount(p.getDiamond_amount());
                    }
                    view.onGiftSent(p);
                } else {
                    view.showToast(p.getError_reason());
                }
            }
        }
    };

    /**
     * Every subscription uses the presenter class as its key, so the single unsubscribe call in
     * onDestroy removes all eight. The timer starts here, before any room exists; with reportTime
     * 0 and room null, only chat flushing is active until enterRoom succeeds.
     */
    public LiveRoomPresenter(LiveRoomView v) {
        super();
        this.view = v;
        roomApi = ApiFacade.getLiveRoomApi();
        liveApi = ApiFacade.getWishApi();
        banners = new ArrayList<>();

        WsMessageHandler.getInstance().subscribe(LiveRoomPresenter.class, "room_chats", false, this);
        WsMessageHandler.getInstance().subscribe(LiveRoomPresenter.class, "room_rank", false, this);
        WsMessageHandler.getInstance().subscribe(LiveRoomPresenter.class, "room", false, this);
        WsMessageHandler.getInstance().subscribe(LiveRoomPresenter.class, "gift", false, this);
        WsMessageHandler.getInstance().subscribe(LiveRoomPresenter.class, "interaction", false, this);
        WsMessageHandler.getInstance().subscribe(LiveRoomPresenter.class, "red", false, this);
        WsMessageHandler.getInstance().subscribe(LiveRoomPresenter.class, "live_fight", false, this);
        WsMessageHandler.getInstance().subscribe(LiveRoomPresenter.class, "airdrop", false, this);

        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        timer = new Timer();
        // This is a fixed-delay schedule: the first run comes after 100 ms, then one run 100 ms
        // after each previous run. A TimerTask can be scheduled only once, so tickTask belongs to
        // this one Timer.
        timer.schedule(tickTask, 100l, 100l);
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Synchronized so the copy-and-clear cannot interleave with another synchronized flush.
     * Appends from onMessage and loadRoomChatList take this lock as well.
     */
    public final synchronized void flushRoomChats() {
        // The view gets a new list, so the clear below does not empty what it received. For
        // example, three buffered chats become a new list of three and the buffer ends empty.
        // Clearing an empty buffer does nothing.
        if (roomChats.size() > 0) {
            List<RoomChat> mList = new ArrayList<>(roomChats);
            view.appendRoomChats(mList);
        }
        roomChats.clear();
    }

    /**
     * On success it stores the id, report interval and Room, copies the operator flag onto the
     * current user, and notifies the view. It then starts the fight and chat-history loads.
     * requestDataFinish runs after every outcome, including a rejected check.
     */
    public void enterRoom(final int mode, String password) {
        roomApi.enterRoom(mode, password, new RequestDataCallback<Room>() {
            @Override
            public void dataCallback(Room p) {
                if (checkCallbackData(p, false)) {
                    if (p.isSuccess()) {
                        roomId = p.getId();
                        reportTime = p.getReport_time();
                        getUser2().setIs_operator(p.isIs_operator());
                        room = p;
                        view.onEnterRoomSuccess(p);
                        view.showWishList(p.getWishes());

                        // The fight API takes the room id as an int, so the string id is parsed
                        // here. loadLiveFight returns early for fight ids below 1, so rooms
                        // without a fight make no request.
                        int roomId = Integer.parseInt(p.getId());
                        loadLiveFight(p.getFight_id(), roomId);
                        // History lines go into the same buffer as pushed chats, so the view
                        // receives them with the next timer flush rather than directly.
                        loadRoomChatList(p.getId());//加载聊天室的内容
                    } else if (p.getError_code() == -301) {
                        view.onEnterRoomDenied(mode, p.getError_reason());
                    } else {
                        view.onEnterRoomFailed(p);
                    }
                }
                if (view != null) {
                    view.requestDataFinish();
                }
            }
        });
    }

    public void loadRoomChatList(String roomId) {
        roomApi.fetchChatHistory(roomId, new RequestDataCallback<RoomChatListP>() {
            @Override
            public void dataCallback(RoomChatListP p) {
                if (checkCallbackData(p, false)) {
                    if (p.isSuccess()) {
                        // Locked because the timer thread may copy and clear roomChats in
                        // flushRoomChats at the same moment.
                        synchronized (LiveRoomPresenter.this) { roomChats.addAll(p.getRoom_chats()); }
                    } else {
                        view.showToast(p.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * Replaces currentFight with the fetched fight and marks it as coming from HTTP;
     * handleLiveFight marks pushed fights false. Step 1 maps to STATE_PK and step 2 to
     * STATE_PUNISH. Any other step leaves the state unchanged but still updates the rank and
     * reports the load.
     */
    public void loadLiveFight(final int fight_id, final int room_id) {
        if (fight_id < 1) return;

        roomApi.fetchLiveFight(fight_id, room_id, new RequestDataCallback<LiveFight>() {
            @Override
            public void dataCallback(LiveFight p) {
                if (checkCallbackData(p, false) && p.isErrorNone()) {
                    currentFight = p;
                    currentFight.setFromHttp(true);

                    if (p.getCurrent_step() == 1) {
                        updateFightState(PkEventType.STATE_PK);
                        view.showLiveFight(room);
                    } else if (p.getCurrent_step() == 2) {
                        updateFightState(PkEventType.STATE_PUNISH);
                        view.showLiveFight(room);
                    }
                    view.updateFightRank(p);
                    view.onLiveFightLoaded(p);
                }
            }
        });
    }

    /**
     * Intercepts error code -401 by showing an error dialog with the reason and URL. It returns
     * false so callers skip both their success and failure branches; every other result goes to
     * the base check.
     */
    @Override
    public boolean checkCallbackData(CoreProtocol p, boolean showdialog) {
        if (p != null && p.getError_code() == -401) {
            view.showErrorDialog(p.getError_reason(), p.getError_url(), null);
            return false;
        }
        return super.checkCallbackData(p, showdialog);
    }

    /**
     * Same request as loadRoomDetail, but it uses the stored roomId without an emptiness check and
     * sends the result to onRoomRefreshed.
     */
    public void refreshRoom() {
        roomApi.fetchRoomDetail(roomId, new RequestDataCallback<Room>() {
            @Override
            public void dataCallback(Room p) {
                if (checkCallbackData(p, false)) {
                    if (p.isErrorNone()) {
                        view.onRoomRefreshed(p);
                    } else {
                        view.showToast(p.getError_reason());
                    }
                }
            }
        });
    }

    public void loadRoomDetail(String roomId) {
        // An empty or null id sends no request.
        if (TextUtils.isEmpty(roomId)) return;

        roomApi.fetchRoomDetail(roomId, new RequestDataCallback<Room>() {
            @Override
            public void dataCallback(Room p) {
                if (checkCallbackData(p, false)) {
                    if (p.isErrorNone()) {
                        view.showRoomDetail(p);
                    } else {
                        view.showToast(p.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * Sends a "close" action and hides progress before checking. On success it enters the room
     * again with the given mode and an empty password, which runs the whole enterRoom flow again.
     */
    public void closeRoom(final int mode) {
        ApiFacade.getGiftApi().sendAction("close", new RequestDataCallback<BaseProtocol>(this) {
            @Override
            public void dataCallback(BaseProtocol p) {
                view.hideProgress();
                if (checkCallbackData(p, false)) {
                    if (p.isErrorNone()) {
                        enterRoom(mode, "");
                    } else {
                        view.showToast(p.getError_reason());
                    }
                }
            }
        });
    }

    public void followUser(final int userId, final boolean isOperator) {
        // The server's error_reason is shown as a toast on both success and failure. isOperator is
        // only passed through to onUserFollowed.
        liveApi.followUser(roomId, userId, new RequestDataCallback<BaseProtocol>(false, false, this) {
            @Override
            public void dataCallback(BaseProtocol p) {
                if (checkCallbackData(p, false)) {
                    view.showToast(p.getError_reason());
                    if (p.isSuccess()) {
                        view.onUserFollowed(isOperator);
                    }
                }
            }
        });
    }

    public void unfollowUser(final int userId) {
        // Mirrors followUser: it toasts error_reason on both outcomes and calls the view only on
        // success.
        liveApi.unfollowUser(roomId, userId, new RequestDataCallback<BaseProtocol>(false, false, this) {
            @Override
            public void dataCallback(BaseProtocol p) {
                if (checkCallbackData(p, false)) {
                    view.showToast(p.getError_reason());
                    if (p.isSuccess()) {
                        view.onUserUnfollowed();
                    }
                }
            }
        });
    }

    public boolean isFirstLiveListVisit() {
        // Reads true until markLiveListVisited stores false under the same key.
        return SPManager.getInstance().getBoolean("live_list_first", true);
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WsMessageHandler.getInstance().unsubscribe(LiveRoomPresenter.class);
        if (timer != null) {
            timer.purge();
            timer.cancel();
        }
        ApiFacade.getAppHost().release();
    }

    @Override
    public void onStatusChanged(int status) {
    }

    @Override
    public void onMessage(String module, List messages) {//接收消息
        if (messages == null || messages.size() == 0 || view == null) return;
        flyingChats.clear();
        if (TextUtils.equals(module, "room_chats")) {//聊天室消息
            MLog.d("ansen", "当前module:" + module + " roomID:" + roomId);
            List<RoomChat> roomChatTemps = new ArrayList<>();
            for (Object message : messages) {
                RoomChat chat = (RoomChat) message;
                // Drops chats for other rooms. Before any room id is set, every chat with a
                // non-null room id is dropped.
                if (!TextUtils.equals(chat.getRoom_id(), roomId)) continue;
                // A close message stops the rest of the batch, but chats gathered before it are
                // still buffered below. Enter, rectify and end-rectify messages go only to their
                // view callbacks. Leave and back messages also fall through and are buffered as
                // ordinary chat lines.
                if (chat.isClose()) {
                    view.onRoomClosed();
                    break;
                } else if (chat.isEnter()) {//房间进入消息
                    view.onUserEnter(chat);
                    continue;
                } else if (chat.isRectify()) {//显示整改
                    view.showRectify(chat);
                    continue;
                } else if (chat.isEndRectify()) {//整改结束
                    view.onRectifyEnd(chat);
                    continue;
                } else if (chat.isLeave()) {//房间离开消息
                    view.onUserLeave(chat);
                } else if (chat.isBack()) {
                    view.onUserBack(chat);
                }

                if (chat.isFlying()) {
                    flyingChats.add(chat);
                }
                roomChatTemps.add(chat);
            }
            // Only the append is locked; the timer thread delivers these lines to the view within
            // its next flush window.
            synchronized (this) { roomChats.addAll(roomChatTemps); }//由定时器每200毫秒刷新到界面
            if (flyingChats.size() > 0) {
                view.showFlyingChats(flyingChats);
            }
        } else if (TextUtils.equals(module, "room_rank")) {
            // Only the first element is read. The rank is applied only when its room id matches
            // the current room.
            RoomRank mRoomRank = (RoomRank) messages.get(0);
            if (!TextUtils.equals(mRoomRank.getRoom_id(), roomId)) {
                return;
            }
            view.updateRoomRank(mRoomRank);
        } else if (TextUtils.equals(module, "room")) {
            for (Object message : messages) {
                Room p = (Room) message;
                // Recommend-hot and red-packet-flying broadcasts are handled before the room
                // filter, so they show for any room. Each becomes a synthetic Gift: the sender
                // User is copied from the Room's profile fields and the receiver carries only an
                // id, so showGiftBroadcast can display it like a gift push.
                if (p.isRecommendHot() || p.isRedPacketFlying()) {
                    User user = new User();
                    user.setNickname(p.getNickname());
                    user.setFortune_level_info(p.getFortune_level_info());
                    user.setNoble_level(p.getNoble_level());
                    user.setNoble_frame_url(p.getNoble_frame_url());
                    user.setAvatar_url(p.getAvatar_url());
                    user.setNameplate_url(p.getNameplate_url());
                    user.setNoble_icon_url(p.getNoble_icon_url());
                    Gift mGift = new Gift();
                    mGift.setSender(user);
                    mGift.setContent(p.getContent());
                    mGift.setFrom(p.getAction());
                    mGift.setRoom_id(p.getRoom_id());

                    User ru = new User();
                    ru.setId(p.getReceiver_id());
                    mGift.setReceiver(ru);
                    view.showGiftBroadcast(mGift);
                    continue;
                } else if (p.isOnlineNotice()) {
                    // Online notices are also shown before the room check, whatever their room id.
                    view.showOnlineNotice(p);
                    continue;
                }

                // Every later type applies only to the current room. The first matching branch
                // wins, and a message matching none is ignored.
                if (!TextUtils.equals(p.getRoom_id(), roomId)) continue;

                if (p.isWishList()) {
                    view.showWishList(p.getWishes());
                    continue;
                } else if (p.isNobleEnter() || p.isOpenNoble()) {
                    view.showNobleEnter(p);
                    continue;
                } else if (p.isDetail()) {
                    view.onRoomDetailPushed(p);
                    continue;
                } else if (p.isActionForbidden() || p.isPermit()) {//房间禁言
                    view.onRoomPermissionChanged(p);
                    continue;
                } else if (p.isSetOperator()) {
                    view.showToast(p.getContent());
                    // Keeps the current user's operator flag in step with pushes, just as
                    // enterRoom sets it from the Room.
                    getUser2().setIs_operator(true);
                    continue;
                } else if (p.isCancelOperator()) {
                    view.showToast(p.getContent());
                    getUser2().setIs_operator(false);
                    continue;
                } else if (p.isKickOut()) {
                    view.showToast(p.getContent());
                    view.onKickedOut();
                    continue;
                } else if (p.isFollow()) {
                    view.onFollowed();
                    continue;
                }
            }
        } else if (TextUtils.equals(module, "gift")) {
            for (Object message : messages) {
                Gift gift = (Gift) message;

                // A gift with push_type "all" is broadcast whatever its room. If it is also a room
                // gift for this room, it is played through the app host as well, so one gift can
                // trigger both.
                if (TextUtils.equals(gift.getPush_type(), "all")) {
                    view.showGiftBroadcast(gift);
                }

                if (gift.isRoomGift() && TextUtils.equals(gift.getRoom_id(), roomId)) {
                    ApiFacade.getAppHost().showGift(gift);
                }
            }
        } else if ((TextUtils.equals(module, "interaction"))) {
            // Only the first interaction message is read, and it matters only when it asks to
            // remove the guide.
            InterAction mInterAction = (InterAction) messages.get(0);
            if (mInterAction.isRemoveGuide()) {
                view.removeGuide();
            }
        } else if (TextUtils.equals(module, "red")) {
            RedPacket packet = (RedPacket) messages.get(0);
            // Only non-system packets that come from a live room are shown; only the first element
            // of the list is checked.
            if (!packet.isSystemRedPacket() && packet.isFromLive()) {
                ApiFacade.getAppHost().showRedPacket(packet);
            }
        } else if (TextUtils.equals(module, "live_fight")) {
            // Null entries are skipped. Each fight update then goes through the synchronized
            // handleLiveFight in list order.
            for (Object live_fight : messages) {
                LiveFight liveFight = (LiveFight) live_fight;
                if (liveFight == null) continue;
                handleLiveFight(liveFight);
                MLog.i("see_live_pk", liveFight.toString());
            }
        } else if (TextUtils.equals(module, "airdrop")) {
            MLog.d("zalbert", "AIRDROP");
            // The list is cast without checks. A bean must match the room id and be live.
            // receive_status becomes true only when progress_bar is exactly 100 (99 gives false),
            // and setWs marks the bean as a push so it can be told apart from the
            // loadAirDropActivities result.
            for (AirDropActivities mainBean : (List<AirDropActivities>) messages) {
                if (mainBean == null) {
                    continue;
                }
                if (mainBean.isNotSameId(getRoomId()) || !mainBean.isLive()) {
                    MLog.d("zalbert", "getRoomID " + getRoomId() + " ?= " + mainBean.getScene_id());
                    continue;
                }
                mainBean.setReceive_status(mainBean.getProgress_bar() == 100);
                mainBean.setWs(true);
                view.showAirDrop(mainBean);
            }
        }
    }

    public void pollRoomChats() {
        // With no room id the report is skipped, yet the timestamp below still moves forward, so
        // the next attempt waits a full interval.
        if (!TextUtils.isEmpty(roomId)) {
            roomApi.reportRoom(roomId, pollCallback);
        }
        lastRequestTime = System.currentTimeMillis();
    }
    public void followRoom(final boolean follow) {
        // The requested follow flag reaches the view only on success; a failed result reaches no
        // view callback here.
        roomApi.followRoomHost(roomId, new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP p) {
                super.dataCallback(p);
                if (checkCallbackData(p, false)) {
                    if (p.isSuccess())
                        view.onFollowResult(follow);
                }
            }
        });
    }
    public void sendBarrage(boolean isNormal, String message) {
        // isNormal chooses the "normal" or "flying" message type, while the content type is always
        // "text/normal". The else below belongs to the inner isSuccess check.
        String messageType = isNormal ? "normal" : "flying";
        roomApi.sendBarrage(roomId, messageType, "text/normal", message, new RequestDataCallback<BarrageMessage>() {
            @Override
            public void dataCallback(BarrageMessage p) {
                if (checkCallbackData(p, false))
                    if (p.isSuccess()) {
                        view.onBarrageSent(p);
                    } else {
                        view.showToast(p.getError_reason());
                    }
            }
        });
    }
    public void setRoomId(String roomId) {
        // Changes only the push filter and the target of later requests; room, reportTime and the
        // chat buffer keep their values.
        this.roomId = roomId;
    }
    public void dismissLoading() {
        view.hideLoading();
    }
    public void closeView() {
        view.close();
    }
    public void markLiveListVisited() {
        // After this write, isFirstLiveListVisit returns false.
        SPManager.getInstance().putBoolean("live_list_first", false);
    }
    public void dismissOverlay() {
        view.hideOverlay();
    }
    public void notifyRoomRefresh() {
        view.onRoomRefresh();
    }
    public void addLikeCount(int num) {
        // Sends as soon as the count reaches the room's threshold. For example, with a threshold
        // of 10, a count of 7 plus 4 gives 11, and sendLikes reports all 11. Smaller counts wait
        // for the timer's interval check, and likes added before any room is known simply
        // accumulate.
        likeCount += num;
        if (room != null && likeCount >= room.getPraise_interval_number()) {
            sendLikes();
        }
    }
    public void requestRecommendHot(String roomId, int type) {
        // Shows progress before the request; hotCallback calls requestDataFinish when the reply
        // comes.
        view.showProgress();
        roomApi.fetchRecommendHot(roomId, type, hotCallback);
    }
    public void sendGift(String fromType, String from, String userId, String giftId, int num, String roomId) {
        // All arguments pass through unchanged, and the reply is handled by giftCallback.
        ApiFacade.getNotificationApi().sendGift(fromType, from, userId, giftId, num, roomId, giftCallback);
    }
    public void onStateChanged(int state) {
        view.updateState(state);
    }

    public void reportAirDrop(String scene, String airdropId, String level) {
        // The reply is not handled; a null callback is passed.
        ApiFacade.getWishApi().reportAirDrop(scene, airdropId, level, null);
    }


    public void onAnchorFollowToggled(boolean followed) {
            // Updates the view as followUser and unfollowUser do, with isOperator false, but
            // without sending any request.
            if (followed) {
                view.onUserFollowed(false);
            } else {
                view.onUserUnfollowed();
            }
    }
    public void loadAirDropActivities() {
        // The result goes to the view as received, without checkCallbackData or a success test.
        liveApi.loadAirDropActivities("room", getRoomId(), new RequestDataCallback<AirDropActivities>(this) {
            @Override
            public void dataCallback(AirDropActivities airDropActivities) {
                view.showAirDrop(airDropActivities);
            }
        });
    }
    public void receiveAirDrop(AirDropActivities activities) {
        // Only the activity's id is sent. The reply passes through checkCallbackData with
        // showdialog true before the view sees it.
        ApiFacade.getWishApi().receiveAirDrop(activities.getId(), new RequestDataCallback<AirDrop>(this) {
            @Override
            public void dataCallback(AirDrop drop) {
                if (checkCallbackData(drop, true)) {
                    view.showAirDropReceived(drop);
                }
            }
        });
    }
    public void loadBanners() {
        ApiFacade.getGiftApi().getBannerList("live_room", new RequestDataCallback<BannerListP>() {
            @Override
            public void dataCallback(BannerListP p) {
                if (checkCallbackData(p, false)) {
                    // The stored list is replaced only by a non-empty server list; an empty or
                    // failed reply leaves it as it was and shows error_reason.
                    if (p.isSuccess() && p.getBanners()!=null && p.getBanners().size()>0) {
                        if (banners!=null) banners.clear();
                        banners = p.getBanners();
                        view.showBanners(p.getBanners());
                    } else {
                        view.showToast(p.getError_reason());
                    }
                }
            }
        });
    }
    public void sendLikes() {
        // The count is saved and reset before the request, so likes added while it is pending
        // start a new batch. Resetting lastLikeReportTime restarts the timer's like interval. The
        // reply is ignored.
        final int temp = likeCount;
        likeCount = 0;
        lastLikeReportTime = System.currentTimeMillis();
        MLog.i("ansen", "上报 likeNumber:" + likeCount + " temp:" + temp);
        roomApi.likeRoom(roomId, temp, new RequestDataCallback<BaseProtocol>(false, false, this) {
            @Override
            public void dataCallback(BaseProtocol p) {
            }
        });
    }

    /**
     * Synchronized so fight pushes are applied one at a time. The first push becomes currentFight
     * when none exists. Pushes for the same fight copy their changed fields into currentFight; a
     * PK start with a new id replaces it.
     */
    public synchronized void handleLiveFight(LiveFight liveFight) {
        if (currentFight == null) {
            currentFight = liveFight;
        }
        liveFight.setFromHttp(false);

        // Invite and cancel-invite pushes change neither the state nor the view; they only adopt
        // the fight when none was set.
        if (liveFight.isInvite() || liveFight.isCancelInvite()) {
            return;
        } else if (liveFight.isCreate()) {
            updateFightState(PkEventType.STATE_CREATE);
        } else if (liveFight.isPkBegin()) {
            // PK-start pushes with a negative fight id are dropped before they can change
            // currentFight or the state.
            if (liveFight.getFight_id() < 0) return;//过滤无效的开始状态

            if (currentFight.getFight_id() == liveFight.getFight_id()) {
                currentFight.setOther_user_id(liveFight.getOther_user_id());
                currentFight.setOther_room_id(liveFight.getOther_room_id());
                currentFight.setOther_nickname(liveFight.getOther_nickname());
                currentFight.setOther_avatar_url(liveFight.getOther_avatar_url());
                currentFight.setOther_noble_level(liveFight.getOther_noble_level());
                currentFight.setMic_status(liveFight.getMic_status());
                currentFight.setSeconds(liveFight.getSeconds());
                currentFight.setBegin_at(liveFight.getBegin_at());
                currentFight.setEnd_at(liveFight.getEnd_at());
            } else {
                currentFight = liveFight;
            }
            updateFightState(PkEventType.STATE_PK);
        } else if (liveFight.isPunishBegin()) {
            // The punish phase keeps the existing opponent data and copies in only the results,
            // content and punish duration.
            currentFight.setResult(liveFight.getResult());
            currentFight.setOther_result(liveFight.getOther_result());
            currentFight.setContent(liveFight.getContent());
            currentFight.setPunish_seconds(liveFight.getPunish_seconds());
            updateFightState(PkEventType.STATE_PUNISH);

            view.showToast(liveFight.getTips());
        } else if (liveFight.isPkClose()) {
            updateFightState(PkEventType.STATE_CLOSE);
            view.showToast(liveFight.getTips());
        } else if (liveFight.isTips()) {
            view.showToast(liveFight.getTips());
        } else if (liveFight.isUpdateOtherStatus()) {
            view.updateOtherStatus(liveFight);
        } else if (liveFight.isUpdateRank()) {
            view.updateFightRank(liveFight);
        } else if (liveFight.isUpdateScore()) {
            // Scores are stored on currentFight and also sent to the view from the pushed object.
            currentFight.setTotal_score(liveFight.getTotal_score());
            currentFight.setScore(liveFight.getScore());
            currentFight.setOther_score(liveFight.getOther_score());
            view.updateFightScore(liveFight);
        } else if (liveFight.isUpdateMicStatus()) {
            view.updateMicStatus(liveFight);
        }
    }
    /**
     * Creates the state holder on first use, then records the state and notifies the view on every
     * call, even when the state is unchanged.
     */
    public void updateFightState(int state) {
        if (fightState == null) {
            fightState = new PkEventType();
        }
        fightState.setState(state);
        view.onFightStateChanged(state);
    }

    /*
    　通知接听来电
    */
    public void respondToCall(String channelId, String type) {
        // A rejected call's channel id is stored on the shared call controller when one exists.
        // Accepting shows the answering UI before the request is sent.
        if (type.equals("reject")) {
            if (VideoChatDialog.callController != null) VideoChatDialog.callController.setLastCloseCallId(channelId);
        }
        if (view != null && type.equals("accept")) {
            view.showAnswering();
        }
        MLog.r("response:" + type + " " + channelId);
        ApiFacade.getUserApi().respondAgoraDialog(channelId, type, new RequestDataCallback<AgoraDialog>() {
            @Override
            public void dataCallback(int status, AgoraDialog p) {
                MLog.r("response data callback  status=" + status + " ;iview:" + (view != null));
                // Status -2 ends the callback at once, before any view call, including
                // requestDataFinish.
                if (status == -2) return;
                // Only an accept gets a result handler: error 0 splits into call or dialog, and
                // any other error shows a toast and reports a failed accept. A reject that passes
                // the check only reaches requestDataFinish.
                if (checkCallbackData(p, true)) {
                    MLog.r("response code:" + p.getError() + " " + p.getError_reason());
                    if (type.equals("accept")) {
                        if (p.getError() == 0) {
                            if (p.isCall()) {
                                view.onCallAccepted(p);
                            } else {
                                view.onDialogAccepted(p);
                            }
                        } else {
                            view.showToast(p.getError_reason());
                            view.onAcceptFailed();
                        }
                    }
                } else if (p == null) {
                    MLog.r("接听访问服务器失败:" + type);
                    if (type.equals("accept")) {
                        view.showToast(R.string.get_voice_dialog_accept_fail);
                    }
                    view.onAcceptFailed();
                }

                // Reached for every status except -2, whatever the check decided.
                view.requestDataFinish();

            }
        });
    }
}
