/*
 * Stand-in for the Baidu Search SDK (not served by a package registry): only the members this app calls.
 * POI search answers from the place list in stubs/data/pois.json (a classpath resource), matching the keyword in the name or address; places of the given city come first, and only they when the search is limited to the city.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        final PoiResult result = new PoiResult();
        List<PoiInfo> inCity = new ArrayList<>();
        List<PoiInfo> elsewhere = new ArrayList<>();
        String keyword = option.keyword == null ? "" : option.keyword.trim();
        for (Place place : places()) {
            if (keyword.isEmpty() || !(place.name.contains(keyword) || place.address.contains(keyword))) {
                continue;
            }
            PoiInfo info = new PoiInfo();
            info.name = place.name;
            info.address = place.address;
            info.city = place.city;
            info.location = new LatLng(place.lat, place.lng);
            (place.city.equals(option.city) ? inCity : elsewhere).add(info);
        }
        if (!option.cityLimit) {
            inCity.addAll(elsewhere);
        }
        result.pois = inCity.size() > option.pageCapacity ? inCity.subList(0, option.pageCapacity) : inCity;
        result.status = result.pois.isEmpty() ? 1 : 0;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }

    static class Place {
        String name;
        String address;
        String city;
        double lat;
        double lng;
    }

    static List<Place> places() {
        InputStream in = PoiSearch.class.getClassLoader().getResourceAsStream("pois.json");
        if (in == null) {
            return Collections.emptyList();
        }
        List<Place> list = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<List<Place>>() { }.getType());
        return list == null ? Collections.<Place>emptyList() : list;
    }
}
