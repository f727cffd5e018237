// Stand-in for AMap's com.amap.api.maps.model.Circle (AMap's map SDK needs its native library).
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

/**
 * A circle on the map; it stays in the map's list until removed.
 */
public final class Circle {
    public final CircleOptions options;
    private final AMap map;

    public Circle(AMap map, CircleOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getCenter() {
        return options.center;
    }

    public void setCenter(LatLng center) {
        options.center = center;
        map.invalidate();
    }

    public void remove() {
        map.circles.remove(this);
        map.invalidate();
    }
}
