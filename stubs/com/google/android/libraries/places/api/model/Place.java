// Stand-in for Google Places' com.google.android.libraries.places.api.model.Place (the served
// Places 6.x no longer has the Autocomplete widget or getLatLng that the code calls).
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

/**
 * A place that the autocomplete screen returned.
 */
public final class Place implements Serializable {
    private final String name;
    private final String address;
    private final double latitude;
    private final double longitude;

    public Place(String name, String address, double latitude, double longitude) {
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }
}
