/*
 * Places one avatar view for a cluster on the map; showCluster posts it to the UI thread. It fills
 * the view with the cluster's coordinates, avatars and user ids and adds it to the map view at the
 * projected screen point. Only then does it register the view in avatarViews, so that camera moves
 * reposition it.
 */
package app.map.cluster;

import com.caltarel.remind.view.map.MapAvatarView;

public final class AddMarkerRunnable implements Runnable {
    public final ClusterManager manager;
    public final MapAvatarView view;
    public final double lat;
    public final double lng;
    public final MapCluster cluster;

    @Override
    public final void run() {
        view.setLat(lat);
        view.setLng(lng);
        view.setCluster(cluster);
        view.setAvatarLists(ClusterManager.collectAvatars(manager, cluster));
        view.setUserIds(cluster.userIds);
        manager.mapView.addView(view, manager.buildLayoutParams(manager.map, view, lat, lng));
        view.setAvatarCallback(manager.new AvatarCallbackImpl(this));
        manager.avatarViews.add(view);
    }

    public AddMarkerRunnable(ClusterManager manager, MapAvatarView view, double lat, double lng, MapCluster cluster) {
        this.manager = manager;
        this.view = view;
        this.lat = lat;
        this.lng = lng;
        this.cluster = cluster;
    }
}
