/*
 * Serializable bean holding one event's details. Each field has a plain getter and setter with no
 * conversion between them. Creation time is kept as a String while start and end times are
 * primitive longs, so comparing the two kinds of time needs parsing elsewhere.
 */
package com.caltarel.remind.bean.event;

import java.io.Serializable;

/**
 * 活动、事件 详情信息
 */
public class EventInfo implements Serializable {


    private String activityPic;
    private String address;
    private String createTime;
    private String createUserId;
    private String des;
    /**
     * Primitive long, so an unset end or start time reads as 0 rather than null, and this field
     * alone cannot tell an absent time from an explicit 0.
     */
    private long endTime;
    private String id;
    /**
     * isJoin, isOpen and isShare are plain ints that default to 0; the class gives no meaning to
     * any other value.
     */
    private int isJoin;
    private int isOpen;
    private int isShare;
    /**
     * A stored count only; nothing here recomputes it from a member list.
     */
    private int joinNum;
    private String name;
    private long startTime;

    public String getActivityPic() {
        return this.activityPic;
    }

    public String getAddress() {
        return this.address;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getCreateUserId() {
        return this.createUserId;
    }

    public String getDes() {
        return this.des;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public String getId() {
        return this.id;
    }

    public int getIsJoin() {
        return this.isJoin;
    }

    public int getIsOpen() {
        return this.isOpen;
    }

    public int getIsShare() {
        return this.isShare;
    }

    public int getJoinNum() {
        return this.joinNum;
    }

    public String getName() {
        return this.name;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setActivityPic(String activityPic) {
        this.activityPic = activityPic;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
