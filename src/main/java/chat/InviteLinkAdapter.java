package chat;

/**
 * Listener of a hold-to-talk record button: whether recording may start, the permission tip, and
 * the recording's start, end, cancel and errors, plus the finger's state while recording.
 */
public interface InviteLinkAdapter {
    boolean isBusy();

    boolean canRecord();

    boolean needsPermission();

    void onRequestPermission(String tip);

    void onRecordStart();

    void onRecordFinish(String filePath, long duration);

    void onRecordCancel();

    void onRecordError(String error);

    void onStateNormal();

    void onStateCancel();

    void onStateMoveOut();
}
