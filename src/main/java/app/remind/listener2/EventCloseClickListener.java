/*
 * Closes the event screen when its close view is clicked.
 */
package app.remind.listener2;

import android.view.View;

import com.caltarel.remind.activity.EventActivity;

public final class EventCloseClickListener implements View.OnClickListener {
    public final EventActivity activity;

    public EventCloseClickListener(EventActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
