// Stand-in for AMap's com.amap.api.fence.GeoFenceClient (AMap's location service can't be had here).
package com.amap.api.fence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps round fences and watches the location client's fixes: on entering or leaving a fence
 * (as setActivateAction asks) it sends the broadcast named in createPendingIntent.
 */
public final class GeoFenceClient {
    public static final int GEOFENCE_IN = 1;
    public static final int GEOFENCE_OUT = 2;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<GeoFence> fences = new ArrayList<>();
    private AMapLocationClient locationClient;
    private GeoFenceListener listener;
    private int activateAction = GEOFENCE_IN;
    private String action;

    public GeoFenceClient(Context context) {
        this.context = context;
    }

    /**
     * Only the in and out bits are acted on in this stub; AMap's client also takes a bit for
     * staying in a fence, which is ignored here.
     */
    public void setActivateAction(int action) {
        activateAction = action;
    }

    public void setGeoFenceListener(GeoFenceListener listener) {
        this.listener = listener;
    }

    public PendingIntent createPendingIntent(String action) {
        this.action = action;
        return PendingIntent.getBroadcast(context, 0, new Intent(action), PendingIntent.FLAG_IMMUTABLE);
    }

    /** Adds the fence and reports it to the listener (error code 0) once added. */
    public void addGeoFence(DPoint center, float radius, String customId) {
        GeoFence fence = new GeoFence(String.valueOf(fences.size() + 1), customId, center, radius);
        fences.add(fence);
        handler.post(() -> {
            if (listener != null) listener.onGeoFenceCreateFinished(Collections.singletonList(fence), 0, customId);
        });
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(context);
            } catch (Exception e) {
                return;
            }
            locationClient.setLocationListener(this::check);
            locationClient.startLocation();
        }
    }

    /** Drops every fence and stops watching fixes. */
    public void removeGeoFence() {
        fences.clear();
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    private void check(AMapLocation location) {
        for (GeoFence fence : fences) {
            float distance = AMapUtils.calculateLineDistance(new LatLng(location.getLatitude(), location.getLongitude()),
                    new LatLng(fence.center.getLatitude(), fence.center.getLongitude()));
            int status = distance <= fence.radius ? GeoFence.STATUS_IN : GeoFence.STATUS_OUT;
            if (status == fence.status) continue;
            boolean wanted = status == GeoFence.STATUS_IN ? (activateAction & GEOFENCE_IN) != 0
                    : fence.status == GeoFence.STATUS_IN && (activateAction & GEOFENCE_OUT) != 0;
            fence.status = status;
            if (wanted && action != null) {
                // The broadcast carries the status, custom id and fence id, but not the GeoFence
                // under BUNDLE_KEY_FENCE, which AMap's broadcast also includes.
                Intent intent = new Intent(action);
                intent.putExtra(GeoFence.BUNDLE_KEY_FENCESTATUS, status);
                intent.putExtra(GeoFence.BUNDLE_KEY_CUSTOMID, fence.customId);
                intent.putExtra(GeoFence.BUNDLE_KEY_FENCEID, fence.fenceId);
                context.sendBroadcast(intent);
            }
        }
    }
}
