/*
 * Holds a fixed table of named int constants that other code reads as R$id.NAME; the class has no
 * state or behaviour beyond these values. Each field is a static final int with a literal
 * initializer, so Java treats it as a constant variable. Referencing classes embed the number
 * itself when they are built, and the constants can serve as switch case labels. Values rise from
 * the first declaration to the last, so each name has its own number. Names that differ only in
 * letter case or underscores are still separate entries with separate values. The final modifier
 * and a private constructor keep the class from being extended or instantiated.
 */
package k.i.w.i.share.select;

/**
 * The dollar sign is a legal identifier character in Java, so R$id is the literal name of a
 * top-level class in package k.i.w.i.share.select. Code must refer to it by that exact spelling.
 */
public final class R$id {
  /**
   * This is the smallest value in the table, 2131296257, so an int below it matches no name here.
   * Because callers embed these numbers when built, editing a value here leaves already-built
   * callers holding the old number until they are rebuilt.
   */
  public static final int Accordion = 2131296257;

  public static final int BLOCK = 2131296258;

  public static final int BOTH = 2131296259;

  /**
   * Java names are case-sensitive, so this is a separate constant from the lowercase bottom
   * further down. BOTTOM is 2131296260 and bottom is 2131296500, so a comparison against one never
   * succeeds for the other.
   */
  public static final int BOTTOM = 2131296260;

  /**
   * BOTTOM_END (2131296261) and BOTTOM_START (2131296262) take consecutive values. This mirrors
   * TOP_END (2131296302) and TOP_START (2131296303) further down.
   */
  public static final int BOTTOM_END = 2131296261;

  public static final int BOTTOM_START = 2131296262;

  /**
   * Its value, 2131296263, is unrelated to Foreground2Background's 2131296275. Swapping the word
   * order in the name produces a different number, not an alias.
   */
  public static final int Background2Foreground = 2131296263;

  /**
   * Backward is 2131296264 and Forward is 2131296276. Code that checks one of them does not also
   * cover the other.
   */
  public static final int Backward = 2131296264;

  /**
   * No name in this class uses 2131296265, the number between Backward and CubeIn, so a lookup for
   * that value finds nothing here.
   */
  public static final int CubeIn = 2131296266;

  public static final int Default = 2131296267;

  public static final int DepthPage = 2131296268;

  /**
   * Fade (2131296270) is a separate constant from the lowercase fade (2131296732). The unused
   * value 2131296269 sits between DepthPage and this entry.
   */
  public static final int Fade = 2131296270;

  public static final int FixedBehind = 2131296271;

  public static final int FixedFront = 2131296272;

  public static final int FlipHorizontal = 2131296273;

  public static final int FlipPage = 2131296274;

  public static final int Foreground2Background = 2131296275;

  public static final int Forward = 2131296276;

  public static final int Full = 2131296277;

  public static final int Half = 2131296278;

  /**
   * LEFT is 2131296279 and the lowercase left is 2131297345. Because letter case makes them two
   * names, each needs its own check.
   */
  public static final int LEFT = 2131296279;

  /**
   * LEFT_RIGHT is 2131296280, which differs from both left_right (2131297348) and right_left
   * (2131297746).
   */
  public static final int LEFT_RIGHT = 2131296280;

  /**
   * The value 2131296281, between LEFT_RIGHT and MatchLayout, belongs to no constant here.
   */
  public static final int MatchLayout = 2131296282;

  /**
   * NONE (2131296283) and the lowercase none (2131297615) are two separate constants. Code testing
   * one never matches the other.
   */
  public static final int NONE = 2131296283;

  /**
   * NORMAL is 2131296284, far from the lowercase normal at 2131297616. The two are never equal.
   */
  public static final int NORMAL = 2131296284;

  public static final int NO_DEBUG = 2131296285;

  /**
   * RIGHT is 2131296286 and the lowercase right is 2131297743. Any code that accepts both must
   * compare against each one.
   */
  public static final int RIGHT = 2131296286;

  /**
   * RotateDown (2131296287) and RotateUp (2131296288) take adjacent values, but adjacency carries
   * no meaning that code can rely on.
   */
  public static final int RotateDown = 2131296287;

  public static final int RotateUp = 2131296288;

  public static final int SELECT = 2131296289;

  /**
   * The step from SELECT (2131296289) to SHOW_ALL (2131296291) skips 2131296290, which no name
   * here uses.
   */
  public static final int SHOW_ALL = 2131296291;

  public static final int SHOW_PATH = 2131296292;

  public static final int SHOW_PROGRESS = 2131296293;

  /**
   * The four values 2131296294 through 2131296297 are skipped before Scale. Scale (2131296298) is
   * also separate from the lowercase scale at 2131298026.
   */
  public static final int Scale = 2131296298;

  public static final int Stack = 2131296299;

  /**
   * TOP is 2131296300 and the lowercase top is 2131298257. They are distinct constants despite the
   * shared letters.
   */
  public static final int TOP = 2131296300;

  /**
   * TOP_BOTTOM (2131296301) differs from top_bottom (2131298259) and from bottom_top (2131296504).
   */
  public static final int TOP_BOTTOM = 2131296301;

  public static final int TOP_END = 2131296302;

  public static final int TOP_START = 2131296303;

  /**
   * TRIANGLE, 2131296304, is not the lowercase triangle, 2131298275.
   */
  public static final int TRIANGLE = 2131296304;

  public static final int Tablet = 2131296305;

  public static final int Translate = 2131296306;

  public static final int ZoomIn = 2131296307;

  public static final int ZoomOut = 2131296308;

  /**
   * ZoomOutSlide, 2131296309, is the largest value among names that start with an uppercase
   * letter.
   */
  public static final int ZoomOutSlide = 2131296309;

  /**
   * Every uppercase-initial name above holds a smaller value than every lowercase-initial name
   * from here on. This matches character order, where 'Z' (90) precedes 'a' (97).
   */
  public static final int accelerate = 2131296310;

  public static final int accessibility_action_clickable_span = 2131296311;

  /**
   * The 32 entries numbered 0 through 31 occupy the consecutive values 2131296312 through
   * 2131296343 with no gap. They are laid out in string order of the suffix, not numeric order.
   */
  public static final int accessibility_custom_action_0 = 2131296312;

  public static final int accessibility_custom_action_1 = 2131296313;

  /**
   * Suffix 10 comes right after suffix 1 because '10' sorts before '2' as text. Suffix 1 is
   * 2131296313, suffix 10 is 2131296314 and suffix 2 is 2131296324. The value for suffix N
   * therefore cannot be computed as 2131296312 plus N.
   */
  public static final int accessibility_custom_action_10 = 2131296314;

  public static final int accessibility_custom_action_11 = 2131296315;

  public static final int accessibility_custom_action_12 = 2131296316;

  public static final int accessibility_custom_action_13 = 2131296317;

  public static final int accessibility_custom_action_14 = 2131296318;

  public static final int accessibility_custom_action_15 = 2131296319;

  public static final int accessibility_custom_action_16 = 2131296320;

  public static final int accessibility_custom_action_17 = 2131296321;

  public static final int accessibility_custom_action_18 = 2131296322;

  public static final int accessibility_custom_action_19 = 2131296323;

  /**
   * Suffix 2 is 2131296324, one past suffix 19's 2131296323. Code that indexes these by number
   * needs an explicit lookup rather than arithmetic.
   */
  public static final int accessibility_custom_action_2 = 2131296324;

  public static final int accessibility_custom_action_20 = 2131296325;

  public static final int accessibility_custom_action_21 = 2131296326;

  public static final int accessibility_custom_action_22 = 2131296327;

  public static final int accessibility_custom_action_23 = 2131296328;

  public static final int accessibility_custom_action_24 = 2131296329;

  public static final int accessibility_custom_action_25 = 2131296330;

  public static final int accessibility_custom_action_26 = 2131296331;

  public static final int accessibility_custom_action_27 = 2131296332;

  public static final int accessibility_custom_action_28 = 2131296333;

  public static final int accessibility_custom_action_29 = 2131296334;

  /**
   * Suffix 3 gets 2131296335, immediately after suffix 29 (2131296334).
   */
  public static final int accessibility_custom_action_3 = 2131296335;

  public static final int accessibility_custom_action_30 = 2131296336;

  public static final int accessibility_custom_action_31 = 2131296337;

  public static final int accessibility_custom_action_4 = 2131296338;

  public static final int accessibility_custom_action_5 = 2131296339;

  public static final int accessibility_custom_action_6 = 2131296340;

  public static final int accessibility_custom_action_7 = 2131296341;

  public static final int accessibility_custom_action_8 = 2131296342;

  /**
   * Suffix 9 closes the run at 2131296343. Suffixes 30 and 31 sit before 4, at 2131296336 and
   * 2131296337.
   */
  public static final int accessibility_custom_action_9 = 2131296343;

  public static final int acl_container = 2131296344;

  public static final int acl_content = 2131296345;

  /**
   * This name is spelled differently from acl_content_container on the next entry and has its own
   * value, 2131296346 against 2131296347. The two cannot stand in for each other.
   */
  public static final int acl_content_contaienr = 2131296346;

  public static final int acl_content_container = 2131296347;

  /**
   * The value 2131296348, between acl_content_container and acl_root, is not assigned to any name
   * here.
   */
  public static final int acl_root = 2131296349;

  public static final int action = 2131296350;

  /**
   * Unlike action on the line above (2131296350), action0 is 2131296351. The digit makes it a
   * separate constant.
   */
  public static final int action0 = 2131296351;

  public static final int action_bar = 2131296352;

  public static final int action_bar_activity_content = 2131296353;

  public static final int action_bar_container = 2131296354;

  public static final int action_bar_root = 2131296355;

  public static final int action_bar_spinner = 2131296356;

  public static final int action_bar_subtitle = 2131296357;

  public static final int action_bar_title = 2131296358;

  public static final int action_container = 2131296359;

  public static final int action_context_bar = 2131296360;

  public static final int action_divider = 2131296361;

  public static final int action_image = 2131296362;

  public static final int action_menu_divider = 2131296363;

  public static final int action_menu_presenter = 2131296364;

  public static final int action_mode_bar = 2131296365;

  public static final int action_mode_bar_stub = 2131296366;

  public static final int action_mode_close_button = 2131296367;

  public static final int action_text = 2131296368;

  public static final int actions = 2131296369;

  public static final int activity_chooser_view_content = 2131296370;

  public static final int add = 2131296371;

  /**
   * The value 2131296372 is skipped between add and aiv_avatar.
   */
  public static final int aiv_avatar = 2131296373;

  public static final int alertTitle = 2131296374;

  public static final int aligned = 2131296375;

  public static final int all = 2131296376;

  public static final int all_et_content_container = 2131296378;

  public static final int all_rank_container = 2131296379;

  /**
   * The values 2131296380 and 2131296381 sit unused between all_rank_container and
   * allsize_textview.
   */
  public static final int allsize_textview = 2131296382;

  public static final int always = 2131296383;

  /**
   * animateToEnd (2131296384) and animateToStart (2131296385) are adjacent but independent
   * constants.
   */
  public static final int animateToEnd = 2131296384;

  public static final int animateToStart = 2131296385;

  public static final int ansenLinearLayout_container = 2131296387;

  public static final int appsize_textview = 2131296390;

  public static final int arc = 2131296391;

  public static final int arl_medal = 2131296393;

  public static final int arl_svga_container = 2131296394;

  public static final int asConfigured = 2131296395;

  public static final int async = 2131296396;

  public static final int atv_age = 2131296397;

  /**
   * The two values 2131296398 and 2131296399 fall between atv_age and this entry and belong to no
   * name.
   */
  public static final int atv_apply_join = 2131296400;

  public static final int atv_center = 2131296401;

  public static final int atv_common_words = 2131296402;

  public static final int atv_left = 2131296405;

  public static final int atv_name = 2131296409;

  public static final int atv_right = 2131296412;

  public static final int atv_time = 2131296414;

  public static final int atv_useful_expressions = 2131296416;

  public static final int atv_useful_expressions_more = 2131296417;

  /**
   * The authsdk_ entries are spaced apart: checkbox 2131296420, login 2131296423 and protocol
   * 2131296428. Their gaps of 2 and 4 values carry no names here.
   */
  public static final int authsdk_checkbox_view = 2131296420;

  public static final int authsdk_login_view = 2131296423;

  public static final int authsdk_protocol_view = 2131296428;

  public static final int auto = 2131296434;

  /**
   * The three autoComplete names take consecutive values 2131296435, 2131296436 and 2131296437.
   */
  public static final int autoComplete = 2131296435;

  public static final int autoCompleteToEnd = 2131296436;

  public static final int autoCompleteToStart = 2131296437;

  public static final int av_gray = 2131296440;

  public static final int av_point = 2131296442;

  public static final int b_top = 2131296447;

  public static final int back = 2131296448;

  public static final int banner_data_key = 2131296450;

  public static final int banner_pos_key = 2131296452;

  public static final int banner_root = 2131296453;

  public static final int barrage_view_holder = 2131296456;

  public static final int barrier = 2131296457;

  public static final int base_view = 2131296458;

  public static final int baseline = 2131296459;

  /**
   * There is a gap of 33 unused values, 2131296460 through 2131296492, between baseline and
   * beginning, the widest so far in the table.
   */
  public static final int beginning = 2131296493;

  public static final int bevel = 2131296494;

  public static final int bg_nickname = 2131296495;

  public static final int bg_root = 2131296496;

  public static final int big_video_view_container = 2131296497;

  /**
   * bl_tr (2131296498) is a different number from tr_bl (2131298267). Reversing the letters in a
   * name gives no shared value.
   */
  public static final int bl_tr = 2131296498;

  public static final int blocking = 2131296499;

  public static final int bottom = 2131296500;

  /**
   * bottomLine (2131296501) and bottom_line (2131296502) differ only by an underscore and case,
   * yet they are two constants with neighbouring values.
   */
  public static final int bottomLine = 2131296501;

  public static final int bottom_line = 2131296502;

  /**
   * bottom_top holds 2131296504, which is unrelated to top_bottom at 2131298259.
   */
  public static final int bottom_top = 2131296504;

  public static final int bounce = 2131296505;

  /**
   * br_tl, 2131296506, is not the same number as tl_br, 2131298248.
   */
  public static final int br_tl = 2131296506;

  public static final int btnCheck = 2131296508;

  public static final int btnOk = 2131296509;

  public static final int btn_camera_pop_album = 2131296510;

  public static final int btn_camera_pop_camera = 2131296511;

  public static final int btn_camera_pop_cancel = 2131296512;

  public static final int btn_camera_pop_normal = 2131296513;

  public static final int btn_cancel = 2131296514;

  public static final int btn_commit = 2131296516;

  public static final int btn_network_error = 2131296517;

  public static final int btn_top_left = 2131296520;

  public static final int btn_top_right = 2131296521;

  public static final int btn_update_down_install = 2131296522;

  public static final int btn_update_tip_ignore = 2131296523;

  public static final int btn_update_tip_update = 2131296524;

  public static final int btn_voice = 2131296525;

  public static final int btn_wx_voice = 2131296526;

  public static final int buttonPanel = 2131296527;

  public static final int cameraView = 2131296530;

  public static final int cancel_action = 2131296533;

  public static final int cancel_bg = 2131296534;

  public static final int cancel_button = 2131296535;

  public static final int cancel_imageview = 2131296536;

  public static final int capture_layout = 2131296537;

  public static final int category_header = 2131296538;

  public static final int category_main_container = 2131296539;

  public static final int cb_open_accost = 2131296541;

  public static final int cb_original = 2131296542;

  public static final int center = 2131296545;

  public static final int centerCrop = 2131296546;

  public static final int centerInside = 2131296547;

  public static final int center_follow = 2131296548;

  public static final int chain = 2131296551;

  public static final int charm = 2131296553;

  public static final int chat = 2131296554;

  public static final int chat_auth = 2131296555;

  public static final int check = 2131296558;

  /**
   * check is 2131296558, checkbox is 2131296559 and checked is 2131296560. These are three
   * separate names with consecutive values.
   */
  public static final int checkbox = 2131296559;

  public static final int checked = 2131296560;

  /**
   * chip and the numbered chip1 through chip3 take the consecutive values 2131296561 to
   * 2131296564. chip_group follows at 2131296565.
   */
  public static final int chip = 2131296561;

  public static final int chip1 = 2131296562;

  public static final int chip2 = 2131296563;

  public static final int chip3 = 2131296564;

  public static final int chip_group = 2131296565;

  public static final int chronometer = 2131296566;

  public static final int circle_center = 2131296567;

  public static final int circularProgressBar = 2131296568;

  public static final int circular_bubble = 2131296569;

  public static final int cl_comming_no_mount = 2131296575;

  public static final int cl_container = 2131296576;

  public static final int cl_gift_root = 2131296582;

  public static final int cl_gift_special = 2131296583;

  public static final int cl_member_comming = 2131296588;

  public static final int cl_mount_special = 2131296589;

  public static final int cl_noble_member_comming = 2131296590;

  /**
   * cl_root (2131296594) and cl_root_container (2131296595) are distinct constants.
   */
  public static final int cl_root = 2131296594;

  public static final int cl_root_container = 2131296595;

  public static final int cl_special_effects_rootview = 2131296599;

  /**
   * Nine values, 2131296600 through 2131296608, go unassigned between cl_special_effects_rootview
   * and clamp.
   */
  public static final int clamp = 2131296609;

  public static final int classicsfooter = 2131296610;

  public static final int clear_text = 2131296611;

  public static final int clipview = 2131296614;

  /**
   * clockwise is 2131296615 and counterclockwise is 2131296633, so the two cannot be treated as
   * one value.
   */
  public static final int clockwise = 2131296615;

  public static final int collapseActionView = 2131296616;

  public static final int commonTabLayout = 2131296617;

  public static final int confirm_button = 2131296619;

  /**
   * container is 2131296620 and content is 2131296621. Both differ from root_container
   * (2131297960) and rv_container (2131297974).
   */
  public static final int container = 2131296620;

  public static final int content = 2131296621;

  public static final int contentPanel = 2131296622;

  public static final int content_layout = 2131296624;

  public static final int content_textview = 2131296625;

  public static final int contiguous = 2131296626;

  public static final int controls_shadow = 2131296629;

  public static final int controls_wrapper = 2131296630;

  public static final int coordinator = 2131296631;

  public static final int cos = 2131296632;

  public static final int counterclockwise = 2131296633;

  public static final int cpi = 2131296635;

  public static final int custom = 2131296638;

  public static final int customPanel = 2131296639;

  public static final int cut = 2131296640;

  public static final int cwebview_main = 2131296641;

  public static final int daimajia_slider_image = 2131296642;

  public static final int daimajia_slider_viewpager = 2131296643;

  public static final int dataBinding = 2131296644;

  public static final int date_picker_actions = 2131296645;

  /**
   * decelerate (2131296646) and decelerateAndComplete (2131296647) are separate constants. The
   * longer name is not a variant of the shorter one's value.
   */
  public static final int decelerate = 2131296646;

  public static final int decelerateAndComplete = 2131296647;

  public static final int decor_content_parent = 2131296648;

  public static final int default_activity_button = 2131296649;

  public static final int default_bottom_left_indicator = 2131296650;

  public static final int default_bottom_right_indicator = 2131296651;

  public static final int default_center_bottom_indicator = 2131296652;

  public static final int default_center_top_indicator = 2131296653;

  public static final int default_center_top_left_indicator = 2131296654;

  public static final int default_center_top_right_indicator = 2131296655;

  public static final int default_fortune = 2131296656;

  public static final int deltaRelative = 2131296657;

  public static final int description = 2131296659;

  public static final int description_layout = 2131296660;

  public static final int design_bottom_sheet = 2131296661;

  public static final int design_menu_item_action_area = 2131296662;

  public static final int design_menu_item_action_area_stub = 2131296663;

  public static final int design_menu_item_text = 2131296664;

  public static final int design_navigation_view = 2131296665;

  public static final int dialog_button = 2131296666;

  public static final int dialog_title = 2131296667;

  public static final int dialog_view_bg = 2131296668;

  public static final int dialog_window_background = 2131296669;

  public static final int disableHome = 2131296672;

  public static final int disjoint = 2131296675;

  public static final int disposable = 2131296676;

  public static final int divider = 2131296677;

  public static final int down = 2131296678;

  public static final int download_info_progress = 2131296679;

  /**
   * The six drag names take the consecutive values 2131296680 through 2131296685.
   */
  public static final int dragDown = 2131296680;

  public static final int dragEnd = 2131296681;

  public static final int dragLeft = 2131296682;

  public static final int dragRight = 2131296683;

  public static final int dragStart = 2131296684;

  public static final int dragUp = 2131296685;

  public static final int dropdown_menu = 2131296686;

  public static final int dynamic = 2131296688;

  /**
   * easeIn, easeInOut and easeOut hold 2131296689, 2131296690 and 2131296691.
   */
  public static final int easeIn = 2131296689;

  public static final int easeInOut = 2131296690;

  public static final int easeOut = 2131296691;

  public static final int ed_title_name_value = 2131296692;

  public static final int edit = 2131296693;

  public static final int edit_query = 2131296695;

  public static final int el_emoticon_panel = 2131296698;

  public static final int elastic = 2131296699;

  public static final int enable_service_text = 2131296700;

  /**
   * end is 2131296701, and start further down is 2131298101.
   */
  public static final int end = 2131296701;

  /**
   * endToStart (2131296702) and startToEnd (2131298103) are unrelated values.
   */
  public static final int endToStart = 2131296702;

  public static final int end_padder = 2131296703;

  public static final int et_content = 2131296708;

  public static final int et_diamond_num = 2131296709;

  public static final int et_redpacket_content = 2131296719;

  public static final int et_redpacket_num = 2131296720;

  public static final int et_remark = 2131296721;

  public static final int expand_activities_button = 2131296727;

  public static final int expanded_menu = 2131296728;

  /**
   * This lowercase fade, 2131296732, stays distinct from the Fade near the top at 2131296270.
   */
  public static final int fade = 2131296732;

  public static final int family = 2131296733;

  public static final int family_border = 2131296735;

  public static final int family_designation = 2131296736;

  /**
   * fill, fillCenter, fillEnd, fillRipple and fillStart occupy 2131296739 through 2131296743.
   * filled follows at 2131296746 after two unused values.
   */
  public static final int fill = 2131296739;

  public static final int fillCenter = 2131296740;

  public static final int fillEnd = 2131296741;

  public static final int fillRipple = 2131296742;

  public static final int fillStart = 2131296743;

  public static final int filled = 2131296746;

  public static final int first_image = 2131296748;

  public static final int fitBottomStart = 2131296749;

  public static final int fitCenter = 2131296750;

  public static final int fitEnd = 2131296751;

  public static final int fitStart = 2131296752;

  public static final int fitXY = 2131296754;

  public static final int fixed = 2131296755;

  public static final int fl_ad = 2131296756;

  public static final int fl_ad_banner = 2131296757;

  public static final int fl_avatar = 2131296758;

  public static final int fl_bg = 2131296760;

  public static final int fl_info = 2131296767;

  public static final int fl_iv_call = 2131296769;

  public static final int fl_ring_gift = 2131296773;

  public static final int fl_root = 2131296774;

  public static final int fl_top_info = 2131296775;

  public static final int flip = 2131296776;

  public static final int floating = 2131296777;

  public static final int focusCrop = 2131296779;

  public static final int folder_list = 2131296780;

  public static final int follow = 2131296781;

  public static final int follow_center = 2131296782;

  public static final int follow_placeholder = 2131296783;

  public static final int forever = 2131296784;

  public static final int fragment_container_view_tag = 2131296787;

  public static final int from_text = 2131296789;

  public static final int front = 2131296790;

  public static final int ghost_view = 2131296797;

  public static final int ghost_view_holder = 2131296798;

  public static final int gift_combo_view = 2131296799;

  public static final int gift_streamer_view = 2131296802;

  public static final int gift_svg = 2131296803;

  public static final int gift_svga_status = 2131296804;

  public static final int gift_video_view = 2131296805;

  public static final int giftview = 2131296806;

  public static final int glide_custom_view_target_tag = 2131296807;

  /**
   * gone is 2131296808, invisible is 2131296870 and visible is 2131299172. Each is a separate
   * constant to compare against.
   */
  public static final int gone = 2131296808;

  public static final int group = 2131296811;

  public static final int group_divider = 2131296812;

  public static final int guideline = 2131296816;

  public static final int gv_more_panel = 2131296817;

  public static final int header_title = 2131296818;

  public static final int height = 2131296820;

  public static final int hms_message_text = 2131296822;

  public static final int hms_progress_bar = 2131296823;

  public static final int hms_progress_text = 2131296824;

  public static final int hollow = 2131296825;

  public static final int home = 2131296826;

  public static final int homeAsUp = 2131296827;

  public static final int honorRequest = 2131296829;

  public static final int horizontal = 2131296830;

  public static final int horizontalProgressBar = 2131296831;

  public static final int htv_content = 2131296833;

  public static final int ib_buling_buling = 2131296835;

  public static final int ib_delete = 2131296836;

  public static final int icon = 2131296837;

  public static final int icon_group = 2131296840;

  public static final int id_recycler = 2131296845;

  public static final int ifRoom = 2131296846;

  public static final int ignore = 2131296847;

  public static final int ignoreRequest = 2131296848;

  public static final int image = 2131296849;

  public static final int imageStatus = 2131296850;

  public static final int image_avatar = 2131296852;

  public static final int image_flash = 2131296853;

  public static final int image_preview = 2131296854;

  public static final int image_switch = 2131296855;

  public static final int image_view_crop = 2131296856;

  public static final int image_view_logo = 2131296857;

  public static final int image_view_state_aspect_ratio = 2131296858;

  public static final int image_view_state_rotate = 2131296859;

  public static final int image_view_state_scale = 2131296860;

  public static final int img_icon = 2131296863;

  public static final int img_push_notify_avatar = 2131296864;

  public static final int incompressible = 2131296866;

  public static final int indicator_arrow = 2131296867;

  public static final int indicator_container = 2131296868;

  public static final int info = 2131296869;

  /**
   * invisible holds 2131296870, which is not equal to gone or visible.
   */
  public static final int invisible = 2131296870;

  public static final int inward = 2131296871;

  public static final int isb_progress = 2131296872;

  public static final int italic = 2131296873;

  public static final int item_id_default = 2131296874;

  public static final int item_touch_helper_previous_elevation = 2131296877;

  public static final int ivArrow = 2131296878;

  public static final int ivImage = 2131296879;

  public static final int ivLeftShow = 2131296880;

  public static final int ivPicture = 2131296881;

  public static final int ivPlay = 2131296882;

  public static final int iv_ad_close = 2131296884;

  public static final int iv_agreement = 2131296887;

  public static final int iv_anchor_narrow = 2131296892;

  public static final int iv_audio = 2131296901;

  public static final int iv_auth = 2131296905;

  public static final int iv_avatar = 2131296908;

  public static final int iv_avatar_bg = 2131296909;

  public static final int iv_avatar_one = 2131296910;

  public static final int iv_avatar_two = 2131296914;

  public static final int iv_ball = 2131296917;

  public static final int iv_bg = 2131296922;

  public static final int iv_bg_preview = 2131296924;

  public static final int iv_big_avatar = 2131296925;

  public static final int iv_big_img = 2131296927;

  public static final int iv_bubble_noble = 2131296932;

  public static final int iv_bulingbuling = 2131296933;

  public static final int iv_button = 2131296934;

  public static final int iv_call = 2131296936;

  public static final int iv_call_answer = 2131296937;

  public static final int iv_camera = 2131296938;

  public static final int iv_camera_localsetting = 2131296939;

  public static final int iv_cancel = 2131296940;

  public static final int iv_chat_card = 2131296949;

  public static final int iv_check = 2131296952;

  public static final int iv_clear_text = 2131296955;

  public static final int iv_close = 2131296957;

  public static final int iv_coming_bg_svga = 2131296962;

  public static final int iv_cover_small = 2131296971;

  public static final int iv_designation_bg = 2131296983;

  public static final int iv_dialog_close = 2131296985;

  public static final int iv_dialog_narrow = 2131296986;

  public static final int iv_diamond_tag = 2131296987;

  public static final int iv_diamond_top = 2131296988;

  public static final int iv_dismiss = 2131296989;

  public static final int iv_dot = 2131296991;

  public static final int iv_emoticon = 2131297001;

  public static final int iv_end = 2131297003;

  public static final int iv_expired = 2131297010;

  public static final int iv_float_cover_small = 2131297027;

  public static final int iv_frame_bg = 2131297032;

  public static final int iv_gift = 2131297036;

  public static final int iv_giftstreamer_svga = 2131297038;

  /**
   * iv_hang_up (2131297055) and iv_hangup (2131297056) differ only by an underscore and are two
   * separate constants.
   */
  public static final int iv_hang_up = 2131297055;

  public static final int iv_hangup = 2131297056;

  public static final int iv_head = 2131297057;

  public static final int iv_horn = 2131297062;

  public static final int iv_icon = 2131297065;

  public static final int iv_image = 2131297073;

  public static final int iv_image_status = 2131297076;

  public static final int iv_img = 2131297077;

  public static final int iv_inside_bottom = 2131297079;

  public static final int iv_inside_top = 2131297080;

  public static final int iv_intimacy = 2131297081;

  public static final int iv_left_avatar = 2131297088;

  public static final int iv_level = 2131297090;

  public static final int iv_level_background = 2131297094;

  public static final int iv_level_icon = 2131297095;

  public static final int iv_like = 2131297097;

  public static final int iv_logo = 2131297108;

  public static final int iv_medal = 2131297112;

  public static final int iv_more = 2131297122;

  public static final int iv_mount = 2131297123;

  public static final int iv_mount_svga = 2131297124;

  public static final int iv_mute_audio = 2131297125;

  public static final int iv_mute_video = 2131297126;

  public static final int iv_naming_icon = 2131297129;

  public static final int iv_naming_tag = 2131297130;

  public static final int iv_news_svga = 2131297136;

  public static final int iv_noble = 2131297141;

  public static final int iv_noble_bg = 2131297142;

  public static final int iv_noble_two = 2131297144;

  public static final int iv_open = 2131297150;

  public static final int iv_open_bg = 2131297151;

  public static final int iv_photo = 2131297166;

  public static final int iv_play = 2131297175;

  public static final int iv_pour_triangle = 2131297178;

  public static final int iv_preview_accost = 2131297180;

  public static final int iv_product = 2131297182;

  public static final int iv_record = 2131297194;

  public static final int iv_right = 2131297205;

  public static final int iv_right_avatar = 2131297206;

  public static final int iv_right_medal = 2131297211;

  public static final int iv_ring = 2131297213;

  public static final int iv_select = 2131297223;

  public static final int iv_select_all = 2131297224;

  public static final int iv_send = 2131297228;

  public static final int iv_send_redpacket = 2131297230;

  public static final int iv_show_bottom = 2131297234;

  public static final int iv_sign = 2131297236;

  public static final int iv_sign_tag = 2131297237;

  public static final int iv_single_avatar = 2131297242;

  public static final int iv_small_avatar = 2131297243;

  public static final int iv_small_close = 2131297244;

  public static final int iv_speaker = 2131297249;

  public static final int iv_start = 2131297252;

  public static final int iv_state = 2131297253;

  public static final int iv_switch_camera = 2131297257;

  public static final int iv_tab_bottom_icon = 2131297258;

  public static final int iv_tab_icon = 2131297259;

  public static final int iv_tag = 2131297260;

  public static final int iv_tags = 2131297262;

  public static final int iv_thumb = 2131297271;

  public static final int iv_tippopu_close = 2131297274;

  public static final int iv_title = 2131297275;

  public static final int iv_title_bg = 2131297277;

  public static final int iv_top = 2131297280;

  public static final int iv_top_back = 2131297281;

  public static final int iv_top_bg = 2131297282;

  public static final int iv_top_center = 2131297283;

  public static final int iv_top_container = 2131297284;

  public static final int iv_top_left = 2131297285;

  public static final int iv_top_right = 2131297286;

  public static final int iv_topics = 2131297290;

  public static final int iv_two_tip = 2131297294;

  public static final int iv_up_to = 2131297295;

  public static final int iv_video = 2131297301;

  public static final int iv_vip = 2131297305;

  public static final int iv_voice = 2131297306;

  public static final int iv_voice_level = 2131297307;

  public static final int iv_warn = 2131297317;

  public static final int iv_weixin = 2131297318;

  public static final int iv_weixin_login = 2131297319;

  /**
   * Thirteen values, 2131297320 through 2131297332, are skipped between iv_weixin_login and
   * jumpToEnd.
   */
  public static final int jumpToEnd = 2131297333;

  public static final int jumpToStart = 2131297334;

  public static final int keyboard_layout = 2131297335;

  public static final int labeled = 2131297336;

  public static final int layout = 2131297337;

  public static final int layout_aspect_ratio = 2131297338;

  public static final int layout_custom_toast = 2131297340;

  public static final int layout_rotate_wheel = 2131297342;

  public static final int layout_scale_wheel = 2131297343;

  public static final int layout_title = 2131297344;

  /**
   * The lowercase left is 2131297345, not the uppercase LEFT's 2131296279.
   */
  public static final int left = 2131297345;

  /**
   * leftToRight (2131297346) and rightToLeft (2131297744) are unrelated numbers.
   */
  public static final int leftToRight = 2131297346;

  public static final int left_back = 2131297347;

  /**
   * left_right (2131297348) differs from right_left (2131297746) and from LEFT_RIGHT (2131296280).
   */
  public static final int left_right = 2131297348;

  public static final int level_designation = 2131297351;

  public static final int line = 2131297353;

  public static final int line1 = 2131297354;

  public static final int line3 = 2131297355;

  public static final int linear = 2131297357;

  public static final int listMode = 2131297358;

  public static final int list_item = 2131297359;

  public static final int live = 2131297360;

  public static final int live_sliding_tab_layout = 2131297363;

  public static final int live_viewpager = 2131297366;

  public static final int ll_audio = 2131297373;

  public static final int ll_bottom = 2131297375;

  public static final int ll_call = 2131297384;

  public static final int ll_container = 2131297392;

  public static final int ll_content = 2131297393;

  public static final int ll_debug = 2131297401;

  public static final int ll_diamonds = 2131297403;

  public static final int ll_get_condition = 2131297412;

  public static final int ll_gift_parent = 2131297414;

  public static final int ll_goto_record = 2131297416;

  public static final int ll_image_container = 2131297421;

  public static final int ll_info = 2131297423;

  public static final int ll_input = 2131297425;

  public static final int ll_item = 2131297427;

  public static final int ll_money = 2131297438;

  public static final int ll_more_user = 2131297440;

  public static final int ll_name = 2131297441;

  public static final int ll_naming = 2131297444;

  public static final int ll_naming_tilte = 2131297445;

  public static final int ll_nickname = 2131297447;

  public static final int ll_options = 2131297450;

  public static final int ll_payment = 2131297454;

  public static final int ll_phone_login = 2131297457;

  public static final int ll_phone_permission = 2131297458;

  public static final int ll_response = 2131297464;

  public static final int ll_right = 2131297467;

  public static final int ll_root = 2131297469;

  public static final int ll_root_container = 2131297470;

  public static final int ll_single = 2131297476;

  public static final int ll_tag_container = 2131297478;

  public static final int ll_tags = 2131297479;

  public static final int ll_tap = 2131297480;

  public static final int ll_task = 2131297481;

  public static final int ll_top = 2131297484;

  public static final int ll_type = 2131297491;

  public static final int ll_uid = 2131297493;

  public static final int ll_user_info = 2131297494;

  public static final int ll_user_info_container = 2131297495;

  public static final int ll_voice = 2131297500;

  public static final int ll_voice_list = 2131297501;

  public static final int ll_voice_msg = 2131297502;

  public static final int loading = 2131297510;

  public static final int loading_bar = 2131297511;

  public static final int loading_view = 2131297512;

  public static final int lock = 2131297513;

  public static final int longImg = 2131297514;

  public static final int lv_family = 2131297521;

  public static final int lv_fortune = 2131297522;

  public static final int lv_fortune_charm = 2131297523;

  public static final int lv_fortune_level = 2131297524;

  public static final int lv_level = 2131297526;

  public static final int lv_silver_medal = 2131297529;

  public static final int lv_user_level = 2131297530;

  public static final int masked = 2131297532;

  /**
   * The 19 material_ names run consecutively from 2131297533 to 2131297551 without a gap.
   */
  public static final int material_clock_display = 2131297533;

  public static final int material_clock_face = 2131297534;

  public static final int material_clock_hand = 2131297535;

  public static final int material_clock_period_am_button = 2131297536;

  public static final int material_clock_period_pm_button = 2131297537;

  public static final int material_clock_period_toggle = 2131297538;

  public static final int material_hour_text_input = 2131297539;

  public static final int material_hour_tv = 2131297540;

  public static final int material_label = 2131297541;

  public static final int material_minute_text_input = 2131297542;

  public static final int material_minute_tv = 2131297543;

  public static final int material_textinput_timepicker = 2131297544;

  public static final int material_timepicker_cancel_button = 2131297545;

  public static final int material_timepicker_container = 2131297546;

  public static final int material_timepicker_edit_text = 2131297547;

  public static final int material_timepicker_mode_button = 2131297548;

  public static final int material_timepicker_ok_button = 2131297549;

  public static final int material_timepicker_view = 2131297550;

  public static final int material_value_index = 2131297551;

  public static final int media_actions = 2131297553;

  public static final int menu_crop = 2131297554;

  public static final int menu_loader = 2131297556;

  public static final int message = 2131297558;

  public static final int middle = 2131297559;

  public static final int mini = 2131297561;

  public static final int mini_content_protection = 2131297562;

  public static final int mirror = 2131297563;

  public static final int miter = 2131297564;

  public static final int mixed = 2131297565;

  public static final int monospace = 2131297566;

  public static final int month_grid = 2131297567;

  public static final int month_navigation_bar = 2131297568;

  public static final int month_navigation_fragment_toggle = 2131297569;

  public static final int month_navigation_next = 2131297570;

  public static final int month_navigation_previous = 2131297571;

  public static final int month_title = 2131297572;

  public static final int motion_base = 2131297574;

  public static final int mount_svga_status = 2131297575;

  /**
   * The 23 mtrl_ names take consecutive values from 2131297576 through 2131297598.
   */
  public static final int mtrl_anchor_parent = 2131297576;

  public static final int mtrl_calendar_day_selector_frame = 2131297577;

  public static final int mtrl_calendar_days_of_week = 2131297578;

  public static final int mtrl_calendar_frame = 2131297579;

  public static final int mtrl_calendar_main_pane = 2131297580;

  public static final int mtrl_calendar_months = 2131297581;

  public static final int mtrl_calendar_selection_frame = 2131297582;

  public static final int mtrl_calendar_text_input_frame = 2131297583;

  public static final int mtrl_calendar_year_selector_frame = 2131297584;

  public static final int mtrl_card_checked_layer_id = 2131297585;

  public static final int mtrl_child_content_container = 2131297586;

  public static final int mtrl_internal_children_alpha_tag = 2131297587;

  public static final int mtrl_motion_snapshot_view = 2131297588;

  public static final int mtrl_picker_fullscreen = 2131297589;

  public static final int mtrl_picker_header = 2131297590;

  public static final int mtrl_picker_header_selection_text = 2131297591;

  public static final int mtrl_picker_header_title_and_selection = 2131297592;

  public static final int mtrl_picker_header_toggle = 2131297593;

  public static final int mtrl_picker_text_input_date = 2131297594;

  public static final int mtrl_picker_text_input_range_end = 2131297595;

  public static final int mtrl_picker_text_input_range_start = 2131297596;

  public static final int mtrl_picker_title_text = 2131297597;

  public static final int mtrl_view_tag_bottom_padding = 2131297598;

  public static final int mtv_gift_num = 2131297599;

  public static final int multiply = 2131297600;

  public static final int musicSeekBar = 2131297601;

  public static final int name_layout = 2131297602;

  public static final int name_textview = 2131297603;

  public static final int navigation_bar_item_icon_view = 2131297604;

  public static final int navigation_bar_item_labels_group = 2131297605;

  public static final int navigation_bar_item_large_label_view = 2131297606;

  public static final int navigation_bar_item_small_label_view = 2131297607;

  public static final int navigation_header_container = 2131297608;

  public static final int net_warning_layout = 2131297609;

  public static final int network_error = 2131297610;

  public static final int never = 2131297611;

  public static final int new_charm_fortune = 2131297612;

  /**
   * The lowercase none is 2131297615, separate from NONE at 2131296283.
   */
  public static final int none = 2131297615;

  /**
   * The lowercase normal, 2131297616, is not NORMAL's 2131296284. normal_noble follows at
   * 2131297617.
   */
  public static final int normal = 2131297616;

  public static final int normal_noble = 2131297617;

  public static final int notification_background = 2131297618;

  public static final int notification_main_column = 2131297619;

  public static final int notification_main_column_container = 2131297620;

  public static final int novice_task_view = 2131297621;

  /**
   * off (2131297624) and on (2131297625) are adjacent, separate constants.
   */
  public static final int off = 2131297624;

  public static final int on = 2131297625;

  public static final int outline = 2131297628;

  public static final int outward = 2131297629;

  public static final int oval = 2131297630;

  public static final int packed = 2131297631;

  public static final int parallax = 2131297633;

  public static final int parent = 2131297634;

  public static final int parentPanel = 2131297635;

  public static final int parentRelative = 2131297636;

  public static final int parent_matrix = 2131297637;

  public static final int password_toggle = 2131297638;

  public static final int path = 2131297639;

  public static final int pathRelative = 2131297640;

  public static final int pb_loading = 2131297643;

  public static final int pb_red_package = 2131297648;

  public static final int percent = 2131297652;

  public static final int pgb_update_down = 2131297657;

  public static final int pgb_update_notification = 2131297658;

  public static final int pgb_web_widget_load = 2131297659;

  public static final int pictureLeftBack = 2131297660;

  public static final int picture_id_preview = 2131297661;

  public static final int picture_recycler = 2131297662;

  public static final int picture_right = 2131297663;

  public static final int picture_send = 2131297664;

  public static final int picture_title = 2131297665;

  public static final int picture_tvMediaNum = 2131297666;

  public static final int picture_tv_cancel = 2131297667;

  public static final int picture_tv_ok = 2131297668;

  public static final int picture_tv_photo = 2131297669;

  public static final int picture_tv_video = 2131297670;

  public static final int pin = 2131297671;

  public static final int placeholder = 2131297672;

  public static final int placeholder_center = 2131297673;

  public static final int placeholder_follow = 2131297674;

  public static final int player_container = 2131297675;

  public static final int popupw_webview = 2131297682;

  public static final int position = 2131297683;

  public static final int postLayout = 2131297684;

  public static final int pressed = 2131297686;

  public static final int preview_image = 2131297687;

  public static final int preview_pager = 2131297688;

  /**
   * progressBar is 2131297691, progress_bar is 2131297692 and progressbar is 2131297698. These
   * three spellings are three different numbers.
   */
  public static final int progressBar = 2131297691;

  public static final int progress_bar = 2131297692;

  public static final int progress_circular = 2131297694;

  public static final int progress_horizontal = 2131297695;

  public static final int progress_wheel = 2131297697;

  public static final int progressbar = 2131297698;

  /**
   * The 13 push_ entries through push_pure_bigview_expanded fill 2131297699 to 2131297711
   * consecutively.
   */
  public static final int push_big_bigtext_defaultView = 2131297699;

  public static final int push_big_bigview_defaultView = 2131297700;

  public static final int push_big_defaultView = 2131297701;

  public static final int push_big_notification = 2131297702;

  public static final int push_big_notification_content = 2131297703;

  public static final int push_big_notification_date = 2131297704;

  public static final int push_big_notification_icon = 2131297705;

  public static final int push_big_notification_icon2 = 2131297706;

  public static final int push_big_notification_title = 2131297707;

  public static final int push_big_pic_default_Content = 2131297708;

  public static final int push_big_text_notification_area = 2131297709;

  public static final int push_pure_bigview_banner = 2131297710;

  public static final int push_pure_bigview_expanded = 2131297711;

  public static final int quick_replies_recyclerview = 2131297715;

  public static final int radio = 2131297716;

  public static final int rect = 2131297720;

  public static final int rectangle = 2131297721;

  public static final int rectangles = 2131297722;

  /**
   * recyclerView (2131297723) and recyclerview (2131297726) differ only in letter case but hold
   * different values.
   */
  public static final int recyclerView = 2131297723;

  public static final int recyclerview = 2131297726;

  public static final int recyclerview_users = 2131297734;

  public static final int recycleview_tab = 2131297735;

  /**
   * refreshLayout is 2131297736 and refresh_layout is 2131297737. They are separate constants.
   */
  public static final int refreshLayout = 2131297736;

  public static final int refresh_layout = 2131297737;

  public static final int repeat = 2131297738;

  public static final int repet_continuous = 2131297739;

  public static final int repet_interval = 2131297740;

  public static final int repet_oncetime = 2131297741;

  public static final int reverseSawtooth = 2131297742;

  /**
   * The lowercase right, 2131297743, is not RIGHT's 2131296286.
   */
  public static final int right = 2131297743;

  public static final int rightToLeft = 2131297744;

  public static final int right_icon = 2131297745;

  /**
   * right_left (2131297746) stands apart from left_right (2131297348).
   */
  public static final int right_left = 2131297746;

  public static final int right_side = 2131297747;

  public static final int ring = 2131297749;

  public static final int ripple_bg = 2131297750;

  public static final int rlAlbum = 2131297751;

  public static final int rlSeekBar = 2131297752;

  public static final int rl_alipay = 2131297757;

  public static final int rl_avatar = 2131297764;

  public static final int rl_bottom = 2131297773;

  public static final int rl_bottom_root = 2131297774;

  public static final int rl_container = 2131297781;

  public static final int rl_content = 2131297782;

  public static final int rl_diamond = 2131297786;

  public static final int rl_floatvideo_container = 2131297803;

  public static final int rl_function = 2131297807;

  public static final int rl_gift = 2131297809;

  public static final int rl_gift_container = 2131297810;

  public static final int rl_head = 2131297816;

  public static final int rl_info = 2131297834;

  public static final int rl_msg = 2131297850;

  public static final int rl_nickname = 2131297853;

  public static final int rl_no_open = 2131297855;

  public static final int rl_noble_banner = 2131297857;

  public static final int rl_novice_task = 2131297860;

  public static final int rl_one_type = 2131297862;

  public static final int rl_open = 2131297864;

  public static final int rl_pay = 2131297870;

  public static final int rl_preview_like = 2131297888;

  public static final int rl_product = 2131297891;

  public static final int rl_red_package_container = 2131297900;

  public static final int rl_redpacket_num = 2131297902;

  public static final int rl_right = 2131297905;

  public static final int rl_root = 2131297906;

  public static final int rl_send_redpacket = 2131297908;

  public static final int rl_svga = 2131297914;

  public static final int rl_text_layout = 2131297917;

  public static final int rl_time_out = 2131297919;

  public static final int rl_types = 2131297932;

  public static final int rl_useful_expressions_container = 2131297936;

  public static final int rl_user = 2131297937;

  public static final int rl_users = 2131297940;

  public static final int rl_value = 2131297941;

  public static final int rl_voice_layout = 2131297948;

  public static final int rl_wechat = 2131297953;

  /**
   * rootView (2131297958), root_view (2131297964) and rootview (2131297965) are three distinct
   * constants. rootViewBg at 2131297959 is a fourth.
   */
  public static final int rootView = 2131297958;

  public static final int rootViewBg = 2131297959;

  public static final int root_container = 2131297960;

  public static final int root_giftstreamer = 2131297961;

  public static final int root_item = 2131297962;

  public static final int root_top_view = 2131297963;

  public static final int root_view = 2131297964;

  public static final int rootview = 2131297965;

  public static final int rotate_scroll_wheel = 2131297966;

  public static final int round = 2131297967;

  public static final int rounded = 2131297968;

  public static final int rounded_rectangle = 2131297969;

  public static final int row_index_key = 2131297970;

  public static final int rtv_msg_tip = 2131297971;

  public static final int rv = 2131297972;

  public static final int rv_big_tags = 2131297973;

  public static final int rv_container = 2131297974;

  public static final int rv_fast_reply = 2131297976;

  public static final int rv_gallery = 2131297977;

  public static final int rv_medal = 2131297981;

  public static final int rv_money = 2131297984;

  public static final int rv_payment_channel = 2131297987;

  public static final int rv_products = 2131297988;

  public static final int rv_tags = 2131297992;

  public static final int rv_useful_expressions = 2131297996;

  public static final int sans = 2131297999;

  public static final int save_non_transition_alpha = 2131298000;

  public static final int save_overlay_view = 2131298001;

  public static final int sawtooth = 2131298002;

  public static final int sb_barrage_switch = 2131298004;

  /**
   * There are 21 unused values, 2131298005 through 2131298025, before scale. scale, at 2131298026,
   * is separate from Scale (2131296298).
   */
  public static final int scale = 2131298026;

  public static final int scale_scroll_wheel = 2131298027;

  public static final int screen = 2131298028;

  public static final int scrollIndicatorDown = 2131298030;

  public static final int scrollIndicatorUp = 2131298031;

  public static final int scrollView = 2131298032;

  public static final int scroll_layout = 2131298033;

  public static final int scrollable = 2131298034;

  public static final int search_badge = 2131298036;

  public static final int search_bar = 2131298037;

  public static final int search_button = 2131298038;

  public static final int search_close_btn = 2131298039;

  public static final int search_edit_frame = 2131298040;

  public static final int search_go_btn = 2131298041;

  public static final int search_mag_icon = 2131298042;

  public static final int search_plate = 2131298043;

  public static final int search_src_text = 2131298044;

  public static final int search_voice_btn = 2131298045;

  public static final int seekbar = 2131298047;

  public static final int select_bar_layout = 2131298048;

  public static final int select_dialog_listview = 2131298049;

  public static final int selected = 2131298050;

  public static final int selection_type = 2131298051;

  public static final int serif = 2131298052;

  public static final int service = 2131298053;

  public static final int service_auth = 2131298054;

  public static final int shadowLayout = 2131298055;

  public static final int shortcut = 2131298060;

  public static final int showCustom = 2131298061;

  public static final int showHome = 2131298062;

  public static final int showTitle = 2131298063;

  public static final int simple_fortune = 2131298064;

  public static final int sin = 2131298065;

  public static final int size_layout = 2131298067;

  public static final int slide = 2131298069;

  public static final int slider = 2131298070;

  public static final int slidingTabLayout = 2131298072;

  public static final int small_video_view_container = 2131298073;

  public static final int snackbar_action = 2131298076;

  public static final int snackbar_text = 2131298077;

  public static final int space = 2131298080;

  public static final int spacer = 2131298081;

  public static final int special_effects_controller_view_tag = 2131298082;

  public static final int spinnerImageView = 2131298083;

  public static final int spline = 2131298084;

  public static final int split_action_bar = 2131298085;

  public static final int spread = 2131298086;

  public static final int spread_inside = 2131298087;

  public static final int square = 2131298088;

  public static final int src_atop = 2131298089;

  public static final int src_in = 2131298090;

  public static final int src_over = 2131298091;

  public static final int src_pic = 2131298092;

  /**
   * The five srl_classics_ names run from 2131298094 to 2131298098. srl_tag continues at
   * 2131298099.
   */
  public static final int srl_classics_arrow = 2131298094;

  public static final int srl_classics_center = 2131298095;

  public static final int srl_classics_progress = 2131298096;

  public static final int srl_classics_title = 2131298097;

  public static final int srl_classics_update = 2131298098;

  public static final int srl_tag = 2131298099;

  public static final int standard = 2131298100;

  /**
   * start is 2131298101, far from end's 2131296701. startHorizontal and startVertical are separate
   * values at 2131298102 and 2131298104.
   */
  public static final int start = 2131298101;

  public static final int startHorizontal = 2131298102;

  public static final int startToEnd = 2131298103;

  public static final int startVertical = 2131298104;

  public static final int start_play = 2131298106;

  public static final int state_aspect_ratio = 2131298107;

  public static final int state_rotate = 2131298108;

  public static final int state_scale = 2131298109;

  public static final int staticLayout = 2131298110;

  public static final int staticPostLayout = 2131298111;

  public static final int status_bar_latest_event_content = 2131298113;

  public static final int status_bar_view = 2131298114;

  public static final int status_btn = 2131298115;

  public static final int statusbarutil_fake_status_bar_view = 2131298116;

  public static final int statusbarutil_translucent_view = 2131298117;

  public static final int stop = 2131298121;

  public static final int stretch = 2131298122;

  public static final int strokeRipple = 2131298123;

  public static final int submenuarrow = 2131298124;

  public static final int submit_area = 2131298125;

  public static final int svga = 2131298128;

  public static final int svga_ad_banner = 2131298131;

  public static final int svga_ad_float = 2131298132;

  public static final int svga_answer = 2131298133;

  public static final int svga_audio_play = 2131298134;

  public static final int svga_bg = 2131298135;

  public static final int svga_container = 2131298138;

  public static final int svga_gift = 2131298140;

  public static final int svga_gift_send = 2131298141;

  public static final int svga_head = 2131298148;

  public static final int svga_heart = 2131298149;

  public static final int svga_img = 2131298153;

  public static final int svga_like = 2131298156;

  public static final int svga_nameplate_tag = 2131298163;

  public static final int svga_reconding = 2131298166;

  public static final int svga_tag = 2131298174;

  public static final int svga_topic = 2131298176;

  public static final int svga_uid_tag = 2131298177;

  public static final int svga_voice_article = 2131298178;

  public static final int svga_voice_one = 2131298180;

  public static final int swipe_content = 2131298183;

  public static final int swipe_left = 2131298184;

  public static final int swipe_right = 2131298185;

  public static final int tabMode = 2131298186;

  /**
   * The first four tag_accessibility_ names use 2131298187 through 2131298190. The next tag_ entry
   * jumps to 2131298194, leaving 2131298191 through 2131298193 unused here.
   */
  public static final int tag_accessibility_actions = 2131298187;

  public static final int tag_accessibility_clickable_spans = 2131298188;

  public static final int tag_accessibility_heading = 2131298189;

  public static final int tag_accessibility_pane_title = 2131298190;

  public static final int tag_on_apply_window_listener = 2131298194;

  public static final int tag_on_receive_content_listener = 2131298195;

  public static final int tag_on_receive_content_mime_types = 2131298196;

  public static final int tag_screen_reader_focusable = 2131298197;

  public static final int tag_state_description = 2131298198;

  public static final int tag_transition_group = 2131298199;

  public static final int tag_unhandled_key_event_manager = 2131298200;

  public static final int tag_unhandled_key_listeners = 2131298201;

  public static final int tag_window_insets_animation_callback = 2131298202;

  public static final int test_checkbox_android_button_tint = 2131298203;

  public static final int test_checkbox_app_button_tint = 2131298204;

  public static final int test_radiobutton_android_button_tint = 2131298205;

  public static final int test_radiobutton_app_button_tint = 2131298206;

  public static final int text = 2131298207;

  public static final int text2 = 2131298208;

  public static final int textSpacerNoButtons = 2131298211;

  public static final int textSpacerNoTitle = 2131298212;

  public static final int textSwitcherView = 2131298214;

  /**
   * These text_input_ names (2131298219 to 2131298221) are separate from the textinput_ names that
   * follow at 2131298225 onward.
   */
  public static final int text_input_end_icon = 2131298219;

  public static final int text_input_error_icon = 2131298220;

  public static final int text_input_start_icon = 2131298221;

  public static final int text_view_crop = 2131298222;

  public static final int text_view_rotate = 2131298223;

  public static final int text_view_scale = 2131298224;

  /**
   * The six textinput_ names take consecutive values 2131298225 through 2131298230.
   */
  public static final int textinput_counter = 2131298225;

  public static final int textinput_error = 2131298226;

  public static final int textinput_helper_text = 2131298227;

  public static final int textinput_placeholder = 2131298228;

  public static final int textinput_prefix_text = 2131298229;

  public static final int textinput_suffix_text = 2131298230;

  public static final int tfl_tag_view = 2131298232;

  public static final int third_app_dl_progress_text = 2131298233;

  public static final int third_app_dl_progressbar = 2131298234;

  public static final int third_app_warn_text = 2131298235;

  public static final int thumb = 2131298236;

  public static final int time = 2131298238;

  public static final int title = 2131298240;

  public static final int titleDividerNoCustom = 2131298241;

  public static final int titleViewBg = 2131298242;

  public static final int title_line = 2131298243;

  public static final int title_template = 2131298245;

  public static final int title_top = 2131298246;

  public static final int title_view = 2131298247;

  /**
   * tl_br is 2131298248, not br_tl's 2131296506.
   */
  public static final int tl_br = 2131298248;

  public static final int toastBackgroundView = 2131298252;

  public static final int toolbar = 2131298254;

  public static final int toolbar_title = 2131298256;

  /**
   * The lowercase top, 2131298257, does not equal TOP's 2131296300.
   */
  public static final int top = 2131298257;

  public static final int topPanel = 2131298258;

  /**
   * top_bottom (2131298259) is distinct from TOP_BOTTOM (2131296301) and from bottom_top
   * (2131296504).
   */
  public static final int top_bottom = 2131298259;

  public static final int top_line = 2131298260;

  public static final int touch_outside = 2131298266;

  /**
   * tr_bl holds 2131298267, unrelated to bl_tr at 2131296498.
   */
  public static final int tr_bl = 2131298267;

  public static final int transition_current_scene = 2131298270;

  public static final int transition_layout_save = 2131298271;

  public static final int transition_position = 2131298272;

  public static final int transition_scene_layoutid_cache = 2131298273;

  public static final int transition_transform = 2131298274;

  /**
   * The lowercase triangle is 2131298275, not TRIANGLE's 2131296304.
   */
  public static final int triangle = 2131298275;

  public static final int tvCamera = 2131298278;

  public static final int tvCheck = 2131298279;

  public static final int tvMediaNum = 2131298280;

  public static final int tvShow = 2131298282;

  public static final int tvShowToast = 2131298283;

  public static final int tvTitle = 2131298284;

  public static final int tv_PlayPause = 2131298285;

  public static final int tv_Quit = 2131298286;

  public static final int tv_Stop = 2131298287;

  public static final int tv_accost = 2131298289;

  public static final int tv_ad = 2131298298;

  public static final int tv_age = 2131298303;

  public static final int tv_agreement = 2131298307;

  public static final int tv_alipay = 2131298311;

  public static final int tv_all = 2131298312;

  public static final int tv_all_rank = 2131298313;

  public static final int tv_amount = 2131298316;

  public static final int tv_app_name = 2131298319;

  public static final int tv_app_pakagename = 2131298320;

  public static final int tv_app_xcode = 2131298321;

  public static final int tv_application = 2131298322;

  public static final int tv_audio_container = 2131298331;

  public static final int tv_audio_state = 2131298333;

  public static final int tv_audio_time = 2131298334;

  public static final int tv_back = 2131298343;

  public static final int tv_back_give_gift = 2131298348;

  public static final int tv_back_wait = 2131298349;

  public static final int tv_balance_insufficient = 2131298352;

  public static final int tv_big_close = 2131298360;

  public static final int tv_bottom_content = 2131298366;

  public static final int tv_bottom_left_tip = 2131298369;

  public static final int tv_bottom_tip = 2131298370;

  public static final int tv_call = 2131298377;

  public static final int tv_call_free_remind = 2131298379;

  public static final int tv_call_tip = 2131298381;

  /**
   * tv_cancel (2131298382) and tv_cancle (2131298385) are spelled differently and carry different
   * values, so one cannot replace the other.
   */
  public static final int tv_cancel = 2131298382;

  public static final int tv_cancle = 2131298385;

  public static final int tv_center = 2131298386;

  public static final int tv_change_batch = 2131298390;

  public static final int tv_change_text_voice = 2131298391;

  public static final int tv_city_age = 2131298402;

  public static final int tv_close = 2131298405;

  public static final int tv_common_words = 2131298408;

  public static final int tv_confirm = 2131298411;

  public static final int tv_content = 2131298414;

  public static final int tv_content_location = 2131298416;

  public static final int tv_content_phone = 2131298418;

  public static final int tv_continue = 2131298421;

  public static final int tv_contribution = 2131298424;

  public static final int tv_copy_uid = 2131298433;

  public static final int tv_desc = 2131298454;

  public static final int tv_descriptions = 2131298457;

  public static final int tv_designation_value = 2131298458;

  public static final int tv_dialog_price = 2131298461;

  public static final int tv_dialog_tip = 2131298462;

  public static final int tv_diamond_top = 2131298466;

  public static final int tv_diamonds = 2131298467;

  public static final int tv_diamonds_title = 2131298468;

  public static final int tv_duration = 2131298471;

  public static final int tv_empty = 2131298484;

  public static final int tv_enter_status = 2131298488;

  public static final int tv_explain = 2131298498;

  public static final int tv_family_tag = 2131298509;

  public static final int tv_finish = 2131298513;

  public static final int tv_folder_name = 2131298520;

  public static final int tv_follow = 2131298521;

  public static final int tv_friend = 2131298529;

  public static final int tv_get = 2131298534;

  public static final int tv_get_condition = 2131298535;

  public static final int tv_gif = 2131298536;

  public static final int tv_gift_name = 2131298538;

  public static final int tv_give = 2131298541;

  public static final int tv_give_phone_bill = 2131298543;

  public static final int tv_go_to = 2131298545;

  public static final int tv_got_it = 2131298551;

  public static final int tv_goto_pay = 2131298553;

  public static final int tv_guide_info = 2131298564;

  public static final int tv_hd_mode = 2131298569;

  public static final int tv_header_location = 2131298570;

  public static final int tv_header_phone = 2131298571;

  public static final int tv_id = 2131298594;

  public static final int tv_image = 2131298598;

  public static final int tv_img_num = 2131298600;

  public static final int tv_intimacy = 2131298602;

  public static final int tv_invite = 2131298607;

  public static final int tv_isGif = 2131298609;

  public static final int tv_item = 2131298613;

  public static final int tv_join_family_tip = 2131298626;

  public static final int tv_keep_talking = 2131298627;

  public static final int tv_left_nickname = 2131298631;

  public static final int tv_level = 2131298633;

  public static final int tv_level_end = 2131298634;

  public static final int tv_level_name = 2131298635;

  public static final int tv_level_num_value = 2131298636;

  public static final int tv_level_num_value_five = 2131298637;

  public static final int tv_level_text_value = 2131298638;

  public static final int tv_level_title = 2131298639;

  public static final int tv_load_more_message = 2131298655;

  public static final int tv_location = 2131298657;

  public static final int tv_lock = 2131298658;

  public static final int tv_long_chart = 2131298663;

  public static final int tv_look_details = 2131298664;

  public static final int tv_manage = 2131298667;

  public static final int tv_masking = 2131298669;

  public static final int tv_match = 2131298670;

  public static final int tv_medal_title = 2131298675;

  public static final int tv_mic_nickname = 2131298679;

  public static final int tv_money = 2131298685;

  public static final int tv_msg_tip = 2131298688;

  public static final int tv_musicStatus = 2131298689;

  public static final int tv_musicTime = 2131298690;

  public static final int tv_musicTotal = 2131298691;

  public static final int tv_my_diamond_number = 2131298692;

  public static final int tv_name = 2131298697;

  public static final int tv_naming_gift = 2131298698;

  public static final int tv_naming_nickname = 2131298699;

  public static final int tv_naming_title = 2131298700;

  public static final int tv_net_info = 2131298701;

  public static final int tv_news_content = 2131298704;

  public static final int tv_next = 2131298706;

  /**
   * tv_nick_name (2131298707) and tv_nickname (2131298708) are two constants. Code checking one
   * does not match the other.
   */
  public static final int tv_nick_name = 2131298707;

  public static final int tv_nickname = 2131298708;

  public static final int tv_num = 2131298725;

  public static final int tv_number = 2131298726;

  public static final int tv_ok = 2131298731;

  public static final int tv_open_start = 2131298735;

  public static final int tv_other_hint = 2131298738;

  public static final int tv_package_size = 2131298747;

  public static final int tv_person_info = 2131298755;

  public static final int tv_phone_login = 2131298757;

  public static final int tv_preview_like = 2131298766;

  public static final int tv_price = 2131298767;

  public static final int tv_profit_tip = 2131298775;

  public static final int tv_purchase = 2131298776;

  public static final int tv_rank_num = 2131298778;

  public static final int tv_receive_invitation = 2131298790;

  public static final int tv_recharge = 2131298793;

  public static final int tv_record_tip = 2131298795;

  public static final int tv_red_packet_no_open_content = 2131298801;

  public static final int tv_red_packet_open_content = 2131298802;

  public static final int tv_red_packet_open_description = 2131298803;

  public static final int tv_red_packet_open_status = 2131298804;

  public static final int tv_red_packet_outside_status = 2131298805;

  public static final int tv_red_packet_outside_title = 2131298806;

  public static final int tv_red_packet_see_open_detail = 2131298807;

  public static final int tv_red_packet_status = 2131298808;

  public static final int tv_red_packet_time_out_content = 2131298809;

  public static final int tv_red_packet_time_out_tips = 2131298810;

  public static final int tv_red_packet_title = 2131298811;

  public static final int tv_red_packet_unit = 2131298812;

  public static final int tv_red_packet_value = 2131298813;

  public static final int tv_redeemed = 2131298814;

  public static final int tv_remark = 2131298819;

  public static final int tv_remind = 2131298820;

  public static final int tv_reset = 2131298825;

  public static final int tv_right_nickname = 2131298830;

  public static final int tv_rp_sb_time = 2131298835;

  public static final int tv_rp_sb_tip = 2131298836;

  public static final int tv_search = 2131298842;

  public static final int tv_selected = 2131298853;

  public static final int tv_send = 2131298854;

  public static final int tv_send_redpacket = 2131298856;

  public static final int tv_send_redpacket_tip = 2131298857;

  public static final int tv_sender_nickname = 2131298859;

  public static final int tv_show = 2131298884;

  public static final int tv_show_bottom_tip = 2131298885;

  public static final int tv_show_effect = 2131298886;

  public static final int tv_show_time = 2131298887;

  public static final int tv_show_time_value = 2131298888;

  public static final int tv_sign = 2131298889;

  public static final int tv_simple_user_policy = 2131298894;

  public static final int tv_single_nickname = 2131298895;

  public static final int tv_smooth_mode = 2131298896;

  /**
   * Although it falls after tv_start_record alphabetically, this entry holds 2131298899, below
   * tv_start_record's 2131298902. The file follows value order here, not name order.
   */
  public static final int tv_telrinex_tip = 2131298899;

  /**
   * tv_telrinex_title, 2131298900, also precedes tv_start_record in value despite its name.
   */
  public static final int tv_telrinex_title = 2131298900;

  public static final int tv_start_record = 2131298902;

  public static final int tv_state = 2131298903;

  public static final int tv_status = 2131298904;

  public static final int tv_sub_title = 2131298907;

  public static final int tv_subtitle = 2131298909;

  public static final int tv_tab = 2131298916;

  public static final int tv_tab_title = 2131298917;

  public static final int tv_tags = 2131298919;

  public static final int tv_text = 2131298929;

  public static final int tv_time = 2131298936;

  public static final int tv_time_second = 2131298938;

  public static final int tv_timeout = 2131298939;

  public static final int tv_timer = 2131298940;

  public static final int tv_tip = 2131298941;

  public static final int tv_tips = 2131298943;

  public static final int tv_title = 2131298944;

  public static final int tv_title_diamond_title = 2131298947;

  public static final int tv_title_redpacket_title = 2131298955;

  public static final int tv_tmplate = 2131298961;

  public static final int tv_top = 2131298964;

  public static final int tv_top_tip = 2131298966;

  public static final int tv_top_tip_content = 2131298967;

  public static final int tv_top_title = 2131298969;

  public static final int tv_topics_tip = 2131298974;

  public static final int tv_tourist = 2131298977;

  public static final int tv_tv_content = 2131298980;

  public static final int tv_two_type = 2131298981;

  public static final int tv_uid = 2131298982;

  public static final int tv_unread = 2131298984;

  public static final int tv_unread_count = 2131298985;

  public static final int tv_update_time = 2131298986;

  public static final int tv_update_tip_head = 2131298987;

  public static final int tv_value = 2131298997;

  public static final int tv_version = 2131298998;

  public static final int tv_version_name = 2131298999;

  public static final int tv_video = 2131299000;

  public static final int tv_voice_msg = 2131299012;

  public static final int tv_voice_msg_narrow = 2131299013;

  public static final int tv_voice_time = 2131299018;

  public static final int tv_voice_time_tip = 2131299019;

  public static final int tv_warning_tip = 2131299023;

  public static final int tv_wechat_pay = 2131299028;

  public static final int tv_week_rank = 2131299030;

  public static final int tv_weixin = 2131299031;

  public static final int tv_wish_contribution_num = 2131299033;

  public static final int tv_ws_tip = 2131299040;

  public static final int txt_download_name = 2131299048;

  public static final int txt_push_notify_desc = 2131299055;

  public static final int txt_push_notify_title = 2131299056;

  public static final int txt_toast_message = 2131299057;

  public static final int txt_top_center = 2131299058;

  public static final int txt_update_down_speed = 2131299059;

  public static final int txt_update_down_time = 2131299060;

  public static final int txt_update_down_title = 2131299061;

  public static final int txt_update_notification_remaining_time = 2131299062;

  public static final int txt_update_notification_speed = 2131299063;

  public static final int txt_update_tip_feature = 2131299064;

  public static final int txt_update_tip_title = 2131299065;

  /**
   * type_16_9 (2131299068) comes before type_4_3 (2131299069) because '1' sorts before '4' as
   * text. The digits in the names say nothing about the numbers.
   */
  public static final int type_16_9 = 2131299068;

  public static final int type_4_3 = 2131299069;

  public static final int type_center_crop = 2131299070;

  public static final int type_default = 2131299071;

  public static final int type_match_parent = 2131299072;

  public static final int type_original = 2131299073;

  public static final int typing_view = 2131299074;

  public static final int ucrop = 2131299075;

  public static final int ucrop_frame = 2131299076;

  public static final int ucrop_photobox = 2131299077;

  public static final int uel_useful_expressions_panel = 2131299078;

  public static final int uid_tag_view = 2131299079;

  /**
   * unchecked is 2131299080, far from checked's 2131296560.
   */
  public static final int unchecked = 2131299080;

  public static final int uniform = 2131299081;

  public static final int unlabeled = 2131299082;

  public static final int untv = 2131299083;

  /**
   * up is 2131299084 and down is 2131296678.
   */
  public static final int up = 2131299084;

  public static final int upate_operator = 2131299085;

  public static final int upate_state = 2131299086;

  public static final int useLogo = 2131299087;

  public static final int v_line = 2131299093;

  public static final int v_v = 2131299103;

  public static final int version_layout = 2131299105;

  public static final int version_textview = 2131299106;

  public static final int vertical = 2131299107;

  public static final int video = 2131299109;

  public static final int video_line = 2131299110;

  public static final int video_play_preview = 2131299111;

  public static final int video_view = 2131299113;

  public static final int viewBorder = 2131299116;

  public static final int view_bg = 2131299117;

  public static final int view_call_answer = 2131299121;

  public static final int view_center = 2131299122;

  public static final int view_count_tag = 2131299124;

  /**
   * view_holder_item_view_id (2131299128) and view_holder_view_id (2131299129) are adjacent but
   * separate constants.
   */
  public static final int view_holder_item_view_id = 2131299128;

  public static final int view_holder_view_id = 2131299129;

  public static final int view_index_tag = 2131299130;

  public static final int view_left = 2131299132;

  public static final int view_line = 2131299133;

  public static final int view_line_split = 2131299136;

  public static final int view_line_top = 2131299137;

  public static final int view_medal_top_click = 2131299141;

  public static final int view_more_point = 2131299142;

  public static final int view_offset_helper = 2131299143;

  public static final int view_overlay = 2131299145;

  public static final int view_right = 2131299149;

  public static final int view_small_dialog = 2131299151;

  public static final int view_speed_dating = 2131299152;

  public static final int view_tag = 2131299153;

  public static final int view_top_bg = 2131299154;

  public static final int view_top_left = 2131299156;

  public static final int view_top_right = 2131299158;

  public static final int view_topinfo = 2131299160;

  /**
   * The three view_tree_ names take the consecutive values 2131299163, 2131299164 and 2131299165.
   */
  public static final int view_tree_lifecycle_owner = 2131299163;

  public static final int view_tree_saved_state_registry_owner = 2131299164;

  public static final int view_tree_view_model_store_owner = 2131299165;

  public static final int view_video_function = 2131299167;

  public static final int viewpager = 2131299170;

  public static final int visible = 2131299172;

  public static final int visible_removing_fragment_view_tag = 2131299173;

  /**
   * The name stands outside alphabetical order among the v entries. Its value, 2131299175, still
   * lies between visible_removing_fragment_view_tag (2131299173) and voice_record_view
   * (2131299176), consistent with value order.
   */
  public static final int lantaRen = 2131299175;

  public static final int voice_record_view = 2131299176;

  public static final int vp2 = 2131299182;

  public static final int vp_emoticon = 2131299186;

  public static final int vtv_voice = 2131299187;

  public static final int widget_photo_pager = 2131299193;

  public static final int widget_web = 2131299197;

  public static final int width = 2131299198;

  public static final int withText = 2131299199;

  public static final int withinBounds = 2131299200;

  /**
   * wrap (2131299201) and wrap_content (2131299202) are distinct constants.
   */
  public static final int wrap = 2131299201;

  public static final int wrap_content = 2131299202;

  /**
   * The four wrapper_ names hold consecutive values 2131299203 to 2131299206.
   */
  public static final int wrapper_controls = 2131299203;

  public static final int wrapper_reset_rotate = 2131299204;

  public static final int wrapper_rotate_by_angle = 2131299205;

  public static final int wrapper_states = 2131299206;

  /**
   * This is the largest value in the table, 2131299213. The lowest is 2131296257, so the 1317
   * constants spread over a range of 2957 possible numbers. All of them lie well below
   * Integer.MAX_VALUE (2147483647), so they are positive, and subtracting any two stays within
   * plus or minus 2956 without overflow.
   */
  public static final int zero_corner_chip = 2131299213;

  /**
   * Without this private constructor, Java would supply a public no-argument one. Keeping it
   * private means no instance can be made, so callers can only read the static fields.
   */
  private R$id() {}
}
