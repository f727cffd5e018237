package calendar;

import calendardata.CalendarAttrs;

/**
 * What a calendar page hands its day renderer.
 */
public interface CalendarConfig {
    CalendarAttrs getAttrs();
}
