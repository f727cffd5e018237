/*
 * Sets the fragment's repeat-end date from two sources: a date picked on a calendar view, and an
 * item picked in a popup. Both paths store the chosen Date in the fragment's endDate and show it
 * in endDateText with the pattern yyyy年MM月dd日.
 */
package app.remind.ui2;

import com.caltarel.remind.bean.PopupItem;
import com.caltarel.remind.popup.CommonSelectPopup;
import com.caltarel.remind.view.dialog.date.CalendarView;

import app.util.DateUtils;

import java.util.Date;
import java.util.Objects;

public final class CalendarSelectListener implements CalendarView.StartTimeSelectListener, CommonSelectPopup.PopupItemCallback {
    public final AddRemindFragment fragment;

    public CalendarSelectListener(AddRemindFragment addRemindFragment) {
        this.fragment = addRemindFragment;
    }

    /**
     * A calendar pick is written straight into endDate and the label. This path leaves the
     * repeat-end select button's visibility unchanged.
     */
    @Override // com.caltarel.remind.view.dialog.date.CalendarView.StartTimeSelectListener
    public final void onDateSelected(Date date) {
        AddRemindFragment addRemindFragment = this.fragment;
        addRemindFragment.endDate = date;
        addRemindFragment.binding.endDateText.setText(DateUtils.formatDate(date, "yyyy年MM月dd日"));
    }

    @Override // com.caltarel.remind.popup.CommonSelectPopup.PopupItemCallback
    public final void onItemSelected(PopupItem popupItem) {
        AddRemindFragment addRemindFragment = this.fragment;
        int i = AddRemindFragment.DEFAULT_INDEX;
        Objects.requireNonNull(addRemindFragment);
        // Value 0 means no end date: endDate becomes null and the popup item's title replaces the
        // date text. The repeat-end select button is hidden (8 is View.GONE).
        if (popupItem.getValue() == 0) {
            addRemindFragment.endDate = null;
            addRemindFragment.binding.endDateText.setText(popupItem.getTitle());
            addRemindFragment.binding.repeatEndSelectButton.setVisibility(8);
            return;
        }
        // Any other value takes the date currently held by endCalendar, so endDate follows that
        // calendar rather than the popup item. The select button is then shown again (0 is
        // View.VISIBLE).
        Date sDateTime = addRemindFragment.binding.endCalendar.getSDateTime();
        addRemindFragment.endDate = sDateTime;
        addRemindFragment.binding.endDateText.setText(DateUtils.formatDate(sDateTime, "yyyy年MM月dd日"));
        addRemindFragment.binding.repeatEndSelectButton.setVisibility(0);
    }
}
