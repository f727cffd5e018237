package app.map;

import com.amap.api.maps.AMap;

/**
 * Once the map has loaded, takes the first own fix (see MapController.updateLocation).
 */
public final class MapLoadedListener implements AMap.OnMapLoadedListener {
    public final MapController controller;

    public MapLoadedListener(MapController controller) {
        this.controller = controller;
    }

    @Override
    public final void onMapLoaded() {
        // The map takes positions from here on (isMapReady, handleRemoteLocation).
        controller.ready = true;
    }
}
