/*
 * Gives each view, menu item, tag key and layout option a fixed int identifier, one public static
 * final field per name, so Java code can refer to it by name instead of by raw number. Nothing is
 * computed at run time: apart from the private constructor, every member is a constant. A lookup
 * such as findViewById only succeeds when a view in the inflated hierarchy carries the same
 * number. Every value here starts with the hex digits 0x7f09, and the values rise in the order the
 * names are declared, which is character-code order of the names.
 */
package com.ali.login;

/**
 * Holds only static constants. The class is final and its constructor is private, so it cannot be
 * subclassed or instantiated from other classes. Callers read the fields through the class name
 * exactly as written, dollar sign included, for example R$id.title. Each field is a static final
 * int with a literal initializer, so javac copies the number into every class that uses it. A
 * changed value therefore reaches a caller only when that caller is recompiled.
 */
public final class R$id {
  /**
   * Declared first and holds the smallest value, 0x7f090001. Every name that starts with a capital
   * letter comes before every lowercase name, because the list follows character-code order, in
   * which 'Z' sorts below 'a'.
   */
  public static final int Accordion = 0x7f090001;

  public static final int BLOCK = 0x7f090002;

  /**
   * Each value is a large positive int starting at 0x7f090001, so none equals 0 or View.NO_ID
   * (-1). Callers can therefore use either of those as a "no id" marker without colliding with any
   * constant in this class.
   */
  public static final int BOTH = 0x7f090003;

  public static final int BOTTOM = 0x7f090004;

  public static final int BOTTOM_END = 0x7f090005;

  public static final int BOTTOM_START = 0x7f090006;

  public static final int Background2Foreground = 0x7f090007;

  public static final int Backward = 0x7f090008;

  /**
   * The value jumps from 0x7f090008 (Backward) to 0x7f09000a here, so the numbering is not
   * consecutive. Refer to each id by its name; adding an offset to one id does not reliably give
   * another.
   */
  public static final int CubeIn = 0x7f09000a;

  public static final int Default = 0x7f09000b;

  public static final int DepthPage = 0x7f09000c;

  public static final int Fade = 0x7f09000e;

  public static final int FixedBehind = 0x7f09000f;

  public static final int FixedFront = 0x7f090010;

  public static final int FlipHorizontal = 0x7f090011;

  public static final int FlipPage = 0x7f090012;

  public static final int Foreground2Background = 0x7f090013;

  public static final int Forward = 0x7f090014;

  /**
   * LEFT (0x7f090017) and the lowercase left (0x7f090441) are separate constants with different
   * values. The same holds for RIGHT/right, TOP/top, BOTTOM/bottom, NONE/none, NORMAL/normal,
   * Fade/fade, Scale/scale and TRIANGLE/triangle. Changing only the letter case of a reference
   * silently switches to a different id, and the compiler does not complain.
   */
  public static final int LEFT = 0x7f090017;

  /**
   * The underscore pairs differ as well. LEFT_RIGHT is 0x7f090018 while left_right is 0x7f090444,
   * and TOP_BOTTOM is 0x7f09002d while top_bottom is 0x7f0907d3. A layout that uses one spelling
   * will not be found by code that uses the other.
   */
  public static final int LEFT_RIGHT = 0x7f090018;

  public static final int MatchLayout = 0x7f09001a;

  public static final int NONE = 0x7f09001b;

  public static final int NORMAL = 0x7f09001c;

  public static final int NO_DEBUG = 0x7f09001d;

  public static final int RIGHT = 0x7f09001e;

  public static final int RotateDown = 0x7f09001f;

  public static final int RotateUp = 0x7f090020;

  public static final int SELECT = 0x7f090021;

  public static final int SHOW_ALL = 0x7f090023;

  public static final int SHOW_PATH = 0x7f090024;

  public static final int SHOW_PROGRESS = 0x7f090025;

  public static final int Scale = 0x7f09002a;

  public static final int Stack = 0x7f09002b;

  public static final int TOP = 0x7f09002c;

  public static final int TOP_BOTTOM = 0x7f09002d;

  public static final int TOP_END = 0x7f09002e;

  public static final int TOP_START = 0x7f09002f;

  public static final int TRIANGLE = 0x7f090030;

  public static final int Tablet = 0x7f090031;

  public static final int Translate = 0x7f090032;

  public static final int ZoomIn = 0x7f090033;

  public static final int ZoomOut = 0x7f090034;

  public static final int ZoomOutSlide = 0x7f090035;

  /**
   * First lowercase name. Its value, 0x7f090036, follows ZoomOutSlide's 0x7f090035 directly, so
   * the numbering does not restart at the boundary between capitalised and lowercase names; it is
   * one sequence over the whole sorted list.
   */
  public static final int accelerate = 0x7f090036;

  public static final int accessibility_action_clickable_span = 0x7f090037;

  /**
   * Starts a group of thirty-two constants with suffixes 0 through 31. They are ordered as text
   * rather than as numbers: _1 is followed by _10 through _19, and only then by _2. Code that
   * needs the id for index n must pick it from an explicit array of these fields; it cannot
   * compute it from the value of _0.
   */
  public static final int accessibility_custom_action_0 = 0x7f090038;

  public static final int accessibility_custom_action_1 = 0x7f090039;

  public static final int accessibility_custom_action_10 = 0x7f09003a;

  public static final int accessibility_custom_action_11 = 0x7f09003b;

  public static final int accessibility_custom_action_12 = 0x7f09003c;

  public static final int accessibility_custom_action_13 = 0x7f09003d;

  public static final int accessibility_custom_action_14 = 0x7f09003e;

  public static final int accessibility_custom_action_15 = 0x7f09003f;

  public static final int accessibility_custom_action_16 = 0x7f090040;

  public static final int accessibility_custom_action_17 = 0x7f090041;

  public static final int accessibility_custom_action_18 = 0x7f090042;

  public static final int accessibility_custom_action_19 = 0x7f090043;

  /**
   * A worked example of the text ordering: _0 is 0x7f090038 and _1 is 0x7f090039, but _2 is
   * 0x7f090044. The value 0x7f09003a, which is _0 plus 2, belongs to _10 instead. So adding n to
   * the value of _0 gives the right id only when n is 0 or 1.
   */
  public static final int accessibility_custom_action_2 = 0x7f090044;

  public static final int accessibility_custom_action_20 = 0x7f090045;

  public static final int accessibility_custom_action_21 = 0x7f090046;

  public static final int accessibility_custom_action_22 = 0x7f090047;

  public static final int accessibility_custom_action_23 = 0x7f090048;

  public static final int accessibility_custom_action_24 = 0x7f090049;

  public static final int accessibility_custom_action_25 = 0x7f09004a;

  public static final int accessibility_custom_action_26 = 0x7f09004b;

  public static final int accessibility_custom_action_27 = 0x7f09004c;

  public static final int accessibility_custom_action_28 = 0x7f09004d;

  public static final int accessibility_custom_action_29 = 0x7f09004e;

  public static final int accessibility_custom_action_3 = 0x7f09004f;

  public static final int accessibility_custom_action_30 = 0x7f090050;

  /**
   * _31 holds 0x7f090051, but it is not the group's highest value. The group spans 0x7f090038 to
   * 0x7f090057, and _9, which sorts after _31 as text, takes the top value 0x7f090057.
   */
  public static final int accessibility_custom_action_31 = 0x7f090051;

  public static final int accessibility_custom_action_4 = 0x7f090052;

  public static final int accessibility_custom_action_5 = 0x7f090053;

  public static final int accessibility_custom_action_6 = 0x7f090054;

  public static final int accessibility_custom_action_7 = 0x7f090055;

  public static final int accessibility_custom_action_8 = 0x7f090056;

  public static final int accessibility_custom_action_9 = 0x7f090057;

  /**
   * action (0x7f09005e) and action0 (0x7f09005f) are two distinct ids, as is actions further down.
   * The trailing digit and the plural are part of each name, not an index into a series.
   */
  public static final int action = 0x7f09005e;

  public static final int action0 = 0x7f09005f;

  /**
   * findViewById returns null when the current view hierarchy has no view carrying the given id.
   * Code that looks up an id such as this one in a layout that may not contain it must check the
   * result for null before using it.
   */
  public static final int action_bar = 0x7f090060;

  public static final int action_bar_activity_content = 0x7f090061;

  public static final int action_bar_container = 0x7f090062;

  public static final int action_bar_root = 0x7f090063;

  public static final int action_bar_spinner = 0x7f090064;

  public static final int action_bar_subtitle = 0x7f090065;

  public static final int action_bar_title = 0x7f090066;

  public static final int action_container = 0x7f090067;

  public static final int action_context_bar = 0x7f090068;

  public static final int action_divider = 0x7f090069;

  public static final int action_image = 0x7f09006a;

  public static final int action_menu_divider = 0x7f09006b;

  public static final int action_menu_presenter = 0x7f09006c;

  public static final int action_mode_bar = 0x7f09006d;

  public static final int action_mode_bar_stub = 0x7f09006e;

  public static final int action_mode_close_button = 0x7f09006f;

  public static final int action_text = 0x7f090070;

  public static final int actions = 0x7f090071;

  public static final int activity_chooser_view_content = 0x7f090072;

  public static final int add = 0x7f090073;

  public static final int alertTitle = 0x7f090076;

  public static final int aligned = 0x7f090077;

  public static final int allsize_textview = 0x7f09007e;

  public static final int always = 0x7f09007f;

  public static final int animateToEnd = 0x7f090080;

  public static final int animateToStart = 0x7f090081;

  public static final int appsize_textview = 0x7f090086;

  public static final int arc = 0x7f090087;

  public static final int asConfigured = 0x7f09008b;

  public static final int async = 0x7f09008c;

  public static final int atv_center = 0x7f090091;

  public static final int atv_left = 0x7f090095;

  public static final int atv_right = 0x7f09009c;

  /**
   * Begins a group of fifteen ids sharing the authsdk_ prefix, running from 0x7f0900a3 to
   * authsdk_webview at 0x7f0900b1. They happen to be consecutive only because their names sort
   * next to each other. Iterating over them by incrementing a number would break as soon as the
   * set of names changes.
   */
  public static final int authsdk_back_btn = 0x7f0900a3;

  public static final int authsdk_checkbox_view = 0x7f0900a4;

  public static final int authsdk_iv_loading = 0x7f0900a5;

  public static final int authsdk_lly_loading = 0x7f0900a6;

  public static final int authsdk_login_view = 0x7f0900a7;

  public static final int authsdk_logorl_view = 0x7f0900a8;

  public static final int authsdk_nologobg_view = 0x7f0900a9;

  public static final int authsdk_number_view = 0x7f0900aa;

  public static final int authsdk_progressBar = 0x7f0900ab;

  public static final int authsdk_protocol_view = 0x7f0900ac;

  public static final int authsdk_switch_view = 0x7f0900ad;

  public static final int authsdk_title_rl = 0x7f0900ae;

  public static final int authsdk_title_tv = 0x7f0900af;

  public static final int authsdk_title_view = 0x7f0900b0;

  public static final int authsdk_webview = 0x7f0900b1;

  public static final int auto = 0x7f0900b2;

  public static final int autoComplete = 0x7f0900b3;

  public static final int autoCompleteToEnd = 0x7f0900b4;

  public static final int autoCompleteToStart = 0x7f0900b5;

  public static final int back = 0x7f0900c0;

  /**
   * banner_data_key, banner_pos_key, row_index_key and the tag_ and _tag ids below can serve as
   * keys for View.setTag(int, Object). That method throws IllegalArgumentException for a key that
   * is not an application resource id, and every value in this class passes that check. Each key
   * stores its own slot, so two different ids never overwrite each other's tag.
   */
  public static final int banner_data_key = 0x7f0900c2;

  public static final int banner_pos_key = 0x7f0900c4;

  public static final int banner_root = 0x7f0900c5;

  public static final int barrage_view_holder = 0x7f0900c8;

  public static final int barrier = 0x7f0900c9;

  public static final int baseline = 0x7f0900cb;

  public static final int beginning = 0x7f0900ed;

  public static final int bevel = 0x7f0900ee;

  public static final int bl_tr = 0x7f0900f2;

  public static final int blocking = 0x7f0900f3;

  public static final int bottom = 0x7f0900f4;

  public static final int bottomLine = 0x7f0900f5;

  /**
   * bottom_line (0x7f0900f6) and bottomLine (0x7f0900f5) differ only in spelling style, yet they
   * are two ids. The same holds for rootView/rootview, progressBar/progress_bar and
   * tvShow/tv_show. A layout and the Java code that looks up its views must use the identical
   * spelling.
   */
  public static final int bottom_line = 0x7f0900f6;

  public static final int bottom_top = 0x7f0900f8;

  public static final int bounce = 0x7f0900f9;

  public static final int br_tl = 0x7f0900fa;

  public static final int btnCheck = 0x7f0900fc;

  public static final int btnOk = 0x7f0900fd;

  public static final int btn_camera_pop_album = 0x7f0900fe;

  public static final int btn_camera_pop_camera = 0x7f0900ff;

  public static final int btn_camera_pop_cancel = 0x7f090100;

  public static final int btn_camera_pop_normal = 0x7f090101;

  public static final int btn_cancel = 0x7f090102;

  public static final int btn_close = 0x7f090103;

  public static final int btn_commit = 0x7f090104;

  public static final int btn_network_error = 0x7f090105;

  public static final int btn_top_left = 0x7f090108;

  public static final int btn_top_right = 0x7f090109;

  public static final int btn_update_down_install = 0x7f09010a;

  public static final int btn_update_tip_ignore = 0x7f09010b;

  public static final int btn_update_tip_update = 0x7f09010c;

  public static final int buttonPanel = 0x7f09010f;

  public static final int cameraView = 0x7f090112;

  public static final int cancel_action = 0x7f090115;

  public static final int cancel_bg = 0x7f090116;

  public static final int cancel_button = 0x7f090117;

  public static final int cancel_imageview = 0x7f090118;

  public static final int capture_layout = 0x7f090119;

  public static final int category_header = 0x7f09011a;

  public static final int category_main_container = 0x7f09011b;

  public static final int cb_original = 0x7f09011e;

  /**
   * Every field is a compile-time constant, so these ids can serve as case labels in a switch on a
   * view's getId(), for example in a click listener shared by several views. Such switches compile
   * only because the fields are final with literal initializers. Making a field non-final or
   * giving it a computed value would stop them compiling.
   */
  public static final int center = 0x7f090121;

  /**
   * centerCrop, centerInside, fitCenter, fitXY and the other fit names are ints in this class, not
   * ImageView.ScaleType values. Because ScaleType is an enum, the compiler rejects passing one of
   * these ints to setScaleType. Any mapping from these ids to a scale type has to be written out
   * explicitly.
   */
  public static final int centerCrop = 0x7f090122;

  public static final int centerInside = 0x7f090123;

  public static final int center_follow = 0x7f090124;

  public static final int chain = 0x7f090127;

  public static final int charm = 0x7f090129;

  public static final int check = 0x7f09012e;

  public static final int checkbox = 0x7f09012f;

  public static final int checked = 0x7f090130;

  public static final int chip = 0x7f090131;

  /**
   * chip1, chip2 and chip3 hold 0x7f090132, 0x7f090133 and 0x7f090134, one apart. chip is
   * 0x7f090131 and chip_group is 0x7f090135. The match between suffix and spacing comes only from
   * where the names sort.
   */
  public static final int chip1 = 0x7f090132;

  public static final int chip2 = 0x7f090133;

  public static final int chip3 = 0x7f090134;

  public static final int chip_group = 0x7f090135;

  public static final int chronometer = 0x7f090136;

  public static final int circle_center = 0x7f090137;

  public static final int circularProgressBar = 0x7f090138;

  public static final int clamp = 0x7f090161;

  public static final int classicsfooter = 0x7f090162;

  public static final int clear_text = 0x7f090163;

  public static final int clipview = 0x7f090166;

  public static final int clockwise = 0x7f090167;

  public static final int collapseActionView = 0x7f090168;

  public static final int confirm_button = 0x7f09016b;

  public static final int container = 0x7f09016c;

  public static final int content = 0x7f09016d;

  public static final int contentPanel = 0x7f09016e;

  public static final int content_layout = 0x7f090170;

  public static final int content_textview = 0x7f090171;

  public static final int contiguous = 0x7f090172;

  public static final int controls_shadow = 0x7f090175;

  public static final int controls_wrapper = 0x7f090176;

  public static final int coordinator = 0x7f090177;

  public static final int cos = 0x7f090178;

  public static final int counterclockwise = 0x7f090179;

  public static final int custom = 0x7f09017e;

  public static final int customPanel = 0x7f09017f;

  public static final int cut = 0x7f090180;

  public static final int cwebview_main = 0x7f090181;

  public static final int daimajia_slider_image = 0x7f090182;

  public static final int daimajia_slider_viewpager = 0x7f090183;

  public static final int dataBinding = 0x7f090184;

  public static final int date_picker_actions = 0x7f090185;

  public static final int decelerate = 0x7f090186;

  public static final int decelerateAndComplete = 0x7f090187;

  public static final int decor_content_parent = 0x7f090188;

  public static final int default_activity_button = 0x7f090189;

  public static final int default_bottom_left_indicator = 0x7f09018a;

  public static final int default_bottom_right_indicator = 0x7f09018b;

  public static final int default_center_bottom_indicator = 0x7f09018c;

  public static final int default_center_top_indicator = 0x7f09018d;

  public static final int default_center_top_left_indicator = 0x7f09018e;

  public static final int default_center_top_right_indicator = 0x7f09018f;

  public static final int default_fortune = 0x7f090190;

  public static final int deltaRelative = 0x7f090191;

  public static final int description = 0x7f090193;

  public static final int description_layout = 0x7f090194;

  public static final int design_bottom_sheet = 0x7f090195;

  public static final int design_menu_item_action_area = 0x7f090196;

  public static final int design_menu_item_action_area_stub = 0x7f090197;

  public static final int design_menu_item_text = 0x7f090198;

  public static final int design_navigation_view = 0x7f090199;

  public static final int dialog_button = 0x7f09019a;

  public static final int dialog_view_bg = 0x7f09019c;

  public static final int dialog_window_background = 0x7f09019d;

  public static final int disableHome = 0x7f0901a0;

  public static final int disjoint = 0x7f0901a3;

  public static final int disposable = 0x7f0901a4;

  public static final int divider = 0x7f0901a5;

  public static final int download_info_progress = 0x7f0901a7;

  /**
   * The six drag ids run dragDown, dragEnd, dragLeft, dragRight, dragStart, dragUp, taking
   * 0x7f0901a8 to 0x7f0901ad. They are ordered by name rather than by direction, so comparing
   * their values says nothing about geometry.
   */
  public static final int dragDown = 0x7f0901a8;

  public static final int dragEnd = 0x7f0901a9;

  public static final int dragLeft = 0x7f0901aa;

  public static final int dragRight = 0x7f0901ab;

  public static final int dragStart = 0x7f0901ac;

  public static final int dragUp = 0x7f0901ad;

  public static final int dropdown_menu = 0x7f0901ae;

  public static final int easeIn = 0x7f0901b1;

  public static final int easeInOut = 0x7f0901b2;

  public static final int easeOut = 0x7f0901b3;

  public static final int edit = 0x7f0901b5;

  public static final int edit_query = 0x7f0901b7;

  public static final int elastic = 0x7f0901bb;

  public static final int enable_service_text = 0x7f0901bc;

  public static final int end = 0x7f0901bd;

  public static final int endToStart = 0x7f0901be;

  public static final int end_padder = 0x7f0901bf;

  public static final int expand_activities_button = 0x7f0901d7;

  public static final int expanded_menu = 0x7f0901d8;

  public static final int fade = 0x7f0901dc;

  public static final int family = 0x7f0901dd;

  public static final int family_border = 0x7f0901df;

  public static final int family_designation = 0x7f0901e0;

  public static final int fill = 0x7f0901e3;

  public static final int fillCenter = 0x7f0901e4;

  public static final int fillEnd = 0x7f0901e5;

  public static final int fillStart = 0x7f0901e7;

  public static final int filled = 0x7f0901ea;

  public static final int first_image = 0x7f0901ec;

  public static final int fitBottomStart = 0x7f0901ed;

  public static final int fitCenter = 0x7f0901ee;

  public static final int fitEnd = 0x7f0901ef;

  public static final int fitStart = 0x7f0901f0;

  public static final int fitXY = 0x7f0901f2;

  public static final int fixed = 0x7f0901f3;

  public static final int fl_ad = 0x7f0901f4;

  public static final int fl_ad_banner = 0x7f0901f5;

  public static final int fl_ring_gift = 0x7f090205;

  public static final int fl_root = 0x7f090206;

  public static final int flip = 0x7f090208;

  public static final int floating = 0x7f090209;

  public static final int focusCrop = 0x7f09020b;

  public static final int folder_list = 0x7f09020c;

  public static final int follow = 0x7f09020d;

  public static final int follow_center = 0x7f09020e;

  public static final int follow_placeholder = 0x7f09020f;

  public static final int forever = 0x7f090210;

  public static final int fragment_container_view_tag = 0x7f090213;

  public static final int front = 0x7f090216;

  public static final int ghost_view = 0x7f09021d;

  public static final int ghost_view_holder = 0x7f09021e;

  public static final int gift_svg = 0x7f090223;

  public static final int glide_custom_view_target_tag = 0x7f090227;

  /**
   * gone, invisible and visible are ids here, not View.GONE (8), View.INVISIBLE (4) or
   * View.VISIBLE (0). Their values are 0x7f090228, 0x7f090266 and 0x7f090b64, none of which is one
   * of those visibility constants. Passing one of them to setVisibility does not select the state
   * its name suggests.
   */
  public static final int gone = 0x7f090228;

  public static final int group_divider = 0x7f09022c;

  public static final int guideline = 0x7f090230;

  public static final int header_title = 0x7f090232;

  public static final int height = 0x7f090234;

  public static final int hms_message_text = 0x7f090236;

  public static final int hms_progress_bar = 0x7f090237;

  public static final int hms_progress_text = 0x7f090238;

  public static final int hollow = 0x7f090239;

  public static final int home = 0x7f09023a;

  public static final int homeAsUp = 0x7f09023b;

  public static final int honorRequest = 0x7f09023d;

  /**
   * horizontal (0x7f09023e) and vertical (0x7f090b23) are not LinearLayout.HORIZONTAL (0) or
   * LinearLayout.VERTICAL (1). Code that sets an orientation must use the platform constants and
   * keep these ids for finding views or matching options by id.
   */
  public static final int horizontal = 0x7f09023e;

  public static final int horizontalProgressBar = 0x7f09023f;

  public static final int ib_delete = 0x7f090244;

  public static final int icon = 0x7f090245;

  public static final int icon_group = 0x7f090248;

  public static final int id_recycler = 0x7f09024d;

  public static final int ifRoom = 0x7f09024e;

  public static final int ignore = 0x7f09024f;

  public static final int ignoreRequest = 0x7f090250;

  public static final int image = 0x7f090251;

  public static final int imageStatus = 0x7f090252;

  public static final int image_avatar = 0x7f090254;

  public static final int image_flash = 0x7f090255;

  public static final int image_preview = 0x7f090256;

  public static final int image_switch = 0x7f090257;

  public static final int image_view_crop = 0x7f090258;

  public static final int image_view_logo = 0x7f090259;

  public static final int image_view_state_aspect_ratio = 0x7f09025a;

  public static final int image_view_state_rotate = 0x7f09025b;

  public static final int image_view_state_scale = 0x7f09025c;

  public static final int img_icon = 0x7f09025f;

  public static final int img_push_notify_avatar = 0x7f090260;

  public static final int incompressible = 0x7f090262;

  public static final int info = 0x7f090265;

  public static final int invisible = 0x7f090266;

  public static final int inward = 0x7f090267;

  public static final int italic = 0x7f090269;

  public static final int item_id_default = 0x7f09026a;

  public static final int item_touch_helper_previous_elevation = 0x7f09026d;

  public static final int ivArrow = 0x7f09026e;

  public static final int ivImage = 0x7f09026f;

  public static final int ivLeftShow = 0x7f090270;

  public static final int ivPicture = 0x7f090271;

  public static final int ivPlay = 0x7f090272;

  public static final int iv_ad_close = 0x7f090274;

  public static final int iv_agreement = 0x7f090277;

  public static final int iv_avatar = 0x7f09028c;

  public static final int iv_avatar_bg = 0x7f09028d;

  /**
   * The value jumps from 0x7f09028d (iv_avatar_bg) to 0x7f0902bd here. A reverse map from number
   * to name, built for example by reflecting over this class's fields, has no entry for the
   * numbers in between and must treat such a number as unknown.
   */
  public static final int iv_close = 0x7f0902bd;

  public static final int iv_designation_bg = 0x7f0902d7;

  public static final int iv_diamond_tag = 0x7f0902db;

  public static final int iv_dot = 0x7f0902df;

  public static final int iv_frame_bg = 0x7f090308;

  public static final int iv_gift = 0x7f09030c;

  public static final int iv_head = 0x7f090321;

  public static final int iv_icon = 0x7f090329;

  public static final int iv_image = 0x7f090331;

  public static final int iv_img = 0x7f090335;

  public static final int iv_level_background = 0x7f090346;

  public static final int iv_level_icon = 0x7f090347;

  public static final int iv_logo = 0x7f090354;

  /**
   * iv_phone_login, ll_phone_login and tv_phone_login share a suffix but are three separate ids:
   * 0x7f09038c, 0x7f0904b1 and 0x7f0909c5. The same applies to iv_weixin_login and
   * tv_weixin_login. Showing or hiding one of these views has no effect on its namesakes unless
   * the code looks each one up by its own id.
   */
  public static final int iv_phone_login = 0x7f09038c;

  public static final int iv_photo = 0x7f09038e;

  public static final int iv_play = 0x7f090397;

  public static final int iv_state = 0x7f0903e5;

  public static final int iv_switch = 0x7f0903e8;

  public static final int iv_tab_bottom_icon = 0x7f0903ea;

  public static final int iv_tab_icon = 0x7f0903eb;

  public static final int iv_tag = 0x7f0903ec;

  public static final int iv_tippopu_close = 0x7f0903fa;

  public static final int iv_top_center = 0x7f090403;

  public static final int iv_top_left = 0x7f090405;

  public static final int iv_top_right = 0x7f090406;

  public static final int iv_video = 0x7f090415;

  public static final int iv_vip = 0x7f090419;

  public static final int iv_weixin = 0x7f090426;

  public static final int iv_weixin_login = 0x7f090427;

  public static final int jumpToEnd = 0x7f090435;

  public static final int jumpToStart = 0x7f090436;

  public static final int labeled = 0x7f090438;

  public static final int layout = 0x7f090439;

  public static final int layout_aspect_ratio = 0x7f09043a;

  public static final int layout_custom_toast = 0x7f09043c;

  public static final int layout_rotate_wheel = 0x7f09043e;

  public static final int layout_scale_wheel = 0x7f09043f;

  public static final int layout_title = 0x7f090440;

  public static final int left = 0x7f090441;

  public static final int leftToRight = 0x7f090442;

  public static final int left_back = 0x7f090443;

  public static final int left_right = 0x7f090444;

  public static final int line = 0x7f090449;

  public static final int line1 = 0x7f09044a;

  public static final int line3 = 0x7f09044b;

  public static final int linear = 0x7f09044d;

  public static final int listMode = 0x7f09044e;

  public static final int list_item = 0x7f09044f;

  public static final int live = 0x7f090450;

  public static final int ll_bottom = 0x7f09045f;

  public static final int ll_content = 0x7f090471;

  public static final int ll_debug = 0x7f090479;

  public static final int ll_input = 0x7f090491;

  public static final int ll_phone_login = 0x7f0904b1;

  public static final int ll_phone_permission = 0x7f0904b2;

  public static final int ll_root = 0x7f0904bd;

  public static final int ll_tap = 0x7f0904c8;

  public static final int loading = 0x7f0904e6;

  public static final int loading_bar = 0x7f0904e7;

  public static final int loading_view = 0x7f0904e8;

  public static final int longImg = 0x7f0904ea;

  public static final int masked = 0x7f0904fc;

  public static final int material_clock_display = 0x7f0904fd;

  public static final int material_clock_face = 0x7f0904fe;

  public static final int material_clock_hand = 0x7f0904ff;

  public static final int material_clock_period_am_button = 0x7f090500;

  public static final int material_clock_period_pm_button = 0x7f090501;

  public static final int material_clock_period_toggle = 0x7f090502;

  public static final int material_hour_text_input = 0x7f090503;

  public static final int material_hour_tv = 0x7f090504;

  public static final int material_label = 0x7f090505;

  public static final int material_minute_text_input = 0x7f090506;

  public static final int material_minute_tv = 0x7f090507;

  public static final int material_textinput_timepicker = 0x7f090508;

  public static final int material_timepicker_cancel_button = 0x7f090509;

  public static final int material_timepicker_container = 0x7f09050a;

  public static final int material_timepicker_edit_text = 0x7f09050b;

  public static final int material_timepicker_mode_button = 0x7f09050c;

  public static final int material_timepicker_ok_button = 0x7f09050d;

  public static final int material_timepicker_view = 0x7f09050e;

  public static final int material_value_index = 0x7f09050f;

  public static final int media_actions = 0x7f090511;

  public static final int menu_crop = 0x7f090512;

  public static final int menu_loader = 0x7f090514;

  public static final int message = 0x7f090516;

  public static final int middle = 0x7f090517;

  public static final int mini = 0x7f090519;

  public static final int mini_content_protection = 0x7f09051a;

  public static final int mirror = 0x7f09051b;

  public static final int miter = 0x7f09051c;

  public static final int mixed = 0x7f09051d;

  public static final int month_grid = 0x7f09051f;

  public static final int month_navigation_bar = 0x7f090520;

  public static final int month_navigation_fragment_toggle = 0x7f090521;

  public static final int month_navigation_next = 0x7f090522;

  public static final int month_navigation_previous = 0x7f090523;

  public static final int month_title = 0x7f090524;

  public static final int motion_base = 0x7f090526;

  public static final int mtrl_anchor_parent = 0x7f090528;

  public static final int mtrl_calendar_day_selector_frame = 0x7f090529;

  public static final int mtrl_calendar_days_of_week = 0x7f09052a;

  public static final int mtrl_calendar_frame = 0x7f09052b;

  public static final int mtrl_calendar_main_pane = 0x7f09052c;

  public static final int mtrl_calendar_months = 0x7f09052d;

  public static final int mtrl_calendar_selection_frame = 0x7f09052e;

  public static final int mtrl_calendar_text_input_frame = 0x7f09052f;

  public static final int mtrl_calendar_year_selector_frame = 0x7f090530;

  public static final int mtrl_card_checked_layer_id = 0x7f090531;

  public static final int mtrl_child_content_container = 0x7f090532;

  public static final int mtrl_internal_children_alpha_tag = 0x7f090533;

  public static final int mtrl_motion_snapshot_view = 0x7f090534;

  public static final int mtrl_picker_fullscreen = 0x7f090535;

  public static final int mtrl_picker_header = 0x7f090536;

  public static final int mtrl_picker_header_selection_text = 0x7f090537;

  public static final int mtrl_picker_header_title_and_selection = 0x7f090538;

  public static final int mtrl_picker_header_toggle = 0x7f090539;

  public static final int mtrl_picker_text_input_date = 0x7f09053a;

  public static final int mtrl_picker_text_input_range_end = 0x7f09053b;

  public static final int mtrl_picker_text_input_range_start = 0x7f09053c;

  public static final int mtrl_picker_title_text = 0x7f09053d;

  public static final int mtrl_view_tag_bottom_padding = 0x7f09053e;

  public static final int mtv_gift_num = 0x7f09053f;

  public static final int multiply = 0x7f090540;

  public static final int musicSeekBar = 0x7f090541;

  public static final int name_layout = 0x7f090542;

  public static final int name_textview = 0x7f090543;

  public static final int navigation_bar_item_icon_view = 0x7f090544;

  public static final int navigation_bar_item_labels_group = 0x7f090545;

  public static final int navigation_bar_item_large_label_view = 0x7f090546;

  public static final int navigation_bar_item_small_label_view = 0x7f090547;

  public static final int navigation_header_container = 0x7f090548;

  public static final int network_error = 0x7f09054a;

  public static final int never = 0x7f09054b;

  public static final int new_charm_fortune = 0x7f09054c;

  public static final int none = 0x7f09054f;

  public static final int normal = 0x7f090550;

  public static final int normal_noble = 0x7f090551;

  public static final int notification_background = 0x7f090552;

  public static final int notification_main_column = 0x7f090553;

  public static final int notification_main_column_container = 0x7f090554;

  /**
   * off and on are adjacent at 0x7f090558 and 0x7f090559 only because of name order. Neither is 0
   * or 1, so neither can stand in for a boolean state or be stored as one.
   */
  public static final int off = 0x7f090558;

  public static final int on = 0x7f090559;

  public static final int outline = 0x7f09055c;

  public static final int outward = 0x7f09055d;

  public static final int oval = 0x7f09055e;

  public static final int packed = 0x7f09055f;

  public static final int parallax = 0x7f090561;

  public static final int parent = 0x7f090562;

  public static final int parentPanel = 0x7f090563;

  public static final int parentRelative = 0x7f090564;

  public static final int parent_matrix = 0x7f090565;

  public static final int password_toggle = 0x7f090566;

  public static final int path = 0x7f090567;

  public static final int pathRelative = 0x7f090568;

  public static final int percent = 0x7f090574;

  public static final int pgb_update_down = 0x7f090579;

  public static final int pgb_update_notification = 0x7f09057a;

  public static final int pgb_web_widget_load = 0x7f09057b;

  public static final int pictureLeftBack = 0x7f09057c;

  public static final int picture_id_preview = 0x7f09057d;

  public static final int picture_recycler = 0x7f09057e;

  public static final int picture_right = 0x7f09057f;

  public static final int picture_send = 0x7f090580;

  public static final int picture_title = 0x7f090581;

  public static final int picture_tvMediaNum = 0x7f090582;

  public static final int picture_tv_cancel = 0x7f090583;

  public static final int picture_tv_ok = 0x7f090584;

  public static final int picture_tv_photo = 0x7f090585;

  public static final int picture_tv_video = 0x7f090586;

  public static final int pin = 0x7f090587;

  public static final int placeholder = 0x7f090588;

  public static final int placeholder_center = 0x7f090589;

  public static final int placeholder_follow = 0x7f09058a;

  public static final int pns_nav_return = 0x7f09058c;

  public static final int pns_nav_title = 0x7f09058d;

  public static final int pns_optional_layer_container = 0x7f09058e;

  public static final int pns_protocol_checkbox = 0x7f09058f;

  public static final int pns_protocol_textview = 0x7f090590;

  public static final int popupw_webview = 0x7f090592;

  public static final int position = 0x7f090593;

  public static final int postLayout = 0x7f090594;

  public static final int pressed = 0x7f090596;

  public static final int preview_image = 0x7f090597;

  public static final int preview_pager = 0x7f090598;

  public static final int progressBar = 0x7f09059b;

  public static final int progress_bar = 0x7f09059c;

  public static final int progress_circular = 0x7f09059e;

  public static final int progress_horizontal = 0x7f09059f;

  public static final int progress_wheel = 0x7f0905a1;

  public static final int push_big_bigtext_defaultView = 0x7f0905a3;

  public static final int push_big_bigview_defaultView = 0x7f0905a4;

  public static final int push_big_defaultView = 0x7f0905a5;

  public static final int push_big_notification = 0x7f0905a6;

  public static final int push_big_notification_content = 0x7f0905a7;

  public static final int push_big_notification_date = 0x7f0905a8;

  public static final int push_big_notification_icon = 0x7f0905a9;

  public static final int push_big_notification_icon2 = 0x7f0905aa;

  public static final int push_big_notification_title = 0x7f0905ab;

  public static final int push_big_pic_default_Content = 0x7f0905ac;

  public static final int push_big_text_notification_area = 0x7f0905ad;

  public static final int push_pure_bigview_banner = 0x7f0905ae;

  public static final int push_pure_bigview_expanded = 0x7f0905af;

  public static final int radio = 0x7f0905b4;

  public static final int rect = 0x7f0905b8;

  public static final int rectangle = 0x7f0905b9;

  public static final int rectangles = 0x7f0905ba;

  public static final int recyclerview = 0x7f0905be;

  public static final int refreshLayout = 0x7f0905c8;

  public static final int repeat = 0x7f0905ca;

  public static final int reverseSawtooth = 0x7f0905ce;

  public static final int right = 0x7f0905cf;

  public static final int rightToLeft = 0x7f0905d0;

  public static final int right_icon = 0x7f0905d1;

  public static final int right_left = 0x7f0905d2;

  public static final int right_side = 0x7f0905d3;

  public static final int ring = 0x7f0905d5;

  public static final int rlAlbum = 0x7f0905d7;

  public static final int rlSeekBar = 0x7f0905d8;

  public static final int rl_bottom = 0x7f0905ed;

  public static final int rl_container = 0x7f0905f5;

  public static final int rootView = 0x7f0906a6;

  public static final int rootViewBg = 0x7f0906a7;

  public static final int root_top_view = 0x7f0906ab;

  public static final int rootview = 0x7f0906ad;

  public static final int rotate_scroll_wheel = 0x7f0906ae;

  public static final int round = 0x7f0906af;

  public static final int rounded = 0x7f0906b0;

  /**
   * Like the other key ids, row_index_key is just a number. Code that stores a value under it with
   * setTag(int, Object) must read it back with getTag using this same constant, and gets null from
   * a view where nothing was stored under that key.
   */
  public static final int row_index_key = 0x7f0906b2;

  public static final int rtv_msg_tip = 0x7f0906b3;

  public static final int rv_gallery = 0x7f0906b9;

  public static final int save_non_transition_alpha = 0x7f0906d0;

  public static final int save_overlay_view = 0x7f0906d1;

  public static final int sawtooth = 0x7f0906d2;

  public static final int scale = 0x7f0906ea;

  public static final int scale_scroll_wheel = 0x7f0906eb;

  public static final int screen = 0x7f0906ec;

  public static final int scrollIndicatorDown = 0x7f0906ee;

  public static final int scrollIndicatorUp = 0x7f0906ef;

  public static final int scrollView = 0x7f0906f0;

  public static final int scroll_layout = 0x7f0906f1;

  public static final int scrollable = 0x7f0906f2;

  public static final int search_badge = 0x7f0906f4;

  public static final int search_bar = 0x7f0906f5;

  public static final int search_button = 0x7f0906f6;

  public static final int search_close_btn = 0x7f0906f7;

  public static final int search_edit_frame = 0x7f0906f8;

  public static final int search_go_btn = 0x7f0906f9;

  public static final int search_mag_icon = 0x7f0906fa;

  public static final int search_plate = 0x7f0906fb;

  public static final int search_src_text = 0x7f0906fc;

  public static final int search_voice_btn = 0x7f0906fd;

  public static final int select_bar_layout = 0x7f090700;

  public static final int select_dialog_listview = 0x7f090701;

  public static final int selected = 0x7f090702;

  public static final int selection_type = 0x7f090703;

  public static final int shadowLayout = 0x7f090707;

  public static final int shortcut = 0x7f09070c;

  public static final int showCustom = 0x7f09070d;

  public static final int showHome = 0x7f09070e;

  public static final int showTitle = 0x7f09070f;

  public static final int simple_fortune = 0x7f090710;

  public static final int sin = 0x7f090711;

  public static final int size_layout = 0x7f090713;

  public static final int slide = 0x7f090715;

  public static final int snackbar_action = 0x7f09071c;

  public static final int snackbar_text = 0x7f09071d;

  public static final int spacer = 0x7f090721;

  public static final int special_effects_controller_view_tag = 0x7f090722;

  public static final int spinnerImageView = 0x7f090723;

  public static final int spline = 0x7f090724;

  public static final int split_action_bar = 0x7f090725;

  public static final int spread = 0x7f090726;

  public static final int spread_inside = 0x7f090727;

  public static final int square = 0x7f090728;

  /**
   * src_atop, src_in, src_over, multiply and screen are ints, not PorterDuff.Mode or BlendMode
   * values. Both of those are enums, so the compiler rejects these ids where a mode is expected,
   * and any conversion between the two must be coded by hand.
   */
  public static final int src_atop = 0x7f090729;

  public static final int src_in = 0x7f09072a;

  public static final int src_over = 0x7f09072b;

  public static final int src_pic = 0x7f09072c;

  public static final int srl_classics_arrow = 0x7f09072e;

  public static final int srl_classics_center = 0x7f09072f;

  public static final int srl_classics_progress = 0x7f090730;

  public static final int srl_classics_title = 0x7f090731;

  public static final int srl_classics_update = 0x7f090732;

  public static final int srl_tag = 0x7f090733;

  public static final int standard = 0x7f090734;

  public static final int start = 0x7f090735;

  public static final int startHorizontal = 0x7f090736;

  public static final int startToEnd = 0x7f090737;

  public static final int startVertical = 0x7f090738;

  public static final int state_aspect_ratio = 0x7f09073b;

  public static final int state_rotate = 0x7f09073c;

  public static final int state_scale = 0x7f09073d;

  public static final int staticLayout = 0x7f09073e;

  public static final int staticPostLayout = 0x7f09073f;

  public static final int status_bar_latest_event_content = 0x7f090741;

  public static final int status_bar_view = 0x7f090742;

  public static final int statusbarutil_fake_status_bar_view = 0x7f090744;

  public static final int statusbarutil_translucent_view = 0x7f090745;

  public static final int stop = 0x7f090749;

  public static final int stretch = 0x7f09074a;

  public static final int submenuarrow = 0x7f09074c;

  public static final int submit_area = 0x7f09074d;

  public static final int svga = 0x7f090750;

  public static final int svga_ad_banner = 0x7f090753;

  public static final int svga_ad_float = 0x7f090754;

  public static final int svga_audio_play = 0x7f090756;

  public static final int svga_img = 0x7f090769;

  public static final int swipe_content = 0x7f090787;

  public static final int swipe_left = 0x7f090788;

  public static final int swipe_right = 0x7f090789;

  public static final int tabMode = 0x7f09078a;

  public static final int tag_accessibility_actions = 0x7f09078b;

  public static final int tag_accessibility_clickable_spans = 0x7f09078c;

  public static final int tag_accessibility_heading = 0x7f09078d;

  public static final int tag_accessibility_pane_title = 0x7f09078e;

  public static final int tag_on_apply_window_listener = 0x7f090792;

  public static final int tag_on_receive_content_listener = 0x7f090793;

  public static final int tag_on_receive_content_mime_types = 0x7f090794;

  public static final int tag_screen_reader_focusable = 0x7f090795;

  public static final int tag_state_description = 0x7f090796;

  public static final int tag_transition_group = 0x7f090797;

  public static final int tag_unhandled_key_event_manager = 0x7f090798;

  public static final int tag_unhandled_key_listeners = 0x7f090799;

  public static final int tag_window_insets_animation_callback = 0x7f09079a;

  public static final int test_checkbox_android_button_tint = 0x7f09079b;

  public static final int test_checkbox_app_button_tint = 0x7f09079c;

  public static final int test_radiobutton_android_button_tint = 0x7f09079d;

  public static final int test_radiobutton_app_button_tint = 0x7f09079e;

  public static final int text = 0x7f09079f;

  public static final int text2 = 0x7f0907a0;

  public static final int textSpacerNoButtons = 0x7f0907a3;

  public static final int textSpacerNoTitle = 0x7f0907a4;

  public static final int text_input_end_icon = 0x7f0907ab;

  public static final int text_input_error_icon = 0x7f0907ac;

  public static final int text_input_start_icon = 0x7f0907ad;

  public static final int text_view_crop = 0x7f0907ae;

  public static final int text_view_rotate = 0x7f0907af;

  public static final int text_view_scale = 0x7f0907b0;

  public static final int textinput_counter = 0x7f0907b1;

  public static final int textinput_error = 0x7f0907b2;

  public static final int textinput_helper_text = 0x7f0907b3;

  public static final int textinput_placeholder = 0x7f0907b4;

  public static final int textinput_prefix_text = 0x7f0907b5;

  public static final int textinput_suffix_text = 0x7f0907b6;

  public static final int third_app_dl_progress_text = 0x7f0907b9;

  public static final int third_app_dl_progressbar = 0x7f0907ba;

  public static final int third_app_warn_text = 0x7f0907bb;

  public static final int time = 0x7f0907be;

  /**
   * title (0x7f0907c0), tvTitle (0x7f0907ec), tv_title (0x7f090a80), header_title (0x7f090232),
   * toolbar_title (0x7f0907d0) and month_title (0x7f090524) are six different numbers. Code that
   * finds a title view must use the exact id that the inflated layout gives it.
   */
  public static final int title = 0x7f0907c0;

  public static final int titleDividerNoCustom = 0x7f0907c1;

  public static final int titleViewBg = 0x7f0907c2;

  public static final int title_template = 0x7f0907c5;

  public static final int title_view = 0x7f0907c7;

  public static final int tl_br = 0x7f0907c8;

  public static final int toastBackgroundView = 0x7f0907cc;

  public static final int toolbar = 0x7f0907ce;

  public static final int toolbar_title = 0x7f0907d0;

  public static final int top = 0x7f0907d1;

  public static final int topPanel = 0x7f0907d2;

  public static final int top_bottom = 0x7f0907d3;

  public static final int top_line = 0x7f0907d4;

  public static final int touch_outside = 0x7f0907da;

  public static final int tr_bl = 0x7f0907db;

  public static final int transition_current_scene = 0x7f0907de;

  public static final int transition_layout_save = 0x7f0907df;

  public static final int transition_position = 0x7f0907e0;

  public static final int transition_scene_layoutid_cache = 0x7f0907e1;

  public static final int transition_transform = 0x7f0907e2;

  public static final int triangle = 0x7f0907e3;

  public static final int tvCamera = 0x7f0907e6;

  public static final int tvCheck = 0x7f0907e7;

  public static final int tvMediaNum = 0x7f0907e8;

  public static final int tvShow = 0x7f0907ea;

  public static final int tvShowToast = 0x7f0907eb;

  public static final int tvTitle = 0x7f0907ec;

  /**
   * tv_PlayPause, tv_Quit and tv_Stop have capitals after the prefix, so they sort after tvTitle
   * (0x7f0907ec) but before tv_ad (0x7f0907fa). That position gives them 0x7f0907ed through
   * 0x7f0907ef. In character-code order, 'T' comes before '_', and capital letters come before
   * lowercase ones.
   */
  public static final int tv_PlayPause = 0x7f0907ed;

  public static final int tv_Quit = 0x7f0907ee;

  public static final int tv_Stop = 0x7f0907ef;

  public static final int tv_ad = 0x7f0907fa;

  public static final int tv_agreement = 0x7f090803;

  public static final int tv_all = 0x7f090808;

  public static final int tv_app_name = 0x7f09080f;

  public static final int tv_app_pakagename = 0x7f090810;

  public static final int tv_app_xcode = 0x7f090811;

  public static final int tv_audio_time = 0x7f09081e;

  public static final int tv_back_wait = 0x7f09082d;

  public static final int tv_bottom_content = 0x7f09083e;

  public static final int tv_call = 0x7f090849;

  public static final int tv_cancel = 0x7f09084e;

  public static final int tv_center = 0x7f090852;

  public static final int tv_confirm = 0x7f09086b;

  public static final int tv_content = 0x7f09086e;

  public static final int tv_content_location = 0x7f090870;

  public static final int tv_content_phone = 0x7f090872;

  public static final int tv_designation_value = 0x7f09089a;

  public static final int tv_duration = 0x7f0908a7;

  public static final int tv_empty = 0x7f0908b4;

  public static final int tv_folder_name = 0x7f0908d8;

  public static final int tv_gif = 0x7f0908e8;

  public static final int tv_got_it = 0x7f0908f7;

  public static final int tv_header_location = 0x7f09090a;

  public static final int tv_header_phone = 0x7f09090b;

  public static final int tv_image = 0x7f090926;

  public static final int tv_img_num = 0x7f090928;

  public static final int tv_isGif = 0x7f090931;

  public static final int tv_level_num_value = 0x7f09094c;

  public static final int tv_level_num_value_five = 0x7f09094d;

  public static final int tv_level_text_value = 0x7f09094e;

  public static final int tv_load_more_message = 0x7f09095f;

  public static final int tv_long_chart = 0x7f090967;

  public static final int tv_msg_tip = 0x7f090980;

  public static final int tv_musicStatus = 0x7f090981;

  public static final int tv_musicTime = 0x7f090982;

  public static final int tv_musicTotal = 0x7f090983;

  public static final int tv_name = 0x7f090989;

  public static final int tv_naming_gift = 0x7f09098a;

  public static final int tv_nickname = 0x7f090994;

  public static final int tv_number = 0x7f0909a6;

  public static final int tv_ok = 0x7f0909ab;

  public static final int tv_open_start = 0x7f0909af;

  public static final int tv_package_size = 0x7f0909bb;

  public static final int tv_person_info = 0x7f0909c3;

  public static final int tv_phone_login = 0x7f0909c5;

  public static final int tv_price = 0x7f0909cf;

  public static final int tv_search = 0x7f090a1a;

  public static final int tv_selected = 0x7f090a25;

  public static final int tv_sender_nickname = 0x7f090a2b;

  public static final int tv_show = 0x7f090a44;

  public static final int tv_sign = 0x7f090a49;

  public static final int tv_simple_user_policy = 0x7f090a4e;

  public static final int tv_subtitle = 0x7f090a5d;

  public static final int tv_switch = 0x7f090a63;

  public static final int tv_tab_title = 0x7f090a65;

  public static final int tv_text = 0x7f090a71;

  public static final int tv_time = 0x7f090a78;

  public static final int tv_tip = 0x7f090a7d;

  public static final int tv_title = 0x7f090a80;

  public static final int tv_top = 0x7f090a94;

  public static final int tv_unread_count = 0x7f090aa9;

  public static final int tv_update_time = 0x7f090aaa;

  public static final int tv_version = 0x7f090ab6;

  public static final int tv_version_name = 0x7f090ab7;

  public static final int tv_video = 0x7f090ab8;

  public static final int tv_weixin = 0x7f090ad7;

  public static final int tv_weixin_login = 0x7f090ad8;

  public static final int tv_wish_contribution_num = 0x7f090ad9;

  public static final int txt_download_name = 0x7f090ae8;

  public static final int txt_push_notify_desc = 0x7f090aef;

  public static final int txt_push_notify_title = 0x7f090af0;

  public static final int txt_toast_message = 0x7f090af1;

  public static final int txt_top_center = 0x7f090af2;

  public static final int txt_update_down_speed = 0x7f090af3;

  public static final int txt_update_down_time = 0x7f090af4;

  public static final int txt_update_down_title = 0x7f090af5;

  public static final int txt_update_notification_remaining_time = 0x7f090af6;

  public static final int txt_update_notification_speed = 0x7f090af7;

  public static final int txt_update_tip_feature = 0x7f090af8;

  public static final int txt_update_tip_title = 0x7f090af9;

  public static final int ucrop = 0x7f090b03;

  public static final int ucrop_frame = 0x7f090b04;

  public static final int ucrop_photobox = 0x7f090b05;

  public static final int unchecked = 0x7f090b08;

  public static final int uniform = 0x7f090b09;

  public static final int unlabeled = 0x7f090b0a;

  public static final int up = 0x7f090b0c;

  public static final int upate_operator = 0x7f090b0d;

  public static final int upate_state = 0x7f090b0e;

  public static final int useLogo = 0x7f090b0f;

  public static final int v_line = 0x7f090b15;

  public static final int version_layout = 0x7f090b21;

  public static final int version_textview = 0x7f090b22;

  public static final int vertical = 0x7f090b23;

  public static final int video = 0x7f090b25;

  public static final int video_line = 0x7f090b26;

  public static final int video_play_preview = 0x7f090b27;

  public static final int video_view = 0x7f090b29;

  public static final int viewBorder = 0x7f090b2c;

  public static final int view_bg = 0x7f090b2d;

  public static final int view_count_tag = 0x7f090b34;

  public static final int view_holder_item_view_id = 0x7f090b38;

  public static final int view_holder_view_id = 0x7f090b39;

  public static final int view_index_tag = 0x7f090b3a;

  public static final int view_line = 0x7f090b3d;

  public static final int view_line_split = 0x7f090b40;

  public static final int view_offset_helper = 0x7f090b47;

  public static final int view_overlay = 0x7f090b49;

  public static final int view_tag = 0x7f090b51;

  public static final int view_top_left = 0x7f090b54;

  public static final int view_top_right = 0x7f090b56;

  public static final int view_tree_lifecycle_owner = 0x7f090b5b;

  public static final int view_tree_saved_state_registry_owner = 0x7f090b5c;

  public static final int view_tree_view_model_store_owner = 0x7f090b5d;

  public static final int visible = 0x7f090b64;

  public static final int visible_removing_fragment_view_tag = 0x7f090b65;

  public static final int widget_photo_pager = 0x7f090b79;

  public static final int widget_web = 0x7f090b7d;

  /**
   * height (0x7f090234) and width are ids, not sizes. Passing either one to a method that takes
   * pixels would treat a value of about two billion as a dimension.
   */
  public static final int width = 0x7f090b7e;

  public static final int withText = 0x7f090b7f;

  public static final int withinBounds = 0x7f090b80;

  public static final int wrap = 0x7f090b81;

  /**
   * wrap_content (0x7f090b82) is an id, not ViewGroup.LayoutParams.WRAP_CONTENT (-2), and fill is
   * not LayoutParams.MATCH_PARENT (-1). Using one of these ids as a layout width or height would
   * request an enormous pixel size instead of wrap or match sizing.
   */
  public static final int wrap_content = 0x7f090b82;

  public static final int wrapper_controls = 0x7f090b83;

  public static final int wrapper_reset_rotate = 0x7f090b84;

  public static final int wrapper_rotate_by_angle = 0x7f090b85;

  public static final int wrapper_states = 0x7f090b86;

  /**
   * Holds the largest value in the class, 0x7f090b8d. Every constant here lies between Accordion's
   * 0x7f090001 and this value, and no two share a number because the values strictly increase down
   * the list.
   */
  public static final int zero_corner_chip = 0x7f090b8d;

  /**
   * Private and empty, so no other class can create an instance. No instance is ever needed,
   * because every field is static and read through the class name.
   */
  private R$id() {}
}
