/*
 * Carries a token update request as a BaseRQ subclass. It holds the token plus language, system
 * version, app version, brand and operation type, through plain getters and setters.
 */
package com.caltarel.remind.bean;

public class TokenUpdateRQ extends BaseRQ {
    private String token;//	token	string	Y
    private String language;//	语言	string	y
    /**
     * systemVersion and appVersion are free strings, so version text passes through unchanged and
     * unparsed.
     */
    private String systemVersion;//	手机系统	string	y
    private String appVersion;//	app版本号	string	y
    /**
     * Unlike the one-click login request, brand and operationType have no defaults here. Both stay
     * null unless set, even though their field notes mark them as required.
     */
    private Integer brand;//		整型	y
    private Integer operationType;//		整型	y

    public String getAppVersion() {
        return appVersion;
    }

    public Integer getBrand() {
        return brand;
    }

    public String getLanguage() {
        return language;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public String getToken() {
        return token;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBrand(Integer brand) {
        this.brand = brand;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
