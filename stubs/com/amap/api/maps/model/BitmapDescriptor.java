// Stand-in for AMap's com.amap.api.maps.model.BitmapDescriptor (AMap's map SDK needs its native library).
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * A marker icon.
 */
public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
