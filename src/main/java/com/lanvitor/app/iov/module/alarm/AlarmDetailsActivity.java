/*
 * Shows one alarm as a list of label and value rows: plate, IMEI, type, time, location and, for
 * circular fences, the fence. The alarm arrives in the intent and is displayed at once; a server
 * fetch then replaces it, and a reverse-geocode lookup may fill in a missing address. Both
 * callbacks share the alarm and address fields and call showAlarm, which rebuilds every row, so
 * they can finish in any order. When the alarm that was passed in has readStatus 1, an
 * AlarmReadEvent is posted once the fetch succeeds.
 */
package com.lanvitor.app.iov.module.alarm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.bo.DeviceDetailsItem;
import com.lanvitor.app.iov.model.event.AlarmReadEvent;
import com.lanvitor.app.iov.model.vo.AlarmCircleFenceVO;
import com.lanvitor.app.iov.model.vo.AlarmVO;
import com.lanvitor.app.iov.model.vo.GeoLocationVO;
import com.lanvitor.app.iov.module.base.BaseActivity;
import com.lanvitor.app.iov.module.device.adapter.DeviceDetailsItemViewBinder;

import org.greenrobot.eventbus.EventBus;

import app.iov.api.ApiProvider;
import app.map.util.CoordinateUtils;
import app.util.DateKt;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import network.observer.BaseObserver;

/**
 * 报警详情：设备、类型、时间、位置，围栏报警另有围栏；打开即标记为已读
 */
public class AlarmDetailsActivity extends BaseActivity {

    public static final String EXTRA_ALARM = "com.lanvitor.app.iov.extra_alarm";

    /**
     * This is the same list object the adapter was built on, so showAlarm fills it in place and
     * then notifies the adapter.
     */
    public final Items items = new Items();
    public final MultiTypeAdapter adapter = new MultiTypeAdapter(items);
    public AlarmVO alarm;
    public String address;

    public static void start(Context context, AlarmVO alarm) {
        Intent intent = new Intent(context, AlarmDetailsActivity.class);
        intent.putExtra(EXTRA_ALARM, alarm);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity expects to be opened through start(); without the extra, alarm is null and
        // the next line throws.
        alarm = getIntent().getParcelableExtra(EXTRA_ALARM);
        // The address starts from the alarm that was passed in and is changed later only by the
        // geocode callback, never by the server refresh.
        address = alarm.getAddress();
        adapter.register(DeviceDetailsItem.class, new DeviceDetailsItemViewBinder(this));
        RecyclerView list = findViewById(R.id.rv_details);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Rows are shown right away from the intent data so the screen is not empty while the
        // request runs.
        showAlarm();
        // 服务器在查看时把报警标为已读
        ApiProvider.alarmApi().getAlarm(alarm.getId()).subscribe(new BaseObserver<AlarmVO>(this) {
            @Override
            public void onSuccess(AlarmVO read) {
                // This reads the old alarm before it is replaced on the next lines, so the event
                // reflects the status the caller passed in, not the refreshed copy.
                if (alarm.getReadStatus() == 1) {
                    EventBus.getDefault().post(new AlarmReadEvent(alarm));
                }
                // After this, the rows show the server copy, while address still holds its earlier
                // value.
                alarm = read;
                showAlarm();
            }
        });
        // A lookup runs only when the alarm has no address but does have a position; with neither,
        // the location row shows "--".
        if (TextUtils.isEmpty(address) && alarm.getLatLng() != null) {
            // The stored coordinate is converted from GCJ-02 to WGS-84 before the geocoding
            // request is made.
            com.lanvitor.android.iov.map.model.LatLng wgs = CoordinateUtils.gcjToWgs84(alarm.getLatLng());
            ApiProvider.geoLocationApi().getGeoLocation(wgs.getLat(), wgs.getLng()).subscribe(new BaseObserver<GeoLocationVO>(this) {
                @Override
                public void onSuccess(GeoLocationVO location) {
                    address = location.getFormatAddress();
                    showAlarm();
                }
            });
        }
    }

    /**
     * Rebuilds every row from scratch on each call, so repeated calls never add duplicate rows.
     */
    public void showAlarm() {
        items.clear();
        items.add(new DeviceDetailsItem(getString(R.string.alarm_details_plate_number), alarm.getPlateNumber()));
        items.add(new DeviceDetailsItem(getString(R.string.alarm_details_imei), alarm.getImei()));
        items.add(new DeviceDetailsItem(getString(R.string.alarm_details_type), alarm.getTypeName()));
        // A missing trigger time is shown as empty text rather than failing.
        items.add(new DeviceDetailsItem(getString(R.string.alarm_details_time), DateKt.formatOrEmpty(alarm.getTriggerTime(), "yyyy-MM-dd HH:mm:ss")));
        items.add(new DeviceDetailsItem(getString(R.string.alarm_details_location), TextUtils.isEmpty(address) ? "--" : address));
        AlarmCircleFenceVO fence = alarm.getCircleFence();
        // The fence row appears only when there is both a fence and a centre. Its text is
        // formatted from the centre's latitude and longitude and the radius, in that order.
        if (fence != null && fence.getCenter() != null) {
            items.add(new DeviceDetailsItem(getString(R.string.alarm_details_fence),
                    getString(R.string.alarm_details_fence_value, fence.getCenter().getLat(), fence.getCenter().getLng(), fence.getRadius())));
        }
        adapter.notifyDataSetChanged();
    }
}
