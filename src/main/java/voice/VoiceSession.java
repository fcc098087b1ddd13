package voice;

/**
 * The voice message being recorded in a group chat; the group chat holds one and reads it when a
 * recording starts.
 */
public class VoiceSession {
}
