/*
 * Opens the cover screen from the event info activity when the bound view is clicked, but only for
 * the event's owner.
 */
package app.event.listener;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.event.EventCoverActivity;
import com.caltarel.remind.activity.event.EventInfoActivity;

public final class CoverOpenListener implements View.OnClickListener {
    public final EventInfoActivity activity;

    @Override
    public final void onClick(View view) {
        // isOwner is checked at click time, so a tap from anyone else does nothing: no screen
        // opens and no message appears.
        if (!this.activity.isOwner) {
            return;
        }
        Intent intent = new Intent(this.activity, EventCoverActivity.class);
        this.activity.startActivity(intent);
    }

    public CoverOpenListener(EventInfoActivity eventInfoActivity) {
        this.activity = eventInfoActivity;
    }
}
