/*
 * Immutable day value built from today, a dashed text, three numbers or a Calendar. Weekday and
 * day or month arithmetic round-trip through a freshly cleared Calendar, so rollovers follow
 * Calendar rules; equals, hashCode and toString use only the three fields.
 */
package date;

import java.util.Calendar;
import java.util.Date;

/**
 * One calendar day (month 1 to 12). toString gives yyyy-MM-dd, the key the reminder maps use.
 */
public final class CalendarDay {
    public final int year;
    public final int month;
    public final int day;

    /** Today. */
    public CalendarDay() {
        this(Calendar.getInstance());
    }

    /** From yyyy-MM-dd. */
    public CalendarDay(String text) {
        // Fewer than three parts throws ArrayIndexOutOfBoundsException and a non-numeric part
        // NumberFormatException; values are not range-checked.
        String[] parts = text.trim().split("-");
        this.year = Integer.parseInt(parts[0]);
        this.month = Integer.parseInt(parts[1]);
        this.day = Integer.parseInt(parts[2]);
    }

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public CalendarDay(Calendar calendar) {
        // Calendar.MONTH counts from 0, hence the +1.
        this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** Monday 1 to Sunday 7. */
    public int getDayOfWeek() {
        // DAY_OF_WEEK runs Sunday 1 to Saturday 7; minus one gives Monday 1 and Sunday 0, which
        // maps to 7.
        int dow = toCalendar().get(Calendar.DAY_OF_WEEK) - 1;
        return dow == 0 ? 7 : dow;
    }

    public CalendarDay plusDays(int days) {
        Calendar calendar = toCalendar();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new CalendarDay(calendar);
    }

    public CalendarDay plusMonths(int months) {
        Calendar calendar = toCalendar();
        // Calendar.add clamps the day when the target month is shorter: day 31 plus one month into
        // a 30-day month gives day 30.
        calendar.add(Calendar.MONTH, months);
        return new CalendarDay(calendar);
    }

    public Date getDate() {
        return toCalendar().getTime();
    }

    public Calendar toCalendar() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the time of day set by getInstance, so getDate gives midnight and equal
        // days give equal times.
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDay)) {
            return false;
        }
        CalendarDay other = (CalendarDay) o;
        return other.year == year && other.month == month && other.day == day;
    }

    @Override
    public int hashCode() {
        // Packs the fields as year*10000 + month*100 + day, so year 1, month 2, day 3 gives 10203;
        // equal days always hash equal.
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        return String.format("%04d-%02d-%02d", year, month, day);
    }
}
