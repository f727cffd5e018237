package app.calendar.draw;

import android.graphics.Canvas;
import android.graphics.RectF;

import date.CalendarDay;

/**
 * Paints one day cell of a calendar page.
 */
public interface DayRenderer {
    void drawDay(Canvas canvas, RectF bounds, CalendarDay day, boolean inMonth, boolean selected);
}
