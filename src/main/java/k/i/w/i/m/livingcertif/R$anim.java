/*
 * Holds integer identifiers for animation resources as public static final int constants, one per
 * named animation, so other code can pass a field name instead of a raw number wherever an
 * animation identifier is expected. The class has no methods and no state beyond these constants.
 * Each field is a compile-time constant with a literal initializer, so Java copies its value into
 * every class that reads it, and a changed value only takes effect in classes recompiled against
 * this one. All values here share the upper bits 0x7f01 and differ only in the low bits.
 */
package k.i.w.i.m.livingcertif;

/** Resource type.
 *  anim
 *  */
public final class R$anim {
  
  /**
   * Lowest value in this class; each later field is larger than the one before it, so no two
   * fields share a value and any of them can serve as a distinct key, for example as a case label
   * in a switch.
   */
  public static final int abc_fade_in=0x7f010000;
  
  public static final int abc_fade_out=0x7f010001;
  
  public static final int abc_grow_fade_in_from_bottom=0x7f010002;
  
  public static final int abc_popup_enter=0x7f010003;
  
  public static final int abc_popup_exit=0x7f010004;
  
  public static final int abc_shrink_fade_out_from_bottom=0x7f010005;
  
  public static final int abc_slide_in_bottom=0x7f010006;
  
  public static final int abc_slide_in_top=0x7f010007;
  
  public static final int abc_slide_out_bottom=0x7f010008;
  
  public static final int abc_slide_out_top=0x7f010009;
  
  /**
   * Worked example of the spacing: 0x7f01000a minus abc_fade_in's 0x7f010000 is 10, matching this
   * field's place as the eleventh entry, since the values up to here run without gaps.
   */
  public static final int abc_tooltip_enter=0x7f01000a;
  
  public static final int abc_tooltip_exit=0x7f01000b;
  
  public static final int activity_back=0x7f01000c;
  
  public static final int activity_finish=0x7f01000d;
  
  public static final int activity_in=0x7f01000e;
  
  public static final int activity_out=0x7f01000f;
  
  /**
   * The values are not always consecutive: activity_out above is 0x7f01000f and this field is
   * 0x7f010011, so code must not derive one identifier by adding 1 to its neighbour.
   */
  public static final int anim_always_roate=0x7f010011;
  
  public static final int anim_gift_in=0x7f010012;
  
  public static final int anim_gift_out=0x7f010013;
  
  public static final int anim_scroll_in=0x7f010014;
  
  public static final int anim_scroll_out=0x7f010015;
  
  public static final int base_bottom_dialog_enter=0x7f010017;
  
  public static final int base_bottom_dialog_exit=0x7f010018;
  
  public static final int bottom_dialog_enter=0x7f010019;
  
  public static final int bottom_dialog_exit=0x7f01001a;
  
  public static final int btn_checkbox_to_checked_box_inner_merged_animation=0x7f01001b;
  
  public static final int btn_checkbox_to_checked_box_outer_merged_animation=0x7f01001c;
  
  public static final int btn_checkbox_to_checked_icon_null_animation=0x7f01001d;
  
  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=0x7f01001e;
  
  public static final int btn_checkbox_to_unchecked_check_path_merged_animation=0x7f01001f;
  
  public static final int btn_checkbox_to_unchecked_icon_null_animation=0x7f010020;
  
  public static final int btn_radio_to_off_mtrl_dot_group_animation=0x7f010021;
  
  public static final int btn_radio_to_off_mtrl_ring_outer_animation=0x7f010022;
  
  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=0x7f010023;
  
  public static final int btn_radio_to_on_mtrl_dot_group_animation=0x7f010024;
  
  public static final int btn_radio_to_on_mtrl_ring_outer_animation=0x7f010025;
  
  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=0x7f010026;
  
  public static final int camera_pop_in=0x7f010027;
  
  public static final int camera_pop_out=0x7f010028;
  
  public static final int chatinput_bottom_enter=0x7f010029;
  
  public static final int close_bottom_left=0x7f01002a;
  
  public static final int close_bottom_right=0x7f01002b;
  
  public static final int close_top_left=0x7f01002c;
  
  public static final int close_top_right=0x7f01002d;
  
  public static final int design_bottom_sheet_slide_in=0x7f01002e;
  
  public static final int design_bottom_sheet_slide_out=0x7f01002f;
  
  public static final int design_snackbar_in=0x7f010030;
  
  public static final int design_snackbar_out=0x7f010031;
  
  public static final int fragment_fast_out_extra_slow_in=0x7f010032;
  
  /**
   * Another jump: fragment_fast_out_extra_slow_in above is 0x7f010032 and this field is
   * 0x7f010036, a step of 4 rather than 1.
   */
  public static final int mtrl_bottom_sheet_slide_in=0x7f010036;
  
  public static final int mtrl_bottom_sheet_slide_out=0x7f010037;
  
  public static final int mtrl_card_lowers_interpolator=0x7f010038;
  
  public static final int open_bottom_left=0x7f010039;
  
  public static final int open_bottom_right=0x7f01003a;
  
  public static final int open_top_in=0x7f01003b;
  
  public static final int open_top_left=0x7f01003c;
  
  public static final int open_top_out=0x7f01003d;
  
  public static final int open_top_right=0x7f01003e;
  
  /**
   * The picture_anim_ fields run consecutively from 0x7f010042 to 0x7f01004d, twelve values in
   * all.
   */
  public static final int picture_anim_album_dismiss=0x7f010042;
  
  public static final int picture_anim_album_show=0x7f010043;
  
  public static final int picture_anim_anticipate_interpolator=0x7f010044;
  
  public static final int picture_anim_down_out=0x7f010045;
  
  public static final int picture_anim_enter=0x7f010046;
  
  public static final int picture_anim_exit=0x7f010047;
  
  public static final int picture_anim_fade_in=0x7f010048;
  
  public static final int picture_anim_fade_out=0x7f010049;
  
  public static final int picture_anim_modal_in=0x7f01004a;
  
  public static final int picture_anim_modal_out=0x7f01004b;
  
  public static final int picture_anim_overshoot_interpolator=0x7f01004c;
  
  public static final int picture_anim_up_in=0x7f01004d;
  
  /**
   * This field is 0x7f010050, while picture_anim_up_in above is 0x7f01004d, so the order of names
   * here does not imply neighbouring values.
   */
  public static final int push_up_in=0x7f010050;
  
  public static final int push_up_out=0x7f010051;
  
  public static final int refresh_roate=0x7f010052;
  
  public static final int right_dialog_enter=0x7f010053;
  
  public static final int right_dialog_exit=0x7f010054;
  
  public static final int ring_anim_end=0x7f010055;
  
  public static final int ring_anim_start=0x7f010056;
  
  public static final int ring_receiver_anim_end=0x7f010057;
  
  public static final int ring_receiver_anim_start=0x7f010058;
  
  public static final int sb_accelerate_cubic=0x7f010059;
  
  public static final int sb_decelerate_cubic=0x7f01005a;
  
  public static final int sb_top_in=0x7f01005b;
  
  public static final int sb_top_out=0x7f01005c;
  
  public static final int scrolltextview_bottom_enter=0x7f01005d;
  
  public static final int scrolltextview_bottom_exit=0x7f01005e;
  
  public static final int svga_gift_streamer_enter_anim=0x7f010060;
  
  public static final int svga_gift_streamer_exit_anim=0x7f010061;
  
  public static final int televisions_anim_enter=0x7f010062;
  
  public static final int televisions_anim_out=0x7f010063;
  
  public static final int top_dialog_enter=0x7f010064;
  
  public static final int top_dialog_exit=0x7f010065;
  
  /**
   * The ucrop_ fields form an unbroken run of six values, 0x7f010066 through 0x7f01006b.
   */
  public static final int ucrop_anim_fade_in=0x7f010066;
  
  public static final int ucrop_close=0x7f010067;
  
  public static final int ucrop_item_animation_fall_down=0x7f010068;
  
  public static final int ucrop_layout_animation_fall_down=0x7f010069;
  
  public static final int ucrop_loader_circle_path=0x7f01006a;
  
  public static final int ucrop_loader_circle_scale=0x7f01006b;
  
  public static final int vip_message_anim=0x7f01006c;
  
  /**
   * Highest value in this class, 0x7f01006d; a new field would need a value not already used above
   * to keep each identifier distinct.
   */
  public static final int vip_message_anim_with_mount=0x7f01006d;
  
  /**
   * The private constructor stops code outside the class from creating instances, and final on the
   * class stops subclasses; the class is only a holder for static constants.
   */
  private R$anim() {}
  
}
