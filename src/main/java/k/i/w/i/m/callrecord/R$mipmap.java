/*
 * Gives each named mipmap resource a fixed int identifier, held as static final fields of a final
 * class that cannot be instantiated. Nearly every value is a constant expression written in its
 * field initializer. The two exceptions, icon_call_record_in and icon_call_record_out, are blank
 * finals that the static initializer assigns once, when the class is initialized. Every value
 * starts with 0x7f0e, and values ascend in declaration order but skip numbers. Code should
 * therefore name the field it needs instead of computing one id from a neighbour's, except within
 * the contiguous numbered runs noted below.
 */
package k.i.w.i.m.callrecord;

/**
 * Final and holding only static members, so there is nothing to subclass or instantiate. The
 * ascending order is a rule for anyone adding a field: it keeps each numbered run below
 * contiguous. For example, icon_live_level_00 to icon_live_level_50 occupy 0x7f0e0254 to
 * 0x7f0e0286 with no gaps.
 */
public final class R$mipmap {
  /**
   * The three anim_bulingbuling ids are contiguous, 0x7f0e0000 to 0x7f0e0002, in the order the
   * names sort.
   */
  public static final int anim_bulingbuling = 0x7f0e0000;

  public static final int anim_bulingbuling_star = 0x7f0e0001;

  public static final int anim_bulingbuling_wa_wa = 0x7f0e0002;

  /**
   * The ids do not step by one everywhere. audio_stop_audio_kiwi is 0x7f0e0006, and the next
   * field, bg_add_full below, jumps to 0x7f0e0008. So "previous id plus one" is not a valid way to
   * reach the next field.
   */
  public static final int audio_play_audio_kiwi = 0x7f0e0003;

  public static final int audio_play_placeholder = 0x7f0e0004;

  public static final int audio_play_placeholder_quick_reply = 0x7f0e0005;

  public static final int audio_stop_audio_kiwi = 0x7f0e0006;

  public static final int bg_add_full = 0x7f0e0008;

  public static final int bg_call_dialog = 0x7f0e000d;

  public static final int bg_chat_default = 0x7f0e000f;

  public static final int bg_chat_free_card = 0x7f0e0010;

  public static final int bg_chat_get = 0x7f0e0011;

  public static final int bg_chat_list_empty = 0x7f0e0013;

  /**
   * The four red-packet bubble ids run 0x7f0e0014 to 0x7f0e0017 in the order left normal, left
   * select, right normal, right select. For each side, the select id is the normal id plus one.
   */
  public static final int bg_chat_red_packet_left_normal = 0x7f0e0014;

  public static final int bg_chat_red_packet_left_select = 0x7f0e0015;

  public static final int bg_chat_red_packet_right_normal = 0x7f0e0016;

  public static final int bg_chat_red_packet_right_select = 0x7f0e0017;

  public static final int bg_exit = 0x7f0e001e;

  public static final int bg_exit_dialog_avatar = 0x7f0e001f;

  public static final int bg_exit_no_msg = 0x7f0e0020;

  public static final int bg_fans_empty_kiwi = 0x7f0e0022;

  public static final int bg_finish_unread = 0x7f0e0023;

  public static final int bg_first_buy_button = 0x7f0e0024;

  /**
   * bg_gift_combox_1 to _5 are contiguous, so combox_n = 0x7f0e0024 + n for n from 1 to 5; for
   * example, n = 3 gives 0x7f0e0027. n = 0 gives 0x7f0e0024, which is bg_first_buy_button. n = 6
   * gives 0x7f0e002a, which is bg_gift_customtag. Range-check n before using this formula.
   */
  public static final int bg_gift_combox_1 = 0x7f0e0025;

  public static final int bg_gift_combox_2 = 0x7f0e0026;

  public static final int bg_gift_combox_3 = 0x7f0e0027;

  public static final int bg_gift_combox_4 = 0x7f0e0028;

  public static final int bg_gift_combox_5 = 0x7f0e0029;

  public static final int bg_gift_customtag = 0x7f0e002a;

  public static final int bg_gift_naming = 0x7f0e002b;

  public static final int bg_giftview_banner_noble = 0x7f0e002c;

  public static final int bg_grab_ball = 0x7f0e002d;

  public static final int bg_item_first_product = 0x7f0e0032;

  public static final int bg_launcher = 0x7f0e0033;

  public static final int bg_level_up_dialog = 0x7f0e0034;

  public static final int bg_live_upgrade_dialog = 0x7f0e0037;

  public static final int bg_medal_upgrade_dialog = 0x7f0e003a;

  /**
   * Suffixes spelled as words sort alphabetically, not numerically: default 0x7f0e003b, eight
   * 0x7f0e003c, five 0x7f0e003d, four 0x7f0e003e, seven 0x7f0e003f, six 0x7f0e0040. Map a numeric
   * level to one of these through an explicit table of fields, not arithmetic.
   */
  public static final int bg_noble_barrage_bg_default = 0x7f0e003b;

  public static final int bg_noble_barrage_bg_eight = 0x7f0e003c;

  public static final int bg_noble_barrage_bg_five = 0x7f0e003d;

  public static final int bg_noble_barrage_bg_four = 0x7f0e003e;

  public static final int bg_noble_barrage_bg_seven = 0x7f0e003f;

  public static final int bg_noble_barrage_bg_six = 0x7f0e0040;

  public static final int bg_noble_family_member_coming_default = 0x7f0e0041;

  public static final int bg_noble_id_l = 0x7f0e0042;

  public static final int bg_noble_medal = 0x7f0e0043;

  public static final int bg_noble_medal_name = 0x7f0e0044;

  public static final int bg_noble_member_coming_default = 0x7f0e0045;

  /**
   * bg_online_matching_01 and _02 are adjacent, 0x7f0e0047 and 0x7f0e0048.
   * bg_online_matching_title follows at 0x7f0e0049.
   */
  public static final int bg_online_matching_01 = 0x7f0e0047;

  public static final int bg_online_matching_02 = 0x7f0e0048;

  public static final int bg_online_matching_title = 0x7f0e0049;

  public static final int bg_rab_ball = 0x7f0e004e;

  /**
   * Same word ordering as the barrage ids above: eight 0x7f0e0054, five 0x7f0e0055, four
   * 0x7f0e0056, seven 0x7f0e0057, six 0x7f0e0058. So ascending id does not mean ascending number.
   */
  public static final int bg_room_chat_eight = 0x7f0e0054;

  public static final int bg_room_chat_five = 0x7f0e0055;

  public static final int bg_room_chat_four = 0x7f0e0056;

  public static final int bg_room_chat_seven = 0x7f0e0057;

  public static final int bg_room_chat_six = 0x7f0e0058;

  public static final int bg_sign_in = 0x7f0e0059;

  public static final int bg_sign_in_btn = 0x7f0e005a;

  public static final int bg_sign_in_success_btn = 0x7f0e005b;

  public static final int bg_sign_succeed = 0x7f0e005c;

  public static final int bg_sign_succeed_btn = 0x7f0e005d;

  /**
   * bg_station_recommend_hot and its _eight variant are adjacent, 0x7f0e0062 and 0x7f0e0063.
   */
  public static final int bg_station_recommend_hot = 0x7f0e0062;

  public static final int bg_station_recommend_hot_eight = 0x7f0e0063;

  public static final int bg_throw_ball = 0x7f0e0064;

  public static final int bg_tip_top = 0x7f0e0065;

  public static final int bg_today_fate = 0x7f0e0066;

  public static final int bg_top_level_show_charm = 0x7f0e0067;

  public static final int bg_top_level_show_fortune = 0x7f0e0068;

  public static final int bg_top_title = 0x7f0e0069;

  public static final int bg_update_version_head = 0x7f0e006c;

  /**
   * The eight bg_user_category ids follow the alphabetical order of the spelled numbers. one is
   * 0x7f0e0070, two is 0x7f0e0074, three is 0x7f0e0073 and eight is 0x7f0e006d. Category n cannot
   * be reached as base plus n; any lookup needs a table naming each field.
   */
  public static final int bg_user_category_eight = 0x7f0e006d;

  public static final int bg_user_category_five = 0x7f0e006e;

  public static final int bg_user_category_four = 0x7f0e006f;

  public static final int bg_user_category_one = 0x7f0e0070;

  public static final int bg_user_category_seven = 0x7f0e0071;

  public static final int bg_user_category_six = 0x7f0e0072;

  public static final int bg_user_category_three = 0x7f0e0073;

  public static final int bg_user_category_two = 0x7f0e0074;

  public static final int bg_user_detail_bear = 0x7f0e0075;

  /**
   * Only eight and seven exist for bg_vip_online_notice in this class: 0x7f0e0078 and 0x7f0e0079.
   */
  public static final int bg_vip_online_notice_eight = 0x7f0e0078;

  public static final int bg_vip_online_notice_seven = 0x7f0e0079;

  public static final int bg_voice_rank_charm = 0x7f0e007b;

  public static final int bg_voice_rank_fortune = 0x7f0e007c;

  public static final int bg_voice_rank_online = 0x7f0e007d;

  /**
   * The select id comes directly before the unselect id, 0x7f0e007e then 0x7f0e007f, because
   * "select" sorts before "unselect".
   */
  public static final int bg_voice_record_horn_select = 0x7f0e007e;

  public static final int bg_voice_record_horn_unselect = 0x7f0e007f;

  public static final int close_icon_white = 0x7f0e008a;

  public static final int dynamic_play_audio = 0x7f0e008b;

  public static final int dynamic_stop_audio = 0x7f0e008d;

  public static final int emperor_2 = 0x7f0e008e;

  public static final int ic_launcher = 0x7f0e0098;

  public static final int icon_accost_animation = 0x7f0e009a;

  public static final int icon_accost_select = 0x7f0e009b;

  public static final int icon_accost_unselect = 0x7f0e009c;

  public static final int icon_add = 0x7f0e009e;

  public static final int icon_add_album = 0x7f0e009f;

  public static final int icon_add_audio = 0x7f0e00a1;

  public static final int icon_add_remark_close = 0x7f0e00a2;

  public static final int icon_agreement_select = 0x7f0e00a5;

  public static final int icon_agreement_unselect = 0x7f0e00a6;

  public static final int icon_alipay = 0x7f0e00b4;

  public static final int icon_atv_common_words = 0x7f0e00ba;

  public static final int icon_audio_duke = 0x7f0e00c2;

  public static final int icon_audio_king = 0x7f0e00c3;

  public static final int icon_audio_left = 0x7f0e00c4;

  public static final int icon_audio_marquis = 0x7f0e00c6;

  public static final int icon_audio_monarch = 0x7f0e00c7;

  public static final int icon_audio_mute_momal = 0x7f0e00c8;

  public static final int icon_audio_mute_select = 0x7f0e00c9;

  public static final int icon_audio_play = 0x7f0e00ca;

  public static final int icon_audio_type = 0x7f0e00cc;

  /**
   * Word suffixes again: four 0x7f0e00d0, one 0x7f0e00d1, three 0x7f0e00d2, two 0x7f0e00d3.
   * Choosing the error avatar by a number from 1 to 4 needs an explicit mapping to these fields.
   */
  public static final int icon_avatar_error_four = 0x7f0e00d0;

  public static final int icon_avatar_error_one = 0x7f0e00d1;

  public static final int icon_avatar_error_three = 0x7f0e00d2;

  public static final int icon_avatar_error_two = 0x7f0e00d3;

  public static final int icon_back_black = 0x7f0e00d4;

  public static final int icon_back_chat = 0x7f0e00d5;

  public static final int icon_back_gray = 0x7f0e00d6;

  public static final int icon_back_white = 0x7f0e00d7;

  public static final int icon_banded = 0x7f0e00d8;

  public static final int icon_beauty = 0x7f0e00da;

  public static final int icon_birthday_dialog_close = 0x7f0e00de;

  public static final int icon_birthday_happy = 0x7f0e00df;

  public static final int icon_boy = 0x7f0e00e3;

  public static final int icon_boy_blue = 0x7f0e00e4;

  public static final int icon_bronze_medal_bg = 0x7f0e00e7;

  public static final int icon_bulingbuling = 0x7f0e00e8;

  /**
   * icon_cake_1 to _5 are contiguous, so cake_n = 0x7f0e00e8 + n for n from 1 to 5; for example, n
   * = 4 gives 0x7f0e00ec. n = 0 gives 0x7f0e00e8, the id of icon_bulingbuling, not a cake.
   */
  public static final int icon_cake_1 = 0x7f0e00e9;

  public static final int icon_cake_2 = 0x7f0e00ea;

  public static final int icon_cake_3 = 0x7f0e00eb;

  public static final int icon_cake_4 = 0x7f0e00ec;

  public static final int icon_cake_5 = 0x7f0e00ed;

  public static final int icon_call_answer_audio = 0x7f0e00ee;

  public static final int icon_call_answer_video = 0x7f0e00ef;

  public static final int icon_call_follow = 0x7f0e00f0;

  /**
   * The four call-record icons sit at 0x7f0e00f1 (audio), 0x7f0e00f2 (in), 0x7f0e00f3 (out) and
   * 0x7f0e00f4 (video). The two middle values come from the static initializer, but they still
   * keep the ascending sequence.
   */
  public static final int icon_call_record_audio = 0x7f0e00f1;

  /**
   * A blank final, so it is not a constant variable. Its value 0x7f0e00f2 is stored only when the
   * static initializer runs. It cannot be used as a switch case label. Other classes read it at
   * run time instead of embedding the number, and that read starts initialization of this class.
   */
  public static final int icon_call_record_in;

  /**
   * Same as icon_call_record_in: a blank final assigned 0x7f0e00f3 in the static initializer. It
   * is not usable as a case label, and it is read from the field at run time rather than inlined
   * into callers.
   */
  public static final int icon_call_record_out;

  /**
   * A constant variable like most fields here. A class compiled against it holds 0x7f0e00f4
   * directly, so changing this value takes effect there only after that class is recompiled.
   */
  public static final int icon_call_record_video = 0x7f0e00f4;

  public static final int icon_call_vip = 0x7f0e00f5;

  public static final int icon_camera_open = 0x7f0e00f8;

  public static final int icon_change_batch = 0x7f0e00fa;

  public static final int icon_chat_bubble_end = 0x7f0e0100;

  public static final int icon_chat_bubble_main = 0x7f0e0101;

  public static final int icon_chat_bubble_noble = 0x7f0e0102;

  public static final int icon_chat_bubble_start = 0x7f0e0103;

  /**
   * The bubble ids run from icon_chat_bubble_end (0x7f0e0100) to icon_chat_bubble_top (0x7f0e0106)
   * in name order. Consecutive field names therefore do not imply consecutive ids.
   */
  public static final int icon_chat_bubble_style01 = 0x7f0e0104;

  public static final int icon_chat_bubble_style02 = 0x7f0e0105;

  public static final int icon_chat_bubble_top = 0x7f0e0106;

  public static final int icon_chat_image = 0x7f0e0109;

  public static final int icon_chat_king = 0x7f0e010b;

  public static final int icon_chat_red_packet_received = 0x7f0e0111;

  public static final int icon_chat_red_packet_unreceived = 0x7f0e0112;

  public static final int icon_chat_ring = 0x7f0e0113;

  public static final int icon_chat_white_back = 0x7f0e011a;

  public static final int icon_chatinput_send_redpacket = 0x7f0e011b;

  public static final int icon_checked = 0x7f0e011c;

  public static final int icon_circle_avatar_default = 0x7f0e011e;

  public static final int icon_close_add_remark_clear = 0x7f0e0120;

  public static final int icon_close_add_remark_dialog_top = 0x7f0e0121;

  public static final int icon_close_redpacket = 0x7f0e0123;

  public static final int icon_close_telrinex = 0x7f0e0124;

  public static final int icon_contrast = 0x7f0e012c;

  public static final int icon_create_family = 0x7f0e0130;

  public static final int icon_default_avatar = 0x7f0e013e;

  public static final int icon_default_avatar_woman = 0x7f0e013f;

  public static final int icon_default_gift = 0x7f0e0140;

  public static final int icon_delete_image = 0x7f0e0143;

  public static final int icon_designation_normal = 0x7f0e0144;

  public static final int icon_designation_select = 0x7f0e0145;

  public static final int icon_dialog_bottom_close = 0x7f0e0147;

  public static final int icon_dialog_close = 0x7f0e0148;

  public static final int icon_dialog_close_x = 0x7f0e0149;

  public static final int icon_dialog_diamond = 0x7f0e014a;

  public static final int icon_dialog_loading_img = 0x7f0e014c;

  public static final int icon_dialog_narrow = 0x7f0e014d;

  public static final int icon_dialog_status_lock = 0x7f0e014e;

  public static final int icon_dialog_throwball = 0x7f0e014f;

  public static final int icon_dialog_today_fate_close = 0x7f0e0150;

  public static final int icon_dialog_upload_avatar = 0x7f0e0151;

  public static final int icon_dialog_video_fuzzy = 0x7f0e0152;

  public static final int icon_diamond_give_bg = 0x7f0e0153;

  public static final int icon_diamond_single_gift_send = 0x7f0e0154;

  public static final int icon_diamonds = 0x7f0e0155;

  public static final int icon_diamonds_alpha = 0x7f0e0156;

  public static final int icon_diamonds_p = 0x7f0e0157;

  public static final int icon_dice = 0x7f0e0158;

  public static final int icon_do_not_have_person = 0x7f0e015c;

  public static final int icon_dynamic_ablum_delete_bear = 0x7f0e015f;

  public static final int icon_dynamic_camera_bear = 0x7f0e0163;

  public static final int icon_dynamic_comment = 0x7f0e0165;

  public static final int icon_dynamic_comment_tip_close = 0x7f0e0166;

  public static final int icon_dynamic_like = 0x7f0e016d;

  public static final int icon_dynamic_more = 0x7f0e016e;

  public static final int icon_dynamic_unlike = 0x7f0e0170;

  public static final int icon_dynamic_video_play_kiwi = 0x7f0e0172;

  public static final int icon_edit = 0x7f0e0174;

  public static final int icon_edit_profile_kiwi = 0x7f0e017a;

  public static final int icon_emoticon_delete = 0x7f0e017e;

  public static final int icon_empty_dynamic_comment_kiwi = 0x7f0e017f;

  public static final int icon_exit_icon = 0x7f0e0188;

  public static final int icon_expression = 0x7f0e0189;

  public static final int icon_extension_audio = 0x7f0e018a;

  public static final int icon_extension_camera = 0x7f0e018b;

  public static final int icon_extension_gift = 0x7f0e018c;

  public static final int icon_extension_image = 0x7f0e018d;

  public static final int icon_extension_redpacket = 0x7f0e018e;

  public static final int icon_extension_video = 0x7f0e018f;

  public static final int icon_family_invitation_bg = 0x7f0e019c;

  public static final int icon_family_upgrade_title = 0x7f0e01a3;

  public static final int icon_fast_reply_gift = 0x7f0e01a4;

  public static final int icon_fast_reply_more = 0x7f0e01a5;

  public static final int icon_fast_reply_red = 0x7f0e01a6;

  public static final int icon_fast_reply_tip = 0x7f0e01a7;

  public static final int icon_fate_location = 0x7f0e01a8;

  public static final int icon_finish_avatar_bg = 0x7f0e01ab;

  public static final int icon_finish_title = 0x7f0e01ac;

  public static final int icon_finish_unread = 0x7f0e01ad;

  public static final int icon_first_recharge_close = 0x7f0e01af;

  public static final int icon_first_recharge_top = 0x7f0e01b1;

  public static final int icon_firstrecharge_alipay = 0x7f0e01b2;

  public static final int icon_firstrecharge_btn_center = 0x7f0e01b3;

  public static final int icon_firstrecharge_btn_left = 0x7f0e01b4;

  public static final int icon_firstrecharge_btn_right = 0x7f0e01b5;

  public static final int icon_firstrecharge_btn_select = 0x7f0e01b6;

  public static final int icon_firstrecharge_wechatpay = 0x7f0e01b7;

  public static final int icon_float_audio = 0x7f0e01b8;

  public static final int icon_follow = 0x7f0e01b9;

  public static final int icon_fortune_group_box = 0x7f0e01bd;

  /**
   * icon_fortune_lv_bg_01 to _10 are contiguous: bg_n = 0x7f0e01bd + n, so n = 7 gives 0x7f0e01c4.
   * n = 0 lands on icon_fortune_group_box (0x7f0e01bd). n = 11 lands on icon_fortune_lv_fg_01
   * (0x7f0e01c8). Keep n within 1 to 10.
   */
  public static final int icon_fortune_lv_bg_01 = 0x7f0e01be;

  public static final int icon_fortune_lv_bg_02 = 0x7f0e01bf;

  public static final int icon_fortune_lv_bg_03 = 0x7f0e01c0;

  public static final int icon_fortune_lv_bg_04 = 0x7f0e01c1;

  public static final int icon_fortune_lv_bg_05 = 0x7f0e01c2;

  public static final int icon_fortune_lv_bg_06 = 0x7f0e01c3;

  public static final int icon_fortune_lv_bg_07 = 0x7f0e01c4;

  public static final int icon_fortune_lv_bg_08 = 0x7f0e01c5;

  public static final int icon_fortune_lv_bg_09 = 0x7f0e01c6;

  public static final int icon_fortune_lv_bg_10 = 0x7f0e01c7;

  /**
   * The fortune foreground ids start right after the last background id: fg_n = 0x7f0e01c7 + n for
   * n from 1 to 10. For example, n = 10 gives 0x7f0e01d1, and for any n, fg_n minus bg_n is 10.
   */
  public static final int icon_fortune_lv_fg_01 = 0x7f0e01c8;

  public static final int icon_fortune_lv_fg_02 = 0x7f0e01c9;

  public static final int icon_fortune_lv_fg_03 = 0x7f0e01ca;

  public static final int icon_fortune_lv_fg_04 = 0x7f0e01cb;

  public static final int icon_fortune_lv_fg_05 = 0x7f0e01cc;

  public static final int icon_fortune_lv_fg_06 = 0x7f0e01cd;

  public static final int icon_fortune_lv_fg_07 = 0x7f0e01ce;

  public static final int icon_fortune_lv_fg_08 = 0x7f0e01cf;

  public static final int icon_fortune_lv_fg_09 = 0x7f0e01d0;

  public static final int icon_fortune_lv_fg_10 = 0x7f0e01d1;

  /**
   * The six dice faces are contiguous: dice_n = 0x7f0e01d2 + n, so n = 6 gives 0x7f0e01d8. A roll
   * outside 1 to 6 would not be caught here. For example, n = 7 gives 0x7f0e01d9, which is
   * icon_game_msg_finger_1.
   */
  public static final int icon_game_msg_dice_1 = 0x7f0e01d3;

  public static final int icon_game_msg_dice_2 = 0x7f0e01d4;

  public static final int icon_game_msg_dice_3 = 0x7f0e01d5;

  public static final int icon_game_msg_dice_4 = 0x7f0e01d6;

  public static final int icon_game_msg_dice_5 = 0x7f0e01d7;

  public static final int icon_game_msg_dice_6 = 0x7f0e01d8;

  /**
   * The three finger ids follow the dice directly: finger_n = 0x7f0e01d8 + n for n from 1 to 3.
   * For example, n = 2 gives 0x7f0e01da. n = 0 gives the id of icon_game_msg_dice_6.
   */
  public static final int icon_game_msg_finger_1 = 0x7f0e01d9;

  public static final int icon_game_msg_finger_2 = 0x7f0e01da;

  public static final int icon_game_msg_finger_3 = 0x7f0e01db;

  public static final int icon_general_dialog_check_normal = 0x7f0e01dc;

  public static final int icon_general_dialog_check_select = 0x7f0e01dd;

  public static final int icon_general_dialog_close = 0x7f0e01de;

  public static final int icon_general_gift_normal = 0x7f0e01df;

  public static final int icon_general_gift_select = 0x7f0e01e0;

  public static final int icon_gift_all_select = 0x7f0e01e1;

  public static final int icon_gift_all_select_cancle = 0x7f0e01e2;

  public static final int icon_gift_all_select_mic = 0x7f0e01e3;

  public static final int icon_gift_default = 0x7f0e01e4;

  public static final int icon_gift_item_select_bg = 0x7f0e01e5;

  public static final int icon_gift_send = 0x7f0e01e7;

  public static final int icon_gift_type_normal = 0x7f0e01e8;

  public static final int icon_gift_type_select = 0x7f0e01e9;

  public static final int icon_gift_view_all_users = 0x7f0e01ea;

  public static final int icon_gift_vip_tag = 0x7f0e01eb;

  public static final int icon_giftstreamerview_bg = 0x7f0e01ee;

  public static final int icon_giftview_bag_empty = 0x7f0e01ef;

  public static final int icon_giftview_more = 0x7f0e01f0;

  public static final int icon_giftview_noble_open = 0x7f0e01f1;

  public static final int icon_giftview_noble_right = 0x7f0e01f2;

  public static final int icon_girl = 0x7f0e01f3;

  public static final int icon_girl_pink = 0x7f0e01f5;

  public static final int icon_give_diamonds = 0x7f0e01f7;

  public static final int icon_give_phone_bill = 0x7f0e01f8;

  public static final int icon_gold_medal_bg = 0x7f0e01fa;

  public static final int icon_guessing_game = 0x7f0e0205;

  public static final int icon_hang_up = 0x7f0e0214;

  public static final int icon_head_level_show_charm = 0x7f0e0215;

  public static final int icon_head_level_show_fortune = 0x7f0e0216;

  public static final int icon_home_default = 0x7f0e021b;

  public static final int icon_home_scroll_top = 0x7f0e021f;

  public static final int icon_image_add = 0x7f0e0223;

  public static final int icon_input_cancle = 0x7f0e0226;

  public static final int icon_invitation_join_family_close = 0x7f0e022b;

  public static final int icon_item_narrow_maincolor_down = 0x7f0e0230;

  public static final int icon_item_narrow_maincolor_up = 0x7f0e0231;

  public static final int icon_item_right = 0x7f0e0232;

  public static final int icon_item_right_maincolor = 0x7f0e0233;

  public static final int icon_item_video_play_bear = 0x7f0e0235;

  public static final int icon_join_family_limit_close = 0x7f0e0238;

  public static final int icon_join_family_limit_top = 0x7f0e0239;

  public static final int icon_keyboard = 0x7f0e023a;

  public static final int icon_keyboard_auth = 0x7f0e023b;

  public static final int icon_keyboard_group = 0x7f0e023c;

  /**
   * icon_level_bg, bg2 and bg3 are contiguous at 0x7f0e023e to 0x7f0e0240. The unnumbered name
   * comes first, so it acts as number 1 in that run.
   */
  public static final int icon_level_bg = 0x7f0e023e;

  public static final int icon_level_bg2 = 0x7f0e023f;

  public static final int icon_level_bg3 = 0x7f0e0240;

  public static final int icon_level_dialog_close = 0x7f0e0241;

  public static final int icon_level_diamond = 0x7f0e0242;

  public static final int icon_level_icon = 0x7f0e0243;

  public static final int icon_level_icon2 = 0x7f0e0244;

  public static final int icon_level_up_close = 0x7f0e0245;

  public static final int icon_lightening_normal = 0x7f0e0247;

  public static final int icon_lightening_select = 0x7f0e0248;

  public static final int icon_like_dynamic_remind_title = 0x7f0e0249;

  /**
   * The two-digit zero-padded suffixes make name order match numeric order, so the 51 ids are
   * contiguous: level_nn = 0x7f0e0254 + nn. For example, nn = 37 gives 0x7f0e0254 + 0x25 =
   * 0x7f0e0279. nn = 51 gives 0x7f0e0287, which no field in this class holds. Clamp or reject
   * values outside 0 to 50.
   */
  public static final int icon_live_level_00 = 0x7f0e0254;

  public static final int icon_live_level_01 = 0x7f0e0255;

  public static final int icon_live_level_02 = 0x7f0e0256;

  public static final int icon_live_level_03 = 0x7f0e0257;

  public static final int icon_live_level_04 = 0x7f0e0258;

  public static final int icon_live_level_05 = 0x7f0e0259;

  public static final int icon_live_level_06 = 0x7f0e025a;

  public static final int icon_live_level_07 = 0x7f0e025b;

  public static final int icon_live_level_08 = 0x7f0e025c;

  public static final int icon_live_level_09 = 0x7f0e025d;

  public static final int icon_live_level_10 = 0x7f0e025e;

  public static final int icon_live_level_11 = 0x7f0e025f;

  public static final int icon_live_level_12 = 0x7f0e0260;

  public static final int icon_live_level_13 = 0x7f0e0261;

  public static final int icon_live_level_14 = 0x7f0e0262;

  public static final int icon_live_level_15 = 0x7f0e0263;

  public static final int icon_live_level_16 = 0x7f0e0264;

  public static final int icon_live_level_17 = 0x7f0e0265;

  public static final int icon_live_level_18 = 0x7f0e0266;

  public static final int icon_live_level_19 = 0x7f0e0267;

  public static final int icon_live_level_20 = 0x7f0e0268;

  public static final int icon_live_level_21 = 0x7f0e0269;

  public static final int icon_live_level_22 = 0x7f0e026a;

  public static final int icon_live_level_23 = 0x7f0e026b;

  public static final int icon_live_level_24 = 0x7f0e026c;

  public static final int icon_live_level_25 = 0x7f0e026d;

  public static final int icon_live_level_26 = 0x7f0e026e;

  public static final int icon_live_level_27 = 0x7f0e026f;

  public static final int icon_live_level_28 = 0x7f0e0270;

  public static final int icon_live_level_29 = 0x7f0e0271;

  public static final int icon_live_level_30 = 0x7f0e0272;

  public static final int icon_live_level_31 = 0x7f0e0273;

  public static final int icon_live_level_32 = 0x7f0e0274;

  public static final int icon_live_level_33 = 0x7f0e0275;

  public static final int icon_live_level_34 = 0x7f0e0276;

  public static final int icon_live_level_35 = 0x7f0e0277;

  public static final int icon_live_level_36 = 0x7f0e0278;

  public static final int icon_live_level_37 = 0x7f0e0279;

  public static final int icon_live_level_38 = 0x7f0e027a;

  public static final int icon_live_level_39 = 0x7f0e027b;

  public static final int icon_live_level_40 = 0x7f0e027c;

  public static final int icon_live_level_41 = 0x7f0e027d;

  public static final int icon_live_level_42 = 0x7f0e027e;

  public static final int icon_live_level_43 = 0x7f0e027f;

  public static final int icon_live_level_44 = 0x7f0e0280;

  public static final int icon_live_level_45 = 0x7f0e0281;

  public static final int icon_live_level_46 = 0x7f0e0282;

  public static final int icon_live_level_47 = 0x7f0e0283;

  public static final int icon_live_level_48 = 0x7f0e0284;

  public static final int icon_live_level_49 = 0x7f0e0285;

  /**
   * The last entry of the contiguous live-level run: 0x7f0e0254 + 50 = 0x7f0e0286.
   */
  public static final int icon_live_level_50 = 0x7f0e0286;

  /**
   * icon_live_lv_bg_01 to _10 are contiguous: bg_n = 0x7f0e0293 + n, so n = 1 gives 0x7f0e0294 and
   * n = 10 gives 0x7f0e029d.
   */
  public static final int icon_live_lv_bg_01 = 0x7f0e0294;

  public static final int icon_live_lv_bg_02 = 0x7f0e0295;

  public static final int icon_live_lv_bg_03 = 0x7f0e0296;

  public static final int icon_live_lv_bg_04 = 0x7f0e0297;

  public static final int icon_live_lv_bg_05 = 0x7f0e0298;

  public static final int icon_live_lv_bg_06 = 0x7f0e0299;

  public static final int icon_live_lv_bg_07 = 0x7f0e029a;

  public static final int icon_live_lv_bg_08 = 0x7f0e029b;

  public static final int icon_live_lv_bg_09 = 0x7f0e029c;

  public static final int icon_live_lv_bg_10 = 0x7f0e029d;

  /**
   * The live foreground ids come straight after the backgrounds: fg_n = 0x7f0e029d + n for n from
   * 1 to 10. For example, n = 5 gives 0x7f0e02a2. As with the fortune pair, fg_n minus bg_n is 10.
   */
  public static final int icon_live_lv_fg_01 = 0x7f0e029e;

  public static final int icon_live_lv_fg_02 = 0x7f0e029f;

  public static final int icon_live_lv_fg_03 = 0x7f0e02a0;

  public static final int icon_live_lv_fg_04 = 0x7f0e02a1;

  public static final int icon_live_lv_fg_05 = 0x7f0e02a2;

  public static final int icon_live_lv_fg_06 = 0x7f0e02a3;

  public static final int icon_live_lv_fg_07 = 0x7f0e02a4;

  public static final int icon_live_lv_fg_08 = 0x7f0e02a5;

  public static final int icon_live_lv_fg_09 = 0x7f0e02a6;

  public static final int icon_live_lv_fg_10 = 0x7f0e02a7;

  public static final int icon_liveing_home = 0x7f0e02be;

  public static final int icon_liveing_status = 0x7f0e02bf;

  public static final int icon_login_phone = 0x7f0e02cc;

  public static final int icon_love_flower_close = 0x7f0e02d1;

  public static final int icon_main_auth = 0x7f0e02d8;

  public static final int icon_main_auth_person = 0x7f0e02da;

  public static final int icon_main_location = 0x7f0e02dd;

  public static final int icon_main_text_bg = 0x7f0e02de;

  public static final int icon_manger = 0x7f0e02df;

  public static final int icon_manger_empty = 0x7f0e02e0;

  public static final int icon_matching_online_bg = 0x7f0e02e1;

  public static final int icon_medal_detail_close = 0x7f0e02e5;

  public static final int icon_medal_detail_top_bg = 0x7f0e02e6;

  public static final int icon_medal_example = 0x7f0e02e7;

  public static final int icon_medal_light_up = 0x7f0e02e8;

  public static final int icon_menu = 0x7f0e02eb;

  public static final int icon_min_audio_tip = 0x7f0e02f8;

  public static final int icon_money_right = 0x7f0e02fa;

  public static final int icon_more_kiwi = 0x7f0e02fb;

  public static final int icon_more_payset = 0x7f0e02fc;

  /**
   * Most left/right bubble pairs are adjacent with left first. For example, duke is 0x7f0e02fd and
   * 0x7f0e02fe. icon_msg_bubble_gift_right has no left partner here. The plain left and right ids,
   * 0x7f0e0304 and 0x7f0e0309, are not adjacent. So "right = left + 1" holds only for the named
   * pairs.
   */
  public static final int icon_msg_bubble_duke_left = 0x7f0e02fd;

  public static final int icon_msg_bubble_duke_right = 0x7f0e02fe;

  public static final int icon_msg_bubble_eight_left = 0x7f0e02ff;

  public static final int icon_msg_bubble_eight_right = 0x7f0e0300;

  public static final int icon_msg_bubble_gift_right = 0x7f0e0301;

  public static final int icon_msg_bubble_king_left = 0x7f0e0302;

  public static final int icon_msg_bubble_king_right = 0x7f0e0303;

  public static final int icon_msg_bubble_left = 0x7f0e0304;

  public static final int icon_msg_bubble_marquis_left = 0x7f0e0305;

  public static final int icon_msg_bubble_marquis_right = 0x7f0e0306;

  public static final int icon_msg_bubble_monarch_left = 0x7f0e0307;

  public static final int icon_msg_bubble_monarch_right = 0x7f0e0308;

  public static final int icon_msg_bubble_right = 0x7f0e0309;

  public static final int icon_msg_bubble_right_white = 0x7f0e030a;

  public static final int icon_nearby = 0x7f0e0317;

  public static final int icon_nearby_open_location_cancel = 0x7f0e0319;

  public static final int icon_new_user_t = 0x7f0e031a;

  /**
   * icon_noble_01 to _08 are contiguous: noble_n = 0x7f0e031b + n, so n = 8 gives 0x7f0e0323. n =
   * 9 gives 0x7f0e0324, which is icon_noble_level, not a ninth noble icon.
   */
  public static final int icon_noble_01 = 0x7f0e031c;

  public static final int icon_noble_02 = 0x7f0e031d;

  public static final int icon_noble_03 = 0x7f0e031e;

  public static final int icon_noble_04 = 0x7f0e031f;

  public static final int icon_noble_05 = 0x7f0e0320;

  public static final int icon_noble_06 = 0x7f0e0321;

  public static final int icon_noble_07 = 0x7f0e0322;

  public static final int icon_noble_08 = 0x7f0e0323;

  public static final int icon_noble_level = 0x7f0e0324;

  public static final int icon_noble_medal_go_to_live = 0x7f0e0325;

  public static final int icon_noble_medal_up_to = 0x7f0e0326;

  public static final int icon_noble_small = 0x7f0e0327;

  public static final int icon_online_matching_close = 0x7f0e032a;

  public static final int icon_open_red_packet = 0x7f0e032b;

  public static final int icon_packet_normal = 0x7f0e0333;

  public static final int icon_packet_select = 0x7f0e0334;

  public static final int icon_page_normal_kiwi = 0x7f0e0335;

  public static final int icon_page_select_kiwi = 0x7f0e0336;

  public static final int icon_permission_title_bg = 0x7f0e0338;

  public static final int icon_person_bg = 0x7f0e0339;

  public static final int icon_pop_bg = 0x7f0e0351;

  public static final int icon_popwin_top_image = 0x7f0e0352;

  public static final int icon_present_title_bg = 0x7f0e0354;

  public static final int icon_preview_accost_kiwi = 0x7f0e0355;

  public static final int icon_preview_like_select = 0x7f0e0356;

  public static final int icon_preview_like_unselect = 0x7f0e0357;

  public static final int icon_product_select = 0x7f0e0359;

  public static final int icon_question_gray = 0x7f0e035d;

  public static final int icon_quik_common_words_send = 0x7f0e035f;

  public static final int icon_rab_close = 0x7f0e0360;

  public static final int icon_ranking_empty = 0x7f0e0364;

  /**
   * The spelled rank suffixes sort as one, three, two: 0x7f0e0365, 0x7f0e0366, 0x7f0e0367. Mapping
   * rank 2 to the next id after rank 1 would give icon_ranking_three.
   */
  public static final int icon_ranking_one = 0x7f0e0365;

  public static final int icon_ranking_three = 0x7f0e0366;

  public static final int icon_ranking_two = 0x7f0e0367;

  public static final int icon_real_name = 0x7f0e0368;

  public static final int icon_real_person = 0x7f0e036b;

  public static final int icon_received_new_message = 0x7f0e036f;

  public static final int icon_recharge_commen_close = 0x7f0e0370;

  public static final int icon_recharge_diamonds_close = 0x7f0e0371;

  public static final int icon_recorder = 0x7f0e0373;

  public static final int icon_red_packet_bg = 0x7f0e0375;

  public static final int icon_red_packet_bg_two = 0x7f0e0376;

  public static final int icon_red_packet_expired = 0x7f0e0377;

  public static final int icon_red_packet_open_bg = 0x7f0e0378;

  public static final int icon_red_packet_sb = 0x7f0e037b;

  public static final int icon_red_packet_sb_gary = 0x7f0e037c;

  public static final int icon_red_packet_timeout_bg = 0x7f0e037d;

  public static final int icon_redness_normal = 0x7f0e037e;

  public static final int icon_redness_select = 0x7f0e037f;

  public static final int icon_redpacket_rain_start_bg = 0x7f0e0384;

  public static final int icon_refresh = 0x7f0e0387;

  public static final int icon_refresh_say_hello_view = 0x7f0e0388;

  public static final int icon_report = 0x7f0e0389;

  public static final int icon_resend = 0x7f0e038c;

  public static final int icon_right_white = 0x7f0e038f;

  public static final int icon_room_close_pk = 0x7f0e0396;

  public static final int icon_room_open_pk = 0x7f0e0399;

  public static final int icon_room_pk_record = 0x7f0e039a;

  public static final int icon_say_hello_hi = 0x7f0e039d;

  public static final int icon_say_hello_hi_two = 0x7f0e039e;

  public static final int icon_say_hello_location = 0x7f0e039f;

  public static final int icon_search = 0x7f0e03a0;

  public static final int icon_select_number_normal = 0x7f0e03a5;

  public static final int icon_select_number_unselect = 0x7f0e03a6;

  public static final int icon_send = 0x7f0e03aa;

  public static final int icon_send_auth = 0x7f0e03ab;

  public static final int icon_send_redpacket = 0x7f0e03ad;

  public static final int icon_show_effect_bg = 0x7f0e03b8;

  public static final int icon_show_tease = 0x7f0e03ba;

  public static final int icon_sign_in_close = 0x7f0e03bb;

  public static final int icon_sign_succeed = 0x7f0e03bc;

  public static final int icon_sign_success_top_title = 0x7f0e03bd;

  public static final int icon_sign_tag = 0x7f0e03be;

  public static final int icon_sign_tag_normal = 0x7f0e03bf;

  public static final int icon_silver_medal_bg = 0x7f0e03c0;

  public static final int icon_single_gift_close = 0x7f0e03c1;

  public static final int icon_single_gift_down = 0x7f0e03c2;

  public static final int icon_single_gift_up = 0x7f0e03c3;

  public static final int icon_single_send_gift_title = 0x7f0e03c4;

  public static final int icon_smoothness_normal = 0x7f0e03c5;

  public static final int icon_smoothness_select = 0x7f0e03c6;

  /**
   * The _white variants are interleaved, so the plain left frames step by two: left_n = 0x7f0e03c5
   * + 2n. For example, n = 2 gives 0x7f0e03c9, and its white variant is 0x7f0e03ca.
   */
  public static final int icon_sound_left_1 = 0x7f0e03c7;

  public static final int icon_sound_left_1_white = 0x7f0e03c8;

  public static final int icon_sound_left_2 = 0x7f0e03c9;

  public static final int icon_sound_left_2_white = 0x7f0e03ca;

  public static final int icon_sound_left_3 = 0x7f0e03cb;

  public static final int icon_sound_left_3_white = 0x7f0e03cc;

  /**
   * The right-hand frames have no white variants in this class and are contiguous: right_n =
   * 0x7f0e03cc + n. For example, n = 3 gives 0x7f0e03cf.
   */
  public static final int icon_sound_right_1 = 0x7f0e03cd;

  public static final int icon_sound_right_2 = 0x7f0e03ce;

  public static final int icon_sound_right_3 = 0x7f0e03cf;

  public static final int icon_speaker_nomal = 0x7f0e03d0;

  public static final int icon_speaker_select = 0x7f0e03d1;

  public static final int icon_speed_dating = 0x7f0e03d3;

  public static final int icon_status_busy = 0x7f0e03db;

  public static final int icon_status_leave = 0x7f0e03dc;

  public static final int icon_status_not_disturb = 0x7f0e03dd;

  public static final int icon_status_online = 0x7f0e03de;

  public static final int icon_svga_topic = 0x7f0e03e0;

  public static final int icon_switch_camera = 0x7f0e03e1;

  public static final int icon_task_loding = 0x7f0e03ee;

  public static final int icon_task_normal = 0x7f0e03ef;

  public static final int icon_task_page_title = 0x7f0e03f0;

  public static final int icon_task_success = 0x7f0e03f1;

  public static final int icon_test = 0x7f0e03fc;

  public static final int icon_third_login = 0x7f0e03fd;

  public static final int icon_throw_ball_close_select = 0x7f0e03fe;

  public static final int icon_throw_ball_close_unselect = 0x7f0e03ff;

  public static final int icon_timeout_hangup = 0x7f0e0402;

  public static final int icon_tippopu_close = 0x7f0e0403;

  public static final int icon_tippopu_close_new = 0x7f0e0404;

  public static final int icon_title_back = 0x7f0e0405;

  public static final int icon_to_chat_message = 0x7f0e0406;

  public static final int icon_today_fate_accost_normal = 0x7f0e0408;

  public static final int icon_today_fate_accost_select = 0x7f0e0409;

  public static final int icon_today_fate_normal = 0x7f0e040a;

  public static final int icon_today_fate_select = 0x7f0e040b;

  public static final int icon_top_add = 0x7f0e040c;

  public static final int icon_top_call = 0x7f0e040e;

  public static final int icon_top_camera = 0x7f0e040f;

  public static final int icon_top_camera_auth = 0x7f0e0410;

  public static final int icon_top_close = 0x7f0e0411;

  public static final int icon_top_emoticon = 0x7f0e0412;

  public static final int icon_top_gift = 0x7f0e0413;

  public static final int icon_top_image = 0x7f0e0414;

  public static final int icon_top_image_auth = 0x7f0e0415;

  public static final int icon_tv_luck = 0x7f0e041f;

  public static final int icon_uncheck = 0x7f0e0422;

  public static final int icon_update_version_close = 0x7f0e0423;

  public static final int icon_user_datails_medal_bg = 0x7f0e042b;

  public static final int icon_user_detail_back_kiwi = 0x7f0e042c;

  public static final int icon_user_detail_bottom_follow_kiwi = 0x7f0e042d;

  public static final int icon_user_detail_bottom_gift_kiwi = 0x7f0e042e;

  public static final int icon_user_detail_location_kiwi = 0x7f0e042f;

  public static final int icon_user_detail_right_top_more_kiwi = 0x7f0e0430;

  public static final int icon_userdetail_level_20 = 0x7f0e0437;

  public static final int icon_userdetail_level_bg_20 = 0x7f0e0438;

  public static final int icon_userdetail_msg_kiwi = 0x7f0e0439;

  public static final int icon_userdetail_voice_record_kiwi = 0x7f0e043c;

  public static final int icon_userdetail_voice_start_kiwi = 0x7f0e043d;

  public static final int icon_userdetail_voice_stop_kiwi = 0x7f0e043e;

  public static final int icon_verify_code = 0x7f0e0441;

  public static final int icon_video_dialog_beauty = 0x7f0e0444;

  public static final int icon_video_dialog_close = 0x7f0e0445;

  public static final int icon_video_dialog_close_au = 0x7f0e0446;

  public static final int icon_video_mute = 0x7f0e044a;

  public static final int icon_video_mute_normal = 0x7f0e044b;

  public static final int icon_video_mute_select = 0x7f0e044c;

  public static final int icon_video_smallcover_bg = 0x7f0e044d;

  public static final int icon_video_smallcover_center = 0x7f0e044e;

  public static final int icon_vip_gift_normal = 0x7f0e0454;

  public static final int icon_vip_gift_select = 0x7f0e0455;

  public static final int icon_voice = 0x7f0e0457;

  public static final int icon_voice_auth = 0x7f0e0458;

  public static final int icon_voice_cancel = 0x7f0e0459;

  public static final int icon_voice_done = 0x7f0e045a;

  public static final int icon_voice_hello_normal = 0x7f0e045d;

  public static final int icon_voice_hello_select = 0x7f0e045e;

  /**
   * The spelled voice-level suffixes sort as five, four, one, seven, six, three, two, taking
   * 0x7f0e045f to 0x7f0e0465. So level one is 0x7f0e0461 and level two is 0x7f0e0465, and a level
   * number needs a field table.
   */
  public static final int icon_voice_level_five = 0x7f0e045f;

  public static final int icon_voice_level_four = 0x7f0e0460;

  public static final int icon_voice_level_one = 0x7f0e0461;

  public static final int icon_voice_level_seven = 0x7f0e0462;

  public static final int icon_voice_level_six = 0x7f0e0463;

  public static final int icon_voice_level_three = 0x7f0e0464;

  public static final int icon_voice_level_two = 0x7f0e0465;

  public static final int icon_voice_like_kiwi = 0x7f0e0466;

  public static final int icon_voice_pause = 0x7f0e0467;

  public static final int icon_voice_play = 0x7f0e0468;

  public static final int icon_voice_record_cancel_select = 0x7f0e046c;

  public static final int icon_voice_record_cancel_z = 0x7f0e046d;

  public static final int icon_voice_record_horn = 0x7f0e046e;

  public static final int icon_voice_record_pour_triangle = 0x7f0e046f;

  public static final int icon_voice_record_pour_triangle_precancel = 0x7f0e0470;

  public static final int icon_voice_reload = 0x7f0e0471;

  public static final int icon_voice_room_category_at = 0x7f0e0473;

  public static final int icon_voice_room_category_chat = 0x7f0e0474;

  public static final int icon_voice_room_category_close_mic = 0x7f0e0475;

  public static final int icon_voice_room_category_down_mic = 0x7f0e0476;

  public static final int icon_voice_room_category_gift = 0x7f0e0477;

  public static final int icon_voice_room_category_open_mic = 0x7f0e0478;

  public static final int icon_voice_room_category_up_mic = 0x7f0e0479;

  public static final int icon_voice_start = 0x7f0e0483;

  public static final int icon_voice_stop = 0x7f0e0484;

  public static final int icon_voice_to_short = 0x7f0e0485;

  public static final int icon_voice_unlike_kiwi = 0x7f0e0486;

  public static final int icon_weixin_login = 0x7f0e04a1;

  public static final int icon_weixinpay = 0x7f0e04a2;

  public static final int icon_ws_warning = 0x7f0e04bb;

  public static final int iocn_voice_room_status = 0x7f0e04d8;

  public static final int ios_thumb_disable = 0x7f0e04d9;

  public static final int ios_thumb_disable_barrage = 0x7f0e04da;

  public static final int ios_thumb_disable_top = 0x7f0e04db;

  public static final int login_checkbox_checked_bg = 0x7f0e04dc;

  public static final int login_checkbox_uncheck_bg = 0x7f0e04dd;

  public static final int net_error = 0x7f0e04df;

  public static final int percent_wave = 0x7f0e04e0;

  /**
   * The pop_* ids come in normal/pressed pairs, with the pressed id one above the normal id. For
   * example, pop_first is 0x7f0e04e2 and 0x7f0e04e3. The pair bases are first, last, middle,
   * single in name order.
   */
  public static final int pop_first_normal = 0x7f0e04e2;

  public static final int pop_first_pressed = 0x7f0e04e3;

  public static final int pop_last_normal = 0x7f0e04e4;

  public static final int pop_last_pressed = 0x7f0e04e5;

  public static final int pop_middle_normal = 0x7f0e04e6;

  public static final int pop_middle_pressed = 0x7f0e04e7;

  public static final int pop_single_normal = 0x7f0e04e8;

  public static final int pop_single_pressed = 0x7f0e04e9;

  public static final int refresh = 0x7f0e04ea;

  /**
   * The spinner frames sort as strings: 0, 1, 10, 11, 2 … 9. Frames 0 and 1 are 0x7f0e04eb and
   * 0x7f0e04ec. Frames 10 and 11 come next at 0x7f0e04ed and 0x7f0e04ee. Frames 2 to 9 follow as
   * 0x7f0e04ed + n.
   */
  public static final int spinner_0 = 0x7f0e04eb;

  public static final int spinner_1 = 0x7f0e04ec;

  /**
   * spinner_10 sits directly after spinner_1, not after spinner_9, so stepping through frames by
   * adding one to an id would skip 2 to 9. For example, 0x7f0e04eb + 10 gives 0x7f0e04f5, which is
   * spinner_8.
   */
  public static final int spinner_10 = 0x7f0e04ed;

  public static final int spinner_11 = 0x7f0e04ee;

  /**
   * From here to spinner_9 the ids are contiguous: frame n = 0x7f0e04ed + n for n from 2 to 9. For
   * example, n = 9 gives 0x7f0e04f6.
   */
  public static final int spinner_2 = 0x7f0e04ef;

  public static final int spinner_3 = 0x7f0e04f0;

  public static final int spinner_4 = 0x7f0e04f1;

  public static final int spinner_5 = 0x7f0e04f2;

  public static final int spinner_6 = 0x7f0e04f3;

  public static final int spinner_7 = 0x7f0e04f4;

  public static final int spinner_8 = 0x7f0e04f5;

  public static final int spinner_9 = 0x7f0e04f6;

  /**
   * The last and highest id in the class, 0x7f0e04f8. A new field whose name sorts after this one
   * would take a higher value to keep the ascending order.
   */
  public static final int title_bg_black = 0x7f0e04f8;

  static {
    // These assignments run once, during class initialization, before any code can read the two
    // blank finals. Each blank final must be assigned exactly once here, or the class would not
    // compile.
    icon_call_record_in = 0x7f0e00f2;
    // 0x7f0e00f3 lies between icon_call_record_in and icon_call_record_video, which keeps all four
    // call-record ids in ascending order.
    icon_call_record_out = 0x7f0e00f3;
  }

  /**
   * The private, empty constructor blocks instantiation from other classes, so the class is used
   * only through its static fields.
   */
  private R$mipmap() {
  }
}
