/*
 * Moves the home calendar to today. The current time is formatted as yyyy-MM-dd and passed to
 * jumpDate on the week calendar when calendarState is WEEK, and on the month calendar in every
 * other state.
 */
package app.friends;

import android.view.View;

import app.enums.CalendarMode;
import app.util.DateUtils;
import app.view.helper.GuardedClickListener;
import com.caltarel.remind.view.com.necer.calendar.Miui10Calendar;

public final class TodayClickListener extends GuardedClickListener {
    public final RemindHomeFragment fragment;

    public TodayClickListener(RemindHomeFragment remindHomeFragment) {
        this.fragment = remindHomeFragment;
    }

    @Override
    public final void onGuardedClick(View view) {
        Miui10Calendar calendarHelper = this.fragment.binding.calendar;
        String formatDate = DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd");
        if (calendarHelper.calendarState == CalendarMode.WEEK) {
            calendarHelper.weekCalendar.jumpDate(formatDate);
        } else {
            calendarHelper.monthCalendar.jumpDate(formatDate);
        }
    }
}
