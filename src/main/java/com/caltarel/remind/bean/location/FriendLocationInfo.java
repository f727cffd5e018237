/*
 * Plain holder for a friend's position report: flag, electricity, coordinates, location type,
 * speed and update time. It neither extends BaseRQ nor implements Serializable. Every field is
 * boxed and stays null until set. Speed is a String here, whereas LocationData keeps speed as a
 * Double, so moving a value between the two needs a conversion.
 */
package com.caltarel.remind.bean.location;

public class FriendLocationInfo {
    private Integer blackFlag;
    private Integer electricity;
    private Double lat;
    private Double lng;
    private Integer locationType;
    private String speed;
    private Long updateTime;

    public Integer getBlackFlag() {
        return blackFlag;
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

    public Integer getLocationType() {
        return locationType;
    }

    public String getSpeed() {
        return speed;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setBlackFlag(Integer blackFlag) {
        this.blackFlag = blackFlag;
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

    public void setLocationType(Integer locationType) {
        this.locationType = locationType;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
