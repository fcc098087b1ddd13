/*
 * Routes the app's navigation and popup requests. Many overrides map a request to one activity
 * class through the inherited open helpers, often picking a BearAuth or Auth variant when
 * isAuthBlockDistrict returns true. The others build dialogs on the activity RuntimeData reports
 * as current, after checking it with Util.isActivityUseable. Some dialogs and the top tip are kept
 * in fields so a repeat request can be refused or the instance reused, and onActivityDestroyed
 * releases those no longer showing. Family and voice room entry first consult the server or the
 * call and RTC managers, then route on the reply. notifyCancellation must set logoutConfirmDialog
 * before fetchUserAndLogin can dismiss it.
 */
package app.navigation;

import app.analytics.ApiFacade;
import app.analytics.ServiceFactory;
import app.chat.dialog.FirstRechargeDialog;
import app.chat.dialog.InviteSeeLiveDialog;
import app.chat.dialog.InvitationJoinDialog;
import app.chat.dialog.JoinFamilyLimitDialog;
import app.chat.dialog.LogoutConfirmDialog;
import app.chat.dialog.LoveTreeDialog;
import app.chat.dialog.TipPopupDialog2;
import listener.ConfirmDialogListener;
import app.image.AppBasePresenter;
import app.live.LiveRoomManager;
import app.room.popup.RoomPopupController;
import callback.DownloadCallback;
import app.rtc.RtcVideoManager;
import app.share.InviteShareDialog;
import app.share.PosterShareDialog;
import app.share.ShareDialog;
import app.teenager.ui.TeenagerStatusDialog;
import app.threadpool.ThreadManager;
import app.user.form.AlbumForm;
import app.user.form.RingPopupForm;
import app.videocall.CallDialogManager;
import app.view.contract.BaseView;
import floatwindow.FloatWindowManager;

import galnorio.GalnoRioPresenter;

import permission.DeniedPermission;
import permission.PermissionCallback;
import permission.PermissionHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.app.activity.BaseActivity;
import com.app.activity.CoreActivity;
import com.app.activity.SimpleCoreActivity;
import com.app.dialog.ConfirmDialog;
import com.app.dialog.ThrowBallDialog;
import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.form.Form;
import com.app.model.form.UserForm;
import com.app.model.form.VideoForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.LiveRoomP;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.FamilyLantaRenP;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GroupChat;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.MedalWS;
import com.app.model.protocol.bean.Notify;
import com.app.model.protocol.bean.RealPersonAuth;
import com.app.model.protocol.bean.Recharge;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.ShareParam;
import com.app.model.protocol.bean.ThrowBallDialogInfo;
import com.app.model.protocol.bean.TipPopup;
import com.app.model.protocol.bean.PritaDex;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.LantaRenBaseP;
import com.app.model.protocol.bean.LantaRenPrepare;
import com.app.util.MLog;
import com.app.util.SPManager;
import com.app.util.Util;
import com.faceunity.app.activity.BeautyOptionsSettingActivity;
import com.module.chatlist.ChatListDialog;
import com.module.lantaren.dialog.manage.LantaRenManageActivityDialog;
import com.module.lantaren.dialog.rank.LantaRenRankActivityDialog;
import com.module.lantaren.dialog.setting.setbackground.LantaRenSetBackGroundActivityDialog;
import com.bravatro.assemble.activity.MainActivity;
import com.bravatro.kiwi.dialog.LikeDynamicRemindDialog;
import com.bravatro.kiwi.dialog.RechargeDialog;
import com.bravatro.kiwi.dialog.WebRechargeDialog;
import com.bravatro.kiwi.view.TopTipView;

import java.util.List;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.assemble.activity.AboutMeAuthBearActivity;
import k.i.w.i.m.assemble.activity.AuthDynamicNotifyActivity;
import k.i.w.i.m.assemble.activity.EditInfoActivityAuthBear;
import k.i.w.i.m.assemble.activity.GeneralSettingActivity;
import k.i.w.i.m.assemble.activity.GiftWallActivity;
import k.i.w.i.m.assemble.activity.InputPhoneLoginActivity;
import k.i.w.i.m.assemble.activity.KiwiAboutMeActivity;
import k.i.w.i.m.assemble.activity.KiwiAccountSettingActivity;
import k.i.w.i.m.assemble.activity.KiwiAliRealNameAuthActivity;
import k.i.w.i.m.assemble.activity.KiwiAnchorEvaluateActivity;
import k.i.w.i.m.assemble.activity.KiwiAudioTagActivity;
import k.i.w.i.m.assemble.activity.KiwiBindMobileActivity;
import k.i.w.i.m.assemble.activity.KiwiBlackListActivity;
import k.i.w.i.m.assemble.activity.KiwiChatActivity;
import k.i.w.i.m.assemble.activity.KiwiChatMenuActivity;
import k.i.w.i.m.assemble.activity.KiwiCommondWordsActivity;
import k.i.w.i.m.assemble.activity.KiwiCoverVideoActivity;
import k.i.w.i.m.assemble.activity.KiwiCreateDynamicActivity;
import k.i.w.i.m.assemble.activity.KiwiCreateFamilyActivity;
import k.i.w.i.m.assemble.activity.KiwiCreateLantaRenActivity;
import k.i.w.i.m.assemble.activity.KiwiDynamicDetailActivity;
import k.i.w.i.m.assemble.activity.KiwiDynamicNotifyActivity;
import k.i.w.i.m.assemble.activity.KiwiEditFamilyFrameAvatarActivity;
import k.i.w.i.m.assemble.activity.KiwiEditInfoActivity;
import k.i.w.i.m.assemble.activity.KiwiFamilyApplyActivity;
import k.i.w.i.m.assemble.activity.KiwiTeltaDorActivity;
import k.i.w.i.m.assemble.activity.KiwiGalnoRioActivity;
import k.i.w.i.m.assemble.activity.KiwiFamilyDetailActivity;
import k.i.w.i.m.assemble.activity.KiwiFamilyJoinConditionActivity;
import k.i.w.i.m.assemble.activity.KiwiFamilyListPageActivity;
import k.i.w.i.m.assemble.activity.KiwiFamilyMembersActivity;
import k.i.w.i.m.assemble.activity.KiwiFamilyUpdateActivity;
import k.i.w.i.m.assemble.activity.KiwiFeeSettingActivity;
import k.i.w.i.m.assemble.activity.KiwiFeedBackActivity;
import k.i.w.i.m.assemble.activity.KiwiTorneLorActivity;
import k.i.w.i.m.assemble.activity.KiwiFinishSeeLiveActivity;
import k.i.w.i.m.assemble.activity.KiwiFullScreenPlayActivity;
import k.i.w.i.m.assemble.activity.KiwiGoddessSettingActivity;
import k.i.w.i.m.assemble.activity.KiwiGroupChatActivity;
import k.i.w.i.m.assemble.activity.KiwiGroupChatListActivity;
import k.i.w.i.m.assemble.activity.KiwiGroupMembersActivity;
import k.i.w.i.m.assemble.activity.KiwiGuardActivity;
import k.i.w.i.m.assemble.activity.KiwiLiveRoomSearchActivity;
import k.i.w.i.m.assemble.activity.KiwiLivingCameraActivity;
import k.i.w.i.m.assemble.activity.KiwiLivingCertifActivity;
import k.i.w.i.m.assemble.activity.KiwiLivingCertifResultActivity;
import k.i.w.i.m.assemble.activity.KiwiLoginActivity;
import k.i.w.i.m.assemble.activity.KiwiManagementFamilyActivity;
import k.i.w.i.m.assemble.activity.KiwiMedalTabActivity;
import k.i.w.i.m.assemble.activity.KiwiMineDynamicActivity;
import k.i.w.i.m.assemble.activity.KiwiMonologueActivity;
import k.i.w.i.m.assemble.activity.KiwiMyAlbumActivity;
import k.i.w.i.m.assemble.activity.KiwiMySettingActivity;
import k.i.w.i.m.assemble.activity.KiwiNetworkReportActivity;
import k.i.w.i.m.assemble.activity.KiwiNickNameActivity;
import k.i.w.i.m.assemble.activity.KiwiNobleSettingActivity;
import k.i.w.i.m.assemble.activity.KiwiNotificationSettingActivity;
import k.i.w.i.m.assemble.activity.KiwiOccupationActivity;
import k.i.w.i.m.assemble.activity.KiwiP2pVideoActivity;
import k.i.w.i.m.assemble.activity.KiwiPerfectInformationActivity;
import k.i.w.i.m.assemble.activity.KiwiPermissionSettingActivity;
import k.i.w.i.m.assemble.activity.KiwiPhoneLoginActivity;
import k.i.w.i.m.assemble.activity.KiwiPicturePreviewActivity;
import k.i.w.i.m.assemble.activity.KiwiPrivacySettingActivity;
import k.i.w.i.m.assemble.activity.KiwiQuickReplyActivity;
import k.i.w.i.m.assemble.activity.KiwiRealNameAuthenticationActivity;
import k.i.w.i.m.assemble.activity.KiwiRedpacketRainActivity;
import k.i.w.i.m.assemble.activity.KiwiRelationshipActivity;
import k.i.w.i.m.assemble.activity.KiwiReportActivity;
import k.i.w.i.m.assemble.activity.KiwiSayHelloActivity;
import k.i.w.i.m.assemble.activity.KiwiSeeLiveActivity;
import k.i.w.i.m.assemble.activity.KiwiTelriNexActivity;
import k.i.w.i.m.assemble.activity.KiwiStartLiveActivity;
import k.i.w.i.m.assemble.activity.KiwiSystemChatActivity;
import k.i.w.i.m.assemble.activity.KiwiTagActivity;
import k.i.w.i.m.assemble.activity.KiwiTeenagersActivity;
import k.i.w.i.m.assemble.activity.KiwiTeenagersPasswordActivity;
import k.i.w.i.m.assemble.activity.KiwiTeenagersStatusActivity;
import k.i.w.i.m.assemble.activity.KiwiPritaDexDetailsActivity;
import k.i.w.i.m.assemble.activity.KiwiPritaDexListActivity;
import k.i.w.i.m.assemble.activity.KiwiUserDetailActivity;
import k.i.w.i.m.assemble.activity.KiwiUserGuardActivity;
import k.i.w.i.m.assemble.activity.KiwiGarvaVexActivity;
import k.i.w.i.m.assemble.activity.KiwiVideoGoddessActivity;
import k.i.w.i.m.assemble.activity.KiwiLantaRenActivity;
import k.i.w.i.m.assemble.activity.KiwiLantaRenFinishActivity;
import k.i.w.i.m.assemble.activity.KiwiWatcherTabActivity;
import k.i.w.i.m.assemble.activity.MyAuthenticationActivityBearAuth;
import k.i.w.i.m.assemble.activity.RankForFamilyActivity;
import k.i.w.i.m.assemble.activity.SettingActivityBearAuth;
import k.i.w.i.m.assemble.activity.UserDynamicActivity;
import k.i.w.i.m.assemble.auth.ChatActivityBearAuth;
import k.i.w.i.m.assemble.auth.CreateDynamicActivityBearAuth;
import k.i.w.i.m.assemble.auth.DynamicDetailActivityBearAuth;
import k.i.w.i.m.assemble.auth.UserDetailActivityBearAuth;
import k.i.w.i.m.assemble.auth.UserDynamicActivityAuth;
import k.i.w.i.m.live.seelive.SeeLiveActivityKiwi;
import k.i.w.i.m.permissionmanager.SystemPermissionManagerActivityBear;
import k.i.w.i.m.upgrade_remind.MedalNobleLightUpRemindDialog;
import k.i.w.i.share.select.ShareSelectActivity;

import org.greenrobot.eventbus.EventBus;

import z.albert.wish_list_f.manage.WishManageDialog;

//独有的接口在这里实现

public class AppRouter extends RoomPopupController {

    /**
     * Held so a second web recharge request can be refused while this one is still showing;
     * onActivityDestroyed drops it only once it is no longer showing.
     */
    public WebRechargeDialog webRechargeDialog;
    /**
     * Set by notifyCancellation. fetchUserAndLogin dismisses it when the reply arrives, unless the
     * reply or the current activity is null at that moment. onActivityDestroyed never clears it.
     */
    public LogoutConfirmDialog logoutConfirmDialog;
    /**
     * Reused while its getAllowDismiss returns true; showChatListDialog replaces it otherwise.
     */
    public ChatListDialog chatListDialog;
    /**
     * Holds only the generic tip popup built in the fallback branch of showPopupByStyle; the
     * styled dialogs there are not kept. It is replaced on each such show and dropped in
     * onActivityDestroyed once it is no longer showing.
     */
    public TipPopupDialog2 popupDialog;
    /**
     * Only one top tip is shown at a time; showNotify drops a new notification while this one is
     * showing.
     */
    public TopTipView topTipView;
    /**
     * Runs the shared callback checks on replies the router handles itself; it has no view.
     */
    public final AppBasePresenter presenter = new AppBasePresenter() {
        @Override
        public BaseView getIView() {
            return null;
        }
    };

    @Override
    public void openLiveRoom(final LiveRoomP liveRoom) {
        // In live mode with the float window up, the window is hidden and the see-live page opens
        // later. With the window down, the room is stored under audience_goto_live and integer
        // event 50 is posted on EventBus, so no activity is started here.
        if (RtcVideoManager.getInstance().isLiveMode()) {
            if (FloatWindowManager.getInstance().isShowing()) {
                FloatWindowManager.getInstance().hide();
                // The storage write and the page start both run after 300 ms. new Handler() binds
                // to the calling thread's Looper, so this method must be called on a thread that
                // has one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ServiceFactory.userApi().putStorage("live_rooms", liveRoom);
                        openActivityWithoutForm(KiwiSeeLiveActivity.class);
                    }
                }, 300);
            } else {
                // Stored through getNavigator under its own key, not under the live_rooms key that
                // the other two branches write through userApi.
                getNavigator().putStorage("audience_goto_live", liveRoom);
                EventBus.getDefault().post(50);
            }
        } else {
            // Outside live mode the room opens only when isBusyExcept(2) returns false. Otherwise
            // the request is dropped with nothing stored.
            if (CallDialogManager.getInstance().isBusyExcept(2)) {
                return;
            }
            ServiceFactory.userApi().putStorage("live_rooms", liveRoom);
            openActivityWithoutForm(KiwiSeeLiveActivity.class);
        }
    }

    @Override
    public void showTeenagerStatusDialog(String time) {
        // The key is the current user's id followed by teenages_pwd_key, so each account on the
        // device has its own stored password. For user id 42 the key is 42teenages_pwd_key.
        String pwdKey = ApiFacade.getWishApi().getCurrentUser().getId() + "teenages_pwd_key";
        String pwd = SPManager.getInstance().getString(pwdKey);
        // The dialog is offered only when no password is stored for this user. With a password
        // set, the method does nothing.
        if (TextUtils.isEmpty(pwd)) {
            // Precondition: the current activity must be a CoreActivity or null, because the cast
            // runs before the usability check.
            CoreActivity activity = (CoreActivity) RuntimeData.getInstance().getCurrentActivity();
            if (!Util.isActivityUseable(activity)) {
                return;
            }
            new TeenagerStatusDialog(activity, time).show();
            // Records the show time in milliseconds under the RuntimeData user id followed by
            // teenagers_time. It is written only after show() returns.
            SPManager.getInstance().putLong(RuntimeData.getInstance().getUserId() + "teenagers_time", System.currentTimeMillis());
        }
    }

    @Override
    public void openUserGuard(int userId) {
        // The id travels as a string: user 123 becomes "123".
        openActivityWithUrl(KiwiUserGuardActivity.class, "" + userId);
    }

    @Override
    public void openTopicList() {
        openActivityWithoutForm(KiwiPritaDexListActivity.class);
    }

    /**
     * Builds a family holding only the id and red packet id, and openGalnoRio fills in the rest
     * from the server.
     */
    @Override
    public void openGalnoRio(int familyId, String redPacketId) {
        Family f = new Family();
        f.setId(familyId);
        f.setRedPacketId(redPacketId);
        openGalnoRio(f);
    }

    @Override
    public void openPermissionSetting() {
        openActivityWithoutForm(KiwiPermissionSettingActivity.class);
    }

    @Override
    public void toNobleSetting() {
        openActivityWithoutForm(KiwiNobleSettingActivity.class);
    }

    @Override
    public boolean checkGiftAnimIntercept(Gift gift) {
        // Synchronized on the router itself, so concurrent gift checks, including the superclass
        // check they end in, run one at a time.
        synchronized (this) {
            // A null gift is reported as intercepted, and the superclass is never asked.
            if (gift == null) {
                return true;
            }

            AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
            // Inside KiwiLantaRenActivity, only gifts whose isFullLantaRenGift is true reach the
            // superclass check; any other gift there is intercepted. In every other activity,
            // including a null one, the superclass decides alone.
            if (activity != null && activity instanceof KiwiLantaRenActivity) {
                if (!gift.isFullLantaRenGift()) {
                    return true;
                }
            }

            return super.checkGiftAnimIntercept(gift);
        }
    }

    @Override
    public void toLogin() {
        // The float window is stopped and released and any video call dialog is hidden before the
        // login page starts.
        FloatWindowManager.getInstance().stop();
        FloatWindowManager.getInstance().release();
        CallDialogManager.getInstance().hideVideoDialog();
        // NEW_TASK combined with CLEAR_TASK finishes every activity in the task, so the login page
        // is left alone on the back stack.
        startActivityForResult(KiwiLoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    public void onActivityDestroyed() {
        // Superclass cleanup runs first. Each held dialog below is released only when it is not
        // showing, so a dialog still on screen keeps its field. For webRechargeDialog, that keeps
        // a second show refused.
        super.onActivityDestroyed();
        if (webRechargeDialog != null && !webRechargeDialog.isShowing()) {
            webRechargeDialog = null;
        }
        if (popupDialog != null && !popupDialog.isShowing()) {
            popupDialog = null;
        }
        if (throwBallDialog != null && !throwBallDialog.isShowing()) {
            throwBallDialog = null;
        }
        // The top tip is torn down whether or not it is showing: its child views are removed and
        // the field cleared, so showNotify builds a fresh one next time.
        if (topTipView != null) {
            topTipView.removeAllViews();
            topTipView = null;
        }
    }

    @Override
    public void toFeedback() {
        openActivityWithoutForm(KiwiFeedBackActivity.class);
    }

    @Override
    public void showLikeDynamicRemind() {
        // When the current user's isWomen is true, nothing is shown and the per-user flag below is
        // left untouched.
        if (BaseRuntimeData.getInstance().getUser().isWomen()) {
            return;
        }

        // The per-user flag defaults to true and is set to false before the activity check. The
        // remind is therefore tried at most once per user, and if no usable activity exists at
        // that moment the one chance is spent anyway.
        if (SPManager.getInstance().getUserIdBoolean("like_dynamic_remind", true)) {
            SPManager.getInstance().putUserIdBoolean("like_dynamic_remind", false);

            AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
            if (!Util.isActivityUseable(activity)) {
                return;
            }
            new LikeDynamicRemindDialog(activity).show();
        }
    }

    @Override
    public void openPhoneLogin() {
        openActivityWithoutForm(KiwiPhoneLoginActivity.class);
    }

    @Override
    public void toAccountSetting() {
        openActivityWithoutForm(KiwiAccountSettingActivity.class);
    }

    @Override
    public void openVisitors() {
        openActivityWithoutForm(KiwiWatcherTabActivity.class);
    }

    @Override
    public void toPrivacySetting() {
        openActivityWithoutForm(KiwiPrivacySettingActivity.class);
    }

    @Override
    public void openFamilyApply(String familyId) {
        openActivityWithUrl(KiwiFamilyApplyActivity.class, familyId);
    }

    @Override
    public void openP2pVideo() {
        openActivityWithoutForm(KiwiP2pVideoActivity.class);
    }

    @Override
    public void openEditInfo() {
        // Both variants open with request code 26, so the caller gets the result under the same
        // code whichever page was chosen.
        if (isAuthBlockDistrict()) {
            openActivityByRequest(EditInfoActivityAuthBear.class, 26);
        } else {
            openActivityByRequest(KiwiEditInfoActivity.class, 26);
        }
    }

    @Override
    public void openAnchorEvaluate(String callId) {
        openActivityWithUrl(KiwiAnchorEvaluateActivity.class, callId);
    }

    @Override
    public void showAuthStatus(RealPersonAuth realPersonAuth) {
        openActivityWithForm(KiwiLivingCertifResultActivity.class, realPersonAuth);
    }

    @Override
    public void openMainTab(String tab) {
        // The tab name is handed to MainActivity as its url string.
        openActivityWithUrl(MainActivity.class, tab);
    }

    @Override
    public void openVideoGoddess() {
        openActivityWithoutForm(KiwiVideoGoddessActivity.class);
    }

    @Override
    public void openSetting() {
        if (isAuthBlockDistrict()) {
            openActivityWithoutForm(SettingActivityBearAuth.class);
        } else {
            openActivityWithoutForm(KiwiMySettingActivity.class);
        }
    }

    @Override
    public void toBindPhone() {
        //绑定手机号
        openActivityWithoutForm(KiwiBindMobileActivity.class);
    }

    /**
     * Login activities get the user only when the fetch succeeds. The error reason is toasted and
     * the notice dialog dismissed in every case except a null user or a missing activity, where
     * the callback returns first and leaves the dialog up.
     */
    public void fetchUserAndLogin(int userId) {
        // The user id is sent as a string. The reply arrives in dataCallback, where the current
        // activity is looked up again at reply time rather than taken from request time.
        ApiFacade.getWishApi().relieveCancellation(String.valueOf(userId), new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                CoreActivity activity = RuntimeData.getInstance().getCurrentCoreActivity();
                if (null == activity || null == user) return;
                // Only a successful reply is passed to a login page, and only when the current
                // activity is one of the three login activities. Any other activity gets just the
                // toast and the dismiss.
                if (user.isSuccess()) {
                    if (activity instanceof KiwiLoginActivity) {
                        ((KiwiLoginActivity) activity).setUser(user);
                    } else if (activity instanceof KiwiPhoneLoginActivity) {
                        ((KiwiPhoneLoginActivity) activity).setUser(user);
                    } else if (activity instanceof InputPhoneLoginActivity) {
                        ((InputPhoneLoginActivity) activity).setUser(user);
                    }
                }
                showToast(user.getError_reason());
                if (null != logoutConfirmDialog) {
                    logoutConfirmDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void openLantaRen(int familyId, String redPacketId) {
        // Same minimal family as openGalnoRio(int, String): only the id and red packet id are set,
        // and openLantaRen(Family) does the role, busy and permission checks.
        Family f = new Family();
        f.setId(familyId);
        f.setRedPacketId(redPacketId);
        openLantaRen(f);
    }

    @Override
    public void toCompleteProfile() {
        openActivityWithoutForm(KiwiPerfectInformationActivity.class);
    }

    @Override
    public void openGoddessSetting() {
        openActivityWithoutForm(KiwiGoddessSettingActivity.class);
    }

    @Override
    public void openFamilyDetail(String familyId) {
        openActivityWithUrl(KiwiFamilyDetailActivity.class, familyId);
    }

    @Override
    public void openFamilyLantaRen(int id) {
        // Passes an empty string as the red packet id.
        openLantaRen(id, "");
    }

    @Override
    public void openUserDetail(int userId) {
        // Builds a form with empty strings for its two text fields. The detail page choice and
        // request code 29 come from openUserDetail(UserForm).
        openUserDetail(new UserForm(userId, "", ""));
    }

    @Override
    public void toBlacklist() {
        openActivityWithoutForm(KiwiBlackListActivity.class);
    }

    /**
     * Needs a usable current activity, otherwise it logs and returns. While an earlier web
     * recharge dialog is still showing, the new request is dropped, not queued.
     */
    public final void showWebRecharge(Recharge recharge) {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (!Util.isActivityUseable(activity)) {
            MLog.i("recharge", "activity 不可用");
            return;
        }
        if (null != webRechargeDialog && webRechargeDialog.isShowing()) {
            MLog.i("recharge", "webRechargeDialog 已经显示过了");
            return;
        }
        // A held but hidden earlier dialog is replaced here. The recharge data and click handler
        // are set before show() makes the dialog visible.
        webRechargeDialog = new WebRechargeDialog(activity);
        webRechargeDialog.showRecharge(recharge);
        webRechargeDialog.setClickHandler(clickHandler);
        webRechargeDialog.show();
    }

    /**
     * A null recharge returns silently. This dialog is not held in a field, so no duplicate check
     * applies and onActivityDestroyed never touches it.
     */
    public final void showRechargeDialog(Recharge recharge) {
        if (recharge == null) return;
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (!Util.isActivityUseable(activity)) {
            MLog.i("Recharge", "activity 不可用");
            return;
        }
        RechargeDialog dialog = new RechargeDialog(activity);
        dialog.setRecharge(recharge);
        dialog.show();
    }

    @Override
    public void openRecharge(Recharge recharge) {
        if (recharge == null) {
            MLog.i("Recharge", "rechargeB is null");
            return;
        }
        MLog.i("Recharge", "rechargeB type " + recharge.getType());
        // The three checks are tried in this order and the first true one wins. A recharge for
        // which none is true is only logged by the type line above.
        if (recharge.isRechargeNormalWeb()) {
            //普通的web充值, H5
            showWebRecharge(recharge);
        } else if (recharge.isRechargeAndroidDiamond()) {
            showRechargeDialog(recharge);
        } else if (recharge.isRechargeWeb()) {
            // Only the external web branch records a statistical event before handing the recharge
            // url to openUrl.
            RuntimeData.getInstance().addStatisticalEvent("recharge", "web");
            openUrl(recharge.getRecharge_url());
        }
    }

    @Override
    public void openLantaRenFinish(String lantaRenId) {
        openActivityWithUrl(KiwiLantaRenFinishActivity.class, lantaRenId);
    }

    /**
     * Opens the report page with request code 34 for the user whose id is userId, tagged
     * with the source "report_user".
     */
    @Override
    public void openReport(int userId) {
        UserForm form = new UserForm();
        form.setUserid(userId);
        form.setFrom("report_user");
        openReport(form);
    }

    @Override
    public void openDynamicNotify() {
        if (isAuthBlockDistrict()) {
            openActivityWithoutForm(AuthDynamicNotifyActivity.class);
        } else {
            openActivityWithoutForm(KiwiDynamicNotifyActivity.class);
        }
    }

    @Override
    public void openGroupChat(GroupChat groupChat) {
        // The group chat is handed over through navigator storage under the key groupChat rather
        // than as a form, so it is stored before the page starts.
        getNavigator().putStorage("groupChat", groupChat);
        openActivityWithoutForm(KiwiGroupChatActivity.class);
    }

    @Override
    public boolean isFirstLaunch() {
        // True whenever the current activity is a MainActivity, whatever came before. A null
        // activity gives false.
        return RuntimeData.getInstance().getCurrentActivity() instanceof MainActivity;
    }

    @Override
    public void loadUserInBackground(User user) {
        // Runs on the ThreadManager executor, off the calling thread, and passes this router along
        // with the user.
        ThreadManager.getInstance().getExecutor().execute(new LoadUserInBackground(this, user));
    }

    @Override
    public void showInviteShare(final String from) {
        //海报分享, 链接分享
        ThreadManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The activity check and the dialog construction both run on the executor thread,
                // not on the thread that called showInviteShare.
                AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
                if (!Util.isActivityUseable(activity)) {
                    return;
                }
                // from selects the dialog: "poster" gives PosterShareDialog, "link" gives
                // InviteShareDialog, and any other value, null included, shows nothing.
                if (TextUtils.equals(from, "poster")) {
                    new PosterShareDialog(activity, from).show();
                }
                if (TextUtils.equals(from, "link")) {
                    new InviteShareDialog(activity, from).show();
                }
            }
        });
    }

    @Override
    public void openLivingCamera() {
        openActivityByRequest(KiwiLivingCameraActivity.class, 21);
    }

    @Override
    public void openCreateFamily() {
        openActivityWithoutForm(KiwiCreateFamilyActivity.class);
    }

    @Override
    public boolean canShowRedPacket(RedPacket redPacket) {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();

        // redPacket must not be null. The checks run in order: a packet the user sent is always
        // shown, and otherwise its source must match the current activity. For example, a family
        // packet shows only inside KiwiGalnoRioActivity, and a live packet in either live
        // activity. A packet with no recognised source returns false.
        if (redPacket.isSendRedPacket()) { //自己发的红包
            return true;
        }

        if (redPacket.isFromFamily()) {
            return activity instanceof KiwiGalnoRioActivity;
        }

        if (redPacket.isFromGroup()) {
            return activity instanceof KiwiGroupChatActivity;
        }
        if (redPacket.isFromLive()) {
            return activity instanceof KiwiSeeLiveActivity || activity instanceof KiwiStartLiveActivity;
        }
        if (redPacket.isFromChat()) {
            return activity instanceof KiwiChatActivity;
        }
        if (redPacket.isFromLantaRen()) {
            return activity instanceof KiwiLantaRenActivity;
        }
        return false;
    }

    /**
     * audience true opens the viewer finish page, and false opens the host finish page.
     */
    @Override
    public void openLiveFinish(String roomId, boolean audience) {
        if (audience) {
            openActivityWithUrl(KiwiFinishSeeLiveActivity.class, roomId);
        } else {
            openActivityWithUrl(KiwiTorneLorActivity.class, roomId);
        }
    }

    @Override
    public void showWishManage() {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (!Util.isActivityUseable(activity)) {
            return;
        }
        // The wish manage dialog is built and asked to reloadWishes; show() is not called here.
        new WishManageDialog(activity).reloadWishes();
    }

    /**
     * Records when the create dynamic page was opened, per user, before routing. openCreateDynamic() passes
     * a null form.
     */
    @Override
    public void openCreateDynamic(UserForm form) {
        SPManager.getInstance().putLong(RuntimeData.getInstance().getUserId() + "create_dynamic_guide_time", System.currentTimeMillis());
        if (isAuthBlockDistrict()) {
            openActivityWithForm(CreateDynamicActivityBearAuth.class, form);
        } else {
            openActivityWithForm(KiwiCreateDynamicActivity.class, form);
        }
    }

    @Override
    public void openChat(UserForm form) {
        if (form.userid == BaseRuntimeData.getInstance().getUser().getId()) {
            return;//点击的是自己
        }
        // Ids 1, 2 and 5 open the system chat page with the id as its url, so userid 2 opens it
        // with "2". Every other id opens a normal chat page, the BearAuth variant when
        // isAuthBlockDistrict is true. form must not be null.
        if (form.userid == 1 || form.userid == 2 || form.userid == 5) {
            openActivityWithUrl(KiwiSystemChatActivity.class, String.valueOf(form.userid));
        } else {
            if (isAuthBlockDistrict()) {
                openActivityWithForm(ChatActivityBearAuth.class, form);
            } else {
                openActivityWithForm(KiwiChatActivity.class, form);
            }
        }
    }

    @Override
    public void openMedalWall(UserForm form) {
        openActivityWithForm(KiwiMedalTabActivity.class, form);
    }

    @Override
    public void openDynamicDetail(UserForm form) {
        if (isAuthBlockDistrict()) {
            openActivityWithForm(DynamicDetailActivityBearAuth.class, form);
        } else {
            openActivityWithForm(KiwiDynamicDetailActivity.class, form);
        }
    }

    @Override
    public boolean isCallBusy() {
        return CallDialogManager.getInstance().isBusyNow();
    }

    @Override
    public void openPermissionManager() {
        openActivityWithoutForm(SystemPermissionManagerActivityBear.class);
    }

    @Override
    public void showEditFamily(Family family, int requestCode) {
        // The caller chooses the request code and receives the edit result under it.
        openActivityWithFormForResult(KiwiFamilyUpdateActivity.class, family, requestCode);
    }

    @Override
    public void openReport(UserForm userForm) {
        openActivityWithFormForResult(KiwiReportActivity.class, userForm, 34);
    }

    @Override
    public void showShareSheet(ShareParam shareParam) {
        //进入分享页面
        openActivityWithForm(ShareSelectActivity.class, shareParam);
    }

    @Override
    public void openBeautySetting() {
        // As in openTelriNex and openVideo, the page is not opened while CallDialogManager reports
        // a busy call.
        if (CallDialogManager.getInstance().isBusyNow()) {
            return;
        }
        openActivityWithoutForm(BeautyOptionsSettingActivity.class);
    }

    @Override
    public void openTelriNex(String speedType) {
        if (CallDialogManager.getInstance().isBusyNow()) {
            return;
        }
        openActivityWithUrl(KiwiTelriNexActivity.class, speedType);
    }

    @Override
    public void openCreateDynamic() {
        openCreateDynamic(null);
    }

    @Override
    public void openMonologue(String content) {
        // content is passed as the url string with request code 16.
        openActivityWithCode(KiwiMonologueActivity.class, content, 16);
    }

    @Override
    public void openGarvaVex() {
        openActivityWithoutForm(KiwiGarvaVexActivity.class);
    }

    @Override
    public void openMineDynamic() {
        if (isAuthBlockDistrict()) {
            RingPopupForm form = new RingPopupForm();
            // The form carries the current user's own id. parseInt throws NumberFormatException if
            // the stored user id is empty or not numeric.
            form.setUserid(Integer.parseInt(RuntimeData.getInstance().getUserId()));
            openActivityWithForm(UserDynamicActivityAuth.class, form);
        } else {
            openActivityWithoutForm(KiwiMineDynamicActivity.class);
        }
    }

    @Override
    public void openChat(int userId) {
        openChat(new UserForm(userId, "", ""));
    }

    @Override
    public void openEditInfo(User user) {
        openActivityWithForm(KiwiEditInfoActivity.class, user);
    }

    @Override
    public void openTopicDetail(PritaDex topic) {
        openActivityWithForm(KiwiPritaDexDetailsActivity.class, topic);
    }

    @Override
    public void openFamilyList(String roomId) {
        openActivityWithUrl(KiwiFamilyListPageActivity.class, roomId);
    }

    @Override
    public void openOccupation() {
        openActivityByRequest(KiwiOccupationActivity.class, 19);
    }

    /**
     * 修改名字
     */
    @Override
    public void openNickName(UserOptionP userOption, String defaultNick) {
        // A null option object is replaced with an empty one so the default nickname always has a
        // carrier. A passed-in object is modified in place, so the caller's object sees the new
        // nickname.
        if (null == userOption) {
            userOption = new UserOptionP();
        }
        userOption.setNickname(defaultNick);
        openActivityWithFormForResult(KiwiNickNameActivity.class, userOption, 17);
    }

    @Override
    public void openRelationList(String tab) {
        openActivityWithUrl(KiwiRelationshipActivity.class, tab);
    }

    @Override
    public void openMyAuthentication() {
        openActivityWithoutForm(MyAuthenticationActivityBearAuth.class);
    }

    @Override
    public void openAudioTag() {
        openActivityByRequest(KiwiAudioTagActivity.class, 20);
    }

    /**
     * Replaced on every show without dismissing the previous dialog. Cleared by
     * dismissThrowBallDialog and onActivityDestroyed.
     */
    public ThrowBallDialog throwBallDialog = null;
    @Override
    public void showThrowBallInfo(ThrowBallDialogInfo info) {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        // Shown only over a SimpleCoreActivity. Any other current activity, or a null info, drops
        // the request silently and keeps the old field.
        if (null == info || !(activity instanceof SimpleCoreActivity)) {
            return;
        }
        throwBallDialog = new ThrowBallDialog(activity, info);
        throwBallDialog.show();

    }

    @Override
    public void openGiftWall(User user) {
        openActivityWithForm(GiftWallActivity.class, user);
    }

    @Override
    public void openChatMenu(User user) {

        openActivityWithForm(KiwiChatMenuActivity.class, user);
    }

    @Override
    public void showTipPopup(TipPopup tipPopup) {
        showPopupByStyle(tipPopup);
    }

    /**
     * Unless a dismissable chat list dialog is already
     * held, it builds and shows a new one. It returns false only when no usable activity exists.
     */
    @Override
    public boolean showChatListDialog() {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (!Util.isActivityUseable(activity)) {
            return false;
        }
        // When the held dialog is discarded, the old instance is not dismissed here; only the
        // reference is dropped.
        if (null != chatListDialog) {
            if (chatListDialog.getAllowDismiss()) {
                return true;
            } else {
                chatListDialog = null;
            }
        }
        chatListDialog = new ChatListDialog();
        // Shown as a fragment through the activity's support FragmentManager under the tag
        // chat_list_dialog.
        chatListDialog.show(activity.getSupportFragmentManager(), "chat_list_dialog");
        return true;
    }

    @Override
    public void openGalnoRio(final Family family) {
        // When GalnoRioPresenter is already on this family id, the page reopens with the passed
        // family and no server call. Otherwise enterFamily is asked first and its reply decides.
        if (GalnoRioPresenter.currentFamilyId == family.getId()) {
            openActivityWithForm(KiwiGalnoRioActivity.class, family);
            return;
        }
        ApiFacade.getFamilyApi().enterFamily(String.valueOf(family.getId()), family.getRedPacketId(), new RequestDataCallback<Family>() {
            @Override
            public void dataCallback(final Family result) {
                // A null reply shows a fixed failure toast and opens nothing.
                if (result == null) {
                    showToast("进入家族失败");
                } else if (result.isErrorNone()) {
                    // All three must hold: a voice room object, a positive id and isInsideLantaRen
                    // on that room. Otherwise the page opens directly at the end of this branch.
                    if (result.getVoice_room() != null && result.getId() > 0 && result.getVoice_room().isInsideLantaRen()) {
                        // Role 2 mirrors openLantaRen: in interactive mode nothing opens.
                        // Otherwise the live page is refreshed and the family page opens 200 ms
                        // later with the server's family rather than the passed one.
                        if (RtcVideoManager.getInstance().getRole() == 2) {
                            if (RtcVideoManager.getInstance().isInteractiveMode()) {
                                CallDialogManager.getInstance().isBusyNow();
                            } else {
                                BaseActivity activity = LiveRoomManager.getInstance().getLiveActivity();
                                if (activity != null && activity instanceof KiwiSeeLiveActivity) {
                                    ((KiwiSeeLiveActivity) activity).refreshLive();
                                }
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        openActivityWithForm(KiwiGalnoRioActivity.class, result);
                                    }
                                }, 200);
                            }
                            return;
                        }
                        // For any other role the float window is hidden before the family page
                        // opens.
                        FloatWindowManager.getInstance().hide();
                        openActivityWithForm(KiwiGalnoRioActivity.class, result);
                        return;
                    }
                    openActivityWithForm(KiwiGalnoRioActivity.class, result);
                } else if (result.isGeneralError()) {
                    showToast(result.getError_reason());
                    if (result.getStatus() == 1) {
                        return;
                    }
                    // The tourist entry is checked first and deleted under id 4. Only when it does
                    // not match is the main entry checked and deleted under id 3, so at most one
                    // entry is removed.
                    if (isFamilyTourist(family.getId())) {
                        ChatListDM.deleteByUserId(4);
                    } else if (isGalnoRio(family.getId())) {
                        ChatListDM.deleteByUserId(3);
                    }
                    EventBus.getDefault().post(24);
                } else {
                    // Any other error goes through the router's view-less presenter check with
                    // false and is then toasted.
                    presenter.checkCallbackData(result, false);
                    showToast(result.getError_reason());
                }
            }
        });
    }

    /**
     * 进语音房
     */
    @Override
    public void openLantaRen(final Family family) {
        // Role 2 never opens the voice room from here. Outside interactive mode it re-enters 200
        // ms later through openFamilyLantaRen, which leads back to this method.
        if (RtcVideoManager.getInstance().getRole() == 2) {
            if (RtcVideoManager.getInstance().isInteractiveMode()) {
                CallDialogManager.getInstance().isBusyNow();
            } else {
                BaseActivity activity = LiveRoomManager.getInstance().getLiveActivity();
                if (activity != null && activity instanceof KiwiSeeLiveActivity) {
                    ((KiwiSeeLiveActivity) activity).refreshLive();
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openFamilyLantaRen(family.getId());
                    }
                }, 200);
            }
            return;
        }
        // For roles other than 2, isBusyExcept(3) returning true blocks entry before any
        // permission prompt appears.
        if (CallDialogManager.getInstance().isBusyExcept(3)) {
            return;
        }
        // Audio and camera permissions must both be granted. Both denial paths only log, so the
        // voice room is not opened.
        PermissionHelper.getHelper().requestAudioAndCameraChecked(new PermissionCallback() {
            @Override
            public void onForceDenied(int p) {
                MLog.i("family_chat", "进语音房 拒绝给视频通话权限");
            }

            @Override
            public void onPermissionsDenied(int p, List<DeniedPermission> deniedPermissions) {
                MLog.i("family_chat", "进语音房 拒绝给视频通话权限");
            }

            @Override
            public void onPermissionsGranted(int p) {
                // Role 3 gets the float window shown, if it is not showing already, before the
                // voice room opens.
                if (RtcVideoManager.getInstance().getRole() == 3) {
                    if (!FloatWindowManager.getInstance().isShowing()) {
                        FloatWindowManager.getInstance().show();
                    }
                }
                openActivityWithForm(KiwiLantaRenActivity.class, family);
            }
        });
    }

    @Override
    public void openLantaRenManage(User user) {
        openActivityWithForm(LantaRenManageActivityDialog.class, user);
    }

    @Override
    public void openStartLive(Room room) {
        openActivityWithForm(KiwiStartLiveActivity.class, room);
    }

    @Override
    public void openLantaRenRank(LantaRenBaseP lantaRen) {
        openActivityWithForm(LantaRenRankActivityDialog.class, lantaRen);
    }

    @Override
    public void toGeneralSetting() {
        openActivityWithoutForm(GeneralSettingActivity.class);

    }

    @Override
    public void openGuardPage() {
        openActivityWithoutForm(KiwiGuardActivity.class);
    }

    @Override
    public void openTeenagersPassword(Form form) {
        openActivityWithForm(KiwiTeenagersPasswordActivity.class, form);
    }

    @Override
    public void openLantaRenSetBackground(FamilyLantaRenP room) {
        openActivityWithForm(LantaRenSetBackGroundActivityDialog.class, room);
    }

    @Override
    public void openMemberList(Family family) {
        openActivityWithForm(KiwiFamilyMembersActivity.class, family);
    }

    @Override
    public void openQuickReplySetting(String fromTitle) {
        // fromTitle is passed as the url string with request code 31.
        openActivityWithCode(KiwiQuickReplyActivity.class, fromTitle, 31);
    }

    @Override
    public void openCoverVideo() {
        openActivityWithoutForm(KiwiCoverVideoActivity.class);
    }

    @Override
    public void openInputPhoneLogin() {
        openActivityWithoutForm(InputPhoneLoginActivity.class);
    }

    @Override
    public void openAlbumPreview(AlbumForm albumForm) {
        openActivityWithFormForResult(KiwiPicturePreviewActivity.class, albumForm, 25);
    }

    @Override
    public void openAlbumPage() {
        openActivityByRequest(KiwiMyAlbumActivity.class, 27);
    }

    @Override
    public void openUserDynamic(RingPopupForm ringPopupForm) {
        if (isAuthBlockDistrict()) {
            openActivityWithForm(UserDynamicActivityAuth.class, ringPopupForm);
        } else {
            openActivityWithForm(UserDynamicActivity.class, ringPopupForm);
        }
    }

    @Override
    public void openTeenagers() {
        // The boolean true is passed through unchanged to openActivityWithFlag.
        openActivityWithFlag(KiwiTeenagersActivity.class, true);
    }

    @Override
    public void toAboutMe() {

        if (isAuthBlockDistrict()) {
            openActivityWithoutForm(AboutMeAuthBearActivity.class);
        } else {
            openActivityWithoutForm(KiwiAboutMeActivity.class);
        }
    }

    @Override
    public void showFamilyJoinCondition(Family family) {
        openActivityWithForm(KiwiFamilyJoinConditionActivity.class, family);
    }

    @Override
    public void openFamilyManagement(Family family) {
        openActivityWithForm(KiwiManagementFamilyActivity.class, family);
    }

    /**
     * The family's frame page (the family's decorate_url), for the family as the server has it.
     */
    @Override
    public void showEditFrameAvatar(String familyId) {
        ApiFacade.getFamilyApi().fetchFamilyDetail(familyId, new RequestDataCallback<Family>() {
            @Override
            public void dataCallback(Family family) {
                // Opens the page only for an error-free reply. A reply carrying an error only
                // toasts its reason, and a null reply does nothing at all.
                if (family != null && family.isErrorNone()) {
                    openActivityWithForm(KiwiEditFamilyFrameAvatarActivity.class, family);
                } else if (family != null) {
                    showToast(family.getError_reason());
                }
            }
        });
    }

    @Override
    public void openGroupChatList() {
        openActivityWithoutForm(KiwiGroupChatListActivity.class);
    }

    @Override
    public void openTag() {
        openActivityByRequest(KiwiTagActivity.class, 18);
    }

    @Override
    public void openNetworkReport() {
        openActivityWithoutForm(KiwiNetworkReportActivity.class);
    }

    @Override
    public void showFamilyInvitation(Family family) {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        if (!Util.isActivityUseable(activity)) {
            return;
        }

        new InvitationJoinDialog(activity, family).show();
    }

    @Override
    public void showNotify(Notify notify) {
        // Notifications are dropped, not queued, while the app is in the background or a tip is
        // already up.
        if (RuntimeData.getInstance().isBack()) {
            MLog.d("devtag", "showChatTip 软件在后台");
            return;
        }
        if (topTipView != null && topTipView.isShowing()) {
            MLog.d("devtag", "shtv_contentowChatTip 正在显示中");
            return;
        }
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (!Util.isActivityUseable(activity)) {
            return;
        }
        // When isChat_list_show is false, the main page drops the tip while its chat tab is
        // selected. On any other tab it carries on to the checks below.
        if (!notify.isChat_list_show() && activity instanceof MainActivity) {
            if (((MainActivity) activity).isChatTabSelected()) {
                return;
            }
        }
        // Chat pages drop every notify whose isChat_list_show is false. The rest are dropped only
        // when they come from the user of the open chat.
        if (activity instanceof KiwiChatActivity || activity instanceof ChatActivityBearAuth) {
            // in chat page, ignore message from same sender
            if (!notify.isChat_list_show()) {
                return;
            }
            // The current chat user id is compared by absolute value, so a stored -15 still
            // matches sender 15.
            if (notify.getSender_id() == Math.abs(ChatListDM.getCurrentChatUserId())) {
                return;
            }
        } else if (!notify.isChat_list_show() && activity instanceof KiwiSystemChatActivity) {
            // On the system chat, family and group chat pages, a notify with isChat_list_show
            // false is dropped. When it is true these conditions fail and the notify falls through
            // to the RTC test at the end.
            return;
        } else if (!notify.isChat_list_show() && activity instanceof KiwiGalnoRioActivity) {
            return;
        } else if (!notify.isChat_list_show() && activity instanceof KiwiGroupChatActivity) {
            return;
        } else if (activity instanceof KiwiStartLiveActivity) {
            // The start-live page drops every notify, whatever isChat_list_show says.
            return;
        } else if (activity instanceof SeeLiveActivityKiwi) {
            //当在观看直播时，聊天页面来消息,需要显示小气泡
            if (!notify.isChat_list_show()) {
                // On the see-live page only notifies with isChat_list_show true pass, and the RTC
                // test below is skipped for this page.
                return;
            }
        } else if (RtcVideoManager.getInstance().isJoined() && !RtcVideoManager.getInstance().isAudience()) {
            // Reached only when no earlier branch was taken, including the pages above where
            // isChat_list_show true made the condition fail. While joined to an RTC channel in a
            // non-audience role, no tip is shown.
            return;
        }

        // A new TopTipView is made for each notify. Both normal styles share one layout and every
        // other style uses the default chat tip layout; bindNotify runs after show.
        topTipView = new TopTipView(activity);
        if (notify.isNormalStyleOne() || notify.isNormalStyleTwo()) {
            topTipView.show(R.layout.layout_chat_top_tip_normal_one, activity);
        } else {
            topTipView.show(R.layout.layout_chat_top_tip, activity);
        }
        topTipView.bindNotify(notify);
    }

    @Override
    public void openGroupMembers(GroupChat groupChat) {
        openActivityWithForm(KiwiGroupMembersActivity.class, groupChat);
    }

    @Override
    public void openFeeSetting() {
        openActivityWithoutForm(KiwiFeeSettingActivity.class);
    }

    @Override
    public void openDynamicDetail(String dynamicId) {

        // The dynamic id goes into a UserForm with false, and routing then follows
        // openDynamicDetail(UserForm).
        openDynamicDetail(new UserForm(dynamicId, false));
    }

    @Override
    public void toPhoneVerify(String mobile) {
        // The mobile number is passed as the url string of the phone login page.
        openActivityWithUrl(KiwiPhoneLoginActivity.class, mobile);
    }

    @Override
    public void openCommonWords() {
        openActivityByRequest(KiwiCommondWordsActivity.class, 28);
    }

    @Override
    public void dismissThrowBallDialog() {
        // Only a showing dialog is dismissed and released. A held but hidden one stays referenced
        // until onActivityDestroyed.
        if (throwBallDialog != null && throwBallDialog.isShowing()) {
            throwBallDialog.dismiss();
            throwBallDialog = null;
        }
    }

    @Override
    public void toRealPersonAuth() {
        openActivityWithoutForm(KiwiLivingCertifActivity.class);
    }

    @Override
    public void openSearch() {
        openActivityWithoutForm(KiwiLiveRoomSearchActivity.class);
    }

    @Override
    public void showFamilyRank() {
        openActivityWithoutForm(RankForFamilyActivity.class);
    }

    @Override
    public void showRealNameAuth(String authType) {
        // A null or empty authType is only logged. It then falls through to the else branch like
        // any other value that is not normal_verify.
        if (TextUtils.isEmpty(authType)) {
            MLog.i("realname_auth", "authType  为空");
        }
        if (TextUtils.equals(authType, "normal_verify")) {
            openActivityWithUrl(KiwiRealNameAuthenticationActivity.class, authType);
        } else {
            // Every value other than normal_verify opens this page with the fixed string
            // ali_face_verify, not with the passed authType.
            openActivityWithUrl(KiwiAliRealNameAuthActivity.class, "ali_face_verify");
        }
    }

    @Override
    public boolean handleAppScheme(String url, String extra, DownloadCallback callback) {
        // When the superclass does not handle the scheme, MainActivity is opened instead, so this
        // method returns true for every url.
        if (super.handleAppScheme(url, extra, callback)) {
            return true;
        }
        openActivityWithoutForm(MainActivity.class);
        return true;
    }

    @Override
    public void showRedpacketRain(InterAction interAction) {
        openActivityWithForm(KiwiRedpacketRainActivity.class, interAction);
    }

    @Override
    public void toTeenagerMode() {
        openActivityWithoutForm(KiwiTeenagersStatusActivity.class);
    }

    @Override
    public void showTeltaDorList(String familyId) {
        openActivityWithUrl(KiwiTeltaDorActivity.class, familyId);
    }

    @Override
    public void openUserDetail(UserForm form) {
        if (isAuthBlockDistrict()) {
            // Both detail pages open with request code 29, so results arrive under one code.
            openActivityWithFormForResult(UserDetailActivityBearAuth.class, form, 29);
        } else {
            openActivityWithFormForResult(KiwiUserDetailActivity.class, form, 29);
        }
    }

    public void showBlockLoginDialog(String title, String content) {
        AppCompatActivity activity = BaseRuntimeData.getInstance().getCurrentActivity();
        // Uses the current activity from BaseRuntimeData with only a null check, not the
        // Util.isActivityUseable check the other dialogs here apply.
        if (activity == null) {
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, title, content);
        // The confirm callback has an empty body, so confirming adds no action of its own.
        confirmDialog.setCallback(new ConfirmDialogListener() {
            @Override
            public void confirm(Dialog dialog) {}
        });
        confirmDialog.show();
    }

    @Override
    public void createLantaRen(final String id) {
        ApiFacade.getVoiceApi().fetchVoicePrepare(id, new RequestDataCallback<LantaRenPrepare>() {
            @Override
            public void dataCallback(LantaRenPrepare prepare) {
                // The reply goes through checkCallbackData with false on a fresh view-less
                // presenter. Only when that returns true is isSuccess inspected.
                if (new AppBasePresenter() {
                    @Override
                    public BaseView getIView() {
                        return null;
                    }
                }.checkCallbackData(prepare, false)) {
                    if (prepare.isSuccess()) {
                        // The requested id is copied onto the prepare object before it is handed
                        // to the create page.
                        prepare.setId(id);
                        openActivityWithForm(KiwiCreateLantaRenActivity.class, prepare);
                    } else {
                        showToast(prepare.getError_reason());
                    }
                }
            }
        });
    }

    @Override
    public void showNotificationSetting() {
        openActivityWithoutForm(KiwiNotificationSettingActivity.class);
    }

    @Override
    public void restoreCallDialog() {
        AgoraDialog dialog = CallDialogManager.getInstance().getDialog();
        // Restored only when a dialog exists, is not closed, cancelled or rejected, and the
        // manager reports it hidden. If any condition fails, nothing changes.
        if (dialog != null && !dialog.isClose() && !dialog.isCancel() && !dialog.isReject()
                && CallDialogManager.getInstance().isDialogHidden()) {
            CallDialogManager.getInstance().showPendingDialog(dialog);
        }
    }

    /**
     * A cancelled account signed in: the server's notice offers to undo the cancellation (the
     * account then signs in) or, where the user may, to close the account at once.
     */
    @Override
    public void notifyCancellation(final User user) {
        final AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (!Util.isActivityUseable(activity)) {
            return;
        }
        // Assigning the field here is what lets fetchUserAndLogin dismiss this dialog once the
        // server answers. A second call replaces the reference without dismissing the first
        // dialog.
        logoutConfirmDialog = new LogoutConfirmDialog(activity, user);
        logoutConfirmDialog.setListener(new LogoutConfirmDialog.LogoutListener() {
            @Override
            public void onCancel() {
                // Declining the undo leads to the immediate-cancel question, shown over the
                // activity captured when notifyCancellation ran.
                showCancelAccountDialog(activity, user);
            }

            @Override
            public void onConfirm() {
                // Confirming sends the user id to relieveCancellation through fetchUserAndLogin.
                fetchUserAndLogin(user.getUser_id());
            }
        });
        logoutConfirmDialog.show();
    }

    public void showCancelAccountDialog(Activity activity, final User user) {
        // The question text is fixed. Only confirming calls cancelAccount with the user id as a
        // string; the cancel button adds nothing.
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, "是否立即注销账号？");
        confirmDialog.setConfirmText(activity.getString(R.string.confirm));
        confirmDialog.setCancelText(activity.getString(R.string.cancel));
        confirmDialog.setCallback(new ConfirmDialogListener() {
            @Override
            public void confirm(Dialog dialog) {
                cancelAccount(String.valueOf(user.getUser_id()));
            }
        });
        confirmDialog.show();
    }

    @Override
    public void openVideo(VideoForm form) {
        if (CallDialogManager.getInstance().isBusyNow()) {
            return;
        }
        openActivityWithForm(KiwiFullScreenPlayActivity.class, form);
    }

    @Override
    public void showShareDialog(final ShareParam shareParam) {
        // As in showInviteShare, the activity check and the dialog creation run on an executor
        // thread.
        ThreadManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
                if (!Util.isActivityUseable(activity)) {
                    return;
                }
                new ShareDialog(activity, shareParam).show();
            }
        });
    }

    @Override
    public void showNobleMedalLightUp(MedalWS medalWS) {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (!Util.isActivityUseable(activity)) {
            return;
        }
        // medalWS must not be null. A missing upgrade info shows nothing.
        if (medalWS.getUpgrade_info() == null) {
            return;
        }
        MedalNobleLightUpRemindDialog dialog = new MedalNobleLightUpRemindDialog(activity);
        // The second argument is true whenever LiveRoomManager's room type differs from ROOM_NONE.
        // The room id is passed either way.
        dialog.setData(medalWS.getUpgrade_info(), LiveRoomManager.getInstance().getRoomType() != LiveRoomManager.ROOM_NONE,
                LiveRoomManager.getInstance().getRoomId());
        dialog.show();
    }

    @Override
    public void showSayHello() {
        openActivityWithoutForm(KiwiSayHelloActivity.class);
    }

    @Override
    public void showPopupByStyle(TipPopup tipPopup) {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (!Util.isActivityUseable(activity)) {
            return;
        }
        if (tipPopup == null) {
            return;
        }
        // Styles are matched exactly. The four known styles get their own dialogs, which are not
        // kept. Anything else, a null style included, falls to the generic TipPopupDialog2 held in
        // popupDialog.
        if ("first_recharge".equals(tipPopup.getStyle())) {
            new FirstRechargeDialog(activity, tipPopup).show();
        } else if ("block_login".equals(tipPopup.getStyle())) {
            // block_login uses only the popup's title and content.
            showBlockLoginDialog(tipPopup.getTitle(), tipPopup.getContent());
        } else if ("join_family_limit".equals(tipPopup.getStyle())) {
            new JoinFamilyLimitDialog(activity, tipPopup).show();
        } else if ("love_tree".equals(tipPopup.getStyle())) {
            MLog.d("devtag", "爱情树弹窗");
            new LoveTreeDialog(activity, tipPopup).show();
        } else {
            popupDialog = new TipPopupDialog2(activity, tipPopup);
            popupDialog.setListener(clickHandler);
            popupDialog.show();
        }
    }

    @Override
    public void showInviteSeeLive(InterAction interAction) {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (!Util.isActivityUseable(activity)) {
            return;
        }
        new InviteSeeLiveDialog(activity, interAction).show();
    }

    public final boolean isGalnoRio(int familyId) {
        // Compares the family id in the main chat list entry's ext info; no entry gives false. For
        // family 7, the result is true only if that entry holds 7.
        ChatListDM cl = ChatListDM.getGalnoRioList();
        return cl != null && cl.getExtInfo().getFamily_id() == familyId;
    }

    /**
     * Same check as isGalnoRio, against the tourist entry.
     */
    public final boolean isFamilyTourist(int familyId) {
        ChatListDM cl = ChatListDM.getFamilyTourist();
        return cl != null && cl.getExtInfo().getFamily_id() == familyId;
    }

}
