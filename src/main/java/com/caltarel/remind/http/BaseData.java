/*
 * Generic response envelope that every BaseApi call is decoded into. It holds the server's status
 * fields around a payload typed per call.
 */
package com.caltarel.remind.http;

import java.io.Serializable;

public class BaseData<T> implements Serializable {

    public String reqSeq;
    public String reCode;
    public String reMsg;
    /**
     * Boxed, so it stays null when the response has no count.
     */
    public Integer total;
    /**
     * T is the payload type declared by the calling BaseApi method, for example List<FriendInfo>,
     * and it is read through getData.
     */
    private T data;
    public String sign;

    public String getReqSeq() {
        return reqSeq;
    }

    public void setReqSeq(String reqSeq) {
        this.reqSeq = reqSeq;
    }

    public String getReCode() {
        return reCode;
    }

    public void setReCode(String reCode) {
        this.reCode = reCode;
    }

    public String getReMsg() {
        return reMsg;
    }

    public void setReMsg(String reMsg) {
        this.reMsg = reMsg;
    }


    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
