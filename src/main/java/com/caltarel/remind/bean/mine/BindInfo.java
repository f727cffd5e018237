/*
 * Holds binding data on top of BaseRQ: two open ids, a bind type and a bind flag for each id. Its
 * setters and getters store and return values unchanged.
 */
package com.caltarel.remind.bean.mine;

import com.caltarel.remind.bean.BaseRQ;

public class BindInfo extends BaseRQ {
    /**
     * All three Integer fields are boxed and null until set, so unboxing them without a check
     * throws a NullPointerException.
     */
    private Integer bindType;
    private String qqOpenId;
    private String wechatOpenId;
    private Integer wechatBind;
    private Integer qqBind;

    public Integer getBindType() {
        return this.bindType;
    }

    public Integer getQqBind() {
        return this.qqBind;
    }

    public String getQqOpenId() {
        return this.qqOpenId;
    }

    public Integer getWechatBind() {
        return this.wechatBind;
    }

    public String getWechatOpenId() {
        return this.wechatOpenId;
    }

    public void setBindType(Integer bindType) {
        this.bindType = bindType;
    }

    public void setQqBind(Integer qqBind) {
        this.qqBind = qqBind;
    }

    public void setQqOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public void setWechatBind(Integer wechatBind) {
        this.wechatBind = wechatBind;
    }

    public void setWechatOpenId(String wechatOpenId) {
        this.wechatOpenId = wechatOpenId;
    }
}
