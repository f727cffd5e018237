package mapactions;

import android.view.View;

import app.map.MapController;

import com.caltarel.remind.activity.map.MapSelectActivity;

/**
 * Map events of the place picker: a fresh own fix fills the location row with "当前位置"; a long
 * press closes the tip list.
 */
public final class MapListener implements MapController.MapEventListener {
    public final MapSelectActivity activity;

    public MapListener(MapSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationReady() {
        activity.currentLocation = true;
        activity.showLocationInfo(activity.mapHelper.getCameraLatitude(), activity.mapHelper.getCameraLongitude());
    }

    @Override
    public void onMapLongPressed() {
        activity.tipRecyclerView.setVisibility(View.GONE);
    }
}
