/*
 * Runs a one-to-one chat screen: a message RecyclerView whose ConcatAdapter joins the message rows
 * with an input-state row, a ChatInput2 bar, a gift panel, pull-to-load-older history and several
 * one-time guide overlays, while implementing the ChatView callbacks the ChatPresenter drives.
 * Setup runs in order: onCreateContent inflates the layout and finds views, addViewAction attaches
 * listeners and registers the voice recorder, and onAfterCreate reads the UserForm, builds the
 * adapters and loads history; all three dereference presenter, so getPresenter must have created
 * it first. Every scroll-to-latest request goes through scrollHandler, and a request made while
 * one is pending is dropped. EventBus integer and CustomBus events, activity results and key
 * presses are turned into presenter calls, and onDestroy unregisters the recorder and EventBus,
 * clears pending scroll messages and releases the views.
 */
package f.i.w.i.m.chat;

import cache.DataCache;
import listener.ConfirmDialogListener;
import click.NormalClickListener;

import app.image.BasePresenter;
import app.image.ImagePresenter;

import app.analytics.ApiFacade;
import app.analytics.ServiceFactory;

import app.model.Record;

import app.chat.dialog.RedPacketDialog;
import app.chat.dialog.RedPacketHelper;
import app.chat.dialog.RemarkEditDialog;
import app.chat.dialog.RewardGuideDialog;
import app.chat.dialog.TipPopupDialog;
import app.chat.dialog.TopicSelectDialog;

import app.chat.view.UiThreadHelper;

import app.chat2.ChatMessageAdapter;
import app.chat2.ChatPresenter;
import app.chat2.ChatView;
import app.chat2.InputStateAdapter;

import app.guide.anchor.GuideCenterAligner;
import app.guide.anchor.GuideMarginAdjuster;

import svga.SvgaCallback;

import app.videocall.CallDialogManager;

import chatinput.ChatInputMoreAdapter;

import app.chat.input.ChatInputActions;

import util.ClickUtil;

import app.threadpool.ThreadManager;

import helper.TabFragmentHelper;

import slider.BannerSliderView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import voicerecord.VoiceRecordListenerAdapter;
import voicerecord.RecordController;

import k.i.w.i.m.sendvoice.RecordError;
import k.i.w.i.m.sendvoice.VoiceScene;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.chatinput.ChatInput2;
import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.dialog.CategorySelectDialog;
import com.app.dialog.ConfirmDialog;
import com.app.model.RuntimeData;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.form.UserForm;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.LiveRoomP;
import com.app.model.protocol.bean.Audio;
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
import com.app.views.guideview.ShapeType;
import com.app.views.guideview.GuideView;
import com.chat.topicgroup.ChatTopicGroupActivityDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.bravatro.giftview.GiftView;
import com.bravatro.kiwi.dialog.EditRemarkDialog;
import com.bravatro.kiwi.view.ChatScrollLayoutManager;
import com.bravatro.kiwi.view.FastReplyView;
import com.bravatro.kiwi.view.WsTipView;

import f.i.w.i.m.auth.chat.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the ChatView that ChatPresenter calls back into, and as the FastReplyView callback
 * through onFastReply, so most public methods here are entry points invoked from the presenter
 * rather than from this class.
 */
public class ChatWidgetBearAuth extends BaseWidget implements ChatView, FastReplyView.FastReplyCallback {

    /**
     * Tag for the debug-only logs written in onAfterCreate and refreshUnreadCount.
     */
    public String logTag = "chat";


    /**
     * Looked up in onCreateContent, initialised with the peer id in onAfterCreate, retargeted in
     * onNewIntent and set to null by releaseViews, which is why showGiftPanel checks it for null.
     */
    public GiftView giftView;
    public View titleLayout;
    public AnsenTextView newMessageView;
    /**
     * Found in onCreateContent and set to null by releaseViews during onDestroy; callbacks that
     * can arrive after teardown check it for null before use.
     */
    public ChatInput2 chatInput;

    public TextView unreadCountView;
    /**
     * A ChatScrollLayoutManager set in onCreateContent; showGiftCount, updateOnlineCount and
     * playNextVoice use it to find the row view at an adapter position, which is null for rows not
     * currently laid out.
     */
    public LinearLayoutManager layoutManager;
    public RecyclerView messageList;
    public TextView topCenterText;

    /**
     * Page parameter read from getParam in onAfterCreate and onNewIntent; a failed cast leaves it
     * null, and its action field is consumed once in onResume.
     */
    public UserForm userForm;
    public ChatPresenter presenter;
    /**
     * Holds the message rows and comes first in concatAdapter, so its positions equal concat
     * positions; that lets refreshMessageAt and notifyMessagesInserted notify it directly.
     */
    public ChatMessageAdapter messageListAdapter;
    /**
     * Second part of concatAdapter, holding the rows that follow the last message; onTypingChanged
     * refreshes only this adapter.
     */
    public InputStateAdapter chatAdapter;
    /**
     * Created lazily on the first "add_remark" menu choice with the chat user of that moment and
     * reused afterwards; showFollowState dismisses it.
     */
    public RemarkEditDialog remarkDialog;
    public ConcatAdapter concatAdapter;

    /**
     * Created lazily by appendMessage and reused; showToastText dismisses it.
     */
    public EditRemarkDialog replyEditDialog;

    public TextView p2pChatTip;
    public View followLayout;
    /**
     * Only ever set to true, so the follow bar is shown at most once for the life of this widget.
     */
    public boolean followGuideShown;
    public FastReplyView fastReplyView;
    /**
     * Created with the presenter in getPresenter; showUserProfile uses it to load each top-tag
     * image asynchronously.
     */
    public ImagePresenter chatTipHelper;
    public LinearLayout topTagLayout;
    /**
     * Conversation row for the peer, looked up by user id the first time the action menu is built;
     * when no row exists the pin/unpin item is left out.
     */
    public ChatListDM chatListItem;


    /**
     * 正在播放的语音在列表中的位置，-1 表示没有
     */
    public int playingPosition = -1;

    /*
     * 是否是初次resume
     */
    public boolean firstResume = true;

    /**
     * Position stored by showRedPacket; the red packet dialog's listener reads this field rather
     * than the parameter, so it uses whichever position was stored last.
     */
    public int redPacketIndex;

    /**
     * Built lazily by showQuickVoiceGuide and kept, so an overlay already showing blocks a second
     * one.
     */
    public GuideBuilder voiceGuideView;



    /**
     * Hides the new-message tip once scrolling stops at the bottom; if a manual scroll just ended
     * and there is no chat user yet, the method returns before that bottom check.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {//停止滑动
                if (manualScroll) {
                    manualScroll = false;
                    User user = presenter.getChatUser();
                    if (user == null) {
                        return;
                    }
                }
                if (isListAtBottom()) {
                    setVisibility(R.id.atv_new_message, View.GONE);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Marks a drag as manual when the dx and dy difference exceeds 50 px, e.g. dy = 60 and
            // dx = 0 gives 60; dx = dy = 60 gives 0 and does not count.
            if (Math.abs(dx - dy) > 50) {
                if (!manualScroll) {
                    manualScroll = true;
                    User user = presenter.getChatUser();
                }
            }
        }
    };
    /**
     * Built with the no-argument Handler constructor, so it uses the Looper of the thread that
     * constructs the widget; its only job is to run scrollToLatestMessage for scrollMessageWhat
     * messages.
     */
    public Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == scrollMessageWhat) {
                scrollToLatestMessage();
            }
        }
    };
    /**
     * Declared after the handler, which is harmless because the handler reads it only when a
     * message arrives; postScrollToBottom, onFastReply and onDestroy use the same code to query or
     * cancel pending scrolls.
     */
    public int scrollMessageWhat = 2;
    /**
     * Set by onScrolled when a large drag is seen and cleared when the list goes idle.
     */
    public boolean manualScroll;

    /**
     * One listener for every clickable view registered in addViewAction, dispatched by view id;
     * most branches return early while the presenter has no chat user yet.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.iv_lift_user) {
                presenter.getChatUser();
                presenter.sendCardMessage();
            } else if (view.getId() == R.id.iv_select_topic) {
                if (presenter.getChatUser() == null) {
                    return;
                }
                TopicSelectDialog topicDialog = new TopicSelectDialog(getActivity(), String.valueOf(presenter.getChatUser().getId()));
                topicDialog.setListener(topicSelectListener);
                topicDialog.show();
            } else if (view.getId() == R.id.view_top_left) {
                // Saves the draft and posts the exit event before finishing, matching what
                // onKeyDown does for the back key.
                exitChatPage();
                finish();
            } else if (view.getId() == R.id.view_top_right) {
                if (presenter.getChatUser() == null) {
                    return;
                }
                MLog.d("chatdev", "" + presenter.getChatUser());
                presenter.getRouter().openChatMenu(presenter.getChatUser());
            } else if (view.getId() == R.id.iv_close_tip) {
                // 关闭提示不需要处理
            } else if (view.getId() == R.id.ll_intimacy) {
                if (presenter.getChatUser() != null && presenter.getChatUser().getIntimacy_info() != null) {
                    presenter.openUrl(presenter.getChatUser().getIntimacy_info().getClick_url());
                }
            } else if (view.getId() == R.id.tv_follow) {
                presenter.toggleFollow();
            } else if (view.getId() == R.id.iv_close_follow) {
                // Animates the follow bar away, then calls userApi with the peer's id and the
                // "guide_follow" label.
                animateFollowOut();
                ServiceFactory.userApi().fetchAuthCode(String.valueOf(presenter.getUserId()), "guide_follow", "guide_follow", 0, null);
            } else if (view.getId() == R.id.atv_new_message) {
                // Hides the tip at once and scrolls after 300 ms; a scroll already pending is kept
                // instead.
                setVisibility(R.id.atv_new_message, View.GONE);
                postScrollToBottom(300);
            } else if (view.getId() == R.id.ll_reward_guide) {
                if (presenter.getChatUser() == null || presenter.getChatUser().getChat_reward_guide() == null) {
                    return;
                }
                ChatRewardGuide rewardGuide = presenter.getChatUser().getChat_reward_guide();
                new RewardGuideDialog(getContext(), rewardGuide).show();
            } else if (view.getId() == R.id.tv_guide_profile_button) {
                if (presenter.getChatUser() == null || presenter.getChatUser().getGuide_update_profile() == null) {
                    return;
                }
                presenter.getRouter().openUrl(presenter.getChatUser().getGuide_update_profile().getClick_url());
                // The profile guide is hidden after its link opens, so the banner goes away after
                // the button is used.
                setVisibility(R.id.rl_guide_profile, View.GONE);
            } else if (view.getId() == R.id.iv_close_guide_profile) {
                setVisibility(R.id.rl_guide_profile, View.GONE);
            } else if (view.getId() == R.id.tv_p2p_chat_tip) {
                User user = presenter.getChatUser();
                if (user == null) {
                    return;
                }
                presenter.getRouter().openUrl(user.getComplain_url());
            } else if (view.getId() == R.id.iv_love_tree_tag) {
                User user = presenter.getChatUser();
                if (user == null) {
                    return;
                }
                LoveTreeTag loveTreeTag = user.getLove_tree_tag();
                if (loveTreeTag == null) {
                    return;
                }
                presenter.getRouter().openUrl(loveTreeTag.getClient_url());
            } else if (view.getId() == R.id.cl_live_enter) {
                User user = presenter.getChatUser();
                if (user == null) {
                    return;
                }
                // The live room screen takes a LiveRoomP holding a list, so the peer's single room
                // is wrapped in a one-element list.
                List<Room> rooms = new ArrayList<>();
                rooms.add(user.toRoom());
                LiveRoomP liveRoomP = new LiveRoomP();
                liveRoomP.setRooms(rooms);
                presenter.getRouter().openLiveRoom(liveRoomP);
            }
        }

        @Override
        public void onNormalClick(View view) {
        }
    };

    // 创建后未被保存使用的横幅点击监听
    {
        new BannerSliderView.BannerClickListener() {
            @Override
            public void onBannerClick(BannerSliderView sliderView) {
                String url = sliderView.getRedirectUrl();
                if (!TextUtils.isEmpty(url)) {
                    presenter.getAppController().getRouter().openUrl(url);
                }
            }
        };
    }

    /**
     * The three constructors mirror the View constructors, so the widget can be created from code
     * or inflated with attributes and a default style.
     */
    public ChatWidgetBearAuth(Context context) {
        super(context);
    }


    public ChatWidgetBearAuth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatWidgetBearAuth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示语音快捷回复引导动画，显示过则不再显示
     */
    public synchronized void showVoiceReplyGuide() {
        // The "shown" flag is keyed per current user id and is only written when the animation
        // finishes, so if the page closes before that the guide plays again next time;
        // synchronized keeps two threads from overlapping here.
        String key = "voice_reply_guide" + presenter.getUser2().getId();
        boolean hasShowed = SPManager.getInstance().getBoolean(key, false);
        if (hasShowed) {
            return;
        }
        SVGAImageView svgaImageView = new SVGAImageView(getContext());
        // RelativeLayout params because the view is added to the rootview RelativeLayout; the size
        // is fixed at 290 by 42 dp.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, 0);
        layoutParams.width = DisplayHelper.dp2px(290);
        layoutParams.height = DisplayHelper.dp2px(42);
        svgaImageView.setLayoutParams(layoutParams);
        if (chatInput != null) {
            chatInput.getVoiceButtonLocation(new ChatInput2.ButtonLocationCallback() {

                @Override
                public void onLocationReceived(int[] location) {
                    // A negative x means the voice button has no on-screen position yet, so
                    // nothing is added.
                    if (location != null && location[0] >= 0) {
                        svgaImageView.setX(location[0] - DisplayHelper.dp2px(5));
                        // Places the animation so its bottom edge sits 10 dp above the button's
                        // top: y = buttonTop - 42 dp - 10 dp, and x starts 5 dp left of the
                        // button.
                        svgaImageView.setY(location[1] - layoutParams.height - DisplayHelper.dp2px(10));
                        RelativeLayout root = (RelativeLayout) findViewById(R.id.rootview);
                        if (root == null) {
                            return;
                        }
                        root.addView(svgaImageView);
                        svgaImageView.setVisibility(VISIBLE);
                        // Plays once, so onFinished fires after a single pass and records the
                        // flag.
                        svgaImageView.setLoops(1);
                        svgaImageView.setCallback(new SvgaCallback() {
                            @Override
                            public void onFinished() {
                                String key = "voice_reply_guide" + presenter.getUser2().getId();
                                SPManager.getInstance().putBoolean(key, true);
                            }

                            @Override
                            public void onStep(int frame, double percentage) {
                            }

                            @Override
                            public void onPause() {
                            }

                            @Override
                            public void onRepeat() {
                            }
                        });
                        svgaImageView.loadSource("chat_voice_reply_guide.svga");
                    } else {
                        MLog.i("chatwidget", "iv_voice location[0]" + location[0]);
                    }
                }
            });

        }
    }

    @Override
    public void showUserProfile(User user) {
        // Runs before the activity and null checks, so it is reached even when the method returns
        // early.
        clearUserState(user);
        if (!Util.isActivityUseable(getActivity())) {
            return;
        }
        if (user == null) {
            return;
        }
        // The reply list comes back through getQuickRepliesSuccess, which applies it only if this
        // user allows quick replies.
        presenter.loadQuickReplies();
        setText(topCenterText, user.getShowName());
        //更新亲密度信息
        IntimacyInfo intimacyInfo = user.getIntimacy_info();
        if (intimacyInfo != null && !TextUtils.isEmpty(intimacyInfo.getIntimacy_text())) {
            showIntimacyInfo(intimacyInfo);
        } else {
            setVisibility(R.id.ll_intimacy, View.GONE);
        }
        // The call entrance can also appear from showIntimacyInfo when intimacy is above 14; this
        // flag only controls the direct path.
        if (!user.isHidden_dialog_icon()) {
            showCallEntrance();
        }

        UserDynamic feed = user.getNewest_feed();
        if (feed != null) {
            // The peer's newest feed post is put into the chat as a message, so each profile load
            // can add one.
            presenter.addDynamicMessage(feed);
        }
        showFollowGuideIfNeeded(user.isGuide_follow());
        if (!TextUtils.isEmpty(user.getChat_assistant_menu_svga_url())) {
            if (chatInput != null) {
                chatInput.showTopicView(user.getChat_assistant_menu_svga_url());
            }
        }

        presenter.addLoveFlowerItem(user.isIs_support_love_tree());
        // chatInput is used here without a null check, unlike the lines above, so this path
        // expects the view to still be alive.
        chatInput.setSupportLoveTree(user.isIs_support_love_tree());
        if (user.isSealAccount()) {
            // A sealed account gets a one-button dialog whose confirm finishes the page through
            // confirmDialogListener.
            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), user.getStatus_text());
            confirmDialog.setConfirmText(getString(R.string.got_it));
            confirmDialog.setCallback(confirmDialogListener);
            confirmDialog.show();
        }

        if (userForm != null) {
            if (TextUtils.isEmpty(userForm.getAvatar_url())) {
                if (TextUtils.isEmpty(user.getAvatar_url())) {
                }
            }
        }
        List<String> tags = user.getChat_top_tags();
        if (tags != null && tags.size() > 0) {
            // Cleared before adding so that repeated profile loads replace the tags instead of
            // appending duplicates.
            topTagLayout.removeAllViews();
            for (int i = 0; i < tags.size(); i++) {
                String tag = tags.get(i);
                ImageView imageView = new ImageView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayHelper.dp2px(16));
                // Every tag after the first gets a 5 dp left gap, e.g. three tags give two gaps;
                // the height is fixed at 16 dp and the width follows the image.
                if (i != 0) {
                    layoutParams.leftMargin = DisplayHelper.dp2px(5);
                }
                imageView.setLayoutParams(layoutParams);
                chatTipHelper.displayImageAsync(tag, imageView);
                topTagLayout.addView(imageView);
            }

        }

        showRedPacketProgress(user.getSystem_red_packet_progress());

        if (user.getGuide_update_profile() != null) {
            showGuideProfile(user.getGuide_update_profile());
        }
        // The voice-reply guide is offered only when quick replies are off and the server asks for
        // the audio guide.
        if (!user.isShow_quick_reply()) {
            if (user.isShow_audio_guide()) {//没有显示快捷语音功能时，显示添加语音功能的引导
                showVoiceReplyGuide();
            }
        }

        LoveTreeTag loveTreeTag = (user.getLove_tree_tag());
        if (loveTreeTag != null) {
            setVisibility(R.id.iv_love_tree_tag, VISIBLE);
            displayImageWithCacheable(R.id.iv_love_tree_tag, loveTreeTag.getTag_url(), -1);
        } else {
            // INVISIBLE rather than GONE, so the tag's space in the title row is kept.
            setVisibility(R.id.iv_love_tree_tag, INVISIBLE);
        }
    }

    public final void clearUserState(User user) {
    }

    /**
     * A 100 ms delayed scroll; because postScrollToBottom drops new requests while one is pending,
     * an earlier 300 ms request still decides the timing.
     */
    public void scrollToBottomSoon() {
        postScrollToBottom(100);
    }

    /**
     * 打开系统相机进行拍照
     */
    public void takePhoto() {
        // The camera is not opened while CallDialogManager reports a busy call.
        if (CallDialogManager.getInstance().isBusyNow()) {
            return;
        }
        PictureSelectUtil.openCamera();
    }


    /**
     * When turning replies off, the list under the input is hidden first; the end container's
     * bottom margin then becomes 51 dp with replies or 15 dp without.
     */
    @Override
    public void setQuickRepliesVisible(boolean support) {
        View layout = findViewById(R.id.ll_end_container);
        RelativeLayout.LayoutParams layoutParams = null;
        if (layout != null) {
            layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        }

        if (chatInput != null) {
            if (support == false) {//不可用时，先隐藏输入框下面已经展示的推荐列表
                chatInput.setShowReplyList(support);
                chatInput.hideQuickReplies();
            }
        }
        if (support) {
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
    public void showLoadingState() {

    }

    @Override
    public void showChatInfo(Chat msg) {

    }

    /**
     * Treats the value as an adapter position: hides that row's progress_status view if it is on
     * screen, and calls playVoiceAt again when it is the playing position.
     */
    @Override
    public void showGiftCount(int val) {
        if (layoutManager == null) {
            return;
        }
        View view = layoutManager.findViewByPosition(val);
        if (view != null) {
            if (view.findViewById(R.id.progress_status) != null) {
                setVisibility(view.findViewById(R.id.progress_status), View.GONE);
            }
        }
        if (playingPosition == val) {
            playVoiceAt(val, view);
        }
    }

    /**
     * Hides the progress indicator of the row at this position if it is laid out, then moves on to
     * the next qualifying voice message.
     */
    @Override
    public void updateOnlineCount(int position) {
        showToast("");
        if (layoutManager == null) {
            return;
        }
        View view = layoutManager.findViewByPosition(position);
        if (view != null) {
            if (view.findViewById(R.id.progress_status) != null) {
                setVisibility(view.findViewById(R.id.progress_status), View.GONE);
            }
        }
        playNextVoice();
    }

    /**
     * Only dismisses the follow bar, and only while it is on screen.
     */
    @Override
    public void hideLoading() {
        if (followLayout != null && followLayout.isShown()) {
            animateFollowOut();
        }
    }

    /**
     * 没有快捷语音的话，加引导
     */
    public final synchronized void showQuickVoiceGuide() {
        // While the chat user asks for the audio guide and the voice-reply guide has not been
        // shown yet, this guide waits; it is triggered by EventBus code 51.
        String key = "voice_reply_guide" + presenter.getUser2().getId();
        boolean hasShowed = SPManager.getInstance().getBoolean(key, false);
        if (presenter.getChatUser() != null && presenter.getChatUser().isShow_audio_guide()) {
            if (!hasShowed) {
                return;
            }
        }
        // The target view is taken from DataCache under "add_quick_voice_view"; without it there
        // is nothing to point the overlay at.
        View view = (View) DataCache.getInstance().get("add_quick_voice_view", true);
        if (view == null) {
            MLog.i("chatwiget", "");
            return;
        }
        if (voiceGuideView == null) {
            voiceGuideView = new GuideBuilder(getActivity());
        }
        if (voiceGuideView != null && voiceGuideView.isShowing()) {
            return;
        }
        // On dismiss it writes a per-user flag under "add_quick_voice_view" and chains to
        // showVoiceReplyGuide, which exits by itself if that guide was already shown.
        voiceGuideView.addLayoutForView(view, new GuideMarginAdjuster(R.layout.guide_voice_quick_reply, 0))
                .setShape(ShapeType.Rectangle)
                .setPadding(50)
                .setOnDismissListener(new GuideView.DismissListener() {
                    @Override
                    public void dismiss() {
                        String key = "add_quick_voice_view" + presenter.getUser2().getId();
                        SPManager.getInstance().putBoolean(key, true);
                        showVoiceReplyGuide();
                    }
                })
                .enableAutoNext();
        voiceGuideView.show();
    }

    /**
     * Switches to another conversation: the chat context is reset, any pending scroll is cancelled
     * so it cannot run against the old list, presenter state is cleared and the router opens the
     * chat for the message's user.
     */
    @Override
    public void onFastReply(ChatListDM msg) {
        if (msg == null) {
            return;
        }
        if (chatInput != null) {
            // Reads userForm.userid, so userForm is expected to be set by this point.
            chatInput.setChatContext(userForm.userid, presenter.getUser2().getId());
        }
        scrollHandler.removeMessages(scrollMessageWhat);
        presenter.clearChatState(false);
        presenter.getRouter().openChat(msg.getUserId());
    }

    @Override
    public void refreshMessages() {
        // toBottom is true, so the list scrolls to the latest message whether or not it was at the
        // bottom.
        refreshList(true, false);
    }

    /**
     * Drops the request when a scroll message is already queued, even one with a longer delay:
     * with 300 ms pending, a 100 ms request still fires at the 300 ms mark.
     */
    public void postScrollToBottom(long mills) {
        if (scrollHandler.hasMessages(scrollMessageWhat)) {
            return;
        }
        scrollHandler.sendEmptyMessageDelayed(scrollMessageWhat, mills);
    }

    public GiftView.GiftViewCallback giftListener = new GiftView.GiftViewCallback() {
        @Override
        public void onDismiss() {

        }

        @Override
        public void onBagGiftUpdated(Gift gift) {
            // The panel is hidden before the gift is sent through UiThreadHelper with the "chat"
            // source and the peer's id.
            setVisibility(giftView, View.GONE);
            UiThreadHelper.sendGift(gift, null, "chat", presenter.getUserId());
        }

        @Override
        public void onGiftSent(Gift gift, String giftNum) {
            GiftView.GiftViewCallback.super.onGiftSent(gift, giftNum);
        }
    };

    @Override
    public void getQuickRepliesSuccess() {
        if (chatInput == null) {
            return;
        }
        // Applies the list only when the chat user has show_quick_reply set; otherwise the loaded
        // replies are not shown.
        if (presenter.getChatUser() != null && presenter.getChatUser().isShow_quick_reply()) {
            chatInput.setReplyList(presenter.getQuickReplyList());
        }

    }

    public EditRemarkDialog.OnRemarkConfirmListener remarkSubmitListener = new EditRemarkDialog.OnRemarkConfirmListener() {
        @Override
        public void onConfirm(String remark, ChatMsgDM chatMsgDM, QuickReply quickReply) {
            // Reads the audio of the message handed to the dialog by appendMessage, then sends its
            // id, duration and URL together with the typed remark.
            presenter.sendCustomMessage(chatMsgDM.getId(), chatMsgDM.getAudio().getDuration(), chatMsgDM.getAudio().getAudio_url(), remark);
        }
    };

    public void getUserFeedSealStatus() {
        // Noble level 8 or above asks the presenter for the feed status first; below that the menu
        // is built at once with -1, which adds no feed item.
        if (presenter.getUser2().getNoble_level() >= 8) {
            presenter.checkDynamicStatus();
        } else {
            showCoinCount(-1);
        }
    }

    @Override
    public void showSenderDetail(int position) {
        // Opens the profile of the sender of the message at this position; the message is expected
        // to exist.
        ChatMsgDM chatMsgDM = presenter.getMessageAt(position);
        int userId = chatMsgDM.getSender_id();
        presenter.getRouter().openUserDetail(userId);

    }

    /**
     * Builds the chat action menu; count selects the feed item: 1 gives the forbid label, 0 the
     * unforbid label, any other value (such as -1) omits it; the count is stored as the record's
     * extra for menuItemListener.
     */
    @Override
    public void showCoinCount(int count) {
        User user = presenter.getChatUser();
        if (user == null) {
            return;
        }
        if (chatListItem == null) {
            chatListItem = ChatListDM.findByUserId(presenter.getUserId());
        }
        List<Record> records = new ArrayList<>();
        records.add(new Record(getString(R.string.add_remark), "add_remark", -1));

        if (chatListItem != null) {
            // A conversation whose status is not 1 offers pinning, and status 1 offers unpinning.
            records.add(new Record(getString(chatListItem.getStatus() != 1 ? R.string.open_top : R.string.cancel_top), "setting_top", -1));
        }
        records.add(new Record(getString(R.string.find_data), "look_person_info", -1));
        records.add(new Record(getString(user.isFollowing() ? R.string.cancel_follow : R.string.follow), "change_follow", -1));
        if (count == 1) {
            records.add(new Record(getString(R.string.feed_forbidden), "feed_forbidden", -1, Integer.valueOf(count)));
        } else if (count == 0) {
            records.add(new Record(getString(R.string.feed_unforbidden), "feed_forbidden", -1, Integer.valueOf(count)));
        }

        records.add(new Record(getString(R.string.report), "report", -1));
        records.add(new Record(getString(user.isBlacking() ? R.string.remove_black_list : R.string.pull_black), "change_black", -1));
        // Every item's action is its label string, which menuItemListener matches; the final
        // cancel label matches no branch there.
        records.add(new Record(getString(R.string.cancel), "cancle", -1));
        CategorySelectDialog alertDialog = new CategorySelectDialog(mActivity, records);
        alertDialog.setListener(menuItemListener);
        alertDialog.show();
    }

    @Override
    public void refreshMessageAt(int position) {
        // Message positions equal concat positions because this adapter is first in concatAdapter.
        if (messageListAdapter != null) {
            messageListAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showLoveTree(LoveTree tree) {
        TipPopupDialog tipDialog = new TipPopupDialog(getContext(), tree.getTip_popup());
        tipDialog.show();
    }

    /**
     * Routes a tap by message type: voice plays unless a call is busy, images open the gallery,
     * call messages start a new call of the same kind and red packets open.
     */
    @Override
    public void onViewClick(View v, int position) {
        ChatMsgDM msg = presenter.getMessageAt(position);
        if (msg == null) {
            return;
        }
        if (msg.isAudio()) {
            if (CallDialogManager.getInstance().isBusyNow()) {
                return;
            }
            playVoiceAt(position, v);
        } else if (msg.isImage()) {
            previewImages(position);
        } else if (msg.isDialogVideo()) {
            requestDialogCall("video");
        } else if (msg.isDialogAudio()) {
            requestDialogCall("audio");
        } else if (msg.isRedPacket()) {
            openRedPacket(position);
        }
    }

    /**
     * A chosen topic is sent as text with the "topic" type.
     */
    public TopicSelectDialog.TopicSelectListener topicSelectListener = new TopicSelectDialog.TopicSelectListener() {
        @Override
        public void onTopicChosen(String topic) {
            presenter.sendText(topic, "topic");
        }

        @Override
        public void onDismiss() {
        }
    };

    /**
     * Serves both the action menu from showCoinCount and the call-type list from
     * showDialogButtons; call records carry the button type as their label.
     */
    public CategorySelectDialog.ItemClickListener menuItemListener = new CategorySelectDialog.ItemClickListener() {
        @Override
        public void onItemClick(int position, Record record) {
            if ("video".equals(record.getLabel())) {
                DialogButton button = presenter.findDialogButton("video");
                if (button != null && button.getTip_popup() != null) {
                    // A button with a tip popup is not called directly: error code -2 is set and
                    // the button goes to checkCallbackData, and the call action is not sent.
                    button.setError_code(-2);
                    presenter.checkCallbackData(button, false);
                    return;
                }
                presenter.sendCustomAction("video");
            } else if ("audio".equals(record.getLabel())) {
                DialogButton button = presenter.findDialogButton("audio");
                if (button != null && button.getTip_popup() != null) {
                    button.setError_code(-2);
                    presenter.checkCallbackData(button, false);
                    return;
                }
                presenter.sendCustomAction("audio");
            } else if (TextUtils.equals(record.getLabel(), "report")) {
                presenter.getRouter().openReport(presenter.getChatUser().getId());
            } else if (TextUtils.equals(record.getLabel(), "change_black")) {
                presenter.toggleBlock();
            } else if (TextUtils.equals(record.getLabel(), "change_follow")) {
                presenter.toggleFollow();
            } else if (TextUtils.equals(record.getLabel(), "look_person_info")) {
                presenter.getRouter().openUserDetail(presenter.getUserId());
            } else if (TextUtils.equals(record.getLabel(), "setting_top")) {
                presenter.toggleTop(chatListItem);
            } else if (TextUtils.equals("add_remark", record.getLabel())) {
                User user = presenter.getChatUser();
                if (user == null) {
                    return;
                }
                if (remarkDialog == null) {
                    // Created with the chat user at first use and kept; later menu clicks reuse
                    // the same dialog.
                    remarkDialog = new RemarkEditDialog(getActivity(), presenter.getChatUser());
                }
                remarkDialog.setListener(remarkListener);
                remarkDialog.show();
            } else if (TextUtils.equals("feed_forbidden", record.getLabel())) {
                // The extra is the count from showCoinCount, and the request flips it: 1 sends 0
                // and 0 sends 1.
                int val = ((Integer) record.getExtra());
                presenter.sendDynamicAction(val == 1 ? 0 : 1);
            }
        }
    };

    public RemarkEditDialog.RemarkListener remarkListener = new RemarkEditDialog.RemarkListener() {
        @Override
        public void cancel() {
        }

        @Override
        public void onRemarkConfirmed(String name) {
            presenter.setRemark(name);
        }
    };

    /**
     * Saves the draft before posting integer 24 on EventBus; both the back arrow and the back key
     * come through here before the page closes.
     */
    public void exitChatPage() {
        if (chatInput != null) {
            chatInput.saveDraft();
        }
        EventBus.getDefault().post(24);
    }

    @Override
    public void insertMessage(ChatMsgDM msg) {
        if (fastReplyView == null) {
            return;
        }
        // Messages reach fastReplyView only when the current user's isMan() is false.
        if (presenter.getUser2().isMan()) {
            return;
        }
        fastReplyView.addMessage(msg);
    }

    public final void openRedPacket(int position) {
        ChatMsgDM msg = presenter.getMessageAt(position);
        // Status 0 goes to the presenter to open the packet; any other status opens the packet's
        // client URL instead.
        if (msg.getRedPacket().getStatus() == 0) {
            presenter.openRedPacket(position);

        } else {
            presenter.openWeex(msg.getRedPacket().getClient_url());
        }
    }

    public ConfirmDialogListener confirmDialogListener = new ConfirmDialogListener() {
        @Override
        public void confirm(Dialog dialog) {
            // Confirming the sealed-account dialog closes the chat page.
            finish();
        }
    };

    @Override
    public void showFollowState(User user) {
        setText(R.id.txt_top_center, user.getShowName());
        // Updates the stored conversation row with the new user data so the chat list matches the
        // title.
        ChatListDM.updateUserInfo(user);
        if (remarkDialog != null) {
            remarkDialog.dismiss();
        }
    }

    @Override
    public void showRedPacket(RedPacket redPacket, int position) {//点击红包的时候回调
        this.redPacketIndex = position;
        // The grab dialog appears only for a status-0 packet that the current user did not send;
        // own or finished packets open their client URL.
        if (redPacket.getStatus() == 0 && !presenter.getMessageAt(position).isSelfSend()) {
            new RedPacketDialog(getContext(), redPacket).setListener(new RedPacketDialog.RedPacketListener() {
                @Override
                public void onGiveGift(int giftId, String desc, String redPacketId) {
                    // Passes this anonymous listener as the first argument to RedPacketHelper.
                    RedPacketHelper.sendRedPacketMessage(this, giftId, desc, redPacketId);
                }

                @Override
                public void onRedPacketReady(RedPacket packet) {
                    presenter.updateRedPacket(packet, redPacketIndex);
                }
            }).show();
        } else {
            presenter.openWeex(redPacket.getClient_url());
        }
    }

    @Override
    public void showRedPacketProgress(RedPacketProgress redPacketProgress) {
        if (chatInput != null) {
            chatInput.setSbRedPackage(redPacketProgress);
        }
    }

    @Override
    public void showAvatarMenu(User user) {
        // Only refreshes the title, and only while the activity is usable and a user is given.
        if (!Util.isActivityUseable(getActivity())) {
            return;
        }
        if (user == null) {
            return;
        }
        setText(R.id.txt_top_center, user.getShowName());
    }

    /**
     * 根据能力列表弹出选择框，或者直接发起视频
     */
    @Override
    public void showAbilities(AbilitiesP abilities, boolean flag) {
        // A missing or empty dialog list ends the call with nothing shown.
        if (abilities == null) {
            return;
        }
        if (abilities.getDialog() == null) {
            return;
        }
        if (abilities.getDialog().size() < 1) {
            return;
        }
        // true shows the list of call types; false goes straight to a video call, with the same
        // tip-popup check menuItemListener applies.
        if (flag) {
            showDialogButtons(abilities.getDialog());
        } else {
            DialogButton button = presenter.findDialogButton("video");
            if (button != null && button.getTip_popup() != null) {
                button.setError_code(-2);
                presenter.checkCallbackData(button, false);
                return;
            }
            presenter.sendCustomAction("video");
        }
    }

    /**
     * Each button becomes a black record with its title, a lock icon for locked buttons, its price
     * in parentheses (e.g. "20" becomes "(20)") and its type as label; a last empty record in
     * other_color closes the list.
     */
    public void showDialogButtons(List<DialogButton> buttons) {
        List<Record> records = new ArrayList<>();
        for (DialogButton button : buttons) {
            Record record = new Record(button.getTitle(), getResources().getColor(R.color.black_color));
            if (button.isIs_lock()) {
                record.setPosition(R.mipmap.icon_dialog_status_lock);
            }
            if (!TextUtils.isEmpty(button.getPrice_text())) {
                record.setSubtitle("(" + button.getPrice_text() + ")");
            }
            if (!TextUtils.isEmpty(button.getType())) {
                record.setLabel(button.getType());
            }
            records.add(record);
        }
        records.add(new Record("", getResources().getColor(R.color.other_color)));
        CategorySelectDialog alertDialog = new CategorySelectDialog(getContext(), records);
        alertDialog.setListener(menuItemListener);
        alertDialog.show();
    }

    public void scrollToLatestMessage() {
        MLog.i("listdev", "");
        // Adds presenter.getInputState() to the last message index: 10 messages with state 1 give
        // 10, so the list jumps to 9 and smooth-scrolls one row to 10; one message with state 0
        // gives 0, which skips the jump and smooth-scrolls to 0; an empty list with state 0 gives
        // -1 and does nothing.
        int firstPosition = presenter.getMessageList().size() - 1 + presenter.getInputState();
        int position = firstPosition - 1;//显示出来最新的一条消息
        if (position > 0) {
            messageList.scrollToPosition(position);
        }
        if (firstPosition >= 0) {
            messageList.smoothScrollToPosition(firstPosition);
        }
    }

    @Override
    public void showInteraction(InterAction interaction) {
        // Intimacy is updated only for intimacy interactions; a null info returns early and skips
        // the follow guide check below as well.
        if (interaction.isIntimacy()) {
            IntimacyInfo info = interaction.getIntimacy_info();
            if (info == null) {
                return;
            }
            if (!TextUtils.isEmpty(info.getIntimacy_text())) {
                showIntimacyInfo(info);
            } else {
                setVisibility(R.id.ll_intimacy, View.GONE);
            }
        }
        showFollowGuideIfNeeded(interaction.isGuide_follow());
    }

    public final void showIntimacyInfo(IntimacyInfo info) {
        // Only the call entrance depends on this: 15 shows it, 14 does not; the intimacy row's
        // visibility is not changed here.
        if (info.getIntimacy() > 14) {
            showCallEntrance();
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Creates the presenter and the image helper on first call and returns the same presenter
     * afterwards, so later calls never replace it.
     */
    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new ChatPresenter(this);
        }
        if (chatTipHelper == null) {
            chatTipHelper = new ImagePresenter(-1);
        }
        return presenter;
    }


    public final void refreshUnreadCount() {
        // The database count runs on the IO executor, and the result is posted back to the UI
        // thread through the badge view.
        ThreadManager.getInstance().getIoExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final int unreadCount = ChatListDM.getChatUnreadCount();
                if (MLog.debug) {
                    MLog.d(logTag, "unreadcount:" + unreadCount);
                }
                UiThreadHelper.runOnUi(unreadCountView, new Runnable() {
                    @Override
                    public void run() {
                        // Zero or less hides the badge; above 99 is capped, e.g. 120 shows "99+"
                        // and 7 shows "7".
                        if (unreadCount > 0) {
                            unreadCountView.setVisibility(View.VISIBLE);
                            if (unreadCount > 99) {
                                unreadCountView.setText("99+");
                            } else {
                                unreadCountView.setText("" + unreadCount);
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
    public void notifyMessagesInserted(int position, int itemCount) {
        if (messageListAdapter != null) {
            messageListAdapter.notifyItemRangeInserted(position, itemCount);
        }
    }


    /**
     * Shows the follow bar only when there is a chat user who is not followed yet, the server asks
     * for it and it has not been shown before.
     */
    public void showFollowGuideIfNeeded(final boolean guide_follow) {
        if (presenter.getChatUser() == null) {
            return;
        }
        if (presenter.getChatUser().isFollowing()) {
            return;
        }
        if (!guide_follow) {
            return;
        }
        if (followGuideShown) {
            return;
        }
        // The runnable runs later, so it checks the user and follow state again in case they
        // changed in between.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (presenter.getChatUser() == null) {
                    return;
                }
                if (presenter.getChatUser().isFollowing()) {
                    return;
                }
                followGuideShown = true;
                setVisibility(followLayout, View.VISIBLE);
            }
        }, 0);
    }

    public final void scrollListToBottom(boolean refresh) {
        MLog.i("chat", "111 isScrollBottom() " + isScrollAtBottom());
        // The refresh runs on ThreadManager's executor; the at-bottom check is made there after
        // notifyDataSetChanged, and refresh = true skips it.
        ThreadManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (messageListAdapter != null) {
                    messageListAdapter.notifyDataSetChanged();
                }
                if (messageList.getLayoutManager() == null) {
                    return;
                }
                if (refresh || isScrollAtBottom()) {
                    postScrollToBottom(300);
                }
            }
        });
    }

    /**
     * Title, content and button text are parsed as HTML, and an empty field leaves the view's
     * earlier text in place; a null guide hides the banner.
     */
    public void showGuideProfile(User.GuideProfile guideProfile) {
        if (guideProfile != null) {
            if (!TextUtils.isEmpty(guideProfile.getTitle())) {
                setText(R.id.tv_guide_profile_title, Html.fromHtml(guideProfile.getTitle()));
            }
            if (!TextUtils.isEmpty(guideProfile.getContent())) {
                setText(R.id.tv_guide_profile_content, Html.fromHtml(guideProfile.getContent()));
            }
            if (!TextUtils.isEmpty(guideProfile.getButton_content())) {
                setText(R.id.tv_guide_profile_button, Html.fromHtml(guideProfile.getButton_content()));
            }
            setVisibility(R.id.rl_guide_profile, View.VISIBLE);
        } else {
            setVisibility(R.id.rl_guide_profile, View.GONE);
        }
    }

    /**
     * 显示拨打电话的入口
     */
    public final void showCallEntrance() {
        if (chatInput != null) {
            // Puts the input bar in its "call" state with the call SVGA animation.
            chatInput.setCallStatus("call", "chat_video_audio.svga");
        }
    }

    @Override
    public void clearInput() {
        if (chatInput != null) {
            // Empties the text box and lets the input bar hide a finished red packet view.
            chatInput.setContent("");
            chatInput.hideRedPacketIfFinished();
        }
    }

    /**
     * The list is at the bottom when it cannot scroll further down; a null list counts as at the
     * bottom.
     */
    public boolean isScrollAtBottom() {
        if (messageList == null) {
            return true;
        }
        return !messageList.canScrollVertically(+1);
    }

    @Override
    public void showNewMessageTip(boolean fromPeer) {
        // Only peer messages count, and nothing is done while the tip is already visible; the
        // bottom check runs on ThreadManager's executor.
        if (fromPeer && !newMessageView.isShown()) {
            //有新消息进来才会走这里
            ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    if (!isScrollAtBottom()) {
                        setVisibility(R.id.atv_new_message, View.VISIBLE);
                    }
                }
            });
        }
    }

    public final void previewImages(int position) {
        try {
            final ChatMsgDM chatMsgDM1 = presenter.getMessageAt(position);
            // The tapped message's creation time selects which recent images are loaded; if the
            // message is missing, the current time is used and the preview starts at the first
            // image.
            long time = System.currentTimeMillis();
            if (chatMsgDM1 != null) {
                time = chatMsgDM1.getCreated_at();
            } else {
                MLog.i("chat", "showImages get item is null");
            }
            List<ChatMsgDM> list = presenter.getRecentImages(time);
            List<LocalMedia> medias = new ArrayList<>();
            int index = 0;
            for (int i = 0; i < list.size(); i++) {
                if (chatMsgDM1 != null) {
                    // The start index is the list position whose id matches the tapped message,
                    // e.g. a match at i = 2 of 3 opens on the third image.
                    if (TextUtils.equals(chatMsgDM1.getId(), list.get(i).getId())) {
                        index = i;
                    }
                }
                LocalMedia localMedia = new LocalMedia();
                // Every entry is marked image/jpeg and uses the large image URL.
                localMedia.setMimeType("image/jpeg");
                localMedia.setPath(list.get(i).getImage().getBig_url());
                medias.add(localMedia);
                MLog.i("chat", "PictureSelectUtil.preview image path " + list.get(i).getImage().getBig_url() + " created_at:" + list.get(i).getCreated_at());
            }
            MLog.i("chat", "PictureSelectUtil.preview image size:" + medias.size());
            PictureSelectUtil.preview(index, medias);
        } catch (Exception e) {
            MLog.i("chat image ", e.getMessage());
        }
    }

    @Override
    public void appendMessage(final ChatMsgDM msg) {


        // Saving a message as a quick reply needs the rule set from the presenter; without it
        // nothing happens.
        if (presenter.getQuickReplyResult() == null) {
            return;
        }

        //不符合系统配置规则的，点击直接弹吐司
        if (!TextUtils.isEmpty(presenter.getQuickReplyResult().getCreate_tip())) {
            showToast(presenter.getQuickReplyResult().getCreate_tip());
            return;
        }

        //语音技能：判断当前用户是否符合语音速回的规则
        if (msg.isAudio()) {
            Audio a = msg.getAudio();
            // A limit of 0 or less disables that bound; with a maximum of 30, a 45-unit clip gets
            // a toast and no dialog.
            if (presenter.getQuickReplyResult().getMax_duration() > 0 && a.getDuration() > presenter.getQuickReplyResult().getMax_duration()) {
                showToast("快捷语音不能超过" + presenter.getQuickReplyResult().getMax_duration() + "");
                return;
            } else if (presenter.getQuickReplyResult().getMin_duration() > 0 && a.getDuration() < presenter.getQuickReplyResult().getMin_duration()) {
                showToast("快捷语音不能少于" + presenter.getQuickReplyResult().getMin_duration() + "");
                return;
            }
        }

        if (replyEditDialog == null) {
            replyEditDialog = new EditRemarkDialog(getActivity(), remarkSubmitListener);
            replyEditDialog.setTitleText("");
        }

        // The dialog is reconfigured on every call with the current hint and length limits, then
        // given the message that remarkSubmitListener will send.
        replyEditDialog.setupInput(presenter.getQuickReplyResult().getRemark_tip(), presenter.getQuickReplyResult().getMax_length(), presenter.getQuickReplyResult().getMin_length());
        replyEditDialog.setChatMsg(msg);
        replyEditDialog.show();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MLog.d("chatdev", "resultCode:" + resultCode + " requestCode:" + requestCode);
        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 15 is the request code passed to selectImage in moreMenuListener; every picked item is
        // sent.
        if (requestCode == 15) {
            List<LocalMedia> medias = PictureSelectUtil.getSelectResult(data);
            if (medias != null && medias.size() > 0) {
                presenter.sendMedia(medias);
            }
        } else if (requestCode == 909) {
            List<LocalMedia> medias = PictureSelectUtil.getSelectResult(data);
            if (medias == null || medias.size() <= 0) {
                return;
            }
            LocalMedia locamediaPicture = medias.get(0);
            // Width and height are joined with no separator, e.g. 720 and 1280 give "7201280".
            String text = locamediaPicture.getWidth() + "" + locamediaPicture.getHeight();
            presenter.sendImageUrl(locamediaPicture.getPath(), text);
        } else if (requestCode == 31) {
            // Only reloads the quick replies.
            presenter.loadQuickReplies();
        }
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // Registered here and unregistered in onDestroy, so both event handlers are active for the
        // widget's lifetime.
        EventBus.getDefault().register(this);
        try {
            userForm = (UserForm) getParam();
        } catch (Exception e) {
            userForm = null;
        }
        if (MLog.debug) {
            MLog.d(logTag, "ChatWidget onAfterCreate userForm " + userForm);
        }
        // Without a valid form there is no peer to chat with, so the page finishes before any
        // presenter work.
        if (userForm == null) {
            finish();
            return;
        }
        topCenterText.setText(userForm.getNickName());
        refreshUnreadCount();
        // Runs before the adapters are built, since both adapters read their data from the
        // presenter.
        presenter.initChat(userForm);
        giftView.init(mActivity, presenter.getUserId(), null, false);
        giftView.setFr("chat");
        messageListAdapter = new ChatMessageAdapter(getContext(), presenter);
        chatAdapter = new InputStateAdapter(presenter);
        concatAdapter = new ConcatAdapter(messageListAdapter, chatAdapter);
        messageList.setAdapter(concatAdapter);
        messageList.addOnLayoutChangeListener(layoutChangeListener);
        chatInput.onSessionChanged(getActivity(), FileUtil.getCachePath());
        chatInput.setChatContext(userForm.userid, presenter.getUser2().getId());
        chatInput.setEmoticonPanelData(presenter.getToolItems(), moreMenuListener);
        // History loads last, after the adapter is attached and the input bar is configured.
        presenter.loadHistoryMessages();
        EventBus.getDefault().post(30);
    }

    public View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Any change in the list's height, such as from 1600 to 1000 px, schedules a scroll so
            // the latest message stays visible.
            if (bottom - top != oldBottom - oldTop) {//列表高度变化
                scrollToBottomSoon();
            }
        }
    };

    @Override
    public void addViewAction() {
        super.addViewAction();
        RecordController recordController = RecordController.Companion.getInstance();
        VoiceScene voiceScene = VoiceScene.NORMAL_CHAT;
        // Registered under the NORMAL_CHAT label; onDestroy unregisters the same label.
        recordController.register(voiceScene.getLabel(), new VoiceRecordListenerAdapter() {
            @Override
            public void onRecordStart(String path) {
                MLog.d("voicedev", "onStartRecord");
                // Starting a recording sends the "audio" auto reply and pauses any voice message
                // that is playing.
                presenter.sendAutoReply("audio");
                if (messageListAdapter != null) {
                    messageListAdapter.pauseAudio();
                }
            }

            @Override
            public void onRecordEnd(String path, long duration) {
                MLog.d("voicedev", "onFinishRecord : path =" + path + "---duration = " + duration);
                // Sends the throttled "audio" text before handing the recorded file and its
                // duration to the presenter.
                presenter.sendTextThrottled("audio");
                presenter.sendAudio(path, duration);
            }

            @Override
            public void onError(String message, RecordError error) {
                MLog.d("voicedev", "onErrorRecord : message =" + message + "---errorCode = " + error.name());
                // Only OTHER errors are reported, with the current user id and the message;
                // TOO_SHORT just shows the message, and every error kind ends with the throttled
                // "audio" send.
                if (error == RecordError.OTHER) {
                    showToast(R.string.record_error);
                    StringBuilder builder = new StringBuilder().append("uid:")
                            .append(presenter.getUser2().getId()).append("\n\r");
                    if (TextUtils.isEmpty(message)) {
                        message = "";
                    }
                    StringBuilder report = builder.append(message);
                    MobclickAgent.reportError(RuntimeData.getInstance().getContext(), report.toString());
                    showToast(message);
                } else if (error == RecordError.TOO_SHORT) {
                    showToast(message);
                }
                presenter.sendTextThrottled("audio");
            }

            @Override
            public void onCancel() {
                MLog.d("voicedev", "onCancelRecord");
                presenter.sendTextThrottled("audio");
            }
        });
        chatInput.setCallback(inputListener);
        chatInput.setAudioFromType(voiceScene);
        giftView.setCallback(giftListener);
        setViewOnClick(R.id.view_top_left, clickListener);
        setViewOnClick(R.id.view_top_right, clickListener);
        setViewOnClick(R.id.iv_close_tip, clickListener);
        setViewOnClick(R.id.ll_intimacy, clickListener);
        setViewOnClick(R.id.tv_follow, clickListener);
        setViewOnClick(R.id.iv_close_follow, clickListener);
        setViewOnClick(R.id.ll_reward_guide, clickListener);
        setViewOnClick(R.id.atv_new_message, clickListener);
        setViewOnClick(R.id.tv_guide_profile_button, clickListener);
        setViewOnClick(R.id.iv_close_guide_profile, clickListener);
        messageList.addOnScrollListener(scrollListener);
        p2pChatTip.setOnClickListener(clickListener);
        setViewOnClick(R.id.iv_love_tree_tag, clickListener);
        setViewOnClick(R.id.cl_live_enter, clickListener);
        // The fast reply callback is only set when the view exists.
        if (fastReplyView != null) {
            fastReplyView.setCallback(this::onFastReply);
        }
    }

    @Override
    public void onCreateContent() {
        // The layout must be loaded before any findViewById call below.
        loadLayout(R.layout.chat_widget_bear_auth);
        WsTipView wsLayout = (WsTipView) findViewById(R.id.view_ws_tip);

        chatInput = (ChatInput2) findViewById(R.id.chat_input);
        RecyclerView rvImage = (RecyclerView) findViewById(R.id.rv_image);
        // The input bar needs the rv_image list before it is used.
        chatInput.setRvImage(rvImage);
        presenter.clearChatState(false);
        ClientConfigP clientConfigP = presenter.getClientConfig();
        // Emoticon keywords and their length limit are applied only when a client config is
        // present.
        if (clientConfigP != null) {
            chatInput.setEmoticonKeywords(clientConfigP.getEmoticon_keywords());
            chatInput.setKeyword_max_length(clientConfigP.getKeyword_max_length());
        }
        followLayout = findViewById(R.id.arl_follow);

        // 未读消息数
        unreadCountView = (TextView) findViewById(R.id.tv_unread_count);

        // 顶部标签
        topTagLayout = (LinearLayout) findViewById(R.id.ll_top_tag);

        // 消息显示的 recyclerview
        messageList = (RecyclerView) findViewById(R.id.recyclerview);
        layoutManager = new ChatScrollLayoutManager(getContext());
        messageList.setLayoutManager(layoutManager);
        // 礼物面板
        giftView = (GiftView) findViewById(R.id.giftview);
        // Pull-down only: load-more is off, and a pull calls onRefresh, which loads older
        // messages; requestDataFinish ends the refresh.
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setNestedScrollingEnabled(false);
        smartRefreshLayout.setEnableRefresh(true);
        // 新消息提示
        newMessageView = (AnsenTextView) findViewById(R.id.atv_new_message);

        presenter.getRouter().setPageCallback(null);
        titleLayout = findViewById(R.id.layout_title);
        topCenterText = (TextView) findViewById(R.id.txt_top_center);

        p2pChatTip = (TextView) findViewById(R.id.tv_p2p_chat_tip);

        // An HTML tip whose complain link carries the peer's user id; tapping the tip view itself
        // goes through clickListener to the complain URL.
        String text = "请文明聊天，以线下约会为由<font color='#FF6903'>索要礼物或微信转账/发红包</font>，均为诈骗，请<font color='#BC72FF'> <a href='" +
                "app://complain?user_id=" + presenter.getUserId() + "";
        p2pChatTip.setText(Html.fromHtml(text));
        TabFragmentHelper.getInstance().attach(getActivity(), titleLayout);
    }

    @Override
    public void showGiftPanel() {
        // The layout is updated before showing, then resetGiftState runs.
        if (giftView != null) {
            giftView.updateLayout();
            giftView.show();
            resetGiftState();

        }

    }

    public final void resetGiftState() {
    }

    /**
     * Releases the input bar and gift panel and drops their references so later callbacks see
     * null; fastReplyView only loses its callback here and is destroyed in onDestroy.
     */
    public final void releaseViews() {
        if (chatInput != null) {
            chatInput.release();
            chatInput.setCallback(null);
            inputListener = null;
            chatInput = null;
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
    public void onDestroy() {
        // The presenter is released first; the recorder registration, EventBus, pending scroll
        // messages, router and views are cleaned up after it.
        presenter.release();
        RecordController.Companion.getInstance().unregister(VoiceScene.NORMAL_CHAT.getLabel());
        super.onDestroy();
        MLog.i("chat", " ondestroy 离开了聊天页面 " + presenter.getUserId());
        EventBus.getDefault().unregister(this);
        scrollHandler.removeMessages(scrollMessageWhat);
        presenter.getRouter().release();
        releaseViews();
        if (messageListAdapter != null) {
            messageListAdapter.release();
        }
        messageListAdapter = null;
        if (fastReplyView != null) {
            fastReplyView.destroy();
        }
    }

    @Subscribe
    public void onEventMainThread(Integer code) {
        // 10 refreshes the unread badge, 51 starts the quick voice guide and 59 sends a FastWord
        // taken from DataCache; other codes are ignored.
        if (code == 10) {
            refreshUnreadCount();
        } else if (code == 51) {
            showQuickVoiceGuide();
        } else if (code == 59) {
            Object obj = DataCache.getInstance().get("KIWI_COMMON_WORDS_ADAPTER", true);
            if (obj != null) {
                FastWord fastWord = (FastWord) obj;
                if (!TextUtils.isEmpty(fastWord.getContent())) {
                    // Empty words are not sent; non-empty ones go out with the "fast_word" type.
                    presenter.sendText(fastWord.getContent(), "fast_word");
                }
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Forwarded only when the presenter exists.
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The action is cleared before acting so returning to the page does not open the gift
        // panel or love tree again.
        if (userForm != null && TextUtils.equals(userForm.action, "gift")) {
            userForm.action = "";
            showGiftPanel();
        } else if (userForm != null && TextUtils.equals(userForm.action, "love_tree")) {
            userForm.action = "";
            presenter.loadLoveTree();
        }
        presenter.reportReadStatus();
        // firstResume is true only on the first resume, letting the presenter tell the first load
        // from later ones.
        presenter.loadChatUser(firstResume);
        firstResume = false;
        if (chatInput != null) {
            // Stops any recording in progress when the page comes back.
            chatInput.stopVoiceRecord();
        }
        if (fastReplyView != null) {
            fastReplyView.resume();
        }

    }

    @Override
    public void onTypingChanged(boolean typing) {

        // Captured before the input-state row is refreshed, so a row that just appeared does not
        // make the list look scrolled up.
        final boolean isAtBottom = isScrollAtBottom();
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
        }
        if (isAtBottom && typing) {
            postScrollToBottom(300);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Triggered by the pull-down gesture set up in onCreateContent.
        presenter.loadPrevMessages();
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        if (smartRefreshLayout != null) {
            // Ends the pull-down animation once any request completes.
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showToastText(String msg) {
        // Reloads the replies and closes the reply editor before showing the message.
        presenter.loadQuickReplies();
        if (replyEditDialog != null) {
            replyEditDialog.dismiss();
        }
        showToast(msg);
    }

    /**
     * Same check as isScrollAtBottom; the scroll listener uses this one.
     */
    public boolean isListAtBottom() {
        if (messageList == null) {
            return true;
        }
        return !messageList.canScrollVertically(+1);
    }

    @Subscribe
    public void onEventMainThread(CustomBus event) {
        // what 1 sends a FastWord, 2 sends a Topic and 3 sends a QuickReply; a payload of another
        // type is ignored.
        if (event.what == 1) {
            if (event.getMsg() instanceof FastWord) {
                FastWord fastWord = (FastWord) event.getMsg();
                if (!TextUtils.isEmpty(fastWord.getContent())) {
                    presenter.sendText(fastWord.getContent(), "fast_word");
                }
            }
        } else if (event.what == 2) {
            if (event.getMsg() instanceof Topic) {
                Topic topic = (Topic) event.getMsg();
                if (!TextUtils.isEmpty(topic.getContent())) {
                    presenter.sendText(topic.getContent(), "topic");
                }
            }
        } else if (event.what == 3) {
            if (event.getMsg() instanceof QuickReply) {
                QuickReply quickReply = (QuickReply) event.getMsg();
                presenter.sendQuickReply(quickReply);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Saves the draft on back but does not consume the key, so the default back handling still
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exitChatPage();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            userForm = (UserForm) getParam();
        } catch (Exception e) {
            userForm = null;
        }
        // A new form for a different peer rebuilds the chat in place; the same peer, or a form
        // that fails to load, keeps the current conversation and only resets the fast reply view.
        if (userForm != null && userForm.userid != presenter.getUserId()) {
            presenter.clearChatState(false);
            presenter.initChat(userForm);
            giftView.setUserId(userForm.userid);

            presenter.loadHistoryMessages();
            EventBus.getDefault().post(30);
        }
        if (fastReplyView != null) {
            fastReplyView.reset();
        }
    }


    /**
     * INVISIBLE at the end keeps the bar's space in the layout; any running animation is cleared
     * first so animations do not overlap.
     */
    public void animateFollowOut() {
        Animation top = AnimationUtils.loadAnimation(getContext(), R.anim.top_dialog_exit);
        top.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(followLayout, View.INVISIBLE);
            }
        });
        followLayout.clearAnimation();
        followLayout.setAnimation(top);
    }

    public ChatInput2.InputCallback inputListener = new ChatInput2.InputCallback() {

        @Override
        public void onEmoticonShown() {
            scrollToBottomSoon();
        }

        @Override
        public void onTextChanged2(CharSequence text) {
            // An emptied box sends the throttled "text" notice, while typed text sends the input
            // notice.
            if (TextUtils.isEmpty(text)) {
                presenter.sendTextThrottled("text");
            } else {
                presenter.sendInputNotice();
            }
        }

        @Override
        public void onSendMessage(int type, String content, String oldContent) {
            // A fast double tap sends nothing, so the text is not sent twice.
            if (ClickUtil.isFastClick()) {
                return;
            }
            presenter.sendTextMessage(content);
            if (chatInput != null) {
                chatInput.getEtContent().setText("");
            }
            presenter.setLastVoiceTime(0);
        }

        @Override
        public void onRedPacketFinished() {
            presenter.reportRedPacketProgress();
        }

        @Override
        public void onKeyboardShown() {
            presenter.sendInputNotice();
        }

        @Override
        public void onKeyboardHidden() {
            ChatInputActions.openCamera(this);
        }

        @Override
        public void onQuickReplySelected(QuickReply quickReply) {
            presenter.sendQuickReply(quickReply);
        }

        @Override
        public void onImageSelected(EmoticonImage image) {
            presenter.sendEmoticon(image);
        }

        @Override
        public void onInputReady() {
            ChatInputActions.showEmojiPanel(this);
        }

        @Override
        public void onPanelSwitched(View view) {//面板切换
            // Opening the emoticon panel sends the "text" auto reply; every panel switch then
            // scrolls to the latest message.
            if (view.getId() == R.id.el_emoticon_panel) {
                presenter.sendAutoReply("text");
            }
            onEmoticonShown();
        }

        @Override
        public void onTopicShown(SVGAImageView topicView) {
            // The per-account flag is cleared before showing, so the topic guide appears once per
            // account; building it in post waits for the view to be laid out.
            if (SPManager.getInstance().getUserIdBoolean("SHOW_TOPIC_GUIDE", true)) {//同个账户仅仅弹出一次引导
                SPManager.getInstance().putUserIdBoolean("SHOW_TOPIC_GUIDE", false);
                final GuideBuilder builder = new GuideBuilder(getActivity());
                topicView.post(new Runnable() {
                    @Override
                    public void run() {
                        builder.addLayoutForView(topicView, new GuideCenterAligner(R.layout.guide_topic_guide_f, R.id.iv_point));
                        builder.setShape(ShapeType.Circle)
                                .setOnDismissListener(new GuideView.DismissListener() {
                                    @Override
                                    public void dismiss() {

                                    }
                                })
                                .enableAutoNext();
                        builder.show();
                    }
                });
            }
        }

        @Override
        public void onCommonWordsClick() {
            presenter.getRouter().openCommonWords();
        }

        @Override
        public void onUsefulPanelHidden() {
            presenter.setLastVoiceTime(0);
            presenter.sendTextThrottled("text");
            // giftPending is set when the gift item is chosen while the keyboard is open; the
            // panel opens here once the panel is hidden.
            if (giftPending) {
                giftPending = false;
                showGiftPanel();
            }
        }

        @Override
        public void onPanelHidden() {
            // Writes a per-user flag for the add-audio tip, then opens the quick reply settings.
            String key = "quick_reply_show_add_audio_tip_" + presenter.getUser2().getId();
            SPManager.getInstance().putBoolean(key, true);
            presenter.getRouter().openQuickReplySetting("open_dialog");
        }

        @Override
        public void onTopicClick() {//每日新增话题
            User user = presenter.getChatUser();
            if (user == null) {
                return;
            }
            presenter.getRouter().openActivityWithForm(ChatTopicGroupActivityDialog.class, presenter.getChatUser());
        }
    };

    public ChatInputMoreAdapter.OnMoreItemClickListener moreMenuListener = new ChatInputMoreAdapter.OnMoreItemClickListener() {
        @Override
        public void onItemSelected(String label) {
            if (TextUtils.equals(label, "image")) {
                // The last argument, 15, is the request code that onActivityResult handles for
                // sending media.
                PictureSelectUtil.selectImage(1, true, false, true, 15);
            } else if (TextUtils.equals(label, "camera")) {
                takePhoto();
            } else if (TextUtils.equals(label, "conversation")) {
                presenter.setShowQuickReply(true);
            } else if (TextUtils.equals("guessing_game", label)) {
                startGuessingGame();
            } else if (TextUtils.equals("dice", label)) {
                sendDiceAction();
            } else if (TextUtils.equals("send_redpacket", label)) {
                ApiFacade.getAppHost().showRedPacket(new RedPacket("send_redpacket", "chat", String.valueOf(presenter.getUserId())));
            } else if (TextUtils.equals("gift", label)) {
                if (chatInput == null) {
                    return;
                }
                chatInput.collapsePanels();
                // With the keyboard open, the gift panel is deferred through giftPending and the
                // keyboard is hidden; otherwise it opens at once.
                if (chatInput.isKeyboardShown()) {
                    giftPending = true;
                    chatInput.hideKeyboardDefault();
                } else {
                    showGiftPanel();
                }
            } else if (TextUtils.equals("love_flower", label)) {
                // chatInput is not null-checked in this branch, unlike the gift branch.
                chatInput.collapsePanels();
                presenter.loadLoveTree();
            }
        }
    };

    /**
     * Guarded against fast repeated clicks, then sends typed message 15.
     */
    public void startGuessingGame() {
        if (ClickUtil.isFastClick()) {
            return;
        }
        presenter.sendTypedMessage(15);
    }

    /**
     * Guarded against fast repeated clicks, then sends typed message 16.
     */
    public final void sendDiceAction() {
        if (ClickUtil.isFastClick()) {
            return;
        }
        presenter.sendTypedMessage(16);
    }

    /**
     * The same fast-click guard protects the call request, so tapping a call message twice starts
     * only one call.
     */
    public void requestDialogCall(String type) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        presenter.sendCustomAction(type);
    }

    @Override
    public void refreshList(boolean toBottom, boolean isEvent) {
        if (messageList == null) {
            return;
        }
        // A list not yet attached to a window gets a one-shot listener that removes itself and
        // repeats the refresh once attached.
        if (!messageList.isAttachedToWindow()) {//view 还没被添加到 window 上时，稍后再刷新
            messageList.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    refreshList(toBottom, isEvent);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            return;
        }
        // Both event and non-event refreshes take the same path.
        if (isEvent) {
            scrollListToBottom(toBottom);
        } else {
            scrollListToBottom(toBottom);
        }
    }

    /**
     * Read and cleared in inputListener.onUsefulPanelHidden.
     */
    public boolean giftPending = false;

    public final void playVoiceAt(final int position, final View v) {

    }

    public final void playNextVoice() {
        // Nothing to continue when no voice is playing or the list has no layout manager.
        if (playingPosition == -1 || layoutManager == null) {
            return;
        }
        // When the last message was playing there is nothing after it, so the position resets to
        // -1.
        if (playingPosition >= presenter.getMessageList().size() - 1) {
            playingPosition = -1;
            return;
        }
        boolean hasMore = false;
        for (int i = playingPosition + 1; i < presenter.getMessageList().size(); i++) {
            ChatMsgDM msg = presenter.getMessageAt(i);
            // The next candidate is the first later voice message with status 2 not sent by the
            // current user, e.g. playing 3 with such a message at 6 plays 6; its row view is null
            // when not laid out.
            if (msg.isAudio() && msg.getStatus() == 2 && !msg.isSelfSend()) {
                hasMore = true;
                playVoiceAt(i, layoutManager.findViewByPosition(i));
                break;
            }
        }
        if (!hasMore) {
            playingPosition = -1;
        }
    }

}
