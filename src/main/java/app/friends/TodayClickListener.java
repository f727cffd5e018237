package app.friends;

import android.view.View;

import app.util.DateUtils;
import app.view.helper.GuardedClickListener;

public final class TodayClickListener extends GuardedClickListener {
    public final RemindHomeFragment fragment;

    public TodayClickListener(RemindHomeFragment remindHomeFragment) {
        this.fragment = remindHomeFragment;
    }

    @Override
    public final void onGuardedClick(View view) {
        h9.h_2 calendarHelper = this.fragment.binding.calendar;
        String formatDate = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
        // Today is formatted as yyyy-MM-dd and passed to one of two calendar members, chosen by
        // whether the current mode is WEEK.
        if (calendarHelper.f == k9.b_2.WEEK) {
            calendarHelper.a.J(formatDate);
        } else {
            calendarHelper.b.J(formatDate);
        }
    }
}
