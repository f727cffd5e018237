package app.transport;

import app.payload.EventPayload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the analytics events a tracker records, in the order they arrive, until they are sent.
 */
public class TrackerClient {
    public final List<EventPayload> events = Collections.synchronizedList(new ArrayList<>());

    /**
     * sync is true when the caller records on its own thread; either way the event is kept.
     */
    public void addEvent(EventPayload payload, boolean sync) {
        events.add(payload);
    }
}
