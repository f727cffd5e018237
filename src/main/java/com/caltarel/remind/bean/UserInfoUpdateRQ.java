package com.caltarel.remind.bean;

/**
 * Updates the nickname or the head picture; a field left null is not changed.
 */
public class UserInfoUpdateRQ extends BaseRQ {
    private String nickName;
    private String headPic;

    public String getHeadPic() {
        return headPic;
    }

    public String getNickName() {
        return nickName;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
