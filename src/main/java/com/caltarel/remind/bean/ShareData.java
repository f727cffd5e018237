/*
 * Pairs a path with a string-to-string map of extra information. The map is stored and returned as
 * given, and it is null until setExtraInfo is called.
 */
package com.caltarel.remind.bean;

import java.util.HashMap;

public class ShareData {
    private String path;
    private HashMap<String, String> extraInfo;

    public HashMap<String, String> getExtraInfo() {
        return extraInfo;
    }

    public String getPath() {
        return path;
    }

    public void setExtraInfo(HashMap<String, String> extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
