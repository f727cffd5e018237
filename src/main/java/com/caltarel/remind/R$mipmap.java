/*
 * Maps each mipmap image name to the int resource id the Android build gave it, so code can name
 * an image by a compile-time constant rather than by a file path. Each value uses the platform's
 * package-type-entry layout: the top byte 0x7f marks the app's own package, the next byte 0x0e is
 * the type and is the same in every field here, and the low 16 bits number the entry. The class
 * holds only constants, with no state and no methods. An id here means something only to resource
 * lookups in this app's package.
 */
package com.caltarel.remind;

/**
 * Every field is a static final int with a constant initializer, so javac copies the value into
 * each class that reads it. A changed id therefore reaches only callers that are recompiled
 * against this class.
 */
public final class R$mipmap {
  /**
   * This is entry 0 of the type. 0x7f0e0000 splits into package 0x7f, type 0x0e and entry 0x0000,
   * and each later field changes only the low 16 bits.
   */
  public static final int app_icon = 0x7f0e0000;

  /**
   * This id is the previous field's id plus one. Names are listed alphabetically and the ids rise
   * along that order, so the two bytes above the entry stay 0x7f0e throughout the class.
   */
  public static final int app_icon_small = 0x7f0e0001;

  /**
   * The bg_ names run without a gap from 0x7f0e0002 to 0x7f0e0025, which is 36 entries (0x25 -
   * 0x02 + 1).
   */
  public static final int bg_app_widget_time_remind_preview = 0x7f0e0002;

  public static final int bg_bind_email = 0x7f0e0003;

  public static final int bg_bind_phone_number = 0x7f0e0004;

  public static final int bg_camera_outline = 0x7f0e0005;

  public static final int bg_chat_location_remind_msg = 0x7f0e0006;

  public static final int bg_chat_receive = 0x7f0e0007;

  /**
   * This id is bg_chat_receive plus one, because "_right" extends that name and so sorts right
   * after it.
   */
  public static final int bg_chat_receive_right = 0x7f0e0008;

  public static final int bg_chat_send = 0x7f0e0009;

  public static final int bg_dialog_create_friend_remind_time = 0x7f0e000a;

  public static final int bg_dialog_create_remind_time = 0x7f0e000b;

  public static final int bg_family_account = 0x7f0e000c;

  public static final int bg_floating_window = 0x7f0e000d;

  public static final int bg_friend_info = 0x7f0e000e;

  public static final int bg_friend_map_add_friend = 0x7f0e000f;

  public static final int bg_is_vip = 0x7f0e0010;

  public static final int bg_label_item = 0x7f0e0011;

  public static final int bg_location_mask = 0x7f0e0012;

  /**
   * The txt1 and txt2 variants are consecutive (0x13, 0x14), so bg_location_permission_txt1 + 1
   * gives txt2. That holds only while no name sorts between them, and this class guarantees
   * nothing about it.
   */
  public static final int bg_location_permission_txt1 = 0x7f0e0013;

  public static final int bg_location_permission_txt2 = 0x7f0e0014;

  public static final int bg_location_setting_ad = 0x7f0e0015;

  public static final int bg_menu_remind_delete = 0x7f0e0016;

  public static final int bg_menu_remind_success = 0x7f0e0017;

  public static final int bg_no_network = 0x7f0e0018;

  public static final int bg_not_vip = 0x7f0e0019;

  /**
   * bg_note_style2 is this id plus one (0x1a, 0x1b), the same adjacency as in the other numbered
   * series.
   */
  public static final int bg_note_style1 = 0x7f0e001a;

  public static final int bg_note_style2 = 0x7f0e001b;

  public static final int bg_notification_popup = 0x7f0e001c;

  public static final int bg_number_auth_login = 0x7f0e001d;

  public static final int bg_register_welcome = 0x7f0e001e;

  public static final int bg_remind_detail_card = 0x7f0e001f;

  public static final int bg_remind_detail_card_full = 0x7f0e0020;

  public static final int bg_remind_detail_more_show = 0x7f0e0021;

  public static final int bg_remind_empty_count_show = 0x7f0e0022;

  public static final int bg_remind_one_count_show = 0x7f0e0023;

  public static final int bg_reset_password = 0x7f0e0024;

  public static final int bg_splash_dialog = 0x7f0e0025;

  public static final int btn_add_contact = 0x7f0e0026;

  public static final int btn_location_start = 0x7f0e0027;

  /**
   * The sixteen emoji_ ids fill 0x28 through 0x37, and their suffixes match the sixteen face_
   * entries in R$raw one for one and in the same order. The two sets differ in both type byte and
   * entry number, so any pairing between them has to go by name or position, not by id arithmetic.
   */
  public static final int emoji_amaze = 0x7f0e0028;

  public static final int emoji_anger = 0x7f0e0029;

  public static final int emoji_beg = 0x7f0e002a;

  public static final int emoji_devil = 0x7f0e002b;

  public static final int emoji_eye = 0x7f0e002c;

  public static final int emoji_go = 0x7f0e002d;

  public static final int emoji_handclap = 0x7f0e002e;

  public static final int emoji_heart = 0x7f0e002f;

  public static final int emoji_heartbeat = 0x7f0e0030;

  public static final int emoji_kiss = 0x7f0e0031;

  public static final int emoji_laugh_cry = 0x7f0e0032;

  public static final int emoji_praise = 0x7f0e0033;

  public static final int emoji_shit = 0x7f0e0034;

  public static final int emoji_sweat = 0x7f0e0035;

  public static final int emoji_weep = 0x7f0e0036;

  public static final int emoji_yeah = 0x7f0e0037;

  public static final int empty_friend = 0x7f0e0038;

  public static final int empty_time_remind = 0x7f0e0039;

  /**
   * guide1 to guide4 hold consecutive ids 0x3a to 0x3d, so guide1 + 3 equals guide4 (0x3a + 3 =
   * 0x3d).
   */
  public static final int guide1 = 0x7f0e003a;

  public static final int guide2 = 0x7f0e003b;

  public static final int guide3 = 0x7f0e003c;

  public static final int guide4 = 0x7f0e003d;

  /**
   * The ic_ block starts here at 0x3e and is the largest group. Unlike the bg_ block, its ids skip
   * values, so the number of ic_ fields cannot be found by subtracting the first id from the last.
   */
  public static final int ic_add = 0x7f0e003e;

  public static final int ic_add_friend = 0x7f0e003f;

  public static final int ic_add_friend_apply = 0x7f0e0040;

  public static final int ic_add_friend_close = 0x7f0e0041;

  public static final int ic_add_friend_close_enabled = 0x7f0e0042;

  public static final int ic_add_friend_contacts = 0x7f0e0043;

  public static final int ic_add_friend_email = 0x7f0e0044;

  public static final int ic_add_friend_my_code = 0x7f0e0045;

  public static final int ic_add_friend_name = 0x7f0e0046;

  public static final int ic_add_friend_scan = 0x7f0e0047;

  public static final int ic_add_location_share = 0x7f0e0048;

  public static final int ic_add_pic = 0x7f0e0049;

  public static final int ic_all_remind = 0x7f0e004a;

  /**
   * ic_arrive, ic_arrive_arrow and ic_arrive_circle (0x4b to 0x4d) share their suffixes with the
   * ic_leave triple at 0xb6 to 0xb8. The distance between matching members is 0x6b in each case,
   * but only because both triples happen to be consecutive.
   */
  public static final int ic_arrive = 0x7f0e004b;

  public static final int ic_arrive_arrow = 0x7f0e004c;

  public static final int ic_arrive_circle = 0x7f0e004d;

  public static final int ic_arrow = 0x7f0e004e;

  public static final int ic_arrow_collapse = 0x7f0e004f;

  public static final int ic_arrow_expansion = 0x7f0e0050;

  public static final int ic_arrow_white = 0x7f0e0051;

  public static final int ic_auto_consent = 0x7f0e0052;

  /**
   * The ids jump here from 0x52 to 0x54, and no field in the class carries 0x7f0e0053. Stepping by
   * +1 from ic_auto_consent would land on a value that no name here maps to.
   */
  public static final int ic_battery = 0x7f0e0054;

  public static final int ic_battery_charge = 0x7f0e0055;

  /**
   * The twelve ic_black_hole_ ids run unbroken from 0x56 to 0x61.
   */
  public static final int ic_black_hole_add = 0x7f0e0056;

  public static final int ic_black_hole_delete = 0x7f0e0057;

  public static final int ic_black_hole_input_close = 0x7f0e0058;

  public static final int ic_black_hole_list_icon = 0x7f0e0059;

  public static final int ic_black_hole_marker_center = 0x7f0e005a;

  public static final int ic_black_hole_menu = 0x7f0e005b;

  public static final int ic_black_hole_notice_bg = 0x7f0e005c;

  public static final int ic_black_hole_notice_off = 0x7f0e005d;

  public static final int ic_black_hole_notice_on = 0x7f0e005e;

  public static final int ic_black_hole_readme_left = 0x7f0e005f;

  public static final int ic_black_hole_readme_right = 0x7f0e0060;

  public static final int ic_black_hole_right_arrow = 0x7f0e0061;

  /**
   * The eight ic_bottom_ fields form four pairs in which the _select id is the plain id plus one.
   * For example, ic_bottom_friend is 0x62 and ic_bottom_friend_select is 0x63, and location, mine
   * and remind follow the same pattern up to 0x69.
   */
  public static final int ic_bottom_friend = 0x7f0e0062;

  public static final int ic_bottom_friend_select = 0x7f0e0063;

  public static final int ic_bottom_location = 0x7f0e0064;

  public static final int ic_bottom_location_select = 0x7f0e0065;

  public static final int ic_bottom_mine = 0x7f0e0066;

  public static final int ic_bottom_mine_select = 0x7f0e0067;

  public static final int ic_bottom_remind = 0x7f0e0068;

  public static final int ic_bottom_remind_select = 0x7f0e0069;

  public static final int ic_broadcast_all = 0x7f0e006a;

  public static final int ic_calendar_drag = 0x7f0e006b;

  public static final int ic_chat_create_remind = 0x7f0e006c;

  public static final int ic_chat_input_edit = 0x7f0e006d;

  public static final int ic_chat_location_remind_msg = 0x7f0e006e;

  public static final int ic_chat_remind_agree = 0x7f0e006f;

  public static final int ic_chat_remind_not_processed = 0x7f0e0070;

  public static final int ic_chat_remind_refuse = 0x7f0e0071;

  public static final int ic_chat_remind_time = 0x7f0e0072;

  public static final int ic_chat_remind_urgency_type = 0x7f0e0073;

  public static final int ic_chat_style_location_icon = 0x7f0e0074;

  public static final int ic_chat_style_remind_icon = 0x7f0e0075;

  public static final int ic_chat_style_violet_location = 0x7f0e0076;

  public static final int ic_chat_to_friend_location = 0x7f0e0077;

  public static final int ic_chat_type_remind_time = 0x7f0e0078;

  public static final int ic_checked = 0x7f0e0079;

  public static final int ic_clear_edit_text = 0x7f0e007a;

  public static final int ic_common_right_arrow = 0x7f0e007b;

  public static final int ic_contact_no_select = 0x7f0e007c;

  public static final int ic_contacts = 0x7f0e007d;

  public static final int ic_copy_url = 0x7f0e007e;

  public static final int ic_create_group = 0x7f0e007f;

  public static final int ic_date_dialog_next = 0x7f0e0080;

  public static final int ic_default_upload_photo = 0x7f0e0081;

  public static final int ic_delete = 0x7f0e0082;

  public static final int ic_delete_black = 0x7f0e0083;

  public static final int ic_delete_white = 0x7f0e0084;

  public static final int ic_detail_agree = 0x7f0e0085;

  public static final int ic_detail_delete = 0x7f0e0086;

  public static final int ic_dialog_attach_date = 0x7f0e0087;

  public static final int ic_dialog_close = 0x7f0e0088;

  public static final int ic_dialog_create_remind_location = 0x7f0e0089;

  public static final int ic_dialog_create_remind_time = 0x7f0e008a;

  public static final int ic_dialog_date = 0x7f0e008b;

  public static final int ic_dialog_delete = 0x7f0e008c;

  public static final int ic_dialog_determine = 0x7f0e008d;

  public static final int ic_dialog_success = 0x7f0e008e;

  public static final int ic_dialog_time = 0x7f0e008f;

  public static final int ic_down = 0x7f0e0090;

  public static final int ic_down_arrow = 0x7f0e0091;

  public static final int ic_edit_clear = 0x7f0e0092;

  public static final int ic_edit_close = 0x7f0e0093;

  public static final int ic_edit_delete_data = 0x7f0e0094;

  public static final int ic_edit_remind = 0x7f0e0095;

  public static final int ic_event_line = 0x7f0e0096;

  public static final int ic_event_location = 0x7f0e0097;

  public static final int ic_feed_back_add_pic = 0x7f0e0098;

  public static final int ic_friend_copy = 0x7f0e0099;

  public static final int ic_friend_detail_down = 0x7f0e009a;

  public static final int ic_friend_detail_location = 0x7f0e009b;

  public static final int ic_friend_detail_pic = 0x7f0e009c;

  public static final int ic_friend_detail_time = 0x7f0e009d;

  /**
   * ic_friend_guide1 + 2 gives ic_friend_guide3 (0x9e + 2 = 0xa0). The series crosses a hex digit
   * boundary, but the addition is still plain integer arithmetic.
   */
  public static final int ic_friend_guide1 = 0x7f0e009e;

  public static final int ic_friend_guide2 = 0x7f0e009f;

  public static final int ic_friend_guide3 = 0x7f0e00a0;

  public static final int ic_friend_more = 0x7f0e00a1;

  public static final int ic_friend_remark = 0x7f0e00a2;

  public static final int ic_heart_mark = 0x7f0e00a3;

  public static final int ic_help_friend = 0x7f0e00a4;

  /**
   * The four ic_input_style ids are consecutive, from 0xa5 to 0xa8.
   */
  public static final int ic_input_style1 = 0x7f0e00a5;

  public static final int ic_input_style2 = 0x7f0e00a6;

  public static final int ic_input_style3 = 0x7f0e00a7;

  public static final int ic_input_style4 = 0x7f0e00a8;

  /**
   * Its counterpart ic_visible_pwd sits far away at 0x13f because ids follow name order, not
   * meaning. Switching between the two icons needs both names; an offset will not do.
   */
  public static final int ic_invisible_pwd = 0x7f0e00a9;

  /**
   * ic_is_vip (0xaa) and ic_not_vip (0xf4) are far apart in the same way, as are bg_is_vip (0x10)
   * and bg_not_vip (0x19).
   */
  public static final int ic_is_vip = 0x7f0e00aa;

  public static final int ic_item_type_link = 0x7f0e00ab;

  public static final int ic_keyboard = 0x7f0e00ac;

  public static final int ic_label = 0x7f0e00ad;

  public static final int ic_label_default_avatar = 0x7f0e00ae;

  public static final int ic_label_import = 0x7f0e00af;

  public static final int ic_label_switch_list = 0x7f0e00b0;

  public static final int ic_label_switch_tabel = 0x7f0e00b1;

  public static final int ic_last_email = 0x7f0e00b2;

  public static final int ic_last_wechat = 0x7f0e00b3;

  public static final int ic_launcher = 0x7f0e00b4;

  public static final int ic_leaf = 0x7f0e00b5;

  public static final int ic_leave = 0x7f0e00b6;

  public static final int ic_leave_arrow = 0x7f0e00b7;

  public static final int ic_leave_circle = 0x7f0e00b8;

  public static final int ic_line_view = 0x7f0e00b9;

  /**
   * The ic_location_ names span 0xba to 0xd8 with no gap. Names such as ic_location_share_ sort
   * inside that run, so they take ids between the other location icons.
   */
  public static final int ic_location_black_hole = 0x7f0e00ba;

  public static final int ic_location_blur = 0x7f0e00bb;

  public static final int ic_location_btn_to_all = 0x7f0e00bc;

  public static final int ic_location_btn_to_me = 0x7f0e00bd;

  public static final int ic_location_fixed = 0x7f0e00be;

  public static final int ic_location_freeze = 0x7f0e00bf;

  public static final int ic_location_icon = 0x7f0e00c0;

  public static final int ic_location_invisible = 0x7f0e00c1;

  public static final int ic_location_map_mode = 0x7f0e00c2;

  public static final int ic_location_privacy = 0x7f0e00c3;

  public static final int ic_location_remind_num_count = 0x7f0e00c4;

  public static final int ic_location_remind_remark = 0x7f0e00c5;

  public static final int ic_location_remind_user = 0x7f0e00c6;

  public static final int ic_location_search = 0x7f0e00c7;

  public static final int ic_location_see_all = 0x7f0e00c8;

  public static final int ic_location_setting = 0x7f0e00c9;

  public static final int ic_location_setting_add = 0x7f0e00ca;

  public static final int ic_location_share_add = 0x7f0e00cb;

  public static final int ic_location_share_auto_sound_disabled = 0x7f0e00cc;

  public static final int ic_location_share_auto_sound_enabled = 0x7f0e00cd;

  public static final int ic_location_share_back = 0x7f0e00ce;

  public static final int ic_location_share_mic_play = 0x7f0e00cf;

  public static final int ic_location_share_mic_stop = 0x7f0e00d0;

  public static final int ic_location_share_see_all = 0x7f0e00d1;

  public static final int ic_location_share_stop = 0x7f0e00d2;

  public static final int ic_location_share_to_me = 0x7f0e00d3;

  public static final int ic_location_share_voice = 0x7f0e00d4;

  public static final int ic_location_sharing = 0x7f0e00d5;

  public static final int ic_location_to_me = 0x7f0e00d6;

  public static final int ic_location_un_fixed = 0x7f0e00d7;

  public static final int ic_location_warn = 0x7f0e00d8;

  /**
   * The five ic_login_ ids are consecutive, from 0xd9 to 0xdd.
   */
  public static final int ic_login_email = 0x7f0e00d9;

  public static final int ic_login_phone = 0x7f0e00da;

  public static final int ic_login_phone_local = 0x7f0e00db;

  public static final int ic_login_qq = 0x7f0e00dc;

  public static final int ic_login_wechat = 0x7f0e00dd;

  public static final int ic_main_bottom_navigation = 0x7f0e00de;

  public static final int ic_main_location_others = 0x7f0e00df;

  public static final int ic_main_location_view_bg = 0x7f0e00e0;

  public static final int ic_marker_battery_charge = 0x7f0e00e1;

  public static final int ic_marker_battery_level = 0x7f0e00e2;

  /**
   * ic_marker_time1 + 4 equals ic_marker_time5 (0xe3 + 4 = 0xe7).
   */
  public static final int ic_marker_time1 = 0x7f0e00e3;

  public static final int ic_marker_time2 = 0x7f0e00e4;

  public static final int ic_marker_time3 = 0x7f0e00e5;

  public static final int ic_marker_time4 = 0x7f0e00e6;

  public static final int ic_marker_time5 = 0x7f0e00e7;

  public static final int ic_mine_about = 0x7f0e00e8;

  public static final int ic_mine_family_account = 0x7f0e00e9;

  public static final int ic_mine_feedback = 0x7f0e00ea;

  public static final int ic_mine_notice = 0x7f0e00eb;

  public static final int ic_mine_permissions = 0x7f0e00ec;

  public static final int ic_mine_qrcode = 0x7f0e00ed;

  public static final int ic_mine_red_dot = 0x7f0e00ee;

  public static final int ic_mine_share = 0x7f0e00ef;

  public static final int ic_mine_tutorial = 0x7f0e00f0;

  public static final int ic_my_qrcode = 0x7f0e00f1;

  public static final int ic_new_friend = 0x7f0e00f2;

  /**
   * This id, 0xf4, follows ic_new_friend at 0xf2, and 0xf3 belongs to no field in the class.
   */
  public static final int ic_not_vip = 0x7f0e00f4;

  public static final int ic_one_count_sound_round_bg = 0x7f0e00f5;

  public static final int ic_panel_location = 0x7f0e00f6;

  public static final int ic_panel_remind = 0x7f0e00f7;

  public static final int ic_photo_album = 0x7f0e00f8;

  public static final int ic_photo_delete = 0x7f0e00f9;

  public static final int ic_popup_remind = 0x7f0e00fa;

  public static final int ic_qq = 0x7f0e00fb;

  public static final int ic_remind_add = 0x7f0e00fc;

  public static final int ic_remind_agree = 0x7f0e00fd;

  public static final int ic_remind_alarm = 0x7f0e00fe;

  public static final int ic_remind_annex = 0x7f0e00ff;

  /**
   * This name sorts before ic_remind_current_day because the character '7' orders before 'd'. That
   * is why the 7-day id is the smaller one: 0x100 against 0x101. From this point the entry needs
   * three hex digits, which is still far inside its 16-bit range.
   */
  public static final int ic_remind_current_7_day = 0x7f0e0100;

  public static final int ic_remind_current_day = 0x7f0e0101;

  public static final int ic_remind_date = 0x7f0e0102;

  public static final int ic_remind_detail_close = 0x7f0e0103;

  public static final int ic_remind_detail_location = 0x7f0e0104;

  public static final int ic_remind_down_arrow = 0x7f0e0105;

  public static final int ic_remind_frequency = 0x7f0e0106;

  public static final int ic_remind_group = 0x7f0e0107;

  /**
   * The five remind guide ids are consecutive, so ic_remind_guide1 + 4 gives 0x7f0e010c, which is
   * ic_remind_guide5.
   */
  public static final int ic_remind_guide1 = 0x7f0e0108;

  public static final int ic_remind_guide2 = 0x7f0e0109;

  public static final int ic_remind_guide3 = 0x7f0e010a;

  public static final int ic_remind_guide4 = 0x7f0e010b;

  public static final int ic_remind_guide5 = 0x7f0e010c;

  public static final int ic_remind_history = 0x7f0e010d;

  public static final int ic_remind_location = 0x7f0e010e;

  public static final int ic_remind_my = 0x7f0e010f;

  public static final int ic_remind_no_data = 0x7f0e0110;

  public static final int ic_remind_refuse = 0x7f0e0111;

  public static final int ic_remind_remark = 0x7f0e0112;

  public static final int ic_remind_repeat = 0x7f0e0113;

  public static final int ic_remind_time = 0x7f0e0114;

  public static final int ic_remind_unchecked = 0x7f0e0115;

  public static final int ic_remind_urgency_type = 0x7f0e0116;

  public static final int ic_right_arrow = 0x7f0e0117;

  public static final int ic_right_arrow_chat = 0x7f0e0118;

  public static final int ic_scan = 0x7f0e0119;

  public static final int ic_search = 0x7f0e011a;

  public static final int ic_search_black = 0x7f0e011b;

  public static final int ic_search_friend = 0x7f0e011c;

  /**
   * The ids skip 0x11d and 0x11e after ic_search_friend at 0x11c.
   */
  public static final int ic_send_voice = 0x7f0e011f;

  public static final int ic_share = 0x7f0e0120;

  public static final int ic_share_location_marker = 0x7f0e0121;

  public static final int ic_show_popup_select_friend = 0x7f0e0122;

  public static final int ic_splash_body = 0x7f0e0123;

  public static final int ic_splash_title = 0x7f0e0124;

  public static final int ic_star = 0x7f0e0125;

  /**
   * ic_switch_on is ic_switch_off + 1 (0x126, 0x127). "off" sorts first because 'f' orders before
   * 'n'.
   */
  public static final int ic_switch_off = 0x7f0e0126;

  public static final int ic_switch_on = 0x7f0e0127;

  public static final int ic_template_right_arrow = 0x7f0e0128;

  public static final int ic_time_add = 0x7f0e0129;

  public static final int ic_time_chat = 0x7f0e012a;

  public static final int ic_time_log_delete = 0x7f0e012b;

  public static final int ic_time_log_time_remid = 0x7f0e012c;

  public static final int ic_time_log_time_remid_expire = 0x7f0e012d;

  public static final int ic_time_remove = 0x7f0e012e;

  public static final int ic_time_zone = 0x7f0e012f;

  public static final int ic_timer_list = 0x7f0e0130;

  public static final int ic_timer_setting = 0x7f0e0131;

  public static final int ic_title_add = 0x7f0e0132;

  public static final int ic_title_bar_close = 0x7f0e0133;

  public static final int ic_title_right_more = 0x7f0e0134;

  /**
   * ic_tomato, ic_tomato_rest and ic_tomato_work are consecutive at 0x135 to 0x137, because the
   * two suffixed names sort straight after their shared stem.
   */
  public static final int ic_tomato = 0x7f0e0135;

  public static final int ic_tomato_rest = 0x7f0e0136;

  public static final int ic_tomato_work = 0x7f0e0137;

  public static final int ic_unknow = 0x7f0e0138;

  public static final int ic_upload_image = 0x7f0e0139;

  public static final int ic_urgency_confirm = 0x7f0e013a;

  public static final int ic_user_more = 0x7f0e013b;

  public static final int ic_user_no_select = 0x7f0e013c;

  public static final int ic_user_select = 0x7f0e013d;

  public static final int ic_user_select_default = 0x7f0e013e;

  public static final int ic_visible_pwd = 0x7f0e013f;

  public static final int ic_voice = 0x7f0e0140;

  public static final int ic_voice_cancel = 0x7f0e0141;

  public static final int ic_voice_pause = 0x7f0e0142;

  public static final int ic_voice_play = 0x7f0e0143;

  public static final int ic_voice_stop = 0x7f0e0144;

  public static final int ic_vote_no_select = 0x7f0e0145;

  public static final int ic_vote_select = 0x7f0e0146;

  public static final int ic_wechat = 0x7f0e0147;

  public static final int ic_wechat_applets = 0x7f0e0148;

  /**
   * Every icon_ name sorts after every ic_ name because '_' orders before 'o'. The ids jump here
   * from 0x148 to 0x14b, and then to 0x152 and 0x155 for the next two icon_ fields.
   */
  public static final int icon_chat_page_msg_error = 0x7f0e014b;

  public static final int icon_index_bar_bubble = 0x7f0e0152;

  public static final int icon_voice_delete = 0x7f0e0155;

  public static final int iv_login_close = 0x7f0e0156;

  /**
   * This name sorts before qrcode_default_scan_line because 'g' orders before 's', which gives it
   * the lower of the last two ids, 0x157. The class ends at entry 0x158.
   */
  public static final int qrcode_default_grid_scan_line = 0x7f0e0157;

  public static final int qrcode_default_scan_line = 0x7f0e0158;
}
