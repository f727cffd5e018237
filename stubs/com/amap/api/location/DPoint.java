// Stand-in for AMap's com.amap.api.location.DPoint (AMap's location service can't be had here).
package com.amap.api.location;

/**
 * A point in degrees.
 */
public final class DPoint {
    private double latitude;
    private double longitude;

    public DPoint() {
    }

    public DPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
