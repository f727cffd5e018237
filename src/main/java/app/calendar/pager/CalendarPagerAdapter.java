/*
 * Supplies ViewPager pages for a calendar: the subclass turns each position into a date through
 * getPageDate, and instantiateItem builds either a drawn view or a regular CalendarView for that
 * date and the subclass's display type. Page count, the anchor index and the anchor date are read
 * from the attrs once, in the constructor, so later changes to the attrs do not move pages unless
 * these fields are set again.
 */
package app.calendar.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.enums.CalendarBuild;
import app.enums.CalendarDisplay;

import calendardata.CalendarAttrs;
import date.CalendarDay;
import views.CalendarDrawView;
import views.CalendarView;

public abstract class CalendarPagerAdapter extends PagerAdapter {

  public Context context;
  public CalendarAttrs attrs;

  public int pageCount;
  /**
   * Position that shows initDate; subclasses offset each page's date by position minus this index.
   */
  public int currentIndex;
  public CalendarDay initDate;

  public CalendarPagerAdapter(Context context, CalendarAttrs attrs) {
    this.context = context;
    this.attrs = attrs;
    this.initDate = attrs.getInitializeDate();
    this.pageCount = attrs.getCalendarPagerSize();
    this.currentIndex = attrs.getCalendarCurrIndex();
  }


  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    CalendarDay pageDate = getPageDate(position);
    View view;
    // Only CalendarBuild.DRAW selects the drawn view; every other build value gets a CalendarView.
    if (attrs.getCalendarBuild() == CalendarBuild.DRAW) {
      view = new CalendarDrawView(context, attrs, pageDate, getCalendarType());
    } else {
      view = new CalendarView(context, attrs, pageDate, getCalendarType());
    }
    view.setTag(position);
    container.addView(view);
    return view;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object obj) {
    container.removeView((View) obj);
  }

  @Override
  public int getCount() {
    return pageCount;
  }

  @Override
  public boolean isViewFromObject(View view, Object obj) {
    // Each page object is the view itself, so checking identity is enough.
    return view == obj;
  }

  public abstract CalendarDay getPageDate(int position);

  public abstract CalendarDisplay getCalendarType();


}
