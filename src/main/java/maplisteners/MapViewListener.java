package maplisteners;

import android.view.View;

import app.map.MapController;

import com.caltarel.remind.activity.map.MapBlackHoleActivity;

/**
 * Map events of the black-hole screen: a long press picks a new centre (the controller draws the
 * circle), so the info panel replaces the list summary.
 */
public final class MapViewListener implements MapController.MapEventListener {
    public final MapBlackHoleActivity activity;

    public MapViewListener(MapBlackHoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationReady() {
        activity.binding.countText.setText(String.valueOf(activity.mapHelper.circleOverlays.size()));
    }

    @Override
    public void onMapLongPressed() {
        activity.binding.tipsCard.setVisibility(View.GONE);
        activity.updateViewState(true);
    }
}
