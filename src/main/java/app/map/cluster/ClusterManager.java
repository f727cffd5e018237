/*
 * Groups user positions into map clusters and shows each cluster as an avatar view laid over an
 * AMap map view. A calculation thread rebuilds the clusters from all items by grid distance. A
 * marker thread turns the results into UI-thread runnables that add, replace or update the avatar
 * views, and the calculating flag lets a newer refresh abandon a running pass. Camera moves
 * reposition the views, and the end of a camera move starts a new pass. Selecting an avatar
 * highlights it and hides the views of other users.
 */
package app.map.cluster;

import android.app.Activity;
import android.graphics.Point;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import avatar.AvatarHideTask;
import app.event.EventBusHelper;
import app.common.RemindUtils;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.view.map.MapAvatarView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ClusterManager implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {
    public Activity activity;
    public TextureMapView mapView;
    /** Read and changed on both the UI thread and the addMarker thread, so it is copied on write. */
    public CopyOnWriteArrayList<MapAvatarView> avatarViews;
    /**
     * Items added through ClusterHandler message 1, which adds an item only when no item has its
     * user id. A full pass clusters all of them.
     */
    public List<ClusterItem> items;
    /**
     * Clusters of the current pass. ClusterHandler clears and rebuilds them, and addItemToCluster
     * extends them.
     */
    public ArrayList<MapCluster> clusters;
    public ClusterHandler calculateHandler;
    public MarkerHandler addMarkerHandler;
    public HandlerThread addMarkerThread;
    public HandlerThread calculateThread;
    /**
     * The view last passed to selectAvatar; it is unhighlighted when another view is selected.
     */
    public MapAvatarView selectedView;
    public AMap map;
    /**
     * Set true to request a new pass. ClusterHandler clears it when a pass starts and abandons the
     * pass if it turns true again.
     */
    public boolean calculating;
    /**
     * When true, findNearbyCluster returns null, so each item gets its own cluster.
     */
    public boolean clusteringDisabled;
    /**
     * Gates showCluster and selectAvatar. buildLayoutParams sets it back to true on every call.
     */
    public boolean enabled;
    /**
     * Merge radius in meters: the map's meters per pixel times gridSize. Example: 2.5 m per px and
     * 40 px give 100 m.
     */
    public double gridDistance;
    /**
     * Number of clusters last shown. MarkerHandler replaces the views only when a pass yields a
     * different count.
     */
    public int clusterCount;
    /**
     * Merge radius in screen pixels.
     */
    public int gridSize;

    public ClusterManager(Activity activity, AMap map, TextureMapView mapView, int gridSize) {
        clusterCount = 0;
        avatarViews = new CopyOnWriteArrayList<>();
        addMarkerThread = new HandlerThread("addMarker");
        calculateThread = new HandlerThread("calculateCluster");
        calculating = false;
        clusteringDisabled = false;
        enabled = true;
        new AlphaAnimation(0.0F, 1.0F);
        this.activity = activity;
        new BitmapCache(this);
        items = new ArrayList<>();
        clusters = new ArrayList<>();
        this.map = map;
        this.mapView = mapView;
        this.gridSize = gridSize;
        gridDistance = map.getScalePerPixel() * (double) this.gridSize;
        map.setOnCameraChangeListener(this);
        map.setOnMarkerClickListener(this);
        // The threads must be started before getLooper, which returns null for a thread that isn't
        // running.
        addMarkerThread.start();
        calculateThread.start();
        addMarkerHandler = new MarkerHandler(addMarkerThread.getLooper());
        calculateHandler = new ClusterHandler(calculateThread.getLooper());
        new android.os.Handler();
        // The first pass starts right away, as refreshClusters does, but without recomputing
        // gridDistance.
        calculating = true;
        calculateHandler.removeMessages(0);
        calculateHandler.sendEmptyMessage(0);
    }

    /**
     * Queues a new pass and drops any pass still waiting in the queue. Setting calculating makes a
     * pass that is already running stop at its next item. With reset, clusterCount becomes 0, so
     * the next pass replaces the views unless it yields no clusters.
     */
    public final void refreshClusters(boolean reset) {
        if (reset) {
            clusterCount = 0;
        }
        // Recomputed because the scale per pixel changes with zoom.
        gridDistance = map.getScalePerPixel() * (double) gridSize;
        calculating = true;
        calculateHandler.removeMessages(0);
        calculateHandler.sendEmptyMessage(0);
    }

    // Adds a visible item to a nearby cluster or to a new one and schedules the marker update.
    public static void addItemToCluster(ClusterManager manager, ClusterItem item) {
        LatLngBounds latLngBounds = manager.map.getProjection().getVisibleRegion().latLngBounds;
        LatLng position = item.getPosition();
        // Items outside the visible region stay in items but get no cluster until the next full
        // pass.
        if (latLngBounds.contains(position)) {
            MapCluster cluster = manager.findNearbyCluster(position, manager.clusters);
            Message message;
            if (cluster != null) {
                cluster.addItem(item);
                message = Message.obtain();
                message.what = 2;
                message.obj = cluster;
                // This drops the pending update for this cluster only. The 5 ms delay lets quick
                // additions merge into one update.
                manager.addMarkerHandler.removeMessages(2, cluster);
                manager.addMarkerHandler.sendMessageDelayed(message, 5);
                return;
            }
            // The new cluster is centered on this item's position and keeps that center as items
            // join.
            MapCluster newCluster = new MapCluster(position);
            manager.clusters.add(newCluster);
            newCluster.addItem(item);

            message = Message.obtain();
            message.what = 1;
            message.obj = newCluster;
            // what 1 makes MarkerHandler create a view for the cluster.
            manager.addMarkerHandler.sendMessage(message);
        }
    }

    @Override
    public final void onCameraChange(CameraPosition cameraPosition) {
        // Event 72 is sent on every camera step. Each avatar view is then moved to the new screen
        // point of its coordinates, because the views are plain children of the map view and don't
        // follow the map on their own.
        new EventBusHelper().dispatch(new EventData(72));
        for (MapAvatarView view : avatarViews) {
            view.setLayoutParams(buildLayoutParams(map, view, view.getLat(), view.getLng()));
        }
    }

    @Override
    public final void onCameraChangeFinish(CameraPosition position) {
        // When the camera stops, event 54 carries the final position. Clusters are rebuilt for the
        // new scale while clusterCount is kept.
        new EventBusHelper().dispatch(new EventData(54, position));
        refreshClusters(false);
    }

    /**
     * Returns the first cluster, in list order, whose center lies closer than gridDistance meters,
     * so an item joins the earliest match even if a later cluster is nearer. Above zoom 18 no
     * cluster matches, so every item stands alone.
     */
    public final MapCluster findNearbyCluster(LatLng latLng, List<MapCluster> clusters) {
        if (clusteringDisabled) {
            return null;
        }
        for (MapCluster cluster : clusters) {
            if (AMapUtils.calculateLineDistance(latLng, cluster.center) < gridDistance && map.getCameraPosition().zoom <= 18.0F) {
                return cluster;
            }
        }

        return null;
    }

    // Centers the avatar view on the screen point of the given coordinates.
    public final FrameLayout.LayoutParams buildLayoutParams(AMap map, MapAvatarView view, double lat, double lng) {
        View rootLayout = view.getRootLayout();
        // Measure specs of 0 are UNSPECIFIED, so this gives the layout's natural size before it is
        // placed.
        rootLayout.measure(0, 0);
        enabled = true;
        Point point = map.getProjection().toScreenLocation(new LatLng(lat, lng));
        int width = rootLayout.getMeasuredWidth();
        int height = rootLayout.getMeasuredHeight();
        // Example: screen point (500, 800) and a 120 by 140 view give a left margin of 440 and a
        // top margin of 730.
        int x = point.x - width / 2;
        int y = point.y - height / 2;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;
        return layoutParams;
    }

    /**
     * Does nothing when the view's user ids equal the logged-in user's id, as they do for a view
     * holding only that user.
     */
    public final void selectAvatar(double lat, double lng, MapAvatarView view, boolean centerToLeft) {
        if (view.getUserIds().equals(RemindUtils.currentLogin.getId())) {
            return;
        }
        if (enabled) {
            if (centerToLeft) {
                // Moves the camera center 0.00025 degrees south of the point, so the avatar sits
                // slightly above the screen center.
                map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(lat - 0.00025, lng)));
            }
            // Event 33 carries the selected view's comma separated user ids.
            new EventBusHelper().dispatch(new EventData(33, view.getUserIds()));
            MapAvatarView select = selectedView;
            if (select != null && select != view) {
                selectedView.setHighlighted(false);
            }
            selectedView = view;
            // Load the animated avatar once and schedule AvatarHideTask after 30 seconds.
            if (!view.levelLoaded) {
                view.levelLoaded = true;
                RequestManager requestManager = Glide.with(view.activity);
                requestManager.asGif().load(2131165498).into(view.binding.avatarView);
                view.handler.postDelayed(new AvatarHideTask(view), 30000L);
            }
            view.setHighlighted(true);
            // Views with other user ids become INVISIBLE, not GONE, so they keep their layout
            // space. No method here sets them back to VISIBLE.
            for (MapAvatarView mapAvatarView : avatarViews) {
                if (!mapAvatarView.getUserIds().equals(selectedView.getUserIds())) {
                    mapAvatarView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        return true;
    }

    /**
     * The view is created on the calling thread but added on the UI thread. While enabled is
     * false, the view is built and then dropped.
     */
    public static void showCluster(ClusterManager clusterManager, MapCluster cluster) {
        MapAvatarView view = new MapAvatarView(clusterManager.activity);
        double latitude = cluster.center.latitude;
        double longitude = cluster.center.longitude;
        if (clusterManager.enabled) {
            clusterManager.activity.runOnUiThread(new AddMarkerRunnable(clusterManager, view, latitude, longitude, cluster));
        }
    }

    // Collects the head pictures of the current user and friends in the cluster.
    public static ArrayList collectAvatars(ClusterManager manager, MapCluster cluster) {
        ArrayList list = new ArrayList();
        int i = 0;
        // With several items, each item adds the login user's picture or the first matching
        // friend's picture, and items matching neither add nothing. Example: login user, friend A
        // and an unknown id give the own picture and A's picture.
        if (cluster.items.size() > 1) {
            ArrayList<FriendInfo> friends = RemindUtils.instance.friends;
            for (ClusterItem item : cluster.items) {
                if (RemindUtils.currentLogin.getId().equals(item.getUserId())) {
                    list.add(RemindUtils.currentLogin.getHeadPic());
                } else {
                    //noinspection LoopStatementThatDoesntLoop
                    do {
                        for (FriendInfo friendInfo : friends) {
                            if (item.getUserId().equals(friendInfo.getFriendId())) {
                                list.add(friendInfo.getHeadPic());
                                break;
                            }
                        }
                    } while (false);
                }
            }
        } else if (cluster.items.get(i).getUserId().equals(RemindUtils.currentLogin.getId())) {
            list.add(RemindUtils.currentLogin.getHeadPic());
        } else {
            ArrayList<FriendInfo> friends = RemindUtils.instance.friends;
            for (ClusterItem item : cluster.items) {
                //noinspection LoopStatementThatDoesntLoop
                do {
                    for (FriendInfo friendInfo : friends) {
                        if (item.getUserId().equals(friendInfo.getFriendId())) {
                            list.add(friendInfo.getHeadPic());
                            break;
                        }
                    }
                } while (false);
            }
        }

        return list;
    }

    public final class AvatarCallbackImpl implements MapAvatarView.AvatarCallback {
        /**
         * The runnable that placed the avatar view, with its position and view.
         */
        public final AddMarkerRunnable runnable;

        public AvatarCallbackImpl(AddMarkerRunnable runnable) {
            this.runnable = runnable;
        }
    }

    /**
     * Runs on addMarkerThread. Message what 0 carries a pass's cluster list, what 1 a new cluster,
     * and what 2 a cluster that gained an item.
     */
    public final class MarkerHandler extends Handler {
        public MarkerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Replace all avatar views when the number of clusters changed.
                    List list = (List) msg.obj;
                    // Example: with 3 views shown, a pass yielding 3 clusters changes nothing even
                    // if members moved, while 4 clusters replace all views.
                    if (clusterCount != list.size()) {
                        // RemoveViewsRunnable gets a snapshot, because these views leave avatarViews,
                        // which AddMarkerRunnable then refills.
                        ArrayList<MapAvatarView> oldViews = new ArrayList<>();
                        oldViews.addAll(avatarViews);
                        avatarViews.removeAll(oldViews);
                        clusterCount = list.size();
                        activity.runOnUiThread(new RemoveViewsRunnable(ClusterManager.this, oldViews, list));
                    }
                    break;
                case 1:
                    MapCluster cluster = (MapCluster) msg.obj;
                    showCluster(ClusterManager.this, cluster);
                    break;
                case 2:
                    // Refresh the avatars of the view placed at this cluster's center.
                    MapCluster cluster2 = (MapCluster) msg.obj;
                    for (MapAvatarView view : avatarViews) {
                        MapCluster avatarCluster = view.getCluster();
                        // Views are matched by exact center coordinates, since a cluster's center
                        // is fixed at its first item. Views whose user ids already match are
                        // skipped.
                        if (avatarCluster.center.latitude == cluster2.center.latitude && avatarCluster.center.longitude == cluster2.center.longitude &&
                                !view.getUserIds().equals(cluster2.userIds)) {
                            activity.runOnUiThread(new UpdateAvatarRunnable(ClusterManager.this, view, cluster2));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs on calculateThread. Message what 0 rebuilds every cluster, and what 1 adds one item.
     */
    public final class ClusterHandler extends Handler {
        public ClusterHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Recompute all clusters; stop when a newer refresh was requested.
                    MapCluster mapCluster;
                    // Cleared before the loop, so that a refreshClusters call during the pass sets
                    // it again and is seen at the next item.
                    calculating = false;
                    clusters.clear();
                    try {
                        for (ClusterItem item : items) {
                            if (!calculating) {
                                LatLng latlng = item.getPosition();
                                mapCluster = findNearbyCluster(latlng, clusters);
                                if (mapCluster == null) {
                                    mapCluster = new MapCluster(latlng);
                                    clusters.add(mapCluster);
                                }
                                mapCluster.addItem(item);
                                continue;
                            }
                            // A newer request is pending, and its queued message starts a fresh
                            // pass, so this pass sends nothing.
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The copy goes to the marker thread and on to the UI, while clusters itself
                    // is cleared by the next pass.
                    ArrayList list = new ArrayList();
                    list.addAll(clusters);
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = list;
                    // Sent only if no newer pass was requested in the meantime.
                    if (!calculating) {
                        addMarkerHandler.sendMessage(message);
                        break;
                    }
                    break;
                case 1:
                    // Add a single item unless one with the same user id already exists.
                    ClusterItem newItem = (ClusterItem) msg.obj;
                    for (ClusterItem clusterItem : items) {
                        // An item whose user id is already present is dropped, not updated, so
                        // that user's position stays as first added.
                        if (clusterItem.getUserId().equals(newItem.getUserId())) {
                            return;
                        }
                    }

                    items.add(newItem);

                    try {
                        // Exceptions from clustering are printed. The item stays in items and
                        // joins a cluster on the next full pass.
                        ClusterManager.addItemToCluster(ClusterManager.this, newItem);
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                default:
                    return;
            }
        }
    }

    /**
     * Fade-out listener for replaced views. When the animation ends, it hides each view, removes
     * it from the map view and empties the list.
     */
    public final class RemoveAnimationListener implements Animation.AnimationListener {
        public List<MapAvatarView> views;

        public RemoveAnimationListener(List<MapAvatarView> views) {
            this.views = views;
        }

        @Override
        public final void onAnimationEnd(Animation animation) {
            for (MapAvatarView view : views) {
                view.setVisibility(View.GONE);
                if (mapView != null) {
                    mapView.removeView(view);
                }
            }

            views.clear();
        }
        @Override
        public final void onAnimationRepeat(Animation animation) {
        }
        @Override
        public final void onAnimationStart(Animation animation) {
        }
    }
}
