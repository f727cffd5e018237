/*
 * A click listener switched by an action fixed at construction. 0 selects a repeat type by the
 * clicked view's id, and 1 and 2 toggle the Wednesday and Saturday options. Any other value opens
 * the second-reminder offset popup.
 */
package app.remind.ui2;

import android.view.View;

import com.lihang.ShadowLayout;

public final class RemindSelectClickListener implements View.OnClickListener {
    public final int action;
    public final AddRemindFragment fragment;

    public RemindSelectClickListener(AddRemindFragment addRemindFragment, int i) {
        this.action = i;
        this.fragment = addRemindFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        switch (i) {
            case 0:
                AddRemindFragment addRemindFragment = this.fragment;
                int i2 = AddRemindFragment.DEFAULT_INDEX;
                addRemindFragment.selectRepeatType(view.getId());
                return;
            case 1:
                AddRemindFragment addRemindFragment2 = this.fragment;
                ShadowLayout shadowLayout = addRemindFragment2.binding.wednesdayOption;
                // The option's selected state is flipped first and the fresh state is read back
                // for updateWeekDay, so a second tap removes the day again.
                shadowLayout.setSelected(!shadowLayout.isSelected());
                // Wednesday is day code "2".
                addRemindFragment2.updateWeekDay(addRemindFragment2.binding.wednesdayOption.isSelected(), "2");
                return;
            case 2:
                AddRemindFragment addRemindFragment3 = this.fragment;
                ShadowLayout shadowLayout2 = addRemindFragment3.binding.saturdayOption;
                shadowLayout2.setSelected(!shadowLayout2.isSelected());
                // Saturday is day code "5".
                addRemindFragment3.updateWeekDay(addRemindFragment3.binding.saturdayOption.isSelected(), "5");
                return;
            default:
                AddRemindFragment addRemindFragment4 = this.fragment;
                // Same pattern as the advance-reminder popup, here with timePopup, secondRemindRow
                // and true; the returned popup replaces the stored one.
                addRemindFragment4.timePopup = addRemindFragment4.showRemindPopup(addRemindFragment4.timePopup, addRemindFragment4.binding.secondRemindRow, true,
                        new RemindOffsetSelectListener(addRemindFragment4, true));
                return;
        }
    }
}
