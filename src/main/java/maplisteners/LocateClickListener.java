package maplisteners;

import android.view.View;

import com.caltarel.remind.activity.map.MapBlackHoleActivity;

/**
 * Locate button: moves the camera back to the device's own position.
 */
public final class LocateClickListener implements View.OnClickListener {
    public final MapBlackHoleActivity activity;

    public LocateClickListener(MapBlackHoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mapHelper.zoomToLocation(true);
    }
}
