package voice;

/**
 * Listener of a hold-to-talk voice input. The chat input takes one and hands it no events of its
 * own; the voice buttons that record call it.
 */
public interface InviteLinkAdapter {
}
