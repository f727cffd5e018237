package com.caltarel.remind.bean.chat;

/**
 * A location picked for a chat message, handed over in an EventData and written out as JSON.
 */
public class MsgLocation {
    private String name;
    private String address;
    private double lat;
    private double lng;

    public MsgLocation(String name, String address, double lat, double lng) {
        this.name = name;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
