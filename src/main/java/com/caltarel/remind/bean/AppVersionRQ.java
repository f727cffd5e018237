/*
 * Request body carrying a platform string that starts as "2" until setPlatform changes it; all
 * other fields come from BaseRQ.
 */
package com.caltarel.remind.bean;

public class AppVersionRQ extends BaseRQ {

    /**
     * platform : 1
     */

    private String platform = "2";

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

}
