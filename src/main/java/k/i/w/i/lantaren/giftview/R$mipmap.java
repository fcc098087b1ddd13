/*
 * Holds integer identifiers for image resources, one public static final int per image name, in a
 * class that cannot be instantiated. Nothing here loads, checks or computes anything. The values
 * only sit here for other code to read by name. Most fields are constant expressions that the Java
 * compiler may copy straight into the classes that read them. A few are assigned in static blocks
 * instead, so readers of those fetch the value from this class when it runs.
 */
package k.i.w.i.lantaren.giftview;

/**
 * The class is final and has only a private constructor, so it works purely as a namespace for the
 * constants below.
 */
public final class R$mipmap {
  /**
   * Names are listed in text sort order, and their values rise strictly along the list, with gaps
   * in places. So a value's position follows from its name.
   */
  public static final int audio_play_placeholder=0x7f0e0004;
  public static final int bg_chat_red_packet_left_normal=0x7f0e0014;
  public static final int bg_chat_red_packet_left_select=0x7f0e0015;
  public static final int bg_chat_red_packet_right_normal=0x7f0e0016;
  public static final int bg_chat_red_packet_right_select=0x7f0e0017;
  public static final int bg_exit=0x7f0e001e;
  public static final int bg_exit_dialog_avatar=0x7f0e001f;
  public static final int bg_exit_no_msg=0x7f0e0020;
  /**
   * This field is assigned in a static block, not inline, so under Java rules it is not a constant
   * variable. Other classes read it from here at run time instead of holding a copied literal. It
   * also cannot be used as a switch case label or an annotation value.
   */
  public static final int bg_gift_customtag;
  static {
    // A blank final must be assigned exactly once in a static initializer, or the class does not
    // compile. Removing or duplicating this assignment is therefore a build error, not a silent
    // change.
    bg_gift_customtag=0x7f0e002a;
  }
  public static final int bg_gift_naming=0x7f0e002b;
  public static final int bg_giftview_banner_noble=0x7f0e002c;
  public static final int bg_grab_ball=0x7f0e002d;
  public static final int bg_launcher=0x7f0e0033;
  public static final int bg_rab_ball=0x7f0e004e;
  public static final int bg_throw_ball=0x7f0e0064;
  public static final int bg_update_version_head=0x7f0e006c;
  public static final int bg_user_category_eight=0x7f0e006d;
  public static final int bg_user_category_five=0x7f0e006e;
  public static final int bg_user_category_four=0x7f0e006f;
  public static final int bg_user_category_one=0x7f0e0070;
  public static final int bg_user_category_seven=0x7f0e0071;
  public static final int bg_user_category_six=0x7f0e0072;
  public static final int bg_user_category_three=0x7f0e0073;
  public static final int bg_user_category_two=0x7f0e0074;
  public static final int close_icon_white=0x7f0e008a;
  public static final int emperor_2=0x7f0e008e;
  public static final int ic_launcher=0x7f0e0098;
  public static final int icon_avatar_error_four=0x7f0e00d0;
  public static final int icon_avatar_error_one=0x7f0e00d1;
  public static final int icon_avatar_error_three=0x7f0e00d2;
  public static final int icon_avatar_error_two=0x7f0e00d3;
  public static final int icon_back_black=0x7f0e00d4;
  public static final int icon_back_white=0x7f0e00d7;
  public static final int icon_camera_open=0x7f0e00f8;
  public static final int icon_chat_red_packet_received=0x7f0e0111;
  public static final int icon_chat_red_packet_unreceived=0x7f0e0112;
  public static final int icon_circle_avatar_default=0x7f0e011e;
  /**
   * Because this value is read at run time, changing the number here reaches callers without
   * recompiling them. Changing an inline constant does not reach classes that already copied the
   * old literal.
   */
  public static final int icon_default_avatar;
  static {
    icon_default_avatar=0x7f0e013e;
  }
  public static final int icon_default_avatar_woman=0x7f0e013f;
  public static final int icon_dialog_bottom_close=0x7f0e0147;
  public static final int icon_dialog_close=0x7f0e0148;
  public static final int icon_dialog_throwball=0x7f0e014f;
  public static final int icon_dialog_upload_avatar=0x7f0e0151;
  public static final int icon_diamonds=0x7f0e0155;
  public static final int icon_diamonds_alpha=0x7f0e0156;
  public static final int icon_diamonds_p=0x7f0e0157;
  public static final int icon_exit_icon=0x7f0e0188;
  /**
   * The ten backgrounds 01 to 10 have consecutive values. The ten foregrounds below continue the
   * run without a gap: bg_10 is one below fg_01.
   */
  public static final int icon_fortune_lv_bg_01=0x7f0e01be;
  public static final int icon_fortune_lv_bg_02=0x7f0e01bf;
  public static final int icon_fortune_lv_bg_03=0x7f0e01c0;
  public static final int icon_fortune_lv_bg_04=0x7f0e01c1;
  public static final int icon_fortune_lv_bg_05=0x7f0e01c2;
  public static final int icon_fortune_lv_bg_06=0x7f0e01c3;
  public static final int icon_fortune_lv_bg_07=0x7f0e01c4;
  public static final int icon_fortune_lv_bg_08=0x7f0e01c5;
  public static final int icon_fortune_lv_bg_09=0x7f0e01c6;
  public static final int icon_fortune_lv_bg_10=0x7f0e01c7;
  public static final int icon_fortune_lv_fg_01=0x7f0e01c8;
  public static final int icon_fortune_lv_fg_02=0x7f0e01c9;
  public static final int icon_fortune_lv_fg_03=0x7f0e01ca;
  public static final int icon_fortune_lv_fg_04=0x7f0e01cb;
  public static final int icon_fortune_lv_fg_05=0x7f0e01cc;
  public static final int icon_fortune_lv_fg_06=0x7f0e01cd;
  public static final int icon_fortune_lv_fg_07=0x7f0e01ce;
  public static final int icon_fortune_lv_fg_08=0x7f0e01cf;
  public static final int icon_fortune_lv_fg_09=0x7f0e01d0;
  public static final int icon_fortune_lv_fg_10=0x7f0e01d1;
  public static final int icon_general_dialog_check_normal=0x7f0e01dc;
  public static final int icon_general_dialog_check_select=0x7f0e01dd;
  public static final int icon_general_dialog_close=0x7f0e01de;
  /**
   * This is the same static-block form as above. The select variant below sits at the next value,
   * one above normal.
   */
  public static final int icon_general_gift_normal;
  static {
    icon_general_gift_normal=0x7f0e01df;
  }
  public static final int icon_general_gift_select;
  static {
    icon_general_gift_select=0x7f0e01e0;
  }
  public static final int icon_gift_all_select=0x7f0e01e1;
  public static final int icon_gift_all_select_cancle=0x7f0e01e2;
  public static final int icon_gift_all_select_mic;
  static {
    icon_gift_all_select_mic=0x7f0e01e3;
  }
  public static final int icon_gift_default=0x7f0e01e4;
  public static final int icon_gift_item_select_bg;
  static {
    icon_gift_item_select_bg=0x7f0e01e5;
  }
  public static final int icon_gift_type_normal=0x7f0e01e8;
  public static final int icon_gift_type_select=0x7f0e01e9;
  public static final int icon_gift_view_all_users=0x7f0e01ea;
  public static final int icon_gift_vip_tag=0x7f0e01eb;
  public static final int icon_giftview_bag_empty=0x7f0e01ef;
  /**
   * Reading any field that is not a constant, like this one, triggers initialization of the whole
   * class. That runs every static block in text order. No block depends on another, so the order
   * does not change any value.
   */
  public static final int icon_giftview_more;
  static {
    icon_giftview_more=0x7f0e01f0;
  }
  public static final int icon_giftview_noble_open=0x7f0e01f1;
  public static final int icon_giftview_noble_right=0x7f0e01f2;
  public static final int icon_home_scroll_top=0x7f0e021f;
  public static final int icon_level_bg=0x7f0e023e;
  public static final int icon_level_bg2=0x7f0e023f;
  public static final int icon_level_bg3=0x7f0e0240;
  public static final int icon_level_icon=0x7f0e0243;
  public static final int icon_level_icon2=0x7f0e0244;
  /**
   * Values run without gaps from icon_live_level_00 to icon_live_level_50. For levels 0 to 50, the
   * identifier equals icon_live_level_00 plus the level: 12 added to the value for 00 gives the
   * value of icon_live_level_12. No entry exists past 50.
   */
  public static final int icon_live_level_00=0x7f0e0254;
  public static final int icon_live_level_01=0x7f0e0255;
  public static final int icon_live_level_02=0x7f0e0256;
  public static final int icon_live_level_03=0x7f0e0257;
  public static final int icon_live_level_04=0x7f0e0258;
  public static final int icon_live_level_05=0x7f0e0259;
  public static final int icon_live_level_06=0x7f0e025a;
  public static final int icon_live_level_07=0x7f0e025b;
  public static final int icon_live_level_08=0x7f0e025c;
  public static final int icon_live_level_09=0x7f0e025d;
  public static final int icon_live_level_10=0x7f0e025e;
  public static final int icon_live_level_11=0x7f0e025f;
  public static final int icon_live_level_12=0x7f0e0260;
  public static final int icon_live_level_13=0x7f0e0261;
  public static final int icon_live_level_14=0x7f0e0262;
  public static final int icon_live_level_15=0x7f0e0263;
  public static final int icon_live_level_16=0x7f0e0264;
  public static final int icon_live_level_17=0x7f0e0265;
  public static final int icon_live_level_18=0x7f0e0266;
  public static final int icon_live_level_19=0x7f0e0267;
  public static final int icon_live_level_20=0x7f0e0268;
  public static final int icon_live_level_21=0x7f0e0269;
  public static final int icon_live_level_22=0x7f0e026a;
  public static final int icon_live_level_23=0x7f0e026b;
  public static final int icon_live_level_24=0x7f0e026c;
  public static final int icon_live_level_25=0x7f0e026d;
  public static final int icon_live_level_26=0x7f0e026e;
  public static final int icon_live_level_27=0x7f0e026f;
  public static final int icon_live_level_28=0x7f0e0270;
  public static final int icon_live_level_29=0x7f0e0271;
  public static final int icon_live_level_30=0x7f0e0272;
  public static final int icon_live_level_31=0x7f0e0273;
  public static final int icon_live_level_32=0x7f0e0274;
  public static final int icon_live_level_33=0x7f0e0275;
  public static final int icon_live_level_34=0x7f0e0276;
  public static final int icon_live_level_35=0x7f0e0277;
  public static final int icon_live_level_36=0x7f0e0278;
  public static final int icon_live_level_37=0x7f0e0279;
  public static final int icon_live_level_38=0x7f0e027a;
  public static final int icon_live_level_39=0x7f0e027b;
  public static final int icon_live_level_40=0x7f0e027c;
  public static final int icon_live_level_41=0x7f0e027d;
  public static final int icon_live_level_42=0x7f0e027e;
  public static final int icon_live_level_43=0x7f0e027f;
  public static final int icon_live_level_44=0x7f0e0280;
  public static final int icon_live_level_45=0x7f0e0281;
  public static final int icon_live_level_46=0x7f0e0282;
  public static final int icon_live_level_47=0x7f0e0283;
  public static final int icon_live_level_48=0x7f0e0284;
  public static final int icon_live_level_49=0x7f0e0285;
  public static final int icon_live_level_50=0x7f0e0286;
  /**
   * The same rule holds here. icon_live_lv_bg_01 plus 4 gives icon_live_lv_bg_05. bg_10 and fg_01
   * are also one apart, so all twenty values form one unbroken run.
   */
  public static final int icon_live_lv_bg_01=0x7f0e0294;
  public static final int icon_live_lv_bg_02=0x7f0e0295;
  public static final int icon_live_lv_bg_03=0x7f0e0296;
  public static final int icon_live_lv_bg_04=0x7f0e0297;
  public static final int icon_live_lv_bg_05=0x7f0e0298;
  public static final int icon_live_lv_bg_06=0x7f0e0299;
  public static final int icon_live_lv_bg_07=0x7f0e029a;
  public static final int icon_live_lv_bg_08=0x7f0e029b;
  public static final int icon_live_lv_bg_09=0x7f0e029c;
  public static final int icon_live_lv_bg_10=0x7f0e029d;
  public static final int icon_live_lv_fg_01=0x7f0e029e;
  public static final int icon_live_lv_fg_02=0x7f0e029f;
  public static final int icon_live_lv_fg_03=0x7f0e02a0;
  public static final int icon_live_lv_fg_04=0x7f0e02a1;
  public static final int icon_live_lv_fg_05=0x7f0e02a2;
  public static final int icon_live_lv_fg_06=0x7f0e02a3;
  public static final int icon_live_lv_fg_07=0x7f0e02a4;
  public static final int icon_live_lv_fg_08=0x7f0e02a5;
  public static final int icon_live_lv_fg_09=0x7f0e02a6;
  public static final int icon_live_lv_fg_10=0x7f0e02a7;
  public static final int icon_main_auth=0x7f0e02d8;
  public static final int icon_min_audio_tip=0x7f0e02f8;
  /**
   * The eight values are consecutive, and icon_noble_level takes the next one. An offset of 8 from
   * icon_noble_01 therefore lands on icon_noble_level, not past the set.
   */
  public static final int icon_noble_01=0x7f0e031c;
  public static final int icon_noble_02=0x7f0e031d;
  public static final int icon_noble_03=0x7f0e031e;
  public static final int icon_noble_04=0x7f0e031f;
  public static final int icon_noble_05=0x7f0e0320;
  public static final int icon_noble_06=0x7f0e0321;
  public static final int icon_noble_07=0x7f0e0322;
  public static final int icon_noble_08=0x7f0e0323;
  public static final int icon_noble_level=0x7f0e0324;
  public static final int icon_noble_small=0x7f0e0327;
  /**
   * This normal/select pair and the vip gift pair below use the static-block form, so all four are
   * read at run time rather than inlined.
   */
  public static final int icon_packet_normal;
  static {
    icon_packet_normal=0x7f0e0333;
  }
  public static final int icon_packet_select;
  static {
    icon_packet_select=0x7f0e0334;
  }
  public static final int icon_permission_title_bg=0x7f0e0338;
  public static final int icon_rab_close=0x7f0e0360;
  public static final int icon_search=0x7f0e03a0;
  public static final int icon_select_number_normal=0x7f0e03a5;
  public static final int icon_select_number_unselect=0x7f0e03a6;
  public static final int icon_show_effect_bg=0x7f0e03b8;
  /**
   * The left-side frames alternate with white variants, so icon_sound_left_2 is two above
   * icon_sound_left_1. The right-side frames 1 to 3 are one apart.
   */
  public static final int icon_sound_left_1=0x7f0e03c7;
  public static final int icon_sound_left_1_white=0x7f0e03c8;
  public static final int icon_sound_left_2=0x7f0e03c9;
  public static final int icon_sound_left_2_white=0x7f0e03ca;
  public static final int icon_sound_left_3=0x7f0e03cb;
  public static final int icon_sound_left_3_white=0x7f0e03cc;
  public static final int icon_sound_right_1=0x7f0e03cd;
  public static final int icon_sound_right_2=0x7f0e03ce;
  public static final int icon_sound_right_3=0x7f0e03cf;
  public static final int icon_test=0x7f0e03fc;
  public static final int icon_third_login=0x7f0e03fd;
  public static final int icon_throw_ball_close_select=0x7f0e03fe;
  public static final int icon_throw_ball_close_unselect=0x7f0e03ff;
  public static final int icon_tippopu_close=0x7f0e0403;
  public static final int icon_title_back=0x7f0e0405;
  public static final int icon_userdetail_level_20=0x7f0e0437;
  public static final int icon_userdetail_level_bg_20=0x7f0e0438;
  public static final int icon_vip_gift_normal;
  static {
    icon_vip_gift_normal=0x7f0e0454;
  }
  public static final int icon_vip_gift_select;
  static {
    icon_vip_gift_select=0x7f0e0455;
  }
  public static final int icon_weixin_login=0x7f0e04a1;
  public static final int net_error=0x7f0e04df;
  public static final int percent_wave=0x7f0e04e0;
  /**
   * For each of the four positions, _normal sorts before _pressed. The pressed value is therefore
   * always one above its normal value.
   */
  public static final int pop_first_normal=0x7f0e04e2;
  public static final int pop_first_pressed=0x7f0e04e3;
  public static final int pop_last_normal=0x7f0e04e4;
  public static final int pop_last_pressed=0x7f0e04e5;
  public static final int pop_middle_normal=0x7f0e04e6;
  public static final int pop_middle_pressed=0x7f0e04e7;
  public static final int pop_single_normal=0x7f0e04e8;
  public static final int pop_single_pressed=0x7f0e04e9;
  public static final int refresh=0x7f0e04ea;
  /**
   * Names sort as text, so spinner_10 and spinner_11 fall between spinner_1 and spinner_2 and take
   * their values in that order. Adding a frame number to spinner_0 does not give that frame:
   * spinner_0 plus 2 yields spinner_10, not spinner_2.
   */
  public static final int spinner_0=0x7f0e04eb;
  public static final int spinner_1=0x7f0e04ec;
  public static final int spinner_10=0x7f0e04ed;
  public static final int spinner_11=0x7f0e04ee;
  public static final int spinner_2=0x7f0e04ef;
  public static final int spinner_3=0x7f0e04f0;
  public static final int spinner_4=0x7f0e04f1;
  public static final int spinner_5=0x7f0e04f2;
  public static final int spinner_6=0x7f0e04f3;
  public static final int spinner_7=0x7f0e04f4;
  public static final int spinner_8=0x7f0e04f5;
  public static final int spinner_9=0x7f0e04f6;
  /**
   * Nothing in this class enforces the sort or rising-value pattern. Two fields with the same
   * value would still compile, while a repeated name would not.
   */
  public static final int title_bg_black=0x7f0e04f8;

  /**
   * This constructor is private and empty, so no code outside this class can create an instance.
   * Every member is static and is reached through the class name.
   */
  private R$mipmap() {}
}
