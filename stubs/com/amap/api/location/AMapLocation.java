// Stand-in for AMap's com.amap.api.location.AMapLocation (AMap's location service can't be had here).
package com.amap.api.location;

import android.location.Location;

/**
 * A location fix with the address that the location service gave.
 */
public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;

    private String address = "";
    private String aoiName = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    /** This stand-in hands on only the fixes it has, so each one succeeded. */
    public int getErrorCode() {
        return LOCATION_SUCCESS;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAoiName() {
        return aoiName;
    }

    public void setAoiName(String aoiName) {
        this.aoiName = aoiName;
    }
}
