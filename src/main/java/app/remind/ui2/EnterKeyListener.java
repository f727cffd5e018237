/*
 * Leaves editing mode on the add-remind fragment when the Enter key is reported, and consumes that
 * key event.
 */
package app.remind.ui2;

import android.view.KeyEvent;
import android.view.View;

public final class EnterKeyListener implements View.OnKeyListener {
    public final AddRemindFragment fragment;

    public EnterKeyListener(AddRemindFragment addRemindFragment) {
        this.fragment = addRemindFragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // 66 is KeyEvent.KEYCODE_ENTER; other keys return false so the view handles them as usual.
        // The event's action is not checked, so key down and key up both reach setEditing(false).
        if (i != 66) {
            return false;
        }
        AddRemindFragment addRemindFragment = this.fragment;
        int i2 = AddRemindFragment.DEFAULT_INDEX;
        addRemindFragment.setEditing(false);
        return true;
    }
}
