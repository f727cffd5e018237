package com.caltarel.remind.bean;

import java.io.Serializable;

/**
 * Base of the request bodies: the sign, computed from the filled request by
 * RemindUtils.generateSign and sent with it.
 */
public class BaseRQ implements Serializable {
    private String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
