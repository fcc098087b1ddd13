package com.bravatro.kiwi.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.app.dialog.BaseDialog2;
import com.app.model.protocol.QuickReplyListP;
import com.app.util.FileUtil;
import com.bravatro.kiwi.R;

import app.audio2.AudioFacade;
import app.audio2.AudioRecorderManager;
import app.image.BasePresenter;
import app.presenter.QuickReplyPresenter;
import app.presenter.view.QuickReplyView;

/**
 * Records a new quick voice reply: hold the button to record, release to upload it and save it as
 * a quick reply. The dismiss callback hears of each reply saved.
 */
public class RecordAudioReplyDialog extends BaseDialog2 implements QuickReplyView, AudioRecorderManager.RecordListener {

    public interface DismissCallback {
        void onComplete();
    }

    public QuickReplyPresenter presenter;
    public DismissCallback dismissCallback;
    public TextView recordButton;
    public TextView timeView;
    public boolean recording;

    public RecordAudioReplyDialog(Context context) {
        super(context, R.style.base_dialog);
    }

    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new QuickReplyPresenter(this);
        }
        return presenter;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_record_audio_reply;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initContentView() {
        super.initContentView();
        getPresenter();
        recordButton = findViewById(R.id.tv_record);
        timeView = findViewById(R.id.tv_time);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        // Held down it records; lifted it stops, and the recorder reports the file.
        recordButton.setOnTouchListener((View v, MotionEvent event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startRecording();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopRecording();
            }
            return true;
        });
    }

    public void startRecording() {
        recording = true;
        recordButton.setText(R.string.release_to_save);
        AudioFacade.getInstance().startRecord(FileUtil.getCachePath(), this);
    }

    /**
     * Stops a recording in progress; the recorder then reports the file through onRecordStop.
     */
    public void stopRecording() {
        if (!recording) {
            return;
        }
        recording = false;
        recordButton.setText(R.string.hold_to_record);
        AudioFacade.getInstance().stopRecording();
    }

    @Override
    public void onRecordStart(String file) {
    }

    @Override
    public void onRecordStop(String file, long time) {
        long seconds = time / 1000;
        // A tap records nothing worth keeping.
        if (seconds < 1) {
            showToast(R.string.record_too_short);
            return;
        }
        presenter.sendVoice("", file, seconds);
    }

    @Override
    public void onRecordError(String error) {
        recording = false;
        showToast(error);
    }

    @Override
    public void onVolumeChanged(long elapsedTime, int volume) {
    }

    @Override
    public void onTimeChanged(long elapsedTime) {
        timeView.setText(elapsedTime / 1000 + "\"");
    }

    @Override
    public void onPermissionResult(boolean success) {
        if (!success) {
            recording = false;
        }
    }

    @Override
    public void showQuickReply(String reply) {
        showToast(reply);
        dismiss();
        if (dismissCallback != null) {
            dismissCallback.onComplete();
        }
    }

    @Override
    public void showQuickReplyEmpty() {
        showToast(R.string.upload_failed);
    }

    @Override
    public void showQuickReplies(QuickReplyListP p) {
    }
}
