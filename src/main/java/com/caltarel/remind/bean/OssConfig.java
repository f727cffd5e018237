/*
 * Holds a credential set as four plain strings: key id, key secret, security token and expiration.
 * Nothing here checks, combines or parses them.
 */
package com.caltarel.remind.bean;

public class OssConfig {
    private String accessKeyId;
    private String accessKeySecret;
    /**
     * Expiration is kept as a string, so any comparison against the current time must parse it
     * first.
     */
    private String expiration;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }
}
