/*
 * Request bean built on BaseRQ that carries the editable fields of an existing event, identified
 * by activityId; every accessor returns the stored field untouched.
 */
package com.caltarel.remind.bean.event;

import com.caltarel.remind.bean.BaseRQ;

public class EventModifyRQ extends BaseRQ {

    private String activityId;
    private String activityPic;
    private String address;
    private String des;
    /**
     * endTime and startTime are primitive longs, so an omitted time becomes 0 and cannot be told
     * apart from an explicit 0, unlike CreateEventRQ where the boxed Long stays null.
     */
    private long endTime;
    /**
     * Boxed, unlike the times, so an unset value is null rather than 0.
     */
    private Integer isShare;
    private String name;
    private long startTime;

    public String getActivityId() {
        return this.activityId;
    }

    public String getActivityPic() {
        return this.activityPic;
    }

    public String getAddress() {
        return this.address;
    }

    public String getDes() {
        return this.des;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public Integer getIsShare() {
        return this.isShare;
    }

    public String getName() {
        return this.name;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityPic(String activityPic) {
        this.activityPic = activityPic;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setIsShare(Integer isShare) {
        this.isShare = isShare;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
