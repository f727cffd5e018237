package app.map;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;

/**
 * Keeps the cluster avatars on their points while the camera moves, and when it stops stores the
 * zoom and regroups the clusters.
 */
public final class CameraChangeListener implements AMap.OnCameraChangeListener {
    public final MapController controller;

    public CameraChangeListener(MapController controller) {
        this.controller = controller;
    }

    @Override
    public final void onCameraChange(CameraPosition position) {
        if (controller.clusterLayer != null) {
            controller.clusterLayer.onCameraChange(position);
        }
    }

    @Override
    public final void onCameraChangeFinish(CameraPosition position) {
        if (position != null) {
            controller.zoomLevel = position.zoom;
        }
        if (controller.clusterLayer != null) {
            controller.clusterLayer.onCameraChangeFinish(position);
        }
    }
}
