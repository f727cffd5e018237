/*
 * Recentres the geofence reminder map on the device's own position by passing each tap to the
 * activity's map helper.
 */
package app.remind.listener2;

import android.view.View;

import com.caltarel.remind.activity.AddGeofencingRemindActivity;

/**
 * Moves the map to the device's own location.
 */
public final class LocateClickListener implements View.OnClickListener {

    public final AddGeofencingRemindActivity activity;

    public LocateClickListener(AddGeofencingRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.mapHelper.zoomToLocation(false);
    }
}
