// Stand-in for AMap's com.amap.api.services.geocoder.GeocodeResult (AMap's search service can't be had here).
package com.amap.api.services.geocoder;

/**
 * The answer to a forward geocode; the stand-in search makes none.
 */
public final class GeocodeResult {
}
