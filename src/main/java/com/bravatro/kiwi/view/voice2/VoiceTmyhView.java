/*
 * A press-and-hold voice recording button: a long press requests transient audio focus and starts
 * the recorder, the recorder's callback posts MSG_AUDIO_PREPARED, and that message starts a timer
 * thread that adds 100 ms to mVoiceTime per tick and posts countdown or time-limit messages back
 * to mHandler. Lifting or cancelling the touch then finishes, cancels or rejects the take as too
 * short, and resetState clears the shared flags that the timer loop and later messages check. init
 * must run before any of this, since it sets the recorder, the audio manager and the listeners. A
 * stored preference flag adds a one-time start-and-cancel step on "smartisan" devices.
 */
package com.bravatro.kiwi.view.voice2;

import voice.VoiceListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braletia.chatinput.voice.AudioRecorder;
import com.app.model.RuntimeData;
import com.app.svga.SVGAImageView;
import com.app.util.MLog;
import com.app.util.VirateUtil;
import com.bravatro.kiwi.R;

/**
 * Registered as the recorder's listener in init, so recorder callbacks arrive in onRecordFinished
 * and onRecordError below.
 */
public class VoiceTmyhView extends RelativeLayout implements AudioRecorder.RecordListener {
    public TextView tipText;
    public RippleBackground rippleBg;
    public ImageButton ivButton;
    public TextView tvVoiceTime;
    public SVGAImageView mSvgaView;
    public RelativeLayout mSvgaContainer;

    /**
     * init overwrites both limits, taking seconds and multiplying by 1000.
     */
    public int maxRecordTime = 60 * 1000;//默认60s 单位ms
    public int minRecordTime = 2 * 1000;//单位ms 录音超过2s

    public AudioManager mAudioManager;

    private static final int STATE_NORMAL = 100001;// 正常状态
    private static final int STATE_RECORDING = 100002;// 录音中
    private static final int STATE_WANT_CANCEL = 100003;// 想要取消

    /**
     * Holds one of the three STATE_ constants; changeState updates the tip text only when this
     * value changes.
     */
    public int state = STATE_NORMAL;
    /**
     * Set only when startRecording is granted focus; MSG_AUDIO_PREPARED and the touch-up branch
     * both depend on it, and resetState clears it.
     */
    public boolean mAudioFocusGained = false;
    /**
     * Set on the handler's thread in MSG_AUDIO_PREPARED and read by the timer thread's loop
     * condition; clearing it ends that loop.
     */
    public boolean isRecording = false;
    public boolean isInitialized = false;

    public String mVoiceFilePath;// 录音文件路径
    /**
     * Milliseconds counted by the timer thread in steps of 100, compared against minRecordTime and
     * maxRecordTime.
     */
    public long mVoiceTime;// 录音时长
    public AudioRecorder mRecorder;
    public VoiceListener mVoiceListener;
    public String mSaveDir;// 录音文件保存路径
    /**
     * Only the value 1 selects the "按住说话"/"松开发送" texts; any other value selects the recording
     * texts.
     */
    public int mType = 1;//当前录音控件类型 1:按住说话 2:按住录制

    /**
     * Message codes handled by mHandler.
     */
    private static final int MSG_AUDIO_PREPARED = 100004; //开始录音
    private static final int MSG_DIALOG_DISMISS = 100006;
    private static final int MSG_MORE_60 = 100007; //message 超过最长录音时间
    private static final int MSG_COUNTDOWN = 100008; //message 倒计时
    private static final int START_AUDIO = 100009;


    public VoiceTmyhView(Context context) {
        this(context, null);
    }

    public VoiceTmyhView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this view and caches its children; touches are ignored until init
     * sets isInitialized.
     */
    public VoiceTmyhView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.layout_audio_record ,this, true);
        tipText     = (TextView) findViewById(R.id.tv_tip);
        rippleBg    = (RippleBackground) findViewById(R.id.ripple_bg);
        ivButton    = (ImageButton) findViewById(R.id.iv_button);
        tvVoiceTime = (TextView) findViewById(R.id.tv_voice_time);
        mSvgaView   = (SVGAImageView) findViewById(R.id.svga_reconding);
        mSvgaContainer   = (RelativeLayout) findViewById(R.id.svga_container);
    }

    public OnLongClickListener longClickListener = new OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {
            // Vibrates the activity that RuntimeData reports as current, before any listener
            // check.
            VirateUtil.vibrate(RuntimeData.getInstance().getCurrentActivity(),30);
            Log.i("RecordLog", "长按录音 是否需要请求权限");
            // Returning true in each path consumes the long click. Recording starts only when a
            // listener is set, canRecord is true and checkOrRequestPermission returns false.
            if(mVoiceListener == null) {
                return true;
            }
            if(!mVoiceListener.canRecord()){
                return true;
            }
            if(!mVoiceListener.checkOrRequestPermission()) {
                startRecording();
            }
            return true;
        }
    };

    public final boolean needsPermissionRequest() {
        boolean requestPermission = getPermissionFlag("record_Request_Permission");
        // The manufacturer match is exact and case-sensitive, so on other devices this is always
        // false; the flag becomes true in MSG_AUDIO_PREPARED.
        return Build.MANUFACTURER.equals("smartisan") && !requestPermission;
    }

    public final boolean isOutsideButton(int x, int y) {
        // Horizontal bounds are the button's own width, while the vertical bounds allow 50 px of
        // slack. Example: for a 200x100 button, y = -40 is inside and y = -60 is outside.
        return x < 0 || x > ivButton.getWidth() || y < -50 || y > ivButton.getHeight() + 50;
    }

    /**
     * 根据状态改变界面
     *
     * @param state  录音按钮的状态
     */
    public final void changeState(int state) {
        MLog.d("VoiceLog", "changeState 当前类型 type:" + mType + " state:" + state);
        // Because nothing happens on an unchanged state, repeated ACTION_MOVE events inside the
        // button do not restart the animations.
        if (this.state != state) {
            this.state = state;
            if (state == STATE_NORMAL) {
                tipText.setText(mType == 1 ? "按住说话" : "按住录制");
            } else if (state == STATE_RECORDING) {
                tipText.setText(mType == 1 ? "松开发送" : "松开完成录制");
                // On ACTION_DOWN isRecording is still false, so the animations wait for
                // MSG_AUDIO_PREPARED. Moving back from the cancel zone while recording restarts
                // them here.
                if (isRecording) {
                    showRecordingUi();
                }
            } else if (state == STATE_WANT_CANCEL) {
                tipText.setText("上滑取消");
            }
        }
    }

    public void showRecordingUi(){
        // A running ripple is stopped before it is started again, so it restarts from the
        // beginning.
        if(rippleBg.isRunning()) {
            rippleBg.stopRippleAnimation();
        }
        rippleBg.startRippleAnimation();
        showSvga();
    }

    /**
     * 释放资源
     */
    public void release() {
        // The listener is detached before release so no later callback reaches this view;
        // mRecorder stays null until init runs again.
        if(mRecorder != null) {
            mRecorder.setListener(null);
            mRecorder.releaseRecorder();
            mRecorder=null;
        }
    }


    public final void startRecording() {
        // Cleared here so a new take does not inherit the previous count.
        mVoiceTime = 0;
        //开始录音前先请求焦点
        int result = mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            mAudioFocusGained = true;
            // On that device path the recorder is not started here: an error text is shown and,
            // 2000 ms later, START_AUDIO starts and at once cancels it.
            if (needsPermissionRequest()) {
                if(mVoiceListener != null) {
                    mVoiceListener.onShowError(getResources().getString(R.string.record_request_permission));
                }
                mHandler.sendEmptyMessageDelayed(START_AUDIO , 2000);
            } else {
                Log.i("RecordLog", "开始录音");
                if(mVoiceListener != null) {
                    mVoiceListener.onRecordStart();
                }
                mRecorder.startRecording();
            }
        } else if (AudioManager.AUDIOFOCUS_REQUEST_FAILED == result) {
            Log.i("RecordLog", "111 录音出错");
            if(mVoiceListener != null) {
                mVoiceListener.onRecordFailed("AUDIO_FOCUS_REQUEST_FAILED");
            }
        }
    }

    public void startVoiceInput(String directoryPath,int minRecordTime, int maxRecordTime) {
        // The null activity and type 1 select the "按住说话" texts; both times are in seconds.
        init(null, directoryPath,1, minRecordTime, maxRecordTime);
    }

    /**
     * 初始化
     *
     */
    public void init(Activity activity, String directoryPath,int type, int minRecordTime, int maxRecordTime) {
        // Seconds become milliseconds: init(null, dir, 1, 2, 60) gives 2000 and 60000.
        mType = type;
        this.minRecordTime = minRecordTime * 1000;
        this.maxRecordTime = maxRecordTime * 1000;
        tipText.setText(mType == 1 ? "按住说话" : "按住录制");
        mSaveDir = directoryPath;
        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // The recorder gets the save directory here; mVoiceFilePath is filled later from the
        // recorder's callback.
        mRecorder = AudioRecorder.getInstance(mSaveDir);
        mRecorder.setListener(this);
        ivButton.setOnLongClickListener(longClickListener);
        ivButton.setOnTouchListener(touchListener);
        // Set last, once the recorder and audio manager the touch path relies on are in place.
        isInitialized = true;
    }

    public OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Consumes touches before init has wired the recorder.
            if (!isInitialized) {
                return true;
            }
            int x = (int)event.getX();
            int y = (int)event.getY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:  //按下
                        // Only the tip text changes here; recording itself starts from the long
                        // click.
                        changeState(STATE_RECORDING);
                    break;
                case MotionEvent.ACTION_MOVE:  //移动
                    // Moves are ignored until MSG_AUDIO_PREPARED has set isRecording.
                    if (isRecording) {
                        // 根据x, y的坐标, 判断是否移除取消
                        if(isOutsideButton(x,y)) {
                            MLog.d("VoiceLog","STATE_WANT_CANCEL");
                            changeState(STATE_WANT_CANCEL);
                        }else {
                            MLog.d("VoiceLog","STATE_RECORDING");
                            changeState(STATE_RECORDING);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:  // 抬起
                case MotionEvent.ACTION_CANCEL:   // event 被上层拦截时触发
                    // Without focus (a short tap, or a long press that a listener refused) there
                    // is nothing to stop.
                    if (!mAudioFocusGained) {
                        resetState();
                    } else {
                        // With the default 2000 ms minimum, releasing after 1500 ms falls to the
                        // too-short branch. So does releasing before the recorder has reported,
                        // since isRecording is still false.
                        if (isRecording && (mVoiceTime >= minRecordTime)) {
                            if (state == STATE_RECORDING) {
                                //在这里停止录制完成
                                dismissRecordingUi();
                                if(mRecorder!=null) {
                                    // Releasing ends the take; the path reported is the one stored
                                    // by onRecordFinished.
                                    mRecorder.releaseRecorder();
                                }
                                if(null!=mVoiceListener){
                                    mVoiceListener.onRecordFinished(mVoiceFilePath,mVoiceTime);
                                }
                            } else if (state == STATE_WANT_CANCEL) {
                                dismissRecordingUi();
                                if(mRecorder!=null) {
                                    mRecorder.cancelRecording();
                                }
                                if(null!=mVoiceListener) {
                                    mVoiceListener.onRecordCancel();
                                }
                            }
                        } else {//长按了  但是录音时间太短
                            MLog.d("VoiceLog","长按了  但是录音时间太短");
                            if(mRecorder!=null) {
                                mRecorder.cancelRecording();
                            }
                            // The animations are hidden 1000 ms later instead of at once.
                            mHandler.sendEmptyMessageDelayed(MSG_DIALOG_DISMISS, 1000);
                            if(null!=mVoiceListener) {
                                mVoiceListener.onRecordCancel();
                                mVoiceListener.onRecordTooShort();
                            }
                        }
                        // Every path with focus resets, which stops the timer loop and abandons
                        // focus.
                        resetState();
                    }
                    break;
            }
            // Returning false lets the button's own touch handling run, which is what detects the
            // long click.
            return false;// 不消费 touch事件
        }
    };

    /**
     * 恢复标志
     */
    public final void resetState() {
        // Clearing these flags makes later MSG_AUDIO_PREPARED and touch-up handling treat the take
        // as over.
        mAudioFocusGained = false;
        isRecording = false;
        mVoiceTime = 0;
        changeState(STATE_NORMAL);
        if (mAudioManager != null) {    mAudioManager.abandonAudioFocus(null); }
    }

    //隐藏录音动画
    public void dismissRecordingUi() {
        if(rippleBg.isRunning()) {
            rippleBg.stopRippleAnimation();
        }
        hideSvga();
    }

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what) {
                case START_AUDIO:
                    MLog.d("VoiceLog", "START_AUDIO");
                    // 启动后立即取消录音
                    mRecorder.startRecording();
                    mRecorder.cancelRecording();
                    mHandler.sendEmptyMessageDelayed(MSG_DIALOG_DISMISS, 1000);
                    resetState();
                    break;
                case MSG_AUDIO_PREPARED: {// 开始录制
                    MLog.d("VoiceLog", "MSG_AUDIO_PREPARED 准备录音");
                    // Stale or duplicate messages still store the flag before being ignored.
                    if (!mAudioFocusGained || isRecording) {
                        putPermissionFlag("record_Request_Permission", true);
                        break;
                    }
                    isRecording = true;
                    MLog.d("RecordLog", "hasRecordPermission:" + needsPermissionRequest());
                    // The animations are skipped while the device still needs the permission step.
                    if (!needsPermissionRequest()) {
                        MLog.d("RecordLog", "isRecording:" + isRecording);
                        showRecordingUi();
                    }
                    // Once stored, needsPermissionRequest returns false on later presses.
                    putPermissionFlag("record_Request_Permission", true);

                    // The timer thread loops only while isRecording is true, so resetState is what
                    // ends it. A second MSG_AUDIO_PREPARED before a reset, or one arriving after a
                    // reset, is ignored above, so only one thread adds to mVoiceTime.
                    new Thread(timerRunnable).start();
                }
                break;
                case MSG_DIALOG_DISMISS:
                    MLog.d("VoiceLog","MSG_DIALOG_DISMISS");
                    dismissRecordingUi();
                    break;
                case MSG_MORE_60:
                    MLog.d("VoiceLog","MSG_MORE_60");
                    // In STATE_WANT_CANCEL nothing happens here; the timer keeps posting this
                    // message every tick until the touch ends, and the touch-up path then cancels
                    // the take.
                    if (state == STATE_RECORDING) {
                        dismissRecordingUi();
                        mRecorder.releaseRecorder();

                        if(null!=mVoiceListener){
                            MLog.d("VoiceLog","mVoiceFilePath:" + mVoiceFilePath + "--mVoiceTime:" + mVoiceTime);
                            mVoiceListener.onRecordFinished(mVoiceFilePath,mVoiceTime);
                        }
                        // Focus is cleared here, so the later touch-up only resets again and does
                        // not report the take a second time.
                        resetState();
                    }
                    break;
                case MSG_COUNTDOWN:
                    if(null!=mVoiceListener) {
                        // Integer division gives whole seconds: 1500 ms reports 1 and displays
                        // "00:01".
                        mVoiceListener.onRecordTimeChanged(mVoiceTime / 1000);
                    }
                    tvVoiceTime.setText(formatDuration(mVoiceTime / 1000));
                    break;
            }
        }
    };

    //点击录音后
    public Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // mVoiceTime counts ticks, not clock time, so with a 60000 ms limit the 600th tick
            // posts MSG_MORE_60.
            while (isRecording) {
                try {
                    Thread.sleep(100);
                    mVoiceTime += 100;
                    if (mVoiceTime >= maxRecordTime) {
                        MLog.d("VoiceLog", "MAX_AUDIO_TIME:" + mVoiceTime);
                        mHandler.sendEmptyMessage(MSG_MORE_60);
                    } else {
                        MLog.d("VoiceLog", "MSG_COUNTDOWN:" + mVoiceTime);
                        mHandler.sendEmptyMessage(MSG_COUNTDOWN);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };


    /**
     * Handled as the recorder-ready signal: the path is stored and MSG_AUDIO_PREPARED is posted so
     * the rest runs on mHandler's thread.
     */
    @Override
    public void onRecordFinished(String audioPath) {
        MLog.d("VoiceLog","VoiceButton prepareFinish 录音完成:" + audioPath);
        mVoiceFilePath = audioPath;
        mHandler.sendEmptyMessage(MSG_AUDIO_PREPARED);
    }

    @Override
    public void onRecordError(String result){
        // The recorder's result text is forwarded as is.
        MLog.d("VoiceLog","111 录音出错");
        if(mVoiceListener != null) {
            mVoiceListener.onRecordFailed(result);
        }
    }

    public String getVoiceSaveDir() {
        return mSaveDir;
    }

    public boolean getPermissionFlag(String key) {
        // Flags live in the private "VoiceButton" preferences file and default to false when
        // missing.
        SharedPreferences preferences = getContext().getSharedPreferences("VoiceButton",Context.MODE_PRIVATE);
        if (preferences != null) {
            return preferences.getBoolean(key,false);
        }
        return false;
    }

    public void putPermissionFlag(String key, boolean value) {
        SharedPreferences.Editor editor = getContext().getSharedPreferences("VoiceButton",Context.MODE_PRIVATE).edit();
        if (editor!= null) {
            editor.putBoolean(key, value);
            // commit writes synchronously, so the flag is saved before the next
            // needsPermissionRequest call.
            editor.commit();
        }
    }

    public void setVoiceListener(VoiceListener listener) {
        this.mVoiceListener = listener;
    }

    /**
     *  小于一分钟返回结果格式为：00:ss
     *  小于1小时返回结果格式为：mm:ss
     *  小于1天返回结果格式为：hh:mm:ss
     *  大于等于一天返回结果格式为：dd天hh:mm:ss
     * @param duration 时长，单位秒
     * @return 格式化后的时长
     */
    public String formatDuration(long duration) {
        // Examples: 75 gives "01:15"; 3725 gives h = 1, m = 62, so "01:02:05"; 90061 gives d = 1,
        // h = 25, m = 1501, so "01天01:01:01".
        if(duration < 60) {//小于一分钟
            return  padTwoDigits(0) + ":" + padTwoDigits(duration);

        }else if(duration < 60 * 60){  //小于1小时
            StringBuilder formatStr = new StringBuilder();
            formatStr.append(padTwoDigits(duration / 60)).append(":").append(padTwoDigits(duration % 60));
            return formatStr.toString();
        }else if(duration < 60 * 60 * 24){//大于1小时 小于1天
            long m = duration / 60;
            long h = m / 60;
            StringBuilder formatStr = new StringBuilder();
            formatStr.append(padTwoDigits(h)).append(":").append(padTwoDigits(m % 60)).append(":").append(padTwoDigits(duration % 60));
            return formatStr.toString();
        }else if(duration >= 60 * 60 * 24 ){//大于一天
            long m = duration / 60;
            long h = m / 60;
            long d = h / 24;
            StringBuilder formatStr = new StringBuilder();
            formatStr.append(padTwoDigits(d)).append("天").append(padTwoDigits(h % 24)).append(":").append(padTwoDigits(m % 60)).append(":").append(padTwoDigits(duration % 60));
            return formatStr.toString();
        }
        return "--";
    }
    public String padTwoDigits(long time) {
        // Only single-character values are padded: 7 becomes "07", 123 stays "123".
        int length = String.valueOf(time).length();
        if(length < 2) {
            return "0" + time;
        }else {
            return String.valueOf(time);
        }
    }

    public final void hideSvga(){
        if(mSvgaView!=null)
            mSvgaView.stop();
        // INVISIBLE hides the container but keeps its layout space.
        mSvgaContainer.setVisibility(INVISIBLE);
    }

    public final void showSvga(){
        // The container is shown only when both views are present.
        if(mSvgaContainer!=null&&mSvgaView!=null){
            mSvgaContainer.setVisibility(VISIBLE);
            mSvgaView.loadWithDelays("svga_voice_record.svga",0,-1);
        }
    }

}
