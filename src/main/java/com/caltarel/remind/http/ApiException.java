package com.caltarel.remind.http;

/**
 * An error reply from the server (reCode and reMsg), or a failed request converted by
 * BaseObserver.
 */
public class ApiException extends Exception {
    private final String statusCode;

    public ApiException(String reCode, String reMsg) {
        super(reMsg);
        this.statusCode = reCode;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
