// Stand-in for AMap's com.amap.api.services.geocoder.RegeocodeAddress (AMap's search service can't be had here).
package com.amap.api.services.geocoder;

/**
 * The address found for a point.
 */
public final class RegeocodeAddress {
    private final String formatAddress;
    private final String township;
    private final String neighborhood;

    public RegeocodeAddress(String formatAddress, String township, String neighborhood) {
        this.formatAddress = formatAddress;
        this.township = township;
        this.neighborhood = neighborhood;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getTownship() {
        return township;
    }

    public String getNeighborhood() {
        return neighborhood;
    }
}
