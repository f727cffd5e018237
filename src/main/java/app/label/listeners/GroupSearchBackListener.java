/*
 * Click handler that closes the group search screen it was built with; it does nothing else, so
 * any search state is lost with the activity.
 */
package app.label.listeners;

import android.view.View;

import com.caltarel.remind.activity.label.GroupSearchActivity;

public final class GroupSearchBackListener implements View.OnClickListener {

    public final GroupSearchActivity activity;

    public GroupSearchBackListener(GroupSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Finishing is the whole action; no result is set for the caller.
        activity.finish();
    }

}
