/*
 * Groups a mobile number, a code and a LoginInfo into one value, built through the only
 * constructor.
 */
package com.caltarel.remind.bean.login;

public class ThirdLoginVerify {
    /**
     * These fields are public and also have setters, so they can change without going through the
     * accessors; the class has no no-argument constructor.
     */
    public String mobile;
    public String code;
    public LoginInfo loginInfo;

    public ThirdLoginVerify(String mobile, String code, LoginInfo loginInfo) {
        this.mobile = mobile;
        this.code = code;
        this.loginInfo = loginInfo;
    }

    public String getCode() {
        return this.code;
    }

    public LoginInfo getLoginInfo() {
        return this.loginInfo;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
