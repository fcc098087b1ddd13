/*
 * Hosts a voice-recording screen that shows a randomly chosen audio tag prompt, applies duration
 * limits from the user options, and uploads a finished recording through the presenter. The
 * presenter is created lazily in getPresenter and asked to load tags in onAfterCreate, and it
 * calls back getOptionSuccess to fill the prompt. The change link calls that same method again to
 * pick another prompt. The recorder reports through voiceListener, which stores the path and
 * duration in the widget's fields, clears them on stop, pause or a too-short take, and starts the
 * upload when recording completes.
 */
package bear.editinfo.auth.subinfo.audiotag;

import click.NormalClickListener;

import app.audio.AudioControl;
import app.image.BasePresenter;
import app.videocall.CallDialogManager;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import bear.editinfo.auth.R;

import com.app.activity.BaseWidget;
import com.bravatro.kiwi.view.VoiceRecordView;

import app.audiotag.AudioTagPresenter;
import app.audiotag.AudioTagView;

public class AudioTagWidgetAuth extends BaseWidget implements AudioTagView {

    public AudioTagPresenter presenter;
    public VoiceRecordView voiceRecordView;
    public TextView changeView;
    public TextView contentView;

    /**
     * Last recording reported by voiceListener; reset to an empty path and zero duration whenever
     * a take is discarded.
     */
    public String audioPath;
    public long duration;

    public AudioTagWidgetAuth(Context context) {
        super(context);
    }

    public AudioTagWidgetAuth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioTagWidgetAuth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        changeView.setOnClickListener(changeClickListener);
        voiceRecordView.setVoiceListener(voiceListener);
    }

    public void closeWidget() {
        finish();
    }

    @Override
    public void getOptionSuccess() {
        // The prompt is picked before the options check, so it is shown even when no user options
        // were loaded.
        String text = presenter.randomAudioTag();
        contentView.setText(text);
        if (presenter.getUserOption() == null) {
            return;
        }
        // Limits are multiplied by 1000 before reaching the recorder, so a min_duration of 5 is
        // passed as 5000; a zero or negative value leaves the recorder's setting untouched.
        if(presenter.getUserOption().getMin_duration()>0){
            voiceRecordView.setMinAudioTime(presenter.getUserOption().getMin_duration()*1000);
        }

        if(presenter.getUserOption().getMax_duration()>0){
            voiceRecordView.setMaxAudioTime(presenter.getUserOption().getMax_duration()*1000);
        }

    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new AudioTagPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // Uses the presenter field directly, so it must already have been created through
        // getPresenter before this runs.
        presenter.loadAudioTags();
    }


    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_audio_tag_auth);
        voiceRecordView = findViewById(R.id.voice_record_view);
        contentView = findViewById(R.id.tv_content);
        changeView = findViewById(R.id.tv_change);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != voiceRecordView) {
            voiceRecordView.release();
        }
    }

    @Override
    public void onSubmitSuccess(final String tips) {
        // finish runs immediately while the toast is posted 300 ms later on this thread's looper,
        // so the message appears after the widget starts closing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showToast(tips);
            }
        }, 300);
        finish();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes without uploading anything; only a completed recording triggers a submit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeWidget();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public NormalClickListener changeClickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.tv_change) {
                getOptionSuccess();
            }
        }
    };


    public AudioControl voiceListener = new AudioControl() {

        @Override
        public boolean isPlaying() {
            // Returns the negation of the call manager's busy state, so this is true whenever no
            // call is in progress.
            return !CallDialogManager.getInstance().isBusyNow();
        }

        @Override
        public void stop() {
            audioPath = "";
            duration = 0;
        }

        // Recording finished: keep the result and submit it
        @Override
        public void playWithDuration(String audioPath, long duration) {
            AudioTagWidgetAuth.this.audioPath = audioPath;
            AudioTagWidgetAuth.this.duration = duration;
            presenter.uploadAudio(AudioTagWidgetAuth.this.audioPath, AudioTagWidgetAuth.this.duration);
        }

        @Override
        public void play(String audioPath) {

        }

        // Recording was shorter than the minimum length
        @Override
        public void setVolume(int duration) {
            // The argument is formatted into the message, and the stored take is discarded so
            // nothing stale is kept.
            showToast(getString(R.string.audio_tag_too_short, duration));
            audioPath = "";
            AudioTagWidgetAuth.this.duration = 0;
        }

        @Override
        public void pause() {
            audioPath = "";
            duration = 0;
        }

    };

}
