/*
 * Keeps one socket channel for chat pushes: it fetches a socket URL, connects, turns each incoming
 * text into a MessageP and routes its messages by model type to local storage, notifications and
 * in-app popups. requestWsUrl, connectIfLoggedIn, onStatusChanged and stopConnection share the
 * urlFetching flag. The flag blocks a second URL fetch while one is running, and it stays true
 * after connect reports success. Each path that ends a failed attempt or a dropped connection
 * clears the flag before calling connectIfLoggedIn again. handleMessages stores chat and
 * family_chats lists, and onMessage handles the user-facing reactions for every other subscribed
 * type. getType, extractMessages, getCode and extractReportUrl cast their packet to MessageP, so
 * they only accept what parseMessage returns.
 */
package app.chat.push;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.form.NotificationForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.MsgP;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.CometUrl;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.MedalWS;
import com.app.model.protocol.bean.MemberGroup;
import com.app.model.protocol.bean.MessageP;
import com.app.model.protocol.bean.Notify;
import com.app.model.protocol.bean.Operation;
import com.app.model.protocol.bean.Popup;
import com.app.model.protocol.bean.RedPacket;
import com.app.util.BaseConst;
import com.app.util.MLog;
import com.app.util.SPManager;
import com.app.util.Util;
import com.app.util.VirateUtil;

import app.analytics.ApiFacade;
import app.analytics.ServiceFactory;
import app.audio2.AudioFacade;
import app.db.BaseModel;
import json.JsonUtil;
import app.rom.RomUtil;
import app.update.NetCallback;
import app.update.NotificationHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息通道管理器
 */
public class WsMessageHandler extends SocketManager implements MessageListener {

    /**
     * Holds the shared handler, which is built when this holder class is first used, so the
     * constructor's subscriptions run once for it.
     */
    public static class InstanceHolder {
        public static WsMessageHandler instance = new WsMessageHandler();

        public static WsMessageHandler getInstance() {
            return instance;
        }
    }

    public static WsMessageHandler getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * True from the start of a URL fetch until the fetch fails, login is needed, a retry begins or
     * the connection stops, and also kept true while connect has succeeded; connectIfLoggedIn
     * skips fetching while it is set.
     */
    public boolean urlFetching = false;


    /**
     * Batch buffer used only inside the chat branch of handleMessages; it is filled, written to
     * the database in one call, then cleared.
     */
    public List<ChatMsgDM> pendingChatMsgs = new ArrayList<>();
    /**
     * Created on the first giveback message and cleared after each chat batch, so it is empty
     * between batches.
     */
    public List<ChatMsgDM> givebackMsgs;
    /**
     * Read lazily from the "auth_version" option on the first family_chats batch; while it stays
     * null, the live and TV filters there are not applied.
     */
    public ClientConfigP clientConfig;

    /**
     * Registers every model type this handler reacts to; the same listener serves all of them.
     */
    public WsMessageHandler() {
        subscribe(WsMessageHandler.class, "dialog", false, this);
        subscribe(WsMessageHandler.class, "chat", true, false, this);
        subscribe(WsMessageHandler.class, "gift", false, this);
        subscribe(WsMessageHandler.class, "popup", false, this);
        subscribe(WsMessageHandler.class, "red", false, this);
        subscribe(WsMessageHandler.class, "interaction", false, this);
        subscribe(WsMessageHandler.class, "operation", false, this);
        subscribe(WsMessageHandler.class, "family_chats", false, false, this);
        subscribe(WsMessageHandler.class, "family", false, this);
        subscribe(WsMessageHandler.class, "notify", false, this);
        subscribe(WsMessageHandler.class, "medal", false, this);
    }

    @Override
    public void stopConnection() {
        super.stopConnection();
        // Clearing the flag lets the next connectIfLoggedIn fetch a new URL; without it a stopped
        // channel could never reconnect.
        urlFetching = false;
    }

    /**
     * 上传日志文件
     */
    public void flushLog() {
        // The log upload only happens on EMUI devices; on others this does nothing.
        if (RomUtil.isEmui()) {
            ServiceFactory.userApi().getUserApi().sendLog(null);
        }
    }

    public void setDebugLogging(boolean enable) {
        RuntimeData.getInstance().getAppConfig().setDebug(enable);
        // This saves MLog.debug, which setDebug has just set to the enable argument.
        SPManager.getInstance().putBoolean("launcher_start_debug", MLog.debug);
    }

    public void showChatNotification(ChatMsgDM chatMsg) {
        NotificationForm notification = new NotificationForm();
        // Gives up without a notification unless the sender has a nickname and a positive id,
        // since both go into the text and the click URL.
        if (chatMsg.getSender() == null || TextUtils.isEmpty(chatMsg.getSender().getNickname()) || chatMsg.getSender().getId() <= 0) {
            return;
        }
        notification.setContent(chatMsg.getSender().getNickname() + " 给你发了一条消息");
        notification.setClient_url("app://chats/send?receiver_id=" + chatMsg.getSender().getId());
        notification.setTitle(Util.getAppName(RuntimeData.getInstance().getContext()));
        // The notification id comes from the sender id and the push id from the message id.
        notification.setId(chatMsg.getSender_id());
        notification.setPushId(chatMsg.getId());
        if (chatMsg.getSender() != null) {
            notification.setImageUrl(chatMsg.getSender().getAvatar_url());
        }
        showNotification(notification);
    }

    public synchronized void connectIfLoggedIn() {
        MLog.i("ws", "check:" + urlFetching);
        // Workers are started on every call, logged in or not; only the URL fetch depends on
        // login.
        startWorkers();
        if (RuntimeData.getInstance().isLogin) {
            if (!urlFetching) {
                requestWsUrl();
            }
        }
    }

    @Override
    public String extractReportUrl(Object packet) {
        return ((MessageP) packet).getReport_url();
    }

    @Override
    public int getCode(Object packet) {
        return ((MessageP) packet).getError_code();
    }

    /**
     * Reacts to pushed messages on the user side; each branch reads the list as the element type
     * of its model, so a type and its payload must match.
     */
    @Override
    public void onMessage(String type, List messages) {
        if (messages == null || messages.size() == 0) {
            return;
        }
        if (TextUtils.equals(type, "dialog")) {
            for (AgoraDialog packet : (List<AgoraDialog>) messages) {
                // When the app is in the background, the first call or accept packet goes to
                // handleDialog and ends the loop, so later packets in the same batch are ignored;
                // otherwise only full-mode packets are shown.
                if ((packet.isCall() || packet.isAccept()) && BaseRuntimeData.getInstance().isBack()) {
                    handleDialog(packet);
                    break;
                } else {
                    if (packet.isFull()) {
                        ApiFacade.getAppHost().showFullDialog(packet);
                    }
                }
            }
        } else if (TextUtils.equals(type, "chat")) {
            for (ChatMsgDM chatMsg : (List<ChatMsgDM>) messages) {
                // The sender is compared with the absolute value of the open chat's user id, so
                // the sound and vibration are skipped only for the person already on screen.
                if (chatMsg.getSender_id() != Math.abs(ChatListDM.getCurrentChatUserId())) {
                    if (chatMsg.isIs_sound()) {
                        playChatSound();
                    }
                    AppCompatActivity appCompatActivity = BaseRuntimeData.getInstance().getCurrentActivity();
                    // Vibration needs a current activity, so it is silently skipped when there is
                    // none.
                    if (chatMsg.isIs_vibration() && appCompatActivity != null) {
                        VirateUtil.vibrate(appCompatActivity, BaseConst.OTHER.CHAT_VIBRATE_PATTERN, -1);
                    }
                }
                // A non-gift message that opens VIP triggers a user data request.
                if (!chatMsg.isGift() && chatMsg.isOpenVip()) {
                    ApiFacade.getWishApi().requestUserByKey("", "", null);
                }
            }
            // In the background only the first message of the batch becomes a notification,
            // however many arrived.
            if (BaseRuntimeData.getInstance().isBack() && messages.size() > 0) {
                ChatMsgDM chatMsgDM = (ChatMsgDM) messages.get(0);
                if (chatMsgDM != null)
                    showChatNotification(chatMsgDM);
            }
        } else if (TextUtils.equals(type, "gift")) {
            for (Gift packet : (List<Gift>) messages) {
                // A live room's gifts are played by its room's presenter, in that room only. A group
                // chat, family chat or full-screen voice room in front plays its own and marks them
                // played; it gets the same Gift after this handler, so the rest play once it has.
                if (!packet.isRoomGift() || packet.isFullLantaRenGift())
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (!packet.played) ApiFacade.getAppHost().showGift(packet);
                    });
            }
        } else if ("operation".equals(type)) {
            // Only the first operation in the list is acted on.
            Operation operation = (Operation) messages.get(0);
            if (operation == null) return;
            if (operation.isDeleteChatUser()) {
                // user_id holds a comma-separated list of ids; a part that is not a number makes
                // parseInt throw a NumberFormatException.
                String[] users = operation.getUser_id().split(",");
                for (int i = 0; i < users.length; i++) {
                    BaseModel model = ChatListDM.findByUserId(Integer.parseInt(users[i]));
                    if (model != null) {
                        model.delete();
                    }
                }
            } else if (operation.isReportLog()) {
                ServiceFactory.userApi().getUserApi().sendLog(null);
            } else if (operation.isStartLog()) {
                setDebugLogging(true);
            } else if (operation.isStopLog()) {
                setDebugLogging(false);
            }
        } else if (TextUtils.equals(type, "popup")) {
            // Only the first popup is used, and only if it carries a URL.
            Popup popup = (Popup) messages.get(0);
            if (!TextUtils.isEmpty(popup.getUrl())) {
                ApiFacade.getAppHost().openUrl(popup.getUrl());
            }
        } else if (TextUtils.equals(type, "red")) {
            for (RedPacket packet : (List<RedPacket>) messages) {
                // Only system red packets are shown; others in the list are passed over.
                if (packet.isSystemRedPacket()) {
                    ApiFacade.getAppHost().showRedPacket(packet);
                }
            }
        } else if (TextUtils.equals(type, "interaction")) {
            if (messages.isEmpty()) {
                return;
            }
            // Each interaction goes to the first show method whose check matches; an action that
            // matches none is only logged.
            for (InterAction interAction : (List<InterAction>) messages) {
                MLog.d("zorin", "interAction.action = " + interAction.getAction());
                if (interAction.isDailyBonus()) {
                    ApiFacade.getAppHost().showDailyBonus(interAction);
                } else if (interAction.isTodayFate()) {
                    ApiFacade.getAppHost().showTodayFate(interAction);
                } else if (interAction.isBlockLogin()) {
                    ApiFacade.getAppHost().showBlockLogin(interAction);
                } else if (interAction.isRabThrowBall()) {
                    ApiFacade.getAppHost().showRabThrowBall(interAction);
                } else if (interAction.isDisturb()) {
                    ApiFacade.getAppHost().showDisturb(interAction);
                } else if (interAction.isFreeChatCard()) {
                    ApiFacade.getAppHost().showFreeChatCard(interAction);
                } else if (interAction.isCharmUpgradePopup() || interAction.isFortuneUpgradePopup()) {
                    ApiFacade.getAppHost().showUpgradePopup(interAction);
                } else if (interAction.isRedpacketRain()) {
                    ApiFacade.getAppHost().showRedpacketRain(interAction);
                } else if (interAction.isInviteSeeLive()) {
                    ApiFacade.getAppHost().showInviteSeeLive(interAction);
                }
            }
        } else if (TextUtils.equals(type, "family")) {
            // Only the first group event is read.
            MemberGroup group = (MemberGroup) messages.get(0);
            // On a kick or disband the family's own list entry is removed, then the list entry
            // with id 4 or id 3 is removed, depending on whether the stored family entry belongs
            // to this family.
            if (group.isKick() || group.isDisband()) {
                ChatListDM.deleteByUserId(group.getFamily_id());
                ChatListDM family = ChatListDM.getGalnoRioList();
                if (family == null || family.getExtInfo().getFamily_id() != group.getFamily_id()) {
                    ChatListDM.deleteByUserId(4);
                } else {
                    ChatListDM.deleteByUserId(3);
                }
                EventBus.getDefault().post(24);
            } else if (group.isCloseVisitorPattern()) {
                ChatListDM.deleteByUserId(4);
                EventBus.getDefault().post(24);
            } else if (group.isCloseVisitorPattern()) {
                ChatListDM.deleteByUserId(4);
                EventBus.getDefault().post(24);
            } else if (group.isRecommend()) {
                ApiFacade.getAppHost().showFamilyInvitation(new Family(group));
            }
        } else if (TextUtils.equals(type, "notify")) {
            Notify notify = (Notify) messages.get(0);
            if (notify == null) return;
            // A rouse notify becomes a system notification built from its click URL, content and
            // title; any other notify is shown in-app.
            if (notify.isRouse()) {
                MsgP msgP = new MsgP();
                msgP.setClient_url(notify.getClick_url());
                msgP.setBody(notify.getContent());
                msgP.setTitle(notify.getTitle());
                showMsgNotification(msgP);
            } else {
                ApiFacade.getAppHost().showNotify(notify);
            }
        } else if (TextUtils.equals(type, "medal")) {
            // Only the first medal event is read, and it is ignored unless it is a medal or noble
            // medal light-up.
            MedalWS medal = (MedalWS) messages.get(0);
            if (medal.isMedalLightUp()) {
                ApiFacade.getAppHost().showMedalLightUp(medal);
            } else if (medal.isNobleMedalLightUp()) {
                ApiFacade.getAppHost().showNobleMedalLightUp(medal);
            }
        }
    }

    @Override
    public Object extractMessages(Object packet) {
        return ((MessageP) packet).getMessages();
    }

    /**
     * 显示通知栏
     */
    public void showDialogNotification(AgoraDialog dialog) {
        // Closed, cancelled, timed-out and rejected dialogs produce no notification.
        if (dialog != null) {
            if (dialog.isClose() || dialog.isCancel() || dialog.isTimeout() || dialog.isReject()) {
                return;
            }
        }
        if (MLog.debug)
            MLog.d("marlo", "显示通知栏:" + dialog.toString());
        NotificationForm notification = new NotificationForm();
        notification.setClient_url(dialog.getClient_url());
        notification.setContent(dialog.getBody());
        notification.setTitle(dialog.getTitle());
        // The dialog id must be a numeric string, because parseInt turns it into the notification
        // id; a non-numeric id throws a NumberFormatException.
        notification.setId(Integer.parseInt(dialog.getId()));
        notification.setPushId(dialog.getId());
        showNotification(notification);
    }

    /**
     * 显示消息通知栏
     */
    public void showMsgNotification(MsgP msgP) {
        NotificationForm notification = new NotificationForm();
        notification.setClient_url(msgP.getClient_url());
        notification.setContent(msgP.getBody());
        notification.setTitle(msgP.getTitle());
        // Every message notification uses the fixed id 1, unlike chat and dialog notifications,
        // which take their ids from the sender or the dialog.
        notification.setId(1);
        notification.setPushId(msgP.getApp_push_id());
        showNotification(notification);
    }

    /**
     * 电话显示接口
     */
    public void handleDialog(AgoraDialog dialog) {
        if (dialog == null) return;

        // Only call and accept packets are handled.
        if (!dialog.isCall() && !dialog.isAccept()) {
            return;
        }
        // Full mode opens the dialog's own URL; if no activity is current, the home URL is opened
        // as well.
        if (TextUtils.equals(dialog.getMode(), "full")) {
            ApiFacade.getAppHost().openUrl(dialog.getClient_url());
            if (RuntimeData.getInstance().getCurrentActivity() == null) {
                ApiFacade.getAppHost().openUrl("app://main/home");
            }
        }
        // A notification is posted for every call or accept, whether or not the full-mode URLs
        // were opened.
        showDialogNotification(dialog);
    }

    /**
     * 播放消息音效
     */
    public final void playChatSound() {
        // Returns without playing the tip when the player's isPlaying2 reports true.
        if (AudioFacade.getInstance().getPlayer().isPlaying2()) {
            return;
        }
        AudioFacade.getInstance().playAsset("anchor_chat_tip.mp3", false, 1);
    }

    public void releaseNetwork() {
        // Cancels every notification the helper has posted.
        NotificationHelper.getInstance(RuntimeData.getInstance().getContext()).cancelAll();
    }

    @Override
    public Object parseMessage(String message) {
        // Every packet that the other overrides later cast to MessageP is produced here.
        return JsonUtil.parseObject(message, MessageP.class);
    }

    @Override
    public void handleMessages(String type, Object data) {
        // Stores pushed chat data before any user-side reaction.
        if (TextUtils.equals(type, "chat")) {
            for (ChatMsgDM chatMsg : (List<ChatMsgDM>) data) {
                // Each message is marked with status 1 and prepared by beforeCreate before process
                // decides whether it is saved.
                chatMsg.setStatus(1);
                chatMsg.beforeCreate();
                // Giveback messages are remembered apart so they can be processed once more after
                // the batch is stored.
                if (chatMsg.isGiveback()) {
                    if (givebackMsgs == null) {
                        givebackMsgs = new ArrayList<>();
                    }
                    givebackMsgs.add(chatMsg);
                }
                // Only messages for which process returns true are saved.
                if (chatMsg.process()) {
                    pendingChatMsgs.add(chatMsg);
                }
            }
            // One bulk create for the whole batch; clearing afterwards keeps the shared buffer
            // empty for the next call.
            ChatMsgDM.dbOperator().create(pendingChatMsgs);
            pendingChatMsgs.clear();

            if (givebackMsgs != null && givebackMsgs.size() > 0) {
                for (ChatMsgDM chatMsg : givebackMsgs) {
                    // The second process call for giveback messages runs after the insert, and its
                    // result is not used.
                    chatMsg.process();
                }
                givebackMsgs.clear();
            }
        } else if (TextUtils.equals(type, "family_chats")) {
            // Reduces a family chat batch to one chat-list update: the newest eligible chat plus a
            // count. The count goes up only when a chat replaces the current newest, so created_at
            // values of 10, 5 and 20 give a count of 2, because 5 is never newer than 10.
            List<Chat> chats = (List<Chat>) data;
            Chat theLatest = null;
            int unReadCount = 0;
            for (int i = 0; i < chats.size(); i++) {
                Chat current = chats.get(i);
                // Pinned chats and chats without a family are never candidates.
                if (current.isTop() || current.getFamily() == null) {
                    continue;
                }
                // Once a newest chat exists, a recall is considered only if it targets that chat's
                // id.
                if (theLatest != null && current.isRecall() && !TextUtils.equals(current.getAction_chat_id(), theLatest.getId())) {
                    continue;
                }
                // A newer chat must have a strictly greater created_at, so on equal times the
                // earlier one in the list wins.
                if (theLatest == null || current.getCreated_at() > theLatest.getCreated_at()) {
                    // 判断是否支持直播间消息
                    if (clientConfig == null) {
                        clientConfig = (ClientConfigP) ServiceFactory.userApi().getObjectOption("auth_version", false);
                    }
                    // With a known config, room notifies need live support and television chats
                    // need TV support; with no config both checks are skipped. A tip counts only
                    // as the first candidate, and chats from LantaRen are always excluded.
                    if ((clientConfig == null || (clientConfig.isIs_support_live() || !current.isRoomNotify())
                            && (clientConfig.isIs_support_tv() || !current.isTelevision()))
                            && (!current.isTip() || theLatest == null) && !current.isFromLantaRen()) {
                        // Visitor-family chats are dropped only when a loaded config says family
                        // tourists are unsupported.
                        if (clientConfig != null && !clientConfig.isIs_support_family_tourist() && current.isIs_visitor_family()) {
                            continue;
                        }

                        unReadCount++;
                        theLatest = current;
                    }

                }
            }
            if (theLatest != null) {
                ChatMsgDM chatMsg = new ChatMsgDM(theLatest);
                chatMsg.batchUnReadCount = unReadCount;
                // Visitor-family chats go to group -4 and other family chats to group -3.
                if (theLatest.isIs_visitor_family()) {
                    chatMsg.setGroupId(-4);
                } else {
                    chatMsg.setGroupId(-3);
                }
                ChatListDM.updateByMsg(chatMsg, true);
            }

            // A non-empty batch received in the background also calls flushLog.
            if (BaseRuntimeData.getInstance().isBack() && chats.size() > 0) {
                flushLog();
            }
        }

    }

    /**
     * Starts one asynchronous fetch of the socket URL and, on failure, schedules another through
     * connectIfLoggedIn.
     */
    public final void requestWsUrl() {
        MLog.i("ws", "getWSUrl");
        // A second call while a fetch is running returns at once.
        if (urlFetching) {
            MLog.r("ws", "已启动取url");
            return;
        }
        urlFetching = true;
        ApiFacade.getWishApi().fetchCometUrl(new RequestDataCallback<CometUrl>(true) {
            @Override
            public void dataCallback(int responseCode, CometUrl object) {
                MLog.e("ws", "getWSUrl:" + responseCode);
                boolean retry = true;
                if (object != null)
                    if (object.isErrorNone()) {
                        // The flag takes connect's result, so a successful connection keeps
                        // further fetches blocked, and a failed one leads to a retry.
                        urlFetching = connect(object.getWs_client_url());
                        setReportImmediately(object.isWsReport());
                        retry = !urlFetching;
                    } else if (object.isNeedLogin()) {
                        retry = false;
                        urlFetching = false;
                    }
                if (retry) {
                    // Without a usable network the retry waits for the "getws" network callback,
                    // which clears the flag and starts over.
                    if (!RuntimeData.getInstance().isNetUsable) {

                        RuntimeData.getInstance().registerNetCallback("getws", new NetCallback() {
                            @Override
                            public void netCallback() {
                                urlFetching = false;
                                connectIfLoggedIn();
                            }
                        });
                    } else {
                        // With a network the callback thread sleeps 5 seconds for response code -3
                        // and 1 second otherwise; an interrupted sleep is ignored and the retry
                        // still runs.
                        try {
                            if (responseCode == -3) {
                                Thread.sleep(5000);
                            } else {
                                Thread.sleep(1000);
                            }
                        } catch (Exception e) {
                        }
                        // The flag must be cleared first, or connectIfLoggedIn would skip the
                        // fetch.
                        urlFetching = false;
                        connectIfLoggedIn();
                    }
                }
            }
        }, 1);
    }

    @Override
    public void reportData(String data, RequestDataCallback<GeneralResultP> callback) {
        // Report data is passed straight to the account API with the caller's callback.
        ApiFacade.getAccountApi().submitChatResult(data, callback);
    }

    @Override
    public void onStatusChanged(int status) {
        // Status 2 clears the flag and reconnects; any other status is ignored here.
        if (status == 2) {
            MLog.i("ws", "messageStatus");
            urlFetching = false;
            connectIfLoggedIn();
        }
    }

    @Override
    public String getType(Object packet) {
        return ((MessageP) packet).getModel();
    }
}
