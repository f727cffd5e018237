// Stand-in for AMap's com.amap.api.location.AMapLocationClient (AMap's location service can't be had here).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports the device location that a test sets with setTestLocation, or else the system property
 * amap.location ("latitude,longitude[,address]"). A started client gets the location on start and
 * again whenever a test sets a new one, until it is stopped; with onceLocation it gets one fix.
 * Without a location it reports none.
 */
public final class AMapLocationClient {
    private static final List<AMapLocationClient> started = new ArrayList<>();
    private static AMapLocation testLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private AMapLocation lastLocation;

    public AMapLocationClient(Context context) throws Exception {
    }

    /** For tests: the location the device is at now; null returns to the system property. */
    public static void setTestLocation(AMapLocation location) {
        testLocation = location;
        for (AMapLocationClient client : new ArrayList<>(started)) client.report();
    }

    static AMapLocation currentLocation() {
        if (testLocation != null) return testLocation;
        String value = System.getProperty("amap.location");
        if (value == null) return null;
        String[] parts = value.split(",", 3);
        AMapLocation location = new AMapLocation("amap");
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        if (parts.length > 2) location.setAddress(parts[2].trim());
        return location;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (!started.contains(this)) started.add(this);
        report();
    }

    public void stopLocation() {
        started.remove(this);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    public AMapLocation getLastKnownLocation() {
        return lastLocation != null ? lastLocation : currentLocation();
    }

    private void report() {
        AMapLocation location = currentLocation();
        if (location == null) return;
        lastLocation = location;
        if (option.onceLocation) stopLocation();
        handler.post(() -> {
            if (listener != null) listener.onLocationChanged(location);
        });
    }
}
