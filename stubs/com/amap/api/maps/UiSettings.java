// Stand-in for AMap's com.amap.api.maps.UiSettings (AMap's map SDK needs its native library).
package com.amap.api.maps;

/**
 * The map's controls and gestures. The stand-in map draws no controls; it pans on a drag only
 * while scroll gestures are enabled.
 */
public final class UiSettings {
    public int logoBottomMargin;
    public boolean myLocationButtonEnabled;
    public boolean rotateGesturesEnabled = true;
    public boolean zoomControlsEnabled = true;
    public boolean scaleControlsEnabled;
    public boolean scrollGesturesEnabled = true;

    public void setLogoBottomMargin(int margin) {
        logoBottomMargin = margin;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }
}
