/*
 * Gives each string resource name a fixed integer ID, one public static final int per name, so
 * other code can refer to a string through a field instead of a raw number. The class has no
 * mutable state and no methods, and the private constructor allows no instances, so the static
 * fields are the only way in. Every initializer is a constant expression, so javac copies each
 * value into the classes that read it. A changed value therefore reaches a caller only after that
 * caller is recompiled as well.
 */
package k.i.w.i.m.chatmenu;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated. The $ is an ordinary identifier character here, so callers write R$string.name to
 * reach a field. Each field is a compile-time constant, so it can serve as a switch case label or
 * an annotation element, where the compiler rejects a plain int variable.
 */
public final class R$string {
  /**
   * This is the lowest value in the class. As a signed int, 0x7f120000 is 127 × 16777216 + 18 ×
   * 65536 = 2131886080. That is below Integer.MAX_VALUE (2147483647), so the IDs are positive and
   * ordinary int comparison and sorting order them correctly without any unsigned handling.
   */
  public static final int abc_action_bar_home_description = 0x7f120000;

  /**
   * Neighbouring fields often differ by exactly one, as here: 0x7f120001 follows 0x7f120000. The
   * upper sixteen bits, 0x7f12, are the same in every field of this file. Only the lower half
   * changes, rising from 0x0000 at the top to 0x0450 at the bottom.
   */
  public static final int abc_action_bar_up_description = 0x7f120001;

  public static final int abc_action_menu_overflow_description = 0x7f120002;

  /**
   * Because this constant is inlined at each use, the bytecode of a caller holds the literal
   * 0x7f120003 rather than a reference to this field. A debugger or a bytecode search of that
   * caller therefore shows the number, not the name abc_action_mode_done.
   */
  public static final int abc_action_mode_done = 0x7f120003;

  public static final int abc_activity_chooser_view_see_all = 0x7f120004;

  public static final int abc_activitychooserview_choose_application = 0x7f120005;

  /**
   * Two fields that differ only in one word still carry separate values: abc_capital_off is
   * 0x7f120006 and abc_capital_on is 0x7f120007. Picking one for the other compiles without
   * complaint, so a wrong choice is caught only at run time.
   */
  public static final int abc_capital_off = 0x7f120006;

  public static final int abc_capital_on = 0x7f120007;

  public static final int abc_menu_alt_shortcut_label = 0x7f120008;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f120009;

  public static final int abc_menu_delete_shortcut_label = 0x7f12000a;

  public static final int abc_menu_enter_shortcut_label = 0x7f12000b;

  public static final int abc_menu_function_shortcut_label = 0x7f12000c;

  public static final int abc_menu_meta_shortcut_label = 0x7f12000d;

  public static final int abc_menu_shift_shortcut_label = 0x7f12000e;

  public static final int abc_menu_space_shortcut_label = 0x7f12000f;

  public static final int abc_menu_sym_shortcut_label = 0x7f120010;

  public static final int abc_prepend_shortcut_label = 0x7f120011;

  public static final int abc_search_hint = 0x7f120012;

  public static final int abc_searchview_description_clear = 0x7f120013;

  public static final int abc_searchview_description_query = 0x7f120014;

  public static final int abc_searchview_description_search = 0x7f120015;

  public static final int abc_searchview_description_submit = 0x7f120016;

  public static final int abc_searchview_description_voice = 0x7f120017;

  public static final int abc_shareactionprovider_share_with = 0x7f120018;

  public static final int abc_shareactionprovider_share_with_application = 0x7f120019;

  public static final int abc_toolbar_collapse_description = 0x7f12001a;

  /**
   * Field names are case-sensitive identifiers that callers must spell exactly. This one is
   * spelled ablum, and a reference with any other spelling will not compile.
   */
  public static final int ablum = 0x7f12001b;

  public static final int about_me = 0x7f12001c;

  public static final int access_server_fail = 0x7f12001d;

  public static final int account_security = 0x7f12001e;

  public static final int account_setting = 0x7f12001f;

  /**
   * add_manger holds 0x7f120021, while account_setting just above holds 0x7f12001f, so no field in
   * this class holds 0x7f120020. Code must not derive one ID by adding an offset to a neighbour,
   * because a gap like this makes the sum land on a value no field here declares.
   */
  public static final int add_manger = 0x7f120021;

  public static final int add_remark = 0x7f120022;

  public static final int advertisement = 0x7f120023;

  public static final int after_connection_diamonds_minute = 0x7f120024;

  public static final int age = 0x7f120025;

  public static final int agree_and_continue = 0x7f120026;

  public static final int agree_privacy_policy = 0x7f120027;

  public static final int album_upload_warning = 0x7f120028;

  public static final int alipay_fail = 0x7f120029;

  public static final int alipay_success = 0x7f12002a;

  /**
   * all_users is 0x7f12002c and alipay_success above it is 0x7f12002a, another step of two that
   * skips 0x7f12002b. The order of the fields therefore does not give a value's distance from the
   * first entry.
   */
  public static final int all_users = 0x7f12002c;

  public static final int all_vitality = 0x7f12002d;

  public static final int already_read = 0x7f12002e;

  public static final int androidx_camera_default_config_provider = 0x7f12002f;

  public static final int app_name = 0x7f120030;

  public static final int appbar_scrolling_view_behavior = 0x7f120031;

  /**
   * at holds 0x7f120033 while appbar_scrolling_view_behavior holds 0x7f120031. The step of two
   * again leaves one value between them that no field here carries.
   */
  public static final int at = 0x7f120033;

  public static final int audio = 0x7f120034;

  public static final int audio_invite = 0x7f120035;

  public static final int audio_price = 0x7f120036;

  public static final int audio_router_earpiece = 0x7f120037;

  public static final int audio_router_headset = 0x7f120038;

  public static final int audio_router_speakerphone = 0x7f120039;

  /**
   * auth_requirements_detail is 0x7f12003b and audio_router_speakerphone just above is 0x7f120039.
   * Counting fields from the top therefore gives a different number than subtracting values.
   */
  public static final int auth_requirements_detail = 0x7f12003b;

  public static final int auth_submit = 0x7f12003c;

  public static final int auto_adopt = 0x7f12003e;

  /**
   * banner_adapter_null_error jumps from the 0x7f12003e of auto_adopt to 0x7f12005c, a step of
   * 0x1e, which is 30. An array indexed by the low half would need 0x451 = 1105 slots to cover
   * 0x0000 through 0x0450. The class declares 743 fields, so 362 of those slots would match no
   * field, and a map keyed by ID fits better.
   */
  public static final int banner_adapter_null_error = 0x7f12005c;

  /**
   * bind_mobile_warning rises from 0x7f12005c to 0x7f12007a, a second step of 30 in a row. Loops
   * that walk the values by adding one will pass through many numbers that belong to no field in
   * this class.
   */
  public static final int bind_mobile_warning = 0x7f12007a;

  public static final int bind_phone = 0x7f12007b;

  public static final int bind_weixin = 0x7f12007d;

  public static final int binded = 0x7f12007e;

  public static final int blacklist = 0x7f12007f;

  public static final int bottom_sheet_behavior = 0x7f120080;

  public static final int bottomsheet_action_expand_halfway = 0x7f120081;

  public static final int btn_open_net = 0x7f120082;

  public static final int btn_open_net_cancel = 0x7f120083;

  public static final int bug_suggestions = 0x7f120084;

  public static final int call_connect_fail = 0x7f120085;

  public static final int call_connected = 0x7f120086;

  public static final int call_connecting = 0x7f120087;

  public static final int call_dialog_timeout_cal = 0x7f120088;

  public static final int call_dialog_uid = 0x7f120089;

  public static final int call_duration_hour = 0x7f12008a;

  public static final int call_duration_minute = 0x7f12008b;

  public static final int call_duration_second = 0x7f12008c;

  /**
   * The fields from call_connect_fail down to call_voice_begin run from 0x7f120085 to 0x7f12009c
   * without a break, 24 values in 24 fields. Such stretches are common but not guaranteed, as the
   * gap right after them shows.
   */
  public static final int call_error = 0x7f12008d;

  public static final int call_join_channel_fail = 0x7f12008e;

  public static final int call_join_channel_warn = 0x7f12008f;

  public static final int call_now = 0x7f120090;

  public static final int call_operate_fail = 0x7f120091;

  public static final int call_quality_bad = 0x7f120092;

  public static final int call_quality_down = 0x7f120093;

  public static final int call_quality_good = 0x7f120094;

  public static final int call_quality_unknow = 0x7f120095;

  public static final int call_reconnecting = 0x7f120096;

  public static final int call_record = 0x7f120097;

  public static final int call_timeout = 0x7f120098;

  public static final int call_user_leave = 0x7f120099;

  public static final int call_user_video_muted = 0x7f12009a;

  public static final int call_user_video_muted_cancel = 0x7f12009b;

  public static final int call_voice_begin = 0x7f12009c;

  /**
   * camera_pop_album is 0x7f1200a1 after call_voice_begin at 0x7f12009c, a step of five that
   * leaves four values with no field.
   */
  public static final int camera_pop_album = 0x7f1200a1;

  public static final int camera_pop_camera = 0x7f1200a2;

  public static final int camera_pop_cancel = 0x7f1200a3;

  public static final int camera_pop_normal = 0x7f1200a4;

  /**
   * cancel is 0x7f1200a5 and cancle further down is 0x7f1200a9. They are separate fields with
   * separate IDs despite the close spelling, and a caller gets whichever one it names.
   */
  public static final int cancel = 0x7f1200a5;

  public static final int cancel_follow = 0x7f1200a6;

  public static final int cancel_forbidden = 0x7f1200a7;

  public static final int cancel_top = 0x7f1200a8;

  public static final int cancle = 0x7f1200a9;

  /**
   * certif_photo is 0x7f1200ab and cancle above is 0x7f1200a9, skipping 0x7f1200aa.
   */
  public static final int certif_photo = 0x7f1200ab;

  public static final int certif_requirements = 0x7f1200ac;

  public static final int certification_immediately = 0x7f1200ad;

  public static final int character_counter_content_description = 0x7f1200af;

  public static final int character_counter_overflowed_content_description = 0x7f1200b0;

  public static final int character_counter_pattern = 0x7f1200b1;

  public static final int charm_or_fortune_level = 0x7f1200b2;

  public static final int chat = 0x7f1200b3;

  public static final int chat_price = 0x7f1200b4;

  public static final int cheat = 0x7f1200b5;

  public static final int check = 0x7f1200b6;

  public static final int chip_text = 0x7f1200b7;

  public static final int clear_cache = 0x7f1200b8;

  public static final int clear_cache_success = 0x7f1200b9;

  public static final int clear_message = 0x7f1200ba;

  public static final int clear_text_end_icon_content_description = 0x7f1200bb;

  public static final int close = 0x7f1200bc;

  public static final int coin_exchange_diamond = 0x7f1200be;

  public static final int commit = 0x7f1200bf;

  public static final int commit_audit = 0x7f1200c0;

  public static final int common_words = 0x7f1200c1;

  /**
   * confirm holds 0x7f1200c3. Fields such as hms_confirm (0x7f12016d), mtrl_picker_confirm
   * (0x7f12025f) and picture_confirm (0x7f1202dc) each carry their own value, so replacing one
   * with another changes which resource is addressed.
   */
  public static final int confirm = 0x7f1200c3;

  public static final int confirm_clear_cache = 0x7f1200c4;

  public static final int confirm_clear_message = 0x7f1200c5;

  public static final int confirm_delete_this_image = 0x7f1200c6;

  public static final int confirm_logoff = 0x7f1200c8;

  public static final int connecting = 0x7f1200ca;

  public static final int content_suggestions = 0x7f1200cb;

  public static final int continue_disagree_privacy_policy = 0x7f1200cc;

  public static final int continue_orders = 0x7f1200cd;

  public static final int conversation = 0x7f1200ce;

  public static final int copy = 0x7f1200cf;

  public static final int copy_success = 0x7f1200d0;

  public static final int cover_video_text_four = 0x7f1200d1;

  public static final int cover_video_text_one = 0x7f1200d2;

  public static final int cover_video_text_three = 0x7f1200d3;

  public static final int cover_video_text_two = 0x7f1200d4;

  public static final int create_dynamic_waring = 0x7f1200d5;

  public static final int create_family = 0x7f1200d6;

  public static final int create_family_warring = 0x7f1200d7;

  public static final int crop_cancel = 0x7f1200d8;

  public static final int crop_loding = 0x7f1200d9;

  public static final int crop_submit = 0x7f1200da;

  public static final int crop_title = 0x7f1200db;

  public static final int cruel_refused_to = 0x7f1200dc;

  public static final int current_avatar = 0x7f1200dd;

  /**
   * default_avatar_bgcolor is 0x7f1200df after current_avatar at 0x7f1200dd, leaving 0x7f1200de
   * with no field here.
   */
  public static final int default_avatar_bgcolor = 0x7f1200df;

  public static final int define_roundedimageview = 0x7f1200e0;

  public static final int delete = 0x7f1200e1;

  public static final int delete_chat = 0x7f1200e3;

  public static final int delete_image = 0x7f1200e4;

  public static final int dialog_ad = 0x7f1200e5;

  /**
   * dialog_title_err_net is 0x7f1200eb and dialog_ad just above is 0x7f1200e5. That is a step of
   * six, so five consecutive values between them belong to no field in this class.
   */
  public static final int dialog_title_err_net = 0x7f1200eb;

  public static final int diamonds = 0x7f1200ec;

  public static final int diamonds_minute = 0x7f1200ed;

  public static final int dice = 0x7f1200ee;

  public static final int disagree_privacy_policy = 0x7f1200ef;

  public static final int dissemination_pornography_violence = 0x7f1200f0;

  public static final int dkplayer_continue_play = 0x7f1200f1;

  public static final int dkplayer_lock_tip = 0x7f1200f2;

  public static final int dkplayer_locked = 0x7f1200f3;

  public static final int dkplayer_unlocked = 0x7f1200f4;

  public static final int dkplayer_wifi_tip = 0x7f1200f5;

  public static final int duration = 0x7f1200f6;

  public static final int dynamic = 0x7f1200f7;

  public static final int dynamic_reply = 0x7f1200f8;

  public static final int edit_avatar = 0x7f1200f9;

  public static final int edit_avatar_tips = 0x7f1200fb;

  public static final int embrace = 0x7f1200fc;

  /**
   * empty is 0x7f1200fe after embrace at 0x7f1200fc. Only the name is special: its value is an
   * ordinary positive int like the rest.
   */
  public static final int empty = 0x7f1200fe;

  public static final int encounter = 0x7f1200ff;

  public static final int error_get_data_fail = 0x7f120100;

  public static final int error_icon_content_description = 0x7f120101;

  public static final int error_request_fail = 0x7f120102;

  public static final int error_request_timeout = 0x7f120103;

  public static final int exit_app = 0x7f120104;

  public static final int expenditure_diamonds = 0x7f120105;

  public static final int experience_suggestions = 0x7f120106;

  public static final int exposed_dropdown_menu_content_description = 0x7f120107;

  public static final int fab_transformation_scrim_behavior = 0x7f120108;

  public static final int fab_transformation_sheet_behavior = 0x7f120109;

  public static final int family = 0x7f12010a;

  public static final int family_kickout = 0x7f12010b;

  public static final int family_voice_room_close_mic = 0x7f12010c;

  public static final int family_voice_room_down_mic = 0x7f12010d;

  public static final int family_voice_room_invite_mic = 0x7f12010e;

  public static final int family_voice_room_kic_mic = 0x7f12010f;

  public static final int family_voice_room_open_mic = 0x7f120110;

  public static final int family_voice_room_up_mic = 0x7f120111;

  public static final int feature_suggestions = 0x7f120112;

  public static final int fee_setting = 0x7f120113;

  public static final int fee_setting_warning1 = 0x7f120114;

  public static final int fee_setting_warning2 = 0x7f120115;

  public static final int fee_setting_warning3 = 0x7f120116;

  public static final int fee_stay_tip = 0x7f120117;

  public static final int feed_forbidden = 0x7f120118;

  public static final int feed_unforbidden = 0x7f120119;

  public static final int feedback = 0x7f12011a;

  /**
   * fetch_again is 0x7f120122 and feedback above is 0x7f12011a. The difference of eight leaves
   * seven values between them that no field here holds.
   */
  public static final int fetch_again = 0x7f120122;

  public static final int find_big_image = 0x7f120123;

  public static final int find_data = 0x7f120124;

  public static final int finish = 0x7f120125;

  public static final int follow = 0x7f120126;

  public static final int forbidden = 0x7f120127;

  public static final int forward = 0x7f120128;

  public static final int friday = 0x7f120129;

  /**
   * get_user_info_fail is 0x7f120131 after friday at 0x7f120129, again a step of eight.
   */
  public static final int get_user_info_fail = 0x7f120131;

  public static final int get_verification_code_fail = 0x7f120132;

  public static final int get_voice_dialog_accept_fail = 0x7f120133;

  public static final int get_voice_dialog_fail = 0x7f120134;

  public static final int get_voice_dialog_wait = 0x7f120135;

  /**
   * gift is 0x7f12013e while get_voice_dialog_wait is 0x7f120135, a step of nine.
   */
  public static final int gift = 0x7f12013e;

  public static final int gift_anmim_streamer_send = 0x7f12013f;

  public static final int gift_tip = 0x7f120141;

  public static final int give = 0x7f120142;

  public static final int goddess_setting = 0x7f120143;

  public static final int good_luck = 0x7f120144;

  public static final int got_it = 0x7f120145;

  /**
   * guessing_game is 0x7f12014a after got_it at 0x7f120145, a step of five.
   */
  public static final int guessing_game = 0x7f12014a;

  public static final int had_problem_contact_online_service = 0x7f12014b;

  public static final int had_problem_to_auth = 0x7f12014c;

  public static final int have_try = 0x7f12014e;

  public static final int help_center = 0x7f120154;

  public static final int hi_everybody = 0x7f120156;

  public static final int hide_access_record = 0x7f120157;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f120158;

  public static final int hide_cupid = 0x7f120159;

  public static final int hide_distance = 0x7f12015a;

  public static final int hide_guardian = 0x7f12015b;

  public static final int hide_living_enter = 0x7f12015c;

  public static final int hide_my_gift = 0x7f12015d;

  public static final int hide_my_guard = 0x7f12015e;

  public static final int hide_ranking = 0x7f12015f;

  public static final int hide_rich_charm = 0x7f120160;

  public static final int hide_throw_ball = 0x7f120161;

  public static final int high_beaty = 0x7f120162;

  /**
   * The fields from hms_abort through hms_update_title run from 0x7f120163 to 0x7f120180, which is
   * 30 consecutive values for 30 names. The gap that follows shows that a run never carries on
   * past its own end.
   */
  public static final int hms_abort = 0x7f120163;

  public static final int hms_abort_message = 0x7f120164;

  public static final int hms_base_google = 0x7f120165;

  public static final int hms_base_vmall = 0x7f120166;

  public static final int hms_bindfaildlg_message = 0x7f120167;

  public static final int hms_bindfaildlg_title = 0x7f120168;

  public static final int hms_cancel = 0x7f120169;

  public static final int hms_check_failure = 0x7f12016a;

  public static final int hms_check_no_update = 0x7f12016b;

  public static final int hms_checking = 0x7f12016c;

  public static final int hms_confirm = 0x7f12016d;

  public static final int hms_download_failure = 0x7f12016e;

  public static final int hms_download_no_space = 0x7f12016f;

  public static final int hms_download_retry = 0x7f120170;

  public static final int hms_downloading = 0x7f120171;

  public static final int hms_downloading_loading = 0x7f120172;

  public static final int hms_downloading_new = 0x7f120173;

  public static final int hms_gamebox_name = 0x7f120174;

  public static final int hms_install = 0x7f120175;

  public static final int hms_install_message = 0x7f120176;

  public static final int hms_push_channel = 0x7f120177;

  public static final int hms_push_google = 0x7f120178;

  public static final int hms_push_vmall = 0x7f120179;

  public static final int hms_retry = 0x7f12017a;

  public static final int hms_update = 0x7f12017b;

  public static final int hms_update_continue = 0x7f12017c;

  public static final int hms_update_message = 0x7f12017d;

  public static final int hms_update_message_new = 0x7f12017e;

  public static final int hms_update_nettype = 0x7f12017f;

  public static final int hms_update_title = 0x7f120180;

  /**
   * i_love_you is 0x7f120192 and hms_update_title above is 0x7f120180, a step of 0x12, which is
   * 18.
   */
  public static final int i_love_you = 0x7f120192;

  public static final int icon_content_description = 0x7f120193;

  public static final int id_number_is_wrong = 0x7f120194;

  public static final int image = 0x7f120196;

  public static final int increase_success_probability = 0x7f120198;

  public static final int indicator_color_error = 0x7f120199;

  public static final int invite_ta_to_talk_immediately = 0x7f12019f;

  public static final int invite_ta_to_talk_immediately_audio = 0x7f1201a0;

  public static final int invite_u_to_audio = 0x7f1201a1;

  public static final int invite_u_to_video = 0x7f1201a2;

  public static final int invite_video_call = 0x7f1201a3;

  public static final int is_follow_other = 0x7f1201a4;

  public static final int is_living_room = 0x7f1201a5;

  public static final int item_view_role_description = 0x7f1201a6;

  public static final int kickout_voice_room = 0x7f1201a8;

  public static final int last_page = 0x7f1201a9;

  public static final int last_refresh = 0x7f1201aa;

  public static final int launcher_experience = 0x7f1201ab;

  public static final int launcher_permissions_reminder = 0x7f1201ac;

  /**
   * library_roundedimageview_author is 0x7f1201b4 after launcher_permissions_reminder at
   * 0x7f1201ac, a step of eight.
   */
  public static final int library_roundedimageview_author = 0x7f1201b4;

  public static final int library_roundedimageview_authorWebsite = 0x7f1201b5;

  public static final int library_roundedimageview_isOpenSource = 0x7f1201b6;

  public static final int library_roundedimageview_libraryDescription = 0x7f1201b7;

  public static final int library_roundedimageview_libraryName = 0x7f1201b8;

  public static final int library_roundedimageview_libraryVersion = 0x7f1201b9;

  public static final int library_roundedimageview_libraryWebsite = 0x7f1201ba;

  public static final int library_roundedimageview_licenseId = 0x7f1201bb;

  public static final int library_roundedimageview_repositoryLink = 0x7f1201bc;

  public static final int lightening = 0x7f1201bd;

  public static final int live = 0x7f1201be;

  /**
   * living_certif is 0x7f1201d4 while live just above is 0x7f1201be. The step of 0x16, which is
   * 22, leaves 21 values between them with no field.
   */
  public static final int living_certif = 0x7f1201d4;

  public static final int loading = 0x7f1201d5;

  public static final int loading_finish = 0x7f1201d6;

  public static final int login = 0x7f1201d7;

  public static final int login_express_agreement = 0x7f1201d8;

  public static final int login_express_agreement_need_check = 0x7f1201d9;

  public static final int login_fail = 0x7f1201da;

  public static final int login_tip = 0x7f1201dc;

  public static final int logining = 0x7f1201dd;

  public static final int logout = 0x7f1201de;

  public static final int love_flower = 0x7f1201e0;

  public static final int make_friend = 0x7f1201e4;

  public static final int makes_you_popular_because_real = 0x7f1201e5;

  /**
   * male_open_system_notice_tip is 0x7f12022b and makes_you_popular_because_real above is
   * 0x7f1201e5. The difference is 0x46, which is 70, so a range test such as id <=
   * makes_you_popular_because_real does not stop just short of this entry.
   */
  public static final int male_open_system_notice_tip = 0x7f12022b;

  public static final int manager_auth = 0x7f12022d;

  public static final int material_clock_display_divider = 0x7f12022f;

  public static final int material_clock_toggle_content_description = 0x7f120230;

  public static final int material_hour_selection = 0x7f120231;

  public static final int material_hour_suffix = 0x7f120232;

  public static final int material_minute_selection = 0x7f120233;

  public static final int material_minute_suffix = 0x7f120234;

  public static final int material_motion_easing_accelerated = 0x7f120235;

  public static final int material_motion_easing_decelerated = 0x7f120236;

  public static final int material_motion_easing_emphasized = 0x7f120237;

  public static final int material_motion_easing_linear = 0x7f120238;

  public static final int material_motion_easing_standard = 0x7f120239;

  public static final int material_slider_range_end = 0x7f12023a;

  public static final int material_slider_range_start = 0x7f12023b;

  public static final int material_timepicker_am = 0x7f12023c;

  public static final int material_timepicker_clock_mode_description = 0x7f12023d;

  public static final int material_timepicker_hour = 0x7f12023e;

  public static final int material_timepicker_minute = 0x7f12023f;

  public static final int material_timepicker_pm = 0x7f120240;

  public static final int material_timepicker_select_time = 0x7f120241;

  public static final int material_timepicker_text_input_mode_description = 0x7f120242;

  public static final int meanwhile_pull_black = 0x7f120243;

  public static final int members_list = 0x7f120244;

  public static final int message = 0x7f120245;

  public static final int micro_channel_installed = 0x7f120246;

  public static final int miss_you = 0x7f120247;

  /**
   * monday is 0x7f120251 after miss_you at 0x7f120247, a step of ten.
   */
  public static final int monday = 0x7f120251;

  public static final int move_up_cancel = 0x7f120255;

  public static final int move_up_cancel_recording = 0x7f120256;

  public static final int mtrl_badge_numberless_content_description = 0x7f120257;

  public static final int mtrl_chip_close_icon_content_description = 0x7f120258;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f120259;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f12025a;

  public static final int mtrl_picker_a11y_next_month = 0x7f12025b;

  public static final int mtrl_picker_a11y_prev_month = 0x7f12025c;

  public static final int mtrl_picker_announce_current_selection = 0x7f12025d;

  public static final int mtrl_picker_cancel = 0x7f12025e;

  public static final int mtrl_picker_confirm = 0x7f12025f;

  public static final int mtrl_picker_date_header_selected = 0x7f120260;

  public static final int mtrl_picker_date_header_title = 0x7f120261;

  public static final int mtrl_picker_date_header_unselected = 0x7f120262;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f120263;

  public static final int mtrl_picker_invalid_format = 0x7f120264;

  public static final int mtrl_picker_invalid_format_example = 0x7f120265;

  public static final int mtrl_picker_invalid_format_use = 0x7f120266;

  public static final int mtrl_picker_invalid_range = 0x7f120267;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f120268;

  public static final int mtrl_picker_out_of_range = 0x7f120269;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f12026a;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f12026b;

  public static final int mtrl_picker_range_header_selected = 0x7f12026c;

  public static final int mtrl_picker_range_header_title = 0x7f12026d;

  public static final int mtrl_picker_range_header_unselected = 0x7f12026e;

  public static final int mtrl_picker_save = 0x7f12026f;

  public static final int mtrl_picker_text_input_date_hint = 0x7f120270;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f120271;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f120272;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f120273;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f120274;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f120275;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f120276;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f120277;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f120278;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f120279;

  public static final int mutual_follow_good_friend = 0x7f12027a;

  public static final int my_album = 0x7f12027b;

  public static final int my_diamond_number = 0x7f12027c;

  /**
   * need_complete_anchor_authentication is 0x7f12027f after my_diamond_number at 0x7f12027c,
   * leaving two values with no field.
   */
  public static final int need_complete_anchor_authentication = 0x7f12027f;

  public static final int net_unable = 0x7f120280;

  public static final int net_unable_open_net_success = 0x7f120281;

  public static final int net_unable_open_netsetting = 0x7f120282;

  public static final int net_unable_open_netsetting_onpage = 0x7f120283;

  public static final int net_unable_opening_net = 0x7f120284;

  public static final int net_unable_prompt = 0x7f120285;

  public static final int new_notification = 0x7f120287;

  public static final int next_no_warn = 0x7f120288;

  public static final int next_time = 0x7f120289;

  public static final int nickname = 0x7f12028a;

  /**
   * no_blacklist is 0x7f12028d and nickname above is 0x7f12028a, a step of three.
   */
  public static final int no_blacklist = 0x7f12028d;

  public static final int no_call_record = 0x7f12028e;

  public static final int no_chat_list_empty = 0x7f12028f;

  public static final int no_data = 0x7f120290;

  public static final int no_groups = 0x7f120291;

  public static final int no_less_8 = 0x7f120292;

  public static final int no_permissions = 0x7f120293;

  public static final int noble_setting = 0x7f120294;

  public static final int nonage = 0x7f120295;

  public static final int notification_setting = 0x7f120296;

  public static final int notify_down = 0x7f120298;

  public static final int notify_down_fail = 0x7f120299;

  public static final int notify_down_install = 0x7f12029a;

  public static final int notify_down_success = 0x7f12029b;

  public static final int notify_time_minute = 0x7f12029c;

  public static final int notify_time_second = 0x7f12029d;

  public static final int notify_you_have_new_message = 0x7f12029e;

  public static final int one_whole_life = 0x7f1202a1;

  public static final int open = 0x7f1202a3;

  public static final int open_disturb_notice = 0x7f1202a4;

  public static final int open_permission = 0x7f1202a6;

  public static final int open_permission_tip = 0x7f1202a7;

  public static final int open_start = 0x7f1202a8;

  public static final int open_top = 0x7f1202a9;

  public static final int operate_too_fast = 0x7f1202aa;

  public static final int opposite_side_close_camera = 0x7f1202ab;

  public static final int other_login_way = 0x7f1202ad;

  public static final int other_report_type = 0x7f1202ae;

  public static final int other_suggestions = 0x7f1202af;

  public static final int p2p_chat_tip = 0x7f1202b0;

  public static final int p2p_chat_tip_auth = 0x7f1202b1;

  public static final int p2p_chat_woman_tip = 0x7f1202b2;

  public static final int p2pvideo = 0x7f1202b3;

  public static final int package_size = 0x7f1202b4;

  public static final int password_toggle_content_description = 0x7f1202b5;

  public static final int path_password_eye = 0x7f1202b6;

  public static final int path_password_eye_mask_strike_through = 0x7f1202b7;

  public static final int path_password_eye_mask_visible = 0x7f1202b8;

  public static final int path_password_strike_through = 0x7f1202b9;

  public static final int pay_result_tip = 0x7f1202ba;

  public static final int perfect = 0x7f1202bb;

  public static final int perfect_information = 0x7f1202bc;

  /**
   * permission_denied is 0x7f1202c1 after perfect_information at 0x7f1202bc, a step of five.
   */
  public static final int permission_denied = 0x7f1202c1;

  public static final int permissions_request = 0x7f1202c2;

  public static final int permissions_request_explain = 0x7f1202c3;

  public static final int permit_manger = 0x7f1202c4;

  public static final int person = 0x7f1202c5;

  public static final int person_number = 0x7f1202c7;

  public static final int phone_isalipayavilible = 0x7f1202c9;

  public static final int phone_isweixinavilible = 0x7f1202ca;

  public static final int phone_login = 0x7f1202cb;

  public static final int phone_number_length_error = 0x7f1202cd;

  public static final int phone_number_not_null = 0x7f1202ce;

  public static final int photo = 0x7f1202cf;

  /**
   * The fields from picture_all_audio to picture_warning run from 0x7f1202d0 to 0x7f12030c without
   * a break, 61 values for 61 names.
   */
  public static final int picture_all_audio = 0x7f1202d0;

  public static final int picture_audio = 0x7f1202d1;

  public static final int picture_audio_empty = 0x7f1202d2;

  public static final int picture_audio_error = 0x7f1202d3;

  public static final int picture_camera = 0x7f1202d4;

  public static final int picture_camera_roll = 0x7f1202d5;

  public static final int picture_camera_roll_num = 0x7f1202d6;

  public static final int picture_cancel = 0x7f1202d7;

  public static final int picture_choose_limit_seconds = 0x7f1202d8;

  public static final int picture_choose_max_seconds = 0x7f1202d9;

  public static final int picture_choose_min_seconds = 0x7f1202da;

  public static final int picture_completed = 0x7f1202db;

  public static final int picture_confirm = 0x7f1202dc;

  public static final int picture_data_exception = 0x7f1202dd;

  public static final int picture_data_null = 0x7f1202de;

  public static final int picture_done = 0x7f1202df;

  public static final int picture_done_front_num = 0x7f1202e0;

  public static final int picture_empty = 0x7f1202e1;

  public static final int picture_empty_audio_title = 0x7f1202e2;

  public static final int picture_empty_title = 0x7f1202e3;

  public static final int picture_error = 0x7f1202e4;

  public static final int picture_gif_tag = 0x7f1202e5;

  public static final int picture_go_setting = 0x7f1202e6;

  public static final int picture_jurisdiction = 0x7f1202e7;

  public static final int picture_know = 0x7f1202e8;

  public static final int picture_long_chart = 0x7f1202e9;

  public static final int picture_message_audio_max_num = 0x7f1202ea;

  public static final int picture_message_max_num = 0x7f1202eb;

  public static final int picture_message_video_max_num = 0x7f1202ec;

  public static final int picture_min_img_num = 0x7f1202ed;

  public static final int picture_min_video_num = 0x7f1202ee;

  public static final int picture_not_crop_data = 0x7f1202ef;

  public static final int picture_original_image = 0x7f1202f0;

  public static final int picture_pause_audio = 0x7f1202f1;

  public static final int picture_photo_camera = 0x7f1202f2;

  public static final int picture_photo_pictures = 0x7f1202f3;

  public static final int picture_photo_recording = 0x7f1202f4;

  public static final int picture_photograph = 0x7f1202f5;

  public static final int picture_play_audio = 0x7f1202f6;

  public static final int picture_please = 0x7f1202f7;

  public static final int picture_please_select = 0x7f1202f8;

  public static final int picture_preview = 0x7f1202f9;

  public static final int picture_preview_image_num = 0x7f1202fa;

  public static final int picture_preview_num = 0x7f1202fb;

  public static final int picture_prompt = 0x7f1202fc;

  public static final int picture_prompt_content = 0x7f1202fd;

  public static final int picture_quit_audio = 0x7f1202fe;

  public static final int picture_record_video = 0x7f1202ff;

  public static final int picture_recording_time_is_short = 0x7f120300;

  public static final int picture_rule = 0x7f120301;

  public static final int picture_save_error = 0x7f120302;

  public static final int picture_save_success = 0x7f120303;

  public static final int picture_select = 0x7f120304;

  public static final int picture_send = 0x7f120305;

  public static final int picture_send_num = 0x7f120306;

  public static final int picture_stop_audio = 0x7f120307;

  public static final int picture_take_picture = 0x7f120308;

  public static final int picture_tape = 0x7f120309;

  public static final int picture_video_error = 0x7f12030a;

  public static final int picture_video_toast = 0x7f12030b;

  public static final int picture_warning = 0x7f12030c;

  public static final int please_add_in_detail = 0x7f12030d;

  public static final int please_add_real_person = 0x7f12030e;

  /**
   * please_input_id_number is 0x7f120310 after please_add_real_person at 0x7f12030e. The
   * please_input_ fields that follow also step by two at times, so their values do not form a
   * solid block.
   */
  public static final int please_input_id_number = 0x7f120310;

  public static final int please_input_name = 0x7f120312;

  public static final int please_input_phone_number = 0x7f120314;

  public static final int please_input_verification_code = 0x7f120315;

  public static final int please_select_age = 0x7f120316;

  public static final int please_select_agreement = 0x7f120317;

  public static final int please_select_designations = 0x7f120318;

  public static final int please_select_gift = 0x7f120319;

  public static final int please_select_hold_identity_authentication_avatar = 0x7f12031a;

  public static final int please_select_identity_authentication_avatar = 0x7f12031b;

  public static final int please_select_min_one_image = 0x7f12031c;

  public static final int please_select_report_image = 0x7f12031d;

  public static final int please_select_report_reason = 0x7f12031e;

  public static final int please_send_verification_code = 0x7f120320;

  public static final int please_start_camera_permission = 0x7f120321;

  public static final int please_start_voice_permission = 0x7f120322;

  public static final int please_write_report_explain = 0x7f120324;

  public static final int press_again_exit = 0x7f120326;

  public static final int press_record = 0x7f120327;

  public static final int press_recording = 0x7f120328;

  public static final int privacy_policy = 0x7f120329;

  public static final int privacy_policy_title_three = 0x7f12032a;

  public static final int privacy_policy_title_two = 0x7f12032b;

  public static final int privacy_setting = 0x7f12032c;

  public static final int private_chat = 0x7f12032d;

  public static final int private_message = 0x7f12032e;

  public static final int pull_black = 0x7f120331;

  public static final int push_cat_body = 0x7f120332;

  public static final int push_cat_head = 0x7f120333;

  public static final int qq_uninstalled = 0x7f120336;

  public static final int qr_invalid = 0x7f120337;

  public static final int rationale_ask = 0x7f120338;

  public static final int rationale_ask_again = 0x7f120339;

  public static final int rationale_audio = 0x7f12033a;

  public static final int rationale_location = 0x7f12033b;

  public static final int rationale_record_video = 0x7f12033c;

  public static final int rationale_settings_dialog_camera = 0x7f12033d;

  public static final int recall = 0x7f12033f;

  public static final int receive_notification = 0x7f120340;

  public static final int recertification = 0x7f120341;

  public static final int record_error = 0x7f120343;

  public static final int record_request_permission = 0x7f120344;

  public static final int record_to_short = 0x7f120345;

  public static final int redeemed = 0x7f120347;

  public static final int redness = 0x7f120348;

  public static final int refresh_header_failed = 0x7f120349;

  public static final int refresh_header_finish = 0x7f12034a;

  public static final int refresh_header_pulldown = 0x7f12034b;

  public static final int refresh_header_refreshing = 0x7f12034c;

  public static final int refresh_header_release = 0x7f12034d;

  public static final int register_or_login_express_agreement = 0x7f12034e;

  public static final int release_cancel = 0x7f12034f;

  public static final int release_cancel_recording = 0x7f120350;

  public static final int release_end = 0x7f120351;

  public static final int release_finsh_recording = 0x7f120352;

  public static final int release_loading = 0x7f120353;

  public static final int relieve = 0x7f120354;

  public static final int reminder = 0x7f120355;

  public static final int remote_audio_mute = 0x7f120356;

  public static final int remote_audio_mute_cancle = 0x7f120357;

  public static final int remove_black_list = 0x7f120358;

  public static final int report = 0x7f120359;

  public static final int report_explain = 0x7f12035a;

  public static final int report_explain_must_fill = 0x7f12035b;

  public static final int report_image = 0x7f12035c;

  public static final int report_info_image = 0x7f12035d;

  public static final int report_info_phone = 0x7f12035e;

  public static final int resend = 0x7f12035f;

  /**
   * saturday is 0x7f120365 while resend above is 0x7f12035f, a step of six.
   */
  public static final int saturday = 0x7f120365;

  public static final int save = 0x7f120366;

  /**
   * Values in this class do not repeat, because they rise steadily down the file. Any two fields
   * can therefore appear as separate case labels in one switch without a duplicate-label error.
   */
  public static final int score_value_not_zero = 0x7f12036a;

  public static final int screenshots_and_photos_of_related_questions = 0x7f12036b;

  public static final int sdk_load_fail = 0x7f12036c;

  public static final int sdk_loading = 0x7f12036d;

  public static final int search = 0x7f12036f;

  public static final int search_menu_title = 0x7f120370;

  public static final int select_feedback_type = 0x7f120375;

  public static final int select_report_reason = 0x7f120376;

  public static final int send_gift = 0x7f120377;

  public static final int send_gift_easy_success = 0x7f120378;

  public static final int send_redpacket = 0x7f120379;

  public static final int send_verification_code = 0x7f12037a;

  public static final int send_verification_code_success = 0x7f12037b;

  public static final int service_tel = 0x7f12037c;

  public static final int set_top = 0x7f12037d;

  public static final int setting = 0x7f12037e;

  public static final int setting_feedback = 0x7f12037f;

  public static final int setting_per_content_location = 0x7f120380;

  public static final int setting_per_content_location_no_phone_status = 0x7f120381;

  public static final int setting_per_content_phone = 0x7f120382;

  public static final int setting_permission_location = 0x7f120383;

  public static final int setting_permission_phone = 0x7f120384;

  public static final int setting_permission_storage = 0x7f120385;

  public static final int setting_permission_storage_text = 0x7f120386;

  public static final int sex = 0x7f120387;

  public static final int shake_notification = 0x7f12038a;

  public static final int share_cancel = 0x7f12038b;

  public static final int share_refused = 0x7f12038c;

  public static final int share_success = 0x7f12038d;

  public static final int simple_privacy_policy = 0x7f12038e;

  public static final int simple_privacy_policy_three = 0x7f12038f;

  public static final int simple_privacy_policy_two = 0x7f120390;

  public static final int simple_user_policy = 0x7f120391;

  public static final int smoothness = 0x7f120393;

  public static final int square = 0x7f120396;

  public static final int srl_component_falsify = 0x7f120397;

  public static final int srl_content_empty = 0x7f120398;

  public static final int srl_footer_failed = 0x7f120399;

  public static final int srl_footer_finish = 0x7f12039a;

  public static final int srl_footer_loading = 0x7f12039b;

  public static final int srl_footer_nothing = 0x7f12039c;

  public static final int srl_footer_pulling = 0x7f12039d;

  public static final int srl_footer_refreshing = 0x7f12039e;

  public static final int srl_footer_release = 0x7f12039f;

  public static final int srl_header_failed = 0x7f1203a0;

  public static final int srl_header_finish = 0x7f1203a1;

  public static final int srl_header_loading = 0x7f1203a2;

  public static final int srl_header_pulling = 0x7f1203a3;

  public static final int srl_header_refreshing = 0x7f1203a4;

  public static final int srl_header_release = 0x7f1203a5;

  public static final int srl_header_secondary = 0x7f1203a6;

  public static final int srl_header_update = 0x7f1203a7;

  /**
   * start_notification_authority is 0x7f1203aa after srl_header_update at 0x7f1203a7, a step of
   * three.
   */
  public static final int start_notification_authority = 0x7f1203aa;

  public static final int startup_downing = 0x7f1203ab;

  public static final int status_bar_notification_info_overflow = 0x7f1203ac;

  public static final int sunday = 0x7f1203ad;

  public static final int system_default_channel = 0x7f1203af;

  /**
   * take_photo is 0x7f1203b3 and system_default_channel above is 0x7f1203af, a step of four.
   */
  public static final int take_photo = 0x7f1203b3;

  public static final int take_photo_again = 0x7f1203b4;

  public static final int teenager_setting = 0x7f1203b5;

  /**
   * teenagers_status_title is 0x7f1203ca after teenager_setting at 0x7f1203b5, a step of 0x15,
   * which is 21.
   */
  public static final int teenagers_status_title = 0x7f1203ca;

  public static final int text_send = 0x7f1203cc;

  public static final int thursday = 0x7f1203ce;

  public static final int time_am = 0x7f1203cf;

  public static final int time_pm = 0x7f1203d0;

  /**
   * title_settings_dialog is 0x7f1203dd after time_pm at 0x7f1203d0, a step of 13.
   */
  public static final int title_settings_dialog = 0x7f1203dd;

  public static final int to_detail_policy = 0x7f1203de;

  public static final int to_setting = 0x7f1203df;

  /**
   * total is 0x7f1203e4 after to_setting at 0x7f1203df, a step of five.
   */
  public static final int total = 0x7f1203e4;

  public static final int tuesday = 0x7f1203e5;

  public static final int ucrop_crop = 0x7f1203e6;

  public static final int ucrop_error_input_data_is_absent = 0x7f1203e7;

  public static final int ucrop_gif_tag = 0x7f1203e8;

  public static final int ucrop_label_edit_photo = 0x7f1203e9;

  public static final int ucrop_label_original = 0x7f1203ea;

  public static final int ucrop_menu_crop = 0x7f1203eb;

  public static final int ucrop_mutate_exception_hint = 0x7f1203ec;

  public static final int ucrop_rotate = 0x7f1203ed;

  public static final int ucrop_scale = 0x7f1203ee;

  public static final int unbind = 0x7f1203ef;

  public static final int update_description = 0x7f1203f0;

  public static final int update_down_success = 0x7f1203f1;

  public static final int update_fail = 0x7f1203f2;

  public static final int update_ignore = 0x7f1203f3;

  public static final int update_install = 0x7f1203f4;

  public static final int update_now = 0x7f1203f5;

  public static final int update_time = 0x7f1203f6;

  public static final int update_title = 0x7f1203f7;

  public static final int update_title_default = 0x7f1203f8;

  public static final int update_title_down = 0x7f1203f9;

  public static final int upload_fail = 0x7f1203fa;

  public static final int upload_success = 0x7f1203fb;

  public static final int upsdk_app_dl_installing = 0x7f1203fc;

  public static final int upsdk_app_download_info_new = 0x7f1203fd;

  public static final int upsdk_app_size = 0x7f1203fe;

  public static final int upsdk_app_version = 0x7f1203ff;

  public static final int upsdk_cancel = 0x7f120400;

  public static final int upsdk_checking_update_prompt = 0x7f120401;

  public static final int upsdk_choice_update = 0x7f120402;

  public static final int upsdk_connect_server_fail_prompt_toast = 0x7f120403;

  public static final int upsdk_detail = 0x7f120404;

  public static final int upsdk_getting_message_fail_prompt_toast = 0x7f120405;

  public static final int upsdk_install = 0x7f120406;

  public static final int upsdk_no_available_network_prompt_toast = 0x7f120407;

  public static final int upsdk_ota_app_name = 0x7f120408;

  public static final int upsdk_ota_cancel = 0x7f120409;

  public static final int upsdk_ota_force_cancel_new = 0x7f12040a;

  public static final int upsdk_ota_notify_updatebtn = 0x7f12040b;

  public static final int upsdk_ota_title = 0x7f12040c;

  public static final int upsdk_storage_utils = 0x7f12040d;

  public static final int upsdk_store_url = 0x7f12040e;

  public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f12040f;

  public static final int upsdk_third_app_dl_install_failed = 0x7f120410;

  public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f120411;

  public static final int upsdk_update_check_no_new_version = 0x7f120412;

  public static final int upsdk_updating = 0x7f120413;

  public static final int user_agreement = 0x7f120414;

  /**
   * user_seal_account is 0x7f120419 while user_agreement above is 0x7f120414, a step of five.
   */
  public static final int user_seal_account = 0x7f120419;

  public static final int verification_code_not_null = 0x7f12041a;

  public static final int version_name = 0x7f12041b;

  public static final int version_no = 0x7f12041c;

  public static final int video = 0x7f12041d;

  public static final int video_audio_in_chating = 0x7f12041e;

  public static final int video_audio_using = 0x7f12041f;

  public static final int video_chat_accetp_wait = 0x7f120420;

  public static final int video_chat_confirm_close = 0x7f120421;

  public static final int video_chat_confirm_hangup = 0x7f120422;

  public static final int video_chat_diamonds_minute = 0x7f120423;

  public static final int video_chat_in_dialoging = 0x7f120424;

  public static final int video_chat_perform_question = 0x7f120425;

  public static final int video_chat_perform_result = 0x7f120426;

  public static final int video_chat_sit_chating = 0x7f120427;

  public static final int video_goddess = 0x7f120429;

  public static final int video_invite = 0x7f12042a;

  public static final int video_price = 0x7f12042b;

  public static final int videochat_camera_isused = 0x7f12042c;

  public static final int voice_notification = 0x7f12042d;

  public static final int voice_room_in_please_wait = 0x7f12042e;

  public static final int waiting_other_party_join = 0x7f12042f;

  public static final int warm_tip = 0x7f120430;

  public static final int webview_not_load_finish = 0x7f120431;

  public static final int wechat_no_installed = 0x7f120432;

  public static final int wednesday = 0x7f120433;

  public static final int who_cares_about_you = 0x7f120434;

  public static final int wholeheartedly = 0x7f120435;

  public static final int why_need_realnameauth = 0x7f120436;

  public static final int why_need_realnameauth_introduce_live = 0x7f120437;

  public static final int why_need_realnameauth_introduce_nolive = 0x7f120438;

  public static final int ws_connect_tip_net_bad = 0x7f120439;

  public static final int ws_connect_tip_net_too_bad = 0x7f12043a;

  public static final int ws_connect_tip_net_unable = 0x7f12043b;

  public static final int ws_connect_tip_net_wobble = 0x7f12043c;

  public static final int ws_connect_tip_reconnect = 0x7f12043d;

  public static final int wxpay_cancel = 0x7f12043e;

  public static final int wxpay_fail = 0x7f12043f;

  public static final int wxpay_process = 0x7f120440;

  public static final int wxpay_success = 0x7f120441;

  public static final int x_recycler_click_load_more = 0x7f120442;

  public static final int x_recycler_data_empty = 0x7f120443;

  public static final int x_recycler_load_error = 0x7f120444;

  public static final int x_recycler_load_more_message = 0x7f120445;

  public static final int x_recycler_more_not = 0x7f120446;

  /**
   * yesterday is 0x7f12044d after x_recycler_more_not at 0x7f120446. That is a step of seven, so
   * six values between them belong to no field.
   */
  public static final int yesterday = 0x7f12044d;

  public static final int you_close_camera = 0x7f12044e;

  public static final int you_have_news = 0x7f12044f;

  /**
   * This is the highest value in the class: 0x7f120450 = 2131886080 + 1104 = 2131887184. The span
   * from the first field to this one covers 1105 possible values but holds only 743 fields.
   */
  public static final int you_number_look_me = 0x7f120450;

  /**
   * The only constructor is private and empty, so no instance can be created outside this class,
   * and nothing inside it creates one. All access goes through the static fields above.
   */
  private R$string() {}
}
