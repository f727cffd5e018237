/*
 * Request bean built on BaseRQ that names a vote by id and, optionally, one of its meeting times.
 */
package com.caltarel.remind.bean.event;

import com.caltarel.remind.bean.BaseRQ;

public class VoteDetailRQ extends BaseRQ {

    public long id;
    public long meetingTimeId;

    /**
     * Leaves meetingTimeId at 0; with no no-arg constructor, every instance starts with an id.
     */
    public VoteDetailRQ(long id) {
        this.id = id;
    }

    public VoteDetailRQ(long id, long meetingTimeId) {
        this.id = id;
        this.meetingTimeId = meetingTimeId;
    }

    public long getId() {
        return this.id;
    }

    public long getMeetingTimeId() {
        return this.meetingTimeId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMeetingTimeId(long meetingTimeId) {
        this.meetingTimeId = meetingTimeId;
    }
}
