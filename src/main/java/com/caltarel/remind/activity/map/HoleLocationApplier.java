/*
 * Runs on the UI thread for a HoleUpdateTask. It finds the hole with the task's id in the
 * activity's list and centres the map on it. It then marks that hole's circle overlay as selected
 * in the MapController and switches the activity to the placeholder panel.
 */
package com.caltarel.remind.activity.map;

import app.map.CircleOverlay;
import app.map.MapController;

import com.caltarel.remind.bean.location.BlackHoleData;

import java.util.ArrayList;
import java.util.Objects;

public final class HoleLocationApplier implements Runnable {
    public final HoleUpdateTask task;

    public HoleLocationApplier(HoleUpdateTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        for (BlackHoleData item_ : (ArrayList<BlackHoleData>) task.activity.blackHoles) {
            if (!Objects.equals(item_.getHoleId(), task.holeId)) {
                continue;
            }
            // Coordinates are stored as strings; parseDouble throws NumberFormatException if one
            // is not a number.
            task.activity.mapHelper.moveCameraTo(Double.parseDouble(item_.getBlackLat()), Double.parseDouble(item_.getBlackLng()));
            MapController mapHelper_ = task.activity.mapHelper;
            Integer id_ = task.holeId;

            // There is no break in this loop, so if several overlays share the id, the last one
            // becomes the selection.
            for (CircleOverlay item_2 : (ArrayList<CircleOverlay>) mapHelper_.circleOverlays) {
                if (Objects.equals(item_2.id, id_)) {
                    mapHelper_.selectedId = item_2.id;
                    mapHelper_.outerCircle = item_2.outerCircle;
                    mapHelper_.innerCircle = item_2.innerCircle;
                    mapHelper_.centerMarker = item_2.marker;
                }
            }
            task.activity.updateViewState(true);
            // Only the first hole with a matching id is applied.
            break;
        }
    }
}
