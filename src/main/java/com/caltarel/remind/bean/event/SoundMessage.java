/*
 * Plain bean holding one sound message's identifiers, its sound string and a readiness flag, with
 * getters and setters that store and return values as given.
 */
package com.caltarel.remind.bean.event;

public class SoundMessage {

    private Integer locationId;
    private String sound;
    private String soundId;
    private String userId;
    /**
     * The accessors are isPlayerReady() and setPlayerReady(), so bean-property tools see a
     * property named playerReady while field-based tools see isPlayerReady.
     */
    private boolean isPlayerReady;

    public Integer getLocationId() {
        return this.locationId;
    }

    public String getSound() {
        return this.sound;
    }

    public String getSoundId() {
        return this.soundId;
    }

    public String getUserId() {
        return this.userId;
    }

    public boolean isPlayerReady() {
        return this.isPlayerReady;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public void setPlayerReady(boolean isPlayerReady) {
        this.isPlayerReady = isPlayerReady;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setSoundId(String soundId) {
        this.soundId = soundId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
