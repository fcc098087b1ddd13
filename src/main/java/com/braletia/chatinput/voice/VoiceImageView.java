/*
 * Turns a long press on an image view into a hold-to-record voice take. A long click requests
 * audio focus and starts the AudioRecorder; the recorder's success callback becomes a Handler
 * message that sets isRecording, shows the dialog and starts a thread adding 100 ms ticks to
 * voiceTime, which posts messages back for dialog hiding and the time limit. Finger moves switch
 * currentState between inside and moved out, and the release either finishes the take through
 * voiceListener.onRecordFinish or cancels it, after which resetRecordState clears the shared flags
 * and audio focus. recorder and audioManager are dereferenced without null checks when recording
 * starts, so they must be assigned first.
 */
package com.braletia.chatinput.voice;

import chat.ChatView;
import chat.InviteLinkAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.braletia.chatinput.R;

public class VoiceImageView extends AppCompatImageView implements AudioRecorder.RecordListener {

    // 录音时长(毫秒)
    public long voiceTime;

    // msg类型
    // 准备录音
    private static final int REPORT_GET_RECORD_PERMISSION = 100004;
    // 隐藏dialog
    private static final int REPORT_MOVE_TO_CANCEL_STATE = 100005;
    // 松开取消
    private static final int REPORT_RELEASE_TO_CANCEL_STATE = 100006;
    // 剩余10s
    private static final int REPORT_RECORDING_STILL_LEFT = 100008;
    // 录音超过限制时长
    private static final int REPORT_RECORDING_LIMITED_LENGTH = 100007;
    // 开始录音
    private static final int REPORT_START_RECORD = 100009;

    // 最大录音时间
    public int maxRecordTime = 60 * 1000;

    /**
     * Only the ticker compares voiceTime with this; the too-short check on release uses a fixed
     * 500 ms instead.
     */
    public int minRecordTime = 1 * 1000;

    // 是否在录音中
    public boolean isRecording = false;

    public AudioRecorder recorder;
    public AudioManager audioManager;
    public String voiceFilePath;// 录音文件路径
    public String voiceSaveDir; // 录音文件保存的目录

    public ChatView permissionHelper;

    public InviteLinkAdapter voiceListener;

    public boolean needShowTipDialog = true;// 选择是否需要展示录音对话框

    /**
     * Set only once audio focus is granted in startRecording; on release it separates a real long
     * press from an ordinary tap.
     */
    public boolean pressed = false;

    /**
     * Defaults to false, and until it is set every touch event is consumed before
     * super.onTouchEvent, so the long-click listener never fires either.
     */
    public boolean touchEnabled = false;

    // 当前录音-动效值 默认100001
    public static final int CURRENT_RECORD_NORMAL = 100001;
    // 当前录音-手指按下且在控件范围内
    public static final int CURRENT_RECORD_CANCEL = 100002;
    // 当前录音-手指移出控件范围
    public static final int CURRENT_RECORD_FINGER_MOVE_OUT_SECOND = 100003;


    // 当前录音-voice动效状态
    public int currentState = CURRENT_RECORD_NORMAL;


    public VoiceImageView(Context context) {
        this(context, null);
    }

    public VoiceImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 长按开始录音的监听
        setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // While a permission request is pending the long click is consumed without
                // recording, and the user has to press again.
                if (voiceListener != null && voiceListener.needsPermission()) {
                    Log.i("ansen", "长按录音 需要请求权限");
                    return true;
                }
                if (voiceListener != null && voiceListener.canRecord()) {
                    startRecording();
                }
                return true;
            }
        });
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return true;
        }
        Log.i("ansen", "mCurrentState:" + currentState + " mVoiceTime:" + voiceTime);
        int x = (int) event.getX();
        int y = (int) event.getY();
        int action = event.getAction();
        switch (action) {
            // Each new press starts in the inside-the-view state, so a previous take's moved-out
            // state cannot carry over.
            case MotionEvent.ACTION_DOWN:
                // touch 后 重置录音-动效状态
                setState(CURRENT_RECORD_CANCEL);
                break;
            case MotionEvent.ACTION_MOVE:
                // Before the recorder's callback has set isRecording, moves are ignored and the
                // state stays as set on ACTION_DOWN.
                if (isRecording) {
                    if (isOutOfBounds(x, y)) {
                        setState(CURRENT_RECORD_FINGER_MOVE_OUT_SECOND);
                    } else {
                        setState(CURRENT_RECORD_CANCEL);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Without a granted long press there is no take to end, so only the state is reset
                // and the event goes to the default handling.
                if (!pressed) {// 长按
                    resetRecordState();
                    return super.onTouchEvent(event);
                }
                // A take shorter than 500 ms is discarded even when minRecordTime is lower; for
                // example, a release at voiceTime 400 deletes the file instead of handing it on.
                if (!isRecording || voiceTime < 500) {
                    Log.i("ansen", "长按了  但是录音时间太短");
                    if (needShowTipDialog) { // 显示了dialog 才需要展示 录音tip弹窗
                        permissionHelper.hideVoiceDialog();
                        recorder.cancelRecording();// 取消录音
                    } else {
                        recorder.cancelRecording();// 取消录音
                        // Without the tip dialog, REPORT_RELEASE_TO_CANCEL_STATE is posted one
                        // second later and hides the dialog.
                        messageHandler.sendEmptyMessageDelayed(REPORT_RELEASE_TO_CANCEL_STATE, 1000);
                        if (voiceListener != null) {
                            voiceListener.onRecordCancel();
                        }
                    }
                } else {
                    // Both branches hide the dialog; inside the view the take is finished and its
                    // file handed to the listener, moved out it is cancelled and its file deleted.
                    if (currentState == CURRENT_RECORD_CANCEL) {
                        permissionHelper.hideVoiceDialog();
                        recorder.releaseRecorder();
                        if (voiceListener != null) {
                            voiceListener.onRecordFinish(voiceFilePath, voiceTime);
                        }
                    } else if (currentState == CURRENT_RECORD_FINGER_MOVE_OUT_SECOND) {
                        permissionHelper.hideVoiceDialog();
                        recorder.cancelRecording();
                        if (voiceListener != null) {
                            voiceListener.onRecordCancel();
                        }
                    }
                }
                // 松手即 重置录音状态
                resetRecordState();
                break;
            default:

                break;
        }
        // Handled releases also reach super.onTouchEvent, which lets the view's own click and
        // long-press tracking see the end of the gesture.
        return super.onTouchEvent(event);
    }

    // 重置录音状态
    public final void resetRecordState() {
        // Clearing isRecording also ends the ticker thread's loop at its next check.
        pressed = false;
        isRecording = false;
        voiceTime = 0;
        // 手指松开 重置录音-动效状态
        setState(CURRENT_RECORD_NORMAL);
        if (audioManager != null) {
            // Gives back the focus that startRecording requested with a null listener.
            audioManager.abandonAudioFocus(null);
        }
    }

    /**
     * Runs on the thread that created the view, so every dialog, recorder and listener call
     * triggered by the ticker thread or the recorder callback happens there.
     */
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.i("ansen", "Handler 准备录音 " + msg.what);
            switch (msg.what) {
                case REPORT_GET_RECORD_PERMISSION:  //立即开始录音
                    //保存用户长按后的 显示的状态
                    Log.i("ansen", "Handler 准备录音");
                    // isRecording becomes true only here, after the recorder has started, which
                    // also keeps the ticker loop below alive.
                    isRecording = true;
                    Log.i("ansen", "hasRecordPermission:"+ needRequestPermission());
                    if (!needRequestPermission()) {
                        Log.i("ansen", "isRecording:"+isRecording);
                        if (needShowTipDialog) { // 显示了dialog 才需要展示 录音tip弹窗
                            permissionHelper.showVoiceDialog(CURRENT_RECORD_NORMAL);
                        }
                    }
                    // Storing this flag makes needRequestPermission return false from now on, so
                    // the dialog is shown on later takes.
                    putVoiceBoolean("record_Request_Permission", true);
                    // A new ticker thread per started take; it stops once resetRecordState clears
                    // isRecording.
                    new Thread(voiceLevelRunnable).start();
                    break;
                case REPORT_RECORDING_LIMITED_LENGTH: // 录音超过限制
                    // Held inside the view, the take is finished at the limit as if let go there;
                    // moved out, it waits for the release that cancels it.
                    if (currentState == CURRENT_RECORD_CANCEL) {
                        permissionHelper.hideVoiceDialog();
                        recorder.releaseRecorder();
                        if (voiceListener != null) {
                            voiceListener.onRecordFinish(voiceFilePath, voiceTime);
                        }
                        // Clearing isRecording stops the ticker, so the limit is handled once;
                        // while moved out the ticker keeps posting this message every 100 ms until
                        // the finger is lifted.
                        resetRecordState();
                    }
                    break;
                case REPORT_RECORDING_STILL_LEFT:  //剩余10s
                    // Hides the dialog on each tick between 50100 ms and maxRecordTime.
                    permissionHelper.hideVoiceDialog();
                    break;
                case REPORT_MOVE_TO_CANCEL_STATE: //隐藏dialog
                    if (permissionHelper != null) {
                        permissionHelper.hideVoiceDialog();
                    }
                    break;
                case REPORT_RELEASE_TO_CANCEL_STATE:
                    permissionHelper.hideVoiceDialog();
                    break;
                case REPORT_START_RECORD:
                    // Reached two seconds after a permission request: the recorder is started and
                    // then cancelled at once, so this take is never kept.
                    recorder.startRecording();
                    if (needShowTipDialog) { // 显示了dialog 才需要展示 录音tip弹窗
                        permissionHelper.hideVoiceDialog();
                    } else {
                        if (voiceListener != null) {
                            voiceListener.onRecordCancel();
                        }
                    }
                    recorder.cancelRecording();// 取消录音
                    messageHandler.sendEmptyMessageDelayed(REPORT_RELEASE_TO_CANCEL_STATE, 1000);
                    resetRecordState();
                    break;
            }
        }
    };


    /**
     * 重置 录音 动效状态
     */
    public final void setState(int state) {
        // Repeated calls with the same state do nothing, so icon updates and listener callbacks
        // fire only on a real change.
        if (currentState == state) {
            return;
        }
        this.currentState = state;
        if (this.currentState == CURRENT_RECORD_NORMAL) {
            if (voiceListener != null) {
                voiceListener.onStateNormal();
            }
        } else if (this.currentState == CURRENT_RECORD_CANCEL) {
            if (needShowTipDialog) { // 显示了dialog 才需要展示 录音tip弹窗
                if (isRecording) {
                    permissionHelper.updateVoiceIcon(CURRENT_RECORD_CANCEL);
                }
            } else {
                if (voiceListener != null) {
                    voiceListener.onStateCancel();
                }
            }
        } else if (this.currentState == CURRENT_RECORD_FINGER_MOVE_OUT_SECOND) {
            if (needShowTipDialog) { // 显示了dialog 才需要展示 录音tip弹窗
                if (isRecording) {
                    permissionHelper.updateVoiceIcon(CURRENT_RECORD_FINGER_MOVE_OUT_SECOND);
                }
            } else {
                if (voiceListener != null) {
                    voiceListener.onStateMoveOut();
                }
            }
        }

    }

    public final boolean isOutOfBounds(int x, int y) {
        // Left and right edges are exact, while top and bottom allow 50 px of slack; for a 200 by
        // 100 view, y = -50 and y = 150 still count as inside, but y = -51 or x = 201 do not.
        return x < 0 || x > getWidth() || y < -50 || y > getHeight() + 50;
    }


    /**
     * 录音子线程
     */
    public Runnable voiceLevelRunnable = new Runnable() {
        // Counts elapsed time by sleeping, so voiceTime is a tick count times 100 ms rather than
        // the recorder's own duration.
        @Override
        public void run() {
            Log.i("ansen", "mGetVoiceLevelRunnable isRecording:" + isRecording);
            // isRecording is cleared from the main thread by resetRecordState, so this loop checks
            // it again after each sleep.
            while (isRecording) {
                try {
                    Thread.sleep(100);
                    voiceTime += 100;
                    // With the defaults, ticks at 100 to 1000 ms post REPORT_MOVE_TO_CANCEL_STATE,
                    // 1100 to 50000 ms post nothing, and 50100 to 60000 ms post
                    // REPORT_RECORDING_STILL_LEFT. Because the middle branch still takes 60000 ms,
                    // the limit message is first posted at 60100. The 50000 bound is fixed, so
                    // with a maxRecordTime of 30000 the middle branch never matches and the limit
                    // is posted from 30000 on.
                    if (voiceTime <= minRecordTime) {
                        messageHandler.sendEmptyMessage(REPORT_MOVE_TO_CANCEL_STATE);
                    } else if (voiceTime > minRecordTime && voiceTime > 50000 && voiceTime <= maxRecordTime) {
                        messageHandler.sendEmptyMessage(REPORT_RECORDING_STILL_LEFT);
                    } else if (voiceTime >= maxRecordTime) {
                        messageHandler.sendEmptyMessage(REPORT_RECORDING_LIMITED_LENGTH);
                    }
                    Log.i("ansen", "mGetVoiceLevelRunnable mVoiceTime:" + voiceTime + ";maxRecordTime=" + maxRecordTime + ";mCurrentState=" + currentState);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 录音开始后回调
     *
     * @param voiceFilePath 录音文件路径
     */
    @Override
    public void onRecordFinished(String voiceFilePath) {
        Log.i("ansen", "录音预览完成 保存路径:" + voiceFilePath);
        this.voiceFilePath = voiceFilePath;
        // The path is stored before the message is posted, so a release after the take has started
        // can hand voiceFilePath to onRecordFinish.
        messageHandler.sendEmptyMessage(REPORT_GET_RECORD_PERMISSION);
    }

    /**
     * error
     * 录音出错
     */
    @Override
    public void onRecordError(String errorMsg) {
        Log.i("ansen", "111 录音出错");
        if (voiceListener != null) {
            voiceListener.onRecordError(errorMsg);
        }
    }

    public String getVoiceSaveDir() {
        return this.voiceSaveDir;
    }

    public void setMaxRecordTime(int maxRecordTime) {
        this.maxRecordTime = maxRecordTime;
    }

    public void setMinRecordTime(int minRecordTime) {
        this.minRecordTime = minRecordTime;
    }

    public void setNeedShowTipDialog(boolean needShowTipDialog) {
        this.needShowTipDialog = needShowTipDialog;
    }

    public void setVoiceListener(InviteLinkAdapter voiceListener) {
        this.voiceListener = voiceListener;
    }

    public final void startRecording() {
        voiceTime = 0;
        // Transient focus for music playback is requested without a focus listener;
        // abandonAudioFocus in resetRecordState releases it.
        int focuResult = audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        if (focuResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            pressed = true;
            // On the first attempt that needs permission, no real take starts; the request text
            // goes to the listener and a probe start follows two seconds later.
            if (needRequestPermission()) {
                if (voiceListener != null) {
                    voiceListener.onRequestPermission(getResources().getString(R.string.record_request_permission));
                }
                messageHandler.sendEmptyMessageDelayed(REPORT_START_RECORD, 2000);
            } else {
                Log.i("ansen", "longClickAudio 开始录音");
                if (voiceListener != null) {
                    voiceListener.onRecordStart();  //在录音状态的前置状态可以做些逻辑操作,比如音频声音暂停等操作
                }
                //开始录音
                recorder.startRecording();
            }
        } else if (focuResult == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
            Log.i("ansen", "111 录音出错");
            if (voiceListener != null)
                voiceListener.onRecordError("AUDIO_FOCUS_REQUEST_FAILED");
        }
    }


    public final boolean needRequestPermission() {
        // True only on devices whose manufacturer string is exactly "smartisan", and only until
        // REPORT_GET_RECORD_PERMISSION has stored the flag.
        boolean hasRequestTip = getVoiceBoolean("record_Request_Permission");
        // smartisan 手机首次录音需先请求权限
        return Build.MANUFACTURER.equals("smartisan") && !hasRequestTip;
    }


    // 用sharepreference存／取判断是否第一次发送录音
    public boolean getVoiceBoolean(String key) {
        SharedPreferences sPref = null;
        // A private preferences file named "VoiceButton" holds this view's stored flags; a missing
        // key reads as false.
        sPref = getContext().getSharedPreferences("VoiceButton", Context.MODE_PRIVATE);
        if (sPref != null) {
            return sPref.getBoolean(key, false);
        } else {
            return false;
        }
    }

    public void putVoiceBoolean(String key, boolean value) {
        SharedPreferences sPref = getContext().getSharedPreferences("VoiceButton", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sPref.edit();
        if (editor != null) {
            editor.putBoolean(key, value);
            // commit() writes synchronously on the calling thread, so the flag is stored before
            // the handler goes on to start the ticker.
            editor.commit();
        }
    }
}
