// Stand-in for AMap's com.amap.api.maps.model.VisibleRegion (AMap's map SDK needs its native library).
package com.amap.api.maps.model;

/**
 * The part of the map that the view shows.
 */
public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
