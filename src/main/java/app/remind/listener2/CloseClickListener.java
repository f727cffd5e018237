/*
 * Closes the broadcast list screen when its close view is clicked.
 */
package app.remind.listener2;

import android.view.View;

import com.caltarel.remind.activity.BroadcastListActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final BroadcastListActivity activity;

    public CloseClickListener(BroadcastListActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
