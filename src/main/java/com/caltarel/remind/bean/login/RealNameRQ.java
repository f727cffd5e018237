/*
 * Holds the fields of a real-name check as plain get and set pairs on top of BaseRQ. Each field
 * stays null until its setter runs.
 */
package com.caltarel.remind.bean.login;

import com.caltarel.remind.bean.BaseRQ;

/**
 * Real-name check: the login token, the name, the identity card number and the graphic
 * verification code.
 */
public class RealNameRQ extends BaseRQ {
    private String token;
    private String name;
    /**
     * Stored as given; nothing here checks the card number's length or format.
     */
    private String cardNo;
    private String verification;

    public String getCardNo() {
        return cardNo;
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    public String getVerification() {
        return verification;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVerification(String verification) {
        this.verification = verification;
    }
}
