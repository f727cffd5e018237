/*
 * Location report request extending BaseRQ, with direction, electricity, coordinates, speed and
 * update time, all null until set. Two fields have preset values, so a report built without
 * touching them still carries pushType 3 and uploadType 1. The code gives no meaning for either
 * number.
 */
package com.caltarel.remind.bean.location;

import com.caltarel.remind.bean.BaseRQ;

public class LocationData extends BaseRQ {

    private Integer direction;
    private Integer electricity;
    private Double lat;
    private Double lng;
    /**
     * Defaults to 3 and keeps that value unless setPushType replaces it; a null passed to the
     * setter clears it.
     */
    private Integer pushType = 3;
    private Double speed;
    private Long updateTime;
    /**
     * Defaults to 1 and keeps that value unless setUploadType replaces it.
     */
    private Integer uploadType = 1;

    public Integer getDirection() {
        return direction;
    }

    public Integer getElectricity() {
        return electricity;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public Integer getPushType() {
        return pushType;
    }

    public Double getSpeed() {
        return speed;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public Integer getUploadType() {
        return uploadType;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public void setElectricity(Integer electricity) {
        this.electricity = electricity;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setPushType(Integer pushType) {
        this.pushType = pushType;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUploadType(Integer uploadType) {
        this.uploadType = uploadType;
    }
}
