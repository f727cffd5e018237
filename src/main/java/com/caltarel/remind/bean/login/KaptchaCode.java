package com.caltarel.remind.bean.login;

/**
 * Graphic verification code; verifyCode is the image as Base64.
 */
public class KaptchaCode {
    private String verifyCode;

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
