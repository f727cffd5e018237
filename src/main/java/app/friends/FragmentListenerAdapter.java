package app.friends;

import calendar.CalendarListener;
import date.CalendarDay;

/**
 * Keeps the home fragment for the calendar callbacks.
 */
public final class FragmentListenerAdapter implements CalendarListener {

    public final RemindHomeFragment fragment;

    public FragmentListenerAdapter(RemindHomeFragment fragment) {
        this.fragment = fragment;
    }

    /** Shows the picked day on the cards, loading the months around it when they aren't yet. */
    @Override
    public void onCalendarChange(CalendarDay date) {
        if (fragment.binding == null) return;
        fragment.selectedDate = date;
        if (!fragment.remindsByDate.containsKey(date.toString())) {
            fragment.loadWeekReminds(date.getDate().getTime());
        }
        RemindHomeFragment.updateHeader(fragment);
    }
}
