/*
 * Holds a table of int ids, one public static final field per string name, with no methods other
 * than a private constructor. Most fields get a literal value in their declaration, while four
 * (clear_cache, clear_cache_success, confirm_clear_cache and please_wait) are blank finals that
 * the static block at the end fills in when the class is initialized. Read from top to bottom,
 * each value is larger than the one above it, from 2131820544 to 2131821648, so no two fields
 * share a value. The values have gaps, so an id can't be worked out from a neighbour by
 * arithmetic. Callers only read the fields, and nothing here changes after initialization.
 */
package b.e.a.r.m.setting_auth;

/**
 * The class is final and its only constructor is private, so it can't be subclassed or
 * instantiated and is used only through its static fields. A field declared static final int with
 * a literal is a constant variable in Java, so other classes compile its value straight into their
 * own code. Changing such a value here therefore has no effect on a caller until that caller is
 * compiled again.
 */
public  final class R$string {
	

	
	/**
	 * This is the lowest value in the class, 2131820544, and it starts a run of 27 fields down to
	 * abc_toolbar_collapse_description at 2131820570 with no gaps. Each value in the run is
	 * exactly one more than the field above it.
	 */
	public final static int abc_action_bar_home_description = 2131820544;
	
	public final static int abc_action_bar_up_description = 2131820545;
	
	public final static int abc_action_menu_overflow_description = 2131820546;
	
	public final static int abc_action_mode_done = 2131820547;
	
	public final static int abc_activity_chooser_view_see_all = 2131820548;
	
	public final static int abc_activitychooserview_choose_application = 2131820549;
	
	public final static int abc_capital_off = 2131820550;
	
	public final static int abc_capital_on = 2131820551;
	
	public final static int abc_menu_alt_shortcut_label = 2131820552;
	
	public final static int abc_menu_ctrl_shortcut_label = 2131820553;
	
	public final static int abc_menu_delete_shortcut_label = 2131820554;
	
	public final static int abc_menu_enter_shortcut_label = 2131820555;
	
	public final static int abc_menu_function_shortcut_label = 2131820556;
	
	public final static int abc_menu_meta_shortcut_label = 2131820557;
	
	public final static int abc_menu_shift_shortcut_label = 2131820558;
	
	public final static int abc_menu_space_shortcut_label = 2131820559;
	
	public final static int abc_menu_sym_shortcut_label = 2131820560;
	
	public final static int abc_prepend_shortcut_label = 2131820561;
	
	public final static int abc_search_hint = 2131820562;
	
	public final static int abc_searchview_description_clear = 2131820563;
	
	public final static int abc_searchview_description_query = 2131820564;
	
	public final static int abc_searchview_description_search = 2131820565;
	
	public final static int abc_searchview_description_submit = 2131820566;
	
	public final static int abc_searchview_description_voice = 2131820567;
	
	public final static int abc_shareactionprovider_share_with = 2131820568;
	
	public final static int abc_shareactionprovider_share_with_application = 2131820569;
	
	/**
	 * The abc_ run ends here at 2131820570. The next field, ablum, takes 2131820571, so there is
	 * no gap at this boundary even though the name prefix changes.
	 */
	public final static int abc_toolbar_collapse_description = 2131820570;
	

	
	public final static int ablum = 2131820571;
	

	
	public final static int about_me = 2131820572;
	

	
	public final static int access_server_fail = 2131820573;
	

	
	public final static int account_security = 2131820574;
	

	
	public final static int account_setting = 2131820575;
	

	
	/**
	 * Before this field the value jumps by two, from 2131820575 to 2131820577, so 2131820576
	 * belongs to no field here. This is the first gap in the table and the reason no id should be
	 * computed by adding an offset to another one.
	 */
	public final static int add_manger = 2131820577;
	

	
	public final static int add_remark = 2131820578;
	

	
	public final static int advertisement = 2131820579;
	

	
	public final static int after_connection_diamonds_minute = 2131820580;
	

	
	public final static int age = 2131820581;
	

	
	public final static int agree_and_continue = 2131820582;
	

	
	public final static int agree_privacy_policy = 2131820583;
	

	
	public final static int album_upload_warning = 2131820584;
	

	
	public final static int alipay_fail = 2131820585;
	

	
	public final static int alipay_success = 2131820586;
	

	
	/**
	 * The previous field ends at 2131820586, so 2131820587 is skipped. Code that steps through ids
	 * by adding one from alipay_success would land on a value no field names.
	 */
	public final static int all_users = 2131820588;
	

	
	public final static int all_vitality = 2131820589;
	

	
	public final static int already_read = 2131820590;
	

	
	public final static int androidx_camera_default_config_provider = 2131820591;
	

	
	public final static int app_name = 2131820592;
	

	
	public final static int appbar_scrolling_view_behavior = 2131820593;
	

	
	/**
	 * The value 2131820594 is skipped between appbar_scrolling_view_behavior (2131820593) and this
	 * field. After it, audio through audio_router_speakerphone run on without gaps from 2131820596
	 * to 2131820601.
	 */
	public final static int at = 2131820595;
	

	
	public final static int audio = 2131820596;
	

	
	public final static int audio_invite = 2131820597;
	

	
	public final static int audio_price = 2131820598;
	

	
	public final static int audio_router_earpiece = 2131820599;
	

	
	public final static int audio_router_headset = 2131820600;
	

	
	public final static int audio_router_speakerphone = 2131820601;
	

	
	/**
	 * The step from 2131820601 to 2131820603 leaves 2131820602 unnamed. The next field skips
	 * 2131820605 in the same way.
	 */
	public final static int auth_requirements_detail = 2131820603;
	

	
	public final static int auth_submit = 2131820604;
	

	
	public final static int auto_adopt = 2131820606;
	

	
	/**
	 * This is a wide jump: the previous field is 2131820606 and this one is 2131820636, so the 29
	 * values from 2131820607 to 2131820635 have no field in the table.
	 */
	public final static int banner_adapter_null_error = 2131820636;
	

	
	/**
	 * A second jump of the same width follows. The values run from 2131820636 to 2131820666, and
	 * 2131820637 to 2131820665 again have no field.
	 */
	public final static int bind_mobile_warning = 2131820666;
	

	
	public final static int bind_phone = 2131820667;
	

	
	/**
	 * The value 2131820668 is skipped between bind_phone and this field, so the two bind_ entries
	 * are not adjacent even though their names are.
	 */
	public final static int bind_weixin = 2131820669;
	

	
	/**
	 * From here down to call_voice_begin there are 31 fields holding 2131820670 to 2131820700 with
	 * no gaps. Among them the three call_duration_ fields take 2131820682, 2131820683 and
	 * 2131820684 in hour, minute, second order only because their names sort that way.
	 */
	public final static int binded = 2131820670;
	

	
	public final static int blacklist = 2131820671;
	

	
	public final static int bottom_sheet_behavior = 2131820672;
	

	
	public final static int bottomsheet_action_expand_halfway = 2131820673;
	

	
	public final static int btn_open_net = 2131820674;
	

	
	public final static int btn_open_net_cancel = 2131820675;
	

	
	public final static int bug_suggestions = 2131820676;
	

	
	public final static int call_connect_fail = 2131820677;
	

	
	public final static int call_connected = 2131820678;
	

	
	public final static int call_connecting = 2131820679;
	

	
	public final static int call_dialog_timeout_cal = 2131820680;
	

	
	public final static int call_dialog_uid = 2131820681;
	

	
	public final static int call_duration_hour = 2131820682;
	

	
	public final static int call_duration_minute = 2131820683;
	

	
	public final static int call_duration_second = 2131820684;
	

	
	public final static int call_error = 2131820685;
	

	
	public final static int call_join_channel_fail = 2131820686;
	

	
	public final static int call_join_channel_warn = 2131820687;
	

	
	public final static int call_now = 2131820688;
	

	
	public final static int call_operate_fail = 2131820689;
	

	
	public final static int call_quality_bad = 2131820690;
	

	
	public final static int call_quality_down = 2131820691;
	

	
	public final static int call_quality_good = 2131820692;
	

	
	public final static int call_quality_unknow = 2131820693;
	

	
	public final static int call_reconnecting = 2131820694;
	

	
	public final static int call_record = 2131820695;
	

	
	public final static int call_timeout = 2131820696;
	

	
	public final static int call_user_leave = 2131820697;
	

	
	public final static int call_user_video_muted = 2131820698;
	

	
	public final static int call_user_video_muted_cancel = 2131820699;
	

	
	public final static int call_voice_begin = 2131820700;
	

	
	/**
	 * Four values, 2131820701 to 2131820704, are skipped between call_voice_begin and this field.
	 */
	public final static int camera_pop_album = 2131820705;
	

	
	public final static int camera_pop_camera = 2131820706;
	

	
	public final static int camera_pop_cancel = 2131820707;
	

	
	public final static int camera_pop_normal = 2131820708;
	

	
	/**
	 * The values of cancel (2131820709) and cancle below (2131820713) differ, so the two are
	 * separate ids and not aliases. Swapping one for the other in a caller selects a different
	 * entry.
	 */
	public final static int cancel = 2131820709;
	

	
	public final static int cancel_follow = 2131820710;
	

	
	public final static int cancel_forbidden = 2131820711;
	

	
	public final static int cancel_top = 2131820712;
	

	
	/**
	 * This holds 2131820713, four above cancel at 2131820709. Three other fields, cancel_follow,
	 * cancel_forbidden and cancel_top, sit between them.
	 */
	public final static int cancle = 2131820713;
	

	
	public final static int certif_photo = 2131820715;
	

	
	public final static int certif_requirements = 2131820716;
	

	
	public final static int certification_immediately = 2131820717;
	

	
	public final static int character_counter_content_description = 2131820719;
	

	
	public final static int character_counter_overflowed_content_description = 2131820720;
	

	
	public final static int character_counter_pattern = 2131820721;
	

	
	public final static int charm_or_fortune_level = 2131820722;
	

	
	public final static int chat = 2131820723;
	

	
	public final static int chat_price = 2131820724;
	

	
	public final static int cheat = 2131820725;
	

	
	public final static int check = 2131820726;
	

	
	public final static int chip_text = 2131820727;
	

	
	/**
	 * A blank final with no initializer. Java requires the static block at the end to assign it
	 * exactly once, and removing that assignment stops the class from compiling. Because it is not
	 * a constant variable, other classes read this field when they run instead of copying its
	 * value. Reading it first causes the class to be initialized, and it can't be used as a switch
	 * case label.
	 */
	public final static int clear_cache;
	

	
	/**
	 * Like clear_cache, this is a blank final whose value, 2131820729, comes from the static
	 * block. That value falls between clear_cache (2131820728) and clear_message (2131820730), so
	 * the ascending order of the table holds for it too.
	 */
	public final static int clear_cache_success;
	

	
	public final static int clear_message = 2131820730;
	

	
	public final static int clear_text_end_icon_content_description = 2131820731;
	

	
	public final static int close = 2131820732;
	

	
	/**
	 * The step from close at 2131820732 to this field at 2131820734 leaves 2131820733 unnamed.
	 */
	public final static int coin_exchange_diamond = 2131820734;
	

	
	public final static int commit = 2131820735;
	

	
	public final static int commit_audit = 2131820736;
	

	
	public final static int common_words = 2131820737;
	

	
	/**
	 * The values of confirm (2131820739), hms_confirm (2131820909), picture_confirm (2131821276)
	 * and mtrl_picker_confirm (2131821151) all differ. Each is its own id, so a caller must pick
	 * the field for the entry it needs. The value 2131820738 before this field is skipped.
	 */
	public final static int confirm = 2131820739;
	

	
	/**
	 * A blank final assigned 2131820740 in the static block. It sits between confirm (2131820739)
	 * and confirm_clear_message (2131820741). Like the other three block-assigned fields, it is
	 * read at run time rather than copied into callers, so it can't appear as a switch case label.
	 */
	public final static int confirm_clear_cache;
	

	
	public final static int confirm_clear_message = 2131820741;
	

	
	public final static int confirm_delete_this_image = 2131820742;
	

	
	/**
	 * The values 2131820743 before this field and 2131820745 after it are both skipped, so
	 * confirm_logoff and connecting each sit after a one-value gap.
	 */
	public final static int confirm_logoff = 2131820744;
	

	
	public final static int connecting = 2131820746;
	

	
	public final static int content_suggestions = 2131820747;
	

	
	public final static int continue_disagree_privacy_policy = 2131820748;
	

	
	public final static int continue_orders = 2131820749;
	

	
	public final static int conversation = 2131820750;
	

	
	public final static int copy = 2131820751;
	

	
	public final static int copy_success = 2131820752;
	

	
	public final static int cover_video_text_four = 2131820753;
	

	
	public final static int cover_video_text_one = 2131820754;
	

	
	public final static int cover_video_text_three = 2131820755;
	

	
	public final static int cover_video_text_two = 2131820756;
	

	
	public final static int create_dynamic_waring = 2131820757;
	

	
	public final static int create_family = 2131820758;
	

	
	public final static int create_family_warring = 2131820759;
	

	
	public final static int crop_cancel = 2131820760;
	

	
	public final static int crop_loding = 2131820761;
	

	
	public final static int crop_submit = 2131820762;
	

	
	public final static int crop_title = 2131820763;
	

	
	public final static int cruel_refused_to = 2131820764;
	

	
	public final static int current_avatar = 2131820765;
	

	
	public final static int default_avatar_bgcolor = 2131820767;
	

	
	public final static int define_roundedimageview = 2131820768;
	

	
	public final static int delete = 2131820769;
	

	
	public final static int delete_chat = 2131820771;
	

	
	public final static int delete_image = 2131820772;
	

	
	public final static int dialog_ad = 2131820773;
	

	
	/**
	 * Five values, 2131820774 to 2131820778, are skipped between dialog_ad and this field.
	 */
	public final static int dialog_title_err_net = 2131820779;
	

	
	public final static int diamonds = 2131820780;
	

	
	public final static int diamonds_minute = 2131820781;
	

	
	public final static int dice = 2131820782;
	

	
	public final static int disagree_privacy_policy = 2131820783;
	

	
	public final static int dissemination_pornography_violence = 2131820784;
	

	
	public final static int dkplayer_continue_play = 2131820785;
	

	
	public final static int dkplayer_lock_tip = 2131820786;
	

	
	public final static int dkplayer_locked = 2131820787;
	

	
	public final static int dkplayer_unlocked = 2131820788;
	

	
	public final static int dkplayer_wifi_tip = 2131820789;
	

	
	public final static int duration = 2131820790;
	

	
	public final static int dynamic = 2131820791;
	

	
	public final static int dynamic_reply = 2131820792;
	

	
	public final static int edit_avatar = 2131820793;
	

	
	/**
	 * The value 2131820794 is skipped between edit_avatar (2131820793) and this field. The next
	 * gap, 2131820797, comes just before empty.
	 */
	public final static int edit_avatar_tips = 2131820795;
	

	
	public final static int embrace = 2131820796;
	

	
	public final static int empty = 2131820798;
	

	
	public final static int encounter = 2131820799;
	

	
	public final static int error_get_data_fail = 2131820800;
	

	
	public final static int error_icon_content_description = 2131820801;
	

	
	public final static int error_request_fail = 2131820802;
	

	
	public final static int error_request_timeout = 2131820803;
	

	
	public final static int exit_app = 2131820804;
	

	
	public final static int expenditure_diamonds = 2131820805;
	

	
	public final static int experience_suggestions = 2131820806;
	

	
	public final static int exposed_dropdown_menu_content_description = 2131820807;
	

	
	public final static int fab_transformation_scrim_behavior = 2131820808;
	

	
	public final static int fab_transformation_sheet_behavior = 2131820809;
	

	
	public final static int family = 2131820810;
	

	
	public final static int family_kickout = 2131820811;
	

	
	public final static int family_voice_room_close_mic = 2131820812;
	

	
	public final static int family_voice_room_down_mic = 2131820813;
	

	
	public final static int family_voice_room_invite_mic = 2131820814;
	

	
	public final static int family_voice_room_kic_mic = 2131820815;
	

	
	public final static int family_voice_room_open_mic = 2131820816;
	

	
	public final static int family_voice_room_up_mic = 2131820817;
	

	
	public final static int feature_suggestions = 2131820818;
	

	
	public final static int fee_setting = 2131820819;
	

	
	public final static int fee_setting_warning1 = 2131820820;
	

	
	public final static int fee_setting_warning2 = 2131820821;
	

	
	public final static int fee_setting_warning3 = 2131820822;
	

	
	public final static int fee_stay_tip = 2131820823;
	

	
	public final static int feed_forbidden = 2131820824;
	

	
	public final static int feed_unforbidden = 2131820825;
	

	
	public final static int feedback = 2131820826;
	

	
	/**
	 * Seven values, 2131820827 to 2131820833, are skipped after feedback.
	 */
	public final static int fetch_again = 2131820834;
	

	
	public final static int find_big_image = 2131820835;
	

	
	public final static int find_data = 2131820836;
	

	
	public final static int finish = 2131820837;
	

	
	public final static int follow = 2131820838;
	

	
	public final static int forbidden = 2131820839;
	

	
	public final static int forward = 2131820840;
	

	
	/**
	 * The weekday fields are not in weekday order: friday is 2131820841, monday 2131821137,
	 * saturday 2131821413, sunday 2131821485, thursday 2131821518, tuesday 2131821541 and
	 * wednesday 2131821619. Mapping a day index to an id therefore needs an explicit lookup per
	 * day, not a base id plus an offset.
	 */
	public final static int friday = 2131820841;
	

	
	/**
	 * Seven values, 2131820842 to 2131820848, are skipped after friday.
	 */
	public final static int get_user_info_fail = 2131820849;
	

	
	public final static int get_verification_code_fail = 2131820850;
	

	
	public final static int get_voice_dialog_accept_fail = 2131820851;
	

	
	public final static int get_voice_dialog_fail = 2131820852;
	

	
	public final static int get_voice_dialog_wait = 2131820853;
	

	
	/**
	 * Eight values, 2131820854 to 2131820861, are skipped before this field. A further value,
	 * 2131820864, is skipped before gift_tip.
	 */
	public final static int gift = 2131820862;
	

	
	public final static int gift_anmim_streamer_send = 2131820863;
	

	
	public final static int gift_tip = 2131820865;
	

	
	public final static int give = 2131820866;
	

	
	public final static int goddess_setting = 2131820867;
	

	
	public final static int good_luck = 2131820868;
	

	
	public final static int got_it = 2131820869;
	

	
	/**
	 * Four values, 2131820870 to 2131820873, are skipped after got_it. The value 2131820877 is
	 * skipped before have_try.
	 */
	public final static int guessing_game = 2131820874;
	

	
	public final static int had_problem_contact_online_service = 2131820875;
	

	
	public final static int had_problem_to_auth = 2131820876;
	

	
	public final static int have_try = 2131820878;
	

	
	/**
	 * Five values, 2131820879 to 2131820883, are skipped before this field, and 2131820885 is
	 * skipped before hi_everybody.
	 */
	public final static int help_center = 2131820884;
	

	
	public final static int hi_everybody = 2131820886;
	

	
	public final static int hide_access_record = 2131820887;
	

	
	public final static int hide_bottom_view_on_scroll_behavior = 2131820888;
	

	
	public final static int hide_cupid = 2131820889;
	

	
	public final static int hide_distance = 2131820890;
	

	
	public final static int hide_guardian = 2131820891;
	

	
	public final static int hide_living_enter = 2131820892;
	

	
	public final static int hide_my_gift = 2131820893;
	

	
	public final static int hide_my_guard = 2131820894;
	

	
	public final static int hide_ranking = 2131820895;
	

	
	public final static int hide_rich_charm = 2131820896;
	

	
	public final static int hide_throw_ball = 2131820897;
	

	
	public final static int high_beaty = 2131820898;
	

	
	/**
	 * The hms_ fields form one run of 30 values, 2131820899 to 2131820928, and the hide_ fields
	 * before them join it without a gap. In this run hms_cancel (2131820905) is a different id
	 * from cancel (2131820709).
	 */
	public final static int hms_abort = 2131820899;
	

	
	public final static int hms_abort_message = 2131820900;
	

	
	public final static int hms_base_google = 2131820901;
	

	
	public final static int hms_base_vmall = 2131820902;
	

	
	public final static int hms_bindfaildlg_message = 2131820903;
	

	
	public final static int hms_bindfaildlg_title = 2131820904;
	

	
	public final static int hms_cancel = 2131820905;
	

	
	public final static int hms_check_failure = 2131820906;
	

	
	public final static int hms_check_no_update = 2131820907;
	

	
	public final static int hms_checking = 2131820908;
	

	
	public final static int hms_confirm = 2131820909;
	

	
	public final static int hms_download_failure = 2131820910;
	

	
	public final static int hms_download_no_space = 2131820911;
	

	
	public final static int hms_download_retry = 2131820912;
	

	
	public final static int hms_downloading = 2131820913;
	

	
	public final static int hms_downloading_loading = 2131820914;
	

	
	public final static int hms_downloading_new = 2131820915;
	

	
	public final static int hms_gamebox_name = 2131820916;
	

	
	public final static int hms_install = 2131820917;
	

	
	public final static int hms_install_message = 2131820918;
	

	
	public final static int hms_push_channel = 2131820919;
	

	
	public final static int hms_push_google = 2131820920;
	

	
	public final static int hms_push_vmall = 2131820921;
	

	
	public final static int hms_retry = 2131820922;
	

	
	public final static int hms_update = 2131820923;
	

	
	public final static int hms_update_continue = 2131820924;
	

	
	public final static int hms_update_message = 2131820925;
	

	
	public final static int hms_update_message_new = 2131820926;
	

	
	public final static int hms_update_nettype = 2131820927;
	

	
	public final static int hms_update_title = 2131820928;
	

	
	/**
	 * Seventeen values, 2131820929 to 2131820945, are skipped between hms_update_title and this
	 * field.
	 */
	public final static int i_love_you = 2131820946;
	

	
	public final static int icon_content_description = 2131820947;
	

	
	public final static int id_number_is_wrong = 2131820948;
	

	
	public final static int image = 2131820950;
	

	
	public final static int increase_success_probability = 2131820952;
	

	
	public final static int indicator_color_error = 2131820953;
	

	
	/**
	 * Five values, 2131820954 to 2131820958, are skipped before this field. Earlier, 2131820949
	 * and 2131820951 are each skipped once around image and increase_success_probability.
	 */
	public final static int invite_ta_to_talk_immediately = 2131820959;
	

	
	public final static int invite_ta_to_talk_immediately_audio = 2131820960;
	

	
	public final static int invite_u_to_audio = 2131820961;
	

	
	public final static int invite_u_to_video = 2131820962;
	

	
	public final static int invite_video_call = 2131820963;
	

	
	public final static int is_follow_other = 2131820964;
	

	
	public final static int is_living_room = 2131820965;
	

	
	public final static int item_view_role_description = 2131820966;
	

	
	public final static int kickout_voice_room = 2131820968;
	

	
	public final static int last_page = 2131820969;
	

	
	public final static int last_refresh = 2131820970;
	

	
	public final static int launcher_experience = 2131820971;
	

	
	public final static int launcher_permissions_reminder = 2131820972;
	

	
	/**
	 * The library_roundedimageview_ fields hold nine values in a row, 2131820980 to 2131820988.
	 * Seven values before them, 2131820973 to 2131820979, are skipped.
	 */
	public final static int library_roundedimageview_author = 2131820980;
	

	
	public final static int library_roundedimageview_authorWebsite = 2131820981;
	

	
	public final static int library_roundedimageview_isOpenSource = 2131820982;
	

	
	public final static int library_roundedimageview_libraryDescription = 2131820983;
	

	
	public final static int library_roundedimageview_libraryName = 2131820984;
	

	
	public final static int library_roundedimageview_libraryVersion = 2131820985;
	

	
	public final static int library_roundedimageview_libraryWebsite = 2131820986;
	

	
	public final static int library_roundedimageview_licenseId = 2131820987;
	

	
	public final static int library_roundedimageview_repositoryLink = 2131820988;
	

	
	public final static int lightening = 2131820989;
	

	
	public final static int live = 2131820990;
	

	
	/**
	 * Twenty-one values, 2131820991 to 2131821011, are skipped between live and this field.
	 */
	public final static int living_certif = 2131821012;
	

	
	public final static int loading = 2131821013;
	

	
	public final static int loading_finish = 2131821014;
	

	
	public final static int login = 2131821015;
	

	
	public final static int login_express_agreement = 2131821016;
	

	
	public final static int login_express_agreement_need_check = 2131821017;
	

	
	public final static int login_fail = 2131821018;
	

	
	public final static int login_tip = 2131821020;
	

	
	public final static int logining = 2131821021;
	

	
	public final static int logout = 2131821022;
	

	
	public final static int love_flower = 2131821024;
	

	
	/**
	 * Three values, 2131821025 to 2131821027, are skipped before this field. The value 2131821023
	 * is skipped before love_flower.
	 */
	public final static int make_friend = 2131821028;
	

	
	public final static int makes_you_popular_because_real = 2131821029;
	

	
	/**
	 * This is the widest jump in the table. makes_you_popular_because_real is 2131821029 and this
	 * field is 2131821099, so the 69 values from 2131821030 to 2131821098 have no field.
	 */
	public final static int male_open_system_notice_tip = 2131821099;
	

	
	public final static int manager_auth = 2131821101;
	

	
	/**
	 * The material_ fields hold 20 values in a row, 2131821103 to 2131821122. The values
	 * 2131821100 and 2131821102 are skipped just before and just after manager_auth.
	 */
	public final static int material_clock_display_divider = 2131821103;
	

	
	public final static int material_clock_toggle_content_description = 2131821104;
	

	
	public final static int material_hour_selection = 2131821105;
	

	
	public final static int material_hour_suffix = 2131821106;
	

	
	public final static int material_minute_selection = 2131821107;
	

	
	public final static int material_minute_suffix = 2131821108;
	

	
	public final static int material_motion_easing_accelerated = 2131821109;
	

	
	public final static int material_motion_easing_decelerated = 2131821110;
	

	
	public final static int material_motion_easing_emphasized = 2131821111;
	

	
	public final static int material_motion_easing_linear = 2131821112;
	

	
	public final static int material_motion_easing_standard = 2131821113;
	

	
	public final static int material_slider_range_end = 2131821114;
	

	
	public final static int material_slider_range_start = 2131821115;
	

	
	public final static int material_timepicker_am = 2131821116;
	

	
	public final static int material_timepicker_clock_mode_description = 2131821117;
	

	
	public final static int material_timepicker_hour = 2131821118;
	

	
	public final static int material_timepicker_minute = 2131821119;
	

	
	public final static int material_timepicker_pm = 2131821120;
	

	
	public final static int material_timepicker_select_time = 2131821121;
	

	
	public final static int material_timepicker_text_input_mode_description = 2131821122;
	

	
	public final static int meanwhile_pull_black = 2131821123;
	

	
	public final static int members_list = 2131821124;
	

	
	public final static int message = 2131821125;
	

	
	public final static int micro_channel_installed = 2131821126;
	

	
	public final static int miss_you = 2131821127;
	

	
	/**
	 * Nine values, 2131821128 to 2131821136, are skipped after miss_you. Three more, 2131821138 to
	 * 2131821140, are skipped before move_up_cancel.
	 */
	public final static int monday = 2131821137;
	

	
	public final static int move_up_cancel = 2131821141;
	

	
	public final static int move_up_cancel_recording = 2131821142;
	

	
	/**
	 * The 35 mtrl_ fields hold 2131821143 to 2131821177 with no gaps, and the run carries on
	 * through my_diamond_number at 2131821180.
	 */
	public final static int mtrl_badge_numberless_content_description = 2131821143;
	

	
	public final static int mtrl_chip_close_icon_content_description = 2131821144;
	

	
	public final static int mtrl_exceed_max_badge_number_content_description = 2131821145;
	

	
	public final static int mtrl_exceed_max_badge_number_suffix = 2131821146;
	

	
	public final static int mtrl_picker_a11y_next_month = 2131821147;
	

	
	public final static int mtrl_picker_a11y_prev_month = 2131821148;
	

	
	public final static int mtrl_picker_announce_current_selection = 2131821149;
	

	
	/**
	 * This is 2131821150, a different id from cancel (2131820709), camera_pop_cancel (2131820707),
	 * crop_cancel (2131820760) and picture_cancel (2131821271), so each cancel-like field names
	 * its own entry.
	 */
	public final static int mtrl_picker_cancel = 2131821150;
	

	
	public final static int mtrl_picker_confirm = 2131821151;
	

	
	public final static int mtrl_picker_date_header_selected = 2131821152;
	

	
	public final static int mtrl_picker_date_header_title = 2131821153;
	

	
	public final static int mtrl_picker_date_header_unselected = 2131821154;
	

	
	public final static int mtrl_picker_day_of_week_column_header = 2131821155;
	

	
	public final static int mtrl_picker_invalid_format = 2131821156;
	

	
	public final static int mtrl_picker_invalid_format_example = 2131821157;
	

	
	public final static int mtrl_picker_invalid_format_use = 2131821158;
	

	
	public final static int mtrl_picker_invalid_range = 2131821159;
	

	
	public final static int mtrl_picker_navigate_to_year_description = 2131821160;
	

	
	public final static int mtrl_picker_out_of_range = 2131821161;
	

	
	public final static int mtrl_picker_range_header_only_end_selected = 2131821162;
	

	
	public final static int mtrl_picker_range_header_only_start_selected = 2131821163;
	

	
	public final static int mtrl_picker_range_header_selected = 2131821164;
	

	
	public final static int mtrl_picker_range_header_title = 2131821165;
	

	
	public final static int mtrl_picker_range_header_unselected = 2131821166;
	

	
	public final static int mtrl_picker_save = 2131821167;
	

	
	public final static int mtrl_picker_text_input_date_hint = 2131821168;
	

	
	public final static int mtrl_picker_text_input_date_range_end_hint = 2131821169;
	

	
	public final static int mtrl_picker_text_input_date_range_start_hint = 2131821170;
	

	
	public final static int mtrl_picker_text_input_day_abbr = 2131821171;
	

	
	public final static int mtrl_picker_text_input_month_abbr = 2131821172;
	

	
	public final static int mtrl_picker_text_input_year_abbr = 2131821173;
	

	
	public final static int mtrl_picker_toggle_to_calendar_input_mode = 2131821174;
	

	
	public final static int mtrl_picker_toggle_to_day_selection = 2131821175;
	

	
	public final static int mtrl_picker_toggle_to_text_input_mode = 2131821176;
	

	
	public final static int mtrl_picker_toggle_to_year_selection = 2131821177;
	

	
	public final static int mutual_follow_good_friend = 2131821178;
	

	
	public final static int my_album = 2131821179;
	

	
	public final static int my_diamond_number = 2131821180;
	

	
	/**
	 * Two values, 2131821181 and 2131821182, are skipped before this field.
	 */
	public final static int need_complete_anchor_authentication = 2131821183;
	

	
	public final static int net_unable = 2131821184;
	

	
	public final static int net_unable_open_net_success = 2131821185;
	

	
	public final static int net_unable_open_netsetting = 2131821186;
	

	
	public final static int net_unable_open_netsetting_onpage = 2131821187;
	

	
	public final static int net_unable_opening_net = 2131821188;
	

	
	public final static int net_unable_prompt = 2131821189;
	

	
	public final static int new_notification = 2131821191;
	

	
	public final static int next_no_warn = 2131821192;
	

	
	public final static int next_time = 2131821193;
	

	
	public final static int nickname = 2131821194;
	

	
	/**
	 * Two values, 2131821195 and 2131821196, are skipped before this field. The value 2131821190
	 * is skipped before new_notification.
	 */
	public final static int no_blacklist = 2131821197;
	

	
	public final static int no_call_record = 2131821198;
	

	
	public final static int no_chat_list_empty = 2131821199;
	

	
	public final static int no_data = 2131821200;
	

	
	public final static int no_groups = 2131821201;
	

	
	public final static int no_less_8 = 2131821202;
	

	
	public final static int no_permissions = 2131821203;
	

	
	public final static int noble_setting = 2131821204;
	

	
	public final static int nonage = 2131821205;
	

	
	public final static int notification_setting = 2131821206;
	

	
	public final static int notification_setting_tip = 2131821207;
	

	
	public final static int notify_down = 2131821208;
	

	
	public final static int notify_down_fail = 2131821209;
	

	
	public final static int notify_down_install = 2131821210;
	

	
	public final static int notify_down_success = 2131821211;
	

	
	public final static int notify_time_minute = 2131821212;
	

	
	public final static int notify_time_second = 2131821213;
	

	
	public final static int notify_you_have_new_message = 2131821214;
	

	
	/**
	 * Two values, 2131821215 and 2131821216, are skipped before this field. The value 2131821218
	 * is skipped before open.
	 */
	public final static int one_whole_life = 2131821217;
	

	
	public final static int open = 2131821219;
	

	
	public final static int open_disturb_notice = 2131821220;
	

	
	public final static int open_permission = 2131821222;
	

	
	public final static int open_permission_tip = 2131821223;
	

	
	public final static int open_start = 2131821224;
	

	
	public final static int open_top = 2131821225;
	

	
	public final static int operate_too_fast = 2131821226;
	

	
	public final static int opposite_side_close_camera = 2131821227;
	

	
	public final static int other_login_way = 2131821229;
	

	
	public final static int other_report_type = 2131821230;
	

	
	public final static int other_suggestions = 2131821231;
	

	
	public final static int p2p_chat_tip = 2131821232;
	

	
	public final static int p2p_chat_tip_auth = 2131821233;
	

	
	public final static int p2p_chat_woman_tip = 2131821234;
	

	
	public final static int p2pvideo = 2131821235;
	

	
	public final static int package_size = 2131821236;
	

	
	public final static int password_toggle_content_description = 2131821237;
	

	
	public final static int path_password_eye = 2131821238;
	

	
	public final static int path_password_eye_mask_strike_through = 2131821239;
	

	
	public final static int path_password_eye_mask_visible = 2131821240;
	

	
	public final static int path_password_strike_through = 2131821241;
	

	
	public final static int pay_result_tip = 2131821242;
	

	
	public final static int perfect = 2131821243;
	

	
	public final static int perfect_information = 2131821244;
	

	
	/**
	 * Four values, 2131821245 to 2131821248, are skipped after perfect_information.
	 */
	public final static int permission_denied = 2131821249;
	

	
	public final static int permissions_request = 2131821250;
	

	
	public final static int permissions_request_explain = 2131821251;
	

	
	public final static int permit_manger = 2131821252;
	

	
	public final static int person = 2131821253;
	

	
	public final static int person_number = 2131821255;
	

	
	public final static int phone_isalipayavilible = 2131821257;
	

	
	public final static int phone_isweixinavilible = 2131821258;
	

	
	public final static int phone_login = 2131821259;
	

	
	public final static int phone_number_length_error = 2131821261;
	

	
	/**
	 * From this field to please_add_real_person there are 65 fields holding 2131821262 to
	 * 2131821326 with no gaps, including every picture_ field.
	 */
	public final static int phone_number_not_null = 2131821262;
	

	
	public final static int photo = 2131821263;
	

	
	public final static int picture_all_audio = 2131821264;
	

	
	public final static int picture_audio = 2131821265;
	

	
	public final static int picture_audio_empty = 2131821266;
	

	
	public final static int picture_audio_error = 2131821267;
	

	
	public final static int picture_camera = 2131821268;
	

	
	public final static int picture_camera_roll = 2131821269;
	

	
	public final static int picture_camera_roll_num = 2131821270;
	

	
	/**
	 * This holds 2131821271, which differs from cancel, crop_cancel and mtrl_picker_cancel. A
	 * caller in the picture flow that needs this entry must use this field and not one of those.
	 */
	public final static int picture_cancel = 2131821271;
	

	
	public final static int picture_choose_limit_seconds = 2131821272;
	

	
	public final static int picture_choose_max_seconds = 2131821273;
	

	
	public final static int picture_choose_min_seconds = 2131821274;
	

	
	public final static int picture_completed = 2131821275;
	

	
	/**
	 * picture_confirm is 2131821276 and is its own id, apart from confirm at 2131820739 and
	 * hms_confirm at 2131820909.
	 */
	public final static int picture_confirm = 2131821276;
	

	
	public final static int picture_data_exception = 2131821277;
	

	
	public final static int picture_data_null = 2131821278;
	

	
	public final static int picture_done = 2131821279;
	

	
	public final static int picture_done_front_num = 2131821280;
	

	
	public final static int picture_empty = 2131821281;
	

	
	public final static int picture_empty_audio_title = 2131821282;
	

	
	public final static int picture_empty_title = 2131821283;
	

	
	public final static int picture_error = 2131821284;
	

	
	public final static int picture_gif_tag = 2131821285;
	

	
	public final static int picture_go_setting = 2131821286;
	

	
	public final static int picture_jurisdiction = 2131821287;
	

	
	public final static int picture_know = 2131821288;
	

	
	public final static int picture_long_chart = 2131821289;
	

	
	public final static int picture_message_audio_max_num = 2131821290;
	

	
	public final static int picture_message_max_num = 2131821291;
	

	
	public final static int picture_message_video_max_num = 2131821292;
	

	
	public final static int picture_min_img_num = 2131821293;
	

	
	public final static int picture_min_video_num = 2131821294;
	

	
	public final static int picture_not_crop_data = 2131821295;
	

	
	public final static int picture_original_image = 2131821296;
	

	
	public final static int picture_pause_audio = 2131821297;
	

	
	public final static int picture_photo_camera = 2131821298;
	

	
	public final static int picture_photo_pictures = 2131821299;
	

	
	public final static int picture_photo_recording = 2131821300;
	

	
	public final static int picture_photograph = 2131821301;
	

	
	public final static int picture_play_audio = 2131821302;
	

	
	public final static int picture_please = 2131821303;
	

	
	public final static int picture_please_select = 2131821304;
	

	
	public final static int picture_preview = 2131821305;
	

	
	public final static int picture_preview_image_num = 2131821306;
	

	
	public final static int picture_preview_num = 2131821307;
	

	
	public final static int picture_prompt = 2131821308;
	

	
	public final static int picture_prompt_content = 2131821309;
	

	
	public final static int picture_quit_audio = 2131821310;
	

	
	public final static int picture_record_video = 2131821311;
	

	
	public final static int picture_recording_time_is_short = 2131821312;
	

	
	public final static int picture_rule = 2131821313;
	

	
	public final static int picture_save_error = 2131821314;
	

	
	public final static int picture_save_success = 2131821315;
	

	
	public final static int picture_select = 2131821316;
	

	
	public final static int picture_send = 2131821317;
	

	
	public final static int picture_send_num = 2131821318;
	

	
	public final static int picture_stop_audio = 2131821319;
	

	
	public final static int picture_take_picture = 2131821320;
	

	
	public final static int picture_tape = 2131821321;
	

	
	public final static int picture_video_error = 2131821322;
	

	
	public final static int picture_video_toast = 2131821323;
	

	
	public final static int picture_warning = 2131821324;
	

	
	public final static int please_add_in_detail = 2131821325;
	

	
	public final static int please_add_real_person = 2131821326;
	

	
	/**
	 * The please_input_ fields skip one value each: 2131821327 before this one, 2131821329 before
	 * please_input_name and 2131821331 before please_input_phone_number. Their ids therefore rise
	 * in steps of two, not one.
	 */
	public final static int please_input_id_number = 2131821328;
	

	
	public final static int please_input_name = 2131821330;
	

	
	public final static int please_input_phone_number = 2131821332;
	

	
	public final static int please_input_verification_code = 2131821333;
	

	
	public final static int please_select_age = 2131821334;
	

	
	public final static int please_select_agreement = 2131821335;
	

	
	public final static int please_select_designations = 2131821336;
	

	
	public final static int please_select_gift = 2131821337;
	

	
	public final static int please_select_hold_identity_authentication_avatar = 2131821338;
	

	
	public final static int please_select_identity_authentication_avatar = 2131821339;
	

	
	public final static int please_select_min_one_image = 2131821340;
	

	
	public final static int please_select_report_image = 2131821341;
	

	
	public final static int please_select_report_reason = 2131821342;
	

	
	public final static int please_send_verification_code = 2131821344;
	

	
	public final static int please_start_camera_permission = 2131821345;
	

	
	public final static int please_start_voice_permission = 2131821346;
	

	
	/**
	 * A blank final assigned 2131821347 in the static block. This fills the slot between
	 * please_start_voice_permission (2131821346) and please_write_report_explain (2131821348), so
	 * the ascending order holds here as well.
	 */
	public final static int please_wait;
	

	
	public final static int please_write_report_explain = 2131821348;
	

	
	public final static int press_again_exit = 2131821350;
	

	
	public final static int press_record = 2131821351;
	

	
	public final static int press_recording = 2131821352;
	

	
	public final static int privacy_policy = 2131821353;
	

	
	public final static int privacy_policy_title_three = 2131821354;
	

	
	public final static int privacy_policy_title_two = 2131821355;
	

	
	public final static int privacy_setting = 2131821356;
	

	
	public final static int private_chat = 2131821357;
	

	
	public final static int private_message = 2131821358;
	

	
	/**
	 * Two values, 2131821359 and 2131821360, are skipped after private_message. Two more,
	 * 2131821364 and 2131821365, are skipped before qq_uninstalled.
	 */
	public final static int pull_black = 2131821361;
	

	
	public final static int push_cat_body = 2131821362;
	

	
	public final static int push_cat_head = 2131821363;
	

	
	public final static int qq_uninstalled = 2131821366;
	

	
	public final static int qr_invalid = 2131821367;
	

	
	public final static int rationale_ask = 2131821368;
	

	
	public final static int rationale_ask_again = 2131821369;
	

	
	public final static int rationale_audio = 2131821370;
	

	
	public final static int rationale_location = 2131821371;
	

	
	public final static int rationale_record_video = 2131821372;
	

	
	public final static int rationale_settings_dialog_camera = 2131821373;
	

	
	public final static int recall = 2131821375;
	

	
	public final static int receive_notification = 2131821376;
	

	
	public final static int recertification = 2131821377;
	

	
	public final static int record_error = 2131821379;
	

	
	public final static int record_request_permission = 2131821380;
	

	
	public final static int record_to_short = 2131821381;
	

	
	public final static int redeemed = 2131821383;
	

	
	public final static int redness = 2131821384;
	

	
	public final static int refresh_header_failed = 2131821385;
	

	
	public final static int refresh_header_finish = 2131821386;
	

	
	public final static int refresh_header_pulldown = 2131821387;
	

	
	public final static int refresh_header_refreshing = 2131821388;
	

	
	public final static int refresh_header_release = 2131821389;
	

	
	public final static int register_or_login_express_agreement = 2131821390;
	

	
	public final static int release_cancel = 2131821391;
	

	
	public final static int release_cancel_recording = 2131821392;
	

	
	public final static int release_end = 2131821393;
	

	
	public final static int release_finsh_recording = 2131821394;
	

	
	public final static int release_loading = 2131821395;
	

	
	public final static int relieve = 2131821396;
	

	
	public final static int reminder = 2131821397;
	

	
	public final static int remote_audio_mute = 2131821398;
	

	
	public final static int remote_audio_mute_cancle = 2131821399;
	

	
	public final static int remove_black_list = 2131821400;
	

	
	public final static int report = 2131821401;
	

	
	public final static int report_explain = 2131821402;
	

	
	public final static int report_explain_must_fill = 2131821403;
	

	
	public final static int report_image = 2131821404;
	

	
	public final static int report_info_image = 2131821405;
	

	
	public final static int report_info_phone = 2131821406;
	

	
	public final static int resend = 2131821407;
	

	
	/**
	 * Five values, 2131821408 to 2131821412, are skipped after resend.
	 */
	public final static int saturday = 2131821413;
	

	
	public final static int save = 2131821414;
	

	
	/**
	 * Three values, 2131821415 to 2131821417, are skipped after save. The value 2131821422 is
	 * skipped before search.
	 */
	public final static int score_value_not_zero = 2131821418;
	

	
	public final static int screenshots_and_photos_of_related_questions = 2131821419;
	

	
	public final static int sdk_load_fail = 2131821420;
	

	
	public final static int sdk_loading = 2131821421;
	

	
	public final static int search = 2131821423;
	

	
	public final static int search_menu_title = 2131821424;
	

	
	/**
	 * Four values, 2131821425 to 2131821428, are skipped after search_menu_title.
	 */
	public final static int select_feedback_type = 2131821429;
	

	
	public final static int select_report_reason = 2131821430;
	

	
	public final static int send_gift = 2131821431;
	

	
	public final static int send_gift_easy_success = 2131821432;
	

	
	public final static int send_redpacket = 2131821433;
	

	
	public final static int send_verification_code = 2131821434;
	

	
	public final static int send_verification_code_success = 2131821435;
	

	
	public final static int service_tel = 2131821436;
	

	
	public final static int set_top = 2131821437;
	

	
	public final static int setting = 2131821438;
	

	
	public final static int setting_feedback = 2131821439;
	

	
	public final static int setting_per_content_location = 2131821440;
	

	
	public final static int setting_per_content_location_no_phone_status = 2131821441;
	

	
	public final static int setting_per_content_phone = 2131821442;
	

	
	public final static int setting_permission_location = 2131821443;
	

	
	public final static int setting_permission_phone = 2131821444;
	

	
	public final static int setting_permission_storage = 2131821445;
	

	
	public final static int setting_permission_storage_text = 2131821446;
	

	
	public final static int sex = 2131821447;
	

	
	public final static int shake_notification = 2131821450;
	

	
	/**
	 * This is 2131821451, a separate id from wxpay_cancel at 2131821630 and the other cancel-like
	 * fields.
	 */
	public final static int share_cancel = 2131821451;
	

	
	public final static int share_refused = 2131821452;
	

	
	public final static int share_success = 2131821453;
	

	
	public final static int simple_privacy_policy = 2131821454;
	

	
	public final static int simple_privacy_policy_three = 2131821455;
	

	
	public final static int simple_privacy_policy_two = 2131821456;
	

	
	public final static int simple_user_policy = 2131821457;
	

	
	public final static int smoothness = 2131821459;
	

	
	public final static int square = 2131821462;
	

	
	/**
	 * The srl_ fields hold 17 values in a row, 2131821463 to 2131821479. The two values just
	 * before, 2131821460 and 2131821461, are skipped between smoothness and square.
	 */
	public final static int srl_component_falsify = 2131821463;
	

	
	public final static int srl_content_empty = 2131821464;
	

	
	public final static int srl_footer_failed = 2131821465;
	

	
	public final static int srl_footer_finish = 2131821466;
	

	
	public final static int srl_footer_loading = 2131821467;
	

	
	public final static int srl_footer_nothing = 2131821468;
	

	
	public final static int srl_footer_pulling = 2131821469;
	

	
	public final static int srl_footer_refreshing = 2131821470;
	

	
	public final static int srl_footer_release = 2131821471;
	

	
	public final static int srl_header_failed = 2131821472;
	

	
	public final static int srl_header_finish = 2131821473;
	

	
	public final static int srl_header_loading = 2131821474;
	

	
	public final static int srl_header_pulling = 2131821475;
	

	
	public final static int srl_header_refreshing = 2131821476;
	

	
	public final static int srl_header_release = 2131821477;
	

	
	public final static int srl_header_secondary = 2131821478;
	

	
	public final static int srl_header_update = 2131821479;
	

	
	public final static int start_notification_authority = 2131821482;
	

	
	public final static int startup_downing = 2131821483;
	

	
	public final static int status_bar_notification_info_overflow = 2131821484;
	

	
	public final static int sunday = 2131821485;
	

	
	public final static int system_default_channel = 2131821487;
	

	
	/**
	 * Three values, 2131821488 to 2131821490, are skipped before this field.
	 */
	public final static int take_photo = 2131821491;
	

	
	public final static int take_photo_again = 2131821492;
	

	
	public final static int teenager_setting = 2131821493;
	

	
	/**
	 * Twenty values, 2131821494 to 2131821513, are skipped between teenager_setting and this
	 * field.
	 */
	public final static int teenagers_status_title = 2131821514;
	

	
	public final static int text_send = 2131821516;
	

	
	public final static int thursday = 2131821518;
	

	
	public final static int time_am = 2131821519;
	

	
	public final static int time_pm = 2131821520;
	

	
	/**
	 * Twelve values, 2131821521 to 2131821532, are skipped after time_pm.
	 */
	public final static int title_settings_dialog = 2131821533;
	

	
	public final static int to_detail_policy = 2131821534;
	

	
	public final static int to_setting = 2131821535;
	

	
	public final static int total = 2131821540;
	

	
	/**
	 * From this field to user_agreement there are 48 fields holding 2131821541 to 2131821588 with
	 * no gaps, covering the ucrop_, update_ and upsdk_ groups.
	 */
	public final static int tuesday = 2131821541;
	

	
	public final static int ucrop_crop = 2131821542;
	

	
	public final static int ucrop_error_input_data_is_absent = 2131821543;
	

	
	public final static int ucrop_gif_tag = 2131821544;
	

	
	public final static int ucrop_label_edit_photo = 2131821545;
	

	
	public final static int ucrop_label_original = 2131821546;
	

	
	public final static int ucrop_menu_crop = 2131821547;
	

	
	public final static int ucrop_mutate_exception_hint = 2131821548;
	

	
	public final static int ucrop_rotate = 2131821549;
	

	
	public final static int ucrop_scale = 2131821550;
	

	
	public final static int unbind = 2131821551;
	

	
	public final static int update_description = 2131821552;
	

	
	public final static int update_down_success = 2131821553;
	

	
	public final static int update_fail = 2131821554;
	

	
	public final static int update_ignore = 2131821555;
	

	
	public final static int update_install = 2131821556;
	

	
	public final static int update_now = 2131821557;
	

	
	public final static int update_time = 2131821558;
	

	
	public final static int update_title = 2131821559;
	

	
	public final static int update_title_default = 2131821560;
	

	
	public final static int update_title_down = 2131821561;
	

	
	public final static int upload_fail = 2131821562;
	

	
	public final static int upload_success = 2131821563;
	

	
	public final static int upsdk_app_dl_installing = 2131821564;
	

	
	public final static int upsdk_app_download_info_new = 2131821565;
	

	
	public final static int upsdk_app_size = 2131821566;
	

	
	public final static int upsdk_app_version = 2131821567;
	

	
	/**
	 * upsdk_cancel (2131821568) and upsdk_ota_cancel (2131821577) are two distinct ids inside the
	 * same upsdk_ run.
	 */
	public final static int upsdk_cancel = 2131821568;
	

	
	public final static int upsdk_checking_update_prompt = 2131821569;
	

	
	public final static int upsdk_choice_update = 2131821570;
	

	
	public final static int upsdk_connect_server_fail_prompt_toast = 2131821571;
	

	
	public final static int upsdk_detail = 2131821572;
	

	
	public final static int upsdk_getting_message_fail_prompt_toast = 2131821573;
	

	
	public final static int upsdk_install = 2131821574;
	

	
	public final static int upsdk_no_available_network_prompt_toast = 2131821575;
	

	
	public final static int upsdk_ota_app_name = 2131821576;
	

	
	public final static int upsdk_ota_cancel = 2131821577;
	

	
	public final static int upsdk_ota_force_cancel_new = 2131821578;
	

	
	public final static int upsdk_ota_notify_updatebtn = 2131821579;
	

	
	public final static int upsdk_ota_title = 2131821580;
	

	
	public final static int upsdk_storage_utils = 2131821581;
	

	
	public final static int upsdk_store_url = 2131821582;
	

	
	public final static int upsdk_third_app_dl_cancel_download_prompt_ex = 2131821583;
	

	
	public final static int upsdk_third_app_dl_install_failed = 2131821584;
	

	
	public final static int upsdk_third_app_dl_sure_cancel_download = 2131821585;
	

	
	public final static int upsdk_update_check_no_new_version = 2131821586;
	

	
	public final static int upsdk_updating = 2131821587;
	

	
	public final static int user_agreement = 2131821588;
	

	
	/**
	 * Four values, 2131821589 to 2131821592, are skipped after user_agreement.
	 */
	public final static int user_seal_account = 2131821593;
	

	
	public final static int verification_code_not_null = 2131821594;
	

	
	public final static int version_name = 2131821595;
	

	
	public final static int version_no = 2131821596;
	

	
	public final static int video = 2131821597;
	

	
	public final static int video_audio_in_chating = 2131821598;
	

	
	public final static int video_audio_using = 2131821599;
	

	
	public final static int video_chat_accetp_wait = 2131821600;
	

	
	public final static int video_chat_confirm_close = 2131821601;
	

	
	public final static int video_chat_confirm_hangup = 2131821602;
	

	
	public final static int video_chat_diamonds_minute = 2131821603;
	

	
	public final static int video_chat_in_dialoging = 2131821604;
	

	
	public final static int video_chat_perform_question = 2131821605;
	

	
	public final static int video_chat_perform_result = 2131821606;
	

	
	public final static int video_chat_sit_chating = 2131821607;
	

	
	/**
	 * The value 2131821608 is skipped after video_chat_sit_chating. From here the fields run with
	 * no gap to x_recycler_more_not at 2131821638.
	 */
	public final static int video_goddess = 2131821609;
	

	
	public final static int video_invite = 2131821610;
	

	
	public final static int video_price = 2131821611;
	

	
	public final static int videochat_camera_isused = 2131821612;
	

	
	public final static int voice_notification = 2131821613;
	

	
	public final static int voice_room_in_please_wait = 2131821614;
	

	
	public final static int waiting_other_party_join = 2131821615;
	

	
	public final static int warm_tip = 2131821616;
	

	
	public final static int webview_not_load_finish = 2131821617;
	

	
	public final static int wechat_no_installed = 2131821618;
	

	
	public final static int wednesday = 2131821619;
	

	
	public final static int who_cares_about_you = 2131821620;
	

	
	public final static int wholeheartedly = 2131821621;
	

	
	public final static int why_need_realnameauth = 2131821622;
	

	
	public final static int why_need_realnameauth_introduce_live = 2131821623;
	

	
	public final static int why_need_realnameauth_introduce_nolive = 2131821624;
	

	
	public final static int ws_connect_tip_net_bad = 2131821625;
	

	
	public final static int ws_connect_tip_net_too_bad = 2131821626;
	

	
	public final static int ws_connect_tip_net_unable = 2131821627;
	

	
	public final static int ws_connect_tip_net_wobble = 2131821628;
	

	
	public final static int ws_connect_tip_reconnect = 2131821629;
	

	
	/**
	 * This holds 2131821630, separate from share_cancel (2131821451) and upsdk_cancel
	 * (2131821568).
	 */
	public final static int wxpay_cancel = 2131821630;
	

	
	public final static int wxpay_fail = 2131821631;
	

	
	public final static int wxpay_process = 2131821632;
	

	
	public final static int wxpay_success = 2131821633;
	

	
	public final static int x_recycler_click_load_more = 2131821634;
	

	
	public final static int x_recycler_data_empty = 2131821635;
	

	
	public final static int x_recycler_load_error = 2131821636;
	

	
	public final static int x_recycler_load_more_message = 2131821637;
	

	
	public final static int x_recycler_more_not = 2131821638;
	

	
	/**
	 * Six values, 2131821639 to 2131821644, are skipped after x_recycler_more_not.
	 */
	public final static int yesterday = 2131821645;
	

	
	public final static int you_close_camera = 2131821646;
	

	
	public final static int you_have_news = 2131821647;
	

	
	/**
	 * At 2131821648 this is the highest value in the table. Every value here is still well below
	 * Integer.MAX_VALUE (2147483647), so each fits in an int without overflow.
	 */
	public final static int you_number_look_me = 2131821648;
	

	
	static {
		// The static block runs once, when the class is initialized, before any code can read the
		// four blank finals. Each of them must be assigned exactly once. A second assignment here
		// is a compile error, just as a missing one is.
		clear_cache = 2131820728;
		// The value 2131820729 follows clear_cache at 2131820728 directly, so these two ids are
		// adjacent.
		clear_cache_success = 2131820729;
		// The value 2131820740 is one above confirm (2131820739) and one below
		// confirm_clear_message (2131820741).
		confirm_clear_cache = 2131820740;
		// The value 2131821347 lies between the fields on either side of please_wait in the list,
		// as the three assignments above do for theirs.
		please_wait = 2131821347;
	}
	

	
	/**
	 * Private and empty, so no code outside this class can create an instance; the class is only a
	 * holder for static fields.
	 */
	private R$string() {}
}
