package voice;

/**
 * What a hold-to-talk recorder view (VoiceTmyhView) asks of its page and tells it while a voice
 * message is recorded.
 */
public interface VoiceListener {

    /** False while something else (a call) holds the microphone: the press does not record. */
    boolean canRecord();

    /** A message for the user, e.g. why recording needs a permission. */
    void onShowError(String message);

    void onRecordReset();

    void onRecordStart();

    void onRecordCancel();

    /** Released before the shortest allowed length. */
    void onRecordTooShort();

    void onRecordFailed(String errorMessage);

    void onRecordPause();

    /** The recording at audioPath is done; duration in milliseconds. */
    void onRecordFinished(String audioPath, long duration);

    void onRecordResume();

    /** True when the record permission is missing and has just been requested, false when granted. */
    boolean checkOrRequestPermission();

    /** Seconds recorded so far, once a second while recording. */
    default void onRecordTimeChanged(long seconds) {
    }
}
