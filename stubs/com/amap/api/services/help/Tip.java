// Stand-in for AMap's com.amap.api.services.help.Tip (AMap's search service can't be had here).
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

/**
 * One place that a search found.
 */
public final class Tip {
    private final String name;
    private final String district;
    private final String address;
    private final LatLonPoint point;

    public Tip(String name, String district, String address, LatLonPoint point) {
        this.name = name;
        this.district = district;
        this.address = address;
        this.point = point;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
