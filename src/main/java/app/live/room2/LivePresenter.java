/*
 * Runs the logic behind a live room screen. It subscribes to push modules for chats, rank, room
 * events, gifts, red packets, PK and airdrops, routes each pushed batch to the view, and sends
 * room requests through liveService, whose callbacks pass results or error reasons to the view. A
 * 100 ms timer drives three periodic jobs: polling room status every reportTime seconds, flushing
 * buffered public chats to the view, and reporting accumulated likes. setRoom has to supply
 * roomId, reportTime and the like settings before polling, chat filtering and like reporting take
 * effect. exitRoom stops the timer and drops the subscriptions.
 */
package app.live.room2;

import app.analytics.ApiFacade;
import app.analytics.LiveRoomApi;
import app.chat.push.MessageListener;
import app.chat.push.WsMessageHandler;
import app.util2.FileCopier;
import app.image.AppBasePresenter;
import app.presenter.PkEventType;
import app.threadpool.ThreadManager;
import app.view.contract.BaseView;
import app.view.contract.CameraView;

import android.text.TextUtils;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BannerListP;
import com.app.model.protocol.BarrageMessage;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.AirDrop;
import com.app.model.protocol.bean.AirDropActivities;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.LiveFight;
import com.app.model.protocol.bean.LiveUser;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.RoomChat;
import com.app.model.protocol.bean.RoomRank;
import com.app.model.protocol.bean.User;
import com.app.util.FileUtil;
import com.app.util.MLog;
import com.app.util.SPManager;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 把数据加工成UI可用的数据(呈现者)
 */
public class LivePresenter extends AppBasePresenter implements MessageListener {

    /**
     * Set only through setRoom. It is read by the timed like report, by addLikes, by the gift
     * callback for the receiver id, and by reportFightJoin.
     */
    public Room room;//房间信息
    public LiveRoomApi liveService;

    /**
     * Cleared at the start of every onMessage call, whatever the module. A room_chats batch then
     * refills it with its flying chats before they are shown.
     */
    public List<RoomChat> flyingChats = new ArrayList<>();//飞屏消息
    /**
     * Filled by onMessage and drained by sendPendingChats, both under this object's lock, so the
     * push side and the timer thread never touch it at the same time.
     */
    public List<RoomChat> pendingChats = new ArrayList<>();//待发送的公聊
    public LiveRoomListener view;
    public LiveFight currentFight;//当前的PK
    /**
     * Created lazily by setFightState. Until the first call it stays null.
     */
    public PkEventType pkState;//PK的状态
    /**
     * Time of the last chat flush, in milliseconds. The timer flushes again once more than 200 ms
     * have passed since this stamp.
     */
    public long lastFlushTime = 0;
    public String roomId;
    public List<Banner> banners;
    /**
     * Holds milliseconds as a double. It starts at zero, so the first tick after reportTime
     * becomes positive polls at once.
     */
    public double lastReportTime = 0;//上一次轮询时间
    /**
     * Copied from the room in setRoom. Zero or less turns polling off.
     */
    public int reportTime = 0;//轮询时间(秒)

    /**
     * Sum of likes not yet reported, reset to zero by reportLikes.
     */
    public int likeNumber = 0;//每次累计后再上报，由直播间配置
    public Timer timer;
    /**
     * Starts at construction time, so the first time-based like report waits a full praise
     * interval.
     */
    public long lastLikeTime = System.currentTimeMillis();
    /**
     * Runs every 100 ms on the Timer's own thread. Each tick takes one clock reading, and each of
     * the three jobs below keeps its own spacing.
     */
    public TimerTask pollTask = new TimerTask() {

        @Override
        public void run() {
            double now = System.currentTimeMillis();
            /* 轮询请求*/
            if (reportTime > 0 && (now - lastReportTime) >= (reportTime * 1000)) {
                // With reportTime 5, this fires on the first tick at least 5000 ms after
                // lastReportTime, and pollRoomStatus then resets that stamp.
                pollRoomStatus();
            }

            /*延迟 200 发送公聊*/
            if (now - lastFlushTime > 200) {
                // The clock is read again here instead of reusing now, so the next flush comes on
                // the first tick more than 200 ms after this point.
                lastFlushTime = System.currentTimeMillis();
                sendPendingChats();
            }

            /*上报点赞*/
            if (room != null && likeNumber > 0 && now - lastLikeTime > (room
                    .getPraise_interval_time() * 1000L)) {
                // Sends likes that never reached praise_interval_number. With an interval time of
                // 3, a single pending like is sent on the first tick more than 3000 ms after the
                // last report.
                reportLikes();
            }
        }
    };


    /**
     * Subscribes this presenter under its class key to seven push modules, then starts the timer.
     * exitRoom unsubscribes by that same class key.
     */
    public LivePresenter(LiveRoomListener roomView) {
        view = roomView;
        liveService = ApiFacade.getLiveRoomApi();
        banners = new ArrayList<>();
        WsMessageHandler.getInstance().subscribe(LivePresenter.class,
                "room_chats", false, this);
        WsMessageHandler.getInstance().subscribe(LivePresenter.class,
                "room_rank", false, this);
        WsMessageHandler.getInstance()
                .subscribe(LivePresenter.class, "room", false, this);
        WsMessageHandler.getInstance()
                .subscribe(LivePresenter.class, "gift", false, this);
        WsMessageHandler.getInstance()
                .subscribe(LivePresenter.class, "red", false, false,
                        this);
        WsMessageHandler.getInstance()
                .subscribe(LivePresenter.class, "live_fight", false, this);
        WsMessageHandler.getInstance()
                .subscribe(LivePresenter.class, "airdrop", false, false,
                        this);

        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        timer = new Timer();
        // First run after 100 ms, then every 100 ms.
        timer.schedule(pollTask, 100, 100);
    }

    /**
     * 上传Agora SDK的日志
     */
    public final void uploadAgoraFile(final String callId, final String filePath) {
        // Runs on the IO executor because uploadFile returns the uploaded file's URL directly on
        // the calling thread.
        ThreadManager.getInstance()
                .getIoExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        String fileOssUrl = ApiFacade.getGiftApi()
                                .uploadFile(filePath, "agora");//上传
                        File file = new File(filePath);
                        file.deleteOnExit();//删除文件
                        // An empty URL means the upload failed, and the job ends without calling
                        // sendReportLog.
                        if (TextUtils.isEmpty(fileOssUrl)) {
                            MLog.i("agora_upload", "LivePresenter 阿里云上传失败");
                            return;
                        }
                        // Sends the URL as the log text under type agora_log. Any type other than
                        // log skips the device log collection and the retry in sendReportLog.
                        sendReportLog(callId, "agora_log", fileOssUrl);//加载到Log里
                        MLog.i("agora_upload", "LivePresenter fileOssUrl " + fileOssUrl);
                    }
                });
    }

    /**
     * pk
     */
    public void inviteFightAgain(int type, String channelInfo) {
        // Any response that passes checkCallbackData shows its error_reason, whether the request
        // succeeded or not.
        liveService.startLiveFight(getRoomId(), type, channelInfo, new RequestDataCallback<LiveFight>() {
            @Override
            public void dataCallback(LiveFight obj) {
                if (checkCallbackData(obj, false)) {
                    view.showToast(obj.getError_reason());
                }
            }
        });
    }

    /**
     * Reads a per-user boolean preference, defaulting to true when it is unset. clearFlag writes
     * false under the same key.
     */
    public boolean getFlag(String key) {
        return SPManager.getInstance().getUserIdBoolean(key, true);
    }

    /**
     * lastReportTime is updated even when roomId is empty, so the next attempt still waits a full
     * reportTime interval.
     */
    public void pollRoomStatus() {
        if (!TextUtils.isEmpty(roomId)) {
            liveService.reportRoom(roomId, roomStatusCallback);
        }
        lastReportTime = System.currentTimeMillis();
    }

    /**
     * 发礼物
     *
     * @param giftId:    礼物id
     * @param amount:    礼物数量
     * @param receiverId ：接收者id
     * @param scene      :场景
     * @param packetId   :红包id
     * @param sessionId  :会话id
     */
    public void sendWishGift(final String giftId, final String amount, final String receiverId, final String scene,
                         final Integer packetId, final String sessionId) {
        // The result goes to giftCallback, which every gift send shares.
        ApiFacade.getNotificationApi()
                .sendGift(giftId, amount, receiverId, scene, packetId, sessionId, giftCallback);
    }

    /**
     * 空投
     */
    public void handleAirdrops(List models) {
        // Casts the raw push list to airdrop activities. Null entries, and entries that are not
        // for this room or not live, are skipped. Each kept entry is marked as pushed and handed
        // to the view one by one.
        MLog.d("airdrop_debug", "AIRDROP");
        List<AirDropActivities> list = models;
        for (AirDropActivities activities : list) {
            if (activities == null) {
                continue;
            }
            if (activities.isNotSameId(getRoomId()) || !activities.isLive()) {
                MLog.d("airdrop_debug", "getRoomID " + getRoomId() + " ?= " + activities.getScene_id());
                continue;
            }
            // A progress_bar of 100 makes the entry receivable. A value of 99 leaves it not
            // receivable.
            activities.setReceive_status(activities.getProgress_bar() == 100);
            activities.setWs(true);
            view.onAirDropActivitiesLoaded(activities);
        }
    }

    public void setFightSwitch(int fightStatus) {
        // The error reason is shown for every checked response. The view also gets the user object
        // when isSuccess holds.
        liveService.switchLiveFight(fightStatus, new RequestDataCallback<LiveUser>() {
            @Override
            public void dataCallback(LiveUser obj) {
                if (checkCallbackData(obj, false)) {
                    if (obj.isSuccess()) {
                        view.onFightSwitchSet(obj);
                    }
                    view.showToast(obj.getError_reason());
                }
            }
        });
    }

    public void refreshRoom() {
        // The request sent here is fetchRoomDetail, and a successful result is passed to the view as the
        // new room data.
        liveService.fetchRoomDetail(roomId, new RequestDataCallback<Room>() {
            @Override
            public void dataCallback(Room obj) {
                if (checkCallbackData(obj, false)) {
                    if (obj.isErrorNone()) {
                        view.onRoomChanged(obj);
                    } else {
                        view.showToast(obj.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * 加载直播间广告
     */
    public void loadData() {
        // A missing or empty banner list is handled like a failure and shows the error reason.
        ApiFacade.getGiftApi()
                .getBannerList("live_room", new RequestDataCallback<BannerListP>() {
                    @Override
                    public void dataCallback(BannerListP obj) {
                        if (checkCallbackData(obj, false)) {
                            if (obj.isSuccess() && obj.getBanners() != null && obj
                                    .getBanners().size() > 0) {
                                if (banners != null) {
                                    // Clearing empties the previous list object for anything still
                                    // holding it. The field then points at the server's list.
                                    banners.clear();
                                }
                                banners = obj.getBanners();
                                view.onBannersLoaded(obj.getBanners());
                            } else {
                                view.showToast(obj.getError_reason());
                            }
                        }
                    }
                });
    }

    /**
     * 下单
     */
    public void reportAirDrop(final String scene, final String airdropId, final String level) {
        // No callback is passed, so the result is not handled here.
        ApiFacade.getWishApi()
                .reportAirDrop(scene, airdropId, level, null);
    }

    /**
     * Sends the device log report. sendReportLog calls back into this method to retry when the
     * response is null.
     */
    public void exitLiveRoom(final String callId) {
        sendReportLog(callId, "log", "");

    }

    /**
     * 上报日志，失败后再次尝试
     */
    public final void sendReportLog(final String callId, final String type, final String log) {

        // The device log is gathered only for type log. It is the local log plus the push
        // handler's log, and a failure to read the latter is ignored so the report still goes out.
        String deviceLog = "";
        if (TextUtils.equals("log", type)) {
            deviceLog = MLog.getReportLog();
            try {
                deviceLog += "\r\n WS===>" + WsMessageHandler.getInstance()
                        .readLog();
            } catch (Exception ignored) {
            }
        }

        liveService.reportRoomLog(callId, deviceLog, log,
                new RequestDataCallback<BaseProtocol>() {

                    @Override
                    public void dataCallback(BaseProtocol obj) {
                        // A null response counts as failure. For type log, the callback thread
                        // waits one second and resends through exitLiveRoom, repeating until some
                        // response arrives.
                        if (obj == null) {//上报失败
                            MLog.r("上报reportLog失败:" + callId);
                            if (TextUtils.equals("log", type)) {
                                try {
                                    Thread.sleep(1000);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                exitLiveRoom(callId);
                            }
                        } else {
                            MLog.r("上报reportLog成功:" + callId);
                        }

                    }
                });
    }

    /**
     * 轮询
     */
    public RequestDataCallback<GeneralResultP> roomStatusCallback = new RequestDataCallback<GeneralResultP>() {

        @Override
        public void dataCallback(GeneralResultP obj) {
            // The response only goes through checkCallbackData. Nothing is passed to the view.
            super.dataCallback(obj);
            checkCallbackData(obj, false);
        }
    };

    /**
     * 发礼物回调
     */
    public RequestDataCallback<Gift> giftCallback = new RequestDataCallback<Gift>(this) {

        @Override
        public void dataCallback(Gift obj) {
            if (checkCallbackData(obj, true)) {
                if (!checkCallbackData(obj, true)) {
                    return;
                }
                if (obj.isSuccess()) {
                    // The receiver id is taken from the current room's user id, and the local
                    // user's diamond balance is set from the response before the view is told.
                    obj.setReceiver_id(room.getUser_id());
                    com.app.model.protocol.bean.User user = getUser2();
                    if (user != null) {
                        user.getDiamond_info().setAmount(obj.getDiamond_amount());
                    }
                    view.onGiftSent(obj);
                } else {
                    view.showToast(obj.getError_reason());
                }
            }
        }
    };

    /**
     * 上下麦
     */
    public void endRoom() {
        // Closes roomId on the server. The callback calls onRoomEnded when isSuccess holds and
        // otherwise shows the error reason.
        liveService.closeRoom(roomId, new RequestDataCallback<Room>(false, true, this) {

            @Override
            public void dataCallback(Room obj) {
                super.dataCallback(obj);
                if (checkCallbackData(obj, false)) {
                    if (obj.isSuccess()) {
                        view.onRoomEnded();
                    } else {
                        view.showToast(obj.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * 加载直播空投活动
     */
    public void loadAirDrop() {
        // The response is passed straight to the view without going through checkCallbackData.
        ApiFacade.getWishApi().loadAirDropActivities("room", getRoomId(), new RequestDataCallback<AirDropActivities>
                (this) {
            @Override
            public void dataCallback(AirDropActivities obj) {
                view.onAirDropActivitiesLoaded(obj);
            }
        });
    }

    /**
     * 领取空投
     */
    public void joinAirDrop(AirDropActivities activities) {
        // Only a response that passes checkCallbackData reaches onAirDropReceived.
        ApiFacade.getWishApi().receiveAirDrop(activities.getId(), new RequestDataCallback<AirDrop>(this) {
            @Override
            public void dataCallback(AirDrop obj) {
                if (checkCallbackData(obj, true)) {
                    view.onAirDropReceived(obj);
                }
            }
        });
    }

    /**
     * 上报Agora日志文件
     */
    public void reportAgoraLog(String callId) {
        // 先修改文件名
        String logFile = FileUtil.getCachePath() + "/agorasdk.log";
        // Missing or empty log files are skipped. The log is copied under a name prefixed by
        // callId, so callId abc gives abc_agorasdk.log in the cache path. The copy is uploaded in
        // the background, and the original is emptied so the next report holds only newer output.
        String rename = FileUtil.getCachePath() + "/" + callId + "_agorasdk.log";
        File file = new File(logFile);
        if (!file.exists()) {
            return;
        }

        if (file.length() <= 0) {
            return;
        }

        try {

            // The copy leaves the original file in place, and the lines below empty it.
            FileCopier.copyFile(logFile, rename);//copy == rename

            uploadAgoraFile(callId, rename);
            // Opening the writer without append truncates the file. The queued upload reads the
            // copy, not this file.
            FileWriter fileWriter = new FileWriter(file);
            fileWriter.write("");
            fileWriter.flush();
            fileWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
            MLog.e("agora_upload", "callId " + callId + ".log 重命名失败");
        }
    }

    public void reportFightJoin(String operator) {
        if (currentFight == null) {
            return;
        }
        // room must already be set, and its id must be a numeric string, or parseInt throws.
        liveService.sendLiveFightAction(Integer.parseInt(room.getId()), currentFight.getFight_id(), operator,
                null);
    }

    public void sendFightMic(boolean unmute) {
        LiveFight fightInfo = currentFight;
        if (fightInfo == null) {
            return;
        }
        // The mic flag is inverted: unmute true sends 0 and false sends 1.
        liveService.setLiveFightMic(fightInfo.getFight_id(), unmute ? 0 : 1,
                new RequestDataCallback<BaseProtocol>() {
                    @Override
                    public void dataCallback(BaseProtocol obj) {
                        checkCallbackData(obj, false);
                    }
                });
    }

    public void updateFightStatus(final int muted, final int unmuted) {
        if (currentFight == null) {
            return;
        }
        // The state returns to IDLE only when unmuted is 0. The error reason is shown for any
        // checked response.
        liveService.respondLiveFight(muted, unmuted, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol obj) {
                if (checkCallbackData(obj, false)) {
                    if (unmuted == 0) {
                        setFightState(PkEventType.IDLE);
                    }
                    view.showToast(obj.getError_reason());
                }
            }
        });
    }

    /**
     * Writes false under the given key, so getFlag returns false for it afterwards.
     */
    public void clearFlag(String hasInvitePk) {
        SPManager.getInstance().putUserIdBoolean(hasInvitePk, false);
    }

    public void cancelFightInvite() {
        LiveFight info = currentFight;
        if (info == null) {
            return;
        }
        // The state is reset to IDLE only when isErrorNone holds. The error reason is shown either
        // way.
        liveService.cancelLiveFight(info.getFight_id(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol obj) {
                if (checkCallbackData(obj, false)) {
                    if (obj.isErrorNone()) {
                        setFightState(PkEventType.IDLE);
                    }
                    view.showToast(obj.getError_reason());
                }
            }
        });
    }

    /**
     * Stops the timer, removes every subscription made under this class, and tells the app host
     * the live room is released. onDestroy calls this method.
     */
    public void exitRoom() {
        cancelTimer();
        WsMessageHandler.getInstance().unsubscribe(LivePresenter.class);
        ApiFacade.getAppHost().onLiveRoomReleased();
    }

    /**
     * 获取主播实例
     */
    public CameraView getAnchorImp() {
        return ApiFacade.getAppHost().getCameraView();
    }

    public LiveFight getCurrentFight() {
        return currentFight;
    }

    public void setCurrentFight(LiveFight currentFight) {
        this.currentFight = currentFight;
    }

    public PkEventType getPkEventType() {
        return pkState;
    }

    /**
     * 是否在PK中: 已创建、PK进行中或惩罚阶段
     */
    public boolean isFighting() {
        // A null pkState, before any setFightState call, counts as not fighting.
        if (pkState == null) {
            return false;
        }
        int type = pkState.getType();
        return type == PkEventType.STARTED || type == PkEventType.FIGHTING || type == PkEventType.SETTLING;
    }

    /**
     * 设置PK状态
     */
    public void setFightState(int state) {
        // Each call forwards the state to the view, even when it is unchanged.
        if (pkState == null) {
            pkState = new PkEventType();
        }
        pkState.setState(state);
        view.onFightStateChanged(state);
    }

    /**
     * 处理PK的修改
     */
    public synchronized void handleFightUpdate(LiveFight pkInfo) {

        // The first update seeds currentFight with the incoming object, so the branches below that
        // write into currentFight have it set. One branch runs per update, tested in the order
        // below, and the lock keeps concurrent updates from interleaving.
        if (currentFight == null) {
            currentFight = pkInfo;
        }
        if (pkInfo.isInvite()) {
            setFightState(PkEventType.INVITE);
        } else if (pkInfo.isCancelInvite() || pkInfo.isRejectInvite()) {
            /**取消邀请和拒绝邀请*/
            setFightState(PkEventType.IDLE);
            view.showToast(pkInfo.getTips());
        } else if (pkInfo.isCreate()) {
            /** 开始创建 */
            currentFight.setFight_channel_info(pkInfo.getFight_channel_info());
            setFightState(PkEventType.CREATE);
        } else if (pkInfo.isPkBegin()) {
            /**PK BEGIN*/
            if (pkInfo.getFight_id() >= 0) {     /** fight_id大于等于0*/
                // A matching fight id merges the opponent, mic and timing fields into the existing
                // object, and a different id replaces it. A negative id skips the branch, so the
                // state does not change.
                if (currentFight.getFight_id() == pkInfo.getFight_id()) {
                    currentFight.setOther_user_id(pkInfo.getOther_user_id());
                    currentFight.setOther_room_id(pkInfo.getOther_room_id());
                    currentFight.setOther_noble_level(pkInfo.getOther_noble_level());
                    currentFight.setOther_nickname(pkInfo.getOther_nickname());
                    currentFight.setOther_avatar_url(pkInfo.getOther_avatar_url());
                    currentFight.setMic_status(pkInfo.getMic_status());
                    currentFight.setSeconds(pkInfo.getSeconds());
                    currentFight.setBegin_at(pkInfo.getBegin_at());
                    currentFight.setEnd_at(pkInfo.getEnd_at());
                } else {
                    currentFight = pkInfo;
                }
                setFightState(PkEventType.PK);
            }
        } else if (pkInfo.isPunishBegin()) {
            /**惩罚开始 */
            currentFight.setResult(pkInfo.getResult());
            currentFight.setOther_result(pkInfo.getOther_result());
            currentFight.setContent(pkInfo.getContent());
            currentFight.setPunish_seconds(pkInfo.getPunish_seconds());
            // The state changes only after result, content and punish_seconds are copied, so the
            // view reads updated values.
            setFightState(PkEventType.PUNISH);
            view.showToast(pkInfo.getTips());
        } else if (pkInfo.isPkClose()) {
            /**PK关闭*/
            setFightState(PkEventType.IDLE);
            view.showToast(pkInfo.getTips());
        } else if (pkInfo.isTips()) {
            /** PK Tips*/
            view.showToast(pkInfo.getTips());
        } else if (pkInfo.isUpdateOtherStatus()) {
            // Passes the raw update to the view without touching currentFight.
            view.onFightUpdated(pkInfo);
        } else if (pkInfo.isUpdateRank()) {
            /**PK 更新榜单*/
            view.updateFightRank(pkInfo);
        } else if (pkInfo.isUpdateScore()) {
            /**更新PK分数*/
            currentFight.setTotal_score(pkInfo.getTotal_score());
            currentFight.setScore(pkInfo.getScore());
            currentFight.setOther_score(pkInfo.getOther_score());
            // The view gets no argument and reads the merged scores from currentFight.
            view.updateFightScore();
        } else if (pkInfo.isOnceMore() || pkInfo.isOnceMoreInvite()) {
            view.showInviteAgain(pkInfo);
        }
    }

    /**
     * 获取当前的房间ID
     */
    public String getRoomId() {
        return roomId;
    }

    @Override
    public void onStatusChanged(int error) {

    }

    /**
     * Likes are counted even before room is set. With praise_interval_number 10, nine likes wait
     * and the tenth triggers reportLikes. A smaller count is sent by the timer after
     * praise_interval_time.
     */
    public void addLikes(int number) {
        likeNumber += number;
        if (room == null) {
            return;
        }
        if (likeNumber >= room.getPraise_interval_number()) {
            reportLikes();
        }
    }

    /**
     * 上报点赞次数
     */
    public void reportLikes() {
        // The count is taken and zeroed before sending, so likes added during the request start a
        // new batch.
        int temp = likeNumber;
        likeNumber = 0;
        lastLikeTime = System.currentTimeMillis();

        // likeNumber prints zero here because it was just reset. temp holds the count being sent.
        MLog.i("room_debug", "上报 likeNumber:" + likeNumber + " temp:" + temp);

        // The batch is sent through likeRoom, and the response is ignored, so likes are not
        // re-queued if the request fails.
        liveService.likeRoom(getRoomId(), temp, new RequestDataCallback<BaseProtocol>(false, false, this) {

            @Override
            public void dataCallback(BaseProtocol obj) {

            }
        });
    }

    /**
     * A cancelled java.util.Timer cannot schedule again, and the timer is only created in the
     * constructor, so the periodic jobs stop for the rest of this presenter's life.
     */
    public final void cancelTimer() {
        if (timer != null) {
            timer.purge();
            timer.cancel();
        }
    }

    /**
     * A null room is ignored and the previous room is kept. roomId and reportTime are copied here,
     * so later polls use the new interval.
     */
    public void setRoom(Room room) {
        if (room == null) {
            return;
        }
        this.room = room;
        this.roomId = room.getId();
        reportTime = room.getReport_time();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the timer and subscriptions after the base presenter's cleanup.
        exitRoom();
    }

    /**
     * 发送弹幕
     */
    public void sendChat(boolean normal, String content) {
        // normal true sends barrage type normal and false sends flying. The content type is
        // text/normal in both cases.
        liveService.sendBarrage(roomId, normal ? "normal" : "flying", "text/normal", content,
                new RequestDataCallback<BarrageMessage>(this) {
                    @Override
                    public void dataCallback(BarrageMessage obj) {
                        if (checkCallbackData(obj, false)) {
                            if (obj.isSuccess()) {
                                view.onBarrageReceived(obj);
                            } else {
                                view.showToast(obj.getError_reason());
                            }
                        }
                    }
                });
    }

    @Override
    public void onMessage(String module, List messages) {
        // Null or empty batches are dropped before anything else happens, including the clearing
        // of flyingChats.
        if (messages == null || messages.size() == 0) {
            return;
        }

        // Cleared for every module, so the list holds only the flying chats of the latest
        // room_chats batch.
        flyingChats.clear();

        {
            if (TextUtils.equals(module, "room_chats")) {
                // Chats are collected locally and added to pendingChats in one locked step, so the
                // timer thread never flushes a half-built batch.
                List<RoomChat> newChats = new ArrayList<>();
                MLog.d("room_debug", "当前module:" + module + " roomID:" + roomId);
                for (Object object : messages) {
                    RoomChat chat = (RoomChat) object;

                    // Chats for other rooms are skipped.
                    if (!TextUtils.equals(chat.getRoom_id(), roomId)) {
                        continue;
                    }

                    // A close message stops the timer, tells the view and ends the loop. Chats
                    // collected before it are still added to pendingChats below.
                    if (chat.isClose()) {
                        cancelTimer();
                        MLog.r("ws 推送关闭直接间");
                        view.onRoomClosed();
                        MLog.r("ws 推送关闭直播间 " + chat.getContent_type());
                        break;
                    }
                    if (chat.isEnter()) {
                        view.onUserEnter(chat);
                    } else if (chat.isRectify()) {
                        view.showRectify(chat);
                    } else if (chat.isEndRectify()) {
                        view.onRectifyEnd(chat);
                    } else if (chat.isLeave()) {
                        // Leave and back events also end the loop, so later chats in the same
                        // batch are not handled.
                        MLog.r("ws 主播离开了");
                        view.onUserLeave();
                        break;
                    } else if (chat.isBack()) {
                        MLog.r("ws 主播回来了");
                        view.onUserBack();
                        break;
                    } else {
                        // Every other chat, including forbidden, recovery and flying ones, goes
                        // into the public chat queue. Flying chats are also shown right away
                        // below.
                        if (chat.isForbidden() || chat.isRecovery()) {
                            view.onChatBlocked(chat);
                        }
                        if (chat.isFlying()) {
                            flyingChats.add(chat);
                        }
                        newChats.add(chat);
                    }

                }
                synchronized (this) {
                    pendingChats.addAll(newChats);
                }

                if (flyingChats.size() > 0) {
                    view.showFlyingChats(flyingChats);
                }
            }
            else if (TextUtils.equals(module, "room_rank")) {
                // Only the first rank entry is used, and it is dropped when its room differs.
                RoomRank rank = (RoomRank) messages.get(0);
                if (!TextUtils.equals(rank.getRoom_id(), roomId)) {
                    return;
                }
                view.onRankUpdated(rank);
            } else if (TextUtils.equals(module, "room")) {
                for (Object object : messages) {
                    Room room = (Room) object;
                    // Hot recommendations and flying red packet notices are not filtered by room.
                    // Each one is turned into a Gift whose sender is built from the room's profile
                    // fields, so the view can show it through onGiftReceived.
                    if (room.isRecommendHot() || room.isRedPacketFlying()) {
                        Gift gift = new Gift();
                        User user = new User();
                        user.setNickname(room.getNickname());
                        user.setFortune_level_info(room.getFortune_level_info());
                        user.setNoble_level(room.getNoble_level());
                        user.setNoble_frame_url(room.getNoble_frame_url());
                        user.setAvatar_url(room.getAvatar_url());
                        user.setNameplate_url(room.getNameplate_url());
                        user.setNoble_icon_url(room.getNoble_icon_url());
                        gift.setSender(user);
                        gift.setContent(room.getContent());
                        gift.setFrom(room.getAction());
                        gift.setRoom_id(room.getRoom_id());
                        User receiver = new User();
                        receiver.setId(room.getReceiver_id());
                        gift.setReceiver(receiver);
                        view.onGiftReceived(gift);
                    } else if (room.isOnlineNotice()) {
                        view.showOnlineNotice(room);
                    } else {
                        // The remaining room events apply only to this room, and several of the
                        // flags below can fire for one message.
                        if (!TextUtils.equals(room.getRoom_id(), roomId)) {
                            continue;
                        }
                        if (room.isWishList()) {
                            view.onWishBannersLoaded(room.getWishes());
                        }
                        if (room.isLiveLevelUpgrade()) {
                            view.onLevelUpgraded(room.getUpgrade_info());
                        }
                        if (room.isMakingWish()) {
                            view.showMakingWishTip();
                        }
                        // A noble entry or open action is shown instead of a detail update for the
                        // same message.
                        if (TextUtils.equals(room.getAction(), "noble_enter")
                                || TextUtils.equals(room.getAction(), "open_noble")) {
                            view.showNobleEnter(room);
                        } else if (room.isDetail()) {
                            view.onRoomInfoChanged(room);
                        }
                    }
                }
            } else if (TextUtils.equals(module, "gift")) {
                for (Object object : messages) {
                    Gift gift = (Gift) object;
                    // One gift can take both paths: a push_type of all reaches the view for any
                    // room, and a room gift for this room is also shown by the app host.
                    if (TextUtils.equals(gift.getPush_type(), "all")) {
                        view.onGiftReceived(gift);
                    }
                    if (gift.isRoomGift() && TextUtils.equals(gift.getRoom_id(), roomId)) {
                        ApiFacade.getAppHost().showGift(gift);
                    }

                }
            } else if (TextUtils.equals(module, "red")) {

                // Only the first packet of the batch is considered. System packets are ignored,
                // and only packets from a live room are shown.
                RedPacket packet = (RedPacket) messages.get(0);
                if (packet.isSystemRedPacket()) {
                    return;
                }
                if (packet.isFromLive()) {
                    ApiFacade.getAppHost().showRedPacket(packet);
                }
            } else if (TextUtils.equals(module, "live_fight")) {
                // Each PK update goes through handleFightUpdate in push order, under its lock.
                for (Object object : messages) {
                    LiveFight liveFight = (LiveFight) object;
                    if (liveFight == null) {
                        continue;
                    }

                    handleFightUpdate(liveFight);
                    MLog.i("live_pk", liveFight.toString());
                }
            } else if (TextUtils.equals(module, "airdrop")) {
                handleAirdrops(messages);
            }

        }
    }

    /**
     * 把缓存的公聊消息交给界面
     */
    public final synchronized void sendPendingChats() {
        // Called from the timer, more than 200 ms apart.
        if (pendingChats.size() > 0) {
            // The view gets a copy, so clearing pendingChats afterwards does not empty the list
            // the view holds. This method is synchronized, and onMessage adds to pendingChats
            // under the same lock.
            ArrayList<RoomChat> callbackList = new ArrayList<>(pendingChats);
            view.appendRoomChats(callbackList);
        }
        // Clearing happens under the same lock as the copy, so chats pushed meanwhile wait for the
        // lock and land in the next flush.
        pendingChats.clear();
    }
}
