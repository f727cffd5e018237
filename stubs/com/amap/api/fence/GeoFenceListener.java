// Stand-in for AMap's com.amap.api.fence.GeoFenceListener (AMap's location service can't be had here).
package com.amap.api.fence;

import java.util.List;

public interface GeoFenceListener {
    void onGeoFenceCreateFinished(List<GeoFence> fences, int errorCode, String customId);
}
