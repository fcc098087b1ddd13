/*
 * Maps each drawable or image name to a fixed int identifier in Android's resource ID space, so
 * code in the editfamilyframe package can refer to an image by field rather than by a raw number.
 * Every value shown shares the high half 0x7f0e and differs only in its low sixteen bits. All but
 * one field are constant variables initialized inline. The remaining field, icon_default_avatar,
 * is declared blank and filled in by the static initializer at the end. The class has no instance
 * state and cannot be constructed, so its static fields are the only way it is used.
 */
package k.i.w.i.editfamilyframe;

/**
 * Declared final and given only static members plus a private constructor, so it is used purely as
 * a namespace of int constants: it cannot be subclassed or instantiated, and no field holds
 * per-object data.
 */
public final class R$mipmap {
    /**
     * Unlike the fields below, this one has no initializer on its declaration, so it is not a
     * compile-time constant; its value, 0x7f0e013e, arrives only when the static block runs during
     * class initialization. As a result other classes read it through the field at run time
     * instead of having the number inlined, reading it forces this class to initialize, and it
     * cannot be used as a switch case label or annotation element. Numerically it falls between
     * icon_decorate_empty (0x7f0e013d) and icon_default_avatar_woman (0x7f0e013f), despite being
     * declared first.
     */
    public static final int icon_default_avatar;//2131624254
    /**
     * The lowest value here. The trailing number is the same ID in decimal: 0x7f0e0000 is 0x7f *
     * 2^24 + 0x0e * 2^16 = 2130706432 + 917504 = 2131623936. Every later entry equals 2131623936
     * plus its low sixteen bits; for example, the next line's offset 0x0001 gives 2131623937.
     */
    public static final int anim_bulingbuling = 0x7f0e0000;//2131623936
    public static final int anim_bulingbuling_star = 0x7f0e0001;//2131623937
    public static final int anim_bulingbuling_wa_wa = 0x7f0e0002;//2131623938
    /**
     * The two audio_play_audio_kiwi and audio_stop_audio_kiwi entries sit at offsets 0x0003 and
     * 0x0006 with the two placeholder entries between them, because entries are ordered by name,
     * not by play/stop pairing. Offset 0x0003 traces as 2131623936 + 3 = 2131623939, matching its
     * trailing note.
     */
    public static final int audio_play_audio_kiwi = 0x7f0e0003;//2131623939
    public static final int audio_play_placeholder = 0x7f0e0004;//2131623940
    public static final int audio_play_placeholder_quick_reply = 0x7f0e0005;//2131623941
    public static final int audio_stop_audio_kiwi = 0x7f0e0006;//2131623942
    /**
     * The sequence is not contiguous: after 0x7f0e0006 the next value in this class is 0x7f0e0008,
     * and no field here has offset 0x0007. Code that walks IDs by adding one would therefore hit
     * values this class does not name. Offset 8 gives 2131623936 + 8 = 2131623944.
     */
    public static final int bg_add_full = 0x7f0e0008;//2131623944
    public static final int bg_call_dialog = 0x7f0e000d;//2131623949
    public static final int bg_chat_default = 0x7f0e000f;//2131623951
    public static final int bg_chat_free_card = 0x7f0e0010;//2131623952
    public static final int bg_chat_get = 0x7f0e0011;//2131623953
    public static final int bg_chat_list_empty = 0x7f0e0013;//2131623955
    /**
     * Four consecutive IDs, 0x14 through 0x17, cover left/right and normal/select. The order is
     * left_normal, left_select, right_normal, right_select, so a left and right pair differ by
     * two, for example 0x14 versus 0x16, while a normal/select pair differs by one. Offset 0x14 =
     * 20 gives 2131623956.
     */
    public static final int bg_chat_red_packet_left_normal = 0x7f0e0014;//2131623956
    public static final int bg_chat_red_packet_left_select = 0x7f0e0015;//2131623957
    public static final int bg_chat_red_packet_right_normal = 0x7f0e0016;//2131623958
    public static final int bg_chat_red_packet_right_select = 0x7f0e0017;//2131623959
    /**
     * bg_edit_family_frame shares the editfamilyframe wording of this package. Its offset 0x1c =
     * 28 gives 2131623964, and the two entries around it skip 0x1b and 0x1d.
     */
    public static final int bg_edit_family_frame = 0x7f0e001c;//2131623964
    public static final int bg_exit = 0x7f0e001e;//2131623966
    public static final int bg_exit_dialog_avatar = 0x7f0e001f;//2131623967
    public static final int bg_exit_no_msg = 0x7f0e0020;//2131623968
    public static final int bg_fans_empty_kiwi = 0x7f0e0022;//2131623970
    public static final int bg_finish_unread = 0x7f0e0023;//2131623971
    public static final int bg_first_buy_button = 0x7f0e0024;//2131623972
    /**
     * The five combox backgrounds are consecutive: suffix n maps to 0x7f0e0024 + n for n from 1 to
     * 5, so bg_gift_combox_1 is 0x25 and bg_gift_combox_5 is 0x29 (decimal 2131623977). Each value
     * is still its own field, so renaming or removing one does not shift the others' numbers here.
     */
    public static final int bg_gift_combox_1 = 0x7f0e0025;//2131623973
    public static final int bg_gift_combox_2 = 0x7f0e0026;//2131623974
    public static final int bg_gift_combox_3 = 0x7f0e0027;//2131623975
    public static final int bg_gift_combox_4 = 0x7f0e0028;//2131623976
    public static final int bg_gift_combox_5 = 0x7f0e0029;//2131623977
    public static final int bg_gift_customtag = 0x7f0e002a;//2131623978
    public static final int bg_gift_naming = 0x7f0e002b;//2131623979
    public static final int bg_giftview_banner_noble = 0x7f0e002c;//2131623980
    public static final int bg_grab_ball = 0x7f0e002d;//2131623981
    public static final int bg_item_first_product = 0x7f0e0032;//2131623986
    public static final int bg_launcher = 0x7f0e0033;//2131623987
    public static final int bg_level_up_dialog = 0x7f0e0034;//2131623988
    public static final int bg_live_upgrade_dialog = 0x7f0e0037;//2131623991
    public static final int bg_medal_upgrade_dialog = 0x7f0e003a;//2131623994
    /**
     * The numbered variants are spelled out as words, and the IDs follow alphabetical order of
     * those words, not numeric order: default 0x3b, eight 0x3c, five 0x3d, four 0x3e, seven 0x3f,
     * six 0x40. So bg_noble_barrage_bg_five is lower than bg_noble_barrage_bg_four, and eight
     * (decimal 2131623996) is the smallest numbered one.
     */
    public static final int bg_noble_barrage_bg_default = 0x7f0e003b;//2131623995
    public static final int bg_noble_barrage_bg_eight = 0x7f0e003c;//2131623996
    public static final int bg_noble_barrage_bg_five = 0x7f0e003d;//2131623997
    public static final int bg_noble_barrage_bg_four = 0x7f0e003e;//2131623998
    public static final int bg_noble_barrage_bg_seven = 0x7f0e003f;//2131623999
    public static final int bg_noble_barrage_bg_six = 0x7f0e0040;//2131624000
    /**
     * bg_noble_family_member_coming_default (0x41) and bg_noble_member_coming_default (0x45) are
     * two separate IDs. The id_l, medal and medal_name entries lie between them because "family"
     * sorts before "id" and "medal", which in turn sort before "member".
     */
    public static final int bg_noble_family_member_coming_default = 0x7f0e0041;//2131624001
    public static final int bg_noble_id_l = 0x7f0e0042;//2131624002
    public static final int bg_noble_medal = 0x7f0e0043;//2131624003
    public static final int bg_noble_medal_name = 0x7f0e0044;//2131624004
    public static final int bg_noble_member_coming_default = 0x7f0e0045;//2131624005
    /**
     * The two matching backgrounds use zero-padded suffixes 01 and 02, so their alphabetical and
     * numeric orders agree; both sit at 0x47 and 0x48, followed by the title at 0x49.
     */
    public static final int bg_online_matching_01 = 0x7f0e0047;//2131624007
    public static final int bg_online_matching_02 = 0x7f0e0048;//2131624008
    public static final int bg_online_matching_title = 0x7f0e0049;//2131624009
    /**
     * bg_rab_ball (0x4e) and bg_grab_ball (0x2d) are separate names with separate values,
     * 2131624014 and 2131623981; neither refers to the other.
     */
    public static final int bg_rab_ball = 0x7f0e004e;//2131624014
    /**
     * Same word-ordered numbering as the barrage set: eight 0x54, five 0x55, four 0x56, seven
     * 0x57, six 0x58. These are five consecutive values, and there is no one, two or three variant
     * in this group.
     */
    public static final int bg_room_chat_eight = 0x7f0e0054;//2131624020
    public static final int bg_room_chat_five = 0x7f0e0055;//2131624021
    public static final int bg_room_chat_four = 0x7f0e0056;//2131624022
    public static final int bg_room_chat_seven = 0x7f0e0057;//2131624023
    public static final int bg_room_chat_six = 0x7f0e0058;//2131624024
    public static final int bg_sign_in = 0x7f0e0059;//2131624025
    public static final int bg_sign_in_btn = 0x7f0e005a;//2131624026
    public static final int bg_sign_in_success_btn = 0x7f0e005b;//2131624027
    public static final int bg_sign_succeed = 0x7f0e005c;//2131624028
    public static final int bg_sign_succeed_btn = 0x7f0e005d;//2131624029
    public static final int bg_station_recommend_hot = 0x7f0e0062;//2131624034
    public static final int bg_station_recommend_hot_eight = 0x7f0e0063;//2131624035
    public static final int bg_throw_ball = 0x7f0e0064;//2131624036
    public static final int bg_tip_top = 0x7f0e0065;//2131624037
    public static final int bg_today_fate = 0x7f0e0066;//2131624038
    public static final int bg_top_level_show_charm = 0x7f0e0067;//2131624039
    public static final int bg_top_level_show_fortune = 0x7f0e0068;//2131624040
    public static final int bg_top_title = 0x7f0e0069;//2131624041
    public static final int bg_update_version_head = 0x7f0e006c;//2131624044
    /**
     * Eight category backgrounds take the consecutive range 0x6d to 0x74 in alphabetical order of
     * the number words. As a result, bg_user_category_one is 0x70 (decimal 2131624048) while
     * bg_user_category_two is 0x74 (decimal 2131624052), and eight is the lowest at 0x6d. A lookup
     * keyed on a numeric level has to map each number to its field by name, not by offset.
     */
    public static final int bg_user_category_eight = 0x7f0e006d;//2131624045
    public static final int bg_user_category_five = 0x7f0e006e;//2131624046
    public static final int bg_user_category_four = 0x7f0e006f;//2131624047
    public static final int bg_user_category_one = 0x7f0e0070;//2131624048
    public static final int bg_user_category_seven = 0x7f0e0071;//2131624049
    public static final int bg_user_category_six = 0x7f0e0072;//2131624050
    public static final int bg_user_category_three = 0x7f0e0073;//2131624051
    public static final int bg_user_category_two = 0x7f0e0074;//2131624052
    public static final int bg_user_detail_bear = 0x7f0e0075;//2131624053
    /**
     * Only the eight and seven notice backgrounds exist in this group, at consecutive offsets 0x78
     * and 0x79, with eight first by spelling.
     */
    public static final int bg_vip_online_notice_eight = 0x7f0e0078;//2131624056
    public static final int bg_vip_online_notice_seven = 0x7f0e0079;//2131624057
    public static final int bg_voice_rank_charm = 0x7f0e007b;//2131624059
    public static final int bg_voice_rank_fortune = 0x7f0e007c;//2131624060
    public static final int bg_voice_rank_online = 0x7f0e007d;//2131624061
    /**
     * The select and unselect horn backgrounds are adjacent, 0x7e and 0x7f, with select first
     * because "select" sorts before "unselect".
     */
    public static final int bg_voice_record_horn_select = 0x7f0e007e;//2131624062
    public static final int bg_voice_record_horn_unselect = 0x7f0e007f;//2131624063
    /**
     * From here, names beginning with letters after "b" start. close_icon_white is offset 0x8a =
     * 138, giving 2131624074.
     */
    public static final int close_icon_white = 0x7f0e008a;//2131624074
    public static final int dynamic_play_audio = 0x7f0e008b;//2131624075
    public static final int dynamic_stop_audio = 0x7f0e008d;//2131624077
    public static final int emperor_2 = 0x7f0e008e;//2131624078
    /**
     * ic_launcher (0x98 = 152, decimal 2131624088) comes before every "icon_" name because "ic_"
     * sorts ahead of "ico".
     */
    public static final int ic_launcher = 0x7f0e0098;//2131624088
    public static final int icon_accost_animation = 0x7f0e009a;//2131624090
    public static final int icon_accost_select = 0x7f0e009b;//2131624091
    public static final int icon_accost_unselect = 0x7f0e009c;//2131624092
    public static final int icon_add = 0x7f0e009e;//2131624094
    public static final int icon_add_album = 0x7f0e009f;//2131624095
    public static final int icon_add_audio = 0x7f0e00a1;//2131624097
    public static final int icon_add_remark_close = 0x7f0e00a2;//2131624098
    public static final int icon_agreement_select = 0x7f0e00a5;//2131624101
    public static final int icon_agreement_unselect = 0x7f0e00a6;//2131624102
    public static final int icon_alipay = 0x7f0e00b4;//2131624116
    public static final int icon_atv_common_words = 0x7f0e00ba;//2131624122
    /**
     * The audio rank icons (duke, king, marquis, monarch) are interleaved with left, mute and play
     * entries purely by spelling, so there is no arithmetic link between a rank and its offset;
     * for example, duke is 0xc2 and marquis is 0xc6.
     */
    public static final int icon_audio_duke = 0x7f0e00c2;//2131624130
    public static final int icon_audio_king = 0x7f0e00c3;//2131624131
    public static final int icon_audio_left = 0x7f0e00c4;//2131624132
    public static final int icon_audio_marquis = 0x7f0e00c6;//2131624134
    public static final int icon_audio_monarch = 0x7f0e00c7;//2131624135
    /**
     * The name icon_audio_mute_momal is used exactly as written; references must match this
     * spelling for the field to resolve.
     */
    public static final int icon_audio_mute_momal = 0x7f0e00c8;//2131624136
    public static final int icon_audio_mute_select = 0x7f0e00c9;//2131624137
    public static final int icon_audio_play = 0x7f0e00ca;//2131624138
    public static final int icon_audio_type = 0x7f0e00cc;//2131624140
    /**
     * Word-numbered again: four 0xd0, one 0xd1, three 0xd2, two 0xd3. So icon_avatar_error_one is
     * 2131624145 and icon_avatar_error_four is the lowest at 2131624144.
     */
    public static final int icon_avatar_error_four = 0x7f0e00d0;//2131624144
    public static final int icon_avatar_error_one = 0x7f0e00d1;//2131624145
    public static final int icon_avatar_error_three = 0x7f0e00d2;//2131624146
    public static final int icon_avatar_error_two = 0x7f0e00d3;//2131624147
    public static final int icon_back_black = 0x7f0e00d4;//2131624148
    public static final int icon_back_chat = 0x7f0e00d5;//2131624149
    public static final int icon_back_gray = 0x7f0e00d6;//2131624150
    public static final int icon_back_white = 0x7f0e00d7;//2131624151
    public static final int icon_banded = 0x7f0e00d8;//2131624152
    public static final int icon_beauty = 0x7f0e00da;//2131624154
    public static final int icon_birthday_dialog_close = 0x7f0e00de;//2131624158
    public static final int icon_birthday_happy = 0x7f0e00df;//2131624159
    public static final int icon_boy = 0x7f0e00e3;//2131624163
    public static final int icon_boy_blue = 0x7f0e00e4;//2131624164
    public static final int icon_bronze_medal_bg = 0x7f0e00e7;//2131624167
    public static final int icon_bulingbuling = 0x7f0e00e8;//2131624168
    /**
     * The cake icons are consecutive with digit suffixes: icon_cake_n is 0x7f0e00e8 + n for n from
     * 1 to 5, for example icon_cake_3 = 0xeb = 2131624171.
     */
    public static final int icon_cake_1 = 0x7f0e00e9;//2131624169
    public static final int icon_cake_2 = 0x7f0e00ea;//2131624170
    public static final int icon_cake_3 = 0x7f0e00eb;//2131624171
    public static final int icon_cake_4 = 0x7f0e00ec;//2131624172
    public static final int icon_cake_5 = 0x7f0e00ed;//2131624173
    public static final int icon_call_answer_audio = 0x7f0e00ee;//2131624174
    public static final int icon_call_answer_video = 0x7f0e00ef;//2131624175
    public static final int icon_call_follow = 0x7f0e00f0;//2131624176
    public static final int icon_call_record_audio = 0x7f0e00f1;//2131624177
    public static final int icon_call_record_in = 0x7f0e00f2;//2131624178
    public static final int icon_call_record_out = 0x7f0e00f3;//2131624179
    public static final int icon_call_record_video = 0x7f0e00f4;//2131624180
    public static final int icon_call_vip = 0x7f0e00f5;//2131624181
    public static final int icon_camera_open = 0x7f0e00f8;//2131624184
    public static final int icon_change_batch = 0x7f0e00fa;//2131624186
    /**
     * The chat bubble pieces end, main, noble, start, style01, style02 and top take seven
     * consecutive values from 0x100 to 0x106, so offset 0x100 = 256 gives 2131624192.
     */
    public static final int icon_chat_bubble_end = 0x7f0e0100;//2131624192
    public static final int icon_chat_bubble_main = 0x7f0e0101;//2131624193
    public static final int icon_chat_bubble_noble = 0x7f0e0102;//2131624194
    public static final int icon_chat_bubble_start = 0x7f0e0103;//2131624195
    public static final int icon_chat_bubble_style01 = 0x7f0e0104;//2131624196
    public static final int icon_chat_bubble_style02 = 0x7f0e0105;//2131624197
    public static final int icon_chat_bubble_top = 0x7f0e0106;//2131624198
    public static final int icon_chat_image = 0x7f0e0109;//2131624201
    public static final int icon_chat_king = 0x7f0e010b;//2131624203
    public static final int icon_chat_red_packet_received = 0x7f0e0111;//2131624209
    public static final int icon_chat_red_packet_unreceived = 0x7f0e0112;//2131624210
    public static final int icon_chat_ring = 0x7f0e0113;//2131624211
    public static final int icon_chat_white_back = 0x7f0e011a;//2131624218
    public static final int icon_chatinput_send_redpacket = 0x7f0e011b;//2131624219
    /**
     * icon_checked (0x11c) and icon_uncheck (0x422) are far apart because their names sort far
     * apart, even though they look like a pair.
     */
    public static final int icon_checked = 0x7f0e011c;//2131624220
    public static final int icon_circle_avatar_default = 0x7f0e011e;//2131624222
    public static final int icon_close_add_remark_clear = 0x7f0e0120;//2131624224
    public static final int icon_close_add_remark_dialog_top = 0x7f0e0121;//2131624225
    public static final int icon_close_redpacket = 0x7f0e0123;//2131624227
    public static final int icon_close_telrinex = 0x7f0e0124;//2131624228
    public static final int icon_contrast = 0x7f0e012c;//2131624236
    public static final int icon_create_family = 0x7f0e0130;//2131624240
    /**
     * icon_decorate_empty at 0x13d and icon_default_avatar_woman at 0x13f bracket the value 0x13e,
     * which is given to icon_default_avatar only in the static block at the bottom of the class.
     */
    public static final int icon_decorate_empty = 0x7f0e013d;//2131624253
    public static final int icon_default_avatar_woman = 0x7f0e013f;//2131624255
    public static final int icon_default_gift = 0x7f0e0140;//2131624256
    public static final int icon_delete_image = 0x7f0e0143;//2131624259
    public static final int icon_designation_normal = 0x7f0e0144;//2131624260
    public static final int icon_designation_select = 0x7f0e0145;//2131624261
    public static final int icon_dialog_bottom_close = 0x7f0e0147;//2131624263
    public static final int icon_dialog_close = 0x7f0e0148;//2131624264
    public static final int icon_dialog_close_x = 0x7f0e0149;//2131624265
    /**
     * The diamond icons icon_diamonds, icon_diamonds_alpha and icon_diamonds_p are consecutive at
     * 0x155 to 0x157, while icon_dialog_diamond (0x14a) belongs with the other dialog names.
     */
    public static final int icon_dialog_diamond = 0x7f0e014a;//2131624266
    public static final int icon_dialog_loading_img = 0x7f0e014c;//2131624268
    public static final int icon_dialog_narrow = 0x7f0e014d;//2131624269
    public static final int icon_dialog_status_lock = 0x7f0e014e;//2131624270
    public static final int icon_dialog_throwball = 0x7f0e014f;//2131624271
    public static final int icon_dialog_today_fate_close = 0x7f0e0150;//2131624272
    public static final int icon_dialog_upload_avatar = 0x7f0e0151;//2131624273
    public static final int icon_dialog_video_fuzzy = 0x7f0e0152;//2131624274
    public static final int icon_diamond_give_bg = 0x7f0e0153;//2131624275
    public static final int icon_diamond_single_gift_send = 0x7f0e0154;//2131624276
    public static final int icon_diamonds = 0x7f0e0155;//2131624277
    public static final int icon_diamonds_alpha = 0x7f0e0156;//2131624278
    public static final int icon_diamonds_p = 0x7f0e0157;//2131624279
    public static final int icon_dice = 0x7f0e0158;//2131624280
    public static final int icon_do_not_have_person = 0x7f0e015c;//2131624284
    public static final int icon_dynamic_ablum_delete_bear = 0x7f0e015f;//2131624287
    public static final int icon_dynamic_camera_bear = 0x7f0e0163;//2131624291
    public static final int icon_dynamic_comment = 0x7f0e0165;//2131624293
    public static final int icon_dynamic_comment_tip_close = 0x7f0e0166;//2131624294
    public static final int icon_dynamic_like = 0x7f0e016d;//2131624301
    public static final int icon_dynamic_more = 0x7f0e016e;//2131624302
    public static final int icon_dynamic_unlike = 0x7f0e0170;//2131624304
    public static final int icon_dynamic_video_play_kiwi = 0x7f0e0172;//2131624306
    public static final int icon_edit = 0x7f0e0174;//2131624308
    public static final int icon_edit_profile_kiwi = 0x7f0e017a;//2131624314
    public static final int icon_emoticon_delete = 0x7f0e017e;//2131624318
    public static final int icon_empty_dynamic_comment_kiwi = 0x7f0e017f;//2131624319
    public static final int icon_exit_icon = 0x7f0e0188;//2131624328
    public static final int icon_expression = 0x7f0e0189;//2131624329
    public static final int icon_extension_audio = 0x7f0e018a;//2131624330
    public static final int icon_extension_camera = 0x7f0e018b;//2131624331
    public static final int icon_extension_gift = 0x7f0e018c;//2131624332
    public static final int icon_extension_image = 0x7f0e018d;//2131624333
    public static final int icon_extension_redpacket = 0x7f0e018e;//2131624334
    public static final int icon_extension_video = 0x7f0e018f;//2131624335
    /**
     * Family-related icons in this class are icon_create_family, icon_family_invitation_bg,
     * icon_family_upgrade_title, icon_invitation_join_family_close and the two
     * icon_join_family_limit entries. Each has its own value with no shared offset pattern; for
     * example, this one is 0x19c = 412, giving 2131624348.
     */
    public static final int icon_family_invitation_bg = 0x7f0e019c;//2131624348
    public static final int icon_family_upgrade_title = 0x7f0e01a3;//2131624355
    public static final int icon_fast_reply_gift = 0x7f0e01a4;//2131624356
    public static final int icon_fast_reply_more = 0x7f0e01a5;//2131624357
    public static final int icon_fast_reply_red = 0x7f0e01a6;//2131624358
    public static final int icon_fast_reply_tip = 0x7f0e01a7;//2131624359
    public static final int icon_fate_location = 0x7f0e01a8;//2131624360
    public static final int icon_finish_avatar_bg = 0x7f0e01ab;//2131624363
    public static final int icon_finish_title = 0x7f0e01ac;//2131624364
    public static final int icon_finish_unread = 0x7f0e01ad;//2131624365
    public static final int icon_first_recharge_close = 0x7f0e01af;//2131624367
    public static final int icon_first_recharge_top = 0x7f0e01b1;//2131624369
    /**
     * The first-recharge button pieces center, left, right and select are consecutive at 0x1b3 to
     * 0x1b6, bracketed by the two payment icons at 0x1b2 and 0x1b7.
     */
    public static final int icon_firstrecharge_alipay = 0x7f0e01b2;//2131624370
    public static final int icon_firstrecharge_btn_center = 0x7f0e01b3;//2131624371
    public static final int icon_firstrecharge_btn_left = 0x7f0e01b4;//2131624372
    public static final int icon_firstrecharge_btn_right = 0x7f0e01b5;//2131624373
    public static final int icon_firstrecharge_btn_select = 0x7f0e01b6;//2131624374
    public static final int icon_firstrecharge_wechatpay = 0x7f0e01b7;//2131624375
    public static final int icon_float_audio = 0x7f0e01b8;//2131624376
    public static final int icon_follow = 0x7f0e01b9;//2131624377
    public static final int icon_fortune_group_box = 0x7f0e01bd;//2131624381
    /**
     * Ten level backgrounds and then ten foregrounds are consecutive, and their zero-padded
     * suffixes keep alphabetical and numeric order equal. So icon_fortune_lv_bg_NN is 0x7f0e01bd +
     * NN (01 gives 0x1be, or 2131624382; 10 gives 0x1c7, or 2131624391), and icon_fortune_lv_fg_NN
     * is 0x7f0e01c7 + NN (01 gives 0x1c8).
     */
    public static final int icon_fortune_lv_bg_01 = 0x7f0e01be;//2131624382
    public static final int icon_fortune_lv_bg_02 = 0x7f0e01bf;//2131624383
    public static final int icon_fortune_lv_bg_03 = 0x7f0e01c0;//2131624384
    public static final int icon_fortune_lv_bg_04 = 0x7f0e01c1;//2131624385
    public static final int icon_fortune_lv_bg_05 = 0x7f0e01c2;//2131624386
    public static final int icon_fortune_lv_bg_06 = 0x7f0e01c3;//2131624387
    public static final int icon_fortune_lv_bg_07 = 0x7f0e01c4;//2131624388
    public static final int icon_fortune_lv_bg_08 = 0x7f0e01c5;//2131624389
    public static final int icon_fortune_lv_bg_09 = 0x7f0e01c6;//2131624390
    public static final int icon_fortune_lv_bg_10 = 0x7f0e01c7;//2131624391
    public static final int icon_fortune_lv_fg_01 = 0x7f0e01c8;//2131624392
    public static final int icon_fortune_lv_fg_02 = 0x7f0e01c9;//2131624393
    public static final int icon_fortune_lv_fg_03 = 0x7f0e01ca;//2131624394
    public static final int icon_fortune_lv_fg_04 = 0x7f0e01cb;//2131624395
    public static final int icon_fortune_lv_fg_05 = 0x7f0e01cc;//2131624396
    public static final int icon_fortune_lv_fg_06 = 0x7f0e01cd;//2131624397
    public static final int icon_fortune_lv_fg_07 = 0x7f0e01ce;//2131624398
    public static final int icon_fortune_lv_fg_08 = 0x7f0e01cf;//2131624399
    public static final int icon_fortune_lv_fg_09 = 0x7f0e01d0;//2131624400
    public static final int icon_fortune_lv_fg_10 = 0x7f0e01d1;//2131624401
    /**
     * The six dice faces are consecutive: icon_game_msg_dice_n is 0x7f0e01d2 + n for n from 1 to
     * 6, so face 6 is 0x1d8, or 2131624408. The three finger entries continue directly from 0x1d9.
     */
    public static final int icon_game_msg_dice_1 = 0x7f0e01d3;//2131624403
    public static final int icon_game_msg_dice_2 = 0x7f0e01d4;//2131624404
    public static final int icon_game_msg_dice_3 = 0x7f0e01d5;//2131624405
    public static final int icon_game_msg_dice_4 = 0x7f0e01d6;//2131624406
    public static final int icon_game_msg_dice_5 = 0x7f0e01d7;//2131624407
    public static final int icon_game_msg_dice_6 = 0x7f0e01d8;//2131624408
    public static final int icon_game_msg_finger_1 = 0x7f0e01d9;//2131624409
    public static final int icon_game_msg_finger_2 = 0x7f0e01da;//2131624410
    public static final int icon_game_msg_finger_3 = 0x7f0e01db;//2131624411
    /**
     * Normal and select variants are adjacent, with normal first: check 0x1dc and 0x1dd, and gift
     * 0x1df and 0x1e0. The close icon at 0x1de sits between the two pairs.
     */
    public static final int icon_general_dialog_check_normal = 0x7f0e01dc;//2131624412
    public static final int icon_general_dialog_check_select = 0x7f0e01dd;//2131624413
    public static final int icon_general_dialog_close = 0x7f0e01de;//2131624414
    public static final int icon_general_gift_normal = 0x7f0e01df;//2131624415
    public static final int icon_general_gift_select = 0x7f0e01e0;//2131624416
    /**
     * The spelling icon_gift_all_select_cancle is kept as is. It is the next value, 0x1e2, after
     * icon_gift_all_select, and _mic follows at 0x1e3.
     */
    public static final int icon_gift_all_select = 0x7f0e01e1;//2131624417
    public static final int icon_gift_all_select_cancle = 0x7f0e01e2;//2131624418
    public static final int icon_gift_all_select_mic = 0x7f0e01e3;//2131624419
    public static final int icon_gift_default = 0x7f0e01e4;//2131624420
    public static final int icon_gift_item_select_bg = 0x7f0e01e5;//2131624421
    public static final int icon_gift_send = 0x7f0e01e7;//2131624423
    public static final int icon_gift_type_normal = 0x7f0e01e8;//2131624424
    public static final int icon_gift_type_select = 0x7f0e01e9;//2131624425
    public static final int icon_gift_view_all_users = 0x7f0e01ea;//2131624426
    public static final int icon_gift_vip_tag = 0x7f0e01eb;//2131624427
    public static final int icon_giftstreamerview_bg = 0x7f0e01ee;//2131624430
    public static final int icon_giftview_bag_empty = 0x7f0e01ef;//2131624431
    public static final int icon_giftview_more = 0x7f0e01f0;//2131624432
    public static final int icon_giftview_noble_open = 0x7f0e01f1;//2131624433
    public static final int icon_giftview_noble_right = 0x7f0e01f2;//2131624434
    public static final int icon_girl = 0x7f0e01f3;//2131624435
    public static final int icon_girl_pink = 0x7f0e01f5;//2131624437
    public static final int icon_give_diamonds = 0x7f0e01f7;//2131624439
    public static final int icon_give_phone_bill = 0x7f0e01f8;//2131624440
    public static final int icon_gold_medal_bg = 0x7f0e01fa;//2131624442
    public static final int icon_guessing_game = 0x7f0e0205;//2131624453
    public static final int icon_hang_up = 0x7f0e0214;//2131624468
    public static final int icon_head_level_show_charm = 0x7f0e0215;//2131624469
    public static final int icon_head_level_show_fortune = 0x7f0e0216;//2131624470
    public static final int icon_home_default = 0x7f0e021b;//2131624475
    public static final int icon_home_scroll_top = 0x7f0e021f;//2131624479
    public static final int icon_image_add = 0x7f0e0223;//2131624483
    public static final int icon_input_cancle = 0x7f0e0226;//2131624486
    public static final int icon_invitation_join_family_close = 0x7f0e022b;//2131624491
    public static final int icon_item_narrow_maincolor_down = 0x7f0e0230;//2131624496
    public static final int icon_item_narrow_maincolor_up = 0x7f0e0231;//2131624497
    public static final int icon_item_right = 0x7f0e0232;//2131624498
    public static final int icon_item_right_maincolor = 0x7f0e0233;//2131624499
    public static final int icon_item_video_play_bear = 0x7f0e0235;//2131624501
    public static final int icon_join_family_limit_close = 0x7f0e0238;//2131624504
    public static final int icon_join_family_limit_top = 0x7f0e0239;//2131624505
    public static final int icon_keyboard = 0x7f0e023a;//2131624506
    public static final int icon_keyboard_auth = 0x7f0e023b;//2131624507
    public static final int icon_keyboard_group = 0x7f0e023c;//2131624508
    /**
     * icon_level_bg has no numeric suffix while its siblings end in 2 and 3; the three are
     * consecutive at 0x23e, 0x23f and 0x240, so the unsuffixed one is the lowest.
     */
    public static final int icon_level_bg = 0x7f0e023e;//2131624510
    public static final int icon_level_bg2 = 0x7f0e023f;//2131624511
    public static final int icon_level_bg3 = 0x7f0e0240;//2131624512
    public static final int icon_level_dialog_close = 0x7f0e0241;//2131624513
    public static final int icon_level_diamond = 0x7f0e0242;//2131624514
    public static final int icon_level_icon = 0x7f0e0243;//2131624515
    public static final int icon_level_icon2 = 0x7f0e0244;//2131624516
    public static final int icon_level_up_close = 0x7f0e0245;//2131624517
    public static final int icon_lightening_normal = 0x7f0e0247;//2131624519
    public static final int icon_lightening_select = 0x7f0e0248;//2131624520
    public static final int icon_like_dynamic_remind_title = 0x7f0e0249;//2131624521
    /**
     * Fifty-one level icons with two-digit suffixes from 00 to 50 occupy an unbroken run, so
     * icon_live_level_NN = 0x7f0e0254 + NN. Worked: 50 is 0x32, and 0x254 + 0x32 = 0x286; 0x286 is
     * 646, and 2131623936 + 646 = 2131624582, matching the final entry. Adding a level above 50
     * would need its own field.
     */
    public static final int icon_live_level_00 = 0x7f0e0254;//2131624532
    public static final int icon_live_level_01 = 0x7f0e0255;//2131624533
    public static final int icon_live_level_02 = 0x7f0e0256;//2131624534
    public static final int icon_live_level_03 = 0x7f0e0257;//2131624535
    public static final int icon_live_level_04 = 0x7f0e0258;//2131624536
    public static final int icon_live_level_05 = 0x7f0e0259;//2131624537
    public static final int icon_live_level_06 = 0x7f0e025a;//2131624538
    public static final int icon_live_level_07 = 0x7f0e025b;//2131624539
    public static final int icon_live_level_08 = 0x7f0e025c;//2131624540
    public static final int icon_live_level_09 = 0x7f0e025d;//2131624541
    public static final int icon_live_level_10 = 0x7f0e025e;//2131624542
    public static final int icon_live_level_11 = 0x7f0e025f;//2131624543
    public static final int icon_live_level_12 = 0x7f0e0260;//2131624544
    public static final int icon_live_level_13 = 0x7f0e0261;//2131624545
    public static final int icon_live_level_14 = 0x7f0e0262;//2131624546
    public static final int icon_live_level_15 = 0x7f0e0263;//2131624547
    public static final int icon_live_level_16 = 0x7f0e0264;//2131624548
    public static final int icon_live_level_17 = 0x7f0e0265;//2131624549
    public static final int icon_live_level_18 = 0x7f0e0266;//2131624550
    public static final int icon_live_level_19 = 0x7f0e0267;//2131624551
    public static final int icon_live_level_20 = 0x7f0e0268;//2131624552
    public static final int icon_live_level_21 = 0x7f0e0269;//2131624553
    public static final int icon_live_level_22 = 0x7f0e026a;//2131624554
    public static final int icon_live_level_23 = 0x7f0e026b;//2131624555
    public static final int icon_live_level_24 = 0x7f0e026c;//2131624556
    public static final int icon_live_level_25 = 0x7f0e026d;//2131624557
    public static final int icon_live_level_26 = 0x7f0e026e;//2131624558
    public static final int icon_live_level_27 = 0x7f0e026f;//2131624559
    public static final int icon_live_level_28 = 0x7f0e0270;//2131624560
    public static final int icon_live_level_29 = 0x7f0e0271;//2131624561
    public static final int icon_live_level_30 = 0x7f0e0272;//2131624562
    public static final int icon_live_level_31 = 0x7f0e0273;//2131624563
    public static final int icon_live_level_32 = 0x7f0e0274;//2131624564
    public static final int icon_live_level_33 = 0x7f0e0275;//2131624565
    public static final int icon_live_level_34 = 0x7f0e0276;//2131624566
    public static final int icon_live_level_35 = 0x7f0e0277;//2131624567
    public static final int icon_live_level_36 = 0x7f0e0278;//2131624568
    public static final int icon_live_level_37 = 0x7f0e0279;//2131624569
    public static final int icon_live_level_38 = 0x7f0e027a;//2131624570
    public static final int icon_live_level_39 = 0x7f0e027b;//2131624571
    public static final int icon_live_level_40 = 0x7f0e027c;//2131624572
    public static final int icon_live_level_41 = 0x7f0e027d;//2131624573
    public static final int icon_live_level_42 = 0x7f0e027e;//2131624574
    public static final int icon_live_level_43 = 0x7f0e027f;//2131624575
    public static final int icon_live_level_44 = 0x7f0e0280;//2131624576
    public static final int icon_live_level_45 = 0x7f0e0281;//2131624577
    public static final int icon_live_level_46 = 0x7f0e0282;//2131624578
    public static final int icon_live_level_47 = 0x7f0e0283;//2131624579
    public static final int icon_live_level_48 = 0x7f0e0284;//2131624580
    public static final int icon_live_level_49 = 0x7f0e0285;//2131624581
    public static final int icon_live_level_50 = 0x7f0e0286;//2131624582
    /**
     * Same layout as the fortune level set: backgrounds 01 to 10 at 0x294 to 0x29d, then
     * foregrounds 01 to 10 at 0x29e to 0x2a7. So icon_live_lv_fg_NN = 0x7f0e029d + NN; for
     * example, fg_10 is 0x2a7, or 2131624615.
     */
    public static final int icon_live_lv_bg_01 = 0x7f0e0294;//2131624596
    public static final int icon_live_lv_bg_02 = 0x7f0e0295;//2131624597
    public static final int icon_live_lv_bg_03 = 0x7f0e0296;//2131624598
    public static final int icon_live_lv_bg_04 = 0x7f0e0297;//2131624599
    public static final int icon_live_lv_bg_05 = 0x7f0e0298;//2131624600
    public static final int icon_live_lv_bg_06 = 0x7f0e0299;//2131624601
    public static final int icon_live_lv_bg_07 = 0x7f0e029a;//2131624602
    public static final int icon_live_lv_bg_08 = 0x7f0e029b;//2131624603
    public static final int icon_live_lv_bg_09 = 0x7f0e029c;//2131624604
    public static final int icon_live_lv_bg_10 = 0x7f0e029d;//2131624605
    public static final int icon_live_lv_fg_01 = 0x7f0e029e;//2131624606
    public static final int icon_live_lv_fg_02 = 0x7f0e029f;//2131624607
    public static final int icon_live_lv_fg_03 = 0x7f0e02a0;//2131624608
    public static final int icon_live_lv_fg_04 = 0x7f0e02a1;//2131624609
    public static final int icon_live_lv_fg_05 = 0x7f0e02a2;//2131624610
    public static final int icon_live_lv_fg_06 = 0x7f0e02a3;//2131624611
    public static final int icon_live_lv_fg_07 = 0x7f0e02a4;//2131624612
    public static final int icon_live_lv_fg_08 = 0x7f0e02a5;//2131624613
    public static final int icon_live_lv_fg_09 = 0x7f0e02a6;//2131624614
    public static final int icon_live_lv_fg_10 = 0x7f0e02a7;//2131624615
    /**
     * The spelling "liveing" in these two names is the field name to use; the pair is consecutive
     * at 0x2be and 0x2bf.
     */
    public static final int icon_liveing_home = 0x7f0e02be;//2131624638
    public static final int icon_liveing_status = 0x7f0e02bf;//2131624639
    public static final int icon_login_phone = 0x7f0e02cc;//2131624652
    public static final int icon_love_flower_close = 0x7f0e02d1;//2131624657
    public static final int icon_main_auth = 0x7f0e02d8;//2131624664
    public static final int icon_main_auth_person = 0x7f0e02da;//2131624666
    public static final int icon_main_location = 0x7f0e02dd;//2131624669
    public static final int icon_main_text_bg = 0x7f0e02de;//2131624670
    /**
     * The spelling icon_manger is used here as given, with its empty variant at the next value,
     * 0x2e0.
     */
    public static final int icon_manger = 0x7f0e02df;//2131624671
    public static final int icon_manger_empty = 0x7f0e02e0;//2131624672
    public static final int icon_matching_online_bg = 0x7f0e02e1;//2131624673
    public static final int icon_medal_detail_close = 0x7f0e02e5;//2131624677
    public static final int icon_medal_detail_top_bg = 0x7f0e02e6;//2131624678
    public static final int icon_medal_example = 0x7f0e02e7;//2131624679
    public static final int icon_medal_light_up = 0x7f0e02e8;//2131624680
    public static final int icon_menu = 0x7f0e02eb;//2131624683
    public static final int icon_min_audio_tip = 0x7f0e02f8;//2131624696
    public static final int icon_money_right = 0x7f0e02fa;//2131624698
    public static final int icon_more_kiwi = 0x7f0e02fb;//2131624699
    public static final int icon_more_payset = 0x7f0e02fc;//2131624700
    /**
     * Message bubble left and right variants are adjacent per rank (duke, eight, king, marquis,
     * monarch), with left first. The plain icon_msg_bubble_left (0x304) sits between king and
     * marquis because of its spelling, and the plain right variant sits at 0x309.
     */
    public static final int icon_msg_bubble_duke_left = 0x7f0e02fd;//2131624701
    public static final int icon_msg_bubble_duke_right = 0x7f0e02fe;//2131624702
    public static final int icon_msg_bubble_eight_left = 0x7f0e02ff;//2131624703
    public static final int icon_msg_bubble_eight_right = 0x7f0e0300;//2131624704
    public static final int icon_msg_bubble_gift_right = 0x7f0e0301;//2131624705
    public static final int icon_msg_bubble_king_left = 0x7f0e0302;//2131624706
    public static final int icon_msg_bubble_king_right = 0x7f0e0303;//2131624707
    public static final int icon_msg_bubble_left = 0x7f0e0304;//2131624708
    public static final int icon_msg_bubble_marquis_left = 0x7f0e0305;//2131624709
    public static final int icon_msg_bubble_marquis_right = 0x7f0e0306;//2131624710
    public static final int icon_msg_bubble_monarch_left = 0x7f0e0307;//2131624711
    public static final int icon_msg_bubble_monarch_right = 0x7f0e0308;//2131624712
    public static final int icon_msg_bubble_right = 0x7f0e0309;//2131624713
    public static final int icon_msg_bubble_right_white = 0x7f0e030a;//2131624714
    public static final int icon_nearby = 0x7f0e0317;//2131624727
    public static final int icon_nearby_open_location_cancel = 0x7f0e0319;//2131624729
    public static final int icon_new_user_t = 0x7f0e031a;//2131624730
    /**
     * Eight noble icons with zero-padded suffixes are consecutive: icon_noble_0N = 0x7f0e031b + N,
     * so icon_noble_01 is 0x31c (2131624732) and icon_noble_08 is 0x323 (2131624739).
     */
    public static final int icon_noble_01 = 0x7f0e031c;//2131624732
    public static final int icon_noble_02 = 0x7f0e031d;//2131624733
    public static final int icon_noble_03 = 0x7f0e031e;//2131624734
    public static final int icon_noble_04 = 0x7f0e031f;//2131624735
    public static final int icon_noble_05 = 0x7f0e0320;//2131624736
    public static final int icon_noble_06 = 0x7f0e0321;//2131624737
    public static final int icon_noble_07 = 0x7f0e0322;//2131624738
    public static final int icon_noble_08 = 0x7f0e0323;//2131624739
    public static final int icon_noble_level = 0x7f0e0324;//2131624740
    public static final int icon_noble_medal_go_to_live = 0x7f0e0325;//2131624741
    public static final int icon_noble_medal_up_to = 0x7f0e0326;//2131624742
    public static final int icon_noble_small = 0x7f0e0327;//2131624743
    public static final int icon_online_matching_close = 0x7f0e032a;//2131624746
    public static final int icon_open_red_packet = 0x7f0e032b;//2131624747
    /**
     * Packet normal and select are consecutive at 0x333 and 0x334; the two kiwi page icons that
     * follow repeat the same normal-then-select order.
     */
    public static final int icon_packet_normal = 0x7f0e0333;//2131624755
    public static final int icon_packet_select = 0x7f0e0334;//2131624756
    public static final int icon_page_normal_kiwi = 0x7f0e0335;//2131624757
    public static final int icon_page_select_kiwi = 0x7f0e0336;//2131624758
    public static final int icon_permission_title_bg = 0x7f0e0338;//2131624760
    public static final int icon_person_bg = 0x7f0e0339;//2131624761
    public static final int icon_pop_bg = 0x7f0e0351;//2131624785
    public static final int icon_popwin_top_image = 0x7f0e0352;//2131624786
    public static final int icon_present_title_bg = 0x7f0e0354;//2131624788
    public static final int icon_preview_accost_kiwi = 0x7f0e0355;//2131624789
    public static final int icon_preview_like_select = 0x7f0e0356;//2131624790
    public static final int icon_preview_like_unselect = 0x7f0e0357;//2131624791
    public static final int icon_product_select = 0x7f0e0359;//2131624793
    public static final int icon_question_gray = 0x7f0e035d;//2131624797
    public static final int icon_quik_common_words_send = 0x7f0e035f;//2131624799
    public static final int icon_rab_close = 0x7f0e0360;//2131624800
    public static final int icon_ranking_empty = 0x7f0e0364;//2131624804
    /**
     * The ranking icons one, three and two come in spelling order, so icon_ranking_two (0x367) is
     * higher than icon_ranking_three (0x366).
     */
    public static final int icon_ranking_one = 0x7f0e0365;//2131624805
    public static final int icon_ranking_three = 0x7f0e0366;//2131624806
    public static final int icon_ranking_two = 0x7f0e0367;//2131624807
    public static final int icon_real_name = 0x7f0e0368;//2131624808
    public static final int icon_real_person = 0x7f0e036b;//2131624811
    public static final int icon_received_new_message = 0x7f0e036f;//2131624815
    public static final int icon_recharge_commen_close = 0x7f0e0370;//2131624816
    public static final int icon_recharge_diamonds_close = 0x7f0e0371;//2131624817
    public static final int icon_recorder = 0x7f0e0373;//2131624819
    public static final int icon_red_packet_bg = 0x7f0e0375;//2131624821
    public static final int icon_red_packet_bg_two = 0x7f0e0376;//2131624822
    public static final int icon_red_packet_expired = 0x7f0e0377;//2131624823
    public static final int icon_red_packet_open_bg = 0x7f0e0378;//2131624824
    public static final int icon_red_packet_sb = 0x7f0e037b;//2131624827
    /**
     * The name icon_red_packet_sb_gary is used exactly as spelled; it sits one above
     * icon_red_packet_sb.
     */
    public static final int icon_red_packet_sb_gary = 0x7f0e037c;//2131624828
    public static final int icon_red_packet_timeout_bg = 0x7f0e037d;//2131624829
    public static final int icon_redness_normal = 0x7f0e037e;//2131624830
    public static final int icon_redness_select = 0x7f0e037f;//2131624831
    public static final int icon_redpacket_rain_start_bg = 0x7f0e0384;//2131624836
    public static final int icon_refresh = 0x7f0e0387;//2131624839
    public static final int icon_refresh_say_hello_view = 0x7f0e0388;//2131624840
    public static final int icon_report = 0x7f0e0389;//2131624841
    public static final int icon_resend = 0x7f0e038c;//2131624844
    public static final int icon_right_white = 0x7f0e038f;//2131624847
    public static final int icon_room_close_pk = 0x7f0e0396;//2131624854
    public static final int icon_room_open_pk = 0x7f0e0399;//2131624857
    public static final int icon_room_pk_record = 0x7f0e039a;//2131624858
    public static final int icon_say_hello_hi = 0x7f0e039d;//2131624861
    public static final int icon_say_hello_hi_two = 0x7f0e039e;//2131624862
    public static final int icon_say_hello_location = 0x7f0e039f;//2131624863
    public static final int icon_search = 0x7f0e03a0;//2131624864
    public static final int icon_select_number_normal = 0x7f0e03a5;//2131624869
    public static final int icon_select_number_unselect = 0x7f0e03a6;//2131624870
    public static final int icon_send = 0x7f0e03aa;//2131624874
    public static final int icon_send_auth = 0x7f0e03ab;//2131624875
    public static final int icon_send_redpacket = 0x7f0e03ad;//2131624877
    public static final int icon_show_effect_bg = 0x7f0e03b8;//2131624888
    public static final int icon_show_tease = 0x7f0e03ba;//2131624890
    public static final int icon_sign_in_close = 0x7f0e03bb;//2131624891
    public static final int icon_sign_succeed = 0x7f0e03bc;//2131624892
    public static final int icon_sign_success_top_title = 0x7f0e03bd;//2131624893
    public static final int icon_sign_tag = 0x7f0e03be;//2131624894
    public static final int icon_sign_tag_normal = 0x7f0e03bf;//2131624895
    public static final int icon_silver_medal_bg = 0x7f0e03c0;//2131624896
    public static final int icon_single_gift_close = 0x7f0e03c1;//2131624897
    public static final int icon_single_gift_down = 0x7f0e03c2;//2131624898
    public static final int icon_single_gift_up = 0x7f0e03c3;//2131624899
    public static final int icon_single_send_gift_title = 0x7f0e03c4;//2131624900
    public static final int icon_smoothness_normal = 0x7f0e03c5;//2131624901
    public static final int icon_smoothness_select = 0x7f0e03c6;//2131624902
    /**
     * The left sound frames each have a white variant interleaved, so icon_sound_left_n is
     * 0x7f0e03c5 + 2n (1 gives 0x3c7, 2 gives 0x3c9). The right frames have no white variant and
     * are plainly consecutive from 0x3cd, so right_n is 0x7f0e03cc + n.
     */
    public static final int icon_sound_left_1 = 0x7f0e03c7;//2131624903
    public static final int icon_sound_left_1_white = 0x7f0e03c8;//2131624904
    public static final int icon_sound_left_2 = 0x7f0e03c9;//2131624905
    public static final int icon_sound_left_2_white = 0x7f0e03ca;//2131624906
    public static final int icon_sound_left_3 = 0x7f0e03cb;//2131624907
    public static final int icon_sound_left_3_white = 0x7f0e03cc;//2131624908
    public static final int icon_sound_right_1 = 0x7f0e03cd;//2131624909
    public static final int icon_sound_right_2 = 0x7f0e03ce;//2131624910
    public static final int icon_sound_right_3 = 0x7f0e03cf;//2131624911
    public static final int icon_speaker_nomal = 0x7f0e03d0;//2131624912
    public static final int icon_speaker_select = 0x7f0e03d1;//2131624913
    public static final int icon_speed_dating = 0x7f0e03d3;//2131624915
    /**
     * The four status icons busy, leave, not_disturb and online are consecutive at 0x3db to 0x3de,
     * in spelling order.
     */
    public static final int icon_status_busy = 0x7f0e03db;//2131624923
    public static final int icon_status_leave = 0x7f0e03dc;//2131624924
    public static final int icon_status_not_disturb = 0x7f0e03dd;//2131624925
    public static final int icon_status_online = 0x7f0e03de;//2131624926
    public static final int icon_svga_topic = 0x7f0e03e0;//2131624928
    public static final int icon_switch_camera = 0x7f0e03e1;//2131624929
    /**
     * The spelling icon_task_loding is kept; the four task entries are consecutive at 0x3ee to
     * 0x3f1.
     */
    public static final int icon_task_loding = 0x7f0e03ee;//2131624942
    public static final int icon_task_normal = 0x7f0e03ef;//2131624943
    public static final int icon_task_page_title = 0x7f0e03f0;//2131624944
    public static final int icon_task_success = 0x7f0e03f1;//2131624945
    public static final int icon_test = 0x7f0e03fc;//2131624956
    public static final int icon_third_login = 0x7f0e03fd;//2131624957
    public static final int icon_throw_ball_close_select = 0x7f0e03fe;//2131624958
    public static final int icon_throw_ball_close_unselect = 0x7f0e03ff;//2131624959
    public static final int icon_timeout_hangup = 0x7f0e0402;//2131624962
    public static final int icon_tippopu_close = 0x7f0e0403;//2131624963
    public static final int icon_tippopu_close_new = 0x7f0e0404;//2131624964
    public static final int icon_title_back = 0x7f0e0405;//2131624965
    public static final int icon_to_chat_message = 0x7f0e0406;//2131624966
    public static final int icon_today_fate_accost_normal = 0x7f0e0408;//2131624968
    public static final int icon_today_fate_accost_select = 0x7f0e0409;//2131624969
    public static final int icon_today_fate_normal = 0x7f0e040a;//2131624970
    public static final int icon_today_fate_select = 0x7f0e040b;//2131624971
    public static final int icon_top_add = 0x7f0e040c;//2131624972
    public static final int icon_top_call = 0x7f0e040e;//2131624974
    public static final int icon_top_camera = 0x7f0e040f;//2131624975
    public static final int icon_top_camera_auth = 0x7f0e0410;//2131624976
    public static final int icon_top_close = 0x7f0e0411;//2131624977
    public static final int icon_top_emoticon = 0x7f0e0412;//2131624978
    public static final int icon_top_gift = 0x7f0e0413;//2131624979
    public static final int icon_top_image = 0x7f0e0414;//2131624980
    public static final int icon_top_image_auth = 0x7f0e0415;//2131624981
    public static final int icon_tv_luck = 0x7f0e041f;//2131624991
    public static final int icon_uncheck = 0x7f0e0422;//2131624994
    public static final int icon_update_version_close = 0x7f0e0423;//2131624995
    public static final int icon_user_datails_medal_bg = 0x7f0e042b;//2131625003
    public static final int icon_user_detail_back_kiwi = 0x7f0e042c;//2131625004
    public static final int icon_user_detail_bottom_follow_kiwi = 0x7f0e042d;//2131625005
    public static final int icon_user_detail_bottom_gift_kiwi = 0x7f0e042e;//2131625006
    public static final int icon_user_detail_location_kiwi = 0x7f0e042f;//2131625007
    public static final int icon_user_detail_right_top_more_kiwi = 0x7f0e0430;//2131625008
    /**
     * icon_userdetail_level_20 and icon_userdetail_level_bg_20 are adjacent, at 0x437 and 0x438.
     * They are separate from the icon_live_level run, so a level number does not map into both
     * sets by one offset.
     */
    public static final int icon_userdetail_level_20 = 0x7f0e0437;//2131625015
    public static final int icon_userdetail_level_bg_20 = 0x7f0e0438;//2131625016
    public static final int icon_userdetail_msg_kiwi = 0x7f0e0439;//2131625017
    public static final int icon_userdetail_voice_record_kiwi = 0x7f0e043c;//2131625020
    public static final int icon_userdetail_voice_start_kiwi = 0x7f0e043d;//2131625021
    public static final int icon_userdetail_voice_stop_kiwi = 0x7f0e043e;//2131625022
    public static final int icon_verify_code = 0x7f0e0441;//2131625025
    public static final int icon_video_dialog_beauty = 0x7f0e0444;//2131625028
    public static final int icon_video_dialog_close = 0x7f0e0445;//2131625029
    public static final int icon_video_dialog_close_au = 0x7f0e0446;//2131625030
    public static final int icon_video_mute = 0x7f0e044a;//2131625034
    public static final int icon_video_mute_normal = 0x7f0e044b;//2131625035
    public static final int icon_video_mute_select = 0x7f0e044c;//2131625036
    public static final int icon_video_smallcover_bg = 0x7f0e044d;//2131625037
    public static final int icon_video_smallcover_center = 0x7f0e044e;//2131625038
    public static final int icon_vip_gift_normal = 0x7f0e0454;//2131625044
    public static final int icon_vip_gift_select = 0x7f0e0455;//2131625045
    public static final int icon_voice = 0x7f0e0457;//2131625047
    public static final int icon_voice_auth = 0x7f0e0458;//2131625048
    public static final int icon_voice_cancel = 0x7f0e0459;//2131625049
    public static final int icon_voice_done = 0x7f0e045a;//2131625050
    public static final int icon_voice_hello_normal = 0x7f0e045d;//2131625053
    public static final int icon_voice_hello_select = 0x7f0e045e;//2131625054
    /**
     * The voice level icons use word numbers in spelling order: five 0x45f, four 0x460, one 0x461,
     * seven 0x462, six 0x463, three 0x464, two 0x465. So icon_voice_level_one is 2131625057, not
     * the lowest value in the group.
     */
    public static final int icon_voice_level_five = 0x7f0e045f;//2131625055
    public static final int icon_voice_level_four = 0x7f0e0460;//2131625056
    public static final int icon_voice_level_one = 0x7f0e0461;//2131625057
    public static final int icon_voice_level_seven = 0x7f0e0462;//2131625058
    public static final int icon_voice_level_six = 0x7f0e0463;//2131625059
    public static final int icon_voice_level_three = 0x7f0e0464;//2131625060
    public static final int icon_voice_level_two = 0x7f0e0465;//2131625061
    public static final int icon_voice_like_kiwi = 0x7f0e0466;//2131625062
    public static final int icon_voice_pause = 0x7f0e0467;//2131625063
    public static final int icon_voice_play = 0x7f0e0468;//2131625064
    /**
     * The two voice record pour triangle entries differ only by _precancel and are adjacent (0x46f
     * and 0x470); the cancel pair just above is also adjacent.
     */
    public static final int icon_voice_record_cancel_select = 0x7f0e046c;//2131625068
    public static final int icon_voice_record_cancel_z = 0x7f0e046d;//2131625069
    public static final int icon_voice_record_horn = 0x7f0e046e;//2131625070
    public static final int icon_voice_record_pour_triangle = 0x7f0e046f;//2131625071
    public static final int icon_voice_record_pour_triangle_precancel = 0x7f0e0470;//2131625072
    public static final int icon_voice_reload = 0x7f0e0471;//2131625073
    public static final int icon_voice_room_category_at = 0x7f0e0473;//2131625075
    public static final int icon_voice_room_category_chat = 0x7f0e0474;//2131625076
    public static final int icon_voice_room_category_close_mic = 0x7f0e0475;//2131625077
    public static final int icon_voice_room_category_down_mic = 0x7f0e0476;//2131625078
    public static final int icon_voice_room_category_gift = 0x7f0e0477;//2131625079
    public static final int icon_voice_room_category_open_mic = 0x7f0e0478;//2131625080
    public static final int icon_voice_room_category_up_mic = 0x7f0e0479;//2131625081
    public static final int icon_voice_start = 0x7f0e0483;//2131625091
    public static final int icon_voice_stop = 0x7f0e0484;//2131625092
    public static final int icon_voice_to_short = 0x7f0e0485;//2131625093
    public static final int icon_voice_unlike_kiwi = 0x7f0e0486;//2131625094
    public static final int icon_weixin_login = 0x7f0e04a1;//2131625121
    public static final int icon_weixinpay = 0x7f0e04a2;//2131625122
    public static final int icon_ws_warning = 0x7f0e04bb;//2131625147
    /**
     * The spelling iocn_voice_room_status is the field's real name; it sorts after every "icon_"
     * name, so its value is 0x4d8, above the whole icon block.
     */
    public static final int iocn_voice_room_status = 0x7f0e04d8;//2131625176
    public static final int ios_thumb_disable = 0x7f0e04d9;//2131625177
    public static final int ios_thumb_disable_barrage = 0x7f0e04da;//2131625178
    public static final int ios_thumb_disable_top = 0x7f0e04db;//2131625179
    public static final int login_checkbox_checked_bg = 0x7f0e04dc;//2131625180
    public static final int login_checkbox_uncheck_bg = 0x7f0e04dd;//2131625181
    public static final int net_error = 0x7f0e04df;//2131625183
    public static final int percent_wave = 0x7f0e04e0;//2131625184
    /**
     * The pop entries come as normal/pressed pairs in the order first, last, middle, single, so
     * each pressed value is its normal value plus one. For example, pop_middle_normal is 0x4e6 and
     * pop_middle_pressed is 0x4e7.
     */
    public static final int pop_first_normal = 0x7f0e04e2;//2131625186
    public static final int pop_first_pressed = 0x7f0e04e3;//2131625187
    public static final int pop_last_normal = 0x7f0e04e4;//2131625188
    public static final int pop_last_pressed = 0x7f0e04e5;//2131625189
    public static final int pop_middle_normal = 0x7f0e04e6;//2131625190
    public static final int pop_middle_pressed = 0x7f0e04e7;//2131625191
    public static final int pop_single_normal = 0x7f0e04e8;//2131625192
    public static final int pop_single_pressed = 0x7f0e04e9;//2131625193
    public static final int refresh = 0x7f0e04ea;//2131625194
    /**
     * Spinner frames use unpadded numbers and are ordered as strings, so 10 and 11 sort between 1
     * and 2: spinner_0 0x4eb, spinner_1 0x4ec, spinner_10 0x4ed (2131625197), spinner_11 0x4ee,
     * spinner_2 0x4ef, up to spinner_9 0x4f6. Stepping through frames by value therefore does not
     * follow frame number.
     */
    public static final int spinner_0 = 0x7f0e04eb;//2131625195
    public static final int spinner_1 = 0x7f0e04ec;//2131625196
    public static final int spinner_10 = 0x7f0e04ed;//2131625197
    public static final int spinner_11 = 0x7f0e04ee;//2131625198
    public static final int spinner_2 = 0x7f0e04ef;//2131625199
    public static final int spinner_3 = 0x7f0e04f0;//2131625200
    public static final int spinner_4 = 0x7f0e04f1;//2131625201
    public static final int spinner_5 = 0x7f0e04f2;//2131625202
    public static final int spinner_6 = 0x7f0e04f3;//2131625203
    public static final int spinner_7 = 0x7f0e04f4;//2131625204
    public static final int spinner_8 = 0x7f0e04f5;//2131625205
    public static final int spinner_9 = 0x7f0e04f6;//2131625206
    /**
     * The highest value here: 0x4f8 is 1272, and 2131623936 + 1272 = 2131625208.
     */
    public static final int title_bg_black = 0x7f0e04f8;//2131625208

    static {
        // Runs once, when the class is initialized, and is the only assignment a blank final
        // static field may receive. Until it completes, code running inside this class's own
        // initialization would see this field as 0, though no such code appears here. 0x13e is
        // 318, giving 2131624254, the value noted on the declaration.
        icon_default_avatar = 0x7f0e013e;
    }

    /**
     * The private, empty constructor prevents instances from being created; together with the
     * final modifier, this leaves the static fields as the class's entire surface.
     */
    private R$mipmap() {
    }
}
