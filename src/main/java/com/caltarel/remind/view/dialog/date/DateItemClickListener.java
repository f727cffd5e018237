/*
 * Handles a tap on a calendar day cell by looking up the tapped Date in the shared data source by
 * adapter position and writing it into the calendar view's selection. The date goes through
 * selectDate or completes a start/end range directly. Afterwards every month adapter redraws, so
 * all grids show the shared selection.
 */
package com.caltarel.remind.view.dialog.date;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Date;
import java.util.Map;

public final class DateItemClickListener implements OnItemClickListener {
    public final CalendarView.CalendarClickOwner holder;
    public final CalendarView.CalendarDataSource dataSource;

    public DateItemClickListener(CalendarView.CalendarClickOwner holder, CalendarView.CalendarDataSource dataSource) {
        this.holder=holder;
        this.dataSource = dataSource;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A disabled calendar ignores the tap completely, including the adapter refresh at the
        // end.
        if (!holder.calendarView.enabled) return;
        long clickTime = dataSource.dates.get(position).getTime();
        // Days before minTime are rejected unless expired days are enabled, but all adapters are
        // still refreshed below.
        if (clickTime
                >= holder.calendarView.minTime
                || holder.calendarView.expiredEnabled) {
            // Mode 1 and the rangeMode case both pass the date to selectDate; only the remaining
            // case builds the range here.
            if (holder.calendarView.singleMode != 1) {
                if (holder.calendarView.rangeMode) {
                    holder.calendarView.selectDate(dataSource.dates.get(position));
                } else {
                    Date date = dataSource.dates.get(position);
                    // With no start date yet this tap changes nothing. Otherwise the swap keeps
                    // startDate no later than endDate; for example, start on the 10th and a tap on
                    // the 5th gives start 5th, end 10th.
                    if (holder.calendarView.startDate != null) {
                        if (date.getTime() >= holder.calendarView.startDate.getTime()) {
                            holder.calendarView.endDate = date;
                        } else {
                            holder.calendarView.endDate = holder.calendarView.startDate;
                            holder.calendarView.startDate = date;
                        }
                        holder.calendarView.rangeMode = true;
                        holder.calendarView.refresh();
                        if (holder.calendarView.selectionListener != null)
                            holder.calendarView.selectionListener.onSelectionChanged();
                    }
                }
            } else {
                holder.calendarView.selectDate(dataSource.dates.get(position));
            }
        }
        for (Map.Entry<Integer, CalendarView.CalendarMonthAdapter> entry :
                holder.calendarView.adapters.entrySet()) {
            entry.getValue().notifyDataSetChanged();
        }
    }
}
