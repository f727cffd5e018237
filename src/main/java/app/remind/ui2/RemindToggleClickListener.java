/*
 * A click listener switched by an action fixed at construction. Actions 0 and 1 both select a
 * repeat type from the clicked view's id, and 2 and 3 toggle the Thursday and Sunday options. Any
 * other value toggles the repeat-end row, whose selected state decides whether the end-date row
 * and the repeat detail are shown.
 */
package app.remind.ui2;

import android.view.View;

import com.lihang.ShadowLayout;

import app.ui.binding.FragmentAddRemindBinding;

public final class RemindToggleClickListener implements View.OnClickListener {
    public final int action;
    public final AddRemindFragment fragment;

    public RemindToggleClickListener(AddRemindFragment addRemindFragment, int i) {
        this.action = i;
        this.fragment = addRemindFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        boolean z = false;
        switch (i) {
            case 0:
                AddRemindFragment addRemindFragment = this.fragment;
                // Actions 0 and 1 run identical code; which repeat type results depends only on
                // the view id passed to selectRepeatType.
                int i2 = AddRemindFragment.DEFAULT_INDEX;
                addRemindFragment.selectRepeatType(view.getId());
                return;
            case 1:
                AddRemindFragment addRemindFragment2 = this.fragment;
                int i3 = AddRemindFragment.DEFAULT_INDEX;
                addRemindFragment2.selectRepeatType(view.getId());
                return;
            case 2:
                AddRemindFragment addRemindFragment3 = this.fragment;
                ShadowLayout shadowLayout = addRemindFragment3.binding.thursdayOption;
                shadowLayout.setSelected(!shadowLayout.isSelected());
                // Thursday is day code "3".
                addRemindFragment3.updateWeekDay(addRemindFragment3.binding.thursdayOption.isSelected(), "3");
                return;
            case 3:
                AddRemindFragment addRemindFragment4 = this.fragment;
                ShadowLayout shadowLayout2 = addRemindFragment4.binding.sundayOption;
                shadowLayout2.setSelected(!shadowLayout2.isSelected());
                // Sunday is day code "6".
                addRemindFragment4.updateWeekDay(addRemindFragment4.binding.sundayOption.isSelected(), "6");
                return;
            default:
                AddRemindFragment addRemindFragment5 = this.fragment;
                View view2 = addRemindFragment5.binding.repeatEndRow;
                // The row's own selected state holds the toggle, and both dependent views are
                // recomputed from it after the flip.
                view2.setSelected(!view2.isSelected());
                FragmentAddRemindBinding fragmentAddRemindBinding = addRemindFragment5.binding;
                // The end-date row follows the toggle alone.
                fragmentAddRemindBinding.repeatEndDateRow.setVisibility(fragmentAddRemindBinding.repeatEndRow.isSelected() ? View.VISIBLE : View.GONE);
                FragmentAddRemindBinding fragmentAddRemindBinding2 = addRemindFragment5.binding;
                View repeatDetail = fragmentAddRemindBinding2.repeatDetail;
                // repeatDetail needs both the toggle on and repeatType other than 1. With the
                // toggle on, repeatType 1 hides it and repeatType 2 shows it; with the toggle off
                // it is hidden whatever repeatType holds.
                if (fragmentAddRemindBinding2.repeatEndRow.isSelected() && addRemindFragment5.repeatType != 1) {
                    z = true;
                }
                repeatDetail.setVisibility(z ? View.VISIBLE : View.GONE);
                return;
        }
    }
}
