/*
 * Holds int identifiers for animation resources, one public static final constant per resource
 * name, of the kind that Android resource APIs such as AnimationUtils.loadAnimation accept in
 * place of a name. The class has no state and no methods. Each field is a compile-time constant,
 * so javac copies its value into every class that reads it, and a changed value reaches those
 * classes only when they are recompiled. Within this file, values rise in the alphabetical order
 * of the names but are not contiguous.
 */
package com.torviren.livemessage;

public final class R$anim {
    /**
     * The abc_ entries run without a break from 2130771968 to 2130771979, which is twelve
     * consecutive values.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    public static final int activity_back = 2130771980;
    public static final int activity_finish = 2130771981;
    public static final int activity_in = 2130771982;
    public static final int activity_out = 2130771983;
    /**
     * 2130771984 is skipped between activity_out (2130771983) and this constant. An id therefore
     * cannot be found by adding a position to the first value, and each resource must be referred
     * to by its own name.
     */
    public static final int anim_always_roate = 2130771985;
    public static final int anim_gift_in = 2130771986;
    public static final int anim_gift_out = 2130771987;
    public static final int anim_scroll_in = 2130771988;
    public static final int anim_scroll_out = 2130771989;
    /**
     * Another gap: 2130771990 does not appear, after anim_scroll_out at 2130771989.
     */
    public static final int base_bottom_dialog_enter = 2130771991;
    public static final int base_bottom_dialog_exit = 2130771992;
    public static final int bottom_dialog_enter = 2130771993;
    public static final int bottom_dialog_exit = 2130771994;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771995;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771996;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771997;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771998;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771999;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130772000;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130772001;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130772002;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772003;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772004;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772005;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772006;
    public static final int camera_pop_in = 2130772007;
    public static final int camera_pop_out = 2130772008;
    public static final int chatinput_bottom_enter = 2130772009;
    public static final int close_bottom_left = 2130772010;
    public static final int close_bottom_right = 2130772011;
    public static final int close_top_left = 2130772012;
    public static final int close_top_right = 2130772013;
    public static final int design_bottom_sheet_slide_in = 2130772014;
    public static final int design_bottom_sheet_slide_out = 2130772015;
    public static final int design_snackbar_in = 2130772016;
    public static final int design_snackbar_out = 2130772017;
    public static final int fragment_fast_out_extra_slow_in = 2130772018;
    /**
     * 2130772019 is skipped after fragment_fast_out_extra_slow_in at 2130772018.
     */
    public static final int live_video_bottom_in = 2130772020;
    public static final int live_video_chat_anim = 2130772021;
    public static final int mtrl_bottom_sheet_slide_in = 2130772022;
    public static final int mtrl_bottom_sheet_slide_out = 2130772023;
    public static final int mtrl_card_lowers_interpolator = 2130772024;
    public static final int open_bottom_left = 2130772025;
    public static final int open_bottom_right = 2130772026;
    public static final int open_top_in = 2130772027;
    public static final int open_top_left = 2130772028;
    public static final int open_top_out = 2130772029;
    public static final int open_top_right = 2130772030;
    /**
     * Three values, 2130772031 to 2130772033, are skipped after open_top_right.
     */
    public static final int picture_anim_album_dismiss = 2130772034;
    public static final int picture_anim_album_show = 2130772035;
    public static final int picture_anim_anticipate_interpolator = 2130772036;
    public static final int picture_anim_down_out = 2130772037;
    public static final int picture_anim_enter = 2130772038;
    public static final int picture_anim_exit = 2130772039;
    public static final int picture_anim_fade_in = 2130772040;
    public static final int picture_anim_fade_out = 2130772041;
    public static final int picture_anim_modal_in = 2130772042;
    public static final int picture_anim_modal_out = 2130772043;
    public static final int picture_anim_overshoot_interpolator = 2130772044;
    public static final int picture_anim_up_in = 2130772045;
    /**
     * 2130772046 and 2130772047 are skipped after picture_anim_up_in.
     */
    public static final int push_up_in = 2130772048;
    public static final int push_up_out = 2130772049;
    public static final int refresh_roate = 2130772050;
    public static final int right_dialog_enter = 2130772051;
    public static final int right_dialog_exit = 2130772052;
    public static final int ring_anim_end = 2130772053;
    public static final int ring_anim_start = 2130772054;
    public static final int ring_receiver_anim_end = 2130772055;
    public static final int ring_receiver_anim_start = 2130772056;
    public static final int sb_accelerate_cubic = 2130772057;
    public static final int sb_decelerate_cubic = 2130772058;
    public static final int sb_top_in = 2130772059;
    public static final int sb_top_out = 2130772060;
    public static final int scrolltextview_bottom_enter = 2130772061;
    public static final int scrolltextview_bottom_exit = 2130772062;
    /**
     * 2130772063 is skipped. From here the list runs without a break to
     * vip_message_anim_with_mount at 2130772077.
     */
    public static final int svga_gift_streamer_enter_anim = 2130772064;
    public static final int svga_gift_streamer_exit_anim = 2130772065;
    public static final int televisions_anim_enter = 2130772066;
    public static final int televisions_anim_out = 2130772067;
    public static final int top_dialog_enter = 2130772068;
    public static final int top_dialog_exit = 2130772069;
    public static final int ucrop_anim_fade_in = 2130772070;
    public static final int ucrop_close = 2130772071;
    public static final int ucrop_item_animation_fall_down = 2130772072;
    public static final int ucrop_layout_animation_fall_down = 2130772073;
    public static final int ucrop_loader_circle_path = 2130772074;
    public static final int ucrop_loader_circle_scale = 2130772075;
    public static final int vip_message_anim = 2130772076;
    public static final int vip_message_anim_with_mount = 2130772077;

    /**
     * With the class final and its only constructor private, no instance or subclass can exist, so
     * the class serves only as a namespace for the constants.
     */
    private R$anim() {
    }
}
