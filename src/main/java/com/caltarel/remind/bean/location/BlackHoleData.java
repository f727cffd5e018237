/*
 * Describes an area by name, address, latitude and longitude (all stored as strings), a range, and
 * a holeId. The no-argument constructor leaves every field except blackRange null for later
 * setters. The four-argument constructor takes name and address first, then latitude, then
 * longitude, and leaves holeId null.
 */
package com.caltarel.remind.bean.location;

import com.caltarel.remind.bean.BaseRQ;

public class BlackHoleData extends BaseRQ {

    private String address;
    private String blackLat;
    private String blackLng;
    /**
     * The field initializer runs in both constructors, so blackRange is 500 unless setBlackRange
     * changes it. The code states no unit.
     */
    private Integer blackRange = 500;
    private Integer holeId;
    private String name;

    public BlackHoleData() {
    }

    /**
     * holeId is not a parameter, so it stays null until setHoleId is called.
     */
    public BlackHoleData(String name, String address, String blackLat, String blackLng) {
        this.name = name;
        this.address = address;
        this.blackLng = blackLng;
        this.blackLat = blackLat;
    }

    public String getAddress() {
        return address;
    }

    public String getBlackLat() {
        return blackLat;
    }

    public String getBlackLng() {
        return blackLng;
    }

    public Integer getBlackRange() {
        return blackRange;
    }

    public Integer getHoleId() {
        return holeId;
    }

    public String getName() {
        return name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBlackLat(String blackLat) {
        this.blackLat = blackLat;
    }

    public void setBlackLng(String blackLng) {
        this.blackLng = blackLng;
    }

    public void setBlackRange(Integer blackRange) {
        this.blackRange = blackRange;
    }

    public void setHoleId(Integer holeId) {
        this.holeId = holeId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
