package com.caltarel.remind.bean.friend;

import java.io.Serializable;

/**
 * The user found by a QR identifier. isFriend is 1 when the user is already a friend. identifier
 * is not sent by the server; the scanner puts the scanned one here.
 */
public class FriendInfoResult implements Serializable {
    private String userId;
    private String nickName;
    private String email;
    private String mobile;
    private String headPic;
    private int isFriend;
    private String identifier;

    public String getEmail() {
        return email;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getIdentifier() {
        return identifier;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserId() {
        return userId;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
}
