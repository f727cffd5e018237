/*
 * Receives the AMap callback sent when geofence creation finishes, and does nothing with its
 * results.
 */
package com.caltarel.remind.gms;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceListener;

import java.util.List;

public final class GeoFenceCreateListener implements GeoFenceListener {

    @Override
    public final void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int errorCode, String customId) {
    }
}
