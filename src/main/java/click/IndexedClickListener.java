package click;

import android.view.View;

import com.caltarel.remind.activity.remind.TimeLogActivity;

/**
 * The time log's second tab (index 13; tab 3), the counterpart of the first tab's dispatcher
 * case: switches the tab, clears the date range and reloads.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final TimeLogActivity activity;
    public final int index;

    public IndexedClickListener(TimeLogActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Reloads only on a real switch, so repeat taps do not restart the query.
        if (activity.tab != 3) {
            activity.tab = 3;
            activity.startTime = 0L;
            activity.endTime = 0L;
            activity.refresh();
        }
    }
}
