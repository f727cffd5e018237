package com.caltarel.remind.bean;

import android.graphics.Color;

/**
 * How many reminders of each priority fall on one calendar day (low is blue, medium orange, high
 * red), and which of them tints the day's background: level 0 is the plain grey, 1 to 3 a light
 * tint of the blue, orange or red dot colour.
 */
public class RemindDrawDot {
    private final int low;
    private final int medium;
    private final int high;
    private int backgroundLevel;

    public RemindDrawDot(int low, int medium, int high) {
        this.low = low;
        this.medium = medium;
        this.high = high;
    }

    public int getBackgroundColor() {
        switch (backgroundLevel) {
            case 1:
                return Color.parseColor("#1f7E96E9");
            case 2:
                return Color.parseColor("#1fEEB64D");
            case 3:
                return Color.parseColor("#1fF17A73");
            default:
                return Color.parseColor("#1f979797");
        }
    }

    public int getBackgroundLevel() {
        return backgroundLevel;
    }

    public int getHigh() {
        return high;
    }

    public int getLow() {
        return low;
    }

    public int getMedium() {
        return medium;
    }

    public void setBackgroundLevel(int backgroundLevel) {
        this.backgroundLevel = backgroundLevel;
    }
}
