/*
 * Shows an attached popup holding a calendar view and turns the days picked in it into a
 * millisecond range for a listener. Two calendar callbacks fill startDate and endDate, and Clear
 * resets both. Confirm widens the picked days to whole days, dismisses the popup and reports start
 * and end. singleSelect and expiredEnabled are read in onCreate, so they must be set before the
 * popup is created.
 */
package com.caltarel.remind.view.dialog.date;

import android.app.Activity;

import com.caltarel.remind.R;

import app.util.DateUtils;

import com.lxj.xpopup.core.AttachPopupView;

import app.ui.binding.PopupDateSelectBinding;


import java.util.Date;

/**
 * 按日期选择时间范围的弹窗
 *
 */
public class PopupDateSelect extends AttachPopupView {


    public Date startDate;
    public Date endDate;
    public boolean singleSelect = false;
    public boolean expiredEnabled;

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_date_select;
    }

    public DateSelectListener listener;

    public interface DateSelectListener extends DateSelectDialog.RangeSelectListener {
    }

    public PopupDateSelect(Activity activity, boolean enableExpired, DateSelectListener listener) {
        super(activity);
        this.listener = listener;
        expiredEnabled = enableExpired;
    }

    public PopupDateSelectBinding binding;

    @Override
    public void onCreate() {
        binding = PopupDateSelectBinding.bind(getPopupImplView());
        // Mode 3 is not 1, so the calendar's click handling takes its range branch instead of
        // plain single selection.
        if (!singleSelect) binding.dateCalendarView.setSingleMode(3);
        binding.dateCalendarView.setExpiredEnabled(expiredEnabled);
        binding.btnClear.setOnClickListener(v -> {
            binding.dateCalendarView.selectDate(null);
            startDate = null;
            endDate = null;
        });
        binding.btnConfirm.setOnClickListener((v) -> {
            // With no selection outside single mode, onRangeSelected(0, 0) reports a cleared
            // filter; listener must implement DateSelectDialog.RangeSelectListener.
            if (singleSelect || startDate != null || endDate != null) {
                long start;
                long end;
                // Covers single select, both ends picked, and only an end picked; a missing start
                // or end falls back to today.
                if (singleSelect || startDate == null || endDate != null) {
                    String startDay = DateUtils.formatDate(startDate == null ? new Date() : startDate, "yyyy-MM-dd") + " 00:00";
                    String endDay = DateUtils.formatDate(endDate == null ? new Date() : endDate, "yyyy-MM-dd") + " 23:59";
                    start = DateUtils.parseDateWithPattern(startDay, "yyyy-MM-dd HH:mm");
                    // Adding 59000 ms turns 23:59 into 23:59:59. In single select the end comes
                    // from the start day, so the range is exactly one whole day.
                    end = DateUtils.parseDateWithPattern(singleSelect ? startDay.substring(0, 10) + " 23:59" : endDay, "yyyy-MM-dd HH:mm") + 59000;
                    dismiss();
                    if (listener == null) return;
                    // Swaps the bounds when the end day lies before the start day, so the reported
                    // start is never after the end.
                    if (singleSelect || start <= end) {
                        ((DateSelectDialog.RangeSelectListener) listener).onRangeSelected(start, end);
                    } else {
                        ((DateSelectDialog.RangeSelectListener) listener).onRangeSelected(end, start);
                    }
                } else {
                    // Only a start was picked, so the range is that one day: 00:00 plus 86399000
                    // ms, which is 23:59:59.
                    String strTime = DateUtils.formatDate(startDate == null ? new Date() : startDate, "yyyy-MM-dd") + " 00:00";
                    start = DateUtils.parseDateWithPattern(strTime, "yyyy-MM-dd HH:mm");
                    end = DateUtils.parseDateWithPattern(strTime, "yyyy-MM-dd HH:mm") + 86399000L;
                    dismiss();
                    if (listener == null) return;
                    ((DateSelectDialog.RangeSelectListener) listener).onRangeSelected(start, end);
                }
            } else {
                dismiss();
                if (listener == null) return;
                ((DateSelectDialog.RangeSelectListener) listener).onRangeSelected(0, 0);
            }
        });

        binding.dateCalendarView.setSTimeSelListener(time -> {
            // A new start always clears the end, so Confirm treats it as a one-day pick until an
            // end arrives.
            startDate=time;
            endDate=null;
        });
        binding.dateCalendarView.setETimeSelListener(time -> {
            endDate=time;
        });

    }
}
