/*
 * A cluster of map items whose center is set at creation and never moved as items join. userIds is
 * rebuilt after each addition so it matches items, and equality compares only that string.
 */
package app.map.cluster;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Objects;

public final class MapCluster {
    public String userIds;
    public LatLng center;
    public ArrayList<ClusterItem> items;

    public MapCluster(LatLng center) {
        this.center = center;
        items = new ArrayList<>();
        updateUserIds();
    }

    public final void addItem(ClusterItem item) {
        items.add(item);
        updateUserIds();
    }

    // Joins the user ids of all items, comma separated.
    public final void updateUserIds() {
        StringBuilder builder = new StringBuilder();

        // Example: items with ids a, b and c give "a,b,c"; no comma follows the last id.
        for (int i = 0; i < items.size(); i++) {
            if (i != items.size() - 1) {
                builder.append(items.get(i).getUserId());
                builder.append(",");
            } else {
                builder.append(items.get(i).getUserId());
            }
        }
        userIds = builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj != null && getClass() == obj.getClass() &&
                Objects.equals(userIds, ((MapCluster) obj).userIds));
    }
}
