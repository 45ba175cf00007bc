/*
 * Picks the map-provider implementation for a MapType and persists the last known position. The
 * three factory methods switch on the enum and return null for any constant they don't handle, so
 * createPoiSearch returns null for AMAP. getLastLocation and saveLastLocation share the "iov_map"
 * store and the "last_lat"/"last_lng" keys, which hold decimal strings. The locators call
 * saveLastLocation on each forwarded fix, and getLastLocation reads that value back.
 */
package app.map;

import android.content.Context;

import com.lanvitor.android.iov.map.amap.AMapFragment;
import com.lanvitor.android.iov.map.bmap.BMapFragment;
import com.lanvitor.android.iov.map.model.LatLng;

import app.map.amap.AMapLocator;
import map.lifecycle.LocationService;
import map.lifecycle.MapFragmentHost;
import map.lifecycle.PoiSearcher;
import app.map.bmap.BMapLocator;
import app.map.bmap.BMapPoiSearch;
import app.util.PrefsStore;

public class MapHelper {

    public static LatLng getLastLocation(Context context) {
        PrefsStore store = PrefsStore.getInstance(context, "iov_map");
        // Missing keys default to "0", so before any save the point is (0, 0); the method returns
        // null whenever LatLng.isValid rejects the parsed point.
        double lat = Double.parseDouble(store.getString("last_lat", "0"));
        double lng = Double.parseDouble(store.getString("last_lng", "0"));
        LatLng latLng = new LatLng(lat, lng);
        return latLng.isValid() ? latLng : null;
    }

    public static LocationService createLocator(Context context, MapType mapType) {
        LocationService locator = null;
        switch (mapType) {
            case AMAP:
                locator = new AMapLocator(context);
                break;
            case BMAP:
                locator = new BMapLocator(context);
                break;
        }
        return locator;
    }

    public static MapFragmentHost createFragment(MapType mapType) {
        MapFragmentHost fragment = null;
        switch (mapType) {
            case AMAP:
                fragment = AMapFragment.newInstance();
                break;
            case BMAP:
                fragment = BMapFragment.newInstance();
                break;
        }
        return fragment;
    }

    public static PoiSearcher createPoiSearch(MapType mapType) {
        PoiSearcher poiSearch = null;
        switch (mapType) {
            case BMAP:
                poiSearch = new BMapPoiSearch();
                break;
        }
        return poiSearch;
    }

    public static void saveLastLocation(Context context, LatLng latLng) {
        // Null or invalid points are ignored, so a bad fix never overwrites the previously stored
        // position.
        if (latLng != null && latLng.isValid()) {
            PrefsStore store = PrefsStore.getInstance(context, "iov_map");
            // Written with String.valueOf so getLastLocation can read it back with
            // Double.parseDouble.
            store.putString("last_lat", String.valueOf(latLng.getLat()));
            store.putString("last_lng", String.valueOf(latLng.getLng()));
        }
    }

    public enum MapType {AMAP, BMAP}
}
