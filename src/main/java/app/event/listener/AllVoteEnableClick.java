/*
 * Click handler that marks the AllVoteActivity as ongoing and then has it redraw its tabs.
 */
package app.event.listener;

import android.view.View;

import com.caltarel.remind.activity.event.AllVoteActivity;

public final class AllVoteEnableClick implements View.OnClickListener {

    public final AllVoteActivity activity;

    public AllVoteEnableClick(AllVoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The flag is set first so that the following refreshTabs call sees true.
        activity.ongoing = true;
        activity.refreshTabs();
    }
}
