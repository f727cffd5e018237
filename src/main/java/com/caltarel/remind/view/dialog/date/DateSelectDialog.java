/*
 * A bottom popup that lets the user pick a date, or a start and end date, on a calendar view and a
 * time on one or two wheel pickers, then reports the chosen span as millisecond timestamps.
 * onCreate binds the child views and builds the wheels. Unless allDay is set, it shows a second
 * wheel beside the first and puts the calendar in range mode. Calendar callbacks record startDate
 * and endDate, and the title text clears them. The confirm text combines each date with its
 * wheel's hour and minute, checks their order, dismisses the popup and calls the listener.
 */
package com.caltarel.remind.view.dialog.date;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.CalendarBinding;
import app.util.DateUtils;
import app.util.ToastUtils;

import com.lxj.xpopup.core.BottomPopupView;
import com.caltarel.remind.R;
import com.caltarel.remind.view.RoundLinearLayout;
import com.caltarel.remind.view.dialog.com.wheelpicker.WheelPickerConfig;
import com.caltarel.remind.view.dialog.com.wheelpicker.WheelPickerFactory;

import java.util.Calendar;
import java.util.Date;

import app.wheel.DateTimeWheelPicker;
import app.view.finder.ViewFinder;

public class DateSelectDialog extends BottomPopupView {

    public Activity activity;
    public DateSelectDialog.RangeSelectListener listener;
    public boolean allDay;
    /**
     * Written only by the calendar callbacks and the reset handler. Null means the confirm handler
     * falls back to today's date.
     */
    public Date startDate, endDate;
    /**
     * A shared calendar that is set to the current time whenever the wheels are first built or
     * reset, and then read for the hour, minute and date.
     */
    public Calendar calendar;

    public DateTimeWheelPicker startPicker;
    public DateTimeWheelPicker endPicker;
    public CalendarBinding binding;

    /**
     * allDay picks the layout: one centered wheel with the adapter view hidden, or two wheels side
     * by side. The listener may be null, in which case confirming only dismisses the popup.
     */
    public DateSelectDialog(Activity context, boolean allDay,
                            DateSelectDialog.RangeSelectListener listener) {
        super(context);
        this.activity = context;
        this.allDay = allDay;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_date;
    }

    @Override
    public final void onCreate() {
        View popupImplView = getPopupImplView();
        CalendarBinding found = null;
        // missingId is updated before each lookup, so when a lookup returns null, missingId still
        // holds the id of the first view that could not be found.
        int missingId = 2131296532;
        CalendarView calendarView = (CalendarView) ViewFinder.findChildViewById(popupImplView, 2131296532);
        if (calendarView != null) {
            missingId = 2131296906;
            TextView firstTextView = (TextView) ViewFinder.findChildViewById(popupImplView, 2131296906);
            if (firstTextView != null) {
                missingId = 2131297020;
                TextView secondTextView = (TextView) ViewFinder.findChildViewById(popupImplView, 2131297020);
                if (secondTextView != null) {
                    missingId = 2131297060;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(popupImplView, 2131297060);
                    if (linearLayout != null) {
                        missingId = 2131297061;
                        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(popupImplView, 2131297061);
                        if (frameLayout != null) {
                            missingId = 2131297062;
                            View separatorView = ViewFinder.findChildViewById(popupImplView, 2131297062);
                            if (separatorView != null) {
                                found = new CalendarBinding((RoundLinearLayout) popupImplView, calendarView,
                                        firstTextView, secondTextView, linearLayout, frameLayout, separatorView);
                            }
                        }
                    }
                }
            }
        }
        // If any child view is absent, the popup fails here with that view's resource name instead
        // of failing later on a null view.
        if (found == null) {
            String resourceName = popupImplView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = found;
        DateUtils.parseDefaultDate(DateUtils.formatDate(new Date(), "yyyy-MM-dd"));
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Both wheels share this one configuration, with text size 48 and a white background.
        WheelPickerConfig.Builder wheelPickerConfigBuilder = WheelPickerConfig.newBuilder(activity);
        wheelPickerConfigBuilder.textSize = 48;
        wheelPickerConfigBuilder.backgroundColor = Color.parseColor("#FFFFFF");
        WheelPickerConfig wheelPickerConfig = new WheelPickerConfig(wheelPickerConfigBuilder);
        startPicker = (DateTimeWheelPicker) WheelPickerFactory.create(activity, wheelPickerConfig);
        // Each wheel starts at today's date and the current hour and minute with seconds at zero.
        // refresh shows the new values.
        startPicker.setTimeOfDay(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), 0);
        startPicker.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        startPicker.refresh();
        endPicker = (DateTimeWheelPicker) WheelPickerFactory.create(activity, wheelPickerConfig);
        endPicker.setTimeOfDay(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), 0);
        endPicker.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        endPicker.refresh();
        ((FrameLayout) binding.labelView).addView(startPicker, 0);

        // The width of each wheel. With allDay, the single wheel gets the screen width minus 60
        // dp. Otherwise each wheel gets the width divided by 2.4, so a 1080 px screen gives 450 px
        // per wheel and leaves a gap between them.
        int weight;
        if (allDay) {    //全天显示一个
            weight = (int) (activity.getResources().getDisplayMetrics().widthPixels - ViewFinder.dpToPx(60));
        } else {      //否则显示2个
            weight = (int) (activity.getResources().getDisplayMetrics().widthPixels / 2.4);
        }

        // Child 0 is the start picker, because it was inserted at index 0 just above.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((FrameLayout) binding.labelView).getChildAt(0).getLayoutParams();
        params.gravity = allDay ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT;
        params.width = weight;
        ((FrameLayout) binding.labelView).getChildAt(0).setLayoutParams(params);

        if (allDay) {
            ((View) binding.adapter).setVisibility(View.GONE);
        } else {
            ((FrameLayout) binding.labelView).addView(endPicker);
            // Index 2 holds only if the frame had exactly one child from the layout, so the start
            // picker is at 0 and the appended end picker comes third.
            FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) ((FrameLayout) binding.labelView).getChildAt(2).getLayoutParams();
            params2.gravity = Gravity.RIGHT;
            params2.width = weight;
            ((FrameLayout) binding.labelView).getChildAt(2).setLayoutParams(params2);
        }

        if (!allDay) {
            ((CalendarView) binding.calendarView).setSingleMode(0);
        }

        ((TextView) binding.titleView).setOnClickListener(v -> {
            ((CalendarView) binding.calendarView).setSelectedDate(null);
            // Clearing both dates means a confirm right after a reset uses today's date for both
            // ends.
            startDate = endDate = null;
            calendar.setTime(new Date());
            startPicker.setTimeOfDay(
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE), 0);
            startPicker.refresh();
            endPicker.setTimeOfDay(
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE), 0);
            endPicker.refresh();
        });

        ((TextView) binding.extraView).setOnClickListener(v -> {
            // In range mode, a start date with no end date is rejected. No dates at all is
            // allowed, and both ends then fall back to today.
            if (!allDay && startDate != null && endDate == null) {
                ToastUtils.showToast("请选择结束日期");
                return;
            }
            String sStart = DateUtils.formatDate(startDate == null ? new Date() : startDate,
                    "yyyy-MM-dd") + " " + DateUtils.formatMillis(startPicker.getTime(), "HH:mm");
            String sEnd = DateUtils.formatDate(endDate == null ? new Date() : endDate,
                    "yyyy-MM-dd") + " " + DateUtils.formatMillis(endPicker.getTime(), "HH:mm");
            long start = DateUtils.parseDateWithPattern(sStart, "yyyy-MM-dd HH:mm");
            // Adding 59 000 ms makes the end cover its whole final minute. With allDay the end is
            // built from the start string, so a start of 09:30:00 gives an end of 09:30:59.
            long end = DateUtils.parseDateWithPattern(allDay ? sStart : sEnd, "yyyy-MM-dd HH:mm") + 59_000;
            // Equal date and time strings pass this check, because the end is 59 s later than the
            // start.
            if (!allDay && start > end) {
                ToastUtils.showToast("开始时间不能大于结束时间");
                return;
            }
            // The popup is dismissed before the listener runs, and listener is checked for null
            // each time.
            dismiss();
            if (this.listener != null) {
                this.listener.onRangeSelected(start, end);
            }
        });
        ((CalendarView) binding.calendarView).setSTimeSelListener(date -> {
            // Picking a new start date drops any earlier end date, so the range must be completed
            // again.
            startDate = date;
            endDate = null;
        });
        ((CalendarView) binding.calendarView).setETimeSelListener(date -> {
            endDate = date;
        });
    }

    /**
     * Both values are epoch milliseconds. start is never after end: allDay gives end = start + 59
     * 000, and range mode rejects a start later than the end.
     */
    public interface RangeSelectListener {
        /**
         * @param start 时间戳
         * @param end   时间戳
         */
        void onRangeSelected(long start, long end);
    }
}
