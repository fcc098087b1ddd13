/*
 * Runs a one-to-one chat screen. It holds the in-memory message list for the current peer, fills
 * it from the local database, builds, uploads and sends outgoing messages, and merges pushed
 * messages and typing events that WsMessageHandler delivers. Outgoing media go from insertMessage
 * to uploadToOss to sendChatMsg. The reply callback in sendChatMsg rewrites and persists the
 * stored message, then continues any multi-image batch. The list `messages`, the typing
 * placeholder and the paging markers are shared by UI calls, a background loading thread and push
 * callbacks, and the main list changes take `lock`. init or openChat must run first so chatUserId
 * is set, and leaveChat clears the per-chat state afterwards.
 */
package app.chat;

import app.chat.push.MessageListener;

import app.analytics.ApiFacade;
import app.analytics.ChatApi;
import app.analytics.RedPacketApi;
import app.analytics.ServiceFactory;
import app.analytics.UserApi;
import app.audio2.AudioFacade;
import app.chat.push.WsMessageHandler;
import app.chat.view.ChatViewUtils;
import app.common.DownloadManager;
import app.common.DownloadResult;
import json.JsonUtil;
import app.db.WhereClause;
import app.image.AppBasePresenter;
import app.item.ChatActionItem;
import app.threadpool.ThreadManager;
import callback.DownloadCallback;
import com.alibaba.fastjson.JSONObject;
import app.view.contract.BaseView;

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
import com.app.model.protocol.BannerListP;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import k.i.w.i.m.chat.R;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Receives "chat" and "interaction" pushes through the MessageListener callback onMessage, and
 * reports every result to the ChatMsgView given to the constructor.
 */
public class ChatPresenter extends AppBasePresenter implements MessageListener {

    public ChatMsgView view;
    /**
     * Created with no Looper argument, so per the Android API it runs on the looper of the thread
     * that constructs the presenter. Message 1004 is the typing-timeout timer that showTyping arms
     * and onMessage cancels.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Removes any other queued 1001 messages before refreshing, so several queued refresh
            // requests collapse into one view update.
            if (msg.what == 1001) {
                ChatPresenter.this.handler.removeMessages(1001);
                ChatPresenter.this.view.refreshList();
            } else if (msg.what == 1002) {
                int page = (int) msg.obj;
                ChatPresenter.this.view.showPageIndex(page);
            } else if (msg.what == 1003) {
                int totalCount = (int) msg.obj;
                ChatPresenter.this.view.scrollToPosition(totalCount);
            } else if (msg.what == 1004) {
                ChatPresenter.this.clearInputState();
            }
        }
    };
    /**
     * Typing placeholder for the peer. showTyping builds it with input state 1, clearInputState
     * sets the state back to 0, and the view shows it through onTypingChanged.
     */
    public ChatMsgDM inputMsg;
    /**
     * Newest message that read receipts are based on. loadMessages sets it to the last loaded
     * entry, onMessage to each newly appended push, and leaveChat clears it.
     */
    public ChatMsgDM lastMsg;
    public User chatUser;
    public ChatListDM chatList;
    /**
     * Wrapped in Collections.synchronizedList, so single calls are synchronized. Multi-step edits
     * that look at the last entry before inserting also take `lock`.
     */
    public List<ChatMsgDM> messages;
    public MReentrantLock lock;
    public int chatUserId;
    public List<ChatActionItem> items;
    public List<QuickReply> quickReplies;
    public UserApi userService;
    public ChatApi chatApi;
    public RedPacketApi redPacketApi;
    public List<String> creatingSessionImages;
    public AbilitiesP abilities;
    public QuickReplyListP quickReplyList;

    /**
     * Position in selectedMedia of the image now being sent. It starts at 0 in sendMedia and
     * advances in the sendChatMsg success callback.
     */
    public int index = 0;
    public List<LocalMedia> selectedMedia;
    /**
     * minCreateAt and minLocalId hold the created time and local id of the oldest loaded message.
     * The loaders set them from the first returned entry, and the insert paths set them when the
     * list has exactly one message.
     */
    public long minCreateAt = 0l;
    public long minLocalId = 0;
    /**
     * created_at of the last message whose read receipt succeeded. reportReadStatus skips any
     * lastMsg that is not newer than this.
     */
    public long lastReportedAt;
    /**
     * Index of the newest self-sent message that markReadStatus found read and delivered. The
     * value -1 means none has been found yet.
     */
    public int lastReadIndex = -1;
    /**
     * Sent with each read receipt. init sets it from the form, and a successful send or quick
     * reply clears it.
     */
    public boolean secretlySee = false;
    public String logTag = "chat";
    /**
     * Set by addMessages once history has been appended. sendProfileCard does nothing until it is
     * true, so the card is placed only after history is present.
     */
    public boolean historyLoaded = false;

    /**
     * Builds the empty per-chat collections and the API handles, then subscribes this presenter to
     * the "chat" and "interaction" push topics under the ChatPresenter class key. unregister later
     * removes both subscriptions through that same key.
     */
    public ChatPresenter(ChatMsgView chatMsgView) {
        view = chatMsgView;
        lock = new MReentrantLock(true);
        messages = Collections.synchronizedList(new ArrayList<ChatMsgDM>());
        items = new ArrayList<>();
        quickReplies = new ArrayList<>();
        userService = ApiFacade.getWishApi();
        chatApi = ApiFacade.getAccountApi();
        ApiFacade.getGiftApi();
        redPacketApi = ApiFacade.getChatApi();
        creatingSessionImages = new ArrayList<>();
        WsMessageHandler.getInstance().subscribe(ChatPresenter.class, "chat", true, this);
        WsMessageHandler.getInstance().subscribe(ChatPresenter.class, "interaction", false, this);
    }

    /**
     * Drops the push subscriptions and every pending handler message and callback. This cancels
     * queued refreshes and the typing timeout, so none of them reaches a view that is going away.
     */
    public void unregister() {
        WsMessageHandler.getInstance().unsubscribe(ChatPresenter.class);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public int getChatUserId() {
        return chatUserId;
    }

    public User getTargetUser() {
        return chatUser;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public List<ChatMsgDM> getMessageList() {
        return messages;
    }

    public List<QuickReply> getQuickReplyList() {
        return quickReplies;
    }

    public QuickReplyListP getQuickReplyListP() {
        return quickReplyList;
    }

    public ChatListDM getChatList() {
        return chatList;
    }

    /**
     * Returns null for a negative or out-of-range position instead of throwing. For example, size
     * 3 and position 3 give null.
     */
    public ChatMsgDM getMessage(int position) {
        if (messages == null) {
            return null;
        }
        if (position < 0 || position >= messages.size()) {
            return null;
        }
        return messages.get(position);
    }

    public ChatMsgDM getPendingInput() {
        return inputMsg;
    }

    public boolean isSystemUser() {
        return 2 == chatUserId;
    }

    public boolean isUserOne() {
        return 1 == chatUserId;
    }

    public List<ChatActionItem> getToolbarItems() {
        return items;
    }

    public int getLastReadIndex() {
        return lastReadIndex;
    }

    /**
     * openChat must run before ChatListDM.findByUserId, because it is openChat that stores
     * form.userid in chatUserId for the lookup.
     */
    public void init(UserForm form) {
        openChat(form.userid);
        secretlySee = form.isSecretlySee();
        chatList = ChatListDM.findByUserId(chatUserId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregister();
        WsMessageHandler.getInstance().unsubscribe(ChatPresenter.class);
        // With true, leaveChat skips view.refreshMessages, because the screen is being destroyed.
        leaveChat(true);
    }

    /**
     * Reports input state 0 for the text input when the screen pauses. This goes through the same
     * 1.5 s throttle as other sendThrottledText calls.
     */
    @Override
    public void onPause() {
        sendThrottledText("text");
        super.onPause();
    }

    /**
     * Records the peer id, rebuilds the toolbar for that id, marks this peer as the current chat
     * in ChatListDM, and resets the chat-list row's unread count.
     */
    public void openChat(int userId) {
        chatUserId = userId;
        loadToolbarItems();
        MLog.i(logTag, "当前聊天用户：" + chatUserId);
        ChatListDM.setCurrentChatUserId(chatUserId);
        clearUnread();
    }

    public List<ChatMsgDM> getRecentImages(long index) {
        return ChatMsgDM.findRecentImagesByUserId(chatUserId, index);
    }

    /**
     * Loads earlier history. It passes the number of messages already loaded, treats the first
     * returned message as the oldest one for the paging markers, and prepends the batch.
     * requestDataFinish is called even when nothing comes back, so the view can end its loading
     * state.
     */
    public void loadPrevMessages() {
        MLog.i(logTag, "getPrevMessage,minCreateAt:" + minCreateAt + "---minLocalId:" + minLocalId+" list size:"+messages.size());
        List<ChatMsgDM> msgs = ChatMsgDM.getUserMessages(chatUserId, messages.size());
        if (msgs != null && msgs.size() > 0) {
            minCreateAt = msgs.get(0).getCreated_at();
            minLocalId = msgs.get(0).getLocalId();
            addMessages(msgs, true);
        }
        view.requestDataFinish();
    }

    /**
     * With older=true the batch goes in at index 0 and only that range is reported as inserted.
     * Otherwise it is appended, and the read index, read receipt, history flag, profile card and
     * full refresh all follow. Exceptions are only logged, and the lock is always released.
     */
    public final void addMessages(List<ChatMsgDM> chats, boolean older) {
        try {
            lock.lock();
            if (older) {
                messages.addAll(0, chats);
                view.notifyMessagesInserted(0, chats.size());
            } else {
                messages.addAll(chats);
                markReadStatus(null);
                reportReadStatus();
                historyLoaded = true;
                sendProfileCard();
                view.refreshMessages(true, false);
            }
        } catch (Exception e) {
            MLog.i("chat", "notifyMessage " + e.getMessage());
        } finally {
            lock.unlock();
        }
    }

    /**
     * A timestamp header shows at position 0, and otherwise when this message is more than 300000
     * ms (5 minutes) after the previous one. For example, 1,000,000 and 1,300,001 give true, and
     * 1,000,000 and 1,300,000 give false.
     */
    public boolean shouldShowTime(int position) {
        ChatMsgDM data = getMessage(position);
        if (position == 0) {
            return true;
        }
        return (data != null && data.getCreated_at() - getMessage(position - 1).getCreated_at() > 300000L);
    }

    /**
     * 重新发送消息
     */
    public void resendMessage(int position) {
        if (chatUser == null) {
            view.showToast("发送失败");
        }
        // Retries a message. Messages flagged isIllegalNotify are not resent; their audio warning
        // tip is shown when present. Any status other than -1, the value set on a failed send or
        // upload, gives a "sending" toast instead.
        ChatMsgDM chat = getMessage(position);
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
        //非发送失败不重发
        if (chat.getStatus() != -1) {
            view.showToast("发送中");
            return;
        }
        // The status goes back to 0 and re_send is set before the send. The sendChatMsg callback
        // uses re_send to keep the original created_at on failure.
        chat.setStatus(0);
        chat.setRe_send(true);
        chat.setReceiver(chatUser);
        view.refreshMessageAt(position);
        // Media whose file_oss_url is still empty never finished uploading, so they are uploaded
        // again. Everything else goes straight back to sendChatMsg.
        if ((chat.isAudio() && TextUtils.isEmpty(chat.getAudio().getFile_oss_url()))
                || (chat.isImage() && TextUtils.isEmpty(chat.getImage().getFile_oss_url()))
                || (chat.isPrivateImage() && TextUtils.isEmpty(chat.getImage().getFile_oss_url())) || (chat.isPrivateVideo() && TextUtils.isEmpty(chat.getVideo().getFile_oss_url()))) {
                    uploadToOss(chat);
        } else {
            sendChatMsg(chat);
        }
    }

    /**
     * Persists the message at position with update(false). When its id matches the chat-list row's
     * last message id, the row's status is updated too, so the conversation list shows the same
     * status.
     */
    public void refreshMessage(int position) {
        ChatMsgDM chat = getMessage(position);
        chat.update(false);
        ChatListDM chatRoom = ChatListDM.findByUserId(chatUserId);
        if (chatRoom != null && TextUtils.equals(chat.getId(), chatRoom.getLastMsgId())) {
            chatRoom.setMsgStatus(chat.getStatus());
            chatRoom.update();
        }
    }

    public void refreshList() {
        view.clearMessages();
    }

    /**
     * Loads quick replies for this peer. On success it keeps the whole response and replaces the
     * cached list; the list stays empty when the response has none.
     */
    public void loadQuickReplies(){
        chatApi.getQuickReplyCategory(String.valueOf(chatUserId),new RequestDataCallback<QuickReplyListP>(){
            @Override
            public void dataCallback(QuickReplyListP quickReplyListP) {
                if (ChatPresenter.this.checkCallbackData(quickReplyListP,true)) {
                    if(quickReplyListP.isSuccess()){
                        quickReplyList = quickReplyListP;
                        quickReplies.clear();
                        if(quickReplyListP.getQuick_replies()!=null&&quickReplyListP.getQuick_replies().size()>0){
                            quickReplies.addAll(quickReplyListP.getQuick_replies());
                        }
                        view.getQuickRepliesSuccess();
                    }else{
                        view.showToast(quickReplyListP.getError_reason());
                    }
                }
            }
        });
    }

    public void recordEvent(String action) {
        ApiFacade.getAppHost().openUrl(action);
    }

    /**
     * Returns 1 while the peer typing placeholder is active, and 0 when there is none or it has
     * been cleared.
     */
    public int getInputStateCount() {
        if (inputMsg != null && inputMsg.getInputState() == 1) {
            return 1;
        }
        return 0;
    }


    /**
     * Sends input state 0 at most once per 1500 ms, measured with lastClickTime. Calls within the
     * window are dropped rather than queued.
     */
    public void sendThrottledText(final String inputType) {
        if (System.currentTimeMillis() - lastClickTime < 1500L) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        sendInputState(0, inputType);
    }

    public void sendTyping(final String inputType){
        sendInputState(1, inputType);
    }

    public long lastSendTime = 0L;
    public long sendInterval = 5000L;

    /**
     * Sends input state 1 for "text" at most once per sendInterval. With the default 5000 ms, a
     * call 3 s after the last send is dropped. leaveChat resets lastSendTime to 0, so the next
     * chat's first call always goes through.
     */
    public void sendTextThrottled() {
        if (System.currentTimeMillis() - lastSendTime < sendInterval) {
            return;
        }
        lastSendTime = System.currentTimeMillis();
        sendInputState(1, "text");
    }

    public long lastClickTime = 0;

    /**
     * Every input-state report shares inputReportCallback, so the server's reply can change the
     * typing throttle.
     */
    public void sendInputState(int state, final String inputType) {
        int userId = chatUserId;
        chatApi.reportInput(userId, "" + state, inputType,inputReportCallback);
    }

    /**
     * Takes the server's duration, multiplied by 1000, as the new sendInterval. For example,
     * duration 3 makes sendTextThrottled wait 3000 ms between reports.
     */
    public RequestDataCallback<InputReport> inputReportCallback = new RequestDataCallback<InputReport>(){
        @Override
        public void dataCallback(InputReport inputReport) {
            super.dataCallback(inputReport);
            if(inputReport!=null){
                sendInterval = inputReport.getDuration()*1000L;
            }
        }
    };

    public void hideChatPanel() {
        view.hideKeyboard();
    }

    /**
     * Rebuilds the extension toolbar. Peers with id 1 or 2 get no entries, and all other peers get
     * the red packet, dice and guessing game entries.
     */
    public void loadToolbarItems() {
        items.clear();
        if (!isSystemUser() && !isUserOne()) {
            items.add(new ChatActionItem("send_redpacket", R.mipmap.icon_extension_redpacket, R.string.send_redpacket));
            items.add(new ChatActionItem("dice", R.mipmap.icon_dice, R.string.dice));
            items.add(new ChatActionItem("guessing_game", R.mipmap.icon_guessing_game, R.string.guessing_game));
        }
    }

    /**
     * Appends the love flower entry only when canAdd is true and no entry with that key exists
     * yet, so repeated calls never add a second one.
     */
    public void addLoveFlower(boolean canAdd) {
        if (items == null) {
            return;
        }
        boolean added = false;
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals(items.get(i).getKey(), "love_flower")) {
                added = true;
            }
        }
        if (canAdd && !added) {
            items.add(new ChatActionItem("love_flower", R.mipmap.icon_love_flower, R.string.love_flower));
        }
    }

    /**
     * Used for messages that need no content, such as the game types whose content insertMessage
     * fills in itself.
     */
    public void sendPresetType(int type) {
        sendMessage(type, "", "", 0, "");
    }

    /**
     * Unlike sendTextMessage, this passes inputType into insertMessage, where it is stored as the
     * message's from field.
     */
    public void sendText(String text, final String inputType) {
        insertMessage(0, text, "", 0, "", inputType, "", "");
    }

    public void sendTextMessage(String text) {
        sendMessage(0, text, "", 0, "");
    }

    public void sendMessage(int type, String content, String url, long mediaLength, String imageSize) {
        insertMessage(type, content, url, mediaLength, imageSize, "", "", "");
    }

    public void sendImage(String imageUrl, String imageSize) {
        sendMediaMessage(imageUrl, imageSize, false);
    }

    /**
     * Starts a media batch at index 0 and sends only the first item. The sendChatMsg success
     * callback sends each later one. The list must not be empty, because list.get(0) runs without
     * a check.
     */
    public void sendMedia(List<LocalMedia> list, boolean isPrivateImage) {
        selectedMedia = list;
        index = 0;
        LocalMedia localMedia = list.get(index);
        String imageSizeText = getMediaSizeText(localMedia);

        sendMediaMessage(localMedia.getPath(), imageSizeText, isPrivateImage);
    }

    /**
     * 发送图片(集合)
     */
    public void sendMediaList(List<LocalMedia> list) {
        sendMedia(list, false);
    }

    /**
     * Private images go out as type 3 and all others as type 2.
     */
    public void sendMediaMessage(String url, String imageSize, boolean isPrivateImage) {
        if (isPrivateImage) {
            sendMessage(3, "", url, 0, imageSize);
        } else {
            sendMessage(2, "", url, 0, imageSize);
        }
    }

    // 宽X高，没有尺寸时从文件读取
    public final String getMediaSizeText(LocalMedia media) {
        // Uses width and height only when both are non-zero. For example, 1080 by 1920 gives
        // "1080X1920"; if either is 0, ImageUtil.getBitmapSize reads the size from the path.
        return media.getWidth() != 0 && media.getHeight() != 0 ? media.getWidth() + "X" + media.getHeight() : ImageUtil.getBitmapSize(media.getPath());
    }

    public void sendAudio(final String audioUrl, long mediaLength) {
        MLog.i("chat", "b createAudio " + audioUrl + " userid:" + chatUserId);
        sendMessage(4, "", audioUrl, mediaLength, "");
    }

    public void sendEmoticon(EmoticonImage emoticonImage) {
        // Sent as type 2 with the emoticon's id and keyword. The non-empty id makes insertMessage
        // skip the upload and send the remote file URL directly.
        insertMessage(2, emoticonImage.getContent(), emoticonImage.getFile_url(), 0, emoticonImage.getWidth() + "X" + emoticonImage.getHeight(), "", emoticonImage.getId(), emoticonImage.getEmoticon_keyword());
    }

    public void shareProfile(String channel) {
        if (chatUser == null) {
            return;
        }
        ApiFacade.getAppHost().startCallFrom(chatUser, channel);
    }

    /**
     * Builds a local message, shows it, persists it and starts delivery, all while holding `lock`.
     * It does nothing when the peer user is not loaded yet. Content is stored as JSON of Content,
     * Image, Audio, Video or Game, depending on the type checks.
     */
    public void insertMessage(int type, String content, String url, long mediaLength, String mediaSize, String inputType, String emoticonId, String emoticonKeyword) {
        if (chatUser == null) {
            return;
        }
        try {
            lock.lock();
            ChatMsgDM chat = new ChatMsgDM();
            chat.setStatus(0);
            chat.setType(type);
            chat.setFrom(inputType);
            if (chat.isText()) {
                Content ct = new Content();
                ct.setContent(content);
                chat.setContent(JsonUtil.toJSONString(ct));
            } else if (chat.isImage() || chat.isPrivateImage()) {
                Image img = new Image();
                img.setBig_url(url);
                img.setPreview_url(url);
                img.setLocal_url(url);
                img.setSize(mediaSize);
                // An emoticon already has a remote file, so its URL is stored as file_oss_url.
                // This is the same field resendMessage checks to decide whether to upload again.
                if (!TextUtils.isEmpty(emoticonId)) {
                    img.setFile_oss_url(url);
                    img.setContent(content);
                }
                img.setEmoticon_keyWord(emoticonKeyword);
                img.setEmoticonId(emoticonId);
                chat.setContent(JsonUtil.toJSONString(img));
            } else if (chat.isAudio()) {
                MLog.i("chat", "audio message " + chatUserId);
                Audio audio = new Audio();
                audio.setAudio_url(url);
                // Duration in whole seconds by integer division, with a minimum of 1. For example,
                // 3500 ms gives 3, and 800 ms gives 1.
                audio.setDuration(mediaLength > 1000L ? mediaLength / 1000L : 1L);
                chat.setContent(JsonUtil.toJSONString(audio));
            } else if (chat.isPrivateVideo()) {
                Video audio = new Video();
                audio.setVideo_url(url);
                audio.setPreview_url("file://video" + url);
                audio.setDuration(mediaLength > 1000L ? mediaLength / 1000L : 1L);
                chat.setContent(JsonUtil.toJSONString(audio));
            }
            if (chat.isGameFinger()) {
                Game game = new Game();
                game.setContent("猜拳");
                chat.setContent(JsonUtil.toJSONString(game));
            } else if (chat.isGameDice()) {
                Game game = new Game();
                game.setContent("骰子");
                chat.setContent(JsonUtil.toJSONString(game));
            }
            // Messages are grouped by the negative peer id. For example, peer 57 gives group -57,
            // the same key onMessage compares against.
            chat.setGroupId(-chatUserId);
            chat.setSender_id(getUser2().getId());
            chat.setCreated_at(System.currentTimeMillis());
            chat.setSender(getUser2());
            chat.setReceiver(chatUser);
            if (MLog.debug) {
                MLog.d(logTag, "插入数据库前的chat：" + chat.toString());
            }
            // When the last entry is a typing placeholder (input state 1), the new message goes in
            // just before it so the placeholder stays at the end.
            if (messages.size() > 0 && messages.get(messages.size() - 1).getInputState() == 1) {
                messages.add(messages.size() - 1, chat);
            } else {
                messages.add(chat);
            }
            view.clearInput();
            // Dice and finger games are not drawn yet; they are refreshed after the server reply
            // supplies the result.
            if (!chat.isGameDice() && !chat.isGameFinger()) {
                this.view.refreshMessages(true, false);
            }
            // A failed database insert only logs and shows a toast. The message stays in the list
            // and is still sent.
            if (!chat.create()) {
                MLog.i("chat", " 插入数据库失败了");
                view.showToast("创建失败");
            }
            // The first message in an empty chat also becomes the oldest-message marker used for
            // paging.
            if (messages != null && messages.size() == 1) {
                try {
                    MLog.i(logTag, "getLocalId:" + chat.getLocalId());
                    minLocalId = chat.getLocalId();

                    minCreateAt = chat.getCreated_at();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Media without an emoticon id upload first and send from the upload callback.
            // Emoticons and all other types go straight to sendChatMsg, and games also show a
            // progress dialog until the reply arrives.
            if (chat.isImage() || chat.isPrivateImage() || chat.isAudio() || chat.isPrivateVideo()) {
                if (TextUtils.isEmpty(emoticonId)) {
                    uploadToOss(chat);
                } else {
                    sendChatMsg(chat);
                }
            } else {
                if (chat.isGameDice() || chat.isGameFinger()) {
                    this.view.showProgress(R.string.loading, false, true);
                }
                sendChatMsg(chat);
            }
        } catch (Exception e) {
            MLog.i("chat", "create message " + e.getMessage());
        } finally {
            lock.unlock();
        }
    }

    /**
     * Sends one message and rewrites it from the server's reply. Without a receiver, it marks the
     * message status -1 and shows a toast, but does not persist the change.
     */
    public final void sendChatMsg(final ChatMsgDM chat) {
        if (chat == null) {
            return;
        }
        if (chat.getReceiver() == null) {
            chat.setStatus(-1);
            if (view != null) {
                view.showToast("发送失败");
            }
            return;
        }
        // While the request is in flight the message is registered in MapUtil under its local id,
        // and the reply callback removes it on success and on failure.
        if(chat.getLocalId() != null){
            MapUtil.getInstance().put(chat.getLocalId(),chat);
        }
        chatApi.sendChat(chat, new RequestDataCallback<Chat>() {
            @Override
            public void dataCallback(Chat p) {
                ChatPresenter.this.checkCallbackData(p,false);
                if(chat != null && chat.getLocalId() != null){
                    MapUtil.getInstance().remove(chat.getLocalId());
                }
                // Success is a non-null reply with error 0. The message takes the server's tag,
                // id, created time and status 1.
                if (p != null && p.getError() == 0) {
                    secretlySee = false;
                    chat.setChat_tag(p.getChat_tag());
                    chat.setStatus(1);
                    chat.setCreated_at(p.getCreated_at());
                    MLog.i(logTag, "发送成功 创建时间:" + p.getCreated_at() + " userid:" + chat.getGroupId() + " type:" + chat.getType() + " msgId:" + p.getId());
                    if (p.getChat_tag() != null) {
                        MLog.i(logTag, " chat_tag:" + p.getChat_tag().toString());
                    }

                    if (!chat.isRe_send()) {
                        chat.setCreated_at(p.getCreated_at());
                    }
                    chat.setId(p.getId());

                    // Local file paths are replaced with the server's URLs, and the game result
                    // comes from the server, so the stored JSON shows the remote version.
                    if (chat.isAudio()) {
                        Audio audio = chat.getAudio();
                        audio.setAudio_url(p.getAudio().getAudio_url());
                        chat.setContent(JsonUtil.toJSONString(audio));
                    } else if (chat.isImage() || chat.isPrivateImage()) {
                        Image image = chat.getImage();
                        Image imageChat = p.getImage();
                        image.setPreview_url(imageChat.getPreview_url());
                        image.setBig_url(imageChat.getBig_url());
                        chat.setContent(JsonUtil.toJSONString(image));
                    } else if (chat.isPrivateVideo()) {
                        Video audio = chat.getVideo();
                        Video videoChat = p.getVideo();
                        audio.setVideo_url(videoChat.getVideo_url());
                        audio.setPreview_url(videoChat.getPreview_url());
                        chat.setContent(JsonUtil.toJSONString(audio));
                    } else if (chat.isGameFinger() || chat.isGameDice()) {
                        Game game = chat.getGame();
                        Game newGame = p.getGame();
                        game.setContent(newGame.getContent());
                        game.setResult(newGame.getResult());
                        chat.setContent(JsonUtil.toJSONString(game));
                    }
                    // The current user's diamond balance is taken from the reply, and the
                    // chat-list row gets the receiver's red packet flag and user info.
                    if (getUser2() != null && getUser2().getDiamond_info() != null) {
                        getUser2().getDiamond_info().setAmount(p.getDiamond());
                    }
                    if(p.getReceiver()!=null){
                        ChatListDM.updateShowRedPacket(p.getReceiver().getId(),p.getShow_red_packet());
                        ChatListDM.updateUserInfoByChat(p.getReceiver().getId(),p);
                    }
                    //toggle input
                    updateQuickReplyVisibility(p.isShow_quick_reply());
                    if (view != null) {
                        view.showChatInfo(p);
                    }
                    // The message is persisted only after every field has been rewritten, so the
                    // database gets the final server version in one update.
                    chat.update();
                    if (view != null && (chat.isGameDice() || chat.isGameFinger())) {
                        ChatPresenter.this.view.refreshMessages(true, false);
                        ChatPresenter.this.view.hideProgress();
                    }
                    // Continues a multi-image batch only when the reply's sender is not the
                    // peer. It then sends the next item, or clears the batch
                    // and resets index to 0 at the end.
                    if (!(p.getSender() != null && p.getSender().getId() == chatUserId)) {
                        if(chat.isImage() || chat.isPrivateImage()){
                            if(selectedMedia != null && index<selectedMedia.size()-1){
                                index += 1;
                                sendMediaMessage(selectedMedia.get(index).getPath(),getMediaSizeText(selectedMedia.get(index)), chat.isPrivateImage());
                            }else{
                                selectedMedia = null;
                                index = 0;
                            }
                        }
                    }
                } else {
                    // On failure the message gets status -1 so resendMessage can retry it. A fresh
                    // send takes the reply's created time when there is a reply; a resend keeps
                    // its own.
                    MLog.i("chat", "message 消息发送失败 " + chat.getGroupId() + chat.getType());
                    chat.setStatus(-1);
                    if (p != null && !chat.isRe_send()) {
                        chat.setCreated_at(p.getCreated_at());
                    }
                    if (view != null) {
                        view.refreshList();
                        if (chat.isGameFinger() || chat.isGameDice()) {
                            ChatPresenter.this.view.hideProgress();
                        }
                    }
                    // Only error_code -1 produces the server's error text as a toast. Other
                    // failures just refresh the list.
                    if(p!=null && p.getError_code() == -1){
                        if(view!= null){
                            view.showToast(p.getError_reason());
                        }
                    }
                    chat.update();
                }
            }
        });
    }

    /**
     * Fetches the current state of the red packet in the message at position. On success the local
     * copy is updated before the red packet dialog opens.
     */
    public void openRedPacket(final int position) {
        redPacketApi.getRedPacket(String.valueOf(getMessage(position).getRedPacket().getId()), new RequestDataCallback<RedPacket>() {
            @Override
            public void dataCallback(RedPacket p) {
                if (ChatPresenter.this.checkCallbackData(p, true)) {
                    if (p.isErrorNone()) {
                        updateRedPacket(p, position);
                        ChatPresenter.this.view.showRedPacket(p,position);
                    } else {
                        view.showToast(p.getError_reason());
                    }
                }
            }
        });
    }

    public void updateRedPacket(RedPacket redPacket, int position) {
        ChatMsgDM chat = getMessage(position);
        if (chat != null && redPacket != null) {
            //update red packet
            RedPacket oldRedpacket = chat.getRedPacket();
            // Rewrites and persists the message only when the status changed. The message's
            // content then becomes the red packet JSON with the new status, status text,
            // description and now_at.
            if (oldRedpacket != null && oldRedpacket.getStatus() != redPacket.getStatus()) {
                oldRedpacket.setStatus(redPacket.getStatus());
                oldRedpacket.setStatus_text(redPacket.getStatus_text());
                oldRedpacket.setDescription(redPacket.getDescription());
                oldRedpacket.setNow_at(redPacket.getNow_at());
                getMessage(position).setContent(JsonUtil.toJSONString(oldRedpacket));
                getMessage(position).update(false);
                view.refreshMessageAt(position);
            }
        }
    }

    /**
     * Reports the end of the red packet countdown for this peer under the key
     * "red_packet_progress"; the reply is only logged.
     */
    public void reportRedPacketCountdown() {
        ServiceFactory.userApi().fetchAuthCode(String.valueOf(chatUserId), "red_packet_progress", "", 0, new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP generalResultP) {
                super.dataCallback(generalResultP);
                MLog.d("chat_debug", "红包倒计时结束上报成功");
            }
        });
    }

    /**
     * Loads the peer's "dialog" abilities and keeps them in `abilities` for getDialogButton.
     * fromExtension is passed through to the view unchanged.
     */
    public void loadAbilities(final boolean fromExtension) {
        if (chatUser == null) {
            return;
        }
        userService.loadAbilities(chatUser.getId(), "dialog", new RequestDataCallback<AbilitiesP>() {
            @Override
            public void dataCallback(AbilitiesP p) {
                if (ChatPresenter.this.checkCallbackData(p, true) && p.isSuccess()) {
                    ChatPresenter.this.abilities = p;
                    view.showAbilities(p, fromExtension);
                }
            }
        });
    }

    /**
     * Dispatches a popup menu action: recall, copy (text only), report, or handing the message to
     * the view to be saved as a quick reply audio.
     */
    public void onMenuAction(String key, ChatMsgDM chat) {
        if (key.equals("recall")) {
            recallMessage(chat);
        } else if (TextUtils.equals(key, "copy")) {
            if (chat.isText()) {
                ChatViewUtils.copyToClipboard(chat.getTextContent());
            }
            view.showToast(R.string.copy_success);
        } else if (TextUtils.equals(key, "report")) {
            reportMessage(chat);
        }else if(TextUtils.equals(key,"set_quick_reply_audio")){
            view.addMessage(chat);
        }
    }

    public void showMenu(View anchor, int position) {
        view.showPopupMenu(anchor, position);
    }

    /**
     * Opens sender details for everyone except sender ids 1 and 2.
     */
    public void openSenderDetail(int position) {
        ChatMsgDM chat = getMessage(position);
        if (chat == null) {
            return;
        }
        if (chat.getSender_id() != 1 && chat.getSender_id() != 2) {
            view.showSenderDetail(position);
        }
    }

    /**
     * Opens the report screen for this peer with scene "chat" and the ids of up to ten messages
     * ending at the reported one.
     */
    public final void reportMessage(ChatMsgDM reportDM) {
        String msgIds = buildReportIds(reportDM);
        HashMap<String, String> map = new HashMap();
        map.put("scene", "chat");
        map.put("chat_ids", msgIds);
        map.put("user_id", chatUserId + "");
        UserForm form = new UserForm();
        form.setFrom("report_user");
        form.setUserid(chatUserId);
        form.setForm(map);
        getRuntimeData().openReport(form);
    }

    /**
     * Walks backwards from the reported message and skips tips that are not recalls and messages
     * with status -1. It prepends each id, so the result runs oldest to newest and stops at ten.
     * For example, ids a (index 5), b (4), a failed one (3) and c (2) give "c,b,a". If the message
     * is not in the list, indexOf gives -1 and the result is "".
     */
    public final String buildReportIds(ChatMsgDM chat) {
        int begin = messages.indexOf(chat);
        int len = 0;
        String msgIds = "";
        for (int j = begin; j >= 0; j--) {
            ChatMsgDM msg = messages.get(j);
            if (!msg.isRecall() && msg.isTip()) {
                continue;
            }
            if (msg.getStatus() == -1) {
                continue;
            }
            if (MLog.debug) {
                MLog.d(logTag, "内容:" + msg.getContent() + " id:" + msg.getId());
            }
            len++;
            if (len == 1) {
                msgIds = msg.getId();
            } else {
                msgIds = msg.getId() + "," + msgIds;
            }
            if (len == 10) {
                break;
            }
        }
        if (MLog.debug) {
            MLog.d(logTag, "举报id:" + msgIds);
        }
        return msgIds;
    }

    public void recallMessage(final ChatMsgDM msg) {
        if (msg == null) {
            return;
        }
        MLog.i("chat", "recall " + msg.getId());
        // A message with no server id has no server copy, so it is turned into a recall notice
        // locally without a request.
        if (TextUtils.isEmpty(msg.getId())) {
            markRecalled(msg, null);
            view.requestDataFinish();
            view.refreshList();
            return;
        }
        chatApi.recallChat(msg.getId(), new RequestDataCallback<Chat>() {
            @Override
            public void dataCallback(Chat p) {
                view.requestDataFinish();
                if (ChatPresenter.this.checkCallbackData(p, false)) {
                    if (p.getError() != 0) {
                        view.showToast(p.getError_reason());
                    } else {
                        markRecalled(msg, p);
                        view.refreshList();
                    }
                }
            }
        });
    }

    /**
     * Wraps the original content and type in a Recall JSON, then sets the type to 1, so the
     * original type survives only inside the content. A local recall uses a fixed text and the
     * current time. A server recall uses the reply's text, action and time.
     */
    public final void markRecalled(ChatMsgDM recallMsg, Chat p) {
        if (p == null) {
            recallMsg.setContent(JsonUtil.toJSONString(new Recall("您撤回了一条消息", recallMsg.getContent(), recallMsg.getType())));
            recallMsg.setAction("recall");
            recallMsg.setCreated_at(System.currentTimeMillis());
        } else {
            recallMsg.setContent(JsonUtil.toJSONString(new Recall(p.getContent(), recallMsg.getContent(), recallMsg.getType())));
            recallMsg.setAction(p.getAction());
            recallMsg.setCreated_at(p.getCreated_at());
        }
        recallMsg.setType(1);
        recallMsg.update();
    }

    /**
     * Asks the server for a greeting for the peer, then stores the reply as a delivered message
     * (status 1) in this chat's group, appends it and refreshes the view.
     */
    public void sendGreeting() {
        if (chatUser == null) {
            return;
        }

        chatApi.getChatDetail("" + chatUser.getId(), new RequestDataCallback<Chat>(this) {
            @Override
            public void dataCallback(Chat p) {
                if (ChatPresenter.this.checkCallbackData(p, true)) {
                    if (p.isSuccess()) {
                        ChatMsgDM chat = new ChatMsgDM(p);
                        if (chatUser != null) {
                            chat.setGroupId(-getTargetUser().getId());
                        } else {
                            chat.setGroupId(-chatUserId);
                        }
                        chat.setStatus(1);

                        chat.create();
                        messages.add(chat);
                        view.clearInput();
                        view.refreshList();
                        updateQuickReplyVisibility(p.isShow_quick_reply());
                    } else {
                        view.showToast(p.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * Shows the cached user from ChatListDM at once, or a progress indicator when there is none
     * and canFetchDetail is true. It always fetches a fresh copy. On success that copy replaces
     * chatUser, updates the chat-list row and can place the profile card.
     */
    public void loadChatUser(boolean canFetchDetail) {

        User localUser = ChatListDM.getChatUser(chatUserId);
        if ((chatUser = localUser) == null && (canFetchDetail)) {
            //显示loading
            ChatPresenter.this.view.showProgress();
        } else {
            ChatPresenter.this.view.showFollowUser(localUser);
        }
        userService.requestUserByKey(String.valueOf(chatUserId), "chat", new RequestDataCallback<User>(false, false, this) {
            @Override
            public void dataCallback(User p) {
                view.requestDataFinish();
                if (ChatPresenter.this.checkCallbackData(p, true)) {
                    if (p.getError() == 0) {
                        chatUser = p;
                        ChatListDM.updateUserInfo(chatUser);
                        sendProfileCard();
                        ChatPresenter.this.view.showUserProfile(chatUser);
                    } else {
                        ChatPresenter.this.view.showToast(p.getError_reason());
                    }
                }
            }
        });
    }

    public void clearUnread() {
        ChatListDM chatRoom = ChatListDM.findByUserId(chatUserId);
        if (chatRoom != null && chatRoom.getUnReadCount() > 0) {
            chatRoom.resetUnReadCount();
        }
    }

    /**
     * A chat-list status of 1 is treated as pinned, so the call unpins; any other status pins.
     * Each branch shows its own toast.
     */
    public void toggleTop(ChatListDM chatRoom) {
        if (chatRoom == null) {
            return;
        }
        if (chatRoom.getStatus() == 1) {
            chatRoom.setToTop(false);
            view.showToast("取消置顶成功");
        } else {
            chatRoom.setToTop(true);
            view.showToast("置顶成功");
        }
    }

    /**
     * Requires chatUser to be loaded, because its id is read without a null check. The server's
     * error_reason text is shown whatever the result.
     */
    public void updateDynamicStatus(int status) {
        userService.forbidUserDynamics(chatUser.getId(), status, new RequestDataCallback<Dynamic>() {
            @Override
            public void dataCallback(Dynamic p) {
                if (ChatPresenter.this.checkCallbackData(p, true)) {
                    ChatPresenter.this.view.showToast(p.getError_reason());
                }
            }
        });
    }

    /**
     * The view gets the server's dynamic status on success and -1 otherwise. Like
     * updateDynamicStatus, it needs chatUser loaded.
     */
    public void loadDynamicStatus() {
        userService.fetchUserForbiddenStatus(chatUser.getId(), new RequestDataCallback<Dynamic>() {
            @Override
            public void dataCallback(Dynamic p) {
                if (ChatPresenter.this.checkCallbackData(p, true)) {
                    if (p.isSuccess()) {
                        ChatPresenter.this.view.showLoadingProgress(p.getStatus());
                    } else {
                        ChatPresenter.this.view.showLoadingProgress(-1);
                    }
                }
            }
        });
    }

    /**
     * Banners for "chat_advertise" are shown only when the reply succeeds and has at least one.
     * Otherwise error_reason is shown as a toast.
     */
    public void loadAdvertise() {
        ApiFacade.getGiftApi().getBannerList("chat_advertise", new RequestDataCallback<BannerListP>() {
            @Override
            public void dataCallback(BannerListP p) {
                if (ChatPresenter.this.checkCallbackData(p, true)) {
                    if (p.isSuccess() && p.getBanners() != null && p.getBanners().size() > 0) {
                        view.showBanners(p.getBanners());
                    } else {
                        view.showToast(p.getError_reason());
                    }
                }
            }
        });
    }

    public void setLastSendTime(long lastSendTime){
        this.lastSendTime = lastSendTime;
    }

    /**
     * On success the local user is marked as followed and the keyboard is hidden. The server's
     * message is shown in every case.
     */
    public void follow() {
        userService.follow(chatUserId, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol res) {
                if (ChatPresenter.this.checkCallbackData(res, true)) {
                    ChatPresenter.this.view.showToast(res.getError_reason());
                    if (res.getError() == 0 && chatUser != null) {
                        chatUser.setFollowing(true);
                        ChatPresenter.this.view.hideKeyboard();
                    }
                }
            }
        });
    }

    /**
     * On success the local user is marked as not followed and the follow view is redrawn with it.
     */
    public void unfollow() {
        userService.unfollow(chatUserId, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol res) {
                if (ChatPresenter.this.checkCallbackData(res, true)) {
                    ChatPresenter.this.view.showToast(res.getError_reason());
                    if (res.getError() == 0 && chatUser != null) {
                        chatUser.setFollowing(false);
                        ChatPresenter.this.view.showFollowUser(chatUser);
                    }
                }
            }
        });
    }

    public void toggleFollow() {
        if (chatUser == null) {
            return;
        }
        if (chatUser.isFollowing()) {
            unfollow();
        } else {
            follow();
        }
    }

    /**
     * Updates the local blacking flag only on success. The server's message is shown in both
     * branches.
     */
    public void block() {
        userService.blackUser(chatUserId, new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP p) {
                if (ChatPresenter.this.checkCallbackData(p, true)) {
                    if (p.getError() == 0) {
                        if (chatUser != null) {
                            chatUser.setBlacking(true);
                        }
                        ChatPresenter.this.view.showToast(p.getError_reason());
                    } else {
                        ChatPresenter.this.view.showToast(p.getError_reason());
                    }
                }
            }
        });
    }

    public void unblock() {
        userService.unblackUser(chatUserId, new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP p) {
                if (ChatPresenter.this.checkCallbackData(p, true)) {
                    if (p.getError() == 0) {
                        if (chatUser != null) {
                            chatUser.setBlacking(false);
                            ChatPresenter.this.view.showToast(p.getError_reason());
                        }
                    } else {
                        ChatPresenter.this.view.showToast(p.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * Switches blocking: it unblocks a peer currently marked as blacking and blocks otherwise.
     */
    public void refreshFollowState() {
        if (chatUser == null) {
            return;
        }
        if (chatUser.isBlacking()) {
            unblock();
        } else {
            block();
        }
    }

    /**
     * On success it stores the new remark on the peer and redraws the user card. The server's
     * message is shown either way.
     */
    public void updateRemark(final String newRemark) {
        if (chatUser == null) {
            return;
        }
        view.startRequestData();
        userService.remarkFriend(String.valueOf(chatUser.getId()), newRemark, new RequestDataCallback<BaseProtocol>(this) {
            @Override
            public void dataCallback(BaseProtocol p) {
                view.requestDataFinish();
                if (ChatPresenter.this.checkCallbackData(p, true)) {
                    if (p.isSuccess()) {
                        ChatPresenter.this.getTargetUser().setRemark(newRemark);
                        view.showUserCard(ChatPresenter.this.getTargetUser());
                    }
                    ChatPresenter.this.view.showToast(p.getError_reason());
                }
            }
        });
    }

    /**
     * Returns the first dialog button from the loaded abilities whose type equals key and that has
     * a tip popup. It returns null when abilities were not loaded yet or nothing matches.
     */
    public DialogButton getDialogButton(final String key) {
        if (abilities == null) {
            return null;
        }
        List<DialogButton> list = abilities.getDialog();
        if (list != null) {
            for (DialogButton data : list) {
                if (data.getTip_popup() != null) {
                    if (TextUtils.equals(key, data.getType())) {
                        return data;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Adds or extends the typing placeholder. Each typing push restarts a 5 s timer (message 1004)
     * that clears it. The placeholder is only shown through onTypingChanged and is not added to
     * messages here.
     */
    public void showTyping() {
        lock.lock();
        try {
            // A placeholder that is already active only has its 5 s timeout pushed back, so
            // continuous typing keeps it visible.
            if (inputMsg != null && inputMsg.getInputState() == 1) {
                handler.removeMessages(1004);
                handler.sendEmptyMessageDelayed(1004, 5000L);
            } else if(chatUser!=null) {
                if (inputMsg == null) {
                    inputMsg = new ChatMsgDM();
                }
                inputMsg.setInputState(1);
                inputMsg.setStatus(0);
                inputMsg.setType(0);
                Content ct = new Content();
                ct.setContent("");
                inputMsg.setContent(JsonUtil.toJSONString(ct));
                inputMsg.setGroupId(-chatUserId);
                inputMsg.setSender_id(chatUser.getId());
                inputMsg.setCreated_at(System.currentTimeMillis());
                inputMsg.setSender(chatUser);
                inputMsg.setReceiver(getUser2());
                if (MLog.debug) {
                    MLog.d(logTag, "插入数据库前的chat：" + inputMsg.toString());
                }
                view.onTypingChanged(true);
                handler.sendEmptyMessageDelayed(1004, 5000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MLog.e(e.getMessage());
        } finally {
            lock.unlock();
        }
    }

    /**
     * Does nothing when there is no placeholder. Otherwise it cancels the pending timeout so the
     * delayed reset is the only one scheduled.
     */
    public void clearInputState() {
        try {
            if (inputMsg == null) {
                return;
            }
            handler.removeMessages(1004);
            // The reset runs after a further 1 s on the main thread, through the thread manager's
            // executor, while holding lock.
            ThreadManager.getInstance().getExecutor().executeDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        lock.lock();
                        if (inputMsg != null) {
                            inputMsg.setInputState(0);
                            view.onTypingChanged(false);
                        }
                    } catch (Exception e) {
                        MLog.i("chat", "deleteInputChat " + e.getMessage());
                    } finally {
                        lock.unlock();
                    }
                }
            },1000L);
        } catch (Exception e) {
            MLog.d("chat_debug", e.toString());
        }
    }

    @Override
    public void onMessage(String name, List messages) {
        if (TextUtils.equals(name, "chat")) {
            for (int i = 0; i < messages.size(); i++) {
                ChatMsgDM msg = (ChatMsgDM) messages.get(i);
                // Each pushed message is first removed from the view, whichever chat it belongs
                // to, before the group check below.
                view.removeMessage(msg);
                // Only messages in this chat's group (-chatUserId) are merged. Recalls replace the
                // stored original, messages flagged isSee are ignored, and read updates recompute
                // read state.
                if (msg.getGroupId() == -chatUserId) {
                    if (msg.isRecall()) {
                        replaceRecalled(msg);
                    } else if (!msg.isSee()) {

                        if (!msg.isRead()) {
                            if (!msg.isRe_send()) {
                                if (MLog.debug) {
                                    MLog.d(logTag, "内容:" + msg.getContent() + " 内容类型:" + msg.getType());
                                }

                                // Plays a gift ring if it applies, then merges under `lock`,
                                // skipping ids already among the last 50 messages.
                                handleRing(msg);
                                try {
                                    lock.lock();
                                    if (msg.getGroupId() == -chatUserId) {
                                        if (!containsMessage(msg.getId())) {
                                            if (this.messages.size() > 0) {
                                                // When a typing placeholder is last, the user's own
                                                // message goes before it. A peer message replaces it
                                                // and cancels the typing timeout, because the peer
                                                // has finished typing.
                                                if (this.messages.get(this.messages.size() - 1).getInputState() == 1) {
                                                    if (msg.isSelfSend()) {
                                                        this.messages.add(this.messages.size() - 1, msg);
                                                    } else {
                                                        handler.removeMessages(1004);
                                                        this.messages.set(this.messages.size() - 1, msg);
                                                    }
                                                } else {
                                                    this.messages.add(msg);
                                                }
                                            } else {
                                                this.messages.add(msg);
                                            }
                                            lastMsg = msg;
                                        }
                                    }
                                    // The new-message tip shows only when the newest pushed
                                    // message came from the peer.
                                    this.view.showNewMessageTip(msg.getSender().getId() == this.chatUserId);
                                } catch (Exception e) {
                                    MLog.i("chat", "ws receiver " + e.getMessage());
                                } finally {
                                    lock.unlock();
                                }

                            }
                        } else {
                            // A message already read triggers markReadStatus, which marks every
                            // loaded message read and recomputes lastReadIndex.
                            markReadStatus(msg);
                        }
                    }
                }
            }
            // One refresh and one read receipt run after the whole batch rather than per message.
            view.refreshMessages(false, false);
            reportReadStatus();
        } else if (TextUtils.equals(name, "interaction")) {
            // Only the first element is used, and events for other peers are dropped before any
            // view call.
            InterAction action = (InterAction) messages.get(0);
            if (action.getUser_id() != chatUserId) {
                return;
            }
            // Input-status events start or extend the typing placeholder for status 1 and clear it
            // for any other status.
            if (action.isInputtStatus()) {
                MLog.i("chat", "正在输入 " + chatUserId + " status:" + action.getStatus());
                if (action.getStatus() == 1) {
                    showTyping();
                } else {
                    clearInputState();
                }
            } else if (action.isSystemRedPacketProgress()) {
                view.showRedPacketProgress(action.getSystem_red_packet_progress());
            }

            this.view.showInteractAction(action);
        }
    }

    /**
     * 加载并通知ui界面显示离线消息
     */
    public void loadMessages() {
        // Loads stored messages on a new thread, passing the count already in the list. The first
        // result sets the oldest-message markers and the last sets lastMsg before addMessages
        // appends them.
        new Thread(){
            @Override
            public void run() {
                MLog.i(logTag, "getMessage userId=" + chatUserId + " size:" + messages.size());
                List<ChatMsgDM> list = ChatMsgDM.getUserMessages(chatUserId, messages.size());
                MLog.i(logTag, "getMessage result userId=" + chatUserId + " size:" + messages.size());
                if (list.size() > 0) {
                    minCreateAt = list.get(0).getCreated_at();
                    minLocalId = list.get(0).getLocalId();
                    lastMsg = list.get(list.size()-1);
                }
                addMessages(list, false);
            }
        }.start();
    }

    /**
     * 通知已读
     */
    public final void markReadStatus(ChatMsgDM msg) {
        // When msg is non-null, every loaded message gets read status 3. Then the newest self-sent
        // audio, text, image or gift message with read status 3 and status 1 becomes
        // lastReadIndex. If none qualifies, lastReadIndex keeps its previous value. Errors on
        // single entries are ignored.
        int len = messages.size();
        for (int i = 0; i < len; i++) {
            try {
                ChatMsgDM oldMsg = messages.get(i);
                if(msg != null){
                    oldMsg.setRead_status(3);
                }
                if (oldMsg.isSelfSend()) {
                    if (!(oldMsg.isAudio() || oldMsg.isText() || oldMsg.isImage() || oldMsg
                            .isGift())) {
                        continue;
                    }
                    if (oldMsg.getRead_status() == 3 && oldMsg.getStatus() == 1) {
                        lastReadIndex = i;
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Looks only at the newest 50 entries, from the end backwards. For example, with 120 messages
     * it checks indexes 119 down to 70.
     */
    public final boolean containsMessage(String id) {
        int begin = messages.size() - 50;
        if (begin < 0) {
            begin = 0;
        }
        for (int i = messages.size() - 1; i >= begin; i--) {
            try {
                if (TextUtils.equals(id, messages.get(i).getId())) {
                    return true;
                }
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * 上报己读的最后一条消息的状态
     */
    public void reportReadStatus() {
        // Sends no receipt while RuntimeData reports isBack, when there is no lastMsg, when
        // lastMsg is not newer than the last reported one, when it is already read, or when the
        // current user sent it.
        if (RuntimeData.getInstance().isBack()) {
            return;
        }
        if (lastMsg == null) {
            return;
        }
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
        // Sends the receipt for lastMsg's id with the secretlySee flag. On success it records the
        // reported time and persists status 3 on that message.
        chatApi.sendReadReceipt(lastMsg.getId(), secretlySee, new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP p) {
                if (ChatPresenter.this.checkCallbackData(p, false)) {
                    if (p.getError() == 0 && lastMsg != null) {
                        lastReportedAt = lastMsg.getCreated_at();
                        lastMsg.setStatus(3);
                        lastMsg.update(false);
                    }
                }
            }
        });
    }

    /**
     * 处理礼物的铃声提醒
     */
    public final void handleRing(ChatMsgDM msg) {
        // Shows the gift ring only for gift messages flagged as ringing whose gift receiver is the
        // current user.
        if (msg == null) {
            return;
        }
        if (msg.isGift() && msg.isRing()) {
            if (msg.getGift() == null) {
                return;
            }
            User p = msg.getGift().getReceiver();
            if (p == null) {
                return;
            }
            if (p.getId() != getUser2().getId()) {
                return;
            }
            Ring ring = new Ring();
            ring.setImage_url(msg.getGift().getImage_url());
            getRuntimeData().showRing(ring, true);
        }
    }

    /**
     * Loads the recalled original by its action chat id from the database, then searches only the
     * newest min(size, 10) entries for the same local id. For example, with 4 messages it checks
     * indexes 3 down to 0. The first match is swapped for the database copy.
     */
    public final void replaceRecalled(ChatMsgDM msg) {
        if (msg == null || !msg.isRecall()) {
            return;
        }
        if (messages != null) {
            int len = messages.size();
            int begin = Math.min(len, 10);
            ChatMsgDM recalled = ChatMsgDM.findFirstById(msg.getAction_chat_id());
            if (recalled == null) {
                return;
            }
            for (int i = 0; i < begin; i++) {
                try {
                    ChatMsgDM oldMsg = messages.get(len - i - 1);
                    if (oldMsg != null && oldMsg.getLocalId().equals(recalled.getLocalId())) {
                        messages.set(len - i - 1, recalled);
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }
    }

    @Override
    public void onStatusChanged(int i) {

    }

    /**
     * Loads the "love_tree" ability for the peer and shows it only when it has a tip popup.
     * Failures show the server's reason.
     */
    public void loadLoveTree() {
        userService.loadAbilities(chatUserId, "love_tree", new RequestDataCallback<AbilitiesP>() {
            @Override
            public void dataCallback(AbilitiesP abilitiesP) {
                if (ChatPresenter.this.checkCallbackData(abilitiesP, true)) {
                    if (abilitiesP.isSuccess()) {
                        LoveTree loveTree = abilitiesP.getLove_tree();
                        if (loveTree == null || loveTree.getTip_popup() == null) {
                            return;
                        }
                        view.showLoveTree(abilitiesP.getLove_tree());
                    } else {
                        ChatPresenter.this.view.showToast(abilitiesP.getError_reason());
                    }
                }
            }
        });
    }

    public void saveDynamicMessage(final UserDynamic dynamic) {
        if (dynamic == null) {
            return;
        }
        // A dynamic whose id is already stored as a message is not added again, so repeated pushes
        // of the same dynamic add nothing.
        ChatMsgDM local = ChatMsgDM.dbOperator().findFirstBy(new WhereClause() {
            @Override
            public void setWhereOrOrder(QueryBuilder qb) {
                qb.where(ChatMsgDMDao.Properties.Id.eq(dynamic.getId()));
            }
        });
        if (local != null) {
            MLog.i(logTag, "动态已存在，不再添加");
            return;
        }
        // Adds a tip line, then the dynamic itself as a type 17 message with read status 3. Both
        // are appended before one refresh.
        insertTipMessage("对方发布了动态");
        ChatMsgDM chatMsg = new ChatMsgDM();
        chatMsg.setId(dynamic.getId());
        chatMsg.setAction(dynamic.getClick_url());
        chatMsg.setContent(JsonUtil.toJSONString(dynamic));
        chatMsg.setStatus(1);
        chatMsg.setType(17);
        chatMsg.setCreated_at(System.currentTimeMillis());
        chatMsg.setGroupId(-chatUserId);
        chatMsg.setSender_id(getUser2().getId());
        chatMsg.setSender(getUser2());
        chatMsg.setReceiver(chatUser);
        chatMsg.setRead_status(3);
        chatMsg.create();
        messages.add(chatMsg);
        view.refreshList();

    }

    /**
     * Uploads the local file of an image, private image, audio or private video. An empty source
     * path returns without changing the message's status.
     */
    public void uploadToOss(final ChatMsgDM msg) {
        if (msg == null) {
            MLog.i("chat", "uploadToOss chat is null");
            return;
        }
        String fileOssUrl = "";
        if (msg.isImage() || msg.isPrivateImage()) {
            fileOssUrl = msg.getImage().getBig_url();
        } else if (msg.isAudio()) {
            fileOssUrl = msg.getAudio().getAudio_url();
        } else if(msg.isPrivateVideo()){
            fileOssUrl = msg.getVideo().getVideo_url();
        }
        if (TextUtils.isEmpty(fileOssUrl)) {
            MLog.i("chat", "uploadToOss fileOssUrl is null");
            return;
        }
        final String url = fileOssUrl;
        ApiFacade.getGiftApi().uploadFile(url, "chat", new DownloadCallback() {

            @Override
            public void onResult(String filePath, JSONObject result) {
                // An empty result path counts as a failed upload. The message is persisted with
                // status -1 so it can be resent, and the view updates are handed to the thread
                // manager's executor.
                if (TextUtils.isEmpty(filePath)) {
                    msg.setStatus(-1);
                    msg.update();
                    ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            view.refreshList();
                            view.showToast("发送失败！！！");
                        }
                    });
                } else {
                    MLog.i(logTag, "阿里云文件1：" + filePath + " " + System.currentTimeMillis());
                    // The remote path is stored as file_oss_url, which tells resendMessage that no
                    // new upload is needed. Then the message goes to sendChatMsg.
                    if (msg.isImage() || msg.isPrivateImage()) {
                        Image image = msg.getImage();
                        image.setFile_oss_url(filePath);
                        msg.setContent(JsonUtil.toJSONString(image));
                    } else if(msg.isAudio()){
                        Audio audio = msg.getAudio();
                        audio.setFile_oss_url(filePath);
                        msg.setContent(JsonUtil.toJSONString(audio));
                    } else if (msg.isPrivateVideo()){
                        Video audio = msg.getVideo();
                        audio.setFile_oss_url(filePath);
                        msg.setContent(JsonUtil.toJSONString(audio));
                    }
                    sendChatMsg(msg);

                }
            }
        }, null);
    }

    /**
     * 界面关闭
     */
    public void leaveChat(boolean updateNull) {
        // Stops audio playback and cancels "chat" downloads, then resets the per-chat fields,
        // lists and markers under `lock`. With chatUserId back at 0, ChatListDM is told no chat is
        // current.
        MLog.i("chat", "离开了聊天页面 " + chatUserId);
        AudioFacade.getInstance().releasePlayer();
        DownloadManager.getInstance().cancelScene("chat");
        lock.lock();
        chatList = null;
        historyLoaded = false;
        lastMsg = null;
        minCreateAt = 0l;
        minLocalId = 0l;
        chatUserId = 0;
        chatList = null;
        chatUser = null;
        lastReportedAt = 0l;
        if (selectedMedia != null) {
            selectedMedia.clear();
        }
        if (creatingSessionImages != null) {
            creatingSessionImages.clear();
        }
        if (messages != null) {
            messages.clear();
        }
        if (!updateNull) {
            view.refreshMessages(false, true);
        }
        ChatListDM.setCurrentChatUserId(chatUserId);
        setLastSendTime(0L);
        lock.unlock();
    }

    /**
     * Sends the game result through createQuickReply. The server's reason is shown as a toast in
     * both outcomes.
     */
    public void sendInteraction(String gameType, long result, String finger, String extra) {
        chatApi.createQuickReply(gameType, String.valueOf(result), finger, extra, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol interAction) {
                if (ChatPresenter.this.checkCallbackData(interAction, true)) {
                    if (interAction.isSuccess()) {
                        view.showToast(interAction.getError_reason());
                    } else {
                        view.showToast(interAction.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * Ids below 1 are ignored. On success the reply is persisted as a delivered message and the
     * diamond balance updated. It is added to the visible list only when its receiver is still the
     * open chat.
     */
    public void sendQuickReply(final QuickReply reply){
        if(reply.getId()<1){
            return;
        }
        chatApi.sendQuickReply(String.valueOf(chatUserId), String.valueOf(reply.getId()), new RequestDataCallback<Chat>() {
            @Override
            public void dataCallback(Chat chat) {
                if (ChatPresenter.this.checkCallbackData(chat,false)) {
                    if(chat.isErrorNone()){
                        secretlySee = false;
                        updateQuickReplyVisibility(chat.isShow_quick_reply());
                        ChatMsgDM dm = new ChatMsgDM();
                        dm.setGroupId(-chat.getReceiver().getId());
                        dm.setContent_type(chat.getContent_type());
                        dm.initContentType();
                        dm.setChat_tag(chat.getChat_tag());
                        dm.setId(chat.getId());
                        dm.setContent(chat.getContent());
                        dm.setStatus(1);
                        dm.setCreated_at(chat.getCreated_at());
                        dm.setSender_id(chat.getSender().getId());
                        dm.setSender(chat.getSender());
                        dm.setReceiver(chat.getReceiver());
                        if (getUser2() != null && getUser2().getDiamond_info() != null) {
                            getUser2().getDiamond_info().setAmount(chat.getDiamond());
                        }
                        dm.create();
                        if(chatUserId == chat.getReceiver().getId()){
                            lock.lock();
                            // As in insertMessage, the message goes before a trailing typing
                            // placeholder so the placeholder stays last.
                            if(messages.size() > 0 && messages.get(messages.size() - 1).getInputState() == 1){
                                messages.add(messages.size() - 1,dm);
                            }else{
                                messages.add(dm);
                            }
                            lock.unlock();
                            view.clearInput();
                            view.refreshMessages(true,false);
                            if (messages != null && messages.size() == 1) {
                                MLog.i(logTag, "getLocalId:" + dm.getLocalId());
                                minLocalId = dm.getLocalId();
                                minCreateAt = dm.getCreated_at();
                            }
                        }
                    }else{
                        view.showToast(chat.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * Saves a voice message of this chat as a quick reply with the given remark.
     */
    public void saveQuickReplyAudio(String chatId, long duration, String audioUrl, String remark) {
        // Uses the same createQuickReply request as sendInteraction, with the chat id, duration,
        // audio URL and remark as its four values. Success is reported through showMessage and
        // failure through a toast.
        chatApi.createQuickReply(chatId, String.valueOf(duration), audioUrl, remark, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol result) {
                if (checkCallbackData(result, true)) {
                    if (result.isErrorNone()) {
                        view.showMessage(result.getError_reason());
                    } else {
                        view.showToast(result.getError_reason());
                    }
                }
            }
        });
    }

    public void updateQuickReplyVisibility(boolean val){
        if(view != null){
            view.setQuickRepliesVisible(val);
        }
    }

    /**
     * Runs only once chatUser, its profile card info and the loaded history are all present. It is
     * called from both loadChatUser and addMessages, so whichever finishes last places the card.
     */
    public void sendProfileCard() {
        if (chatUser == null || chatUser.getProfile_card_info() == null || !historyLoaded) {
            return;
        }
        // An existing card message is updated in place with the current card JSON, so repeated
        // calls keep a single card.
        List<ChatMsgDM> temps = ChatMsgDM.getMsgsByType(chatUser.getId(), 30, System.currentTimeMillis(), 1,true);
        if(temps!=null&&!temps.isEmpty()){
            ChatMsgDM temp = temps.get(0);
            temp.setContent(JsonUtil.toJSONString(chatUser.getProfile_card_info()));
            temp.update();
        }else{
            ChatMsgDM msg = new ChatMsgDM();
            msg.setGroupId(-chatUserId);
            msg.setContent_type("card/data");
            msg.initContentType();
            msg.setContent(JsonUtil.toJSONString(chatUser.getProfile_card_info()));
            msg.setStatus(1);
            // A new card is placed 5000 ms before the first message when the chat has 1 to 20
            // messages. Otherwise it is placed 5 s before the peer's now_at, which is in seconds.
            // For example, now_at 100 gives 95000. The card is then put at index 0.
            if(!messages.isEmpty() && messages.size() < 21){
                msg.setCreated_at(messages.get(0).getCreated_at()-5000L);
            }else{
                msg.setCreated_at(chatUser.getNow_at()*1000L-5000L);
            }
            msg.setSender_id(chatUser.getId());
            msg.setSender(chatUser);
            msg.setReceiver(getUser2());
            msg.create();
            messages.add(0, msg);
        }
        view.refreshList();
    }

    /**
     * Creates a read (3), delivered (1) tip message of type 1 from the current user, persists it
     * and appends it without refreshing the view. The caller refreshes afterwards.
     */
    public final void insertTipMessage(String text){
        ChatMsgDM chatMsg = new ChatMsgDM();
        Content data = new Content(text);
        chatMsg.setContent(JsonUtil.toJSONString(data));
        chatMsg.setStatus(1);
        chatMsg.setType(1);
        chatMsg.setCreated_at(System.currentTimeMillis());
        chatMsg.setGroupId(-chatUserId);
        chatMsg.setSender_id(getUser2().getId());
        chatMsg.setSender(getUser2());
        chatMsg.setReceiver(chatUser);
        chatMsg.setRead_status(3);
        chatMsg.create();
        messages.add(chatMsg);
    }
}
