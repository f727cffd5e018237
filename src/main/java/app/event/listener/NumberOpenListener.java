/*
 * Opens EventNumberActivity from the event info screen, passing the activity's groupInfo under the
 * "data" extra.
 */
package app.event.listener;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.event.EventInfoActivity;
import com.caltarel.remind.activity.event.EventNumberActivity;

public final class NumberOpenListener implements View.OnClickListener {
    public final EventInfoActivity activity;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, EventNumberActivity.class);
        // groupInfo is read at click time, so whatever the info activity holds at that moment,
        // possibly not yet loaded, is what gets passed.
        intent.putExtra("data", this.activity.groupInfo);
        this.activity.startActivity(intent);
    }

    public NumberOpenListener(EventInfoActivity eventInfoActivity) {
        this.activity = eventInfoActivity;
    }
}
