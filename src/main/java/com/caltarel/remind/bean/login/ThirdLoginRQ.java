/*
 * Request bean on BaseRQ that stores a third-party identity token with an account type, a brand
 * and two device ids, through plain setters that do no conversion.
 */
package com.caltarel.remind.bean.login;

import com.caltarel.remind.bean.BaseRQ;

public class ThirdLoginRQ extends BaseRQ {
    /**
     * Starts at 1 and has no getter or setter in this class, so nothing here reads or changes it.
     */
    private Integer operationType = 1;
    private Integer accountType;
    private String identityToken;
    /**
     * Unlike in LoginRQ, brand has no default here and stays null until setBrand is called.
     */
    private Integer brand;
    private String imei2;
    private String oaid2;

    public Integer getAccountType() {
        return this.accountType;
    }

    public Integer getBrand() {
        return this.brand;
    }

    public String getIdentityToken() {
        return this.identityToken;
    }

    public String getImei2() {
        return this.imei2;
    }

    public String getOaid2() {
        return this.oaid2;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public void setBrand(Integer brand) {
        this.brand = brand;
    }

    public void setIdentityToken(String identityToken) {
        this.identityToken = identityToken;
    }

    public void setImei2(String imei2) {
        this.imei2 = imei2;
    }

    public void setOaid2(String oaid2) {
        this.oaid2 = oaid2;
    }
}
