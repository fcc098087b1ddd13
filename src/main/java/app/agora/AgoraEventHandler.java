/*
 * Receives RTC engine callbacks, turns each one into an integer event code with a uid and a string
 * payload, and hands it on. postStatus first delivers an event to every registered listener on the
 * callback thread, then to the single callback on the ThreadManager executor; volume reports reach
 * only the callback, through postStatusWithVolume. Counters and flags kept between callbacks
 * (bad-network counts, low-bitrate counts, joined and remote-user state) decide when quality
 * events fire. Some callbacks act back on the RtcThread controller: they leave the channel, reset
 * its retry count or call setRole(0). The callback field is read and replaced under the instance
 * lock, so release stops queued jobs from delivering.
 */
package app.agora;

import com.app.model.net.Flow;
import com.app.model.net.FlowManager;
import com.app.util.MLog;

import io.agora.rtc.IRtcEngineEventHandler;

import app.threadpool.ThreadManager;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 回调及超时监听
 */
public class AgoraEventHandler extends IRtcEngineEventHandler {
    public String TAG = AgoraEventHandler.class.getName();
    public AgoraStatusListener callback = null;
    /**
     * Set only when the connection enters reconnecting; a later disconnect posts event 12 only if
     * it is set, then clears it.
     */
    public boolean joined = false;
    /**
     * Reconnect timeout: startTimer creates both and schedules a single 5000 ms run that posts
     * event 13; cancelTimer cancels and nulls both, so the next start gets fresh objects.
     */
    public Timer timer = null;
    public TimerTask timerTask = null;
    public RtcThread controller = null;
    /**
     * Count consecutive onRtcStats reports, after a remote user joined, whose send or receive rate
     * is under 5 kbps; two in a row trigger event 26 or 27.
     */
    public int lowUploadCount = 0;
    public int lowDownloadCount = 0;
    /**
     * remoteAudioMuted and remoteUserJoined gate onRemoteAudioStats: quality events are posted
     * only while a remote user has joined and has not muted audio. Both reset on join and on
     * leave.
     */
    public boolean remoteAudioMuted = false;
    public boolean remoteUserJoined = false;
    /**
     * localBadNetCount is shared by onNetworkQuality and onLocalVideoStats, which both increment
     * and reset it, so either one can push it over the other's threshold.
     */
    public int localBadNetCount = 0;
    public int remoteBadNetCount = 0;
    /**
     * Time of the last "bad" network event, used to post it at most once per 2000 ms.
     */
    public long lastBadNetReportTime = 0;

    /**
     * Keyed by the simple class name passed to addListener, so each class name holds one listener
     * and a second add for the same class replaces the first; created lazily by addListener and
     * set to null by release.
     */
    public HashMap<String, AgoraStatusListener> listeners;

    /**
     * Traffic counter from FlowManager; onLeaveChannel adds each session's sent and received bytes
     * to it.
     */
    public Flow flow;

    public AgoraEventHandler(AgoraStatusListener lis, RtcThread con) {
        callback = lis;
        controller = con;
        flow = FlowManager.instance().newFlow("agora");
    }

    public final void cancelTimer() {

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    /**
     * With inThread true the event goes through postStatus (listeners now, callback later on the
     * executor); otherwise only the callback is called, synchronously under the lock, and
     * listeners are skipped. Nothing is sent, not even to listeners, when callback is null.
     */
    public void notifyStatus(final int what, final int uid, final String data, boolean inThread) {
        if (callback == null) {
            return;
        }
        if (inThread) {
            postStatus(what, uid, data);
        } else {
            synchronized (AgoraEventHandler.this) {
                callback.agoraStatus(what, uid, data);
            }

        }
    }

    public void removeListener(Class<?> c) {
        if (listeners != null) {
            listeners.remove(c.getSimpleName());
        }
    }

    public void setCallback(AgoraStatusListener lis) {
        synchronized (AgoraEventHandler.this) {
            this.callback = lis;
        }

    }

    public void addListener(Class<?> c, AgoraStatusListener lis) {
        if (listeners == null) {
            listeners = new HashMap<>();
        }
        listeners.put(c.getSimpleName(), lis);
    }

    /**
     * Listeners receive the event first, on the calling thread; then, if a callback is set, a job
     * is queued. The job re-checks callback under the lock because setCallback or release may
     * change it before the job runs, so the event goes to whichever callback is set at run time.
     */
    public void postStatus(final int what, final int uid, final String statusData) {
        dispatchStatus(what, uid, statusData, null);
        if (callback == null) {
            return;
        }
        Runnable job = new Runnable() {
            @Override
            public void run() {
                synchronized (AgoraEventHandler.this) {
                    if (callback != null) {
                        callback.agoraStatus(what, uid, statusData);
                    }

                }
            }
        };
        ThreadManager.getInstance().getExecutor().execute(job);
    }


    /**
     * Unlike postStatus, listeners are not notified; only the callback gets the event, with the
     * Result attached, on the executor.
     */
    public void postStatusWithVolume(final int what, final int uid, final String statusData, final Result result) {
        if (callback == null) {
            return;
        }
        Runnable job = new Runnable() {
            @Override
            public void run() {
                synchronized (AgoraEventHandler.this) {
                    if (callback != null) {
                        callback.agoraStatus(what, uid, statusData, result);
                    }

                }
            }
        };
        ThreadManager.getInstance().getExecutor().execute(job);
    }

    /**
     * Runs under the instance lock, so a queued postStatus job either finishes first or runs
     * afterwards and finds callback null. Once controller is null, the controller-dependent
     * branches in the callbacks are skipped.
     */
    public void release() {
        synchronized (AgoraEventHandler.this) {
            cancelTimer();
            callback = null;
            if (listeners != null) {
                listeners.clear();
            }
            listeners = null;
            controller = null;
        }

    }

    @Override
    public void onAudioMixingStateChanged(int state, int reason) {
        super.onAudioMixingStateChanged(state, reason);
        MLog.e(TAG, "onAudioMixingStateChanged state:" + state + " // reason: " + reason);
        // The mixing state goes in the uid slot and the reason goes in the string payload.
        postStatus(56, state, String.valueOf(reason));
    }


    @Override
    public void onAudioRouteChanged(int routing) {
        int event = -1;
        // Routes 0, 2 and 5 share one event; any route not listed posts event 10, always with uid
        // -1 and an empty payload.
        switch (routing) {
            case 3:
                event = 9;
                break;
            case 1:
                event = 8;
                break;
            case 0:
            case 2:
            case 5:
                event = 7;//耳机
                break;
            default:
                event = 10;
        }
        MLog.r("音频路由 " + routing);
        postStatus(event, -1, "");
    }


    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] audioParams, int totalVolume) {
        super.onAudioVolumeIndication(audioParams, totalVolume);
        MLog.d(TAG, "onAudioVolumeIndication speakers: " + audioParams.length + " totalVolume:" + totalVolume);
        // The speaker array and total volume travel in a Result rather than the string payload, so
        // this goes through postStatusWithVolume and reaches only the callback.
        Result result = new Result();
        result.data = audioParams;
        result.code = totalVolume;
        postStatusWithVolume(53, -1, "", result);

    }


    @Override
    public void onChannelMediaRelayEvent(int code) {
        // Only codes 0, 8, 9 and 10 are forwarded, as event 55; other relay events are dropped
        // without a post.
        switch (code) {
            case 0:
            case 8:
            case 9:
            case 10:
                postStatus(55, -1, String.valueOf(code));
                MLog.r(TAG, "onChannelMediaRelayEvent: code " + code);
                break;
            default:
        }

    }

    @Override
    public void onChannelMediaRelayStateChanged(int state, int code) {
        // Only relay state 3 is reported, as event 54 with the code as payload.
        switch (state) {
            case 3:
                postStatus(54, -1, String.valueOf(code));
                MLog.r(TAG, "onChannelMediaRelayStateChanged: state " + state + " ;code " + code);
                break;
        }
    }

    @Override
    public void onClientRoleChanged(int oldRole, int newRole) {
        super.onClientRoleChanged(oldRole, newRole);
        MLog.r(TAG, "onClientRoleChanged oldRole:" + oldRole + " newRole:" + newRole);
        if (newRole == 1) { //主播
            postStatus(51, -1, "");
        } else if (newRole == 2) { //观众
            postStatus(52, -1, "");
        }

    }


    @Override
    public void onConnectionStateChanged(int state, int reason) {
        MLog.i(TAG, "state:" + state + " reason:" + reason);
        int event = -1;
        // event stays -1, so nothing is posted, for state 2, for state 4, for state 3 when joined
        // was not set, and for any unlisted state.
        if (state == 1) { //连接中
            event = 112;
        } else if (state == 2) { //连接成功
        } else if (state == 3) { //断开连接
            if (joined) {
                event = 12;
            }
            joined = false;
            // Cancelling here stops the 5 s timeout started on reconnecting from posting event 13
            // after the disconnect.
            cancelTimer();
        } else if (state == 4) { //重连中
            joined = true;
            // If the connection is still reconnecting after 5000 ms, the timer posts event 13.
            startTimer();
        } else if (state == 5) { //连接失败
            event = 14;
            cancelTimer();
            if (controller != null) {
                controller.leaveChannel();
            }
        }
        if (event > -1) {
            postStatus(event, -1, "");
        }

    }

    @Override
    public void onError(int err) {
        MLog.r(TAG, "Agora onError:" + err);
        switch (err) {
            // Error 18 is posted as event 35, the same code onLeaveChannel posts; every other
            // error goes out as event -1 with the error number as payload.
            case 18:
                postStatus(35, -1, String.valueOf(err));
                break;
            default:
                postStatus(-1, -1, String.valueOf(err));

        }

    }

    @Override
    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
        postStatus(20, uid, String.valueOf(elapsed));
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        MLog.e(TAG, "live onFirstRemoteVideoDecoded uid:" + uid);
        postStatus(50, uid, "视频第一帧解码成功");
    }

    @Override
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
        postStatus(21, uid, width + ":" + height);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // A fresh join clears per-session flags and counters so state from a previous channel does
        // not carry over, and resets the controller's retry count.
        remoteAudioMuted = false;
        remoteUserJoined = false;
        if (controller != null) { //重置
            controller.retryCount = 0;
        }
        localBadNetCount = 0;
        remoteBadNetCount = 0;
        postStatus(2, uid, String.valueOf(elapsed));
    }

    @Override
    public void onLastmileQuality(int quality) {
        MLog.i(TAG, "onLastmileQuality:" + quality);
        // A quality of 0 is ignored and the test keeps running; the first non-zero result stops
        // the test and is reported, above 3 as event 32 and 1 to 3 as event 25.
        if (quality == 0) {
            return;
        }
        if (controller != null) {
            controller.stopLastmileTest();
        }
        if (quality > 3) {
            postStatus(32, -1, String.valueOf(quality));
        } else {
            postStatus(25, -1, String.valueOf(quality));
        }

    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        MLog.i(TAG, "离开频道");
        // The session's byte totals are added to the flow counter before the event; the event
        // carries the session's total duration.
        flow.upBytes += stats.txBytes;
        flow.downBytes += stats.rxBytes;
        remoteAudioMuted = false;
        remoteUserJoined = false;
        postStatus(35, -1, String.valueOf(stats.totalDuration));
    }


    @Override
    public void onLocalAudioStateChanged(int state, int error) {
        super.onLocalAudioStateChanged(state, error);
        MLog.w(TAG, "onLocalAudioStateChanged state:" + state + " error:" + error);
    }

    @Override
    public void onLocalVideoStateChanged(int state, int error) {
        // msg is only logged; just states 1 and 3 post events (36 and 37), with the error code as
        // payload.
        String msg = "";
        if (state == 0) {
            msg = "默认状态";
        } else if (state == 1) {
            msg = "启动成功";
        } else if (state == 2) {
            msg = "首帧编码成功";
        } else if (state == 3) {
            msg = "启动失败";
        }
        MLog.r("相机状态:" + msg + " error:" + error);
        if (state == 3) {
            postStatus(37, -1, String.valueOf(error));
        } else if (state == 1) {
            postStatus(36, -1, String.valueOf(error));
        }
    }

    @Override
    public void onLocalVideoStats(LocalVideoStats stats) {
        MLog.i(TAG, "onLocalVideoStats bad:" + localBadNetCount + " fps:" + stats.sentFrameRate + " bitrate:" + stats.sentBitrate);
        // controller may be cleared by release, so the status is read only while it is set.
        int minBitRate = controller != null ? controller.getStatus() : 0;
        if (minBitRate > 0) {
            // A report counts as bad when the sent bitrate falls more than a third below the
            // controller's value; e.g. minBitRate 900 and sentBitrate 500 give 900 - 500 = 400 >
            // 900 / 3 = 300, so the count rises. Once the count exceeds 5 it is reset and
            // setRole(0) is called; a good report resets it to 0.
            if ((minBitRate - stats.sentBitrate) > minBitRate / 3) {
                localBadNetCount++;
            } else {
                localBadNetCount = 0;
            }
            if (localBadNetCount > 5) {
                localBadNetCount = 0;
                MLog.i("切换视频质量");
                if (controller != null) {
                    controller.setRole(0);
                }
            }
        }

    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        MLog.d(TAG, "onNetworkQuality->uid:" + uid + " send:" + txQuality + "  receive:" + rxQuality);
        // The send side is checked first: a report with tx quality 4 to 6 counts as bad upstream
        // even if rx is also bad, and a bad rx alone only logs without touching the counters. uid
        // 0 counts toward the local counter and any other uid toward the remote one; a report good
        // on both sides resets that side's counter.
        if (txQuality > 3 && txQuality < 7) { //上行
            if (uid == 0) {
                localBadNetCount++;
                MLog.r("本地上行网络差:" + localBadNetCount);
            } else {
                remoteBadNetCount++;
                MLog.r("对方上行网络差:" + remoteBadNetCount);
            }
        } else if (rxQuality > 3 && rxQuality < 7) { //下行
            if (uid == 0) {
                MLog.r(TAG, "本地下行网络差:" + localBadNetCount);
            } else {
                MLog.r(TAG, "对方下行网络差:" + remoteBadNetCount);
            }
        } else {
            if (uid == 0) {
                localBadNetCount = 0;
            } else {
                remoteBadNetCount = 0;
            }
        }
        MLog.d(TAG, "onNetworkQuality remote:" + remoteBadNetCount + " local:" + localBadNetCount);
        // More than 2 bad reports (e.g. three in a row for uid 0) post "bad" for the uid whose
        // counter is over, at most once every 2000 ms; if only the other side's counter is over,
        // this report posts nothing. When neither counter is over 2, "ok" is posted on every
        // report, without throttling.
        if (remoteBadNetCount > 2 || localBadNetCount > 2) {
            if ((uid == 0 && localBadNetCount > 2) || (uid > 0 && remoteBadNetCount > 2)) {
                long nowTime = System.currentTimeMillis();
                if (nowTime - lastBadNetReportTime > 2000) {
                    lastBadNetReportTime = nowTime;
                    postStatus(38, uid, "bad");
                }
            }
        } else {
            postStatus(38, uid, "ok");
        }
    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        MLog.r(TAG, "重新加入频道成功：uid->" + uid);
    }

    @Override
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
        super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
        MLog.r(TAG, "onRemoteAudioStateChanged uid:" + uid + " state:" + state + ": reason:" + reason + " ms:" + elapsed);
    }

    @Override
    public void onRemoteAudioStats(RemoteAudioStats stats) {
        // Quality events need a joined, unmuted remote user; the flags are set by onUserJoined and
        // onUserMuteAudio.
        if (remoteAudioMuted) {
            return;
        }
        if (!remoteUserJoined) {
            return;
        }
        int quality = stats.quality;
        int event = -1;
        // Quality 0 posts event 0, 4 posts 17, 1 to 3 post 16 and above 4 post 18; e.g. quality 5
        // gives 18. The payload is the transport delay and the loss rate separated by two spaces.
        switch (quality) {
            case 0:
                event = 0;
                break;
            case 4:
                event = 17;
                break;
            default:
                if (quality < 4) {
                    event = 16;
                } else if (quality > 4) {
                    event = 18;
                }
        }
        postStatus(event, -1, stats.networkTransportDelay + "  " + stats.audioLossRate);
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
        MLog.w(TAG, "onRemoteVideoStateChanged uid:" + uid + " state:" + state + ": reason:" + reason + " ms:" + elapsed);
        String msg = "";
        // Only state 0 (event 40) and state 2 (event 39) are posted, with the reason as payload;
        // other states are only logged.
        if (state == 0) {
            msg = "对方关闭了视频";
            postStatus(40, uid, "" + reason);
        } else if (state == 1) {
            msg = "对方开启了视频";
        } else if (state == 2) {
            msg = "开始播放对方视频";
            postStatus(39, uid, "" + reason);
        } else if (state == 3) {
            msg = "远端视频流卡顿";
        } else {
            msg = "远端视频流播放失败";
        }
        MLog.r(TAG, msg + ";reason:" + reason + " ms:" + elapsed);
    }

    @Override
    public void onRtcStats(RtcStats stats) {
        MLog.i(TAG, "AgoraHandler receive:" + stats.rxKBitRate + " send:" + stats.txKBitRate + " delay:" + stats.lastmileDelay);
        if (!remoteUserJoined) {
            return;
        }
        // controller may be cleared by release here too; a delay above 500ms calls setRole(0) on every
        // stats report.
        if (stats.lastmileDelay > 500 && controller != null) {
            controller.setRole(0);
        }
        // Each rate needs two reports in a row under 5 kbps (count > 1) to fire, and because the
        // counters keep rising the event repeats on each further low report. Low upload is checked
        // first, so while it holds, a low download is not reported.
        if (stats.txKBitRate < 5) {
            lowUploadCount++;
        } else {
            lowUploadCount = 0;
        }
        if (stats.rxKBitRate < 5) {
            lowDownloadCount++;
        } else {
            lowDownloadCount = 0;
        }
        if (lowUploadCount > 1) {
            boolean micMuted = controller != null && controller.isMicMuted();
            //静音时，本地没有音频上行，上行数据为0也是正常的
            if (!micMuted) {
                postStatus(26, -1, "");
            }
        } else if (lowDownloadCount > 1) {
            postStatus(27, -1, "");
        }


    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        MLog.i(TAG, "对方加入:" + uid + " elapsed:" + elapsed);
        // Enables the stats checks in onRemoteAudioStats and onRtcStats.
        remoteUserJoined = true;
        postStatus(3, uid, "");
    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
        if (muted) {
            postStatus(5, uid, "");
        } else {
            postStatus(6, uid, "");
        }
        remoteAudioMuted = muted;
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        if (muted) {
            postStatus(22, uid, "");
        } else {
            postStatus(23, uid, "");
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        MLog.r(TAG, "onUserOffline uid:" + uid + " reason:" + reason);
        // Reasons above 1 return without posting event 4; for the others, a controller with
        // autoRejoin on leaves the channel before the event is posted.
        if (reason > 1) {
            return;
        }
        if (controller != null) {
            if (controller.autoRejoin) { //开启自动加入，离开
                controller.leaveChannel();
            }
        }
        postStatus(4, uid, String.valueOf(reason));

    }

    @Override
    public void onWarning(int warn) {
        MLog.w(TAG, "onWarning " + warn);
        // Every warning posts event 29; warnings 104, 106 and 107 also post event 30, so listeners
        // receive two events for them.
        postStatus(29, -1, String.valueOf(warn));
        switch (warn) {
            case 104:
            case 106:
            case 107:
                postStatus(30, -1, String.valueOf(warn));
        }
    }


    /**
     * 超时监听
     */
    public final void startTimer() {
        // Existing Timer and TimerTask are reused when set; the task runs once, 5000 ms after
        // scheduling.
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    postStatus(13, -1, "");
                }
            };
        }
        timer.schedule(timerTask, 5000);
    }

    /**
     * Each listener is called on the caller's thread; a null entry ends the loop, so listeners
     * after it in the map's iteration order are not called. A non-null result selects the
     * four-argument overload.
     */
    public final void dispatchStatus(int what, int uid, String data, Result result) {
        if (listeners == null) {
            return;
        }
        for (AgoraStatusListener l : listeners.values()) {
            if (l != null) {
                if (result != null) {
                    l.agoraStatus(what, uid, data, result);
                } else {
                    l.agoraStatus(what, uid, data);
                }
            } else {
                return;
            }
        }
    }
}
