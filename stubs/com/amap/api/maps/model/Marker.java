// Stand-in for AMap's com.amap.api.maps.model.Marker (AMap's map SDK needs its native library).
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.TranslateAnimation;

/**
 * A marker on the map; it stays in the map's list until removed.
 */
public final class Marker {
    private MarkerOptions options;
    private final AMap map;
    private boolean clickable = true;
    private TranslateAnimation animation;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public void setMarkerOptions(MarkerOptions options) {
        this.options = options;
        map.invalidate();
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setPosition(LatLng position) {
        options.position = position;
        map.invalidate();
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon = icon;
        map.invalidate();
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setAnimation(TranslateAnimation animation) {
        this.animation = animation;
    }

    /** Moves the marker to the set animation's target, without frames in between. */
    public boolean startAnimation() {
        if (animation == null) return false;
        setPosition(animation.target);
        return true;
    }

    public void remove() {
        map.markers.remove(this);
        map.invalidate();
    }
}
