package app.map;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.Marker;

/**
 * The shapes drawn for one area on the map: its centre marker and two circles, kept under the
 * area's id (null while unsaved).
 */
public class CircleOverlay {
    public final Marker marker;
    public final Circle outerCircle;
    public final Circle innerCircle;
    public Integer id;

    public CircleOverlay(Marker marker, Circle outerCircle, Circle innerCircle) {
        this.marker = marker;
        this.outerCircle = outerCircle;
        this.innerCircle = innerCircle;
    }
}
