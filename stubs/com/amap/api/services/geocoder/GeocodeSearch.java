// Stand-in for AMap's com.amap.api.services.geocoder.GeocodeSearch (AMap's search service can't be had here).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.util.List;

/**
 * Reverse geocoding through the device's own Geocoder (which a Robolectric test can fill), off
 * the main thread; the result comes to the listener on the main thread with CODE_AMAP_SUCCESS,
 * its address null when the geocoder knows none.
 */
public final class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        new Thread(() -> {
            RegeocodeAddress found = null;
            try {
                List<Address> list = new Geocoder(context).getFromLocation(
                        query.point.getLatitude(), query.point.getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    Address a = list.get(0);
                    String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "";
                    found = new RegeocodeAddress(line, a.getSubLocality() == null ? "" : a.getSubLocality(),
                            a.getFeatureName() == null ? "" : a.getFeatureName());
                }
            } catch (Exception ignored) {
                // no address: reported as a result without one
            }
            RegeocodeResult result = new RegeocodeResult(query, found);
            handler.post(() -> {
                if (listener != null) listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
            });
        }).start();
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int resultCode);

        void onGeocodeSearched(GeocodeResult result, int resultCode);
    }
}
