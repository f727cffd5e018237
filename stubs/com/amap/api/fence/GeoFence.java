// Stand-in for AMap's com.amap.api.fence.GeoFence (AMap's location service can't be had here).
package com.amap.api.fence;

import com.amap.api.location.DPoint;

/**
 * A round fence, and the keys of the broadcast that reports crossing it.
 */
public final class GeoFence {
    public static final String BUNDLE_KEY_FENCESTATUS = "event";
    public static final String BUNDLE_KEY_CUSTOMID = "customId";
    public static final String BUNDLE_KEY_FENCEID = "fenceid";
    public static final String BUNDLE_KEY_FENCE = "fence";
    public static final int STATUS_UNKNOWN = 0;
    public static final int STATUS_IN = 1;
    public static final int STATUS_OUT = 2;

    public final String fenceId;
    public final String customId;
    public final DPoint center;
    public final float radius;
    public int status = STATUS_UNKNOWN;

    public GeoFence(String fenceId, String customId, DPoint center, float radius) {
        this.fenceId = fenceId;
        this.customId = customId;
        this.center = center;
        this.radius = radius;
    }
}
