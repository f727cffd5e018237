/*
 * Holds one mutable set of calendar settings, all public fields with defaults; BaseCalendarLayout
 * shares one instance between its month and week calendars. Text sizes and offsets are turned into
 * pixels when the object is created, using the system display metrics.
 */
package calendardata;

import android.content.res.Resources;
import android.util.TypedValue;

import app.enums.CalendarBuild;
import date.CalendarDay;

/**
 * Look of the calendar: drawables, text sizes and switches read by the day renderer, and the
 * paging range (pagerSize pages with the start date at currentIndex).
 */
public final class CalendarAttrs {
    /**
     * All drawables start as transparent, so nothing extra is drawn around a day until a resource
     * is set.
     */
    public int selectedRes = android.R.color.transparent;
    public int backgroundRes = android.R.color.transparent;
    public int leftIconRes = android.R.color.transparent;
    public int rightIconRes = android.R.color.transparent;
    public int topIconRes = android.R.color.transparent;
    public int bottomIconRes = android.R.color.transparent;
    public int dotIconRes = android.R.color.transparent;

    /**
     * Converted through Resources.getSystem(), so these follow the system's density and font scale
     * rather than the app's own resource configuration.
     */
    public float dayTextSize = sp(16);
    public boolean dayTextBold;
    public boolean lunarEnabled = true;
    public float lunarTextSize = sp(10);
    public boolean lunarTextBold;
    public boolean sideTextEnabled = true;
    public int sidePosition = 400;
    public float sideOffset = sp(15);
    public float sideTextSize = sp(10);
    public boolean sideTextBold;
    public String weekendText;
    public String holidayText;
    public int markerMode = 200;
    public float markerOffset = sp(20);
    public float descriptionOffset = sp(20);
    public float descriptionTextSize = sp(10);
    public int descriptionColor = 0xFF979797;
    public boolean descriptionBold;

    public CalendarDay initializeDate = new CalendarDay();
    /**
     * Pages run 0 to 999, with the start date at 500: 500 pages before it and 499 after. For
     * months that is about 41 years back.
     */
    public int calendarPagerSize = 1000;
    public int calendarCurrIndex = 500;
    public CalendarBuild calendarBuild = CalendarBuild.DRAW;

    public CalendarDay getInitializeDate() {
        return initializeDate;
    }

    public int getCalendarPagerSize() {
        return calendarPagerSize;
    }

    public int getCalendarCurrIndex() {
        return calendarCurrIndex;
    }

    public CalendarBuild getCalendarBuild() {
        return calendarBuild;
    }

    private static float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, Resources.getSystem().getDisplayMetrics());
    }
}
