/*
 * Runs a family group chat screen with an attached LantaRen voice room panel. onCreateContent
 * builds the views, addViewAction wires listeners, and onAfterCreate passes the Family parameter
 * to GalnoRioPresenter via initFamily. The presenter holds the shared chat list, a pending cache
 * and a lock. addWsMessages either appends arriving messages at once or parks them in the cache
 * while the user reads older rows, and flushPendingMessages merges them later. Server events,
 * EventBus codes and CallDialogManager callbacks drive the voice room entry, first-run guides,
 * gift and red packet panels, banners, air drops and call tips. onDestroy unregisters the recorder
 * and EventBus and releases the views.
 */
package com.draviria.family.chat;

import app.callback3.ActionHandler;
import app.agora.view.AgoraDialogListener;
import app.analytics.ApiFacade;
import app.videocall.CallDialogManager;
import app.videocall2.VideoChatDialog;
import app.beauty.presenter.CallDialogPresenter;
import util.ClickUtil;
import app.chat.dialog.RedPacketDialog;
import app.chat.dialog.UserCategoryDialog;
import app.threadpool.ThreadManager;
import galnorio.ChatView;
import galnorio.ChatViewDefaults;
import galnorio.GalnoRioPresenter;
import app.guide.anchor.GuideCenterAligner;
import ui.gift.GiftViewCallbacks;
import app.chat.view.UiThreadHelper;
import app.chat.input.ChatInputActions;
import listener.ConfirmDialogListener;
import click.NormalClickListener;
import app.mention.LayoutMentionProvider;
import app.mention.MentionDelegate;
import app.mention.MentionUser;
import app.model.Record;
import chatinput.ChatInputMoreAdapter;
import app.image.BasePresenter;
import app.image.ImagePresenter;
import permission.DeniedPermission;
import permission.PermissionCallback;
import permission.PermissionHelper;
import voicerecord.RecordController;
import voicerecord.VoiceRecordListenerAdapter;
import app.rtc.RtcVideoManager;
import slider.BannerSliderView;
import app.statusbar2.StatusBarHelper;
import app.audio.AudioPlayer;
import lantaren.LantaRenManager;

import android.app.Dialog;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qqtheme.framework.util.ScreenUtils;

import com.braletia.chatinput.ChatInput2;
import com.app.activity.BaseWidget;
import com.app.dialog.ConfirmDialog;
import com.app.dialog.GeneralDialog;
import com.app.dialog.GeneralDialogDefaults;
import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.form.UserForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.LiveRoomP;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.AirDrop;
import com.app.model.protocol.bean.AirDropActivities;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.EmoticonImage;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.FamilyLantaRenP;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GroupAbilitie;
import com.app.model.protocol.bean.MemberGroup;
import com.app.model.protocol.bean.QuickReply;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.SeatUser;
import com.app.model.protocol.bean.Televisions;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.LantaRenBaseP;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.FileUtil;
import com.app.util.MLog;
import com.app.util.PictureSelectUtil;
import com.app.views.guideview.GuideBuilder;
import com.app.views.guideview.GuideView;
import com.app.views.guideview.ShapeType;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.DiscoverySliderView;
import com.draviria.family.R;
import com.draviria.family.ranking.FamilyRankingDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.module.lantaren.views.LantaRenView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravatro.giftview.GiftView;
import com.bravatro.kiwi.view.ChatScrollLayoutManager;
import com.bravatro.kiwi.view.FastReplyView;
import com.bravatro.kiwi.view.MemberComingView;
import com.bravatro.kiwi.view.TVNewsView;
import com.bravatro.kiwi.view.TopMessageView;
import com.bravatro.kiwi.view.VideoTopTipView;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.airdropview.AirDropView;
import k.i.w.i.m.sendvoice.RecordError;
import k.i.w.i.m.sendvoice.VoiceScene;
import k.i.w.i.m.upgrade_remind.FamilyUpgradeRemindDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the ChatView that GalnoRioPresenter calls back into, as the interceptor handed to
 * CallDialogManager while inside a voice room, and as the fast reply callback. Many methods
 * dereference presenter and the views found in onCreateContent without null checks, so they rely
 * on getPresenter and onCreateContent having run first.
 */
public class GalnoRioWidget extends BaseWidget implements ChatView,
        AgoraDialogListener, FastReplyView.FastReplyCallback {

    /**
     * Rows are added and removed through presenter.getChatListRef(). Each such edit in this class
     * is followed by the matching chatAdapter notify call, either directly or posted to this view.
     */
    public FamilyRecyclerView recyclerView;
    public GalnoRioAdapter2 chatAdapter;
    public ChatScrollLayoutManager layoutManager;
    public ChatInput2 chatInput;
    public GalnoRioPresenter presenter;
    public GiftView giftView;
    public TopMessageView topMessageView;
    /**
     * Forwards a tap on a pinned message's menu to the presenter with -1 as the third argument; a
     * null chat is ignored. It is handed to topMessageView in initFamily, so each family switch
     * registers it again.
     */
    public TopMessageView.TipMenuListener topMessageCallback = new TopMessageView.TipMenuListener() {
        @Override
        public void onTipMenuClick(String bannerId, Chat chat) {
            if (chat == null) {
                return;
            }
            presenter.onMenuAction(bannerId, chat, -1);
        }
    };
    public MemberComingView memberComingView;
    public ImagePresenter imagePresenter;
    public FastReplyView fastReplyView;
    public TextView tvAtOwn;
    public Family family;
    public ImageView ivChatBg;
    public View titleLayout;
    public LinearLayout llTopTag;

    public LantaRenView lantaRenView;
    public ImageView ivCreateLantaRen;
    public com.app.views.guideview.GuideBuilder guideHelper;
    /**
     * One click handler for every view registered in addViewAction. It branches on the clicked
     * view's id, and the last branch also requires airDropView to be non-null.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.view_top_left) {
                onBackClick();
            } else if (v.getId() == R.id.tv_top_right) {
                presenter.getRuntimeData().openFamilyDetail(String.valueOf(presenter.getFamilyIdString()));
            } else if (v.getId() == R.id.iv_top_right_contribute_avatar) {
                // Integer.parseInt throws NumberFormatException if the presenter's family id
                // string is not a plain integer, and that exception is not caught here.
                showRankingDialog(Integer.parseInt(presenter.getFamilyIdString()));
            } else if (v.getId() == R.id.iv_sign) {
                presenter.signIn();
            } else if (v.getId() == R.id.tv_at_own) {
                // Pending cached messages are merged first so the mention index is looked up in
                // the full list. notifyRangeInserted posts its update to the list view, so the 300
                // ms delay gives that update time to apply before scrolling.
                flushPendingMessages();
                if (recyclerView != null) {
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (presenter == null) {
                                return;
                            }
                            int mentionIndex = presenter.getFirstMentionIndex();
                            // A negative index means no mention position is known; the @ state is
                            // still cleared either way.
                            if (mentionIndex >= 0) {
                                layoutManager.scrollToPositionWithOffset(mentionIndex, 0);
                            }
                            clearAtMessages();
                        }

                    }, 300);
                }
            } else if (v.getId() == R.id.fl_examine_count) {
                // The auth click URL comes from the presenter's cached family, which onMemberGroup
                // refreshes on auth reminder events.
                if (presenter.getFamilyInfo() != null) {
                    presenter.getRuntimeData().openUrl(presenter.getFamilyInfo().getAuth_click_url());
                }
            } else if (v.getId() == R.id.atv_new_message) {
                // Tapping the new-message tip hides it, appends all cached messages, and scrolls
                // down after the 100 ms delay in delayScrollToBottom.
                setVisibility(R.id.atv_new_message, View.GONE);
                flushPendingMessages();
                delayScrollToBottom();
            } else if (v.getId() == R.id.tv_apply_join) {
                presenter.quitFamily();
            } else if (v.getId() == R.id.iv_create_voice_room) {
                // Both audio and camera permission must be granted before the voice room button
                // acts; a denial only logs. Once permission is granted, a selected button opens a
                // confirmation of type close, which confirmActionHandler handles. An unselected
                // button asks the runtime to create a room for this family.
                PermissionHelper.getHelper().requestAudioAndCameraChecked(new PermissionCallback() {
                    @Override
                    public void onForceDenied(int i) {
                        MLog.i("family_chat", "拒绝给视频通话权限");
                    }

                    @Override
                    public void onPermissionsDenied(int i, List<DeniedPermission> list) {
                        MLog.i("family_chat", "拒绝给视频通话权限");
                    }

                    @Override
                    public void onPermissionsGranted(int i) {
                        MLog.i("family_chat", "有视频通话权限");
                        if (ivCreateLantaRen == null) {
                            return;
                        }
                        // selected means the voice room is open: ask before closing it
                        if (ivCreateLantaRen.isSelected()) {
                            showConfirmDialog("close", "关闭语音房后，全部成员将下麦，确定关闭语音房吗？");
                        } else {
                            presenter.getRuntimeData().createLantaRen(presenter.getFamilyIdString());
                        }
                    }
                });
            } else if (v.getId() == R.id.tv_enter_lantaren) {
                if (presenter.getFamilyInfo() == null) {
                    return;
                }
                presenter.getRuntimeData().openFamilyLantaRen(presenter.getFamilyInfo().getId());
            } else if (v.getId() == R.id.air_drop_view && airDropView != null) {
                airDropView.onReceiveClick();
            }
        }
    };
    /**
     * Sending a gift hides the panel and hands the gift to UiThreadHelper with this family's id
     * and the galnorio scene label; the receiver comes from the gift itself. Dismiss and bag
     * updates go to the shared GiftViewCallbacks helpers.
     */
    public GiftView.GiftViewCallback giftCallback = new GiftView.GiftViewCallback() {
        @Override
        public void onGiftSent(Gift gift, String residueTitle) {
            if (giftView != null && presenter != null) {
                setVisibility(giftView, View.GONE);
                UiThreadHelper.sendGift(
                        gift,
                        String.valueOf(presenter.getFamilyIdString()),
                        "galnorio",
                        gift.getReceiver_id());
            }
        }

        @Override
        public void onDismiss() {
            GiftViewCallbacks.onDismissed(this);
        }

        @Override
        public void onBagGiftUpdated(Gift gift) {
            GiftViewCallbacks.onGiftSent(this, gift);
        }
    };

    /**
     * Set on CallDialogManager only after initLantaRen gets permissions, and cleared in
     * exitLantaRen, openPendingVideoCall and onDestroy. Each call it receives asks the presenter
     * to join the room with that dialog.
     */
    public CallDialogManager.CallListener agoraCallback = new CallDialogManager.CallListener() {
        @Override
        public void onCall(AgoraDialog mAgoraDialog) {
            if (presenter != null) {
                presenter.joinLantaRen(mAgoraDialog);
            }

        }
    };

    /**
     * Seat taps and seat updates both request the seat user's info from the presenter.
     * onSeatNormal starts the guide chain in showLantaRenGuide.
     */
    public LantaRenView.SeatCallBack seatCallBack = new LantaRenView.SeatCallBack() {
        @Override
        public void onHostSeatClick(int index, SeatUser seatUser) {
            presenter.requestUserInfo(seatUser.getUser_id());
        }

        @Override
        public void onSeatUpdated(int index, SeatUser seatUser) {
            presenter.requestUserInfo(seatUser.getUser_id());
        }

        @Override
        public void onSeatNormal() {
            showLantaRenGuide();
        }

        @Override
        public void onSeatOnMic() {
            // The speaker guide appears only between two flags: step2 must be saved and step4 must
            // not be. showSpeakerGuide saves step4 when dismissed, so after one dismissal it stops
            // appearing.
            if (presenter.isFlagSet("step2") && !presenter.isFlagSet("step4")) {
                showSpeakerGuide();
            }
        }

        @Override
        public void onSeatCleared() {
            if (lantaRenView != null) {
                lantaRenView.refreshSeatStatus();
            }
        }
    };
    /**
     * Holds the last user menu. showUserMenu checks it so a second menu does not open over a
     * showing one, and onNewIntent dismisses it when the family changes.
     */
    public UserCategoryDialog userCategoryDialog;

    /**
     * Called by prepareVideoCall after the voice room has been left. With a pending call and a
     * stored dialog, it clears this widget's call interceptor and listener, then asks
     * CallDialogManager to show the stored dialog; pendingVideoCall stays set on that path.
     * Otherwise both the flag and the stored dialog are reset.
     */
    public final void openPendingVideoCall() {
        if (pendingVideoCall && agoraDialog != null) {
            CallDialogManager.getInstance().setCallInterceptor(null);
            CallDialogManager.getInstance().setCallListener(null);
            CallDialogManager.getInstance().showPendingDialog(agoraDialog);
        } else {
            pendingVideoCall = false;
            agoraDialog = null;
        }

    }

    /**
     * Items are matched by their title text against the same string resources that showUserMenu
     * uses to build them, and the unblock entry by the same literal string. Any title change must
     * be made in both places.
     */
    public UserCategoryDialog.CategoryActionListener categoryActionListener = new UserCategoryDialog.CategoryActionListener() {
        @Override
        public void onFormSubmit(UserForm form) {
            presenter.getRuntimeData().openUserDetail(form);
        }

        @Override
        public void onCategorySelected(int index, Record item, final User user) {
            if (TextUtils.equals(item.getTitle(), getString(R.string.send_gift))) {
                showSingleGift(user.getId(), user.getNickname(), user.getAvatar_url());
            } else if (TextUtils.equals(item.getTitle(), getString(R.string.find_data))) {
                presenter.getRuntimeData().openUserDetail(user.getId());
            } else if (TextUtils.equals(item.getTitle(), getString(R.string.private_message))) {
                UserForm userForm = new UserForm();
                userForm.setUserid(user.getId());
                userForm.setAvatar_url(user.getAvatar_url());
                ApiFacade.getAppHost().openChat(userForm);
            } else if (TextUtils.equals(item.getTitle(), getString(R.string.forbidden))) {
                presenter.setManager(user.getId());
            } else if (TextUtils.equals(item.getTitle(), getString(R.string.cancel_forbidden))) {
                presenter.setMember(user.getId());
            } else if (TextUtils.equals(item.getTitle(), getString(R.string.at))) {
                presenter.showUserOnline(user);
            } else if (TextUtils.equals(item.getTitle(), getString(R.string.add_manger))) {
                presenter.setMemberPermission(user.getId(), 1);
            } else if (TextUtils.equals(item.getTitle(), getString(R.string.permit_manger))) {
                presenter.setMemberPermission(user.getId(), 0);
            } else if (TextUtils.equals(item.getTitle(), getString(R.string.family_kickout))) {
                String nickname = user.getNickname();
                // The nickname is HTML-encoded because the message embeds it inside a font tag.
                // The removal only happens after the user confirms.
                final ConfirmDialog confirmDialog = new ConfirmDialog(GalnoRioWidget.this.getActivity(),
                        "您确定将<font color='#A722FF'>"
                        + (nickname != null ? TextUtils.htmlEncode(nickname) : null)
                        + "</font>踢出家族吗？", true);
                confirmDialog.setCallback(new ConfirmDialogListener() {
                    @Override
                    public void confirm(Dialog dialog) {
                        presenter.changeFamilyRole(user.getId());
                    }
                });
                confirmDialog.show();
            } else if (TextUtils.equals(item.getTitle(), getString(R.string.family_voice_room_invite_mic))) {
                presenter.muteFamily(user.getId());
            } else if (TextUtils.equals(item.getTitle(), getString(R.string.family_voice_room_kic_mic))) {
                presenter.clearMention(user.getId());
            } else if (TextUtils.equals(item.getTitle(), getString(R.string.family_voice_room_open_mic))) {
                // Opening the mic for yourself toggles your own speaker view in the voice room;
                // for another user the presenter is asked instead. The close-mic branch below
                // follows the same split.
                if (presenter.isCurrentUser(user.getId())) {
                    if (lantaRenView != null) {
                        lantaRenView.clickSpeakerView();

                    }
                } else {
                    presenter.updateFamilySetting(user.getId());
                }
            } else if (TextUtils.equals(item.getTitle(), getString(R.string.family_voice_room_close_mic))) {
                if (presenter.isCurrentUser(user.getId())) {
                    lantaRenView.clickSpeakerView();

                } else {
                    presenter.updateChatSetting(user.getId());
                }
            } else if (TextUtils.equals(item.getTitle(), getString(R.string.family_voice_room_down_mic))) {
                presenter.getReward();
            } else if (TextUtils.equals(item.getTitle(), "解除拉黑")) {
                presenter.setFamilyPermission(user.getId());
            } else if (TextUtils.equals(item.getTitle(), getString(R.string.pull_black))) {
                presenter.setFamilyFlag(user.getId());
            }

        }

    };

    /**
     * Button handler for the disband dialog created in showDisbandDialog. Cancel goes to the
     * shared default handler and dismiss does nothing.
     */
    public GeneralDialog.ButtonListener generalDialogCallback = new GeneralDialog.ButtonListener() {
        @Override
        public void onConfirm(String s, String s1) {
            presenter.getRuntimeData().openUrl("");
        }

        @Override
        public void onNegative(String s) {
            GeneralDialogDefaults.onCancel(this, s);
        }

        @Override
        public void onDismiss(String s) {
        }
    };

    public GalnoRioWidget(Context context) {
        super(context);
    }

    public GalnoRioWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GalnoRioWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Applies one server member-group event; only the first matching is* branch below runs. Most
     * branches that touch the family read it from the presenter and stop if it has not loaded yet.
     */
    @Override
    public void onMemberGroup(MemberGroup dm) {
        MLog.d("family", "action:" + dm.getAction());
        if (dm.isEnter()) {
            // Arrival banners are skipped while the presenter reports being paused; onPause also
            // stops their animations.
            if (memberComingView == null || presenter.isPaused()) {
                return;
            }
            memberComingView.setVisibility(View.VISIBLE);
            memberComingView.setData(dm);
        } else if (dm.isAuthRemind()) {
            Family familyInfo = presenter.getFamilyInfo();
            if (familyInfo == null) {
                return;
            }
            familyInfo.setAuth_num_text(dm.getContent());
            familyInfo.setAuth_click_url(dm.getClick_url());
            updateExamineCount(familyInfo);
        } else if (dm.isKick()) {
            showToastAndExit(dm.getContent());
        } else if (dm.isDisband()) {
            showDisbandDialog(dm.getContent());
        } else if (dm.isUpdateName()) {
            setText(R.id.txt_top_center, dm.getContent());
        } else if (dm.isUpdateRankAvatar()) {
            imagePresenter.displayImageWithPlaceholder(dm.getFile_url(), ivContributeAvatar, R.mipmap.icon_fortune_default_content);
        } else if (dm.isSetElder()) {
            Family familyInfo = presenter.getFamilyInfo();
            if (familyInfo == null) {
                return;
            }
            // Promotion writes role 2 into the cached family. Without voice room support the entry
            // button is hidden. Otherwise the button is shown, selected if the presenter already
            // has a room id above 0, and the open room receives the new role.
            familyInfo.setRole(2);

            if (!familyInfo.isIs_support_voice_room()) {
                setVisibility(ivCreateLantaRen, View.GONE);
                setVisibility(R.id.iv_create_voice_room_left, View.GONE);
                return;
            }


            if (presenter.getRoomId() > 0) {
                setSelected(ivCreateLantaRen, true);
            } else {
                setSelected(ivCreateLantaRen, false);
            }
            setVisibility(ivCreateLantaRen, View.VISIBLE);
            setVisibility(R.id.iv_create_voice_room_left, View.VISIBLE);
            updateLantaRenRole(familyInfo);
        } else if (dm.isCancelElder()) {
            Family familyInfo = presenter.getFamilyInfo();
            if (familyInfo == null) {
                return;
            }
            // Demotion writes role 3 and always hides the entry button. The open room's role is
            // updated only when the family supports voice rooms.
            familyInfo.setRole(3);
            ivCreateLantaRen.setVisibility(View.GONE);
            setVisibility(R.id.iv_create_voice_room_left, View.GONE);
            if (!familyInfo.isIs_support_voice_room()) {
                return;
            }
            updateLantaRenRole(familyInfo);

        } else if (dm.isUpdateRole()) {
            Family familyInfo = presenter.getFamilyInfo();
            if (familyInfo == null) {
                return;
            }
            familyInfo.setRole(dm.getRole());
            familyInfo.setCan_create_voice_room(dm.isCan_create_voice_room());


            // The button needs both voice room support and permission to create. The room role is
            // updated whatever the button's state.
            if (familyInfo.isIs_support_voice_room() && familyInfo.isCan_create_voice_room()) {
                if (presenter.getRoomId() > 0) {
                    setSelected(ivCreateLantaRen, true);
                } else {
                    setSelected(ivCreateLantaRen, false);

                }
                setVisibility(ivCreateLantaRen, View.VISIBLE);
                setVisibility(R.id.iv_create_voice_room_left, View.VISIBLE);

            } else {
                setVisibility(ivCreateLantaRen, View.GONE);
                setVisibility(R.id.iv_create_voice_room_left, View.GONE);
            }

            updateLantaRenRole(familyInfo);
        } else if (dm.isCreateLantaRen()) {
            Family familyInfo = presenter.getFamilyInfo();
            if (familyInfo == null) {
                return;
            }
            // The second argument to getObjectOption is also used for one-shot values elsewhere in
            // this class.
            Integer lantaRenId = (Integer) presenter.getAppController().getObjectOption("lantaren_create_local", true);
            if (lantaRenId == null) {
                lantaRenId = 0;
            }

            // A stored local id above 0 that differs from the event's room id means the event is
            // for another room, so it is ignored. Example: stored 12 and event 15 return here;
            // stored 0, or nothing stored, continue.
            if (lantaRenId.intValue() > 0 && lantaRenId.intValue() != dm.getVoice_room_id()) {
                return;
            }


            if (dm.isInsideLantaRen()) {
                // An audience member who is already connected stays put. Otherwise any current
                // connection is dropped before the new room id is stored, the presenter enters,
                // and the room page opens.
                if (RtcVideoManager.getInstance().isAudience() && LantaRenManager.getInstance().isConnected()) {
                    return;
                }
                LantaRenManager.getInstance().disconnect();

                familyInfo.setVoice_room_id(dm.getVoice_room_id());
                presenter.enterLantaRen();
                presenter.getRuntimeData().openLantaRen(presenter.getFamilyInfo());
            } else if (dm.isFullLantaRen() && lantaRenId.intValue() > 0) {
                presenter.getRuntimeData().openFamilyLantaRen(familyInfo.getId());
            }
        } else if (dm.isUpdateLantaRenDes()) {
            FamilyLantaRenP room = presenter.getFamilyInfo().getVoice_room();
            if (room != null) {
                room.setDescription(dm.getDescribe());
            }

            // The tip bar is shown only for a non-empty description. The close event below always
            // hides it after storing its description.
            if (!TextUtils.isEmpty(dm.getDescribe())) {
                setText(R.id.tv_famil_voice_room_tip, dm.getDescribe());
                setVisibility(R.id.cl_voice_room_tip_container, View.VISIBLE);
            } else {
                setVisibility(R.id.cl_voice_room_tip_container, View.GONE);
            }
        } else if (dm.isCloseLantaRen()) {
            FamilyLantaRenP room = presenter.getFamilyInfo().getVoice_room();
            if (room != null) {
                room.setDescription(dm.getDescribe());
            }
            setVisibility(R.id.cl_voice_room_tip_container, View.GONE);
        } else if (dm.isFamilyLevelUpgrade()) {
            // A new dialog is created for each upgrade event.
            FamilyUpgradeRemindDialog dialog = new FamilyUpgradeRemindDialog(getContext());
            dialog.setUpgradeInfo(dm.getUpgrade_info());
            dialog.show();
        }
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        // The recorder is registered under the FAMILY scene label, which onDestroy unregisters.
        // Finished recordings go straight to presenter.sendAudio, and of the errors only TOO_SHORT
        // produces a toast.
        RecordController recordController = RecordController.Companion.getInstance();
        VoiceScene voiceScene = VoiceScene.FAMILY;
        recordController.register(voiceScene.getLabel(), new VoiceRecordListenerAdapter() {
            @Override
            public void onRecordStart(String s) {
                AudioPlayer player = GalnoRioWidget.this.voicePlayer;
            }

            @Override
            public void onRecordEnd(String filePath, long voiceTime) {
                presenter.sendAudio(filePath, voiceTime);
            }

            @Override
            public void onError(String s, RecordError recordError) {
                if (recordError == RecordError.TOO_SHORT) {
                    showToast(s);
                }
            }
        });
        chatInput.setAudioFromType(voiceScene);

        // All chat input events go to inputCallback, and the view ids registered below all share
        // clickListener.
        chatInput.setCallback(inputCallback);
        setViewOnClick(R.id.view_top_left, clickListener);
        View view = findViewById(R.id.view_top_left);
        if (view != null) {
            // consume long presses on the back area
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        }
        setViewOnClick(R.id.tv_top_right, clickListener);
        setViewOnClick(R.id.iv_top_right_contribute_avatar, clickListener);

        setViewOnClick(tvAtOwn, clickListener);
        setViewOnClick(R.id.iv_sign, clickListener);
        setViewOnClick(R.id.fl_examine_count, clickListener);
        setViewOnClick(R.id.tv_apply_join, clickListener);
        setViewOnClick(R.id.iv_create_voice_room, clickListener);
        setViewOnClick(R.id.tv_enter_lantaren, clickListener);
        setViewOnClick(R.id.air_drop_view, clickListener);

        tvNewsView.setCallBack(newsCallback);
        if (giftView != null) {
            giftView.setCallback(giftCallback);
        }

        // The scroll listener sets autoScroll back to true and hides the new-message tip when
        // scrolling stops at the bottom.
        recyclerView.addOnScrollListener(scrollListener);
        setViewOnClick(R.id.atv_new_message, clickListener);
        if (fastReplyView != null) {
            // The method reference passes each fast reply to onFastReply, which opens a private
            // chat.
            fastReplyView.setCallback(this::onFastReply);
        }
    }

    @Override
    public void hideVideoTip() {
        if (videoTopTipView != null) {
            videoTopTipView.dismiss();
        }
    }

    /**
     * Creates the adapter with the presenter and attaches it, sets up the input panel, then reads
     * the Family parameter. A failed cast is caught and leaves family null. In that case the
     * widget finishes before initFamily, so initFamily can rely on a non-null family.
     */
    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        giftView.init(RuntimeData.getInstance().getContext(), -1, "galnorio", false);
        chatAdapter = new GalnoRioAdapter2(getContext(), presenter);
        chatAdapter.setScrollListener(new GalnoRioAdapter.ChatScrollListener() {
            @Override
            public void onStateChanged(boolean menuShowing) {
                // While a row menu is showing, the presenter's recall-deferred flag is set.
                // addWsMessages checks it and parks incoming messages in the cache instead of
                // inserting rows.
                presenter.setRecallDeferred(menuShowing);
            }
        });
        recyclerView.setAdapter(chatAdapter);
        chatInput.onSessionChanged(getActivity(), FileUtil.getCachePath());
        chatInput.setEmoticonPanelData(presenter.getMenuItems(), moreItemClickListener);
        chatInput.setHaveSwitchButton(true);
        recyclerView.addOnLayoutChangeListener(layoutChangeListener);
        if (topMessageView != null) {
            topMessageView.setCallback(messageClickListener);
        }
        try {
            family = (Family) getParam();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (family == null) {
            finish();
            return;
        }
        initFamily();
    }

    /**
     * Set when the gift panel is requested while the input panel is open;
     * the gift panel is shown once the input panel hides.
     */
    public boolean showGiftOnPanelHide = false;
    /**
     * Handles the input panel's extra items by type string; unknown types do nothing.
     */
    public ChatInputMoreAdapter.OnMoreItemClickListener moreItemClickListener = new ChatInputMoreAdapter.OnMoreItemClickListener() {
        @Override
        public void onItemSelected(String type) {
            if (TextUtils.equals(type, "image")) {
                // The last argument, 15, is the request code that onActivityResult handles for
                // these picks.
                PictureSelectUtil.selectImage(1, true, false, true, 15);
            } else if (TextUtils.equals(type, "camera")) {
                openCamera();
            } else if (TextUtils.equals("guessing_game", type)) {
                openGuessGame();
            } else if (TextUtils.equals("dice", type)) {
                openDiceGame();
            } else if (TextUtils.equals("send_redpacket", type)) {
                ApiFacade.getAppHost().showRedPacket(new RedPacket("send_redpacket", "family", presenter.getFamilyIdString()));
            } else if (TextUtils.equals("gift", type)) {
                // While a panel is open the gift panel waits: the flag is set and the panels
                // collapse, and onUsefulPanelHidden shows the gift panel once they are gone.
                if (chatInput == null) {
                    return;
                }
                chatInput.hideKeyboardDefault();
                if (!chatInput.isPanelOpen()) {
                    showBatchGift();
                } else {
                    showGiftOnPanelHide = true;
                    chatInput.collapsePanels();
                }
            }
        }
    };
    public ChatInput2.InputCallback inputCallback = new ChatInput2.InputCallback() {


        @Override
        public void onTopicClick() {
            ChatInputActions.showMorePanel(this);
        }

        @Override
        public void onCommonWordsClick() {
            presenter.getRuntimeData().openCommonWords();
        }

        @Override
        public void onRedPacketFinished() {
            ChatInputActions.clearInput(this);
        }

        @Override
        public void onEmoticonShown() {
            ChatInputActions.closePanels(this);
        }

        @Override
        public void onKeyboardHidden() {
            ChatInputActions.openCamera(this);
        }

        @Override
        public void onPanelHidden() {
            ChatInputActions.hideKeyboard(this);
        }

        @Override
        public void onImageSelected(EmoticonImage emoticon) {
            presenter.sendEmoticon(emoticon);
        }

        @Override
        public void onSendMessage(int qi_coin_amount, String content, String tmpId) {

            // Fast repeated taps are dropped. A non-empty tmpId selects the tagged send path;
            // otherwise plain text is sent with the coin amount.
            if (ClickUtil.isFastClick()) {
                return;
            }
            if (!TextUtils.isEmpty(tmpId)) {
                presenter.sendTextWithTag(content, qi_coin_amount, tmpId);
            } else {
                presenter.sendText(content, qi_coin_amount);
            }
        }

        @Override
        public void onTopicShown(SVGAImageView emoticon) {
            ChatInputActions.showGiftAnimation(this, emoticon);
        }

        @Override
        public void onQuickReplySelected(QuickReply quickreply) {
            ChatInputActions.sendQuickReply(this, quickreply);
        }

        @Override
        public void onKeyboardShown() {
            MLog.i("ansen", "GalnoRioWidget showSoftInput");
            onEmoticonShown();
            // With the voice room visible, the banner and indicator go INVISIBLE, keeping their
            // space, while the keyboard is up. refreshBannerVisibility restores them from
            // onUsefulPanelHidden.
            if (lantaRenView != null && lantaRenView.isLantaRenVisible()) {
                setVisibility(R.id.fl_bannner, View.INVISIBLE);
                setVisibility(R.id.pagerIndicator, View.INVISIBLE);
            }
        }


        @Override
        public void onPanelSwitched(View panelView) {
            MLog.i("ansen", "GalnoRioWidget showPanelView");
            onEmoticonShown();
        }

        @Override
        public void onTextChanged2(CharSequence s) {
            // lastTypingTime is in seconds and moves at most once every 5 s. Example: stored 100
            // and now 103 leaves 100; now 105 stores 105.
            if (System.currentTimeMillis() / 1000 - lastTypingTime >= 5) {
                lastTypingTime = System.currentTimeMillis() / 1000;

            }
        }

        @Override
        public void onUsefulPanelHidden() {
            // The flag is cleared before the gift panel is shown, so one request opens it only
            // once.
            if (showGiftOnPanelHide) {
                showGiftOnPanelHide = false;
                showBatchGift();
            }
            onEmoticonShown();
            refreshBannerVisibility();
        }

        @Override
        public void onInputReady() {
            // The mention delegate is built once, and only after the edit text has a layout. If
            // binding throws, the field is reset to null so the next onInputReady tries again;
            // insertMention does nothing while it is null.
            if (chatInput != null && mentionManager == null && chatInput.getEtContent() != null
                    && chatInput.getEtContent().getLayout() != null) {
                mentionManager = new MentionDelegate();
                mentionManager.setProvider(new LayoutMentionProvider());
                try {
                    mentionManager.bindEditText(chatInput.getEtContent());
                } catch (Exception e) {
                    MLog.d("family_chat", e.getMessage());
                    mentionManager = null;
                }
            }
        }


    };

    /**
     * Fast repeated taps are ignored. The dice is sent as a system text with the game/dice path,
     * just as openGuessGame sends game/finger.
     */
    public final void openDiceGame() {
        if (ClickUtil.isFastClick()) {
            return;
        }
        presenter.sendSystemText("game/dice");
    }

    /**
     * The change notification is posted to the list view's queue, so the adapter is touched only
     * on that view's thread. Nothing happens before the list exists.
     */
    @Override
    public void refreshItem(final int position) {
        if (recyclerView != null) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (chatAdapter != null) {
                        chatAdapter.notifyItemChanged(position);
                    }
                }
            });
        }
    }

    /**
     * The camera is not opened while CallDialogManager reports a busy call.
     */
    public void openCamera() {
        if (CallDialogManager.getInstance().isBusyNow()) {
            return;
        }
        PictureSelectUtil.openCamera();
    }

    /**
     * One ranking dialog is reused; each call reloads the ranking for the given family id before
     * showing it.
     */
    public final void showRankingDialog(int familyId) {
        if (rankingDialog == null) {
            rankingDialog = new FamilyRankingDialog(GalnoRioWidget.this.getActivity());
        }
        rankingDialog.reloadRanking(familyId);
        rankingDialog.show();

    }

    public app.chat.dialog.ConfirmDialog noticeDialog;

    /**
     * One confirmation dialog is reused, and the type string is stored as its extra data.
     * confirmActionHandler.handle casts its argument to String and matches the types passed here:
     * close, exit_apply and exit_on_mic.
     */
    public final void showConfirmDialog(String type, String content) {
        if (noticeDialog == null) {
            noticeDialog = new app.chat.dialog.ConfirmDialog(GalnoRioWidget.this.getContext(), "", "",
                    "", confirmActionHandler);
        }
        noticeDialog.setExtraData(type);
        noticeDialog.setCenterText(content);
        noticeDialog.setConfirmText("确定");
        noticeDialog.setCancelText("取消");
        noticeDialog.show();

    }

    public void exitChat() {
        finish();
    }

    public FamilyRankingDialog rankingDialog;
    /**
     * Only the handle method acts. For close it passes the presenter's current room id to
     * switchLantaRen when a room exists, and either exit type leaves the chat. It always returns
     * false.
     */
    public ActionHandler confirmActionHandler = new ActionHandler() {
        @Override
        public void onResult(Object object) {

        }

        @Override
        public boolean handle(Object object) {
            String type = (String) object;
            if (TextUtils.equals(type, "close")) {
                MLog.i("galnorio", "presenter.getLantaRenP()==null " + (presenter.getRoom() == null));
                if (presenter.getRoom() != null) {
                    MLog.i("galnorio", "presenter.getLantaRenP().getId==null " + presenter.getRoom().getId());
                    presenter.switchLantaRen(presenter.getRoom().getId());
                }
            } else if (TextUtils.equals(type, "exit_apply")
                    || TextUtils.equals(type, "exit_on_mic")) {
                exitChat();
            }
            return false;
        }
    };
    /**
     * A tap on a pinned message behaves like a tap on its sender's avatar.
     */
    public TopMessageView.MessageClickListener messageClickListener = new TopMessageView.MessageClickListener() {
        @Override
        public void onMessageClick(View view, Chat chat) {
            onAvatarClick(chat.getSender());
        }
    };
    /**
     * Scrolls to the bottom when the list height changes, e.g. when the keyboard shows.
     */
    public View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {

        @Override
        public void onLayoutChange(View v, int left, int top, int right,
                                   int bottom, int oldLeft, int oldTop, int oldRight,
                                   int oldBottom) {
            // Only a height change triggers the scroll; a width change, or a move that keeps the
            // height, does not. Example: bottom minus top going from 1200 to 800 schedules
            // delayScrollToBottom.
            if (bottom - top != oldBottom - oldTop) {
                delayScrollToBottom();
            }
        }
    };

    /**
     * The input is cleared unless the chat has top set to 1. Non-text messages also collapse the
     * input panels through collapseInput.
     */
    @Override
    public void onMessageSent(Chat chat) {
        if (chat.getTop() != 1) {
            if (chatInput != null) {
                chatInput.setContent("");
            }
        }
        collapseInput(chat);
    }

    /**
     * Status 2 or 3 on a packet someone else sent opens the host red packet view, after the
     * sender's profile and this family's scene are copied into the packet. Status 0 asks the
     * presenter to open the packet at this position; any other case opens its client URL.
     */
    public final void openRedPacket(int position) {
        Chat chat = presenter.getChatAt(position);
        RedPacket redPacket = chat.getRedPacket();
        if (redPacket == null) {
            return;
        }
        User sender = chat.getSender();
        if ((redPacket.getStatus() == 2 || redPacket.getStatus() == 3) && !chat.isSelfSend()) {
            redPacket.setAction("user");
            redPacket.setScene("family");
            redPacket.setScene_id(presenter.getFamilyIdString());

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
            if (redPacket.getStatus() == 0) {
                presenter.openRedPacket(position);
            } else {
                presenter.openWeex(redPacket.getClient_url());
            }
        }
    }

    /**
     * Collects every image message, in list order, into the preview list and finds the tapped one
     * by reference. Example: rows [text, image A, text, image B] with position 3 give previewIndex
     * 1. Every entry is marked image/jpeg and uses the big URL.
     */
    public final void previewImages(int position) {
        if (chatInput != null) {
            chatInput.collapsePanels();
        }
        List<LocalMedia> selectList = new ArrayList<>();
        int previewIndex = 0;
        for (int i = 0; i < presenter.getChatListRef().size(); i++) {
            Chat chatDM = presenter.getChatAt(i);
            if (chatDM == null || !chatDM.isImage()) {
                continue;
            }
            if (chatDM == presenter.getChatAt(position)) {
                previewIndex = selectList.size();
            }
            LocalMedia localMedia = new LocalMedia();
            localMedia.setMimeType("image/jpeg");
            localMedia.setPath(chatDM.getImage().getBig_url());
            selectList.add(localMedia);
        }

        PictureSelectUtil.preview(previewIndex, selectList);

    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one. After 100 ms the scroll is skipped when the list cannot scroll further down, that is,
     * when it is already at the bottom.
     */
    public void delayScrollToBottom() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MLog.i("ansen", "ChatBaseWidget delayScroll 滚动到底部");
                if (recyclerView != null && !recyclerView.canScrollVertically(1)) {
                    return;
                }
                scrollToBottom();
            }
        }, 100);
    }


    /**
     * Upper bound on rows kept in the chat list. flushPendingMessages and addWsMessages trim the
     * oldest rows past it before appending.
     */
    public int maxMessageCount = 1000;
    /**
     * Upper bound used in addWsMessages to drop the oldest cached messages before new ones are
     * parked.
     */
    public int maxPendingCount = 1000;

    /**
     * Pausing the presenter also stops the member arrival banners in onMemberGroup. Animations and
     * the pinned-message timer stop here and restart in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        if (memberComingView != null) {
            memberComingView.stopAnimations();
        }

        if (topMessageView != null) {
            topMessageView.cancelTimer();
        }
    }

    /**
     * Restarts what onPause stopped and reloads abilities. Air drops are refreshed by clearing the
     * countdown and then requesting them again.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        presenter.loadAbilities();
        if (topMessageView != null) {
            topMessageView.show();
        }
        if (chatInput != null) {
            chatInput.updateQuickReplyVisibility();
        }
        if (sliderLayout != null) {
            sliderLayout.startAutoCycle();
        }

        refreshAirDrop();

        presenter.loadAirDrops();

        if (fastReplyView != null) {
            fastReplyView.resume();

        }


    }


    /**
     * Opens the profile of the clicked sender.
     */
    @Override
    public void onAvatarClick(User sender) {
        // Avatar taps are ignored while the soft keyboard is showing or when there is no sender.
        // Your own avatar opens your detail page directly; any other sender goes through
        // requestUserInfo.
        if (DisplayHelper.isSoftShowing(getActivity())) {
            return;
        }
        if (sender == null) {
            return;
        }

        if (sender.getId() == presenter.getUser2().getId()) {
            presenter.getRuntimeData()
                    .openUserDetail(sender.getId());
            return;
        }
        presenter.requestUserInfo(sender.getId());
    }

    /**
     * Whether new messages are appended to the list right away.
     */
    public boolean autoScroll = true;

    /**
     * Managers see the entry button selected, the fast reply bar switches to room mode, and TV
     * news hides. The room itself is entered only after audio and camera permissions are granted.
     * At that point this widget becomes the call interceptor and agoraCallback the call listener.
     * A denial only logs.
     */
    @Override
    public void initLantaRen(final FamilyLantaRenP vrp) {
        if (lantaRenView == null) {
            return;
        }
        Family familyInfo = presenter.getFamilyInfo();
        if (familyInfo == null) {
            return;
        }

        if (ivCreateLantaRen != null && familyInfo.isManager()) {
            ivCreateLantaRen.setSelected(true);
        }
        if (fastReplyView != null) {
            fastReplyView.setInLantaRen(true);
            fastReplyView.setTvNextVisible(View.GONE);
        }
        if (tvNewsView != null) {
            setVisibility(tvNewsView, View.GONE);
        }


        MLog.i("family_chat", "initLantaRen step2 ");
        PermissionHelper.getHelper().requestAudioAndCameraChecked(new PermissionCallback() {
            @Override
            public void onForceDenied(int i) {
                MLog.i("family_chat", "进语音房 拒绝给视频通话权限");
            }

            @Override
            public void onPermissionsDenied(int i, List<DeniedPermission> list) {
                MLog.i("family_chat", "进语音房 拒绝给视频通话权限");
            }

            @Override
            public void onPermissionsGranted(int i) {
                MLog.i("family_chat", "进语音房 有视频通话权限");
                if (vrp != null) {
                    CallDialogManager.getInstance().setCallInterceptor(GalnoRioWidget.this);
                    CallDialogManager.getInstance().setCallListener(agoraCallback);
                    lantaRenView.enterRoom(presenter, vrp);
                    LantaRenManager.getInstance().setStateListener(lantaRenStateListener);
                }
            }
        });


    }

    /**
     * Walks a manager through three anchors in the room panel. Dismissing the guide saves step2,
     * which stops showLantaRenGuide from showing it again.
     */
    public void showManagerGuide() {
        final View pickMicView = lantaRenView.findViewById(R.id.tv_pick_mic);
        final View applyView = lantaRenView.findViewById(R.id.rl_apply);
        final View micView = lantaRenView.findViewById(R.id.rl_mic);
        if (pickMicView == null) {
            return;
        }
        guideHelper = new GuideBuilder(
                GalnoRioWidget.this.getActivity());
        // The layouts are added in a posted runnable so the anchor views finish their current
        // layout before the guide reads them.
        pickMicView.post(new Runnable() {
            @Override
            public void run() {
                guideHelper.addLayoutForView(pickMicView, new GuideCenterAligner(R.layout.guide_on_wheat_manger, R.id.iv_point));
                guideHelper.addLayoutForView(applyView, new GuideCenterAligner(R.layout.guide_on_wheat_manger_apply, R.id.iv_point));
                guideHelper.addLayoutForView(micView, new GuideCenterAligner(R.layout.guide_close_voice, R.id.iv_point));
                guideHelper.setShape(ShapeType.NOLIGHT)
                        .setOnDismissListener(new GuideView.DismissListener() {
                            @Override
                            public void dismiss() {
                                presenter.saveFlag("step2", true);
                            }
                        }).enableAutoNext();
                guideHelper.show();
            }
        });
    }

    public void openGuessGame() {
        if (ClickUtil.isFastClick()) {
            return;
        }
        presenter.sendSystemText("game/finger");
    }

    /**
     * A new dialog is built for each call, and its buttons go to generalDialogCallback.
     */
    public final void showDisbandDialog(String msg) {
        new GeneralDialog(getContext(), generalDialogCallback, msg, getString(R.string.got_it), "")
                .show();
    }

    /**
     * Sliders are removed first, so repeated calls replace the banners rather than add to them. A
     * null or empty list hides the slider. A single banner stops auto-cycling and hides the
     * indicator; auto-cycle is not restarted here, but onResume calls startAutoCycle.
     */
    public void setBanners(List<Banner> banners, SliderLayout s) {
        if (s == null) {
            return;
        }
        s.removeAllSliders();
        if (banners == null || banners.size() <= 0) {
            s.setVisibility(View.INVISIBLE);
        } else {
            s.setVisibility(View.VISIBLE);
            for (int i = 0; i < banners.size(); i++) {
                BannerSliderView textSliderView = new DiscoverySliderView(
                        BaseRuntimeData.getInstance().getContext());
                textSliderView
                        .image(banners.get(i).getImage_url())
                        .setScaleType(ImageView.ScaleType.FIT_XY);
                textSliderView.setOnBannerClickListener(bannerClickListener);
                // The position and redirect URL stored on each slider are what bannerClickListener
                // reads back.
                textSliderView.setPosition(i);
                textSliderView.setRedirectUrl(banners.get(i).getRedirect_url());
                s.addSlider(textSliderView);

            }
        }
        if (banners != null && banners.size() == 1) {
            s.stopAutoCycle();
            s.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
        }

    }


    /**
     * initLantaRenEntry shows this until step1 is saved. Dismissal saves step1 and, if the room
     * panel is visible, continues with showLantaRenGuide, which needs step1 before it offers the
     * manager guide.
     */
    public synchronized void showSwitchLantaRenGuide(final View anchor) {

        if (anchor == null) {
            return;
        }
        guideHelper = new GuideBuilder(
                GalnoRioWidget.this.getActivity());
        anchor.post(new Runnable() {
            @Override
            public void run() {
                guideHelper.addLayoutForView(anchor, new GuideCenterAligner(R.layout.guide_switch_voice_room, R.id.iv_point));
                guideHelper.setShape(ShapeType.NOLIGHT)
                        .setOnDismissListener(new GuideView.DismissListener() {
                            @Override
                            public void dismiss() {
                                presenter.saveFlag("step1", true);
                                if (lantaRenView != null && lantaRenView.isLantaRenVisible()) {
                                    showLantaRenGuide();
                                }
                            }
                        }).enableAutoNext();
                guideHelper.show();
            }
        });
    }

    /**
     * Dismissal saves step4, which onSeatOnMic checks so this guide is not repeated.
     */
    public void showSpeakerGuide() {

        final View speakerView = findViewById(R.id.rl_speaker);
        guideHelper = new GuideBuilder(
                GalnoRioWidget.this.getActivity());
        if (speakerView == null) {
            return;
        }
        speakerView.post(new Runnable() {
            @Override
            public void run() {
                guideHelper.addLayoutForView(speakerView, new GuideCenterAligner(R.layout.guide_close_microphone, R.id.iv_point));
                guideHelper.setShape(ShapeType.NOLIGHT)
                        .setOnDismissListener(new GuideView.DismissListener() {
                            @Override
                            public void dismiss() {
                                presenter.saveFlag("step4", true);
                            }
                        }).enableAutoNext();
                guideHelper.show();
            }
        });
    }

    /**
     * Both guides need a room and a missing step2 flag. Managers also need step1, so they see the
     * switch guide first; others go straight to the member guide. Example: a manager with step1
     * saved and no step2 gets showManagerGuide; a non-manager with step2 saved gets nothing.
     */
    public final void showLantaRenGuide() {
        if (presenter.getRoom() != null && presenter.isFlagSet("step1")
                && !presenter.isFlagSet("step2") && presenter.getRoom().isManager()) {
            showManagerGuide();
        } else if (presenter.getRoom() != null
                && !presenter.isFlagSet("step2") && !presenter.getRoom().isManager()) {
            showMemberGuide();
        }

    }

    /**
     * Follows the manager guide's pattern with two anchors, and dismissal also saves step2.
     */
    public void showMemberGuide() {
        guideHelper = new GuideBuilder(
                GalnoRioWidget.this.getActivity());
        final View pickMicView = lantaRenView.findViewById(R.id.tv_pick_mic);
        final View micView = lantaRenView.findViewById(R.id.rl_mic);
        pickMicView.post(new Runnable() {
            @Override
            public void run() {
                guideHelper.addLayoutForView(pickMicView, new GuideCenterAligner(R.layout.guide_on_wheat, R.id.iv_point));
                guideHelper.addLayoutForView(micView, new GuideCenterAligner(R.layout.guide_close_voice, R.id.iv_point));
                guideHelper.setShape(ShapeType.NOLIGHT)
                        .setOnDismissListener(new GuideView.DismissListener() {
                            @Override
                            public void dismiss() {
                                presenter.saveFlag("step2", true);
                            }
                        }).enableAutoNext();
                guideHelper.show();
            }
        });
    }

    /**
     * Sets up the panel for the whole family: option type galnorio_batch, user id -1 and this
     * family's id.
     */
    public void showBatchGift() {
        if (giftView == null) {
            return;
        }
        giftView.setOptionType("galnorio_batch");
        giftView.setUserId(-1);
        giftView.setFamilyId(presenter.getFamilyIdString());
        giftView.updateLayout();
        giftView.show();
    }

    /**
     * A user id of 0 falls back to the family-wide panel. Otherwise a minimal User with only id,
     * nickname and avatar is built as the single recipient.
     */
    @Override
    public void showSingleGift(int user_id, String userName, String avatar_url) {
        if (giftView == null) {
            return;
        }
        if (user_id == 0) {
            showBatchGift();
        } else {
            giftView.setOptionType("galnorio_personal");
            giftView.setAll(false);
            User user = new User();
            user.setId(user_id);
            user.setNickname(userName);
            user.setAvatar_url(avatar_url);
            giftView.setFamilyId(presenter.getFamilyIdString());
            giftView.setSingleUser(user);
            giftView.updateLayout();
            giftView.show();
        }
    }

    /**
     * The toast is posted 300 ms ahead on this view's queue, while exitChat runs immediately.
     */
    public final void showToastAndExit(final String tips) {
        this.postDelayed(new Runnable() {

            @Override
            public void run() {
                showToast(tips);
            }
        }, 300);
        exitChat();
    }

    /**
     * After the support check, each call resets the presenter's LantaRen id to 0. Without voice
     * room support the button, its left view and the tip bar are hidden. With create permission,
     * the button is selected only when both the family's and the presenter's room ids are above 0,
     * and the switch guide shows until step1 is saved. A room the user is already inside is
     * entered again through the presenter.
     */
    public final synchronized void initLantaRenEntry(Family familyInfo) {
        if (familyInfo == null) {
            return;
        }
        if (familyInfo.isIs_support_voice_room() == false) {
            setVisibility(ivCreateLantaRen, View.GONE);
            setVisibility(R.id.iv_create_voice_room_left, View.GONE);
            setVisibility(R.id.cl_voice_room_tip_container, View.GONE);
            return;
        }
        presenter.setLantaRenId(0);

        if (familyInfo.isCan_create_voice_room()) {
            setVisibility(ivCreateLantaRen, View.VISIBLE);
            setVisibility(R.id.iv_create_voice_room_left, View.VISIBLE);

            MLog.i("family_chat", "initLantaRen step1 ");
            if (familyInfo.getVoice_room_id() > 0 && presenter.getRoomId() > 0) {
                setSelected(ivCreateLantaRen, true);
            } else {
                setSelected(ivCreateLantaRen, false);
            }


            if (presenter.isFlagSet("step1") == false) {
                showSwitchLantaRenGuide(ivCreateLantaRen);
            }

        } else {
            setVisibility(ivCreateLantaRen, View.GONE);
            setVisibility(R.id.iv_create_voice_room_left, View.GONE);
        }

        FamilyLantaRenP room = familyInfo.getVoice_room();
        if (room != null) {
            if (!TextUtils.isEmpty(room.getDescription())) {
                setText(R.id.tv_famil_voice_room_tip, room.getDescription());
                setVisibility(R.id.cl_voice_room_tip_container, View.VISIBLE);
            } else {
                setVisibility(R.id.cl_voice_room_tip_container, View.GONE);
            }
            if (room.isInsideLantaRen()) {
                presenter.enterLantaRen();
            }
        } else {
            setVisibility(R.id.cl_voice_room_tip_container, View.GONE);
        }
    }

    @Override
    public synchronized void onAirDropActivities(AirDropActivities activities) {
        if (airDropView != null) {
            airDropView.setActivities(activities);
            airDropView.refreshActivities(activities);
        }
    }

    /**
     * Copies the family's role into the presenter's current room so the room panel redraws with
     * the new permissions. Without a room nothing changes.
     */
    public final void updateLantaRenRole(Family familyInfo) {
        FamilyLantaRenP roomP = presenter.getRoom();
        if (roomP == null) {
            return;
        }
        roomP.setRole(familyInfo.getRole());

        if (lantaRenView != null) {
            lantaRenView.onRoomDataChanged();
        }
    }

    @Override
    public void onAirDrop(AirDrop airDrop) {
        if (airDropView != null) {
            airDropView.showGiftResult(airDrop);
        }
    }

    /**
     * All work runs through UiThreadHelper on the room view. Leaving clears the seats and hides
     * the panel. The call interceptor is cleared only when LantaRenManager is no longer in a room,
     * while the listener is always cleared. A passed call dialog is handed back to
     * CallDialogManager; otherwise a passed live room opens. Managers get the entry button back
     * unselected, and any showing guide is dismissed.
     */
    public synchronized void exitLantaRen(final FamilyLantaRenP vrp,
                                           final AgoraDialog mAgoraDialog, final LiveRoomP liveRoomP) {

        UiThreadHelper.runOnUi(lantaRenView, new Runnable() {
            @Override
            public void run() {
                if (lantaRenView != null) {
                    lantaRenView.leaveRoom();
                    lantaRenView.resetSeatStatus();
                    lantaRenView.hideView();

                    if (!LantaRenManager.getInstance().inRoom) {
                        CallDialogManager.getInstance().setCallInterceptor(
                                null);
                    }
                    CallDialogManager.getInstance().setCallListener(null);


                    if (mAgoraDialog != null) {
                        CallDialogManager.getInstance().handleDialog(mAgoraDialog,
                                true);
                    } else if (liveRoomP != null) {

                        // Opening the live room is posted again to this view, so it runs after the
                        // rest of this runnable.
                        GalnoRioWidget.this.post(new Runnable() {
                            @Override
                            public void run() {
                                presenter.getRuntimeData().openLiveRoom(liveRoomP);
                            }
                        });
                    }

                }

                Family familyInfo = presenter.getFamilyInfo();
                if (familyInfo != null && familyInfo.isManager()) {
                    setSelected(ivCreateLantaRen, false);
                    setVisibility(ivCreateLantaRen, View.VISIBLE);
                    setVisibility(R.id.iv_create_voice_room_left, View.VISIBLE);
                }

                if (fastReplyView != null) {
                    fastReplyView.setInLantaRen(false);
                    // Fast reply leaves room mode, and users for whom isMan is true keep it
                    // hidden, matching onCreateContent.
                    if (presenter.getUser2().isMan()) {
                        fastReplyView.setVisibility(View.GONE);
                    }
                    fastReplyView.refresh();
                }
                if (tvNewsView != null) {
                    setVisibility(tvNewsView, View.VISIBLE);
                }
                if (guideHelper != null && guideHelper.isShowing()) {
                    guideHelper.dismiss();
                    guideHelper = null;
                }
            }
        });
    }


    /**
     * Receives integer codes posted on EventBus, and each code has one action. 19 hides the
     * sign-in icon and 41 the apply bar. 43 clears seat status for an authorized user, 44 rebuilds
     * the voice room entry, 50 leaves the room for a stored live room, and 54 may hide the tip
     * bar. 10 and any other code do nothing.
     */
    @Subscribe
    public void onEventMainThread(Integer integer) {
        if (integer.intValue() == 19) {
            setVisibility(R.id.iv_sign, View.GONE);
        } else if (integer.intValue() != 10) {
            if (integer.intValue() == 41) {
                setVisibility(R.id.rl_apply_join, View.GONE);
            } else if (integer.intValue() == 43) {
                if (lantaRenView != null && presenter.isAuthorized()) {
                    lantaRenView.clearSeatStatus();
                }
            } else if (integer.intValue() == 44) {
                MLog.i("galnorio", "FAMILY_VOICE_ROOM_ENTER_AGAIN ");
                initLantaRenEntry(presenter.getFamilyInfo());
            } else if (integer.intValue() == 50) {
                LiveRoomP liveRoomP = (LiveRoomP) presenter.getAppController().getObjectOption("audience_goto_live", true);
                if (liveRoomP != null) {
                    exitLantaRen(null, null, liveRoomP);
                }
            } else if (integer.intValue() == 54) {
                int familyVR = R.id.cl_voice_room_tip_container;
                View clVRTip = findViewById(familyVR);
                // Code 54 stops when the tip bar exists but is not visible. Otherwise it hides the
                // bar only if the stored id string equals the current room id.
                if (clVRTip != null && clVRTip.getVisibility() != View.VISIBLE) {
                    return;
                }
                if (presenter.getFamilyInfo() != null && presenter.getFamilyInfo().getVoice_room() != null) {
                    LantaRenBaseP room = presenter.getFamilyInfo().getVoice_room();
                    if (TextUtils.equals((String) presenter.getAppController().getObjectOption("hide_family_close_lantaren_id", true),
                            "" + room.getId())) {
                        setVisibility(familyVR, View.GONE);
                    }
                }
            }
        }


    }

    /**
     * An authorized user is asked first, then someone on the mic. Both confirmations lead to
     * exitChat through confirmActionHandler, and everyone else exits at once.
     */
    public void onBackClick() {
        if (lantaRenView != null && presenter.isAuthorized()) {
            showConfirmDialog("exit_apply", "退出后将取消麦位申请，确认要退出吗？");
        } else if (lantaRenView != null && presenter.isOnMicStatus()) {
            showConfirmDialog("exit_on_mic", "退出后将离开麦位，确认要退出吗？");
        } else {
            exitChat();
        }
    }

    /**
     * Only clears the air drop countdown; callers follow it with presenter.loadAirDrops to fetch
     * fresh data.
     */
    public final void refreshAirDrop() {
        if (airDropView != null) {
            airDropView.clearCountDown();
        }

    }

    /**
     * Only non-null, non-text messages collapse the input panels.
     */
    public final void collapseInput(Chat chat) {
        if (chatInput == null) {
            return;
        }
        if (chat == null) {
            return;
        }
        if (chat.isText()) {
            return;
        }
        chatInput.collapsePanels();
    }

    /**
     * Set when an accepted call waits for the voice room to be left.
     */
    public boolean pendingVideoCall = false;
    /**
     * Built on an executor thread in onDialogSelected. It is dismissed by hideVideoTip, by
     * terminal call events and by room disconnects, and onDestroy removes it from its parent.
     */
    public VideoTopTipView videoTopTipView;
    /**
     * The call stored by onDialogSelected; onCallAccepted and onReverseCall update it in place.
     */
    public AgoraDialog agoraDialog;
    /**
     * onGalnoRio shows a toast when the item points at the current family. Otherwise the id string
     * is parsed as an int, which throws NumberFormatException if it is not numeric.
     */
    public TVNewsView.NewsCallback newsCallback = new TVNewsView.NewsCallback() {
        @Override
        public void onGroupEnter(String family_id, String group_id) {
            presenter.joinGroupChat(family_id, group_id);
        }

        @Override
        public void onGalnoRio(String family_id, String family_identifier) {
            if (TextUtils.equals(family_id, presenter.getFamilyIdString())) {
                showToast("您已经在当前家族");
                return;
            }
            presenter.getRuntimeData().openLantaRen(Integer.parseInt(family_id), family_identifier);
        }
    };
    public BannerSliderView.BannerClickListener bannerClickListener = new BannerSliderView.BannerClickListener() {

        @Override
        public void onBannerClick(BannerSliderView sliderView) {
            String url = sliderView.getRedirectUrl();
            if (!TextUtils.isEmpty(url)) {
                presenter.getRuntimeData().openUrl(url);
            }
        }
    };

    /**
     * Marks the call as pending, leaves the voice room, then shows the call. In live mode the show
     * waits 300 ms; otherwise openPendingVideoCall runs right away.
     */
    public final void prepareVideoCall() {
        pendingVideoCall = true;
        onExitLantaRen(null, null);
        if (RtcVideoManager.getInstance().isLiveMode()) {
            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    openPendingVideoCall();
                }
            }, 300);
        } else {
            openPendingVideoCall();
        }
    }

    @Override
    public void onRefreshLantaRen() {
        ChatViewDefaults.onRefreshLantaRen(this);
    }

    @Override
    public void refreshMessages() {
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Inside a room with the fast reply bar showing, the bar is hidden and the message dropped.
     * Otherwise messages are added only for users whose isMan is false.
     */
    @Override
    public void onFastReplyMessage(ChatMsgDM chatMsgDM) {
        if (presenter.getRoomId() > 0 && fastReplyView.isShown()) {
            setVisibility(fastReplyView, View.GONE);
            return;
        }
        if (fastReplyView != null && !presenter.getUser2().isMan()) {
            fastReplyView.addMessage(chatMsgDM);
        }
    }

    /**
     * Stores the position for redPacketListener before anything else. Status 0 opens a
     * RedPacketDialog, status 2 or 3 on another user's packet opens the host view, and anything
     * else opens the client URL. The packet always gets this family's scene, and gets the visitor
     * flag when the chat has a sender.
     */
    @Override
    public void onRedPacketClick(RedPacket redPacket, int position) {
        redPacketPosition = position;
        Chat chat = presenter.getChatAt(position);
        if (chat == null) {
            return;
        }

        if (chat.getSender() != null) {
            redPacket.setIs_visitor(presenter.getFamilyInfo().isTourist());
        }
        redPacket.setScene("family");
        redPacket.setScene_id(presenter.getFamilyIdString());
        if (redPacket.getStatus() == 0) {
            new RedPacketDialog(getContext(), redPacket)
                    .setListener(redPacketListener).show();
        } else if ((redPacket.getStatus() == 2 || redPacket.getStatus() == 3) && !chat.isSelfSend()) {
            ApiFacade.getAppHost().showRedPacket(redPacket);
        } else {
            presenter.openWeex(redPacket.getClient_url());
        }
    }

    /**
     * Returns early when the @ tip is already GONE, so the read time and counts are reset once per
     * shown tip; a missing tip view does not stop the reset. The conversation's @ count is written
     * back only when it is above 0.
     */
    @Override
    public void clearAtMessages() {
        if (tvAtOwn != null) {
            if (tvAtOwn.getVisibility() == View.GONE) {
                return;
            }
            setVisibility(tvAtOwn, View.GONE);
        }
        presenter.saveLastReadTime();
        presenter.getMentionMap().clear();
        // sync the cleared @ count to the conversation list
        ChatListDM chatListDM = presenter.getChatListDM();
        if (chatListDM == null) {
            return;
        }
        if (chatListDM.getExtInfo().getAtCount() > 0) {
            chatListDM.resetAtCount(0);
            chatListDM.getExtInfo().setFamily_id(Integer.parseInt(presenter.getFamilyIdString()));
            chatListDM.extInfoToJsonString();
            chatListDM.update();
        }

    }

    /**
     * Position of the last red packet click; onRedPacketReady uses it when the packet id is not
     * found in the list.
     */
    public int redPacketPosition;
    public RedPacketDialog.RedPacketListener redPacketListener = new RedPacketDialog.RedPacketListener() {
        @Override
        public void onGiveGift(int userId, String nickname, String avatarUrl) {
            showSingleGift(userId, nickname, avatarUrl);
        }

        @Override
        public void onRedPacketReady(RedPacket redPacket) {
            // When findRedPacketIndex returns -1, the stored position is kept.
            int index = presenter.findRedPacketIndex(redPacket.getId());
            if (index != -1) {
                redPacketPosition = index;
            }
            if (presenter != null) {
                presenter.updateRedPacket(redPacket, redPacketPosition);
            }
        }
    };

    /**
     * Terminal calls (reject, cancel, close, timeout) only dismiss the tip when they match the
     * stored call id. Otherwise the peer is the receiver for your own call and the sender for an
     * incoming one; with no peer or no current activity nothing happens. The dialog is stored, and
     * the tip is built on a ThreadManager executor thread with a disconnect listener that
     * dismisses it.
     */
    @Override
    public synchronized void onDialogSelected(final AgoraDialog mAgoraDialog) {
        if (mAgoraDialog == null) {
            return;
        }
        if (mAgoraDialog.isReject() || mAgoraDialog.isCancel()
                || mAgoraDialog.isClose() || mAgoraDialog.isTimeout()) {
            if (agoraDialog != null && videoTopTipView != null && mAgoraDialog.getId().equals(agoraDialog.getId())) {
                videoTopTipView.dismiss();
            }
            return;
        }
        User user = mAgoraDialog.isICall() ? mAgoraDialog.getReceiver()
                : mAgoraDialog.getSender();
        final AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (user == null || activity == null) {
            return;
        }

        agoraDialog = mAgoraDialog;

        ThreadManager.getInstance().getExecutor()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        videoTopTipView = new VideoTopTipView(activity);
                        LantaRenManager.getInstance().setDisconnectListener(new LantaRenManager.DisconnectListener() {
                            @Override
                            public void onDisconnected() {
                                if (videoTopTipView != null && videoTopTipView.isShowing()) {
                                    videoTopTipView.dismiss();
                                }
                            }
                        });
                        videoTopTipView.show(R.layout.layout_video_top_tip, activity);
                        videoTopTipView.setCallBack(videoTipCallback);
                        videoTopTipView.setSence(3);
                        videoTopTipView.showDialog(mAgoraDialog);
                    }
                });

    }

    public TVNewsView tvNewsView;

    public SliderLayout sliderLayout;
    /**
     * Cancel rejects the stored call through the presenter and plays the close sound when
     * VideoChatDialog has a controller; confirm accepts it.
     */
    public VideoTopTipView.TipCallback videoTipCallback = new VideoTopTipView.TipCallback() {
        @Override
        public void onCancel() {
            if (agoraDialog != null) {
                presenter.respondCall(agoraDialog.getId(), "reject");
            }

            CallDialogPresenter session = VideoChatDialog.callController;
            if (session != null) {
                session.playCloseSound();
            }
        }

        @Override
        public void onConfirm() {
            if (agoraDialog != null) {
                presenter.respondCall(agoraDialog.getId(), "accept");
            }
        }
    };
    public PagerIndicator pagerIndicator;

    /**
     * Copies token, channel and guess support from the server reply into the dialog stored by
     * onDialogSelected, which must have run first. It then leaves the room and opens the call
     * through prepareVideoCall.
     */
    @Override
    public void onCallAccepted(final AgoraDialog dialog) {

        agoraDialog.setAction("accept");
        agoraDialog.setToken(dialog.getToken());
        agoraDialog.setChannel_no(dialog.getChannel_no());
        agoraDialog.setIs_support_guess(dialog.isIs_support_guess());
        prepareVideoCall();

    }

    /**
     * Ignored once the stored call is closed. A non-empty action replaces the stored one. Sender
     * and receiver are swapped and the call is marked reversed, then it opens the same way as an
     * accepted call.
     */
    @Override
    public void onReverseCall(AgoraDialog dialog) {
        if (agoraDialog.isClose()) {
            return;
        }
        if (!TextUtils.isEmpty(dialog.getAction())) {
            agoraDialog.setAction(dialog.getAction());
        }
        agoraDialog.setToken(dialog.getToken());
        agoraDialog.setChannel_no(dialog.getChannel_no());
        User receiver = agoraDialog.getReceiver();
        agoraDialog.setReceiver(agoraDialog.getSender());
        agoraDialog.setSender(receiver);
        agoraDialog.setReverseCall(true);
        prepareVideoCall();
    }

    /**
     * Ends the pull-to-refresh spinner started by onRefresh.
     */
    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        SmartRefreshLayout smartRefreshLayout = this.smartRefreshLayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    public AudioPlayer voicePlayer;
    /**
     * Each finished layout sets autoScroll and the presenter's throttle back on;
     * flushPendingMessages and addWsMessages turn the throttle off before inserting.
     */
    public ChatScrollLayoutManager.LayoutListener layoutListener = new ChatScrollLayoutManager.LayoutListener() {
        @Override
        public void onLayoutFinished(RecyclerView.State state) {
            autoScroll = true;
            if (presenter != null) {
                presenter.setThrottleOpen(true);
            }
        }
    };
    public MentionDelegate mentionManager;

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                autoScroll = true;
                MLog.d("ansen", "isScrollBottom:" + isScrollBottom());
                if (isScrollBottom()) {
                    setVisibility(R.id.atv_new_message, View.GONE);
                }
            }
        }
    };
    public ImageView ivContributeAvatar;

    /**
     * Reaching the bottom with cached messages flushes them once. autoScroll is cleared inside the
     * posted runnable, so repeated bottom events do nothing until a layout pass or an idle scroll
     * sets it again.
     */
    public FamilyRecyclerView.ScrollBottomListener recyclerEventListener = new FamilyRecyclerView.ScrollBottomListener() {
        @Override
        public void onScrollBottom(boolean z) {
            if (z && presenter != null && presenter.getCachedChats() != null
                    && presenter.getCachedChats().size() > 0) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (autoScroll) {
                            autoScroll = false;
                            flushPendingMessages();
                        }
                    }
                });
            }
        }
    };

    /**
     * Set on LantaRenManager in initLantaRen; each state change refreshes the presenter's hall.
     */
    public LantaRenManager.StateListener lantaRenStateListener = new LantaRenManager.StateListener() {
        @Override
        public void onStateChanged() {
            presenter.refreshHall();
        }
    };

    /**
     * Seconds since the epoch, updated by onTextChanged2 at most every 5 s.
     */
    public long lastTypingTime;

    /**
     * Treats the last four rows as the bottom. Example: 50 rows with last visible index 46 gives
     * 46 >= 46, true. Otherwise the list is at the bottom when it cannot scroll down. A missing
     * list or any exception also counts as the bottom, which lets addWsMessages insert directly.
     */
    public boolean isScrollBottom() {
        if (recyclerView == null) {
            return true;
        }
        boolean canScrollVertically;
        try {
            LinearLayoutManager manager = layoutManager;
            if (manager != null && manager.findLastVisibleItemPosition() >= presenter.getChatListRef().size() - 4) {
                return true;
            }
            canScrollVertically = recyclerView.canScrollVertically(1);
        } catch (Exception e) {
            return true;
        }
        return !canScrollVertically;
    }

    /**
     * The check and the visibility change run on a ThreadManager executor thread; the tip appears
     * only when the list is not at the bottom.
     */
    @Override
    public void showNewMessageTip() {
        ThreadManager.getInstance().getExecutor()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        if (isScrollBottom() == false) {
                            setVisibility(R.id.atv_new_message, View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Collapses panels for non-text chats, clears the stored content when top is 1, and always
     * empties the edit text.
     */
    @Override
    public void onTopMessageSent(Chat chat) {
        collapseInput(chat);
        if (chatInput == null) {
            return;
        }
        if (chat.getTop() == 1) {
            chatInput.setContent("");
        }
        chatInput.getEtContent().setText("");
    }

    /**
     * Only image and red packet rows react to taps; other types do nothing.
     */
    @Override
    public void onChatItemClick(int position, View view) {
        Chat chat = presenter.getChatAt(position);
        if (chat == null) {
            return;
        }
        if (chat.isImage()) {
            previewImages(position);
        } else if (chat.isRedPacket()) {
            openRedPacket(position);
        }
    }

    /**
     * Turns the throttle off, trims the oldest rows past maxMessageCount, appends the whole cache,
     * then clears it. The inserted count is read before the clear and captured by value in
     * notifyRangeInserted, so the posted notify still sees it. Example: 1000 rows and 5 cached
     * give oldSize 1000 and an insert of 5 at position 1000.
     */
    public final synchronized void flushPendingMessages() {
        if (presenter != null && presenter.getCachedChats() != null && !presenter.getCachedChats().isEmpty()) {
            presenter.setThrottleOpen(false);
            removeOldMessages(presenter.getChatListRef().size() - maxMessageCount);
            int oldSize = presenter.getChatListRef().size();
            presenter.getChatListRef().addAll(presenter.getCachedChats());
            notifyRangeInserted(oldSize, presenter.getCachedChats().size());
            presenter.getCachedChats().clear();
        }
    }

    /**
     * Red packet updates from EventBus; status 4 and packets not from a family are ignored.
     */
    @Subscribe
    public void onEventMainThread(RedPacket msg) {
        if (msg == null) {
            return;
        }
        if (msg.getStatus() == 4) {
            return;
        }
        if (msg.isFromFamily()) {
            presenter.onRedPacketUpdated(msg);
        }
    }

    @Override
    public void hideApplyJoin() {
        setVisibility(R.id.rl_apply_join, View.GONE);
    }

    public View bannerContainer;

    @Override
    public synchronized void onExitLantaRen(FamilyLantaRenP familyLantaRenP, AgoraDialog mAgoraDialog) {
        exitLantaRen(familyLantaRenP, mAgoraDialog, null);

    }

    @Override
    public void onSignInSuccess(Family familyInfo) {
        setVisibility(R.id.iv_sign, View.GONE);
    }


    /**
     * Enqueueing runs on a ThreadManager executor thread, and the news view is made visible before
     * each item is queued.
     */
    @Override
    public void showTelevisions(final Televisions bv) {
        ThreadManager.getInstance().getExecutor()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        if (tvNewsView != null) {
                            tvNewsView.setVisibility(View.VISIBLE);
                            tvNewsView.enqueue(bv);
                        }
                    }
                });
    }

    /**
     * Its listener is redPacketListener, so gift and ready callbacks come back to this widget.
     */
    @Override
    public void showRedPacketDialog(RedPacket bp) {
        RedPacketDialog dialog = new RedPacketDialog(getActivity(), bp);
        dialog.setListener(redPacketListener);
        dialog.show();
    }


    /**
     * this.family is the Family passed in when the screen opened; the parameter is the loaded
     * detail. The blurred background is drawn here only when the first had no avatar and the
     * detail has one, since initFamily draws it otherwise.
     */
    @Override
    public void onFamilyDetail(final Family family) {
        if (TextUtils.isEmpty(this.family.getAvatar_url())
                && !TextUtils.isEmpty(family.getAvatar_url())) {
            imagePresenter.loadBitmap(family.getAvatar_url(), new RequestDataCallback<Bitmap>() {
                @Override
                public void dataCallback(Bitmap bitmap) {
                    if (bitmap != null) {
                        Bitmap bitmap1 = imagePresenter.blurBitmapDefault(GalnoRioWidget.this.getContext(), bitmap, 2);
                        if (bitmap1 != null) {
                            ivChatBg.setImageBitmap(bitmap1);
                        }
                    }
                }
            });
        }

        setVisibility(R.id.iv_sign, !family.isSign_in());
        setText(R.id.txt_top_center, family.getName());
        if (!TextUtils.isEmpty(family.getContribute_avatar_url())) {
            imagePresenter.displayImageWithPlaceholder(family.getContribute_avatar_url(), ivContributeAvatar, R.mipmap.icon_fortune_default_content);
        }
        if (giftView != null) {
            giftView.setOptionId(String.valueOf(family.getId()));
        }

        if (chatInput != null) {
            chatInput.setHintTexts("", family.getTop_price_text());
        }

        updateExamineCount(family);

        // Kick-out, already-joined, exit, auth and ignored states clear the conversation cache and
        // exit with the status text. Dissolution also clears the cache but shows the disband
        // dialog instead.
        if (family.isKickOut() || family.isAlreadyJoinFamily()
                || family.isExit() || family.isAuth() || family.isAlreadyIgnore()) {
            presenter.clearConversationCache();
            showToastAndExit(family.getStatus_text());
        } else if (family.isFamilyDissolution()) {
            presenter.clearConversationCache();
            showDisbandDialog(family.getStatus_text());
        }


        List<String> list = family.getChat_top_tags();
        // Tag icons are 16 dp high with 5 dp between them. The container is cleared only when
        // there are new tags, so an empty list leaves the old icons in place.
        if (list != null && list.size() > 0) {
            llTopTag.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                String src = list.get(i);
                ImageView imageView
                        = new ImageView(getContext());
                LinearLayout.LayoutParams linearParams =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                DisplayHelper.dp2px(16));
                if (i != 0) {
                    linearParams.leftMargin = DisplayHelper.dp2px(5);
                }
                imageView.setLayoutParams(linearParams);
                imagePresenter.displayImage(src, imageView);
                llTopTag.addView(imageView);

            }
        }


        // The apply-join bar shows only when an auth tip text is present.
        if (TextUtils.isEmpty(family.getAuth_tip_text())) {
            setVisibility(R.id.rl_apply_join, View.GONE);
        } else {
            setText(R.id.tv_apply_join_title, family.getAuth_tip_text());
            setVisibility(R.id.rl_apply_join, View.VISIBLE);
        }


        // The voice room entry is rebuilt last, after the family data above is shown.
        initLantaRenEntry(family);

    }

    /**
     * The review count area shows only for a non-empty auth count text.
     */
    public final void updateExamineCount(Family family) {
        if (!TextUtils.isEmpty(family.getAuth_num_text())) {
            setVisibility(R.id.fl_examine_count, View.VISIBLE);
            setText(R.id.tv_examine_count, family.getAuth_num_text());
        } else {
            setVisibility(R.id.fl_examine_count, View.GONE);
        }
    }

    /**
     * Removes the oldest messages once the adapter holds more than the display limit.
     */
    public void removeOldMessages(int oldAddNum) {
        // Runs only when the adapter holds more than maxMessageCount rows. Decrementing i and
        // oldAddNum together makes each pass remove index 0, so the oldest rows go first. Example:
        // oldAddNum 3 removes index 0 three times, with a notifyItemRemoved(0) after each; zero or
        // a negative value does nothing.
        if (chatAdapter != null && presenter != null && chatAdapter.getItemCount() > maxMessageCount) {
            for (int i = 0; i < oldAddNum; i++) {
                if (presenter.getChatListRef() != null) {
                    presenter.removeChatAt(i);
                    chatAdapter.notifyItemRemoved(i);
                    i--;
                    oldAddNum--;
                }
            }
        }
    }


    /**
     * Posted to the list view so the full refresh runs on its thread. When requested, the scroll
     * runs afterwards in the same runnable.
     */
    @Override
    public void notifyDataChanged(final boolean changed, final boolean scrollToBottom) {
        if (recyclerView != null) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (chatAdapter != null) {
                        chatAdapter.notifyDataSetChanged();
                    }
                    if (scrollToBottom) {
                        MLog.i("ansen", "ChatBaseWidget dataChanged 滚动到底部");
                        scrollToBottom();
                    }
                }
            });
        }


    }

    /**
     * Posted to the list view; oldSize and retainSize are captured at call time.
     */
    @Override
    public void notifyRangeInserted(final int oldSize, final int retainSize) {
        if (chatAdapter != null && recyclerView != null) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    chatAdapter.notifyItemRangeInserted(oldSize, retainSize);
                }
            });
        }


    }


    /**
     * Jumps to the second-last row, then smooth-scrolls to the last one, so the animation only
     * covers the final step. Example: 10 rows jump to 8 and glide to 9; 2 rows only glide to 1; an
     * empty list does nothing.
     */
    @Override
    public void scrollToBottom() {
        if (presenter == null || recyclerView == null) {
            return;
        }
        int actualPosition = presenter.getChatListRef().size() - 1;
        int delayPosition = actualPosition - 1;
        if (delayPosition > 0) {
            recyclerView.scrollToPosition(delayPosition);
        }
        if (actualPosition >= 0) {
            recyclerView.smoothScrollToPosition(actualPosition);
        }
    }

    /**
     * Parks messages in the cache when the user is touching a list that is not at the bottom, or
     * when recall is deferred. Otherwise the insert is posted to the list view.
     */
    @Override
    public void addWsMessages(final List<Chat> chats) {
        if (recyclerView != null && presenter != null) {
            if (!isScrollBottom() && recyclerView.isTouch() || presenter.isRecallDeferred()) {
                // keep incoming messages pending while the user is reading older ones
                presenter.getLock().lock();
                // Under the presenter lock, the oldest cached entries are dropped until the cache
                // is at maxPendingCount, then the new batch is added. Example: 1003 cached with a
                // limit of 1000 removes 3; 990 removes none.
                int overflow = presenter.getCachedChats().size() - maxPendingCount;
                for (int i = 0; i < overflow; i++) {
                    presenter.removeChatCache(presenter.getCachedChats().remove(0));
                }
                presenter.getCachedChats().addAll(chats);
                presenter.clearSendQueue();
                presenter.getLock().unlock();
                return;
            }
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    MLog.d("ansen", "GalnoRioWidget addWsMessage presenter:" + presenter);
                    if (presenter == null) {
                        return;
                    }
                    // Pending messages are merged before the new batch so their order is kept. The
                    // list is then trimmed and the batch appended under the lock.
                    presenter.setThrottleOpen(false);
                    flushPendingMessages();
                    removeOldMessages(presenter.getChatListRef().size() - maxMessageCount);
                    int size = presenter.getChatListRef().size();
                    presenter.getLock().lock();
                    presenter.getChatListRef().addAll(chats);
                    int updateSize = chats.size();
                    presenter.clearSendQueue();
                    presenter.getLock().unlock();
                    MLog.d("ansen", "GalnoRioWidget addWsMessage oldSize:" + size + " updateSize:" + updateSize
                            + " 总条数:" + presenter.getChatListRef().size());
                    notifyRangeInserted(size, updateSize);
                    // The scroll waits 100 ms on the executor so the posted insert can apply
                    // first.
                    ThreadManager.getInstance().getExecutor().executeDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollToBottom();
                        }
                    }, 100L);
                }
            });
        }
    }

    public AirDropView airDropView;

    /**
     * Posted to the tip view, so callers on other threads can show it.
     */
    @Override
    public void showAtOwn() {
        if (tvAtOwn != null) {
            tvAtOwn.post(new Runnable() {

                @Override
                public void run() {
                    setVisibility(tvAtOwn, View.VISIBLE);
                }
            });
        }

    }

    /**
     * A null or empty list hides the banner area with INVISIBLE; otherwise the area shows and the
     * sliders are rebuilt.
     */
    @Override
    public void showBanners(List<Banner> banners) {
        if (banners == null || banners.size() == 0) {
            setVisibility(R.id.fl_bannner, View.INVISIBLE);
            setVisibility(R.id.pagerIndicator, View.INVISIBLE);
        } else {
            setVisibility(R.id.fl_bannner, View.VISIBLE);
            setVisibility(R.id.pagerIndicator, View.VISIBLE);
            setBanners(banners, sliderLayout);

        }

    }

    /**
     * Reads the presenter's banners again after 100 ms, undoing the INVISIBLE state set while the
     * keyboard was up.
     */
    public final void refreshBannerVisibility() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                List<Banner> list = presenter.getBanners();
                if (list != null && list.size() != 0) {
                    setVisibility(R.id.fl_bannner, View.VISIBLE);
                    setVisibility(R.id.pagerIndicator, View.VISIBLE);
                } else {
                    setVisibility(R.id.fl_bannner, View.INVISIBLE);
                    setVisibility(R.id.pagerIndicator, View.INVISIBLE);
                }
            }
        }, 100L);
    }

    /**
     * Inserts an @ mention of the given user into the input box.
     */
    @Override
    public void insertMention(User user) {
        // Requires the input, a bound mention delegate and a mention ability; an unavailable
        // ability opens recharge instead. A user whose id is already mentioned in the text is
        // skipped. The color starts from a fixed value and is replaced by the family's mention
        // color when family info is loaded. The span is appended with a trailing space.
        if (chatInput == null) {
            return;
        }
        if (mentionManager == null) {
            return;
        }
        GroupAbilitie abilitie = presenter.findGroupAbility("mention");
        if (abilitie == null) {
            return;
        }
        if (abilitie.isIs_available() == false) {
            ApiFacade.getAppHost().openRecharge(abilitie.getRecharge());
            return;
        }

        if (user == null || TextUtils.isEmpty(user.getNickname())) {
            return;
        }
        boolean isFind = false;
        EditText editText = chatInput.getEtContent();
        // Existing mentions are found by scanning the MentionUser spans across the whole text and
        // comparing their id strings.
        MentionUser[] spans = editText.getText().getSpans(0, editText.length(), MentionUser.class);
        for (MentionUser data : spans) {
            if (TextUtils.equals(data.getId(), String.valueOf(user.getId()))) {
                isFind = true;
                break;
            }
        }

        if (isFind) {
            // already mentioned
            return;
        } else {
            // Voice input switches back to text before the span is appended.
            chatInput.stopVoiceIfSelected();

        }
        String textColor = "#1AD7FF";
        if (presenter.getFamilyInfo() != null) {
            textColor = presenter.getFamilyInfo().getMention_color();
        }

        if (mentionManager == null) {
            return;
        }
        MentionUser param = new MentionUser(String.valueOf(user.getId()), user.getNickname(), textColor);
        Spannable spannable = mentionManager.createSpan(param);
        chatInput.getEtContent().getText().append(spannable).append(" ");
    }

    /**
     * Builds two lists: category icons and text actions. Private message, @ and gift are offered
     * only for other users. In a room, a non-listener viewing themself gets leave-mic and a mic
     * toggle; otherwise a manager gets a mic toggle and removal for non-listeners, or an invite
     * for listeners. Patriarchs get the elder toggle for family members. Managers get the mute
     * toggle, kick and the blacklist toggle.
     */
    @Override
    public void showUserMenu(User user) {
        if (presenter.getFamilyInfo() != null && user != null) {
            List<Record> actionItems = new ArrayList<>();
            List<Record> categoryItems = new ArrayList<>();
            int self;
            if (presenter.isCurrentUser(user.getId())) {
                self = 1;
            } else {
                self = 0;
            }
            Family family = presenter.getFamilyInfo();
            if (self == 0) {
                categoryItems.add(new Record(getString(R.string.private_message), -1,
                        R.mipmap.icon_voice_room_category_chat));
                categoryItems.add(new Record(getString(R.string.at), -1, R.mipmap.icon_voice_room_category_at));
            }
            if (presenter.getRoom() != null && (self != 0 || family.isManager())) {
                if (self != 0 && !user.isLantaRenListener()) {
                    categoryItems.add(new Record(getString(R.string.family_voice_room_down_mic), -1,
                            R.mipmap.icon_voice_room_category_down_mic));
                    if (user.isMicOpen()) {
                        categoryItems.add(new Record(getString(R.string.family_voice_room_close_mic), -1,
                                R.mipmap.icon_voice_room_category_close_mic));
                    } else {
                        categoryItems.add(new Record(getString(R.string.family_voice_room_open_mic), -1,
                                R.mipmap.icon_voice_room_category_open_mic));
                    }
                } else if (family.isManager()) {
                    if (!user.isLantaRenListener()) {
                        if (user.isMicOpen()) {
                            categoryItems.add(new Record(getString(R.string.family_voice_room_close_mic), -1,
                                    R.mipmap.icon_voice_room_category_close_mic));
                        } else {
                            categoryItems.add(new Record(getString(R.string.family_voice_room_open_mic), -1,
                                    R.mipmap.icon_voice_room_category_open_mic));
                        }
                        categoryItems.add(new Record(getString(R.string.family_voice_room_kic_mic), -1,
                                R.mipmap.icon_voice_room_category_down_mic));
                    } else {
                        categoryItems.add(new Record(getString(R.string.family_voice_room_invite_mic), -1,
                                R.mipmap.icon_voice_room_category_up_mic));
                    }
                }
            }
            if (self == 0) {
                categoryItems.add(new Record(getString(R.string.send_gift), -1, R.mipmap.icon_voice_room_category_gift));
            }
            if (family.isPatriarch() && user.isInFamily()) {
                if (user.isElder()) {
                    actionItems.add(new Record(getString(R.string.permit_manger)));
                } else {
                    actionItems.add(new Record(getString(R.string.add_manger)));
                }
            }
            if (family.isManager()) {
                if (user.isForbidden()) {
                    Record item = new Record(getString(R.string.cancel_forbidden));
                    item.setSubtitle(user.getPunish_free_num_text());
                    actionItems.add(item);
                } else {
                    Record item = new Record(getString(R.string.forbidden));
                    item.setSubtitle(user.getPunish_free_num_text());
                    actionItems.add(item);
                }
                actionItems.add(new Record(getString(R.string.family_kickout)));
                actionItems.add(new Record(user.isIs_black() ? "解除拉黑" : getString(R.string.pull_black)));
            }
            // Nothing opens while a previous menu is still showing, even though the lists above
            // are already built.
            Dialog dialog = userCategoryDialog;
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            // An empty category list, as for your own menu outside a room, gets the send gift
            // item, so the dialog always has at least one category.
            if (categoryItems.isEmpty()) {
                categoryItems.add(new Record(getString(R.string.send_gift), -1, R.mipmap.icon_voice_room_category_gift));
            }
            (userCategoryDialog = new UserCategoryDialog(getContext(), categoryItems, actionItems, user, "from_family"))
                    .setListener(categoryActionListener);
            userCategoryDialog.show();
        }
    }

    @Override
    public void clearInput() {
        if (chatInput != null) {
            chatInput.getEtContent().setText("");
        }
    }

    @Override
    public void showTopMessage(Chat chat) {
        if (topMessageView == null) {
            return;
        }
        topMessageView.setChatData(chat, presenter.getFamilyInfo().isIs_show_avatar_frame());
    }

    /**
     * The input sees every touch first but does not consume it; normal dispatch always follows.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (chatInput != null) {
            chatInput.handleTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onFastReply(final ChatListDM chatDM) {
        if (chatDM == null) {
            return;
        }

        presenter.getRuntimeData().openChat(chatDM.getUserId());


    }

    /**
     * Created lazily. onCreateContent and most other methods read presenter directly, so this must
     * run before them.
     */
    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new GalnoRioPresenter(this);
        }
        return presenter;
    }

    /**
     * Inflates the layout, registers for EventBus (undone in onDestroy) and finds the views. The
     * presenter must already exist, since getUser2 is read here. Load-more is off, so
     * pull-to-refresh only calls onRefresh. The room view is given to the presenter as both its
     * hall view and status listener, and air drop events go to the presenter or the gift panel.
     */
    @Override
    public void onCreateContent() {
        loadLayout(R.layout.family_chat_widget);
        EventBus.getDefault().register(this);
        chatInput = findViewById(R.id.chat_input);
        (smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout)).setEnableLoadMore(false);
        recyclerView = findViewById(R.id.recyclerview);
        ivContributeAvatar = findViewById(R.id.iv_top_right_contribute_avatar);
        recyclerView.setIEventListener(recyclerEventListener);
        (layoutManager = new ChatScrollLayoutManager(getContext())).setLayoutListener(layoutListener);
        recyclerView.setLayoutManager(layoutManager);
        giftView = findViewById(R.id.giftview);
        topMessageView = findViewById(R.id.tmv_message_top_view);
        memberComingView = findViewById(R.id.mcv_coming);
        imagePresenter = new ImagePresenter();
        fastReplyView = findViewById(R.id.fastreplyview);
        if (presenter.getUser2().isMan()) {
            fastReplyView.setVisibility(View.GONE);
        }
        fastReplyView.refresh();
        ivChatBg = findViewById(R.id.iv_chat_bg);
        tvAtOwn = findViewById(R.id.tv_at_own);
        titleLayout = findViewById(R.id.layout_title);
        llTopTag = findViewById(R.id.ll_top_tag);
        tvNewsView = findViewById(R.id.tvNewsView);
        (lantaRenView = (LantaRenView) findViewById(R.id.voice_room_view)).setCallBack(seatCallBack);
        presenter.setHallView(lantaRenView);
        presenter.setStatusListener(lantaRenView);
        bannerContainer = findViewById(R.id.fl_bannner);
        pagerIndicator = findViewById(R.id.pagerIndicator);
        (sliderLayout = (SliderLayout) findViewById(R.id.slider_banner)).setCustomIndicator(pagerIndicator);
        ivCreateLantaRen = findViewById(R.id.iv_create_voice_room);
        (airDropView = (AirDropView) findViewById(R.id.air_drop_view)).setAirDropListener(new AirDropView.AirDropListener() {
            @Override
            public void onTimeoutWait(AirDropActivities activities) {
                presenter.requestAirDrop(activities);
            }

            @Override
            public void onDialogDismissed() {
                showBatchGift();
            }

            @Override
            public void onCountdownFinished() {
                presenter.loadAirDrops();
            }

            @Override
            public void onReceived(String s, String s1, String s2) {
                presenter.sendAnnouncement(s, s1, s2);
            }
        });
        airDropView.setScene("family");
        RecyclerView rvImage = findViewById(R.id.rv_image);
        chatInput.setRvImage(rvImage);
        ClientConfigP clientConfig = presenter.getClientConfig();
        if (clientConfig != null) {
            chatInput.setEmoticonKeywords(clientConfig.getEmoticon_keywords());
            chatInput.setKeyword_max_length(clientConfig.getKeyword_max_length());
        }
        StatusBarHelper.fitTitleBar(mActivity, titleLayout);
        ScreenUtils.keepBright(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK; any other result is ignored.
        if (resultCode != -1) {
            return;
        }
        // 15 matches the picker launched from moreItemClickListener, and every selected item is
        // sent.
        if (requestCode == 15) {
            List<LocalMedia> selectResult = PictureSelectUtil.getSelectResult(intent);
            if (selectResult != null && selectResult.size() > 0) {
                presenter.sendSelectedMedia(selectResult);
            }
        } else if (requestCode == 909) {
            List<LocalMedia> selectResult = PictureSelectUtil.getSelectResult(intent);
            if (selectResult == null || selectResult.size() <= 0) {
                return;
            }
            LocalMedia media = selectResult.get(0);
            String size = media.getWidth() + "X" + media.getHeight();
            presenter.sendImage(media.getPath(), size);
        } else if (requestCode == 28) {
            String stringExtra = intent.getStringExtra("str");
            if (TextUtils.isEmpty(stringExtra)) {
                return;
            }
            presenter.sendText(stringExtra, 0);
        }
    }

    /**
     * Room status and read time are saved before super.onDestroy, while the presenter is still
     * alive, and the air drop view is released and nulled. After super, listeners and views are
     * released, and chatInput is nulled so later null checks bail out. The call interceptor is
     * cleared only when LantaRenManager is no longer in a room.
     */
    @Override
    public void onDestroy() {

        RecordController.Companion.getInstance().unregister(VoiceScene.FAMILY.getLabel());
        if (presenter.getRoom() != null) {
            presenter.setLantaRenStatus(presenter.getRoom().getId());
        }
        presenter.saveLastReadTime();
        if (airDropView != null) {
            airDropView.release();

            airDropView = null;
        }
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        if (memberComingView != null) {
            memberComingView.reset();
        }
        if (topMessageView != null) {
            topMessageView.release();
        }
        ApiFacade.getAppHost().release();
        if (giftView != null) {
            giftView.release();
        }
        if (chatInput != null) {
            chatInput.release();
        }
        chatInput = null;

        removeAllViews();
        if (presenter != null) {
            presenter.onDestroy();
        }

        if (fastReplyView != null) {
            fastReplyView.destroy();
            fastReplyView.setCallback(null);
        }

        if (chatAdapter != null) {
            chatAdapter.release();
        }

        if (mentionManager != null) {
            mentionManager.destroy();
        }
        if (tvNewsView != null) {
            tvNewsView.reset();
        }

        if (sliderLayout != null) {
            sliderLayout.oU4();
            // With the field nulled, onResume skips startAutoCycle.
            sliderLayout = null;
        }
        if (videoTopTipView != null) {
            videoTopTipView.removeFromParent();
        }
        if (!LantaRenManager.getInstance().inRoom) {
            CallDialogManager.getInstance().setCallInterceptor(null);
        }
        CallDialogManager.getInstance().setCallListener(null);

    }

    /**
     * Pull-to-refresh loads history, and requestDataFinish ends the spinner.
     */
    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        presenter.loadHistory();
    }

    /**
     * Reads the Family again; a missing one finishes the widget, and the same family id does
     * nothing. Switching saves the read time and closes the user menu. With a current room, it
     * records that room's status and marks joined when the new family has a room. initFamily and a
     * fast reply reset follow.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            family = (Family) getParam();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (family == null) {
            finish();
            return;
        }
        if (family.getId() == GalnoRioPresenter.currentFamilyId) {
            return;
        }


        presenter.saveLastReadTime();
        if (userCategoryDialog != null) {
            userCategoryDialog.dismiss();
        }
        LantaRenBaseP vrp = presenter.getRoom();
        FamilyLantaRenP newVrp = family.getVoice_room();
        // switching family: leave the current voice room first
        if (vrp != null) {
            presenter.setLantaRenStatus(vrp.getId());
            if (newVrp != null) {
                presenter.joined = true;

            }
        }


        initFamily();

        if (fastReplyView != null) {
            fastReplyView.reset();
        }

    }

    /**
     * Requires family to be non-null, which onAfterCreate and onNewIntent check. The avatar is
     * loaded, blurred and set on the background through a post to its view. The presenter then
     * takes the family, and the pinned-message view and the air drop target are rebound before air
     * drops reload.
     */
    public final void initFamily() {

        if (ivChatBg != null) {
            if (!TextUtils.isEmpty(family.getAvatar_url())) {
                imagePresenter.loadBitmap(family.getAvatar_url(), new RequestDataCallback<Bitmap>() {
                    @Override
                    public void dataCallback(final Bitmap bitmap) {
                        if (bitmap != null) {
                            imagePresenter.blurBitmapWithCallback(GalnoRioWidget.this.getContext(), bitmap, 2, new RequestDataCallback<Bitmap>() {
                                @Override
                                public void dataCallback(final Bitmap blurred) {
                                    super.dataCallback(bitmap);
                                    if (blurred != null && ivChatBg != null) {
                                        ivChatBg.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                ivChatBg.setImageBitmap(blurred);
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }
                });
            }

        }

        presenter.onFamilySet(family);

        if (topMessageView != null) {
            topMessageView.setTopViewParams(new TopMessageView.TopViewParams("family_chat", family.getId(), topMessageCallback));
        }
        refreshAirDrop();
        if (airDropView != null) {
            airDropView.setTargetId(presenter.getFamilyIdString());
        }
        presenter.loadAirDrops();

    }

}
