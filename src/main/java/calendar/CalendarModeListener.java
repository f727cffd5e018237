package calendar;

import app.enums.CalendarMode;

/**
 * Told when the calendar switches between week, month and stretched month.
 */
public interface CalendarModeListener {
    void updateStatus(CalendarMode calendarMode);
}
