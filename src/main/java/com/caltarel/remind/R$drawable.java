/*
 * Defines integer IDs of drawable resources as static final int constants, resolved through calls
 * such as ContextCompat.getDrawable or ImageView.setImageResource. The values increase with the
 * names in character-code order, so numbered series follow string order rather than numeric order,
 * and no ID should be derived by adding an offset to another.
 */
package com.caltarel.remind;

public final class R$drawable {
  public static final int appoint_calendar_same_bg = 0x7f070057;

  public static final int appoint_calendar_sat_bg = 0x7f070058;

  public static final int appoint_calendar_select_bg = 0x7f070059;

  public static final int appoint_calendar_sun_bg = 0x7f07005a;

  /**
   * The nine ar_sound_item_volume_ IDs are consecutive from 0x7f07005b to 0x7f070063, and
   * ar_sound_play_animation follows at 0x7f070064.
   */
  public static final int ar_sound_item_volume_1 = 0x7f07005b;

  public static final int ar_sound_item_volume_2 = 0x7f07005c;

  public static final int ar_sound_item_volume_3 = 0x7f07005d;

  public static final int ar_sound_item_volume_4 = 0x7f07005e;

  public static final int ar_sound_item_volume_5 = 0x7f07005f;

  public static final int ar_sound_item_volume_6 = 0x7f070060;

  public static final int ar_sound_item_volume_7 = 0x7f070061;

  public static final int ar_sound_item_volume_8 = 0x7f070062;

  public static final int ar_sound_item_volume_9 = 0x7f070063;

  public static final int ar_sound_play_animation = 0x7f070064;

  /**
   * background_widget_round, background_widget_round2 and background_widget_round3 take 0x7f070073
   * to 0x7f070075, with the name that has no digit first.
   */
  public static final int background_widget_round = 0x7f070073;

  public static final int background_widget_round2 = 0x7f070074;

  public static final int background_widget_round3 = 0x7f070075;

  public static final int bg_btn_disable_color = 0x7f070076;

  public static final int bg_btn_disable_color_979797 = 0x7f070077;

  public static final int bg_btn_theme_color = 0x7f070078;

  public static final int bg_create_friend_remind_btn = 0x7f070079;

  public static final int bg_dash_line = 0x7f07007a;

  public static final int bg_edit_vercode = 0x7f07007b;

  public static final int bg_login_background = 0x7f07007c;

  public static final int bg_login_phone_number = 0x7f07007d;

  public static final int bg_login_phone_number_auth = 0x7f07007e;

  public static final int bg_remind_detail_bottom = 0x7f07007f;

  public static final int bg_remind_detail_more = 0x7f070080;

  public static final int bg_shadow = 0x7f070081;

  /**
   * The 32 blackhole_ IDs span 0x7f070082 to 0x7f0700a1 in string order: blackhole_1 is
   * 0x7f070082, blackhole_10 to blackhole_19 fill 0x7f070083 to 0x7f07008c, and blackhole_2 is
   * 0x7f07008d. blackhole_n therefore cannot be reached as 0x7f070082 plus n minus 1, and a list
   * of frames has to name each field.
   */
  public static final int blackhole_1 = 0x7f070082;

  public static final int blackhole_10 = 0x7f070083;

  public static final int blackhole_11 = 0x7f070084;

  public static final int blackhole_12 = 0x7f070085;

  public static final int blackhole_13 = 0x7f070086;

  public static final int blackhole_14 = 0x7f070087;

  public static final int blackhole_15 = 0x7f070088;

  public static final int blackhole_16 = 0x7f070089;

  public static final int blackhole_17 = 0x7f07008a;

  public static final int blackhole_18 = 0x7f07008b;

  public static final int blackhole_19 = 0x7f07008c;

  public static final int blackhole_2 = 0x7f07008d;

  public static final int blackhole_20 = 0x7f07008e;

  public static final int blackhole_21 = 0x7f07008f;

  public static final int blackhole_22 = 0x7f070090;

  public static final int blackhole_23 = 0x7f070091;

  public static final int blackhole_24 = 0x7f070092;

  public static final int blackhole_25 = 0x7f070093;

  public static final int blackhole_26 = 0x7f070094;

  public static final int blackhole_27 = 0x7f070095;

  public static final int blackhole_28 = 0x7f070096;

  public static final int blackhole_29 = 0x7f070097;

  public static final int blackhole_3 = 0x7f070098;

  public static final int blackhole_30 = 0x7f070099;

  public static final int blackhole_31 = 0x7f07009a;

  public static final int blackhole_32 = 0x7f07009b;

  public static final int blackhole_4 = 0x7f07009c;

  public static final int blackhole_5 = 0x7f07009d;

  public static final int blackhole_6 = 0x7f07009e;

  public static final int blackhole_7 = 0x7f07009f;

  public static final int blackhole_8 = 0x7f0700a0;

  public static final int blackhole_9 = 0x7f0700a1;

  public static final int custom_cursor = 0x7f0700bf;

  public static final int dotted_line = 0x7f0700c6;

  public static final int ic_arrow = 0x7f0700c9;

  public static final int ic_launcher_background = 0x7f0700cc;

  public static final int ic_launcher_foreground = 0x7f0700cd;

  public static final int ic_remind_checked = 0x7f0700d9;

  public static final int ic_remind_unchecked_template = 0x7f0700da;

  public static final int icon_msg_progress = 0x7f0700db;

  public static final int img = 0x7f0700dd;

  /**
   * item1001 to item1010 take ten consecutive IDs, 0x7f0700de to 0x7f0700e7; here numeric and
   * string order agree because all the names have the same length.
   */
  public static final int item1001 = 0x7f0700de;

  public static final int item1002 = 0x7f0700df;

  public static final int item1003 = 0x7f0700e0;

  public static final int item1004 = 0x7f0700e1;

  public static final int item1005 = 0x7f0700e2;

  public static final int item1006 = 0x7f0700e3;

  public static final int item1007 = 0x7f0700e4;

  public static final int item1008 = 0x7f0700e5;

  public static final int item1009 = 0x7f0700e6;

  public static final int item1010 = 0x7f0700e7;

  /**
   * item2001 to item2006 continue the run at 0x7f0700e8 to 0x7f0700ed.
   */
  public static final int item2001 = 0x7f0700e8;

  public static final int item2002 = 0x7f0700e9;

  public static final int item2003 = 0x7f0700ea;

  public static final int item2004 = 0x7f0700eb;

  public static final int item2005 = 0x7f0700ec;

  public static final int item2006 = 0x7f0700ed;

  /**
   * item3001 to item3008 take 0x7f0700ee to 0x7f0700f5, directly after the item2 series.
   */
  public static final int item3001 = 0x7f0700ee;

  public static final int item3002 = 0x7f0700ef;

  public static final int item3003 = 0x7f0700f0;

  public static final int item3004 = 0x7f0700f1;

  public static final int item3005 = 0x7f0700f2;

  public static final int item3006 = 0x7f0700f3;

  public static final int item3007 = 0x7f0700f4;

  public static final int item3008 = 0x7f0700f5;

  /**
   * item_default, 0x7f0700f6, follows item3008 because the underscore sorts after every digit.
   */
  public static final int item_default = 0x7f0700f6;

  public static final int launch_background = 0x7f0700f8;

  public static final int loading_rotate = 0x7f0700f9;

  public static final int marker_bg_round = 0x7f0700fa;

  public static final int marker_nickname_backround_round = 0x7f0700fb;

  /**
   * The seven n_ drawables, 0x7f070110 to 0x7f070116, follow marker_nickname_backround_round at
   * 0x7f0700fb, leaving a gap between the two.
   */
  public static final int n_bg_checked_default = 0x7f070110;

  public static final int n_bg_checked_start_end_column = 0x7f070111;

  public static final int n_bg_checked_today = 0x7f070112;

  public static final int n_point_checked_default = 0x7f070113;

  public static final int n_point_checked_today = 0x7f070114;

  public static final int n_point_unchecked_default = 0x7f070115;

  public static final int n_point_unchecked_today = 0x7f070116;

  public static final int search_edit_text_round = 0x7f07012f;

  public static final int select_edit_text_round = 0x7f070130;

  public static final int splash_bg = 0x7f070132;

  /**
   * switch_selector, switch_thumb and the three switch_track_ entries are five consecutive IDs,
   * 0x7f070134 to 0x7f070138.
   */
  public static final int switch_selector = 0x7f070134;

  public static final int switch_thumb = 0x7f070135;

  public static final int switch_track_off = 0x7f070136;

  public static final int switch_track_on = 0x7f070137;

  public static final int switch_track_selector = 0x7f070138;

  public static final int time = 0x7f07013a;

  public static final int toast_bg = 0x7f07013b;

  /**
   * white_solid_round and white_solid_round_20 are adjacent IDs, 0x7f070151 and 0x7f070152, the
   * two largest in this class.
   */
  public static final int white_solid_round = 0x7f070151;

  public static final int white_solid_round_20 = 0x7f070152;
}
