/*
 * Runs the group chat screen. It finds the layout views, attaches listeners for input, gifts,
 * voice recording, banners and scrolling, and turns GroupChatPresenter callbacks into RecyclerView
 * updates. Incoming chats reach the presenter's chat list in one of two ways. They are appended
 * directly while the list is near the bottom, or buffered in the presenter's sending list and
 * moved over later by flushPendingChats. Both paths run under the presenter's chat lock and are
 * capped by maxMessageCount and maxPendingCount. onCreateContent finds the views that
 * addViewAction and onAfterCreate then dereference without checks, and onAfterCreate ends by
 * loading the group through loadGroupChat.
 */
package com.draviria.groupchat.chat;

import helper.TabFragmentHelper;

import app.analytics.ApiFacade;
import app.chat.dialog.RedPacketDialog;
import app.chat.dialog.RedPacketHelper;
import app.chat.dialog.UserCategoryDialog;
import app.chat.input.ChatInputActions;
import app.chat.view.UiThreadHelper;
import app.image.BasePresenter;
import app.image.ImagePresenter;
import app.mention.LayoutMentionProvider;
import app.mention.MentionDelegate;
import app.mention.MentionUser;
import app.model.Record;
import app.videocall.CallDialogManager;
import chatinput.ChatInputMoreAdapter;
import groupchat.chat.GroupChatPresenter;
import groupchat.chat.GroupChatView;
import k.i.w.i.m.sendvoice.RecordError;
import k.i.w.i.m.sendvoice.VoiceScene;
import ui.gift.GiftViewCallbacks;
import click.NormalClickListener;
import voicerecord.RecordController;
import voicerecord.VoiceRecordListenerAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import slider.BannerSliderView;
import app.threadpool.ThreadManager;
import voice.VoiceSession;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.qqtheme.framework.util.ScreenUtils;

import com.braletia.chatinput.ChatInput2;
import com.app.activity.BaseWidget;
import com.app.dialog.DialogUtils;
import com.app.dialog.GeneralDialog;
import com.app.model.BaseRuntimeData;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.form.UserForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.EmoticonImage;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GroupAbilitie;
import com.app.model.protocol.bean.GroupChat;
import com.app.model.protocol.bean.MemberGroup;
import com.app.model.protocol.bean.QuickReply;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.Televisions;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.FileUtil;
import com.app.util.MLog;
import com.app.util.PictureSelectUtil;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.DiscoverySliderView;
import com.draviria.groupchat.R;
import com.draviria.groupchat.ranking.GroupRankingDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravatro.giftview.GiftView;
import com.bravatro.kiwi.view.ChatScrollLayoutManager;
import com.bravatro.kiwi.view.FastReplyView;
import com.bravatro.kiwi.view.MemberComingView;
import com.bravatro.kiwi.view.TVNewsView;
import com.bravatro.kiwi.view.TopMessageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import util.ClickUtil;

/**
 * Implements GroupChatView so the presenter can push chats, dialogs and menus back to the screen.
 * It also implements FastReplyView.FastReplyCallback so a tapped fast-reply entry opens a private
 * chat. Most listeners are public fields that are attached in addViewAction, onCreateContent or
 * onAfterCreate.
 */
public class GroupChatWidget extends BaseWidget implements GroupChatView, FastReplyView.FastReplyCallback {



    /**
     * Created anew on each showUserActionMenu call, unless the previous dialog is still showing.
     */
    public UserCategoryDialog userCategoryDialog;
    public VoiceSession voiceHolder;
    /**
     * Reports bottom-reached events to bottomReachedListener, which is registered in
     * addViewAction.
     */
    public GroupRecyclerView recyclerView;

    public FastReplyView fastReplyView;
    public ChatInput2 chatInput;
    public GroupChatPresenter presenter;
    public ImagePresenter imagePresenter;
    public GiftView giftView;
    /**
     * Created by initMentionDelegate once the input's EditText has a layout. It stays null if
     * binding throws, and showUserDialog then returns without inserting a mention.
     */
    public MentionDelegate mentionDelegate;

    public View bannerContainer;
    public SliderLayout bannerLayout;
    public GroupRankingDialog rankingDialog;
    public ImageView bgImage;
    public PagerIndicator pagerIndicator;
    /**
     * Its LayoutListener resets autoScrollToBottom and re-enables flushing after each layout pass.
     * It is also read by isNearBottom and by the jump to the first mention.
     */
    public ChatScrollLayoutManager layoutManager;

    public TopMessageView topMessageView;
    /**
     * Forwards a top-message menu action and its chat to the presenter; a null chat is ignored.
     */
    public TopMessageView.TipMenuListener tipMenuListener = new TopMessageView.TipMenuListener()
    {
        @Override
        public void onTipMenuClick(String action, Chat chat) {
            if (chat == null) {
                return;
            }
            presenter.onChatAction(action, chat);
        }
    };
    public TextView ownAtView;
    /**
     * A tap on rankIcon opens the ranking dialog. loadGroupIcon sets the visibility of
     * fortuneBoxIcon alongside it.
     */
    public ImageView rankIcon, fortuneBoxIcon;
    public GroupChatAdapter groupChatAdapter;
    public View titleLayout;
    public GeneralDialog generalDialog;
    public MemberComingView memberComingView;
    /**
     * Dispatches by view id. addViewAction registers it for the back view, the members button, the
     * own-mention tip, the rank icon and the new-message tip.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.view_top_left) {
                finish();
            } else if (v.getId() == R.id.iv_top_right) {
                presenter.getRouter().openGroupMembers(presenter.getGroup());
            }  else if (v.getId() == R.id.tv_at_own) {
                // Pending chats are flushed first, so the mention index returned by the presenter
                // points at rows that are already in the adapter.
                flushPendingChats();
                if (recyclerView != null) {
                        // The 300 ms delay lets the posted insertion notice and the following
                        // layout run before the scroll. The presenter is checked again inside the
                        // runnable because the widget may have been torn down by then.
                        recyclerView.postDelayed(new Runnable() {
                        @Override
                            public void run() {
                        if (presenter == null) {
                            return;
                        }
                            int mentionPosition = presenter.getFirstMentionIndex();
                        if (mentionPosition >= 0) {
                            // An offset of 0 places the row at the returned index at the top of
                            // the list. A negative index skips the scroll, but the tip is still
                            // hidden.
                            layoutManager.scrollToPositionWithOffset(mentionPosition, 0);
                        }
                        hideMentionTip();
                        }
                            }, 300);
                    }
            } else if (v.getId() == R.id.iv_top_right_contribute_avatar) {
                    if (presenter != null && presenter.getGroup() != null) {
                        showRankingDialog(presenter.getGroup().getId());
                    }
            } else if (v.getId() == R.id.atv_new_message) {
                // The tip is hidden, the buffer is moved into the list, and only then is a delayed
                // scroll queued, so the scroll target includes the newly inserted rows.
                setVisibility(R.id.atv_new_message, View.GONE);
                flushPendingChats();
                scrollToBottomDelayed();
        }
        }
    };
    /**
     * Epoch seconds of the last typing notice sent by onTextChanged2. Because it starts at 0, the
     * first keystroke always sends a notice.
     */
    public long lastInputTime;
    /**
     * Matches the tapped entry by comparing its title with the same string resources that
     * showUserActionMenu uses to build the entries, so a title changed there must also change
     * here. A null user is ignored.
     */
    public UserCategoryDialog.CategoryActionListener categoryListener = new UserCategoryDialog.CategoryActionListener() {
        @Override
        public void onCategorySelected(int action, Record category, User user) {
            if (user == null) {
                return;
            }
            if (TextUtils.equals(category.getTitle(), getString(R.string.send_gift))) {
                    if (giftView == null) {
                        return;
                    }
                    // The input panels are collapsed before the gift view opens in personal mode.
                    if (chatInput != null) {
                        chatInput.collapsePanels();
                    }
                    giftView.setOptionType("groupchat_personal");
                    giftView.setAll(false);
                    // A fresh User that carries only the id, nickname and avatar is handed to the
                    // gift view as its single recipient.
                    User tempUser = new User();
                    tempUser.setId(user.getId());
                    tempUser.setNickname(user.getNickname());
                    tempUser.setAvatar_url(user.getAvatar_url());
                    giftView.setSingleUser(tempUser);
                    giftView.updateLayout();
                    giftView.show();
            } else if (TextUtils.equals(category.getTitle(), getString(R.string.private_message))) {
                // Opens a private chat through the app host, using a form that holds only the user
                // id and avatar.
                UserForm form = new UserForm();
                form.setUserid(user.getId());
                form.setAvatar_url(user.getAvatar_url());
                ApiFacade.getAppHost().openChat(form);
            } else if (TextUtils.equals(category.getTitle(), getString(R.string.forbidden))) {
                presenter.muteMember(user.getId());
            } else if (TextUtils.equals(category.getTitle(), getString(R.string.cancel_forbidden))) {
                presenter.unmuteMember(user.getId());
            } else if (TextUtils.equals(category.getTitle(), getString(R.string.at))) {
                // The at entry goes through showUserDialog, which checks the mention ability and
                // skips duplicates before it inserts a span.
                presenter.showUserDialog(user);
            } else if (TextUtils.equals(category.getTitle(), getString(R.string.family_kickout))) {
                    // Kicking asks for confirmation first; the presenter is only called from the
                    // dialog's confirm button.
                    kickUser(user);
            }
        }

        @Override
        public void onFormSubmit(UserForm form) {
            presenter.getRouter().openUserDetail(form);
        }
    };
    /**
     * Tapping a pinned top message opens its sender's card through showUserCard.
     */
    public TopMessageView.MessageClickListener messageClickListener = new TopMessageView.MessageClickListener() {
        @Override
        public void onMessageClick(View v, Chat chat) {
            showUserCard(chat.getSender());
        }
    };
    /**
     * Only a change in height schedules a scroll to the bottom. For example, a list shrinking from
     * 1600 to 900 px when the keyboard opens triggers it, while width-only changes do not.
     */
    public View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                   int oldRight, int oldBottom) {
            if (bottom - top != oldBottom - oldTop) {
                scrollToBottomDelayed();
            }
        }
    };
    /**
     * Set when the gift entry is picked while an input panel is open. onUsefulPanelHidden clears
     * it and opens the batch gift view after the panel has collapsed.
     */
    public boolean pendingPreviewPacket = false;
    /**
     * Maps the keys of the more-panel items to actions. Unknown keys do nothing.
     */
    public ChatInputMoreAdapter.OnMoreItemClickListener moreItemClickListener = new ChatInputMoreAdapter.OnMoreItemClickListener() {
        @Override
        public void onItemSelected(String key) {
            if (TextUtils.equals(key, "image")) {
                // The trailing 15 passed here is the same value that onActivityResult checks
                // before sending the selected media list.
                PictureSelectUtil.selectImage(1, true, false, true, 15);
            } else if (TextUtils.equals(key, "camera")) {
                openCamera();
            } else if (TextUtils.equals(key, "guessing_game")) {
                playFingerGuess();
            } else if (TextUtils.equals(key, "dice")) {
                sendDiceGame();
            } else if (TextUtils.equals("gift", key)) {
                if (chatInput == null) {
                    return;
                }
                chatInput.hideKeyboardDefault();
                // With no panel open, the gift view opens at once. Otherwise opening is deferred
                // through pendingPreviewPacket until the collapse callback runs.
                if (!chatInput.isPanelOpen()) {
                    openBatchGift();
                } else {
                    pendingPreviewPacket = true;
                    chatInput.collapsePanels();
                }
            } else if (TextUtils.equals("send_redpacket", key)) {
                // The red packet is created with scene "group" and the group id as a string, so
                // the group must already be set by loadGroupChat.
                ApiFacade.getAppHost().showRedPacket(new RedPacket("send_redpacket", "group", String.valueOf(presenter.getGroup().getId())));
            }
        }
    };
    public ChatInput2.InputCallback inputCallback = new ChatInput2.InputCallback() {
        @Override
        public void onSendMessage(final int type, String content, String atInfo) {
            // A fast repeated click returns before sending and leaves the input untouched.
            if (ClickUtil.isFastClick()) {
                return;
            }
            // A non-empty atInfo carries mention data and goes to sendTextMessage. Otherwise the
            // text goes through sendTextAt.
            if (!TextUtils.isEmpty(atInfo)) {
                presenter.sendTextMessage(content, type, atInfo);
            } else {
                presenter.sendTextAt(content, type);
            }
            // The input is cleared after every send except type 1, which keeps the text in the
            // box.
            if (chatInput != null && type != 1) {
                chatInput.getEtContent().setText("");
            }
        }

        @Override
        public void onUsefulPanelHidden() {
            // The flag is consumed only once, so a later panel hide does not reopen the gift view.
            if (pendingPreviewPacket) {
                pendingPreviewPacket = false;
                openBatchGift();
            }
            onEmoticonShown();
        }

        @Override
        public void onRedPacketFinished() {
            ChatInputActions.clearInput(this);
        }

        @Override
        public void onCommonWordsClick() {
            if (presenter != null) {
                presenter.getRouter().openCommonWords();
            }
        }

        @Override
        public void onImageSelected(EmoticonImage image) {
            presenter.sendEmoticon(image);
        }

        @Override
        public void onPanelHidden() {
            ChatInputActions.hideKeyboard(this);
        }

        @Override
        public void onTopicShown(SVGAImageView svga) {
            ChatInputActions.showGiftAnimation(this, svga);
        }

        @Override
        public void onEmoticonShown() {
            ChatInputActions.closePanels(this);
        }

        @Override
        public void onInputReady() {
            // The mention delegate needs the EditText's Layout, so binding is skipped while the
            // EditText or its layout is still null.
            if (chatInput == null || chatInput.getEtContent() == null || chatInput.getEtContent().getLayout() == null) {
                return;
            }
            initMentionDelegate();
        }

        @Override
        public void onTopicClick() {
            ChatInputActions.showMorePanel(this);
        }

        @Override
        public void onKeyboardHidden() {
            ChatInputActions.openCamera(this);
        }

        @Override
        public void onKeyboardShown() {
            // Showing the keyboard notifies the presenter with "text", then the emoticon handling
            // runs as well.
            presenter.startPlayback("text");
            onEmoticonShown();
        }

        @Override
        public void onQuickReplySelected(QuickReply reply) {
            ChatInputActions.sendQuickReply(this, reply);
        }

        @Override
        public void onPanelSwitched(View panel) {
            // Only switching to the emoticon panel sends the "text" notice; other panels just run
            // the emoticon handling.
            if (panel.getId() == R.id.el_emoticon_panel) {
                presenter.startPlayback("text");
            }
            onEmoticonShown();
        }

        @Override
        public void onTextChanged2(CharSequence s) {
            // Throttles the notice to at most one every 5 seconds. For example, with lastInputTime
            // at 100, typing at second 103 sends nothing, while typing at second 105 sends a
            // notice and stores 105.
            if (System.currentTimeMillis() / 1000 - lastInputTime >= 5) {
                lastInputTime = System.currentTimeMillis() / 1000;
                presenter.startPlayback("text");
            }
        }

    };
    public GiftView.GiftViewCallback giftViewCallback = new GiftView.GiftViewCallback() {
        @Override
        public void onGiftSent(Gift gift, String someUsers) {
            if (giftView == null || presenter == null) {
                return;
            }
            // The gift view is hidden before sending. The gift is then sent for this group's id
            // with scene "groupchat" to the receiver id carried by the gift itself.
            setVisibility(giftView, View.GONE);
            UiThreadHelper.sendGift(gift, String.valueOf(presenter.getGroup().getId()), "groupchat", gift.getReceiver_id());
        }

        @Override
        public void onDismiss() {
            GiftViewCallbacks.onDismissed(this);
        }

        @Override
        public void onBagGiftUpdated(Gift gift) {
            GiftViewCallbacks.onBagGiftUpdated(this, gift);
        }
    };
    public TVNewsView newsView;
    public TVNewsView.NewsCallback newsCallback = new TVNewsView.NewsCallback() {
        @Override
        public void onGroupEnter(String groupId, String message) {
            // Group ids are compared as strings. When the user is already in the requested group,
            // a toast is shown and no group info is fetched.
            if (presenter.getGroup() != null && TextUtils.equals(groupId, String.valueOf(presenter.getGroup().getId()))) {
                showToast("您已经在当前聊天室");
                return;
            }
            presenter.fetchGroupInfo(groupId, message);
        }

        @Override
        public void onGalnoRio(String familyId, String content) {
            // familyId must be a decimal integer, because Integer.parseInt throws
            // NumberFormatException on anything else.
            presenter.getRouter().openGalnoRio(Integer.parseInt(familyId), content);
        }
    };
    /**
     * Upper bound for the presenter's chat list. Before appending, flushPendingChats and
     * sendPendingChats trim the oldest rows by the amount over this bound.
     */
    public int maxMessageCount = 1000;
    /**
     * Upper bound for the buffered sending list while the user is scrolled up or the adapter is
     * suspended. When it is exceeded, the oldest buffered chats are dropped first.
     */
    public int maxPendingCount = 500;
    /**
     * A one-shot gate for the bottom-reached flush. It is cleared when that flush starts and set
     * again when a layout pass finishes or scrolling goes idle, so a burst of bottom events
     * flushes only once.
     */
    public boolean autoScrollToBottom = true;
    public GroupRecyclerView.BottomReachedListener bottomReachedListener = new GroupRecyclerView.BottomReachedListener() {
        @Override
        public void onBottomReached(boolean isReached) {
            // Acts only when the bottom has been reached and the buffer holds at least one chat.
            if (isReached && presenter != null && presenter.getSendingChats() != null && presenter.getSendingChats().size() > 0) {
                // Posting defers the check-and-flush until the RecyclerView's current event has
                // finished.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (autoScrollToBottom) {
                            autoScrollToBottom = false;
                            flushPendingChats();
                        }
                    }
                });
            }
        }
    };

    public ChatScrollLayoutManager.LayoutListener layoutListener = new ChatScrollLayoutManager.LayoutListener() {
        @Override
        public void onLayoutFinished(RecyclerView.State state) {
            MLog.d("kestrel", "onLayoutCompleted " + state);
            autoScrollToBottom = true;
            if (presenter != null) {
                // A finished layout pass allows the presenter to flush again; the scroll-idle
                // handler below does the same.
                presenter.setCanFlush(true);
            }
        }
    };
    /**
     * Row position of the red packet last handled by onRedPacketOpened. The dialog listener reads
     * it later to update that same row.
     */
    public int redPacketIndex;
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // When scrolling stops, the one-shot gate and flushing are both re-enabled.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                autoScrollToBottom = true;
                if (presenter != null) {
                    presenter.setCanFlush(true);
                }
                // The new-message tip is hidden only at the very end of the list, which is a
                // stricter test than isNearBottom.
                if (isAtBottomAfterScroll()) {
                    setVisibility(R.id.atv_new_message, View.GONE);
                }
            }
        }
    };
    public BannerSliderView.BannerClickListener bannerClickListener = new BannerSliderView.BannerClickListener() {
        @Override
        public void onBannerClick(BannerSliderView slider) {
            // The redirect URL was stored on the slider by setupBanners; an empty URL does
            // nothing.
            String url = slider.getRedirectUrl();
            if (!TextUtils.isEmpty(url)) {
                presenter.getAppController().getRouter().openUrl(url);
            }
        }
    };

    public GroupChatWidget(Context context) {
        super(context);
    }

    public GroupChatWidget(Context context, AttributeSet set) {
        super(context, set);
    }

    public GroupChatWidget(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
    }

    /**
     * Moves every buffered chat into the visible list. It is synchronized, so two flushes cannot
     * interleave. The copy and clear happen under the presenter's chat lock, and the adapter is
     * notified only after unlocking, through a runnable posted to the RecyclerView.
     */
    public final synchronized void flushPendingChats() {
        if (presenter == null || presenter.getSendingChats() == null || presenter.getSendingChats().isEmpty()) {
            return;
        }
        // The trim amount is computed before the buffer is appended. For example, 1010 rows gives
        // a trim of 10, while 995 rows gives -5, which makes trimMessages do nothing.
        int trimCount = presenter.getChatList().size() - maxMessageCount;
        trimMessages(trimCount);
        int startIndex;
        int insertCount;
        presenter.getChatLock().lock();
        try {
            // Start index and count are read inside the lock, so the insertion notice matches
            // exactly the rows that were appended. For example, 995 rows plus 20 buffered chats
            // notifies positions 995 to 1014.
            startIndex = presenter.getChatList().size();
            insertCount = presenter.getSendingChats().size();
            presenter.getChatList().addAll(presenter.getSendingChats());
            presenter.getSendingChats().clear();
        } finally {
            presenter.getChatLock().unlock();
        }
        notifyItemsInserted(startIndex, insertCount);
    }
    @Override
    public void addGroupMember(final MemberGroup group) {
        if (presenter == null) {
            return;
        }
        if (group.isEnter()) {
            // The entrance animation is skipped while the presenter reports that the screen is in
            // the background.
            if (memberComingView == null || presenter.isInBackground()) {
                return;
            }
            memberComingView.setVisibility(View.VISIBLE);
            memberComingView.setData(group);
        } else if (group.isUpdateRankAvatar()) {
            loadGroupIcon(group.getFile_url(), true);
        } else if (group.isPunish()) {
            showToast(group.getContent());
            // Shows the punishment text, then closes the screen 1.5 seconds later through the
            // thread pool's delayed executor.
            ThreadManager.getInstance().getExecutor().executeDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1500);
        }
    }
        
    @Override
    public void onFastReply(ChatListDM chatListItem) {
        if (chatListItem == null) {
            return;
        }
        presenter.getRouter().openChat(chatListItem.getUserId());
    }

    /**
     * Removes the oldest count rows one at a time, each at index 0. The i-- and count-- pair keeps
     * i at 0 while shrinking the bound. For example, count 3 removes index 0 three times and then
     * ends when i=0 and count=0.
     */
    public void trimMessages(int count) {
        if (groupChatAdapter == null) {
            return;
        }
        // The guard compares the adapter's item count, not the chat list size, with
        // maxMessageCount. A negative or zero count removes nothing.
        if (groupChatAdapter.getItemCount() > maxMessageCount) {
                    for (int i = 0; i < count; i++) {
                if (presenter == null) {
                        return;
                    }
                if (presenter.getChatList() == null) {
                    continue;
                } else {
                    presenter.removeChatAt(i);
                    groupChatAdapter.notifyItemRemoved(i);
                    i--;
                    count--;
                }
            }
        }
    }

    /**
     * 处理红包点击事件
     */
    public final void handleRedPacketClick(int position) {
        if (presenter == null) {
            return;
        }

        // The chat is expected to exist at this position; only a missing red packet is guarded
        // against.
        Chat chat = presenter.getChatAt(position);
        RedPacket redPacket = chat.getRedPacket();
        if (redPacket == null) {
            return;
        }
        User sender = chat.getSender();

        // Status 2 or 3 on a packet sent by someone else opens the fortune-packet view. Every
        // other case falls through to the branch below.
        boolean canOpenFortunePacket = (redPacket.getStatus() == 2 || redPacket.getStatus() == 3)
                && !chat.isSelfSend();
        
        if (canOpenFortunePacket) {
            // The sender's display and level fields are copied onto the packet before the app host
            // shows it, so the view can render the sender.
            redPacket.setAction("user");
                redPacket.setScene("group");
            redPacket.setScene_id(String.valueOf(presenter.getGroup().getId()));
            redPacket.setNickname(sender.getNickname());
            redPacket.setNoble_frame_url(sender.getNoble_frame_url());
            redPacket.setNoble_icon_url(sender.getNoble_icon_url());
            redPacket.setFortune_level_info(sender.getFortune_level_info());
            redPacket.setCharm_level_info(sender.getCharm_level_info());
            redPacket.setLive_level_info(sender.getLive_level_info());
            redPacket.setReal_person_status(sender.getReal_person_status());
            redPacket.setAvatar_url(sender.getAvatar_url());
            redPacket.setSex(sender.getSex());
            ApiFacade.getAppHost().showRedPacket(redPacket);
            } else {
                // Status 0 is opened through the presenter. Any other status, including 2 or 3 on
                // a self-sent packet, opens the packet's client URL instead.
                if (redPacket.getStatus() == 0) {
                    presenter.openRedPacket(position);
                } else {
                    presenter.openWeex(redPacket.getClient_url());
                }
            }
        }

    @Override
    public void replaceChat(Chat chat) {
        // Non-text chats collapse the input panels first. A pinned chat (top == 1) also clears the
        // input text; showChat clears it in the opposite case.
        hideInputPanelIfNeeded(chat);
        if (chat.getTop() == 1 && chatInput != null) {
            chatInput.setContent("");
        }
    }

    @Override
    public void notifyItemChanged(final int position) {
        if (groupChatAdapter == null || recyclerView == null) {
            return;
        }
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (groupChatAdapter != null) {
                    groupChatAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * Puts the gift view in batch mode with user id -1. handleAction also takes this path when it
     * is given user id 0.
     */
    public void openBatchGift() {
        if (giftView != null) {
            giftView.setOptionType("groupchat_batch");
            giftView.setUserId(-1);
            giftView.setAll(false);
            giftView.updateLayout();
            giftView.show();
        }
    }

    /**
     * An empty URL leaves the rank and fortune-box icons exactly as they were.
     */
    public final void loadGroupIcon(String iconUrl, boolean showFortuneBox) {
        if (TextUtils.isEmpty(iconUrl)) {
            return;
        }
        imagePresenter.displayImageWithPlaceholder(iconUrl, rankIcon, R.mipmap.icon_group_rank_default);
        setVisibility(rankIcon, View.VISIBLE);
        if (showFortuneBox) {
            setVisibility(fortuneBoxIcon, View.VISIBLE);
        } else {
            // INVISIBLE keeps the fortune box's space in the title bar, whereas GONE would
            // collapse it.
            setVisibility(fortuneBoxIcon, View.INVISIBLE);
        }
    }
    @Override
    public void sendPendingChats(final List<Chat> chats) {
        if (recyclerView == null) {
            return;
        }
        if (!isNearBottom() || presenter.isSuspended()) {
            presenter.getChatLock().lock();
            // Caps the buffer before appending. For example, 520 buffered chats with a cap of 500
            // drops the 20 oldest, removing each from the presenter as well.
            int removeCount = presenter.getSendingChats().size() - maxPendingCount;
            for (int i = 0; i < removeCount; i++) {
                presenter.removeChat(presenter.getSendingChats().remove(0));
            }
            presenter.getSendingChats().addAll(chats);
            presenter.clearPendingChats();
            presenter.getChatLock().unlock();
            // Flushing is allowed again, so a later bottom-reached or scroll-idle event can move
            // the buffer into the list.
            presenter.setCanFlush(true);
            return;
        } else {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (presenter == null) {
                        return;
                    }
                    // Whether to follow the new rows is decided before they are inserted, because
                    // inserting changes the last visible position.
                    final boolean shouldScrollToBottom = isNearBottom();
                    // Flushing is blocked while this insert runs. It is turned back on either
                    // immediately or one second later, depending on whether the list scrolls.
                    presenter.setCanFlush(false);
                    // The older buffered chats are flushed first, so they stay ahead of the new
                    // batch in the list.
                    flushPendingChats();
                    // The batch size is read before clearPendingChats runs further down.
                    int insertCount = chats.size();
                    int trimCount = presenter.getChatList().size() - maxMessageCount;
                    trimMessages(trimCount);
                    int startIndex = presenter.getChatList().size();
                    presenter.getChatLock().lock();
                    presenter.getChatList().addAll(chats);
                    presenter.clearPendingChats();
                    presenter.getChatLock().unlock();
                    notifyItemsInserted(startIndex, insertCount);
                    if (shouldScrollToBottom) {
                        // When following the new rows, the scroll runs 100 ms later through the
                        // thread pool and flushing resumes after one second. Without a scroll,
                        // flushing resumes at once.
                        ThreadManager.getInstance().getExecutor().executeDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollToBottom();
                        }
                    }, 100);
                        postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (presenter != null) {
                                presenter.setCanFlush(true);
                            }
                        }
                    }, 1000);
                    } else if (presenter != null) {
                        presenter.setCanFlush(true);
                    }
                }
            });
        }
    }


    @Override
    public void showMentionTip() {
        if (ownAtView != null) {
            ownAtView.post(new Runnable() {
                @Override
                public void run() {
                    setVisibility(ownAtView, View.VISIBLE);
                }
            });
        }
    }

    /**
     * 轮播广告条
     */
    public void showBanners(final List<Banner> banners) {
        // A null or empty list hides both the banner frame and the indicator. Otherwise both are
        // shown and the sliders are rebuilt.
        if (banners == null || banners.size() == 0) {
            setVisibility(R.id.fl_bannner, View.GONE);
            setVisibility(R.id.pagerIndicator, View.GONE);
        } else {
            setVisibility(R.id.fl_bannner, View.VISIBLE);
            setVisibility(R.id.pagerIndicator, View.VISIBLE);
            setupBanners(banners, bannerLayout);
        }
    }

    /**
     * Fast repeat taps are ignored; the game is sent as the raw text command "game/dice".
     */
    public final void sendDiceGame() {
        if (ClickUtil.isFastClick()) {
            return;
        }
        presenter.sendRawText("game/dice");
    }

    /**
     * Text chats leave the input panels open; every other chat type collapses them.
     */
    public final void hideInputPanelIfNeeded(Chat chat) {
        if (chatInput != null && chat != null && !chat.isText()) {
            chatInput.collapsePanels();
        }
    }

    @Override
    public void showTopChat(Chat message) {
        if (topMessageView == null) {
            return;
        }
        topMessageView.setChatData(message, true);
    }

    @Override
    public void showUserCard(User user) {
        if (DisplayHelper.isSoftShowing(getActivity())) {
            return;
        }
        if (user == null || presenter == null) {
            return;
        }
        // Tapping one's own entry opens the user detail page directly. Any other user is fetched
        // through the presenter first.
        if (user.getId() == presenter.getUser2().getId()) {
            presenter.getRouter().openUserDetail(user.getId());
        } else {
            presenter.fetchUser(user.getId());
        }
    }

    @Override
    public void showMenuAt(int position, View itemView) {
        if (presenter == null) {
            return;
        }
        Chat chat = presenter.getChatAt(position);
        if (chat == null) {
            return;
        }
        if (chat.isImage()) {
            previewImage(position);
        } else if (chat.isRedPacket()) {
            handleRedPacketClick(position);
        }
    }

    /**
     * Jumps to the second-to-last row first, then smooth-scrolls to the last one, so the animated
     * part covers at most one row.
     */
    public void scrollToBottom() {
        if (presenter == null || recyclerView == null) {
            return;
        }
        // itemCount is really the last index. For example, 50 chats jumps to index 48 and
        // smooth-scrolls to 49. With 2 chats the jump is skipped because 0 is not greater than 0.
        // With none, both steps are skipped.
        int itemCount = presenter.getChatList().size() - 1;
        int preloadIndex = itemCount - 1;
        if (preloadIndex > 0) {
            recyclerView.scrollToPosition(preloadIndex);
        }
        if (itemCount >= 0) {
            recyclerView.smoothScrollToPosition(itemCount);
        }
    }

    @Override
    public void showTelevision(final Televisions news) {
        // Runs through the thread pool's executor. The news view is shown and the item is queued
        // on it only if the view still exists.
        ThreadManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (newsView != null) {
                    newsView.setVisibility(View.VISIBLE);
                    newsView.enqueue(news);
                }
            }
        });
    }

    @Override
    public void showUserActionMenu(final User user) {
        if (presenter == null) {
            return;
        }
        List<Record> actions = new ArrayList<Record>();
        actions.add(new Record(getString(R.string.send_gift), -1, R.mipmap.icon_voice_room_category_gift));
        actions.add(new Record(getString(R.string.private_message), -1, R.mipmap.icon_voice_room_category_chat));
        actions.add(new Record(getString(R.string.at), -1, R.mipmap.icon_voice_room_category_at));

        List<Record> managerActions = new ArrayList<Record>();
        if (user.isCan_forbidden()) {
            managerActions.add(new Record(getString(user.isForbidden() ? R.string.cancel_forbidden : R.string.forbidden),
                -1, TextUtils.isEmpty(user.getPunish_free_num_text()) ? "" : user.getPunish_free_num_text()));
        }
        if (user.isCan_kick()) {
            managerActions.add(new Record(getString(R.string.family_kickout), -1, !TextUtils.isEmpty(user.getKick_surplus_num_text()) ? user.getKick_surplus_num_text() : ""));
        }

        // The lists are built before this check, so a second call while the dialog is open
        // discards them.
        if (userCategoryDialog != null && userCategoryDialog.isShowing()) {
            return;
        }

        userCategoryDialog = new UserCategoryDialog(getContext(), actions, managerActions, user);
        userCategoryDialog.setListener(categoryListener);
        userCategoryDialog.show();
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        // Registered under the group scene label; onDestroy unregisters that same label.
        RecordController.Companion.getInstance().register(VoiceScene.GROUP.getLabel(), new VoiceRecordListenerAdapter() {
            @Override
            public void onRecordStart(String recordId) {
                presenter.startPlayback("audio");
                VoiceSession session = voiceHolder;
            }


            @Override
            public void onRecordEnd(String audioPath, long duration) {
                MLog.i("rowan", "录音完成");
                // Finishing a recording stops the "audio" notice, then sends the file path and
                // duration.
                presenter.stopPlayback("audio");
                presenter.sendAudio(audioPath, duration);
            }

            @Override
            public void onError(String recordId,RecordError error) {
                MLog.i("rowan", "录音失败 ：VoiceRecordError = " + error.name());
                // Only TOO_SHORT leads to a toast; every other error is only logged.
                if (error == RecordError.TOO_SHORT) {
                    showToast(recordId);
                }
            }

            @Override
            public void onCancel() {
                presenter.stopPlayback("audio");
            }});

        // chatInput, giftView, newsView and recyclerView are used without null checks here, so
        // onCreateContent must have found them already.
        chatInput.setAudioFromType(VoiceScene.GROUP);
        chatInput.setCallback(inputCallback);
        giftView.setCallback(giftViewCallback);
        setViewOnClick(R.id.view_top_left, clickListener);
        setViewOnClick(R.id.iv_top_right, clickListener);
        setViewOnClick(ownAtView, clickListener);
        setViewOnClick(rankIcon, clickListener);
        setViewOnClick(R.id.atv_new_message, clickListener);
        newsView.setCallBack(newsCallback);
        // Adds the scroll, bottom-reached and layout-change listeners whose flags drive flushing
        // and auto-scrolling.
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setIEventListener(bottomReachedListener);
        recyclerView.addOnLayoutChangeListener(layoutChangeListener);
        if (fastReplyView != null) {
            this.fastReplyView.setCallback(this::onFastReply);
        }
    }

    @Override
    public void showChat(Chat chat) {
        // Clears the input for every chat that is not pinned, then collapses the panels for
        // non-text chats.
        if (chat.getTop() != 1 && chatInput != null) {
            chatInput.setContent("");
        }
        hideInputPanelIfNeeded(chat);
    }

    /**
     * Rebuilds the slider contents from the list. A null slider does nothing.
     */
    public void setupBanners(final List<Banner> list, final SliderLayout sliderBanner) {
        if (sliderBanner == null) {
            return;
        }
        // Existing sliders are removed first, so reloading the group does not duplicate banners.
        sliderBanner.removeAllSliders();
        if (list != null && list.size() > 0) {
            sliderBanner.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                // Each slider is created with the runtime-wide context and stores its index and
                // redirect URL, which bannerClickListener reads.
                BannerSliderView textSliderView = new DiscoverySliderView(BaseRuntimeData.getInstance().getContext());
                textSliderView
                    .image(list.get(i).getImage_url())
                    .setScaleType(ImageView.ScaleType.FIT_XY);
                textSliderView.setOnBannerClickListener(bannerClickListener);
                textSliderView.setPosition(i);
                textSliderView.setRedirectUrl(list.get(i).getRedirect_url());
                sliderBanner.addSlider(textSliderView);
            }
        } else {
            sliderBanner.setVisibility(View.GONE);
        }
        // A single banner neither cycles nor shows an indicator.
        if (list != null && list.size() == 1) {
            sliderBanner.stopAutoCycle();
            sliderBanner.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The chat input sees every touch before normal dispatch, and the dispatch result is
        // returned unchanged.
        if (chatInput != null) {
            chatInput.handleTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void dismissPopup() {
        if (groupChatAdapter != null) {
            groupChatAdapter.dismissPopup();
        }
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new GroupChatPresenter(this);
        }
        if (imagePresenter == null) {
            imagePresenter = new ImagePresenter(-1);
        }
        return presenter;
    }

    @Override
    public void showUserDialog(User user) {
        // A missing "mention" ability does nothing. An unavailable one opens the recharge flow
        // with the ability's recharge data instead of inserting a mention.
        GroupAbilitie abilitie = presenter.getAbilityByType("mention");
        if (abilitie == null) {
            return;
        }
        if (!abilitie.isIs_available()) {
            ApiFacade.getAppHost().openRecharge(abilitie.getRecharge());
            return;
        }
        if (chatInput == null || user == null || TextUtils.isEmpty(user.getNickname())) {
            return;
        }
        EditText etContent = chatInput.getEtContent();
        // Scans the existing MentionUser spans in the input and stops if this user id is already
        // mentioned, so a user is never inserted twice.
        MentionUser[] mentionUsers = etContent.getText().getSpans(0,etContent.length(),MentionUser.class);
        for (MentionUser oldUser : mentionUsers){
            if (TextUtils.equals(oldUser.getId(), String.valueOf(user.getId()))) {
                return;
            }
        }
        chatInput.stopVoiceIfSelected();
        if (mentionDelegate == null) {
            return;
        }
        MentionUser mentionUser = new MentionUser(String.valueOf(user.getId()), user.getNickname(), presenter.getGroup().getMention_color());
        // The span uses the group's mention color. A space is appended after it so the user can
        // keep typing outside the span.
        Spannable span = mentionDelegate.createSpan(mentionUser);
        chatInput.getEtContent().getText().append(span).append(" ");
    }

    @Override
    public void notifyItemsInserted(final int start, final int count) {
        if (groupChatAdapter == null || recyclerView == null) {
            return;
        }
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (groupChatAdapter != null) {
                    groupChatAdapter.notifyItemRangeInserted(start, count);
                }
            }
        });
    }

    public void kickUser(final User user) {
        if (user == null) {
            return;
        }
        String contentString = "您确定将" + user.getNickname() + "踢出广场吗？";
        // Uses the user's kick tip when it is present, otherwise a fixed default description.
        String desc = TextUtils.isEmpty(user.getKick_tip()) ? "踢出后，此用户30分钟内不可进入广场" : user.getKick_tip();
        generalDialog = new GeneralDialog(getActivity(), contentString, desc,"", "再想想", "kick_out", new GeneralDialog.ButtonListener() {
                @Override
                public void onConfirm(String source, String data) {
                    // Only a confirm coming from the "kick_out" source asks the presenter to
                    // update the member's status.
                    if (TextUtils.equals(source, "kick_out")) {
                        presenter.updateMemberStatus(user.getId());
                    }
                }

                @Override
                public void onNegative(String source) {
                    DialogUtils.showFailure(this, source);
                }

                @Override
                public void onDismiss(String source) {
                    DialogUtils.showSuccess(this, source);
                }
            });
        generalDialog.setContentColor(getActivity().getResources().getColor(R.color.body_color));
        generalDialog.show();
    }

    /**
     * Sets the title to the group name and shows the contributor avatar. The fortune box is
     * visible only when the group's is_contribute flag is set.
     */
    public void bindGroupInfo(GroupChat group) {
        setText(R.id.txt_top_center, group.getName());
        loadGroupIcon(group.getContribute_avatar_url(), group.isIs_contribute());
    }

    public final void showRankingDialog(int groupId) {
        // The dialog is created once and reused; every call reloads the ranking for the given
        // group before showing it.
        if (rankingDialog == null) {
            rankingDialog = new GroupRankingDialog(getActivity());
        }
        rankingDialog.reloadRanking(groupId);
        rankingDialog.show();
    }

    /**
     * Collects every image chat into a preview list and opens it at the tapped image. For example,
     * rows [text, A, text, B, C] tapped at position 3 give the list A, B, C with index 1.
     */
    public final void previewImage(int position) {
        if (chatInput != null) {
            chatInput.collapsePanels();
        }
        List<LocalMedia> mediaList = new ArrayList<LocalMedia>();
        int previewIndex = 0;
        for (int i = 0; i < presenter.getChatList().size(); i++) {
            Chat chat = presenter.getChatAt(i);
            if (chat == null || !chat.isImage()) {
                continue;
            }
            // The tapped chat is found by reference. If it is not an image, the index stays 0.
            if (chat == presenter.getChatAt(position)) {
                previewIndex = mediaList.size();
            }
            LocalMedia localMedia = new LocalMedia();
            // Every entry is given the image/jpeg MIME type and the big image URL as its path,
            // whatever the source format.
            localMedia.setMimeType("image/jpeg");
            localMedia.setPath(chat.getImage().getBig_url());
            mediaList.add(localMedia);
        }
        PictureSelectUtil.preview(previewIndex, mediaList);
    }

    @Override
    public void appendMessage(ChatMsgDM msg) {
        // Fast replies are collected only for users for whom isMan is false, matching
        // onCreateContent, which hides the view otherwise.
        if (fastReplyView == null || presenter.getUser2().isMan()) {
            return;
        }
        fastReplyView.addMessage(msg);
    }

    public final void loadGroupChat() {
        // Reads the group from the app controller's options and closes the screen when it is
        // missing. onNewIntent calls this again to switch groups.
        GroupChat group = (GroupChat) presenter.getAppController().getObjectOption("groupChat", true);
        if (group == null) {
            finish();
            return;
        }
        presenter.setGroup(group);
        bindGroupInfo(group);
        if (topMessageView != null) {
            topMessageView.setTopViewParams(new TopMessageView.TopViewParams("group_chat", group.getId(), tipMenuListener));
        }
        if (group.getBanners() != null && group.getBanners().size() > 0) {
            showBanners(group.getBanners());
        } else {
            showBanners(null);
        }
        if (bgImage != null && !TextUtils.isEmpty(group.getIcon_url())) {
            // The group icon is loaded without cache, blurred, and posted to the background view.
            // A null bitmap at either step leaves the background unchanged.
            imagePresenter.loadBitmapNoCache(group.getIcon_url(), new RequestDataCallback<Bitmap>() {
                @Override
                public void dataCallback(final Bitmap bitmap) {
                    if (bitmap != null) {
                            imagePresenter.blurBitmapWithCallback(getContext(), bitmap, 2, new RequestDataCallback<Bitmap>() {
                            @Override
                                public void dataCallback(final Bitmap blurredBitmap) {
                            super.dataCallback(bitmap);
                            if (blurredBitmap != null && bgImage != null) {
                                    bgImage.post(new Runnable() {
                                        @Override
                                    public void run() {
                                            bgImage.setImageBitmap(blurredBitmap);
                                    }
                                });
                            }
                        }
                    });
                }
            }
            });
        }
        // The gift view was already initialized in onAfterCreate; this only points it at the
        // current group id.
        giftView.setOptionId(String.valueOf(group.getId()));
        // The first page of chats loads after the adapter is attached and the group is set.
        presenter.loadFirstPage();
        chatInput.setHintTexts("", group.getTop_price_text());
    }

    @Override
    public void onRedPacketOpened(RedPacket redPacket, int index) {
        if (presenter == null) {
            return;
        }
        // The index is kept in a field, so the dialog listener created below updates the same row
        // later.
        redPacketIndex = index;
        if (redPacket.getStatus() == 0) {
            RedPacketDialog redPacketDialog = new RedPacketDialog(getContext(), redPacket);
            redPacketDialog.setListener(new RedPacketDialog.RedPacketListener() {
                @Override
                public void onGiveGift(int senderId, String senderAvatar, String dialogType) {
                    RedPacketHelper.sendRedPacketMessage(this, senderId, senderAvatar, dialogType);
                    }

                @Override
                public void onRedPacketReady(RedPacket updatedPacket) {
                    // The updated packet is written back at the stored index.
                    presenter.updateRedPacket(updatedPacket, redPacketIndex);
                }
            });
            redPacketDialog.show();
        } else {
            Chat chat = presenter.getChatAt(redPacketIndex);
            // Uses the same rule as handleRedPacketClick: status 2 or 3 on someone else's packet.
            // This branch only fills in the scene fields before showing the packet.
            boolean canOpenFortunePacket = (redPacket.getStatus() == 2 || redPacket.getStatus() == 3)
                    && !chat.isSelfSend();
            if (canOpenFortunePacket) {
                redPacket.setScene("group");
                redPacket.setScene_id(String.valueOf(presenter.getGroup().getId()));
                ApiFacade.getAppHost().showRedPacket(redPacket);
                } else {
                presenter.openWeex(redPacket.getClient_url());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, as are results that arrive after the presenter is gone.
        if (resultCode != Activity.RESULT_OK || presenter == null) {
            return;
        }
        if (requestCode == 15) {
            List<LocalMedia> resultList = PictureSelectUtil.getSelectResult(data);
            if (resultList != null && resultList.size() > 0) {
                // Every selected item is sent as one media list; an empty or null result does
                // nothing.
                presenter.sendMediaList(resultList);
                }
        } else if (requestCode == 909) {
            List<LocalMedia> resultList = PictureSelectUtil.getSelectResult(data);
            if (resultList == null || resultList.size() <= 0) {
                        return;
                    }
            LocalMedia media = resultList.get(0);
            // Only the first selected item is sent, with its size as a "WIDTHXHEIGHT" string, for
            // example 720X1280.
            String dimension = media.getWidth() + "X" + media.getHeight();
            presenter.sendImage(media.getPath(), dimension);
        } else if (requestCode == 28) {
            // The text to send is read from the "str" extra and sent through sendTextAt with type
            // 0. An empty string does nothing.
            String atContent = data.getStringExtra("str");
            if (TextUtils.isEmpty(atContent)) {
                return;
            }
            presenter.sendTextAt(atContent, 0);
        }
    }
    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The adapter is built with the presenter, which holds the chat list the adapter displays.
        groupChatAdapter = new GroupChatAdapter(getContext(), presenter);
        // The adapter's update state suspends direct appends, so sendPendingChats buffers while it
        // is busy.
        groupChatAdapter.setListener(new GroupChatMsgAdapter.DataUpdateListener() {
            @Override
            public void onDataUpdated(boolean isUpdating) {
                presenter.setSuspended(isUpdating);
            }
        });
        // The adapter is attached before loadGroupChat triggers the first page, so the insertion
        // notices have a target.
        recyclerView.setAdapter(groupChatAdapter);
        chatInput.onSessionChanged(getActivity(), FileUtil.getCachePath());

        chatInput.setEmoticonPanelData(presenter.getActions(), moreItemClickListener);
        chatInput.setHaveSwitchButton(true);
        if (topMessageView != null) {
            topMessageView.setCallback(messageClickListener);
        }
        // The gift view is initialized here, before loadGroupChat sets its option id.
        giftView.init(mActivity, -1, "groupchat", false);
        loadGroupChat();
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.group_chat_widget);
        // Registers for red-packet events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        chatInput = (ChatInput2) findViewById(R.id.chat_input);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Only pull-to-refresh is used; onRefresh loads older chats through the presenter.
        smartRefreshLayout.setEnableLoadMore(false);
        recyclerView = (GroupRecyclerView) findViewById(R.id.recyclerview);
        layoutManager = new ChatScrollLayoutManager(getContext());
        // The layout listener is set before the manager is attached, so the first layout pass
        // already resets the flush flags.
        layoutManager.setLayoutListener(layoutListener);
        recyclerView.setLayoutManager(layoutManager);
        giftView = (GiftView) findViewById(R.id.giftview);
        topMessageView = (TopMessageView) findViewById(R.id.tmv_message_top_view);
        memberComingView = (MemberComingView) findViewById(R.id.mcv_coming);
        rankIcon = (ImageView) findViewById(R.id.iv_top_right_contribute_avatar);
        fortuneBoxIcon = (ImageView) findViewById(R.id.iv_top_right_fortune_box);
        bgImage = (ImageView) findViewById(R.id.iv_chat_bg);
        newsView = (TVNewsView) findViewById(R.id.tvNewsView);
        titleLayout = findViewById(R.id.layout_title);
        fastReplyView = ((FastReplyView)findViewById(R.id.fastreplyview));
        // The fast-reply view is hidden for users for whom isMan is true, but it is still
        // initialized below.
        if (presenter.getUser2().isMan()) {
            fastReplyView.setVisibility(View.GONE);
        }
        fastReplyView.init();
        ownAtView = (TextView) findViewById(R.id.tv_at_own);
        bannerContainer = findViewById(R.id.fl_bannner);
        pagerIndicator = (PagerIndicator) findViewById(R.id.pagerIndicator);
        bannerLayout = (SliderLayout) findViewById(R.id.slider_banner);
        // The slider uses the separate pager indicator view that showBanners hides and shows.
        bannerLayout.setCustomIndicator(pagerIndicator);
        RecyclerView rvImage = (RecyclerView) findViewById(R.id.rv_image);
        chatInput.setRvImage(rvImage);
        // The emoticon keyword settings are applied only when a client config is available.
        ClientConfigP configP = presenter.getClientConfig();
        if (configP != null) {
            chatInput.setEmoticonKeywords(configP.getEmoticon_keywords());
            chatInput.setKeyword_max_length(configP.getKeyword_max_length());
                    }
        TabFragmentHelper.getInstance().attach(mActivity, titleLayout);
        // Keeps the screen on while the chat is open.
        ScreenUtils.keepBright(getActivity());
        }

    @Override
    public void onDestroy() {
        // Clears the group's chats and unregisters the voice listener and the event bus first,
        // then releases the views.
        presenter.clearGroupChats();
        RecordController.Companion.getInstance().unregister(VoiceScene.GROUP.getLabel());
        EventBus.getDefault().unregister(this);
        if (memberComingView != null) {
            memberComingView.stopAnimations();
        }
        if (topMessageView != null) {
            topMessageView.release();
        }
        ApiFacade.getAppHost().onActivityDestroyed();
        if (giftView != null) {
            giftView.release();
        }
        // These fields are set to null so callbacks that run later see null and return early.
        giftView = null;
        memberComingView = null;
        topMessageView = null;
        if (fastReplyView != null) {
            this.fastReplyView.setCallback(null);
            this.fastReplyView.destroy();
            }
        if (chatInput != null) {
            chatInput.release();
            }
        chatInput = null;
        layoutListener = null;
        removeAllViews();
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (groupChatAdapter != null) {
            groupChatAdapter.release();
            }
        if (mentionDelegate != null) {
            mentionDelegate.destroy();
        }
        if (newsView != null) {
            newsView.reset();
        }
        if (bannerLayout != null) {
            bannerLayout.oU4();
            bannerLayout = null;
        }
    }

    @Subscribe
    public void onEventMainThread(RedPacket redPacket) {
        // Red-packet events from other scenes are ignored.
        if (!"group".equals(redPacket.getScene())) {
            return;
        }
        if (presenter == null) {
            return;
        }
        presenter.onRedPacketUpdate(redPacket);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MLog.i("group chat", "onnewintent");
        // The old chats are cleared before the group from the new intent is loaded.
        presenter.clearGroupChats();
        loadGroupChat();
        if (fastReplyView != null) {
            fastReplyView.refresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Along with the presenter's pause, stops the entrance animation state and the top message
        // timer.
        presenter.onPause();
        if (memberComingView != null) {
            memberComingView.reset();
        }
        if (topMessageView != null) {
            topMessageView.cancelTimer();
        }
    }

    @Override
    public void onRefresh(final RefreshLayout easyRefreshLayout) {
        // Pull-to-refresh loads chats through the presenter. requestDataFinish ends the refresh
        // indicator.
        presenter.refreshChats();
    }

    @Override
    public void onSendFailed() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the group abilities on every resume, so mention availability in showUserDialog
        // stays current.
        presenter.onResume();
        presenter.loadAbilities();
        if (topMessageView != null) {
            topMessageView.show();
        }
        if (chatInput != null) {
            chatInput.updateQuickReplyVisibility();
        }
        if (bannerLayout != null) {
            // Restarts banner cycling on every resume.
            bannerLayout.startAutoCycle();
        }
        if (fastReplyView != null) {
            fastReplyView.refresh();
        }
    }

    public final void initMentionDelegate() {
        if (chatInput == null) {
            return;
        }
        // Binds at most once. If bindEditText throws, the delegate is destroyed and left null, and
        // a later onInputReady can try again.
        if (mentionDelegate == null && chatInput.getEtContent() != null) {
            mentionDelegate = new MentionDelegate();
            mentionDelegate.setProvider(new LayoutMentionProvider());
            try {
                mentionDelegate.bindEditText(chatInput.getEtContent());
            } catch (Exception ex) {
                mentionDelegate.destroy();
                mentionDelegate = null;
            }
        }
    }

    public void playFingerGuess() {
        if (ClickUtil.isFastClick()) {
            return;
        }
        // Fast repeat taps are ignored; the game is sent as the raw text command "game/finger".
        presenter.sendRawText("game/finger");
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }
    @Override
    public void hideMentionTip() {
        if (ownAtView != null) {
            ownAtView.post(new Runnable() {
                @Override
                public void run() {
                    setVisibility(ownAtView, View.GONE);
                }
            });
        }
        // Besides hiding the tip, saves the last chat time and clears the presenter's mention
        // position map.
        presenter.saveLastChatTime();
        presenter.getMentionPositionMap().clear();
    }

    @Override
    public void setEmptyHint(final boolean notifyAdapter) {
        if (groupChatAdapter == null || recyclerView == null) {
            return;
        }
        // Redraws the whole list, then follows to the bottom only if the list was near it.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (groupChatAdapter != null) {
                        groupChatAdapter.notifyDataSetChanged();
                    }
                if (isNearBottom()) {
                    scrollToBottom();
                }
            }
        });
    }

    /**
     * 检查滚动后是否已经到达底部。
     * 与 isNearBottom 不同，这里只检查是否到达最底部。
     */
    public boolean isAtBottomAfterScroll() {
        // A missing RecyclerView counts as being at the bottom.
        if (recyclerView == null) {
            return true;
        }
        boolean canScrollDown = recyclerView.canScrollVertically(1);
        return !canScrollDown;
    }

    /**
     * 如果没有接近底部，显示新消息提示
     */
    @Override
    public void notifyListChanged() {
        // The check and the tip update run through the thread pool's executor.
        ThreadManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (!isNearBottom()) {
                    setVisibility(R.id.atv_new_message, View.VISIBLE);
                }
            }
        });
    }
    public void scrollToBottomDelayed() {
        // Waits 100 ms for layout. If the list cannot scroll down, it is already at the bottom and
        // nothing happens; otherwise it scrolls.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (recyclerView != null && !recyclerView.canScrollVertically(1)) {
                        return;
                    }
                scrollToBottom();
                }
        }, 100);
    }

    @Override
    public void handleAction(int userId, String nickname, String avatarUrl) {
        if (giftView == null) {
            return;
        }
        if (userId == 0) {
            openBatchGift();
        } else {
            giftView.setOptionType("groupchat_personal");
            giftView.setAll(false);
            User user = new User();
            user.setId(userId);
            user.setNickname(nickname);
            user.setAvatar_url(avatarUrl);
            giftView.setSingleUser(user);
            giftView.updateLayout();
            giftView.show();
        }
    }

    /**
     * Treats the list as near the bottom when one of the last four rows is visible, or when it
     * cannot scroll further down.
     */
    public boolean isNearBottom() {
        try {
            if (recyclerView == null) {
                return true;
            }
            // For example, with 100 chats a last visible position of 96 or more counts as near the
            // bottom.
            if (layoutManager != null && layoutManager.findLastVisibleItemPosition() >= presenter.getChatList().size() - 4) {
                return true;
            }
            boolean canScrollDown = recyclerView.canScrollVertically(1);
            return !canScrollDown;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        
    }
    public void openCamera() {
        // The camera is not opened while a call dialog reports that it is busy.
        if (CallDialogManager.getInstance().isBusyNow()) {
            return;
        }
        presenter.startPlayback("image");
        PictureSelectUtil.openCamera();
    }
    @Override
    public void setEmptyState(boolean hasMoreData, final boolean scrollToBottom) {
        // Redraws the whole list on the RecyclerView's queue, then scrolls to the last row if
        // asked.
        if (recyclerView != null) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (groupChatAdapter != null) {
                        groupChatAdapter.notifyDataSetChanged();
                        }
                    if (scrollToBottom) {
                        scrollToBottom();
                    }
                }
            });
        }
    }

}
