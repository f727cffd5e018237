package app.event;

import app.payload.EventContext;

import java.util.ArrayList;
import java.util.List;

/**
 * One analytics event as recorded: its name and ids, page and session details, the device or
 * fdId identifier, and the contexts that go with it.
 */
public class TrackEvent {
    public List<EventContext> contexts = new ArrayList<>();
    public String eventName;
    public String eventId;
    public String fdId;
    public String deviceId;
    public String ti;
    public String pv;
    public String pn;
    public String si;
    public String ms;
    public String ect;
    public int br;
    public long timestamp;
}
