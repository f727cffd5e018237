package com.caltarel.remind.bean;

/**
 * Body of the isRegister request; it carries only the sign.
 */
public class IsRegisterRQ extends BaseRQ {
}
