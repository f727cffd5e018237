package calendar;

import date.CalendarDay;

/**
 * Told when a day of the calendar is selected, and once with the selected day when it is set.
 * The home screen listens through FragmentListenerAdapter.
 */
public interface CalendarListener {
    void onCalendarChange(CalendarDay date);
}
