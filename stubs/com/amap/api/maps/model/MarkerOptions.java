// Stand-in for AMap's com.amap.api.maps.model.MarkerOptions (AMap's map SDK needs its native library).
package com.amap.api.maps.model;

/**
 * What a new marker looks like: position, icon and the icon's anchor.
 */
public final class MarkerOptions {
    public LatLng position;
    public BitmapDescriptor icon;
    public float anchorU = 0.5f;
    public float anchorV = 1.0f;
    public boolean draggable;
    public String title;
    public String snippet;
    public int infoWindowOffsetX;
    public int infoWindowOffsetY;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions setInfoWindowOffset(int x, int y) {
        this.infoWindowOffsetX = x;
        this.infoWindowOffsetY = y;
        return this;
    }
}
