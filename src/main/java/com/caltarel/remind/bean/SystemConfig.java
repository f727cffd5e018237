package com.caltarel.remind.bean;

/**
 * One entry of the server's system configuration list.
 */
public class SystemConfig {
}
