/*
 * Turns one TrackEvent into an EventPayload of short keyed fields and hands it to the tracker's
 * client when the task runs. The config, event and sync flag are fixed at construction and read
 * once in run. When the tracker has a subject, its OS info map is merged into the payload, its
 * non-empty extras and params are appended as extra contexts, and the data of every context is
 * nested under one map.
 */
package app.analytics;

import android.text.TextUtils;

import app.event.TrackEvent;
import app.log.Logger;
import app.payload.EventContext;
import app.payload.EventPayload;
import app.tracker.Subject;
import app.tracker.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;

public final class EventRecordTask implements Runnable {

    public final AnalyticsConfig config;
    public final TrackEvent payload;
    public final boolean sync;

    public EventRecordTask(AnalyticsConfig config, TrackEvent payload, boolean sync) {
        this.config = config;
        this.payload = payload;
        this.sync = sync;
    }

    @Override
    public final void run() {
        Tracker tracker = config;
        TrackEvent event = payload;
        boolean sync = this.sync;
        // A disabled tracker drops the event: nothing is built and the client is not called.
        if (tracker.enabled.get()) {
            Objects.requireNonNull(event);
            // The contexts are copied into a new list, so the contexts added below do not change
            // the event's own list.
            ArrayList arrayList = new ArrayList(event.contexts);
            EventPayload check = new EventPayload();
            check.add("en", event.eventName);
            check.add("ti", event.ti);
            // Only one device key is sent. fdId wins when it is non-empty; TextUtils.isEmpty
            // treats null and "" alike, so either falls back to deviceId.
            if (!TextUtils.isEmpty(event.fdId)) {
                check.add("fdId", event.fdId);
            } else {
                check.add("di", event.deviceId);
            }
            check.add("pv", event.pv);
            check.add("pn", event.pn);
            check.add("si", event.si);
            check.add("ms", event.ms);
            check.add("ect", event.ect);
            // br is the one numeric field stored as a boxed Integer, while ts is turned into a
            // decimal string.
            check.addObject("br", Integer.valueOf(event.br));
            check.add("ei", event.eventId);
            check.add("ts", Long.toString(event.timestamp));
            if (tracker.subject != null) {
                // Event contexts and the "et" entry are only added inside this branch, so a
                // tracker without a subject sends just the flat fields.
                check.addMap(new HashMap(tracker.subject.osInfo));
                Subject subject = tracker.subject;
                if (subject != null) {
                    if (!subject.extras.isEmpty()) {
                        arrayList.add(new EventContext("geolocation", subject.extras));
                    }
                    if (!subject.params.isEmpty()) {
                        arrayList.add(new EventContext("mobileinfo", subject.params));
                    }
                }
                // Only each context's data object goes into the list, in the order the contexts
                // were added, with the two subject contexts at the end.
                LinkedList linkedList = new LinkedList();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    linkedList.add(((EventContext) it.next()).data);
                }
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("sa", "push_extra_info");
                hashMap.put("dt", linkedList);
                check.addObject("et", hashMap);
            }
            Logger.debug("a", "Adding new payload to event storage: %s", check);
            // The sync flag is passed on unchanged.
            tracker.client.addEvent(check, sync);
        }
    }
}
