/*
 * Drives a group chat screen. It holds the in-memory message list, builds and sends outgoing
 * chats, and reacts to websocket pushes for the group. An outgoing chat is built in
 * buildAndSendChat and shown at once under a local id. It may then be uploaded by uploadMedia and
 * is submitted by submitChat, whose callback rewrites it with the server's fields. Pushed chats
 * arrive in onMessage, are deduplicated through chatsByKey, queued in pendingChats, and handed to
 * the view in throttled batches by throttledFlush. setGroup must run before any send or load,
 * since most methods read group.
 */
package groupchat.chat;

import app.common.DownloadResult;
import json.JsonUtil;

import app.item.ChatActionItem;
import app.analytics.ApiFacade;
import app.analytics.GroupChatApi;
import app.analytics.RedPacketApi;
import app.chat.view.ChatViewUtils;
import app.view.contract.BaseView;
import app.threadpool.ThreadManager;
import app.image.AppBasePresenter;
import app.chat.push.MessageListener;
import app.chat.push.WsMessageHandler;
import callback.DownloadCallback;
import com.alibaba.fastjson.JSONObject;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.form.UserForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.GroupChatMessageListP;
import com.app.model.protocol.bean.Audio;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.Content;
import com.app.model.protocol.bean.EmoticonImage;
import com.app.model.protocol.bean.Forbidden;
import com.app.model.protocol.bean.Game;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GroupAbilitie;
import com.app.model.protocol.bean.GroupChat;
import com.app.model.protocol.bean.Image;
import com.app.model.protocol.bean.MemberGroup;
import com.app.model.protocol.bean.Recall;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.Televisions;
import com.app.model.protocol.bean.User;
import com.app.util.ImageUtil;
import com.app.util.MLog;
import com.app.util.MReentrantLock;
import com.app.util.SPManager;
import com.draviria.groupchat.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GroupChatPresenter extends AppBasePresenter implements MessageListener {
    public GroupChatApi chatApi;
    public RedPacketApi userApi;
    public GroupChat group;
    public List<Chat> chats;
    public Chat topChat;
    /**
     * Maps a chat id to the list index of a message that mentions the current user. Insertion
     * order matters because getFirstMentionIndex returns the first entry. Indices are shifted when
     * older pages are prepended.
     */
    public LinkedHashMap<String, Integer> mentionPositions;
    /**
     * Lookup of known chats. A chat is keyed by its server id, or by String.valueOf(local_id)
     * while it is an own chat the server has not yet confirmed. putChatIfAbsent moves it from the
     * second key to the first.
     */
    public HashMap<String, Chat> chatsByKey;
    /**
     * Chats waiting to be handed to the view on the next flush. Both enqueueChat and pushed
     * group_chats add to it, and flushPendingChats does not empty it; clearPendingChats does.
     */
    public List<Chat> pendingChats;
    public List<Chat> sendingChats;
    public GroupChatView view;
    public List<ChatActionItem> actions;
    public String lastChatKey;
    /**
     * A batch of picked images that is sent one at a time. mediaIndex advances after each image
     * finishes in submitChat or fails in uploadMedia. Both fields are reset to null and 0 after
     * the last image.
     */
    public List<LocalMedia> mediaList;
    public int mediaIndex = 0;
    /**
     * Recall messages that arrive while suspended is true. setSuspended(false) replays them
     * through handleRecallChat.
     */
    public List<Chat> deferredRecalls = new ArrayList<>();
    public boolean suspended = false;
    public boolean paused = false;
    /**
     * Time of the last flush or throttle reset, in milliseconds. It is used with canFlush by
     * throttledFlush.
     */
    public long lastFlushTime = 0;
    public MReentrantLock chatLock = new MReentrantLock(true);
   @SuppressLint("HandlerLeak")
   public final Handler topHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1002) {
                if (view != null) {
                    view.showTopChat(topChat);
                }
            }
        }
    };
    /**
     * Cleared after each flush. throttledFlush sets it again once more than 1500 ms have passed,
     * and setCanFlush can also set it directly.
     */
    public boolean canFlush = true;
    /**
     * created_at of the newest chat stored by saveLastChatTime, loaded in setGroup. Mentions on
     * the first page newer than this count as unread.
     */
    public long lastReadTime;
    /**
     * Last page response. A null group_chats here marks the next response as a first load;
     * loadFirstPage sets it that way before requesting.
     */
    public GroupChatMessageListP messagePage;
    /**
     * Shared by loadFirstPage (first load) and refreshChats (older pages). Each response is placed
     * at the front of chats.
     */
    public RequestDataCallback<GroupChatMessageListP> messageCallback = new RequestDataCallback<GroupChatMessageListP>() {
        @Override
        public void dataCallback(GroupChatMessageListP result) {
            if (view != null) {
                view.requestDataFinish();
            }
            if (checkCallbackData(result, true)) {
                if (result.getError() == 0) {
                    // On a first load the list is cleared and replaced instead of extended.
                    boolean refresh = false;
                    if (messagePage.getGroup_chats() == null) {
                        refresh = true;
                        chats.clear();
                    }
                    messagePage = result;
                    if (result.getGroup_chats() != null) {
                        // Prepending a page of older chats pushes every stored mention down by the
                        // page size. For example, a mention at index 3 with a 20-chat page becomes
                        // index 23.
                        if (!refresh) {
                            for (Map.Entry<String, Integer> entry : mentionPositions.entrySet()) {
                                entry.setValue(entry.getValue() + result.getGroup_chats().size());
                            }
                        }
                        chats.addAll(0, result.getGroup_chats());
                        // i is the index within the page, which is also the list index because the
                        // page sits at position 0.
                        int i=0;//处理@人
                        for (Chat item1 : result.getGroup_chats()) {
                            //only show little red dot when inited
                            if (mentionPositions.size() == 0
                                    && refresh
                                    && item1.isTextMention()
                                    && item1.getCreated_at() > lastReadTime
                                    && item1.isAtOwn(getUser2().getId())) {
                                // Mentions are only collected on the first load, and only when
                                // none are already recorded.
                                mentionPositions.put(item1.getId(), i);
                            }
                            i++;
                        }
                        if (mentionPositions.size() > 0 && view != null) {
                            view.showMentionTip();
                        }
                    }
                    // A first load resets the whole list view. A later page reports a range
                    // insertion at the top.
                    if (refresh && view != null) {
                        view.setEmptyState(chats.isEmpty(), true);
                    } else if (result.getGroup_chats() != null && view != null) {
                        view.notifyItemsInserted(0, result.getGroup_chats().size());
                    }
                } else {
                    showToast2(result.getError_reason());
                }
            }
        }
    };
    /**
     * Red packet id, as a string, mapped to the list index estimated when the packet was pushed.
     * onRedPacketUpdate scans chats when the id is not here.
     */
    public HashMap<String,Integer> redPacketPositions = new HashMap<>();

    public GroupChatPresenter(GroupChatView view) {
        // The collections are created before the subscriptions so that a push arriving right after
        // subscribe finds them ready. onDestroy removes all six subscriptions by class.
        this.view = view;
        chats = new ArrayList<>();
        chatsByKey = new HashMap<>();
        pendingChats = new ArrayList<>();
        sendingChats = new ArrayList<>();
        actions = new ArrayList<>();
        messagePage = new GroupChatMessageListP();
        mentionPositions = new LinkedHashMap<>();
        chatApi = ApiFacade.getRelationApi();
        userApi = ApiFacade.getChatApi();
        WsMessageHandler.getInstance().subscribe(GroupChatPresenter.class, "group", false, this);
        WsMessageHandler.getInstance().subscribe(GroupChatPresenter.class, "group_chats", false, false, this);
        WsMessageHandler.getInstance().subscribe(GroupChatPresenter.class, "gift", false, this);
        WsMessageHandler.getInstance().subscribe(GroupChatPresenter.class, "red", false, false, this);
        WsMessageHandler.getInstance().subscribe(GroupChatPresenter.class, "chat",false,false, this);
        WsMessageHandler.getInstance().subscribe(GroupChatPresenter.class, "television", false, false, this);
    }

    public List<Chat> getSendingChats() {
        return sendingChats;
    }

    /**
     * Builds a size string such as "1080X1920" from width 1080 and height 1920. When either
     * dimension is 0, it asks ImageUtil to read the size from the file at the media path.
     */
    public final String describeMedia(LocalMedia item) {
        String str;
        if (item.getWidth() != 0 && item.getHeight() != 0) {
            str = item.getWidth() + "X" + item.getHeight();
        } else {
            str = ImageUtil.getBitmapSize(item.getPath());
        }
        return str;
    }

    /**
     * 获取能力
     */
    public AbilitiesP abilities;
    /**
     * Linear search of the abilities stored by loadAbilities. Returns null before a successful
     * load, and when no ability has the given type.
     */
    public GroupAbilitie getAbilityByType(String type) {
        if (abilities == null)
            return null;

        List<GroupAbilitie> groups = abilities.getGroups();
        if (groups != null) {
            for (GroupAbilitie ability : groups) {
                if (TextUtils.equals(type, ability.getType())) {
                    return ability;
                }
            }
        }
        return null;
    }

    /**
     * 构建并发送单个消息
     */
    public void buildAndSendChat(String type, String text, String url, long time, String size, int top, String sessionId, String id, String keyword) {
        // Builds a local chat, registers it under its local id, shows it, and then either uploads
        // its media or submits it. sessionId carries mention ids. A non-empty id marks an emoticon
        // that is already hosted.
        Chat chat = new Chat();
        chat.setTop(top);
        chat.setContent_type(type);
        // A non-empty sessionId turns the chat into a mention; the ids themselves are stored on
        // the next line either way.
        if (!TextUtils.isEmpty(sessionId)) {
            chat.setAction("mention");
        }
        chat.setMention_ids(sessionId);
        // content always holds a JSON string of a type-specific bean, which the getters such as
        // getImage and getAudio read back.
        if (chat.isText() || chat.isTextMention()) {
            Content content = new Content();
            content.setContent(text);
            chat.setContent(JsonUtil.toJSONString(content));
        } else if (chat.isImage()) {
            Image image = new Image();
            image.setBig_url(url);
            image.setPreview_url(url);
            image.setLocal_url(url);
            image.setSize(size);
            // Emoticons already have a remote URL, so it is stored as the OSS URL. Because id is
            // set, the upload is skipped at the branch below.
            if (!TextUtils.isEmpty(id)) {
                image.setFile_oss_url(url);
                image.setContent(text);
            }
            image.setEmoticon_keyWord(keyword);
            image.setEmoticonId(id);
            chat.setContent(JsonUtil.toJSONString(image));
        } else if (chat.isAudio()) {
            Audio audio = new Audio();
            audio.setAudio_url(url);
            // Stores the duration in whole seconds, with a floor of 1. For example, 3500 ms gives
            // 3, 1000 ms gives 1 (not above 1000), and 800 ms gives 1.
            audio.setDuration(time > 1000 ? (time / 1000) : 1);
            chat.setContent(JsonUtil.toJSONString(audio));
        }
        // Game chats overwrite any content set above with a Game bean holding the game name. The
        // server fills in the result later in submitChat.
        if (chat.isGameFinger()) {
            Game game = new Game();
            game.setContent("猜拳");
            chat.setContent(JsonUtil.toJSONString(game));
        } else if (chat.isGameDice()) {
            Game game = new Game();
            game.setContent("骰子");
            chat.setContent(JsonUtil.toJSONString(game));
        }

        chat.setCreated_at(System.currentTimeMillis());
        chat.setSender(getUser2());
        chat.setGroup_id(group.getId());

        if (chat.getCreated_at() == 0) {
            chat.setCreated_at(System.currentTimeMillis());
        }
        // The local id is the key under which chatsByKey holds the chat until submitChat supplies
        // a server id.
        chat.setLocal_id(System.currentTimeMillis());
        chatsByKey.put(String.valueOf(chat.getLocal_id()), chat);
        // Games and top == 1 chats are not queued now. submitChat queues them only after the
        // server reply arrives.
        if (!chat.isGameDice() && !chat.isGameFinger() && top != 1) {
            enqueueChat(chat);
        }
        // 显示聊天
        view.showChat(chat);
        if (chat.isGameDice() || chat.isGameFinger()) {
        }
        // Images and audio without an emoticon id go through uploadMedia first. Everything else is
        // submitted directly. Dice and finger games show a progress dialog that the submitChat
        // callback hides.
        if (chat.isImage() || chat.isAudio()) {
            if (TextUtils.isEmpty(id)) {
                uploadMedia(chat);
            } else {
                submitChat(chat);
            }
        } else {
            if (chat.isGameDice() || chat.isGameFinger()) {
                view.showProgress(R.string.loading, false, true);
            }
            submitChat(chat);
        }
    }

    public Map<String,Integer> getMentionPositionMap(){
        return mentionPositions;
    }

    public boolean isLongGapAt(int position) {
        // Returns true at position 0, or when more than five minutes (300000 ms) separate this
        // chat from the previous one. For example, chats created 6 minutes apart give true, and 4
        // minutes apart give false. A missing chat at either index gives false, except at position
        // 0.
        Chat chat = getChatAt(position);
        boolean sep = position == 0;
        if (!sep && chat != null && getChatAt(position - 1) != null) {
            sep = (chat.getCreated_at() - getChatAt(position - 1).getCreated_at()) > 5 * 60 * 1000;
        }
        return sep;
    }

    public void sendTextMessage(String message, int top, String sessionId) {
        sendChatWithMentionIds("text/normal", message, "", 0, "", top, sessionId);
    }

    /**
     * Removes the chat from the lookup maps under both its server id and its local id, but not
     * from chats; callers remove it from the list themselves. The mention tip is hidden whenever
     * no mentions remain, even for a null chat.
     */
    public void removeChat(Chat chat) {
        if (chat != null) {
            chatsByKey.remove(chat.getId());
            mentionPositions.remove(chat.getId());
            if (chat.getLocal_id() > 0) {
                chatsByKey.remove(String.valueOf(chat.getLocal_id()));
            }
        }
        if (mentionPositions.size() < 1) {
            if (view != null) {
                view.hideMentionTip();
            }
        }
    }


    /**
     * 获取群能力
     */
    public void loadAbilities() {
        if (group == null) {
            return;
        }
      // abilities is only replaced on success, so a failed request keeps the previous value.
      ApiFacade.getWishApi().loadAbilities(group.getId(), "group", new RequestDataCallback<AbilitiesP>() {
            @Override
            public void dataCallback(AbilitiesP result) {
                if (checkCallbackData(result, true)) {
                    if (result.isSuccess()) {
                        abilities = result;
                    }else showToast2(result.getError_reason());
                }
            }
        });
    }
    /**
     * 解散/离开群
     */
    public void clearGroupChats() {
        if (group == null) {
            return;
        }
        // Sent without a callback, so the screen gets no result from this call.
        chatApi.leaveGroup(String.valueOf(group.getId()));
    }

    /**
     * 获取用户身份
     */
    public void fetchUser(int group_user_id) {
        if (group == null) {
            return;
        }
        // On success the view shows an action menu for the returned user.
        chatApi.getGroupUser(String.valueOf(group.getId()), String.valueOf(group_user_id), new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User result) {
                if (checkCallbackData(result, true)) {
                   if( result.isSuccess()){
                       if (view != null) {
                           view.showUserActionMenu(result);
                       }
                   }else showToast2(result.getError_reason());
                }
            }
        });
    }
    public void fetchGroupInfo(String invitationCode, String ciphertext) {
        // Does not need group to be set. On success the returned group is opened through the
        // runtime data; on failure the reason is shown directly on the view.
        chatApi.enterGroup(invitationCode, ciphertext, new RequestDataCallback<GroupChat>() {
            @Override
            public void dataCallback(GroupChat result) {
                if (checkCallbackData(result, true)) {
                    if (result.isSuccess()) {
                        getRuntimeData().openGroupChat(result);

                    }else
                    view.showToast(result.getError_reason());
                }
            }
        });
    }
    public void updateMemberStatus(int is_member) {
        if (group == null) {
            return;
        }
        // is_member is sent as the user argument of kickOutGroupUser. The error reason is shown
        // whether or not the call succeeded.
        chatApi.kickOutGroupUser(String.valueOf(group.getId()), String.valueOf(is_member), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol result) {
                if (checkCallbackData(result, true)) {
                    showToast2(result.getError_reason());
                }

            }
        });
    }

    /**
     * 禁言单个用户
     * @param group_user_id
     */
    public void unmuteMember(int group_user_id) {
        if (group == null) {
            return;
        }
        // Calls permitGroupUser. The returned diamond balance is applied only when the call
        // succeeds, while the reason text is shown either way.
        chatApi.permitGroupUser(String.valueOf(group.getId()), String.valueOf(group_user_id), new RequestDataCallback<Forbidden>() {
            @Override
            public void dataCallback(Forbidden result) {
                if (checkCallbackData(result, true)) {
                    showToast2(result.getError_reason());
                    if (result.isSuccess()) {
                        setDiamondAmount(result.getDiamond());
                    }
                }
            }
        });
    }
    /**
     * 禁言整个群
     * @param is_group_forbidden
     */
    public void muteMember(int group_user_id) {
        if (group == null) {
            return;
        }
        // Calls forbidGroupUser and handles the result the same way as unmuteMember.
        chatApi.forbidGroupUser(String.valueOf(group.getId()), String.valueOf(group_user_id), new RequestDataCallback<Forbidden>() {
            @Override
            public void dataCallback(Forbidden result) {
                if (checkCallbackData(result, true)) {
                    showToast2(result.getError_reason());
                    if (result.isSuccess()) {
                        setDiamondAmount(result.getDiamond());
                    }
                }
            }
        });
    }
    public void sendMediaList(List<LocalMedia> result) {
        // Starts a batch with the image at mediaIndex, which is 0 between batches; the list must
        // be non-empty. Each later image is sent from the callback of the previous one.
        mediaList = result;
        LocalMedia item = result.get(mediaIndex);
        String size = describeMedia(item);
        sendImage(item.getPath(), size);
    }
    public void sendEmoticonChat(String type, String text, String url, long time, String size, int top, String id, String keyword) {
        buildAndSendChat(type, text, url, time, size, top, "", id, keyword);
    }
    public final void buildRecallContent(Chat origin, Chat recall) {
        // Turns origin into a tip in place. Its content becomes Recall JSON that wraps the notice
        // text and the original content. Without a server recall, a fixed notice and the action
        // "recall" are used; otherwise the recall's text and action are used.
        if (recall == null) {
            origin.setContent(JsonUtil.toJSONString(new Recall("您撤回了一条消息", origin.getContent(), 1)));
            origin.setAction("recall");
        } else {
            origin.setContent(JsonUtil.toJSONString(new Recall(recall.getContent(), origin.getContent(), 1)));
            origin.setAction(recall.getAction());
        }
        origin.setContent_type("tip/normal");
    }
    public void setSuspended(boolean suspended) {
        // Leaving the suspended state tries a flush, then applies the recalls collected while
        // suspended.
        this.suspended = suspended;
        if (!suspended) {
            throttledFlush();
            for (Chat chat : deferredRecalls) {
                handleRecallChat(chat);
            }
        }
    }
    public void refreshChats() {
        view.hideMentionTip();
        // Older pages are only requested while the previous page returned chats; an empty or
        // missing page ends the refresh. The id of the oldest loaded chat (index 0) is the paging
        // cursor.
        if (messagePage.getGroup_chats() != null && messagePage.getGroup_chats().size() > 0) {
            if (chats == null || chats.isEmpty()) {
                loadFirstPage();
                return;
            }
            String oid = "";
            Chat chat = chats.get(0);
            if (chat != null) {
                oid = chat.getId();
            }
            chatApi.getGroupMessages(group.getId() + "", oid, messageCallback);
        } else {
            view.requestDataFinish();
        }
    }

    public void sendImage(String url, String size) {
        sendChatMessage("image/normal", "", url, 0, size, 0);
    }
    public final void throttledFlush() {
        // Two-phase throttle. A flush needs canFlush, pending chats, and at least 500 ms since
        // lastFlushTime, and it then clears canFlush. A later call more than 1500 ms after the
        // flush sets canFlush again without flushing. For example, flush at t=0, call at t=800
        // does nothing, call at t=1600 re-enables, and call at t=2100 flushes.
        double now = System.currentTimeMillis();
        if (canFlush && pendingChats.size() > 0 && (now - lastFlushTime) >= 500) {
            lastFlushTime = System.currentTimeMillis();
            canFlush = false;
            flushPendingChats();
        } else if (!canFlush && now - lastFlushTime > 1500) {
            canFlush = true;
            lastFlushTime = System.currentTimeMillis();
        }
    }

    public void sendTextAt(String text, int top) {
        sendChatMessage("text/normal", text, "", 0, "", top);
    }
    public ReentrantLock getChatLock() {
        return chatLock;
    }
    public void onChatAction(String action, Chat chat) {
        // Uses equals on action, so action must not be null here.
        if (action.equals("recall")) {
            requestRecall(chat);
        } else if (TextUtils.equals(action, "copy")) {
            if (chat.isText()) {
                // Mention texts can hold HTML tags, so they are stripped before copying. The toast
                // below appears even when nothing was copied for a non-text chat.
                if (chat.isTextMention() || !TextUtils.isEmpty(chat.getMention_ids())) {
                    ChatViewUtils.copyToClipboard(stripHtml(chat.getContentObject().getContent()));
                } else {
                    ChatViewUtils.copyToClipboard(chat.getContentObject().getContent());
                }
            }
            if (view != null) {
                view.showToast(R.string.copy_success);
            }
        } else if (TextUtils.equals(action, "delete")) {
            // The chat is removed from the list here and from the maps by removeChat; this method
            // sends no view notification.
            chats.remove(chat);
            removeChat(chat);
        } else if (TextUtils.equals(action, "report")) {
            reportChat(chat);
        }
    }


    public final void reportChat(Chat chat) {
        // The report form carries up to 10 chat ids ending at this chat, plus the sender and group
        // ids, and the report screen is opened with it.
        String chat_ids = buildChatIds(chat);
        HashMap<String, String> form = new HashMap<>();
        form.put("scene", "group");
        form.put("chat_ids", chat_ids);
        form.put("user_id", chat.getSender().getId() + "");
        form.put("scene_id", group.getId() + "");
        UserForm userForm = new UserForm();
        userForm.setUserid(chat.getSender().getId());
        userForm.setForm(form);
        getRuntimeData().openReport(userForm);
    }

    public final String stripHtml(String str) {
        // Removes every "<...>" tag and trims the result. For example, "<b>@Ann</b> hi " becomes
        // "@Ann hi".
        String regex = "<[^>]+>";
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(str);
        String htmlStr = matcher.replaceAll("");
        return htmlStr.trim();
    }
    public Chat getChatAt(int position) {
        Chat chat = null;
        // An index out of range is logged and returns null instead of throwing, so callers must
        // check for null.
        try {
            chat = chats.get(position);
        } catch (Exception ex) {
            MLog.e("robin",ex.getMessage());
        }
        return chat;
    }
    public void sendChatWithMentionIds(String type, String text, String url, long time, String size, int top, String sessionId) {
        buildAndSendChat(type, text, url, time, size, top, sessionId, "", "");
    }
    public List<Chat> getChatList() {
        return chats;
    }
    public boolean isInBackground() {
        return paused;
    }
    public void resendChat(int position) {
        Chat chat = getChatAt(position);
        if (chat == null) {
            return;
        }
        // Status 0 puts the chat back into the sending state before the retry.
        chat.setStatus(0);
        if (view != null) {
            view.notifyItemChanged(position);
        }
        MLog.d("morgan", "重发消息");

        // && binds tighter than ||, so the test reads as (audio without an OSS URL) or (image
        // without an OSS URL). Only those chats are uploaded again; all others are resubmitted.
        if (chat.isAudio() && TextUtils.isEmpty(chat.getAudio().getFile_oss_url()) || (chat.isImage() && TextUtils.isEmpty(chat.getImage().getFile_oss_url()))) {
            uploadMedia(chat);
        } else {
            submitChat(chat);
        }
    }
    public void startPlayback(String url) {
        notifyPlayback(1, url);
    }

    public void notifyPlayback(int type, String url) {
    }

    public void stopPlayback(String url) {
        notifyPlayback(0, url);
    }
    public void sendAudio(String url, long time) {
        sendChatMessage("audio/normal", "", url, time, "", 0);
    }
    public void loadFirstPage() {
        // Setting group_chats to null makes messageCallback treat the response as a first load.
        // The empty cursor requests the newest page.
        messagePage.setGroup_chats(null);
        chatApi.getGroupMessages(group.getId() + "", "", messageCallback);
    }
    public void setGroup(GroupChat chat) {
        group = chat;
        // Each user and group pair gets its own stored read time. For example, group 12 and user
        // 34 give "12GroupRedLastChat34". The extension actions are rebuilt at the end.
        lastChatKey = chat.getId() + "GroupRedLastChat" + getUser2().getId();
        lastReadTime = SPManager.getInstance().getLong(lastChatKey);
        initActions();
    }

    public int getChatCount() {
        // Counts chats, pendingChats and sendingChats together. onMessage uses this total minus 1
        // as the list index a just-queued chat is expected to take.
        int count = 0;
        if (chats != null) {
            count += chats.size();
        }
        if (pendingChats != null) {
            count += pendingChats.size();
        }
        if (sendingChats != null) {
            count += sendingChats.size();
        }
        return count;
    }
    @Override
    public void onStatusChanged(int page) {

    }

    @Override
    public void onMessage(String key, List messages) {
        // Dispatches on the subscription key. Each branch casts the list elements to the type
        // pushed for that key.
        if (TextUtils.equals(key, "group")) {
            for (int i = 0; i < messages.size(); i++) {
                MemberGroup object = (MemberGroup) messages.get(i);
                if (view != null) {
                    view.addGroupMember(object);
                }
            }
        } else if (TextUtils.equals(key, "group_chats")) {
            if (group == null) {
                return ;
            }
            // The lock covers the whole batch, so putChatIfAbsent, enqueueChat and the map updates
            // on other threads wait until the batch is queued.
            chatLock.lock();
            for (int i = 0; i < messages.size(); i++) {
                Chat chat = (Chat) messages.get(i);
                // Pushes for other groups share this key and are skipped.
                if (chat.getGroup_id() != group.getId()) {
                    continue;
                }
                // Every chat of this group updates the pinned-chat state first, including recalls
                // and top chats.
                updateTopChat(chat);
                if (chat.isRecall()) {
                    if (suspended) {
                        deferredRecalls.add(chat);
                    } else {
                        handleRecallChat(chat);
                    }
                    continue;
                } else if (chat.isTop()) {
                    // top handled
                } else {
                    // putChatIfAbsent returns true for a chat that is already known, for example
                    // an own chat echoed back after submitChat has re-keyed it under its server
                    // id. Only unseen chats are queued.
                    if (!putChatIfAbsent(chat)) {
                        pendingChats.add(chat);

                        if (chat.isTextMention() && chat.isAtOwn(getUser2().getId())) {
                            // The chat was just added to pendingChats, so the total count minus 1
                            // is its expected index after the flush.
                            mentionPositions.put(chat.getId(), getChatCount() - 1);
                            // The tip is shown only when this is the first recorded mention.
                            if (mentionPositions.size() == 1) {
                                if (view != null) {
                                    view.showMentionTip();
                                }
                            }
                        }

                        if (chat.isRedPacket()) {
                            redPacketPositions.put(String.valueOf(chat.getRedPacket().getId()), getChatCount() - 1);
                        }
                    }
                }
            }
            chatLock.unlock();
            view.notifyListChanged();

            throttledFlush();
        } else if (TextUtils.equals(key, "gift")) {
            // Gifts are shown only while the screen is not paused and only for this group. played
            // is set before handing the gift to the app host.
            List<Gift> objects = messages;
            for (Gift item : objects) {
                if (item.isGroupGift() && !paused) {
                    //确保对应群组
                    if (group != null && item.getGroup_id() == group.getId()) {
                        // 送礼物
                        item.played = true;
                        ApiFacade.getAppHost().showGift(item);
                    }
                }
            }
        } else if (TextUtils.equals(key, "red")) {
            // Only the first pushed packet is examined. The group ids are compared as strings.
            RedPacket redPacket = (RedPacket) messages.get(0);
            if (redPacket.isUserRedPacket()&&redPacket.isFromGroup()&&
                    TextUtils.equals(String.valueOf(getGroup().getId()), String.valueOf(redPacket.getGroup_id()))) {
                ApiFacade.getAppHost().showRedPacket(redPacket);
            }

        } else if (TextUtils.equals(key, "chat")) {
            // user messages
            if (paused) {
                return;
            }
            for (int i = 0; i < messages.size(); i++) {
                ChatMsgDM item = (ChatMsgDM) messages.get(i);
                if (view == null) {
                    return;
                }
                view.appendMessage(item);
            }
        } else if (TextUtils.equals(key, "television")) {
            // Only the first element is used, and it is shown when not null.
            Televisions televisions = (Televisions) messages.get(0);
            if (televisions!=null){
                view.showTelevision(televisions);
            }
        }
    }

    public void requestRecall(final Chat chat) {
        // The server's reply, not the local state, drives the change. On success its content is
        // flattened to the inner text, and the original chat is then converted into a tip in
        // place.
        if (chat == null || group == null) {
            return;
        }
        final Chat finalChat = chat;
        chatApi.recallGroupChat(group.getId() + "", chat.getId(), new RequestDataCallback<Chat>() {
            @Override
            public void dataCallback(Chat result) {
                if (view != null) {
                    view.requestDataFinish();
                }
                if (checkCallbackData(result, false)) {
                    if (result.getError() == 0) {
                        result.setContent(result.getContentObject().getContent());
                        buildRecallContent(finalChat, result);
                        if (view != null) {
                            view.setEmptyHint(chats.isEmpty());
                        }
                    } else {
                        showToast2(result.getError_reason());
                    }
                }
            }
        });
    }


    public final boolean putChatIfAbsent(Chat newChat) {
        // Returns true when a chat with this server id is already known. Otherwise, a chat that
        // carries a local id is re-keyed from the local id to the server id, and any other chat is
        // stored under its server id. For example, an own chat stored under "1700" that gets id
        // "abc" is moved to "abc", so a later push of "abc" is recognized as a duplicate.
        if (newChat == null) {
            return false;
        }
        chatLock.lock();
        Chat existedChat = chatsByKey.get(newChat.getId());
        if (existedChat == null && newChat.getLocal_id() > 0) {
            chatsByKey.get(String.valueOf(newChat.getLocal_id()));
            chatsByKey.put(newChat.getId(), newChat);
            chatsByKey.remove(String.valueOf(newChat.getLocal_id()));
        }
        if (existedChat == null) {
            chatsByKey.put(newChat.getId(), newChat);
        }
        chatLock.unlock();
        return existedChat != null;
    }
    public void removeChatAt(int position) {
        // Out-of-range positions are ignored instead of throwing.
        if (position >= 0 && position < chats.size()) {
            Chat removedChat = chats.remove(position);
            removeChat(removedChat);
        }
    }
    public void sendEmoticon(EmoticonImage mEmoticonBox) {
        // The size string comes from the emoticon's dimensions, and its id makes buildAndSendChat
        // skip the upload.
        sendEmoticonChat("image/normal", mEmoticonBox.getContent(), mEmoticonBox.getFile_url(), 0, mEmoticonBox.getWidth() + "X" + mEmoticonBox.getHeight(), 0, mEmoticonBox.getId(), mEmoticonBox.getEmoticon_keyword());
    }


    public void sendChatMessage(String type, String text, String url, long time, String size, int top) {
        buildAndSendChat(type, text, url, time, size, top, "", "", "");
    }


    public final void enqueueChat(Chat newChat) {
        // The lock covers only the add. The flush attempt happens after unlocking.
        chatLock.lock();
        pendingChats.add(newChat);
        chatLock.unlock();
        throttledFlush();
    }
    public void openRedPacket(int position) {
        // The position is captured so that the callback updates the same row after the request
        // returns.
        final int finalPosition = position;
        Chat chat = getChatAt(position);
        if (chat == null) {
            return;
        }

        userApi.getRedPacket(String.valueOf(chat.getRedPacket().getId()), new RequestDataCallback<RedPacket>() {
            @Override
            public void dataCallback(RedPacket result) {
                if (checkCallbackData(result, true)) {
                    if (!result.isErrorNone()) {
                      showToast2(result.getError_reason());
                         return;
                    }
                    if (view != null) {
                        updateRedPacket(result, finalPosition);
                        view.onRedPacketOpened(result, finalPosition);
                    }
                }
            }
        });
    }

    public void updateRedPacket(RedPacket redPacket, int position) {
        // Does nothing when the status has not changed. Otherwise it copies the status fields and
        // re-serializes the content, so the chat's stored JSON matches the new state.
        RedPacket current = getChatAt(position).getRedPacket();
        if (current.getStatus() == redPacket.getStatus()) {
            return;
        }
        current.setStatus(redPacket.getStatus());
        current.setStatus_text(redPacket.getStatus_text());
        current.setDescription(redPacket.getDescription());
        current.setNow_at(redPacket.getNow_at());
        getChatAt(position).setContent(JsonUtil.toJSONString(current));
        if (view != null) {
            view.notifyItemChanged(position);
        }
    }

    public void onRedPacketUpdate(RedPacket result) {
        // Without a recorded position, it scans chats and updates the first red packet with a
        // matching id.
        if (!redPacketPositions.containsKey(String.valueOf(result.getId()))) {//获取到红包在list中的位置，方便通知适配器刷新数据
            for (int i = 0; i < chats.size(); i++) {
                Chat chat = chats.get(i);
                if (chat.isRedPacket()) {
                    if (chat.getRedPacket().getId() == result.getId()) {
                        updateRedPacket(result, i);
                        return;
                    }
                }
            }

            return;
        }
        // A recorded position is used only if that row still holds the same packet. The entry is
        // dropped after a successful update.
        int position = redPacketPositions.get(String.valueOf(result.getId()));
        Chat positionChat = getChatAt(position);
        RedPacket redPacket = (positionChat != null && positionChat.isRedPacket()) ? positionChat.getRedPacket() : null;

        if (redPacket != null) {
            if (redPacket.getId() == result.getId()) {
                updateRedPacket(result, position);
                redPacketPositions.remove(String.valueOf(result.getId()));
            }
        }
    }

    public void handleAction(int type, String text, String extra) {
        view.handleAction(type, text, extra);
    }

    public void showItemMenu(View itemView, int position) {
        if (view == null) {
            return;
        }
        view.showMenuAt(position, itemView);
    }

    public void showUserCard(User user) {
        if (view == null) {
            return;
        }
        view.showUserCard(user);
    }
    public void showUserDialog(User user) {
        if (view == null) {
            return;
        }
        view.showUserDialog(user);
    }

    public void sendRawText(String text) {
        sendChatMessage(text, "", "", 0, "", 0);
    }

    public void setCanFlush(boolean connect) {
        // The flag is set first, then a flush is attempted on the IO executor instead of the
        // calling thread.
        canFlush = connect;
        ThreadManager.getInstance().getIoExecutor().execute(new Runnable() {
            @Override
            public void run() {
                throttledFlush();
            }
        });
    }

    public final synchronized void flushPendingChats() {
        // Synchronized, so two flushes never overlap. The view receives the pendingChats list
        // itself.
        if (pendingChats.size() <= 0) {
            return;
        }
        if (view != null) {
            view.sendPendingChats(pendingChats);
        }
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    @Override
    public void onDestroy() {
        // Unsubscribes every key registered for this class, cancels outstanding requests, and
        // empties the three lists.
        super.onDestroy();
        WsMessageHandler.getInstance().unsubscribe(GroupChatPresenter.class);
        ApiFacade.getAppHost().cancelRequests();
        chats.clear();
        pendingChats.clear();
        sendingChats.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void onPause() {
        // While paused, onMessage ignores pushed user messages and gifts.
        stopPlayback("text");
        paused = true;
        ApiFacade.getAppHost().cancelRequests();
        super.onPause();
    }

    public GroupChat getGroup() {
        return group;
    }

    public final void handleRecallChat(final Chat recallChat) {
        // Finds the recalled chat through action_chat_id; a recall for an unknown chat is ignored.
        // For the current user's own recalls, only chats with a local id are rewritten into tips;
        // otherwise the recall only copies the existing content. Recalls by others always rewrite
        // the existing chat. Exceptions while parsing the content are caught so that the popup and
        // mention cleanup below still run.
        if (recallChat != null && recallChat.isRecall()) {
            Chat existedChat = chatsByKey.get(recallChat.getAction_chat_id());
            if (existedChat == null) {
                return;
            }
            if (recallChat.getSender() != null && getUser2() != null &&
                    recallChat.getSender().getId() == getUser2().getId()) {
                if (existedChat.getLocal_id() > 0) {
                    int recallPosition = chats.indexOf(existedChat);
                    try {
                        recallChat.setContent(recallChat.getContentObject().getContent());
                        buildRecallContent(existedChat, recallChat);
                        if (recallPosition > 0) {
                            if (view != null) {
                                view.notifyItemChanged(recallPosition);
                            }
                        }
                    } catch (Exception ex) {
                    }
                } else {
                    recallChat.setContent(existedChat.getContent());
                }
            } else {
                try {
                    recallChat.setContent(recallChat.getContentObject().getContent());
                    buildRecallContent(existedChat, recallChat);
                    int existedPosition = chats.indexOf(existedChat);
                    if (existedPosition > 0) {
                        if (view != null) {
                            view.notifyItemChanged(existedPosition);
                        }
                    }
                } catch (Exception ex) {
                }
            }
            if (view != null) {
                view.dismissPopup();
            }

            // A recalled mention of the current user is removed, and the tip is hidden once none
            // remain.
            if (existedChat.isTextMention() && mentionPositions.size() > 0 && existedChat.isAtOwn(getUser2().getId())) {
                mentionPositions.remove(existedChat.getId());
                if (mentionPositions.size() <= 0) {
                    if (view != null) {
                        view.hideMentionTip();
                    }
                }
            }
        }
    }

    public void clearPendingChats() {
        pendingChats.clear();
    }

    public final String buildChatIds(Chat chat) {
        // Walks backwards from the chat, collecting ids of recalls or non-tip chats whose status
        // is not -1, and stops at 10. The ids are joined oldest first; for example, qualifying
        // chats at positions 5, 4 and 3 with ids c, b and a give "a,b,c". A chat that is not in
        // the list gives "".
        String ids = "";
        int position = chats.indexOf(chat);
        int i = 0;
        while (position >= 0) {
            Chat current = chats.get(position);
            if ((current.isRecall() || !current.isTip()) && current.getStatus() != -1) {
                i++;
                if (i == 1) {
                    ids = current.getId();
                } else {
                    ids = current.getId() + "," + ids;
                }
                if (i == 10) {
                    break;
                }
            }
            position--;
        }
        MLog.i("morgan", "举报id:" + ids);
        return ids;
    }

    public void initActions() {
        // Clears the list first, so repeated calls to setGroup do not duplicate the three actions.
        actions.clear();
        actions.add(new ChatActionItem("send_redpacket", R.mipmap.icon_extension_redpacket, R.string.send_redpacket));
        actions.add(new ChatActionItem("dice", R.mipmap.icon_dice, R.string.dice));
        actions.add(new ChatActionItem("guessing_game", R.mipmap.icon_guessing_game, R.string.guessing_game));
    }

    public List<ChatActionItem> getActions() {
        return actions;
    }

    public boolean isSuspended() {
        return suspended;
    }

    public void saveLastChatTime() {
        // Stores the newest chat's created_at under lastChatKey, and setGroup later reads it back
        // as lastReadTime. Nothing is saved for an empty list.
        if(chats.isEmpty()){
            return;
        }
        Chat lastChat = chats.get(chats.size() - 1);
        if (lastChat != null) {
            SPManager.getInstance().putLong(lastChatKey, lastChat.getCreated_at());
        }
    }

    public final void submitChat(final Chat chat) {
        // On success, copies the server's time, sender, id, tag and media URLs into the local chat
        // and sets status 1; on failure, sets status -1. Games and top == 1 chats are queued here,
        // and putChatIfAbsent re-keys the chat under its server id. Whatever the outcome, an image
        // batch moves on to its next item.
        chatApi.sendGroupChat(chat, new RequestDataCallback<Chat>() {
            @Override
            public void dataCallback(Chat result) {
                checkCallbackData(result, true);
                if (result != null && result.getError() == 0) {
                    chat.setStatus(1);
                    long localTime = chat.getCreated_at();
                    chat.setCreated_at(result.getCreated_at());
                    chat.setSender(result.getSender());
                    chat.setId(result.getId());
                    chat.setTag(result.getTag());
                    if (chat.isAudio()) {
                        Audio audio = chat.getAudio();
                        audio.setAudio_url(result.getAudio().getAudio_url());
                        chat.setContent(JsonUtil.toJSONString(audio));
                    } else if (chat.isImage()) {
                        Image image = chat.getImage();
                        Image resultImage = result.getImage();
                        image.setPreview_url(resultImage.getPreview_url());
                        image.setBig_url(resultImage.getBig_url());
                        chat.setContent(JsonUtil.toJSONString(image));
                    } else if (chat.isGameFinger() || chat.isGameDice()) {
                        Game game = chat.getGame();
                        Game resultGame = result.getGame();
                        game.setContent(resultGame.getContent());
                        game.setResult(resultGame.getResult());
                        chat.setContent(JsonUtil.toJSONString(game));
                        enqueueChat(chat);
                    }
                    if (chat.getTop() == 1) {
                        enqueueChat(chat);
                    }
                    putChatIfAbsent(chat);
                    if (view != null) {
                        view.replaceChat(result);
                    }

                } else {
                    chat.setStatus(-1);
                    chat.setCreated_at(chat.getCreated_at());
                    // 异常结果
                    if (result != null && result.getError_code() == -1) {
                        showToast2(result.getError_reason());
                    }
                    if (view != null) {
                        view.onSendFailed();
                    }
                }
                int position = chats.indexOf(chat);
                if (position > 0) {
                    if (view != null) {
                        view.notifyItemChanged(position);
                    }
                }
                // 隐藏进度框
                if (chat.isGameDice() || chat.isGameFinger()) {
                    if (view != null) {
                        view.hideProgress();
                    }
                }
                // The next image is sent from here, so a batch goes out one image at a time, in
                // order.
                if (chat.isImage()) {
                    if (mediaList != null && mediaIndex < mediaList.size() - 1) {
                        mediaIndex++;
                        String url = mediaList.get(mediaIndex).getPath();
                        String size = describeMedia(mediaList.get(mediaIndex));
                        sendImage(url, size);
                        // upload next image
                    } else {
                        mediaList = null;
                        mediaIndex = 0;
                    }
                }
            }
        });
    }

    /**
     * 上传文件
     * @param chat
     */
    public void uploadMedia(Chat chat) {
        // Uploads the local path that buildAndSendChat stored in big_url or audio_url. Nothing
        // happens for other chat types or when the path is empty. On success the OSS URL is
        // written into the content and the chat is submitted.
        String url = "";
        if (chat.isImage()) {
            url = chat.getImage().getBig_url();
        } else if (chat.isAudio()) {
            url = chat.getAudio().getAudio_url();
        } else {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ApiFacade.getGiftApi().uploadFile(url, "chat", new DownloadCallback() {
            @Override
            public void onResult(final String uploadUrl, JSONObject result) {
                if (TextUtils.isEmpty(uploadUrl)) {
                    MLog.i("morgan", "阿里云上传失败");
                    // A failed upload marks the chat failed, then shows a toast, refreshes its row
                    // and continues any image batch on the executor.
                    chat.setStatus(-1);
                    ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                           showToast2("上传失败");
                           int position = chats.indexOf(chat);
                           if (position >= 0 && view != null) {
                               view.notifyItemChanged(position);
                           }
                           if (chat.isImage()) {
                               if (mediaList != null && mediaIndex < mediaList.size() - 1) {
                                   mediaIndex++;
                                   sendImage(mediaList.get(mediaIndex).getPath(), describeMedia(mediaList.get(mediaIndex)));
                               } else {
                                   mediaList = null;
                                   mediaIndex = 0;
                               }
                           }
                        }
                    });
                    return;
                }
                MLog.i("morgan", "阿里云文件1：" + uploadUrl);

                if (chat.isImage()) {
                    Image image = chat.getImage();
                    image.setFile_oss_url(uploadUrl);
                    chat.setContent(JsonUtil.toJSONString(image));
                } else if (chat.isAudio()) {
                    Audio audio = chat.getAudio();
                    audio.setFile_oss_url(uploadUrl);
                    chat.setContent(JsonUtil.toJSONString(audio));
                }
                submitChat(chat);
            }
        }, null);
    }
    public final void showToast2(String error_reason) {
        if (view != null) {
            view.showToast(error_reason);
        }
    }
    public int getFirstMentionIndex() {
        // Returns the index of the earliest recorded mention, which is the first inserted entry,
        // or -1 when none are recorded.
        if (mentionPositions == null || mentionPositions.size() == 0) {
            return -1;
        }
        Map.Entry<String, Integer> item = mentionPositions.entrySet().iterator().next();
        if (item != null) {
            return item.getValue();
        }
        return -1;
    }

    public final void updateTopChat(Chat chat) {
        // topChat is cleared when the pin expires, when the pinned chat is recalled, or when a top
        // action arrives with empty content. Any other top action becomes the new topChat. Other
        // chats return early without scheduling a refresh.
        if (chat.isTopPast()) {
            topChat = null;
        } else if (chat.isRecall() && topChat != null && TextUtils.equals(chat.getAction_chat_id(), topChat.getId())) {
            topChat = null;
        } else if (chat.isSetTop() || TextUtils.equals("top", chat.getAction())) {
            if (TextUtils.isEmpty(chat.getContent())) {
                topChat = null;
            } else {
                topChat = chat;
            }
        } else {
            return;
        }
        // Only one refresh is queued at a time. When it is handled, it shows whatever topChat
        // holds at that moment.
        if (topHandler.hasMessages(1002)) {
            return;
        }
        topHandler.sendEmptyMessageDelayed(1002, 500);
    }
}
