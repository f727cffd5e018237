/*
 * Shows or hides parts of the week and month cards, and the today button, whenever the calendar
 * mode changes.
 */
package app.friends;

import android.widget.RelativeLayout;
import android.widget.TextView;

import calendar.CalendarModeListener;
import app.enums.CalendarMode;

public final class FragmentStatusListener implements CalendarModeListener {

    public final RemindHomeFragment fragment;

    public final void updateStatus(CalendarMode calendarMode) {
        // A mode value of 100 makes the week card's adapter view, its subtitle and the month card
        // visible (0 is View.VISIBLE). Any other value hides them (8 is View.GONE).
        if (calendarMode.value == 100) {
            ((TextView) fragment.binding.weekCard.adapter).setVisibility(0);
            fragment.binding.weekCard.subtitleText.setVisibility(0);
            fragment.binding.monthCard.getRoot().setVisibility(0);
        } else {
            ((TextView) fragment.binding.weekCard.adapter).setVisibility(8);
            fragment.binding.weekCard.subtitleText.setVisibility(8);
            fragment.binding.monthCard.getRoot().setVisibility(8);
        }
        // With value 102 the today button is hidden. Otherwise it is shown only while the week
        // card root is visible, and it is left as it is when that root is not visible.
        if (calendarMode.value == 102) {
            fragment.binding.todayButton.setVisibility(8);
        } else if (((RelativeLayout) fragment.binding.weekCard.getRoot()).getVisibility() == 0) {
            fragment.binding.todayButton.setVisibility(0);
        }
    }

    public FragmentStatusListener(RemindHomeFragment remindHomeFragment) {
        this.fragment = remindHomeFragment;
    }
}
