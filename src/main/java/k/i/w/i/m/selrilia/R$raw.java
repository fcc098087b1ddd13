/*
 * Holds three Android raw resource IDs as compile-time constants, passed to APIs that open raw
 * files by ID.
 */
package k.i.w.i.m.selrilia;

public final class R$raw {
    public static final int anchor_chat_tip = 2131755008;
    public static final int notify_sound = 2131755011;
    public static final int picture_music = 2131755012;

    private R$raw() {
    }
}
