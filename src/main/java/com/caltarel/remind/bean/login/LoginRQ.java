/*
 * Carries the fields of a login request as a mutable bean built on BaseRQ, filled in through
 * setters and read back through getters with no checks or conversion. Three fields start with
 * preset values, so a caller that sets only credentials still sends those defaults.
 */
package com.caltarel.remind.bean.login;

import com.caltarel.remind.bean.BaseRQ;

public class LoginRQ extends BaseRQ {
    private String email;
    private String mobile;
    /**
     * Defaults to the string "86" and changes only when setMobilePre is called, which may also set
     * it to null.
     */
    private String mobilePre = "86";
    private Integer accountType;
    /**
     * Starts at 2 and, like mobilePre and operationType, keeps that value unless its setter
     * overrides it.
     */
    private Integer brand = 2;
    private String pwdEncrypt;
    private String verificationCode;
    private String appVersion;
    private String phoneModel;
    private String systemVersion;
    /**
     * Stored exactly as given; unlike the matching setters in ThirdLoginVerifyRQ, setImei2 and
     * setOaid2 here do no Base64 encoding and accept null.
     */
    private String imei2;
    private String oaid2;

    private String token;
    /**
     * Starts at 1 unless setOperationType changes it.
     */
    private Integer operationType = 1;

    public Integer getAccountType() {
        return this.accountType;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public Integer getBrand() {
        return this.brand;
    }

    public String getEmail() {
        return this.email;
    }

    public String getImei2() {
        return this.imei2;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getMobilePre() {
        return this.mobilePre;
    }

    public String getOaid2() {
        return this.oaid2;
    }

    public Integer getOperationType() {
        return this.operationType;
    }

    public String getPhoneModel() {
        return this.phoneModel;
    }

    /**
     * Returns the pwdEncrypt field. The accessor pair is named getPwd and setPwd rather than after
     * the field, so lookup by field name and lookup through the accessors use different names.
     */
    public String getPwd() {
        return this.pwdEncrypt;
    }

    public String getSystemVersion() {
        return this.systemVersion;
    }

    public String getToken() {
        return this.token;
    }

    public String getVerificationCode() {
        return this.verificationCode;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBrand(Integer brand) {
        this.brand = brand;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setImei2(String imei2) {
        this.imei2 = imei2;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobilePre(String mobilePre) {
        this.mobilePre = mobilePre;
    }

    public void setOaid2(String oaid2) {
        this.oaid2 = oaid2;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setPwd(String pwdEncrypt) {
        this.pwdEncrypt = pwdEncrypt;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
