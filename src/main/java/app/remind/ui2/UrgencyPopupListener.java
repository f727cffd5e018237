/*
 * Receives three kinds of picks for the add-remind fragment and mirrors each into its state and
 * labels: a start date from a calendar, a priority from the urgency popup, and a time from a wheel
 * picker. Each callback writes only its own field or label.
 */
package app.remind.ui2;

import com.caltarel.remind.popup.UrgencyPopup;
import com.caltarel.remind.view.dialog.date.CalendarView;

import app.util.AppUtils;
import app.util.DateUtils;

import java.util.Date;

import widget.scroll.ScrollCallback;
import widget.scroll.TimePicker;

public final class UrgencyPopupListener implements ScrollCallback, CalendarView.StartTimeSelectListener, UrgencyPopup.OnUrgencyListener {
    public final AddRemindFragment fragment;

    public UrgencyPopupListener(AddRemindFragment addRemindFragment) {
        this.fragment = addRemindFragment;
    }

    /**
     * The date is kept in selectedDate and shown through formatSmartDate of its epoch
     * milliseconds.
     */
    @Override // com.caltarel.remind.view.dialog.date.CalendarView.StartTimeSelectListener
    public final void onDateSelected(Date date) {
        AddRemindFragment addRemindFragment = this.fragment;
        addRemindFragment.selectedDate = date;
        addRemindFragment.binding.startDateText.setText(AppUtils.formatSmartDate(date.getTime()));
    }

    /**
     * The popup's value is stored as priority before updatePriorityView runs, so the view is
     * redrawn from the new value.
     */
    @Override // com.caltarel.remind.popup.UrgencyPopup.OnUrgencyListener
    public final void onRepeatChanged(int i) {
        AddRemindFragment addRemindFragment = this.fragment;
        addRemindFragment.priority = i;
        addRemindFragment.updatePriorityView();
    }

    /**
     * The label is filled from the fragment's wheelPicker time, not from the callback arguments,
     * as 24-hour hours and minutes.
     */
    @Override // widget.scroll.ScrollCallback
    public final void onUpdate(TimePicker timePicker, int i, Object obj, boolean z) {
        AddRemindFragment addRemindFragment = this.fragment;
        addRemindFragment.binding.startTimeText.setText(DateUtils.format(addRemindFragment.wheelPicker.getTime(), "HH:mm"));
    }
}
