package app.friends;

import java.util.Iterator;

import app.map.MemberMarker;
import app.map.MapController;
import app.map.cluster.ClusterItem;

public final class RemoveAvatarRunnable implements Runnable {

    public final String friendId;

    @Override
    public void run() {

        MapController controller = LocationShareFragment.mapController;
        if (controller != null) {
            // Only the first item whose userId matches is removed. With no match the run returns
            // and nothing changes. Every item must be a MemberMarker.
            Iterator<ClusterItem> iterator = controller.clusterLayer.items.iterator();
            ClusterItem item;
            do {
                if (!iterator.hasNext())
                    return;
                item = iterator.next();
            } while (!((MemberMarker) item).userId.equals(this.friendId));

            controller.clusterLayer.items.remove(item);
            controller.clusterLayer.refreshClusters(true);
        }
    }


    public RemoveAvatarRunnable(String friendId) {
        this.friendId = friendId;
    }
}
