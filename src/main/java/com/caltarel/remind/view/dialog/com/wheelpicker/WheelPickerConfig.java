/*
 * Holds the look of a date-time wheel picker in final fields, copied from a mutable Builder. The
 * Builder starts at 40 px text on a white background. A caller fills the Builder's public fields
 * and passes the Builder to the constructor.
 */
package com.caltarel.remind.view.dialog.com.wheelpicker;

import android.content.Context;
import android.graphics.Color;

/**
 * Look of a date-time wheel picker: text size (px) and background colour.
 */
public final class WheelPickerConfig {
    public final Context context;
    public final int textSize;
    public final int backgroundColor;

    public WheelPickerConfig(Builder builder) {
        this.context = builder.context;
        this.textSize = builder.textSize;
        this.backgroundColor = builder.backgroundColor;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        public final Context context;
        public int textSize = 40;
        public int backgroundColor = Color.WHITE;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
