/*
 * Implements a hold-to-talk button that records a voice clip and reports recorder events to the
 * shared RecordController, tagged with the VoiceScene set by setFromType. A long press vibrates,
 * relabels the button and, if no call is busy, starts recording through AudioFacade or asks for
 * audio permission. onTouchEvent measures the finger from its down point: past 30 pixels it checks
 * the cancel area to enter or leave pre-cancel, and lifting commits or cancels. Recorder callbacks
 * feed time and volume to the controller, cut off at maximum duration and route a too-short clip
 * to an error instead of a send.
 */
package k.i.w.i.m.sendvoice;

import app.audio2.AudioFacade;
import app.audio2.AudioRecorderManager;
import permission.PermissionHelper;
import permission.PermissionManager;
import app.videocall.CallDialogManager;
import voicerecord.RecordController;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.app.util.FileUtil;
import com.app.util.VirateUtil;
import com.umeng.commonsdk.statistics.common.MLog;

public final class RecordButton extends AppCompatButton implements AudioRecorderManager.RecordListener {
    public VoiceScene scene;
    /**
     * Lets the cancel-area vibration fire once per entry; it is set back to true when the finger
     * moves out of the area.
     */
    public boolean canVibrate = true;

    public float downX;
    public float downY;

    /**
     * Raw-pixel offsets from the last down point, recomputed before the switch on every event, so
     * on a down event they still measure from the previous touch.
     */
    public int deltaY;
    public int deltaX;

    public RecordButton(Context context) {
        // Routes to the three-argument constructor, which sets the background, label and
        // long-press listener for every way the button is built.
        this(context, null, 0);
    }

    public RecordButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setBackgroundResource(R.drawable.shape_voice_button_bg);
        setText("按住 说话");
        setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View it) {
                VirateUtil.vibrate(context, 100L);
                setText("松开发送");
                // During a busy call the press still vibrates and changes the label, but nothing
                // records.
                if (!CallDialogManager.getInstance().isBusyNow()) {
                    if (PermissionManager.getInstance().hasPermissions(Manifest.permission.RECORD_AUDIO)) {
                        beginRecording();
                    } else {
                        // Recording is not started after the grant; onPermissionResult only logs,
                        // so a new long press is needed.
                        PermissionHelper.getHelper().requestAudio(null, true);
                    }
                }
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    public RecordButton(Context context, AttributeSet attrs) {
        this(context,  attrs, 0);
    }

    public final void setFromType(VoiceScene scene) {
        this.scene = scene;
    }

    @Override
    public void onTimeChanged(long time) {
    }

    @Override
    public void onVolumeChanged(long duration, int volume) {
        // Elapsed time reaches the controller from here, since onTimeChanged is empty.
        RecordController.Companion.getInstance().notifyTimeChanged(duration);
        RecordController.Companion.getInstance().notifyVolume(volume);
        // At maximum duration the recorder is stopped and the controller reset through
        // cancelRecording, and focus is dropped.
        if (RecordController.Companion.getInstance().isMaxDuration(duration)) {
            cancelRecording();
            clearFocus();
        }
    }

    @Override
    public void onRecordStart(String path) {
        RecordController.Companion.getInstance().show(getContext());
        RecordController.Companion.getInstance().start(path, this.scene);
    }

    @Override
    public void onRecordStop(String path, long duration) {
        MLog.d("jdoe", "onRecorderFinish : duration = " + duration);
        // A clip the controller judges too short is reported as a TOO_SHORT error rather than as a
        // finished recording.
        if (RecordController.Companion.getInstance().isTooShort(duration)) {
            RecordController.Companion.getInstance().notifyError( "说话时间过短", RecordError.TOO_SHORT, this.scene);
        } else {
            RecordController.Companion.getInstance().notifyRecordEnd(path, duration, scene);
        }
        resetState();
    }

    @Override
    public void onRecordError(String errorMsg) {
        RecordController.Companion.getInstance().notifyError(errorMsg, RecordError.OTHER, this.scene);
        resetState();
    }

    @Override
    public void onPermissionResult(boolean success) {
        MLog.d("jdoe", "onPermissions : " + success);
    }

    private void beginRecording() {
        startRecording();
    }

    public final void onRecordIdle() {
    }

    public final void startRecording() {
        // The recorder writes under the cache path and reports back through this button's listener
        // methods.
        AudioFacade.getInstance().startRecord(FileUtil.getCachePath(), this);
    }

    public final void cancelRecording() {
        AudioFacade.getInstance().stopRecording();
        resetState();
    }

    public final void commitRecording() {
        // The controller is told to stop before the recorder, and the recorder is stopped only if
        // it still records.
        RecordController.Companion.getInstance().stop(this.scene);
        AudioFacade audioManager = AudioFacade.getInstance();
        if (audioManager.isRecording()) {
            AudioFacade.getInstance().stopRecording();
        }
    }

    public final void cancelPreview() {
        AudioFacade.getInstance().releaseRecorder();
    }

    public final void resetState() {
        RecordController.Companion.getInstance().cancel(this.scene);
    }

    public final boolean isInCancelArea(float x, float y) {
        // The cancel area is everywhere outside the controller's touch region.
        return !RecordController.Companion.getInstance().isTouchInside(x, y);

    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        this.deltaY = (int) (event.getRawY() - this.downY);
        this.deltaX = (int) (event.getRawX() - this.downX);
        // 0: down, 1: up, 2: move, 3: cancel
        switch (action) {
            case 0:
                RecordController.Companion.getInstance().setStatus(RecordState.DEFAULT);
                // Stores the raw down position as the origin for the move offsets and resets the
                // controller status to DEFAULT.
                this.downY = event.getRawY();
                this.downX = event.getRawX();
                break;
            case 1:
            // CANCEL is handled like UP. The branch commits when the touch is outside the cancel
            // area, so isInCancelArea decides send versus cancel; a cancel is marked before the
            // stop, so the recording it finishes is dropped.
            case 3:
                setText("按住 说话");
                if (!isInCancelArea(event.getRawX(), event.getRawY())) {
                    commitRecording();
                } else {
                    resetState();
                    cancelRecording();
                }
                break;
            case 2:
                int yLength = Math.abs(this.deltaY);
                int xLength = Math.abs(this.deltaX);
                // Moves within 30 pixels on both axes are ignored; a move of 20 right and 40 up
                // passes because 40 exceeds 30.
                if (yLength > 30 || xLength > 30) {
                    float rawX = event.getRawX();
                    boolean inCancelArea = isInCancelArea(rawX, event.getRawY());
                    if (inCancelArea) {
                        if (canVibrate) {
                            canVibrate = false;
                            VirateUtil.vibrate(this.getContext(), 100L);
                        }
                        RecordController.Companion.getInstance().preCancel();
                        break;
                    } else {
                        canVibrate = true;
                        RecordController.Companion.getInstance().unPreCancel();
                    }
                }
        }
        // The super call still runs for every action, which lets the view detect the long press
        // that starts recording.
        return super.onTouchEvent(event);
    }

}
