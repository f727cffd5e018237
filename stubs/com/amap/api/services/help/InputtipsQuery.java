// Stand-in for AMap's com.amap.api.services.help.InputtipsQuery (AMap's search service can't be had here).
package com.amap.api.services.help;

/**
 * A place search: the typed keyword, and the city to search in ("" for anywhere).
 */
public final class InputtipsQuery {
    public final String keyword;
    public final String city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }
}
