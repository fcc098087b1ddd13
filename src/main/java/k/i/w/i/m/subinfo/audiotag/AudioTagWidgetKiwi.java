/*
 * Lets the user record a voice clip for a tag prompt and hands the clip to AudioTagPresenter for
 * upload. After creation the presenter loads the tags. getOptionSuccess, which the change button
 * also runs, shows a random tag and copies the presenter's minimum and maximum durations onto the
 * record view. The record view reports back through voiceListener: finished recordings fill
 * audioPath and audioDuration and are uploaded, while stop, pause and setVolume clear those
 * fields. onSubmitSuccess closes the widget and shows the message shortly after.
 */
package k.i.w.i.m.subinfo.audiotag;

import click.NormalClickListener;

import app.image.BasePresenter;

import app.audiotag.AudioTagView;
import app.audiotag.AudioTagPresenter;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.audio.AudioControl;
import app.videocall.CallDialogManager;

import com.app.activity.BaseWidget;
import com.bravatro.kiwi.view.VoiceRecordView;

import k.i.w.i.m.editinfo.R;

public class AudioTagWidgetKiwi extends BaseWidget implements AudioTagView {
    /**
     * Only assigned inside getPresenter, so every call through p below needs getPresenter to have
     * run first.
     */
    public AudioTagPresenter p;
    public VoiceRecordView voiceRecordView;//语音录制按钮
    public TextView contentText;
    public long audioDuration;
    public String audioPath;
    public TextView changeButton;



    public AudioTagWidgetKiwi(Context context) {
        super(context);
    }

    public AudioTagWidgetKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioTagWidgetKiwi(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        this.p.loadAudioTags();
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_audio_tag_kiwi);
        voiceRecordView = findViewById(R.id.voice_record_view);
        contentText = findViewById(R.id.tv_content);
        changeButton = findViewById(R.id.tv_change);
        voiceRecordView.setBottomTipStyle(false, false, false);
    }

    @Override
    public BasePresenter getPresenter() {
        if(null == p){
            p = new AudioTagPresenter(this);
        }
        return p;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // voiceRecordView is null if onCreateContent never ran, so only a record view that was
        // actually created is released.
        if (null != voiceRecordView) {
            voiceRecordView.release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitWidget();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void exitWidget() {
        finish();
    }

    @Override
    public void addViewAction() {
        changeButton.setOnClickListener(changeClickListener);
        voiceRecordView.setVoiceListener(voiceListener);
    }

    public NormalClickListener changeClickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            // Picks another random tag and reapplies the duration limits by running
            // getOptionSuccess again.
            if(v.getId()==R.id.tv_change){
               getOptionSuccess();
            }
        }
    };

    /**
     * 音频tag
     */
    public AudioControl voiceListener = new AudioControl() {
        @Override
        public void play(String fileName) {

        }

        @Override
        public void playWithDuration(final String fileName, long duration) {
            audioPath = fileName;
            audioDuration = duration;

           // Each finished recording is uploaded at once, using the path and duration just stored.
           p.uploadAudio(audioPath, audioDuration);
        }

        @Override
        public void setVolume(int volume) {
            // Here setVolume shows the too-short message, formatted with volume, and discards the
            // clip.
            showToast(getString(R.string.audio_tag_too_short, volume));
            audioPath = "";
            audioDuration = 0l;
        }

        @Override
        public boolean isPlaying() {
            // Returns true only while CallDialogManager says it is not busy.
            return !CallDialogManager.getInstance().isBusyNow();
        }

        @Override
        public void stop() {
            audioPath = "";
            audioDuration = 0l;
        }

        @Override
        public void pause() {
            audioPath = "";
            audioDuration = 0l;
        }
    };
    @Override
    public void getOptionSuccess() {
        String content= p.randomAudioTag();
        contentText.setText(content);
        // Without a user option the tag text is still shown, but no duration limits are applied.
        if (null == p.getUserOption()) {
            return;
        }
        // A limit of zero or less is skipped and the record view keeps its current limit; a
        // positive value is multiplied by 1000, so 15 becomes 15000.
        if (p.getUserOption().getMin_duration() > 0)
            voiceRecordView.setMinAudioTime(p.getUserOption().getMin_duration() * 1000);
        if (p.getUserOption().getMax_duration() > 0)
            voiceRecordView.setMaxAudioTime(p.getUserOption().getMax_duration() * 1000);
    }

    @Override
    public void onSubmitSuccess(final String message) {
        Handler handler = new Handler();
        // The Handler is bound to the calling thread's looper, so the toast runs 300 ms later
        // while finish happens at once.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showToast(message);
            }
        }, 300);
        this.finish();
    }



}
