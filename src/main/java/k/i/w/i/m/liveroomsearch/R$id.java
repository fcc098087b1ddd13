/*
 * Holds the integer view ids that code in this package reads. Each one is a public static final
 * int marked with the androidx @IdRes annotation, so Android lint can warn when the value is
 * passed where a different kind of resource number is expected. Most fields get their value from
 * an initializer, which makes them compile-time constants. Nine are blank finals that the static
 * block at the end fills in. Callers only read fields: the class has no state and no methods apart
 * from a private constructor that stops anyone from creating an instance.
 */
package k.i.w.i.m.liveroomsearch;

import androidx.annotation.IdRes;

/**
 * The class is final and every member is static, so it works as a flat constant table. Java copies
 * the value of each field that has an initializer into every class compiled against it. If such a
 * value changes here, a caller keeps the old number until that caller is recompiled.
 */
public final class R$id {

    @IdRes
    public static final int Accordion = 2131296257;

    @IdRes
    public static final int BLOCK = 2131296258;

    @IdRes
    public static final int BOTH = 2131296259;

    /**
     * BOTTOM (2131296260) and the lowercase bottom further down (2131296500) are separate fields,
     * because Java names are case sensitive. Swapping one for the other in a view lookup reaches
     * an id 240 away, which is a different view or none at all.
     */
    @IdRes
    public static final int BOTTOM = 2131296260;

    @IdRes
    public static final int BOTTOM_END = 2131296261;

    @IdRes
    public static final int BOTTOM_START = 2131296262;

    @IdRes
    public static final int Background2Foreground = 2131296263;

    /**
     * Backward is 2131296264 and the next field, CubeIn, is 2131296266, so 2131296265 is not
     * declared in this class. Ids here are not consecutive, so no id should be computed by adding
     * an offset to a neighbour.
     */
    @IdRes
    public static final int Backward = 2131296264;

    @IdRes
    public static final int CubeIn = 2131296266;

    @IdRes
    public static final int Default = 2131296267;

    @IdRes
    public static final int DepthPage = 2131296268;

    /**
     * Fade is 2131296270, while the lowercase fade is 2131296732. Each name has its own id, and
     * picking the wrong case silently targets the other one.
     */
    @IdRes
    public static final int Fade = 2131296270;

    @IdRes
    public static final int FixedBehind = 2131296271;

    @IdRes
    public static final int FixedFront = 2131296272;

    @IdRes
    public static final int FlipHorizontal = 2131296273;

    @IdRes
    public static final int FlipPage = 2131296274;

    @IdRes
    public static final int Foreground2Background = 2131296275;

    @IdRes
    public static final int Forward = 2131296276;

    /**
     * Full (2131296277) and Half (2131296278) are adjacent values. Nothing in this class links
     * them beyond their position in the sequence.
     */
    @IdRes
    public static final int Full = 2131296277;

    @IdRes
    public static final int Half = 2131296278;

    /**
     * LEFT is 2131296279 and the lowercase left is 2131297345, 1066 apart, so the two names cannot
     * stand in for each other.
     */
    @IdRes
    public static final int LEFT = 2131296279;

    /**
     * LEFT_RIGHT (2131296280) is distinct from the lowercase left_right (2131297348). Code that
     * mixes the uppercase and lowercase names reads a different number.
     */
    @IdRes
    public static final int LEFT_RIGHT = 2131296280;

    /**
     * MatchLayout is 2131296282, two above LEFT_RIGHT at 2131296280, so 2131296281 is another
     * value that has no field here.
     */
    @IdRes
    public static final int MatchLayout = 2131296282;

    /**
     * NONE (2131296283) and none (2131297615) differ by 1332. NORMAL and normal, just below, also
     * differ by 1332 (2131296284 against 2131297616).
     */
    @IdRes
    public static final int NONE = 2131296283;

    @IdRes
    public static final int NORMAL = 2131296284;

    @IdRes
    public static final int NO_DEBUG = 2131296285;

    /**
     * RIGHT is 2131296286 and the lowercase right is 2131297743. A switch on ids needs the exact
     * field that the layout uses.
     */
    @IdRes
    public static final int RIGHT = 2131296286;

    @IdRes
    public static final int RotateDown = 2131296287;

    @IdRes
    public static final int RotateUp = 2131296288;

    /**
     * SELECT is 2131296289 and SHOW_ALL is 2131296291, leaving 2131296290 without a field in this
     * class.
     */
    @IdRes
    public static final int SELECT = 2131296289;

    @IdRes
    public static final int SHOW_ALL = 2131296291;

    @IdRes
    public static final int SHOW_PATH = 2131296292;

    @IdRes
    public static final int SHOW_PROGRESS = 2131296293;

    /**
     * Scale (2131296298) and the lowercase scale (2131298026) are 1728 apart. SHOW_PROGRESS at
     * 2131296293 is followed directly by Scale, so 2131296294 through 2131296297 have no field
     * here.
     */
    @IdRes
    public static final int Scale = 2131296298;

    @IdRes
    public static final int Stack = 2131296299;

    /**
     * TOP (2131296300) has a lowercase counterpart top (2131298257), and TOP_BOTTOM (2131296301)
     * has top_bottom (2131298259). Each pair names two separate ids.
     */
    @IdRes
    public static final int TOP = 2131296300;

    @IdRes
    public static final int TOP_BOTTOM = 2131296301;

    @IdRes
    public static final int TOP_END = 2131296302;

    @IdRes
    public static final int TOP_START = 2131296303;

    /**
     * TRIANGLE is 2131296304 and the lowercase triangle is 2131298275, 1971 apart.
     */
    @IdRes
    public static final int TRIANGLE = 2131296304;

    @IdRes
    public static final int Tablet = 2131296305;

    @IdRes
    public static final int Translate = 2131296306;

    @IdRes
    public static final int ZoomIn = 2131296307;

    @IdRes
    public static final int ZoomOut = 2131296308;

    /**
     * ZoomOutSlide, at 2131296309, is the last name that starts with a capital letter. The next
     * field, accelerate, continues at 2131296310, so every capitalised name above has a smaller
     * value than any lowercase name that follows.
     */
    @IdRes
    public static final int ZoomOutSlide = 2131296309;

    /**
     * accelerate opens the lowercase names. Capital letters sort before small letters in character
     * order, so the capitalised block comes first in both listing and value.
     */
    @IdRes
    public static final int accelerate = 2131296310;

    /**
     * accessibility_action_clickable_span is 2131296311, immediately before the numbered
     * accessibility_custom_action fields that start at 2131296312.
     */
    @IdRes
    public static final int accessibility_action_clickable_span = 2131296311;

    /**
     * The 32 accessibility_custom_action fields, suffixes 0 through 31, are listed in the text
     * order of their names, not in numeric order. _0 is 2131296312, _1 is 2131296313, and _10
     * follows at 2131296314. An id can therefore not be derived by adding the suffix number to _0.
     */
    @IdRes
    public static final int accessibility_custom_action_0 = 2131296312;

    @IdRes
    public static final int accessibility_custom_action_1 = 2131296313;

    @IdRes
    public static final int accessibility_custom_action_10 = 2131296314;

    @IdRes
    public static final int accessibility_custom_action_11 = 2131296315;

    @IdRes
    public static final int accessibility_custom_action_12 = 2131296316;

    @IdRes
    public static final int accessibility_custom_action_13 = 2131296317;

    @IdRes
    public static final int accessibility_custom_action_14 = 2131296318;

    @IdRes
    public static final int accessibility_custom_action_15 = 2131296319;

    @IdRes
    public static final int accessibility_custom_action_16 = 2131296320;

    @IdRes
    public static final int accessibility_custom_action_17 = 2131296321;

    @IdRes
    public static final int accessibility_custom_action_18 = 2131296322;

    @IdRes
    public static final int accessibility_custom_action_19 = 2131296323;

    /**
     * accessibility_custom_action_2 is 2131296324, eleven above _1 at 2131296313, because the ten
     * names _10 through _19 sort between them as text.
     */
    @IdRes
    public static final int accessibility_custom_action_2 = 2131296324;

    @IdRes
    public static final int accessibility_custom_action_20 = 2131296325;

    @IdRes
    public static final int accessibility_custom_action_21 = 2131296326;

    @IdRes
    public static final int accessibility_custom_action_22 = 2131296327;

    @IdRes
    public static final int accessibility_custom_action_23 = 2131296328;

    @IdRes
    public static final int accessibility_custom_action_24 = 2131296329;

    @IdRes
    public static final int accessibility_custom_action_25 = 2131296330;

    @IdRes
    public static final int accessibility_custom_action_26 = 2131296331;

    @IdRes
    public static final int accessibility_custom_action_27 = 2131296332;

    @IdRes
    public static final int accessibility_custom_action_28 = 2131296333;

    @IdRes
    public static final int accessibility_custom_action_29 = 2131296334;

    /**
     * accessibility_custom_action_3 is 2131296335, just after _29 at 2131296334. _30 and _31
     * follow at 2131296336 and 2131296337, before _4 at 2131296338.
     */
    @IdRes
    public static final int accessibility_custom_action_3 = 2131296335;

    @IdRes
    public static final int accessibility_custom_action_30 = 2131296336;

    @IdRes
    public static final int accessibility_custom_action_31 = 2131296337;

    @IdRes
    public static final int accessibility_custom_action_4 = 2131296338;

    @IdRes
    public static final int accessibility_custom_action_5 = 2131296339;

    @IdRes
    public static final int accessibility_custom_action_6 = 2131296340;

    @IdRes
    public static final int accessibility_custom_action_7 = 2131296341;

    @IdRes
    public static final int accessibility_custom_action_8 = 2131296342;

    /**
     * accessibility_custom_action_9 (2131296343) closes the numbered run. The values from _0 at
     * 2131296312 to here cover 32 consecutive numbers with one field each.
     */
    @IdRes
    public static final int accessibility_custom_action_9 = 2131296343;

    @IdRes
    public static final int acl_container = 2131296344;

    @IdRes
    public static final int acl_content = 2131296345;

    /**
     * acl_content_contaienr (2131296346) and acl_content_container (2131296347) are two separate
     * ids, one apart. A lookup that uses the spelling not present in the layout finds a different
     * view or nothing.
     */
    @IdRes
    public static final int acl_content_contaienr = 2131296346;

    @IdRes
    public static final int acl_content_container = 2131296347;

    /**
     * acl_root is 2131296349, two above acl_content_container at 2131296347, so 2131296348 has no
     * field in this class.
     */
    @IdRes
    public static final int acl_root = 2131296349;

    @IdRes
    public static final int action = 2131296350;

    /**
     * action0 (2131296351) is a separate id from action (2131296350). The trailing digit makes it
     * a different name, not an index into a series.
     */
    @IdRes
    public static final int action0 = 2131296351;

    @IdRes
    public static final int action_bar = 2131296352;

    @IdRes
    public static final int action_bar_activity_content = 2131296353;

    @IdRes
    public static final int action_bar_container = 2131296354;

    @IdRes
    public static final int action_bar_root = 2131296355;

    @IdRes
    public static final int action_bar_spinner = 2131296356;

    @IdRes
    public static final int action_bar_subtitle = 2131296357;

    @IdRes
    public static final int action_bar_title = 2131296358;

    @IdRes
    public static final int action_container = 2131296359;

    @IdRes
    public static final int action_context_bar = 2131296360;

    @IdRes
    public static final int action_divider = 2131296361;

    @IdRes
    public static final int action_image = 2131296362;

    @IdRes
    public static final int action_menu_divider = 2131296363;

    @IdRes
    public static final int action_menu_presenter = 2131296364;

    @IdRes
    public static final int action_mode_bar = 2131296365;

    @IdRes
    public static final int action_mode_bar_stub = 2131296366;

    @IdRes
    public static final int action_mode_close_button = 2131296367;

    @IdRes
    public static final int action_text = 2131296368;

    @IdRes
    public static final int actions = 2131296369;

    @IdRes
    public static final int activity_chooser_view_content = 2131296370;

    @IdRes
    public static final int add = 2131296371;

    /**
     * aiv_avatar is 2131296373, after add at 2131296371, which leaves 2131296372 undeclared here.
     */
    @IdRes
    public static final int aiv_avatar = 2131296373;

    @IdRes
    public static final int alertTitle = 2131296374;

    @IdRes
    public static final int aligned = 2131296375;

    @IdRes
    public static final int all = 2131296376;

    @IdRes
    public static final int all_et_content_container = 2131296378;

    @IdRes
    public static final int all_rank_container = 2131296379;

    /**
     * allsize_textview is 2131296382, three above all_rank_container at 2131296379, another gap in
     * the sequence.
     */
    @IdRes
    public static final int allsize_textview = 2131296382;

    @IdRes
    public static final int always = 2131296383;

    @IdRes
    public static final int animateToEnd = 2131296384;

    @IdRes
    public static final int animateToStart = 2131296385;

    @IdRes
    public static final int ansenLinearLayout_container = 2131296387;

    @IdRes
    public static final int appsize_textview = 2131296390;

    @IdRes
    public static final int arc = 2131296391;

    @IdRes
    public static final int arl_medal = 2131296393;

    @IdRes
    public static final int arl_svga_container = 2131296394;

    @IdRes
    public static final int asConfigured = 2131296395;

    @IdRes
    public static final int async = 2131296396;

    @IdRes
    public static final int atv_age = 2131296397;

    @IdRes
    public static final int atv_apply_join = 2131296400;

    @IdRes
    public static final int atv_center = 2131296401;

    @IdRes
    public static final int atv_common_words = 2131296402;

    /**
     * atv_left (2131296405), atv_name (2131296409) and atv_right (2131296412) are spaced by gaps
     * of 4 and 3, so the atv_ names do not occupy one continuous block.
     */
    @IdRes
    public static final int atv_left = 2131296405;

    @IdRes
    public static final int atv_name = 2131296409;

    @IdRes
    public static final int atv_right = 2131296412;

    @IdRes
    public static final int atv_time = 2131296414;

    @IdRes
    public static final int atv_useful_expressions = 2131296416;

    @IdRes
    public static final int atv_useful_expressions_more = 2131296417;

    /**
     * The authsdk_ ids run 2131296420, 2131296423 and 2131296428, with gaps of 3 and 5 between
     * them.
     */
    @IdRes
    public static final int authsdk_checkbox_view = 2131296420;

    @IdRes
    public static final int authsdk_login_view = 2131296423;

    @IdRes
    public static final int authsdk_protocol_view = 2131296428;

    @IdRes
    public static final int auto = 2131296434;

    @IdRes
    public static final int autoComplete = 2131296435;

    @IdRes
    public static final int autoCompleteToEnd = 2131296436;

    @IdRes
    public static final int autoCompleteToStart = 2131296437;

    @IdRes
    public static final int av_gray = 2131296440;

    @IdRes
    public static final int av_point = 2131296442;

    @IdRes
    public static final int b_top = 2131296447;

    @IdRes
    public static final int back = 2131296448;

    @IdRes
    public static final int banner_data_key = 2131296450;

    @IdRes
    public static final int banner_pos_key = 2131296452;

    @IdRes
    public static final int banner_root = 2131296453;

    @IdRes
    public static final int barrage_view_holder = 2131296456;

    @IdRes
    public static final int barrier = 2131296457;

    @IdRes
    public static final int base_view = 2131296458;

    @IdRes
    public static final int baseline = 2131296459;

    /**
     * beginning is 2131296493, while baseline just before it is 2131296459, a jump of 34 that is
     * the widest gap in this stretch of the list.
     */
    @IdRes
    public static final int beginning = 2131296493;

    @IdRes
    public static final int bevel = 2131296494;

    @IdRes
    public static final int bg_nickname = 2131296495;

    @IdRes
    public static final int bg_root = 2131296496;

    @IdRes
    public static final int big_video_view_container = 2131296497;

    /**
     * bl_tr (2131296498) and br_tl (2131296506) have mirror-image names, as do tl_br (2131298248)
     * and tr_bl (2131298267) later on. All four values differ, so direction-style names must be
     * matched exactly.
     */
    @IdRes
    public static final int bl_tr = 2131296498;

    @IdRes
    public static final int blocking = 2131296499;

    @IdRes
    public static final int bottom = 2131296500;

    /**
     * bottomLine (2131296501) and bottom_line (2131296502) differ only by camel case against an
     * underscore. They are adjacent but distinct ids.
     */
    @IdRes
    public static final int bottomLine = 2131296501;

    @IdRes
    public static final int bottom_line = 2131296502;

    @IdRes
    public static final int bottom_top = 2131296504;

    @IdRes
    public static final int bounce = 2131296505;

    @IdRes
    public static final int br_tl = 2131296506;

    /**
     * btnCheck (2131296508) sorts before btn_camera_pop_album (2131296510), because the capital C
     * (67) has a lower character code than the underscore (95).
     */
    @IdRes
    public static final int btnCheck = 2131296508;

    @IdRes
    public static final int btnOk = 2131296509;

    /**
     * The four btn_camera_pop_ ids are consecutive, from 2131296510 to 2131296513, in the text
     * order of their last word: album, camera, cancel, normal.
     */
    @IdRes
    public static final int btn_camera_pop_album = 2131296510;

    @IdRes
    public static final int btn_camera_pop_camera = 2131296511;

    @IdRes
    public static final int btn_camera_pop_cancel = 2131296512;

    @IdRes
    public static final int btn_camera_pop_normal = 2131296513;

    @IdRes
    public static final int btn_cancel = 2131296514;

    @IdRes
    public static final int btn_commit = 2131296516;

    @IdRes
    public static final int btn_network_error = 2131296517;

    @IdRes
    public static final int btn_top_left = 2131296520;

    @IdRes
    public static final int btn_top_right = 2131296521;

    @IdRes
    public static final int btn_update_down_install = 2131296522;

    @IdRes
    public static final int btn_update_tip_ignore = 2131296523;

    @IdRes
    public static final int btn_update_tip_update = 2131296524;

    @IdRes
    public static final int btn_voice = 2131296525;

    @IdRes
    public static final int btn_wx_voice = 2131296526;

    @IdRes
    public static final int buttonPanel = 2131296527;

    @IdRes
    public static final int cameraView = 2131296530;

    @IdRes
    public static final int cancel_action = 2131296533;

    @IdRes
    public static final int cancel_bg = 2131296534;

    @IdRes
    public static final int cancel_button = 2131296535;

    @IdRes
    public static final int cancel_imageview = 2131296536;

    @IdRes
    public static final int capture_layout = 2131296537;

    @IdRes
    public static final int category_header = 2131296538;

    @IdRes
    public static final int category_main_container = 2131296539;

    @IdRes
    public static final int cb_open_accost = 2131296541;

    @IdRes
    public static final int cb_original = 2131296542;

    @IdRes
    public static final int center = 2131296545;

    @IdRes
    public static final int centerCrop = 2131296546;

    @IdRes
    public static final int centerInside = 2131296547;

    @IdRes
    public static final int center_follow = 2131296548;

    @IdRes
    public static final int chain = 2131296551;

    @IdRes
    public static final int charm = 2131296553;

    @IdRes
    public static final int chat = 2131296554;

    @IdRes
    public static final int chat_auth = 2131296555;

    @IdRes
    public static final int check = 2131296558;

    @IdRes
    public static final int checkbox = 2131296559;

    @IdRes
    public static final int checked = 2131296560;

    @IdRes
    public static final int chip = 2131296561;

    /**
     * chip1, chip2 and chip3 take the consecutive values 2131296562, 2131296563 and 2131296564,
     * after chip at 2131296561. Here the digit order matches the value order only because the
     * names differ in one trailing digit.
     */
    @IdRes
    public static final int chip1 = 2131296562;

    @IdRes
    public static final int chip2 = 2131296563;

    @IdRes
    public static final int chip3 = 2131296564;

    @IdRes
    public static final int chip_group = 2131296565;

    @IdRes
    public static final int chronometer = 2131296566;

    @IdRes
    public static final int circle_center = 2131296567;

    @IdRes
    public static final int circularProgressBar = 2131296568;

    @IdRes
    public static final int circular_bubble = 2131296569;

    @IdRes
    public static final int cl_comming_no_mount = 2131296575;

    @IdRes
    public static final int cl_container = 2131296576;

    @IdRes
    public static final int cl_gift_root = 2131296582;

    @IdRes
    public static final int cl_gift_special = 2131296583;

    /**
     * cl_live_user has no initializer, so it is a blank final that the static block must assign
     * exactly once. Because it is not a compile-time constant, Java does not allow it as a switch
     * case label or annotation value, and each use reads the field when the code runs.
     */
    @IdRes
    public static final int cl_live_user;

    @IdRes
    public static final int cl_member_comming = 2131296588;

    @IdRes
    public static final int cl_mount_special = 2131296589;

    @IdRes
    public static final int cl_noble_member_comming = 2131296590;

    @IdRes
    public static final int cl_root = 2131296594;

    @IdRes
    public static final int cl_root_container = 2131296595;

    @IdRes
    public static final int cl_special_effects_rootview = 2131296599;

    /**
     * cl_top_search is 2131296606, well above cl_special_effects_rootview at 2131296599, so
     * several values between them have no field here.
     */
    @IdRes
    public static final int cl_top_search = 2131296606;

    @IdRes
    public static final int clamp = 2131296609;

    @IdRes
    public static final int classicsfooter = 2131296610;

    @IdRes
    public static final int clear_text = 2131296611;

    @IdRes
    public static final int clipview = 2131296614;

    @IdRes
    public static final int clockwise = 2131296615;

    @IdRes
    public static final int collapseActionView = 2131296616;

    @IdRes
    public static final int commonTabLayout = 2131296617;

    @IdRes
    public static final int confirm_button = 2131296619;

    @IdRes
    public static final int container = 2131296620;

    @IdRes
    public static final int content = 2131296621;

    @IdRes
    public static final int contentPanel = 2131296622;

    @IdRes
    public static final int content_layout = 2131296624;

    @IdRes
    public static final int content_textview = 2131296625;

    @IdRes
    public static final int contiguous = 2131296626;

    @IdRes
    public static final int controls_shadow = 2131296629;

    @IdRes
    public static final int controls_wrapper = 2131296630;

    @IdRes
    public static final int coordinator = 2131296631;

    @IdRes
    public static final int cos = 2131296632;

    @IdRes
    public static final int counterclockwise = 2131296633;

    @IdRes
    public static final int cpi = 2131296635;

    @IdRes
    public static final int custom = 2131296638;

    @IdRes
    public static final int customPanel = 2131296639;

    @IdRes
    public static final int cut = 2131296640;

    @IdRes
    public static final int cwebview_main = 2131296641;

    @IdRes
    public static final int daimajia_slider_image = 2131296642;

    @IdRes
    public static final int daimajia_slider_viewpager = 2131296643;

    /**
     * dataBinding (2131296644) and date_picker_actions (2131296645) are adjacent. The capital B
     * sorts before the e of "date", so dataBinding comes first.
     */
    @IdRes
    public static final int dataBinding = 2131296644;

    @IdRes
    public static final int date_picker_actions = 2131296645;

    @IdRes
    public static final int decelerate = 2131296646;

    @IdRes
    public static final int decelerateAndComplete = 2131296647;

    @IdRes
    public static final int decor_content_parent = 2131296648;

    @IdRes
    public static final int default_activity_button = 2131296649;

    /**
     * The six default_*_indicator ids are consecutive, from 2131296650 to 2131296655. They run
     * bottom_left, bottom_right, center_bottom, center_top, center_top_left, center_top_right,
     * which is plain text order.
     */
    @IdRes
    public static final int default_bottom_left_indicator = 2131296650;

    @IdRes
    public static final int default_bottom_right_indicator = 2131296651;

    @IdRes
    public static final int default_center_bottom_indicator = 2131296652;

    @IdRes
    public static final int default_center_top_indicator = 2131296653;

    @IdRes
    public static final int default_center_top_left_indicator = 2131296654;

    @IdRes
    public static final int default_center_top_right_indicator = 2131296655;

    @IdRes
    public static final int default_fortune = 2131296656;

    @IdRes
    public static final int deltaRelative = 2131296657;

    @IdRes
    public static final int description = 2131296659;

    @IdRes
    public static final int description_layout = 2131296660;

    @IdRes
    public static final int design_bottom_sheet = 2131296661;

    @IdRes
    public static final int design_menu_item_action_area = 2131296662;

    @IdRes
    public static final int design_menu_item_action_area_stub = 2131296663;

    @IdRes
    public static final int design_menu_item_text = 2131296664;

    @IdRes
    public static final int design_navigation_view = 2131296665;

    @IdRes
    public static final int dialog_button = 2131296666;

    @IdRes
    public static final int dialog_title = 2131296667;

    @IdRes
    public static final int dialog_view_bg = 2131296668;

    @IdRes
    public static final int dialog_window_background = 2131296669;

    @IdRes
    public static final int disableHome = 2131296672;

    @IdRes
    public static final int disjoint = 2131296675;

    @IdRes
    public static final int disposable = 2131296676;

    @IdRes
    public static final int divider = 2131296677;

    @IdRes
    public static final int down = 2131296678;

    @IdRes
    public static final int download_info_progress = 2131296679;

    /**
     * The six drag ids (dragDown, dragEnd, dragLeft, dragRight, dragStart, dragUp) take
     * consecutive values, 2131296680 to 2131296685, in alphabetical order of their last word.
     */
    @IdRes
    public static final int dragDown = 2131296680;

    @IdRes
    public static final int dragEnd = 2131296681;

    @IdRes
    public static final int dragLeft = 2131296682;

    @IdRes
    public static final int dragRight = 2131296683;

    @IdRes
    public static final int dragStart = 2131296684;

    @IdRes
    public static final int dragUp = 2131296685;

    @IdRes
    public static final int dropdown_menu = 2131296686;

    @IdRes
    public static final int dynamic = 2131296688;

    @IdRes
    public static final int easeIn = 2131296689;

    @IdRes
    public static final int easeInOut = 2131296690;

    @IdRes
    public static final int easeOut = 2131296691;

    @IdRes
    public static final int ed_title_name_value = 2131296692;

    @IdRes
    public static final int edit = 2131296693;

    /**
     * edit_live_room is a blank final like cl_live_user. Its value comes only from the static
     * block, so a switch over ids cannot use it as a case label; compare it with if statements
     * instead.
     */
    @IdRes
    public static final int edit_live_room;

    @IdRes
    public static final int edit_query = 2131296695;

    @IdRes
    public static final int el_emoticon_panel = 2131296698;

    @IdRes
    public static final int elastic = 2131296699;

    @IdRes
    public static final int enable_service_text = 2131296700;

    @IdRes
    public static final int end = 2131296701;

    @IdRes
    public static final int endToStart = 2131296702;

    @IdRes
    public static final int end_padder = 2131296703;

    @IdRes
    public static final int et_content = 2131296708;

    @IdRes
    public static final int et_diamond_num = 2131296709;

    /**
     * et_redpacket_content (2131296719) and et_redpacket_num (2131296720) are adjacent, while
     * et_diamond_num before them is 2131296709, a gap of 10.
     */
    @IdRes
    public static final int et_redpacket_content = 2131296719;

    @IdRes
    public static final int et_redpacket_num = 2131296720;

    @IdRes
    public static final int et_remark = 2131296721;

    @IdRes
    public static final int expand_activities_button = 2131296727;

    @IdRes
    public static final int expanded_menu = 2131296728;

    @IdRes
    public static final int fade = 2131296732;

    @IdRes
    public static final int family = 2131296733;

    @IdRes
    public static final int family_border = 2131296735;

    @IdRes
    public static final int family_designation = 2131296736;

    /**
     * fill and its four variants fillCenter, fillEnd, fillRipple and fillStart run consecutively
     * from 2131296739 to 2131296743. filled follows at 2131296746, leaving 2131296744 and
     * 2131296745 without fields.
     */
    @IdRes
    public static final int fill = 2131296739;

    @IdRes
    public static final int fillCenter = 2131296740;

    @IdRes
    public static final int fillEnd = 2131296741;

    @IdRes
    public static final int fillRipple = 2131296742;

    @IdRes
    public static final int fillStart = 2131296743;

    @IdRes
    public static final int filled = 2131296746;

    @IdRes
    public static final int first_image = 2131296748;

    /**
     * fitBottomStart (2131296749) through fitStart (2131296752) are consecutive. fitXY then jumps
     * to 2131296754.
     */
    @IdRes
    public static final int fitBottomStart = 2131296749;

    @IdRes
    public static final int fitCenter = 2131296750;

    @IdRes
    public static final int fitEnd = 2131296751;

    @IdRes
    public static final int fitStart = 2131296752;

    @IdRes
    public static final int fitXY = 2131296754;

    @IdRes
    public static final int fixed = 2131296755;

    @IdRes
    public static final int fl_ad = 2131296756;

    @IdRes
    public static final int fl_ad_banner = 2131296757;

    @IdRes
    public static final int fl_avatar = 2131296758;

    @IdRes
    public static final int fl_bg = 2131296760;

    @IdRes
    public static final int fl_info = 2131296767;

    @IdRes
    public static final int fl_iv_call = 2131296769;

    @IdRes
    public static final int fl_ring_gift = 2131296773;

    @IdRes
    public static final int fl_root = 2131296774;

    @IdRes
    public static final int fl_top_info = 2131296775;

    @IdRes
    public static final int flip = 2131296776;

    @IdRes
    public static final int floating = 2131296777;

    @IdRes
    public static final int focusCrop = 2131296779;

    @IdRes
    public static final int folder_list = 2131296780;

    @IdRes
    public static final int follow = 2131296781;

    @IdRes
    public static final int follow_center = 2131296782;

    @IdRes
    public static final int follow_placeholder = 2131296783;

    @IdRes
    public static final int forever = 2131296784;

    @IdRes
    public static final int fragment_container_view_tag = 2131296787;

    @IdRes
    public static final int from_text = 2131296789;

    @IdRes
    public static final int front = 2131296790;

    @IdRes
    public static final int ghost_view = 2131296797;

    @IdRes
    public static final int ghost_view_holder = 2131296798;

    @IdRes
    public static final int gift_combo_view = 2131296799;

    @IdRes
    public static final int gift_streamer_view = 2131296802;

    @IdRes
    public static final int gift_svg = 2131296803;

    @IdRes
    public static final int gift_svga_status = 2131296804;

    @IdRes
    public static final int gift_video_view = 2131296805;

    @IdRes
    public static final int giftview = 2131296806;

    /**
     * glide_custom_view_target_tag is 2131296807 and gone is 2131296808. Names from different uses
     * share one number sequence, so any id can sit next to any other.
     */
    @IdRes
    public static final int glide_custom_view_target_tag = 2131296807;

    @IdRes
    public static final int gone = 2131296808;

    @IdRes
    public static final int group = 2131296811;

    @IdRes
    public static final int group_divider = 2131296812;

    @IdRes
    public static final int guideline = 2131296816;

    @IdRes
    public static final int gv_more_panel = 2131296817;

    @IdRes
    public static final int header_title = 2131296818;

    @IdRes
    public static final int height = 2131296820;

    /**
     * The three hms_ ids are consecutive, 2131296822 to 2131296824.
     */
    @IdRes
    public static final int hms_message_text = 2131296822;

    @IdRes
    public static final int hms_progress_bar = 2131296823;

    @IdRes
    public static final int hms_progress_text = 2131296824;

    @IdRes
    public static final int hollow = 2131296825;

    @IdRes
    public static final int home = 2131296826;

    @IdRes
    public static final int homeAsUp = 2131296827;

    @IdRes
    public static final int honorRequest = 2131296829;

    @IdRes
    public static final int horizontal = 2131296830;

    @IdRes
    public static final int horizontalProgressBar = 2131296831;

    @IdRes
    public static final int htv_content = 2131296833;

    @IdRes
    public static final int ib_buling_buling = 2131296835;

    @IdRes
    public static final int ib_delete = 2131296836;

    @IdRes
    public static final int icon = 2131296837;

    @IdRes
    public static final int icon_group = 2131296840;

    /**
     * icon_live_room_search is 2131296843, three above icon_group at 2131296840.
     */
    @IdRes
    public static final int icon_live_room_search = 2131296843;

    @IdRes
    public static final int id_recycler = 2131296845;

    @IdRes
    public static final int ifRoom = 2131296846;

    @IdRes
    public static final int ignore = 2131296847;

    @IdRes
    public static final int ignoreRequest = 2131296848;

    @IdRes
    public static final int image = 2131296849;

    @IdRes
    public static final int imageStatus = 2131296850;

    @IdRes
    public static final int image_avatar = 2131296852;

    @IdRes
    public static final int image_flash = 2131296853;

    @IdRes
    public static final int image_preview = 2131296854;

    @IdRes
    public static final int image_switch = 2131296855;

    /**
     * The image_view_ ids run from image_view_crop at 2131296856 to image_view_state_scale at
     * 2131296860 without gaps, in text order of the suffixes.
     */
    @IdRes
    public static final int image_view_crop = 2131296856;

    @IdRes
    public static final int image_view_logo = 2131296857;

    @IdRes
    public static final int image_view_state_aspect_ratio = 2131296858;

    @IdRes
    public static final int image_view_state_rotate = 2131296859;

    @IdRes
    public static final int image_view_state_scale = 2131296860;

    @IdRes
    public static final int img_icon = 2131296863;

    @IdRes
    public static final int img_push_notify_avatar = 2131296864;

    @IdRes
    public static final int incompressible = 2131296866;

    @IdRes
    public static final int indicator_arrow = 2131296867;

    @IdRes
    public static final int indicator_container = 2131296868;

    @IdRes
    public static final int info = 2131296869;

    @IdRes
    public static final int invisible = 2131296870;

    @IdRes
    public static final int inward = 2131296871;

    @IdRes
    public static final int isb_progress = 2131296872;

    @IdRes
    public static final int italic = 2131296873;

    @IdRes
    public static final int item_id_default = 2131296874;

    @IdRes
    public static final int item_touch_helper_previous_elevation = 2131296877;

    /**
     * ivArrow (2131296878) and the other iv-plus-capital names come before iv_ad_close
     * (2131296884), because capital letters have lower character codes than the underscore.
     */
    @IdRes
    public static final int ivArrow = 2131296878;

    @IdRes
    public static final int ivImage = 2131296879;

    @IdRes
    public static final int ivLeftShow = 2131296880;

    @IdRes
    public static final int ivPicture = 2131296881;

    @IdRes
    public static final int ivPlay = 2131296882;

    @IdRes
    public static final int iv_ad_close = 2131296884;

    @IdRes
    public static final int iv_agreement = 2131296887;

    @IdRes
    public static final int iv_anchor_narrow = 2131296892;

    @IdRes
    public static final int iv_audio = 2131296901;

    @IdRes
    public static final int iv_auth = 2131296905;

    /**
     * iv_avatar is another blank final set only in the static block. iv_avatar_bg at 2131296909
     * right after it has an ordinary initializer and is a compile-time constant, so these similar
     * names behave differently in switch labels.
     */
    @IdRes
    public static final int iv_avatar;

    @IdRes
    public static final int iv_avatar_bg = 2131296909;

    /**
     * iv_avatar_one (2131296910) and iv_avatar_two (2131296914) are four apart, not one, so the
     * second cannot be reached from the first by adding 1.
     */
    @IdRes
    public static final int iv_avatar_one = 2131296910;

    @IdRes
    public static final int iv_avatar_two = 2131296914;

    @IdRes
    public static final int iv_ball = 2131296917;

    @IdRes
    public static final int iv_bg = 2131296922;

    @IdRes
    public static final int iv_bg_preview = 2131296924;

    @IdRes
    public static final int iv_big_avatar = 2131296925;

    @IdRes
    public static final int iv_big_img = 2131296927;

    @IdRes
    public static final int iv_bubble_noble = 2131296932;

    @IdRes
    public static final int iv_bulingbuling = 2131296933;

    @IdRes
    public static final int iv_button = 2131296934;

    @IdRes
    public static final int iv_call = 2131296936;

    @IdRes
    public static final int iv_call_answer = 2131296937;

    @IdRes
    public static final int iv_camera = 2131296938;

    @IdRes
    public static final int iv_camera_localsetting = 2131296939;

    @IdRes
    public static final int iv_cancel = 2131296940;

    @IdRes
    public static final int iv_chat_card = 2131296949;

    /**
     * iv_clear is assigned in the static block, while iv_clear_text directly below is a constant
     * at 2131296955. The static block gives iv_clear 2131296954, one below it.
     */
    @IdRes
    public static final int iv_clear;

    @IdRes
    public static final int iv_clear_text = 2131296955;

    @IdRes
    public static final int iv_close = 2131296957;

    @IdRes
    public static final int iv_coming_bg_svga = 2131296962;

    @IdRes
    public static final int iv_cover_small = 2131296971;

    @IdRes
    public static final int iv_designation_bg = 2131296983;

    @IdRes
    public static final int iv_dialog_close = 2131296985;

    @IdRes
    public static final int iv_dialog_narrow = 2131296986;

    @IdRes
    public static final int iv_diamond_tag = 2131296987;

    @IdRes
    public static final int iv_diamond_top = 2131296988;

    @IdRes
    public static final int iv_dismiss = 2131296989;

    @IdRes
    public static final int iv_dot = 2131296991;

    @IdRes
    public static final int iv_emoticon = 2131297001;

    @IdRes
    public static final int iv_end = 2131297003;

    @IdRes
    public static final int iv_expired = 2131297010;

    @IdRes
    public static final int iv_float_cover_small = 2131297027;

    @IdRes
    public static final int iv_frame_bg = 2131297032;

    @IdRes
    public static final int iv_gift = 2131297036;

    @IdRes
    public static final int iv_giftstreamer_svga = 2131297038;

    /**
     * iv_hang_up (2131297055) and iv_hangup (2131297056) are two ids one apart, differing only by
     * an underscore.
     */
    @IdRes
    public static final int iv_hang_up = 2131297055;

    @IdRes
    public static final int iv_hangup = 2131297056;

    @IdRes
    public static final int iv_head = 2131297057;

    @IdRes
    public static final int iv_horn = 2131297062;

    @IdRes
    public static final int iv_icon = 2131297065;

    @IdRes
    public static final int iv_image = 2131297073;

    @IdRes
    public static final int iv_image_status = 2131297076;

    @IdRes
    public static final int iv_img = 2131297077;

    @IdRes
    public static final int iv_inside_bottom = 2131297079;

    @IdRes
    public static final int iv_inside_top = 2131297080;

    @IdRes
    public static final int iv_left_avatar = 2131297088;

    @IdRes
    public static final int iv_level = 2131297090;

    @IdRes
    public static final int iv_level_background = 2131297094;

    @IdRes
    public static final int iv_level_icon = 2131297095;

    @IdRes
    public static final int iv_like = 2131297097;

    @IdRes
    public static final int iv_logo = 2131297108;

    @IdRes
    public static final int iv_medal = 2131297112;

    @IdRes
    public static final int iv_more = 2131297122;

    @IdRes
    public static final int iv_mount = 2131297123;

    @IdRes
    public static final int iv_mount_svga = 2131297124;

    /**
     * iv_mute_audio (2131297125) and iv_mute_video (2131297126) are adjacent, after iv_mount_svga
     * at 2131297124.
     */
    @IdRes
    public static final int iv_mute_audio = 2131297125;

    @IdRes
    public static final int iv_mute_video = 2131297126;

    @IdRes
    public static final int iv_naming_icon = 2131297129;

    @IdRes
    public static final int iv_naming_tag = 2131297130;

    @IdRes
    public static final int iv_news_svga = 2131297136;

    @IdRes
    public static final int iv_noble = 2131297141;

    @IdRes
    public static final int iv_noble_bg = 2131297142;

    @IdRes
    public static final int iv_noble_two = 2131297144;

    @IdRes
    public static final int iv_open = 2131297150;

    @IdRes
    public static final int iv_open_bg = 2131297151;

    @IdRes
    public static final int iv_photo = 2131297166;

    @IdRes
    public static final int iv_play = 2131297175;

    @IdRes
    public static final int iv_pour_triangle = 2131297178;

    @IdRes
    public static final int iv_preview_accost = 2131297180;

    @IdRes
    public static final int iv_product = 2131297182;

    @IdRes
    public static final int iv_record = 2131297194;

    @IdRes
    public static final int iv_right = 2131297205;

    @IdRes
    public static final int iv_right_avatar = 2131297206;

    @IdRes
    public static final int iv_right_medal = 2131297211;

    @IdRes
    public static final int iv_ring = 2131297213;

    @IdRes
    public static final int iv_select = 2131297223;

    @IdRes
    public static final int iv_select_all = 2131297224;

    @IdRes
    public static final int iv_send = 2131297228;

    @IdRes
    public static final int iv_send_redpacket = 2131297230;

    @IdRes
    public static final int iv_show_bottom = 2131297234;

    @IdRes
    public static final int iv_sign = 2131297236;

    @IdRes
    public static final int iv_sign_tag = 2131297237;

    @IdRes
    public static final int iv_single_avatar = 2131297242;

    @IdRes
    public static final int iv_small_avatar = 2131297243;

    @IdRes
    public static final int iv_small_close = 2131297244;

    @IdRes
    public static final int iv_speaker = 2131297249;

    @IdRes
    public static final int iv_start = 2131297252;

    @IdRes
    public static final int iv_state = 2131297253;

    /**
     * iv_switch_camera is 2131297257, and the iv_tab ids that follow run 2131297258 and 2131297259
     * with no gap.
     */
    @IdRes
    public static final int iv_switch_camera = 2131297257;

    @IdRes
    public static final int iv_tab_bottom_icon = 2131297258;

    @IdRes
    public static final int iv_tab_icon = 2131297259;

    @IdRes
    public static final int iv_tag = 2131297260;

    @IdRes
    public static final int iv_tags = 2131297262;

    @IdRes
    public static final int iv_thumb = 2131297271;

    @IdRes
    public static final int iv_tippopu_close = 2131297274;

    @IdRes
    public static final int iv_title = 2131297275;

    @IdRes
    public static final int iv_title_bg = 2131297277;

    /**
     * The iv_top_ family runs iv_top_back 2131297281 through iv_top_right 2131297286 without gaps,
     * after iv_top at 2131297280.
     */
    @IdRes
    public static final int iv_top = 2131297280;

    @IdRes
    public static final int iv_top_back = 2131297281;

    @IdRes
    public static final int iv_top_bg = 2131297282;

    @IdRes
    public static final int iv_top_center = 2131297283;

    @IdRes
    public static final int iv_top_container = 2131297284;

    @IdRes
    public static final int iv_top_left = 2131297285;

    @IdRes
    public static final int iv_top_right = 2131297286;

    @IdRes
    public static final int iv_topics = 2131297290;

    @IdRes
    public static final int iv_two_tip = 2131297294;

    @IdRes
    public static final int iv_up_to = 2131297295;

    @IdRes
    public static final int iv_video = 2131297301;

    @IdRes
    public static final int iv_vip = 2131297305;

    @IdRes
    public static final int iv_voice = 2131297306;

    @IdRes
    public static final int iv_voice_level = 2131297307;

    @IdRes
    public static final int iv_warn = 2131297317;

    @IdRes
    public static final int iv_weixin = 2131297318;

    @IdRes
    public static final int iv_weixin_login = 2131297319;

    @IdRes
    public static final int jumpToEnd = 2131297333;

    @IdRes
    public static final int jumpToStart = 2131297334;

    @IdRes
    public static final int keyboard_layout = 2131297335;

    @IdRes
    public static final int labeled = 2131297336;

    @IdRes
    public static final int layout = 2131297337;

    @IdRes
    public static final int layout_aspect_ratio = 2131297338;

    @IdRes
    public static final int layout_custom_toast = 2131297340;

    @IdRes
    public static final int layout_rotate_wheel = 2131297342;

    @IdRes
    public static final int layout_scale_wheel = 2131297343;

    @IdRes
    public static final int layout_title = 2131297344;

    @IdRes
    public static final int left = 2131297345;

    @IdRes
    public static final int leftToRight = 2131297346;

    @IdRes
    public static final int left_back = 2131297347;

    @IdRes
    public static final int left_right = 2131297348;

    @IdRes
    public static final int level_designation = 2131297351;

    @IdRes
    public static final int line = 2131297353;

    /**
     * line1 is 2131297354 and line3 is 2131297355, adjacent values with no line2 between them. The
     * digit in a name says nothing about its value.
     */
    @IdRes
    public static final int line1 = 2131297354;

    @IdRes
    public static final int line3 = 2131297355;

    @IdRes
    public static final int linear = 2131297357;

    @IdRes
    public static final int listMode = 2131297358;

    @IdRes
    public static final int list_item = 2131297359;

    @IdRes
    public static final int live = 2131297360;

    /**
     * ll_bottom is 2131297375, a jump of 15 past live at 2131297360, showing another wide gap.
     */
    @IdRes
    public static final int ll_bottom = 2131297375;

    @IdRes
    public static final int ll_call = 2131297384;

    @IdRes
    public static final int ll_container = 2131297392;

    @IdRes
    public static final int ll_content = 2131297393;

    @IdRes
    public static final int ll_debug = 2131297401;

    @IdRes
    public static final int ll_diamonds = 2131297403;

    @IdRes
    public static final int ll_get_condition = 2131297412;

    @IdRes
    public static final int ll_gift_parent = 2131297414;

    @IdRes
    public static final int ll_goto_record = 2131297416;

    @IdRes
    public static final int ll_image_container = 2131297421;

    @IdRes
    public static final int ll_info = 2131297423;

    @IdRes
    public static final int ll_input = 2131297425;

    @IdRes
    public static final int ll_item = 2131297427;

    @IdRes
    public static final int ll_money = 2131297438;

    @IdRes
    public static final int ll_more_user = 2131297440;

    @IdRes
    public static final int ll_name = 2131297441;

    @IdRes
    public static final int ll_naming = 2131297444;

    @IdRes
    public static final int ll_naming_tilte = 2131297445;

    @IdRes
    public static final int ll_nickname = 2131297447;

    @IdRes
    public static final int ll_options = 2131297450;

    @IdRes
    public static final int ll_payment = 2131297454;

    @IdRes
    public static final int ll_phone_login = 2131297457;

    @IdRes
    public static final int ll_phone_permission = 2131297458;

    @IdRes
    public static final int ll_response = 2131297464;

    @IdRes
    public static final int ll_right = 2131297467;

    /**
     * ll_root (2131297469) and ll_root_container (2131297470) are adjacent but separate. A layout
     * using one cannot be reached through the other.
     */
    @IdRes
    public static final int ll_root = 2131297469;

    @IdRes
    public static final int ll_root_container = 2131297470;

    @IdRes
    public static final int ll_single = 2131297476;

    @IdRes
    public static final int ll_tag_container = 2131297478;

    @IdRes
    public static final int ll_tags = 2131297479;

    @IdRes
    public static final int ll_tap = 2131297480;

    @IdRes
    public static final int ll_task = 2131297481;

    @IdRes
    public static final int ll_top = 2131297484;

    @IdRes
    public static final int ll_type = 2131297491;

    @IdRes
    public static final int ll_uid = 2131297493;

    @IdRes
    public static final int ll_user_info = 2131297494;

    @IdRes
    public static final int ll_user_info_container = 2131297495;

    @IdRes
    public static final int ll_voice = 2131297500;

    @IdRes
    public static final int ll_voice_list = 2131297501;

    @IdRes
    public static final int ll_voice_msg = 2131297502;

    @IdRes
    public static final int loading = 2131297510;

    @IdRes
    public static final int loading_bar = 2131297511;

    @IdRes
    public static final int loading_view = 2131297512;

    @IdRes
    public static final int lock = 2131297513;

    @IdRes
    public static final int longImg = 2131297514;

    @IdRes
    public static final int lv_family = 2131297521;

    @IdRes
    public static final int lv_fortune = 2131297522;

    @IdRes
    public static final int lv_fortune_charm = 2131297523;

    @IdRes
    public static final int lv_fortune_level = 2131297524;

    @IdRes
    public static final int lv_level = 2131297526;

    @IdRes
    public static final int lv_silver_medal = 2131297529;

    @IdRes
    public static final int lv_user_level = 2131297530;

    @IdRes
    public static final int masked = 2131297532;

    /**
     * The material_ ids from material_clock_display at 2131297533 to material_value_index at
     * 2131297551 form an unbroken run of 19 values, in text order of the names.
     */
    @IdRes
    public static final int material_clock_display = 2131297533;

    @IdRes
    public static final int material_clock_face = 2131297534;

    @IdRes
    public static final int material_clock_hand = 2131297535;

    @IdRes
    public static final int material_clock_period_am_button = 2131297536;

    @IdRes
    public static final int material_clock_period_pm_button = 2131297537;

    @IdRes
    public static final int material_clock_period_toggle = 2131297538;

    @IdRes
    public static final int material_hour_text_input = 2131297539;

    @IdRes
    public static final int material_hour_tv = 2131297540;

    @IdRes
    public static final int material_label = 2131297541;

    @IdRes
    public static final int material_minute_text_input = 2131297542;

    @IdRes
    public static final int material_minute_tv = 2131297543;

    @IdRes
    public static final int material_textinput_timepicker = 2131297544;

    @IdRes
    public static final int material_timepicker_cancel_button = 2131297545;

    @IdRes
    public static final int material_timepicker_container = 2131297546;

    @IdRes
    public static final int material_timepicker_edit_text = 2131297547;

    @IdRes
    public static final int material_timepicker_mode_button = 2131297548;

    @IdRes
    public static final int material_timepicker_ok_button = 2131297549;

    @IdRes
    public static final int material_timepicker_view = 2131297550;

    @IdRes
    public static final int material_value_index = 2131297551;

    @IdRes
    public static final int media_actions = 2131297553;

    @IdRes
    public static final int menu_crop = 2131297554;

    @IdRes
    public static final int menu_loader = 2131297556;

    @IdRes
    public static final int message = 2131297558;

    @IdRes
    public static final int middle = 2131297559;

    @IdRes
    public static final int mini = 2131297561;

    @IdRes
    public static final int mini_content_protection = 2131297562;

    @IdRes
    public static final int mirror = 2131297563;

    @IdRes
    public static final int miter = 2131297564;

    @IdRes
    public static final int mixed = 2131297565;

    @IdRes
    public static final int monospace = 2131297566;

    @IdRes
    public static final int month_grid = 2131297567;

    @IdRes
    public static final int month_navigation_bar = 2131297568;

    @IdRes
    public static final int month_navigation_fragment_toggle = 2131297569;

    @IdRes
    public static final int month_navigation_next = 2131297570;

    @IdRes
    public static final int month_navigation_previous = 2131297571;

    @IdRes
    public static final int month_title = 2131297572;

    @IdRes
    public static final int motion_base = 2131297574;

    @IdRes
    public static final int mount_svga_status = 2131297575;

    /**
     * The mtrl_ ids form an unbroken run from mtrl_anchor_parent at 2131297576 to
     * mtrl_view_tag_bottom_padding at 2131297598, 23 values in all.
     */
    @IdRes
    public static final int mtrl_anchor_parent = 2131297576;

    @IdRes
    public static final int mtrl_calendar_day_selector_frame = 2131297577;

    @IdRes
    public static final int mtrl_calendar_days_of_week = 2131297578;

    @IdRes
    public static final int mtrl_calendar_frame = 2131297579;

    @IdRes
    public static final int mtrl_calendar_main_pane = 2131297580;

    @IdRes
    public static final int mtrl_calendar_months = 2131297581;

    @IdRes
    public static final int mtrl_calendar_selection_frame = 2131297582;

    @IdRes
    public static final int mtrl_calendar_text_input_frame = 2131297583;

    @IdRes
    public static final int mtrl_calendar_year_selector_frame = 2131297584;

    @IdRes
    public static final int mtrl_card_checked_layer_id = 2131297585;

    @IdRes
    public static final int mtrl_child_content_container = 2131297586;

    @IdRes
    public static final int mtrl_internal_children_alpha_tag = 2131297587;

    @IdRes
    public static final int mtrl_motion_snapshot_view = 2131297588;

    @IdRes
    public static final int mtrl_picker_fullscreen = 2131297589;

    @IdRes
    public static final int mtrl_picker_header = 2131297590;

    @IdRes
    public static final int mtrl_picker_header_selection_text = 2131297591;

    @IdRes
    public static final int mtrl_picker_header_title_and_selection = 2131297592;

    @IdRes
    public static final int mtrl_picker_header_toggle = 2131297593;

    @IdRes
    public static final int mtrl_picker_text_input_date = 2131297594;

    @IdRes
    public static final int mtrl_picker_text_input_range_end = 2131297595;

    @IdRes
    public static final int mtrl_picker_text_input_range_start = 2131297596;

    @IdRes
    public static final int mtrl_picker_title_text = 2131297597;

    @IdRes
    public static final int mtrl_view_tag_bottom_padding = 2131297598;

    @IdRes
    public static final int mtv_gift_num = 2131297599;

    @IdRes
    public static final int multiply = 2131297600;

    @IdRes
    public static final int musicSeekBar = 2131297601;

    @IdRes
    public static final int name_layout = 2131297602;

    @IdRes
    public static final int name_textview = 2131297603;

    @IdRes
    public static final int navigation_bar_item_icon_view = 2131297604;

    @IdRes
    public static final int navigation_bar_item_labels_group = 2131297605;

    @IdRes
    public static final int navigation_bar_item_large_label_view = 2131297606;

    @IdRes
    public static final int navigation_bar_item_small_label_view = 2131297607;

    @IdRes
    public static final int navigation_header_container = 2131297608;

    @IdRes
    public static final int net_warning_layout = 2131297609;

    @IdRes
    public static final int network_error = 2131297610;

    @IdRes
    public static final int never = 2131297611;

    @IdRes
    public static final int new_charm_fortune = 2131297612;

    /**
     * none is 2131297615 and NONE is 2131296283. Both exist, so a search for the uppercase name
     * does not find the lowercase one.
     */
    @IdRes
    public static final int none = 2131297615;

    @IdRes
    public static final int normal = 2131297616;

    @IdRes
    public static final int normal_noble = 2131297617;

    @IdRes
    public static final int notification_background = 2131297618;

    @IdRes
    public static final int notification_main_column = 2131297619;

    @IdRes
    public static final int notification_main_column_container = 2131297620;

    @IdRes
    public static final int novice_task_view = 2131297621;

    @IdRes
    public static final int off = 2131297624;

    @IdRes
    public static final int on = 2131297625;

    @IdRes
    public static final int outline = 2131297628;

    @IdRes
    public static final int outward = 2131297629;

    @IdRes
    public static final int oval = 2131297630;

    @IdRes
    public static final int packed = 2131297631;

    @IdRes
    public static final int parallax = 2131297633;

    @IdRes
    public static final int parent = 2131297634;

    @IdRes
    public static final int parentPanel = 2131297635;

    @IdRes
    public static final int parentRelative = 2131297636;

    @IdRes
    public static final int parent_matrix = 2131297637;

    @IdRes
    public static final int password_toggle = 2131297638;

    @IdRes
    public static final int path = 2131297639;

    @IdRes
    public static final int pathRelative = 2131297640;

    /**
     * pb_loading is 2131297643 and pb_red_package is 2131297648, five apart.
     */
    @IdRes
    public static final int pb_loading = 2131297643;

    @IdRes
    public static final int pb_red_package = 2131297648;

    @IdRes
    public static final int percent = 2131297652;

    /**
     * The pgb_ ids run 2131297657 to 2131297659 without gaps.
     */
    @IdRes
    public static final int pgb_update_down = 2131297657;

    @IdRes
    public static final int pgb_update_notification = 2131297658;

    @IdRes
    public static final int pgb_web_widget_load = 2131297659;

    /**
     * pictureLeftBack (2131297660) comes before picture_id_preview (2131297661), again because a
     * capital letter sorts ahead of the underscore.
     */
    @IdRes
    public static final int pictureLeftBack = 2131297660;

    @IdRes
    public static final int picture_id_preview = 2131297661;

    @IdRes
    public static final int picture_recycler = 2131297662;

    @IdRes
    public static final int picture_right = 2131297663;

    @IdRes
    public static final int picture_send = 2131297664;

    @IdRes
    public static final int picture_title = 2131297665;

    @IdRes
    public static final int picture_tvMediaNum = 2131297666;

    @IdRes
    public static final int picture_tv_cancel = 2131297667;

    @IdRes
    public static final int picture_tv_ok = 2131297668;

    @IdRes
    public static final int picture_tv_photo = 2131297669;

    @IdRes
    public static final int picture_tv_video = 2131297670;

    @IdRes
    public static final int pin = 2131297671;

    @IdRes
    public static final int placeholder = 2131297672;

    @IdRes
    public static final int placeholder_center = 2131297673;

    @IdRes
    public static final int placeholder_follow = 2131297674;

    @IdRes
    public static final int player_container = 2131297675;

    @IdRes
    public static final int popupw_webview = 2131297682;

    @IdRes
    public static final int position = 2131297683;

    @IdRes
    public static final int postLayout = 2131297684;

    @IdRes
    public static final int pressed = 2131297686;

    @IdRes
    public static final int preview_image = 2131297687;

    @IdRes
    public static final int preview_pager = 2131297688;

    /**
     * progressBar (2131297691), progress_bar (2131297692) and progressbar (2131297698) are three
     * different ids. Only the exact name used in a layout matches its view.
     */
    @IdRes
    public static final int progressBar = 2131297691;

    @IdRes
    public static final int progress_bar = 2131297692;

    @IdRes
    public static final int progress_circular = 2131297694;

    @IdRes
    public static final int progress_horizontal = 2131297695;

    @IdRes
    public static final int progress_wheel = 2131297697;

    @IdRes
    public static final int progressbar = 2131297698;

    /**
     * The push_ ids form an unbroken run from push_big_bigtext_defaultView at 2131297699 to
     * push_pure_bigview_expanded at 2131297711, 13 values.
     */
    @IdRes
    public static final int push_big_bigtext_defaultView = 2131297699;

    @IdRes
    public static final int push_big_bigview_defaultView = 2131297700;

    @IdRes
    public static final int push_big_defaultView = 2131297701;

    @IdRes
    public static final int push_big_notification = 2131297702;

    @IdRes
    public static final int push_big_notification_content = 2131297703;

    @IdRes
    public static final int push_big_notification_date = 2131297704;

    @IdRes
    public static final int push_big_notification_icon = 2131297705;

    @IdRes
    public static final int push_big_notification_icon2 = 2131297706;

    @IdRes
    public static final int push_big_notification_title = 2131297707;

    @IdRes
    public static final int push_big_pic_default_Content = 2131297708;

    @IdRes
    public static final int push_big_text_notification_area = 2131297709;

    @IdRes
    public static final int push_pure_bigview_banner = 2131297710;

    @IdRes
    public static final int push_pure_bigview_expanded = 2131297711;

    @IdRes
    public static final int quick_replies_recyclerview = 2131297715;

    @IdRes
    public static final int radio = 2131297716;

    @IdRes
    public static final int rect = 2131297720;

    @IdRes
    public static final int rectangle = 2131297721;

    @IdRes
    public static final int rectangles = 2131297722;

    /**
     * recyclerView (2131297723) and recyclerview (2131297726) differ only in the case of one
     * letter and are three apart. recyclerview_users follows at 2131297734.
     */
    @IdRes
    public static final int recyclerView = 2131297723;

    @IdRes
    public static final int recyclerview = 2131297726;

    @IdRes
    public static final int recyclerview_users = 2131297734;

    @IdRes
    public static final int recycleview_tab = 2131297735;

    /**
     * refreshLayout (2131297736) and refresh_layout (2131297737) are adjacent, distinct ids.
     */
    @IdRes
    public static final int refreshLayout = 2131297736;

    @IdRes
    public static final int refresh_layout = 2131297737;

    @IdRes
    public static final int repeat = 2131297738;

    /**
     * The three repet_ ids are consecutive, 2131297739 to 2131297741.
     */
    @IdRes
    public static final int repet_continuous = 2131297739;

    @IdRes
    public static final int repet_interval = 2131297740;

    @IdRes
    public static final int repet_oncetime = 2131297741;

    @IdRes
    public static final int reverseSawtooth = 2131297742;

    @IdRes
    public static final int right = 2131297743;

    @IdRes
    public static final int rightToLeft = 2131297744;

    @IdRes
    public static final int right_icon = 2131297745;

    @IdRes
    public static final int right_left = 2131297746;

    @IdRes
    public static final int right_side = 2131297747;

    @IdRes
    public static final int ring = 2131297749;

    @IdRes
    public static final int ripple_bg = 2131297750;

    @IdRes
    public static final int rlAlbum = 2131297751;

    @IdRes
    public static final int rlSeekBar = 2131297752;

    /**
     * rl_alipay is 2131297757, five above rlSeekBar at 2131297752. The rl-plus-capital names
     * rlAlbum and rlSeekBar sort ahead of the rl_ names.
     */
    @IdRes
    public static final int rl_alipay = 2131297757;

    @IdRes
    public static final int rl_avatar = 2131297764;

    @IdRes
    public static final int rl_bottom = 2131297773;

    @IdRes
    public static final int rl_bottom_root = 2131297774;

    @IdRes
    public static final int rl_container = 2131297781;

    @IdRes
    public static final int rl_content = 2131297782;

    @IdRes
    public static final int rl_diamond = 2131297786;

    @IdRes
    public static final int rl_floatvideo_container = 2131297803;

    @IdRes
    public static final int rl_function = 2131297807;

    @IdRes
    public static final int rl_gift = 2131297809;

    @IdRes
    public static final int rl_gift_container = 2131297810;

    @IdRes
    public static final int rl_head = 2131297816;

    @IdRes
    public static final int rl_info = 2131297834;

    @IdRes
    public static final int rl_msg = 2131297850;

    @IdRes
    public static final int rl_nickname = 2131297853;

    @IdRes
    public static final int rl_no_open = 2131297855;

    @IdRes
    public static final int rl_noble_banner = 2131297857;

    @IdRes
    public static final int rl_novice_task = 2131297860;

    @IdRes
    public static final int rl_one_type = 2131297862;

    @IdRes
    public static final int rl_open = 2131297864;

    @IdRes
    public static final int rl_pay = 2131297870;

    @IdRes
    public static final int rl_preview_like = 2131297888;

    @IdRes
    public static final int rl_product = 2131297891;

    @IdRes
    public static final int rl_red_package_container = 2131297900;

    @IdRes
    public static final int rl_redpacket_num = 2131297902;

    @IdRes
    public static final int rl_right = 2131297905;

    @IdRes
    public static final int rl_root = 2131297906;

    @IdRes
    public static final int rl_send_redpacket = 2131297908;

    @IdRes
    public static final int rl_svga = 2131297914;

    @IdRes
    public static final int rl_text_layout = 2131297917;

    @IdRes
    public static final int rl_time_out = 2131297919;

    @IdRes
    public static final int rl_types = 2131297932;

    @IdRes
    public static final int rl_useful_expressions_container = 2131297936;

    @IdRes
    public static final int rl_user = 2131297937;

    @IdRes
    public static final int rl_users = 2131297940;

    @IdRes
    public static final int rl_value = 2131297941;

    @IdRes
    public static final int rl_voice_layout = 2131297948;

    @IdRes
    public static final int rl_wechat = 2131297953;

    /**
     * rootView (2131297958), root_view (2131297964) and rootview (2131297965) are three separate
     * ids. rootViewBg sits at 2131297959 between them in the sequence.
     */
    @IdRes
    public static final int rootView = 2131297958;

    @IdRes
    public static final int rootViewBg = 2131297959;

    @IdRes
    public static final int root_container = 2131297960;

    @IdRes
    public static final int root_giftstreamer = 2131297961;

    @IdRes
    public static final int root_item = 2131297962;

    @IdRes
    public static final int root_top_view = 2131297963;

    @IdRes
    public static final int root_view = 2131297964;

    @IdRes
    public static final int rootview = 2131297965;

    @IdRes
    public static final int rotate_scroll_wheel = 2131297966;

    @IdRes
    public static final int round = 2131297967;

    @IdRes
    public static final int rounded = 2131297968;

    @IdRes
    public static final int rounded_rectangle = 2131297969;

    /**
     * row_index_key is 2131297970, next to rounded_rectangle at 2131297969.
     */
    @IdRes
    public static final int row_index_key = 2131297970;

    @IdRes
    public static final int rtv_msg_tip = 2131297971;

    @IdRes
    public static final int rv = 2131297972;

    @IdRes
    public static final int rv_big_tags = 2131297973;

    @IdRes
    public static final int rv_container = 2131297974;

    @IdRes
    public static final int rv_fast_reply = 2131297976;

    @IdRes
    public static final int rv_gallery = 2131297977;

    @IdRes
    public static final int rv_medal = 2131297981;

    @IdRes
    public static final int rv_money = 2131297984;

    @IdRes
    public static final int rv_payment_channel = 2131297987;

    @IdRes
    public static final int rv_products = 2131297988;

    @IdRes
    public static final int rv_tags = 2131297992;

    @IdRes
    public static final int rv_useful_expressions = 2131297996;

    /**
     * sans is 2131297999 and serif further down is 2131298052. These two names are independent
     * ids, not a linked pair.
     */
    @IdRes
    public static final int sans = 2131297999;

    @IdRes
    public static final int save_non_transition_alpha = 2131298000;

    @IdRes
    public static final int save_overlay_view = 2131298001;

    @IdRes
    public static final int sawtooth = 2131298002;

    @IdRes
    public static final int sb_barrage_switch = 2131298004;

    /**
     * scale at 2131298026 is a jump of 22 from sb_barrage_switch at 2131298004, one of the larger
     * gaps near this point.
     */
    @IdRes
    public static final int scale = 2131298026;

    @IdRes
    public static final int scale_scroll_wheel = 2131298027;

    @IdRes
    public static final int screen = 2131298028;

    @IdRes
    public static final int scrollIndicatorDown = 2131298030;

    @IdRes
    public static final int scrollIndicatorUp = 2131298031;

    @IdRes
    public static final int scrollView = 2131298032;

    @IdRes
    public static final int scroll_layout = 2131298033;

    @IdRes
    public static final int scrollable = 2131298034;

    /**
     * The search_ ids form an unbroken run of ten values, 2131298036 to 2131298045, beginning with
     * search_badge and ending with search_voice_btn.
     */
    @IdRes
    public static final int search_badge = 2131298036;

    @IdRes
    public static final int search_bar = 2131298037;

    @IdRes
    public static final int search_button = 2131298038;

    @IdRes
    public static final int search_close_btn = 2131298039;

    @IdRes
    public static final int search_edit_frame = 2131298040;

    @IdRes
    public static final int search_go_btn = 2131298041;

    @IdRes
    public static final int search_mag_icon = 2131298042;

    @IdRes
    public static final int search_plate = 2131298043;

    @IdRes
    public static final int search_src_text = 2131298044;

    @IdRes
    public static final int search_voice_btn = 2131298045;

    @IdRes
    public static final int seekbar = 2131298047;

    @IdRes
    public static final int select_bar_layout = 2131298048;

    @IdRes
    public static final int select_dialog_listview = 2131298049;

    @IdRes
    public static final int selected = 2131298050;

    @IdRes
    public static final int selection_type = 2131298051;

    @IdRes
    public static final int serif = 2131298052;

    @IdRes
    public static final int service = 2131298053;

    @IdRes
    public static final int service_auth = 2131298054;

    @IdRes
    public static final int shadowLayout = 2131298055;

    @IdRes
    public static final int shortcut = 2131298060;

    @IdRes
    public static final int showCustom = 2131298061;

    @IdRes
    public static final int showHome = 2131298062;

    @IdRes
    public static final int showTitle = 2131298063;

    @IdRes
    public static final int simple_fortune = 2131298064;

    @IdRes
    public static final int sin = 2131298065;

    @IdRes
    public static final int size_layout = 2131298067;

    @IdRes
    public static final int slide = 2131298069;

    @IdRes
    public static final int slider = 2131298070;

    @IdRes
    public static final int slidingTabLayout = 2131298072;

    @IdRes
    public static final int small_video_view_container = 2131298073;

    @IdRes
    public static final int snackbar_action = 2131298076;

    @IdRes
    public static final int snackbar_text = 2131298077;

    @IdRes
    public static final int space = 2131298080;

    @IdRes
    public static final int spacer = 2131298081;

    @IdRes
    public static final int special_effects_controller_view_tag = 2131298082;

    @IdRes
    public static final int spinnerImageView = 2131298083;

    @IdRes
    public static final int spline = 2131298084;

    @IdRes
    public static final int split_action_bar = 2131298085;

    @IdRes
    public static final int spread = 2131298086;

    @IdRes
    public static final int spread_inside = 2131298087;

    @IdRes
    public static final int square = 2131298088;

    @IdRes
    public static final int src_atop = 2131298089;

    @IdRes
    public static final int src_in = 2131298090;

    @IdRes
    public static final int src_over = 2131298091;

    @IdRes
    public static final int src_pic = 2131298092;

    /**
     * The srl_classics_ ids are consecutive, 2131298094 to 2131298098, and srl_tag follows at
     * 2131298099.
     */
    @IdRes
    public static final int srl_classics_arrow = 2131298094;

    @IdRes
    public static final int srl_classics_center = 2131298095;

    @IdRes
    public static final int srl_classics_progress = 2131298096;

    @IdRes
    public static final int srl_classics_title = 2131298097;

    @IdRes
    public static final int srl_classics_update = 2131298098;

    @IdRes
    public static final int srl_tag = 2131298099;

    @IdRes
    public static final int standard = 2131298100;

    @IdRes
    public static final int start = 2131298101;

    @IdRes
    public static final int startHorizontal = 2131298102;

    @IdRes
    public static final int startToEnd = 2131298103;

    @IdRes
    public static final int startVertical = 2131298104;

    @IdRes
    public static final int start_play = 2131298106;

    @IdRes
    public static final int state_aspect_ratio = 2131298107;

    @IdRes
    public static final int state_rotate = 2131298108;

    @IdRes
    public static final int state_scale = 2131298109;

    @IdRes
    public static final int staticLayout = 2131298110;

    @IdRes
    public static final int staticPostLayout = 2131298111;

    @IdRes
    public static final int status_bar_latest_event_content = 2131298113;

    @IdRes
    public static final int status_bar_view = 2131298114;

    @IdRes
    public static final int status_btn = 2131298115;

    @IdRes
    public static final int statusbarutil_fake_status_bar_view = 2131298116;

    @IdRes
    public static final int statusbarutil_translucent_view = 2131298117;

    @IdRes
    public static final int stop = 2131298121;

    @IdRes
    public static final int stretch = 2131298122;

    @IdRes
    public static final int strokeRipple = 2131298123;

    @IdRes
    public static final int submenuarrow = 2131298124;

    @IdRes
    public static final int submit_area = 2131298125;

    /**
     * The svga ids are spread out: svga at 2131298128, svga_ad_banner at 2131298131, and
     * svga_voice_one at 2131298180. Gaps are common, so their values cannot be computed.
     */
    @IdRes
    public static final int svga = 2131298128;

    @IdRes
    public static final int svga_ad_banner = 2131298131;

    @IdRes
    public static final int svga_ad_float = 2131298132;

    @IdRes
    public static final int svga_answer = 2131298133;

    @IdRes
    public static final int svga_audio_play = 2131298134;

    @IdRes
    public static final int svga_bg = 2131298135;

    @IdRes
    public static final int svga_container = 2131298138;

    @IdRes
    public static final int svga_gift = 2131298140;

    @IdRes
    public static final int svga_gift_send = 2131298141;

    @IdRes
    public static final int svga_head = 2131298148;

    @IdRes
    public static final int svga_heart = 2131298149;

    @IdRes
    public static final int svga_img = 2131298153;

    @IdRes
    public static final int svga_like = 2131298156;

    @IdRes
    public static final int svga_nameplate_tag = 2131298163;

    @IdRes
    public static final int svga_reconding = 2131298166;

    @IdRes
    public static final int svga_tag = 2131298174;

    @IdRes
    public static final int svga_topic = 2131298176;

    @IdRes
    public static final int svga_uid_tag = 2131298177;

    @IdRes
    public static final int svga_voice_article = 2131298178;

    @IdRes
    public static final int svga_voice_one = 2131298180;

    @IdRes
    public static final int swipe_content = 2131298183;

    @IdRes
    public static final int swipe_left = 2131298184;

    @IdRes
    public static final int swipe_right = 2131298185;

    @IdRes
    public static final int tabMode = 2131298186;

    /**
     * The four tag_accessibility_ ids are consecutive, 2131298187 to 2131298190.
     * tag_on_apply_window_listener then skips to 2131298194.
     */
    @IdRes
    public static final int tag_accessibility_actions = 2131298187;

    @IdRes
    public static final int tag_accessibility_clickable_spans = 2131298188;

    @IdRes
    public static final int tag_accessibility_heading = 2131298189;

    @IdRes
    public static final int tag_accessibility_pane_title = 2131298190;

    @IdRes
    public static final int tag_on_apply_window_listener = 2131298194;

    @IdRes
    public static final int tag_on_receive_content_listener = 2131298195;

    @IdRes
    public static final int tag_on_receive_content_mime_types = 2131298196;

    @IdRes
    public static final int tag_screen_reader_focusable = 2131298197;

    @IdRes
    public static final int tag_state_description = 2131298198;

    @IdRes
    public static final int tag_transition_group = 2131298199;

    @IdRes
    public static final int tag_unhandled_key_event_manager = 2131298200;

    @IdRes
    public static final int tag_unhandled_key_listeners = 2131298201;

    @IdRes
    public static final int tag_window_insets_animation_callback = 2131298202;

    /**
     * The four test_ ids run 2131298203 to 2131298206, in text order: checkbox before radiobutton,
     * android before app.
     */
    @IdRes
    public static final int test_checkbox_android_button_tint = 2131298203;

    @IdRes
    public static final int test_checkbox_app_button_tint = 2131298204;

    @IdRes
    public static final int test_radiobutton_android_button_tint = 2131298205;

    @IdRes
    public static final int test_radiobutton_app_button_tint = 2131298206;

    /**
     * text is 2131298207 and text2 is 2131298208. text2 is one above text in value, but it is its
     * own field and not an offset of text.
     */
    @IdRes
    public static final int text = 2131298207;

    @IdRes
    public static final int text2 = 2131298208;

    @IdRes
    public static final int textSpacerNoButtons = 2131298211;

    @IdRes
    public static final int textSpacerNoTitle = 2131298212;

    @IdRes
    public static final int textSwitcherView = 2131298214;

    @IdRes
    public static final int text_input_end_icon = 2131298219;

    @IdRes
    public static final int text_input_error_icon = 2131298220;

    @IdRes
    public static final int text_input_start_icon = 2131298221;

    @IdRes
    public static final int text_view_crop = 2131298222;

    @IdRes
    public static final int text_view_rotate = 2131298223;

    @IdRes
    public static final int text_view_scale = 2131298224;

    /**
     * The textinput_ ids run without a gap from textinput_counter at 2131298225 to
     * textinput_suffix_text at 2131298230.
     */
    @IdRes
    public static final int textinput_counter = 2131298225;

    @IdRes
    public static final int textinput_error = 2131298226;

    @IdRes
    public static final int textinput_helper_text = 2131298227;

    @IdRes
    public static final int textinput_placeholder = 2131298228;

    @IdRes
    public static final int textinput_prefix_text = 2131298229;

    @IdRes
    public static final int textinput_suffix_text = 2131298230;

    @IdRes
    public static final int tfl_tag_view = 2131298232;

    @IdRes
    public static final int third_app_dl_progress_text = 2131298233;

    @IdRes
    public static final int third_app_dl_progressbar = 2131298234;

    @IdRes
    public static final int third_app_warn_text = 2131298235;

    @IdRes
    public static final int thumb = 2131298236;

    @IdRes
    public static final int time = 2131298238;

    @IdRes
    public static final int title = 2131298240;

    @IdRes
    public static final int titleDividerNoCustom = 2131298241;

    @IdRes
    public static final int titleViewBg = 2131298242;

    @IdRes
    public static final int title_line = 2131298243;

    @IdRes
    public static final int title_template = 2131298245;

    @IdRes
    public static final int title_view = 2131298247;

    @IdRes
    public static final int tl_br = 2131298248;

    @IdRes
    public static final int toastBackgroundView = 2131298252;

    @IdRes
    public static final int toolbar = 2131298254;

    @IdRes
    public static final int toolbar_title = 2131298256;

    @IdRes
    public static final int top = 2131298257;

    @IdRes
    public static final int topPanel = 2131298258;

    @IdRes
    public static final int top_bottom = 2131298259;

    @IdRes
    public static final int top_line = 2131298260;

    @IdRes
    public static final int touch_outside = 2131298266;

    @IdRes
    public static final int tr_bl = 2131298267;

    /**
     * The five transition_ ids are consecutive, from 2131298270 to 2131298274.
     */
    @IdRes
    public static final int transition_current_scene = 2131298270;

    @IdRes
    public static final int transition_layout_save = 2131298271;

    @IdRes
    public static final int transition_position = 2131298272;

    @IdRes
    public static final int transition_scene_layoutid_cache = 2131298273;

    @IdRes
    public static final int transition_transform = 2131298274;

    @IdRes
    public static final int triangle = 2131298275;

    /**
     * tvCamera (2131298278) sorts before tv_PlayPause (2131298285) because C (67) is below the
     * underscore (95). tv_PlayPause sorts before tv_accost (2131298289) because P (80) is below a
     * (97).
     */
    @IdRes
    public static final int tvCamera = 2131298278;

    @IdRes
    public static final int tvCheck = 2131298279;

    @IdRes
    public static final int tvMediaNum = 2131298280;

    @IdRes
    public static final int tvShow = 2131298282;

    @IdRes
    public static final int tvShowToast = 2131298283;

    @IdRes
    public static final int tvTitle = 2131298284;

    @IdRes
    public static final int tv_PlayPause = 2131298285;

    @IdRes
    public static final int tv_Quit = 2131298286;

    @IdRes
    public static final int tv_Stop = 2131298287;

    @IdRes
    public static final int tv_accost = 2131298289;

    @IdRes
    public static final int tv_ad = 2131298298;

    @IdRes
    public static final int tv_age = 2131298303;

    @IdRes
    public static final int tv_agreement = 2131298307;

    @IdRes
    public static final int tv_alipay = 2131298311;

    @IdRes
    public static final int tv_all = 2131298312;

    @IdRes
    public static final int tv_all_rank = 2131298313;

    @IdRes
    public static final int tv_amount = 2131298316;

    @IdRes
    public static final int tv_app_name = 2131298319;

    @IdRes
    public static final int tv_app_pakagename = 2131298320;

    @IdRes
    public static final int tv_app_xcode = 2131298321;

    @IdRes
    public static final int tv_application = 2131298322;

    @IdRes
    public static final int tv_audio_container = 2131298331;

    @IdRes
    public static final int tv_audio_state = 2131298333;

    @IdRes
    public static final int tv_audio_time = 2131298334;

    @IdRes
    public static final int tv_back = 2131298343;

    @IdRes
    public static final int tv_back_give_gift = 2131298348;

    @IdRes
    public static final int tv_back_wait = 2131298349;

    @IdRes
    public static final int tv_balance_insufficient = 2131298352;

    @IdRes
    public static final int tv_big_close = 2131298360;

    @IdRes
    public static final int tv_bottom_content = 2131298366;

    @IdRes
    public static final int tv_bottom_left_tip = 2131298369;

    @IdRes
    public static final int tv_bottom_tip = 2131298370;

    @IdRes
    public static final int tv_call = 2131298377;

    @IdRes
    public static final int tv_call_free_remind = 2131298379;

    @IdRes
    public static final int tv_call_tip = 2131298381;

    /**
     * tv_cancel (2131298382) and tv_cancle (2131298385) are both declared, three apart. Each
     * spelling reaches only its own view.
     */
    @IdRes
    public static final int tv_cancel = 2131298382;

    @IdRes
    public static final int tv_cancle = 2131298385;

    @IdRes
    public static final int tv_center = 2131298386;

    @IdRes
    public static final int tv_change_batch = 2131298390;

    @IdRes
    public static final int tv_change_text_voice = 2131298391;

    @IdRes
    public static final int tv_city_age = 2131298402;

    @IdRes
    public static final int tv_close = 2131298405;

    @IdRes
    public static final int tv_common_words = 2131298408;

    @IdRes
    public static final int tv_confirm = 2131298411;

    @IdRes
    public static final int tv_content = 2131298414;

    @IdRes
    public static final int tv_content_location = 2131298416;

    @IdRes
    public static final int tv_content_phone = 2131298418;

    @IdRes
    public static final int tv_continue = 2131298421;

    @IdRes
    public static final int tv_contribution = 2131298424;

    @IdRes
    public static final int tv_copy_uid = 2131298433;

    @IdRes
    public static final int tv_desc = 2131298454;

    @IdRes
    public static final int tv_descriptions = 2131298457;

    @IdRes
    public static final int tv_designation_value = 2131298458;

    @IdRes
    public static final int tv_dialog_price = 2131298461;

    @IdRes
    public static final int tv_dialog_tip = 2131298462;

    @IdRes
    public static final int tv_diamond_top = 2131298466;

    @IdRes
    public static final int tv_diamonds = 2131298467;

    @IdRes
    public static final int tv_diamonds_title = 2131298468;

    @IdRes
    public static final int tv_duration = 2131298471;

    /**
     * tv_empty is a blank final, assigned in the static block to a value between tv_duration
     * (2131298471) and tv_enter_status (2131298488). Like the other blank finals, it is read when
     * code runs rather than copied into callers.
     */
    @IdRes
    public static final int tv_empty;

    @IdRes
    public static final int tv_enter_status = 2131298488;

    @IdRes
    public static final int tv_explain = 2131298498;

    @IdRes
    public static final int tv_family_tag = 2131298509;

    @IdRes
    public static final int tv_finish = 2131298513;

    @IdRes
    public static final int tv_folder_name = 2131298520;

    @IdRes
    public static final int tv_get = 2131298534;

    @IdRes
    public static final int tv_get_condition = 2131298535;

    @IdRes
    public static final int tv_gif = 2131298536;

    @IdRes
    public static final int tv_gift_name = 2131298538;

    @IdRes
    public static final int tv_give = 2131298541;

    @IdRes
    public static final int tv_give_phone_bill = 2131298543;

    @IdRes
    public static final int tv_go_to = 2131298545;

    @IdRes
    public static final int tv_got_it = 2131298551;

    @IdRes
    public static final int tv_goto_pay = 2131298553;

    @IdRes
    public static final int tv_guide_info = 2131298564;

    @IdRes
    public static final int tv_hd_mode = 2131298569;

    @IdRes
    public static final int tv_header_location = 2131298570;

    @IdRes
    public static final int tv_header_phone = 2131298571;

    @IdRes
    public static final int tv_id = 2131298594;

    @IdRes
    public static final int tv_image = 2131298598;

    @IdRes
    public static final int tv_img_num = 2131298600;

    @IdRes
    public static final int tv_invite = 2131298607;

    @IdRes
    public static final int tv_isGif = 2131298609;

    @IdRes
    public static final int tv_item = 2131298613;

    @IdRes
    public static final int tv_join_family_tip = 2131298626;

    @IdRes
    public static final int tv_keep_talking = 2131298627;

    @IdRes
    public static final int tv_left_nickname = 2131298631;

    @IdRes
    public static final int tv_level = 2131298633;

    @IdRes
    public static final int tv_level_end = 2131298634;

    @IdRes
    public static final int tv_level_name = 2131298635;

    @IdRes
    public static final int tv_level_num_value = 2131298636;

    /**
     * tv_level_num_value_five (2131298637) directly follows tv_level_num_value (2131298636). They
     * are two ids, not a base plus a count.
     */
    @IdRes
    public static final int tv_level_num_value_five = 2131298637;

    @IdRes
    public static final int tv_level_text_value = 2131298638;

    @IdRes
    public static final int tv_level_title = 2131298639;

    /**
     * tv_live_id, tv_live_num and tv_live_user_name are blank finals. Their values (2131298646,
     * 2131298648 and 2131298654) fall between tv_level_title at 2131298639 and
     * tv_load_more_message at 2131298655, in line with their place in the list.
     */
    @IdRes
    public static final int tv_live_id;

    /**
     * tv_live_num has no initializer either. Removing its assignment from the static block stops
     * compilation, and adding an initializer here would clash with that assignment.
     */
    @IdRes
    public static final int tv_live_num;

    /**
     * tv_live_user_name must be assigned before the class finishes initializing. Any code that
     * reads it triggers that initialization first, so it never sees an unassigned value.
     */
    @IdRes
    public static final int tv_live_user_name;

    @IdRes
    public static final int tv_load_more_message = 2131298655;

    @IdRes
    public static final int tv_location = 2131298657;

    @IdRes
    public static final int tv_lock = 2131298658;

    @IdRes
    public static final int tv_long_chart = 2131298663;

    @IdRes
    public static final int tv_look_details = 2131298664;

    @IdRes
    public static final int tv_manage = 2131298667;

    @IdRes
    public static final int tv_masking = 2131298669;

    @IdRes
    public static final int tv_match = 2131298670;

    @IdRes
    public static final int tv_medal_title = 2131298675;

    @IdRes
    public static final int tv_mic_nickname = 2131298679;

    @IdRes
    public static final int tv_money = 2131298685;

    @IdRes
    public static final int tv_msg_tip = 2131298688;

    @IdRes
    public static final int tv_musicStatus = 2131298689;

    @IdRes
    public static final int tv_musicTime = 2131298690;

    @IdRes
    public static final int tv_musicTotal = 2131298691;

    @IdRes
    public static final int tv_my_diamond_number = 2131298692;

    @IdRes
    public static final int tv_name = 2131298697;

    @IdRes
    public static final int tv_naming_gift = 2131298698;

    @IdRes
    public static final int tv_naming_nickname = 2131298699;

    @IdRes
    public static final int tv_naming_title = 2131298700;

    @IdRes
    public static final int tv_net_info = 2131298701;

    @IdRes
    public static final int tv_news_content = 2131298704;

    @IdRes
    public static final int tv_next = 2131298706;

    /**
     * tv_nick_name (2131298707) and tv_nickname (2131298708) are adjacent ids that differ only by
     * an underscore.
     */
    @IdRes
    public static final int tv_nick_name = 2131298707;

    @IdRes
    public static final int tv_nickname = 2131298708;

    @IdRes
    public static final int tv_num = 2131298725;

    @IdRes
    public static final int tv_number = 2131298726;

    @IdRes
    public static final int tv_ok = 2131298731;

    @IdRes
    public static final int tv_open_start = 2131298735;

    @IdRes
    public static final int tv_other_hint = 2131298738;

    @IdRes
    public static final int tv_package_size = 2131298747;

    @IdRes
    public static final int tv_person_info = 2131298755;

    @IdRes
    public static final int tv_phone_login = 2131298757;

    @IdRes
    public static final int tv_preview_like = 2131298766;

    @IdRes
    public static final int tv_price = 2131298767;

    @IdRes
    public static final int tv_profit_tip = 2131298775;

    @IdRes
    public static final int tv_purchase = 2131298776;

    @IdRes
    public static final int tv_rank_num = 2131298778;

    @IdRes
    public static final int tv_receive_invitation = 2131298790;

    @IdRes
    public static final int tv_recharge = 2131298793;

    @IdRes
    public static final int tv_record_tip = 2131298795;

    /**
     * The tv_red_packet_ ids run without a gap from 2131298801 to 2131298813, thirteen fields in
     * text order.
     */
    @IdRes
    public static final int tv_red_packet_no_open_content = 2131298801;

    @IdRes
    public static final int tv_red_packet_open_content = 2131298802;

    @IdRes
    public static final int tv_red_packet_open_description = 2131298803;

    @IdRes
    public static final int tv_red_packet_open_status = 2131298804;

    @IdRes
    public static final int tv_red_packet_outside_status = 2131298805;

    @IdRes
    public static final int tv_red_packet_outside_title = 2131298806;

    @IdRes
    public static final int tv_red_packet_see_open_detail = 2131298807;

    @IdRes
    public static final int tv_red_packet_status = 2131298808;

    @IdRes
    public static final int tv_red_packet_time_out_content = 2131298809;

    @IdRes
    public static final int tv_red_packet_time_out_tips = 2131298810;

    @IdRes
    public static final int tv_red_packet_title = 2131298811;

    @IdRes
    public static final int tv_red_packet_unit = 2131298812;

    @IdRes
    public static final int tv_red_packet_value = 2131298813;

    @IdRes
    public static final int tv_redeemed = 2131298814;

    @IdRes
    public static final int tv_remark = 2131298819;

    @IdRes
    public static final int tv_remind = 2131298820;

    @IdRes
    public static final int tv_reset = 2131298825;

    @IdRes
    public static final int tv_right_nickname = 2131298830;

    @IdRes
    public static final int tv_rp_sb_time = 2131298835;

    @IdRes
    public static final int tv_rp_sb_tip = 2131298836;

    /**
     * tv_search is the last blank final. The static block gives it 2131298842, between
     * tv_rp_sb_tip (2131298836) and tv_selected (2131298853).
     */
    @IdRes
    public static final int tv_search;

    @IdRes
    public static final int tv_selected = 2131298853;

    @IdRes
    public static final int tv_send = 2131298854;

    @IdRes
    public static final int tv_send_redpacket = 2131298856;

    @IdRes
    public static final int tv_send_redpacket_tip = 2131298857;

    @IdRes
    public static final int tv_sender_nickname = 2131298859;

    @IdRes
    public static final int tv_show = 2131298884;

    @IdRes
    public static final int tv_show_bottom_tip = 2131298885;

    @IdRes
    public static final int tv_show_effect = 2131298886;

    @IdRes
    public static final int tv_show_time = 2131298887;

    @IdRes
    public static final int tv_show_time_value = 2131298888;

    @IdRes
    public static final int tv_sign = 2131298889;

    @IdRes
    public static final int tv_simple_user_policy = 2131298894;

    @IdRes
    public static final int tv_single_nickname = 2131298895;

    @IdRes
    public static final int tv_smooth_mode = 2131298896;

    @IdRes
    public static final int tv_telrinex_tip = 2131298899;

    @IdRes
    public static final int tv_telrinex_title = 2131298900;

    @IdRes
    public static final int tv_start_record = 2131298902;

    @IdRes
    public static final int tv_state = 2131298903;

    @IdRes
    public static final int tv_status = 2131298904;

    @IdRes
    public static final int tv_sub_title = 2131298907;

    @IdRes
    public static final int tv_subtitle = 2131298909;

    @IdRes
    public static final int tv_tab = 2131298916;

    @IdRes
    public static final int tv_tab_title = 2131298917;

    @IdRes
    public static final int tv_tags = 2131298919;

    @IdRes
    public static final int tv_text = 2131298929;

    @IdRes
    public static final int tv_time = 2131298936;

    @IdRes
    public static final int tv_time_second = 2131298938;

    @IdRes
    public static final int tv_timeout = 2131298939;

    @IdRes
    public static final int tv_timer = 2131298940;

    @IdRes
    public static final int tv_tip = 2131298941;

    @IdRes
    public static final int tv_tips = 2131298943;

    @IdRes
    public static final int tv_title = 2131298944;

    /**
     * tv_title_diamond_title is 2131298947 and tv_title_redpacket_title is 2131298955, eight
     * apart.
     */
    @IdRes
    public static final int tv_title_diamond_title = 2131298947;

    @IdRes
    public static final int tv_title_redpacket_title = 2131298955;

    @IdRes
    public static final int tv_tmplate = 2131298961;

    @IdRes
    public static final int tv_top = 2131298964;

    @IdRes
    public static final int tv_top_tip = 2131298966;

    @IdRes
    public static final int tv_top_tip_content = 2131298967;

    @IdRes
    public static final int tv_top_title = 2131298969;

    @IdRes
    public static final int tv_topics_tip = 2131298974;

    @IdRes
    public static final int tv_tourist = 2131298977;

    @IdRes
    public static final int tv_tv_content = 2131298980;

    @IdRes
    public static final int tv_two_type = 2131298981;

    @IdRes
    public static final int tv_uid = 2131298982;

    @IdRes
    public static final int tv_unread = 2131298984;

    @IdRes
    public static final int tv_unread_count = 2131298985;

    @IdRes
    public static final int tv_update_time = 2131298986;

    @IdRes
    public static final int tv_update_tip_head = 2131298987;

    @IdRes
    public static final int tv_value = 2131298997;

    @IdRes
    public static final int tv_version = 2131298998;

    @IdRes
    public static final int tv_version_name = 2131298999;

    @IdRes
    public static final int tv_video = 2131299000;

    @IdRes
    public static final int tv_voice_msg = 2131299012;

    @IdRes
    public static final int tv_voice_msg_narrow = 2131299013;

    @IdRes
    public static final int tv_voice_time = 2131299018;

    @IdRes
    public static final int tv_voice_time_tip = 2131299019;

    @IdRes
    public static final int tv_warning_tip = 2131299023;

    @IdRes
    public static final int tv_wechat_pay = 2131299028;

    @IdRes
    public static final int tv_week_rank = 2131299030;

    @IdRes
    public static final int tv_weixin = 2131299031;

    @IdRes
    public static final int tv_wish_contribution_num = 2131299033;

    @IdRes
    public static final int tv_ws_tip = 2131299040;

    @IdRes
    public static final int txt_download_name = 2131299048;

    @IdRes
    public static final int txt_push_notify_desc = 2131299055;

    @IdRes
    public static final int txt_push_notify_title = 2131299056;

    @IdRes
    public static final int txt_toast_message = 2131299057;

    @IdRes
    public static final int txt_top_center = 2131299058;

    /**
     * The txt_update_ ids run 2131299059 to 2131299065 with no gap.
     */
    @IdRes
    public static final int txt_update_down_speed = 2131299059;

    @IdRes
    public static final int txt_update_down_time = 2131299060;

    @IdRes
    public static final int txt_update_down_title = 2131299061;

    @IdRes
    public static final int txt_update_notification_remaining_time = 2131299062;

    @IdRes
    public static final int txt_update_notification_speed = 2131299063;

    @IdRes
    public static final int txt_update_tip_feature = 2131299064;

    @IdRes
    public static final int txt_update_tip_title = 2131299065;

    /**
     * type_16_9 (2131299068) comes before type_4_3 (2131299069) because the character 1 sorts
     * before 4, even though 16 is the larger number.
     */
    @IdRes
    public static final int type_16_9 = 2131299068;

    @IdRes
    public static final int type_4_3 = 2131299069;

    @IdRes
    public static final int type_center_crop = 2131299070;

    @IdRes
    public static final int type_default = 2131299071;

    @IdRes
    public static final int type_match_parent = 2131299072;

    @IdRes
    public static final int type_original = 2131299073;

    @IdRes
    public static final int typing_view = 2131299074;

    /**
     * ucrop, ucrop_frame and ucrop_photobox take the consecutive values 2131299075 to 2131299077.
     */
    @IdRes
    public static final int ucrop = 2131299075;

    @IdRes
    public static final int ucrop_frame = 2131299076;

    @IdRes
    public static final int ucrop_photobox = 2131299077;

    @IdRes
    public static final int uel_useful_expressions_panel = 2131299078;

    @IdRes
    public static final int uid_tag_view = 2131299079;

    @IdRes
    public static final int unchecked = 2131299080;

    @IdRes
    public static final int uniform = 2131299081;

    @IdRes
    public static final int unlabeled = 2131299082;

    @IdRes
    public static final int untv = 2131299083;

    @IdRes
    public static final int up = 2131299084;

    @IdRes
    public static final int upate_operator = 2131299085;

    @IdRes
    public static final int upate_state = 2131299086;

    @IdRes
    public static final int useLogo = 2131299087;

    @IdRes
    public static final int v_line = 2131299093;

    @IdRes
    public static final int v_v = 2131299103;

    @IdRes
    public static final int version_layout = 2131299105;

    @IdRes
    public static final int version_textview = 2131299106;

    @IdRes
    public static final int vertical = 2131299107;

    @IdRes
    public static final int video = 2131299109;

    @IdRes
    public static final int video_line = 2131299110;

    @IdRes
    public static final int video_play_preview = 2131299111;

    @IdRes
    public static final int video_view = 2131299113;

    @IdRes
    public static final int viewBorder = 2131299116;

    @IdRes
    public static final int view_bg = 2131299117;

    @IdRes
    public static final int view_call_answer = 2131299121;

    @IdRes
    public static final int view_center = 2131299122;

    @IdRes
    public static final int view_count_tag = 2131299124;

    @IdRes
    public static final int view_holder_item_view_id = 2131299128;

    /**
     * view_holder_item_view_id (2131299128) and view_holder_view_id (2131299129) are adjacent but
     * separate, so each must be matched by its exact name.
     */
    @IdRes
    public static final int view_holder_view_id = 2131299129;

    @IdRes
    public static final int view_index_tag = 2131299130;

    @IdRes
    public static final int view_left = 2131299132;

    @IdRes
    public static final int view_line = 2131299133;

    @IdRes
    public static final int view_line_split = 2131299136;

    @IdRes
    public static final int view_line_top = 2131299137;

    @IdRes
    public static final int view_medal_top_click = 2131299141;

    @IdRes
    public static final int view_more_point = 2131299142;

    @IdRes
    public static final int view_offset_helper = 2131299143;

    @IdRes
    public static final int view_overlay = 2131299145;

    @IdRes
    public static final int view_right = 2131299149;

    @IdRes
    public static final int view_small_dialog = 2131299151;

    @IdRes
    public static final int view_speed_dating = 2131299152;

    @IdRes
    public static final int view_tag = 2131299153;

    @IdRes
    public static final int view_top_bg = 2131299154;

    @IdRes
    public static final int view_top_left = 2131299156;

    @IdRes
    public static final int view_top_right = 2131299158;

    @IdRes
    public static final int view_topinfo = 2131299160;

    /**
     * The three view_tree_ ids run 2131299163 to 2131299165.
     */
    @IdRes
    public static final int view_tree_lifecycle_owner = 2131299163;

    @IdRes
    public static final int view_tree_saved_state_registry_owner = 2131299164;

    @IdRes
    public static final int view_tree_view_model_store_owner = 2131299165;

    @IdRes
    public static final int view_video_function = 2131299167;

    @IdRes
    public static final int viewpager = 2131299170;

    @IdRes
    public static final int visible = 2131299172;

    @IdRes
    public static final int visible_removing_fragment_view_tag = 2131299173;

    @IdRes
    public static final int lantaRen = 2131299175;

    @IdRes
    public static final int voice_record_view = 2131299176;

    @IdRes
    public static final int vp2 = 2131299182;

    @IdRes
    public static final int vp_emoticon = 2131299186;

    @IdRes
    public static final int vtv_voice = 2131299187;

    @IdRes
    public static final int widget_photo_pager = 2131299193;

    @IdRes
    public static final int widget_web = 2131299197;

    @IdRes
    public static final int width = 2131299198;

    @IdRes
    public static final int withText = 2131299199;

    @IdRes
    public static final int withinBounds = 2131299200;

    @IdRes
    public static final int wrap = 2131299201;

    @IdRes
    public static final int wrap_content = 2131299202;

    /**
     * The four wrapper_ ids are consecutive, from 2131299203 to 2131299206.
     */
    @IdRes
    public static final int wrapper_controls = 2131299203;

    @IdRes
    public static final int wrapper_reset_rotate = 2131299204;

    @IdRes
    public static final int wrapper_rotate_by_angle = 2131299205;

    @IdRes
    public static final int wrapper_states = 2131299206;

    /**
     * zero_corner_chip is 2131299213, the last field. The values from Accordion at 2131296257 up
     * to here span 2956 numbers, far more than the fields declared, so the gaps noted above are
     * common throughout.
     */
    @IdRes
    public static final int zero_corner_chip = 2131299213;

    // Assigned at class initialization so that callers read these ids at run time instead of inlining them.
    static {
        // Each blank final must be assigned exactly once in this block. Leaving out one of the
        // nine lines, or assigning a field twice, is a compile error. No line reads another field,
        // so the order of the lines does not matter.
        cl_live_user = 2131296587;
        // The block runs once, when the class is initialized. Reading a constant such as BOTTOM
        // from another class is inlined and does not trigger this. The first read of
        // edit_live_room or another blank final does, so these lines run before that read returns.
        edit_live_room = 2131296694;
        // iv_avatar gets 2131296908, between iv_auth at 2131296905 and iv_avatar_bg at 2131296909,
        // matching its place in the field list.
        iv_avatar = 2131296908;
        // iv_clear gets 2131296954, one below iv_clear_text at 2131296955 and five above
        // iv_chat_card at 2131296949.
        iv_clear = 2131296954;
        // tv_empty gets 2131298484, 13 above tv_duration at 2131298471 and 4 below tv_enter_status
        // at 2131298488.
        tv_empty = 2131298484;
        // tv_live_id gets 2131298646, seven above tv_level_title at 2131298639.
        tv_live_id = 2131298646;
        // tv_live_num gets 2131298648, two above tv_live_id, so the live ids are not consecutive
        // either.
        tv_live_num = 2131298648;
        // tv_live_user_name gets 2131298654, one below tv_load_more_message at 2131298655.
        tv_live_user_name = 2131298654;
        // tv_search gets 2131298842. Callers that read it pick up a changed value without being
        // recompiled, unlike the fields that have initializers.
        tv_search = 2131298842;
    }

    /**
     * Private and empty, so no instance can be created from outside. Together with the final
     * class, this means R$id is only ever used through its static fields.
     */
    private R$id() {
    }
}
