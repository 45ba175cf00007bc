/*
 * Lets the user search places by keyword and returns the chosen one to the calling activity as a
 * result. Typed text goes to a PoiSearcher. Its listener switches the loading state and refills
 * the list the adapter displays. On creation it also asks for location permission and, once
 * granted, takes one location fix and gives its city to the searcher as a placeholder. Callers
 * start it with startForResult and read the pick with getResultPoi or getLocationExtra, which use
 * the same extra key as the item click handler.
 */
package com.lanvitor.app.iov.module.track;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvitor.android.iov.map.helper.LocationPermissionHelper;
import com.lanvitor.android.iov.map.model.Location;
import com.lanvitor.android.iov.map.model.Poi;
import com.lanvitor.android.iov.widget.IovSearchBar;
import com.lanvitor.android.iov.widget.LoadingWrapLayout;
import com.lanvitor.android.iov.widget.recyclerview.adapter.common.CommonAdapter;
import com.lanvitor.android.iov.widget.recyclerview.adapter.common.ViewHolder;
import com.lanvitor.android.iov.widget.recyclerview.decoration.CommonItemDecoration;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.module.base.BaseActivity;

import app.map.MapHelper;
import map.lifecycle.LocationService;
import map.lifecycle.PoiSearcher;
import app.map.listener.PoiSearchListener;
import app.ext.DimensionKt;
import common.lib.android.base.app.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchActivity extends BaseActivity {

    @BindView(R.id.search_bar)
    public IovSearchBar mSearchBar;

    @BindView(R.id.rv_poi)
    public RecyclerView mPoiRv;

    @BindView(R.id.layout_loading)
    public LoadingWrapLayout mLoadingWrapLayout;
    /**
     * Shared with the adapter, so each change here is followed by notifyDataSetChanged.
     */
    public List<Poi> pois = new ArrayList<>();

    public CommonAdapter<Poi> poiAdapter;
    public PoiSearcher           poiSearcher;
    public LocationService    locator;
    /**
     * The same map type is used to create both the searcher and the locator.
     */
    public MapHelper.MapType  mapType = MapHelper.MapType.BMAP;


    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, PoiSearchActivity.class), requestCode);
    }

    public static Poi getResultPoi(Intent data) {
        // The key must match the one written in the item click handler.
        return data.getParcelableExtra("com.lanvitor.app.iov.poi");
    }

    /**
     * The picked place as a location (its point and address), for screens that pick a location.
     */
    public static Location getLocationExtra(Intent data) {
        // Valid only for a RESULT_OK intent from this activity; without the extra, poi is null and
        // the next line throws.
        Poi poi = getResultPoi(data);
        Location location = new Location();
        location.setLatLng(poi.getLatLng());
        location.setAddress(poi.getAddress());
        return location;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_poi_search;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list and adapter are set up before the searcher, so poiAdapter exists by the time
        // any result arrives.
        initSearchAndList();

        poiSearcher = MapHelper.createPoiSearch(mapType);
        poiSearcher.setPoiListener(new PoiSearchListener() {
            @Override
            public void onStart() {
                mLoadingWrapLayout.showLoading();
            }

            @Override
            public void onPoiResult(List<Poi> result) {
                mLoadingWrapLayout.showContent();
                // Results replace the previous list, not append to it.
                pois.clear();
                pois.addAll(result);
                poiAdapter.notifyDataSetChanged();
                mLoadingWrapLayout.showContent();
            }

            @Override
            public void onSearchError(String message) {
                // On error the loading view is dropped and the previous results stay on screen.
                mLoadingWrapLayout.showContent();
            }
        });

        requestLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Both are nullable here: the locator exists only after permission was granted.
        if (poiSearcher != null) {
            poiSearcher.destroy();
        }
        if (locator != null) {
            locator.stop();
        }
    }

    public final void initSearchAndList() {
        mLoadingWrapLayout.showContent();
        // The keyboard is opened 150 ms later through the search bar's handler, not directly in
        // onCreate.
        mSearchBar.postDelayed(() -> KeyboardUtil.showKeyboard(this, mSearchBar.getSearchEt()), 150);

        mSearchBar.setEnableDelaySearch(true);
        mSearchBar.setOnSearchTextChangedListener((s) -> {
            String keyword = s.trim();
            // A blank or whitespace-only keyword empties the list without querying the searcher.
            if (TextUtils.isEmpty(keyword)) {
                pois.clear();
                poiAdapter.notifyDataSetChanged();
                return;
            }

            poiSearcher.setKeyword(keyword);
        });

        mPoiRv.setLayoutManager(new LinearLayoutManager(asContext()));
        mPoiRv.addItemDecoration(new CommonItemDecoration(asContext(), getColorCompat(R.color.border), 1, DimensionKt.dpToPx(16), 0));

        poiAdapter = new CommonAdapter<Poi>(asContext(), R.layout.item_poi, pois) {

            @Override
            public void convert(ViewHolder holder, Poi o) {
                holder.setText(R.id.tv_poi_name, o.getName());
                holder.setText(R.id.tv_poi_detail, o.getAddress());
            }
        };
        poiAdapter.setOnItemClickListener((holder, position) -> {
            Intent data = new Intent();
            // The clicked Poi goes back under the shared extra key, and the activity closes with
            // RESULT_OK.
            data.putExtra("com.lanvitor.app.iov.poi", pois.get(position));
            setResult(RESULT_OK, data);
            finish();
        });
        mPoiRv.setAdapter(poiAdapter);
    }

    public final void requestLocation() {
        // The locator is created only in the permission-granted callback and stops after its first
        // fix, so the city placeholder is set at most once.
        LocationPermissionHelper permissionHelper = new LocationPermissionHelper(this, this, () -> {
            locator = MapHelper.createLocator(asContext(), mapType);
            locator.registerLocationListener(location -> {
                locator.stop();
                if (poiSearcher != null) {
                    poiSearcher.setPlaceholder(location.getCity());
                }
            });
            locator.start();
        });
        permissionHelper.requestLocationPermission();
    }

}
