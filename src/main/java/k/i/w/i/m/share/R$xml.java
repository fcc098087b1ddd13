/*
 * Holds integer identifiers for XML resources, one constant per resource name, so code can refer
 * to each file by ID rather than by path.
 */
package k.i.w.i.m.share;

public final class R$xml {
  /**
   * The IDs count up by one from 0x7f140000, in the order the names are listed.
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
   * The private constructor prevents instances; the class is only a holder for its static
   * constants.
   */
  private R$xml() {}
}
