/*
 * Wires the row of device action buttons inside a given container so that each button opens its
 * screen for the same device. All listeners reuse that device and the container's Context.
 */
package com.lanvitor.app.iov.module.device;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.module.alarm.HistoryAlarmActivity;
import com.lanvitor.app.iov.module.command.CommandActivity;
import com.lanvitor.app.iov.module.track.FrequentPointActivity;
import com.lanvitor.app.iov.module.track.LatestPointsActivity;
import com.lanvitor.app.iov.module.track.PathActivity;
import com.lanvitor.app.iov.module.track.TrackActivity;
import com.lanvitor.app.iov.module.track.WirelessPointsActivity;

/**
 * 设备卡片和设备详情共用的功能入口
 */
public final class DeviceEntrances {

    public static void bind(View entrances, DeviceVO device) {
        Context context = entrances.getContext();
        View details = entrances.findViewById(R.id.btn_device_details);
        // The details button may be absent, because the details screen removes it before binding,
        // so it is null-checked. The other buttons are looked up without a check.
        if (details != null) {
            details.setOnClickListener(v -> ViewDeviceActivity.startForDevice(context, device));
        }
        // Tracking opens with the IMEI alone, while the other screens receive the whole device.
        entrances.findViewById(R.id.btn_device_track).setOnClickListener(v -> TrackActivity.start(context, device.getImei()));
        // A wireless device reports points, not a driven route.
        entrances.findViewById(R.id.btn_device_path).setOnClickListener(v -> {
            if (device.isWireless()) {
                WirelessPointsActivity.start(context, device);
            } else {
                PathActivity.start(context, device);
            }
        });
        // The latest-points screen gets a hand-built intent whose extra key is the same string the
        // other device screens use as EXTRA_DEVICE.
        entrances.findViewById(R.id.btn_device_latest_points).setOnClickListener(v -> context.startActivity(
                new Intent(context, LatestPointsActivity.class).putExtra("com.lanvitor.app.iov.extra_device", device)));
        entrances.findViewById(R.id.btn_device_stay_point).setOnClickListener(v -> FrequentPointActivity.start(context, device));
        entrances.findViewById(R.id.btn_device_alarm).setOnClickListener(v -> HistoryAlarmActivity.start(context, device));
        entrances.findViewById(R.id.btn_device_command).setOnClickListener(v -> CommandActivity.start(context, device));
    }
}
