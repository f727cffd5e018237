package calendar;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.calendar.pager.CalendarPagerAdapter;
import app.calendar.pager.MonthPagerAdapter;
import app.calendar.pager.WeekPagerAdapter;
import app.enums.CalendarDisplay;
import calendardata.CalendarAttrs;
import date.CalendarDay;

/**
 * Pages of months or weeks around the start date. It keeps the selected day, which every page
 * draws, and answers where a day's row lies on the current month page.
 */
public class BaseCalendar extends ViewPager {
    public final CalendarAttrs attrs;
    public final CalendarDisplay display;
    public final List<CalendarDay> selectedDays = new ArrayList<>();
    public final CalendarPagerAdapter pagerAdapter;
    public int rowHeight;
    public BaseCalendarLayout layout;

    public BaseCalendar(Context context, CalendarAttrs attrs, CalendarDisplay display) {
        super(context);
        this.attrs = attrs;
        this.display = display;
        this.pagerAdapter = display == CalendarDisplay.MONTH ? new MonthPagerAdapter(context, attrs) : new WeekPagerAdapter(context, attrs);
        setAdapter(pagerAdapter);
        setCurrentItem(attrs.getCalendarCurrIndex(), false);
        selectedDays.add(new CalendarDay());
    }

    /** Selects a yyyy-MM-dd day and turns to its page. */
    public void jumpDate(String date) {
        CalendarDay day = new CalendarDay(date);
        setCurrentItem(pageOf(day), false);
        selectDay(day);
    }

    public void selectDay(CalendarDay day) {
        if (!isSelectable(day)) {
            return;
        }
        selectedDays.clear();
        selectedDays.add(day);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
        if (layout != null) {
            layout.onDaySelected(this, day);
        }
    }

    public int pageOf(CalendarDay day) {
        CalendarDay init = attrs.getInitializeDate();
        if (display == CalendarDisplay.MONTH) {
            return attrs.getCalendarCurrIndex() + (day.getYear() - init.getYear()) * 12 + day.getMonth() - init.getMonth();
        }
        long days = (day.getDate().getTime() - weekStart(init).getDate().getTime() + 12 * 3600_000L) / 86_400_000L;
        return attrs.getCalendarCurrIndex() + (int) Math.floorDiv(days, 7L);
    }

    public boolean isValid(CalendarDay day) {
        int page = pageOf(day);
        return page >= 0 && page < pagerAdapter.getCount();
    }

    public boolean isSelectable(CalendarDay day) {
        return isValid(day);
    }

    /** The first day the current page shows: the month's first day, or the week's Monday. */
    public CalendarDay getFirstDate() {
        CalendarDay page = pagerAdapter.getPageDate(getCurrentItem());
        return display == CalendarDisplay.MONTH ? new CalendarDay(page.getYear(), page.getMonth(), 1) : weekStart(page);
    }

    /** Distance from the month page's top to the row of the selected day. */
    public int getPivotDistanceFromTop() {
        return getDistanceFromTop(selectedDays.isEmpty() ? getFirstDate() : selectedDays.get(0));
    }

    /** Distance from the current month page's top to the row holding day (0 if not on it). */
    public int getDistanceFromTop(CalendarDay day) {
        List<CalendarDay> days = pageDays(pagerAdapter.getPageDate(getCurrentItem()), display);
        int index = days.indexOf(day);
        return index < 0 ? 0 : index / 7 * rowHeight;
    }

    public static CalendarDay weekStart(CalendarDay day) {
        return day.plusDays(1 - day.getDayOfWeek());
    }

    /** The days of a page: six weeks from the Monday before the 1st, or one week. */
    public static List<CalendarDay> pageDays(CalendarDay pageDate, CalendarDisplay display) {
        List<CalendarDay> days = new ArrayList<>();
        CalendarDay first = display == CalendarDisplay.MONTH
                ? weekStart(new CalendarDay(pageDate.getYear(), pageDate.getMonth(), 1)) : weekStart(pageDate);
        int count = display == CalendarDisplay.MONTH ? 42 : 7;
        for (int i = 0; i < count; i++) {
            days.add(first.plusDays(i));
        }
        return days;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = display == CalendarDisplay.MONTH ? 6 : 1;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(rowHeight * rows, MeasureSpec.EXACTLY));
    }

    public static BaseCalendar of(View page) {
        return page.getParent() instanceof BaseCalendar ? (BaseCalendar) page.getParent() : null;
    }
}
