/*
 * Request that pairs a content text with a locationId; both start null and are set only through
 * the setters.
 */
package com.caltarel.remind.bean.location;

import com.caltarel.remind.bean.BaseRQ;

public class InviteLocationShareRQ extends BaseRQ {
    private String content;
    private Integer locationId;

    public String getContent() {
        return content;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }
}
