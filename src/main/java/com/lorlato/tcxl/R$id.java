/*
 * Declares 2959 named public int constants inside one class that cannot be instantiated, and each
 * constant holds its own distinct value. The values form an unbroken run from 0x7f090000 to
 * 0x7f090b8e, and each value is exactly one more than the value declared before it. As a result,
 * the low 16 bits of any value equal the number of constants declared ahead of it. For example,
 * tv_title is 0x7f090a80, so 0xa80 = 2688 names precede it. Every field is a static final int set
 * from a literal, so the compiler copies the number into each place that uses it. A changed value
 * therefore reaches only callers that are recompiled. There is no state, no method and no required
 * call order: code only reads these fields by name.
 */
package com.lorlato.tcxl;

/**
 * Being a top-level class whose name contains a dollar sign, which is legal in a Java identifier,
 * it is referenced as R$id.someName. The final modifier and the sole private constructor at the
 * end together stop any subclass or instance, so the class is used only through its static fields.
 */
public final class R$id {
  /**
   * Lowest value in the class, 0x7f090000, which is 2131296256 in decimal. Each later constant
   * equals this plus the count of constants declared before it, so ALT has offset zero.
   */
  public static final int ALT = 0x7f090000;

  /**
   * Offset 1. The names that begin with a capital letter fill offsets 0 through 53, and the first
   * lowercase name, accelerate, takes offset 54 (0x7f090036).
   */
  public static final int Accordion = 0x7f090001;

  public static final int BLOCK = 0x7f090002;

  public static final int BOTH = 0x7f090003;

  /**
   * BOTTOM (offset 4) and bottom (0x7f0900f4, offset 244) are separate fields because Java names
   * are case sensitive. Using one where the other was meant still compiles but gives a value 240
   * away.
   */
  public static final int BOTTOM = 0x7f090004;

  /**
   * BOTTOM_END (0x7f090005) sits just below BOTTOM_START (0x7f090006). The numeric order of such
   * pairs follows declaration position only, so it says nothing about which comes first on screen
   * or in time.
   */
  public static final int BOTTOM_END = 0x7f090005;

  public static final int BOTTOM_START = 0x7f090006;

  /**
   * Background2Foreground is 0x7f090007 and Foreground2Background is 0x7f090013. The two
   * mirror-image names are 12 apart, so neither can be computed from the other by a fixed rule
   * such as adding one.
   */
  public static final int Background2Foreground = 0x7f090007;

  /**
   * Backward (0x7f090008) and Forward (0x7f090014) are also 12 apart. A value lying numerically
   * between them, such as CubeIn at 0x7f09000a, carries no relation to either.
   */
  public static final int Backward = 0x7f090008;

  /**
   * CTRL, ALT, META, SHIFT, SYM and FUNCTION sit at offsets 9, 0, 25, 34, 41 and 13. They are
   * plain distinct ints, not bit flags: CTRL | ALT is 0x7f090009 | 0x7f090000 = 0x7f090009, which
   * equals CTRL alone, so OR-ing them loses information.
   */
  public static final int CTRL = 0x7f090009;

  public static final int CubeIn = 0x7f09000a;

  /**
   * Default (0x7f09000b) is a different value from item_id_default (0x7f09026a) and type_default
   * (0x7f090aff). Matching on one will never match the others.
   */
  public static final int Default = 0x7f09000b;

  public static final int DepthPage = 0x7f09000c;

  public static final int FUNCTION = 0x7f09000d;

  /**
   * Fade (offset 14) and fade (0x7f0901dc, offset 476) differ only in the case of the first
   * letter, yet their values are 462 apart.
   */
  public static final int Fade = 0x7f09000e;

  /**
   * FixedBehind (0x7f09000f) and FixedFront (0x7f090010) are neighbours. Both are distinct from
   * the lowercase fixed at 0x7f0901f3.
   */
  public static final int FixedBehind = 0x7f09000f;

  public static final int FixedFront = 0x7f090010;

  /**
   * FlipHorizontal (0x7f090011) and FlipPage (0x7f090012) differ from flip (0x7f090208). Each of
   * the three is its own value.
   */
  public static final int FlipHorizontal = 0x7f090011;

  public static final int FlipPage = 0x7f090012;

  public static final int Foreground2Background = 0x7f090013;

  public static final int Forward = 0x7f090014;

  /**
   * Full (0x7f090015) and Half (0x7f090016) are consecutive but unrelated in size. Half is not a
   * fraction of Full, and the ints must be compared only for equality.
   */
  public static final int Full = 0x7f090015;

  public static final int Half = 0x7f090016;

  /**
   * LEFT is offset 23, while left is 0x7f090441 (offset 1089). These two case-distinct names
   * differ by 1066.
   */
  public static final int LEFT = 0x7f090017;

  /**
   * LEFT_RIGHT (0x7f090018) is one of four similar but separate constants. The others are
   * leftToRight 0x7f090442, left_right 0x7f090444 and left_to_right 0x7f090445, so any check must
   * name the exact one it expects.
   */
  public static final int LEFT_RIGHT = 0x7f090018;

  /**
   * META is offset 25 (0x7f090019). Like the other key-named constants, it is a single distinct
   * value rather than a mask bit.
   */
  public static final int META = 0x7f090019;

  public static final int MatchLayout = 0x7f09001a;

  /**
   * NONE (0x7f09001b) and none (0x7f09054f) are different fields 1332 apart. An equality test
   * against the wrong spelling is silently false.
   */
  public static final int NONE = 0x7f09001b;

  /**
   * NORMAL (0x7f09001c) and normal (0x7f090550) likewise differ, by 1332. NO_DEBUG follows NORMAL
   * at 0x7f09001d.
   */
  public static final int NORMAL = 0x7f09001c;

  public static final int NO_DEBUG = 0x7f09001d;

  /**
   * RIGHT is offset 30 (0x7f09001e), while right is 0x7f0905cf (offset 1487).
   */
  public static final int RIGHT = 0x7f09001e;

  /**
   * RotateDown (0x7f09001f) and RotateUp (0x7f090020) are adjacent. 0x7f090020 is the first value
   * whose low byte reaches 32.
   */
  public static final int RotateDown = 0x7f09001f;

  public static final int RotateUp = 0x7f090020;

  public static final int SELECT = 0x7f090021;

  public static final int SHIFT = 0x7f090022;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are consecutive (0x23, 0x24, 0x25 in the low byte), not
   * powers of two. SHOW_PATH | SHOW_PROGRESS gives 0x7f090025, indistinguishable from
   * SHOW_PROGRESS alone.
   */
  public static final int SHOW_ALL = 0x7f090023;

  public static final int SHOW_PATH = 0x7f090024;

  public static final int SHOW_PROGRESS = 0x7f090025;

  /**
   * SVGAImageView, SVGAImageView2 and SVGAImageView3 are 0x7f090026 through 0x7f090028. They are
   * unrelated to the lowercase svga at 0x7f090750.
   */
  public static final int SVGAImageView = 0x7f090026;

  public static final int SVGAImageView2 = 0x7f090027;

  public static final int SVGAImageView3 = 0x7f090028;

  public static final int SYM = 0x7f090029;

  /**
   * Scale (offset 42) and scale (0x7f0906ea, offset 1770) are separate case-distinct fields.
   */
  public static final int Scale = 0x7f09002a;

  public static final int Stack = 0x7f09002b;

  /**
   * TOP is offset 44, while top is 0x7f0907d1 (offset 2001). They sit 1957 apart.
   */
  public static final int TOP = 0x7f09002c;

  /**
   * TOP_BOTTOM (0x7f09002d) and top_bottom (0x7f0907d3) differ only in case and are 1958 apart.
   */
  public static final int TOP_BOTTOM = 0x7f09002d;

  public static final int TOP_END = 0x7f09002e;

  public static final int TOP_START = 0x7f09002f;

  /**
   * TRIANGLE (0x7f090030) and triangle (0x7f0907e3) are distinct constants 1971 apart.
   */
  public static final int TRIANGLE = 0x7f090030;

  public static final int Tablet = 0x7f090031;

  public static final int Translate = 0x7f090032;

  /**
   * ZoomIn, ZoomOut and ZoomOutSlide occupy 0x7f090033 to 0x7f090035. ZoomOutSlide is the last of
   * the 54 names starting with a capital letter.
   */
  public static final int ZoomIn = 0x7f090033;

  public static final int ZoomOut = 0x7f090034;

  public static final int ZoomOutSlide = 0x7f090035;

  /**
   * accelerate (offset 54) is the first lowercase name. decelerate lies far away at 0x7f090186, so
   * the pair cannot be told apart by a nearby range check.
   */
  public static final int accelerate = 0x7f090036;

  /**
   * Single value 0x7f090037. It stands apart from the accessibility_custom_action_ run that starts
   * at the next value.
   */
  public static final int accessibility_action_clickable_span = 0x7f090037;

  /**
   * The 32 accessibility_custom_action_ constants span 0x7f090038 to 0x7f090057. Their values
   * follow the text order of the names, not the numeric suffix, so _10 through _19 come before _2.
   */
  public static final int accessibility_custom_action_0 = 0x7f090038;

  public static final int accessibility_custom_action_1 = 0x7f090039;

  /**
   * _10 is 0x7f09003a, directly after _1 (0x7f090039). Computing _0 + 10 gives 0x7f090042, which
   * is _18, not _10.
   */
  public static final int accessibility_custom_action_10 = 0x7f09003a;

  public static final int accessibility_custom_action_11 = 0x7f09003b;

  public static final int accessibility_custom_action_12 = 0x7f09003c;

  public static final int accessibility_custom_action_13 = 0x7f09003d;

  public static final int accessibility_custom_action_14 = 0x7f09003e;

  public static final int accessibility_custom_action_15 = 0x7f09003f;

  public static final int accessibility_custom_action_16 = 0x7f090040;

  public static final int accessibility_custom_action_17 = 0x7f090041;

  public static final int accessibility_custom_action_18 = 0x7f090042;

  public static final int accessibility_custom_action_19 = 0x7f090043;

  /**
   * _2 is 0x7f090044, twelve above _0 (0x7f090038), because the ten _1x names sit between them.
   * Index arithmetic on the suffix picks the wrong constant.
   */
  public static final int accessibility_custom_action_2 = 0x7f090044;

  public static final int accessibility_custom_action_20 = 0x7f090045;

  public static final int accessibility_custom_action_21 = 0x7f090046;

  public static final int accessibility_custom_action_22 = 0x7f090047;

  public static final int accessibility_custom_action_23 = 0x7f090048;

  public static final int accessibility_custom_action_24 = 0x7f090049;

  public static final int accessibility_custom_action_25 = 0x7f09004a;

  public static final int accessibility_custom_action_26 = 0x7f09004b;

  public static final int accessibility_custom_action_27 = 0x7f09004c;

  public static final int accessibility_custom_action_28 = 0x7f09004d;

  public static final int accessibility_custom_action_29 = 0x7f09004e;

  /**
   * _3 is 0x7f09004f, eleven above _2. Again the _2x names fill the gap.
   */
  public static final int accessibility_custom_action_3 = 0x7f09004f;

  public static final int accessibility_custom_action_30 = 0x7f090050;

  public static final int accessibility_custom_action_31 = 0x7f090051;

  public static final int accessibility_custom_action_4 = 0x7f090052;

  public static final int accessibility_custom_action_5 = 0x7f090053;

  public static final int accessibility_custom_action_6 = 0x7f090054;

  public static final int accessibility_custom_action_7 = 0x7f090055;

  public static final int accessibility_custom_action_8 = 0x7f090056;

  /**
   * _9 is 0x7f090057, the last of the 32 accessibility_custom_action_ values. The run ends 31
   * above _0.
   */
  public static final int accessibility_custom_action_9 = 0x7f090057;

  /**
   * acl_container starts six acl_ names at 0x7f090058 through 0x7f09005d.
   */
  public static final int acl_container = 0x7f090058;

  public static final int acl_content = 0x7f090059;

  /**
   * acl_content_contaienr (0x7f09005a) and acl_content_container (0x7f09005b) are two fields with
   * nearly identical spellings and different values. A reference must use the exact spelling it
   * needs, since both compile.
   */
  public static final int acl_content_contaienr = 0x7f09005a;

  public static final int acl_content_container = 0x7f09005b;

  public static final int acl_info_container = 0x7f09005c;

  public static final int acl_root = 0x7f09005d;

  /**
   * action (0x7f09005e) and action0 (0x7f09005f) are neighbouring but separate. action_text
   * (0x7f090070) and actions (0x7f090071) are separate from both.
   */
  public static final int action = 0x7f09005e;

  public static final int action0 = 0x7f09005f;

  /**
   * The action_bar names span 0x7f090060 to 0x7f090066. action_mode_bar and its stub follow at
   * 0x7f09006d and 0x7f09006e.
   */
  public static final int action_bar = 0x7f090060;

  public static final int action_bar_activity_content = 0x7f090061;

  public static final int action_bar_container = 0x7f090062;

  public static final int action_bar_root = 0x7f090063;

  public static final int action_bar_spinner = 0x7f090064;

  public static final int action_bar_subtitle = 0x7f090065;

  public static final int action_bar_title = 0x7f090066;

  public static final int action_container = 0x7f090067;

  public static final int action_context_bar = 0x7f090068;

  public static final int action_divider = 0x7f090069;

  public static final int action_image = 0x7f09006a;

  public static final int action_menu_divider = 0x7f09006b;

  public static final int action_menu_presenter = 0x7f09006c;

  public static final int action_mode_bar = 0x7f09006d;

  public static final int action_mode_bar_stub = 0x7f09006e;

  public static final int action_mode_close_button = 0x7f09006f;

  public static final int action_text = 0x7f090070;

  public static final int actions = 0x7f090071;

  public static final int activity_chooser_view_content = 0x7f090072;

  /**
   * add is offset 115 (0x7f090073).
   */
  public static final int add = 0x7f090073;

  public static final int air_drop_view = 0x7f090074;

  public static final int aiv_avatar = 0x7f090075;

  public static final int alertTitle = 0x7f090076;

  public static final int aligned = 0x7f090077;

  /**
   * all (0x7f090078) and the four all_ names after it run to all_tourist at 0x7f09007d.
   */
  public static final int all = 0x7f090078;

  public static final int all_container = 0x7f090079;

  public static final int all_et_content_container = 0x7f09007a;

  public static final int all_rank_container = 0x7f09007b;

  public static final int all_root = 0x7f09007c;

  public static final int all_tourist = 0x7f09007d;

  public static final int allsize_textview = 0x7f09007e;

  /**
   * always is 0x7f09007f and never is 0x7f09054b. The two are 1228 apart, so no arithmetic links
   * them.
   */
  public static final int always = 0x7f09007f;

  /**
   * animateToEnd is 0x7f090080 (offset 128), the first value whose low byte has its top bit set.
   * animateToStart follows at 0x7f090081.
   */
  public static final int animateToEnd = 0x7f090080;

  public static final int animateToStart = 0x7f090081;

  /**
   * ansenConstraintLayout, ansenLinearLayout_container and ansenView occupy 0x7f090082 to
   * 0x7f090084.
   */
  public static final int ansenConstraintLayout = 0x7f090082;

  public static final int ansenLinearLayout_container = 0x7f090083;

  public static final int ansenView = 0x7f090084;

  public static final int app_bar = 0x7f090085;

  public static final int appsize_textview = 0x7f090086;

  public static final int arc = 0x7f090087;

  /**
   * The three arl_ names span 0x7f090088 to 0x7f09008a.
   */
  public static final int arl_follow = 0x7f090088;

  public static final int arl_medal = 0x7f090089;

  public static final int arl_svga_container = 0x7f09008a;

  public static final int asConfigured = 0x7f09008b;

  public static final int async = 0x7f09008c;

  /**
   * The 22 atv_ names run from atv_age at 0x7f09008d to atv_week at 0x7f0900a2. atv_day, atv_month
   * and atv_week are not adjacent, because other atv_ names sort between them.
   */
  public static final int atv_age = 0x7f09008d;

  public static final int atv_airdrop = 0x7f09008e;

  /**
   * atv_airdrop_bg (0x7f09008f) directly follows atv_airdrop (0x7f09008e). It is still a separate
   * value, not a variant derived from it.
   */
  public static final int atv_airdrop_bg = 0x7f09008f;

  public static final int atv_apply_join = 0x7f090090;

  public static final int atv_center = 0x7f090091;

  public static final int atv_common_words = 0x7f090092;

  public static final int atv_day = 0x7f090093;

  public static final int atv_follow = 0x7f090094;

  public static final int atv_left = 0x7f090095;

  public static final int atv_look_family = 0x7f090096;

  public static final int atv_manger = 0x7f090097;

  public static final int atv_month = 0x7f090098;

  public static final int atv_name = 0x7f090099;

  public static final int atv_new_message = 0x7f09009a;

  public static final int atv_operation = 0x7f09009b;

  public static final int atv_right = 0x7f09009c;

  public static final int atv_role = 0x7f09009d;

  public static final int atv_time = 0x7f09009e;

  public static final int atv_title = 0x7f09009f;

  /**
   * atv_useful_expressions (0x7f0900a0) and atv_useful_expressions_more (0x7f0900a1) are adjacent.
   * They are unrelated to rv_useful_expressions at 0x7f0906cc.
   */
  public static final int atv_useful_expressions = 0x7f0900a0;

  public static final int atv_useful_expressions_more = 0x7f0900a1;

  public static final int atv_week = 0x7f0900a2;

  /**
   * The 15 authsdk_ names occupy 0x7f0900a3 to 0x7f0900b1.
   */
  public static final int authsdk_back_btn = 0x7f0900a3;

  public static final int authsdk_checkbox_view = 0x7f0900a4;

  public static final int authsdk_iv_loading = 0x7f0900a5;

  public static final int authsdk_lly_loading = 0x7f0900a6;

  public static final int authsdk_login_view = 0x7f0900a7;

  public static final int authsdk_logorl_view = 0x7f0900a8;

  public static final int authsdk_nologobg_view = 0x7f0900a9;

  public static final int authsdk_number_view = 0x7f0900aa;

  public static final int authsdk_progressBar = 0x7f0900ab;

  public static final int authsdk_protocol_view = 0x7f0900ac;

  public static final int authsdk_switch_view = 0x7f0900ad;

  public static final int authsdk_title_rl = 0x7f0900ae;

  public static final int authsdk_title_tv = 0x7f0900af;

  public static final int authsdk_title_view = 0x7f0900b0;

  /**
   * authsdk_webview is 0x7f0900b1, the last authsdk_ value. auto takes 0x7f0900b2 next.
   */
  public static final int authsdk_webview = 0x7f0900b1;

  public static final int auto = 0x7f0900b2;

  /**
   * autoComplete, autoCompleteToEnd and autoCompleteToStart are 0x7f0900b3 to 0x7f0900b5.
   */
  public static final int autoComplete = 0x7f0900b3;

  public static final int autoCompleteToEnd = 0x7f0900b4;

  public static final int autoCompleteToStart = 0x7f0900b5;

  /**
   * The five av_ names run from 0x7f0900b6 to 0x7f0900ba.
   */
  public static final int av_container_bg = 0x7f0900b6;

  public static final int av_empty = 0x7f0900b7;

  public static final int av_gray = 0x7f0900b8;

  public static final int av_head_bg = 0x7f0900b9;

  public static final int av_point = 0x7f0900ba;

  /**
   * The five b_ names run from 0x7f0900bb to 0x7f0900bf.
   */
  public static final int b_info = 0x7f0900bb;

  public static final int b_info_top = 0x7f0900bc;

  public static final int b_right = 0x7f0900bd;

  public static final int b_start = 0x7f0900be;

  public static final int b_top = 0x7f0900bf;

  /**
   * back is 0x7f0900c0 (offset 192). iv_back is 0x7f090294 and tv_back is 0x7f090827, and all
   * three are distinct.
   */
  public static final int back = 0x7f0900c0;

  /**
   * banner through banner_yuanfen_top span 0x7f0900c1 to 0x7f0900c6. banner_data_key and
   * banner_pos_key are ordinary values like the rest.
   */
  public static final int banner = 0x7f0900c1;

  public static final int banner_data_key = 0x7f0900c2;

  public static final int banner_home_top = 0x7f0900c3;

  public static final int banner_pos_key = 0x7f0900c4;

  public static final int banner_root = 0x7f0900c5;

  public static final int banner_yuanfen_top = 0x7f0900c6;

  /**
   * barrage_view (0x7f0900c7) and barrage_view_holder (0x7f0900c8) are adjacent but distinct.
   */
  public static final int barrage_view = 0x7f0900c7;

  public static final int barrage_view_holder = 0x7f0900c8;

  public static final int barrier = 0x7f0900c9;

  public static final int base_view = 0x7f0900ca;

  public static final int baseline = 0x7f0900cb;

  /**
   * The 24 beauty_box_ names span 0x7f0900cc to 0x7f0900e3. They are ordered by name text, not by
   * any grouping of face or skin settings.
   */
  public static final int beauty_box_blur_level = 0x7f0900cc;

  public static final int beauty_box_canthus = 0x7f0900cd;

  public static final int beauty_box_cheek_narrow = 0x7f0900ce;

  public static final int beauty_box_cheek_small = 0x7f0900cf;

  public static final int beauty_box_cheek_thinning = 0x7f0900d0;

  public static final int beauty_box_cheek_v = 0x7f0900d1;

  public static final int beauty_box_color_level = 0x7f0900d2;

  public static final int beauty_box_eye_bright = 0x7f0900d3;

  public static final int beauty_box_eye_enlarge = 0x7f0900d4;

  public static final int beauty_box_eye_rotate = 0x7f0900d5;

  public static final int beauty_box_eye_space = 0x7f0900d6;

  public static final int beauty_box_img = 0x7f0900d7;

  /**
   * The four beauty_box_intensity_ names run from 0x7f0900d8 (chin) to 0x7f0900db (nose).
   */
  public static final int beauty_box_intensity_chin = 0x7f0900d8;

  public static final int beauty_box_intensity_forehead = 0x7f0900d9;

  public static final int beauty_box_intensity_mouth = 0x7f0900da;

  public static final int beauty_box_intensity_nose = 0x7f0900db;

  public static final int beauty_box_long_nose = 0x7f0900dc;

  public static final int beauty_box_nasolabial = 0x7f0900dd;

  public static final int beauty_box_philtrum = 0x7f0900de;

  public static final int beauty_box_pouch = 0x7f0900df;

  public static final int beauty_box_red_level = 0x7f0900e0;

  public static final int beauty_box_smile = 0x7f0900e1;

  public static final int beauty_box_text = 0x7f0900e2;

  /**
   * beauty_box_tooth_whiten is 0x7f0900e3, the last beauty_box_ value. beauty_control_view follows
   * at 0x7f0900e4.
   */
  public static final int beauty_box_tooth_whiten = 0x7f0900e3;

  public static final int beauty_control_view = 0x7f0900e4;

  /**
   * beauty_group_face_shape through beauty_seek_bar fill 0x7f0900e5 to 0x7f0900eb.
   */
  public static final int beauty_group_face_shape = 0x7f0900e5;

  public static final int beauty_group_skin_beauty = 0x7f0900e6;

  public static final int beauty_radio_face_shape = 0x7f0900e7;

  public static final int beauty_radio_filter = 0x7f0900e8;

  public static final int beauty_radio_group = 0x7f0900e9;

  public static final int beauty_radio_skin_beauty = 0x7f0900ea;

  public static final int beauty_seek_bar = 0x7f0900eb;

  /**
   * beginOnFirstDraw (0x7f0900ec) and beginning (0x7f0900ed) are consecutive and unrelated.
   */
  public static final int beginOnFirstDraw = 0x7f0900ec;

  public static final int beginning = 0x7f0900ed;

  /**
   * bevel is 0x7f0900ee. miter (0x7f09051c) and round (0x7f0906af) are far from it, so the three
   * cannot be tested with one range check.
   */
  public static final int bevel = 0x7f0900ee;

  public static final int bg_nickname = 0x7f0900ef;

  public static final int bg_root = 0x7f0900f0;

  public static final int big_video_view_container = 0x7f0900f1;

  /**
   * bl_tr is 0x7f0900f2, and the matching names are br_tl 0x7f0900fa, tl_br 0x7f0907c8 and tr_bl
   * 0x7f0907db. All four are scattered values.
   */
  public static final int bl_tr = 0x7f0900f2;

  public static final int blocking = 0x7f0900f3;

  /**
   * bottom is offset 244, well apart from BOTTOM at offset 4.
   */
  public static final int bottom = 0x7f0900f4;

  /**
   * bottomLine (0x7f0900f5) and bottom_line (0x7f0900f6) are separate fields one apart. The
   * spelling chosen decides which value is used.
   */
  public static final int bottomLine = 0x7f0900f5;

  public static final int bottom_line = 0x7f0900f6;

  /**
   * bottom_to_top (0x7f0900f7) and bottom_top (0x7f0900f8) are distinct. The reverse top_to_bottom
   * sits at 0x7f0907d6.
   */
  public static final int bottom_to_top = 0x7f0900f7;

  public static final int bottom_top = 0x7f0900f8;

  public static final int bounce = 0x7f0900f9;

  /**
   * br_tl is 0x7f0900fa.
   */
  public static final int br_tl = 0x7f0900fa;

  /**
   * bt_capture is 0x7f0900fb. The btn names start two values later, after btnCheck and btnOk.
   */
  public static final int bt_capture = 0x7f0900fb;

  /**
   * btnCheck (0x7f0900fc) and btnOk (0x7f0900fd) sit just before the btn_ run.
   */
  public static final int btnCheck = 0x7f0900fc;

  public static final int btnOk = 0x7f0900fd;

  public static final int btn_camera_pop_album = 0x7f0900fe;

  public static final int btn_camera_pop_camera = 0x7f0900ff;

  /**
   * btn_camera_pop_cancel is 0x7f090100, 256 above ALT, so it is the 257th constant declared. The
   * btn_camera_pop_ names straddle this step, from 0x7f0900fe to 0x7f090101.
   */
  public static final int btn_camera_pop_cancel = 0x7f090100;

  public static final int btn_camera_pop_normal = 0x7f090101;

  public static final int btn_cancel = 0x7f090102;

  /**
   * btn_close is 0x7f090103. iv_close (0x7f0902bd) and tv_close (0x7f090865) are different values.
   */
  public static final int btn_close = 0x7f090103;

  public static final int btn_commit = 0x7f090104;

  public static final int btn_network_error = 0x7f090105;

  public static final int btn_refresh = 0x7f090106;

  public static final int btn_test = 0x7f090107;

  public static final int btn_top_left = 0x7f090108;

  public static final int btn_top_right = 0x7f090109;

  public static final int btn_update_down_install = 0x7f09010a;

  public static final int btn_update_tip_ignore = 0x7f09010b;

  public static final int btn_update_tip_update = 0x7f09010c;

  public static final int btn_voice = 0x7f09010d;

  /**
   * btn_wx_voice is 0x7f09010e, the last btn_ value. btn_voice is at 0x7f09010d.
   */
  public static final int btn_wx_voice = 0x7f09010e;

  public static final int buttonPanel = 0x7f09010f;

  public static final int bv = 0x7f090110;

  public static final int cache_measures = 0x7f090111;

  /**
   * cameraView (0x7f090112), camera_x_view (0x7f090113) and cameraview (0x7f090114) are three
   * distinct values. cameraView and cameraview differ only in case.
   */
  public static final int cameraView = 0x7f090112;

  public static final int camera_x_view = 0x7f090113;

  public static final int cameraview = 0x7f090114;

  /**
   * The cancel_ names run from cancel_action (0x7f090115) to cancel_imageview (0x7f090118).
   */
  public static final int cancel_action = 0x7f090115;

  public static final int cancel_bg = 0x7f090116;

  public static final int cancel_button = 0x7f090117;

  public static final int cancel_imageview = 0x7f090118;

  public static final int capture_layout = 0x7f090119;

  public static final int category_header = 0x7f09011a;

  public static final int category_main_container = 0x7f09011b;

  /**
   * The four cb_ names span 0x7f09011c to 0x7f09011f.
   */
  public static final int cb_notification = 0x7f09011c;

  public static final int cb_open_accost = 0x7f09011d;

  public static final int cb_original = 0x7f09011e;

  public static final int cb_tourists = 0x7f09011f;

  public static final int ccv_content = 0x7f090120;

  /**
   * center is 0x7f090121. centerCrop, centerInside, center_follow, center_horizontal and
   * center_vertical follow one by one up to 0x7f090126.
   */
  public static final int center = 0x7f090121;

  public static final int centerCrop = 0x7f090122;

  public static final int centerInside = 0x7f090123;

  /**
   * center_follow (0x7f090124) differs from follow_center (0x7f09020e) and placeholder_center
   * (0x7f090589).
   */
  public static final int center_follow = 0x7f090124;

  public static final int center_horizontal = 0x7f090125;

  public static final int center_vertical = 0x7f090126;

  /**
   * chain (0x7f090127) and chains (0x7f090128) are separate fields one apart.
   */
  public static final int chain = 0x7f090127;

  public static final int chains = 0x7f090128;

  /**
   * charm is 0x7f090129. tv_charm (0x7f090858) and the other charm-named fields are distinct.
   */
  public static final int charm = 0x7f090129;

  /**
   * chat, chat_auth and chat_input occupy 0x7f09012a to 0x7f09012c. chatlist_adapter_key follows
   * at 0x7f09012d.
   */
  public static final int chat = 0x7f09012a;

  public static final int chat_auth = 0x7f09012b;

  public static final int chat_input = 0x7f09012c;

  public static final int chatlist_adapter_key = 0x7f09012d;

  /**
   * check (0x7f09012e), checkbox (0x7f09012f) and checked (0x7f090130) are consecutive. unchecked
   * lies far off at 0x7f090b08.
   */
  public static final int check = 0x7f09012e;

  public static final int checkbox = 0x7f09012f;

  public static final int checked = 0x7f090130;

  /**
   * chip is 0x7f090131, and chip1, chip2 and chip3 follow at 0x7f090132 to 0x7f090134. Here chipN
   * happens to equal chip + N, but chip_group breaks the pattern at 0x7f090135.
   */
  public static final int chip = 0x7f090131;

  public static final int chip1 = 0x7f090132;

  public static final int chip2 = 0x7f090133;

  public static final int chip3 = 0x7f090134;

  public static final int chip_group = 0x7f090135;

  /**
   * chronometer (0x7f090136) through circular_bubble (0x7f090139) precede the cl_ run.
   */
  public static final int chronometer = 0x7f090136;

  public static final int circle_center = 0x7f090137;

  public static final int circularProgressBar = 0x7f090138;

  public static final int circular_bubble = 0x7f090139;

  /**
   * The 39 cl_ names span 0x7f09013a (cl_age) to 0x7f090160 (cl_voice_room_tip_container).
   */
  public static final int cl_age = 0x7f09013a;

  public static final int cl_avatar_container = 0x7f09013b;

  public static final int cl_avatar_item = 0x7f09013c;

  public static final int cl_bottom_view = 0x7f09013d;

  public static final int cl_city_dynamic_top_container = 0x7f09013e;

  public static final int cl_comming_no_mount = 0x7f09013f;

  /**
   * cl_container (0x7f090140) is one of several container ids. container, ll_container and
   * rl_container hold other values.
   */
  public static final int cl_container = 0x7f090140;

  public static final int cl_content_container = 0x7f090141;

  public static final int cl_delete_container = 0x7f090142;

  public static final int cl_dynamic_container = 0x7f090143;

  public static final int cl_enter_square = 0x7f090144;

  public static final int cl_first_container = 0x7f090145;

  public static final int cl_gift_root = 0x7f090146;

  public static final int cl_gift_special = 0x7f090147;

  public static final int cl_guide_container = 0x7f090148;

  public static final int cl_guide_lines = 0x7f090149;

  public static final int cl_live_enter = 0x7f09014a;

  public static final int cl_live_user = 0x7f09014b;

  public static final int cl_member_comming = 0x7f09014c;

  public static final int cl_mount_special = 0x7f09014d;

  public static final int cl_noble_member_comming = 0x7f09014e;

  public static final int cl_normal_item = 0x7f09014f;

  public static final int cl_one_line_container = 0x7f090150;

  public static final int cl_record_container = 0x7f090151;

  /**
   * cl_root (0x7f090152) and cl_root_container (0x7f090153) are adjacent but separate.
   */
  public static final int cl_root = 0x7f090152;

  public static final int cl_root_container = 0x7f090153;

  public static final int cl_sb_bt_item = 0x7f090154;

  public static final int cl_second_container = 0x7f090155;

  public static final int cl_select_container = 0x7f090156;

  public static final int cl_special_effects_rootview = 0x7f090157;

  public static final int cl_tag_container = 0x7f090158;

  public static final int cl_tags_container = 0x7f090159;

  public static final int cl_task_guide = 0x7f09015a;

  public static final int cl_third_container = 0x7f09015b;

  public static final int cl_top_container = 0x7f09015c;

  public static final int cl_top_menu = 0x7f09015d;

  public static final int cl_top_search = 0x7f09015e;

  public static final int cl_uses_container = 0x7f09015f;

  /**
   * cl_voice_room_tip_container is 0x7f090160, the last cl_ value. clamp follows at 0x7f090161.
   */
  public static final int cl_voice_room_tip_container = 0x7f090160;

  /**
   * clamp through clipview run from 0x7f090161 to 0x7f090166.
   */
  public static final int clamp = 0x7f090161;

  public static final int classicsfooter = 0x7f090162;

  public static final int clear_text = 0x7f090163;

  public static final int clip_horizontal = 0x7f090164;

  public static final int clip_vertical = 0x7f090165;

  public static final int clipview = 0x7f090166;

  /**
   * clockwise is 0x7f090167 and counterclockwise is 0x7f090179. They are 18 apart, so one is not
   * the other plus one.
   */
  public static final int clockwise = 0x7f090167;

  public static final int collapseActionView = 0x7f090168;

  public static final int commonTabLayout = 0x7f090169;

  public static final int compatible = 0x7f09016a;

  public static final int confirm_button = 0x7f09016b;

  /**
   * container (0x7f09016c) and content (0x7f09016d) are adjacent but unrelated. content also
   * differs from tv_content, et_content, ll_content and the other content-suffixed fields.
   */
  public static final int container = 0x7f09016c;

  public static final int content = 0x7f09016d;

  public static final int contentPanel = 0x7f09016e;

  public static final int content_container = 0x7f09016f;

  public static final int content_layout = 0x7f090170;

  public static final int content_textview = 0x7f090171;

  /**
   * contiguous is 0x7f090172 and disjoint is 0x7f0901a3.
   */
  public static final int contiguous = 0x7f090172;

  public static final int control_recycler_img = 0x7f090173;

  public static final int control_recycler_text = 0x7f090174;

  public static final int controls_shadow = 0x7f090175;

  public static final int controls_wrapper = 0x7f090176;

  public static final int coordinator = 0x7f090177;

  /**
   * cos is 0x7f090178 and sin is 0x7f090711. The two are nearly 1400 apart.
   */
  public static final int cos = 0x7f090178;

  /**
   * counterclockwise is 0x7f090179.
   */
  public static final int counterclockwise = 0x7f090179;

  public static final int cpb_recommend_hot_progress = 0x7f09017a;

  public static final int cpi = 0x7f09017b;

  public static final int create_widget = 0x7f09017c;

  public static final int csl_like = 0x7f09017d;

  public static final int custom = 0x7f09017e;

  public static final int customPanel = 0x7f09017f;

  public static final int cut = 0x7f090180;

  public static final int cwebview_main = 0x7f090181;

  /**
   * daimajia_slider_image (0x7f090182) and daimajia_slider_viewpager (0x7f090183) are adjacent.
   */
  public static final int daimajia_slider_image = 0x7f090182;

  public static final int daimajia_slider_viewpager = 0x7f090183;

  public static final int dataBinding = 0x7f090184;

  public static final int date_picker_actions = 0x7f090185;

  /**
   * decelerate (0x7f090186) and decelerateAndComplete (0x7f090187) are distinct. accelerate is at
   * 0x7f090036.
   */
  public static final int decelerate = 0x7f090186;

  public static final int decelerateAndComplete = 0x7f090187;

  public static final int decor_content_parent = 0x7f090188;

  public static final int default_activity_button = 0x7f090189;

  /**
   * The six default_*_indicator names span 0x7f09018a to 0x7f09018f.
   */
  public static final int default_bottom_left_indicator = 0x7f09018a;

  public static final int default_bottom_right_indicator = 0x7f09018b;

  public static final int default_center_bottom_indicator = 0x7f09018c;

  public static final int default_center_top_indicator = 0x7f09018d;

  public static final int default_center_top_left_indicator = 0x7f09018e;

  public static final int default_center_top_right_indicator = 0x7f09018f;

  /**
   * default_fortune is 0x7f090190 (offset 400). simple_fortune is far away at 0x7f090710.
   */
  public static final int default_fortune = 0x7f090190;

  /**
   * deltaRelative is 0x7f090191. parentRelative (0x7f090564) and pathRelative (0x7f090568) are not
   * nearby.
   */
  public static final int deltaRelative = 0x7f090191;

  public static final int dependency_ordering = 0x7f090192;

  public static final int description = 0x7f090193;

  public static final int description_layout = 0x7f090194;

  /**
   * The design_ names run from 0x7f090195 to 0x7f090199.
   */
  public static final int design_bottom_sheet = 0x7f090195;

  public static final int design_menu_item_action_area = 0x7f090196;

  public static final int design_menu_item_action_area_stub = 0x7f090197;

  public static final int design_menu_item_text = 0x7f090198;

  public static final int design_navigation_view = 0x7f090199;

  /**
   * dialog_button through dialog_window_background occupy 0x7f09019a to 0x7f09019d.
   */
  public static final int dialog_button = 0x7f09019a;

  public static final int dialog_title = 0x7f09019b;

  public static final int dialog_view_bg = 0x7f09019c;

  public static final int dialog_window_background = 0x7f09019d;

  public static final int dimensions = 0x7f09019e;

  public static final int direct = 0x7f09019f;

  /**
   * disableHome, disablePostScroll and disableScroll are 0x7f0901a0 to 0x7f0901a2.
   */
  public static final int disableHome = 0x7f0901a0;

  public static final int disablePostScroll = 0x7f0901a1;

  public static final int disableScroll = 0x7f0901a2;

  public static final int disjoint = 0x7f0901a3;

  public static final int disposable = 0x7f0901a4;

  public static final int divider = 0x7f0901a5;

  /**
   * down is 0x7f0901a6 and up is 0x7f090b0c. The two are 2406 apart.
   */
  public static final int down = 0x7f0901a6;

  public static final int download_info_progress = 0x7f0901a7;

  /**
   * The six drag names (dragDown, dragEnd, dragLeft, dragRight, dragStart, dragUp) are consecutive
   * from 0x7f0901a8 to 0x7f0901ad.
   */
  public static final int dragDown = 0x7f0901a8;

  public static final int dragEnd = 0x7f0901a9;

  public static final int dragLeft = 0x7f0901aa;

  public static final int dragRight = 0x7f0901ab;

  public static final int dragStart = 0x7f0901ac;

  public static final int dragUp = 0x7f0901ad;

  public static final int dropdown_menu = 0x7f0901ae;

  /**
   * dual is 0x7f0901af. single, triple and quadruple sit at 0x7f090712, 0x7f0907e4 and 0x7f0905b2.
   * Their numeric order is not the order of the counts the names suggest.
   */
  public static final int dual = 0x7f0901af;

  public static final int dynamic = 0x7f0901b0;

  /**
   * easeIn, easeInOut and easeOut are consecutive, 0x7f0901b1 to 0x7f0901b3.
   */
  public static final int easeIn = 0x7f0901b1;

  public static final int easeInOut = 0x7f0901b2;

  public static final int easeOut = 0x7f0901b3;

  /**
   * ed_title_name_value (0x7f0901b4), edit, edit_live_room and edit_query lead into edt_content
   * (0x7f0901b8) and edt_name (0x7f0901b9).
   */
  public static final int ed_title_name_value = 0x7f0901b4;

  public static final int edit = 0x7f0901b5;

  public static final int edit_live_room = 0x7f0901b6;

  public static final int edit_query = 0x7f0901b7;

  public static final int edt_content = 0x7f0901b8;

  /**
   * edt_name (0x7f0901b9) and et_name (0x7f0901cb) differ by one letter and by 18 in value.
   */
  public static final int edt_name = 0x7f0901b9;

  public static final int el_emoticon_panel = 0x7f0901ba;

  public static final int elastic = 0x7f0901bb;

  public static final int enable_service_text = 0x7f0901bc;

  /**
   * end is 0x7f0901bd and start is 0x7f090735. endToStart is 0x7f0901be, while startToEnd is
   * 0x7f090737.
   */
  public static final int end = 0x7f0901bd;

  public static final int endToStart = 0x7f0901be;

  public static final int end_padder = 0x7f0901bf;

  /**
   * enterAlways and enterAlwaysCollapsed are 0x7f0901c0 and 0x7f0901c1. exitUntilCollapsed is at
   * 0x7f0901d5.
   */
  public static final int enterAlways = 0x7f0901c0;

  public static final int enterAlwaysCollapsed = 0x7f0901c1;

  /**
   * The 19 et_ names span et_charm_value (0x7f0901c2) to et_voice_room_theme (0x7f0901d4).
   */
  public static final int et_charm_value = 0x7f0901c2;

  public static final int et_commondwords = 0x7f0901c3;

  /**
   * et_content is 0x7f0901c4. edt_content is 0x7f0901b8, twelve lower.
   */
  public static final int et_content = 0x7f0901c4;

  public static final int et_diamond_num = 0x7f0901c5;

  public static final int et_explain = 0x7f0901c6;

  public static final int et_feedback = 0x7f0901c7;

  public static final int et_idcard = 0x7f0901c8;

  public static final int et_invitation_code = 0x7f0901c9;

  public static final int et_monologue = 0x7f0901ca;

  /**
   * et_name (0x7f0901cb) and et_nickname (0x7f0901cc) are adjacent but unrelated fields.
   */
  public static final int et_name = 0x7f0901cb;

  public static final int et_nickname = 0x7f0901cc;

  public static final int et_phone = 0x7f0901cd;

  /**
   * et_pwd is 0x7f0901ce. pwd itself is 0x7f0905b1.
   */
  public static final int et_pwd = 0x7f0901ce;

  public static final int et_redpacket_content = 0x7f0901cf;

  public static final int et_redpacket_num = 0x7f0901d0;

  public static final int et_remark = 0x7f0901d1;

  public static final int et_rich_value = 0x7f0901d2;

  public static final int et_verifiycode = 0x7f0901d3;

  /**
   * et_voice_room_theme is 0x7f0901d4, the last et_ value.
   */
  public static final int et_voice_room_theme = 0x7f0901d4;

  public static final int exitUntilCollapsed = 0x7f0901d5;

  public static final int exit_room_view = 0x7f0901d6;

  public static final int expand_activities_button = 0x7f0901d7;

  public static final int expanded_menu = 0x7f0901d8;

  /**
   * f_container_bottom, f_container_top and f_tag are 0x7f0901d9 to 0x7f0901db.
   */
  public static final int f_container_bottom = 0x7f0901d9;

  public static final int f_container_top = 0x7f0901da;

  public static final int f_tag = 0x7f0901db;

  /**
   * fade is 0x7f0901dc (offset 476), 462 above Fade.
   */
  public static final int fade = 0x7f0901dc;

  /**
   * family through family_designation span 0x7f0901dd to 0x7f0901e0.
   */
  public static final int family = 0x7f0901dd;

  public static final int family_banner = 0x7f0901de;

  public static final int family_border = 0x7f0901df;

  public static final int family_designation = 0x7f0901e0;

  /**
   * fast_reply_list_view (0x7f0901e1) and fastreplyview (0x7f0901e2) are neighbours. rv_fast_reply
   * is separate at 0x7f0906b8.
   */
  public static final int fast_reply_list_view = 0x7f0901e1;

  public static final int fastreplyview = 0x7f0901e2;

  /**
   * fill and its variants run from 0x7f0901e3 to filled at 0x7f0901ea. fillCenter (0x7f0901e4) is
   * not the same value as fitCenter (0x7f0901ee).
   */
  public static final int fill = 0x7f0901e3;

  public static final int fillCenter = 0x7f0901e4;

  public static final int fillEnd = 0x7f0901e5;

  public static final int fillRipple = 0x7f0901e6;

  public static final int fillStart = 0x7f0901e7;

  public static final int fill_horizontal = 0x7f0901e8;

  public static final int fill_vertical = 0x7f0901e9;

  public static final int filled = 0x7f0901ea;

  public static final int filter_recycle_view = 0x7f0901eb;

  public static final int first_image = 0x7f0901ec;

  /**
   * The fit names span fitBottomStart at 0x7f0901ed to fitXY at 0x7f0901f2.
   */
  public static final int fitBottomStart = 0x7f0901ed;

  public static final int fitCenter = 0x7f0901ee;

  public static final int fitEnd = 0x7f0901ef;

  public static final int fitStart = 0x7f0901f0;

  public static final int fitToContents = 0x7f0901f1;

  public static final int fitXY = 0x7f0901f2;

  /**
   * fixed (0x7f0901f3) is separate from FixedBehind and FixedFront at 0x7f09000f and 0x7f090010.
   */
  public static final int fixed = 0x7f0901f3;

  /**
   * The 20 fl_ names span fl_ad (0x7f0901f4) to fl_top_info (0x7f090207).
   */
  public static final int fl_ad = 0x7f0901f4;

  public static final int fl_ad_banner = 0x7f0901f5;

  public static final int fl_avatar = 0x7f0901f6;

  /**
   * fl_bannner (0x7f0901f7) is spelled as shown. It is the only fl_ name with that spelling and is
   * distinct from fl_ad_banner at 0x7f0901f5.
   */
  public static final int fl_bannner = 0x7f0901f7;

  public static final int fl_bg = 0x7f0901f8;

  /**
   * fl_content is 0x7f0901f9.
   */
  public static final int fl_content = 0x7f0901f9;

  public static final int fl_examine_count = 0x7f0901fa;

  public static final int fl_face_shape_items = 0x7f0901fb;

  public static final int fl_face_skin_items = 0x7f0901fc;

  public static final int fl_game = 0x7f0901fd;

  public static final int fl_image = 0x7f0901fe;

  public static final int fl_info = 0x7f0901ff;

  /**
   * fl_iv is 0x7f090200, 512 above ALT, marking the 513th constant declared.
   */
  public static final int fl_iv = 0x7f090200;

  public static final int fl_iv_call = 0x7f090201;

  public static final int fl_level = 0x7f090202;

  public static final int fl_live_video = 0x7f090203;

  public static final int fl_recommend_hot = 0x7f090204;

  public static final int fl_ring_gift = 0x7f090205;

  public static final int fl_root = 0x7f090206;

  public static final int fl_top_info = 0x7f090207;

  /**
   * flip is 0x7f090208.
   */
  public static final int flip = 0x7f090208;

  public static final int floating = 0x7f090209;

  public static final int flow = 0x7f09020a;

  public static final int focusCrop = 0x7f09020b;

  public static final int folder_list = 0x7f09020c;

  /**
   * follow (0x7f09020d), follow_center (0x7f09020e) and follow_placeholder (0x7f09020f) are
   * neighbours. placeholder_follow is separate at 0x7f09058a.
   */
  public static final int follow = 0x7f09020d;

  public static final int follow_center = 0x7f09020e;

  public static final int follow_placeholder = 0x7f09020f;

  public static final int forever = 0x7f090210;

  public static final int fortune_level = 0x7f090211;

  /**
   * fragment is 0x7f090212, followed by fragment_container_view_tag and fragment_guard_header.
   */
  public static final int fragment = 0x7f090212;

  public static final int fragment_container_view_tag = 0x7f090213;

  public static final int fragment_guard_header = 0x7f090214;

  public static final int from_text = 0x7f090215;

  public static final int front = 0x7f090216;

  /**
   * The six g_ names span 0x7f090217 (g_bronze_medal) to 0x7f09021c (g_silver_medal). g_gold_medal
   * falls between them at 0x7f090219.
   */
  public static final int g_bronze_medal = 0x7f090217;

  public static final int g_empty = 0x7f090218;

  public static final int g_gold_medal = 0x7f090219;

  public static final int g_info = 0x7f09021a;

  public static final int g_rank = 0x7f09021b;

  public static final int g_silver_medal = 0x7f09021c;

  /**
   * ghost_view (0x7f09021d) and ghost_view_holder (0x7f09021e) are adjacent.
   */
  public static final int ghost_view = 0x7f09021d;

  public static final int ghost_view_holder = 0x7f09021e;

  /**
   * The seven gift_ names run from gift_combo_view (0x7f09021f) to gift_video_view (0x7f090225).
   * giftview comes next at 0x7f090226.
   */
  public static final int gift_combo_view = 0x7f09021f;

  public static final int gift_head_view = 0x7f090220;

  public static final int gift_recyclerview = 0x7f090221;

  public static final int gift_streamer_view = 0x7f090222;

  /**
   * gift_svg (0x7f090223), svg_gift (0x7f09074f) and svga_gift (0x7f09075c) are three unrelated
   * values with overlapping spellings.
   */
  public static final int gift_svg = 0x7f090223;

  public static final int gift_svga_status = 0x7f090224;

  public static final int gift_video_view = 0x7f090225;

  public static final int giftview = 0x7f090226;

  /**
   * glide_custom_view_target_tag is 0x7f090227.
   */
  public static final int glide_custom_view_target_tag = 0x7f090227;

  /**
   * gone is 0x7f090228. invisible is 0x7f090266 and visible is 0x7f090b64, so the three cannot be
   * ordered or range-checked.
   */
  public static final int gone = 0x7f090228;

  public static final int graph = 0x7f090229;

  public static final int graph_wrap = 0x7f09022a;

  /**
   * group is 0x7f09022b and groups is 0x7f09022e. group_divider and grouping fall between them.
   */
  public static final int group = 0x7f09022b;

  public static final int group_divider = 0x7f09022c;

  public static final int grouping = 0x7f09022d;

  public static final int groups = 0x7f09022e;

  public static final int guide_view = 0x7f09022f;

  public static final int guideline = 0x7f090230;

  /**
   * gv_more_panel is 0x7f090231.
   */
  public static final int gv_more_panel = 0x7f090231;

  public static final int header_title = 0x7f090232;

  public static final int heart_banner = 0x7f090233;

  /**
   * height is 0x7f090234 and width is 0x7f090b7e.
   */
  public static final int height = 0x7f090234;

  public static final int hideable = 0x7f090235;

  /**
   * hms_message_text, hms_progress_bar and hms_progress_text occupy 0x7f090236 to 0x7f090238.
   */
  public static final int hms_message_text = 0x7f090236;

  public static final int hms_progress_bar = 0x7f090237;

  public static final int hms_progress_text = 0x7f090238;

  public static final int hollow = 0x7f090239;

  /**
   * home, homeAsUp and homeMessageView are 0x7f09023a to 0x7f09023c.
   */
  public static final int home = 0x7f09023a;

  public static final int homeAsUp = 0x7f09023b;

  public static final int homeMessageView = 0x7f09023c;

  /**
   * honorRequest is 0x7f09023d and ignoreRequest is 0x7f090250.
   */
  public static final int honorRequest = 0x7f09023d;

  /**
   * horizontal is 0x7f09023e and vertical is 0x7f090b23. horizontalProgressBar follows horizontal
   * at 0x7f09023f.
   */
  public static final int horizontal = 0x7f09023e;

  public static final int horizontalProgressBar = 0x7f09023f;

  public static final int hot_word_recyclerview = 0x7f090240;

  public static final int htv_content = 0x7f090241;

  public static final int i_title = 0x7f090242;

  /**
   * ib_buling_buling is 0x7f090243. iv_bulingbuling is 0x7f0902a5, and the two spellings name
   * different values.
   */
  public static final int ib_buling_buling = 0x7f090243;

  public static final int ib_delete = 0x7f090244;

  /**
   * The eight icon names run from icon (0x7f090245) to icon_push_avatar (0x7f09024c).
   */
  public static final int icon = 0x7f090245;

  public static final int icon_back = 0x7f090246;

  public static final int icon_family_rank = 0x7f090247;

  public static final int icon_group = 0x7f090248;

  public static final int icon_guide_voice_quick_reply1 = 0x7f090249;

  public static final int icon_guide_voice_quick_reply2 = 0x7f09024a;

  public static final int icon_live_room_search = 0x7f09024b;

  public static final int icon_push_avatar = 0x7f09024c;

  public static final int id_recycler = 0x7f09024d;

  /**
   * ifRoom is 0x7f09024e.
   */
  public static final int ifRoom = 0x7f09024e;

  public static final int ignore = 0x7f09024f;

  public static final int ignoreRequest = 0x7f090250;

  /**
   * image (0x7f090251) starts the image names, which run through image_view_state_scale
   * (0x7f09025c).
   */
  public static final int image = 0x7f090251;

  public static final int imageStatus = 0x7f090252;

  /**
   * imageView (0x7f090253) and imageview (0x7f09025d) differ only in case and are 10 apart.
   */
  public static final int imageView = 0x7f090253;

  public static final int image_avatar = 0x7f090254;

  public static final int image_flash = 0x7f090255;

  public static final int image_preview = 0x7f090256;

  public static final int image_switch = 0x7f090257;

  public static final int image_view_crop = 0x7f090258;

  public static final int image_view_logo = 0x7f090259;

  /**
   * image_view_state_aspect_ratio, image_view_state_rotate and image_view_state_scale are
   * 0x7f09025a to 0x7f09025c. state_aspect_ratio, state_rotate and state_scale are different
   * values at 0x7f09073b to 0x7f09073d.
   */
  public static final int image_view_state_aspect_ratio = 0x7f09025a;

  public static final int image_view_state_rotate = 0x7f09025b;

  public static final int image_view_state_scale = 0x7f09025c;

  public static final int imageview = 0x7f09025d;

  /**
   * img_container, img_icon and img_push_notify_avatar are 0x7f09025e to 0x7f090260.
   */
  public static final int img_container = 0x7f09025e;

  public static final int img_icon = 0x7f09025f;

  public static final int img_push_notify_avatar = 0x7f090260;

  public static final int in_top_title = 0x7f090261;

  public static final int incompressible = 0x7f090262;

  public static final int indicator_arrow = 0x7f090263;

  public static final int indicator_container = 0x7f090264;

  public static final int info = 0x7f090265;

  /**
   * invisible is 0x7f090266.
   */
  public static final int invisible = 0x7f090266;

  public static final int inward = 0x7f090267;

  public static final int isb_progress = 0x7f090268;

  public static final int italic = 0x7f090269;

  /**
   * item_id_default is 0x7f09026a, distinct from Default and type_default.
   */
  public static final int item_id_default = 0x7f09026a;

  public static final int item_inputbox_container = 0x7f09026b;

  public static final int item_inputbox_fake = 0x7f09026c;

  public static final int item_touch_helper_previous_elevation = 0x7f09026d;

  /**
   * ivArrow through ivPlay fill 0x7f09026e to 0x7f090272, just before the iv_ run.
   */
  public static final int ivArrow = 0x7f09026e;

  public static final int ivImage = 0x7f09026f;

  public static final int ivLeftShow = 0x7f090270;

  public static final int ivPicture = 0x7f090271;

  public static final int ivPlay = 0x7f090272;

  /**
   * iv_accost (0x7f090273) begins the 450 iv_ names, which end at iv_yuanfen_self_certification
   * (0x7f090434). Together with 761 tv_, 203 rl_ and 143 ll_ names, these prefixes account for
   * 1557 of the 2959 constants.
   */
  public static final int iv_accost = 0x7f090273;

  public static final int iv_ad_close = 0x7f090274;

  public static final int iv_add = 0x7f090275;

  public static final int iv_add_dynamic = 0x7f090276;

  public static final int iv_agreement = 0x7f090277;

  public static final int iv_airdrop = 0x7f090278;

  public static final int iv_airdrop_top_to_center = 0x7f090279;

  public static final int iv_amount = 0x7f09027a;

  public static final int iv_anchor_avatar = 0x7f09027b;

  public static final int iv_anchor_narrow = 0x7f09027c;

  public static final int iv_announcement_right = 0x7f09027d;

  public static final int iv_anonymous_eye = 0x7f09027e;

  public static final int iv_answer = 0x7f09027f;

  public static final int iv_app = 0x7f090280;

  public static final int iv_app_icon = 0x7f090281;

  public static final int iv_apply_setting_right = 0x7f090282;

  public static final int iv_arrow = 0x7f090283;

  public static final int iv_assistant_tag = 0x7f090284;

  public static final int iv_audio = 0x7f090285;

  public static final int iv_audio_noble = 0x7f090286;

  public static final int iv_audio_price_right = 0x7f090287;

  public static final int iv_audio_refresh = 0x7f090288;

  public static final int iv_auth = 0x7f090289;

  public static final int iv_auth_icon = 0x7f09028a;

  public static final int iv_authentication_right = 0x7f09028b;

  /**
   * iv_avatar is 0x7f09028c. Its suffixed forms such as iv_avatar_bg, iv_avatar_one and
   * iv_avatar_user follow as separate values up to 0x7f090293.
   */
  public static final int iv_avatar = 0x7f09028c;

  public static final int iv_avatar_bg = 0x7f09028d;

  /**
   * iv_avatar_one is 0x7f09028e and iv_avatar_two is 0x7f090292. The names between them push _two
   * four places past _one.
   */
  public static final int iv_avatar_one = 0x7f09028e;

  public static final int iv_avatar_receiver = 0x7f09028f;

  public static final int iv_avatar_res = 0x7f090290;

  public static final int iv_avatar_sender = 0x7f090291;

  public static final int iv_avatar_two = 0x7f090292;

  public static final int iv_avatar_user = 0x7f090293;

  /**
   * iv_back is 0x7f090294.
   */
  public static final int iv_back = 0x7f090294;

  public static final int iv_ball = 0x7f090295;

  public static final int iv_banner = 0x7f090296;

  public static final int iv_banner_close = 0x7f090297;

  public static final int iv_baseview = 0x7f090298;

  public static final int iv_baseview_guest = 0x7f090299;

  public static final int iv_bg = 0x7f09029a;

  public static final int iv_bg1 = 0x7f09029b;

  public static final int iv_bg_preview = 0x7f09029c;

  public static final int iv_big_avatar = 0x7f09029d;

  public static final int iv_big_gift = 0x7f09029e;

  public static final int iv_big_img = 0x7f09029f;

  /**
   * iv_bronze_medal through iv_bronze_noble span 0x7f0902a0 to 0x7f0902a3. The gold and silver
   * counterparts are at 0x7f09030f and 0x7f0903d6, not at a fixed stride.
   */
  public static final int iv_bronze_medal = 0x7f0902a0;

  public static final int iv_bronze_medal_container = 0x7f0902a1;

  public static final int iv_bronze_medal_number = 0x7f0902a2;

  public static final int iv_bronze_noble = 0x7f0902a3;

  public static final int iv_bubble_noble = 0x7f0902a4;

  /**
   * iv_bulingbuling is 0x7f0902a5.
   */
  public static final int iv_bulingbuling = 0x7f0902a5;

  public static final int iv_button = 0x7f0902a6;

  public static final int iv_cake = 0x7f0902a7;

  public static final int iv_call = 0x7f0902a8;

  public static final int iv_call_answer = 0x7f0902a9;

  public static final int iv_camera = 0x7f0902aa;

  public static final int iv_camera_localsetting = 0x7f0902ab;

  public static final int iv_cancel = 0x7f0902ac;

  public static final int iv_cancel_input = 0x7f0902ad;

  public static final int iv_center_pk = 0x7f0902ae;

  public static final int iv_change_play = 0x7f0902af;

  public static final int iv_charm_level = 0x7f0902b0;

  public static final int iv_chat = 0x7f0902b1;

  public static final int iv_chat_avatar = 0x7f0902b2;

  public static final int iv_chat_avatar_bg = 0x7f0902b3;

  public static final int iv_chat_bg = 0x7f0902b4;

  public static final int iv_chat_card = 0x7f0902b5;

  public static final int iv_chat_price_right = 0x7f0902b6;

  public static final int iv_chat_select = 0x7f0902b7;

  public static final int iv_check = 0x7f0902b8;

  public static final int iv_check_tag = 0x7f0902b9;

  public static final int iv_clear = 0x7f0902ba;

  public static final int iv_clear_text = 0x7f0902bb;

  public static final int iv_clear_unread = 0x7f0902bc;

  /**
   * iv_close is 0x7f0902bd.
   */
  public static final int iv_close = 0x7f0902bd;

  public static final int iv_close_follow = 0x7f0902be;

  public static final int iv_close_guide_profile = 0x7f0902bf;

  public static final int iv_close_tip = 0x7f0902c0;

  public static final int iv_close_top = 0x7f0902c1;

  public static final int iv_coming_bg_svga = 0x7f0902c2;

  public static final int iv_compare = 0x7f0902c3;

  public static final int iv_complete = 0x7f0902c4;

  public static final int iv_contact_person = 0x7f0902c5;

  public static final int iv_content = 0x7f0902c6;

  /**
   * iv_contribution_one (0x7f0902c7), iv_contribution_three (0x7f0902c9) and iv_contribution_two
   * (0x7f0902ca) rise in that text order. _two is therefore higher than _three.
   */
  public static final int iv_contribution_one = 0x7f0902c7;

  public static final int iv_contribution_tag = 0x7f0902c8;

  public static final int iv_contribution_three = 0x7f0902c9;

  public static final int iv_contribution_two = 0x7f0902ca;

  public static final int iv_cover_small = 0x7f0902cb;

  public static final int iv_cover_video = 0x7f0902cc;

  public static final int iv_cover_video_play = 0x7f0902cd;

  public static final int iv_cover_video_right = 0x7f0902ce;

  public static final int iv_create_dynamic = 0x7f0902cf;

  public static final int iv_create_voice_room = 0x7f0902d0;

  public static final int iv_create_voice_room_left = 0x7f0902d1;

  /**
   * The four iv_data_card_album_ names go four (0x7f0902d2), one, three, two (0x7f0902d5). The
   * value order does not match the number words.
   */
  public static final int iv_data_card_album_four = 0x7f0902d2;

  public static final int iv_data_card_album_one = 0x7f0902d3;

  public static final int iv_data_card_album_three = 0x7f0902d4;

  public static final int iv_data_card_album_two = 0x7f0902d5;

  public static final int iv_delete = 0x7f0902d6;

  public static final int iv_designation_bg = 0x7f0902d7;

  public static final int iv_detail_setting = 0x7f0902d8;

  public static final int iv_dialog_close = 0x7f0902d9;

  public static final int iv_dialog_narrow = 0x7f0902da;

  public static final int iv_diamond_tag = 0x7f0902db;

  public static final int iv_diamond_top = 0x7f0902dc;

  public static final int iv_dismiss = 0x7f0902dd;

  public static final int iv_dont_disturb = 0x7f0902de;

  public static final int iv_dot = 0x7f0902df;

  public static final int iv_dynaimc_img = 0x7f0902e0;

  public static final int iv_dynamic = 0x7f0902e1;

  public static final int iv_dynamic_avatar = 0x7f0902e2;

  public static final int iv_dynamic_comment_tip = 0x7f0902e3;

  public static final int iv_dynamic_guide = 0x7f0902e4;

  public static final int iv_dynamic_image = 0x7f0902e5;

  public static final int iv_dynamic_more = 0x7f0902e6;

  public static final int iv_dynamic_select = 0x7f0902e7;

  public static final int iv_dynamic_video = 0x7f0902e8;

  public static final int iv_emoticon = 0x7f0902e9;

  public static final int iv_empty = 0x7f0902ea;

  public static final int iv_end = 0x7f0902eb;

  public static final int iv_enter = 0x7f0902ec;

  public static final int iv_enter_throw_ball = 0x7f0902ed;

  public static final int iv_error_front = 0x7f0902ee;

  public static final int iv_error_head = 0x7f0902ef;

  public static final int iv_error_post = 0x7f0902f0;

  public static final int iv_example = 0x7f0902f1;

  public static final int iv_expired = 0x7f0902f2;

  public static final int iv_family_avatar = 0x7f0902f3;

  public static final int iv_family_cover = 0x7f0902f4;

  public static final int iv_family_doubt = 0x7f0902f5;

  public static final int iv_family_frame = 0x7f0902f6;

  public static final int iv_family_level = 0x7f0902f7;

  public static final int iv_family_role = 0x7f0902f8;

  public static final int iv_filtrate = 0x7f0902f9;

  public static final int iv_finger = 0x7f0902fa;

  public static final int iv_first_bg = 0x7f0902fb;

  /**
   * iv_first_left_avatar is 0x7f0902fc. The second and third versions are 0x7f0903c2 and
   * 0x7f0903f2, so each is a separate literal with no fixed step between them.
   */
  public static final int iv_first_left_avatar = 0x7f0902fc;

  public static final int iv_first_left_box = 0x7f0902fd;

  public static final int iv_first_left_wing = 0x7f0902fe;

  public static final int iv_first_love_level = 0x7f0902ff;

  /**
   * iv_first_right_avatar is 0x7f090300, the 769th constant (offset 768).
   */
  public static final int iv_first_right_avatar = 0x7f090300;

  public static final int iv_first_right_box = 0x7f090301;

  public static final int iv_first_right_wing = 0x7f090302;

  public static final int iv_float_cover_small = 0x7f090303;

  public static final int iv_follow = 0x7f090304;

  public static final int iv_follow_unread = 0x7f090305;

  public static final int iv_fortune_level = 0x7f090306;

  public static final int iv_frame = 0x7f090307;

  public static final int iv_frame_bg = 0x7f090308;

  public static final int iv_free_chat_num_head = 0x7f090309;

  public static final int iv_freedom_mode = 0x7f09030a;

  public static final int iv_game_result = 0x7f09030b;

  public static final int iv_gift = 0x7f09030c;

  public static final int iv_gift_image = 0x7f09030d;

  public static final int iv_giftstreamer_svga = 0x7f09030e;

  /**
   * iv_gold_medal is 0x7f09030f, and the iv_gold_ names follow up to iv_gold_noble at 0x7f090312.
   */
  public static final int iv_gold_medal = 0x7f09030f;

  public static final int iv_gold_medal_container = 0x7f090310;

  public static final int iv_gold_medal_number = 0x7f090311;

  public static final int iv_gold_noble = 0x7f090312;

  public static final int iv_goto = 0x7f090313;

  public static final int iv_goto_chat = 0x7f090314;

  public static final int iv_guard = 0x7f090315;

  public static final int iv_guard_anonymous = 0x7f090316;

  public static final int iv_guard_anonymous_eye = 0x7f090317;

  public static final int iv_guard_avatar = 0x7f090318;

  public static final int iv_guard_bg = 0x7f090319;

  public static final int iv_guard_no1 = 0x7f09031a;

  public static final int iv_guard_tag = 0x7f09031b;

  public static final int iv_guest_avatar = 0x7f09031c;

  public static final int iv_guest_mic_status = 0x7f09031d;

  public static final int iv_guide_login_check = 0x7f09031e;

  /**
   * iv_hang_up (0x7f09031f) and iv_hangup (0x7f090320) are two fields one apart that differ by an
   * underscore.
   */
  public static final int iv_hang_up = 0x7f09031f;

  public static final int iv_hangup = 0x7f090320;

  public static final int iv_head = 0x7f090321;

  public static final int iv_head_bg = 0x7f090322;

  public static final int iv_header = 0x7f090323;

  public static final int iv_help = 0x7f090324;

  public static final int iv_hold_identity_authentication = 0x7f090325;

  public static final int iv_horn = 0x7f090326;

  public static final int iv_host_avatar = 0x7f090327;

  public static final int iv_host_mic_status = 0x7f090328;

  public static final int iv_icon = 0x7f090329;

  public static final int iv_icon_basic = 0x7f09032a;

  public static final int iv_icon_data_card_album = 0x7f09032b;

  public static final int iv_icon_distance = 0x7f09032c;

  public static final int iv_icon_topic = 0x7f09032d;

  public static final int iv_id_card_auth = 0x7f09032e;

  public static final int iv_idcard_close = 0x7f09032f;

  public static final int iv_identity_authentication_avatar = 0x7f090330;

  public static final int iv_image = 0x7f090331;

  public static final int iv_image_in_review = 0x7f090332;

  public static final int iv_image_res = 0x7f090333;

  public static final int iv_image_status = 0x7f090334;

  public static final int iv_img = 0x7f090335;

  public static final int iv_inputbox_fake = 0x7f090336;

  public static final int iv_inside_bottom = 0x7f090337;

  public static final int iv_inside_top = 0x7f090338;

  public static final int iv_intimacy = 0x7f090339;

  public static final int iv_intimacy_icon = 0x7f09033a;

  public static final int iv_intimacy_level_tag = 0x7f09033b;

  public static final int iv_intimacy_question = 0x7f09033c;

  public static final int iv_know = 0x7f09033d;

  public static final int iv_label = 0x7f09033e;

  public static final int iv_left = 0x7f09033f;

  public static final int iv_left_avatar = 0x7f090340;

  public static final int iv_left_back = 0x7f090341;

  /**
   * iv_level is 0x7f090342. level_live, live_level and lv_live_level are separate values
   * elsewhere.
   */
  public static final int iv_level = 0x7f090342;

  /**
   * iv_level_01, iv_level_02 and iv_level_03 are 0x7f090343 to 0x7f090345. Here the suffix does
   * equal the offset from iv_level.
   */
  public static final int iv_level_01 = 0x7f090343;

  public static final int iv_level_02 = 0x7f090344;

  public static final int iv_level_03 = 0x7f090345;

  public static final int iv_level_background = 0x7f090346;

  public static final int iv_level_icon = 0x7f090347;

  public static final int iv_lift_user = 0x7f090348;

  public static final int iv_like = 0x7f090349;

  public static final int iv_list = 0x7f09034a;

  public static final int iv_live = 0x7f09034b;

  public static final int iv_live_avatar = 0x7f09034c;

  public static final int iv_live_bg = 0x7f09034d;

  public static final int iv_live_right = 0x7f09034e;

  public static final int iv_live_select = 0x7f09034f;

  public static final int iv_live_status = 0x7f090350;

  public static final int iv_living = 0x7f090351;

  public static final int iv_log_right = 0x7f090352;

  public static final int iv_login_next = 0x7f090353;

  public static final int iv_logo = 0x7f090354;

  public static final int iv_love_heart = 0x7f090355;

  public static final int iv_love_tree = 0x7f090356;

  public static final int iv_love_tree_tag = 0x7f090357;

  public static final int iv_medal = 0x7f090358;

  public static final int iv_medal_bg = 0x7f090359;

  public static final int iv_member_avatar = 0x7f09035a;

  public static final int iv_members_right = 0x7f09035b;

  public static final int iv_menu = 0x7f09035c;

  public static final int iv_mic = 0x7f09035d;

  public static final int iv_mic_avatar = 0x7f09035e;

  public static final int iv_mic_family_chat_tip_voice_room = 0x7f09035f;

  public static final int iv_mic_status = 0x7f090360;

  public static final int iv_mode_bg = 0x7f090361;

  public static final int iv_more = 0x7f090362;

  public static final int iv_mount = 0x7f090363;

  public static final int iv_mount_svga = 0x7f090364;

  public static final int iv_mute_audio = 0x7f090365;

  public static final int iv_mute_video = 0x7f090366;

  public static final int iv_mvp = 0x7f090367;

  public static final int iv_nameplate_tag = 0x7f090368;

  public static final int iv_naming_icon = 0x7f090369;

  public static final int iv_naming_tag = 0x7f09036a;

  public static final int iv_nearby = 0x7f09036b;

  public static final int iv_new_version_red = 0x7f09036c;

  public static final int iv_news_avatar = 0x7f09036d;

  public static final int iv_news_receiver_avatar = 0x7f09036e;

  public static final int iv_news_sends_avatar = 0x7f09036f;

  public static final int iv_news_svga = 0x7f090370;

  public static final int iv_news_type = 0x7f090371;

  public static final int iv_news_user = 0x7f090372;

  public static final int iv_no_id_card_auth = 0x7f090373;

  public static final int iv_no_person = 0x7f090374;

  public static final int iv_noble = 0x7f090375;

  public static final int iv_noble_bg = 0x7f090376;

  public static final int iv_noble_id = 0x7f090377;

  public static final int iv_noble_two = 0x7f090378;

  public static final int iv_notice_cancel = 0x7f090379;

  public static final int iv_number_mode = 0x7f09037a;

  public static final int iv_onekey_login = 0x7f09037b;

  public static final int iv_online_avatar = 0x7f09037c;

  public static final int iv_online_status = 0x7f09037d;

  public static final int iv_open = 0x7f09037e;

  public static final int iv_open_bg = 0x7f09037f;

  public static final int iv_open_chat = 0x7f090380;

  public static final int iv_other_ace = 0x7f090381;

  public static final int iv_other_mute = 0x7f090382;

  public static final int iv_our_ace = 0x7f090383;

  public static final int iv_patriarch_avatar = 0x7f090384;

  public static final int iv_patriarch_noble = 0x7f090385;

  public static final int iv_patriarch_right = 0x7f090386;

  public static final int iv_pb = 0x7f090387;

  public static final int iv_pb_bg = 0x7f090388;

  public static final int iv_persaon_bg = 0x7f090389;

  public static final int iv_person = 0x7f09038a;

  public static final int iv_person_select = 0x7f09038b;

  public static final int iv_phone_login = 0x7f09038c;

  public static final int iv_phone_right = 0x7f09038d;

  public static final int iv_photo = 0x7f09038e;

  public static final int iv_pk = 0x7f09038f;

  public static final int iv_pk_contribution = 0x7f090390;

  public static final int iv_pk_contribution_avatar = 0x7f090391;

  public static final int iv_pk_my_result = 0x7f090392;

  public static final int iv_pk_other_avatar = 0x7f090393;

  public static final int iv_pk_other_result = 0x7f090394;

  public static final int iv_pk_status = 0x7f090395;

  public static final int iv_pktime_tag = 0x7f090396;

  public static final int iv_play = 0x7f090397;

  public static final int iv_play_model = 0x7f090398;

  public static final int iv_point = 0x7f090399;

  public static final int iv_pour_triangle = 0x7f09039a;

  public static final int iv_preview = 0x7f09039b;

  public static final int iv_preview_accost = 0x7f09039c;

  public static final int iv_private_message = 0x7f09039d;

  public static final int iv_product = 0x7f09039e;

  public static final int iv_qr = 0x7f09039f;

  public static final int iv_question = 0x7f0903a0;

  public static final int iv_rank_diamond = 0x7f0903a1;

  public static final int iv_real_name = 0x7f0903a2;

  public static final int iv_real_name_right = 0x7f0903a3;

  public static final int iv_real_person = 0x7f0903a4;

  public static final int iv_real_person_auth = 0x7f0903a5;

  public static final int iv_real_person_no_auth = 0x7f0903a6;

  public static final int iv_real_person_right = 0x7f0903a7;

  public static final int iv_receiver_avatar = 0x7f0903a8;

  public static final int iv_recharge = 0x7f0903a9;

  public static final int iv_record = 0x7f0903aa;

  public static final int iv_recover_face_shape = 0x7f0903ab;

  public static final int iv_recover_face_skin = 0x7f0903ac;

  public static final int iv_red = 0x7f0903ad;

  public static final int iv_red_packet = 0x7f0903ae;

  public static final int iv_redpacket = 0x7f0903af;

  public static final int iv_refresh = 0x7f0903b0;

  public static final int iv_resend = 0x7f0903b1;

  public static final int iv_result = 0x7f0903b2;

  public static final int iv_result_tip = 0x7f0903b3;

  public static final int iv_reward_guide = 0x7f0903b4;

  public static final int iv_right = 0x7f0903b5;

  public static final int iv_right_avatar = 0x7f0903b6;

  public static final int iv_right_dynamic = 0x7f0903b7;

  public static final int iv_right_family = 0x7f0903b8;

  public static final int iv_right_guide = 0x7f0903b9;

  public static final int iv_right_icon = 0x7f0903ba;

  public static final int iv_right_medal = 0x7f0903bb;

  public static final int iv_right_noble = 0x7f0903bc;

  public static final int iv_ring = 0x7f0903bd;

  public static final int iv_ring_gift = 0x7f0903be;

  public static final int iv_search = 0x7f0903bf;

  public static final int iv_search_live = 0x7f0903c0;

  public static final int iv_second_back = 0x7f0903c1;

  /**
   * iv_second_left_avatar is 0x7f0903c2.
   */
  public static final int iv_second_left_avatar = 0x7f0903c2;

  public static final int iv_second_left_box = 0x7f0903c3;

  public static final int iv_second_love_level = 0x7f0903c4;

  public static final int iv_second_right_avatar = 0x7f0903c5;

  public static final int iv_second_right_box = 0x7f0903c6;

  public static final int iv_select = 0x7f0903c7;

  public static final int iv_select_all = 0x7f0903c8;

  public static final int iv_select_model_family = 0x7f0903c9;

  public static final int iv_select_model_full_screen = 0x7f0903ca;

  public static final int iv_select_topic = 0x7f0903cb;

  public static final int iv_send = 0x7f0903cc;

  public static final int iv_send_gift = 0x7f0903cd;

  public static final int iv_send_redpacket = 0x7f0903ce;

  public static final int iv_service_tel_right = 0x7f0903cf;

  public static final int iv_shape = 0x7f0903d0;

  public static final int iv_share = 0x7f0903d1;

  public static final int iv_show_bottom = 0x7f0903d2;

  public static final int iv_show_hot_word = 0x7f0903d3;

  public static final int iv_sign = 0x7f0903d4;

  public static final int iv_sign_tag = 0x7f0903d5;

  /**
   * iv_silver_medal is 0x7f0903d6, and the silver names continue to iv_silver_noble at 0x7f0903d9.
   */
  public static final int iv_silver_medal = 0x7f0903d6;

  public static final int iv_silver_medal_container = 0x7f0903d7;

  public static final int iv_silver_medal_number = 0x7f0903d8;

  public static final int iv_silver_noble = 0x7f0903d9;

  public static final int iv_single_avatar = 0x7f0903da;

  public static final int iv_small_avatar = 0x7f0903db;

  public static final int iv_small_close = 0x7f0903dc;

  /**
   * iv_small_gift_01 to iv_small_gift_04 are consecutive, 0x7f0903dd to 0x7f0903e0.
   */
  public static final int iv_small_gift_01 = 0x7f0903dd;

  public static final int iv_small_gift_02 = 0x7f0903de;

  public static final int iv_small_gift_03 = 0x7f0903df;

  public static final int iv_small_gift_04 = 0x7f0903e0;

  public static final int iv_speaker = 0x7f0903e1;

  public static final int iv_star_bid = 0x7f0903e2;

  public static final int iv_star_min = 0x7f0903e3;

  public static final int iv_start = 0x7f0903e4;

  public static final int iv_state = 0x7f0903e5;

  public static final int iv_svga_container = 0x7f0903e6;

  public static final int iv_svga_tag = 0x7f0903e7;

  public static final int iv_switch = 0x7f0903e8;

  public static final int iv_switch_camera = 0x7f0903e9;

  public static final int iv_tab_bottom_icon = 0x7f0903ea;

  public static final int iv_tab_icon = 0x7f0903eb;

  public static final int iv_tag = 0x7f0903ec;

  public static final int iv_tag_icon = 0x7f0903ed;

  public static final int iv_tags = 0x7f0903ee;

  public static final int iv_task = 0x7f0903ef;

  public static final int iv_task_guide = 0x7f0903f0;

  public static final int iv_teenagers_status = 0x7f0903f1;

  /**
   * iv_third_left_avatar is 0x7f0903f2.
   */
  public static final int iv_third_left_avatar = 0x7f0903f2;

  public static final int iv_third_left_box = 0x7f0903f3;

  public static final int iv_third_love_level = 0x7f0903f4;

  public static final int iv_third_right_avatar = 0x7f0903f5;

  public static final int iv_third_right_box = 0x7f0903f6;

  public static final int iv_thumb = 0x7f0903f7;

  /**
   * iv_tip (0x7f0903f8) and iv_tip_01 (0x7f0903f9) are adjacent but separate.
   */
  public static final int iv_tip = 0x7f0903f8;

  public static final int iv_tip_01 = 0x7f0903f9;

  public static final int iv_tippopu_close = 0x7f0903fa;

  public static final int iv_title = 0x7f0903fb;

  public static final int iv_title_back = 0x7f0903fc;

  public static final int iv_title_bg = 0x7f0903fd;

  public static final int iv_title_more = 0x7f0903fe;

  public static final int iv_title_tip = 0x7f0903ff;

  /**
   * iv_top is 0x7f090400, offset 1024, the 1025th constant.
   */
  public static final int iv_top = 0x7f090400;

  public static final int iv_top_back = 0x7f090401;

  public static final int iv_top_bg = 0x7f090402;

  public static final int iv_top_center = 0x7f090403;

  public static final int iv_top_container = 0x7f090404;

  public static final int iv_top_left = 0x7f090405;

  public static final int iv_top_right = 0x7f090406;

  public static final int iv_top_right_contribute_avatar = 0x7f090407;

  public static final int iv_top_right_fortune_box = 0x7f090408;

  public static final int iv_topic_bg = 0x7f090409;

  public static final int iv_topics = 0x7f09040a;

  public static final int iv_topthree_level = 0x7f09040b;

  public static final int iv_tv_avatar = 0x7f09040c;

  public static final int iv_tv_type = 0x7f09040d;

  public static final int iv_two_tip = 0x7f09040e;

  public static final int iv_up_to = 0x7f09040f;

  public static final int iv_upload_album = 0x7f090410;

  public static final int iv_user_bg = 0x7f090411;

  public static final int iv_user_mount = 0x7f090412;

  public static final int iv_user_num = 0x7f090413;

  public static final int iv_version_right = 0x7f090414;

  public static final int iv_video = 0x7f090415;

  public static final int iv_video_call_know = 0x7f090416;

  public static final int iv_video_goddess_guide = 0x7f090417;

  public static final int iv_video_price_right = 0x7f090418;

  public static final int iv_vip = 0x7f090419;

  public static final int iv_voice = 0x7f09041a;

  public static final int iv_voice_level = 0x7f09041b;

  public static final int iv_voice_like = 0x7f09041c;

  public static final int iv_voice_room_avatar = 0x7f09041d;

  public static final int iv_voice_room_guide = 0x7f09041e;

  public static final int iv_voice_room_right = 0x7f09041f;

  public static final int iv_voice_room_status = 0x7f090420;

  public static final int iv_voice_status = 0x7f090421;

  public static final int iv_volume_max = 0x7f090422;

  public static final int iv_volume_min = 0x7f090423;

  public static final int iv_wallet = 0x7f090424;

  public static final int iv_warn = 0x7f090425;

  public static final int iv_weixin = 0x7f090426;

  public static final int iv_weixin_login = 0x7f090427;

  public static final int iv_who_look_shape = 0x7f090428;

  public static final int iv_window_avatar = 0x7f090429;

  public static final int iv_window_close = 0x7f09042a;

  public static final int iv_window_close_bg = 0x7f09042b;

  public static final int iv_wish_banner_bg = 0x7f09042c;

  public static final int iv_write_off_right = 0x7f09042d;

  public static final int iv_yuanfen = 0x7f09042e;

  public static final int iv_yuanfen_chat = 0x7f09042f;

  public static final int iv_yuanfen_play = 0x7f090430;

  public static final int iv_yuanfen_portrait = 0x7f090431;

  public static final int iv_yuanfen_select = 0x7f090432;

  public static final int iv_yuanfen_self = 0x7f090433;

  /**
   * iv_yuanfen_self_certification is 0x7f090434, the last of the 450 iv_ values.
   */
  public static final int iv_yuanfen_self_certification = 0x7f090434;

  /**
   * jumpToEnd (0x7f090435) and jumpToStart (0x7f090436) are adjacent. transitionToEnd and
   * transitionToStart are at 0x7f0907dc and 0x7f0907dd.
   */
  public static final int jumpToEnd = 0x7f090435;

  public static final int jumpToStart = 0x7f090436;

  public static final int keyboard_layout = 0x7f090437;

  /**
   * labeled is 0x7f090438 and unlabeled is 0x7f090b0a.
   */
  public static final int labeled = 0x7f090438;

  /**
   * layout through layout_title run from 0x7f090439 to 0x7f090440.
   */
  public static final int layout = 0x7f090439;

  public static final int layout_aspect_ratio = 0x7f09043a;

  public static final int layout_audio_msg = 0x7f09043b;

  public static final int layout_custom_toast = 0x7f09043c;

  public static final int layout_fresh = 0x7f09043d;

  public static final int layout_rotate_wheel = 0x7f09043e;

  public static final int layout_scale_wheel = 0x7f09043f;

  public static final int layout_title = 0x7f090440;

  /**
   * left is 0x7f090441 (offset 1089), separate from LEFT.
   */
  public static final int left = 0x7f090441;

  /**
   * leftToRight (0x7f090442), left_right (0x7f090444) and left_to_right (0x7f090445) are all
   * distinct.
   */
  public static final int leftToRight = 0x7f090442;

  public static final int left_back = 0x7f090443;

  public static final int left_right = 0x7f090444;

  public static final int left_to_right = 0x7f090445;

  /**
   * levelView, level_designation and level_live are 0x7f090446 to 0x7f090448. live_level is
   * 0x7f090451, so the two swapped spellings differ by 9.
   */
  public static final int levelView = 0x7f090446;

  public static final int level_designation = 0x7f090447;

  public static final int level_live = 0x7f090448;

  /**
   * line (0x7f090449), line1 (0x7f09044a) and line3 (0x7f09044b) are consecutive. No field is
   * named line2, so line3 is line + 2.
   */
  public static final int line = 0x7f090449;

  public static final int line1 = 0x7f09044a;

  public static final int line3 = 0x7f09044b;

  public static final int line_tbn = 0x7f09044c;

  public static final int linear = 0x7f09044d;

  public static final int listMode = 0x7f09044e;

  public static final int list_item = 0x7f09044f;

  /**
   * live through live_viewpager span 0x7f090450 to 0x7f090456.
   */
  public static final int live = 0x7f090450;

  public static final int live_level = 0x7f090451;

  public static final int live_pk_view = 0x7f090452;

  public static final int live_sliding_tab_layout = 0x7f090453;

  public static final int live_top_view = 0x7f090454;

  public static final int live_view = 0x7f090455;

  public static final int live_viewpager = 0x7f090456;

  /**
   * The 143 ll_ names span ll_active (0x7f090457) to ll_yuanfen_voice (0x7f0904e5).
   */
  public static final int ll_active = 0x7f090457;

  public static final int ll_age = 0x7f090458;

  public static final int ll_agreement = 0x7f090459;

  public static final int ll_airdrop_container = 0x7f09045a;

  public static final int ll_albuns = 0x7f09045b;

  public static final int ll_announcement = 0x7f09045c;

  public static final int ll_audio = 0x7f09045d;

  public static final int ll_beauty = 0x7f09045e;

  public static final int ll_bottom = 0x7f09045f;

  public static final int ll_bottom_container = 0x7f090460;

  public static final int ll_bottom_follow_anchor_container = 0x7f090461;

  public static final int ll_bottom_gift = 0x7f090462;

  public static final int ll_bronze_medal_lv_container = 0x7f090463;

  public static final int ll_btn = 0x7f090464;

  public static final int ll_btn_container = 0x7f090465;

  public static final int ll_buttons = 0x7f090466;

  public static final int ll_buy = 0x7f090467;

  public static final int ll_call = 0x7f090468;

  public static final int ll_center_container = 0x7f090469;

  public static final int ll_charm_value = 0x7f09046a;

  public static final int ll_chat = 0x7f09046b;

  public static final int ll_chat_tip = 0x7f09046c;

  public static final int ll_close_recommend_tip = 0x7f09046d;

  public static final int ll_condition = 0x7f09046e;

  public static final int ll_consume_diamonds = 0x7f09046f;

  public static final int ll_container = 0x7f090470;

  /**
   * ll_content is 0x7f090471.
   */
  public static final int ll_content = 0x7f090471;

  public static final int ll_contribution_container = 0x7f090472;

  public static final int ll_data_card = 0x7f090473;

  public static final int ll_data_card_album = 0x7f090474;

  public static final int ll_data_card_auth = 0x7f090475;

  public static final int ll_data_card_basic = 0x7f090476;

  public static final int ll_data_card_distance = 0x7f090477;

  public static final int ll_data_card_topic = 0x7f090478;

  public static final int ll_debug = 0x7f090479;

  public static final int ll_describe = 0x7f09047a;

  public static final int ll_diamonds = 0x7f09047b;

  public static final int ll_dynamic = 0x7f09047c;

  public static final int ll_empty = 0x7f09047d;

  public static final int ll_end_container = 0x7f09047e;

  public static final int ll_error_tip = 0x7f09047f;

  public static final int ll_example = 0x7f090480;

  public static final int ll_expand = 0x7f090481;

  public static final int ll_fans = 0x7f090482;

  public static final int ll_forbidden = 0x7f090483;

  public static final int ll_get_condition = 0x7f090484;

  public static final int ll_gift = 0x7f090485;

  public static final int ll_gift_parent = 0x7f090486;

  public static final int ll_gold_medal_lv_container = 0x7f090487;

  public static final int ll_goto_record = 0x7f090488;

  public static final int ll_guard_level = 0x7f090489;

  public static final int ll_guest_nickname = 0x7f09048a;

  public static final int ll_hide_my_guard_tip = 0x7f09048b;

  public static final int ll_i_guard = 0x7f09048c;

  public static final int ll_image_container = 0x7f09048d;

  public static final int ll_incaditor = 0x7f09048e;

  public static final int ll_info = 0x7f09048f;

  public static final int ll_info_container = 0x7f090490;

  public static final int ll_input = 0x7f090491;

  public static final int ll_intimacy = 0x7f090492;

  public static final int ll_item = 0x7f090493;

  public static final int ll_item_container = 0x7f090494;

  public static final int ll_level_container = 0x7f090495;

  public static final int ll_live = 0x7f090496;

  public static final int ll_live_close = 0x7f090497;

  public static final int ll_location_like = 0x7f090498;

  public static final int ll_location_no_permission = 0x7f090499;

  /**
   * ll_lock is 0x7f09049a. lock and tv_lock are 0x7f0904e9 and 0x7f090962.
   */
  public static final int ll_lock = 0x7f09049a;

  public static final int ll_login_top = 0x7f09049b;

  public static final int ll_mic_mode = 0x7f09049c;

  public static final int ll_mics = 0x7f09049d;

  public static final int ll_money = 0x7f09049e;

  public static final int ll_money_container = 0x7f09049f;

  public static final int ll_more_user = 0x7f0904a0;

  public static final int ll_name = 0x7f0904a1;

  public static final int ll_name_container = 0x7f0904a2;

  public static final int ll_name_lv_container = 0x7f0904a3;

  public static final int ll_naming = 0x7f0904a4;

  public static final int ll_naming_tilte = 0x7f0904a5;

  public static final int ll_network_connecting = 0x7f0904a6;

  public static final int ll_nickname = 0x7f0904a7;

  public static final int ll_open_noble = 0x7f0904a8;

  public static final int ll_open_notice = 0x7f0904a9;

  public static final int ll_options = 0x7f0904aa;

  public static final int ll_other_guard = 0x7f0904ab;

  public static final int ll_other_info = 0x7f0904ac;

  public static final int ll_page = 0x7f0904ad;

  public static final int ll_payment = 0x7f0904ae;

  public static final int ll_person = 0x7f0904af;

  public static final int ll_phone_container = 0x7f0904b0;

  public static final int ll_phone_login = 0x7f0904b1;

  public static final int ll_phone_permission = 0x7f0904b2;

  public static final int ll_pk_contribution = 0x7f0904b3;

  public static final int ll_prepare_live = 0x7f0904b4;

  public static final int ll_private_message = 0x7f0904b5;

  public static final int ll_progress = 0x7f0904b6;

  public static final int ll_rank = 0x7f0904b7;

  public static final int ll_response = 0x7f0904b8;

  public static final int ll_reward_guide = 0x7f0904b9;

  public static final int ll_rich_value = 0x7f0904ba;

  public static final int ll_right = 0x7f0904bb;

  public static final int ll_right_top_container = 0x7f0904bc;

  public static final int ll_root = 0x7f0904bd;

  public static final int ll_root_container = 0x7f0904be;

  public static final int ll_rv_container = 0x7f0904bf;

  public static final int ll_select_all = 0x7f0904c0;

  public static final int ll_settings = 0x7f0904c1;

  public static final int ll_side_advertising_info = 0x7f0904c2;

  public static final int ll_silver_medal_lv_container = 0x7f0904c3;

  public static final int ll_single = 0x7f0904c4;

  public static final int ll_status = 0x7f0904c5;

  public static final int ll_tag_container = 0x7f0904c6;

  public static final int ll_tags = 0x7f0904c7;

  public static final int ll_tap = 0x7f0904c8;

  public static final int ll_task = 0x7f0904c9;

  public static final int ll_time_container = 0x7f0904ca;

  public static final int ll_tip = 0x7f0904cb;

  public static final int ll_top = 0x7f0904cc;

  public static final int ll_top_advertising_info = 0x7f0904cd;

  public static final int ll_top_choose_container = 0x7f0904ce;

  public static final int ll_top_info = 0x7f0904cf;

  public static final int ll_top_message_container = 0x7f0904d0;

  public static final int ll_top_tag = 0x7f0904d1;

  public static final int ll_topic_container = 0x7f0904d2;

  public static final int ll_type = 0x7f0904d3;

  public static final int ll_type_tab_container = 0x7f0904d4;

  public static final int ll_uid = 0x7f0904d5;

  public static final int ll_user_info = 0x7f0904d6;

  public static final int ll_user_info_container = 0x7f0904d7;

  public static final int ll_verifiycode_container = 0x7f0904d8;

  public static final int ll_verify_img = 0x7f0904d9;

  public static final int ll_vip_message = 0x7f0904da;

  public static final int ll_visitor_mode = 0x7f0904db;

  public static final int ll_voice = 0x7f0904dc;

  public static final int ll_voice_list = 0x7f0904dd;

  public static final int ll_voice_msg = 0x7f0904de;

  public static final int ll_voice_room_users = 0x7f0904df;

  public static final int ll_voice_root = 0x7f0904e0;

  public static final int ll_volume_container = 0x7f0904e1;

  public static final int ll_webp = 0x7f0904e2;

  public static final int ll_week_rank = 0x7f0904e3;

  public static final int ll_yuanfen = 0x7f0904e4;

  /**
   * ll_yuanfen_voice is 0x7f0904e5, the last ll_ value. loading follows at 0x7f0904e6.
   */
  public static final int ll_yuanfen_voice = 0x7f0904e5;

  /**
   * loading, loading_bar and loading_view occupy 0x7f0904e6 to 0x7f0904e8.
   */
  public static final int loading = 0x7f0904e6;

  public static final int loading_bar = 0x7f0904e7;

  public static final int loading_view = 0x7f0904e8;

  public static final int lock = 0x7f0904e9;

  public static final int longImg = 0x7f0904ea;

  public static final int love_ranking_header_view = 0x7f0904eb;

  public static final int love_recyclerview = 0x7f0904ec;

  /**
   * lprv is 0x7f0904ed.
   */
  public static final int lprv = 0x7f0904ed;

  /**
   * The 13 lv_ names span lv_bronze_medal (0x7f0904ee) to lv_user_level (0x7f0904fa).
   */
  public static final int lv_bronze_medal = 0x7f0904ee;

  public static final int lv_charm = 0x7f0904ef;

  public static final int lv_container = 0x7f0904f0;

  public static final int lv_family = 0x7f0904f1;

  public static final int lv_fortune = 0x7f0904f2;

  public static final int lv_fortune_charm = 0x7f0904f3;

  public static final int lv_fortune_level = 0x7f0904f4;

  public static final int lv_gold_medal = 0x7f0904f5;

  public static final int lv_level = 0x7f0904f6;

  public static final int lv_live_level = 0x7f0904f7;

  public static final int lv_noble = 0x7f0904f8;

  public static final int lv_silver_medal = 0x7f0904f9;

  public static final int lv_user_level = 0x7f0904fa;

  public static final int main_container = 0x7f0904fb;

  public static final int masked = 0x7f0904fc;

  /**
   * The 19 material_ names span 0x7f0904fd to 0x7f09050f.
   */
  public static final int material_clock_display = 0x7f0904fd;

  public static final int material_clock_face = 0x7f0904fe;

  public static final int material_clock_hand = 0x7f0904ff;

  /**
   * material_clock_period_am_button is 0x7f090500, offset 1280. The pm button follows at
   * 0x7f090501.
   */
  public static final int material_clock_period_am_button = 0x7f090500;

  public static final int material_clock_period_pm_button = 0x7f090501;

  public static final int material_clock_period_toggle = 0x7f090502;

  public static final int material_hour_text_input = 0x7f090503;

  public static final int material_hour_tv = 0x7f090504;

  public static final int material_label = 0x7f090505;

  public static final int material_minute_text_input = 0x7f090506;

  public static final int material_minute_tv = 0x7f090507;

  public static final int material_textinput_timepicker = 0x7f090508;

  public static final int material_timepicker_cancel_button = 0x7f090509;

  public static final int material_timepicker_container = 0x7f09050a;

  public static final int material_timepicker_edit_text = 0x7f09050b;

  public static final int material_timepicker_mode_button = 0x7f09050c;

  public static final int material_timepicker_ok_button = 0x7f09050d;

  public static final int material_timepicker_view = 0x7f09050e;

  public static final int material_value_index = 0x7f09050f;

  public static final int mcv_coming = 0x7f090510;

  public static final int media_actions = 0x7f090511;

  public static final int menu_crop = 0x7f090512;

  public static final int menu_icon = 0x7f090513;

  public static final int menu_loader = 0x7f090514;

  public static final int menu_title = 0x7f090515;

  /**
   * message is 0x7f090516.
   */
  public static final int message = 0x7f090516;

  public static final int middle = 0x7f090517;

  /**
   * mine_widget, mini and mini_content_protection are 0x7f090518 to 0x7f09051a.
   */
  public static final int mine_widget = 0x7f090518;

  public static final int mini = 0x7f090519;

  public static final int mini_content_protection = 0x7f09051a;

  public static final int mirror = 0x7f09051b;

  /**
   * miter is 0x7f09051c.
   */
  public static final int miter = 0x7f09051c;

  public static final int mixed = 0x7f09051d;

  /**
   * monospace is 0x7f09051e. sans and serif are 0x7f0906cf and 0x7f090704.
   */
  public static final int monospace = 0x7f09051e;

  /**
   * The six month_ names run from month_grid (0x7f09051f) to month_title (0x7f090524).
   */
  public static final int month_grid = 0x7f09051f;

  public static final int month_navigation_bar = 0x7f090520;

  public static final int month_navigation_fragment_toggle = 0x7f090521;

  public static final int month_navigation_next = 0x7f090522;

  public static final int month_navigation_previous = 0x7f090523;

  public static final int month_title = 0x7f090524;

  public static final int more_view_container = 0x7f090525;

  public static final int motion_base = 0x7f090526;

  public static final int mount_svga_status = 0x7f090527;

  /**
   * The 23 mtrl_ names span 0x7f090528 to 0x7f09053e.
   */
  public static final int mtrl_anchor_parent = 0x7f090528;

  public static final int mtrl_calendar_day_selector_frame = 0x7f090529;

  public static final int mtrl_calendar_days_of_week = 0x7f09052a;

  public static final int mtrl_calendar_frame = 0x7f09052b;

  public static final int mtrl_calendar_main_pane = 0x7f09052c;

  public static final int mtrl_calendar_months = 0x7f09052d;

  public static final int mtrl_calendar_selection_frame = 0x7f09052e;

  public static final int mtrl_calendar_text_input_frame = 0x7f09052f;

  public static final int mtrl_calendar_year_selector_frame = 0x7f090530;

  public static final int mtrl_card_checked_layer_id = 0x7f090531;

  public static final int mtrl_child_content_container = 0x7f090532;

  public static final int mtrl_internal_children_alpha_tag = 0x7f090533;

  public static final int mtrl_motion_snapshot_view = 0x7f090534;

  public static final int mtrl_picker_fullscreen = 0x7f090535;

  public static final int mtrl_picker_header = 0x7f090536;

  public static final int mtrl_picker_header_selection_text = 0x7f090537;

  public static final int mtrl_picker_header_title_and_selection = 0x7f090538;

  public static final int mtrl_picker_header_toggle = 0x7f090539;

  public static final int mtrl_picker_text_input_date = 0x7f09053a;

  public static final int mtrl_picker_text_input_range_end = 0x7f09053b;

  public static final int mtrl_picker_text_input_range_start = 0x7f09053c;

  public static final int mtrl_picker_title_text = 0x7f09053d;

  public static final int mtrl_view_tag_bottom_padding = 0x7f09053e;

  public static final int mtv_gift_num = 0x7f09053f;

  /**
   * multiply is 0x7f090540. screen and the src_ names are far from it.
   */
  public static final int multiply = 0x7f090540;

  public static final int musicSeekBar = 0x7f090541;

  public static final int name_layout = 0x7f090542;

  public static final int name_textview = 0x7f090543;

  /**
   * The four navigation_bar_item_ names are 0x7f090544 to 0x7f090547.
   */
  public static final int navigation_bar_item_icon_view = 0x7f090544;

  public static final int navigation_bar_item_labels_group = 0x7f090545;

  public static final int navigation_bar_item_large_label_view = 0x7f090546;

  public static final int navigation_bar_item_small_label_view = 0x7f090547;

  public static final int navigation_header_container = 0x7f090548;

  public static final int net_warning_layout = 0x7f090549;

  public static final int network_error = 0x7f09054a;

  /**
   * never is 0x7f09054b.
   */
  public static final int never = 0x7f09054b;

  public static final int new_charm_fortune = 0x7f09054c;

  public static final int night_chat_bg = 0x7f09054d;

  public static final int noScroll = 0x7f09054e;

  /**
   * none (0x7f09054f) and normal (0x7f090550) are adjacent, and both differ from NONE and NORMAL.
   */
  public static final int none = 0x7f09054f;

  public static final int normal = 0x7f090550;

  public static final int normal_noble = 0x7f090551;

  public static final int notification_background = 0x7f090552;

  public static final int notification_main_column = 0x7f090553;

  public static final int notification_main_column_container = 0x7f090554;

  public static final int novice_task_view = 0x7f090555;

  /**
   * number (0x7f090556) and numberPassword (0x7f090557) are adjacent. textPassword is 0x7f0907a2.
   */
  public static final int number = 0x7f090556;

  public static final int numberPassword = 0x7f090557;

  /**
   * off is 0x7f090558 and on is 0x7f090559. They are not 0 and 1, so neither works as a boolean.
   */
  public static final int off = 0x7f090558;

  public static final int on = 0x7f090559;

  /**
   * open (0x7f09055a) and open_double (0x7f09055b) are separate.
   */
  public static final int open = 0x7f09055a;

  public static final int open_double = 0x7f09055b;

  public static final int outline = 0x7f09055c;

  public static final int outward = 0x7f09055d;

  /**
   * oval is 0x7f09055e. rect, rectangle and rectangles are 0x7f0905b8 to 0x7f0905ba. square is
   * 0x7f090728 and ring is 0x7f0905d5.
   */
  public static final int oval = 0x7f09055e;

  public static final int packed = 0x7f09055f;

  public static final int pagerIndicator = 0x7f090560;

  public static final int parallax = 0x7f090561;

  /**
   * parent through parent_matrix span 0x7f090562 to 0x7f090565.
   */
  public static final int parent = 0x7f090562;

  public static final int parentPanel = 0x7f090563;

  public static final int parentRelative = 0x7f090564;

  public static final int parent_matrix = 0x7f090565;

  public static final int password_toggle = 0x7f090566;

  /**
   * path (0x7f090567) and pathRelative (0x7f090568) are adjacent.
   */
  public static final int path = 0x7f090567;

  public static final int pathRelative = 0x7f090568;

  /**
   * The ten pb_ names span pb_image_load_state (0x7f090569) to pb_sending (0x7f090572).
   */
  public static final int pb_image_load_state = 0x7f090569;

  public static final int pb_level = 0x7f09056a;

  public static final int pb_loading = 0x7f09056b;

  public static final int pb_ping_progress = 0x7f09056c;

  public static final int pb_ping_wait = 0x7f09056d;

  public static final int pb_play_progress = 0x7f09056e;

  public static final int pb_play_volume = 0x7f09056f;

  public static final int pb_red_package = 0x7f090570;

  public static final int pb_reward_guide = 0x7f090571;

  public static final int pb_sending = 0x7f090572;

  public static final int peekHeight = 0x7f090573;

  public static final int percent = 0x7f090574;

  public static final int performance = 0x7f090575;

  public static final int person_tag_layout = 0x7f090576;

  public static final int personal_info_tags = 0x7f090577;

  public static final int personal_tags = 0x7f090578;

  /**
   * pgb_update_down, pgb_update_notification and pgb_web_widget_load are 0x7f090579 to 0x7f09057b.
   */
  public static final int pgb_update_down = 0x7f090579;

  public static final int pgb_update_notification = 0x7f09057a;

  public static final int pgb_web_widget_load = 0x7f09057b;

  /**
   * pictureLeftBack (0x7f09057c) precedes the picture_ names, which run to picture_tv_video at
   * 0x7f090586.
   */
  public static final int pictureLeftBack = 0x7f09057c;

  public static final int picture_id_preview = 0x7f09057d;

  public static final int picture_recycler = 0x7f09057e;

  public static final int picture_right = 0x7f09057f;

  public static final int picture_send = 0x7f090580;

  public static final int picture_title = 0x7f090581;

  public static final int picture_tvMediaNum = 0x7f090582;

  public static final int picture_tv_cancel = 0x7f090583;

  public static final int picture_tv_ok = 0x7f090584;

  public static final int picture_tv_photo = 0x7f090585;

  public static final int picture_tv_video = 0x7f090586;

  public static final int pin = 0x7f090587;

  /**
   * placeholder, placeholder_center and placeholder_follow are 0x7f090588 to 0x7f09058a.
   */
  public static final int placeholder = 0x7f090588;

  public static final int placeholder_center = 0x7f090589;

  public static final int placeholder_follow = 0x7f09058a;

  public static final int player_container = 0x7f09058b;

  /**
   * The five pns_ names are 0x7f09058c to 0x7f090590.
   */
  public static final int pns_nav_return = 0x7f09058c;

  public static final int pns_nav_title = 0x7f09058d;

  public static final int pns_optional_layer_container = 0x7f09058e;

  public static final int pns_protocol_checkbox = 0x7f09058f;

  public static final int pns_protocol_textview = 0x7f090590;

  public static final int point_more_function = 0x7f090591;

  public static final int popupw_webview = 0x7f090592;

  public static final int position = 0x7f090593;

  /**
   * postLayout is 0x7f090594. staticPostLayout is 0x7f09073f.
   */
  public static final int postLayout = 0x7f090594;

  public static final int prepare_view = 0x7f090595;

  public static final int pressed = 0x7f090596;

  public static final int preview_image = 0x7f090597;

  public static final int preview_pager = 0x7f090598;

  public static final int preview_view = 0x7f090599;

  public static final int preview_widget = 0x7f09059a;

  /**
   * progressBar (0x7f09059b), progress_bar (0x7f09059c) and progressbar (0x7f0905a2) are three
   * distinct values. horizontalProgressBar is a fourth, at 0x7f09023f.
   */
  public static final int progressBar = 0x7f09059b;

  public static final int progress_bar = 0x7f09059c;

  public static final int progress_bar_guard = 0x7f09059d;

  public static final int progress_circular = 0x7f09059e;

  public static final int progress_horizontal = 0x7f09059f;

  public static final int progress_status = 0x7f0905a0;

  public static final int progress_wheel = 0x7f0905a1;

  public static final int progressbar = 0x7f0905a2;

  /**
   * The 14 push_ names span 0x7f0905a3 to push_the_topic at 0x7f0905b0.
   */
  public static final int push_big_bigtext_defaultView = 0x7f0905a3;

  public static final int push_big_bigview_defaultView = 0x7f0905a4;

  public static final int push_big_defaultView = 0x7f0905a5;

  public static final int push_big_notification = 0x7f0905a6;

  public static final int push_big_notification_content = 0x7f0905a7;

  public static final int push_big_notification_date = 0x7f0905a8;

  public static final int push_big_notification_icon = 0x7f0905a9;

  public static final int push_big_notification_icon2 = 0x7f0905aa;

  public static final int push_big_notification_title = 0x7f0905ab;

  public static final int push_big_pic_default_Content = 0x7f0905ac;

  public static final int push_big_text_notification_area = 0x7f0905ad;

  public static final int push_pure_bigview_banner = 0x7f0905ae;

  public static final int push_pure_bigview_expanded = 0x7f0905af;

  public static final int push_the_topic = 0x7f0905b0;

  /**
   * pwd is 0x7f0905b1.
   */
  public static final int pwd = 0x7f0905b1;

  /**
   * quadruple is 0x7f0905b2.
   */
  public static final int quadruple = 0x7f0905b2;

  public static final int quick_replies_recyclerview = 0x7f0905b3;

  public static final int radio = 0x7f0905b4;

  public static final int rainView = 0x7f0905b5;

  public static final int ratingBar = 0x7f0905b6;

  public static final int ratio = 0x7f0905b7;

  public static final int rect = 0x7f0905b8;

  public static final int rectangle = 0x7f0905b9;

  public static final int rectangles = 0x7f0905ba;

  /**
   * recyclerView (0x7f0905bb), recycler_view (0x7f0905bd) and recyclerview (0x7f0905be) are three
   * separate fields. recyclerView_online_list sits between the first two.
   */
  public static final int recyclerView = 0x7f0905bb;

  public static final int recyclerView_online_list = 0x7f0905bc;

  public static final int recycler_view = 0x7f0905bd;

  public static final int recyclerview = 0x7f0905be;

  /**
   * The recyclerview_ names go from recyclerview_image (0x7f0905bf) to recyclerview_users
   * (0x7f0905c6). recycleview_tab follows at 0x7f0905c7.
   */
  public static final int recyclerview_image = 0x7f0905bf;

  public static final int recyclerview_mainjob = 0x7f0905c0;

  public static final int recyclerview_members = 0x7f0905c1;

  public static final int recyclerview_my_contribution = 0x7f0905c2;

  public static final int recyclerview_other_contribution = 0x7f0905c3;

  public static final int recyclerview_subjob = 0x7f0905c4;

  public static final int recyclerview_type = 0x7f0905c5;

  public static final int recyclerview_users = 0x7f0905c6;

  public static final int recycleview_tab = 0x7f0905c7;

  /**
   * refreshLayout (0x7f0905c8) and refresh_layout (0x7f0905c9) are adjacent but distinct.
   * smart_refreshLayout is 0x7f09071a.
   */
  public static final int refreshLayout = 0x7f0905c8;

  public static final int refresh_layout = 0x7f0905c9;

  /**
   * repeat is 0x7f0905ca. The three repet_ names follow at 0x7f0905cb to 0x7f0905cd.
   */
  public static final int repeat = 0x7f0905ca;

  public static final int repet_continuous = 0x7f0905cb;

  public static final int repet_interval = 0x7f0905cc;

  public static final int repet_oncetime = 0x7f0905cd;

  public static final int reverseSawtooth = 0x7f0905ce;

  /**
   * right is 0x7f0905cf. rightToLeft (0x7f0905d0), right_left (0x7f0905d2) and right_to_left
   * (0x7f0905d4) are all different.
   */
  public static final int right = 0x7f0905cf;

  public static final int rightToLeft = 0x7f0905d0;

  public static final int right_icon = 0x7f0905d1;

  public static final int right_left = 0x7f0905d2;

  public static final int right_side = 0x7f0905d3;

  public static final int right_to_left = 0x7f0905d4;

  public static final int ring = 0x7f0905d5;

  public static final int ripple_bg = 0x7f0905d6;

  /**
   * rlAlbum and rlSeekBar (0x7f0905d7, 0x7f0905d8) precede the rl_ run.
   */
  public static final int rlAlbum = 0x7f0905d7;

  public static final int rlSeekBar = 0x7f0905d8;

  /**
   * The 203 rl_ names span rl_about_me (0x7f0905d9) to rl_write_off (0x7f0906a3).
   */
  public static final int rl_about_me = 0x7f0905d9;

  public static final int rl_accost = 0x7f0905da;

  public static final int rl_account = 0x7f0905db;

  public static final int rl_account_setting = 0x7f0905dc;

  public static final int rl_alipay = 0x7f0905dd;

  public static final int rl_anchor_info = 0x7f0905de;

  public static final int rl_apply = 0x7f0905df;

  public static final int rl_apply_join = 0x7f0905e0;

  public static final int rl_apply_setting = 0x7f0905e1;

  public static final int rl_audio_price = 0x7f0905e2;

  public static final int rl_authentication = 0x7f0905e3;

  public static final int rl_avatar = 0x7f0905e4;

  public static final int rl_avatar_upload = 0x7f0905e5;

  public static final int rl_banner_dialog = 0x7f0905e6;

  public static final int rl_beaty = 0x7f0905e7;

  public static final int rl_beauty_setting = 0x7f0905e8;

  /**
   * rl_black (0x7f0905e9), rl_black_list (0x7f0905ea) and rl_blacklist (0x7f0905eb) are three
   * values. The only difference between the last two is an underscore.
   */
  public static final int rl_black = 0x7f0905e9;

  public static final int rl_black_list = 0x7f0905ea;

  public static final int rl_blacklist = 0x7f0905eb;

  public static final int rl_body = 0x7f0905ec;

  public static final int rl_bottom = 0x7f0905ed;

  public static final int rl_bottom_root = 0x7f0905ee;

  public static final int rl_card = 0x7f0905ef;

  public static final int rl_chat_img = 0x7f0905f0;

  public static final int rl_chat_price = 0x7f0905f1;

  public static final int rl_chatview = 0x7f0905f2;

  public static final int rl_clear_cache = 0x7f0905f3;

  public static final int rl_close_recommend = 0x7f0905f4;

  public static final int rl_container = 0x7f0905f5;

  /**
   * rl_content is 0x7f0905f6.
   */
  public static final int rl_content = 0x7f0905f6;

  public static final int rl_contribution_progress = 0x7f0905f7;

  public static final int rl_cover_video = 0x7f0905f8;

  public static final int rl_detail_setting = 0x7f0905f9;

  public static final int rl_diamond = 0x7f0905fa;

  public static final int rl_dissolution_family = 0x7f0905fb;

  public static final int rl_dynamic = 0x7f0905fc;

  public static final int rl_dynamic_comment_tip = 0x7f0905fd;

  public static final int rl_dynamic_content = 0x7f0905fe;

  public static final int rl_dynamic_guide = 0x7f0905ff;

  /**
   * rl_dynamic_img is 0x7f090600, offset 1536.
   */
  public static final int rl_dynamic_img = 0x7f090600;

  public static final int rl_dynamic_unread = 0x7f090601;

  public static final int rl_edit_avatar = 0x7f090602;

  public static final int rl_edit_frame_avatar = 0x7f090603;

  public static final int rl_edit_nickname = 0x7f090604;

  public static final int rl_empty = 0x7f090605;

  public static final int rl_encounter = 0x7f090606;

  public static final int rl_exit = 0x7f090607;

  public static final int rl_family = 0x7f090608;

  public static final int rl_family_join_condition = 0x7f090609;

  public static final int rl_feedback = 0x7f09060a;

  public static final int rl_floatvideo_container = 0x7f09060b;

  public static final int rl_fold = 0x7f09060c;

  public static final int rl_free_chat_num = 0x7f09060d;

  public static final int rl_freedom_mode = 0x7f09060e;

  public static final int rl_function = 0x7f09060f;

  public static final int rl_general = 0x7f090610;

  public static final int rl_gift = 0x7f090611;

  public static final int rl_gift_container = 0x7f090612;

  public static final int rl_goto_chat = 0x7f090613;

  public static final int rl_guard = 0x7f090614;

  public static final int rl_guest = 0x7f090615;

  public static final int rl_guide_profile = 0x7f090616;

  public static final int rl_has_audio = 0x7f090617;

  public static final int rl_head = 0x7f090618;

  public static final int rl_help_center = 0x7f090619;

  public static final int rl_help_notification = 0x7f09061a;

  public static final int rl_hide_access_record = 0x7f09061b;

  public static final int rl_hide_charm = 0x7f09061c;

  public static final int rl_hide_cupid = 0x7f09061d;

  public static final int rl_hide_cupid_top = 0x7f09061e;

  public static final int rl_hide_distance = 0x7f09061f;

  public static final int rl_hide_gift = 0x7f090620;

  public static final int rl_hide_guardian = 0x7f090621;

  public static final int rl_hide_living_enter = 0x7f090622;

  public static final int rl_hide_my_guard = 0x7f090623;

  public static final int rl_hobbies = 0x7f090624;

  public static final int rl_hold_identity_authentication = 0x7f090625;

  public static final int rl_host = 0x7f090626;

  public static final int rl_identity_authentication_avatar = 0x7f090627;

  public static final int rl_img = 0x7f090628;

  public static final int rl_immediate_invitation = 0x7f090629;

  public static final int rl_info = 0x7f09062a;

  public static final int rl_intimacy = 0x7f09062b;

  public static final int rl_like = 0x7f09062c;

  public static final int rl_limit = 0x7f09062d;

  public static final int rl_live = 0x7f09062e;

  public static final int rl_live_img = 0x7f09062f;

  public static final int rl_log = 0x7f090630;

  public static final int rl_love_tree_card = 0x7f090631;

  public static final int rl_medal = 0x7f090632;

  public static final int rl_medal_container = 0x7f090633;

  public static final int rl_members_container = 0x7f090634;

  public static final int rl_menus = 0x7f090635;

  public static final int rl_message_top = 0x7f090636;

  public static final int rl_mic = 0x7f090637;

  public static final int rl_mic_root = 0x7f090638;

  public static final int rl_monologue = 0x7f090639;

  public static final int rl_msg = 0x7f09063a;

  public static final int rl_my_rectify = 0x7f09063b;

  public static final int rl_news = 0x7f09063c;

  public static final int rl_nickname = 0x7f09063d;

  public static final int rl_no_disturb = 0x7f09063e;

  public static final int rl_no_open = 0x7f09063f;

  public static final int rl_noble = 0x7f090640;

  public static final int rl_noble_banner = 0x7f090641;

  public static final int rl_noble_id = 0x7f090642;

  public static final int rl_noble_setting = 0x7f090643;

  public static final int rl_novice_task = 0x7f090644;

  public static final int rl_number_mode = 0x7f090645;

  public static final int rl_one_type = 0x7f090646;

  public static final int rl_online_matching = 0x7f090647;

  public static final int rl_open = 0x7f090648;

  public static final int rl_open_chat = 0x7f090649;

  public static final int rl_open_vip_container = 0x7f09064a;

  public static final int rl_other_rectify = 0x7f09064b;

  public static final int rl_parent = 0x7f09064c;

  public static final int rl_patriarch = 0x7f09064d;

  public static final int rl_pay = 0x7f09064e;

  public static final int rl_pb_schedule = 0x7f09064f;

  public static final int rl_perfect = 0x7f090650;

  /**
   * The seven rl_permission_ names span 0x7f090651 to 0x7f090657.
   */
  public static final int rl_permission_camera = 0x7f090651;

  public static final int rl_permission_location = 0x7f090652;

  public static final int rl_permission_manager = 0x7f090653;

  public static final int rl_permission_notify = 0x7f090654;

  public static final int rl_permission_phone = 0x7f090655;

  public static final int rl_permission_record = 0x7f090656;

  public static final int rl_permission_store = 0x7f090657;

  public static final int rl_person_head = 0x7f090658;

  public static final int rl_person_img = 0x7f090659;

  public static final int rl_personal_info = 0x7f09065a;

  public static final int rl_personal_tag = 0x7f09065b;

  public static final int rl_phone_container = 0x7f09065c;

  public static final int rl_pk_me = 0x7f09065d;

  public static final int rl_pk_other = 0x7f09065e;

  public static final int rl_pk_time = 0x7f09065f;

  public static final int rl_preview_like = 0x7f090660;

  public static final int rl_privacy_policy = 0x7f090661;

  public static final int rl_privacy_setting = 0x7f090662;

  public static final int rl_product = 0x7f090663;

  public static final int rl_progress_bar = 0x7f090664;

  public static final int rl_rank_container = 0x7f090665;

  public static final int rl_ranking = 0x7f090666;

  public static final int rl_real_name_container = 0x7f090667;

  public static final int rl_real_person = 0x7f090668;

  public static final int rl_real_person_container = 0x7f090669;

  public static final int rl_receive_notification = 0x7f09066a;

  public static final int rl_rectify = 0x7f09066b;

  public static final int rl_red_package_container = 0x7f09066c;

  public static final int rl_red_packet = 0x7f09066d;

  public static final int rl_redpacket_num = 0x7f09066e;

  public static final int rl_report = 0x7f09066f;

  public static final int rl_review = 0x7f090670;

  public static final int rl_right = 0x7f090671;

  /**
   * rl_root is 0x7f090672. Other root ids such as cl_root, ll_root and root_view hold their own
   * values.
   */
  public static final int rl_root = 0x7f090672;

  public static final int rl_send_gift = 0x7f090673;

  public static final int rl_send_redpacket = 0x7f090674;

  public static final int rl_service_tel = 0x7f090675;

  public static final int rl_shadow = 0x7f090676;

  public static final int rl_shake_notification = 0x7f090677;

  public static final int rl_sliding_tab = 0x7f090678;

  public static final int rl_speaker = 0x7f090679;

  public static final int rl_svga = 0x7f09067a;

  public static final int rl_teenager = 0x7f09067b;

  public static final int rl_testsvga = 0x7f09067c;

  public static final int rl_text_layout = 0x7f09067d;

  public static final int rl_throw_ball = 0x7f09067e;

  public static final int rl_time_out = 0x7f09067f;

  public static final int rl_tip_guide = 0x7f090680;

  public static final int rl_title = 0x7f090681;

  public static final int rl_title_top = 0x7f090682;

  public static final int rl_top = 0x7f090683;

  public static final int rl_top_menu = 0x7f090684;

  public static final int rl_top_menus = 0x7f090685;

  public static final int rl_top_view = 0x7f090686;

  public static final int rl_topic = 0x7f090687;

  public static final int rl_topic_view = 0x7f090688;

  public static final int rl_tourist = 0x7f090689;

  public static final int rl_transfer_family = 0x7f09068a;

  public static final int rl_tv = 0x7f09068b;

  public static final int rl_types = 0x7f09068c;

  public static final int rl_uid = 0x7f09068d;

  public static final int rl_unfold_layout = 0x7f09068e;

  public static final int rl_upload = 0x7f09068f;

  public static final int rl_useful_expressions_container = 0x7f090690;

  public static final int rl_user = 0x7f090691;

  public static final int rl_user_agreement = 0x7f090692;

  public static final int rl_user_info = 0x7f090693;

  public static final int rl_users = 0x7f090694;

  public static final int rl_value = 0x7f090695;

  public static final int rl_version = 0x7f090696;

  public static final int rl_video_call_guide = 0x7f090697;

  public static final int rl_video_goddess_guide = 0x7f090698;

  public static final int rl_video_price = 0x7f090699;

  public static final int rl_visitor_mode = 0x7f09069a;

  public static final int rl_voice = 0x7f09069b;

  public static final int rl_voice_layout = 0x7f09069c;

  public static final int rl_voice_like = 0x7f09069d;

  public static final int rl_voice_notification = 0x7f09069e;

  public static final int rl_voice_room = 0x7f09069f;

  public static final int rl_wallet = 0x7f0906a0;

  public static final int rl_wechat = 0x7f0906a1;

  public static final int rl_wish_banner_cantainer = 0x7f0906a2;

  /**
   * rl_write_off is 0x7f0906a3, the last rl_ value.
   */
  public static final int rl_write_off = 0x7f0906a3;

  /**
   * rlv_chat is 0x7f0906a4.
   */
  public static final int rlv_chat = 0x7f0906a4;

  public static final int roomChatView = 0x7f0906a5;

  /**
   * rootView (0x7f0906a6), root_view (0x7f0906ac) and rootview (0x7f0906ad) are distinct.
   * rootViewBg and the other root_ names fall between them.
   */
  public static final int rootView = 0x7f0906a6;

  public static final int rootViewBg = 0x7f0906a7;

  public static final int root_container = 0x7f0906a8;

  public static final int root_giftstreamer = 0x7f0906a9;

  public static final int root_item = 0x7f0906aa;

  public static final int root_top_view = 0x7f0906ab;

  public static final int root_view = 0x7f0906ac;

  public static final int rootview = 0x7f0906ad;

  /**
   * rotate_scroll_wheel is 0x7f0906ae and scale_scroll_wheel is 0x7f0906eb.
   */
  public static final int rotate_scroll_wheel = 0x7f0906ae;

  /**
   * round (0x7f0906af), rounded (0x7f0906b0) and rounded_rectangle (0x7f0906b1) are consecutive
   * and separate.
   */
  public static final int round = 0x7f0906af;

  public static final int rounded = 0x7f0906b0;

  public static final int rounded_rectangle = 0x7f0906b1;

  public static final int row_index_key = 0x7f0906b2;

  /**
   * rtv_msg_tip is 0x7f0906b3. tv_msg_tip is 0x7f090980.
   */
  public static final int rtv_msg_tip = 0x7f0906b3;

  /**
   * rv is 0x7f0906b4. The rv_ names run from rv_big_tags (0x7f0906b5) to rv_way (0x7f0906ce).
   */
  public static final int rv = 0x7f0906b4;

  public static final int rv_big_tags = 0x7f0906b5;

  public static final int rv_container = 0x7f0906b6;

  public static final int rv_dynamic = 0x7f0906b7;

  public static final int rv_fast_reply = 0x7f0906b8;

  public static final int rv_gallery = 0x7f0906b9;

  public static final int rv_gift = 0x7f0906ba;

  public static final int rv_header = 0x7f0906bb;

  public static final int rv_image = 0x7f0906bc;

  public static final int rv_medal = 0x7f0906bd;

  public static final int rv_menu = 0x7f0906be;

  public static final int rv_menus = 0x7f0906bf;

  public static final int rv_money = 0x7f0906c0;

  public static final int rv_musics = 0x7f0906c1;

  public static final int rv_number = 0x7f0906c2;

  public static final int rv_payment_channel = 0x7f0906c3;

  public static final int rv_products = 0x7f0906c4;

  public static final int rv_rank = 0x7f0906c5;

  public static final int rv_recommend = 0x7f0906c6;

  public static final int rv_select = 0x7f0906c7;

  public static final int rv_tags = 0x7f0906c8;

  public static final int rv_title = 0x7f0906c9;

  public static final int rv_top_menus = 0x7f0906ca;

  public static final int rv_topic = 0x7f0906cb;

  public static final int rv_useful_expressions = 0x7f0906cc;

  public static final int rv_users = 0x7f0906cd;

  public static final int rv_way = 0x7f0906ce;

  public static final int sans = 0x7f0906cf;

  /**
   * save_non_transition_alpha and save_overlay_view are 0x7f0906d0 and 0x7f0906d1.
   */
  public static final int save_non_transition_alpha = 0x7f0906d0;

  public static final int save_overlay_view = 0x7f0906d1;

  /**
   * sawtooth is 0x7f0906d2 and reverseSawtooth is 0x7f0905ce.
   */
  public static final int sawtooth = 0x7f0906d2;

  /**
   * The 23 sb_ names span sb_audio_status (0x7f0906d3) to sb_voice_notification (0x7f0906e9).
   */
  public static final int sb_audio_status = 0x7f0906d3;

  public static final int sb_barrage_switch = 0x7f0906d4;

  public static final int sb_close_recommend = 0x7f0906d5;

  public static final int sb_hide_access_record = 0x7f0906d6;

  public static final int sb_hide_charm = 0x7f0906d7;

  public static final int sb_hide_cupid = 0x7f0906d8;

  public static final int sb_hide_distance = 0x7f0906d9;

  public static final int sb_hide_gift = 0x7f0906da;

  public static final int sb_hide_guardian = 0x7f0906db;

  public static final int sb_hide_living_enter = 0x7f0906dc;

  public static final int sb_hide_my_guard = 0x7f0906dd;

  public static final int sb_hide_ranking = 0x7f0906de;

  public static final int sb_hide_throw_ball = 0x7f0906df;

  public static final int sb_meanwhile_pull_black = 0x7f0906e0;

  public static final int sb_message_top = 0x7f0906e1;

  public static final int sb_no_disturb = 0x7f0906e2;

  public static final int sb_receive_notification = 0x7f0906e3;

  public static final int sb_shake_notification = 0x7f0906e4;

  public static final int sb_status = 0x7f0906e5;

  public static final int sb_switch = 0x7f0906e6;

  public static final int sb_tourist = 0x7f0906e7;

  public static final int sb_video_status = 0x7f0906e8;

  public static final int sb_voice_notification = 0x7f0906e9;

  /**
   * scale is 0x7f0906ea (offset 1770).
   */
  public static final int scale = 0x7f0906ea;

  public static final int scale_scroll_wheel = 0x7f0906eb;

  /**
   * screen is 0x7f0906ec.
   */
  public static final int screen = 0x7f0906ec;

  /**
   * scroll through scrollview span 0x7f0906ed to 0x7f0906f3. scrollView (0x7f0906f0) and
   * scrollview (0x7f0906f3) differ only in case.
   */
  public static final int scroll = 0x7f0906ed;

  public static final int scrollIndicatorDown = 0x7f0906ee;

  public static final int scrollIndicatorUp = 0x7f0906ef;

  public static final int scrollView = 0x7f0906f0;

  public static final int scroll_layout = 0x7f0906f1;

  public static final int scrollable = 0x7f0906f2;

  public static final int scrollview = 0x7f0906f3;

  /**
   * The ten search_ names are 0x7f0906f4 to 0x7f0906fd.
   */
  public static final int search_badge = 0x7f0906f4;

  public static final int search_bar = 0x7f0906f5;

  public static final int search_button = 0x7f0906f6;

  public static final int search_close_btn = 0x7f0906f7;

  public static final int search_edit_frame = 0x7f0906f8;

  public static final int search_go_btn = 0x7f0906f9;

  public static final int search_mag_icon = 0x7f0906fa;

  public static final int search_plate = 0x7f0906fb;

  public static final int search_src_text = 0x7f0906fc;

  public static final int search_voice_btn = 0x7f0906fd;

  /**
   * see_live_pk_view is 0x7f0906fe. live_pk_view (0x7f090452) and view_live_pk (0x7f090b44) are
   * different.
   */
  public static final int see_live_pk_view = 0x7f0906fe;

  public static final int seekbar = 0x7f0906ff;

  /**
   * select_bar_layout is 0x7f090700, offset 1792.
   */
  public static final int select_bar_layout = 0x7f090700;

  public static final int select_dialog_listview = 0x7f090701;

  /**
   * selected is 0x7f090702.
   */
  public static final int selected = 0x7f090702;

  public static final int selection_type = 0x7f090703;

  /**
   * serif is 0x7f090704.
   */
  public static final int serif = 0x7f090704;

  public static final int service = 0x7f090705;

  public static final int service_auth = 0x7f090706;

  public static final int shadowLayout = 0x7f090707;

  /**
   * The four share_ names are 0x7f090708 to 0x7f09070b.
   */
  public static final int share_fum_container = 0x7f090708;

  public static final int share_item_root = 0x7f090709;

  public static final int share_main_img = 0x7f09070a;

  public static final int share_qr_code = 0x7f09070b;

  /**
   * shortcut, showCustom, showHome and showTitle are 0x7f09070c to 0x7f09070f.
   */
  public static final int shortcut = 0x7f09070c;

  public static final int showCustom = 0x7f09070d;

  public static final int showHome = 0x7f09070e;

  public static final int showTitle = 0x7f09070f;

  /**
   * simple_fortune is 0x7f090710.
   */
  public static final int simple_fortune = 0x7f090710;

  /**
   * sin is 0x7f090711.
   */
  public static final int sin = 0x7f090711;

  /**
   * single is 0x7f090712.
   */
  public static final int single = 0x7f090712;

  public static final int size_layout = 0x7f090713;

  public static final int skipCollapsed = 0x7f090714;

  /**
   * slide, slider, slider_banner and slidingTabLayout are 0x7f090715 to 0x7f090718.
   * live_sliding_tab_layout is 0x7f090453.
   */
  public static final int slide = 0x7f090715;

  public static final int slider = 0x7f090716;

  public static final int slider_banner = 0x7f090717;

  public static final int slidingTabLayout = 0x7f090718;

  public static final int small_video_view_container = 0x7f090719;

  /**
   * smart_refreshLayout (0x7f09071a) and smart_refresh_horizontal (0x7f09071b) are adjacent.
   */
  public static final int smart_refreshLayout = 0x7f09071a;

  public static final int smart_refresh_horizontal = 0x7f09071b;

  public static final int snackbar_action = 0x7f09071c;

  public static final int snackbar_text = 0x7f09071d;

  public static final int snap = 0x7f09071e;

  public static final int snapMargins = 0x7f09071f;

  public static final int space = 0x7f090720;

  public static final int spacer = 0x7f090721;

  public static final int special_effects_controller_view_tag = 0x7f090722;

  public static final int spinnerImageView = 0x7f090723;

  public static final int spline = 0x7f090724;

  public static final int split_action_bar = 0x7f090725;

  /**
   * spread (0x7f090726) and spread_inside (0x7f090727) are distinct.
   */
  public static final int spread = 0x7f090726;

  public static final int spread_inside = 0x7f090727;

  /**
   * square is 0x7f090728.
   */
  public static final int square = 0x7f090728;

  /**
   * src_atop, src_in, src_over and src_pic are 0x7f090729 to 0x7f09072c.
   */
  public static final int src_atop = 0x7f090729;

  public static final int src_in = 0x7f09072a;

  public static final int src_over = 0x7f09072b;

  public static final int src_pic = 0x7f09072c;

  /**
   * srl (0x7f09072d) and the srl_ names up to srl_tag (0x7f090733) are consecutive.
   */
  public static final int srl = 0x7f09072d;

  public static final int srl_classics_arrow = 0x7f09072e;

  public static final int srl_classics_center = 0x7f09072f;

  public static final int srl_classics_progress = 0x7f090730;

  public static final int srl_classics_title = 0x7f090731;

  public static final int srl_classics_update = 0x7f090732;

  public static final int srl_tag = 0x7f090733;

  public static final int standard = 0x7f090734;

  /**
   * start (0x7f090735), startHorizontal, startToEnd and startVertical run to 0x7f090738.
   */
  public static final int start = 0x7f090735;

  public static final int startHorizontal = 0x7f090736;

  public static final int startToEnd = 0x7f090737;

  public static final int startVertical = 0x7f090738;

  /**
   * start_live (0x7f090739) and start_play (0x7f09073a) are adjacent.
   */
  public static final int start_live = 0x7f090739;

  public static final int start_play = 0x7f09073a;

  /**
   * state_aspect_ratio, state_rotate and state_scale are 0x7f09073b to 0x7f09073d.
   */
  public static final int state_aspect_ratio = 0x7f09073b;

  public static final int state_rotate = 0x7f09073c;

  public static final int state_scale = 0x7f09073d;

  /**
   * staticLayout (0x7f09073e) and staticPostLayout (0x7f09073f) are adjacent.
   */
  public static final int staticLayout = 0x7f09073e;

  public static final int staticPostLayout = 0x7f09073f;

  public static final int station_giftView = 0x7f090740;

  /**
   * status_bar_latest_event_content through statusbarutil_translucent_view span 0x7f090741 to
   * 0x7f090745.
   */
  public static final int status_bar_latest_event_content = 0x7f090741;

  public static final int status_bar_view = 0x7f090742;

  public static final int status_btn = 0x7f090743;

  public static final int statusbarutil_fake_status_bar_view = 0x7f090744;

  public static final int statusbarutil_translucent_view = 0x7f090745;

  /**
   * stl_main_dynamic_top, stl_main_top and stl_top are 0x7f090746 to 0x7f090748.
   */
  public static final int stl_main_dynamic_top = 0x7f090746;

  public static final int stl_main_top = 0x7f090747;

  public static final int stl_top = 0x7f090748;

  public static final int stop = 0x7f090749;

  public static final int stretch = 0x7f09074a;

  public static final int strokeRipple = 0x7f09074b;

  public static final int submenuarrow = 0x7f09074c;

  public static final int submit_area = 0x7f09074d;

  /**
   * svg_game (0x7f09074e) and svg_gift (0x7f09074f) precede svga (0x7f090750).
   */
  public static final int svg_game = 0x7f09074e;

  public static final int svg_gift = 0x7f09074f;

  /**
   * svga is 0x7f090750. It is unrelated to SVGAImageView at 0x7f090026.
   */
  public static final int svga = 0x7f090750;

  /**
   * The 54 svga_ names span svga_accost (0x7f090751) to svga_yuanfen_audio (0x7f090786).
   */
  public static final int svga_accost = 0x7f090751;

  public static final int svga_accost_guide = 0x7f090752;

  public static final int svga_ad_banner = 0x7f090753;

  public static final int svga_ad_float = 0x7f090754;

  public static final int svga_answer = 0x7f090755;

  public static final int svga_audio_play = 0x7f090756;

  public static final int svga_bg = 0x7f090757;

  /**
   * svga_bronze_nameplate_tag, svga_gold_nameplate_tag and svga_silver_nameplate_tag sit at
   * 0x7f090758, 0x7f09075e and 0x7f090779. There is no fixed gap between them.
   */
  public static final int svga_bronze_nameplate_tag = 0x7f090758;

  public static final int svga_bronze_tag = 0x7f090759;

  public static final int svga_container = 0x7f09075a;

  public static final int svga_first_recharge_guide = 0x7f09075b;

  /**
   * svga_gift is 0x7f09075c.
   */
  public static final int svga_gift = 0x7f09075c;

  public static final int svga_gift_send = 0x7f09075d;

  public static final int svga_gold_nameplate_tag = 0x7f09075e;

  public static final int svga_gold_tag = 0x7f09075f;

  public static final int svga_guest_emoticon = 0x7f090760;

  public static final int svga_guest_frame = 0x7f090761;

  public static final int svga_guest_waves = 0x7f090762;

  public static final int svga_guide = 0x7f090763;

  public static final int svga_head = 0x7f090764;

  public static final int svga_heart = 0x7f090765;

  public static final int svga_host_emticons = 0x7f090766;

  public static final int svga_host_frame = 0x7f090767;

  public static final int svga_host_waves = 0x7f090768;

  public static final int svga_img = 0x7f090769;

  public static final int svga_intimacy = 0x7f09076a;

  public static final int svga_intimacy_icon = 0x7f09076b;

  public static final int svga_like = 0x7f09076c;

  public static final int svga_live_border = 0x7f09076d;

  public static final int svga_live_status = 0x7f09076e;

  public static final int svga_login_top = 0x7f09076f;

  public static final int svga_medal = 0x7f090770;

  public static final int svga_mic_emticons = 0x7f090771;

  public static final int svga_name_guide = 0x7f090772;

  public static final int svga_nameplate_tag = 0x7f090773;

  public static final int svga_night_chat_bg = 0x7f090774;

  public static final int svga_real_person = 0x7f090775;

  public static final int svga_reconding = 0x7f090776;

  public static final int svga_redpacket_guide = 0x7f090777;

  public static final int svga_room_tag = 0x7f090778;

  public static final int svga_silver_nameplate_tag = 0x7f090779;

  public static final int svga_silver_tag = 0x7f09077a;

  public static final int svga_speed_dating = 0x7f09077b;

  public static final int svga_start_red_rain = 0x7f09077c;

  public static final int svga_supper_star_tag = 0x7f09077d;

  public static final int svga_tag = 0x7f09077e;

  public static final int svga_top_bg = 0x7f09077f;

  public static final int svga_topic = 0x7f090780;

  public static final int svga_uid_tag = 0x7f090781;

  public static final int svga_voice_article = 0x7f090782;

  public static final int svga_voice_guide = 0x7f090783;

  public static final int svga_voice_one = 0x7f090784;

  public static final int svga_voice_wave = 0x7f090785;

  /**
   * svga_yuanfen_audio is 0x7f090786, the last svga_ value.
   */
  public static final int svga_yuanfen_audio = 0x7f090786;

  /**
   * swipe_content, swipe_left and swipe_right are 0x7f090787 to 0x7f090789.
   */
  public static final int swipe_content = 0x7f090787;

  public static final int swipe_left = 0x7f090788;

  public static final int swipe_right = 0x7f090789;

  public static final int tabMode = 0x7f09078a;

  /**
   * The 16 tag_ names span 0x7f09078b to 0x7f09079a.
   */
  public static final int tag_accessibility_actions = 0x7f09078b;

  public static final int tag_accessibility_clickable_spans = 0x7f09078c;

  public static final int tag_accessibility_heading = 0x7f09078d;

  public static final int tag_accessibility_pane_title = 0x7f09078e;

  public static final int tag_grop = 0x7f09078f;

  public static final int tag_hobbies = 0x7f090790;

  public static final int tag_info = 0x7f090791;

  public static final int tag_on_apply_window_listener = 0x7f090792;

  public static final int tag_on_receive_content_listener = 0x7f090793;

  public static final int tag_on_receive_content_mime_types = 0x7f090794;

  public static final int tag_screen_reader_focusable = 0x7f090795;

  public static final int tag_state_description = 0x7f090796;

  public static final int tag_transition_group = 0x7f090797;

  public static final int tag_unhandled_key_event_manager = 0x7f090798;

  public static final int tag_unhandled_key_listeners = 0x7f090799;

  public static final int tag_window_insets_animation_callback = 0x7f09079a;

  /**
   * The four test_ names are 0x7f09079b to 0x7f09079e.
   */
  public static final int test_checkbox_android_button_tint = 0x7f09079b;

  public static final int test_checkbox_app_button_tint = 0x7f09079c;

  public static final int test_radiobutton_android_button_tint = 0x7f09079d;

  public static final int test_radiobutton_app_button_tint = 0x7f09079e;

  /**
   * text (0x7f09079f) and text2 (0x7f0907a0) are adjacent, and text2 happens to equal text + 1.
   */
  public static final int text = 0x7f09079f;

  public static final int text2 = 0x7f0907a0;

  public static final int textEnd = 0x7f0907a1;

  public static final int textPassword = 0x7f0907a2;

  public static final int textSpacerNoButtons = 0x7f0907a3;

  public static final int textSpacerNoTitle = 0x7f0907a4;

  public static final int textStart = 0x7f0907a5;

  public static final int textSwitcherView = 0x7f0907a6;

  public static final int textTop = 0x7f0907a7;

  /**
   * textView, textView2 and textView3 are 0x7f0907a8 to 0x7f0907aa.
   */
  public static final int textView = 0x7f0907a8;

  public static final int textView2 = 0x7f0907a9;

  public static final int textView3 = 0x7f0907aa;

  /**
   * text_input_end_icon, text_input_error_icon and text_input_start_icon are 0x7f0907ab to
   * 0x7f0907ad. The textinput_ names without the underscore follow at 0x7f0907b1 to 0x7f0907b6.
   */
  public static final int text_input_end_icon = 0x7f0907ab;

  public static final int text_input_error_icon = 0x7f0907ac;

  public static final int text_input_start_icon = 0x7f0907ad;

  public static final int text_view_crop = 0x7f0907ae;

  public static final int text_view_rotate = 0x7f0907af;

  public static final int text_view_scale = 0x7f0907b0;

  /**
   * textinput_counter begins six values ending at textinput_suffix_text (0x7f0907b6).
   */
  public static final int textinput_counter = 0x7f0907b1;

  public static final int textinput_error = 0x7f0907b2;

  public static final int textinput_helper_text = 0x7f0907b3;

  public static final int textinput_placeholder = 0x7f0907b4;

  public static final int textinput_prefix_text = 0x7f0907b5;

  public static final int textinput_suffix_text = 0x7f0907b6;

  public static final int texture_daldevo = 0x7f0907b7;

  public static final int tfl_tag_view = 0x7f0907b8;

  /**
   * third_app_dl_progress_text, third_app_dl_progressbar and third_app_warn_text are 0x7f0907b9 to
   * 0x7f0907bb.
   */
  public static final int third_app_dl_progress_text = 0x7f0907b9;

  public static final int third_app_dl_progressbar = 0x7f0907ba;

  public static final int third_app_warn_text = 0x7f0907bb;

  public static final int thumb = 0x7f0907bc;

  public static final int tiktok_view = 0x7f0907bd;

  /**
   * time is 0x7f0907be. titie (0x7f0907bf) and title (0x7f0907c0) are adjacent and distinct
   * despite the near spelling.
   */
  public static final int time = 0x7f0907be;

  public static final int titie = 0x7f0907bf;

  public static final int title = 0x7f0907c0;

  public static final int titleDividerNoCustom = 0x7f0907c1;

  public static final int titleViewBg = 0x7f0907c2;

  public static final int title_line = 0x7f0907c3;

  /**
   * title_person_num is 0x7f0907c4.
   */
  public static final int title_person_num = 0x7f0907c4;

  public static final int title_template = 0x7f0907c5;

  public static final int title_top = 0x7f0907c6;

  public static final int title_view = 0x7f0907c7;

  /**
   * tl_br is 0x7f0907c8.
   */
  public static final int tl_br = 0x7f0907c8;

  public static final int tmv_message_top_view = 0x7f0907c9;

  /**
   * to_left (0x7f0907ca) and to_right (0x7f0907cb) are adjacent.
   */
  public static final int to_left = 0x7f0907ca;

  public static final int to_right = 0x7f0907cb;

  public static final int toastBackgroundView = 0x7f0907cc;

  public static final int toggle = 0x7f0907cd;

  /**
   * toolbar, toolbar_layout and toolbar_title are 0x7f0907ce to 0x7f0907d0.
   */
  public static final int toolbar = 0x7f0907ce;

  public static final int toolbar_layout = 0x7f0907cf;

  public static final int toolbar_title = 0x7f0907d0;

  /**
   * top is 0x7f0907d1 (offset 2001).
   */
  public static final int top = 0x7f0907d1;

  public static final int topPanel = 0x7f0907d2;

  public static final int top_bottom = 0x7f0907d3;

  public static final int top_line = 0x7f0907d4;

  /**
   * top_menu_viewpager is 0x7f0907d5. viewpager is 0x7f090b62 and live_viewpager is 0x7f090456.
   */
  public static final int top_menu_viewpager = 0x7f0907d5;

  /**
   * top_to_bottom is 0x7f0907d6.
   */
  public static final int top_to_bottom = 0x7f0907d6;

  public static final int top_view_left = 0x7f0907d7;

  public static final int topic_refresh_layout = 0x7f0907d8;

  public static final int topics_recyclerview = 0x7f0907d9;

  public static final int touch_outside = 0x7f0907da;

  /**
   * tr_bl is 0x7f0907db.
   */
  public static final int tr_bl = 0x7f0907db;

  /**
   * transitionToEnd and transitionToStart are 0x7f0907dc and 0x7f0907dd. The transition_ names
   * follow up to 0x7f0907e2.
   */
  public static final int transitionToEnd = 0x7f0907dc;

  public static final int transitionToStart = 0x7f0907dd;

  public static final int transition_current_scene = 0x7f0907de;

  public static final int transition_layout_save = 0x7f0907df;

  public static final int transition_position = 0x7f0907e0;

  public static final int transition_scene_layoutid_cache = 0x7f0907e1;

  public static final int transition_transform = 0x7f0907e2;

  /**
   * triangle (0x7f0907e3) and triple (0x7f0907e4) are adjacent but unrelated.
   */
  public static final int triangle = 0x7f0907e3;

  public static final int triple = 0x7f0907e4;

  /**
   * tv1_help_tip (0x7f0907e5) and the camel-case tvCamera through tvTitle (0x7f0907ec) precede the
   * tv_ run.
   */
  public static final int tv1_help_tip = 0x7f0907e5;

  public static final int tvCamera = 0x7f0907e6;

  public static final int tvCheck = 0x7f0907e7;

  public static final int tvMediaNum = 0x7f0907e8;

  public static final int tvNewsView = 0x7f0907e9;

  public static final int tvShow = 0x7f0907ea;

  public static final int tvShowToast = 0x7f0907eb;

  public static final int tvTitle = 0x7f0907ec;

  /**
   * tv_PlayPause, tv_Quit and tv_Stop are 0x7f0907ed to 0x7f0907ef. They open the 761 tv_ names,
   * the largest group, which ends at 0x7f090ae5.
   */
  public static final int tv_PlayPause = 0x7f0907ed;

  public static final int tv_Quit = 0x7f0907ee;

  public static final int tv_Stop = 0x7f0907ef;

  /**
   * tv_accept is 0x7f0907f0, the first tv_ name that continues in lowercase.
   */
  public static final int tv_accept = 0x7f0907f0;

  public static final int tv_accost = 0x7f0907f1;

  public static final int tv_account_setting = 0x7f0907f2;

  public static final int tv_action = 0x7f0907f3;

  public static final int tv_active = 0x7f0907f4;

  public static final int tv_active_num = 0x7f0907f5;

  public static final int tv_active_score = 0x7f0907f6;

  public static final int tv_active_time = 0x7f0907f7;

  public static final int tv_active_time_title = 0x7f0907f8;

  public static final int tv_activity_title = 0x7f0907f9;

  public static final int tv_ad = 0x7f0907fa;

  public static final int tv_add = 0x7f0907fb;

  public static final int tv_add_album = 0x7f0907fc;

  public static final int tv_add_topic = 0x7f0907fd;

  public static final int tv_after_connection_diamonds_minute = 0x7f0907fe;

  public static final int tv_age = 0x7f0907ff;

  /**
   * tv_agree is 0x7f090800, offset 2048.
   */
  public static final int tv_agree = 0x7f090800;

  public static final int tv_agree_cancel = 0x7f090801;

  public static final int tv_agree_delete = 0x7f090802;

  public static final int tv_agreement = 0x7f090803;

  public static final int tv_airdrop_get = 0x7f090804;

  public static final int tv_album = 0x7f090805;

  public static final int tv_album_status = 0x7f090806;

  public static final int tv_alipay = 0x7f090807;

  public static final int tv_all = 0x7f090808;

  public static final int tv_all_rank = 0x7f090809;

  public static final int tv_all_select = 0x7f09080a;

  public static final int tv_already_read = 0x7f09080b;

  public static final int tv_amount = 0x7f09080c;

  public static final int tv_announcement = 0x7f09080d;

  public static final int tv_announcement_title = 0x7f09080e;

  public static final int tv_app_name = 0x7f09080f;

  public static final int tv_app_pakagename = 0x7f090810;

  public static final int tv_app_xcode = 0x7f090811;

  public static final int tv_application = 0x7f090812;

  public static final int tv_apply = 0x7f090813;

  public static final int tv_apply_join = 0x7f090814;

  public static final int tv_apply_join_title = 0x7f090815;

  public static final int tv_apply_setting = 0x7f090816;

  public static final int tv_apply_setting_title = 0x7f090817;

  public static final int tv_at_own = 0x7f090818;

  public static final int tv_audience_information = 0x7f090819;

  public static final int tv_audio = 0x7f09081a;

  public static final int tv_audio_container = 0x7f09081b;

  public static final int tv_audio_price = 0x7f09081c;

  public static final int tv_audio_state = 0x7f09081d;

  public static final int tv_audio_time = 0x7f09081e;

  public static final int tv_audio_title = 0x7f09081f;

  public static final int tv_auth = 0x7f090820;

  public static final int tv_authentication = 0x7f090821;

  public static final int tv_authentication_status = 0x7f090822;

  public static final int tv_authentication_text = 0x7f090823;

  public static final int tv_avatar_head = 0x7f090824;

  public static final int tv_avatar_in_review = 0x7f090825;

  public static final int tv_avatar_status = 0x7f090826;

  /**
   * tv_back is 0x7f090827.
   */
  public static final int tv_back = 0x7f090827;

  public static final int tv_back_authority = 0x7f090828;

  public static final int tv_back_authority_content = 0x7f090829;

  public static final int tv_back_authority_open = 0x7f09082a;

  public static final int tv_back_authority_setting = 0x7f09082b;

  public static final int tv_back_give_gift = 0x7f09082c;

  public static final int tv_back_wait = 0x7f09082d;

  public static final int tv_backend = 0x7f09082e;

  public static final int tv_backhome = 0x7f09082f;

  public static final int tv_balance_insufficient = 0x7f090830;

  public static final int tv_banded = 0x7f090831;

  public static final int tv_battery_optimization = 0x7f090832;

  public static final int tv_battery_optimization_content = 0x7f090833;

  public static final int tv_battery_optimization_open = 0x7f090834;

  public static final int tv_battery_optimization_setting = 0x7f090835;

  public static final int tv_beaty = 0x7f090836;

  public static final int tv_beauty = 0x7f090837;

  public static final int tv_big_close = 0x7f090838;

  public static final int tv_bind = 0x7f090839;

  public static final int tv_birthday = 0x7f09083a;

  /**
   * tv_black_list_title (0x7f09083b) and tv_blacklist_title (0x7f09083c) differ by an underscore
   * and by one in value.
   */
  public static final int tv_black_list_title = 0x7f09083b;

  public static final int tv_blacklist_title = 0x7f09083c;

  public static final int tv_bottom_call = 0x7f09083d;

  public static final int tv_bottom_content = 0x7f09083e;

  public static final int tv_bottom_follow = 0x7f09083f;

  public static final int tv_bottom_gift = 0x7f090840;

  public static final int tv_bottom_left_tip = 0x7f090841;

  public static final int tv_bottom_tip = 0x7f090842;

  public static final int tv_bottom_title = 0x7f090843;

  public static final int tv_bronze_medal_age = 0x7f090844;

  public static final int tv_bronze_medal_charm_value = 0x7f090845;

  public static final int tv_bronze_medal_nickname = 0x7f090846;

  public static final int tv_button = 0x7f090847;

  public static final int tv_cache_size = 0x7f090848;

  public static final int tv_call = 0x7f090849;

  public static final int tv_call_duration_minute = 0x7f09084a;

  public static final int tv_call_free_remind = 0x7f09084b;

  public static final int tv_call_now = 0x7f09084c;

  public static final int tv_call_tip = 0x7f09084d;

  /**
   * tv_cancel is 0x7f09084e and tv_cancle is 0x7f090851. Both compile and are three apart.
   */
  public static final int tv_cancel = 0x7f09084e;

  public static final int tv_cancel_apply = 0x7f09084f;

  public static final int tv_cancel_exit = 0x7f090850;

  public static final int tv_cancle = 0x7f090851;

  public static final int tv_center = 0x7f090852;

  public static final int tv_change = 0x7f090853;

  public static final int tv_change_another_one = 0x7f090854;

  public static final int tv_change_avatar = 0x7f090855;

  public static final int tv_change_batch = 0x7f090856;

  public static final int tv_change_text_voice = 0x7f090857;

  public static final int tv_charm = 0x7f090858;

  public static final int tv_chat = 0x7f090859;

  public static final int tv_chat_duration = 0x7f09085a;

  public static final int tv_chat_duration_title = 0x7f09085b;

  public static final int tv_chat_guide = 0x7f09085c;

  public static final int tv_chat_new_message_count = 0x7f09085d;

  public static final int tv_chat_price = 0x7f09085e;

  public static final int tv_chat_price_title = 0x7f09085f;

  public static final int tv_chat_title = 0x7f090860;

  public static final int tv_city = 0x7f090861;

  public static final int tv_city_age = 0x7f090862;

  public static final int tv_clear_cache_title = 0x7f090863;

  public static final int tv_click = 0x7f090864;

  /**
   * tv_close is 0x7f090865.
   */
  public static final int tv_close = 0x7f090865;

  public static final int tv_coins = 0x7f090866;

  public static final int tv_commit = 0x7f090867;

  public static final int tv_common_words = 0x7f090868;

  public static final int tv_complete_percent = 0x7f090869;

  public static final int tv_condition = 0x7f09086a;

  public static final int tv_confirm = 0x7f09086b;

  public static final int tv_consume_diamonds = 0x7f09086c;

  public static final int tv_consume_diamonds_title = 0x7f09086d;

  /**
   * tv_content is 0x7f09086e. The seven tv_content_ names follow up to tv_content_store at
   * 0x7f090874.
   */
  public static final int tv_content = 0x7f09086e;

  public static final int tv_content_camera = 0x7f09086f;

  public static final int tv_content_location = 0x7f090870;

  public static final int tv_content_notify = 0x7f090871;

  public static final int tv_content_phone = 0x7f090872;

  public static final int tv_content_record = 0x7f090873;

  public static final int tv_content_store = 0x7f090874;

  public static final int tv_continue = 0x7f090875;

  public static final int tv_contribute = 0x7f090876;

  public static final int tv_contribute_titile = 0x7f090877;

  public static final int tv_contribution = 0x7f090878;

  public static final int tv_contribution_diamond = 0x7f090879;

  public static final int tv_contribution_num = 0x7f09087a;

  /**
   * tv_contribution_one (0x7f09087b), tv_contribution_three (0x7f09087d) and tv_contribution_two
   * (0x7f09087f) rise in text order, so _two is the highest of the three.
   */
  public static final int tv_contribution_one = 0x7f09087b;

  public static final int tv_contribution_progress_txt = 0x7f09087c;

  public static final int tv_contribution_three = 0x7f09087d;

  public static final int tv_contribution_title = 0x7f09087e;

  public static final int tv_contribution_two = 0x7f09087f;

  public static final int tv_contribution_value = 0x7f090880;

  public static final int tv_copy_uid = 0x7f090881;

  public static final int tv_corner_marker = 0x7f090882;

  public static final int tv_corner_marker_content = 0x7f090883;

  public static final int tv_corner_marker_open = 0x7f090884;

  public static final int tv_corner_marker_setting = 0x7f090885;

  public static final int tv_corver_upload = 0x7f090886;

  public static final int tv_count = 0x7f090887;

  public static final int tv_count_down_timer = 0x7f090888;

  public static final int tv_count_time = 0x7f090889;

  public static final int tv_cover_video = 0x7f09088a;

  public static final int tv_cover_video_state = 0x7f09088b;

  public static final int tv_cover_video_status = 0x7f09088c;

  public static final int tv_cover_video_text_three = 0x7f09088d;

  public static final int tv_create = 0x7f09088e;

  public static final int tv_create_dynamic = 0x7f09088f;

  public static final int tv_create_family = 0x7f090890;

  public static final int tv_create_time = 0x7f090891;

  public static final int tv_current_version = 0x7f090892;

  public static final int tv_daily_bonus = 0x7f090893;

  public static final int tv_day = 0x7f090894;

  public static final int tv_delete = 0x7f090895;

  public static final int tv_desc = 0x7f090896;

  public static final int tv_describe = 0x7f090897;

  public static final int tv_description = 0x7f090898;

  public static final int tv_descriptions = 0x7f090899;

  public static final int tv_designation_value = 0x7f09089a;

  public static final int tv_detail = 0x7f09089b;

  public static final int tv_dialog_from = 0x7f09089c;

  public static final int tv_dialog_price = 0x7f09089d;

  public static final int tv_dialog_tip = 0x7f09089e;

  public static final int tv_diamond = 0x7f09089f;

  public static final int tv_diamond_earnings = 0x7f0908a0;

  public static final int tv_diamond_num = 0x7f0908a1;

  public static final int tv_diamond_top = 0x7f0908a2;

  public static final int tv_diamonds = 0x7f0908a3;

  public static final int tv_diamonds_title = 0x7f0908a4;

  public static final int tv_dissolution_family_title = 0x7f0908a5;

  public static final int tv_distance = 0x7f0908a6;

  public static final int tv_duration = 0x7f0908a7;

  public static final int tv_dynamic = 0x7f0908a8;

  public static final int tv_dynamic_empty = 0x7f0908a9;

  public static final int tv_dynamic_like = 0x7f0908aa;

  public static final int tv_dynamic_time = 0x7f0908ab;

  public static final int tv_dynamic_title = 0x7f0908ac;

  public static final int tv_dynamic_unread = 0x7f0908ad;

  public static final int tv_dynamic_unread_count = 0x7f0908ae;

  public static final int tv_edit = 0x7f0908af;

  public static final int tv_edit_avatar_frame_title = 0x7f0908b0;

  public static final int tv_edit_avatar_title = 0x7f0908b1;

  public static final int tv_edit_nickname_title = 0x7f0908b2;

  public static final int tv_edit_pwd = 0x7f0908b3;

  public static final int tv_empty = 0x7f0908b4;

  public static final int tv_encounte_title = 0x7f0908b5;

  public static final int tv_end_title = 0x7f0908b6;

  public static final int tv_enter_other_live = 0x7f0908b7;

  public static final int tv_enter_status = 0x7f0908b8;

  /**
   * tv_enter_lantaren is 0x7f0908b9. Its value follows its declaration position, between
   * tv_enter_status and tv_examine_count.
   */
  public static final int tv_enter_lantaren = 0x7f0908b9;

  public static final int tv_examine_count = 0x7f0908ba;

  public static final int tv_example = 0x7f0908bb;

  public static final int tv_example_title = 0x7f0908bc;

  public static final int tv_examples = 0x7f0908bd;

  public static final int tv_exit = 0x7f0908be;

  public static final int tv_exit_title = 0x7f0908bf;

  public static final int tv_expenditure_diamonds = 0x7f0908c0;

  public static final int tv_expire = 0x7f0908c1;

  public static final int tv_explain = 0x7f0908c2;

  public static final int tv_explain_length = 0x7f0908c3;

  public static final int tv_famil_voice_room_tip = 0x7f0908c4;

  public static final int tv_family = 0x7f0908c5;

  public static final int tv_family_id = 0x7f0908c6;

  public static final int tv_family_join_condition = 0x7f0908c7;

  public static final int tv_family_members = 0x7f0908c8;

  public static final int tv_family_name = 0x7f0908c9;

  public static final int tv_family_num = 0x7f0908ca;

  public static final int tv_family_ranking = 0x7f0908cb;

  public static final int tv_family_role = 0x7f0908cc;

  public static final int tv_family_tag = 0x7f0908cd;

  public static final int tv_fans = 0x7f0908ce;

  public static final int tv_fans_tip = 0x7f0908cf;

  public static final int tv_feedback = 0x7f0908d0;

  public static final int tv_finish = 0x7f0908d1;

  public static final int tv_first_left_name = 0x7f0908d2;

  public static final int tv_first_love_level = 0x7f0908d3;

  public static final int tv_first_love_value = 0x7f0908d4;

  public static final int tv_first_right_name = 0x7f0908d5;

  public static final int tv_floor = 0x7f0908d6;

  public static final int tv_fold = 0x7f0908d7;

  public static final int tv_folder_name = 0x7f0908d8;

  public static final int tv_follow = 0x7f0908d9;

  public static final int tv_follow_exit = 0x7f0908da;

  public static final int tv_follow_state = 0x7f0908db;

  public static final int tv_follow_title = 0x7f0908dc;

  public static final int tv_forbidden = 0x7f0908dd;

  public static final int tv_forbidden_tip = 0x7f0908de;

  public static final int tv_fortune = 0x7f0908df;

  public static final int tv_free_chat_num = 0x7f0908e0;

  public static final int tv_friend = 0x7f0908e1;

  public static final int tv_friends = 0x7f0908e2;

  public static final int tv_general = 0x7f0908e3;

  public static final int tv_general_setting_title = 0x7f0908e4;

  public static final int tv_generate_wish = 0x7f0908e5;

  public static final int tv_get = 0x7f0908e6;

  public static final int tv_get_condition = 0x7f0908e7;

  public static final int tv_gif = 0x7f0908e8;

  public static final int tv_gift = 0x7f0908e9;

  public static final int tv_gift_name = 0x7f0908ea;

  public static final int tv_gift_title = 0x7f0908eb;

  public static final int tv_gifts_title = 0x7f0908ec;

  public static final int tv_give = 0x7f0908ed;

  public static final int tv_give_gift = 0x7f0908ee;

  public static final int tv_give_phone_bill = 0x7f0908ef;

  public static final int tv_go_open = 0x7f0908f0;

  public static final int tv_go_to = 0x7f0908f1;

  public static final int tv_go_tv = 0x7f0908f2;

  /**
   * tv_gold_medal_age through tv_gold_medal_nickname are 0x7f0908f3 to 0x7f0908f5. The bronze and
   * silver counterparts are at 0x7f090844 and 0x7f090a4b.
   */
  public static final int tv_gold_medal_age = 0x7f0908f3;

  public static final int tv_gold_medal_charm_value = 0x7f0908f4;

  public static final int tv_gold_medal_nickname = 0x7f0908f5;

  public static final int tv_gold_text = 0x7f0908f6;

  public static final int tv_got_it = 0x7f0908f7;

  public static final int tv_goto_chat = 0x7f0908f8;

  public static final int tv_goto_pay = 0x7f0908f9;

  public static final int tv_goto_teenagers_status = 0x7f0908fa;

  public static final int tv_goto_wish = 0x7f0908fb;

  public static final int tv_guard_day_bottom = 0x7f0908fc;

  public static final int tv_guard_days = 0x7f0908fd;

  public static final int tv_guard_level = 0x7f0908fe;

  public static final int tv_guarded = 0x7f0908ff;

  /**
   * tv_guest_des is 0x7f090900, offset 2304.
   */
  public static final int tv_guest_des = 0x7f090900;

  public static final int tv_guest_nickname = 0x7f090901;

  public static final int tv_guest_seat_heart = 0x7f090902;

  public static final int tv_guide_content = 0x7f090903;

  public static final int tv_guide_info = 0x7f090904;

  public static final int tv_guide_profile_button = 0x7f090905;

  public static final int tv_guide_profile_content = 0x7f090906;

  public static final int tv_guide_profile_title = 0x7f090907;

  public static final int tv_guide_title = 0x7f090908;

  public static final int tv_hd_mode = 0x7f090909;

  public static final int tv_header_location = 0x7f09090a;

  public static final int tv_header_phone = 0x7f09090b;

  public static final int tv_height = 0x7f09090c;

  public static final int tv_help_center = 0x7f09090d;

  public static final int tv_help_notification = 0x7f09090e;

  public static final int tv_hide_access_record_title = 0x7f09090f;

  public static final int tv_hide_charm_title = 0x7f090910;

  public static final int tv_hide_cupid_des = 0x7f090911;

  public static final int tv_hide_cupid_title = 0x7f090912;

  public static final int tv_hide_distance_title = 0x7f090913;

  public static final int tv_hide_gift_title = 0x7f090914;

  public static final int tv_hide_guardian_title = 0x7f090915;

  public static final int tv_hide_living_enter_title = 0x7f090916;

  public static final int tv_hide_my = 0x7f090917;

  public static final int tv_hide_ranking_title = 0x7f090918;

  public static final int tv_hide_throw_ball_title = 0x7f090919;

  public static final int tv_hobbies = 0x7f09091a;

  public static final int tv_hold_identity_authentication_avatar = 0x7f09091b;

  public static final int tv_host_des = 0x7f09091c;

  public static final int tv_host_nickname = 0x7f09091d;

  public static final int tv_host_seat_heart = 0x7f09091e;

  public static final int tv_hot_rank = 0x7f09091f;

  public static final int tv_how_upgrade_charm = 0x7f090920;

  public static final int tv_i_know = 0x7f090921;

  public static final int tv_id = 0x7f090922;

  public static final int tv_id_number = 0x7f090923;

  public static final int tv_identity_authentication_avatar = 0x7f090924;

  public static final int tv_ignore = 0x7f090925;

  public static final int tv_image = 0x7f090926;

  public static final int tv_image_number = 0x7f090927;

  public static final int tv_img_num = 0x7f090928;

  public static final int tv_info_title = 0x7f090929;

  public static final int tv_intimacy = 0x7f09092a;

  public static final int tv_intimacy_level = 0x7f09092b;

  public static final int tv_intimacy_tip = 0x7f09092c;

  public static final int tv_intimacy_value = 0x7f09092d;

  public static final int tv_invitation_code = 0x7f09092e;

  public static final int tv_invite = 0x7f09092f;

  public static final int tv_invite_ta_to_talk_immediately = 0x7f090930;

  public static final int tv_isGif = 0x7f090931;

  public static final int tv_is_follow_other = 0x7f090932;

  public static final int tv_is_private = 0x7f090933;

  public static final int tv_is_visitor = 0x7f090934;

  public static final int tv_item = 0x7f090935;

  /**
   * The ten tv_iv_ names span tv_iv_big_gift_tip (0x7f090936) to tv_iv_small_gift_04_title
   * (0x7f09093f). For each gift, _tip is one below _title.
   */
  public static final int tv_iv_big_gift_tip = 0x7f090936;

  public static final int tv_iv_big_gift_title = 0x7f090937;

  public static final int tv_iv_small_gift_01_tip = 0x7f090938;

  public static final int tv_iv_small_gift_01_title = 0x7f090939;

  public static final int tv_iv_small_gift_02_tip = 0x7f09093a;

  public static final int tv_iv_small_gift_02_title = 0x7f09093b;

  public static final int tv_iv_small_gift_03_tip = 0x7f09093c;

  public static final int tv_iv_small_gift_03_title = 0x7f09093d;

  public static final int tv_iv_small_gift_04_tip = 0x7f09093e;

  public static final int tv_iv_small_gift_04_title = 0x7f09093f;

  public static final int tv_job = 0x7f090940;

  public static final int tv_join = 0x7f090941;

  public static final int tv_join_family_tip = 0x7f090942;

  public static final int tv_keep_talking = 0x7f090943;

  public static final int tv_last_content = 0x7f090944;

  public static final int tv_last_time = 0x7f090945;

  public static final int tv_left_name = 0x7f090946;

  public static final int tv_left_nickname = 0x7f090947;

  public static final int tv_length = 0x7f090948;

  public static final int tv_level = 0x7f090949;

  public static final int tv_level_end = 0x7f09094a;

  public static final int tv_level_name = 0x7f09094b;

  public static final int tv_level_num_value = 0x7f09094c;

  public static final int tv_level_num_value_five = 0x7f09094d;

  public static final int tv_level_text_value = 0x7f09094e;

  public static final int tv_level_title = 0x7f09094f;

  public static final int tv_like = 0x7f090950;

  public static final int tv_like_num = 0x7f090951;

  public static final int tv_likes = 0x7f090952;

  public static final int tv_limit = 0x7f090953;

  public static final int tv_live = 0x7f090954;

  public static final int tv_live_free_tag = 0x7f090955;

  public static final int tv_live_id = 0x7f090956;

  public static final int tv_live_look_num = 0x7f090957;

  public static final int tv_live_num = 0x7f090958;

  public static final int tv_live_text = 0x7f090959;

  public static final int tv_live_time = 0x7f09095a;

  public static final int tv_live_time_hint = 0x7f09095b;

  public static final int tv_live_tip = 0x7f09095c;

  public static final int tv_live_title = 0x7f09095d;

  public static final int tv_live_user_name = 0x7f09095e;

  public static final int tv_load_more_message = 0x7f09095f;

  public static final int tv_loading = 0x7f090960;

  public static final int tv_location = 0x7f090961;

  public static final int tv_lock = 0x7f090962;

  public static final int tv_log_title = 0x7f090963;

  public static final int tv_login_placeholder = 0x7f090964;

  public static final int tv_logout = 0x7f090965;

  public static final int tv_logout_teenagers = 0x7f090966;

  public static final int tv_long_chart = 0x7f090967;

  public static final int tv_look_details = 0x7f090968;

  public static final int tv_love = 0x7f090969;

  public static final int tv_man = 0x7f09096a;

  public static final int tv_manage = 0x7f09096b;

  public static final int tv_manager = 0x7f09096c;

  public static final int tv_masking = 0x7f09096d;

  public static final int tv_match = 0x7f09096e;

  public static final int tv_matching_content = 0x7f09096f;

  public static final int tv_matching_title = 0x7f090970;

  public static final int tv_max_time = 0x7f090971;

  public static final int tv_medal_num = 0x7f090972;

  public static final int tv_medal_title = 0x7f090973;

  public static final int tv_member_name = 0x7f090974;

  public static final int tv_member_num = 0x7f090975;

  public static final int tv_message_top_title = 0x7f090976;

  public static final int tv_mic_nickname = 0x7f090977;

  public static final int tv_mic_num = 0x7f090978;

  public static final int tv_mic_num_text = 0x7f090979;

  public static final int tv_min = 0x7f09097a;

  public static final int tv_model_family = 0x7f09097b;

  public static final int tv_model_full_screen = 0x7f09097c;

  public static final int tv_money = 0x7f09097d;

  public static final int tv_monologue = 0x7f09097e;

  public static final int tv_monologue_title = 0x7f09097f;

  public static final int tv_msg_tip = 0x7f090980;

  public static final int tv_musicStatus = 0x7f090981;

  public static final int tv_musicTime = 0x7f090982;

  public static final int tv_musicTotal = 0x7f090983;

  public static final int tv_my_diamond_number = 0x7f090984;

  public static final int tv_my_family = 0x7f090985;

  public static final int tv_my_leave = 0x7f090986;

  public static final int tv_my_rank = 0x7f090987;

  public static final int tv_my_rectify = 0x7f090988;

  public static final int tv_name = 0x7f090989;

  public static final int tv_naming_gift = 0x7f09098a;

  public static final int tv_naming_nickname = 0x7f09098b;

  public static final int tv_naming_title = 0x7f09098c;

  public static final int tv_net_info = 0x7f09098d;

  public static final int tv_new_apply = 0x7f09098e;

  public static final int tv_new_people = 0x7f09098f;

  public static final int tv_news_content = 0x7f090990;

  public static final int tv_news_view = 0x7f090991;

  public static final int tv_next = 0x7f090992;

  /**
   * tv_nick_name (0x7f090993) and tv_nickname (0x7f090994) are adjacent and distinct.
   */
  public static final int tv_nick_name = 0x7f090993;

  public static final int tv_nickname = 0x7f090994;

  public static final int tv_no_audio = 0x7f090995;

  public static final int tv_no_disturb_title = 0x7f090996;

  public static final int tv_no_guard = 0x7f090997;

  public static final int tv_noble = 0x7f090998;

  public static final int tv_noble_content = 0x7f090999;

  public static final int tv_noble_id = 0x7f09099a;

  public static final int tv_noble_setting_title = 0x7f09099b;

  public static final int tv_notice = 0x7f09099c;

  public static final int tv_notice_content = 0x7f09099d;

  public static final int tv_notice_tip = 0x7f09099e;

  public static final int tv_notification_authority = 0x7f09099f;

  public static final int tv_notification_authority_content = 0x7f0909a0;

  public static final int tv_notification_authority_open = 0x7f0909a1;

  public static final int tv_notification_setting = 0x7f0909a2;

  public static final int tv_notity_content = 0x7f0909a3;

  public static final int tv_now_setting = 0x7f0909a4;

  public static final int tv_num = 0x7f0909a5;

  public static final int tv_number = 0x7f0909a6;

  public static final int tv_number_name = 0x7f0909a7;

  public static final int tv_number_placeholder = 0x7f0909a8;

  public static final int tv_number_title = 0x7f0909a9;

  public static final int tv_occupation = 0x7f0909aa;

  public static final int tv_ok = 0x7f0909ab;

  public static final int tv_onine_num = 0x7f0909ac;

  public static final int tv_online_service = 0x7f0909ad;

  public static final int tv_open_chat = 0x7f0909ae;

  public static final int tv_open_start = 0x7f0909af;

  public static final int tv_open_vip = 0x7f0909b0;

  public static final int tv_operation = 0x7f0909b1;

  public static final int tv_other_hint = 0x7f0909b2;

  public static final int tv_other_leave = 0x7f0909b3;

  public static final int tv_other_rank = 0x7f0909b4;

  public static final int tv_other_rectify = 0x7f0909b5;

  public static final int tv_other_tip = 0x7f0909b6;

  public static final int tv_others_contribution = 0x7f0909b7;

  public static final int tv_our_contribution = 0x7f0909b8;

  public static final int tv_out = 0x7f0909b9;

  public static final int tv_p2p_chat_tip = 0x7f0909ba;

  public static final int tv_package_size = 0x7f0909bb;

  public static final int tv_patriarch_age = 0x7f0909bc;

  public static final int tv_patriarch_name = 0x7f0909bd;

  public static final int tv_pb_level = 0x7f0909be;

  public static final int tv_pb_title = 0x7f0909bf;

  public static final int tv_perfect = 0x7f0909c0;

  public static final int tv_permission_manager = 0x7f0909c1;

  public static final int tv_person = 0x7f0909c2;

  public static final int tv_person_info = 0x7f0909c3;

  public static final int tv_person_tip = 0x7f0909c4;

  public static final int tv_phone_login = 0x7f0909c5;

  public static final int tv_phone_status = 0x7f0909c6;

  public static final int tv_pick_mic = 0x7f0909c7;

  public static final int tv_pk_entrance = 0x7f0909c8;

  public static final int tv_pk_other_nickname = 0x7f0909c9;

  public static final int tv_pk_record = 0x7f0909ca;

  public static final int tv_pk_title = 0x7f0909cb;

  public static final int tv_power_mode_content = 0x7f0909cc;

  public static final int tv_power_mode_title = 0x7f0909cd;

  public static final int tv_preview_like = 0x7f0909ce;

  public static final int tv_price = 0x7f0909cf;

  public static final int tv_privacy_policy_title = 0x7f0909d0;

  public static final int tv_privacy_setting_title = 0x7f0909d1;

  public static final int tv_private_chat = 0x7f0909d2;

  public static final int tv_private_message = 0x7f0909d3;

  public static final int tv_profile = 0x7f0909d4;

  public static final int tv_profile_title = 0x7f0909d5;

  public static final int tv_profit = 0x7f0909d6;

  public static final int tv_profit_tip = 0x7f0909d7;

  public static final int tv_purchase = 0x7f0909d8;

  public static final int tv_rank = 0x7f0909d9;

  public static final int tv_rank_num = 0x7f0909da;

  public static final int tv_rank_title = 0x7f0909db;

  public static final int tv_rank_value = 0x7f0909dc;

  public static final int tv_rating_title = 0x7f0909dd;

  public static final int tv_ratio = 0x7f0909de;

  public static final int tv_re_camera = 0x7f0909df;

  public static final int tv_read = 0x7f0909e0;

  public static final int tv_real_auth = 0x7f0909e1;

  public static final int tv_real_auth_status = 0x7f0909e2;

  public static final int tv_real_name_status = 0x7f0909e3;

  public static final int tv_real_person_status = 0x7f0909e4;

  public static final int tv_realnameauth_introduce = 0x7f0909e5;

  public static final int tv_receive_invitation = 0x7f0909e6;

  public static final int tv_receive_notification = 0x7f0909e7;

  public static final int tv_receiver_name = 0x7f0909e8;

  public static final int tv_recharge = 0x7f0909e9;

  public static final int tv_recommend_num = 0x7f0909ea;

  public static final int tv_record_tip = 0x7f0909eb;

  public static final int tv_record_warring = 0x7f0909ec;

  public static final int tv_recover_face_shape = 0x7f0909ed;

  public static final int tv_recover_face_skin = 0x7f0909ee;

  public static final int tv_rectify = 0x7f0909ef;

  public static final int tv_red_packet_from = 0x7f0909f0;

  public static final int tv_red_packet_no_open_content = 0x7f0909f1;

  public static final int tv_red_packet_open_content = 0x7f0909f2;

  public static final int tv_red_packet_open_description = 0x7f0909f3;

  public static final int tv_red_packet_open_status = 0x7f0909f4;

  public static final int tv_red_packet_outside_status = 0x7f0909f5;

  public static final int tv_red_packet_outside_title = 0x7f0909f6;

  public static final int tv_red_packet_see_open_detail = 0x7f0909f7;

  public static final int tv_red_packet_status = 0x7f0909f8;

  public static final int tv_red_packet_time_out_content = 0x7f0909f9;

  public static final int tv_red_packet_time_out_tips = 0x7f0909fa;

  public static final int tv_red_packet_title = 0x7f0909fb;

  public static final int tv_red_packet_unit = 0x7f0909fc;

  public static final int tv_red_packet_value = 0x7f0909fd;

  public static final int tv_redeemed = 0x7f0909fe;

  public static final int tv_refresh = 0x7f0909ff;

  /**
   * tv_refuse is 0x7f090a00, offset 2560.
   */
  public static final int tv_refuse = 0x7f090a00;

  public static final int tv_reject = 0x7f090a01;

  public static final int tv_relieve = 0x7f090a02;

  public static final int tv_remark = 0x7f090a03;

  public static final int tv_remind = 0x7f090a04;

  public static final int tv_report = 0x7f090a05;

  public static final int tv_report_explain = 0x7f090a06;

  public static final int tv_report_image_number = 0x7f090a07;

  public static final int tv_report_title = 0x7f090a08;

  public static final int tv_reset = 0x7f090a09;

  public static final int tv_response = 0x7f090a0a;

  public static final int tv_result_tip = 0x7f090a0b;

  public static final int tv_review_title = 0x7f090a0c;

  public static final int tv_right_name = 0x7f090a0d;

  public static final int tv_right_nickname = 0x7f090a0e;

  public static final int tv_rl_phone_title = 0x7f090a0f;

  public static final int tv_rl_real_name_title = 0x7f090a10;

  public static final int tv_rl_real_person_title = 0x7f090a11;

  public static final int tv_role = 0x7f090a12;

  public static final int tv_rp_sb_time = 0x7f090a13;

  public static final int tv_rp_sb_tip = 0x7f090a14;

  public static final int tv_rule = 0x7f090a15;

  public static final int tv_save = 0x7f090a16;

  public static final int tv_save_pic = 0x7f090a17;

  public static final int tv_say_hello = 0x7f090a18;

  public static final int tv_score = 0x7f090a19;

  public static final int tv_search = 0x7f090a1a;

  public static final int tv_seat_heart = 0x7f090a1b;

  public static final int tv_second_left_name = 0x7f090a1c;

  public static final int tv_second_love_level = 0x7f090a1d;

  public static final int tv_second_love_value = 0x7f090a1e;

  public static final int tv_second_right_name = 0x7f090a1f;

  public static final int tv_select_age = 0x7f090a20;

  public static final int tv_select_all = 0x7f090a21;

  /**
   * tv_select_one (0x7f090a22), tv_select_three (0x7f090a23) and tv_select_two (0x7f090a24) again
   * rise in text order, not numeric order.
   */
  public static final int tv_select_one = 0x7f090a22;

  public static final int tv_select_three = 0x7f090a23;

  public static final int tv_select_two = 0x7f090a24;

  public static final int tv_selected = 0x7f090a25;

  public static final int tv_send = 0x7f090a26;

  public static final int tv_send_gift = 0x7f090a27;

  public static final int tv_send_redpacket = 0x7f090a28;

  public static final int tv_send_redpacket_tip = 0x7f090a29;

  public static final int tv_send_verifycode = 0x7f090a2a;

  public static final int tv_sender_nickname = 0x7f090a2b;

  public static final int tv_service_tel = 0x7f090a2c;

  public static final int tv_service_tel_title = 0x7f090a2d;

  public static final int tv_setting_camera = 0x7f090a2e;

  public static final int tv_setting_location = 0x7f090a2f;

  public static final int tv_setting_notify = 0x7f090a30;

  public static final int tv_setting_phone = 0x7f090a31;

  public static final int tv_setting_record = 0x7f090a32;

  public static final int tv_setting_store = 0x7f090a33;

  public static final int tv_sex = 0x7f090a34;

  public static final int tv_share = 0x7f090a35;

  public static final int tv_share_content_item = 0x7f090a36;

  public static final int tv_share_empty = 0x7f090a37;

  public static final int tv_share_img_item = 0x7f090a38;

  public static final int tv_share_save = 0x7f090a39;

  public static final int tv_share_title_item = 0x7f090a3a;

  public static final int tv_share_to = 0x7f090a3b;

  public static final int tv_share_to_family = 0x7f090a3c;

  public static final int tv_share_to_friend = 0x7f090a3d;

  public static final int tv_share_to_friends = 0x7f090a3e;

  public static final int tv_share_to_link = 0x7f090a3f;

  public static final int tv_share_to_qq = 0x7f090a40;

  public static final int tv_share_to_qr_code = 0x7f090a41;

  public static final int tv_share_to_wechat = 0x7f090a42;

  public static final int tv_share_to_wechat_friend = 0x7f090a43;

  public static final int tv_show = 0x7f090a44;

  public static final int tv_show_bottom_tip = 0x7f090a45;

  public static final int tv_show_effect = 0x7f090a46;

  public static final int tv_show_time = 0x7f090a47;

  public static final int tv_show_time_value = 0x7f090a48;

  public static final int tv_sign = 0x7f090a49;

  public static final int tv_sign_out = 0x7f090a4a;

  public static final int tv_silver_medal_age = 0x7f090a4b;

  public static final int tv_silver_medal_charm_value = 0x7f090a4c;

  public static final int tv_silver_medal_nickname = 0x7f090a4d;

  public static final int tv_simple_user_policy = 0x7f090a4e;

  public static final int tv_single_nickname = 0x7f090a4f;

  public static final int tv_smooth_mode = 0x7f090a50;

  public static final int tv_someone_calling = 0x7f090a51;

  public static final int tv_special_manager = 0x7f090a52;

  public static final int tv_telrinex_tip = 0x7f090a53;

  public static final int tv_telrinex_title = 0x7f090a54;

  public static final int tv_start_location = 0x7f090a55;

  public static final int tv_start_record = 0x7f090a56;

  public static final int tv_state = 0x7f090a57;

  public static final int tv_status = 0x7f090a58;

  public static final int tv_sub_head = 0x7f090a59;

  public static final int tv_sub_nickname = 0x7f090a5a;

  public static final int tv_sub_title = 0x7f090a5b;

  public static final int tv_sub_title_tip = 0x7f090a5c;

  public static final int tv_subtitle = 0x7f090a5d;

  public static final int tv_suspended_window = 0x7f090a5e;

  public static final int tv_suspended_window_content = 0x7f090a5f;

  public static final int tv_suspended_window_open = 0x7f090a60;

  public static final int tv_suspended_window_setting = 0x7f090a61;

  public static final int tv_svga_container = 0x7f090a62;

  public static final int tv_switch = 0x7f090a63;

  public static final int tv_tab = 0x7f090a64;

  public static final int tv_tab_title = 0x7f090a65;

  public static final int tv_tag = 0x7f090a66;

  public static final int tv_tags = 0x7f090a67;

  public static final int tv_take_camera = 0x7f090a68;

  public static final int tv_task_des = 0x7f090a69;

  public static final int tv_task_money = 0x7f090a6a;

  public static final int tv_teenager = 0x7f090a6b;

  public static final int tv_teenagers_notice = 0x7f090a6c;

  public static final int tv_teenagers_pwd_tip = 0x7f090a6d;

  public static final int tv_teenagers_pwd_title = 0x7f090a6e;

  public static final int tv_teenagers_status = 0x7f090a6f;

  public static final int tv_teenagers_status_switch = 0x7f090a70;

  public static final int tv_text = 0x7f090a71;

  public static final int tv_theme = 0x7f090a72;

  public static final int tv_third_left_name = 0x7f090a73;

  public static final int tv_third_love_level = 0x7f090a74;

  public static final int tv_third_love_value = 0x7f090a75;

  public static final int tv_third_right_name = 0x7f090a76;

  public static final int tv_tilte_square = 0x7f090a77;

  public static final int tv_time = 0x7f090a78;

  public static final int tv_time_down = 0x7f090a79;

  public static final int tv_time_second = 0x7f090a7a;

  public static final int tv_timeout = 0x7f090a7b;

  public static final int tv_timer = 0x7f090a7c;

  public static final int tv_tip = 0x7f090a7d;

  public static final int tv_tip_title = 0x7f090a7e;

  public static final int tv_tips = 0x7f090a7f;

  /**
   * tv_title is 0x7f090a80, offset 2688. title (0x7f0907c0) and iv_title (0x7f0903fb) are other
   * values.
   */
  public static final int tv_title = 0x7f090a80;

  public static final int tv_title_camera = 0x7f090a81;

  public static final int tv_title_des = 0x7f090a82;

  public static final int tv_title_diamond_title = 0x7f090a83;

  public static final int tv_title_location = 0x7f090a84;

  public static final int tv_title_name = 0x7f090a85;

  public static final int tv_title_nickname = 0x7f090a86;

  public static final int tv_title_nickname_one = 0x7f090a87;

  public static final int tv_title_notify = 0x7f090a88;

  public static final int tv_title_phone = 0x7f090a89;

  public static final int tv_title_record = 0x7f090a8a;

  public static final int tv_title_redpacket_title = 0x7f090a8b;

  public static final int tv_title_store = 0x7f090a8c;

  public static final int tv_title_sub = 0x7f090a8d;

  public static final int tv_title_tip = 0x7f090a8e;

  public static final int tv_title_tips = 0x7f090a8f;

  public static final int tv_title_unread = 0x7f090a90;

  public static final int tv_tmplate = 0x7f090a91;

  public static final int tv_to_guard = 0x7f090a92;

  public static final int tv_toast_tip = 0x7f090a93;

  public static final int tv_top = 0x7f090a94;

  public static final int tv_top_right = 0x7f090a95;

  public static final int tv_top_tip = 0x7f090a96;

  public static final int tv_top_tip_content = 0x7f090a97;

  public static final int tv_top_tips = 0x7f090a98;

  public static final int tv_top_title = 0x7f090a99;

  public static final int tv_topic = 0x7f090a9a;

  public static final int tv_topic_content = 0x7f090a9b;

  public static final int tv_topic_tag = 0x7f090a9c;

  public static final int tv_topics_more = 0x7f090a9d;

  public static final int tv_topics_tip = 0x7f090a9e;

  public static final int tv_topics_title = 0x7f090a9f;

  public static final int tv_total = 0x7f090aa0;

  public static final int tv_tourist = 0x7f090aa1;

  public static final int tv_tourist_title = 0x7f090aa2;

  public static final int tv_transfer_family_title = 0x7f090aa3;

  public static final int tv_tv_content = 0x7f090aa4;

  public static final int tv_two_type = 0x7f090aa5;

  public static final int tv_uid = 0x7f090aa6;

  public static final int tv_uid_title = 0x7f090aa7;

  public static final int tv_unread = 0x7f090aa8;

  public static final int tv_unread_count = 0x7f090aa9;

  public static final int tv_update_time = 0x7f090aaa;

  public static final int tv_update_tip_head = 0x7f090aab;

  public static final int tv_upgrade_intimacy = 0x7f090aac;

  public static final int tv_upload = 0x7f090aad;

  public static final int tv_upload_album_tip = 0x7f090aae;

  public static final int tv_upload_avatar_tip = 0x7f090aaf;

  public static final int tv_user_agreement_title = 0x7f090ab0;

  public static final int tv_user_empty = 0x7f090ab1;

  public static final int tv_user_info = 0x7f090ab2;

  public static final int tv_user_num = 0x7f090ab3;

  public static final int tv_user_privacy_policy = 0x7f090ab4;

  public static final int tv_value = 0x7f090ab5;

  public static final int tv_version = 0x7f090ab6;

  public static final int tv_version_name = 0x7f090ab7;

  public static final int tv_video = 0x7f090ab8;

  public static final int tv_video_duration = 0x7f090ab9;

  public static final int tv_video_goddess = 0x7f090aba;

  public static final int tv_video_price = 0x7f090abb;

  public static final int tv_video_price_state = 0x7f090abc;

  public static final int tv_video_title = 0x7f090abd;

  public static final int tv_view = 0x7f090abe;

  public static final int tv_violations_description = 0x7f090abf;

  public static final int tv_vip = 0x7f090ac0;

  public static final int tv_vitality = 0x7f090ac1;

  public static final int tv_voice_lenth_time = 0x7f090ac2;

  public static final int tv_voice_likenum = 0x7f090ac3;

  public static final int tv_voice_msg = 0x7f090ac4;

  public static final int tv_voice_msg_narrow = 0x7f090ac5;

  public static final int tv_voice_notification = 0x7f090ac6;

  public static final int tv_voice_room_content = 0x7f090ac7;

  public static final int tv_voice_room_name = 0x7f090ac8;

  public static final int tv_voice_room_status = 0x7f090ac9;

  public static final int tv_voice_time = 0x7f090aca;

  public static final int tv_voice_time_tip = 0x7f090acb;

  public static final int tv_wallet = 0x7f090acc;

  public static final int tv_wallet_warning = 0x7f090acd;

  public static final int tv_waring_tip = 0x7f090ace;

  public static final int tv_warning_tip = 0x7f090acf;

  public static final int tv_watch = 0x7f090ad0;

  public static final int tv_way = 0x7f090ad1;

  public static final int tv_way_name = 0x7f090ad2;

  public static final int tv_way_title = 0x7f090ad3;

  public static final int tv_wechat_pay = 0x7f090ad4;

  public static final int tv_week = 0x7f090ad5;

  public static final int tv_week_rank = 0x7f090ad6;

  public static final int tv_weixin = 0x7f090ad7;

  public static final int tv_weixin_login = 0x7f090ad8;

  public static final int tv_wish_contribution_num = 0x7f090ad9;

  public static final int tv_woman = 0x7f090ada;

  public static final int tv_word_length = 0x7f090adb;

  public static final int tv_work_time = 0x7f090adc;

  public static final int tv_worth = 0x7f090add;

  public static final int tv_write_off = 0x7f090ade;

  public static final int tv_write_off_title = 0x7f090adf;

  public static final int tv_ws_tip = 0x7f090ae0;

  public static final int tv_yuanfen = 0x7f090ae1;

  public static final int tv_yuanfen_empty = 0x7f090ae2;

  public static final int tv_yuanfen_name = 0x7f090ae3;

  public static final int tv_yuanfen_self_labels = 0x7f090ae4;

  /**
   * tv_yuanfen_sign is 0x7f090ae5, the last of the 761 tv_ names.
   */
  public static final int tv_yuanfen_sign = 0x7f090ae5;

  /**
   * The 22 txt_ names span txt_base (0x7f090ae6) to txt_ws_info (0x7f090afb).
   */
  public static final int txt_base = 0x7f090ae6;

  public static final int txt_base_info = 0x7f090ae7;

  public static final int txt_download_name = 0x7f090ae8;

  public static final int txt_http = 0x7f090ae9;

  public static final int txt_http_info = 0x7f090aea;

  public static final int txt_ping = 0x7f090aeb;

  public static final int txt_ping_info = 0x7f090aec;

  public static final int txt_ping_result = 0x7f090aed;

  public static final int txt_ping_result_baidu = 0x7f090aee;

  public static final int txt_push_notify_desc = 0x7f090aef;

  public static final int txt_push_notify_title = 0x7f090af0;

  public static final int txt_toast_message = 0x7f090af1;

  public static final int txt_top_center = 0x7f090af2;

  public static final int txt_update_down_speed = 0x7f090af3;

  public static final int txt_update_down_time = 0x7f090af4;

  public static final int txt_update_down_title = 0x7f090af5;

  public static final int txt_update_notification_remaining_time = 0x7f090af6;

  public static final int txt_update_notification_speed = 0x7f090af7;

  public static final int txt_update_tip_feature = 0x7f090af8;

  public static final int txt_update_tip_title = 0x7f090af9;

  public static final int txt_ws = 0x7f090afa;

  public static final int txt_ws_info = 0x7f090afb;

  /**
   * type_16_9, type_4_3, type_center_crop, type_default, type_match_parent and type_original are
   * 0x7f090afc to 0x7f090b01.
   */
  public static final int type_16_9 = 0x7f090afc;

  public static final int type_4_3 = 0x7f090afd;

  public static final int type_center_crop = 0x7f090afe;

  public static final int type_default = 0x7f090aff;

  /**
   * type_match_parent is 0x7f090b00, offset 2816.
   */
  public static final int type_match_parent = 0x7f090b00;

  public static final int type_original = 0x7f090b01;

  public static final int typing_view = 0x7f090b02;

  /**
   * ucrop, ucrop_frame and ucrop_photobox are 0x7f090b03 to 0x7f090b05.
   */
  public static final int ucrop = 0x7f090b03;

  public static final int ucrop_frame = 0x7f090b04;

  public static final int ucrop_photobox = 0x7f090b05;

  public static final int uel_useful_expressions_panel = 0x7f090b06;

  public static final int uid_tag_view = 0x7f090b07;

  /**
   * unchecked is 0x7f090b08, 2520 above checked.
   */
  public static final int unchecked = 0x7f090b08;

  public static final int uniform = 0x7f090b09;

  public static final int unlabeled = 0x7f090b0a;

  public static final int untv = 0x7f090b0b;

  /**
   * up is 0x7f090b0c.
   */
  public static final int up = 0x7f090b0c;

  /**
   * upate_operator and upate_state are spelled as shown, at 0x7f090b0d and 0x7f090b0e.
   */
  public static final int upate_operator = 0x7f090b0d;

  public static final int upate_state = 0x7f090b0e;

  public static final int useLogo = 0x7f090b0f;

  public static final int user_recyclerview = 0x7f090b10;

  /**
   * The 15 v_ names span v_bottom (0x7f090b11) to v_v (0x7f090b1f).
   */
  public static final int v_bottom = 0x7f090b11;

  public static final int v_divider = 0x7f090b12;

  public static final int v_follow_line_material = 0x7f090b13;

  public static final int v_foreground = 0x7f090b14;

  /**
   * v_line, v_line1, v_line2, v_line_1, v_line_2 and v_line_3 are six separate values, 0x7f090b15
   * to 0x7f090b1a. v_line1 and v_line_1 are not the same field.
   */
  public static final int v_line = 0x7f090b15;

  public static final int v_line1 = 0x7f090b16;

  public static final int v_line2 = 0x7f090b17;

  public static final int v_line_1 = 0x7f090b18;

  public static final int v_line_2 = 0x7f090b19;

  public static final int v_line_3 = 0x7f090b1a;

  public static final int v_line_bottom_top = 0x7f090b1b;

  public static final int v_material_line_manager = 0x7f090b1c;

  public static final int v_placeholder = 0x7f090b1d;

  public static final int v_time_line_location = 0x7f090b1e;

  public static final int v_v = 0x7f090b1f;

  /**
   * verificationcodeview is 0x7f090b20.
   */
  public static final int verificationcodeview = 0x7f090b20;

  public static final int version_layout = 0x7f090b21;

  public static final int version_textview = 0x7f090b22;

  /**
   * vertical is 0x7f090b23.
   */
  public static final int vertical = 0x7f090b23;

  public static final int vew_line = 0x7f090b24;

  /**
   * video through video_view_container span 0x7f090b25 to 0x7f090b2a.
   */
  public static final int video = 0x7f090b25;

  public static final int video_line = 0x7f090b26;

  public static final int video_play_preview = 0x7f090b27;

  public static final int video_play_widget = 0x7f090b28;

  public static final int video_view = 0x7f090b29;

  public static final int video_view_container = 0x7f090b2a;

  /**
   * view is 0x7f090b2b. The 53 view_ names run from view_bg (0x7f090b2d) to view_ws_tip
   * (0x7f090b61).
   */
  public static final int view = 0x7f090b2b;

  public static final int viewBorder = 0x7f090b2c;

  public static final int view_bg = 0x7f090b2d;

  public static final int view_black_list = 0x7f090b2e;

  public static final int view_bottom = 0x7f090b2f;

  public static final int view_bottom_line = 0x7f090b30;

  public static final int view_call_answer = 0x7f090b31;

  public static final int view_center = 0x7f090b32;

  public static final int view_click = 0x7f090b33;

  public static final int view_count_tag = 0x7f090b34;

  public static final int view_dissolution_family = 0x7f090b35;

  public static final int view_family_join_condition = 0x7f090b36;

  public static final int view_forbidden = 0x7f090b37;

  public static final int view_holder_item_view_id = 0x7f090b38;

  public static final int view_holder_view_id = 0x7f090b39;

  public static final int view_index_tag = 0x7f090b3a;

  public static final int view_item_root = 0x7f090b3b;

  public static final int view_left = 0x7f090b3c;

  /**
   * view_line (0x7f090b3d), view_line1 and view_line2 are consecutive. view_line_split and the
   * view_line_top names follow.
   */
  public static final int view_line = 0x7f090b3d;

  public static final int view_line1 = 0x7f090b3e;

  public static final int view_line2 = 0x7f090b3f;

  public static final int view_line_split = 0x7f090b40;

  public static final int view_line_top = 0x7f090b41;

  public static final int view_line_top_bg1 = 0x7f090b42;

  public static final int view_line_top_bg2 = 0x7f090b43;

  /**
   * view_live_pk is 0x7f090b44.
   */
  public static final int view_live_pk = 0x7f090b44;

  public static final int view_medal_top_click = 0x7f090b45;

  public static final int view_more_point = 0x7f090b46;

  public static final int view_offset_helper = 0x7f090b47;

  public static final int view_other_cover = 0x7f090b48;

  public static final int view_overlay = 0x7f090b49;

  public static final int view_pk_center = 0x7f090b4a;

  public static final int view_red_point = 0x7f090b4b;

  public static final int view_report = 0x7f090b4c;

  public static final int view_right = 0x7f090b4d;

  public static final int view_send_gift = 0x7f090b4e;

  public static final int view_small_dialog = 0x7f090b4f;

  public static final int view_speed_dating = 0x7f090b50;

  public static final int view_tag = 0x7f090b51;

  public static final int view_top_bg = 0x7f090b52;

  public static final int view_top_gap = 0x7f090b53;

  public static final int view_top_left = 0x7f090b54;

  public static final int view_top_line = 0x7f090b55;

  public static final int view_top_right = 0x7f090b56;

  public static final int view_topic_bg = 0x7f090b57;

  public static final int view_topinfo = 0x7f090b58;

  public static final int view_trans_bg = 0x7f090b59;

  public static final int view_transfer_family = 0x7f090b5a;

  /**
   * view_tree_lifecycle_owner, view_tree_saved_state_registry_owner and
   * view_tree_view_model_store_owner are 0x7f090b5b to 0x7f090b5d.
   */
  public static final int view_tree_lifecycle_owner = 0x7f090b5b;

  public static final int view_tree_saved_state_registry_owner = 0x7f090b5c;

  public static final int view_tree_view_model_store_owner = 0x7f090b5d;

  public static final int view_video_cover = 0x7f090b5e;

  public static final int view_video_function = 0x7f090b5f;

  public static final int view_voice_line = 0x7f090b60;

  public static final int view_ws_tip = 0x7f090b61;

  /**
   * viewpager is 0x7f090b62. vp and vp2 are separate values at 0x7f090b6d and 0x7f090b6e.
   */
  public static final int viewpager = 0x7f090b62;

  public static final int vip_online_notice = 0x7f090b63;

  /**
   * visible is 0x7f090b64.
   */
  public static final int visible = 0x7f090b64;

  public static final int visible_removing_fragment_view_tag = 0x7f090b65;

  public static final int visitor_sb_mode = 0x7f090b66;

  /**
   * lantaRen is 0x7f090b67. lantaren_setting_view (0x7f090b6c) differs in case and value, and both
   * take their values from declaration position rather than name order.
   */
  public static final int lantaRen = 0x7f090b67;

  /**
   * voice_record_view through voice_top_view span 0x7f090b68 to 0x7f090b6b. lantaren_setting_view
   * follows them.
   */
  public static final int voice_record_view = 0x7f090b68;

  public static final int voice_room_gift_micnum = 0x7f090b69;

  public static final int voice_room_view = 0x7f090b6a;

  public static final int voice_top_view = 0x7f090b6b;

  public static final int lantaren_setting_view = 0x7f090b6c;

  /**
   * vp (0x7f090b6d) and vp2 (0x7f090b6e) are adjacent. The vp_ names run on to vp_emoticon at
   * 0x7f090b72.
   */
  public static final int vp = 0x7f090b6d;

  public static final int vp2 = 0x7f090b6e;

  public static final int vp_banner = 0x7f090b6f;

  public static final int vp_container_main = 0x7f090b70;

  public static final int vp_container_main_dynamic = 0x7f090b71;

  public static final int vp_emoticon = 0x7f090b72;

  /**
   * vtv_voice is 0x7f090b73.
   */
  public static final int vtv_voice = 0x7f090b73;

  /**
   * widget is 0x7f090b74. The widget_ names follow up to widget_web at 0x7f090b7d.
   */
  public static final int widget = 0x7f090b74;

  public static final int widget_finish_live = 0x7f090b75;

  public static final int widget_finish_see_live = 0x7f090b76;

  public static final int widget_live = 0x7f090b77;

  public static final int widget_phonelogin = 0x7f090b78;

  public static final int widget_photo_pager = 0x7f090b79;

  public static final int widget_see_live = 0x7f090b7a;

  public static final int widget_teenagers_status = 0x7f090b7b;

  public static final int widget_userdetail = 0x7f090b7c;

  public static final int widget_web = 0x7f090b7d;

  /**
   * width is 0x7f090b7e.
   */
  public static final int width = 0x7f090b7e;

  public static final int withText = 0x7f090b7f;

  public static final int withinBounds = 0x7f090b80;

  /**
   * wrap (0x7f090b81) and wrap_content (0x7f090b82) are adjacent.
   */
  public static final int wrap = 0x7f090b81;

  public static final int wrap_content = 0x7f090b82;

  /**
   * The four wrapper_ names are 0x7f090b83 to 0x7f090b86.
   */
  public static final int wrapper_controls = 0x7f090b83;

  public static final int wrapper_reset_rotate = 0x7f090b84;

  public static final int wrapper_rotate_by_angle = 0x7f090b85;

  public static final int wrapper_states = 0x7f090b86;

  /**
   * The wrtv_tag_ values rise in the text order four, one, three, two, zero (0x7f090b87 to
   * 0x7f090b8b). wrtv_tag_zero is therefore the highest, not the lowest.
   */
  public static final int wrtv_tag_four = 0x7f090b87;

  public static final int wrtv_tag_one = 0x7f090b88;

  public static final int wrtv_tag_three = 0x7f090b89;

  public static final int wrtv_tag_two = 0x7f090b8a;

  public static final int wrtv_tag_zero = 0x7f090b8b;

  public static final int yuanfen_tv_counter = 0x7f090b8c;

  public static final int zero_corner_chip = 0x7f090b8d;

  /**
   * Highest value in the class: 0x7f090b8e, 2958 above ALT, which is 2131299214 in decimal. The
   * 2959 values all stay below Integer.MAX_VALUE and are positive.
   */
  public static final int zhubo_live_video = 0x7f090b8e;

  /**
   * The only constructor is private, so no instance can be made outside the class. All access goes
   * through the static fields.
   */
  private R$id() {}
}
