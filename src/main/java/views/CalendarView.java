package views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import app.calendar.pager.PagerGridAdapter;
import app.enums.CalendarDisplay;
import calendar.BaseCalendar;
import calendardata.CalendarAttrs;
import date.CalendarDay;

/**
 * One month or week page built from a grid of day views (the ADAPTER build); its adapter reads
 * days and the owning calendar (controller) by position.
 */
@SuppressLint("ViewConstructor")
public class CalendarView extends GridView {
    public final CalendarAttrs attrs;
    public final CalendarDay pageDate;
    public final List<CalendarDay> days;
    public BaseCalendar controller;

    public CalendarView(Context context, CalendarAttrs attrs, CalendarDay pageDate, CalendarDisplay type) {
        super(context);
        this.attrs = attrs;
        this.pageDate = pageDate;
        this.days = BaseCalendar.pageDays(pageDate, type);
        setNumColumns(7);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < days.size(); i++) {
            views.add(new View(context));
        }
        setAdapter(new PagerGridAdapter(views));
    }

    @Override
    protected void onAttachedToWindow() {
        controller = BaseCalendar.of(this);
        super.onAttachedToWindow();
    }
}
