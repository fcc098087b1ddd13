/*
 * Runs one open chat conversation. It keeps the in-memory message list that ChatView shows,
 * creates and stores outgoing messages, uploads media before sending, and merges pushed "chat" and
 * "interaction" events from WsMessageHandler. Outgoing media go createMessage → uploadToOss →
 * sendToServer, while text, games and emoticons go straight to sendToServer. The sendToServer
 * callback marks a message status 1 or -1 and moves any queued multi-image send on. Every message
 * here carries group id -userId, so setUserId or initChat must run before loading or sending, and
 * clearChatState resets all per-conversation state.
 */
package app.chat2;

import app.image.AppBasePresenter;

import app.common.DownloadResult;
import json.JsonUtil;

import app.analytics.ApiFacade;
import app.analytics.ChatApi;
import app.analytics.RedPacketApi;
import app.analytics.ServiceFactory;
import app.analytics.UserApi;

import app.audio2.AudioFacade;

import app.chat.push.MessageListener;
import app.chat.push.WsMessageHandler;

import app.chat.view.ChatViewUtils;

import app.common.DownloadManager;

import app.db.WhereClause;

import app.view.contract.BaseView;

import app.threadpool.ThreadManager;

import callback.DownloadCallback;
import com.alibaba.fastjson.JSONObject;

import app.item.ChatActionItem;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.app.model.RuntimeData;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.dao.bean.ChatMsgDMDao;
import com.app.model.form.UserForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.QuickReplyListP;
import com.app.model.protocol.bean.Audio;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.Content;
import com.app.model.protocol.bean.DialogButton;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.EmoticonImage;
import com.app.model.protocol.bean.Game;
import com.app.model.protocol.bean.Image;
import com.app.model.protocol.bean.InputReport;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.LoveTree;
import com.app.model.protocol.bean.QuickReply;
import com.app.model.protocol.bean.Recall;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.Ring;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.UserDynamic;
import com.app.model.protocol.bean.Video;
import com.app.util.ImageUtil;
import com.app.util.MLog;
import com.app.util.MReentrantLock;
import com.app.util.MapUtil;
import com.luck.picture.lib.entity.LocalMedia;

import f.i.w.i.m.auth.chat.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ChatPresenter extends AppBasePresenter implements MessageListener {
    private ChatView view;
    /**
     * Guards multi-step edits of messages, such as checking the last item and then inserting
     * before it or replacing it. The synchronized list only makes single calls atomic, not these
     * check-then-act sequences.
     */
    private MReentrantLock msgLock;
    /**
     * New messages are appended at the end and older pages are prepended at index 0. A trailing
     * item whose input state is 1 is treated as a typing placeholder, and new messages are
     * inserted just before it.
     */
    private List<ChatMsgDM> messages;
    private List<ChatActionItem> toolItems;
    private List<QuickReply> quickReplies;
    private UserApi userApi;
    private ChatApi chatApi;
    private RedPacketApi redPacketApi;
    private ChatListDM chatListItem;
    private User chatUser;
    /**
     * Typing indicator for the peer. showInputState builds it and clearInputState switches its
     * input state back to 0; getInputState reads it.
     */
    private ChatMsgDM inputChat;
    private int userId;
    /**
     * Set from the first message of each loaded batch, or from the message just created when it is
     * the only one in the list. clearChatState resets it to 0.
     */
    private long minCreateAt = 0;
    private long minLocalId = 0;
    /**
     * Latest message taken from history loading or from pushes. reportReadStatus uses it to decide
     * whether a read receipt is needed.
     */
    private ChatMsgDM lastMsg;
    private QuickReplyListP quickReplyResult;
    //是否秘密观察未读信息
    private boolean secretlySee = false;
    private String logTag = "chat";

    /**
     * Index of the last self-sent message that updateReadStatus found read; -1 until one is found.
     */
    public int readIndex = -1;

    /**
     * Must be constructed on a thread with a Looper, because the handler field uses the
     * no-argument Handler constructor, which binds to the current thread's Looper.
     */
    public ChatPresenter(ChatView view) {
        this.view = view;
        msgLock = new MReentrantLock(true);
        messages = Collections.synchronizedList(new ArrayList<ChatMsgDM>());
        toolItems = new ArrayList<ChatActionItem>();
        quickReplies = new ArrayList<>();
        userApi = ApiFacade.getWishApi();
        chatApi = ApiFacade.getAccountApi();
        ApiFacade.getGiftApi();
        redPacketApi = ApiFacade.getChatApi();
        pendingIds = new ArrayList<>();
        // Subscriptions are keyed by ChatPresenter.class, so release and onDestroy remove both
        // "chat" and "interaction" listeners with one unsubscribe call.
        WsMessageHandler.getInstance().subscribe(ChatPresenter.class, "chat", true, this);
        WsMessageHandler.getInstance().subscribe(ChatPresenter.class, "interaction", false, this);
    }

    private List<String> pendingIds;

    /**
     * Duplicate check for pushed messages. It only scans from the tail back toward size minus 50
     * because a repeated push is expected to hit recent items. An exception from get, for example
     * when the list shrinks during the scan, is swallowed and counts as no match.
     */
    private boolean containsMessage(String messageId) {
        boolean isContains = false;
        int lastMaxIndex = messages.size() - 50;
        if (lastMaxIndex < 0) {
            lastMaxIndex = 0;
        }
        // Example: with 120 messages, lastMaxIndex is 70 and the loop checks indices 119 down to
        // 71.
        for (int i = messages.size() - 1; i > lastMaxIndex; i--) {
            try {
                ChatMsgDM _item = messages.get(i);
                if (TextUtils.equals(messageId, _item.getId())) {
                    return true;
                }
            } catch (Exception e) {
            }
        }
        return isContains;
    }

    /**
     * First step for image, private image, audio and private video messages. The local file path
     * is held in the big, audio or video URL field, and this method uploads that file before the
     * server send.
     */
    public void uploadToOss(final ChatMsgDM chat) {
        if (chat == null) {
            MLog.i("chat", "uploadToOss chat is null");
            return;
        }
        String fileOssUrl = "";
        if (chat.isImage() || chat.isPrivateImage()) {
            Image loadingImage = chat.getImage();
            fileOssUrl = loadingImage.getBig_url();
        } else if (chat.isAudio()) {
            fileOssUrl = chat.getAudio().getAudio_url();
        } else if (chat.isPrivateVideo()) { //上传视频
            fileOssUrl = chat.getVideo().getVideo_url();
        }

        // A message with no local path returns here with its status left unchanged, so it stays in
        // the sending state.
        if (TextUtils.isEmpty(fileOssUrl)) {
            MLog.i("chat", "uploadToOss fileOssUrl is null");
            return;
        }

        // The upload runs under the "chat" scene, the same scene that clearChatState cancels
        // through DownloadManager.
        ApiFacade.getGiftApi().uploadFile(fileOssUrl, "chat", new DownloadCallback() {
            @Override
            public void onResult(String url, JSONObject result) {
                // An empty result URL means the upload failed. The message becomes status -1 and
                // is stored, which lets resendMessageAt offer a retry, and the view refresh and
                // toast run on the ThreadManager executor.
                if (TextUtils.isEmpty(url)) {
                    chat.setStatus(-1);
                    chat.update();
                    ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            view.refreshMessages();
                            view.showToast("发送失败！！！");
                        }
                    });
                    return;
                }
                MLog.i(logTag, "阿里云文件1：" + url + " " + System.currentTimeMillis());
                // The remote URL goes into file_oss_url and the content JSON is rebuilt, so
                // resendMessageAt can later tell that the upload is done and skip it.
                if (chat.isImage() || chat.isPrivateImage()) {
                    Image image = chat.getImage();
                    image.setFile_oss_url(url);
                    chat.setContent(JsonUtil.toJSONString(image));
                } else if (chat.isAudio()) {
                    Audio audio = chat.getAudio();
                    audio.setFile_oss_url(url);
                    chat.setContent(JsonUtil.toJSONString(audio));
                } else if (chat.isPrivateVideo()) {
                    Video video = chat.getVideo();
                    video.setFile_oss_url(url);
                    chat.setContent(JsonUtil.toJSONString(video));
                }

                // The server send happens only after a successful upload.
                sendToServer(chat);
            }
        }, null);
    }

    /**
     * Passing true to clearChatState skips its view.refreshList call, since the screen is going
     * away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
        WsMessageHandler.getInstance().unsubscribe(ChatPresenter.class);
        clearChatState(true);
    }

    /**
     * Removing all pending handler messages stops a queued typing timeout or refresh from reaching
     * the view after the screen is released.
     */
    public void release() {
        WsMessageHandler.getInstance().unsubscribe(ChatPresenter.class);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public ChatListDM getChatListItem() {
        return chatListItem;
    }

    /**
     * Private images use type 3 and normal images use type 2. The size string is stored as given,
     * for example "1080X1920" from getMediaSize.
     */
    public void sendImage(String url, String size, boolean isPrivate) {
        if (isPrivate) {
            sendMessageOfType(3, "", url, 0, size);
        } else {
            sendMessageOfType(2, "", url, 0, size);
        }
    }

    public void sendImageUrl(String url, String size) {
        sendImage(url, size, false);
    }

    /**
     * The server can change the typing-notice interval. The reported duration is in seconds, so a
     * duration of 3 sets voiceIntervalMs to 3000.
     */
    private RequestDataCallback<InputReport> inputReportCallback = new RequestDataCallback<InputReport>() {
        @Override
        public void dataCallback(InputReport data) {
            super.dataCallback(data);
            if (null != data) {
                voiceIntervalMs = data.getDuration() * 1000L;
            }
        }
    };

    /**
     * Sends an input report of type 0 before pausing, subject to the 1500 ms throttle in
     * sendTextThrottled.
     */
    @Override
    public void onPause() {
        sendTextThrottled("text");
        super.onPause();
    }

    /**
     * Time of the last typing notice. sendInputNotice compares against it, and setLastVoiceTime(0)
     * lets the next notice go out at once.
     */
    private long lastVoiceTime;
    private long voiceIntervalMs = 5000;

    public void setLastVoiceTime(long time) {
        lastVoiceTime = time;
    }

    /**
     * created_at of the last message whose read receipt succeeded. Messages at or before this time
     * are not reported again.
     */
    private long lastReportedAt;

    public void sendTypedMessage(int type) {
        sendMessageOfType(type, "", "", 0, "");
    }

    public int getUnreadIndex() {
        return readIndex;
    }

    /**
     * Decides from the cached following flag. The flag changes only when the server call succeeds.
     */
    public void toggleFollow() {
        User user = chatUser;
        if (null == user) {
            return;
        }
        if (user.isFollowing()) {
            unfollowUser();
        } else {
            followUser();
        }
    }

    /**
     * Queue for multi-image sends. sendMediaList fills it, and the sendToServer success callback
     * advances mediaIndex one image at a time.
     */
    private int mediaIndex = 0;
    private List<LocalMedia> selectedMedia;

    /**
     * Uses the picker's dimensions when both are non-zero, for example 720 and 1280 give
     * "720X1280"; otherwise it reads the size from the file through ImageUtil.
     */
    private String getMediaSize(LocalMedia localMedia) {
        if (localMedia.getWidth() != 0 &&
                localMedia.getHeight() != 0) {
            return localMedia.getWidth() + "X" + localMedia.getHeight();
        } else {
            return ImageUtil.getBitmapSize(localMedia.getPath());
        }

    }

    /**
     * A time tip is shown above the first message, and above any message created more than 5 * 60
     * * 1000 = 300000 ms after the previous one. A gap of 301000 ms shows a tip; a gap of exactly
     * 300000 ms does not. An out-of-range position gives false unless it is 0.
     */
    public boolean needsTimeTip(int position) {
        boolean needsTip = false;
        ChatMsgDM item = getMessageAt(position);

        if (position == 0) {
            needsTip = true;
        } else if (item != null && (item.getCreated_at() - getMessageAt(position - 1).getCreated_at()) > 5 * 60 * 1000) {
            needsTip = true;
        }
        return needsTip;
    }

    /**
     * soundTime is treated as milliseconds; createMessage turns it into whole seconds.
     */
    public void sendAudio(String soundPath, long soundTime) {
        MLog.i("chat", "b createAudio " + soundPath + " userid:" + userId);
        sendMessageOfType(4, "", soundPath, soundTime, "");
    }

    /**
     * For "chat" events, each pushed message is filtered, deduplicated and merged into the list
     * under msgLock, and one list refresh and read report follow the whole batch. For
     * "interaction" events, only the first element is used, and only when it comes from the
     * current peer.
     */
    @Override
    public void onMessage(String eventType, List list) {
        if (TextUtils.equals(eventType, "chat")) {
            for (int i = 0; i < list.size(); i++) {
                ChatMsgDM msg = (ChatMsgDM) list.get(i);
                // The view gets every pushed message before the conversation filter below,
                // including messages of other conversations.
                view.insertMessage(msg);
                // Only messages of this conversation, group id -userId, go on to be merged.
                if (msg.getGroupId() != -userId) {
                    continue;
                }
                if (msg.isRecall()) {
                    replaceRecalledMessage(msg);
                    continue;
                }
                if (msg.isSee()) {
                    continue;
                }
                // A read notice updates read marks through updateReadStatus and is not added as a
                // message.
                if (msg.isRead()) {
                    updateReadStatus(msg);
                    continue;
                }
                // Pushes flagged as re-sends are not merged into the list.
                if (msg.isRe_send()) {
                    continue;
                }
                if (MLog.debug) {
                    MLog.d(logTag, "内容:" + msg.getContent() + " 内容类型:" + msg.getType());
                }
                // Ring gifts can open the ring display before the message is merged.
                handleRingGift(msg);
                try {
                    msgLock.lock();
                    // The group check is repeated under the lock, and containsMessage drops a push
                    // that is already in the list.
                    if (msg.getGroupId() == -userId && !containsMessage(msg.getId())) {
                        // With a typing placeholder at the end, a self-sent message goes in before
                        // it. A message from the peer replaces the placeholder and cancels its
                        // timeout, because the peer has finished typing.
                        if (messages.size() > 0 && messages.get(messages.size() - 1).getInputState() == 1) {
                            if (msg.isSelfSend()) {
                                messages.add(messages.size() - 1, msg);
                            } else {
                                handler.removeMessages(HANDLER_INPUT_TIP_TIMEOUT);
                                messages.set(messages.size() - 1, msg);
                            }
                        } else {
                            messages.add(msg);
                        }
                        lastMsg = msg;
                    }
                    // Passes true when the sender is the peer, so the view can tell incoming
                    // messages from own ones.
                    view.showNewMessageTip(msg.getSender().getId() == userId);
                } catch (Exception e) {
                    MLog.i("chat", "ws receiver " + e.getMessage());
                } finally {
                    msgLock.unlock();
                }
            } // for end
            // One refresh and one read report per pushed batch, not per message.
            view.refreshList(false, false);
            reportReadStatus();
        } else if (TextUtils.equals(eventType, "interaction")) {
            InterAction action = (InterAction) list.get(0);
            if (action.getUser_id() != userId) {
                return;
            }
            // Status 1 starts or extends the typing indicator; any other status starts clearing
            // it.
            if (action.isInputtStatus()) {
                MLog.i("chat", "正在输入 " + userId + " status:" + action.getStatus());
                if (action.getStatus() == 1) {
                    showInputState();
                } else {
                    clearInputState();
                }
            } else if (action.isSystemRedPacketProgress()) {
                view.showRedPacketProgress(action.getSystem_red_packet_progress());
            }
            view.showInteraction(action);
        }
    }

    /**
     * Returns 1 only while the peer typing indicator is active, otherwise 0.
     */
    public int getInputState() {
        if (inputChat != null && inputChat.getInputState() == 1) {
            return 1;
        }
        return 0;
    }

    /**
     * Shared entry for typed sends with no emoticon or source; subType is passed on as the text
     * content.
     */
    public void sendMessageOfType(int type, String subType, String content, long length, String size) {
        createMessage(type, subType, content, length, size, "", "", "");
    }

    /**
     * Set true by appendMessages after the first history load and reset by clearChatState. This
     * stops the profile card from being inserted before the list is loaded.
     */
    private boolean needCardSync = false;

    /**
     * Keeps one profile card message per conversation. A stored card is rewritten with the current
     * card info; otherwise a new card is stored and put at the top of the list.
     */
    public void insertProfileCard() {
        if (null == chatUser || null == chatUser.getProfile_card_info() || !needCardSync) {
            return;
        }

        ChatMsgDM msg;
        // Looks up a stored card message for this peer. When one exists, only its content is
        // rewritten, and the in-memory list is not touched.
        List<ChatMsgDM> msgs = ChatMsgDM.getMsgsByType(chatUser.getId(),
                30, System.currentTimeMillis(), 1, true);
        if (msgs != null && !msgs.isEmpty()) {
            msg = msgs.get(0);
            msg.setContent(JsonUtil.toJSONString(chatUser.getProfile_card_info()));
            msg.update();
        } else { //把名片单独插入消息里面
            msg = new ChatMsgDM();
            msg.setGroupId(-userId);
            msg.setContent_type("card/data");
            msg.initContentType();
            msg.setContent(JsonUtil.toJSONString(chatUser.getProfile_card_info()));
            msg.setStatus(1);
            // The new card is dated 5 seconds before a reference time. With an empty list, or 21
            // or more messages, the reference is the user's now_at in seconds times 1000, so
            // now_at 1000 gives 995000 ms. Otherwise it is the first message's time, so a first
            // message at 1000000 ms gives 995000 ms.
            if (messages.isEmpty() || messages.size() >= 21) {
                msg.setCreated_at(chatUser.getNow_at() * 1000L - 5 * 1000);
            } else {
                msg.setCreated_at(messages.get(0).getCreated_at() - 5 * 1000);
            }
            msg.setSender_id(chatUser.getId());
            msg.setSender(chatUser);
            msg.setReceiver(getUser2());

            msg.create();
            messages.add(0, msg);
        }
        view.refreshMessages();

    }

    /**
     * Opens the report screen with up to ten recent message ids ending at msg, comma-separated,
     * under scene "chat".
     */
    private void reportMessages(final ChatMsgDM msg) {
        String ids = buildReportIds(msg);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("scene", "chat");
        params.put("chat_ids", ids);
        params.put("user_id", userId + "");
        UserForm userForm = new UserForm();
        userForm.setFrom("report_user");
        userForm.setUserid(userId);
        userForm.setForm(params);
        getRuntimeData().openReport(userForm);
    }

    public void toggleBlock() {
        if (null == chatUser) {
            return;
        }
        if (chatUser.isBlacking()) {
            unblockUser();
        } else {
            blockUser();
        }
    }

    /**
     * Adds a peer's dynamic as a type 17 message, and before it a system notice. The database is
     * checked by the dynamic's id first, so the same dynamic is never added twice.
     */
    public void addDynamicMessage(final UserDynamic dynamic) {
        if (null == dynamic) {
            return;
        }
        ChatMsgDM oldMessage = (ChatMsgDM) ChatMsgDM.dbOperator().findFirstBy(new WhereClause() {
            @Override
            public void setWhereOrOrder(QueryBuilder qb) {
                qb.where(ChatMsgDMDao.Properties.Id.eq(dynamic.getId()));
            }
        });
        if (null != oldMessage) {
            MLog.i(logTag, "动态已存在，不再添加");
            return;
        } else {
            addSystemMessage("对方发布了动态");
        }
        ChatMsgDM chatMsgDM = new ChatMsgDM();
        chatMsgDM.setId(dynamic.getId());
        chatMsgDM.setAction(dynamic.getClick_url());
        chatMsgDM.setContent(JsonUtil.toJSONString(dynamic));
        chatMsgDM.setStatus(1);
        chatMsgDM.setType(17);
        chatMsgDM.setCreated_at(System.currentTimeMillis());
        chatMsgDM.setGroupId(-userId);
        chatMsgDM.setSender_id(getUser2().getId());
        chatMsgDM.setSender(getUser2());
        chatMsgDM.setReceiver(chatUser);
        // Read status 3 is the same value updateReadStatus treats as read.
        chatMsgDM.setRead_status(3);
        chatMsgDM.create();
        messages.add(chatMsgDM);
        view.refreshMessages();
    }

    public void openGiftPanel() {
        view.showGiftPanel();
    }

    /**
     * Only ever adds the love-flower tool. Passing false leaves an existing entry in place, and an
     * existing entry is never added twice.
     */
    public void addLoveFlowerItem(boolean isShow) {
        if (null == toolItems) {
            return;
        }
        boolean hasFlower = false;
        for (int i = 0; i < toolItems.size(); i++) {
            if (TextUtils.equals(toolItems.get(i).getKey(), "love_flower")) {
                hasFlower = true;
            }
        }
        if (isShow && !hasFlower) {
            toolItems.add(new ChatActionItem("love_flower",
                    R.mipmap.icon_love_flower, R.string.love_flower));
        }
    }

    /**
     * Shows cached user data first and then replaces it with the server's answer. The spinner
     * appears only when showLoading is true and nothing is cached.
     */
    public void loadChatUser(boolean showLoading) {
        chatUser = ChatListDM.getChatUser(userId);
        if (showLoading && null == chatUser) {
            view.showProgress();
        } else {
            view.showAvatarMenu(chatUser);
        }
        userApi.requestUserByKey(String.valueOf(userId), "chat",
                new RequestDataCallback<User>(false, false, this) {
                    @Override
                    public void dataCallback(User object) {
                        view.requestDataFinish();
                        if (!checkCallbackData(object, true)) {
                            return;
                        }
                        if (object.getError() == 0) {
                            chatUser = object;
                            ChatListDM.updateUserInfo(chatUser);
                            // The card sync runs only after the fresh user is stored, and
                            // insertProfileCard still does nothing until needCardSync is true.
                            insertProfileCard();
                            view.showUserProfile(chatUser);
                        } else {
                            view.showToast(object.getError_reason());
                        }
                    }
                });
    }

    /**
     * Turns a message into a type 1 recall notice. The Recall object keeps the original content
     * and type so they can still be shown. Without a server reply, it uses a fixed local text, the
     * action "recall" and the current time.
     */
    private void markRecalled(ChatMsgDM msg, Chat chat) {
        if (chat == null) {
            msg.setContent(JsonUtil.toJSONString(new Recall("您撤回了一条消息", msg.getContent(), msg.getType())));
            msg.setAction("recall");
            msg.setCreated_at(System.currentTimeMillis());
        } else {
            msg.setContent(JsonUtil.toJSONString(new Recall(chat.getContent(), msg.getContent(), msg.getType())));
            msg.setAction(chat.getAction());
            msg.setCreated_at(chat.getCreated_at());
        }
        msg.setType(1);
        msg.update();
    }

    public void setShowQuickReply(boolean ack) {
        if (view != null) {
            view.setQuickRepliesVisible(ack);
        }
    }

    public void resetAppController() {
        getAppController().setLoading(false);
    }

    /**
     * Loads the first page on a new background thread, passing the current list size to
     * getUserMessages. The first and last items of the batch set the paging markers and lastMsg.
     */
    public void loadHistoryMessages() {
        new Thread() {
            @Override
            public void run() {
                MLog.i(logTag, "getMessage userId=" + userId + " size:" + messages.size());

                List<ChatMsgDM> chats = ChatMsgDM.getUserMessages(userId, messages.size());

                MLog.i(logTag, "getMessage result userId=" + userId + " size:" + messages.size());
                if (chats.size() > 0) {
                    minCreateAt = chats.get(0).getCreated_at();
                    minLocalId = chats.get(0).getLocalId();
                    lastMsg = chats.get(chats.size() - 1);
                }
                appendMessages(chats, false);
            }
        }.start();
    }

    /**
     * A status of 1 is treated as pinned, so the call unpins; any other status pins.
     */
    public void toggleTop(ChatListDM item) {
        if (item == null) {
            return;
        }
        if (item.getStatus() == 1) {
            item.setToTop(false); //取消置顶
            view.showToast("取消置顶成功");
        } else {
            item.setToTop(true);
            view.showToast("置顶成功");
        }
    }

    public void sendMedia(List<LocalMedia> localMedia) {
        sendMediaList(localMedia, false);
    }

    /**
     * Starts sending at the first item. The rest of the list is sent one by one as each
     * send succeeds.
     */
    public void sendMediaList(List<LocalMedia> localMedia, boolean isSendFriend) {
        // Replaces any earlier queue and starts from index 0. The list must hold at least one
        // item, because index 0 is read unconditionally.
        selectedMedia = localMedia;
        mediaIndex = 0;
        LocalMedia mediaLocal = selectedMedia.get(mediaIndex);
        String imageSize = getMediaSize(mediaLocal);
        sendImage(mediaLocal.getPath(), imageSize, isSendFriend);
    }

    /**
     * Walks backward from the given message and collects up to 10 ids. Failed messages (status -1)
     * are skipped, and so are tips, except recall tips. Each id is prepended, so messages a, b, c
     * at indices 0 to 2, reporting c, give "a,b,c". A message not in the list has index -1 and
     * gives "".
     */
    private String buildReportIds(ChatMsgDM lastMsg) {
        int startIndex = messages.indexOf(lastMsg);
        int reportLimit = 10;
        String reportIds = "";
        int count = 0;
        for (int i = startIndex; i >= 0; i--) {
            ChatMsgDM item = messages.get(i);
            if ((item.isRecall() || !item.isTip())
                    && item.getStatus() != -1) {
                if (MLog.debug) {
                    MLog.d(logTag, "内容:" + item.getContent() + " id:" + item.getId());
                }
                count++;
                if (count == 1) {
                    reportIds = item.getId();
                } else {
                    reportIds = item.getId() + "," + reportIds;
                }
                if (count == reportLimit) {
                    break;
                }
            }
        }
        if (MLog.debug) {
            MLog.d(logTag, "举报id:" + reportIds);
        }
        return reportIds;
    }

    /**
     * Tool items depend on the id, because ids 1 and 2 get none. The id is also registered as the
     * current chat in ChatListDM, and its unread count is cleared.
     */
    public void setUserId(int userId) {
        this.userId = userId;
        initToolItems();

        MLog.i(logTag, "当前聊天用户：" + userId);
        ChatListDM.setCurrentChatUserId(userId);
        clearUnreadCount();
    }

    public void clearUnreadCount() {
        ChatListDM chatListDM = ChatListDM.findByUserId(userId);
        if (chatListDM != null) {
            int count = chatListDM.getUnReadCount();
            if (count > 0) {
                chatListDM.resetUnReadCount();
            }
        }
    }

    public void sendText(String msg, String from) {
        createMessage(0, msg, "", 0, "", from, "", "");
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public void saveDraft(String data) {
        ApiFacade.getAppHost().openUrl(data);
    }

    public User getChatUser() {
        return chatUser;
    }

    /**
     * Sends at most one typing notice per voiceIntervalMs. With the default 5000 ms, a call 4000
     * ms after the last one is dropped and a call 5000 ms after it is sent.
     */
    public void sendInputNotice() {
        if (System.currentTimeMillis() - lastVoiceTime < voiceIntervalMs) {
            return;
        }
        lastVoiceTime = System.currentTimeMillis();

        sendChatRequest(1, "text");
    }

    /**
     * action must not be null, because "recall" is matched with equals on it. The copy action only
     * copies text messages, but the success toast shows for any message.
     */
    public void onMenuAction(String action, ChatMsgDM msg) {
        if (action.equals("recall")) {
            recallMessage(msg);
        } else if (TextUtils.equals(action, "copy")) {
            if (msg.isText()) {
                ChatViewUtils.copyToClipboard(msg.getTextContent());
            }
            view.showToast(R.string.copy_success);
        } else if (TextUtils.equals(action, "report")) {
            reportMessages(msg);
        } else if (TextUtils.equals(action, "set_quick_reply_audio")) {
            view.appendMessage(msg);
        }
    }

    /**
     * The new remark is stored locally only when the server reports success. The server's reason
     * text is shown as a toast in both cases.
     */
    public void setRemark(final String remark) {
        if (null == chatUser) {
            return;
        }
        view.startRequestData();
        userApi.remarkFriend(String.valueOf(chatUser.getId()), remark,
                new RequestDataCallback<BaseProtocol>(this) {
                    @Override
                    public void dataCallback(BaseProtocol object) {
                        view.requestDataFinish();
                        if (!checkCallbackData(object, true)) {
                            return;
                        }
                        if (object.isSuccess()) {
                            chatUser.setRemark(remark);
                            view.showFollowState(chatUser);
                        }
                        view.showToast(object.getError_reason());
                    }
                });
    }

    public List<ChatMsgDM> getRecentImages(long createdAt) {
        List<ChatMsgDM> msgs = ChatMsgDM.findRecentImagesByUserId(userId,
                createdAt);
        return msgs;
    }

    /**
     * 撤回的消息，最后还要显示原来的消息类型
     */
    private void replaceRecalledMessage(ChatMsgDM msg) {
        // Finds the original message by the recall's action_chat_id in the database. Only the last
        // 10 list entries are checked for the same local id, and a match is replaced by the stored
        // copy.
        if (msg == null || !msg.isRecall() || messages == null) {
            return;
        }
        int lastIndex = messages.size();
        int maxCount = Math.min(lastIndex, 10);

        ChatMsgDM previous = ChatMsgDM.findFirstById(msg.getAction_chat_id());
        if (previous == null) {
            return;
        }
        for (int i = 0; i < maxCount; i++) {
            try {
                int index = lastIndex - i - 1;
                ChatMsgDM _dm = messages.get(index);
                if (_dm == null) {
                    continue;
                }
                if (_dm.getLocalId().equals(previous.getLocalId())) {
                    messages.set(index, previous);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sender ids 1 and 2, the same ids isOfficialUser and isSystemChat test, open no sender
     * detail.
     */
    public void openSenderDetail(int position) {
        ChatMsgDM msg = getMessageAt(position);
        if (msg == null) {
            return;
        }
        if (msg.getSender_id() == 1 ||
                msg.getSender_id() == 2) {

        } else {
            view.showSenderDetail(position);
        }
    }

    public void showPopupMenu(View anchor, int position) {
        view.onViewClick(anchor, position);
    }

    public void sendCustomAction(String action) {
        if (null == chatUser) {
            return;
        }
        ApiFacade.getAppHost().startCallFrom(chatUser, action);
    }

    /**
     * The follow flag is changed only after a server success, and only when a chat user is loaded.
     */
    public void followUser() {
        userApi.follow(userId, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol object) {
                if (!checkCallbackData(object, true)) {
                    return;
                }
                view.showToast(object.getError_reason());
                if (object.getError() == 0 && chatUser != null) {
                    chatUser.setFollowing(true);
                    view.hideLoading();
                }
            }
        });
    }

    public void unfollowUser() {
        userApi.unfollow(userId, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol object) {
                if (!checkCallbackData(object, true)) {
                    return;
                }
                view.showToast(object.getError_reason());
                if (object.getError() == 0 && chatUser != null) {
                    chatUser.setFollowing(false);
                    view.showLoadingState();
                }
            }
        });
    }

    /**
     * The server's reason text is shown whatever the result; the local blacking flag is only set
     * on success.
     */
    public void blockUser() {
        userApi.blackUser(userId, new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP object) {
                if (!checkCallbackData(object, true)) {
                    return;
                }
                if (object.getError() == 0) {
                    if (chatUser != null) {
                        chatUser.setBlacking(true);
                    }
                    view.showToast(object.getError_reason());
                } else {
                    view.showToast(object.getError_reason());
                }
            }
        });
    }

    public void unblockUser() {
        userApi.unblackUser(userId, new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP object) {
                if (!checkCallbackData(object, true)) {
                    return;
                }
                if (object.getError() == 0) {
                    if (chatUser != null) {
                        chatUser.setBlacking(false);
                        view.showToast(object.getError_reason());
                    }
                } else {
                    view.showToast(object.getError_reason());
                }
            }
        });
    }

    public List<ChatMsgDM> getMessageList() {
        return messages;
    }

    @Override
    public void onStatusChanged(int state) {

    }

    /**
     * Returns null for any out-of-range index instead of throwing, so callers that skip the null
     * check need a valid position.
     */
    public ChatMsgDM getMessageAt(int index) {
        if (messages == null) {
            return null;
        }
        if (index < 0 || index >= messages.size()) {
            return null;
        }
        return messages.get(index);
    }

    /**
     * Stores the message at position and copies its status to the chat list row when it is that
     * row's last message. The position must be valid, because msg is used without a null check.
     */
    public void updateMessageStatus(int position) {
        ChatMsgDM msg = getMessageAt(position);
        msg.update(false);

        ChatListDM chatListDM = ChatListDM.findByUserId(userId);
        if (chatListDM != null
                && TextUtils.equals(msg.getId(), chatListDM.getLastMsgId())) {
            chatListDM.setMsgStatus(msg.getStatus());
            chatListDM.update();
        }
    }

    public void sendTextMessage(String msg) {
        sendMessageOfType(0, msg, "", 0, "");
    }

    /**
     * Changes nothing unless the status differs. It copies the server's status, text, description
     * and now_at into the stored packet, rebuilds the content JSON, and refreshes only that row.
     */
    public void updateRedPacket(RedPacket packet, int position) {
        ChatMsgDM chatMsgDM = getMessageAt(position);
        if (chatMsgDM == null || packet == null) {
            return;
        }
        RedPacket localPacket = chatMsgDM.getRedPacket();
        if (localPacket == null) {
            return;
        }
        if (localPacket.getStatus() == packet.getStatus()) {
            return;
        }
        localPacket.setStatus(packet.getStatus());
        localPacket.setStatus_text(packet.getStatus_text());
        localPacket.setDescription(packet.getDescription());
        localPacket.setNow_at(packet.getNow_at());
        getMessageAt(position).setContent(JsonUtil.toJSONString(localPacket));
        getMessageAt(position).update(false);
        view.refreshMessageAt(position);
    }

    /**
     * The message at position must hold a red packet, because its id is read before the request.
     */
    public void openRedPacket(final int position) {
        redPacketApi.getRedPacket(String.valueOf(getMessageAt(position).getRedPacket().getId()), new RequestDataCallback<RedPacket>() {
            @Override
            public void dataCallback(RedPacket object) {
                if (!checkCallbackData(object, true)) {
                    return;
                }
                if (object.isErrorNone()) {
                    updateRedPacket(object, position);
                    view.showRedPacket(object, position);
                } else {
                    view.showToast(object.getError_reason());
                }
            }
        });
    }

    /**
     * Quick replies with id below 1 are ignored. On success, a local message is built from the
     * server's reply and stored; it is added to the list only when the reply went to the current
     * peer.
     */
    public void sendQuickReply(final QuickReply quickReply) {
        if (quickReply.getId() < 1) {
            return;
        }
        chatApi.sendQuickReply(String.valueOf(userId), String.valueOf(quickReply.getId()), new RequestDataCallback<Chat>() {
            @Override
            public void dataCallback(Chat object) {
                if (!checkCallbackData(object, false)) {
                    return;
                }
                if (object.isErrorNone()) {
                    secretlySee = false;
                    setShowQuickReply(object.isShow_quick_reply());
                    ChatMsgDM chatMsgDM = new ChatMsgDM();
                    chatMsgDM.setGroupId(-object.getReceiver().getId());
                    chatMsgDM.setContent_type(object.getContent_type());
                    chatMsgDM.initContentType();
                    chatMsgDM.setChat_tag(object.getChat_tag());
                    chatMsgDM.setId(object.getId());
                    chatMsgDM.setContent(object.getContent());
                    chatMsgDM.setStatus(1);
                    chatMsgDM.setCreated_at(object.getCreated_at());
                    chatMsgDM.setSender_id(object.getSender().getId());
                    chatMsgDM.setSender(object.getSender());
                    chatMsgDM.setReceiver(object.getReceiver());
                    // The reply includes the updated diamond balance, which is copied into the
                    // current user's diamond info.
                    if (getUser2() != null && getUser2().getDiamond_info() != null) {
                        getUser2().getDiamond_info().setAmount(object.getDiamond());
                    }
                    chatMsgDM.create();

                    if (userId == object.getReceiver().getId()) {
                        msgLock.lock();
                        // Same rule as createMessage: a trailing typing placeholder stays last.
                        if (messages.size() > 0 && messages.get(messages.size() - 1).getInputState() == 1) {
                            messages.add(messages.size() - 1, chatMsgDM);
                        } else {

                            messages.add(chatMsgDM);
                        }
                        msgLock.unlock();
                        view.clearInput();
                        view.refreshList(true, false);
                        // When the reply is the only message, it becomes the paging marker.
                        if (messages != null && messages.size() == 1) {
                            MLog.i(logTag, "getLocalId:" + chatMsgDM.getLocalId());
                            minLocalId = chatMsgDM.getLocalId();
                            minCreateAt = chatMsgDM.getCreated_at();
                        }
                    }
                } else {
                    view.showToast(object.getError_reason());
                }
            }
        });
    }

    /**
     * setUserId must run first, because the chat list row is looked up by userId.
     */
    public void initChat(UserForm userForm) {
        setUserId(userForm.userid);
        secretlySee = userForm.isSecretlySee();
        chatListItem = ChatListDM.findByUserId(userId);
    }

    public List<ChatActionItem> getToolItems() {
        return toolItems;
    }

    public List<QuickReply> getQuickReplyList() {
        return quickReplies;
    }

    public int getUserId() {
        return userId;
    }

    public QuickReplyListP getQuickReplyResult() {
        return quickReplyResult;
    }

    /**
     * Replaces the cached list rather than appending, so a failed or empty reply never leaves
     * duplicates.
     */
    public void loadQuickReplies() {
        chatApi.getQuickReplyCategory(String.valueOf(userId), new RequestDataCallback<QuickReplyListP>() {
            @Override
            public void dataCallback(QuickReplyListP object) {
                if (!checkCallbackData(object, true)) {
                    return;
                }
                if (object.isSuccess()) {
                    quickReplyResult = object;
                    quickReplies.clear();
                    if (object.getQuick_replies() != null && object.getQuick_replies().size() > 0) {
                        quickReplies.addAll(object.getQuick_replies());
                    }
                    view.getQuickRepliesSuccess();
                } else {
                    view.showToast(object.getError_reason());
                }
            }
        });
    }

    /**
     * The love tree is shown only when the server sends one with a tip popup.
     */
    public void loadLoveTree() {
        userApi.loadAbilities(userId, "love_tree",
                new RequestDataCallback<AbilitiesP>() {
                    @Override
                    public void dataCallback(AbilitiesP object) {
                        if (!checkCallbackData(object, true)) {
                            return;
                        }
                        if (object.isSuccess()) {
                            LoveTree tree = object.getLove_tree();
                            if (tree != null && tree.getTip_popup() != null) {
                                view.showLoveTree(object.getLove_tree());
                            }
                        } else {
                            view.showToast(object.getError_reason());
                        }
                    }
                });
    }

    /**
     * Sent as type 2 with an emoticon id. createMessage then treats the file URL as already
     * uploaded and sends straight to the server.
     */
    public void sendEmoticon(EmoticonImage emoticonImage) {
        createMessage(2, emoticonImage.getContent(), emoticonImage.getFile_url(),
                0, emoticonImage.getWidth() + "X" + emoticonImage.getHeight(), "",
                emoticonImage.getId(), emoticonImage.getEmoticon_keyword());
    }

    public void sendAutoReply(String action) {
        sendChatRequest(1, action);
    }

    /**
     * Builds a message from the server's chat detail. The group id comes from chatUser when
     * present, falling back to userId.
     */
    public void sendCardMessage() {
        if (null == chatUser) {
            return;
        }
        chatApi.getChatDetail("" + chatUser.getId(), new RequestDataCallback<Chat>(this) {
            @Override
            public void dataCallback(Chat object) {
                if (!checkCallbackData(object, true)) {
                    return;
                }
                if (object.isSuccess()) {
                    ChatMsgDM chatMsgDM = new ChatMsgDM(object);
                    if (chatUser != null) {
                        chatMsgDM.setGroupId(-chatUser.getId());
                    } else {
                        chatMsgDM.setGroupId(-userId);
                    }
                    chatMsgDM.setStatus(1);
                    chatMsgDM.create();
                    messages.add(chatMsgDM);
                    view.clearInput();
                    view.refreshMessages();
                    setShowQuickReply(object.isShow_quick_reply());
                } else {
                    view.showToast(object.getError_reason());
                }
            }
        });
    }

    /**
     * Builds an outgoing message with status 0 and content JSON chosen by type, then adds it to
     * the list so it shows at once and stores it. After that it sends directly or uploads first.
     * It does nothing when no chat user is loaded, and it holds msgLock for the whole body.
     */
    public void createMessage(int type, String textContent, String urlFile,
                              long duration, String imageResolution, String from, String emoticonId, String emoticonKeyWord) {
        if (null == chatUser) {
            return;
        }
        try {
            msgLock.lock();
            ChatMsgDM chatMsgDM = new ChatMsgDM();
            chatMsgDM.setStatus(0);
            chatMsgDM.setType(type);
            chatMsgDM.setFrom(from);
            // The type's predicates pick the content shape: Content for text, Image for both image
            // kinds, Audio, and Video for private video.
            if (chatMsgDM.isText()) {
                Content content = new Content();
                content.setContent(textContent);
                chatMsgDM.setContent(JsonUtil.toJSONString(content));
            } else if (chatMsgDM.isImage() || chatMsgDM.isPrivateImage()) {
                Image image = new Image();
                image.setBig_url(urlFile);
                image.setPreview_url(urlFile);
                image.setLocal_url(urlFile);
                image.setSize(imageResolution);

                // For an emoticon, the URL is already remote, so file_oss_url is set here and the
                // upload step is skipped further down.
                if (!TextUtils.isEmpty(emoticonId)) {
                    image.setFile_oss_url(urlFile);
                    image.setContent(textContent);
                }
                image.setEmoticon_keyWord(emoticonKeyWord);
                image.setEmoticonId(emoticonId);
                chatMsgDM.setContent(JsonUtil.toJSONString(image));
            } else if (chatMsgDM.isAudio()) {
                MLog.i("chat", "audio message " + userId);
                Audio audio = new Audio();
                audio.setAudio_url(urlFile);
                // duration is in milliseconds and stored as whole seconds with a minimum of 1.
                // 2500 gives 2, while 1000 and 800 both give 1.
                long audioDuration = duration > 1000 ? duration / 1000 : 1;
                audio.setDuration(audioDuration);
                chatMsgDM.setContent(JsonUtil.toJSONString(audio));
            } else if (chatMsgDM.isPrivateVideo()) { //只用判断私密视频
                Video video = new Video();

                video.setVideo_url(urlFile);
                video.setPreview_url("file://video" + urlFile);
                long audioDuration = duration > 1000 ? duration / 1000 : 1;
                video.setDuration(audioDuration);
                chatMsgDM.setContent(JsonUtil.toJSONString(video));
            }

            // Game messages get their fixed content here, and the server later fills in the
            // result.
            if (chatMsgDM.isGameFinger()) {
                Game game = new Game();
                game.setContent("猜拳");
                chatMsgDM.setContent(JsonUtil.toJSONString(game));
            } else if (chatMsgDM.isGameDice()) {
                Game game = new Game();
                game.setContent("骰子");
                chatMsgDM.setContent(JsonUtil.toJSONString(game));
            }

            chatMsgDM.setGroupId(-userId);
            chatMsgDM.setSender_id(getUser2().getId());
            chatMsgDM.setCreated_at(System.currentTimeMillis());
            chatMsgDM.setSender(getUser2());
            chatMsgDM.setReceiver(chatUser);

            if (MLog.debug) {
                MLog.d(logTag, "插入数据库前的chat：" + chatMsgDM.toString());
            }

            // Keeps a trailing typing placeholder last, as in onMessage.
            if (messages.size() > 0 && messages.get(messages.size() - 1).getInputState() == 1) {
                messages.add(messages.size() - 1, chatMsgDM);
            } else {
                messages.add(chatMsgDM);
            }

            view.clearInput();
            // Dice and finger-guess messages are not shown yet; sendToServer refreshes the list
            // and hides the progress once the result arrives.
            if (chatMsgDM.isGameDice() || chatMsgDM.isGameFinger()) {

            } else {
                view.refreshList(true, false);
            }

            // A failed store only logs and toasts. The message is still in the list and still
            // sent.
            boolean isSaved = chatMsgDM.create();
            if (!isSaved) {
                MLog.i("chat", " 插入数据库失败了");
                view.showToast("创建失败");
            }

            // A message that is alone in the list sets the paging markers, because no history
            // batch has set them.
            if (messages != null && messages.size() == 1) {
                try {
                    MLog.i(logTag, "getLocalId:" + chatMsgDM.getLocalId());
                    minLocalId = chatMsgDM.getLocalId();
                    minCreateAt = chatMsgDM.getCreated_at();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Text and game messages go to the server directly. Media messages are uploaded first
            // unless they are emoticons, which already have a remote URL.
            if (!chatMsgDM.isImage() && !chatMsgDM.isPrivateImage() && !chatMsgDM.isAudio() && !chatMsgDM.isPrivateVideo()) {
                if (chatMsgDM.isGameDice() || chatMsgDM.isGameFinger()) {
                    view.showProgress(R.string.loading, false, true);
                }
                sendToServer(chatMsgDM);
            } else if (TextUtils.isEmpty(emoticonId)) {
                uploadToOss(chatMsgDM);
            } else {
                sendToServer(chatMsgDM);
            }
        } catch (Exception ex) {
            MLog.i("chat", "create message " + ex.getMessage());
        } finally {
            msgLock.unlock();
        }
    }

    public void sendCustomMessage(String giftRemark, long giftId,
                                  String messageType, String giftNo) {
        chatApi.createQuickReply(giftRemark, String.valueOf(giftId),
                messageType, giftNo, new RequestDataCallback<BaseProtocol>() {
                    @Override
                    public void dataCallback(BaseProtocol object) {
                        if (!checkCallbackData(object, true)) {
                            return;
                        }
                        if (object.isSuccess()) {
                            view.showToastText(object.getError_reason());
                        } else {
                            view.showToast(object.getError_reason());
                        }
                    }
                });
    }

    /**
     * A message with no server id was never accepted by the server, so it is turned into a recall
     * notice locally without a request.
     */
    public void recallMessage(final ChatMsgDM msg) {
        if (msg == null) {
            return;
        }
        MLog.i("chat", "recall " + msg.getId());
        if (TextUtils.isEmpty(msg.getId())) {
            markRecalled(msg, null);
            view.requestDataFinish();
            view.refreshMessages();
            return;
        }
        chatApi.recallChat(msg.getId(), new RequestDataCallback<Chat>() {
            @Override
            public void dataCallback(Chat object) {
                view.requestDataFinish();
                if (!checkCallbackData(object, false)) {
                    return;
                }
                if (object.getError() == 0) {
                    markRecalled(msg, object);
                    view.refreshMessages();
                } else {
                    view.showToast(object.getError_reason());
                }
            }
        });
    }

    /**
     * Only failed messages (status -1) are sent again; others produce a toast and return. Messages
     * flagged as an illegal notify only show the audio warning tip when one exists.
     */
    public void resendMessageAt(int position) {
        if (chatUser == null) {
            view.showToast("发送失败");
        }
        ChatMsgDM chat = getMessageAt(position);
        if (chat == null) {
            return;
        }
        Audio audio = chat.getAudio();
        if (chat.isIllegalNotify()) {
            if (audio != null && !TextUtils.isEmpty(audio.getWarning_tip())) {
                view.showToast(audio.getWarning_tip());
            }
            MLog.i("chat", "onResendMsg 重发消息 消息id：" + chat.getId() + "content: " + chat.getContent());
            return;
        }
        if (chat.getStatus() != -1) {
            view.showToast("发送中");
            return;
        }

        chat.setStatus(0);
        // The re_send flag keeps the original created_at when the retry fails; see the failure
        // branch of sendToServer.
        chat.setRe_send(true);
        chat.setReceiver(chatUser);
        view.refreshMessageAt(position);
        // An empty file_oss_url means the earlier upload never finished, so the file is uploaded
        // again; otherwise only the server send is repeated.
        if ((chat.isAudio() && TextUtils.isEmpty(chat.getAudio().getFile_oss_url()))
                || (chat.isImage() && TextUtils.isEmpty(chat.getImage().getFile_oss_url()))
                || (chat.isPrivateImage() && TextUtils.isEmpty(chat.getImage().getFile_oss_url()))
                || chat.isPrivateVideo() && TextUtils.isEmpty(chat.getVideo().getFile_oss_url())) {
            uploadToOss(chat);
        } else {
            sendToServer(chat);
        }

    }

    /**
     * Caches the result in abilities so findDialogButton can answer later without a request.
     */
    public void loadDialogAbilities(final boolean isShow) {
        if (null == chatUser) {
            return;
        }
        userApi.loadAbilities(chatUser.getId(), "dialog",
                new RequestDataCallback<AbilitiesP>() {
                    @Override
                    public void dataCallback(AbilitiesP object) {
                        if (!checkCallbackData(object, true)) {
                            return;
                        }
                        if (object.isSuccess()) {
                            abilities = object;
                            view.showAbilities(object, isShow);
                        }
                    }
                });
    }

    private AbilitiesP abilities;  //Dialog 状态

    /**
     * Returns the first dialog button whose type equals source and that has a tip popup, or null
     * before abilities are loaded.
     */
    public DialogButton findDialogButton(String source) {
        if (abilities == null) {
            return null;
        }
        List<DialogButton> buttons = abilities.getDialog();
        if (buttons != null) {
            for (DialogButton button : buttons) {
                if (button.getTip_popup() != null && TextUtils.equals(source, button.getType())) {
                    return button;
                }
            }
        }
        return null;
    }

    /**
     * Ids 1 and 2 are the two conversations for which initToolItems adds no tools and
     * openSenderDetail opens nothing.
     */
    public boolean isOfficialUser() {
        return 1 == userId;
    }

    public boolean isSystemChat() {
        return 2 == userId;
    }

    /**
     * Sends a read receipt for lastMsg only when the app is not in the background and lastMsg is
     * newer than the last reported time. The message must also not be marked read already and must
     * come from the peer.
     */
    public void reportReadStatus() {
        if (RuntimeData.getInstance().isBack()) {
            return;
        }
        if (lastMsg == null) {
            return;
        }
        // Example: after a successful report at created_at 5000, a lastMsg with created_at 5000 is
        // skipped and one at 5001 is reported.
        if (lastMsg.getCreated_at() <= lastReportedAt) {
            return;
        }
        if (lastMsg.stateIsRead()) {
            MLog.i(logTag, "已读消息 已经上报");
            return;
        }
        if (lastMsg.isSelfSend()) {
            MLog.i(logTag, "最后一条自己发送的不上报");
            return;
        }

        chatApi.sendReadReceipt(lastMsg.getId(), secretlySee, new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP object) {
                if (!checkCallbackData(object, false)) {
                    return;
                }
                // The callback reads lastMsg again, so it records whichever message is lastMsg
                // when the reply arrives.
                if (object.getError() == 0 && lastMsg != null) {
                    lastReportedAt = lastMsg.getCreated_at();
                    lastMsg.setStatus(3);
                    lastMsg.update(false);
                }
            }
        });

    }

    /**
     * The list is cleared first, so calling this again for another user never keeps the previous
     * user's tools.
     */
    public void initToolItems() {
        toolItems.clear();
        if (isSystemChat() || isOfficialUser()) {

        } else {
            toolItems.add(new ChatActionItem("send_redpacket",
                    R.mipmap.icon_extension_redpacket, R.string.send_redpacket));
            toolItems.add(new ChatActionItem("dice", R.mipmap.icon_dice, R.string.dice));
            toolItems.add(new ChatActionItem("guessing_game", R.mipmap.icon_guessing_game,
                    R.string.guessing_game));
        }
    }

    /**
     * Adds a type 1 notice sent by the current user, marks it read with read status 3, and stores
     * it. The view is not refreshed here, so callers refresh it.
     */
    public void addSystemMessage(String content) {
        ChatMsgDM chatMsgDM = new ChatMsgDM();
        chatMsgDM.setContent(JsonUtil.toJSONString(new Content(content)));
        chatMsgDM.setStatus(1);
        chatMsgDM.setType(1);
        chatMsgDM.setCreated_at(System.currentTimeMillis());
        chatMsgDM.setGroupId(-userId);
        chatMsgDM.setSender_id(getUser2().getId());
        chatMsgDM.setSender(getUser2());
        chatMsgDM.setReceiver(chatUser);
        chatMsgDM.setRead_status(3);
        chatMsgDM.create();

        messages.add(chatMsgDM);
    }

    /**
     * Final send step for every message kind. The reply's status, time, id and remote media URLs
     * are copied into the local message and the result is stored. For images, the next queued
     * picture is sent.
     */
    private void sendToServer(final ChatMsgDM msg) {
        if (msg == null) {
            return;
        }
        // Without a receiver the message is marked failed in memory only and never reaches the
        // server.
        if (msg.getReceiver() == null) {
            msg.setStatus(-1);
            if (view != null) {
                view.showToast("发送失败");
            }
            return;
        }
        // While the request is in flight, the message is kept in MapUtil under its local id, and
        // the callback removes it whatever the outcome.
        if (msg.getLocalId() != null) {
            MapUtil.getInstance().put(msg.getLocalId(), msg);
        }
        chatApi.sendChat(msg, new RequestDataCallback<Chat>() {
            @Override
            public void dataCallback(Chat object) {
                // The result of checkCallbackData is ignored here; success is decided by object
                // being non-null and having error 0.
                checkCallbackData(object, false);
                if (msg != null && msg.getLocalId() != null) {
                    MapUtil.getInstance().remove(msg.getLocalId());
                }
                if (object != null && object.getError() == 0) {
                    secretlySee = false;
                    msg.setChat_tag(object.getChat_tag());
                    msg.setStatus(1);
                    msg.setCreated_at(object.getCreated_at());
                    MLog.i(logTag, "发送成功 创建时间:" + object.getCreated_at() + " userid:"
                            + msg.getGroupId() + " type:" + msg.getType()
                            + " msgId:" + object.getId());

                    if (object.getChat_tag() != null) {
                        MLog.i(logTag, " chat_tag:" + object.getChat_tag().toString());
                    }
                    if (!msg.isRe_send()) {
                        msg.setCreated_at(object.getCreated_at());
                    }
                    msg.setId(object.getId());

                    // Only the URL fields are taken from the reply; the rest of the local media
                    // object, such as duration or size, is kept.
                    if (msg.isAudio()) {
                        Audio audioLoading = msg.getAudio();
                        Audio audioResponse = object.getAudio();
                        audioLoading.setAudio_url(audioResponse.getAudio_url());
                        msg.setContent(JsonUtil.toJSONString(audioLoading));
                    } else if (msg.isImage() || msg.isPrivateImage()) {
                        Image loadingImage = msg.getImage();
                        Image response = object.getImage();
                        loadingImage.setPreview_url(response.getPreview_url());
                        loadingImage.setBig_url(response.getBig_url());

                        msg.setContent(JsonUtil.toJSONString(loadingImage));
                    } else if (msg.isPrivateVideo()) {
                        Video video = msg.getVideo();
                        Video video1 = object.getVideo();
                        video.setVideo_url(video1.getVideo_url());
                        video.setPreview_url(video1.getPreview_url());

                        msg.setContent(JsonUtil.toJSONString(video));
                    } else if (msg.isGameFinger() || msg.isGameDice()) {
                        Game loadingGame = msg.getGame();
                        Game responseGame = object.getGame();
                        loadingGame.setContent(responseGame.getContent());
                        loadingGame.setResult(responseGame.getResult());
                        msg.setContent(JsonUtil.toJSONString(loadingGame));
                    }
                    // The reply carries the new diamond balance after sending.
                    if (getUser2() != null && getUser2().getDiamond_info() != null) {
                        getUser2().getDiamond_info().setAmount(object.getDiamond());
                    }
                    if (object.getReceiver() != null) {
                        ChatListDM.updateShowRedPacket(object.getReceiver().getId(), object.getShow_red_packet());
                        ChatListDM.updateUserInfoByChat(object.getReceiver().getId(), object);
                    }
                    setShowQuickReply(object.isShow_quick_reply());
                    if (view != null) {
                        view.showChatInfo(object);
                    }
                    // Stores the message once, after all fields from the reply are applied.
                    msg.update();

                    // Dice and finger-guess sends were kept out of the list refresh in
                    // createMessage and are shown here with their result.
                    if (view != null && (msg.isGameDice() || msg.isGameFinger())) {
                        view.refreshList(true, false);
                        view.hideProgress();
                    }
                    // Only this conversation may continue the multi-image queue. A reply whose
                    // receiver is some other user returns before mediaIndex is advanced.
                    if (object.getReceiver() != null && object.getReceiver().getId() != userId) {
                        return;
                    }
                    // 继续发送已选媒体中的下一张图片
                    if (msg.isImage() || msg.isPrivateImage()) {
                        // Example with 3 images: after index 0 succeeds, 0 < 2 so index 1 is sent;
                        // after index 2 succeeds, the queue is cleared. A failed image stops the
                        // chain, because the failure branch never advances mediaIndex.
                        if (selectedMedia != null && mediaIndex < selectedMedia.size() - 1) {
                            mediaIndex += 1;
                            sendImage(selectedMedia.get(mediaIndex).getPath(), getMediaSize(selectedMedia.get(mediaIndex)), msg.isPrivateImage());
                        } else {
                            selectedMedia = null;
                            mediaIndex = 0;
                        }
                    }
                } else {
                    // Failed sends become status -1, which resendMessageAt requires.
                    MLog.i("chat", "message 消息发送失败 " + msg.getGroupId() + msg.getType());
                    msg.setStatus(-1);

                    // A first send takes the server's time; a re-send keeps its original
                    // created_at.
                    if (object != null && msg.isRe_send()) {
                    } else if (object != null) {
                        msg.setCreated_at(object.getCreated_at());
                    }
                    if (view != null) {
                        view.refreshMessages();
                        if (msg.isGameFinger() || msg.isGameDice()) {
                            view.hideProgress();
                        }
                    }
                    // The server's reason is shown only for error_code -1; other failures are
                    // shown only as the failed status after the refresh.
                    if (object != null && object.getError_code() == -1 && view != null) {
                        view.showToast(object.getError_reason());
                    }
                    msg.update();
                }
            }
        });
    }

    /**
     * Every input report shares inputReportCallback, so any report can update the typing-notice
     * interval.
     */
    public void sendChatRequest(final int type, final String action) {
        chatApi.reportInput(userId, "" + type, action,
                inputReportCallback);
    }

    /**
     * Drops a call made less than 1500 ms after the last one. A call at 1400 ms is skipped and one
     * at 1500 ms goes out.
     */
    public void sendTextThrottled(final String action) {
        if (System.currentTimeMillis() - lastSendTime < 1500) {
            return;
        }
        lastSendTime = System.currentTimeMillis();

        sendChatRequest(0, action);
    }

    /**
     * Runs on the caller's thread and passes the current list size to getUserMessages.
     * requestDataFinish runs even when nothing older is found, so the view's loading state always
     * ends.
     */
    public void loadPrevMessages() {
        MLog.i(logTag, "getPrevMessage,minCreateAt:" + minCreateAt + "---minLocalId:" + minLocalId + " list size:" + messages.size());
        List<ChatMsgDM> chats = ChatMsgDM.getUserMessages(userId, messages.size());
        if (chats != null && chats.size() > 0) {
            minCreateAt = chats.get(0).getCreated_at();
            minLocalId = chats.get(0).getLocalId();
            appendMessages(chats, true);
        }
        view.requestDataFinish();
    }

    /**
     * With prev true, the batch is prepended and only that range is announced, for example
     * notifyMessagesInserted(0, 20) for 20 older messages. Otherwise this is the first load: the
     * batch is appended, read marks are worked out and reported, and card sync is turned on.
     */
    private void appendMessages(List<ChatMsgDM> msgs, boolean prev) {
        try {
            msgLock.lock();
            if (prev) {
                messages.addAll(0, msgs);
                view.notifyMessagesInserted(0, msgs.size());
            } else {
                messages.addAll(msgs);
                updateReadStatus(null);
                reportReadStatus();
                needCardSync = true;
                insertProfileCard();
                view.refreshList(true, false);
            }
        } catch (Exception e) {
            MLog.i("chat", "notifyMessage " + e.getMessage());
        } finally {
            msgLock.unlock();
        }
    }

    /**
     * With a non-null argument, a read notice, every message in memory gets read status 3; this is
     * not stored. readIndex then becomes the index of the last self-sent audio, text, image or
     * gift message that is read and has status 1. Example: such messages at 1 and 3 give readIndex
     * 3.
     */
    private void updateReadStatus(ChatMsgDM read) {
        int size = messages.size();
        for (int i = 0; i < size; i++) {
            try {
                ChatMsgDM item = messages.get(i);
                if (read != null) {
                    item.setRead_status(3);
                }
                if (item.isSelfSend() && (item.isAudio() || item.isText()
                        || item.isImage() || item.isGift())) {
                    if (item.getRead_status() == 3
                            && item.getStatus() == 1) {
                        readIndex = i;
                    }
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Debounced typing indicator. A repeat signal while typing moves the 5 s timeout forward; a
     * first signal builds inputChat from the peer, tells the view, and starts the timeout.
     * Example: signals at 0 s and 3 s give a timeout at 8 s.
     */
    public void showInputState() {
        msgLock.lock();
        try {
            if (inputChat != null && inputChat.getInputState() == 1) {
                handler.removeMessages(HANDLER_INPUT_TIP_TIMEOUT);
                handler.sendEmptyMessageDelayed(HANDLER_INPUT_TIP_TIMEOUT, 5 * 1000);
                return;
            }
            // The indicator needs the peer as sender, so it is skipped until chatUser is loaded.
            if (chatUser == null) {
                return;
            }
            if (inputChat == null) {
                inputChat = new ChatMsgDM();
            }
            inputChat.setInputState(1);
            inputChat.setStatus(0);
            inputChat.setType(0);
            Content content = new Content();
            content.setContent("");
            inputChat.setContent(JsonUtil.toJSONString(content));
            inputChat.setGroupId(-userId);
            inputChat.setSender_id(chatUser.getId());
            inputChat.setCreated_at(System.currentTimeMillis());
            inputChat.setSender(chatUser);
            inputChat.setReceiver(getUser2());
            if (MLog.debug) {
                MLog.d(logTag, "插入数据库前的chat：" + inputChat.toString());
            }
            view.onTypingChanged(true);
            handler.sendEmptyMessageDelayed(HANDLER_INPUT_TIP_TIMEOUT, 5 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
            MLog.e(e.getMessage());
        } finally {
            msgLock.unlock();
        }
    }

    /**
     * Cancels the timeout and switches the indicator off 1000 ms later on the ThreadManager
     * executor. When the timeout fires at 8 s, the view is told at about 9 s.
     */
    public void clearInputState() {
        try {
            if (inputChat == null) {
                return;
            }
            handler.removeMessages(HANDLER_INPUT_TIP_TIMEOUT);
            ThreadManager.getInstance().getExecutor().executeDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        msgLock.lock();
                        if (inputChat != null) {
                            inputChat.setInputState(0);
                            view.onTypingChanged(false);
                        }
                    } catch (Exception ex) {
                        MLog.i("chat", "deleteInputChat " + ex.getMessage());
                    } finally {
                        msgLock.unlock();
                    }
                }
            }, 1000);
        } catch (Exception e) {
            MLog.d("zalbert", e.toString());
        }


    }

    public ChatMsgDM getPendingMessage() {
        return inputChat;
    }

    /**
     * What codes for the handler below. Gift and online updates expect an Integer in obj.
     */
    public static final int HANDLER_PAGE_REFRESH = 1001;
    public static final int HANDLER_GIFT_MSG_UPDATE = 1002;
    public static final int HANDLER_OMLINE_VALUE_UPDATE = 1003;
    public static final int HANDLER_INPUT_TIP_TIMEOUT = 1004;

    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HANDLER_PAGE_REFRESH) {
                // Removes any queued duplicates, so a burst of refresh requests gives one refresh.
                handler.removeMessages(HANDLER_PAGE_REFRESH);
                view.refreshMessages();
            } else if (msg.what == HANDLER_GIFT_MSG_UPDATE) {
                int position = (Integer) msg.obj;
                view.showGiftCount(position);
            } else if (msg.what == HANDLER_OMLINE_VALUE_UPDATE) {
                int time = (Integer) msg.obj;
                view.updateOnlineCount(time);
            } else if (msg.what == HANDLER_INPUT_TIP_TIMEOUT) {
                clearInputState();
            }
        }
    };
    private long lastSendTime;

    // 清空所有状态
    public void clearChatState(boolean refresh) {
        // Releases the audio player and cancels "chat" downloads before the state is reset under
        // msgLock. When refresh is false, the view list is also refreshed.
        MLog.i("chat", "离开了聊天页面 " + userId);
        AudioFacade.getInstance().releasePlayer();
        DownloadManager.getInstance().cancelScene("chat");

        msgLock.lock();
        chatListItem = null;
        needCardSync = false;
        lastMsg = null;
        minCreateAt = 0;
        minLocalId = 0;
        // userId is set to 0 before it is passed to setCurrentChatUserId, so ChatListDM is left
        // with 0 as the current chat.
        userId = 0;
        chatListItem = null;
        chatUser = null;
        lastReportedAt = 0;
        if (selectedMedia != null) {
            selectedMedia.clear();
        }
        if (pendingIds != null) {
            pendingIds.clear();
        }
        if (null != messages) {
            messages.clear();
        }
        if (!refresh) {
            view.refreshList(false, true);
        }
        ChatListDM.setCurrentChatUserId(userId);

        // Resetting the notice time lets the next conversation send its first typing notice at
        // once.
        setLastVoiceTime(0);

        msgLock.unlock();
    }

    /**
     * chatUser must be loaded, because its id is read before the request. A failed reply is shown
     * as -1.
     */
    public void checkDynamicStatus() {
        userApi.fetchUserForbiddenStatus(chatUser.getId(),
                new RequestDataCallback<Dynamic>() {
                    @Override
                    public void dataCallback(Dynamic object) {
                        if (!checkCallbackData(object, true)) {
                            return;
                        }
                        if (object.isSuccess()) {
                            view.showCoinCount(object.getStatus());
                        } else {
                            view.showCoinCount(-1);
                        }
                    }
                });
    }

    public void sendDynamicAction(int dynamicId) {
        userApi.forbidUserDynamics(chatUser.getId(),
                dynamicId, new RequestDataCallback<Dynamic>() {
                    @Override
                    public void dataCallback(Dynamic object) {
                        if (!checkCallbackData(object, true)) {
                            return;
                        }

                        view.showToast(object.getError_reason());
                    }
                });
    }

    /**
     * Reports under the key "red_packet_progress". Beyond the base callback handling, the reply is
     * only logged.
     */
    public void reportRedPacketProgress() {
        ServiceFactory.userApi().fetchAuthCode(String.valueOf(userId), "red_packet_progress", "", 0,
                new RequestDataCallback<GeneralResultP>() {
                    @Override
                    public void dataCallback(GeneralResultP object) {
                        super.dataCallback(object);
                        MLog.d("zalbert", "红包倒计时结束上报成功");
                    }
                });
    }

    //处理戒指类型gift消息
    private void handleRingGift(ChatMsgDM msg) {
        // Shows the ring only for a ring gift whose gift receiver is the user returned by
        // getUser2; every other message returns early.
        if (msg == null || !msg.isGift()) {
            return;
        }
        if (!msg.isRing()) {
            return;
        }
        if (msg.getGift() == null) {
            return;
        }
        User receiver = msg.getGift().getReceiver();
        if (receiver == null) {
            return;
        }
        if (receiver.getId() != getUser2().getId()) {
            return;
        }
        Ring ring = new Ring();
        ring.setImage_url(msg.getGift().getImage_url());

        getRuntimeData().showRing(ring, true);
    }

}
