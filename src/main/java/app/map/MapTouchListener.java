/*
 * Relays the map's touch events: a finger going down asks the controller for continuous rendering,
 * and each move stamps RemindUtils.lastCheckTime with the current time. Any other action falls
 * through unchanged.
 */
package app.map;

import android.view.MotionEvent;

import com.amap.api.maps.AMap;

import app.common.RemindUtils;

/**
 * A touch down switches the map to continuous rendering; moves refresh lastCheckTime.
 */
public final class MapTouchListener implements AMap.OnMapTouchListener {
    public final MapController controller;

    public MapTouchListener(MapController controller) {
        this.controller = controller;
    }

    @Override
    public final void onTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                controller.setRenderMode2(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Set again on every move sample, so the stored time follows the latest drag.
                RemindUtils.lastCheckTime = System.currentTimeMillis();
                break;
        }
    }
}
