// Stand-in for AMap's com.amap.api.maps.model.animation.TranslateAnimation (AMap's map SDK needs its native library).
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

/**
 * Moves a marker to target when the marker's startAnimation is called.
 */
public final class TranslateAnimation {
    public final LatLng target;

    public TranslateAnimation(LatLng target) {
        this.target = target;
    }
}
