/*
 * Runs keyword searches within a city through Baidu PoiSearch and reports them to a
 * PoiSearchListener. setKeyword signals onStart and starts the search. The registered callback
 * later filters out POIs without coordinates, converts the rest with PoiConverter and delivers
 * them through onPoiResult. Any other outcome is reported with onSearchError(null). The city
 * starts as "杭州市" until setPlaceholder replaces it, and destroy releases the PoiSearch.
 */
package app.map.bmap;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import io.reactivex.Observable;
import map.lifecycle.PoiSearcher;
import app.map.listener.PoiSearchListener;
import app.map.util.PoiConverter;

public class BMapPoiSearch implements PoiSearcher {

    public PoiSearchListener listener;
    public PoiSearch search;
    /**
     * Used by every setKeyword call until setPlaceholder supplies a non-empty city.
     */
    public String city = "杭州市";

    public BMapPoiSearch() {
        super();
        search = PoiSearch.newInstance();
        search.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {

            @Override
            @SuppressLint("CheckResult")
            public void onGetPoiResult(PoiResult poiResult) {
                // If no listener is set when results arrive, they are discarded.
                if (listener != null) {
                    // Only status 0 with a non-null POI list counts as a result; anything else
                    // reports an error without detail.
                    if (poiResult.status == 0 && poiResult.getAllPoi() != null) {
                        // 过滤掉没有坐标的结果
                        Observable.fromIterable(poiResult.getAllPoi())
                                .filter(it -> it.location != null)
                                .toList()
                                .subscribe(it -> listener.onPoiResult(PoiConverter.toPoiList(it)));
                    } else {
                        listener.onSearchError(null);
                    }
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult result) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult result) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult result) {

            }
        });
    }

    @Override
    public void setKeyword(String keyword) {
        if (listener != null) {
            // onStart fires before the request is issued, and only when a listener is already set.
            listener.onStart();
        }
        // Each call starts a new search in the current city. cityLimit(false) allows results
        // outside that city, and pageCapacity(20) caps a page at 20 results.
        search.searchInCity(new PoiCitySearchOption().city(city).keyword(keyword).scope(1).cityLimit(false).pageCapacity(20));
    }

    @Override
    public void setPoiListener(PoiSearchListener listener) {
        this.listener = listener;
    }

    @Override
    public void setPlaceholder(String city) {
        // Null or empty input is ignored, so the previous city stays in effect.
        if (TextUtils.isEmpty(city)) return;
        this.city = city;
    }

    @Override
    public void destroy() {
        //关闭search
        search.destroy();
    }
}
