package com.caltarel.remind.bean.remind;

/**
 * A reminder title typed before, with the time it was last used. Kept as a JSON list in the
 * preferences.
 */
public class RemindHistory {
    private String title;
    private long time;

    public RemindHistory(String title, long time) {
        this.title = title;
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }
}
