package chat;

/**
 * The dialog shown while a voice message is recorded; the states are those of the record button
 * (normal, finger moved out to cancel).
 */
public interface ChatView {
    void showVoiceDialog(int state);

    void updateVoiceIcon(int state);

    void hideVoiceDialog();
}
