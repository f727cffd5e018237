package calendardata;

import java.util.ArrayList;
import java.util.List;

/**
 * Dates the calendar marks, as date strings: make-up working days (weekendNames) and public
 * holidays (holidayNames). None are built in; holiday names from the server come through
 * RemindUtils.instance.extraData instead.
 */
public final class CalendarStrings {
    public static List<String> weekendNames = new ArrayList<>();
    public static List<String> holidayNames = new ArrayList<>();
}
