// Stand-in for AMap's com.amap.api.maps.AMapUtils (AMap's map SDK needs its native library).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * Distances on the earth.
 */
public final class AMapUtils {
    /** Great-circle distance in metres (haversine, earth radius 6371 km). */
    public static float calculateLineDistance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * 6371000.0 * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
