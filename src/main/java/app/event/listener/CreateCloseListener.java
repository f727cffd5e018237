/*
 * Closes the event creation screen when the bound view is clicked by finishing the activity passed
 * in, with no check or confirmation first.
 */
package app.event.listener;

import android.view.View;

import com.caltarel.remind.activity.event.EventCreateActivity;

public final class CreateCloseListener implements View.OnClickListener {
    public final EventCreateActivity activity;

    public CreateCloseListener(EventCreateActivity eventCreateActivity) {
        this.activity = eventCreateActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
