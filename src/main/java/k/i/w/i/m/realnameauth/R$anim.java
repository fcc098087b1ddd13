/*
 * Holds integer resource identifiers for animation entries, one public static final int per entry,
 * so code can refer to a resource by name instead of a raw number. Each value follows the Android
 * resource ID layout 0xPPTTEEEE: 0x7F is the application package, 0x01 is the type shared by every
 * field here, and the low 16 bits are the entry index. The class only holds constants and cannot
 * be instantiated.
 */
package k.i.w.i.m.realnameauth;

public final class R$anim {
  /**
   * abc_fade_in is entry 0x0000 of the type: 0x7F010000 splits into package 0x7F, type 0x01 and
   * entry 0x0000. Because each field is a compile-time constant, Java copies the number into every
   * class that reads it, so changing a value means recompiling those classes too.
   */
  public static final int abc_fade_in = 0x7F010000;

  public static final int abc_fade_out = 0x7F010001;

  public static final int abc_grow_fade_in_from_bottom = 0x7F010002;

  public static final int abc_popup_enter = 0x7F010003;

  public static final int abc_popup_exit = 0x7F010004;

  public static final int abc_shrink_fade_out_from_bottom = 0x7F010005;

  public static final int abc_slide_in_bottom = 0x7F010006;

  public static final int abc_slide_in_top = 0x7F010007;

  public static final int abc_slide_out_bottom = 0x7F010008;

  public static final int abc_slide_out_top = 0x7F010009;

  public static final int abc_tooltip_enter = 0x7F01000A;

  public static final int abc_tooltip_exit = 0x7F01000B;

  public static final int activity_back = 0x7F01000C;

  public static final int activity_finish = 0x7F01000D;

  public static final int activity_in = 0x7F01000E;

  public static final int activity_out = 0x7F01000F;

  /**
   * Entry numbers are not contiguous: activity_out at 0x7F01000F is followed by 0x7F010011. Never
   * compute an ID by adding an offset to another one; read the field by name.
   */
  public static final int anim_always_roate = 0x7F010011;

  public static final int anim_gift_in = 0x7F010012;

  public static final int anim_gift_out = 0x7F010013;

  public static final int anim_scroll_in = 0x7F010014;

  public static final int anim_scroll_out = 0x7F010015;

  /**
   * This is another skip, from 0x7F010015 to 0x7F010017. Fields are ordered alphabetically by
   * name, and the entry index rises with that order throughout the class.
   */
  public static final int base_bottom_dialog_enter = 0x7F010017;

  public static final int base_bottom_dialog_exit = 0x7F010018;

  public static final int bottom_dialog_enter = 0x7F010019;

  public static final int bottom_dialog_exit = 0x7F01001A;

  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7F01001B;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7F01001C;

  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7F01001D;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7F01001E;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7F01001F;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7F010020;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7F010021;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7F010022;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7F010023;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7F010024;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7F010025;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7F010026;

  public static final int camera_pop_in = 0x7F010027;

  public static final int camera_pop_out = 0x7F010028;

  public static final int chatinput_bottom_enter = 0x7F010029;

  public static final int close_bottom_left = 0x7F01002A;

  public static final int close_bottom_right = 0x7F01002B;

  public static final int close_top_left = 0x7F01002C;

  public static final int close_top_right = 0x7F01002D;

  public static final int design_bottom_sheet_slide_in = 0x7F01002E;

  public static final int design_bottom_sheet_slide_out = 0x7F01002F;

  public static final int design_snackbar_in = 0x7F010030;

  public static final int design_snackbar_out = 0x7F010031;

  public static final int fragment_fast_out_extra_slow_in = 0x7F010032;

  /**
   * mtrl_bottom_sheet_slide_in is entry 0x36, four past fragment_fast_out_extra_slow_in at 0x32,
   * so indices 0x33 to 0x35 have no field in this class.
   */
  public static final int mtrl_bottom_sheet_slide_in = 0x7F010036;

  public static final int mtrl_bottom_sheet_slide_out = 0x7F010037;

  public static final int mtrl_card_lowers_interpolator = 0x7F010038;

  public static final int open_bottom_left = 0x7F010039;

  public static final int open_bottom_right = 0x7F01003A;

  public static final int open_top_in = 0x7F01003B;

  public static final int open_top_left = 0x7F01003C;

  public static final int open_top_out = 0x7F01003D;

  public static final int open_top_right = 0x7F01003E;

  /**
   * picture_anim_album_dismiss jumps to entry 0x42 after open_top_right at 0x3E. Like every field
   * here, it keeps the 0x7F01 prefix, so its type byte is 0x01.
   */
  public static final int picture_anim_album_dismiss = 0x7F010042;

  public static final int picture_anim_album_show = 0x7F010043;

  public static final int picture_anim_anticipate_interpolator = 0x7F010044;

  public static final int picture_anim_down_out = 0x7F010045;

  public static final int picture_anim_enter = 0x7F010046;

  public static final int picture_anim_exit = 0x7F010047;

  public static final int picture_anim_fade_in = 0x7F010048;

  public static final int picture_anim_fade_out = 0x7F010049;

  public static final int picture_anim_modal_in = 0x7F01004A;

  public static final int picture_anim_modal_out = 0x7F01004B;

  public static final int picture_anim_overshoot_interpolator = 0x7F01004C;

  public static final int picture_anim_up_in = 0x7F01004D;

  public static final int push_up_in = 0x7F010050;

  public static final int push_up_out = 0x7F010051;

  public static final int refresh_roate = 0x7F010052;

  public static final int right_dialog_enter = 0x7F010053;

  public static final int right_dialog_exit = 0x7F010054;

  public static final int ring_anim_end = 0x7F010055;

  public static final int ring_anim_start = 0x7F010056;

  public static final int ring_receiver_anim_end = 0x7F010057;

  public static final int ring_receiver_anim_start = 0x7F010058;

  public static final int sb_accelerate_cubic = 0x7F010059;

  public static final int sb_decelerate_cubic = 0x7F01005A;

  public static final int sb_top_in = 0x7F01005B;

  public static final int sb_top_out = 0x7F01005C;

  public static final int scrolltextview_bottom_enter = 0x7F01005D;

  public static final int scrolltextview_bottom_exit = 0x7F01005E;

  /**
   * svga_gift_streamer_enter_anim takes entry 0x60 after scrolltextview_bottom_exit at 0x5E,
   * another place where the IDs skip a value.
   */
  public static final int svga_gift_streamer_enter_anim = 0x7F010060;

  public static final int svga_gift_streamer_exit_anim = 0x7F010061;

  public static final int televisions_anim_enter = 0x7F010062;

  public static final int televisions_anim_out = 0x7F010063;

  public static final int top_dialog_enter = 0x7F010064;

  public static final int top_dialog_exit = 0x7F010065;

  public static final int ucrop_anim_fade_in = 0x7F010066;

  public static final int ucrop_close = 0x7F010067;

  public static final int ucrop_item_animation_fall_down = 0x7F010068;

  public static final int ucrop_layout_animation_fall_down = 0x7F010069;

  public static final int ucrop_loader_circle_path = 0x7F01006A;

  public static final int ucrop_loader_circle_scale = 0x7F01006B;

  /**
   * vip_message_anim and vip_message_anim_with_mount, at 0x6C and 0x6D, are the highest entries
   * declared, so 0x6D is the largest index this class exposes for type 0x01.
   */
  public static final int vip_message_anim = 0x7F01006C;

  public static final int vip_message_anim_with_mount = 0x7F01006D;

  /**
   * The private constructor blocks creating instances; every member is static, so the class is
   * used only through its fields.
   */
  private R$anim() {
  }
}
