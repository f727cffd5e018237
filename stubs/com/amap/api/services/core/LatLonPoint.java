// Stand-in for AMap's com.amap.api.services.core.LatLonPoint (AMap's search service can't be had here).
package com.amap.api.services.core;

/**
 * A point in degrees, as the search service takes and gives it.
 */
public final class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
