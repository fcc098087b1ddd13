/*
 * Gives each XML resource a fixed integer identifier, all sharing the 0x7f14 prefix.
 */
package f.i.w.i.m.auth.chat;

public final class R$xml {
    /**
     * Identifiers run consecutively from 0x7f140000, one per resource.
     */
    public static final int file_paths = 0x7f140000;
    public static final int network_security_config = 0x7f140001;
    public static final int standalone_badge = 0x7f140002;
    public static final int standalone_badge_gravity_bottom_end = 0x7f140003;
    public static final int standalone_badge_gravity_bottom_start = 0x7f140004;
    public static final int standalone_badge_gravity_top_start = 0x7f140005;
    public static final int standalone_badge_offset = 0x7f140006;
    public static final int view_voice_record_z_scene = 0x7f140007;

    /**
     * The private constructor stops instantiation, since the class holds only static constants.
     */
    private R$xml() {
    }
}
