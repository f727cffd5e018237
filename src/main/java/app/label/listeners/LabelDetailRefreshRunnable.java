/*
 * Runnable that reloads the label detail data by calling the activity's static loader, for use
 * where a Runnable is needed.
 */
package app.label.listeners;

import com.caltarel.remind.activity.label.LabelDetailActivity;

public final class LabelDetailRefreshRunnable implements Runnable {

    public final LabelDetailActivity activity;

    public LabelDetailRefreshRunnable(LabelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Static loader taking the activity explicitly; the runnable adds no state.
        LabelDetailActivity.loadLabelInfo(activity);
    }

}
