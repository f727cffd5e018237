/*
 * Holds the attribute tables that the app's custom views use to read their XML settings. Each
 * int[] lists the attribute resource ids one view declares, and each int constant named
 * View_attribute gives the position of one attribute inside that view's attribute array. A view
 * passes the array to obtainStyledAttributes and then reads each value from the returned
 * TypedArray at these positions, so an array and its index constants must stay in step. Every
 * member is a static final constant, so the class holds no mutable state and has no call order.
 */
package com.caltarel.remind;

/**
 * Being final, the class cannot be subclassed, and every member is read statically without an
 * instance.
 */
public final class R$styleable {
    /**
     * These positions run 0 to 3 in name order, covering border color, border overlay, border
     * width and circle background color. They are only meaningful against CircleImageView's
     * four-entry attribute array.
     */
    public static final int CircleImageView_civ_border_color = 0;
    public static final int CircleImageView_civ_border_overlay = 1;
    public static final int CircleImageView_civ_border_width = 2;
    public static final int CircleImageView_civ_circle_background_color = 3;
    /**
     * There are three attribute ids, read by the indices below: borderText 0 selects 2130903152,
     * editHint 1 selects 2130903404 and editType 2 selects 2130903408.
     */
    public static final int[] CustomEditTextView = {2130903152, 2130903404, 2130903408};
    public static final int CustomEditTextView_borderText = 0;
    public static final int CustomEditTextView_editHint = 1;
    public static final int CustomEditTextView_editType = 2;
    /**
     * This array has fourteen entries, so valid indices are 0 to 13. For example,
     * DateCalendar_singleMode = 8 picks the ninth id, 2130903991, and todayFillcircleColor = 13
     * picks the last one, 2130904218.
     */
    public static final int[] DateCalendar = {2130903189, 2130903344, 2130903345, 2130903347, 2130903442, 2130903504, 2130903789,
            2130903891, 2130903991, 2130904196, 2130904204, 2130904216, 2130904217, 2130904218};
    public static final int DateCalendar_calendarbackground = 0;
    public static final int DateCalendar_dateformat = 1;
    public static final int DateCalendar_dayInMonthColor = 2;
    public static final int DateCalendar_dayOutMonthcolor = 3;
    public static final int DateCalendar_expiredEnabled = 4;
    public static final int DateCalendar_goIcon = 5;
    public static final int DateCalendar_maxSelect = 6;
    public static final int DateCalendar_preIcon = 7;
    public static final int DateCalendar_singleMode = 8;
    public static final int DateCalendar_titleColor = 9;
    public static final int DateCalendar_titleSize = 10;
    public static final int DateCalendar_todayColor = 11;
    public static final int DateCalendar_todayEmptycircleColor = 12;
    public static final int DateCalendar_todayFillcircleColor = 13;
    /**
     * This two-entry array is read by index 0 (2130903155) and index 1 (2130903157). The index
     * names below must be used exactly as spelled, since code looks them up by those identifiers.
     */
    public static final int[] DragLayout = {2130903155, 2130903157};
    public static final int DragLayout_bototmExtraIndicatorHeight = 0;
    public static final int DragLayout_bottomDragVisibleHeight = 1;
    /**
     * This array has six entries, with indices 0 to 5 following name order. For example,
     * FlowLayout_lineSpacing = 5 reads the last id, 2130903708, and itemSpacing = 4 reads
     * 2130903614.
     */
    public static final int[] FlowLayout = {2130903469, 2130903470, 2130903476, 2130903482, 2130903614, 2130903708};
    public static final int FlowLayout_flow_horizontal_gravity = 0;
    public static final int FlowLayout_flow_horizontal_spacing = 1;
    public static final int FlowLayout_flow_max_row_count = 2;
    public static final int FlowLayout_flow_vertical_spacing = 3;
    public static final int FlowLayout_itemSpacing = 4;
    public static final int FlowLayout_lineSpacing = 5;
    /**
     * These five ids are consecutive, so index k reads 2130904286 + k. For example, voiceViewWidth
     * = 4 reads 2130904290.
     */
    public static final int[] LineWaveVoiceView = {2130904286, 2130904287, 2130904288, 2130904289, 2130904290};
    public static final int LineWaveVoiceView_voiceLineColor = 0;
    public static final int LineWaveVoiceView_voiceLineWidth = 1;
    public static final int LineWaveVoiceView_voiceTextColor = 2;
    public static final int LineWaveVoiceView_voiceTextSize = 3;
    public static final int LineWaveVoiceView_voiceViewWidth = 4;
    /**
     * This is the largest table in the class, with 68 entries, so its indices run 0 to 67. As a
     * worked case, firstDayOfWeek = 23 falls on the last-but-one entry of the third row,
     * 2130903459, and workdayText = 67 reads the final entry, 2130904323. Adding or removing an id
     * here shifts every later position, and each affected index below would then have to move with
     * it.
     */
    public static final int[] NCalendar = {2130903081, 2130903088, 2130903187, 2130903188, 2130903351, 2130903352, 2130903353,
            2130903354, 2130903355, 2130903356, 2130903357, 2130903358, 2130903359, 2130903363, 2130903364, 2130903365,
            2130903366, 2130903367, 2130903368, 2130903369, 2130903376, 2130903377, 2130903378, 2130903459, 2130903554,
            2130903555, 2130903556, 2130903557, 2130903558, 2130903628, 2130903629, 2130903748, 2130903749, 2130903750,
            2130903838, 2130903839, 2130903840, 2130903882, 2130903883, 2130903884, 2130903981, 2130903982, 2130903984,
            2130903998, 2130903999, 2130904073, 2130904088, 2130904089, 2130904090, 2130904091, 2130904092, 2130904093,
            2130904208, 2130904209, 2130904210, 2130904211, 2130904212, 2130904213, 2130904214, 2130904215, 2130904219,
            2130904220, 2130904221, 2130904222, 2130904223, 2130904224, 2130904225, 2130904323};
    /**
     * The NCalendar indices follow the alphabetical order of attribute names, and that order
     * matches the ascending ids in the array above. A new attribute therefore goes into the array
     * at its sorted place, and the indices after it each grow by one.
     */
    public static final int NCalendar_allMonthSixLine = 0;
    public static final int NCalendar_animationDuration = 1;
    public static final int NCalendar_calendarBackground = 2;
    public static final int NCalendar_calendarHeight = 3;
    public static final int NCalendar_defaultCalendar = 4;
    public static final int NCalendar_defaultCheckedBackground = 5;
    public static final int NCalendar_defaultCheckedHoliday = 6;
    public static final int NCalendar_defaultCheckedHolidayTextColor = 7;
    public static final int NCalendar_defaultCheckedLunarTextColor = 8;
    public static final int NCalendar_defaultCheckedPoint = 9;
    public static final int NCalendar_defaultCheckedSolarTextColor = 10;
    public static final int NCalendar_defaultCheckedWorkday = 11;
    public static final int NCalendar_defaultCheckedWorkdayTextColor = 12;
    public static final int NCalendar_defaultUnCheckedHoliday = 13;
    public static final int NCalendar_defaultUnCheckedHolidayTextColor = 14;
    public static final int NCalendar_defaultUnCheckedLunarTextColor = 15;
    public static final int NCalendar_defaultUnCheckedPoint = 16;
    public static final int NCalendar_defaultUnCheckedSolarTextColor = 17;
    public static final int NCalendar_defaultUnCheckedWorkday = 18;
    public static final int NCalendar_defaultUnCheckedWorkdayTextColor = 19;
    public static final int NCalendar_disabledAlphaColor = 20;
    public static final int NCalendar_disabledColor = 21;
    public static final int NCalendar_disabledString = 22;
    public static final int NCalendar_firstDayOfWeek = 23;
    /**
     * Index 24 reads 2130903554, the entry right after firstDayOfWeek's 2130903459.
     */
    public static final int NCalendar_holidayText = 24;
    public static final int NCalendar_holidayWorkdayDistance = 25;
    public static final int NCalendar_holidayWorkdayLocation = 26;
    public static final int NCalendar_holidayWorkdayTextBold = 27;
    public static final int NCalendar_holidayWorkdayTextSize = 28;
    public static final int NCalendar_lastNextMonthClickEnable = 29;
    public static final int NCalendar_lastNextMothAlphaColor = 30;
    public static final int NCalendar_lunarDistance = 31;
    public static final int NCalendar_lunarTextBold = 32;
    public static final int NCalendar_lunarTextSize = 33;
    public static final int NCalendar_numberBackgroundAlphaColor = 34;
    public static final int NCalendar_numberBackgroundTextColor = 35;
    public static final int NCalendar_numberBackgroundTextSize = 36;
    public static final int NCalendar_pointDistance = 37;
    public static final int NCalendar_pointLocation = 38;
    public static final int NCalendar_pointSize = 39;
    public static final int NCalendar_showHoliday = 40;
    public static final int NCalendar_showLunar = 41;
    public static final int NCalendar_showNumberBackground = 42;
    public static final int NCalendar_solarTextBold = 43;
    public static final int NCalendar_solarTextSize = 44;
    public static final int NCalendar_startEndColumnBackground = 45;
    public static final int NCalendar_stretchCalendarEnable = 46;
    public static final int NCalendar_stretchCalendarHeight = 47;
    public static final int NCalendar_stretchTextBold = 48;
    public static final int NCalendar_stretchTextColor = 49;
    public static final int NCalendar_stretchTextDistance = 50;
    public static final int NCalendar_stretchTextSize = 51;
    /**
     * From here to index 66, the today* attributes occupy the block of ids that starts at
     * 2130904208. The jump from todayCheckedWorkdayTextColor (2130904215) to todayUnCheckedHoliday
     * (2130904219) is why these positions cannot be worked out from ids by simple subtraction.
     */
    public static final int NCalendar_todayCheckedBackground = 52;
    public static final int NCalendar_todayCheckedHoliday = 53;
    public static final int NCalendar_todayCheckedHolidayTextColor = 54;
    public static final int NCalendar_todayCheckedLunarTextColor = 55;
    public static final int NCalendar_todayCheckedPoint = 56;
    public static final int NCalendar_todayCheckedSolarTextColor = 57;
    public static final int NCalendar_todayCheckedWorkday = 58;
    public static final int NCalendar_todayCheckedWorkdayTextColor = 59;
    public static final int NCalendar_todayUnCheckedHoliday = 60;
    public static final int NCalendar_todayUnCheckedHolidayTextColor = 61;
    public static final int NCalendar_todayUnCheckedLunarTextColor = 62;
    public static final int NCalendar_todayUnCheckedPoint = 63;
    public static final int NCalendar_todayUnCheckedSolarTextColor = 64;
    public static final int NCalendar_todayUnCheckedWorkday = 65;
    public static final int NCalendar_todayUnCheckedWorkdayTextColor = 66;
    public static final int NCalendar_workdayText = 67;
    /**
     * This array holds 38 consecutive ids from 2130903899 to 2130903936, so index k reads
     * 2130903899 + k. For example, qrcv_verticalBias = 37 reads 2130903936, and qrcv_rectWidth =
     * 27 reads 2130903926.
     */
    public static final int[] QRCodeView = {2130903899, 2130903900, 2130903901, 2130903902, 2130903903, 2130903904, 2130903905,
            2130903906, 2130903907, 2130903908, 2130903909, 2130903910, 2130903911, 2130903912, 2130903913, 2130903914,
            2130903915, 2130903916, 2130903917, 2130903918, 2130903919, 2130903920, 2130903921, 2130903922, 2130903923,
            2130903924, 2130903925, 2130903926, 2130903927, 2130903928, 2130903929, 2130903930, 2130903931, 2130903932,
            2130903933, 2130903934, 2130903935, 2130903936};
    /**
     * Each QRCodeView index is the attribute's place in the name-sorted list above. They cover
     * scan-box geometry, colors, tip text and scan-line drawables, and they must not be applied to
     * any other view's TypedArray.
     */
    public static final int QRCodeView_qrcv_animTime = 0;
    public static final int QRCodeView_qrcv_barCodeTipText = 1;
    public static final int QRCodeView_qrcv_barcodeRectHeight = 2;
    public static final int QRCodeView_qrcv_borderColor = 3;
    public static final int QRCodeView_qrcv_borderSize = 4;
    public static final int QRCodeView_qrcv_cornerColor = 5;
    public static final int QRCodeView_qrcv_cornerDisplayType = 6;
    public static final int QRCodeView_qrcv_cornerLength = 7;
    public static final int QRCodeView_qrcv_cornerSize = 8;
    public static final int QRCodeView_qrcv_customGridScanLineDrawable = 9;
    public static final int QRCodeView_qrcv_customScanLineDownDrawable = 10;
    public static final int QRCodeView_qrcv_customScanLineDrawable = 11;
    public static final int QRCodeView_qrcv_flashLightSize = 12;
    public static final int QRCodeView_qrcv_flashLightText = 13;
    public static final int QRCodeView_qrcv_flashLightVisible = 14;
    public static final int QRCodeView_qrcv_isAutoZoom = 15;
    public static final int QRCodeView_qrcv_isBarcode = 16;
    public static final int QRCodeView_qrcv_isOnlyDecodeScanBoxArea = 17;
    public static final int QRCodeView_qrcv_isScanLineReverse = 18;
    public static final int QRCodeView_qrcv_isShowDefaultGridScanLineDrawable = 19;
    public static final int QRCodeView_qrcv_isShowDefaultScanLineDrawable = 20;
    public static final int QRCodeView_qrcv_isShowLocationPoint = 21;
    public static final int QRCodeView_qrcv_isShowTipBackground = 22;
    public static final int QRCodeView_qrcv_isShowTipTextAsSingleLine = 23;
    public static final int QRCodeView_qrcv_isTipTextBelowRect = 24;
    public static final int QRCodeView_qrcv_maskColor = 25;
    public static final int QRCodeView_qrcv_qrCodeTipText = 26;
    public static final int QRCodeView_qrcv_rectWidth = 27;
    public static final int QRCodeView_qrcv_scanLineColor = 28;
    public static final int QRCodeView_qrcv_scanLineMargin = 29;
    public static final int QRCodeView_qrcv_scanLineSize = 30;
    public static final int QRCodeView_qrcv_tipBackgroundColor = 31;
    public static final int QRCodeView_qrcv_tipTextColor = 32;
    public static final int QRCodeView_qrcv_tipTextMargin = 33;
    public static final int QRCodeView_qrcv_tipTextSize = 34;
    public static final int QRCodeView_qrcv_toolbarHeight = 35;
    public static final int QRCodeView_qrcv_topOffset = 36;
    public static final int QRCodeView_qrcv_verticalBias = 37;
    /**
     * This array has eight entries, with indices 0 to 7. For example, attr_round_corner_top_left =
     * 4 reads 2130903109, and attr_stroke_width = 7 reads 2130903112.
     */
    public static final int[] RoundLayout = {2130903097, 2130903106, 2130903107, 2130903108, 2130903109, 2130903110, 2130903111,
            2130903112};
    public static final int RoundLayout_attr_clip_background = 0;
    public static final int RoundLayout_attr_round_corner = 1;
    public static final int RoundLayout_attr_round_corner_bottom_left = 2;
    public static final int RoundLayout_attr_round_corner_bottom_right = 3;
    public static final int RoundLayout_attr_round_corner_top_left = 4;
    public static final int RoundLayout_attr_round_corner_top_right = 5;
    public static final int RoundLayout_attr_stroke_color = 6;
    public static final int RoundLayout_attr_stroke_width = 7;
    /**
     * This array also has eight entries, with ids 2130903098 to 2130903105 that sit just below the
     * RoundLayout ids. Its indices use the same 0 to 7 layout as RoundLayout, but each index set
     * only selects the right attribute in its own array's TypedArray.
     */
    public static final int[] RoundLinearLayout = {2130903098, 2130903099, 2130903100, 2130903101, 2130903102, 2130903103, 2130903104,
            2130903105};
    public static final int RoundLinearLayout_attr_linear_clip_background = 0;
    public static final int RoundLinearLayout_attr_linear_round_corner = 1;
    public static final int RoundLinearLayout_attr_linear_round_corner_bottom_left = 2;
    public static final int RoundLinearLayout_attr_linear_round_corner_bottom_right = 3;
    public static final int RoundLinearLayout_attr_linear_round_corner_top_left = 4;
    public static final int RoundLinearLayout_attr_linear_round_corner_top_right = 5;
    public static final int RoundLinearLayout_attr_linear_stroke_color = 6;
    public static final int RoundLinearLayout_attr_linear_stroke_width = 7;
    /**
     * This array has seven entries. For example, SideIndexBar_selectLetterColor = 6 reads
     * 2130903966, and letterSize = 3 reads 2130903703.
     */
    public static final int[] SideIndexBar = {2130903592, 2130903593, 2130903702, 2130903703, 2130903753, 2130903965, 2130903966};
    public static final int SideIndexBar_isBoldface = 0;
    public static final int SideIndexBar_isLetterCenter = 1;
    public static final int SideIndexBar_letterColor = 2;
    public static final int SideIndexBar_letterSize = 3;
    public static final int SideIndexBar_marginTopHeight = 4;
    public static final int SideIndexBar_selectBackground = 5;
    public static final int SideIndexBar_selectLetterColor = 6;
    /**
     * These SpreadView positions run 0 to 5 across six attributes: center color, delay in
     * milliseconds, distance, max radius, radius and spread color.
     */
    public static final int SpreadView_spread_center_color = 0;
    public static final int SpreadView_spread_delay_milliseconds = 1;
    public static final int SpreadView_spread_distance = 2;
    public static final int SpreadView_spread_max_radius = 3;
    public static final int SpreadView_spread_radius = 4;
    public static final int SpreadView_spread_spread_color = 5;
    /**
     * This array has nine entries, indexed 0 to 8. errorTxtColor = 0 reads 2130903431, and the
     * input* attributes follow from 2130903583. For example, inputNum = 3 reads 2130903585 and
     * inputWidth = 8 reads 2130903590.
     */
    public static final int[] VerCodeInputView = {2130903431, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588,
            2130903589, 2130903590};
    public static final int VerCodeInputView_errorTxtColor = 0;
    public static final int VerCodeInputView_inputBg = 1;
    public static final int VerCodeInputView_inputHeight = 2;
    public static final int VerCodeInputView_inputNum = 3;
    public static final int VerCodeInputView_inputPadding = 4;
    public static final int VerCodeInputView_inputTxtColor = 5;
    public static final int VerCodeInputView_inputTxtSize = 6;
    public static final int VerCodeInputView_inputType = 7;
    public static final int VerCodeInputView_inputWidth = 8;
    /**
     * These WaveLoadView positions run 0 to 7 across eight attributes, covering auto load, color,
     * duration, icon, mode, text visibility, stroke width and text size.
     */
    public static final int WaveLoadView_wave_load_auto_load = 0;
    public static final int WaveLoadView_wave_load_color = 1;
    public static final int WaveLoadView_wave_load_duration = 2;
    public static final int WaveLoadView_wave_load_icon = 3;
    public static final int WaveLoadView_wave_load_mode = 4;
    public static final int WaveLoadView_wave_load_show_text = 5;
    public static final int WaveLoadView_wave_load_stroke_width = 6;
    public static final int WaveLoadView_wave_load_text_size = 7;
    /**
     * This array holds eight consecutive ids, so index k reads 2130904305 + k. For example,
     * wheel_visible_item_count = 7 reads 2130904312.
     */
    public static final int[] WheelPicker = {2130904305, 2130904306, 2130904307, 2130904308, 2130904309, 2130904310, 2130904311,
            2130904312};
    public static final int WheelPicker_wheel_item_index = 0;
    public static final int WheelPicker_wheel_item_same_size = 1;
    public static final int WheelPicker_wheel_item_space = 2;
    public static final int WheelPicker_wheel_line_color = 3;
    public static final int WheelPicker_wheel_line_width = 4;
    public static final int WheelPicker_wheel_text_color = 5;
    public static final int WheelPicker_wheel_text_size = 6;
    public static final int WheelPicker_wheel_visible_item_count = 7;
}
