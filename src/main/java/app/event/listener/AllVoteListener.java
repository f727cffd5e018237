/*
 * Opens the vote list screen for the event shown in the info activity when the bound view is
 * clicked, passing that activity's group info under the "data" extra.
 */
package app.event.listener;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.event.AllVoteActivity;
import com.caltarel.remind.activity.event.EventInfoActivity;

public final class AllVoteListener implements View.OnClickListener {
    public final EventInfoActivity activity;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.activity, AllVoteActivity.class);
        // groupInfo is read when the click happens, not when the listener is built, so later
        // changes to the activity's field are what get passed.
        intent.putExtra("data", this.activity.groupInfo);
        this.activity.startActivity(intent);
    }

    public AllVoteListener(EventInfoActivity eventInfoActivity) {
        this.activity = eventInfoActivity;
    }
}
