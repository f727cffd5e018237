/*
 * Defines integer IDs of dimension resources; each must be turned into a size through
 * Resources.getDimension or getDimensionPixelSize rather than used as a pixel count.
 */
package com.caltarel.remind;

public final class R$dimen {
  public static final int N_calendarHeight = 0x7f060000;

  public static final int N_checkedCircleH = 0x7f060001;

  public static final int N_checkedCircleW = 0x7f060002;

  public static final int N_checkedHollowCircleStroke = 0x7f060003;

  public static final int N_holidayWorkdayDistance = 0x7f060004;

  public static final int N_holidayWorkdayTextSize = 0x7f060005;

  public static final int N_lunarDistance = 0x7f060006;

  public static final int N_lunarTextSize = 0x7f060007;

  public static final int N_numberBackgroundTextSize = 0x7f060008;

  public static final int N_pointDistance = 0x7f060009;

  public static final int N_pointSize = 0x7f06000a;

  public static final int N_solarTextSize = 0x7f06000b;

  public static final int N_stretchCalendarHeight = 0x7f06000c;

  public static final int N_stretchTextDistance = 0x7f06000d;

  public static final int N_stretchTextSize = 0x7f06000e;

  /**
   * dp_1 and dp_10 are adjacent IDs, 0x7f0600a1 and 0x7f0600a2, because names sort by character,
   * so the number in a name gives no clue to its ID.
   */
  public static final int dp_1 = 0x7f0600a1;

  public static final int dp_10 = 0x7f0600a2;

  public static final int sp_23 = 0x7f0601b9;
}
