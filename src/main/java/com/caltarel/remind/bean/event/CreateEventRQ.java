/*
 * Mutable request bean built on BaseRQ that carries the fields for creating an event; each
 * accessor returns exactly what its setter stored, and nothing here validates values or checks
 * that start comes before end.
 */
package com.caltarel.remind.bean.event;

import com.caltarel.remind.bean.BaseRQ;

import java.util.List;

public class CreateEventRQ extends BaseRQ {

    private String address;
    private String des;
    private Long endTime;
    /**
     * Starts at 0 rather than null, so a caller that never calls setIsOpen still sends 0; only an
     * explicit setIsOpen(null) makes it null.
     */
    private Integer isOpen = 0;
    private String name;
    /**
     * Same rule as isOpen: 0 until set, null only when set to null explicitly.
     */
    private Integer needTeam = 0;
    /**
     * Boxed Long, so unlike the counters above an unset start or end time stays null.
     */
    private Long startTime;
    private List<String> userIds;

    public String getAddress() {
        return this.address;
    }

    public String getDes() {
        return this.des;
    }

    public Long getEndTime() {
        return this.endTime;
    }

    public Integer getIsOpen() {
        return this.isOpen;
    }

    public String getName() {
        return this.name;
    }

    public Integer getNeedTeam() {
        return this.needTeam;
    }

    public Long getStartTime() {
        return this.startTime;
    }

    public List<String> getUserIds() {
        return this.userIds;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setIsOpen(Integer isOpen) {
        this.isOpen = isOpen;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedTeam(Integer needTeam) {
        this.needTeam = needTeam;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }
}
