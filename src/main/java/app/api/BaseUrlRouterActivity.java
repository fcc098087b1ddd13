package app.api;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.callback3.ActionHandler;
import app.update.UpdateDialog;
import app.user.form.AlbumForm;
import app.user.form.RingPopupForm;
import app.view.contract.CameraView;
import app.videocall.CallDialogManager;

import badge.BadgeManager;

import callback.DownloadCallback;

import com.app.activity.CoreActivity;
import com.app.activity.UserPolicyActivity;
import com.app.dialog.WebViewDialog;
import com.app.model.RuntimeData;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.form.Form;
import com.app.model.form.PayForm;
import com.app.model.form.UserForm;
import com.app.model.form.VideoForm;
import com.app.model.net.HTTPCaller;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.LiveRoomP;
import com.app.model.protocol.PaymentsP;
import com.app.model.protocol.UpdateP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.AuthVersion;
import com.app.model.protocol.bean.ClientUrl;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.FamilyLantaRenP;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GroupChat;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.LantaRenBaseP;
import com.app.model.protocol.bean.MedalWS;
import com.app.model.protocol.bean.Notify;
import com.app.model.protocol.bean.PritaDex;
import com.app.model.protocol.bean.RealPersonAuth;
import com.app.model.protocol.bean.Recharge;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.Ring;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.ShareParam;
import com.app.model.protocol.bean.ThirdLogin;
import com.app.model.protocol.bean.ThrowBallDialogInfo;
import com.app.model.protocol.bean.TipPopup;
import com.app.model.protocol.bean.User;
import com.app.util.MLog;

import java.util.Collections;
import java.util.Map;

/**
 * The app's router and host: the object the Application registers as AppConfig.appFunctionRouter,
 * returned by ApiFacade.getAppHost() and by the presenters' getRouter()/getRuntimeData(). It opens
 * pages for app://, url://, popup:// and api:// addresses (BaseUrlRouter), lets the current page
 * and fragment intercept them first, and declares the screens and popups the app's router
 * (RoomPopupController, AppRouter) opens, under the names its callers use.
 */
public abstract class BaseUrlRouterActivity extends BaseUrlRouter {

    /**
     * Page and fragment callbacks see every url opened through openUrl before it is routed; a
     * handler that returns true takes it over.
     */
    public ActionHandler pageCallback = null;
    public ActionHandler fragmentCallback = null;
    /**
     * Opens the links of the dialogs the router shows.
     */
    public ActionHandler clickHandler = new ActionHandler() {
        @Override
        public boolean handle(Object obj) {
            if (obj instanceof String) {
                openUrl((String) obj);
                return true;
            }
            return false;
        }

        @Override
        public void onResult(Object obj) {
        }
    };
    public UserApi userProvider = ApiFacade.getWishApi();
    private CameraView cameraView = null;

    public void setPageCallback(ActionHandler callback) {
        pageCallback = callback;
    }

    public void setFragmentCallback(ActionHandler callback) {
        fragmentCallback = callback;
    }

    public void clearPageCallback() {
        pageCallback = null;
    }

    /**
     * The fragment, then the page get the url first; what they leave is routed.
     */
    @Override
    public void openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (fragmentCallback != null && fragmentCallback.handle(url)) {
            return;
        }
        if (pageCallback != null && pageCallback.handle(url)) {
            return;
        }
        super.openUrl(url);
    }

    /**
     * The web page's script bridge (WebWidget registers the router as the page's JsCallback): an
     * address the page hands over opens on the main thread, as the web popup's bridge opens it.
     */
    @JavascriptInterface
    public String getClientUrl(final String url) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                openUrl(url);
            }
        });
        return "JsCallback";
    }

    /**
     * The camera (beauty) view of calls and live rooms, set by the Application.
     */
    public void setPresenter(CameraView cameraView) {
        this.cameraView = cameraView;
    }

    public CameraView getCameraView() {
        return cameraView;
    }

    public void openActivityWithFormForResult(Class<? extends android.app.Activity> activity, Form form, int requestCode) {
        getNavigator().openActivityWithForm(activity, form, requestCode);
    }

    public void openActivityWithCode(Class<? extends android.app.Activity> activity, String data, int requestCode) {
        getNavigator().openActivityWithTitle(activity, data, requestCode);
    }

    /**
     * Restricted districts get the *Auth variants of the screens (client config "auth_version").
     */
    public boolean isAuthBlockDistrict() {
        Object auth = getNavigator().getObjectOption("auth_version", false);
        return auth instanceof AuthVersion && ((AuthVersion) auth).isIs_auth_block_district();
    }

    /**
     * The main page after start; a user who is not signed in goes to login.
     */
    public void openMain(boolean newTask, String tab, Form form, DownloadCallback callback) {
        if (!isLoggedIn()) {
            toLogin();
            return;
        }
        Class<? extends android.app.Activity> main = getNavigator().getAppConfig2().mainActivity;
        if (!TextUtils.isEmpty(tab)) {
            openActivityWithUrl(main, tab);
        } else {
            getNavigator().openActivityForResult(main, form, true,
                    newTask ? Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK : -1);
        }
        if (callback != null) {
            callback.onResult(tab, null);
        }
    }

    /**
     * 1 the user agreement, otherwise the privacy policy.
     */
    public void openAgreement(int type) {
        openActivityWithUrl(UserPolicyActivity.class, String.valueOf(type));
    }

    /**
     * The app's own links that its pages and the server's items open: a user's profile, the chat
     * with a user, and the video cards of a user list (stored under "user_list_key" before); the
     * pages of the "me" tab's, the settings', the chat list's and the home tab's menus; the ID-card
     * and report pages, a live room to watch, a family's frame page, a family's voice room and a closed one;
     * the fans and friends lists, a family's chat, the family square and the Alipay real-name page.
     */
    @Override
    public boolean handleAppScheme(String url, String params, DownloadCallback callback) {
        if (super.handleAppScheme(url, params, callback)) {
            return true;
        }
        ClientUrl link = new ClientUrl(url);
        if (url.startsWith("app://users/profile")) {
            openUserDetail(Integer.parseInt(link.getQuery("user_id")));
        } else if (url.startsWith("app://chats/send")) {
            openChat(Integer.parseInt(link.getQuery("receiver_id")));
        } else if (url.startsWith("app://users/dialog")) {
            openGarvaVex();
        } else if (url.startsWith("app://users/idcard_auth")) {
            showRealNameAuth("normal_verify");
        } else if (url.startsWith("app://complain")) {
            openReport(Integer.parseInt(link.getQuery("user_id")));
        } else if (url.startsWith("app://live_rooms/enter")) {
            Room room = new Room();
            room.setId(link.getQuery("room_id"));
            LiveRoomP rooms = new LiveRoomP();
            rooms.setRooms(Collections.singletonList(room));
            openLiveRoom(rooms);
        } else if (url.startsWith("app://users/edit_profile")) {
            openEditInfo();
        } else if (url.startsWith("app://users/album")) {
            openAlbumPage();
        } else if (url.startsWith("app://users/visitors")) {
            openVisitors();
        } else if (url.startsWith("app://users/setting")) {
            openSetting();
        } else if (url.startsWith("app://users/authentication")) {
            openMyAuthentication();
        } else if (url.startsWith("app://users/notification_setting")) {
            showNotificationSetting();
        } else if (url.startsWith("app://users/fee_setting")) {
            openFeeSetting();
        } else if (url.startsWith("app://users/permission_setting")) {
            openPermissionSetting();
        } else if (url.startsWith("app://network/report")) {
            openNetworkReport();
        } else if (url.startsWith("app://invites/poster")) {
            showInviteShare("poster");
        } else if (url.startsWith("app://invites/link")) {
            showInviteShare("link");
        } else if (url.startsWith("app://guards/mine")) {
            openGuardPage();
        } else if (url.startsWith("app://guards/user")) {
            openUserGuard(Integer.parseInt(link.getQuery("user_id")));
        } else if (url.startsWith("app://groups/list")) {
            openGroupChatList();
        } else if (url.startsWith("app://users/video_dating")) {
            openP2pVideo();
        } else if (url.startsWith("app://users/say_hello")) {
            showSayHello();
        } else if (url.startsWith("app://families/decorate")) {
            showEditFrameAvatar(link.getQuery("id"));
        } else if (url.startsWith("app://voice_rooms/finish")) {
            openLantaRenFinish(link.getQuery("id"));
        } else if (url.startsWith("app://voice_rooms/enter")) {
            openFamilyLantaRen(Integer.parseInt(link.getQuery("family_id")));
        } else if (url.startsWith("app://users/fans")) {
            openRelationList("fans_fragment");
        } else if (url.startsWith("app://users/friends")) {
            openRelationList("friends_fragment");
        } else if (url.startsWith("app://family/chats")) {
            openGalnoRio(Integer.parseInt(link.getQuery("family_id")), link.getQuery("red_packet_id"));
        } else if (url.startsWith("app://families/list")) {
            openFamilyList("");
        } else if (url.startsWith("app://users/face_auth")) {
            showRealNameAuth("ali_face_verify");
        } else {
            return false;
        }
        return true;
    }

    public void showRealNameDialog(TipPopup tipPopup) {
        showTipPopup(tipPopup);
    }

    /**
     * Cancels the account of userId on the server; signed out once it is done.
     */
    /** The requests still waiting for their reply (those a newer one of the same kind replaces) are cancelled. */
    public void cancelRequests() {
        HTTPCaller.Instance().cancelAll();
    }

    public void cancelAccount(String userId) {
        userProvider.applyCancellation(userId, new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP result) {
                if (result == null) {
                    return;
                }
                showToast(result.getError_reason());
                if (result.isErrorNone()) {
                    logout();
                }
            }
        });
    }

    /**
     * Called once a session id and a device id are both known.
     */
    @Override
    public void notifyLoginReady() {
        MLog.i("router", "login ready sid:" + RuntimeData.getInstance().getSid());
    }

    @Override
    public void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        CoreActivity activity = RuntimeData.getInstance().getCurrentCoreActivity();
        if (activity != null) {
            activity.showToast(msg);
        } else {
            Toast.makeText(RuntimeData.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * popup:// pages open in a web dialog over the current page.
     */
    @Override
    public boolean showPopup(String url) {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (activity == null) {
            return false;
        }
        WebViewDialog dialog = new WebViewDialog(activity);
        dialog.loadServerUrl(url);
        dialog.show();
        return true;
    }

    /**
     * api://path?query is sent to the server; its error reason, if any, is shown.
     */
    @Override
    public boolean handleApi(String url) {
        HTTPCaller.Instance().get(GeneralResultP.class, url.replace("api://", "/"), new RequestDataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP result) {
                if (result != null) {
                    showToast(result.getError_reason());
                }
            }
        });
        return true;
    }

    @Override
    public void downloadApk(String url) {
        UpdateP update = new UpdateP();
        update.file_url = url;
        UpdateDialog.downloadUpdate(getNavigator(), update);
    }

    /**
     * Pays a web page's order through the Alipay app, with the signed order the server gives for it.
     */
    @Override
    public boolean payWithAlipaySdk(PayForm form) {
        fetchPayments(form.orderId, new RequestDataCallback<PaymentsP>() {
            @Override
            public void dataCallback(PaymentsP payments) {
                if (payments != null && payments.isErrorNone()) {
                    alipay.AlipayManager.getInstance().pay(payments);
                } else if (payments != null) {
                    showToast(payments.getError_reason());
                }
            }
        });
        return true;
    }

    /**
     * Pays a web page's order through WeChat, with the signed request the server gives for it.
     */
    @Override
    public boolean payWithWeixinSdk(PayForm form) {
        fetchPayments(form.orderId, new RequestDataCallback<PaymentsP>() {
            @Override
            public void dataCallback(PaymentsP payments) {
                if (payments != null && payments.isErrorNone()) {
                    wxpay.WeChatPayManager.getInstance().pay(payments);
                } else if (payments != null) {
                    showToast(payments.getError_reason());
                }
            }
        });
        return true;
    }

    @Override
    public void fetchUpdate(boolean immediate, RequestDataCallback<UpdateP> callback) {
        HTTPCaller.Instance().get(UpdateP.class, "/api/soft_versions/upgrade", callback);
    }

    @Override
    public void fetchSettings(RequestDataCallback<GeneralResultP> callback) {
        HTTPCaller.Instance().get(GeneralResultP.class, "/api/client/settings", callback);
    }

    @Override
    public void fetchPayments(String orderId, RequestDataCallback<PaymentsP> callback) {
        HTTPCaller.Instance().get(PaymentsP.class, "/api/payments?order_id=" + orderId, callback);
    }

    @Override
    public void fetchAgreement(String country, String token, String event, String applicationInfo, RequestDataCallback<GeneralResultP> callback) {
        HTTPCaller.Instance().get(GeneralResultP.class, "/api/users/agreement?country=" + country + "&event=" + event, callback);
    }

    /**
     * Binds a third-party account to the signed-in user; the result comes back under "status".
     */
    @Override
    public void bindThirdLogin(ThirdLogin thirdLogin, String msg, final DownloadCallback callback) {
        userProvider.loginThirdParty(thirdLogin, new RequestDataCallback<User>() {
            @Override
            public void dataCallback(User user) {
                if (callback == null) {
                    return;
                }
                com.alibaba.fastjson.JSONObject result = new com.alibaba.fastjson.JSONObject();
                result.put("status", user != null && user.isErrorNone());
                result.put("user", user);
                callback.onResult(msg, result);
            }
        });
    }

    @Override
    public boolean isLoggedIn() {
        return RuntimeData.getInstance().getLoginStatus();
    }

    /**
     * Signs out locally (the server session is ended by the caller) and goes to login.
     */
    @Override
    public void logout() {
        saveCredentials(RuntimeData.getInstance().getSid(), "");
    }

    /**
     * A web page reported a sign-in: the user id is stored and the user counts as signed in.
     */
    @Override
    public void saveToken(String userId) {
        RuntimeData.getInstance().setUserId(userId);
        RuntimeData.getInstance().setLoginStatus(true);
    }

    @Override
    public void requestPermissions() {
        openPermissionManager();
    }

    @Override
    public void clearUserData() {
        com.app.util.SPManager.getInstance().putString("user_json", "");
    }

    @Override
    public void clearLocalData() {
        com.app.model.net.HttpCacheModel.getInstance().deleteCacheDataDir();
    }

    /**
     * No caller in the tree passes these options.
     */
    @Override
    public void setNotificationOptions(boolean enabled, String sound, String vibrate, String level) {
    }

    /**
     * No caller in the tree sets these values.
     */
    @Override
    public void setStatusValue(int id, String value) {
    }

    /**
     * Sees each notification before NotificationHelper posts it under its own id: the launcher badge
     * takes the unread count, through the notification where the launcher counts by it (MIUI).
     */
    @Override
    public void processNotification(Notification notification) {
        BadgeManager.getInstance().setBadgerCount(ChatListDM.getChatUnreadCount(), notification);
    }

    // The screens and popups below are opened by the app's router (AppRouter and
    // RoomPopupController); a router without them leaves them out.

    public void showRechargeDialog(Recharge recharge) {
    }

    public void startOneClickLogin() {
    }

    public void updateUnreadCount(String from) {
    }

    public void notifyCancellation(User user) {
    }

    public boolean canShowRedPacket(RedPacket redPacket) {
        return false;
    }

    public void createLantaRen(String id) {
    }

    public void dismissThrowBallDialog() {
    }

    /**
     * Whether a list's video may play now: not while a call is on.
     */
    public boolean isVideoPlayAllowed() {
        return !CallDialogManager.getInstance().isBusyNow();
    }

    public Dynamic getCachedDynamic(String uuid) {
        return null;
    }

    public Map<String, Dynamic> getDynamicMap() {
        return null;
    }

    public View getOverlayView() {
        return null;
    }

    public String getSessionKey() {
        return null;
    }

    public UserListP getUserList(String url) {
        return null;
    }

    public void handleClientUrl(String url) {
    }

    public void showWishManage() {
    }

    public boolean showChatListDialog() {
        return false;
    }

    public boolean isInWebActivity() {
        return false;
    }

    public boolean isCallBusy() {
        return false;
    }

    public boolean isUrlHandled(String url) {
        return false;
    }

    public void loadUserInBackground(User user) {
    }

    public boolean needsLogin() {
        return false;
    }

    public void showLikeDynamicRemind() {
    }

    public void onActivityCreated() {
    }

    public void onActivityDestroyed() {
    }

    public void onMedalChanged(MedalWS medalWS) {
    }

    public void onResumeAction() {
    }

    public void openAlbumPage() {
    }

    public void openAlbumPreview(AlbumForm albumForm) {
    }

    public void openChat(UserForm form) {
    }

    public void openChat(int userId) {
    }

    public void openCommonWords() {
    }

    public void openCoverVideo() {
    }

    public void openCreateDynamic(UserForm form) {
    }

    public void openCreateDynamic() {
    }

    public void openDynamicDetail(UserForm form) {
    }

    public void openDynamicDetail(String dynamicId) {
    }

    public void openEditInfo() {
    }

    public void openFamilyDetail(String familyId) {
    }

    public void openFamilyLantaRen(int id) {
    }

    public void openGalnoRio(Family family) {
    }

    public void openGoddessSetting() {
    }

    public void openGroupMembers(GroupChat groupChat) {
    }

    public void openGuardPage() {
    }

    public void openLantaRen(Family family) {
    }

    public void openLiveRoom(LiveRoomP liveRoom) {
    }

    /** The live room being watched or hosted is left. */
    public void onLiveRoomReleased() {
    }

    /** A room screen with gift effects is gone. */
    public void release() {
    }

    public void openMedalWall(UserForm form) {
    }

    public void openMemberList(Family family) {
    }

    public void openPermissionManager() {
    }

    public void openQuickReplySetting(String fromTitle) {
    }

    public void openRecharge(Recharge recharge) {
    }

    public void openRelationList(String tab) {
    }

    public void openReport(int userId) {
    }

    public void openReport(UserForm userForm) {
    }

    public void openSearch() {
    }

    public void openTopicDetail(PritaDex topic) {
    }

    public void openTopicList() {
    }

    public void openUserDetail(int userId) {
    }

    public void openUserDetail(UserForm form) {
    }

    public void openVideo(VideoForm form) {
    }

    public void openVideoGoddess() {
    }

    public void postEvent(String name, String value) {
    }

    public void putDynamic(String stringExtra, Dynamic data) {
    }

    public void putUserList(String channel, UserListP userList) {
    }

    public void removeUserList(String channel) {
    }

    public void resetState() {
    }

    public void restoreCallDialog() {
    }

    public void openLiveFinish(String roomId, boolean audience) {
    }

    public void openLantaRenFinish(String lantaRenId) {
    }

    public void showAuthStatus(RealPersonAuth realPersonAuth) {
    }

    public void openP2pVideo() {
    }

    public void openLantaRen(int familyId, String redPacketId) {
    }

    public void showBlockLogin(InterAction inter) {
    }

    public void openBeautySetting() {
    }

    public void showDailyBonus(InterAction action) {
    }

    public void openFeeSetting() {
    }

    public void showDisturb(InterAction inter) {
    }

    public void showEditFamily(Family family, int requestCode) {
    }

    public void showEditFrameAvatar(String familyId) {
    }

    public void openDynamicNotify() {
    }

    public void openNetworkReport() {
    }

    public void showFamilyInvitation(Family family) {
    }

    public void openFamilyManagement(Family family) {
    }

    public void showFamilyJoinCondition(Family family) {
    }

    public void showFamilyRank() {
    }

    public void openFamilyApply(String familyId) {
    }

    public void openLantaRenSetBackground(FamilyLantaRenP room) {
    }

    public void openMonologue(String content) {
    }

    public void openTeenagers() {
    }

    public void openTeenagersPassword(Form form) {
    }

    public void showFreeChatCard(InterAction benefit) {
    }

    public void showFullDialog(AgoraDialog dialog) {
    }

    public void showGift(Gift gift) {
    }

    public void openGroupChat(GroupChat groupChat) {
    }

    public void openPermissionSetting() {
    }

    public void showInviteSeeLive(InterAction interAction) {
    }

    public void openLantaRenRank(LantaRenBaseP lantaRen) {
    }

    public void openMainTab(String tab) {
    }

    /** The join button of a voice room: "gone" while the user sits on a mic, "visible" after. */
    public void setJoinState(String state) {
    }

    /** The id of the voice room last entered or closed. */
    public String lantaRenId = "";

    public void setLantaRenId(String id) {
        this.lantaRenId = id;
    }

    public void openOccupation() {
    }

    public void openSetting() {
    }

    public void openTag() {
    }

    public void openLivingCamera() {
    }

    public void showMedalLightUp(MedalWS inter) {
    }

    public void openTelriNex(String speedType) {
    }

    public void showNobleMedalLightUp(MedalWS medalWS) {
    }

    public void showNonRoomGift(Gift gift) {
    }

    public void openGarvaVex() {
    }

    public void showNotificationSetting() {
    }

    public void showNotify(Notify notify) {
    }

    public void openNickName(UserOptionP userOption, String defaultNick) {
    }

    public void openInputPhoneLogin() {
    }

    public void openUserDynamic(RingPopupForm ringPopupForm) {
    }

    public void showPopupByStyle(TipPopup tipPopup) {
    }

    public void openUserGuard(int userId) {
    }

    public void openGroupChatList() {
    }

    public void showRabThrowBall(InterAction inter) {
    }

    public void showRealNameAuth(String authType) {
    }

    public void showRedPacket(RedPacket packet) {
    }

    public void showRedpacketRain(InterAction interAction) {
    }

    public void showRing(Ring ring, boolean isReceiver) {
    }

    public void openStartLive(Room room) {
    }

    public void openVisitors() {
    }

    public void showSayHello() {
    }

    public void openPhoneLogin() {
    }

    public void showShareDialog(ShareParam shareParam) {
    }

    public void showShareSheet(ShareParam shareParam) {
    }

    public void openFamilyList(String roomId) {
    }

    public void openGalnoRio(int familyId, String redPacketId) {
    }

    public void openCreateFamily() {
    }

    public void openMineDynamic() {
    }

    public void showTeenagerStatusDialog(String time) {
    }

    public void showTeltaDorList(String familyId) {
    }

    public void openAudioTag() {
    }

    public void showThrowBallInfo(ThrowBallDialogInfo info) {
    }

    /**
     * Voice clips don't play while a call or a room holds the audio (an RTC channel is joined).
     */
    public boolean isAudioBlocked() {
        return app.rtc.RtcVideoManager.getInstance().isJoined();
    }

    /**
     * The app runs hooked or in a virtual environment (the device probe raised a flag): calls go
     * without the beauty filter, and only audio calls rejoin their channel by themselves.
     */
    public boolean isSandbox() {
        return app.detect.ServiceProbe.getInstance().hasAnyFlag();
    }

    /**
     * The app may not draw its float window over other apps, so a call never went into one.
     */
    public boolean isFloatBlocked() {
        return !com.yhao.floatwindow.PermissionUtil.hasPermission(getNavigator().getContext());
    }

    /**
     * The call dialog's gift container went with it: gifts shown after the call bind to the page
     * again (as after a page change).
     */
    public void onCallDialogDismiss() {
        onActivityCreated();
    }

    public void openAnchorEvaluate(String callId) {
    }

    public void showTipPopup(TipPopup tipPopup) {
    }

    public void showTodayFate(InterAction fate) {
    }

    public void showInviteShare(String from) {
    }

    public void openMyAuthentication() {
    }

    public void showUpgradePopup(InterAction inter) {
    }

    public void openEditInfo(User user) {
    }

    public void openGiftWall(User user) {
    }

    public void openLantaRenManage(User user) {
    }

    public void openChatMenu(User user) {
    }

    public void startCall(User currentUser, String from, String proUuid) {
    }

    public void startCallFrom(User currentUser, String from) {
    }

    public void toAboutMe() {
    }

    public void toAccountSetting() {
    }

    public void toBindPhone() {
    }

    public void toBlacklist() {
    }

    public void toCompleteProfile() {
    }

    public void toFeedback() {
    }

    public void toGeneralSetting() {
    }

    public void toLogin() {
    }

    public void toNobleSetting() {
    }

    public void toPhoneVerify(String mobile) {
    }

    public void toPrivacySetting() {
    }

    public void toRealPersonAuth() {
    }

    public void toTeenagerMode() {
    }
}
