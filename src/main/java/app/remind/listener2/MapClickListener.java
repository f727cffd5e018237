/*
 * On tap, moves the map camera back to the latitude and longitude that the activity holds for the
 * reminder's place.
 */
package app.remind.listener2;

import android.view.View;

import com.caltarel.remind.activity.AddGeofencingRemindActivity;

/**
 * Moves the map back to the reminder's place.
 */
public final class MapClickListener implements View.OnClickListener {

    public final AddGeofencingRemindActivity activity;

    public MapClickListener(AddGeofencingRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A tap that arrives before the map is ready is dropped, not queued, so the camera is
        // never moved on a map that isn't ready.
        if (activity.mapHelper.isMapReady()) {
            activity.mapHelper.moveCameraTo(activity.latitude, activity.longitude);
        }
    }
}
