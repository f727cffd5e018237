/*
 * Custom view that draws a calendar page itself: it computes the page's days once with
 * BaseCalendar.pageDays, splits its size into seven columns and as many rows as there are full
 * weeks, and has CalendarDayRenderer paint each cell. Drawing and touch both find the owning
 * calendar through BaseCalendar.of(this), to read the selected days and to call selectDay when the
 * finger lifts.
 */
package views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import app.calendar.draw.CalendarDayRenderer;
import app.enums.CalendarDisplay;
import calendar.BaseCalendar;
import calendardata.CalendarAttrs;
import date.CalendarDay;

/**
 * One month or week page drawn on a single canvas: seven columns, each cell painted by the day
 * renderer. A tap selects the day under the finger.
 */
@SuppressLint("ViewConstructor")
public class CalendarDrawView extends View {
    public final CalendarAttrs attrs;
    public final CalendarDay pageDate;
    public final CalendarDisplay type;
    public final List<CalendarDay> days;
    public final CalendarDayRenderer renderer;

    public CalendarDrawView(Context context, CalendarAttrs attrs, CalendarDay pageDate, CalendarDisplay type) {
        super(context);
        this.attrs = attrs;
        this.pageDate = pageDate;
        this.type = type;
        this.days = BaseCalendar.pageDays(pageDate, type);
        this.renderer = new CalendarDayRenderer(context, () -> attrs);
    }

    public RectF cellBounds(int index) {
        float width = getWidth() / 7f;
        // Rows come from integer division of the day count by seven, so 42 days give 6 rows and a
        // view 600 px tall gets 100 px rows.
        float height = getHeight() / (float) (days.size() / 7);
        float left = index % 7 * width;
        float top = index / 7 * height;
        return new RectF(left, top, left + width, top + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        BaseCalendar calendar = BaseCalendar.of(this);
        for (int i = 0; i < days.size(); i++) {
            CalendarDay day = days.get(i);
            // Week pages count every day as in the page; on month pages, days from neighbouring
            // months that fill out the grid are drawn as outside it.
            boolean inPage = type == CalendarDisplay.WEEK || day.getMonth() == pageDate.getMonth();
            boolean selected = calendar != null && calendar.selectedDays.contains(day);
            renderer.drawDay(canvas, cellBounds(i), day, inPage, selected);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Selection happens only on ACTION_UP, and returning true for every event keeps the
        // gesture coming to this view after ACTION_DOWN.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int column = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) (event.getY() / (getHeight() / (float) (days.size() / 7)));
            int index = row * 7 + column;
            BaseCalendar calendar = BaseCalendar.of(this);
            // The column needs its own check: a lift past the right edge gives column 7, whose
            // index would otherwise pass as the first cell of the next row.
            if (calendar != null && column >= 0 && column < 7 && index >= 0 && index < days.size()) {
                calendar.selectDay(days.get(index));
            }
        }
        return true;
    }
}
