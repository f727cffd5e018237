/*
 * Defines integer IDs of color resources as static final int constants. Each value is an ID, not
 * an ARGB color, so it must be resolved, for example with ContextCompat.getColor or
 * Resources.getColor, before it is used as a paint or text color; passing it where a color int is
 * expected paints with the ID's own bits. The values rise with the names in character-code order.
 */
package com.caltarel.remind;

public final class R$color {
  /**
   * The eleven N_ IDs fill 0x7f050000 through 0x7f05000a and sort before black because uppercase N
   * precedes every lowercase letter.
   */
  public static final int N_defaultLunarTextColor = 0x7f050000;

  public static final int N_defaultSolarTextColor = 0x7f050001;

  public static final int N_holidayTextColor = 0x7f050002;

  public static final int N_hollowCircleColor = 0x7f050003;

  public static final int N_pointColor = 0x7f050004;

  public static final int N_solidCircleColor = 0x7f050005;

  public static final int N_stretchTextColor = 0x7f050006;

  public static final int N_todayCheckedColor = 0x7f050007;

  public static final int N_todaySolarUnCheckedTextColor = 0x7f050008;

  public static final int N_white = 0x7f050009;

  public static final int N_workdayTextColor = 0x7f05000a;

  public static final int black = 0x7f050034;

  /**
   * The 32 color_ IDs with hex-style suffixes run without gaps from 0x7f050048 to 0x7f050067; the
   * suffix is only part of the name and is not the value the field holds.
   */
  public static final int color_000000 = 0x7f050048;

  public static final int color_040D37 = 0x7f050049;

  public static final int color_18073E = 0x7f05004a;

  public static final int color_2b2b2b = 0x7f05004b;

  public static final int color_333333 = 0x7f05004c;

  public static final int color_393939 = 0x7f05004d;

  public static final int color_454545 = 0x7f05004e;

  public static final int color_46958E = 0x7f05004f;

  public static final int color_5DB269 = 0x7f050050;

  public static final int color_666666 = 0x7f050051;

  public static final int color_7C92E3 = 0x7f050052;

  public static final int color_7E96E9 = 0x7f050053;

  public static final int color_8A80FF = 0x7f050054;

  public static final int color_979797 = 0x7f050055;

  public static final int color_999999 = 0x7f050056;

  public static final int color_A0B0FF = 0x7f050057;

  public static final int color_C4C4C4 = 0x7f050058;

  public static final int color_C7C7C7 = 0x7f050059;

  public static final int color_CE423A = 0x7f05005a;

  public static final int color_D9D9D9 = 0x7f05005b;

  public static final int color_DADADA = 0x7f05005c;

  public static final int color_E6E6E6 = 0x7f05005d;

  public static final int color_EEB64D = 0x7f05005e;

  public static final int color_F17A73 = 0x7f05005f;

  public static final int color_F2F2F2 = 0x7f050060;

  public static final int color_F3F3F3 = 0x7f050061;

  public static final int color_F5F5F5 = 0x7f050062;

  public static final int color_F5F6F8 = 0x7f050063;

  public static final int color_F6F6F6 = 0x7f050064;

  public static final int color_FF6259 = 0x7f050065;

  /**
   * color_f4f4f4 comes after color_FF6259 because lowercase letters sort after uppercase ones.
   */
  public static final int color_f4f4f4 = 0x7f050066;

  public static final int color_f9f9f9 = 0x7f050067;

  public static final int color_important = 0x7f050068;

  public static final int color_orange = 0x7f050069;

  /**
   * color_red (0x7f05006a) and red (0x7f050280) are distinct IDs, so using one name in place of
   * the other reads a different resource.
   */
  public static final int color_red = 0x7f05006a;

  public static final int color_urgent = 0x7f05006b;

  public static final int popup_shadow = 0x7f05011c;

  public static final int purple_200 = 0x7f050125;

  public static final int purple_500 = 0x7f050126;

  public static final int purple_700 = 0x7f050127;

  public static final int red = 0x7f050280;

  public static final int teal_200 = 0x7f05028d;

  public static final int teal_700 = 0x7f05028e;

  public static final int theme_color = 0x7f050293;

  public static final int transparent = 0x7f050296;

  public static final int white = 0x7f0502b0;
}
