package app.friends;

import calendar.CalendarListener;

/**
 * Keeps the home fragment for the calendar callbacks.
 */
public final class FragmentListenerAdapter implements CalendarListener {

    public final RemindHomeFragment fragment;

    public FragmentListenerAdapter(RemindHomeFragment fragment) {
        this.fragment = fragment;
    }
}
