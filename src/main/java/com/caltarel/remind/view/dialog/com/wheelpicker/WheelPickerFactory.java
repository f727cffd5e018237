/*
 * Creates a DateTimeWheelPicker with the given context, then applies the config's background
 * colour and text size to it. The context stored in the config plays no part here.
 */
package com.caltarel.remind.view.dialog.com.wheelpicker;

import android.content.Context;

import app.wheel.DateTimeWheelPicker;

/**
 * Builds the date-time wheel picker for a config.
 */
public final class WheelPickerFactory {

    public static DateTimeWheelPicker create(Context context, WheelPickerConfig config) {
        DateTimeWheelPicker picker = new DateTimeWheelPicker(context);
        picker.setBackgroundColor(config.backgroundColor);
        picker.setTextSize(config.textSize);
        return picker;
    }
}
