/*
 * Stand-in for the Baidu Search SDK (not served by a package registry): only the members this app calls.
 * POI search answers from the place list in stubs/data/pois.json.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiResult {

    /** 0: found, 1: nothing found */
    public int status;
    public List<PoiInfo> pois;

    public List<PoiInfo> getAllPoi() {
        return pois;
    }
}
