/*
 * Drives a family group chat screen on top of the voice-room logic inherited from
 * LantaRenPresenter. Outgoing messages are built locally, shown at once, uploaded when they carry
 * media, and then posted, with the server reply patching the same Chat object. Websocket pushes
 * arrive in onMessage by type, and new family chats are batched into sendQueue, which
 * throttleFlush hands to the view. chatList, sendQueue and chatMap are shared between request
 * callbacks, push handling and a background report thread, and lock guards the queue and map
 * updates. onFamilySet must run before any call that parses familyIdText or reads family.
 */
package galnorio;

import app.analytics.ApiFacade;
import app.analytics.FamilyApi;
import app.analytics.GroupChatApi;
import app.analytics.RedPacketApi;
import app.analytics.ServiceFactory;
import app.analytics.UserApi;
import app.analytics.LantaRenApi;
import app.beauty.presenter.CallDialogPresenter;
import app.chat.push.WsMessageHandler;
import app.chat.view.ChatViewUtils;
import app.view.contract.BaseView;
import app.videocall2.VideoChatDialog;
import callback.DownloadCallback;
import app.item.ChatActionItem;
import com.alibaba.fastjson.JSONObject;
import json.JsonUtil;
import app.threadpool.ThreadManager;
import lantaren.LantaRenPresenter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.dao.bean.ExtInfo;
import com.app.model.form.UserForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.GroupChatMessageListP;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.AirDrop;
import com.app.model.protocol.bean.AirDropActivities;
import com.app.model.protocol.bean.Audio;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.Content;
import com.app.model.protocol.bean.EmoticonImage;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.FamilyLantaRenP;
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
import com.app.model.protocol.bean.LantaRen;
import com.app.util.ImageUtil;
import com.app.util.MLog;
import com.app.util.MReentrantLock;
import com.app.util.SPManager;
import com.draviria.family.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends LantaRenPresenter, which supplies the room state used here through getRoom, setRoom,
 * getRoomId, joined and the base onMessage, onPause, onResume and onDestroy handling.
 */
public class GalnoRioPresenter extends LantaRenPresenter {

    /**
     * Static, so any code can read the open family's id without a presenter reference; onFamilySet
     * sets it and onDestroy resets it to 0.
     */
    public static int currentFamilyId = 0;
    public ChatView view;
    /**
     * Messages in display order, oldest first; history pages are inserted at the front, and list
     * indexes double as the adapter positions passed to view.refreshItem.
     */
    public List<Chat> chatList;
    /**
     * Chats waiting to be handed to the view by flushSendQueue; both own sends and pushed chats
     * are added here, under lock.
     */
    public List<Chat> sendQueue;
    /**
     * Only counted by getTotalChatCount, exposed by getCachedChats and cleared on destroy.
     */
    public List<Chat> cachedChats;
    /**
     * Lookup of known chats, keyed by server id, or by String.valueOf(local_id) for an own chat
     * that has no server id yet; registerChat moves an entry from the local key to the server id.
     */
    public HashMap<String, Chat> chatMap;
    /**
     * Last history page received; its family_chats being null tells chatCallback to replace the
     * list, and a non-empty list lets loadHistory fetch an older page.
     */
    public GroupChatMessageListP chatListProtocol;
    /**
     * Maps chat id to list position for unread mentions of the current user; insertion order makes
     * getFirstMentionIndex return the earliest entry added.
     */
    public LinkedHashMap<String, Integer> mentionPositions;
    /**
     * Each handle is fetched once in the constructor from ApiFacade: groupApi from getRelationApi,
     * redPacketApi from getChatApi, chatApi from getVoiceApi and airDropApi from getWishApi.
     */
    public GroupChatApi groupApi;
    public FamilyApi familyApi;
    public RedPacketApi redPacketApi;

    public LantaRenApi chatApi;

    public UserApi airDropApi;

    /**
     * Set by onFamilySet and bindFamily; reportChat, getChatListDM and the report thread read it.
     */
    public Family family;
    /**
     * Filled by loadAbilities and searched by findGroupAbility; it stays null until that request
     * succeeds.
     */
    public AbilitiesP abilities;
    /**
     * Loaded lazily on the first family_chats push and then reused to filter live-room and
     * television items.
     */
    public ClientConfigP clientConfig;
    /**
     * Current pinned message, maintained by updateTopChat and shown through topHandler.
     */
    public Chat topChat;
    /**
     * Recall pushes held back while recallDeferred is true; setRecallDeferred(false) replays them
     * through applyRecall.
     */
    public List<Chat> pendingRecalls = new ArrayList<>();

    /**
     * Actions offered in the chat extension menu, rebuilt by initMenuItems.
     */
    public List<ChatActionItem> menuItems;
    /**
     * Index into selectedMedia of the image being sent; it is reset to 0 when the chain ends or an
     * upload fails.
     */
    public int selectedIndex = 0;
    /**
     * Images picked for a multi-image send; they are sent one at a time, and sendChatToServer
     * starts the next one from its callback.
     */
    public List<LocalMedia> selectedMedia;
    /**
     * While true, recall pushes are queued in pendingRecalls instead of being applied to chatList.
     */
    public boolean recallDeferred = false;
    public boolean isRecallDeferred() {
        return recallDeferred;
    }

    /**
     * Set by onPause and cleared by onResume; gift and private chat pushes are ignored while it is
     * true.
     */
    public boolean paused = false;
    /**
     * Sums all three lists, so onMessage can predict the position a pushed chat will take once the
     * queue is appended. Example: 20 chats shown, 3 queued including the new one, 0 cached gives
     * 23, and the new chat's position is 22.
     */
    public int getTotalChatCount() {
        int count = 0;
        if (chatList != null) {
            count += chatList.size();
        }
        if (sendQueue != null) {
            count += sendQueue.size();
        }
        if (cachedChats != null) {
            count += cachedChats.size();
        }
        return count;
    }

    public String getFamilyIdString() {
        return familyIdText;
    }

    /**
     * Background thread started by startReportThread that periodically reports presence;
     * stopReportThread interrupts it.
     */
    public Thread reportThread;
    /**
     * Numeric and text forms of the family id, both set in onFamilySet; before that familyId is 0
     * and familyIdText is null.
     */
    public int familyId;
    public String familyIdText;
    /**
     * Banners of the current family, kept when onFamilySet shows them.
     */
    public List<Banner> banners;
    /**
     * Time in milliseconds of the last flush or of the last reopening of the throttle window, read
     * by throttleFlush.
     */
    public long lastFlushTime = 0;
    /**
     * Guards adds to sendQueue and the chatMap updates in registerChat; other code can reach it
     * through getLock.
     */
    public MReentrantLock lock = new MReentrantLock(true);
    /**
     * Preference key built in bindFamily from the family id and the user id; saveLastReadTime
     * stores the newest chat time under it.
     */
    public String lastChatKey;
    /**
     * Read in bindFamily from lastChatKey; a mention in the first page counts as unread only if it
     * was created after this time.
     */
    public long lastReadTime;
    /**
     * Id of the chat this user is recalling through recallChat; applyRecall skips a pushed recall
     * for that id, so only the response to recallChat applies it.
     */
    public String recallingChatId = "";
    /**
     * Built with no Looper argument, so it runs on the looper of the thread that creates the
     * presenter. Message 1003 is posted by updateTopChat with a 500 ms delay and shows whatever
     * topChat holds when it is delivered, so several updates inside that window cause only one
     * display.
     */
    public final Handler topHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
           if (msg.what == 1003) {
               if (view != null) {
                   view.showTopMessage(topChat);
               }
           }
        }
    };

    /**
     * Creates the collections and API handles and subscribes to six push types and to the airdrop
     * type; voice_room is subscribed separately in init. initMenuItems clears the list before
     * adding, so calling it twice still leaves three entries.
     */
    public GalnoRioPresenter(ChatView chatView) {
        view = chatView;
        chatList = new ArrayList<>();
        sendQueue = new ArrayList<>();
        cachedChats = new ArrayList<>();
        chatMap = new HashMap<>();
        menuItems = new ArrayList<>();
        initMenuItems();
        chatListProtocol = new GroupChatMessageListP();
        mentionPositions = new LinkedHashMap<>();
        groupApi = ApiFacade.getRelationApi();
        familyApi = ApiFacade.getFamilyApi();
        redPacketApi = ApiFacade.getChatApi();
        chatApi = ApiFacade.getVoiceApi();
        airDropApi = ApiFacade.getWishApi();
        WsMessageHandler.getInstance().subscribe(GalnoRioPresenter.class, "family", true, this);
        WsMessageHandler.getInstance().subscribe(GalnoRioPresenter.class, "family_chats", true, false, this);
        WsMessageHandler.getInstance().subscribe(GalnoRioPresenter.class, "gift", false, this);
        WsMessageHandler.getInstance().subscribe(GalnoRioPresenter.class, "red", false, false, this);
        WsMessageHandler.getInstance().subscribe(GalnoRioPresenter.class, "chat", false, false, this);
        WsMessageHandler.getInstance().subscribe(GalnoRioPresenter.class, "television", false, false, this);
        WsMessageHandler.getInstance().subscribe(GalnoRioPresenter.class,"airdrop",false,false,this);
        initMenuItems();
    }

    /**
     * Fills the extension menu with three actions: red packet, dice and the guessing game.
     */
    public void initMenuItems() {
        menuItems.clear();
        menuItems.add(new ChatActionItem("send_redpacket", R.mipmap.icon_extension_redpacket, R.string.send_redpacket));
        menuItems.add(new ChatActionItem("dice", R.mipmap.icon_dice, R.string.dice));
        menuItems.add(new ChatActionItem("guessing_game", R.mipmap.icon_guessing_game, R.string.guessing_game));
    }

    public void setLantaRenId(int i) {
        this.lantaRenId=i;
    }

    /**
     * Routes a long-press menu choice by tag. Copying strips markup from mention texts. The copy
     * toast is shown even when the chat is not text. Delete removes the chat from the list and the
     * caches but does not notify the view itself.
     */
    public void onMenuAction(String tag, Chat chat, int position) {

        if (tag.equals("recall")) {
            recallChat(chat, position);
        } else if (TextUtils.equals(tag, "copy")) {
            if (chat.isText()) {
                if (chat.isTextMention() || !TextUtils.isEmpty(chat.getMention_ids())
                        ) {
                    ChatViewUtils.copyToClipboard(stripTags(chat.getContentObject().getContent()));
                } else {
                    ChatViewUtils.copyToClipboard(chat.getContentObject().getContent());
                }

            }
            if (view != null) {
                view.showToast(R.string.copy_success);
            }
        } else if (TextUtils.equals(tag, "delete")) {
            chatList.remove(chat);
            removeChatCache(chat);
        } else if (TextUtils.equals(tag, "report")) {
            reportChat(chat);
        }
    }

    /**
     * Drops both map keys of the chat, server id and local id, and its mention entry. It also runs
     * with a null chat, and the view's mention indicator is cleared whenever no mentions remain.
     */
    public void removeChatCache(Chat chat) {
        if (chat != null) {
           chatMap.remove(chat.getId());
           mentionPositions.remove(chat.getId());
            if (chat.getLocal_id() > 0) {
                chatMap.remove(String.valueOf(chat.getLocal_id()));
            }
        }
        if (mentionPositions.size() < 1) {
            if (view != null) {
                view.clearAtMessages();
            }
        }
    }


    /**
     * Walks backwards from the chat's position and collects the ids of up to 10 chats that are
     * recalls or not tips and have not failed (status -1). Each id is prepended, so the result
     * runs oldest first. Example: the target at 5, a tip at 4 and normal chats at 3 and 2 give
     * "id2,id3,id5". A chat not in the list gives an empty string.
     */
    public final String buildChatIds(Chat chat) {
        String chatIds = "";
        int index = chatList.indexOf(chat);
        int i = 0;
        while (index >= 0) {
            Chat item = chatList.get(index);
            if ((item.isRecall() || !item.isTip()) && item.getStatus() != -1) {
                i += 1;
                if (i == 1) {
                    chatIds = item.getId();
                } else {
                    chatIds = item.getId() + "," + chatIds;
                }
                if (i == 10) {
                    break;
                }
            }
            index--;
        }
        MLog.d("orin", "举报id:" + chatIds);
        return chatIds;
    }

    /**
     * Opens the report screen for the chat's sender, passing the family scene, the recent chat ids
     * from buildChatIds, the family id and the user id; family must already be set.
     */
    public final void reportChat(Chat chat) {
        String chatIds = buildChatIds(chat);
        UserForm form = new UserForm();
        form.setFrom("report_user");
        form.setUserid(chat.getSender().getId());
        HashMap params = new HashMap<>();
        params.put("scene", "family");
        params.put("chat_ids", chatIds);
        params.put("scene_id", "" + family.getId());
        params.put("user_id", "" + chat.getSender().getId());
        form.setForm(params);
        getRuntimeData().openReport(form);
    }

    /**
     * Out-of-range positions are ignored; otherwise the chat is removed and its cache entries
     * dropped.
     */
    public void removeChatAt(int pos) {
        if (pos < 0 || pos >= chatList.size()) {
            return;
        }
        Chat chat = chatList.remove(pos);
        removeChatCache(chat);
    }

    public void onScrolledToBottom() {
        MLog.d("orin", "GalnoRioPresenter 滚动到底部");
        if (view == null) {
            return;
        }
        view.scrollToBottom();
    }

    /**
     * Fetches the user's details in the current room through chatApi and shows the user menu, or a
     * toast with the server's reason.
     */
    public void loadUserInfo(int userId) {
        chatApi.fetchVoiceUserDetail(getRoomId(), userId, new RequestDataCallback<User>(this) {
            @Override
            public void dataCallback(User user) {
                if (checkCallbackData(user, true)) {
                    if (view == null) {
                        return;
                    }
                    if (user.isSuccess()) {
                        view.showUserMenu(user);
                    } else {
                        showToastMessage(user.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * Inside a voice room the room API supplies the user card; otherwise loadGuestInfo asks the
     * family API.
     */
    public void requestUserInfo(int userId) {
        if (getRoom() != null) {
            loadUserInfo(userId);
        } else {
            loadGuestInfo(userId);
        }
    }

    /**
     * Forwards the user to the view's mention insertion.
     */
    public void showUserOnline(User user) {
        if (view == null) {
            return;
        }
        view.insertMention(user);
    }

    /**
     * Forwards the user to the view's avatar click handling.
     */
    public void notifyUserUpdated(User user) {
        if (view == null) {
            return;
        }
        view.onAvatarClick(user);
    }

    /**
     * Empties the queue; flushSendQueue does not clear it itself.
     */
    public void clearSendQueue() {
        sendQueue.clear();
    }

    public Family getFamilyInfo() {
        return family;
    }

    /**
     * Calls kickFamilyMember with the parsed family id and the flag; a toast shows the server's
     * reason on either outcome. Integer.parseInt throws NumberFormatException while familyIdText
     * is null or not a number, so onFamilySet must run first.
     */
    public void changeFamilyRole(int flag) {
        view.showProgress();
        familyApi.kickFamilyMember(Integer.parseInt(familyIdText), flag, new RequestDataCallback<BaseProtocol>(this) {
            @Override
            public void dataCallback(BaseProtocol p) {
                view.requestDataFinish();
                if (checkCallbackData(p, false)) {
                    if (p.isSuccess()) {
                        showToastMessage(p.getError_reason());
                    } else {
                        showToastMessage(p.getError_reason());
                    }
                }

            }
        });
    }

    /**
     * Sends the member id and permission level through setFamilyElder, showing progress while the
     * request runs and the server's reason when it ends.
     */
    public void setMemberPermission(int memberId, int permissionLevel) {
        if (view != null) {
            view.showProgress();
        }
        familyApi.setFamilyElder(Integer.parseInt(familyIdText), memberId, permissionLevel, new RequestDataCallback<BaseProtocol>(this) {
            @Override
            public void dataCallback(BaseProtocol p) {
                if (view != null) {
                    view.requestDataFinish();
                }
                if (checkCallbackData(p, false)) {
                    if (p.isSuccess()) {
                        showToastMessage(p.getError_reason());
                    } else {
                        showToastMessage(p.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * Starts a multi-image send with the item at selectedIndex; the remaining items are sent one
     * by one from the sendChatToServer callback. An empty list throws IndexOutOfBoundsException.
     */
    public void sendSelectedMedia(List<LocalMedia> list) {
        selectedMedia = list;
        LocalMedia item = list.get(selectedIndex);
        String size = getMediaSize(item);
        sendImage(item.getPath(), size);
    }

    /**
     * Formats the size as width "X" height, for example 1080 by 1920 gives "1080X1920"; when
     * either dimension is 0 it asks ImageUtil to measure the file at the path instead.
     */
    public final String getMediaSize(LocalMedia media) {
        return media.getWidth() == 0 || media.getHeight() == 0 ? ImageUtil
               .getBitmapSize(media.getPath()) : media.getWidth() + "X" + media.getHeight();
    }

    /**
     * Calls unblackFamilyMember with the family id text and type; only the server's reason is
     * shown.
     */
    public void setFamilyPermission(int type) {
        familyApi.unblackFamilyMember(familyIdText, type, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol protocol) {
                if (checkCallbackData(protocol, false)) {
                    view.showToast(protocol.getError_reason());
                }
            }
        });
    }

    /**
     * Calls blackFamilyMember with the family id text and flag; only the server's reason is shown.
     */
    public void setFamilyFlag(int flag) {
        familyApi.blackFamilyMember(familyIdText, flag, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol protocol) {
                if (checkCallbackData(protocol, false)) {
                    view.showToast(protocol.getError_reason());
                }
            }
        });
    }

    /**
     * Calls forbidFamilyMember for the member and toasts the server's reason.
     */
    public void setManager(int memberId) {
        familyApi.forbidFamilyMember(Integer.parseInt(familyIdText), memberId, new RequestDataCallback<BaseProtocol>(this) {
            @Override
            public void dataCallback(BaseProtocol p) {
                if (checkCallbackData(p, true)) {
                    showToastMessage(p.getError_reason());
                }
            }
        });
    }

    /**
     * Calls permitFamilyMember for the member and toasts the server's reason.
     */
    public void setMember(int memberId) {
        familyApi.permitFamilyMember(Integer.parseInt(familyIdText), memberId, new RequestDataCallback<BaseProtocol>(this) {
            @Override
            public void dataCallback(BaseProtocol p) {
                if (checkCallbackData(p, true)) {
                    showToastMessage(p.getError_reason());
                }
            }
        });
    }

    /**
     * Calls the family API's joinFamily with the family id text; the reason is always toasted, and
     * on success the apply-to-join prompt is hidden.
     */
    public void quitFamily() {
        familyApi.joinFamily(familyIdText, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol protocol) {
                if (checkCallbackData(protocol, true)) {
                    view.showToast(protocol.getError_reason());
                    if (protocol.isSuccess()) {
                        view.hideApplyJoin();
                    }

                }
            }
        });

    }

    /**
     * Fetches the family's abilities and stores them in abilities on success, otherwise toasts the
     * reason.
     */
    public void loadAbilities() {
        ApiFacade.getWishApi().loadAbilities(Integer.parseInt(familyIdText), "family"
                                                  , new RequestDataCallback<AbilitiesP>(this) {
                    @Override
                    public void dataCallback(AbilitiesP p) {
                        if (checkCallbackData(p, true)) {
                            if (p.isSuccess()) {
                                GalnoRioPresenter.this.abilities = p;
                            } else {
                                showToastMessage(p.getError_reason());
                            }

                        }
                    }
                });
    }

    /**
     * Returns the first family ability whose type equals the argument, or null when none matches
     * or abilities is not loaded yet.
     */
    public GroupAbilitie findGroupAbility(String type) {
        if (abilities == null) {
            return null;
        }
        List<GroupAbilitie> groupAbilities = abilities.getFamily();
        if (groupAbilities != null) {
            for (GroupAbilitie info : groupAbilities) {
                if (TextUtils.equals(type, info.getType())) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Duration is in milliseconds; buildAndSendChat converts it to seconds.
     */
    public void sendAudio(String fileName, long duration) {
        sendMessage("audio/normal", "", fileName, duration, "", 0);
    }

    public void sendImage(String fileName, String size) {
        sendMessage("image/normal", "", fileName, 0, size, 0);
    }

    /**
     * ntf is stored as the chat's top flag; a value of 1 keeps the chat out of the list until the
     * server accepts it.
     */
    public void sendText(String text, int ntf) {
        sendMessage("text/normal", text, "", 0, "", ntf);
    }

    /**
     * The emoticon's URL is already remote, so its id makes buildAndSendChat skip the upload and
     * post at once.
     */
    public void sendEmoticon(EmoticonImage item) {
        sendMessageWithExtra("image/normal", item.getContent(), item.getFile_url(),
                             0, item.getWidth() + "X" + item.getHeight(), 0,
                        item.getId(), item.getEmoticon_keyword());
    }

    /**
     * Sends a chat with only a content type; for the dice and guessing types buildAndSendChat
     * fills in Game content.
     */
    public void sendSystemText(String type) {
        sendMessage(type, "", "", 0, "", 0);
    }

    /**
     * The wrappers below all feed buildAndSendChat, filling the mention and emoticon arguments
     * with empty strings where they do not apply.
     */
    public void sendMessage(String type, String text, String fileName, long duration,
                            String size, int ntf) {
        buildAndSendChat(type, text, fileName, duration, size, ntf, "", "", "");
    }

    public void sendMessageWithExtra(String type, String text, String fileName, long duration,
                                     String size, int ntf, String emoticonId,
                                     String emoticonKeyword) {
        buildAndSendChat(type, text, fileName, duration, size, ntf, "", emoticonId,
                            emoticonKeyword);
    }

    public void sendTextWithExtra(String type, String text, String fileName, long duration,
                                  String size, int ntf, String mentionIds) {
        buildAndSendChat(type, text, fileName, duration, size, ntf, mentionIds, "", "");
    }

    public void sendTextWithTag(String text, int ntf, String mentionIds) {
        sendTextWithExtra("text/normal", text, "", 0, "", ntf, mentionIds);
    }

    /**
     * Builds a Chat for any message kind, registers it under its local id, shows it at once, and
     * then uploads or posts it. Its final state (status 1 or -1, server id and URLs) is written
     * later by sendChatToServer or uploadChatMedia.
     */
    public void buildAndSendChat(String type, String text, String fileName, long duration,
                                  String size, int ntf, String mentionIds,
                                  String emoticonId, String emoticonKeyword) {
        Chat chat = new Chat();
        chat.setTop(ntf);
        chat.setContent_type(type);
        // A non-empty list of mention ids marks the chat with the mention action before the
        // content kind is chosen.
        if (!TextUtils.isEmpty(mentionIds)) {
            chat.setAction("mention");
        }
        chat.setMention_ids(mentionIds);
        // Text content is wrapped in a Content object and stored as JSON, like the image and audio
        // branches below.
        if (chat.isText() || chat.isTextMention()) {
            Content content = new Content();
            content.setContent(text);
            chat.setContent(JsonUtil.toJSONString(content));
        } else if (chat.isImage()) {
            Image image = new Image();
            image.setBig_url(fileName);
            image.setPreview_url(fileName);
            image.setLocal_url(fileName);
            image.setSize(size);
            // For an emoticon the file name is a remote URL, so it is also stored as the uploaded
            // URL, which resendChat checks before uploading again.
            if (!TextUtils.isEmpty(emoticonId)) {
                image.setFile_oss_url(fileName);
                image.setContent(text);
            }
            image.setEmoticon_keyWord(emoticonKeyword);
            image.setEmoticonId(emoticonId);
            chat.setContent(JsonUtil.toJSONString(image));
        } else if (chat.isAudio()) {
            Audio audio = new Audio();
            audio.setAudio_url(fileName);
            // Converts milliseconds to whole seconds with a floor of 1, for example 3500 ms gives
            // 3 and 800 ms gives 1.
            audio.setDuration(duration > 1000 ? duration / 1000 : 1);
            chat.setContent(JsonUtil.toJSONString(audio));
        }
        // Dice and guessing chats get Game content with a fixed label; the server fills in the
        // result.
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
        chat.setFamily_id(familyId);
        if (chat.getCreated_at() == 0) {
            chat.setCreated_at(System.currentTimeMillis());
        }
        // The local id comes from the clock and keys the chat in chatMap until registerChat moves
        // it to the server id.
        chat.setLocal_id(System.currentTimeMillis());
        chatMap.put(String.valueOf(chat.getLocal_id()), chat);
        // Game chats are queued only after the server returns their result, and top chats (ntf 1)
        // only after success, both in sendChatToServer.
        if (!chat.isGameDice() && !chat.isGameFinger() && ntf != 1) {
            enqueueChat(chat);
        }
        // The view shows the chat before any network step, while its status is still unset.
        if (view != null) {
            view.onMessageSent(chat);
        }
        // Games block the input with a progress dialog until the reply. Image and audio chats
        // return after starting the upload or send, so they are not posted twice.
        if (chat.isGameDice() || chat.isGameFinger()) {
            if (view != null) {
                view.showProgress(R.string.loading, false, true);
            }
        } else if (chat.isImage() || chat.isAudio()) {
            if (TextUtils.isEmpty(emoticonId)) {
                uploadChatMedia(chat);
            } else {
                sendChatToServer(chat);
            }
            return;
        }
        sendChatToServer(chat);
    }

    /**
     * Posts the chat and patches the same object with the reply. Success sets status 1 and copies
     * the server time, sender, id, tag and media URLs. Failure sets status -1, which resendChat
     * can retry. Either way the row is refreshed, and the next selected image is sent.
     */
    public final void sendChatToServer(final Chat chat) {
        familyApi.sendGalnoRio(chat, new RequestDataCallback<Chat>() {
            @Override
            public void dataCallback(Chat protocol) {
                checkCallbackData(protocol, true);
                if (protocol != null && protocol.getError() == 0) {
                    chat.setStatus(1);
                    chat.getCreated_at();
                    chat.setCreated_at(protocol.getCreated_at());
                    chat.setSender(protocol.getSender());
                    chat.setId(protocol.getId());
                    chat.setTag(protocol.getTag());
                    // The server's media URLs replace the ones in the content JSON; for images the
                    // local_url set at build time is left as it was.
                    if (chat.isAudio()) {
                        Audio content = chat.getAudio();
                        content.setAudio_url(protocol.getAudio().getAudio_url());
                        chat.setContent(JsonUtil.toJSONString(content));
                    } else if (chat.isImage()) {
                        Image image = chat.getImage();
                        Image serverImage = protocol.getImage();
                        image.setPreview_url(serverImage.getPreview_url());
                        image.setBig_url(serverImage.getBig_url());
                        chat.setContent(JsonUtil.toJSONString(image));
                    } else if (chat.isGameFinger() || chat.isGameDice()) {
                        Game content = chat.getGame();
                        Game serverGame = protocol.getGame();
                        content.setContent(serverGame.getContent());
                        content.setResult(serverGame.getResult());
                        chat.setContent(JsonUtil.toJSONString(content));
                        // A game chat enters the send queue only here, once its server result is
                        // known.
                        enqueueChat(chat);
                    }

                    // The reply carries the user's new diamond balance, which is copied into the
                    // cached user.
                    if (getUser2() != null && getUser2().getDiamond_info() != null) {
                        getUser2().getDiamond_info().setAmount(protocol.getDiamond());
                    }
                    // A top chat enters the send queue only once the server has accepted it.
                    if (chat.getTop() == 1) {
                        enqueueChat(chat);
                    }
                    // Moves the chatMap entry from the local id to the new server id, so a later
                    // push of the same chat is recognised and not queued again.
                    registerChat(chat);
                    if (view != null) {
                        view.onTopMessageSent(protocol);
                    }
                } else {
                    chat.setStatus(-1);
                    chat.setCreated_at(chat.getCreated_at());
                    // Only error_code -1 shows the server's reason; other failures only mark the
                    // chat as failed.
                    if (protocol != null && protocol.getError_code() == -1) {
                        showToastMessage(protocol.getError_reason());
                    }
                    if (view != null) {
                        view.clearInput();
                    }
                }
                refreshChatIndex(chat);
                if (chat.isGameDice() || chat.isGameFinger()) {
                    if (view != null) {
                        view.hideProgress();
                    }
                }

                // Advances the multi-image chain whether or not this image succeeded. Example with
                // three picks: index 0 is sent by sendSelectedMedia, its callback sends 1, the
                // callback for 1 sends 2, and the callback for 2 clears selectedMedia and resets
                // the index to 0.
                if (chat.isImage()) {
                    if (selectedMedia != null && selectedIndex < selectedMedia.size() - 1) {
                        selectedIndex += 1;
                        String fileName = selectedMedia.get(selectedIndex).getPath();
                        String size = getMediaSize(selectedMedia.get(selectedIndex));
                        sendImage(fileName, size);
                    } else {
                        selectedMedia = null;
                        selectedIndex = 0;
                    }
                }
            }
        });
    }

    /**
     * Adds under lock, then lets the throttle decide whether the view gets the queue now.
     */
    public final void enqueueChat(Chat chat) {
        lock.lock();
        sendQueue.add(chat);
        lock.unlock();
        throttleFlush();
    }

    // Returns true when the chat was already known by its id or local id
    public final boolean registerChat(Chat item) {
        // Looks up the server id first. If nothing is found and the chat has a local id, it looks
        // up the local key and re-keys the entry under the server id. Example: after an own send,
        // id "88" is not found, key "L" is found, so "88" is added, "L" is removed and the result
        // is true. A chat found under neither key is registered under its server id and the result
        // is false.
        boolean exists = false;
        if (item == null) {
            return false;
        }
        lock.lock();
        Chat chat = chatMap.get(item.getId());
        if (chat == null && item.getLocal_id() > 0) {
            chat = chatMap.get(String.valueOf(item.getLocal_id()));
            chatMap.put(item.getId(), item);
            chatMap.remove(String.valueOf(item.getLocal_id()));
        }
        if (chat == null) {
            chatMap.put(item.getId(), item);
        } else {
            exists = true;
        }
        lock.unlock();
        return exists;
    }

    /**
     * Refreshes the chat's row only when it is in the list at a position above 0.
     */
    public final void refreshChatIndex(Chat item) {
        int index = chatList.indexOf(item);
        if (index > 0 && view != null) {
            view.refreshItem(index);
        }
    }

    /**
     * Uploads the local file whose path buildAndSendChat stored in big_url or audio_url; an empty
     * path returns without changing the chat's status.
     */
    public void uploadChatMedia(final Chat chat) {
        String filePath = "";

        if (chat.isImage()) {
            filePath = chat.getImage().getBig_url();
        } else if (chat.isAudio()) {
            filePath = chat.getAudio().getAudio_url();
        }

        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        ApiFacade.getGiftApi().uploadFile(filePath, "chat", new DownloadCallback() {
            @Override
            public void onResult(String content, JSONObject result) {
                // An empty result means the upload failed: the chat is marked -1, any multi-image
                // chain is dropped, and the toast is posted from a background executor.
                if (TextUtils.isEmpty(content)) {
                    MLog.i("orin", "阿里云上传失败");
                    chat.setStatus(-1);
                    if (chat.isImage()) {
                        selectedMedia = null;
                        selectedIndex = 0;
                    }
                    ThreadManager.getInstance().getBackgroundExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            showToastMessage("上传失败");
                        }
                    });
                } else {
                    // The uploaded URL is stored as file_oss_url, which resendChat checks to
                    // decide whether another upload is needed.
                    if (chat.isImage()) {
                        Image image = chat.getImage();
                        image.setFile_oss_url(content);
                        chat.setContent(JsonUtil.toJSONString(image));
                    } else if (chat.isAudio()) {
                        Audio audio = chat.getAudio();
                        audio.setFile_oss_url(content);
                        chat.setContent(JsonUtil.toJSONString(audio));
                    }
                    sendChatToServer(chat);
                }
            }
        }, null);

    }

    /**
     * Marks the chat as sending (status 0) and refreshes its row. It uploads again only when the
     * media chat has no uploaded URL yet; otherwise it posts directly.
     */
    public void resendChat(int position) {
        Chat item = getChatAt(position);
        if (item == null) {
            return;
        }
        item.setStatus(0);
        if (view != null) {
            view.refreshItem(position);
        }
        if ((item.isAudio() && TextUtils.isEmpty(item.getAudio().getFile_oss_url()))
                || (item.isImage() && TextUtils.isEmpty(item.getImage().getFile_oss_url()))) {
            uploadChatMedia(item);
        } else {
            sendChatToServer(item);
        }
    }

    public void showItemMenu(View anchor, int position) {
        if (view == null) {
            return;
        }
        view.onChatItemClick(position, anchor);
    }

    /**
     * Any out-of-range position, or a null list, is caught and returns null, and callers check for
     * that null.
     */
    public Chat getChatAt(int pos) {
        Chat chat = null;
        try {
            chat = chatList.get(pos);
        } catch (Exception e) {
            MLog.e("tamsin", e.getMessage());
        }
        return chat;
    }

    /**
     * Needs a server id, so an own chat not yet accepted cannot be recalled. A non-negative
     * position records recallingChatId so the matching push is skipped. On success the reply's
     * content is reduced to its inner text before applyRecallToChat.
     */
    public void recallChat(final Chat chat, final int position) {
        if (chat == null) {
            return;
        }
        if (TextUtils.isEmpty(chat.getId())) {
            showToastMessage("撤回失败请重试");
            return;
        }
        if (position >= 0) {
            recallingChatId = chat.getId();
        }
        familyApi.recallGalnoRio(familyIdText, chat.getId(), new RequestDataCallback
                <Chat>() {
            @Override
            public void dataCallback(Chat protocol) {
                if (view != null) {
                    view.requestDataFinish();
                }
                if (checkCallbackData(protocol, false)) {
                    if (protocol.getError() == 0) {
                        protocol.setContent(protocol.getContentObject().getContent());
                        applyRecallToChat(chat, protocol, position);
                    } else {
                        showToastMessage(protocol.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * Turns the chat into a tip by wrapping its original content in a Recall object with the
     * notice text, using a fixed local notice when no reply is given. If the chat is the last one
     * in the list, the conversation summary row also gets the recall content and action and is
     * saved.
     */
    public final void applyRecallToChat(Chat oldChat, Chat newChat, int position) {
       if (newChat == null) {
           oldChat.setContent(JsonUtil.toJSONString(new Recall("您撤回了一条消息",
                                                               oldChat.getContent(),
                                                               1)));
           oldChat.setAction("recall");
       } else {
           oldChat.setContent(JsonUtil.toJSONString(new Recall(newChat.getContent(),
                                                               oldChat.getContent(),
                                                               1)));
           oldChat.setAction(newChat.getAction());
       }
       oldChat.setContent_type("tip/normal");
       if (position == chatList.size() - 1) { //最后一条消息
           ChatListDM chatListDM = getChatListDM();
           if (chatListDM != null) {
               chatListDM.setContent(newChat.getContent());
               chatListDM.setAction(newChat.getAction());
               if (family != null) {
                   chatListDM.getExtInfo().setFamily_id(family.getId());
               }
               chatListDM.extInfoToJsonString();
               chatListDM.update();
           }
       }

       view.refreshItem(position);
    }

    /**
     * Enters the group with the given id card and user id and, on success, opens the group chat
     * screen.
     */
    public void joinGroupChat(String idCard, String userId) {
        groupApi.enterGroup(idCard, userId, new RequestDataCallback<GroupChat>() {
            @Override
            public void dataCallback(GroupChat protocol) {
                if (checkCallbackData(protocol, true)) {
                    if (protocol.isSuccess()) {
                        getRuntimeData().openGroupChat(protocol);
                    } else {
                        view.showToast(protocol.getError_reason());
                    }
                }
            }
        });
    }

    public List<Chat> getChatListRef() {
        return chatList;
    }

    /**
     * Nulling family_chats makes chatCallback treat the reply as a full reload; the empty cursor
     * asks for the newest page.
     */
    public void refreshChats() {
        chatListProtocol.setFamily_chats(null);
        familyApi.fetchGalnoRioHistory(familyIdText, "", chatCallback);

    }

    /**
     * Pages backwards, using the oldest shown chat's id as the cursor, only while the previous
     * page was non-empty. An empty or missing previous page just ends the loading indicator, which
     * stops paging. An empty list reloads from the newest page.
     */
    public void loadHistory() {
        if (chatListProtocol.getFamily_chats() != null && chatListProtocol.getFamily_chats()
                                                                            .size() > 0) {
            if (chatList != null && chatList.isEmpty() == false) {
                Chat item = chatList.get(0);
                String chatId = item != null ? item.getId() : "";
                familyApi.fetchGalnoRioHistory(familyIdText, chatId, chatCallback);
            } else {
                refreshChats();
            }
        }

        else {
             if (view != null) {
                 view.requestDataFinish();
             }
        }
    }

    /**
     * Sends the status through chatApi.inviteLantaRenUser for the current room and toasts the
     * server's reason.
     */
    public void muteFamily(int status) {
        chatApi.inviteLantaRenUser(getRoomId(), status, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol protocol) {
                super.dataCallback(protocol);
                if (checkCallbackData(protocol, false)) {
                    view.showToast(protocol.getError_reason());
                }
            }
        });
    }

    /**
     * Sends the status through chatApi.permitMic for the current room and toasts the server's
     * reason.
     */
    public void updateFamilySetting(int status) {
        chatApi.permitMic(getRoomId(), status, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol protocol) {
                super.dataCallback(protocol);
                if (checkCallbackData(protocol, false)) {
                    view.showToast(protocol.getError_reason());
                }
            }
        });
    }

    /**
     * Sends the status through chatApi.forbidMic for the current room and toasts the server's
     * reason.
     */
    public void updateChatSetting(int status) {
        chatApi.forbidMic(getRoomId(), status, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol protocol) {
                super.dataCallback(protocol);
                if (checkCallbackData(protocol, false)) {
                    view.showToast(protocol.getError_reason());
                }
            }
        });
    }

    /**
     * Sends the status through chatApi.kickLantaRenUser for the current room and toasts the
     * server's reason.
     */
    public void clearMention(int status) {
        chatApi.kickLantaRenUser(getRoomId(), status, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol protocol) {
                super.dataCallback(protocol);
                if (checkCallbackData(protocol, false)) {
                    view.showToast(protocol.getError_reason());
                }
            }
        });
    }

    /**
     * Calls chatApi.lowerMic for the current room and toasts the server's reason.
     */
    public void getReward() {
        chatApi.lowerMic(getRoomId(), new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol protocol) {
                super.dataCallback(protocol);
                if (checkCallbackData(protocol, false)) {
                    view.showToast(protocol.getError_reason());
                }
            }
        });
    }

    public void openFamilyPage() {
        getRuntimeData().openFamilyDetail(familyIdText);
    }

    /**
     * Passes the queue itself, not a copy, to the view. The queue is emptied only by
     * clearSendQueue.
     */
    public synchronized void flushSendQueue() {
        if (sendQueue.size() > 0) {
            if (view != null) {
                view.addWsMessages(sendQueue);
            }
        }
    }

    // Flushes queued chats to the view at most once per throttle window
    public final void throttleFlush() {
        // Works as a two-state gate. While open, a non-empty queue is flushed once at least 600 ms
        // have passed since lastFlushTime, and the gate then closes. While closed, a call more
        // than 1500 ms later only reopens it. Example: a flush at t=0 closes the gate, a call at
        // 1000 does nothing, a call at 1600 reopens, and the next flush can come at 2200. It runs
        // only when called.
        double now = System.currentTimeMillis();
        if (throttleOpen && sendQueue.size() > 0 && now - lastFlushTime >= 600) {
            lastFlushTime = System.currentTimeMillis();
            throttleOpen = false;
            flushSendQueue();
        } else if (!throttleOpen && now - lastFlushTime > 1500) {
            throttleOpen = true;
            lastFlushTime = System.currentTimeMillis();
        }
    }

    /**
     * Forcing the flag open lets queued chats flush without waiting for the 1500 ms reopen. The
     * flush runs on a background executor thread, not the caller's.
     */
    public void setThrottleOpen(boolean throttleOpen) {
        this.throttleOpen = throttleOpen;
        ThreadManager.getInstance().getBackgroundExecutor().execute(new Runnable() {
            @Override
            public void run() {
                throttleFlush();
            }
        });
    }

    public boolean throttleOpen = true;

    /**
     * Shared by full reloads and history paging. A reload is detected from the previous page being
     * null: chatList is cleared, only the newest chat is put in chatMap, and the view is fully
     * notified. A history page is inserted at index 0 with a range-insert notification.
     */
    public RequestDataCallback<GroupChatMessageListP> chatCallback = new RequestDataCallback<GroupChatMessageListP>() {
        @Override
        public void dataCallback(GroupChatMessageListP result) {
            if (view != null) {
                view.requestDataFinish();
            }
            if (checkCallbackData(result, true)) {
                if (result.getError() == 0) {
                    boolean refresh = false;
                    if (chatListProtocol.getFamily_chats() == null) {
                        chatList.clear();
                        refresh = true;
                    }
                    chatListProtocol = result;
                    if (result.getFamily_chats() != null) {
                        if (refresh) {
                            if (result.getFamily_chats().size() > 0) {
                                Chat top = result.getFamily_chats().get(result.getFamily_chats()
                                                                              .size() - 1);
                                chatMap.put(top.getId(), top);
                            }
                        }
                        chatList.addAll(0, result.getFamily_chats());
                        int index = 0;
                        for (Chat item : result.getFamily_chats()) {
                            // Unread mentions are scanned only on a reload and only when none are
                            // recorded yet. Because the list was just cleared, the index in the
                            // page equals the list position. Example: a mention of this user at
                            // index 7, newer than lastReadTime, records {id: 7}.
                            if (mentionPositions.size() == 0 && refresh) {
                                if (item.isTextMention()) {
                                    if (item.getCreated_at() > lastReadTime) {
                                        if (item.isAtOwn(getUser2().getId())) {
                                            mentionPositions.put(item.getId(), index);
                                        }
                                    }
                                }
                            }
                            index++;
                        }
                        if (mentionPositions.size() > 0) {
                            if (view != null) {
                                view.showAtOwn();
                            }
                        }
                    }
                    if (refresh) {
                        if (view != null) {
                            view.notifyDataChanged(chatList.isEmpty(), true);
                        }
                    } else {
                        if (result.getFamily_chats() != null) {
                            if (view != null) {
                                view.notifyRangeInserted(0, result.getFamily_chats().size());
                            }
                        }
                    }
                } else {
                    showToastMessage(result.getError_reason());
                }
            }
        }
    };

    /**
     * Needs a family id; the view receives the result without checkCallbackData.
     */
    public void loadAirDrops() {
        if(TextUtils.isEmpty(familyIdText)){
            return;
        }
        airDropApi.loadAirDropActivities("family", familyIdText
                , new RequestDataCallback<AirDropActivities>(this){
                    @Override
                    public void dataCallback(AirDropActivities airDropActivities) {
                        view.onAirDropActivities(airDropActivities);
                    }
                });
    }

    /**
     * Claims the activity by id and passes the result to the view when checkCallbackData accepts
     * it.
     */
    public void requestAirDrop(AirDropActivities activities) {
        ApiFacade.getWishApi().receiveAirDrop(activities.getId(),new RequestDataCallback<AirDrop>(this){
            @Override
            public void dataCallback(AirDrop airDrop) {
                if(checkCallbackData(airDrop, true)){
                    view.onAirDrop(airDrop);
                }
            }
        });
    }

    /**
     * Sends the three strings through reportAirDrop with no callback, so the result is ignored.
     */
    public void sendAnnouncement(String from, String name, String text) {
        ApiFacade.getWishApi().reportAirDrop(from, name, text, null);
    }


    /**
     * Dispatches pushes by type. voice_room pushes for a family without voice-room support, or for
     * another family's room, are dropped before the base class sees them. Every other type reaches
     * super.onMessage first and is then handled below for this family.
     */
    @Override
    public void onMessage(String type, List objects) {
        if(TextUtils.equals(type,"voice_room")){
            if(family==null || family.isIs_support_voice_room() == false){
                return;
            }
            LantaRen mLantaRen = (LantaRen) objects.get(0);
            if(mLantaRen==null || mLantaRen.getFamily_id()!=family.getId()){
                MLog.i("voice_room","家族id不一致");
                return;
            }
        }
        super.onMessage(type, objects);
        if (TextUtils.equals(type, "family")) {
            for (int i = 0; i < objects.size(); i++) {
                MemberGroup mGroup = (MemberGroup) objects.get(i);
                if (mGroup != null && familyId == mGroup.getFamily_id()) {
                    if (view != null) {
                        view.onMemberGroup(mGroup);
                    }
                }
            }
        } else if (TextUtils.equals(type, "family_chats")) {
            // The whole batch runs under lock, because registerChat and the sendQueue adds share
            // state with sends and the throttle.
            lock.lock();
            for (int i = 0; i < objects.size(); i++) {
                Chat item = (Chat) objects.get(i);
                if (item != null && item.getFamily_id() == familyId) {
                    // Every chat of this family updates the pinned message first, including the
                    // ones filtered out below.
                    updateTopChat(item);
                    if (clientConfig == null) {
                        // Read once from the option "auth_version"; if it comes back null, it is
                        // tried again on the next push.
                        clientConfig = (ClientConfigP) ServiceFactory.userApi().getObjectOption("auth_version", false);
                    }
                    // Room notices are dropped when live rooms are unsupported, and television
                    // items when television is unsupported.
                    if (clientConfig != null && ((!clientConfig.isIs_support_live() && item.isRoomNotify()) || (!clientConfig.isIs_support_tv() && item.isTelevision()))) {
                        continue;
                    } else if (item.isRecall()) {
                        if (recallDeferred) {
                            pendingRecalls.add(item);
                        } else {
                            applyRecall(item);
                        }
                        continue;
                    } else if (item.isTop()) {
                        continue;
                    } else {
                        boolean exsit = registerChat(item);
                        if (exsit == false) {
                            sendQueue.add(item);
                            if (item.isTextMention() && item.isAtOwn(getUser2().getId())) {
                                // The position assumes the queue will be appended after chatList,
                                // as getTotalChatCount predicts.
                                mentionPositions.put(item.getId(), getTotalChatCount() - 1);
                                if (mentionPositions.size() == 1) {
                                    if (view != null) {
                                        view.showAtOwn();
                                    }
                                }
                            }
                            if (item.isRedPacket()) {
                                // Same position as the mention case: with 20 shown and 2 queued it
                                // records 21. onRedPacketUpdated later checks that position's
                                // packet id before using it.
                                int pos = chatList.size() - 1 + sendQueue.size();
                                redPacketPositions.put(String.valueOf(item.getRedPacket().getId()), pos);
                            }
                        }
                    }
                }
            }
            lock.unlock();

            // Shown for every family_chats batch, even when every item was filtered out.
            view.showNewMessageTip();

            throttleFlush();
        } else if (TextUtils.equals(type,"gift")){
            // A gift plays only if it is for this family, is a family gift and the screen is not
            // paused; it is marked played before the app host shows it.
            List<Gift> gifts = (List<Gift>) objects;
            for(Gift gift:gifts){
                if(familyId != gift.getFamily_id()){
                    continue;
                }
                if(!gift.isFamilyGift()){
                    continue;
                }
                if(paused){
                    continue;
                }
                if(TextUtils.equals(String.valueOf(gift.getFamily_id()), familyIdText)){
                    gift.played = true;
                    ApiFacade.getAppHost().showGift(gift);
                }
            }
        } else if (TextUtils.equals(type, "red")) {
            // Only the first packet is read, and it opens a dialog only for a user packet sent
            // from this family.
            RedPacket packet = (RedPacket) objects.get(0);
            if(packet==null){
                return;
            }
            if(packet.isUserRedPacket() && packet.isFromFamily()) {
                if(TextUtils.equals(String.valueOf(packet.getFamily_id()),familyIdText)){
                    view.showRedPacketDialog(packet);
                }
            }
        } else if (TextUtils.equals(type, "chat")) {
            // Private chat messages go to the view's quick-reply handling, one at a time, unless
            // the screen is paused or has no view.
            if(isPaused()){
                return;
            }
            if(view==null){
                return;
            }
            for(int i1=0;i1<objects.size();i1++){
                ChatMsgDM msgDM = (ChatMsgDM) objects.get(i1);
                view.onFastReplyMessage(msgDM);
            }
        } else if(TextUtils.equals(type, "television")) {
            // Television broadcasts are ignored while inside a voice room; otherwise only the
            // first item is shown.
            if(getRoomId() > 0){
                return;
            }
            Televisions televisions = (Televisions) objects.get(0);
            if(televisions!=null){
                view.showTelevisions(televisions);
            }
        } else if(TextUtils.equals(type,"voice_room")){
            if(objects==null){
                return;
            }
            // Each close event clears the voice-room view and toasts its content; only a room of
            // this family also resets the family's voice_room_id. A null entry stops the loop.
            for(int i1=0;i1<objects.size();i1++){
                LantaRen room = (LantaRen) objects.get(i1);
                if(room==null){
                    return;
                }
                if(room.isClose()){
                    if(room.getFamily_id()==familyId){
                        family.setVoice_room_id(0);
                    }
                    clearLantaRenView();
                    showToastMessage(room.getContent());
                }
            }
        } else if(TextUtils.equals(type, "airdrop")){
           handleAirDrop(objects);
        }
    }


    /**
     * Keeps family-scene activities whose scene id matches this family. receive_status is true
     * only when the progress bar reads 100, and the item is marked as coming from the websocket
     * before the view gets it.
     */
    public void handleAirDrop(List objects){
        MLog.d("quill","AIRDROP");
        for(int i1=0;i1<objects.size();i1++){
            AirDropActivities item = (AirDropActivities) objects.get(i1);
            if(item == null){
                continue;
            }
            //item 与当前view 进行会话iD进行对比   familyIdText
            if(item.isNotSameId(getFamilyIdString()) || !item.isFamily()){
                MLog.d("quill","familyid "+getFamilyIdString()+" ?= "+item.getScene_id());
                continue;
            }
            item.setReceive_status(item.getProgress_bar()==100);
            item.setWs(true);
            this.view.onAirDropActivities(item);
        }
    }


    /**
     * Forwards the position, id and time to view.showSingleGift.
     */
    public void showTimeGap(int pos, String id, String time) {
        view.showSingleGift(pos, id, time);
    }

    /**
     * Position 0 always shows a time header; later rows show one when more than 5 minutes (300000
     * ms) separate them from the previous chat. Example: a gap of 360000 ms gives true, exactly
     * 300000 gives false, and a missing row gives false.
     */
    public boolean isTimeGap(int position) {
        Chat item = getChatAt(position);
        boolean showTime = position == 0 ? true : item != null && getChatAt(position - 1) != null && item.getCreated_at() - getChatAt(position - 1).getCreated_at() > 5 * 60 * 1000;
        return showTime;
    }

    /**
     * An expired top notice, or a recall of the pinned chat, clears the pin. A top action with
     * empty content clears it, and with content replaces it. Any other chat returns without
     * scheduling. Display is coalesced through message 1003.
     */
    public final void updateTopChat(Chat chat) {
        if (chat.isTopPast()) {
            topChat = null;
        } else if (chat.isRecall() && topChat != null && TextUtils.equals(chat.getAction_chat_id(), topChat.getId())) {
            topChat = null;
        } else {
            if (chat.isSetTop() || TextUtils.equals("top", chat.getAction())) {
                if (TextUtils.isEmpty(chat.getContent())) {
                    topChat = null;
                } else {
                    topChat = chat;
                }
            } else {
                return;
            }
        }
        if (topHandler.hasMessages(1003) == false) {
            topHandler.sendEmptyMessageDelayed(1003, 500);
        }
    }

    public void clearLantaRenView() {
        view.onExitLantaRen(null, null);
    }

    /**
     * Turning deferral off first flushes the queue, then applies every held recall in arrival
     * order.
     */
    public void setRecallDeferred(boolean defer) {
        recallDeferred = defer;
        if (!defer) {
            throttleFlush();
            Iterator<Chat> iterator = pendingRecalls.iterator();
            while (iterator.hasNext()) {
                applyRecall(iterator.next());
            }
        }
    }

    /**
     * Needs a family id of at least 1. Success stores the room and initialises the voice-room
     * view; failure clears the view and resets the inherited joined flag.
     */
    public void enterLantaRen() {
        if (familyId < 1) {
            return;
        }
        chatApi.enterFamilyLantaRen(familyId, "", FamilyLantaRenP.class, new RequestDataCallback<FamilyLantaRenP>() {
            @Override
            public void dataCallback(FamilyLantaRenP mFamilyLantaRenP) {
                if (checkCallbackData(mFamilyLantaRenP, false)) {
                    if (mFamilyLantaRenP.isSuccess()) {
                        setRoom(mFamilyLantaRenP);
                        view.initLantaRen(mFamilyLantaRenP);
                        view.showToast(mFamilyLantaRenP.getError_reason());
                    } else {
                        MLog.i("galnorio","enterLantaRenFail Error_code: "+mFamilyLantaRenP.getError_code() + mFamilyLantaRenP.getError_reason());
                        clearLantaRenView();
                        joined = false;
                    }
                }
            }
        });
    }


    /**
     * lantaRenId changes only after the server confirms with no error; a toast is shown either
     * way.
     */
    public synchronized void switchLantaRen(int changeId) {
        // An id equal to lantaRenId returns before any request is made.
        if (lantaRenId == changeId) {
            return;
        }
        chatApi.closeLantaRen(changeId, FamilyLantaRenP.class, new RequestDataCallback<FamilyLantaRenP>() {
            @Override
            public void dataCallback(FamilyLantaRenP p) {
                if (checkCallbackData(p, true)) {
                    if (p.isErrorNone()) {
                        lantaRenId = changeId;
                        setRoom(null);
                        view.onExitLantaRen(null, null);
                    }
                    view.showToast(p.getError_reason());
                }
            }
        });
    }

    /**
     * Fetches the user's family card and shows the user menu, or a toast with the server's reason.
     */
    public void loadGuestInfo(int userId) {
        familyApi.fetchFamilyUser(familyIdText, String.valueOf(userId), new RequestDataCallback<User>(this) {
            @Override
            public void dataCallback(User user) {
                if (checkCallbackData(user, true)) {
                    if (view == null) {
                        return;
                    }
                    if (user.isSuccess()) {
                        view.showUserMenu(user);
                    } else {
                        showToastMessage(user.getError_reason());
                    }
                }
            }
        });
    }


    /**
     * Adds the voice_room subscription that the constructor leaves out.
     */
    @Override
    public void init() {
        WsMessageHandler.getInstance().subscribe(GalnoRioPresenter.class, "voice_room", false, this);
    }

    /**
     * The ids must be set first, because the calls that follow read familyIdText and family. It
     * binds the summary row, shows banners, starts the report thread and reloads the chats.
     */
    public void onFamilySet(Family family) {
        currentFamilyId = family.getId();
        familyId = family.getId();
        familyIdText = String.valueOf(family.getId());
        this.family = family;
        bindFamily(family);
        if (view != null) {
            if (family.getBanners() != null && family.getBanners().size() > 0) {
                banners = family.getBanners();
                view.showBanners(family.getBanners());
            }
        }
        startReportThread();
        refreshChats();
        if (view != null) {
            view.onFamilyDetail(family);
        }
    }

    /**
     * Loads the last-read time used for unread mentions and syncs the conversation summary row
     * with the family's name, avatar, level and voice-room flag. A tourist row that held another
     * family has its unread count removed from the total and its preview cleared. The current chat
     * user id is set to 4 for tourists and to 3 otherwise.
     */
    public void bindFamily(Family family) {
        this.family = family;
        lastChatKey = family.getId() + "FamilyRedLastChat" + getUser2().getId();
        lastReadTime = SPManager.getInstance().getLong(lastChatKey);
        ChatListDM chatListDM = getChatListDM();
        if (chatListDM != null) {
            ExtInfo extInfo = chatListDM.getExtInfo();
            chatListDM.setNickName(family.getName());
            chatListDM.setAvatar_url(family.getAvatar_url());
            chatListDM.setLevel(family.getLevel_info());
            if (chatListDM.isFamilyTourist()) {
                if (extInfo.getFamily_id() != family.getId()) {
                    ChatListDM.updateTotalUnreadCount(chatListDM, -chatListDM.getUnReadCount(), false);
                    chatListDM.setUnReadCount(0);
                    chatListDM.setLastMsgId("");
                    chatListDM.setContent("");
                }
            }
            extInfo.setFamily_id(family.getId());
            extInfo.setVoice_room_status(family.getVoice_room_id() > 0 ? 1 : 0);
            chatListDM.extInfoToJsonString();
            chatListDM.update();
            EventBus.getDefault().post(24);
        }
        if (family.isTourist()) {
            ChatListDM.setCurrentChatUserId(4);
        } else {
            ChatListDM.setCurrentChatUserId(3);
        }
    }

    /**
     * Tourists and members use different summary rows; with no family there is no row.
     */
    public ChatListDM getChatListDM() {
        if (family == null) {
            return null;
        }
        return family.isTourist() ? ChatListDM.getFamilyTourist() : ChatListDM.getGalnoRioList();
    }

    /**
     * Calls the family API's leaveFamily with the user id and family id; the reply is only passed
     * to checkCallbackData.
     */
    public void loadFamilyDetail() {
        familyApi.leaveFamily(BaseRuntimeData.getInstance().getUserId(), familyIdText, new RequestDataCallback<Family>() {
            @Override
            public void dataCallback(Family family) {
                checkCallbackData(family, true);
            }
        });
    }

    /**
     * On success marks the local family as signed in and tells the view; the server's reason is
     * toasted on either outcome.
     */
    public void signIn() {
        familyApi.signInFamily(familyIdText, new RequestDataCallback<Family>(this) {
            @Override
            public void dataCallback(Family family) {
                if (checkCallbackData(family, true)) {
                    if (family.isSuccess()) {
                        if (GalnoRioPresenter.this.family != null) {
                            GalnoRioPresenter.this.family.setSign_in(true);
                        }
                        if (view != null) {
                            view.onSignInSuccess(family);
                        }
                    }
                    showToastMessage(family.getError_reason());
                }
            }
        });
    }

    /**
     * A reject stores the call id on the active call dialog controller, and an accept hides the
     * video tip before the request. A callback code of -2 returns before anything else, including
     * requestDataFinish.
     */
    public void respondCall(String sdkId, final String status) {
        if (status.equals("reject")) {
            CallDialogPresenter presenter = VideoChatDialog.callController;
            if (presenter != null) {
                presenter.setLastCloseCallId(sdkId);
            }
        }
        if (view != null && status.equals("accept")) {
            view.hideVideoTip();
        }
        MLog.r("response:" + status + " " + sdkId);
        ApiFacade.getUserApi().respondAgoraDialog(sdkId, status, new RequestDataCallback<AgoraDialog>() {
            @Override
            public void dataCallback(int code, AgoraDialog protocol) {
                MLog.r("response data callback  status=" + code + " ;iview:" + (view != null));
                if (code == -2) {
                    return;
                }
                if (checkCallbackData(protocol, true)) {
                    MLog.r("response code:" + protocol.getError() + " " + protocol.getError_reason());
                    if (status.equals("accept")) {
                        if (protocol.getError() == 0) {
                            // An accepted dialog opens the call screen when it is a call, and the
                            // reverse-call path otherwise.
                            if (protocol.isCall()) {
                                view.onCallAccepted(protocol);
                            } else {
                                view.onReverseCall(protocol);
                            }
                        } else {
                            view.showToast(protocol.getError_reason());
                            view.onRefreshLantaRen();
                        }
                    }
                } else {
                    // A null reply means the request failed; only an accept shows the failure
                    // toast, but the voice-room state is refreshed either way.
                    if (protocol == null) {//error时为null
                        MLog.r("接听访问服务器失败:" + status);
                        if (status.equals("accept")) {
                            view.showToast(R.string.get_voice_dialog_accept_fail);
                        }
                        view.onRefreshLantaRen();
                    }
                }
                view.requestDataFinish();
            }
        });
    }

    /**
     * Sends presence with the given room id, or 0 for none; a family id below 1 stops the report
     * thread instead.
     */
    public final void reportLantaRenStatus(int roomid) {
        if (familyId < 1) {
            stopReportThread();
            return;
        }
        familyApi.reportFamilyStatus(familyId, roomid, new RequestDataCallback<BaseProtocol>(true) {
            @Override
            public void dataCallback(BaseProtocol protocol) {
            }
        });

    }

    /**
     * Runs one thread per presenter that ticks once a second while logged in. If no report
     * interval is set, it interrupts any running thread and returns. A live thread that is not
     * interrupted is reused.
     */
    public void startReportThread() {
        if (family == null || family.getReport_time() < 1) {
            if (reportThread != null) {
                if (reportThread.isAlive()) {
                    reportThread.interrupt();
                }
            }
            return;
        }
        if (reportThread != null) {
            if (reportThread.isAlive() && !reportThread.isInterrupted()) {
                return;
            }
            reportThread = null;
        }
        reportThread = new Thread() {

            @Override
            public void run() {
                try {
                    while (RuntimeData.getInstance().isLogin) {
                        if (isAuthorized() && GalnoRioPresenter.this.family
                                                      .getVoice_room_report_time() > 0) {
                            // In an authorised room with a voice report interval, the room id is
                            // reported every N ticks; otherwise 0 is reported every report_time
                            // ticks. Tick 0 reports at once. Example: report_time 60 reports at
                            // ticks 0, 60 and 120.
                            if (reportCounter % family
                                                        .getVoice_room_report_time() == 0) {
                                reportLantaRenStatus(getRoomId());
                            }
                        } else {
                            if (reportCounter % family.getReport_time() == 0) {
                                reportLantaRenStatus(0);
                            }
                        }
                        Thread.sleep(1000);
                        reportCounter++;
                    }
                } catch (Exception e) {
                    // Interrupting the sleep throws InterruptedException, which ends the loop and
                    // resets the counter.
                    reportCounter = 0;
                    e.printStackTrace();
                }
            }
        };
        reportThread.start();
    }

    /**
     * The room id last acted on; joinLantaRen, setLantaRenStatus and switchLantaRen compare
     * against it to skip repeat requests.
     */
    public int lantaRenId = 0;

    /**
     * Ticks of the report loop; the report intervals are applied to it as a modulus.
     */
    public int reportCounter = 0;

    /**
     * Interrupts only a live thread, then drops the reference and resets the counter.
     */
    public void stopReportThread() {
        if (reportThread != null && reportThread.isAlive()) {
            reportThread.interrupt();
            reportThread = null;
            reportCounter = 0;
        }
    }

    /**
     * Finds the recalled chat by action_chat_id in chatMap, so only chats registered there can be
     * recalled; the one this user is recalling is skipped. For the user's own recalls the list
     * changes only when the target has a local id. Otherwise the push just takes the target's
     * content. Exceptions while applying are swallowed.
     */
    public final void applyRecall(Chat item) {
        if (item == null  || item.isRecall() == false) {
            return;
        }
        Chat chat = chatMap.get(item.getAction_chat_id());
        if (chat == null || TextUtils.equals(chat.getId(), recallingChatId)) {
            return;
        }
        if (item.getSender() != null && getUser2() != null && item.getSender().getId() == getUser2().getId()) {
            if (chat.getLocal_id() > 0) {
                int index = chatList.indexOf(chat);
                try {
                    item.setContent(item.getContentObject().getContent());
                    applyRecallToChat(chat, item, index);
                    if (index > 0 && view != null) {
                        view.refreshItem(index);
                    }
                } catch (Exception e) {

                }
            } else {
                item.setContent(chat.getContent());
            }

        } else {
            int index = chatList.indexOf(chat);
            try {
                item.setContent(item.getContentObject().getContent());
                applyRecallToChat(chat, item, index);
                if (index > 0 && view != null) {
                    view.refreshItem(index);
                }
            } catch (Exception e) {

            }
        }

        if (view != null) {
            view.refreshMessages();
        }

        // When the recalled chat mentioned this user, the entry keyed by the recall push's own id
        // is removed; once no mentions remain, the indicator is cleared.
        if (chat.isTextMention() && mentionPositions.size() > 0) {
            if (!chat.isAtOwn(getUser2().getId())) {
                return;
            }
            mentionPositions.remove(item.getId());
            if (mentionPositions.size() <= 0) {
                if (view != null) {
                    view.clearAtMessages();
                }
            }
        }
    }

    /**
     * Flags are stored per user by appending the user id to the key.
     */
    public boolean isFlagSet(String key) {
        return SPManager.getInstance().getBoolean(key + getUser2().getId(), false);
    }

    public void saveFlag(String key, boolean val) {
        SPManager.getInstance().putBoolean(key + getUser2().getId(), val);
    }

    /**
     * Removes every substring in angle brackets and trims the rest, for example "<b>hi</b> there "
     * gives "hi there".
     */
    public final String stripTags(String string) {
        Pattern p = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(string);
        string = m.replaceAll("");

        return string.trim();
    }

    public List<ChatActionItem> getMenuItems() {
        return menuItems;
    }

    /**
     * Looks up the packet of the chat at the position; on success updates the row and hands the
     * packet to the view.
     */
    public void openRedPacket(final int position) {
        redPacketApi.getRedPacket(String.valueOf(getChatAt(position).getRedPacket().getId()), new RequestDataCallback<RedPacket>() {
            @Override
            public void dataCallback(RedPacket protocol) {
                if (checkCallbackData(protocol, true)) {
                    if (protocol.isErrorNone()) {
                        updateRedPacket(protocol, position);
                        if (view != null) view.onRedPacketClick(protocol, position);
                    } else {
                        showToastMessage(protocol.getError_reason());
                    }

                }
            }
        });
    }

    /**
     * Without a recorded position, it scans from the oldest chat for the first packet with the
     * same id. With a recorded position, it updates only if the chat there holds that packet, and
     * then drops the record.
     */
    public void onRedPacketUpdated(RedPacket packet) {
        if (!redPacketPositions.containsKey(String.valueOf(packet.getId()))) {
            for (int i = 0; i < chatList.size(); i++) {
                Chat chat = chatList.get(i);
                if (chat.isRedPacket() && chat.getRedPacket().getId() == packet.getId()) {
                    updateRedPacket(packet, i);
                    return;
                }
            }
        } else {
            int index = redPacketPositions.get(String.valueOf(packet.getId()));
            Chat chat = getChatAt(index);
            if (chat == null) {
                return;
            }
            RedPacket localRedPacket = chat.getRedPacket();
            if (localRedPacket == null || localRedPacket.getId() != packet.getId()) {
                return;
            }
            updateRedPacket(packet, index);
            redPacketPositions.remove(String.valueOf(packet.getId()));
        }
    }

    /**
     * A packet whose status is unchanged is ignored; otherwise the status fields are copied in and
     * the chat's content JSON is rewritten so the row renders the new state.
     */
    public void updateRedPacket(RedPacket packet, int position) {
        if (packet == null) {
            return;
        }
        Chat chat = getChatAt(position);
        if (chat == null) {
            return;
        }
        RedPacket localRedPacket = chat.getRedPacket();
        if (localRedPacket.getStatus() == packet.getStatus()) {
            return;
        }
        localRedPacket.setStatus(packet.getStatus());
        localRedPacket.setStatus_text(packet.getStatus_text());
        localRedPacket.setDescription(packet.getDescription());
        localRedPacket.setNow_at(packet.getNow_at());
        getChatAt(position).setContent(JsonUtil.toJSONString(localRedPacket));
        view.refreshItem(position);
    }

    /**
     * Searches from the newest chat backwards; -1 means the packet is not shown.
     */
    public int findRedPacketIndex(int id) {
        for (int i = chatList.size() - 1; i >= 0; i--) {
            Chat chat = chatList.get(i);
            if (chat != null && chat.isRedPacket() && chat.getRedPacket().getId() == id) {
                return i;
            }
        }
        return -1;
    }

    public Map<String, Integer> getMentionMap() {
        return mentionPositions;
    }

    /**
     * Returns the position of the first mention entry added, or -1 when there is none.
     */
    public int getFirstMentionIndex() {
        if (mentionPositions == null || mentionPositions.size() == 0) {
            return -1;
        }
        Map.Entry<String, Integer> entry = mentionPositions.entrySet().iterator().next();
        if (entry != null) {
            return entry.getValue();
        }
        return -1;
    }

    /**
     * Maps a packet id to the list position predicted when its chat was pushed; used and cleared
     * by onRedPacketUpdated.
     */
    public HashMap<String, Integer> redPacketPositions = new HashMap<>();

    public List<Chat> getCachedChats() {
        return cachedChats;
    }

    /**
     * Tourists delete the row for user id 4; members delete the rows keyed by the family id and by
     * 3. Event 24 is then posted to EventBus.
     */
    public void clearConversationCache() {
        Family familyTourist = family;
        if (familyTourist == null) {
            return;
        }
        if (familyTourist.isTourist()) {
            ChatListDM.deleteByUserId(4);
        } else {
            ChatListDM.deleteByUserId(Integer.parseInt(getFamilyIdString()));
            ChatListDM.deleteByUserId(3);
        }
        EventBus.getDefault().post(24);
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    public void onPause() {
        // The flag is set before the app host is released, so gift pushes stop being shown.
        paused = true;
        ApiFacade.getAppHost().release();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void onDestroy() {
        // Resets the static family id, removes every push subscription of this class, clears the
        // lists and stops the report thread.
        super.onDestroy();
        currentFamilyId = 0;
        WsMessageHandler.getInstance().unsubscribe(GalnoRioPresenter.class);
        ChatListDM.setCurrentChatUserId(0);
        ApiFacade.getAppHost().release();
        chatList.clear();
        sendQueue.clear();
        cachedChats.clear();
        stopReportThread();
    }

    @Override
    public void onStatusChanged(int status) {

    }

    /**
     * Toasts only when a view is attached.
     */
    public final void showToastMessage(String msg) {
        if (view != null) {
            view.showToast(msg);
        }
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    /**
     * Narrows the inherited room to FamilyLantaRenP; the cast assumes setRoom only stores that
     * type here.
     */
    @Override
    public FamilyLantaRenP getRoom() {
        return (FamilyLantaRenP) super.getRoom();
    }

    public List<Banner> getBanners() {
        return banners;
    }

    /**
     * Stores the newest chat's time, which bindFamily reads back as lastReadTime for mention
     * detection.
     */
    public void saveLastReadTime() {
        if (chatList.isEmpty()) {
            return;
        }
        Chat chat = chatList.get(chatList.size() - 1);
        SPManager.getInstance().putLong(lastChatKey, chat.getCreated_at());
    }

    /**
     * Does nothing when lantaRenId already equals the current room id, so repeated calls for the
     * same room send one request.
     */
    public synchronized void joinLantaRen(final AgoraDialog dialog) {
        if (lantaRenId == getRoomId()) {
            return;
        }
        // lantaRenId is set before the request, so a second call for the same room returns early;
        // on success the view exits the room with the given dialog.
        lantaRenId = getRoomId();
        chatApi.exitLantaRen(getRoomId(), FamilyLantaRenP.class, new RequestDataCallback<FamilyLantaRenP>() {
            @Override
            public void dataCallback(FamilyLantaRenP protocol) {
                if (checkCallbackData(protocol, false)) {
                    view.onExitLantaRen(null, dialog);
                }
            }
        });
    }

    /**
     * Only a change of lantaRenId triggers a request; the view is cleared right away without
     * waiting for the reply.
     */
    public synchronized void setLantaRenStatus(int status) {
        if (lantaRenId == status) {
            return;
        }
        lantaRenId = status;
        // The status value is used as the room id in exitLantaRen.
        chatApi.exitLantaRen(status, FamilyLantaRenP.class, new RequestDataCallback<FamilyLantaRenP>() {
            @Override
            public void dataCallback(FamilyLantaRenP p) {
                super.dataCallback(p);
                if (checkCallbackData(p, false)) {
                    view.showToast(p.getError_reason());
                }
            }
        });
        view.onExitLantaRen(null, null);
    }

    /**
     * Exposes the lock that guards sendQueue and chatMap.
     */
    public ReentrantLock getLock() {
        return lock;
    }

}
