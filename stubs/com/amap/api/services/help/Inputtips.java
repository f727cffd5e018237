// Stand-in for AMap's com.amap.api.services.help.Inputtips (AMap's search service can't be had here).
package com.amap.api.services.help;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Place search through the places a test gives (testPlaces) or the device's own Geocoder, off the
 * main thread; up to 10 tips come to the listener on the main thread with CODE_AMAP_SUCCESS.
 */
public final class Inputtips {
    private final Context context;
    private final InputtipsQuery query;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InputtipsListener listener;
    /** For tests: the places the search service knows; null asks the device's Geocoder. */
    public static List<Address> testPlaces;

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context;
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        new Thread(() -> {
            List<Tip> tips = new ArrayList<>();
            try {
                String name = query.city.isEmpty() ? query.keyword : query.keyword + " " + query.city;
                List<Address> list = new ArrayList<>();
                if (testPlaces == null) {
                    list = new Geocoder(context).getFromLocationName(name, 10);
                } else {
                    for (Address a : testPlaces) {
                        if (a.getFeatureName() != null && a.getFeatureName().contains(query.keyword)) list.add(a);
                    }
                }
                if (list != null) {
                    for (Address a : list) {
                        tips.add(new Tip(a.getFeatureName() == null ? query.keyword : a.getFeatureName(),
                                a.getSubLocality() == null ? "" : a.getSubLocality(),
                                a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "",
                                a.hasLatitude() ? new LatLonPoint(a.getLatitude(), a.getLongitude()) : null));
                    }
                }
            } catch (Exception ignored) {
                // nothing found: an empty list
            }
            handler.post(() -> {
                if (listener != null) listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
            });
        }).start();
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int resultCode);
    }
}
