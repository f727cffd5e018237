package com.caltarel.remind.bean;

/**
 * Serves both password requests: setting a first password fills pwd and pwdConfirm, changing it
 * fills oldPwd and newPwd. The unused pair stays null.
 */
public class ChangePasswordRQ extends BaseRQ {
    private String pwd;
    private String pwdConfirm;
    private String oldPwd;
    private String newPwd;

    public String getNewPwd() {
        return newPwd;
    }

    public String getOldPwd() {
        return oldPwd;
    }

    public String getPwd() {
        return pwd;
    }

    public String getPwdConfirm() {
        return pwdConfirm;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setPwdConfirm(String pwdConfirm) {
        this.pwdConfirm = pwdConfirm;
    }
}
