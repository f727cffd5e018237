/*
 * Week pages: each step away from currentIndex moves initDate by seven days. For example, with
 * currentIndex 10, position 8 shows initDate minus 14 days.
 */
package app.calendar.pager;

import android.content.Context;

import app.enums.CalendarDisplay;

import calendardata.CalendarAttrs;
import date.CalendarDay;

public final class WeekPagerAdapter extends CalendarPagerAdapter {

  public WeekPagerAdapter(Context context, CalendarAttrs attrs) {
    super(context, attrs);
  }

  @Override
  public CalendarDisplay getCalendarType() {
    return CalendarDisplay.WEEK;
  }

  public CalendarDay getPageDate(int position) {
    // seven days per page
    return initDate.plusDays((position - currentIndex) * 7);
  }
}
