/*
 * Gives each mipmap resource name listed here a fixed int id, stored as public static final
 * constants that callers read by name. The ids rise strictly in the string order of the names, so
 * names sharing a prefix get neighbouring values and numbered series form runs of consecutive
 * ints. Nothing is assigned after initialisation and no other state is kept, so reading the fields
 * needs no set-up and no particular call order.
 */
package com.braletia.chatinput;

/**
 * Each field is a static final int set from a literal, so Java treats it as a compile-time
 * constant: code that reads, for example, icon_send gets 2131624874 copied into it when compiled,
 * and a changed number here reaches that code only after it is compiled again.
 */
public final class R$mipmap {
  /**
   * Across the whole class the ids grow in the same order as the names sort as strings: this field
   * is the lowest at 2131623940, title_bg_black is the highest at 2131625208, and because every
   * step is upward no two fields share a value.
   */
  public static final int audio_play_placeholder = 2131623940;

  public static final int bg_call_dialog = 2131623949;

  /**
   * These four run from 2131623956 to 2131623959 with left before right and normal before select,
   * because that is their string order; right_select is left_normal plus 3.
   */
  public static final int bg_chat_red_packet_left_normal = 2131623956;

  public static final int bg_chat_red_packet_left_select = 2131623957;

  public static final int bg_chat_red_packet_right_normal = 2131623958;

  public static final int bg_chat_red_packet_right_select = 2131623959;

  public static final int bg_exit = 2131623966;

  public static final int bg_exit_dialog_avatar = 2131623967;

  public static final int bg_exit_no_msg = 2131623968;

  /**
   * The five combox ids are consecutive, 2131623973 to 2131623977, so combox_n equals combox_1
   * plus n minus 1 for n from 1 to 5, for example combox_3 at 2131623975.
   */
  public static final int bg_gift_combox_1 = 2131623973;

  public static final int bg_gift_combox_2 = 2131623974;

  public static final int bg_gift_combox_3 = 2131623975;

  public static final int bg_gift_combox_4 = 2131623976;

  public static final int bg_gift_combox_5 = 2131623977;

  public static final int bg_gift_customtag = 2131623978;

  public static final int bg_gift_naming = 2131623979;

  public static final int bg_giftview_banner_noble = 2131623980;

  public static final int bg_grab_ball = 2131623981;

  public static final int bg_launcher = 2131623987;

  public static final int bg_rab_ball = 2131624014;

  public static final int bg_throw_ball = 2131624036;

  public static final int bg_update_version_head = 2131624044;

  /**
   * Names that end in a number word sort by the spelling, not the value: eight comes first at
   * 2131624045, one is 2131624048 and two is last at 2131624052, so no id in this group can be
   * worked out from a count.
   */
  public static final int bg_user_category_eight = 2131624045;

  public static final int bg_user_category_five = 2131624046;

  public static final int bg_user_category_four = 2131624047;

  public static final int bg_user_category_one = 2131624048;

  public static final int bg_user_category_seven = 2131624049;

  public static final int bg_user_category_six = 2131624050;

  public static final int bg_user_category_three = 2131624051;

  public static final int bg_user_category_two = 2131624052;

  /**
   * In a select and unselect pair, select sorts first and gets the lower id, here 2131624062
   * against 2131624063.
   */
  public static final int bg_voice_record_horn_select = 2131624062;

  public static final int bg_voice_record_horn_unselect = 2131624063;

  public static final int close_icon_white = 2131624074;

  public static final int emperor_2 = 2131624078;

  public static final int ic_launcher = 2131624088;

  public static final int icon_add = 2131624094;

  public static final int icon_add_audio = 2131624097;

  public static final int icon_atv_common_words = 2131624122;

  public static final int icon_audio_mute_momal = 2131624136;

  public static final int icon_audio_mute_select = 2131624137;

  public static final int icon_audio_type = 2131624140;

  /**
   * The same word-order rule holds: four is 2131624144, one 2131624145, three 2131624146 and two
   * 2131624147, so each must be picked by name.
   */
  public static final int icon_avatar_error_four = 2131624144;

  public static final int icon_avatar_error_one = 2131624145;

  public static final int icon_avatar_error_three = 2131624146;

  public static final int icon_avatar_error_two = 2131624147;

  public static final int icon_back_black = 2131624148;

  public static final int icon_back_white = 2131624151;

  public static final int icon_boy = 2131624163;

  public static final int icon_call_answer_audio = 2131624174;

  public static final int icon_call_answer_video = 2131624175;

  public static final int icon_call_follow = 2131624176;

  public static final int icon_call_vip = 2131624181;

  public static final int icon_camera_open = 2131624184;

  public static final int icon_chat_image = 2131624201;

  public static final int icon_chat_red_packet_received = 2131624209;

  public static final int icon_chat_red_packet_unreceived = 2131624210;

  public static final int icon_chatinput_send_redpacket = 2131624219;

  public static final int icon_circle_avatar_default = 2131624222;

  public static final int icon_contrast = 2131624236;

  public static final int icon_default_avatar = 2131624254;

  public static final int icon_default_avatar_woman = 2131624255;

  public static final int icon_default_gift = 2131624256;

  /**
   * Pairs ending in normal and select sit side by side with select one higher, because normal
   * sorts first: designation 2131624260 and 2131624261, general_gift 2131624415 and 2131624416,
   * gift_type 2131624424 and 2131624425.
   */
  public static final int icon_designation_normal = 2131624260;

  public static final int icon_designation_select = 2131624261;

  public static final int icon_dialog_bottom_close = 2131624263;

  public static final int icon_dialog_close = 2131624264;

  public static final int icon_dialog_diamond = 2131624266;

  public static final int icon_dialog_narrow = 2131624269;

  public static final int icon_dialog_throwball = 2131624271;

  public static final int icon_dialog_upload_avatar = 2131624273;

  public static final int icon_dialog_video_fuzzy = 2131624274;

  public static final int icon_diamonds = 2131624277;

  public static final int icon_diamonds_alpha = 2131624278;

  public static final int icon_diamonds_p = 2131624279;

  public static final int icon_edit = 2131624308;

  public static final int icon_emoticon_delete = 2131624318;

  public static final int icon_exit_icon = 2131624328;

  public static final int icon_expression = 2131624329;

  public static final int icon_float_audio = 2131624376;

  public static final int icon_follow = 2131624377;

  /**
   * The ten bg ids run without a break from 2131624382 to 2131624391 and the fg ids follow at
   * 2131624392 to 2131624401, so fg_n is always bg_n plus 10: bg_04 at 2131624385 plus 10 gives
   * fg_04 at 2131624395.
   */
  public static final int icon_fortune_lv_bg_01 = 2131624382;

  public static final int icon_fortune_lv_bg_02 = 2131624383;

  public static final int icon_fortune_lv_bg_03 = 2131624384;

  public static final int icon_fortune_lv_bg_04 = 2131624385;

  public static final int icon_fortune_lv_bg_05 = 2131624386;

  public static final int icon_fortune_lv_bg_06 = 2131624387;

  public static final int icon_fortune_lv_bg_07 = 2131624388;

  public static final int icon_fortune_lv_bg_08 = 2131624389;

  public static final int icon_fortune_lv_bg_09 = 2131624390;

  public static final int icon_fortune_lv_bg_10 = 2131624391;

  public static final int icon_fortune_lv_fg_01 = 2131624392;

  public static final int icon_fortune_lv_fg_02 = 2131624393;

  public static final int icon_fortune_lv_fg_03 = 2131624394;

  public static final int icon_fortune_lv_fg_04 = 2131624395;

  public static final int icon_fortune_lv_fg_05 = 2131624396;

  public static final int icon_fortune_lv_fg_06 = 2131624397;

  public static final int icon_fortune_lv_fg_07 = 2131624398;

  public static final int icon_fortune_lv_fg_08 = 2131624399;

  public static final int icon_fortune_lv_fg_09 = 2131624400;

  public static final int icon_fortune_lv_fg_10 = 2131624401;

  public static final int icon_general_dialog_check_normal = 2131624412;

  public static final int icon_general_dialog_check_select = 2131624413;

  public static final int icon_general_dialog_close = 2131624414;

  public static final int icon_general_gift_normal = 2131624415;

  public static final int icon_general_gift_select = 2131624416;

  /**
   * A name that is a prefix of another sorts first, so the plain all_select id 2131624417 comes
   * before its _cancle and _mic forms at 2131624418 and 2131624419.
   */
  public static final int icon_gift_all_select = 2131624417;

  public static final int icon_gift_all_select_cancle = 2131624418;

  public static final int icon_gift_all_select_mic = 2131624419;

  public static final int icon_gift_default = 2131624420;

  public static final int icon_gift_item_select_bg = 2131624421;

  public static final int icon_gift_send = 2131624423;

  public static final int icon_gift_type_normal = 2131624424;

  public static final int icon_gift_type_select = 2131624425;

  public static final int icon_gift_view_all_users = 2131624426;

  public static final int icon_gift_vip_tag = 2131624427;

  public static final int icon_giftstreamerview_bg = 2131624430;

  public static final int icon_giftview_bag_empty = 2131624431;

  public static final int icon_giftview_more = 2131624432;

  public static final int icon_giftview_noble_open = 2131624433;

  public static final int icon_giftview_noble_right = 2131624434;

  public static final int icon_girl = 2131624435;

  public static final int icon_hang_up = 2131624468;

  public static final int icon_home_scroll_top = 2131624479;

  public static final int icon_keyboard = 2131624506;

  public static final int icon_keyboard_auth = 2131624507;

  public static final int icon_keyboard_group = 2131624508;

  public static final int icon_level_bg = 2131624510;

  /**
   * The prefix rule puts icon_level_bg at 2131624510 ahead of bg2 and bg3 at 2131624511 and
   * 2131624512.
   */
  public static final int icon_level_bg2 = 2131624511;

  public static final int icon_level_bg3 = 2131624512;

  public static final int icon_level_icon = 2131624515;

  public static final int icon_level_icon2 = 2131624516;

  public static final int icon_lightening_normal = 2131624519;

  public static final int icon_lightening_select = 2131624520;

  /**
   * The 51 ids from level_00 to level_50 are consecutive, 2131624532 to 2131624582, and the
   * two-digit padding keeps string order equal to number order, so level_n is level_00 plus n for
   * n from 0 to 50: 2131624532 plus 23 gives 2131624555, which is level_23.
   */
  public static final int icon_live_level_00 = 2131624532;

  public static final int icon_live_level_01 = 2131624533;

  public static final int icon_live_level_02 = 2131624534;

  public static final int icon_live_level_03 = 2131624535;

  public static final int icon_live_level_04 = 2131624536;

  public static final int icon_live_level_05 = 2131624537;

  public static final int icon_live_level_06 = 2131624538;

  public static final int icon_live_level_07 = 2131624539;

  public static final int icon_live_level_08 = 2131624540;

  public static final int icon_live_level_09 = 2131624541;

  public static final int icon_live_level_10 = 2131624542;

  public static final int icon_live_level_11 = 2131624543;

  public static final int icon_live_level_12 = 2131624544;

  public static final int icon_live_level_13 = 2131624545;

  public static final int icon_live_level_14 = 2131624546;

  public static final int icon_live_level_15 = 2131624547;

  public static final int icon_live_level_16 = 2131624548;

  public static final int icon_live_level_17 = 2131624549;

  public static final int icon_live_level_18 = 2131624550;

  public static final int icon_live_level_19 = 2131624551;

  public static final int icon_live_level_20 = 2131624552;

  public static final int icon_live_level_21 = 2131624553;

  public static final int icon_live_level_22 = 2131624554;

  public static final int icon_live_level_23 = 2131624555;

  public static final int icon_live_level_24 = 2131624556;

  public static final int icon_live_level_25 = 2131624557;

  public static final int icon_live_level_26 = 2131624558;

  public static final int icon_live_level_27 = 2131624559;

  public static final int icon_live_level_28 = 2131624560;

  public static final int icon_live_level_29 = 2131624561;

  public static final int icon_live_level_30 = 2131624562;

  public static final int icon_live_level_31 = 2131624563;

  public static final int icon_live_level_32 = 2131624564;

  public static final int icon_live_level_33 = 2131624565;

  public static final int icon_live_level_34 = 2131624566;

  public static final int icon_live_level_35 = 2131624567;

  public static final int icon_live_level_36 = 2131624568;

  public static final int icon_live_level_37 = 2131624569;

  public static final int icon_live_level_38 = 2131624570;

  public static final int icon_live_level_39 = 2131624571;

  public static final int icon_live_level_40 = 2131624572;

  public static final int icon_live_level_41 = 2131624573;

  public static final int icon_live_level_42 = 2131624574;

  public static final int icon_live_level_43 = 2131624575;

  public static final int icon_live_level_44 = 2131624576;

  public static final int icon_live_level_45 = 2131624577;

  public static final int icon_live_level_46 = 2131624578;

  public static final int icon_live_level_47 = 2131624579;

  public static final int icon_live_level_48 = 2131624580;

  public static final int icon_live_level_49 = 2131624581;

  public static final int icon_live_level_50 = 2131624582;

  /**
   * As with the fortune series, bg ids run 2131624596 to 2131624605 and fg ids 2131624606 to
   * 2131624615, so fg_n is bg_n plus 10: bg_07 at 2131624602 matches fg_07 at 2131624612.
   */
  public static final int icon_live_lv_bg_01 = 2131624596;

  public static final int icon_live_lv_bg_02 = 2131624597;

  public static final int icon_live_lv_bg_03 = 2131624598;

  public static final int icon_live_lv_bg_04 = 2131624599;

  public static final int icon_live_lv_bg_05 = 2131624600;

  public static final int icon_live_lv_bg_06 = 2131624601;

  public static final int icon_live_lv_bg_07 = 2131624602;

  public static final int icon_live_lv_bg_08 = 2131624603;

  public static final int icon_live_lv_bg_09 = 2131624604;

  public static final int icon_live_lv_bg_10 = 2131624605;

  public static final int icon_live_lv_fg_01 = 2131624606;

  public static final int icon_live_lv_fg_02 = 2131624607;

  public static final int icon_live_lv_fg_03 = 2131624608;

  public static final int icon_live_lv_fg_04 = 2131624609;

  public static final int icon_live_lv_fg_05 = 2131624610;

  public static final int icon_live_lv_fg_06 = 2131624611;

  public static final int icon_live_lv_fg_07 = 2131624612;

  public static final int icon_live_lv_fg_08 = 2131624613;

  public static final int icon_live_lv_fg_09 = 2131624614;

  public static final int icon_live_lv_fg_10 = 2131624615;

  public static final int icon_main_auth = 2131624664;

  public static final int icon_main_location = 2131624669;

  public static final int icon_min_audio_tip = 2131624696;

  /**
   * The eight noble ids run 2131624732 to 2131624739, and because digits sort before letters,
   * icon_noble_level follows at 2131624740.
   */
  public static final int icon_noble_01 = 2131624732;

  public static final int icon_noble_02 = 2131624733;

  public static final int icon_noble_03 = 2131624734;

  public static final int icon_noble_04 = 2131624735;

  public static final int icon_noble_05 = 2131624736;

  public static final int icon_noble_06 = 2131624737;

  public static final int icon_noble_07 = 2131624738;

  public static final int icon_noble_08 = 2131624739;

  public static final int icon_noble_level = 2131624740;

  public static final int icon_noble_small = 2131624743;

  public static final int icon_packet_normal = 2131624755;

  public static final int icon_packet_select = 2131624756;

  public static final int icon_permission_title_bg = 2131624760;

  public static final int icon_present_title_bg = 2131624788;

  public static final int icon_rab_close = 2131624800;

  public static final int icon_recorder = 2131624819;

  /**
   * The _gary form extends this name, so it follows it by one at 2131624828, and icon_redness
   * comes after both since an underscore sorts before a letter.
   */
  public static final int icon_red_packet_sb = 2131624827;

  public static final int icon_red_packet_sb_gary = 2131624828;

  public static final int icon_redness_normal = 2131624830;

  public static final int icon_redness_select = 2131624831;

  public static final int icon_search = 2131624864;

  public static final int icon_select_number_normal = 2131624869;

  public static final int icon_select_number_unselect = 2131624870;

  public static final int icon_send = 2131624874;

  public static final int icon_send_auth = 2131624875;

  public static final int icon_show_effect_bg = 2131624888;

  public static final int icon_show_tease = 2131624890;

  public static final int icon_smoothness_normal = 2131624901;

  public static final int icon_smoothness_select = 2131624902;

  /**
   * The _white forms fall between the numbered left ids, so left_1, left_2 and left_3 sit two
   * apart at 2131624903, 2131624905 and 2131624907, while right_1 to right_3 have no white forms
   * and step by one from 2131624909 to 2131624911.
   */
  public static final int icon_sound_left_1 = 2131624903;

  public static final int icon_sound_left_1_white = 2131624904;

  public static final int icon_sound_left_2 = 2131624905;

  public static final int icon_sound_left_2_white = 2131624906;

  public static final int icon_sound_left_3 = 2131624907;

  public static final int icon_sound_left_3_white = 2131624908;

  public static final int icon_sound_right_1 = 2131624909;

  public static final int icon_sound_right_2 = 2131624910;

  public static final int icon_sound_right_3 = 2131624911;

  public static final int icon_speaker_nomal = 2131624912;

  public static final int icon_speaker_select = 2131624913;

  public static final int icon_speed_dating = 2131624915;

  public static final int icon_svga_topic = 2131624928;

  public static final int icon_switch_camera = 2131624929;

  public static final int icon_test = 2131624956;

  public static final int icon_third_login = 2131624957;

  /**
   * Here select sorts before unselect, giving 2131624958 for select and 2131624959 for unselect.
   */
  public static final int icon_throw_ball_close_select = 2131624958;

  public static final int icon_throw_ball_close_unselect = 2131624959;

  public static final int icon_timeout_hangup = 2131624962;

  public static final int icon_tippopu_close = 2131624963;

  public static final int icon_title_back = 2131624965;

  public static final int icon_top_add = 2131624972;

  public static final int icon_top_call = 2131624974;

  public static final int icon_top_camera = 2131624975;

  public static final int icon_top_camera_auth = 2131624976;

  public static final int icon_top_close = 2131624977;

  public static final int icon_top_emoticon = 2131624978;

  public static final int icon_top_gift = 2131624979;

  public static final int icon_top_image = 2131624980;

  public static final int icon_top_image_auth = 2131624981;

  public static final int icon_userdetail_level_20 = 2131625015;

  public static final int icon_userdetail_level_bg_20 = 2131625016;

  public static final int icon_video_dialog_beauty = 2131625028;

  public static final int icon_video_dialog_close = 2131625029;

  public static final int icon_video_dialog_close_au = 2131625030;

  /**
   * The bare icon_video_mute name sorts before its _normal and _select forms, giving 2131625034,
   * 2131625035 and 2131625036.
   */
  public static final int icon_video_mute = 2131625034;

  public static final int icon_video_mute_normal = 2131625035;

  public static final int icon_video_mute_select = 2131625036;

  public static final int icon_video_smallcover_bg = 2131625037;

  public static final int icon_video_smallcover_center = 2131625038;

  public static final int icon_vip_gift_normal = 2131625044;

  public static final int icon_vip_gift_select = 2131625045;

  public static final int icon_voice = 2131625047;

  public static final int icon_voice_auth = 2131625048;

  public static final int icon_voice_cancel = 2131625049;

  /**
   * Number words order this group by spelling again: five is lowest at 2131625055, one is
   * 2131625057 and two is highest at 2131625061.
   */
  public static final int icon_voice_level_five = 2131625055;

  public static final int icon_voice_level_four = 2131625056;

  public static final int icon_voice_level_one = 2131625057;

  public static final int icon_voice_level_seven = 2131625058;

  public static final int icon_voice_level_six = 2131625059;

  public static final int icon_voice_level_three = 2131625060;

  public static final int icon_voice_level_two = 2131625061;

  public static final int icon_voice_record_cancel_select = 2131625068;

  public static final int icon_voice_record_cancel_z = 2131625069;

  public static final int icon_voice_record_horn = 2131625070;

  public static final int icon_voice_record_pour_triangle = 2131625071;

  /**
   * The _precancel form extends the name above it, so it is exactly one higher at 2131625072.
   */
  public static final int icon_voice_record_pour_triangle_precancel = 2131625072;

  public static final int icon_voice_to_short = 2131625093;

  public static final int icon_weixin_login = 2131625121;

  public static final int ios_thumb_disable_barrage = 2131625178;

  public static final int ios_thumb_disable_top = 2131625179;

  public static final int net_error = 2131625183;

  public static final int percent_wave = 2131625184;

  /**
   * Each pressed id is its normal id plus 1, and the pairs follow the order first, last, middle,
   * single: first at 2131625186 and 2131625187 up to single at 2131625192 and 2131625193.
   */
  public static final int pop_first_normal = 2131625186;

  public static final int pop_first_pressed = 2131625187;

  public static final int pop_last_normal = 2131625188;

  public static final int pop_last_pressed = 2131625189;

  public static final int pop_middle_normal = 2131625190;

  public static final int pop_middle_pressed = 2131625191;

  public static final int pop_single_normal = 2131625192;

  public static final int pop_single_pressed = 2131625193;

  public static final int refresh = 2131625194;

  /**
   * Without padding, the numbers sort as text: spinner_1 is 2131625196, spinner_10 2131625197,
   * spinner_11 2131625198 and spinner_2 2131625199, so spinner_0 plus n gives spinner_n only for n
   * of 0 or 1; spinner_0 plus 9 is 2131625204, which is spinner_7, while spinner_9 is 2131625206.
   */
  public static final int spinner_0 = 2131625195;

  public static final int spinner_1 = 2131625196;

  public static final int spinner_10 = 2131625197;

  public static final int spinner_11 = 2131625198;

  public static final int spinner_2 = 2131625199;

  public static final int spinner_3 = 2131625200;

  public static final int spinner_4 = 2131625201;

  public static final int spinner_5 = 2131625202;

  public static final int spinner_6 = 2131625203;

  public static final int spinner_7 = 2131625204;

  public static final int spinner_8 = 2131625205;

  public static final int spinner_9 = 2131625206;

  public static final int title_bg_black = 2131625208;

  /**
   * The private constructor keeps any other class from creating an instance, so the fields are
   * reached only through the class name.
   */
  private R$mipmap() {}
}
