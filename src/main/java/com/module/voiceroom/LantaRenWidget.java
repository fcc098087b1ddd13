/*
 * Runs a full-screen family voice room. It inflates the room layout and wires each child view to a
 * listener field: seats, chat, top bar, settings bar, gift panel, air drop, banners and hot words.
 * User actions go to a FamilyLantaRenPresenter, and this widget implements the view callbacks
 * through which the presenter delivers loaded data. The usual path is onCreateContent, then
 * onAfterCreate loading data, then onFamilyLoaded and initLantaRen asking the presenter to enter
 * the room, then onFamilyLantaRenUpdated binding the views; seats are entered only once audio and
 * camera permission is granted. Incoming one-to-one calls are held in pendingCall, and accepting
 * one runs joinCall, which leaves the room and passes the call to CallDialogManager.
 * FloatWindowManager's fromFloat and floating flags decide whether creation, destruction and music
 * cleanup treat the room as kept alive in a small window.
 */
package com.module.voiceroom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.ActionHandler;

import app.agora.view.AgoraDialogListener;

import app.presenter.view.AgoraView;
import app.presenter.view.AgoraViewHelper;

import slider.BannerSliderView;

import app.beauty.presenter.CallDialogPresenter;

import app.model.Record;

import click.NormalClickListener;

import cn.qqtheme.framework.util.ScreenUtils;

import com.braletia.chatinput.ChatInput2;
import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.ShareB;
import com.app.model.form.UserForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BarrageMessage;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.LiveRoomP;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.AirDrop;
import com.app.model.protocol.bean.AirDropActivities;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.ClientUrl;
import com.app.model.protocol.bean.EmoticonImage;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.FamilyLantaRenP;
import com.app.model.protocol.bean.FastWord;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.InviteShare;
import com.app.model.protocol.bean.MemberGroup;
import com.app.model.protocol.bean.QuickReply;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.RoomChat;
import com.app.model.protocol.bean.RoomRank;
import com.app.model.protocol.bean.SeatUser;
import com.app.model.protocol.bean.SeatUserStatus;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.LantaRen;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.app.util.MusicManageUtil;
import com.app.views.WLinearLayoutManager;
import com.app.views.guideview.GuideBuilder;
import com.app.views.guideview.ShapeType;
import com.app.views.guideview.GuideView;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.DiscoverySliderView;
import com.module.lantaren.ShareBitmapCallback;
import com.module.lantaren.adapter.LantaRenChatAdapter;
import com.module.lantaren.dialog.setting.LantaRenDetailSettingDialog;
import com.module.lantaren.gifthead.GiftHitHeadView;
import com.module.voiceroom.newviews.LantaRenSettingView;
import com.module.voiceroom.newviews.LantaRenTopView;
import com.module.lantaren.newviews.LantaRenView1;
import com.module.lantaren.views.LantaRenVipChatView;
import com.module.voiceroom.views.chat.VoiceRoomChatView;
import com.bravatro.kiwi.dialog.SpecialEffectsManagementDialog;
import com.bravatro.kiwi.view.MemberComingView;
import com.bravatro.kiwi.view.VideoTopTipView;

import app.lantaren.LantaRenDetailBean;

import app.chat.dialog.ConfirmDialog;
import app.chat.dialog.RedPacketDialog;
import app.chat.dialog.RedPacketHelper;
import app.chat.dialog.UserCategoryDialog;

import lantaren.emoticon.EmoticonDialog;

import exitroom.ExitRoomDialog;

import floatwindow.FloatWindowManager;

import giftpanel.GiftPanelHelper;

import app.guide.anchor.GuideCenterAligner;

import kotlin.Unit;

import hotword.HotWordAdapter;

import app.chat.input.ChatInputActions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import k.i.w.i.m.airdropview.AirDropView;
import k.i.w.i.m.selrilia.dialog.MusicManageDialog;
import k.i.w.i.lantaren.giftview.LantarenGiftView;

import lantaren.mode.ChangeMicModeDialog;
import lantaren.mode.ChangeRoomModeDialog;

import app.image.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import permission.DeniedPermission;
import permission.PermissionCallback;
import permission.PermissionHelper;

import prompt.InputTextDialog;
import prompt.ToastDialog;

import app.analytics.ApiFacade;
import app.analytics.ServiceFactory;

import app.rtc.RtcVideoManager;

import wechat.WeChatApi;

import app.threadpool.ThreadManager;

import kotlin.jvm.functions.Function1;

import app.chat.view.ChatViewUtils;
import app.chat.view.UiThreadHelper;

import app.videocall.CallDialogManager;

import app.videocall2.VideoChatDialog;

import app.room.callback.RoomEventListener;
import familyroom.FamilyLantaRenPresenter;

public class LantaRenWidget extends BaseWidget implements RoomEventListener, AgoraView, AgoraDialogListener {
    /**
     * The one-to-one call being offered or accepted. onDialogSelected sets it, showAgoraDialog and
     * updateAgoraDialog fill in token and channel, and leaveCall clears it only when leaving is
     * false.
     */
    public AgoraDialog pendingCall;
    /**
     * joinCall sets this to true just before leaveCall, so leaveCall passes pendingCall on to
     * CallDialogManager instead of discarding it.
     */
    public boolean leaving = false;
    /**
     * One gift panel serves both the all-seats batch flow (openGiftPanel) and the single-user flow
     * (sendGiftToUser and the action sheet). Each flow sets its own option type and resets the
     * selection before show, because the panel keeps its last state between uses.
     */
    public LantarenGiftView giftView;

    public ChatInput2 chatInput;//输入内容消息框
    /**
     * Only read in dismissGuides, which closes it when it is showing.
     */
    public GuideBuilder guideView2;
    /**
     * Incoming-call banner. onDialogSelected creates it, it is dismissed on reject, cancel, close,
     * timeout or an agora error, and onDestroy hides it immediately.
     */
    public VideoTopTipView topTipView;

    //通话接通
    public CallDialogManager.CallListener callBack = new CallDialogManager.CallListener() {
        // Connected calls reach here once onFamilyLantaRenUpdated has registered this listener
        // after permissions are granted. enterRoom, leaveCall and onDestroy unregister it by
        // setting null. The null check covers a callback that arrives while no presenter is
        // assigned.
        @Override
        public void onCall(AgoraDialog dialog) {
            if (presenter != null)
                presenter.joinRoom(dialog);
        }
    };
    /**
     * showGuides rebuilds this each time it runs, so a second call replaces the first builder
     * instead of adding to it.
     */
    public GuideBuilder guideView;
    /**
     * These dialogs are created lazily on first use and then reused. A single micPatternDialog
     * serves both the mic-pattern entry and the visitor-mode entry of the settings dialog; which
     * page shows depends on showMicMode or showVisitorMode.
     */
    public SpecialEffectsManagementDialog specialEffectsDialog;
    public ChangeMicModeDialog micPatternDialog;
    public ChangeRoomModeDialog seatPatternDialog;
    public InputTextDialog inputTextDialog;
    /**
     * Shared by all exit prompts. showExitDialogWith re-targets it on each use by replacing its
     * extra data and text.
     */
    public ConfirmDialog confirmDialog;
    public LantaRenDetailSettingDialog detailSettingDialog;
    /**
     * Assigned only in getPresenter, either newly built or taken from the cached option. Most
     * lifecycle and callback methods here use it without a null check.
     */
    public FamilyLantaRenPresenter presenter;
    public SliderLayout bannerSlider;//轮播图
    public PagerIndicator pagerIndicator;//轮播指示点
    /**
     * Bottom bar. addViewAction sets its callbacks, saveFamilyRole and onEventMainThread refresh
     * it, and onMicStateChanged sets the visibility of its apply control.
     */
    public LantaRenSettingView settingView;
    public TextView tv_chat_fake; // 模拟输入框
    /**
     * Horizontal hot-word list. showHotWords and hideHotWords slide it, and onRoomRefreshed makes
     * it visible when there are words.
     */
    public RecyclerView hot_word_recyclerview;

    /**
     * Top bar, fed rank data from onRoomRankLoaded and onFamilyLantaRenUpdated and room info from
     * presenter.getRoom().
     */
    public LantaRenTopView topView;
    public VoiceRoomChatView chatView;
    /**
     * Seat grid. It enters the room only after permission is granted, and enterRoom's leaveRoom
     * call leaves it. onUserUpdated's action sheet and the gift panel both depend on its seat map.
     */
    public LantaRenView1 seatView;
    public LantaRenVipChatView vipChatView;
    public MemberComingView memberComingView;

    /**
     * Created on the first setScaledBitmap call and reused afterwards; setScale overwrites it each
     * time, so nothing carries over from a previous bitmap.
     */
    public Matrix scaleMatrix;
    /**
     * The emoticon dialog is bound to the room id that is current when it is first created, and
     * later calls to showRoomDialog reuse that same instance.
     */
    public EmoticonDialog roomDialog;

    //音乐管理dialog
    public MusicManageDialog musicDialog;

    /**
     * Only hot-word taps read or write this. Typed messages sent through
     * inputCallback.onSendMessage are not throttled by it.
     */
    public long lastSendTime = 0L;  //发送时间记录

    /**
     * Built in initHotWordList around the presenter. onRoomRefreshed calls notifyDataSetChanged on
     * it once fast words have arrived.
     */
    public HotWordAdapter hotWordAdapter;

    public GiftHitHeadView giftHeadView;

    /**
     * Set to null in onDestroy after release, which is why most callers check it for null first.
     */
    public AirDropView airDropView;

    public ImageView hot_word_icon;  //热词icon图标
    //热词点击监听器
    public HotWordAdapter.HotWordCallback hotWordListener = new HotWordAdapter.HotWordCallback() {
        // Hot-word taps go straight out as barrage messages through the presenter, under a
        // two-second throttle.
        @Override
        public void onWordClick(FastWord word) {
            // Since lastSendTime starts at 0, the first tap is sent. For example, a tap at 10000
            // ms is sent and stored; a tap at 11500 ms has a difference of 1500, shows the toast
            // and leaves lastSendTime unchanged; a tap at 12000 ms has a difference of exactly
            // 2000 and is sent.
            long time = System.currentTimeMillis();
            // 两次发送间隔至少2秒
            if (time - lastSendTime >= 2000) {
                presenter.sendBarrageMessage(word.getContent());
                lastSendTime = time;
            } else {
                showToast("您的操作过于频繁");
            }
        }
    };
    /**
     * Receives both outcomes of ChangeMicModeDialog: a chosen mic pattern string and a
     * visitor-mode status int. Each is forwarded unchanged to the presenter.
     */
    public ChangeMicModeDialog.MicModeListener micPatternCallback = new ChangeMicModeDialog.MicModeListener() {
        @Override
        public void onMicModeSelected(String mode) {
            presenter.setUpperMicPattern(mode);
        }

        @Override
        public void onVisitorModeChanged(int status) {
            presenter.setVisitorPattern(status);
        }
    };
    /**
     * Text typed into the prompt that onPromptReceived opens is passed unchanged to
     * presenter.updateText.
     */
    public InputTextDialog.InputTextCallback passwordCallback = new InputTextDialog.InputTextCallback() {
        @Override
        public void onTextInput(String text) {
            presenter.updateText(text);
        }
    };
    //头部视图回调
    public LantaRenTopView.TopCallback topViewCallback = new LantaRenTopView.TopCallback() {
        @Override
        public void onInfoClick() {

        }

        // The top bar's close button leads to the same ExitRoomDialog as the Back key in
        // onKeyDown, not straight to closing.
        @Override
        public void onCloseClick() {
            showExitDialog();
        }

        // Opens the rank page for the room object the presenter currently holds.
        @Override
        public void onExtraAction() {
            presenter.getRuntimeData().openLantaRenRank(presenter.getRoom());
        }
    };
    //退出对话框
    public ExitRoomDialog.ExitCallback exitCallback = new ExitRoomDialog.ExitCallback() {
        // Hands the presenter to FloatWindowManager to keep the room running in a small window.
        // onDestroy reads FloatWindowManager's flags to decide whether to exit the room and
        // destroy the presenter.
        @Override
        public void onMinimize() {
            FloatWindowManager.getInstance().minimize(presenter);
            FloatWindowManager.getInstance().hideFloatWindow();
        }

        // Closing the whole room needs a second confirmation. The action key "close" is what makes
        // confirmCallback switch the room before finishing.
        @Override
        public void close() {
            showExitDialogWith("close",
                    "关闭语音房后全部成员将下麦，关闭语音房么");
        }

        // exitRoom picks a confirmation text based on whether the user has a pending seat
        // application or is on a mic, and closes at once when neither applies.
        @Override
        public void onExit() {
            exitRoom();
        }
    };
    /**
     * One click listener serves several views and dispatches on view id; addViewAction registers
     * it. The fake text box opens the real chat input, and the fake icon next to it opens the
     * emoticon dialog.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            int id = v.getId();
            if (id == R.id.item_inputbox_fake) {
                openChatInput();
            } else if (id == R.id.iv_inputbox_fake) {
                showRoomDialog();
            } else if (v.getId() == R.id.air_drop_view) {
                // The target id is set to the current family id before every receive, so a reused
                // view always claims for the family in view.
                if (airDropView != null) {
                    airDropView.setTargetId(String.valueOf(presenter.getFamilyId()));
                    airDropView.onReceiveClick();
                }
            } else if (v.getId() == R.id.tv_notice) {
                // The true flag here differs from the settings-dialog path in onUserLoaded, which
                // calls loadRoomNotice(false).
                presenter.loadRoomNotice(true);
            } else if (v.getId() == R.id.iv_show_hot_word) {
                //热词显示/隐藏切换
                if (hotWordsShown)
                    hideHotWords();
                else
                    showHotWords();
            }
        }
    };
    /**
     * Tracks whether the hot-word list is slid in. showHotWords and hideHotWords toggle it,
     * onRoomRefreshed sets it to true when words exist, and clickListener reads it to choose the
     * next toggle.
     */
    public boolean hotWordsShown = false;
    /**
     * Gift panel results. Sending hides the panel and sends the gift with the room id as the
     * target id and "full_voice_room" as the scene; the receiver id comes from the gift itself.
     */
    public LantarenGiftView.GiftViewCallback giftCallback = new LantarenGiftView.GiftViewCallback() {
        @Override
        public void onGiftSent(Gift gift, String optionId) {
            if (giftView != null && presenter != null) {
                setVisibility(giftView, View.GONE);
                UiThreadHelper.sendGift(gift, String.valueOf(presenter.getRoomId()), "full_voice_room", gift.getReceiver_id());
            }

        }

        @Override
        public void onDismiss() {
            // Here "this" is the callback object, not the widget, so GiftPanelHelper receives the
            // listener instance.
            GiftPanelHelper.release(this);
        }
    };
    //聊天消息点击监听
    public LantaRenChatAdapter.ChatListener chatCallback = new LantaRenChatAdapter.ChatListener() {
        // A tap on a chat line loads its sender, and the result arrives in onUserUpdated as an
        // action sheet. Lines without a chat object or a sender are ignored.
        @Override
        public void onChatClick(RoomChat roomChat) {
            if (roomChat == null) {
                return;
            }
            User u = roomChat.getSender();
            if (u == null) {
                return;
            }
            presenter.loadUser(u.getId());
        }

        //处理消息中可能含有的链接
        @Override
        public void onUrlClick(View v, String url) {
            // Links are read only for a user_id query value. For example, a URL whose user_id is
            // "123" loads user 123, while "0", an empty value or "abc" does nothing.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            ClientUrl cu = new ClientUrl(url);
            String userId = cu.getQuery("user_id");
            // Only a non-empty user_id other than "0" opens a profile. A non-numeric value is
            // ignored.
            if (!TextUtils.isEmpty(userId) && !"0".equals(userId)) {
                try {
                    presenter.loadUser(Integer.parseInt(userId));
                } catch (NumberFormatException e) {

                }
            }
        }
    };
    //麦位回调
    public LantaRenView1.SeatCallback seatCallback = new LantaRenView1.SeatCallback() {
        // Tapping and selecting a seat both load that seat's user and so lead to the same action
        // sheet in onUserUpdated.
        @Override
        public void onSeatClick(int roomId, SeatUser user) {
            presenter.loadUser(user.getUser_id());
        }

        // Keeps the gift panel's copy of the seats in step with the seat grid, so batch gifts
        // target the current occupants.
        @Override
        public void onSeatChanged(int position, SeatUser user) {
            if (giftView != null) {
                giftView.updateSeat(position, user);
            }
        }

        @Override
        public void onSeatSelected(int position, SeatUser user) {
            presenter.loadUser(user.getUser_id());
        }

        // Seat invitations pushed through the seat view go to handleInvite, which either shows
        // them or stores them while floating.
        @Override
        public void onRoomUpdated(LantaRen room) {
            handleInvite(room);
        }

        // A refresh request rebuilds the seat slots from scratch instead of patching individual
        // seats.
        @Override
        public void onRefresh() {
            if (seatView != null) {
                seatView.initSeats();
            }
        }
    };
    public UserCategoryDialog operationDialog;//用户操作列表
    /**
     * Actions from the user sheet built in onUserUpdated. Each branch compares the chosen record's
     * title text with a string resource, so a Record added there must use exactly the same
     * resource string to reach its branch here.
     */
    public UserCategoryDialog.CategoryActionListener userOperationCallback = new UserCategoryDialog.CategoryActionListener() {

        // A form submitted from the sheet opens the medal wall.
        @Override
        public void onFormSubmit(UserForm form) {
            presenter.getRuntimeData().openMedalWall(form);
        }

        @Override
        public void onCategorySelected(int which, Record rd, User user) {
            if (TextUtils.equals(rd.getTitle(), getString(R.string.send_gift))) {
                if (giftView == null) {
                    return;
                }
                // Builds a minimal User copy with only id, nickname and avatar, the same way
                // sendGiftToUser does, and shows the panel in personal mode with all-selection
                // off.
                giftView.setOptionType("galnorio_personal");
                giftView.setAll(false);
                User u = new User();
                u.setId(user.getId());
                u.setNickname(user.getNickname());
                u.setAvatar_url(user.getAvatar_url());
                giftView.setSingleUser(u);
                giftView.resetSelectAll();
                giftView.show();

            } else if (TextUtils.equals(rd.getTitle(), getString(R.string.find_data))) {
                presenter.getRuntimeData().openUserDetail(user.getId());

            } else if (TextUtils.equals(rd.getTitle(), getString(R.string.private_message))) {
                // The chat page is opened with only the user id and avatar filled in.
                UserForm fm = new UserForm();
                fm.setUserid(user.getId());
                fm.setAvatar_url(user.getAvatar_url());
                ApiFacade.getAppHost().openChat(fm);

            } else if (TextUtils.equals(rd.getTitle(), getString(R.string.forbidden))) {
                presenter.toggleMicLock(user.getId());

            } else if (TextUtils.equals(rd.getTitle(), getString(R.string.cancel_forbidden))) {
                presenter.kickUserFromMic(user.getId());

            } else if (TextUtils.equals(rd.getTitle(), getString(R.string.add_manger))) {
                // Adding a manager passes role value 1; the permit_manger branch below passes 0.
                presenter.setFamilyMemberRole(user.getId(), 1);

            } else if (TextUtils.equals(rd.getTitle(), getString(R.string.permit_manger))) {
                presenter.setFamilyMemberRole(user.getId(), 0);

            } else if (TextUtils.equals(rd.getTitle(), getString(R.string.kickout_voice_room))) {
                // The nickname is placed inside an HTML font tag in the confirmation text. The
                // handler captures the effectively final user, so the kick applies to the member
                // shown in the sheet.
                String content = "您确定将<font color='#A722FF'>" + user.getNickname() + "</font>踢出吗？踢出后,此用户本场语音房不可进入";
                ConfirmDialog dialog = new ConfirmDialog(getActivity(), "", content, "kick_out", new ActionHandler() {
                    @Override
                    public boolean handle(Object obj) {
                        presenter.kickMember(user.getId());
                        return true;
                    }

                    @Override
                    public void onResult(Object obj) {
                    }
                });
                // The cancel label is replaced for this one-off dialog, which is built fresh on
                // each use and not stored.
                dialog.setCancelText("再想想");
                dialog.show();

            } else if (TextUtils.equals(rd.getTitle(), getString(R.string.family_voice_room_invite_mic))) {
                presenter.setAdminFlag(user.getId());

            } else if (TextUtils.equals(rd.getTitle(), getString(R.string.family_voice_room_kic_mic))) {
                presenter.setMicSpeaker(user.getId());

            } else if (TextUtils.equals(rd.getTitle(), getString(R.string.family_voice_room_open_mic))) {
                // For the current user the mic toggle goes through setMicEnabledState, which also
                // changes local audio; for anyone else a presenter request is sent.
                if (presenter.isCurrentUser(user.getId())) {
                    setMicEnabledState(true);
                } else {
                    presenter.setSeatLock(user.getId());
                }
            } else if (TextUtils.equals(rd.getTitle(), getString(R.string.family_voice_room_close_mic))) {
                if (presenter.isCurrentUser(user.getId())) {
                    setMicEnabledState(false);
                } else {
                    presenter.setVoiceSeatSpeaker(user.getId());
                }
            } else if (TextUtils.equals(rd.getTitle(), getString(R.string.family_voice_room_down_mic))) {
                presenter.resetRoom();
            } else if (TextUtils.equals(rd.getTitle(), getString(R.string.family_voice_room_up_mic))) {
                presenter.takeSeat(0);
            } else if (TextUtils.equals(rd.getTitle(), "解除拉黑")) {
                // This branch matches a literal title and not a string resource, so it only fires
                // if a Record carries that exact text.
                presenter.submitRoomOption(user.getId());
            } else if (TextUtils.equals(rd.getTitle(), getString(R.string.pull_black))) {
                presenter.setMicMode(user.getId());
            }
        }
    };
    //输入框callback
    public ChatInput2.InputCallback inputCallback = new ChatInput2.InputCallback() {
        @Override
        public void onTextChanged2(CharSequence text) {
            if (!TextUtils.isEmpty(text)) {
                if (text.toString().length() >= 50) {
                    showToast("最多输入50字");
                }
            }

        }

        @Override
        public void onEmoticonShown() {
            // Like the other ChatInputActions calls in this callback, this one receives the
            // InputCallback instance and not the widget.
            ChatInputActions.closePanels(this);
        }

        @Override
        public void onKeyboardHidden() {

        }

        // While the keyboard is up, banners, indicator, air drop and hot words are hidden.
        // onUsefulPanelHidden is the counterpart that brings them back.
        @Override
        public void onKeyboardShown() {
            setVisibility(R.id.fl_bannner, View.GONE);
            setVisibility(R.id.air_drop_view, View.GONE);

            setVisibility(R.id.pagerIndicator, View.GONE);
            setVisibility(R.id.iv_show_hot_word, View.GONE);
            setVisibility(R.id.hot_word_recyclerview, View.GONE);
        }

        @Override
        public void onPanelSwitched(View panelView) {

        }

        // Every message type is sent as a plain barrage using only the text. Clearing the input
        // and scrolling happen later in onBarrageReceived.
        @Override
        public void onSendMessage(int type, String context, String filePath) {
            presenter.sendBarrageMessage(context);
        }

        // Restores the room after the input closes. The input is made INVISIBLE so its layout
        // space is kept, air drop reappears only when supported, and banner visibility is checked
        // again after a 100 ms delay through refreshBanners.
        @Override
        public void onUsefulPanelHidden() {
            showMoreView();
            setVisibility(chatInput, View.INVISIBLE);
            showAirDropFor();
            refreshBanners();

            setVisibility(R.id.iv_show_hot_word, View.VISIBLE);
            setVisibility(R.id.hot_word_recyclerview, View.VISIBLE);

        }

        // Hiding the panel also hides the soft keyboard through ChatInputActions.
        @Override
        public void onPanelHidden() {
            ChatInputActions.hideKeyboard(this);

        }

        @Override
        public void onTopicClick() {
            ChatInputActions.showMorePanel(this);
        }

        @Override
        public void onRedPacketFinished() {
            ChatInputActions.clearInput(this);
        }

        @Override
        public void onCommonWordsClick() {
            ChatInputActions.resetPanels(this);
        }

        @Override
        public void onQuickReplySelected(QuickReply quickReply) {
            ChatInputActions.sendQuickReply(this, quickReply);
        }

        @Override
        public void onImageSelected(EmoticonImage emoImage) {
            ChatInputActions.sendEmoticon(this, emoImage);
        }

        @Override
        public void onTopicShown(SVGAImageView svgaPlayer) {
            ChatInputActions.showGiftAnimation(this, svgaPlayer);
        }

        @Override
        public void onInputReady() {
            ChatInputActions.showEmojiPanel(this);
        }
    };
    /**
     * Confirmation handler shared by every prompt opened through showExitDialogWith.
     */
    public ActionHandler confirmCallback = new ActionHandler() {
        @Override
        public boolean handle(Object obj) {
            // The dialog's extra data is the action key ("close", "exit_apply",
            // "exit_on_mic"), as set by showExitDialogWith. Returning false leaves dismissal to
            // the dialog.
            String action = (String) obj;
            if (TextUtils.equals(action, "close")) {
                // "close" first switches the room by its current id and then finishes. With no
                // room loaded it just finishes. The two exit keys only finish the widget.
                if (presenter.getRoom() != null)
                    presenter.switchRoom(presenter.getRoom().getId());
                onRoomClosed();
            } else if (TextUtils.equals(action, "exit_apply")) {
                onRoomClosed();

            } else if (TextUtils.equals(action, "exit_on_mic")) {
                onRoomClosed();
            }
            // Returns false for every action key, including unknown ones.
            return false;
        }

        @Override
        public void onResult(Object obj) {

        }

    };
    //来电提示的拒绝/接通回调
    public VideoTopTipView.TipCallback tipCallback = new VideoTopTipView.TipCallback() {

        //用户拒绝通话
        @Override
        public void onCancel() {
            // Rejecting sends "reject" for the pending call's id when there is one, and plays the
            // close sound on the shared video-call controller if one exists.
            if (pendingCall != null) {
                presenter.respondToInvite(pendingCall.getId(), "reject");
            }
            CallDialogPresenter controller = VideoChatDialog.callController;
            if (controller != null) {
                controller.playCloseSound();
            }

        }

        //用户接通通话
        @Override
        public void onConfirm() {

            // Only the acceptance is sent here. The call is joined later, when updateAgoraDialog
            // or showAgoraDialog runs joinCall.
            if (pendingCall != null) {

                presenter.respondToInvite(pendingCall.getId(), "accept");
            }
        }
    };
    /**
     * Red packet dialog results: the gift button opens the personal gift panel for that user, and
     * a ready packet is handed to RedPacketHelper together with this listener.
     */
    public RedPacketDialog.RedPacketListener redPacketCallback = new RedPacketDialog.RedPacketListener() {
        @Override
        public void onGiveGift(int userId, String nickname, String avatarUrl) {
            sendGiftToUser(userId, nickname, avatarUrl);
        }

        @Override
        public void onRedPacketReady(RedPacket redPacket) {
            RedPacketHelper.showRedPacket(this, redPacket);
        }
    };
    /**
     * Each slider carries the redirect URL that bindBanners gave it. Banners without a URL do
     * nothing when clicked.
     */
    public BannerSliderView.BannerClickListener bannerCallback = new BannerSliderView.BannerClickListener() {
        @Override
        public void onBannerClick(BannerSliderView slider) {
            String url = slider.getRedirectUrl();
            if (TextUtils.isEmpty(url)) {
                return;
            }
            presenter.getAppController().getRouter().openUrl(url);
        }
    };

    /**
     * The three standard View constructors, each delegating to BaseWidget.
     */
    public LantaRenWidget(Context context) {
        super(context);
    }

    public LantaRenWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LantaRenWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only ever makes the view visible. When air drop is not supported, the view keeps whatever
     * visibility it already had.
     */
    public final void showAirDropFor() {
        if (airDropView.isSupportAirdrop()) {
            setVisibility(R.id.air_drop_view, View.VISIBLE);
        }
    }

    /**
     * An empty URL keeps the current background. The bitmap loads asynchronously and is scaled
     * through setScaledBitmap; a null result is ignored, which leaves the default image from
     * setBackgroundImage in place.
     */
    public final void loadBackground(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final ImageView backg = findViewById(R.id.iv_bg);
        imagePresenter.loadBitmap(url, new RequestDataCallback<Bitmap>() {
            @Override
            public void dataCallback(Bitmap object) {

                if (object != null) {
                    setScaledBitmap(object, backg);
                }
            }
        });

    }

    /**
     * Shows the container that openChatInput hides.
     */
    public final void showMoreView() {
        setVisibility(R.id.more_view_container, View.VISIBLE);
    }

    @Override
    public void onMemberGroupLoaded(MemberGroup data) {
        if (data.isUpdateName()) {
            setText(R.id.txt_top_center, data.getContent());
            return;
        }
        if (data.isSetElder()) {
            //设置元老
            Family f = presenter.getFamily();
            if (f == null) {
                return;
            }
            f.setRole(2);
            f.setCan_create_voice_room(data.isCan_create_voice_room());
            saveFamilyRole(f);
            return;
        }
        if (data.isCancelElder()) {
            //取消元老
            Family f = presenter.getFamily();
            if (f == null) {
                return;
            }
            f.setRole(3);
            f.setCan_create_voice_room(data.isCan_create_voice_room());
            saveFamilyRole(f);
            return;
        }
        if (data.isUpdateRole()) {
            //权限变化
            Family f = presenter.getFamily();
            if (f == null) {
                return;
            }
            f.setRole(data.getRole());
            f.setCan_create_voice_room(data.isCan_create_voice_room());
            saveFamilyRole(f);
            return;
        }

        // The entrance animation plays only while the presenter is not paused, so members who join
        // while the room is in the background are not animated.
        if (data.isEnter()) {
            if (memberComingView != null && !presenter.isPaused()) {
                //进入动画
                memberComingView.setVisibility(View.VISIBLE);
                memberComingView.setData(data);
            }
        }
    }

    /**
     * Synchronized, so overlapping family loads run one at a time. It resets the current room id
     * to 0 first.
     */
    public final synchronized void initLantaRen(Family family) {
        MLog.i("room_trace", "initLantaRen ");
        if (family == null) {
            return;
        }
        presenter.setCurrentRoomId(0);
        // 从小窗返回且仍在频道中时直接刷新房间
        if (FloatWindowManager.getInstance().fromFloat && RtcVideoManager.getInstance().isJoined()) {
            onFamilyLantaRenUpdated(presenter.getRoom());
            FloatWindowManager.getInstance().fromFloat = false;
            return;
        }
        presenter.enterLantaRen();
    }

    @Override
    public void onRoomClosed() {//关闭房间
        FloatWindowManager.getInstance().setActivity(null);
        finish();
    }

    /**
     * Reuses one ConfirmDialog and stores the action key as its extra data, which confirmCallback
     * then reads. For example, exitRoom while on a mic passes "exit_on_mic"; confirming leads to
     * onRoomClosed.
     */
    public final void showExitDialogWith(String action, String content) {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(getContext(), "", "", "", confirmCallback);
        }
        confirmDialog.setExtraData(action);
        confirmDialog.setCenterText(content);
        confirmDialog.setConfirmText("确定");
        confirmDialog.setCancelText("取消");
        confirmDialog.show();
    }

    @Override
    public void showAgoraDialog(AgoraDialog element) {
        if (pendingCall.isClose()) {
            return;
        }
        if (!TextUtils.isEmpty(element.getAction())) {
            pendingCall.setAction(element.getAction());
        }
        pendingCall.setToken(element.getToken());
        pendingCall.setChannel_no(element.getChannel_no());
        //交换主叫方和被叫方
        User u = pendingCall.getReceiver();
        pendingCall.setReceiver(pendingCall.getSender());
        pendingCall.setSender(u);
        pendingCall.setReverseCall(true);
        joinCall();
    }

    @Override
    public void onRoomRankLoaded(RoomRank room) {
        if (topView != null && room != null) {
            topView.updateRankList(room);
        }
    }

    @Override
    public void onRoomChatsLoaded(final List<RoomChat> chats) {
        if (chatView != null) {
            chatView.post(new Runnable() {
                @Override
                public void run() {
                    if (chatView != null) {
                        chatView.submitMessages(chats);
                    }
                }
            });
        }

    }

    //初始化热词列表
    public void initHotWordList() {
        // Builds the list only when the view exists. The adapter receives the presenter and the
        // tap callback; data changes arrive through onRoomRefreshed.
        if (hot_word_recyclerview != null) {
            hot_word_recyclerview.setLayoutManager(new WLinearLayoutManager(getContext(), WLinearLayoutManager.HORIZONTAL, false));
            hotWordAdapter = new HotWordAdapter(presenter);
            hot_word_recyclerview.setAdapter(hotWordAdapter);
            hotWordAdapter.setCallback(hotWordListener);
        }
    }

    @Override
    public void onAirDropLoaded(AirDrop result) {
        if (airDropView != null) {
            airDropView.showGiftResult(result);
        }

    }

    @Override
    public void onLantaRenJoined(final LantaRen lantaRen) {
        UiThreadHelper.runOnUi(vipChatView, new Runnable() {
            @Override
            public void run() {
                if (vipChatView == null || lantaRen == null) {
                    MLog.d("view_trace", "vipChatView == null || lantaRen == null");
                    return;
                }
                try {
                    vipChatView.setVisibility(View.VISIBLE);
                    vipChatView.enqueue(lantaRen);
                } catch (Exception e) {

                }
            }
        });

    }

    @Override
    public void onFamilyLantaRenLoaded(FamilyLantaRenP room) {
        setVisibility(chatView, View.GONE);
        MLog.d("full_voice_room", room.getError_reason());
        postDelayed(new Runnable() {
            @Override
            public void run() {
                onRoomClosed();
            }
        }, 2000L);
    }

    /**
     * Batch mode: user id -1, the seat map from getSeatUsers (null when there is no seat view),
     * selection reset and data reloaded before show.
     */
    public void openGiftPanel() {
        if (giftView != null) {
            //语音房送全麦礼物
            giftView.setOptionType("galnorio_batch");
            giftView.setUserId(-1);
            giftView.updateSeats(getSeatUsers());
            giftView.resetSelectAll();
            giftView.loadData();
            giftView.show();
        }
    }

    @Override
    public synchronized void onDialogSelected(AgoraDialog dialog) {
        if (dialog == null)
            return;
        if (dialog.isReject() || dialog.isCancel() || dialog.isClose() || dialog.isTimeout()) {// 拒绝 取消 关闭 超时
            if (pendingCall != null && topTipView != null && dialog.getId().equals(pendingCall.getId())) {
                topTipView.dismiss();
            }
            return;
        }
        final User user = (dialog.isICall() ? dialog.getReceiver() : dialog.getSender());
        final AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (user == null || activity == null) {
            return;
        }
        // pendingCall is stored before the banner is built, so the tip callbacks answer this
        // dialog.
        pendingCall = dialog;
        // The banner is created and bound on a ThreadManager executor, using the activity captured
        // above. Scene value 3 is passed unchanged.
        ThreadManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                topTipView = new VideoTopTipView(activity);
                topTipView.show(R.layout.layout_video_top_tip, activity);
                topTipView.setCallBack(tipCallback);
                topTipView.setSence(3);
                topTipView.bindDialog(dialog, 0);
            }
        });
    }

    //保存房间角色
    public final void saveFamilyRole(Family f) {
        // Copies the role from the Family into the cached room object and refreshes the seat
        // status. With no room loaded, only the Family keeps the new role.
        FamilyLantaRenP room = presenter.getRoom();
        if (room == null) {
            return;
        }
        room.setRole(f.getRole());
        if (settingView != null) {
            settingView.refreshSeatStatus();
        }
    }

    @Override
    public void onRoomChatReceived(RoomChat roomChat) {
        chatView.appendChat(roomChat);
    }

    //设置静音
    public final void applyMute(boolean off) {
        // true mutes and false unmutes, each with its own toast. The settings dialog is refreshed
        // from presenter.micMuted after the change, and only when it is showing and the user is
        // known.
        User user = presenter.getUserWithFamily();
        if (off) {
            presenter.setMicMuted(true);
            presenter.showToast("已静音");
        } else {
            presenter.setMicMuted(false);
            presenter.showToast("静音已取消");
        }

        if (user != null && detailSettingDialog != null && detailSettingDialog.isShowing()) {
            detailSettingDialog.setMuted(presenter.micMuted);
            detailSettingDialog.updateUser(user);
        }
    }

    @Override
    public void onUserLoaded(User user) {
        if (detailSettingDialog == null) {
            detailSettingDialog = new LantaRenDetailSettingDialog(getContext());
            detailSettingDialog.setOnItemClick(new Function1<LantaRenDetailBean, Unit>() {
                @Override
                public Unit invoke(LantaRenDetailBean bean) {
                    MLog.d("view_trace","lantaRenDetailBean = "+bean.toString());
                    // The dialog is dismissed before the chosen item runs, so any dialog opened
                    // below appears on its own.
                    detailSettingDialog.dismiss();
                    if (bean.isAnnouncement()) {
                        presenter.loadRoomNotice(false);
                    } else if (bean.isEffects()) {
                        if (specialEffectsDialog == null) {//特效管理dialog
                            specialEffectsDialog = new SpecialEffectsManagementDialog(getActivity());
                        }
                        specialEffectsDialog.show();
                    } else if (bean.isMic()) {
                        // Both the mic entry and the voice entry pass the inverse of the item's
                        // selected flag to their toggle.
                        setMicEnabledState(!bean.isSelect());
                    } else if (bean.isVoice()) {
                        applyMute(!bean.isSelect());
                    } else if (bean.isMicModel()) {
                        if (micPatternDialog == null) {
                            micPatternDialog = new ChangeMicModeDialog(getActivity(), micPatternCallback);
                        }
                        // Both mic-dialog branches read presenter.getRoom() directly, so they rely
                        // on a room being loaded by then.
                        micPatternDialog.showMicMode(presenter.getRoom().getUpper_mic_pattern());
                        micPatternDialog.show();
                    } else if (bean.isMusic()) {
                        if(musicDialog == null){
                            musicDialog = new MusicManageDialog(getContext());
                        }
                        musicDialog.show();
                    } else if (bean.isRedPackage()) {//打开发红包dialog
                        // Opens the red packet sender with type "send_redpacket", scene
                        // "voice_room" and the room id.
                        ApiFacade.getAppHost().showRedPacket(new RedPacket("send_redpacket", "voice_room", String.valueOf(presenter.getRoomId())));
                    } else if (bean.isRoomBg()) {//语音房背景
                        // The cached room object is stamped with the room id and family id before
                        // the background page opens, so that page receives both ids.
                        FamilyLantaRenP room = presenter.getRoom();
                        room.setVoice_room_id(presenter.getRoomId());
                        room.setFamily_id(presenter.getFamilyId());
                        presenter.getRuntimeData().openLantaRenSetBackground(room);
                    } else if (bean.isRoomManage()) {
                        presenter.getRuntimeData().openLantaRenManage(presenter.getUserWithFamily());
                    } else if (bean.isRoomModel()) {
                        if (seatPatternDialog == null) {
                            seatPatternDialog = new ChangeRoomModeDialog(getActivity(), presenter.getRoomId());
                        }
                        seatPatternDialog.show();
                    } else if (bean.isTouristsModel()) {//游客模式开关
                        if (micPatternDialog == null) {
                            micPatternDialog = new ChangeMicModeDialog(getActivity(), micPatternCallback);
                        }
                        micPatternDialog.showVisitorMode(presenter.getRoom().getVisitor_pattern_status());
                        micPatternDialog.show();
                    }
                    else if (bean.isShare()) {
                        // The result comes back through onInviteShareLoaded, which shares it.
                        presenter.loadInviteLinks(String.valueOf(presenter.getFamilyId()),String.valueOf(presenter.getRoomId()));
                    }
                    return null;
                }
            });
        }
        if (seatView != null) {
            detailSettingDialog.setMusicEnabled(seatView.isSelfHost());
        }
        detailSettingDialog.setMuted(presenter.micMuted);
        detailSettingDialog.updateUser(user);
        detailSettingDialog.show();
    }

    //开关麦
    public final void setMicEnabledState(boolean on) {
        // mic_status is set to 0 or 1 on the local user before the request is sent, and the dialog
        // below is refreshed with that value at once. Local audio changes only when the server
        // reports no error, but the server's reason is toasted whenever checkCallbackData passes.
        User user = presenter.getUserWithFamily();
        if (!on) {
            if (user != null) {
                user.setMic_status(0);
            }
            presenter.closeMic(new RequestDataCallback<BaseProtocol>() {
                @Override
                public void dataCallback(BaseProtocol object) {
                    if (presenter.checkCallbackData(object, false)) {
                        if (object.isErrorNone()) {
                            presenter.muteLocalAudio(true);
                        }
                        presenter.showToast(object.getError_reason());
                    }
                }
            });
        } else {
            if (user != null) {
                user.setMic_status(1);
            }
            presenter.openMic(new RequestDataCallback<BaseProtocol>() {
                @Override
                public void dataCallback(BaseProtocol object) {
                    if (presenter.checkCallbackData(object, false)) {
                        if (object.isErrorNone()) {
                            presenter.muteLocalAudio(false);
                        }
                        presenter.showToast(object.getError_reason());
                    }
                }
            });
        }
        if (user != null && detailSettingDialog != null && detailSettingDialog.isShowing()) {
            detailSettingDialog.updateUser(user);
        }
    }

    /**
     * Dismisses both guide overlays if they are showing; enterRoom calls this when leaving.
     */
    public final void dismissGuides() {
        if (guideView != null && guideView.isShowing()) {
            guideView.dismiss();
        }
        if (guideView2 != null && guideView2.isShowing()) {
            guideView2.dismiss();
        }
    }

    @Override
    public void onLantaRenUpdated(LantaRen vm) {
        loadBackground(vm.getBg_url());
        if (seatView != null) {
            seatView.setBirthdayMode(vm.getMode());
        }
    }

    /**
     * Shows the real input and keyboard and hides the more container. onUsefulPanelHidden reverses
     * this.
     */
    public void openChatInput() {
        if (chatInput != null) {
            chatInput.setVisibility(View.VISIBLE);
            chatInput.showKeyboard();
        }
        setVisibility(R.id.more_view_container, View.GONE);
    }

    /**
     * While the float window is active, the invite is only stored, and onResume replays it when
     * its id matches the current room. Otherwise a dialog opens for invites to the current room
     * only; confirming sends "accept", onResult sends "reject", and the stored invite is cleared.
     */
    public final void handleInvite(LantaRen room) {
        if (FloatWindowManager.getInstance().floating) {
            presenter.setLantaRen(room);
            return;
        }
        if (room != null && presenter != null && room.getId() == presenter.getRoomId()) {
            ConfirmDialog dialog = new ConfirmDialog(getContext(), "", room.getContent(), "", new ActionHandler() {
                @Override
                public boolean handle(Object obj) {
                    presenter.sendSeatAction(room.getId(), room.getInviter_id(), "accept");
                    return true;
                }

                @Override
                public void onResult(Object obj) {
                    presenter.sendSeatAction(room.getId(), room.getInviter_id(), "reject");
                }
            });
            dialog.setCancelText("拒绝");
            dialog.setConfirmText("接受");
            dialog.show();
            presenter.setLantaRen(null);
        }
    }

    //轮播图
    @Override
    public void onBannersLoaded(List<Banner> banners) {
        // A null or empty list hides both the banner frame and its indicator; otherwise both are
        // shown and the sliders are rebuilt.
        if (banners == null || banners.size() == 0) {
            setVisibility(R.id.fl_bannner, View.GONE);
            setVisibility(R.id.pagerIndicator, View.GONE);
        } else {
            setVisibility(R.id.fl_bannner, View.VISIBLE);
            setVisibility(R.id.pagerIndicator, View.VISIBLE);
            bindBanners(banners, bannerSlider);
        }
    }

    /**
     * Synchronized. On the UI thread of seatView, it leaves the seat grid, unhooks
     * CallDialogManager, then either hands the call dialog over or opens the live room on a later
     * post, and finally closes this widget. Nothing except dismissing the guides happens when
     * seatView is null.
     */
    public synchronized void enterRoom(FamilyLantaRenP lantaRen, final AgoraDialog agoraDialog, final LiveRoomP room) {
        UiThreadHelper.runOnUi(seatView, new Runnable() {
            @Override
            public void run() {
                if (seatView != null) {
                    seatView.leaveRoom();
                    CallDialogManager.getInstance().setCallInterceptor(null);
                    CallDialogManager.getInstance().setCallListener(null);
                    if (agoraDialog != null) {
                        CallDialogManager.getInstance().handleDialog(agoraDialog, true);
                    } else if (room != null) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                presenter.getRuntimeData().openLiveRoom(room);
                            }
                        });
                    }
                    onRoomClosed();
                }
                dismissGuides();
            }
        });
    }

    //加入单人通话
    public final void joinCall() {
        MusicManageUtil.Companion.getInstance().release();
        leaving = true;
        if (presenter.getRoom() != null) {
            presenter.exitLantaRen(presenter.getRoomId());
        }
        onFamilyVoiceDialog(null, null);
        if (RtcVideoManager.getInstance().isJoined()) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    MLog.i("room_trace", "1--leaveChannel");
                    leaveCall();
                }
            }, 500);
        } else {
            MLog.i("room_trace", "2--leaveChannel");
            leaveCall();
        }
    }

    //按屏幕尺寸缩放背景图，缩放比例不小于1
    public void setScaledBitmap(Bitmap bm, ImageView target) {
        // For example, a 1080x2340 window and a 750x1334 bitmap give xScale 1.44 and yScale about
        // 1.754. The axes scale separately, so the aspect ratio can change. A 1440x3000 bitmap
        // gives 0.75 and 0.78, both clamped to 1, so it is drawn at native size from the top-left
        // corner under the MATRIX scale type.
        if (target == null || bm == null) {
            return;
        }

        int winWidth = DisplayHelper.getWindowRealWidth(getContext());
        int winHeight = DisplayHelper.getWindowRealHeight(getContext());
        MLog.d("view_trace","winWidth = "+winWidth+"// "+"winHeight = "+winHeight);
        int bmpWidth = bm.getWidth();
        int bmpHeight = bm.getHeight();
        MLog.d("view_trace","bmpWidth = "+bmpWidth+"// "+"bmpHeight = "+bmpHeight);
        float xScale = (1.0f * winWidth) / (1.0f * bmpWidth);
        float yScale = (1.0f * winHeight) / (1.0f * bmpHeight);
        MLog.d("view_trace","xScale = "+xScale+"// "+"yScale = "+yScale);
        if (scaleMatrix == null) {
            scaleMatrix = new Matrix();
        }
        if (xScale < 1.0f) {
            xScale = 1.0f;
        }
        if (yScale < 1.0f) {
            yScale = 1.0f;
        }
        scaleMatrix.setScale(xScale, yScale);
        target.setScaleType(ImageView.ScaleType.MATRIX);
        target.setImageMatrix(scaleMatrix);
        target.setImageBitmap(bm);
    }

    /**
     * When leaving with a pending call, CallDialogManager is unhooked and shows that call; leaving
     * stays true in that branch. Otherwise both leaving and pendingCall are reset.
     */
    public final void leaveCall() {
        if (leaving && pendingCall != null) {
            CallDialogManager.getInstance().setCallInterceptor(null);
            CallDialogManager.getInstance().setCallListener(null);
            CallDialogManager.getInstance().showPendingDialog(pendingCall);
        } else {
            leaving = false;
            pendingCall = null;
        }
    }

    /**
     * Clears the air-drop countdown. onNewIntent and onResume call this before activities are
     * reloaded.
     */
    public final void refreshAirDrop() {
        if (airDropView != null) {
            airDropView.clearCountDown();
        }
    }

    /**
     * Ignored while the soft keyboard is showing. The profile arrives later through onUserUpdated.
     */
    public void openUserProfile(User user) {
        if (DisplayHelper.isSoftShowing(getActivity())) {
            return;
        }
        if (user == null) {
            return;
        }
        presenter.loadUser(user.getId());
    }

    public final void showRoomDialog() {
        if (roomDialog == null) {
            roomDialog = new EmoticonDialog(mActivity, presenter.getRoomId());
        }
        roomDialog.show();
    }

    /**
     * Returns the seat grid's map itself, or null when there is no seat view.
     */
    public final Map<Integer, SeatUser> getSeatUsers() {
        if (seatView != null) {
            return seatView.getSeatMap();
        }
        return null;
    }

    @Override
    public void onUserUpdated(User user) {
        if (presenter.getFamily() == null || user == null) {
            return;
        }
        final boolean isSelf = presenter.isCurrentUser(user.getId());
        final List<Record> upperActions = new ArrayList<Record>();
        final List<Record> lowerActions = new ArrayList<Record>();
        Family family = presenter.getFamily();
        if (!isSelf) {
            lowerActions.add(new Record(getString(R.string.private_message), -1,
                    R.mipmap.icon_voice_room_category_chat));
        }
        // Mic actions appear only when a room is loaded and the viewer is the user or a manager.
        // For themselves, a listener gets up_mic, and anyone on a seat gets down_mic plus a mic
        // open or close entry that depends on isMicOpen.
        if (presenter.getRoom() != null && (isSelf || family.isManager())) {
            //上下麦和开关麦
            if (isSelf) {
                if (user.isLantaRenListener()) {
                    lowerActions.add(new Record(getString(R.string.family_voice_room_up_mic), -1,
                            R.mipmap.icon_voice_room_category_down_mic));
                } else {
                    lowerActions.add(new Record(getString(R.string.family_voice_room_down_mic), -1,
                            R.mipmap.icon_voice_room_category_down_mic));
                    if (user.isMicOpen()) {
                        lowerActions.add(new Record(getString(R.string.family_voice_room_close_mic), -1,
                                R.mipmap.icon_voice_room_category_close_mic));
                    } else {
                        lowerActions.add(new Record(getString(R.string.family_voice_room_open_mic), -1,
                                R.mipmap.icon_voice_room_category_open_mic));
                    }
                }
            } else if (family.isManager()) {
                if (!user.isLantaRenListener()) {
                    if (user.isMicOpen()) {
                        lowerActions.add(new Record(getString(R.string.family_voice_room_close_mic), -1,
                                R.mipmap.icon_voice_room_category_close_mic));
                    } else {
                        lowerActions.add(new Record(getString(R.string.family_voice_room_open_mic), -1,
                                R.mipmap.icon_voice_room_category_open_mic));
                    }
                    lowerActions.add(new Record(getString(R.string.family_voice_room_kic_mic), -1,
                            R.mipmap.icon_voice_room_category_down_mic));
                } else {
                    lowerActions.add(new Record(getString(R.string.family_voice_room_invite_mic), -1,
                            R.mipmap.icon_voice_room_category_up_mic));
                }
            }
        }
        lowerActions.add(new Record(getString(R.string.send_gift), -1,
                R.mipmap.icon_voice_room_category_gift));

        // Only a patriarch can toggle manager status, and only for members of the family: elders
        // get permit_manger and the rest get add_manger.
        if (family.isPatriarch() && user.isInFamily()) {
            //添加和取消管理员
            if (user.isElder()) {
                upperActions.add(new Record(getString(R.string.permit_manger)));
            } else {
                upperActions.add(new Record(getString(R.string.add_manger)));
            }
        }
        if (family.isManager()) {
            //禁言相关
            if (user.isForbidden()) {
                Record r = new Record(getString(R.string.cancel_forbidden));
                // The forbidden entries show the user's punish_free_num text as their subtitle.
                r.setSubtitle(user.getPunish_free_num_text());
                upperActions.add(r);
            } else {
                Record r = new Record(getString(R.string.forbidden));
                r.setSubtitle(user.getPunish_free_num_text());
                upperActions.add(r);
            }
            upperActions.add(new Record(getString(R.string.kickout_voice_room)));//踢出语音房间
        }

        // The lists are built anyway, but a second tap while a sheet is showing is dropped instead
        // of replacing it.
        if (operationDialog != null && operationDialog.isShowing()) {
            return;
        }
        if (lowerActions.isEmpty()) {
            lowerActions.add(new Record(getString(R.string.send_gift), -1,
                    R.mipmap.icon_voice_room_category_gift));
        }
        operationDialog = new UserCategoryDialog(getContext(), lowerActions, upperActions, user);
        operationDialog.setListener(userOperationCallback);
        operationDialog.show();
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewOnClick(R.id.iv_show_hot_word, clickListener);
        setViewOnClick(R.id.air_drop_view, clickListener);
        setViewOnClick(R.id.tv_notice, clickListener);
        if (giftView != null) {
            giftView.setCallback(giftCallback);
        }
        if (chatInput != null) {
            chatInput.setCallback(inputCallback);
            chatInput.setHaveSwitchButton(false);
            chatInput.setCanOpenUEPanelView(true);
            chatInput.setCheckedFilterEnabled(true);
            chatInput.bringToFront();
        }
        if (settingView != null) {
            settingView.setCallBack(new LantaRenSettingView.SettingCallback() {
                @Override
                public void onSendGiftClick() {
                    openGiftPanel();
                }

                @Override
                public void onDetailSettingClick() {
                    // Loads the current user with mode 0. The settings dialog is built around the
                    // loaded user in onUserLoaded.
                    presenter.loadUserWithMode(presenter.getUser2().getId(), 0);
                }

                @Override
                public void onSeatOnMic() {
                    // The emoticon icon appears on mic only when the room enables it, the same
                    // rule onResume applies.
                    if (presenter.getRoom().isShowMicEmoticon()) {
                        setVisibility(R.id.iv_inputbox_fake, View.VISIBLE);

                    }
                }

                @Override
                public void onSeatNormal() {
                    setVisibility(R.id.iv_inputbox_fake, View.GONE);
                }
            });
        }
        if (topView != null) {
            topView.setCallBack(topViewCallback);
        }
        //点击模拟输入框，打开输入界面
        setViewOnClick(tv_chat_fake, clickListener);
        setViewOnClick(R.id.iv_inputbox_fake, clickListener);
        if (chatView != null) {
            chatView.setRoomChatViewCallback(chatCallback);
        }


    }


    @Override
    public synchronized void onFamilyVoiceDialog(FamilyLantaRenP room, AgoraDialog dialog) {
        enterRoom(room, dialog, null);
    }

    /**
     * Builds the beginner guide once the close button has been laid out, hence the post. Managers
     * get the close and manager pick-mic steps, other users the plain pick-mic step, and everyone
     * the mic step. Dismissal stores "ALL" as false, which stops onFamilyLantaRenUpdated from
     * showing the guide again.
     */
    public synchronized void showGuides() {
        if (topView != null && settingView != null) {
            settingView.findViewById(R.id.rl_apply);
            final View pickMicView = settingView.findViewById(R.id.tv_pick_mic);
            final View micView = settingView.findViewById(R.id.rl_mic);
            final View closeView = topView.findViewById(R.id.iv_close);
            guideView = new GuideBuilder(getActivity());
            //新手引导
            closeView.post(new Runnable() {
                @Override
                public void run() {
                    if (presenter.getRoom() != null && presenter.getRoom().isManager()) {
                        guideView.addLayoutForView(closeView, new GuideCenterAligner(R.layout.guide_click_more_operation_full, R.id.iv_point));
                        guideView.addLayoutForView(pickMicView, new GuideCenterAligner(R.layout.guide_on_wheat_manger_full, R.id.iv_point));
                    } else {
                        guideView.addLayoutForView(pickMicView, new GuideCenterAligner(R.layout.guide_on_wheat_full, R.id.iv_point));
                    }
                    guideView.addLayoutForView(micView, new GuideCenterAligner(R.layout.guide_close_voice_full, R.id.iv_point));
                    guideView.setShape(ShapeType.NOLIGHT).setOnDismissListener(new GuideView.DismissListener() {
                        @Override
                        public void dismiss() {
                            presenter.saveFullFlag("ALL", false);
                        }
                    }).enableAutoNext();
                    guideView.show();
                }

            });
        }
    }

    @Override
    public void onMicStateChanged(boolean on) {
        if (settingView == null) {
            return;
        }
        if (on || presenter.getRoom().isNotManager()) {
            settingView.setApplyVisible(true);
        } else {
            settingView.setApplyVisible(false);
        }
    }

    /**
     * After 100 ms, re-reads the presenter's banners and toggles visibility only; the sliders are
     * not rebuilt.
     */
    public final void refreshBanners() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                List<Banner> banners = presenter.getBanners();
                if (banners == null || banners.size() == 0) {
                    setVisibility(R.id.fl_bannner, View.GONE);
                    setVisibility(R.id.pagerIndicator, View.GONE);
                } else {
                    setVisibility(R.id.fl_bannner, View.VISIBLE);
                    setVisibility(R.id.pagerIndicator, View.VISIBLE);
                }
            }
        }, 100);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (chatInput != null) {
            chatInput.handleTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onFamilyLantaRenUpdated(final FamilyLantaRenP roomP) {
        if (seatView == null) {
            return;
        }
        if (presenter.getFamily() == null) {
            return;
        }

        if (roomP != null && !TextUtils.isEmpty(roomP.getBg_url())) {
            loadBackground(roomP.getBg_url());
        }

        if (presenter.isFullFlagSet("ALL")) {
            showGuides();
        }
        setVisibility(chatView, View.VISIBLE);
        if (chatView != null) {
            chatView.bindRoomInfo(roomP);
        }
        presenter.loadRoomChats(presenter.getRoomId());
        if (topView != null) {
            if (roomP != null) {
                topView.updateRankList(roomP.getRank_info());
            }
        }
        presenter.loadAirDropActivities();
        if (giftView != null) {
            MLog.i("room_trace", " optionId enter " + presenter.getRoomId());
            giftView.setOptionId(String.valueOf(presenter.getRoomId()));
        }
        if (topView != null) {
            topView.bindRoomInfo(presenter.getRoom());
        }
        PermissionHelper.getHelper().requestAudioAndCameraChecked(new PermissionCallback() {

            @Override
            public void onForceDenied(int requestCode) {
                MLog.i("family_chat","进语音房 拒绝给视频通话权限");
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<DeniedPermission> deniedPermissions) {
                MLog.i("family_chat","进语音房 拒绝给视频通话权限");
            }

            @Override
            public void onPermissionsGranted(int requestCode) {
                MLog.i("family_chat","进语音房 有视频通话权限");
                if (roomP != null) {
                    CallDialogManager.getInstance().setCallInterceptor(LantaRenWidget.this);
                    CallDialogManager.getInstance().setCallListener(callBack);
                    seatView.enterRoom(presenter, roomP);
                    settingView.setPresenter(presenter);
                }
            }
        });

        //音乐管理监听
        MusicManageUtil.Companion.getInstance().registerListener();
        // The settings bar is set from the room's mic-free flag; see onMicStateChanged.
        if (roomP != null) {
            onMicStateChanged(roomP.isMicFree());
        }

    }

    @Override
    public void onFamilyLoaded(Family family) {
        MLog.i("room_trace","enter initLantaRen");
            initLantaRen(family);
    }

    @Override
    public void showAgoraError() {
        if (topTipView != null) {
            topTipView.dismiss();
        }
    }

    @Override
    public void onGiftReceived(Gift gift) {
        if (gift == null || gift.getUser_ids() == null || gift.getUser_ids().isEmpty()) {
            return;
        }
        if (giftHeadView != null) {
            giftHeadView.setVisibility(View.VISIBLE);
            giftHeadView.playGift(gift, seatView);
        }

    }


    @Override
    public BasePresenter getPresenter() {
        //优先复用缓存的presenter
        FamilyLantaRenPresenter cached = (FamilyLantaRenPresenter)
                ServiceFactory.userApi()
                        .getObjectOption("voice_room_presenter", true);
        if (presenter == null) {
            if (cached == null) {
                presenter = new FamilyLantaRenPresenter(this);
                presenter.setCallController(this);
            } else {
                presenter = cached;
                presenter.setView(this);
                presenter.setCallController(this);
                FloatWindowManager.getInstance().backToFloat();
            }
        }
        return presenter;
    }

    @Override
    public void onBarrageReceived(BarrageMessage msg) {
        if (chatInput != null) {
            //输入框内容清空
            chatInput.setContent("");
        }
        if (chatInput != null) {
            chatInput.togglePanels();
        }
        if (chatView != null) {
            chatView.post(new Runnable() {
                @Override
                public void run() {
                    //将聊天框滑动到底部
                    chatView.scrollToLatest();
                }
            });
        }
        if (msg.getDiamond_amount() > -1) {
            User u = presenter.getUser2();
            if (u != null) {
                u.getDiamond_info().setAmount(msg.getDiamond_amount());
            }
        }

    }

    /**
     * Removes all existing sliders, then adds one slider per banner with its image, position index
     * and redirect URL, built on the application context from BaseRuntimeData. With exactly one
     * banner, auto-cycling stops and the indicator is hidden; onResume restarts cycling.
     */
    public void bindBanners(List<Banner> banners, SliderLayout sliderLayout) {
        if (sliderLayout == null) {
            return;
        }

        sliderLayout.removeAllSliders();
        if (banners != null && banners.size() > 0) {
            sliderLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < banners.size(); i++) {
                BannerSliderView slider = new DiscoverySliderView(BaseRuntimeData.getInstance().getContext());
                slider.image(banners.get(i).getImage_url()).setScaleType(ImageView.ScaleType.FIT_XY);
                slider.setOnBannerClickListener(bannerCallback);
                slider.setPosition(i);
                slider.setRedirectUrl(banners.get(i).getRedirect_url());
                sliderLayout.addSlider(slider);
            }
        } else {
            sliderLayout.setVisibility(View.GONE);
        }
        //只有一张图时不显示指示点
        if (banners != null && banners.size() == 1) {
            sliderLayout.stopAutoCycle();
            sliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
        }
    }


    /**
     * Slides the list out over 400 ms and switches the icon back to its "show" image.
     */
    public void hideHotWords() {
        hotWordsShown = false;
        ChatViewUtils.animateViewSlide(hot_word_recyclerview, false, false, false, 400);
        hot_word_icon.setImageResource(R.mipmap.icon_show_hot_word);

    }

    /**
     * Without the app installed this only shows a toast. With a share object, the share is filled
     * in and finished asynchronously by ShareBitmapCallback once the icon bitmap has loaded; with
     * null nothing is shared.
     */
    public final void shareToWeChat(boolean moments, InviteShare share) {
        WeChatApi api = WeChatApi.getInstance(getContext());
        if (!api.isInstalled()) {
            showToast(R.string.micro_channel_installed);
            return;
        }
        ShareB shareB = new ShareB();
        shareB.setMements(moments);
        if (share != null) {
            shareB.setShareImg(false);
            shareB.setTitle(share.getTitle());
            shareB.setUrl(share.getDownload_url());
            shareB.setContent(share.getSlogan());
            shareB.setIcon(share.getIcon_url());
            ServiceFactory.imageLoader().loadBitmap(share.getIcon_url(), false, new ShareBitmapCallback(this, shareB, api, moments));
        }
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        if (giftView != null) {
            giftView.init(RuntimeData.getInstance().getContext(), -1, "full_voice_room", false);
        }
        presenter.loadFS(presenter.getFamily());
        presenter.loadBanners("voice_room");
        if (settingView != null) {
            settingView.refreshChatUnreadCount();
        }
        //加载热词
        presenter.loadHotWords();
    }

    @Override
    @SuppressLint("ResourceType")
    public void onCreateContent() {
        loadLayout(R.layout.widget_voice_room);
        EventBus.getDefault().register(this);
        Family family = (Family) getParam();
        if (family == null) {
            MLog.i("full_voice_room", " family 为空 ");
            onRoomClosed();
            return;
        }
        FloatWindowManager.getInstance().setActivity(mActivity);
        if (FloatWindowManager.getInstance().fromFloat) { //从小窗返回
            Family oldFamily = presenter.getFamily();
            if (oldFamily != null) {
                if (oldFamily.getId() == family.getId()) {
                    MLog.i("room_trace", "同一语音房");
                } else {
                    MLog.i("room_trace", "不同语音房");
                    FloatWindowManager.getInstance().fromFloat = false;
                    presenter.joined = true;
                    presenter.setFamily2(family);
                    presenter.isAuthorized = false;
                    SeatUserStatus userStatus = presenter.getUserStatus();
                    if (userStatus != null) {
                        userStatus.updateStatus(-2); //重置麦位状态
                    }

                }
            }
        } else {
            // Normal entry simply hands the family to the presenter.
            presenter.setFamily2(family);
        }
        tv_chat_fake = findViewById(R.id.item_inputbox_fake);
        chatInput = findViewById(R.id.chat_input);
        seatView = findViewById(R.id.voice_room_view);
        AnsenTextView noticeView = findViewById(R.id.tv_notice);
        chatView = findViewById(R.id.roomChatView);
        vipChatView = findViewById(R.id.ll_vip_message);
        memberComingView = findViewById(R.id.mcv_coming);
        giftView = findViewById(R.id.giftview);
        settingView = findViewById(R.id.lantaren_setting_view);
        //热词
        hot_word_icon = findViewById(R.id.iv_show_hot_word);
        hot_word_recyclerview = findViewById(R.id.hot_word_recyclerview);
        // The presenter gets direct references to the seat grid and the settings bar, so it can
        // update them without going through this widget.
        presenter.setHallView(seatView);
        presenter.setStatusListener(settingView);
        if (seatView != null) {
            seatView.setCallBack(seatCallback);
        }
        airDropView = findViewById(R.id.air_drop_view);
        // Air drop: a claim sends an invite, a timeout wait loads that drop, a finished countdown
        // reloads the activities, and closing its dialog opens the batch gift panel.
        airDropView.setAirDropListener(new AirDropView.AirDropListener() {
            @Override
            public void onReceived(String targetId, String dropId, String dropScene) {
                presenter.sendInvite(targetId, dropId, dropScene);
            }

            @Override
            public void onTimeoutWait(AirDropActivities item) {
                presenter.loadAirDrop(item);
            }

            @Override
            public void onCountdownFinished() {
                presenter.loadAirDropActivities();
            }

            @Override
            public void onDialogDismissed() {
                openGiftPanel();
            }
        });
        airDropView.setScene("family");
        topView = findViewById(R.id.voice_top_view);
        pagerIndicator = findViewById(R.id.pagerIndicator);
        bannerSlider = findViewById(R.id.slider_banner);
        bannerSlider.setCustomIndicator(pagerIndicator);
        giftHeadView = findViewById(R.id.gift_head_view);
        ScreenUtils.keepBright(getActivity());//保持屏幕常亮
        // The default background is decoded from resources here and replaced later by
        // loadBackground when the room supplies a URL.
        setBackgroundImage(R.mipmap.bg_lantaren, (ImageView) findViewById(R.id.iv_bg));//背景图
        initHotWordList();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().post(52);
        if (memberComingView != null) {
            memberComingView.stopAnimations();
        }

        if (!FloatWindowManager.getInstance().fromFloat && presenter != null && presenter.getRoom() != null) {
            presenter.exitLantaRen(presenter.getRoom().getId());
        }
        EventBus.getDefault().unregister(this);
        ApiFacade.getAppHost().release();
        if (chatView != null) {
            chatView.clearMessages();
            chatView.release();
            chatView.reset();
        }
        if (airDropView != null) {
            airDropView.release();
            airDropView = null;
        }
        //非小窗模式下停止音乐
        if (!FloatWindowManager.getInstance().floating) {
            MusicManageUtil.Companion.getInstance().release();
        }
        if (chatInput != null) {
            chatInput.release();
        }
        if (giftView != null) {
            giftView.release();
        }
        if (bannerSlider != null) {
            bannerSlider.oU4();
            bannerSlider = null;
        }
        if (topTipView != null) {
            topTipView.hideImmediately();
        }
        if (vipChatView != null) {
            vipChatView.clearAll();
        }
        CallDialogManager.getInstance().setCallInterceptor(null);
        CallDialogManager.getInstance().setCallListener(null);

        if (presenter != null && !FloatWindowManager.getInstance().fromFloat)
            presenter.onDestroy();
        else {
            FloatWindowManager.getInstance().release();
            FloatWindowManager.getInstance().clear();
        }
        removeAllViews();
        super.onDestroy();
    }


    @Subscribe
    public void onEventMainThread(Integer fullFlag) {
        if (fullFlag == 43) {
            if (settingView == null)
                return;
            if (presenter.isOnMicStatus())
                settingView.refreshMicStatus();
        } else if (fullFlag == 10) {
            if (settingView != null) {
                settingView.refreshChatUnreadCount();
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        final Family family = (Family) getParam();
        if (family == null) {
            MLog.i("full_voice_room", " family 为空 ");
            onRoomClosed();
            return;
        }
        refreshAirDrop();
        FloatWindowManager.getInstance().setActivity(mActivity);
        Family oldFamily = presenter.getFamily();
        if (oldFamily != null) {
            if (oldFamily.getId() == family.getId()) {
                MLog.i("room_trace", "同一语音房");
            } else {
                MLog.i("room_trace", "不同语音房");
                FloatWindowManager.getInstance().fromFloat = false;
                presenter.joined = true;
                presenter.setFamily2(family);
                presenter.isAuthorized = false;
                SeatUserStatus userStatus = presenter.getUserStatus();
                if (userStatus != null) {
                    userStatus.updateStatus(-2); //重置麦位状态
                }
                presenter.loadFS(presenter.getFamily());


            }
        }
        if (settingView != null) {
            settingView.refreshChatUnreadCount();
        }
    }

    @Override
    public void onPause() {

        if (memberComingView != null) {
            memberComingView.stopAnimations();
        }
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        if (bannerSlider != null) {
            bannerSlider.startAutoCycle();
        }
        if (presenter.getLantaRen() != null && presenter.getLantaRen().getId() == presenter.getRoomId()) {
            handleInvite(presenter.getLantaRen());
        }

        refreshAirDrop();
        presenter.loadAirDropActivities();
        //在麦上且开启展示时才显示左侧图标
        if (presenter.isOnMicStatus() && presenter.getRoom().isShowMicEmoticon()) {
            setVisibility(R.id.iv_inputbox_fake, View.VISIBLE);
        } else {
            setVisibility(R.id.iv_inputbox_fake, View.GONE);

        }

    }

    @Override
    public void onRoomRefreshed() {
        //更新热词数据
        if (hot_word_recyclerview != null && hotWordAdapter != null && presenter.getFastWords().size() > 0) {
            hotWordsShown = true;
            hotWordAdapter.notifyDataSetChanged();
            hot_word_icon.setVisibility(View.VISIBLE);
            hot_word_recyclerview.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onRedPacketReceived(RedPacket packet) {
        RedPacketDialog dialog = new RedPacketDialog(getActivity(), packet);
        dialog.setListener(redPacketCallback);
        dialog.show();
    }

    /**
     * Builds a new exit dialog on every call and passes the family when one is loaded.
     */
    public final void showExitDialog() {
        ExitRoomDialog dialog = new ExitRoomDialog(getContext(), exitCallback);
        if (presenter.getFamily() != null) {
            dialog.setFamily(presenter.getFamily());
        }
        dialog.show();
    }

    //设置背景图
    public void setBackgroundImage(int id, ImageView target) {
        // Decodes on the calling thread and scales the same way as remote backgrounds; a failed
        // decode gives null, which setScaledBitmap ignores.
        Bitmap bm = BitmapFactory.decodeResource(getResources(), id);
        setScaledBitmap(bm, target);
    }

    @Override
    public void onToastReceived(String msg) {
        ToastDialog toast = new ToastDialog(getActivity(), msg);
        toast.show();
    }

    //通话接通
    @Override
    public void updateAgoraDialog(AgoraDialog dialog) {
        pendingCall.setAction("accept");
        pendingCall.setToken(dialog.getToken());
        pendingCall.setChannel_no(dialog.getChannel_no());
        pendingCall.setIs_support_guess(dialog.isIs_support_guess());
        joinCall();
    }

    @Override
    public synchronized void onAirDropActivitiesLoaded(AirDropActivities result) {
        if (airDropView != null) {
            airDropView.setActivities(result);
            airDropView.refreshActivities(result);
        }

    }

    /**
     * Priority order: a pending seat application gives the "exit_apply" prompt, being on a mic
     * gives "exit_on_mic", and anything else closes straight away. Both prompts require the seat
     * view.
     */
    public void exitRoom() {
        if (seatView != null && presenter.isAuthorized()) {
            String content = "退出后将取消麦位申请，确认要退出吗？";
            showExitDialogWith("exit_apply", content);
        } else if (seatView != null && presenter.isOnMicStatus()) {
            String content = "退出后将离开麦位，确认要退出吗？";
            showExitDialogWith("exit_on_mic", content);
        } else {
            onRoomClosed();
        }
    }

    /**
     * Opens the gift panel in personal mode for one user, built from id, nickname and avatar only,
     * with all-selection off.
     */
    public void sendGiftToUser(int userId, String nickname, String avatarUrl) {
        if (giftView == null) {
            return;
        }
        giftView.setOptionType("galnorio_personal");
        giftView.setAll(false);
        User u = new User();
        u.setId(userId);
        u.setNickname(nickname);
        u.setAvatar_url(avatarUrl);
        giftView.setSingleUser(u);
        giftView.resetSelectAll();
        giftView.show();
    }

    @Override
    public void onInviteShareLoaded(InviteShare result) {
        shareToWeChat(false, result);
    }

    /**
     * Slides the list in over 400 ms, scrolls the chat to the bottom and switches the icon to its
     * "hide" image.
     */
    public final void showHotWords() {
        hotWordsShown = true;
        ChatViewUtils.animateViewSlide(hot_word_recyclerview, true, false, false, 400);
        chatView.scrollToBottom();
        hot_word_icon.setImageResource(R.mipmap.icon_hide_hot_word);

    }

    @Override
    public void onPromptReceived(String prompt) {
        if (inputTextDialog == null) {
            inputTextDialog = new InputTextDialog(getActivity(), passwordCallback);
        }
        inputTextDialog.setTip(prompt);
        inputTextDialog.show();
    }

    @Override
    public void onLantaRenLeft(LantaRen room) {
        loadBackground(room.getBg_url());
    }

    @Override
    public void onNoticeReceived(String resultString) {

    }


    @Subscribe
    public void onEventMainThread(User user) {
        if (user != null) {
            openUserProfile(user);
        }
    }

    @Override
    public void closeAgora() {
        AgoraViewHelper.clear(this);
    }
}
