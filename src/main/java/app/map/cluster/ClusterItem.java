/*
 * A point to be clustered on the map, identified by a user id.
 */
package app.map.cluster;

import com.amap.api.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();
    String getUserId();
}
