/*
 * Swaps the map's avatar views on the UI thread after the cluster count changed. It takes the old
 * views out of the map view and starts a fade-out on them; the fade-out's listener hides them,
 * removes them again and empties the snapshot list. It then calls showCluster for each new
 * cluster, which queues one AddMarkerRunnable per cluster.
 */
package app.map.cluster;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.caltarel.remind.view.map.MapAvatarView;

import java.util.ArrayList;
import java.util.List;

public final class RemoveViewsRunnable implements Runnable {
    public final ClusterManager manager;
    public final ArrayList<MapAvatarView> oldViews;
    public final List<MapCluster> clusters;

    @Override
    public final void run() {
        for (MapAvatarView view : oldViews) {
            ViewGroup viewGroup = manager.mapView;
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
        }

        final Animation loadAnimation = AnimationUtils.loadAnimation(manager.activity, com.caltarel.remind.R.anim.anim_view_fade_out);
        loadAnimation.setAnimationListener(manager.new RemoveAnimationListener(oldViews));
        for (MapAvatarView view2 : oldViews) {
            view2.startAnimation(loadAnimation);
        }

        // clusters is the copy made by ClusterHandler, so later passes don't change it.
        for (MapCluster cluster : clusters) {
            ClusterManager.showCluster(manager, cluster);
        }
    }

    public RemoveViewsRunnable(ClusterManager manager, ArrayList<MapAvatarView> oldViews, List<MapCluster> clusters) {
        this.manager = manager;
        this.oldViews = oldViews;
        this.clusters = clusters;
    }
}
