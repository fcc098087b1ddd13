package audiorecord;

/**
 * Listener of the system chat's voice input; the system chat declares one and sets none.
 */
public interface VoiceCallback {
}
