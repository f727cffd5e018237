package com.caltarel.remind.bean.mine;

/**
 * A family account: its login email and password, nickname and head picture.
 */
public class FamilyAccountData {
    private String email;
    private String pwd;
    private String nickName;
    private String headPic;

    public String getEmail() {
        return email;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPwd() {
        return pwd;
    }
}
