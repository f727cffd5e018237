/*
 * Closes the search screen when the attached view is clicked, by finishing the EventSearchActivity
 * it was built with.
 */
package app.event.listener;

import android.view.View;

import com.caltarel.remind.activity.event.EventSearchActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final EventSearchActivity activity;

    public CloseClickListener(EventSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
