// Stand-in for AMap's com.amap.api.location.AMapLocationListener (AMap's location service can't be had here).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
