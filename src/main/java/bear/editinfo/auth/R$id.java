/*
 * Defines a table of named int constants whose hex values rise from 0x7f090001 at the top to
 * 0x7f090b8d at the end, in the same order as the names sorted by character code. Other code uses
 * these names in place of the bare numbers. The class has no methods, no instance fields and no
 * mutable state: every member is a public static final int set from a literal, and a private
 * constructor blocks instantiation. Each field is a compile-time constant, so the Java compiler
 * copies its value into every class compiled against it, and those classes must be rebuilt
 * whenever a value here changes.
 */
package bear.editinfo.auth;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated, so members are reached only as R$id.NAME. The dollar sign is a legal identifier
 * character and is written exactly as shown when the class is referenced from source.
 */
public final class R$id {
  /**
   * First and lowest value in the table, 0x7f090001, which is 2131296257 in decimal. The top byte
   * 0x7f is below 0x80, so this and every later value is a positive int, and signed comparisons
   * such as < order them the same way as the hex text.
   */
  public static final int Accordion = 0x7f090001;

  public static final int BLOCK = 0x7f090002;

  public static final int BOTH = 0x7f090003;

  /**
   * Uppercase BOTTOM (0x7f090004) and lowercase bottom further down (0x7f0900f4) are separate
   * fields with different values, because Java identifiers are case sensitive. Using the wrong
   * spelling still compiles but yields a different int.
   */
  public static final int BOTTOM = 0x7f090004;

  /**
   * BOTTOM_END and BOTTOM_START hold 0x7f090005 and 0x7f090006. The names sort by character code,
   * so END comes before START, and Background2Foreground follows both because uppercase 'O' (0x4F)
   * sorts before lowercase 'a' (0x61).
   */
  public static final int BOTTOM_END = 0x7f090005;

  public static final int BOTTOM_START = 0x7f090006;

  public static final int Background2Foreground = 0x7f090007;

  /**
   * Backward (0x7f090008) and Forward (0x7f090014) are twelve apart only because of where each
   * name falls in the sorted order. Neither value can be computed from the other.
   */
  public static final int Backward = 0x7f090008;

  /**
   * The value steps from 0x7f090008 to 0x7f09000a here, so neighbouring fields do not always
   * differ by one. Code that walks a range of these ints by adding one would hit numbers that no
   * field in this class holds.
   */
  public static final int CubeIn = 0x7f09000a;

  public static final int Default = 0x7f09000b;

  public static final int DepthPage = 0x7f09000c;

  /**
   * Fade (0x7f09000e) is distinct from the lowercase fade declared later (0x7f0901dc). A switch
   * that lists one of them as a case label does not match the other.
   */
  public static final int Fade = 0x7f09000e;

  public static final int FixedBehind = 0x7f09000f;

  public static final int FixedFront = 0x7f090010;

  public static final int FlipHorizontal = 0x7f090011;

  public static final int FlipPage = 0x7f090012;

  public static final int Foreground2Background = 0x7f090013;

  public static final int Forward = 0x7f090014;

  /**
   * Full (0x7f090015) and Half (0x7f090016) are adjacent only because their names sort next to
   * each other, not because they form a pair.
   */
  public static final int Full = 0x7f090015;

  public static final int Half = 0x7f090016;

  /**
   * LEFT (0x7f090017) and LEFT_RIGHT (0x7f090018) differ from lowercase left (0x7f090441) and
   * left_right (0x7f090444). All four are separate constants, and each compares equal only to
   * itself.
   */
  public static final int LEFT = 0x7f090017;

  public static final int LEFT_RIGHT = 0x7f090018;

  /**
   * MatchLayout sits at 0x7f09001a, again skipping one number after LEFT_RIGHT, so adjacency in
   * the file does not imply a difference of one.
   */
  public static final int MatchLayout = 0x7f09001a;

  /**
   * NONE (0x7f09001b) and the lowercase none (0x7f09054f) are separate values, even though the
   * spellings differ only in case.
   */
  public static final int NONE = 0x7f09001b;

  /**
   * NORMAL (0x7f09001c) differs from lowercase normal (0x7f090550). Comparing an int against the
   * wrong one gives false without any compile error.
   */
  public static final int NORMAL = 0x7f09001c;

  /**
   * NO_DEBUG follows NORMAL because 'R' (0x52) sorts before '_' (0x5F) when the names are ordered
   * by character code.
   */
  public static final int NO_DEBUG = 0x7f09001d;

  /**
   * RIGHT (0x7f09001e) and lowercase right (0x7f0905cf) are separate constants. Only the exact
   * spelling selects the value.
   */
  public static final int RIGHT = 0x7f09001e;

  /**
   * RotateDown (0x7f09001f) and RotateUp (0x7f090020) are consecutive because "Down" sorts before
   * "Up".
   */
  public static final int RotateDown = 0x7f09001f;

  public static final int RotateUp = 0x7f090020;

  public static final int SELECT = 0x7f090021;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take the consecutive values 0x7f090023, 0x7f090024 and
   * 0x7f090025, following SELECT at 0x7f090021.
   */
  public static final int SHOW_ALL = 0x7f090023;

  public static final int SHOW_PATH = 0x7f090024;

  public static final int SHOW_PROGRESS = 0x7f090025;

  /**
   * Scale holds 0x7f09002a, five above SHOW_PROGRESS. It is a different field from lowercase scale
   * (0x7f0906ea).
   */
  public static final int Scale = 0x7f09002a;

  public static final int Stack = 0x7f09002b;

  /**
   * TOP (0x7f09002c) and TOP_BOTTOM (0x7f09002d) are separate from lowercase top (0x7f0907d1) and
   * top_bottom (0x7f0907d3).
   */
  public static final int TOP = 0x7f09002c;

  public static final int TOP_BOTTOM = 0x7f09002d;

  /**
   * TOP_END (0x7f09002e) comes before TOP_START (0x7f09002f) for the same character-code reason as
   * the BOTTOM pair.
   */
  public static final int TOP_END = 0x7f09002e;

  public static final int TOP_START = 0x7f09002f;

  /**
   * TRIANGLE (0x7f090030) is separate from lowercase triangle (0x7f0907e3).
   */
  public static final int TRIANGLE = 0x7f090030;

  public static final int Tablet = 0x7f090031;

  public static final int Translate = 0x7f090032;

  /**
   * ZoomIn, ZoomOut and ZoomOutSlide take 0x7f090033, 0x7f090034 and 0x7f090035. ZoomOutSlide is
   * the last name that starts with an uppercase letter.
   */
  public static final int ZoomIn = 0x7f090033;

  public static final int ZoomOut = 0x7f090034;

  public static final int ZoomOutSlide = 0x7f090035;

  /**
   * From here on every name starts with a lowercase letter. They continue upward from 0x7f090036,
   * because uppercase initials all sort before lowercase ones.
   */
  public static final int accelerate = 0x7f090036;

  public static final int accessibility_action_clickable_span = 0x7f090037;

  /**
   * Thirty-two fields, _0 through _31, fill 0x7f090038 to 0x7f090057 in text order, not numeric
   * order: _1 (0x7f090039) is followed by _10 (0x7f09003a), and _2 lands at 0x7f090044. To get the
   * value for a number n, name the field; adding n to _0 does not work.
   */
  public static final int accessibility_custom_action_0 = 0x7f090038;

  public static final int accessibility_custom_action_1 = 0x7f090039;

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
   * Worked case: adding 2 to _0 gives 0x7f09003a, which is the value of _10. The value held by _2
   * is 0x7f090044, reached only after _10 through _19.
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
   * _3 (0x7f09004f) is followed by _30 and _31 before _4, because text order puts "30" and "31"
   * between "3" and "4".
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
   * _9 closes the series at 0x7f090057, and acl_container continues at 0x7f090058. No gap
   * separates the series from the next field.
   */
  public static final int accessibility_custom_action_9 = 0x7f090057;

  public static final int acl_container = 0x7f090058;

  public static final int acl_content = 0x7f090059;

  /**
   * acl_content_contaienr (0x7f09005a) and acl_content_container (0x7f09005b) differ in spelling
   * and in value. They are separate entries and cannot stand in for each other.
   */
  public static final int acl_content_contaienr = 0x7f09005a;

  public static final int acl_content_container = 0x7f09005b;

  /**
   * acl_root holds 0x7f09005d, one number beyond the step of one after acl_content_container.
   */
  public static final int acl_root = 0x7f09005d;

  public static final int action = 0x7f09005e;

  /**
   * action (0x7f09005e) and action0 (0x7f09005f) are adjacent because a name sorts directly before
   * the same name with a character appended.
   */
  public static final int action0 = 0x7f09005f;

  /**
   * The action_bar family runs consecutively from 0x7f090060 to 0x7f090066. Each suffix gets its
   * own value, and no field here links one member to another.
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

  /**
   * action_menu_presenter (0x7f09006c) follows action_menu_divider (0x7f09006b) because "divider"
   * sorts before "presenter".
   */
  public static final int action_menu_presenter = 0x7f09006c;

  public static final int action_mode_bar = 0x7f09006d;

  public static final int action_mode_bar_stub = 0x7f09006e;

  public static final int action_mode_close_button = 0x7f09006f;

  public static final int action_text = 0x7f090070;

  public static final int actions = 0x7f090071;

  public static final int activity_chooser_view_content = 0x7f090072;

  /**
   * add holds 0x7f090073, and aiv_avatar follows at 0x7f090075, another place where the step
   * between neighbours is two.
   */
  public static final int add = 0x7f090073;

  public static final int aiv_avatar = 0x7f090075;

  public static final int alertTitle = 0x7f090076;

  public static final int aligned = 0x7f090077;

  public static final int all = 0x7f090078;

  public static final int all_et_content_container = 0x7f09007a;

  public static final int all_rank_container = 0x7f09007b;

  public static final int allsize_textview = 0x7f09007e;

  /**
   * always (0x7f09007f) and never, much later (0x7f09054b), are far apart only because of
   * alphabetical placement.
   */
  public static final int always = 0x7f09007f;

  /**
   * animateToEnd (0x7f090080) precedes animateToStart (0x7f090081). The uppercase E and S decide
   * the order.
   */
  public static final int animateToEnd = 0x7f090080;

  public static final int animateToStart = 0x7f090081;

  public static final int ansenLinearLayout_container = 0x7f090083;

  public static final int appsize_textview = 0x7f090086;

  public static final int arc = 0x7f090087;

  public static final int arl_medal = 0x7f090089;

  public static final int arl_svga_container = 0x7f09008a;

  public static final int asConfigured = 0x7f09008b;

  public static final int async = 0x7f09008c;

  /**
   * atv_age starts a run of atv_ names whose values rise in uneven steps, for example 0x7f09008d
   * to 0x7f090090 to the next field.
   */
  public static final int atv_age = 0x7f09008d;

  public static final int atv_apply_join = 0x7f090090;

  public static final int atv_center = 0x7f090091;

  public static final int atv_common_words = 0x7f090092;

  public static final int atv_left = 0x7f090095;

  public static final int atv_name = 0x7f090099;

  public static final int atv_right = 0x7f09009c;

  public static final int atv_time = 0x7f09009e;

  public static final int atv_useful_expressions = 0x7f0900a0;

  public static final int atv_useful_expressions_more = 0x7f0900a1;

  public static final int authsdk_checkbox_view = 0x7f0900a4;

  public static final int authsdk_login_view = 0x7f0900a7;

  public static final int authsdk_protocol_view = 0x7f0900ac;

  public static final int auto = 0x7f0900b2;

  /**
   * autoComplete, autoCompleteToEnd and autoCompleteToStart are consecutive, 0x7f0900b3 to
   * 0x7f0900b5. The shorter name sorts first because it is a prefix of the others.
   */
  public static final int autoComplete = 0x7f0900b3;

  public static final int autoCompleteToEnd = 0x7f0900b4;

  public static final int autoCompleteToStart = 0x7f0900b5;

  public static final int av_gray = 0x7f0900b8;

  public static final int av_point = 0x7f0900ba;

  /**
   * b_top holds 0x7f0900bf and sorts after av_point because 'b' follows 'a'.
   */
  public static final int b_top = 0x7f0900bf;

  public static final int back = 0x7f0900c0;

  public static final int banner_data_key = 0x7f0900c2;

  public static final int banner_pos_key = 0x7f0900c4;

  public static final int banner_root = 0x7f0900c5;

  public static final int barrage_view_holder = 0x7f0900c8;

  public static final int barrier = 0x7f0900c9;

  public static final int base_view = 0x7f0900ca;

  /**
   * baseline (0x7f0900cb) and beginning (0x7f0900ed) are thirty-four apart, the widest step
   * between neighbours this far into the table.
   */
  public static final int baseline = 0x7f0900cb;

  public static final int beginning = 0x7f0900ed;

  public static final int bevel = 0x7f0900ee;

  public static final int bg_nickname = 0x7f0900ef;

  public static final int bg_root = 0x7f0900f0;

  public static final int big_video_view_container = 0x7f0900f1;

  /**
   * bl_tr (0x7f0900f2), br_tl (0x7f0900fa), tl_br (0x7f0907c8) and tr_bl (0x7f0907db) are four
   * unrelated values. A name written in reverse does not give a related number.
   */
  public static final int bl_tr = 0x7f0900f2;

  public static final int blocking = 0x7f0900f3;

  /**
   * Lowercase bottom is 0x7f0900f4, not the 0x7f090004 held by uppercase BOTTOM.
   */
  public static final int bottom = 0x7f0900f4;

  /**
   * bottomLine (0x7f0900f5) and bottom_line (0x7f0900f6) differ only in style of spelling, yet
   * they are separate constants. Code must use the exact one it means.
   */
  public static final int bottomLine = 0x7f0900f5;

  public static final int bottom_line = 0x7f0900f6;

  public static final int bottom_top = 0x7f0900f8;

  public static final int bounce = 0x7f0900f9;

  public static final int br_tl = 0x7f0900fa;

  /**
   * btnCheck (0x7f0900fc) and btnOk (0x7f0900fd) sort before btn_camera_pop_album because
   * uppercase letters come before the underscore.
   */
  public static final int btnCheck = 0x7f0900fc;

  public static final int btnOk = 0x7f0900fd;

  /**
   * The four btn_camera_pop_ fields run consecutively from 0x7f0900fe to 0x7f090101, ordered as
   * album, camera, cancel, normal.
   */
  public static final int btn_camera_pop_album = 0x7f0900fe;

  public static final int btn_camera_pop_camera = 0x7f0900ff;

  public static final int btn_camera_pop_cancel = 0x7f090100;

  public static final int btn_camera_pop_normal = 0x7f090101;

  public static final int btn_cancel = 0x7f090102;

  public static final int btn_commit = 0x7f090104;

  public static final int btn_network_error = 0x7f090105;

  public static final int btn_top_left = 0x7f090108;

  public static final int btn_top_right = 0x7f090109;

  /**
   * btn_update_down_install, btn_update_tip_ignore and btn_update_tip_update take 0x7f09010a to
   * 0x7f09010c, one apart.
   */
  public static final int btn_update_down_install = 0x7f09010a;

  public static final int btn_update_tip_ignore = 0x7f09010b;

  public static final int btn_update_tip_update = 0x7f09010c;

  public static final int btn_voice = 0x7f09010d;

  public static final int btn_wx_voice = 0x7f09010e;

  public static final int buttonPanel = 0x7f09010f;

  public static final int cameraView = 0x7f090112;

  public static final int cancel_action = 0x7f090115;

  public static final int cancel_bg = 0x7f090116;

  public static final int cancel_button = 0x7f090117;

  public static final int cancel_imageview = 0x7f090118;

  public static final int capture_layout = 0x7f090119;

  public static final int category_header = 0x7f09011a;

  public static final int category_main_container = 0x7f09011b;

  public static final int cb_open_accost = 0x7f09011d;

  public static final int cb_original = 0x7f09011e;

  /**
   * center, centerCrop, centerInside and center_follow run from 0x7f090121 to 0x7f090124. The
   * underscore form sorts last because '_' has a higher code than any uppercase letter.
   */
  public static final int center = 0x7f090121;

  public static final int centerCrop = 0x7f090122;

  public static final int centerInside = 0x7f090123;

  public static final int center_follow = 0x7f090124;

  public static final int chain = 0x7f090127;

  public static final int charm = 0x7f090129;

  public static final int chat = 0x7f09012a;

  public static final int chat_auth = 0x7f09012b;

  /**
   * check (0x7f09012e), checkbox (0x7f09012f) and checked (0x7f090130) are consecutive, and
   * unchecked near the end (0x7f090b08) is separate from all three.
   */
  public static final int check = 0x7f09012e;

  public static final int checkbox = 0x7f09012f;

  public static final int checked = 0x7f090130;

  /**
   * chip, chip1, chip2 and chip3 hold 0x7f090131 to 0x7f090134. The step of one follows from the
   * sort order here, not from any formula in the code.
   */
  public static final int chip = 0x7f090131;

  public static final int chip1 = 0x7f090132;

  public static final int chip2 = 0x7f090133;

  public static final int chip3 = 0x7f090134;

  public static final int chip_group = 0x7f090135;

  public static final int chronometer = 0x7f090136;

  public static final int circle_center = 0x7f090137;

  public static final int circularProgressBar = 0x7f090138;

  public static final int circular_bubble = 0x7f090139;

  /**
   * The cl_ names climb unevenly, for example cl_container at 0x7f090140 and cl_gift_root at
   * 0x7f090146, so distances between them carry no meaning.
   */
  public static final int cl_comming_no_mount = 0x7f09013f;

  public static final int cl_container = 0x7f090140;

  public static final int cl_gift_root = 0x7f090146;

  public static final int cl_gift_special = 0x7f090147;

  public static final int cl_member_comming = 0x7f09014c;

  public static final int cl_mount_special = 0x7f09014d;

  public static final int cl_noble_member_comming = 0x7f09014e;

  public static final int cl_root = 0x7f090152;

  public static final int cl_root_container = 0x7f090153;

  public static final int cl_special_effects_rootview = 0x7f090157;

  public static final int clamp = 0x7f090161;

  public static final int classicsfooter = 0x7f090162;

  public static final int clear_text = 0x7f090163;

  public static final int clipview = 0x7f090166;

  /**
   * clockwise (0x7f090167) and counterclockwise (0x7f090179) are unrelated values. Negating or
   * offsetting one does not produce the other.
   */
  public static final int clockwise = 0x7f090167;

  public static final int collapseActionView = 0x7f090168;

  public static final int commonTabLayout = 0x7f090169;

  public static final int confirm_button = 0x7f09016b;

  public static final int container = 0x7f09016c;

  public static final int content = 0x7f09016d;

  public static final int contentPanel = 0x7f09016e;

  public static final int content_layout = 0x7f090170;

  public static final int content_textview = 0x7f090171;

  public static final int contiguous = 0x7f090172;

  public static final int controls_shadow = 0x7f090175;

  public static final int controls_wrapper = 0x7f090176;

  public static final int coordinator = 0x7f090177;

  /**
   * cos (0x7f090178) and sin (0x7f090711) are independent constants, and no arithmetic relation
   * links them.
   */
  public static final int cos = 0x7f090178;

  public static final int counterclockwise = 0x7f090179;

  public static final int cpi = 0x7f09017b;

  public static final int custom = 0x7f09017e;

  public static final int customPanel = 0x7f09017f;

  public static final int cut = 0x7f090180;

  public static final int cwebview_main = 0x7f090181;

  public static final int daimajia_slider_image = 0x7f090182;

  public static final int daimajia_slider_viewpager = 0x7f090183;

  public static final int dataBinding = 0x7f090184;

  public static final int date_picker_actions = 0x7f090185;

  public static final int decelerate = 0x7f090186;

  public static final int decelerateAndComplete = 0x7f090187;

  public static final int decor_content_parent = 0x7f090188;

  public static final int default_activity_button = 0x7f090189;

  /**
   * The six default_*_indicator fields run consecutively from 0x7f09018a to 0x7f09018f, ordered by
   * their text, not by screen position.
   */
  public static final int default_bottom_left_indicator = 0x7f09018a;

  public static final int default_bottom_right_indicator = 0x7f09018b;

  public static final int default_center_bottom_indicator = 0x7f09018c;

  public static final int default_center_top_indicator = 0x7f09018d;

  public static final int default_center_top_left_indicator = 0x7f09018e;

  public static final int default_center_top_right_indicator = 0x7f09018f;

  public static final int default_fortune = 0x7f090190;

  /**
   * deltaRelative holds 0x7f090191, and description follows at 0x7f090193.
   */
  public static final int deltaRelative = 0x7f090191;

  public static final int description = 0x7f090193;

  public static final int description_layout = 0x7f090194;

  public static final int design_bottom_sheet = 0x7f090195;

  public static final int design_menu_item_action_area = 0x7f090196;

  public static final int design_menu_item_action_area_stub = 0x7f090197;

  public static final int design_menu_item_text = 0x7f090198;

  public static final int design_navigation_view = 0x7f090199;

  public static final int dialog_button = 0x7f09019a;

  public static final int dialog_title = 0x7f09019b;

  public static final int dialog_view_bg = 0x7f09019c;

  public static final int dialog_window_background = 0x7f09019d;

  public static final int disableHome = 0x7f0901a0;

  public static final int disjoint = 0x7f0901a3;

  public static final int disposable = 0x7f0901a4;

  public static final int divider = 0x7f0901a5;

  public static final int down = 0x7f0901a6;

  public static final int download_info_progress = 0x7f0901a7;

  /**
   * dragDown, dragEnd, dragLeft, dragRight, dragStart and dragUp hold 0x7f0901a8 to 0x7f0901ad in
   * text order. Treating them as an index by subtracting dragDown would tie callers to that order.
   */
  public static final int dragDown = 0x7f0901a8;

  public static final int dragEnd = 0x7f0901a9;

  public static final int dragLeft = 0x7f0901aa;

  public static final int dragRight = 0x7f0901ab;

  public static final int dragStart = 0x7f0901ac;

  public static final int dragUp = 0x7f0901ad;

  public static final int dropdown_menu = 0x7f0901ae;

  public static final int dynamic = 0x7f0901b0;

  /**
   * easeIn (0x7f0901b1), easeInOut (0x7f0901b2) and easeOut (0x7f0901b3) follow the rule that a
   * prefix sorts before any longer name that extends it.
   */
  public static final int easeIn = 0x7f0901b1;

  public static final int easeInOut = 0x7f0901b2;

  public static final int easeOut = 0x7f0901b3;

  public static final int ed_title_name_value = 0x7f0901b4;

  public static final int edit = 0x7f0901b5;

  public static final int edit_query = 0x7f0901b7;

  public static final int el_emoticon_panel = 0x7f0901ba;

  public static final int elastic = 0x7f0901bb;

  public static final int enable_service_text = 0x7f0901bc;

  /**
   * end (0x7f0901bd) and endToStart (0x7f0901be) pair loosely with start (0x7f090735) and
   * startToEnd (0x7f090737). Values in each pair are one or two apart only by sort position.
   */
  public static final int end = 0x7f0901bd;

  public static final int endToStart = 0x7f0901be;

  public static final int end_padder = 0x7f0901bf;

  /**
   * The et_ fields rise from 0x7f0901c4 to 0x7f0901d1 with several steps larger than one.
   */
  public static final int et_content = 0x7f0901c4;

  public static final int et_diamond_num = 0x7f0901c5;

  public static final int et_monologue = 0x7f0901ca;

  public static final int et_nickname = 0x7f0901cc;

  public static final int et_redpacket_content = 0x7f0901cf;

  public static final int et_redpacket_num = 0x7f0901d0;

  public static final int et_remark = 0x7f0901d1;

  public static final int expand_activities_button = 0x7f0901d7;

  public static final int expanded_menu = 0x7f0901d8;

  /**
   * Lowercase fade is 0x7f0901dc. It never equals uppercase Fade's 0x7f09000e.
   */
  public static final int fade = 0x7f0901dc;

  public static final int family = 0x7f0901dd;

  public static final int family_border = 0x7f0901df;

  public static final int family_designation = 0x7f0901e0;

  /**
   * fill, fillCenter, fillEnd, fillRipple and fillStart run from 0x7f0901e3 to 0x7f0901e7, and
   * filled follows later at 0x7f0901ea.
   */
  public static final int fill = 0x7f0901e3;

  public static final int fillCenter = 0x7f0901e4;

  public static final int fillEnd = 0x7f0901e5;

  public static final int fillRipple = 0x7f0901e6;

  public static final int fillStart = 0x7f0901e7;

  public static final int filled = 0x7f0901ea;

  public static final int first_image = 0x7f0901ec;

  /**
   * The fit* group spans 0x7f0901ed to 0x7f0901f2. fitStart (0x7f0901f0) and fitXY (0x7f0901f2)
   * are two apart.
   */
  public static final int fitBottomStart = 0x7f0901ed;

  public static final int fitCenter = 0x7f0901ee;

  public static final int fitEnd = 0x7f0901ef;

  public static final int fitStart = 0x7f0901f0;

  public static final int fitXY = 0x7f0901f2;

  public static final int fixed = 0x7f0901f3;

  /**
   * The fl_ fields climb from 0x7f0901f4 to 0x7f090207 in uneven steps.
   */
  public static final int fl_ad = 0x7f0901f4;

  public static final int fl_ad_banner = 0x7f0901f5;

  public static final int fl_avatar = 0x7f0901f6;

  public static final int fl_bg = 0x7f0901f8;

  public static final int fl_info = 0x7f0901ff;

  public static final int fl_iv_call = 0x7f090201;

  public static final int fl_ring_gift = 0x7f090205;

  public static final int fl_root = 0x7f090206;

  public static final int fl_top_info = 0x7f090207;

  public static final int flip = 0x7f090208;

  public static final int floating = 0x7f090209;

  public static final int focusCrop = 0x7f09020b;

  public static final int folder_list = 0x7f09020c;

  public static final int follow = 0x7f09020d;

  public static final int follow_center = 0x7f09020e;

  public static final int follow_placeholder = 0x7f09020f;

  public static final int forever = 0x7f090210;

  /**
   * fragment_container_view_tag holds 0x7f090213. Like every field here, its value is inlined into
   * callers at compile time, so those callers are not updated by recompiling this class alone.
   */
  public static final int fragment_container_view_tag = 0x7f090213;

  public static final int from_text = 0x7f090215;

  public static final int front = 0x7f090216;

  public static final int ghost_view = 0x7f09021d;

  public static final int ghost_view_holder = 0x7f09021e;

  public static final int gift_combo_view = 0x7f09021f;

  public static final int gift_streamer_view = 0x7f090222;

  public static final int gift_svg = 0x7f090223;

  public static final int gift_svga_status = 0x7f090224;

  public static final int gift_video_view = 0x7f090225;

  public static final int giftview = 0x7f090226;

  public static final int glide_custom_view_target_tag = 0x7f090227;

  /**
   * gone (0x7f090228), invisible (0x7f090266) and visible (0x7f090b64) are three unrelated ints.
   * The code gives them no order or numeric meaning beyond their values.
   */
  public static final int gone = 0x7f090228;

  public static final int group = 0x7f09022b;

  public static final int group_divider = 0x7f09022c;

  public static final int guideline = 0x7f090230;

  public static final int gv_more_panel = 0x7f090231;

  public static final int header_title = 0x7f090232;

  /**
   * height holds 0x7f090234 and width holds 0x7f090b7e. They are unrelated despite the paired
   * names.
   */
  public static final int height = 0x7f090234;

  public static final int hms_message_text = 0x7f090236;

  public static final int hms_progress_bar = 0x7f090237;

  public static final int hms_progress_text = 0x7f090238;

  public static final int hollow = 0x7f090239;

  public static final int home = 0x7f09023a;

  public static final int homeAsUp = 0x7f09023b;

  public static final int honorRequest = 0x7f09023d;

  /**
   * horizontal (0x7f09023e) and horizontalProgressBar (0x7f09023f) are neighbours by prefix.
   * vertical (0x7f090b23) sits far away.
   */
  public static final int horizontal = 0x7f09023e;

  public static final int horizontalProgressBar = 0x7f09023f;

  public static final int htv_content = 0x7f090241;

  public static final int ib_buling_buling = 0x7f090243;

  public static final int ib_delete = 0x7f090244;

  public static final int icon = 0x7f090245;

  public static final int icon_group = 0x7f090248;

  /**
   * id_recycler holds 0x7f09024d, next to ifRoom at 0x7f09024e.
   */
  public static final int id_recycler = 0x7f09024d;

  public static final int ifRoom = 0x7f09024e;

  public static final int ignore = 0x7f09024f;

  public static final int ignoreRequest = 0x7f090250;

  /**
   * image and imageStatus are 0x7f090251 and 0x7f090252, and image_avatar follows at 0x7f090254.
   */
  public static final int image = 0x7f090251;

  public static final int imageStatus = 0x7f090252;

  public static final int image_avatar = 0x7f090254;

  public static final int image_flash = 0x7f090255;

  public static final int image_preview = 0x7f090256;

  public static final int image_switch = 0x7f090257;

  public static final int image_view_crop = 0x7f090258;

  public static final int image_view_logo = 0x7f090259;

  /**
   * image_view_state_aspect_ratio, _rotate and _scale take 0x7f09025a to 0x7f09025c. The plain
   * state_aspect_ratio, state_rotate and state_scale later on are separate values.
   */
  public static final int image_view_state_aspect_ratio = 0x7f09025a;

  public static final int image_view_state_rotate = 0x7f09025b;

  public static final int image_view_state_scale = 0x7f09025c;

  public static final int img_icon = 0x7f09025f;

  public static final int img_push_notify_avatar = 0x7f090260;

  public static final int incompressible = 0x7f090262;

  public static final int indicator_arrow = 0x7f090263;

  public static final int indicator_container = 0x7f090264;

  public static final int info = 0x7f090265;

  public static final int invisible = 0x7f090266;

  public static final int inward = 0x7f090267;

  public static final int isb_progress = 0x7f090268;

  public static final int italic = 0x7f090269;

  public static final int item_id_default = 0x7f09026a;

  public static final int item_touch_helper_previous_elevation = 0x7f09026d;

  /**
   * ivArrow (0x7f09026e) and iv_arrow (0x7f090283) are different constants, and so are ivImage and
   * iv_image (0x7f090331). Each must be spelled as declared.
   */
  public static final int ivArrow = 0x7f09026e;

  public static final int ivImage = 0x7f09026f;

  public static final int ivLeftShow = 0x7f090270;

  public static final int ivPicture = 0x7f090271;

  public static final int ivPlay = 0x7f090272;

  public static final int iv_ad_close = 0x7f090274;

  public static final int iv_agreement = 0x7f090277;

  public static final int iv_anchor_narrow = 0x7f09027c;

  public static final int iv_arrow = 0x7f090283;

  public static final int iv_audio = 0x7f090285;

  public static final int iv_audio_refresh = 0x7f090288;

  public static final int iv_auth = 0x7f090289;

  /**
   * iv_avatar is 0x7f09028c. Because it is a constant expression, it can appear as a case label in
   * a switch, and two case labels with equal values would fail to compile.
   */
  public static final int iv_avatar = 0x7f09028c;

  public static final int iv_avatar_bg = 0x7f09028d;

  public static final int iv_avatar_one = 0x7f09028e;

  public static final int iv_avatar_two = 0x7f090292;

  public static final int iv_ball = 0x7f090295;

  public static final int iv_bg = 0x7f09029a;

  public static final int iv_bg_preview = 0x7f09029c;

  public static final int iv_big_avatar = 0x7f09029d;

  public static final int iv_big_img = 0x7f09029f;

  public static final int iv_bubble_noble = 0x7f0902a4;

  public static final int iv_bulingbuling = 0x7f0902a5;

  public static final int iv_button = 0x7f0902a6;

  public static final int iv_call = 0x7f0902a8;

  public static final int iv_call_answer = 0x7f0902a9;

  public static final int iv_camera = 0x7f0902aa;

  public static final int iv_camera_localsetting = 0x7f0902ab;

  public static final int iv_cancel = 0x7f0902ac;

  /**
   * The iv_ block grows in uneven steps, for example iv_cancel 0x7f0902ac then iv_chat_card
   * 0x7f0902b5.
   */
  public static final int iv_chat_card = 0x7f0902b5;

  public static final int iv_check_tag = 0x7f0902b9;

  public static final int iv_clear = 0x7f0902ba;

  public static final int iv_clear_text = 0x7f0902bb;

  public static final int iv_close = 0x7f0902bd;

  public static final int iv_coming_bg_svga = 0x7f0902c2;

  public static final int iv_cover_small = 0x7f0902cb;

  public static final int iv_cover_video = 0x7f0902cc;

  public static final int iv_cover_video_play = 0x7f0902cd;

  public static final int iv_designation_bg = 0x7f0902d7;

  public static final int iv_dialog_close = 0x7f0902d9;

  public static final int iv_dialog_narrow = 0x7f0902da;

  public static final int iv_diamond_tag = 0x7f0902db;

  public static final int iv_diamond_top = 0x7f0902dc;

  public static final int iv_dismiss = 0x7f0902dd;

  public static final int iv_dot = 0x7f0902df;

  public static final int iv_emoticon = 0x7f0902e9;

  public static final int iv_end = 0x7f0902eb;

  public static final int iv_expired = 0x7f0902f2;

  public static final int iv_float_cover_small = 0x7f090303;

  public static final int iv_frame_bg = 0x7f090308;

  public static final int iv_gift = 0x7f09030c;

  public static final int iv_giftstreamer_svga = 0x7f09030e;

  /**
   * iv_hang_up (0x7f09031f) and iv_hangup (0x7f090320) are adjacent but distinct. They differ by
   * one and match different views.
   */
  public static final int iv_hang_up = 0x7f09031f;

  public static final int iv_hangup = 0x7f090320;

  public static final int iv_head = 0x7f090321;

  public static final int iv_horn = 0x7f090326;

  public static final int iv_icon = 0x7f090329;

  public static final int iv_image = 0x7f090331;

  public static final int iv_image_in_review = 0x7f090332;

  public static final int iv_image_status = 0x7f090334;

  public static final int iv_img = 0x7f090335;

  public static final int iv_inside_bottom = 0x7f090337;

  public static final int iv_inside_top = 0x7f090338;

  public static final int iv_left_avatar = 0x7f090340;

  /**
   * iv_level (0x7f090342), iv_level_background (0x7f090346) and iv_level_icon (0x7f090347) rise
   * unevenly.
   */
  public static final int iv_level = 0x7f090342;

  public static final int iv_level_background = 0x7f090346;

  public static final int iv_level_icon = 0x7f090347;

  public static final int iv_like = 0x7f090349;

  public static final int iv_logo = 0x7f090354;

  public static final int iv_medal = 0x7f090358;

  public static final int iv_more = 0x7f090362;

  public static final int iv_mount = 0x7f090363;

  public static final int iv_mount_svga = 0x7f090364;

  public static final int iv_mute_audio = 0x7f090365;

  public static final int iv_mute_video = 0x7f090366;

  public static final int iv_naming_icon = 0x7f090369;

  public static final int iv_naming_tag = 0x7f09036a;

  public static final int iv_news_svga = 0x7f090370;

  public static final int iv_noble = 0x7f090375;

  public static final int iv_noble_bg = 0x7f090376;

  public static final int iv_noble_two = 0x7f090378;

  public static final int iv_open = 0x7f09037e;

  public static final int iv_open_bg = 0x7f09037f;

  public static final int iv_photo = 0x7f09038e;

  public static final int iv_play = 0x7f090397;

  public static final int iv_pour_triangle = 0x7f09039a;

  public static final int iv_preview_accost = 0x7f09039c;

  public static final int iv_product = 0x7f09039e;

  public static final int iv_record = 0x7f0903aa;

  public static final int iv_right = 0x7f0903b5;

  public static final int iv_right_avatar = 0x7f0903b6;

  public static final int iv_right_medal = 0x7f0903bb;

  public static final int iv_ring = 0x7f0903bd;

  public static final int iv_select = 0x7f0903c7;

  public static final int iv_select_all = 0x7f0903c8;

  public static final int iv_send = 0x7f0903cc;

  public static final int iv_send_redpacket = 0x7f0903ce;

  /**
   * Reading any of these fields does not trigger initialization of the class, because each is a
   * constant variable whose value the compiler has already placed in the caller.
   */
  public static final int iv_show_bottom = 0x7f0903d2;

  public static final int iv_sign = 0x7f0903d4;

  public static final int iv_sign_tag = 0x7f0903d5;

  public static final int iv_single_avatar = 0x7f0903da;

  public static final int iv_small_avatar = 0x7f0903db;

  public static final int iv_small_close = 0x7f0903dc;

  public static final int iv_speaker = 0x7f0903e1;

  public static final int iv_start = 0x7f0903e4;

  public static final int iv_state = 0x7f0903e5;

  public static final int iv_switch_camera = 0x7f0903e9;

  public static final int iv_tab_bottom_icon = 0x7f0903ea;

  public static final int iv_tab_icon = 0x7f0903eb;

  public static final int iv_tag = 0x7f0903ec;

  public static final int iv_tag_icon = 0x7f0903ed;

  public static final int iv_tags = 0x7f0903ee;

  public static final int iv_thumb = 0x7f0903f7;

  public static final int iv_tippopu_close = 0x7f0903fa;

  public static final int iv_title = 0x7f0903fb;

  public static final int iv_title_bg = 0x7f0903fd;

  /**
   * iv_top through iv_top_right run from 0x7f090400 to 0x7f090406, ordered by the text after
   * iv_top.
   */
  public static final int iv_top = 0x7f090400;

  public static final int iv_top_back = 0x7f090401;

  public static final int iv_top_bg = 0x7f090402;

  public static final int iv_top_center = 0x7f090403;

  public static final int iv_top_container = 0x7f090404;

  public static final int iv_top_left = 0x7f090405;

  public static final int iv_top_right = 0x7f090406;

  public static final int iv_topics = 0x7f09040a;

  public static final int iv_two_tip = 0x7f09040e;

  public static final int iv_up_to = 0x7f09040f;

  public static final int iv_video = 0x7f090415;

  public static final int iv_vip = 0x7f090419;

  public static final int iv_voice = 0x7f09041a;

  public static final int iv_voice_level = 0x7f09041b;

  public static final int iv_warn = 0x7f090425;

  public static final int iv_weixin = 0x7f090426;

  public static final int iv_weixin_login = 0x7f090427;

  /**
   * jumpToEnd (0x7f090435) and jumpToStart (0x7f090436) are consecutive, in the same way as the
   * animateTo and autoCompleteTo pairs.
   */
  public static final int jumpToEnd = 0x7f090435;

  public static final int jumpToStart = 0x7f090436;

  public static final int keyboard_layout = 0x7f090437;

  /**
   * labeled (0x7f090438) and unlabeled (0x7f090b0a) are not linked by any arithmetic in the code.
   */
  public static final int labeled = 0x7f090438;

  public static final int layout = 0x7f090439;

  public static final int layout_aspect_ratio = 0x7f09043a;

  public static final int layout_custom_toast = 0x7f09043c;

  public static final int layout_rotate_wheel = 0x7f09043e;

  public static final int layout_scale_wheel = 0x7f09043f;

  public static final int layout_title = 0x7f090440;

  /**
   * Lowercase left (0x7f090441) and leftToRight (0x7f090442) are unrelated to rightToLeft
   * (0x7f0905d0).
   */
  public static final int left = 0x7f090441;

  public static final int leftToRight = 0x7f090442;

  public static final int left_back = 0x7f090443;

  public static final int left_right = 0x7f090444;

  public static final int level_designation = 0x7f090447;

  public static final int line = 0x7f090449;

  /**
   * line1 is 0x7f09044a and line3 is 0x7f09044b. The values are adjacent even though the suffixes
   * skip a number, so suffixes cannot be turned into values.
   */
  public static final int line1 = 0x7f09044a;

  public static final int line3 = 0x7f09044b;

  public static final int linear = 0x7f09044d;

  public static final int listMode = 0x7f09044e;

  public static final int list_item = 0x7f09044f;

  public static final int live = 0x7f090450;

  /**
   * The ll_ names climb from 0x7f09045f to 0x7f0904dd in uneven steps.
   */
  public static final int ll_bottom = 0x7f09045f;

  public static final int ll_call = 0x7f090468;

  public static final int ll_container = 0x7f090470;

  public static final int ll_content = 0x7f090471;

  public static final int ll_debug = 0x7f090479;

  public static final int ll_diamonds = 0x7f09047b;

  public static final int ll_get_condition = 0x7f090484;

  public static final int ll_gift_parent = 0x7f090486;

  public static final int ll_goto_record = 0x7f090488;

  public static final int ll_image_container = 0x7f09048d;

  public static final int ll_info = 0x7f09048f;

  public static final int ll_input = 0x7f090491;

  public static final int ll_item = 0x7f090493;

  public static final int ll_money = 0x7f09049e;

  public static final int ll_more_user = 0x7f0904a0;

  public static final int ll_name = 0x7f0904a1;

  public static final int ll_naming = 0x7f0904a4;

  public static final int ll_naming_tilte = 0x7f0904a5;

  public static final int ll_nickname = 0x7f0904a7;

  public static final int ll_options = 0x7f0904aa;

  public static final int ll_payment = 0x7f0904ae;

  public static final int ll_phone_login = 0x7f0904b1;

  public static final int ll_phone_permission = 0x7f0904b2;

  public static final int ll_response = 0x7f0904b8;

  public static final int ll_right = 0x7f0904bb;

  public static final int ll_root = 0x7f0904bd;

  public static final int ll_root_container = 0x7f0904be;

  public static final int ll_single = 0x7f0904c4;

  public static final int ll_tag_container = 0x7f0904c6;

  public static final int ll_tags = 0x7f0904c7;

  public static final int ll_tap = 0x7f0904c8;

  public static final int ll_task = 0x7f0904c9;

  public static final int ll_tip = 0x7f0904cb;

  public static final int ll_top = 0x7f0904cc;

  public static final int ll_type = 0x7f0904d3;

  public static final int ll_uid = 0x7f0904d5;

  public static final int ll_user_info = 0x7f0904d6;

  public static final int ll_user_info_container = 0x7f0904d7;

  public static final int ll_voice = 0x7f0904dc;

  public static final int ll_voice_list = 0x7f0904dd;

  public static final int ll_voice_msg = 0x7f0904de;

  /**
   * loading, loading_bar and loading_view are consecutive, 0x7f0904e6 to 0x7f0904e8.
   */
  public static final int loading = 0x7f0904e6;

  public static final int loading_bar = 0x7f0904e7;

  public static final int loading_view = 0x7f0904e8;

  public static final int lock = 0x7f0904e9;

  public static final int longImg = 0x7f0904ea;

  public static final int lv_family = 0x7f0904f1;

  public static final int lv_fortune = 0x7f0904f2;

  public static final int lv_fortune_charm = 0x7f0904f3;

  public static final int lv_fortune_level = 0x7f0904f4;

  public static final int lv_level = 0x7f0904f6;

  public static final int lv_silver_medal = 0x7f0904f9;

  public static final int lv_user_level = 0x7f0904fa;

  public static final int masked = 0x7f0904fc;

  /**
   * The material_clock_ and material_timepicker_ fields form a near-continuous block from
   * 0x7f0904fd to 0x7f09050f.
   */
  public static final int material_clock_display = 0x7f0904fd;

  public static final int material_clock_face = 0x7f0904fe;

  public static final int material_clock_hand = 0x7f0904ff;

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

  /**
   * media_actions holds 0x7f090511 and menu_crop 0x7f090512, followed by menu_loader at
   * 0x7f090514.
   */
  public static final int media_actions = 0x7f090511;

  public static final int menu_crop = 0x7f090512;

  public static final int menu_loader = 0x7f090514;

  public static final int message = 0x7f090516;

  public static final int middle = 0x7f090517;

  public static final int mini = 0x7f090519;

  public static final int mini_content_protection = 0x7f09051a;

  public static final int mirror = 0x7f09051b;

  public static final int miter = 0x7f09051c;

  public static final int mixed = 0x7f09051d;

  public static final int monospace = 0x7f09051e;

  /**
   * The five month_ fields run from 0x7f09051f to 0x7f090524 without gaps.
   */
  public static final int month_grid = 0x7f09051f;

  public static final int month_navigation_bar = 0x7f090520;

  public static final int month_navigation_fragment_toggle = 0x7f090521;

  public static final int month_navigation_next = 0x7f090522;

  public static final int month_navigation_previous = 0x7f090523;

  public static final int month_title = 0x7f090524;

  public static final int motion_base = 0x7f090526;

  public static final int mount_svga_status = 0x7f090527;

  /**
   * mtrl_anchor_parent starts the mtrl_ block at 0x7f090528, which runs to 0x7f09053e in steps of
   * one.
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

  public static final int multiply = 0x7f090540;

  public static final int musicSeekBar = 0x7f090541;

  public static final int name_layout = 0x7f090542;

  public static final int name_textview = 0x7f090543;

  /**
   * The four navigation_bar_item_ fields take 0x7f090544 to 0x7f090547 consecutively.
   */
  public static final int navigation_bar_item_icon_view = 0x7f090544;

  public static final int navigation_bar_item_labels_group = 0x7f090545;

  public static final int navigation_bar_item_large_label_view = 0x7f090546;

  public static final int navigation_bar_item_small_label_view = 0x7f090547;

  public static final int navigation_header_container = 0x7f090548;

  public static final int net_warning_layout = 0x7f090549;

  public static final int network_error = 0x7f09054a;

  public static final int never = 0x7f09054b;

  public static final int new_charm_fortune = 0x7f09054c;

  /**
   * Lowercase none and normal (0x7f09054f, 0x7f090550) differ from uppercase NONE and NORMAL
   * (0x7f09001b, 0x7f09001c).
   */
  public static final int none = 0x7f09054f;

  public static final int normal = 0x7f090550;

  public static final int normal_noble = 0x7f090551;

  public static final int notification_background = 0x7f090552;

  public static final int notification_main_column = 0x7f090553;

  public static final int notification_main_column_container = 0x7f090554;

  public static final int novice_task_view = 0x7f090555;

  /**
   * off (0x7f090558) and on (0x7f090559) are adjacent only because "off" sorts before "on". The
   * code gives them no boolean meaning.
   */
  public static final int off = 0x7f090558;

  public static final int on = 0x7f090559;

  public static final int outline = 0x7f09055c;

  public static final int outward = 0x7f09055d;

  public static final int oval = 0x7f09055e;

  public static final int packed = 0x7f09055f;

  public static final int parallax = 0x7f090561;

  /**
   * parent, parentPanel, parentRelative and parent_matrix run from 0x7f090562 to 0x7f090565.
   */
  public static final int parent = 0x7f090562;

  public static final int parentPanel = 0x7f090563;

  public static final int parentRelative = 0x7f090564;

  public static final int parent_matrix = 0x7f090565;

  public static final int password_toggle = 0x7f090566;

  public static final int path = 0x7f090567;

  public static final int pathRelative = 0x7f090568;

  public static final int pb_loading = 0x7f09056b;

  public static final int pb_red_package = 0x7f090570;

  public static final int percent = 0x7f090574;

  public static final int pgb_update_down = 0x7f090579;

  public static final int pgb_update_notification = 0x7f09057a;

  public static final int pgb_web_widget_load = 0x7f09057b;

  /**
   * pictureLeftBack (0x7f09057c) precedes every picture_ name because uppercase 'L' sorts before
   * '_'.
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

  public static final int placeholder = 0x7f090588;

  public static final int placeholder_center = 0x7f090589;

  public static final int placeholder_follow = 0x7f09058a;

  public static final int player_container = 0x7f09058b;

  public static final int popupw_webview = 0x7f090592;

  public static final int position = 0x7f090593;

  public static final int postLayout = 0x7f090594;

  public static final int pressed = 0x7f090596;

  public static final int preview_image = 0x7f090597;

  public static final int preview_pager = 0x7f090598;

  /**
   * progressBar (0x7f09059b), progress_bar (0x7f09059c) and progressbar (0x7f0905a2) are three
   * distinct constants that differ only in case or an underscore.
   */
  public static final int progressBar = 0x7f09059b;

  public static final int progress_bar = 0x7f09059c;

  public static final int progress_circular = 0x7f09059e;

  public static final int progress_horizontal = 0x7f09059f;

  public static final int progress_wheel = 0x7f0905a1;

  public static final int progressbar = 0x7f0905a2;

  /**
   * The push_big_ series spans 0x7f0905a3 to 0x7f0905ad, and push_pure_bigview_ follows at
   * 0x7f0905ae and 0x7f0905af.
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

  public static final int quick_replies_recyclerview = 0x7f0905b3;

  public static final int radio = 0x7f0905b4;

  /**
   * rect, rectangle and rectangles are consecutive, 0x7f0905b8 to 0x7f0905ba. rounded_rectangle is
   * separate at 0x7f0906b1.
   */
  public static final int rect = 0x7f0905b8;

  public static final int rectangle = 0x7f0905b9;

  public static final int rectangles = 0x7f0905ba;

  /**
   * recyclerView (0x7f0905bb) and recyclerview (0x7f0905be) differ by case and by value.
   */
  public static final int recyclerView = 0x7f0905bb;

  public static final int recyclerview = 0x7f0905be;

  public static final int recyclerview_mainjob = 0x7f0905c0;

  public static final int recyclerview_subjob = 0x7f0905c4;

  public static final int recyclerview_users = 0x7f0905c6;

  public static final int recycleview_tab = 0x7f0905c7;

  /**
   * refreshLayout (0x7f0905c8) and refresh_layout (0x7f0905c9) are adjacent and distinct.
   */
  public static final int refreshLayout = 0x7f0905c8;

  public static final int refresh_layout = 0x7f0905c9;

  public static final int repeat = 0x7f0905ca;

  /**
   * repet_continuous, repet_interval and repet_oncetime hold 0x7f0905cb to 0x7f0905cd, next to
   * repeat at 0x7f0905ca.
   */
  public static final int repet_continuous = 0x7f0905cb;

  public static final int repet_interval = 0x7f0905cc;

  public static final int repet_oncetime = 0x7f0905cd;

  public static final int reverseSawtooth = 0x7f0905ce;

  /**
   * Lowercase right is 0x7f0905cf. rightToLeft, right_icon, right_left and right_side follow
   * consecutively to 0x7f0905d3.
   */
  public static final int right = 0x7f0905cf;

  public static final int rightToLeft = 0x7f0905d0;

  public static final int right_icon = 0x7f0905d1;

  public static final int right_left = 0x7f0905d2;

  public static final int right_side = 0x7f0905d3;

  public static final int ring = 0x7f0905d5;

  public static final int ripple_bg = 0x7f0905d6;

  /**
   * rlAlbum (0x7f0905d7) and rlSeekBar (0x7f0905d8) sort ahead of all rl_ names because uppercase
   * letters precede '_'.
   */
  public static final int rlAlbum = 0x7f0905d7;

  public static final int rlSeekBar = 0x7f0905d8;

  public static final int rl_alipay = 0x7f0905dd;

  public static final int rl_avatar = 0x7f0905e4;

  public static final int rl_bottom = 0x7f0905ed;

  public static final int rl_bottom_root = 0x7f0905ee;

  public static final int rl_container = 0x7f0905f5;

  public static final int rl_content = 0x7f0905f6;

  public static final int rl_diamond = 0x7f0905fa;

  public static final int rl_floatvideo_container = 0x7f09060b;

  public static final int rl_function = 0x7f09060f;

  public static final int rl_gift = 0x7f090611;

  public static final int rl_gift_container = 0x7f090612;

  public static final int rl_has_audio = 0x7f090617;

  public static final int rl_head = 0x7f090618;

  public static final int rl_info = 0x7f09062a;

  public static final int rl_msg = 0x7f09063a;

  public static final int rl_nickname = 0x7f09063d;

  public static final int rl_no_open = 0x7f09063f;

  public static final int rl_noble_banner = 0x7f090641;

  public static final int rl_novice_task = 0x7f090644;

  public static final int rl_one_type = 0x7f090646;

  public static final int rl_open = 0x7f090648;

  public static final int rl_pay = 0x7f09064e;

  public static final int rl_preview_like = 0x7f090660;

  public static final int rl_product = 0x7f090663;

  public static final int rl_red_package_container = 0x7f09066c;

  public static final int rl_redpacket_num = 0x7f09066e;

  public static final int rl_right = 0x7f090671;

  public static final int rl_root = 0x7f090672;

  public static final int rl_send_redpacket = 0x7f090674;

  public static final int rl_svga = 0x7f09067a;

  public static final int rl_text_layout = 0x7f09067d;

  public static final int rl_time_out = 0x7f09067f;

  public static final int rl_types = 0x7f09068c;

  public static final int rl_upload = 0x7f09068f;

  public static final int rl_useful_expressions_container = 0x7f090690;

  public static final int rl_user = 0x7f090691;

  public static final int rl_users = 0x7f090694;

  public static final int rl_value = 0x7f090695;

  public static final int rl_voice_layout = 0x7f09069c;

  public static final int rl_wechat = 0x7f0906a1;

  /**
   * rootView (0x7f0906a6), rootViewBg (0x7f0906a7), root_view (0x7f0906ac) and rootview
   * (0x7f0906ad) are four separate values, so similar spellings never share an id.
   */
  public static final int rootView = 0x7f0906a6;

  public static final int rootViewBg = 0x7f0906a7;

  public static final int root_container = 0x7f0906a8;

  public static final int root_giftstreamer = 0x7f0906a9;

  public static final int root_item = 0x7f0906aa;

  public static final int root_top_view = 0x7f0906ab;

  public static final int root_view = 0x7f0906ac;

  public static final int rootview = 0x7f0906ad;

  public static final int rotate_scroll_wheel = 0x7f0906ae;

  public static final int round = 0x7f0906af;

  public static final int rounded = 0x7f0906b0;

  public static final int rounded_rectangle = 0x7f0906b1;

  public static final int row_index_key = 0x7f0906b2;

  public static final int rtv_msg_tip = 0x7f0906b3;

  /**
   * rv holds 0x7f0906b4, directly before the rv_ fields that start at 0x7f0906b5.
   */
  public static final int rv = 0x7f0906b4;

  public static final int rv_big_tags = 0x7f0906b5;

  public static final int rv_container = 0x7f0906b6;

  public static final int rv_fast_reply = 0x7f0906b8;

  public static final int rv_gallery = 0x7f0906b9;

  public static final int rv_medal = 0x7f0906bd;

  public static final int rv_money = 0x7f0906c0;

  public static final int rv_payment_channel = 0x7f0906c3;

  public static final int rv_products = 0x7f0906c4;

  public static final int rv_tags = 0x7f0906c8;

  public static final int rv_useful_expressions = 0x7f0906cc;

  public static final int sans = 0x7f0906cf;

  public static final int save_non_transition_alpha = 0x7f0906d0;

  public static final int save_overlay_view = 0x7f0906d1;

  public static final int sawtooth = 0x7f0906d2;

  public static final int sb_barrage_switch = 0x7f0906d4;

  /**
   * Lowercase scale is 0x7f0906ea, not the 0x7f09002a held by Scale. The step from
   * sb_barrage_switch (0x7f0906d4) is twenty-two.
   */
  public static final int scale = 0x7f0906ea;

  public static final int scale_scroll_wheel = 0x7f0906eb;

  public static final int screen = 0x7f0906ec;

  public static final int scrollIndicatorDown = 0x7f0906ee;

  public static final int scrollIndicatorUp = 0x7f0906ef;

  public static final int scrollView = 0x7f0906f0;

  public static final int scroll_layout = 0x7f0906f1;

  public static final int scrollable = 0x7f0906f2;

  /**
   * The nine search_ fields run from 0x7f0906f4 to 0x7f0906fd without gaps.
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

  public static final int seekbar = 0x7f0906ff;

  public static final int select_bar_layout = 0x7f090700;

  public static final int select_dialog_listview = 0x7f090701;

  /**
   * selected (0x7f090702) and pressed (0x7f090596) are unrelated ints, and no combination of them
   * is defined here.
   */
  public static final int selected = 0x7f090702;

  public static final int selection_type = 0x7f090703;

  public static final int serif = 0x7f090704;

  public static final int service = 0x7f090705;

  public static final int service_auth = 0x7f090706;

  public static final int shadowLayout = 0x7f090707;

  public static final int shortcut = 0x7f09070c;

  public static final int showCustom = 0x7f09070d;

  public static final int showHome = 0x7f09070e;

  public static final int showTitle = 0x7f09070f;

  public static final int simple_fortune = 0x7f090710;

  /**
   * sin is 0x7f090711, independent of cos at 0x7f090178.
   */
  public static final int sin = 0x7f090711;

  public static final int size_layout = 0x7f090713;

  public static final int slide = 0x7f090715;

  public static final int slider = 0x7f090716;

  public static final int slidingTabLayout = 0x7f090718;

  public static final int small_video_view_container = 0x7f090719;

  public static final int snackbar_action = 0x7f09071c;

  public static final int snackbar_text = 0x7f09071d;

  public static final int space = 0x7f090720;

  public static final int spacer = 0x7f090721;

  public static final int special_effects_controller_view_tag = 0x7f090722;

  public static final int spinnerImageView = 0x7f090723;

  public static final int spline = 0x7f090724;

  public static final int split_action_bar = 0x7f090725;

  /**
   * spread (0x7f090726) and spread_inside (0x7f090727) are adjacent, and square and the three src_
   * names follow consecutively.
   */
  public static final int spread = 0x7f090726;

  public static final int spread_inside = 0x7f090727;

  public static final int square = 0x7f090728;

  public static final int src_atop = 0x7f090729;

  public static final int src_in = 0x7f09072a;

  public static final int src_over = 0x7f09072b;

  public static final int src_pic = 0x7f09072c;

  /**
   * The five srl_classics_ fields take 0x7f09072e to 0x7f090732, with srl_tag at 0x7f090733.
   */
  public static final int srl_classics_arrow = 0x7f09072e;

  public static final int srl_classics_center = 0x7f09072f;

  public static final int srl_classics_progress = 0x7f090730;

  public static final int srl_classics_title = 0x7f090731;

  public static final int srl_classics_update = 0x7f090732;

  public static final int srl_tag = 0x7f090733;

  public static final int standard = 0x7f090734;

  /**
   * Lowercase start is 0x7f090735. startHorizontal, startToEnd and startVertical follow at
   * 0x7f090736 to 0x7f090738.
   */
  public static final int start = 0x7f090735;

  public static final int startHorizontal = 0x7f090736;

  public static final int startToEnd = 0x7f090737;

  public static final int startVertical = 0x7f090738;

  public static final int start_play = 0x7f09073a;

  /**
   * state_aspect_ratio, state_rotate and state_scale hold 0x7f09073b to 0x7f09073d, distinct from
   * the image_view_state_ trio.
   */
  public static final int state_aspect_ratio = 0x7f09073b;

  public static final int state_rotate = 0x7f09073c;

  public static final int state_scale = 0x7f09073d;

  public static final int staticLayout = 0x7f09073e;

  public static final int staticPostLayout = 0x7f09073f;

  public static final int status_bar_latest_event_content = 0x7f090741;

  public static final int status_bar_view = 0x7f090742;

  public static final int status_btn = 0x7f090743;

  public static final int statusbarutil_fake_status_bar_view = 0x7f090744;

  public static final int statusbarutil_translucent_view = 0x7f090745;

  public static final int stop = 0x7f090749;

  public static final int stretch = 0x7f09074a;

  public static final int strokeRipple = 0x7f09074b;

  public static final int submenuarrow = 0x7f09074c;

  public static final int submit_area = 0x7f09074d;

  /**
   * The svga_ fields rise from 0x7f090750 to 0x7f090784 with many uneven steps.
   */
  public static final int svga = 0x7f090750;

  public static final int svga_ad_banner = 0x7f090753;

  public static final int svga_ad_float = 0x7f090754;

  public static final int svga_answer = 0x7f090755;

  public static final int svga_audio_play = 0x7f090756;

  public static final int svga_bg = 0x7f090757;

  public static final int svga_container = 0x7f09075a;

  public static final int svga_gift = 0x7f09075c;

  public static final int svga_gift_send = 0x7f09075d;

  public static final int svga_head = 0x7f090764;

  public static final int svga_heart = 0x7f090765;

  public static final int svga_img = 0x7f090769;

  public static final int svga_like = 0x7f09076c;

  public static final int svga_nameplate_tag = 0x7f090773;

  public static final int svga_reconding = 0x7f090776;

  public static final int svga_tag = 0x7f09077e;

  public static final int svga_topic = 0x7f090780;

  public static final int svga_uid_tag = 0x7f090781;

  public static final int svga_voice_article = 0x7f090782;

  public static final int svga_voice_one = 0x7f090784;

  public static final int swipe_content = 0x7f090787;

  public static final int swipe_left = 0x7f090788;

  public static final int swipe_right = 0x7f090789;

  public static final int tabMode = 0x7f09078a;

  /**
   * The tag_ fields run from 0x7f09078b to 0x7f09079a. tag_grop sits inside the run at 0x7f09078f.
   */
  public static final int tag_accessibility_actions = 0x7f09078b;

  public static final int tag_accessibility_clickable_spans = 0x7f09078c;

  public static final int tag_accessibility_heading = 0x7f09078d;

  public static final int tag_accessibility_pane_title = 0x7f09078e;

  public static final int tag_grop = 0x7f09078f;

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
   * The four test_ fields are consecutive from 0x7f09079b to 0x7f09079e.
   */
  public static final int test_checkbox_android_button_tint = 0x7f09079b;

  public static final int test_checkbox_app_button_tint = 0x7f09079c;

  public static final int test_radiobutton_android_button_tint = 0x7f09079d;

  public static final int test_radiobutton_app_button_tint = 0x7f09079e;

  /**
   * text (0x7f09079f) and text2 (0x7f0907a0) are adjacent, and textSpacerNoButtons follows at
   * 0x7f0907a3.
   */
  public static final int text = 0x7f09079f;

  public static final int text2 = 0x7f0907a0;

  public static final int textSpacerNoButtons = 0x7f0907a3;

  public static final int textSpacerNoTitle = 0x7f0907a4;

  public static final int textSwitcherView = 0x7f0907a6;

  /**
   * The text_input_ and textinput_ groups are separate runs, 0x7f0907ab to 0x7f0907ad and
   * 0x7f0907b1 to 0x7f0907b6.
   */
  public static final int text_input_end_icon = 0x7f0907ab;

  public static final int text_input_error_icon = 0x7f0907ac;

  public static final int text_input_start_icon = 0x7f0907ad;

  public static final int text_view_crop = 0x7f0907ae;

  public static final int text_view_rotate = 0x7f0907af;

  public static final int text_view_scale = 0x7f0907b0;

  public static final int textinput_counter = 0x7f0907b1;

  public static final int textinput_error = 0x7f0907b2;

  public static final int textinput_helper_text = 0x7f0907b3;

  public static final int textinput_placeholder = 0x7f0907b4;

  public static final int textinput_prefix_text = 0x7f0907b5;

  public static final int textinput_suffix_text = 0x7f0907b6;

  public static final int tfl_tag_view = 0x7f0907b8;

  public static final int third_app_dl_progress_text = 0x7f0907b9;

  public static final int third_app_dl_progressbar = 0x7f0907ba;

  public static final int third_app_warn_text = 0x7f0907bb;

  public static final int thumb = 0x7f0907bc;

  public static final int time = 0x7f0907be;

  public static final int title = 0x7f0907c0;

  public static final int titleDividerNoCustom = 0x7f0907c1;

  public static final int titleViewBg = 0x7f0907c2;

  public static final int title_line = 0x7f0907c3;

  public static final int title_template = 0x7f0907c5;

  public static final int title_view = 0x7f0907c7;

  public static final int tl_br = 0x7f0907c8;

  public static final int toastBackgroundView = 0x7f0907cc;

  public static final int toolbar = 0x7f0907ce;

  public static final int toolbar_title = 0x7f0907d0;

  /**
   * Lowercase top (0x7f0907d1) and top_bottom (0x7f0907d3) differ from uppercase TOP and
   * TOP_BOTTOM.
   */
  public static final int top = 0x7f0907d1;

  public static final int topPanel = 0x7f0907d2;

  public static final int top_bottom = 0x7f0907d3;

  public static final int top_line = 0x7f0907d4;

  public static final int touch_outside = 0x7f0907da;

  public static final int tr_bl = 0x7f0907db;

  /**
   * The five transition_ fields are consecutive, 0x7f0907de to 0x7f0907e2.
   */
  public static final int transition_current_scene = 0x7f0907de;

  public static final int transition_layout_save = 0x7f0907df;

  public static final int transition_position = 0x7f0907e0;

  public static final int transition_scene_layoutid_cache = 0x7f0907e1;

  public static final int transition_transform = 0x7f0907e2;

  public static final int triangle = 0x7f0907e3;

  /**
   * tvCamera through tvTitle (0x7f0907e6 to 0x7f0907ec) sort before every tv_ name because
   * uppercase letters precede '_'.
   */
  public static final int tvCamera = 0x7f0907e6;

  public static final int tvCheck = 0x7f0907e7;

  public static final int tvMediaNum = 0x7f0907e8;

  public static final int tvShow = 0x7f0907ea;

  public static final int tvShowToast = 0x7f0907eb;

  public static final int tvTitle = 0x7f0907ec;

  /**
   * tv_PlayPause (0x7f0907ed), tv_Quit and tv_Stop come before tv_accost (0x7f0907f1) because
   * uppercase letters after the underscore sort before lowercase ones.
   */
  public static final int tv_PlayPause = 0x7f0907ed;

  public static final int tv_Quit = 0x7f0907ee;

  public static final int tv_Stop = 0x7f0907ef;

  public static final int tv_accost = 0x7f0907f1;

  public static final int tv_ad = 0x7f0907fa;

  public static final int tv_age = 0x7f0907ff;

  public static final int tv_agreement = 0x7f090803;

  public static final int tv_alipay = 0x7f090807;

  public static final int tv_all = 0x7f090808;

  public static final int tv_all_rank = 0x7f090809;

  public static final int tv_amount = 0x7f09080c;

  public static final int tv_app_name = 0x7f09080f;

  public static final int tv_app_pakagename = 0x7f090810;

  public static final int tv_app_xcode = 0x7f090811;

  public static final int tv_application = 0x7f090812;

  public static final int tv_audio_container = 0x7f09081b;

  public static final int tv_audio_state = 0x7f09081d;

  public static final int tv_audio_time = 0x7f09081e;

  public static final int tv_back = 0x7f090827;

  public static final int tv_back_give_gift = 0x7f09082c;

  public static final int tv_back_wait = 0x7f09082d;

  public static final int tv_balance_insufficient = 0x7f090830;

  public static final int tv_big_close = 0x7f090838;

  public static final int tv_bottom_content = 0x7f09083e;

  public static final int tv_bottom_left_tip = 0x7f090841;

  public static final int tv_bottom_tip = 0x7f090842;

  public static final int tv_call = 0x7f090849;

  public static final int tv_call_free_remind = 0x7f09084b;

  public static final int tv_call_tip = 0x7f09084d;

  /**
   * tv_cancel (0x7f09084e) and tv_cancle (0x7f090851) are different spellings with different
   * values. Neither matches the other.
   */
  public static final int tv_cancel = 0x7f09084e;

  public static final int tv_cancle = 0x7f090851;

  public static final int tv_center = 0x7f090852;

  public static final int tv_change = 0x7f090853;

  public static final int tv_change_batch = 0x7f090856;

  public static final int tv_change_text_voice = 0x7f090857;

  public static final int tv_city_age = 0x7f090862;

  public static final int tv_close = 0x7f090865;

  public static final int tv_common_words = 0x7f090868;

  public static final int tv_complete_percent = 0x7f090869;

  public static final int tv_confirm = 0x7f09086b;

  public static final int tv_content = 0x7f09086e;

  public static final int tv_content_location = 0x7f090870;

  public static final int tv_content_phone = 0x7f090872;

  public static final int tv_continue = 0x7f090875;

  public static final int tv_contribution = 0x7f090878;

  public static final int tv_copy_uid = 0x7f090881;

  public static final int tv_corver_upload = 0x7f090886;

  public static final int tv_count = 0x7f090887;

  public static final int tv_desc = 0x7f090896;

  public static final int tv_descriptions = 0x7f090899;

  public static final int tv_designation_value = 0x7f09089a;

  public static final int tv_dialog_price = 0x7f09089d;

  public static final int tv_dialog_tip = 0x7f09089e;

  public static final int tv_diamond_top = 0x7f0908a2;

  public static final int tv_diamonds = 0x7f0908a3;

  public static final int tv_diamonds_title = 0x7f0908a4;

  public static final int tv_duration = 0x7f0908a7;

  public static final int tv_empty = 0x7f0908b4;

  public static final int tv_enter_status = 0x7f0908b8;

  public static final int tv_explain = 0x7f0908c2;

  public static final int tv_family_tag = 0x7f0908cd;

  public static final int tv_finish = 0x7f0908d1;

  public static final int tv_folder_name = 0x7f0908d8;

  public static final int tv_get = 0x7f0908e6;

  public static final int tv_get_condition = 0x7f0908e7;

  public static final int tv_gif = 0x7f0908e8;

  public static final int tv_gift_name = 0x7f0908ea;

  public static final int tv_give = 0x7f0908ed;

  public static final int tv_give_phone_bill = 0x7f0908ef;

  public static final int tv_go_to = 0x7f0908f1;

  public static final int tv_got_it = 0x7f0908f7;

  public static final int tv_goto_pay = 0x7f0908f9;

  public static final int tv_guide_info = 0x7f090904;

  public static final int tv_hd_mode = 0x7f090909;

  public static final int tv_header_location = 0x7f09090a;

  public static final int tv_header_phone = 0x7f09090b;

  public static final int tv_id = 0x7f090922;

  public static final int tv_image = 0x7f090926;

  public static final int tv_img_num = 0x7f090928;

  public static final int tv_invite = 0x7f09092f;

  public static final int tv_isGif = 0x7f090931;

  public static final int tv_item = 0x7f090935;

  public static final int tv_job = 0x7f090940;

  public static final int tv_join_family_tip = 0x7f090942;

  public static final int tv_keep_talking = 0x7f090943;

  public static final int tv_left_nickname = 0x7f090947;

  public static final int tv_level = 0x7f090949;

  public static final int tv_level_end = 0x7f09094a;

  public static final int tv_level_name = 0x7f09094b;

  /**
   * tv_level_num_value (0x7f09094c) and tv_level_num_value_five (0x7f09094d) are adjacent because
   * the shorter name is a prefix of the longer.
   */
  public static final int tv_level_num_value = 0x7f09094c;

  public static final int tv_level_num_value_five = 0x7f09094d;

  public static final int tv_level_text_value = 0x7f09094e;

  public static final int tv_level_title = 0x7f09094f;

  public static final int tv_load_more_message = 0x7f09095f;

  public static final int tv_location = 0x7f090961;

  public static final int tv_lock = 0x7f090962;

  public static final int tv_long_chart = 0x7f090967;

  public static final int tv_look_details = 0x7f090968;

  public static final int tv_manage = 0x7f09096b;

  public static final int tv_masking = 0x7f09096d;

  public static final int tv_match = 0x7f09096e;

  public static final int tv_medal_title = 0x7f090973;

  public static final int tv_mic_nickname = 0x7f090977;

  public static final int tv_money = 0x7f09097d;

  public static final int tv_msg_tip = 0x7f090980;

  public static final int tv_musicStatus = 0x7f090981;

  public static final int tv_musicTime = 0x7f090982;

  public static final int tv_musicTotal = 0x7f090983;

  public static final int tv_my_diamond_number = 0x7f090984;

  public static final int tv_name = 0x7f090989;

  public static final int tv_naming_gift = 0x7f09098a;

  public static final int tv_naming_nickname = 0x7f09098b;

  public static final int tv_naming_title = 0x7f09098c;

  public static final int tv_net_info = 0x7f09098d;

  public static final int tv_news_content = 0x7f090990;

  public static final int tv_next = 0x7f090992;

  /**
   * tv_nick_name (0x7f090993) and tv_nickname (0x7f090994) are distinct despite naming the same
   * idea.
   */
  public static final int tv_nick_name = 0x7f090993;

  public static final int tv_nickname = 0x7f090994;

  public static final int tv_no_audio = 0x7f090995;

  public static final int tv_num = 0x7f0909a5;

  public static final int tv_number = 0x7f0909a6;

  public static final int tv_ok = 0x7f0909ab;

  public static final int tv_open_start = 0x7f0909af;

  public static final int tv_other_hint = 0x7f0909b2;

  public static final int tv_package_size = 0x7f0909bb;

  public static final int tv_person_info = 0x7f0909c3;

  public static final int tv_phone_login = 0x7f0909c5;

  public static final int tv_preview_like = 0x7f0909ce;

  public static final int tv_price = 0x7f0909cf;

  public static final int tv_profit_tip = 0x7f0909d7;

  public static final int tv_purchase = 0x7f0909d8;

  public static final int tv_rank_num = 0x7f0909da;

  public static final int tv_receive_invitation = 0x7f0909e6;

  public static final int tv_recharge = 0x7f0909e9;

  public static final int tv_record_tip = 0x7f0909eb;

  /**
   * The tv_red_packet_ fields run from 0x7f0909f1 to 0x7f0909fc in steps of one, in text order.
   */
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

  public static final int tv_remark = 0x7f090a03;

  public static final int tv_remind = 0x7f090a04;

  public static final int tv_reset = 0x7f090a09;

  public static final int tv_right_nickname = 0x7f090a0e;

  public static final int tv_rp_sb_time = 0x7f090a13;

  public static final int tv_rp_sb_tip = 0x7f090a14;

  public static final int tv_search = 0x7f090a1a;

  public static final int tv_selected = 0x7f090a25;

  public static final int tv_send = 0x7f090a26;

  public static final int tv_send_redpacket = 0x7f090a28;

  public static final int tv_send_redpacket_tip = 0x7f090a29;

  public static final int tv_sender_nickname = 0x7f090a2b;

  public static final int tv_show = 0x7f090a44;

  public static final int tv_show_bottom_tip = 0x7f090a45;

  public static final int tv_show_effect = 0x7f090a46;

  public static final int tv_show_time = 0x7f090a47;

  public static final int tv_show_time_value = 0x7f090a48;

  public static final int tv_sign = 0x7f090a49;

  public static final int tv_simple_user_policy = 0x7f090a4e;

  public static final int tv_single_nickname = 0x7f090a4f;

  public static final int tv_smooth_mode = 0x7f090a50;

  public static final int tv_telrinex_tip = 0x7f090a53;

  public static final int tv_telrinex_title = 0x7f090a54;

  public static final int tv_start_record = 0x7f090a56;

  public static final int tv_state = 0x7f090a57;

  public static final int tv_status = 0x7f090a58;

  public static final int tv_sub_title = 0x7f090a5b;

  /**
   * tv_sub_title (0x7f090a5b) and tv_subtitle (0x7f090a5d) are separate constants two apart.
   */
  public static final int tv_subtitle = 0x7f090a5d;

  public static final int tv_tab = 0x7f090a64;

  public static final int tv_tab_title = 0x7f090a65;

  public static final int tv_tag = 0x7f090a66;

  public static final int tv_tags = 0x7f090a67;

  public static final int tv_task_des = 0x7f090a69;

  public static final int tv_text = 0x7f090a71;

  /**
   * tv_time (0x7f090a78), tv_time_second, tv_timeout and tv_timer rise unevenly to 0x7f090a7c.
   */
  public static final int tv_time = 0x7f090a78;

  public static final int tv_time_second = 0x7f090a7a;

  public static final int tv_timeout = 0x7f090a7b;

  public static final int tv_timer = 0x7f090a7c;

  public static final int tv_tip = 0x7f090a7d;

  public static final int tv_tips = 0x7f090a7f;

  /**
   * tv_title (0x7f090a80) is followed by several tv_title_ fields at uneven distances up to
   * 0x7f090a8f.
   */
  public static final int tv_title = 0x7f090a80;

  public static final int tv_title_diamond_title = 0x7f090a83;

  public static final int tv_title_redpacket_title = 0x7f090a8b;

  public static final int tv_title_sub = 0x7f090a8d;

  public static final int tv_title_tips = 0x7f090a8f;

  public static final int tv_tmplate = 0x7f090a91;

  public static final int tv_top = 0x7f090a94;

  public static final int tv_top_tip = 0x7f090a96;

  public static final int tv_top_tip_content = 0x7f090a97;

  public static final int tv_top_title = 0x7f090a99;

  public static final int tv_topics_tip = 0x7f090a9e;

  public static final int tv_tourist = 0x7f090aa1;

  public static final int tv_tv_content = 0x7f090aa4;

  public static final int tv_two_type = 0x7f090aa5;

  public static final int tv_uid = 0x7f090aa6;

  public static final int tv_unread = 0x7f090aa8;

  public static final int tv_unread_count = 0x7f090aa9;

  public static final int tv_update_time = 0x7f090aaa;

  public static final int tv_update_tip_head = 0x7f090aab;

  public static final int tv_upload = 0x7f090aad;

  public static final int tv_value = 0x7f090ab5;

  public static final int tv_version = 0x7f090ab6;

  public static final int tv_version_name = 0x7f090ab7;

  public static final int tv_video = 0x7f090ab8;

  public static final int tv_voice_msg = 0x7f090ac4;

  public static final int tv_voice_msg_narrow = 0x7f090ac5;

  public static final int tv_voice_time = 0x7f090aca;

  public static final int tv_voice_time_tip = 0x7f090acb;

  public static final int tv_warning_tip = 0x7f090acf;

  public static final int tv_wechat_pay = 0x7f090ad4;

  public static final int tv_week_rank = 0x7f090ad6;

  public static final int tv_weixin = 0x7f090ad7;

  public static final int tv_wish_contribution_num = 0x7f090ad9;

  public static final int tv_ws_tip = 0x7f090ae0;

  /**
   * The txt_ fields run from 0x7f090ae8 to 0x7f090af9. The update group inside is consecutive from
   * 0x7f090af3.
   */
  public static final int txt_download_name = 0x7f090ae8;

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

  /**
   * type_16_9 (0x7f090afc) comes before type_4_3 (0x7f090afd) because '1' sorts before '4'. The
   * numbers in the names play no part in the values.
   */
  public static final int type_16_9 = 0x7f090afc;

  public static final int type_4_3 = 0x7f090afd;

  public static final int type_center_crop = 0x7f090afe;

  public static final int type_default = 0x7f090aff;

  public static final int type_match_parent = 0x7f090b00;

  public static final int type_original = 0x7f090b01;

  public static final int typing_view = 0x7f090b02;

  public static final int ucrop = 0x7f090b03;

  public static final int ucrop_frame = 0x7f090b04;

  public static final int ucrop_photobox = 0x7f090b05;

  public static final int uel_useful_expressions_panel = 0x7f090b06;

  public static final int uid_tag_view = 0x7f090b07;

  /**
   * unchecked holds 0x7f090b08. It is neither the negation nor an offset of checked's 0x7f090130.
   */
  public static final int unchecked = 0x7f090b08;

  public static final int uniform = 0x7f090b09;

  public static final int unlabeled = 0x7f090b0a;

  public static final int untv = 0x7f090b0b;

  /**
   * up (0x7f090b0c) and down (0x7f0901a6) are unrelated values far apart in the table.
   */
  public static final int up = 0x7f090b0c;

  public static final int upate_operator = 0x7f090b0d;

  public static final int upate_state = 0x7f090b0e;

  public static final int useLogo = 0x7f090b0f;

  public static final int v_line = 0x7f090b15;

  /**
   * v_v holds 0x7f090b1f.
   */
  public static final int v_v = 0x7f090b1f;

  public static final int version_layout = 0x7f090b21;

  public static final int version_textview = 0x7f090b22;

  public static final int vertical = 0x7f090b23;

  public static final int video = 0x7f090b25;

  public static final int video_line = 0x7f090b26;

  public static final int video_play_preview = 0x7f090b27;

  public static final int video_view = 0x7f090b29;

  public static final int viewBorder = 0x7f090b2c;

  public static final int view_bg = 0x7f090b2d;

  public static final int view_bottom = 0x7f090b2f;

  public static final int view_call_answer = 0x7f090b31;

  public static final int view_center = 0x7f090b32;

  public static final int view_count_tag = 0x7f090b34;

  /**
   * view_holder_item_view_id (0x7f090b38) and view_holder_view_id (0x7f090b39) are adjacent,
   * distinct constants.
   */
  public static final int view_holder_item_view_id = 0x7f090b38;

  public static final int view_holder_view_id = 0x7f090b39;

  public static final int view_index_tag = 0x7f090b3a;

  public static final int view_item_root = 0x7f090b3b;

  public static final int view_left = 0x7f090b3c;

  public static final int view_line = 0x7f090b3d;

  public static final int view_line_split = 0x7f090b40;

  public static final int view_line_top = 0x7f090b41;

  public static final int view_medal_top_click = 0x7f090b45;

  public static final int view_more_point = 0x7f090b46;

  public static final int view_offset_helper = 0x7f090b47;

  public static final int view_overlay = 0x7f090b49;

  public static final int view_right = 0x7f090b4d;

  public static final int view_small_dialog = 0x7f090b4f;

  public static final int view_speed_dating = 0x7f090b50;

  public static final int view_tag = 0x7f090b51;

  public static final int view_top_bg = 0x7f090b52;

  public static final int view_top_gap = 0x7f090b53;

  public static final int view_top_left = 0x7f090b54;

  public static final int view_top_right = 0x7f090b56;

  public static final int view_topinfo = 0x7f090b58;

  /**
   * The three view_tree_ owner fields take 0x7f090b5b to 0x7f090b5d consecutively.
   */
  public static final int view_tree_lifecycle_owner = 0x7f090b5b;

  public static final int view_tree_saved_state_registry_owner = 0x7f090b5c;

  public static final int view_tree_view_model_store_owner = 0x7f090b5d;

  public static final int view_video_function = 0x7f090b5f;

  public static final int viewpager = 0x7f090b62;

  public static final int visible = 0x7f090b64;

  public static final int visible_removing_fragment_view_tag = 0x7f090b65;

  /**
   * lantaRen holds 0x7f090b67, between visible_removing_fragment_view_tag (0x7f090b65) and
   * voice_record_view (0x7f090b68). Callers must match its exact mixed-case spelling.
   */
  public static final int lantaRen = 0x7f090b67;

  public static final int voice_record_view = 0x7f090b68;

  /**
   * vp2 holds 0x7f090b6e, and vp_emoticon follows at 0x7f090b72.
   */
  public static final int vp2 = 0x7f090b6e;

  public static final int vp_emoticon = 0x7f090b72;

  public static final int vtv_voice = 0x7f090b73;

  public static final int widget_photo_pager = 0x7f090b79;

  public static final int widget_web = 0x7f090b7d;

  public static final int width = 0x7f090b7e;

  public static final int withText = 0x7f090b7f;

  public static final int withinBounds = 0x7f090b80;

  /**
   * wrap (0x7f090b81) and wrap_content (0x7f090b82) are adjacent because a prefix sorts first.
   * They are not interchangeable.
   */
  public static final int wrap = 0x7f090b81;

  public static final int wrap_content = 0x7f090b82;

  public static final int wrapper_controls = 0x7f090b83;

  /**
   * wrapper_reset_rotate, wrapper_rotate_by_angle and wrapper_states follow wrapper_controls
   * consecutively up to 0x7f090b86.
   */
  public static final int wrapper_reset_rotate = 0x7f090b84;

  public static final int wrapper_rotate_by_angle = 0x7f090b85;

  public static final int wrapper_states = 0x7f090b86;

  /**
   * Last and highest value in the table, 0x7f090b8d. A new field would need a value that no other
   * field uses, or a switch that lists both as cases would fail to compile.
   */
  public static final int zero_corner_chip = 0x7f090b8d;

  /**
   * The empty private constructor is the only one the class declares, so no code outside can
   * create an instance, and with only static members an instance would hold nothing.
   */
  private R$id() {}
}
