/*
 * Holds integer resource identifiers for animator entries, each a compile-time constant read by
 * name. All values share the prefix 0x7F02, meaning package 0x7F and type 0x02, so they stay
 * distinct from the 0x7F01 animation IDs even where entry indices match.
 */
package k.i.w.i.m.realnameauth;

public final class R$animator {
  /**
   * Here the entry indices run without a gap, from 0x0000 for design_appbar_state_list_animator to
   * 0x0019 for mtrl_fab_transformation_sheet_expand_spec: 26 fields in ascending name order.
   */
  public static final int design_appbar_state_list_animator = 0x7F020000;

  public static final int design_fab_hide_motion_spec = 0x7F020001;

  public static final int design_fab_show_motion_spec = 0x7F020002;

  public static final int fragment_close_enter = 0x7F020003;

  public static final int fragment_close_exit = 0x7F020004;

  public static final int fragment_fade_enter = 0x7F020005;

  public static final int fragment_fade_exit = 0x7F020006;

  public static final int fragment_open_enter = 0x7F020007;

  public static final int fragment_open_exit = 0x7F020008;

  public static final int linear_indeterminate_line1_head_interpolator = 0x7F020009;

  public static final int linear_indeterminate_line1_tail_interpolator = 0x7F02000A;

  public static final int linear_indeterminate_line2_head_interpolator = 0x7F02000B;

  public static final int linear_indeterminate_line2_tail_interpolator = 0x7F02000C;

  public static final int mtrl_btn_state_list_anim = 0x7F02000D;

  public static final int mtrl_btn_unelevated_state_list_anim = 0x7F02000E;

  public static final int mtrl_card_state_list_anim = 0x7F02000F;

  public static final int mtrl_chip_state_list_anim = 0x7F020010;

  public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7F020011;

  public static final int mtrl_extended_fab_change_size_expand_motion_spec = 0x7F020012;

  public static final int mtrl_extended_fab_hide_motion_spec = 0x7F020013;

  public static final int mtrl_extended_fab_show_motion_spec = 0x7F020014;

  public static final int mtrl_extended_fab_state_list_animator = 0x7F020015;

  public static final int mtrl_fab_hide_motion_spec = 0x7F020016;

  public static final int mtrl_fab_show_motion_spec = 0x7F020017;

  public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7F020018;

  public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7F020019;

  /**
   * The private constructor means the class exists only to hold these static constants.
   */
  private R$animator() {
  }
}
