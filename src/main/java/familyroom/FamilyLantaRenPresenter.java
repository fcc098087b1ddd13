/*
 * Drives a family voice room screen: it sends room, mic, chat, banner, airdrop and invite requests
 * through ApiFacade and passes each result to the RoomEventListener view, usually as a toast of
 * the server's error_reason. WebSocket pushes arrive in onMessage and are filtered by the current
 * room or family id before the view hears of them. Chat messages are queued in pendingChats, and a
 * Timer flushes them to the view in batches. After a successful entry with a non-zero status, a
 * background thread reports mic status at the interval the room sets. currentRoomId is shared by
 * switchRoom, exitLantaRen and joinRoom to drop repeated calls for one room, and onDestroy tears
 * down subscriptions, the timer and the reporter only when no floating window is shown.
 */
package familyroom;

import android.text.TextUtils;

import app.analytics.ApiFacade;
import app.analytics.FamilyApi;
import app.analytics.UserApi;
import app.analytics.LantaRenApi;
import app.beauty.presenter.CallDialogPresenter;
import app.chat.push.WsMessageHandler;
import floatwindow.FloatWindowManager;
import app.presenter.view.AgoraView;
import app.videocall.CallDialogManager;
import app.videocall2.VideoChatDialog;
import app.room.callback.RoomEventListener;
import app.view.contract.BaseView;
import lantaren.LantaRenPresenter;

import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BannerListP;
import com.app.model.protocol.BarrageMessage;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.FastWordListP;
import com.app.model.protocol.InviteShareP;
import com.app.model.protocol.RoomChatListP;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.AirDrop;
import com.app.model.protocol.bean.AirDropActivities;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.FamilyLantaRenP;
import com.app.model.protocol.bean.FastWord;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.MemberGroup;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.RoomChat;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.LantaRen;
import com.app.util.MLog;
import com.app.util.SPManager;
import com.module.lantaren.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FamilyLantaRenPresenter extends LantaRenPresenter {

    /**
     * Receives every result. Many callbacks check it for null because setView can replace or clear
     * it while requests are still in flight.
     */
    public RoomEventListener view;
    public FamilyApi familyService;
    public LantaRenApi lantaRenApi;
    public UserApi hotWordService;
    /**
     * Set from the family's id by setFamily2 and loadFS. enterLantaRen needs it to be at least 1,
     * and family-group and airdrop pushes are matched against it.
     */
    public int familyId;
    /**
     * Request object passed to syncFastWords. Its fast_words are cleared before each load, and it
     * is replaced by the response on success.
     */
    public FastWordListP fastWordList;
    /**
     * Last non-empty list of quick phrases. A response with an empty or missing list leaves it
     * unchanged.
     */
    public List<FastWord> fastWords;
    public List<Banner> banners;
    public Family family;
    public Timer refreshTimer;
    public double tickCounter = 0;
    public int pendingRequests = 0;
    /**
     * Wall-clock time of the last chat flush, read and written only by refreshTask. Starting at 0
     * makes the first tick flush.
     */
    public long lastRefreshTime = 0;
    /**
     * Chats waiting for display. onMessage and loadRoomChats fill it and flushPendingChats drains
     * it, each while holding this presenter's lock.
     */
    public List<RoomChat> pendingChats = new ArrayList<RoomChat>();
    /**
     * Set only by loadUserWithMode in mode 0, and read by getUserWithFamily.
     */
    public User currentUser;
    public boolean isPaused() {
        return this.paused;
    }

    /**
     * 当前页面是否不可见
     */
    public boolean paused = false;


    /**
     * The field initializers for refreshTask and fastWordCallback have already run when this body
     * executes, so the schedule call below receives a non-null task.
     */
    public FamilyLantaRenPresenter(RoomEventListener view) {
        this.view = view;
        familyService = ApiFacade.getFamilyApi();
        lantaRenApi = ApiFacade.getVoiceApi();
        hotWordService = ApiFacade.getWishApi();
        fastWordList = new FastWordListP();
        fastWords = new ArrayList<>();
        // Registers this presenter for six push channels. onMessage dispatches on the same names,
        // and onDestroy removes all of them through the class key.
        WsMessageHandler.getInstance().subscribe(FamilyLantaRenPresenter.class, "family", true, this);
        WsMessageHandler.getInstance().subscribe(FamilyLantaRenPresenter.class, "gift", false, this);
        WsMessageHandler.getInstance().subscribe(FamilyLantaRenPresenter.class, "red", false, false, this);
        WsMessageHandler.getInstance().subscribe(FamilyLantaRenPresenter.class, "voice_room_chats", false, this);
        WsMessageHandler.getInstance().subscribe(FamilyLantaRenPresenter.class, "full_voice_room_v1", false, this);
        WsMessageHandler.getInstance().subscribe(FamilyLantaRenPresenter.class, "airdrop", false, this);
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
            refreshTimer.purge();
        }
        // Ticks every 100 ms after a 100 ms delay. refreshTask then flushes only when more than
        // 200 ms have passed since the last flush.
        refreshTimer = new Timer();
        refreshTimer.schedule(refreshTask, 100, 100);
        // This registration is what delivers onEventMainThread. onDestroy unregisters only when no
        // floating window is shown.
        EventBus.getDefault().register(this);
    }

    /**
     * Claims the given airdrop activity by its id. The resulting AirDrop goes to the view only
     * when the response passes checkCallbackData.
     */
    public void loadAirDrop(final AirDropActivities activity) {
        ApiFacade.getWishApi().receiveAirDrop(activity.getId(), new RequestDataCallback<AirDrop>(this) {
            @Override
            public void dataCallback(final AirDrop obj) {
                if (FamilyLantaRenPresenter.this.checkCallbackData(obj, true)) {
                    view.onAirDropLoaded(obj);
                }
            }
        });
    }

    /**
     * Handles an airdrop push list. An activity is forwarded only when its scene id matches this
     * family's id and it is a voice room activity, and it is then marked as coming from the
     * socket. Its receive status becomes true only at a full progress bar, so 100 gives true and
     * 99 gives false. Null entries are skipped, and any other mismatch is only logged.
     */
    public void processAirDrops(List list) {
        MLog.d("droplog", "AIRDROP");
        for (Object aList : list) {
            AirDropActivities dropActivities = (AirDropActivities) aList;
            if (dropActivities == null) continue;
            if (!dropActivities.isNotSameId(String.valueOf(getFamilyId())) && dropActivities.isLantaRen()) {
                dropActivities.setReceive_status(dropActivities.getProgress_bar() == 100);
                dropActivities.setWs(true);
                view.onAirDropActivitiesLoaded(dropActivities);
            } else {
                MLog.d("droplog", "familyid " + this.getFamilyId() + " ?= " + dropActivities.getScene_id());
            }
        }
    }

    /**
     * Asks for activities in the family scene for this family id. The response goes to the view
     * without passing through checkCallbackData.
     */
    public void loadAirDropActivities() {
        ApiFacade.getWishApi().loadAirDropActivities("family", String.valueOf(this.getFamilyId()), new RequestDataCallback<AirDropActivities>(this) {
            @Override
            public void dataCallback(final AirDropActivities obj) {
                view.onAirDropActivitiesLoaded(obj);
            }
        });
    }

    /**
     * Reports the prize with a null callback, so the outcome is not observed here.
     */
    public void sendInvite(String prizeType, String prizeId, String extension) {
        ApiFacade.getWishApi().reportAirDrop(prizeType, prizeId, extension, null);
    }

    /**
     * Fetches the current room notice. A true flag sends it to onToastReceived and a false flag
     * sends it to onPromptReceived.
     */
    public void loadRoomNotice(final boolean topOrToast) {
        lantaRenApi.fetchLantaRenNotice(this.getRoomId(), new RequestDataCallback<Room>() {
            @Override
            public void dataCallback(final Room obj) {
                if (FamilyLantaRenPresenter.this.checkCallbackData(obj, false)) {
                    if (topOrToast) {
                        view.onToastReceived(obj.getRoom_notice());
                    } else {
                        view.onPromptReceived(obj.getRoom_notice());
                    }
                }
            }
        });
    }

    /**
     * 加载快捷语
     */
    public void loadHotWords() {
        // The reused request object still carries the words from the previous response, so they
        // are cleared before it is sent. The result arrives in fastWordCallback.
        fastWordList.setFast_words(null);
        hotWordService.syncFastWords(fastWordList, "voice_room_hot_words", fastWordCallback);
    }

    public void enterLantaRen() {
        // Entry is refused while CallDialogManager reports busy. When joined is already true, this
        // busy check is skipped.
        if (!joined && CallDialogManager.getInstance().isBusy(false)) {
            MLog.i("voice_room", "声网被占用，先不进语音房");
            return;
        }
        // Requires a family with an id of 1 or more, set through setFamily2 or loadFS, because the
        // request reads that family's red packet id and voice room id.
        if (this.familyId < 1 || this.family == null) return;
        lantaRenApi.enterLantaRen(this.familyId, this.family.getRedPacketId(), String.valueOf(this.family.getVoice_room_id()), FamilyLantaRenP.class,
                new RequestDataCallback<FamilyLantaRenP>() {
                    @Override
                    public void dataCallback(FamilyLantaRenP obj) {
                        if (checkCallbackData(obj, false)) {

                            // On success the response becomes the current room. Status 0 stores
                            // the room id in runtime data and only reports a load. Any other
                            // status goes on to update the family and start mic reporting.
                            if (obj.isSuccess()) {
                                FamilyLantaRenPresenter.this.setRoom(obj);
                                if (obj.getStatus() == 0) {
                                    getRuntimeData().setLantaRenId("" + obj.getId());
                                    view.onFamilyLantaRenLoaded(obj);
                                } else {
                                    // A response for another family is reported as a load and
                                    // returns early, so it neither changes family nor shows the
                                    // toast below.
                                    if (familyId != obj.getFamily_id()) {
                                        MLog.i("full_voice_room", "家族id不一致 familyId " + familyId + "; obj.getFamily_id() " + obj.getFamily_id());
                                        view.onFamilyLantaRenLoaded(obj);
                                        return;
                                    }

                                    if (family != null) {
                                        family.setRole(obj.getRole());
                                        family.setName(obj.getFamily_name());
                                        family.setAvatar_url(obj.getAvatar_url());
                                    }
                                    view.onFamilyLantaRenUpdated(obj);

                                    // Reporting starts only on this path. startReportThread starts
                                    // no thread when the room's report_time is below 1.
                                    startReportThread();
                                }
                            } else {//callback error
                                view.onFamilyLantaRenLoaded(obj);
                            }
                            // Reached on every path except the family mismatch above, including
                            // failed responses.
                            view.showToast(obj.getError_reason());
                        }
                    }
                });
    }

    /**
     * @param mode 上麦模式
     */
    public void setUpperMicPattern(final String mode) {
        // The local room's mic pattern changes only after the server accepts the new one. The
        // toast shows for any response that passes the check.
        lantaRenApi.changeUpperMicPattern(this.getRoomId(), mode, new RequestDataCallback<LantaRen>() {

            @Override
            public void dataCallback(LantaRen obj) {
                if (checkCallbackData(obj, false)) {
                    if (obj.isSuccess()) {
                        getRoom().setUpper_mic_pattern(mode);
                        view.onMicStateChanged(obj.isMicFree());
                    }
                    view.showToast(obj.getError_reason());
                }
            }
        });
    }

    /**
     * Sends mode as the second argument of blackLantaRenUser for the current room. Only the
     * response text is shown.
     */
    public void setMicMode(int mode) {
        lantaRenApi.blackLantaRenUser(this.getRoomId(), mode, new RequestDataCallback<BaseProtocol>() {

            @Override
            public void dataCallback(BaseProtocol obj) {
                if (checkCallbackData(obj, false)) {
                    view.showToast(obj.getError_reason());
                }
            }
        });
    }

    public void setAdminFlag(int seatNumber) {
        // Sends seatNumber to inviteLantaRenUser for the current room. super.dataCallback runs
        // before the response text is shown.
        lantaRenApi.inviteLantaRenUser(this.getRoomId(), seatNumber, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol obj) {
                super.dataCallback(obj);
                if (checkCallbackData(obj, false)) {
                    view.showToast(obj.getError_reason());
                }
            }
        });
    }


    public void setVoiceSeatSpeaker(int speakerLock) {
        // Sends speakerLock to forbidMic for the current room. Only the response text is shown.
        lantaRenApi.forbidMic(this.getRoomId(), speakerLock, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol obj) {
                super.dataCallback(obj);
                if (checkCallbackData(obj, false)) {
                    view.showToast(obj.getError_reason());
                }
            }
        });
    }

    public void setVisitorPattern(final int mode) {
        // The local visitor status changes only on success. The message goes through showMessage,
        // which uses runtime data and so does not need the view.
        lantaRenApi.changeVisitorPattern(this.getRoomId(), mode, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol obj) {
                if (checkCallbackData(obj, false)) {
                    if (obj.isSuccess())
                        getRoom().setVisitor_pattern_status(mode);
                    showMessage(obj.getError_reason());
                }
            }
        });
    }

    public void toggleMicLock(int mic_number) {
        // Sends mic_number to forbidLantaRenUser. The message is shown through runtime data rather
        // than the view.
        lantaRenApi.forbidLantaRenUser(this.getRoomId(), mic_number, new RequestDataCallback<BaseProtocol>(this) {
            @Override
            public void dataCallback(BaseProtocol obj) {
                if (FamilyLantaRenPresenter.this.checkCallbackData(obj, true)) {
                    FamilyLantaRenPresenter.this.showMessage(obj.getError_reason());
                }
            }
        });
    }

    public void updateText(String text) {
        // Sends the text to createLantaRenNotice. Nothing local changes here; only the response
        // text is shown.
        lantaRenApi.createLantaRenNotice(this.getRoomId(), text, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol obj) {
                if (checkCallbackData(obj, false)) {
                    final String message = obj.getError_reason();
                    showMessage(message);
                }
            }
        });
    }

    public void resetRoom() {
        // Calls lowerMic for the current room and shows the response text.
        lantaRenApi.lowerMic(this.getRoomId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol obj) {
                super.dataCallback(obj);
                if (checkCallbackData(obj, false)) {
                    view.showToast(obj.getError_reason());
                }
            }
        });
    }

    public void setSeatLock(int seatLock) {
        // Sends seatLock to permitMic for the current room and shows the response text.
        lantaRenApi.permitMic(this.getRoomId(), seatLock, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol obj) {
                super.dataCallback(obj);
                if (checkCallbackData(obj, false)) {
                    view.showToast(obj.getError_reason());
                }
            }
        });
    }

    public void setMicSpeaker(int seat) {
        // Sends seat to kickLantaRenUser for the current room and shows the response text.
        lantaRenApi.kickLantaRenUser(this.getRoomId(), seat, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol obj) {
                super.dataCallback(obj);
                if (checkCallbackData(obj, false)) {
                    view.showToast(obj.getError_reason());
                }
            }
        });
    }

    public void submitRoomOption(int option) {
        // Sends option to unblackLantaRenUser for the current room and shows the response text.
        lantaRenApi.unblackLantaRenUser(this.getRoomId(), option, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol obj) {
                if (checkCallbackData(obj, false)) {
                    view.showToast(obj.getError_reason());
                }
            }
        });
    }

    public void kickUserFromMic(final int mic_number) {
        // Sends mic_number to permitLantaRenUser. The response text is shown through runtime data.
        lantaRenApi.permitLantaRenUser(this.getRoomId(), mic_number, new RequestDataCallback<BaseProtocol>(this) {
            @Override
            public void dataCallback(BaseProtocol obj) {
                if (FamilyLantaRenPresenter.this.checkCallbackData(obj, true)) {
                    FamilyLantaRenPresenter.this.showMessage(obj.getError_reason());
                }
            }
        });
    }

    public void sendBarrageMessage(String content) {
        // Each message is sent as text/normal to the current room. A successful response is itself
        // passed to the view as the barrage to display, and a failure only shows its error_reason.
        String type = "text/normal";
        lantaRenApi.sendLantaRenChat(String.valueOf(this.getRoomId()), type, content, new RequestDataCallback<BarrageMessage>() {
            @Override
            public void dataCallback(BarrageMessage obj) {
                if (checkCallbackData(obj, false)) {
                    if (view == null) return;
                    if (obj.isSuccess()) {
                        view.onBarrageReceived(obj);
                    } else {
                        view.showToast(obj.getError_reason());
                    }
                }
            }
        });
    }

    public void setFamilyMemberRole(int memberId, int role) {
        if (view != null) {
            view.showProgress();
        }
        // Calls setFamilyElder for this family with the member and role. The progress shown above
        // ends in the callback before the response is checked, and the response text is shown
        // whether the call succeeded or not.
        familyService.setFamilyElder(familyId, memberId, role, new RequestDataCallback<BaseProtocol>(this) {
            @Override
            public void dataCallback(BaseProtocol obj) {
                if (view != null) {
                    view.requestDataFinish();
                }
                if (FamilyLantaRenPresenter.this.checkCallbackData(obj, false)) {
                    if (obj.isSuccess()) {
                        FamilyLantaRenPresenter.this.showMessage(obj.getError_reason());
                    } else {
                        FamilyLantaRenPresenter.this.showMessage(obj.getError_reason());
                    }
                }
            }
        });
    }

    public void kickMember(int id) {
        view.showProgress();
        // Removes the user id from the current room through kickOutOfLantaRen. Progress stays
        // shown until the response arrives.
        lantaRenApi.kickOutOfLantaRen(this.getRoomId(), id, new RequestDataCallback<BaseProtocol>(this) {
            @Override
            public void dataCallback(BaseProtocol obj) {

                view.requestDataFinish();
                if (FamilyLantaRenPresenter.this.checkCallbackData(obj, false)) {
                    FamilyLantaRenPresenter.this.showMessage(obj.getError_reason());
                }
            }
        });
    }

    /**
     * 快捷语回调
     */
    public RequestDataCallback<FastWordListP> fastWordCallback = new RequestDataCallback<FastWordListP>(false, true, this) {
        @Override
        public void dataCallback(FastWordListP p) {
            // Progress ends for every response. The new words are kept only when the list is
            // non-empty, and on success the response also replaces fastWordList, so the next
            // request reuses it.
            view.requestDataFinish();
            if (checkCallbackData(p, false)) {
                if (p.isSuccess()) {
                    if (p.getFast_words() != null && p.getFast_words().size() > 0) {
                        fastWords = p.getFast_words();
                        view.onRoomRefreshed();
                    }
                    fastWordList = p;
                } else {
                    view.showToast(p.getError_reason());
                }
            }
        }
    };

    /**
     * Runs on the Timer's own thread, not the main thread. With 100 ms ticks and a strict
     * greater-than-200 test, a flush at 0 is followed by skips at 100 and 200 and the next flush
     * at 300, so chats reach the view about every 300 ms.
     */
    public TimerTask refreshTask = new TimerTask() {
        @Override
        public void run() {
            double time = System.currentTimeMillis();
            if (time - lastRefreshTime > 200) {
                lastRefreshTime = System.currentTimeMillis();
                flushPendingChats();
            }
        }
    };

    public void setView(RoomEventListener listener) {
        this.view = listener;
    }

    /**
     * Last room id handled by switchRoom, exitLantaRen or joinRoom, starting at 0. Each of them
     * returns early when asked for the id stored here.
     */
    public int currentRoomId = 0;

    /**
     * Closes the room given by position. Unlike exitLantaRen, currentRoomId changes only when the
     * response reports no error; at that point the room and voice dialog are also cleared and the
     * id is stored in runtime data. The response text is shown whenever a view exists.
     */
    synchronized public void switchRoom(final int position) {
        if (currentRoomId == position) return;
        lantaRenApi.closeLantaRen(position, FamilyLantaRenP.class,
                new RequestDataCallback<FamilyLantaRenP>() {
                    @Override
                    public void dataCallback(FamilyLantaRenP obj) {

                        if (checkCallbackData(obj, true)) {
                            if (obj.isErrorNone()) {
                                currentRoomId = position;
                                FamilyLantaRenPresenter.this.setRoom(null);
                                if (view != null) {
                                    view.onFamilyVoiceDialog(null, null);
                                }
                                FamilyLantaRenPresenter.this.getRuntimeData().setLantaRenId(String.valueOf(position));
                            }
                            if (view != null) {
                                FamilyLantaRenPresenter.this.view.showToast(obj.getError_reason());
                            }
                        }
                    }
                });
    }

    /**
     * Fetched history goes into pendingChats rather than straight to the view. The next timer
     * flush shows it together with any pushed chats.
     */
    public void loadRoomChats(final int lantaRenId) {

        lantaRenApi.fetchVoiceChatHistory(String.valueOf(lantaRenId), new RequestDataCallback<RoomChatListP>() {
            @Override
            public void dataCallback(RoomChatListP obj) {
                if (checkCallbackData(obj, true)) {
                    if (view == null) return;
                    if (obj.isSuccess()) {
                        synchronized (FamilyLantaRenPresenter.this) {
                            pendingChats.addAll(obj.getRoom_chats());
                        }
                    } else {
                        view.showToast(obj.getError_reason());
                    }
                }
            }
        });
    }

    public void loadUser(int position) {
        // Mode -1 is not 0, so the loaded user goes to onUserUpdated.
        loadUserWithMode(position, -1);
    }

    /**
     * Only an error code of 0 with at least one banner replaces banners and notifies the view. An
     * empty list keeps the previous banners.
     */
    public void loadBanners(String type) {
        ApiFacade.getGiftApi().getBannerList(type, new RequestDataCallback<BannerListP>(this) {
            @Override
            public void dataCallback(BannerListP obj) {
                if (FamilyLantaRenPresenter.this.checkCallbackData(obj, true)) {
                    if (obj.getError() == 0) {
                        if (view == null) return;
                        if (obj.getBanners().size() > 0) {
                            banners = obj.getBanners();
                            view.onBannersLoaded(obj.getBanners());
                        }
                    }
                }
            }
        });
    }

    /**
     * Only the first link of a successful response reaches the view, and an empty list shows
     * nothing. Progress ends for every response.
     */
    public void loadInviteLinks(String type, String targetId) {
        view.showProgress();
        ApiFacade.getGiftApi().getInviteShare("voice_room", type, targetId, new RequestDataCallback<InviteShareP>() {
            @Override
            public void dataCallback(InviteShareP obj) {
                view.requestDataFinish();
                if (FamilyLantaRenPresenter.this.checkCallbackData(obj, true)) {
                    if (obj.isSuccess()) {

                        if (obj.getLinks() != null && obj.getLinks().size() > 0) {
                            view.onInviteShareLoaded(obj.getLinks().get(0));
                        }
                    } else
                        view.showToast(obj.getError_reason());
                }
            }
        });
    }

    /**
     * Mode 0 stores the result as currentUser, with the family attached, but only when it is the
     * signed-in user. Any other mode passes the user to onUserUpdated. For example, mode 0 with
     * another user's id produces no view callback at all.
     */
    public void loadUserWithMode(int userId, final int mode) {
        lantaRenApi.fetchVoiceUserDetail(this.getRoomId(), userId, new RequestDataCallback<User>(this) {
            @Override
            public void dataCallback(User obj) {
                if (checkCallbackData(obj, true)) {
                    if (view == null) return;
                    if (obj.isSuccess()) {
                        if (mode == 0) {
                            if (isCurrentUser(obj.getId())) {
                                currentUser = obj;
                                currentUser.setFamily(getFamily());
                                view.onUserLoaded(currentUser);
                            }
                        } else {
                            view.onUserUpdated(obj);
                        }
                    } else {
                        showMessage(obj.getError_reason());
                    }
                }
            }
        });
    }

    @Override
    public void onStatusChanged(int newStatus) {

    }

    /**
     * While the floating window is shown, nothing is torn down, so the subscriptions, timer and
     * report thread keep running. Otherwise this presenter unsubscribes from every push channel,
     * leaves EventBus, and stops the timer and the report thread.
     */
    @Override
    public void onDestroy() {
        if (!FloatWindowManager.getState().floating) {
            super.onDestroy();
            WsMessageHandler.getInstance().unsubscribe(FamilyLantaRenPresenter.class);
            EventBus.getDefault().unregister(this);
            if (refreshTimer != null) {
                refreshTimer.purge();
                refreshTimer.cancel();
            }
            stopReportThread();
        } else {
            MLog.i("roomflow", "onDestroy iView==null " + (view == null));
        }
    }

    @Subscribe
    public void onEventMainThread(Integer event) {
        // Only the integer event 53 is handled, and an open room ignores it. Otherwise a screen
        // reached from the floating window goes back to it and closes the float, and any other
        // screen is closed through the view.
        if (event.intValue() == 53) {
            if (getRoom() != null && getRoom().isIs_open()) {
                return;
            }
            MLog.d("roomflow", " isFromFloat " + FloatWindowManager.getState().fromFloat);
            if (FloatWindowManager.getState().fromFloat) {
                FloatWindowManager.getState().backToFloat();
                FloatWindowManager.getState().closeFloat();
            } else {
                if (view != null)
                    view.onRoomClosed();
            }
        }
    }

    /**
     * Shows the toast through runtime data, so it works even when no view is set.
     */
    public final void showMessage(String message) {
        getRuntimeData().showToast(message);
    }

    /**
     * 关闭页面
     */
    public void closeView() {
        if (this.view != null) {
            view.onRoomClosed();
        }
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    @Override
    public void onMessage(String event, List data) {
        // Room pushes are dropped before the superclass sees them when no family is set or when
        // the first item's family id differs. Only the first item is compared; if it matches, the
        // whole list is handled below.
        if (TextUtils.equals(event, "full_voice_room_v1")) {
            if (family == null) {
                return;
            } else {
                LantaRen room = (LantaRen) data.get(0);
                if (room == null || room.getFamily_id() != family.getId()) {
                    MLog.i("voice_room", "家族id不一致");
                    return;
                }
            }
        }
        // All other events, and room pushes that pass the check above, also reach the superclass
        // before the handling here.
        super.onMessage(event, data);
        // Chats for other rooms are skipped. A close chat stops the scan, but chats gathered
        // before it are still queued.
        if (TextUtils.equals(event, "voice_room_chats")) {
            List<RoomChat> chats = new ArrayList<>();
            for (Object o : data) {
                RoomChat chat = (RoomChat) o;
                if (!TextUtils.equals(chat.getVoice_room_id(), this.getRoomId() + "")) {
                    continue;
                }
                if (chat.isClose()) {
                    break;
                }
                //将进入类消息单独处理
                if (chat.isEnter() && view != null) {
                    view.onRoomChatReceived(chat);
                } else {
                    // When the view is null, enter messages also land here and are shown later
                    // with the batch.
                    chats.add(chat);
                }
            }
            // Uses the same lock as flushPendingChats, so the timer never drains the list halfway
            // through this add.
            synchronized (this) {
                this.pendingChats.addAll(chats);//延迟显示
            }
        } else if (TextUtils.equals(event, "family")) {
            // Each member-group push for this family goes to the view. A kick or disband also
            // shows its content and closes the screen; in the floating-window case it returns at
            // once and skips any later items.
            for (int i = 0, len = data.size(); i < len; i++) {
                MemberGroup family2 = (MemberGroup) data.get(i);
                if (familyId == family2.getFamily_id()) {
                    if (view != null) {
                        view.onMemberGroupLoaded(family2);
                        if (family2.isKick() || family2.isDisband()) {
                            showMessage(family2.getContent());
                            MLog.d("roomflow", " isFromFloat " + FloatWindowManager.getState().fromFloat);
                            if (FloatWindowManager.getState().fromFloat) {
                                FloatWindowManager.getState().backToFloat();
                                FloatWindowManager.getState().closeFloat();
                                return;
                            } else {
                                view.onRoomClosed();
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(event, "gift")) {
            if (this.paused) {//没有页面可见
                return;
            }
            // Each gift for the current room is shown in the view and marked as played before the
            // app host plays it.
            for (Object o : data) {
                final Gift gift = (Gift) o;
                if (this.getRoomId() != gift.getVoice_room_id()) continue;
                view.onGiftReceived(gift);
                gift.played = true;
                ApiFacade.getAppHost().showGift(gift);
            }
        } else if (TextUtils.equals(event, "full_voice_room_v1")) {
            // A null item or a missing view ends handling of the whole list, not just that item.
            for (Object o : data) {
                final LantaRen vr = (LantaRen) o;
                if (vr == null || view == null) return;
                // A close shows the server text. It then either returns to the floating window, or
                // closes the screen and stores the closed room's id in runtime data.
                if (vr.isClose()) {
                    showMessage(vr.getContent());
                    MLog.d("roomflow", " isFromFloat " + FloatWindowManager.getState().fromFloat);
                    if (FloatWindowManager.getState().fromFloat) {
                        FloatWindowManager.getState().backToFloat();
                        FloatWindowManager.getState().closeFloat();
                        return;
                    } else {
                        view.onRoomClosed();
                        getRuntimeData().setLantaRenId(String.valueOf(vr.getId()));
                    }

                } else if (vr.isEnter()) {
                    MLog.d("droplog", "isEnter =" + vr.toString());
                    view.onLantaRenJoined(vr);
                } else if (vr.isKickUser()) {
                    // The kick applies only when it names the signed-in user and the current room.
                    if (getUser2().getId() == vr.getUser_id() && this.getRoomId() == vr.getId()) {
                        showMessage(vr.getContent());
                        MLog.d("roomflow", " isFromFloat " + FloatWindowManager.getState().fromFloat);
                        if (FloatWindowManager.getState().fromFloat) {
                            FloatWindowManager.getState().backToFloat();
                            FloatWindowManager.getState().closeFloat();
                            return;
                        } else {
                            view.onRoomClosed();
                        }
                    }
                } else if (vr.isRankUpdate()) {//刷新排行榜
                    // This branch and the room-update branches below write into the current room
                    // before notifying the view, so they need getRoom() to be set.
                    this.getRoom().setRank_info(vr.getRank_info());
                    view.onRoomRankLoaded(vr.getRank_info());
                } else if (vr.isRoomNotice()) {//房间公告
                    view.onNoticeReceived(vr.getRoom_notice());
                } else if (vr.isChangeMode()) {
                    this.getRoom().setBg_url(vr.getBg_url());
                    // The push's mode is stored as the room's background type.
                    this.getRoom().setBg_type(vr.getMode());
                    view.onLantaRenUpdated(vr);
                } else if (vr.isUpdateDecorate()) {
                    this.getRoom().setBg_url(vr.getBg_url());
                    view.onLantaRenLeft(vr);
                } else if (vr.isChangeMicPattern()) {
                    this.getRoom().setUpper_mic_pattern(vr.getUpper_mic_pattern());
                    view.onMicStateChanged(vr.isMicFree());
                } else if (vr.isChangeVisitorPatternStatus()) {
                    // The visitor pattern is only stored; the view is not notified.
                    this.getRoom().setVisitor_pattern_status(vr.getVisitor_pattern_status());
                }
            }
        } else if (TextUtils.equals(event, "airdrop")) {
            processAirDrops(data);
        } else if (TextUtils.equals(event, "red")) {
            // Only the first packet in the list is examined. It reaches the view when it is a user
            // packet from a voice room and its room id, compared as text, equals the current
            // room's id.
            final RedPacket redPacket = (RedPacket) data.get(0);
            if (redPacket == null) {
                return;
            }
            if (redPacket.isUserRedPacket() && redPacket.isFromLantaRen()) {
                if (TextUtils.equals(String.valueOf(redPacket.getVoice_room_id()), String.valueOf(this.getRoomId()))) {
                    view.onRedPacketReceived(redPacket);
                }
            }
        }
    }

    //将聊天列表加入到聊天视图中。
    public final synchronized void flushPendingChats() {
        // Holds the same lock as the writers, so no chat arrives between the copy and the clear.
        // The view gets a copy, and the list is emptied even when no view is set, so those chats
        // are discarded.
        if (pendingChats.size() > 0) {
            List<RoomChat> chats = new ArrayList<>(pendingChats);
            if (this.view != null) {
                view.onRoomChatsLoaded(chats);
            }
        }
        pendingChats.clear();
    }

    /**
     * Presenter 类覆写
     */
    @Override
    public void init() {
        // Subscribes to room pushes again with the same arguments the constructor uses.
        WsMessageHandler.getInstance().subscribe(FamilyLantaRenPresenter.class, "full_voice_room_v1", false, this);
    }

    /**
     * Presenter 类覆写
     */
    @Override
    public FamilyLantaRenP getRoom() {
        // The stored room must be a FamilyLantaRenP; any other type fails this cast.
        return (FamilyLantaRenP) super.getRoom();
    }

    /**
     * 切换到后台
     */
    @Override
    public void onPause() {
        // Once paused, gift pushes are dropped until onResume clears the flag. The app host is
        // released before the superclass pause runs.
        this.paused = true;
        ApiFacade.getAppHost().release();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.paused = false;
    }


    /**
     * Returns null until loadUserWithMode has loaded the signed-in user. Otherwise the family is
     * stamped with the current room id and attached before the user is returned.
     */
    public User getUserWithFamily() {
        if (currentUser != null) {
            family.setVoice_room_id(this.getRoomId());
            currentUser.setFamily(family);
        }
        return currentUser;
    }

    public Family getFamily() {
        return family;
    }


    public List<FastWord> getFastWords() {
        return fastWords;
    }

    /**
     * An out-of-range index or a null list is caught and logged, and null is returned; for
     * example, position 2 with two words gives null.
     */
    public FastWord getFastWord(int position) {
        FastWord word = null;
        try {
            word = fastWords.get(position);
        } catch (Exception e) {
            MLog.d("wordlog", "数组长度为空！");
        }

        return word;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public int getFamilyId() {
        return familyId;
    }


    /**
     * 按当前用户保存标记
     */
    public void saveFullFlag(String key, boolean isTrue) {
        // The key joins FULL_, the given key and the user id, so key tip for user 42 is stored as
        // FULL_tip42, and each user keeps separate flags.
        SPManager.getInstance().putBoolean("FULL_" + key + getUser2().getId(), isTrue);
    }

    /**
     * 读取当前用户的标记，默认为 true
     */
    public boolean isFullFlagSet(String key) {
        return SPManager.getInstance().getBoolean("FULL_" + key + getUser2().getId(), true);
    }

    public void startReportThread() {
        // With no room, or a report_time below 1, any running reporter is interrupted and nothing
        // new is started.
        if (getRoom() == null || getRoom().getReport_time() < 1) {
            if (reportThread != null && reportThread.isAlive()) {
                reportThread.interrupt();
            }
            return;
        }
        // A thread is created only when none exists or the old one has ended. A live
        // reporter is left alone, so calling this again does not start a second loop.
        if (reportThread == null || !reportThread.isAlive()) {
            reportThread = new Thread() {
                @Override
                public void run() {
                    try {
                        // Loops while the user is logged in, counting seconds in reportCount and
                        // reporting when the count is a multiple of the interval. The interval is
                        // mic_report_time for an authorized user when that is above 0, and
                        // report_time otherwise; with report_time 30, reports go out at counts 0,
                        // 30, 60 and so on.
                        while (RuntimeData.getInstance().isLogin) {
                            if (!isAuthorized() || getRoom().getMic_report_time() <= 0) {
                                if (reportCount % getRoom().getReport_time() == 0) {
                                    reportMicStatus();
                                }
                            } else {
                                if (reportCount % getRoom().getMic_report_time() == 0) {
                                    reportMicStatus();
                                }
                            }
                            sleep(1000);
                            reportCount++;
                        }
                    } catch (Exception e) {
                        // An interrupt during sleep lands here, ending the thread and resetting
                        // the count, so the next reporter reports on its first pass.
                        reportCount = 0;
                        e.printStackTrace();
                    }
                }
            };
            reportThread.start();
        } else if (reportThread != null && reportThread.isAlive()) {
            return;
        }
    }

    /**
     * Does nothing when no reporter is alive. Otherwise it interrupts the reporter and drops the
     * reference so startReportThread can create a fresh one.
     */
    public void stopReportThread() {
        if (reportThread != null && reportThread.isAlive()) {
            reportThread.interrupt();
            reportThread = null;
            reportCount = 0;
        }
    }

    public final void reportMicStatus() {
        // Skipped for a negative room id.
        if (getRoomId() < 0) return;
        // The reported value is 1 for an authorized or seated user and 0 otherwise. The response is ignored.
        lantaRenApi.reportLantaRenStatus(getRoomId(), isAuthorized() || isOnMicStatus() ? 1 : 0, new RequestDataCallback<BaseProtocol>(true) {
            @Override
            public void dataCallback(BaseProtocol obj) {

            }

        });
    }

    public Thread reportThread;
    public int reportCount = 0;


    /**
     * Unlike loadFS, a null family is stored, which clears family while familyId keeps its old
     * value. The view is not notified.
     */
    public void setFamily2(Family f2) {
        this.family = f2;
        if (this.family == null) return;
        this.familyId = this.family.getId();

    }

    /**
     * A null family is ignored. Otherwise both fields are set before onFamilyLoaded is called.
     */
    public void loadFS(Family family) {
        if (family == null) return;
        familyId = family.getId();
        this.family = family;
        if (view != null) view.onFamilyLoaded(family);

    }

    public void setLantaRen(LantaRen room) {
        this.lantaRen = room;
    }

    public LantaRen getLantaRen() {
        return lantaRen;
    }

    public LantaRen lantaRen;

    public void setCurrentRoomId(int roomId) {
        this.currentRoomId = roomId;
    }

    /**
     * currentRoomId is updated before the request, so a second call for the same id returns at
     * once. The voice dialog is cleared right away without waiting for the response, which only
     * adds a toast.
     */
    synchronized public void exitLantaRen(final int spanExceptLantaRenId) {
        if (this.currentRoomId == spanExceptLantaRenId) return;
        currentRoomId = spanExceptLantaRenId;

        MLog.i("roomflow", "exitLantaRen iView==null " + (view == null));
        lantaRenApi.exitLantaRen(spanExceptLantaRenId, FamilyLantaRenP.class,
                new RequestDataCallback<FamilyLantaRenP>() {
                    @Override
                    public void dataCallback(FamilyLantaRenP objs) {
                        if (objs != null && view != null) view.showToast(objs.getError_reason());
                    }
                });
        view.onFamilyVoiceDialog(null, null);
    }

    /**
     * Guards on the current room id, then sends exitLantaRen for that room. The given dialog
     * reaches the view only after the response passes the check.
     */
    synchronized public void joinRoom(final AgoraDialog dialog) {
        if (currentRoomId == this.getRoomId()) return;
        currentRoomId = this.getRoomId();
        lantaRenApi.exitLantaRen(this.getRoomId(), FamilyLantaRenP.class,
                new RequestDataCallback<FamilyLantaRenP>() {
                    @Override
                    public void dataCallback(FamilyLantaRenP objs) {
                        if (FamilyLantaRenPresenter.this.checkCallbackData(objs, false)) {
                            view.onFamilyVoiceDialog(null, dialog);
                        }
                    }
                });
    }

    public void respondToInvite(final String lantaRenId, String type) {
        // A reject records the id as the last closed call on the shared VideoChatDialog
        // controller. An accept first closes the current call through callController.
        if (type.equals("reject")) {
            CallDialogPresenter servicePresenter = VideoChatDialog.callController;
            if (servicePresenter != null) {
                servicePresenter.setLastCloseCallId(lantaRenId);
            }
        }
        if (callController != null) {
            if (type.equals("accept")) {
                callController.closeAgora();
            }
        }
        MLog.r("response:" + type + " " + lantaRenId);
        ApiFacade.getUserApi().respondAgoraDialog(lantaRenId, type, new RequestDataCallback<AgoraDialog>() {
            @Override
            public void dataCallback(int status, AgoraDialog bean) {
                MLog.r("response data callback  status=" + status + " ;iview:" + (view != null));
                // A status of -2 or a missing view ends the callback before requestDataFinish
                // runs.
                if (status == -2) return;
                if (view == null) return;
                if (checkCallbackData(bean, true)) {
                    MLog.r("response code:" + bean.getError() + " " + bean.getError_reason());
                    // Only accepts react to a valid response. Success shows a new call dialog when
                    // the response is a call and otherwise updates the current one; an error shows
                    // its text and the error state.
                    if (type.equals("accept")) {
                        if (bean.getError() == 0) {
                            if (bean.isCall()) {
                                callController.showAgoraDialog(bean);
                            } else
                                callController.updateAgoraDialog(bean);
                        } else {
                            view.showToast(bean.getError_reason());
                            callController.showAgoraError();
                        }
                    }
                } else {
                    // A null response shows the error state for either type, with a failure toast
                    // only for accept. A non-null response that fails the check does nothing more.
                    if (bean == null) {
                        MLog.r("接听访问服务器失败:" + type);
                        if (type.equals("accept")) {
                            FamilyLantaRenPresenter.this.view.showToast(R.string.get_voice_dialog_accept_fail);
                        }
                        callController.showAgoraError();
                    }
                }
                view.requestDataFinish();
            }
        });
    }

    /**
     * Set through setCallController and used by respondToInvite to show, update or close calls.
     */
    public AgoraView callController;

    public void setCallController(AgoraView callController) {
        this.callController = callController;
    }
}
