/*
 * Holds a result flag and a message; isSuccess is a primitive int, so it reads 0 until set.
 */
package com.caltarel.remind.bean.login;

public class RealNameData {
    private int isSuccess;
    private String msg;

    public int getIsSuccess() {
        return isSuccess;
    }

    public String getMsg() {
        return msg;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
