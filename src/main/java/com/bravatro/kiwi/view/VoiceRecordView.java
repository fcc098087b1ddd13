/*
 * Records a voice clip, shows the elapsed time and an animation, and lets the user replay, resend
 * or discard the take. Recording starts through audio focus and AudioFacade.startRecord with this
 * view as the RecordListener, and onRecordStart switches the button icon. While recording is true,
 * a background Runnable advances recordedTime in 100 ms ticks and posts messages to the handler,
 * which updates the clock and ends the take at maxAudioTime. stopRecording keeps a take only if it
 * is longer than minAudioTime and otherwise resets. A kept take is replayed through AudioPlayer,
 * whose PlayListener drives the animation and the progress ring; release frees the player, audio
 * focus and recorder.
 */
package com.bravatro.kiwi.view;

import permission.PermissionManager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braletia.shape.AnsenRelativeLayout;
import com.app.svga.SVGAImageView;
import com.app.util.FileUtil;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.bravatro.kiwi.R;

import app.audio.AudioControl;
import app.audio.AudioPlayer;
import app.audio2.AudioFacade;
import app.audio2.AudioRecorderManager;
import app.audio2.AudioUtils;
import app.chat.view.TimeFormatter;
import permission.PermissionHelper;

/**
 * 录音View,录音业务逻辑相关
 */
public class VoiceRecordView extends LinearLayout implements AudioRecorderManager.RecordListener {
    /**
     * CHANGE_RECORD_STATE, CHANGE_PLAY_STATE and RESET_STATE are also used as values of
     * recordState and are compared in updateRecordState.
     */
    private static final int CHANGE_RECORD_STATE = 100001;//更改录音状态按钮
    private static final int CHANGE_PLAY_STATE = 100002;
    private static final int RECORD_START = 100004;
    private static final int RECORD_END = 100005;
    private static final int CHANGE_SEEK_PROGRESS = 100006;
    private static final int CHANGE_TIME_TEXT = 100008;
    private static final int RECORD_RUN = 100009;
    private static final int RESET_STATE = 100010;
    private static final int RECORD_COMPLETE = 100011;

    /**
     * Name of the SharedPreferences file written by saveRecordPref; RECORD_START stores
     * REQUEST_PERMISSION as true there.
     */
    private static final String VOICE_CONFIG_FILE = "VoiceButton"; //相关配置文件
    private static final String REQUEST_PERMISSION = "record_Request_Permission";

    public String voiceSaveDir; // 保存目录
    public TextView timeText; // 时间
    public TextView bottomTip; // 底部提示Textview
    public TextView timeTip; //录音时长提示
    public TextView sendButton; // 发送
    public TextView resetButton; // 清除上次录音
    public ImageView recordButton; //录音 暂停
    public CircularProgressBar progressBar; //录音进度
    public AnsenRelativeLayout svgaContainer; //svga 录音动画背景
    public SVGAImageView svgaView; //录音动画

    public AudioManager audioManager; // 用于控制后台音乐
    /**
     * Both limits are in milliseconds and are compared with recordedTime. A take must be strictly
     * longer than minAudioTime (5000) to be kept, and the timer ends it once recordedTime reaches
     * maxAudioTime (180000).
     */
    public int minAudioTime = 5000; // 语音最低时常
    public int maxAudioTime = 180 * 1000; // 语音最大时常
    /**
     * Starts at CHANGE_RECORD_STATE, so a first updateRecordState(CHANGE_RECORD_STATE) changes
     * nothing, because the guard there only acts on a different value.
     */
    public int recordState = CHANGE_RECORD_STATE; // 初始状态
    /**
     * Written on the UI thread and read by recordTimer's loop on its own thread; setting it to
     * false is what ends that loop.
     */
    public boolean recording = false; // 录音中状态
    public boolean recordFinished = false; // 录音完成状态
    public boolean bottomTipEnabled = true; //底部显示提示信息
    public boolean timeTipEnabled = false; //是否显示录音时长提示

    /**
     * Grows by 100 for each 100 ms sleep of recordTimer, so it counts ticks rather than reading a
     * clock; for example, 50 ticks give 5000, and CHANGE_TIME_TEXT then passes 5 to formatClock.
     */
    public long recordedTime = 0; // 已经录制的时间
    public String recordingFilePath = ""; // 录音文件路径

    public AudioPlayer audioPlayer; //用于播放录制的文件
    public AudioControl voiceListener; //录音事件回调

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Sent only from onPermissionResult(true). recording must already be true when the
                // timer thread starts, or its loop exits at once.
                case RECORD_START:
                    Log.i("devlog", "准备录音");
                    recording = true;
                    recordFinished = false;
                    bottomTip.setVisibility(bottomTipEnabled ? VISIBLE : GONE);
                    saveRecordPref(REQUEST_PERMISSION, true);
                    new Thread(recordTimer).start();
                    break;
                case CHANGE_TIME_TEXT:
                    //更新录音时间显示
                    timeText.setText(
                            TimeFormatter.formatClock(recordedTime / 1000)); //秒数
                    break;
                case RECORD_RUN:
                    //实际开始录音
                    AudioFacade.getInstance().startRecord(voiceSaveDir, VoiceRecordView.this);
                    handler.sendEmptyMessageDelayed(CHANGE_SEEK_PROGRESS, 1000);
                    resetState();
                    break;
                // Sent by the timer once recordedTime reaches maxAudioTime, and by
                // updateRecordState(RESET_STATE).
                case RECORD_COMPLETE:
                    //停止录音
                    AudioFacade.getInstance().stopRecording();
                    stopSvgaAnimation();
                    stopRecording();
                    break;
            }
        }
    };

    public VoiceRecordView(Context context) {
        this(context, null);
    }

    public VoiceRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The app cache path becomes voiceSaveDir, the directory handed to
        // AudioFacade.startRecord.
        initViews(context, FileUtil.getCachePath());
    }

    /**
     * 更换状态
     */
    public final void updateRecordState(int state) {
        // Only a change of state acts, so repeating RESET_STATE does not post a second
        // RECORD_COMPLETE.
        if (recordState != state) {
            recordState = state;
            if (state == CHANGE_RECORD_STATE) {
                //录音开始
                recordButton.setImageResource(R.mipmap.icon_voice_start);
            } else if (state == CHANGE_PLAY_STATE) {
                //录音中
                recordButton.setImageResource(R.mipmap.icon_voice_stop);
            } else if (state == RESET_STATE) {
                // RECORD_COMPLETE calls stopRecording, which may call
                // updateRecordState(RESET_STATE) again; that call does nothing because recordState
                // already holds this value, which stops the cycle.
                handler.sendEmptyMessage(RECORD_COMPLETE);
                recordButton.setImageResource(R.mipmap.icon_voice_play);
            } else {
                // Any other value, such as -1 from the replay click, shows the pause icon and
                // stays in recordState, so a later RESET_STATE takes effect again.
                recordButton.setImageResource(R.mipmap.icon_voice_pause);
            }
        }
    }

    public final void setControlsVisible(boolean visible) {
        updateControls(visible, visible);
    }

    public void stopRecording() {
        AudioFacade.getInstance().stopRecording();
        // The check is strictly greater: with minAudioTime 5000, a take of exactly 5000 ms is
        // discarded, while a take of 5100 is kept, shows the play icon, gives back audio focus and
        // reveals the send and reset buttons.
        if (recordedTime > minAudioTime) {
            recording = false;
            recordFinished = true;
            recordTimer.run();

            updateRecordState(RESET_STATE);
            if (this.audioManager != null) {
                this.audioManager.abandonAudioFocus(null);
            }

            setControlsVisible(true);

        } else {
            // A take that is too short puts the view back in its idle state, and the listener
            // receives the minimum in whole seconds, e.g. 5 for 5000 ms.
            setControlsVisible(false);
            resetState();
            bottomTip.setVisibility(bottomTipEnabled ? VISIBLE : GONE);

            if (voiceListener != null) {
                voiceListener.setVolume(minAudioTime / 1000);
            }
        }
    }

    //声音按钮相关业务逻辑
    public final void updateControls(boolean send, boolean showSvga) {

        // Returns early when any of these three views is missing from the layout.
        if (sendButton == null || resetButton == null || svgaContainer == null) {
            return;
        }
        // Once setBottomTipStyle has enabled it, timeTip is shown exactly when the animation is
        // hidden.
        if (timeTipEnabled) {
            timeTip.setVisibility(showSvga ? GONE : VISIBLE);
        }
        // INVISIBLE rather than GONE keeps the container's space, so the layout does not shift.
        svgaContainer.setVisibility(showSvga ? VISIBLE : INVISIBLE);

        sendButton.setVisibility(send ? VISIBLE : GONE);
        resetButton.setVisibility(send ? VISIBLE : GONE);
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Runs on the thread started by RECORD_START and reaches the views only through handler
     * messages. The check comes before the increment, so RECORD_COMPLETE is first sent on the tick
     * after recordedTime reaches maxAudioTime, and again on each tick until stopRecording clears
     * recording.
     */
    public Runnable recordTimer = new Runnable() {
        @Override
        public void run() {
            while (recording) {
                try {
                    Thread.sleep(100);
                    //获取声音时间
                    if (recordedTime >= maxAudioTime) {
                        handler.sendEmptyMessage(RECORD_COMPLETE);
                    } else {
                        handler.sendEmptyMessage(RECORD_END);
                        handler.sendEmptyMessage(CHANGE_TIME_TEXT);
                    }
                    recordedTime += 100;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void onRecordStart(String audioPath) {
        Log.i("devlog", "开始录音 " + audioPath);
        if (this.voiceListener != null) {
            this.voiceListener.stop();
        }
        recordingFilePath = audioPath;
        updateRecordState(CHANGE_PLAY_STATE);
    }

    @Override
    public void onRecordStop(String fileName, long recordTime) {
        Log.i("devlog", "VoiceButton prepareFinish 录音准备完成:" + fileName);
        recordingFilePath = fileName;
    }

    @Override
    public void onTimeChanged(long recordTime) {
        // 不使用此处时间
    }

    @Override
    public void onVolumeChanged(long volume, int bytes) {
        AudioUtils.notifyProgress(this, volume, bytes);
    }

    @Override
    public void onRecordError(String errorType) {
        if (this.voiceListener != null) {
            this.voiceListener.play(errorType);
        }
    }

    /**
     * Returns early if the layout lacks the container or the animation view.
     */
    public final void showSvgaView() {
        if (svgaContainer == null || svgaView == null) {
            return;
        }
        timeTip.setVisibility(GONE);
        svgaContainer.setVisibility(VISIBLE);
        svgaView.loadWithDelays("svga_voice_record.svga", 0, -1);
    }

    /**
     * 其设置底部提示样式
     */
    public void setBottomTipStyle(boolean enabled, boolean bold, boolean timeTipVisible) {
        // These flags are read later by RECORD_START, stopRecording and updateControls. Enabling
        // the bottom tip also shows timeTip at once; disabling it hides nothing here.
        bottomTipEnabled = enabled;
        timeTipEnabled = timeTipVisible;
        if (bottomTip != null) {
            bottomTip.setTypeface(Typeface.SANS_SERIF, bold ? Typeface.BOLD : Typeface.NORMAL);
        }
        if (bottomTipEnabled) {
            if (timeTip != null) {
                timeTip.setVisibility(VISIBLE);
            }
        }
    }

    public boolean isRecordFinished() {
        return recordFinished;
    }

    /**
     * commit writes synchronously on the calling thread, here the handler's thread.
     */
    public void saveRecordPref(String key, boolean value) {
        SharedPreferences sp = getContext()
                .getSharedPreferences(VOICE_CONFIG_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (editor != null) {
            editor.putBoolean(key, value);
            editor.commit();
        }
    }

    public final void initViews(Context context, String saveDir) {
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // its children.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_voice_button, this, true);

        svgaView = contentView.findViewById(R.id.svga_voice_one);
        timeText = contentView.findViewById(R.id.tv_voice_time);
        bottomTip = contentView.findViewById(R.id.tv_start_record);
        sendButton = contentView.findViewById(R.id.tv_send);
        resetButton = contentView.findViewById(R.id.tv_reset);
        recordButton = contentView.findViewById(R.id.iv_record);
        progressBar = contentView.findViewById(R.id.progressbar);
        svgaContainer = contentView.findViewById(R.id.arl_svga_container);
        timeTip = contentView.findViewById(R.id.tv_voice_time_tip);
        voiceSaveDir = saveDir;

        // Used to request and abandon transient audio focus around a take; release sets it to
        // null.
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

        recordButton.setOnClickListener(clickListener);
        resetButton.setOnClickListener(clickListener);
        sendButton.setOnClickListener(clickListener);

        progressBar.setProgress(0f);
        progressBar.setProgressBarWidth(3f);
        progressBar.setBackgroundColor(Color.TRANSPARENT);
        progressBar.setProgressBarColor(0xFFFF5DA9);
    }

    public String getRecordingFilePath() {
        return recordingFilePath;
    }

    public long getRecordingTime() {
        return recordedTime;
    }

    public int getShortTime() {
        return minAudioTime;
    }

    public String getVoiceSaveDir() {
        return voiceSaveDir;
    }

    public void setMinAudioTime(int minAudioTime) {
        this.minAudioTime = minAudioTime;
    }

    public void setMaxAudioTime(int maxAudioTime) {
        this.maxAudioTime = maxAudioTime;
    }

    public void setBottomTipText(String text) {
        if (bottomTip != null) {
            this.bottomTip.setText(text);
        }
    }

    public void setBottomTipTextColor(int color) {
        if (bottomTip != null) {
            this.bottomTip.setTextColor(color);
        }
    }

    public void setBottomTipTextSize(int size) {
        if (bottomTip != null) {
            this.bottomTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    public final void stopSvgaAnimation() {
        if (this.svgaView != null) {
            this.svgaView.stopAnimation();
        }
    }

    /**
     * Resets the counter and then requests transient focus on the music stream. Only a granted
     * request starts the recorder, with this view receiving its callbacks; a failed request
     * reaches the listener as AUDIO_FOCUS_REQUEST_FAILED.
     */
    public final void startRecording() {
        recordedTime = 0;
        //获取音频焦点
        int result = audioManager.requestAudioFocus(null,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            //开始录音
            AudioFacade.getInstance().startRecord(voiceSaveDir, this);
        } else if (result == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
            //录音出错
            Log.i("devlog", "111 录音出错");
            if (this.voiceListener != null) {
                this.voiceListener.play("AUDIO_FOCUS_REQUEST_FAILED");
            }
        }
    }

    /**
     * 重录、发送、录音及播放按钮点击
     */
    public View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dispatches on the clicked view's id; the three ids are the buttons wired in
            // initViews.
            if (v.getId() == R.id.tv_reset) {
                resetRecord();
            } else if (v.getId() == R.id.tv_send) {
                if (voiceListener != null) {
                    voiceListener.playWithDuration(recordingFilePath, recordedTime);
                }
            } else if (v.getId() == R.id.iv_record) {
                // In the idle state, with RECORD_AUDIO granted, recording starts only while the
                // listener reports isPlaying; without the permission it is requested instead.
                if (!recording && !recordFinished) {
                    if (PermissionManager.getInstance().hasPermissions(android.Manifest.permission.RECORD_AUDIO)) {
                        if (voiceListener != null && voiceListener.isPlaying()) {
                            startRecording();
                            showSvgaView();
                        }
                    } else {
                        PermissionHelper.getHelper().requestAudio(null, true);
                    }
                } else {
                    // During recording a click stops the take. Otherwise a finished take is
                    // replayed, first showing the pause icon through state -1.
                    if (recording) {
                        stopRecording();
                        stopSvgaAnimation();
                    } else {
                        updateRecordState(-1);
                        if (audioPlayer == null) {
                            audioPlayer = new AudioPlayer(playerCallback);
                        }
                        // If the player is already playing, onComplete runs first, so the
                        // animation, progress and controls reset before play is called again.
                        if (audioPlayer.isPlaying() && playerCallback != null) {
                            playerCallback.onComplete();
                        }
                        audioPlayer.play(getContext(), recordingFilePath, null, true);
                    }
                }
            }
        }
    };

    /**
     * Callbacks from AudioPlayer during replay; onProgress posts its update to the UI thread
     * through post.
     */
    public AudioPlayer.PlayListener playerCallback = new AudioPlayer.PlayListener() {

        @Override
        public void onPlay() {
            //播放动画效果
            showSvgaView();
            updateControls(false, true);
        }

        @Override
        public void onPause() {
            stopSvgaAnimation();
            updateRecordState(RESET_STATE);
        }

        @Override
        public void onComplete() {
            stopSvgaAnimation();
            progressBar.setProgress(0);

            updateRecordState(RESET_STATE);
            setControlsVisible(true);
        }

        @Override
        public void onError(String msg) {
        }

        @Override
        public void onProgress(final int progress) {
            post(new Runnable() {
                 @Override
                 public void run() {
                     if (progressBar != null) {
                         progressBar.setProgressMax(1f);
                         // Progress is divided by recordedTime against a max of 1: for example,
                         // 2500 of 5000 gives 0.5, a half-full ring.
                         progressBar.setProgress(progress / (float) recordedTime);
                     }
                 }
            });
        }
    };

    public void setVoiceListener(AudioControl voiceListener) {
        this.voiceListener = voiceListener;
    }

    /**
     * 重新录制
     */
    public void resetRecord() {
        // Discards the current take and shows the bottom tip whatever bottomTipEnabled says.
        setControlsVisible(false);
        resetState();
        if (voiceListener != null) {
            voiceListener.pause();
        }
        if (bottomTip != null) {
            bottomTip.setVisibility(VISIBLE);
        }
    }

    /**
     * Afterwards audioPlayer, audioManager, playerCallback and voiceListener are all null, and the
     * shared recorder is stopped and released.
     */
    public void release() {
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
        if (this.audioManager != null) {
            this.audioManager.abandonAudioFocus(null);
            this.audioManager = null;
        }
        AudioFacade.getInstance().stopRecording();
        AudioFacade.getInstance().releaseRecorder();
        playerCallback = null;
        voiceListener = null;
        if (svgaView != null) {
            svgaView.stopAnimation(true);
        }
    }

    /**
     * Returns every flag and the counter to idle; updateRecordState restores the start icon unless
     * it is already shown.
     */
    public void resetState() {
        recording = false; // 录音中状态
        recordFinished = false; // 录音完成状态
        recordedTime = 0; // 已经录制的时间

        updateRecordState(CHANGE_RECORD_STATE);
        timeText.setText("00:00");
        progressBar.setProgress(0);
        setControlsVisible(false);
        stopSvgaAnimation();
    }

    @Override
    public void onPermissionResult(boolean result) {
        if (result) {
            handler.sendEmptyMessage(RECORD_START);
        }
    }
}
