/*
 * Handles taps on a map avatar. Both branches reach the map through the AddMarkerRunnable held by
 * the callback, which supplies the manager, coordinates and marker view. A group of more than one
 * avatar moves the camera to that point at zoom 20, but only while the manager is enabled. A
 * single avatar is marked as selected through the manager, and event 70 is then posted with that
 * view's user ids. Nothing happens while avatarCallback is null.
 */
package com.caltarel.remind.view.map;

import android.view.View;

import com.amap.api.maps.CameraUpdateFactory;
import com.caltarel.remind.bean.EventData;

import app.event.EventBusHelper;

import app.view.helper.GuardedClickListener;

import app.map.cluster.AddMarkerRunnable;
import app.map.cluster.ClusterManager;

/**
 * avatarCallback must be an ClusterManager.AvatarCallbackImpl; any other type throws
 * ClassCastException on click.
 */
public final class AvatarClickListener extends GuardedClickListener {
    public final MapAvatarView avatarView;

    public AvatarClickListener(MapAvatarView avatarView) {
        this.avatarView = avatarView;
    }

    @Override
    public final void onGuardedClick(View v) {
        if (avatarView.avatarCallback != null) {
            if (avatarView.avatarLists.size() > 1) {
                ClusterManager manager = ((ClusterManager.AvatarCallbackImpl)avatarView.avatarCallback).runnable.manager;
                if (manager.enabled) {
                    AddMarkerRunnable runnable = ((ClusterManager.AvatarCallbackImpl)avatarView.avatarCallback).runnable;
                    // newLatLngZoom centres on the runnable's coordinates and zooms in at the same
                    // time.
                    manager.map.moveCamera(CameraUpdateFactory.newLatLngZoom(new com.amap.api.maps.model.LatLng(runnable.lat, runnable.lng), 20.0f));
                }

            } else {
                AddMarkerRunnable runnable = ((ClusterManager.AvatarCallbackImpl)avatarView.avatarCallback).runnable;
                runnable.manager.selectAvatar(runnable.lat, runnable.lng, runnable.view, true);
                new EventBusHelper().dispatch(new EventData(70, ((ClusterManager.AvatarCallbackImpl)avatarView.avatarCallback).runnable.view.getUserIds()));
            }
        }
    }
}
