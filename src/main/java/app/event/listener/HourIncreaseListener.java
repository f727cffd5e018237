/*
 * Raises the creation screen's reminderCount by one and moves its calendar forward by one step in
 * field 10, so the two stay in step. It then redraws through refreshViews.
 */
package app.event.listener;

import android.view.View;

import com.caltarel.remind.activity.event.EventCreateActivity;

public final class HourIncreaseListener implements View.OnClickListener {
    public final EventCreateActivity activity;

    @Override
    public final void onClick(View view) {
        EventCreateActivity eventCreateActivity = this.activity;
        int i = eventCreateActivity.reminderCount;
        // The count is capped at 24. At the cap nothing changes, but the views still refresh. For
        // example, 23 becomes 24, while 24 stays 24.
        if (i < 24) {
            eventCreateActivity.reminderCount = i + 1;
            eventCreateActivity.calendar.add(10, 1);
        }
        this.activity.refreshViews();
    }

    public HourIncreaseListener(EventCreateActivity eventCreateActivity) {
        this.activity = eventCreateActivity;
    }
}
