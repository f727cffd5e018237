/*
 * Request bean on BaseRQ that pairs an open id with a mobile number and verification code, plus
 * device details. Most setters store values as given. setImei2 and setOaid2 Base64-encode their
 * input, so the getters return the encoded text rather than what was passed in.
 */
package com.caltarel.remind.bean.login;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import com.caltarel.remind.bean.BaseRQ;

public class ThirdLoginVerifyRQ extends BaseRQ {
    private Integer operationType = 1;
    /**
     * Starts at 4, while operationType starts at 1 and has no accessor in this class; accountType
     * keeps 4 unless setAccountType overrides it.
     */
    private Integer accountType = 4;
    private String wechatOpenId;
    private String qqOpenId;
    private String mobile;
    private String mobilePre;
    private String verificationCode;
    private Integer brand;
    private String imei2;
    private String oaid2;

    public Integer getAccountType() {
        return this.accountType;
    }

    public Integer getBrand() {
        return this.brand;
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

    public String getQqOpenId() {
        return this.qqOpenId;
    }

    public String getVerificationCode() {
        return this.verificationCode;
    }

    public String getWechatOpenId() {
        return this.wechatOpenId;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public void setBrand(Integer brand) {
        this.brand = brand;
    }

    // The device id is stored Base64-encoded; null leaves the field unchanged.
    public void setImei2(String imei2) {
        if (imei2 != null) {
            // Encoding uses the UTF-8 bytes with NO_WRAP, so the result has no line breaks; for
            // example "ab" becomes "YWI=".
            this.imei2 = Base64.encodeToString(imei2.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        }
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobilePre(String mobilePre) {
        this.mobilePre = mobilePre;
    }

    public void setOaid2(String oaid2) {
        // Follows the same rule as setImei2. Passing in an already encoded value encodes it a
        // second time, because the setter cannot tell the two forms apart.
        if (oaid2 != null) {
            this.oaid2 = Base64.encodeToString(oaid2.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        }
    }

    public void setQqOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setWechatOpenId(String wechatOpenId) {
        this.wechatOpenId = wechatOpenId;
    }
}
