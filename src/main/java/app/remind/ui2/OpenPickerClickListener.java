/*
 * Forwards a guarded click to the add-remind fragment's repeat-end popup.
 */
package app.remind.ui2;

import android.view.View;

import app.view.helper.GuardedClickListener;

public final class OpenPickerClickListener extends GuardedClickListener {
    public final AddRemindFragment fragment;

    public OpenPickerClickListener(AddRemindFragment addRemindFragment) {
        this.fragment = addRemindFragment;
    }

    @Override // app.view.helper.GuardedClickListener
    public final void onGuardedClick(View view) {
        // Unlike the repeat-end row click in RemindOptionClickListener, this opens the popup even
        // when an end date is already set.
        AddRemindFragment addRemindFragment = this.fragment;
        int i = AddRemindFragment.DEFAULT_INDEX;
        addRemindFragment.showRepeatEndPopup();
    }
}
