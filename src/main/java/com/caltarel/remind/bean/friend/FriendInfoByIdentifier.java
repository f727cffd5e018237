package com.caltarel.remind.bean.friend;

import com.caltarel.remind.bean.BaseRQ;

/**
 * Looks a user up by the identifier read from a QR code.
 */
public class FriendInfoByIdentifier extends BaseRQ {
    private String identifier;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
}
