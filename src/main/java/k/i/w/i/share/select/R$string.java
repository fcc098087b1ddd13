/*
 * Holds one public int constant per named string resource, each an identifier that Android
 * resource lookups such as Resources.getString(int) resolve to localized text at run time. Callers
 * pass a field of this class rather than a literal, so no method runs here and nothing is stored
 * beyond the constants. Every value shares the upper 16 bits 0x7f11 and differs only in the low 16
 * bits, which run from 0x0000 to 0x0450 and rise as the field names rise in character order. That
 * range has room for 1105 values, but only 743 fields are declared, so neighbouring names often
 * have IDs that differ by more than one.
 */
package k.i.w.i.share.select;

/**
 * Being final with only a private constructor, the class cannot be subclassed or instantiated, so
 * callers read the fields statically as R$string.name. Each field is a static final int set from a
 * constant expression, so Java copies its value into every class that uses it when that class is
 * compiled. If a value here changes, classes compiled against the old value keep passing the old
 * number until they are recompiled, and a lookup with it can then resolve to another string or
 * throw Resources.NotFoundException.
 */
public final class R$string {
  /**
   * First value, 0x7f110000, and the start of an unbroken run: the 27 abc_ fields take every low
   * value from 0x0000 to 0x001a in order. Inside this run adding one to an ID gives the next
   * field's ID, but that does not hold across the whole class, so code should name each constant
   * rather than compute one from another.
   */
  public static final int abc_action_bar_home_description = 0x7f110000;

  public static final int abc_action_bar_up_description = 0x7f110001;

  public static final int abc_action_menu_overflow_description = 0x7f110002;

  public static final int abc_action_mode_done = 0x7f110003;

  public static final int abc_activity_chooser_view_see_all = 0x7f110004;

  public static final int abc_activitychooserview_choose_application = 0x7f110005;

  public static final int abc_capital_off = 0x7f110006;

  public static final int abc_capital_on = 0x7f110007;

  public static final int abc_menu_alt_shortcut_label = 0x7f110008;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000a;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000b;

  public static final int abc_menu_function_shortcut_label = 0x7f11000c;

  public static final int abc_menu_meta_shortcut_label = 0x7f11000d;

  public static final int abc_menu_shift_shortcut_label = 0x7f11000e;

  public static final int abc_menu_space_shortcut_label = 0x7f11000f;

  public static final int abc_menu_sym_shortcut_label = 0x7f110010;

  public static final int abc_prepend_shortcut_label = 0x7f110011;

  public static final int abc_search_hint = 0x7f110012;

  public static final int abc_searchview_description_clear = 0x7f110013;

  public static final int abc_searchview_description_query = 0x7f110014;

  public static final int abc_searchview_description_search = 0x7f110015;

  public static final int abc_searchview_description_submit = 0x7f110016;

  public static final int abc_searchview_description_voice = 0x7f110017;

  public static final int abc_shareactionprovider_share_with = 0x7f110018;

  public static final int abc_shareactionprovider_share_with_application = 0x7f110019;

  public static final int abc_toolbar_collapse_description = 0x7f11001a;

  /**
   * Continues straight after 0x7f11001a with 0x7f11001b, so the abc_ run and the entries after it
   * form one sequence with no break at the change of prefix.
   */
  public static final int ablum = 0x7f11001b;

  public static final int about_me = 0x7f11001c;

  public static final int access_server_fail = 0x7f11001d;

  public static final int account_security = 0x7f11001e;

  public static final int account_setting = 0x7f11001f;

  /**
   * No field in this class holds 0x7f110020: account_setting is 0x7f11001f and this one jumps to
   * 0x7f110021. That is the first place where the previous ID plus one does not give the next
   * field's value.
   */
  public static final int add_manger = 0x7f110021;

  public static final int add_remark = 0x7f110022;

  public static final int advertisement = 0x7f110023;

  /**
   * Between this field and all_users the IDs skip once more. alipay_success is 0x7f11002a and
   * all_users is 0x7f11002c, so no field here has 0x7f11002b.
   */
  public static final int after_connection_diamonds_minute = 0x7f110024;

  public static final int age = 0x7f110025;

  public static final int agree_and_continue = 0x7f110026;

  public static final int agree_privacy_policy = 0x7f110027;

  public static final int album_upload_warning = 0x7f110028;

  public static final int alipay_fail = 0x7f110029;

  public static final int alipay_success = 0x7f11002a;

  public static final int all_users = 0x7f11002c;

  public static final int all_vitality = 0x7f11002d;

  public static final int already_read = 0x7f11002e;

  /**
   * Sits at 0x7f11002f, between already_read at 0x7f11002e and app_name at 0x7f110030. Its place
   * comes from comparing the whole name character by character ('l' sorts before 'n' in the fourth
   * position), not from the part before the first underscore.
   */
  public static final int androidx_camera_default_config_provider = 0x7f11002f;

  /**
   * Has the value 0x7f110030. Lookups through Resources.getString(int) take the identifier alone,
   * so every caller that shows this text depends on this exact number.
   */
  public static final int app_name = 0x7f110030;

  public static final int appbar_scrolling_view_behavior = 0x7f110031;

  /**
   * Jumps from 0x7f110031 to 0x7f110033, leaving 0x7f110032 with no field, and the next few
   * entries skip single values again (0x7f11003a before auth_requirements_detail, 0x7f11003d
   * before auto_adopt).
   */
  public static final int at = 0x7f110033;

  public static final int audio = 0x7f110034;

  public static final int audio_invite = 0x7f110035;

  public static final int audio_price = 0x7f110036;

  public static final int audio_router_earpiece = 0x7f110037;

  public static final int audio_router_headset = 0x7f110038;

  public static final int audio_router_speakerphone = 0x7f110039;

  public static final int auth_requirements_detail = 0x7f11003b;

  public static final int auth_submit = 0x7f11003c;

  public static final int auto_adopt = 0x7f11003e;

  /**
   * The first large jump: auto_adopt is 0x7f11003e and this field is 0x7f11005c. The 29 values
   * 0x7f11003f through 0x7f11005b have no field in this class, so the low part goes from 0x3e to
   * 0x5c between two adjacent constants.
   */
  public static final int banner_adapter_null_error = 0x7f11005c;

  /**
   * A second jump of the same size: banner_adapter_null_error is 0x7f11005c and this field is
   * 0x7f11007a, so the 29 values 0x7f11005d through 0x7f110079 have no field here. A range check
   * such as "between banner_adapter_null_error and bind_phone" would cover numbers no field names.
   */
  public static final int bind_mobile_warning = 0x7f11007a;

  public static final int bind_phone = 0x7f11007b;

  public static final int bind_weixin = 0x7f11007d;

  public static final int binded = 0x7f11007e;

  public static final int blacklist = 0x7f11007f;

  public static final int bottom_sheet_behavior = 0x7f110080;

  public static final int bottomsheet_action_expand_halfway = 0x7f110081;

  public static final int btn_open_net = 0x7f110082;

  public static final int btn_open_net_cancel = 0x7f110083;

  public static final int bug_suggestions = 0x7f110084;

  /**
   * The call_ fields run unbroken from 0x7f110085 to 0x7f11009c, 24 values in a row.
   * call_duration_hour, call_duration_minute and call_duration_second land on 0x8a, 0x8b and 0x8c
   * only because their names sort that way, so code should not treat the order as a unit scale.
   */
  public static final int call_connect_fail = 0x7f110085;

  public static final int call_connected = 0x7f110086;

  public static final int call_connecting = 0x7f110087;

  public static final int call_dialog_timeout_cal = 0x7f110088;

  public static final int call_dialog_uid = 0x7f110089;

  public static final int call_duration_hour = 0x7f11008a;

  public static final int call_duration_minute = 0x7f11008b;

  public static final int call_duration_second = 0x7f11008c;

  public static final int call_error = 0x7f11008d;

  public static final int call_join_channel_fail = 0x7f11008e;

  public static final int call_join_channel_warn = 0x7f11008f;

  public static final int call_now = 0x7f110090;

  public static final int call_operate_fail = 0x7f110091;

  public static final int call_quality_bad = 0x7f110092;

  public static final int call_quality_down = 0x7f110093;

  public static final int call_quality_good = 0x7f110094;

  public static final int call_quality_unknow = 0x7f110095;

  public static final int call_reconnecting = 0x7f110096;

  public static final int call_record = 0x7f110097;

  public static final int call_timeout = 0x7f110098;

  public static final int call_user_leave = 0x7f110099;

  public static final int call_user_video_muted = 0x7f11009a;

  public static final int call_user_video_muted_cancel = 0x7f11009b;

  public static final int call_voice_begin = 0x7f11009c;

  /**
   * Comes after a gap of four: call_voice_begin is 0x7f11009c, and 0x7f11009d through 0x7f1100a0
   * have no field before camera_pop_album at 0x7f1100a1.
   */
  public static final int camera_pop_album = 0x7f1100a1;

  public static final int camera_pop_camera = 0x7f1100a2;

  public static final int camera_pop_cancel = 0x7f1100a3;

  public static final int camera_pop_normal = 0x7f1100a4;

  /**
   * The value is 0x7f1100a5. The field cancle further down is a separate entry with its own value,
   * 0x7f1100a9, so using one name in place of the other makes the lookup fetch a different string.
   */
  public static final int cancel = 0x7f1100a5;

  public static final int cancel_follow = 0x7f1100a6;

  public static final int cancel_forbidden = 0x7f1100a7;

  public static final int cancel_top = 0x7f1100a8;

  /**
   * A distinct constant from cancel, four values higher (0x7f1100a9 against 0x7f1100a5), with
   * cancel_follow, cancel_forbidden and cancel_top in between because "cancel_" sorts before
   * "cancl".
   */
  public static final int cancle = 0x7f1100a9;

  public static final int certif_photo = 0x7f1100ab;

  public static final int certif_requirements = 0x7f1100ac;

  public static final int certification_immediately = 0x7f1100ad;

  /**
   * Follows certification_immediately at 0x7f1100ad with a one-value skip, so this
   * character_counter_ group begins at 0x7f1100af and runs to 0x7f1100b1.
   */
  public static final int character_counter_content_description = 0x7f1100af;

  public static final int character_counter_overflowed_content_description = 0x7f1100b0;

  public static final int character_counter_pattern = 0x7f1100b1;

  public static final int charm_or_fortune_level = 0x7f1100b2;

  public static final int chat = 0x7f1100b3;

  public static final int chat_price = 0x7f1100b4;

  public static final int cheat = 0x7f1100b5;

  public static final int check = 0x7f1100b6;

  public static final int chip_text = 0x7f1100b7;

  public static final int clear_cache = 0x7f1100b8;

  public static final int clear_cache_success = 0x7f1100b9;

  public static final int clear_message = 0x7f1100ba;

  public static final int clear_text_end_icon_content_description = 0x7f1100bb;

  public static final int close = 0x7f1100bc;

  public static final int coin_exchange_diamond = 0x7f1100be;

  public static final int commit = 0x7f1100bf;

  public static final int commit_audit = 0x7f1100c0;

  public static final int common_words = 0x7f1100c1;

  /**
   * commit_audit ends at 0x7f1100c0, common_words takes 0x7f1100c1 and this field is 0x7f1100c3.
   * Single skips like this recur through the c and d entries: 0x7f1100c7, 0x7f1100c9, 0x7f1100de
   * and 0x7f1100e2 are held by no field.
   */
  public static final int confirm = 0x7f1100c3;

  public static final int confirm_clear_cache = 0x7f1100c4;

  public static final int confirm_clear_message = 0x7f1100c5;

  public static final int confirm_delete_this_image = 0x7f1100c6;

  public static final int confirm_logoff = 0x7f1100c8;

  public static final int connecting = 0x7f1100ca;

  public static final int content_suggestions = 0x7f1100cb;

  public static final int continue_disagree_privacy_policy = 0x7f1100cc;

  public static final int continue_orders = 0x7f1100cd;

  public static final int conversation = 0x7f1100ce;

  public static final int copy = 0x7f1100cf;

  public static final int copy_success = 0x7f1100d0;

  public static final int cover_video_text_four = 0x7f1100d1;

  public static final int cover_video_text_one = 0x7f1100d2;

  public static final int cover_video_text_three = 0x7f1100d3;

  public static final int cover_video_text_two = 0x7f1100d4;

  public static final int create_dynamic_waring = 0x7f1100d5;

  public static final int create_family = 0x7f1100d6;

  public static final int create_family_warring = 0x7f1100d7;

  public static final int crop_cancel = 0x7f1100d8;

  public static final int crop_loding = 0x7f1100d9;

  public static final int crop_submit = 0x7f1100da;

  public static final int crop_title = 0x7f1100db;

  public static final int cruel_refused_to = 0x7f1100dc;

  public static final int current_avatar = 0x7f1100dd;

  public static final int default_avatar_bgcolor = 0x7f1100df;

  public static final int define_roundedimageview = 0x7f1100e0;

  public static final int delete = 0x7f1100e1;

  public static final int delete_chat = 0x7f1100e3;

  public static final int delete_image = 0x7f1100e4;

  public static final int dialog_ad = 0x7f1100e5;

  /**
   * dialog_ad is 0x7f1100e5 and this field is 0x7f1100eb, a gap of five values (0x7f1100e6 through
   * 0x7f1100ea), even though both names start with dialog_.
   */
  public static final int dialog_title_err_net = 0x7f1100eb;

  public static final int diamonds = 0x7f1100ec;

  public static final int diamonds_minute = 0x7f1100ed;

  public static final int dice = 0x7f1100ee;

  public static final int disagree_privacy_policy = 0x7f1100ef;

  public static final int dissemination_pornography_violence = 0x7f1100f0;

  /**
   * The dkplayer_ fields take five values in a row, 0x7f1100f1 to 0x7f1100f5. They sort after
   * dissemination_pornography_violence because 'k' comes after 'i' in the second letter.
   */
  public static final int dkplayer_continue_play = 0x7f1100f1;

  public static final int dkplayer_lock_tip = 0x7f1100f2;

  public static final int dkplayer_locked = 0x7f1100f3;

  public static final int dkplayer_unlocked = 0x7f1100f4;

  public static final int dkplayer_wifi_tip = 0x7f1100f5;

  public static final int duration = 0x7f1100f6;

  public static final int dynamic = 0x7f1100f7;

  public static final int dynamic_reply = 0x7f1100f8;

  public static final int edit_avatar = 0x7f1100f9;

  public static final int edit_avatar_tips = 0x7f1100fb;

  public static final int embrace = 0x7f1100fc;

  public static final int empty = 0x7f1100fe;

  public static final int encounter = 0x7f1100ff;

  public static final int error_get_data_fail = 0x7f110100;

  public static final int error_icon_content_description = 0x7f110101;

  public static final int error_request_fail = 0x7f110102;

  public static final int error_request_timeout = 0x7f110103;

  public static final int exit_app = 0x7f110104;

  public static final int expenditure_diamonds = 0x7f110105;

  public static final int experience_suggestions = 0x7f110106;

  public static final int exposed_dropdown_menu_content_description = 0x7f110107;

  public static final int fab_transformation_scrim_behavior = 0x7f110108;

  public static final int fab_transformation_sheet_behavior = 0x7f110109;

  /**
   * The family_ entries take 0x7f11010a to 0x7f110111 without a break. The six family_voice_room_
   * fields sort by the word after that prefix (close, down, invite, kic, open, up), not in the
   * order the actions would happen.
   */
  public static final int family = 0x7f11010a;

  public static final int family_kickout = 0x7f11010b;

  public static final int family_voice_room_close_mic = 0x7f11010c;

  public static final int family_voice_room_down_mic = 0x7f11010d;

  public static final int family_voice_room_invite_mic = 0x7f11010e;

  public static final int family_voice_room_kic_mic = 0x7f11010f;

  public static final int family_voice_room_open_mic = 0x7f110110;

  public static final int family_voice_room_up_mic = 0x7f110111;

  public static final int feature_suggestions = 0x7f110112;

  public static final int fee_setting = 0x7f110113;

  public static final int fee_setting_warning1 = 0x7f110114;

  public static final int fee_setting_warning2 = 0x7f110115;

  public static final int fee_setting_warning3 = 0x7f110116;

  public static final int fee_stay_tip = 0x7f110117;

  public static final int feed_forbidden = 0x7f110118;

  public static final int feed_unforbidden = 0x7f110119;

  public static final int feedback = 0x7f11011a;

  /**
   * A gap of seven: feedback is 0x7f11011a and this field is 0x7f110122, leaving 0x7f11011b
   * through 0x7f110121 with no field.
   */
  public static final int fetch_again = 0x7f110122;

  public static final int find_big_image = 0x7f110123;

  public static final int find_data = 0x7f110124;

  public static final int finish = 0x7f110125;

  public static final int follow = 0x7f110126;

  public static final int forbidden = 0x7f110127;

  public static final int forward = 0x7f110128;

  /**
   * friday has 0x7f110129 while monday, saturday, sunday, thursday, tuesday and wednesday sit far
   * apart (0x7f110251, 0x7f110365, 0x7f1103ad, 0x7f1103ce, 0x7f1103e5, 0x7f110433). Their order is
   * alphabetical, so a day index cannot be turned into one of these IDs by adding to another; a
   * lookup table of the seven constants is needed.
   */
  public static final int friday = 0x7f110129;

  /**
   * Another gap of seven: friday is 0x7f110129 and this field is 0x7f110131, so 0x7f11012a through
   * 0x7f110130 have no field here.
   */
  public static final int get_user_info_fail = 0x7f110131;

  public static final int get_verification_code_fail = 0x7f110132;

  public static final int get_voice_dialog_accept_fail = 0x7f110133;

  public static final int get_voice_dialog_fail = 0x7f110134;

  public static final int get_voice_dialog_wait = 0x7f110135;

  /**
   * get_voice_dialog_wait ends at 0x7f110135 and gift starts at 0x7f11013e, so eight values
   * (0x7f110136 through 0x7f11013d) are held by no field. gift_tip then skips 0x7f110140.
   */
  public static final int gift = 0x7f11013e;

  public static final int gift_anmim_streamer_send = 0x7f11013f;

  public static final int gift_tip = 0x7f110141;

  public static final int give = 0x7f110142;

  public static final int goddess_setting = 0x7f110143;

  public static final int good_luck = 0x7f110144;

  public static final int got_it = 0x7f110145;

  /**
   * got_it is 0x7f110145 and this field 0x7f11014a, a gap of four values, 0x7f110146 through
   * 0x7f110149.
   */
  public static final int guessing_game = 0x7f11014a;

  public static final int had_problem_contact_online_service = 0x7f11014b;

  public static final int had_problem_to_auth = 0x7f11014c;

  public static final int have_try = 0x7f11014e;

  /**
   * have_try is 0x7f11014e and this field 0x7f110154, so 0x7f11014f through 0x7f110153 have no
   * field; hi_everybody then skips 0x7f110155.
   */
  public static final int help_center = 0x7f110154;

  public static final int hi_everybody = 0x7f110156;

  public static final int hide_access_record = 0x7f110157;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f110158;

  public static final int hide_cupid = 0x7f110159;

  public static final int hide_distance = 0x7f11015a;

  public static final int hide_guardian = 0x7f11015b;

  public static final int hide_living_enter = 0x7f11015c;

  public static final int hide_my_gift = 0x7f11015d;

  public static final int hide_my_guard = 0x7f11015e;

  public static final int hide_ranking = 0x7f11015f;

  public static final int hide_rich_charm = 0x7f110160;

  public static final int hide_throw_ball = 0x7f110161;

  public static final int high_beaty = 0x7f110162;

  /**
   * The hms_ fields form one unbroken run of 30 values, 0x7f110163 through 0x7f110180, directly
   * after high_beaty at 0x7f110162.
   */
  public static final int hms_abort = 0x7f110163;

  public static final int hms_abort_message = 0x7f110164;

  public static final int hms_base_google = 0x7f110165;

  public static final int hms_base_vmall = 0x7f110166;

  public static final int hms_bindfaildlg_message = 0x7f110167;

  public static final int hms_bindfaildlg_title = 0x7f110168;

  public static final int hms_cancel = 0x7f110169;

  public static final int hms_check_failure = 0x7f11016a;

  public static final int hms_check_no_update = 0x7f11016b;

  public static final int hms_checking = 0x7f11016c;

  public static final int hms_confirm = 0x7f11016d;

  public static final int hms_download_failure = 0x7f11016e;

  public static final int hms_download_no_space = 0x7f11016f;

  public static final int hms_download_retry = 0x7f110170;

  public static final int hms_downloading = 0x7f110171;

  public static final int hms_downloading_loading = 0x7f110172;

  public static final int hms_downloading_new = 0x7f110173;

  public static final int hms_gamebox_name = 0x7f110174;

  public static final int hms_install = 0x7f110175;

  public static final int hms_install_message = 0x7f110176;

  public static final int hms_push_channel = 0x7f110177;

  public static final int hms_push_google = 0x7f110178;

  public static final int hms_push_vmall = 0x7f110179;

  public static final int hms_retry = 0x7f11017a;

  public static final int hms_update = 0x7f11017b;

  public static final int hms_update_continue = 0x7f11017c;

  public static final int hms_update_message = 0x7f11017d;

  public static final int hms_update_message_new = 0x7f11017e;

  public static final int hms_update_nettype = 0x7f11017f;

  public static final int hms_update_title = 0x7f110180;

  /**
   * After the hms_ run the IDs jump 17 values: hms_update_title is 0x7f110180 and this field is
   * 0x7f110192, so 0x7f110181 through 0x7f110191 have no field here.
   */
  public static final int i_love_you = 0x7f110192;

  public static final int icon_content_description = 0x7f110193;

  public static final int id_number_is_wrong = 0x7f110194;

  public static final int image = 0x7f110196;

  public static final int increase_success_probability = 0x7f110198;

  public static final int indicator_color_error = 0x7f110199;

  /**
   * indicator_color_error is 0x7f110199 and this field 0x7f11019f, leaving five values (0x7f11019a
   * through 0x7f11019e) without a field. The invite_ names that follow run in a row to 0x7f1101a3.
   */
  public static final int invite_ta_to_talk_immediately = 0x7f11019f;

  public static final int invite_ta_to_talk_immediately_audio = 0x7f1101a0;

  public static final int invite_u_to_audio = 0x7f1101a1;

  public static final int invite_u_to_video = 0x7f1101a2;

  public static final int invite_video_call = 0x7f1101a3;

  public static final int is_follow_other = 0x7f1101a4;

  public static final int is_living_room = 0x7f1101a5;

  public static final int item_view_role_description = 0x7f1101a6;

  public static final int kickout_voice_room = 0x7f1101a8;

  public static final int last_page = 0x7f1101a9;

  public static final int last_refresh = 0x7f1101aa;

  public static final int launcher_experience = 0x7f1101ab;

  public static final int launcher_permissions_reminder = 0x7f1101ac;

  /**
   * launcher_permissions_reminder is 0x7f1101ac and this field 0x7f1101b4, a gap of seven. The
   * nine library_roundedimageview_ fields then run unbroken to 0x7f1101bc; capital letters inside
   * these names sort before lowercase ones, which fixes the order of authorWebsite, isOpenSource
   * and the library* entries.
   */
  public static final int library_roundedimageview_author = 0x7f1101b4;

  public static final int library_roundedimageview_authorWebsite = 0x7f1101b5;

  public static final int library_roundedimageview_isOpenSource = 0x7f1101b6;

  public static final int library_roundedimageview_libraryDescription = 0x7f1101b7;

  public static final int library_roundedimageview_libraryName = 0x7f1101b8;

  public static final int library_roundedimageview_libraryVersion = 0x7f1101b9;

  public static final int library_roundedimageview_libraryWebsite = 0x7f1101ba;

  public static final int library_roundedimageview_licenseId = 0x7f1101bb;

  public static final int library_roundedimageview_repositoryLink = 0x7f1101bc;

  public static final int lightening = 0x7f1101bd;

  public static final int live = 0x7f1101be;

  /**
   * live is 0x7f1101be and this field 0x7f1101d4, so the 21 values 0x7f1101bf through 0x7f1101d3
   * have no field in this class.
   */
  public static final int living_certif = 0x7f1101d4;

  public static final int loading = 0x7f1101d5;

  public static final int loading_finish = 0x7f1101d6;

  public static final int login = 0x7f1101d7;

  public static final int login_express_agreement = 0x7f1101d8;

  public static final int login_express_agreement_need_check = 0x7f1101d9;

  public static final int login_fail = 0x7f1101da;

  public static final int login_tip = 0x7f1101dc;

  public static final int logining = 0x7f1101dd;

  public static final int logout = 0x7f1101de;

  public static final int love_flower = 0x7f1101e0;

  public static final int make_friend = 0x7f1101e4;

  public static final int makes_you_popular_because_real = 0x7f1101e5;

  /**
   * The largest jump in the class: makes_you_popular_because_real is 0x7f1101e5 and this field
   * 0x7f11022b, so 69 values (0x7f1101e6 through 0x7f11022a) lie between two adjacent constants.
   */
  public static final int male_open_system_notice_tip = 0x7f11022b;

  public static final int manager_auth = 0x7f11022d;

  /**
   * The material_ fields start here at 0x7f11022f and run without a break to
   * material_timepicker_text_input_mode_description at 0x7f110242. material_timepicker_am and
   * material_timepicker_pm are separate from time_am and time_pm lower down, which have their own
   * values.
   */
  public static final int material_clock_display_divider = 0x7f11022f;

  public static final int material_clock_toggle_content_description = 0x7f110230;

  public static final int material_hour_selection = 0x7f110231;

  public static final int material_hour_suffix = 0x7f110232;

  public static final int material_minute_selection = 0x7f110233;

  public static final int material_minute_suffix = 0x7f110234;

  public static final int material_motion_easing_accelerated = 0x7f110235;

  public static final int material_motion_easing_decelerated = 0x7f110236;

  public static final int material_motion_easing_emphasized = 0x7f110237;

  public static final int material_motion_easing_linear = 0x7f110238;

  public static final int material_motion_easing_standard = 0x7f110239;

  public static final int material_slider_range_end = 0x7f11023a;

  public static final int material_slider_range_start = 0x7f11023b;

  public static final int material_timepicker_am = 0x7f11023c;

  public static final int material_timepicker_clock_mode_description = 0x7f11023d;

  public static final int material_timepicker_hour = 0x7f11023e;

  public static final int material_timepicker_minute = 0x7f11023f;

  public static final int material_timepicker_pm = 0x7f110240;

  public static final int material_timepicker_select_time = 0x7f110241;

  public static final int material_timepicker_text_input_mode_description = 0x7f110242;

  public static final int meanwhile_pull_black = 0x7f110243;

  public static final int members_list = 0x7f110244;

  public static final int message = 0x7f110245;

  public static final int micro_channel_installed = 0x7f110246;

  public static final int miss_you = 0x7f110247;

  /**
   * miss_you is 0x7f110247 and this field 0x7f110251, a gap of nine values (0x7f110248 through
   * 0x7f110250). The next field, move_up_cancel, skips three more, 0x7f110252 through 0x7f110254.
   */
  public static final int monday = 0x7f110251;

  public static final int move_up_cancel = 0x7f110255;

  public static final int move_up_cancel_recording = 0x7f110256;

  /**
   * The mtrl_ fields form one unbroken run of 35 values, 0x7f110257 through 0x7f110279, and they
   * take their order from the text after the prefix.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f110257;

  public static final int mtrl_chip_close_icon_content_description = 0x7f110258;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110259;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f11025a;

  public static final int mtrl_picker_a11y_next_month = 0x7f11025b;

  public static final int mtrl_picker_a11y_prev_month = 0x7f11025c;

  public static final int mtrl_picker_announce_current_selection = 0x7f11025d;

  public static final int mtrl_picker_cancel = 0x7f11025e;

  public static final int mtrl_picker_confirm = 0x7f11025f;

  public static final int mtrl_picker_date_header_selected = 0x7f110260;

  public static final int mtrl_picker_date_header_title = 0x7f110261;

  public static final int mtrl_picker_date_header_unselected = 0x7f110262;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f110263;

  public static final int mtrl_picker_invalid_format = 0x7f110264;

  public static final int mtrl_picker_invalid_format_example = 0x7f110265;

  public static final int mtrl_picker_invalid_format_use = 0x7f110266;

  public static final int mtrl_picker_invalid_range = 0x7f110267;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f110268;

  public static final int mtrl_picker_out_of_range = 0x7f110269;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f11026a;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f11026b;

  public static final int mtrl_picker_range_header_selected = 0x7f11026c;

  public static final int mtrl_picker_range_header_title = 0x7f11026d;

  public static final int mtrl_picker_range_header_unselected = 0x7f11026e;

  public static final int mtrl_picker_save = 0x7f11026f;

  public static final int mtrl_picker_text_input_date_hint = 0x7f110270;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f110271;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f110272;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f110273;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f110274;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f110275;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110276;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f110277;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110278;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f110279;

  public static final int mutual_follow_good_friend = 0x7f11027a;

  public static final int my_album = 0x7f11027b;

  public static final int my_diamond_number = 0x7f11027c;

  /**
   * my_diamond_number is 0x7f11027c and this field 0x7f11027f, so 0x7f11027d and 0x7f11027e have
   * no field. Two-value gaps like this come up again before no_blacklist (0x7f11028b, 0x7f11028c)
   * and one_whole_life (0x7f11029f, 0x7f1102a0).
   */
  public static final int need_complete_anchor_authentication = 0x7f11027f;

  public static final int net_unable = 0x7f110280;

  public static final int net_unable_open_net_success = 0x7f110281;

  public static final int net_unable_open_netsetting = 0x7f110282;

  public static final int net_unable_open_netsetting_onpage = 0x7f110283;

  public static final int net_unable_opening_net = 0x7f110284;

  public static final int net_unable_prompt = 0x7f110285;

  public static final int new_notification = 0x7f110287;

  public static final int next_no_warn = 0x7f110288;

  public static final int next_time = 0x7f110289;

  public static final int nickname = 0x7f11028a;

  public static final int no_blacklist = 0x7f11028d;

  public static final int no_call_record = 0x7f11028e;

  public static final int no_chat_list_empty = 0x7f11028f;

  public static final int no_data = 0x7f110290;

  public static final int no_groups = 0x7f110291;

  public static final int no_less_8 = 0x7f110292;

  public static final int no_permissions = 0x7f110293;

  public static final int noble_setting = 0x7f110294;

  public static final int nonage = 0x7f110295;

  public static final int notification_setting = 0x7f110296;

  public static final int notify_down = 0x7f110298;

  public static final int notify_down_fail = 0x7f110299;

  public static final int notify_down_install = 0x7f11029a;

  public static final int notify_down_success = 0x7f11029b;

  /**
   * notify_time_minute and notify_time_second take 0x7f11029c and 0x7f11029d, one apart only
   * because "m" sorts before "s". The pairing is a matter of name order, and no other unit lies
   * between them.
   */
  public static final int notify_time_minute = 0x7f11029c;

  public static final int notify_time_second = 0x7f11029d;

  public static final int notify_you_have_new_message = 0x7f11029e;

  public static final int one_whole_life = 0x7f1102a1;

  public static final int open = 0x7f1102a3;

  public static final int open_disturb_notice = 0x7f1102a4;

  public static final int open_permission = 0x7f1102a6;

  public static final int open_permission_tip = 0x7f1102a7;

  public static final int open_start = 0x7f1102a8;

  public static final int open_top = 0x7f1102a9;

  public static final int operate_too_fast = 0x7f1102aa;

  public static final int opposite_side_close_camera = 0x7f1102ab;

  public static final int other_login_way = 0x7f1102ad;

  public static final int other_report_type = 0x7f1102ae;

  public static final int other_suggestions = 0x7f1102af;

  public static final int p2p_chat_tip = 0x7f1102b0;

  public static final int p2p_chat_tip_auth = 0x7f1102b1;

  public static final int p2p_chat_woman_tip = 0x7f1102b2;

  public static final int p2pvideo = 0x7f1102b3;

  public static final int package_size = 0x7f1102b4;

  public static final int password_toggle_content_description = 0x7f1102b5;

  public static final int path_password_eye = 0x7f1102b6;

  public static final int path_password_eye_mask_strike_through = 0x7f1102b7;

  public static final int path_password_eye_mask_visible = 0x7f1102b8;

  public static final int path_password_strike_through = 0x7f1102b9;

  public static final int pay_result_tip = 0x7f1102ba;

  public static final int perfect = 0x7f1102bb;

  public static final int perfect_information = 0x7f1102bc;

  /**
   * perfect_information is 0x7f1102bc and this field 0x7f1102c1, so four values, 0x7f1102bd
   * through 0x7f1102c0, have no field here.
   */
  public static final int permission_denied = 0x7f1102c1;

  public static final int permissions_request = 0x7f1102c2;

  public static final int permissions_request_explain = 0x7f1102c3;

  public static final int permit_manger = 0x7f1102c4;

  public static final int person = 0x7f1102c5;

  public static final int person_number = 0x7f1102c7;

  public static final int phone_isalipayavilible = 0x7f1102c9;

  public static final int phone_isweixinavilible = 0x7f1102ca;

  public static final int phone_login = 0x7f1102cb;

  public static final int phone_number_length_error = 0x7f1102cd;

  public static final int phone_number_not_null = 0x7f1102ce;

  public static final int photo = 0x7f1102cf;

  /**
   * The picture_ fields form the longest unbroken run, 61 values from 0x7f1102d0 through
   * 0x7f11030c. Sorting by character puts picture_photo_recording before picture_photograph
   * because '_' comes before 'g'.
   */
  public static final int picture_all_audio = 0x7f1102d0;

  public static final int picture_audio = 0x7f1102d1;

  public static final int picture_audio_empty = 0x7f1102d2;

  public static final int picture_audio_error = 0x7f1102d3;

  public static final int picture_camera = 0x7f1102d4;

  public static final int picture_camera_roll = 0x7f1102d5;

  public static final int picture_camera_roll_num = 0x7f1102d6;

  public static final int picture_cancel = 0x7f1102d7;

  public static final int picture_choose_limit_seconds = 0x7f1102d8;

  public static final int picture_choose_max_seconds = 0x7f1102d9;

  public static final int picture_choose_min_seconds = 0x7f1102da;

  public static final int picture_completed = 0x7f1102db;

  public static final int picture_confirm = 0x7f1102dc;

  public static final int picture_data_exception = 0x7f1102dd;

  public static final int picture_data_null = 0x7f1102de;

  public static final int picture_done = 0x7f1102df;

  public static final int picture_done_front_num = 0x7f1102e0;

  public static final int picture_empty = 0x7f1102e1;

  public static final int picture_empty_audio_title = 0x7f1102e2;

  public static final int picture_empty_title = 0x7f1102e3;

  public static final int picture_error = 0x7f1102e4;

  public static final int picture_gif_tag = 0x7f1102e5;

  public static final int picture_go_setting = 0x7f1102e6;

  public static final int picture_jurisdiction = 0x7f1102e7;

  public static final int picture_know = 0x7f1102e8;

  public static final int picture_long_chart = 0x7f1102e9;

  public static final int picture_message_audio_max_num = 0x7f1102ea;

  public static final int picture_message_max_num = 0x7f1102eb;

  public static final int picture_message_video_max_num = 0x7f1102ec;

  public static final int picture_min_img_num = 0x7f1102ed;

  public static final int picture_min_video_num = 0x7f1102ee;

  public static final int picture_not_crop_data = 0x7f1102ef;

  public static final int picture_original_image = 0x7f1102f0;

  public static final int picture_pause_audio = 0x7f1102f1;

  public static final int picture_photo_camera = 0x7f1102f2;

  public static final int picture_photo_pictures = 0x7f1102f3;

  public static final int picture_photo_recording = 0x7f1102f4;

  public static final int picture_photograph = 0x7f1102f5;

  public static final int picture_play_audio = 0x7f1102f6;

  public static final int picture_please = 0x7f1102f7;

  public static final int picture_please_select = 0x7f1102f8;

  public static final int picture_preview = 0x7f1102f9;

  public static final int picture_preview_image_num = 0x7f1102fa;

  public static final int picture_preview_num = 0x7f1102fb;

  public static final int picture_prompt = 0x7f1102fc;

  public static final int picture_prompt_content = 0x7f1102fd;

  public static final int picture_quit_audio = 0x7f1102fe;

  public static final int picture_record_video = 0x7f1102ff;

  public static final int picture_recording_time_is_short = 0x7f110300;

  public static final int picture_rule = 0x7f110301;

  public static final int picture_save_error = 0x7f110302;

  public static final int picture_save_success = 0x7f110303;

  public static final int picture_select = 0x7f110304;

  public static final int picture_send = 0x7f110305;

  public static final int picture_send_num = 0x7f110306;

  public static final int picture_stop_audio = 0x7f110307;

  public static final int picture_take_picture = 0x7f110308;

  public static final int picture_tape = 0x7f110309;

  public static final int picture_video_error = 0x7f11030a;

  public static final int picture_video_toast = 0x7f11030b;

  public static final int picture_warning = 0x7f11030c;

  /**
   * The please_ entries begin at 0x7f11030d, but several single values between them have no field
   * (0x7f11030f, 0x7f110311, 0x7f110313, 0x7f11031f, 0x7f110323, 0x7f110325). Counting please_
   * fields from this ID therefore gives wrong values.
   */
  public static final int please_add_in_detail = 0x7f11030d;

  public static final int please_add_real_person = 0x7f11030e;

  public static final int please_input_id_number = 0x7f110310;

  public static final int please_input_name = 0x7f110312;

  public static final int please_input_phone_number = 0x7f110314;

  public static final int please_input_verification_code = 0x7f110315;

  public static final int please_select_age = 0x7f110316;

  public static final int please_select_agreement = 0x7f110317;

  public static final int please_select_designations = 0x7f110318;

  public static final int please_select_gift = 0x7f110319;

  public static final int please_select_hold_identity_authentication_avatar = 0x7f11031a;

  public static final int please_select_identity_authentication_avatar = 0x7f11031b;

  public static final int please_select_min_one_image = 0x7f11031c;

  public static final int please_select_report_image = 0x7f11031d;

  public static final int please_select_report_reason = 0x7f11031e;

  public static final int please_send_verification_code = 0x7f110320;

  public static final int please_start_camera_permission = 0x7f110321;

  public static final int please_start_voice_permission = 0x7f110322;

  public static final int please_write_report_explain = 0x7f110324;

  public static final int press_again_exit = 0x7f110326;

  public static final int press_record = 0x7f110327;

  public static final int press_recording = 0x7f110328;

  public static final int privacy_policy = 0x7f110329;

  public static final int privacy_policy_title_three = 0x7f11032a;

  public static final int privacy_policy_title_two = 0x7f11032b;

  public static final int privacy_setting = 0x7f11032c;

  public static final int private_chat = 0x7f11032d;

  public static final int private_message = 0x7f11032e;

  public static final int pull_black = 0x7f110331;

  public static final int push_cat_body = 0x7f110332;

  public static final int push_cat_head = 0x7f110333;

  public static final int qq_uninstalled = 0x7f110336;

  public static final int qr_invalid = 0x7f110337;

  /**
   * The rationale_ fields take six values in a row, 0x7f110338 through 0x7f11033d; recall then
   * skips 0x7f11033e.
   */
  public static final int rationale_ask = 0x7f110338;

  public static final int rationale_ask_again = 0x7f110339;

  public static final int rationale_audio = 0x7f11033a;

  public static final int rationale_location = 0x7f11033b;

  public static final int rationale_record_video = 0x7f11033c;

  public static final int rationale_settings_dialog_camera = 0x7f11033d;

  public static final int recall = 0x7f11033f;

  public static final int receive_notification = 0x7f110340;

  public static final int recertification = 0x7f110341;

  public static final int record_error = 0x7f110343;

  public static final int record_request_permission = 0x7f110344;

  public static final int record_to_short = 0x7f110345;

  public static final int redeemed = 0x7f110347;

  public static final int redness = 0x7f110348;

  /**
   * refresh_header_ covers five values in a row, 0x7f110349 through 0x7f11034d. These are separate
   * constants from the srl_header_ fields further down, which hold different values.
   */
  public static final int refresh_header_failed = 0x7f110349;

  public static final int refresh_header_finish = 0x7f11034a;

  public static final int refresh_header_pulldown = 0x7f11034b;

  public static final int refresh_header_refreshing = 0x7f11034c;

  public static final int refresh_header_release = 0x7f11034d;

  public static final int register_or_login_express_agreement = 0x7f11034e;

  public static final int release_cancel = 0x7f11034f;

  public static final int release_cancel_recording = 0x7f110350;

  public static final int release_end = 0x7f110351;

  public static final int release_finsh_recording = 0x7f110352;

  public static final int release_loading = 0x7f110353;

  public static final int relieve = 0x7f110354;

  public static final int reminder = 0x7f110355;

  public static final int remote_audio_mute = 0x7f110356;

  public static final int remote_audio_mute_cancle = 0x7f110357;

  public static final int remove_black_list = 0x7f110358;

  public static final int report = 0x7f110359;

  public static final int report_explain = 0x7f11035a;

  public static final int report_explain_must_fill = 0x7f11035b;

  public static final int report_image = 0x7f11035c;

  public static final int report_info_image = 0x7f11035d;

  public static final int report_info_phone = 0x7f11035e;

  public static final int resend = 0x7f11035f;

  /**
   * resend is 0x7f11035f and this field 0x7f110365, a gap of five values (0x7f110360 through
   * 0x7f110364).
   */
  public static final int saturday = 0x7f110365;

  public static final int save = 0x7f110366;

  public static final int score_value_not_zero = 0x7f11036a;

  public static final int screenshots_and_photos_of_related_questions = 0x7f11036b;

  public static final int sdk_load_fail = 0x7f11036c;

  public static final int sdk_loading = 0x7f11036d;

  public static final int search = 0x7f11036f;

  public static final int search_menu_title = 0x7f110370;

  /**
   * search_menu_title is 0x7f110370 and this field 0x7f110375, so 0x7f110371 through 0x7f110374
   * have no field here.
   */
  public static final int select_feedback_type = 0x7f110375;

  public static final int select_report_reason = 0x7f110376;

  public static final int send_gift = 0x7f110377;

  public static final int send_gift_easy_success = 0x7f110378;

  public static final int send_redpacket = 0x7f110379;

  public static final int send_verification_code = 0x7f11037a;

  public static final int send_verification_code_success = 0x7f11037b;

  public static final int service_tel = 0x7f11037c;

  public static final int set_top = 0x7f11037d;

  public static final int setting = 0x7f11037e;

  public static final int setting_feedback = 0x7f11037f;

  public static final int setting_per_content_location = 0x7f110380;

  public static final int setting_per_content_location_no_phone_status = 0x7f110381;

  public static final int setting_per_content_phone = 0x7f110382;

  public static final int setting_permission_location = 0x7f110383;

  public static final int setting_permission_phone = 0x7f110384;

  public static final int setting_permission_storage = 0x7f110385;

  public static final int setting_permission_storage_text = 0x7f110386;

  public static final int sex = 0x7f110387;

  public static final int shake_notification = 0x7f11038a;

  public static final int share_cancel = 0x7f11038b;

  public static final int share_refused = 0x7f11038c;

  public static final int share_success = 0x7f11038d;

  public static final int simple_privacy_policy = 0x7f11038e;

  public static final int simple_privacy_policy_three = 0x7f11038f;

  public static final int simple_privacy_policy_two = 0x7f110390;

  public static final int simple_user_policy = 0x7f110391;

  public static final int smoothness = 0x7f110393;

  public static final int square = 0x7f110396;

  /**
   * The srl_ fields run unbroken for 17 values, 0x7f110397 through 0x7f1103a7. The footer entries
   * sort before the header entries, so footer and header names with the same ending are nine
   * apart, for example srl_footer_failed 0x7f110399 and srl_header_failed 0x7f1103a0.
   */
  public static final int srl_component_falsify = 0x7f110397;

  public static final int srl_content_empty = 0x7f110398;

  public static final int srl_footer_failed = 0x7f110399;

  public static final int srl_footer_finish = 0x7f11039a;

  public static final int srl_footer_loading = 0x7f11039b;

  public static final int srl_footer_nothing = 0x7f11039c;

  public static final int srl_footer_pulling = 0x7f11039d;

  public static final int srl_footer_refreshing = 0x7f11039e;

  public static final int srl_footer_release = 0x7f11039f;

  public static final int srl_header_failed = 0x7f1103a0;

  public static final int srl_header_finish = 0x7f1103a1;

  public static final int srl_header_loading = 0x7f1103a2;

  public static final int srl_header_pulling = 0x7f1103a3;

  public static final int srl_header_refreshing = 0x7f1103a4;

  public static final int srl_header_release = 0x7f1103a5;

  public static final int srl_header_secondary = 0x7f1103a6;

  public static final int srl_header_update = 0x7f1103a7;

  public static final int start_notification_authority = 0x7f1103aa;

  public static final int startup_downing = 0x7f1103ab;

  public static final int status_bar_notification_info_overflow = 0x7f1103ac;

  public static final int sunday = 0x7f1103ad;

  public static final int system_default_channel = 0x7f1103af;

  public static final int take_photo = 0x7f1103b3;

  public static final int take_photo_again = 0x7f1103b4;

  public static final int teenager_setting = 0x7f1103b5;

  /**
   * teenager_setting is 0x7f1103b5 and this field 0x7f1103ca, so 20 values (0x7f1103b6 through
   * 0x7f1103c9) lie between them. The two names differ only by the 's' after "teenager".
   */
  public static final int teenagers_status_title = 0x7f1103ca;

  public static final int text_send = 0x7f1103cc;

  public static final int thursday = 0x7f1103ce;

  public static final int time_am = 0x7f1103cf;

  public static final int time_pm = 0x7f1103d0;

  /**
   * time_pm is 0x7f1103d0 and this field 0x7f1103dd, a gap of 12 values, 0x7f1103d1 through
   * 0x7f1103dc.
   */
  public static final int title_settings_dialog = 0x7f1103dd;

  public static final int to_detail_policy = 0x7f1103de;

  public static final int to_setting = 0x7f1103df;

  /**
   * to_setting is 0x7f1103df and this field 0x7f1103e4, leaving four values, 0x7f1103e0 through
   * 0x7f1103e3, with no field.
   */
  public static final int total = 0x7f1103e4;

  public static final int tuesday = 0x7f1103e5;

  /**
   * The nine ucrop_ fields run unbroken from 0x7f1103e6 to 0x7f1103ee, right after tuesday at
   * 0x7f1103e5.
   */
  public static final int ucrop_crop = 0x7f1103e6;

  public static final int ucrop_error_input_data_is_absent = 0x7f1103e7;

  public static final int ucrop_gif_tag = 0x7f1103e8;

  public static final int ucrop_label_edit_photo = 0x7f1103e9;

  public static final int ucrop_label_original = 0x7f1103ea;

  public static final int ucrop_menu_crop = 0x7f1103eb;

  public static final int ucrop_mutate_exception_hint = 0x7f1103ec;

  public static final int ucrop_rotate = 0x7f1103ed;

  public static final int ucrop_scale = 0x7f1103ee;

  public static final int unbind = 0x7f1103ef;

  public static final int update_description = 0x7f1103f0;

  public static final int update_down_success = 0x7f1103f1;

  public static final int update_fail = 0x7f1103f2;

  public static final int update_ignore = 0x7f1103f3;

  public static final int update_install = 0x7f1103f4;

  public static final int update_now = 0x7f1103f5;

  public static final int update_time = 0x7f1103f6;

  public static final int update_title = 0x7f1103f7;

  public static final int update_title_default = 0x7f1103f8;

  public static final int update_title_down = 0x7f1103f9;

  public static final int upload_fail = 0x7f1103fa;

  public static final int upload_success = 0x7f1103fb;

  /**
   * The upsdk_ fields form one unbroken run of 24 values, 0x7f1103fc through 0x7f110413, and the
   * IDs before this run also follow one another without gaps from unbind at 0x7f1103ef.
   */
  public static final int upsdk_app_dl_installing = 0x7f1103fc;

  public static final int upsdk_app_download_info_new = 0x7f1103fd;

  public static final int upsdk_app_size = 0x7f1103fe;

  public static final int upsdk_app_version = 0x7f1103ff;

  public static final int upsdk_cancel = 0x7f110400;

  public static final int upsdk_checking_update_prompt = 0x7f110401;

  public static final int upsdk_choice_update = 0x7f110402;

  public static final int upsdk_connect_server_fail_prompt_toast = 0x7f110403;

  public static final int upsdk_detail = 0x7f110404;

  public static final int upsdk_getting_message_fail_prompt_toast = 0x7f110405;

  public static final int upsdk_install = 0x7f110406;

  public static final int upsdk_no_available_network_prompt_toast = 0x7f110407;

  public static final int upsdk_ota_app_name = 0x7f110408;

  public static final int upsdk_ota_cancel = 0x7f110409;

  public static final int upsdk_ota_force_cancel_new = 0x7f11040a;

  public static final int upsdk_ota_notify_updatebtn = 0x7f11040b;

  public static final int upsdk_ota_title = 0x7f11040c;

  public static final int upsdk_storage_utils = 0x7f11040d;

  public static final int upsdk_store_url = 0x7f11040e;

  public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f11040f;

  public static final int upsdk_third_app_dl_install_failed = 0x7f110410;

  public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f110411;

  public static final int upsdk_update_check_no_new_version = 0x7f110412;

  public static final int upsdk_updating = 0x7f110413;

  public static final int user_agreement = 0x7f110414;

  /**
   * user_agreement is 0x7f110414 and this field 0x7f110419, so 0x7f110415 through 0x7f110418 have
   * no field. From here the values run without a break to 0x7f110446.
   */
  public static final int user_seal_account = 0x7f110419;

  public static final int verification_code_not_null = 0x7f11041a;

  public static final int version_name = 0x7f11041b;

  public static final int version_no = 0x7f11041c;

  public static final int video = 0x7f11041d;

  public static final int video_audio_in_chating = 0x7f11041e;

  public static final int video_audio_using = 0x7f11041f;

  public static final int video_chat_accetp_wait = 0x7f110420;

  public static final int video_chat_confirm_close = 0x7f110421;

  public static final int video_chat_confirm_hangup = 0x7f110422;

  public static final int video_chat_diamonds_minute = 0x7f110423;

  public static final int video_chat_in_dialoging = 0x7f110424;

  public static final int video_chat_perform_question = 0x7f110425;

  public static final int video_chat_perform_result = 0x7f110426;

  public static final int video_chat_sit_chating = 0x7f110427;

  public static final int video_goddess = 0x7f110429;

  public static final int video_invite = 0x7f11042a;

  public static final int video_price = 0x7f11042b;

  public static final int videochat_camera_isused = 0x7f11042c;

  public static final int voice_notification = 0x7f11042d;

  public static final int voice_room_in_please_wait = 0x7f11042e;

  public static final int waiting_other_party_join = 0x7f11042f;

  public static final int warm_tip = 0x7f110430;

  public static final int webview_not_load_finish = 0x7f110431;

  public static final int wechat_no_installed = 0x7f110432;

  public static final int wednesday = 0x7f110433;

  public static final int who_cares_about_you = 0x7f110434;

  public static final int wholeheartedly = 0x7f110435;

  public static final int why_need_realnameauth = 0x7f110436;

  public static final int why_need_realnameauth_introduce_live = 0x7f110437;

  public static final int why_need_realnameauth_introduce_nolive = 0x7f110438;

  /**
   * The five ws_connect_tip_ fields take 0x7f110439 through 0x7f11043d in name order (bad,
   * too_bad, unable, wobble, then reconnect), so their order does not match any ranking of
   * connection quality.
   */
  public static final int ws_connect_tip_net_bad = 0x7f110439;

  public static final int ws_connect_tip_net_too_bad = 0x7f11043a;

  public static final int ws_connect_tip_net_unable = 0x7f11043b;

  public static final int ws_connect_tip_net_wobble = 0x7f11043c;

  public static final int ws_connect_tip_reconnect = 0x7f11043d;

  public static final int wxpay_cancel = 0x7f11043e;

  public static final int wxpay_fail = 0x7f11043f;

  public static final int wxpay_process = 0x7f110440;

  public static final int wxpay_success = 0x7f110441;

  /**
   * The x_recycler_ fields take five values in a row, 0x7f110442 through 0x7f110446.
   */
  public static final int x_recycler_click_load_more = 0x7f110442;

  public static final int x_recycler_data_empty = 0x7f110443;

  public static final int x_recycler_load_error = 0x7f110444;

  public static final int x_recycler_load_more_message = 0x7f110445;

  public static final int x_recycler_more_not = 0x7f110446;

  /**
   * x_recycler_more_not is 0x7f110446 and this field 0x7f11044d, a gap of six values, 0x7f110447
   * through 0x7f11044c.
   */
  public static final int yesterday = 0x7f11044d;

  public static final int you_close_camera = 0x7f11044e;

  public static final int you_have_news = 0x7f11044f;

  /**
   * The highest value in the class, 0x7f110450, is below Integer.MAX_VALUE (0x7fffffff), so every
   * constant here is a positive int and none is 0, the value Android resource APIs use for "no
   * resource".
   */
  public static final int you_number_look_me = 0x7f110450;

  /**
   * Private and empty, so code outside the class cannot create instances; the class serves only as
   * a holder for its static constants.
   */
  private R$string() {}
}
