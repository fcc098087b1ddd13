/*
 * Shows popups and gift effects over whichever activity RuntimeData or BaseRuntimeData reports as
 * current, giving up or retrying when there is none or it is unusable. Red packets and daily
 * bonuses go through the ThreadManager executor, and red packets and ball dialogs are retried once
 * after a short delay. Room and non-room gifts are split by scene flags, adjusted by the user's
 * effect settings and queued on one lazily created GiftAnimationController, whose ticks place its
 * container over a call dialog layout or the activity content. onActivityCreated drops that
 * controller and empties the overlay so the next activity rebuilds both. Dynamics and user lists
 * are cached by key, and saveCredentials resets language, login status and the socket before going
 * to login.
 */
package app.room.popup;

import app.videocall.CallDialogManager;

import app.chat.push.WsMessageHandler;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.chat.dialog.SystemRedPacketDialog;
import app.chat.dialog.RedPacketDialog;
import app.chat.dialog.FreeChatCardDialog;
import app.chat.dialog.TodayFateDialog;
import app.chat.dialog.BrabBallDialog;

import com.app.activity.WebActivity;
import com.app.dialog.DialogUtils;
import com.app.dialog.ConfirmDialog;
import com.app.dialog.GeneralDialog;
import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.ShareB;
import com.app.model.net.HTTPCaller;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.ClientThemesP;
import com.app.model.protocol.ProtocolUrlListP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.MedalWS;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.Ring;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.app.util.DisplayHelper;
import com.app.util.LocalManageUtil;
import com.app.util.MLog;
import com.app.util.Util;
import com.bravatro.giftanim.GiftAnimationController;
import com.bravatro.kiwi.R;
import com.bravatro.kiwi.dialog.SignInDialog;
import com.bravatro.kiwi.view.RingGiftView;

import app.api.BaseUrlRouterActivity;

import app.analytics.ApiFacade;

import app.threadpool.ThreadManager;

import app.gift2.GiftResourceUtil;
import app.gift2.GiftMessage;

import listener.ConfirmDialogListener;

import callback.DownloadCallback;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import k.i.w.i.m.upgrade_remind.FortuneOrCharmUpgradeDialog;
import k.i.w.i.m.upgrade_remind.MedalLightUpRemindDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Abstract; many overridden hooks here have empty bodies and do nothing.
 */
public abstract class RoomPopupController extends BaseUrlRouterActivity {

    /**
     * A Hashtable, so each put and get is synchronized, and a null key or value makes put throw
     * NullPointerException; filled by putDynamic and read by getCachedDynamic.
     */
    public Map<String, Dynamic> dynamics = new Hashtable<>();
    /**
     * handleClientUrl overwrites this with whatever it receives, including an empty or null url.
     */
    public String currentUrl = "";

    /**
     * Built lazily by the first showGift or showNonRoomGift call and reset to null in
     * onActivityCreated, so each new activity gets a fresh controller.
     */
    public GiftAnimationController giftAnimator;
    /**
     * A plain HashMap; putUserList and removeUserList key it by channel while isUrlHandled and
     * getUserList look up by url, so a hit needs the same string for both.
     */
    public HashMap<String, UserListP> userLists = new HashMap<>();


    /**
     * Runs a 6 s countdown ticking about every 2 s: each tick that finds the app out of the
     * foreground clears the top-app flag, and onFinish sets it to true whatever the ticks saw.
     */
    public final void startForegroundWatch() {
        CountDownTimer timer = new CountDownTimer(6 * 1000, 2 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Context context = RuntimeData.getInstance().getContext();
                MLog.i("ansen", "context:" + context + " 是否前台:" + BaseUtil.isRunningForeground(context));
                // Skipped when the context is null; the foreground check is evaluated twice per
                // tick, once for the log.
                if (context != null && !BaseUtil.isRunningForeground(context)) {
                    MLog.i("ansen", "AppUtil.setTopApp false");
                    BaseUtil.setTopApp(context, false);
                }
            }

            @Override
            public void onFinish() {
                Context context = RuntimeData.getInstance().getContext();
                MLog.i("ansen", "AppUtil.setTopApp true");
                BaseUtil.setTopApp(context, true);
            }
        };
        timer.start();
    }


    /**
     * Stores language choice 0 against the current activity, reads back the saved language and
     * pushes it into HTTPCaller's common lang field for later requests; with no activity nothing
     * changes.
     */
    public final void resetLanguage() {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (null != activity) {
            LocalManageUtil.saveSelectLanguage(activity, 0);
            String language = LocalManageUtil.getLocalSaveLanguage(activity);
            HTTPCaller.Instance().updateCommonField("lang", language);
        }
    }

    @Override
    public void bindThirdAccount(String phone, DownloadCallback callback) {
    }

    @Override
    public void checkUpdate() {
    }

    @Override
    public void showRedPacket(final RedPacket packet) {
        // The executor task checks the activity and retries once after 300 ms, so this returns
        // before any dialog appears.
        ThreadManager.getInstance().getExecutor().execute(new RedPacketShowTask(this,packet));
    }

    @Override
    public void showDailyBonus(final InterAction action) {
        ThreadManager.getInstance().getExecutor().execute(new Runnable() {

            @Override
            public void run() {
                AppCompatActivity activity = BaseRuntimeData.getInstance().getCurrentActivity();
                if (null == activity) {
                    return;
                }
                // Keeps a single sign-in dialog: while one is showing a new bonus is ignored, and
                // onResumeAction clears a reference whose dialog is no longer showing.
                if (null != signInDialog && signInDialog.isShowing()) {
                    return;
                }
                signInDialog = new SignInDialog(activity);
                signInDialog.show();
            }
        });

    }

    /**
     * Answers only from CallDialogManager: true while it reports an active call dialog.
     */
    @Override
    public boolean needsLogin() {
        CallDialogManager callDialogManager = CallDialogManager.getInstance();
        return callDialogManager.hasActiveDialog();
    }
    /**
     * Hook read by showNonRoomGift; true drops the gift before effects or animation. This base
     * version never intercepts.
     */
    public boolean checkGiftAnimIntercept(Gift gift){
        return false;
    }
    /**
     * System packets always get a SystemRedPacketDialog; any other packet must pass
     * canShowRedPacket and also be a user or send packet, otherwise nothing is shown.
     */
    public final void showRedPacketDialog(RedPacket redPacket) {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (null == activity) {
            return;
        }
        // The packet must be non-null: its id is read before any branch.
        MLog.i("红包收到id: " + redPacket.getId());
        if (redPacket.isSystemRedPacket()) {
            SystemRedPacketDialog dialog = new SystemRedPacketDialog(activity, redPacket);
            dialog.show();
        } else if (canShowRedPacket(redPacket)) {
            if (redPacket.isUserRedPacket() || redPacket.isSendRedPacket()) {
                RedPacketDialog dialog = new RedPacketDialog(activity, redPacket);
                dialog.show();
            }
        }
    }

    /**
     * Shared by showDailyBonus and onResumeAction; null means no sign-in dialog is tracked.
     */
    public SignInDialog signInDialog;

    @Override
    public void showBlockLogin(InterAction inter) {
        AppCompatActivity activity = BaseRuntimeData.getInstance().getCurrentActivity();
        if (activity == null){
            return;
        }
        // The message uses describe when it is non-empty and falls back to content, e.g. an empty
        // describe with content set shows the content. inter must be non-null.
        ConfirmDialog dialog = new ConfirmDialog(activity,inter.getTitle(),!TextUtils.isEmpty(inter.getDescribe())? inter.getDescribe(): inter.getContent());
        dialog.setCallback(new ConfirmDialogListener() {
            @Override
            public void confirm(Dialog dialog) {
                // Saves the interaction's sid as the token with an empty identity, which through
                // saveCredentials resets language, marks the user logged out and opens login.
                RoomPopupController.this.saveCredentials(inter.getSid(), "");
            }
        });
        dialog.show();
    }

    @Override
    public void restartApp() {
    }

    /**
     * After the parent stores the credentials, the language is reset, the login status cleared,
     * the socket connection stopped and the login screen opened, in that order.
     */
    @Override
    public void saveCredentials(String token, String identity) {
        super.saveCredentials(token, identity);
        resetLanguage();
        BaseRuntimeData.getInstance().setLoginStatus(false);
        WsMessageHandler.getInstance().stopConnection();
        toLogin();
    }
    /**
     * Shares this object's lock with showGift and showNonRoomGift, so clearing the animator cannot
     * interleave with a gift being queued.
     */
    @Override
    public synchronized void onActivityCreated() {
        if (giftAnimator != null) {
            giftAnimator.clearGifts();
        }
        giftAnimator = null;
        // getOverlayView creates the overlay when it is missing, so after this an empty overlay
        // exists rather than none, as long as an activity is current.
        View view = getOverlayView();
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).removeAllViews();
        }
    }

    /**
     * Reuses the view with id root_top_view in the activity's content frame or adds a full-size
     * LinearLayout with that id; being added last, it draws above the frame's earlier children.
     * Returns null without a current activity.
     */
    @Override
    public View getOverlayView() {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (activity == null) {
            return null;
        }
        ViewGroup frameLayout = activity.findViewById(android.R.id.content);
        View view = frameLayout.findViewById(R.id.root_top_view);
        if (view == null) {
            view = new LinearLayout(RuntimeData.getInstance().getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setId(R.id.root_top_view);
            frameLayout.addView(view, lp);
        }
        return view;
    }

    @Override
    public void onResumeAction() {
        super.onResumeAction();
        // Clears a dialog reference that exists but is no longer showing, so showDailyBonus can
        // create a new one.
        if (signInDialog != null && !signInDialog.isShowing()) {
            signInDialog.dismiss();
            signInDialog = null;
        }
    }

    @Override
    public void refreshToken() {
    }

    @Override
    public void resetState() {
    }

    @Override
    public void postEvent(String name, String value) {
    }

    @Override
    public void onMedalChanged(MedalWS  medalWS){
    }
    @Override
    public void showUpgradePopup(InterAction inter) {
        // The parent's handling runs first in every case; the dialog then needs a usable activity
        // and upgrade info, and a null inter throws at getUpgrade_info.
        super.showUpgradePopup(inter);
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (!Util.isActivityUseable(activity)) {
            return;
        }
        if (inter.getUpgrade_info() == null) {
            return;
        }
        FortuneOrCharmUpgradeDialog levelUpgradeDialog = new FortuneOrCharmUpgradeDialog(activity);
        levelUpgradeDialog.setData(inter);
        levelUpgradeDialog.show();
    }

    @Override
    public void showMedalLightUp(MedalWS inter) {
        // Same gate as showUpgradePopup, with only the upgrade info handed to the dialog.
        super.showMedalLightUp(inter);
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (!Util.isActivityUseable(activity)) {
            return;
        }
        if (inter.getUpgrade_info() == null) {
            return;
        }
        MedalLightUpRemindDialog medalLightUpDialog = new MedalLightUpRemindDialog(activity);
        medalLightUpDialog.setUpgradeInfo(inter.getUpgrade_info());
        medalLightUpDialog.show();
    }

    @Override
    public void openWebPage(String url, boolean isAutoLogin) {
        String targetUrl = url;
        // The url is passed on unchanged together with the auto-login flag.
        openWebActivity(WebActivity.class, targetUrl, isAutoLogin);
    }

    @Override
    public boolean isInWebActivity() {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        return activity instanceof WebActivity;
    }

    @Override
    public void showFreeChatCard(InterAction benefit) {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (!Util.isActivityUseable(activity)||benefit==null) {
            return;
        }
        FreeChatCardDialog freeDialog = new FreeChatCardDialog(activity, benefit);
        freeDialog.show();
    }

    @Override
    public void showTodayFate(InterAction fate) {
        // Checks only that an activity exists; fate is passed to the dialog as given, null
        // included.
        AppCompatActivity activity = BaseRuntimeData.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        TodayFateDialog dialog = new TodayFateDialog(activity, fate);
        dialog.show();
    }

    @Override
    public void showFullDialog(AgoraDialog dialog) {
        handleAgoraDialog(dialog, false);
    }

    /**
     * CallDialogManager decides what to do with the dialog; showFullDialog always passes isAgree
     * false.
     */
    public void handleAgoraDialog(AgoraDialog dialog, boolean isAgree) {
        CallDialogManager dialogManager = CallDialogManager.getInstance();
        dialogManager.handleDialog(dialog, isAgree);
    }

    @Override
    public void startCallFrom(User currentUser, String from) {
        startCall(currentUser, from, null);
    }

    @Override
    public void startCall(User currentUser, String from, String proUuid) {
        // Clears the page callback before handing the target user, source and proUuid to
        // CallDialogManager; startCallFrom calls this with proUuid null.
        this.setPageCallback(null);
        User user = BaseRuntimeData.getInstance().getUser();
        CallDialogManager.getInstance().startCall(currentUser, from, proUuid);
    }

    @Override
    public synchronized void showGift(Gift gift) {
        // Accepts only room, group, family or isFullLantaRenGift gifts, the exact inverse of
        // showNonRoomGift's filter, so every non-null gift fits one of the two methods.
        if (gift == null || !(gift.isRoomGift() || gift.isGroupGift() || gift.isFamilyGift() || gift.isFullLantaRenGift())) {
            MLog.i("gift showSpeciallySceneGift", "礼物场景不对");
            return;
        }
        MLog.i("gift", "收到礼物 " + gift.toString());

        // The user returned here must be non-null, and its settings change this gift in place
        // before it is queued.
        User effect_settings = userProvider.getCurrentUser();
        // With effects shielded, both SVGA urls are emptied so only static content plays. The
        // "dim" setting only asks the main SVGA url for frame size 50, and leaves the banner as is.
        if (!effect_settings.isGiftSpecialEffectShieldingClose()) {//礼物特效屏蔽
            MLog.i("gift ", "礼物特效 关闭");
            gift.setSvga_url("");
            gift.setBanner_svga_url("");
        } else if (TextUtils.equals(effect_settings.getSpecial_effects_type(), "dim")) {
            //暗化
            gift.setSvga_url(GiftResourceUtil.appendFrameSize(gift.getSvga_url(), 50));
        }
        // The listener's onTick runs ensureGiftLayout, so the container follows the current call
        // dialog or activity each time the controller ticks.
        if (giftAnimator == null) {
            giftAnimator = new GiftAnimationController(RuntimeData.getInstance().getContext());
            giftAnimator.setListener(new GiftAnimationController.GiftAnimationListener() {
                @Override
                public void onTick() {
                    ensureGiftLayout();
                }

            });
        }
        // Sender and receiver must be non-null. num fills both num and count, and special is true
        // for any type other than normal, including a null type.
        GiftMessage message = new GiftMessage()
                .setSenderNickname(gift.getSender().getNickname())
                .setSenderAvatar(gift.getSender().getAvatar_url())
                .setSenderId(gift.getSender().getId())
                .setReceiverId(gift.getReceiver().getId())
                .setGiftName(gift.getName())
                .setNum(gift.getNum())
                .setImageUrl(gift.getImage_url())
                .setSvgaUrl(gift.getSvga_url())
                .setContent(gift.getContent())
                .setSpecial(!"normal".equals(gift.getType()))
                .setHighlight(gift.getHighlight())
                .setReceiverNickname(gift.getReceiver().getNickname())
                .setFrom(gift.getFrom())
                .setBannerSvgaUrl(gift.getBanner_svga_url())
                .setCount(gift.getNum());

        giftAnimator.addGift(message);
        MLog.d("shizhe", "\"gift\" id: " + gift.getId() + ", name: " + gift.getName() + ", num " + gift.getNum());
        // Adds the ring overlay on top of the queued animation only when an image url exists and
        // the custom anim flag is set; allowMe is false for gifts.
        if (!TextUtils.isEmpty(gift.getImage_url()) && gift.isShow_custom_anim()) {
            showAccostAnimation(gift.getImage_url(), gift.isMyReceive(), false);
        }
    }

    @Override
    public synchronized void showNonRoomGift(Gift gift) {
        if (gift == null || gift.isGroupGift() || gift.isRoomGift() || gift.isFamilyGift() || gift.isFullLantaRenGift()) {//是否是 房间礼物 全麦礼物 团队礼物 家族礼物
            MLog.i("gift showGift", "礼物场景不对");
            return;
        }
        MLog.i("gift", "收到礼物 " + gift.toString());
        // Checked after the scene filter but before the effect settings touch the gift, so an
        // intercepted gift is left unchanged.
        if (checkGiftAnimIntercept(gift)) {
            MLog.i("gift ", "礼物场景 checkGiftAnimIntercept  拦截了");
            return;
        }
        User user = userProvider.getCurrentUser();
        if (!user.isGiftSpecialEffectShieldingClose()) {//礼物特效屏蔽
            MLog.i("gift ", "礼物特效 关闭");
            gift.setSvga_url("");
            gift.setBanner_svga_url("");
        } else if (TextUtils.equals(user.getSpecial_effects_type(), "dim")) {
            //暗化
            gift.setSvga_url(GiftResourceUtil.appendFrameSize(gift.getSvga_url(), 50));
        }

        // Same lazy setup as showGift; whichever method runs first creates the shared controller.
        if (giftAnimator == null) {
            giftAnimator = new GiftAnimationController(RuntimeData.getInstance().getContext());
            giftAnimator.setListener(new GiftAnimationController.GiftAnimationListener() {
                @Override
                public void onTick() {
                    ensureGiftLayout();
                }

            });
        }
        GiftMessage message = new GiftMessage()
                .setSenderNickname(gift.getSender().getNickname())
                .setSenderAvatar(gift.getSender().getAvatar_url())
                .setSenderId(gift.getSender().getId())
                .setReceiverId(gift.getReceiver().getId())
                .setGiftName(gift.getName())
                .setNum(gift.getNum())
                .setImageUrl(gift.getImage_url())
                .setSvgaUrl(gift.getSvga_url())
                .setContent(gift.getContent())
                .setSpecial(!"normal".equals(gift.getType()))
                .setHighlight(gift.getHighlight())
                .setReceiverNickname(gift.getReceiver().getNickname())
                .setFrom(gift.getFrom())
                .setBannerSvgaUrl(gift.getBanner_svga_url())
                .setCount(gift.getNum());

        giftAnimator.addGift(message);

        if (!TextUtils.isEmpty(gift.getImage_url()) && gift.isShow_custom_anim()) {
            showAccostAnimation(gift.getImage_url(), gift.isMyReceive(), false);
        }
    }

    /**
     * Called on each animator tick, so giftAnimator is set. A call dialog layout takes priority;
     * otherwise rl_gift_container in the content frame is reused or inflated.
     */
    public final void ensureGiftLayout() {
        if (CallDialogManager.getInstance().getDialogLayout() != null) {
            this.giftAnimator.setGiftContainer(CallDialogManager.getInstance().getDialogLayout());
        } else {
            AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
            if (activity == null) {
                MLog.i("gift", "checkGiftLayout activity is null");
                return;
            }
            ViewGroup frameLayout = (ViewGroup) activity.findViewById(android.R.id.content);
            ViewGroup rlAnimContainer = frameLayout.findViewById(R.id.rl_gift_container);
            if (rlAnimContainer == null) {
                rlAnimContainer = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.layout_gift_contain, null);
                int w = DisplayHelper.getWindowRealWidth(RuntimeData.getInstance().getContext());
                int h = DisplayHelper.getWindowRealHeight(RuntimeData.getInstance().getContext());
                // A real size below 1 in either direction falls back to MATCH_PARENT for both,
                // e.g. w 1080 and h 0 gives MATCH_PARENT by MATCH_PARENT.
                if (w < 1 || h < 1) {
                    w = ViewGroup.LayoutParams.MATCH_PARENT;
                    h = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                MLog.i("gift", "checkGiftLayout w:" + w + " h:" + h);
                ViewGroup.LayoutParams paramsVoice = new ViewGroup.LayoutParams(w, h);
                frameLayout.addView(rlAnimContainer, paramsVoice);
            }
            this.giftAnimator.setGiftContainer(rlAnimContainer);
            // Raising the overlay afterwards keeps it above a gift container that was just added
            // to the same frame.
            View rootView = getOverlayView();
            if (rootView != null) {
                rootView.bringToFront();
            }
        }
    }

    @Override
    public void putDynamic(String stringExtra, Dynamic data) {
        dynamics.put(stringExtra, data);
    }

    @Override
    public Map<String, Dynamic> getDynamicMap() {
        return dynamics;
    }

    @Override
    public Dynamic getCachedDynamic(String uuid) {
        return dynamics.get(uuid);
    }

    @Override
    public void putUserList(String channel, UserListP userList) {
        userLists.put(channel, userList);
    }

    /**
     * True only for a url stored as a channel key through putUserList and not yet removed.
     */
    @Override
    public boolean isUrlHandled(String url) {
        return userLists.containsKey(url);
    }

    @Override
    public UserListP getUserList(String url) {
        return userLists.get(url);
    }

    @Override
    public void removeUserList(String channel) {
        userLists.remove(channel);
    }

    /**
     * Returns the current url, which is "" until handleClientUrl is called.
     */
    @Override
    public String getSessionKey() {
        return currentUrl;
    }

    @Override
    public void handleClientUrl(String url) {
        // Each non-empty url starts another 6 s foreground watch, so calls within 6 s run
        // overlapping timers; the url is stored in every case.
        if (!TextUtils.isEmpty(url)) {
            startForegroundWatch();
        }
        this.currentUrl = url;
    }

    @Override
    public void showRabThrowBall(final InterAction inter) {
        // Unlike red packets, the 200 ms retry checks the activity again and shows nothing if it
        // is still unusable.
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (Util.isActivityUseable(activity)) {
            BrabBallDialog brabBallDialog = new BrabBallDialog(activity, inter);
            brabBallDialog.show();
        } else {
            ThreadManager.getInstance().getExecutor().executeDelayed(new Runnable() {
                @Override
                public void run() {

                    AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
                    if (!Util.isActivityUseable(activity)) {
                        return;
                    }
                    BrabBallDialog brabBallDialog = new BrabBallDialog(activity, inter);
                    brabBallDialog.show();
                }
            }, 200L);
        }
    }

    /**
     * Ring images pass allowMe true, gifts pass false.
     */
    public synchronized void showRingImage(final String result, final boolean isReceiver) {
        showAccostAnimation(result, isReceiver, true);
    }

    @Override
    public synchronized void showRing(Ring ring, boolean isReceiver) {
        // A null ring or one without an image url shows nothing.
        if (ring == null || TextUtils.isEmpty(ring.getImage_url())) {
            return;
        }

        showRingImage(ring.getImage_url(), isReceiver);
    }

    /**
     * Checks the activity on the calling thread; the executor task then adds a new RingGiftView
     * with id fl_ring_gift to that same activity's content frame and starts it with the url. Each
     * call adds another view.
     */
    public synchronized void showAccostAnimation(final String url, final boolean isReceiver, boolean allowMe) {
        MLog.e("ring", "showAccostAnimation " + isReceiver);
        final AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (!Util.isActivityUseable(activity)) {
            return;
        }
        ThreadManager.getInstance().getExecutor().execute(new Runnable() {

            @Override
            public void run() {
                ViewGroup frameLayout = activity.findViewById(android.R.id.content);
                RingGiftView view = new RingGiftView(activity);
                view.setId(R.id.fl_ring_gift);
                view.setReceiver(isReceiver);
                frameLayout.addView(view);
                MLog.d("ansen", "图片url:" + url);
                view.addGift(url);

            }
        });

    }

    @Override
    public void showDisturb(InterAction inter) {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (!Util.isActivityUseable(activity) || inter == null) {
            return;
        }
        GeneralDialog dialog = new GeneralDialog(activity, inter.getContent(), "open_disturb", new GeneralDialog.ButtonListener() {
            @Override
            public void onDismiss(String event) {
                DialogUtils.showSuccess(this, event);
            }

            @Override
            public void onConfirm(String event, String data) {
                // Confirm asks the server to turn disturb off; only a non-null successful reply
                // updates the local user's status and posts the integer 26 on the default
                // EventBus.
                ApiFacade.getWishApi().switchDisturb(false, new RequestDataCallback<User>() {
                    @Override
                    public void dataCallback(User object) {
                        super.dataCallback(object);
                        if (object != null && object.isSuccess()) {
                            BaseRuntimeData.getInstance().getUser().setDisturb_status(object.getDisturb_status());
                            EventBus.getDefault().post(26);
                        }
                    }
                });
            }

            @Override
            public void onNegative(String event) {

            }
        });
        // Button labels are fixed Chinese text for no and yes.
        dialog.setCancelText("否");
        dialog.setConfirmText("是");
        dialog.show();
    }

    @Override
    public void shareContent(ShareB shareB) {
    }

    /**
     * fetchThemes and fetchProtocolUrls have empty bodies, so their callbacks are never invoked
     * here.
     */
    @Override
    public void fetchThemes(RequestDataCallback<ClientThemesP> callback) {
    }

    @Override
    public void fetchProtocolUrls(RequestDataCallback<ProtocolUrlListP> callback) {
    }


}
