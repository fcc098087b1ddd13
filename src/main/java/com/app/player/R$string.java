/*
 * Maps string names to fixed int IDs, held as public static final fields of one class that cannot
 * be instantiated, so other code can refer to an ID by field instead of by raw number. Nearly
 * every field has a constant initializer, which makes it a compile-time constant that javac copies
 * into any class that reads it. The three fields dkplayer_lock_tip, dkplayer_locked and
 * dkplayer_unlocked instead get their values in static initializer blocks at the end. Reads of
 * those three go through this class at run time and trigger its initialization. The values rise in
 * declaration order, with gaps between some neighbours, and no method reads or changes any of this
 * state.
 */
package com.app.player;

/**
 * Final with a private constructor, so the class can be neither subclassed nor instantiated. It
 * serves only as a namespace for the static int fields below, none of which can change after class
 * initialization.
 */
public final class R$string
{


    /**
     * IDs within a run such as the abc_ fields are consecutive: abc_action_bar_home_description is
     * 2131820544 and abc_action_bar_up_description is 2131820545, one apart. That holds only
     * inside such a run, so code must refer to each ID by its field and never reach a neighbour by
     * adding an offset.
     */
    public static final int abc_action_bar_home_description = 2131820544;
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
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * The numbering jumps here: abc_toolbar_collapse_description above is 2131820570, while
     * agree_and_continue is 2131820582, a gap of 12. Adding 1 to the earlier ID gives 2131820571,
     * which no field in this class holds, so arithmetic on these values does not step from one
     * name to the next.
     */
    public static final int agree_and_continue = 2131820582;
    public static final int agree_privacy_policy = 2131820583;
    public static final int alipay_fail = 2131820585;
    public static final int alipay_success = 2131820586;
    public static final int all_users = 2131820588;
    public static final int androidx_camera_default_config_provider = 2131820591;
    public static final int app_name = 2131820592;
    public static final int appbar_scrolling_view_behavior = 2131820593;

    /**
     * Another gap: appbar_scrolling_view_behavior is 2131820593 and banner_adapter_null_error is
     * 2131820636, 43 apart. Because values grow down the list, comparing two of these ints tells
     * which field is declared first, but their difference does not count the fields between them.
     */
    public static final int banner_adapter_null_error = 2131820636;
    public static final int bottom_sheet_behavior = 2131820672;
    public static final int bottomsheet_action_expand_halfway = 2131820673;


    public static final int btn_open_net = 2131820674;
    public static final int btn_open_net_cancel = 2131820675;

    public static final int camera_pop_album = 2131820705;
    public static final int camera_pop_camera = 2131820706;
    public static final int camera_pop_cancel = 2131820707;
    public static final int camera_pop_normal = 2131820708;

    /**
     * cancel (2131820709), cancel_top (2131820712) and cancle (2131820713) are three separate
     * entries with distinct values. Nothing in this class ties them together, so changing one
     * leaves the others as they are, and each caller gets whichever field it names.
     */
    public static final int cancel = 2131820709;
    public static final int cancel_top = 2131820712;
    public static final int cancle = 2131820713;

    public static final int character_counter_content_description = 2131820719;
    public static final int character_counter_overflowed_content_description = 2131820720;
    public static final int character_counter_pattern = 2131820721;

    public static final int check = 2131820726;

    public static final int chip_text = 2131820727;
    public static final int clear_text_end_icon_content_description = 2131820731;

    public static final int confirm = 2131820739;

    public static final int confirm_delete_this_image = 2131820742;

    public static final int confirm_logoff = 2131820744;

    public static final int continue_disagree_privacy_policy = 2131820748;
    public static final int continue_orders = 2131820749;

    public static final int copy = 2131820751;

    public static final int crop_cancel = 2131820760;
    public static final int crop_loding = 2131820761;
    public static final int crop_submit = 2131820762;
    public static final int crop_title = 2131820763;
    public static final int cruel_refused_to = 2131820764;
    public static final int define_roundedimageview = 2131820768;
    public static final int delete = 2131820769;
    public static final int delete_chat = 2131820771;
    public static final int dialog_ad = 2131820773;

    public static final int dialog_title_err_net = 2131820779;

    public static final int disagree_privacy_policy = 2131820783;


    public static final int dkplayer_continue_play = 2131820785;
    /**
     * Unlike its neighbours, this field is a blank final: it has no initializer here and receives
     * 2131820786 in a static block further down. It is therefore not a constant expression in the
     * Java sense. It cannot serve as a case label in a switch, it is not inlined into other
     * classes at compile time, and a first read of it forces this class to initialize.
     */
    public static final int dkplayer_lock_tip;
    /**
     * Also a blank final, set to 2131820787 by its own static block. Java requires exactly one
     * assignment during class initialization, so deleting or duplicating that block makes this
     * file fail to compile.
     */
    public static final int dkplayer_locked;
    /**
     * Blank final, assigned 2131820788 in a static block. Together with dkplayer_lock_tip and
     * dkplayer_locked, it fills the run between dkplayer_continue_play at 2131820785 and
     * dkplayer_wifi_tip at 2131820789. The five dkplayer_ IDs are therefore 2131820785 through
     * 2131820789 with no gap.
     */
    public static final int dkplayer_unlocked;
    /**
     * A plain constant again, so other classes see a change to its value here only after they are
     * recompiled, whereas the three blank finals above are read from this class each time.
     */
    public static final int dkplayer_wifi_tip = 2131820789;

    public static final int embrace = 2131820796;
    public static final int empty = 2131820798;

    public static final int error_icon_content_description = 2131820801;
    public static final int error_request_fail = 2131820802;
    public static final int error_request_timeout = 2131820803;
    public static final int exit_app = 2131820804;
    public static final int exposed_dropdown_menu_content_description = 2131820807;
    public static final int fab_transformation_scrim_behavior = 2131820808;
    public static final int fab_transformation_sheet_behavior = 2131820809;

    public static final int fee_stay_tip = 2131820823;

    public static final int finish = 2131820837;
    public static final int forward = 2131820840;
    public static final int friday = 2131820841;
    public static final int give = 2131820866;
    public static final int good_luck = 2131820868;
    public static final int got_it = 2131820869;
    public static final int have_try = 2131820878;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820888;
    /**
     * The hms_ run has 30 names taking the 30 consecutive values 2131820899 to 2131820928. Since
     * every value in this class is distinct, a field added inside this run would need a value
     * outside that range.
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
    public static final int i_love_you = 2131820946;
    public static final int icon_content_description = 2131820947;
    public static final int indicator_color_error = 2131820953;
    public static final int item_view_role_description = 2131820966;
    public static final int last_page = 2131820969;
    public static final int last_refresh = 2131820970;
    public static final int launcher_experience = 2131820971;
    public static final int launcher_permissions_reminder = 2131820972;
    /**
     * The nine library_roundedimageview_ fields hold 2131820980 to 2131820988 consecutively, while
     * define_roundedimageview further up is 2131820768, so sharing part of a name does not place
     * two IDs next to each other.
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
    public static final int loading = 2131821013;
    public static final int loading_finish = 2131821014;
    public static final int login_express_agreement = 2131821016;
    public static final int login_express_agreement_need_check = 2131821017;

    /**
     * The material_ fields take 20 consecutive values, 2131821103 to 2131821122. The blank lines
     * between subgroups are layout only and do not mark gaps:
     * material_clock_toggle_content_description at 2131821104 is directly followed by
     * material_hour_selection at 2131821105.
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

    public static final int micro_channel_installed = 2131821126;
    public static final int miss_you = 2131821127;

    public static final int monday = 2131821137;

    /**
     * The mtrl_ fields form one unbroken run of 35 values, 2131821143 to 2131821177, despite the
     * blank lines between them.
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

    public static final int my_diamond_number = 2131821180;
    public static final int need_complete_anchor_authentication = 2131821183;

    /**
     * The six net_unable fields take 2131821184 to 2131821189 in the order shown, with the bare
     * net_unable first and the longer names after it.
     */
    public static final int net_unable = 2131821184;
    public static final int net_unable_open_net_success = 2131821185;
    public static final int net_unable_open_netsetting = 2131821186;
    public static final int net_unable_open_netsetting_onpage = 2131821187;
    public static final int net_unable_opening_net = 2131821188;
    public static final int net_unable_prompt = 2131821189;

    public static final int next_no_warn = 2131821192;
    public static final int next_time = 2131821193;
    public static final int no_permissions = 2131821203;

    /**
     * notify_down through notify_time_second hold 2131821208 to 2131821213, and
     * notify_you_have_new_message continues at 2131821214, so the blank line above it does not
     * mark a gap.
     */
    public static final int notify_down = 2131821208;
    public static final int notify_down_fail = 2131821209;
    public static final int notify_down_install = 2131821210;
    public static final int notify_down_success = 2131821211;
    public static final int notify_time_minute = 2131821212;
    public static final int notify_time_second = 2131821213;

    public static final int notify_you_have_new_message = 2131821214;

    public static final int one_whole_life = 2131821217;

    public static final int open_permission = 2131821222;
    public static final int open_permission_tip = 2131821223;
    public static final int open_start = 2131821224;
    public static final int open_top = 2131821225;
    public static final int operate_too_fast = 2131821226;
    public static final int package_size = 2131821236;

    public static final int password_toggle_content_description = 2131821237;

    public static final int path_password_eye = 2131821238;
    public static final int path_password_eye_mask_strike_through = 2131821239;
    public static final int path_password_eye_mask_visible = 2131821240;
    public static final int path_password_strike_through = 2131821241;
    public static final int pay_result_tip = 2131821242;
    public static final int perfect = 2131821243;
    public static final int permission_denied = 2131821249;
    /**
     * The extra space before the equals sign is whitespace only; the field is permissions_request,
     * with value 2131821250, and permissions_request_explain follows at 2131821251.
     */
    public static final int permissions_request  = 2131821250;

    public static final int permissions_request_explain = 2131821251;
    /**
     * The picture_ fields span 61 consecutive values, 2131821264 to 2131821324, across the two
     * blank lines within the group.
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

    /**
     * picture_please at 2131821303 directly follows picture_play_audio at 2131821302; only the
     * layout breaks here, not the numbering.
     */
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
     * please_select_gift (2131821337) and please_start_camera_permission (2131821345) are 8 apart,
     * another point where the sequence skips values.
     */
    public static final int please_select_agreement = 2131821335;
    public static final int please_select_designations = 2131821336;
    public static final int please_select_gift = 2131821337;
    public static final int please_start_camera_permission = 2131821345;
    public static final int please_start_voice_permission = 2131821346;

    public static final int press_again_exit = 2131821350;
    public static final int privacy_policy_title_three = 2131821354;
    public static final int privacy_policy_title_two = 2131821355;

    public static final int push_cat_body = 2131821362;
    public static final int push_cat_head = 2131821363;
    public static final int qq_uninstalled = 2131821366;
    public static final int qr_invalid = 2131821367;
    public static final int rationale_ask = 2131821368;

    public static final int rationale_ask_again = 2131821369;

    public static final int rationale_settings_dialog_camera = 2131821373;
    public static final int recall = 2131821375;
    public static final int redeemed = 2131821383;
    /**
     * The five refresh_header_ fields hold 2131821385 to 2131821389. They are separate from the
     * srl_header_ fields further down, which use their own values.
     */
    public static final int refresh_header_failed = 2131821385;
    public static final int refresh_header_finish = 2131821386;
    public static final int refresh_header_pulldown = 2131821387;
    public static final int refresh_header_refreshing = 2131821388;
    public static final int refresh_header_release = 2131821389;

    public static final int release_loading = 2131821395;

    public static final int reminder = 2131821397;

    public static final int resend = 2131821407;

    public static final int saturday = 2131821413;
    public static final int save = 2131821414;
    public static final int sdk_load_fail = 2131821420;
    public static final int sdk_loading = 2131821421;
    public static final int search = 2131821423;
    public static final int search_menu_title = 2131821424;

    public static final int send_gift_easy_success = 2131821432;
    public static final int set_top = 2131821437;
    public static final int setting_per_content_location = 2131821440;
    public static final int setting_per_content_location_no_phone_status = 2131821441;
    public static final int setting_per_content_phone = 2131821442;
    public static final int setting_permission_location = 2131821443;
    public static final int setting_permission_phone = 2131821444;
    public static final int setting_permission_storage = 2131821445;
    public static final int setting_permission_storage_text = 2131821446;
    public static final int share_cancel = 2131821451;
    public static final int share_refused = 2131821452;
    public static final int share_success = 2131821453;

    public static final int simple_privacy_policy = 2131821454;
    public static final int simple_privacy_policy_three = 2131821455;
    public static final int simple_privacy_policy_two = 2131821456;
    public static final int simple_user_policy = 2131821457;

    /**
     * The srl_ fields take 17 consecutive values, 2131821463 to 2131821479, with footer names
     * before header names in the order shown.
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

    public static final int start_notification_authority = 2131821482;
    public static final int startup_downing = 2131821483;

    public static final int status_bar_notification_info_overflow = 2131821484;
    public static final int sunday = 2131821485;
    public static final int system_default_channel = 2131821487;

    public static final int thursday = 2131821518;
    public static final int time_am = 2131821519;

    public static final int time_pm = 2131821520;
    public static final int title_settings_dialog = 2131821533;

    public static final int to_detail_policy = 2131821534;
    public static final int to_setting = 2131821535;

    public static final int total = 2131821540;

    public static final int tuesday = 2131821541;
    /**
     * tuesday at 2131821541 runs straight into ucrop_crop at 2131821542. The ucrop_ fields then
     * continue without a gap to 2131821550.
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

    /**
     * The upsdk_ fields cover 24 consecutive values, 2131821564 to 2131821587.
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

    /**
     * The class stores only ints: version_name is 2131821595 like any other field, and this class
     * carries no text for it.
     */
    public static final int version_name = 2131821595;
    public static final int voice_room_in_please_wait = 2131821614;

    public static final int warm_tip = 2131821616;
    public static final int webview_not_load_finish = 2131821617;
    public static final int wechat_no_installed = 2131821618;
    public static final int wednesday = 2131821619;
    public static final int wholeheartedly = 2131821621;

    /**
     * The five ws_connect_tip_ fields hold 2131821625 to 2131821629, and the wxpay_ fields
     * continue directly at 2131821630 to 2131821633.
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
     * The x_recycler_ fields take 2131821634 to 2131821638 with no gap, despite the blank line
     * after this one.
     */
    public static final int x_recycler_click_load_more = 2131821634;

    public static final int x_recycler_data_empty = 2131821635;
    public static final int x_recycler_load_error = 2131821636;
    public static final int x_recycler_load_more_message = 2131821637;
    public static final int x_recycler_more_not = 2131821638;
    /**
     * This is the largest value in the class, and the smallest is 2131820544, so the IDs span 1101
     * above the first. Every value is positive and below Integer.MAX_VALUE (2147483647), leaving
     * 15662002 of headroom, so none overflows int.
     */
    public static final int yesterday = 2131821645;

    static {
        // Static blocks run once, in textual order, when the class is initialized; this one sets
        // dkplayer_locked. The order of the three blocks has no effect because none reads another
        // field, but each blank final must be assigned in exactly one of them.
        dkplayer_locked = 2131820787;
    }

    static {
        // Sets dkplayer_unlocked. Code that read this field during class initialization, before
        // this block ran, would see 0, but no code here reads it.
        dkplayer_unlocked = 2131820788;
    }

    static {
        // Assigns dkplayer_lock_tip last, although it is declared first of the three. Its value
        // 2131820786 is still the lowest of them, so the values follow declaration order, not
        // assignment order.
        dkplayer_lock_tip = 2131820786;
    }


    /**
     * Private and empty, so no code outside this class can create an instance; every member is
     * static, so an instance would serve no purpose.
     */
    private R$string() {
    }
}
