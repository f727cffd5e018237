/*
 * Filters the reminders on tap: mode 0 passes the week card's Boolean tag with 2, and any other
 * mode passes false with 3.
 */
package app.friends;

import android.view.View;

public final class TagCountClickListener implements View.OnClickListener {

    public final int mode;
    public final RemindHomeFragment owner;

    public TagCountClickListener(RemindHomeFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // The tag is cast to Boolean, so the week card's action image must carry one when
                // mode is 0.
                owner.filterReminds((Boolean) owner.binding.weekCard.actionImage.getTag(), 2);
                break;
            default:
                owner.filterReminds(false, 3);
                break;
        }
    }
}
