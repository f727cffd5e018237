/*
 * Lowers the creation screen's reminderCount by one and moves its calendar back by one step in
 * field 10, so the two stay in step. It then redraws through refreshViews.
 */
package app.event.listener;

import android.view.View;

import com.caltarel.remind.activity.event.EventCreateActivity;

public final class HourDecreaseListener implements View.OnClickListener {
    public final EventCreateActivity activity;

    @Override
    public final void onClick(View view) {
        EventCreateActivity eventCreateActivity = this.activity;
        int i = eventCreateActivity.reminderCount;
        // A count of 1 leaves both the count and the calendar unchanged, but the views still
        // refresh. For example, 3 becomes 2, while 1 stays 1.
        if (i != 1) {
            eventCreateActivity.reminderCount = i - 1;
            eventCreateActivity.calendar.add(10, -1);
        }
        this.activity.refreshViews();
    }

    public HourDecreaseListener(EventCreateActivity eventCreateActivity) {
        this.activity = eventCreateActivity;
    }
}
