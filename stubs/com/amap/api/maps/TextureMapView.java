// Stand-in for AMap's com.amap.api.maps.TextureMapView (AMap's map SDK needs its native library).
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

/**
 * A map view without tiles: a plain background in the map type's colour with the map's circles
 * and marker icons drawn over it. A tap on a marker reports a marker click, a long press a long
 * click, and a drag pans the camera while scroll gestures are enabled. Child views (avatars) lie
 * on top as in a FrameLayout.
 */
public class TextureMapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    boolean loaded;

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        BitmapDescriptorFactory.context = context;
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Marker marker = markerAt(e.getX(), e.getY());
                return marker != null && map.markerClickListener != null && map.markerClickListener.onMarkerClick(marker);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (map.mapLongClickListener != null) {
                    map.mapLongClickListener.onMapLongClick(
                            map.getProjection().fromScreenLocation(new Point((int) e.getX(), (int) e.getY())));
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!map.getUiSettings().scrollGesturesEnabled) return false;
                LatLng target = map.getProjection().fromScreenLocation(
                        new Point((int) (getWidth() / 2f + dx), (int) (getHeight() / 2f + dy)));
                map.moveCamera(CameraUpdateFactory.newLatLng(target));
                return true;
            }
        });
    }

    public AMap getMap() {
        return map;
    }

    /** Restores the camera that onSaveInstanceState stored. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("amap_zoom")) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(savedInstanceState.getDouble("amap_lat"),
                    savedInstanceState.getDouble("amap_lng")), savedInstanceState.getFloat("amap_zoom")));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDouble("amap_lat", map.getCameraPosition().target.latitude);
        outState.putDouble("amap_lng", map.getCameraPosition().target.longitude);
        outState.putFloat("amap_zoom", map.getCameraPosition().zoom);
    }

    /**
     * Empty in this stub; the real view pauses and resumes its map rendering in these calls.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Only markers, circles and listeners are dropped here; the real view also frees its native
     * map resources.
     */
    public void onDestroy() {
        map.markers.clear();
        map.circles.clear();
        map.mapLoadedListener = null;
        map.cameraChangeListener = null;
        map.mapLongClickListener = null;
        map.mapTouchListener = null;
        map.markerClickListener = null;
    }

    /** Like any plain view, the map takes the room it is given, also when it wraps its content. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    /** The map counts as loaded once the view has its size. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!loaded && right > left && bottom > top) {
            loaded = true;
            post(() -> {
                if (map.mapLoadedListener != null) map.mapLoadedListener.onMapLoaded();
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (map.mapTouchListener != null) map.mapTouchListener.onTouch(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Only taps, long presses and drags are handled; pinch zoom, double-tap zoom and rotation,
     * which the real map offers, do nothing here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }

    private Marker markerAt(float x, float y) {
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker marker = map.markers.get(i);
            Bitmap icon = marker.getOptions().icon == null ? null : marker.getOptions().icon.getBitmap();
            if (!marker.isClickable() || icon == null || marker.getPosition() == null) continue;
            Point p = map.getProjection().toScreenLocation(marker.getPosition());
            float left = p.x - icon.getWidth() * marker.getOptions().anchorU;
            float top = p.y - icon.getHeight() * marker.getOptions().anchorV;
            if (x >= left && x < left + icon.getWidth() && y >= top && y < top + icon.getHeight()) return marker;
        }
        return null;
    }

    /**
     * Unlike the real map, this stub never draws info windows or the own-location marker.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(map.mapType == AMap.MAP_TYPE_NIGHT ? Color.rgb(0x22, 0x2B, 0x38)
                : map.mapType == AMap.MAP_TYPE_SATELLITE ? Color.rgb(0x4E, 0x6B, 0x4A) : Color.rgb(0xF2, 0xEF, 0xE9));
        float metresPerPixel = map.getScalePerPixel();
        for (Circle circle : map.circles) {
            if (circle.getCenter() == null) continue;
            Point p = map.getProjection().toScreenLocation(circle.getCenter());
            float radius = (float) (circle.options.radius / metresPerPixel);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.options.fillColor);
            canvas.drawCircle(p.x, p.y, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(circle.options.strokeWidth);
            paint.setColor(circle.options.strokeColor);
            if (circle.options.strokeDottedLineType >= 0) {
                paint.setPathEffect(new DashPathEffect(new float[]{circle.options.strokeWidth, circle.options.strokeWidth}, 0));
            }
            canvas.drawCircle(p.x, p.y, radius, paint);
        }
        for (Marker marker : map.markers) {
            Bitmap icon = marker.getOptions().icon == null ? null : marker.getOptions().icon.getBitmap();
            if (icon == null || marker.getPosition() == null) continue;
            Point p = map.getProjection().toScreenLocation(marker.getPosition());
            canvas.drawBitmap(icon, p.x - icon.getWidth() * marker.getOptions().anchorU,
                    p.y - icon.getHeight() * marker.getOptions().anchorV, null);
        }
    }
}
