// Stand-in for AMap's com.amap.api.maps.CameraUpdate (AMap's map SDK needs its native library).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * A camera change made by CameraUpdateFactory: a new centre, a new zoom, or a box to fit.
 */
public final class CameraUpdate {
    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after this change, for a view of the given size in pixels. */
    CameraPosition apply(CameraPosition camera, int width, int height) {
        LatLng newTarget = target != null ? target : camera.target;
        float newZoom = Float.isNaN(zoom) ? camera.zoom : zoom;
        if (bounds != null) {
            double west = Projection.x(bounds.southwest.longitude, 1), east = Projection.x(bounds.northeast.longitude, 1);
            double north = Projection.y(bounds.northeast.latitude, 1), south = Projection.y(bounds.southwest.latitude, 1);
            newTarget = Projection.latLng((west + east) / 2, (north + south) / 2, 1);
            int w = width - 2 * padding, h = height - 2 * padding;
            if (w > 0 && h > 0) {
                double fit = Math.min(w / Math.max(east - west, 1e-9), h / Math.max(south - north, 1e-9));
                newZoom = (float) (Math.log(fit / 256) / Math.log(2));
            }
        }
        return new CameraPosition(newTarget, Math.max(AMap.MIN_ZOOM, Math.min(AMap.MAX_ZOOM, newZoom)));
    }
}
