/*
 * Click handler that finishes the AddGeofencingRemindActivity it holds; this step does not save
 * the location reminder being set up.
 */
package app.remind.listener2;

import android.view.View;

import com.caltarel.remind.activity.AddGeofencingRemindActivity;

/**
 * Leaves the location-reminder screen.
 */
public final class BackClickListener implements View.OnClickListener {

    public final AddGeofencingRemindActivity activity;

    public BackClickListener(AddGeofencingRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
