/*
 * Drives one voice or video call on the client: it answers or places call dialogs through
 * DialogApi, counts call seconds on a timer thread, sends heartbeats and channel status reports,
 * and archives and uploads the call SDK log. Results go to an AgoraView that may be null at any
 * moment, so every callback checks it before use. callId and elapsedSeconds are shared by the
 * timer thread, network callbacks and the Handler: startCallTimer sets them and resetCall clears
 * them. lastCloseCallId holds the last call rejected or closed, read and written under lockObject.
 * The presenter also receives WebSocket 'system_guide' and 'order' messages through onMessage.
 */
package app.beauty.presenter;

import app.agora.view.AgoraView;
import app.analytics.ApiFacade;
import app.analytics.DialogApi;
import app.threadpool.ThreadManager;
import app.chat.push.MessageListener;
import app.chat.push.WsMessageHandler;
import app.image.AppBasePresenter;
import app.videocall.CallDialogManager;
import app.videocall.TimeFormat;
import app.view.contract.BaseView;
import app.view.contract.CameraView;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.app.activity.CoreActivity;
import com.app.calldialog.R;
import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.Close;
import com.app.model.protocol.bean.RechargeOrder;
import com.app.model.protocol.bean.ReportHeart;
import com.app.model.protocol.bean.SystemGuide;
import com.app.util.FileUtil;
import com.app.util.MLog;
import com.app.util.SPManager;
import com.app.util.SoundManager;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

/**
 * 语音聊天视频聊天管理
 */
public class CallDialogPresenter extends AppBasePresenter implements MessageListener {
    public AgoraView view;
    public DialogApi dataModel;
    public int dialogStatus;
    /**
     * Timer thread created by startCallTimer; interrupting it breaks its sleep, so control reaches
     * the catch block, which zeroes elapsedSeconds.
     */
    public Thread logThread = null;
    /**
     * Empty means no call is being timed: the timer loop stops once this field is empty, and
     * reportHeartbeat does nothing while it is empty.
     */
    public String callId = "";
    /**
     * Set before reject and close requests are sent, so isLastCloseCallId matches that call even
     * if the request fails.
     */
    public String lastCloseCallId = "";
    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * constructs the presenter; that thread must have one.
     */
    public Handler handler = null;
    /**
     * Seconds counted by the timer thread; a value above 0 tells resetCall that a call was
     * actually running.
     */
    public int elapsedSeconds = 0;
    /**
     * Guards lastCloseCallId only.
     */
    public Object lockObject = new Object();
    public Object closeLock = new Object();
    //第一次调用通话中的对象传入，因为存在对象并没有准备好情况
    public AgoraDialog pendingDialog;


    public CallDialogPresenter(AgoraView chatView) {
        super();
        this.view = chatView;
        dataModel = ApiFacade.getUserApi();
        ApiFacade.getWishApi();
        // Message 0 is posted once per second by sendTimerMessage from the timer thread, so
        // updateElapsedView runs on the handler's thread, not the timer's.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0: {
                        updateElapsedView();
                        break;
                    }
                }

            }
        };

        // These subscriptions route 'system_guide' and 'order' messages to onMessage.
        WsMessageHandler.getInstance().subscribe(CallDialogPresenter.class, "system_guide", false, this);
        WsMessageHandler.getInstance().subscribe(CallDialogPresenter.class, "order", false, this);
    }

    public void playConnectingSound() {
        SoundManager.getInstance().playAssetsAudio(RuntimeData.getInstance().getContext(), "audio/avchat_connecting.mp3",
                true, 3);
    }

    public void stopSound() {
        SoundManager.getInstance().stopPlay();
    }

    /**
     * Callbacks already in flight read the view field only when they run, so they report to the
     * newly attached view.
     */
    public void attachView(AgoraView chatView) {
        if (view != null) {
            view = null;
        }
        this.view = chatView;
    }

    /**
     * Unlike respondToDialog, an accepted reply goes to updatePendingDialog instead of the view,
     * and this method never dismisses or closes the view.
     */
    public void sendDialogResponse(String callId, final String response) {
        if (response.equals("reject"))
            setLastCloseCallId(callId);
        MLog.r("smallDialogResponse:" + response + " " + callId);
        dataModel.respondAgoraDialog(callId, response, new RequestDataCallback<AgoraDialog>() {
            @Override
            public void dataCallback(int status, AgoraDialog result) {
                MLog.r("response data callback  status=" + status + " ;iview:" + (view != null));
                // Status -2 skips all handling, including the reject toast.
                if (status == -2) {
                    return;
                }
                if (checkCallbackData(result, true)) {
                    MLog.r("response code:" + result.getError() + " " + result.getError_reason());
                    if (response.equals("accept")) {
                        MLog.d("calltrace","smalldialog showDialog");
                        updatePendingDialog(result);
                    } else if (response.equals("reject")) {
                        getRuntimeData().showToast(result.getError_reason());
                    }
                }
            }
        });
    }


    public String formatElapsed() {
        return TimeFormat.formatDuration(elapsedSeconds);
    }

    /**
     * 当前美颜参数
     */
    public int getSmoothness() {
        // Reads the same key and default (100) that BeautyPresenter writes, so both classes see
        // one level.
        return SPManager.getInstance().getInt("smoothness", 100);
    }



    /**
     * The timer calls this every sixth second, and resetCall calls it once more. Follow-up work
     * runs on the shared executor: error code -1 ends the call and closes the view, a reply with a
     * recharge shows the report, and other errors go to checkCallbackData. On success, a non-empty
     * remind text is shown.
     */
    public final void reportHeartbeat() {
        if (TextUtils.isEmpty(callId)) return;
        dataModel.fetchReportHeart(callId, new RequestDataCallback<ReportHeart>(true) {
            @Override
            public void dataCallback(int status, final ReportHeart result) {

                if (status == -2) return;
                if (result != null && !result.isErrorNone()) {
                    ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            // resetCall clears callId, which also ends the timer loop on its next
                            // check.
                            if (result.getError_code() == -1) {
                                resetCall();
                                if (view != null) view.close();
                            } else if (result != null && result.getRecharge() != null) {
                                if (view != null)
                                    view.showReport(result);

                            } else {
                                checkCallbackData(result, false);
                            }
                        }
                    });
                }
                if (result != null && result.isSuccess()) {
                    ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(result.getRemind()) && view != null)
                                view.showMessage(result.getRemind());
                        }
                    });

                }

            }
        });
    }

    /**
     * Runs on the handler's thread; the view reads elapsedSeconds as it is when the message is
     * handled.
     */
    public final void updateElapsedView() {
        if (view == null) return;
        view.setStatus(elapsedSeconds);

    }

    public void playCloseSound() {
        SoundManager.getInstance().playAssetsAudio(RuntimeData.getInstance().getContext(), "audio/close.mp3", false, 4);
    }


    /**
     * Sends the caller's dialog and shows a wait progress until the reply arrives. A reply with an
     * error still reaches view.onDialogAccepted, and a general error then shows its reason and
     * closes the view after delay_time seconds. A reply without an error goes to
     * view.onDialogRejected, and a null reply shows the failure toast.
     */
    public void acceptDialog(final AgoraDialog dialog) {
        if (view != null) view.showProgress(R.string.get_voice_dialog_wait, false, true);
        dataModel.sendAgoraDialog(dialog, new RequestDataCallback<AgoraDialog>() {
            @Override
            public void dataCallback(final AgoraDialog result) {
                if (view != null) view.hideProgress();
                if (result != null) {
                    //回调数据失败
                    if (!result.isErrorNone()) {
                        if (view != null)
                            view.onDialogAccepted(result);
                        // delay_time is in seconds; for example, 3 schedules the check 3000 ms
                        // later.
                        int delay = result.getDelay_time();
                        // A Handler built without a Looper binds to the thread running this
                        // callback, so that thread must have a Looper.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (checkCallbackData(result, false)) {
                                    if (result.isGeneralError()) {
                                        if (view != null) {
                                            showToastInActivity(result.getError_reason());
                                            view.close();
                                        }
                                    }
                                }
                            }
                        }, delay * 1000);
                    } else {
                        // the server's call (id, channel, token) becomes the dialog's own
                        if (view != null)
                            view.onDialogRejected(result);
                    }
                } else {
                    if (view != null)
                        view.showToast(R.string.get_voice_dialog_fail);
                }


            }

        });
    }

    /**
     * 更新数据到 pendingDialog，及悬浮窗
     */
    public final void updatePendingDialog(AgoraDialog result) {
        // Only the dialog stored by setPendingDialogAndRespond is updated; with none stored, the
        // reply is ignored.
        if (pendingDialog == null)
            return;
        //才找到要显示的那一个
        if (!TextUtils.equals(pendingDialog.getId(), result.getId()))
            return;

        // The token, channel and guess flag from the server reply are copied onto the stored
        // object, and it is marked accepted, before CallDialogManager shows it.
        pendingDialog.setAction("accept");
        pendingDialog.setToken(result.getToken());
        pendingDialog.setChannel_no(result.getChannel_no());
        pendingDialog.setIs_support_guess(result.isIs_support_guess());

        CallDialogManager.getInstance().showPendingDialog(pendingDialog);
    }

    public int getDialogStatus() {
        return dialogStatus;
    }

    @Override
    public void onStatusChanged(int status) {

    }

    /**
     * Only the first list element is read, cast to the type its action implies.
     */
    @Override
    public void onMessage(String action, List messageList) {
        if (messageList.size() <= 0) return;
        if ("system_guide".equals(action)) {
            SystemGuide systemGuide = (SystemGuide) messageList.get(0);
            if ("gift".equals(systemGuide.getAction())) {
            }
        } else if (action.equals("order")) {
            if (view != null) {
                // An order with status "1" calls showReport(null); the description of any order is
                // toasted, but only while a view is attached.
                if (TextUtils.equals(((RechargeOrder) messageList.get(0)).getStatus(), "1")) {
                    view.showReport(null);
                }
                showToastInActivity(((RechargeOrder) messageList.get(0)).getDescription());
            }
        }
    }

    /**
     * The message is dropped unless the current top activity is a CoreActivity.
     */
    public final void showToastInActivity(String msg){
        AppCompatActivity topActivity = RuntimeData.getInstance().getCurrentActivity();
        if (topActivity instanceof CoreActivity){
            CoreActivity coreActivity = (CoreActivity) topActivity;
            coreActivity.showToast(msg);
        }
    }

    /**
     * resetCall stops the timer and, if seconds were counted, sends a last heartbeat; afterwards
     * callId becomes null, which TextUtils.isEmpty treats like empty, so the timer loop and
     * reportHeartbeat stay idle.
     */
    public void destroy() {
        super.onDestroy();
        resetCall();
        callId = null;
    }

    /**
     * Called from the timer thread; the message is delivered on the handler's own thread.
     */
    public final void sendTimerMessage() {
        Message msg = handler.obtainMessage();
        msg.what = 0;
        handler.sendMessage(msg);
    }

    /**
     * 当前红润参数
     */
    public int getRedness() {
        // The default of 50 matches BeautyPresenter's loadRedness.
        return SPManager.getInstance().getInt("redness", 50);
    }

    /**
     * Always retries as a 'log' report; reportChannelStatus calls it only after a failed 'log'
     * report, so a failure repeats once per second until a reply arrives.
     */
    public void retryReport(String callId, String channel_no, String type) {
        reportChannelStatusWithType(callId, channel_no, type, "log");
    }

    /**
     * For action 'log', the report carries MLog's report log plus the WebSocket log; if reading
     * the WebSocket log throws, the MLog part is still sent.
     */
    public final void reportChannelStatus(final String callId, final String channel_no, final String type,
                                     String action, final String fileOssUrl) {
        String log = "";
        if (action.equals("log")) {
            log = MLog.getReportLog();
            try {
                log += "\r\n WS===>" + WsMessageHandler.getInstance().readLog();
            } catch (Exception e) {

            }
        }
        // True unless the action is 'in' and channel_no is empty or equals the current user's id.
        // For example, 'in' with channel_no equal to the user id gives false, so the reply is
        // checked and an error closes the view; 'leave', 'log' and 'agora_log' always give true
        // and only log the outcome.
        final boolean finalAsync = (!TextUtils.isEmpty(channel_no) && !channel_no.equals(getUser2().getId() + "")) || !action.equals("in");

        MLog.r("上报channelStatus:" + channel_no + " " + action);

        dataModel.reportChannelStatus(callId, channel_no, action, type, log, fileOssUrl, new RequestDataCallback<GeneralResultP>(finalAsync) {

            @Override
            public void dataCallback(final GeneralResultP result) {

                if (result == null) {
                    MLog.r("上报channelStatus失败:" + channel_no);
                    // Only 'log' reports are retried; the one-second sleep blocks the callback's
                    // thread before retryReport sends again.
                    if (action.equals("log")) {
                        try {
                            Thread.sleep(1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        retryReport(callId, channel_no, type);
                    }
                } else {
                    MLog.r("上报channelStatus成功:" + channel_no + "  finalAsync:" + finalAsync);
                }
                // Async reports stop here; only synchronous 'in' reports reach the result check
                // below.
                if (finalAsync) return;

                ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        // A reply with a non-zero error shows its reason and closes the view; a
                        // null reply shows the empty state instead. A 'log' report is always
                        // async, so a retry and the empty state never happen for the same report.
                        if (checkCallbackData(result, false)) {
                            if (result.getError() != 0) {
                                if (view != null) {
                                    view.showToast(result.getError_reason());
                                    view.close();
                                }
                            }
                        } else if (result == null) {
                            if (view != null) view.showEmpty();
                        }
                    }
                });
            }
        });

    }

    /**
     * 当前亮度参数
     */
    public int getLightening() {
        // The default of 100 matches BeautyPresenter's loadLightening.
        return SPManager.getInstance().getInt("lightening", 100);
    }

    public void setDialogStatus(int dialogStatus) {
        this.dialogStatus = dialogStatus;
    }

    /**
     * Copies agorasdk.log from the cache directory to a per-call file named after callId, queues
     * the copy for upload, then truncates the original so the next call's log starts empty. The
     * upload reads the copy, so truncating right away does not affect it. A missing or empty log
     * uploads nothing, and if copying throws, both the upload and the truncation are skipped.
     */
    public void archiveLog(final String callId, final String channel_no, final String type) {
        String agoraLog = FileUtil.getCachePath() + "/agorasdk.log";
        String callIdLog = FileUtil.getCachePath() + "/" + callId + "_agorasdk.log";
        File logFile = new File(agoraLog);
        if (logFile.exists()) {
            if (logFile.length() <= 0) {
                // 日志内容为空则不需要上传
                return;
            }

            try {
                FileUtil.copyFile(agoraLog, callIdLog);
                uploadLog(callId, channel_no, type, callIdLog);

                FileWriter writer = new FileWriter(logFile);
                writer.write("");
                writer.flush();
                writer.close();
            } catch (Exception exception) {
                exception.printStackTrace();
                MLog.e("calltrace", "callId " + callId + ".log 重命名失败");
            }
        }
    }

    public void reportIn(String callId, String channel_no, String type) {
        reportChannelStatusWithType(callId, channel_no, type, "in");
    }

    public void setLastCloseCallId(final String _lastCloseCallId) {
        // Paired with the lock in isLastCloseCallId, so reads never interleave with this write.
        synchronized (lockObject) {
            this.lastCloseCallId = _lastCloseCallId;
        }
    }

    /**
     * Interrupting the timer makes its sleep throw and ends the loop. A last heartbeat is sent
     * only if at least one second was counted, and it goes out while callId still holds the call,
     * because callId is cleared afterwards.
     */
    public void resetCall() {
        if (logThread != null && logThread.isAlive()) {
            logThread.interrupt();
        }
        if (elapsedSeconds > 0) {
            reportHeartbeat();
        }

        callId = "";
        elapsedSeconds = 0;
    }

    /**
     * A second call with the id already being timed does nothing; a different id interrupts the
     * old thread and starts a fresh count from 0.
     */
    public void startCallTimer(String sessionId1) {

        if (logThread != null && logThread.isAlive()) {
            if (sessionId1.equals(callId)) {

                return;
            } else {

                logThread.interrupt();
            }
        }

        elapsedSeconds = 0;
        callId = sessionId1;
        logThread = new Thread() {
            @Override
            public void run() {
                try {
                    // Runs while callId is non-empty and the user is logged in. Heartbeats go out
                    // at elapsedSeconds 0, 6, 12 and so on, and after each one-second sleep a
                    // refresh message is posted before the counter goes up by one.
                    while (!TextUtils.isEmpty(callId) && RuntimeData.getInstance().isLogin) {
                        if (elapsedSeconds % 6 == 0) {
                            reportHeartbeat();
                        }
                        this.sleep(1000);
                        sendTimerMessage();
                        elapsedSeconds++;
                    }
                } catch (Exception e) {
                    // An interrupt from resetCall or from a new call lands here and zeroes the
                    // count.
                    elapsedSeconds = 0;
                    e.printStackTrace();
                }

            }
        };
        logThread.start();
    }


    public void onCloseFailed(String callId1) {
        synchronized (closeLock) {

        }
    }


    public void reportLeave(String callId, String channel_no, String type) {
        reportChannelStatusWithType(callId, channel_no, type, "leave");
    }

    /**
     * The dialog must be stored before the request goes out, because updatePendingDialog compares
     * the reply's id with it.
     */
    public void setPendingDialogAndRespond(AgoraDialog pendingDialog,
                                           String action) {
        this.pendingDialog = pendingDialog;
        sendDialogResponse(pendingDialog.getId(), action);
    }

    public CameraView getAnchorImp() {
        return ApiFacade.getAppHost().getCameraView();
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    /**
     * The call is recorded as last closed before the request is sent. A successful reply tells the
     * view through setLoading whether commenting is allowed, and a null reply goes to
     * onCloseFailed.
     */
    public void closeCall(String callId, final String reason) {
        setLastCloseCallId(callId);
        MLog.r("close(" + callId + "," + reason + ")");
        dataModel.closeDialog(callId, reason, new RequestDataCallback<Close>(true) {
            @Override
            public void dataCallback(Close result) {
                if (result == null) {
                    MLog.r("close(" + callId + "," + reason + ") fail");
                    onCloseFailed(callId);
                } else {
                    if (view != null)
                        view.setLoading(result.isCan_comment());
                    MLog.r("close(" + callId + "," + reason + ") success");
                }


            }

        });
    }

    public void closeCallWithTimeout(final String callId, boolean isTimeOut) {
        // isTimeOut true sends reason 'timeout'; otherwise the reason is empty.
        String reason = isTimeOut ? "timeout" : "";
        setLastCloseCallId(callId);
        closeCall(callId, reason);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * For an accept, the view's dialog is dismissed at once, before the server answers. A valid
     * reply with error 0 goes to showDialog when it is a call and to onDialogOpened otherwise; a
     * non-zero error shows the reason and closes the view. A null reply closes the view, with an
     * extra failure toast for an accept. requestDataFinish runs at the end of every path except
     * status -2 or a detached view.
     */
    public void respondToDialog(String callId, final String response) {
        if (response.equals("reject"))
            setLastCloseCallId(callId);
        MLog.r("response:" + response + " " + callId);
        if (view != null && response.equals("accept")) {
            view.dismissDialog();
        }
        dataModel.respondAgoraDialog(callId, response, new RequestDataCallback<AgoraDialog>() {
            @Override
            public void dataCallback(int status, AgoraDialog result) {
                MLog.r("response data callback  status=" + status + " ;iview:" + (view != null));
                if (status == -2) {
                    return;
                }
                if (checkCallbackData(result, true)) {
                    MLog.r("response code:" + result.getError() + " " + result.getError_reason());
                    if (response.equals("accept")) {
                        if (view == null) return;
                        if (result.getError() == 0) {
                            if (result.isCall())
                                view.showDialog(result);
                            else
                                view.onDialogOpened(result);
                        } else {
                            view.showToast(result.getError_reason());
                            view.close();
                        }

                    } else if (response.equals("reject")) {
                        getRuntimeData().showToast(result.getError_reason());
                    }
                } else {
                    if (view == null) return;
                    if (result == null) {
                        MLog.r("接听访问服务器失败:" + response);
                        if (response.equals("accept")) {
                            view.showToast(R.string.get_voice_dialog_accept_fail);
                        }
                        view.close();
                    }
                }
                if (view != null)
                    view.requestDataFinish();
            }

        });
    }

    public boolean isLastCloseCallId(String _callId) {
        synchronized (lockObject) {
            MLog.i("lastCloseCallId", lastCloseCallId);
            if (TextUtils.isEmpty(lastCloseCallId)) return false;
            // True only when a non-empty stored id equals _callId.
            if (_callId.equals(lastCloseCallId)) return true;
            return false;
        }

    }

    /**
     * On the background executor, uploads the file and, if a URL comes back, sends an 'agora_log'
     * channel report carrying it; deleteOnExit only marks the local copy for removal when the JVM
     * exits.
     */
    public final void uploadLog(final String callId, final String channel_no, final String type, final String logPath) {
        ThreadManager.getInstance().getBackgroundExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String fileOssUrl = ApiFacade.getGiftApi().uploadFile(logPath, "agora");
                new File(logPath).deleteOnExit();
                if (TextUtils.isEmpty(fileOssUrl)) {
                    MLog.i("calltrace", "CallDialogPresenter 阿里云上传失败");
                } else {
                    reportChannelStatus(callId, channel_no, type, "agora_log", fileOssUrl);
                    MLog.i("calltrace", "CallDialogPresenter fileOssUrl " + fileOssUrl);
                }
            }
        });
    }

    public final void reportChannelStatusWithType(String callId, String channel_no, String type,
                                             String action) {
        // Passes an empty file URL; only uploadLog supplies a real one.
        reportChannelStatus(callId, channel_no, type, action, "");
    }

}
