/*
 * Shows the points a wireless device reported over a time range as numbered blue markers on the
 * map. The activity forwards taps to WirelessPointsPresenterImpl, which it creates in onCreate
 * with the device from the intent, and draws whatever the presenter sends back through the
 * contract's View methods. Loading starts in onMapReady by clicking the today button, so the first
 * query runs only after the map controller exists. Markers from one query are kept in a list and
 * removed before the next set is drawn.
 */
package com.lanvitor.app.iov.module.track;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanvitor.android.iov.map.model.IMarker;
import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.android.iov.map.model.MarkerOptions;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.model.vo.GpsVO;
import com.lanvitor.app.iov.module.base.BaseMapActivity;
import com.lanvitor.app.iov.support.widget.WirelessPointDialog;

import app.map.util.ViewCapture;
import app.util.DateKt;
import lib.app.business.core.device.marker.MarkerIconView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 无线设备点位：the numbered points a wireless device reported over a time range.
 */
public class WirelessPointsActivity extends BaseMapActivity implements WirelessPointsContract.View {

    /**
     * Created in onCreate before any click listener can fire.
     */
    public WirelessPointsContract.Presenter presenter;
    /**
     * Markers currently on the map. Each one carries its GpsVO as data, so a marker click can be
     * traced back to its point.
     */
    public final List<IMarker> markers = new ArrayList<>();

    public static void start(Context context, DeviceVO device) {
        // Uses PathActivity's extra key, which onCreate reads back.
        context.startActivity(new Intent(context, WirelessPointsActivity.class).putExtra(PathActivity.EXTRA_DEVICE, device));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wireless_points;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new WirelessPointsPresenterImpl(this);
        presenter.setDevice(getIntent().getParcelableExtra(PathActivity.EXTRA_DEVICE));
        findViewById(R.id.rb_today).setOnClickListener(v -> presenter.loadTodayPoints());
        findViewById(R.id.rb_prev_day).setOnClickListener(v -> presenter.loadPreviousPeriod());
        findViewById(R.id.rb_next_day).setOnClickListener(v -> presenter.loadNextPeriod());
        findViewById(R.id.rb_week).setOnClickListener(v -> presenter.loadWeekPoints());
        // A custom range from PathActivity's picker clears the preset radio buttons before
        // loading, so no preset appears checked for a range it did not produce.
        findViewById(R.id.bar_date_area).setOnClickListener(v -> PathActivity.pickRange(this, (start, end) -> {
            ((RadioGroup) findViewById(R.id.rg_time)).clearCheck();
            presenter.loadPointsBetween(start, end);
        }));
        findViewById(R.id.tv_jump_recently).setOnClickListener(v -> {
            ((RadioGroup) findViewById(R.id.rg_time)).clearCheck();
            presenter.showRecentlyDetail();
        });
        findViewById(R.id.iv_close_recently).setOnClickListener(v -> hideRecentlyInfo());
        findViewById(R.id.btn_map_type).setOnClickListener(v -> {
            if (isInputValid()) {
                // Only when isInputValid is true, the type switches between 2 and 1: any type
                // other than 2 switches to 2 and marks the button selected, and type 2 switches
                // back to 1.
                boolean satellite = getMapController().getMapType() != 2;
                getMapController().setMapType(satellite ? 2 : 1);
                v.setSelected(satellite);
            }
        });
    }

    @Override
    public void onMapReady() {
        // Marker clicks are routed to the presenter, which can answer with showPointDialog.
        getMapController().setOnMarkerClickListener(marker -> presenter.onMarkerClick(marker));
        // performClick checks the today button and runs its listener as if it had been tapped,
        // which fires loadTodayPoints.
        findViewById(R.id.rb_today).performClick();
    }

    @Override
    public void showErrorState() {
        showToast(R.string.pick_error_range_time);
    }

    @Override
    public void showEmptyState() {
        showToast(R.string.pick_exceed_range_time);
    }

    /**
     * Both ends of the range are shown to the minute.
     */
    @Override
    public void updateTimeRange(Date start, Date end) {
        ((TextView) findViewById(R.id.tv_start_time)).setText(DateKt.format(start, "yyyy-MM-dd HH:mm"));
        ((TextView) findViewById(R.id.tv_end_time)).setText(DateKt.format(end, "yyyy-MM-dd HH:mm"));
    }

    @Override
    public void drawPoints(List<GpsVO> points, List<LatLng> latLngs) {
        // Old markers are removed even when the new list is empty, so an empty query clears the
        // map before the toast appears.
        for (IMarker marker : markers) {
            marker.remove();
        }
        markers.clear();
        if (points.isEmpty()) {
            showToast(R.string.tips_query_no_path);
            return;
        }
        for (GpsVO point : points) {
            MarkerOptions options = new MarkerOptions();
            options.setPosition(point.getLatLng());
            // Each icon is a captured bitmap of a view that shows the point's wireless number.
            options.setIcon(ViewCapture.captureView(new MarkerIconView(this, point.getWirelessPointNo(), MarkerIconView.MarkerColor.BLUE)));
            IMarker marker = getMapController().addMarker(options);
            marker.setData(point);
            markers.add(marker);
        }
        // The camera is fitted to latLngs, the list the presenter passes alongside points, rather
        // than to the marker positions.
        getMapController().moveToPoints(latLngs, false);
    }

    @Override
    public void showRecentlyInfo(Date date) {
        ((TextView) findViewById(R.id.tv_recently)).setText(getString(R.string.notice_recently_wireless_point, DateKt.format(date, "yyyy-MM-dd")));
        findViewById(R.id.ll_recently).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRecentlyInfo() {
        findViewById(R.id.ll_recently).setVisibility(View.GONE);
    }

    @Override
    public void showPointDialog(GpsVO point) {
        new WirelessPointDialog(this, point).show();
    }
}
