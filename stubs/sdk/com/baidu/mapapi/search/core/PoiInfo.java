/*
 * Stand-in for the Baidu Search SDK (not served by a package registry): only the members this app calls.
 * POI search answers from the place list in stubs/data/pois.json.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public String name;
    public String address;
    public String city;
    public LatLng location;
}
