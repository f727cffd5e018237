// Stand-in for AMap's com.amap.api.services.core.AMapException (AMap's search service can't be had here).
package com.amap.api.services.core;

/**
 * A search service failure; CODE_AMAP_SUCCESS is the result code of a search that worked.
 */
public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
