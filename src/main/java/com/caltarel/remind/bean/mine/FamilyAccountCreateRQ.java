package com.caltarel.remind.bean.mine;

import com.caltarel.remind.bean.BaseRQ;

/**
 * Body of the createFamilyAccount request: the new account's login email and password, nickname
 * and head picture, plus the sign.
 */
public class FamilyAccountCreateRQ extends BaseRQ {
    private String email;
    private String pwd;
    private String nickName;
    private String headPic;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
}
