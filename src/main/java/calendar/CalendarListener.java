package calendar;

/**
 * Told when the calendar's shown or selected date changes. The home screen listens through
 * FragmentListenerAdapter and overrides nothing, so there is no method to implement.
 */
public interface CalendarListener {
}
