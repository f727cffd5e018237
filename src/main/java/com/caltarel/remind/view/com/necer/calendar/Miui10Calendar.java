/*
 * Works out how far a vertical drag may move the header view and the month calendar inside the
 * calendar layout, and clamps each result so the view stops at its limit. The month offsets scale
 * the drag by the month's travel divided by the header's travel from startY to targetY, so both
 * views reach their ends together.
 */
package com.caltarel.remind.view.com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

import calendar.BaseCalendarLayout;

import app.enums.CalendarMode;

public class Miui10Calendar extends BaseCalendarLayout {

    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final float getChildDownOffset(float distance) {
        // The space left before the header view reaches targetY caps the drag's size, and the sign
        // of distance is dropped.
        final float maxY = this.targetY - this.headerView.getY();
        return Math.min(Math.abs(distance), maxY);
    }

    @Override
    public final float getChildUpOffset(float distance) {
        return Math.min(distance, headerView.getY() - startY);
    }

    @Override
    public final float getMonthDownOffset(float distance) {
        final float canScrollY = Math.abs(this.monthCalendar.getY());
        final float headerTranslationStart = this.calendarState == CalendarMode.MONTH ? this.monthCalendar.getPivotDistanceFromTop() : this.monthCalendar.getDistanceFromTop(weekCalendar.getFirstDate());
        // Example: a travel of 300, targetY minus startY of 600 and a drag of 100 give 50, capped
        // by how far the month is already shifted up. This assumes targetY differs from startY.
        return Math.min(Math.abs(headerTranslationStart * distance / (targetY - startY)), canScrollY);
    }

    @Override
    public final float getMonthUpOffset(float distance) {
        // The month may move up only by the part of its travel not yet used. In month mode that
        // travel is the pivot distance; otherwise it is the distance to the week calendar's first
        // date.
        final float canScrollY = this.calendarState == CalendarMode.MONTH ?
                this.monthCalendar.getPivotDistanceFromTop() - Math.abs(this.monthCalendar.getY())
                : this.monthCalendar.getDistanceFromTop(weekCalendar.getFirstDate()) - Math.abs(this.monthCalendar.getY());
        final float headerTranslationStart = this.calendarState == CalendarMode.MONTH ?
                this.monthCalendar.getPivotDistanceFromTop()
                : this.monthCalendar.getDistanceFromTop(weekCalendar.getFirstDate());
        return Math.min(headerTranslationStart * distance / (targetY - startY), canScrollY);
    }

}
