package app.map;

import app.map.cluster.ClusterItem;

import com.amap.api.maps.model.LatLng;
import com.caltarel.remind.bean.location.LocationInfo;

/**
 * A member of a location share on the map: where the member is, the user id, and the location
 * report last received for the member.
 */
public class MemberMarker implements ClusterItem {
    public LatLng position;
    public String userId;
    public LocationInfo info;

    public MemberMarker(LatLng position, String userId, LocationInfo info) {
        this.position = position;
        this.userId = userId;
        this.info = info;
    }

    /**
     * A member known only by id, with no position yet.
     */
    public MemberMarker(String userId) {
        this.userId = userId;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getUserId() {
        return userId;
    }
}
