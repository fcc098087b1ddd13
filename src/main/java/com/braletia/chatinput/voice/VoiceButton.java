/*
 * A press-and-hold voice record button. A long press asks for transient audio focus, shows a
 * permission prompt on first use on some devices, and then starts the recorder. When
 * onRecordFinished is called back, the handler sets recording and starts a thread that adds 100 ms
 * to duration on each tick. Touch moves switch the label between three states, and on release the
 * state and duration decide whether the take goes to the listener as finished or cancelled. The
 * fields recording, duration and state are shared by the UI thread, the handler and that timing
 * thread, and audioManager must be assigned before any long press.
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

import androidx.appcompat.widget.AppCompatButton;

import com.braletia.chatinput.R;

/**
 * 录音Button
 *
 */
public class VoiceButton extends AppCompatButton implements AudioRecorder.RecordListener {

    /**
     * These state values and the message codes below are distinct ints, so a state can be stored
     * in the same field that the touch switch and changeState compare against.
     */
    private static final int IS_DOWN = 100001;//点击
    private static final int IS_MOVE = 100002;//移动
    private static final int IS_OUT = 100003;//移除

    private static final int START_RECORD_FINISH = 100004;//开始录音
    private static final int UPDATE_VOLUME = 100005;//更新音量

    private static final int MISS_RECORD_PERMISSION = 100009;//开始录音时 用户选择拒绝授权

    private static final int UPDATE_RECORD_TOO_SHORT = 100006;//按时间太短
    private static final int UPDATE_TIMER = 100007;//最大时间结束
    private static final int UPDATE_COUNT_DOWN = 100008;//倒数计时

    public String voiceSaveDir;
    public AudioRecorder recorder;
    public InviteLinkAdapter listener;
    /**
     * Elapsed recording time in milliseconds, counted up in 100 ms steps by durationTask and set
     * back to 0 by beginRecording and resetRecording.
     */
    public long duration;
    public ChatView volumeDialog;

    public String filePath;
    /**
     * Starting at IS_DOWN means the first changeState(IS_DOWN) does nothing.
     */
    public int state = IS_DOWN;
    public AudioManager audioManager;
    public boolean hasAudioFocus = false;
    public boolean recording = false;
    /**
     * While this is false, onTouchEvent consumes every event, so the long press never fires.
     */
    public boolean enabled = false;
    /**
     * A value of 1 picks the first set of label strings in changeState, and any other value picks
     * the alternates.
     */
    public int type = 1;

    public VoiceButton(Context context) {
        this(context, null);
    }

    public VoiceButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Log.i("ansen", "长按录音 是否需要请求权限");
                // Recording starts only when there is no listener, or when the listener is not
                // busy and allows recording. Returning true consumes the long click either way.
                if (listener == null || !listener.isBusy()) {
                    if (listener == null || listener.canRecord()) {
                        beginRecording();
                    }
                }
                return true;
            }
        });


        setBackgroundResource(R.drawable.shape_voice_button_bg);
        setText(R.string.press_record);
    }


    public final boolean isOutOfBounds(int x, int y) {
        // Horizontal bounds are exact, but the vertical bounds allow 50 px of slack. For example,
        // with a height of 100, y = -50 still counts as inside and y = 151 counts as outside.
        return x < 0 || x > getWidth() || y < -50 || y > getHeight() + 50;
    }

    public final void beginRecording() {
        duration = 0;

        // No focus-change listener is passed, so losing focus partway through a recording is not
        // observed here.
        int requestFocus = audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        if (requestFocus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            hasAudioFocus = true;
            if (needsPermissionRequest()) {
                if (listener != null) {
                    listener.onRequestPermission(getResources().getString(R.string.record_request_permission));
                }
                // If the user was prompted, recording is abandoned 2 s later through
                // MISS_RECORD_PERMISSION instead of being started.
                handler.sendEmptyMessageDelayed(MISS_RECORD_PERMISSION, 2000);
            } else {
                Log.i("ansen", "开始录音");
                if (listener != null) {
                    listener.onRecordStart();
                }
                if (recorder != null) {
                    recorder.startRecording();
                }
            }

        } else if (requestFocus == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
            Log.i("ansen", "111 录音出错");
            if (listener != null) {
                listener.onRecordError("AUDIO_FOCUS_REQUEST_FAILED");
            }
        }
    }

    public final boolean needsPermissionRequest() {

        // The flag is written as true once a recording has actually started, so the prompt is
        // shown at most until then.
        boolean isRequested = getBoolean("record_Request_Permission");

        // Only this manufacturer string can need the prompt. Every other device returns false.
        if (Build.MANUFACTURER.equals("smartisan") && !isRequested) { // Smartisan.
            return true;
        }

        return false;
    }

    public final void resetRecording() {
        hasAudioFocus = false;
        // Clearing recording makes durationTask leave its loop at its next check, which stops the
        // counting thread.
        recording = false;
        duration = 0;
        changeState(IS_DOWN);
        if (audioManager != null)
            audioManager.abandonAudioFocus(null);
    }

    public String getVoiceSaveDir() {
        return voiceSaveDir;
    }

    @Override
    public void onRecordFinished(String filePath) {
        Log.i("ansen", "VoiceButton prepareFinish 录音完成:" + filePath);
        this.filePath = filePath;
        handler.sendEmptyMessage(START_RECORD_FINISH);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!enabled) {
            return true;
        }

        int action = event.getAction();

        int x = (int) event.getX();
        int y = (int) event.getY();


        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The label changes to its release prompt as soon as the finger goes down, before
                // recording has started.
                changeState(IS_MOVE);
                break;
            case MotionEvent.ACTION_MOVE:

                // Before the recorder has called back, moves only pass through to the default
                // handling.
                if (recording) {
                    if (isOutOfBounds(x, y)) {
                        changeState(IS_OUT);
                    } else {
                        changeState(IS_MOVE);
                    }
                }

                return super.onTouchEvent(event);

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:

                // Without focus, for example when the finger lifts before the long press fires,
                // the button just resets.
                if (!hasAudioFocus) {
                    resetRecording();
                    return super.onTouchEvent(event);
                }

                /*
                 * audio finished
                 */
                if (recording && duration >= 500) {

                    // Reached only when recording and the duration is at least 500 ms, which is
                    // five ticks. IS_MOVE keeps the file and IS_OUT discards it, while IS_DOWN
                    // matches neither case.
                    switch (state) {
                        case IS_MOVE:

                            if (recorder != null)
                                recorder.releaseRecorder();

                            if (listener != null) {
                                listener.onRecordFinish(filePath, duration);
                            }
                            break;
                        case IS_OUT:

                            if (recorder != null)
                                recorder.cancelRecording();

                            if (listener != null) {
                                listener.onRecordCancel();
                            }
                            break;
                    }
                } else {
                    // This branch also covers a release while recording is still false, which
                    // happens when focus was granted but onRecordFinished never arrived.
                    Log.i("ansen", "长按了  但是录音时间太短");
                    if (recorder != null)
                        recorder.cancelRecording();

                    handler.sendEmptyMessageDelayed(UPDATE_RECORD_TOO_SHORT, 1000);
                    if (listener != null) {
                        listener.onRecordCancel();
                    }
                }

                // Runs after both paths, so focus is always given up and the label returns to
                // IS_DOWN.
                resetRecording();

                return super.onTouchEvent(event);
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onRecordError(String error) {
        Log.i("ansen", "111 录音出错");
        if (listener != null) {
            listener.onRecordError(error);
        }
    }

    public void saveBoolean(String key, boolean value) {

        // Uses the same private "VoiceButton" file that getBoolean reads. commit writes
        // synchronously before returning.
        SharedPreferences sp = getContext().getSharedPreferences("VoiceButton", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sp.edit();
        if (editor != null) {
            editor.putBoolean(key, value);
            editor.commit();
        }

    }

    public boolean getBoolean(String key) {
        SharedPreferences sp = getContext().getSharedPreferences("VoiceButton", Context.MODE_PRIVATE);
        if (sp != null) {
            return sp.getBoolean(key, false);
        }
        return false;
    }

    public final void changeState(int state) {
        Log.i("ansen", "changeState 当前类型 type:" + type + " state:" + state);
        // Repeated calls with the current state are ignored, so the ACTION_MOVE events that arrive
        // on every move do not keep resetting the text and background.
        if (this.state != state) {
            this.state = state;

            if (this.state == IS_DOWN) {
                setText(type == 1 ? R.string.press_record : R.string.press_recording);
                setBackgroundResource(R.drawable.shape_voice_button_bg);
            } else if (this.state == IS_MOVE) {
                setText(type == 1 ? R.string.release_end : R.string.release_finsh_recording);
                setBackgroundResource(R.drawable.shape_voice_button_select);
            } else if (this.state == IS_OUT) {
                if (type == 1) {
                    setText(R.string.release_cancel);
                } else {
                    setText(R.string.release_cancel_recording);
                }
                setBackgroundResource(R.drawable.shape_voice_button_select);
            }
        }
    }

    public void setVoiceListener(InviteLinkAdapter listener) {
        this.listener = listener;
    }


    /*
     * run on UI-thread always
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {

        // The no-argument Handler uses the Looper of the thread that constructs the view, which is
        // what lets these cases touch view state.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (handler == null) {
                return;
            }

            switch (msg.what) {
                case MISS_RECORD_PERMISSION:
                    // The recorder is started and then cancelled right away, so no file is kept,
                    // before the button resets.
                    if (recorder != null) {
                        recorder.startRecording();
                        recorder.cancelRecording();
                    }

                    handler.sendEmptyMessageDelayed(UPDATE_RECORD_TOO_SHORT, 1000);

                    resetRecording();
                    break;
                case START_RECORD_FINISH:
                    // This must be set before the thread starts, because durationTask's loop exits
                    // immediately while recording is false.
                    recording = true;

                    Log.i("ansen", "hasRecordPermission:" + needsPermissionRequest());

                    //只要走到这里 就代表已经询问过权限了
                    saveBoolean("record_Request_Permission", true);


                    // A new counting thread is started for each successful start. The previous one
                    // ends when resetRecording clears recording.
                    new Thread(durationTask).start();
                    break;

                case UPDATE_TIMER:
                    // At the 60 s limit the take is delivered only if the finger is still inside
                    // the bounds. In IS_OUT nothing happens, and durationTask keeps posting this
                    // message every 100 ms until the finger is released.
                    if (state == IS_MOVE) {

                        if (recorder != null)
                            recorder.releaseRecorder();

                        if (listener != null) {
                            listener.onRecordFinish(filePath, duration);
                        }

                        resetRecording();
                    }
                    break;
                default:
                    break;
            }
        }

    };

    /*
     * duration count
     */
    public Runnable durationTask = new Runnable() {

        @Override
        public void run() {
            while (recording) {

                try {
                    Thread.sleep(100);
                    if (handler == null) {
                        return;
                    }

                    // duration is updated from this thread while the UI thread reads it in
                    // onTouchEvent and the handler.
                    duration += 100;
                    // Ticks up to 50000 ms post a volume update, ticks from 50100 to 59900 ms post
                    // a countdown, and every tick from 60000 ms onward posts UPDATE_TIMER.
                    if (duration <= 50 * 1000) {
                        handler.sendEmptyMessage(UPDATE_VOLUME);
                    } else if (duration > 50 * 1000 && duration < 60 * 1000) {
                        handler.sendEmptyMessage(UPDATE_COUNT_DOWN);
                    } else if (duration >= 60 * 1000) {
                        //时间到
                        handler.sendEmptyMessage(UPDATE_TIMER);
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }
    };


}
