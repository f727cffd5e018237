/*
 * Refreshes an avatar view on the UI thread after items joined its cluster. It sets the cluster's
 * joined user ids and the head pictures collected for its items.
 */
package app.map.cluster;

import com.caltarel.remind.view.map.MapAvatarView;

public final class UpdateAvatarRunnable implements Runnable {
    public final ClusterManager manager;
    public final MapAvatarView view;
    public final MapCluster cluster;

    @Override
    public final void run() {
        view.setUserIds(cluster.userIds);
        view.setAvatarLists(ClusterManager.collectAvatars(manager, cluster));
    }

    public UpdateAvatarRunnable(ClusterManager manager, MapAvatarView view, MapCluster cluster) {
        this.manager = manager;
        this.view = view;
        this.cluster = cluster;
    }
}
