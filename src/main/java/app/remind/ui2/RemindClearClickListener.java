/*
 * A single click listener type serves several add-remind views, with action fixed at construction
 * choosing the behavior. 0 empties the title and 1 selects a repeat type by the clicked view's id.
 * 2 and 3 toggle the Tuesday and Friday options, and 4 opens the advance-reminder offset popup.
 * Any other value expands or collapses the week-day row.
 */
package app.remind.ui2;

import android.view.View;

import com.lihang.ShadowLayout;

public final class RemindClearClickListener implements View.OnClickListener {
    /**
     * Set once by the constructor; any value above 4, or any negative value, falls to the default
     * branch.
     */
    public final int action;
    public final AddRemindFragment fragment;

    public RemindClearClickListener(AddRemindFragment addRemindFragment, int i) {
        this.action = i;
        this.fragment = addRemindFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        boolean z = true;
        switch (i) {
            case 0:
                this.fragment.binding.titleEdit.setText("");
                return;
            case 1:
                AddRemindFragment addRemindFragment = this.fragment;
                int i2 = AddRemindFragment.DEFAULT_INDEX;
                // The clicked view's id, not action, tells the fragment which repeat type was
                // chosen. That lets one action-1 listener serve several buttons.
                addRemindFragment.selectRepeatType(view.getId());
                return;
            case 2:
                AddRemindFragment addRemindFragment2 = this.fragment;
                ShadowLayout shadowLayout = addRemindFragment2.binding.tuesdayOption;
                // Selection is flipped on the view first and the new state is then read back for
                // updateWeekDay. The fragment's day set therefore follows what is shown, and a
                // second tap removes the day.
                shadowLayout.setSelected(!shadowLayout.isSelected());
                // Tuesday is day code "1" (Monday is "0", as CalendarUtils reads them).
                addRemindFragment2.updateWeekDay(addRemindFragment2.binding.tuesdayOption.isSelected(), "1");
                return;
            case 3:
                AddRemindFragment addRemindFragment3 = this.fragment;
                ShadowLayout shadowLayout2 = addRemindFragment3.binding.fridayOption;
                shadowLayout2.setSelected(!shadowLayout2.isSelected());
                // Friday is day code "4".
                addRemindFragment3.updateWeekDay(addRemindFragment3.binding.fridayOption.isSelected(), "4");
                return;
            case 4:
                AddRemindFragment addRemindFragment4 = this.fragment;
                // The stored alertPopup is passed in and replaced by whatever showRemindPopup
                // returns. It uses the advance-reminder row and a RemindOffsetSelectListener with
                // the same false flag. RemindSelectClickListener pairs true with timePopup and the
                // second-reminder row.
                addRemindFragment4.alertPopup = addRemindFragment4.showRemindPopup(addRemindFragment4.alertPopup, addRemindFragment4.binding.advanceRemindRow, false,
                        new RemindOffsetSelectListener(addRemindFragment4, false));
                return;
            default:
                AddRemindFragment addRemindFragment5 = this.fragment;
                // daysExpanded is flipped first and then drives the row's visibility, so the flag
                // and the row stay matched; z only mirrors z2.
                boolean z2 = !addRemindFragment5.daysExpanded;
                addRemindFragment5.daysExpanded = z2;
                View daysRow = addRemindFragment5.binding.weekDaysLayout;
                if (!z2) {
                    z = false;
                }
                daysRow.setVisibility(z ? View.VISIBLE : View.GONE);
                return;
        }
    }
}
