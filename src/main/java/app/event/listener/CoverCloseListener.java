/*
 * Closes the cover screen when the bound view is clicked by finishing the activity it was built
 * with; it saves nothing and asks for no confirmation.
 */
package app.event.listener;

import android.view.View;

import com.caltarel.remind.activity.event.EventCoverActivity;

public final class CoverCloseListener implements View.OnClickListener {
    public final EventCoverActivity activity;

    public CoverCloseListener(EventCoverActivity eventCoverActivity) {
        this.activity = eventCoverActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
