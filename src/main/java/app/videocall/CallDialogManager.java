/*
 * Runs the single video call dialog of the app. handleDialog takes both pushed call messages and
 * calls started here, drops stale, intercepted or filtered ones, and then updates, closes, queues
 * or creates a VideoChatDialog. The fields videoDialog, currentDialog and requesting are shared by
 * all of these paths and are changed by the dialog's own callbacks. startCall asks the server
 * through prepareDialog and then sends the built dialog to a scene listener or back into
 * handleDialog. On dismissal, CallDialogQueue is advanced, and its consumer replays the next
 * pending dialog after 500 ms.
 */
package app.videocall;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.agora.view.AgoraDialogListener;
import app.analytics.ApiFacade;
import com.yhao.floatwindow.FloatWindow;
import app.image.ImagePresenter;
import app.rtc.RtcVideoManager;
import app.threadpool.ThreadManager;
import app.videocall2.VideoChatDialog;

import com.app.activity.CoreActivity;
import com.app.activity.SimpleCoreActivity;
import com.app.calldialog.R;
import com.app.dialog.DialogUtils;
import com.app.dialog.GeneralDialog;
import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.app.util.MLog;
import com.app.util.SPManager;
import com.app.util.SoundManager;
import com.app.util.Util;

import java.util.concurrent.locks.ReentrantLock;

/**
 * video call Dialog
 */
public class CallDialogManager {

    /**
     * In startCall this gets the prepared outgoing call when the RTC scene is 3 and no
     * IncomingListener is set.
     */
    public interface CallListener {
        public void onCall(AgoraDialog voiceCall);
    }

    /**
     * In startCall this gets the prepared outgoing call when the RTC scene is 2.
     */
    public interface DialogCallback {
        public void onDialog(AgoraDialog voiceCall);
    }

    /**
     * For scene 3, startCall checks this before CallListener, so it wins when both are set.
     */
    public interface IncomingListener {
        public void onIncoming(AgoraDialog voiceCall);
    }


    /**
     * Created by the first getInstance call; creating it also registers queueConsumer with the
     * shared CallDialogQueue.
     */
    public static CallDialogManager instance;
    /**
     * The dialog on screen or hidden behind a running call; replaced when handleDialog opens a new
     * one and cleared by dialogCallbacks.onFinished.
     */
    public VideoChatDialog videoDialog;
    /**
     * True from the start of a startCall request until its response is handled or the dialog
     * reports setDialog or close; while true, pushed call and accept messages are dropped.
     */
    public boolean requesting = false;
    /**
     * Data of the call being handled, compared by ID with each new message to choose between
     * update, close and queue.
     */
    public AgoraDialog currentDialog;
    /**
     * When set, handleDialog passes each non-null dialog to it and does nothing else.
     */
    public AgoraDialogListener callInterceptor;


    public CallListener callListener;
    public IncomingListener incomingListener;
    public DialogCallback dialogCallback;
    /**
     * Guards the show, queue and close section of handleDialog; it is taken inside the
     * synchronized method, after the early returns.
     */
    public ReentrantLock dialogLock = new ReentrantLock();

    /**
     * Called by advanceQueue with the oldest pending dialog; the 500 ms delay on the thread pool
     * lets the dismissed dialog finish before the next one is shown.
     */
    public CallDialogQueue.DialogConsumer queueConsumer = new CallDialogQueue.DialogConsumer() {
        @Override
        public void onNextDialog(final AgoraDialog dialog) {
            ThreadManager.getInstance().getExecutor().executeDelayed(new Runnable() {
                @Override
                public void run() {
                    showPendingDialog(dialog);
                }
            }, 500L);
        }
    };
    /**
     * Decides after each dismissal whether the call really ended, is only hidden, or should come
     * back on another screen.
     */
    public DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {

            VideoChatDialog currentDialog = getVideoDialog();
            if (currentDialog == null) {
                return;
            }
            if (RtcVideoManager.getInstance().isCameraUsed()) {
                // camera still in use: leave the dialog and the queue as they are
            } else if (currentDialog.isReleased) {
                //dialog真正结束,处理下一个push
                CallDialogQueue.getInstance().advanceQueue(getCurrentDialog());
                // Cleared only after advanceQueue, because that call reads the current dialog's ID
                // and call action.
                setCurrentDialog(null);

            } else {
                // 可能 dialog 成功拨打或成功接听
                // 可能 dialog 发送拒绝、挂断、取消

                if (getCurrentDialog() != null && getCurrentDialog().isCall()) {
                    // For a call that is still live, this polls every 100 ms for 5 s. If the top
                    // activity is no longer the one the dialog was built on, the call is shown
                    // again there. At the end, the call is re-shown if an activity is usable,
                    // otherwise the dialog is closed.
                    new CountDownTimer(5000L, 100L) {
                        @Override
                        public void onTick(long l) {
                            AppCompatActivity ac = RuntimeData.getInstance().getCurrentActivity();
                            if (ac == null || getVideoDialog() == null) {
                                // Android's cancel stops later ticks and onFinish, but the check
                                // below still runs for this tick.
                                cancel();
                            }
                            if (getVideoDialog() != null && ac != getVideoDialog().activity) {
                                cancel();
                                showPendingDialog(getCurrentDialog());
                            }
                        }

                        @Override
                        public void onFinish() {
                            Activity activity = RuntimeData.getInstance().getCurrentActivity();
                            if (activity != null && !activity.isFinishing()) {
                                showPendingDialog(getCurrentDialog());
                            } else {
                                if (getVideoDialog() != null) {
                                    getVideoDialog().close();
                                }
                            }
                        }
                    }.start();
                }
                // advanceQueue removes and advances only if the current dialog is a call, or if
                // there is none; a non-call dialog leaves the queue untouched.
                CallDialogQueue.getInstance().advanceQueue(getCurrentDialog());

            }

            // The host is told about every dismissal that finds a dialog, including the case where
            // the camera is still in use.
            ApiFacade.getAppHost().onCallDialogDismiss();
        }
    };
    /**
     * Callbacks from VideoChatDialog that keep this manager's fields in step with the dialog's
     * life.
     */
    public VideoChatDialog.CallDialogListener dialogCallbacks = new VideoChatDialog.CallDialogListener() {
        @Override
        public void close() {
            // Closing removes the floating call window, forgets the call data and ends any pending
            // request.
            FloatWindow.destroy("floatwindow_call_dialog_tag");
            setCurrentDialog(null);
            setRequesting(false);
            MLog.d("kobi", "close isGettingDialog");
        }

        @Override
        public void setDialog(AgoraDialog dialog) {
            // The new data is adopted only while the current dialog has no ID yet; requesting ends
            // either way.
            if (getCurrentDialog() != null && TextUtils.isEmpty(getCurrentDialog().getId())) {
                setCurrentDialog(dialog);
            }
            setRequesting(false);
        }



        @Override
        public void onFinished() {
            // After this, hasActiveDialog stops counting the dialog and dismissListener returns
            // early.
            setVideoDialog(null);
        }
    };



    public CallDialogManager() {
        new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // in the foreground the call dialog is shown again, otherwise the app is brought to the front

                AppCompatActivity topActivity = RuntimeData.getInstance().getCurrentActivity();

                if (topActivity == null) {
                    return;
                }
                Context context = RuntimeData.getInstance().getContext();
                if (context == null) {
                    return;
                }
                MLog.i("mira", "isRunningForeground:" + BaseUtil.isRunningForeground(context) + " activity:" + topActivity);
                if (BaseUtil.isRunningForeground(context) && getCurrentDialog() != null) {
                    FloatWindow.destroy("floatwindow_call_dialog_tag");
                    getCurrentDialog().setNarrowDialog(true);
                    showPendingDialog(getCurrentDialog());
                    return;
                }
                BaseUtil.setTopApp(context, true);
            }
        };
        new ImagePresenter(-1);
        ApiFacade.getUserApi();
        // Lets dialogs queued during a busy call reach showPendingDialog once the dialog is
        // dismissed.
        CallDialogQueue.getInstance().setConsumer(queueConsumer);
    }

    // video call dialog
    public static CallDialogManager getInstance() {
        // Lazy creation on first use.
        if (instance == null) {
            instance = new CallDialogManager();
        }
        return instance;
    }

    /**
     * Returns true when a dialog is showing at call sound level or when the camera is in use. The
     * toast text depends on the scene: 1 and unknown scenes use video_chat_in_dialoging, 2 uses
     * is_living_room and 3 uses voice_room_in_please_wait. For example, with the camera used in
     * scene 2 and scene list {2}, the result is false and no toast is shown.
     */
    public boolean checkCallBusy(int msg, boolean showToast, int... scene) {
        boolean busy = false;
        int busyMsg = 0;
        if (SoundManager.getInstance().isCallLevel()) {
            if (videoDialog != null && videoDialog.isShowing()) {
                busyMsg = R.string.video_chat_in_dialoging;
                busy = true;
                MLog.i("cameraused", "通话界面显示中");
            }
        }
        if (RtcVideoManager.getInstance().isCameraUsed()) {
            int curScene = RtcVideoManager.getInstance().getScene();
            if (curScene == 1) {
                busyMsg = R.string.video_chat_in_dialoging;
            } else if (curScene == 2) {
                busyMsg = R.string.is_living_room;
            } else if (curScene == 3) {
                busyMsg = R.string.voice_room_in_please_wait;
            } else {
                MLog.i("cameraIsUsed sence " + curScene);
                busyMsg = R.string.video_chat_in_dialoging;
            }
            busy = true;
            
            // 匹配白名单里的场景就不提示
            if (scene != null) {
                for (int s : scene) {
                    if (curScene == s) {
                        // A listed scene returns false at once, with no toast, even if a showing
                        // dialog already set busy above.
                        return false;
                    }
                }
            }
        }

        // A positive msg only replaces the toast text, not the result, so -1 keeps the scene
        // message.
        if (msg > 0) {
            busyMsg = msg;
        }
        if (busyMsg > 0 && showToast) {
            showToast(busyMsg);
        }
        return busy;
    }


    public synchronized void handleDialog(AgoraDialog dialog, boolean icall) {

        if (dialog == null) {
            MLog.d("mira", "voiceCall==null");
            return;
        }
        if (callInterceptor != null) {
            callInterceptor.onDialogSelected(dialog);
            return;
        }
        MLog.d("kobi", dialog.toString());

        // True marks a call started here through startCall; pushes and replays from the queue pass
        // false.
        dialog.setICall(icall);

        // 忽略正在拨打中的ws消息,一般是别人拨打的消息
        if (!icall && requesting && (dialog.isCall() || dialog.isAccept())) {
            MLog.d("正在呼叫别人" + dialog.getAction());
            // only a fast accept of the dialog being requested goes on
            if (!dialog.isSpeedingFast() || !dialog.isAccept()) {
                return;
            }
            // The fast accept must also carry the ID of the call being requested, or it is dropped
            // too.
            if (currentDialog == null || !TextUtils.equals(currentDialog.getId(), dialog.getId())) {
                return;
            }
        }

        // A pushed message for a call ID the controller already closed is passed to
        // closeCallWithTimeout, and a showing dialog is updated; calls started here skip this
        // check.
        if (VideoChatDialog.callController != null && !TextUtils.isEmpty(dialog.getId()) && VideoChatDialog.callController.isLastCloseCallId(dialog.getId()) && !icall) {
            MLog.r("dialog already close:" + dialog.getId());
            VideoChatDialog.callController.closeCallWithTimeout(dialog.getId(), false);
            if (videoDialog != null && videoDialog.isShowing()) {
                videoDialog.onManualCloseUpdate(dialog);
            }
            return;
        }

        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (activity == null) {
            MLog.i("activity==null");
            return;
        }

        if (dialog.isBelongToMe()) {
            if (!RtcVideoManager.getInstance().isCameraUsed()) {
                // Camera mute follows a per-user preference keyed by the user ID plus open_camera,
                // which defaults to false, so the video starts muted unless the user turned it on.
                dialog.setMuteVideo(!SPManager.getInstance().getBoolean(BaseRuntimeData.getInstance().getUser().getId()
                        + "open_camera", false));
            }
            if (dialog.isAccept()) {
                // 当前通话请求被接受，关闭时
                if (currentDialog != null && currentDialog.isCall() && !TextUtils.equals(dialog.getId(), currentDialog.getId())) {
                    // An accept for a different call than the outgoing one closes the shown
                    // dialog, and handling then goes on for the accepted dialog.
                    if (videoDialog != null) {
                        MLog.r("ws推送关闭对话框");
                        videoDialog.close();
                    }
                }
            }
        } else {
            // A message from the other side about the current call shows its body as a toast and
            // releases the call; nothing else happens for it.
            if (videoDialog != null && currentDialog != null && TextUtils.equals(dialog.getId(), currentDialog.getId())) {
                if (!TextUtils.isEmpty(dialog.getBody())) {
                    ApiFacade.getAppHost().showToast(dialog.getBody());
                }
                videoDialog.releaseCallAsync();
                return;
            }
        }


        try {
            dialogLock.lock();

            // a call dialog is already showing, or hidden while the camera is in use by another
            // call (the hidden call's own dialog is shown again below)
            if (videoDialog != null && (videoDialog.isShowing() || (isDialogHidden()
                    && (currentDialog == null || !TextUtils.equals(currentDialog.getId(), dialog.getId()))))) {
                MLog.r("mira", "dialog action:" + dialog.getId() + " " + dialog.getAction());
                // Same call ID: the newer data is taken and the shown dialog refreshed in place.
                if (currentDialog != null && TextUtils.equals(currentDialog.getId(), dialog.getId())) {
                    currentDialog = dialog;
                    videoDialog.updateCallData(dialog);
                    return;
                }

                // A small-window invite with status 1 goes to an enabled dialog. Anything else is
                // queued when the camera is free and dropped while it is in use.
                if (videoDialog != null && videoDialog.isEnabled() && dialog.getSmall_info() != null && dialog.getSmall_info().getStatus() == 1) {
                    videoDialog.onSmallDialogIncoming(dialog);

                } else if (!RtcVideoManager.getInstance().isCameraUsed()) {
                    // keep it until the current dialog is done
                    CallDialogQueue.getInstance().enqueue(dialog);
                }

                return;
            }

            // Terminal actions close only the matching current call; for any other ID they are
            // ignored.
            if (dialog.isClose() || dialog.isCancel() || dialog.isTimeout() || dialog.isReject()) {

                if (currentDialog != null && TextUtils.equals(currentDialog.getId(), dialog.getId())) {

                    MLog.r("mira", "dialog:" + dialog.getId() + " action:" + dialog.getAction());

                    if (videoDialog != null) {
                        videoDialog.close();
                        // currentDialog is cleared here only when a dialog object existed to
                        // close.
                        currentDialog = null;
                    }
                    FloatWindow.destroy("floatwindow_call_dialog_tag");
                    if (activity instanceof SimpleCoreActivity) {
                        ((SimpleCoreActivity) activity).showToast(dialog.getBody());
                    }
                }
                return;
            }

            String ASID = RuntimeData.getInstance().getAppSessionId();
            String appVersionName = Util.getVersionName(activity);
            String sdkVersion = RtcVideoManager.getInstance().getSdkVersion();
            // Session, app and RTC SDK versions head the log for each dialog that is about to be
            // shown.
            String logPrefix = "ASID:" + ASID + " AppVer:" + appVersionName + " agoraVer:" + sdkVersion;

            MLog.r(logPrefix);
            MLog.r("dialog:" + dialog.getId() + " back:" + RuntimeData.getInstance().isBack());
            // An unusable activity stops here, before currentDialog or videoDialog change.
            if (!Util.isActivityUseable(activity)) {
                MLog.r("mira", "dialog:" + dialog.getId() + " activity unable  return ");
                return;
            }
            // The new data is recorded before the dialog is built, so callbacks fired during show
            // already see it.
            currentDialog = dialog;
            videoDialog = null;
            videoDialog = new VideoChatDialog(activity, dialog, dialogCallbacks);
            // Without this listener, dismissals would neither advance the queue nor start the
            // re-show timer.
            videoDialog.setOnDismissListener(dismissListener);
            try {
                videoDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
                MLog.r("VideoChatDialog.showErr " + dialog.getId() + "_" + e.getMessage());
                // A failed show is logged and the new dialog closed at once.
                videoDialog.close();
            }
        } finally {
            dialogLock.unlock();
        }


    }

    public void setCallListener(CallListener callListener) {
        this.callListener = callListener;
    }

    /**
     * 判断音频对话框是否被隐藏
     */
    public boolean isDialogHidden() {
        // Hidden means a dialog object exists and is off screen while the camera is still in use,
        // so the call goes on without its dialog.
        return videoDialog != null && !videoDialog.isShowing() && RtcVideoManager.getInstance().isCameraUsed();
    }

    public boolean isBusy(boolean show) {
        // -1 disables the override, so the scene or showing-dialog message is used for the toast.
        return checkBusyWithCode(show, -1);
    }

    // show toast
    public final void showToast(int msg) {
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        // Only a CoreActivity on top can show the toast; with any other activity the message is
        // skipped.
        if (activity instanceof CoreActivity) {
            ((CoreActivity) activity).showToast(msg);
        }
    }

    public void resumePendingDialog() {
        // A call started here whose dialog lingers is released once the camera is no longer in
        // use.
        if (CallDialogManager.getInstance().peekVideoDialog() != null && CallDialogManager.getInstance().peekVideoDialog().isICall) {
            if (!RtcVideoManager.getInstance().isCameraUsed()) {
                CallDialogManager.getInstance().peekVideoDialog().releaseCallAsync();
            }
        }
    }

    public synchronized void showPendingDialog(AgoraDialog dialog) {
        // Replays always pass false, so the requesting filter and the closed-ID check apply to
        // them.
        handleDialog(dialog, false);
    }

    public boolean isBusyNow() {
        return isBusy(true);
    }


    //拨打
    public synchronized void startCall(User user, String type, String fr) {

        // The dialog is built before the busy check, so the request callbacks can hand the same
        // object to listeners.
        AgoraDialog dialog = new AgoraDialog();
        dialog.setAction("call");
        dialog.setFr("single");
        dialog.setCall_from(fr);
        dialog.setType(type);
        dialog.setSender(BaseRuntimeData.getInstance().getUser());
        dialog.setReceiver(user);

        // While already in a call, a live room or isInLantaRen, only the busy toast is shown and
        // no request is sent.
        if (RtcVideoManager.getInstance().isInCall() ||
                RtcVideoManager.getInstance().isInLiveRoom()
                || RtcVideoManager.getInstance().isInLantaRen()) {
            isBusyNow();
            return;
        }
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();

        // With any other activity type no call starts, and requesting stays as it was.
        if (activity instanceof SimpleCoreActivity) {
            // Set before the request, so pushed call messages are filtered while it is pending.
            requesting = true;
            final SimpleCoreActivity activityWrapper = (SimpleCoreActivity) activity;
            ApiFacade.getUserApi().prepareDialog(user.getId(), type, fr, new RequestDataCallback<BaseProtocol>() {
                @Override
                public void dataCallback(BaseProtocol obj) {

                    if (obj == null) {
                        activityWrapper.showToast(R.string.get_voice_dialog_fail);
                    } else if (obj.isTipPopupError()) {
                        // A tip error shows its reason in a dialog, and confirming it goes on with
                        // the call just as a plain success would.
                        GeneralDialog dialog1 = new GeneralDialog(activityWrapper, obj.getError_reason(), "", new GeneralDialog.ButtonListener() {
                            @Override
                            public void onConfirm(String param, String photo) {

                                // Routing order: scene 3 tries incomingListener and then
                                // callListener, scene 2 uses dialogCallback, and anything else
                                // opens the dialog here as a call started locally.
                                if (RtcVideoManager.getInstance().getScene() == 3 && incomingListener != null) {
                                    incomingListener.onIncoming(dialog);

                                } else if (RtcVideoManager.getInstance().getScene() == 3 && callListener != null) {
                                    callListener.onCall(dialog);

                                } else if (RtcVideoManager.getInstance().getScene() == 2 && dialogCallback != null) {
                                    dialogCallback.onDialog(dialog);

                                } else {
                                    CallDialogManager.getInstance().handleDialog(dialog, true);
                                }
                            }

                            @Override
                            public void onDismiss(String content) {
                                DialogUtils.showSuccess(this, content);
                            }

                            @Override
                            public void onNegative(String content) {
                            }

                        });
                        try {
                            dialog1.show();
                        } catch (Exception e) {

                        }
                    } else if (obj.isErrorNone()) {
                        if (RtcVideoManager.getInstance().getScene() == 3 && incomingListener != null) {
                            incomingListener.onIncoming(dialog);

                        } else if (RtcVideoManager.getInstance().getScene() == 3 && callListener != null) {
                            callListener.onCall(dialog);

                        } else if (RtcVideoManager.getInstance().getScene() == 2 && dialogCallback != null) {
                            dialogCallback.onDialog(dialog);
                        } else {
                            CallDialogManager.getInstance().handleDialog(dialog, true);
                        }
                    } else {
                        activityWrapper.showToast(obj.getError_reason());
                    }

                    // Reached for every response, including a tip popup still waiting for
                    // confirmation, so requesting is false again by the time the user confirms.
                    requesting = false;

                }
            });
        }

    }

    /**
     * true while a call dialog is unfinished, the camera is in use or a call request is pending
     */
    public boolean hasActiveDialog() {
        return videoDialog != null && !videoDialog.hasFinished
                || RtcVideoManager.getInstance().isCameraUsed() || requesting;
    }

    /**
     * Uses the same busy rules as checkCallBusy but has no scene list. A specialBusyMsg above zero
     * only replaces the toast text.
     */
    public boolean checkBusyWithCode(boolean showToast, int specialBusyMsg) {
        boolean busy = false;
        int busyMsg = 0;
        if (SoundManager.getInstance().isCallLevel()) {
            if (videoDialog != null && videoDialog.isShowing()) {
                busyMsg = R.string.video_chat_in_dialoging;
                busy = true;
                MLog.i("cameraused", "通话界面显示中");
            }
        }
        if (RtcVideoManager.getInstance().isCameraUsed()) {
            int scene = RtcVideoManager.getInstance().getScene();
            if (scene == 1) {
                busyMsg = R.string.video_chat_in_dialoging;
            } else if (scene == 2) {
                busyMsg = R.string.is_living_room;
            } else if (scene == 3) {
                busyMsg = R.string.voice_room_in_please_wait;
            } else {
                MLog.i("cameraIsUsed sence " + scene);
                busyMsg = R.string.video_chat_in_dialoging;
            }
            busy = true;
        }

        if (specialBusyMsg > 0) {
            busyMsg = specialBusyMsg;
        }
        if (busyMsg > 0 && showToast) {
            showToast(busyMsg);
        }
        return busy;
    }

    public VideoChatDialog peekVideoDialog() {
        return videoDialog;
    }

    /**
     * @param types scenes that do not count as busy
     */
    public boolean isBusyExcept(int... types) {

        // -1 keeps the scene message, and a toast is shown whenever the result is busy.
        return checkCallBusy(-1, true, types);
    }

    public void setCallInterceptor(AgoraDialogListener callInterceptor) {
        this.callInterceptor = callInterceptor;
    }

    public void setIncomingListener(IncomingListener incomingListener) {
        this.incomingListener = incomingListener;
    }

    public void hideVideoDialog() {
        if (videoDialog != null) {
            FloatWindow.destroy("floatwindow_call_dialog_tag");
            // The videoDialog reference is kept, so isDialogHidden and hasActiveDialog can still
            // see the dialog.
            videoDialog.releaseResources();
        }
    }

    public AgoraDialog getDialog() {
        return currentDialog;
    }

    public RelativeLayout getDialogLayout() {
        if (videoDialog != null && videoDialog.isShowing()) {
            // The gift container is only returned while the dialog is on screen.
            return videoDialog.getGiftContainer();
        }
        return null;
    }

    public void setDialogCallback(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    /**
     * Private accessors used by the anonymous listeners; each setter returns the value it
     * assigned.
     */
    private AgoraDialog setCurrentDialog(AgoraDialog currentDialog) {
        return this.currentDialog = currentDialog;
    }

    private VideoChatDialog setVideoDialog(VideoChatDialog videoDialog) {
        return this.videoDialog = videoDialog;
    }

    private boolean setRequesting(boolean requesting) {
        return this.requesting = requesting;
    }

    private VideoChatDialog getVideoDialog() {
        return videoDialog;
    }

    private AgoraDialog getCurrentDialog() {
        return currentDialog;
    }
}
