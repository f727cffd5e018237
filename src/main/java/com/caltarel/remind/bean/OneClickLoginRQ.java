/*
 * Carries the fields of a one-click login request as a BaseRQ subclass, using plain getters and
 * setters with no logic between them.
 */
package com.caltarel.remind.bean;

public class OneClickLoginRQ extends BaseRQ {
    /**
     * Brand starts at 0 rather than null, so a request built without calling setBrand still
     * carries a number.
     */
    private Integer brand = 0;//	手机品牌	整型	y
    private String imei2;
    private String oaid2;
    /**
     * operationType starts at 1; call setOperationType before sending if a different value is
     * needed.
     */
    private Integer operationType = 1;
    private String token;//		string	y
    private String verifyToken;

    public Integer getBrand() {
        return brand;
    }

    public void setBrand(Integer brand) {
        this.brand = brand;
    }

    public String getImei2() {
        return imei2;
    }

    public void setImei2(String imei2) {
        this.imei2 = imei2;
    }

    public String getOaid2() {
        return oaid2;
    }

    public void setOaid2(String oaid2) {
        this.oaid2 = oaid2;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }
}
