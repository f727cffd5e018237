/*
 * Event message holding an integer id plus optional payloads: a generic Object, a name, or a list
 * of RealmRemindModel. Each constructor fills only the fields it takes and leaves the others null.
 */
package com.caltarel.remind.bean;

import com.caltarel.remind.database.RealmRemindModel;

import java.util.List;

public class EventData {

    private int eventId;

    /**
     * Untyped payload; whoever reads getData() must cast it to the type the sender stored.
     */
    private Object data;
    private String eventName;
    /**
     * Set only by the list constructor or setRemindModelList, and null otherwise.
     */
    private List<RealmRemindModel> remindModelList;

    public EventData(int eventId) {
        this.eventId = eventId;
    }

    public EventData(int eventId, Object data) {
        this.eventId = eventId;
        this.data = data;
    }

    public EventData(int eventId, List<RealmRemindModel> remindModelList) {
        this.eventId = eventId;
        this.remindModelList = remindModelList;
    }

    public EventData(int eventId, String eventName, Object data) {
        this.eventId = eventId;
        this.eventName = eventName;
        this.data = data;
    }

    /**
     * Leaves eventId at 0 and every payload null until setters run.
     */
    public EventData() {
    }

    public Object getData() {
        return data;
    }

    public int getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public List<RealmRemindModel> getRemindModelList() {
        return remindModelList;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setRemindModelList(List<RealmRemindModel> remindModelList) {
        this.remindModelList = remindModelList;
    }
}
