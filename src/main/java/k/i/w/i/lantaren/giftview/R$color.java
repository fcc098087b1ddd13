/*
 * Maps color resource names to their integer resource ids as 349 public static final int fields,
 * each marked @ColorRes. A field's value is not a color; it is meant to go to an Android resource
 * lookup such as Resources.getColor or getColorStateList, which resolves it to a color for the
 * current configuration. Every value shares the upper half 0x7f06 and differs only in its low 16
 * bits, rising from 0x0000 to 0x01b6 in the same order as the field names sorted by character
 * code. Nothing here changes at run time, so no state is shared and no call order applies.
 */
package k.i.w.i.lantaren.giftview;

import androidx.annotation.ColorRes;

/**
 * Final, with a private constructor, so the class can be neither subclassed nor instantiated and
 * every field is read statically, as in R$color.black_color. Each field is a compile-time
 * constant, so javac copies the number into any class that reads it. Changing a value here without
 * recompiling those readers leaves them holding the old id.
 */
public final class R$color {
    /**
     * Lowest id in the class: its low half is 0x0000, yet the full value 0x7f060000 is 2131099648
     * in decimal. That is nonzero and positive because the top byte 0x7f has its sign bit clear.
     */
    @ColorRes
    public static final int a_tag_color = 0x7f060000;
    /**
     * In the Android resource id layout the top byte is the package and the next byte is the type,
     * and the low 16 bits index the entry within that type. Since 0x7f06 is common to every field,
     * two ids here can only differ in that entry index.
     */
    @ColorRes
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
    @ColorRes
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
    /**
     * Using the id directly as an ARGB color gives the wrong result. For example,
     * setTextColor(0x7f060004) would read alpha 0x7f, which is 127 of 255 and about half opaque,
     * then red 0x06, green 0x00 and blue 0x04, giving a dim translucent near-black instead of the
     * resource's color.
     */
    @ColorRes
    public static final int abc_btn_colored_borderless_text_material = 0x7f060003;
    @ColorRes
    public static final int abc_btn_colored_text_material = 0x7f060004;
    @ColorRes
    public static final int abc_color_highlight_material = 0x7f060005;
    @ColorRes
    public static final int abc_decor_view_status_guard = 0x7f060006;
    @ColorRes
    public static final int abc_decor_view_status_guard_light = 0x7f060007;
    @ColorRes
    public static final int abc_hint_foreground_material_dark = 0x7f060008;
    @ColorRes
    public static final int abc_hint_foreground_material_light = 0x7f060009;
    @ColorRes
    public static final int abc_primary_text_disable_only_material_dark = 0x7f06000a;
    @ColorRes
    public static final int abc_primary_text_disable_only_material_light = 0x7f06000b;
    /**
     * These are constant expressions, so they can serve as case labels in a switch over a resource
     * id. Two labels holding the same value would fail to compile, but no two fields here share a
     * value.
     */
    @ColorRes
    public static final int abc_primary_text_material_dark = 0x7f06000c;
    @ColorRes
    public static final int abc_primary_text_material_light = 0x7f06000d;
    @ColorRes
    public static final int abc_search_url_text = 0x7f06000e;
    @ColorRes
    public static final int abc_search_url_text_normal = 0x7f06000f;
    @ColorRes
    public static final int abc_search_url_text_pressed = 0x7f060010;
    @ColorRes
    public static final int abc_search_url_text_selected = 0x7f060011;
    @ColorRes
    public static final int abc_secondary_text_material_dark = 0x7f060012;
    @ColorRes
    public static final int abc_secondary_text_material_light = 0x7f060013;
    /**
     * Store or compare the field name, not the literal number. The resource compiler assigns these
     * values when resources are built, so adding or removing a color earlier in name order can
     * shift later ids.
     */
    @ColorRes
    public static final int abc_tint_btn_checkable = 0x7f060014;
    @ColorRes
    public static final int abc_tint_default = 0x7f060015;
    @ColorRes
    public static final int abc_tint_edittext = 0x7f060016;
    @ColorRes
    public static final int abc_tint_seek_thumb = 0x7f060017;
    @ColorRes
    public static final int abc_tint_spinner = 0x7f060018;
    @ColorRes
    public static final int abc_tint_switch_track = 0x7f060019;
    @ColorRes
    public static final int accent_material_dark = 0x7f06001a;
    @ColorRes
    public static final int accent_material_light = 0x7f06001b;
    @ColorRes
    public static final int androidx_core_ripple_material_light = 0x7f06001c;
    @ColorRes
    public static final int androidx_core_secondary_text_default_material_light = 0x7f06001d;
    @ColorRes
    public static final int background_floating_material_dark = 0x7f06001e;
    @ColorRes
    public static final int background_floating_material_light = 0x7f06001f;
    @ColorRes
    public static final int background_material_dark = 0x7f060020;
    @ColorRes
    public static final int background_material_light = 0x7f060021;
    /**
     * Ids are not consecutive: background_material_light above is 0x7f060021 (entry 33) and this
     * one is 0x7f060025 (entry 37). A neighbouring color's id therefore can't be found by adding
     * or subtracting one.
     */
    @ColorRes
    public static final int black_color = 0x7f060025;
    /**
     * Entry 0x0027 is 39, two past black_color's 37, which is another step larger than one in the
     * sequence.
     */
    @ColorRes
    public static final int body_color = 0x7f060027;
    @ColorRes
    public static final int bright_foreground_disabled_material_dark = 0x7f060028;
    @ColorRes
    public static final int bright_foreground_disabled_material_light = 0x7f060029;
    @ColorRes
    public static final int bright_foreground_inverse_material_dark = 0x7f06002a;
    @ColorRes
    public static final int bright_foreground_inverse_material_light = 0x7f06002b;
    @ColorRes
    public static final int bright_foreground_material_dark = 0x7f06002c;
    @ColorRes
    public static final int bright_foreground_material_light = 0x7f06002d;
    @ColorRes
    public static final int btn_color = 0x7f06002e;
    @ColorRes
    public static final int btn_commonTxt_color = 0x7f06002f;
    /**
     * Entry 0x0031 is 49, while btn_commonTxt_color above is 0x002f, or 47. Order still follows
     * the names, but the step between them is two.
     */
    @ColorRes
    public static final int btn_shadow_color = 0x7f060031;
    @ColorRes
    public static final int button_material_dark = 0x7f060032;
    @ColorRes
    public static final int button_material_light = 0x7f060033;
    @ColorRes
    public static final int camera_pop_normal = 0x7f060034;
    @ColorRes
    public static final int cancel_button_color = 0x7f060035;
    @ColorRes
    public static final int cardview_dark_background = 0x7f060036;
    @ColorRes
    public static final int cardview_light_background = 0x7f060037;
    @ColorRes
    public static final int cardview_shadow_end_color = 0x7f060038;
    @ColorRes
    public static final int cardview_shadow_start_color = 0x7f060039;
    /**
     * Entry 0x003d is 61, four past cardview_shadow_start_color at 0x0039 (57).
     */
    @ColorRes
    public static final int checkbox_themeable_attribute_color = 0x7f06003d;
    /**
     * colorAccent, colorPrimary and colorPrimaryDark sort before color_red below. Uppercase 'A'
     * and 'P' (0x41, 0x50) come before underscore (0x5f) in character code, and the ids follow
     * that order: 0x003e, 0x003f, 0x0040, then 0x0045.
     */
    @ColorRes
    public static final int colorAccent = 0x7f06003e;
    @ColorRes
    public static final int colorPrimary = 0x7f06003f;
    @ColorRes
    public static final int colorPrimaryDark = 0x7f060040;
    /**
     * Entry 0x0045 is 69, five past colorPrimaryDark at 64, so these related-looking names are not
     * adjacent ids.
     */
    @ColorRes
    public static final int color_red = 0x7f060045;
    @ColorRes
    public static final int color_tab_text_select = 0x7f060047;
    @ColorRes
    public static final int color_tab_text_unselect = 0x7f060048;
    @ColorRes
    public static final int combo_center_circle_bg_end = 0x7f060049;
    @ColorRes
    public static final int combo_center_circle_bg_start = 0x7f06004a;
    @ColorRes
    public static final int confirm_button_color = 0x7f06004b;
    @ColorRes
    public static final int default_circle_indicator_fill_color = 0x7f06004c;
    @ColorRes
    public static final int default_circle_indicator_page_color = 0x7f06004d;
    @ColorRes
    public static final int default_circle_indicator_stroke_color = 0x7f06004e;
    @ColorRes
    public static final int default_pressed_solid_color = 0x7f06004f;
    @ColorRes
    public static final int default_shadow_color = 0x7f060050;
    @ColorRes
    public static final int default_shadowback_color = 0x7f060051;
    @ColorRes
    public static final int design_bottom_navigation_shadow_color = 0x7f060052;
    @ColorRes
    public static final int design_box_stroke_color = 0x7f060053;
    @ColorRes
    public static final int design_dark_default_color_background = 0x7f060054;
    @ColorRes
    public static final int design_dark_default_color_error = 0x7f060055;
    @ColorRes
    public static final int design_dark_default_color_on_background = 0x7f060056;
    @ColorRes
    public static final int design_dark_default_color_on_error = 0x7f060057;
    @ColorRes
    public static final int design_dark_default_color_on_primary = 0x7f060058;
    @ColorRes
    public static final int design_dark_default_color_on_secondary = 0x7f060059;
    @ColorRes
    public static final int design_dark_default_color_on_surface = 0x7f06005a;
    @ColorRes
    public static final int design_dark_default_color_primary = 0x7f06005b;
    @ColorRes
    public static final int design_dark_default_color_primary_dark = 0x7f06005c;
    @ColorRes
    public static final int design_dark_default_color_primary_variant = 0x7f06005d;
    @ColorRes
    public static final int design_dark_default_color_secondary = 0x7f06005e;
    @ColorRes
    public static final int design_dark_default_color_secondary_variant = 0x7f06005f;
    @ColorRes
    public static final int design_dark_default_color_surface = 0x7f060060;
    @ColorRes
    public static final int design_default_color_background = 0x7f060061;
    @ColorRes
    public static final int design_default_color_error = 0x7f060062;
    @ColorRes
    public static final int design_default_color_on_background = 0x7f060063;
    @ColorRes
    public static final int design_default_color_on_error = 0x7f060064;
    @ColorRes
    public static final int design_default_color_on_primary = 0x7f060065;
    @ColorRes
    public static final int design_default_color_on_secondary = 0x7f060066;
    @ColorRes
    public static final int design_default_color_on_surface = 0x7f060067;
    @ColorRes
    public static final int design_default_color_primary = 0x7f060068;
    @ColorRes
    public static final int design_default_color_primary_dark = 0x7f060069;
    @ColorRes
    public static final int design_default_color_primary_variant = 0x7f06006a;
    @ColorRes
    public static final int design_default_color_secondary = 0x7f06006b;
    @ColorRes
    public static final int design_default_color_secondary_variant = 0x7f06006c;
    @ColorRes
    public static final int design_default_color_surface = 0x7f06006d;
    @ColorRes
    public static final int design_error = 0x7f06006e;
    @ColorRes
    public static final int design_fab_shadow_end_color = 0x7f06006f;
    @ColorRes
    public static final int design_fab_shadow_mid_color = 0x7f060070;
    @ColorRes
    public static final int design_fab_shadow_start_color = 0x7f060071;
    @ColorRes
    public static final int design_fab_stroke_end_inner_color = 0x7f060072;
    @ColorRes
    public static final int design_fab_stroke_end_outer_color = 0x7f060073;
    @ColorRes
    public static final int design_fab_stroke_top_inner_color = 0x7f060074;
    @ColorRes
    public static final int design_fab_stroke_top_outer_color = 0x7f060075;
    @ColorRes
    public static final int design_icon_tint = 0x7f060076;
    @ColorRes
    public static final int design_snackbar_background_color = 0x7f060077;
    @ColorRes
    public static final int dialog_bg_select_category = 0x7f060078;
    @ColorRes
    public static final int dialog_select_category_item_split = 0x7f060079;
    @ColorRes
    public static final int dialog_select_category_item_split_auth = 0x7f06007a;
    @ColorRes
    public static final int dialog_select_category_item_split_d8d8d8 = 0x7f06007b;
    @ColorRes
    public static final int dialog_select_category_item_split_pop = 0x7f06007c;
    @ColorRes
    public static final int dim_foreground_disabled_material_dark = 0x7f06007d;
    @ColorRes
    public static final int dim_foreground_disabled_material_light = 0x7f06007e;
    @ColorRes
    public static final int dim_foreground_material_dark = 0x7f06007f;
    @ColorRes
    public static final int dim_foreground_material_light = 0x7f060080;
    /**
     * The id 0x7f06008c is entry 140, twelve past dim_foreground_material_light at 0x7f060080
     * (128), the widest step so far in this part of the table.
     */
    @ColorRes
    public static final int emui_color_gray_1 = 0x7f06008c;
    @ColorRes
    public static final int emui_color_gray_10 = 0x7f06008d;
    @ColorRes
    public static final int emui_color_gray_7 = 0x7f06008e;
    @ColorRes
    public static final int end_color = 0x7f06008f;
    @ColorRes
    public static final int error_color_material_dark = 0x7f060090;
    @ColorRes
    public static final int error_color_material_light = 0x7f060091;
    @ColorRes
    public static final int family_search_button_end = 0x7f060092;
    @ColorRes
    public static final int family_search_button_select_end = 0x7f060093;
    @ColorRes
    public static final int family_search_button_select_start = 0x7f060094;
    @ColorRes
    public static final int family_search_button_start = 0x7f060095;
    @ColorRes
    public static final int foreground_material_dark = 0x7f060096;
    @ColorRes
    public static final int foreground_material_light = 0x7f060097;
    /**
     * global_color 0x0098 (152) and gray 0x0099 (153) are adjacent, so here the one-step pattern
     * holds. Code still can't assume it in general.
     */
    @ColorRes
    public static final int global_color = 0x7f060098;
    @ColorRes
    public static final int gray = 0x7f060099;
    @ColorRes
    public static final int highlighted_text_material_dark = 0x7f06009a;
    @ColorRes
    public static final int highlighted_text_material_light = 0x7f06009b;
    /**
     * Entry 0x00b6 is 182, which follows highlighted_text_material_light at 0x009b (155) by 27
     * entries.
     */
    @ColorRes
    public static final int line_color = 0x7f0600b6;
    @ColorRes
    public static final int login_registration_black_default = 0x7f0600be;
    /**
     * mainColor sorts before main_button_bg_center because 'C' (0x43) is below '_' (0x5f), and its
     * id 0x00bf is one less than the next field's 0x00c0.
     */
    @ColorRes
    public static final int mainColor = 0x7f0600bf;
    @ColorRes
    public static final int main_button_bg_center = 0x7f0600c0;
    /**
     * The id jumps from main_button_bg_center at 0x00c0 to 0x00c2 here, skipping 0x00c1 even
     * inside one group of similarly named fields.
     */
    @ColorRes
    public static final int main_button_bg_end = 0x7f0600c2;
    @ColorRes
    public static final int main_button_bg_end_press = 0x7f0600c3;
    @ColorRes
    public static final int main_button_bg_start = 0x7f0600c4;
    @ColorRes
    public static final int main_button_bg_start_press = 0x7f0600c5;
    /**
     * Entry 0x00cd is 205, eight past main_button_bg_start_press at 0x00c5 (197).
     */
    @ColorRes
    public static final int material_blue_grey_800 = 0x7f0600cd;
    @ColorRes
    public static final int material_blue_grey_900 = 0x7f0600ce;
    @ColorRes
    public static final int material_blue_grey_950 = 0x7f0600cf;
    @ColorRes
    public static final int material_cursor_color = 0x7f0600d0;
    @ColorRes
    public static final int material_deep_teal_200 = 0x7f0600d1;
    @ColorRes
    public static final int material_deep_teal_500 = 0x7f0600d2;
    @ColorRes
    public static final int material_grey_100 = 0x7f0600d3;
    @ColorRes
    public static final int material_grey_300 = 0x7f0600d4;
    @ColorRes
    public static final int material_grey_50 = 0x7f0600d5;
    @ColorRes
    public static final int material_grey_600 = 0x7f0600d6;
    @ColorRes
    public static final int material_grey_800 = 0x7f0600d7;
    @ColorRes
    public static final int material_grey_850 = 0x7f0600d8;
    @ColorRes
    public static final int material_grey_900 = 0x7f0600d9;
    @ColorRes
    public static final int material_on_background_disabled = 0x7f0600da;
    @ColorRes
    public static final int material_on_background_emphasis_high_type = 0x7f0600db;
    @ColorRes
    public static final int material_on_background_emphasis_medium = 0x7f0600dc;
    @ColorRes
    public static final int material_on_primary_disabled = 0x7f0600dd;
    @ColorRes
    public static final int material_on_primary_emphasis_high_type = 0x7f0600de;
    @ColorRes
    public static final int material_on_primary_emphasis_medium = 0x7f0600df;
    @ColorRes
    public static final int material_on_surface_disabled = 0x7f0600e0;
    @ColorRes
    public static final int material_on_surface_emphasis_high_type = 0x7f0600e1;
    @ColorRes
    public static final int material_on_surface_emphasis_medium = 0x7f0600e2;
    @ColorRes
    public static final int material_on_surface_stroke = 0x7f0600e3;
    @ColorRes
    public static final int material_slider_active_tick_marks_color = 0x7f0600e4;
    @ColorRes
    public static final int material_slider_active_track_color = 0x7f0600e5;
    @ColorRes
    public static final int material_slider_halo_color = 0x7f0600e6;
    @ColorRes
    public static final int material_slider_inactive_tick_marks_color = 0x7f0600e7;
    @ColorRes
    public static final int material_slider_inactive_track_color = 0x7f0600e8;
    @ColorRes
    public static final int material_slider_thumb_color = 0x7f0600e9;
    @ColorRes
    public static final int material_timepicker_button_background = 0x7f0600ea;
    @ColorRes
    public static final int material_timepicker_button_stroke = 0x7f0600eb;
    @ColorRes
    public static final int material_timepicker_clock_text_color = 0x7f0600ec;
    @ColorRes
    public static final int material_timepicker_clockface = 0x7f0600ed;
    @ColorRes
    public static final int material_timepicker_modebutton_tint = 0x7f0600ee;
    @ColorRes
    public static final int mn_colorDialogProgressBarBgColor = 0x7f0600ef;
    @ColorRes
    public static final int mn_colorDialogProgressBarColor = 0x7f0600f0;
    @ColorRes
    public static final int mn_colorDialogProgressBarProgressColor = 0x7f0600f1;
    @ColorRes
    public static final int mn_colorDialogTextColor = 0x7f0600f2;
    @ColorRes
    public static final int mn_colorDialogTrans = 0x7f0600f3;
    @ColorRes
    public static final int mn_colorDialogViewBg = 0x7f0600f4;
    @ColorRes
    public static final int mn_colorDialogWindowBg = 0x7f0600f5;
    @ColorRes
    public static final int msg_dot_bg = 0x7f0600f6;
    @ColorRes
    public static final int mtrl_btn_bg_color_selector = 0x7f0600f7;
    @ColorRes
    public static final int mtrl_btn_ripple_color = 0x7f0600f8;
    @ColorRes
    public static final int mtrl_btn_stroke_color_selector = 0x7f0600f9;
    @ColorRes
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0600fa;
    @ColorRes
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f0600fb;
    @ColorRes
    public static final int mtrl_btn_text_color_disabled = 0x7f0600fc;
    @ColorRes
    public static final int mtrl_btn_text_color_selector = 0x7f0600fd;
    @ColorRes
    public static final int mtrl_btn_transparent_bg_color = 0x7f0600fe;
    @ColorRes
    public static final int mtrl_calendar_item_stroke_color = 0x7f0600ff;
    /**
     * The low half rolls over from 0x00ff to 0x0100, entry 256, and the upper half stays 0x7f06.
     * The full value becomes 2131099648 + 256 = 2131099904.
     */
    @ColorRes
    public static final int mtrl_calendar_selected_range = 0x7f060100;
    @ColorRes
    public static final int mtrl_card_view_foreground = 0x7f060101;
    @ColorRes
    public static final int mtrl_card_view_ripple = 0x7f060102;
    @ColorRes
    public static final int mtrl_chip_background_color = 0x7f060103;
    @ColorRes
    public static final int mtrl_chip_close_icon_tint = 0x7f060104;
    @ColorRes
    public static final int mtrl_chip_surface_color = 0x7f060105;
    @ColorRes
    public static final int mtrl_chip_text_color = 0x7f060106;
    @ColorRes
    public static final int mtrl_choice_chip_background_color = 0x7f060107;
    @ColorRes
    public static final int mtrl_choice_chip_ripple_color = 0x7f060108;
    @ColorRes
    public static final int mtrl_choice_chip_text_color = 0x7f060109;
    @ColorRes
    public static final int mtrl_error = 0x7f06010a;
    @ColorRes
    public static final int mtrl_fab_bg_color_selector = 0x7f06010b;
    @ColorRes
    public static final int mtrl_fab_icon_text_color_selector = 0x7f06010c;
    @ColorRes
    public static final int mtrl_fab_ripple_color = 0x7f06010d;
    @ColorRes
    public static final int mtrl_filled_background_color = 0x7f06010e;
    @ColorRes
    public static final int mtrl_filled_icon_tint = 0x7f06010f;
    @ColorRes
    public static final int mtrl_filled_stroke_color = 0x7f060110;
    @ColorRes
    public static final int mtrl_indicator_text_color = 0x7f060111;
    @ColorRes
    public static final int mtrl_navigation_bar_colored_item_tint = 0x7f060112;
    @ColorRes
    public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f060113;
    @ColorRes
    public static final int mtrl_navigation_bar_item_tint = 0x7f060114;
    @ColorRes
    public static final int mtrl_navigation_bar_ripple_color = 0x7f060115;
    @ColorRes
    public static final int mtrl_navigation_item_background_color = 0x7f060116;
    @ColorRes
    public static final int mtrl_navigation_item_icon_tint = 0x7f060117;
    @ColorRes
    public static final int mtrl_navigation_item_text_color = 0x7f060118;
    @ColorRes
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f060119;
    @ColorRes
    public static final int mtrl_on_surface_ripple_color = 0x7f06011a;
    @ColorRes
    public static final int mtrl_outlined_icon_tint = 0x7f06011b;
    @ColorRes
    public static final int mtrl_outlined_stroke_color = 0x7f06011c;
    @ColorRes
    public static final int mtrl_popupmenu_overlay_color = 0x7f06011d;
    @ColorRes
    public static final int mtrl_scrim_color = 0x7f06011e;
    @ColorRes
    public static final int mtrl_tabs_colored_ripple_color = 0x7f06011f;
    @ColorRes
    public static final int mtrl_tabs_icon_color_selector = 0x7f060120;
    @ColorRes
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060121;
    @ColorRes
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060122;
    @ColorRes
    public static final int mtrl_tabs_ripple_color = 0x7f060123;
    @ColorRes
    public static final int mtrl_text_btn_text_color_selector = 0x7f060124;
    @ColorRes
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f060125;
    @ColorRes
    public static final int mtrl_textinput_disabled_color = 0x7f060126;
    @ColorRes
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060127;
    @ColorRes
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f060128;
    @ColorRes
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060129;
    /**
     * The lookup resolves against the current configuration, so the same id can yield different
     * colors, for example under a night or locale qualifier. Cache the resolved color only for as
     * long as that configuration holds.
     */
    @ColorRes
    public static final int notification_action_color_filter = 0x7f06012a;
    @ColorRes
    public static final int notification_icon_bg_color = 0x7f06012b;
    @ColorRes
    public static final int notification_material_background_media_default_color = 0x7f06012c;
    @ColorRes
    public static final int other_color = 0x7f06012d;
    /**
     * Entry 0x0139 is 313, twelve past other_color at 0x012d (301).
     */
    @ColorRes
    public static final int picture_color_20 = 0x7f060139;
    @ColorRes
    public static final int picture_color_20c064 = 0x7f06013a;
    @ColorRes
    public static final int picture_color_394a3e = 0x7f06013b;
    @ColorRes
    public static final int picture_color_4d = 0x7f06013c;
    @ColorRes
    public static final int picture_color_4e4d4e = 0x7f06013d;
    /**
     * Java names are case sensitive, so this mixed-case field must be written exactly as declared.
     * Its place before picture_color_53575e follows from '2' sorting below '3' at the third
     * character after the prefix.
     */
    @ColorRes
    public static final int picture_color_529BeA = 0x7f06013e;
    @ColorRes
    public static final int picture_color_53575e = 0x7f06013f;
    @ColorRes
    public static final int picture_color_70 = 0x7f060140;
    @ColorRes
    public static final int picture_color_80 = 0x7f060141;
    @ColorRes
    public static final int picture_color_9b = 0x7f060142;
    @ColorRes
    public static final int picture_color_a83 = 0x7f060143;
    @ColorRes
    public static final int picture_color_aab2bd = 0x7f060144;
    @ColorRes
    public static final int picture_color_ba3 = 0x7f060145;
    @ColorRes
    public static final int picture_color_bfe85d = 0x7f060146;
    @ColorRes
    public static final int picture_color_black = 0x7f060147;
    @ColorRes
    public static final int picture_color_blue = 0x7f060148;
    /**
     * picture_color_e (0x0149) sorts before picture_color_e0ff6100 (0x014a) because a shorter name
     * that is a prefix of a longer one comes first.
     */
    @ColorRes
    public static final int picture_color_e = 0x7f060149;
    @ColorRes
    public static final int picture_color_e0ff6100 = 0x7f06014a;
    @ColorRes
    public static final int picture_color_eb = 0x7f06014b;
    @ColorRes
    public static final int picture_color_ec = 0x7f06014c;
    @ColorRes
    public static final int picture_color_f0 = 0x7f06014d;
    @ColorRes
    public static final int picture_color_f2 = 0x7f06014e;
    @ColorRes
    public static final int picture_color_fa = 0x7f06014f;
    @ColorRes
    public static final int picture_color_fa632d = 0x7f060150;
    @ColorRes
    public static final int picture_color_ff572e = 0x7f060151;
    @ColorRes
    public static final int picture_color_ffd042 = 0x7f060152;
    @ColorRes
    public static final int picture_color_ffe85d = 0x7f060153;
    @ColorRes
    public static final int picture_color_grey = 0x7f060154;
    @ColorRes
    public static final int picture_color_grey_3e = 0x7f060155;
    @ColorRes
    public static final int picture_color_half_grey = 0x7f060156;
    @ColorRes
    public static final int picture_color_half_white = 0x7f060157;
    @ColorRes
    public static final int picture_color_light_grey = 0x7f060158;
    @ColorRes
    public static final int picture_color_transparent = 0x7f060159;
    @ColorRes
    public static final int picture_color_transparent_e0db = 0x7f06015a;
    @ColorRes
    public static final int picture_color_transparent_white = 0x7f06015b;
    @ColorRes
    public static final int picture_color_white = 0x7f06015c;
    @ColorRes
    public static final int picture_list_text_color = 0x7f06015d;
    @ColorRes
    public static final int picture_preview_text_color = 0x7f06015e;
    /**
     * Entry 0x0163 is 355, five past picture_preview_text_color at 0x015e (350).
     */
    @ColorRes
    public static final int primary_dark_material_dark = 0x7f060163;
    @ColorRes
    public static final int primary_dark_material_light = 0x7f060164;
    /**
     * Two gaps sit close together: 0x0164 to 0x0167 here, and then 0x0168 to 0x016c at the next
     * field.
     */
    @ColorRes
    public static final int primary_material_dark = 0x7f060167;
    @ColorRes
    public static final int primary_material_light = 0x7f060168;
    @ColorRes
    public static final int primary_text_default_material_dark = 0x7f06016c;
    @ColorRes
    public static final int primary_text_default_material_light = 0x7f06016d;
    @ColorRes
    public static final int primary_text_disabled_material_dark = 0x7f06016e;
    @ColorRes
    public static final int primary_text_disabled_material_light = 0x7f06016f;
    @ColorRes
    public static final int privacy_text_color = 0x7f060170;
    @ColorRes
    public static final int prl_text_color = 0x7f060171;
    @ColorRes
    public static final int progress_end = 0x7f060172;
    @ColorRes
    public static final int progress_gray = 0x7f060173;
    @ColorRes
    public static final int progress_start = 0x7f060174;
    /**
     * Entry 0x0176 is 374, two past progress_start at 0x0174, and ripple_material_dark below steps
     * again to 0x0179.
     */
    @ColorRes
    public static final int radiobutton_themeable_attribute_color = 0x7f060176;
    @ColorRes
    public static final int ripple_material_dark = 0x7f060179;
    @ColorRes
    public static final int ripple_material_light = 0x7f06017a;
    /**
     * An odd short name used as it stands. Only its id, entry 0x017b (379), can be read from the
     * code.
     */
    @ColorRes
    public static final int s_c_d_a = 0x7f06017b;
    @ColorRes
    public static final int secondary_text_default_material_dark = 0x7f06017c;
    @ColorRes
    public static final int secondary_text_default_material_light = 0x7f06017d;
    @ColorRes
    public static final int secondary_text_disabled_material_dark = 0x7f06017e;
    @ColorRes
    public static final int secondary_text_disabled_material_light = 0x7f06017f;
    @ColorRes
    public static final int splite_color = 0x7f060180;
    @ColorRes
    public static final int start_color = 0x7f060181;
    /**
     * Entry 0x0183 is 387, two past start_color at 0x0181, so start_color and this field are not
     * adjacent ids.
     */
    @ColorRes
    public static final int switch_thumb_disabled_material_dark = 0x7f060183;
    @ColorRes
    public static final int switch_thumb_disabled_material_light = 0x7f060184;
    @ColorRes
    public static final int switch_thumb_material_dark = 0x7f060185;
    @ColorRes
    public static final int switch_thumb_material_light = 0x7f060186;
    @ColorRes
    public static final int switch_thumb_normal_material_dark = 0x7f060187;
    @ColorRes
    public static final int switch_thumb_normal_material_light = 0x7f060188;
    /**
     * Fields whose names begin with test_ are still ordinary constants, with ids 0x0189 and
     * 0x018a, and nothing in this class sets them apart from the others.
     */
    @ColorRes
    public static final int test_mtrl_calendar_day = 0x7f060189;
    @ColorRes
    public static final int test_mtrl_calendar_day_selected = 0x7f06018a;
    @ColorRes
    public static final int tinge_text_color = 0x7f06018b;
    @ColorRes
    public static final int title_background_color = 0x7f06018c;
    @ColorRes
    public static final int title_color = 0x7f06018d;
    @ColorRes
    public static final int title_right_text_color = 0x7f06018e;
    @ColorRes
    public static final int title_text_color = 0x7f06018f;
    @ColorRes
    public static final int toast_text_color = 0x7f060190;
    @ColorRes
    public static final int tooltip_background_dark = 0x7f060191;
    @ColorRes
    public static final int tooltip_background_light = 0x7f060192;
    /**
     * The id steps from tooltip_background_light at 0x0192 to 0x0194 here. The entries from here
     * to 0x01ae are then consecutive, one per field.
     */
    @ColorRes
    public static final int ucrop_color_active_aspect_ratio = 0x7f060194;
    @ColorRes
    public static final int ucrop_color_active_controls_color = 0x7f060195;
    @ColorRes
    public static final int ucrop_color_ba3 = 0x7f060196;
    @ColorRes
    public static final int ucrop_color_black = 0x7f060197;
    @ColorRes
    public static final int ucrop_color_blaze_orange = 0x7f060198;
    @ColorRes
    public static final int ucrop_color_crop_background = 0x7f060199;
    @ColorRes
    public static final int ucrop_color_default_crop_frame = 0x7f06019a;
    @ColorRes
    public static final int ucrop_color_default_crop_grid = 0x7f06019b;
    @ColorRes
    public static final int ucrop_color_default_dimmed = 0x7f06019c;
    @ColorRes
    public static final int ucrop_color_default_logo = 0x7f06019d;
    @ColorRes
    public static final int ucrop_color_ebony_clay = 0x7f06019e;
    @ColorRes
    public static final int ucrop_color_ec = 0x7f06019f;
    @ColorRes
    public static final int ucrop_color_heather = 0x7f0601a0;
    @ColorRes
    public static final int ucrop_color_inactive_aspect_ratio = 0x7f0601a1;
    @ColorRes
    public static final int ucrop_color_inactive_controls_color = 0x7f0601a2;
    @ColorRes
    public static final int ucrop_color_progress_wheel_line = 0x7f0601a3;
    @ColorRes
    public static final int ucrop_color_statusbar = 0x7f0601a4;
    @ColorRes
    public static final int ucrop_color_toolbar = 0x7f0601a5;
    @ColorRes
    public static final int ucrop_color_toolbar_widget = 0x7f0601a6;
    @ColorRes
    public static final int ucrop_color_white = 0x7f0601a7;
    @ColorRes
    public static final int ucrop_color_widget = 0x7f0601a8;
    @ColorRes
    public static final int ucrop_color_widget_active = 0x7f0601a9;
    @ColorRes
    public static final int ucrop_color_widget_background = 0x7f0601aa;
    @ColorRes
    public static final int ucrop_color_widget_rotate_angle = 0x7f0601ab;
    @ColorRes
    public static final int ucrop_color_widget_rotate_mid_line = 0x7f0601ac;
    @ColorRes
    public static final int ucrop_color_widget_text = 0x7f0601ad;
    /**
     * Where an entry's resource is a color state list, getColorStateList returns every state,
     * while getColor returns only the default color.
     */
    @ColorRes
    public static final int ucrop_scale_text_view_selector = 0x7f0601ae;
    @ColorRes
    public static final int upsdk_blue_text_007dff = 0x7f0601af;
    @ColorRes
    public static final int upsdk_category_button_select_pressed = 0x7f0601b0;
    @ColorRes
    public static final int upsdk_white = 0x7f0601b1;
    @ColorRes
    public static final int white_normal = 0x7f0601b2;
    @ColorRes
    public static final int x_recycler_color_loading_color1 = 0x7f0601b3;
    @ColorRes
    public static final int x_recycler_color_loading_color2 = 0x7f0601b4;
    @ColorRes
    public static final int x_recycler_color_loading_color3 = 0x7f0601b5;
    /**
     * Highest id in the class: entry 0x01b6 is 438, and the full value is 2131099648 + 438 =
     * 2131100086. Across 349 fields spanning indices 0 to 438, the ids again cannot be
     * consecutive.
     */
    @ColorRes
    public static final int x_recycler_color_text_gray = 0x7f0601b6;

    /**
     * Private and empty, so the only use of the class is through its static fields.
     */
    private R$color() {
    }
}
