/*
 * Click handler that marks the AllVoteActivity as not ongoing and then has it redraw its tabs.
 */
package app.event.listener;

import android.view.View;

import com.caltarel.remind.activity.event.AllVoteActivity;

public final class AllVoteDisableClick implements View.OnClickListener {

    public final AllVoteActivity activity;

    public AllVoteDisableClick(AllVoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The flag is set first so that the following refreshTabs call sees false.
        activity.ongoing = false;
        activity.refreshTabs();
    }
}
