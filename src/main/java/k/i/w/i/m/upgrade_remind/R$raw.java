/*
 * Maps three sound resource names to fixed int identifiers held as static constants.
 */
package k.i.w.i.m.upgrade_remind;

public final class R$raw {
    public static final int anchor_chat_tip = 2131755008;
    public static final int notify_sound = 2131755011;
    public static final int picture_music = 2131755012;

    private R$raw() {
    }
}
