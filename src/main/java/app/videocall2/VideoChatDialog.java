/*
 * Full-screen Android dialog that runs a single one-to-one audio or video call, from ringing
 * through the live call to teardown. Call updates arrive from the shared static
 * CallDialogPresenter through the AgoraView callbacks (showDialog, onDialogOpened, updateCallData
 * and others) and are routed by action through applyCallState. Camera and microphone permissions
 * gate the numeric actions in handleAction, which starts the RTC engine and then previews, joins
 * or answers. RTC SDK events come back through agoraStatus and drive the view flags, reports and
 * releases. The dialog can shrink to a float window and come back, carrying the local SurfaceView
 * with it. releaseCallAsync and releaseResources form the one teardown path, guarded so it runs
 * once.
 */
package app.videocall2;

import app.callback3.ActionHandler;
import app.agora.AgoraStatusListener;
import app.agora.ChannelConfig;
import app.agora.Result;
import app.agora.RtcUtil;
import app.agora.view.AgoraView;
import app.beauty.presenter.CallDialogPresenter;
import util.ClickUtil;
import com.yhao.floatwindow.PermissionUtil;
import com.yhao.floatwindow.PermissionListener;
import com.yhao.floatwindow.IFloatWindow;
import com.yhao.floatwindow.FloatWindow;
import app.image.BasePresenter;
import app.image.ImagePresenter;
import app.plugin.PluginManager;
import app.analytics.ApiFacade;
import app.analytics.ServiceFactory;
import app.rtc.RtcVideoManager;
import app.threadpool.ThreadManager;
import app.videocall.CallDialogManager;
import app.videocall.TimeFormat;

import com.app.calldialog.R;
import com.app.calldialog.dialog.BeautyOptionsDialog;
import com.app.calldialog.view.CallAnswerView;
import com.app.calldialog.view.SmallDialogView;
import com.app.calldialog.view.TelriNexView;
import com.app.calldialog.view.TopInfoView;
import com.app.calldialog.view.VideoFunctionView;
import com.app.dialog.GeneralDialog;
import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.form.VideoForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.Recharge;
import com.app.model.protocol.bean.ReportHeart;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.UserItem;
import com.app.player.VideoDialog;
import com.app.plugin.PluginB;
import com.app.util.BaseConst;
import com.app.util.BaseUtil;
import com.app.util.DisplayHelper;
import com.app.util.HtmlImageGetter;
import com.app.util.MLog;
import com.app.util.SPManager;
import com.app.util.SoundManager;
import com.app.util.Util;
import com.app.util.VirateUtil;
import com.app.views.GiftComboView;
import xyz.doikki.videoplayer.player.VideoView;
import com.yhao.floatwindow.FloatActivity;
import com.bravatro.giftview.GiftView;

import io.agora.rtc.mediaio.AgoraSurfaceView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import permission.DeniedPermission;
import permission.PermissionCallback;
import permission.PermissionHelper;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Implements AgoraView so the presenter can push call changes into the dialog, and
 * AgoraStatusListener so it receives the numeric RTC state codes in agoraStatus.
 */
public class VideoChatDialog extends VideoDialog implements AgoraView, AgoraStatusListener {

    // call data state
    public AgoraDialog callData;
    public User peerUser;
    /**
     * True while the peer's camera is off; it hides the remote surface and shows the avatar
     * placeholder. It is always false for audio calls, because the state handlers skip audio
     * calls.
     */
    public boolean isRemoteMuteVideo = false;
    /**
     * True means the local camera is off. It starts from the per-user preference saved under the
     * "open_camera" key and is saved back there by toggleLocalVideo.
     */
    public boolean isMuteVideo = false;
    public boolean isMuteAudio = false;
    public boolean isRemoteMuteAudio = false;
    public boolean isSpeakerOpen = true;
    /**
     * True when the remote video fills the big container and the local preview sits in the small
     * one. switchVideoSurfaces flips it.
     */
    public boolean isLocalIsMe = true;
    /**
     * True when the current user is the call's sender. It is recomputed from sender and user ids
     * in bindCallData and applyCallState.
     */
    public boolean isICall = false;
    /**
     * Set once the local side has chosen to end the call, so a later peer-offline event (state 4)
     * does not report or close the call a second time.
     */
    public boolean isDismissRequested = false;
    /**
     * True once the RTC channel is joined, or once the peer has joined (state 3). dismiss reads it
     * to decide whether to open the anchor evaluation.
     */
    public boolean isJoined = false;
    /**
     * One-way flag set inside releaseResources. After it is set, joinChannel, handleAction,
     * checkBackgroundSwitch and the auto timer do nothing.
     */
    public boolean isReleased = false;
    /**
     * One-way flag set at the end of dismiss, so repeated dismiss calls skip the teardown that
     * follows the EventBus post.
     */
    public boolean hasFinished = false;
    /**
     * Set when a close or reject has already been sent to the server, so releaseResources does not
     * send its own closeCallWithTimeout.
     */
    public boolean isHungUp = false;

    // views
    public Activity activity;
    public View contentView;
    public View smallCloseButton;
    public TextView bigCloseText;
    public RelativeLayout rootLayout;
    public GiftView giftView;
    public RelativeLayout giftContainer;
    public RelativeLayout bigVideoContainer;
    public RelativeLayout smallVideoContainer;
    public ImageView smallCoverImage;
    public ImageView bigAvatarImage;
    public ImageView smallAvatarImage;
    public TextView dialogTipText;
    public TextView timeoutText;
    public View cameraSettingButton;
    public ImageView thumbImage;
    public TopInfoView topInfoView = null;
    public VideoFunctionView videoFunctionView = null;
    public CallAnswerView callAnswerView = null;
    public TelriNexView telriNexView = null;
    public SmallDialogView smallDialogView = null;
    public GiftComboView giftComboView;

    // mutable state
    public int timeCount;
    /**
     * Wall-clock milliseconds at which the app went to the background. Zero means no background
     * period is being tracked.
     */
    public long backgroundTime = 0;
    /**
     * The incoming call currently shown in the small overlay view, kept so it can be closed or
     * handed back to CallDialogManager when this dialog ends.
     */
    public AgoraDialog smallDialogData;
    /**
     * Timer label inside the audio float window. setStatus refreshes it only while that window is
     * showing.
     */
    public TextView audioTimerText;
    public CallDialogListener callListener;
    /**
     * Last recharge prompt created by showReport. dismiss closes it with the call.
     */
    public BalanceInsufficientDialog rechargeDialog;

    // sdk surfaces
    public SurfaceView remoteSurfaceView;
    public SurfaceView localSurfaceView;

    // timers
    public CountDownTimer autoRejectTimer;
    /**
     * Background watchdog started by legacyInit. dismiss cancels it.
     */
    public CountDownTimer backgroundCheckTimer;
    /**
     * Close-confirmation dialog from topInfoCallback. releaseResources dismisses it if it is still
     * showing.
     */
    public GeneralDialog confirmDialog = null;
    /**
     * Static, so one presenter outlives each dialog instance. getPresenter reattaches it to the
     * newest dialog, and dismiss detaches it with attachView(null).
     */
    public static CallDialogPresenter callController;
    public BeautyOptionsDialog beautyOptionsDialog;

    /**
     * Uses the base_dialog theme.
     */
    public VideoChatDialog(Activity activity, AgoraDialog dialog, CallDialogListener listener) {
        this(activity, R.style.base_dialog, dialog, listener);
    }

    /**
     * Builds the full-screen, non-cancelable call window, restores the user's saved mute, camera
     * and speaker choices into callData, looks up the views and wires their callbacks. It ends
     * with bindCallData. callController must already exist here, because the layout choice and
     * bindCallData both call it.
     */
    public VideoChatDialog(Activity activity, int themeResId, AgoraDialog dialog, CallDialogListener listener) {
        super(activity, themeResId);
        callData = dialog;
        this.activity = activity;
        callListener = listener;
        
        // The presenter's isAuthBlockDistrict result picks which of two layouts to inflate. The
        // rest of the constructor expects the same view ids in both.
        if(callController.isAuthBlockDistrict()){
            contentView = LayoutInflater.from(activity).inflate(R.layout.fragment_call_dialog_au, null);
        }else{
            contentView = LayoutInflater.from(activity).inflate(R.layout.fragment_call_dialog, null);
        }
        
        setContentView(contentView);
        Window window = getWindow();
        // Fills the screen with no dim behind the window. Keeping the screen on stops a long call
        // from being interrupted by screen timeout.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0f;
        window.setAttributes(lp);
        // Back press and outside touches cannot close the dialog, so the call ends only through
        // the hang-up paths, which send the matching server request.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Preference keys are the user id followed by a suffix, so saved choices are per account.
        // The defaults are camera on, microphone unmuted and speaker on.
        isMuteVideo = SPManager.getInstance().getBoolean(BaseRuntimeData.getInstance().getUser().getId() + "open_camera", false);
        isMuteAudio = SPManager.getInstance().getBoolean(BaseRuntimeData.getInstance().getUser().getId() + "mute_audio", false);
        isSpeakerOpen = SPManager.getInstance().getBoolean(BaseRuntimeData.getInstance().getUser().getId() + "open_audio_speaker", true);
        MLog.d("heron", "isMuteVideo " + isMuteVideo);

        // The local choices are copied into callData so the child views, which bind from callData,
        // show the same state.
        callData.setMuteVideo(isMuteVideo);
        callData.setMuteAudio(isMuteAudio);
        callData.setSpeakerOpen(isSpeakerOpen);


        // Remote mute flags and the big/small layout come from callData, so a dialog rebuilt from
        // a float window shows the last known peer state.
        isLocalIsMe = callData.isLocalIsMe();
        isRemoteMuteVideo = callData.isRemoteMuteVideo();
        isRemoteMuteAudio = callData.isRemoteMuteAudio();
        setRemoteAudioMuteLabel(isRemoteMuteAudio);
        smallCloseButton = contentView.findViewById(R.id.iv_small_close);
        bigCloseText = contentView.findViewById(R.id.tv_big_close);
        rootLayout = contentView.findViewById(R.id.rl_root);
        giftView = contentView.findViewById(R.id.giftview);
        giftContainer = contentView.findViewById(R.id.rl_gift_container);
        bigVideoContainer = contentView.findViewById(R.id.big_video_view_container);
        smallVideoContainer = contentView.findViewById(R.id.small_video_view_container);
        // The small preview is one fifth of the screen in each direction. For example, 1080×2340
        // px gives 216×468 px. The cover image below gets the same size so it covers the preview
        // exactly.
        RelativeLayout.LayoutParams smallVideoParams = (RelativeLayout.LayoutParams) smallVideoContainer.getLayoutParams();
        smallVideoParams.width = DisplayHelper.getWidthPixels() / 5;
        smallVideoParams.height = DisplayHelper.getHeightPixels() / 5;
        smallVideoContainer.setLayoutParams(smallVideoParams);
        // Tapping the small preview swaps the big and small videos, through clickListener.
        smallVideoContainer.setOnClickListener(clickListener);
        smallCoverImage = contentView.findViewById(R.id.iv_cover_small);
        RelativeLayout.LayoutParams smallCoverParams = (RelativeLayout.LayoutParams) smallCoverImage.getLayoutParams();
        smallCoverParams.width = DisplayHelper.getWidthPixels() / 5;
        smallCoverParams.height = DisplayHelper.getHeightPixels() / 5;
        smallCoverImage.setLayoutParams(smallCoverParams);
        bigAvatarImage = contentView.findViewById(R.id.iv_big_avatar);
        smallAvatarImage = contentView.findViewById(R.id.iv_small_avatar);
        dialogTipText = contentView.findViewById(R.id.tv_dialog_tip);
        timeoutText = contentView.findViewById(R.id.tv_timeout);
        cameraSettingButton = contentView.findViewById(R.id.iv_camera_localsetting);
        cameraSettingButton.setOnClickListener(clickListener);
        topInfoView = contentView.findViewById(R.id.view_topinfo);
        videoFunctionView = contentView.findViewById(R.id.view_video_function);
        callAnswerView = contentView.findViewById(R.id.view_call_answer);
        telriNexView = contentView.findViewById(R.id.view_speed_dating);
        smallDialogView = contentView.findViewById(R.id.view_small_dialog);
        giftComboView = contentView.findViewById(R.id.gift_combo_view);
        // Labels the gift combo view with the call type, "dialog_audio" or "dialog_video".
        if (callData.isAudio()) {
            giftComboView.setFrom("dialog_audio");
        } else {
            giftComboView.setFrom("dialog_video");
        }
        // Connects the four child views to the anonymous listeners declared below. They must be
        // set before bindCallData, which calls refreshViews.
        topInfoView.setCallBack(topInfoCallback);
        videoFunctionView.setCallBack(videoFunctionCallback);
        callAnswerView.setCallBack(callAnswerCallback);
        smallDialogView.setCallBack(smallDialogCallback);
        thumbImage = contentView.findViewById(R.id.iv_thumb);
        MLog.i("kestrel","当前类型:"+callData.getType());
        // Runs last, after every view field is assigned, because it binds the views and may
        // request permissions or start the countdown.
        bindCallData(); // bind call data
    }

    /**
     * Lets the owner react when the call closes (close), when the call data is replaced after a
     * reject (setDialog), and after releaseResources finishes (onFinished).
     */
    public interface CallDialogListener {
        void close();
        void setDialog(AgoraDialog dialog);
        void onFinished();
    }

    /**
     * Shows presenter text in the top bar's profit tip slot.
     */
    @Override
    public void showMessage(String message) {
        if (topInfoView != null) {
            topInfoView.setProfitTip(message);
        }
    }

    /**
     * 更新CallDialog
     */
    public synchronized void updateCallData(AgoraDialog data) {
        // Applies a pushed update only when it is for the same call id and carries a new,
        // non-empty action. For example, the current call "accept" plus an update "close" with the
        // same id goes to applyCallState. Repeating "accept", an empty action or a "call" update
        // is ignored.
        MLog.r("new", "new action:" + data.getAction() + " id:" + data.getId());
        MLog.r("old", "old action:" + callData.getAction() + " id:" + callData.getId());
        if (TextUtils.equals(callData.getId(), data.getId())) {
            // With either action empty, the state change cannot be judged, so the update is
            // dropped.
            if(TextUtils.isEmpty(callData.getAction()) || TextUtils.isEmpty(data.getAction())){
                return;
            }
            if (TextUtils.equals(callData.getAction(), data.getAction())) {
                return;
            }
            // A "call" update would restart ringing on a call that is already past that stage, so
            // it is ignored.
            if (data.isCall()) {
                return;
            }
            // The whole data object is replaced before applyCallState, which then reads the new
            // action.
            callData = data;
            applyCallState();
        }
    }

    /**
     * Shrinks the call to a system float window. With the overlay permission it shows the audio or
     * video window at once. Without it, it asks through FloatActivity and shows the window only if
     * the call is still open when permission arrives.
     */
    public final void showFloatWindowIfPermitted() {
        Context context = RuntimeData.getInstance().getContext();
        if (context == null) return;
        if (PermissionUtil.hasPermission(context)) {
            if (callData.isAudio()) {
                showFloatAudio();
            } else {
                showAnchorFloatWindow();
            }
        } else {
            // The request is asynchronous and the dialog stays visible until onSuccess builds the
            // window.
            FloatActivity.request(context, new PermissionListener() {
                @Override
                public void onSuccess() {
                    MLog.r("kestrel", "请求悬浮窗权限成功");
                    // The call may have closed or been cancelled while the permission screen was
                    // up, so no float window is shown for a finished call.
                    if (callData == null || callData.isClose() || callData.isCancel()) {
                        return;
                    }
                    if (callData.isAudio()) {
                        showFloatAudio();
                    } else {
                        showAnchorFloatWindow();
                    }
                }

                @Override
                public void onFail() {
                    MLog.r("kestrel", "请求悬浮窗权限失败");
                    // Removes any float window left under the shared tag, so a stale window does
                    // not linger after permission is refused.
                    FloatWindow.destroy("floatwindow_call_dialog_tag");
                }
            });
        }
    }

    /**
     * Handles taps on the small video container. Swapping is blocked while callData is missing or
     * still in the "call" (ringing) state, and fast repeated taps only show a toast.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int id = v.getId();
            // This check comes before the fast-click check, so a blocked swap does not count as a
            // click.
            if (smallVideoContainer != null && id == smallVideoContainer.getId()) {
                if (callData == null || callData.isCall()) {
                    return;
                }
            }
            if (ClickUtil.isFastClick()) {
                showToast(R.string.operate_too_fast);
                return;
            }
            if (smallVideoContainer != null && id == smallVideoContainer.getId()) {
                switchVideoSurfaces();
            } else if (cameraSettingButton != null && id == cameraSettingButton.getId()) {
            }
        }
    };

    /**
     * Stores the flag as can_comment, which dismiss later reads before opening the anchor
     * evaluation, and then closes the call.
     */
    @Override
    public synchronized void setLoading(boolean loading) {
        synchronized (callData) {
            callData.setCan_comment(loading);
            close();
        }
    }

    /**
     * Turns the current call into a reverse call using the server's data: new action if given, new
     * token, channel and tip. Sender and receiver are swapped, and the call state is re-applied
     * under the callData lock. A call that is already closed is left alone.
     */
    @Override
    public void showDialog(AgoraDialog data) {
        synchronized (callData) {
            if (callData.isClose()) {
                return;
            }
            if (!TextUtils.isEmpty(data.getAction())) {
                callData.setAction(data.getAction());
            }
            callData.setToken(data.getToken());
            callData.setChannel_no(data.getChannel_no());
            // swap sender and receiver
            User sender = callData.getReceiver();
            callData.setReceiver(callData.getSender());
            callData.setSender(sender);
            callData.setReverseCall(true);
            callData.setDialog_tip(data.getDialog_tip());
            callData.setHasReverseUser(true);
            applyCallState();
            // The answer buttons are hidden because the reversed call is no longer waiting for
            // this user to answer.
            if (callAnswerView != null) {
                callAnswerView.hideAnswer();
            }
            if (topInfoView != null) {
                topInfoView.setPrice(data.getPer_minute_price_text());
            }
        }
    }

    /**
     * Resets the presenter's call state before leaving the RTC channel. leaveChannel does not
     * dismiss; agoraStatus state 35 calls dismiss.
     */
    public void leaveChannel() {
        MLog.r("leaveChannel");
        callController.resetCall();
        RtcVideoManager.getInstance().leaveChannel();
    }

    /**
     * Dismisses the small incoming-call overlay only when both the view and its data exist.
     */
    public void hideSmallDialog() {
        MLog.d("heron", "hideSmallDialog " + (smallDialogView == null));
        MLog.d("heron", "smallAgoraDialog " + smallDialogData);
        if (smallDialogView != null && smallDialogData != null) {
            smallDialogView.dismiss();
        }
    }

    /**
     * Puts the local and remote video surfaces in place and joins the channel. On the first run it
     * creates the local surface, lays out both surfaces and starts the preview with both surfaces.
     * Later runs reuse the surfaces, re-apply the camera mute and reattach only the remote view.
     * peerUser must be set, which bindCallData does.
     */
    public final void setupVideoSurfaces() {
        int myId = callController.getUser2().getId();
        int peerId = peerUser.getId();
        if (remoteSurfaceView == null) {
            initRemoteSurface();
        }
        MLog.i("setVideoSurfaceView");
        // A null local surface marks the first setup. When a surface came back from the float
        // window, the else branch runs instead.
        if (localSurfaceView == null) {
            createLocalSurface();
            arrangeVideoViews();
            refreshVideoState();

            boolean isLocalMuteVideo = isLocalVideoMuted();
            MLog.r("setFaceunityPreview");
            // When the presenter has an anchor implementation, it takes over the preview with its
            // own AgoraSurfaceView; otherwise RtcVideoManager sets up the plain remote stream.
            // Both receive the same ids and mute flag.
            if (callController.getAnchorImp() != null) {
                callController.getAnchorImp().setFaceunityPreview((AgoraSurfaceView) localSurfaceView, myId, isLocalMuteVideo, remoteSurfaceView, peerId, 3);
            } else {
                RtcVideoManager.getInstance().setupRemoteStream(localSurfaceView, myId, isLocalMuteVideo, remoteSurfaceView, peerId, 3);
            }
            joinChannel();
        } else {
            MLog.i("setVideoSurfaceView 333");
            arrangeVideoViews();
            refreshVideoState();
            boolean isLocalMuteVideo = isLocalVideoMuted();
            RtcVideoManager.getInstance().setMuted(isLocalMuteVideo);
            RtcVideoManager.getInstance().setupRemoteView(remoteSurfaceView, peerId);
            joinChannel();
        }
    }

    /**
     * Adds a background watchdog while the dialog is showing and still ringing. The timer runs 5 s
     * with 100 ms ticks and is restarted on each call, so a second call resets it rather than
     * stacking timers.
     */
    @Override
    public void legacyInit() {
        super.legacyInit();
        if (isShowing() && callData.isCall()) { // 检查video dialog后台
            if (backgroundCheckTimer == null) {
                backgroundCheckTimer = new CountDownTimer(5000, 100) {
                    @Override
                    public void onFinish() {
                    }
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // On any tick where this dialog's activity is not the current one and the
                        // login status is false, the timer stops and the dialog is dismissed.
                        if (activity != RuntimeData.getInstance().getCurrentActivity() && !RuntimeData.getInstance().getLoginStatus()) {
                            cancel();
                            dismiss();
                        }
                    }
                };
            } else {
                backgroundCheckTimer.cancel();
            }
            backgroundCheckTimer.start();
        }
    }

    /**
     * Moves the local surface into parent at child position index and replaces whatever view was
     * there. For example, showAnchorFloatWindow uses index 1 in the float layout, and
     * floatClickListener uses index 2 when bringing the surface back.
     */
    public void attachVideoTo(ViewGroup parent, int index) {
        if(parent == null){
            return;
        }
        // The old view at that position is removed first, so the container does not gain an extra
        // child.
        View renderView = parent.getChildAt(index);
        if (renderView != null) {
            parent.removeView(renderView);
        }
        if (localSurfaceView == null) {
            createLocalSurface();
        }
        // A View can have only one parent, so the surface is detached from its old container
        // before it is added.
        ViewGroup oldParent = (ViewGroup) localSurfaceView.getParent();
        if (oldParent != null) {
            oldParent.removeView(localSurfaceView);
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parent.addView(localSurfaceView, index, lp);
        // Media-overlay z-order makes this surface draw above other SurfaceViews in the same
        // window.
        localSurfaceView.setZOrderMediaOverlay(true);
    }

    /**
     * Creates the SDK renderer for the peer and tags it with the peer's user id. It needs peerUser
     * to be non-null.
     */
    public final void initRemoteSurface() {
        remoteSurfaceView = RtcVideoManager.getInstance().createRendererView();
        if (remoteSurfaceView != null) {
            remoteSurfaceView.setTag(peerUser.getId());
        }
    }

    /**
     * Audio calls have no video UI to update. For video, the local surface and camera button
     * follow isMuteVideo. The small avatar and close marker show only when the local video sits in
     * the small container (isLocalIsMe).
     */
    public final void updateVideoVisibility() {
        if (callData.isAudio()) {
            return;
        }
        if (localSurfaceView != null) {
            localSurfaceView.setVisibility(isMuteVideo ? View.INVISIBLE : View.VISIBLE);
        }
        if (isLocalIsMe) {
            smallAvatarImage.setVisibility(isMuteVideo ? View.VISIBLE : View.INVISIBLE);
            smallCloseButton.setVisibility(isMuteVideo ? View.VISIBLE : View.INVISIBLE);
        }
        cameraSettingButton.setSelected(isMuteVideo);
    }

    /**
     * Pushes isMuteAudio to callData, to the views, to the per-user "mute_audio" preference and to
     * the RTC engine, in that order. Callers flip isMuteAudio first.
     */
    public final void applyMuteAudio() {
        if (callData != null) {
            callData.setMuteAudio(isMuteAudio);
        }
        refreshViews();
        SPManager.getInstance().putBoolean(BaseRuntimeData.getInstance().getUser().getId() + "mute_audio", isMuteAudio);
        RtcVideoManager.getInstance().muteLocalAudio(isMuteAudio);
    }

    /**
     * Shows the call background when bg_url is set. For bg_type "video" it starts the video in the
     * player container and uses the video's still image as the thumbnail until playback begins.
     * Any other type shows bg_url directly. With no bg_url nothing changes.
     */
    public void loadBackground() {
        MLog.i("kestrel","是否有背景图:"+callData.getBg_url());
        if (!TextUtils.isEmpty(callData.getBg_url())) {
            String thumb = callData.getBg_url();
            MLog.i("kestrel","背景类型:"+callData.getBg_type());
            if (TextUtils.equals(callData.getBg_type(), "video")) {
                thumb = callData.getBg_video_image_url();
                ViewGroup playerContainer = contentView.findViewById(R.id.player_container);
                // Sets the video form's "from" field to "call_action" before playback.
                VideoForm video = callData.getVideoForm();
                video.from = "call_action";
                MLog.i("kestrel","视频播放url:"+video.url);
                playVideo(playerContainer, video);
                videoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                    @Override
                    public void onPlayerStateChanged(int playerState) {

                    }

                    @Override
                    public void onPlayStateChanged(int playState) {
                        // The thumbnail is hidden once the player reports play state 3, so the
                        // still image covers the gap until video frames arrive.
                        if (playState == 3 && thumbImage != null) { //播放了视频
                            thumbImage.setVisibility(View.GONE);
                        }
                    }
                });
            }
            MLog.i("thumb", thumb);
            // Falls back to the bg_call_dialog image when the URL cannot be shown.
            imagePresenter.displayImageWithDefault(thumb, thumbImage, R.mipmap.bg_call_dialog);
        }
    }

    /**
     * Starts the ringing countdown shown in timeoutText. A timeout of 0 means no local countdown.
     * The first tick is posted one second later.
     */
    public final void startTimeoutCountdown() {
        if (callData.getTimeout() == 0)
            return;
        timeoutText.setVisibility(View.VISIBLE);
        timeoutText.setText(getContext().getString(R.string.call_dialog_timeout_cal, "" + callData.getTimeout()));
        timeoutHandler.sendEmptyMessageDelayed(1001, 1000);
    }

    /**
     * Main ringing countdown, one message 1001 per second. Each tick adds one to timeCount and
     * shows the seconds left. When timeCount reaches the timeout, the call is closed locally as
     * timed out.
     */
    public Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    // Once the RTC channel is joined the tick returns without posting another, so
                    // the countdown stops for good.
                    if (RtcVideoManager.getInstance().isJoined()) {
                       return ;
                    }
                    timeCount++;
                    MLog.d("heron", " timeCount  " + timeCount + " getTimeout  " + callData.getTimeout());
                    // For example, with timeout 30, ticks 1 to 29 show 29 down to 1 and post
                    // again. Tick 30 matches and ends the call. A timeout that changed to 0
                    // meanwhile also ends it.
                    if (timeCount != callData.getTimeout() && callData.getTimeout() != 0) {
                        timeoutText.setText(getContext().getString(R.string.call_dialog_timeout_cal, ("" + (callData.getTimeout() - timeCount))));
                        timeoutHandler.sendEmptyMessageDelayed(1001, 1000);
                    } else {
                        //本地倒计时结束
                        MLog.r("本地 call timeout:" + callData.getId());
                        // isHungUp is set after the close request, so releaseResources does not
                        // send a second close.
                        callController.closeCallWithTimeout(callData.getId(), true);
                        isHungUp = true;
                        releaseCallAsync();
                    }
                    break;
            }
        }
    };

    /**
     * Releases the call when the server marks the same call as manually closed, but only if the
     * current data also has manual_close_dialog set. The call id is recorded as the last closed
     * one before release.
     */
    public synchronized void onManualCloseUpdate(AgoraDialog data) {
        if (callData != null && TextUtils.equals(callData.getId(), data.getId()) &&
                callData.isManual_close_dialog()) {
            callData.setManual_close_dialog(data.isManual_close_dialog());
            callController.setLastCloseCallId(data.getId());
            releaseCallAsync();
        }
    }
    /**
     * Runs releaseResources on the main thread directly when already on it; otherwise it hands the
     * work to the shared executor. Either way releaseResources itself guards against running
     * twice.
     */
    public synchronized void releaseCallAsync() {
        if (Util.isMainThread()) {
            releaseResources();
        } else {
            ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    releaseResources();
                }
            });
        }
    }

    /**
     * 弹出小弹窗
     */
    public void onSmallDialogIncoming(AgoraDialog dialog) {
        // Shows another user's incoming call in the small overlay. A missing view or dialog means
        // nothing to show.
        if (smallDialogView == null || dialog == null)
            return;
        // If this call is already accepted, the new call is turned away at once with
        // closeCallWithTimeout (flag false) instead of being shown.
        if (callData != null && callData.isAccept()) {
            smallDialogView.dismiss();
            callController.closeCallWithTimeout(dialog.getId(), false);
            return;
        }
        // Marks whether the new call was placed by the current user, by comparing its sender id
        // with the user's id.
        if (callController.getUser2() != null && dialog.getSender() != null) {
            dialog.setICall(dialog.getSender().getId() == callController.getUser2().getId());
        }
        smallDialogData = dialog;
        smallDialogView.bindDialog(dialog);
    }

    /**
     * Flips the local camera state. It then updates callData, the views, the per-user
     * "open_camera" preference, the camera UI and the RTC engine's mute. The order puts the saved
     * state and the UI in place before the engine is told.
     */
    public final void toggleLocalVideo() {
        isMuteVideo = !isMuteVideo;
        if (callData != null) {
            callData.setMuteVideo(isMuteVideo);
        }
        MLog.r("本地视频流状态" + (isMuteVideo ? "关闭" : "开启"));
        refreshViews();
        SPManager.getInstance().putBoolean(BaseRuntimeData.getInstance().getUser().getId() + "open_camera", isMuteVideo);
        updateCameraUi();
        RtcVideoManager.getInstance().setMuted(isMuteVideo);
    }


    /**
     * Rebinds the top bar, answer view, function bar and speed-dating view from callData. Every
     * child view field must be non-null here, because there are no null checks.
     */
    public final void refreshViews() {
        topInfoView.bindDialog(callData);
        callAnswerView.bindDialog(callData);
        videoFunctionView.updateView(callData);
        telriNexView.bindDialog(callData);
    }

    /**
     * Shows a non-cancelable waiting progress message rather than closing anything.
     */
    @Override
    public void dismissDialog() {
        showProgress(R.string.video_chat_accetp_wait, false, false);
    }

    /**
     * Detaches a view from its parent. An exception from removeView is swallowed.
     */
    public final void removeFromParent(View view) {
        if (view != null && view.getParent() != null) {
            try {
                ((ViewGroup) view.getParent()).removeView(view);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Copies the accepted call's sender and receiver into callData when present, then rebinds the
     * views. The incoming data object is marked as an outgoing call.
     */
    @Override
    public void onDialogAccepted(AgoraDialog data) {
        data.setICall(true);
        if (data.getReceiver() != null) {
            callData.setReceiver(data.getReceiver());
        }
        if (data.getSender() != null) {
            callData.setSender(data.getSender());
        }
        refreshViews();
    }

    /**
     * Channel join failed: it tells the user and releases the call.
     */
    @Override
    public void showEmpty() {
        MLog.r("joinChannelFail:"+callData.getChannel_no());
        showToast(R.string.call_join_channel_fail);
        releaseCallAsync();
    }

    /**
     * Stops the ringing countdown by clearing every pending handler message, hides the timeout
     * text and resets timeCount, so a later startTimeoutCountdown starts from zero.
     */
    public final void resetTimeout() {
        timeoutHandler.removeCallbacksAndMessages(null);
        timeoutText.setVisibility(View.INVISIBLE);
        timeCount = 0;
    }

    /**
     * An empty or null tip hides the tip text. Otherwise the tip is shown as HTML, with inline
     * images loaded by HtmlImageGetter.
     */
    public final void setDialogTip(String dialogTip) {
        if (TextUtils.isEmpty(dialogTip)) {
            dialogTipText.setVisibility(View.INVISIBLE);
        } else {
            dialogTipText.setText(Html.fromHtml(dialogTip, new HtmlImageGetter(dialogTipText, 20, 15), null));
            dialogTipText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Blocks the calling thread, checking every 500 ms, until the anchor implementation reports
     * that its camera can be released. Without an anchor implementation it returns at once. An
     * interrupt is only logged and the loop keeps going.
     */
    public final void waitForFaceunityRelease() {
        if (callController != null && callController.getAnchorImp() != null) {
            do {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (!callController.getAnchorImp().faceunityCameraIsReadyRelease());
        }
    }

    /**
     * Shows the video float window. It moves the local surface into the float layout, shows a
     * cover when the local camera is off, and builds the window at a fraction of the screen: 25%
     * wide, 32% high, placed at 75% x and 28% y. It then hides this dialog while the float window
     * keeps the call going.
     */
    public void showAnchorFloatWindow() {
        Context context = RuntimeData.getInstance().getContext();
        if (context == null) {
            return;
        }
        int layoutId = R.layout.layout_float_anchor;
        View floatView = LayoutInflater.from(context).inflate(layoutId, null);
        ImageView closeButton = floatView.findViewById(R.id.iv_close);
        ImageView coverImage = floatView.findViewById(R.id.iv_float_cover_small);
        MLog.d("heron", "showAnchorFloatWindow isRemoteMuteVideo: " + isRemoteMuteVideo);
        if (isMuteVideo) {
            coverImage.setVisibility(View.VISIBLE);
        }
        RelativeLayout videoContainer = floatView.findViewById(R.id.rl_floatvideo_container);
        // Index 1 puts the surface at a fixed child position in the float layout, replacing the
        // view there.
        attachVideoTo(videoContainer, 1);
        MLog.e("============ ", "view count " + videoContainer.getChildCount());
        floatView.setOnClickListener(floatClickListener);
        closeButton.setOnClickListener(floatClickListener);
        MLog.r("kestrel", "开始显示悬浮窗");
        // The tag is the same "floatwindow_call_dialog_tag" used everywhere else, so
        // FloatWindow.get and destroy find this window.
        FloatWindow
                .with(context)
                .setView(floatView)
                .setSurfaceView(localSurfaceView)
                .setWidth(0, 0.25F)
                .setHeight(0, 0.32F)
                .setX(0, 0.75F)
                .setY(0, 0.28F)
                .setMoveType(3, 0, 10)
                .setMoveStyle(500L, new BounceInterpolator())
                .setDesktopShow(true)
                .setTag("floatwindow_call_dialog_tag")
                .build();
        // Calls the parent class's dismiss directly, which hides the dialog without this class's
        // teardown in dismiss.
        super.dismiss();
        // RTC events now go to floatStatusListener, which updates flags only, because the dialog's
        // views are hidden.
        RtcVideoManager.getInstance().setEventCallback(floatStatusListener);
    }

    /**
     * Ends the call by setting the action to "close" and routing it through applyCallState, which
     * records the id and releases resources.
     */
    @Override
    public synchronized void close() {
        synchronized (callData) {
            callData.setAction("close");
            applyCallState();
        }
    }

    /**
     * release resource
     */
    @Override
    public synchronized void dismiss() {
        // The EventBus post runs even when hasFinished is already set. The rest tears down once:
        // it detaches the presenter listener, cancels both timers, hides the window, stops RTC
        // callbacks and may open the anchor evaluation. Finally it hands a still-showing small
        // incoming call back to CallDialogManager.
        EventBus.getDefault().post(44);
        MLog.r("dismiss(" + callData.getId() + ")");
        if (hasFinished) {
            MLog.r("dismissEnd(hasFinish " + callData.getId() + ")");
            return;
        }
        // The presenter listener set in bindCallData is removed first, so no close or release
        // arrives during teardown.
        callController.addListener(null);
        if (backgroundCheckTimer != null) {
            backgroundCheckTimer.cancel();
        }
        if (autoRejectTimer != null) {
            autoRejectTimer.cancel();
        }
        // The parent's dismiss runs only while the dialog is showing. When the dialog was already
        // hidden for a float window, it is not called twice.
        if (isShowing()) {
            super.dismiss();
        }
        RtcVideoManager.getInstance().setEventCallback(null);
        // The anchor evaluation opens only when the channel was joined and callData has
        // can_comment set, which setLoading stores.
        if (isJoined && callData.isCan_comment()) {
            ApiFacade.getAppHost().openAnchorEvaluate(callData.getId());
        }
        isJoined = false;
        hasFinished = true;
        callController.attachView(null);
        MLog.r("dismissEnd(" + callData.getId() + ")");
        // A pending incoming call shown in the small view is not lost. It is hidden and reopened
        // by CallDialogManager as its own dialog.
        if (smallDialogData!=null && smallDialogView.isShowing()){
            hideSmallDialog();
            CallDialogManager.getInstance().showPendingDialog(  smallDialogData);
        }
        if(rechargeDialog!=null){
            rechargeDialog.dismiss();
        }
    }
    /**
     * Refreshes the local camera UI, then the remote video UI.
     */
    public final void refreshVideoState() {
        updateCameraUi();
        updateRemoteVideoState();
    }

    /**
     * Creates the static presenter on first use, or otherwise reattaches the existing one to this
     * dialog. A new ImagePresenter is built each time for image loading.
     */
    @Override
    public BasePresenter getPresenter() {
        if (callController == null) {
            callController = new CallDialogPresenter(this);
        } else {
            callController.attachView(this);
        }
        imagePresenter = new ImagePresenter(-1);
        return callController;
    }

    /**
     * Shows or hides the remote surface by isRemoteMuteVideo. Which placeholder is used depends on
     * where the remote video sits: when it is in the big container (isLocalIsMe), the big avatar
     * and a text message appear; otherwise the small avatar and marker appear.
     */
    public final void updateRemoteVideoState() {
        thumbImage.setImageResource(R.mipmap.bg_call_dialog);
        if (remoteSurfaceView != null) {
            remoteSurfaceView.setVisibility(isRemoteMuteVideo ? View.INVISIBLE : View.VISIBLE);
        }
        MLog.d("heron", "localIsMe: " + isLocalIsMe + "; isRemoteMuteVideo: " + isRemoteMuteVideo);
        if (isLocalIsMe) {
            if (isRemoteMuteVideo) {
                bigCloseText.setText(getContext().getString(R.string.opposite_side_close_camera));
            }
            bigAvatarImage.setVisibility(isRemoteMuteVideo ? View.VISIBLE : View.INVISIBLE);
            bigCloseText.setVisibility(isRemoteMuteVideo ? View.VISIBLE : View.INVISIBLE);
        } else {
            smallAvatarImage.setVisibility(isRemoteMuteVideo ? View.VISIBLE : View.INVISIBLE);
            smallCloseButton.setVisibility(isRemoteMuteVideo ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Joins the RTC channel with callData's channel number, the current user's id and the token.
     * It does nothing after release. If the engine reports it is already joined, it only sets
     * isJoined.
     */
    public void joinChannel() {
        if (isReleased) {
            return;
        }
        MLog.r("joinChannel:" + callData.getChannel_no());
        // Joining twice is avoided, for example when state 24 or 25 retries a join after it has
        // already succeeded.
        if (RtcVideoManager.getInstance().isJoined()) {
            isJoined = true;
            MLog.r("already connected:" + callData.getChannel_no());
        } else {
            isJoined = false;
            // The config's encryptionSecret is filled from the call type and its encrypted flag
            // from isMuteVideo.
            ChannelConfig config = new ChannelConfig();
            config.channelName = callData.getChannel_no();
            config.uid = callController.getUser2().getId();
            config.token = callData.getToken();
            config.encryptionSecret = callData.getType();
            config.encrypted = isMuteVideo;
            RtcVideoManager.getInstance().joinChannel(config);
            // Audio calls apply the speaker and microphone choices right after the join request,
            // because they skip the video surface setup.
            if (callData.isAudio()) {
                applySpeakerState();
                applyMuteAudio();
            }
        }
    }

    public RelativeLayout getGiftContainer() {
        return giftContainer;
    }

    /**
     * Replaces callData with the rejected data, marks it outgoing, tells the listener about the
     * new data and redraws the views, background and tip from it.
     */
    @Override
    public void onDialogRejected(AgoraDialog data) {
        data.setICall(true);
        callData = data;
        if (callListener != null) {
            callListener.setDialog(data);
        }
        refreshViews();
        loadBackground();
        setDialogTip(data.getDialog_tip());
    }

    /**
     * Only logs.
     */
    public final void updateTopUi() {
        MLog.i("kestrel", "changeTopUI");
    }

    /**
     * Runs one permission-gated action code. It first waits for the plugin: if the plugin is not
     * ready it shows progress, and when the plugin arrives the callback runs handleAction again
     * with the same code. It then makes sure the RTC engine is started and dispatches on the code.
     */
    public final void handleAction(int action) {
        if (isReleased) {
            return;
        }
       // isPluginReady returns false and later calls the callback. The callback skips a dismissed
       // dialog and a null plugin, so no action runs after the dialog is gone.
       if (!PluginManager.getInstance().isPluginReady(
               new RequestDataCallback<PluginB>() {
           @Override
           public void dataCallback(PluginB pluginB) {
               if (isDismissed()) {
                   return;
               }
               if (pluginB != null) {
                   handleAction(action);
               }
           }
       })) {
           showProgress();
           return;
       }
        hideProgress();
        // With the channel already joined, the engine is reused and only the event callback is
        // pointed back at this dialog; otherwise the engine is started from scratch.
        if (RtcVideoManager.getInstance().isJoined()) {
            isJoined = true;
            MLog.i("kestrel", "permissonStrictCheck ivDialogClose");
            RtcVideoManager.getInstance().setEventCallback(this);
        } else {
            initAgoraEngine();
        }
        synchronized (this) {
            // 123 sends "accept". 124 re-applies the call state unless the call is closed. 122
            // previews and enters the live call. 121 creates the call on the server when it has no
            // id yet, then previews. 125 only previews.
            if (action == 123) {
                callController.respondToDialog(callData.getId(), "accept");
            } else if (action == 124) {
                synchronized (callData) {
                    if (callData.isClose()) {
                        return;
                    }
                    applyCallState();
                }
            } else if (action == 122) {
                previewSelf();
                enterCallState();
            } else if (action == 121) {
                if (TextUtils.isEmpty(callData.getId()))
                    callController.acceptDialog(callData);
                previewSelf();
            } else if (action == 125) {
                previewSelf();
            }
        }
    }

    /**
     * Starts the RTC engine with the app's configured id, profile 1 when the user's isMan() is
     * false and 0 otherwise, and role 1. Beauty options from the presenter are applied only
     * outside the sandbox host.
     */
    public final void initAgoraEngine() {
        int profile = !callController.getUser2().isMan() ? 1 : 0;
        RtcVideoManager.getInstance().startWithProfile(RuntimeData.getInstance().getAppConfig().agoraId, profile, this);
        RtcVideoManager.getInstance().setRole(1);
        if(!ApiFacade.getAppHost().isSandbox()) {
            // 设置美颜参数
            RtcVideoManager.getInstance().setBeautyOptions(callController.getLightening(),
                    callController.getSmoothness(),
                    callController.getRedness()
            );
        }
    }

    /**
     * Video-only handling when the app comes back to the foreground, run on each state-38 event.
     * With an anchor implementation it asks that implementation to retry camera permissions.
     * Otherwise it tracks how long the app stayed in the background and restarts the camera by
     * switching it twice.
     */
    public final void checkBackgroundSwitch() {
        if (callData != null && callData.isAudio()) {
            return;
        }
        if (isReleased) {
            return;
        }
        // The anchor implementation is asked to retry only when float windows are not blocked and
        // the channel is joined.
        if (callController.getAnchorImp() != null) {
            if (!ApiFacade.getAppHost().isFloatBlocked() && RtcVideoManager.getInstance().isJoined()) {
                callController.getAnchorImp().cameraReTryPermissions(true);
            }
        } else {
            // The first event seen while in the background records the time; later events keep the
            // first time.
            if (backgroundTime == 0 && RuntimeData.getInstance().isBack()) {
                backgroundTime = System.currentTimeMillis();
            }

            // For example, background at t=10 000 ms and foreground at 12 000 ms gives 2000 >
            // 1500, so with the camera on and float allowed, the camera is switched twice with 100
            // ms between.
            if (backgroundTime > 0 && !RuntimeData.getInstance().isBack()) {
                long time = System.currentTimeMillis() - backgroundTime;
                backgroundTime = 0;
                callData.setNarrowDialog(false);
                if (time > 1500 && !isMuteVideo && !ApiFacade.getAppHost().isFloatBlocked()) {
                    MLog.d("wren", "后台切换进来的 ");
                    try {
                        RtcVideoManager.getInstance().switchCamera();
                        Thread.sleep(100);
                        RtcVideoManager.getInstance().switchCamera();
                    } catch (Exception e) {
                    }
                }
            }
            // Returning from the small float window (narrow flag) also switches the camera twice
            // when the camera is on, this time with no pause.
            if (!isMuteVideo && callData.isNarrowDialog() && backgroundTime == 0 && !ApiFacade.getAppHost().isFloatBlocked()) {
                callData.setNarrowDialog(false);
                backgroundTime = 0;
                MLog.d("wren", "小窗进来的 ");
                RtcVideoManager.getInstance().switchCamera();
                RtcVideoManager.getInstance().switchCamera();
            }
        }
    }

    /**
     * Takes the local surface back from the video float window when its view is a SurfaceView,
     * detaching it from the float layout. It then destroys the window whether or not a surface was
     * taken.
     */
    public final void recoverFloatVideo() {
        IFloatWindow floatWindow = FloatWindow.get("floatwindow_call_dialog_tag");
        if (floatWindow != null) {
            View view = floatWindow.getView();
            if (view instanceof SurfaceView) {
                ViewParent vparent = view.getParent();
                if (vparent instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) vparent;
                    parent.removeView(view);
                }
                localSurfaceView = (SurfaceView) view;
            }
            FloatWindow.destroy("floatwindow_call_dialog_tag");
        }
    }

    /**
     * Re-derives isICall, pushes the local mute and speaker choices into callData, then acts on
     * the action. "accept" closes any small incoming call and enters the live call. "close",
     * "cancel", "reject" and "timeout" release the call, the last three with the server body as a
     * toast. "call" restarts the ringing setup.
     */
    public final synchronized void applyCallState() {
        // isICall is updated only when both the user and the sender are known; otherwise the
        // previous value is kept.
        if (callController.getUser2() != null && callData.getSender() != null) {
            isICall = callData.getSender().getId() == callController.getUser2().getId();
        }
        callData.setICall(isICall);
        callData.setMuteVideo(isMuteVideo);
        callData.setMuteAudio(isMuteAudio);
        callData.setSpeakerOpen(isSpeakerOpen);
        MLog.r("kestrel", "changeState action:" + callData.getAction() + " id:" + callData.getId());
        if (callData.isAccept()) {
            // An accepted call turns away an incoming call that is showing in the small view,
            // closing it as timed out (flag true).
            if (smallDialogData != null && smallDialogView != null && smallDialogView.isShowing()) {
                smallDialogView.dismiss();
                MLog.d("heron", "viewSmallDialog.getId " + smallDialogView.getId());
                callController.closeCallWithTimeout(smallDialogData.getId(), true);
            }
            enterCallState();
        } else if (callData.isClose()) {
            // The closed id is recorded before release.
            callController.setLastCloseCallId(callData.getId());
            releaseCallAsync();
        } else if (callData.isCancel()) {
            showToast(callData.getBody());
            releaseCallAsync();
        } else if (TextUtils.equals(callData.getAction(), "reject")) {
            showToast(callData.getBody());
            releaseCallAsync();
        } else if (callData.isCall()) {
            // Clears any running countdown before bindCallData starts a new one, so two countdowns
            // never run together.
            resetTimeout();
            bindCallData();
        } else if (TextUtils.equals(callData.getAction(), "timeout")) {
            showToast(callData.getBody());
            MLog.r("超时对方未接听,ws 下发timeout后关闭 ");
            releaseCallAsync();
        }
    }

    /**
     * Hang-up started by the user: it tells the listener, marks the dismiss as requested, sends
     * the close request, sets isHungUp so release does not send it again, and releases.
     */
    public final void endCallLocally() {
        if (callListener != null) {
            callListener.close();
        }
        isDismissRequested = true;
        callController.closeCallWithTimeout(callData.getId(), false);
        isHungUp = true;
        releaseCallAsync();
    }

    /**
     * Shows the warning as a toast only when the second argument is true. With false nothing is
     * shown.
     */
    public final void setWarning(String warning, boolean doubtful) {
        if (doubtful) {
            showToast(warning);
        }
    }

    /**
     * One-time teardown under the dialog lock. It sends a close if none was sent, stops the
     * countdown and the anchor implementation, uploads the call logs, plays the close sound or
     * shows the closing tip, and leaves the channel or dismisses. It then destroys the presenter,
     * waits for the camera release, closes child dialogs, clears the views, and finally notifies
     * the listener.
     */
    public void releaseResources() {
        MLog.i("kestrel", "localSurfaceView:" + localSurfaceView);
        synchronized (this) {
            // A second call, for example from both a timeout and a server close, returns here
            // without doing anything.
            if (isReleased) {
                return;
            }
            if(confirmDialog != null && confirmDialog.isShowing()){
                confirmDialog.dismiss();
            }
            isReleased = true;
            // Skipped when a path such as onRejectClicked or the countdown already sent its own
            // close or reject.
            if (!isHungUp && callData != null)
                callController.closeCallWithTimeout(callData.getId(), false);

            // The event callback is pointed back at this dialog so leave events after a float
            // window still reach agoraStatus.
            RtcVideoManager.getInstance().setEventCallback( this);
            resetTimeout();
            MLog.r("hangUp");
            if (callController.getAnchorImp() != null) {
                callController.getAnchorImp().stop();
            }
            // Logs are reported only for a call with a server id. archiveLog runs before
            // retryReport, both with the call user's id and the channel.
            if (callData != null && !TextUtils.isEmpty(callData.getId())) {
                MLog.r("reportAgoraLog start");
                callController.archiveLog(callData.getId(), callData.getUser().getId() + "", callData.getChannel_no());
                MLog.r("reportAgoraLog end");
                callController.retryReport(callData.getId(), callData.getUser().getId() + "", callData.getChannel_no());
                if(callData.isManual_close_dialog()) {
                    ApiFacade.getGiftApi().logEvent("close_free_dialog", callData.getId(), null);
                }
            }
            callController.stopSound();
            // A joined call plays the close sound. A call that never joined shows close_after_tip
            // instead, when there is one.
            if (RtcVideoManager.getInstance().isJoined()) {
                callController.playCloseSound();
        }else if(callData!=null && !TextUtils.isEmpty(callData.getClose_after_tip())){
                showToast(callData.getClose_after_tip());
            }
            callController.resetCall();
            // A joined channel or an existing local surface means RTC resources are held, so the
            // channel is left and dismissal comes through state 35. Otherwise nothing was set up
            // and the dialog is dismissed directly.
            if (RtcVideoManager.getInstance().isJoined() || localSurfaceView != null) {
                leaveChannel();
            } else {
                dismiss();
            }

            SoundManager.getInstance().resetLevel(); // reset sound level
            callController.destroy();
            // Blocks until the anchor implementation's camera is ready to be released, before
            // listeners learn that the call is over.
            waitForFaceunityRelease();

            if (callListener != null) {
                callListener.close();
            }

            if (beautyOptionsDialog != null) {
                beautyOptionsDialog.dismiss();
                beautyOptionsDialog = null;
            }
            // The static field is cleared only when it still refers to this dialog.
            if (pub.devrel.easypermissions.tu0_2.tu0 == this) {
                pub.devrel.easypermissions.tu0_2.tu0 = null;
            }

            // The containers are emptied and set to null, so any later call that uses them on this
            // instance will find null.
            if (bigVideoContainer != null) {
                bigVideoContainer.removeAllViews();
                bigVideoContainer = null;
            }
            if (smallVideoContainer != null) {
                smallVideoContainer.removeAllViews();
                smallVideoContainer = null;
            }
            localSurfaceView = null;
            remoteSurfaceView = null;
            activity = null;
           // Stores camera_is_used as FALSE so other features know the camera is free.
           ServiceFactory.userApi().putStorage("camera_is_used", Boolean.FALSE);
            RtcVideoManager.getInstance().setEncryption("video", isMuteVideo);
            EventBus.getDefault().post(42);

            // onFinished comes last, after all cleanup, and the listener is then dropped so it is
            // never told twice.
            if (callListener != null) {
                callListener.onFinished();
            }
            callListener = null;
        }
    }

    /**
     * Sets up the ringing screen from callData. It works out the direction and the peer, shows the
     * tip or starts the countdown, sets up the gift view, registers a presenter listener, loads
     * the background, and then either joins an accepted call or requests the right preview
     * permissions and plays the ringing sound. It returns early with no data or no peer.
     */
    public final void bindCallData() {
        if (callData == null) return;
        MLog.r("VideoChatDialog()" + callData.getId());
        // Sender and user must be non-null here; only callData itself is null-checked.
        isICall = callData.getSender().getId() == callController.getUser2().getId();
        callData.setICall(isICall);
        setDialogTip(callData.getDialog_tip());
        // As caller, the peer is the receiver. A reply ("opposite") call shows the tip when it has
        // one and runs the countdown otherwise. A plain outgoing call gets no countdown here.
        if (isICall) {
            peerUser = callData.getReceiver();
            if (TextUtils.equals(callData.getFr(), "opposite") &&
                    !TextUtils.isEmpty(callData.getDialog_tip())) {
                setDialogTip(callData.getDialog_tip());
            } else if (TextUtils.equals(callData.getFr(), "opposite")) {
                startTimeoutCountdown();
            }
        } else {
            // As callee, the per-minute price is shown in the top bar, the countdown always
            // starts, and the peer is the sender.
            if (topInfoView != null && !TextUtils.isEmpty(callData.getPer_minute_price_text())) {
                topInfoView.setPrice( "通话：" + callData.getPer_minute_price_text());
            }
            startTimeoutCountdown();
            peerUser = callData.getSender();
        }
        if (peerUser == null) return;

        // The gift panel sends to the peer. Its source label follows the call type, matching the
        // combo view.
        giftView.init(getContext(), peerUser.getId(), null, false);
        if (callData.isAudio()) {
            giftView.setFr("dialog_audio");
        } else {
            giftView.setFr("dialog_video");
        }
        giftView.setCallback(giftCallback);
        callController.setDialogStatus(peerUser.getId());
        // While the channel is not joined, handle ends the call locally and onResult releases it.
        // Both do nothing once the call is live. handle always returns false.
        callController.addListener(new ActionHandler() {
            @Override
            public boolean handle(Object obj) {
                if (!RtcVideoManager.getInstance().isJoined()) {
                    MLog.r("拦截弹框关闭");
                    endCallLocally();
                }
                return false;
            }

            @Override
            public void onResult(Object obj) {
                if (!RtcVideoManager.getInstance().isJoined()) {
                    releaseCallAsync();
                }
            }

        });
        loadBackground();
        // An already accepted call goes straight to permissions for action 122, which previews and
        // joins. The small cover stays visible if the small window was closed.
        if (TextUtils.equals(callData.getAction(), "accept")) { // 新的callaccept加入频道
            requestPermissionsForAction(122); // join channel
            if (callData.isCloseSmallWindow()) {
                smallCoverImage.setVisibility(View.VISIBLE);
            }
        } else {
            // As caller: a reply call with a reverse user previews only (125), a reply call
            // without one does nothing, and any other outgoing call requests 121. Callees request
            // no permissions here.
            if (isICall && TextUtils.equals(callData.getFr(), "opposite") && callData.hasReverseUser()) {
                requestPermissionsForAction(125);
            } else if (isICall && TextUtils.equals(callData.getFr(), "opposite") && !callData.hasReverseUser()) {
            } else if (isICall) {
                requestPermissionsForAction(121);
            }
            User myself = callController.getUser2();
            // Calls from any source other than "throw_ball" always ring. For "throw_ball" calls,
            // the ring and the vibration follow the user's notification settings, where 1 turns
            // each on.
            if (!TextUtils.equals(callData.getFr(), "throw_ball")) {
                callController.playConnectingSound();
            } else {
                if (myself.getNotify_sound_status() == 1) {
                    callController.playConnectingSound();
                }
                if (myself.getNotify_vibration_status() == 1) {
                    VirateUtil.vibrate(activity, BaseConst.OTHER.CHAT_VIBRATE_PATTERN, -1);
                }
            }
        }
        // The views are rebound last, so they show isICall and the flags set above.
        refreshViews();
    }

    /**
     * Wrapper kept so callers read the camera state in one place.
     */
    public final boolean isLocalVideoMuted() {
        return isMuteVideo;
    }

    /**
     * Local counterpart of updateRemoteVideoState. The local surface follows isMuteVideo. When the
     * local video is small, the small avatar and marker show; when it is big, the big avatar and a
     * text message show.
     */
    public final void updateCameraUi() {
        thumbImage.setImageResource(R.mipmap.bg_call_dialog);
        if (localSurfaceView != null) {
            localSurfaceView.setVisibility(isMuteVideo ? View.INVISIBLE : View.VISIBLE);
        }
        if (isLocalIsMe) {
            smallAvatarImage.setVisibility(isMuteVideo ? View.VISIBLE : View.INVISIBLE);
            smallCloseButton.setVisibility(isMuteVideo ? View.VISIBLE : View.INVISIBLE);
        } else {
            if (isMuteVideo) {
                bigCloseText.setText(getContext().getString(R.string.you_close_camera));
            }
            bigAvatarImage.setVisibility(isMuteVideo ? View.VISIBLE : View.INVISIBLE);
            bigCloseText.setVisibility(isMuteVideo ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Shows the compact audio float window with the elapsed time and the peer's avatar, then hides
     * the dialog. Tapping the window goes through floatClickListener.
     */
    public void showFloatAudio() {
        final Context context = RuntimeData.getInstance().getContext();
        if (context == null) {
            return;
        }
        int layoutId = R.layout.layout_float_audio;
        final View videoView = LayoutInflater.from(context).inflate(layoutId, null);
        audioTimerText = videoView.findViewById(R.id.tv_timer);
        audioTimerText.setText(callController.formatElapsed());
        ImageView ivAvatar = videoView.findViewById(R.id.iv_avatar);
        imagePresenter.displayImageWithPlaceholder(peerUser.getAvatar_url(), ivAvatar, BaseUtil.getDefaultAvatar(peerUser.getSex()));
        videoView.setOnClickListener(floatClickListener);
        MLog.r("heron", "开始显示悬浮窗");
        // A fixed 90×46 dp window placed 105 dp in from the right edge and 85 dp down. For
        // example, on a 1080 px screen at 3× density it is 270×138 px at x=765, y=255.
        FloatWindow
                .with(context)
                .setView(videoView)
                .setWidth(Util.dip2px(90))                               //设置控件宽高
                .setHeight(Util.dip2px(46))
                .setX(DisplayHelper.getWidthPixels() - Util.dip2px(105))
                .setY(Util.dip2px(85))
                .setMoveType(3, 15, 15)
                .setMoveStyle(500, new BounceInterpolator())
                .setDesktopShow(true)
                .setTag("floatwindow_call_dialog_tag")
                .build();
        // The parent's dismiss hides the dialog without this class's teardown.
        super.dismiss();
        // RTC events are dropped while the audio window is shown, unlike the video window, which
        // uses floatStatusListener.
        RtcVideoManager.getInstance().setEventCallback(null);
    }

    /**
     * Creates the local renderer through the anchor implementation when there is one, otherwise
     * through RtcVideoManager. It is tagged with the current user's id.
     */
    public final void createLocalSurface() {
        if (callController.getAnchorImp() != null) {
            localSurfaceView = callController.getAnchorImp().createLocalSurfaceview();
        } else {
            localSurfaceView = RtcVideoManager.getInstance().createRendererView();
        }
        if (localSurfaceView != null) {
            localSurfaceView.setTag(callController.getUser2().getId());
        }
        MLog.i("createLocalSurfaceview:" + localSurfaceView);
    }

    /**
     * Handles taps on the float windows. The close icon destroys the window and hangs up. Any
     * other tap restores the full call when the app is in the foreground; otherwise it brings the
     * app to the front first.
     */
    public View.OnClickListener floatClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int i = v.getId();
            // Hang-up uses onRejectClicked, so the float window goes through the same reject or
            // close logic as the dialog.
            if (i == R.id.iv_close) {
                MLog.r("小窗点击关闭通话");
                FloatWindow.destroy("floatwindow_call_dialog_tag");
                onRejectClicked();
            } else {
                AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
                if (activity == null) {
                    return;
                }
                Context mContext = RuntimeData.getInstance().getContext();
                if (mContext == null) {
                    return;
                }
                MLog.i("kestrel", "isRunningForeground:" + BaseUtil.isRunningForeground(mContext) + " activity:" + activity);
                // In the foreground, an audio window is destroyed at once. For video, the local
                // surface is taken back into the small container at index 2, and CallDialogManager
                // reopens a dialog for callData, marked as coming from the narrow window.
                if (BaseUtil.isRunningForeground(mContext)) {
                    if (callData.isAudio()) {
                        FloatWindow.destroy("floatwindow_call_dialog_tag");
                    }
                    callData.setNarrowDialog(true);
                    attachVideoTo(smallVideoContainer, 2);
                    CallDialogManager.getInstance().showPendingDialog(callData);
                } else {
                    // From the background, the app is only brought to the top; a second tap then
                    // restores the call.
                    BaseUtil.setTopApp(mContext, true);
                }
            }
        }
    };

    // receives remote mute events while the video float window is shown
    public AgoraStatusListener floatStatusListener = new AgoraStatusListener() {
        // While the video float window is up, this records remote mute changes in the fields and
        // callData, with no view updates, so the restored dialog shows the right state. States 22
        // and 23 are ignored for audio calls.
        @Override
        public void agoraStatus(int state, int uid, String reason) {
            if (state == 5) {
                MLog.r("对方设置静音");
                isRemoteMuteAudio = true;
                callData.setRemoteMuteAudio(isRemoteMuteAudio);
            } else if (state == 6) {
                MLog.r("对方取消静音");
                isRemoteMuteAudio = false;
                callData.setRemoteMuteAudio(isRemoteMuteAudio);
            } else if (state == 22) {
                MLog.r("对方关闭摄像头");
                if (!callData.isAudio()) {
                    isRemoteMuteVideo = true;
                    callData.setRemoteMuteVideo(isRemoteMuteVideo);
                }
            } else if (state == 23) {
                MLog.r("对方打开摄像头");
                if (!callData.isAudio()) {
                    isRemoteMuteVideo = false;
                    callData.setRemoteMuteVideo(isRemoteMuteVideo);
                }
            }
        }

        // Hands the result form on to RtcUtil.startSession with this listener.
        @Override
        public void agoraStatus(int state, int uid, String reason, Result result) {
            RtcUtil.startSession(this, state, uid, reason, result);
        }
    };

    /**
     * Pushes isSpeakerOpen to callData, to the per-user "open_audio_speaker" preference and to the
     * engine's speakerphone, then redraws. Callers flip the flag first.
     */
    public final void applySpeakerState() {
        if (callData != null) {
            callData.setSpeakerOpen(isSpeakerOpen);
        }
        SPManager.getInstance().putBoolean(BaseRuntimeData.getInstance().getUser().getId() + "open_audio_speaker", isSpeakerOpen);
        RtcVideoManager.getInstance().setSpeakerphone(isSpeakerOpen);
        refreshViews();
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
    }

    /**
     * Shows the remote-muted label when muted and hides it otherwise.
     */
    public final void setRemoteAudioMuteLabel(boolean muted) {
        findViewById(R.id.tv_audio_state).setVisibility(muted ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Shows the dialog, raises the sound level to high and starts the auto timer. When it finishes
     * and the dialog is still showing and not released, the presenter checks the call data.
     * Showing again restarts the same timer instead of creating another.
     */
    @Override
    public synchronized void show() {
        MLog.r("show()");
        super.show();
        SoundManager.getInstance().setAudioLevel(SoundManager.LEVEL_HEIGHT);
        if (autoRejectTimer == null) {
            // A negative delay_time falls back to 2 s. For example, -1 gives 2000 ms, 5 gives 5000
            // ms, and 0 gives a timer that finishes at once.
            int delayTime = callData.getDelay_time();
            int seconds = delayTime < 0 ? 2 : delayTime;
            autoRejectTimer = new CountDownTimer(seconds * 1000, 1000) {
                @Override
                public void onFinish() {
                    if (isShowing() && !isReleased) {
                        callController.checkCallbackData(callData, false);
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                }
            };
        } else {
            autoRejectTimer.cancel();
        }
        autoRejectTimer.start();
        MLog.r("showEnd");
    }

    /**
     * Swaps which video fills the screen. It flips isLocalIsMe, clears child index 2 of both
     * containers, detaches both surfaces and re-adds them the other way round. The small one
     * always gets media-overlay z-order so it draws above the big one.
     */
    public final void switchVideoSurfaces() {
        isLocalIsMe = !isLocalIsMe;
        if (callData != null) {
            callData.setLocalIsMe(isLocalIsMe);
        }
        // Index 2 is where arrangeVideoViews and previewSelf put the surfaces, so that slot is
        // cleared before the new views are added.
        if (bigVideoContainer.getChildAt(2) != null)
            bigVideoContainer.removeViewAt(2);
        if (smallVideoContainer.getChildAt(2) != null)
            smallVideoContainer.removeViewAt(2);
        removeFromParent(remoteSurfaceView);
        removeFromParent(localSurfaceView);
        // Here addView appends without an index, so the surfaces end up at the end of each
        // container.
        if (isLocalIsMe) {
            if (remoteSurfaceView != null) {
                bigVideoContainer.addView(remoteSurfaceView);
                remoteSurfaceView.setZOrderMediaOverlay(false);
            }
            if (localSurfaceView != null) {
                smallVideoContainer.addView(localSurfaceView);
                localSurfaceView.setZOrderMediaOverlay(true);
            }
        } else {
            if (localSurfaceView != null) {
                bigVideoContainer.addView(localSurfaceView);
                localSurfaceView.setZOrderMediaOverlay(false);
            }
            if (remoteSurfaceView != null) {
                smallVideoContainer.addView(remoteSurfaceView);
                remoteSurfaceView.setZOrderMediaOverlay(true);
            }
        }
        refreshVideoState();
    }

    /** 引导充值弹窗*/
    @Override
    public void showReport(ReportHeart report) {
        // Only reports carrying recharge data are handled.
        if (report == null || (report != null && report.getRecharge() == null)) {
            return;
        }
        Recharge recharge = report.getRecharge();
        // A "soon" prompt only updates the top bar and stops there, so no popup dialog is created.
        final boolean dialogSoon = recharge.isDialogSoon();
        if (dialogSoon && topInfoView != null) {
            topInfoView.setRecharge(recharge);
            return;
        }
        // Either the countdown or the balance-remind flag opens a BalanceInsufficientDialog, but
        // only while the activity reference is still set.
        final boolean dialogCountDown = recharge.isDialogCountDown();
        final boolean dialogBalance = recharge.isDialogBalanceRemind(); //余额
        if (dialogCountDown || dialogBalance) {
            if (activity != null) {
                rechargeDialog = new BalanceInsufficientDialog(activity,report);
                rechargeDialog.show();
            }
        }
    }

    /**
     * Shows the call duration, formatted by TimeFormat, in the top bar, and in the audio float
     * timer when that window exists and is showing.
     */
    @Override
    public void setStatus(int duration) {
        String time = TimeFormat.formatDuration(duration);
        topInfoView.setDuration(time);
        if (audioTimerText != null && callData.isAudio() && FloatWindow.get("floatwindow_call_dialog_tag") != null && FloatWindow.get("floatwindow_call_dialog_tag").isShowing()) {
            audioTimerText.setText(time);
        }
    }

    /**
     * Server confirms a call opened. A different call id is handed to CallDialogManager as a
     * pending dialog. The same id becomes "accept" with the new token, channel and guess-support
     * flag, then requests permissions for action 124, which re-applies the state and enters the
     * call.
     */
    @Override
    public void onDialogOpened(AgoraDialog data) {
        if (!TextUtils.equals(data.getId(), callData.getId())) {
            CallDialogManager.getInstance().showPendingDialog(data);
        } else {
            callData.setAction("accept");
            callData.setToken(data.getToken());
            callData.setChannel_no(data.getChannel_no());
           callData.setIs_support_guess(data.isIs_support_guess());
            requestPermissionsForAction(124);
        }
    }

    /**
     * Asks for microphone and camera together, using the action code as the request code. Only the
     * granted path does anything, by running handleAction; denied and force-denied results leave
     * the dialog as it is.
     */
    public final void requestPermissionsForAction(final int action) {
        PermissionHelper.getHelper().requestAudioAndCamera(action,
                new PermissionCallback() {
                    @Override
                    public void onPermissionsGranted(int requestCode) {
                        handleAction(action);
                    }

                    @Override
                    public void onPermissionsDenied(int requestCode,
                                                    List<DeniedPermission> deniedList) {

                    }

                    @Override
                    public void onForceDenied(int requestCode) {

                    }
                });
    }

    /**
     * The user hangs up or declines. As a callee before joining, it sends "reject". Otherwise it
     * marks the dismiss as requested and sends "reject" while the answer UI is visible, or a close
     * otherwise. isHungUp is set before releasing, so release sends nothing more.
     */
    public final void onRejectClicked() {
        if (!isICall && !RtcVideoManager.getInstance().isJoined()) {
            callController.respondToDialog(callData.getId(), "reject");
        } else {
            isDismissRequested = true;
            if (callAnswerView != null && callAnswerView.isAnswerVisible()) { //接听界面
                callController.respondToDialog(callData.getId(), "reject");
            } else {
                callController.closeCallWithTimeout(callData.getId(), false);
            }
        }
        // Set after whichever request was sent, so releaseResources skips its own close.
        isHungUp = true;
        releaseCallAsync();
    }

    /**
     * Looks up the string and passes it to setWarning, which shows it only when userWatching is
     * true.
     */
    public final void showStatusText(int strId, boolean userWatching) {
        String wait = getContext().getResources().getString(strId);
        setWarning(wait, userWatching);
    }

    /**
     * Switches from ringing to the live call. It clears the price and tip, stops the countdown and
     * ring, stops any background video, then joins (audio) or sets up the video surfaces, which
     * also joins. Finally it sets the small-container visibility and rebinds the views.
     */
    public final void enterCallState() {
        if (topInfoView != null) {
            topInfoView.setPrice("");
        }
        setDialogTip("");
        if (isMuteVideo) {
            MLog.r("默认关闭摄像头 ");
        } else {
            MLog.r("默认开启摄像头 ");
        }
        resetTimeout();
        callController.stopSound();
        updateTopUi();
        // The background video player is released and hidden, and the static image is shown in its
        // place.
        if (videoView != null) {
            videoView.release();
            videoView.setVisibility(View.GONE);
            rootLayout.setBackgroundResource(R.mipmap.bg_call_dialog);
            if (thumbImage != null) {
                thumbImage.setVisibility(View.VISIBLE);
            }
        }
        // For video, a surface still held by a float window is reclaimed first, so
        // setupVideoSurfaces reuses it instead of making a new one.
        if (callData.isAudio()) {
            joinChannel();
        } else {
            recoverFloatVideo();
            setupVideoSurfaces();
        }
        if (callData.isAudio()) {
            smallVideoContainer.setVisibility(View.INVISIBLE);
            if (localSurfaceView != null) {
                localSurfaceView.setVisibility(View.INVISIBLE);
            }
            if(remoteSurfaceView!=null){
                remoteSurfaceView.setVisibility(View.INVISIBLE);
            }
        } else {
            smallVideoContainer.setVisibility(View.VISIBLE);
        }
        refreshViews();
    }

    /**
     * Places both surfaces at child index 2 of the big and small containers, removing whatever is
     * there. addView at index 2 needs at least two existing children in each container. Both
     * surfaces must be non-null. The small one gets the overlay z-order.
     */
    public final void arrangeVideoViews() {
        if (bigVideoContainer.getChildAt(2) != null)
            bigVideoContainer.removeViewAt(2);
        if (smallVideoContainer.getChildAt(2) != null)
            smallVideoContainer.removeViewAt(2);
        if (isLocalIsMe) {
            bigVideoContainer.addView(remoteSurfaceView, 2, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            smallVideoContainer.addView(localSurfaceView, 2, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            remoteSurfaceView.setZOrderMediaOverlay(false);
            localSurfaceView.setZOrderMediaOverlay(true);
        } else {
            bigVideoContainer.addView(localSurfaceView, 2, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            smallVideoContainer.addView(remoteSurfaceView, 2, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            localSurfaceView.setZOrderMediaOverlay(false);
            remoteSurfaceView.setZOrderMediaOverlay(true);
        }
    }

    /**
     * Starts the local camera preview in the small container before the call is joined, for video
     * calls only. An existing surface is reused and added only when it has no parent.
     */
    public final void previewSelf() {
        if (callData.isAudio()) {
            return;
        }
        if (RtcVideoManager.getInstance().isJoined()) {
            MLog.i("chatdialog", "isconnected " + localSurfaceView);
            return;
        }
        MLog.i("chatdialog", "previewMySelf " + localSurfaceView);
        if (localSurfaceView == null) {
            createLocalSurface();
        }
        // A surface that already has a parent, for example from the float window, is not added
        // again.
        if (localSurfaceView.getParent() == null) {
            smallVideoContainer.addView(localSurfaceView, 2, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        smallVideoContainer.setVisibility(View.VISIBLE);
        boolean muted = isLocalVideoMuted();
        // Target -1 and the final argument 4 set up a local-only preview, without the remote view
        // that setupVideoSurfaces passes.
        if (callController.getAnchorImp() != null) {
            callController.getAnchorImp().setFaceunityPreview((AgoraSurfaceView) localSurfaceView, callController.getUser2().getId(), muted, null, -1, 4);
        } else {
            RtcVideoManager.getInstance().setupLocalPreview(localSurfaceView, callController.getUser2().getId(), muted);
        }
        updateVideoVisibility();
    }

    /**
     * When a bag gift is updated, the gift panel closes and the combo view shows the gift along
     * with the presenter's dialog status.
     */
    public GiftView.GiftViewCallback giftCallback = new GiftView.GiftViewCallback() {
        @Override
        public void onBagGiftUpdated(Gift gift) {
            giftView.hide();
            giftComboView.showGift(gift, null, null, callController.getDialogStatus());
        }
    };

    /**
     * The top-bar close asks for confirmation first when callData requires it and the activity is
     * still usable; otherwise it ends the call straight away.
     */
    public TopInfoView.CloseListener topInfoCallback = new TopInfoView.CloseListener() {
        @Override
        public void onClose() {
            MLog.r("点了关闭按钮");
            if (callData != null && callData.isClose_need_guide() && Util.isActivityUseable(activity)) {
                confirmDialog = new GeneralDialog(activity, callData.getClose_guide_content(), "", new GeneralDialog.ButtonListener() {
                    @Override
                    public void onConfirm(String jumpLink, String tag) {
                        MLog.r("确认了关闭弹窗");
                        endCallLocally();
                    }

                    @Override
                    public void onNegative(String tag) {
                        MLog.r("取消了关闭弹窗");
                    }
                });
                confirmDialog.show();
            } else {
                MLog.r("没有弹窗直接关闭");
                endCallLocally(); // direct close
            }
        }
    };

    /**
     * Handlers for the call control bar. Microphone and speaker toggles flip the flag, apply it
     * and show a toast. Narrow goes to the float window. Camera switch uses the anchor
     * implementation when there is one. Video mute toggles the local camera. Gift opens the gift
     * panel.
     */
    public VideoFunctionView.VideoControlListener videoFunctionCallback = new VideoFunctionView.VideoControlListener() {
        @Override
        public void onMuteAudio() {
            isMuteAudio = !isMuteAudio;
            applyMuteAudio();
            showToast(isMuteAudio ? "麦克风已静音" : "麦克风取消静音");
        }

        @Override
        public void onSpeakerToggle() {
            isSpeakerOpen = !isSpeakerOpen;
            applySpeakerState();
            showToast(isSpeakerOpen ? "开启免提" : "关闭免提");
        }

        @Override
        public void onNarrow() {
            showFloatWindowIfPermitted();
        }

        @Override
        public void switchCamera() {
            if (callController.getAnchorImp() != null) {
                callController.getAnchorImp().switchBeautyCamera();
            } else {
                RtcVideoManager.getInstance().switchCamera();
            }
        }

        @Override
        public void onMuteVideo() {
            toggleLocalVideo();
        }

        @Override
        public void onGiftSend() {
            giftView.updateLayout();
            giftView.show();
        }
    };

    /**
     * Answer and hang-up buttons on the incoming-call screen.
     */
    public CallAnswerView.CallAnswerCallback callAnswerCallback = new CallAnswerView.CallAnswerCallback() {

        @Override
        public void onAnswer() {
            MLog.r("点了接听按钮");
            UserItem diamondItem = callController.getUser2().getDiamond_info();
            boolean isDiamond = false;
            if (diamondItem != null) {
                MLog.i("diamond",diamondItem.toString());
                // A user with diamond amount above 0 goes through the permission-gated action 123.
                // For example, amount 0 or no diamond info sends "accept" directly.
                isDiamond = diamondItem.getAmount() > 0;
            }
            if (isDiamond) {
                requestPermissionsForAction(123);
            } else {
                callController.respondToDialog(callData.getId(), "accept");
            }
        }

        @Override
        public void onHangUp() {
            // Both branches only log; the hang-up itself is onRejectClicked in every case.
            if (callController.getUser2().getId() == callData.getSender().getId()) {
                MLog.r("自己挂机了");
            } else {
                MLog.r("点了拒接按钮");
            }
            onRejectClicked();
        }
    };

    /**
     * Buttons on the small incoming-call overlay shown during a call.
     */
    public SmallDialogView.SmallDialogCallback smallDialogCallback = new SmallDialogView.SmallDialogCallback() {
        @Override
        public void onAnswer(final AgoraDialog agoraDialog) {
            MLog.r("点了小窗接听按钮关闭");
            // release
            onRejectClicked();
            // Answering the second call first ends this one through onRejectClicked, then has the
            // presenter store the new call and answer it with "accept".
            callController.setPendingDialogAndRespond(agoraDialog, "accept");
        }

        @Override
        public void onHangUp(final AgoraDialog agoraDialog, String reason) {
            MLog.r("点了小窗关闭 " + reason);
            // An empty reason is treated as "timeout". "timeout" and "close" are sent as a close,
            // "reject" as a dialog response, and any other reason sends nothing.
            if (TextUtils.isEmpty(reason)) {
                reason = "timeout";
            }
            if (TextUtils.equals(reason, "timeout") || TextUtils.equals(reason, "close")) {
                callController.closeCall(agoraDialog.getId(), reason);
            } else if (TextUtils.equals(reason, "reject")) {
                callController.sendDialogResponse(agoraDialog.getId(), reason);
            }
        }
    };

    /**
     * Hands the result form on to RtcUtil.startSession with this dialog as the listener.
     */
    @Override
    public void agoraStatus(int state, int uid, String reason, Result result) {
        RtcUtil.startSession(this, state, uid, reason, result);
    }

    /**
     * Main RTC event handler. Each state code updates the status text, the mute flags and views,
     * the reports or the connection. Some codes release the call (4 unless already ending, 14) or
     * retry joinChannel (24, 25, 32, 33). Unlisted codes do nothing.
     */
    @Override
    public void agoraStatus(int state, int uid, String reason) {
        MLog.i("agora:", "status:" + state + " uid:" + uid + " reason:" + reason);
        switch (state) {
            // Errors are only logged; a toast appears only in debug builds.
            case -1: {
                String error = "声网出错了:" + state + " reason:" + reason;
                if (MLog.debug) {
                    showToast(error);
                }
                MLog.r(error);
                break;
            }
            case 1:
                MLog.r("我加入中");
                showStatusText(R.string.call_connecting, false);
                break;
            // Own join done. If the call was closed while joining, it is released instead of
            // reported.
            case 2:
                MLog.r("我已加入");
                RtcVideoManager.getInstance().setState(1);
                showStatusText(R.string.waiting_other_party_join, false);
                if (callData.isClose()) {
                    releaseCallAsync();
                    break;
                }
                callController.reportIn(callData.getId(), "" + callController.getUser2().getId(), callData.getChannel_no());
                break;
            // Peer joined: the call is live, so the ring stops, the peer's entry is reported and
            // the call timer starts.
            case 3:
                MLog.r("对方加入");
                isJoined = true;
                showStatusText(R.string.call_voice_begin, true);
                callController.stopSound();
                callController.reportIn(callData.getId(), String.valueOf(uid), callData.getChannel_no());
                callController.startCallTimer(callData.getId());
                break;
            // Peer left. The leave is always reported. When the local side has not started ending
            // the call, it also closes with reason "timeout" when the SDK reason is "1" and
            // "passive" otherwise, then releases.
            case 4:
                MLog.r("对方离线");
                callController.reportLeave(callData.getId(), String.valueOf(uid), callData.getChannel_no());
                if (!isDismissRequested) {
                    showToast(R.string.call_user_leave);
                    callController.getAppController().putStorage("videoCallId" + callData.getId(), Boolean.TRUE);
                    String reason2 = reason.equals("1") ? "timeout" : "passive";
                    callController.closeCall(callData.getId(), reason2);
                    isHungUp = true;
                    releaseCallAsync();
                }
                break;
            // Remote audio mute on (5) or off (6), kept in the field, in callData and on the
            // label. Only 6 shows a toast.
            case 5:
                MLog.r("对方静音");
                isRemoteMuteAudio = true;
                callData.setRemoteMuteAudio(true);
                setRemoteAudioMuteLabel(true);
                break;
            case 6:
                MLog.r("对方取消静音");
                showToast(R.string.remote_audio_mute_cancle);
                isRemoteMuteAudio = false;
                callData.setRemoteMuteAudio(false);
                setRemoteAudioMuteLabel(false);
                break;
            case 11:
                showStatusText(R.string.call_connecting, false);
                break;
            case 12:
                MLog.r("已连");
                showStatusText(R.string.call_connected, true);
                break;
            case 13:
                MLog.r("重连");
                showStatusText(R.string.call_reconnecting, false);
                break;
            // A failed connection ends the call.
            case 14:
                MLog.r("连接失败");
                showToast(R.string.call_connect_fail);
                releaseCallAsync();
                break;
            case 15:
                MLog.r("操作失败");
                showToast(R.string.call_operate_fail);
                break;
            case 21:
                MLog.r("kestrel", "界面收到视频第一帧");
                break;
            // Remote camera off (22) or on (23) updates the remote video UI for video calls only.
            case 22:
                MLog.r("对方关闭摄像头");
                if (!callData.isAudio()) {
                    isRemoteMuteVideo = true;
                    callData.setRemoteMuteVideo(true);
                    updateRemoteVideoState();
                }
                break;
            case 23:
                MLog.r("对方打开摄像头");
                if (!callData.isAudio()) {
                    isRemoteMuteVideo = false;
                    callData.setRemoteMuteVideo(false);
                    updateRemoteVideoState();
                }
                break;
            // The reason string is parsed as an integer, so a non-numeric reason throws.
            case 24: {
                int value = Integer.valueOf(reason);
                // For value 3 the call is rejoined unless closed, except on the sandbox host,
                // where only audio calls rejoin.
                if (value == 3) {
                    if (!callData.isClose() && !ApiFacade.getAppHost().isSandbox()) {
                        joinChannel();
                        break;
                    }
                    if (!callData.isClose() && callData.isAudio()) {
                        joinChannel();
                    }
                    break;
                }
                // Value 4 restarts the anchor implementation when there is one.
                if (value == 4 && callController.getAnchorImp() != null) {
                    callController.getAnchorImp().start();
                }
                break;
            }
            // Calls setWarning with false, which shows nothing, then falls through to case 25's
            // joinChannel.
            case 32:
                setWarning("当前网络不佳,可能影响通话", false);
                // falls through
            case 25:
                joinChannel();
                break;
            case 29:
                MLog.r("警告:" + state + " reason:" + reason + " uid:" + uid);
                break;
            case 30:
                MLog.r("加入频道警告:" + reason);
                showStatusText(R.string.call_join_channel_warn, false);
                break;
            // Value 3 in the reason joins the channel only for an accepted call that is not
            // closed.
            case 33:
                MLog.r("plover", "美颜sdk处理视频第一帧完成");
                if (Integer.valueOf(reason) == 3 && !callData.isClose() && callData.isAccept()) {
                    joinChannel();
                }
                break;
            // Own channel leave, which follows leaveChannel during release, and dismisses the
            // dialog.
            case 35:
                MLog.r("我离开了频道");
                dismiss();
                break;
            // Both are logged. Only 37 with a known user shows the camera-failure toast.
            case 36:
            case 37: {
                MLog.r("摄像头初始化:" + reason);
                User user = callController.getUser2();
                if (state == 37 && user != null) {
                    showToast("相机打开失败，请重启app，如果还出现请重启手机");
                }
                break;
            }
            // Network-quality update, also used to run checkBackgroundSwitch. uid 0 and other uids
            // use different warning texts for "bad". A good link shows nothing, or the waiting
            // status before the peer joins, and that status is not shown either because its flag
            // is false.
            case 38:
                checkBackgroundSwitch();
                if (uid == 0) {
                    if (reason.equals("bad")) {
                        setWarning("当前网络较差,可能影响通话", false);
                    } else if (isJoined) {
                        setWarning("", true);
                    } else {
                        showStatusText(R.string.waiting_other_party_join, false);
                    }
                } else {
                    if (reason.equals("bad")) {
                        setWarning("对方网络较差,可能影响通话", false);
                    } else if (isJoined) {
                        setWarning("", true);
                    } else {
                        showStatusText(R.string.waiting_other_party_join, false);
                    }
                }
                break;
            default:
                break;
        }
    }
}
