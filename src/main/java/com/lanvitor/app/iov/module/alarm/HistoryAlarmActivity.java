/*
 * Shows the alarm history for a device as one tab per device of the same car. The presenter gets
 * the device from the intent. It first reports the devices through showDevices, which builds one
 * fragment per device. Then it sends alarms grouped by IMEI through showAlarms. The devices list
 * and the tabs list are kept parallel, so index i is both the tab title source and the key used to
 * look up that tab's alarms.
 */
package com.lanvitor.app.iov.module.alarm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.vo.AlarmVO;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.module.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 设备的历史报警：同一辆车的每台设备一页
 */
public class HistoryAlarmActivity extends BaseActivity implements HistoryAlarmContract.View {

    public static final String EXTRA_DEVICE = "com.lanvitor.app.iov.extra_device";

    /**
     * Index i here always refers to the same device as index i in devices, because showDevices
     * rebuilds both lists together.
     */
    public final List<HistoryAlarmTabFragment> tabs = new ArrayList<>();
    public final List<DeviceVO> devices = new ArrayList<>();
    public HistoryAlarmContract.Presenter presenter;
    public ViewPager viewPager;

    public static void start(Context context, DeviceVO device) {
        Intent intent = new Intent(context, HistoryAlarmActivity.class);
        intent.putExtra(EXTRA_DEVICE, device);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_alarm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // The adapter hands back fragments that are already built, instead of creating new
                // ones.
                return tabs.get(position);
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                DeviceVO device = devices.get(position);
                // A device number above 0 is added to the plate: plate "A123" with number 2 gives
                // "A123 2", and number 0 gives just "A123".
                return device.getNo() > 0 ? device.getPlateNumber() + " " + device.getNo() : device.getPlateNumber();
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        presenter = new HistoryAlarmPresenterImpl(this);
        // The presenter is expected to call showDevices and then showAlarms; showAlarms only fills
        // tabs that already exist.
        presenter.loadAlarms(getIntent().getParcelableExtra(EXTRA_DEVICE));
    }

    @Override
    public void showDevices(List<DeviceVO> devices) {
        // Both lists are replaced in full, so a second call does not leave stale tabs behind.
        this.devices.clear();
        this.devices.addAll(devices);
        tabs.clear();
        for (DeviceVO device : devices) {
            tabs.add(HistoryAlarmTabFragment.newInstance(device));
        }
        viewPager.getAdapter().notifyDataSetChanged();
        // Keeping as many off-screen pages as there are tabs keeps every device page alive. The
        // value is never below 1, so an empty device list still passes a valid limit.
        viewPager.setOffscreenPageLimit(Math.max(1, tabs.size()));
        // This runs pending fragment transactions now, so the pages can have their views before
        // showLoading is called below.
        getSupportFragmentManager().executePendingTransactions();
        for (HistoryAlarmTabFragment tab : tabs) {
            // Tabs whose view does not exist yet are skipped, since showLoading works on the
            // fragment's view.
            if (tab.getView() != null) {
                tab.showLoading();
            }
        }
    }

    @Override
    public void showAlarms(Map<String, List<AlarmVO>> alarmsByImei) {
        for (int i = 0; i < tabs.size(); i++) {
            HistoryAlarmTabFragment tab = tabs.get(i);
            // Tabs without a view get no data and stay as they are.
            if (tab.getView() == null) {
                continue;
            }
            List<AlarmVO> alarms = alarmsByImei.get(devices.get(i).getImei());
            // A device whose IMEI is missing from the map gets an empty list, so its tab shows no
            // alarms instead of failing on null.
            tab.setAlarms(alarms == null ? Collections.<AlarmVO>emptyList() : alarms);
            tab.showContent();
        }
    }
}
