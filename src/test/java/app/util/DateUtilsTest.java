/*
 * Pins down the DateUtils day lists with fixed local-time instants: getDatesBetween for a span,
 * and getDatesOfMonth for the month containing a date, both returned as yyyy-MM-dd strings.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import org.junit.Test;

/** The day lists that the reminder time log is built from. */
public class DateUtilsTest {

    /**
     * Builds an instant in the default time zone; the month is zero-based, hence the Calendar
     * constants.
     */
    private static long at(int year, int month, int day, int hour) {
        return new GregorianCalendar(year, month, day, hour, 0).getTimeInMillis();
    }

    @Test
    public void daysBetweenCountWholeSpansFromTheStartDay() {
        // 47 hours from 10:00 on the 1st give the start day and one more; the 3rd is not listed,
        // even though the span ends on it.
        assertEquals(Arrays.asList("2026-03-01", "2026-03-02"),
                DateUtils.getDatesBetween(at(2026, Calendar.MARCH, 1, 10), at(2026, Calendar.MARCH, 3, 9)));
        // 13 hours within one day give just the start day.
        assertEquals(Collections.singletonList("2026-03-01"),
                DateUtils.getDatesBetween(at(2026, Calendar.MARCH, 1, 10), at(2026, Calendar.MARCH, 1, 23)));
        // A start of 0 gives an empty list.
        assertEquals(Collections.emptyList(), DateUtils.getDatesBetween(0, at(2026, Calendar.MARCH, 1, 10)));
    }

    @Test
    public void monthListsEveryDayFromTheFirst() {
        // Any date in February 2026 lists all 28 days of that month.
        assertEquals(28, DateUtils.getDatesOfMonth(new GregorianCalendar(2026, Calendar.FEBRUARY, 20).getTime()).size());
        // The list starts at the 1st, whatever day of the month is passed in.
        assertEquals("2024-02-01", DateUtils.getDatesOfMonth(new GregorianCalendar(2024, Calendar.FEBRUARY, 29).getTime()).get(0));
        // Index 28 of leap-year February 2024 is the 29th.
        assertEquals("2024-02-29", DateUtils.getDatesOfMonth(new GregorianCalendar(2024, Calendar.FEBRUARY, 3).getTime()).get(28));
    }
}
