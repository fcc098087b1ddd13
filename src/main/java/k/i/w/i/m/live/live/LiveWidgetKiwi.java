/*
 * Runs the anchor's side of a live room: it builds the room screen, starts the camera and RTC
 * channel, and reacts to room events for chat, gifts, PK battles, banners, air drops and room
 * status. onCreateContent binds the views and calls presenter.loadData. onAfterCreate asks for
 * camera and audio permission, and a grant leads to startLive, which starts the engine, attaches
 * the local surface, sets up the preview, joins the channel and binds the room info. PK state
 * changes arrive in onFightStateChanged, which moves the local surface into the PK view and starts
 * or stops the channel relay. onDestroy sets the destroyed and closing flags before tearing down,
 * so late callbacks neither restart the live nor rejoin the channel.
 */
package k.i.w.i.m.live.live;

import app.image.BasePresenter;
import app.image.ImagePresenter;

import app.agora.AgoraStatusListener;
import app.agora.ChannelConfig;
import app.agora.Result;
import app.agora.RtcUtil;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braletia.chatinput.ChatInput2;
import com.braletia.chatinput.EmoticonTextView;
import com.braletia.shape.AnsenImageView;
import com.app.activity.BaseWidget;
import com.app.dialog.ConfirmDialog;
import com.app.dialog.GeneralDialog;
import com.app.dialog.GeneralDialogDefaults;
import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BarrageMessage;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.AirDrop;
import com.app.model.protocol.bean.AirDropActivities;
import com.app.model.protocol.bean.Emoticon;
import com.app.model.protocol.bean.EmoticonImage;
import com.app.model.protocol.bean.FightChannelInfo;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.LevelUpgradeInfo;
import com.app.model.protocol.bean.LiveFight;
import com.app.model.protocol.bean.LiveUser;
import com.app.model.protocol.bean.QuickReply;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.RoomChat;
import com.app.model.protocol.bean.RoomRank;
import com.app.model.protocol.bean.ShareParam;
import com.app.model.protocol.bean.TagInfo;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.Wish;
import com.app.model.protocol.bean.WishBanner;
import com.app.plugin.PluginB;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.EmoticonUtil;
import com.app.util.MLog;
import com.app.util.SPManager;
import app.statusbar2.StatusBarHelper;
import com.app.views.guideview.GuideBuilder;
import com.app.views.guideview.GuideView;
import com.app.views.guideview.ShapeType;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.DiscoverySliderView;
import com.faceunity.ui.BeautyControlView;
import com.kaisengao.likeview.like.KsgLikeView;
import com.torviren.livemessage.adapter.RoomChatAdapter;
import com.torviren.livemessage.views.RoomChatView;
import com.torviren.livemessage.views.VipChatView;
import com.torviren.livemessage.views.VipOnlineNoticeView;
import com.bravatro.barrage.ui.BarrageView;
import com.bravatro.giftview.GiftView;
import com.bravatro.kiwi.dialog.SpecialEffectsManagementDialog;
import com.youth.banner.Banner;

import app.live.room2.LivePresenter;
import app.live.room2.LiveRoomListener;

import io.agora.rtc.mediaio.AgoraSurfaceView;
import io.agora.rtc.video.ChannelMediaInfo;
import io.agora.rtc.video.ChannelMediaRelayConfiguration;

import java.util.List;
import java.util.Map;

import k.i.w.i.m.airdropview.AirDropView;
import k.i.w.i.m.live.R;
import k.i.w.i.m.live.dialog.InviteAgainDialog;
import k.i.w.i.m.live.dialog.MoreMenuDialogKiwi;
import k.i.w.i.m.live.dialog.pk_invite.LiveInviteConfirmDialog;
import k.i.w.i.m.live.dialog.pk_invite.LivePKInviteDialog;
import k.i.w.i.m.live.dialog.pk_rank.LivePKRankingDialog;
import k.i.w.i.m.live.liveonlineuser.LiveOnlineUserDialogKiwi;
import k.i.w.i.m.live.ranking.LiveRankingDialogKiwi;
import k.i.w.i.m.live.views.LivePKViewKiwi;
import k.i.w.i.m.live.views.LiveTopViewKiwi;
import k.i.w.i.m.live.views.StationGiftViewKiwi;
import k.i.w.i.m.upgrade_remind.LiveUpgradeRemindDialog;

import app.ui.adapter2.WishBannerAdapter;

import app.live.userdetail.UserDetailDialog;

import app.rtc.RtcVideoManager;

import util.ClickUtil;

import z.albert.wish_list_f.WishTipDialog;

import liveevent.LiveEventManager;
import app.videocall.TimeFormat;
import app.chat.input.ChatInputActions;
import app.chat.view.ChatViewUtils;
import app.chat.view.UiThreadHelper;
import app.live.dialog.ExitLiveDialog;
import app.live.dialog.ExitDialogHelper;
import exitdialog.MoreMenuDefaults;
import app.agora.view.AgoraDialogListener;
import app.guide.anchor.GuideCenterAligner;
import ui.gift.GiftViewCallbacks;
import permission.DeniedPermission;
import permission.PermissionCallback;
import permission.PermissionHelper;
import live.wish.WishListDialog;
import listener.ConfirmDialogListener;
import click.NormalClickListener;
import slider.BannerSliderView;
import app.presenter.PkEventType;
import barrage.BarrageAdapterListener;
import barrage.BaseBarrageAdapter;
import helper.TabFragmentHelper;
import app.threadpool.ThreadManager;
import app.plugin.PluginManager;
import appconfig.FeatureConfig;

/**
 * Registered as the room listener with LiveEventManager and as the RTC event callback with
 * RtcVideoManager in startLive and setupPreview. Most public fields are views found in
 * onCreateContent or dialogs created on first use and then reused.
 */
public class LiveWidgetKiwi extends BaseWidget implements LiveRoomListener, AgoraStatusListener, AgoraDialogListener {
    /**
     * Beauty panel. It is made visible from the more menu only when the presenter has an anchor
     * implementation, and any touch that reaches onTouchEvent hides it again.
     */
    public BeautyControlView beautyView;
    public BarrageAdapter barrageAdapter;
    public Room room;
    public StationGiftViewKiwi stationGiftView;
    public AnsenImageView pkEntryView;
    public TextView rectifyTextView;
    public ImageView shareButton;
    /**
     * Read from BaseRuntimeData in onUserLeave and cleared in onUserBack and bindRoomInfo;
     * onResume refreshes the room only while it is true.
     */
    public boolean wasInBackground;
    public ImageView menuButton;
    public LiveTopViewKiwi topView;
    /**
     * Loaded once in initBarrage and handed to every barrage row, so emoticon codes in chat text
     * render as images.
     */
    public Map<String, Emoticon> emoticonMap;
    public ImagePresenter imageLoader;
    public AirDropView airDropView;
    public UserDetailDialog userCardDialog;
    /**
     * The anchor's own video surface. attachVideoView creates it on first use, the PK view can
     * take it over and hand it back, and onDestroy drops the reference.
     */
    public SurfaceView localSurfaceView;
    public List<WishBanner> wishBanners;
    public GeneralDialog cancelPkDialog;
    public SpecialEffectsManagementDialog effectsDialog;
    public LinearLayout topAdContainer;
    public BarrageView barrageView;
    public LivePKRankingDialog pkRankingDialog;
    public WishBannerAdapter wishBannerAdapter;
    public LiveInviteConfirmDialog inviteConfirmDialog;
    public GiftView giftView;
    public ImageView sendGiftButton;
    public LivePKViewKiwi pkView;
    public View rectifyContainer;
    public LivePKInviteDialog pkInviteDialog;
    public WishListDialog wishTipDialog;
    public MoreMenuDialogKiwi moreMenuDialog;
    public PagerIndicator pagerIndicator;
    public SliderLayout bannerSlider;
    public VipChatView vipChatView;
    public BarrageView.Options barrageOptions;
    public LiveOnlineUserDialogKiwi onlineUserDialog;
    public KsgLikeView likeView;
    public LivePresenter presenter;
    public RoomChatView roomChatView;
    public Banner heartBanner;
    public InviteAgainDialog inviteAgainDialog;
    public FrameLayout videoContainer;
    public TextView fakeInputBox;
    public LinearLayout sideAdContainer;
    public GeneralDialog closeRoomDialog;
    public VipOnlineNoticeView vipNoticeView;
    public ChatInput2 chatInput;
    public LiveRankingDialogKiwi rankingDialog;
    public LinearLayout moreViewContainer;
    /**
     * Volatile so that the write in onDestroy is seen by the plugin callback in startLive,
     * whatever thread that callback runs on.
     */
    public volatile boolean destroyed = false;
    /**
     * Set in onDestroy before the engine leaves the channel. The private leaveChannel returns at
     * once while it is true, so leave or error events during teardown do not rejoin.
     */
    public boolean closing = false;
    /**
     * The one-second timer started by startTimer; stopRefreshThread interrupts it and clears this
     * field.
     */
    public Thread refreshThread = null;
    /**
     * Seconds on air. The timer thread adds one per second, and the value goes back to 0 when that
     * thread is interrupted; updateTopViewTime formats it into the top view.
     */
    public int elapsedSeconds = 0;
    /**
     * Images that likeView picks from when a tap on the video adds a floating heart.
     */
    public Integer[] heartIcons = new Integer[]{R.mipmap.heart0, R.mipmap.heart2, R.mipmap.heart2, R.mipmap.heart3, R.mipmap.heart4, R.mipmap.heart5};
    /**
     * Handler() binds to the looper of the thread that builds the widget. The timer thread sends
     * what = 0 here, so the duration text is written on that looper's thread and not on the timer
     * thread.
     */
    public Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 0) {
                LiveWidgetKiwi.this.updateTopViewTime();
            }
        }
    };
    /**
     * Stays 0 until the root view's first positive measured height is captured in onCreateContent;
     * until then adjustChatViewHeight uses DisplayHelper's app height instead.
     */
    public int screenHeight = 0;
    /**
     * Answers to an incoming PK invite. Accepting sends status 1 and refusing sends 0 for the
     * fight id. A timeout only resets the local PK state to IDLE and sends no status.
     */
    public LiveInviteConfirmDialog.ConfirmListener inviteConfirmListener = new LiveInviteConfirmDialog.ConfirmListener() {
        @Override
        public void onRefuse(LiveFight fight) {
            LiveWidgetKiwi.this.presenter.updateFightStatus(fight.getFight_id(), 0);
        }

        @Override
        public void onTimeout(LiveFight fight) {
            LiveWidgetKiwi.this.presenter.setFightState(PkEventType.IDLE);
        }

        @Override
        public void onAccept(LiveFight fight) {
            LiveWidgetKiwi.this.presenter.updateFightStatus(fight.getFight_id(), 1);
        }
    };
    /**
     * Taps on a chat row open the sender's card with isHost true. Rows with no chat or no sender
     * are ignored.
     */
    public RoomChatAdapter.ChatClickListener roomChatListener = new RoomChatAdapter.ChatClickListener() {
        @Override
        public void onChatClick(RoomChat chat) {
            if (chat == null) {
                return;
            }
            User sender = chat.getSender();
            if (sender == null) {
                return;
            }
            LiveWidgetKiwi.this.openUserCardDefault(sender, LiveWidgetKiwi.this.presenter.getRoomId());
        }
    };
    /**
     * A bag gift update goes through onGiftSent, which hides the panel and sends the gift. Dismiss
     * and pick events go to the GiftViewCallbacks defaults.
     */
    public GiftView.GiftViewCallback giftListener = new GiftView.GiftViewCallback() {
        @Override
        public void onBagGiftUpdated(Gift gift) {
            LiveWidgetKiwi.this.onGiftSent(gift);
        }

        @Override
        public void onDismiss() {
            GiftViewCallbacks.onDismissed(this);
        }

        @Override
        public void onGiftSent(Gift gift, String s) {
            GiftViewCallbacks.onGiftPicked(this, gift, s);
        }
    };
    /**
     * Only a grant starts the live. Both kinds of denial just log, so the camera and channel stay
     * off until permission is requested again.
     */
    public PermissionCallback permissionListener = new PermissionCallback() {
        @Override
        public void onForceDenied(int requestCode) {
            MLog.r(" live没有摄像头权限");
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<DeniedPermission> deniedPerms) {
            MLog.r(" live 没有摄像头权限");
        }

        @Override
        public void onPermissionsGranted(int requestCode) {
            MLog.r(" live 有摄像头权限");
            LiveWidgetKiwi.this.startLive();
        }
    };
    public LivePKViewKiwi.PkCallback pkListener = new LivePKViewKiwi.PkCallback() {
        @Override
        public void onContributionSelected(boolean isMine) {
            // The ranking dialog is built once, together with its send-gift listener, which opens
            // the gift panel. onFightStateChanged drops it when the PK returns to IDLE, so a fresh
            // one is built here next time.
            if (LiveWidgetKiwi.this.pkRankingDialog == null) {
                LiveWidgetKiwi.this.pkRankingDialog = new LivePKRankingDialog(LiveWidgetKiwi.this.getContext());
                LiveWidgetKiwi.this.pkRankingDialog.setListener(new LivePKRankingDialog.GiftListener() {
                    @Override
                    public void onSendGift() {
                        LiveWidgetKiwi.this.showGiftView();
                    }
                });
            }
            if (LiveWidgetKiwi.this.presenter == null) {
                return;
            }
            LiveFight fight = LiveWidgetKiwi.this.presenter.getCurrentFight();
            // Stamps our room id on the current fight before binding. Integer.parseInt throws
            // NumberFormatException if getRoomId is not a decimal integer.
            fight.setRoom_id(Integer.parseInt(LiveWidgetKiwi.this.presenter.getRoomId()));
            LiveWidgetKiwi.this.pkRankingDialog.bindRanking(LiveWidgetKiwi.this.presenter.getPkEventType(), fight, isMine, true);
            LiveWidgetKiwi.this.pkRankingDialog.show();
        }

        @Override
        public void onSurfaceDetached(SurfaceView surfaceView) {
            // The PK view hands back the local surface when it gives it up. A null keeps the
            // surface already held, and in both cases it is moved back into the full-screen
            // videoContainer.
            if (surfaceView != null) {
                LiveWidgetKiwi.this.localSurfaceView = surfaceView;
            }
            LiveWidgetKiwi.this.attachVideoView(LiveWidgetKiwi.this.videoContainer);
        }

        @Override
        public void onOtherCoverClick() {
            LiveFight fight = LiveWidgetKiwi.this.presenter.getCurrentFight();
            // Taps on the opponent's cover open a card only during an active fight. The User is
            // assembled from the fight's opponent id and noble level and opened with isHost true.
            if (fight != null && LiveWidgetKiwi.this.presenter.isFighting()) {
                User user = new User();
                user.setId(fight.getOther_user_id());
                user.setNoble_level(fight.getOther_noble_level());
                LiveWidgetKiwi.this.showUserCardDialog(user, LiveWidgetKiwi.this.presenter.getRoomId(), true);
            }
        }

        @Override
        public void onOtherMuteChanged(boolean value) {
            LiveFight fight = LiveWidgetKiwi.this.presenter.getCurrentFight();
            if (fight != null && LiveWidgetKiwi.this.presenter.isFighting()) {
                int otherUid = fight.getOther_user_id();
                RtcVideoManager.getInstance().muteRemoteAudio(otherUid, value);
                LiveWidgetKiwi.this.showToast(value ? R.string.close_other_anchor_mic : R.string.open_other_anchor_mic);
                LiveWidgetKiwi.this.presenter.sendFightMic(value);
            }
        }
    };
    public LiveTopViewKiwi.TopViewCallback topViewListener = new LiveTopViewKiwi.TopViewCallback() {
        @Override
        public void onUserAction(User user, String roomId, boolean isHost) {
            if (user == null) {
                return;
            }
            LiveWidgetKiwi.this.showUserCardDialog(user, roomId, isHost);
        }

        // The ranking dialog is built once and reloaded with the tapped room's id each time it
        // opens; a null room opens nothing.
        @Override
        public void onTopInfoClick(Room room) {
            if (room == null) {
                return;
            }
            if (LiveWidgetKiwi.this.rankingDialog == null) {
                LiveWidgetKiwi.this.rankingDialog = new LiveRankingDialogKiwi(LiveWidgetKiwi.this.getContext());
            }
            LiveWidgetKiwi.this.rankingDialog.search("" + room.getId(), true);
            LiveWidgetKiwi.this.rankingDialog.show();
        }

        @Override
        public void onOnlineNumClick() {
            // The online-user dialog is built with the activity rather than the widget context,
            // and it is reloaded with the current room id on every open.
            if (LiveWidgetKiwi.this.onlineUserDialog == null) {
                LiveWidgetKiwi.this.onlineUserDialog = new LiveOnlineUserDialogKiwi(LiveWidgetKiwi.this.getActivity());
            }
            LiveWidgetKiwi.this.onlineUserDialog.search(LiveWidgetKiwi.this.presenter.getRoomId(), true);
            LiveWidgetKiwi.this.onlineUserDialog.show();
        }

        @Override
        public void onCloseClick() {
            MLog.r("手动关闭直播间");
            // The close button in the top bar takes the same path as the back key in onKeyDown.
            LiveWidgetKiwi.this.handleCloseRequest();
        }

        @Override
        public void onFollowClick(int userId) {
        }

        @Override
        public void onAnchorInfoClick(Room room) {
        }
    };
    /**
     * Handles taps on the full-screen video and on the air-drop view; addViewAction attaches it to
     * both.
     */
    public View.OnClickListener viewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each tap on the video adds one floating heart and reports one like, so five taps
            // make five separate addLikes(1) calls.
            if (view.getId() == R.id.zhubo_live_video) {
                LiveWidgetKiwi.this.likeView.addFavor();
                LiveWidgetKiwi.this.presenter.addLikes(1);
            } else if (view.getId() == R.id.air_drop_view && LiveWidgetKiwi.this.airDropView != null) {
                LiveWidgetKiwi.this.airDropView.setTargetId(LiveWidgetKiwi.this.presenter.getRoomId());
                LiveWidgetKiwi.this.airDropView.onReceiveClick();
            }
        }
    };
    /**
     * Shared by the fake input box, the share, menu, gift and PK buttons, and the beauty panel;
     * the branch is picked by view id.
     */
    public NormalClickListener normalClickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            if (view.getId() == R.id.item_inputbox_fake) {
                LiveWidgetKiwi.this.showInputBox();
            } else if (view.getId() == R.id.iv_share) {
                LiveWidgetKiwi.this.shareRoom();
            } else if (view.getId() == R.id.iv_menu) {
                // The more menu needs the room id and fight status, so it stays closed until a
                // room is bound.
                if (LiveWidgetKiwi.this.room == null) {
                    return;
                }
                LiveWidgetKiwi.this.showMoreMenu();
            } else if (view.getId() == R.id.beauty_control_view) {
                // A click on the beauty panel hides it, but only when an anchor implementation
                // exists.
                if (LiveWidgetKiwi.this.presenter.getAnchorImp() == null) {
                    return;
                }
                if (LiveWidgetKiwi.this.beautyView != null
                        && LiveWidgetKiwi.this.beautyView.getVisibility() == View.VISIBLE) {
                    LiveWidgetKiwi.this.beautyView.setVisibility(View.GONE);
                }
            } else if (view.getId() == R.id.iv_send_gift) {
                LiveWidgetKiwi.this.showGiftView();
            } else if (view.getId() == R.id.iv_pk) {
                // PK button. A null state or IDLE opens the opponent picker. INVITING offers to
                // withdraw the invite. STARTED, FIGHTING and SETTLING only toast that a PK is
                // running. Any other state, such as INVITED, does nothing.
                PkEventType pkEventType = LiveWidgetKiwi.this.presenter.getPkEventType();
                if (pkEventType != null && pkEventType.getType() != PkEventType.IDLE) {
                    if (pkEventType.getType() == PkEventType.INVITING) {
                        if (LiveWidgetKiwi.this.cancelPkDialog == null) {
                            // The withdraw dialog is built once with cancelPkListener and reused;
                            // onFightStateChanged dismisses it when the PK starts.
                            LiveWidgetKiwi.this.cancelPkDialog = new GeneralDialog(LiveWidgetKiwi.this.mActivity,
                                    "撤销PK申请？", "", LiveWidgetKiwi.this.cancelPkListener);
                        }
                        LiveWidgetKiwi.this.cancelPkDialog.show();
                    } else if (pkEventType.getType() == PkEventType.STARTED || pkEventType.getType() == PkEventType.FIGHTING
                            || pkEventType.getType() == PkEventType.SETTLING) {
                        LiveWidgetKiwi.this.showToast("您正在PK中");
                    }
                } else {
                    if (LiveWidgetKiwi.this.pkInviteDialog == null) {
                        LiveWidgetKiwi.this.pkInviteDialog = new LivePKInviteDialog(LiveWidgetKiwi.this.getContext());
                    }
                    // The picker is reused, but it is reloaded with the room id and given
                    // pkInviteListener again on every open.
                    LiveWidgetKiwi.this.pkInviteDialog.search(LiveWidgetKiwi.this.presenter.getRoomId());
                    LiveWidgetKiwi.this.pkInviteDialog.setListener(LiveWidgetKiwi.this.pkInviteListener);
                    LiveWidgetKiwi.this.pkInviteDialog.show();
                }
            } else if (view.getId() == R.id.air_drop_view && LiveWidgetKiwi.this.airDropView != null) {
                // Same air-drop handling as in viewClickListener, with the room id passed through
                // String.valueOf.
                LiveWidgetKiwi.this.airDropView.setTargetId(String.valueOf(LiveWidgetKiwi.this.presenter.getRoomId()));
                LiveWidgetKiwi.this.airDropView.onReceiveClick();
            }
        }
    };
    public GeneralDialog.ButtonListener cancelPkListener = new GeneralDialog.ButtonListener() {
        @Override
        public void onConfirm(String title, String content) {
            // Confirming asks the presenter to withdraw the pending invite. Cancel and dismiss
            // fall back to the GeneralDialogDefaults handlers.
            LiveWidgetKiwi.this.presenter.cancelFightInvite();
        }

        @Override
        public void onNegative(String title) {
            GeneralDialogDefaults.onCancel(this, title);
        }

        @Override
        public void onDismiss(String title) {
            GeneralDialogDefaults.onClose(this, title);
        }
    };
    public LivePKInviteDialog.FightPickListener pkInviteListener = new LivePKInviteDialog.FightPickListener() {
        @Override
        public void onFightPicked(LiveFight fight) {
            // A picked opponent becomes the current fight and the PK state moves to INVITING; a
            // null pick changes nothing.
            if (fight != null) {
                LiveWidgetKiwi.this.presenter.setCurrentFight(fight);
                LiveWidgetKiwi.this.presenter.setFightState(PkEventType.INVITING);
            }
        }
    };
    public BannerSliderView.BannerClickListener bannerClickListener = new BannerSliderView.BannerClickListener() {
        @Override
        public void onBannerClick(BannerSliderView sliderView) {
            // Banner taps open the slide's redirect url through the app router. Slides with an
            // empty or null url do nothing.
            String url = sliderView.getRedirectUrl();
            if (!TextUtils.isEmpty(url)) {
                LiveWidgetKiwi.this.presenter.getAppController().getRouter().openUrl(url);
            }
        }
    };
    /**
     * Used by the close dialog shown during a PK. Its cancel button is the one labelled to close
     * the room and ends it, while the exit button, labelled to think again, does nothing.
     */
    public ExitLiveDialog.Callback closeRoomListener = new ExitLiveDialog.Callback() {
        @Override
        public void onCancelExit() {
            MLog.r("live 主播主动关闭直播");
            LiveWidgetKiwi.this.presenter.endRoom();
            if (LiveWidgetKiwi.this.chatInput != null) {
                LiveWidgetKiwi.this.chatInput.hideKeyboardDefault();
            }
        }

        @Override
        public void onFollowExit() {
            ExitDialogHelper.onFollowClick(this);
        }

        @Override
        public void onExit() {
        }
    };
    /**
     * Used by the close prompt shown outside a PK. Confirming ends the room the same way; cancel
     * uses the default handler and dismiss does nothing.
     */
    public GeneralDialog.ButtonListener closeConfirmListener = new GeneralDialog.ButtonListener() {
        @Override
        public void onConfirm(String title, String content) {
            MLog.r("live 主播主动关闭直播");
            LiveWidgetKiwi.this.presenter.endRoom();
            if (LiveWidgetKiwi.this.chatInput != null) {
                LiveWidgetKiwi.this.chatInput.hideKeyboardDefault();
            }
        }

        @Override
        public void onNegative(String title) {
            GeneralDialogDefaults.onCancel(this, title);
        }

        @Override
        public void onDismiss(String title) {
        }
    };
    public ChatInput2.InputCallback chatInputListener = new ChatInput2.InputCallback() {
        @Override
        public void onSendMessage(int type, String content, String extra) {
            // Sends are dropped on a fast repeat click or null content. Type 0 reaches sendChat as
            // true and any other type as false, and the input is cleared after each send.
            if (!ClickUtil.isFastClick() && content != null && LiveWidgetKiwi.this.chatInput != null) {
                LiveWidgetKiwi.this.presenter.sendChat(type == 0, content);
                LiveWidgetKiwi.this.chatInput.setContent("");
                if (LiveWidgetKiwi.this.roomChatView != null) {
                    // The scroll is posted so it runs after the current UI work. The view is
                    // checked again inside because onDestroy sets roomChatView to null.
                    LiveWidgetKiwi.this.roomChatView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (LiveWidgetKiwi.this.roomChatView != null) {
                                LiveWidgetKiwi.this.roomChatView.scrollToBottom();
                            }
                        }
                    });
                }
            }
        }

        @Override
        public void onKeyboardHidden() {
            // Hiding the keyboard swaps the real input back for the bottom bar, the reverse of
            // showInputBox.
            LiveWidgetKiwi.this.setVisibility(LiveWidgetKiwi.this.moreViewContainer, View.VISIBLE);
            LiveWidgetKiwi.this.chatInput.setVisibility(View.GONE);
        }

        @Override
        public void onPanelHidden() {
            // The remaining input events are handed to the ChatInputActions defaults with this
            // callback.
            ChatInputActions.sendGift(this);
        }

        @Override
        public void onTopicShown(SVGAImageView view) {
            ChatInputActions.showGiftAnimation(this, view);
        }

        @Override
        public void onTopicClick() {
            ChatInputActions.openAlbum(this);
        }

        @Override
        public void onUsefulPanelHidden() {
            ChatInputActions.openCamera(this);
        }

        @Override
        public void onEmoticonShown() {
        }

        @Override
        public void onCommonWordsClick() {
            ChatInputActions.closePanels(this);
        }

        @Override
        public void onKeyboardShown() {
        }

        @Override
        public void onPanelSwitched(View view) {
            ChatInputActions.attachView(this, view);
        }

        @Override
        public void onRedPacketFinished() {
            ChatInputActions.hideMorePanel(this);
        }

        @Override
        public void onTextChanged2(CharSequence sequence) {
            ChatInputActions.sendText(this, sequence);
        }

        @Override
        public void onImageSelected(EmoticonImage image) {
            ChatInputActions.sendEmoticon(this, image);
        }

        @Override
        public void onQuickReplySelected(QuickReply reply) {
            ChatInputActions.sendQuickReply(this, reply);
        }

        @Override
        public void onInputReady() {
            ChatInputActions.showEmojiPanel(this);
        }
    };
    public InviteAgainDialog.InviteListener inviteAgainListener = new InviteAgainDialog.InviteListener() {
        @Override
        public void onTimeout(LiveFight fight) {
            LiveWidgetKiwi.this.presenter.updateFightStatus(fight.getFight_id(), 0);
        }

        @Override
        public void onReject(LiveFight fight) {
            LiveWidgetKiwi.this.presenter.inviteFightAgain(fight.getOther_room_id(), "once_more");
        }

        @Override
        public void onAccept(LiveFight fight) {
            LiveWidgetKiwi.this.presenter.updateFightStatus(fight.getFight_id(), 1);
        }
    };

    public LiveWidgetKiwi(Context context) {
        super(context);
    }

    public LiveWidgetKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveWidgetKiwi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Request code 101 covers audio and camera together; the grant branch of permissionListener is
     * what starts the live.
     */
    public void registerPermissionListener() {
        PermissionHelper.getHelper().requestAudioAndCamera(101, this.permissionListener);
    }

    /**
     * The menu and its action listener are built once. On every open the menu is repopulated and
     * shown, and the new-function dot is cleared for good.
     */
    private void showMoreMenu() {
        if (this.mActivity == null) {
            return;
        }
        if (this.moreMenuDialog == null) {
            this.moreMenuDialog = new MoreMenuDialogKiwi(this.mActivity);
            this.moreMenuDialog.setActionListener(new MoreMenuDialogKiwi.MenuActionListener() {
                @Override
                public void onPkEntranceToggled(boolean isPkOn) {
                    // Switching the entrance off is refused with a toast while inviting or
                    // fighting. Otherwise confirmTogglePk asks before turning it off, or turns it
                    // on at once.
                    if (isPkOn && LiveWidgetKiwi.this.presenter.getPkEventType().getType() == PkEventType.INVITING) {
                        LiveWidgetKiwi.this.showToast("您正在邀请PK中，不能关闭入口");
                    } else if (isPkOn && (LiveWidgetKiwi.this.presenter.getPkEventType().getType() == PkEventType.INVITING || LiveWidgetKiwi.this.presenter.isFighting())) {
                        LiveWidgetKiwi.this.showToast("您正在PK中，不能关闭入口");
                    } else {
                        LiveWidgetKiwi.this.confirmTogglePk(isPkOn);
                    }
                }

                @Override
                public void onWishClicked() {
                    LiveWidgetKiwi.this.presenter.getRouter().showWishManage();
                }

                @Override
                public void onBeautyClicked() {
                    if (LiveWidgetKiwi.this.beautyView != null) {
                        // The menu is dismissed first so the beauty panel shows in its place. The
                        // panel appears only when an anchor implementation exists.
                        LiveWidgetKiwi.this.moreMenuDialog.dismiss();
                        if (LiveWidgetKiwi.this.presenter.getAnchorImp() != null) {
                            LiveWidgetKiwi.this.beautyView.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onPkRecordClicked() {
                    LiveWidgetKiwi.this.presenter.getRouter().openUrl("url://m/pk_record/index");
                }

                @Override
                public void onSpecialManagerClicked() {
                    // The special-effects dialog is built once with the activity and reused.
                    if (LiveWidgetKiwi.this.effectsDialog == null) {
                        LiveWidgetKiwi.this.effectsDialog = new SpecialEffectsManagementDialog(LiveWidgetKiwi.this.getActivity());
                    }
                    LiveWidgetKiwi.this.effectsDialog.show();
                }

                @Override
                public void onReportClicked() {
                    MoreMenuDefaults.onReportClicked(this);
                }
            });
        }
        // Repopulated with the room id and current fight status on every open, so the PK toggle
        // follows changes stored by onFightSwitchSet.
        this.moreMenuDialog.populateMenus(this.room.getId(), 0, this.room.getFight_status());
        this.moreMenuDialog.show();
        // Writing false under the "wish_gift" key makes onCreateContent hide the dot on later
        // launches too.
        SPManager.getInstance().putBoolean(this.getNewFunctionKey(), false);
        this.setVisibility(R.id.point_more_function, false);
    }

    private void stopMediaRelay() {
        // Stops relaying our stream into the opponent's channel; onFightStateChanged calls this
        // when the PK returns to IDLE.
        RtcVideoManager.getInstance().stopChannelRelay();
    }

    @Override
    public void onUserLeave() {
        // Records whether the app went to the background, so that onResume knows whether to
        // refresh the room.
        this.wasInBackground = BaseRuntimeData.getInstance().isBack();
    }

    @Override
    public void showOnlineNotice(Room room) {
        // Notices are queued on the VIP notice view, which is made visible; without the view the
        // notice is dropped.
        if (this.vipNoticeView == null) {
            return;
        }
        this.vipNoticeView.setVisibility(VISIBLE);
        this.vipNoticeView.enqueue(room);
    }

    @Override
    public void onLevelUpgraded(LevelUpgradeInfo info) {
        if (this.getContext() == null) {
            return;
        }
        // A new upgrade dialog is built for every event, and none is shown once the context is
        // gone.
        LiveUpgradeRemindDialog dialog = new LiveUpgradeRemindDialog(this.getContext());
        dialog.setUpgradeInfo(info);
        dialog.show();
    }

    @Override
    public void onUserEnter(RoomChat chat) {
        if (this.roomChatView == null) {
            return;
        }
        this.roomChatView.addChat(chat);
    }

    /**
     * Shrinks the chat list to the space left under the PK layout: screen height minus 206dp,
     * minus the video area of width × 1.4227 / 2, minus 68dp. For a 2340px screen, 1080px width
     * and 3px per dp this gives 2340 − 618 − 768 − 204 = 750px.
     */
    private void adjustChatViewHeight() {
        if (this.screenHeight == 0) {
            this.screenHeight = DisplayHelper.getAppHeight(this.mActivity);
        }
        int videoWidth = DisplayHelper.getWidthPixels();
        int keyBoardMoveHeight = this.screenHeight - DisplayHelper.dp2px(206) - (int) (videoWidth * 1.4227 / 2.0) - DisplayHelper.dp2px(68);
        View v = this.findViewById(R.id.rl_chatview);
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.height = keyBoardMoveHeight;
        v.setLayoutParams(params);
    }

    @Override
    public void onRoomInfoChanged(Room room) {
        // Posted so the binding runs on the UI thread. The null check runs when the task does.
        this.topView.post(new Runnable() {
            @Override
            public void run() {
                if (LiveWidgetKiwi.this.topView == null) {
                    return;
                }
                LiveWidgetKiwi.this.topView.bindRoom(room);
            }
        });
    }

    private void startLive() {
        // When isPluginReady returns false, the method stops here and relies on the callback. The
        // callback calls startLive again with a non-null plugin unless the widget was destroyed
        // meanwhile.
        boolean isSuccess = PluginManager.getInstance().isPluginReady(new RequestDataCallback<PluginB>() {
            @Override
            public void dataCallback(PluginB pluginB) {
                if (LiveWidgetKiwi.this.destroyed) {
                    return;
                }
                if (pluginB != null) {
                    LiveWidgetKiwi.this.startLive();
                }
            }
        });
        if (!isSuccess) {
            return;
        }
        // The order matters. The engine starts with role 1. The surface is attached before
        // setupPreview renders into it. The channel is joined, then bindRoomInfo starts the
        // duration timer.
        RtcVideoManager.getInstance().startWithProfile(RuntimeData.getInstance().getAppConfig().agoraId, 1, this);
        RtcVideoManager.getInstance().changeRole(1, false);
        this.attachVideoView(this.videoContainer);
        this.setupPreview();
        this.joinChannel(this.room);
        this.bindRoomInfo();
    }

    @Override
    public void onRoomEnded() {
        // Resets the VIP queues and stops the timer, then opens the finish screen, exits the room
        // and closes the widget.
        if (this.vipChatView != null) {
            this.vipChatView.reset();
        }
        if (this.vipNoticeView != null) {
            this.vipNoticeView.reset();
        }
        this.stopRefreshThread();
        this.presenter.getRouter().openLiveFinish(this.presenter.getRoomId(), false);
        this.presenter.exitRoom();
        this.finish();
    }

    @Override
    public synchronized void updateFightScore() {
        if (this.pkView != null && this.presenter.getCurrentFight() != null) {
            if (this.presenter.isFighting()) {
                this.pkView.updateScore(this.presenter.getCurrentFight());
            }
        }
    }

    public void showInviteConfirmDialog(LiveFight fight) {
        if (fight == null) {
            return;
        }
        // The confirm dialog is built once. It is rebound to the new fight and given
        // inviteConfirmListener each time; a null fight shows nothing.
        if (this.inviteConfirmDialog == null) {
            this.inviteConfirmDialog = new LiveInviteConfirmDialog(this.getContext());
        }
        this.inviteConfirmDialog.bindFight(fight);
        this.inviteConfirmDialog.setListener(this.inviteConfirmListener);
        this.inviteConfirmDialog.show();
    }

    @Override
    public void onRankUpdated(RoomRank rank) {
        if (this.topView != null) {
            // The rank is applied to the top view 200 ms later; nothing is scheduled if topView is
            // null.
            this.topView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LiveWidgetKiwi.this.topView.bindRank(rank, true);
                }
            }, 200L);
        }
    }

    @Override
    public void appendRoomChats(List<RoomChat> chats) {
        if (this.roomChatView == null) {
            return;
        }
        // The list is handed to the chat view on its UI thread. The view is checked again because
        // onDestroy nulls it.
        this.roomChatView.post(new Runnable() {
            @Override
            public void run() {
                if (LiveWidgetKiwi.this.roomChatView != null) {
                    LiveWidgetKiwi.this.roomChatView.setChatList(chats);
                }
            }
        });
    }

    private void stopRefreshThread() {
        // The thread is interrupted only while alive, and its catch block resets elapsedSeconds to
        // 0. Removing queued messages drops ticks already sent, so the duration stops changing at
        // once.
        Thread thread = this.refreshThread;
        if (thread != null && thread.isAlive()) {
            this.refreshThread.interrupt();
        }
        this.refreshThread = null;
        this.tickHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Restarts the connection: it leaves if joined, then sets up the preview again and rejoins.
     * agoraStatus calls it for status -1, 15 and 35, and once closing is set it does nothing.
     */
    private synchronized void leaveChannel() {
        if (this.closing) {
            return;
        }
        if (RtcVideoManager.getInstance().isJoined()) {
            RtcVideoManager.getInstance().leaveChannel();
        }
        this.setupPreview();
        this.joinChannel(this.room);
    }

    /**
     * Puts the chat list back to 195dp after a PK. It is set only when different, so repeated IDLE
     * states add no layout pass.
     */
    private void restoreChatViewHeight() {
        View v = this.findViewById(R.id.rl_chatview);
        ViewGroup.LayoutParams params = v.getLayoutParams();
        if (params.height != DisplayHelper.dp2px(195)) {
            params.height = DisplayHelper.dp2px(195);
            v.setLayoutParams(params);
        }
    }

    @Override
    public void onRoomClosed() {
        // A room closed from outside ends it the same way the anchor's own close does.
        this.presenter.endRoom();
    }

    private void updateFightMic(int uid, LiveFight fight) {
        // Applies the opponent's status only while fighting. live_status 0 shows their video and
        // mutes audio only when mic_status is 0. Status 1 or 2 hides video and mutes audio. Other
        // values change nothing.
        if (this.presenter.isFighting()) {
            if (fight.getLive_status() == 0) {
                RtcVideoManager.getInstance().setRemoteMute(uid, false);
                RtcVideoManager.getInstance().muteRemoteAudio(uid, fight.getMic_status() == 0);
            } else if (fight.getLive_status() == 1) {
                RtcVideoManager.getInstance().setRemoteMute(uid, true);
                RtcVideoManager.getInstance().muteRemoteAudio(uid, true);
            } else if (fight.getLive_status() == 2) {
                RtcVideoManager.getInstance().setRemoteMute(uid, true);
                RtcVideoManager.getInstance().muteRemoteAudio(uid, true);
            }
        }
    }

    @Override
    public void onAirDropReceived(AirDrop airDrop) {
        if (this.airDropView != null) {
            this.airDropView.showGiftResult(airDrop);
        }
    }

    private void showGiftView() {
        // Needs both a bound room and the gift view; the room id becomes the panel's option id.
        if (this.room != null && this.giftView != null) {
            this.giftView.setOptionId(this.room.getId());
            this.giftView.show();
        }
    }

    private void showCloseRoomDialog() {
        // A new dialog each time, shown instead of the plain prompt while a PK is running. Its
        // buttons are wired to closeRoomListener and the follow option is hidden.
        ExitLiveDialog dialog = new ExitLiveDialog(this.getActivity(), this.room);
        dialog.setContentText("当前处于PK状态，请确认是否需要\n【关闭直播间】");
        dialog.setExitText("再想想");
        dialog.setExitTextColor(-12105913);
        dialog.setCancelText("关闭直播间");
        dialog.setCancelTextColor(-8618884);
        dialog.setFollowVisible(false);
        dialog.setCallback(this.closeRoomListener);
        dialog.show();
    }

    @Override
    public void onGiftSent(Gift gift) {
        // Hides the gift panel and sends the gift for this room in the "live" scene to the room's
        // user id.
        if (this.giftView == null) {
            return;
        }
        this.setVisibility(this.giftView, GONE);
        UiThreadHelper.sendGift(gift, this.room.getId(), "live", this.room.getUser_id());
    }

    private void resetAirDrop() {
        // Clears any running air-drop countdown before onResume and onNewIntent load the air drop
        // again.
        if (this.airDropView != null) {
            this.airDropView.clearCountDown();
        }
    }

    private void showPkGuide() {
        if (this.pkEntryView == null) {
            return;
        }
        // Runs 300 ms later, and only when the room allows PK and the "LIVE_PK" flag is set. The
        // flag is cleared before showing and again on dismiss, so the guide appears once.
        this.pkEntryView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (LiveWidgetKiwi.this.room.getFight_status() == 1 && LiveWidgetKiwi.this.presenter.getFlag("LIVE_PK")) {
                    GuideBuilder builder = new GuideBuilder(LiveWidgetKiwi.this.getActivity());
                    builder.addLayoutForId(R.id.iv_pk, new GuideCenterAligner(R.layout.guide_live_pk, R.id.iv_point))
                            .setShape(ShapeType.NOLIGHT).setOnDismissListener(new GuideView.DismissListener() {
                        @Override
                        public void dismiss() {
                            LiveWidgetKiwi.this.presenter.clearFlag("LIVE_PK");
                        }
                    }).enableAutoNext();
                    LiveWidgetKiwi.this.presenter.clearFlag("LIVE_PK");
                    builder.show();
                }
            }
        }, 300L);
    }

    /**
     * Rebuilds the slider from scratch: old slides are removed and one slide per banner is added
     * in order, with its image stretched to fit, its position and its redirect url. A null or
     * empty list hides the slider.
     */
    public void setupBannerSlider(List<com.app.model.protocol.bean.Banner> banners, SliderLayout sliderLayout) {
        if (sliderLayout == null) {
            return;
        }
        sliderLayout.removeAllSliders();
        if (banners != null && banners.size() > 0) {
            sliderLayout.setVisibility(VISIBLE);
            for (int i = 0; i < banners.size(); ++i) {
                BannerSliderView sliderView = new DiscoverySliderView(BaseRuntimeData.getInstance().getContext());
                sliderView.image(banners.get(i).getImage_url()).setScaleType(ImageView.ScaleType.FIT_XY);
                sliderView.setOnBannerClickListener(this.bannerClickListener);
                sliderView.setPosition(i);
                sliderView.setRedirectUrl(banners.get(i).getRedirect_url());
                sliderLayout.addSlider(sliderView);
            }
        } else {
            sliderLayout.setVisibility(GONE);
        }
        // With exactly one banner there is nothing to cycle, so auto-cycling stops and the page
        // indicator is hidden.
        if (banners != null && banners.size() == 1) {
            sliderLayout.stopAutoCycle();
            sliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
        }
    }

    private void showUserCardDialog(User user, String roomId, boolean isHost) {
        // A new card dialog every time. Operations are enabled only during a fight, and only for
        // the opponent with a positive id.
        this.userCardDialog = new UserDetailDialog(this.getContext(), user);
        LiveFight fight = this.presenter.getCurrentFight();
        if (fight != null && this.presenter.isFighting() && user.getId() > 0 && user.getId() == fight.getOther_user_id()) {
            this.userCardDialog.setCanOperate(true);
        }
        this.userCardDialog.bindNonFollowRoomInfo(user.getId(), roomId, isHost);
        this.userCardDialog.show();
    }

    private void bindRoomInfo() {
        // Does nothing unless both the room and the chat view exist; this also gates the timer and
        // the ad icons.
        if (this.room != null) {
            if (this.roomChatView != null) {
                this.roomChatView.setRoom(this.room);
                User user = BaseRuntimeData.getInstance().getUser();
                // The room's anchor fields are overwritten with the logged-in user, so the top
                // view shows us, and agoraStatus can tell our own uid apart by room.getUser_id.
                this.room.setAvatar_url(user.getAvatar_url());
                this.room.setUser_id(user.getId());
                this.room.setNickname(user.getNickname());
                this.topView.bindAnchor(this.room, true);
                this.chatInput.setHaveUsefulExpressions(this.room.getFast_messages());
                this.wasInBackground = false;
                // Starting the timer here restarts the duration count, since startTimer interrupts
                // any earlier thread, which resets elapsedSeconds.
                this.startTimer();
                this.bindSideAdvertising(this.room, true, this.topAdContainer);
                this.bindSideAdvertising(this.room, false, this.sideAdContainer);
            }
        }
    }

    @Override
    public void onBannersLoaded(List<com.app.model.protocol.bean.Banner> banners) {
        // A null or empty list hides the banner frame; otherwise the frame is shown and the slider
        // rebuilt.
        if (banners != null && banners.size() != 0) {
            this.setVisibility(R.id.fl_bannner, VISIBLE);
            this.setupBannerSlider(banners, this.bannerSlider);
        } else {
            this.setVisibility(R.id.fl_bannner, GONE);
        }
    }

    private void shareRoom() {
        // Shares the room in the "live" scene, with the room id and the id from getUser2 as the
        // room's user.
        ShareParam param = new ShareParam();
        param.setType("live");
        param.setId(this.presenter.getRoomId());
        param.setRoom_user_id(this.presenter.getUser2().getId());
        this.presenter.getRouter().showShareDialog(param);
    }

    public void releaseLocalView() {
        MLog.i("createLocalSurfaceview:" + this.localSurfaceView);
        // Stops the preview, detaches the widget from engine events, hides the surface and stores
        // the beauty settings; the surface reference itself is kept.
        RtcVideoManager.getInstance().stopPreview();
        RtcVideoManager.getInstance().setEventCallback(null);
        if (this.localSurfaceView != null) {
            this.localSurfaceView.setVisibility(View.GONE);
        }
        if (this.beautyView != null) {
            this.beautyView.save();
        }
    }

    public void showInputBox() {
        // The real input replaces the bottom bar, with its panels reset; onKeyboardHidden reverses
        // this.
        this.chatInput.setVisibility(VISIBLE);
        this.chatInput.resetPanelState();
        this.moreViewContainer.setVisibility(GONE);
    }

    private void updateTopViewTime() {
        // Called on the handler's thread for each tick, showing elapsedSeconds as formatted by
        // TimeFormat.
        this.topView.showDuration(TimeFormat.formatDuration(this.elapsedSeconds));
    }

    private void showCloseConfirm() {
        // The prompt is built once with closeConfirmListener; its confirm color is set again on
        // each show.
        if (this.closeRoomDialog == null) {
            this.closeRoomDialog = new GeneralDialog(this.getContext(), "确定要关闭直播吗？", "", this.closeConfirmListener);
        }
        this.closeRoomDialog.setConfirmColor(this.getResources().getColor(R.color.confirm_button_color));
        this.closeRoomDialog.show();
    }

    @Override
    public void showNobleEnter(Room room) {
        if (this.vipChatView == null) {
            return;
        }
        // Posted to the VIP view's thread, where it is made visible and the entry is queued.
        this.vipChatView.post(new Runnable() {
            @Override
            public void run() {
                LiveWidgetKiwi.this.vipChatView.setVisibility(VISIBLE);
                LiveWidgetKiwi.this.vipChatView.enqueue(room);
            }
        });
    }

    @Override
    public void onUserBack() {
        // Also cleared in bindRoomInfo, so a fresh live never starts with a pending refresh.
        this.wasInBackground = false;
    }

    private void openUserCardDefault(User user, String roomId) {
        // Opens a card with isHost true, as used by chat rows and barrage rows.
        this.showUserCardDialog(user, roomId, true);
    }

    @Override
    public void addViewAction() {
        // The PK button is wired by id, the other buttons by field. The air-drop view and the
        // video share viewClickListener.
        this.setViewOnClick(R.id.iv_pk, this.normalClickListener);
        this.setViewOnClick(this.menuButton, this.normalClickListener);
        this.setViewOnClick(this.shareButton, this.normalClickListener);
        this.setViewOnClick(this.fakeInputBox, this.normalClickListener);
        this.setViewOnClick(this.sendGiftButton, this.normalClickListener);
        this.setViewOnClick(R.id.air_drop_view, this.viewClickListener);
        if (this.roomChatView != null) {
            this.roomChatView.setRoomChatViewCallback(this.roomChatListener);
        }
        if (this.giftView != null) {
            this.giftView.setCallback(this.giftListener);
        }
        this.setViewOnClick(this.videoContainer, this.viewClickListener);
    }

    @Override
    public void agoraStatus(int status, int uid, String reason) {
        MLog.i("agora:", "status:" + status + " uid:" + uid + " reason:" + reason);
        // Status -1 is an engine error. The message is toasted only in debug builds, always
        // logged, and the channel is rejoined.
        if (status == -1) {
            String message = "live 声网出错了:" + status + " reason:" + reason;
            if (MLog.debug) {
                this.showToast(message);
            }
            MLog.r(message);
            this.leaveChannel();
            return;
        }
        // Every status other than 50 is handled in the switch and returns. Status 50, and status
        // 24 by way of its break, go on to the opponent check below.
        if (status != 50) {
            switch (status) {
                case 1:
                    MLog.r("live 我加入中");
                    return;
                case 2:
                    MLog.r("live 我已加入");
                    // Once our own join completes, the manager's state is set to 2.
                    RtcVideoManager.getInstance().setState(2);
                    return;
                case 3:
                    MLog.r("live 对方加入");
                    return;
                case 4:
                    MLog.r("live 对方离线");
                    return;
                case 12:
                    MLog.r("live 已连");
                    return;
                case 13:
                    MLog.r("live 重连");
                    // Reconnecting is announced to the anchor; status 12 and 14 are only logged.
                    this.showToast("正在重新连接");
                    return;
                case 14:
                    MLog.r("live 连接失败");
                    return;
                case 15:
                    MLog.r("live 操作失败");
                    // A failed operation (15) and our own leave (35) both rejoin, unless teardown
                    // has set closing.
                    this.leaveChannel();
                    return;
                case 21:
                    MLog.r("haoran", "live 界面收到视频第一帧");
                    return;
                case 22:
                    MLog.r("live 对方关闭摄像头");
                    return;
                case 23:
                    MLog.r("live 对方打开摄像头");
                    return;
                case 24:
                    Integer.valueOf(reason).intValue();
                    break;
                case 29:
                    MLog.r("live 警告:" + status + " reason:" + reason + " uid:" + uid);
                    return;
                case 30:
                    MLog.r("live 加入频道警告:" + reason);
                    return;
                case 32:
                    // Poor network is toasted and logged.
                    this.showToast("当前网络不佳");
                    MLog.r("live 当前网络不佳");
                    return;
                case 33:
                    MLog.r("mingyu", "live 美颜sdk处理视频第一帧完成");
                    Integer.valueOf(reason).intValue();
                    return;
                case 35:
                    MLog.r("live 我离开了频道");
                    this.leaveChannel();
                    return;
                case 36:
                case 37:
                    MLog.r("live 摄像头初始化:" + reason);
                    return;
                case 38:
                    // Status 38 first tries to win the camera back. For uid 0 with reason "bad" it
                    // toasts poor network; remote quality is not shown.
                    this.retryCameraIfTaken();
                    if (uid == 0) {
                        if (reason.equals("bad")) {
                            this.showToast("当前网络不佳");
                            MLog.r("live 前网络不佳");
                        }
                        return;
                    }
                    reason.equals("bad");
                    return;
                case 54:
                case 55:
                    // Status 54 and 55 report a failed PK join to the presenter.
                    this.presenter.reportFightJoin("enter_fail");
                    return;
                default:
                    return;
            }
        }
        // Another anchor's stream joined during a PK
        Room room = this.room;
        // Our own uid is skipped, since bindRoomInfo set the room's user id to ours, and so is uid
        // -1. Any other uid goes to the PK view with the current PK type, and the join is reported
        // with an empty reason.
        if (room != null && room.getUser_id() != uid && uid != -1) {
            this.pkView.handleMessage(this.presenter.getPkEventType().getType(), new Integer(uid));
            this.presenter.reportFightJoin("");
        }
    }

    @Override
    public synchronized void updateFightRank(LiveFight fight) {
        // isMine is true when the fight's room id equals ours, parsed from the presenter's room id
        // string.
        if (this.pkView != null && this.presenter.getCurrentFight() != null) {
            if (this.presenter.isFighting()) {
                this.pkView.updateRanks(fight, fight.getRoom_id() == Integer.parseInt(this.presenter.getRoomId()));
            }
        }
    }

    private void handleCloseRequest() {
        // During a PK the stronger close dialog is shown; otherwise the simple confirmation.
        if (this.presenter.isFighting()) {
            this.showCloseRoomDialog();
        } else {
            this.showCloseConfirm();
        }
    }

    @Override
    public void onWishBannersLoaded(List<WishBanner> banners) {
        this.wishBanners = banners;
        // Non-empty banners are bound on the banner view's thread. A null or empty list hides the
        // wish container.
        if (this.heartBanner != null && banners != null && !banners.isEmpty()) {
            MLog.d("kaixin", "getWishBannerSuccess --> 进来了 : " + banners.get(0).getProgress_text());
            this.heartBanner.post(new Runnable() {
                @Override
                public void run() {
                    LiveWidgetKiwi.this.setVisibility(R.id.rl_wish_banner_cantainer, VISIBLE);
                    // The adapter is built once. Later lists replace its data, while the first
                    // build also wires the adapter, the lifecycle observer and the click listener.
                    if (LiveWidgetKiwi.this.wishBannerAdapter != null) {
                        LiveWidgetKiwi.this.wishBannerAdapter.setDatas(banners);
                    } else {
                        LiveWidgetKiwi.this.wishBannerAdapter = new WishBannerAdapter(banners);
                        LiveWidgetKiwi.this.heartBanner.setAdapter(LiveWidgetKiwi.this.wishBannerAdapter);
                        LiveWidgetKiwi.this.heartBanner.addBannerLifecycleObserver(LiveWidgetKiwi.this.getActivity());
                        LiveWidgetKiwi.this.wishBannerAdapter.setOnBannerListener((data, position) -> {
                            if (LiveWidgetKiwi.this.wishTipDialog == null) {
                                LiveWidgetKiwi.this.wishTipDialog = new WishListDialog(LiveWidgetKiwi.this.getContext(),
                                        (Integer count, Wish wish) -> {
                                            LiveWidgetKiwi.this.presenter.sendWishGift("live", "",
                                                    String.valueOf(LiveWidgetKiwi.this.room.getUser_id()),
                                                    String.valueOf(wish.getGift_id()), count,
                                                    LiveWidgetKiwi.this.room.getId());
                                            return null;
                                        });
                            }
                            // Wish details are requested only when the room has a positive owner
                            // id.
                            if (LiveWidgetKiwi.this.room.getUser_id() > 0) {
                                LiveWidgetKiwi.this.wishTipDialog.requestWishDetail(String.valueOf(LiveWidgetKiwi.this.room.getUser_id()));
                            }
                        });
                    }
                }
            });
            return;
        }
        this.setVisibility(R.id.rl_wish_banner_cantainer, GONE);
    }

    @Override
    public synchronized void onFightUpdated(LiveFight fight) {
        // The opponent's status is drawn only while fighting. The mic state is passed on whenever
        // a current fight exists, and updateFightMic again checks for an active fight.
        if (this.pkView != null && this.presenter.getCurrentFight() != null) {
            if (this.presenter.isFighting()) {
                this.pkView.updateOtherStatus(fight);
            }
            this.updateFightMic(this.presenter.getCurrentFight().getOther_user_id(), fight);
        }
    }

    private void createLocalSurfaceView() {
        // With Faceunity enabled, the surface comes from the anchor implementation; otherwise the
        // engine creates a renderer view. setupPreview reads the same flag to pick the matching
        // preview path.
        if (FeatureConfig.getInstance().isFaceunityEnabled()) {
            this.localSurfaceView = this.presenter.getAnchorImp().createLocalSurfaceview();
        } else {
            this.localSurfaceView = RtcVideoManager.getInstance().createRendererView();
        }
        // Without a beauty panel the method returns before the panel is hooked up and before the
        // surface is tagged with our user id.
        if (this.beautyView == null) {
            return;
        }
        if (this.presenter.getAnchorImp() != null) {
            this.presenter.getAnchorImp().setOnFUControlListener(this.beautyView);
        }
        this.localSurfaceView.setTag(Integer.valueOf(BaseRuntimeData.getInstance().getUser().getId()));
        MLog.i("createLocalSurfaceview:" + this.localSurfaceView);
    }

    private void updatePkIcon(int state) {
        // IDLE shows the normal icon. INVITING and INVITED show the inviting icon. STARTED,
        // FIGHTING and SETTLING show the selected icon. Any other state leaves the icon as it is.
        if (state == PkEventType.IDLE) {
            if (this.pkEntryView != null) {
                this.pkEntryView.setImageResource(R.mipmap.icon_bottom_pk_nomal);
            }
        } else if (state != PkEventType.INVITING && state != PkEventType.INVITED) {
            if (state == PkEventType.STARTED || state == PkEventType.FIGHTING || state == PkEventType.SETTLING) {
                if (this.pkEntryView != null) {
                    this.pkEntryView.setImageResource(R.mipmap.icon_bottom_pk_select);
                }
            }
        } else {
            if (this.pkEntryView != null) {
                this.pkEntryView.setImageResource(R.mipmap.icon_bottom_pk_inviting);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The chat input sees every touch before normal dispatch, whichever child the touch lands
        // on.
        if (this.chatInput != null) {
            this.chatInput.handleTouch(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void showMakingWishTip() {
        // Shown 500 ms later on the ThreadManager executor, and skipped if the context is gone by
        // then.
        ThreadManager.getInstance().getExecutor().executeDelayed(new Runnable() {
            @Override
            public void run() {
                if (LiveWidgetKiwi.this.getContext() == null) {
                    return;
                }
                new WishTipDialog(LiveWidgetKiwi.this.getContext()).show();
            }
        }, 500L);
    }

    @Override
    public void showFlyingChats(List<RoomChat> chats) {
        // Flying chats feed the barrage adapter, which exists once initBarrage has run.
        if (this.barrageAdapter != null) {
            this.barrageAdapter.addData(chats);
        }
    }

    private void updateLiveStatus(boolean isRectifying, String describe) {
        // During a fight, the state goes to the PK view as a LiveFight with live_status 2 when
        // rectifying and 0 when not. Otherwise the rectify banner is shown or hidden and its text
        // set.
        if (this.presenter.isFighting() && this.pkView != null) {
            LiveFight fight = new LiveFight();
            fight.setLive_status(isRectifying ? 2 : 0);
            fight.setLive_describe(describe);
            this.pkView.updateMyStatus(fight);
            return;
        }
        this.setVisibility(this.rectifyContainer, isRectifying);
        this.setText(this.rectifyTextView, describe);
    }

    @Override
    public BasePresenter getPresenter() {
        // The presenter and the image loader are created on first call and reused afterwards.
        if (this.presenter == null) {
            this.presenter = new LivePresenter(this);
        }
        if (this.imageLoader == null) {
            this.imageLoader = new ImagePresenter(-1);
        }
        return this.presenter;
    }

    private void sendTickMessage() {
        // Message what 0 is the only code tickHandler acts on.
        Message message = this.tickHandler.obtainMessage();
        message.what = 0;
        this.tickHandler.sendMessage(message);
    }

    @Override
    public void onGiftReceived(Gift gift) {
        // The gift is queued only when the view exists and the gift is not null; the next queued
        // gift is then shown.
        if (this.stationGiftView != null && gift != null) {
            this.stationGiftView.enqueueGift(gift);
        }
        this.stationGiftView.showNextGift();
    }

    // Blocks until the beauty camera has been released
    private void waitCameraRelease() {
        // Polls every 500 ms. An interrupt is only printed and polling goes on. Nothing waits when
        // there is no presenter or anchor implementation.
        if (this.presenter != null && this.presenter.getAnchorImp() != null) {
            do {
                try {
                    Thread.sleep(500L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (!this.presenter.getAnchorImp().faceunityCameraIsReadyRelease());
        }
    }

    // Counts live seconds and refreshes the duration shown in the top view
    private void startTimer() {
        // Any earlier timer is interrupted first, which resets elapsedSeconds to 0, so only one
        // thread counts.
        Thread thread = this.refreshThread;
        if (thread != null && thread.isAlive()) {
            this.refreshThread.interrupt();
        }
        this.refreshThread = new Thread() {
            @Override
            public void run() {
                try {
                    while (true) {
                        // The tick is sent before the count goes up. For example, after three
                        // seconds three ticks have been sent and elapsedSeconds is 3.
                        Thread.sleep(1000L);
                        LiveWidgetKiwi.this.sendTickMessage();
                        LiveWidgetKiwi.this.elapsedSeconds++;
                    }
                } catch (Exception e) {
                    // Interruption surfaces here as InterruptedException. It ends the loop and
                    // zeroes the count, which the next start relies on.
                    LiveWidgetKiwi.this.elapsedSeconds = 0;
                    e.printStackTrace();
                }
            }
        };
        this.refreshThread.start();
    }

    @Override
    public void onRectifyEnd(RoomChat chat) {
        MLog.d("yutong", "主播端关闭了整改");
        // Ends the rectify state with the chat's content as the text.
        this.updateLiveStatus(false, chat.getContent());
    }

    private void startMediaRelay() {
        // Relays only when the current fight carries channel info. The source is our channel with
        // uid 0 and the source token. The destination is the opponent's channel, joined under the
        // getUser2 id with the destination token.
        LiveFight fight = this.presenter.getCurrentFight();
        if (fight != null && fight.getFight_channel_info() != null) {
            FightChannelInfo channelInfo = fight.getFight_channel_info();
            ChannelConfig srcConfig = new ChannelConfig();
            srcConfig.channelName = this.room.getChannel_no();
            srcConfig.uid = 0;
            srcConfig.token = channelInfo.getSrc_token();
            ChannelConfig destConfig = new ChannelConfig();
            destConfig.channelName = channelInfo.getOther_channel_no();
            destConfig.uid = this.presenter.getUser2().getId();
            destConfig.token = channelInfo.getDest_token();
            ChannelMediaRelayConfiguration configuration = new ChannelMediaRelayConfiguration();
            ChannelMediaInfo srcInfo = new ChannelMediaInfo(srcConfig.channelName, srcConfig.token, srcConfig.uid);
            ChannelMediaInfo destInfo = new ChannelMediaInfo(destConfig.channelName, destConfig.token, destConfig.uid);
            configuration.setSrcChannelInfo(srcInfo);
            configuration.setDestChannelInfo(destConfig.channelName, destInfo);
            RtcVideoManager.getInstance().startChannelRelay(configuration);
        }
    }

    @Override
    public synchronized void showInviteAgain(LiveFight fight) {
        if (this.pkView == null) {
            return;
        }
        // Shown only while fighting. isOnceMore uses content mode false and isOnceMoreInvite uses
        // true; if neither holds, the dialog shows with its earlier content.
        if (this.presenter.isFighting()) {
            if (this.inviteAgainDialog == null) {
                this.inviteAgainDialog = new InviteAgainDialog(this.getContext());
            }
            if (fight.isOnceMore()) {
                this.inviteAgainDialog.setContentMode(false);
                this.inviteAgainDialog.showInvite(fight);
            } else if (fight.isOnceMoreInvite()) {
                this.inviteAgainDialog.setContentMode(true);
                this.inviteAgainDialog.showInvite(fight);
            }
            this.inviteAgainDialog.setListener(this.inviteAgainListener);
            this.inviteAgainDialog.show();
        }
    }

    private void initBarrage() {
        this.emoticonMap = EmoticonUtil.getEmoticonMap(this.getContext());
        // Barrages use the top, center and bottom lanes in random order, one every 200 ms, play
        // once and are clickable.
        this.barrageOptions = new BarrageView.Options().setGravity(BarrageView.GRAVITY_TOP | BarrageView.GRAVITY_CENTER | BarrageView.GRAVITY_BOTTOM).setInterval(200L).setSpeed(200, 0).setModel(BarrageView.MODEL_RANDOM).setRepeat(1).setClick(true);
        this.barrageView.setOptions(this.barrageOptions);
        // The adapter gets no listener; rows handle their own clicks in BarrageViewHolder.
        this.barrageView.setAdapter(this.barrageAdapter = new BarrageAdapter(null, this.getContext()));
    }

    public void attachVideoView(ViewGroup group) {
        // The first child is taken as the previous video and removed. The surface is created if
        // needed and detached from any parent, such as the PK view.
        View childAt = group.getChildAt(0);
        if (childAt != null) {
            group.removeView(childAt);
        }
        if (this.localSurfaceView == null) {
            this.createLocalSurfaceView();
        }
        ViewGroup parent = (ViewGroup) this.localSurfaceView.getParent();
        if (parent != null) {
            parent.removeView(this.localSurfaceView);
        }
        // Inserted at index 0 at full size, so the other children of the group stay above it.
        group.addView(this.localSurfaceView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.localSurfaceView.setZOrderMediaOverlay(true);
    }

    @Override
    public void showRectify(RoomChat chat) {
        MLog.d("yutong", "主播端整改");
        // Starts the rectify state with the chat's content as the text.
        this.updateLiveStatus(true, chat.getContent());
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The permission request comes first; its grant is what calls startLive.
        this.registerPermissionListener();
        if (this.giftView != null) {
            this.giftView.init(this.mActivity, this.room.getUser_id(), "live", true);
        }
        if (this.room != null) {
            // The PK button is shown only when the room's fight_status is 1, as in
            // onFightSwitchSet.
            this.setVisibility(R.id.iv_pk, this.room.getFight_status() == 1);
        }
        this.showPkGuide();
    }

    @Override
    public void onCreateContent() {
        this.loadLayout(R.layout.layout_live_widget_kiwi);
        this.videoContainer = this.findViewById(R.id.zhubo_live_video);
        StatusBarHelper.setStatusBarColor(this.getActivity(), android.R.color.transparent);
        Room param = (Room) this.getParam();
        this.room = param;
        // Without a Room parameter the widget closes at once, and none of the views below are
        // bound.
        if (param == null) {
            MLog.i("live", " anchorRoom is null");
            this.finish();
            return;
        }
        this.presenter.setRoom(param);
        this.topView = this.findViewById(R.id.live_top_view);
        this.topView.setCallBack(this.topViewListener);
        this.pkEntryView = this.findViewById(R.id.iv_pk);
        this.pkView = this.findViewById(R.id.live_pk_view);
        this.pkView.setPresenter(this.presenter);
        this.pkView.setCallBack(this.pkListener);
        this.fakeInputBox = this.findViewById(R.id.item_inputbox_fake);
        this.chatInput = this.findViewById(R.id.chat_input);
        this.chatInput.setCallback(this.chatInputListener);
        this.chatInput.setHint("和大家聊聊天～");
        this.roomChatView = this.findViewById(R.id.roomChatView);
        this.vipChatView = this.findViewById(R.id.ll_vip_message);
        this.vipNoticeView = this.findViewById(R.id.vip_online_notice);
        this.sendGiftButton = this.findViewById(R.id.iv_send_gift);
        this.menuButton = this.findViewById(R.id.iv_menu);
        // The new-function dot shows until showMoreMenu stores false under the "wish_gift" key.
        boolean showNewFunction = SPManager.getInstance().getBoolean(this.getNewFunctionKey(), true);
        this.setVisibility(R.id.point_more_function, showNewFunction);
        this.airDropView = this.findViewById(R.id.air_drop_view);
        this.heartBanner = this.findViewById(R.id.heart_banner);
        // Air-drop events go back to the presenter. A timeout joins the activity, the end of a
        // countdown loads the next air drop, and a closed result dialog opens the gift panel.
        this.airDropView.setAirDropListener(new AirDropView.AirDropListener() {
            @Override
            public void onTimeoutWait(AirDropActivities activities) {
                LiveWidgetKiwi.this.presenter.joinAirDrop(activities);
            }

            @Override
            public void onDialogDismissed() {
                LiveWidgetKiwi.this.showGiftView();
            }

            @Override
            public void onCountdownFinished() {
                LiveWidgetKiwi.this.presenter.loadAirDrop();
            }

            @Override
            public void onReceived(String scene, String id, String level) {
                LiveWidgetKiwi.this.presenter.reportAirDrop(scene, id, level);
            }
        });
        this.airDropView.setScene("room");
        this.shareButton = this.findViewById(R.id.iv_share);
        this.giftView = this.findViewById(R.id.giftview);
        this.sideAdContainer = this.findViewById(R.id.ll_side_advertising_info);
        this.topAdContainer = this.findViewById(R.id.ll_top_advertising_info);
        this.moreViewContainer = this.findViewById(R.id.more_view_container);
        this.barrageView = this.findViewById(R.id.barrage_view);
        this.beautyView = this.findViewById(R.id.beauty_control_view);
        this.beautyView.setOnClickListener(this.normalClickListener);
        this.beautyView.setHideIvCompare(true);
        // onResume is called on the beauty panel once, right after it is bound.
        this.beautyView.onResume();
        this.initBarrage();
        // Room events are routed to this widget from here on; onDestroy removes the listener.
        LiveEventManager.getInstance().setListener(this);
        this.likeView = this.findViewById(R.id.live_view);
        this.likeView.addLikeImages(this.heartIcons);
        StationGiftViewKiwi giftViewKiwi = this.findViewById(R.id.station_giftView);
        this.stationGiftView = giftViewKiwi;
        // Gift broadcasts on this screen are not clickable and have no callback.
        giftViewKiwi.clickVisible = false;
        giftViewKiwi.setCallBack(null);
        this.resizeVideoContainer();
        View rootView = this.findViewById(R.id.root_view);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Takes the first positive measured height of the root view, then removes the
                // listener so later layouts do not overwrite it.
                if (rootView.getMeasuredHeight() > 0 && LiveWidgetKiwi.this.screenHeight == 0) {
                    LiveWidgetKiwi.this.screenHeight = rootView.getMeasuredHeight();
                    rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
        this.rectifyTextView = this.findViewById(R.id.tv_rectify);
        this.rectifyContainer = this.findViewById(R.id.rl_rectify);
        this.pagerIndicator = this.findViewById(R.id.pagerIndicator);
        this.bannerSlider = this.findViewById(R.id.slider_banner);
        // The slider uses the layout's own page indicator.
        this.bannerSlider.setCustomIndicator(this.pagerIndicator);
        // Loading comes last, after every view the room callbacks may touch is bound.
        this.presenter.loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set first, so a plugin callback that arrives late does not start the live again.
        this.destroyed = true;
        this.stopRefreshThread();
        this.releaseLocalView();
        MLog.r("live reportAgoraLog start");
        // The engine log is reported and the room exited while the channel is still joined.
        this.presenter.reportAgoraLog(this.presenter.getRoomId());
        MLog.r("live reportAgoraLog end");
        this.presenter.exitLiveRoom(this.presenter.getRoomId());
        if (this.presenter.getAnchorImp() != null) {
            this.presenter.getAnchorImp().stop();
        }
        if (this.roomChatView != null) {
            this.roomChatView.stop();
        }
        if (this.airDropView != null) {
            this.airDropView.release();
        }
        // Set before leaving, so the leave event (35) arriving in agoraStatus cannot rejoin
        // through leaveChannel.
        this.closing = true;
        RtcVideoManager.getInstance().leaveChannel();
        RtcVideoManager.getInstance().setEventCallback(null);
        RtcVideoManager.getInstance().release();
        // Blocks here until the Faceunity camera can be released, after the engine has been
        // released.
        this.waitCameraRelease();
        if (this.airDropView != null) {
            this.airDropView.release();
        }
        LiveEventManager.getInstance().setListener(null);
        if (this.chatInput != null) {
            this.chatInput.release();
        }
        if (this.giftView != null) {
            this.giftView.release();
        }
        if (this.pkView != null) {
            this.pkView.hide();
        }
        // All children are removed before the chat view is released and references are cleared.
        this.removeAllViews();
        if (this.roomChatView != null) {
            this.roomChatView.release();
        }
        this.roomChatListener = null;
        this.roomChatView = null;
        if (this.videoContainer != null) {
            this.videoContainer.removeAllViews();
        }
        this.localSurfaceView = null;
        if (this.bannerSlider != null) {
            // Calls oU4 on the slider, then drops the reference.
            this.bannerSlider.oU4();
            this.bannerSlider = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is Android's back key. It is consumed and handled as a close request, so back
        // never leaves the room directly.
        if (keyCode == 4) {
            this.handleCloseRequest();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent restarts the air-drop countdown and loads the air drop again.
        this.resetAirDrop();
        this.presenter.loadAirDrop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The room is refreshed only after coming back from the background, as recorded by
        // onUserLeave.
        if (this.wasInBackground) {
            this.presenter.refreshRoom();
        }
        // Auto-cycling resumes on every resume. The air drop is reset and loaded again, as in
        // onNewIntent.
        if (this.bannerSlider != null) {
            this.bannerSlider.startAutoCycle();
        }
        this.resetAirDrop();
        this.presenter.loadAirDrop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the widget itself closes the beauty panel.
        if (this.beautyView != null && this.beautyView.getVisibility() == VISIBLE) {
            this.beautyView.setVisibility(GONE);
        }
        return super.onTouchEvent(event);
    }

    private void resizeVideoContainer() {
        if (this.videoContainer == null) {
            return;
        }
        // The video container covers the real window size, system bars included.
        this.videoContainer.getLayoutParams().width = DisplayHelper.getWindowRealWidth(this.getContext());
        this.videoContainer.getLayoutParams().height = DisplayHelper.getWindowRealHeight(this.getContext());
        // TabFragmentHelper is attached with the top view, which onCreateContent binds before
        // calling this method.
        TabFragmentHelper.getInstance().attach(this.mActivity, this.topView);
    }

    /**
     * isPkOn means the entrance is currently on. Turning it off needs confirmation and sends
     * switch 0, while turning it on sends 1 right away.
     */
    public void confirmTogglePk(boolean isPkOn) {
        if (isPkOn) {
            ConfirmDialog dialog = new ConfirmDialog(this.mActivity,
                    "确定要关闭PK功能吗？",
                    "关闭后将隐藏PK入口，需要时重新开启入口");
            dialog.setConfirmText(this.mActivity.getString(R.string.confirm));
            dialog.setCancelText(this.mActivity.getString(R.string.cancel));
            dialog.setCallback(new ConfirmDialogListener() {
                @Override
                public void confirm(Dialog dialog) {
                    // The off switch is sent only from confirm.
                    LiveWidgetKiwi.this.presenter.setFightSwitch(0);
                }
            });
            dialog.show();
        } else {
            this.presenter.setFightSwitch(1);
        }
    }

    @Override
    public synchronized void onFightStateChanged(int state) {
        if (this.pkView == null) {
            return;
        }
        // The icon is updated first, for every state, before the state's own handling.
        this.updatePkIcon(state);
        if (state == PkEventType.IDLE) {
            // IDLE undoes the PK. The chat height is restored and the PK view reset. The ranking
            // dialog is closed and dropped, the confirm dialog closed, the current fight cleared
            // and the relay stopped.
            this.restoreChatViewHeight();
            this.pkView.handleMessage(state, null);
            if (this.pkRankingDialog != null && this.pkRankingDialog.isShowing()) {
                this.pkRankingDialog.dismiss();
                this.pkRankingDialog = null;
            }
            if (this.inviteConfirmDialog != null && this.inviteConfirmDialog.isShowing()) {
                this.inviteConfirmDialog.dismiss();
            }
            this.presenter.setCurrentFight(null);
            this.stopMediaRelay();
        } else if (state != PkEventType.INVITING) {
            // INVITED closes our own picker, so the incoming invite can be answered; INVITING
            // falls through with only the icon changed.
            if (state == PkEventType.INVITED) {
                if (this.pkInviteDialog != null && this.pkInviteDialog.isShowing()) {
                    this.pkInviteDialog.dismiss();
                }
                this.showInviteConfirmDialog(this.presenter.getCurrentFight());
            } else if (state == PkEventType.STARTED) {
                // STARTED shrinks the chat list and hands the local surface to the PK view. It
                // then starts the relay and closes the withdraw dialog.
                this.adjustChatViewHeight();
                this.pkView.handleMessage(state, this.localSurfaceView);
                this.startMediaRelay();
                if (this.cancelPkDialog != null && this.cancelPkDialog.isShowing()) {
                    this.cancelPkDialog.dismiss();
                }
            } else if (state == PkEventType.FIGHTING) {
                this.pkView.handleMessage(state, this.presenter.getCurrentFight());
            } else if (state == PkEventType.SETTLING) {
                this.pkView.handleMessage(state, this.presenter.getCurrentFight());
            }
        }
        // An open ranking dialog is reset on every state change; after IDLE the dialog has already
        // been dropped, so this is skipped.
        if (this.pkRankingDialog != null && this.pkRankingDialog.isShowing()) {
            this.pkRankingDialog.resetRanking();
        }
    }

    public void retryCameraIfTaken() {
        // The camera is claimed again only with an anchor implementation, no call in progress and
        // a joined channel.
        if (this.presenter.getAnchorImp() != null && !FeatureConfig.getInstance().isCalling() && RtcVideoManager.getInstance().isJoined()) {
            MLog.r("live 摄像头被抢占了，重新抢回来");
            this.presenter.getAnchorImp().cameraReTryPermissions(true);
        }
    }

    public void joinChannel(Room room) {
        // Nothing happens if already joined or the room is null. The uid is parsed from the user
        // id string, and parseInt throws on non-numeric input.
        if (RtcVideoManager.getInstance().isJoined()) {
            return;
        }
        if (room == null) {
            return;
        }
        ChannelConfig config = new ChannelConfig();
        config.channelName = room.getChannel_no();
        config.uid = Integer.parseInt(BaseRuntimeData.getInstance().getUserId());
        config.token = room.getToken();
        RtcVideoManager.getInstance().joinChannel(config);
    }

    @Override
    public void onChatBlocked(RoomChat chat) {
        // The toast is the sender's nickname followed directly by the chat content.
        this.showToast(chat.getSender().getNickname() + chat.getContent());
    }

    @Override
    public synchronized void onAirDropActivitiesLoaded(AirDropActivities activities) {
        if (this.airDropView != null) {
            // The activities are handed over and the view refreshed, only while the air-drop view
            // exists.
            this.airDropView.setActivities(activities);
            this.airDropView.refreshActivities(activities);
        }
    }

    private void setupPreview() {
        // Registers the widget for engine events again, since releaseLocalView clears the
        // callback.
        RtcVideoManager.getInstance().setEventCallback(this);
        int uid = BaseRuntimeData.getInstance().getUser().getId();
        if (FeatureConfig.getInstance().isFaceunityEnabled()) {
            // The Faceunity path casts the surface to AgoraSurfaceView, which relies on
            // createLocalSurfaceView having used the same flag.
            this.presenter.getAnchorImp().setFaceunityPreview((AgoraSurfaceView) this.localSurfaceView, uid, false, null, -1, 4);
        } else {
            RtcVideoManager.getInstance().setupLocalPreview(this.localSurfaceView, uid, false);
        }
    }

    @Override
    public void onFightSwitchSet(LiveUser user) {
        if (this.room != null) {
            // Stores the new fight_status on the room and shows the PK button only when it is 1.
            this.room.setFight_status(user.getFight_status());
            this.setVisibility(R.id.iv_pk, user.getFight_status() == 1);
        }
    }

    @Override
    public void onRoomChanged(Room room) {
        if (room != null) {
            // Status 4 shows the rectify state and any other status clears it. Status 2 then also
            // opens the finish screen and closes the widget.
            this.updateLiveStatus(room.getStatus() == 4, room.getDescribe());
        }
        if (room != null && room.getStatus() == 2) {
            this.presenter.getRouter().openLiveFinish(room.getId(), false);
            this.finish();
        }
    }

    private void bindSideAdvertising(Room room, boolean isTop, LinearLayout layout) {
        // The layout is cleared first, so binding again does not duplicate icons. isTop picks the
        // top list over the side list.
        layout.removeAllViews();
        List<TagInfo> tagInfos = room.getSide_advertising_info();
        if (isTop) {
            tagInfos = room.getTop_advertising_info();
        }
        if (tagInfos != null && tagInfos.size() > 0) {
            for (TagInfo tagInfo : tagInfos) {
                ImageView imageView = new ImageView(this.getContext());
                // Each icon is 60dp square. Top icons are spaced by a left margin and side icons
                // by a top margin, matching the two container orientations.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayHelper.dp2px(60), DisplayHelper.dp2px(60));
                if (isTop) {
                    params.leftMargin = DisplayHelper.dp2px(6);
                } else {
                    params.topMargin = DisplayHelper.dp2px(6);
                }
                this.imageLoader.displayImage(tagInfo.getIcon(), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each icon opens its own click url through the presenter's openWeex.
                        LiveWidgetKiwi.this.presenter.openWeex(tagInfo.getClick_url());
                    }
                });
                layout.addView(imageView, params);
            }
        }
    }

    private String getNewFunctionKey() {
        // SharedPreferences key for the new-function dot, read in onCreateContent and written in
        // showMoreMenu.
        return "wish_gift";
    }

    @Override
    public void onDialogSelected(AgoraDialog dialog) {
    }

    @Override
    public void agoraStatus(int rescode, int type, String result, Result r) {
        // This overload of agoraStatus passes everything to RtcUtil.startSession with this widget.
        RtcUtil.startSession(this, rescode, type, result, r);
    }

    @Override
    public void onBarrageReceived(BarrageMessage message) {
    }

    /**
     * Every barrage item uses the same layout, whatever the chat.
     */
    public class BarrageAdapter extends BaseBarrageAdapter<RoomChat> {
        public BarrageAdapter(BarrageAdapterListener<RoomChat> listener, Context context) {
            super(listener, context);
        }

        @Override
        public int getItemLayout(RoomChat item) {
            return R.layout.item_barrage_normal_kiwi;
        }

        @Override
        public BarrageViewHolder createViewHolder(View itemView, int layoutId) {
            return new BarrageViewHolder(itemView);
        }
    }

    public class BarrageViewHolder extends BaseBarrageAdapter.BaseBarrageViewHolder<RoomChat> {
        public View itemView;
        public AnsenImageView avatarView;
        public TextView nameView;
        public EmoticonTextView contentView;
        public View rootView;
        public AnsenImageView avatarBgView;
        public ImageView vipIconView;
        public ImageView bgView;

        public BarrageViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.avatarView = itemView.findViewById(R.id.iv_avatar);
            this.nameView = itemView.findViewById(R.id.tv_name);
            this.contentView = itemView.findViewById(R.id.tv_content);
            this.rootView = itemView.findViewById(R.id.rootview);
            this.avatarBgView = itemView.findViewById(R.id.iv_avatar_bg);
            this.vipIconView = itemView.findViewById(R.id.iv_vip);
            this.bgView = itemView.findViewById(R.id.iv_bg);
        }

        private void onAvatarClick(RoomChat roomChat, View v) {
            // Opens the sender's card with the room id carried by the chat, not the presenter's.
            LiveWidgetKiwi.this.openUserCardDefault(roomChat.getSender(), roomChat.getRoom_id());
        }

        private void bindAvatarClick(RoomChat roomChat, View v) {
            this.itemView.setOnClickListener(view -> this.onAvatarClick(roomChat, view));
        }

        @Override
        public void bind(RoomChat data) {
            // The emoticon map is set before the content, so emoticon codes in the text are
            // replaced as it is set.
            this.contentView.setEmoticonMap(LiveWidgetKiwi.this.emoticonMap);
            this.contentView.setContent(data.getContent());
            this.nameView.setText(data.getSender().getNickname());
            LiveWidgetKiwi.this.imageLoader.displayImageWithPlaceholder(data.getSender().getAvatar_url(), this.avatarView, R.mipmap.icon_default_avatar);
            this.bgView.setImageResource(ChatViewUtils.getNobleBarrageBackground(data.getSender().getNoble_level()));
            // A noble frame url selects the framed style. The avatar stroke, name color and text
            // shadow follow the sender's noble level: 4, 5, 6, 7, and 8 or above each have their
            // own set, and lower levels share a default.
            if (!TextUtils.isEmpty(data.getSender().getNoble_frame_url())) {
                this.avatarBgView.setVisibility(VISIBLE);
                LiveWidgetKiwi.this.imageLoader.displayImage(data.getSender().getNoble_frame_url(), this.avatarBgView);
                this.avatarView.setStrokeWidth(DisplayHelper.dp2px(1));
                if (data.getSender().getNoble_level() == 4) {
                    this.avatarView.setStrokeColor(-16729129);
                    this.nameView.setTextColor(-5774867);
                    this.contentView.setShadowLayer(10.0F, 1.0F, 1.0F, Color.parseColor("#00000000"));
                } else if (data.getSender().getNoble_level() == 5) {
                    this.avatarView.setStrokeColor(-1941286);
                    this.nameView.setTextColor(-21763);
                    this.contentView.setShadowLayer(10.0F, 1.0F, 1.0F, Color.parseColor("#00000000"));
                } else if (data.getSender().getNoble_level() == 6) {
                    this.avatarView.setStrokeColor(-3699);
                    this.nameView.setTextColor(-3204);
                    this.contentView.setShadowLayer(10.0F, 2.0F, 2.0F, Color.parseColor("#E61111"));
                } else if (data.getSender().getNoble_level() == 7) {
                    this.avatarView.setStrokeColor(-1);
                    this.nameView.setTextColor(-3204);
                    this.contentView.setShadowLayer(10.0F, 2.0F, 2.0F, Color.parseColor("#E61111"));
                } else if (data.getSender().getNoble_level() >= 8) {
                    this.avatarView.setStrokeColor(-1);
                    this.nameView.setTextColor(-6788);
                    this.contentView.setShadowLayer(10.0F, 2.0F, 2.0F, Color.parseColor("#E61111"));
                } else {
                    this.avatarView.setStrokeColor(-7895351);
                    this.nameView.setTextColor(-5774867);
                    this.contentView.setShadowLayer(10.0F, 1.0F, 1.0F, Color.parseColor("#00000000"));
                }
                // Framed rows get 50dp left padding to make room for the frame, against 40dp for
                // plain rows.
                this.rootView.setPadding(DisplayHelper.dp2px(50), DisplayHelper.dp2px(5), DisplayHelper.dp2px(15), DisplayHelper.dp2px(5));
            } else {
                // Plain rows get the default stroke, name color and transparent shadow, with the
                // frame hidden.
                this.contentView.setShadowLayer(10.0F, 1.0F, 1.0F, Color.parseColor("#00000000"));
                this.avatarView.setStrokeWidth(DisplayHelper.dp2px(1));
                this.avatarView.setStrokeColor(-7895351);
                this.nameView.setTextColor(-5774867);
                this.rootView.setPadding(DisplayHelper.dp2px(40), DisplayHelper.dp2px(6), DisplayHelper.dp2px(15), DisplayHelper.dp2px(6));
                this.avatarBgView.setVisibility(GONE);
            }
            // The VIP badge is shown only when the sender has a sub-noble icon url.
            if (!TextUtils.isEmpty(data.getSender().getSub_noble_icon_url())) {
                this.vipIconView.setVisibility(VISIBLE);
                LiveWidgetKiwi.this.imageLoader.displayImageOnly(data.getSender().getSub_noble_icon_url(), this.vipIconView);
            } else {
                this.vipIconView.setVisibility(GONE);
            }
            this.itemView.setOnClickListener(view -> this.bindAvatarClick(data, view));
        }
    }
}
