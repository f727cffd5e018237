// Stand-in for AMap's com.amap.api.maps.Projection (AMap's map SDK needs its native library).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

/**
 * Converts between map points and view pixels in the Web Mercator projection, 256 pixels for the
 * whole world at zoom 0, with the camera target at the view's centre.
 */
public final class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    static double x(double longitude, double world) {
        return (longitude + 180) / 360 * world;
    }

    static double y(double latitude, double world) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
    }

    static LatLng latLng(double x, double y, double world) {
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world))));
        return new LatLng(latitude, x / world * 360 - 180);
    }

    /**
     * This stub ignores camera bearing and tilt, which the real projection takes into account;
     * points are plain Mercator offsets from the view centre.
     */
    public Point toScreenLocation(LatLng point) {
        CameraPosition camera = map.getCameraPosition();
        double world = worldSize(camera.zoom);
        return new Point(
                (int) Math.round(x(point.longitude, world) - x(camera.target.longitude, world) + map.view.getWidth() / 2.0),
                (int) Math.round(y(point.latitude, world) - y(camera.target.latitude, world) + map.view.getHeight() / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        CameraPosition camera = map.getCameraPosition();
        double world = worldSize(camera.zoom);
        return latLng(x(camera.target.longitude, world) + point.x - map.view.getWidth() / 2.0,
                y(camera.target.latitude, world) + point.y - map.view.getHeight() / 2.0, world);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng topLeft = fromScreenLocation(new Point(0, 0));
        LatLng bottomRight = fromScreenLocation(new Point(map.view.getWidth(), map.view.getHeight()));
        return new VisibleRegion(new LatLngBounds(new LatLng(bottomRight.latitude, topLeft.longitude),
                new LatLng(topLeft.latitude, bottomRight.longitude)));
    }
}
