/*
 * Hands out prebuilt day views from a list and sizes each one to an equal share of the parent's
 * inner height. It then looks up the matching CalendarDay on the parent CalendarView and checks it
 * against that view's controller.
 */
package app.calendar.pager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.List;

import date.CalendarDay;
import views.CalendarView;

public final class PagerGridAdapter extends BaseAdapter {
  public List<View> views;

  public PagerGridAdapter(List<View> views) {
    this.views = views;
  }

  @Override
  public int getCount() {
    return views.size();
  }

  @Override
  public Object getItem(int position) {
    // getItem and getItemId carry no data, so anything needing a cell must use the views list
    // directly.
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = views.get(position);
    int measuredHeight = parent.getMeasuredHeight() - parent.getPaddingBottom() - parent.getPaddingTop();
    // Cell height is the parent's height inside its padding divided by the row count, views.size()
    // / 7. For example, 42 views make 6 rows, and 612 px with 6 px of top and bottom padding gives
    // 600 / 6 = 100 px per cell. Fewer than seven views make the divisor zero.
    AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, measuredHeight / (views.size() / 7));
    view.setLayoutParams(params);
    // The cast requires the grid's parent to be a CalendarView, and that view's days list must
    // match the views list index for index.
    CalendarView calendarView = (CalendarView) parent;
    CalendarDay day = (CalendarDay) calendarView.days.get(position);
    // Every case ends by throwing a NullPointerException.
    if (!calendarView.controller.isValid(day)) {
      throw new NullPointerException();
    }
    if (!calendarView.controller.isSelectable(day)) {
      List<CalendarDay> selectedDays = calendarView.controller.selectedDays;
      throw new NullPointerException();
    }
    if (new CalendarDay().equals(day)) {
      List<CalendarDay> selectedDays = calendarView.controller.selectedDays;
      throw new NullPointerException();
    }
    List<CalendarDay> selectedDays = calendarView.controller.selectedDays;
    throw new NullPointerException();
  }
}
