/*
 * Maps each mipmap resource the build packages with the application to a fixed int identifier, one
 * public static final field per resource. Code passes a constant such as R$mipmap.ic_launcher
 * wherever an Android resource ID is expected, instead of a raw number. The class holds no mutable
 * state and has no methods, and its private constructor leaves the class name as the only way to
 * reach the constants. Each field is a compile-time constant, so javac copies its value into every
 * class that reads it. A changed value therefore reaches callers only after those callers are
 * recompiled as well.
 */
package com.draviria.chatlist;

/**
 * Fields are listed in name order, and their values rise in that same order, but the sequence has
 * gaps. For example, audio_stop_audio_kiwi is 2131623942 and the next field, bg_add_full, is
 * 2131623944. One ID therefore cannot be derived from its neighbour by adding one; refer to each
 * resource through its own constant. Because every field is final and initialised with a literal,
 * each one is a constant expression and can also serve as a switch case label.
 */
public final class R$mipmap {
  /**
   * At 2131623936 this is the lowest value in the class, and title_bg_black at 2131625208 is the
   * highest. Both stay below Integer.MAX_VALUE (2147483647), so every identifier here is a
   * positive int and is stored without wrapping.
   */
  public static final int anim_bulingbuling = 2131623936;
  
  public static final int anim_bulingbuling_star = 2131623937;
  
  public static final int anim_bulingbuling_wa_wa = 2131623938;
  
  public static final int audio_play_audio_kiwi = 2131623939;
  
  public static final int audio_play_placeholder = 2131623940;
  
  public static final int audio_play_placeholder_quick_reply = 2131623941;
  
  public static final int audio_stop_audio_kiwi = 2131623942;
  
  /**
   * The jump from 2131623942 to 2131623944 shows that neighbouring names need not have
   * neighbouring values. The same happens just below, from bg_add_full to bg_blacklist_empty_kiwi
   * (2131623948).
   */
  public static final int bg_add_full = 2131623944;
  
  public static final int bg_blacklist_empty_kiwi = 2131623948;
  
  public static final int bg_call_dialog = 2131623949;
  
  public static final int bg_chat_default = 2131623951;
  
  public static final int bg_chat_free_card = 2131623952;
  
  public static final int bg_chat_get = 2131623953;
  
  public static final int bg_chat_list_empty = 2131623955;
  
  /**
   * The four red-packet images take 2131623956 through 2131623959 only because their names sort
   * next to each other. Code that switches between a normal and a select image must name both
   * constants rather than offsetting from one of them.
   */
  public static final int bg_chat_red_packet_left_normal = 2131623956;
  
  public static final int bg_chat_red_packet_left_select = 2131623957;
  
  public static final int bg_chat_red_packet_right_normal = 2131623958;
  
  public static final int bg_chat_red_packet_right_select = 2131623959;
  
  public static final int bg_encounter = 2131623965;
  
  public static final int bg_exit = 2131623966;
  
  public static final int bg_exit_dialog_avatar = 2131623967;
  
  public static final int bg_exit_no_msg = 2131623968;
  
  public static final int bg_fans_empty_kiwi = 2131623970;
  
  public static final int bg_finish_unread = 2131623971;
  
  public static final int bg_first_buy_button = 2131623972;
  
  /**
   * Suffixes 1 to 5 currently land on 2131623973 through 2131623977, one apart, so
   * bg_gift_combox_3 equals bg_gift_combox_1 + 2 today. Nothing in this class fixes that spacing,
   * so code that picks one of these by a number should list the five constants explicitly.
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
  
  public static final int bg_item_first_product = 2131623986;
  
  public static final int bg_launcher = 2131623987;
  
  public static final int bg_level_up_dialog = 2131623988;
  
  public static final int bg_live_upgrade_dialog = 2131623991;
  
  public static final int bg_medal_upgrade_dialog = 2131623994;
  
  /**
   * Word suffixes sort alphabetically, not by the number they name: default is 2131623995, eight
   * 2131623996, five 2131623997, four 2131623998, seven 2131623999 and six 2131624000. So four has
   * a higher value than five, and a number-to-image lookup for this group needs an explicit table.
   */
  public static final int bg_noble_barrage_bg_default = 2131623995;
  
  public static final int bg_noble_barrage_bg_eight = 2131623996;
  
  public static final int bg_noble_barrage_bg_five = 2131623997;
  
  public static final int bg_noble_barrage_bg_four = 2131623998;
  
  public static final int bg_noble_barrage_bg_seven = 2131623999;
  
  public static final int bg_noble_barrage_bg_six = 2131624000;
  
  public static final int bg_noble_family_member_coming_default = 2131624001;
  
  public static final int bg_noble_id_l = 2131624002;
  
  public static final int bg_noble_medal = 2131624003;
  
  public static final int bg_noble_medal_name = 2131624004;
  
  public static final int bg_noble_member_coming_default = 2131624005;
  
  /**
   * With two-digit, zero-padded suffixes, name order matches numeric order, so 01 (2131624007)
   * sorts and numbers below 02 (2131624008). Single-digit suffixes lose this property from 10
   * onward, as the spinner constants show.
   */
  public static final int bg_online_matching_01 = 2131624007;
  
  public static final int bg_online_matching_02 = 2131624008;
  
  public static final int bg_online_matching_title = 2131624009;
  
  public static final int bg_rab_ball = 2131624014;
  
  /**
   * The same alphabetical ordering applies here: eight is 2131624020, five 2131624021, four
   * 2131624022, seven 2131624023 and six 2131624024. Look these up by name, not by adding a level
   * number to a base value.
   */
  public static final int bg_room_chat_eight = 2131624020;
  
  public static final int bg_room_chat_five = 2131624021;
  
  public static final int bg_room_chat_four = 2131624022;
  
  public static final int bg_room_chat_seven = 2131624023;
  
  public static final int bg_room_chat_six = 2131624024;
  
  public static final int bg_sign_in = 2131624025;
  
  public static final int bg_sign_in_btn = 2131624026;
  
  public static final int bg_sign_in_success_btn = 2131624027;
  
  public static final int bg_sign_succeed = 2131624028;
  
  public static final int bg_sign_succeed_btn = 2131624029;
  
  public static final int bg_station_recommend_hot = 2131624034;
  
  public static final int bg_station_recommend_hot_eight = 2131624035;
  
  public static final int bg_throw_ball = 2131624036;
  
  public static final int bg_tip_top = 2131624037;
  
  public static final int bg_today_fate = 2131624038;
  
  public static final int bg_top_level_show_charm = 2131624039;
  
  public static final int bg_top_level_show_fortune = 2131624040;
  
  public static final int bg_top_title = 2131624041;
  
  public static final int bg_update_version_head = 2131624044;
  
  /**
   * Category images follow word order, not number order: one is 2131624048, two is 2131624052 and
   * three is 2131624051. Mapping a category number to its image by arithmetic would therefore
   * return the wrong resource.
   */
  public static final int bg_user_category_eight = 2131624045;
  
  public static final int bg_user_category_five = 2131624046;
  
  public static final int bg_user_category_four = 2131624047;
  
  public static final int bg_user_category_one = 2131624048;
  
  public static final int bg_user_category_seven = 2131624049;
  
  public static final int bg_user_category_six = 2131624050;
  
  public static final int bg_user_category_three = 2131624051;
  
  public static final int bg_user_category_two = 2131624052;
  
  public static final int bg_user_detail_bear = 2131624053;
  
  /**
   * Here eight (2131624056) sorts and numbers below seven (2131624057), again because the suffixes
   * are words compared letter by letter.
   */
  public static final int bg_vip_online_notice_eight = 2131624056;
  
  public static final int bg_vip_online_notice_seven = 2131624057;
  
  public static final int bg_voice_rank_charm = 2131624059;
  
  public static final int bg_voice_rank_fortune = 2131624060;
  
  public static final int bg_voice_rank_online = 2131624061;
  
  public static final int bg_voice_record_horn_select = 2131624062;
  
  public static final int bg_voice_record_horn_unselect = 2131624063;
  
  public static final int bg_who_look_unnoble = 2131624068;
  
  public static final int close_icon_white = 2131624074;
  
  /**
   * The play and stop constants for this prefix are two apart (2131624075 and 2131624077). Treat
   * them as unrelated values, even though their names pair up.
   */
  public static final int dynamic_play_audio = 2131624075;
  
  public static final int dynamic_stop_audio = 2131624077;
  
  public static final int emperor_2 = 2131624078;
  
  public static final int ic_launcher = 2131624088;
  
  public static final int icon_accost_animation = 2131624090;
  
  public static final int icon_accost_select = 2131624091;
  
  public static final int icon_accost_unselect = 2131624092;
  
  public static final int icon_add = 2131624094;
  
  public static final int icon_add_album = 2131624095;
  
  public static final int icon_add_audio = 2131624097;
  
  public static final int icon_add_remark_close = 2131624098;
  
  public static final int icon_agreement_select = 2131624101;
  
  public static final int icon_agreement_unselect = 2131624102;
  
  public static final int icon_alipay = 2131624116;
  
  public static final int icon_assistant_tag = 2131624120;
  
  public static final int icon_atv_common_words = 2131624122;
  
  public static final int icon_audio_duke = 2131624130;
  
  public static final int icon_audio_king = 2131624131;
  
  public static final int icon_audio_left = 2131624132;
  
  public static final int icon_audio_marquis = 2131624134;
  
  public static final int icon_audio_monarch = 2131624135;
  
  public static final int icon_audio_mute_momal = 2131624136;
  
  public static final int icon_audio_mute_select = 2131624137;
  
  public static final int icon_audio_play = 2131624138;
  
  public static final int icon_audio_type = 2131624140;
  
  /**
   * Alphabetical order places four at 2131624144, one at 2131624145, three at 2131624146 and two
   * at 2131624147. A random or indexed pick among these should draw from an array of the four
   * constants rather than from a computed range.
   */
  public static final int icon_avatar_error_four = 2131624144;
  
  public static final int icon_avatar_error_one = 2131624145;
  
  public static final int icon_avatar_error_three = 2131624146;
  
  public static final int icon_avatar_error_two = 2131624147;
  
  public static final int icon_back_black = 2131624148;
  
  public static final int icon_back_chat = 2131624149;
  
  public static final int icon_back_gray = 2131624150;
  
  public static final int icon_back_white = 2131624151;
  
  public static final int icon_banded = 2131624152;
  
  public static final int icon_beauty = 2131624154;
  
  public static final int icon_birthday_dialog_close = 2131624158;
  
  public static final int icon_birthday_happy = 2131624159;
  
  public static final int icon_boy = 2131624163;
  
  public static final int icon_boy_blue = 2131624164;
  
  public static final int icon_bronze_medal_bg = 2131624167;
  
  public static final int icon_bulingbuling = 2131624168;
  
  /**
   * The five cake constants run 2131624169 to 2131624173 with single-digit suffixes. For 1 to 5,
   * name order and numeric order agree, so the values rise with the number in the name.
   */
  public static final int icon_cake_1 = 2131624169;
  
  public static final int icon_cake_2 = 2131624170;
  
  public static final int icon_cake_3 = 2131624171;
  
  public static final int icon_cake_4 = 2131624172;
  
  public static final int icon_cake_5 = 2131624173;
  
  public static final int icon_call_answer_audio = 2131624174;
  
  public static final int icon_call_answer_video = 2131624175;
  
  public static final int icon_call_follow = 2131624176;
  
  public static final int icon_call_record_audio = 2131624177;
  
  public static final int icon_call_record_in = 2131624178;
  
  public static final int icon_call_record_out = 2131624179;
  
  public static final int icon_call_record_video = 2131624180;
  
  public static final int icon_call_vip = 2131624181;
  
  public static final int icon_camera_open = 2131624184;
  
  public static final int icon_change_batch = 2131624186;
  
  public static final int icon_chat_bubble_end = 2131624192;
  
  public static final int icon_chat_bubble_main = 2131624193;
  
  public static final int icon_chat_bubble_noble = 2131624194;
  
  public static final int icon_chat_bubble_start = 2131624195;
  
  public static final int icon_chat_bubble_style01 = 2131624196;
  
  public static final int icon_chat_bubble_style02 = 2131624197;
  
  public static final int icon_chat_bubble_top = 2131624198;
  
  public static final int icon_chat_image = 2131624201;
  
  public static final int icon_chat_item_right = 2131624202;
  
  public static final int icon_chat_king = 2131624203;
  
  public static final int icon_chat_list_auth = 2131624204;
  
  public static final int icon_chat_list_gift = 2131624205;
  
  public static final int icon_chat_list_intimacy = 2131624206;
  
  public static final int icon_chat_red_package = 2131624208;
  
  public static final int icon_chat_red_packet_received = 2131624209;
  
  public static final int icon_chat_red_packet_unreceived = 2131624210;
  
  public static final int icon_chat_ring = 2131624211;
  
  public static final int icon_chat_white_back = 2131624218;
  
  public static final int icon_chatinput_send_redpacket = 2131624219;
  
  public static final int icon_checked = 2131624220;
  
  public static final int icon_circle_avatar_default = 2131624222;
  
  public static final int icon_clear_msg = 2131624223;
  
  public static final int icon_close_add_remark_clear = 2131624224;
  
  public static final int icon_close_add_remark_dialog_top = 2131624225;
  
  public static final int icon_close_redpacket = 2131624227;
  
  public static final int icon_close_telrinex = 2131624228;
  
  public static final int icon_contact_person = 2131624234;
  
  public static final int icon_contrast = 2131624236;
  
  public static final int icon_create_family = 2131624240;
  
  public static final int icon_dear_friend_intimacy = 2131624252;
  
  public static final int icon_default_avatar = 2131624254;
  
  public static final int icon_default_avatar_woman = 2131624255;
  
  public static final int icon_default_gift = 2131624256;
  
  public static final int icon_delete_image = 2131624259;
  
  public static final int icon_designation_normal = 2131624260;
  
  public static final int icon_designation_select = 2131624261;
  
  public static final int icon_dialog_bottom_close = 2131624263;
  
  public static final int icon_dialog_close = 2131624264;
  
  public static final int icon_dialog_close_x = 2131624265;
  
  public static final int icon_dialog_diamond = 2131624266;
  
  public static final int icon_dialog_loading_img = 2131624268;
  
  public static final int icon_dialog_narrow = 2131624269;
  
  public static final int icon_dialog_status_lock = 2131624270;
  
  public static final int icon_dialog_throwball = 2131624271;
  
  public static final int icon_dialog_today_fate_close = 2131624272;
  
  public static final int icon_dialog_upload_avatar = 2131624273;
  
  public static final int icon_dialog_video_fuzzy = 2131624274;
  
  public static final int icon_diamond_give_bg = 2131624275;
  
  public static final int icon_diamond_single_gift_send = 2131624276;
  
  public static final int icon_diamonds = 2131624277;
  
  public static final int icon_diamonds_alpha = 2131624278;
  
  public static final int icon_diamonds_p = 2131624279;
  
  public static final int icon_dice = 2131624280;
  
  public static final int icon_do_not_have_person = 2131624284;
  
  public static final int icon_dont_disturb = 2131624285;
  
  public static final int icon_dynamic_ablum_delete_bear = 2131624287;
  
  public static final int icon_dynamic_camera_bear = 2131624291;
  
  public static final int icon_dynamic_comment = 2131624293;
  
  public static final int icon_dynamic_comment_tip_close = 2131624294;
  
  public static final int icon_dynamic_like = 2131624301;
  
  public static final int icon_dynamic_more = 2131624302;
  
  public static final int icon_dynamic_unlike = 2131624304;
  
  public static final int icon_dynamic_video_play_kiwi = 2131624306;
  
  public static final int icon_edit = 2131624308;
  
  public static final int icon_edit_profile_kiwi = 2131624314;
  
  public static final int icon_emoticon_delete = 2131624318;
  
  public static final int icon_empty_dynamic_comment_kiwi = 2131624319;
  
  public static final int icon_encounter = 2131624321;
  
  public static final int icon_exit_icon = 2131624328;
  
  public static final int icon_expression = 2131624329;
  
  public static final int icon_extension_audio = 2131624330;
  
  public static final int icon_extension_camera = 2131624331;
  
  public static final int icon_extension_gift = 2131624332;
  
  public static final int icon_extension_image = 2131624333;
  
  public static final int icon_extension_redpacket = 2131624334;
  
  public static final int icon_extension_video = 2131624335;
  
  public static final int icon_family_chat_default = 2131624337;
  
  public static final int icon_family_invitation_bg = 2131624348;
  
  public static final int icon_family_upgrade_title = 2131624355;
  
  public static final int icon_fast_reply_gift = 2131624356;
  
  public static final int icon_fast_reply_more = 2131624357;
  
  public static final int icon_fast_reply_red = 2131624358;
  
  public static final int icon_fast_reply_tip = 2131624359;
  
  public static final int icon_fate_location = 2131624360;
  
  public static final int icon_finish_avatar_bg = 2131624363;
  
  public static final int icon_finish_title = 2131624364;
  
  public static final int icon_finish_unread = 2131624365;
  
  public static final int icon_first_recharge_close = 2131624367;
  
  public static final int icon_first_recharge_top = 2131624369;
  
  public static final int icon_firstrecharge_alipay = 2131624370;
  
  public static final int icon_firstrecharge_btn_center = 2131624371;
  
  public static final int icon_firstrecharge_btn_left = 2131624372;
  
  public static final int icon_firstrecharge_btn_right = 2131624373;
  
  public static final int icon_firstrecharge_btn_select = 2131624374;
  
  public static final int icon_firstrecharge_wechatpay = 2131624375;
  
  public static final int icon_float_audio = 2131624376;
  
  public static final int icon_follow = 2131624377;
  
  public static final int icon_fortune_group_box = 2131624381;
  
  /**
   * The ten background constants span 2131624382 to 2131624391, and the matching foreground
   * constants below span 2131624392 to 2131624401. In the current values, fg_n is therefore bg_n +
   * 10: bg_01 is 2131624382 and fg_01 is 2131624392. No code here ties the two runs together, so
   * pair each level's images by naming both constants.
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
  
  /**
   * Dice faces 1 to 6 occupy 2131624403 to 2131624408. The finger constants follow directly at
   * 2131624409 to 2131624411, so the two groups share one unbroken run and no gap marks where one
   * group ends and the next begins.
   */
  public static final int icon_game_msg_dice_1 = 2131624403;
  
  public static final int icon_game_msg_dice_2 = 2131624404;
  
  public static final int icon_game_msg_dice_3 = 2131624405;
  
  public static final int icon_game_msg_dice_4 = 2131624406;
  
  public static final int icon_game_msg_dice_5 = 2131624407;
  
  public static final int icon_game_msg_dice_6 = 2131624408;
  
  public static final int icon_game_msg_finger_1 = 2131624409;
  
  public static final int icon_game_msg_finger_2 = 2131624410;
  
  public static final int icon_game_msg_finger_3 = 2131624411;
  
  public static final int icon_general_dialog_check_normal = 2131624412;
  
  public static final int icon_general_dialog_check_select = 2131624413;
  
  public static final int icon_general_dialog_close = 2131624414;
  
  public static final int icon_general_gift_normal = 2131624415;
  
  public static final int icon_general_gift_select = 2131624416;
  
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
  
  public static final int icon_girl_pink = 2131624437;
  
  public static final int icon_give_diamonds = 2131624439;
  
  public static final int icon_give_phone_bill = 2131624440;
  
  public static final int icon_gold_medal_bg = 2131624442;
  
  public static final int icon_grpup_chat = 2131624447;
  
  public static final int icon_guessing_game = 2131624453;
  
  public static final int icon_hang_up = 2131624468;
  
  public static final int icon_head_level_show_charm = 2131624469;
  
  public static final int icon_head_level_show_fortune = 2131624470;
  
  public static final int icon_heart_lookme = 2131624471;
  
  public static final int icon_home_default = 2131624475;
  
  public static final int icon_home_scroll_top = 2131624479;
  
  public static final int icon_image_add = 2131624483;
  
  public static final int icon_input_cancle = 2131624486;
  
  public static final int icon_invitation_join_family_close = 2131624491;
  
  public static final int icon_item_narrow_maincolor_down = 2131624496;
  
  public static final int icon_item_narrow_maincolor_up = 2131624497;
  
  public static final int icon_item_right = 2131624498;
  
  public static final int icon_item_right_maincolor = 2131624499;
  
  public static final int icon_item_video_play_bear = 2131624501;
  
  public static final int icon_join_family_limit_close = 2131624504;
  
  public static final int icon_join_family_limit_top = 2131624505;
  
  public static final int icon_keyboard = 2131624506;
  
  public static final int icon_keyboard_auth = 2131624507;
  
  public static final int icon_keyboard_group = 2131624508;
  
  public static final int icon_level_bg = 2131624510;
  
  public static final int icon_level_bg2 = 2131624511;
  
  public static final int icon_level_bg3 = 2131624512;
  
  public static final int icon_level_dialog_close = 2131624513;
  
  public static final int icon_level_diamond = 2131624514;
  
  public static final int icon_level_icon = 2131624515;
  
  public static final int icon_level_icon2 = 2131624516;
  
  public static final int icon_level_up_close = 2131624517;
  
  public static final int icon_lightening_normal = 2131624519;
  
  public static final int icon_lightening_select = 2131624520;
  
  public static final int icon_like_dynamic_remind_title = 2131624521;
  
  /**
   * This run has 51 constants, suffixes 00 to 50, with values 2131624532 to 2131624582 rising by
   * exactly one per level in the current values. For example, level 10 is 2131624542 and level 50
   * is 2131624582. That one-per-level spacing is a property of the listed numbers only, not
   * something the class enforces.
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
   * After icon_live_level_50 (2131624582), the values jump to 2131624596 here. Range checks
   * written against the level run must not assume the lv_bg and lv_fg images follow straight on.
   * The foreground run that follows starts at 2131624606, ten above bg_01.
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
  
  public static final int icon_liveing_home = 2131624638;
  
  public static final int icon_liveing_status = 2131624639;
  
  public static final int icon_login_phone = 2131624652;
  
  public static final int icon_love_flower_close = 2131624657;
  
  public static final int icon_main_auth = 2131624664;
  
  public static final int icon_main_auth_person = 2131624666;
  
  public static final int icon_main_location = 2131624669;
  
  public static final int icon_main_text_bg = 2131624670;
  
  public static final int icon_manger = 2131624671;
  
  public static final int icon_manger_empty = 2131624672;
  
  public static final int icon_matching_online_bg = 2131624673;
  
  public static final int icon_medal_detail_close = 2131624677;
  
  public static final int icon_medal_detail_top_bg = 2131624678;
  
  public static final int icon_medal_example = 2131624679;
  
  public static final int icon_medal_light_up = 2131624680;
  
  public static final int icon_menu = 2131624683;
  
  public static final int icon_min_audio_tip = 2131624696;
  
  public static final int icon_money_right = 2131624698;
  
  public static final int icon_more_kiwi = 2131624699;
  
  public static final int icon_more_payset = 2131624700;
  
  /**
   * Left and right bubble constants for each prefix sit one apart, for example duke_left
   * 2131624701 and duke_right 2131624702. The plain left and right constants are split by other
   * names (2131624708 and 2131624713), so do not assume left + 1 gives the right-hand bubble
   * across the whole group.
   */
  public static final int icon_msg_bubble_duke_left = 2131624701;
  
  public static final int icon_msg_bubble_duke_right = 2131624702;
  
  public static final int icon_msg_bubble_eight_left = 2131624703;
  
  public static final int icon_msg_bubble_eight_right = 2131624704;
  
  public static final int icon_msg_bubble_gift_right = 2131624705;
  
  public static final int icon_msg_bubble_king_left = 2131624706;
  
  public static final int icon_msg_bubble_king_right = 2131624707;
  
  public static final int icon_msg_bubble_left = 2131624708;
  
  public static final int icon_msg_bubble_marquis_left = 2131624709;
  
  public static final int icon_msg_bubble_marquis_right = 2131624710;
  
  public static final int icon_msg_bubble_monarch_left = 2131624711;
  
  public static final int icon_msg_bubble_monarch_right = 2131624712;
  
  public static final int icon_msg_bubble_right = 2131624713;
  
  public static final int icon_msg_bubble_right_white = 2131624714;
  
  public static final int icon_nearby = 2131624727;
  
  public static final int icon_nearby_open_location_cancel = 2131624729;
  
  public static final int icon_new_user_t = 2131624730;
  
  /**
   * Noble constants 01 to 08 run 2131624732 to 2131624739, one apart in the current values. The
   * zero-padded suffixes keep name order and numeric order aligned.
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
  
  public static final int icon_noble_medal_go_to_live = 2131624741;
  
  public static final int icon_noble_medal_up_to = 2131624742;
  
  public static final int icon_noble_small = 2131624743;
  
  public static final int icon_online_matching = 2131624745;
  
  public static final int icon_online_matching_close = 2131624746;
  
  public static final int icon_open_red_packet = 2131624747;
  
  public static final int icon_packet_normal = 2131624755;
  
  public static final int icon_packet_select = 2131624756;
  
  public static final int icon_page_normal_kiwi = 2131624757;
  
  public static final int icon_page_select_kiwi = 2131624758;
  
  public static final int icon_permission_title_bg = 2131624760;
  
  public static final int icon_person_bg = 2131624761;
  
  public static final int icon_pop_bg = 2131624785;
  
  public static final int icon_popwin_top_image = 2131624786;
  
  public static final int icon_present_title_bg = 2131624788;
  
  public static final int icon_preview_accost_kiwi = 2131624789;
  
  public static final int icon_preview_like_select = 2131624790;
  
  public static final int icon_preview_like_unselect = 2131624791;
  
  public static final int icon_product_select = 2131624793;
  
  public static final int icon_question_gray = 2131624797;
  
  public static final int icon_quik_common_words_send = 2131624799;
  
  public static final int icon_rab_close = 2131624800;
  
  public static final int icon_ranking_empty = 2131624804;
  
  public static final int icon_ranking_one = 2131624805;
  
  public static final int icon_ranking_three = 2131624806;
  
  public static final int icon_ranking_two = 2131624807;
  
  public static final int icon_real_name = 2131624808;
  
  public static final int icon_real_person = 2131624811;
  
  public static final int icon_received_new_message = 2131624815;
  
  public static final int icon_recharge_commen_close = 2131624816;
  
  public static final int icon_recharge_diamonds_close = 2131624817;
  
  public static final int icon_recorder = 2131624819;
  
  public static final int icon_red_packet_bg = 2131624821;
  
  public static final int icon_red_packet_bg_two = 2131624822;
  
  public static final int icon_red_packet_expired = 2131624823;
  
  public static final int icon_red_packet_open_bg = 2131624824;
  
  public static final int icon_red_packet_sb = 2131624827;
  
  public static final int icon_red_packet_sb_gary = 2131624828;
  
  public static final int icon_red_packet_timeout_bg = 2131624829;
  
  public static final int icon_redness_normal = 2131624830;
  
  public static final int icon_redness_select = 2131624831;
  
  public static final int icon_redpacket_rain_start_bg = 2131624836;
  
  public static final int icon_refresh = 2131624839;
  
  public static final int icon_refresh_say_hello_view = 2131624840;
  
  public static final int icon_report = 2131624841;
  
  public static final int icon_resend = 2131624844;
  
  public static final int icon_right_white = 2131624847;
  
  public static final int icon_room_close_pk = 2131624854;
  
  public static final int icon_room_open_pk = 2131624857;
  
  public static final int icon_room_pk_record = 2131624858;
  
  public static final int icon_say_hello_hi = 2131624861;
  
  public static final int icon_say_hello_hi_two = 2131624862;
  
  public static final int icon_say_hello_location = 2131624863;
  
  public static final int icon_search = 2131624864;
  
  public static final int icon_select_number_normal = 2131624869;
  
  public static final int icon_select_number_unselect = 2131624870;
  
  public static final int icon_send = 2131624874;
  
  public static final int icon_send_auth = 2131624875;
  
  public static final int icon_send_redpacket = 2131624877;
  
  public static final int icon_show_effect_bg = 2131624888;
  
  public static final int icon_show_tease = 2131624890;
  
  public static final int icon_sign_in_close = 2131624891;
  
  public static final int icon_sign_succeed = 2131624892;
  
  public static final int icon_sign_success_top_title = 2131624893;
  
  public static final int icon_sign_tag = 2131624894;
  
  public static final int icon_sign_tag_normal = 2131624895;
  
  public static final int icon_silver_medal_bg = 2131624896;
  
  public static final int icon_single_gift_close = 2131624897;
  
  public static final int icon_single_gift_down = 2131624898;
  
  public static final int icon_single_gift_up = 2131624899;
  
  public static final int icon_single_send_gift_title = 2131624900;
  
  public static final int icon_smoothness_normal = 2131624901;
  
  public static final int icon_smoothness_select = 2131624902;
  
  /**
   * Frames here alternate with their _white variants, so left frames step by two while right
   * frames step by one. For example, left_1 is 2131624903 and left_2 is 2131624905, but right_1 is
   * 2131624909 and right_2 is 2131624910. An animation that steps frames by adding to a base ID
   * would pick the wrong image on the left side.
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
  
  public static final int icon_status_busy = 2131624923;
  
  public static final int icon_status_leave = 2131624924;
  
  public static final int icon_status_not_disturb = 2131624925;
  
  public static final int icon_status_online = 2131624926;
  
  public static final int icon_svga_topic = 2131624928;
  
  public static final int icon_switch_camera = 2131624929;
  
  /**
   * The four task constants take 2131624942 to 2131624945 because their names sort together. The
   * values carry no meaning about task state beyond identifying each image.
   */
  public static final int icon_task_loding = 2131624942;
  
  public static final int icon_task_normal = 2131624943;
  
  public static final int icon_task_page_title = 2131624944;
  
  public static final int icon_task_success = 2131624945;
  
  public static final int icon_test = 2131624956;
  
  public static final int icon_third_login = 2131624957;
  
  public static final int icon_throw_ball_close_select = 2131624958;
  
  public static final int icon_throw_ball_close_unselect = 2131624959;
  
  public static final int icon_timeout_hangup = 2131624962;
  
  public static final int icon_tippopu_close = 2131624963;
  
  public static final int icon_tippopu_close_new = 2131624964;
  
  public static final int icon_title_back = 2131624965;
  
  public static final int icon_to_chat_message = 2131624966;
  
  public static final int icon_today_fate_accost_normal = 2131624968;
  
  public static final int icon_today_fate_accost_select = 2131624969;
  
  public static final int icon_today_fate_normal = 2131624970;
  
  public static final int icon_today_fate_select = 2131624971;
  
  public static final int icon_top_add = 2131624972;
  
  public static final int icon_top_call = 2131624974;
  
  public static final int icon_top_camera = 2131624975;
  
  public static final int icon_top_camera_auth = 2131624976;
  
  public static final int icon_top_close = 2131624977;
  
  public static final int icon_top_emoticon = 2131624978;
  
  public static final int icon_top_gift = 2131624979;
  
  public static final int icon_top_image = 2131624980;
  
  public static final int icon_top_image_auth = 2131624981;
  
  public static final int icon_tv_luck = 2131624991;
  
  public static final int icon_uncheck = 2131624994;
  
  public static final int icon_update_version_close = 2131624995;
  
  public static final int icon_user_datails_medal_bg = 2131625003;
  
  public static final int icon_user_detail_back_kiwi = 2131625004;
  
  public static final int icon_user_detail_bottom_follow_kiwi = 2131625005;
  
  public static final int icon_user_detail_bottom_gift_kiwi = 2131625006;
  
  public static final int icon_user_detail_location_kiwi = 2131625007;
  
  public static final int icon_user_detail_right_top_more_kiwi = 2131625008;
  
  public static final int icon_userdetail_level_20 = 2131625015;
  
  public static final int icon_userdetail_level_bg_20 = 2131625016;
  
  public static final int icon_userdetail_msg_kiwi = 2131625017;
  
  public static final int icon_userdetail_voice_record_kiwi = 2131625020;
  
  public static final int icon_userdetail_voice_start_kiwi = 2131625021;
  
  public static final int icon_userdetail_voice_stop_kiwi = 2131625022;
  
  public static final int icon_verify_code = 2131625025;
  
  public static final int icon_video_dialog_beauty = 2131625028;
  
  public static final int icon_video_dialog_close = 2131625029;
  
  public static final int icon_video_dialog_close_au = 2131625030;
  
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
  
  public static final int icon_voice_done = 2131625050;
  
  public static final int icon_voice_hello_normal = 2131625053;
  
  public static final int icon_voice_hello_select = 2131625054;
  
  /**
   * Level words sort alphabetically: five 2131625055, four 2131625056, one 2131625057, seven
   * 2131625058, six 2131625059, three 2131625060, two 2131625061. A numeric level therefore needs
   * an explicit table to reach its constant; one + 1 is seven, not two.
   */
  public static final int icon_voice_level_five = 2131625055;
  
  public static final int icon_voice_level_four = 2131625056;
  
  public static final int icon_voice_level_one = 2131625057;
  
  public static final int icon_voice_level_seven = 2131625058;
  
  public static final int icon_voice_level_six = 2131625059;
  
  public static final int icon_voice_level_three = 2131625060;
  
  public static final int icon_voice_level_two = 2131625061;
  
  public static final int icon_voice_like_kiwi = 2131625062;
  
  public static final int icon_voice_pause = 2131625063;
  
  public static final int icon_voice_play = 2131625064;
  
  public static final int icon_voice_record_cancel_select = 2131625068;
  
  public static final int icon_voice_record_cancel_z = 2131625069;
  
  public static final int icon_voice_record_horn = 2131625070;
  
  public static final int icon_voice_record_pour_triangle = 2131625071;
  
  public static final int icon_voice_record_pour_triangle_precancel = 2131625072;
  
  public static final int icon_voice_reload = 2131625073;
  
  public static final int icon_voice_room_category_at = 2131625075;
  
  public static final int icon_voice_room_category_chat = 2131625076;
  
  public static final int icon_voice_room_category_close_mic = 2131625077;
  
  public static final int icon_voice_room_category_down_mic = 2131625078;
  
  public static final int icon_voice_room_category_gift = 2131625079;
  
  public static final int icon_voice_room_category_open_mic = 2131625080;
  
  public static final int icon_voice_room_category_up_mic = 2131625081;
  
  public static final int icon_voice_start = 2131625091;
  
  public static final int icon_voice_stop = 2131625092;
  
  public static final int icon_voice_to_short = 2131625093;
  
  public static final int icon_voice_unlike_kiwi = 2131625094;
  
  public static final int icon_weixin_login = 2131625121;
  
  public static final int icon_weixinpay = 2131625122;
  
  public static final int icon_ws_warning = 2131625147;
  
  /**
   * This name sorts after every icon_ name, because at the second letter 'o' comes after 'c'. It
   * sorts before the ios_ names, because at the third letter 'c' comes before 's'. That is why its
   * value, 2131625176, falls between icon_ws_warning and ios_thumb_disable.
   */
  public static final int iocn_voice_room_status = 2131625176;
  
  public static final int ios_thumb_disable = 2131625177;
  
  public static final int ios_thumb_disable_barrage = 2131625178;
  
  public static final int ios_thumb_disable_top = 2131625179;
  
  /**
   * Checked and unchecked backgrounds are adjacent (2131625180 and 2131625181). Code that toggles
   * between them should still reference each constant by name.
   */
  public static final int login_checkbox_checked_bg = 2131625180;
  
  public static final int login_checkbox_uncheck_bg = 2131625181;
  
  public static final int net_error = 2131625183;
  
  public static final int percent_wave = 2131625184;
  
  /**
   * Each normal/pressed pair sits one apart: first 2131625186/2131625187, last
   * 2131625188/2131625189, middle 2131625190/2131625191, single 2131625192/2131625193. The groups
   * themselves are ordered first, last, middle, single, which is alphabetical order, not on-screen
   * position.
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
   * Names sort as text, so spinner_10 and spinner_11 come between spinner_1 and spinner_2.
   * spinner_0 is 2131625195, spinner_10 is 2131625197 and spinner_2 is 2131625199. So spinner_0 +
   * 2 gives spinner_10, not spinner_2, and a frame loop over spinner_0 to spinner_11 must index an
   * array of these constants in numeric order.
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
  
  /**
   * At 2131625208 this is the highest identifier in the class. The value is one past the skipped
   * 2131625207 after spinner_9 (2131625206), another sign that the values are not a dense range.
   */
  public static final int title_bg_black = 2131625208;
  
  /**
   * Private and empty, so no code outside this class can create an instance. With every field
   * static, the class is used only through its name.
   */
  private R$mipmap() {}
}
