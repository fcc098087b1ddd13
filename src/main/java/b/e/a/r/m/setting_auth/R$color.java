/*
 * Holds named int constants, one per color resource, that code in this package passes to Android
 * resource lookups such as Resources.getColor or ContextCompat.getColor to obtain the actual
 * color, or color state list, that the resource defines. The class has no state and no logic.
 * Every member is a public static final int set from a literal, plus a private constructor, so
 * there is no call order to keep and nothing to initialise. Names run in ASCII order and values
 * climb down the list. All values share the upper sixteen bits 0x7f06 and differ only in the low
 * part.
 */
package b.e.a.r.m.setting_auth;

/**
 * Declared final, and with only a private constructor, so the class serves purely as a namespace
 * for the constants. Callers write R$color.name with the dollar sign as part of the identifier,
 * since '$' is a legal Java identifier character. Because each field is a constant variable
 * initialised from a literal, Java copies the value into every class that reads it at compile
 * time. If a value here changes, callers compiled earlier keep the old number until they are
 * rebuilt.
 */
public final class R$color {
        /**
         * Each value is a resource identifier, not a packed colour. Passing it straight to a
         * method that expects a colour int, such as View.setBackgroundColor, paints whatever those
         * bits happen to form instead of the resource's colour. Resolve it first through a
         * Resources or Context lookup and hand over the result.
         */
        public static final int a_tag_color = 0x7f060000;
        /**
         * Entries ending in _dark and _light come in pairs whose values sit next to each other;
         * here the dark one is 0x7f060001 and the light one is 0x7f060002. The pairing is only a
         * matter of naming and ordering. Code choosing between them must pick the field by name,
         * never by adding or subtracting one.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
        public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
        public static final int abc_btn_colored_borderless_text_material = 0x7f060003;
        public static final int abc_btn_colored_text_material = 0x7f060004;
        public static final int abc_color_highlight_material = 0x7f060005;
        public static final int abc_decor_view_status_guard = 0x7f060006;
        public static final int abc_decor_view_status_guard_light = 0x7f060007;
        public static final int abc_hint_foreground_material_dark = 0x7f060008;
        public static final int abc_hint_foreground_material_light = 0x7f060009;
        public static final int abc_primary_text_disable_only_material_dark = 0x7f06000a;
        public static final int abc_primary_text_disable_only_material_light = 0x7f06000b;
        public static final int abc_primary_text_material_dark = 0x7f06000c;
        public static final int abc_primary_text_material_light = 0x7f06000d;
        public static final int abc_search_url_text = 0x7f06000e;
        public static final int abc_search_url_text_normal = 0x7f06000f;
        public static final int abc_search_url_text_pressed = 0x7f060010;
        public static final int abc_search_url_text_selected = 0x7f060011;
        public static final int abc_secondary_text_material_dark = 0x7f060012;
        public static final int abc_secondary_text_material_light = 0x7f060013;
        public static final int abc_tint_btn_checkable = 0x7f060014;
        public static final int abc_tint_default = 0x7f060015;
        public static final int abc_tint_edittext = 0x7f060016;
        public static final int abc_tint_seek_thumb = 0x7f060017;
        public static final int abc_tint_spinner = 0x7f060018;
        public static final int abc_tint_switch_track = 0x7f060019;
        /**
         * Every id in this file is distinct, so an int read back from a view tag or a saved bundle
         * can be matched against these fields with plain equality. Any switch over them needs
         * exactly one case label per constant.
         */
        public static final int accent_material_dark = 0x7f06001a;
        public static final int accent_material_light = 0x7f06001b;
        /**
         * ASCII ordering places these two androidx_core entries after the accent pair and before
         * the background pair. Their values, 0x7f06001c and 0x7f06001d, follow the same rising
         * sequence as the rest.
         */
        public static final int androidx_core_ripple_material_light = 0x7f06001c;
        public static final int androidx_core_secondary_text_default_material_light = 0x7f06001d;
        public static final int background_floating_material_dark = 0x7f06001e;
        public static final int background_floating_material_light = 0x7f06001f;
        public static final int background_material_dark = 0x7f060020;
        public static final int background_material_light = 0x7f060021;
        /**
         * The values are not contiguous. background_material_light is 0x7f060021 and bg_color is
         * 0x7f060023, so no constant here holds 0x7f060022, and the same happens just after
         * bg_color and black_color. Looping from the lowest to the highest value would therefore
         * pass through numbers that match no field. Iterate over the named fields instead.
         */
        public static final int bg_color = 0x7f060023;
        public static final int black_color = 0x7f060025;
        public static final int body_color = 0x7f060027;
        public static final int bright_foreground_disabled_material_dark = 0x7f060028;
        public static final int bright_foreground_disabled_material_light = 0x7f060029;
        public static final int bright_foreground_inverse_material_dark = 0x7f06002a;
        public static final int bright_foreground_inverse_material_light = 0x7f06002b;
        public static final int bright_foreground_material_dark = 0x7f06002c;
        public static final int bright_foreground_material_light = 0x7f06002d;
        /**
         * btn_color and btn_commonTxt_color are adjacent at 0x7f06002e and 0x7f06002f. The next
         * entry, btn_shadow_color, jumps to 0x7f060031, which is another gap in the sequence.
         */
        public static final int btn_color = 0x7f06002e;
        public static final int btn_commonTxt_color = 0x7f06002f;
        public static final int btn_shadow_color = 0x7f060031;
        public static final int button_material_dark = 0x7f060032;
        public static final int button_material_light = 0x7f060033;
        /**
         * From here the names are app-specific rather than paired dark and light variants. Nothing
         * in this class says which colour each one resolves to. That is decided by the resource it
         * identifies and can differ by configuration, for example night mode, while the id stays
         * the same.
         */
        public static final int camera_pop_normal = 0x7f060034;
        public static final int cancel_button_color = 0x7f060035;
        public static final int cardview_dark_background = 0x7f060036;
        public static final int cardview_light_background = 0x7f060037;
        public static final int cardview_shadow_end_color = 0x7f060038;
        public static final int cardview_shadow_start_color = 0x7f060039;
        public static final int chat_bg = 0x7f06003a;
        public static final int chat_content_color = 0x7f06003b;
        public static final int checkbox_themeable_attribute_color = 0x7f06003d;
        /**
         * Uppercase letters sort before the underscore in ASCII. That is why colorAccent,
         * colorPrimary and colorPrimaryDark come before color_balance_insufficient_recharge, and
         * why their values are lower. Keep the order when adding names by hand, or the
         * rising-value pattern breaks.
         */
        public static final int colorAccent = 0x7f06003e;
        public static final int colorPrimary = 0x7f06003f;
        public static final int colorPrimaryDark = 0x7f060040;
        public static final int color_balance_insufficient_recharge = 0x7f060042;
        public static final int color_calldialog_level = 0x7f060043;
        /**
         * A hex-looking suffix in a field name is just part of the identifier. The field's value
         * is the id 0x7f060044, and nothing in this file ties the suffix to the colour the
         * resource actually holds. Renaming the field or changing its colour does not affect the
         * other.
         */
        public static final int color_ffdb02 = 0x7f060044;
        public static final int color_red = 0x7f060045;
        public static final int color_tab_text_select = 0x7f060047;
        public static final int color_tab_text_unselect = 0x7f060048;
        public static final int combo_center_circle_bg_end = 0x7f060049;
        public static final int combo_center_circle_bg_start = 0x7f06004a;
        public static final int confirm_button_color = 0x7f06004b;
        /**
         * The three default_circle_indicator entries sit consecutively at 0x7f06004c through
         * 0x7f06004e. A caller needing all three must reference each field by name.
         */
        public static final int default_circle_indicator_fill_color = 0x7f06004c;
        public static final int default_circle_indicator_page_color = 0x7f06004d;
        public static final int default_circle_indicator_stroke_color = 0x7f06004e;
        public static final int default_pressed_solid_color = 0x7f06004f;
        public static final int default_shadow_color = 0x7f060050;
        public static final int default_shadowback_color = 0x7f060051;
        /**
         * The design_dark_default_ block runs from 0x7f060054 to 0x7f060060 and the
         * design_default_ block from 0x7f060061 to 0x7f06006d. Each has thirteen entries with
         * matching suffixes, so every dark entry sits exactly 0x0d below its counterpart. Example:
         * background is 0x7f060054 in the dark block and 0x7f060061 in the default block. Still
         * look up the partner by name, because the spacing holds only for these two blocks.
         */
        public static final int design_bottom_navigation_shadow_color = 0x7f060052;
        public static final int design_box_stroke_color = 0x7f060053;
        public static final int design_dark_default_color_background = 0x7f060054;
        public static final int design_dark_default_color_error = 0x7f060055;
        public static final int design_dark_default_color_on_background = 0x7f060056;
        public static final int design_dark_default_color_on_error = 0x7f060057;
        public static final int design_dark_default_color_on_primary = 0x7f060058;
        public static final int design_dark_default_color_on_secondary = 0x7f060059;
        public static final int design_dark_default_color_on_surface = 0x7f06005a;
        public static final int design_dark_default_color_primary = 0x7f06005b;
        public static final int design_dark_default_color_primary_dark = 0x7f06005c;
        public static final int design_dark_default_color_primary_variant = 0x7f06005d;
        public static final int design_dark_default_color_secondary = 0x7f06005e;
        public static final int design_dark_default_color_secondary_variant = 0x7f06005f;
        public static final int design_dark_default_color_surface = 0x7f060060;
        /**
         * Start of the thirteen-entry block that mirrors the dark block above, suffix for suffix
         * and in the same order.
         */
        public static final int design_default_color_background = 0x7f060061;
        public static final int design_default_color_error = 0x7f060062;
        public static final int design_default_color_on_background = 0x7f060063;
        public static final int design_default_color_on_error = 0x7f060064;
        public static final int design_default_color_on_primary = 0x7f060065;
        public static final int design_default_color_on_secondary = 0x7f060066;
        public static final int design_default_color_on_surface = 0x7f060067;
        public static final int design_default_color_primary = 0x7f060068;
        public static final int design_default_color_primary_dark = 0x7f060069;
        public static final int design_default_color_primary_variant = 0x7f06006a;
        public static final int design_default_color_secondary = 0x7f06006b;
        public static final int design_default_color_secondary_variant = 0x7f06006c;
        public static final int design_default_color_surface = 0x7f06006d;
        public static final int design_error = 0x7f06006e;
        public static final int design_fab_shadow_end_color = 0x7f06006f;
        public static final int design_fab_shadow_mid_color = 0x7f060070;
        public static final int design_fab_shadow_start_color = 0x7f060071;
        public static final int design_fab_stroke_end_inner_color = 0x7f060072;
        public static final int design_fab_stroke_end_outer_color = 0x7f060073;
        public static final int design_fab_stroke_top_inner_color = 0x7f060074;
        public static final int design_fab_stroke_top_outer_color = 0x7f060075;
        public static final int design_icon_tint = 0x7f060076;
        public static final int design_snackbar_background_color = 0x7f060077;
        /**
         * The dialog_select_category_item_split family shares one prefix and takes its order from
         * the suffix: the plain name comes first, then _auth, _d8d8d8 and _pop at 0x7f060079
         * through 0x7f06007c.
         */
        public static final int dialog_bg_select_category = 0x7f060078;
        public static final int dialog_select_category_item_split = 0x7f060079;
        public static final int dialog_select_category_item_split_auth = 0x7f06007a;
        public static final int dialog_select_category_item_split_d8d8d8 = 0x7f06007b;
        public static final int dialog_select_category_item_split_pop = 0x7f06007c;
        public static final int dim_foreground_disabled_material_dark = 0x7f06007d;
        public static final int dim_foreground_disabled_material_light = 0x7f06007e;
        public static final int dim_foreground_material_dark = 0x7f06007f;
        public static final int dim_foreground_material_light = 0x7f060080;
        /**
         * Another gap: dim_foreground_material_light is 0x7f060080 and this entry is 0x7f060082,
         * skipping 0x7f060081. A further, larger gap follows before the three gray entries.
         */
        public static final int dkplayer_theme_color_translucent = 0x7f060082;
        /**
         * ASCII order puts gray_10 between gray_1 and gray_7. The numeric-looking suffixes sort as
         * text, so their values rise in that order, not in numeric order.
         */
        public static final int emui_color_gray_1 = 0x7f06008c;
        public static final int emui_color_gray_10 = 0x7f06008d;
        public static final int emui_color_gray_7 = 0x7f06008e;
        public static final int end_color = 0x7f06008f;
        public static final int error_color_material_dark = 0x7f060090;
        public static final int error_color_material_light = 0x7f060091;
        public static final int family_search_button_end = 0x7f060092;
        public static final int family_search_button_select_end = 0x7f060093;
        public static final int family_search_button_select_start = 0x7f060094;
        public static final int family_search_button_start = 0x7f060095;
        public static final int foreground_material_dark = 0x7f060096;
        public static final int foreground_material_light = 0x7f060097;
        public static final int global_color = 0x7f060098;
        public static final int gray = 0x7f060099;
        public static final int highlighted_text_material_dark = 0x7f06009a;
        public static final int highlighted_text_material_light = 0x7f06009b;
        /**
         * The jump from 0x7f06009d here to line_color at 0x7f0600b6 is the widest gap so far. It
         * is one more reason not to treat the ids as a dense range or as indexes into an array.
         */
        public static final int isb_selector_tick_marks_color = 0x7f06009c;
        public static final int isb_selector_tick_texts_color = 0x7f06009d;
        public static final int line_color = 0x7f0600b6;
        public static final int login_registration_black_default = 0x7f0600be;
        /**
         * The main_button_bg entries alternate between a plain name and a _press name for center,
         * end and start. Each _press value is one above its plain partner, for example 0x7f0600c0
         * and 0x7f0600c1, but pairing should still go by name.
         */
        public static final int mainColor = 0x7f0600bf;
        public static final int main_button_bg_center = 0x7f0600c0;
        public static final int main_button_bg_center_press = 0x7f0600c1;
        public static final int main_button_bg_end = 0x7f0600c2;
        public static final int main_button_bg_end_press = 0x7f0600c3;
        public static final int main_button_bg_start = 0x7f0600c4;
        public static final int main_button_bg_start_press = 0x7f0600c5;
        /**
         * In the material_ group, sorting as text again decides the order. material_grey_50 falls
         * after material_grey_300 and before material_grey_600, so its value, 0x7f0600d5, does not
         * track the number in its name.
         */
        public static final int material_blue_grey_800 = 0x7f0600cd;
        public static final int material_blue_grey_900 = 0x7f0600ce;
        public static final int material_blue_grey_950 = 0x7f0600cf;
        public static final int material_cursor_color = 0x7f0600d0;
        public static final int material_deep_teal_200 = 0x7f0600d1;
        public static final int material_deep_teal_500 = 0x7f0600d2;
        public static final int material_grey_100 = 0x7f0600d3;
        public static final int material_grey_300 = 0x7f0600d4;
        public static final int material_grey_50 = 0x7f0600d5;
        public static final int material_grey_600 = 0x7f0600d6;
        public static final int material_grey_800 = 0x7f0600d7;
        public static final int material_grey_850 = 0x7f0600d8;
        public static final int material_grey_900 = 0x7f0600d9;
        /**
         * The material_on_ entries come in groups of three for background, primary and surface:
         * disabled, emphasis_high_type, then emphasis_medium. The surface group gets a fourth,
         * stroke entry at 0x7f0600e3.
         */
        public static final int material_on_background_disabled = 0x7f0600da;
        public static final int material_on_background_emphasis_high_type = 0x7f0600db;
        public static final int material_on_background_emphasis_medium = 0x7f0600dc;
        public static final int material_on_primary_disabled = 0x7f0600dd;
        public static final int material_on_primary_emphasis_high_type = 0x7f0600de;
        public static final int material_on_primary_emphasis_medium = 0x7f0600df;
        public static final int material_on_surface_disabled = 0x7f0600e0;
        public static final int material_on_surface_emphasis_high_type = 0x7f0600e1;
        public static final int material_on_surface_emphasis_medium = 0x7f0600e2;
        public static final int material_on_surface_stroke = 0x7f0600e3;
        public static final int material_slider_active_tick_marks_color = 0x7f0600e4;
        public static final int material_slider_active_track_color = 0x7f0600e5;
        public static final int material_slider_halo_color = 0x7f0600e6;
        public static final int material_slider_inactive_tick_marks_color = 0x7f0600e7;
        public static final int material_slider_inactive_track_color = 0x7f0600e8;
        public static final int material_slider_thumb_color = 0x7f0600e9;
        public static final int material_timepicker_button_background = 0x7f0600ea;
        public static final int material_timepicker_button_stroke = 0x7f0600eb;
        public static final int material_timepicker_clock_text_color = 0x7f0600ec;
        public static final int material_timepicker_clockface = 0x7f0600ed;
        public static final int material_timepicker_modebutton_tint = 0x7f0600ee;
        /**
         * All seven mn_ entries have uppercase letters right after the prefix, and they sort among
         * themselves by ASCII. They occupy 0x7f0600ef through 0x7f0600f5 with no gaps.
         */
        public static final int mn_colorDialogProgressBarBgColor = 0x7f0600ef;
        public static final int mn_colorDialogProgressBarColor = 0x7f0600f0;
        public static final int mn_colorDialogProgressBarProgressColor = 0x7f0600f1;
        public static final int mn_colorDialogTextColor = 0x7f0600f2;
        public static final int mn_colorDialogTrans = 0x7f0600f3;
        public static final int mn_colorDialogViewBg = 0x7f0600f4;
        public static final int mn_colorDialogWindowBg = 0x7f0600f5;
        public static final int msg_dot_bg = 0x7f0600f6;
        /**
         * The mtrl_ block is the longest run here, rising without gaps from 0x7f0600f7 to
         * 0x7f060129. A switch or lookup table built over it must list each field explicitly,
         * because new names inserted in sort order would shift where later entries fall.
         */
        public static final int mtrl_btn_bg_color_selector = 0x7f0600f7;
        public static final int mtrl_btn_ripple_color = 0x7f0600f8;
        public static final int mtrl_btn_stroke_color_selector = 0x7f0600f9;
        public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0600fa;
        public static final int mtrl_btn_text_btn_ripple_color = 0x7f0600fb;
        public static final int mtrl_btn_text_color_disabled = 0x7f0600fc;
        public static final int mtrl_btn_text_color_selector = 0x7f0600fd;
        public static final int mtrl_btn_transparent_bg_color = 0x7f0600fe;
        public static final int mtrl_calendar_item_stroke_color = 0x7f0600ff;
        public static final int mtrl_calendar_selected_range = 0x7f060100;
        public static final int mtrl_card_view_foreground = 0x7f060101;
        public static final int mtrl_card_view_ripple = 0x7f060102;
        public static final int mtrl_chip_background_color = 0x7f060103;
        public static final int mtrl_chip_close_icon_tint = 0x7f060104;
        public static final int mtrl_chip_surface_color = 0x7f060105;
        public static final int mtrl_chip_text_color = 0x7f060106;
        public static final int mtrl_choice_chip_background_color = 0x7f060107;
        public static final int mtrl_choice_chip_ripple_color = 0x7f060108;
        public static final int mtrl_choice_chip_text_color = 0x7f060109;
        public static final int mtrl_error = 0x7f06010a;
        public static final int mtrl_fab_bg_color_selector = 0x7f06010b;
        public static final int mtrl_fab_icon_text_color_selector = 0x7f06010c;
        public static final int mtrl_fab_ripple_color = 0x7f06010d;
        public static final int mtrl_filled_background_color = 0x7f06010e;
        public static final int mtrl_filled_icon_tint = 0x7f06010f;
        public static final int mtrl_filled_stroke_color = 0x7f060110;
        public static final int mtrl_indicator_text_color = 0x7f060111;
        public static final int mtrl_navigation_bar_colored_item_tint = 0x7f060112;
        public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f060113;
        public static final int mtrl_navigation_bar_item_tint = 0x7f060114;
        public static final int mtrl_navigation_bar_ripple_color = 0x7f060115;
        public static final int mtrl_navigation_item_background_color = 0x7f060116;
        public static final int mtrl_navigation_item_icon_tint = 0x7f060117;
        public static final int mtrl_navigation_item_text_color = 0x7f060118;
        public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f060119;
        public static final int mtrl_on_surface_ripple_color = 0x7f06011a;
        public static final int mtrl_outlined_icon_tint = 0x7f06011b;
        public static final int mtrl_outlined_stroke_color = 0x7f06011c;
        public static final int mtrl_popupmenu_overlay_color = 0x7f06011d;
        public static final int mtrl_scrim_color = 0x7f06011e;
        public static final int mtrl_tabs_colored_ripple_color = 0x7f06011f;
        public static final int mtrl_tabs_icon_color_selector = 0x7f060120;
        public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060121;
        public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060122;
        public static final int mtrl_tabs_ripple_color = 0x7f060123;
        public static final int mtrl_text_btn_text_color_selector = 0x7f060124;
        public static final int mtrl_textinput_default_box_stroke_color = 0x7f060125;
        public static final int mtrl_textinput_disabled_color = 0x7f060126;
        public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060127;
        public static final int mtrl_textinput_focused_box_stroke_color = 0x7f060128;
        public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060129;
        /**
         * After the notification entries and other_color at 0x7f06012d, the values jump to
         * 0x7f060139 for the first picture_ entry.
         */
        public static final int notification_action_color_filter = 0x7f06012a;
        public static final int notification_icon_bg_color = 0x7f06012b;
        public static final int notification_material_background_media_default_color = 0x7f06012c;
        public static final int other_color = 0x7f06012d;
        /**
         * In the picture_color_ group, suffixes of different lengths and letter cases are compared
         * character by character. That puts picture_color_20 before picture_color_20c064 and
         * picture_color_529BeA after picture_color_4e4d4e. The value of each field follows that
         * text order, not the length or apparent size of the suffix.
         */
        public static final int picture_color_20 = 0x7f060139;
        public static final int picture_color_20c064 = 0x7f06013a;
        public static final int picture_color_394a3e = 0x7f06013b;
        public static final int picture_color_4d = 0x7f06013c;
        public static final int picture_color_4e4d4e = 0x7f06013d;
        public static final int picture_color_529BeA = 0x7f06013e;
        public static final int picture_color_53575e = 0x7f06013f;
        public static final int picture_color_70 = 0x7f060140;
        public static final int picture_color_80 = 0x7f060141;
        public static final int picture_color_9b = 0x7f060142;
        public static final int picture_color_a83 = 0x7f060143;
        public static final int picture_color_aab2bd = 0x7f060144;
        public static final int picture_color_ba3 = 0x7f060145;
        public static final int picture_color_bfe85d = 0x7f060146;
        public static final int picture_color_black = 0x7f060147;
        public static final int picture_color_blue = 0x7f060148;
        public static final int picture_color_e = 0x7f060149;
        public static final int picture_color_e0ff6100 = 0x7f06014a;
        public static final int picture_color_eb = 0x7f06014b;
        public static final int picture_color_ec = 0x7f06014c;
        public static final int picture_color_f0 = 0x7f06014d;
        public static final int picture_color_f2 = 0x7f06014e;
        public static final int picture_color_fa = 0x7f06014f;
        public static final int picture_color_fa632d = 0x7f060150;
        public static final int picture_color_ff572e = 0x7f060151;
        public static final int picture_color_ffd042 = 0x7f060152;
        public static final int picture_color_ffe85d = 0x7f060153;
        public static final int picture_color_grey = 0x7f060154;
        public static final int picture_color_grey_3e = 0x7f060155;
        public static final int picture_color_half_grey = 0x7f060156;
        public static final int picture_color_half_white = 0x7f060157;
        public static final int picture_color_light_grey = 0x7f060158;
        public static final int picture_color_transparent = 0x7f060159;
        public static final int picture_color_transparent_e0db = 0x7f06015a;
        public static final int picture_color_transparent_white = 0x7f06015b;
        public static final int picture_color_white = 0x7f06015c;
        public static final int picture_list_text_color = 0x7f06015d;
        public static final int picture_preview_text_color = 0x7f06015e;
        /**
         * A run of gaps follows. The value jumps from 0x7f06015e to 0x7f060163 here, then to
         * 0x7f060167 and 0x7f06016c for the next pairs. Each _dark and _light pair is still
         * adjacent inside its own run.
         */
        public static final int primary_dark_material_dark = 0x7f060163;
        public static final int primary_dark_material_light = 0x7f060164;
        public static final int primary_material_dark = 0x7f060167;
        public static final int primary_material_light = 0x7f060168;
        public static final int primary_text_default_material_dark = 0x7f06016c;
        public static final int primary_text_default_material_light = 0x7f06016d;
        public static final int primary_text_disabled_material_dark = 0x7f06016e;
        public static final int primary_text_disabled_material_light = 0x7f06016f;
        public static final int privacy_text_color = 0x7f060170;
        public static final int prl_text_color = 0x7f060171;
        public static final int progress_end = 0x7f060172;
        public static final int progress_gray = 0x7f060173;
        public static final int progress_start = 0x7f060174;
        public static final int radar_scanner_avatar_border_color = 0x7f060175;
        public static final int radiobutton_themeable_attribute_color = 0x7f060176;
        public static final int red_color = 0x7f060177;
        public static final int ripple_color = 0x7f060178;
        public static final int ripple_material_dark = 0x7f060179;
        public static final int ripple_material_light = 0x7f06017a;
        /**
         * s_c_d_a is used as it stands. Like every other field here, its only content is the id
         * 0x7f06017b, and its place in the list comes from ASCII order between
         * ripple_material_light and the secondary_text entries.
         */
        public static final int s_c_d_a = 0x7f06017b;
        public static final int secondary_text_default_material_dark = 0x7f06017c;
        public static final int secondary_text_default_material_light = 0x7f06017d;
        public static final int secondary_text_disabled_material_dark = 0x7f06017e;
        public static final int secondary_text_disabled_material_light = 0x7f06017f;
        public static final int splite_color = 0x7f060180;
        public static final int start_color = 0x7f060181;
        /**
         * The switch_thumb entries pair dark and light for three states in the order disabled,
         * plain, normal, from 0x7f060183 to 0x7f060188. The run starts after a one-value gap
         * following start_color.
         */
        public static final int switch_thumb_disabled_material_dark = 0x7f060183;
        public static final int switch_thumb_disabled_material_light = 0x7f060184;
        public static final int switch_thumb_material_dark = 0x7f060185;
        public static final int switch_thumb_material_light = 0x7f060186;
        public static final int switch_thumb_normal_material_dark = 0x7f060187;
        public static final int switch_thumb_normal_material_light = 0x7f060188;
        /**
         * Both test_mtrl_calendar_day entries are ordinary constants in this class with values
         * 0x7f060189 and 0x7f06018a. Nothing here limits them to any particular build or caller.
         */
        public static final int test_mtrl_calendar_day = 0x7f060189;
        public static final int test_mtrl_calendar_day_selected = 0x7f06018a;
        public static final int tinge_text_color = 0x7f06018b;
        public static final int title_background_color = 0x7f06018c;
        public static final int title_color = 0x7f06018d;
        public static final int title_right_text_color = 0x7f06018e;
        public static final int title_text_color = 0x7f06018f;
        public static final int toast_text_color = 0x7f060190;
        public static final int tooltip_background_dark = 0x7f060191;
        public static final int tooltip_background_light = 0x7f060192;
        /**
         * The ucrop_ block, 0x7f060194 to 0x7f0601ae, again orders suffixes as text, so
         * ucrop_color_ba3 comes before ucrop_color_black. The last entry ends in _selector, but
         * like the rest it is only an id, and the resource it names decides whether a plain colour
         * or a state list is returned.
         */
        public static final int ucrop_color_active_aspect_ratio = 0x7f060194;
        public static final int ucrop_color_active_controls_color = 0x7f060195;
        public static final int ucrop_color_ba3 = 0x7f060196;
        public static final int ucrop_color_black = 0x7f060197;
        public static final int ucrop_color_blaze_orange = 0x7f060198;
        public static final int ucrop_color_crop_background = 0x7f060199;
        public static final int ucrop_color_default_crop_frame = 0x7f06019a;
        public static final int ucrop_color_default_crop_grid = 0x7f06019b;
        public static final int ucrop_color_default_dimmed = 0x7f06019c;
        public static final int ucrop_color_default_logo = 0x7f06019d;
        public static final int ucrop_color_ebony_clay = 0x7f06019e;
        public static final int ucrop_color_ec = 0x7f06019f;
        public static final int ucrop_color_heather = 0x7f0601a0;
        public static final int ucrop_color_inactive_aspect_ratio = 0x7f0601a1;
        public static final int ucrop_color_inactive_controls_color = 0x7f0601a2;
        public static final int ucrop_color_progress_wheel_line = 0x7f0601a3;
        public static final int ucrop_color_statusbar = 0x7f0601a4;
        public static final int ucrop_color_toolbar = 0x7f0601a5;
        public static final int ucrop_color_toolbar_widget = 0x7f0601a6;
        public static final int ucrop_color_white = 0x7f0601a7;
        public static final int ucrop_color_widget = 0x7f0601a8;
        public static final int ucrop_color_widget_active = 0x7f0601a9;
        public static final int ucrop_color_widget_background = 0x7f0601aa;
        public static final int ucrop_color_widget_rotate_angle = 0x7f0601ab;
        public static final int ucrop_color_widget_rotate_mid_line = 0x7f0601ac;
        public static final int ucrop_color_widget_text = 0x7f0601ad;
        public static final int ucrop_scale_text_view_selector = 0x7f0601ae;
        /**
         * upsdk_blue_text_007dff carries a hex-looking suffix. As elsewhere, the field holds the
         * id 0x7f0601af, not that number, and only resolving it through Resources gives its
         * colour.
         */
        public static final int upsdk_blue_text_007dff = 0x7f0601af;
        public static final int upsdk_category_button_select_pressed = 0x7f0601b0;
        public static final int upsdk_white = 0x7f0601b1;
        public static final int white_normal = 0x7f0601b2;
        /**
         * The x_recycler entries close the list at 0x7f0601b6, the highest value here. A new
         * constant that sorts after them in ASCII would take a higher value, keeping the rule that
         * values rise down the list.
         */
        public static final int x_recycler_color_loading_color1 = 0x7f0601b3;
        public static final int x_recycler_color_loading_color2 = 0x7f0601b4;
        public static final int x_recycler_color_loading_color3 = 0x7f0601b5;
        public static final int x_recycler_color_text_gray = 0x7f0601b6;

        /**
         * Private, so no code outside this class can create an instance, and nothing inside does.
         * All access goes through the static fields, which need no object and no setup step first.
         */
        private R$color() {
        }
    }
