/*
 * Maps 743 string-resource names to int identifiers inside one final holder class that cannot be
 * instantiated; no code here runs and no field depends on another. Each field is a static final
 * int set from a literal, so it is a compile-time constant that other classes read by name. The
 * values climb down the list as the names run alphabetically, from 2131820544 to 2131821648, with
 * gaps between some neighbours. Only the identifiers are here, not any text, and there is no
 * shared mutable state and no call order to respect.
 */
package k.i.w.i.m.recommend;

/**
 * Final with a private constructor, so the class works only as a namespace: it cannot be
 * subclassed or instantiated, and every member is read statically, as in R$string.login, without
 * any object.
 */
public final class R$string {
  /**
   * Declaring this private no-argument constructor removes the implicit public one; with no other
   * constructor or factory, no code outside the class can create an instance, and nothing inside
   * calls it.
   */
  private R$string() {}

  /**
   * First and smallest value, 2131820544. The last field, you_number_look_me, is 2131821648, so
   * the range spans 2131821648 − 2131820544 + 1 = 1105 values, of which 743 are used, leaving 362
   * numbers in the range that no field here holds.
   */
  public static final int abc_action_bar_home_description = 2131820544;

  /**
   * One above the field before it (2131820545 − 2131820544 = 1). The opening abc_ names climb in
   * steps of one, so within that run numeric order and listing order agree.
   */
  public static final int abc_action_bar_up_description = 2131820545;

  public static final int abc_action_menu_overflow_description = 2131820546;

  public static final int abc_action_mode_done = 2131820547;

  public static final int abc_activity_chooser_view_see_all = 2131820548;

  public static final int abc_activitychooserview_choose_application = 2131820549;

  public static final int abc_capital_off = 2131820550;

  public static final int abc_capital_on = 2131820551;

  public static final int abc_menu_alt_shortcut_label = 2131820552;

  public static final int abc_menu_ctrl_shortcut_label = 2131820553;

  public static final int abc_menu_delete_shortcut_label = 2131820554;

  public static final int abc_menu_enter_shortcut_label = 2131820555;

  public static final int abc_menu_function_shortcut_label = 2131820556;

  public static final int abc_menu_meta_shortcut_label = 2131820557;

  public static final int abc_menu_shift_shortcut_label = 2131820558;

  public static final int abc_menu_space_shortcut_label = 2131820559;

  public static final int abc_menu_sym_shortcut_label = 2131820560;

  public static final int abc_prepend_shortcut_label = 2131820561;

  public static final int abc_search_hint = 2131820562;

  public static final int abc_searchview_description_clear = 2131820563;

  public static final int abc_searchview_description_query = 2131820564;

  public static final int abc_searchview_description_search = 2131820565;

  public static final int abc_searchview_description_submit = 2131820566;

  public static final int abc_searchview_description_voice = 2131820567;

  public static final int abc_shareactionprovider_share_with = 2131820568;

  public static final int abc_shareactionprovider_share_with_application = 2131820569;

  /**
   * The last abc_ field is 2131820570 and ablum below is 2131820571, so the count continues
   * straight across the change of prefix. The numbering follows one sequence for the whole class
   * and does not restart for each group of names.
   */
  public static final int abc_toolbar_collapse_description = 2131820570;

  public static final int ablum = 2131820571;

  public static final int about_me = 2131820572;

  public static final int access_server_fail = 2131820573;

  public static final int account_security = 2131820574;

  public static final int account_setting = 2131820575;

  /**
   * add_manger is 2131820577 while account_setting above is 2131820575. Counting fields from zero,
   * add_manger is at position 32, and 2131820544 + 32 gives 2131820576, one short of its real
   * value. An id therefore cannot be worked out from a field's position in this list.
   */
  public static final int add_manger = 2131820577;

  public static final int add_remark = 2131820578;

  public static final int advertisement = 2131820579;

  public static final int after_connection_diamonds_minute = 2131820580;

  public static final int age = 2131820581;

  public static final int agree_and_continue = 2131820582;

  public static final int agree_privacy_policy = 2131820583;

  public static final int album_upload_warning = 2131820584;

  public static final int alipay_fail = 2131820585;

  public static final int alipay_success = 2131820586;

  /**
   * all_users, 2131820588, follows alipay_success, 2131820586, with 2131820587 held by no field
   * here. Small skips like this one recur throughout the class.
   */
  public static final int all_users = 2131820588;

  public static final int all_vitality = 2131820589;

  public static final int already_read = 2131820590;

  public static final int androidx_camera_default_config_provider = 2131820591;

  /**
   * Because the initializer is a literal, this is a compile-time constant. Java copies 2131820592
   * into each class that reads app_name, so a changed value here reaches such a class only after
   * that class is compiled again.
   */
  public static final int app_name = 2131820592;

  public static final int appbar_scrolling_view_behavior = 2131820593;

  public static final int at = 2131820595;

  public static final int audio = 2131820596;

  public static final int audio_invite = 2131820597;

  public static final int audio_price = 2131820598;

  public static final int audio_router_earpiece = 2131820599;

  public static final int audio_router_headset = 2131820600;

  public static final int audio_router_speakerphone = 2131820601;

  public static final int auth_requirements_detail = 2131820603;

  public static final int auth_submit = 2131820604;

  public static final int auto_adopt = 2131820606;

  /**
   * banner_adapter_null_error, 2131820636, comes 30 after auto_adopt at 2131820606, and
   * bind_mobile_warning comes another 30 later at 2131820666. The spacing between neighbours
   * carries no meaning that code can rely on.
   */
  public static final int banner_adapter_null_error = 2131820636;

  public static final int bind_mobile_warning = 2131820666;

  public static final int bind_phone = 2131820667;

  public static final int bind_weixin = 2131820669;

  public static final int binded = 2131820670;

  public static final int blacklist = 2131820671;

  public static final int bottom_sheet_behavior = 2131820672;

  public static final int bottomsheet_action_expand_halfway = 2131820673;

  public static final int btn_open_net = 2131820674;

  public static final int btn_open_net_cancel = 2131820675;

  public static final int bug_suggestions = 2131820676;

  /**
   * The 24 call_ fields, from here down to call_voice_begin, hold consecutive values 2131820677
   * through 2131820700 (2131820700 − 2131820677 + 1 = 24). Any code that treats that numeric range
   * as "the call_ strings" depends on this exact listing and stops matching once a value shifts.
   */
  public static final int call_connect_fail = 2131820677;

  public static final int call_connected = 2131820678;

  public static final int call_connecting = 2131820679;

  public static final int call_dialog_timeout_cal = 2131820680;

  public static final int call_dialog_uid = 2131820681;

  public static final int call_duration_hour = 2131820682;

  public static final int call_duration_minute = 2131820683;

  public static final int call_duration_second = 2131820684;

  /**
   * Compile-time constants such as call_error can serve as case labels in a switch. Since the
   * values rise down the list, no two fields here share a value, so labels taken from this class
   * never collide.
   */
  public static final int call_error = 2131820685;

  public static final int call_join_channel_fail = 2131820686;

  public static final int call_join_channel_warn = 2131820687;

  public static final int call_now = 2131820688;

  public static final int call_operate_fail = 2131820689;

  public static final int call_quality_bad = 2131820690;

  public static final int call_quality_down = 2131820691;

  public static final int call_quality_good = 2131820692;

  public static final int call_quality_unknow = 2131820693;

  public static final int call_reconnecting = 2131820694;

  public static final int call_record = 2131820695;

  public static final int call_timeout = 2131820696;

  public static final int call_user_leave = 2131820697;

  public static final int call_user_video_muted = 2131820698;

  public static final int call_user_video_muted_cancel = 2131820699;

  public static final int call_voice_begin = 2131820700;

  /**
   * camera_pop_album, 2131820705, is five above call_voice_begin, 2131820700, so the group that
   * follows starts after a gap rather than straight after the call_ run.
   */
  public static final int camera_pop_album = 2131820705;

  public static final int camera_pop_camera = 2131820706;

  public static final int camera_pop_cancel = 2131820707;

  public static final int camera_pop_normal = 2131820708;

  public static final int cancel = 2131820709;

  public static final int cancel_follow = 2131820710;

  public static final int cancel_forbidden = 2131820711;

  public static final int cancel_top = 2131820712;

  /**
   * cancle, 2131820713, and cancel, 2131820709, are separate constants with different values.
   * Using one name in place of the other in a caller selects a different resource, even though the
   * names differ only in the order of two letters.
   */
  public static final int cancle = 2131820713;

  public static final int certif_photo = 2131820715;

  public static final int certif_requirements = 2131820716;

  public static final int certification_immediately = 2131820717;

  /**
   * character_counter_content_description, 2131820719, is two above certification_immediately,
   * 2131820717. The three character_counter_ fields that follow it then run one apart, 2131820719
   * to 2131820721.
   */
  public static final int character_counter_content_description = 2131820719;

  public static final int character_counter_overflowed_content_description = 2131820720;

  public static final int character_counter_pattern = 2131820721;

  public static final int charm_or_fortune_level = 2131820722;

  public static final int chat = 2131820723;

  public static final int chat_price = 2131820724;

  public static final int cheat = 2131820725;

  public static final int check = 2131820726;

  public static final int chip_text = 2131820727;

  public static final int clear_cache = 2131820728;

  public static final int clear_cache_success = 2131820729;

  public static final int clear_message = 2131820730;

  public static final int clear_text_end_icon_content_description = 2131820731;

  public static final int close = 2131820732;

  public static final int coin_exchange_diamond = 2131820734;

  public static final int commit = 2131820735;

  public static final int commit_audit = 2131820736;

  public static final int common_words = 2131820737;

  /**
   * confirm is 2131820739 while common_words above is 2131820737. The next three values,
   * 2131820740, 2131820741 and 2131820742, are consecutive, and then the step widens to two again
   * for confirm_logoff.
   */
  public static final int confirm = 2131820739;

  public static final int confirm_clear_cache = 2131820740;

  public static final int confirm_clear_message = 2131820741;

  public static final int confirm_delete_this_image = 2131820742;

  public static final int confirm_logoff = 2131820744;

  public static final int connecting = 2131820746;

  public static final int content_suggestions = 2131820747;

  public static final int continue_disagree_privacy_policy = 2131820748;

  public static final int continue_orders = 2131820749;

  public static final int conversation = 2131820750;

  public static final int copy = 2131820751;

  public static final int copy_success = 2131820752;

  public static final int cover_video_text_four = 2131820753;

  public static final int cover_video_text_one = 2131820754;

  public static final int cover_video_text_three = 2131820755;

  public static final int cover_video_text_two = 2131820756;

  public static final int create_dynamic_waring = 2131820757;

  public static final int create_family = 2131820758;

  public static final int create_family_warring = 2131820759;

  public static final int crop_cancel = 2131820760;

  public static final int crop_loding = 2131820761;

  public static final int crop_submit = 2131820762;

  public static final int crop_title = 2131820763;

  public static final int cruel_refused_to = 2131820764;

  public static final int current_avatar = 2131820765;

  public static final int default_avatar_bgcolor = 2131820767;

  public static final int define_roundedimageview = 2131820768;

  public static final int delete = 2131820769;

  public static final int delete_chat = 2131820771;

  public static final int delete_image = 2131820772;

  public static final int dialog_ad = 2131820773;

  /**
   * dialog_title_err_net, 2131820779, sits six above dialog_ad, 2131820773. This is one of several
   * places where neighbours in the listing are several values apart.
   */
  public static final int dialog_title_err_net = 2131820779;

  public static final int diamonds = 2131820780;

  public static final int diamonds_minute = 2131820781;

  public static final int dice = 2131820782;

  public static final int disagree_privacy_policy = 2131820783;

  public static final int dissemination_pornography_violence = 2131820784;

  public static final int dkplayer_continue_play = 2131820785;

  public static final int dkplayer_lock_tip = 2131820786;

  public static final int dkplayer_locked = 2131820787;

  public static final int dkplayer_unlocked = 2131820788;

  public static final int dkplayer_wifi_tip = 2131820789;

  public static final int duration = 2131820790;

  public static final int dynamic = 2131820791;

  public static final int dynamic_reply = 2131820792;

  public static final int edit_avatar = 2131820793;

  public static final int edit_avatar_tips = 2131820795;

  public static final int embrace = 2131820796;

  /**
   * The field named empty holds the int 2131820798, not any text. As with every field here, the
   * string it identifies is kept outside this class and cannot be read from it.
   */
  public static final int empty = 2131820798;

  public static final int encounter = 2131820799;

  public static final int error_get_data_fail = 2131820800;

  public static final int error_icon_content_description = 2131820801;

  public static final int error_request_fail = 2131820802;

  public static final int error_request_timeout = 2131820803;

  public static final int exit_app = 2131820804;

  public static final int expenditure_diamonds = 2131820805;

  public static final int experience_suggestions = 2131820806;

  public static final int exposed_dropdown_menu_content_description = 2131820807;

  public static final int fab_transformation_scrim_behavior = 2131820808;

  public static final int fab_transformation_sheet_behavior = 2131820809;

  public static final int family = 2131820810;

  public static final int family_kickout = 2131820811;

  public static final int family_voice_room_close_mic = 2131820812;

  public static final int family_voice_room_down_mic = 2131820813;

  public static final int family_voice_room_invite_mic = 2131820814;

  public static final int family_voice_room_kic_mic = 2131820815;

  public static final int family_voice_room_open_mic = 2131820816;

  public static final int family_voice_room_up_mic = 2131820817;

  public static final int feature_suggestions = 2131820818;

  public static final int fee_setting = 2131820819;

  public static final int fee_setting_warning1 = 2131820820;

  public static final int fee_setting_warning2 = 2131820821;

  public static final int fee_setting_warning3 = 2131820822;

  public static final int fee_stay_tip = 2131820823;

  public static final int feed_forbidden = 2131820824;

  public static final int feed_unforbidden = 2131820825;

  public static final int feedback = 2131820826;

  /**
   * fetch_again, 2131820834, is eight above feedback, 2131820826. Sorting fields by value
   * therefore gives the same order as sorting by name, but not evenly spaced numbers.
   */
  public static final int fetch_again = 2131820834;

  public static final int find_big_image = 2131820835;

  public static final int find_data = 2131820836;

  public static final int finish = 2131820837;

  public static final int follow = 2131820838;

  public static final int forbidden = 2131820839;

  public static final int forward = 2131820840;

  public static final int friday = 2131820841;

  /**
   * get_user_info_fail, 2131820849, is eight above friday, 2131820841. Right after it, the
   * get_voice_dialog_ values run one apart from 2131820851 to 2131820853.
   */
  public static final int get_user_info_fail = 2131820849;

  public static final int get_verification_code_fail = 2131820850;

  public static final int get_voice_dialog_accept_fail = 2131820851;

  public static final int get_voice_dialog_fail = 2131820852;

  public static final int get_voice_dialog_wait = 2131820853;

  /**
   * gift, 2131820862, is nine above get_voice_dialog_wait, 2131820853. Then gift_tip, 2131820865,
   * is two above gift_anmim_streamer_send, 2131820863, so skips can occur even between names with
   * a shared prefix.
   */
  public static final int gift = 2131820862;

  public static final int gift_anmim_streamer_send = 2131820863;

  public static final int gift_tip = 2131820865;

  public static final int give = 2131820866;

  public static final int goddess_setting = 2131820867;

  public static final int good_luck = 2131820868;

  public static final int got_it = 2131820869;

  public static final int guessing_game = 2131820874;

  public static final int had_problem_contact_online_service = 2131820875;

  public static final int had_problem_to_auth = 2131820876;

  public static final int have_try = 2131820878;

  public static final int help_center = 2131820884;

  public static final int hi_everybody = 2131820886;

  public static final int hide_access_record = 2131820887;

  public static final int hide_bottom_view_on_scroll_behavior = 2131820888;

  public static final int hide_cupid = 2131820889;

  public static final int hide_distance = 2131820890;

  public static final int hide_guardian = 2131820891;

  public static final int hide_living_enter = 2131820892;

  public static final int hide_my_gift = 2131820893;

  public static final int hide_my_guard = 2131820894;

  public static final int hide_ranking = 2131820895;

  public static final int hide_rich_charm = 2131820896;

  public static final int hide_throw_ball = 2131820897;

  public static final int high_beaty = 2131820898;

  /**
   * The 30 hms_ fields from here to hms_update_title hold consecutive values 2131820899 through
   * 2131820928 (2131820928 − 2131820899 + 1 = 30), with no skips inside the run.
   */
  public static final int hms_abort = 2131820899;

  public static final int hms_abort_message = 2131820900;

  public static final int hms_base_google = 2131820901;

  public static final int hms_base_vmall = 2131820902;

  public static final int hms_bindfaildlg_message = 2131820903;

  public static final int hms_bindfaildlg_title = 2131820904;

  public static final int hms_cancel = 2131820905;

  public static final int hms_check_failure = 2131820906;

  public static final int hms_check_no_update = 2131820907;

  public static final int hms_checking = 2131820908;

  public static final int hms_confirm = 2131820909;

  public static final int hms_download_failure = 2131820910;

  public static final int hms_download_no_space = 2131820911;

  public static final int hms_download_retry = 2131820912;

  public static final int hms_downloading = 2131820913;

  public static final int hms_downloading_loading = 2131820914;

  public static final int hms_downloading_new = 2131820915;

  public static final int hms_gamebox_name = 2131820916;

  public static final int hms_install = 2131820917;

  public static final int hms_install_message = 2131820918;

  public static final int hms_push_channel = 2131820919;

  public static final int hms_push_google = 2131820920;

  public static final int hms_push_vmall = 2131820921;

  public static final int hms_retry = 2131820922;

  public static final int hms_update = 2131820923;

  public static final int hms_update_continue = 2131820924;

  public static final int hms_update_message = 2131820925;

  public static final int hms_update_message_new = 2131820926;

  public static final int hms_update_nettype = 2131820927;

  public static final int hms_update_title = 2131820928;

  /**
   * i_love_you, 2131820946, is 18 above hms_update_title, 2131820928. After it, the step between
   * neighbours is one or two values until the invite_ names begin.
   */
  public static final int i_love_you = 2131820946;

  public static final int icon_content_description = 2131820947;

  public static final int id_number_is_wrong = 2131820948;

  public static final int image = 2131820950;

  public static final int increase_success_probability = 2131820952;

  public static final int indicator_color_error = 2131820953;

  /**
   * invite_ta_to_talk_immediately, 2131820959, is six above indicator_color_error, 2131820953. The
   * four invite_ fields after it are then consecutive up to 2131820963.
   */
  public static final int invite_ta_to_talk_immediately = 2131820959;

  public static final int invite_ta_to_talk_immediately_audio = 2131820960;

  public static final int invite_u_to_audio = 2131820961;

  public static final int invite_u_to_video = 2131820962;

  public static final int invite_video_call = 2131820963;

  public static final int is_follow_other = 2131820964;

  public static final int is_living_room = 2131820965;

  public static final int item_view_role_description = 2131820966;

  public static final int kickout_voice_room = 2131820968;

  public static final int last_page = 2131820969;

  public static final int last_refresh = 2131820970;

  public static final int launcher_experience = 2131820971;

  public static final int launcher_permissions_reminder = 2131820972;

  /**
   * The nine library_roundedimageview_ fields hold consecutive values 2131820980 through
   * 2131820988. Like every other entry they are only identifiers; whatever text they name is not
   * stored in this class.
   */
  public static final int library_roundedimageview_author = 2131820980;

  public static final int library_roundedimageview_authorWebsite = 2131820981;

  public static final int library_roundedimageview_isOpenSource = 2131820982;

  public static final int library_roundedimageview_libraryDescription = 2131820983;

  public static final int library_roundedimageview_libraryName = 2131820984;

  public static final int library_roundedimageview_libraryVersion = 2131820985;

  public static final int library_roundedimageview_libraryWebsite = 2131820986;

  public static final int library_roundedimageview_licenseId = 2131820987;

  public static final int library_roundedimageview_repositoryLink = 2131820988;

  public static final int lightening = 2131820989;

  public static final int live = 2131820990;

  /**
   * living_certif, 2131821012, is 22 above live, 2131820990. Positions in the listing and numeric
   * distance are unrelated, so neither can be derived from the other.
   */
  public static final int living_certif = 2131821012;

  public static final int loading = 2131821013;

  public static final int loading_finish = 2131821014;

  public static final int login = 2131821015;

  public static final int login_express_agreement = 2131821016;

  public static final int login_express_agreement_need_check = 2131821017;

  public static final int login_fail = 2131821018;

  public static final int login_tip = 2131821020;

  public static final int logining = 2131821021;

  public static final int logout = 2131821022;

  public static final int love_flower = 2131821024;

  public static final int make_friend = 2131821028;

  public static final int makes_you_popular_because_real = 2131821029;

  /**
   * male_open_system_notice_tip, 2131821099, is 70 above makes_you_popular_because_real,
   * 2131821029, a jump that spans more numbers than several whole groups of names in this class.
   */
  public static final int male_open_system_notice_tip = 2131821099;

  public static final int manager_auth = 2131821101;

  /**
   * The 20 material_ fields from here to material_timepicker_text_input_mode_description run
   * consecutively from 2131821103 to 2131821122 (2131821122 − 2131821103 + 1 = 20).
   */
  public static final int material_clock_display_divider = 2131821103;

  public static final int material_clock_toggle_content_description = 2131821104;

  public static final int material_hour_selection = 2131821105;

  public static final int material_hour_suffix = 2131821106;

  public static final int material_minute_selection = 2131821107;

  public static final int material_minute_suffix = 2131821108;

  public static final int material_motion_easing_accelerated = 2131821109;

  public static final int material_motion_easing_decelerated = 2131821110;

  public static final int material_motion_easing_emphasized = 2131821111;

  public static final int material_motion_easing_linear = 2131821112;

  public static final int material_motion_easing_standard = 2131821113;

  public static final int material_slider_range_end = 2131821114;

  public static final int material_slider_range_start = 2131821115;

  public static final int material_timepicker_am = 2131821116;

  public static final int material_timepicker_clock_mode_description = 2131821117;

  public static final int material_timepicker_hour = 2131821118;

  public static final int material_timepicker_minute = 2131821119;

  public static final int material_timepicker_pm = 2131821120;

  public static final int material_timepicker_select_time = 2131821121;

  public static final int material_timepicker_text_input_mode_description = 2131821122;

  public static final int meanwhile_pull_black = 2131821123;

  public static final int members_list = 2131821124;

  public static final int message = 2131821125;

  public static final int micro_channel_installed = 2131821126;

  public static final int miss_you = 2131821127;

  /**
   * monday is 2131821137 and tuesday is 2131821541, a difference of 404. The weekday fields follow
   * name order, not the order of the week: friday is the lowest at 2131820841 and wednesday the
   * highest at 2131821619. A day number cannot be turned into one of these ids by arithmetic; each
   * constant has to be named.
   */
  public static final int monday = 2131821137;

  public static final int move_up_cancel = 2131821141;

  public static final int move_up_cancel_recording = 2131821142;

  /**
   * The 35 mtrl_ fields from here to mtrl_picker_toggle_to_year_selection are consecutive,
   * 2131821143 through 2131821177 (2131821177 − 2131821143 + 1 = 35).
   */
  public static final int mtrl_badge_numberless_content_description = 2131821143;

  public static final int mtrl_chip_close_icon_content_description = 2131821144;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131821145;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131821146;

  public static final int mtrl_picker_a11y_next_month = 2131821147;

  public static final int mtrl_picker_a11y_prev_month = 2131821148;

  public static final int mtrl_picker_announce_current_selection = 2131821149;

  public static final int mtrl_picker_cancel = 2131821150;

  public static final int mtrl_picker_confirm = 2131821151;

  public static final int mtrl_picker_date_header_selected = 2131821152;

  public static final int mtrl_picker_date_header_title = 2131821153;

  public static final int mtrl_picker_date_header_unselected = 2131821154;

  public static final int mtrl_picker_day_of_week_column_header = 2131821155;

  public static final int mtrl_picker_invalid_format = 2131821156;

  public static final int mtrl_picker_invalid_format_example = 2131821157;

  public static final int mtrl_picker_invalid_format_use = 2131821158;

  public static final int mtrl_picker_invalid_range = 2131821159;

  public static final int mtrl_picker_navigate_to_year_description = 2131821160;

  public static final int mtrl_picker_out_of_range = 2131821161;

  public static final int mtrl_picker_range_header_only_end_selected = 2131821162;

  public static final int mtrl_picker_range_header_only_start_selected = 2131821163;

  public static final int mtrl_picker_range_header_selected = 2131821164;

  public static final int mtrl_picker_range_header_title = 2131821165;

  public static final int mtrl_picker_range_header_unselected = 2131821166;

  public static final int mtrl_picker_save = 2131821167;

  public static final int mtrl_picker_text_input_date_hint = 2131821168;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131821169;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131821170;

  public static final int mtrl_picker_text_input_day_abbr = 2131821171;

  public static final int mtrl_picker_text_input_month_abbr = 2131821172;

  public static final int mtrl_picker_text_input_year_abbr = 2131821173;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821174;

  public static final int mtrl_picker_toggle_to_day_selection = 2131821175;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131821176;

  public static final int mtrl_picker_toggle_to_year_selection = 2131821177;

  public static final int mutual_follow_good_friend = 2131821178;

  public static final int my_album = 2131821179;

  public static final int my_diamond_number = 2131821180;

  /**
   * need_complete_anchor_authentication, 2131821183, is three above my_diamond_number, 2131821180.
   * The six net_unable fields after it then run one apart, from 2131821184 to 2131821189.
   */
  public static final int need_complete_anchor_authentication = 2131821183;

  public static final int net_unable = 2131821184;

  public static final int net_unable_open_net_success = 2131821185;

  public static final int net_unable_open_netsetting = 2131821186;

  public static final int net_unable_open_netsetting_onpage = 2131821187;

  public static final int net_unable_opening_net = 2131821188;

  public static final int net_unable_prompt = 2131821189;

  public static final int new_notification = 2131821191;

  public static final int next_no_warn = 2131821192;

  public static final int next_time = 2131821193;

  public static final int nickname = 2131821194;

  /**
   * no_blacklist, 2131821197, is three above nickname, 2131821194. The next six fields are
   * consecutive up to notification_setting at 2131821206, and then notify_down skips to
   * 2131821208.
   */
  public static final int no_blacklist = 2131821197;

  public static final int no_call_record = 2131821198;

  public static final int no_chat_list_empty = 2131821199;

  public static final int no_data = 2131821200;

  public static final int no_groups = 2131821201;

  public static final int no_less_8 = 2131821202;

  public static final int no_permissions = 2131821203;

  public static final int noble_setting = 2131821204;

  public static final int nonage = 2131821205;

  public static final int notification_setting = 2131821206;

  public static final int notify_down = 2131821208;

  public static final int notify_down_fail = 2131821209;

  public static final int notify_down_install = 2131821210;

  public static final int notify_down_success = 2131821211;

  public static final int notify_time_minute = 2131821212;

  public static final int notify_time_second = 2131821213;

  public static final int notify_you_have_new_message = 2131821214;

  public static final int one_whole_life = 2131821217;

  public static final int open = 2131821219;

  public static final int open_disturb_notice = 2131821220;

  public static final int open_permission = 2131821222;

  public static final int open_permission_tip = 2131821223;

  public static final int open_start = 2131821224;

  public static final int open_top = 2131821225;

  public static final int operate_too_fast = 2131821226;

  public static final int opposite_side_close_camera = 2131821227;

  public static final int other_login_way = 2131821229;

  public static final int other_report_type = 2131821230;

  public static final int other_suggestions = 2131821231;

  public static final int p2p_chat_tip = 2131821232;

  public static final int p2p_chat_tip_auth = 2131821233;

  public static final int p2p_chat_woman_tip = 2131821234;

  public static final int p2pvideo = 2131821235;

  public static final int package_size = 2131821236;

  public static final int password_toggle_content_description = 2131821237;

  public static final int path_password_eye = 2131821238;

  public static final int path_password_eye_mask_strike_through = 2131821239;

  public static final int path_password_eye_mask_visible = 2131821240;

  public static final int path_password_strike_through = 2131821241;

  public static final int pay_result_tip = 2131821242;

  public static final int perfect = 2131821243;

  public static final int perfect_information = 2131821244;

  public static final int permission_denied = 2131821249;

  public static final int permissions_request = 2131821250;

  public static final int permissions_request_explain = 2131821251;

  public static final int permit_manger = 2131821252;

  public static final int person = 2131821253;

  public static final int person_number = 2131821255;

  public static final int phone_isalipayavilible = 2131821257;

  public static final int phone_isweixinavilible = 2131821258;

  public static final int phone_login = 2131821259;

  public static final int phone_number_length_error = 2131821261;

  public static final int phone_number_not_null = 2131821262;

  public static final int photo = 2131821263;

  /**
   * The 61 picture_ fields from here to picture_warning hold consecutive values 2131821264 through
   * 2131821324 (2131821324 − 2131821264 + 1 = 61). This is the longest unbroken run in the class.
   */
  public static final int picture_all_audio = 2131821264;

  public static final int picture_audio = 2131821265;

  public static final int picture_audio_empty = 2131821266;

  public static final int picture_audio_error = 2131821267;

  public static final int picture_camera = 2131821268;

  public static final int picture_camera_roll = 2131821269;

  public static final int picture_camera_roll_num = 2131821270;

  public static final int picture_cancel = 2131821271;

  public static final int picture_choose_limit_seconds = 2131821272;

  public static final int picture_choose_max_seconds = 2131821273;

  public static final int picture_choose_min_seconds = 2131821274;

  public static final int picture_completed = 2131821275;

  public static final int picture_confirm = 2131821276;

  public static final int picture_data_exception = 2131821277;

  public static final int picture_data_null = 2131821278;

  public static final int picture_done = 2131821279;

  public static final int picture_done_front_num = 2131821280;

  public static final int picture_empty = 2131821281;

  public static final int picture_empty_audio_title = 2131821282;

  public static final int picture_empty_title = 2131821283;

  public static final int picture_error = 2131821284;

  public static final int picture_gif_tag = 2131821285;

  public static final int picture_go_setting = 2131821286;

  public static final int picture_jurisdiction = 2131821287;

  public static final int picture_know = 2131821288;

  public static final int picture_long_chart = 2131821289;

  public static final int picture_message_audio_max_num = 2131821290;

  public static final int picture_message_max_num = 2131821291;

  public static final int picture_message_video_max_num = 2131821292;

  public static final int picture_min_img_num = 2131821293;

  public static final int picture_min_video_num = 2131821294;

  public static final int picture_not_crop_data = 2131821295;

  public static final int picture_original_image = 2131821296;

  public static final int picture_pause_audio = 2131821297;

  public static final int picture_photo_camera = 2131821298;

  public static final int picture_photo_pictures = 2131821299;

  public static final int picture_photo_recording = 2131821300;

  public static final int picture_photograph = 2131821301;

  public static final int picture_play_audio = 2131821302;

  public static final int picture_please = 2131821303;

  public static final int picture_please_select = 2131821304;

  public static final int picture_preview = 2131821305;

  public static final int picture_preview_image_num = 2131821306;

  public static final int picture_preview_num = 2131821307;

  public static final int picture_prompt = 2131821308;

  public static final int picture_prompt_content = 2131821309;

  public static final int picture_quit_audio = 2131821310;

  public static final int picture_record_video = 2131821311;

  public static final int picture_recording_time_is_short = 2131821312;

  public static final int picture_rule = 2131821313;

  public static final int picture_save_error = 2131821314;

  public static final int picture_save_success = 2131821315;

  public static final int picture_select = 2131821316;

  public static final int picture_send = 2131821317;

  public static final int picture_send_num = 2131821318;

  public static final int picture_stop_audio = 2131821319;

  public static final int picture_take_picture = 2131821320;

  public static final int picture_tape = 2131821321;

  public static final int picture_video_error = 2131821322;

  public static final int picture_video_toast = 2131821323;

  public static final int picture_warning = 2131821324;

  /**
   * please_add_in_detail, 2131821325, carries straight on from picture_warning, 2131821324. The
   * run continues one step past the end of the picture_ names.
   */
  public static final int please_add_in_detail = 2131821325;

  public static final int please_add_real_person = 2131821326;

  /**
   * please_input_id_number, 2131821328, skips 2131821327. The please_input_ fields then step by
   * two, 2131821328, 2131821330 and 2131821332, before please_input_verification_code comes only
   * one higher at 2131821333.
   */
  public static final int please_input_id_number = 2131821328;

  public static final int please_input_name = 2131821330;

  public static final int please_input_phone_number = 2131821332;

  public static final int please_input_verification_code = 2131821333;

  public static final int please_select_age = 2131821334;

  public static final int please_select_agreement = 2131821335;

  public static final int please_select_designations = 2131821336;

  public static final int please_select_gift = 2131821337;

  public static final int please_select_hold_identity_authentication_avatar = 2131821338;

  public static final int please_select_identity_authentication_avatar = 2131821339;

  public static final int please_select_min_one_image = 2131821340;

  public static final int please_select_report_image = 2131821341;

  public static final int please_select_report_reason = 2131821342;

  public static final int please_send_verification_code = 2131821344;

  public static final int please_start_camera_permission = 2131821345;

  public static final int please_start_voice_permission = 2131821346;

  public static final int please_write_report_explain = 2131821348;

  public static final int press_again_exit = 2131821350;

  public static final int press_record = 2131821351;

  public static final int press_recording = 2131821352;

  public static final int privacy_policy = 2131821353;

  public static final int privacy_policy_title_three = 2131821354;

  public static final int privacy_policy_title_two = 2131821355;

  public static final int privacy_setting = 2131821356;

  public static final int private_chat = 2131821357;

  public static final int private_message = 2131821358;

  public static final int pull_black = 2131821361;

  public static final int push_cat_body = 2131821362;

  public static final int push_cat_head = 2131821363;

  public static final int qq_uninstalled = 2131821366;

  public static final int qr_invalid = 2131821367;

  /**
   * The six rationale_ fields hold consecutive values 2131821368 through 2131821373. rationale_ask
   * and rationale_ask_again differ by one and are separate identifiers.
   */
  public static final int rationale_ask = 2131821368;

  public static final int rationale_ask_again = 2131821369;

  public static final int rationale_audio = 2131821370;

  public static final int rationale_location = 2131821371;

  public static final int rationale_record_video = 2131821372;

  public static final int rationale_settings_dialog_camera = 2131821373;

  public static final int recall = 2131821375;

  public static final int receive_notification = 2131821376;

  public static final int recertification = 2131821377;

  public static final int record_error = 2131821379;

  public static final int record_request_permission = 2131821380;

  public static final int record_to_short = 2131821381;

  public static final int redeemed = 2131821383;

  public static final int redness = 2131821384;

  /**
   * The five refresh_header_ fields, 2131821385 to 2131821389, and the srl_header_ fields further
   * down have their own distinct values. A caller that switches between the two groups has to map
   * each name separately.
   */
  public static final int refresh_header_failed = 2131821385;

  public static final int refresh_header_finish = 2131821386;

  public static final int refresh_header_pulldown = 2131821387;

  public static final int refresh_header_refreshing = 2131821388;

  public static final int refresh_header_release = 2131821389;

  public static final int register_or_login_express_agreement = 2131821390;

  public static final int release_cancel = 2131821391;

  public static final int release_cancel_recording = 2131821392;

  public static final int release_end = 2131821393;

  public static final int release_finsh_recording = 2131821394;

  public static final int release_loading = 2131821395;

  public static final int relieve = 2131821396;

  public static final int reminder = 2131821397;

  public static final int remote_audio_mute = 2131821398;

  public static final int remote_audio_mute_cancle = 2131821399;

  public static final int remove_black_list = 2131821400;

  public static final int report = 2131821401;

  public static final int report_explain = 2131821402;

  public static final int report_explain_must_fill = 2131821403;

  public static final int report_image = 2131821404;

  public static final int report_info_image = 2131821405;

  public static final int report_info_phone = 2131821406;

  public static final int resend = 2131821407;

  /**
   * saturday, 2131821413, is six above resend, 2131821407. save follows at 2131821414, and
   * score_value_not_zero then jumps four to 2131821418.
   */
  public static final int saturday = 2131821413;

  public static final int save = 2131821414;

  public static final int score_value_not_zero = 2131821418;

  public static final int screenshots_and_photos_of_related_questions = 2131821419;

  public static final int sdk_load_fail = 2131821420;

  public static final int sdk_loading = 2131821421;

  public static final int search = 2131821423;

  public static final int search_menu_title = 2131821424;

  public static final int select_feedback_type = 2131821429;

  public static final int select_report_reason = 2131821430;

  public static final int send_gift = 2131821431;

  public static final int send_gift_easy_success = 2131821432;

  public static final int send_redpacket = 2131821433;

  public static final int send_verification_code = 2131821434;

  public static final int send_verification_code_success = 2131821435;

  public static final int service_tel = 2131821436;

  public static final int set_top = 2131821437;

  public static final int setting = 2131821438;

  public static final int setting_feedback = 2131821439;

  public static final int setting_per_content_location = 2131821440;

  public static final int setting_per_content_location_no_phone_status = 2131821441;

  public static final int setting_per_content_phone = 2131821442;

  public static final int setting_permission_location = 2131821443;

  public static final int setting_permission_phone = 2131821444;

  public static final int setting_permission_storage = 2131821445;

  public static final int setting_permission_storage_text = 2131821446;

  public static final int sex = 2131821447;

  public static final int shake_notification = 2131821450;

  public static final int share_cancel = 2131821451;

  public static final int share_refused = 2131821452;

  public static final int share_success = 2131821453;

  public static final int simple_privacy_policy = 2131821454;

  public static final int simple_privacy_policy_three = 2131821455;

  public static final int simple_privacy_policy_two = 2131821456;

  public static final int simple_user_policy = 2131821457;

  public static final int smoothness = 2131821459;

  public static final int square = 2131821462;

  /**
   * The 17 srl_ fields from here to srl_header_update are consecutive, 2131821463 through
   * 2131821479 (2131821479 − 2131821463 + 1 = 17).
   */
  public static final int srl_component_falsify = 2131821463;

  public static final int srl_content_empty = 2131821464;

  public static final int srl_footer_failed = 2131821465;

  public static final int srl_footer_finish = 2131821466;

  public static final int srl_footer_loading = 2131821467;

  public static final int srl_footer_nothing = 2131821468;

  public static final int srl_footer_pulling = 2131821469;

  public static final int srl_footer_refreshing = 2131821470;

  public static final int srl_footer_release = 2131821471;

  public static final int srl_header_failed = 2131821472;

  public static final int srl_header_finish = 2131821473;

  public static final int srl_header_loading = 2131821474;

  public static final int srl_header_pulling = 2131821475;

  public static final int srl_header_refreshing = 2131821476;

  public static final int srl_header_release = 2131821477;

  public static final int srl_header_secondary = 2131821478;

  public static final int srl_header_update = 2131821479;

  /**
   * start_notification_authority, 2131821482, is three above srl_header_update, 2131821479.
   * startup_downing and status_bar_notification_info_overflow follow one apart at 2131821483 and
   * 2131821484.
   */
  public static final int start_notification_authority = 2131821482;

  public static final int startup_downing = 2131821483;

  public static final int status_bar_notification_info_overflow = 2131821484;

  public static final int sunday = 2131821485;

  public static final int system_default_channel = 2131821487;

  public static final int take_photo = 2131821491;

  public static final int take_photo_again = 2131821492;

  public static final int teenager_setting = 2131821493;

  /**
   * teenagers_status_title, 2131821514, is 21 above teenager_setting, 2131821493, even though the
   * two names differ by a single letter.
   */
  public static final int teenagers_status_title = 2131821514;

  public static final int text_send = 2131821516;

  public static final int thursday = 2131821518;

  public static final int time_am = 2131821519;

  public static final int time_pm = 2131821520;

  /**
   * title_settings_dialog, 2131821533, is 13 above time_pm, 2131821520. to_detail_policy and
   * to_setting follow one apart, and total then skips five to 2131821540.
   */
  public static final int title_settings_dialog = 2131821533;

  public static final int to_detail_policy = 2131821534;

  public static final int to_setting = 2131821535;

  public static final int total = 2131821540;

  public static final int tuesday = 2131821541;

  /**
   * The nine ucrop_ fields from here to ucrop_scale are consecutive, 2131821542 through
   * 2131821550. The update_ names that follow continue the same run without a break.
   */
  public static final int ucrop_crop = 2131821542;

  public static final int ucrop_error_input_data_is_absent = 2131821543;

  public static final int ucrop_gif_tag = 2131821544;

  public static final int ucrop_label_edit_photo = 2131821545;

  public static final int ucrop_label_original = 2131821546;

  public static final int ucrop_menu_crop = 2131821547;

  public static final int ucrop_mutate_exception_hint = 2131821548;

  public static final int ucrop_rotate = 2131821549;

  public static final int ucrop_scale = 2131821550;

  public static final int unbind = 2131821551;

  public static final int update_description = 2131821552;

  public static final int update_down_success = 2131821553;

  public static final int update_fail = 2131821554;

  public static final int update_ignore = 2131821555;

  public static final int update_install = 2131821556;

  public static final int update_now = 2131821557;

  public static final int update_time = 2131821558;

  public static final int update_title = 2131821559;

  public static final int update_title_default = 2131821560;

  public static final int update_title_down = 2131821561;

  public static final int upload_fail = 2131821562;

  public static final int upload_success = 2131821563;

  /**
   * The 24 upsdk_ fields from here to upsdk_updating are consecutive, 2131821564 through
   * 2131821587 (2131821587 − 2131821564 + 1 = 24).
   */
  public static final int upsdk_app_dl_installing = 2131821564;

  public static final int upsdk_app_download_info_new = 2131821565;

  public static final int upsdk_app_size = 2131821566;

  public static final int upsdk_app_version = 2131821567;

  public static final int upsdk_cancel = 2131821568;

  public static final int upsdk_checking_update_prompt = 2131821569;

  public static final int upsdk_choice_update = 2131821570;

  public static final int upsdk_connect_server_fail_prompt_toast = 2131821571;

  public static final int upsdk_detail = 2131821572;

  public static final int upsdk_getting_message_fail_prompt_toast = 2131821573;

  public static final int upsdk_install = 2131821574;

  public static final int upsdk_no_available_network_prompt_toast = 2131821575;

  public static final int upsdk_ota_app_name = 2131821576;

  public static final int upsdk_ota_cancel = 2131821577;

  public static final int upsdk_ota_force_cancel_new = 2131821578;

  public static final int upsdk_ota_notify_updatebtn = 2131821579;

  public static final int upsdk_ota_title = 2131821580;

  public static final int upsdk_storage_utils = 2131821581;

  public static final int upsdk_store_url = 2131821582;

  public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131821583;

  public static final int upsdk_third_app_dl_install_failed = 2131821584;

  public static final int upsdk_third_app_dl_sure_cancel_download = 2131821585;

  public static final int upsdk_update_check_no_new_version = 2131821586;

  public static final int upsdk_updating = 2131821587;

  public static final int user_agreement = 2131821588;

  /**
   * user_seal_account, 2131821593, is five above user_agreement, 2131821588. From
   * verification_code_not_null, the values then run one apart through video_chat_sit_chating at
   * 2131821607.
   */
  public static final int user_seal_account = 2131821593;

  public static final int verification_code_not_null = 2131821594;

  /**
   * Callers bind to the field name. Renaming or deleting a field such as version_name stops every
   * class that mentions it from compiling, while changing only its value compiles without
   * complaint.
   */
  public static final int version_name = 2131821595;

  public static final int version_no = 2131821596;

  public static final int video = 2131821597;

  public static final int video_audio_in_chating = 2131821598;

  public static final int video_audio_using = 2131821599;

  public static final int video_chat_accetp_wait = 2131821600;

  public static final int video_chat_confirm_close = 2131821601;

  public static final int video_chat_confirm_hangup = 2131821602;

  public static final int video_chat_diamonds_minute = 2131821603;

  public static final int video_chat_in_dialoging = 2131821604;

  public static final int video_chat_perform_question = 2131821605;

  public static final int video_chat_perform_result = 2131821606;

  public static final int video_chat_sit_chating = 2131821607;

  /**
   * video_goddess, 2131821609, is two above video_chat_sit_chating, 2131821607. From there the
   * values run one apart through x_recycler_more_not at 2131821638.
   */
  public static final int video_goddess = 2131821609;

  public static final int video_invite = 2131821610;

  public static final int video_price = 2131821611;

  public static final int videochat_camera_isused = 2131821612;

  public static final int voice_notification = 2131821613;

  public static final int voice_room_in_please_wait = 2131821614;

  public static final int waiting_other_party_join = 2131821615;

  public static final int warm_tip = 2131821616;

  public static final int webview_not_load_finish = 2131821617;

  public static final int wechat_no_installed = 2131821618;

  public static final int wednesday = 2131821619;

  public static final int who_cares_about_you = 2131821620;

  public static final int wholeheartedly = 2131821621;

  public static final int why_need_realnameauth = 2131821622;

  public static final int why_need_realnameauth_introduce_live = 2131821623;

  public static final int why_need_realnameauth_introduce_nolive = 2131821624;

  /**
   * The five ws_connect_tip_ fields hold consecutive values 2131821625 through 2131821629. The
   * four wxpay_ fields carry straight on from 2131821630 to 2131821633.
   */
  public static final int ws_connect_tip_net_bad = 2131821625;

  public static final int ws_connect_tip_net_too_bad = 2131821626;

  public static final int ws_connect_tip_net_unable = 2131821627;

  public static final int ws_connect_tip_net_wobble = 2131821628;

  public static final int ws_connect_tip_reconnect = 2131821629;

  public static final int wxpay_cancel = 2131821630;

  public static final int wxpay_fail = 2131821631;

  public static final int wxpay_process = 2131821632;

  public static final int wxpay_success = 2131821633;

  /**
   * The five x_recycler_ fields are consecutive, 2131821634 through 2131821638. This run closes
   * the long sequence that began at video_goddess.
   */
  public static final int x_recycler_click_load_more = 2131821634;

  public static final int x_recycler_data_empty = 2131821635;

  public static final int x_recycler_load_error = 2131821636;

  public static final int x_recycler_load_more_message = 2131821637;

  public static final int x_recycler_more_not = 2131821638;

  /**
   * yesterday, 2131821645, is seven above x_recycler_more_not, 2131821638. The last three fields
   * then run one apart up to 2131821648.
   */
  public static final int yesterday = 2131821645;

  public static final int you_close_camera = 2131821646;

  public static final int you_have_news = 2131821647;

  /**
   * Last and largest value. Integer.MAX_VALUE minus it is 2147483647 − 2131821648 = 15661999, so
   * every value in this class fits a signed int and stays positive, and plain int comparison
   * orders them without overflow.
   */
  public static final int you_number_look_me = 2131821648;
}
