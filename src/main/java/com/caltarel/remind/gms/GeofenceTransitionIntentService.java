/*
 * Turns Play services geofence transitions into user notifications. Each intent is handled on the
 * IntentService worker thread. The event is parsed from the intent, and only error-free enter or
 * exit transitions go on. For every fence that triggered, the place name is looked up by request
 * ID in the shared GeofenceStore, and one notification is posted that names the transition and the
 * place.
 */
package com.caltarel.remind.gms;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;

import app.util.GeofenceStore;
import app.util.NotificationHelper;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.google.gson.Gson;
import com.caltarel.remind.R;

import java.util.List;

public class GeofenceTransitionIntentService extends IntentService {
    // Sets an ID for the notification, so it can be updated.
    public int notificationId = 1; // The identifier for the notification displayed

    public GeofenceTransitionIntentService() {
        // Name the worker thread.
        super("GeofenceTransition");
    }

    /**
     * IntentService calls this on its worker thread, one intent at a time, and stops itself once
     * the queue is empty.
     */
    @SuppressLint("WrongThread")
    @Override
    public final void onHandleIntent(Intent intent) {
        // Create a GeofencingEvent object from the intent.
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // Get the transition type.
        int geofenceTransition = geofencingEvent.getGeofenceTransition();
        new Gson().toJson(geofencingEvent);

        // An event with an error is dropped without any notification.
        if (!geofencingEvent.hasError()) {
            // Any transition other than enter or exit, such as dwell, falls through and posts
            // nothing.
            if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER || geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
                // A single event can hold several fences, so each one gets its own notification.
                for (Geofence geofence : triggeringGeofences) {
                    // 围栏名称按 requestId 存放
                    if (GeofenceStore.instance == null) {
                        // The store is created lazily in the static field, so later intents and
                        // other callers reuse the same instance.
                        GeofenceStore.instance = new GeofenceStore(this);
                    }
                    GeofenceStore geofenceStore = GeofenceStore.instance;
                    String requestId = geofence.getRequestId();
                    String name = geofenceStore.getGeofence(requestId);
                    // The text is the entered or exited string, then the stored name, then the
                    // event string, with spaces between them.
                    NotificationHelper.showNotification(this, getString(R.string.app_name), getString(geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER ? R.string.geofence_transition_entered : R.string.geofence_transition_exited) + " " + name + " " + getString(R.string.event_string), notificationId, null);
                    // Each fence gets its own ID, so notifications don't replace each other: two
                    // fences post IDs 1 and 2. A new service instance starts again at 1.
                    notificationId++;
                }
            }
        }
    }


}
