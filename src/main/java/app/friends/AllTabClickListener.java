/*
 * Handles taps on the "all" tab of the reminder home screen. The Boolean tag on the week card's
 * back image acts as the tab's selected flag, and RemindHomeFragment.updateHeader does the switch.
 */
package app.friends;

import android.view.View;

public final class AllTabClickListener implements View.OnClickListener {
    public final RemindHomeFragment fragment;

    public AllTabClickListener(RemindHomeFragment remindHomeFragment) {
        this.fragment = remindHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        // only switch when the "all" tab is not already selected
        if (!(Boolean) this.fragment.binding.weekCard.backImage.getTag()) {
            RemindHomeFragment.updateHeader(this.fragment);
        }
    }
}
