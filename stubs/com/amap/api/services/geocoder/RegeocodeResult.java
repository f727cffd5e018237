// Stand-in for AMap's com.amap.api.services.geocoder.RegeocodeResult (AMap's search service can't be had here).
package com.amap.api.services.geocoder;

/**
 * The answer to a RegeocodeQuery; the address is null when none was found.
 */
public final class RegeocodeResult {
    private final RegeocodeQuery query;
    private final RegeocodeAddress address;

    public RegeocodeResult(RegeocodeQuery query, RegeocodeAddress address) {
        this.query = query;
        this.address = address;
    }

    public RegeocodeQuery getRegeocodeQuery() {
        return query;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
