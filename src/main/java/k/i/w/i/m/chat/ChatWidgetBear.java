/*
 * Runs one-to-one chat as an Android widget and acts as the ChatMsgView for ChatPresenter.
 * getPresenter lazily builds the presenter and image loader. onCreateContent binds the layout and
 * touches chatPresenter, so getPresenter must already have run. onAfterCreate reads the UserForm
 * parameter, starts the presenter and wires the message adapters and input bar, and addViewAction
 * then attaches the listeners. After that, presenter callbacks drive the header, banners, guides
 * and message list. Every jump to the newest message goes through the handler under the what code
 * scrollMessageWhat, which is coalesced, and onDestroy undoes the EventBus and recorder
 * registrations made at startup.
 */
package k.i.w.i.m.chat;

import cache.DataCache;
import listener.ConfirmDialogListener;
import click.NormalClickListener;

import app.image.BasePresenter;
import app.image.ImagePresenter;

import app.analytics.ApiFacade;
import app.analytics.ServiceFactory;

import app.chat.ChatInputViewHolder;
import app.chat.ChatMsgAdapter;
import app.chat.ChatMsgView;
import app.chat.ChatPresenter;

import app.chat.dialog.RedPacketDialog;
import app.chat.dialog.RedPacketHelper;
import app.chat.dialog.RemarkEditDialog;
import app.chat.dialog.RewardGuideDialog;
import app.chat.dialog.TipPopupDialog;
import app.chat.dialog.TopicSelectDialog;

import app.chat.input.ChatInputActions;

import app.chat.view.ChatViewUtils;
import app.chat.view.UiThreadHelper;

import app.guide.anchor.GuideCenterAligner;

import app.logging.LogSink;
import app.logging.LogUtils;

import app.model.Record;

import app.videocall.CallDialogManager;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.threadpool.ThreadManager;

import helper.TabFragmentHelper;

import voicerecord.RecordController;
import voicerecord.VoiceRecordListenerAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import k.i.w.i.m.sendvoice.RecordError;
import k.i.w.i.m.sendvoice.VoiceScene;

import util.ClickUtil;

import slider.BannerSliderView;

import chatinput.ChatInputMoreAdapter;

import com.braletia.chatinput.ChatInput2;
import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.dialog.CategorySelectDialog;
import com.app.dialog.ConfirmDialog;
import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.form.UserForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.LiveRoomP;
import com.app.model.protocol.bean.Audio;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.ChatRewardGuide;
import com.app.model.protocol.bean.CustomBus;
import com.app.model.protocol.bean.DialogButton;
import com.app.model.protocol.bean.EmoticonImage;
import com.app.model.protocol.bean.FastWord;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.IntimacyInfo;
import com.app.model.protocol.bean.LoveTree;
import com.app.model.protocol.bean.LoveTreeTag;
import com.app.model.protocol.bean.QuickReply;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.RedPacketProgress;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.Topic;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.UserDynamic;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.FileUtil;
import com.app.util.MLog;
import com.app.util.PictureSelectUtil;
import com.app.util.SPManager;
import com.app.util.Util;
import com.app.views.guideview.GuideBuilder;
import com.app.views.guideview.GuideView;
import com.app.views.guideview.ShapeType;
import com.chat.topicgroup.ChatTopicGroupActivityDialog;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.DiscoverySliderView;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.bravatro.giftview.GiftView;
import com.bravatro.kiwi.dialog.EditRemarkDialog;
import com.bravatro.kiwi.view.ChatScrollLayoutManager;
import com.bravatro.kiwi.view.FastReplyView;
import com.bravatro.kiwi.view.WsTipView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatWidgetBear extends BaseWidget implements ChatMsgView, FastReplyView.FastReplyCallback {
    /**
     * Created lazily in getPresenter with the same -1 argument used elsewhere. It loads the header
     * tag images and the live avatar.
     */
    public ImagePresenter imageLoader;
    public ChatPresenter chatPresenter;
    public ConcatAdapter concatAdapter;
    /**
     * Appended after messageAdapter inside concatAdapter, so its rows come after every message.
     * onTypingChanged refreshes only this adapter.
     */
    public ChatInputViewHolder chatAdapter;
    public UserForm userForm;
    public AnsenTextView newMessageView;
    /**
     * -1 means no voice message is playing. playNextVoice scans forward from this index and resets
     * it to -1 when no later playable message exists.
     */
    public int playingVoicePosition = -1;
    /**
     * Passed to loadChatUser on the first onResume only; onResume clears it right after that call.
     */
    public boolean firstResume = true;
    /**
     * The what code for the deferred scroll-to-bottom message. scheduleScrollToBottom uses it to
     * skip duplicates, and onFastReply and onDestroy remove it to cancel a pending scroll.
     */
    public int scrollMessageWhat = 2;
    public String logTag = "chat";
    public ImageView chatBgView;
    /**
     * Set once a scroll step is big enough to fold the banner, reward guide and live entry away.
     * The idle state clears it and slides them back, so each fold gets exactly one restore.
     */
    public boolean scrolledFar;

    public FastReplyView fastReplyView;
    public GiftView giftView;
    /**
     * Looked up lazily by chat user id in showLoadingProgress. It stays null when the conversation
     * has no list entry, and then the pin option is left out of the menu.
     */
    public ChatListDM chatListDm;
    public TextView unreadCountView;
    public TextView p2pTipView;
    public RemarkEditDialog remarkDialog;

    public LinearLayoutManager layoutManager;
    /**
     * Acts only on messages whose what equals scrollMessageWhat, turning each delayed request from
     * scheduleScrollToBottom into one scrollToLatest call.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == scrollMessageWhat) {
                scrollToLatest();
            }

        }
    };

    public ConstraintLayout liveEnterLayout;
    public ImageView liveAvatarView;
    public SVGAImageView liveBorderSvga;

    public View bannerContainer;
    public LinearLayout rewardGuideLayout;

    public View followGuideView;
    public ImageView selectTopicButton;
    public ImageView liftUserButton;
    public SVGAImageView intimacySvga;
    public LinearLayout topTagLayout;
    public SliderLayout bannerSlider;
    public PagerIndicator pagerIndicator;
    public ProgressBar rewardProgressBar;
    public ChatInput2 chatInput;
    public RecyclerView messageList;
    public ChatMsgAdapter messageAdapter;
    public View titleLayout;

    public final void hideTopicAndLiftButtons() {
        setVisibility(selectTopicButton, View.INVISIBLE);
        setVisibility(liftUserButton, View.INVISIBLE);
    }

    public ChatWidgetBear(Context context) {
        super(context);
    }


    public ChatWidgetBear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatWidgetBear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Folds the top decorations away while the list moves and brings them back when it settles. It
     * also hides the new-message tip once the list rests at the bottom.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Restoring only on SCROLL_STATE_IDLE means a fling keeps the header folded until it
            // stops. When the target user is still null, the early return also skips the bottom
            // check below it.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 停止滑动后把顶部的横幅等重新展开
                if (scrolledFar) {
                    scrolledFar = false;
                    ChatViewUtils.slideViewSimple(bannerContainer, true);
                    ChatViewUtils.slideViewSimple(rewardGuideLayout, true);
                    User user = chatPresenter.getTargetUser();
                    if (user == null) {
                        return;
                    }
                    if (user.getLive_status() == 1) {
                        ChatViewUtils.slideViewSimple(liveEnterLayout, true);
                    }
                }
                if (isAtBottom()) {
                    setVisibility(R.id.atv_new_message, View.GONE);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // For this vertical list dx is normally 0, so the test works out to |dy| > 50 pixels.
            // For example, dy = -60 gives 60 > 50 and folds the header, while dy = 30 does not.
            // The scrolledFar flag keeps later steps from re-triggering the slide.
            if (Math.abs(dx - dy) > 50 && !scrolledFar) {
                scrolledFar = true;
                ChatViewUtils.slideViewSimple(bannerContainer, false);
                ChatViewUtils.slideViewSimple(rewardGuideLayout, false);
                User user = chatPresenter.getTargetUser();
                if (user == null) {
                    return;
                }
                // The live entry folds only when it can be showing, that is when live_status is 1.
                if (user.getLive_status() == 1) {
                    ChatViewUtils.slideViewSimple(liveEnterLayout, false);
                }
            }
        }
    };

    /**
     * Applies a freshly loaded profile of the chat partner to the whole screen. It covers title,
     * intimacy strip, call icon, distance, love tree, input hint, seal notice, blurred background,
     * tag row, reward guide, red packet progress, anti-fraud tip and guides. updateLiveEnterView
     * runs before the activity and null checks because it handles null on its own.
     */
    @Override
    public void showUserProfile(User user) {
        updateLiveEnterView(user);
        if (!Util.isActivityUseable(getActivity()) || user == null) {
            return;
        }
        // Quick replies are requested on every profile load. getQuickRepliesSuccess decides later
        // whether the list is shown, based on this user's show_quick_reply.
        chatPresenter.loadQuickReplies();
        setText(titleView, user.getShowName());
        IntimacyInfo intimacyInfo = user.getIntimacy_info();

        if (intimacyInfo != null && !TextUtils.isEmpty(intimacyInfo.getIntimacy_text())) {
            showIntimacyInfo(intimacyInfo);
        } else {
            setVisibility(R.id.ll_intimacy, View.GONE);
        }
        if (!user.isHidden_dialog_icon()) {
            showCallSvga();
        }
        UserDynamic dynamic = user.getNewest_feed();
        if (dynamic != null) {
            chatPresenter.saveDynamicMessage(dynamic);
        }
        // Passes the server's guide_follow flag on. The guide still appears only if the user is
        // not followed yet and has not been shown it in this widget.
        showFollowGuideIfNeeded(user.isGuide_follow());

        // 物理距离
        if (!TextUtils.isEmpty(user.getLocation_text())) {

            setText(R.id.tv_distance, user.getLocation_text());
            setVisibility(R.id.tv_distance, View.VISIBLE);
        } else {
            setVisibility(R.id.tv_distance, View.GONE);
        }

        chatPresenter.addLoveFlower(user.isIs_support_love_tree());
        if (chatInput != null) {
            chatInput.setHint(user.getChat_placeholder());
            chatInput.setSupportLoveTree(user.isIs_support_love_tree());
        }
        if (!TextUtils.isEmpty(user.getChat_assistant_menu_svga_url())) {

            if (chatInput != null) {
                chatInput.showTopicView(user.getChat_assistant_menu_svga_url());

            }
        }

        // A sealed account gets a one-button notice, and confirming it closes the chat through
        // exitDialogListener.
        if (user.isSealAccount()) {
            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), user.getStatus_text());
            confirmDialog.setConfirmText(getString(R.string.got_it));
            confirmDialog.setCallback(exitDialogListener);
            confirmDialog.show();
        }
        // The blurred background is built here only when the opening form had no avatar. When it
        // had one, onAfterCreate already blurred that image.
        if (userForm != null && TextUtils.isEmpty(userForm.getAvatar_url())
                && !TextUtils.isEmpty(user.getAvatar_url())) {
            final ImagePresenter imagePresenter = new ImagePresenter(-1);
            imagePresenter.loadBitmapNoCache(user.getAvatar_url(), new RequestDataCallback<Bitmap>() {
                @Override
                public void dataCallback(Bitmap obj) {

                    if (obj != null) {
                        Bitmap bitmap = imagePresenter.blurBitmapDefault(getContext(), obj, 2);
                        if (bitmap != null) {
                            chatBgView.setImageBitmap(bitmap);
                        }

                    }
                }
            });
        }
        // Rebuilds the tag row from scratch on every load so repeated profile loads do not stack
        // icons. Each icon is 16dp high with a 5dp gap before every icon but the first. An empty
        // or missing list leaves the previous row as it was.
        List<String> tags = user.getChat_top_tags();
        if (tags != null && tags.size() > 0) {
            topTagLayout.removeAllViews();
            for (int i = 0; i < tags.size(); i++) {
                String tagUrl = tags.get(i);
                ImageView imageView = new ImageView(getContext());
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                DisplayHelper.dp2px(16));

                if (i != 0) {
                    layoutParams.leftMargin = DisplayHelper.dp2px(5);
                }
                imageView.setLayoutParams(layoutParams);
                imageLoader.displayImageAsync(tagUrl, imageView);
                topTagLayout.addView(imageView);
            }
        }
        if (user.getChat_reward_guide() != null) {
            // The field is pointed at the view only when a reward guide exists and set to null
            // otherwise. The scroll listener folds and restores whatever the field holds at that
            // moment.
            rewardGuideLayout = (LinearLayout) findViewById(R.id.ll_reward_guide);
            setVisibility(R.id.ll_reward_guide, View.VISIBLE);
            ChatRewardGuide chatRewardGuide = user.getChat_reward_guide();
            displayImageWithCacheable(R.id.iv_reward_guide, chatRewardGuide.getImage_url(), -1);
            // The bar is filled as molecule out of denominator. For example, denominator 10 and
            // molecule 3 show 3/10 of the bar.
            rewardProgressBar.setMax(chatRewardGuide.getDenominator());
            rewardProgressBar.setProgress(chatRewardGuide.getMolecule());
        } else {
            rewardGuideLayout = null;
        }
        showRedPacketProgress(user.getSystem_red_packet_progress());
        if (!TextUtils.isEmpty(user.getAnti_fraud_tip())) {
            p2pTipView.setText(android.text.Html.fromHtml(user.getAnti_fraud_tip()));
        }
        if (user.getGuide_update_profile() != null) {
            showGuideProfile(user.getGuide_update_profile());
        }
        // 语音回复引导
        if (!user.isShow_quick_reply() && user.isShow_audio_guide()) {
            showVoiceReplyGuide();
        }
        //设置爱的小树的入口
        LoveTreeTag tag = user.getLove_tree_tag();
        // INVISIBLE rather than GONE keeps the tag's layout space when there is no love tree tag.
        if (tag != null) {
            setVisibility(R.id.iv_love_tree_tag, View.VISIBLE);
            displayImageWithCacheable(R.id.iv_love_tree_tag, tag.getTag_url(), -1);
        } else {
            setVisibility(R.id.iv_love_tree_tag, View.INVISIBLE);
        }
    }

    /**
     * Shows the updated name, writes the user into the conversation list record, and closes the
     * remark dialog if one was opened.
     */
    @Override
    public void showUserCard(User user) {
        setText(R.id.txt_top_center, user.getShowName());

        ChatListDM.updateUserInfo(user);
        if (remarkDialog != null) {
            remarkDialog.dismiss();
        }

    }

    /**
     * Builds and opens the per-conversation "more" menu. Each Record's second argument is the
     * label that actionMenuListener matches on. Returns at once when the target user is unknown,
     * because the follow and block entries read its state.
     */
    @Override
    public void showLoadingProgress(int feedStatus) {

        if (chatPresenter.getTargetUser() == null) {
            return;
        }
        if (chatListDm == null) {
            chatListDm = ChatListDM.findByUserId(chatPresenter.getChatUserId());
        }
        List<Record> records = new ArrayList<Record>();
        records.add(new Record(getString(R.string.add_remark), "add_remark", -1));
        // The pin entry appears only when a conversation list row exists. Its text depends on
        // status, where status 1 offers cancelling the pin.
        if (chatListDm != null) {
            records.add(new Record(
                    chatListDm.getStatus() == 1
                            ? getString(R.string.cancel_top)
                            : getString(R.string.open_top),
                    "setting_top",
                    -1));
        }
        records.add(new Record(getString(R.string.find_data), "look_person_info", -1));
        records.add(new Record(
                chatPresenter.getTargetUser().isFollowing()
                        ? getString(R.string.cancel_follow)
                        : getString(R.string.follow),
                "change_follow",
                -1));
        // Only 1 and 0 add the feed entry, with feedStatus kept as the Record extra so the
        // listener can flip it. Any other value, such as the -1 from getUserFeedSealStatus, leaves
        // the entry out.
        if (feedStatus == 1) {
            records.add(new Record(getString(R.string.feed_forbidden), "feed_forbidden", -1, Integer.valueOf(feedStatus)));
        } else if (feedStatus == 0) {

            records.add(new Record(getString(R.string.feed_unforbidden), "feed_forbidden", -1, Integer.valueOf(feedStatus)));
        }
        records.add(new Record(getString(R.string.report), "report", -1));
        records.add(
                new Record(
                        chatPresenter.getTargetUser().isBlacking()
                                ? getString(R.string.remove_black_list)
                                : getString(R.string.pull_black),
                        "change_black",
                        -1));
        records.add(new Record(getString(R.string.cancel), "cancle", -1));

        CategorySelectDialog categorySelectDialog = new CategorySelectDialog(mActivity, records);
        categorySelectDialog.setListener(actionMenuListener);
        categorySelectDialog.show();
    }

    /**
     * Handles the call abilities returned by the server. Nothing happens when there is no dialog
     * list. With isCheckbox the user picks from a menu; otherwise a video call starts directly,
     * the same way the menu's video item does.
     */
    @Override
    public void showAbilities(AbilitiesP p, boolean isCheckbox) {
        if (p != null) {

            if (p.getDialog() != null && p.getDialog().size() >= 1) {
                if (isCheckbox) {
                    showActionMenu(p.getDialog());
                } else {
                    //直接进去视频
                    DialogButton dialogButton = chatPresenter.getDialogButton("video");
                    // When the video button has a tip popup, the error code is set to -2 and
                    // handed to checkCallbackData instead of starting the call.
                    if (dialogButton != null && dialogButton.getTip_popup() != null) {
                        dialogButton.setError_code(-2);
                        chatPresenter.checkCallbackData(dialogButton, false);
                    } else {
                        chatPresenter.shareProfile("video");
                    }
                }
            }
        }
    }

    /**
     * Turns each DialogButton into a menu row. A locked button stores the lock icon through
     * setPosition, and a price such as "10/min" becomes the subtitle "(10/min)". The button type
     * becomes the label that actionMenuListener dispatches on, so a button without a type matches
     * no branch.
     */
    public void showActionMenu(List<DialogButton> dataList) {
        List<Record> records = new ArrayList<>();
        for (DialogButton dialogButton : dataList) {
            Record record = new Record(dialogButton.getTitle(),
                    getResources().getColor(R.color.black_color));
            if (dialogButton.isIs_lock()) {
                record.setPosition(R.mipmap.icon_dialog_status_lock);
            }
            if (!TextUtils.isEmpty(dialogButton.getPrice_text())) {
                record.setSubtitle("(" + dialogButton.getPrice_text() + ")");
            }

            if (!TextUtils.isEmpty(dialogButton.getType())) {
                record.setLabel(dialogButton.getType());
            }

            records.add(record);
        }
        // An empty trailing row in other_color closes the menu.
        records.add(new Record("", getResources().getColor(R.color.other_color)));

        CategorySelectDialog categorySelectDialog = new CategorySelectDialog(getContext(), records);
        categorySelectDialog.setListener(actionMenuListener);
        categorySelectDialog.show();
    }

    @Override
    public void notifyMessagesInserted(int position, int itemCount) {
        if (messageAdapter != null) {
            messageAdapter.notifyItemRangeInserted(position, itemCount);
        }
    }

    /**
     * canScrollVertically(1) is false once the list cannot move further down, so a list that fits
     * on screen also counts as at the bottom. A list that is not bound yet counts as bottom too.
     */
    public boolean isAtBottom() {
        if (messageList == null) {
            return true;
        }
        return !messageList.canScrollVertically(1);
    }

    /**
     * Redraws every message row, then asks for a scroll to the bottom after 300 ms when the caller
     * requested it or the list was already at its end. That keeps a reader who scrolled up in
     * place. The work runs through ThreadManager's executor, not inline.
     */
    public final void refreshMessageList(final boolean invoice) {
        MLog.i("chat", "111 isScrollBottom() " + isListScrolledToEnd());
        ThreadManager.getInstance()
                .getExecutor()
                .execute(
                        new Runnable() {
                            @Override
                            public void run() {
                                if (messageAdapter != null) {
                                    messageAdapter.notifyDataSetChanged();
                                }
                                if (((LinearLayoutManager) messageList.getLayoutManager()) == null) {
                                    return;
                                }
                                if (invoice || isListScrolledToEnd()) {
                                    scheduleScrollToBottom(300);
                                }
                            }
                        });
    }

    /**
     * Despite the name, this validates a voice message the user wants to save as a quick reply,
     * then asks for its remark. Nothing happens until the quick-reply settings have loaded, and a
     * non-empty create_tip blocks saving and is shown as a toast.
     */
    @Override
    public void addMessage(ChatMsgDM info) {
        if (chatPresenter.getQuickReplyListP() == null) {
            return;
        }
        if (!TextUtils.isEmpty(chatPresenter.getQuickReplyListP().getCreate_tip())) {
            showToast(chatPresenter.getQuickReplyListP().getCreate_tip());
            return;
        }

        if (info.isAudio()) {
            Audio audio = info.getAudio();
            // Each limit applies only when it is positive. With max_duration 30, a 35-second clip
            // is rejected. With min_duration 3, a 2-second clip is rejected. A limit of 0 disables
            // that check.
            if (chatPresenter.getQuickReplyListP().getMax_duration() > 0
                    && audio.getDuration() > chatPresenter.getQuickReplyListP().getMax_duration()) {
                showToast("快捷语音不能超过" + chatPresenter.getQuickReplyListP().getMax_duration() + "");
                return;
            }
            if (chatPresenter.getQuickReplyListP().getMin_duration() > 0
                    && audio.getDuration() < chatPresenter.getQuickReplyListP().getMin_duration()) {
                showToast("快捷语音不能少于" + chatPresenter.getQuickReplyListP().getMin_duration() + "");
                return;
            }
        }
        // The dialog is built once and reused, with length limits and the remark tip refreshed
        // before each show. Confirming it goes to messageInputCallback.
        if (messageInputDialog == null) {
            messageInputDialog = new EditRemarkDialog(getActivity(), messageInputCallback);

            messageInputDialog.setTitleText("");
        }
        messageInputDialog.setupInput(chatPresenter.getQuickReplyListP().getRemark_tip(), chatPresenter.getQuickReplyListP().getMax_length(), chatPresenter.getQuickReplyListP().getMin_length());

        messageInputDialog.setChatMsg(info);
        messageInputDialog.show();

    }

    /**
     * Looks for the next voice message to auto-play after the current one. A candidate must be
     * audio, have status 2 and come from the other side. For example, with position 3 in a list of
     * 6, it checks 4 and 5 and plays the first match. With no match, or when 3 was already the
     * last index, the position resets to -1.
     */
    public final void playNextVoice() {
        if (playingVoicePosition == -1 || layoutManager == null) {
            return;
        }
        if (playingVoicePosition >= chatPresenter.getMessageList().size() - 1) {
            playingVoicePosition = -1;
            return;
        }
        boolean hasNext = false;
        int indexBase = playingVoicePosition + 1;
        for (int i = indexBase; i < chatPresenter.getMessageList().size(); i++) {
            if (chatPresenter.getMessage(i).isAudio()
                    && chatPresenter.getMessage(i).getStatus() == 2
                    && !chatPresenter.getMessage(i).isSelfSend()) {
                // findViewByPosition returns null for rows that are not laid out, so the row view
                // passed on may be null.
                playVoiceMessage(i, layoutManager.findViewByPosition(i));

                hasNext = true;
                break;
            }
        }
        if (!hasNext) {
            playingVoicePosition = -1;
        }
    }

    /**
     * Clears the row's progress indicator, if the row is on screen, then moves on to the next
     * voice message.
     */
    @Override
    public void scrollToPosition(int position) {
        showToast("");
        if (layoutManager == null) {
            return;
        }
        View v = layoutManager.findViewByPosition(position);
        if (v != null) {
            if (v.findViewById(R.id.progress_status) != null) {
                setVisibility(v.findViewById(R.id.progress_status), View.GONE);
            }
        }
        playNextVoice();
    }

    /**
     * The last row index is the message count minus one, plus the rows added for input state. For
     * example, 20 messages and 1 state row give 20: the list jumps to 19, then smooth-scrolls to
     * 20, so the animation covers only one row. At 1 only the smooth scroll runs, and an empty
     * list with no state rows gives -1 and no scroll.
     */
    public void scrollToLatest() {
        MLog.i("scrolllog", "");
        int position = chatPresenter.getMessageList().size() - 1 + chatPresenter.getInputStateCount();
        if (position - 1 > 0) {
            messageList.scrollToPosition(position - 1);
        }
        if (position >= 0) {
            messageList.smoothScrollToPosition(position);
        }
    }

    /**
     * Moves the end container clear of the quick-reply strip: 51dp above the bottom when replies
     * show, 15dp when they do not. Hiding also clears the strip in the input bar; showing it is
     * left to setReplyList. The cast assumes the container sits in a RelativeLayout.
     */
    @Override
    public void setQuickRepliesVisible(boolean enable) {
        RelativeLayout.LayoutParams layoutParams = null;
        View view = findViewById(R.id.ll_end_container);
        if (view != null) {
            layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        }
        if (chatInput != null && !enable) {
            chatInput.setShowReplyList(enable);

            chatInput.hideQuickReplies();
        }
        if (enable) {
            if (layoutParams != null) {
                layoutParams.bottomMargin = DisplayHelper.dp2px(51);
            }
        } else {
            if (layoutParams != null) {
                layoutParams.bottomMargin = DisplayHelper.dp2px(15);
            }
        }
    }

    @Override
    public void clearMessages() {
    }

    /**
     * A full refresh that always ends at the newest message.
     */
    @Override
    public void refreshList() {
        refreshMessages(true, false);
    }

    @Override
    public void refreshMessageAt(int position) {
        if (messageAdapter != null) {

            messageAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showSenderDetail(int position) {
        chatPresenter.getRouter().openUserDetail(chatPresenter.getMessage(position).getSender_id());
    }

    /**
     * Called once a row has updated. It clears the row's progress indicator and restarts playback
     * if that row is the one marked as playing.
     */
    @Override
    public void showPageIndex(int position) {
        if (layoutManager == null) {
            return;
        }
        View v = layoutManager.findViewByPosition(position);
        if (v != null) {
            if (v.findViewById(R.id.progress_status) != null) {
                setVisibility(v.findViewById(R.id.progress_status), View.GONE);
            }
        }

        if (playingVoicePosition == position) {
            playVoiceMessage(position, v);
        }
    }

    /**
     * Stored in a field because the dialog's onRedPacketReady reads the index later, after this
     * method has returned. Opening another packet before then replaces it.
     */
    public int redPacketIndex;
    public TextView titleView;

    /**
     * An unopened packet (status 0) from the other side opens the grab dialog. Any packet the user
     * sent, or one already handled, opens its client_url page instead.
     */
    @Override
    public void showRedPacket(RedPacket redPacket, int index) {
        redPacketIndex = index;
        if (redPacket.getStatus() == 0 && !chatPresenter.getMessage(index).isSelfSend()) {
            new RedPacketDialog(getContext(), redPacket).setListener(new RedPacketDialog.RedPacketListener() {
                @Override
                public void onRedPacketReady(RedPacket redPacket) {
                    chatPresenter.updateRedPacket(redPacket, redPacketIndex);
                }

                @Override
                public void onGiveGift(int index, String id, String category_id) {
                    // Here this is the dialog listener, not the widget, and it is what
                    // RedPacketHelper receives.
                    RedPacketHelper.sendRedPacketMessage(this, index, id, category_id);
                }

            }).show();
        } else {
            chatPresenter.openWeex(redPacket.getClient_url());
        }
    }

    /**
     * Only messages from the peer raise the tip, and only when it is not already showing. The tip
     * stays hidden if the list is at its end, since the new row is already in view.
     */
    @Override
    public void showNewMessageTip(boolean fromPeer) {
        if (fromPeer && !newMessageView.isShown()) {
            ThreadManager.getInstance()
                    .getExecutor()
                    .execute(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (!isListScrolledToEnd()) {
                                        setVisibility(R.id.atv_new_message, View.VISIBLE);
                                    }
                                }
                            });
        }
    }

    /**
     * Closing the topic dialog hides both floating buttons. A chosen topic goes out as text tagged
     * with the source "topic".
     */
    public TopicSelectDialog.TopicSelectListener topicDialogListener =
            new TopicSelectDialog.TopicSelectListener() {
                @Override
                public void onDismiss() {
                    setVisibility(liftUserButton, View.INVISIBLE);
                    setVisibility(selectTopicButton, View.INVISIBLE);
                }

                @Override
                public void onTopicChosen(String text) {
                    chatPresenter.sendText(text, "topic");
                }
            };

    /**
     * Dispatches the items of both menus (showLoadingProgress and showActionMenu) by their label.
     * Labels come from the Record constructors above or from DialogButton types; a label that
     * matches nothing, like the trailing cancel row, does nothing.
     */
    public CategorySelectDialog.ItemClickListener actionMenuListener =
            new CategorySelectDialog.ItemClickListener() {
                @Override
                public void onItemClick(int position, Record item) {
                    if ("video".equals(item.getLabel())) {
                        DialogButton dialogButton = chatPresenter.getDialogButton("video");
                        // Same tip-popup rule as in showAbilities: the error code -2 goes to
                        // checkCallbackData instead of starting the call.
                        if (dialogButton != null && dialogButton.getTip_popup() != null) {
                            dialogButton.setError_code(-2);
                            chatPresenter.checkCallbackData(dialogButton, false);
                        } else {
                            chatPresenter.shareProfile("video");
                        }
                    } else if ("audio".equals(item.getLabel())) {
                        DialogButton dialogButton = chatPresenter.getDialogButton("audio");
                        if (dialogButton != null && dialogButton.getTip_popup() != null) {
                            dialogButton.setError_code(-2);
                            chatPresenter.checkCallbackData(dialogButton, false);
                        } else {
                            chatPresenter.shareProfile("audio");
                        }
                    } else if (TextUtils.equals(item.getLabel(), "report")) {
                        chatPresenter.getRouter().openReport(chatPresenter.getTargetUser().getId());
                    } else if (TextUtils.equals(item.getLabel(), "change_black")) {
                        chatPresenter.refreshFollowState();
                    } else if (TextUtils.equals(item.getLabel(), "change_follow")) {

                        chatPresenter.toggleFollow();
                    } else if (TextUtils.equals(item.getLabel(), "look_person_info")) {

                        chatPresenter.getRouter().openUserDetail(chatPresenter.getChatUserId());
                    } else if (TextUtils.equals(item.getLabel(), "setting_top")) {
                        chatPresenter.toggleTop(chatListDm);
                    } else if (TextUtils.equals("add_remark", item.getLabel())) {
                        // The remark dialog is built once for the target user at that time and
                        // reused; only its listener is set again before each show.
                        if (chatPresenter.getTargetUser() == null) {
                            return;
                        }
                        if (remarkDialog == null) {
                            remarkDialog =
                                    new RemarkEditDialog(getActivity(), chatPresenter.getTargetUser());
                        }
                        remarkDialog.setListener(remarkListener);
                        remarkDialog.show();
                    } else if (TextUtils.equals("feed_forbidden", item.getLabel())) {
                        // The extra is the Integer that showLoadingProgress stored, and it is
                        // flipped before sending. For example, 1 sends updateDynamicStatus(0) and
                        // 0 sends 1. The unboxing cast requires that extra, which the feed entry
                        // always carries.
                        int feed_status = (Integer) item.getExtra();
                        chatPresenter.updateDynamicStatus(feed_status == 1 ? 0 : 1);

                    }
                }
            };
    /**
     * Only a confirmed remark is sent to the presenter; cancel leaves everything unchanged.
     */
    public RemarkEditDialog.RemarkListener remarkListener =
            new RemarkEditDialog.RemarkListener() {
                @Override
                public void onRemarkConfirmed(String remark) {
                    chatPresenter.updateRemark(remark);
                }

                @Override
                public void cancel() {
                }
            };

    /**
     * Opens the banner's redirect URL through the app router. Banners without a URL do nothing
     * when tapped.
     */
    public BannerSliderView.BannerClickListener bannerClickListener =
            new BannerSliderView.BannerClickListener() {
                @Override
                public void onBannerClick(BannerSliderView sliderView) {
                    String url = sliderView.getRedirectUrl();
                    if (!TextUtils.isEmpty(url)) {
                        chatPresenter.getAppController().getRouter().openUrl(url);
                    }
                }
            };

    /**
     * Switches to a different conversation picked in the fast-reply strip. The pending scroll is
     * dropped and the current chat is left before the router opens the new one, so nothing
     * scheduled for the old conversation runs afterwards.
     */
    @Override
    public void onFastReply(ChatListDM chatListDM) {
        if (chatListDM == null) {
            return;
        }
        if (chatInput != null) {

            chatInput.setChatContext(userForm.userid, chatPresenter.getUser2().getId());
        }
        handler.removeMessages(scrollMessageWhat);
        chatPresenter.leaveChat(false);
        chatPresenter.getRouter().openChat(chatListDM.getUserId());
    }

    /**
     * Runs after the views exist. It registers for EventBus, matching the unregister in onDestroy,
     * and reads the UserForm parameter. A missing or wrongly typed parameter ends up null and
     * closes the screen.
     */
    @Override
    public void onAfterCreate() {

        super.onAfterCreate();
        EventBus.getDefault().register(this);
        try {
            this.userForm = (UserForm) getParam();
        } catch (Exception e) {
            userForm = null;
        }

        if (MLog.debug) {
            MLog.d(logTag, "ChatWidget onAfterCreate userForm " + userForm);
        }

        if (this.userForm == null) {
            finish();
            return;
        }

        titleView.setText(userForm.getNickName());
        // Blurs the partner's avatar into the background in two async steps. The final bitmap is
        // handed to chatBgView.post so it is set on the UI thread; a null bitmap or unbound view
        // is skipped.
        if (chatBgView != null && !TextUtils.isEmpty(userForm.getAvatar_url())) {
            final ImagePresenter imagePresenter = new ImagePresenter(-1);
            imagePresenter.loadBitmapNoCache(userForm.getAvatar_url(), new RequestDataCallback<Bitmap>() {
                @Override
                public void dataCallback(Bitmap obj) {

                    if (obj != null) {

                        imagePresenter.blurBitmapWithCallback(getContext(), obj, 2, new RequestDataCallback<Bitmap>() {
                            @Override
                            public void dataCallback(final Bitmap blurBitmap) {
                                if (blurBitmap == null || chatBgView == null) return;
                                chatBgView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        chatBgView.setImageBitmap(blurBitmap);
                                    }
                                });
                            }
                        });

                    }
                }
            });
        }

        refreshUnreadCount();
        // init must come before giftView.init and the adapters, because both read the chat user id
        // and presenter state it sets.
        chatPresenter.init(this.userForm);
        giftView.init(mActivity, chatPresenter.getChatUserId(), null, false);
        giftView.setFr("chat");
        // The message rows come first and the input-state rows second in one ConcatAdapter.
        // scrollToLatest relies on that order when it adds the input-state count to the last
        // index.
        messageAdapter = new ChatMsgAdapter(getContext(), chatPresenter);
        chatAdapter = new ChatInputViewHolder(chatPresenter);
        concatAdapter = new ConcatAdapter(messageAdapter, chatAdapter);
        messageList.setAdapter(concatAdapter);
        messageList.addOnLayoutChangeListener(layoutChangeListener);

        chatInput.onSessionChanged(getActivity(), FileUtil.getCachePath());

        chatInput.setChatContext(userForm.userid, chatPresenter.getUser2().getId());
        chatInput.setEmoticonPanelData(chatPresenter.getToolbarItems(), inputActionListener);

        // Messages and ads are requested only after the adapter is attached, so results arriving
        // later have a list to show in.
        chatPresenter.loadMessages();
        chatPresenter.loadAdvertise();

        EventBus.getDefault().post(30);
    }

    /**
     * A gift picked from the bag hides the gift panel and is sent through UiThreadHelper with the
     * source "chat" and the current chat user id.
     */
    public GiftView.GiftViewCallback giftCallback = new GiftView.GiftViewCallback() {
        @Override
        public void onDismiss() {
        }

        @Override
        public void onGiftSent(Gift gift, String type) {
            GiftView.GiftViewCallback.super.onGiftSent(gift, type);
        }

        @Override
        public void onBagGiftUpdated(Gift gift) {
            setVisibility(giftView, View.GONE);
            UiThreadHelper.sendGift(gift, null, "chat", chatPresenter.getChatUserId());
        }
    };

    /**
     * Set when the gift item is tapped while the keyboard is up, so the panel waits for the
     * keyboard to close. onUsefulPanelHidden consumes it and opens the panel.
     */
    public boolean giftShowing = false;

    /**
     * Handles the items of the input bar's "more" panel by type string. Types not listed here do
     * nothing.
     */
    public ChatInputMoreAdapter.OnMoreItemClickListener inputActionListener =
            new ChatInputMoreAdapter.OnMoreItemClickListener() {
                @Override
                public void onItemSelected(String type) {
                    if (TextUtils.equals(type, "image")) {
                        // The last argument, 15, is the request code that onActivityResult checks
                        // to send the picked images.
                        PictureSelectUtil.selectImage(1, true, false, true, 15);
                    } else if (TextUtils.equals(type, "camera")) {
                        openCamera();
                    } else if (TextUtils.equals(type, "conversation")) {
                        chatPresenter.updateQuickReplyVisibility(true);
                    } else if (TextUtils.equals("guessing_game", type)) {
                        requestGuessingGame();
                    } else if (TextUtils.equals("dice", type)) {
                        requestDice();
                    } else if (TextUtils.equals("send_redpacket", type)) {
                        ApiFacade.getAppHost()
                                .showRedPacket(new RedPacket("send_redpacket", "chat",
                                        String.valueOf(chatPresenter.getChatUserId())));
                    } else if (TextUtils.equals("gift", type)) {
                        if (chatInput == null) {
                            return;
                        }
                        // Opening the gift panel while the keyboard is up would have them overlap.
                        // So the keyboard is closed first and giftShowing postpones the panel
                        // until onUsefulPanelHidden.
                        chatInput.collapsePanels();
                        if (!chatInput.isKeyboardShown()) {
                            showGiftPanel();
                        } else {
                            // 等输入面板收起后再显示礼物
                            giftShowing = true;
                            chatInput.hideKeyboardDefault();
                        }
                    } else if (TextUtils.equals("love_flower", type)) {
                        if (chatInput != null) {
                            chatInput.collapsePanels();
                            chatInput.markLoveFlowerClicked();
                        }
                        chatPresenter.loadLoveTree();
                    }
                }
            };

    /**
     * Bridges input bar events to the presenter. Typing-state updates go through sendTextThrottled
     * and sendThrottledText, and opening panels or the keyboard triggers a scroll to the newest
     * message.
     */
    public ChatInput2.InputCallback chatInputCallback =
            new ChatInput2.InputCallback() {
                @Override
                public void onInputReady() {
                    ChatInputActions.showEmojiPanel(this);
                }

                @Override
                public void onEmoticonShown() {
                    scheduleScrollSoon();
                }

                @Override
                public void onKeyboardShown() {
                    chatPresenter.sendTextThrottled();
                }

                @Override
                public void onKeyboardHidden() {
                    ChatInputActions.openCamera(this);
                }

                // Resetting the last send time to 0 and sending the "text" state happens before
                // the deferred gift panel is shown.
                @Override
                public void onUsefulPanelHidden() {
                    chatPresenter.setLastSendTime(0);
                    chatPresenter.sendThrottledText("text");
                    if (giftShowing) {
                        giftShowing = false;
                        showGiftPanel();
                    }
                }

                @Override
                public void onTextChanged2(CharSequence text) {
                    // An emptied field sends the "text" state through sendThrottledText, while any
                    // text keeps sendTextThrottled going.
                    if (TextUtils.isEmpty(text)) {
                        chatPresenter.sendThrottledText("text");
                    } else {
                        chatPresenter.sendTextThrottled();
                    }
                }

                @Override
                public void onSendMessage(int type, String content, String extra) {
                    // Double taps inside the fast-click window are dropped, so one message goes
                    // out per tap. After sending, the field is cleared and the throttle time is
                    // reset to 0.
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    chatPresenter.sendTextMessage(content);
                    if (chatInput != null) {
                        chatInput.getEtContent().setText("");
                    }
                    chatPresenter.setLastSendTime(0);
                }

                @Override
                public void onQuickReplySelected(QuickReply quickReply) {
                    chatPresenter.sendQuickReply(quickReply);
                }

                @Override
                public void onCommonWordsClick() {
                    chatPresenter.getRouter().openCommonWords();
                }

                @Override
                public void onTopicClick() {

                    if (chatPresenter.getTargetUser() == null) {
                        return;
                    }
                    chatPresenter.getRouter().openActivityWithForm(ChatTopicGroupActivityDialog.class, chatPresenter.getTargetUser());
                }

                @Override
                public void onRedPacketFinished() {
                    chatPresenter.reportRedPacketCountdown();
                }

                // Switching to the emoticon panel also sends the "text" typing state. Every switch
                // scrolls to the bottom via onEmoticonShown.
                @Override
                public void onPanelSwitched(View panel) {
                    if (panel.getId() == R.id.el_emoticon_panel) {
                        chatPresenter.sendTyping("text");
                    }
                    onEmoticonShown();
                }

                @Override
                public void onPanelHidden() {
                    // Stores a per-user flag under a key made from the prefix and the user id,
                    // then opens the quick-reply settings.
                    SPManager.getInstance()
                            .putBoolean(
                                    "quick_reply_show_add_audio_tip_"
                                            + chatPresenter.getUser2().getId(), true);
                    chatPresenter.getRouter().openQuickReplySetting("open_dialog");
                }

                // 话题引导只显示一次
                @Override
                public void onTopicShown(final SVGAImageView svgaImageView) {
                    // Users whose isMan is true never see the topic guide. For others, the
                    // user-scoped SHOW_TOPIC_GUIDE flag is cleared before showing, so the guide
                    // appears at most once even if it is dismissed early.
                    if (chatPresenter.getUser2().isMan()) {
                        return;
                    }
                    if (SPManager.getInstance().getUserIdBoolean("SHOW_TOPIC_GUIDE", true)) {
                        SPManager.getInstance().putUserIdBoolean("SHOW_TOPIC_GUIDE", false);

                        final GuideBuilder guideBuilder = new GuideBuilder(getActivity());
                        // Posting to the SVGA view delays anchoring the guide until the view has
                        // been laid out and has a position.
                        svgaImageView.post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        guideBuilder.addLayoutForView(svgaImageView, new GuideCenterAligner(R.layout.guide_topic_guide_f, R.id.iv_point));
                                        guideBuilder.setShape(ShapeType.Circle)
                                                .setOnDismissListener(
                                                        new GuideView.DismissListener() {
                                                            @Override
                                                            public void dismiss() {
                                                            }
                                                        })
                                                .enableAutoNext();
                                        guideBuilder.show();
                                    }
                                });
                    }
                }

                @Override
                public void onImageSelected(EmoticonImage emoticon) {
                    chatPresenter.sendEmoticon(emoticon);
                }

            };

    /**
     * Refreshes only once the list is attached to a window. Otherwise a one-shot attach listener
     * removes itself and repeats the call with the same arguments on attach. Both values of smooth
     * lead to refreshMessageList.
     */
    @Override
    public void refreshMessages(final boolean isScrollBottom, final boolean smooth) {
        if (messageList == null) {
            return;
        }
        if (!messageList.isAttachedToWindow()) {
            messageList.addOnAttachStateChangeListener(
                    new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            v.removeOnAttachStateChangeListener(this);
                            refreshMessages(isScrollBottom, smooth);
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                        }
                    });
            return;
        }
        if (smooth) {
            refreshMessageList(isScrollBottom);
        } else {
            refreshMessageList(isScrollBottom);
        }
    }

    /**
     * Registers the voice recorder for the NORMAL_CHAT scene (onDestroy unregisters it), then
     * connects input, gift panel, click and scroll listeners.
     */
    @Override
    public void addViewAction() {
        super.addViewAction();
        RecordController.Companion.getInstance()
                .register(
                        VoiceScene.NORMAL_CHAT.getLabel(),
                        new VoiceRecordListenerAdapter() {
                            // Starting a recording sends the "audio" typing state and stops any
                            // voice message playing in the list, so the two do not overlap.
                            @Override
                            public void onRecordStart(String audioPath) {
                                MLog.d("voicelog", "onStartRecord");
                                chatPresenter.sendTyping("audio");
                                if (messageAdapter != null) {
                                    messageAdapter.stopAudio();
                                }
                            }

                            @Override
                            public void onRecordEnd(String audioPath, long duration) {
                                MLog.d(
                                        "voicelog", "onFinishRecord : path =" + audioPath + "---duration = " + duration);
                                // Sends the "audio" typing state, then hands the finished clip and
                                // its duration to the presenter for sending.
                                chatPresenter.sendThrottledText("audio");

                                chatPresenter.sendAudio(audioPath, duration);
                            }

                            @Override
                            public void onError(
                                    String message, RecordError recordError) {
                                MLog.d(
                                        "voicelog",
                                        "onErrorRecord : message ="
                                                + message
                                                + "---errorCode = "
                                                + recordError.name());
                                // OTHER errors show the generic toast, report the uid and message
                                // through MobclickAgent, and then toast the message too. TOO_SHORT
                                // shows only the message, and every error ends by sending the
                                // "audio" typing state.
                                if (recordError == RecordError.OTHER) {
                                    showToast(R.string.record_error);
                                    if (TextUtils.isEmpty(message)) {
                                        message = "";
                                    }
                                    MobclickAgent.reportError(RuntimeData.getInstance().getContext(), "uid:" + chatPresenter.getUser2().getId() + "\n\r" + message);
                                    showToast(message);
                                } else if (recordError == RecordError.TOO_SHORT) {
                                    showToast(message);
                                }
                                chatPresenter.sendThrottledText("audio");
                            }

                            @Override
                            public void onCancel() {
                                MLog.d("voicelog", "onCancelRecord");
                                chatPresenter.sendThrottledText("audio");
                            }
                        });

        chatInput.setCallback(chatInputCallback);
        chatInput.setAudioFromType(VoiceScene.NORMAL_CHAT);
        giftView.setCallback(giftCallback);

        setViewOnClick(R.id.view_top_left, clickListener);
        setViewOnClick(R.id.view_top_right, clickListener);
        setViewOnClick(R.id.iv_close_tip, clickListener);
        setViewOnClick(R.id.ll_intimacy, clickListener);
        setViewOnClick(R.id.tv_follow, clickListener);
        setViewOnClick(R.id.iv_close_follow, clickListener);
        setViewOnClick(liftUserButton, clickListener);
        setViewOnClick(selectTopicButton, clickListener);
        setViewOnClick(R.id.ll_reward_guide, clickListener);
        setViewOnClick(R.id.atv_new_message, clickListener);
        setViewOnClick(R.id.tv_guide_profile_button, clickListener);
        setViewOnClick(R.id.iv_close_guide_profile, clickListener);
        messageList.addOnScrollListener(scrollListener);
        // The tip view is bound to a field, so it gets the listener directly instead of by id.
        p2pTipView.setOnClickListener(clickListener);

        setViewOnClick(R.id.iv_love_tree_tag, clickListener);
        setViewOnClick(R.id.cl_live_enter, clickListener);
        if (fastReplyView != null) {
            fastReplyView.setCallback(this::onFastReply);
        }
    }

    /**
     * A change in the list's height, such as the keyboard opening and shrinking the list from 1600
     * to 900 pixels, keeps the newest message in view with a 100 ms scroll. A change only in width
     * does not trigger it.
     */
    public View.OnLayoutChangeListener layoutChangeListener =
            new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(
                        View v,
                        int left,
                        int top,
                        int right,
                        int bottom,
                        int oldLeft,
                        int oldTop,
                        int oldRight,
                        int oldBottom) {
                    if ((bottom - top) != (oldBottom - oldTop)) {
                        scheduleScrollSoon();
                    }
                }
            };

    public void scheduleScrollSoon() {
        scheduleScrollToBottom(100);
    }

    /**
     * Coalesces scroll requests. While one is pending, later calls are dropped whatever their
     * delay. For example, a 100 ms request followed by a 300 ms one scrolls once, at 100 ms.
     */
    public void scheduleScrollToBottom(long delay) {
        if (handler.hasMessages(scrollMessageWhat)) {
            return;
        }
        handler.sendEmptyMessageDelayed(scrollMessageWhat, delay);
    }

    /**
     * Handles every tappable control bound in addViewAction, matched by view id. Most branches
     * check the target user first, since they read its fields.
     */
    public NormalClickListener clickListener =
            new NormalClickListener() {
                @Override
                public void onClick(View v) {
                    // Both floating buttons hide before the greeting goes out, so it cannot be
                    // sent twice from them.
                    if (v.getId() == R.id.iv_lift_user) {
                        chatPresenter.getTargetUser();
                        setVisibility(liftUserButton, View.INVISIBLE);
                        setVisibility(selectTopicButton, View.INVISIBLE);
                        chatPresenter.sendGreeting();
                    } else if (v.getId() == R.id.iv_select_topic) {
                        if (chatPresenter.getTargetUser() == null) {
                            return;
                        }
                        TopicSelectDialog topicSelectDialog =
                                new TopicSelectDialog(
                                        getActivity(), String.valueOf(chatPresenter.getTargetUser().getId()));
                        topicSelectDialog.setListener(topicDialogListener);
                        topicSelectDialog.show();
                    } else if (v.getId() == R.id.view_top_left) {
                        // Saves the draft and posts the closing event before finish, just as the
                        // hardware back key does in onKeyDown.
                        notifyChatClosing();
                        finish();
                    } else if (v.getId() == R.id.view_top_right) {
                        if (chatPresenter.getTargetUser() == null) {
                            return;
                        }
                        MLog.d("chatlog", "" + chatPresenter.getTargetUser());
                        chatPresenter.getRouter().openChatMenu(chatPresenter.getTargetUser());

                    } else if (v.getId() == R.id.iv_close_tip) {
                    } else if (v.getId() == R.id.ll_intimacy) {
                        if (chatPresenter.getTargetUser() == null ||
                                chatPresenter.getTargetUser().getIntimacy_info() == null) {
                            return;
                        }
                        chatPresenter.openUrl(chatPresenter.getTargetUser().getIntimacy_info().getClick_url());
                    } else if (v.getId() == R.id.tv_follow) {
                        chatPresenter.toggleFollow();
                    }
                    //关闭关注指引
                    else if (v.getId() == R.id.iv_close_follow) {
                        // Hides the guide with its exit animation, then calls fetchAuthCode with
                        // the chat user id and the label guide_follow.
                        hideFollowGuide();
                        ServiceFactory.userApi()
                                .fetchAuthCode(
                                        String.valueOf(chatPresenter.getChatUserId()),
                                        "guide_follow",
                                        "guide_follow",
                                        0,
                                        null);
                    } else if (v.getId() == R.id.atv_new_message) {
                        // Hides the tip and scrolls to the bottom after 300 ms.
                        setVisibility(R.id.atv_new_message, View.GONE);
                        scheduleScrollToBottom(300);
                    } else if (v.getId() == R.id.ll_reward_guide) {
                        if (chatPresenter.getTargetUser() == null ||
                                chatPresenter.getTargetUser().getChat_reward_guide() == null) {
                            return;
                        }
                        ChatRewardGuide chatRewardGuide = chatPresenter.getTargetUser().getChat_reward_guide();
                        RewardGuideDialog rewardGuideDialog =
                                new RewardGuideDialog(getContext(), chatRewardGuide);
                        rewardGuideDialog.show();
                    } else if (v.getId() == R.id.tv_guide_profile_button) {
                        if (chatPresenter.getTargetUser() == null ||
                                chatPresenter.getTargetUser().getGuide_update_profile() == null) {
                            return;
                        }
                        chatPresenter.getRouter().openUrl(chatPresenter.getTargetUser().getGuide_update_profile().getClick_url());
                        setVisibility(R.id.rl_guide_profile, View.GONE);
                    } else if (v.getId() == R.id.iv_close_guide_profile) {
                        setVisibility(R.id.rl_guide_profile, View.GONE);
                    } else if (v.getId() == R.id.tv_p2p_chat_tip) {
                        User targetUser = chatPresenter.getTargetUser();
                        if (targetUser == null) {
                            return;
                        }
                        chatPresenter.getRouter().openUrl(targetUser.getComplain_url());
                    } else if (v.getId() == R.id.iv_love_tree_tag) {
                        User targetUser = chatPresenter.getTargetUser();
                        if (targetUser == null) {
                            return;
                        }
                        LoveTreeTag tag = targetUser.getLove_tree_tag();
                        if (tag == null) {
                            return;
                        }
                        chatPresenter.getRouter().openUrl(tag.getClient_url());
                    } else if (v.getId() == R.id.cl_live_enter) {
                        User targetUser = chatPresenter.getTargetUser();
                        if (targetUser == null) {
                            return;
                        }
                        // Wraps the target user into a single-room LiveRoomP to open the live
                        // room.
                        List<Room> rooms = new ArrayList<>();
                        rooms.add(targetUser.toRoom());
                        LiveRoomP params = new LiveRoomP();
                        params.setRooms(rooms);
                        chatPresenter.getRouter().openLiveRoom(params);
                    }
                }

                @Override
                public void onNormalClick(View v) {
                }
            };

    @Override
    public void showLoveTree(LoveTree loveTree) {
        TipPopupDialog dialog = new TipPopupDialog(getContext(), loveTree.getTip_popup());
        dialog.show();
    }

    /**
     * The fast-click guard drops repeated taps; the request goes out as preset type 16.
     */
    public final void requestDice() {
        if (ClickUtil.isFastClick()) {
            return;
        }
        chatPresenter.sendPresetType(16);
    }

    /**
     * Same guard as requestDice; the request goes out as preset type 15.
     */
    public void requestGuessingGame() {
        if (ClickUtil.isFastClick()) {
            return;
        }
        chatPresenter.sendPresetType(15);
    }

    /**
     * Opens the image viewer for the images near the tapped message. The presenter picks them by
     * the message's created_at, or by the current time if the message is missing. The viewer opens
     * on the tapped image when its id appears in the list, otherwise on index 0. Any exception,
     * such as an image message without image data, is only logged.
     */
    public final void showChatImages(int index) {
        try {
            ChatMsgDM chatMsgDM = chatPresenter.getMessage(index);
            long longClickImageCreated_at = System.currentTimeMillis();
            if (chatMsgDM != null) {
                longClickImageCreated_at = chatMsgDM.getCreated_at();
            } else {
                MLog.i("chat", "showImages get item is null");
            }

            List<ChatMsgDM> chatMsgDMRecentImages = chatPresenter.getRecentImages(longClickImageCreated_at);
            List<LocalMedia> mediasList = new ArrayList<>();
            int currentIndex = 0;
            for (int i = 0; i < chatMsgDMRecentImages.size(); i++) {

                if (chatMsgDM != null
                        && TextUtils.equals(
                        chatMsgDM.getId(),
                        chatMsgDMRecentImages.get(i).getId())) {
                    currentIndex = i;
                }
                LocalMedia media = new LocalMedia();
                // Each entry is marked image/jpeg and points at the big_url of the image.
                media.setMimeType("image/jpeg");
                media.setPath(chatMsgDMRecentImages.get(i).getImage().getBig_url());
                mediasList.add(media);
                MLog.i(
                        "chat",
                        "PictureSelectUtil.preview image path "
                                + chatMsgDMRecentImages.get(i).getImage().getBig_url()
                                + " created_at:"
                                + chatMsgDMRecentImages.get(i).getCreated_at());
            }
            MLog.i("chat", "PictureSelectUtil.preview image size:" + mediasList.size());
            PictureSelectUtil.preview(currentIndex, mediasList);
        } catch (Exception e) {
            MLog.i("chat image ", e.getMessage());
        }
    }

    /**
     * Updates the intimacy strip when the interaction carries intimacy data and has text; empty
     * text hides the strip. The follow guide check runs for every interaction.
     */
    @Override
    public void showInteractAction(InterAction action) {
        if (action.isIntimacy()) {
            IntimacyInfo intimacyInfo = action.getIntimacy_info();
            if (intimacyInfo == null) {
                return;
            }
            if (!TextUtils.isEmpty(intimacyInfo.getIntimacy_text())) {
                showIntimacyInfo(intimacyInfo);
            } else {
                setVisibility(R.id.ll_intimacy, View.GONE);
            }
        }

        showFollowGuideIfNeeded(action.isGuide_follow());
    }

    /**
     * Reopening with a different user id resets the screen for that user: the old chat is left,
     * the presenter re-initialised, the gift target updated and messages reloaded. The same user
     * only resets the fast-reply strip. A parameter that is missing or wrongly typed leaves
     * userForm null.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            this.userForm = (UserForm) getParam();
        } catch (Exception e) {
            userForm = null;
        }
        if (userForm != null && userForm.userid != chatPresenter.getChatUserId()) {
            chatPresenter.leaveChat(false);
            chatPresenter.init(this.userForm);
            giftView.setUserId(userForm.userid);
            chatPresenter.loadMessages();
            EventBus.getDefault().post(30);
        }
        if (fastReplyView != null) {
            fastReplyView.reset();
        }
    }

    public final void showCallSvga() {
        if (chatInput != null) {
            chatInput.setCallStatus("call", "chat_video_audio.svga");
        }
    }

    /**
     * Shows the intimacy strip. When an SVGA icon exists it plays in place of the static icon; its
     * onFinished callback, set in onCreateContent, swaps back. Each optional part hides when
     * empty.
     */
    public final void showIntimacyInfo(IntimacyInfo intimacyInfo) {
        setVisibility(R.id.ll_intimacy, View.VISIBLE);
        if (!TextUtils.isEmpty(intimacyInfo.getSvga_icon_url())) {
            setVisibility(intimacySvga, View.VISIBLE);
            setVisibility(R.id.iv_intimacy_icon, View.INVISIBLE);
            intimacySvga.loadUrl(intimacyInfo.getSvga_icon_url());
        }
        if (!TextUtils.isEmpty(intimacyInfo.getUpper_icon_url())) {
            displayImageWithCacheable(R.id.iv_intimacy_icon, intimacyInfo.getUpper_icon_url(), -1);
        }

        if (TextUtils.isEmpty(intimacyInfo.getLower_icon_url())) {
            setVisibility(R.id.iv_intimacy_level_tag, View.GONE);
        } else {
            setVisibility(R.id.iv_intimacy_level_tag, View.VISIBLE);
            displayImageWithCacheable(R.id.iv_intimacy_level_tag, intimacyInfo.getLower_icon_url(), -1);
        }
        if (TextUtils.isEmpty(intimacyInfo.getDescribe_text())) {
            setVisibility(R.id.tv_intimacy_level, View.GONE);
        } else {
            setVisibility(R.id.tv_intimacy_level, View.VISIBLE);
            setText(R.id.tv_intimacy_level, intimacyInfo.getDescribe_text());
        }
        if (TextUtils.isEmpty(intimacyInfo.getIntimacy_text())) {
            setVisibility(R.id.tv_intimacy_value, View.GONE);
        } else {
            setVisibility(R.id.tv_intimacy_value, View.VISIBLE);
            setText(R.id.tv_intimacy_value, intimacyInfo.getIntimacy_text());
            if (!TextUtils.isEmpty(intimacyInfo.getIntimacy_text_color())) {
                // The color string must be in a form Color.parseColor accepts, such as #RRGGBB;
                // other strings make it throw IllegalArgumentException.
                setTextColor(R.id.tv_intimacy_value, Color.parseColor(intimacyInfo.getIntimacy_text_color()));
            }
        }
        // An intimacy above 14.0 (for example 15.5) also starts the call icon animation, as when
        // the profile does not hide it.
        if (intimacyInfo.getIntimacy() > 14.0) {
            //启动摄像头icon闪动
            showCallSvga();
        }
    }

    /**
     * Shows the banner area and its indicator only when there is at least one banner; otherwise
     * both are hidden.
     */
    @Override
    public void showBanners(List<Banner> array) {
        if (array != null && array.size() != 0) {
            setVisibility(R.id.fl_bannner, View.VISIBLE);
            setVisibility(R.id.pagerIndicator, View.VISIBLE);
            showBanners(array, bannerSlider);
        } else {
            setVisibility(R.id.fl_bannner, View.GONE);
            setVisibility(R.id.pagerIndicator, View.GONE);
        }
    }

    /**
     * Rebuilds the slider from scratch on every call. Each slide keeps its index and redirect URL
     * for bannerClickListener. With exactly one banner, auto-cycling stops and the indicator is
     * hidden, since there is nothing to page to.
     */
    public void showBanners(List<Banner> array, SliderLayout slider) {
        if (slider == null) {
            return;
        }
        slider.removeAllSliders();
        if (array == null || array.size() <= 0) {
            slider.setVisibility(View.GONE);
        } else {
            slider.setVisibility(View.VISIBLE);
            for (int i = 0; i < array.size(); i++) {
                BannerSliderView textSliderView =
                        new DiscoverySliderView(BaseRuntimeData.getInstance().getContext());
                textSliderView
                        .image(array.get(i).getImage_url())
                        .setScaleType(ImageView.ScaleType.FIT_XY);
                textSliderView.setOnBannerClickListener(bannerClickListener);
                textSliderView.setPosition(i);
                textSliderView.setRedirectUrl(array.get(i).getRedirect_url());
                slider.addSlider(textSliderView);
            }
        }
        if (array != null && array.size() == 1) {
            slider.stopAutoCycle();
            slider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
        }
    }

    @Override
    public void showFollowUser(User user) {

        if (!Util.isActivityUseable(getActivity()) || user == null) {
            return;
        }
        setText(R.id.txt_top_center, user.getShowName());
    }

    /**
     * The list is filled only when the target user has quick replies enabled; otherwise the loaded
     * list is not shown.
     */
    @Override
    public void getQuickRepliesSuccess() {
        if (chatInput != null && chatPresenter.getTargetUser() != null && chatPresenter.getTargetUser().isShow_quick_reply()) {

            chatInput.setReplyList(chatPresenter.getQuickReplyList());
        }
    }

    /**
     * Dispatches a tap on a message by its kind: voice plays, image opens the viewer, call
     * messages start a video or audio call, red packet opens. Voice playback is skipped while a
     * call is busy, and other kinds are ignored.
     */
    @Override
    public void showPopupMenu(View v, int position) {
        ChatMsgDM chatMsgDM = chatPresenter.getMessage(position);
        if (chatMsgDM == null) return;

        if (chatMsgDM.isAudio()) {
            if (CallDialogManager.getInstance().isBusyNow()) {
                //表示正在忙
                return;
            }
            playVoiceMessage(position, v);
        } else if (chatMsgDM.isImage()) {
            showChatImages(position);
        } else if (chatMsgDM.isDialogVideo()) {
            startCallRequest("video");
        } else if (chatMsgDM.isDialogAudio()) {
            startCallRequest("audio");
        } else if (chatMsgDM.isRedPacket()) {
            openRedPacket(position);
        }
    }

    /**
     * Used after a quick-reply save attempt. The list is reloaded, the remark dialog is closed and
     * the server's message is shown.
     */
    @Override
    public void showMessage(String error) {
        chatPresenter.loadQuickReplies();
        if (messageInputDialog != null) {
            messageInputDialog.dismiss();
        }
        showToast(error);
    }

    public EditRemarkDialog messageInputDialog;
    /**
     * Saves the confirmed voice message as a quick-reply audio with its id, duration, URL and the
     * remark text.
     */
    public EditRemarkDialog.OnRemarkConfirmListener messageInputCallback =
            new EditRemarkDialog.OnRemarkConfirmListener() {

                @Override
                public void onConfirm(String text, ChatMsgDM item, QuickReply quickReply) {
                    chatPresenter.saveQuickReplyAudio(item.getId(), item.getAudio().getDuration(), item.getAudio().getAudio_url(), text);
                }
            };

    /**
     * A packet with status 0 is opened through the presenter; any other status opens its
     * client_url page.
     */
    public final void openRedPacket(int index) {
        ChatMsgDM chatMsgDM = chatPresenter.getMessage(index);

        if (chatMsgDM.getRedPacket().getStatus() == 0) {
            chatPresenter.openRedPacket(index);
        } else {
            chatPresenter.openWeex(chatMsgDM.getRedPacket().getClient_url());
        }
    }

    public void openCamera() {
        if (CallDialogManager.getInstance().isBusyNow()) {
            //表示正在忙
            return;
        }
        PictureSelectUtil.openCamera();
    }

    /**
     * Ends the pull-to-refresh animation that onRefresh started when loading earlier messages.
     */
    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        SmartRefreshLayout smartRefreshLayout = this.smartRefreshLayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Unregisters the presenter and recorder first, then runs the base teardown. After that come
     * the EventBus unregister, the removal of pending scrolls and the router release. releaseViews
     * nulls the input, banner and gift fields, so later null-checked calls on them do nothing.
     */
    @Override
    public void onDestroy() {
        chatPresenter.unregister();
        RecordController.Companion.getInstance().unregister(VoiceScene.NORMAL_CHAT.getLabel());
        super.onDestroy();
        MLog.i("chat", " ondestroy 离开了聊天页面 " + chatPresenter.getChatUserId());
        EventBus.getDefault().unregister(this);
        handler.removeMessages(scrollMessageWhat);
        chatPresenter.getRouter().release();
        releaseViews();
        if (messageAdapter != null) {
            messageAdapter.release();
        }
        messageAdapter = null;
        if (fastReplyView != null) {
            fastReplyView.destroy();
        }
    }

    public final void releaseViews() {
        if (chatInput != null) {
            chatInput.release();
            chatInput.setCallback(null);
            chatInputCallback = null;
            chatInput = null;
        }
        // oU4 is called on the slider before the field is cleared.
        if (bannerSlider != null) {
            bannerSlider.oU4();
            bannerSlider = null;
        }
        if (giftView != null) {
            giftView.release();
            giftView = null;
        }
        if (fastReplyView != null) {
            fastReplyView.setCallback(null);
        }
    }

    @Override
    public void clearInput() {
        if (chatInput != null) {
            chatInput.setContent("");
            chatInput.hideRedPacketIfFinished();
        }
    }

    @Override
    public void showRedPacketProgress(RedPacketProgress redPacketProgress) {
        if (chatInput != null) {
            chatInput.setSbRedPackage(redPacketProgress);
        }
    }

    /**
     * Showing the gift panel also hides the floating topic and greeting buttons.
     */
    @Override
    public void showGiftPanel() {
        if (giftView != null) {
            giftView.updateLayout();
            giftView.show();
            hideTopicAndLiftButtons();
        }
    }

    @Override
    public void showChatInfo(Chat chat) {
        if (chat != null && chatInput != null && !TextUtils.isEmpty(chat.getChat_placeholder())) {
            chatInput.setHint(chat.getChat_placeholder());
        }
    }

    /**
     * Closes only the follow guide, and only when it is visible.
     */
    @Override
    public void hideKeyboard() {
        if (followGuideView != null && followGuideView.isShown()) {
            hideFollowGuide();
        }
    }

    @Override
    public void removeMessage(ChatMsgDM chatMsgDM) {
        // Users whose isMan is false get the message fed into the fast-reply strip.
        if (fastReplyView != null && !chatPresenter.getUser2().isMan()) {
            fastReplyView.addMessage(chatMsgDM);
        }
    }

    /**
     * Users with noble level 8 or higher have their feed status loaded. Below that, the menu opens
     * at once with -1, which matches no feed branch, so the feed item is left out.
     */
    public void getUserFeedSealStatus() {
        if (chatPresenter.getUser2().getNoble_level() >= 8) {
            chatPresenter.loadDynamicStatus();
        } else {
            showLoadingProgress(-1);
        }
    }

    /**
     * Uses the fast-click guard so one tap sends one call request.
     */
    public void startCallRequest(String type) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        chatPresenter.shareProfile(type);
    }

    /**
     * Each HTML field replaces its text only when non-empty, so an empty field keeps the old text.
     * A null profile hides the whole card.
     */
    public void showGuideProfile(User.GuideProfile guideProfile) {
        if (guideProfile != null) {
            if (!TextUtils.isEmpty(guideProfile.getTitle())) {
                setText(R.id.tv_guide_profile_title, android.text.Html.fromHtml(guideProfile.getTitle()));
            }

            if (!TextUtils.isEmpty(guideProfile.getContent())) {
                setText(R.id.tv_guide_profile_content, android.text.Html.fromHtml(guideProfile.getContent()));
            }

            if (!TextUtils.isEmpty(guideProfile.getButton_content())) {
                setText(R.id.tv_guide_profile_button, android.text.Html.fromHtml(guideProfile.getButton_content()));
            }
            setVisibility(R.id.rl_guide_profile, View.VISIBLE);
        } else {
            setVisibility(R.id.rl_guide_profile, View.GONE);
        }
    }

    /**
     * Set when the follow guide first appears, so it is shown at most once per widget.
     */
    public boolean followGuideShown;

    /**
     * Shows the live entry only when the user is live (status 1) and has a live URL. The border
     * animation loads live_avatar_url, and the avatar loads avatar_url when present.
     */
    public final void updateLiveEnterView(User targetUser) {
        if (targetUser == null) {
            return;
        }

        if (targetUser.getLive_status() == 1 && !TextUtils.isEmpty(targetUser.getLive_url())) {
            liveEnterLayout.setVisibility(View.VISIBLE);
            if (liveBorderSvga != null) {

                liveBorderSvga.loadUrl(targetUser.getLive_avatar_url());
            }
            if (!TextUtils.isEmpty(targetUser.getAvatar_url())) {
                imageLoader.displayImageAsync(targetUser.getAvatar_url(), liveAvatarView);
            }
        } else {
            liveEnterLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the presenter and image loader on first call and returns the same presenter every
     * time after that.
     */
    @Override
    public BasePresenter getPresenter() {
        if (chatPresenter == null) {
            chatPresenter = new ChatPresenter(this);
        }
        if (imageLoader == null) {
            imageLoader = new ImagePresenter(-1);
        }
        return chatPresenter;
    }

    /**
     * Posting with a 0 delay runs the check later on the message queue. Following is checked again
     * at that time, so a follow in between still suppresses the guide.
     */
    public void showFollowGuideIfNeeded(boolean shouldShow) {
        if (chatPresenter.getTargetUser() == null) return;
        if (!chatPresenter.getTargetUser().isFollowing() && shouldShow && !followGuideShown) {
            postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (chatPresenter.getTargetUser() == null) {
                                return;
                            }
                            if (!chatPresenter.getTargetUser().isFollowing()) {
                                followGuideShown = true;
                                setVisibility(followGuideView, View.VISIBLE);
                            }
                        }
                    },
                    0);
        }
    }

    /**
     * 显示声音回复的引导图
     */
    public synchronized void showVoiceReplyGuide() {
        // The shown flag is stored per user id and only set when the animation finishes, so an
        // interrupted guide is shown again next time.
        boolean hasShow = SPManager.getInstance().getBoolean("voice_reply_guide" + chatPresenter.getUser2().getId(), false);
        if (hasShow) return;

        final SVGAImageView iv = new SVGAImageView(getContext());
        final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(0, 0);
        lp.width = DisplayHelper.dp2px(290);
        lp.height = DisplayHelper.dp2px(42);
        iv.setLayoutParams(lp);
        if (chatInput != null) {
            chatInput.requestButtonLocation(new ChatInput2.ButtonLocationCallback() {
                @Override
                public void onLocationReceived(final int[] location) {
                    // The guide is placed from the voice button's screen position: x is the
                    // button's x minus 5dp, and y is the button's y minus the 42dp guide height
                    // minus another 10dp. So the 290x42dp animation sits just above the button. A
                    // negative x means the position is unknown and nothing is added.
                    if (location == null || location[0] < 0) {
                        MLog.i("chatwidget", "iv_voice location[0]" + location[0]);
                        return;
                    }
                    iv.setX(location[0] - DisplayHelper.dp2px(5));
                    iv.setY(location[1] - lp.height - DisplayHelper.dp2px(10));
                    RelativeLayout rootView = (RelativeLayout) ChatWidgetBear.this.findViewById(R.id.rootview);
                    if (rootView == null) return;
                    rootView.addView(iv);
                    iv.setVisibility(View.VISIBLE);
                    iv.setLoops(1);
                    iv.setCallback(new LogSink() {
                        @Override
                        public void onRepeat() {
                            LogUtils.configure(this);
                        }

                        @Override
                        public void onStep(int frame, double percentage) {
                            LogUtils.applyThreshold(this, frame, percentage);
                        }

                        @Override
                        public void onPause() {
                            LogUtils.flush(this);
                        }

                        @Override
                        public void onFinished() {
                            SPManager.getInstance().putBoolean("voice_reply_guide"
                                    + chatPresenter.getUser2().getId(), true);
                        }
                    });
                    iv.loadSource("chat_voice_reply_guide.svga");
                }
            });
        }
    }

    /**
     * Plays the top exit animation on the follow guide and sets the guide INVISIBLE when the
     * animation ends, so it keeps its layout space.
     */
    public void hideFollowGuide() {

        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.top_dialog_exit);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(followGuideView, View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        followGuideView.clearAnimation();
        followGuideView.setAnimation(anim);

    }

    /**
     * A one-shot action from the opening form ("gift" or "love_tree") runs once and is then
     * cleared. A later resume, for example after a dialog, does not repeat it.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (userForm != null && TextUtils.equals(userForm.action, "gift")) {
            userForm.action = "";
            showGiftPanel();
        } else if (userForm != null && TextUtils.equals(userForm.action, "love_tree")) {
            userForm.action = "";
            chatPresenter.loadLoveTree();
        }

        chatPresenter.reportReadStatus();
        // The first resume passes true and every later one false, since the flag is cleared right
        // after.
        chatPresenter.loadChatUser(firstResume);
        firstResume = false;
        // Any voice recording still active when the screen returns is stopped.
        if (chatInput != null) {
            chatInput.stopVoiceRecord();
        }

        if (bannerSlider != null) {
            bannerSlider.startAutoCycle();
        }

        if (fastReplyView != null) {
            fastReplyView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (chatPresenter != null) {
            chatPresenter.onPause();
        }
    }

    /**
     * The end state is read before the typing row changes. Only a reader already at the bottom is
     * scrolled when typing starts, 300 ms later.
     */
    @Override
    public void onTypingChanged(boolean typing) {
        boolean isScrollBottom = isListScrolledToEnd();
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
        }
        if (isScrollBottom && typing) {
            scheduleScrollToBottom(300);
        }
    }

    /**
     * Same rule as isAtBottom: no further downward scrolling means the end, and an unbound list
     * counts as the end.
     */
    public boolean isListScrolledToEnd() {
        if (messageList == null) return true;
        return !messageList.canScrollVertically(1);
    }

    /**
     * Inflates the layout and binds every view field, then configures the list, pull-to-refresh
     * and the SVGA views. Refresh is on and load-more is off; pulling calls onRefresh for earlier
     * messages. Almost every other method assumes these fields are set here.
     */
    @Override
    public void onCreateContent() {
        loadLayout(R.layout.chat_widget_bear);
        WsTipView wssTipView = (WsTipView) findViewById(R.id.view_ws_tip);
        chatInput = (ChatInput2) findViewById(R.id.chat_input);
        RecyclerView eRecyclerView = (RecyclerView) findViewById(R.id.rv_image);
        chatInput.setRvImage(eRecyclerView);
        chatPresenter.leaveChat(false);
        ClientConfigP clientConfigP = chatPresenter.getClientConfig();
        if (clientConfigP != null) {
            chatInput.setEmoticonKeywords(clientConfigP.getEmoticon_keywords());
            chatInput.setKeyword_max_length(clientConfigP.getKeyword_max_length());
        }

        followGuideView = findViewById(R.id.arl_follow);
        unreadCountView = (TextView) findViewById(R.id.tv_unread_count);
        topTagLayout = (LinearLayout) findViewById(R.id.ll_top_tag);
        rewardProgressBar = (ProgressBar) findViewById(R.id.pb_reward_guide);
        pagerIndicator = (PagerIndicator) findViewById(R.id.pagerIndicator);
        bannerSlider = (SliderLayout) findViewById(R.id.slider_banner);
        bannerSlider.setCustomIndicator(pagerIndicator);
        messageList = (RecyclerView) findViewById(R.id.recyclerview);
        layoutManager = new ChatScrollLayoutManager(getContext());
        messageList.setLayoutManager(layoutManager);
        giftView = (GiftView) findViewById(R.id.giftview);
        bannerContainer = findViewById(R.id.fl_bannner);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setNestedScrollingEnabled(false);
        smartRefreshLayout.setEnableRefresh(true);
        selectTopicButton = (ImageView) findViewById(R.id.iv_select_topic);
        liftUserButton = (ImageView) findViewById(R.id.iv_lift_user);

        intimacySvga = (SVGAImageView) findViewById(R.id.svga_intimacy_icon);
        // The intimacy icon plays twice and keeps its last frame, since it is not cleared after
        // stopping. Its onFinished below swaps it back to the static icon.
        intimacySvga.setLoops(2);
        intimacySvga.setFillMode(SVGAImageView.FillMode.Backward);
        intimacySvga.setClearsAfterStop(false);

        liveEnterLayout = (ConstraintLayout) findViewById(R.id.cl_live_enter);
        liveAvatarView = (ImageView) findViewById(R.id.iv_live_avatar);
        intimacySvga.setCallback(
                new LogSink() {
                    @Override
                    public void onRepeat() {
                    }

                    @Override
                    public void onStep(int frame, double percentage) {
                    }

                    @Override
                    public void onPause() {
                    }

                    @Override
                    public void onFinished() {
                        setVisibility(intimacySvga, View.INVISIBLE);
                        setVisibility(R.id.iv_intimacy_icon, View.VISIBLE);
                    }
                });

        liveBorderSvga = (SVGAImageView) findViewById(R.id.svga_live_border);
        liveBorderSvga.setFillMode(SVGAImageView.FillMode.Backward);
        liveBorderSvga.setClearsAfterStop(false);
        liveBorderSvga.setCallback(
                new LogSink() {
                    @Override
                    public void onRepeat() {
                    }

                    @Override
                    public void onStep(int frame, double percentage) {
                    }

                    @Override
                    public void onPause() {
                    }

                    @Override
                    public void onFinished() {
                    }
                });
        chatBgView = (ImageView) findViewById(R.id.iv_chat_bg);
        newMessageView = (AnsenTextView) findViewById(R.id.atv_new_message);

        chatPresenter.getRouter().setPageCallback(null);
        titleLayout = findViewById(R.id.layout_title);
        fastReplyView = (FastReplyView) findViewById(R.id.fastreplyview);

        // The fast-reply strip is hidden for users whose isMan is true, yet it is still
        // initialised.
        if (chatPresenter.getUser2().isMan()) {
            fastReplyView.setVisibility(View.GONE);
        }
        fastReplyView.init();
        titleView = (TextView) findViewById(R.id.txt_top_center);
        p2pTipView = (TextView) findViewById(R.id.tv_p2p_chat_tip);
        // The tip text is chosen by the user's isMan flag and rendered as HTML.
        String text = getString(chatPresenter.getUser2().isMan() ? R.string.p2p_chat_tip : R.string.p2p_chat_woman_tip);
        p2pTipView.setText(android.text.Html.fromHtml(text));
        TabFragmentHelper.getInstance().attach(getActivity(), titleLayout);
    }

    public void notifyChatClosing() {
        if (chatInput != null) {
            chatInput.saveDraft();
        }
        EventBus.getDefault().post(24);
    }

    /**
     * Confirming the sealed-account notice closes the chat screen.
     */
    public ConfirmDialogListener exitDialogListener =
            new ConfirmDialogListener() {
                @Override
                public void confirm(Dialog dialog) {
                    ChatWidgetBear.this.finish();
                }
            };

    /**
     * Integer events from EventBus: 10 updates the unread badge, and 59 sends the FastWord cached
     * under KIWI_COMMON_WORDS_ADAPTER as a fast word if it has content.
     */
    @Subscribe
    public void onEventMainThread(Integer integer) {
        if (integer == 10) {
            refreshUnreadCount();
        } else if (integer == 51) {

        } else if (integer == 59) {
            Object cached = DataCache.getInstance().get("KIWI_COMMON_WORDS_ADAPTER", true);
            if (cached != null) {
                FastWord fast = (FastWord) cached;
                if (!TextUtils.isEmpty(fast.getContent())) {
                    chatPresenter.sendText(fast.getContent(), "fast_word");
                }
            }
        }
    }

    /**
     * Pull-to-refresh loads earlier messages; requestDataFinish stops the spinner afterwards.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        chatPresenter.loadPrevMessages();
    }

    /**
     * Dispatches by what code: 1 sends a FastWord, 2 sends a Topic, 3 sends a QuickReply. The
     * instanceof checks drop payloads of the wrong type.
     */
    @Subscribe
    public void onEventMainThread(CustomBus customBus) {
        if (customBus.what == 1) {
            if (customBus.getMsg() instanceof FastWord) {
                FastWord fastWord = (FastWord) customBus.getMsg();
                if (!TextUtils.isEmpty(fastWord.getContent())) {
                    chatPresenter.sendText(fastWord.getContent(), "fast_word");
                }
            }
        } else if (customBus.what == 2) {
            if (customBus.getMsg() instanceof Topic) {
                Topic topic = (Topic) customBus.getMsg();
                if (!TextUtils.isEmpty(topic.getContent())) {
                    chatPresenter.sendText(topic.getContent(), "topic");
                }
            }
        } else if (customBus.what == 3) {
            if (customBus.getMsg() instanceof QuickReply) {
                QuickReply quickReply = (QuickReply) customBus.getMsg();
                chatPresenter.sendQuickReply(quickReply);
            }
        }
    }

    /**
     * Counts unread chats on the IO executor and updates the badge through UiThreadHelper on the
     * badge view. Counts above 99 show "99+", so 150 shows "99+" and 7 shows "7". Zero or less
     * hides the badge.
     */
    public final void refreshUnreadCount() {
        ThreadManager.getInstance()
                .getIoExecutor()
                .execute(
                        new Runnable() {
                            @Override
                            public void run() {
                                final int unreadcount = ChatListDM.getChatUnreadCount();
                                if (MLog.debug) {
                                    MLog.d(logTag, "unreadcount:" + unreadcount);
                                }
                                UiThreadHelper.runOnUi(
                                        unreadCountView,
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                if (unreadcount > 0) {
                                                    unreadCountView.setVisibility(View.VISIBLE);
                                                    if (unreadcount > 99) {
                                                        unreadCountView.setText("99+");
                                                    } else {
                                                        unreadCountView.setText("" + unreadcount);
                                                    }
                                                } else {
                                                    unreadCountView.setVisibility(View.GONE);
                                                }
                                            }
                                        });
                            }
                        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Saves the draft and posts the closing event on the back key, then leaves the back
        // handling to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            notifyChatClosing();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Copies the event with MotionEvent.obtain because the framework recycles the original after
     * dispatch, and the copy is handled later on the executor. The copy goes to
     * chatInput.handleTouch. A touch outside the topic and greeting buttons hides both on the UI
     * thread, and the copy is always recycled. The original always goes on to the normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {

        if (chatInput != null) {
            final MotionEvent touch = MotionEvent.obtain(event);
            ThreadManager.getInstance()
                    .getExecutor().execute(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (chatInput != null) {
                                        chatInput.handleTouch(touch);
                                        boolean isTouchTopBtn =
                                                isPointInsideView(chatInput.getSvgaTopic(), touch.getRawX(), touch.getRawY())
                                                        || isPointInsideView(selectTopicButton, touch.getRawX(), touch.getRawY())
                                                        || isPointInsideView(liftUserButton, touch.getRawX(), touch.getRawY());
                                        if (!isTouchTopBtn) {
                                            UiThreadHelper.runOnUi(
                                                    selectTopicButton,
                                                    new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            setVisibility(selectTopicButton, View.INVISIBLE);
                                                            setVisibility(liftUserButton, View.INVISIBLE);
                                                        }
                                                    });
                                        }
                                    }
                                    touch.recycle();
                                }
                            });
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Tests a raw screen point against the view's on-screen rectangle, edges included. For
     * example, a view at (40, 1200) measuring 100x60 contains (140, 1260) but not (141, 1260). A
     * null view never contains a point.
     */
    public final boolean isPointInsideView(View v, float _x, float _y) {
        if (v == null) {
            return false;
        }
        int location[] = new int[2];
        // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        v.getLocationOnScreen(location);
        int vx = location[0];
        int vy = location[1];
        int w = v.getMeasuredWidth();
        int h = v.getMeasuredHeight();
        return (_x >= vx && _x <= vx + w && _y >= vy && _y <= vy + h);
    }

    public final void playVoiceMessage(int index, View view) {
    }

    /**
     * Only RESULT_OK (-1) results are handled. Request code 15 sends every picked image. Code 909
     * sends only the first, with a tag made by joining width and height as strings, so 1080 and
     * 1920 give "10801920". Code 31 reloads quick replies.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MLog.d("chatlog", "resultCode:" + resultCode + " requestCode:" + requestCode);
        if (resultCode != -1) {
            return;
        }
        int pictureRequestCode = 909;
        int imageSelectRequestCode = 15;
        if (requestCode == imageSelectRequestCode) {//表示选择图片获取
            List<LocalMedia> list = PictureSelectUtil.getSelectResult(data);
            if (list != null && list.size() > 0) {
                chatPresenter.sendMediaList(list);
            }
        } else if (requestCode == pictureRequestCode) {
            List<LocalMedia> list = PictureSelectUtil.getSelectResult(data);
            if (list != null && list.size() > 0) {
                LocalMedia selectImagePath = list.get(0);
                String picturePath_time =
                        selectImagePath.getWidth() + "" + selectImagePath.getHeight();
                chatPresenter.sendImage(selectImagePath.getPath(), picturePath_time);
            }
        } else if (requestCode == 31) {//更新快捷回复信息
            chatPresenter.loadQuickReplies();
        }
    }

}
