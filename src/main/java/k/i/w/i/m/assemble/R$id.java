/*
 * Names the integer id resource values this package uses, one public static final int per id, so
 * code can refer to a view or tag id by field name instead of by number. Values rise with
 * declaration order, from 2131296257 at the top to 2131299214 at the bottom, mostly in steps of
 * one, with some values held by no field. Most fields are constant expressions marked @IdRes, and
 * the language copies their values into any class that reads them. Another 36 are blank finals
 * that the static initializer at the end assigns, so reads of those go through this class at run
 * time and trigger its initialization. The class is final and has only a private constructor, so
 * it serves as a holder of static values and cannot be instantiated from outside.
 */
package k.i.w.i.m.assemble;

import androidx.annotation.IdRes;

/**
 * Field order tracks value order: each field's value is larger than the one declared before it.
 * Names run mostly in ASCII order with capitals before lower case, so Accordion (2131296257) leads
 * and zhubo_live_video (2131299214) ends. A new id keeps that pattern only if it is placed where
 * its value falls.
 */
public final class R$id {
    @IdRes
    public static final int Accordion = 2131296257;
    @IdRes
    public static final int BLOCK = 2131296258;
    @IdRes
    public static final int BOTH = 2131296259;
    /**
     * BOTTOM (2131296260) and the lower-case bottom (2131296500) are separate fields with separate
     * values, because Java names are case-sensitive. A view given one of these ids is not matched
     * by a lookup that uses the other.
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
     * Backward is 2131296264, but the next field, CubeIn, is 2131296266, and no field here holds
     * 2131296265. Ids are therefore not contiguous and cannot be derived from a neighbour by
     * adding one.
     */
    @IdRes
    public static final int Backward = 2131296264;
    @IdRes
    public static final int CubeIn = 2131296266;
    @IdRes
    public static final int Default = 2131296267;
    /**
     * DepthPage is 2131296268 and Fade is 2131296270, a second place in the capitalised block
     * where one value is skipped between neighbours.
     */
    @IdRes
    public static final int DepthPage = 2131296268;
    /**
     * Fade (2131296270) and fade (2131296732) differ only in case and are distinct ids. Code must
     * read the exact field the matching layout or tag was given.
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
    @IdRes
    public static final int Full = 2131296277;
    @IdRes
    public static final int Half = 2131296278;
    /**
     * LEFT is 2131296279 and the lower-case left is 2131297345. The two are unrelated values that
     * sit about a thousand entries apart, because capitalised names sort first.
     */
    @IdRes
    public static final int LEFT = 2131296279;
    @IdRes
    public static final int LEFT_RIGHT = 2131296280;
    /**
     * MatchLayout is 2131296282, two above LEFT_RIGHT (2131296280). The value between them is held
     * by no field.
     */
    @IdRes
    public static final int MatchLayout = 2131296282;
    /**
     * NONE (2131296283) and none (2131297615) are two ids, not one. Comparing a view id against
     * NONE never matches a view tagged none.
     */
    @IdRes
    public static final int NONE = 2131296283;
    /**
     * NORMAL (2131296284) and normal (2131297616) are likewise separate, so the case of the name
     * matters when choosing which field to compare.
     */
    @IdRes
    public static final int NORMAL = 2131296284;
    @IdRes
    public static final int NO_DEBUG = 2131296285;
    /**
     * RIGHT is 2131296286, while right is 2131297743; they are separate fields and separate
     * values.
     */
    @IdRes
    public static final int RIGHT = 2131296286;
    @IdRes
    public static final int RotateDown = 2131296287;
    @IdRes
    public static final int RotateUp = 2131296288;
    @IdRes
    public static final int SELECT = 2131296289;
    /**
     * SHOW_ALL is 2131296291, two above SELECT (2131296289). No field in this class holds
     * 2131296290.
     */
    @IdRes
    public static final int SHOW_ALL = 2131296291;
    @IdRes
    public static final int SHOW_PATH = 2131296292;
    @IdRes
    public static final int SHOW_PROGRESS = 2131296293;
    /**
     * SVGAImageView, SVGAImageView2 and SVGAImageView3 hold 2131296294 to 2131296296. They are
     * distinct from the lower-case svga, which the static block sets to 2131298128.
     */
    @IdRes
    public static final int SVGAImageView = 2131296294;
    @IdRes
    public static final int SVGAImageView2 = 2131296295;
    @IdRes
    public static final int SVGAImageView3 = 2131296296;
    /**
     * Scale (2131296298) skips 2131296297 after SVGAImageView3 (2131296296). It is also distinct
     * from the lower-case scale (2131298026).
     */
    @IdRes
    public static final int Scale = 2131296298;
    @IdRes
    public static final int Stack = 2131296299;
    /**
     * TOP is 2131296300, whereas top is 2131298257; each layout name resolves to only one of them.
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
     * TRIANGLE (2131296304) and triangle (2131298275) are separate ids despite the shared
     * spelling.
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
    @IdRes
    public static final int ZoomOutSlide = 2131296309;
    /**
     * This is the first lower-case name. ZoomOutSlide is 2131296309 and accelerate is 2131296310,
     * which fits capitals sorting before lower-case letters in ASCII, so the value sequence runs
     * straight across the case boundary.
     */
    @IdRes
    public static final int accelerate = 2131296310;
    @IdRes
    public static final int accessibility_action_clickable_span = 2131296311;
    /**
     * The 32 accessibility_custom_action fields are ordered as text, not as numbers. _0 is
     * 2131296312 and _1 is 2131296313, then _10 through _19 take 2131296314 to 2131296323. Adding
     * an index to _0 does not give the field for that index.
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
     * _2 is 2131296324, twelve above _0 (2131296312), because the ten fields _10 to _19 sort
     * between _1 and _2.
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
     * _3 is 2131296335. It follows _20 through _29 and comes before _30, again because of text
     * ordering.
     */
    @IdRes
    public static final int accessibility_custom_action_3 = 2131296335;
    @IdRes
    public static final int accessibility_custom_action_30 = 2131296336;
    @IdRes
    public static final int accessibility_custom_action_31 = 2131296337;
    /**
     * _4 is 2131296338 and comes after _30 (2131296336) and _31 (2131296337). From here, _4 to _9
     * run in steps of one.
     */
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
     * _9 closes the run at 2131296343. The 32 fields span 2131296312 to 2131296343, 32 consecutive
     * values in total, so every slot in that range belongs to one of them.
     */
    @IdRes
    public static final int accessibility_custom_action_9 = 2131296343;
    @IdRes
    public static final int acl_container = 2131296344;
    @IdRes
    public static final int acl_content = 2131296345;
    /**
     * acl_content_contaienr (2131296346) and acl_content_container (2131296347) are two fields
     * whose names differ only in letter order. Code matches a view only when it reads the same
     * field the layout used.
     */
    @IdRes
    public static final int acl_content_contaienr = 2131296346;
    @IdRes
    public static final int acl_content_container = 2131296347;
    @IdRes
    public static final int acl_info_container = 2131296348;
    @IdRes
    public static final int acl_root = 2131296349;
    @IdRes
    public static final int action = 2131296350;
    /**
     * action0 (2131296351) is a separate id from action (2131296350), the value just below it.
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
    @IdRes
    public static final int air_drop_view = 2131296372;
    @IdRes
    public static final int aiv_avatar = 2131296373;
    @IdRes
    public static final int alertTitle = 2131296374;
    @IdRes
    public static final int aligned = 2131296375;
    @IdRes
    public static final int all = 2131296376;
    /**
     * all (2131296376) and all_container (2131296377) are adjacent values but separate ids. A
     * prefix shared by names implies nothing about shared values beyond sort position.
     */
    @IdRes
    public static final int all_container = 2131296377;
    @IdRes
    public static final int all_et_content_container = 2131296378;
    @IdRes
    public static final int all_rank_container = 2131296379;
    @IdRes
    public static final int all_root = 2131296380;
    @IdRes
    public static final int all_tourist = 2131296381;
    @IdRes
    public static final int allsize_textview = 2131296382;
    @IdRes
    public static final int always = 2131296383;
    @IdRes
    public static final int animateToEnd = 2131296384;
    @IdRes
    public static final int animateToStart = 2131296385;
    @IdRes
    public static final int ansenConstraintLayout = 2131296386;
    @IdRes
    public static final int ansenLinearLayout_container = 2131296387;
    @IdRes
    public static final int ansenView = 2131296388;
    @IdRes
    public static final int app_bar = 2131296389;
    @IdRes
    public static final int appsize_textview = 2131296390;
    @IdRes
    public static final int arc = 2131296391;
    @IdRes
    public static final int arl_follow = 2131296392;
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
    public static final int atv_airdrop = 2131296398;
    @IdRes
    public static final int atv_airdrop_bg = 2131296399;
    @IdRes
    public static final int atv_apply_join = 2131296400;
    @IdRes
    public static final int atv_center = 2131296401;
    @IdRes
    public static final int atv_common_words = 2131296402;
    @IdRes
    public static final int atv_day = 2131296403;
    @IdRes
    public static final int atv_follow = 2131296404;
    @IdRes
    public static final int atv_left = 2131296405;
    @IdRes
    public static final int atv_look_family = 2131296406;
    @IdRes
    public static final int atv_manger = 2131296407;
    @IdRes
    public static final int atv_month = 2131296408;
    @IdRes
    public static final int atv_name = 2131296409;
    @IdRes
    public static final int atv_new_message = 2131296410;
    @IdRes
    public static final int atv_operation = 2131296411;
    @IdRes
    public static final int atv_right = 2131296412;
    @IdRes
    public static final int atv_role = 2131296413;
    @IdRes
    public static final int atv_time = 2131296414;
    @IdRes
    public static final int atv_title = 2131296415;
    @IdRes
    public static final int atv_useful_expressions = 2131296416;
    @IdRes
    public static final int atv_useful_expressions_more = 2131296417;
    @IdRes
    public static final int atv_week = 2131296418;
    @IdRes
    public static final int authsdk_back_btn = 2131296419;
    @IdRes
    public static final int authsdk_checkbox_view = 2131296420;
    @IdRes
    public static final int authsdk_iv_loading = 2131296421;
    @IdRes
    public static final int authsdk_lly_loading = 2131296422;
    @IdRes
    public static final int authsdk_login_view = 2131296423;
    @IdRes
    public static final int authsdk_logorl_view = 2131296424;
    @IdRes
    public static final int authsdk_nologobg_view = 2131296425;
    @IdRes
    public static final int authsdk_number_view = 2131296426;
    @IdRes
    public static final int authsdk_progressBar = 2131296427;
    @IdRes
    public static final int authsdk_protocol_view = 2131296428;
    @IdRes
    public static final int authsdk_switch_view = 2131296429;
    @IdRes
    public static final int authsdk_title_rl = 2131296430;
    @IdRes
    public static final int authsdk_title_tv = 2131296431;
    @IdRes
    public static final int authsdk_title_view = 2131296432;
    @IdRes
    public static final int authsdk_webview = 2131296433;
    @IdRes
    public static final int auto = 2131296434;
    @IdRes
    public static final int autoComplete = 2131296435;
    @IdRes
    public static final int autoCompleteToEnd = 2131296436;
    @IdRes
    public static final int autoCompleteToStart = 2131296437;
    @IdRes
    public static final int av_container_bg = 2131296438;
    @IdRes
    public static final int av_empty = 2131296439;
    @IdRes
    public static final int av_gray = 2131296440;
    @IdRes
    public static final int av_head_bg = 2131296441;
    @IdRes
    public static final int av_point = 2131296442;
    @IdRes
    public static final int b_info = 2131296443;
    @IdRes
    public static final int b_info_top = 2131296444;
    @IdRes
    public static final int b_right = 2131296445;
    @IdRes
    public static final int b_start = 2131296446;
    @IdRes
    public static final int b_top = 2131296447;
    @IdRes
    public static final int back = 2131296448;
    @IdRes
    public static final int banner = 2131296449;
    @IdRes
    public static final int banner_data_key = 2131296450;
    @IdRes
    public static final int banner_home_top = 2131296451;
    @IdRes
    public static final int banner_pos_key = 2131296452;
    @IdRes
    public static final int banner_root = 2131296453;
    @IdRes
    public static final int banner_yuanfen_top = 2131296454;
    @IdRes
    public static final int barrage_view = 2131296455;
    @IdRes
    public static final int barrage_view_holder = 2131296456;
    @IdRes
    public static final int barrier = 2131296457;
    @IdRes
    public static final int base_view = 2131296458;
    @IdRes
    public static final int baseline = 2131296459;
    @IdRes
    public static final int beauty_box_blur_level = 2131296460;
    @IdRes
    public static final int beauty_box_canthus = 2131296461;
    @IdRes
    public static final int beauty_box_cheek_narrow = 2131296462;
    @IdRes
    public static final int beauty_box_cheek_small = 2131296463;
    @IdRes
    public static final int beauty_box_cheek_thinning = 2131296464;
    @IdRes
    public static final int beauty_box_cheek_v = 2131296465;
    @IdRes
    public static final int beauty_box_color_level = 2131296466;
    @IdRes
    public static final int beauty_box_eye_bright = 2131296467;
    @IdRes
    public static final int beauty_box_eye_enlarge = 2131296468;
    @IdRes
    public static final int beauty_box_eye_rotate = 2131296469;
    @IdRes
    public static final int beauty_box_eye_space = 2131296470;
    @IdRes
    public static final int beauty_box_img = 2131296471;
    @IdRes
    public static final int beauty_box_intensity_chin = 2131296472;
    @IdRes
    public static final int beauty_box_intensity_forehead = 2131296473;
    @IdRes
    public static final int beauty_box_intensity_mouth = 2131296474;
    @IdRes
    public static final int beauty_box_intensity_nose = 2131296475;
    @IdRes
    public static final int beauty_box_long_nose = 2131296476;
    @IdRes
    public static final int beauty_box_nasolabial = 2131296477;
    @IdRes
    public static final int beauty_box_philtrum = 2131296478;
    @IdRes
    public static final int beauty_box_pouch = 2131296479;
    @IdRes
    public static final int beauty_box_red_level = 2131296480;
    @IdRes
    public static final int beauty_box_smile = 2131296481;
    @IdRes
    public static final int beauty_box_text = 2131296482;
    @IdRes
    public static final int beauty_box_tooth_whiten = 2131296483;
    @IdRes
    public static final int beauty_control_view = 2131296484;
    @IdRes
    public static final int beauty_group_face_shape = 2131296485;
    @IdRes
    public static final int beauty_group_skin_beauty = 2131296486;
    @IdRes
    public static final int beauty_radio_face_shape = 2131296487;
    @IdRes
    public static final int beauty_radio_filter = 2131296488;
    @IdRes
    public static final int beauty_radio_group = 2131296489;
    @IdRes
    public static final int beauty_radio_skin_beauty = 2131296490;
    @IdRes
    public static final int beauty_seek_bar = 2131296491;
    /**
     * beginning is 2131296493, two above beauty_seek_bar (2131296491). The value 2131296492 is
     * held by no field.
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
    @IdRes
    public static final int bl_tr = 2131296498;
    @IdRes
    public static final int blocking = 2131296499;
    @IdRes
    public static final int bottom = 2131296500;
    /**
     * bottomLine (2131296501) and bottom_line (2131296502) are distinct ids. Case and underscores
     * both count, so each lookup must use the exact field.
     */
    @IdRes
    public static final int bottomLine = 2131296501;
    @IdRes
    public static final int bottom_line = 2131296502;
    /**
     * bottom_top is 2131296504, skipping 2131296503 after bottom_line.
     */
    @IdRes
    public static final int bottom_top = 2131296504;
    @IdRes
    public static final int bounce = 2131296505;
    @IdRes
    public static final int br_tl = 2131296506;
    @IdRes
    public static final int bt_capture = 2131296507;
    @IdRes
    public static final int btnCheck = 2131296508;
    @IdRes
    public static final int btnOk = 2131296509;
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
    public static final int btn_close = 2131296515;
    @IdRes
    public static final int btn_commit = 2131296516;
    /**
     * btn_network_error (2131296517) is the last inline constant before four blank finals. Their
     * values continue the sequence in the static block rather than here.
     */
    @IdRes
    public static final int btn_network_error = 2131296517;
    public static final int btn_refresh;
    public static final int btn_test;
    /**
     * btn_top_left is set to 2131296520 in the static block.
     */
    public static final int btn_top_left;
    /**
     * btn_top_right is set to 2131296521 in the static block. That fills the run up to
     * btn_update_down_install (2131296522), so the four blank finals sit exactly in sequence with
     * their inline neighbours.
     */
    public static final int btn_top_right;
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
    /**
     * bv is 2131296528 and cameraView is 2131296530. No field holds 2131296529.
     */
    @IdRes
    public static final int bv = 2131296528;
    /**
     * cameraView (2131296530) and cameraview (2131296532) differ only in case and are different
     * ids. camera_x_view (2131296531) sits between them.
     */
    @IdRes
    public static final int cameraView = 2131296530;
    @IdRes
    public static final int camera_x_view = 2131296531;
    @IdRes
    public static final int cameraview = 2131296532;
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
    public static final int cb_notification = 2131296540;
    @IdRes
    public static final int cb_open_accost = 2131296541;
    @IdRes
    public static final int cb_original = 2131296542;
    @IdRes
    public static final int cb_tourists = 2131296543;
    @IdRes
    public static final int ccv_content = 2131296544;
    /**
     * center (2131296545) is separate from circle_center (2131296567) and from the capitalised
     * names; each id stands alone.
     */
    @IdRes
    public static final int center = 2131296545;
    @IdRes
    public static final int centerCrop = 2131296546;
    @IdRes
    public static final int centerInside = 2131296547;
    @IdRes
    public static final int center_follow = 2131296548;
    /**
     * chain is 2131296551, three above center_follow (2131296548). Two values, 2131296549 and
     * 2131296550, are held by no field.
     */
    @IdRes
    public static final int chain = 2131296551;
    /**
     * charm is 2131296553, skipping 2131296552 after chain.
     */
    @IdRes
    public static final int charm = 2131296553;
    @IdRes
    public static final int chat = 2131296554;
    @IdRes
    public static final int chat_auth = 2131296555;
    @IdRes
    public static final int chat_input = 2131296556;
    @IdRes
    public static final int chatlist_adapter_key = 2131296557;
    @IdRes
    public static final int check = 2131296558;
    @IdRes
    public static final int checkbox = 2131296559;
    @IdRes
    public static final int checked = 2131296560;
    @IdRes
    public static final int chip = 2131296561;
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
    public static final int cl_age = 2131296570;
    @IdRes
    public static final int cl_avatar_container = 2131296571;
    @IdRes
    public static final int cl_avatar_item = 2131296572;
    @IdRes
    public static final int cl_bottom_view = 2131296573;
    @IdRes
    public static final int cl_city_dynamic_top_container = 2131296574;
    @IdRes
    public static final int cl_comming_no_mount = 2131296575;
    @IdRes
    public static final int cl_container = 2131296576;
    @IdRes
    public static final int cl_content_container = 2131296577;
    @IdRes
    public static final int cl_delete_container = 2131296578;
    @IdRes
    public static final int cl_dynamic_container = 2131296579;
    @IdRes
    public static final int cl_enter_square = 2131296580;
    @IdRes
    public static final int cl_first_container = 2131296581;
    @IdRes
    public static final int cl_gift_root = 2131296582;
    @IdRes
    public static final int cl_gift_special = 2131296583;
    @IdRes
    public static final int cl_guide_container = 2131296584;
    @IdRes
    public static final int cl_guide_lines = 2131296585;
    @IdRes
    public static final int cl_live_enter = 2131296586;
    @IdRes
    public static final int cl_live_user = 2131296587;
    @IdRes
    public static final int cl_member_comming = 2131296588;
    @IdRes
    public static final int cl_mount_special = 2131296589;
    @IdRes
    public static final int cl_noble_member_comming = 2131296590;
    @IdRes
    public static final int cl_normal_item = 2131296591;
    @IdRes
    public static final int cl_one_line_container = 2131296592;
    @IdRes
    public static final int cl_record_container = 2131296593;
    @IdRes
    public static final int cl_root = 2131296594;
    @IdRes
    public static final int cl_root_container = 2131296595;
    @IdRes
    public static final int cl_sb_bt_item = 2131296596;
    @IdRes
    public static final int cl_second_container = 2131296597;
    @IdRes
    public static final int cl_select_container = 2131296598;
    @IdRes
    public static final int cl_special_effects_rootview = 2131296599;
    @IdRes
    public static final int cl_tag_container = 2131296600;
    @IdRes
    public static final int cl_tags_container = 2131296601;
    @IdRes
    public static final int cl_task_guide = 2131296602;
    @IdRes
    public static final int cl_third_container = 2131296603;
    @IdRes
    public static final int cl_top_container = 2131296604;
    @IdRes
    public static final int cl_top_menu = 2131296605;
    @IdRes
    public static final int cl_top_search = 2131296606;
    @IdRes
    public static final int cl_uses_container = 2131296607;
    @IdRes
    public static final int cl_voice_room_tip_container = 2131296608;
    @IdRes
    public static final int clamp = 2131296609;
    @IdRes
    public static final int classicsfooter = 2131296610;
    @IdRes
    public static final int clear_text = 2131296611;
    /**
     * clipview is 2131296614, while clear_text is 2131296611. The two values between them are held
     * by no field.
     */
    @IdRes
    public static final int clipview = 2131296614;
    @IdRes
    public static final int clockwise = 2131296615;
    @IdRes
    public static final int collapseActionView = 2131296616;
    @IdRes
    public static final int commonTabLayout = 2131296617;
    @IdRes
    public static final int compatible = 2131296618;
    @IdRes
    public static final int confirm_button = 2131296619;
    @IdRes
    public static final int container = 2131296620;
    @IdRes
    public static final int content = 2131296621;
    @IdRes
    public static final int contentPanel = 2131296622;
    @IdRes
    public static final int content_container = 2131296623;
    @IdRes
    public static final int content_layout = 2131296624;
    @IdRes
    public static final int content_textview = 2131296625;
    @IdRes
    public static final int contiguous = 2131296626;
    @IdRes
    public static final int control_recycler_img = 2131296627;
    @IdRes
    public static final int control_recycler_text = 2131296628;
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
    public static final int cpb_recommend_hot_progress = 2131296634;
    /**
     * cpi is 2131296635. The next value, 2131296636, belongs to the blank final create_widget,
     * which the static block assigns.
     */
    @IdRes
    public static final int cpi = 2131296635;
    public static final int create_widget;
    @IdRes
    public static final int csl_like = 2131296637;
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
    /**
     * description is 2131296659, two above deltaRelative (2131296657). No field holds 2131296658.
     */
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
    /**
     * disableHome is 2131296672 and dialog_window_background is 2131296669, so 2131296670 and
     * 2131296671 are held by no field.
     */
    @IdRes
    public static final int disableHome = 2131296672;
    /**
     * disjoint is 2131296675, and no field holds 2131296673 or 2131296674. This is another spot
     * where adjacent names are not adjacent values.
     */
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
    public static final int dual = 2131296687;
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
    @IdRes
    public static final int edit_live_room = 2131296694;
    @IdRes
    public static final int edit_query = 2131296695;
    @IdRes
    public static final int edt_content = 2131296696;
    @IdRes
    public static final int edt_name = 2131296697;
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
    /**
     * et_charm_value is 2131296706 while end_padder is 2131296703, leaving 2131296704 and
     * 2131296705 unused by any field here.
     */
    @IdRes
    public static final int et_charm_value = 2131296706;
    @IdRes
    public static final int et_commondwords = 2131296707;
    @IdRes
    public static final int et_content = 2131296708;
    @IdRes
    public static final int et_diamond_num = 2131296709;
    @IdRes
    public static final int et_explain = 2131296710;
    @IdRes
    public static final int et_feedback = 2131296711;
    @IdRes
    public static final int et_idcard = 2131296712;
    @IdRes
    public static final int et_invitation_code = 2131296713;
    @IdRes
    public static final int et_monologue = 2131296714;
    @IdRes
    public static final int et_name = 2131296715;
    @IdRes
    public static final int et_nickname = 2131296716;
    @IdRes
    public static final int et_phone = 2131296717;
    @IdRes
    public static final int et_pwd = 2131296718;
    @IdRes
    public static final int et_redpacket_content = 2131296719;
    @IdRes
    public static final int et_redpacket_num = 2131296720;
    @IdRes
    public static final int et_remark = 2131296721;
    @IdRes
    public static final int et_rich_value = 2131296722;
    @IdRes
    public static final int et_verifiycode = 2131296723;
    @IdRes
    public static final int et_voice_room_theme = 2131296724;
    /**
     * exit_room_view is 2131296726, one step past 2131296725, which no field holds.
     */
    @IdRes
    public static final int exit_room_view = 2131296726;
    @IdRes
    public static final int expand_activities_button = 2131296727;
    @IdRes
    public static final int expanded_menu = 2131296728;
    @IdRes
    public static final int f_container_bottom = 2131296729;
    @IdRes
    public static final int f_container_top = 2131296730;
    @IdRes
    public static final int f_tag = 2131296731;
    @IdRes
    public static final int fade = 2131296732;
    @IdRes
    public static final int family = 2131296733;
    @IdRes
    public static final int family_banner = 2131296734;
    @IdRes
    public static final int family_border = 2131296735;
    @IdRes
    public static final int family_designation = 2131296736;
    @IdRes
    public static final int fast_reply_list_view = 2131296737;
    @IdRes
    public static final int fastreplyview = 2131296738;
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
    /**
     * filled is 2131296746, three above fillStart (2131296743). The two values between them are
     * held by no field.
     */
    @IdRes
    public static final int filled = 2131296746;
    @IdRes
    public static final int filter_recycle_view = 2131296747;
    @IdRes
    public static final int first_image = 2131296748;
    @IdRes
    public static final int fitBottomStart = 2131296749;
    @IdRes
    public static final int fitCenter = 2131296750;
    @IdRes
    public static final int fitEnd = 2131296751;
    @IdRes
    public static final int fitStart = 2131296752;
    /**
     * fitXY is 2131296754 and fitStart is 2131296752, so 2131296753 has no field.
     */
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
    public static final int fl_bannner = 2131296759;
    @IdRes
    public static final int fl_bg = 2131296760;
    @IdRes
    public static final int fl_content = 2131296761;
    @IdRes
    public static final int fl_examine_count = 2131296762;
    @IdRes
    public static final int fl_face_shape_items = 2131296763;
    @IdRes
    public static final int fl_face_skin_items = 2131296764;
    @IdRes
    public static final int fl_game = 2131296765;
    @IdRes
    public static final int fl_image = 2131296766;
    @IdRes
    public static final int fl_info = 2131296767;
    @IdRes
    public static final int fl_iv = 2131296768;
    @IdRes
    public static final int fl_iv_call = 2131296769;
    @IdRes
    public static final int fl_level = 2131296770;
    @IdRes
    public static final int fl_live_video = 2131296771;
    @IdRes
    public static final int fl_recommend_hot = 2131296772;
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
    public static final int flow = 2131296778;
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
    public static final int fortune_level = 2131296785;
    @IdRes
    public static final int fragment = 2131296786;
    @IdRes
    public static final int fragment_container_view_tag = 2131296787;
    @IdRes
    public static final int fragment_guard_header = 2131296788;
    @IdRes
    public static final int from_text = 2131296789;
    @IdRes
    public static final int front = 2131296790;
    @IdRes
    public static final int g_bronze_medal = 2131296791;
    @IdRes
    public static final int g_empty = 2131296792;
    @IdRes
    public static final int g_gold_medal = 2131296793;
    @IdRes
    public static final int g_info = 2131296794;
    @IdRes
    public static final int g_rank = 2131296795;
    @IdRes
    public static final int g_silver_medal = 2131296796;
    @IdRes
    public static final int ghost_view = 2131296797;
    @IdRes
    public static final int ghost_view_holder = 2131296798;
    @IdRes
    public static final int gift_combo_view = 2131296799;
    @IdRes
    public static final int gift_head_view = 2131296800;
    @IdRes
    public static final int gift_recyclerview = 2131296801;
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
    @IdRes
    public static final int glide_custom_view_target_tag = 2131296807;
    @IdRes
    public static final int gone = 2131296808;
    /**
     * group is 2131296811, while gone is 2131296808. No field holds 2131296809 or 2131296810.
     */
    @IdRes
    public static final int group = 2131296811;
    @IdRes
    public static final int group_divider = 2131296812;
    /**
     * guide_view is a blank final set to 2131296815 in the static block. group_divider is
     * 2131296812 and guideline is 2131296816, so 2131296813 and 2131296814 are held by no field.
     */
    public static final int guide_view;
    @IdRes
    public static final int guideline = 2131296816;
    @IdRes
    public static final int gv_more_panel = 2131296817;
    @IdRes
    public static final int header_title = 2131296818;
    @IdRes
    public static final int heart_banner = 2131296819;
    @IdRes
    public static final int height = 2131296820;
    /**
     * hms_message_text is 2131296822, one value past height (2131296820). 2131296821 has no field.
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
    public static final int homeMessageView = 2131296828;
    @IdRes
    public static final int honorRequest = 2131296829;
    @IdRes
    public static final int horizontal = 2131296830;
    @IdRes
    public static final int horizontalProgressBar = 2131296831;
    @IdRes
    public static final int hot_word_recyclerview = 2131296832;
    @IdRes
    public static final int htv_content = 2131296833;
    @IdRes
    public static final int i_title = 2131296834;
    @IdRes
    public static final int ib_buling_buling = 2131296835;
    @IdRes
    public static final int ib_delete = 2131296836;
    @IdRes
    public static final int icon = 2131296837;
    @IdRes
    public static final int icon_back = 2131296838;
    @IdRes
    public static final int icon_family_rank = 2131296839;
    @IdRes
    public static final int icon_group = 2131296840;
    @IdRes
    public static final int icon_guide_voice_quick_reply1 = 2131296841;
    @IdRes
    public static final int icon_guide_voice_quick_reply2 = 2131296842;
    @IdRes
    public static final int icon_live_room_search = 2131296843;
    @IdRes
    public static final int icon_push_avatar = 2131296844;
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
    /**
     * imageView (2131296851) and imageview (2131296861) are separate ids ten values apart, so a
     * lookup written with one name does not find a view tagged with the other.
     */
    @IdRes
    public static final int imageView = 2131296851;
    @IdRes
    public static final int image_avatar = 2131296852;
    @IdRes
    public static final int image_flash = 2131296853;
    @IdRes
    public static final int image_preview = 2131296854;
    @IdRes
    public static final int image_switch = 2131296855;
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
    public static final int imageview = 2131296861;
    @IdRes
    public static final int img_container = 2131296862;
    @IdRes
    public static final int img_icon = 2131296863;
    @IdRes
    public static final int img_push_notify_avatar = 2131296864;
    @IdRes
    public static final int in_top_title = 2131296865;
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
    public static final int item_inputbox_container = 2131296875;
    @IdRes
    public static final int item_inputbox_fake = 2131296876;
    @IdRes
    public static final int item_touch_helper_previous_elevation = 2131296877;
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
    public static final int iv_accost = 2131296883;
    @IdRes
    public static final int iv_ad_close = 2131296884;
    @IdRes
    public static final int iv_add = 2131296885;
    @IdRes
    public static final int iv_add_dynamic = 2131296886;
    @IdRes
    public static final int iv_agreement = 2131296887;
    @IdRes
    public static final int iv_airdrop = 2131296888;
    @IdRes
    public static final int iv_airdrop_top_to_center = 2131296889;
    @IdRes
    public static final int iv_amount = 2131296890;
    @IdRes
    public static final int iv_anchor_avatar = 2131296891;
    @IdRes
    public static final int iv_anchor_narrow = 2131296892;
    @IdRes
    public static final int iv_announcement_right = 2131296893;
    @IdRes
    public static final int iv_anonymous_eye = 2131296894;
    @IdRes
    public static final int iv_answer = 2131296895;
    @IdRes
    public static final int iv_app = 2131296896;
    @IdRes
    public static final int iv_app_icon = 2131296897;
    @IdRes
    public static final int iv_apply_setting_right = 2131296898;
    @IdRes
    public static final int iv_arrow = 2131296899;
    @IdRes
    public static final int iv_assistant_tag = 2131296900;
    @IdRes
    public static final int iv_audio = 2131296901;
    @IdRes
    public static final int iv_audio_noble = 2131296902;
    @IdRes
    public static final int iv_audio_price_right = 2131296903;
    @IdRes
    public static final int iv_audio_refresh = 2131296904;
    @IdRes
    public static final int iv_auth = 2131296905;
    @IdRes
    public static final int iv_auth_icon = 2131296906;
    @IdRes
    public static final int iv_authentication_right = 2131296907;
    @IdRes
    public static final int iv_avatar = 2131296908;
    @IdRes
    public static final int iv_avatar_bg = 2131296909;
    @IdRes
    public static final int iv_avatar_one = 2131296910;
    @IdRes
    public static final int iv_avatar_receiver = 2131296911;
    @IdRes
    public static final int iv_avatar_res = 2131296912;
    @IdRes
    public static final int iv_avatar_sender = 2131296913;
    @IdRes
    public static final int iv_avatar_two = 2131296914;
    @IdRes
    public static final int iv_avatar_user = 2131296915;
    @IdRes
    public static final int iv_back = 2131296916;
    @IdRes
    public static final int iv_ball = 2131296917;
    @IdRes
    public static final int iv_banner = 2131296918;
    @IdRes
    public static final int iv_banner_close = 2131296919;
    @IdRes
    public static final int iv_baseview = 2131296920;
    @IdRes
    public static final int iv_baseview_guest = 2131296921;
    @IdRes
    public static final int iv_bg = 2131296922;
    @IdRes
    public static final int iv_bg1 = 2131296923;
    @IdRes
    public static final int iv_bg_preview = 2131296924;
    @IdRes
    public static final int iv_big_avatar = 2131296925;
    @IdRes
    public static final int iv_big_gift = 2131296926;
    @IdRes
    public static final int iv_big_img = 2131296927;
    @IdRes
    public static final int iv_bronze_medal = 2131296928;
    @IdRes
    public static final int iv_bronze_medal_container = 2131296929;
    @IdRes
    public static final int iv_bronze_medal_number = 2131296930;
    @IdRes
    public static final int iv_bronze_noble = 2131296931;
    @IdRes
    public static final int iv_bubble_noble = 2131296932;
    @IdRes
    public static final int iv_bulingbuling = 2131296933;
    @IdRes
    public static final int iv_button = 2131296934;
    @IdRes
    public static final int iv_cake = 2131296935;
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
    public static final int iv_cancel_input = 2131296941;
    @IdRes
    public static final int iv_center_pk = 2131296942;
    @IdRes
    public static final int iv_change_play = 2131296943;
    @IdRes
    public static final int iv_charm_level = 2131296944;
    @IdRes
    public static final int iv_chat = 2131296945;
    @IdRes
    public static final int iv_chat_avatar = 2131296946;
    @IdRes
    public static final int iv_chat_avatar_bg = 2131296947;
    @IdRes
    public static final int iv_chat_bg = 2131296948;
    @IdRes
    public static final int iv_chat_card = 2131296949;
    @IdRes
    public static final int iv_chat_price_right = 2131296950;
    @IdRes
    public static final int iv_chat_select = 2131296951;
    @IdRes
    public static final int iv_check = 2131296952;
    @IdRes
    public static final int iv_check_tag = 2131296953;
    @IdRes
    public static final int iv_clear = 2131296954;
    @IdRes
    public static final int iv_clear_text = 2131296955;
    @IdRes
    public static final int iv_clear_unread = 2131296956;
    @IdRes
    public static final int iv_close = 2131296957;
    @IdRes
    public static final int iv_close_follow = 2131296958;
    @IdRes
    public static final int iv_close_guide_profile = 2131296959;
    @IdRes
    public static final int iv_close_tip = 2131296960;
    @IdRes
    public static final int iv_close_top = 2131296961;
    @IdRes
    public static final int iv_coming_bg_svga = 2131296962;
    @IdRes
    public static final int iv_compare = 2131296963;
    @IdRes
    public static final int iv_complete = 2131296964;
    @IdRes
    public static final int iv_contact_person = 2131296965;
    @IdRes
    public static final int iv_content = 2131296966;
    @IdRes
    public static final int iv_contribution_one = 2131296967;
    @IdRes
    public static final int iv_contribution_tag = 2131296968;
    @IdRes
    public static final int iv_contribution_three = 2131296969;
    @IdRes
    public static final int iv_contribution_two = 2131296970;
    @IdRes
    public static final int iv_cover_small = 2131296971;
    @IdRes
    public static final int iv_cover_video = 2131296972;
    @IdRes
    public static final int iv_cover_video_play = 2131296973;
    @IdRes
    public static final int iv_cover_video_right = 2131296974;
    @IdRes
    public static final int iv_create_dynamic = 2131296975;
    @IdRes
    public static final int iv_create_voice_room = 2131296976;
    @IdRes
    public static final int iv_create_voice_room_left = 2131296977;
    @IdRes
    public static final int iv_data_card_album_four = 2131296978;
    @IdRes
    public static final int iv_data_card_album_one = 2131296979;
    @IdRes
    public static final int iv_data_card_album_three = 2131296980;
    @IdRes
    public static final int iv_data_card_album_two = 2131296981;
    @IdRes
    public static final int iv_delete = 2131296982;
    @IdRes
    public static final int iv_designation_bg = 2131296983;
    @IdRes
    public static final int iv_detail_setting = 2131296984;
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
    public static final int iv_dont_disturb = 2131296990;
    @IdRes
    public static final int iv_dot = 2131296991;
    @IdRes
    public static final int iv_dynaimc_img = 2131296992;
    @IdRes
    public static final int iv_dynamic = 2131296993;
    @IdRes
    public static final int iv_dynamic_avatar = 2131296994;
    @IdRes
    public static final int iv_dynamic_comment_tip = 2131296995;
    @IdRes
    public static final int iv_dynamic_guide = 2131296996;
    @IdRes
    public static final int iv_dynamic_image = 2131296997;
    @IdRes
    public static final int iv_dynamic_more = 2131296998;
    @IdRes
    public static final int iv_dynamic_select = 2131296999;
    @IdRes
    public static final int iv_dynamic_video = 2131297000;
    @IdRes
    public static final int iv_emoticon = 2131297001;
    @IdRes
    public static final int iv_empty = 2131297002;
    @IdRes
    public static final int iv_end = 2131297003;
    @IdRes
    public static final int iv_enter = 2131297004;
    @IdRes
    public static final int iv_enter_throw_ball = 2131297005;
    @IdRes
    public static final int iv_error_front = 2131297006;
    @IdRes
    public static final int iv_error_head = 2131297007;
    @IdRes
    public static final int iv_error_post = 2131297008;
    @IdRes
    public static final int iv_example = 2131297009;
    @IdRes
    public static final int iv_expired = 2131297010;
    @IdRes
    public static final int iv_family_avatar = 2131297011;
    @IdRes
    public static final int iv_family_cover = 2131297012;
    @IdRes
    public static final int iv_family_doubt = 2131297013;
    @IdRes
    public static final int iv_family_frame = 2131297014;
    @IdRes
    public static final int iv_family_level = 2131297015;
    @IdRes
    public static final int iv_family_role = 2131297016;
    @IdRes
    public static final int iv_filtrate = 2131297017;
    @IdRes
    public static final int iv_finger = 2131297018;
    @IdRes
    public static final int iv_first_bg = 2131297019;
    @IdRes
    public static final int iv_first_left_avatar = 2131297020;
    @IdRes
    public static final int iv_first_left_box = 2131297021;
    @IdRes
    public static final int iv_first_left_wing = 2131297022;
    @IdRes
    public static final int iv_first_love_level = 2131297023;
    @IdRes
    public static final int iv_first_right_avatar = 2131297024;
    @IdRes
    public static final int iv_first_right_box = 2131297025;
    @IdRes
    public static final int iv_first_right_wing = 2131297026;
    @IdRes
    public static final int iv_float_cover_small = 2131297027;
    @IdRes
    public static final int iv_follow = 2131297028;
    @IdRes
    public static final int iv_follow_unread = 2131297029;
    @IdRes
    public static final int iv_fortune_level = 2131297030;
    @IdRes
    public static final int iv_frame = 2131297031;
    @IdRes
    public static final int iv_frame_bg = 2131297032;
    @IdRes
    public static final int iv_free_chat_num_head = 2131297033;
    @IdRes
    public static final int iv_freedom_mode = 2131297034;
    @IdRes
    public static final int iv_game_result = 2131297035;
    @IdRes
    public static final int iv_gift = 2131297036;
    @IdRes
    public static final int iv_gift_image = 2131297037;
    @IdRes
    public static final int iv_giftstreamer_svga = 2131297038;
    @IdRes
    public static final int iv_gold_medal = 2131297039;
    @IdRes
    public static final int iv_gold_medal_container = 2131297040;
    @IdRes
    public static final int iv_gold_medal_number = 2131297041;
    @IdRes
    public static final int iv_gold_noble = 2131297042;
    @IdRes
    public static final int iv_goto = 2131297043;
    @IdRes
    public static final int iv_goto_chat = 2131297044;
    @IdRes
    public static final int iv_guard = 2131297045;
    @IdRes
    public static final int iv_guard_anonymous = 2131297046;
    @IdRes
    public static final int iv_guard_anonymous_eye = 2131297047;
    @IdRes
    public static final int iv_guard_avatar = 2131297048;
    @IdRes
    public static final int iv_guard_bg = 2131297049;
    @IdRes
    public static final int iv_guard_no1 = 2131297050;
    @IdRes
    public static final int iv_guard_tag = 2131297051;
    @IdRes
    public static final int iv_guest_avatar = 2131297052;
    @IdRes
    public static final int iv_guest_mic_status = 2131297053;
    @IdRes
    public static final int iv_guide_login_check = 2131297054;
    /**
     * iv_hang_up (2131297055) and iv_hangup (2131297056) are two separate ids with adjacent
     * values. Each view answers only to the one its layout names.
     */
    @IdRes
    public static final int iv_hang_up = 2131297055;
    @IdRes
    public static final int iv_hangup = 2131297056;
    @IdRes
    public static final int iv_head = 2131297057;
    @IdRes
    public static final int iv_head_bg = 2131297058;
    @IdRes
    public static final int iv_header = 2131297059;
    @IdRes
    public static final int iv_help = 2131297060;
    @IdRes
    public static final int iv_hold_identity_authentication = 2131297061;
    @IdRes
    public static final int iv_horn = 2131297062;
    @IdRes
    public static final int iv_host_avatar = 2131297063;
    @IdRes
    public static final int iv_host_mic_status = 2131297064;
    @IdRes
    public static final int iv_icon = 2131297065;
    @IdRes
    public static final int iv_icon_basic = 2131297066;
    @IdRes
    public static final int iv_icon_data_card_album = 2131297067;
    @IdRes
    public static final int iv_icon_distance = 2131297068;
    @IdRes
    public static final int iv_icon_topic = 2131297069;
    @IdRes
    public static final int iv_id_card_auth = 2131297070;
    @IdRes
    public static final int iv_idcard_close = 2131297071;
    @IdRes
    public static final int iv_identity_authentication_avatar = 2131297072;
    @IdRes
    public static final int iv_image = 2131297073;
    @IdRes
    public static final int iv_image_in_review = 2131297074;
    @IdRes
    public static final int iv_image_res = 2131297075;
    @IdRes
    public static final int iv_image_status = 2131297076;
    @IdRes
    public static final int iv_img = 2131297077;
    @IdRes
    public static final int iv_inputbox_fake = 2131297078;
    @IdRes
    public static final int iv_inside_bottom = 2131297079;
    @IdRes
    public static final int iv_inside_top = 2131297080;
    @IdRes
    public static final int iv_intimacy = 2131297081;
    @IdRes
    public static final int iv_intimacy_icon = 2131297082;
    @IdRes
    public static final int iv_intimacy_level_tag = 2131297083;
    @IdRes
    public static final int iv_intimacy_question = 2131297084;
    @IdRes
    public static final int iv_know = 2131297085;
    @IdRes
    public static final int iv_label = 2131297086;
    @IdRes
    public static final int iv_left = 2131297087;
    @IdRes
    public static final int iv_left_avatar = 2131297088;
    @IdRes
    public static final int iv_left_back = 2131297089;
    @IdRes
    public static final int iv_level = 2131297090;
    @IdRes
    public static final int iv_level_01 = 2131297091;
    @IdRes
    public static final int iv_level_02 = 2131297092;
    @IdRes
    public static final int iv_level_03 = 2131297093;
    @IdRes
    public static final int iv_level_background = 2131297094;
    @IdRes
    public static final int iv_level_icon = 2131297095;
    @IdRes
    public static final int iv_lift_user = 2131297096;
    @IdRes
    public static final int iv_like = 2131297097;
    @IdRes
    public static final int iv_list = 2131297098;
    @IdRes
    public static final int iv_live = 2131297099;
    @IdRes
    public static final int iv_live_avatar = 2131297100;
    @IdRes
    public static final int iv_live_bg = 2131297101;
    @IdRes
    public static final int iv_live_right = 2131297102;
    @IdRes
    public static final int iv_live_select = 2131297103;
    @IdRes
    public static final int iv_live_status = 2131297104;
    @IdRes
    public static final int iv_living = 2131297105;
    @IdRes
    public static final int iv_log_right = 2131297106;
    @IdRes
    public static final int iv_login_next = 2131297107;
    @IdRes
    public static final int iv_logo = 2131297108;
    @IdRes
    public static final int iv_love_heart = 2131297109;
    @IdRes
    public static final int iv_love_tree = 2131297110;
    @IdRes
    public static final int iv_love_tree_tag = 2131297111;
    @IdRes
    public static final int iv_medal = 2131297112;
    @IdRes
    public static final int iv_medal_bg = 2131297113;
    @IdRes
    public static final int iv_member_avatar = 2131297114;
    @IdRes
    public static final int iv_members_right = 2131297115;
    @IdRes
    public static final int iv_menu = 2131297116;
    @IdRes
    public static final int iv_mic = 2131297117;
    @IdRes
    public static final int iv_mic_avatar = 2131297118;
    @IdRes
    public static final int iv_mic_family_chat_tip_voice_room = 2131297119;
    @IdRes
    public static final int iv_mic_status = 2131297120;
    @IdRes
    public static final int iv_mode_bg = 2131297121;
    @IdRes
    public static final int iv_more = 2131297122;
    @IdRes
    public static final int iv_mount = 2131297123;
    @IdRes
    public static final int iv_mount_svga = 2131297124;
    @IdRes
    public static final int iv_mute_audio = 2131297125;
    @IdRes
    public static final int iv_mute_video = 2131297126;
    @IdRes
    public static final int iv_mvp = 2131297127;
    @IdRes
    public static final int iv_nameplate_tag = 2131297128;
    @IdRes
    public static final int iv_naming_icon = 2131297129;
    @IdRes
    public static final int iv_naming_tag = 2131297130;
    @IdRes
    public static final int iv_nearby = 2131297131;
    @IdRes
    public static final int iv_new_version_red = 2131297132;
    @IdRes
    public static final int iv_news_avatar = 2131297133;
    @IdRes
    public static final int iv_news_receiver_avatar = 2131297134;
    @IdRes
    public static final int iv_news_sends_avatar = 2131297135;
    @IdRes
    public static final int iv_news_svga = 2131297136;
    @IdRes
    public static final int iv_news_type = 2131297137;
    @IdRes
    public static final int iv_news_user = 2131297138;
    @IdRes
    public static final int iv_no_id_card_auth = 2131297139;
    @IdRes
    public static final int iv_no_person = 2131297140;
    @IdRes
    public static final int iv_noble = 2131297141;
    @IdRes
    public static final int iv_noble_bg = 2131297142;
    @IdRes
    public static final int iv_noble_id = 2131297143;
    @IdRes
    public static final int iv_noble_two = 2131297144;
    @IdRes
    public static final int iv_notice_cancel = 2131297145;
    @IdRes
    public static final int iv_number_mode = 2131297146;
    @IdRes
    public static final int iv_onekey_login = 2131297147;
    @IdRes
    public static final int iv_online_avatar = 2131297148;
    @IdRes
    public static final int iv_online_status = 2131297149;
    @IdRes
    public static final int iv_open = 2131297150;
    @IdRes
    public static final int iv_open_bg = 2131297151;
    @IdRes
    public static final int iv_open_chat = 2131297152;
    @IdRes
    public static final int iv_other_ace = 2131297153;
    @IdRes
    public static final int iv_other_mute = 2131297154;
    @IdRes
    public static final int iv_our_ace = 2131297155;
    @IdRes
    public static final int iv_patriarch_avatar = 2131297156;
    @IdRes
    public static final int iv_patriarch_noble = 2131297157;
    @IdRes
    public static final int iv_patriarch_right = 2131297158;
    @IdRes
    public static final int iv_pb = 2131297159;
    @IdRes
    public static final int iv_pb_bg = 2131297160;
    @IdRes
    public static final int iv_persaon_bg = 2131297161;
    @IdRes
    public static final int iv_person = 2131297162;
    @IdRes
    public static final int iv_person_select = 2131297163;
    @IdRes
    public static final int iv_phone_login = 2131297164;
    @IdRes
    public static final int iv_phone_right = 2131297165;
    @IdRes
    public static final int iv_photo = 2131297166;
    @IdRes
    public static final int iv_pk = 2131297167;
    @IdRes
    public static final int iv_pk_contribution = 2131297168;
    @IdRes
    public static final int iv_pk_contribution_avatar = 2131297169;
    @IdRes
    public static final int iv_pk_my_result = 2131297170;
    @IdRes
    public static final int iv_pk_other_avatar = 2131297171;
    @IdRes
    public static final int iv_pk_other_result = 2131297172;
    @IdRes
    public static final int iv_pk_status = 2131297173;
    @IdRes
    public static final int iv_pktime_tag = 2131297174;
    @IdRes
    public static final int iv_play = 2131297175;
    @IdRes
    public static final int iv_play_model = 2131297176;
    @IdRes
    public static final int iv_point = 2131297177;
    @IdRes
    public static final int iv_pour_triangle = 2131297178;
    @IdRes
    public static final int iv_preview = 2131297179;
    @IdRes
    public static final int iv_preview_accost = 2131297180;
    @IdRes
    public static final int iv_private_message = 2131297181;
    @IdRes
    public static final int iv_product = 2131297182;
    /**
     * iv_qr is 2131297183. The next value, 2131297184, is held by the blank final iv_question.
     */
    @IdRes
    public static final int iv_qr = 2131297183;
    public static final int iv_question;
    @IdRes
    public static final int iv_rank_diamond = 2131297185;
    @IdRes
    public static final int iv_real_name = 2131297186;
    @IdRes
    public static final int iv_real_name_right = 2131297187;
    @IdRes
    public static final int iv_real_person = 2131297188;
    @IdRes
    public static final int iv_real_person_auth = 2131297189;
    @IdRes
    public static final int iv_real_person_no_auth = 2131297190;
    @IdRes
    public static final int iv_real_person_right = 2131297191;
    @IdRes
    public static final int iv_receiver_avatar = 2131297192;
    @IdRes
    public static final int iv_recharge = 2131297193;
    @IdRes
    public static final int iv_record = 2131297194;
    @IdRes
    public static final int iv_recover_face_shape = 2131297195;
    @IdRes
    public static final int iv_recover_face_skin = 2131297196;
    @IdRes
    public static final int iv_red = 2131297197;
    @IdRes
    public static final int iv_red_packet = 2131297198;
    @IdRes
    public static final int iv_redpacket = 2131297199;
    @IdRes
    public static final int iv_refresh = 2131297200;
    @IdRes
    public static final int iv_resend = 2131297201;
    @IdRes
    public static final int iv_result = 2131297202;
    @IdRes
    public static final int iv_result_tip = 2131297203;
    @IdRes
    public static final int iv_reward_guide = 2131297204;
    @IdRes
    public static final int iv_right = 2131297205;
    @IdRes
    public static final int iv_right_avatar = 2131297206;
    @IdRes
    public static final int iv_right_dynamic = 2131297207;
    @IdRes
    public static final int iv_right_family = 2131297208;
    @IdRes
    public static final int iv_right_guide = 2131297209;
    @IdRes
    public static final int iv_right_icon = 2131297210;
    @IdRes
    public static final int iv_right_medal = 2131297211;
    @IdRes
    public static final int iv_right_noble = 2131297212;
    @IdRes
    public static final int iv_ring = 2131297213;
    @IdRes
    public static final int iv_ring_gift = 2131297214;
    @IdRes
    public static final int iv_search = 2131297215;
    @IdRes
    public static final int iv_search_live = 2131297216;
    @IdRes
    public static final int iv_second_back = 2131297217;
    @IdRes
    public static final int iv_second_left_avatar = 2131297218;
    @IdRes
    public static final int iv_second_left_box = 2131297219;
    @IdRes
    public static final int iv_second_love_level = 2131297220;
    @IdRes
    public static final int iv_second_right_avatar = 2131297221;
    @IdRes
    public static final int iv_second_right_box = 2131297222;
    @IdRes
    public static final int iv_select = 2131297223;
    @IdRes
    public static final int iv_select_all = 2131297224;
    @IdRes
    public static final int iv_select_model_family = 2131297225;
    @IdRes
    public static final int iv_select_model_full_screen = 2131297226;
    @IdRes
    public static final int iv_select_topic = 2131297227;
    @IdRes
    public static final int iv_send = 2131297228;
    @IdRes
    public static final int iv_send_gift = 2131297229;
    @IdRes
    public static final int iv_send_redpacket = 2131297230;
    @IdRes
    public static final int iv_service_tel_right = 2131297231;
    @IdRes
    public static final int iv_shape = 2131297232;
    @IdRes
    public static final int iv_share = 2131297233;
    @IdRes
    public static final int iv_show_bottom = 2131297234;
    @IdRes
    public static final int iv_show_hot_word = 2131297235;
    @IdRes
    public static final int iv_sign = 2131297236;
    @IdRes
    public static final int iv_sign_tag = 2131297237;
    @IdRes
    public static final int iv_silver_medal = 2131297238;
    @IdRes
    public static final int iv_silver_medal_container = 2131297239;
    @IdRes
    public static final int iv_silver_medal_number = 2131297240;
    @IdRes
    public static final int iv_silver_noble = 2131297241;
    @IdRes
    public static final int iv_single_avatar = 2131297242;
    @IdRes
    public static final int iv_small_avatar = 2131297243;
    @IdRes
    public static final int iv_small_close = 2131297244;
    @IdRes
    public static final int iv_small_gift_01 = 2131297245;
    @IdRes
    public static final int iv_small_gift_02 = 2131297246;
    @IdRes
    public static final int iv_small_gift_03 = 2131297247;
    @IdRes
    public static final int iv_small_gift_04 = 2131297248;
    @IdRes
    public static final int iv_speaker = 2131297249;
    @IdRes
    public static final int iv_star_bid = 2131297250;
    @IdRes
    public static final int iv_star_min = 2131297251;
    @IdRes
    public static final int iv_start = 2131297252;
    @IdRes
    public static final int iv_state = 2131297253;
    @IdRes
    public static final int iv_svga_container = 2131297254;
    @IdRes
    public static final int iv_svga_tag = 2131297255;
    @IdRes
    public static final int iv_switch = 2131297256;
    @IdRes
    public static final int iv_switch_camera = 2131297257;
    @IdRes
    public static final int iv_tab_bottom_icon = 2131297258;
    @IdRes
    public static final int iv_tab_icon = 2131297259;
    @IdRes
    public static final int iv_tag = 2131297260;
    @IdRes
    public static final int iv_tag_icon = 2131297261;
    @IdRes
    public static final int iv_tags = 2131297262;
    @IdRes
    public static final int iv_task = 2131297263;
    @IdRes
    public static final int iv_task_guide = 2131297264;
    @IdRes
    public static final int iv_teenagers_status = 2131297265;
    @IdRes
    public static final int iv_third_left_avatar = 2131297266;
    @IdRes
    public static final int iv_third_left_box = 2131297267;
    @IdRes
    public static final int iv_third_love_level = 2131297268;
    @IdRes
    public static final int iv_third_right_avatar = 2131297269;
    @IdRes
    public static final int iv_third_right_box = 2131297270;
    @IdRes
    public static final int iv_thumb = 2131297271;
    @IdRes
    public static final int iv_tip = 2131297272;
    @IdRes
    public static final int iv_tip_01 = 2131297273;
    @IdRes
    public static final int iv_tippopu_close = 2131297274;
    /**
     * iv_title is 2131297275. The next value goes to the blank final iv_title_back.
     */
    @IdRes
    public static final int iv_title = 2131297275;
    public static final int iv_title_back;
    @IdRes
    public static final int iv_title_bg = 2131297277;
    @IdRes
    public static final int iv_title_more = 2131297278;
    @IdRes
    public static final int iv_title_tip = 2131297279;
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
    /**
     * iv_top_left gets 2131297285 from the static block, between iv_top_container (2131297284) and
     * iv_top_right (2131297286).
     */
    public static final int iv_top_left;
    @IdRes
    public static final int iv_top_right = 2131297286;
    @IdRes
    public static final int iv_top_right_contribute_avatar = 2131297287;
    @IdRes
    public static final int iv_top_right_fortune_box = 2131297288;
    @IdRes
    public static final int iv_topic_bg = 2131297289;
    @IdRes
    public static final int iv_topics = 2131297290;
    @IdRes
    public static final int iv_topthree_level = 2131297291;
    @IdRes
    public static final int iv_tv_avatar = 2131297292;
    @IdRes
    public static final int iv_tv_type = 2131297293;
    @IdRes
    public static final int iv_two_tip = 2131297294;
    @IdRes
    public static final int iv_up_to = 2131297295;
    @IdRes
    public static final int iv_upload_album = 2131297296;
    @IdRes
    public static final int iv_user_bg = 2131297297;
    @IdRes
    public static final int iv_user_mount = 2131297298;
    @IdRes
    public static final int iv_user_num = 2131297299;
    @IdRes
    public static final int iv_version_right = 2131297300;
    @IdRes
    public static final int iv_video = 2131297301;
    @IdRes
    public static final int iv_video_call_know = 2131297302;
    @IdRes
    public static final int iv_video_goddess_guide = 2131297303;
    @IdRes
    public static final int iv_video_price_right = 2131297304;
    @IdRes
    public static final int iv_vip = 2131297305;
    @IdRes
    public static final int iv_voice = 2131297306;
    @IdRes
    public static final int iv_voice_level = 2131297307;
    @IdRes
    public static final int iv_voice_like = 2131297308;
    @IdRes
    public static final int iv_voice_room_avatar = 2131297309;
    @IdRes
    public static final int iv_voice_room_guide = 2131297310;
    @IdRes
    public static final int iv_voice_room_right = 2131297311;
    @IdRes
    public static final int iv_voice_room_status = 2131297312;
    @IdRes
    public static final int iv_voice_status = 2131297313;
    @IdRes
    public static final int iv_volume_max = 2131297314;
    @IdRes
    public static final int iv_volume_min = 2131297315;
    @IdRes
    public static final int iv_wallet = 2131297316;
    @IdRes
    public static final int iv_warn = 2131297317;
    @IdRes
    public static final int iv_weixin = 2131297318;
    @IdRes
    public static final int iv_weixin_login = 2131297319;
    @IdRes
    public static final int iv_who_look_shape = 2131297320;
    @IdRes
    public static final int iv_window_avatar = 2131297321;
    @IdRes
    public static final int iv_window_close = 2131297322;
    @IdRes
    public static final int iv_window_close_bg = 2131297323;
    @IdRes
    public static final int iv_wish_banner_bg = 2131297324;
    @IdRes
    public static final int iv_write_off_right = 2131297325;
    @IdRes
    public static final int iv_yuanfen = 2131297326;
    @IdRes
    public static final int iv_yuanfen_chat = 2131297327;
    @IdRes
    public static final int iv_yuanfen_play = 2131297328;
    @IdRes
    public static final int iv_yuanfen_portrait = 2131297329;
    @IdRes
    public static final int iv_yuanfen_select = 2131297330;
    @IdRes
    public static final int iv_yuanfen_self = 2131297331;
    @IdRes
    public static final int iv_yuanfen_self_certification = 2131297332;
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
    public static final int layout_audio_msg = 2131297339;
    @IdRes
    public static final int layout_custom_toast = 2131297340;
    @IdRes
    public static final int layout_fresh = 2131297341;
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
    /**
     * levelView is 2131297350 and left_right is 2131297348, so no field holds 2131297349.
     */
    @IdRes
    public static final int levelView = 2131297350;
    @IdRes
    public static final int level_designation = 2131297351;
    @IdRes
    public static final int level_live = 2131297352;
    @IdRes
    public static final int line = 2131297353;
    @IdRes
    public static final int line1 = 2131297354;
    @IdRes
    public static final int line3 = 2131297355;
    @IdRes
    public static final int line_tbn = 2131297356;
    @IdRes
    public static final int linear = 2131297357;
    @IdRes
    public static final int listMode = 2131297358;
    @IdRes
    public static final int list_item = 2131297359;
    @IdRes
    public static final int live = 2131297360;
    @IdRes
    public static final int live_level = 2131297361;
    @IdRes
    public static final int live_pk_view = 2131297362;
    @IdRes
    public static final int live_sliding_tab_layout = 2131297363;
    @IdRes
    public static final int live_top_view = 2131297364;
    @IdRes
    public static final int live_view = 2131297365;
    @IdRes
    public static final int live_viewpager = 2131297366;
    @IdRes
    public static final int ll_active = 2131297367;
    @IdRes
    public static final int ll_age = 2131297368;
    @IdRes
    public static final int ll_agreement = 2131297369;
    @IdRes
    public static final int ll_airdrop_container = 2131297370;
    @IdRes
    public static final int ll_albuns = 2131297371;
    @IdRes
    public static final int ll_announcement = 2131297372;
    @IdRes
    public static final int ll_audio = 2131297373;
    @IdRes
    public static final int ll_beauty = 2131297374;
    @IdRes
    public static final int ll_bottom = 2131297375;
    @IdRes
    public static final int ll_bottom_container = 2131297376;
    @IdRes
    public static final int ll_bottom_follow_anchor_container = 2131297377;
    @IdRes
    public static final int ll_bottom_gift = 2131297378;
    @IdRes
    public static final int ll_bronze_medal_lv_container = 2131297379;
    @IdRes
    public static final int ll_btn = 2131297380;
    @IdRes
    public static final int ll_btn_container = 2131297381;
    @IdRes
    public static final int ll_buttons = 2131297382;
    @IdRes
    public static final int ll_buy = 2131297383;
    @IdRes
    public static final int ll_call = 2131297384;
    @IdRes
    public static final int ll_center_container = 2131297385;
    @IdRes
    public static final int ll_charm_value = 2131297386;
    @IdRes
    public static final int ll_chat = 2131297387;
    @IdRes
    public static final int ll_chat_tip = 2131297388;
    @IdRes
    public static final int ll_close_recommend_tip = 2131297389;
    @IdRes
    public static final int ll_condition = 2131297390;
    @IdRes
    public static final int ll_consume_diamonds = 2131297391;
    @IdRes
    public static final int ll_container = 2131297392;
    @IdRes
    public static final int ll_content = 2131297393;
    @IdRes
    public static final int ll_contribution_container = 2131297394;
    @IdRes
    public static final int ll_data_card = 2131297395;
    @IdRes
    public static final int ll_data_card_album = 2131297396;
    @IdRes
    public static final int ll_data_card_auth = 2131297397;
    @IdRes
    public static final int ll_data_card_basic = 2131297398;
    @IdRes
    public static final int ll_data_card_distance = 2131297399;
    @IdRes
    public static final int ll_data_card_topic = 2131297400;
    @IdRes
    public static final int ll_debug = 2131297401;
    @IdRes
    public static final int ll_describe = 2131297402;
    @IdRes
    public static final int ll_diamonds = 2131297403;
    @IdRes
    public static final int ll_dynamic = 2131297404;
    @IdRes
    public static final int ll_empty = 2131297405;
    @IdRes
    public static final int ll_end_container = 2131297406;
    @IdRes
    public static final int ll_error_tip = 2131297407;
    @IdRes
    public static final int ll_example = 2131297408;
    @IdRes
    public static final int ll_expand = 2131297409;
    @IdRes
    public static final int ll_fans = 2131297410;
    @IdRes
    public static final int ll_forbidden = 2131297411;
    @IdRes
    public static final int ll_get_condition = 2131297412;
    @IdRes
    public static final int ll_gift = 2131297413;
    @IdRes
    public static final int ll_gift_parent = 2131297414;
    @IdRes
    public static final int ll_gold_medal_lv_container = 2131297415;
    @IdRes
    public static final int ll_goto_record = 2131297416;
    @IdRes
    public static final int ll_guard_level = 2131297417;
    @IdRes
    public static final int ll_guest_nickname = 2131297418;
    @IdRes
    public static final int ll_hide_my_guard_tip = 2131297419;
    @IdRes
    public static final int ll_i_guard = 2131297420;
    @IdRes
    public static final int ll_image_container = 2131297421;
    @IdRes
    public static final int ll_incaditor = 2131297422;
    @IdRes
    public static final int ll_info = 2131297423;
    @IdRes
    public static final int ll_info_container = 2131297424;
    @IdRes
    public static final int ll_input = 2131297425;
    @IdRes
    public static final int ll_intimacy = 2131297426;
    @IdRes
    public static final int ll_item = 2131297427;
    @IdRes
    public static final int ll_item_container = 2131297428;
    @IdRes
    public static final int ll_level_container = 2131297429;
    @IdRes
    public static final int ll_live = 2131297430;
    @IdRes
    public static final int ll_live_close = 2131297431;
    @IdRes
    public static final int ll_location_like = 2131297432;
    @IdRes
    public static final int ll_location_no_permission = 2131297433;
    @IdRes
    public static final int ll_lock = 2131297434;
    @IdRes
    public static final int ll_login_top = 2131297435;
    @IdRes
    public static final int ll_mic_mode = 2131297436;
    @IdRes
    public static final int ll_mics = 2131297437;
    @IdRes
    public static final int ll_money = 2131297438;
    @IdRes
    public static final int ll_money_container = 2131297439;
    @IdRes
    public static final int ll_more_user = 2131297440;
    @IdRes
    public static final int ll_name = 2131297441;
    @IdRes
    public static final int ll_name_container = 2131297442;
    @IdRes
    public static final int ll_name_lv_container = 2131297443;
    @IdRes
    public static final int ll_naming = 2131297444;
    @IdRes
    public static final int ll_naming_tilte = 2131297445;
    @IdRes
    public static final int ll_network_connecting = 2131297446;
    @IdRes
    public static final int ll_nickname = 2131297447;
    @IdRes
    public static final int ll_open_noble = 2131297448;
    @IdRes
    public static final int ll_open_notice = 2131297449;
    @IdRes
    public static final int ll_options = 2131297450;
    @IdRes
    public static final int ll_other_guard = 2131297451;
    @IdRes
    public static final int ll_other_info = 2131297452;
    @IdRes
    public static final int ll_page = 2131297453;
    @IdRes
    public static final int ll_payment = 2131297454;
    @IdRes
    public static final int ll_person = 2131297455;
    @IdRes
    public static final int ll_phone_container = 2131297456;
    @IdRes
    public static final int ll_phone_login = 2131297457;
    @IdRes
    public static final int ll_phone_permission = 2131297458;
    @IdRes
    public static final int ll_pk_contribution = 2131297459;
    @IdRes
    public static final int ll_prepare_live = 2131297460;
    @IdRes
    public static final int ll_private_message = 2131297461;
    @IdRes
    public static final int ll_progress = 2131297462;
    @IdRes
    public static final int ll_rank = 2131297463;
    @IdRes
    public static final int ll_response = 2131297464;
    @IdRes
    public static final int ll_reward_guide = 2131297465;
    @IdRes
    public static final int ll_rich_value = 2131297466;
    @IdRes
    public static final int ll_right = 2131297467;
    @IdRes
    public static final int ll_right_top_container = 2131297468;
    @IdRes
    public static final int ll_root = 2131297469;
    @IdRes
    public static final int ll_root_container = 2131297470;
    @IdRes
    public static final int ll_rv_container = 2131297471;
    @IdRes
    public static final int ll_select_all = 2131297472;
    @IdRes
    public static final int ll_settings = 2131297473;
    @IdRes
    public static final int ll_side_advertising_info = 2131297474;
    @IdRes
    public static final int ll_silver_medal_lv_container = 2131297475;
    @IdRes
    public static final int ll_single = 2131297476;
    @IdRes
    public static final int ll_status = 2131297477;
    @IdRes
    public static final int ll_tag_container = 2131297478;
    @IdRes
    public static final int ll_tags = 2131297479;
    @IdRes
    public static final int ll_tap = 2131297480;
    @IdRes
    public static final int ll_task = 2131297481;
    @IdRes
    public static final int ll_time_container = 2131297482;
    @IdRes
    public static final int ll_tip = 2131297483;
    @IdRes
    public static final int ll_top = 2131297484;
    @IdRes
    public static final int ll_top_advertising_info = 2131297485;
    @IdRes
    public static final int ll_top_choose_container = 2131297486;
    @IdRes
    public static final int ll_top_info = 2131297487;
    @IdRes
    public static final int ll_top_message_container = 2131297488;
    @IdRes
    public static final int ll_top_tag = 2131297489;
    @IdRes
    public static final int ll_topic_container = 2131297490;
    @IdRes
    public static final int ll_type = 2131297491;
    @IdRes
    public static final int ll_type_tab_container = 2131297492;
    @IdRes
    public static final int ll_uid = 2131297493;
    @IdRes
    public static final int ll_user_info = 2131297494;
    @IdRes
    public static final int ll_user_info_container = 2131297495;
    @IdRes
    public static final int ll_verifiycode_container = 2131297496;
    @IdRes
    public static final int ll_verify_img = 2131297497;
    @IdRes
    public static final int ll_vip_message = 2131297498;
    @IdRes
    public static final int ll_visitor_mode = 2131297499;
    @IdRes
    public static final int ll_voice = 2131297500;
    @IdRes
    public static final int ll_voice_list = 2131297501;
    @IdRes
    public static final int ll_voice_msg = 2131297502;
    @IdRes
    public static final int ll_voice_room_users = 2131297503;
    @IdRes
    public static final int ll_voice_root = 2131297504;
    @IdRes
    public static final int ll_volume_container = 2131297505;
    @IdRes
    public static final int ll_webp = 2131297506;
    @IdRes
    public static final int ll_week_rank = 2131297507;
    @IdRes
    public static final int ll_yuanfen = 2131297508;
    @IdRes
    public static final int ll_yuanfen_voice = 2131297509;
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
    public static final int love_ranking_header_view = 2131297515;
    @IdRes
    public static final int love_recyclerview = 2131297516;
    @IdRes
    public static final int lprv = 2131297517;
    @IdRes
    public static final int lv_bronze_medal = 2131297518;
    @IdRes
    public static final int lv_charm = 2131297519;
    @IdRes
    public static final int lv_container = 2131297520;
    @IdRes
    public static final int lv_family = 2131297521;
    @IdRes
    public static final int lv_fortune = 2131297522;
    @IdRes
    public static final int lv_fortune_charm = 2131297523;
    @IdRes
    public static final int lv_fortune_level = 2131297524;
    @IdRes
    public static final int lv_gold_medal = 2131297525;
    @IdRes
    public static final int lv_level = 2131297526;
    @IdRes
    public static final int lv_live_level = 2131297527;
    @IdRes
    public static final int lv_noble = 2131297528;
    @IdRes
    public static final int lv_silver_medal = 2131297529;
    @IdRes
    public static final int lv_user_level = 2131297530;
    @IdRes
    public static final int main_container = 2131297531;
    @IdRes
    public static final int masked = 2131297532;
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
    public static final int mcv_coming = 2131297552;
    @IdRes
    public static final int media_actions = 2131297553;
    @IdRes
    public static final int menu_crop = 2131297554;
    @IdRes
    public static final int menu_icon = 2131297555;
    @IdRes
    public static final int menu_loader = 2131297556;
    @IdRes
    public static final int menu_title = 2131297557;
    @IdRes
    public static final int message = 2131297558;
    /**
     * middle is 2131297559. The next value is assigned to mine_widget in the static block.
     */
    @IdRes
    public static final int middle = 2131297559;
    public static final int mine_widget;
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
    public static final int more_view_container = 2131297573;
    @IdRes
    public static final int motion_base = 2131297574;
    @IdRes
    public static final int mount_svga_status = 2131297575;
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
    @IdRes
    public static final int night_chat_bg = 2131297613;
    /**
     * none is 2131297615, one past 2131297614, which no field holds. It is unrelated to the
     * capitalised NONE (2131296283).
     */
    @IdRes
    public static final int none = 2131297615;
    /**
     * normal (2131297616) and normal_noble (2131297617) are adjacent but distinct ids. normal is
     * also separate from NORMAL (2131296284).
     */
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
    public static final int number = 2131297622;
    @IdRes
    public static final int numberPassword = 2131297623;
    @IdRes
    public static final int off = 2131297624;
    @IdRes
    public static final int on = 2131297625;
    /**
     * outline is 2131297628 and on is 2131297625, so no field holds 2131297626 or 2131297627.
     */
    @IdRes
    public static final int outline = 2131297628;
    @IdRes
    public static final int outward = 2131297629;
    @IdRes
    public static final int oval = 2131297630;
    @IdRes
    public static final int packed = 2131297631;
    @IdRes
    public static final int pagerIndicator = 2131297632;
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
    @IdRes
    public static final int pb_image_load_state = 2131297641;
    @IdRes
    public static final int pb_level = 2131297642;
    /**
     * pb_loading is 2131297643. The two fields that follow are blank finals and continue the
     * sequence from the static block.
     */
    @IdRes
    public static final int pb_loading = 2131297643;
    public static final int pb_ping_progress;
    /**
     * pb_ping_wait is assigned 2131297645, which closes the gap before pb_play_progress
     * (2131297646).
     */
    public static final int pb_ping_wait;
    @IdRes
    public static final int pb_play_progress = 2131297646;
    @IdRes
    public static final int pb_play_volume = 2131297647;
    @IdRes
    public static final int pb_red_package = 2131297648;
    @IdRes
    public static final int pb_reward_guide = 2131297649;
    @IdRes
    public static final int pb_sending = 2131297650;
    /**
     * percent is 2131297652, while pb_sending is 2131297650. 2131297651 has no field.
     */
    @IdRes
    public static final int percent = 2131297652;
    @IdRes
    public static final int performance = 2131297653;
    @IdRes
    public static final int person_tag_layout = 2131297654;
    @IdRes
    public static final int personal_info_tags = 2131297655;
    @IdRes
    public static final int personal_tags = 2131297656;
    @IdRes
    public static final int pgb_update_down = 2131297657;
    @IdRes
    public static final int pgb_update_notification = 2131297658;
    @IdRes
    public static final int pgb_web_widget_load = 2131297659;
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
    public static final int pns_nav_return = 2131297676;
    @IdRes
    public static final int pns_nav_title = 2131297677;
    @IdRes
    public static final int pns_optional_layer_container = 2131297678;
    @IdRes
    public static final int pns_protocol_checkbox = 2131297679;
    @IdRes
    public static final int pns_protocol_textview = 2131297680;
    @IdRes
    public static final int point_more_function = 2131297681;
    @IdRes
    public static final int popupw_webview = 2131297682;
    @IdRes
    public static final int position = 2131297683;
    @IdRes
    public static final int postLayout = 2131297684;
    @IdRes
    public static final int prepare_view = 2131297685;
    @IdRes
    public static final int pressed = 2131297686;
    @IdRes
    public static final int preview_image = 2131297687;
    @IdRes
    public static final int preview_pager = 2131297688;
    /**
     * preview_view is 2131297689. preview_widget, next, takes 2131297690 through the static block.
     */
    @IdRes
    public static final int preview_view = 2131297689;
    public static final int preview_widget;
    /**
     * progressBar (2131297691), progress_bar (2131297692) and progressbar (2131297698) are three
     * different ids. Code must read the field that matches the layout's exact spelling.
     */
    @IdRes
    public static final int progressBar = 2131297691;
    @IdRes
    public static final int progress_bar = 2131297692;
    @IdRes
    public static final int progress_bar_guard = 2131297693;
    @IdRes
    public static final int progress_circular = 2131297694;
    @IdRes
    public static final int progress_horizontal = 2131297695;
    @IdRes
    public static final int progress_status = 2131297696;
    @IdRes
    public static final int progress_wheel = 2131297697;
    @IdRes
    public static final int progressbar = 2131297698;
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
    public static final int push_the_topic = 2131297712;
    @IdRes
    public static final int pwd = 2131297713;
    @IdRes
    public static final int quadruple = 2131297714;
    @IdRes
    public static final int quick_replies_recyclerview = 2131297715;
    @IdRes
    public static final int radio = 2131297716;
    @IdRes
    public static final int rainView = 2131297717;
    @IdRes
    public static final int ratingBar = 2131297718;
    /**
     * rect is 2131297720, skipping 2131297719 after ratingBar (2131297718).
     */
    @IdRes
    public static final int rect = 2131297720;
    @IdRes
    public static final int rectangle = 2131297721;
    @IdRes
    public static final int rectangles = 2131297722;
    /**
     * recyclerView (2131297723), recycler_view (2131297725) and recyclerview (2131297726) are
     * distinct values. A view found by one of them is not found by the others.
     */
    @IdRes
    public static final int recyclerView = 2131297723;
    @IdRes
    public static final int recyclerView_online_list = 2131297724;
    @IdRes
    public static final int recycler_view = 2131297725;
    @IdRes
    public static final int recyclerview = 2131297726;
    @IdRes
    public static final int recyclerview_image = 2131297727;
    @IdRes
    public static final int recyclerview_mainjob = 2131297728;
    @IdRes
    public static final int recyclerview_members = 2131297729;
    @IdRes
    public static final int recyclerview_my_contribution = 2131297730;
    @IdRes
    public static final int recyclerview_other_contribution = 2131297731;
    @IdRes
    public static final int recyclerview_subjob = 2131297732;
    @IdRes
    public static final int recyclerview_type = 2131297733;
    @IdRes
    public static final int recyclerview_users = 2131297734;
    @IdRes
    public static final int recycleview_tab = 2131297735;
    /**
     * refreshLayout (2131297736) and refresh_layout (2131297737) are two ids with adjacent values.
     */
    @IdRes
    public static final int refreshLayout = 2131297736;
    @IdRes
    public static final int refresh_layout = 2131297737;
    @IdRes
    public static final int repeat = 2131297738;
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
    /**
     * ring is 2131297749, while right_side is 2131297747. No field holds 2131297748.
     */
    @IdRes
    public static final int ring = 2131297749;
    @IdRes
    public static final int ripple_bg = 2131297750;
    @IdRes
    public static final int rlAlbum = 2131297751;
    @IdRes
    public static final int rlSeekBar = 2131297752;
    @IdRes
    public static final int rl_about_me = 2131297753;
    @IdRes
    public static final int rl_accost = 2131297754;
    @IdRes
    public static final int rl_account = 2131297755;
    @IdRes
    public static final int rl_account_setting = 2131297756;
    @IdRes
    public static final int rl_alipay = 2131297757;
    @IdRes
    public static final int rl_anchor_info = 2131297758;
    @IdRes
    public static final int rl_apply = 2131297759;
    @IdRes
    public static final int rl_apply_join = 2131297760;
    @IdRes
    public static final int rl_apply_setting = 2131297761;
    @IdRes
    public static final int rl_audio_price = 2131297762;
    @IdRes
    public static final int rl_authentication = 2131297763;
    @IdRes
    public static final int rl_avatar = 2131297764;
    @IdRes
    public static final int rl_avatar_upload = 2131297765;
    @IdRes
    public static final int rl_banner_dialog = 2131297766;
    @IdRes
    public static final int rl_beaty = 2131297767;
    @IdRes
    public static final int rl_beauty_setting = 2131297768;
    @IdRes
    public static final int rl_black = 2131297769;
    @IdRes
    public static final int rl_black_list = 2131297770;
    @IdRes
    public static final int rl_blacklist = 2131297771;
    @IdRes
    public static final int rl_body = 2131297772;
    @IdRes
    public static final int rl_bottom = 2131297773;
    @IdRes
    public static final int rl_bottom_root = 2131297774;
    @IdRes
    public static final int rl_card = 2131297775;
    @IdRes
    public static final int rl_chat_img = 2131297776;
    @IdRes
    public static final int rl_chat_price = 2131297777;
    @IdRes
    public static final int rl_chatview = 2131297778;
    @IdRes
    public static final int rl_clear_cache = 2131297779;
    @IdRes
    public static final int rl_close_recommend = 2131297780;
    @IdRes
    public static final int rl_container = 2131297781;
    @IdRes
    public static final int rl_content = 2131297782;
    @IdRes
    public static final int rl_contribution_progress = 2131297783;
    @IdRes
    public static final int rl_cover_video = 2131297784;
    @IdRes
    public static final int rl_detail_setting = 2131297785;
    @IdRes
    public static final int rl_diamond = 2131297786;
    @IdRes
    public static final int rl_dissolution_family = 2131297787;
    @IdRes
    public static final int rl_dynamic = 2131297788;
    @IdRes
    public static final int rl_dynamic_comment_tip = 2131297789;
    @IdRes
    public static final int rl_dynamic_content = 2131297790;
    @IdRes
    public static final int rl_dynamic_guide = 2131297791;
    @IdRes
    public static final int rl_dynamic_img = 2131297792;
    @IdRes
    public static final int rl_dynamic_unread = 2131297793;
    @IdRes
    public static final int rl_edit_avatar = 2131297794;
    @IdRes
    public static final int rl_edit_frame_avatar = 2131297795;
    @IdRes
    public static final int rl_edit_nickname = 2131297796;
    @IdRes
    public static final int rl_empty = 2131297797;
    @IdRes
    public static final int rl_encounter = 2131297798;
    @IdRes
    public static final int rl_exit = 2131297799;
    @IdRes
    public static final int rl_family = 2131297800;
    @IdRes
    public static final int rl_family_join_condition = 2131297801;
    @IdRes
    public static final int rl_feedback = 2131297802;
    @IdRes
    public static final int rl_floatvideo_container = 2131297803;
    @IdRes
    public static final int rl_fold = 2131297804;
    @IdRes
    public static final int rl_free_chat_num = 2131297805;
    @IdRes
    public static final int rl_freedom_mode = 2131297806;
    @IdRes
    public static final int rl_function = 2131297807;
    @IdRes
    public static final int rl_general = 2131297808;
    @IdRes
    public static final int rl_gift = 2131297809;
    @IdRes
    public static final int rl_gift_container = 2131297810;
    /**
     * rl_goto_chat is 2131297811. The next value belongs to the blank final rl_guard.
     */
    @IdRes
    public static final int rl_goto_chat = 2131297811;
    public static final int rl_guard;
    @IdRes
    public static final int rl_guest = 2131297813;
    @IdRes
    public static final int rl_guide_profile = 2131297814;
    @IdRes
    public static final int rl_has_audio = 2131297815;
    @IdRes
    public static final int rl_head = 2131297816;
    @IdRes
    public static final int rl_help_center = 2131297817;
    @IdRes
    public static final int rl_help_notification = 2131297818;
    @IdRes
    public static final int rl_hide_access_record = 2131297819;
    @IdRes
    public static final int rl_hide_charm = 2131297820;
    @IdRes
    public static final int rl_hide_cupid = 2131297821;
    @IdRes
    public static final int rl_hide_cupid_top = 2131297822;
    @IdRes
    public static final int rl_hide_distance = 2131297823;
    @IdRes
    public static final int rl_hide_gift = 2131297824;
    @IdRes
    public static final int rl_hide_guardian = 2131297825;
    @IdRes
    public static final int rl_hide_living_enter = 2131297826;
    @IdRes
    public static final int rl_hide_my_guard = 2131297827;
    @IdRes
    public static final int rl_hobbies = 2131297828;
    @IdRes
    public static final int rl_hold_identity_authentication = 2131297829;
    @IdRes
    public static final int rl_host = 2131297830;
    @IdRes
    public static final int rl_identity_authentication_avatar = 2131297831;
    @IdRes
    public static final int rl_img = 2131297832;
    @IdRes
    public static final int rl_immediate_invitation = 2131297833;
    @IdRes
    public static final int rl_info = 2131297834;
    @IdRes
    public static final int rl_intimacy = 2131297835;
    @IdRes
    public static final int rl_like = 2131297836;
    @IdRes
    public static final int rl_limit = 2131297837;
    @IdRes
    public static final int rl_live = 2131297838;
    @IdRes
    public static final int rl_live_img = 2131297839;
    @IdRes
    public static final int rl_log = 2131297840;
    @IdRes
    public static final int rl_love_tree_card = 2131297841;
    @IdRes
    public static final int rl_medal = 2131297842;
    @IdRes
    public static final int rl_medal_container = 2131297843;
    @IdRes
    public static final int rl_members_container = 2131297844;
    @IdRes
    public static final int rl_menus = 2131297845;
    @IdRes
    public static final int rl_message_top = 2131297846;
    @IdRes
    public static final int rl_mic = 2131297847;
    @IdRes
    public static final int rl_mic_root = 2131297848;
    @IdRes
    public static final int rl_monologue = 2131297849;
    @IdRes
    public static final int rl_msg = 2131297850;
    @IdRes
    public static final int rl_my_rectify = 2131297851;
    @IdRes
    public static final int rl_news = 2131297852;
    @IdRes
    public static final int rl_nickname = 2131297853;
    @IdRes
    public static final int rl_no_disturb = 2131297854;
    @IdRes
    public static final int rl_no_open = 2131297855;
    @IdRes
    public static final int rl_noble = 2131297856;
    @IdRes
    public static final int rl_noble_banner = 2131297857;
    @IdRes
    public static final int rl_noble_id = 2131297858;
    @IdRes
    public static final int rl_noble_setting = 2131297859;
    @IdRes
    public static final int rl_novice_task = 2131297860;
    @IdRes
    public static final int rl_number_mode = 2131297861;
    @IdRes
    public static final int rl_one_type = 2131297862;
    @IdRes
    public static final int rl_online_matching = 2131297863;
    @IdRes
    public static final int rl_open = 2131297864;
    @IdRes
    public static final int rl_open_chat = 2131297865;
    @IdRes
    public static final int rl_open_vip_container = 2131297866;
    @IdRes
    public static final int rl_other_rectify = 2131297867;
    @IdRes
    public static final int rl_parent = 2131297868;
    @IdRes
    public static final int rl_patriarch = 2131297869;
    @IdRes
    public static final int rl_pay = 2131297870;
    @IdRes
    public static final int rl_pb_schedule = 2131297871;
    @IdRes
    public static final int rl_perfect = 2131297872;
    @IdRes
    public static final int rl_permission_camera = 2131297873;
    @IdRes
    public static final int rl_permission_location = 2131297874;
    @IdRes
    public static final int rl_permission_manager = 2131297875;
    @IdRes
    public static final int rl_permission_notify = 2131297876;
    @IdRes
    public static final int rl_permission_phone = 2131297877;
    @IdRes
    public static final int rl_permission_record = 2131297878;
    @IdRes
    public static final int rl_permission_store = 2131297879;
    @IdRes
    public static final int rl_person_head = 2131297880;
    @IdRes
    public static final int rl_person_img = 2131297881;
    @IdRes
    public static final int rl_personal_info = 2131297882;
    @IdRes
    public static final int rl_personal_tag = 2131297883;
    @IdRes
    public static final int rl_phone_container = 2131297884;
    @IdRes
    public static final int rl_pk_me = 2131297885;
    @IdRes
    public static final int rl_pk_other = 2131297886;
    @IdRes
    public static final int rl_pk_time = 2131297887;
    @IdRes
    public static final int rl_preview_like = 2131297888;
    @IdRes
    public static final int rl_privacy_policy = 2131297889;
    @IdRes
    public static final int rl_privacy_setting = 2131297890;
    @IdRes
    public static final int rl_product = 2131297891;
    @IdRes
    public static final int rl_progress_bar = 2131297892;
    @IdRes
    public static final int rl_rank_container = 2131297893;
    @IdRes
    public static final int rl_ranking = 2131297894;
    @IdRes
    public static final int rl_real_name_container = 2131297895;
    @IdRes
    public static final int rl_real_person = 2131297896;
    @IdRes
    public static final int rl_real_person_container = 2131297897;
    @IdRes
    public static final int rl_receive_notification = 2131297898;
    @IdRes
    public static final int rl_rectify = 2131297899;
    @IdRes
    public static final int rl_red_package_container = 2131297900;
    @IdRes
    public static final int rl_red_packet = 2131297901;
    @IdRes
    public static final int rl_redpacket_num = 2131297902;
    @IdRes
    public static final int rl_report = 2131297903;
    @IdRes
    public static final int rl_review = 2131297904;
    @IdRes
    public static final int rl_right = 2131297905;
    @IdRes
    public static final int rl_root = 2131297906;
    @IdRes
    public static final int rl_send_gift = 2131297907;
    @IdRes
    public static final int rl_send_redpacket = 2131297908;
    @IdRes
    public static final int rl_service_tel = 2131297909;
    @IdRes
    public static final int rl_shadow = 2131297910;
    @IdRes
    public static final int rl_shake_notification = 2131297911;
    @IdRes
    public static final int rl_sliding_tab = 2131297912;
    @IdRes
    public static final int rl_speaker = 2131297913;
    @IdRes
    public static final int rl_svga = 2131297914;
    @IdRes
    public static final int rl_teenager = 2131297915;
    @IdRes
    public static final int rl_testsvga = 2131297916;
    @IdRes
    public static final int rl_text_layout = 2131297917;
    @IdRes
    public static final int rl_throw_ball = 2131297918;
    @IdRes
    public static final int rl_time_out = 2131297919;
    @IdRes
    public static final int rl_tip_guide = 2131297920;
    @IdRes
    public static final int rl_title = 2131297921;
    @IdRes
    public static final int rl_title_top = 2131297922;
    @IdRes
    public static final int rl_top = 2131297923;
    @IdRes
    public static final int rl_top_menu = 2131297924;
    @IdRes
    public static final int rl_top_menus = 2131297925;
    @IdRes
    public static final int rl_top_view = 2131297926;
    @IdRes
    public static final int rl_topic = 2131297927;
    @IdRes
    public static final int rl_topic_view = 2131297928;
    @IdRes
    public static final int rl_tourist = 2131297929;
    @IdRes
    public static final int rl_transfer_family = 2131297930;
    @IdRes
    public static final int rl_tv = 2131297931;
    @IdRes
    public static final int rl_types = 2131297932;
    @IdRes
    public static final int rl_uid = 2131297933;
    @IdRes
    public static final int rl_unfold_layout = 2131297934;
    @IdRes
    public static final int rl_upload = 2131297935;
    @IdRes
    public static final int rl_useful_expressions_container = 2131297936;
    @IdRes
    public static final int rl_user = 2131297937;
    @IdRes
    public static final int rl_user_agreement = 2131297938;
    @IdRes
    public static final int rl_user_info = 2131297939;
    @IdRes
    public static final int rl_users = 2131297940;
    @IdRes
    public static final int rl_value = 2131297941;
    @IdRes
    public static final int rl_version = 2131297942;
    @IdRes
    public static final int rl_video_call_guide = 2131297943;
    @IdRes
    public static final int rl_video_goddess_guide = 2131297944;
    @IdRes
    public static final int rl_video_price = 2131297945;
    @IdRes
    public static final int rl_visitor_mode = 2131297946;
    @IdRes
    public static final int rl_voice = 2131297947;
    @IdRes
    public static final int rl_voice_layout = 2131297948;
    @IdRes
    public static final int rl_voice_like = 2131297949;
    @IdRes
    public static final int rl_voice_notification = 2131297950;
    @IdRes
    public static final int rl_voice_room = 2131297951;
    @IdRes
    public static final int rl_wallet = 2131297952;
    @IdRes
    public static final int rl_wechat = 2131297953;
    @IdRes
    public static final int rl_wish_banner_cantainer = 2131297954;
    @IdRes
    public static final int rl_write_off = 2131297955;
    @IdRes
    public static final int rlv_chat = 2131297956;
    @IdRes
    public static final int roomChatView = 2131297957;
    /**
     * rootView (2131297958), root_view (2131297964) and rootview (2131297965) are three separate
     * ids. Only the field matching a view's declared id finds that view.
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
    public static final int rv_dynamic = 2131297975;
    @IdRes
    public static final int rv_fast_reply = 2131297976;
    @IdRes
    public static final int rv_gallery = 2131297977;
    @IdRes
    public static final int rv_gift = 2131297978;
    @IdRes
    public static final int rv_header = 2131297979;
    @IdRes
    public static final int rv_image = 2131297980;
    @IdRes
    public static final int rv_medal = 2131297981;
    @IdRes
    public static final int rv_menu = 2131297982;
    @IdRes
    public static final int rv_menus = 2131297983;
    @IdRes
    public static final int rv_money = 2131297984;
    @IdRes
    public static final int rv_musics = 2131297985;
    @IdRes
    public static final int rv_number = 2131297986;
    @IdRes
    public static final int rv_payment_channel = 2131297987;
    @IdRes
    public static final int rv_products = 2131297988;
    @IdRes
    public static final int rv_rank = 2131297989;
    @IdRes
    public static final int rv_recommend = 2131297990;
    @IdRes
    public static final int rv_select = 2131297991;
    @IdRes
    public static final int rv_tags = 2131297992;
    @IdRes
    public static final int rv_title = 2131297993;
    @IdRes
    public static final int rv_top_menus = 2131297994;
    @IdRes
    public static final int rv_topic = 2131297995;
    @IdRes
    public static final int rv_useful_expressions = 2131297996;
    @IdRes
    public static final int rv_users = 2131297997;
    @IdRes
    public static final int rv_way = 2131297998;
    @IdRes
    public static final int sans = 2131297999;
    @IdRes
    public static final int save_non_transition_alpha = 2131298000;
    @IdRes
    public static final int save_overlay_view = 2131298001;
    @IdRes
    public static final int sawtooth = 2131298002;
    @IdRes
    public static final int sb_audio_status = 2131298003;
    @IdRes
    public static final int sb_barrage_switch = 2131298004;
    @IdRes
    public static final int sb_close_recommend = 2131298005;
    @IdRes
    public static final int sb_hide_access_record = 2131298006;
    @IdRes
    public static final int sb_hide_charm = 2131298007;
    @IdRes
    public static final int sb_hide_cupid = 2131298008;
    @IdRes
    public static final int sb_hide_distance = 2131298009;
    @IdRes
    public static final int sb_hide_gift = 2131298010;
    @IdRes
    public static final int sb_hide_guardian = 2131298011;
    @IdRes
    public static final int sb_hide_living_enter = 2131298012;
    @IdRes
    public static final int sb_hide_my_guard = 2131298013;
    @IdRes
    public static final int sb_hide_ranking = 2131298014;
    @IdRes
    public static final int sb_hide_throw_ball = 2131298015;
    @IdRes
    public static final int sb_meanwhile_pull_black = 2131298016;
    @IdRes
    public static final int sb_message_top = 2131298017;
    @IdRes
    public static final int sb_no_disturb = 2131298018;
    @IdRes
    public static final int sb_receive_notification = 2131298019;
    @IdRes
    public static final int sb_shake_notification = 2131298020;
    @IdRes
    public static final int sb_status = 2131298021;
    @IdRes
    public static final int sb_switch = 2131298022;
    @IdRes
    public static final int sb_tourist = 2131298023;
    @IdRes
    public static final int sb_video_status = 2131298024;
    @IdRes
    public static final int sb_voice_notification = 2131298025;
    @IdRes
    public static final int scale = 2131298026;
    @IdRes
    public static final int scale_scroll_wheel = 2131298027;
    @IdRes
    public static final int screen = 2131298028;
    /**
     * scrollIndicatorDown is 2131298030, two above screen (2131298028). No field holds 2131298029.
     */
    @IdRes
    public static final int scrollIndicatorDown = 2131298030;
    @IdRes
    public static final int scrollIndicatorUp = 2131298031;
    /**
     * scrollView (2131298032) and scrollview (2131298035) differ only in case and hold different
     * values.
     */
    @IdRes
    public static final int scrollView = 2131298032;
    @IdRes
    public static final int scroll_layout = 2131298033;
    @IdRes
    public static final int scrollable = 2131298034;
    @IdRes
    public static final int scrollview = 2131298035;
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
    public static final int see_live_pk_view = 2131298046;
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
    public static final int share_fum_container = 2131298056;
    @IdRes
    public static final int share_item_root = 2131298057;
    @IdRes
    public static final int share_main_img = 2131298058;
    @IdRes
    public static final int share_qr_code = 2131298059;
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
    public static final int single = 2131298066;
    @IdRes
    public static final int size_layout = 2131298067;
    /**
     * slide is 2131298069, skipping 2131298068 after size_layout (2131298067).
     */
    @IdRes
    public static final int slide = 2131298069;
    @IdRes
    public static final int slider = 2131298070;
    /**
     * slider_banner is 2131298071. The value after it goes to the blank final slidingTabLayout.
     */
    @IdRes
    public static final int slider_banner = 2131298071;
    public static final int slidingTabLayout;
    @IdRes
    public static final int small_video_view_container = 2131298073;
    @IdRes
    public static final int smart_refreshLayout = 2131298074;
    @IdRes
    public static final int smart_refresh_horizontal = 2131298075;
    @IdRes
    public static final int snackbar_action = 2131298076;
    @IdRes
    public static final int snackbar_text = 2131298077;
    /**
     * space is 2131298080, while snackbar_text is 2131298077. No field holds 2131298078 or
     * 2131298079.
     */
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
    @IdRes
    public static final int srl = 2131298093;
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
    public static final int start_live = 2131298105;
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
    public static final int station_giftView = 2131298112;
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
    public static final int stl_main_dynamic_top = 2131298118;
    @IdRes
    public static final int stl_main_top = 2131298119;
    @IdRes
    public static final int stl_top = 2131298120;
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
    @IdRes
    public static final int svg_game = 2131298126;
    /**
     * svg_gift is 2131298127. The lower-case svga after it is a blank final.
     */
    @IdRes
    public static final int svg_gift = 2131298127;
    /**
     * svga gets 2131298128 from the static block, between svg_gift (2131298127) and svga_accost
     * (2131298129). It is unrelated to SVGAImageView (2131296294).
     */
    public static final int svga;
    @IdRes
    public static final int svga_accost = 2131298129;
    @IdRes
    public static final int svga_accost_guide = 2131298130;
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
    public static final int svga_bronze_nameplate_tag = 2131298136;
    @IdRes
    public static final int svga_bronze_tag = 2131298137;
    @IdRes
    public static final int svga_container = 2131298138;
    @IdRes
    public static final int svga_first_recharge_guide = 2131298139;
    @IdRes
    public static final int svga_gift = 2131298140;
    @IdRes
    public static final int svga_gift_send = 2131298141;
    @IdRes
    public static final int svga_gold_nameplate_tag = 2131298142;
    @IdRes
    public static final int svga_gold_tag = 2131298143;
    @IdRes
    public static final int svga_guest_emoticon = 2131298144;
    @IdRes
    public static final int svga_guest_frame = 2131298145;
    @IdRes
    public static final int svga_guest_waves = 2131298146;
    @IdRes
    public static final int svga_guide = 2131298147;
    @IdRes
    public static final int svga_head = 2131298148;
    @IdRes
    public static final int svga_heart = 2131298149;
    @IdRes
    public static final int svga_host_emticons = 2131298150;
    @IdRes
    public static final int svga_host_frame = 2131298151;
    @IdRes
    public static final int svga_host_waves = 2131298152;
    @IdRes
    public static final int svga_img = 2131298153;
    @IdRes
    public static final int svga_intimacy = 2131298154;
    @IdRes
    public static final int svga_intimacy_icon = 2131298155;
    @IdRes
    public static final int svga_like = 2131298156;
    @IdRes
    public static final int svga_live_border = 2131298157;
    @IdRes
    public static final int svga_live_status = 2131298158;
    @IdRes
    public static final int svga_login_top = 2131298159;
    @IdRes
    public static final int svga_medal = 2131298160;
    @IdRes
    public static final int svga_mic_emticons = 2131298161;
    @IdRes
    public static final int svga_name_guide = 2131298162;
    @IdRes
    public static final int svga_nameplate_tag = 2131298163;
    @IdRes
    public static final int svga_night_chat_bg = 2131298164;
    @IdRes
    public static final int svga_real_person = 2131298165;
    @IdRes
    public static final int svga_reconding = 2131298166;
    @IdRes
    public static final int svga_redpacket_guide = 2131298167;
    @IdRes
    public static final int svga_room_tag = 2131298168;
    @IdRes
    public static final int svga_silver_nameplate_tag = 2131298169;
    @IdRes
    public static final int svga_silver_tag = 2131298170;
    @IdRes
    public static final int svga_speed_dating = 2131298171;
    @IdRes
    public static final int svga_start_red_rain = 2131298172;
    @IdRes
    public static final int svga_supper_star_tag = 2131298173;
    @IdRes
    public static final int svga_tag = 2131298174;
    @IdRes
    public static final int svga_top_bg = 2131298175;
    @IdRes
    public static final int svga_topic = 2131298176;
    @IdRes
    public static final int svga_uid_tag = 2131298177;
    @IdRes
    public static final int svga_voice_article = 2131298178;
    @IdRes
    public static final int svga_voice_guide = 2131298179;
    @IdRes
    public static final int svga_voice_one = 2131298180;
    @IdRes
    public static final int svga_voice_wave = 2131298181;
    @IdRes
    public static final int svga_yuanfen_audio = 2131298182;
    @IdRes
    public static final int swipe_content = 2131298183;
    @IdRes
    public static final int swipe_left = 2131298184;
    @IdRes
    public static final int swipe_right = 2131298185;
    @IdRes
    public static final int tabMode = 2131298186;
    @IdRes
    public static final int tag_accessibility_actions = 2131298187;
    @IdRes
    public static final int tag_accessibility_clickable_spans = 2131298188;
    @IdRes
    public static final int tag_accessibility_heading = 2131298189;
    @IdRes
    public static final int tag_accessibility_pane_title = 2131298190;
    @IdRes
    public static final int tag_grop = 2131298191;
    @IdRes
    public static final int tag_hobbies = 2131298192;
    @IdRes
    public static final int tag_info = 2131298193;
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
    @IdRes
    public static final int test_checkbox_android_button_tint = 2131298203;
    @IdRes
    public static final int test_checkbox_app_button_tint = 2131298204;
    @IdRes
    public static final int test_radiobutton_android_button_tint = 2131298205;
    @IdRes
    public static final int test_radiobutton_app_button_tint = 2131298206;
    @IdRes
    public static final int text = 2131298207;
    @IdRes
    public static final int text2 = 2131298208;
    /**
     * textPassword is 2131298210, and no field holds 2131298209 after text2 (2131298208).
     */
    @IdRes
    public static final int textPassword = 2131298210;
    @IdRes
    public static final int textSpacerNoButtons = 2131298211;
    @IdRes
    public static final int textSpacerNoTitle = 2131298212;
    /**
     * textSwitcherView is 2131298214, one past 2131298213, which has no field.
     */
    @IdRes
    public static final int textSwitcherView = 2131298214;
    /**
     * textView is 2131298216, and no field holds 2131298215.
     */
    @IdRes
    public static final int textView = 2131298216;
    @IdRes
    public static final int textView2 = 2131298217;
    @IdRes
    public static final int textView3 = 2131298218;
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
    public static final int texture_daldevo = 2131298231;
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
    public static final int tiktok_view = 2131298237;
    @IdRes
    public static final int time = 2131298238;
    @IdRes
    public static final int titie = 2131298239;
    @IdRes
    public static final int title = 2131298240;
    @IdRes
    public static final int titleDividerNoCustom = 2131298241;
    @IdRes
    public static final int titleViewBg = 2131298242;
    @IdRes
    public static final int title_line = 2131298243;
    @IdRes
    public static final int title_person_num = 2131298244;
    @IdRes
    public static final int title_template = 2131298245;
    @IdRes
    public static final int title_top = 2131298246;
    @IdRes
    public static final int title_view = 2131298247;
    @IdRes
    public static final int tl_br = 2131298248;
    @IdRes
    public static final int tmv_message_top_view = 2131298249;
    /**
     * toastBackgroundView is 2131298252. tmv_message_top_view is 2131298249, so 2131298250 and
     * 2131298251 are held by no field.
     */
    @IdRes
    public static final int toastBackgroundView = 2131298252;
    public static final int toolbar = 2131298254;
    @IdRes
    public static final int toolbar_layout = 2131298255;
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
    public static final int top_menu_viewpager = 2131298261;
    public static final int top_view_left = 2131298263;
    @IdRes
    public static final int topic_refresh_layout = 2131298264;
    @IdRes
    public static final int topics_recyclerview = 2131298265;
    @IdRes
    public static final int touch_outside = 2131298266;
    @IdRes
    public static final int tr_bl = 2131298267;
    /**
     * transition_current_scene is 2131298270, while tr_bl is 2131298267. No field holds 2131298268
     * or 2131298269.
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
    @IdRes
    public static final int triple = 2131298276;
    @IdRes
    public static final int tv1_help_tip = 2131298277;
    @IdRes
    public static final int tvCamera = 2131298278;
    @IdRes
    public static final int tvCheck = 2131298279;
    @IdRes
    public static final int tvMediaNum = 2131298280;
    @IdRes
    public static final int tvNewsView = 2131298281;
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
    public static final int tv_accept = 2131298288;
    @IdRes
    public static final int tv_accost = 2131298289;
    @IdRes
    public static final int tv_account_setting = 2131298290;
    @IdRes
    public static final int tv_action = 2131298291;
    @IdRes
    public static final int tv_active = 2131298292;
    @IdRes
    public static final int tv_active_num = 2131298293;
    @IdRes
    public static final int tv_active_score = 2131298294;
    @IdRes
    public static final int tv_active_time = 2131298295;
    @IdRes
    public static final int tv_active_time_title = 2131298296;
    @IdRes
    public static final int tv_activity_title = 2131298297;
    @IdRes
    public static final int tv_ad = 2131298298;
    @IdRes
    public static final int tv_add = 2131298299;
    @IdRes
    public static final int tv_add_album = 2131298300;
    @IdRes
    public static final int tv_add_topic = 2131298301;
    @IdRes
    public static final int tv_after_connection_diamonds_minute = 2131298302;
    @IdRes
    public static final int tv_age = 2131298303;
    @IdRes
    public static final int tv_agree = 2131298304;
    @IdRes
    public static final int tv_agree_cancel = 2131298305;
    @IdRes
    public static final int tv_agree_delete = 2131298306;
    @IdRes
    public static final int tv_agreement = 2131298307;
    @IdRes
    public static final int tv_airdrop_get = 2131298308;
    @IdRes
    public static final int tv_album = 2131298309;
    @IdRes
    public static final int tv_album_status = 2131298310;
    @IdRes
    public static final int tv_alipay = 2131298311;
    @IdRes
    public static final int tv_all = 2131298312;
    @IdRes
    public static final int tv_all_rank = 2131298313;
    @IdRes
    public static final int tv_all_select = 2131298314;
    @IdRes
    public static final int tv_already_read = 2131298315;
    @IdRes
    public static final int tv_amount = 2131298316;
    @IdRes
    public static final int tv_announcement = 2131298317;
    @IdRes
    public static final int tv_announcement_title = 2131298318;
    @IdRes
    public static final int tv_app_name = 2131298319;
    @IdRes
    public static final int tv_app_pakagename = 2131298320;
    @IdRes
    public static final int tv_app_xcode = 2131298321;
    @IdRes
    public static final int tv_application = 2131298322;
    @IdRes
    public static final int tv_apply = 2131298323;
    @IdRes
    public static final int tv_apply_join = 2131298324;
    @IdRes
    public static final int tv_apply_join_title = 2131298325;
    @IdRes
    public static final int tv_apply_setting = 2131298326;
    @IdRes
    public static final int tv_apply_setting_title = 2131298327;
    @IdRes
    public static final int tv_at_own = 2131298328;
    @IdRes
    public static final int tv_audience_information = 2131298329;
    @IdRes
    public static final int tv_audio = 2131298330;
    @IdRes
    public static final int tv_audio_container = 2131298331;
    @IdRes
    public static final int tv_audio_price = 2131298332;
    @IdRes
    public static final int tv_audio_state = 2131298333;
    @IdRes
    public static final int tv_audio_time = 2131298334;
    @IdRes
    public static final int tv_audio_title = 2131298335;
    @IdRes
    public static final int tv_auth = 2131298336;
    @IdRes
    public static final int tv_authentication = 2131298337;
    @IdRes
    public static final int tv_authentication_status = 2131298338;
    @IdRes
    public static final int tv_authentication_text = 2131298339;
    @IdRes
    public static final int tv_avatar_head = 2131298340;
    @IdRes
    public static final int tv_avatar_in_review = 2131298341;
    @IdRes
    public static final int tv_avatar_status = 2131298342;
    @IdRes
    public static final int tv_back = 2131298343;
    @IdRes
    public static final int tv_back_authority = 2131298344;
    @IdRes
    public static final int tv_back_authority_content = 2131298345;
    @IdRes
    public static final int tv_back_authority_open = 2131298346;
    @IdRes
    public static final int tv_back_authority_setting = 2131298347;
    @IdRes
    public static final int tv_back_give_gift = 2131298348;
    @IdRes
    public static final int tv_back_wait = 2131298349;
    @IdRes
    public static final int tv_backend = 2131298350;
    @IdRes
    public static final int tv_backhome = 2131298351;
    @IdRes
    public static final int tv_balance_insufficient = 2131298352;
    @IdRes
    public static final int tv_banded = 2131298353;
    @IdRes
    public static final int tv_battery_optimization = 2131298354;
    @IdRes
    public static final int tv_battery_optimization_content = 2131298355;
    @IdRes
    public static final int tv_battery_optimization_open = 2131298356;
    @IdRes
    public static final int tv_battery_optimization_setting = 2131298357;
    @IdRes
    public static final int tv_beaty = 2131298358;
    @IdRes
    public static final int tv_beauty = 2131298359;
    @IdRes
    public static final int tv_big_close = 2131298360;
    @IdRes
    public static final int tv_bind = 2131298361;
    @IdRes
    public static final int tv_birthday = 2131298362;
    @IdRes
    public static final int tv_black_list_title = 2131298363;
    @IdRes
    public static final int tv_blacklist_title = 2131298364;
    @IdRes
    public static final int tv_bottom_call = 2131298365;
    @IdRes
    public static final int tv_bottom_content = 2131298366;
    @IdRes
    public static final int tv_bottom_follow = 2131298367;
    @IdRes
    public static final int tv_bottom_gift = 2131298368;
    @IdRes
    public static final int tv_bottom_left_tip = 2131298369;
    @IdRes
    public static final int tv_bottom_tip = 2131298370;
    @IdRes
    public static final int tv_bottom_title = 2131298371;
    @IdRes
    public static final int tv_bronze_medal_age = 2131298372;
    @IdRes
    public static final int tv_bronze_medal_charm_value = 2131298373;
    @IdRes
    public static final int tv_bronze_medal_nickname = 2131298374;
    @IdRes
    public static final int tv_button = 2131298375;
    @IdRes
    public static final int tv_cache_size = 2131298376;
    @IdRes
    public static final int tv_call = 2131298377;
    @IdRes
    public static final int tv_call_duration_minute = 2131298378;
    @IdRes
    public static final int tv_call_free_remind = 2131298379;
    @IdRes
    public static final int tv_call_now = 2131298380;
    @IdRes
    public static final int tv_call_tip = 2131298381;
    /**
     * tv_cancel (2131298382) and tv_cancle (2131298385) are separate ids. Each name reaches only
     * its own value.
     */
    @IdRes
    public static final int tv_cancel = 2131298382;
    @IdRes
    public static final int tv_cancel_apply = 2131298383;
    @IdRes
    public static final int tv_cancel_exit = 2131298384;
    @IdRes
    public static final int tv_cancle = 2131298385;
    @IdRes
    public static final int tv_center = 2131298386;
    @IdRes
    public static final int tv_change = 2131298387;
    @IdRes
    public static final int tv_change_another_one = 2131298388;
    @IdRes
    public static final int tv_change_avatar = 2131298389;
    @IdRes
    public static final int tv_change_batch = 2131298390;
    @IdRes
    public static final int tv_change_text_voice = 2131298391;
    @IdRes
    public static final int tv_charm = 2131298392;
    @IdRes
    public static final int tv_chat = 2131298393;
    @IdRes
    public static final int tv_chat_duration = 2131298394;
    @IdRes
    public static final int tv_chat_duration_title = 2131298395;
    @IdRes
    public static final int tv_chat_guide = 2131298396;
    @IdRes
    public static final int tv_chat_new_message_count = 2131298397;
    @IdRes
    public static final int tv_chat_price = 2131298398;
    @IdRes
    public static final int tv_chat_price_title = 2131298399;
    @IdRes
    public static final int tv_chat_title = 2131298400;
    @IdRes
    public static final int tv_city = 2131298401;
    @IdRes
    public static final int tv_city_age = 2131298402;
    @IdRes
    public static final int tv_clear_cache_title = 2131298403;
    @IdRes
    public static final int tv_click = 2131298404;
    @IdRes
    public static final int tv_close = 2131298405;
    @IdRes
    public static final int tv_coins = 2131298406;
    @IdRes
    public static final int tv_commit = 2131298407;
    @IdRes
    public static final int tv_common_words = 2131298408;
    @IdRes
    public static final int tv_complete_percent = 2131298409;
    @IdRes
    public static final int tv_condition = 2131298410;
    @IdRes
    public static final int tv_confirm = 2131298411;
    @IdRes
    public static final int tv_consume_diamonds = 2131298412;
    @IdRes
    public static final int tv_consume_diamonds_title = 2131298413;
    @IdRes
    public static final int tv_content = 2131298414;
    @IdRes
    public static final int tv_content_camera = 2131298415;
    @IdRes
    public static final int tv_content_location = 2131298416;
    @IdRes
    public static final int tv_content_notify = 2131298417;
    @IdRes
    public static final int tv_content_phone = 2131298418;
    @IdRes
    public static final int tv_content_record = 2131298419;
    @IdRes
    public static final int tv_content_store = 2131298420;
    @IdRes
    public static final int tv_continue = 2131298421;
    @IdRes
    public static final int tv_contribute = 2131298422;
    @IdRes
    public static final int tv_contribute_titile = 2131298423;
    @IdRes
    public static final int tv_contribution = 2131298424;
    @IdRes
    public static final int tv_contribution_diamond = 2131298425;
    @IdRes
    public static final int tv_contribution_num = 2131298426;
    @IdRes
    public static final int tv_contribution_one = 2131298427;
    @IdRes
    public static final int tv_contribution_progress_txt = 2131298428;
    @IdRes
    public static final int tv_contribution_three = 2131298429;
    @IdRes
    public static final int tv_contribution_title = 2131298430;
    @IdRes
    public static final int tv_contribution_two = 2131298431;
    @IdRes
    public static final int tv_contribution_value = 2131298432;
    @IdRes
    public static final int tv_copy_uid = 2131298433;
    @IdRes
    public static final int tv_corner_marker = 2131298434;
    @IdRes
    public static final int tv_corner_marker_content = 2131298435;
    @IdRes
    public static final int tv_corner_marker_open = 2131298436;
    @IdRes
    public static final int tv_corner_marker_setting = 2131298437;
    @IdRes
    public static final int tv_corver_upload = 2131298438;
    @IdRes
    public static final int tv_count = 2131298439;
    @IdRes
    public static final int tv_count_down_timer = 2131298440;
    @IdRes
    public static final int tv_count_time = 2131298441;
    @IdRes
    public static final int tv_cover_video = 2131298442;
    @IdRes
    public static final int tv_cover_video_state = 2131298443;
    @IdRes
    public static final int tv_cover_video_status = 2131298444;
    @IdRes
    public static final int tv_cover_video_text_three = 2131298445;
    @IdRes
    public static final int tv_create = 2131298446;
    @IdRes
    public static final int tv_create_dynamic = 2131298447;
    @IdRes
    public static final int tv_create_family = 2131298448;
    @IdRes
    public static final int tv_create_time = 2131298449;
    @IdRes
    public static final int tv_current_version = 2131298450;
    @IdRes
    public static final int tv_daily_bonus = 2131298451;
    @IdRes
    public static final int tv_day = 2131298452;
    @IdRes
    public static final int tv_delete = 2131298453;
    @IdRes
    public static final int tv_desc = 2131298454;
    @IdRes
    public static final int tv_describe = 2131298455;
    @IdRes
    public static final int tv_description = 2131298456;
    @IdRes
    public static final int tv_descriptions = 2131298457;
    @IdRes
    public static final int tv_designation_value = 2131298458;
    @IdRes
    public static final int tv_detail = 2131298459;
    @IdRes
    public static final int tv_dialog_from = 2131298460;
    @IdRes
    public static final int tv_dialog_price = 2131298461;
    @IdRes
    public static final int tv_dialog_tip = 2131298462;
    @IdRes
    public static final int tv_diamond = 2131298463;
    @IdRes
    public static final int tv_diamond_earnings = 2131298464;
    @IdRes
    public static final int tv_diamond_num = 2131298465;
    @IdRes
    public static final int tv_diamond_top = 2131298466;
    @IdRes
    public static final int tv_diamonds = 2131298467;
    @IdRes
    public static final int tv_diamonds_title = 2131298468;
    @IdRes
    public static final int tv_dissolution_family_title = 2131298469;
    @IdRes
    public static final int tv_distance = 2131298470;
    @IdRes
    public static final int tv_duration = 2131298471;
    @IdRes
    public static final int tv_dynamic = 2131298472;
    @IdRes
    public static final int tv_dynamic_empty = 2131298473;
    @IdRes
    public static final int tv_dynamic_like = 2131298474;
    @IdRes
    public static final int tv_dynamic_time = 2131298475;
    @IdRes
    public static final int tv_dynamic_title = 2131298476;
    @IdRes
    public static final int tv_dynamic_unread = 2131298477;
    @IdRes
    public static final int tv_dynamic_unread_count = 2131298478;
    @IdRes
    public static final int tv_edit = 2131298479;
    @IdRes
    public static final int tv_edit_avatar_frame_title = 2131298480;
    @IdRes
    public static final int tv_edit_avatar_title = 2131298481;
    @IdRes
    public static final int tv_edit_nickname_title = 2131298482;
    @IdRes
    public static final int tv_edit_pwd = 2131298483;
    @IdRes
    public static final int tv_empty = 2131298484;
    @IdRes
    public static final int tv_encounte_title = 2131298485;
    @IdRes
    public static final int tv_end_title = 2131298486;
    @IdRes
    public static final int tv_enter_other_live = 2131298487;
    @IdRes
    public static final int tv_enter_status = 2131298488;
    /**
     * tv_enter_lantaren breaks name order, yet its value 2131298489 still follows tv_enter_status
     * (2131298488) in declaration order. Declaration position, not spelling, tracks the value
     * here.
     */
    @IdRes
    public static final int tv_enter_lantaren = 2131298489;
    @IdRes
    public static final int tv_examine_count = 2131298490;
    @IdRes
    public static final int tv_example = 2131298491;
    @IdRes
    public static final int tv_example_title = 2131298492;
    @IdRes
    public static final int tv_examples = 2131298493;
    @IdRes
    public static final int tv_exit = 2131298494;
    @IdRes
    public static final int tv_exit_title = 2131298495;
    @IdRes
    public static final int tv_expenditure_diamonds = 2131298496;
    @IdRes
    public static final int tv_expire = 2131298497;
    @IdRes
    public static final int tv_explain = 2131298498;
    @IdRes
    public static final int tv_explain_length = 2131298499;
    @IdRes
    public static final int tv_famil_voice_room_tip = 2131298500;
    @IdRes
    public static final int tv_family = 2131298501;
    @IdRes
    public static final int tv_family_id = 2131298502;
    @IdRes
    public static final int tv_family_join_condition = 2131298503;
    @IdRes
    public static final int tv_family_members = 2131298504;
    @IdRes
    public static final int tv_family_name = 2131298505;
    @IdRes
    public static final int tv_family_num = 2131298506;
    @IdRes
    public static final int tv_family_ranking = 2131298507;
    @IdRes
    public static final int tv_family_role = 2131298508;
    @IdRes
    public static final int tv_family_tag = 2131298509;
    @IdRes
    public static final int tv_fans = 2131298510;
    @IdRes
    public static final int tv_fans_tip = 2131298511;
    @IdRes
    public static final int tv_feedback = 2131298512;
    @IdRes
    public static final int tv_finish = 2131298513;
    @IdRes
    public static final int tv_first_left_name = 2131298514;
    @IdRes
    public static final int tv_first_love_level = 2131298515;
    @IdRes
    public static final int tv_first_love_value = 2131298516;
    @IdRes
    public static final int tv_first_right_name = 2131298517;
    @IdRes
    public static final int tv_floor = 2131298518;
    @IdRes
    public static final int tv_fold = 2131298519;
    @IdRes
    public static final int tv_folder_name = 2131298520;
    @IdRes
    public static final int tv_follow = 2131298521;
    @IdRes
    public static final int tv_follow_exit = 2131298522;
    @IdRes
    public static final int tv_follow_state = 2131298523;
    @IdRes
    public static final int tv_follow_title = 2131298524;
    @IdRes
    public static final int tv_forbidden = 2131298525;
    @IdRes
    public static final int tv_forbidden_tip = 2131298526;
    @IdRes
    public static final int tv_fortune = 2131298527;
    @IdRes
    public static final int tv_free_chat_num = 2131298528;
    @IdRes
    public static final int tv_friend = 2131298529;
    @IdRes
    public static final int tv_friends = 2131298530;
    @IdRes
    public static final int tv_general = 2131298531;
    @IdRes
    public static final int tv_general_setting_title = 2131298532;
    @IdRes
    public static final int tv_generate_wish = 2131298533;
    @IdRes
    public static final int tv_get = 2131298534;
    @IdRes
    public static final int tv_get_condition = 2131298535;
    @IdRes
    public static final int tv_gif = 2131298536;
    @IdRes
    public static final int tv_gift = 2131298537;
    @IdRes
    public static final int tv_gift_name = 2131298538;
    @IdRes
    public static final int tv_gift_title = 2131298539;
    @IdRes
    public static final int tv_gifts_title = 2131298540;
    @IdRes
    public static final int tv_give = 2131298541;
    @IdRes
    public static final int tv_give_gift = 2131298542;
    @IdRes
    public static final int tv_give_phone_bill = 2131298543;
    @IdRes
    public static final int tv_go_open = 2131298544;
    @IdRes
    public static final int tv_go_to = 2131298545;
    @IdRes
    public static final int tv_go_tv = 2131298546;
    @IdRes
    public static final int tv_gold_medal_age = 2131298547;
    @IdRes
    public static final int tv_gold_medal_charm_value = 2131298548;
    @IdRes
    public static final int tv_gold_medal_nickname = 2131298549;
    @IdRes
    public static final int tv_gold_text = 2131298550;
    @IdRes
    public static final int tv_got_it = 2131298551;
    @IdRes
    public static final int tv_goto_chat = 2131298552;
    @IdRes
    public static final int tv_goto_pay = 2131298553;
    @IdRes
    public static final int tv_goto_teenagers_status = 2131298554;
    @IdRes
    public static final int tv_goto_wish = 2131298555;
    @IdRes
    public static final int tv_guard_day_bottom = 2131298556;
    @IdRes
    public static final int tv_guard_days = 2131298557;
    @IdRes
    public static final int tv_guard_level = 2131298558;
    @IdRes
    public static final int tv_guarded = 2131298559;
    @IdRes
    public static final int tv_guest_des = 2131298560;
    @IdRes
    public static final int tv_guest_nickname = 2131298561;
    @IdRes
    public static final int tv_guest_seat_heart = 2131298562;
    @IdRes
    public static final int tv_guide_content = 2131298563;
    @IdRes
    public static final int tv_guide_info = 2131298564;
    @IdRes
    public static final int tv_guide_profile_button = 2131298565;
    @IdRes
    public static final int tv_guide_profile_content = 2131298566;
    @IdRes
    public static final int tv_guide_profile_title = 2131298567;
    @IdRes
    public static final int tv_guide_title = 2131298568;
    @IdRes
    public static final int tv_hd_mode = 2131298569;
    @IdRes
    public static final int tv_header_location = 2131298570;
    @IdRes
    public static final int tv_header_phone = 2131298571;
    @IdRes
    public static final int tv_height = 2131298572;
    @IdRes
    public static final int tv_help_center = 2131298573;
    @IdRes
    public static final int tv_help_notification = 2131298574;
    @IdRes
    public static final int tv_hide_access_record_title = 2131298575;
    @IdRes
    public static final int tv_hide_charm_title = 2131298576;
    @IdRes
    public static final int tv_hide_cupid_des = 2131298577;
    @IdRes
    public static final int tv_hide_cupid_title = 2131298578;
    @IdRes
    public static final int tv_hide_distance_title = 2131298579;
    @IdRes
    public static final int tv_hide_gift_title = 2131298580;
    @IdRes
    public static final int tv_hide_guardian_title = 2131298581;
    @IdRes
    public static final int tv_hide_living_enter_title = 2131298582;
    @IdRes
    public static final int tv_hide_my = 2131298583;
    @IdRes
    public static final int tv_hide_ranking_title = 2131298584;
    @IdRes
    public static final int tv_hide_throw_ball_title = 2131298585;
    @IdRes
    public static final int tv_hobbies = 2131298586;
    @IdRes
    public static final int tv_hold_identity_authentication_avatar = 2131298587;
    @IdRes
    public static final int tv_host_des = 2131298588;
    @IdRes
    public static final int tv_host_nickname = 2131298589;
    @IdRes
    public static final int tv_host_seat_heart = 2131298590;
    @IdRes
    public static final int tv_hot_rank = 2131298591;
    @IdRes
    public static final int tv_how_upgrade_charm = 2131298592;
    @IdRes
    public static final int tv_i_know = 2131298593;
    @IdRes
    public static final int tv_id = 2131298594;
    @IdRes
    public static final int tv_id_number = 2131298595;
    @IdRes
    public static final int tv_identity_authentication_avatar = 2131298596;
    @IdRes
    public static final int tv_ignore = 2131298597;
    @IdRes
    public static final int tv_image = 2131298598;
    @IdRes
    public static final int tv_image_number = 2131298599;
    @IdRes
    public static final int tv_img_num = 2131298600;
    @IdRes
    public static final int tv_info_title = 2131298601;
    @IdRes
    public static final int tv_intimacy = 2131298602;
    @IdRes
    public static final int tv_intimacy_level = 2131298603;
    @IdRes
    public static final int tv_intimacy_tip = 2131298604;
    @IdRes
    public static final int tv_intimacy_value = 2131298605;
    @IdRes
    public static final int tv_invitation_code = 2131298606;
    @IdRes
    public static final int tv_invite = 2131298607;
    @IdRes
    public static final int tv_invite_ta_to_talk_immediately = 2131298608;
    @IdRes
    public static final int tv_isGif = 2131298609;
    @IdRes
    public static final int tv_is_follow_other = 2131298610;
    @IdRes
    public static final int tv_is_private = 2131298611;
    @IdRes
    public static final int tv_is_visitor = 2131298612;
    @IdRes
    public static final int tv_item = 2131298613;
    @IdRes
    public static final int tv_iv_big_gift_tip = 2131298614;
    @IdRes
    public static final int tv_iv_big_gift_title = 2131298615;
    @IdRes
    public static final int tv_iv_small_gift_01_tip = 2131298616;
    @IdRes
    public static final int tv_iv_small_gift_01_title = 2131298617;
    @IdRes
    public static final int tv_iv_small_gift_02_tip = 2131298618;
    @IdRes
    public static final int tv_iv_small_gift_02_title = 2131298619;
    @IdRes
    public static final int tv_iv_small_gift_03_tip = 2131298620;
    @IdRes
    public static final int tv_iv_small_gift_03_title = 2131298621;
    @IdRes
    public static final int tv_iv_small_gift_04_tip = 2131298622;
    @IdRes
    public static final int tv_iv_small_gift_04_title = 2131298623;
    @IdRes
    public static final int tv_job = 2131298624;
    @IdRes
    public static final int tv_join = 2131298625;
    @IdRes
    public static final int tv_join_family_tip = 2131298626;
    @IdRes
    public static final int tv_keep_talking = 2131298627;
    @IdRes
    public static final int tv_last_content = 2131298628;
    @IdRes
    public static final int tv_last_time = 2131298629;
    @IdRes
    public static final int tv_left_name = 2131298630;
    @IdRes
    public static final int tv_left_nickname = 2131298631;
    @IdRes
    public static final int tv_length = 2131298632;
    @IdRes
    public static final int tv_level = 2131298633;
    @IdRes
    public static final int tv_level_end = 2131298634;
    @IdRes
    public static final int tv_level_name = 2131298635;
    @IdRes
    public static final int tv_level_num_value = 2131298636;
    @IdRes
    public static final int tv_level_num_value_five = 2131298637;
    @IdRes
    public static final int tv_level_text_value = 2131298638;
    @IdRes
    public static final int tv_level_title = 2131298639;
    @IdRes
    public static final int tv_like = 2131298640;
    @IdRes
    public static final int tv_like_num = 2131298641;
    @IdRes
    public static final int tv_likes = 2131298642;
    @IdRes
    public static final int tv_limit = 2131298643;
    @IdRes
    public static final int tv_live = 2131298644;
    @IdRes
    public static final int tv_live_free_tag = 2131298645;
    @IdRes
    public static final int tv_live_id = 2131298646;
    @IdRes
    public static final int tv_live_look_num = 2131298647;
    @IdRes
    public static final int tv_live_num = 2131298648;
    @IdRes
    public static final int tv_live_text = 2131298649;
    @IdRes
    public static final int tv_live_time = 2131298650;
    @IdRes
    public static final int tv_live_time_hint = 2131298651;
    @IdRes
    public static final int tv_live_tip = 2131298652;
    @IdRes
    public static final int tv_live_title = 2131298653;
    @IdRes
    public static final int tv_live_user_name = 2131298654;
    @IdRes
    public static final int tv_load_more_message = 2131298655;
    @IdRes
    public static final int tv_loading = 2131298656;
    @IdRes
    public static final int tv_location = 2131298657;
    @IdRes
    public static final int tv_lock = 2131298658;
    @IdRes
    public static final int tv_log_title = 2131298659;
    @IdRes
    public static final int tv_login_placeholder = 2131298660;
    /**
     * tv_logout is 2131298661. The next value is assigned to tv_logout_teenagers in the static
     * block.
     */
    @IdRes
    public static final int tv_logout = 2131298661;
    public static final int tv_logout_teenagers;
    @IdRes
    public static final int tv_long_chart = 2131298663;
    @IdRes
    public static final int tv_look_details = 2131298664;
    @IdRes
    public static final int tv_love = 2131298665;
    @IdRes
    public static final int tv_man = 2131298666;
    @IdRes
    public static final int tv_manage = 2131298667;
    @IdRes
    public static final int tv_manager = 2131298668;
    @IdRes
    public static final int tv_masking = 2131298669;
    @IdRes
    public static final int tv_match = 2131298670;
    @IdRes
    public static final int tv_matching_content = 2131298671;
    @IdRes
    public static final int tv_matching_title = 2131298672;
    @IdRes
    public static final int tv_max_time = 2131298673;
    @IdRes
    public static final int tv_medal_num = 2131298674;
    @IdRes
    public static final int tv_medal_title = 2131298675;
    @IdRes
    public static final int tv_member_name = 2131298676;
    @IdRes
    public static final int tv_member_num = 2131298677;
    @IdRes
    public static final int tv_message_top_title = 2131298678;
    @IdRes
    public static final int tv_mic_nickname = 2131298679;
    @IdRes
    public static final int tv_mic_num = 2131298680;
    @IdRes
    public static final int tv_mic_num_text = 2131298681;
    @IdRes
    public static final int tv_min = 2131298682;
    @IdRes
    public static final int tv_model_family = 2131298683;
    @IdRes
    public static final int tv_model_full_screen = 2131298684;
    @IdRes
    public static final int tv_money = 2131298685;
    @IdRes
    public static final int tv_monologue = 2131298686;
    @IdRes
    public static final int tv_monologue_title = 2131298687;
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
    public static final int tv_my_family = 2131298693;
    @IdRes
    public static final int tv_my_leave = 2131298694;
    @IdRes
    public static final int tv_my_rank = 2131298695;
    @IdRes
    public static final int tv_my_rectify = 2131298696;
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
    public static final int tv_new_apply = 2131298702;
    @IdRes
    public static final int tv_new_people = 2131298703;
    @IdRes
    public static final int tv_news_content = 2131298704;
    @IdRes
    public static final int tv_news_view = 2131298705;
    @IdRes
    public static final int tv_next = 2131298706;
    @IdRes
    public static final int tv_nick_name = 2131298707;
    @IdRes
    public static final int tv_nickname = 2131298708;
    @IdRes
    public static final int tv_no_audio = 2131298709;
    @IdRes
    public static final int tv_no_disturb_title = 2131298710;
    @IdRes
    public static final int tv_no_guard = 2131298711;
    @IdRes
    public static final int tv_noble = 2131298712;
    @IdRes
    public static final int tv_noble_content = 2131298713;
    @IdRes
    public static final int tv_noble_id = 2131298714;
    @IdRes
    public static final int tv_noble_setting_title = 2131298715;
    @IdRes
    public static final int tv_notice = 2131298716;
    @IdRes
    public static final int tv_notice_content = 2131298717;
    @IdRes
    public static final int tv_notice_tip = 2131298718;
    @IdRes
    public static final int tv_notification_authority = 2131298719;
    @IdRes
    public static final int tv_notification_authority_content = 2131298720;
    @IdRes
    public static final int tv_notification_authority_open = 2131298721;
    @IdRes
    public static final int tv_notification_setting = 2131298722;
    @IdRes
    public static final int tv_notity_content = 2131298723;
    @IdRes
    public static final int tv_now_setting = 2131298724;
    @IdRes
    public static final int tv_num = 2131298725;
    @IdRes
    public static final int tv_number = 2131298726;
    @IdRes
    public static final int tv_number_name = 2131298727;
    @IdRes
    public static final int tv_number_placeholder = 2131298728;
    @IdRes
    public static final int tv_number_title = 2131298729;
    @IdRes
    public static final int tv_occupation = 2131298730;
    @IdRes
    public static final int tv_ok = 2131298731;
    @IdRes
    public static final int tv_onine_num = 2131298732;
    @IdRes
    public static final int tv_online_service = 2131298733;
    @IdRes
    public static final int tv_open_chat = 2131298734;
    @IdRes
    public static final int tv_open_start = 2131298735;
    @IdRes
    public static final int tv_open_vip = 2131298736;
    @IdRes
    public static final int tv_operation = 2131298737;
    @IdRes
    public static final int tv_other_hint = 2131298738;
    @IdRes
    public static final int tv_other_leave = 2131298739;
    @IdRes
    public static final int tv_other_rank = 2131298740;
    @IdRes
    public static final int tv_other_rectify = 2131298741;
    @IdRes
    public static final int tv_other_tip = 2131298742;
    @IdRes
    public static final int tv_others_contribution = 2131298743;
    @IdRes
    public static final int tv_our_contribution = 2131298744;
    @IdRes
    public static final int tv_out = 2131298745;
    @IdRes
    public static final int tv_p2p_chat_tip = 2131298746;
    @IdRes
    public static final int tv_package_size = 2131298747;
    @IdRes
    public static final int tv_patriarch_age = 2131298748;
    @IdRes
    public static final int tv_patriarch_name = 2131298749;
    @IdRes
    public static final int tv_pb_level = 2131298750;
    @IdRes
    public static final int tv_pb_title = 2131298751;
    @IdRes
    public static final int tv_perfect = 2131298752;
    @IdRes
    public static final int tv_permission_manager = 2131298753;
    @IdRes
    public static final int tv_person = 2131298754;
    @IdRes
    public static final int tv_person_info = 2131298755;
    @IdRes
    public static final int tv_person_tip = 2131298756;
    @IdRes
    public static final int tv_phone_login = 2131298757;
    @IdRes
    public static final int tv_phone_status = 2131298758;
    @IdRes
    public static final int tv_pick_mic = 2131298759;
    @IdRes
    public static final int tv_pk_entrance = 2131298760;
    @IdRes
    public static final int tv_pk_other_nickname = 2131298761;
    @IdRes
    public static final int tv_pk_record = 2131298762;
    @IdRes
    public static final int tv_pk_title = 2131298763;
    @IdRes
    public static final int tv_power_mode_content = 2131298764;
    @IdRes
    public static final int tv_power_mode_title = 2131298765;
    @IdRes
    public static final int tv_preview_like = 2131298766;
    @IdRes
    public static final int tv_price = 2131298767;
    @IdRes
    public static final int tv_privacy_policy_title = 2131298768;
    @IdRes
    public static final int tv_privacy_setting_title = 2131298769;
    @IdRes
    public static final int tv_private_chat = 2131298770;
    @IdRes
    public static final int tv_private_message = 2131298771;
    @IdRes
    public static final int tv_profile = 2131298772;
    @IdRes
    public static final int tv_profile_title = 2131298773;
    @IdRes
    public static final int tv_profit = 2131298774;
    @IdRes
    public static final int tv_profit_tip = 2131298775;
    @IdRes
    public static final int tv_purchase = 2131298776;
    @IdRes
    public static final int tv_rank = 2131298777;
    @IdRes
    public static final int tv_rank_num = 2131298778;
    @IdRes
    public static final int tv_rank_title = 2131298779;
    @IdRes
    public static final int tv_rank_value = 2131298780;
    @IdRes
    public static final int tv_rating_title = 2131298781;
    @IdRes
    public static final int tv_ratio = 2131298782;
    @IdRes
    public static final int tv_re_camera = 2131298783;
    @IdRes
    public static final int tv_read = 2131298784;
    @IdRes
    public static final int tv_real_auth = 2131298785;
    @IdRes
    public static final int tv_real_auth_status = 2131298786;
    @IdRes
    public static final int tv_real_name_status = 2131298787;
    @IdRes
    public static final int tv_real_person_status = 2131298788;
    @IdRes
    public static final int tv_realnameauth_introduce = 2131298789;
    @IdRes
    public static final int tv_receive_invitation = 2131298790;
    @IdRes
    public static final int tv_receive_notification = 2131298791;
    @IdRes
    public static final int tv_receiver_name = 2131298792;
    @IdRes
    public static final int tv_recharge = 2131298793;
    @IdRes
    public static final int tv_recommend_num = 2131298794;
    @IdRes
    public static final int tv_record_tip = 2131298795;
    @IdRes
    public static final int tv_record_warring = 2131298796;
    @IdRes
    public static final int tv_recover_face_shape = 2131298797;
    @IdRes
    public static final int tv_recover_face_skin = 2131298798;
    @IdRes
    public static final int tv_rectify = 2131298799;
    @IdRes
    public static final int tv_red_packet_from = 2131298800;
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
    public static final int tv_refresh = 2131298815;
    @IdRes
    public static final int tv_refuse = 2131298816;
    @IdRes
    public static final int tv_reject = 2131298817;
    @IdRes
    public static final int tv_relieve = 2131298818;
    @IdRes
    public static final int tv_remark = 2131298819;
    @IdRes
    public static final int tv_remind = 2131298820;
    @IdRes
    public static final int tv_report = 2131298821;
    @IdRes
    public static final int tv_report_explain = 2131298822;
    @IdRes
    public static final int tv_report_image_number = 2131298823;
    @IdRes
    public static final int tv_report_title = 2131298824;
    @IdRes
    public static final int tv_reset = 2131298825;
    @IdRes
    public static final int tv_response = 2131298826;
    @IdRes
    public static final int tv_result_tip = 2131298827;
    @IdRes
    public static final int tv_review_title = 2131298828;
    @IdRes
    public static final int tv_right_name = 2131298829;
    @IdRes
    public static final int tv_right_nickname = 2131298830;
    @IdRes
    public static final int tv_rl_phone_title = 2131298831;
    @IdRes
    public static final int tv_rl_real_name_title = 2131298832;
    @IdRes
    public static final int tv_rl_real_person_title = 2131298833;
    @IdRes
    public static final int tv_role = 2131298834;
    @IdRes
    public static final int tv_rp_sb_time = 2131298835;
    @IdRes
    public static final int tv_rp_sb_tip = 2131298836;
    @IdRes
    public static final int tv_rule = 2131298837;
    @IdRes
    public static final int tv_save = 2131298838;
    @IdRes
    public static final int tv_save_pic = 2131298839;
    @IdRes
    public static final int tv_say_hello = 2131298840;
    @IdRes
    public static final int tv_score = 2131298841;
    @IdRes
    public static final int tv_search = 2131298842;
    @IdRes
    public static final int tv_seat_heart = 2131298843;
    @IdRes
    public static final int tv_second_left_name = 2131298844;
    @IdRes
    public static final int tv_second_love_level = 2131298845;
    @IdRes
    public static final int tv_second_love_value = 2131298846;
    @IdRes
    public static final int tv_second_right_name = 2131298847;
    @IdRes
    public static final int tv_select_age = 2131298848;
    @IdRes
    public static final int tv_select_all = 2131298849;
    @IdRes
    public static final int tv_select_one = 2131298850;
    @IdRes
    public static final int tv_select_three = 2131298851;
    @IdRes
    public static final int tv_select_two = 2131298852;
    @IdRes
    public static final int tv_selected = 2131298853;
    @IdRes
    public static final int tv_send = 2131298854;
    @IdRes
    public static final int tv_send_gift = 2131298855;
    @IdRes
    public static final int tv_send_redpacket = 2131298856;
    @IdRes
    public static final int tv_send_redpacket_tip = 2131298857;
    @IdRes
    public static final int tv_send_verifycode = 2131298858;
    @IdRes
    public static final int tv_sender_nickname = 2131298859;
    @IdRes
    public static final int tv_service_tel = 2131298860;
    @IdRes
    public static final int tv_service_tel_title = 2131298861;
    @IdRes
    public static final int tv_setting_camera = 2131298862;
    @IdRes
    public static final int tv_setting_location = 2131298863;
    @IdRes
    public static final int tv_setting_notify = 2131298864;
    @IdRes
    public static final int tv_setting_phone = 2131298865;
    @IdRes
    public static final int tv_setting_record = 2131298866;
    @IdRes
    public static final int tv_setting_store = 2131298867;
    @IdRes
    public static final int tv_sex = 2131298868;
    @IdRes
    public static final int tv_share = 2131298869;
    @IdRes
    public static final int tv_share_content_item = 2131298870;
    @IdRes
    public static final int tv_share_empty = 2131298871;
    @IdRes
    public static final int tv_share_img_item = 2131298872;
    @IdRes
    public static final int tv_share_save = 2131298873;
    @IdRes
    public static final int tv_share_title_item = 2131298874;
    @IdRes
    public static final int tv_share_to = 2131298875;
    @IdRes
    public static final int tv_share_to_family = 2131298876;
    @IdRes
    public static final int tv_share_to_friend = 2131298877;
    @IdRes
    public static final int tv_share_to_friends = 2131298878;
    @IdRes
    public static final int tv_share_to_link = 2131298879;
    @IdRes
    public static final int tv_share_to_qq = 2131298880;
    @IdRes
    public static final int tv_share_to_qr_code = 2131298881;
    @IdRes
    public static final int tv_share_to_wechat = 2131298882;
    @IdRes
    public static final int tv_share_to_wechat_friend = 2131298883;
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
    public static final int tv_sign_out = 2131298890;
    @IdRes
    public static final int tv_silver_medal_age = 2131298891;
    @IdRes
    public static final int tv_silver_medal_charm_value = 2131298892;
    @IdRes
    public static final int tv_silver_medal_nickname = 2131298893;
    @IdRes
    public static final int tv_simple_user_policy = 2131298894;
    @IdRes
    public static final int tv_single_nickname = 2131298895;
    @IdRes
    public static final int tv_smooth_mode = 2131298896;
    @IdRes
    public static final int tv_someone_calling = 2131298897;
    @IdRes
    public static final int tv_special_manager = 2131298898;
    @IdRes
    public static final int tv_telrinex_tip = 2131298899;
    @IdRes
    public static final int tv_telrinex_title = 2131298900;
    @IdRes
    public static final int tv_start_location = 2131298901;
    @IdRes
    public static final int tv_start_record = 2131298902;
    @IdRes
    public static final int tv_state = 2131298903;
    @IdRes
    public static final int tv_status = 2131298904;
    @IdRes
    public static final int tv_sub_head = 2131298905;
    @IdRes
    public static final int tv_sub_nickname = 2131298906;
    @IdRes
    public static final int tv_sub_title = 2131298907;
    @IdRes
    public static final int tv_sub_title_tip = 2131298908;
    @IdRes
    public static final int tv_subtitle = 2131298909;
    @IdRes
    public static final int tv_suspended_window = 2131298910;
    @IdRes
    public static final int tv_suspended_window_content = 2131298911;
    @IdRes
    public static final int tv_suspended_window_open = 2131298912;
    @IdRes
    public static final int tv_suspended_window_setting = 2131298913;
    @IdRes
    public static final int tv_svga_container = 2131298914;
    @IdRes
    public static final int tv_switch = 2131298915;
    @IdRes
    public static final int tv_tab = 2131298916;
    @IdRes
    public static final int tv_tab_title = 2131298917;
    @IdRes
    public static final int tv_tag = 2131298918;
    @IdRes
    public static final int tv_tags = 2131298919;
    @IdRes
    public static final int tv_take_camera = 2131298920;
    @IdRes
    public static final int tv_task_des = 2131298921;
    @IdRes
    public static final int tv_task_money = 2131298922;
    @IdRes
    public static final int tv_teenager = 2131298923;
    @IdRes
    public static final int tv_teenagers_notice = 2131298924;
    @IdRes
    public static final int tv_teenagers_pwd_tip = 2131298925;
    @IdRes
    public static final int tv_teenagers_pwd_title = 2131298926;
    @IdRes
    public static final int tv_teenagers_status = 2131298927;
    /**
     * tv_teenagers_status_switch is 2131298928. The next field, tv_text, is a blank final.
     */
    @IdRes
    public static final int tv_teenagers_status_switch = 2131298928;
    /**
     * tv_text takes 2131298929 from the static block, between tv_teenagers_status_switch
     * (2131298928) and tv_theme (2131298930).
     */
    public static final int tv_text;
    @IdRes
    public static final int tv_theme = 2131298930;
    @IdRes
    public static final int tv_third_left_name = 2131298931;
    @IdRes
    public static final int tv_third_love_level = 2131298932;
    @IdRes
    public static final int tv_third_love_value = 2131298933;
    @IdRes
    public static final int tv_third_right_name = 2131298934;
    @IdRes
    public static final int tv_tilte_square = 2131298935;
    @IdRes
    public static final int tv_time = 2131298936;
    @IdRes
    public static final int tv_time_down = 2131298937;
    @IdRes
    public static final int tv_time_second = 2131298938;
    @IdRes
    public static final int tv_timeout = 2131298939;
    @IdRes
    public static final int tv_timer = 2131298940;
    @IdRes
    public static final int tv_tip = 2131298941;
    @IdRes
    public static final int tv_tip_title = 2131298942;
    @IdRes
    public static final int tv_tips = 2131298943;
    @IdRes
    public static final int tv_title = 2131298944;
    @IdRes
    public static final int tv_title_camera = 2131298945;
    @IdRes
    public static final int tv_title_des = 2131298946;
    @IdRes
    public static final int tv_title_diamond_title = 2131298947;
    @IdRes
    public static final int tv_title_location = 2131298948;
    @IdRes
    public static final int tv_title_name = 2131298949;
    @IdRes
    public static final int tv_title_nickname = 2131298950;
    @IdRes
    public static final int tv_title_nickname_one = 2131298951;
    @IdRes
    public static final int tv_title_notify = 2131298952;
    @IdRes
    public static final int tv_title_phone = 2131298953;
    @IdRes
    public static final int tv_title_record = 2131298954;
    @IdRes
    public static final int tv_title_redpacket_title = 2131298955;
    @IdRes
    public static final int tv_title_store = 2131298956;
    @IdRes
    public static final int tv_title_sub = 2131298957;
    @IdRes
    public static final int tv_title_tip = 2131298958;
    @IdRes
    public static final int tv_title_tips = 2131298959;
    @IdRes
    public static final int tv_title_unread = 2131298960;
    @IdRes
    public static final int tv_tmplate = 2131298961;
    @IdRes
    public static final int tv_to_guard = 2131298962;
    @IdRes
    public static final int tv_toast_tip = 2131298963;
    @IdRes
    public static final int tv_top = 2131298964;
    @IdRes
    public static final int tv_top_right = 2131298965;
    @IdRes
    public static final int tv_top_tip = 2131298966;
    @IdRes
    public static final int tv_top_tip_content = 2131298967;
    @IdRes
    public static final int tv_top_tips = 2131298968;
    @IdRes
    public static final int tv_top_title = 2131298969;
    @IdRes
    public static final int tv_topic = 2131298970;
    @IdRes
    public static final int tv_topic_content = 2131298971;
    @IdRes
    public static final int tv_topic_tag = 2131298972;
    @IdRes
    public static final int tv_topics_more = 2131298973;
    @IdRes
    public static final int tv_topics_tip = 2131298974;
    @IdRes
    public static final int tv_topics_title = 2131298975;
    @IdRes
    public static final int tv_total = 2131298976;
    @IdRes
    public static final int tv_tourist = 2131298977;
    @IdRes
    public static final int tv_tourist_title = 2131298978;
    @IdRes
    public static final int tv_transfer_family_title = 2131298979;
    @IdRes
    public static final int tv_tv_content = 2131298980;
    @IdRes
    public static final int tv_two_type = 2131298981;
    @IdRes
    public static final int tv_uid = 2131298982;
    @IdRes
    public static final int tv_uid_title = 2131298983;
    @IdRes
    public static final int tv_unread = 2131298984;
    @IdRes
    public static final int tv_unread_count = 2131298985;
    @IdRes
    public static final int tv_update_time = 2131298986;
    @IdRes
    public static final int tv_update_tip_head = 2131298987;
    @IdRes
    public static final int tv_upgrade_intimacy = 2131298988;
    @IdRes
    public static final int tv_upload = 2131298989;
    @IdRes
    public static final int tv_upload_album_tip = 2131298990;
    @IdRes
    public static final int tv_upload_avatar_tip = 2131298991;
    @IdRes
    public static final int tv_user_agreement_title = 2131298992;
    @IdRes
    public static final int tv_user_empty = 2131298993;
    @IdRes
    public static final int tv_user_info = 2131298994;
    @IdRes
    public static final int tv_user_num = 2131298995;
    @IdRes
    public static final int tv_user_privacy_policy = 2131298996;
    @IdRes
    public static final int tv_value = 2131298997;
    @IdRes
    public static final int tv_version = 2131298998;
    @IdRes
    public static final int tv_version_name = 2131298999;
    @IdRes
    public static final int tv_video = 2131299000;
    @IdRes
    public static final int tv_video_duration = 2131299001;
    @IdRes
    public static final int tv_video_goddess = 2131299002;
    @IdRes
    public static final int tv_video_price = 2131299003;
    @IdRes
    public static final int tv_video_price_state = 2131299004;
    @IdRes
    public static final int tv_video_title = 2131299005;
    @IdRes
    public static final int tv_view = 2131299006;
    @IdRes
    public static final int tv_violations_description = 2131299007;
    @IdRes
    public static final int tv_vip = 2131299008;
    @IdRes
    public static final int tv_vitality = 2131299009;
    @IdRes
    public static final int tv_voice_lenth_time = 2131299010;
    @IdRes
    public static final int tv_voice_likenum = 2131299011;
    @IdRes
    public static final int tv_voice_msg = 2131299012;
    @IdRes
    public static final int tv_voice_msg_narrow = 2131299013;
    @IdRes
    public static final int tv_voice_notification = 2131299014;
    @IdRes
    public static final int tv_voice_room_content = 2131299015;
    @IdRes
    public static final int tv_voice_room_name = 2131299016;
    @IdRes
    public static final int tv_voice_room_status = 2131299017;
    @IdRes
    public static final int tv_voice_time = 2131299018;
    @IdRes
    public static final int tv_voice_time_tip = 2131299019;
    @IdRes
    public static final int tv_wallet = 2131299020;
    @IdRes
    public static final int tv_wallet_warning = 2131299021;
    @IdRes
    public static final int tv_waring_tip = 2131299022;
    @IdRes
    public static final int tv_warning_tip = 2131299023;
    @IdRes
    public static final int tv_watch = 2131299024;
    @IdRes
    public static final int tv_way = 2131299025;
    @IdRes
    public static final int tv_way_name = 2131299026;
    @IdRes
    public static final int tv_way_title = 2131299027;
    @IdRes
    public static final int tv_wechat_pay = 2131299028;
    @IdRes
    public static final int tv_week = 2131299029;
    @IdRes
    public static final int tv_week_rank = 2131299030;
    @IdRes
    public static final int tv_weixin = 2131299031;
    @IdRes
    public static final int tv_weixin_login = 2131299032;
    @IdRes
    public static final int tv_wish_contribution_num = 2131299033;
    @IdRes
    public static final int tv_woman = 2131299034;
    @IdRes
    public static final int tv_word_length = 2131299035;
    @IdRes
    public static final int tv_work_time = 2131299036;
    @IdRes
    public static final int tv_worth = 2131299037;
    @IdRes
    public static final int tv_write_off = 2131299038;
    @IdRes
    public static final int tv_write_off_title = 2131299039;
    @IdRes
    public static final int tv_ws_tip = 2131299040;
    @IdRes
    public static final int tv_yuanfen = 2131299041;
    @IdRes
    public static final int tv_yuanfen_empty = 2131299042;
    @IdRes
    public static final int tv_yuanfen_name = 2131299043;
    @IdRes
    public static final int tv_yuanfen_self_labels = 2131299044;
    @IdRes
    public static final int tv_yuanfen_sign = 2131299045;
    /**
     * txt_base is 2131299046. Several txt_*_info fields from here on are blank finals that
     * interleave with inline constants.
     */
    @IdRes
    public static final int txt_base = 2131299046;
    public static final int txt_base_info;
    @IdRes
    public static final int txt_download_name = 2131299048;
    @IdRes
    public static final int txt_http = 2131299049;
    /**
     * txt_http_info gets 2131299050 from the static block, one above txt_http (2131299049).
     */
    public static final int txt_http_info;
    @IdRes
    public static final int txt_ping = 2131299051;
    /**
     * txt_ping_info, txt_ping_result and txt_ping_result_baidu are three blank finals assigned
     * 2131299052, 2131299053 and 2131299054. They follow txt_ping (2131299051) and precede
     * txt_push_notify_desc (2131299055).
     */
    public static final int txt_ping_info;
    public static final int txt_ping_result;
    public static final int txt_ping_result_baidu;
    @IdRes
    public static final int txt_push_notify_desc = 2131299055;
    @IdRes
    public static final int txt_push_notify_title = 2131299056;
    @IdRes
    public static final int txt_toast_message = 2131299057;
    @IdRes
    public static final int txt_top_center = 2131299058;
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
    @IdRes
    public static final int txt_ws = 2131299066;
    /**
     * txt_ws_info gets 2131299067 from the static block, one above txt_ws (2131299066) and one
     * below type_16_9 (2131299068).
     */
    public static final int txt_ws_info;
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
    public static final int user_recyclerview = 2131299088;
    @IdRes
    public static final int v_bottom = 2131299089;
    @IdRes
    public static final int v_divider = 2131299090;
    @IdRes
    public static final int v_follow_line_material = 2131299091;
    @IdRes
    public static final int v_foreground = 2131299092;
    @IdRes
    public static final int v_line = 2131299093;
    @IdRes
    public static final int v_line1 = 2131299094;
    @IdRes
    public static final int v_line2 = 2131299095;
    @IdRes
    public static final int v_line_1 = 2131299096;
    @IdRes
    public static final int v_line_2 = 2131299097;
    @IdRes
    public static final int v_line_3 = 2131299098;
    @IdRes
    public static final int v_line_bottom_top = 2131299099;
    @IdRes
    public static final int v_material_line_manager = 2131299100;
    @IdRes
    public static final int v_placeholder = 2131299101;
    @IdRes
    public static final int v_time_line_location = 2131299102;
    @IdRes
    public static final int v_v = 2131299103;
    @IdRes
    public static final int verificationcodeview = 2131299104;
    @IdRes
    public static final int version_layout = 2131299105;
    @IdRes
    public static final int version_textview = 2131299106;
    @IdRes
    public static final int vertical = 2131299107;
    @IdRes
    public static final int vew_line = 2131299108;
    @IdRes
    public static final int video = 2131299109;
    @IdRes
    public static final int video_line = 2131299110;
    /**
     * video_play_preview is 2131299111. video_play_widget, next, is a blank final.
     */
    @IdRes
    public static final int video_play_preview = 2131299111;
    /**
     * video_play_widget is assigned 2131299112 in the static block, between video_play_preview
     * (2131299111) and video_view (2131299113).
     */
    public static final int video_play_widget;
    @IdRes
    public static final int video_view = 2131299113;
    @IdRes
    public static final int video_view_container = 2131299114;
    @IdRes
    public static final int view = 2131299115;
    @IdRes
    public static final int viewBorder = 2131299116;
    @IdRes
    public static final int view_bg = 2131299117;
    @IdRes
    public static final int view_black_list = 2131299118;
    @IdRes
    public static final int view_bottom = 2131299119;
    @IdRes
    public static final int view_bottom_line = 2131299120;
    @IdRes
    public static final int view_call_answer = 2131299121;
    @IdRes
    public static final int view_center = 2131299122;
    @IdRes
    public static final int view_click = 2131299123;
    @IdRes
    public static final int view_count_tag = 2131299124;
    @IdRes
    public static final int view_dissolution_family = 2131299125;
    @IdRes
    public static final int view_family_join_condition = 2131299126;
    @IdRes
    public static final int view_forbidden = 2131299127;
    @IdRes
    public static final int view_holder_item_view_id = 2131299128;
    @IdRes
    public static final int view_holder_view_id = 2131299129;
    @IdRes
    public static final int view_index_tag = 2131299130;
    @IdRes
    public static final int view_item_root = 2131299131;
    @IdRes
    public static final int view_left = 2131299132;
    @IdRes
    public static final int view_line = 2131299133;
    @IdRes
    public static final int view_line1 = 2131299134;
    @IdRes
    public static final int view_line2 = 2131299135;
    @IdRes
    public static final int view_line_split = 2131299136;
    @IdRes
    public static final int view_line_top = 2131299137;
    @IdRes
    public static final int view_line_top_bg1 = 2131299138;
    @IdRes
    public static final int view_line_top_bg2 = 2131299139;
    @IdRes
    public static final int view_live_pk = 2131299140;
    @IdRes
    public static final int view_medal_top_click = 2131299141;
    @IdRes
    public static final int view_more_point = 2131299142;
    @IdRes
    public static final int view_offset_helper = 2131299143;
    @IdRes
    public static final int view_other_cover = 2131299144;
    @IdRes
    public static final int view_overlay = 2131299145;
    @IdRes
    public static final int view_pk_center = 2131299146;
    @IdRes
    public static final int view_red_point = 2131299147;
    @IdRes
    public static final int view_report = 2131299148;
    @IdRes
    public static final int view_right = 2131299149;
    @IdRes
    public static final int view_send_gift = 2131299150;
    @IdRes
    public static final int view_small_dialog = 2131299151;
    @IdRes
    public static final int view_speed_dating = 2131299152;
    @IdRes
    public static final int view_tag = 2131299153;
    @IdRes
    public static final int view_top_bg = 2131299154;
    @IdRes
    public static final int view_top_gap = 2131299155;
    /**
     * view_top_left is a blank final set to 2131299156, between view_top_gap (2131299155) and
     * view_top_line (2131299157). It is separate from top_view_left (2131298263), which is an
     * inline constant.
     */
    public static final int view_top_left;
    @IdRes
    public static final int view_top_line = 2131299157;
    /**
     * view_top_right is a blank final set to 2131299158, between view_top_line (2131299157) and
     * view_topic_bg (2131299159).
     */
    public static final int view_top_right;
    @IdRes
    public static final int view_topic_bg = 2131299159;
    @IdRes
    public static final int view_topinfo = 2131299160;
    @IdRes
    public static final int view_trans_bg = 2131299161;
    @IdRes
    public static final int view_transfer_family = 2131299162;
    @IdRes
    public static final int view_tree_lifecycle_owner = 2131299163;
    @IdRes
    public static final int view_tree_saved_state_registry_owner = 2131299164;
    @IdRes
    public static final int view_tree_view_model_store_owner = 2131299165;
    @IdRes
    public static final int view_video_cover = 2131299166;
    @IdRes
    public static final int view_video_function = 2131299167;
    @IdRes
    public static final int view_voice_line = 2131299168;
    @IdRes
    public static final int view_ws_tip = 2131299169;
    /**
     * viewpager is a blank final set to 2131299170 in the static block. It is a different id from
     * vp (2131299181) and vp2 (2131299182).
     */
    public static final int viewpager;
    @IdRes
    public static final int vip_online_notice = 2131299171;
    @IdRes
    public static final int visible = 2131299172;
    @IdRes
    public static final int visible_removing_fragment_view_tag = 2131299173;
    @IdRes
    public static final int visitor_sb_mode = 2131299174;
    /**
     * lantaRen sits outside name order, between visitor_sb_mode (2131299174) and voice_record_view
     * (2131299176). Its value, 2131299175, still follows declaration order.
     */
    @IdRes
    public static final int lantaRen = 2131299175;
    @IdRes
    public static final int voice_record_view = 2131299176;
    @IdRes
    public static final int voice_room_gift_micnum = 2131299177;
    @IdRes
    public static final int voice_room_view = 2131299178;
    @IdRes
    public static final int voice_top_view = 2131299179;
    /**
     * lantaren_setting_view is 2131299180, between voice_top_view (2131299179) and vp
     * (2131299181). It is distinct from lantaRen despite the shared stem.
     */
    @IdRes
    public static final int lantaren_setting_view = 2131299180;
    @IdRes
    public static final int vp = 2131299181;
    @IdRes
    public static final int vp2 = 2131299182;
    @IdRes
    public static final int vp_banner = 2131299183;
    @IdRes
    public static final int vp_container_main = 2131299184;
    @IdRes
    public static final int vp_container_main_dynamic = 2131299185;
    @IdRes
    public static final int vp_emoticon = 2131299186;
    @IdRes
    public static final int vtv_voice = 2131299187;
    /**
     * widget through widget_userdetail, except widget_photo_pager and widget_web, are blank
     * finals. The static block gives them 2131299188 to 2131299196, skipping 2131299193, which
     * widget_photo_pager holds as an inline constant.
     */
    public static final int widget;
    public static final int widget_finish_live;
    public static final int widget_finish_see_live;
    public static final int widget_live;
    public static final int widget_phonelogin;
    /**
     * widget_photo_pager is an inline constant, 2131299193, set between the blank finals
     * widget_phonelogin (2131299192) and widget_see_live (2131299194).
     */
    @IdRes
    public static final int widget_photo_pager = 2131299193;
    public static final int widget_see_live;
    public static final int widget_teenagers_status;
    @IdRes
    public static final int widget_userdetail;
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
    @IdRes
    public static final int wrapper_controls = 2131299203;
    @IdRes
    public static final int wrapper_reset_rotate = 2131299204;
    @IdRes
    public static final int wrapper_rotate_by_angle = 2131299205;
    @IdRes
    public static final int wrapper_states = 2131299206;
    @IdRes
    public static final int wrtv_tag_four = 2131299207;
    @IdRes
    public static final int wrtv_tag_one = 2131299208;
    @IdRes
    public static final int wrtv_tag_three = 2131299209;
    @IdRes
    public static final int wrtv_tag_two = 2131299210;
    @IdRes
    public static final int wrtv_tag_zero = 2131299211;
    @IdRes
    public static final int yuanfen_tv_counter = 2131299212;
    @IdRes
    public static final int zero_corner_chip = 2131299213;
    /**
     * zhubo_live_video holds 2131299214, the largest value in this class. An id declared after it
     * would continue from there.
     */
    @IdRes
    public static final int zhubo_live_video = 2131299214;

    // Assigned here rather than inline so these ids are not compile-time constants.
    static {
        // These assignments run once, in order, when R$id is initialized. Initialization happens
        // on the first read of any of these non-constant fields, whereas reading an inline
        // constant such as Accordion does not trigger it. No statement reads another field, so
        // their order does not affect the result. Each blank final must be assigned exactly once;
        // assigning a field twice, or not at all, is a compile error.
        btn_refresh = 2131296518;
        btn_test = 2131296519;
        btn_top_left = 2131296520;
        btn_top_right = 2131296521;
        // create_widget's value, 2131296636, is the only one in this block between the btn_* group
        // and guide_view. Each value here matches the gap left at the field's declaration.
        create_widget = 2131296636;
        guide_view = 2131296815;
        iv_question = 2131297184;
        iv_title_back = 2131297276;
        iv_top_left = 2131297285;
        mine_widget = 2131297560;
        pb_ping_progress = 2131297644;
        pb_ping_wait = 2131297645;
        preview_widget = 2131297690;
        // rl_guard receives 2131297812 here, the value its declared neighbours rl_goto_chat and
        // rl_guest leave between them.
        rl_guard = 2131297812;
        slidingTabLayout = 2131298072;
        svga = 2131298128;
        tv_logout_teenagers = 2131298662;
        tv_text = 2131298929;
        txt_base_info = 2131299047;
        txt_http_info = 2131299050;
        // The three ping-related fields take three consecutive values, 2131299052 to 2131299054,
        // in the same order they are declared above.
        txt_ping_info = 2131299052;
        txt_ping_result = 2131299053;
        txt_ping_result_baidu = 2131299054;
        txt_ws_info = 2131299067;
        video_play_widget = 2131299112;
        view_top_left = 2131299156;
        view_top_right = 2131299158;
        viewpager = 2131299170;
        // From widget to widget_userdetail the values run 2131299188 to 2131299196 but jump from
        // 2131299192 to 2131299194, because widget_photo_pager keeps 2131299193 as an inline
        // constant.
        widget = 2131299188;
        widget_finish_live = 2131299189;
        widget_finish_see_live = 2131299190;
        widget_live = 2131299191;
        widget_phonelogin = 2131299192;
        widget_see_live = 2131299194;
        widget_teenagers_status = 2131299195;
        widget_userdetail = 2131299196;
    }

    /**
     * The constructor is private and empty, so no code outside this class can create an instance;
     * everything above is static and needs none.
     */
    private R$id() {
    }
}
