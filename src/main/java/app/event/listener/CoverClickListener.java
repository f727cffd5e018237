/*
 * Opens the cover screen from the event creation screen: each click builds an explicit Intent for
 * EventCoverActivity and starts it from the held activity.
 */
package app.event.listener;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.event.EventCoverActivity;
import com.caltarel.remind.activity.event.EventCreateActivity;

public final class CoverClickListener implements View.OnClickListener {
    public final EventCreateActivity activity;

    @Override
    public final void onClick(View v) {
        Intent coverIntent = new Intent(activity, EventCoverActivity.class);
        activity.startActivity(coverIntent);
    }

    public CoverClickListener(EventCreateActivity activity) {
        this.activity = activity;
    }
}
