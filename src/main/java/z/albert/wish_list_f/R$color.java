/*
 * Holds a fixed table of int identifiers, one public static final field per named color entry,
 * laid out in the form the Android platform uses for resource ids. Every value shares the high
 * bytes 0x7f05: in that layout the top byte 0x7f marks the app's own package, the next byte 0x05
 * is one resource type, and the low 16 bits are the entry index within that type. The class has no
 * methods, no instances and no mutable state, so readers simply reference the fields. All fields
 * but one are constant variables that the Java language lets referring classes inline when they
 * are compiled. The one exception gets its value in the static initializer at the end of the
 * class, so reading it goes through class initialization at run time.
 */
package z.albert.wish_list_f;

/**
 * Serves purely as a namespace of ints: final blocks subclassing and the private constructor
 * blocks instances. Values ascend strictly from top to bottom and no two fields share a value, so
 * any field can be told apart from any other by its number alone. Values are not contiguous,
 * though, so neighbouring fields cannot be reached by adding one to an id.
 */
public final class R$color {

    /**
     * First and lowest entry, index 0x0000 under the 0x7f05 prefix. In decimal it is 127 *
     * 16777216 + 5 * 65536 + 0 = 2131034112, which is the form a log line prints when it shows
     * this id as a plain int. The top byte 0x7f is below 0x80, so this value and every other value
     * here stays positive as a Java int, and ordinary signed comparisons sort these ids correctly.
     */
    public static final int a_tag_color = 0x7f050000;

    /**
     * Order follows a case-sensitive character-by-character comparison of the names. For example,
     * a_tag_color (0x7f050000) comes before abc_background_cache_hint_selector_material_dark
     * (0x7f050001) because both start with 'a' and the next characters compare as '_' (0x5f)
     * against 'b' (0x62), and '_' is lower.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f050001;

    public static final int abc_background_cache_hint_selector_material_light = 0x7f050002;

    public static final int abc_btn_colored_borderless_text_material = 0x7f050003;

    public static final int abc_btn_colored_text_material = 0x7f050004;

    public static final int abc_color_highlight_material = 0x7f050005;

    public static final int abc_decor_view_status_guard = 0x7f050006;

    public static final int abc_decor_view_status_guard_light = 0x7f050007;

    public static final int abc_hint_foreground_material_dark = 0x7f050008;

    public static final int abc_hint_foreground_material_light = 0x7f050009;

    public static final int abc_primary_text_disable_only_material_dark = 0x7f05000a;

    public static final int abc_primary_text_disable_only_material_light = 0x7f05000b;

    public static final int abc_primary_text_material_dark = 0x7f05000c;

    public static final int abc_primary_text_material_light = 0x7f05000d;

    public static final int abc_search_url_text = 0x7f05000e;

    public static final int abc_search_url_text_normal = 0x7f05000f;

    public static final int abc_search_url_text_pressed = 0x7f050010;

    public static final int abc_search_url_text_selected = 0x7f050011;

    public static final int abc_secondary_text_material_dark = 0x7f050012;

    public static final int abc_secondary_text_material_light = 0x7f050013;

    public static final int abc_tint_btn_checkable = 0x7f050014;

    public static final int abc_tint_default = 0x7f050015;

    public static final int abc_tint_edittext = 0x7f050016;

    public static final int abc_tint_seek_thumb = 0x7f050017;

    public static final int abc_tint_spinner = 0x7f050018;

    public static final int abc_tint_switch_track = 0x7f050019;

    /**
     * Indices run without gaps from 0x00 through 0x21 up to background_material_light. Inside that
     * stretch, id minus 0x7f050000 happens to equal the field's position counting from zero:
     * accent_material_dark is position 26, and 26 is 0x1a. The next entry breaks that match.
     */
    public static final int accent_material_dark = 0x7f05001a;

    public static final int accent_material_light = 0x7f05001b;

    public static final int androidx_core_ripple_material_light = 0x7f05001c;

    public static final int androidx_core_secondary_text_default_material_light = 0x7f05001d;

    public static final int background_floating_material_dark = 0x7f05001e;

    public static final int background_floating_material_light = 0x7f05001f;

    public static final int background_material_dark = 0x7f050020;

    public static final int background_material_light = 0x7f050021;

    /**
     * The value jumps from 0x7f050021 to 0x7f050023, and black_color and body_color each skip one
     * more. From here on, a field's position no longer gives its index. Code that derives one id
     * from another by offset would get a value that matches no field here.
     */
    public static final int bg_color = 0x7f050023;

    public static final int black_color = 0x7f050025;

    public static final int body_color = 0x7f050027;

    public static final int bright_foreground_disabled_material_dark = 0x7f050028;

    public static final int bright_foreground_disabled_material_light = 0x7f050029;

    public static final int bright_foreground_inverse_material_dark = 0x7f05002a;

    public static final int bright_foreground_inverse_material_light = 0x7f05002b;

    public static final int bright_foreground_material_dark = 0x7f05002c;

    public static final int bright_foreground_material_light = 0x7f05002d;

    public static final int btn_color = 0x7f05002e;

    public static final int btn_commonTxt_color = 0x7f05002f;

    public static final int btn_shadow_color = 0x7f050031;

    public static final int button_material_dark = 0x7f050032;

    public static final int button_material_light = 0x7f050033;

    public static final int camera_pop_normal = 0x7f050034;

    public static final int cancel_button_color = 0x7f050035;

    public static final int cardview_dark_background = 0x7f050036;

    public static final int cardview_light_background = 0x7f050037;

    public static final int cardview_shadow_end_color = 0x7f050038;

    public static final int cardview_shadow_start_color = 0x7f050039;

    public static final int chat_bg = 0x7f05003a;

    public static final int chat_content_color = 0x7f05003b;

    public static final int checkbox_themeable_attribute_color = 0x7f05003d;

    /**
     * Uppercase letters sort before '_' in this ordering. That is why colorAccent, colorPrimary
     * and colorPrimaryDark (0x3e to 0x40) come before color_balance_insufficient_recharge (0x42):
     * 'A' and 'P' are 0x41 and 0x50, both below 0x5f. The order is by character code, not by
     * dictionary order that ignores case.
     */
    public static final int colorAccent = 0x7f05003e;

    public static final int colorPrimary = 0x7f05003f;

    public static final int colorPrimaryDark = 0x7f050040;

    public static final int color_balance_insufficient_recharge = 0x7f050042;

    public static final int color_calldialog_level = 0x7f050043;

    public static final int color_ffdb02 = 0x7f050044;

    public static final int color_red = 0x7f050045;

    public static final int color_tab_text_select = 0x7f050047;

    public static final int color_tab_text_unselect = 0x7f050048;

    public static final int combo_center_circle_bg_end = 0x7f050049;

    public static final int combo_center_circle_bg_start = 0x7f05004a;

    /**
     * Unlike its neighbours, this field is declared without an initializer and is assigned in the
     * static block below. It is therefore not a constant variable. It cannot appear as a switch
     * case label or as an annotation value, and a referring class reads it at run time instead of
     * inlining it. Its value 0x7f05004b fits between combo_center_circle_bg_start (0x7f05004a) and
     * default_circle_indicator_fill_color (0x7f05004c), so the ascending order still holds across
     * it.
     */
    public static final int confirm_button_color;

    /**
     * Every field that has an initializer is a compile-time constant, and a class that references
     * it stores the number itself. If a value here changes, classes compiled earlier keep the old
     * number until they are recompiled. Renaming a field, by contrast, fails at compile time for
     * any reference by name.
     */
    public static final int default_circle_indicator_fill_color = 0x7f05004c;

    public static final int default_circle_indicator_page_color = 0x7f05004d;

    public static final int default_circle_indicator_stroke_color = 0x7f05004e;

    public static final int default_pressed_solid_color = 0x7f05004f;

    public static final int default_shadow_color = 0x7f050050;

    public static final int default_shadowback_color = 0x7f050051;

    public static final int design_bottom_navigation_shadow_color = 0x7f050052;

    public static final int design_box_stroke_color = 0x7f050053;

    public static final int design_dark_default_color_background = 0x7f050054;

    public static final int design_dark_default_color_error = 0x7f050055;

    public static final int design_dark_default_color_on_background = 0x7f050056;

    public static final int design_dark_default_color_on_error = 0x7f050057;

    public static final int design_dark_default_color_on_primary = 0x7f050058;

    public static final int design_dark_default_color_on_secondary = 0x7f050059;

    public static final int design_dark_default_color_on_surface = 0x7f05005a;

    public static final int design_dark_default_color_primary = 0x7f05005b;

    public static final int design_dark_default_color_primary_dark = 0x7f05005c;

    public static final int design_dark_default_color_primary_variant = 0x7f05005d;

    public static final int design_dark_default_color_secondary = 0x7f05005e;

    public static final int design_dark_default_color_secondary_variant = 0x7f05005f;

    public static final int design_dark_default_color_surface = 0x7f050060;

    public static final int design_default_color_background = 0x7f050061;

    public static final int design_default_color_error = 0x7f050062;

    public static final int design_default_color_on_background = 0x7f050063;

    public static final int design_default_color_on_error = 0x7f050064;

    public static final int design_default_color_on_primary = 0x7f050065;

    public static final int design_default_color_on_secondary = 0x7f050066;

    public static final int design_default_color_on_surface = 0x7f050067;

    public static final int design_default_color_primary = 0x7f050068;

    public static final int design_default_color_primary_dark = 0x7f050069;

    public static final int design_default_color_primary_variant = 0x7f05006a;

    public static final int design_default_color_secondary = 0x7f05006b;

    public static final int design_default_color_secondary_variant = 0x7f05006c;

    public static final int design_default_color_surface = 0x7f05006d;

    public static final int design_error = 0x7f05006e;

    public static final int design_fab_shadow_end_color = 0x7f05006f;

    public static final int design_fab_shadow_mid_color = 0x7f050070;

    public static final int design_fab_shadow_start_color = 0x7f050071;

    public static final int design_fab_stroke_end_inner_color = 0x7f050072;

    public static final int design_fab_stroke_end_outer_color = 0x7f050073;

    public static final int design_fab_stroke_top_inner_color = 0x7f050074;

    public static final int design_fab_stroke_top_outer_color = 0x7f050075;

    public static final int design_icon_tint = 0x7f050076;

    public static final int design_snackbar_background_color = 0x7f050077;

    public static final int dialog_bg_select_category = 0x7f050078;

    public static final int dialog_select_category_item_split = 0x7f050079;

    public static final int dialog_select_category_item_split_auth = 0x7f05007a;

    public static final int dialog_select_category_item_split_d8d8d8 = 0x7f05007b;

    public static final int dialog_select_category_item_split_pop = 0x7f05007c;

    public static final int dim_foreground_disabled_material_dark = 0x7f05007d;

    public static final int dim_foreground_disabled_material_light = 0x7f05007e;

    public static final int dim_foreground_material_dark = 0x7f05007f;

    public static final int dim_foreground_material_light = 0x7f050080;

    public static final int dkplayer_theme_color_translucent = 0x7f050082;

    /**
     * The index jumps from 0x82 for dkplayer_theme_color_translucent to 0x8c here, a step of ten.
     * Only the three emui_color_gray_ entries and then end_color follow at consecutive indices.
     */
    public static final int emui_color_gray_1 = 0x7f05008c;

    /**
     * Names with numeric suffixes sort as text, not as numbers. That is why emui_color_gray_10
     * (0x8d) comes before emui_color_gray_7 (0x8e): the character '1' compares below '7' before
     * the lengths matter.
     */
    public static final int emui_color_gray_10 = 0x7f05008d;

    public static final int emui_color_gray_7 = 0x7f05008e;

    public static final int end_color = 0x7f05008f;

    public static final int error_color_material_dark = 0x7f050090;

    public static final int error_color_material_light = 0x7f050091;

    public static final int family_search_button_end = 0x7f050092;

    public static final int family_search_button_select_end = 0x7f050093;

    public static final int family_search_button_select_start = 0x7f050094;

    public static final int family_search_button_start = 0x7f050095;

    public static final int foreground_material_dark = 0x7f050096;

    public static final int foreground_material_light = 0x7f050097;

    public static final int global_color = 0x7f050098;

    public static final int gray = 0x7f050099;

    public static final int highlighted_text_material_dark = 0x7f05009a;

    public static final int highlighted_text_material_light = 0x7f05009b;

    public static final int isb_selector_tick_marks_color = 0x7f05009c;

    public static final int isb_selector_tick_texts_color = 0x7f05009d;

    /**
     * Between isb_selector_tick_texts_color (0x9d) and line_color (0xb6) the index rises by 0x19,
     * that is 25. The same sort-by-name rule still holds across the jump, since 'i' sorts before
     * 'l'.
     */
    public static final int line_color = 0x7f0500b6;

    public static final int login_registration_black_default = 0x7f0500be;

    public static final int mainColor = 0x7f0500bf;

    public static final int main_button_bg_center = 0x7f0500c0;

    public static final int main_button_bg_center_press = 0x7f0500c1;

    public static final int main_button_bg_end = 0x7f0500c2;

    public static final int main_button_bg_end_press = 0x7f0500c3;

    public static final int main_button_bg_start = 0x7f0500c4;

    public static final int main_button_bg_start_press = 0x7f0500c5;

    /**
     * The index rises from 0xc5 for main_button_bg_start_press to 0xcd here, a step of eight.
     * After that the material_ entries run consecutively through 0xee.
     */
    public static final int material_blue_grey_800 = 0x7f0500cd;

    public static final int material_blue_grey_900 = 0x7f0500ce;

    public static final int material_blue_grey_950 = 0x7f0500cf;

    public static final int material_cursor_color = 0x7f0500d0;

    public static final int material_deep_teal_200 = 0x7f0500d1;

    public static final int material_deep_teal_500 = 0x7f0500d2;

    public static final int material_grey_100 = 0x7f0500d3;

    public static final int material_grey_300 = 0x7f0500d4;

    /**
     * material_grey_50 sits after material_grey_300 and before material_grey_600 because the
     * comparison reaches '5' against '3' and '6' first. So 0xd5 follows 0xd4 even though 50 is the
     * smaller number.
     */
    public static final int material_grey_50 = 0x7f0500d5;

    public static final int material_grey_600 = 0x7f0500d6;

    public static final int material_grey_800 = 0x7f0500d7;

    public static final int material_grey_850 = 0x7f0500d8;

    public static final int material_grey_900 = 0x7f0500d9;

    public static final int material_on_background_disabled = 0x7f0500da;

    public static final int material_on_background_emphasis_high_type = 0x7f0500db;

    public static final int material_on_background_emphasis_medium = 0x7f0500dc;

    public static final int material_on_primary_disabled = 0x7f0500dd;

    public static final int material_on_primary_emphasis_high_type = 0x7f0500de;

    public static final int material_on_primary_emphasis_medium = 0x7f0500df;

    public static final int material_on_surface_disabled = 0x7f0500e0;

    public static final int material_on_surface_emphasis_high_type = 0x7f0500e1;

    public static final int material_on_surface_emphasis_medium = 0x7f0500e2;

    public static final int material_on_surface_stroke = 0x7f0500e3;

    public static final int material_slider_active_tick_marks_color = 0x7f0500e4;

    public static final int material_slider_active_track_color = 0x7f0500e5;

    public static final int material_slider_halo_color = 0x7f0500e6;

    public static final int material_slider_inactive_tick_marks_color = 0x7f0500e7;

    public static final int material_slider_inactive_track_color = 0x7f0500e8;

    public static final int material_slider_thumb_color = 0x7f0500e9;

    public static final int material_timepicker_button_background = 0x7f0500ea;

    public static final int material_timepicker_button_stroke = 0x7f0500eb;

    public static final int material_timepicker_clock_text_color = 0x7f0500ec;

    public static final int material_timepicker_clockface = 0x7f0500ed;

    public static final int material_timepicker_modebutton_tint = 0x7f0500ee;

    /**
     * Mixed case inside a name follows the same rule. Among the mn_color entries,
     * DialogProgressBarBgColor, DialogProgressBarColor and DialogProgressBarProgressColor (0xef to
     * 0xf1) come in that order because 'B' < 'C' < 'P'. DialogText, DialogTrans, DialogViewBg and
     * DialogWindowBg then follow as 'Te' < 'Tr' < 'V' < 'W'.
     */
    public static final int mn_colorDialogProgressBarBgColor = 0x7f0500ef;

    public static final int mn_colorDialogProgressBarColor = 0x7f0500f0;

    public static final int mn_colorDialogProgressBarProgressColor = 0x7f0500f1;

    public static final int mn_colorDialogTextColor = 0x7f0500f2;

    public static final int mn_colorDialogTrans = 0x7f0500f3;

    public static final int mn_colorDialogViewBg = 0x7f0500f4;

    public static final int mn_colorDialogWindowBg = 0x7f0500f5;

    public static final int msg_dot_bg = 0x7f0500f6;

    /**
     * The mtrl_ entries run from 0xf7 to 0x129 with no gaps, and their index crosses from one byte
     * into two. A value such as 0x7f050100 for mtrl_calendar_selected_range is still type 0x05,
     * because the entry index takes the whole low 16 bits.
     */
    public static final int mtrl_btn_bg_color_selector = 0x7f0500f7;

    public static final int mtrl_btn_ripple_color = 0x7f0500f8;

    public static final int mtrl_btn_stroke_color_selector = 0x7f0500f9;

    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0500fa;

    public static final int mtrl_btn_text_btn_ripple_color = 0x7f0500fb;

    public static final int mtrl_btn_text_color_disabled = 0x7f0500fc;

    public static final int mtrl_btn_text_color_selector = 0x7f0500fd;

    public static final int mtrl_btn_transparent_bg_color = 0x7f0500fe;

    public static final int mtrl_calendar_item_stroke_color = 0x7f0500ff;

    public static final int mtrl_calendar_selected_range = 0x7f050100;

    public static final int mtrl_card_view_foreground = 0x7f050101;

    public static final int mtrl_card_view_ripple = 0x7f050102;

    public static final int mtrl_chip_background_color = 0x7f050103;

    public static final int mtrl_chip_close_icon_tint = 0x7f050104;

    public static final int mtrl_chip_surface_color = 0x7f050105;

    public static final int mtrl_chip_text_color = 0x7f050106;

    public static final int mtrl_choice_chip_background_color = 0x7f050107;

    public static final int mtrl_choice_chip_ripple_color = 0x7f050108;

    public static final int mtrl_choice_chip_text_color = 0x7f050109;

    public static final int mtrl_error = 0x7f05010a;

    public static final int mtrl_fab_bg_color_selector = 0x7f05010b;

    public static final int mtrl_fab_icon_text_color_selector = 0x7f05010c;

    public static final int mtrl_fab_ripple_color = 0x7f05010d;

    public static final int mtrl_filled_background_color = 0x7f05010e;

    public static final int mtrl_filled_icon_tint = 0x7f05010f;

    public static final int mtrl_filled_stroke_color = 0x7f050110;

    public static final int mtrl_indicator_text_color = 0x7f050111;

    public static final int mtrl_navigation_bar_colored_item_tint = 0x7f050112;

    public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f050113;

    public static final int mtrl_navigation_bar_item_tint = 0x7f050114;

    public static final int mtrl_navigation_bar_ripple_color = 0x7f050115;

    public static final int mtrl_navigation_item_background_color = 0x7f050116;

    public static final int mtrl_navigation_item_icon_tint = 0x7f050117;

    public static final int mtrl_navigation_item_text_color = 0x7f050118;

    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f050119;

    public static final int mtrl_on_surface_ripple_color = 0x7f05011a;

    public static final int mtrl_outlined_icon_tint = 0x7f05011b;

    public static final int mtrl_outlined_stroke_color = 0x7f05011c;

    public static final int mtrl_popupmenu_overlay_color = 0x7f05011d;

    public static final int mtrl_scrim_color = 0x7f05011e;

    public static final int mtrl_tabs_colored_ripple_color = 0x7f05011f;

    public static final int mtrl_tabs_icon_color_selector = 0x7f050120;

    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f050121;

    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f050122;

    public static final int mtrl_tabs_ripple_color = 0x7f050123;

    public static final int mtrl_text_btn_text_color_selector = 0x7f050124;

    public static final int mtrl_textinput_default_box_stroke_color = 0x7f050125;

    public static final int mtrl_textinput_disabled_color = 0x7f050126;

    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f050127;

    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f050128;

    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f050129;

    public static final int notification_action_color_filter = 0x7f05012a;

    public static final int notification_icon_bg_color = 0x7f05012b;

    public static final int notification_material_background_media_default_color = 0x7f05012c;

    public static final int other_color = 0x7f05012d;

    /**
     * The index jumps from 0x12d for other_color to 0x139, a step of 12. The picture_color_
     * entries then run consecutively to 0x15e.
     */
    public static final int picture_color_20 = 0x7f050139;

    /**
     * Suffixes sort character by character. picture_color_20 (0x139) comes before
     * picture_color_20c064 (0x13a) because a name that is a prefix of another sorts first.
     * picture_color_529BeA comes before picture_color_53575e because '2' is lower than '3'.
     */
    public static final int picture_color_20c064 = 0x7f05013a;

    public static final int picture_color_394a3e = 0x7f05013b;

    public static final int picture_color_4d = 0x7f05013c;

    public static final int picture_color_4e4d4e = 0x7f05013d;

    public static final int picture_color_529BeA = 0x7f05013e;

    public static final int picture_color_53575e = 0x7f05013f;

    public static final int picture_color_70 = 0x7f050140;

    public static final int picture_color_80 = 0x7f050141;

    public static final int picture_color_9b = 0x7f050142;

    public static final int picture_color_a83 = 0x7f050143;

    public static final int picture_color_aab2bd = 0x7f050144;

    public static final int picture_color_ba3 = 0x7f050145;

    public static final int picture_color_bfe85d = 0x7f050146;

    public static final int picture_color_black = 0x7f050147;

    public static final int picture_color_blue = 0x7f050148;

    public static final int picture_color_e = 0x7f050149;

    /**
     * A hex-looking suffix is ordered as text too, so picture_color_e (0x149) comes directly
     * before picture_color_e0ff6100 (0x14a) and then picture_color_eb. The characters in a name
     * have no numeric bearing on the id assigned.
     */
    public static final int picture_color_e0ff6100 = 0x7f05014a;

    public static final int picture_color_eb = 0x7f05014b;

    public static final int picture_color_ec = 0x7f05014c;

    public static final int picture_color_f0 = 0x7f05014d;

    public static final int picture_color_f2 = 0x7f05014e;

    public static final int picture_color_fa = 0x7f05014f;

    public static final int picture_color_fa632d = 0x7f050150;

    public static final int picture_color_ff572e = 0x7f050151;

    public static final int picture_color_ffd042 = 0x7f050152;

    public static final int picture_color_ffe85d = 0x7f050153;

    public static final int picture_color_grey = 0x7f050154;

    public static final int picture_color_grey_3e = 0x7f050155;

    public static final int picture_color_half_grey = 0x7f050156;

    public static final int picture_color_half_white = 0x7f050157;

    public static final int picture_color_light_grey = 0x7f050158;

    public static final int picture_color_transparent = 0x7f050159;

    public static final int picture_color_transparent_e0db = 0x7f05015a;

    public static final int picture_color_transparent_white = 0x7f05015b;

    public static final int picture_color_white = 0x7f05015c;

    public static final int picture_list_text_color = 0x7f05015d;

    public static final int picture_preview_text_color = 0x7f05015e;

    /**
     * The index steps from 0x15e to 0x163. Within this group it skips again from 0x164 to 0x167
     * and from 0x168 to 0x16c, so even fields with near-identical names are not one apart.
     */
    public static final int primary_dark_material_dark = 0x7f050163;

    public static final int primary_dark_material_light = 0x7f050164;

    public static final int primary_material_dark = 0x7f050167;

    public static final int primary_material_light = 0x7f050168;

    public static final int primary_text_default_material_dark = 0x7f05016c;

    public static final int primary_text_default_material_light = 0x7f05016d;

    public static final int primary_text_disabled_material_dark = 0x7f05016e;

    public static final int primary_text_disabled_material_light = 0x7f05016f;

    public static final int privacy_text_color = 0x7f050170;

    public static final int prl_text_color = 0x7f050171;

    public static final int progress_end = 0x7f050172;

    public static final int progress_gray = 0x7f050173;

    public static final int progress_start = 0x7f050174;

    public static final int radar_scanner_avatar_border_color = 0x7f050175;

    public static final int radiobutton_themeable_attribute_color = 0x7f050176;

    public static final int red_color = 0x7f050177;

    public static final int ripple_color = 0x7f050178;

    public static final int ripple_material_dark = 0x7f050179;

    public static final int ripple_material_light = 0x7f05017a;

    /**
     * The name is used exactly as written; references match it character for character. Its value
     * 0x7f05017b continues the consecutive run that started at privacy_text_color (0x170).
     */
    public static final int s_c_d_a = 0x7f05017b;

    public static final int secondary_text_default_material_dark = 0x7f05017c;

    public static final int secondary_text_default_material_light = 0x7f05017d;

    public static final int secondary_text_disabled_material_dark = 0x7f05017e;

    public static final int secondary_text_disabled_material_light = 0x7f05017f;

    public static final int splite_color = 0x7f050180;

    /**
     * start_color (0x181) is followed by switch_thumb_disabled_material_dark at 0x183, a skip of
     * one index in the middle of an otherwise consecutive stretch.
     */
    public static final int start_color = 0x7f050181;

    public static final int switch_thumb_disabled_material_dark = 0x7f050183;

    public static final int switch_thumb_disabled_material_light = 0x7f050184;

    public static final int switch_thumb_material_dark = 0x7f050185;

    public static final int switch_thumb_material_light = 0x7f050186;

    public static final int switch_thumb_normal_material_dark = 0x7f050187;

    public static final int switch_thumb_normal_material_light = 0x7f050188;

    public static final int test_mtrl_calendar_day = 0x7f050189;

    public static final int test_mtrl_calendar_day_selected = 0x7f05018a;

    public static final int tinge_text_color = 0x7f05018b;

    public static final int title_background_color = 0x7f05018c;

    public static final int title_color = 0x7f05018d;

    public static final int title_right_text_color = 0x7f05018e;

    public static final int title_text_color = 0x7f05018f;

    public static final int toast_text_color = 0x7f050190;

    public static final int tooltip_background_dark = 0x7f050191;

    public static final int tooltip_background_light = 0x7f050192;

    /**
     * The index moves from 0x192 for tooltip_background_light to 0x194. All the ucrop_ entries
     * that follow sit consecutively from 0x194 through 0x1ae.
     */
    public static final int ucrop_color_active_aspect_ratio = 0x7f050194;

    public static final int ucrop_color_active_controls_color = 0x7f050195;

    public static final int ucrop_color_ba3 = 0x7f050196;

    public static final int ucrop_color_black = 0x7f050197;

    public static final int ucrop_color_blaze_orange = 0x7f050198;

    public static final int ucrop_color_crop_background = 0x7f050199;

    public static final int ucrop_color_default_crop_frame = 0x7f05019a;

    public static final int ucrop_color_default_crop_grid = 0x7f05019b;

    public static final int ucrop_color_default_dimmed = 0x7f05019c;

    public static final int ucrop_color_default_logo = 0x7f05019d;

    public static final int ucrop_color_ebony_clay = 0x7f05019e;

    public static final int ucrop_color_ec = 0x7f05019f;

    public static final int ucrop_color_heather = 0x7f0501a0;

    public static final int ucrop_color_inactive_aspect_ratio = 0x7f0501a1;

    public static final int ucrop_color_inactive_controls_color = 0x7f0501a2;

    public static final int ucrop_color_progress_wheel_line = 0x7f0501a3;

    public static final int ucrop_color_statusbar = 0x7f0501a4;

    public static final int ucrop_color_toolbar = 0x7f0501a5;

    public static final int ucrop_color_toolbar_widget = 0x7f0501a6;

    public static final int ucrop_color_white = 0x7f0501a7;

    public static final int ucrop_color_widget = 0x7f0501a8;

    public static final int ucrop_color_widget_active = 0x7f0501a9;

    public static final int ucrop_color_widget_background = 0x7f0501aa;

    public static final int ucrop_color_widget_rotate_angle = 0x7f0501ab;

    public static final int ucrop_color_widget_rotate_mid_line = 0x7f0501ac;

    public static final int ucrop_color_widget_text = 0x7f0501ad;

    public static final int ucrop_scale_text_view_selector = 0x7f0501ae;

    /**
     * The upsdk_ entries (0x1af to 0x1b1) keep the ascending run going without a gap. They sort
     * after ucrop_ because 'p' is higher than 'c'.
     */
    public static final int upsdk_blue_text_007dff = 0x7f0501af;

    public static final int upsdk_category_button_select_pressed = 0x7f0501b0;

    public static final int upsdk_white = 0x7f0501b1;

    public static final int white_normal = 0x7f0501b2;

    public static final int x_recycler_color_loading_color1 = 0x7f0501b3;

    public static final int x_recycler_color_loading_color2 = 0x7f0501b4;

    public static final int x_recycler_color_loading_color3 = 0x7f0501b5;

    /**
     * Last and highest entry, index 0x1b6, which is 438. In decimal the id is 2131034112 + 438 =
     * 2131034550. All indices here stay far below 0xffff. An index above that would carry into the
     * type byte and produce a value outside the 0x7f05 range.
     */
    public static final int x_recycler_color_text_gray = 0x7f0501b6;

    static {
        // Assigns the field's only value when the class is initialized. The JVM runs this once,
        // before any other class can read the field, so those readers never see the default 0.
        // Because the assignment happens at run time, this value is read fresh by referring
        // classes, unlike the inlined constants above.
        confirm_button_color = 0x7f05004b;
    }

    /**
     * Private and never called inside the class, so no instance of this class can exist. The
     * fields are reached only through the class name.
     */
    private R$color() {
    }
}
