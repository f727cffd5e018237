/*
 * A month-by-month date picker. It shows a title, a Sunday-first weekday row and a horizontal,
 * page-snapping RecyclerView with one seven-column day grid per month. The 132 months start at the
 * first of the month one year back. Each page bind builds its own CalendarMonthAdapter and stores
 * it in adapters, so refresh can redraw the selection. Each day cell compares its Date with
 * minTime, startDate and endDate to choose the today style, grey past days and the range
 * background. selectionListener forwards the current start and end dates to the two date
 * listeners.
 */
package com.caltarel.remind.view.dialog.date;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.DateUtils;

/**
 * A month-by-month date picker: the month title, then one page per month (swiped sideways) with a
 * grid of days. singleMode 1 picks one day; any other mode picks a start and an end day. Days
 * before today (minTime) can be picked only when expiredEnabled is set.
 */
public class CalendarView extends LinearLayout {
    public boolean enabled = true;
    /**
     * Midnight today in milliseconds, set in the constructor. Days equal to it are drawn as today,
     * and earlier days count as past.
     */
    public long minTime;
    public boolean expiredEnabled;
    public int singleMode = 1;
    /** True when no range is being built: the next click starts a new selection. */
    public boolean rangeMode = true;
    public Date startDate;
    public Date endDate;
    /**
     * Both listeners share the StartTimeSelectListener type. This one receives the start date;
     * eTimeSelListener receives the end date.
     */
    public StartTimeSelectListener sTimeSelListener;
    public StartTimeSelectListener eTimeSelListener;
    public SelectionListener selectionListener;
    /**
     * Month adapters keyed by page position. A rebind replaces the entry for that position, but
     * entries are never removed, so refresh also notifies adapters of pages that have since been
     * recycled.
     */
    public final Map<Integer, CalendarMonthAdapter> adapters = new HashMap<>();
    /** Months shown, as "yyyy\t-\tMM", from last year to ten years on. */
    public final List<String> monthList = new ArrayList<>();
    /**
     * Runs parallel to monthList and holds the first day of each month at local midnight. The page
     * adapter builds each month's grid from it.
     */
    public final List<Date> monthStarts = new ArrayList<>();
    public final TextView monthText;
    public final RecyclerView monthRecycler;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // Today at local midnight. The day dates built by CalendarDataSource also fall at
        // midnight, which is what lets an equality check with minTime pick out today.
        minTime = today.getTimeInMillis();
        Calendar month = (Calendar) today.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        // The month list starts on the first of this month, one year back.
        month.add(Calendar.YEAR, -1);
        // Builds 132 months, from last year to ten years ahead, so index 12 is the current month.
        for (int i = 0; i < 12 * 11; i++) {
            monthStarts.add(month.getTime());
            monthList.add(DateUtils.formatDate(month.getTime(), "yyyy\t-\tMM"));
            month.add(Calendar.MONTH, 1);
        }
        monthText = new TextView(context);
        monthText.setGravity(Gravity.CENTER);
        monthText.setTextSize(16);
        addView(monthText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout weekRow = new LinearLayout(context);
        // Weekday labels run Sunday to Saturday, matching the Sunday-first weeks of
        // CalendarDataSource.
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            // Zero width with weight 1 splits the row into seven equal columns, which line up with
            // the grid's seven spans.
            weekRow.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthRecycler = new RecyclerView(context);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        monthRecycler.setLayoutManager(manager);
        monthRecycler.setAdapter(new MonthPageAdapter());
        // Makes each swipe settle on exactly one month page.
        new PagerSnapHelper().attachToRecyclerView(monthRecycler);
        monthRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Updates the title only when some page is fully visible. In the middle of a swipe
                // this returns -1, and the title keeps showing the last month.
                int position = manager.findFirstCompletelyVisibleItemPosition();
                if (position >= 0) {
                    monthText.setText(monthList.get(position));
                }
            }
        });
        addView(monthRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Opens on the current month at index 12. The title is set directly because the scroll
        // listener only updates it on scrolls.
        monthRecycler.scrollToPosition(12);
        monthText.setText(monthList.get(12));
        // Reports the start date and then the end date to their listeners, skipping whichever date
        // or listener is unset.
        selectionListener = () -> {
            if (sTimeSelListener != null && startDate != null) {
                sTimeSelListener.onDateSelected(startDate);
            }
            if (eTimeSelListener != null && endDate != null) {
                eTimeSelListener.onDateSelected(endDate);
            }
        };
    }

    public void setSingleMode(int singleMode) {
        this.singleMode = singleMode;
    }

    public void setExpiredEnabled(boolean expiredEnabled) {
        this.expiredEnabled = expiredEnabled;
    }

    public void setSTimeSelListener(StartTimeSelectListener listener) {
        this.sTimeSelListener = listener;
    }

    public void setETimeSelListener(StartTimeSelectListener listener) {
        this.eTimeSelListener = listener;
    }

    /** Starts a new selection at date (null clears it) and reports the start. */
    public void selectDate(Date date) {
        setSelectedDate(date);
        // setSelectedDate has just set rangeMode to true; this overrides it. After a non-null
        // date, false means a range is being built, so the next click completes it. A null date
        // leaves it true.
        rangeMode = date == null;
        if (date != null && sTimeSelListener != null) {
            sTimeSelListener.onDateSelected(date);
        }
    }

    /** Shows date as the selected day (null clears it) without telling the listeners. */
    public void setSelectedDate(Date date) {
        startDate = date;
        // Always drops the end date, so any range collapses to a single start day. refresh then
        // redraws every stored month page.
        endDate = null;
        rangeMode = true;
        refresh();
    }

    public Date getSDateTime() {
        return startDate;
    }

    public void refresh() {
        for (CalendarMonthAdapter adapter : adapters.values()) {
            adapter.notifyDataSetChanged();
        }
    }

    public interface StartTimeSelectListener {
        void onDateSelected(Date date);
    }

    public interface SelectionListener {
        void onSelectionChanged();
    }

    /** What a day click needs to reach the calendar. */
    public static final class CalendarClickOwner {
        public final CalendarView calendarView;

        public CalendarClickOwner(CalendarView calendarView) {
            this.calendarView = calendarView;
        }
    }

    /** The days of one month page: whole weeks from the Sunday on or before the 1st. */
    public static final class CalendarDataSource {
        /**
         * The first of the month. The adapter uses it to dim days that belong to the neighbouring
         * months.
         */
        public final Date month;
        public final List<Date> dates = new ArrayList<>();

        public CalendarDataSource(Date month) {
            this.month = month;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(month);
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Counts the days from the Sunday before up to the 1st. DAY_OF_WEEK runs from 1
            // (Sunday) to 7, so a month starting on a Wednesday (4) gets 3 leading days from the
            // previous month.
            int lead = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            calendar.add(Calendar.DAY_OF_MONTH, -lead);
            // Rounds up to whole weeks. A 31-day month starting on a Friday (lead 5) gives (5 + 31
            // + 6) / 7 × 7 = 42 cells, which is six rows. A 28-day month starting on a Sunday
            // gives exactly 28.
            int count = (lead + days + 6) / 7 * 7;
            for (int i = 0; i < count; i++) {
                dates.add(calendar.getTime());
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
    }

    /** Day cells of one month: today in the primary colour, the selected range filled. */
    public final class CalendarMonthAdapter extends BaseQuickAdapter<Date, BaseViewHolder> {
        public final CalendarDataSource dataSource;

        public CalendarMonthAdapter(CalendarDataSource dataSource) {
            // The layout id is 0 because onCreateDefViewHolder builds the cells in code. The
            // adapter shows the data source's dates.
            super(0, dataSource.dates);
            this.dataSource = dataSource;
        }

        @NonNull
        @Override
        protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
            CalendarDayRelativeLayout cell = new CalendarDayRelativeLayout(parent.getContext(), null);
            // Each cell fills its column's width and is 40 dp tall.
            cell.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, (int) (40 * getResources().getDisplayMetrics().density)));
            CalendarDayTextView text = new CalendarDayTextView(parent.getContext(), null);
            text.setGravity(Gravity.CENTER);
            cell.addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return createBaseViewHolder(cell);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, Date date) {
            CalendarDayRelativeLayout cell = (CalendarDayRelativeLayout) holder.itemView;
            // The cell's only child is the day text added in onCreateDefViewHolder.
            CalendarDayTextView text = (CalendarDayTextView) cell.getChildAt(0);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            text.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
            // Compares year and month as yyyyMM text. Days that fall in a neighbouring month are
            // drawn at 30% opacity.
            boolean inMonth = DateUtils.formatDate(date, "yyyyMM").equals(DateUtils.formatDate(dataSource.month, "yyyyMM"));
            text.setAlpha(inMonth ? 1f : 0.3f);
            // An exact millisecond match. It works because both minTime and every day date fall at
            // local midnight.
            if (date.getTime() == minTime) {
                text.setToday(true);
            } else {
                // Resets the colour first, because a reused holder may still carry the today style
                // or the past-day grey.
                text.applyDefaultTextColor();
                // Past days are drawn light grey unless expiredEnabled is set.
                if (date.getTime() < minTime && !expiredEnabled) {
                    text.setTextColor(Color.LTGRAY);
                }
            }
            long time = date.getTime();
            boolean isStart = startDate != null && time == startDate.getTime();
            boolean isEnd = endDate != null && time == endDate.getTime();
            // Start and end days get the end-cap background (true) and days strictly between them
            // get the in-range background (false). Every other day is cleared, which also removes
            // a background left over from reuse.
            if (isStart || isEnd) {
                cell.applyBackground(true);
            } else if (startDate != null && endDate != null && time > startDate.getTime() && time < endDate.getTime()) {
                cell.applyBackground(false);
            } else {
                cell.setBackground(null);
            }
        }
    }

    /** One page per month, each a seven-column grid of its days. */
    public final class MonthPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView grid = new RecyclerView(parent.getContext());
            // Makes each page as wide as the pager once the pager has a width, so one month fills
            // one page. Before layout it falls back to MATCH_PARENT.
            grid.setLayoutParams(new RecyclerView.LayoutParams(parent.getWidth() > 0 ? parent.getWidth() : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            grid.setLayoutManager(new GridLayoutManager(parent.getContext(), 7));
            return new RecyclerView.ViewHolder(grid) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Builds a new data source and adapter on every bind, so a page recycled for another
            // month gets a fresh grid.
            CalendarDataSource dataSource = new CalendarDataSource(monthStarts.get(position));
            CalendarMonthAdapter adapter = new CalendarMonthAdapter(dataSource);
            adapter.setOnItemClickListener(new DateItemClickListener(new CalendarClickOwner(CalendarView.this), dataSource));
            // Stores the page's adapter so refresh can redraw its selection later.
            adapters.put(position, adapter);
            ((RecyclerView) holder.itemView).setAdapter(adapter);
        }

        @Override
        public int getItemCount() {
            return monthList.size();
        }
    }
}
