/*
 * Carries the inputs of a verification request as a BaseRQ subclass. These are an email, or a
 * mobile number with its prefix, plus a password, a token, the slider and picture-code values and
 * an account type. The fields are only stored; nothing here checks them or requires any
 * combination of them.
 */
package com.caltarel.remind.bean;

public class VerificationCodeRQ extends BaseRQ {
    private String email;//		string	y 邮箱号
    private String mobile;//		string	y 手机号
    /**
     * The password is held as a plain String for as long as this object lives.
     */
    private String pwd;//		string	y 密码
    private String token;//		string	y 
    private String verification;//		string	y 滑块参数
    private String verificationCode;//		string	y 图片验证码

    /**
     * mobilePre defaults to "86", so a request built without setMobilePre carries that prefix. Set
     * it explicitly for numbers that need another prefix.
     */
    private String mobilePre = "86";
    /**
     * accountType has no default and stays null until set. The class does not tie it to whether
     * the email or the mobile field is filled.
     */
    private Integer accountType;
    public Integer getAccountType() {
        return accountType;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobilePre() {
        return mobilePre;
    }

    public String getPwd() {
        return pwd;
    }

    public String getToken() {
        return token;
    }

    public String getVerification() {
        return verification;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobilePre(String mobilePre) {
        this.mobilePre = mobilePre;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVerification(String verification) {
        this.verification = verification;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
