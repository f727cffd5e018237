package com.caltarel.remind.bean;

/**
 * Starts a location share. content holds the invited friend ids joined by commas; duration is in
 * minutes.
 */
public class CreateLocationRQ extends BaseRQ {
    private String content;
    private int duration;

    public String getContent() {
        return content;
    }

    public int getDuration() {
        return duration;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
