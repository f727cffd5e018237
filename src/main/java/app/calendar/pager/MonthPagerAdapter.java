/*
 * Month pages: each step away from currentIndex moves one month from initDate. For example,
 * currentIndex 500 and position 502 give initDate plus two months.
 */
package app.calendar.pager;

import android.content.Context;

import app.enums.CalendarDisplay;

import calendardata.CalendarAttrs;
import date.CalendarDay;

public final class MonthPagerAdapter extends CalendarPagerAdapter {

  public MonthPagerAdapter(Context context, CalendarAttrs attrs) {
    super(context, attrs);
  }

  @Override
  public CalendarDisplay getCalendarType() {
    return CalendarDisplay.MONTH;
  }

  public CalendarDay getPageDate(int position) {
    return initDate.plusMonths(position - currentIndex);
  }

}
