package mapactions;

import android.view.View;

import app.map.MapController;

import com.caltarel.remind.activity.map.MapSelectActivity;

/**
 * The locate button: goes back to the device's own position, which the location row then
 * describes again.
 */
public final class BackClickListener implements View.OnClickListener {
    public final MapSelectActivity activity;

    public BackClickListener(MapSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.currentLocation = true;
        MapController.updateLocation(activity.mapHelper);
    }
}
