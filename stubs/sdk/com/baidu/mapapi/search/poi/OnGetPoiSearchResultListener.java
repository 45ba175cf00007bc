/*
 * Stand-in for the Baidu Search SDK (not served by a package registry): only the members this app calls.
 * POI search answers from the place list in stubs/data/pois.json.
 */
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiDetailResult(PoiDetailSearchResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
