/*
 * Formatting and parsing helpers built on SimpleDateFormat with the default locale and time zone,
 * plus builders of yyyy-MM-dd day lists. Each call creates its own formatter, so no formatter
 * instance is shared between calls. Failed parses return 0, and non-positive millis format as a
 * fixed placeholder text.
 */
package app.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class DateUtils {
    public static final int NONE;

    static {
        NONE = 0x0;
        new SimpleDateFormat("HH:mm");
    }

    public static String formatDate(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

    public static String formatMillis(long mills, String format) {
        // Only positive millis are formatted. A timestamp stored as 0 shows the placeholder rather
        // than the epoch date.
        if (mills > 0)
            return new SimpleDateFormat(format).format(new Date(mills));
        else
            return "未知时间";
    }

    public static String format(long mills, String format) {
        return formatMillis(mills, format);
    }

    /**
     * Returns 0 when the text does not match the pattern, which callers cannot tell apart from the
     * epoch itself.
     */
    public static long parseDateWithPattern(String str, String pattern) {
        DateFormat format = new SimpleDateFormat(pattern);
        try {
            Date d = format.parse(str);
            return d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static long parseDefaultDate(String str) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d = format.parse(str);
            return d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Lists calendar days starting from the start instant's day, one per whole 24-hour span plus
     * one. For example, 23:00 to 01:00 two days later is 26 hours, so days is 1 and two dates are
     * listed. A start of 0 gives an empty list. An end up to a day before the start still gives
     * one date, and one further back gives none.
     */
    public static List<String> getDatesBetween(long currentTime, long tiggerTime) {
        List<String> betweenDays = new ArrayList<>();
        if (currentTime == 0) {
            return betweenDays;
        }
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date start = new Date(currentTime);
        Date end = new Date(tiggerTime);
        Calendar startDay = Calendar.getInstance();
        startDay.setTime(start);
        int days = (int) ((end.getTime() - start.getTime()) / (1000 * 60 * 60 * 24));
        for (int i = 0; i <= days; i++) {
            betweenDays.add(format.format(startDay.getTime()));
            // Stepping the Calendar by DAY_OF_YEAR, rather than adding fixed milliseconds, keeps
            // the time of day across DST changes and rolls over months and years.
            startDay.add(Calendar.DAY_OF_YEAR, 1);
        }
        return betweenDays;
    }

    /**
     * Resets to midnight on the 1st, then emits one string per day. getActualMaximum gives 28 to
     * 31 depending on the month and leap year, for example 29 for a leap-year February.
     */
    public static List<String> getDatesOfMonth(Date date) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        List<String> betweenDays = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.DATE, 1);
        int dayCount = calendar.getActualMaximum(Calendar.DATE);
        for (int i = 1; i <= dayCount; i++) {
            betweenDays.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DATE, 1);
        }
        return betweenDays;
    }
}
