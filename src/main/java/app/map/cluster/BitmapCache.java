/*
 * An LRU cache of map bitmap descriptors keyed by integer. It holds at most 30 entries, since
 * sizeOf isn't overridden and each entry counts as one.
 */
package app.map.cluster;

import android.util.LruCache;

import com.amap.api.maps.model.BitmapDescriptor;

public final class BitmapCache extends LruCache<Integer, BitmapDescriptor> {
    public final ClusterManager manager;

    @Override
    public final void entryRemoved(boolean z, Integer num, BitmapDescriptor bitmapDescriptor, BitmapDescriptor bitmapDescriptor2) {
        bitmapDescriptor.getBitmap();
    }

    public BitmapCache(ClusterManager clusterManager) {
        super(30);
        this.manager = clusterManager;
    }
}
