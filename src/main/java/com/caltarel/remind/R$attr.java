/*
 * Defines integer IDs for attribute resources that layouts, styles and themes set and that views
 * read back, for example through obtainStyledAttributes and a TypedArray. Every field is a static
 * final int compile-time constant, so a class that uses one gets the number copied in and sees a
 * changed ID only after it is rebuilt. There are no methods and no mutable state. The values rise
 * in the same order as the names sorted by character code, with gaps, so an ID carries no
 * arithmetic meaning.
 */
package com.caltarel.remind;

public final class R$attr {
  /**
   * allMonthSixLine is 0x7f030029 and the next field is 0x7f030030, a step of 7, which shows that
   * IDs in this class are not packed one after another.
   */
  public static final int allMonthSixLine = 0x7f030029;

  public static final int animationDuration = 0x7f030030;

  /**
   * Each attr_ name without linear_ has a twin with linear_ inserted, giving seven pairs such as
   * attr_clip_background 0x7f030039 and attr_linear_clip_background 0x7f03003a; the two names in a
   * pair are separate IDs.
   */
  public static final int attr_clip_background = 0x7f030039;

  public static final int attr_linear_clip_background = 0x7f03003a;

  public static final int attr_linear_round_corner = 0x7f03003b;

  public static final int attr_linear_round_corner_bottom_left = 0x7f03003c;

  public static final int attr_linear_round_corner_bottom_right = 0x7f03003d;

  public static final int attr_linear_round_corner_top_left = 0x7f03003e;

  public static final int attr_linear_round_corner_top_right = 0x7f03003f;

  public static final int attr_linear_stroke_color = 0x7f030040;

  public static final int attr_linear_stroke_width = 0x7f030041;

  public static final int attr_round_corner = 0x7f030042;

  public static final int attr_round_corner_bottom_left = 0x7f030043;

  public static final int attr_round_corner_bottom_right = 0x7f030044;

  public static final int attr_round_corner_top_left = 0x7f030045;

  public static final int attr_round_corner_top_right = 0x7f030046;

  public static final int attr_stroke_color = 0x7f030047;

  public static final int attr_stroke_width = 0x7f030048;

  public static final int borderText = 0x7f030070;

  public static final int bototmExtraIndicatorHeight = 0x7f030073;

  public static final int bottomDragVisibleHeight = 0x7f030075;

  /**
   * calendarBackground (0x7f030093) and calendarbackground (0x7f030095) differ only in letter case
   * yet are separate IDs; calendarHeight falls between them because uppercase letters sort before
   * lowercase ones.
   */
  public static final int calendarBackground = 0x7f030093;

  public static final int calendarHeight = 0x7f030094;

  public static final int calendarbackground = 0x7f030095;

  /**
   * The four civ_ IDs are consecutive, 0x7f0300c9 through 0x7f0300cc.
   */
  public static final int civ_border_color = 0x7f0300c9;

  public static final int civ_border_overlay = 0x7f0300ca;

  public static final int civ_border_width = 0x7f0300cb;

  public static final int civ_circle_background_color = 0x7f0300cc;

  public static final int dateformat = 0x7f030130;

  public static final int dayInMonthColor = 0x7f030131;

  public static final int dayOutMonthcolor = 0x7f030133;

  public static final int defaultCalendar = 0x7f030137;

  /**
   * The defaultChecked group has eight IDs, 0x7f030138 to 0x7f03013f, while defaultUnChecked has
   * seven, 0x7f030143 to 0x7f030149; only the checked set has a Background entry, so no
   * defaultUnCheckedBackground ID exists to look up.
   */
  public static final int defaultCheckedBackground = 0x7f030138;

  public static final int defaultCheckedHoliday = 0x7f030139;

  public static final int defaultCheckedHolidayTextColor = 0x7f03013a;

  public static final int defaultCheckedLunarTextColor = 0x7f03013b;

  public static final int defaultCheckedPoint = 0x7f03013c;

  public static final int defaultCheckedSolarTextColor = 0x7f03013d;

  public static final int defaultCheckedWorkday = 0x7f03013e;

  public static final int defaultCheckedWorkdayTextColor = 0x7f03013f;

  public static final int defaultUnCheckedHoliday = 0x7f030143;

  public static final int defaultUnCheckedHolidayTextColor = 0x7f030144;

  public static final int defaultUnCheckedLunarTextColor = 0x7f030145;

  public static final int defaultUnCheckedPoint = 0x7f030146;

  public static final int defaultUnCheckedSolarTextColor = 0x7f030147;

  public static final int defaultUnCheckedWorkday = 0x7f030148;

  public static final int defaultUnCheckedWorkdayTextColor = 0x7f030149;

  public static final int disabledAlphaColor = 0x7f030150;

  public static final int disabledColor = 0x7f030151;

  public static final int disabledString = 0x7f030152;

  public static final int editHint = 0x7f03016c;

  public static final int editType = 0x7f030170;

  public static final int errorTxtColor = 0x7f030187;

  public static final int expiredEnabled = 0x7f030192;

  public static final int firstDayOfWeek = 0x7f0301a3;

  /**
   * The flow_ IDs are 0x7f0301ad, 0x7f0301ae, 0x7f0301b4 and 0x7f0301ba, so gaps can fall even
   * between names that share a prefix.
   */
  public static final int flow_horizontal_gravity = 0x7f0301ad;

  public static final int flow_horizontal_spacing = 0x7f0301ae;

  public static final int flow_max_row_count = 0x7f0301b4;

  public static final int flow_vertical_spacing = 0x7f0301ba;

  public static final int goIcon = 0x7f0301d0;

  public static final int holidayText = 0x7f030202;

  public static final int holidayWorkdayDistance = 0x7f030203;

  public static final int holidayWorkdayLocation = 0x7f030204;

  public static final int holidayWorkdayTextBold = 0x7f030205;

  public static final int holidayWorkdayTextSize = 0x7f030206;

  /**
   * The eight input IDs run without gaps from 0x7f03021f to 0x7f030226; inputTxtColor and
   * inputTxtSize come before inputType because x sorts before y.
   */
  public static final int inputBg = 0x7f03021f;

  public static final int inputHeight = 0x7f030220;

  public static final int inputNum = 0x7f030221;

  public static final int inputPadding = 0x7f030222;

  public static final int inputTxtColor = 0x7f030223;

  public static final int inputTxtSize = 0x7f030224;

  public static final int inputType = 0x7f030225;

  public static final int inputWidth = 0x7f030226;

  public static final int isBoldface = 0x7f030228;

  public static final int isLetterCenter = 0x7f030229;

  /**
   * lastNextMonthClickEnable (0x7f03024c) comes before lastNextMothAlphaColor (0x7f03024d) because
   * n sorts before t at the first differing letter.
   */
  public static final int lastNextMonthClickEnable = 0x7f03024c;

  public static final int lastNextMothAlphaColor = 0x7f03024d;

  public static final int letterColor = 0x7f030296;

  public static final int letterSize = 0x7f030297;

  public static final int lunarDistance = 0x7f0302c4;

  public static final int lunarTextBold = 0x7f0302c5;

  public static final int lunarTextSize = 0x7f0302c6;

  public static final int marginTopHeight = 0x7f0302c9;

  public static final int maxSelect = 0x7f0302ed;

  public static final int numberBackgroundAlphaColor = 0x7f03031e;

  public static final int numberBackgroundTextColor = 0x7f03031f;

  public static final int numberBackgroundTextSize = 0x7f030320;

  public static final int pointDistance = 0x7f03034a;

  public static final int pointLocation = 0x7f03034b;

  public static final int pointSize = 0x7f03034c;

  public static final int preIcon = 0x7f030353;

  /**
   * The qrcv_ block is 38 consecutive IDs from 0x7f03035b to 0x7f030380 with no gaps: 0x380 minus
   * 0x35b is 0x25, that is 37, plus one for the first entry.
   */
  public static final int qrcv_animTime = 0x7f03035b;

  /**
   * qrcv_barCodeTipText and qrcv_barcodeRectHeight differ in the case of one letter; the capital C
   * sorts first, giving 0x7f03035c before 0x7f03035d.
   */
  public static final int qrcv_barCodeTipText = 0x7f03035c;

  public static final int qrcv_barcodeRectHeight = 0x7f03035d;

  public static final int qrcv_borderColor = 0x7f03035e;

  public static final int qrcv_borderSize = 0x7f03035f;

  public static final int qrcv_cornerColor = 0x7f030360;

  public static final int qrcv_cornerDisplayType = 0x7f030361;

  public static final int qrcv_cornerLength = 0x7f030362;

  public static final int qrcv_cornerSize = 0x7f030363;

  public static final int qrcv_customGridScanLineDrawable = 0x7f030364;

  public static final int qrcv_customScanLineDownDrawable = 0x7f030365;

  public static final int qrcv_customScanLineDrawable = 0x7f030366;

  public static final int qrcv_flashLightSize = 0x7f030367;

  public static final int qrcv_flashLightText = 0x7f030368;

  public static final int qrcv_flashLightVisible = 0x7f030369;

  public static final int qrcv_isAutoZoom = 0x7f03036a;

  public static final int qrcv_isBarcode = 0x7f03036b;

  public static final int qrcv_isOnlyDecodeScanBoxArea = 0x7f03036c;

  public static final int qrcv_isScanLineReverse = 0x7f03036d;

  public static final int qrcv_isShowDefaultGridScanLineDrawable = 0x7f03036e;

  public static final int qrcv_isShowDefaultScanLineDrawable = 0x7f03036f;

  public static final int qrcv_isShowLocationPoint = 0x7f030370;

  public static final int qrcv_isShowTipBackground = 0x7f030371;

  public static final int qrcv_isShowTipTextAsSingleLine = 0x7f030372;

  public static final int qrcv_isTipTextBelowRect = 0x7f030373;

  public static final int qrcv_maskColor = 0x7f030374;

  public static final int qrcv_qrCodeTipText = 0x7f030375;

  public static final int qrcv_rectWidth = 0x7f030376;

  public static final int qrcv_scanLineColor = 0x7f030377;

  public static final int qrcv_scanLineMargin = 0x7f030378;

  public static final int qrcv_scanLineSize = 0x7f030379;

  public static final int qrcv_tipBackgroundColor = 0x7f03037a;

  public static final int qrcv_tipTextColor = 0x7f03037b;

  public static final int qrcv_tipTextMargin = 0x7f03037c;

  public static final int qrcv_tipTextSize = 0x7f03037d;

  public static final int qrcv_toolbarHeight = 0x7f03037e;

  public static final int qrcv_topOffset = 0x7f03037f;

  public static final int qrcv_verticalBias = 0x7f030380;

  public static final int selectBackground = 0x7f03039d;

  public static final int selectLetterColor = 0x7f03039e;

  public static final int showHoliday = 0x7f0303ad;

  public static final int showLunar = 0x7f0303ae;

  public static final int showNumberBackground = 0x7f0303b0;

  public static final int singleMode = 0x7f0303b7;

  public static final int solarTextBold = 0x7f0303be;

  public static final int solarTextSize = 0x7f0303bf;

  /**
   * The six spread_ IDs run without gaps from 0x7f0303c5 to 0x7f0303ca.
   */
  public static final int spread_center_color = 0x7f0303c5;

  public static final int spread_delay_milliseconds = 0x7f0303c6;

  public static final int spread_distance = 0x7f0303c7;

  public static final int spread_max_radius = 0x7f0303c8;

  public static final int spread_radius = 0x7f0303c9;

  public static final int spread_spread_color = 0x7f0303ca;

  public static final int startEndColumnBackground = 0x7f030409;

  /**
   * The six stretch IDs are consecutive from 0x7f030418 to 0x7f03041d.
   */
  public static final int stretchCalendarEnable = 0x7f030418;

  public static final int stretchCalendarHeight = 0x7f030419;

  public static final int stretchTextBold = 0x7f03041a;

  public static final int stretchTextColor = 0x7f03041b;

  public static final int stretchTextDistance = 0x7f03041c;

  public static final int stretchTextSize = 0x7f03041d;

  public static final int titleColor = 0x7f030484;

  public static final int titleSize = 0x7f03048c;

  /**
   * The todayChecked group repeats the defaultChecked pattern with eight IDs (0x7f030490 to
   * 0x7f030497), and todayUnChecked has seven (0x7f03049b to 0x7f0304a1), again without a
   * Background entry; todayColor and the two circle colors sit between the groups because h sorts
   * before o, and E and F sort before U.
   */
  public static final int todayCheckedBackground = 0x7f030490;

  public static final int todayCheckedHoliday = 0x7f030491;

  public static final int todayCheckedHolidayTextColor = 0x7f030492;

  public static final int todayCheckedLunarTextColor = 0x7f030493;

  public static final int todayCheckedPoint = 0x7f030494;

  public static final int todayCheckedSolarTextColor = 0x7f030495;

  public static final int todayCheckedWorkday = 0x7f030496;

  public static final int todayCheckedWorkdayTextColor = 0x7f030497;

  public static final int todayColor = 0x7f030498;

  public static final int todayEmptycircleColor = 0x7f030499;

  public static final int todayFillcircleColor = 0x7f03049a;

  public static final int todayUnCheckedHoliday = 0x7f03049b;

  public static final int todayUnCheckedHolidayTextColor = 0x7f03049c;

  public static final int todayUnCheckedLunarTextColor = 0x7f03049d;

  public static final int todayUnCheckedPoint = 0x7f03049e;

  public static final int todayUnCheckedSolarTextColor = 0x7f03049f;

  public static final int todayUnCheckedWorkday = 0x7f0304a0;

  public static final int todayUnCheckedWorkdayTextColor = 0x7f0304a1;

  /**
   * The five voice IDs are consecutive, 0x7f0304de to 0x7f0304e2.
   */
  public static final int voiceLineColor = 0x7f0304de;

  public static final int voiceLineWidth = 0x7f0304df;

  public static final int voiceTextColor = 0x7f0304e0;

  public static final int voiceTextSize = 0x7f0304e1;

  public static final int voiceViewWidth = 0x7f0304e2;

  /**
   * The eight wave_load_ IDs, 0x7f0304e9 to 0x7f0304f0, are followed directly by the eight wheel_
   * IDs, 0x7f0304f1 to 0x7f0304f8.
   */
  public static final int wave_load_auto_load = 0x7f0304e9;

  public static final int wave_load_color = 0x7f0304ea;

  public static final int wave_load_duration = 0x7f0304eb;

  public static final int wave_load_icon = 0x7f0304ec;

  public static final int wave_load_mode = 0x7f0304ed;

  public static final int wave_load_show_text = 0x7f0304ee;

  public static final int wave_load_stroke_width = 0x7f0304ef;

  public static final int wave_load_text_size = 0x7f0304f0;

  public static final int wheel_item_index = 0x7f0304f1;

  public static final int wheel_item_same_size = 0x7f0304f2;

  public static final int wheel_item_space = 0x7f0304f3;

  public static final int wheel_line_color = 0x7f0304f4;

  public static final int wheel_line_width = 0x7f0304f5;

  public static final int wheel_text_color = 0x7f0304f6;

  public static final int wheel_text_size = 0x7f0304f7;

  public static final int wheel_visible_item_count = 0x7f0304f8;

  /**
   * workdayText, 0x7f030503, is both the largest ID and the last name in this class.
   */
  public static final int workdayText = 0x7f030503;
}
