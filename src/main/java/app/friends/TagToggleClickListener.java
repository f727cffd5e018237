/*
 * Filters the reminders on tap: mode 0 passes the week card's Boolean tag with 1, and any other
 * mode passes false with 2.
 */
package app.friends;

import android.view.View;

public final class TagToggleClickListener implements View.OnClickListener {

    public final int mode;
    public final RemindHomeFragment owner;

    public TagToggleClickListener(RemindHomeFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // The tag is read at tap time, so it reflects the week card's current state.
                owner.filterReminds((Boolean) owner.binding.weekCard.actionImage.getTag(), 1);
                break;
            default:
                owner.filterReminds(false, 2);
                break;
        }
    }
}
