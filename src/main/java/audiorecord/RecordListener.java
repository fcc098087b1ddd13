package audiorecord;

/**
 * Events of a hold-to-talk recording, with the two questions asked before it starts: whether
 * recording is allowed now, and whether the microphone permission must be requested first.
 */
public interface RecordListener {
    boolean isRecordAllowed();

    boolean checkPermission();

    void showMessage(String message);

    void onStart();

    void onTooShort();

    void onError(String msg);

    void onComplete(String file, long time);

    void onCancel();

    /** The recorder is about to start; nothing to do by default. */
    default void onPrepare() {
    }

    /** The recording paused (the app went to the background). */
    default void onPause() {
    }

    /** The recording resumed. */
    default void onResume() {
    }
}
