/*
 * Shows the commands a device accepts. It reads the device from the launch intent, asks the server
 * which command codes its IMEI supports, and then either embeds the tracking fragment or reveals a
 * no-command message. A history link opens the command history for the same device.
 */
package com.lanvitor.app.iov.module.command;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.module.base.BaseActivity;

import java.util.List;

import app.iov.api.ApiProvider;
import network.observer.BaseObserver;

/**
 * 设备指令：设备支持追踪模式指令时显示追踪设置，否则提示没有可用指令
 */
public class CommandActivity extends BaseActivity {

    public static final String EXTRA_DEVICE = "com.lanvitor.app.iov.extra_device";

    public DeviceVO device;

    public static void start(Context context, DeviceVO device) {
        Intent intent = new Intent(context, CommandActivity.class);
        intent.putExtra(EXTRA_DEVICE, device);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_command;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        device = getIntent().getParcelableExtra(EXTRA_DEVICE);
        findViewById(R.id.tv_history_command).setOnClickListener(v -> HistoryCommandActivity.start(this, device));
        ApiProvider.commandApi().getCommandCodes(device.getImei()).subscribe(new BaseObserver<List<Integer>>(this, this) {
            @Override
            public void onSuccess(List<Integer> codes) {
                // Either code 202 or 203 is enough to embed the tracking fragment. Any other list,
                // empty included, shows the no-command text instead.
                if (codes.contains(202) || codes.contains(203)) {
                    // commitNow attaches the fragment synchronously inside the callback rather
                    // than on a later frame.
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.layout_command, TrackCommandFragment.newInstance(device))
                            .commitNow();
                } else {
                    findViewById(R.id.tv_no_command).setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
