package k.i.w.i.m.yuanfen;

/** Application resources (xml) */
public final class R$xml {

	/**
	 * Private so no instance exists; the constants are xml resource ids under the 0x7f14 type
	 * prefix, numbered upward from 0x7f140000 in name order, so each id differs from every other
	 * here.
	 */
	private R$xml() {
	}

	/** File resource */
	public static final int file_paths = 0x7f140000;

	/** File resource */
	public static final int network_security_config = 0x7f140001;

	/** File resource */
	public static final int standalone_badge = 0x7f140002;

	/** File resource */
	public static final int standalone_badge_gravity_bottom_end = 0x7f140003;

	/** File resource */
	public static final int standalone_badge_gravity_bottom_start = 0x7f140004;

	/** File resource */
	public static final int standalone_badge_gravity_top_start = 0x7f140005;

	/** File resource */
	public static final int standalone_badge_offset = 0x7f140006;

	/** File resource */
	public static final int view_voice_record_z_scene = 0x7f140007;
}
