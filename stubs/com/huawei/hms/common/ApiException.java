// Stand-in for HMS's com.huawei.hms.common.ApiException (Huawei's push service can't be had here).
package com.huawei.hms.common;

/**
 * A failed call to a Huawei service, with its status code.
 */
public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
