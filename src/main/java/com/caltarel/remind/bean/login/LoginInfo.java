/*
 * Holds an account profile and session token as a mutable bean of paired getters and setters, with
 * no logic beyond storing and returning each value. It implements Serializable, so an instance can
 * be written through Java object streams and kept or passed as a whole. Every field is a String, a
 * boxed Integer or a primitive long, and all of these serialize on their own.
 */
package com.caltarel.remind.bean.login;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    /**
     * Boxed Integer fields such as this one stay null until set, so callers that unbox them into
     * an int must check for null first.
     */
    private Integer account;
    private Integer accountType;
    /**
     * Primitive long, so an unset value reads as 0 rather than null, unlike the boxed Integer
     * fields around it.
     */
    private long createTimestamp;
    private String email;
    private String headPic;
    private String id;
    private String identifier;
    private Integer isReal;
    private Integer level;
    private Integer loginMode;
    private String mobile;
    private String mobilePre;
    private String nickName;
    private Integer pwdSet;
    /**
     * Like createTimestamp this is a primitive long and defaults to 0 when never assigned, so an
     * unset value cannot be told apart from an explicitly stored zero.
     */
    private long vipExpire;
    private String qqOpenId;
    private String wechatOpenId;
    /**
     * Stored in the same object as the profile, so serializing or replacing the instance carries
     * the token with it.
     */
    private String token;

    public Integer getAccount() {
        return account;
    }

    public Integer getAccountType() {
        return accountType;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public String getEmail() {
        return email;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getId() {
        return id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public Integer getIsReal() {
        return isReal;
    }

    public Integer getLevel() {
        return level;
    }

    public Integer getLoginMode() {
        return loginMode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobilePre() {
        return mobilePre;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getPwdSet() {
        return pwdSet;
    }

    public long getVipExpire() {
        return vipExpire;
    }

    public String getQqOpenId() {
        return qqOpenId;
    }

    public String getWechatOpenId() {
        return wechatOpenId;
    }

    public String getToken() {
        return token;
    }

    public void setAccount(Integer account) {
        this.account = account;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setIsReal(Integer isReal) {
        this.isReal = isReal;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setLoginMode(Integer loginMode) {
        this.loginMode = loginMode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobilePre(String mobilePre) {
        this.mobilePre = mobilePre;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPwdSet(Integer pwdSet) {
        this.pwdSet = pwdSet;
    }

    public void setVipExpire(long vipExpire) {
        this.vipExpire = vipExpire;
    }

    public void setQqOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public void setWechatOpenId(String wechatOpenId) {
        this.wechatOpenId = wechatOpenId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
