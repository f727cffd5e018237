// Stand-in for AMap's com.amap.api.maps.model.MyLocationStyle (AMap's map SDK needs its native library).
package com.amap.api.maps.model;

/**
 * How the map shows the device's own location; the stand-in map only keeps the type.
 */
public final class MyLocationStyle {
    public static final int LOCATION_TYPE_SHOW = 0;

    public int type = LOCATION_TYPE_SHOW;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }
}
