/*
 * Click handler for the close control of the group search screen; like the back handler, it only
 * finishes the activity it holds.
 */
package app.label.listeners;

import android.view.View;

import com.caltarel.remind.activity.label.GroupSearchActivity;

public final class GroupSearchCloseListener implements View.OnClickListener {
    
    public final GroupSearchActivity activity;

    public GroupSearchCloseListener(GroupSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Same effect as the back handler: the activity is finished and no result is passed back.
        activity.finish();
    }

}
