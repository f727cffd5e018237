// Stand-in for AMap's com.amap.api.maps.model.CameraPosition (AMap's map SDK needs its native library).
package com.amap.api.maps.model;

/**
 * Where the map looks: centre and zoom level.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
